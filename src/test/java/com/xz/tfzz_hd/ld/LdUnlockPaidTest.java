package com.xz.tfzz_hd.ld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xz.tfzz_hd.Host;
import com.xz.tfzz_hd.MainActivity;
import com.xz.tfzz_hd.Paid;
import com.xz.tfzz_hd.ShadowBitmapSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 13 with the SMS fee SDK answering paid (a sandbox of its own). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class, Paid.Sms.class}, instrumentedPackages = "cn.game189.sms")
public class LdUnlockPaidTest {
  private Host host;

  @After
  public void stop() throws Exception {
    host.stop();
  }

  /** A paid unlock shows the result screen (fails without drawResult's caller); a tap adds 500 to the bank and play goes on. */
  @Test
  public void paidUnlockShowsResultAndPays() throws Exception {
    host = Ld.play(0, false);
    TDView_l.s_round = 9;
    Ld.skipCountdown();
    assertTrue(host.until(700, () -> host.activity.tv_l.activity));
    Ld.press(host, TDView_l.mv.activity);
    assertTrue(TDView_l.isShop);
    host.frames(3);
    assertTrue("result drawn", Ld.shows(host, 119, 105, "jihuochenggong.png", 40, 20));
    host.tap(160, 120);
    assertFalse(host.activity.tv_l.activity);
    assertEquals(500, TDView_l.s_bank);
    assertFalse(MainActivity.isPause);
    assertTrue(host.until(100, () -> host.ingameState() == 2));
  }
}
