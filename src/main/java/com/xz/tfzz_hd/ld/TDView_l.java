/*
 * Runs a tower-defence game on a SurfaceView. A render thread locks the surface canvas, calls
 * onDraw, advances shared frame timers and sleeps so each frame lasts about GAME_COUNT ms. onDraw
 * dispatches on the static s_gamestate. Loading states perform one numbered step per frame through
 * s_loadstep, which spreads bitmap, sprite, map and tower setup over many frames behind a loading
 * animation. In play, s_ingamestate picks which of the start, wait, spawn, war, placement, upgrade
 * and end logic runs; the board is drawn row by row into an off-screen bitmap, blitted, and the
 * HUD and overlays are drawn on top. Touches change the same static state to switch screens,
 * place, upgrade and sell towers and open menus, and shared() saves and restores progress and an
 * in-level snapshot through SharedPreferences.
 */
package com.xz.tfzz_hd.ld;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.xz.tfzz_hd.CustomButton;
import com.xz.tfzz_hd.GameSound;
import com.xz.tfzz_hd.MainActivity;
import com.xz.tfzz_hd.Map;
import com.xz.tfzz_hd.MenuView;
import com.xz.tfzz_hd.R;
import com.xz.tfzz_hd.SpriteX;
import com.xz.tfzz_hd.TDUI;
import com.xz.tfzz_hd.UpMap;

import java.util.Vector;

