/*
 * Models one enemy walking a tile path. A pooled instance is reset by creatMonster, which acts
 * only while the instance is flagged dead. MMove then advances it each tick along road cells,
 * using movement kept in tenths. checkAlive applies hits and slows. drawMonster renders the walk
 * or death animation with a hit effect and HP bar. State is shared with TDView_m's statics: the
 * round and level indexes, the sprites, and the downHp and checkScore callbacks.
 */
package com.xz.tfzz_hd.md;

import android.graphics.Canvas;

import com.xz.tfzz_hd.GameSound;
import com.xz.tfzz_hd.MainActivity;
import com.xz.tfzz_hd.SpriteX;
import com.xz.tfzz_hd.TDUI;

/**
 * 小怪物的定义
 * */
public class Monster implements TDCONST{

	private int m_type = 0;//类型
	private int m_direction = 0;//方向

	private int  m_size = 64;
	/**
	 * Initialised from type 0. creatMonster recomputes this and the HP field for the real type.
	 */
	private int m_speed = MONSTER_SPEED[m_type];//速度
	private int m_hp = MONSTER_MONSTER_HP[m_type];//血
	private int m_level = 0;//战力

	private boolean m_bdead = true;//死了没有
	private int m_slowtime = 0;//减速时间
	private byte m_slow = 100;//减速百分比

	private boolean m_isend = false;//走到尽头
	private int m_ishurt = -1;//负伤了没有，类型是啥

	private int m_focusX = 0;
	private int m_focusY = 0;
	private int m_movestep = MONSTER_MOVE_SIZE;//这步走成才能变方向
	private int m_tenmove = 0;//上一拍得到的小碎步

	private int m_startX = 0;//起点
	private int m_startY = 0;

	private int m_index = 0;//它在总怪物数组里的位置

	private int m_movetype = 0;//行进类型，看看是地面还是水陆？

	private boolean m_die = false;//死没死
	private int m_dieframe = 0;//死亡帧

	public Monster(){

	}

	/**
	 * Does nothing unless the monster is dead, so a live one is never overwritten. HP example:
	 * base 100, level 1, round 3 gives 100*2 + 100*4/2 = 400.
	 */
	void creatMonster(int startx, int starty, int type, int level, int index){
		if(m_bdead){
			m_type = type;
			if(m_type==MONSTER_LANGQI || m_type==MONSTER_FEILONG){
				m_movetype = ATTACK_TYPE_AIR;
			}
			else{
				m_movetype = ATTACK_TYPE_LAND;
			}
			m_index = index;

			m_direction = MONSTER_STAY;

			m_movestep = MONSTER_MOVE_SIZE;
			m_tenmove = 0;//清掉上一拍留下的小碎步
			m_focusX = startx;
			m_focusY = starty;
			m_level = level;
			m_speed = MONSTER_SPEED[m_type];
			m_hp = MONSTER_MONSTER_HP[m_type]*(m_level+1) + MONSTER_MONSTER_HP[m_type]*(TDView_m.s_round+1)/2;
			m_bdead = false;
			m_isend = false;
			m_die = false;
			m_dieframe = 0;
			m_slowtime = 0;
			m_ishurt = -1;
		}
	}
	void set_movestep(int in){
		m_movestep = in;
	}
	int get_movestep(){
		return m_movestep;
	}
	void set_dieframe(int m){
		m_dieframe = m;
	}
	int get_dieframe(){
		return m_dieframe;
	}
	void set_tenmove(int m){
		m_tenmove = m;
	}
	int get_tenmove(){
		return m_tenmove;
	}
	void set_hurt(int m){
		m_ishurt = m;
	}
	int get_hurt(){
		return m_ishurt;
	}
	/**
	 * Levels cycle, so reaching MONSTER_MAX_LEVLE wraps back to 0.
	 */
	void upLevel(){
		m_level++;
		if(m_level==MONSTER_MAX_LEVLE)m_level=0;
	}
	int getIndex(){
		return m_index;
	}
	int getMovetype(){
		return m_movetype;
	}
	int getType(){
		return m_type;
	}
	int getLevel(){
		return m_level;
	}
	int getMaxHp(){
		return MONSTER_MONSTER_HP[m_type]*(m_level+1) + MONSTER_MONSTER_HP[m_type]*(TDView_m.s_round+1)/2;
	}
	int getHp(){
		return m_hp;
	}
	void setHp(int hp){
		m_hp = hp;
	}
	int getdir(){
		return m_direction;
	}
	boolean dead(){
		return m_bdead;
	}
	void setdead(boolean dead){
		m_bdead = dead;
	}
	void setdie(boolean die){
		m_die = die;
	}
	void setend(boolean end){
		m_isend = end;
	}

