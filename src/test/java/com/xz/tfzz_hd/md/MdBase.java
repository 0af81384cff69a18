package com.xz.tfzz_hd.md;

import static org.junit.Assert.assertTrue;

import com.xz.tfzz_hd.Host;
import com.xz.tfzz_hd.MainActivity;
import org.junit.After;

/** What the md tests share: the start at 480x320 and the ways into a level (screen px unless "design"). */
abstract class MdBase {
  Host host;

  @After
  public void stop() throws Exception {
    host.stop();
  }

  /** Starts with a profile (tutorial done or not, levels open), skips the logo's wait, music on or off. */
  void start(boolean teach, int levels, boolean music) throws Exception {
    Host.profile().edit().putBoolean("teach", teach).putInt("level", levels).commit();
    host = Host.start("480x320");
    TDView_m.s_Alltime[0] = 200;
    host.toMenu(music);
  }

  void until(String what, int frames, java.util.function.BooleanSupplier done) throws Exception {
    assertTrue(what, host.until(frames, done));
  }

  /** From the menu: new game, then level i (0-based) of the select screen, until play begins. */
  void newGame(int level) throws Exception {
    host.tapDesign(427, 410);
    until("level select", 20, () -> host.gameState() == 7);
    tapLevel(level);
    until("in game", 200, () -> host.gameState() == 4);
  }

  void tapLevel(int i) throws Exception {
    host.tapDesign(284 + 140 * (i % 3), 225 + 140 * (i / 3));
  }

  /** Lets the wave's countdown run out now (timer 2 is the wait before a wave). */
  void skipWait() {
    TDView_m.s_Alltime[2] = 200;
  }

  /** Drags tower icon i of the bar onto map tile (x, y); the tower is held 32 px above the finger. */
  void build(int icon, int x, int y) throws Exception {
    host.drag(234 + 54 * icon, 297, x * 64 + 32 + TDView_m.s_map.map_offx, y * 64 + 64 + TDView_m.s_map.map_offy);
  }

  /** Taps the centre of map tile (x, y). */
  void tapTile(int x, int y) throws Exception {
    host.tap(x * 64 + 32 + TDView_m.s_map.map_offx, y * 64 + 32 + TDView_m.s_map.map_offy);
  }

  void pauseMenu(int item) throws Exception {
    host.tapDesign(781, 32);
    until("pause menu", 10, () -> host.ingameState() == 11);
    host.tapDesign(427, 125 + 60 * item);
  }

  static boolean paused() {
    return MainActivity.isPause;
  }

  /** True if the last frame shows, at screen (x, y), the pixel (ax, ay) of an asset image. */
  boolean shows(String asset, int ax, int ay, int x, int y) {
    return com.xz.tfzz_hd.TDUI.getImageFromAssetFile(asset).getPixel(ax, ay) == host.frame().getPixel(x, y);
  }

  /** A game saved on level 1 just before wave 11 (round index 10), with one tower. */
  static void savedBeforeWave11() {
    Host.profile().edit().putBoolean("record_shared", true).putInt("tower_size", 1).putInt("tower_type0", 0)
        .putInt("tower_x0", 2).putInt("tower_y0", 1).putInt("record_money", 50).putInt("record_hp", 10)
        .putInt("record_round", 10).putInt("record_instate", 0).putInt("record_alltime1", 1).commit();
  }

  /** Continue of that game: the unlock dialog comes up, drawn, over a paused game. */
  void continueToDialog() throws Exception {
    savedBeforeWave11();
    start(true, 1, false);
    host.tapDesign(427, 410);
    until("unlock dialog", 200, () -> host.gameState() == 4 && host.activity.tv_m.activity);
    host.frames(2);
    assertTrue(paused());
  }
}
