/*
 * Tests the paid path of the unlock dialog. It continues a game saved just before wave 11, taps
 * confirm, and checks the result image by pixel. A tap on it then adds 500 to the bank, unpauses,
 * closes the dialog and lets wave 11 begin.
 */
package com.xz.tfzz_hd.md;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xz.tfzz_hd.Paid;
import com.xz.tfzz_hd.ShadowBitmapSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 13 with the SMS fee SDK answering paid: the result screen, a tap adds 500 to the bank, play goes on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class, Paid.Sms.class}, instrumentedPackages = "cn.game189.sms")
public class MdPaidUnlockTest extends MdBase {
  @Test
  public void paidUnlockShowsResultAndPays() throws Exception {
    continueToDialog();
    // This is the confirm button that MdGapsTest taps unpaid; here isShop must be true after two
    // frames.
    host.tapDesign(536, 305);
    host.frames(2);
    assertTrue(TDView_m.isShop);
    until("result drawn", 5, () -> shows("jihuochenggong.png", 150, 10, 240, 133));
    host.tap(240, 160);
    assertEquals(500, TDView_m.s_bank);
    assertFalse(paused());
    assertFalse(host.activity.tv_m.activity);
    until("wave 11", 100, () -> host.ingameState() == 2 && TDView_m.s_round == 10);
  }
}
