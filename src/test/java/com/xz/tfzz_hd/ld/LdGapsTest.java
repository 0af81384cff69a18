package com.xz.tfzz_hd.ld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.xz.tfzz_hd.Host;
import com.xz.tfzz_hd.MenuView;
import com.xz.tfzz_hd.Paid;
import com.xz.tfzz_hd.ShadowBitmapSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The ld gaps of issue 5 that no job test covers, each failing without its mend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class LdGapsTest {
  private Host host;

  @After
  public void stop() throws Exception {
    host.stop();
  }

  /** Level 5, wave 28 spawns its four entries 33, 33, 33, 43 (the lost comma made one 3343). */
  @Test
  public void level5Wave28Spawns() throws Exception {
    host = Ld.play(4, false);
    TDView_l.s_round = 27;
    Ld.skipCountdown();
    assertTrue(host.until(200, () -> host.ingameState() == 3));
    assertEquals(4, TDView_l.getAddAll());
    assertTrue(TDView_l.s_monster[3].getAlive());
    assertEquals(3, TDView_l.s_monster[3].getType());
  }

  /** The store button does nothing while a tower is being placed or the pause menu is up. */
  @Test
  public void storeButtonOnlyInPlay() throws Exception {
    host = Ld.play(0, false);
    host.drag(131, 217, 18, 215);
    assertNotEquals(14, host.ingameState());
    Ld.press(host, TDView_l.set_buttion);
    host.tap(18, 215);
    assertEquals(11, host.ingameState());
  }

  /**
   * Paid orders grant their items (lives +2, attack +50%, bank +2000), and the attack bonus is
   * dealt: a watch tower (attack 6) now hits for 9 (fails without ATTACK_PLUS in Tower).
   */
  @Test
  public void paidOrdersGrantAndBonusHits() throws Exception {
    host = Ld.play(0, false);
    Paid.purchases();
    Ld.build(host, 0, 4, 1);
    Ld.press(host, host.activity.tv_l.button_store);
    MenuView mv = TDView_l.mv;
    Ld.press(host, mv.store_button[0]);
    Ld.press(host, mv.store_button[3]);
    Ld.press(host, mv.store_button_cuxiao);
    assertEquals(12, TDView_l.s_hp);
    assertEquals(0.5f, Tower.ATTACK_PLUS, 0.001f);
    assertEquals(2000, TDView_l.s_bank);
    Ld.press(host, mv.store_button_close);
    Ld.skipCountdown();
    assertTrue(host.until(100, () -> TDView_l.s_monster[0].getAlive()));
    int hp = TDView_l.s_monster[0].getHp();
    assertTrue(host.until(300, () -> TDView_l.s_monster[0].getHp() < hp));
    assertEquals(9, hp - TDView_l.s_monster[0].getHp());
  }
}
