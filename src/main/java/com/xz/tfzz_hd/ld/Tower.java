/*
 * Runs one tower on a 64-pixel grid. Its stats come from per-type tables in TDCONST, scaled by
 * level. Each frame, attackAim moves the inner Bullet, checks and locks a target through aim and
 * checkAim against the static TDView_l monster arrays, applies damage when the bullet lands, and
 * uses the canAttack cooldown to launch the next shot. drawTower paints the tower and also moves
 * it from building, upgrading or selling to the next state when the static sp_effect animation
 * finishes, so those changes only happen while the tower is drawn.
 */
package com.xz.tfzz_hd.ld;

import android.graphics.Canvas;

import com.xz.tfzz_hd.GameSound;
import com.xz.tfzz_hd.MainActivity;
import com.xz.tfzz_hd.SpriteX;
import com.xz.tfzz_hd.TDUI;

public class Tower implements TDCONST{
	
	/**
	 * Static and shared by every tower; attackAim multiplies damage by (ATTACK_PLUS + 1), so 0
	 * gives no bonus and 0.5 turns 70 into 105.
	 */
	public static float ATTACK_PLUS = 0;

	private int m_x = 0;//位置
	private int m_y = 0;
	private int m_size = 64;//一个格子的大小
	
	private int m_level = 0;//等级
	private int m_type = 0;//类型
	private int m_frame = 0;
	private boolean m_isaction = false;

	/**
	 * m_type is still 0 here, so these start from the type-0 table entries until createTower
	 * overwrites them.
	 */
	private int m_price = TOWER_PRICE[m_type];
	private int m_attack = TOWER_ATTACK[m_type];//杀伤力
	private int m_slowatt = TOWER_SLOW_NUN[m_type];//减速
	private int m_attackbound = TOWER_ATTACK_ROUND[m_type];//攻击范围
	private int m_attack_v = 0;//攻击冷却
	
	private boolean m_isBuild = false;//是否已经建造了
	
	/**
	 * Index into TDView_l.s_aimmon, not into s_monster; -1 means no target is locked.
	 */
	private int m_aim = 0;
	private int m_attacktype = 0;
	private int m_index = 0;//自身的序号
	/**
	 * Set by Bullet.fire on a hit and cleared by drawBullet once the explosion sequence ends.
	 */
	private boolean isBao = false;
	
	public int m_state = 0;
	private int m_state_bullet = 0;
	private int effect_frame1 = 0;
	private int effect_frame2 = 0;
	
	
	Bullet m_bullet = null;
	
	int m_towerframe = 0;
	int m_toweraction = 0;
	
	int getIndex()
	{
		return m_index;
	}
	
	int getAttacktype()
	{
		return m_attacktype;
	}
	
	int getType()
	{
		return m_type;
	}
	
	int getLevel()
	{
		return m_level;
	}
	
	int getPrice()
	{
		return getPrice(m_level);
	}
	
	int getPrice(int level)
	{
		// The result depends only on the type: the table price minus a quarter of it, e.g. 100 -
		// 25 = 75.
		return TOWER_PRICE[m_type] - (TOWER_PRICE[m_type] >> 2);
	}
	
	int getSell()
	{
		// A quarter of getPrice, e.g. 75 >> 2 = 18.
		return getPrice()>>2;
	}
	
	int getAtt()
	{
		// Base, plus half the base per level, plus the full base per two levels, e.g. base 20 at
		// level 3 gives 20 + 30 + 20 = 70.
		return TOWER_ATTACK[m_type] + m_level*(TOWER_ATTACK[m_type] >> 1) + (m_level >> 1) * TOWER_ATTACK[m_type];
	}
	
	int getAtt(int level)
	{
		return TOWER_ATTACK[m_type] + (TOWER_ATTACK[m_type] >> 1) * level + (level >> 1) * TOWER_ATTACK[m_type];
	}
	
	int getSlowAtt()
	{
		// Drops 5 per level and another 10 per two levels, e.g. 80 at level 2 gives 80 - 10 - 10 =
		// 60; other tower types use a fixed 100 instead.
		return (TOWER_SLOW_NUN[m_type]) - m_level*5 - (m_level>>1)*10;
	}
	
	int getSlowAtt(int level)
	{
		return TOWER_SLOW_NUN[m_type] - level*5 - (level>>1)*10;
	}
	
	int getAttRD()
	{
		// Integer division adds 1 only at the top level, e.g. with max level 4, levels 0–2 add 0
		// and level 3 adds (3+1)/4 = 1.
		return TOWER_ATTACK_ROUND[m_type] + ((m_level+1)/TOWER_MAX_LEVEL[m_type]);
	}
	
