package com.xz.tfzz_hd.ld;

import android.graphics.Color;
import com.xz.tfzz_hd.CustomButton;
import com.xz.tfzz_hd.Host;
import com.xz.tfzz_hd.TDUI;

/** Ways into the ld screen (320x240) for the ld tests: the profile, the level select, play. */
class Ld {
  /** Starts at 320x240 with a profile (levels unlocked, tutorial done) and waits for the main menu. */
  static Host menu(int unlocked, boolean teach, boolean music) throws InterruptedException {
    Host.profile().edit().putInt("level", unlocked).putBoolean("teach", teach).commit();
    Host host = Host.start("320x240");
    TDView_l.s_Alltime[0] = 200; // the logo's 4 s have passed
    host.toMenu(music);
    return host;
  }

  /**
   * From the main menu to level i of the select screen, until play is drawn. New game locks all
   * but level 1, so a later level goes through "continue", which without a save opens the select.
   */
  static void level(Host host, int i) throws InterruptedException {
    if (i > 0) {
      host.tapDesign(580, 410);
    }
    host.tapDesign(427, 410);
    if (!host.until(100, () -> host.gameState() == 7)) throw new AssertionError("no level select");
    host.tapDesign(284 + 140 * (i % 3), 225 + 140 * (i / 3));
    if (!host.until(300, () -> host.gameState() == 4)) throw new AssertionError("level not loaded " + host.gameState() + " step " + TDView_l.s_loadstep);
    host.frames(2);
  }

  static Host play(int level, boolean music) throws InterruptedException {
    Host host = menu(6, true, music);
    level(host, level);
    return host;
  }

  /** Ends the countdown before the first wave. */
  static void skipCountdown() {
    TDView_l.s_Alltime[2] = 200;
  }

  /** Drags tower-bar icon i to map tile (tx, ty) (the tower is held 32 px above the finger). */
  static void build(Host host, int i, int tx, int ty) throws InterruptedException {
    host.drag(131 + 42 * i, 217, tx * 64 + 32 + TDView_l.s_map.map_offx,
        ty * 64 + 64 + TDView_l.s_map.map_offy);
  }

  /** Taps map tile (tx, ty). */
  static void tapTile(Host host, int tx, int ty) throws InterruptedException {
    host.tap(tx * 64 + 32 + TDView_l.s_map.map_offx, ty * 64 + 32 + TDView_l.s_map.map_offy);
  }

  static Tower tower(int index) {
    return (Tower) TDView_l.s_tower.elementAt(index);
  }

  /** Taps the centre of a button laid out in the 854x480 design space. */
  static void press(Host host, CustomButton b) throws InterruptedException {
    host.tapDesign(b.getmButtonX() + b.getmBtnWidth() / 2, b.getmButtonY() + b.getmBtnHeight() / 2);
  }

  /** True when the last frame at screen (x, y) shows the asset's pixel (ax, ay). */
  static boolean shows(Host host, int x, int y, String asset, int ax, int ay) {
    int a = host.frame().getPixel(x, y);
    int b = TDUI.getImageFromAssetFile(asset).getPixel(ax, ay);
    return Math.abs(Color.red(a) - Color.red(b)) < 10 && Math.abs(Color.green(a) - Color.green(b)) < 10
        && Math.abs(Color.blue(a) - Color.blue(b)) < 10;
  }
}
