/*
 * Models one pooled enemy walking a tile path. creatMonster fills a slot only while it is dead,
 * MMove steers it along road tiles and moves it by a speed kept in tenths of a pixel, and
 * drawMonster paints it or its death animation. Damage arrives through checkAlive, which lowers
 * hp, may start a slow and flags death. The death animation then frees the slot and reports score,
 * while reaching an end tile frees it at once and reports lost hp.
 */
package com.xz.tfzz_hd.ld;

import android.graphics.Canvas;

import com.xz.tfzz_hd.GameSound;
import com.xz.tfzz_hd.MainActivity;
import com.xz.tfzz_hd.SpriteX;
import com.xz.tfzz_hd.TDUI;

public class Monster implements TDCONST {
	private int m_type = 0; // 怪物的类型
	private int m_direction = 0; // 方向
	private int m_size = 64;
	private int m_speed = MONSTER_SPEED[m_type];
	private int m_hp = MONSTER_MONSTER_HP[m_type];
	private int m_level = 0;
	/**
	 * True while the slot is free; finishing the death animation and reaching the end both set it
	 * again.
	 */
	private boolean m_bdead = true;
	private int m_slowtime = 0;
	/**
	 * Percentage of normal speed used while m_slowtime is non-zero; 100 means no slowdown.
	 */
	private byte m_slow = 100;
	private boolean m_isend = false;
	/**
	 * Damage type of the last hit, or -1 when no hit effect is playing.
	 */
	private int m_ishurt = -1;
	private int m_focusX = 0;
	private int m_focusY = 0;

	/**
	 * Movement left in the current tile step; a new direction is chosen only when it equals
	 * MONSTER_MOVE_SIZE.
	 */
	private int m_movestep = MONSTER_MOVE_SIZE;
	private int m_tenmove = 0;
	private int m_index = 0;
	private int m_movetype = 0;

	private boolean m_die = false;
	private int m_dieframe = 0;

	int m_frame = 0;

	int m_action = 0;

	/**
	 * Does nothing unless the slot is dead, so a live monster is never overwritten.
	 */
	void creatMonster(int startx, int starty, int type, int level, int index) {
		if (m_bdead) {
			m_type = type;
			if (type == MONSTER_LANGQI || type == MONSTER_FEILONG)
				m_movetype = ATTACK_TYPE_AIR;
			else
				m_movetype = ATTACK_TYPE_LAND;
			m_index = index;
			m_direction = MONSTER_STAY;
			m_movestep = MONSTER_MOVE_SIZE;
			m_tenmove = 0;
			m_focusX = startx;
			m_focusY = starty;
			m_level = level;
			m_speed = MONSTER_SPEED[m_type];
			// Hp grows with level and round: base 10, level 1, round 3 gives 10*2 + 10*4/2 = 40.
			m_hp = MONSTER_MONSTER_HP[m_type] * (m_level + 1) + MONSTER_MONSTER_HP[m_type] * (TDView_l.s_round + 1) / 2;
			m_bdead = false;
			m_isend = false;
			m_die = false;
			m_dieframe = 0;
			m_slowtime = 0;
			m_ishurt = -1;
		}
	}

	void set_movestep(int movestep) {
		m_movestep = movestep;
	}

	int get_movestep() {
		return m_movestep;
	}

	void set_dieframe(int frame) {
		m_dieframe = frame;
	}

	int get_dieframe() {
		return m_dieframe;
	}

	void set_tenmove(int tenmove) {
		m_tenmove = tenmove;
	}

	int get_tenmove() {
		return m_tenmove;
	}

	void set_hurt(int hurt) {
		m_ishurt = hurt;
	}

	int get_hurt() {
		return m_ishurt;
	}

	/**
	 * Wraps back to level 0 on reaching MONSTER_MAX_LEVLE.
	 */
	void upLevel() {
		this.m_level++;
		if (this.m_level == MONSTER_MAX_LEVLE)
			this.m_level = 0;
	}

	int getIndex() {
		return m_index;
	}

	int getMovetype() {
		return m_movetype;
	}

	int getType() {
		return m_type;
	}

	int getLevel() {
		return m_level;
	}

	/**
	 * Recomputed from the current level and round, so it follows upLevel and round changes rather
	 * than keeping the value from creation.
	 */
	int getMaxHp() {
		return MONSTER_MONSTER_HP[m_type] * (m_level + 1) + MONSTER_MONSTER_HP[m_type] * (TDView_l.s_round + 1) / 2;
	}

	int getHp() {
		return m_hp;
	}

	void setHp(int hp) {
		m_hp = hp;
	}

