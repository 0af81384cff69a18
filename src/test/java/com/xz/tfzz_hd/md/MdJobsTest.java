package com.xz.tfzz_hd.md;

import com.xz.tfzz_hd.Host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import com.xz.tfzz_hd.GameSound;
import com.xz.tfzz_hd.Paid;
import com.xz.tfzz_hd.R;
import com.xz.tfzz_hd.ShadowBitmapSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 2-18 of PROJECT.md on the md screen (480x320), through MainActivity, one test a job. Job 1
 * is StartTest, the exit dialog's Yes and No ExitTest, job 13 MdGapsTest and MdPaidUnlockTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class MdJobsTest extends MdBase {

  /**
   * Job 2: a saved game highlights continue (fails without the menu loader's highlight after
   * setGameState); the arrows cycle the options skipping "more games"; the gear toggles music.
   */
  @Test
  public void job2MainMenu() throws Exception {
    Host.profile().edit().putBoolean("record_shared", true).commit();
    start(true, 1, true);
    assertEquals("a saved game highlights continue", 1, TDView_m.s_menuSelect);
    int[] right = {3, 4, 0, 1};
    for (int option : right) {
      host.tapDesign(580, 410);
      assertEquals(option, TDView_m.s_menuSelect);
    }
    host.tapDesign(274, 410);
    host.tapDesign(274, 410);
    assertEquals(4, TDView_m.s_menuSelect);
    host.tapDesign(178, 417);
    assertFalse(GameSound.s_sound);
    assertFalse(Host.<MediaPlayer>sound("mp_Game").isPlaying());
    host.tapDesign(178, 417);
    assertTrue(GameSound.s_sound);
  }

  /** Job 3: new game over a saved game asks first; a locked level stays shut; close returns. */
  @Test
  public void job3LevelSelect() throws Exception {
    Host.profile().edit().putBoolean("record_shared", true).commit();
    start(true, 1, true);
    host.tapDesign(274, 410); // from continue to new game
    host.tapDesign(427, 410);
    host.dialog("no");
    assertEquals(3, host.gameState());
    host.tapDesign(427, 410);
    host.dialog("yes");
    assertEquals(7, host.gameState());
    tapLevel(1);
    host.frames(3);
    assertEquals("level 2 is locked", 7, host.gameState());
    host.tapDesign(637, 47);
    assertEquals(3, host.gameState());
  }

  /**
   * Job 4: tutorial steps 0-6 and the toast on a wrong tile. The pause button is ignored there
   * (fails without the isTeach guard); Back's exit dialog, cancelled, leaves the game paused, and
   * a drag at step 1 under it survives (fails without loading bit_scroll and bit_helptower).
   */
  @Test
  public void job4Tutorial() throws Exception {
    start(false, 1, false);
    newGame(0);
    until("tutorial", 20, () -> host.ingameState() == 13);
    assertEquals(0, TDView_m.teach_step);
    host.tapDesign(781, 32);
    assertEquals("pause ignored in the tutorial", 13, host.ingameState());
    assertFalse(paused());
    host.tapDesign(587, 318);
    assertEquals(1, TDView_m.teach_step);
    host.back(); // the exit dialog; Back again cancels it and leaves the game paused
    ShadowAlertDialog.getLatestAlertDialog().cancel();
    assertTrue(paused());
    host.drag(240, 250, 240, 100);
    assertEquals(1, TDView_m.teach_step);
    host.back();
    host.dialog("no");
    host.tap(240, 160);
    assertEquals(2, TDView_m.teach_step);
    build(0, 1, 1);
    host.idle();
    assertEquals("请按照指示位置进行建造，谢谢！", ShadowToast.getTextOfLatestToast());
    assertEquals(2, TDView_m.teach_step);
    build(0, 2, 2);
    assertEquals(4, TDView_m.teach_step);
    assertEquals(45, TDView_m.s_money);
    tapTile(2, 2);
    assertEquals(5, TDView_m.teach_step);
    assertEquals(6, host.ingameState());
    host.tap(218, 128);
    assertEquals(6, TDView_m.teach_step);
    assertEquals(1, ((Tower) TDView_m.s_tower.elementAt(0)).getLevel());
    host.tapDesign(587, 318);
    assertTrue(TDView_m.isTeach);
    assertEquals(1, host.ingameState());
  }

  /** Job 5: the countdown, the wave spawns and walks, a monster at the road's end costs a life. */
  @Test
  public void job5Play() throws Exception {
    start(true, 1, true);
    newGame(0);
    assertEquals("countdown", 1, host.ingameState());
    skipWait();
    until("wave spawned", 200, () -> TDView_m.getAddAll() == 3);
    int at = TDView_m.s_monster[0].getX() + TDView_m.s_monster[0].getY();
    host.frames(5);
    assertNotEquals("monsters walk", at, TDView_m.s_monster[0].getX() + TDView_m.s_monster[0].getY());
    until("a life lost", 400, () -> TDView_m.s_hp < 10);
  }

  /**
   * Job 6: the cost comes from money, then the bank; each bar icon builds its own tower (fails
   * without the 54 px bar step); a drop on the road or onto the store button cancels (the latter
   * fails without the store button's guard).
   */
  @Test
  public void job6Build() throws Exception {
    start(true, 1, false);
    newGame(0);
    TDView_m.s_money = 3;
    TDView_m.s_bank = 10;
    build(0, 2, 1);
    assertEquals(1, TDView_m.s_tower.size());
    assertEquals(0, TDView_m.s_money);
    assertEquals(8, TDView_m.s_bank);
    TDView_m.s_money = 50;
    host.drag(405, 297, 4 * 64 + 32, 4 * 64); // inside the fourth icon's right edge
    Tower second = (Tower) TDView_m.s_tower.elementAt(1);
    assertEquals(TDCONST.TOWER_LV[0][3], second.getType());
    assertEquals(35, TDView_m.s_money);
    build(0, 5, 1); // the road
    host.drag(234, 297, 28, 287); // onto the store button
    assertEquals(2, TDView_m.s_tower.size());
    assertEquals(35, TDView_m.s_money);
    assertEquals(1, host.ingameState());
    assertFalse(paused());
  }

  /** Job 7: upgrade for 4 up to the max level, sell for the refund; a sold tile has no menu and is built again. */
  @Test
  public void job7TowerMenu() throws Exception {
    start(true, 1, false);
    newGame(0);
    build(0, 2, 1);
    Tower first = (Tower) TDView_m.s_tower.elementAt(0);
    for (int level = 1; level <= 5; level++) {
      tapTile(2, 1);
      assertEquals(6, host.ingameState());
      host.tap(218, 64);
      assertEquals(Math.min(level, 4), first.getLevel());
      assertEquals(45 - 4 * Math.min(level, 4), TDView_m.s_money);
    }
    host.tap(400, 200);
    assertEquals(1, host.ingameState());
    tapTile(2, 1);
    host.tap(102, 64);
    assertEquals("sell refund", 30, TDView_m.s_money);
    tapTile(2, 1);
    assertEquals("a sold tile has no menu", 1, host.ingameState());
    build(0, 2, 1);
    assertEquals(1, TDView_m.s_tower.size());
    assertTrue(first.getBuild());
    assertEquals(0, first.getLevel());
    assertEquals(25, TDView_m.s_money);
  }

  /** Job 8: towers hit monsters in range, the slow tower slows them, a kill pays. */
  @Test
  public void job8TowersFight() throws Exception {
    start(true, 1, false);
    newGame(0);
    build(0, 4, 1);
    build(2, 2, 1);
    assertEquals(33, TDView_m.s_money);
    skipWait();
    Monster m = TDView_m.s_monster[0];
    until("first monster hit", 300, () -> m.getAlive() && m.getHp() < m.getMaxHp());
    until("slowed", 200, () -> java.util.Arrays.stream(TDView_m.s_monster)
        .anyMatch(o -> o.getAlive() && o.getSpeed() < TDCONST.MONSTER_SPEED[0]));
    until("a kill pays", 300, () -> TDView_m.s_money > 33);
  }

  /**
   * Job 9: after the last of 50 waves the win screen with its sound (fails without the checkWin
   * mend), the next level unlocked and saved, a tap to the next level; at zero lives the lose
   * screen, a tap to the menu.
   */
  @Test
  public void job9WinAndLose() throws Exception {
    start(true, 1, true);
    newGame(0);
    assertEquals(50, TDCONST.LEVEL_MAXROUND);
    skipWait();
    until("wave spawned", 200, () -> TDView_m.getAddAll() == 3);
    TDView_m.s_round = 49; // the last wave (it too has three monsters)
    until("won", 600, () -> host.ingameState() == 9);
    host.frames(2);
    assertEquals(7, TDView_m.s_hp);
    assertTrue("win sound", shadowOf(Host.<SoundPool>sound("game_soundPool")).wasResourcePlayed(R.raw.win));
    assertEquals(2, TDView_m.s_lockchoice);
    assertEquals(2, Host.profile().getInt("level", 0));
    until("win screen done", 50, () -> TDView_m.isCanTouch);
    host.tap(240, 160);
    until("next level", 200, () -> host.gameState() == 4 && TDView_m.s_lv == 1);
    TDView_m.s_hp = 1;
    skipWait();
    until("lost", 600, () -> host.ingameState() == 10);
    until("lose screen done", 50, () -> TDView_m.isCanTouch);
    host.tap(240, 160);
    until("menu", 100, () -> host.gameState() == 3);
  }

  /**
   * Job 10: restart, music off (the store button stays shut while paused: fails without its
   * guard) and on, help (job 14 from the pause menu; closing it resumes play), resume. Save and
   * back is in the Continue test, which needs it.
   */
  @Test
  public void job10PauseMenu() throws Exception {
    start(true, 1, true);
    newGame(0);
    build(0, 2, 1);
    pauseMenu(1);
    until("restarted", 100, () -> host.gameState() == 4 && TDView_m.s_tower.size() == 0);
    assertEquals(50, TDView_m.s_money);
    pauseMenu(2);
    assertFalse(GameSound.s_sound);
    host.tapDesign(50, 430);
    assertEquals("no store while paused", 11, host.ingameState());
    host.tapDesign(427, 245);
    assertTrue(GameSound.s_sound);
    host.tapDesign(427, 305);
    assertEquals(15, host.ingameState());
    host.tapDesign(560, 100);
    assertFalse(TDView_m.mv.isTower);
    host.tapDesign(742, 47);
    assertEquals("closing help resumes play", 1, host.ingameState());
    pauseMenu(0);
    assertEquals(1, host.ingameState());
    assertFalse(paused());
  }

  /**
   * Job 11 with the set-up it needs: job 16's map drag and job 10's save and back to the menu
   * (continue highlighted: fails without the menu loader's highlight after setGameState).
   * Continue restores towers, money, lives, the map scroll (fails without the loader mend) and
   * the spawned wave, which goes on (fails without restoring s_old_ingame). The towers come back
   * with their levels, and a tower sold before the save stays sold.
   */
  @Test
  public void job11ContinueAndJob16MapScroll() throws Exception {
    start(true, 1, true);
    newGame(0);
    build(0, 2, 1);
    tapTile(2, 1);
    host.tap(218, 64);
    build(0, 4, 1);
    tapTile(4, 1);
    host.tap(230, 64);
    assertEquals(2, TDView_m.s_tower_be[1]);
    host.drag(100, 260, 100, 20);
    assertEquals(-240, TDView_m.s_map.map_offy);
    build(4, 4, 6);
    assertEquals(5, TDView_m.s_money);
    skipWait();
    until("wave spawned, first monster killed", 400,
        () -> host.ingameState() == 3 && TDView_m.s_round == 0 && !TDView_m.s_monster[0].getAlive());
    host.tapDesign(781, 32);
    int money = TDView_m.s_money;
    host.tapDesign(427, 365);
    until("menu", 100, () -> host.gameState() == 3);
    assertEquals("continue highlighted", 1, TDView_m.s_menuSelect);
    assertTrue(Host.profile().getBoolean("record_shared", false));
    assertEquals(2, Host.profile().getInt("tower_size", 0));
    host.tapDesign(427, 410);
    until("continued", 200, () -> host.gameState() == 4);
    assertEquals("the sold tower stays sold", 2, TDView_m.s_tower.size());
    Tower first = (Tower) TDView_m.s_tower.elementAt(0);
    assertEquals(2, first.getTowerX());
    assertEquals(1, first.getLevel());
    Tower t = (Tower) TDView_m.s_tower.elementAt(1);
    assertEquals(4, t.getType());
    assertEquals(4, t.getTowerX());
    assertEquals(6, t.getTowerY());
    assertEquals(money, TDView_m.s_money);
    assertEquals(10, TDView_m.s_hp);
    assertEquals(-240, TDView_m.s_map.map_offy);
    assertEquals(3, host.ingameState());
    until("next wave", 400, () -> TDView_m.s_round == 1);
    assertEquals("survivors shot, none escaped", 10, TDView_m.s_hp);
    host.drag(100, 20, 100, 260);
    build(0, 4, 1);
    assertEquals("built again on the sold tile", 3, TDView_m.s_tower.size());
  }

  /**
   * Job 12: the store pauses play; unpaid orders grant nothing, paid ones their item; close
   * resumes; the bought attack bonus counts in damage (fails without ATTACK_PLUS in Tower).
   */
  @Test
  public void job12Store() throws Exception {
    start(true, 1, false);
    newGame(0);
    build(0, 4, 1);
    host.tapDesign(50, 430);
    assertEquals(14, host.ingameState());
    assertTrue(paused());
    host.tapDesign(407, 184); // lives +2
    host.tapDesign(184, 315); // promotion: bank +2000
    assertEquals(10, TDView_m.s_hp);
    assertEquals(0, TDView_m.s_bank);
    Paid.purchases();
    host.tapDesign(407, 184);
    host.tapDesign(637, 264); // attack +50%
    assertEquals(12, TDView_m.s_hp);
    assertEquals(0.5f, Tower.ATTACK_PLUS, 0);
    host.tapDesign(749, 102);
    assertEquals(1, host.ingameState());
    assertFalse(paused());
    skipWait();
    Monster m = TDView_m.s_monster[0];
    until("first monster hit", 300, () -> m.getAlive() && m.getHp() < m.getMaxHp());
    assertEquals("damage 6 + 50%", 0, (m.getMaxHp() - m.getHp()) % 9);
  }

  /** Job 14 from the menu: help, the monster tab, drag to scroll, close. */
  @Test
  public void job14Help() throws Exception {
    start(true, 1, true);
    host.tapDesign(684, 417);
    assertEquals(9, host.gameState());
    host.tapDesign(560, 100);
    assertFalse(TDView_m.mv.isTower);
    host.drag(240, 250, 240, 150);
    until("help scrolls", 10, () -> TDView_m.mv.help_y < 0);
    host.tapDesign(742, 47);
    assertEquals(3, host.gameState());
  }

  /** Job 15: about (option 3) and its close. */
  @Test
  public void job15About() throws Exception {
    start(true, 1, true);
    host.tapDesign(274, 410);
    host.tapDesign(274, 410);
    assertEquals(3, TDView_m.s_menuSelect);
    host.tapDesign(427, 410);
    assertEquals(10, host.gameState());
    host.tapDesign(644, 52);
    assertEquals(3, host.gameState());
  }

  /** Job 17: Back from help, about and level select returns to the menu (new game selected). */
  @Test
  public void job17BackKey() throws Exception {
    Host.profile().edit().putBoolean("record_shared", true).commit();
    start(true, 1, true);
    host.tapDesign(684, 417);
    host.back();
    assertEquals(3, host.gameState());
    assertEquals(0, TDView_m.s_menuSelect);
    host.tapDesign(274, 410);
    host.tapDesign(274, 410);
    host.tapDesign(427, 410);
    assertEquals(10, host.gameState());
    host.back();
    assertEquals(3, host.gameState());
    host.tapDesign(427, 410);
    host.dialog("yes");
    assertEquals(7, host.gameState());
    host.back();
    assertEquals(3, host.gameState());
  }

  /** Job 18: on app pause the render thread stops and music pauses; resume starts both again. */
  @Test
  public void job18AppPauseResume() throws Exception {
    start(true, 1, true);
    host.controller.pause();
    Thread.sleep(200);
    int posted = host.holder.getPostedFrames();
    Thread.sleep(300);
    assertEquals(posted, host.holder.getPostedFrames());
    assertFalse(Host.<MediaPlayer>sound("mp_Game").isPlaying());
    host.controller.resume().windowFocusChanged(true);
    host.frames(3);
    assertTrue(host.holder.getPostedFrames() > posted);
    assertTrue(Host.<MediaPlayer>sound("mp_Game").isPlaying());
  }
}
