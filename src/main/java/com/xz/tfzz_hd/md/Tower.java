/*
 * Models one defence tower on a 64-pixel grid, plus the single projectile it fires. Stats are
 * derived from per-type constant tables and the level. Each game tick attackAim advances the
 * bullet, picks or rechecks a target through the shared monster lists in TDView_m, applies damage
 * on impact, and relaunches once the attack-speed counter allows. drawTower and drawAllBullet run
 * a state machine: build and upgrade effects lead to the done state, and selling leads to the dead
 * state, after which the tower is no longer drawn or active. The inner Bullet reads and clears the
 * outer tower's aim point and explosion flag.
 */
package com.xz.tfzz_hd.md;

import android.graphics.Canvas;
import android.util.Log;

import com.xz.tfzz_hd.GameSound;
import com.xz.tfzz_hd.MainActivity;
import com.xz.tfzz_hd.SpriteX;
import com.xz.tfzz_hd.TDUI;

public class Tower implements TDCONST {
	/**
	 * Global damage bonus shared by every tower; attackAim multiplies damage by (1 + ATTACK_PLUS),
	 * so 0.2 with attack 35 gives (int)42.
	 */
	public static float ATTACK_PLUS = 0.0F;
	private int m_x = 0; // 炮的坐标X
	private int m_y = 0; // 炮的坐标Y
	/**
	 * checkAim, drawBullet and getBullet_y use 64 or a shift by 6 directly, so changing this value
	 * alone would desynchronise drawing and range checks.
	 */
	private int m_size = 64; // 格子的大小
	private int m_level = 0;

	private int m_type = 0; // 防御塔类型

	private int m_frame = 0;

	private boolean m_isaction = false;

	private int m_price = TOWER_PRICE[m_type];
	private int m_attack = TOWER_ATTACK[m_type]; // 攻击力
	private int m_slowatt = TOWER_SLOW_NUN[m_type];

	private int m_attackbound = TOWER_ATTACK_ROUND[m_type];
	private int m_attack_v = 0; // 攻击速度计数
	private boolean m_isBuild = false;

	/**
	 * Index into TDView_m.s_aimmon, not into s_monster; -1 means no current target.
	 */
	private int m_aim = 0;

	private int m_attacktype = 0;

	private int m_index = 0; // 防御塔的索引,在列表里的位置

	/**
	 * Set by Bullet.fire on impact and cleared by drawBullet once the explosion sequence ends.
	 */
	private boolean isBao = false;
	public int m_state = 0; // 防御塔的状态

	// 0x0001：建造防御塔
	// 0x0002：防御塔存在
	// 0x0003：防御塔升级
	// 0x0004：回收箭塔
	// 0x0005：防御塔已回收

	private int m_state_bullet = 0;
	private int effect_frame1 = 0;
	private int effect_frame2 = 0;

	Bullet m_bullet = null;

	/**
	 * 创建防御塔 int type, 防御塔的类型 int level,防御塔的等级
	 */
	public Tower(int type, int index, int level) {

		m_index = index;
		createTower(type, level);
	}

	/*
	 * 得到索引
	 */
	int getIndex() {
		return m_index;
	}

	/**
	 * 防御塔攻击类型
	 * 
	 * @return
	 */
	int getAttacktype() {
		return m_attacktype;
	}

	/**
	 * 防御塔类型
	 * 
	 * @return
	 */
	int getType() {
		return m_type;
	}

	/**
	 * 当前等级
	 * 
	 * @return
	 */
	int getLevel() {
		return m_level;
	}

	/**
	 * 当前等级价格
	 * 
	 * @return
	 */
	int getPrice() {
		return getPrice(m_level);
	}

	/**
	 * 获得价格（与等级无关）
	 */
	int getPrice(int lev) {
		// The argument is not used: the result is always three quarters of the type's base price,
		// e.g. base 100 gives 100 - 25 = 75.
		return TOWER_PRICE[m_type]
				- (TOWER_PRICE[m_type] >> 2);
	}

	/**
	 * 出售价格
	 * 
	 * @return
	 */
	int getSell() {
		// A quarter of getPrice, so a base price of 100 sells for 75 >> 2 = 18.
		return getPrice() >> 2;
	}