	int getdir() {
		return m_direction;
	}

	boolean dead() {
		return m_bdead;
	}

	void setdead(boolean dead) {
		m_bdead = dead;
	}

	void setdie(boolean die) {
		m_die = die;
	}

	void setend(boolean end) {
		this.m_isend = end;
	}

	int getX() {
		return m_focusX;
	}

	int getY() {
		return m_focusY;
	}

	/**
	 * While slowed the sum is scaled by m_slow percent, e.g. speed 20 at level 1 with slow 50
	 * gives 21*50/100 = 10.
	 */
	int getSpeed() {
		int speed = m_speed + m_level;
		if (m_slowtime != 0)
			speed = m_slow * speed / 100;
		return speed;
	}

	boolean getAlive() {
		return (!m_bdead);
	}

	boolean getDieActor() {
		return m_die;
	}

	boolean getEnd() {
		return m_isend;
	}

	/**
	 * Values outside 0..4 are ignored; facing right selects action 1.
	 */
	void setDir(int dir) {
		if (dir >= 0 && dir <= 4) {
			m_direction = dir;
			if (m_direction == MONSTER_RIGHT)
				m_action = 1;
			else
				m_action = 0;
		}

	}

	/**
	 * Returns true if already dead or if this hit drops hp to zero or below; death only starts
	 * here through m_die, and drawMonster sets the dead flag later.
	 */
	boolean checkAlive(int hp, int slow, int type) {
		if (this.m_bdead)
			return true;

		m_ishurt = type;
		this.m_hp -= hp;
		setSlow(slow, type);
		if (this.m_hp <= 0) {
			m_die = true;
			GameSound.playSound(MainActivity.micro, GameSound.soundid_monster.get(m_type), 0);
			return true;
		}

		return false;
	}

	/**
	 * Zero damage on zero hp still takes the death path in checkAlive, unless the slot is already
	 * dead.
	 */
	void kill() {
		this.m_hp = 0;
		checkAlive(this.m_hp, 0, 0);
	}

	/**
	 * Tiles are 64 pixels; the first open neighbour in the order up, down, left, right wins,
	 * skipping the way it came, and with none open it stays.
	 */
	void checkDir(int[][] map) {
		if (m_movestep != MONSTER_MOVE_SIZE)
			return;

		int y = m_focusY / 64;
		int x = m_focusX / 64;

		int myL = map.length;
		int mxL = map[0].length;

		int dir = MONSTER_STAY;

		checkEnd(map[y][x]);

		if (y - 1 >= 0 && (map[y - 1][x] == MAP_ROAD || map[y - 1][x] == MAP_END) && getOppDir(m_direction) != MONSTER_UP)
			dir = MONSTER_UP;
		else if (y + 1 < myL && (map[y + 1][x] == MAP_ROAD || map[y + 1][x] == MAP_END) && getOppDir(m_direction) != MONSTER_DOWN)
			dir = MONSTER_DOWN;
		else if (x - 1 >= 0 && (map[y][x - 1] == MAP_ROAD || map[y][x - 1] == MAP_END) && getOppDir(m_direction) != MONSTER_LEFT)
			dir = MONSTER_LEFT;
		else if (x + 1 < mxL && (map[y][x + 1] == MAP_ROAD || map[y][x + 1] == MAP_END) && getOppDir(m_direction) != MONSTER_RIGHT)
			dir = MONSTER_RIGHT;

		setDir(dir);
	}

	/**
	 * Opposite directions sum to 5, so 1 pairs with 4 and 2 with 3; 0 and below map to 0.
	 */
	int getOppDir(int dir) {
		if (dir < 1)
			return 0;
		return 5 - dir;
	}

	/**
	 * Caps the move at what is left of the current step so a step never overshoots.
	 */
	int middleMove() {
		int cando = 0;
		if (m_movestep > getSpeed())
			cando = getSpeed();
		else
			cando = m_movestep;
		return cando;
	}

	void isturnDir() {
		if (m_movestep <= 0)
			m_movestep = MONSTER_MOVE_SIZE;
	}

	void checkEnd(int mapkind) {
		if (mapkind == MAP_END) {
			m_isend = true;
			m_bdead = true;
			TDView_l.downHp(this.m_index);
			GameSound.playSound(MainActivity.micro, GameSound.soundid_monster.get(m_type), 0);
		}
	}

	// 移动量以十分之一像素累积，返回整像素部分
	int getTrueMove(int v) {
		// With 7 carried and v = 15 the total is 22, giving 2 pixels and keeping 2.
		m_tenmove += v;
		int result = m_tenmove / 10;
		m_tenmove %= 10;
		return result;
	}