	int getAttRD(int level)
	{
		return TOWER_ATTACK_ROUND[m_type] + ((level+1)/TOWER_MAX_LEVEL[m_type]);
	}
	
	int getAttV()
	{
		// Frames between shots, e.g. table value 10 at level 2 gives 7.
		return TOWER_ATTACK_V[m_type] - m_level - 1;
	}
	
	int getAttV(int level)
	{
		return TOWER_ATTACK_V[m_type] - level - 1;
	}
	
	void upLevel()
	{
		// The top level is TOWER_MAX_LEVEL - 1, and at that level the call does nothing; the state
		// is set first so the upgrade effect starts this frame.
		if(m_level != TOWER_MAX_LEVEL[m_type] -1 )
		{
			setTowerState(TOWER_STATE_UPLEVLE);
			m_level ++;
			m_attack = getAtt(m_level);
			
			// sp_tower is indexed by level, so the new sprite restarts from its first frame.
			m_towerframe = 0;
			
			if(m_type == TOWER_JIANSU || m_type == TOWER_SHUIJING)
			{
				m_slowatt = getSlowAtt(m_level);
			}
			else
			{
				m_slowatt = 100;
			}
			m_attackbound = getAttRD(m_level);
			m_price = getPrice(m_level);
		}
	}
	
	void createTower(int type, int level)
	{
		
		m_type = type;
		m_level = level;
		
		// checkAim only accepts monsters whose move type equals this value, so each tower hits
		// either air or land targets, not both.
		if(m_type == TOWER_FANGKONG || m_type == TOWER_SHUIJING)
		{
			m_attacktype = ATTACK_TYPE_AIR;
		}
		else
		{
			m_attacktype = ATTACK_TYPE_LAND;
		}
		
		m_attack = getAtt();

		if(m_type == TOWER_JIANSU || m_type == TOWER_SHUIJING)
		{
			m_slowatt = getSlowAtt();
		}
		else
		{
			m_slowatt = 100;
		}
		
		m_attackbound = getAttRD();
		m_price = getPrice();
		m_aim = -1;
	}
	

	
	public Tower(int type, int index, int level)
	{ 
		m_index = index;
		createTower(type, level);
	}
	
	public int getTowerY()
	{
		return m_y;
	}
	
	public int getTowerX()
	{
		return m_x;
	}
	
	boolean getBuild()
	{
		// Selling still counts as built, so a selling tower keeps drawing and attacking until its
		// animation ends and it becomes DEAD.
		return (m_state != TOWER_STATE_NULL && m_state != TOWER_STATE_DEAD);
	}
	
	void rebuild(int type, int level)
	{
		m_level = 0;
		createTower(type, level);
		// buildTower only acts when getBuild is false, so on a tower that is still standing this
		// keeps its old bullet and state.
		buildTower(m_x, m_y);
	}
	
	void destroy()
	{
		setTowerState(TOWER_STATE_SELLING);
	}
	
	//建造,设置坐标 
	void buildTower(int x, int y)
	{
		if(!getBuild())
		{
			m_x = x;
			m_y = y;
			// Cell centre in pixels, (x+1)*64 - 32, plus a per-type offset; e.g. cell 2 gives 160
			// before the offset.
			int bx = (m_x+1) * m_size - (m_size>>1) + BULLET_START_XY[m_type][0];
			int by = (m_y+1) * m_size - (m_size>>1) + BULLET_START_XY[m_type][1];
			m_bullet = new Bullet(m_type, bx, by);
			m_state_bullet = 0;
			setTowerState(TOWER_STATE_BUILDING);
		}
	}
	
	public void setTowerState(int state) {
		m_state = state;
		// sp_effect is one static sprite, so every tower that changes state sets the same action
		// on it.
		switch(m_state)
		{
		case TOWER_STATE_BUILDING:
			TDView_l.sp_effect.setAction(0);
			break;
		case TOWER_STATE_UPLEVLE:
			TDView_l.sp_effect.setAction(2);
			break;
		case TOWER_STATE_SELLING:
			TDView_l.sp_effect.setAction(1);
			break;
		}
	}
	
	void setAction() {
		// The guard plays the sound once per shot animation; stopAction clears the flag again.
		if(!m_isaction)
		{
			m_isaction = true;
			
			playTowerSound();
		}
	}
	
	void stopAction()
	{
		m_isaction = false;
		m_towerframe = 0;
	}
	
	void drawAllTower(Canvas g, int offx, int offy)
	{
		TDUI.setClip(g, 0, 0, 560, 640);
		
		drawTower(g, offx, offy, TDView_l.sp_tower[m_type]);
	}

	
	
