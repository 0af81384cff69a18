/*
 * Runs the same start-up check at three screen sizes. Each check confirms that the billing
 * progress dialog is already closed, that the game state starts at 0, and that answering the music
 * prompt with Yes reaches the main menu with music playing. After each test the host is stopped,
 * ending the render thread and the activity.
 */
package com.xz.tfzz_hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 1 on each screen: logo, loading, the music prompt, Yes turns music on, the main menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class StartTest {
  private Host host;

  @After
  public void stop() throws Exception {
    host.stop();
  }

  private void start(String screen) throws Exception {
    host = Host.start(screen);
    Dialog wait = ShadowDialog.getLatestDialog();
    assertFalse("billing init closes the progress dialog", wait.isShowing());
    assertEquals(0, host.gameState());
    host.toMenu(true);
    // toMenu(true) taps near the left edge, which answers the prompt Yes.
    assertTrue(GameSound.s_sound);
    assertTrue(GameSound.mp_Game.isPlaying());
  }

  @Test
  public void hd() throws Exception {
    start("854x480");
  }

  @Test
  public void md() throws Exception {
    start("480x320");
  }

  @Test
  public void ld() throws Exception {
    start("320x240");
  }
}
