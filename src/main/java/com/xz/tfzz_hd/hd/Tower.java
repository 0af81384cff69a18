/*
 * Models one tower on a grid of 64-pixel cells: its stats are derived from per-type tables and its
 * level, it runs a build, upgrade and sell lifecycle, it picks targets from the shared monster
 * arrays in TDView_h, and it owns a single projectile. attackAim moves the bullet, refreshes the
 * target, applies damage on a hit and launches the next shot after a cooldown. drawTower plays the
 * state effect animations and turns the tower toward its target, while drawAllBullet draws the
 * flying bullet or its explosion. The aim point (m_aimx, m_aimy) and the isBao explosion flag are
 * outer fields that both Tower and the inner Bullet read and write. buildTower must run before the
 * bullet is used, because it creates m_bullet.
 */
package com.xz.tfzz_hd.hd;

import android.graphics.Canvas;
import android.util.Log;

import com.xz.tfzz_hd.GameSound;
import com.xz.tfzz_hd.MainActivity;
import com.xz.tfzz_hd.SpriteX;
import com.xz.tfzz_hd.TDUI;

public class Tower implements TDCONST {
	private int m_x = 0;// 坐标（格子）
	private int m_y = 0;
	private int m_size = 64;// 每格的尺寸
	Bullet m_bullet = null;
	int m_towerframe = 0;
	int m_toweraction = 0;
	/**
	 * All field initializers, including those declared after this constructor, run before its
	 * body. So the table lookups below use type 0, and createTower then overwrites those stats for
	 * the real type.
	 */
	public Tower(int type, int index, int level) {
		m_index = index;
		createTower(type, level);
	}
	private int m_level = 0;
	private int m_type = 0;
	private int m_frame = 0;
	private boolean m_isaction = false;
	private int m_price = TOWER_PRICE[m_type];
	private int m_attack = TOWER_ATTACK[m_type];//攻击力
	private int m_slowatt = TOWER_SLOW_NUN[m_type];//减速
	private int m_attackbound = TOWER_ATTACK_ROUND[m_type];//攻击范围
	private int m_attack_v = 0;
	private boolean m_isBuild = false;
	private int m_aim = 0;// index into TDView_h.s_aimmon, -1 when no target
	private int m_attacktype = 0;
	private int m_index = 0;
	int getIndex()
	{
		return m_index;
	}
	private boolean isBao = false;

	int getAttacktype() {
		return m_attacktype;
	}

	int getType() {
		return m_type;
	}

	int getLevel() {
		return m_level;
	}

	/**
	 * Example with a table price of 100: 100 - (100>>2) = 75.
	 */
	int getPrice() {
		return getPrice(m_level);

	}
	int getPrice(int level) {
		return TOWER_PRICE[m_type] - (TOWER_PRICE[m_type]>>2);

	}
	/**
	 * A quarter of getPrice, truncated: a price of 75 sells for 75>>2 = 18.
	 */
	int getSell() {
		return getPrice()>>2;
	}

	/**
	 * Base attack A, plus half of A per level, plus a full A for every two levels. Example: A = 10
	 * at level 2 gives 10 + 2*5 + 1*10 = 30.
	 */
	int getAtt() {
		return TOWER_ATTACK[m_type]+m_level*(TOWER_ATTACK[m_type]>>1)+(m_level>>1)*TOWER_ATTACK[m_type];
	}
	int getAtt(int nextLevle) {
		return TOWER_ATTACK[m_type]+(TOWER_ATTACK[m_type]>>1)*nextLevle+(nextLevle>>1)*TOWER_ATTACK[m_type];
	}

	/**
	 * Lower values come from higher levels: 5 is taken off per level, plus 10 per pair of levels.
	 * At level 3 this gives base - 15 - 10 = base - 25.
	 */
	int getSlowAtt() {//减速
		return TOWER_SLOW_NUN[m_type] - 5*m_level - (m_level>>1)*10;
	}
	int getSlowAtt(int level) {//减速
		return TOWER_SLOW_NUN[m_type] - 5*level - (level>>1)*10;
	}

	/**
	 * Integer division adds 1 cell of range only when level+1 reaches the type's level count. With
	 * a count of 4, levels 0 to 2 add nothing and level 3 adds 1.
	 */
	int getAttRD() {//攻击范围
		return TOWER_ATTACK_ROUND[m_type] + (m_level+1) / TOWER_MAX_LEVEL[m_type];
	}
	int getAttRD(int level) {//攻击范围
		return TOWER_ATTACK_ROUND[m_type] + (level+1) / TOWER_MAX_LEVEL[m_type];
	}