	/**
	 * 攻击力
	 * 
	 * @return
	 */
	int getAtt() {
		// Grows by half the base per level plus a full base every two levels; base 10 at level 3
		// gives 10 + 15 + 10 = 35.
		return TOWER_ATTACK[m_type] + m_level
				* (TOWER_ATTACK[m_type] >> 1)
				+ (m_level >> 1) * TOWER_ATTACK[m_type];
	}

	/**
	 * 获得下级攻击力
	 * 
	 * @return
	 */
	int getAtt(int lev) {
		return TOWER_ATTACK[m_type]
				+ (TOWER_ATTACK[m_type] >> 1) * lev
				+ (lev >> 1) * TOWER_ATTACK[m_type];
	}

	/**
	 * 减速百分比
	 * 
	 * @return
	 */
	int getSlowAtt() {
		// Starts at the type's table value and drops by 5 per level plus 10 every two levels; 80
		// at level 2 gives 80 - 10 - 10 = 60.
		return TOWER_SLOW_NUN[m_type] - m_level * 5
				- (m_level >> 1) * 10;
	}

	/**
	 * 获得下级减速百分比
	 * 
	 * @return
	 */
	int getSlowAtt(int lev) {
		return TOWER_SLOW_NUN[m_type] - lev * 5 - (lev >> 1)
				* 10;
	}

	/**
	 * 攻击半径
	 * 
	 * @return
	 */
	int getAttRD() {
		// Integer division adds 1 only when level + 1 reaches the type's max level; with max 4,
		// levels 0 to 2 add nothing and level 3 adds one cell.
		return TOWER_ATTACK_ROUND[m_type]
				+ (m_level + 1) / TOWER_MAX_LEVEL[m_type];
	}

	/**
	 * 获得下级攻击半径
	 * 
	 * @param lev
	 * @return
	 */
	int getAttRD(int lev) {
		return TOWER_ATTACK_ROUND[m_type]
				+ (lev + 1) / TOWER_MAX_LEVEL[m_type];
	}

	/**
	 * 攻击速度
	 * 
	 * @return
	 */
	int getAttV() {
		// Number of canAttack calls between shots; a base of 10 at level 2 gives 7.
		return TOWER_ATTACK_V[m_type] - m_level - 1;
	}

	/**
	 * 获得下级攻击速度
	 */
	int getAttV(int lev) {
		return TOWER_ATTACK_V[m_type] - lev - 1;
	}

	/**
	 * 防御塔升级
	 */
	void upLevel() {
		// Ignored at the top level (max - 1), so the level never exceeds the table bounds used by
		// drawAllBullet and sp_tower.
		if (m_level != TOWER_MAX_LEVEL[m_type] - 1) {
			// Setting the state first starts the shared upgrade effect that drawTower plays before
			// returning to the done state.
			setTowerState(TOWER_STATE_UPLEVLE);
			m_level++;
			m_attack = getAtt(m_level);
			m_towerframe = 0;
			if (m_type == TOWER_JIANSU || m_type == TOWER_SHUIJING) {
				m_slowatt = getSlowAtt(m_level);
			} else {
				// Towers other than JIANSU and SHUIJING pass a fixed 100 to checkAlive instead of
				// a table value.
				m_slowatt = 100;
			}

			m_attackbound = getAttRD(m_level);

			Tower.this.m_price = Tower.this.getPrice(m_level);
		}
	}

	/**
	 * 创建防御塔
	 */
	void createTower(int type, int level) {
		m_type = type;
		m_level = level;
		// 判断防御塔攻击类型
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

		// Clears any target left from a previous type.
		m_aim = -1;
	}

	/**
	 * 获得箭塔的状态
	 * 
	 * @return
	 */
	boolean getBuild() {
		// True for every state except NULL and DEAD, so selling towers are still drawn and can
		// still attack until the sell effect finishes.
		return m_state != TOWER_STATE_NULL && m_state != TOWER_STATE_DEAD;
	}

	/**
	 * 重新建造防御塔类型：type,等级：lev
	 */
	void rebuild(int type, int lev) {
		m_level = 0;
		createTower(type, lev);
		// Reuses the tower's current cell coordinates.
		buildTower(m_x, m_y);
	}

	/**
	 * 销毁防御塔
	 */
	void destroy() {
		setTowerState(TOWER_STATE_SELLING);
	}