	/**
	 * A new slow applies only when none is running, and its length comes from the damage type.
	 */
	void setSlow(int slow, int type) {
		if (slow != 100 && m_slowtime == 0) {
			m_slow = (byte) slow;
			m_slowtime = MONSTER_SLOW_TIME[type];
		}
	}

	void slowMove(int cd) {
		if (m_slowtime <= 0)
			m_slowtime = 0;
		else
			m_slowtime -= cd;
	}

	void MMove() {
		if (m_bdead || m_isend)
			return;

		checkDir(MAP_ARRAY[TDView_l.s_lv]);
		int cando = middleMove();
		m_movestep -= cando;
		cando = getTrueMove(cando);
		// The slow timer counts down by whole pixels moved, not by calls.
		slowMove(cando);
		switch (m_direction) {
		case MONSTER_UP:
			m_focusY -= cando;
			break;
		case MONSTER_DOWN:
			m_focusY += cando;
			break;
		case MONSTER_LEFT:
			m_focusX -= cando;
			break;
		case MONSTER_RIGHT:
			m_focusX += cando;
			break;
		default:
			break;
		}
		// Resetting the used-up step makes the next call run checkDir again.
		isturnDir();
	}

	void drawBeat(Canvas g, SpriteX sp_beat, int x, int y) {
		if (m_ishurt != -1) {
			sp_beat.paint(g, x, y);
			// When the hit sprite ends its sequence it is reset and the hit flag cleared.
			if (sp_beat.nextFrame2()) {
				sp_beat.setAction(0);
				m_ishurt = -1;
			}
		}
	}

	void drawHp(Canvas g, int x, int y) {
		if (m_slowtime != 0) {
			TDView_l.sp_ice.paint(g, x, y - 20);
			TDView_l.sp_ice.nextFrame();
		}

		int hx = x - 16 - 1;
		int hy = y - 32 - 5;
		// The bar is 34 pixels wide; the fill is the same bitmap shifted up so only its last row
		// shows inside a one-pixel clip.
		TDUI.setClip(g, hx, hy, 34, TDView_l.bit_hprect.getHeight() - 1);
		g.drawBitmap(TDView_l.bit_hprect, hx, hy, null);
		// Fill width follows hp, e.g. half of max hp fills half the bar, and is capped at full
		// width.
		int w = (this.m_hp * MONSTER_HP_RECT_W / getMaxHp());
		if (w > MONSTER_HP_RECT_W)
			w = MONSTER_HP_RECT_W;
		TDUI.setClip(g, hx + 1, hy + 1, w, 1);
		g.drawBitmap(TDView_l.bit_hprect, hx + 1, hy + 1 - (TDView_l.bit_hprect.getHeight() - 1), null);
		TDView_l.resaveScreen(g);
	}

	void drawMonster(Canvas g, SpriteX sp_beat, int offx, int offy, SpriteX[][][] sp_mon) {
		if (m_bdead || m_isend)
			return;

		int x = m_focusX + offx;
		int y = m_focusY + offy;

		if (m_die) {
			m_dieframe++;
			// Score reported is (level+1)*(type+1), e.g. level 1 and type 2 give 6.
			if (m_dieframe >= TDView_l.sp_die.getSequenceLength() - 1) { // 已经爆炸完毕
				m_bdead = true;
				TDView_l.checkScore((getLevel() + 1) * (getType() + 1), m_index);
			} else {
				TDView_l.sp_die.paint2(g, x, y, m_dieframe);
			}
		} else {

			if (m_focusX / 64 - offx < 0 || m_focusY / 64 - offy < 0)
				return;

			int dir = 0;
			// Left and right share sprite row 1; the action set in setDir tells them apart.
			switch (m_direction) {
			case MONSTER_UP:
				dir = 0;
				break;
			case MONSTER_DOWN:
				dir = 2;
				break;
			case MONSTER_LEFT:
				dir = 1;
				break;
			case MONSTER_RIGHT:
				dir = 1;
				break;
			default:
				break;
			}

			if (dir < 0)
				return;

			nextFrame(sp_mon[m_type][m_level][dir]);
			sp_mon[m_type][m_level][dir].paint3(g, x, y, m_frame, m_action);
			drawBeat(g, sp_beat, x, y);
			drawHp(g, x, y);
		}
	}

	/**
	 * The frame holds while paused and wraps at the length of the current action's sequence.
	 */
	void nextFrame(SpriteX sp_mon) {
		if (!MainActivity.isPause)
			m_frame = ++m_frame % sp_mon.getSequenceLength(m_action);
	}
}