	int getX(){
		return m_focusX;
	}
	int getY(){
		return m_focusY;
	}
	/**
	 * Base speed plus level, scaled by the slow percentage while slowed. With speed 20, level 2
	 * and slow 50, that is 22*50/100 = 11 (integer division).
	 */
	int getSpeed(){
		int v = m_speed;
		v+=m_level;
		if(m_slowtime!=0)v = m_slow*v/100;
		return v;
	}

	boolean getAlive(){
		return !m_bdead;
	}
	boolean getDieActor(){
		return m_die;
	}
	boolean getEnd(){
		return m_isend;
	}

	/**
	 * Accepts 0 to 4 only. m_action is 1 only when facing right, which picks that action row when
	 * drawing.
	 */
	void setDir(int dir){
		if(dir < 0 || dir > 4){
			System.out.println("方向有误");
		}
		else{
			m_direction = dir;
			if(m_direction==MONSTER_RIGHT){
				m_action = 1;
			}
			else{
				m_action = 0;
			}
		}
	}

	//检测自己的血量是否小于0
	boolean checkAlive(int hp,int slow,int type){
		// An already-dead monster takes no damage and still reports true.
		if(m_bdead){
			return true;
		}
		else{
			m_ishurt = type;
			m_hp-=hp;
			setSlow(slow,type);
			if(m_hp <= 0){
				m_die = true;
				GameSound.playSound(MainActivity.micro, GameSound.soundid_monster.get(m_type).intValue(), 0);
				return true;
			}
			return false;
		}
	}

	/**
	 * checkAlive does nothing once m_bdead is set, so kill only starts the death animation for a
	 * live monster.
	 */
	void kill(){
		m_hp = 0;
		checkAlive(m_hp,0,0);
	}

	//走完一整格后，按地图选下一步的方向
	void checkDir(int[][] map){
		// A direction is chosen only at the start of a cell. Priority is up, down, left, right, to
		// any road or end cell except the reverse of the current heading.
		if(m_movestep==MONSTER_MOVE_SIZE){
			int y = m_focusY/64;
			int x = m_focusX/64;
			int myL = map.length;
			int mxL = map[0].length;
			// Runs before choosing a direction, so stepping onto the end cell removes the monster
			// at once.
			checkEnd(map[y][x]);
			int dir = MONSTER_STAY;
			if((y-1)>=0 && (map[y-1][x]==MAP_ROAD|| map[y-1][x]==MAP_END) && getOppDir(m_direction)!=MONSTER_UP){
				dir = MONSTER_UP;
			}
			else if((y+1)<myL && (map[y+1][x]==MAP_ROAD|| map[y+1][x]==MAP_END) && getOppDir(m_direction)!=MONSTER_DOWN){
				dir = MONSTER_DOWN;
			}
			else if((x-1)>=0 && (map[y][x-1]==MAP_ROAD|| map[y][x-1]==MAP_END) && getOppDir(m_direction)!=MONSTER_LEFT){
				dir = MONSTER_LEFT;
			}
			else if((x+1)<mxL && (map[y][x+1]==MAP_ROAD|| map[y][x+1]==MAP_END) && getOppDir(m_direction)!=MONSTER_RIGHT){
				dir = MONSTER_RIGHT;
			}
			setDir(dir);
		}
	}

	/**
	 * Pairs directions that sum to 5 (1 and 4, 2 and 3). 0 maps to itself.
	 */
	int getOppDir(int dir){
		return dir<1?0:5-dir;
	}

	/**
	 * Caps this tick's movement at what remains of the current cell step, so a cell boundary is
	 * never overshot.
	 */
	int middleMove(){
		int cando = 0;
		if(m_movestep>getSpeed()){
			cando=getSpeed();
		}
		else{
			cando=m_movestep;
		}
		return cando;
	}

	void isturnDir(){
		if(m_movestep<=0)	m_movestep=MONSTER_MOVE_SIZE;
	}

	void checkEnd(int mapkind){
		if(mapkind==MAP_END){
			m_isend = true;
			m_bdead = true;
			TDView_m.downHp(m_index);
			GameSound.playSound(MainActivity.micro, GameSound.soundid_monster.get(m_type).intValue(), 0);
		}
	}

	//根据上次移动距离和当前移动距离，得到这次真实的动态步伐
	int getTrueMove(int v){
		m_tenmove += v;
		v = m_tenmove/10;
		m_tenmove%=10;
		return v;
	}