	/**
	 * 建造防御塔
	 * 
	 * g: m_x,m_y 防御塔的坐标
	 */
	void buildTower(int x, int y) {

		// Only an empty or dead slot is initialised; a live tower keeps its position and bullet.
		if (getBuild()) {

		} else {
			m_x = x;
			m_y = y;
			// Bullet start is the cell's pixel centre plus a per-type offset; column 2 gives 3 *
			// 64 - 32 = 160 before the offset.
			int bx = (m_x + 1) * m_size - (m_size >> 1)
					+ BULLET_START_XY[m_type][0];
			int by = (m_y + 1) * m_size - (m_size >> 1)
					+ BULLET_START_XY[m_type][1];
			m_bullet = new Bullet(m_type, bx, by);
			setTowerState(TOWER_STATE_BUILDING);
		}
	}

	/*
	 * 设置炮塔状态
	 */
	void setTowerState(int state) {
		m_state = state;

		// sp_effect lives on TDView_m, so it is one sprite shared by all towers: 0 for building, 2
		// for upgrading, 1 for selling.
		switch (state) {
		case TOWER_STATE_BUILDING:
			TDView_m.sp_effect.setAction(0);
			break;
		case TOWER_STATE_UPLEVLE:
			TDView_m.sp_effect.setAction(2);
			break;
		case TOWER_STATE_SELLING:
			TDView_m.sp_effect.setAction(1);
			break;

		default:
			break;
		}
	}

	/**
	 * 攻击动作设置
	 * 
	 */
	void setAction() {
		// The sound plays only when an attack animation starts, not on every tick it is active.
		if (!m_isaction) {
			m_isaction = true;
			playTowerSound();
		}
	}

	/**
	 * 停止动作
	 */
	void stopAction() {
		m_isaction = false;
		m_towerframe = 0;
	}

	int m_towerframe = 0;
	int m_toweraction = 0;

	/**
	 * 画出每种类型的每个炮塔
	 * 
	 * @param g
	 * @param offx
	 *            画的地图X
	 * @param offy
	 *            画的地图Y
	 */
	void drawAllTower(Canvas g, int offx, int offy) {
		// Restricts drawing to the 560 by 640 play area.
		TDUI.setClip(g, 0, 0, 560, 640);
		drawTower(g, offx, offy, TDView_m.sp_tower[m_type]);

	}

	void playTowerSound() {
		GameSound.playSound(MainActivity.micro,
				GameSound.soundid_tower[m_type], 0);
		Log.i("tag6", "id===" + m_type);
	}

	/**
	 * 画出每种类型的每个子弹发射
	 * 
	 * @param g
	 * @param offx
	 *            画的地图X
	 * @param offy画的地图Y
	 */
	void drawAllBullet(Canvas g, int offx, int offy) {
		if (getBuild()) {
			switch (m_type) {
			case TOWER_JINGJIE:
				m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet0);
				break;
			case TOWER_TOUZHI:
				// Levels 0, 1 to 2, and 3 to 4 map to three bullet sprites; any higher level draws
				// no bullet.
				switch (m_level) {
				case 0:
					m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet1[0]);
					break;
				case 1:
				case 2:
					m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet1[1]);
					break;
				case 3:
				case 4:
					m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet1[2]);
					break;