	void playTowerSound()
	{
		GameSound.playSound(MainActivity.micro, GameSound.soundid_tower[m_type], 0);
	}
	
	void drawAllBullet(Canvas g, int offx, int offy)
	{
		if(getBuild())
		{
			// The bullet sprite depends on type and, for some types, level; any type or level
			// without a case draws no bullet.
			switch(m_type)
			{
			case 0:
				m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet0);
				break;
			case 1:
				switch(m_level)
				{
				case 0:
					m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet1[0]);
					break;
				case 1:
				case 2:
					m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet1[1]);
					break;
				case 3:
				case 4:
					m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet1[2]);
					break;
				}
				break;
			case 2:
				m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet2);
				break;
			case 3:
				m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet3);
				break;
			case 4:
				m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet0);
				break;
			case 5:
				switch(m_level)
				{
				case 0:
					m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet5[0]);
					break;
				case 1:
				case 2:
					m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet5[1]);
					break;
				case 3:
					m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet5[2]);
					break;
				}
				break;
			case 6:
				m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet6[m_level]);
				break;
			case 8:
				m_bullet.drawBullet(g, offx, offy, TDView_l.sp_bullet8[0]);
				break;
			}
			TDUI.setClip(g, 0, 0, 560, 640);
		}
	}
	
	void setTowerAction(int action)
	{
		m_towerframe = 0;
		m_toweraction = action;
	}
	
	void drawTower(Canvas g, int offx, int offy, SpriteX[] sp_tower)
	{
		if(getBuild())
		{
			// Cell to screen pixels; ex/ey is the cell centre, where the effect is painted.
			int x = m_x*m_size + offx;
			int y = m_y*m_size + offy;
			int ex = x + (m_size>>1);
			int ey = y + (m_size>>1);
			
			switch(m_state)
			{
			
			case TOWER_STATE_BUILDING:
				stopAction();
				setTowerAction(0);
				TDView_l.sp_effect.paint(g, ex, ey);
				// Building ends when the effect reports its last frame.
				if(TDView_l.sp_effect.nextFrame2())
				{
					m_state = TOWER_STATE_DONE;
				}
				break;
			case TOWER_STATE_DONE:
				TDUI.setClip(g, 0, 0, 560, 640);
				
				// This type loops its animation all the time unless paused; the others advance
				// frames only while a shot animation is running.
				if(m_type == TOWER_SHUIJING && !MainActivity.isPause)
				{
					m_towerframe = (m_towerframe + 1) % sp_tower[m_level].getSequenceLength(m_toweraction);
				}
				
				if(m_isaction && m_type != TOWER_SHUIJING)
				{
					m_towerframe++;
					// Past the last frame, stopAction resets the frame to 0 before this paint.
					if(m_towerframe > sp_tower[m_level].getSequenceLength(m_toweraction) - 1)
					{
						stopAction();
					}
					sp_tower[m_level].paint3(g, x + (m_size>>1), y + m_size, m_towerframe, m_toweraction);
				}
				else
				{
					sp_tower[m_level].paint3(g, x + (m_size>>1), y + m_size, m_towerframe, m_toweraction);
										
					// Facing comes from the monster's position against the cell box [x, x+64]. For
					// example, a monster right of x+64 and above y gives RIGHTUP. setTowerAction
					// is only called on a change, so the frame is not reset on every draw.
					int aim = getTrueAim();
					if(aim >= 0)
					{
						if(TDView_l.s_monster[aim].getX() > x + 64)
						{
							if(TDView_l.s_monster[aim].getY() < y )
							{
								if(m_toweraction != TOWER_RIGHTUP)
									setTowerAction(TOWER_RIGHTUP);
							}
							else if(TDView_l.s_monster[aim].getY() >= y && TDView_l.s_monster[aim].getY() < y + 64)
							{
								if(m_toweraction != TOWER_RIGHT)
									setTowerAction(TOWER_RIGHT);
							}
							else if(TDView_l.s_monster[aim].getY() >= y + 64)
							{
								if(m_toweraction != TOWER_RIGHTDOWN)
									setTowerAction(TOWER_RIGHTDOWN);
							}
						}
						else if(TDView_l.s_monster[aim].getX() < x)
						{
							if(TDView_l.s_monster[aim].getY() < y )
							{
								if(m_toweraction != TOWER_LFETUP)
									setTowerAction(TOWER_LFETUP);
							}
							else if(TDView_l.s_monster[aim].getY() >= y && TDView_l.s_monster[aim].getY() < y + 64)
							{
								if(m_toweraction != TOWER_LEFT)
									setTowerAction(TOWER_LEFT);
							}
							else if(TDView_l.s_monster[aim].getY() >= y + 64)
							{
								if(m_toweraction != TOWER_LEFTDOWN)
									setTowerAction(TOWER_LEFTDOWN);
							}
						}
						else
						{
							// A monster inside the box on both axes leaves the facing unchanged.
							if(TDView_l.s_monster[aim].getX() >= x && TDView_l.s_monster[aim].getX() <= x + 64)
							{
								if(TDView_l.s_monster[aim].getY() <= y )
								{
									if(m_toweraction != TOWER_UP)
										setTowerAction(TOWER_UP);
								}
								else if(TDView_l.s_monster[aim].getY() >= y + 64)
								{
									if(m_toweraction != TOWER_DOWN)
										setTowerAction(TOWER_DOWN);
								}
							}
						}
					}
				}
				break;
			case TOWER_STATE_UPLEVLE:
				stopAction();
				setTowerAction(0);
				
				TDView_l.sp_effect.paint(g, ex, ey);
				if(TDView_l.sp_effect.nextFrame2())
				{
					m_state = TOWER_STATE_DONE;
				}
				break;
				
			case TOWER_STATE_SELLING:
				stopAction();
				setTowerAction(0);
				
				TDView_l.sp_effect.paint(g, ex, ey);
				if(TDView_l.sp_effect.nextFrame2())
				{
					// Once DEAD, getBuild is false, so the tower stops drawing and attacking and
					// buildTower can place it again.
					m_state = TOWER_STATE_DEAD;
				}
				break;
			}						
		}	
	}
	
	void aim()
	{
		// Scans s_aimmon in order, and the first monster in range wins.
		if(m_aim < 0)//没锁定目标
		{
			for(int i = 0; i < TDView_l.getNowAll(); i++)
			{
				if(checkAim(getTrueAim(i)))
				{
					m_aim = i;
					return;
				}
			}
		}
		else//已经锁定目标
		{
			if(!checkAim(getTrueAim(m_aim)))
			{
				m_aim = -1;
			}
		}
	}
	
	int getTrueAim()
	{
		// Turns the locked slot into a monster index, passing -1 through.
		return m_aim < 0 ? m_aim : TDView_l.s_aimmon[m_aim];
	}
	
	int getTrueAim(int i)
	{
		return TDView_l.s_aimmon[i];
	}
	
	boolean checkAim(int aim)//判断是否是同一个类型 而且距离小于 攻击范围
	{
		boolean result = false;
		// A dead or dying monster also clears m_aim as a side effect.
		if(TDView_l.s_monster[aim].getAlive() && !TDView_l.s_monster[aim].getDieActor())
		{
			if(getAttacktype() == TDView_l.s_monster[aim].getMovetype())
			{
				int x = TDView_l.s_monster[aim].getX();
				int y = TDView_l.s_monster[aim].getY();
				
				// A square range in pixels (<<6 is ×64), e.g. m_x 3 with bound 2 gives lx 64 and
				// rx 383, a box five cells wide.
				int lx = (m_x - m_attackbound)<<6;
				int rx = ((m_x + 1 + m_attackbound)<<6) - 1;
				int uy = (m_y - m_attackbound)<<6;
				int dy = ((m_y + 1 + m_attackbound)<<6) - 1;
				
				boolean inx = (x >= lx && x <= rx);
				boolean iny = (y >= uy && y <= dy);
				
				if(inx && iny)
				{
					result = true;
				}
			}
			else
			{
				result = false;
			}
		}
		else
		{
			m_aim = -1;
		}
		return result;
	}
	
	boolean canAttack()
	{
		boolean result = false;
		// Returns true once every getAttV calls, e.g. on calls 7, 14 and so on for 7; a value of 1
		// or less gives true on every call.
		m_attack_v ++;//攻击冷却计数
		if(m_attack_v >= getAttV())
		{
			m_attack_v = 0;
			result = true;
		}
		return result;
	}
	
	int m_aimx = 0;
	int m_aimy = 0;
	
	/**
	 * setShoot resets m_aimx to -1, so the target point is captured once per shot and the bullet
	 * flies to that snapshot.
	 */
	void setAim(int x, int y)
	{
		if(m_aimx <= 0)
		{
			m_aimx = x;
			m_aimy = y;
		}
	}
	
	void attackAim()
	{
		if(getBuild())
		{
			// The bullet is moved before the target is checked again, so a shot already in flight
			// can land even if the target has left range.
			boolean fire = m_bullet.fire();
			aim();
			int aim = getTrueAim();
			if(aim >= 0)
			{
				setAim(TDView_l.s_monster[aim].getX(), TDView_l.s_monster[aim].getY());
				
				if(fire)
				{
					m_bullet.stopShoot();
					// Clearing the lock after each hit makes the next aim rescan from the first
					// slot.
					m_aim = -1;
					if(TDView_l.s_monster[aim].getAlive() && !TDView_l.s_monster[aim].getDieActor())
					{
						if(TDView_l.s_monster[aim].checkAlive((int) (m_attack * (ATTACK_PLUS + 1)), m_slowatt, m_type))
						{
							m_aim = -1;
						}
					}
					else
					{
						// The target died during the flight, so no new shot is started this frame.
						return;
					}
				}
				
				if(canAttack())
				{
					// A tower has one bullet, so a new shot starts only after the previous one
					// lands.
					if(!m_bullet.getShoot())
					{
						setAction();
						m_bullet.setShoot();
					}
				}
			}
		}
	}
	
	/**
	 * A single reused projectile that reads and writes the outer tower's m_aimx, m_aimy and isBao.
	 */
	public class Bullet					
	{
		int m_v = 0;
		byte m_move = 0;
		int m_startx = 0;
		int m_starty = 0;
		int m_bx = 0;
		int m_by = 0;
		
		
		boolean m_isShoot = false;
		
		
		int m_bulletframe = 0;
		int m_action = 0;
		
		public Bullet(int type, int x, int y)
		{
			m_isShoot = false;
			setStartXY(x,y);
			m_bulletframe = 0;
			m_action = BULLET_STATE_AIM;
		}
		
		boolean getShoot()
		{
			return m_isShoot;
		}
		
		void setStartXY(int x, int y)
		{
			m_startx = x;
			m_starty = y;
		}
		
		void setShoot()
		{
			m_isShoot = true;
			m_bx = m_startx;
			m_by = m_starty;
			m_aimx = -1;
			m_aimy = -1;
		}
		
		void stopShoot()
		{
			stopAction();
			m_isShoot = false;
		}
		
		boolean fire()
		{
			boolean result = false;
			// m_aimx >= 0 means setAim has captured a target point since the shot started.
			if(m_isShoot && m_aimx >= 0)
			{
				int midx = m_bx;
				int midy = m_by;
				
				// Each call halves the remaining distance, e.g. 160 toward 480 gives 320, 400,
				// 440, 460, 470 and lands on the fifth frame inside the window from -10 to +20.
				midx += m_aimx;
				midy += m_aimy;
				
				midx >>= 1;
				midy >>= 1;
				
				m_bx = midx;
				m_by = midy;
				
							
				int endx = m_aimx - 10;
				int endx2 = m_aimx + 20;
				int endy = m_aimy - 10;
				int endy2 = m_aimy + 20;
				
				if(m_bx >= endx
						&& m_bx <= endx2
						&& m_by >= endy
						&& m_by <= endy2)
				{
					stopShoot();
					isBao = true;
					result = true;
				}			
			}
			else
			{
				return false;
			}
			return result;
		}
		
		int getBullet_y()
		{
			return m_by / 64;
		}
		
		void drawBullet(Canvas g, int offx, int offy, SpriteX sp_bullet)
		{
			// Offsets are subtracted here as cell counts times 64, while drawTower adds them as
			// pixels.
			int x = m_bx - (offx<<6);
			int y = m_by - (offy<<6); 

			// The first call only switches to the explosion action; later calls play sequence 1
			// until it ends or a new shot starts.
			if(isBao)
			{
				if(m_action != BULLET_STATE_BAOZHA)
				{
					m_bulletframe = 0;
					m_action = BULLET_STATE_BAOZHA;
				}
				else
				{
					m_bulletframe++;
					if(m_bulletframe > sp_bullet.getSequenceLength(1) - 1 || m_isShoot)
					{
						m_bulletframe = 0;
						m_action = BULLET_STATE_AIM;
						isBao = false;
					}
					else
					{						
						sp_bullet.paint3(g, x, y, m_bulletframe, m_action);
					}
				}
			
			}
			else
			{
				// Nothing is drawn while the bullet is idle or has no target point.
				if(!m_isShoot || m_aimx < 0)
				{
					return;
				}
				else
				{
					if(m_action != BULLET_STATE_AIM)
					{
						m_bulletframe = 0;
						m_action = BULLET_STATE_AIM;
					}
					else
					{
						TDUI.setClip(g, 0, 0, 560, 640);
						sp_bullet.paint3(g, x, y, m_bulletframe, 0);
						m_bulletframe = (m_bulletframe+1)%sp_bullet.getSequenceLength(0);
					}
				}				
			}
		}
	}
}