	/**
	 * A new slow applies only when not already slowed, so repeated hits don't extend or replace
	 * it.
	 */
	void setSlow(int slow,int type){
		if(slow != 100 && m_slowtime==0){
			m_slow = (byte)slow;
			m_slowtime = TDCONST.MONSTER_SLOW_TIME[type];
		}
	}

	/**
	 * Counts down by the distance moved. The value can dip below zero for one tick before being
	 * reset to 0, and drawHp still shows ice while it is nonzero.
	 */
	void slowMove(int cd){
		if(m_slowtime<=0)m_slowtime = 0;
		else m_slowtime-=cd;
	}

	/**
	 * Order matters: the direction is picked before the step is reduced, and isturnDir refills the
	 * step only after it reaches 0.
	 */
	void MMove(){
		if(!m_bdead && !m_isend){
			checkDir(TDCONST.MAP_ARRAY[TDView_m.s_lv]);
			int cando = middleMove();
			m_movestep -=cando;
			cando = getTrueMove(cando);
			slowMove(cando);
			switch(m_direction){
			case MONSTER_UP:
				m_focusY -=cando;
				break;
			case MONSTER_LEFT:
				m_focusX -=cando;
				break;
			case MONSTER_RIGHT:
				m_focusX +=cando;
				break;
			case MONSTER_DOWN:
				m_focusY +=cando;
				break;
			}
			isturnDir();
		}
	}

	int m_frame = 0;
	int m_action=0;
	/**
	 * Plays the hit sprite until its sequence ends, then clears m_ishurt so it stops.
	 */
	void drawBeat(Canvas g,SpriteX sp_beat,int x,int y){

		if(m_ishurt!=-1){
			sp_beat.paint(g,x,y);
			if(sp_beat.nextFrame2()){
				sp_beat.setAction(0);
				m_ishurt = -1;
			}
		}
	}

	void drawHp(Canvas g,int x,int y){
		if(m_slowtime!=0){
			TDView_m.sp_ice.paint(g, x, y-20);
			TDView_m.sp_ice.nextFrame();
		}

		int hx = x-16-1;
		int hy = y-32-5;
		TDUI.setClip(g,hx,hy,34, TDView_m.bit_hprect.getHeight()-1);	//HP	
		g.drawBitmap(TDView_m.bit_hprect,hx,hy,null);
		// The bar width is proportional to HP; half of max gives half the width. It is capped
		// because HP set from outside may exceed the maximum.
		int w = m_hp*MONSTER_HP_RECT_W/getMaxHp();
		if(w>MONSTER_HP_RECT_W)w=MONSTER_HP_RECT_W;
		// Clips to the bar's inner row, then draws the bitmap shifted up so its lower row fills
		// it.
		TDUI.setClip(g, hx+1, hy+1, w, 1);
		g.drawBitmap(TDView_m.bit_hprect, hx+1, hy+1-(TDView_m.bit_hprect.getHeight()-1), null);

		TDView_m.resaveScreen(g);
	}

	void drawMonster(Canvas g,SpriteX sp_beat,int offx,int offy,SpriteX[][][] sp_mon){
		if(!m_bdead && !m_isend){
			int x = m_focusX+offx;
			int y = m_focusY+offy;
			// The death animation advances once per draw. At its last frame the monster is marked
			// dead and scored (level+1)*(type+1); for example, level 1 and type 2 give 6.
			if(m_die){
				m_dieframe++;
				if(m_dieframe>=TDView_m.sp_die.getSequenceLength()-1){
					m_bdead = true;
					TDView_m.checkScore((getLevel()+1)*(getType()+1),m_index);
				}
				else{
					TDView_m.sp_die.paint2(g,x,y,m_dieframe);
				}
			}
			else{
				if((m_focusX/64-offx)>=0 && (m_focusY/64-offy)>=0){
					int dir = 0;
					switch(m_direction){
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
					if(dir >=0){
						nextFrame(sp_mon[m_type][m_level][dir]);
						sp_mon[m_type][m_level][dir].paint3(g,x,y,m_frame,m_action);
						drawBeat(g,sp_beat,x,y);

						drawHp(g,x,y);
					}
				}
			}
		}
	}

	/**
	 * Frames freeze while paused and wrap modulo the current action's sequence length.
	 */
	void nextFrame(SpriteX sp_mon){
		if (!MainActivity.isPause) {
			m_frame = (m_frame + 1) % sp_mon.getSequenceLength(m_action);
		}
	}
}
