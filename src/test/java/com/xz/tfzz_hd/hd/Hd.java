package com.xz.tfzz_hd.hd;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.xz.tfzz_hd.Host;
import com.xz.tfzz_hd.TDUI;

/** Set-up shared by the hd tests: the profile and a saved game as shared() reads them, a quick start. */
final class Hd {
  /** The profile: levels unlocked, tutorial done, bank, unlock bought, a saved game exists. */
  static void profile(int level, boolean teach, int bank, boolean shop, boolean saved) {
    Host.profile().edit().putInt("level", level).putBoolean("teach", teach).putInt("bank", bank)
        .putBoolean("record_shop", shop).putBoolean("record_shared", saved).commit();
  }

  /**
   * A saved game: level lv, wave index round, phase instate, money, lives, attack bonus, towers
   * {type, level, tileX, tileY}, the spawned monsters {tileX, tileY, hp, direction, dead} and the
   * target list; the wave's timers have run long.
   */
  static void snapshot(int lv, int round, int instate, int money, int hp, float attack, int[][] tower,
      int[][] mon, int... aim) {
    SharedPreferences.Editor e = Host.profile().edit().putInt("record_gamelevel", lv)
        .putInt("record_round", round).putInt("record_instate", instate).putInt("record_money", money)
        .putInt("record_hp", hp).putFloat("addAttack", attack).putInt("tower_size", tower.length);
    for (int i = 0; i < tower.length; i++) {
      e.putInt("tower_type" + i, tower[i][0]).putInt("tower_level" + i, tower[i][1])
          .putInt("tower_x" + i, tower[i][2]).putInt("tower_y" + i, tower[i][3]);
    }
    int alive = 0;
    for (int i = 0; i < mon.length; i++) {
      e.putInt("record_monX" + i, mon[i][0] * 64 + 32).putInt("record_monY" + i, mon[i][1] * 64 + 32)
          .putInt("record_monHp" + i, mon[i][2]).putInt("record_m_direction" + i, mon[i][3])
          .putBoolean("record_m_bdead" + i, mon[i][4] == 1).putInt("record_movestep" + i, 640)
          .putInt("record_hurt" + i, -1);
      alive += 1 - mon[i][4];
    }
    e.putInt("record_allmon", mon.length * 100 + alive).putInt("record_aimlength", aim.length);
    for (int i = 0; i < aim.length; i++) {
      e.putInt("record_aimmon" + i, aim[i]);
    }
    for (int t : new int[] {1, 2, 4}) {
      e.putInt("record_alltime" + t, 500);
    }
    e.commit();
  }

  /** Starts hd, lets the logo's timer run out, answers the music prompt. */
  static Host start(boolean music) throws InterruptedException {
    Host host = Host.start("854x480");
    TDView_h.s_Alltime[0] = 100;
    host.toMenu(music);
    return host;
  }

  /** From the main menu on "new game": level select, level lv (0-5), until play. */
  static void newGame(Host host, int lv) throws InterruptedException {
    host.tap(427, 410);
    assertTrue(host.until(20, () -> host.gameState() == 7));
    host.tap(284 + 140 * (lv % 3), 225 + 140 * (lv / 3));
    playing(host);
  }

  /** From the main menu on "continue": until play. */
  static void resume(Host host) throws InterruptedException {
    assertTrue(TDView_h.s_menuSelect == 1);
    host.tap(427, 410);
    playing(host);
  }

  static void playing(Host host) throws InterruptedException {
    assertTrue("play", host.until(200, () -> host.gameState() == 4));
    host.frames(2);
  }

  /** Whether the last frame shows pixel (ax, ay) of the asset image at screen point (x, y). */
  static boolean shows(Host host, String asset, int ax, int ay, int x, int y) {
    return host.frame().getPixel(x, y) == TDUI.getImageFromAssetFile(asset).getPixel(ax, ay);
  }
}
