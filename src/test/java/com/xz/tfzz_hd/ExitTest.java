package com.xz.tfzz_hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 17's exit dialog and the SMS fee request, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class ExitTest {
  private Host host;

  @After
  public void stop() throws Exception {
    host.stop();
  }

  /** Yes saves the running view's profile (not hd's) and finishes; No, or Back on the dialog, goes on. */
  private void exitKeepsProfile(String screen) throws Exception {
    Host.profile().edit().putInt("level", 5).putInt("bank", 4321).putBoolean("teach", true).commit();
    host = Host.start(screen);
    host.toMenu(false);
    host.back();
    host.dialog("no");
    assertFalse(MainActivity.isPause);
    assertFalse(host.activity.isFinishing());
    host.back();
    host.dialog("back");
    assertFalse(MainActivity.isPause);
    host.back();
    assertTrue(MainActivity.isPause);
    host.dialog("yes");
    assertTrue(host.activity.isFinishing());
    assertEquals(5, Host.profile().getInt("level", 0));
    assertEquals(4321, Host.profile().getInt("bank", 0));
  }

  @Test
  public void exitSavesMdProfile() throws Exception {
    exitKeepsProfile("480x320");
  }

  @Test
  public void exitSavesLdProfile() throws Exception {
    exitKeepsProfile("320x240");
  }

  /** Buying gold sends a fee request; the stand-in refuses it and the player is told. */
  @Test
  public void shopBuyAsksTheFeeSdk() throws Exception {
    host = Host.start("854x480");
    host.activity.ShopBuy(1);
    assertEquals("购买金币失败", ShadowToast.getTextOfLatestToast());
  }
}
