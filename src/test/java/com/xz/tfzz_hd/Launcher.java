package com.xz.tfzz_hd;

import android.content.SharedPreferences;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: mvn -q test -Dtest=Launcher -Dscreen=854x480 [-Dinput=FILE] [-Dframes=100]
 * [-Dout=target/screen.png] [-Dprofile=level=6,teach=true]. Runs the game under Robolectric, with
 * the saved data ("tfzz" preferences) given in profile, plays the input file line by line (see
 * Host.play), then lets it run the given frames and saves the last one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class Launcher {
  @Test
  public void run() throws Exception {
    String screen = System.getProperty("screen", "854x480");
    SharedPreferences.Editor saved = Host.profile().edit();
    for (String kv : System.getProperty("profile", "").split(",")) {
      String[] p = kv.split("=");
      if (p.length == 2 && p[1].matches("true|false")) saved.putBoolean(p[0], Boolean.parseBoolean(p[1]));
      else if (p.length == 2) saved.putInt(p[0], Integer.parseInt(p[1]));
    }
    saved.commit();
    Host host = Host.start(screen);
    String input = System.getProperty("input");
    if (input != null) {
      for (String line : Files.readAllLines(new File(input).toPath())) {
        if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
          System.out.println("[launcher] " + line);
          host.play(line);
        }
      }
    }
    host.frames(Integer.getInteger("frames", 100));
    File out = new File(System.getProperty("out", "target/screen-" + screen + ".png"));
    host.save(out);
    System.out.println("[launcher] " + screen + ": " + host.holder.getPostedFrames() + " frames, saved " + out.getAbsolutePath());
    host.stop();
  }
}
