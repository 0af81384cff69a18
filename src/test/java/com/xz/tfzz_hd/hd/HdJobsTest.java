package com.xz.tfzz_hd.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.xz.tfzz_hd.GameSound;
import com.xz.tfzz_hd.Host;
import com.xz.tfzz_hd.MainActivity;
import com.xz.tfzz_hd.Paid;
import com.xz.tfzz_hd.ShadowBitmapSurfaceView;
import com.xz.tfzz_hd.TDUI;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of PROJECT.md on hd (854x480) through MainActivity, and the rules they rest on. Jobs 9
 * (win), 11, 13 and 16 are in HdGapsTest; job 1 is StartTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class HdJobsTest {
  private Host host;

  @After
  public void stop() throws Exception {
    host.stop();
  }

  /** Starts a new game on level 1 with the tutorial done; the wait before the first wave is held. */
  private void play(int bank) throws Exception {
    Hd.profile(1, true, bank, true, false);
    host = Hd.start(false);
    Hd.newGame(host, 0);
    assertEquals(1, host.ingameState());
    TDView_h.s_Alltime[2] = 0;
    host.frames(1);
    TDView_h.s_Alltime[2] = 0;
  }

  /** Jobs 2 and 15: the arrows cycle the options skipping "more games", the gear toggles music, about and close. */
  @Test
  public void mainMenuAndAbout() throws Exception {
    host = Hd.start(true);
    for (int option : new int[] {1, 3, 4, 0}) {
      host.tap(580, 410);
      assertEquals(option, TDView_h.s_menuSelect);
    }
    for (int option : new int[] {4, 3}) {
      host.tap(274, 410);
      assertEquals(option, TDView_h.s_menuSelect);
    }
    host.tap(178, 417);
    assertFalse(GameSound.s_sound);
    host.tap(178, 417);
    assertTrue(GameSound.s_sound);
    host.tap(427, 410);
    assertEquals(10, host.gameState());
    host.tap(644, 52);
    assertEquals(3, host.gameState());
  }

  /** Job 3: with a saved game a dialog confirms first; a locked level cannot be entered; close; the second level plays. */
  @Test
  public void levelSelect() throws Exception {
    Hd.profile(2, true, 0, true, true);
    host = Hd.start(false);
    host.tap(274, 410);
    host.tap(427, 410);
    host.dialog("no");
    assertEquals(3, host.gameState());
    host.tap(427, 410);
    host.dialog("yes");
    assertEquals(7, host.gameState());
    host.tap(564, 225);
    assertEquals("level 3 is locked", 7, host.gameState());
    host.tap(637, 47);
    assertEquals(3, host.gameState());
    host.tap(427, 410);
    host.dialog("yes");
    host.tap(424, 225);
    Hd.playing(host);
    assertEquals(1, TDView_h.s_lv);
    assertFalse(TDView_h.iscontinue);
  }

  /** Job 4: the tutorial's steps, a wrong tile's toast, "again" restarts it, "begin" starts play. */
  @Test
  public void tutorial() throws Exception {
    Hd.profile(1, false, 0, true, false);
    host = Hd.start(false);
    Hd.newGame(host, 0);
    for (int round = 0; round < 2; round++) {
      assertEquals(13, host.ingameState());
      assertEquals(0, TDView_h.teach_step);
      host.tap(587, 318);
      host.tap(400, 200);
      assertEquals(2, TDView_h.teach_step);
      host.drag(436, 435, 300, 400);
      assertEquals(2, TDView_h.teach_step);
      assertEquals("请按照指示位置进行建造，谢谢！", ShadowToast.getTextOfLatestToast());
      host.drag(436, 435, 160, 256);
      assertEquals(4, TDView_h.teach_step);
      host.tap(160, 224);
      assertEquals(5, TDView_h.teach_step);
      host.tap(240, 192);
      assertEquals(6, TDView_h.teach_step);
      assertEquals(1, ((Tower) TDView_h.s_tower.elementAt(0)).getLevel());
      if (round == 0) {
        host.tap(267, 308);
        assertTrue(host.until(60, () -> host.gameState() == 4 && TDView_h.s_tower.isEmpty()));
      }
    }
    host.tap(587, 318);
    assertTrue(TDView_h.isTeach);
    assertEquals(1, host.ingameState());
    assertEquals(80, TDView_h.s_money);
  }

  /** Job 5: after the wait the wave's monsters spawn one by one and walk down the road. */
  @Test
  public void waveSpawnsAndWalks() throws Exception {
    play(0);
    TDView_h.s_Alltime[2] = 120;
    assertTrue(host.until(150, () -> host.ingameState() == 3));
    assertEquals(3, TDView_h.getAddAll());
    Monster first = TDView_h.s_monster[0];
    int x = first.getX();
    int y = first.getY();
    host.frames(5);
    assertTrue(first.getAlive());
    assertTrue(first.getX() != x || first.getY() != y);
    assertEquals(10, TDView_h.s_hp);
  }

  /** Job 6: towers are bought from money first, then the bank; one dropped on the road is not built. */
  @Test
  public void buildTowers() throws Exception {
    play(100);
    host.drag(436, 435, 224, 128);
    assertEquals(75, TDView_h.s_money);
    host.drag(529, 435, 288, 192);
    assertEquals(75, TDView_h.s_money);
    assertEquals(1, TDView_h.s_tower.size());
    assertEquals(1, host.ingameState());
    host.drag(808, 435, 352, 256);
    host.drag(808, 435, 480, 256);
    assertEquals(11, TDView_h.s_money);
    host.drag(808, 435, 608, 256);
    assertEquals(0, TDView_h.s_money);
    assertEquals(79, TDView_h.s_bank);
    assertEquals(4, TDView_h.s_tower.size());
  }

  /**
   * Job 7 and item 6: upgrade for its price up to the max level, sell for a quarter with the effect
   * drawn on the tower, build again on the sold tile.
   */
  @Test
  public void towerMenu() throws Exception {
    play(0);
    int ground = host.frame().getPixel(224, 96);
    host.drag(808, 435, 224, 128);
    assertEquals(48, TDView_h.s_money);
    Tower tower = (Tower) TDView_h.s_tower.elementAt(0);
    host.tap(224, 96);
    assertEquals(6, host.ingameState());
    host.tap(304, 64);
    assertEquals(1, tower.getLevel());
    assertEquals(24, TDView_h.s_money);
    host.tap(224, 96);
    host.tap(304, 64);
    assertEquals("max level", 1, tower.getLevel());
    assertEquals(24, TDView_h.s_money);
    host.tap(224, 96);
    assertEquals(1, host.ingameState());
    host.tap(224, 96);
    long t = SystemClock.uptimeMillis();
    host.game().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 144, 64, 0));
    host.frames(1);
    host.game().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 144, 64, 0));
    int effect = TDUI.getImageFromAssetFile("b_effect0.png").getPixel(32, 32);
    boolean seen = false;
    for (long end = System.currentTimeMillis() + 2000; !seen && System.currentTimeMillis() < end; Thread.sleep(2)) {
      seen = over(effect, ground, host.frame().getPixel(224, 96));
    }
    assertTrue("sell effect on the tower", seen);
    host.frames(2);
    assertEquals(30, TDView_h.s_money);
    assertEquals(2, TDView_h.s_tower_be[0]);
    host.drag(436, 435, 224, 128);
    assertEquals(1, TDView_h.s_tower.size());
    assertEquals(0, tower.getType());
    assertEquals(25, TDView_h.s_money);
  }

  /** Whether pixel p is the half-transparent colour c drawn over colour under. */
  private static boolean over(int c, int under, int p) {
    float a = Color.alpha(c) / 255f;
    return Math.abs(Color.red(c) * a + Color.red(under) * (1 - a) - Color.red(p)) < 4
        && Math.abs(Color.green(c) * a + Color.green(under) * (1 - a) - Color.green(p)) < 4
        && Math.abs(Color.blue(c) * a + Color.blue(under) * (1 - a) - Color.blue(p)) < 4;
  }

  /** Job 8: towers turn to and shoot monsters in range; the slow tower slows; a kill pays money. */
  @Test
  public void towersFight() throws Exception {
    Hd.profile(1, true, 0, true, true);
    Hd.snapshot(0, 0, 3, 50, 10, 0f, new int[][] {{2, 0, 1, 1}, {0, 0, 3, 1}},
        new int[][] {{2, 1, 10, 4, 0}, {2, 0, 120, 4, 0}, {2, 0, 0, 0, 1}}, 0, 1, 2);
    host = Hd.start(false);
    Hd.resume(host);
    Tower gun = (Tower) TDView_h.s_tower.elementAt(1);
    Monster slowed = TDView_h.s_monster[1];
    boolean turned = false;
    boolean slow = false;
    for (int i = 0; i < 200 && !(turned && slow && TDView_h.s_money == 52); i++) {
      host.frames(1);
      turned |= gun.m_toweraction != 0;
      slow |= slowed.getSpeed() < 45;
    }
    assertTrue("turned", turned);
    assertTrue("slowed", slow);
    assertEquals("the kill pays", 52, TDView_h.s_money);
    assertTrue(slowed.getHp() < 120);
  }

  /** Job 9 lose: the last life lost at the road's end: the lose screen, a tap to the menu. */
  @Test
  public void lastLifeLost() throws Exception {
    Hd.profile(1, true, 0, true, true);
    Hd.snapshot(0, 0, 3, 50, 1, 0f, new int[][] {{0, 0, 3, 1}},
        new int[][] {{12, 8, 100, 4, 0}, {2, 0, 0, 0, 1}, {2, 0, 0, 0, 1}}, 0, 0, 0);
    host = Hd.start(false);
    Hd.resume(host);
    assertTrue(host.until(60, () -> host.ingameState() == 10));
    assertEquals(0, TDView_h.s_hp);
    assertTrue(host.until(20, () -> TDView_h.isCanTouch));
    host.tap(427, 240);
    assertTrue(host.until(60, () -> host.gameState() == 3));
  }

  /** Job 10 and job 14 in play: pause, music off and on, help, resume, restart. */
  @Test
  public void pauseMenu() throws Exception {
    play(0);
    host.drag(436, 435, 224, 128);
    host.tap(776, 32);
    assertEquals(11, host.ingameState());
    assertTrue(MainActivity.isPause);
    host.tap(427, 245);
    assertTrue(GameSound.s_sound);
    host.tap(427, 245);
    assertFalse(GameSound.s_sound);
    host.tap(427, 305);
    assertEquals(15, host.ingameState());
    host.tap(527, 102);
    assertFalse(TDView_h.mv.isTower);
    host.tap(682, 62);
    assertNotEquals(15, host.ingameState());
    host.tap(776, 32);
    assertEquals(11, host.ingameState());
    host.tap(427, 125);
    assertEquals(1, host.ingameState());
    assertFalse(MainActivity.isPause);
    host.tap(776, 32);
    host.tap(427, 185);
    assertTrue(host.until(60, () -> host.gameState() == 4 && TDView_h.s_tower.isEmpty()));
    assertEquals(80, TDView_h.s_money);
    assertEquals(1, host.ingameState());
  }

  /** Job 12: the store pauses play; unpaid orders grant nothing, paid ones their item; close resumes. */
  @Test
  public void store() throws Exception {
    play(0);
    host.tap(50, 430);
    assertEquals(14, host.ingameState());
    assertTrue(MainActivity.isPause);
    host.tap(422, 190);
    host.tap(422, 350);
    host.tap(229, 315);
    host.frames(2);
    assertEquals(10, TDView_h.s_hp);
    assertEquals(0, TDView_h.s_bank);
    Paid.purchases();
    host.tap(422, 190);
    assertEquals(12, TDView_h.s_hp);
    host.tap(602, 350);
    assertEquals(600, TDView_h.s_bank);
    host.tap(602, 270);
    assertEquals(0.5f, Tower.ATTACK_PLUS, 1e-6);
    host.tap(689, 118);
    assertEquals(1, host.ingameState());
    assertFalse(MainActivity.isPause);
  }

  /** Job 14 from the menu: help, drag to scroll, tabs, close. */
  @Test
  public void help() throws Exception {
    host = Hd.start(false);
    host.tap(684, 417);
    assertEquals(9, host.gameState());
    host.drag(427, 400, 427, 250);
    assertTrue(TDView_h.mv.help_y < 0);
    host.tap(527, 102);
    assertFalse(TDView_h.mv.isTower);
    host.tap(327, 102);
    assertTrue(TDView_h.mv.isTower);
    host.tap(682, 62);
    assertEquals(3, host.gameState());
  }

  /** Job 17: Back from help, about and level select to the menu; in play the exit dialog, No goes on, Yes saves. */
  @Test
  public void backKey() throws Exception {
    Hd.profile(1, true, 300, true, false);
    host = Hd.start(false);
    host.tap(684, 417);
    host.back();
    assertEquals(3, host.gameState());
    host.tap(274, 410);
    host.tap(274, 410);
    host.tap(427, 410);
    assertEquals(10, host.gameState());
    host.back();
    assertEquals(3, host.gameState());
    host.tap(580, 410);
    host.tap(580, 410);
    host.tap(427, 410);
    assertEquals(7, host.gameState());
    host.back();
    assertEquals(3, host.gameState());
    Hd.newGame(host, 0);
    host.drag(808, 435, 224, 128);
    host.drag(808, 435, 352, 256);
    host.drag(808, 435, 480, 256);
    assertEquals(284, TDView_h.s_bank);
    host.back();
    assertTrue(MainActivity.isPause);
    host.dialog("no");
    assertFalse(MainActivity.isPause);
    host.back();
    host.dialog("yes");
    assertTrue(host.activity.isFinishing());
    assertEquals(284, Host.profile().getInt("bank", 0));
  }

  /** Job 18: pausing the app stops the render thread and the music; resuming starts both again. */
  @Test
  public void appPauseAndResume() throws Exception {
    host = Hd.start(true);
    Thread render = host.activity.tv_h.renderThread;
    host.controller.pause();
    render.join(2000);
    assertFalse(render.isAlive());
    assertFalse(Host.<MediaPlayer>sound("mp_Game").isPlaying());
    int posted = host.holder.getPostedFrames();
    Thread.sleep(200);
    assertEquals(posted, host.holder.getPostedFrames());
    host.controller.resume().windowFocusChanged(true);
    host.frames(3);
    assertTrue(host.holder.getPostedFrames() > posted);
    assertTrue(Host.<MediaPlayer>sound("mp_Game").isPlaying());
  }
}
