/*
 * Holds one monster's state and runs its per-tick movement along a road grid, its damage, slowing,
 * death animation and health bar. Instances act as reusable slots: creatMonster only fills a slot
 * whose m_bdead flag is set. MMove picks a new heading only at each tile boundary and moves in
 * accumulated tenths. drawMonster plays the death animation and then reports the score through
 * TDView_h.
 */
package com.xz.tfzz_hd.hd;

import android.graphics.Canvas;

import com.xz.tfzz_hd.GameSound;
import com.xz.tfzz_hd.MainActivity;
import com.xz.tfzz_hd.SpriteX;
import com.xz.tfzz_hd.TDUI;

public class Monster implements TDCONST
//怪物类
{
	private int m_type = 0;		//怪物种类
	private int m_direction = 0;//怪物朝向
	private int m_size = 64;	//尺寸
	
	/**
	 * These initialisers read m_type, so they depend on m_type being declared and set to 0 above.
	 */
	private int m_speed = Monster.MONSTER_SPEED[m_type];		//速度
	private int m_hp = Monster.MONSTER_MONSTER_HP[m_type];		//当前血量
	private int m_level = 0;	//怪物等级
	/**
	 * Starts true so that a fresh instance counts as a free slot for creatMonster.
	 */
	private boolean m_bdead = true;//存活标记    是否消灭移除
	private int m_slowtime = 0;		
	/**
	 * Percentage of normal speed applied while m_slowtime is non-zero; 100 means no slowdown.
	 */
	private byte m_slow = 100;		
	private boolean m_isend = false;
	/**
	 * -1 means no hit effect is showing; otherwise it holds the attack type that last hit.
	 */
	private int m_ishurt = -1;	
	private int m_focusX = 0;	//怪物中心轴X位置
	private int m_focusY = 0;	//怪物中心轴Y位置
	/**
	 * Distance left before the next tile boundary, counted in the same units as getSpeed.
	 */
	private int m_movestep = MONSTER_MOVE_SIZE;
	private int m_tenmove = 0;
	private int m_index = 0;
	private int m_movetype = 0;
	private boolean m_die = false;
	private int m_dieframe = 0;
	int m_frame ;
	int m_action ;
	//创建怪物
	void creatMonster(int startx,int starty,int type,int lv,int index)
	{
		if(m_bdead)//是否存活
		{
			m_type = type;
			if(type==MONSTER_LANGQI || type ==MONSTER_FEILONG)
				m_movetype = ATTACK_TYPE_AIR;
			else
				m_movetype = ATTACK_TYPE_LAND;
			m_index = index;
			
			m_direction = MONSTER_STAY;
			m_movestep = MONSTER_MOVE_SIZE;
			m_tenmove = 0;
			m_focusX = startx;
			m_focusY = starty;
			m_level = lv;
			m_speed = Monster.MONSTER_SPEED[m_type];
			// With base hp 100, level 1 and round 2 this gives 100*2 + 100*3 = 500; getMaxHp uses
			// the same formula, so a new monster's bar starts full.
			m_hp = Monster.MONSTER_MONSTER_HP[m_type]*(m_level+1) + MONSTER_MONSTER_HP[m_type]*(TDView_h.s_round+1);
			m_bdead = false;
			m_isend = false;
			m_die = false;
			m_dieframe = 0;
			m_slowtime = 0;
			m_ishurt = -1;
		}
	}
	void upLevel()
	{
		m_level ++;
		// Levels wrap back to 0 on reaching MONSTER_MAX_LEVLE.
		if(m_level==MONSTER_MAX_LEVLE)
			m_level = 0;
		
	}
	void set_movestep(int step)
	{
		m_movestep = step;
	}
	int get_movestep()
	{
		return m_movestep;
	}
	void set_dieframe(int frame)
	{
		m_dieframe = frame;
	}
	int get_dieframe()
	{
		return m_dieframe;
	}
	void set_tenmove(int move)
	{
		m_tenmove = move;
	}
	int get_tenmove()
	{
		return m_tenmove;
	}
	void set_hurt(int hurt)
	{
		m_ishurt = hurt;
	}
	int get_hurt()
	{
		return m_ishurt;
	}
	//返回怪物编号
	int getIndex()
	{
		return m_index;
	}
	//返回移动类型
	int getMovetype()
	{
		return m_movetype;
	}
	//返回种类
	int getType()
	{
		return m_type;
	}
	//返回等级
	int getLevel()
	{
		return m_level;
	}
	//返回血量
	int getMaxHp()
	{
		return MONSTER_MONSTER_HP[m_type]*(m_level+1) + MONSTER_MONSTER_HP[m_type]*(TDView_h.s_round+1);
	}
	
	//返回x轴
	int getX()
	{
		return m_focusX;
	}
	//返回y轴
	int getY()
	{
		return m_focusY;
	}
	//返回具体速度
	int getSpeed()
	{
		// Base speed plus level, scaled while slowed; speed 20, level 1 and slow 50 give 21*50/100
		// = 10, truncated.
		int v = m_speed+m_level;
		if(m_slowtime!=0)	v = v*m_slow/100;
		return v;
	}
	//返回朝向
	int getdir()
	{
		return m_direction;
	}
	//获得存活标记
	boolean dead() 
	{
		return m_bdead;	
	}
	void setdead(boolean b)
	{
		m_bdead = b;
	}
	boolean getAlive()
	{
		return !m_bdead;
	}
	boolean getDieActor()
	{
		return m_die;
	}
	boolean getEnd()
	{
		return m_isend;
	}
	
	void setdie(boolean b)
	{
		m_die = b;
	}
	
	void setend(boolean b)
	{
		m_isend = b;
	}
	
	void setDir(int dir)
	{
		// Values outside 0 to 4 are ignored; action 1 selects the right-facing animation, and any
		// other heading uses action 0.
		if(dir<0 || dir>4) return;
		
		m_direction = dir;
		
		if(m_direction==MONSTER_RIGHT)
			m_action = 1;
		else 
			m_action = 0;
	}
	int getHp()
	{
		return m_hp;
	}
	void setHp(int hp)
	{
		m_hp = hp;
	}
	boolean checkAlive(int harm,int slow,int type)
	{
		// A monster already removed reports dead without taking damage.
		if(m_bdead) return true;
		
		m_ishurt = type;
		m_hp -= harm;
		setSlow(slow, type);
		// Only starts the death animation; m_bdead stays false until drawMonster finishes it.
		if(m_hp<=0)
		{
			m_die = true;
			GameSound.playSound(MainActivity.micro, GameSound.soundid_monster.get(m_type), 0);
			return true;
		}
		return false;
	}
	//直接去杀怪
	void kill()
	{
		m_hp = 0;
		checkAlive(m_hp,0,0);
	}
	//检测方向
	void checkDir(int[][] d)
	{	
		// Headings change only at a full step, which means the monster sits exactly on a tile
		// boundary; tiles are 64 pixels.
		if(m_movestep!=MONSTER_MOVE_SIZE) return;
		int row = m_focusY/64;
		int col = m_focusX/64;
		int mrow = d.length;
		int mcol = d[0].length;
		// Reaching an end cell removes the monster before any heading is chosen.
		checkEnd(d[row][col]);
		int dir = MONSTER_STAY;
		// Order of preference is up, down, left, right, each needing a road or end cell and
		// skipping the direction that getOppDir returns for the current heading; with no match the
		// heading becomes MONSTER_STAY.
		if(row-1>=0 && (d[row-1][col]==MAP_ROAD||d[row-1][col]==MAP_ENDD) && getOppDir(m_direction)!=MONSTER_UP)
		{
			dir = MONSTER_UP;
		}
		else if(row+1<mrow && (d[row+1][col]==MAP_ROAD||d[row+1][col]==MAP_ENDD) && getOppDir(m_direction)!=MONSTER_DOWN )
		{
			dir = MONSTER_DOWN;
		}
		else if(col-1>=0 && (d[row][col-1]==MAP_ROAD||d[row][col-1]==MAP_ENDD) && getOppDir(m_direction)!=MONSTER_LEFT)
		{
			dir = MONSTER_LEFT;
		}
		else if(col+1<mcol && (d[row][col+1]==MAP_ROAD||d[row][col+1]==MAP_ENDD) && getOppDir(m_direction)!=MONSTER_RIGHT)
		{
			dir = MONSTER_RIGHT;
		}
		setDir(dir);
	}
	int getOppDir(int direction)
	{
		// Directions below 1 have no opposite.
		if(direction<1) return MONSTER_STAY;
		
		return 5-direction;
	}
	int middleMove()
	{
		int step = 0;
		// Takes the smaller of speed and remaining step so the monster stops exactly on the
		// boundary; 5 left at speed 12 gives 5.
		if((m_movestep) > getSpeed())
		{
			step = getSpeed();
		}
		else
			step = m_movestep;
		return step;
	}
	
	void isturnDir()
	{
		if(m_movestep<=0)
		{
			m_movestep = MONSTER_MOVE_SIZE;

		}
	}
	
	void checkEnd(int v)
	{
		if(v==MAP_ENDD)	{
			m_isend = true;
			m_bdead = true;
			TDView_h.downHp(m_index);
		}

	}
	//根据速度，将速度值转换
	int getTrueMove(int v)
	{
		// Carries the remainder in tenths; with 7 carried and v 15 the total is 22, so it moves 2
		// and keeps 2.
		m_tenmove += v;
		v = m_tenmove/10;
		m_tenmove%=10;
		return v;
	}
	
	void setSlow(int v,int type)
	{
		// A new slow takes effect only when none is active, so a later hit cannot replace or
		// extend the current slow.
		if(v!=100 && m_slowtime==0)
		{
			m_slow = (byte)v;
			m_slowtime = Monster.MONSTER_SLOW_TIME[type];
		}
	}
	void slowMove(int v)
	{
		// The slow timer runs down by the distance moved, not once per tick.
		if(m_slowtime<=0) 
			m_slowtime = 0;
		else
			m_slowtime -= v;
	}
	//中心轴移动,需要考虑x,y轴速度以及方向
	void MMove()
	{
		if(m_die)	return;
		if(m_isend) return;
		checkDir(MAP_ARRAY[TDView_h.s_lv]);

		int v = middleMove();	
		// The step counter is reduced by the raw amount, while the position below moves by the
		// converted amount.
		m_movestep -= v;
		v =getTrueMove(v);
		slowMove(v);
		switch (m_direction) 
		{
			case MONSTER_UP:
				m_focusY -= v;// 上
				break;
			case MONSTER_LEFT:
				m_focusX -= v;// 左
				break;
			case MONSTER_RIGHT:
				m_focusX += v;// 右
				break;
			case MONSTER_DOWN:
				m_focusY += v;// 下
				break;
		}	
		// Resetting the full step here lets checkDir choose a heading on the next tick.
		isturnDir();
		
	}
	
	
	void drawBeat(Canvas c,SpriteX sp,int x,int y)
	{
		// The hit effect plays until the sprite finishes its sequence, then resets to frame action
		// 0 and clears the hurt flag.
		if(m_ishurt!=-1)
		{
			sp.paint(c, x, y);
			if(sp.nextFrame2())
			{
				sp.setAction(0);
				m_ishurt = -1;
			}
		}
	}
	void drawHp(Canvas c,int x,int y)
	{
		if(m_slowtime!=0)
		{
			TDView_h.sp_ice.paint(c, x, y-20);
			TDView_h.sp_ice.nextFrame();
		}
		// Places the bar above the monster's centre, 17 pixels left and 37 up.
		x = x - 16 - 1;
		y = y - 32 - 5;
		// The bitmap's last row holds the fill strip; this clip hides that row while the frame is
		// drawn.
		TDUI.setClip(c, x, y, 34, TDView_h.bit_hprect.getHeight()-1);
		
		c.drawBitmap(TDView_h.bit_hprect, x, y, null);
		
		// With width 32, hp 250 and max 500 the fill is 16 pixels; the cap covers hp above the
		// maximum after setHp.
		int w = MONSTER_HP_RECT_W*m_hp/getMaxHp();
		if (w > MONSTER_HP_RECT_W)
			w = MONSTER_HP_RECT_W;
		TDUI.setClip(c, x + 1, y + 1, w, 1);
		// Shifts the bitmap up so its last row lands in the 1-pixel clip opened above.
		c.drawBitmap(TDView_h.bit_hprect, x + 1, y + 1 - (TDView_h.bit_hprect.getHeight()-1), null);
		
		TDView_h.resaveScreen(c);
	}	
	//绘制怪物
	void drawMonster(Canvas c,SpriteX sp_beat,int offsetX,int offsetY,SpriteX[][][] sp_mon)
	{
		if(m_bdead) return;//要是已经死亡则不显示
		if(m_isend) return;
		int bx = m_focusX + offsetX;
		int by = m_focusY + offsetY;
		if(m_focusX/64 -offsetX<0 || m_focusY/64 -offsetY<0 )	return;

		int dir = 0;//0~2 上、左右、下
		switch (m_direction) 
		{
		case MONSTER_UP:
			dir = 0;
			break;
		case MONSTER_LEFT:
			dir = 1;
			break;
		case MONSTER_RIGHT:
			dir = 1;
			break;

		case MONSTER_DOWN:
			dir = 2;
			break;
		}
		if(dir< 0) return;
		if(m_die)//死亡动画
		{
			// When the second-to-last frame is reached the slot is freed and a score of
			// (level+1)*(type+1)+1 is reported; level 1 and type 2 give 7.
			m_dieframe++;
			if(m_dieframe>=(TDView_h.sp_die.getSequenceLength()-1))
			{
				m_bdead = true;
				TDView_h.checkScore((getLevel()+1)*(getType()+1)+1,m_index);
			}
			else
				TDView_h.sp_die.paint2(c, bx, by, m_dieframe);
		}
		else
		{
		//画图
					nextFrame(sp_mon[m_type][m_level][dir]);
					sp_mon[m_type][m_level][dir].paint3(c, bx, by, m_frame,m_action);

			drawBeat(c,sp_beat,bx,by);
			drawHp(c,bx,by);
		}
	}
	void nextFrame(SpriteX sp_mon)
	{

		// Frames hold still while paused and wrap around at the length of the current action's
		// sequence.
		if(!MainActivity.isPause)
				m_frame = (m_frame+1)%sp_mon.getSequenceLength(m_action);
		

	}
}