	/**
	 * Cooldown in calls to canAttack: it drops by one per level, and the extra -1 makes level 0
	 * one call shorter than the table value.
	 */
	int getAttV() {
		return TOWER_ATTACK_V[m_type] - m_level-1;
	}
	int getAttV(int nextLevle) {
		return TOWER_ATTACK_V[m_type] - nextLevle-1;
	}

	/**
	 * Does nothing at the last level, TOWER_MAX_LEVEL - 1. The upgrade effect starts before the
	 * stats change, and drawTower returns the tower to TOWER_STATE_DONE when that effect ends.
	 */
	void upLevel() {//升级
		if (m_level != TOWER_MAX_LEVEL[m_type] - 1) {
			setTowerState(TOWER_STATE_UPLEVLE);
			m_level += 1;

			m_attack = getAtt(m_level);
			m_towerframe = 0;
			// Only the slowing types get a level-scaled slow value; every other type uses 100.
			if (m_type == TOWER_JIANSU || m_type == TOWER_SHUIJING) {
				m_slowatt = getSlowAtt(m_level);
			} else {

				m_slowatt = 100;
			}
			m_attackbound = getAttRD(m_level);
			m_price =getPrice(m_level);

		}
	}

	/**
	 * Ground or air attack is fixed by type here, and checkAim later compares it with each
	 * monster's move type. The target is cleared because the stats behind it may have changed.
	 */
	void createTower(int type, int level) {
		m_type = type;
		m_level = level;
		if (type == TOWER_FANGKONG || type == TOWER_SHUIJING) {
			m_attacktype = ATTACK_TYPE_AIR;
		} else {
			m_attacktype = ATTACK_TYPE_LAND;
		}
		m_attack = getAtt();
		if (m_type == TOWER_JIANSU || m_type == TOWER_SHUIJING) {
			m_slowatt = getSlowAtt();
		} else {
			m_slowatt = 100;
		}
		m_attackbound = getAttRD();
		m_price = getPrice();
		m_aim = -1;
	}

	boolean getBuild() {
		return m_state != TOWER_STATE_NULL && m_state != TOWER_STATE_DEAD;
	}

	/**
	 * buildTower acts only when getBuild is false, so this reuses the same cell only once the
	 * tower is unbuilt or its sell animation has finished.
	 */
	void rebuild(int type, int level) {
		m_level = 0;
		createTower(type, level);
		buildTower(m_x, m_y);
	}

	void destroy() {
		setTowerState(TOWER_STATE_SELLING);

	}

	void buildTower(int x, int y) {
		if (!getBuild()) {
			m_x = x;
			m_y = y;
			createBullet(m_x, m_y);
			this.setTowerState(TOWER_STATE_BUILDING);
		}
	}

	void createBullet(int x, int y) {
		// Bullet start point: the cell centre in pixels (x*64 + 32), plus a per-type offset and 50
		// more pixels downward.
		m_bullet = new Bullet(m_type, (x + 1) * m_size - (m_size / 2) + BULLET_START_XY[m_type][0], (y + 1) * m_size - (m_size / 2) + BULLET_START_XY[m_type][1]+50);
		m_state_bullet = 0;
	}

	// 0 none, 1 building, 2 built, 3 upgrading, 4 destroying, 5 destroyed
	public int m_state = 0;
	private int m_state_bullet = 0;
	private int effect_frame1 = 0;
	private int effect_frame2 = 0;

	/**
	 * Entering building, selling or upgrading picks effect action 0, 1 or 2 on the shared
	 * sp_effect sprite, and drawTower plays it.
	 */
	void setTowerState(int state) {
		m_state = state;
		switch (m_state) {
			case TOWER_STATE_NULL:
				break;
			case TOWER_STATE_BUILDING:
				TDView_h.sp_effect.setAction(0);
				break;
			case TOWER_STATE_DEAD:
				break;
			case TOWER_STATE_SELLING:
				TDView_h.sp_effect.setAction(1);
				break;
			case TOWER_STATE_UPLEVLE:
				TDView_h.sp_effect.setAction(2);
				break;
		}
	}

	/**
	 * The guard plays the firing sound once per attack animation; stopAction clears m_isaction
	 * again.
	 */
	void setAction() {
		if (!m_isaction) {
			m_isaction = true;

			playTowerSound();
		}
	}

	void stopAction() {
		m_isaction = false;
		m_towerframe = 0;
	}

