package com.xz.tfzz_hd.ld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import com.xz.tfzz_hd.GameSound;
import com.xz.tfzz_hd.Host;
import com.xz.tfzz_hd.MainActivity;
import com.xz.tfzz_hd.MenuView;
import com.xz.tfzz_hd.R;
import com.xz.tfzz_hd.ShadowBitmapSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2-18 of PROJECT.md on the ld screen (320x240), through MainActivity, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class LdJobsTest {
  private Host host;

  @After
  public void stop() throws Exception {
    host.stop();
  }

  /** Job 2 (arrows skip "more games", gear, centre runs the option) and job 15 (about and close). */
  @Test
  public void job2MenuAndJob15About() throws Exception {
    host = Ld.menu(1, true, false);
    MenuView mv = TDView_l.mv;
    StringBuilder seen = new StringBuilder();
    for (int i = 0; i < 4; i++) {
      Ld.press(host, mv.menu_righe_buttion);
      seen.append(TDView_l.s_menuSelect);
    }
    Ld.press(host, mv.menu_left_buttion);
    seen.append(TDView_l.s_menuSelect);
    Ld.press(host, mv.menu_left_buttion);
    assertEquals("13404", seen.toString());
    Ld.press(host, mv.menu_set_buttion);
    assertTrue(GameSound.s_sound);
    assertTrue(Host.<MediaPlayer>sound("mp_Game").isPlaying());
    Ld.press(host, mv.menu_set_buttion);
    assertFalse(GameSound.s_sound);
    Ld.press(host, mv.menu_come_buttion);
    assertEquals(10, host.gameState());
    Ld.press(host, mv.about_close_buttion);
    assertEquals(3, host.gameState());
  }

  /**
   * Job 3: a saved game asks first; a locked level cannot be entered (fails without the
   * s_lockchoice check); close goes back to the menu; an open level starts.
   */
  @Test
  public void job3NewGameLevelSelect() throws Exception {
    Host.profile().edit().putBoolean("record_shared", true).commit();
    host = Ld.menu(2, true, false);
    MenuView mv = TDView_l.mv;
    assertEquals(1, TDView_l.s_menuSelect);
    Ld.press(host, mv.menu_left_buttion);
    Ld.press(host, mv.menu_come_buttion);
    host.dialog("no");
    assertEquals(3, host.gameState());
    Ld.press(host, mv.menu_come_buttion);
    host.dialog("yes");
    assertEquals(7, host.gameState());
    Ld.press(host, mv.select_buttion[2]);
    host.frames(3);
    assertEquals("level 3 is locked", 7, host.gameState());
    Ld.press(host, mv.select_close_buttion);
    assertEquals(3, host.gameState());
    Ld.press(host, mv.menu_come_buttion);
    host.dialog("yes");
    Ld.press(host, mv.select_buttion[1]);
    assertTrue(host.until(300, () -> host.gameState() == 4));
    assertEquals(1, TDView_l.s_lv);
  }

  /** Job 4: the tutorial steps 0-6, a toast on a wrong tile, the upgrade tapped where it is drawn, begin. */
  @Test
  public void job4Tutorial() throws Exception {
    host = Ld.menu(1, false, false);
    Ld.level(host, 0);
    MenuView mv = TDView_l.mv;
    assertEquals(13, host.ingameState());
    assertEquals(0, TDView_l.teach_step);
    Ld.press(host, mv.teach_button_confirm);
    host.tap(160, 120);
    assertEquals(2, TDView_l.teach_step);
    Ld.build(host, 0, 1, 2);
    host.idle();
    assertEquals("请按照指示位置进行建造，谢谢！", ShadowToast.getTextOfLatestToast());
    assertEquals(2, TDView_l.teach_step);
    assertEquals(0, TDView_l.s_tower.size());
    Ld.build(host, 0, 3, 1);
    assertEquals(4, TDView_l.teach_step);
    Ld.tapTile(host, 3, 1);
    assertEquals(5, TDView_l.teach_step);
    host.tap(282, 50); // upper part of the drawn upgrade button
    assertEquals(6, TDView_l.teach_step);
    assertEquals(1, Ld.tower(0).getLevel());
    Ld.press(host, mv.teach_button_begin);
    assertTrue(TDView_l.isTeach);
    assertEquals(1, host.ingameState());
  }

  /**
   * Job 5: the countdown, the wave walks the road, a monster at the road's end costs a life; and
   * job 9's loss: at zero lives the lose screen, a tap goes to the menu.
   */
  @Test
  public void job5PlayAndJob9Lose() throws Exception {
    host = Ld.play(0, false);
    assertEquals(1, host.ingameState());
    Ld.skipCountdown();
    assertTrue(host.until(100, () -> TDView_l.getAddAll() == 3));
    int xy = TDView_l.s_monster[0].getX() + TDView_l.s_monster[0].getY();
    host.frames(5);
    assertNotEquals(xy, TDView_l.s_monster[0].getX() + TDView_l.s_monster[0].getY());
    TDView_l.s_hp = 2;
    assertTrue(host.until(600, () -> TDView_l.s_hp == 1));
    assertTrue(TDView_l.s_monster[0].getEnd());
    assertTrue(host.until(200, () -> host.ingameState() == 10));
    assertTrue(host.until(100, () -> TDView_l.isCanTouch));
    host.tap(160, 120);
    assertTrue(host.until(100, () -> host.gameState() == 3));
  }

  /**
   * Job 6: build cost comes from money, then the bank; a drop on the road cancels; an icon out of
   * reach does nothing. Job 16: the map drags, and a tower lands on the tile under the scrolled map.
   */
  @Test
  public void job6BuildAndJob16Scroll() throws Exception {
    host = Ld.play(0, false);
    TDView_l.s_money = 3;
    TDView_l.s_bank = 100;
    Ld.build(host, 1, 2, 2);
    assertEquals(1, TDView_l.s_tower.size());
    assertEquals(1, Ld.tower(0).getType());
    assertEquals(0, TDView_l.s_money);
    assertEquals(95, TDView_l.s_bank);
    Ld.build(host, 0, 3, 2);
    assertEquals("road", 1, TDView_l.s_tower.size());
    assertEquals(95, TDView_l.s_bank);
    assertNotEquals(4, host.ingameState());
    host.drag(60, 100, 20, 40);
    assertEquals(-40, TDView_l.s_map.map_offx, 8);
    assertEquals(-60, TDView_l.s_map.map_offy, 8);
    Ld.build(host, 0, 2, 3);
    assertEquals(2, TDView_l.s_tower.size());
    assertEquals(2, Ld.tower(1).getTowerX());
    assertEquals(3, Ld.tower(1).getTowerY());
    TDView_l.s_bank = 0;
    host.drag(131 + 42 * 4, 217, 160, 100);
    assertEquals("32 is out of reach", 2, TDView_l.s_tower.size());
  }

  /**
   * Job 7: the tower menu opens on a tower; upgrade and sell answer where they are drawn (fails
   * without the half-icon shift); upgrade price and max level; the refund; a sold tile no longer
   * opens the menu (fails without !checkOldBuild()) and can be built on again.
   */
  @Test
  public void job7TowerMenu() throws Exception {
    host = Ld.play(0, false);
    TDView_l.s_money = 100;
    TDView_l.s_bank = 0;
    Ld.build(host, 4, 2, 2);
    assertEquals(68, TDView_l.s_money);
    Ld.tapTile(host, 2, 2);
    assertEquals(6, host.ingameState());
    host.tap(218, 115);
    assertEquals(1, Ld.tower(0).getLevel());
    assertEquals("upgrade costs 32 - 8", 44, TDView_l.s_money);
    Ld.tapTile(host, 2, 2);
    host.tap(218, 115);
    assertEquals("max level", 1, Ld.tower(0).getLevel());
    assertEquals(44, TDView_l.s_money);
    host.tap(102, 115);
    assertEquals("refund 24 / 4", 50, TDView_l.s_money);
    Ld.tapTile(host, 2, 2);
    assertNotEquals(6, host.ingameState());
    host.tap(102, 115);
    assertEquals(50, TDView_l.s_money);
    Ld.build(host, 0, 2, 2);
    assertEquals(1, TDView_l.s_tower.size());
    assertEquals(0, Ld.tower(0).getType());
    assertTrue(Ld.tower(0).getBuild());
    assertEquals(45, TDView_l.s_money);
  }

  /** Job 8: towers shoot monsters in range, a slow tower slows them, kills pay money. */
  @Test
  public void job8TowersFight() throws Exception {
    host = Ld.play(0, false);
    TDView_l.s_money = 200;
    Ld.build(host, 2, 4, 1);
    Ld.build(host, 4, 6, 1);
    int money = TDView_l.s_money;
    Ld.skipCountdown();
    assertTrue(host.until(300, () -> TDView_l.s_monster[0].getAlive()
        && TDView_l.s_monster[0].getSpeed() < TDCONST.MONSTER_SPEED[0]));
    assertTrue(host.until(400, () -> TDView_l.s_money > money));
    assertEquals(10, TDView_l.s_hp);
  }

  /**
   * Job 9's win: after the last wave the win sound (fails without the checkWin mend), the next
   * level unlocks and is saved; a tap starts the next level. Rules: wave count, unlock, profile.
   */
  @Test
  public void job9Win() throws Exception {
    host = Ld.menu(1, true, true);
    Ld.level(host, 0);
    SoundPool pool = Host.sound("game_soundPool");
    TDView_l.s_round = (byte) (TDCONST.LEVLE_MON_START_TL[0].length - 1);
    Ld.skipCountdown();
    assertTrue(host.until(600, () -> host.ingameState() == 9));
    host.frames(2);
    assertEquals(7, TDView_l.s_hp);
    assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.win));
    assertEquals(2, TDView_l.s_lockchoice);
    assertEquals(2, Host.profile().getInt("level", 0));
    assertTrue(host.until(100, () -> TDView_l.isCanTouch));
    host.tap(160, 120);
    assertTrue(host.until(300, () -> host.gameState() == 4));
    assertEquals(1, TDView_l.s_lv);
    assertEquals(0, TDView_l.s_round);
  }

  /** Job 10: the pause menu's music switch, help (closing it resumes play), resume, restart, save and back. */
  @Test
  public void job10PauseMenu() throws Exception {
    host = Ld.play(0, true);
    MenuView mv = TDView_l.mv;
    TDView_l.s_money = 100;
    Ld.build(host, 0, 2, 2);
    Ld.press(host, TDView_l.set_buttion);
    assertEquals(11, host.ingameState());
    assertTrue(MainActivity.isPause);
    Ld.press(host, mv.gamemenu_buttion[2]);
    assertFalse(GameSound.s_sound);
    Ld.press(host, mv.gamemenu_buttion[3]);
    assertEquals(15, host.ingameState());
    Ld.press(host, mv.help_close_buttion);
    assertEquals(1, host.ingameState());
    assertFalse(MainActivity.isPause);
    Ld.press(host, TDView_l.set_buttion);
    Ld.press(host, mv.gamemenu_buttion[0]);
    assertEquals(1, host.ingameState());
    assertFalse(MainActivity.isPause);
    Ld.press(host, TDView_l.set_buttion);
    Ld.press(host, mv.gamemenu_buttion[1]);
    assertTrue(host.until(100, () -> host.gameState() == 4 && TDView_l.s_tower.isEmpty()));
    assertEquals(50, TDView_l.s_money);
    Ld.build(host, 0, 2, 2);
    Ld.press(host, TDView_l.set_buttion);
    Ld.press(host, mv.gamemenu_buttion[4]);
    assertTrue(host.until(100, () -> host.gameState() == 3));
    assertTrue(Host.profile().getBoolean("record_shared", false));
    assertEquals(1, Host.profile().getInt("tower_size", 0));
    assertEquals(1, TDView_l.s_menuSelect);
  }

  /**
   * Job 11: Continue restores the snapshot (towers, money, lives, wave, monsters, timers) with the
   * map scroll (fails without the loader mend) and, saved after the wave had fully spawned, the
   * wave goes on (fails without restoring s_old_ingame): survivors walk, are shot, the next follows.
   * The towers come back with their levels, and a tower sold before the save stays sold.
   */
  @Test
  public void job11Continue() throws Exception {
    host = Ld.play(0, false);
    Ld.build(host, 0, 2, 2);
    Ld.tapTile(host, 2, 2);
    host.tap(218, 115);
    Ld.build(host, 0, 4, 1);
    Ld.tapTile(host, 4, 1);
    host.tap(230, 51);
    assertEquals(2, TDView_l.s_tower_be[1]);
    Ld.build(host, 0, 2, 3);
    Ld.skipCountdown();
    assertTrue(host.until(200, () -> host.ingameState() == 3));
    host.drag(60, 60, 20, 20);
    int offx = TDView_l.s_map.map_offx;
    int offy = TDView_l.s_map.map_offy;
    assertNotEquals(0, offx);
    Ld.press(host, TDView_l.set_buttion);
    int[] aim = TDView_l.s_aimmon.clone();
    int x = TDView_l.s_monster[2].getX(), y = TDView_l.s_monster[2].getY();
    int money = TDView_l.s_money;
    Ld.press(host, TDView_l.mv.gamemenu_buttion[4]);
    assertTrue(host.until(100, () -> host.gameState() == 3));
    TDView_l.s_money = 0;
    Ld.press(host, TDView_l.mv.menu_come_buttion);
    assertTrue(host.until(300, () -> host.gameState() == 4));
    assertEquals(offx, TDView_l.s_map.map_offx);
    assertEquals(offy, TDView_l.s_map.map_offy);
    assertEquals(money, TDView_l.s_money);
    assertEquals("the sold tower stays sold", 2, TDView_l.s_tower.size());
    assertEquals(2, Ld.tower(0).getTowerY());
    assertEquals(1, Ld.tower(0).getLevel());
    assertEquals(3, Ld.tower(1).getTowerY());
    assertEquals(0, TDView_l.s_round);
    assertEquals(x, TDView_l.s_monster[2].getX(), 10);
    assertEquals(y, TDView_l.s_monster[2].getY(), 10);
    assertEquals(java.util.Arrays.toString(aim), java.util.Arrays.toString(TDView_l.s_aimmon));
    assertFalse("no new countdown", host.until(20, () -> host.ingameState() != 3));
    Ld.build(host, 0, 4, 1);
    assertEquals("built again on the sold tile", 3, TDView_l.s_tower.size());
    assertTrue(x != TDView_l.s_monster[2].getX() || y != TDView_l.s_monster[2].getY());
    int hp = TDView_l.s_monster[2].getHp();
    assertTrue(host.until(300, () -> TDView_l.s_monster[2].getHp() < hp));
    assertTrue(host.until(400, () -> TDView_l.s_round == 1));
  }

  /**
   * Job 12 with the stand-in: two orders answer unpaid and grant nothing; close resumes the
   * countdown it was opened in (fails while opening sets state 2), and the wave then spawns.
   */
  @Test
  public void job12StoreUnpaid() throws Exception {
    host = Ld.play(0, false);
    Ld.press(host, host.activity.tv_l.button_store);
    assertEquals(14, host.ingameState());
    assertTrue(MainActivity.isPause);
    MenuView mv = TDView_l.mv;
    Ld.press(host, mv.store_button[0]);
    Ld.press(host, mv.store_button[5]);
    host.idle();
    assertEquals(10, TDView_l.s_hp);
    assertEquals(0, TDView_l.s_bank);
    Ld.press(host, mv.store_button_close);
    assertEquals(1, host.ingameState());
    assertFalse(MainActivity.isPause);
    Ld.skipCountdown();
    assertTrue(host.until(200, () -> TDView_l.getAddAll() == 3));
  }

  /**
   * Job 13 with the stand-in: on level 1 at wave 11 play pauses under the dialog, which is drawn
   * (fails without drawDialog's caller); confirm is refused, nothing unlocks; cancel goes to the menu.
   */
  @Test
  public void job13UnlockRefused() throws Exception {
    host = Ld.play(0, false);
    TDView_l.s_round = 9;
    Ld.skipCountdown();
    assertTrue(host.until(700, () -> host.activity.tv_l.activity));
    host.frames(3);
    assertEquals(10, TDView_l.s_round);
    assertTrue(MainActivity.isPause);
    assertTrue("dialog drawn", Ld.shows(host, 97, 70, "yingjifei.png", 60, 36));
    Ld.press(host, TDView_l.mv.activity);
    host.frames(3);
    assertFalse(TDView_l.isShop);
    assertTrue(MainActivity.isPause);
    Ld.press(host, TDView_l.mv.cancel);
    assertTrue(host.until(100, () -> host.gameState() == 3));
  }

  /** Job 14: help from the menu, its tabs, drag to scroll, close. */
  @Test
  public void job14Help() throws Exception {
    host = Ld.menu(1, true, false);
    MenuView mv = TDView_l.mv;
    Ld.press(host, mv.menu_help_buttion);
    assertEquals(9, host.gameState());
    Ld.press(host, mv.help_monster_button);
    assertFalse(mv.isTower);
    host.drag(160, 200, 160, 60);
    assertTrue(TDView_l.ff_y < 0);
    Ld.press(host, mv.help_tower_button);
    assertTrue(mv.isTower);
    Ld.press(host, mv.help_close_buttion);
    assertEquals(3, host.gameState());
  }

  /** Job 17: Back from level select, help and about returns to the menu. */
  @Test
  public void job17BackToMenu() throws Exception {
    host = Ld.menu(1, true, false);
    MenuView mv = TDView_l.mv;
    Ld.press(host, mv.menu_come_buttion);
    assertEquals(7, host.gameState());
    host.back();
    assertEquals(3, host.gameState());
    Ld.press(host, mv.menu_help_buttion);
    host.back();
    assertEquals(3, host.gameState());
    Ld.press(host, mv.menu_left_buttion);
    Ld.press(host, mv.menu_left_buttion);
    Ld.press(host, mv.menu_come_buttion);
    assertEquals(10, host.gameState());
    host.back();
    assertEquals(3, host.gameState());
    assertFalse(MainActivity.isPause);
  }

  /** Job 18: on app pause the render thread ends and music pauses; on return both start again. */
  @Test
  public void job18AppPauseResume() throws Exception {
    host = Ld.menu(1, true, true);
    TDView_l view = host.activity.tv_l;
    Thread first = view.renderThread;
    host.controller.pause();
    first.join(2000);
    assertFalse(first.isAlive());
    assertFalse(Host.<MediaPlayer>sound("mp_Game").isPlaying());
    host.controller.resume();
    host.activity.onWindowFocusChanged(true);
    assertNotEquals(first, view.renderThread);
    assertTrue(Host.<MediaPlayer>sound("mp_Game").isPlaying());
    int n = host.holder.getPostedFrames();
    host.frames(3);
    assertTrue(host.holder.getPostedFrames() > n);
  }
}