public class TDView_l extends SurfaceView implements Runnable, SurfaceHolder.Callback,
		TDCONST {
	/**
	 * Current level index. It selects the row of every per-level table (start money, map, wave
	 * list, tower set). Level selection sets it, a win advances it while it is below 5, and an
	 * in-game save restores it.
	 */
	static int s_lv;
	static boolean isAdd5;
	/**
	 * When true, paintUI draws the attack bonus held in Tower.ATTACK_PLUS. Restoring a save with a
	 * nonzero bonus sets it, and initGame clears it.
	 */
	public static boolean isAdd50;
	// ***********************************************************************
	public static Paint s_paint = new Paint();
	/**
	 * Created on first use by PaintLoading and kept across loading screens.
	 */
	public SpriteX sp_loading;

	/**
	 * Context captured by the constructor. It is static so static helpers and the handler can load
	 * menus and start purchases with it.
	 */
	public static Context ct;
	public SurfaceHolder sh;
	/**
	 * Started by surfaceCreated; its loop in run() ends once running turns false.
	 */
	public Thread renderThread = null;
	public boolean running = false;
	/**
	 * Created lazily by updateEnd on the first end-of-level frame; clearGame recycles their images
	 * and nulls them again.
	 */
	public SpriteX sp_win, sp_fail;
	public SpriteX shine;
	/**
	 * shineX doubles as the playing flag: a nonzero value makes paintUI draw the shine, advancing
	 * frame once per draw and resetting both to 0 after the last frame of sequence 0.
	 */
	public int shineX = 0, shineY = 0, frame = 0;
	// ***********************************************************************
	static int s_delay = 0;
	static int nowKeyCode = 0;

	/**
	 * Top-level screen selector read by onDraw and onTouchEvent. setGameState changes it and keeps
	 * the old value in s_laststate.
	 */
	public static int s_gamestate = 0;
	static int s_laststate = 0;
	// ------------------------------------
	static int s_menustate = -1;
	/**
	 * Frame counter for the staged loaders. Each loader call handles the case that matches this
	 * value and then increments it, so values with no case are frames that only show the loading
	 * animation. setGameState zeroes it for states 20 and above.
	 */
	static int s_loadstep = 0;

	static long s_frameTimer = 0;

	/**
	 * Draws and owns the menus, dialogs, store, help and tutorial screens; onTouchEvent hit-tests
	 * its buttons.
	 */
	public static MenuView mv;

	/**
	 * One tick counter per timer id. 0 means stopped; 1 or more means running, and countUp
	 * advances it once per frame. Ids used here: 0 for the logo, 1 for the round start, 2 for the
	 * wait countdown, 4 for monster spawning.
	 */
	static int[] s_Alltime = new int[GAME_COUNTER_ALL];

	// ----------------------------------------------------
	static Bitmap bit_Egamelogo, bit_logo;
	static Bitmap bit_bank, bit_money, bit_hpicon, bit_baifenhao,
			bit_jiahao, bit_num0, bit_num1, bit_num2, bit_num3, bit_addAtt,
			bit_moneybg, bit_moneyicon, bit_clock, bit_hprect, bit_redround,
			bit_greenround, bit_shengji, bit_shengjinot, bit_sail, bit_wave,
			bit_slash, bit_store, bit_add5, bit_add50;
	static Bitmap bit_back, bit_buton, bit_gameScreen, bit_gameabout,
			bit_guize, bit_helptowerbg, bit_scrollicon, bit_set, bit_shopbg,
			bit_shopenter, bit_shoppoint, bit_shoptouch, bit_sou, bit_teach4,
			bit_teach_helpbg, bit_teachcontinue, bit_teachshop;
	public static Bitmap bit_scroll;
	public static Bitmap[] bit_e_intro, bit_t_intro, bit_help_tower,
			bit_helptower;
	static Bitmap[] bit_help_enemy;
	/**
	 * Draws into bit_gameScreen, the 560x640 off-screen board created in load_ingame step 1.
	 * updateIngame renders the world here and then blits the bitmap to the screen.
	 */
	static Canvas game_canvas;

	/**
	 * Set once the win or lose animation has played through. Touches on the end screen are ignored
	 * until then, and setGameState clears it.
	 */
	static boolean isCanTouch = false;
	static Bitmap[] bit_towernow, bit_towernot;
	/**
	 * Top-left corner of the tower icon row. updateShop recomputes it each frame and the
	 * ACTION_DOWN hit test reuses it, so a tap only matches after the row has been drawn once.
	 */
	static int towericon_X = 0, towericon_Y = 0;
	// -----------------------------------------------
	public static SpriteX sp_hurt;
	static SpriteX sp_xue, sp_die;
	static SpriteX sp_ice;// 减速效果
	static SpriteX sp_help2, sp_teach, sp_tower8effect;

	// -----------------------------------------------------------
	// MONTER_FRESH
	static String[][][] sprite_mon_id = {
			{ { "sprite_00u.png", "sprite_00l.png", "sprite_00d.png" },
					{ "sprite_01u.png", "sprite_01l.png", "sprite_01d.png" },
					{ "sprite_02u.png", "sprite_02l.png", "sprite_02d.png" } },
			{ { "sprite_10u.png", "sprite_10l.png", "sprite_10d.png" },
					{ "sprite_11u.png", "sprite_11l.png", "sprite_11d.png" },
					{ "sprite_12u.png", "sprite_12l.png", "sprite_12d.png" } },
			{ { "sprite_20u.png", "sprite_20l.png", "sprite_20d.png" },
					{ "sprite_21u.png", "sprite_21l.png", "sprite_21d.png" },
					{ "sprite_22u.png", "sprite_22l.png", "sprite_22d.png" } },
			{ { "sprite_30u.png", "sprite_30l.png", "sprite_30d.png" },
					{ "sprite_31u.png", "sprite_31l.png", "sprite_31d.png" },
					{ "sprite_32u.png", "sprite_32l.png", "sprite_32d.png" } },
			{ { "sprite_40u.png", "sprite_40l.png", "sprite_40d.png" },
					{ "sprite_41u.png", "sprite_41l.png", "sprite_41d.png" },
					{ "sprite_42u.png", "sprite_42l.png", "sprite_42d.png" } },
			{ { "sprite_50u.png", "sprite_50l.png", "sprite_50d.png" },
					{ "sprite_51u.png", "sprite_51l.png", "sprite_51d.png" },
					{ "sprite_52u.png", "sprite_52l.png", "sprite_52d.png" } } };
	/**
	 * Monster sprites indexed [type][level][direction], with directions 0, 1 and 2 for U, L and D
	 * as load_ingame fills them. Image names come from sprite_mon_id with the same three indices.
	 */
	static SpriteX[][][] sp_monster;
	static SpriteX[][] sp_tower;
	/**
	 * Image names per [tower type][level]. load_ingame step 30 pairs each with the .sprite file of
	 * the same type and level, for every level below TOWER_MAX_LEVEL of that type.
	 */
	static String[][] tower_id = {
			{ "tower0_0.png", "tower0_1.png", "tower0_2.png", "tower0_3.png",
					"tower0_4.png" },
			{ "tower1_0.png", "tower1_1.png", "tower1_2.png", "tower1_3.png",
					"tower1_4.png" }, { "tower2_0.png", "tower2_1.png", "tower2_2.png" },
			{ "tower3_0.png", "tower3_1.png", "tower3_2.png" },
			{ "tower4_0.png", "tower4_1.png" },
			{ "tower5_0.png", "tower5_1.png", "tower5_2.png", "tower5_3.png" },
			{ "tower6_0.png", "tower6_1.png", "tower6_2.png" },
			{ "tower7_0.png", "tower7_1.png", "tower7_2.png", "tower7_3.png",
					"tower7_4.png" }, { "tower8_0.png" } };
	// ---------------------------------------------------------------------
	public static UpMap s_upmap;
	/**
	 * Supplies the board scroll offsets map_offx/map_offy and the draw origin bit_x/bit_y. It is
	 * created in load step 30 and restart step 5 and dropped by clearGame.
	 */
	public static Map s_map;
	// ---------------------------------------------
	static int nowId = 0;
	/**
	 * Persisted as record_shop. While it is false, reaching wave index 10 of the first level opens
	 * the unlock dialog; a successful SMS check sets it true.
	 */
	static boolean isShop = true;
	/**
	 * Tower type picked from the icon row while placing; -1 means none, and backIngameS puts it
	 * back to -1.
	 */
	static int s_tower_select = -1;
	/**
	 * Last touch point in screen pixels; ACTION_DOWN and ACTION_MOVE store y 32 px above the
	 * finger. getViewX and getViewY turn it into a board cell.
	 */
	static int s_seltower_X = 0, s_seltower_Y = 0;

	public static int setSelect = 0;
	/**
	 * Number of rows produced by the last drawStaticStr call.
	 */
	static int strHang = 0;

	/**
	 * Reset by every setGameState call.
	 */
	public static int ff_y = 0;

	// ---------------------------------------------------

	static SpriteX sp_bullet0;
	static SpriteX[] sp_bullet1;
	static SpriteX sp_bullet2;
	static SpriteX sp_bullet3;
	static SpriteX[] sp_bullet5;
	static SpriteX[] sp_bullet6;
	static SpriteX sp_effect;// 打击效果
	static SpriteX[] sp_bullet8;

	// -----------------------------------
	static int s_choice = 0, s_lockchoice = 1,// 记录level最高点
			menuSel = -1,// 游戏中记录menu到达那项
			s_translate = 0;
	/**
	 * True while the hurt sprite plays. setTrans sets it and drawHurt clears it when the animation
	 * ends.
	 */
	static boolean s_istrans = false;
	static boolean s_rebuildSold = false;// 建造塔时用到:true在已出售的位置重建
	/**
	 * Fixed pool of 20 monsters, rebuilt on load and restart. Slot i holds the i-th entry of the
	 * current wave, so a wave with more than 20 entries would index past the pool.
	 */
	static Monster[] s_monster;
	/**
	 * Parallel per-tower arrays indexed like s_tower: cell coordinates plus a state byte.
	 * TOWER_BE_TRUE marks a standing tower; TOWER_BE_OLD marks a sold one whose slot can be
	 * rebuilt.
	 */
	static int[] s_tower_draw = new int[TOWER_MAX_NUM];
	static int[] s_tower_x = new int[TOWER_MAX_NUM];
	static int[] s_tower_y = new int[TOWER_MAX_NUM];
	static byte[] s_tower_be = new byte[TOWER_MAX_NUM];
	// ---------------------------------------
	static int s_level_point = 0;
	/**
	 * s_level_point holds the s_tower index of this tower. checkBuild sets both together; the
	 * upgrade/sell panel, checkOldBuild and addTower2 read them.
	 */
	static Tower s_selTower;
	/**
	 * Raw Vector of Tower in build order. Sold towers stay in it, so each index here matches the
	 * same index in the s_tower_* arrays.
	 */
	static Vector s_tower;
	public CustomButton button_store;
	static CustomButton set_buttion;
	/**
	 * Factors that map the 854x480 layout onto the real screen. PaintLoading always applies them;
	 * paintUI applies them only on screens under 400 px tall.
	 */
	float scaleBgLayerW = 1, scaleBgLayerH = 1;
	int helpbg_x = 0, helpbg_y = 0;
	// ---------------------------------------------------------------
	public static int s_ingamestate = 1;
	/**
	 * s_ingamestate selects the in-play phase. s_old_ingame holds the phase before the last
	 * setIngameS; backIngameS returns to it, and several phases read it to keep the right timers
	 * running under an overlay.
	 */
	public static int s_old_ingame = 0;

	/**
	 * Second money pool, drawn on when s_money is short. Both save paths store it under "bank".
	 */
	public static int s_bank;
	/**
	 * Evaluated once at class load while s_lv is still 0; initGame sets the real level's value.
	 */
	public static int s_money = LEVEL_START_MONEY[s_lv];
	/**
	 * Zero-based wave index; the HUD shows s_round + 1.
	 */
	static byte s_round = 0;
	public static byte s_hp = LEVEL_MAXHP;
	public static boolean isTeach = false;// 教学是否已完成

	/**
	 * Packs two counts. s_allmon / 100 is how many monsters of the wave have spawned and s_allmon
	 * % 100 is how many are alive, which holds while fewer than 100 are alive.
	 */
	static int s_allmon = 0;

	Rect rect_shopenter, rect_shopback, rect_buy1, rect_buy2, rect_buy3,
			rect_buy4, rect_buy5, rect_buyback;

	/**
	 * Cleared on every phase change by setIngameS.
	 */
	public static boolean isDialog = false;
	/**
	 * True while the unlock dialog or its result panel is showing. It also keeps the level 0
	 * trigger in updateIngame from firing twice.
	 */
	public boolean activity = false;

	/**
	 * Whole seconds elapsed on timer 2, compared with LEVEL_TIME for the pre-wave countdown.
	 */
	static int s_freshtime = 0;
	/**
	 * x of the scrolling wave hint. run() moves it 5 px left each unpaused frame until it passes
	 * -1000, and nextRound puts it back at the right edge.
	 */
	static int tishi_x = SCREEN_WIDTH;

	/**
	 * Offsets for the upgrade (1) and sell (2) buttons. drawupsail writes them and the IN_LEVEL
	 * touch test reads them, so the hit areas follow the buttons when they move near the board
	 * edges.
	 */
	public int upsell_changeX1 = 0, upsell_changeY1 = 0, upsell_changeX2 = 0,
			upsell_changeY2 = 0;
	/**
	 * Radius in px of the last range circle, set while drawing and reset by backIngameS.
	 */
	static int m_round_r = 0;

	/**
	 * Ordered list of the current wave's monster indices. initAimmon fills it 0..n-1 and delMon
	 * removes entries by shifting.
	 */
	static int[] s_aimmon = new int[getMonNum()];

	/**
	 * teach_step tracks the tutorial. It starts at 0 and moves 1 to 6 as the player confirms,
	 * taps, picks the first tower, places it, selects it and upgrades it.
	 */
	public static int s_menuSelect = 0, teach_step = 0;
	/**
	 * True when an in-game snapshot exists. Saving index 1 sets it, it is persisted as
	 * record_shared, and the main menu uses it to offer continue.
	 */
	static boolean isSharedhad = false;
	/**
	 * Set when leaving play for the main menu; load_menuBack step 0 then saves and clears it.
	 */
	public boolean needSave = false;
	/**
	 * Screen-sized ARGB buffer used by t_FillAlphaRect; stays null until initAlpha runs.
	 */
	static int[] s_alpha = null;

	/**
	 * Runs UI-thread work requested by the render thread and touch handling: 15 calls
	 * ActivityGame, 16 ShopBuy with MainActivity.buywhichmoney, 17 myToast, 18 the new-game
	 * confirmation. Created in a static initialiser, it binds to the Looper of the thread that
	 * first loads this class.
	 */
	public static Handler myhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int action = msg.what;
			switch (action) {
			case 15:
				MainActivity.micro.ActivityGame();
				break;
			case 16:
				MainActivity.micro.ShopBuy(MainActivity.buywhichmoney);
				break;
			case 17:
				MainActivity.micro.myToast();
				break;
			case 18:
				clearOldGame();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Set by continue on the main menu. load_ingame step 30 then restores the snapshot instead of
	 * starting fresh, and the restore clears it.
	 */
	public static boolean iscontinue = false;

	/**
	 * Captures the context, registers for surface callbacks so the render thread can be started,
	 * and starts timer 0, which paces the logo screen.
	 */
	public TDView_l(Context context) {
		super(context);
		ct = context;
		sh = this.getHolder();
		sh.addCallback(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		TDView_l.countStart(0);
		TDView_l.mv = new MenuView();
		s_lv = 0;
	}

	@Override
	protected void onDraw(Canvas g) {
		// Called once per frame by run() with the locked surface canvas. Each call sets a fresh
		// draw filter and resets the shared paint before dispatching on s_gamestate.
		g.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		s_paint.setAntiAlias(true);
		s_paint.setTextSize(TEXT_SIZE);

		g.save();

		switch (s_gamestate) {
		default:
			break;
		// Exits from the render thread by marking the game paused and calling exitGame.
		case GAME_EXIT:
			MainActivity.isPause = true;
			MainActivity.micro.exitGame();
			break;
		// -----------------
		case GAME_LOGO:
			updateLogo(g);
			break;
		case GAME_PLAY:
			paintPlay(g);
			break;
		// -----------------
		case GAME_MENU:
			mv.drawmenu(g, s_menuSelect);
			break;
		case GAME_INGAME:
			updateIngame(g);
			break;
		// -----------------
		case GAME_CHOICE:
			mv.drawselect(g, s_lockchoice);
			break;
		//
		case GAME_SET:
			mv.drawset(g);
			break;
		//
		case GAME_HELP:
			mv.drawhelp(g);
			break;
		//
		case GAME_ABOUT:
			mv.drawabout(g);
			break;

		// Each loading state paints the animation and then performs exactly one loader step, so
		// heavy loading is spread across frames.
		case GAME_LOAD_MAINMENU:
			PaintLoading(20, g);
			load_menuBack();
			break;
		//
		case GAME_LOAD_INGAME:
			PaintLoading(35, g);
			load_ingame();
			break;
		//
		case GAME_LOAD_WEL:
			PaintLoading(30, g);
			load_Wel();
			break;
		// Here the restart step runs before the loading frame is painted.
		case GAME_RESTART:
			restartGame();
			PaintLoading(20, g);
			break;
		}

		g.restore();
		super.onDraw(g);
	}

	public static void drawStaticStr(Canvas g, String s, int color, int starty,
			int startx, int endx) {
		// Wraps s into rows of (endx - startx) / 15 characters, 16 px apart, starting at startx,
		// starty. Example: width 150 and a 25-character string give rows of 10, so two full rows
		// (0-9, 10-19) and a partial row (20-24), and strHang becomes 3. The width must be at
		// least 15 px, or num is 0 and length / num throws ArithmeticException.
		int num = (short) ((endx - startx) / 15);
		short spacing = 16;
		int length = s.length();
		int hang = (short) (length / num);
		s_paint.setColor(color);
		for (int i = 0; i < hang; i++) {
			g.drawText(s, 0 + i * num, num + i * num, startx, starty
					+ i * spacing, s_paint);
		}
		byte complete = (byte) (length % num == 0 ? 0 : 1);
		if (complete == 1) {
			g.drawText(s, hang * num, length, startx, starty + hang * spacing,
					s_paint);
			strHang = hang + 1;
		} else {
			strHang = hang;
		}
	}

	// ***********************************************************************************
	public void updateIngame(Canvas g) {
		// Renders the board into the off-screen canvas and runs the current phase's logic. Then it
		// blits the board at the map origin plus scroll offset, draws the HUD and overlays on the
		// real canvas, and plays the hurt flash last so it sits on top.
		game_canvas.save();
		game_canvas.drawColor(0xFF000000);
		s_upmap.drawUpMap(game_canvas, s_map.bit_x, s_map.bit_y);
		switch (s_ingamestate) {
		// ----------------------------------------------------
		case IN_START:
			// On the first level, at wave index 10 with the game not unlocked, the unlock dialog
			// is loaded once; activity stops it reopening every frame.
			if (s_lv == 0 && s_round == 10 && !isShop && !activity) {
				MainActivity.isPause = true;
				mv.loadDialog(TDView_l.ct);
				activity = true;
			}
			updateLogic(game_canvas);
			updateStart();
			break;
		// ----------------------------------------------------
		case IN_WAIT:
			updateLogic(game_canvas);
			updateWait();
			break;
		// ----------------------------------------------------
		case IN_MON:
			addMon();
			updateWar(game_canvas);
			checkWin();
			break;
		// -----------------------------------------------------------
		case IN_WAR:
			// Spawning resumes here only when the phase before was not start or wait. Otherwise
			// that countdown keeps running, which is what happens after returning from an overlay
			// opened during it.
			if (s_old_ingame == IN_START || s_old_ingame == IN_WAIT) {
				if (s_old_ingame == IN_START) {
					updateStart();
				} else if (s_old_ingame == IN_WAIT) {
					updateWait();
				}
			} else {
				addMon();
			}
			updateWar(game_canvas);
			checkWin();
			break;
		// -----------------------------------------------------------------------------------
		case IN_SHOP:
			// Placing a tower: the game keeps running beneath the dragged tower. During the
			// tutorial only the teach hint and the draw pass run, so no timer or spawn advances.
			if (!isTeach) {
				mv.drawTeach(game_canvas, teach_step);
			}
			if (s_old_ingame == IN_START || s_old_ingame == IN_WAIT || !isTeach) {
				if (s_old_ingame == IN_START && isTeach) {
					updateStart();
				} else if (s_old_ingame == IN_WAIT && isTeach) {
					updateWait();
				}
			} else {
				addMon();
			}
			updateWar(game_canvas);
			towerMove(game_canvas);
			checkWin();
			break;

		// ---------------------------------------------------------------------------
		case IN_LEVEL:
			// Tower selected for upgrade or sale. The game runs underneath as in the placement
			// phase, drawLevelRound adds the range circle and buttons, and the tutorial hint shows
			// only at step 5.
			if (!isTeach) {
				if (teach_step == 5)
					mv.drawTeach(game_canvas, teach_step);
			}
			if (s_old_ingame == IN_START || s_old_ingame == IN_WAIT || !isTeach) {
				if (s_old_ingame == IN_START && isTeach) {
					updateStart();
				} else if (s_old_ingame == IN_WAIT && isTeach) {
					updateWait();
				}
			} else {
				addMon();
			}
			updateWar(game_canvas);
			drawLevelRound(game_canvas);
			checkWin();
			break;
		// -----------------------------------------------------------------
		case IN_WIN:
		case IN_FAILD:
		case IN_MENU:
		case IN_TEACH:
		// Phase 14 is the phase the store button enters with setIngameS(14).
		case 14:
		case IN_GAMEHELP:
		case 17:
			updateLogic(game_canvas);
			break;
		default:
			break;
		}
		// 主游戏画面~~~~~-------------------------
		g.drawBitmap(bit_gameScreen, s_map.bit_x + s_map.map_offx, s_map.bit_y
				+ s_map.map_offy, s_paint);
		// --------
		game_canvas.restore();
		//
		paintUI(g);
		// -----------------
		if (s_ingamestate == IN_TEACH) {
			// The tutorial panel is drawn on the real canvas after the HUD so it covers everything
			// else.
			mv.drawTeach(g, teach_step);
		} else if (s_ingamestate == 17) {
			myhandler.sendEmptyMessage(15);
		}
		drawHurt(g);
		// 释放掉
		if (s_ingamestate != 14) {
			// The store background is released on every frame outside phase 14.
			if (bit_shopbg != null) {
				bit_shopbg.recycle();
				bit_shopbg = null;
			}
		}
	}

	// -------------------------------------------------------------
	void drawHurt(Canvas g) {
		// Plays the hurt sprite at screen centre until nextFrame2 reports the last frame, then
		// stops.
		if (s_istrans) {
			sp_hurt.paint(g, SCREEN_W_HALF, SCREEN_H_HALF);
			if (sp_hurt.nextFrame2()) {
				s_istrans = false;
			}
		}

	}

	static void setTrans() {
		// Restarts the flash from action 0, so a second hit replays it from the beginning.
		s_istrans = true;
		sp_hurt.setAction(0);
	}

	void paintAlphaBG(Canvas g) {
		// Needs s_alpha from initAlpha.
		t_FillAlphaRect(g, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
	}

	// -------------------------

	void updateLogic(Canvas g) {
		// ----------------------------------------------
		for (int i = 0; i < 10; i++) {
			// Ten passes, one per 64 px board row from top to bottom. In each row monsters are
			// drawn first, then towers, then bullets, so things lower on the board overlap those
			// above.
			updateAll(g, 1, i);
			updateAll(g, 0, i);
			updateAll(g, 2, i);
		}
		// -------------------------------------------------------

	}

	void updateAll(Canvas g, int who, int roady) {
		// who: 1-怪物 0-塔 2-子弹
		if (who == 1) {
			// Monsters: the row is the pixel y divided by 64, and slots are walked from the
			// highest index down.
			int row;
			for (int i = getMonNum() - 1; i >= 0; i--) {
				if (s_monster[i].getAlive()) {
					row = (s_monster[i].getY()) / 64;
					if (row == roady) {
						s_monster[i].drawMonster(g, sp_xue, s_map.getOffX(),
								s_map.getOffY(), sp_monster);
					}
				}
			}
			return;
		}

		// Towers and bullets share this loop; towers are matched by their cell row and bullets by
		// their own row.
		for (int i = 0; i < s_tower.size(); i++) {
			// ------------------------------
			Tower tower;
			switch (who) {
			case 0:
				tower = (Tower) s_tower.elementAt(i);
				if (tower.getTowerY() != roady) {
					break;
				}
				tower.drawAllTower(g, s_map.getOffX(), s_map.getOffY());
				// Targeting happens during the draw pass. On win, loss or pause towers still draw
				// but stop attacking.
				if (s_ingamestate != IN_WIN && s_ingamestate != IN_FAILD
						&& !MainActivity.isPause) {
					tower.attackAim();
				}
				break;
			case 2:
				tower = (Tower) s_tower.elementAt(i);
				if (tower.m_bullet.getBullet_y() != roady) {
					break;
				}
				tower.drawAllBullet(g, s_map.getOffX(), s_map.getOffY());
				break;
			}
		}
	}

	void towerMove(Canvas g) {
		// Draws the range preview for the cell under the finger, then the chosen tower's level 0
		// sprite at the cell's horizontal centre (x*64+32) and bottom edge (y*64+64).
		drawMoveRound(g, getViewX() * 64,
				getViewY() * 64);
		sp_tower[s_tower_select][0].paint(g, getViewX()
				* 64 + 32, getViewY()
				* 64 + 64);
	}

	int getViewX() {
		// Board column under the stored touch point: the screen x is shifted by the scroll offset
		// and divided by the 64 px cell size. With map_offx = -40 and x = 100, (40 + 100) / 64 =
		// 2. Integer division truncates toward zero, so positions just left of the board also give
		// column 0.
		return (-s_map.map_offx + s_seltower_X) / 64;
	}

	int getViewY() {
		return (-s_map.map_offy + s_seltower_Y) / 64;
	}

	// ---------------------------------------------------------------------------
	static void addTower(int x, int y, int type, int level) {
		// Appends a new Tower whose id is its index in s_tower, builds it at cell (x, y), then
		// records it in the parallel arrays. addIntTower reads the size after the append, so these
		// calls must stay in this order.
		Tower tower = new Tower(type, s_tower.size(), level);
		tower.buildTower(x, y);
		s_tower.addElement(tower);
		addIntTower(x, y, type, level);
	}

	void addTower2(int type, int level) {
		// Revives the sold tower at s_level_point, which the preceding checkBuild must have set,
		// and marks the slot as standing again.
		Tower tower = (Tower) s_tower.elementAt(s_level_point);
		tower.rebuild(type, level);
		s_tower_be[s_level_point] = TOWER_BE_TRUE;
	}

	static void initTower() {
		// Marks every draw slot as empty (-1).
		for (int i = 0; i < s_tower_draw.length; i++) {
			s_tower_draw[i] = -1;
		}
	}

	static void addIntTower(int x, int y, int type, int level) {
		// Index of the tower just appended. The arrays hold TOWER_MAX_NUM entries, so one tower
		// more than that throws ArrayIndexOutOfBoundsException here.
		int ID = s_tower.size() - 1;
		s_tower_draw[ID] = ID;
		s_tower_x[ID] = x;
		s_tower_y[ID] = y;
		s_tower_be[ID] = TOWER_BE_TRUE;
	}

	void delIntTower(int id) {
		// Only flags the slot as sold. The Tower and its coordinates stay, so checkBuild can still
		// find the cell and checkOldBuild allows a rebuild there.
		s_tower_be[id] = TOWER_BE_OLD;
	}

	static int getTowerX(int index) {
		return s_tower_x[index];
	}

	static int getTowerY(int index) {
		return s_tower_y[index];
	}

	/**
	 * Has side effects: on a match it sets s_level_point and s_selTower. checkOldBuild(), addTower2()
	 * and drawLevelRound() read these afterwards.
	 */
	static boolean checkBuild(int x, int y) {
		// Linear scan over all towers, sold ones included, where the first match wins. With no
		// match, s_level_point and s_selTower keep their old values.
		boolean cb = false;
		for (int i = 0; i < s_tower.size(); i++) {
			int x1 = getTowerX(i);
			int y1 = getTowerY(i);
			if (x == x1 && y == y1) {
				s_level_point = i;
				s_selTower = (Tower) s_tower.elementAt(s_level_point);
				cb = true;
				break;
			}
		}
		return cb;
	}

	static boolean checkOldBuild() {
		// Only meaningful right after checkBuild returned true, because it reads the slot that
		// call selected.
		return s_tower_be[s_level_point] == TOWER_BE_OLD;
	}

	void drawLevelRound(Canvas g) {
		// The range in cells becomes a pixel radius of r * 64 + 32, so a range of 2 gives 160 px.
		// The circle's bounding box then starts at the tower cell's corner minus 160 plus 32,
		// which centres it on the cell.
		int r = s_selTower.getAttRD();
		m_round_r = r * 64 + 32;
		if (m_round_r > 0) {
			int rx = s_selTower.getTowerX() * 64 - m_round_r + 32;
			int ry = s_selTower.getTowerY() * 64 - m_round_r + 32;
			TDUI.setColor(0xFF00FF00);
			int gcl = 0;
			gcl = 0;
			// 27 rings, each 1 px further in. Alpha is lowered after each ring, so ring i (from 1)
			// is drawn at 255 - 10 * (i - 1), fading to 5 at the innermost.
			for (int i = 0; i < 27; i++) {
				TDUI.drawArc(g, rx + i, ry + i, (m_round_r << 1) - i * 2);
				TDUI.setAlpha(255 - gcl);
				gcl += 10;
			}
			// ~~~~~~~升级出售~~~~~-----------------------------
			drawupsail(g);
			// The tower sprite is drawn again after the buttons, with its current frame and
			// action, so it stays above the range rings.
			sp_tower[s_selTower.getType()][s_selTower.getLevel()].paint3(g,
					s_selTower.getTowerX() * 64 + 32, s_selTower.getTowerY()
							* 64 + 64,
					s_selTower.m_towerframe, s_selTower.m_toweraction);

			// -----------------------------------------------------
			TDUI.setClip(g, 0, 0, 560, 640);
		}
	}

	void drawupsail(Canvas g) {
		// The upgrade button goes right of the tower cell and the sell button left of it. The
		// branches below move one of them for towers in column 1 or 12, with extra cases for row
		// 7, and row 0 pushes both down.
		int rx = s_selTower.getTowerX() * 64;
		int ry = s_selTower.getTowerY() * 64;
		// ----------------------当为边缘时照顾~~尤其上和下
		if (s_selTower.getTowerX() == 1 && s_selTower.getTowerY() == 7) {
			// Column 1, row 7: the sell button moves right by its width plus 10 and up 30 px.
			upsell_changeX1 = 0;
			upsell_changeY1 = 0;
			upsell_changeX2 = 0;
			upsell_changeY2 = 0;
			upsell_changeX2 = bit_sail.getWidth() + 10;
			upsell_changeY2 -= 30;
		} else if (s_selTower.getTowerX() == 12 && s_selTower.getTowerY() == 7) {
			// Column 12, row 7: the upgrade button moves left by its width plus 10 and up 30 px.
			upsell_changeX1 = 0;
			upsell_changeY1 = 0;
			upsell_changeX2 = 0;
			upsell_changeY2 = 0;
			upsell_changeX1 = -bit_shengji.getWidth() - 10;
			upsell_changeY1 -= 30;
		}

		else if (s_selTower.getTowerX() == 1) {
			// Column 1: the sell button moves right by its width plus 10 and down by twice its
			// height minus 20.
			upsell_changeX1 = 0;
			upsell_changeY1 = 0;
			upsell_changeX2 = 0;
			upsell_changeY2 = 0;
			upsell_changeX2 = bit_sail.getWidth() + 10;
			upsell_changeY2 = bit_sail.getHeight() * 2 - 20;
		} else if (s_selTower.getTowerX() == 12) {
			upsell_changeX1 = 0;
			upsell_changeY1 = 0;
			upsell_changeX2 = 0;
			upsell_changeY2 = 0;
			upsell_changeX1 = -bit_shengji.getWidth() - 10;
			upsell_changeY1 = bit_shengji.getHeight() * 2 - 20;
		} else {
			upsell_changeX1 = 0;
			upsell_changeX2 = 0;
			upsell_changeY1 = 0;
			upsell_changeY2 = 0;
		}
		// Row 0 adds 50 px downward to both buttons, on top of any column shift.
		if (s_selTower.getTowerY() == 0) {
			upsell_changeY2 += 50;
			upsell_changeY1 += 50;
		}

		// ---------------升级~出售-------------------

		if (s_selTower.getLevel() >= TOWER_MAX_LEVEL[s_selTower.getType()] - 1) {
			// At the last level of its type only the greyed upgrade image is shown, with no price.
			g.drawBitmap(bit_shengjinot, upsell_changeX1 + rx + 64 + 8,
					upsell_changeY1 + ry - bit_shengji.getHeight() / 2, s_paint);
		} else {
			boolean canup = false;
			// Upgrade shows as active when money and bank together cover the next level's price.
			// The IN_LEVEL touch handler applies the same test before charging.
			int price = s_selTower.getPrice(s_selTower.getLevel() + 1);
			if (s_money + s_bank >= price) {
				canup = true;
			}
			//
			if (canup) {
				g.drawBitmap(bit_shengji, upsell_changeX1 + rx + 64 + 8,
						upsell_changeY1 + ry - bit_shengji.getHeight() / 2, s_paint);
			} else {
				g.drawBitmap(bit_shengjinot, upsell_changeX1 + rx + 64 + 8,
						upsell_changeY1 + ry - bit_shengji.getHeight() / 2, s_paint);
			}
			// Single-digit prices get the coin icon 20 px further right and the number 5 px
			// further left, because t_drawNum right-aligns digits in a four-slot field.
			if (s_selTower.getPrice(s_selTower.getLevel() + 1) / 10 == 0) {
				g.drawBitmap(bit_moneyicon, upsell_changeX1 + rx + 64 + 8
						+ 20, upsell_changeY1 + ry + 10, null);
				t_drawNum(g, bit_num1, upsell_changeX1 + rx + 64 + 8 - 10,
						upsell_changeY1 + ry + 10, s_selTower.getPrice(s_selTower.getLevel() + 1));
			} else {
				g.drawBitmap(bit_moneyicon, upsell_changeX1 + rx + 64 + 8,
						upsell_changeY1 + ry + 10, null);
				t_drawNum(g, bit_num1, upsell_changeX1 + rx + 64 + 8 - 5,
						upsell_changeY1 + ry + 10, s_selTower.getPrice(s_selTower.getLevel() + 1));
			}
		}
		// The sell button and its refund from getSell are drawn at every level.
		g.drawBitmap(
				bit_sail,
				upsell_changeX2 + rx - 8 - bit_sail.getWidth(),
				upsell_changeY2 + ry - bit_sail.getHeight() / 2, s_paint);
		if (s_selTower.getPrice(s_selTower.getLevel() + 1) / 10 == 0) {
			g.drawBitmap(bit_moneyicon, upsell_changeX2 + rx - 8
					- bit_sail.getWidth() + 20, upsell_changeY2 + ry + 10,
					null);
			t_drawNum(g, bit_num1, upsell_changeX2 + rx - 8 - bit_sail.getWidth() - 10,
					upsell_changeY2 + ry + 10, s_selTower.getSell());
		} else {
			g.drawBitmap(bit_moneyicon, upsell_changeX2 + rx - 8
					- bit_sail.getWidth(), upsell_changeY2 + ry + 10, null);
			t_drawNum(g, bit_num1, upsell_changeX2 + rx - 8 - bit_sail.getWidth() - 10,
					upsell_changeY2 + ry + 10, s_selTower.getSell());
		}
		TDUI.setClip(g, 0, 0, 560, 640);
	}

	void drawMoveRound(Canvas g, int x, int y) {
		// Nothing is drawn until a tower type is chosen; the preview uses that type's base range
		// from TOWER_ATTACK_ROUND.
		if (s_tower_select >= 0) {
			TDUI.setClip(g, 0, 0, 560, 640);

			int r = TOWER_ATTACK_ROUND[s_tower_select];
			m_round_r = r * 64 + 32;
			if (m_round_r > 0) {
				int rx = x - m_round_r + 32;
				int ry = y - m_round_r + 32;
				//
				if (checkCanBuild(getViewX(), getViewY())) {
					int gcl = 0;
					TDUI.setColor(0xFF00FF00);
					for (int i = 0; i < 27; i++) {
						TDUI.drawArc(g, rx + i, ry + i, (m_round_r << 1) - i * 2);
						TDUI.setAlpha(255 - gcl);
						gcl += 10;
					}
				} else {
					int gcl = 0;
					TDUI.setColor(0xFFFF0000);
					for (int i = 0; i < 27; i++) {
						TDUI.drawArc(g, rx + i, ry + i, (m_round_r << 1) - i * 2);
						TDUI.setAlpha(255 - gcl);
						gcl += 10;
					}
				}
				TDUI.setClip(g, 0, 0, 560, 640);
			}
		}
	}

	boolean checkCanBuild(int x, int y) {
		// Bounds come from level 0's map, so every level's map must have its size. Because
		// checkBuild runs here, each preview frame also moves s_level_point and s_selTower to any
		// tower under the finger.
		boolean b = false;
		if (x < 0 || x >= MAP_ARRAY[0][0].length || y < 0
				|| y >= MAP_ARRAY[0].length) {
			return b;
		}
		if (checkBuild(x, y)) {
			if (checkOldBuild()) {
				b = true;
			}
		} else {
			// An empty cell is allowed unless it is road or tree.
			if (MAP_ARRAY[s_lv][y][x] == MAP_ROAD || MAP_ARRAY[s_lv][y][x] == MAP_TREE) {
			} else {
				b = true;
			}
		}
		return b;
	}

	void buyOK(int type, int level) {
		// s_rebuildSold chooses between reviving the sold tower at s_level_point and appending a
		// new tower at the cell under the finger. Either way, play then returns to the phase
		// before placement.
		if (s_rebuildSold) {
			addTower2(type, level);
		} else {
			addTower(getViewX(), getViewY(), type, level);
		}

		GameSound.playSound(MainActivity.micro, GameSound.soundid_uplevel, 0);
		backIngameS();
	}

	void buildTower(int type, int level) {
		// Charges TOWER_PRICE of s_tower_select (every caller passes it as type), from s_money
		// first and the bank for the rest. Example: money 30, bank 100, cost 50 leaves money 0 and
		// bank 80. Placement is only entered after money plus bank covered the cost.
		sp_effect.setAction(0);
		int cost = TOWER_PRICE[s_tower_select];
		if (s_money < cost) {
			s_bank += (s_money - cost);
			s_money = 0;
		} else {
			s_money -= cost;
		}
		buyOK(type, level);
	}

	public void paintUI(Canvas g) {
		// On screens under 400 px tall the HUD is drawn in the 854x480 layout and scaled down;
		// otherwise it is drawn unscaled.
		if (MainActivity.SCREEN_HEIGHT < 400) {
			scaleBgLayerW = MainActivity.SCREEN_WIDTH / 854f;
			scaleBgLayerH = MainActivity.SCREEN_HEIGHT / 480f;
			g.save();
			g.scale(scaleBgLayerW, scaleBgLayerH);
		}
		if (shineX != 0) {
			if (frame > shine.getSequenceLength(0) - 1) {
				frame = 0;
				shineX = 0;
			} else {
				shine.paint3(g, shineX, shineY, frame++, 0);
			}
		}
		// HP at the top right; money and bank at the top left.
		drawHP(g, s_hp, 590, 10);
		drawMoney(g, s_money, 0, 5);
		drawBank(g, s_bank, 180, 5);
		//
		button_store.drawSelf(g);
		// 提升攻击力
		if (isAdd50) {
			drawAdd(g, Tower.ATTACK_PLUS);
		}
		// --------------------------------------------------------

		g.drawBitmap(bit_wave, 380, 17, null);
		// Wave counter: s_round + 1 over the number of waves in the level.
		t_drawNum(g, bit_num0, 410, 17, s_round + 1);

		g.drawBitmap(bit_slash, 380 + bit_wave.getWidth() + 52, 21, null);
		t_drawNum(g, bit_num0, 380 + bit_slash.getWidth()
				+ bit_num0.getWidth() / 5 + 30, 17,
				LEVLE_MON_START_TL[s_lv].length);
		//
		if (MainActivity.SCREEN_HEIGHT < 400) {
			g.restore();
		}
		//
		if (MainActivity.SCREEN_HEIGHT < 400) {
			// The settings button gets its own scaled block.
			scaleBgLayerW = MainActivity.SCREEN_WIDTH / 854f;
			scaleBgLayerH = MainActivity.SCREEN_HEIGHT / 480f;
			g.save();
			g.scale(scaleBgLayerW, scaleBgLayerH);
		}
		updateGame(g);
		if (MainActivity.SCREEN_HEIGHT < 400) {
			g.restore();
		}
		//
		updateShop(g);
		// Resets the clip to the 560x640 board area after the icon row.
		resaveScreen(g);
		// -----------------------
		if (s_round == 9) {

		}
		// -------------------商店等~~~~~~~~~~~对话框面最顶层
		if (s_ingamestate == IN_MENU) {// 游戏弹出菜单
			// Modal overlays, at most one per frame, chosen by phase.
			mv.drawgamemenu(g);
		} else if (s_ingamestate == IN_WIN) {
			updateEnd(g, true);
		} else if (s_ingamestate == IN_FAILD) {
			updateEnd(g, false);
		} else if (s_ingamestate == IN_GAMEHELP) {
			mv.drawhelp(g);
		} else if (s_ingamestate == IN_GAMESET) {
			mv.drawset(g);
		} else {
			// Outside those overlays, once the tutorial is finished, the scrolling wave hint is
			// drawn whether or not the countdown is still running.
			if ((LEVEL_TIME[s_lv] - s_freshtime > 0) && isTeach) {
				monTishi(g);
			} else if (isTeach) {
				monTishi(g);
			}
		}
		// The store is drawn after the other overlays so it stays on top.
		if (s_ingamestate == 14) {
			mv.drawStore(g);
		}
		// With the dialog flag set, the result panel is shown once the game is unlocked, and the
		// unlock request before that.
		if (activity) {
			if (isShop) {
				mv.drawResult(g);
			} else {
				mv.drawDialog(g);
			}
		}
		// Countdown text while waiting for the wave, including when an overlay was opened from the
		// waiting phase.
		if ((LEVEL_TIME[s_lv] - s_freshtime > 0)
				&& isTeach
				&& ((s_ingamestate == IN_WAIT) || (s_old_ingame == IN_WAIT)))

		{
			t_DrawTowText(g, 0xFF000000, 0xFFFFFFFF, "离萌物到达的时间还有："
					+ (LEVEL_TIME[s_lv] - s_freshtime) + "秒", 70, 47);
		}
	}

	public static void t_DrawTowText(Canvas g, int color1, int color2,
			String str, int x, int y) {
		// Draws the text in color1, then in color2 one pixel up and to the left, giving a drop
		// shadow.
		s_paint.setColor(color1);
		g.drawText(str, x, y, s_paint);
		s_paint.setColor(color2);
		g.drawText(str, x - 1, y - 1, s_paint);
	}

	public void updateShop(Canvas g) {
		// Lays out TOWER_NOWNUM level-specific tower icons, right-aligned along the bottom with 6
		// px gaps. With 36 px icons the row spans 5 * 36 + 4 * 6 = 204 px, so towericon_X =
		// SCREEN_WIDTH - 207.
		int icon_w = bit_towernow[0].getWidth();
		int icon_h = bit_towernow[0].getHeight();
		int icon_jg = 6;
		towericon_X = SCREEN_WIDTH - (icon_w * 5 + icon_jg * 4) - 3;
		towericon_Y = SCREEN_HEIGHT - icon_h - 5;
		for (int i = 0; i < TOWER_NOWNUM; i++) {
			int cost = TOWER_PRICE[TOWER_LV[s_lv][i]];
			// Towers that money plus bank cannot pay for show their locked image.
			if (s_money + s_bank >= cost) {
				g.drawBitmap(bit_towernow[TOWER_LV[s_lv][i]], towericon_X
						+ (icon_w + icon_jg) * i, towericon_Y, s_paint);
			} else {
				g.drawBitmap(bit_towernot[TOWER_LV[s_lv][i]], towericon_X
						+ (icon_w + icon_jg) * i, towericon_Y, s_paint);
			}
			// Single-digit prices shift the coin icon and number as in drawupsail; labels sit at a
			// fixed y of 225.
			if (TOWER_PRICE[TOWER_LV[s_lv][i]] / 10 == 0) {
				g.drawBitmap(bit_moneyicon, towericon_X + (icon_w + icon_jg)
						* i + 5, 225, s_paint);
				t_drawNum(g, bit_num1, towericon_X + (icon_w + icon_jg) * i
						- 20, 225,
						TOWER_PRICE[TOWER_LV[s_lv][i]]);
			} else {

				g.drawBitmap(bit_moneyicon, towericon_X + (icon_w + icon_jg)
						* i + 2, 225, s_paint);
				t_drawNum(g, bit_num1, towericon_X + (icon_w + icon_jg) * i
						- 15, 225,
						TOWER_PRICE[TOWER_LV[s_lv][i]]);
			}
		}
	}

	void updateGame(Canvas g) {
		// Centres the settings icon inside the 45 px button.
		set_buttion.drawSelf(g);
		g.drawBitmap(bit_set,
				set_buttion.getmButtonX() + (45 - bit_set.getWidth()) / 2,
				set_buttion.getmButtonY() + (45 - bit_set.getHeight()) / 2,
				s_paint);
	}

	static void resaveScreen(Canvas g) {
		TDUI.setClip(g, 0, 0, 560, 640);
	}

	void drawMoney(Canvas g, int money, int x, int y) {
		// t_drawNum right-aligns up to four digits in a fixed field, so each digit-count band
		// shifts the field to keep the number next to the icon: 7 uses the -70 offset and 1234 the
		// +5 one.
		g.drawBitmap(bit_money, x, y, s_paint);
		if (money / 10 == 0) {
			t_drawNum(g, bit_num0, x + bit_money.getWidth() - 70, y + 10, money);
		} else if (money / 100 == 0) {
			t_drawNum(g, bit_num0, x + bit_money.getWidth() - 45, y + 10, money);
		} else if (money / 1000 == 0) {
			t_drawNum(g, bit_num0, x + bit_money.getWidth() - 20, y + 10, money);
		} else {
			t_drawNum(g, bit_num0, x + bit_money.getWidth() + 5, y + 10, money);
		}
	}

	void drawBank(Canvas g, int money, int x, int y) {
		// Same layout as drawMoney, with the bank icon.
		g.drawBitmap(bit_bank, x, y, s_paint);
		if (money / 10 == 0) {
			t_drawNum(g, bit_num0, x + bit_bank.getWidth() - 70, y + 10, money);
		} else if (money / 100 == 0) {
			t_drawNum(g, bit_num0, x + bit_bank.getWidth() - 45, y + 10, money);
		} else if (money / 1000 == 0) {
			t_drawNum(g, bit_num0, x + bit_bank.getWidth() - 20, y + 10, money);
		} else {
			t_drawNum(g, bit_num0, x + bit_bank.getWidth() + 5, y + 10, money);
		}
	}

	void drawHP(Canvas g, int hp, int x, int y) {
		// The number is centred vertically on the icon, then moved 5 px down.
		g.drawBitmap(bit_hpicon, x, y, s_paint);
		t_drawNum(g, bit_num3, x + bit_hpicon.getWidth() - 35, y
				+ (bit_hpicon.getHeight() - bit_num3.getHeight()) / 2 + 5,
				hp);
	}

	// ~~------------------------------------------------
	void drawAdd(Canvas c, float add) {
		// add is a fraction shown as a percentage: 0.5 becomes 50, drawn 16 px left of the base
		// position. From 100 to 999 and from 1000 to 9999 the number and percent sign move right;
		// at 10000 or more only the icon and plus sign are drawn.
		float f = add * 100;
		c.drawBitmap(bit_addAtt, 120, 480 - bit_addAtt.getHeight(),
				null);
		if (f < 100) {
			t_drawNum(c, bit_num2, 120 - 16, 480 - bit_num2.getHeight()
					- 10, (int) f);
			c.drawBitmap(bit_baifenhao, 120 + bit_jiahao.getWidth() + 32,
					480 - bit_jiahao.getHeight() - 10, s_paint);
		} else if (f < 1000) {
			t_drawNum(c, bit_num2, 120, 480 - bit_num2.getHeight()
					- 10, (int) f);
			c.drawBitmap(bit_baifenhao, 120 + bit_jiahao.getWidth() + 48,
					480 - bit_jiahao.getHeight() - 10, s_paint);
		} else if (f < 10000) {
			t_drawNum(c, bit_num2, 120 + 16, 480 - bit_num2.getHeight()
					- 10, (int) f);
			c.drawBitmap(bit_baifenhao, 120 + bit_jiahao.getWidth() + 64,
					480 - bit_jiahao.getHeight() - 10, s_paint);
		}
		c.drawBitmap(bit_jiahao, 120, 480 - bit_jiahao.getHeight()
				- 10, s_paint);
	}

	public void drawLoading(Canvas c) {
		// Black screen with a centred wait message.
		t_FillRect(c, 0xFF000000, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		s_paint.setColor(0xFFFFFFFF);
		c.drawText("请稍候", SCREEN_W_HALF, SCREEN_H_HALF, s_paint);
	}

	static void initGame() {
		// With the tutorial done, play starts in the wait phase with timers 1 and 2 running;
		// otherwise it starts in the tutorial phase and the timers are left alone. Towers and
		// monsters are not cleared here; restartGame and load_ingame handle those.
		if (isTeach) {
			s_ingamestate = IN_WAIT;
			TDView_l.countStart(1);
			TDView_l.countStart(2);
		} else {
			s_ingamestate = IN_TEACH;
		}
		// The first overlay opened will return to the start phase.
		s_old_ingame = IN_START;
		s_money = LEVEL_START_MONEY[s_lv];
		s_round = 0;
		s_hp = LEVEL_MAXHP;
		s_allmon = 0;
		// -------------------------
		nowId = 0;
		s_seltower_X = 0;
		s_seltower_Y = 0;
		//
		MainActivity.isPause = false;
		menuSel = -1;

		if (isTeach) {
			mv.clearTeach();
		}
		// A bought attack bonus does not carry into a new level.
		Tower.ATTACK_PLUS = 0;
		isAdd5 = false;
		isAdd50 = false;
	}

	// ----------------------------------------------------------------------------------------------
	static void downHp(int index) {
		// Loses one HP, removes the monster at index from the counts and s_aimmon, and starts the
		// hurt flash.
		s_hp--;
		delMon(index);
		setTrans();
	}

	static void Money(int m) {
		s_money += m;
	}

	static void Allmon(boolean up) {
		// A spawn adds 101: one to the spawned count in the hundreds and one to the alive count
		// below it. A removal subtracts 1 from the alive count only. After 3 spawns and 1 removal
		// s_allmon is 302, so getAddAll gives 3 and getNowAll gives 2.
		if (up) {
			s_allmon += 101;
		} else {
			s_allmon--;
		}
	}

	static int getAddAll() {
		return s_allmon / 100;
	}

	static int getNowAll() {
		return (s_allmon % 100);
	}

	static boolean getFreshEnd() {
		// True once every monster in the wave has spawned.
		return (getAddAll() >= getMonNum());
	}

	static boolean checkMonDeadAll() {
		// A wave is cleared when all its monsters have spawned and none is left alive.
		return (getNowAll() <= 0 && getFreshEnd());
	}

	static void nextRound() {
		// Moves to the next wave while one remains. It resets the packed counter, restarts timer 1
		// for the start delay, stops every bullet in flight and puts the hint back at the right
		// edge. Past the last wave the level is won.
		if (s_round + 1 < LEVEL_MAXROUND) {
			Log.i("test", "下一波-------------");
			s_round++;
			s_allmon = 0;
			TDView_l.countStart(1);
			for (int i = 0; i < s_tower.size(); i++) {
				Tower tower = (Tower) s_tower.elementAt(i);
				tower.m_bullet.stopShoot();
			}
			setIngameS(IN_START);
			tishi_x = SCREEN_WIDTH;
		} else {
			setIngameS(IN_WIN);
		}
	}

	static void checkWin() {
		// HP is tested first, so losing the last HP on the frame the wave is cleared counts as a
		// loss.
		if (s_hp <= 0) {
			setIngameS(IN_FAILD);
			GameSound.playSound(MainActivity.micro, GameSound.soundid_fail, 0);
		} else if (checkMonDeadAll()) {
			if (s_round + 1 < LEVEL_MAXROUND) {
				nextRound();
			} else {
				setIngameS(IN_WIN);
				GameSound.playSound(MainActivity.micro, GameSound.soundid_win, 0);
			}
		}
	}

	// ----------------------------------------------------------------------

	public static void setIngameS(int state) {
		// Only one previous phase is kept, so opening an overlay over another overlay loses the
		// play phase underneath.
		s_old_ingame = s_ingamestate;
		s_ingamestate = state;
		isDialog = false;
		switch (state) {
		case IN_WIN:
			// Winning the highest unlocked level unlocks the next one, capped at LEVEL_MAX: with
			// s_lockchoice 3, winning level index 2 makes it 4. Progress is saved at once.
			if (s_lv == s_lockchoice - 1) {
				s_lockchoice = (s_lockchoice == LEVEL_MAX) ? s_lockchoice
						: s_lockchoice + 1;
			}
			shared(true, 0);
			break;
		}
	}

	public static void backIngameS() {
		// Returns to the phase before the overlay and clears the selection, menu choice, range
		// circle and pause. setIngameS makes the overlay the new previous phase, so a second call
		// would return to the overlay.
		TDView_l.setIngameS(s_old_ingame);
		nowId = 0;
		s_seltower_X = 0;
		s_seltower_Y = 0;
		MainActivity.isPause = false;
		menuSel = -1;
		s_tower_select = -1;
		m_round_r = 0;
	}

	void updateStart() {
		// getTime(1, 1) holds once timer 1 has ticked at least once after countStart. Spawning
		// then begins with a fresh s_aimmon and timer 4 restarted from zero.
		if (TDView_l.getTime(1, 1)) {
			setIngameS(IN_MON);
			initAimmon();
			TDView_l.countStart(4);
		}
	}

	String checkMonType() {
		// Each wave entry holds type + 1 in its tens digit and level + 1 in its units digit, as
		// getRoundType and getRoundLevel decode. Each kind present in the wave is listed once, in
		// MONTER_FRESH order, labelled as air for the LANGQI and FEILONG types and as ground
		// otherwise.
		String[] monType = { "", "", "", "", "", "" };
		for (int i = 0; i < LEVLE_MON_START_TL[s_lv][s_round].length; i++) {
			for (int j = 0; j < monType.length; j++) {
				if (LEVLE_MON_START_TL[s_lv][s_round][i] / 10 == MONTER_FRESH[j] + 1) {
					if (MONTER_FRESH[j] == MONSTER_LANGQI || MONTER_FRESH[j] == MONSTER_FEILONG) {
						monType[j] = "空中单位" + MONTER_NAME[j] + "，";
					} else {
						monType[j] = "地面单位" + MONTER_NAME[j] + "，";
					}
				}
			}
		}
		return monType[0] + monType[1] + monType[2] + monType[3]
				+ monType[4] + monType[5];
	}

	String checkNextMonType() {
		// Same for the next wave. The caller must make sure one exists, or s_round + 1 indexes
		// past the level's wave list.
		String[] monnextType = { "", "", "", "", "", "" };
		for (int i = 0; i < LEVLE_MON_START_TL[s_lv][s_round + 1].length; i++) {
			for (int j = 0; j < monnextType.length; j++) {
				if (LEVLE_MON_START_TL[s_lv][s_round + 1][i] / 10 == MONTER_FRESH[j] + 1) {
					if (MONTER_FRESH[j] == MONSTER_LANGQI || MONTER_FRESH[j] == MONSTER_FEILONG) {
						monnextType[j] = "空中单位" + MONTER_NAME[j] + "，";
					} else {
						monnextType[j] = "地面单位" + MONTER_NAME[j] + "，";
					}
				}
			}
		}
		return monnextType[0] + monnextType[1] + monnextType[2]
				+ monnextType[3] + monnextType[4] + monnextType[5];
	}

	void monTishi(Canvas g) {
		String hint = "";
		// On the last wave only the current wave's kinds are announced.
		if (s_round < (LEVLE_MON_START_TL[s_lv].length - 1)) {
			hint = "本波萌物" + checkMonType() + "将要发起进攻！下波萌物"
					+ checkNextMonType() + "请做好准备！";
		} else {
			hint = "本波萌物" + checkMonType() + "将要发起进攻！";
		}
		t_DrawTowText(g, 0xFF000000, 0xFFFFFFFF, hint, tishi_x, 180);
	}

	void updateWait() {
		// Timer 2 counts milliseconds; shifting right by 10 divides by 1024, so 5120 ms gives 5
		// seconds.
		s_freshtime = TDView_l.getTime(2) >> 10;
		if (s_freshtime >= LEVEL_TIME[s_lv]) {
			// If the countdown ends while a tower is being placed or selected, the phase is left
			// unchanged so that panel stays open.
			if (!(s_ingamestate == IN_SHOP || s_ingamestate == IN_LEVEL)) {
				setIngameS(IN_MON);
			}
			initAimmon();
			TDView_l.countStart(4);
		}
	}

	static int getRoundType(int index) {
		// An entry of 23 decodes to type 23 / 10 - 1 = 1 here and level 23 % 10 - 1 = 2 in
		// getRoundLevel.
		return (LEVLE_MON_START_TL[s_lv][s_round][index] / 10 - 1);
	}

	static int getRoundLevel(int index) {
		return (LEVLE_MON_START_TL[s_lv][s_round][index] % 10 - 1);
	}

	public static int checkMonNum() {
		// Returns the packed counter, not a plain count.
		return s_allmon;
	}

	static void initAimmon() {
		// Sized to the current wave, so it must run after s_round changes.
		s_aimmon = new int[getMonNum()];
		for (int i = 0; i < s_aimmon.length; i++) {
			s_aimmon[i] = i;
		}
	}

	static void delMon(int index) {
		// The alive count drops first. Then the position of index in s_aimmon is found and later
		// entries shift left one place; the last slot keeps its old value.
		Allmon(false);
		int now = -1;
		for (int i = 0; i < checkMonNum(); i++) {
			if (s_aimmon[i] == index) {
				now = i;
				break;
			}
		}
		// ---------------------------------
		if (now != -1) {
			for (int i = now; i < s_aimmon.length - 1; i++) {
				s_aimmon[i] = s_aimmon[i + 1];
			}
		}
	}

	static int getMonNum() {
		return LEVLE_MON_START_TL[s_lv][s_round].length;
	}

	void addMon() {
		// One spawn every 500 ms of timer 4, where the elapsed half-seconds give the index due. At
		// 1600 ms time is 3; if three monsters have spawned (getAddAll() == 3), slot 3 is created
		// at the centre of the level's start cell.
		int time = TDView_l.getTime(4) / 500;
		int x = LEVEL_MON_START_XY[s_lv][0] * 64 + 32;
		int y = LEVEL_MON_START_XY[s_lv][1] * 64 + 32;
		int num = getMonNum();
		// --------------------------------------------------
		if (time >= getAddAll() && time < num) {
			Allmon(true);
			s_monster[time].creatMonster(x, y, getRoundType(time),
					getRoundLevel(time), time);
		}
		// ----------------------------------------------------------------------------
		else if (time > num&& !(s_ingamestate==IN_SHOP||s_ingamestate==IN_LEVEL)) {
			// Once the timer passes the last index, the spawn phase hands over to the war phase,
			// unless the player is placing or upgrading a tower.
			setIngameS(IN_WAR);
		}
	}

	void updateMon(Canvas g) {
		// Monsters move only when the game is unpaused and the tutorial is finished, so they stand
		// still throughout the tutorial.
		if (!MainActivity.isPause && isTeach) {
			for (int i = 0; i < getMonNum(); i++) {
				if (s_monster[i].getAlive()) {
					s_monster[i].MMove();
				}
			}
		} else {
			return;
		}
	}

	void updateWar(Canvas g) {
		// Movement runs before the draw pass, so towers target the new positions.
		updateMon(g);
		updateLogic(g);
	}

	// -------------------------------------------------------------
	void updateEnd(Canvas g, boolean win) {
		// Scales the end animation to 0.6 about the screen centre. The first frame only creates
		// the sprite, so drawing starts on the next frame; when the animation ends, the screen
		// accepts the touch that leaves it.
		g.save();
		g.scale(0.6f, 0.6f, MainActivity.REAL_WIDTH / 2, MainActivity.REAL_HEIGHT / 2);
		// --------------------------------------------------------------
		if (win) {
			if (sp_win == null) {
				sp_win = new SpriteX("/assets/win.sprite", "win.png");
			} else {
				sp_win.paint(g, 160, 30);
				if (sp_win.nextFrame2()) {
					isCanTouch = true;
				}
			}
		} else {
			if (sp_fail == null) {
				sp_fail = new SpriteX("/assets/lose.sprite", "lose.png");
			} else {
				sp_fail.paint(g, 160, 30);
				if (sp_fail.nextFrame2()) {
					isCanTouch = true;
				}
			}
		}
		g.restore();
	}

	// -------------------------------------------------------------
	//
	public void updateLogo(Canvas g) {
		// Timer 0 from the constructor paces this screen: white only until 2000 ms, the logo
		// centred from 2000 ms, and at 4000 ms the welcome loader starts and the timer stops.
		t_FillRect(g, 0xFFFFFFFF, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		bit_Egamelogo = TDUI.getImageFromAssetFile("240x320.png");
		// The logo is decoded once and dropped when the screen ends.
		if (bit_logo == null)
			bit_logo = MainActivity.createBmp(R.drawable.egamelogo);
		if (TDView_l.getTime(0, 4000)) {
			setGameState(GAME_LOAD_WEL);
			bit_logo = null;
			TDView_l.countStop(0);
		} else if (TDView_l.getTime(0, 2000)) {
			g.drawBitmap(bit_logo, MainActivity.SCREEN_W_HALF
					- (bit_logo.getWidth() >> 1), MainActivity.SCREEN_H_HALF
					- (bit_logo.getHeight() >> 1), s_paint);
		} else {
			TDView_l.getTime(0, 0);
		}
	}

	// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~播放
	public void paintPlay(Canvas g) {
		// The yes and no labels at x 5 and 300 line up with the 30 px touch boxes at x 0 and 290
		// that ACTION_UP tests.
		t_FillRect(g, 0xFF000000, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		s_paint.setColor(0xFFFFFFFF);
		g.drawText("是否开启音乐？", 115, 105, s_paint);
		g.drawText("是", 5, 225, s_paint);
		g.drawText("否", 300, 225, s_paint);
	}

	// -------------------------------------------------------------

	public void load_Wel() {
		// Step 0 loads progress and immediately saves it back, so defaults such as the minimum
		// unlocked level of 1 get stored. Step 1 loads sounds, step 4 drops the logo, and step 20
		// (or 30) moves on to the music prompt.
		Log.i("tag2", "s_loadstep===" + s_loadstep);
		switch (s_loadstep) {
		case 20:
		case 30:
			setGameState(GAME_PLAY);
			break;
		case 0:
			shared(false, 0);
			shared(true, 0);
			break;
		case 1:
			// A sound failure is printed and loading continues without sound.
			try {
				GameSound.sound_init();
				GameSound.sound_Load(MainActivity.micro, s_lv);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		case 4:
			bit_logo = null;
			break;
		default:
			break;
		}
		s_loadstep++;
	}

	// ----------------------loadfrontback-----------------------
	public void clearImage(Bitmap bitimgname) {
		if (bitimgname != null) {
			bitimgname.recycle();
		}
	}

	public void clearSpx(SpriteX spx) {
		// The sprite's image is recycled, but the sprite reference is kept.
		if (spx != null) {
			spx.getImage().recycle();
		}
	}

	public void load_menuBack() {

		// Step 0 saves, frees and resets the level. Step 20 opens the menu, preselects continue
		// when a snapshot exists and starts the menu music.
		switch (s_loadstep) {
		case 20:
			s_menustate = -1;
			mv.loadmenu(ct);
			setGameState(GAME_MENU);
			if (isSharedhad)
				s_menuSelect = 1;
			GameSound.playMedia(MainActivity.micro, R.raw.menubg, true);
			break;
		case 0:
			// Saving must come before clearGame, because the in-game save reads s_map, the towers
			// and the monsters that clearGame drops. Progress is written after the snapshot, so
			// isSharedhad is stored as true, and it is then read back.
			if (needSave) {
				shared(true, 1);
				shared(true, 0);
				shared(false, 0);
				needSave = false;
			}
			clearGame();
			// 恢复初始化游戏
			initGame();
			break;
		default:
			break;
		}
		s_loadstep++;
	}

	public void clearGame() {
		// Recycles the end sprites' images and drops references to the in-game bitmaps and
		// sprites. The bullet loop needs sp_bullet1, sp_bullet5 and sp_bullet6 to exist with equal
		// length, which holds once load_ingame has passed step 25.
		if (sp_win != null) {
			sp_win.getImage().recycle();
			sp_win = null;
		}
		if (sp_fail != null) {
			sp_fail.getImage().recycle();
			sp_fail = null;
		}
		bit_gameScreen = null;
		s_map = null;
		bit_towernow = null;
		bit_towernot = null;
		bit_set = null;
		bit_money = null;
		bit_hpicon = null;
		bit_num0 = null;
		bit_num1 = null;
		bit_num2 = null;
		bit_num3 = null;
		bit_addAtt = null;
		bit_baifenhao = null;
		bit_jiahao = null;
		bit_sou = null;
		bit_clock = null;
		bit_moneybg = null;
		bit_moneyicon = null;
		sp_hurt = null;
		bit_greenround = null;
		bit_shengji = null;
		bit_shengjinot = null;
		bit_sail = null;
		for (int i = 0; i < sp_bullet1.length; i++) {
			sp_bullet1[i] = null;
			sp_bullet5[i] = null;
			sp_bullet6[i] = null;
		}
		sp_bullet0 = null;
		sp_effect = null;
		sp_xue = null;
		sp_die = null;
		sp_ice = null;
	}

	public void load_ingame() {
		switch (s_loadstep) {
		// Loads one block per listed step; the numbers in between are idle frames that only show
		// the loading animation. Step 35 starts the game music if sound is on and enters play.
		case 35:
			if (GameSound.s_sound) {
				GameSound.playMedia(TDView_l.ct, R.raw.gamebg, true);
			}
			setGameState(GAME_INGAME);
			break;
		case 0:
			// Step 0 frees the menu and stops its music.
			mv.clearmenu();
			GameSound.stopMedia();
			break;
		case 1:
			// The board is rendered off-screen at 560x640 and blitted each frame.
			bit_gameScreen = Bitmap.createBitmap(560, 640,
					Bitmap.Config.ARGB_8888);
			game_canvas = new Canvas(bit_gameScreen);
			break;

		case 3:
			bit_towernow = new Bitmap[TOWER_NUM];
			bit_towernot = new Bitmap[TOWER_NUM];
			// Icons for every tower type, normal and locked, scaled to 36x36.
			for (int i = 0; i < bit_towernow.length; i++) {
				bit_towernow[i] = zoomBirmap(TDUI.getImageFromAssetFile("ta"
						+ i + ".png"), 36, 36);
			}
			for (int i = 0; i < bit_towernot.length; i++) {
				bit_towernot[i] = zoomBirmap(TDUI.getImageFromAssetFile("ta"
						+ i + "_lock.png"), 36, 36);
			}
			bit_set = TDUI.getImageFromAssetFile("set.png");
			// Settings button at (759, 10) in the 854x480 layout, with a pressed image.
			set_buttion = new CustomButton(ct, 759, 10, TDUI
					.getImageFromAssetFile("menu/anniulanup.png"));
			set_buttion.setBitmap_down(TDUI
					.getImageFromAssetFile("menu/anniulan.png"));
			break;

		case 5:
			bit_money = TDUI.getImageFromAssetFile("money.png");
			bit_bank = TDUI.getImageFromAssetFile("yinhang.png");
			// ---------------------------------------------------------
			bit_store = TDUI.getImageFromAssetFile("shangcheng.png");
			// Store button in the bottom-left corner, 10 px from the edges.
			button_store = new CustomButton(ct, 10, 480
					- bit_store.getHeight() - 10, bit_store);
			bit_hpicon = TDUI.getImageFromAssetFile("hp.png");
			bit_num0 = TDUI.getImageFromAssetFile("num3.png");
			// Digit strips are scaled here. t_drawNum cuts them into ten equal cells, so each
			// strip must hold the digits 0 to 9 side by side.
			bit_num0 = zoomBitmap(bit_num0, bit_num0.getWidth() * 1.2,
					bit_num0.getHeight() * 1.2);
			bit_num1 = TDUI.getImageFromAssetFile("num.png");
			bit_num1 = zoomBirmap(bit_num1, bit_num1.getWidth() * 0.6,
					bit_num1.getHeight() * 0.6);
			bit_num2 = TDUI.getImageFromAssetFile("num2.png");
			bit_num3 = TDUI.getImageFromAssetFile("num3.png");
			bit_addAtt = TDUI.getImageFromAssetFile("gongqiang.png");
			bit_baifenhao = TDUI.getImageFromAssetFile("baifenzhi.png");
			bit_jiahao = TDUI.getImageFromAssetFile("jiahao.png");
			bit_clock = TDUI.getImageFromAssetFile("clock.png");
			bit_hprect = TDUI.getImageFromAssetFile("hprect.png");
			bit_wave = TDUI.getImageFromAssetFile("boshu.png");
			bit_slash = TDUI.getImageFromAssetFile("xiegang.png");
			bit_add5 = TDUI.getImageFromAssetFile("gongqiangwu.png");
			bit_add50 = TDUI.getImageFromAssetFile("gongqiangwushi.png");
			break;
		// Step 6 creates the tower list and resets the per-tower arrays before any tower can be
		// added.
		case 6:
			// --------------------------------------------------------
			s_tower = new Vector();

			bit_moneybg = TDUI.getImageFromAssetFile("moneybg.png");
			bit_moneyicon = TDUI.getImageFromAssetFile("moneyicon.png");
			bit_moneyicon = zoomBirmap(bit_moneyicon, bit_moneyicon.getWidth()
					* 0.6, bit_moneyicon.getHeight() * 0.6);
			sp_hurt = new SpriteX("/assets/ld/hurt.sprite",
					R.drawable.gezi);
			bit_shengji = TDUI.getImageFromAssetFile("uplevel.png");
			bit_shengjinot = TDUI.getImageFromAssetFile("nolevel.png");
			bit_sail = TDUI.getImageFromAssetFile("sail.png");
			//
			s_tower_draw = new int[TOWER_MAX_NUM];
			s_tower_x = new int[TOWER_MAX_NUM];
			s_tower_y = new int[TOWER_MAX_NUM];
			s_tower_be = new byte[TOWER_MAX_NUM];
			break;
		case 8:
			// Step 8 creates the monster sprite table. It and steps 10 to 18 each load one type,
			// MONTER_FRESH[0] to [5], at 3 levels by 3 directions, from paths of the form
			// sprite_<type><level><U|L|D>.sprite.
			sp_monster = new SpriteX[6][3][4];
			String dir = "";
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					if (j == 0) {
						dir = "U";
					} else if (j == 1) {
						dir = "L";
					} else if (j == 2) {
						dir = "D";
					}
					int type = MONTER_FRESH[0];
					int level = i;
					String path = "/assets/actor/sprite_" + type + "" + level
							+ dir + ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);
				}

			}
			break;
		case 10:
			// -----------------
			dir = "";
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					if (j == 0) {
						dir = "U";
					} else if (j == 1) {
						dir = "L";
					} else if (j == 2) {
						dir = "D";
					}
					int type = MONTER_FRESH[1];
					int level = i;
					String path = "/assets/actor/sprite_" + type + "" + level
							+ dir + ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);
				}
			}
			break;
		// ------------------------
		case 12:
			dir = "";
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					if (j == 0) {
						dir = "U";
					} else if (j == 1) {
						dir = "L";
					} else if (j == 2) {
						dir = "D";
					}
					int type = MONTER_FRESH[2];
					int level = i;
					String path = "/assets/actor/sprite_" + type + "" + level
							+ dir + ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);
				}
			}
			break;
		// --------------------------------------
		case 14:
			dir = "";
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					if (j == 0) {
						dir = "U";
					} else if (j == 1) {
						dir = "L";
					} else if (j == 2) {
						dir = "D";
					}
					int type = MONTER_FRESH[3];
					int level = i;
					String path = "/assets/actor/sprite_" + type + "" + level
							+ dir + ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);
				}
			}
			break;
		// --------------------------------------
		case 16:
			dir = "";
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					if (j == 0) {
						dir = "U";
					} else if (j == 1) {
						dir = "L";
					} else if (j == 2) {
						dir = "D";
					}
					int type = MONTER_FRESH[4];
					int level = i;
					String path = "/assets/actor/sprite_" + type + "" + level
							+ dir + ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);
				}
			}

			break;
		// ----------------------------------------
		case 18:
			dir = "";
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					if (j == 0) {
						dir = "U";
					} else if (j == 1) {
						dir = "L";
					} else if (j == 2) {
						dir = "D";
					}
					int type = MONTER_FRESH[5];
					int level = i;
					String path = "/assets/actor/sprite_" + type + "" + level
							+ dir + ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);
				}
			}
			break;
		case 20:
			shine = new SpriteX("/assets/shine.sprite", "shine.png");
			break;
		case 23:
			sp_bullet0 = new SpriteX("/assets/bullet/b_0.sprite", "b_0.png");
			sp_bullet1 = new SpriteX[3];
			sp_bullet1[0] = new SpriteX("/assets/bullet/b_1_0.sprite",
					"b_1_0.png");
			sp_bullet1[1] = new SpriteX("/assets/bullet/b_1_1.sprite",
					"b_1_1.png");
			sp_bullet1[2] = new SpriteX("/assets/bullet/b_1_2.sprite",
					"b_1_2.png");
			sp_bullet2 = new SpriteX("/assets/bullet/b_2.sprite", "b_2.png");
			sp_bullet3 = new SpriteX("/assets/bullet/b_3.sprite", "b_3.png");
			break;
		case 24:
			sp_bullet5 = new SpriteX[3];
			sp_bullet5[0] = new SpriteX("/assets/bullet/b_5_0.sprite",
					"b_5_0.png");
			sp_bullet5[1] = new SpriteX("/assets/bullet/b_5_1.sprite",
					"b_5_1.png");
			sp_bullet5[2] = new SpriteX("/assets/bullet/b_5_2.sprite",
					"b_5_2.png");
			break;
		case 25:
			sp_bullet6 = new SpriteX[3];
			sp_bullet6[0] = new SpriteX("/assets/bullet/b_6_0.sprite",
					"b_6_0.png");
			sp_bullet6[1] = new SpriteX("/assets/bullet/b_6_1.sprite",
					"b_6_1.png");
			sp_bullet6[2] = new SpriteX("/assets/bullet/b_6_2.sprite",
					"b_6_2.png");
			sp_bullet8 = new SpriteX[1];
			sp_bullet8[0] = new SpriteX("/assets/bullet/b_8.sprite", "b_8.png");
			break;
		case 26:
			// Step 26 fills the pool of 20 monsters the waves draw from.
			s_monster = new Monster[20];
			for (int i = 0; i < s_monster.length; i++) {
				s_monster[i] = new Monster();
			}
			break;
		case 27:
			sp_effect = new SpriteX("/assets/hd/b_effect0.sprite",
					"b_effect0.png");
			sp_xue = new SpriteX("/assets/hd/xue0.sprite", "xue0.png");
			sp_die = new SpriteX("/assets/baozha.sprite", "baozha.png");

			sp_ice = new SpriteX("/assets/hd/jiansu.sprite", "jiansu.png");
			break;
		case 30:
			// Step 30 depends on everything above. initGame resets the level state first, and the
			// optional save restore after it overwrites that state, adding towers to s_tower and
			// filling the s_monster pool made in earlier steps.
			s_map = new Map(MAP_H, MAP_W);
			initGame();
			if (iscontinue) {
				shared(false, 1);
			} else {
				// Without a save and with the tutorial not done, the tutorial starts from step 0.
				if (!isTeach) {
					teach_step = 0;
					mv.loadTeach(ct);
				}
			}

			// ------------------------------
			sp_tower = new SpriteX[TOWER_NUM][5];

			// Sprites are loaded only for the TOWER_NOWNUM tower types this level offers, one per
			// tower level.
			for (int i = 0; i < TOWER_NOWNUM; i++) {
				for (int j = 0; j < TOWER_MAX_LEVEL[TOWER_LV[s_lv][i]]; j++) {
					String sppath = "/assets/tower/tower"

					+ TOWER_LV[s_lv][i] + "_" + j + ".sprite";
					sp_tower[TOWER_LV[s_lv][i]][j] = new SpriteX(sppath,
							tower_id[TOWER_LV[s_lv][i]][j]);
				}
			}
			// Runs after the optional restore and only touches s_tower_draw.
			initTower();
			// ----------------------------------------------
			s_map.readMap(s_lv, "ld/map/");
			s_map.createMap();
			// The upper map layer is built from upmap_<level>.png.
			s_upmap = new UpMap(TDUI.getImageFromAssetFile("upmap_" + s_lv
					+ ".png"), s_lv, "ld/upmap/", false);
			break;
		}
		s_loadstep++;
	}

	public static Bitmap zoomBitmap(Bitmap bitmap, double w, double h) {

		// Returns a new bitmap scaled to about w x h with a filtering matrix: a 100x20 image asked
		// for 60x12 scales by 0.6 on both axes.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidht = (float) w / width;
		float scaleHeight = (float) h / height;
		matrix.postScale(scaleWidht, scaleHeight);

		return Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);

	}

	public void restartGame() {
		// Spreads a level restart over frames. Step 0 resets the level state; step 5 makes a new
		// Map and falls through into step 10, which rebuilds the monster pool and empties the
		// tower list; step 17 resets the per-tower arrays; step 20 restarts timer 1 and returns to
		// play.
		switch (s_loadstep) {
		// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		case 0:
			initGame();
			break;
		// ------------------------——————————————
		case 5:
			s_map = new Map(MAP_H, MAP_W);
		case 10:
			// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
			s_monster = new Monster[20];
			for (int i = 0; i < s_monster.length; i++) {
				s_monster[i] = new Monster();
			}
			s_tower.removeAllElements();
			s_tower = new Vector();
			break;
		case 17:
			s_tower_draw = new int[TOWER_MAX_NUM];
			s_tower_x = new int[TOWER_MAX_NUM];
			s_tower_y = new int[TOWER_MAX_NUM];
			s_tower_be = new byte[TOWER_MAX_NUM];
			initTower();
			break;
		case 20:
			countStart(1);
			setGameState(GAME_INGAME);
			break;
		}
		// While the tutorial is unfinished, every restart frame sets it back to step 0.
		if (!isTeach) {
			teach_step = 0;
		}
		s_loadstep++;
	}

	public void PaintLoading(int maxstep, Canvas c) {
		// Draws in the 854x480 layout scaled to the screen: a white background and the loading
		// sprite centred at (427, 240), advancing one frame per call.
		scaleBgLayerW = MainActivity.SCREEN_WIDTH / 854f;
		scaleBgLayerH = MainActivity.SCREEN_HEIGHT / 480f;
		c.save();
		c.scale(scaleBgLayerW, scaleBgLayerH);
		c.drawColor(0xFFFFFFFF);
		if (sp_loading == null) {
			sp_loading = new SpriteX("/assets/loading.sprite", "loading.png");
		}
		sp_loading.paint(c, 427, 240);
		sp_loading.nextFrame();
		c.restore();
	}

	// ------------------------------------------------------------存档/读档
	public static void shared(boolean save, int index) {
		// Index 0 holds progress and settings; index 1 holds a snapshot of a level in play. Each
		// value is written with its own edit and a synchronous commit.
		SharedPreferences sp = MainActivity.micro.getSharedPreferences("tfzz",
				Context.MODE_PRIVATE);
		switch (index) {
		case 0:
			// On load, these zero and false values are the defaults for missing keys.
			int[] record = new int[1];
			boolean record_activity = false, record_shop = false, record_teach = false, record_shared = false;
			if (save) {
				Log.i("aaa", "存档1===");
				record[0] = s_lockchoice;
				record_teach = isTeach;
				record_shared = isSharedhad;
				// 购买状态~激活状态
				record_shop = isShop;
				record_activity = MainActivity.isActivity;
				//
				sp.edit().putBoolean("record_activity", record_activity)
						.commit();
				sp.edit().putBoolean("record_shop", record_shop).commit();
				sp.edit().putInt("level", record[0]).commit();
				sp.edit().putBoolean("teach", record_teach).commit();
				sp.edit().putBoolean("record_shared", record_shared).commit();
				sp.edit().putInt("bank", s_bank).commit();
			} else {
				Log.i("aaa", "读档1===");
				MainActivity.isActivity = sp.getBoolean("record_activity",
						record_activity);
				isShop = sp.getBoolean("record_shop", record_shop);
				// A missing or non-positive stored level yields 1, so the first level is always
				// open.
				s_lockchoice = sp.getInt("level", record[0]) > 0 ? sp.getInt(
						"level", record[0]) : 1;

				isTeach = sp.getBoolean("teach", record_teach);
				isSharedhad = sp.getBoolean("record_shared", record_shared);
				Log.i("aaa", "isSharedhad===" + isSharedhad);
				s_bank = sp.getInt("bank", 0);
			}
			break;
		// --------------------------------------------------
		case 1:
			int record_teachstep = 0;
			byte[] record_type = new byte[TOWER_MAX_NUM];
			byte[] record_level = new byte[TOWER_MAX_NUM];
			int[] record_X = new int[TOWER_MAX_NUM];
			int[] record_Y = new int[TOWER_MAX_NUM];
			int record_size = 0, record_money = 0;
			byte record_round = 0;
			int record_instate = 0;
			int[] record_alltime = new int[GAME_COUNTER_ALL];
			int record_allmon = 0, record_aimlength = 0;
			int[] record_aimmon = new int[s_aimmon.length];
			// The monster arrays are sized by how many monsters have spawned in the wave, so only
			// spawned monsters are saved.
			int[] record_monX = new int[getAddAll()];
			int[] record_monY = new int[getAddAll()];
			int[] record_monHp = new int[getAddAll()];
			boolean[] record_m_bdead = new boolean[getAddAll()];
			int[] record_m_direction = new int[getAddAll()];
			boolean[] record_m_isend = new boolean[getAddAll()];
			boolean[] record_m_die = new boolean[getAddAll()];
			int[] record_movestep = new int[getAddAll()];
			int[] record_dieframe = new int[getAddAll()];
			int[] record_tenmove = new int[getAddAll()];
			int[] record_hurt = new int[getAddAll()];
			int[] record_mapxy = new int[2];
			byte record_hp = 0, record_gamelevel = 0;
			if (save) {
				Log.i("aaa", "存档游戏中===========");
				// Saving a snapshot records that one exists.
				isSharedhad = true;
				record_teachstep = teach_step;
				sp.edit().putInt("step", record_teachstep).commit();
				for (int i = 0; i < s_tower.size(); i++) {
					s_selTower = (Tower) s_tower.elementAt(i);
					// Sold towers are skipped and the rest are written under consecutive numbers 0
					// to record_size - 1, so the restore can loop up to tower_size. The loop
					// leaves s_selTower on the last tower in s_tower.
					if (s_tower_be[i] == TOWER_BE_OLD) continue;
					record_type[i] = (byte) s_selTower.getType();
					record_level[i] = (byte) s_selTower.getLevel();
					record_X[i] = s_selTower.getTowerX();
					record_Y[i] = s_selTower.getTowerY();
					//
					sp.edit().putInt("tower_type" + record_size, record_type[i]).commit();
					sp.edit().putInt("tower_level" + record_size, record_level[i])
							.commit();
					sp.edit().putInt("tower_x" + record_size, record_X[i]).commit();
					sp.edit().putInt("tower_y" + record_size, record_Y[i]).commit();
					record_size++;
				}
				sp.edit().putInt("tower_size", record_size).commit();
				record_money = s_money;
				sp.edit().putInt("record_money", record_money).commit();
				record_hp = s_hp;
				sp.edit().putInt("record_hp", record_hp).commit();
				sp.edit().putFloat("addAttack", Tower.ATTACK_PLUS).commit();
				//
				record_round = s_round;
				sp.edit().putInt("record_round", record_round).commit();
				record_gamelevel = (byte) s_lv;
				sp.edit().putInt("record_gamelevel", record_gamelevel).commit();
				//
				record_instate = s_old_ingame;
				// s_old_ingame is stored because a save taken from the pause menu has the menu as
				// the current phase and the play phase beneath it as the previous one.
				sp.edit().putInt("record_instate", record_instate).commit();
				Log.i("aaa", "record_instate===" + record_instate);
				record_allmon = s_allmon;
				sp.edit().putInt("record_allmon", record_allmon).commit();
				record_aimlength = s_aimmon.length;
				sp.edit().putInt("record_aimlength", record_aimlength).commit();
				for (int i = 0; i < s_aimmon.length; i++) {
					record_aimmon[i] = s_aimmon[i];
					sp.edit().putInt("record_aimmon" + i, record_aimmon[i])
							.commit();
				}

				for (int i = 0; i < record_m_direction.length; i++) {
					record_monX[i] = s_monster[i].getX();
					sp.edit().putInt("record_monX" + i, record_monX[i])
							.commit();
					record_monY[i] = s_monster[i].getY();
					sp.edit().putInt("record_monY" + i, record_monY[i])
							.commit();
					record_monHp[i] = s_monster[i].getHp();
					sp.edit().putInt("record_monHp" + i, record_monHp[i])
							.commit();
					record_m_bdead[i] = s_monster[i].dead();
					sp.edit()
							.putBoolean("record_m_bdead" + i, record_m_bdead[i])
							.commit();
					record_m_direction[i] = s_monster[i].getdir();
					sp.edit()
							.putInt("record_m_direction" + i,
									record_m_direction[i]).commit();
					record_m_die[i] = s_monster[i].getDieActor();
					sp.edit().putBoolean("record_m_die" + i, record_m_die[i])
							.commit();
					record_m_isend[i] = s_monster[i].getEnd();
					sp.edit()
							.putBoolean("record_m_isend" + i, record_m_isend[i])
							.commit();

					record_movestep[i] = s_monster[i].get_movestep();
					record_dieframe[i] = s_monster[i].get_dieframe();
					record_tenmove[i] = s_monster[i].get_tenmove();
					record_hurt[i] = s_monster[i].get_hurt();

					sp.edit()
							.putInt("record_movestep" + i, record_movestep[i])
							.commit();
					sp.edit().putInt("record_dieframe" + i, record_dieframe[i])
							.commit();
					sp.edit().putInt("record_tenmove" + i, record_tenmove[i])
							.commit();
					sp.edit().putInt("record_hurt" + i, record_hurt[i])
							.commit();
				}

				// Timer ticks are saved raw, so restored timers resume where they stood.
				for (int i = 0; i < record_alltime.length; i++) {
					record_alltime[i] = s_Alltime[i];
					sp.edit()
							.putInt("record_alltime" + i, record_alltime[i])
							.commit();
					Log.i("time1", "save==record_alltime[i]==" + record_alltime[i]);
				}
				record_mapxy[0] = s_map.map_offx;
				record_mapxy[1] = s_map.map_offy;
				sp.edit().putInt("record_mapxy0", record_mapxy[0]).commit();
				sp.edit().putInt("record_mapxy1", record_mapxy[1]).commit();
				sp.edit().putInt("bank", s_bank).commit();
			} else {
				Log.i("aaa", "读档游戏中===========");
				teach_step = sp.getInt("step", record_teachstep);
				// A snapshot is restored only when it has towers or a level above index 0. A
				// first-level save without towers restores only the tutorial step and the bank.
				if (sp.getInt("tower_size", record_size) > 0
						|| sp.getInt("record_gamelevel", record_gamelevel) > 0) {
					for (int i = 0; i < sp.getInt("tower_size", record_size); i++) {
						addTower(sp.getInt("tower_x" + i, record_X[i]),
								sp.getInt("tower_y" + i, record_Y[i]),
								sp.getInt("tower_type" + i, record_type[i]),
								sp.getInt("tower_level" + i, record_level[i]));
						s_selTower = (Tower) s_tower.elementAt(i);
						// Restored towers go straight to the done state, skipping the build
						// animation.
						s_selTower.setTowerState(TOWER_STATE_DONE);
					}
					s_money = sp.getInt("record_money", record_money);
					s_hp = (byte) sp.getInt("record_hp", record_hp);
					Tower.ATTACK_PLUS = sp.getFloat("addAttack", 0);
					if (Tower.ATTACK_PLUS != 0) {
						isAdd50 = true;
					}

					// s_round and s_lv are restored before the monsters, because getRoundType and
					// getRoundLevel read them.
					s_round = (byte) sp.getInt("record_round", record_round);
					s_lv = (byte) sp.getInt("record_gamelevel", record_gamelevel);
					//
					record_aimlength = sp.getInt("record_aimlength",
							record_aimlength);
					s_aimmon = new int[sp.getInt("record_aimlength",
							record_aimlength)];
					// The packed counter is read before the monster arrays are resized, because
					// getAddAll depends on it.
					s_allmon = sp.getInt("record_allmon", record_allmon);

					record_aimmon = new int[s_aimmon.length];
					record_monX = new int[getAddAll()];
					record_monY = new int[getAddAll()];
					record_monHp = new int[getAddAll()];
					record_m_bdead = new boolean[getAddAll()];
					record_m_direction = new int[getAddAll()];
					record_m_isend = new boolean[getAddAll()];
					record_m_die = new boolean[getAddAll()];
					record_movestep = new int[getAddAll()];
					record_dieframe = new int[getAddAll()];
					record_tenmove = new int[getAddAll()];
					record_hurt = new int[getAddAll()];
					//
					s_ingamestate = sp.getInt("record_instate", record_instate);
					// Both phase fields get the saved play phase, so backIngameS from an overlay
					// lands in it.
					s_old_ingame = s_ingamestate;
					//
					for (int i = 0; i < s_aimmon.length; i++) {
						s_aimmon[i] = sp.getInt("record_aimmon" + i,
								record_aimmon[i]);
					}
					// 恢复怪物
					for (int i = 0; i < record_m_direction.length; i++) {
						// Each spawned monster is recreated at its saved position with its wave
						// type and level, then its movement, death and hit state are put back.
						s_monster[i].creatMonster(
								sp.getInt("record_monX" + i, record_monX[i]),
								sp.getInt("record_monY" + i, record_monY[i]),
								getRoundType(i), getRoundLevel(i), i);
						s_monster[i].setHp(sp.getInt("record_monHp" + i,
								record_monHp[i]));
						s_monster[i]
								.setDir(sp.getInt("record_m_direction" + i,
										record_m_direction[i]));
						s_monster[i].setdead(sp.getBoolean("record_m_bdead" + i,
								record_m_bdead[i]));
						s_monster[i].setdie(sp.getBoolean("record_m_die" + i,
								record_m_die[i]));
						s_monster[i].setend(sp.getBoolean("record_m_isend" + i,
								record_m_isend[i]));

						s_monster[i].set_movestep(sp.getInt("record_movestep"
								+ i, record_movestep[i]));
						s_monster[i].set_dieframe(sp.getInt("record_dieframe"
								+ i, record_dieframe[i]));
						s_monster[i].set_tenmove(sp.getInt("record_tenmove" + i,
								record_tenmove[i]));
						s_monster[i].set_hurt(sp.getInt("record_hurt" + i,
								record_hurt[i]));
					}
					// 恢复时间

					for (int i = 0; i < record_alltime.length; i++) {
						s_Alltime[i] = sp.getInt("record_alltime" + i,
								record_alltime[i]);
						Log.i("time1", "gettime====" + s_Alltime[i]);
					}
					s_map.map_offx = sp.getInt("record_mapxy" + 0,
							record_mapxy[0]);
					s_map.map_offy = sp.getInt("record_mapxy" + 1,
							record_mapxy[1]);
				}
				// -----------------------------------------------------------------------------------
				iscontinue = false;
				// The bank is restored whether or not the snapshot was applied.
				s_bank = sp.getInt("bank", 0);
			}
			break;

		}
	}

	// ---------------------------------------------------------
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Handled in two passes. First, screen buttons are checked by s_gamestate, and most of
		// them return through super.onTouchEvent after acting. Then the raw action drives board
		// interaction. Reaching the end always consumes the event.
		int X = (int) event.getX();
		int Y = (int) event.getY();
		// ----------------------------------
		switch (s_gamestate) {
		//
		case GAME_MENU:// 主菜单
			// Main menu: the centre button acts on the item s_menuSelect shows.
			if (mv.menu_come_buttion.singlePointTouchEvent(event)) {
				switch (s_menuSelect) {
				case MENU_START:
					// Progress is loaded first. Without a snapshot, level selection opens with
					// only the first level open; with one, message 18 asks on the UI thread
					// whether to start over.
					shared(false, 0);
					if (!isSharedhad) {
						iscontinue = false;
						s_choice = 0;
						s_lockchoice = 1;
						setGameState(GAME_CHOICE);
						mv.loadselect(ct);
						mv.clearmenu();

					} else {
						myhandler.sendEmptyMessage(18);
					}

					break;
				case MENU_CONTINUE:
					// Continue loads the snapshot through load_ingame when one exists, and falls
					// back to level selection otherwise.
					if (isSharedhad) {
						iscontinue = true;
						mv.clearmenu();
						mv.clearselect();
						setGameState(GAME_LOAD_INGAME);
					} else {
						iscontinue = false;
						s_choice = 0;
						setGameState(GAME_CHOICE);
						mv.loadselect(ct);
						mv.clearmenu();
					}
					break;
				case MENU_MORE:
					MainActivity.micro.gotoUrl();
					break;
				case MENU_ABOUT:
					setSelect = 3;
					mv.loadabout(ct);
					mv.clearmenu();
					setGameState(GAME_ABOUT);
					break;
				case MENU_EXIT:
					MainActivity.isPause = true;
					MainActivity.micro.exitGame();
					break;
				}
				return super.onTouchEvent(event);
			} else if (mv.menu_help_buttion.singlePointTouchEvent(event)) {
				setSelect = 1;
				mv.loadhelp(ct);
				mv.clearmenu();
				setGameState(GAME_HELP);
				return super.onTouchEvent(event);
			} else if (mv.menu_righe_buttion.singlePointTouchEvent(event)) {
				// The arrows step through the items, skipping index 2 in either direction and
				// wrapping: right from 1 lands on 3, and left from 0 lands on the last item.
				s_menuSelect += 1;
				if (s_menuSelect == 2)
					s_menuSelect += 1;
				if (s_menuSelect > mv.menu_option.length - 1) {
					s_menuSelect = 0;
				}
				return super.onTouchEvent(event);
			} else if (mv.menu_left_buttion.singlePointTouchEvent(event)) {
				s_menuSelect -= 1;
				if (s_menuSelect == 2)
					s_menuSelect -= 1;
				if (s_menuSelect < 0) {
					s_menuSelect = mv.menu_option.length - 1;
				}
				return super.onTouchEvent(event);
			}
			// The settings button toggles sound and the menu music.
			if (mv.menu_set_buttion.singlePointTouchEvent(event)) {
				setSelect = 0;
				// ----------------------声音
				if (GameSound.s_sound) {
					GameSound.s_sound = false;
					GameSound.stopMedia();
				} else {
					GameSound.s_sound = true;
					GameSound.playMedia(TDView_l.ct, R.raw.menubg, true);
				}
				return super.onTouchEvent(event);
			}
			break;
		case GAME_INGAME:
			// During the tutorial only its own buttons work. Confirm at step 0 moves to step 1. At
			// step 6 one button restarts the level and the other ends the tutorial and starts the
			// level fresh.
			if (!isTeach) {
				if ((mv.teach_button_confirm.singlePointTouchEvent(event))
						&& teach_step == 0) {
					teach_step = 1;
				}
				if ((mv.teach_button_again.singlePointTouchEvent(event))
						&& teach_step == 6) {

					setGameState(GAME_RESTART);
				}
				if ((mv.teach_button_begin.singlePointTouchEvent(event))
						&& teach_step == 6) {
					isTeach = true;
					initGame();
				}
			} else {
				// Store phase: buttons 0 to 5 each play a store sound and start a purchase with
				// their own code; close leaves the store.
				if (s_ingamestate == 14) {
					for (int i = 0; i < mv.store_button.length; i++) {
						if (mv.store_button[i]
								.singlePointTouchEvent(event)) {
							//
							GameSound.playSound(MainActivity.micro,
									GameSound.soundid_store, 0);
							switch (i) {
							case 0:
								MainActivity.purchase.order(ct,
										MainActivity.PAYCODE_MM_blood2,
										MainActivity.mListener);
								break;
							case 1:

								MainActivity.purchase.order(ct,
										MainActivity.PAYCODE_MM_blood5,
										MainActivity.mListener);
								break;
							case 2:
								MainActivity.purchase.order(ct,
										MainActivity.PAYCODE_MM_attack10,
										MainActivity.mListener);
								break;
							case 3:
								MainActivity.purchase.order(ct,
										MainActivity.PAYCODE_MM_attack50,
										MainActivity.mListener);
								break;
							case 4:
								MainActivity.purchase.order(ct,
										MainActivity.PAYCODE_MM_money100,
										MainActivity.mListener);
								break;
							case 5:
								MainActivity.purchase.order(ct,
										MainActivity.PAYCODE_MM_money600,
										MainActivity.mListener);
								break;
							}
						}
					}
					if (mv.store_button_cuxiao
							.singlePointTouchEvent(event)) {
						MainActivity.purchase.order(ct, MainActivity.PAYCODE_MM_money2000,
								MainActivity.mListener);
					}
					if (mv.store_button_close.singlePointTouchEvent(event)) {
						mv.clearStore();
						backIngameS();
					}
				

				} else if (s_ingamestate != 4 && s_ingamestate != 6
						&& s_ingamestate != 9 && s_ingamestate != 10
						&& !MainActivity.isPause
						&& button_store.singlePointTouchEvent(event)) {
					// The store opens over play and pauses it, except in phases 4, 6, 9 and 10 or
					// when already paused.
					MainActivity.isPause = true;
					mv.loadStore(ct);
					setIngameS(14);
				}
				// Help over play: the tabs switch between monsters and towers and reset the
				// scroll; close returns to the phase underneath.
				if (s_ingamestate == IN_GAMEHELP) {
					//----------------
					if (mv.help_monster_button
							.singlePointTouchEvent(event)) {
						mv.isTower = false;
						mv.help_y = 0;
						mv.help_monster_button.setBitmap_up(mv.help_button_down);
						mv.help_tower_button.setBitmap_up(mv.help_button_up);
					}
					if (mv.help_tower_button.singlePointTouchEvent(event)) {
						mv.isTower = true;
						mv.help_y = 0;
						mv.help_tower_button.setBitmap_up(mv.help_button_down);
						mv.help_monster_button.setBitmap_up(mv.help_button_up);
					}
					if (mv.help_close_buttion.singlePointTouchEvent(event)) {
						mv.clearhelp();
						backIngameS();
						return super.onTouchEvent(event);
					}
					//----------
				} // help结束
			}
			// Pause menu items; each acts and returns at once.
			if (s_ingamestate == IN_MENU || s_ingamestate == IN_SHOP
					|| s_ingamestate == IN_LEVEL) {
				if (s_ingamestate == IN_MENU) {
					for (int i = 0; i < mv.gamemenu_buttion.length; i++) {
						if ((mv.gamemenu_buttion[i] != null) && mv.gamemenu_buttion[i].singlePointTouchEvent(event)) {
							menuSel = i;
							switch (menuSel) {
							case INMENU_BACKGAME:
								mv.cleargamemenu();
								backIngameS();
								break;
							case INMENU_RESTART:
								mv.cleargamemenu();
								setGameState(GAME_RESTART);
								break;
							case INMENU_SOUND:
								if (GameSound.s_sound) {
									GameSound.s_sound = false;
									GameSound.stopMedia();
								} else {
									GameSound.s_sound = true;
									GameSound.playMedia(TDView_l.ct, R.raw.gamebg, true);
								}
								break;
							case INMENU_HELP:
								setSelect = 1;
								mv.cleargamemenu();
								mv.loadhelp(ct);
								// Assigned directly rather than through setIngameS, so
								// s_old_ingame still holds the play phase under the menu.
								s_ingamestate = IN_GAMEHELP;
								break;
							case INMENU_BACKMENU:
								mv.cleargamemenu();
								// needSave makes load_menuBack write the snapshot before the level
								// is freed.
								needSave = true;
								setGameState(GAME_LOAD_MAINMENU);
								break;
							}

							menuSel = -1;
							return super.onTouchEvent(event);
						}
					}
				}
			} else {
				// Unlock dialog: confirming runs the SMS fee check, and either its success
				// callback or a true return marks the game unlocked.
				if (!isShop && activity) {
					if (mv.activity.singlePointTouchEvent(event)) {
						if (SMS.checkFee("unlock", MainActivity.micro, new SMSListener() {

									@Override
									public void smsOK(String feeName) { // 发送成功

										isShop = true;
									}

									@Override
									public void smsFail(String feeName, int errorCode) { // 发送失败

									}

									@Override
									public void smsCancel(String feeName, int errorCode) {

									}
								},
								"SMS_FEE_CODE_PLACEHOLDER",
								"将解锁本游戏所有关卡,点击确定将会发送一条6元短信,不含信息费.", "发送成功!已成功解锁!", false)) {
							isShop = true;
						}
					}
					if (mv.cancel.singlePointTouchEvent(event)) {
						// Cancel switches to game state 20; as a value of 20 or more it also
						// resets s_loadstep.
						setGameState(20);
						activity = false;
					}
				}
				// The settings button opens the pause menu unless the store is open.
				if (s_ingamestate != 14 && set_buttion.singlePointTouchEvent(event)) {
					mv.loadgamemenu(ct);
					setIngameS(IN_MENU);
					MainActivity.isPause = true;
					return super.onTouchEvent(event);
				}
			}
			break;
		case GAME_CHOICE:
			// Only the first s_lockchoice level buttons respond.
			for (int i = 0; i < mv.select_buttion.length; i++) {
				if (mv.select_buttion[i].singlePointTouchEvent(event)
						&& i < s_lockchoice) {
					s_lv = i;
					mv.clearselect();// 清除选择
					setGameState(GAME_LOAD_INGAME);
					return super.onTouchEvent(event);
				}
			}
			if (mv.select_close_buttion.singlePointTouchEvent(event)) {
				setGameState(GAME_MENU);
				mv.loadmenu(ct);
				mv.clearselect();// 清除选择
				return super.onTouchEvent(event);
			}
			break;
		case GAME_SET:
			if (mv.set_close_buttion.singlePointTouchEvent(event)) {
				setGameState(GAME_MENU);
				mv.loadmenu(ct);
				mv.clearset();
				return super.onTouchEvent(event);
			}
			break;
		case GAME_HELP:
			if (mv.help_monster_button.singlePointTouchEvent(event)) {
				mv.isTower = false;
				mv.help_y = 0;
				mv.help_monster_button.setBitmap_up(mv.help_button_down);
				mv.help_tower_button.setBitmap_up(mv.help_button_up);
			}
			if (mv.help_tower_button.singlePointTouchEvent(event)) {
				mv.isTower = true;
				mv.help_y = 0;
				mv.help_tower_button.setBitmap_up(mv.help_button_down);
				mv.help_monster_button.setBitmap_up(mv.help_button_up);
			}
			if (mv.help_close_buttion.singlePointTouchEvent(event)) {
				setGameState(GAME_MENU);
				mv.clearhelp();
				mv.loadmenu(ct);
				return super.onTouchEvent(event);
			}
			break;
		case GAME_ABOUT:
			if (mv.about_close_buttion.singlePointTouchEvent(event)) {
				setGameState(GAME_MENU);
				mv.loadmenu(ct);
				mv.clearabout();
				return super.onTouchEvent(event);
			}
			break;
		}
		// **************************************************\\
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (s_gamestate) {
			case GAME_INGAME:
				// Each icon's hit box is its width plus the 6 px gap wide, the same pitch
				// updateShop uses to lay out the icons.
				int select_tw = bit_towernow[0].getWidth() + 6;
				int select_th = bit_towernow[0].getHeight() + 10;
				if (!isTeach) {
					if (!MainActivity.isPause) {
						switch (teach_step) {
						// Tutorial: at step 1 any tap advances. At step 2 only the first tower
						// icon works, and it is paid for from money alone.
						case 1:
							if (pointTouch(0, 0, MainActivity.SCREEN_WIDTH,
									MainActivity.SCREEN_HEIGHT, X, Y)) {
								teach_step = 2;
							}
							break;
						case 2:
							if (s_ingamestate != IN_SHOP && s_ingamestate != IN_LEVEL

									&& pointTouch(towericon_X - 3,
											towericon_Y, select_tw, select_th, X,
											Y)) {
								int cost = TOWER_PRICE[TOWER_LV[s_lv][0]];
								if (s_money >= cost) {
									s_seltower_X = X;
									// The dragged tower is held 32 px above the finger so it stays
									// visible.
									s_seltower_Y = Y - 32;
									s_tower_select = TOWER_LV[s_lv][0];
									setIngameS(IN_SHOP);
									GameSound.playSound(MainActivity.micro,
											GameSound.soundid_shop, 0);
									teach_step = 3;
								}
							}
							break;
						}
					}
				} else {
					// A tap anywhere on the result panel closes it, adds 500 to the bank and
					// starts the shine at (270, 30).
					if (isShop && activity) {
						if (pointTouch(0, 0, 854, 480, X, Y)) {
							activity = false;
							s_bank += 500;
							shineX = 270;
							shineY = 30;
							MainActivity.isPause = false;
						}
					}
					// Tower icons start placement when money plus bank covers the price, except
					// while placing, upgrading, on the end screens or when paused.
					if (s_ingamestate != IN_SHOP && s_ingamestate != IN_LEVEL
							&& s_ingamestate != IN_WIN && s_ingamestate != IN_FAILD
							&& !MainActivity.isPause) {
						for (int i = 0; i < TOWER_NOWNUM; i++) {
							if (pointTouch(
									towericon_X + i * select_tw - 3,
									towericon_Y, select_tw, select_th, X, Y)) {
								int cost = TOWER_PRICE[TOWER_LV[s_lv][i]];
								if (s_money + s_bank >= cost) {
									s_seltower_X = X;
									s_seltower_Y = Y - 32;
									s_tower_select = TOWER_LV[s_lv][i];
									setIngameS(IN_SHOP);
									GameSound.playSound(MainActivity.micro,
											GameSound.soundid_shop, 0);
								}
							}
						}
					}
				}
				if (s_ingamestate != IN_MENU && s_ingamestate != IN_SHOP
						&& s_ingamestate != IN_LEVEL) {
				}
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (s_gamestate) {
			//
			case GAME_PLAY:
				// ~~~~~~~~~~~~~音乐~~~~~~~----------
				if (pointTouch(0, 210, 30, 30, event.getX(), event.getY())) {
					// Yes turns sound and the menu music on. Both choices open the menu, with
					// continue preselected when a snapshot exists.
					mv.loadmenu(ct);
					setGameState(GAME_MENU);
					GameSound.s_sound = true;
					GameSound.playMedia(MainActivity.micro, R.raw.menubg, true);
					if (isSharedhad)
						s_menuSelect = 1;
					else {
						s_menuSelect = 0;
					}
				}
				if (pointTouch(290, 210, 30, 30, event.getX(), event.getY())) {
					mv.loadmenu(ct);
					setGameState(GAME_MENU);
					GameSound.s_sound = false;
					GameSound.stopMedia();
					if (isSharedhad)
						s_menuSelect = 1;
					else {
						s_menuSelect = 0;
					}
				}
				break;
			//
			case GAME_INGAME:
				Log.i("test", "x========" + (-s_map.map_offx + X) / 64);
				// Board taps are handled only while unpaused; while paused, taps only reach the
				// help and settings close buttons.
				if (!MainActivity.isPause) {
					switch (s_ingamestate) {
					default:
						break;
					case IN_START:
					case IN_WAIT:
					case IN_MON:
					case IN_WAR:
					case IN_TEACH:
						// In play phases, a release inside the box from (0, 0) to (320, 190)
						// selects the tower under it. Only standing towers open the upgrade panel,
						// not sold ones, and at tutorial step 4 this advances to step 5.
						if (pointTouch(0, 0, 320, 190, X, Y)) {
							s_seltower_X = X;
							s_seltower_Y = Y;
							if (checkBuild(getViewX(), getViewY())) {
								GameSound.playSound(MainActivity.micro,
										GameSound.soundid_choose, 0);
								if (!checkOldBuild()
										&& !(s_ingamestate == IN_LEVEL || s_ingamestate == IN_SHOP)) {
									setIngameS(IN_LEVEL);
									if (!isTeach && teach_step == 4) {
										teach_step = 5;
									}
								}
							}
						}
						break;
					case IN_SHOP:
						int xx = getViewX();
						int yy = getViewY();
						// Tutorial placement must land on TEACH_BUILDX, TEACH_BUILDY. Anywhere
						// else cancels, returns to step 2 and shows a toast through message 17.
						if (!isTeach && teach_step == 3) {
							if (xx == TEACH_BUILDX && yy == TEACH_BUILDY && s_tower_select >= 0) {
								GameSound.playSound(MainActivity.micro,
										GameSound.soundid_build, 0);
								s_rebuildSold = false;
								buildTower(s_tower_select, 0);
								teach_step = 4;
							} else {
								backIngameS();
								teach_step = 2;
								myhandler.sendEmptyMessage(17);
							}
						} else {
							// Releasing over a sold tower rebuilds it; over a standing tower it
							// cancels; over an empty MAP_BUILD cell it builds a new tower;
							// anywhere else it cancels.
							if (s_tower_select >= 0) {
								if (checkBuild(xx, yy)) {
									GameSound.playSound(MainActivity.micro,
											GameSound.soundid_build, 0);
									if (checkOldBuild()) {
										s_rebuildSold = true;
										buildTower(s_tower_select, 0);
									} else {
										backIngameS();
									}
								} else if (xx >= 0
										&& xx < MAP_ARRAY[0][0].length
										&& yy >= 0 && yy < MAP_ARRAY[0].length) {
									// Placement accepts only MAP_BUILD cells, a separate test from
									// the road-or-tree check the preview uses.
									if (MAP_ARRAY[s_lv][yy][xx] == MAP_BUILD) {
										s_rebuildSold = false;
										buildTower(s_tower_select, 0);
									} else {
										backIngameS();
									}
								} else {
									backIngameS();
								}
							}
						}
						break;
					case IN_LEVEL:// 升级
						// The hit boxes use the 36x36 icon size in board coordinates: the touch is
						// shifted by the map offset, and the boxes by the button offsets
						// drawupsail computed.
						if (pointTouch(s_selTower.getTowerX()
								* 64 + 64 + 8
								+ upsell_changeX1, s_selTower.getTowerY()
								* 64 - bit_towernow[0].getHeight() / 2 + upsell_changeY1, bit_towernow[0].getWidth(),
								bit_towernow[0].getHeight(), X - s_map.map_offx, Y
								- s_map.map_offy)) {
							if (s_selTower.getLevel() < TOWER_MAX_LEVEL[s_selTower
									.getType()] - 1) {
								boolean canup = false;
								int price = s_selTower.getPrice(s_selTower.getLevel() + 1);
								if (s_money + s_bank >= price) {
									canup = true;
								}
								//
								if (canup) {
									GameSound.playSound(MainActivity.micro,
											GameSound.soundid_uplevel, 0);
									s_selTower.upLevel();
									// Paid from money first and the bank for the rest, as in
									// buildTower.
									if (s_money < price) {
										s_bank += (s_money - price);
										s_money = 0;
									} else {
										s_money -= price;
									}
									if (!isTeach && teach_step == 5) {
										teach_step = 6;
									}
									backIngameS();
								}
							}
						} else if (pointTouch(s_selTower.getTowerX()
								* 64 - 8 - bit_towernow[0].getWidth()
								+ upsell_changeX2, s_selTower.getTowerY()
								* 64 - bit_towernow[0].getHeight() / 2 + upsell_changeY2, bit_towernow[0].getWidth(),
								bit_towernow[0].getHeight(), X - s_map.map_offx, Y
										- s_map.map_offy)) {// 出售
							// Selling refunds only once the tutorial is done; during the tutorial
							// the panel just closes.
							if (isTeach) {
								s_selTower.destroy();
								delIntTower(s_level_point);
								Money(s_selTower.getSell());
								GameSound.playSound(MainActivity.micro,
										GameSound.soundid_sail, 0);
							}
							backIngameS();
						} else {
							// A release elsewhere closes the panel, and at tutorial step 5 goes
							// back to step 4.
							if (!isTeach && teach_step == 5) {
								teach_step = 4;
							}
							backIngameS();
						}
						break;
					case IN_WIN:
						// On the end screens, a release after the animation leaves. A win loads
						// the next level while s_lv is below 5 and the menu otherwise; a loss
						// returns to the menu. clearGame then frees the level.
						if (isCanTouch) {
							if (sp_win.nextFrame2()) {
								if (s_lv < 5) {
									s_lv++;
									setGameState(GAME_LOAD_INGAME);
								} else {
									setGameState(GAME_LOAD_MAINMENU);
								}
								sp_win.setAction(0);
								clearGame();
							}
						}

						break;
					case IN_FAILD:
						if (isCanTouch) {
							if (sp_fail.nextFrame2()) {
								setGameState(GAME_LOAD_MAINMENU);
								sp_fail.setAction(0);
								clearGame();
							}
						}
						break;
					}
					//
				} else {// 游戏暂停关闭按钮
					// Paused: the pause menu needs nothing here, while help and settings close
					// back into the pause menu.
					if (s_ingamestate == IN_MENU) {

					} else {
						if (s_ingamestate == IN_GAMEHELP) {
							if (mv.help_close_buttion
									.singlePointTouchEvent(event)) {
								mv.loadgamemenu(ct);
								s_ingamestate = IN_MENU;
								mv.clearhelp();
							}

						} else if (s_ingamestate == IN_GAMESET) {
							if (mv.set_close_buttion.singlePointTouchEvent(event)) {
								mv.loadgamemenu(ct);
								mv.clearset();
								s_ingamestate = IN_MENU;
							}
						}
					}
				}
				break;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			switch (s_gamestate) {
			case GAME_INGAME:
				// Dragging moves the tower being placed, kept 32 px above the finger.
				if (s_ingamestate == IN_SHOP && s_ingamestate != IN_LEVEL
						&& !MainActivity.isPause) {
					s_seltower_X = X;
					s_seltower_Y = Y - 32;
				}
				break;
			}

			break;
		}
		// Returning true keeps the following moves and the release of this gesture coming to this
		// view.
		return true;
	}

	public static void clearOldGame() {

		// Builds an AlertDialog, so it must run on the UI thread, which is why touch handling
		// reaches it through message 18. Yes opens level selection for a new game; no leaves the
		// menu as it was.
		new AlertDialog.Builder(MainActivity.micro)
				.setTitle("开始新游戏")
				.setMessage("开始新游戏将会初始化每关游戏数据，是否继续？")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						iscontinue = false;
						setGameState(GAME_CHOICE);
						mv.loadselect(ct);
						mv.clearmenu();
					}
				})
				.setNegativeButton("否", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	// ----------------------------------------------------------------------------------------------
	public boolean pointTouch(float X, float Y, float w, float h, float x,
			float y) {
		// Tests x, y against the box with corner (X, Y) and size w by h, edges included: the box
		// (0, 210, 30, 30) accepts x from 0 to 30 and y from 210 to 240.
		if ((x >= X) && (x <= X + w) && (y >= Y) && (y <= Y + h))
			return true;

		return false;
	}

	// -----------------------------------------------------------------------------------------------
	public static void releaseKey() {
		nowKeyCode = 0;
	}

	// ~~~---------------------------------------------
	public static void setGameState(int s) {
		// Values below -1 are ignored. States 20 and above restart s_loadstep, so a loading state
		// always begins at step 0. Per-screen flags such as isCanTouch are cleared on every
		// change.
		if (s < -1) {
			return;
		}
		if (s >= 20) {
			s_loadstep = 0;
		}
		s_delay = 0;
		ff_y = 0;
		isCanTouch = false;
		menuSel = -1;
		s_laststate = s_gamestate;
		s_gamestate = s;
	}

	static void countUp() {
		for (int i = 0; i < s_Alltime.length; i++) {
			// Only running timers advance. At GAME_MAXCOUNT a timer wraps to 1, which restarts its
			// elapsed time at 0 rather than stopping it.
			if (s_Alltime[i] >= 1) {// 已经开始计算
				s_Alltime[i]++;
				if (s_Alltime[i] >= GAME_MAXCOUNT) {
					s_Alltime[i] = 1;
				}
			}
		}
	}

	static boolean checkStart(int countname) {
		return s_Alltime[countname] > 0;
	}

	static void countStart(int countname) {
		s_Alltime[countname] = 1;
	}

	static void countStop(int countname) {
		s_Alltime[countname] = 0;
	}

	static int getTime(int countname) {
		// Elapsed milliseconds: a timer at 11 ticks reads 10 * GAME_COUNT. A stopped timer would
		// read -GAME_COUNT, which the two-argument form guards against.
		return (s_Alltime[countname] - 1) * GAME_COUNT;
	}

	static boolean getTime(int countname, int time) {
		// True when the timer is running and at least time ms have passed.
		return s_Alltime[countname] != 0 && getTime(countname) >= time;
	}

	public static void t_DrawFiveStr(Canvas g, int colorw, int colorn,
			String s, int x, int y) {
		// Outlines the text by drawing it in colorn at the four diagonal one-pixel offsets, then
		// in colorw on top; setting the alpha byte forces both colours opaque.
		s_paint.setColor(0xFF000000 | colorn);
		g.drawText(s, x - 1, y - 1, s_paint);
		g.drawText(s, x + 1, y - 1, s_paint);
		g.drawText(s, x - 1, y + 1, s_paint);
		g.drawText(s, x + 1, y + 1, s_paint);
		s_paint.setColor(0xFF000000 | colorw);
		g.drawText(s, x, y, s_paint);
	}

	public static void t_DrawRect(Canvas g, int Color, int x, int y, int w,
			int h) {
		// Draws clipped to its own rectangle, then restores the clip to the 560x640 board.
		TDUI.setClip(g, x, y, w, h);
		TDUI.setColor(Color);
		TDUI.drawRect(g, x, y, w, h);
		TDUI.setClip(g, 0, 0, 560, 640);
	}

	public static void t_DrawArc(Canvas g, int Color, int x, int y, int r) {
		TDUI.setColor(Color);
		// r << 1 passes the diameter.
		TDUI.drawArc(g, x, y, r << 1);
	}

	public static void t_FillRect(Canvas g, int Color, int x, int y, int w,
			int h) {
		TDUI.setClip(g, x, y, w, h);
		TDUI.setColor(Color);
		TDUI.fillRect(g, x, y, w, h);
		TDUI.setClip(g, 0, 0, 560, 640);
	}

	public static void t_FillRdRect(Canvas g, int Color, int x, int y, int w,
			int h) {
		TDUI.setColor(Color);
		TDUI.fillRoundRect(g, x, y, w, h, 16, 16);
	}

	public static void t_drawLine(Canvas g, int Color, int x, int y, int x2,
			int y2) {
		TDUI.setColor(Color);
		TDUI.drawLine(g, x, y, x2, y2);
	}

	public static void t_FillArc(Canvas g, int Color, int x, int y, int r) {
		TDUI.setColor(Color);
		TDUI.fillArc(g, x, y, r << 1);
	}

	static void initAlpha() {
		// Fills a screen-sized buffer with SCREEN_ALPHA_COLOR0 for t_FillAlphaRect.
		s_alpha = new int[SCREEN_WIDTH * SCREEN_HEIGHT];
		for (int i = 0; i < s_alpha.length; i++) {
			s_alpha[i] = SCREEN_ALPHA_COLOR0;
		}
	}

	public static void t_FillAlphaRect(Canvas g, int x, int y, int w, int h) {
		// Requires initAlpha to have run.
		TDUI.setClip(g, x, y, w, h);
		TDUI.drawRGB(g, s_alpha, 0, 0, x, y, w, h, true);
		TDUI.setClip(g, 0, 0, 560, 640);
	}

	public static void t_drawImage(Canvas g, Bitmap img, int c_x, int c_y,
			int c_w, int c_h, int img_x, int img_y) {

		// Clips to the given rectangle so only that part of the image shows; t_drawOneNum relies
		// on this to cut one digit out of a strip.
		TDUI.setClip(g, c_x, c_y, c_w, c_h);
		g.drawBitmap(img, img_x, img_y, s_paint);
		TDUI.setClip(g, 0, 0, 560, 640);
	}

	public static void t_drawImage(Canvas g, Bitmap img, int c_x, int c_y,
			int img_x, int img_y) {
		// Clip origin at (c_x, c_y), with the image's full size.
		t_drawImage(g, img, c_x, c_y, img.getWidth(), img.getHeight(), img_x,
				img_y);
	}

	public static void t_drawImage(Canvas g, Bitmap img, int img_x, int img_y) {
		// The clip matches the image's own bounds.
		t_drawImage(g, img, img_x, img_y, img.getWidth(), img.getHeight(),
				img_x, img_y);
	}

	public static Bitmap zoomBirmap(Bitmap bitmap, double w, double h) {
		// Same scaling as zoomBitmap.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidht = (float) w / width;
		float scaleHeight = (float) h / height;
		matrix.postScale(scaleWidht, scaleHeight);

		return Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
	}

	public static void t_drawNum(Canvas g, Bitmap img, int x, int y, int num) {
		// Each digit cell is a tenth of the strip's width. Digits from transInt4Bank are laid out
		// left to right, and negative placeholders leave their cell blank.
		int nw = img.getWidth() / 10;
		int nh = img.getHeight();

		byte[] n = transInt4Bank(num);
		for (int i = 0; i < n.length; i++) {
			t_drawOneNum(g, img, x + i * nw, y, n[i], nw, nh);
		}
	}

	public static void t_drawOneNum(Canvas g, Bitmap img, int x, int y,
			int num, int w, int h) {
		// Anything outside 0 to 9 draws nothing.
		if (num < 0 || num > 9) {
			return;
		}
		// The strip is drawn shifted left by num cells so that digit's cell lands in the clip:
		// digit 3 with 12 px cells draws the strip at x - 36.
		int nx = x - num * w;

		t_drawImage(g, img, x, y, w, h, nx, y);
	}

	static byte[] transInt4Bank(int num) {
		// Splits num into a right-aligned field of 4 digits, or 5 from 10000 and 6 from 100000;
		// unused leading slots hold -1. 7 gives [-1, -1, -1, 7] and 0 gives [-1, -1, -1, 0].
		// 1234567 keeps only its lowest six digits, 234567. A negative number produces only
		// negative slots, so nothing is drawn.
		byte[] result;
		int temp = num;
		int d;
		if ((num / 100000) > 0) {
			result = new byte[6];
			d = 5;
		} else if ((num / 10000) > 0) {
			result = new byte[5];
			d = 4;
		} else {
			result = new byte[4];
			d = 3;
		}
		temp = num;
		while (d > -1) {
			result[d] = (byte) (temp % 10);
			if (temp > 9) {
				temp /= 10;
			} else {
				temp = -1;
			}
			d--;
		}
		return result;
	}

	// ----------------------------------------------------
	public static void checkScore(int value, int index) {
		// Removes the monster at index from the counts and s_aimmon and adds value to s_money.
		delMon(index);
		Money(value);
	}

	// ****************************
	// ****************************
	@Override
	public void run() {
		// Each pass locks the surface canvas, draws a frame, advances the timers and sleeps to
		// fill out GAME_COUNT ms, all while holding the holder's lock. The canvas is posted in
		// finally, after the sleep. An exception is printed and the loop goes on.
		while (running) {
			Canvas c = null;
			s_frameTimer = System.currentTimeMillis();
			try {
				synchronized (sh) {
					c = sh.lockCanvas();
					onDraw(c);
					// The wave hint scrolls only in unpaused play after the tutorial.
					if (s_gamestate == GAME_INGAME && !MainActivity.isPause
							&& tishi_x > -1000 && isTeach) {
						tishi_x -= 5;
					}
					// Timers tick whenever the game is unpaused outside play, but in play only
					// after the tutorial, which freezes every countdown during it.
					if (!MainActivity.isPause) {
						if (s_gamestate != GAME_INGAME) {
							countUp();
						} else if (isTeach) {
							countUp();
						}
					}
					long time_total = System.currentTimeMillis()
							- s_frameTimer;
					// A negative frame time, from the wall clock going back, is treated as 30 ms.
					if (time_total < 0) {
						Log.i("npc", "temp==" + time_total);
						time_total = 30;
					}
					Thread.sleep((GAME_COUNT - time_total >= 0 ? GAME_COUNT - time_total : 0));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					sh.unlockCanvasAndPost(c);
				}
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A thread is started only if running is already true, so the owner must set running before the
		// surface is created.
		if (running) {
			renderThread = new Thread(this);
			running = true;
			renderThread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i("test", "-----------exit-----------");
		// The loop ends after its current frame; the thread is not joined.
		running = false;
	}

	public void tower_attack_plus(float add) {
		// Bonuses add up. The total is saved as addAttack in the snapshot and reset by initGame.
		Tower.ATTACK_PLUS += add;
	}
}