	void drawAllTower(Canvas g, int offx, int offy) {
		TDUI.setClip(g, 0, 0, 896, 576);
		drawTower(g, offx, offy, TDView_h.sp_tower[m_type]);
	}

	void playTowerSound() {
		GameSound.playSound(MainActivity.micro, GameSound.soundid_tower[m_type], 0);
	}

	/**
	 * The sprite depends on type and, for some types, on level. Types and levels that no case
	 * lists draw nothing.
	 */
	void drawAllBullet(Canvas g, int offx, int offy) {
		if (getBuild()) {
			switch (m_type) {
				case 0:
					m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet0);
					break;
				case 1:
					switch (m_level) {
						case 0:
							m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet1[0]);
							break;
						case 1:
						case 2:
							m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet1[1]);
							break;
						case 3:
						case 4:
							m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet1[2]);
							break;
					}
					break;
				case 2:
					m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet2);
					break;
				case 3:
					m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet3);
					break;
				case 4:
					m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet0);
					break;
				case 5:
					switch (m_level) {
						case 0:
							m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet5[0]);
							break;
						case 1:
						case 2:
							m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet5[1]);
							break;
						case 3:
							m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet5[2]);
							break;
					}
					break;
				case 6:
					m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet6[m_level]);
					break;
				case 8:
					m_bullet.drawBullet(g, offx, offy, TDView_h.sp_bullet8[0]);
					break;
			}
			TDUI.setClip(g, 0, 0, 896, 576);

		}
	}

	void setTowerAction(int action) {
		m_towerframe = 0;
		m_toweraction = action;
	}

	void drawTower(Canvas g, int offx, int offy, SpriteX[] sp_tower) {
		if (!(m_state == TOWER_STATE_NULL || m_state == TOWER_STATE_DEAD)) {
			// offx and offy are added as pixels here, and bx, by is the cell centre where the
			// effect is drawn.
			int x = (m_x * m_size + offx);
			int y = (m_y * m_size + offy);
			int bx = x + 32;
			int by = y + 32;
			switch (m_state) {
				case TOWER_STATE_BUILDING:
					stopAction();
					setTowerAction(0);
					TDView_h.sp_effect.paint(g, bx, by);

					// nextFrame2 returning true marks the end of the effect, and only then does
					// the tower count as built.
					if (TDView_h.sp_effect.nextFrame2()) {
						m_state = TOWER_STATE_DONE;
					}
					break;
				case TOWER_STATE_DONE:
					TDUI.setClip(g, 0, 0, 896, 576);
					// The crystal tower loops its animation on every frame unless the game is
					// paused, whether or not it is firing.
					if (m_type == TOWER_SHUIJING) {
						if (!MainActivity.isPause) {
							m_towerframe = (m_towerframe + 1) % sp_tower[m_level].getSequenceLength(m_toweraction);
						}
					}
					// Other types animate only while attacking, and the attack sequence stops
					// itself after its last frame.
					if (m_isaction && m_type != TOWER_SHUIJING) {
						m_towerframe++;
						if (m_towerframe > sp_tower[m_level].getSequenceLength(m_toweraction) - 1) {
							stopAction();
						}
						// while attacking, the facing is not updated
						sp_tower[m_level].paint3(g, x + m_size / 2, y + m_size, m_towerframe, m_toweraction);
						break;
					}
					sp_tower[m_level].paint3(g, x + m_size / 2, y + m_size, m_towerframe, m_toweraction);

					int index = getTrueAim();
					if (index >= 0) {
						// turn the tower towards the target
						if (TDView_h.s_monster[index].getX() > x + 64) {
							if (TDView_h.s_monster[index].getY() < y) {
								if (m_toweraction != TOWER_RIGHTUP) setTowerAction(TOWER_RIGHTUP);
							} else if (TDView_h.s_monster[index].getY() >= y && TDView_h.s_monster[index].getY() < y + 64) {
								if (m_toweraction != TOWER_RIGHT) setTowerAction(TOWER_RIGHT);
							} else if (TDView_h.s_monster[index].getY() >= y + 64) {
								if (m_toweraction != TOWER_RIGHTDOWN) setTowerAction(TOWER_RIGHTDOWN);
							}
						} else if (TDView_h.s_monster[index].getX() < x) {
							if (TDView_h.s_monster[index].getY() < y) {
								if (m_toweraction != TOWER_LFETUP) setTowerAction(TOWER_LFETUP);
							} else if (TDView_h.s_monster[index].getY() >= y && TDView_h.s_monster[index].getY() < y + 64) {
								if (m_toweraction != TOWER_LEFT) setTowerAction(TOWER_LEFT);
							} else if (TDView_h.s_monster[index].getY() >= y + 64) {
								if (m_toweraction != TOWER_LEFTDOWN) setTowerAction(TOWER_LEFTDOWN);
							}
						} else if (TDView_h.s_monster[index].getX() >= x && TDView_h.s_monster[index].getX() <= x + 64) {
							if (TDView_h.s_monster[index].getY() <= y) {
								if (m_toweraction != TOWER_UP) setTowerAction(TOWER_UP);
							} else if (TDView_h.s_monster[index].getY() >= y + 64) {
								if (m_toweraction != TOWER_DOWN) setTowerAction(TOWER_DOWN);
							}
						}
					}
					break;
				case TOWER_STATE_UPLEVLE:
					stopAction();
					setTowerAction(0);
					TDView_h.sp_effect.paint(g, bx, by);
					boolean end = TDView_h.sp_effect.nextFrame2();
					if (end) {
						m_state = TOWER_STATE_DONE;
					}
					break;
				case TOWER_STATE_SELLING:
					stopAction();
					setTowerAction(0);
					TDView_h.sp_effect.paint(g, bx, by);
					end = TDView_h.sp_effect.nextFrame2();
					// A finished sell animation leaves the tower DEAD, which makes getBuild false
					// so the cell can be built again.
					if (end) {
						m_state = TOWER_STATE_DEAD;
					}
					break;
			}

		}
	}

	/**
	 * With no target, takes the first entry in s_aimmon, up to getNowAll, that passes checkAim. A
	 * held target is kept only while it still passes.
	 */
	void aim() {
		if (m_aim < 0) {
			{
				for (int i = 0; i < TDView_h.getNowAll(); i++) {
					if (checkAim(getTrueAim(i))) {
						m_aim = i;
						break;
					}
				}
			}
		} else {
			if (!checkAim(getTrueAim(m_aim))) {
				m_aim = -1;
			}
		}
	}

	/**
	 * Maps the stored s_aimmon slot to an index into s_monster, and passes through -1 when there
	 * is no target.
	 */
	int getTrueAim() {
		return (m_aim < 0) ? m_aim : TDView_h.s_aimmon[m_aim];
	}

	int getTrueAim(int i) {
		return TDView_h.s_aimmon[i];
	}

	/**
	 * The range is a square of cells reaching m_attackbound cells out from the tower, in pixels.
	 * Example: m_x = 3 and a bound of 1 give x from 128 to 319. A dead or dying monster also
	 * clears m_aim as a side effect.
	 */
	boolean checkAim(int trueAim) {
		if (TDView_h.s_monster[trueAim].getAlive() && !TDView_h.s_monster[trueAim].getDieActor()) {
			if (getAttacktype() == TDView_h.s_monster[trueAim].getMovetype()) {

				int x = TDView_h.s_monster[trueAim].getX();
				int y = TDView_h.s_monster[trueAim].getY();
				int rx1, rx2, ry1,ry2;
				rx1 = ((m_x - m_attackbound) * 64);
				rx2 =((m_x + 1 + m_attackbound) * 64)-1;
				ry1 = ((m_y - m_attackbound) * 64);
				ry2 =((m_y + 1 + m_attackbound) * 64)-1;
				if (x >= rx1 && x <= rx2) {
					if (y >= ry1 && y <= ry2) {
						return true;
					}

				}
			}
		} else {
			m_aim = -1;
		}
		return false;
	}

	/**
	 * Counts calls and returns true once every getAttV calls, resetting the counter each time it
	 * fires.
	 */
	boolean canAttack() {
		boolean canattack = false;
		m_attack_v++;
		if (m_attack_v >= getAttV()) {
			m_attack_v = 0;
			canattack = true;
		}
		return canattack;
	}

	/**
	 * Records the target position only when no point is held. setShoot resets the point to -1, so
	 * the position is captured once per shot and the bullet flies to that fixed point.
	 */
	void setAim(int x, int y) {
		if (m_aimx <= 0) {
			m_aimx = x;
			m_aimy = y;
		}
	}

	int m_aimx;
	int m_aimy;

	void attackAim() {
		if (getBuild()) {
			// The bullet moves before the target is refreshed, so a hit is tested against the
			// point captured for the current shot.
			boolean hit = m_bullet.fire();
			aim();
			int trueAim = getTrueAim();
			if (trueAim >= 0) {
				setAim(TDView_h.s_monster[trueAim].getX(), TDView_h.s_monster[trueAim].getY());
				if (hit) {
					m_bullet.stopShoot();
					m_aim = -1;
					if (TDView_h.s_monster[trueAim].getAlive() && !TDView_h.s_monster[trueAim].getDieActor()) {
						// Damage is scaled by the global ATTACK_PLUS bonus, so 0 leaves it
						// unchanged.
						Log.i("addattack", Float.toString(m_attack * (ATTACK_PLUS + 1)));
						if (TDView_h.s_monster[trueAim].checkAlive((int) (m_attack * (ATTACK_PLUS + 1)), m_slowatt, m_type)) {
							m_aim = -1;//die
						}
					} else {
						// When the target was already dead at impact, no new shot starts on this
						// call.
						return;
					}
				}
				// canAttack is evaluated first, so the cooldown keeps advancing even while a
				// bullet is still in flight.
				if (canAttack() && !m_bullet.getShoot()) {
					setAction();
					m_bullet.setShoot();
				}

			}
		}
	}



	public static float ATTACK_PLUS = (float) 0.0;

	public class Bullet {
		int m_bx, m_by;
		int m_v;
		byte m_move;
		int m_startx, m_starty;
		boolean m_isShoot;
		int m_bulletframe;
		int m_action;
		public Bullet(int type, int x, int y) {
			m_v = 0;
			m_move = 0;
			m_startx = 0;
			m_starty = 0;
			m_bx = 0;
			m_by = 0;
			m_isShoot = false;
			isBao = false;
			m_bulletframe=0;
			m_action=BULLET_STATE_AIM;
			setStartXY(x, y);
		}
		boolean getShoot() {
			return m_isShoot;
		}

		void setStartXY(int x, int y) {
			m_startx = x;
			m_starty = y;
		}

		void setShoot() {
			m_isShoot = true;
			m_bx = m_startx;
			m_by = m_starty;
			m_aimx = -1;
			m_aimy = -1;
		}

		void stopShoot() {
			stopAction();
			m_isShoot = false;
		}

		/**
		 * Halves the remaining distance on each call. From 0 toward 100 the steps are 50, 75, 87
		 * and 93, and a hit is counted once both axes fall within 10 pixels before and 20 after
		 * the aim point.
		 */
		boolean fire() {
			boolean isfire = false;
			if (m_isShoot) {
				if (m_aimx >= 0) {
					// move halfway towards the target each step
					m_bx = (m_bx + m_aimx) >> 1;
					m_by = (m_by + m_aimy) >> 1;
					int secbor = 10;
					int wid = 20;
					if (m_bx >= (m_aimx - secbor) && m_bx <= (m_aimx + wid) && m_by >= (m_aimy - secbor) && m_by <= (m_aimy + wid)) {
						stopShoot();
						isBao = true;

						isfire = true;
					}
				}
			}
			return isfire;
		}

		int getBullet_y() {
			return m_by / m_size;
		}

		/**
		 * Unlike drawTower, offx and offy are scaled by the cell size here. Once a hit has set
		 * isBao, animation sequence 1 plays to its end and then clears the flag; it ends early if
		 * a new shot has started.
		 */
		void drawBullet(Canvas g, int offx, int offy, SpriteX sp_bullet) {
			int x = m_bx - offx * m_size;
			int y = m_by - offy * m_size;
			if (Tower.this.isBao) {
				if(m_action!=BULLET_STATE_BAOZHA) {
					m_bulletframe=0;
					m_action=BULLET_STATE_BAOZHA;
				}else {
					m_bulletframe++;

					if(m_bulletframe>sp_bullet.getSequenceLength(1)-1 ||m_isShoot) {
						m_bulletframe=0;
						m_action=BULLET_STATE_AIM;
						Tower.this.isBao=false;
					}else {
						sp_bullet.paint3(g,x, y,m_bulletframe,m_action);
					}
				}

			} else {
				if (m_isShoot) {
					// A bullet without a captured aim point is not drawn.
					if (m_aimx >= 0) {
						if(m_action!=BULLET_STATE_AIM) {
							m_bulletframe=0;
							m_action=BULLET_STATE_AIM;
						}else {
							TDUI.setClip(g, 0, 0, 896, 576);
							sp_bullet.paint3(g, x, y, m_bulletframe, 0);
							m_bulletframe = (m_bulletframe + 1) % (sp_bullet.getSequenceLength(0));
						}
					}
				}
			}
		}
	}

	public int getTowerX() {
		return m_x;
	}


	public int getTowerY() {
		return m_y;
	}
}
