package com.xz.tfzz_hd.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import com.xz.tfzz_hd.GameSound;
import com.xz.tfzz_hd.Host;
import com.xz.tfzz_hd.MainActivity;
import com.xz.tfzz_hd.Paid;
import com.xz.tfzz_hd.R;
import com.xz.tfzz_hd.ShadowBitmapSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The gaps of issue 4 in the hd view, each through MainActivity (jobs 9 win, 11 and 13). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class HdGapsTest {
  private Host host;

  @After
  public void stop() throws Exception {
    host.stop();
  }

  /** Wave 10 of level 1 is won (its last monster reaches the road's end) and wave 11 begins. */
  private void toWave11() throws Exception {
    Hd.profile(1, true, 0, false, true);
    int[][] mon = new int[7][];
    for (int i = 0; i < 6; i++) {
      mon[i] = new int[] {2, 0, 0, 0, 1};
    }
    mon[6] = new int[] {12, 8, 100, 4, 0};
    Hd.snapshot(0, 9, 3, 50, 10, 0f, new int[][] {{0, 0, 3, 1}}, mon, 6, 6, 6, 6, 6, 6, 6);
    host = Hd.start(false);
    Hd.resume(host);
    assertTrue(host.until(100, () -> host.activity.tv_h.activity));
    assertEquals(10, TDView_h.s_round);
    assertEquals(9, TDView_h.s_hp);
    assertTrue(MainActivity.isPause);
    host.frames(2);
    int spawn = TDView_h.s_Alltime[4];
    host.frames(5);
    assertEquals("play pauses", spawn, TDView_h.s_Alltime[4]);
    assertTrue("the dialog is drawn", Hd.shows(host, "yingjifei.png", 40, 40, 267, 160));
  }

  /** Items 2 and 3: the dialog is raised and drawn; the fee stand-in refuses; cancel goes to the menu. */
  @Test
  public void unlockDialogOnWave11() throws Exception {
    toWave11();
    host.tap(536, 305);
    assertFalse(TDView_h.isShop);
    assertTrue(host.activity.tv_h.activity);
    host.frames(2);
    assertTrue(Hd.shows(host, "yingjifei.png", 40, 40, 267, 160));
    assertEquals(0, TDView_h.s_bank);
    host.tap(636, 305);
    assertTrue(host.until(60, () -> host.gameState() == 3));
    assertFalse(MainActivity.isPause);
  }

  /** Item 2: after a paid unlock the result screen is drawn; a tap adds 500 to the bank and play goes on. */
  @Test
  @Config(shadows = {ShadowBitmapSurfaceView.class, Paid.Sms.class}, instrumentedPackages = "cn.game189.sms")
  public void paidUnlockShowsResult() throws Exception {
    toWave11();
    host.tap(536, 305);
    assertTrue(TDView_h.isShop);
    host.frames(2);
    assertTrue("the result is drawn", Hd.shows(host, "jihuochenggong.png", 20, 20, 297, 210));
    host.tap(427, 240);
    assertEquals(500, TDView_h.s_bank);
    assertFalse(host.activity.tv_h.activity);
    assertFalse(MainActivity.isPause);
    int spawn = TDView_h.s_Alltime[4];
    host.frames(3);
    assertTrue(TDView_h.s_Alltime[4] > spawn);
  }

  /**
   * Item 7, job 9 win: the last wave's last monster reaches the end: a life lost, win screen and
   * sound (its sounds loaded once, by one loader), next level.
   */
  @Test
  public void lastWaveWon() throws Exception {
    Hd.profile(1, true, 0, true, true);
    Hd.snapshot(0, 49, 3, 50, 10, 0f, new int[][] {{0, 0, 3, 1}},
        new int[][] {{2, 0, 0, 0, 1}, {2, 0, 0, 0, 1}, {12, 8, 100, 4, 0}}, 2, 2, 2);
    host = Hd.start(true);
    Hd.resume(host);
    assertTrue(host.until(100, () -> host.ingameState() == 9));
    assertEquals(9, TDView_h.s_hp);
    assertTrue("win sound", shadowOf(Host.<SoundPool>sound("game_soundPool")).wasResourcePlayed(R.raw.win));
    assertEquals("sounds loaded once", 7, GameSound.soundid_monster.size());
    assertEquals(2, TDView_h.s_lockchoice);
    assertEquals(2, Host.profile().getInt("level", 0));
    assertTrue(host.until(20, () -> TDView_h.isCanTouch));
    host.tap(427, 240);
    Hd.playing(host);
    assertEquals(1, TDView_h.s_lv);
    assertEquals(0, TDView_h.s_round);
  }

  /**
   * Item 8, jobs 10, 11 and 16: a scrolled map is saved from the pause menu and Continue restores
   * it; the towers come back with their levels, and a tower sold before the save stays sold.
   */
  @Test
  public void continueKeepsMapScroll() throws Exception {
    Hd.profile(1, true, 0, true, false);
    host = Hd.start(false);
    Hd.newGame(host, 0);
    host.drag(436, 435, 224, 128);
    host.drag(436, 435, 352, 256);
    host.drag(436, 435, 480, 256);
    host.tap(480, 224);
    host.tap(560, 192);
    host.tap(352, 224);
    host.tap(272, 192);
    host.frames(2);
    assertEquals(2, TDView_h.s_tower_be[1]);
    host.drag(600, 300, 570, 260);
    int x = TDView_h.s_map.map_offx;
    int y = TDView_h.s_map.map_offy;
    assertTrue(x < 0 && y < 0);
    host.tap(776, 32);
    host.tap(427, 365);
    assertTrue(host.until(60, () -> host.gameState() == 3));
    assertEquals(x, Host.profile().getInt("record_mapxy0", 0));
    assertEquals(62, Host.profile().getInt("record_money", 0));
    Hd.resume(host);
    assertEquals(x, TDView_h.s_map.map_offx);
    assertEquals(y, TDView_h.s_map.map_offy);
    assertEquals(62, TDView_h.s_money);
    assertEquals("the sold tower stays sold", 2, TDView_h.s_tower.size());
    Tower first = (Tower) TDView_h.s_tower.elementAt(0);
    Tower upgraded = (Tower) TDView_h.s_tower.elementAt(1);
    assertEquals(3, first.getTowerX());
    assertEquals(0, first.getLevel());
    assertEquals(7, upgraded.getTowerX());
    assertEquals(1, upgraded.getLevel());
    host.drag(436, 435, 352 + x, 256 + y);
    assertEquals("built again on the sold tile", 3, TDView_h.s_tower.size());
    assertEquals(5, ((Tower) TDView_h.s_tower.elementAt(2)).getTowerX());
  }

  /**
   * Item 9: saved after wave 1 had spawned, one monster killed, two walking towards the tower: after
   * Continue the wave goes on (no new countdown), both are shot dead and wave 2 follows.
   */
  @Test
  public void continueResumesSpawnedWave() throws Exception {
    Hd.profile(1, true, 0, true, true);
    Hd.snapshot(0, 0, 3, 50, 10, 100f, new int[][] {{0, 0, 10, 6}},
        new int[][] {{2, 0, 0, 0, 1}, {8, 7, 120, 3, 0}, {7, 7, 120, 4, 0}}, 1, 2, 2);
    host = Hd.start(false);
    Hd.resume(host);
    for (int i = 0; i < 300 && TDView_h.s_round == 0; i++) {
      assertEquals("the wave goes on", 3, host.ingameState());
      host.frames(1);
    }
    assertEquals(1, TDView_h.s_round);
    assertEquals("both shot dead", 10, TDView_h.s_hp);
    assertEquals(54, TDView_h.s_money);
  }
}