				default:
					break;
				}
				break;
			case TOWER_JIANSU:
				m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet2);
				break;
			case TOWER_FANGKONG:
				m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet3);
				break;
			case TOWER_SUSHE:
				m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet0);
				break;
			case TOWER_YUDI:
				// Only levels 0 to 3 have a bullet sprite here.
				switch (m_level) {
				case 0:
					m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet5[0]);
					break;
				case 1:
				case 2:
					m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet5[1]);
					break;
				case 3:
					m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet5[2]);
					break;
				default:
					break;
				}

				break;
			case TOWER_SHUIJING:
				// Indexed directly by level, so sp_bullet6 needs an entry for every SHUIJING
				// level.
				m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet6[m_level]);
				break;
			case TOWER_HUIMIE:
				m_bullet.drawBullet(g, offx, offy, TDView_m.sp_bullet8[0]);
				break;

			default:
				break;
			}
			TDUI.setClip(g, 0, 0, 560, 640);
		}
	}

	void setTowerAction(int action) {
		// Resetting the frame here is why the facing code below only switches when the direction
		// actually changes.
		m_towerframe = 0;
		m_toweraction = action;
	}

	/**
	 * 画出每种类型的每个防御塔
	 * 
	 * @param g
	 * @param offx
	 *            画的地图X
	 * @param offy
	 *            画的地图Y
	 * @param sp_tower
	 *            塔的帧
	 */
	void drawTower(Canvas g, int offx, int offy, SpriteX[] sp_tower) {
		if (getBuild()) {
			// Here offx and offy are added as pixels, while Bullet.drawBullet multiplies its
			// offsets by 64.
			int x = m_x * m_size + offx;
			int y = m_y * m_size + offy;
			int ex = x + 32;
			int ey = y + 32;
			switch (m_state) {
			case TOWER_STATE_BUILDING:
				stopAction();
				setTowerAction(0);
				TDView_m.sp_effect.paint(g, ex, ey);
				// The effect is drawn each frame until nextFrame2 reports the sequence has ended;
				// only then does the tower become active.
				if (TDView_m.sp_effect.nextFrame2()) {
					Tower.this.m_state = TOWER_STATE_DONE;
				}
				break;
			case TOWER_STATE_UPLEVLE:
				stopAction();
				setTowerAction(0);
				TDView_m.sp_effect.paint(g, ex, ey);
				if (TDView_m.sp_effect.nextFrame2()) {
					Tower.this.m_state = TOWER_STATE_DONE;
					Log.i("tag2", "m_state====" + m_state);
				}
				break;
			case TOWER_STATE_DONE:
				TDUI.setClip(g, 0, 0, 560, 640);

				// 类型6的塔持续循环播放帧
				if (m_type == TOWER_SHUIJING) {
					if (!MainActivity.isPause) {
						// SHUIJING loops its animation continuously, frozen while the game is
						// paused.
						m_towerframe = (m_towerframe + 1)
								% sp_tower[m_level]
										.getSequenceLength(m_toweraction);
					}
				}

				// 画炮塔帧
				if (m_isaction && m_type != TOWER_SHUIJING) {
					// Other types advance one frame per draw only while an attack animation is
					// active, stopping after the last frame of the current direction's sequence.
					m_towerframe++;
					if (m_towerframe > sp_tower[m_level]
							.getSequenceLength(m_toweraction) - 1) {
						stopAction();
					}
					sp_tower[m_level].paint3(g, x + (m_size >> 1), y + m_size,
							m_towerframe, m_toweraction);
				} else {
					sp_tower[m_level].paint3(g, x + (m_size >> 1), y + m_size,
							m_towerframe, m_toweraction);
					int aim = getTrueAim();
					if (aim >= 0) {

						// Chooses a facing by comparing the target's pixel position with the
						// tower's 64-pixel cell. For example, a target with X beyond x + 64 and Y
						// above y selects TOWER_RIGHTUP.
						if (TDView_m.s_monster[aim].getX() > x + 64) {// 右方
							if (TDView_m.s_monster[aim].getY() < y
									&& m_toweraction != TOWER_RIGHTUP) // 右上
							{
								setTowerAction(TOWER_RIGHTUP);
							} else if (TDView_m.s_monster[aim].getY() >= y
									&& TDView_m.s_monster[aim].getY() < y + 64
									&& m_toweraction != TOWER_RIGHT) {// 右中
								setTowerAction(TOWER_RIGHT);
							} else if (TDView_m.s_monster[aim].getY() >= y + 64
									&& m_toweraction != TOWER_RIGHTDOWN) {// 右下
								setTowerAction(TOWER_RIGHTDOWN);
							}
						} else if (TDView_m.s_monster[aim].getX() < x) { // 左方
							if (TDView_m.s_monster[aim].getY() < y
									&& m_toweraction != TOWER_LFETUP) {// 左上
								setTowerAction(TOWER_LFETUP);
							} else if (TDView_m.s_monster[aim].getY() >= y
									&& TDView_m.s_monster[aim].getY() < y + 64
									&& m_toweraction != TOWER_LEFT) {// 左中
								setTowerAction(TOWER_LEFT);
							} else if (TDView_m.s_monster[aim].getY() >= y + 64
									&& m_toweraction != TOWER_LEFTDOWN) {// 左下
								setTowerAction(TOWER_LEFTDOWN);
							}
						} else if (TDView_m.s_monster[aim].getX() >= x
								&& TDView_m.s_monster[aim].getX() <= x + 64) {// 中方
							if (TDView_m.s_monster[aim].getY() <= y
									&& m_toweraction != TOWER_UP) {// 中上
								setTowerAction(TOWER_UP);
							} else if (TDView_m.s_monster[aim].getY() >= y + 64
									&& m_toweraction != TOWER_DOWN) {// 中下
								setTowerAction(TOWER_DOWN);
							}
						}

					}
				}
				break;
			case TOWER_STATE_SELLING:
				stopAction();
				setTowerAction(0);
				TDView_m.sp_effect.paint(g, ex, ey);
				if (TDView_m.sp_effect.nextFrame2()) {
					// After the sell effect ends the tower becomes DEAD, which getBuild treats as
					// empty, so it can be built again.
					Tower.this.m_state = TOWER_STATE_DEAD;

				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 瞄准敌人
	 */
	void aim() {
		if (m_aim < 0) {
			// 重新搜索攻击对象
			for (int i = 0; i < TDView_m.getNowAll(); i++) {
				if (checkAim(getTrueAim(i))) {
					m_aim = i;
					break;
				}
			}
		} else {
			// Drops the target once it dies, changes movement type or leaves range.
			if (!checkAim(getTrueAim(m_aim))) {
				m_aim = -1;
			}
		}
	}

	int getTrueAim() {
		// Converts the stored list position into an index into s_monster.
		return m_aim < 0 ? m_aim : TDView_m.s_aimmon[m_aim];
	}

	/**
	 * 在一个列表中获得真实的瞄准者
	 * 
	 * @param i
	 * @return
	 */
	int getTrueAim(int i) {
		return TDView_m.s_aimmon[i];
	}

	/**
	 * 检测怪物
	 * 
	 * @param aim
	 * @return
	 */
	boolean checkAim(int aim) {
		boolean checkaim = false;
		if (!TDView_m.s_monster[aim].getAlive()
				|| TDView_m.s_monster[aim].getDieActor()) {
			// A dead target also clears the tower's own target.
			m_aim = -1;
			checkaim = false;
		} else {
			if (getAttacktype() != TDView_m.s_monster[aim].getMovetype()) {
				System.out.println("检测空地");
				checkaim = false;
			} else {
				// 获得目标的X坐标
				int x = TDView_m.s_monster[aim].getX();
				// 获得目标的Y坐标
				int y = TDView_m.s_monster[aim].getY();
				// 取得攻击范围的值
				int lx = (m_x - m_attackbound) << 6;
				int rx = ((m_x + 1 + m_attackbound) << 6) - 1;
				int uy = (m_y - m_attackbound) << 6;
				int dy = ((m_y + 1 + m_attackbound) << 6) - 1;
				if (x >= lx && x <= rx) {
					if (y >= uy && y <= dy) {
						checkaim = true;
					} else {
						checkaim = false;
					}
				} else {
					checkaim = false;
				}
			}
		}
		return checkaim;
	}

	/**
	 * 判断防御塔的攻击速度
	 * 
	 * @return
	 */
	boolean canAttack() {
		boolean canattack = false;
		m_attack_v++;
		// Fires on the getAttV-th call and restarts the count, so a value of 7 fires every seventh
		// tick.
		if (m_attack_v >= getAttV()) {
			m_attack_v = 0;
			canattack = true;
		}
		return canattack;
	}

	/**
	 * Impact point shared with Bullet; setShoot sets both to -1 so setAim records a fresh position
	 * for the next shot.
	 */
	int m_aimx, m_aimy;

	/**
	 * 设置攻击
	 */
	void setAim(int x, int y) {
		// Keeps the first position recorded for a shot, so the bullet flies to where the target
		// was, not where it moves.
		if (m_aimx <= 0) {
			m_aimx = x;
			m_aimy = y;
		}
	}

	/**
	 * 防御塔攻击
	 */
	void attackAim() {
		if (getBuild()) {
			// The bullet is advanced before retargeting, so a hit counts against the target held
			// on the previous tick.
			boolean canfire = m_bullet.fire();
			aim();
			int aim = getTrueAim();
			if (aim >= 0) {
				// 记录攻击的位置
				setAim(TDView_m.s_monster[aim].getX(),
						TDView_m.s_monster[aim].getY());
				// 判断防御塔能开火
				if (canfire) {
					// The target is released after every impact, so aim() searches again from the
					// start of the list on the next tick.
					m_bullet.stopShoot();
					m_aim = -1;
					if (!TDView_m.s_monster[aim].getAlive()
							|| TDView_m.s_monster[aim].getDieActor()) {
						return;
					}
					// 怪物掉血
					boolean dieit = TDView_m.s_monster[aim].checkAlive((int) (m_attack * (ATTACK_PLUS + 1)),
							m_slowatt, m_type);
					Log.i("tag3", "m_attack===" + m_attack);
					if (dieit) {
						m_aim = -1;
					}
				}
				// A new shot starts only after the cooldown and when no bullet is in flight.
				if (canAttack()) {
					if (!m_bullet.getShoot()) {
						setAction();
						m_bullet.setShoot();
					}
				}

			}
		}
	}

	public class Bullet {
		int m_v = 0;
		byte m_move = 0;
		int m_startx = 0;
		int m_starty = 0;

		int m_bx = 0;
		int m_by = 0;

		boolean m_isShoot = false; // 是否发射子弹

		int m_bulletframe = 0;

		int m_action = 0;

		public Bullet(int type, int bx, int by) {
			m_isShoot = false;
			setStartXY(bx, by);
			m_bulletframe = 0;
			m_action = BULLET_STATE_AIM;
		}

		boolean getShoot() {
			return m_isShoot;
		}

		void setStartXY(int bx, int by) {
			m_startx = bx;
			m_starty = by;
		}

		// 发射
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

		// 开火
		boolean fire() {
			boolean canattack = false;
			if (m_isShoot == true) {
				if (m_aimx >= 0) {
					// 控制子弹的飞行
					m_bx = m_bx + m_aimx >> 1;
					m_by = m_by + m_aimy >> 1;
					// The hit window is 5 pixels before to 10 after the aim point, so the halving
					// path above lands on its sixth step.
					int endx = m_aimx - 5;
					int endx2 = m_aimx + 10;
					int endy = m_aimy - 5;
					int endy2 = m_aimy + 10;
					if (m_bx >= endx && m_bx <= endx2) {
						if (m_by >= endy && m_by <= endy2) {
							stopShoot();
							m_state_bullet = 1;
							canattack = true;
							isBao = true;
						}
					}
				}
			}

			return canattack;
		}

		int getBullet_y() {
			return m_by / 64;
		}

		/**
		 * 画出每种类型的每个子弹发射
		 * 
		 * @param g
		 * @param offx
		 *            画的地图X
		 * @param offy画的地图Y
		 * @param sp_bullet
		 *            子弹的帧
		 */
		void drawBullet(Canvas g, int offx, int offy, SpriteX sp_bullet) {
			// Offsets are scaled by 64 here, unlike in drawTower.
			int x = m_bx - offx * 64;
			int y = m_by - offy * 64;

			if (isBao) {

				if (m_action != BULLET_STATE_BAOZHA) {
					m_bulletframe = 0;
					m_action = BULLET_STATE_BAOZHA;
				} else {
					m_bulletframe++;
					// The explosion ends when its sequence is exhausted or a new shot has already
					// started, then the bullet returns to aiming.
					if (m_bulletframe > sp_bullet.getSequenceLength(1) - 1
							|| m_isShoot) {
						m_bulletframe = 0;
						m_action = BULLET_STATE_AIM;
						isBao = false;
					} else
						sp_bullet.paint3(g, x, y, m_bulletframe, m_action);
				}

			} else {
				// Flight frames loop only while a bullet is airborne and an aim point has been
				// recorded.
				if (m_isShoot && m_aimx >= 0) {
					if (m_action != BULLET_STATE_AIM) {
						m_bulletframe = 0;
						m_action = BULLET_STATE_AIM;
					} else {
						TDUI.setClip(g, 0, 0, 560, 640);
						sp_bullet.paint3(g, x, y, m_bulletframe, 0);
						m_bulletframe = (m_bulletframe + 1)
								% sp_bullet.getSequenceLength(0);
					}
				}
			}

		}

	}

	public int getTowerY() {

		return m_y;
	}

	public int getTowerX() {

		return m_x;
	}

}
