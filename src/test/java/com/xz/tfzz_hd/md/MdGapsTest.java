package com.xz.tfzz_hd.md;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xz.tfzz_hd.ShadowBitmapSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** md gaps without a job test of their own: the 5th level's wave 28 and the unlock dialog (job 13, unpaid). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class MdGapsTest extends MdBase {

  @Test
  public void wave28OfLevel5SpawnsAllFour() throws Exception {
    start(true, 6, false);
    host.tapDesign(580, 410); // continue without a saved game: the level select with progress
    host.tapDesign(427, 410);
    tapLevel(4);
    until("level 5", 200, () -> host.gameState() == 4);
    TDView_m.s_round = 27;
    skipWait();
    until("wave 28 spawned", 200, () -> TDView_m.getAddAll() == 4);
    host.frames(2);
    for (int i = 0; i < 4; i++) {
      assertTrue(TDView_m.s_monster[i].getAlive());
      assertEquals(i < 3 ? 2 : 3, TDView_m.s_monster[i].getType());
    }
  }

  /** Job 13 with the SMS stand-in: the dialog shows and pauses, confirm unlocks nothing, cancel goes to the menu. */
  @Test
  public void unlockDialogRefusedThenCancelled() throws Exception {
    continueToDialog();
    until("dialog drawn", 5, () -> shows("yingjifei.png", 200, 30, 240, 100));
    host.tapDesign(536, 305);
    host.frames(2);
    assertFalse(TDView_m.isShop);
    assertTrue(host.activity.tv_m.activity);
    assertTrue(paused());
    int at = TDView_m.s_monster[0].getX() + TDView_m.s_monster[0].getY() + TDView_m.s_Alltime[4];
    host.frames(5);
    assertEquals("play stays frozen", at, TDView_m.s_monster[0].getX() + TDView_m.s_monster[0].getY() + TDView_m.s_Alltime[4]);
    host.tapDesign(636, 305);
    until("menu", 100, () -> host.gameState() == 3);
    assertEquals(0, TDView_m.s_bank);
  }
}
