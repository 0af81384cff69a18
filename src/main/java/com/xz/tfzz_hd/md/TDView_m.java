/*
 * Runs the whole tower-defence game on one SurfaceView. A render thread calls onDraw about once
 * per GAME_COUNT ms, and onDraw dispatches on s_gamestate to the logo, the menus, the step-by-step
 * loaders or the in-game frame. In play, updateIngame drives a second state machine held in
 * s_ingamestate (IN_START, IN_WAIT, IN_MON, IN_WAR, IN_SHOP, IN_LEVEL, IN_WIN, IN_FAILD and the
 * overlay states). It draws map, monsters, towers and bullets into an off-screen 560x640 bitmap
 * and then draws the HUD on top. onTouchEvent moves both state machines: it opens the shop,
 * places, upgrades and sells towers, and steps the tutorial through teach_step. Nearly all state
 * is static and shared by these paths, timed by the frame counters in s_Alltime, and saved or
 * restored through shared().
 */
package com.xz.tfzz_hd.md;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

/**
 * The render thread started on this Runnable draws every frame by calling onDraw; touch input
 * arrives through onTouchEvent; SurfaceHolder.Callback ends the loop when the surface is
 * destroyed.
 */
public class TDView_m extends SurfaceView implements Runnable,
		SurfaceHolder.Callback, TDCONST {

	/**
	 * run() loops while running is true; surfaceDestroyed clears it, so the thread stops after its
	 * current frame.
	 */
	public Thread renderThread;
	public static Context ct;
	public SurfaceHolder sh;
	public boolean running = false;

	/**
	 * One Paint shared by all drawing helpers; onDraw resets anti-aliasing and text size every
	 * frame, but its colour stays whatever the last helper set.
	 */
	public static Paint s_paint = new Paint();
	public static boolean isTeach = false;
	/**
	 * Reset to 0 by every setGameState call.
	 */
	static int s_delay = 0;
	/**
	 * Cleared by releaseKey.
	 */
	static int nowKeyCode = 0;
	/**
	 * Top-level screen selector read by onDraw and onTouchEvent; change it only through
	 * setGameState so the loader step and menu selection are reset too.
	 */
	public static int s_gamestate = 0;
	/**
	 * Previous value of s_gamestate, recorded by setGameState.
	 */
	static int s_laststate = 0;
	/**
	 * Step counter for the loaders; each loader call runs the case matching this value and then
	 * increments it, so one step runs per frame.
	 */
	static int s_loadstep = 0;
	/**
	 * Start time of the current frame, used by run() to work out how long to sleep.
	 */
	static long s_frameTimer = 0;
	//-----------------图片资源-------------

	static Bitmap bit_Egamelogo;
	static Bitmap bit_logo;
	/**
	 * Off-screen canvas over bit_gameScreen (560x640), created in load_ingame step 1; the play
	 * field is drawn here and then copied to the screen.
	 */
	static Canvas game_canvas;
	static Bitmap bit_gameScreen;

	public static Bitmap bit_help_tower[];
	static Bitmap bit_help_enemy[];
	public static Bitmap bit_helptower[];
	static Bitmap bit_helptowerbg;
	public static Bitmap bit_e_intro[];
	public static Bitmap bit_t_intro[];
	public static Bitmap bit_scroll;
	static Bitmap bit_scrollicon;
	static Bitmap bit_back;
	static Bitmap bit_buton;
	static Bitmap bit_gameabout;
	static Bitmap bit_guize;
	static Bitmap bit_teach4;
	static Bitmap bit_teach_helpbg;
	static Bitmap bit_teachcontinue;
	static Bitmap bit_teachshop;

	static Bitmap bit_towernow[];
	static Bitmap bit_towernot[];
	static Bitmap bit_set;
	public static Map s_map;
	public static UpMap s_upmap;
	static Bitmap bit_money; // 金钱
	static Bitmap bit_score; // 分数
	static Bitmap bit_hpicon; // 血量
	static Bitmap bit_hprect;
	static Bitmap bit_num0;
	static Bitmap bit_num1;

	static Bitmap bit_num2;
	static Bitmap bit_num3;
	static Bitmap bit_addAtt; // 加攻
	static Bitmap bit_baifenhao; // ％
	static Bitmap bit_jiahao; // +
	static Bitmap bit_bank; // 存款
	static Bitmap bit_store; // 商城
	static Bitmap bit_clock;
	static Bitmap bit_moneybg;
	static Bitmap bit_moneyicon;
	static Bitmap bit_scoreicon;
	public static SpriteX sp_hurt;

	static Bitmap bit_shopbg;
	static Bitmap bit_shopenter;
	static Bitmap bit_shoppoint;
	static Bitmap bit_shoptouch;

	static Bitmap bit_greenround;
	static Bitmap bit_shengji;
	static Bitmap bit_shengjinot;
	static Bitmap bit_sail;

	static SpriteX sp_bullet0;
	static SpriteX[] sp_bullet1;
	static SpriteX sp_bullet2;
	static SpriteX sp_bullet3;
	static SpriteX[] sp_bullet5;
	static SpriteX[] sp_bullet6;
	static SpriteX[] sp_bullet8;
	static SpriteX sp_effect;
	static SpriteX sp_xue;
	static SpriteX sp_die;
	static SpriteX sp_ice;
	public static MenuView mv;
	public static int s_bank;
	static SpriteX sp_tower8effect;
	static SpriteX sp_weizhi;
	static SpriteX sp_teach;//对话框
	static SpriteX sp_help2;
	
	/**
	 * Monster sprites indexed [type][level][direction], where direction 0, 1 and 2 are the U, L
	 * and D sheets loaded in load_ingame.
	 */
	static SpriteX[][][] sp_monster;
	/**
	 * Tower sprites indexed [type][level]; only the tower types listed for the current level in
	 * TOWER_LV are filled.
	 */
	static SpriteX[][] sp_tower;
	static int s_lv;
	/**
	 * Fixed pool of 20 Monster objects reused every round; slot i holds the i-th monster spawned
	 * in the round.
	 */
	static Monster[] s_monster;
	/**
	 * The tower the player is acting on; checkBuild sets it whenever a tap lands on an existing
	 * tower's tile.
	 */
	static Tower s_selTower; // 选中的塔
	/**
	 * Tower objects in build order; a tower's index here is also its index in s_tower_x, s_tower_y
	 * and s_tower_be.
	 */
	static Vector s_tower;

	/**
	 * Only cleared in initGame.
	 */
	static boolean isAdd5;
	/**
	 * When true, paintUI shows the attack bonus; restoring a save sets it whenever
	 * Tower.ATTACK_PLUS is not zero.
	 */
	public static boolean isAdd50;

	/**
	 * Frame counters started by countStart: 0 times the logo, 1 the round start, 2 the wait before
	 * spawning and 4 the spawn schedule. 0 means stopped and 1 means just started.
	 */
	static int[] s_Alltime = new int[GAME_COUNTER_ALL];// 时间帧
	/**
	 * Set once the win or lose animation has finished; until then taps on the end screen are
	 * ignored.
	 */
	static boolean isCanTouch = false;
	public SpriteX sp_win;
	public SpriteX sp_fail;

	/**
	 * Image names matching the sprite paths in load_ingame, indexed [monster type][level][U, L,
	 * D].
	 */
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
	 * Image names per tower type and level; load_ingame reads tower_id[type][j] for j below
	 * TOWER_MAX_LEVEL[type], so each row needs at least that many entries.
	 */
	static String[][] tower_id = { { "tower0_0.png", "tower0_1.png",
			"tower0_2.png", "tower0_3.png", "tower0_4.png" },
			{ "tower1_0.png", "tower1_1.png", "tower1_2.png",
					"tower1_3.png", "tower1_4.png" },
			{ "tower2_0.png", "tower2_1.png", "tower2_2.png", },
			{ "tower3_0.png", "tower3_1.png", "tower3_2.png", },
			{ "tower4_0.png", "tower4_1.png", },
			{ "tower5_0.png", "tower5_1.png", "tower5_2.png",
					"tower5_3.png", },
			{ "tower6_0.png", "tower6_1.png", "tower6_2.png", },
			{ "tower7_0.png", "tower7_1.png", "tower7_2.png",
					"tower7_3.png", "tower7_4.png", },
			{ "tower8_0.png" }

	};

	/**
	 * Only ever reset to 0.
	 */
	static int nowId = 0; // 玩家所选择的塔种类
	/**
	 * Saved with the level progress; decides whether updateIngame shows the dialog or the result
	 * panel when activity is set, and an SMS success sets it true.
	 */
	static boolean isShop = true;
	/**
	 * Tower type picked from the shop bar, or -1 for none; dropping a tower in IN_SHOP only builds
	 * when it is 0 or more.
	 */
	static int s_tower_select = -1; // 所选的类型
	/**
	 * Screen coordinates of the tower being dragged or the tile last tapped; getViewX and getViewY
	 * turn them into tile indices.
	 */
	static int s_seltower_X = 0;
	static int s_seltower_Y = 0;

	/**
	 * Tutorial progress: 0 intro, 1 waits for any tap, 2 pick the first tower, 3 drop it on the
	 * teach tile, 4 tap the tower, 5 upgrade it, 6 choose to replay or begin.
	 */
	public static int teach_step = 0;
	public static int setSelect = 0;

	public SpriteX shine;

	
	public static int ff_y=0;
	/**
	 * s_lockchoice counts unlocked levels from 1; level index i can be chosen only while i <
	 * s_lockchoice.
	 */
	static int s_choice = 0;
	static int s_lockchoice = 1;
	/**
	 * -1 when no in-game menu item is being handled.
	 */
	static int menuSel = -1;

	static int s_translate = 0; // 移动的时间
	/**
	 * True while the hurt flash plays; setTrans starts it and drawHurt ends it when the sprite
	 * finishes.
	 */
	static boolean s_istrans = false;
	static boolean s_rebuildSold = false;

	// ---------------------------------

	static int[] s_tower_draw = new int[TOWER_MAX_NUM]; // 表示序号
	/**
	 * Parallel per-tower arrays indexed like s_tower, holding tile position and a TOWER_BE_TRUE or
	 * TOWER_BE_OLD (sold) state.
	 */
	static int[] s_tower_x = new int[TOWER_MAX_NUM]; // 塔的位置x
	static int[] s_tower_y = new int[TOWER_MAX_NUM]; // 塔的位置y
	static byte[] s_tower_be = new byte[TOWER_MAX_NUM]; // 塔的状态
	/**
	 * Index of the tower found by the last checkBuild; checkOldBuild, addTower2 and selling all
	 * act on this slot.
	 */
	static int s_level_point = 0; // 升级的塔
	/**
	 * Radius in pixels of the range ring last drawn; backIngameS resets it to 0.
	 */
	static int m_round_r = 0;
	/**
	 * s_old_ingame keeps only one step of history: setIngameS copies the current state into it,
	 * and backIngameS returns to it.
	 */
	public static int s_ingamestate = 0;
	public static int s_old_ingame = 0;
	/**
	 * Evaluated at class load with s_lv 0; initGame sets the real starting money per level.
	 */
	public static int s_money = LEVEL_START_MONEY[s_lv];

	/**
	 * Zero-based wave index in the current level.
	 */
	static byte s_round = 0;
	public static byte s_hp = LEVEL_MAXHP;
	/**
	 * Two counts packed in one int: the hundreds hold monsters spawned this round and the last two
	 * digits hold those still alive (see Allmon).
	 */
	static int s_allmon = 0; // 本段时间内怪物数量
	public static boolean isDialog = false;

	/**
	 * Whole seconds waited in IN_WAIT, compared with LEVEL_TIME[s_lv].
	 */
	static int s_freshtime = 0;
	/**
	 * X position of the scrolling enemy hint; run() moves it 5 px left per frame down to -1000,
	 * and nextRound puts it back at the right edge.
	 */
	static int tishi_x = SCREEN_WIDTH;
	/**
	 * Monster indices still alive this round; delMon removes entries by shifting the rest left.
	 * Sized here for level 0, round 0, and resized by initAimmon.
	 */
	static int[] s_aimmon = new int[getMonNum()]; // 判断要检测的怪物

	public static int s_menuSelect = 0;
	/**
	 * True once an in-game save exists; loaded from the preferences and set when shared(true, 1)
	 * runs.
	 */
	public static boolean isSharedhad = false;

	/**
	 * Messages 15 to 18 are handled on the looper this Handler was bound to at class
	 * initialisation, not on the sender's thread; updateIngame sends 15 from the render thread and
	 * onTouchEvent sends 17 and 18.
	 */
	public static Handler myhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int action = msg.what;
			switch (action) {
			case 15:
				MainActivity.micro.ActivityGame();// 转动
				break;

			case 16:
				MainActivity.micro.ShopBuy(MainActivity.buywhichmoney);// 所购买的金额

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
	 * When true, load_ingame step 30 restores the in-game save; the restore clears it again.
	 */
	public static boolean iscontinue = false;
	public CustomButton button_bank;
	public CustomButton button_store;
	Rect rect_buy1;
	Rect rect_buy2;
	Rect rect_buy3;
	Rect rect_buy4;
	Rect rect_buy5;
	Rect rect_buyback;
	Rect rect_shopback;
	Rect rect_shopenter;
	Rect rect_shoptouch;
	/**
	 * Null until initAlpha fills it; t_FillAlphaRect and paintAlphaBG read it.
	 */
	static int[] s_alpha = null;
	/**
	 * Created on first use by PaintLoading and then reused by every loader screen.
	 */
	public SpriteX sp_loading;
	static int nowMediaID = 0;
	/**
	 * Set when leaving a level through the in-game menu; load_menuBack step 0 then writes the save
	 * and clears it.
	 */
	public boolean needSave = false;

	public TDView_m(Context context) {
		super(context);
		System.out.println("--TDView_m---");
		ct = context;
		sh = this.getHolder();
		sh.addCallback(this);
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		// Starts counter 0, which updateLogo uses to time the logo screen.
		countStart(0);
		mv = new MenuView();
		// Sets the level index back to 0.
		s_lv=0;
		
	}

	@Override
	protected void onDraw(Canvas g) {
		     
		// Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas.
		g.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG));

		s_paint.setAntiAlias(true);
		s_paint.setTextSize(TEXT_SIZE);

		// One branch per top-level state; the loader branches paint the loading animation and then
		// run one load step, so a load is spread over many frames.
		switch (s_gamestate) {

		// Runs on every frame while this state lasts, not just once.
		case GAME_EXIT:
			MainActivity.isPause=true;
			MainActivity.micro.exitGame();

			break;
		case GAME_LOGO:

			updateLogo(g);
			break;

		// -------------------------主菜单-----------------

		case GAME_PLAY:
			paintPlay(g);
			break;

		case GAME_MENU:
			mv.drawmenu(g, s_menuSelect);
			break;
		// -------------------------------------------
		case GAME_INGAME:
			updateIngame(g);

			break;
		case GAME_CHOICE:
			mv.drawselect(g, s_lockchoice);
			break;
		case GAME_SET:
			mv.drawset(g);
			break;
		case GAME_HELP:
			mv.drawhelp(g);
			break;
		case GAME_ABOUT:
			mv.drawabout(g);
			break;

		// ------------------载入过度-------------------

		case GAME_LOAD_MAINMENU:
			PaintLoading(20, g);
			load_menuBack();
			break;
		case GAME_LOAD_INGAME:
			PaintLoading(35, g);
			load_ingame();
			break;
		case GAME_LOAD_WEL:
			PaintLoading(30, g);
			load_Wel();
			break;
		case GAME_RESTART:
			// The restart step runs before the loading screen is painted, unlike the other
			// loaders.
			restartGame();
			PaintLoading(20, g);
			break;
		default:
			break;

		}

		super.onDraw(g);
	}

	/**
	 * Wraps s into lines of (endx - startx) / 15 characters, 16 px apart, and stores the line
	 * count in strHang. For a width of 300 and 45 characters: 20 per line, 2 full lines plus 1 for
	 * the remainder, so strHang is 3. A width under 15 makes num 0 and the division throws.
	 */
	public static void drawStaticStr(Canvas g, String s, int color, int starty,
			int startx, int endx) {
		int num = (short) ((endx - startx) / 15);
		int length = s.length();
		int hang = (short) (length / num);

		s_paint.setColor(color);
		for (int i = 0; i < hang; i++)
			g.drawText(s, i * num + 0, i * num + num, startx, i * 16 + starty,
					s_paint);
		// 1 when a shorter last line is left over.
		int Yu = (byte) (length % num == 0 ? 0 : 1);

		if (Yu == 1) {
			g.drawText(s, hang * num, length, startx, hang * 16 + starty,
					s_paint);
			strHang = hang + 1;
		} else {
			strHang = hang;
		}
	}

	/**
	 * Line count from the last drawStaticStr call.
	 */
	static int strHang = 0;

	/**
	 * Draws the play field into game_canvas for the current s_ingamestate, running the game logic
	 * on the way, copies it to the screen at the map offset, then draws the HUD, overlays, hurt
	 * flash and dialogs over it.
	 */
	public void updateIngame(Canvas g) {
		game_canvas.save();
		game_canvas.drawColor(Color.BLACK);

		s_upmap.drawUpMap(game_canvas, s_map.bit_x, s_map.bit_y);
		switch (s_ingamestate) { // 游戏的状态
		case IN_START: // start
          // On level 0, wave 11 (s_round 10), while isShop is false, the dialog is loaded once;
          // activity keeps it from loading again and pausing stops the game under it.
          if (s_lv == 0 && s_round == 10 && isShop == false) {
        	  
        
				if(activity == false){
				mv.loadDialog(ct);
				activity = true;
				MainActivity.isPause = true;
				
			}
		}

			// In IN_START, updateLogic only draws; monsters do not move, because updateMon is
			// called only from updateWar.
			updateLogic(game_canvas);
			updateStart();
			

			break;
		case IN_WAIT:
			updateLogic(game_canvas);
			updateWait();
			break;
		case IN_MON:
			addMon(); // 怪物的生成
			updateWar(game_canvas);
			checkWin();
			break;
		case IN_WAR:

			// IN_WAR is also reached from the shop and upgrade screens; the earlier phase is
			// resumed from s_old_ingame so round start, waiting or spawning carry on under the
			// overlay.
			if (s_old_ingame != IN_START && s_old_ingame != IN_WAIT) {
				addMon();
			} else
				if (s_old_ingame == IN_START) {
					updateStart();

				} else if (s_old_ingame == IN_WAIT)

					updateWait();
			updateWar(game_canvas);
			checkWin();
			break;

		// While a tower is being dragged, the phase it was opened from keeps running (only once
		// the tutorial is over), and the dragged tower with its range is drawn last.
		case IN_SHOP:
			if (isTeach == false)
				mv.drawTeach(game_canvas, teach_step);

			if (s_old_ingame != IN_START && s_old_ingame != IN_WAIT && isTeach == true) {
				addMon();
			} else if (s_old_ingame == IN_START && isTeach == true) {
				updateStart();
			} else if (s_old_ingame == IN_WAIT && isTeach == true) {

				updateWait();
			}

			updateWar(game_canvas);
			towerMove(game_canvas);

			checkWin();
			break;

		case IN_LEVEL:
			// The tutorial text is drawn here only for step 5, the upgrade step.
			if (isTeach == false && teach_step == 5)
				mv.drawTeach(game_canvas, teach_step);

			if (s_old_ingame != IN_START && s_old_ingame != IN_WAIT && isTeach == true) {

				addMon();
			} else if (s_old_ingame == IN_START && isTeach == true) {
				updateStart();
			} else if (s_old_ingame == IN_WAIT && isTeach == true) {
				updateWait();

			}

			updateWar(game_canvas);
			drawLevelRound(game_canvas);
			checkWin();
			break;

		case IN_WIN:
			updateLogic(game_canvas);
			break;
		case IN_FAILD:
			updateLogic(game_canvas);
			break;

		// Menu and overlay states, including raw states 14 and 17, only draw the field with no
		// movement.
		case IN_MENU:
		case 14:
		case IN_GAMEHELP:
		case 17:
			updateLogic(game_canvas);
			break;
		case IN_TEACH:
			updateLogic(game_canvas);

			break;
		}
		// The map offset is applied here, so everything drawn into game_canvas uses map
		// coordinates.
		g.drawBitmap(bit_gameScreen, s_map.bit_x + s_map.map_offx, s_map.bit_y
				+ s_map.map_offy, s_paint);
		game_canvas.restore();

		paintUI(g); // 游戏上层
		// The tutorial panel for IN_TEACH goes on the real canvas, above the HUD.
		if (s_ingamestate == IN_TEACH) {
			mv.drawTeach(g, teach_step);
		}
		
		else if(s_ingamestate == 17) {
			// This message is sent again on every frame while the state stays 17.
			myhandler.sendEmptyMessage(15);
		}
	
		 drawHurt(g); // 受伤
		// activity decides whether a dialog is up; isShop picks which of the two MenuView panels
		// it is.
		if (activity && !isShop)
			mv.drawDialog(g);
		else if (activity)
			mv.drawResult(g);

		// The shop background is recycled as soon as the state is not 14, so it must be loaded
		// again whenever the store opens.
		if (s_ingamestate != 14 && bit_shopbg != null) {
			bit_shopbg.recycle();
			bit_shopbg = null;

		}

	}

	/**
	 * Plays the hurt sprite centred on the screen, one frame per call, until nextFrame2 reports
	 * the end.
	 */
	void drawHurt(Canvas g) { // 被攻击

		if (s_istrans == true) { // 显示

			sp_hurt.paint(g, SCREEN_W_HALF, SCREEN_H_HALF);

			if (sp_hurt.nextFrame2()) {
				s_istrans = false; // 关闭
			}

		}
	}

	/**
	 * Restarts the hurt animation from action 0; downHp calls it when a monster gets through.
	 */
	static void setTrans() { // 打开

		s_istrans = true;
		sp_hurt.setAction(0);
	}

	/**
	 * Needs initAlpha to have filled s_alpha first.
	 */
	void paintAlphaBG(Canvas g) {

		t_FillAlphaRect(g, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
	}

	// 按行依次画出怪物、塔和子弹
	void updateLogic(Canvas g) {

		// Draws map rows 0 to 9 from the top down, and within a row monsters, then towers, then
		// bullets, so things lower on the map overlap things above them.
		for (int i = 0; i < 10; i++) {
			updateAll(g, 1, i); // 画出怪物
			updateAll(g, 0, i); // 画出塔
			updateAll(g, 2, i); // 画出子弹
		}

	}

	/**
	 * who selects the layer: 1 monsters, 0 towers, 2 bullets; roady is the 64 px row being drawn.
	 */
	void updateAll(Canvas g, int who, int roady) {

		if (who == 1) {
			// Monsters are drawn in descending index order, so earlier spawns in the same row end
			// up on top.
			for (int i = getMonNum() - 1; i >= 0; i--) {
				if (s_monster[i].getAlive() == true
						&& (s_monster[i].getY() / 64 == roady))
					s_monster[i].drawMonster(g, sp_xue, s_map.getOffX(),
							s_map.getOffY(), sp_monster);
			}
			return;

		}

		for (int i = 0; i < s_tower.size(); i++) {

			switch (who) {
			case 0:
				Tower tower = (Tower) s_tower.elementAt(i);
				if (tower.getTowerY() == roady) {
					tower.drawAllTower(g, s_map.getOffX(), s_map.getOffY());
					// Towers pick and attack targets during this drawing pass, and only while the
					// game is not paused, won or failed.
					if (s_ingamestate != IN_WIN && s_ingamestate != IN_FAILD
							&& !MainActivity.isPause) {
						tower.attackAim();
					}
				}
				break;

			case 2:
				tower = (Tower) s_tower.elementAt(i);
				// A tower's bullet is drawn in the row its bullet is in now, which can differ from
				// the tower's own row.
				if (((Tower) s_tower.elementAt(i)).m_bullet.getBullet_y() == roady) {
					((Tower) s_tower.elementAt(i)).drawAllBullet(g,
							s_map.getOffX(), s_map.getOffY());
				}

				break;
			}
		}

	}

	void towerMove(Canvas g) {

		// The preview snaps to the tile under the finger: tile * 64 gives its top-left corner in
		// map space.
		drawMoveRound(g, getViewX() * 64, getViewY() * 64); // 攻击范围

		// Drawn 32 px right and 64 px down from the tile corner, the same anchor drawLevelRound
		// uses for placed towers.
		sp_tower[s_tower_select][0].paint(g,

		getViewX() * 64 + 32, getViewY() * 64 + 64);

	}

	/**
	 * Turns the touch X into a tile column in map space. With X 200 and map_offx -40: (200 + 40) /
	 * 64 = 3. Integer division rounds toward zero, so -63 to -1 also give column 0.
	 */
	int getViewX() {
		return (s_seltower_X - s_map.map_offx) / 64;

	}

	int getViewY() {
		return (s_seltower_Y - s_map.map_offy) / 64;
	}

	/**
	 * The new tower takes the next index, s_tower.size(); addIntTower then writes the parallel
	 * arrays at size() - 1, which is the same index after the append.
	 */
	static void addTower(int x, int y, int type, int level) { // 添加塔

		Tower tower = new Tower(type, s_tower.size(), level);

		tower.buildTower(x, y);
		s_tower.addElement(tower);

		addIntTower(x, y, type, level);

	}

	/**
	 * Reuses the sold slot found by the last checkBuild (s_level_point) and marks it built again,
	 * so tower indices stay stable.
	 */
	void addTower2(int type, int level) { // 在已删除的位置重建

		Tower tower = (Tower) s_tower.elementAt(s_level_point);
		tower.rebuild(type, level);
		s_tower_be[s_level_point] = TOWER_BE_TRUE;
	}

	/**
	 * Sets every tower drawing slot to -1.
	 */
	static void initTower() {
		for (int i = 0; i < s_tower_draw.length; i++)
			s_tower_draw[i] = -1; // 塔的数量
	}

	// 添加塔
	static void addIntTower(int x, int y, int type, int level) {
		// Must be called right after the tower is appended; the arrays hold TOWER_MAX_NUM entries,
		// which caps how many towers can be placed.
		int id = s_tower.size() - 1; // 有多少塔

		s_tower_draw[id] = id;
		s_tower_x[id] = x;
		s_tower_y[id] = y;
		s_tower_be[id] = TOWER_BE_TRUE;
	}

	// 删除塔
	void delIntTower(int id) {
		// Selling only marks the slot old; the Tower stays in s_tower so the indices of later
		// towers do not change.
		s_tower_be[id] = TOWER_BE_OLD;

	}

	// 塔X的坐标
	static int getTowerX(int index) {
		return s_tower_x[index];
	}

	// 塔Y的坐标
	static int getTowerY(int index) {
		return s_tower_y[index];
	}

	// 判断该位置是否已有塔
	static boolean checkBuild(int x, int y) {
		for (int i = 0; i < s_tower.size(); i++) {
			int tx = getTowerX(i);
			int ty = getTowerY(i);

			if (x == tx && y == ty) {
				s_level_point = i;
				s_selTower = (Tower) s_tower.elementAt(i);

				return true;
			}

		}
		return false;

	}

	// 该位置的塔是否已被删除
	static boolean checkOldBuild() {
		// Reads the slot chosen by the last checkBuild, so call checkBuild first.
		return s_tower_be[s_level_point] == TOWER_BE_OLD;
	}

	void drawLevelRound(Canvas g) {

		// Ring radius in pixels is range * 64 + 32; for range 2 that is 160, and the top-left of
		// the ring is tile * 64 - 128, which centres it on the tile centre.
		int r = s_selTower.getAttRD(); // 攻击范围
		m_round_r = r * 64 + 32;

		if (m_round_r > 0) {
			int rx = s_selTower.getTowerX() * 64 - m_round_r + 32;
			int ry = s_selTower.getTowerY() * 64 - m_round_r + 32;
			TDUI.setColor(Color.GREEN);
			// 27 arcs, each shrinking 1 px per side, with alpha falling by 10 per step, give a
			// ring that fades toward the inside.
			for (int i = 0; i < 27; i++) {
				TDUI.drawArc(g, rx + i, ry + i, (m_round_r << 1) - (i << 1));
				TDUI.setAlpha(255 - i * 10);
			}
			// 显示升级和出售
			drawupsail(g);
			sp_tower[s_selTower.getType()][s_selTower.getLevel()].paint3(g,
					s_selTower.getTowerX() * 64 + 32, s_selTower.getTowerY() * 64 + 64,
					s_selTower.m_towerframe, s_selTower.m_toweraction);
			// Puts the clip back to the whole 560x640 field.
			TDUI.setClip(g, 0, 0, 560, 640);
		}

		Log.i("test","m_round_r=="+ m_round_r);

	}

	/**
	 * Draws the upgrade button with its price on the right of the selected tower and the sell
	 * button with its refund on the left; it also sets upsell_change*, which onTouchEvent uses to
	 * hit-test the same buttons.
	 */
	void drawupsail(Canvas g) { // 显示升级
		int rx = s_selTower.getTowerX() * 64;
		int ry = s_selTower.getTowerY() * 64;
		System.out.println("s_temp.getTowerY()="+s_selTower.getTowerY());
		// Column 1 and column 12 have no room on one side, so the button that would fall off is
		// moved beside its partner; the bottom row 7 gets a different vertical shift.
		if (s_selTower.getTowerX() == 1 && s_selTower.getTowerY() == 7) {
			upsell_changeX1 = 0;
			upsell_changeY1 = 0;
			upsell_changeX2 = 0;
			upsell_changeY2 = 0;
			upsell_changeX2 = bit_sail.getWidth() + 10;
			upsell_changeY2 = upsell_changeY2 - 30;
		} else if (s_selTower.getTowerX() == 12 && s_selTower.getTowerY() == 7) {
			upsell_changeX1 = 0;
			upsell_changeY1 = 0;
			upsell_changeX2 = 0;
			upsell_changeY2 = 0;
			upsell_changeX1 = -bit_shengji.getWidth() - 10;
			upsell_changeY1 = upsell_changeY1 - 30;
		} else if (s_selTower.getTowerX() == 1) {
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
		// On row 0 both buttons move 50 px down.
		if (s_selTower.getTowerY() == 0) {
			upsell_changeY2 = upsell_changeY2 + 50;
			upsell_changeY1 = upsell_changeY1 + 50;
		}

		// At the last level for this type the greyed upgrade button is shown and no price is
		// drawn.
		if (s_selTower.getLevel() >= TOWER_MAX_LEVEL[s_selTower.getType()] - 1) { // 满级
			g.drawBitmap(bit_shengjinot, upsell_changeX1 + rx + 64 + 8,
					upsell_changeY1 + ry - (bit_shengji.getHeight() / 2),
					s_paint);

		} else {

			// 判断金币是否够
			boolean canup = false;
			// The upgrade button lights up when money plus bank covers the next level's price, the
			// same test used when the tap is handled.
			int price = s_selTower.getPrice(s_selTower.getLevel() + 1); // 升级需要的金额
			if (s_money + s_bank >= price)
				canup = true;
			if (canup) {
				g.drawBitmap(bit_shengji, upsell_changeX1 + rx + 64 + 8,
						upsell_changeY1 + ry - (bit_shengji.getHeight() / 2),
						s_paint);
			}
			else {
				g.drawBitmap(bit_shengjinot, upsell_changeX1 + rx + 64 + 8,
						upsell_changeY1 + ry - (bit_shengjinot.getHeight() / 2),
						s_paint);
			}

			// A one-digit price is drawn further right, to line up with the coin icon.
			if (((s_selTower.getPrice(s_selTower.getLevel() + 1)) / 10) == 0) {
				g.drawBitmap(bit_moneyicon, upsell_changeX1 + rx + 64 + 8 + 10,
						upsell_changeY1 + ry + 10, null);
				t_drawNum(g, bit_num1, upsell_changeX1 + rx + 64 + 8 - 25,
						upsell_changeY1 + ry + 10,
						s_selTower.getPrice(s_selTower.getLevel() + 1));

			} else {
				g.drawBitmap(bit_moneyicon, upsell_changeX1 + rx + 64 + 8,
						upsell_changeY1 + ry + 10, null); // 金钱
				t_drawNum(g, bit_num1, upsell_changeX1 + rx + 64 + 8 - 20,
						upsell_changeY1 + ry + 10,
						s_selTower.getPrice(s_selTower.getLevel() + 1));
			}

		}

		// 显示出售
		g.drawBitmap(bit_sail, upsell_changeX2 + rx - 8 - bit_sail.getWidth(),
				upsell_changeY2 + ry - (bit_sail.getHeight() / 2), s_paint);

		// The sell label's position follows the digit count of the upgrade price, while the number
		// shown is getSell().
		if (((s_selTower.getPrice(s_selTower.getLevel() + 1) / 10)) == 0) {// 十位数
			g.drawBitmap(bit_moneyicon, upsell_changeX2 + rx - 8
					- bit_sail.getWidth() + 10, upsell_changeY2 + ry + 10,
					null);
			t_drawNum(g, bit_num1, upsell_changeX2 + rx - 8
					- bit_sail.getWidth() - 25, upsell_changeY2 + ry + 10,
					s_selTower.getSell());

		} else {
			g.drawBitmap(bit_moneyicon, upsell_changeX2 + rx - 8
					- bit_sail.getWidth(), upsell_changeY2 + ry + 10, null); // 金钱
			t_drawNum(g, bit_num1, upsell_changeX2 + rx - 8
					- bit_sail.getWidth() - 25, upsell_changeY2 + ry + 10,
					s_selTower.getSell());

		}

		TDUI.setClip(g, 0, 0, 560, 640);

	}

	/**
	 * Button offsets worked out by drawupsail and read by the IN_LEVEL touch hit test; they hold
	 * the values from the last frame drawn.
	 */
	public int upsell_changeX1 = 0;
	public int upsell_changeY1 = 0;

	public int upsell_changeX2 = 0;
	public int upsell_changeY2 = 0;

	/**
	 * Range preview while dragging a new tower; the ring is green where checkCanBuild allows a
	 * build and red where it does not.
	 */
	void drawMoveRound(Canvas g, int x, int y) { // 放置塔时的攻击范围

		Log.i("test","m_round_r===="+ m_round_r);
		
		TDUI.setClip(g, 0, 0, 560, 640);
		int r = TOWER_ATTACK_ROUND[s_tower_select]; // 攻击范围
		m_round_r = r * 64 + 32;
		if (m_round_r > 0) {
			int rx = x - m_round_r + 32;
			int ry = y - m_round_r + 32;

			if (checkCanBuild(getViewX(), getViewY())) {
				TDUI.setColor(Color.GREEN);
				for (int i = 0; i < 27; i++) {
					TDUI.drawArc(g, rx + i, ry + i, (m_round_r << 1)
							- (i << 1));
					TDUI.setAlpha(255 - i * 10);

				}
			}

			else {
				TDUI.setColor(Color.RED);
				for (int i = 0; i < 27; i++) {
					TDUI.drawArc(g, rx + i, ry + i, (m_round_r << 1)
							- (i << 1));
					TDUI.setAlpha(255 - i * 10);

				}

			}
			TDUI.setClip(g, 0, 0, 560, 640);
		}

	}

	boolean checkCanBuild(int x, int y) {
		// Bounds come from level 0's map size, so every level's map must have the same dimensions.
		if (x < 0 || x >= MAP_ARRAY[0][0].length)
			return false;
		if (y < 0 || y >= MAP_ARRAY[0].length)
			return false;
		// On an existing tower's tile, a build is only allowed if that tower was sold; otherwise
		// road and tree tiles are rejected and any other tile is allowed.
		if (checkBuild(x, y)) {
			if (checkOldBuild()) {

				return true;
			} else {

				return false;
			}
		} else {
			if (MAP_ARRAY[s_lv][y][x] == MAP_ROAD || MAP_ARRAY[s_lv][y][x] == MAP_TREE) {

				return false;
			} else {

				return true;
			}
		}
	}

	/**
	 * s_rebuildSold chooses between rebuilding a sold slot in place and appending a new tower;
	 * callers set it just before buildTower.
	 */
	void buyOK(int type, int level) { // 购买成功

		if (s_rebuildSold) {
			addTower2(type, level);

		} else {

			addTower(getViewX(), getViewY(), type, level);
		}

		GameSound.playSound(MainActivity.micro, GameSound.soundid_uplevel, 0);

		backIngameS();

	}

	void buildTower(int type, int level) {
		// Restarts the build effect animation.
		sp_effect.setAction(0);
	
		// The cost comes from s_tower_select, not from the type argument, so both must name the
		// same tower.
		int cost = TOWER_PRICE[s_tower_select];

		// A shortfall is taken from the bank. With money 30 and cost 50, the bank loses 20 and
		// money becomes 0; callers check money + bank first, so the bank should not go negative.
		if (s_money < cost) {
			s_bank = s_bank + s_money - cost;
			s_money = 0;
			
	
		} else
			s_money -= cost;

		buyOK(type, level);
	}

	/**
	 * Draws the HUD: top bar, wave counter, shine effect, shop bar and state overlays. The
	 * countdown text is drawn while waiting.
	 */
	public void paintUI(Canvas g) {

		// On screens shorter than 400 px the top bar is drawn in an 854x480 layout scaled to the
		// screen; the save here is undone by the restore below.
		if (MainActivity.SCREEN_HEIGHT < 400) {
			scaleBgLayerW = MainActivity.SCREEN_WIDTH / 854f;
			scaleBgLayerH = MainActivity.SCREEN_HEIGHT
					/ 480f;
			g.save();
			g.scale(scaleBgLayerW, scaleBgLayerH);
}
		
		
		updateGame(g);

		// The top bar positions 600, 0 and 180 are in 854x480 layout coordinates.
		drawHP(g, s_hp, 600, 12);
		drawMoney(g, s_money, 0, 12);
		drawBank(g, s_bank, 180, 12);
		// 恢复裁剪区
		resaveScreen(g);
		button_store.drawSelf(g);
		if (isAdd50 == true) {
			drawAdd(g, Tower.ATTACK_PLUS);
		}

		g.drawBitmap(bit_wave, 380, 17, null);

		// Shows the wave as s_round + 1 out of the level's wave count.
		t_drawNum(g, bit_num0, 410, 17, s_round + 1);

		g.drawBitmap(bit_slash, 380 + bit_wave.getWidth() + 52, 21, null);
		t_drawNum(g, bit_num0, 380 + bit_slash.getWidth() + +30
				+ bit_num0.getWidth() / 5, 17, LEVLE_MON_START_TL[s_lv].length);
		

		// A non-zero shineX starts the shine sprite; it plays one frame per call, then frame and
		// shineX go back to 0 so it stops.
		if (shineX != 0) {

			if (frame > shine.getSequenceLength(0) - 1) {
				frame = 0;
				shineX = 0;
			}

			else {
				shine.paint3(g, shineX, shineY, frame++, 0);
			}
		}
		
		if (MainActivity.SCREEN_HEIGHT < 400) {
			g.restore();
		}

		// The shop bar and overlays are drawn after the restore, so they are not scaled.
		updateShop(g);// 底部icon

		if (s_ingamestate == IN_MENU) {
			mv.drawgamemenu(g);
		} else if (s_ingamestate == IN_WIN) // 过关
		{
			updateEnd(g, true);
		} else if (s_ingamestate == IN_FAILD) // 失败
		{
			updateEnd(g, false);
		} else if (s_ingamestate == IN_GAMEHELP) {
			mv.drawhelp(g);
		} else if (s_ingamestate == IN_GAMESET) {
			mv.drawset(g);
		} else if (LEVEL_TIME[s_lv] - s_freshtime > 0 && isTeach == true)
			monTishi(g);

		else if (isTeach == true) {
			monTishi(g);
		}
		// State 14 is the store opened by button_store.
		if (s_ingamestate == 14) {

			mv.drawStore(g);

		}

		// While waiting, shows the seconds left before monsters arrive: LEVEL_TIME[s_lv] minus
		// s_freshtime.
		if (LEVEL_TIME[s_lv] - s_freshtime > 0 && isTeach == true && (s_ingamestate == IN_WAIT || s_old_ingame == IN_WAIT))
			t_DrawTowText(g,Color.BLACK,Color.WHITE,"离萌物到达的时间还有：" + (LEVEL_TIME[s_lv] - s_freshtime) + "秒", 150, 62);
	}
	
	/**
	 * Draws the text twice, second colour 1 px up and left of the first, to give it a shadow.
	 */
	public static void t_DrawTowText(Canvas g, int color1, int color2, String str, int x, int y) {

		s_paint.setColor(color1);

		g.drawText(str, x, y, s_paint);

		s_paint.setColor(color2);

		g.drawText(str, x - 1, y - 1, s_paint);
	}

	/**
	 * Top-left of the shop bar; onTouchEvent hit-tests the tower icons against these values.
	 */
	static int towericon_X = 0;
	static int towericon_Y = 0;

	public void updateShop(Canvas g) {
		// The icons are scaled to 36x36 in load_ingame, so icon_h is 36.
		int icon_h = bit_towernow[0].getHeight();
		towericon_X = 216;
		towericon_Y = SCREEN_HEIGHT - icon_h - 5;

		int start_y1 = 300;

		// The icons are 54 px apart, matching select_tw (36 + 18) in the touch test.
		for (int i = 0; i < TOWER_NOWNUM; i++) {

			int cost = TOWER_PRICE[TOWER_LV[s_lv][i]];
			// The locked picture is shown when money plus bank cannot pay for that tower.
			if (s_money + s_bank >= cost)
				g.drawBitmap(bit_towernow[TOWER_LV[s_lv][i]], towericon_X + i
						* 54, towericon_Y, s_paint);
			else
				g.drawBitmap(bit_towernot[TOWER_LV[s_lv][i]],
						(towericon_X + i * 54), towericon_Y, s_paint);

			// A one-digit price is shifted 10 px right so it stays under its coin icon.
			if (((TOWER_PRICE[TOWER_LV[s_lv][i]] / 10)) == 0) {
				g.drawBitmap(bit_moneyicon, towericon_X + i * 54 + 2,
						start_y1, s_paint);
				t_drawNum(g, bit_num1, towericon_X + i * 54 - 30, 301,
						TOWER_PRICE[TOWER_LV[s_lv][i]]);

			} else {
				g.drawBitmap(bit_moneyicon, towericon_X + i * 54, start_y1,
						s_paint);
				t_drawNum(g, bit_num1, towericon_X + i * 54 - 20, 301,
						TOWER_PRICE[TOWER_LV[s_lv][i]]);
			}
		}

	}

	/**
	 * Settings button at (759, 10), created in load_ingame step 3.
	 */
	static CustomButton set_buttion;

	void updateGame(Canvas g) {

		set_buttion.drawSelf(g);
		// The settings icon is centred in a 45 px square at the button's position.
		g.drawBitmap(bit_set, set_buttion.getmButtonX() + (45 - bit_set.getWidth()) / 2, set_buttion.getmButtonY()
				+ (45 - bit_set.getHeight()) / 2, s_paint);

	}

	static void resaveScreen(Canvas g) {
		// Resets the clip to the whole 560x640 field.
		TDUI.setClip(g, 0, 0, 560, 640);

	}

	/**
	 * t_drawNum right-aligns into at least four digit slots, so smaller amounts start further left
	 * to sit next to the icon. For 5 three slots are empty and the start moves 70 px left.
	 */
	void drawMoney(Canvas g, int money, int x, int y) { // 金钱

		g.drawBitmap(bit_money, x, y, s_paint);
		if (money / 10 == 0)
			t_drawNum(g, bit_num0,
					(x + bit_money.getWidth()) - 70, y + 10, money);
		else if (money / 100 == 0)

			t_drawNum(g, bit_num0,
					(x + bit_money.getWidth()) - 45, y + 10, money);
		else if (money / 1000 == 0)
			t_drawNum(g, bit_num0,
					(x + bit_money.getWidth()) - 20, y + 10, money);
		else
			t_drawNum(g, bit_num0,
					x + bit_money.getWidth() + 5, y + 10, money);

	}

	/**
	 * Same layout rule as drawMoney, for the bank balance.
	 */
	void drawBank(Canvas g, int money, int x, int y) { // 存款

		g.drawBitmap(bit_bank, x, y, s_paint);
		if (money / 10 == 0)
			t_drawNum(g, bit_num0,
					(x + bit_bank.getWidth()) - 70, y + 10, money);
		else if (money / 100 == 0)

			t_drawNum(g, bit_num0,
					(x + bit_bank.getWidth()) - 45, y + 10, money);
		else if (money / 1000 == 0)
			t_drawNum(g, bit_num0,
					(x + bit_bank.getWidth()) - 20, y + 10, money);
		else
			t_drawNum(g, bit_num0,
					x + bit_bank.getWidth() + 5, y + 10, money);

	}

	void drawHP(Canvas g, int hp, int x, int y) { // 血量

		g.drawBitmap(bit_hpicon, x, y, s_paint);

		// Health digits are centred vertically on the HP icon and moved down by 5 px.
		t_drawNum(g, bit_num3, (x + bit_hpicon.getWidth()) - 35, y
				+ (bit_hpicon.getHeight() - bit_num3.getHeight()) / 2 + 5,
				hp); // 血字

	}

	void drawAdd(Canvas c, float add) { // 加攻
		// The bonus is a fraction shown as a percentage; 0.5 gives 50, which takes the first
		// branch. The % sign moves 16 px right for each extra digit.
		float f = add * 100;
		c.drawBitmap(bit_addAtt, 120, 480 - bit_addAtt.getHeight(), null);
		if (f < 100) {
			t_drawNum(c, bit_num2, 104, (480 - bit_num2.getHeight() - 10),
					(int) f);
			c.drawBitmap(bit_baifenhao, 120 + bit_jiahao.getWidth() + 32,
					480 - bit_jiahao.getHeight() - 10, s_paint);
		} else if (f < 1000) {
			t_drawNum(c, bit_num2, 120, (480 - bit_num2.getHeight() - 10),
					(int) f);
			c.drawBitmap(bit_baifenhao, 120 + bit_jiahao.getWidth() + 48,
					480 - bit_jiahao.getHeight() - 10, s_paint);
		} else if (f < 10000) {
			t_drawNum(c, bit_num2, 136, (480 - bit_num2.getHeight() - 10),
					(int) f);
			c.drawBitmap(bit_baifenhao, 120 + bit_jiahao.getWidth() + 64,
					480 - bit_jiahao.getHeight() - 10, s_paint);
		}

		c.drawBitmap(bit_jiahao, 120, 480 - bit_jiahao.getHeight() - 10,
				s_paint);
	}

	public void drawLoading(Canvas c) {

		t_FillRect(c, Color.BLACK, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		s_paint.setColor(Color.WHITE);
		c.drawText("请稍候", SCREEN_W_HALF, SCREEN_H_HALF, s_paint);

	}

	// -------------------游戏开始时的变量初始化-----------------

	static void initGame() {

		// After the tutorial, a level starts in IN_WAIT with counters 1 and 2 running; during the
		// tutorial it starts in IN_TEACH and those counters are not started here.
		if (isTeach) {
			s_ingamestate = IN_WAIT;
			countStart(1);
			countStart(2);
		} else
			s_ingamestate = IN_TEACH;
		// s_old_ingame starts as IN_START, so the overlays resume round-start logic until a real
		// state change happens.
		s_old_ingame = IN_START;
		s_money = LEVEL_START_MONEY[s_lv];
		s_round = 0;
		s_hp = LEVEL_MAXHP;
		s_allmon = 0;
		nowId = 0;

		s_seltower_X = 0;
		s_seltower_Y = 0;
		MainActivity.isPause = false;
		menuSel = -1;
		s_menuSelect = 0;
		if (isTeach)
			mv.clearTeach();
		// The attack bonus bought in the store is reset for each new level.
		Tower.ATTACK_PLUS = 0;
		isAdd5 = false;
		isAdd50 = false;

	}

	// -----------------------怪物处理-----------------------

	static void downHp(int id) { // 减血

		// A monster got through: one life is lost, the monster leaves the alive list and the hurt
		// flash starts.
		s_hp--;
		delMon(id); // id的下标--
		setTrans();

	}

	/**
	 * Adds m to the player's money; a negative m takes money away.
	 */
	static void Money(int m) { // 修改分数或金钱
		s_money += m;

	}

	static void Allmon(boolean up) { // up:删除还是增加

		// Spawning adds 101, one to the spawn count in the hundreds and one to the alive count; a
		// removal takes 1 from the alive count. After 3 spawns and 1 death s_allmon is 302.
		if (up)
			s_allmon += 101;
		else
			s_allmon--;

	}

	static int getAddAll() { // 已出怪
		// With s_allmon 302 this gives 3 spawned.
		return s_allmon / 100;
	}

	static int getNowAll() { // 正存在与游戏中的怪物
		// With s_allmon 302 this gives 2 alive; rounds need fewer than 100 monsters for the
		// packing to hold.
		return s_allmon % 100;
	}

	static boolean getFreshEnd() {
		// True once every monster listed for this wave has been spawned.
		if (getAddAll() >= getMonNum()) {
			System.out.println("-----------");
			return true;
		}

		return false;
	}

	static boolean checkMonDeadAll() { // 消灭

		System.out.println("s_allmon = " + s_allmon);

		// A wave is over only when spawning has finished and nothing is alive.
		if (getNowAll() <= 0 && getFreshEnd()) {
			return true;
		}
		return false;
	}

	// ----------------------------------------------------------

	static void nextRound() {
		// Moves to the next wave while waves remain, otherwise to IN_WIN. Only this function sets
		// the win state without playing the win sound.
		if (s_round + 1 < LEVEL_MAXROUND) {
			Log.i("test", "下一波-------------");
			s_round++;
			s_allmon = 0;
			// Counter 1 times the new wave's start phase.
			countStart(1);

			// 下一波，停止所有塔的射击
			for (int i = 0; i < s_tower.size(); i++) {
				// Bullets still in flight are stopped so none carry over into the next wave.
				Tower tower = (Tower) s_tower.elementAt(i);
				tower.m_bullet.stopShoot();
			}
			setIngameS(IN_START); // round
			tishi_x = SCREEN_WIDTH;
	

		} else {
			setIngameS(IN_WIN); // 过关

		
		}
	}

	// -------------------判定输赢---------------------

	static void checkWin() {
		
		// Losing is checked first, so running out of health wins over clearing the wave in the
		// same frame.
		if (s_hp <= 0) {
			setIngameS(IN_FAILD);
			GameSound.playSound(MainActivity.micro, GameSound.soundid_fail, 0);
			nowMediaID = R.raw.fail;

		} else if (checkMonDeadAll()) {
			if (s_round + 1 < LEVEL_MAXROUND)
				nextRound();
			else {
				setIngameS(IN_WIN); // 过关
				GameSound.playSound(MainActivity.micro, GameSound.soundid_win,
						0);
				nowMediaID = R.raw.win;

			}
		}

	}

	// ---------------------游戏状态机-----------------

	public static void setIngameS(int state) { // 转换游戏状态方法

		// Every state change goes through here so the previous state is recorded for backIngameS;
		// closing an open dialog is part of it.
		s_old_ingame = s_ingamestate;
		s_ingamestate = state;

		isDialog = false;
		switch (state) {

		case IN_WIN: // 过关
			// Clearing the highest unlocked level unlocks the next one, capped at LEVEL_MAX.
			// Example: s_lockchoice 3, s_lv 2 gives 4. The progress is then saved at once.
			if (s_lv == s_lockchoice - 1)
				s_lockchoice = s_lockchoice == LEVEL_MAX ? s_lockchoice
						: s_lockchoice + 1; // 添加关卡数
			shared(true, 0);
			break;
		case IN_FAILD: // 失败

			break;

		}

	}

	public static void backIngameS() {
		// Goes back to the state before the overlay. Because that call records the overlay as the
		// new s_old_ingame, a second call would not go back any further.
		setIngameS(s_old_ingame);

		nowId = 0;

		s_seltower_X = 0;
		s_seltower_Y = 0;
		MainActivity.isPause = false;
		menuSel = -1;

		s_tower_select = -1;
		m_round_r = 0;
	}


	void updateStart() { // 准备动画时间
		// As soon as counter 1 has gone past one millisecond (one frame) the wave starts spawning:
		// the alive list is rebuilt and counter 4 restarts the spawn schedule.
		if (getTime(1, 1)) {
			setIngameS(IN_MON);
			initAimmon();
			countStart(4);
		}

	}

	// 本波敌人
	String checkMonType() {
		// Each wave entry is a two-digit code: tens = monster type + 1, ones = level + 1. Every
		// entry of one type writes the same slot, so each type is named once, labelled as air for
		// MONSTER_LANGQI and MONSTER_FEILONG and as ground for the rest.
		String[] montertypeArray = { "", "", "", "", "", "" }; // 定义一个存储敌人名字的String数组
		for (int i = 0; i < LEVLE_MON_START_TL[s_lv][s_round].length; i++) {
			for (int j = 0; j < montertypeArray.length; j++) {
				if (LEVLE_MON_START_TL[s_lv][s_round][i] / 10 == (MONTER_FRESH[j]) + 1) {
					if (MONTER_FRESH[j] == MONSTER_LANGQI || MONTER_FRESH[j] == MONSTER_FEILONG)
						montertypeArray[j] = "空中单位" + MONTER_NAME[j] + "，";
					else
						montertypeArray[j] = "地面单位" + MONTER_NAME[j] + "，";

				}

			}
		}
		return montertypeArray[0] + montertypeArray[1]
				+ montertypeArray[2] + montertypeArray[3] + montertypeArray[4]
				+ montertypeArray[5];
	}

	// 下波敌人
	String checkNextMonType() {
		// Same as checkMonType for wave s_round + 1, so it may only be called while a later wave
		// exists; monTishi checks this.
		String[] montertypeArray = { "", "", "", "", "", "" }; // 定义一个存储敌人名字的String数组
		for (int i = 0; i < LEVLE_MON_START_TL[s_lv][s_round + 1].length; i++) {
			for (int j = 0; j < montertypeArray.length; j++) {
				if (LEVLE_MON_START_TL[s_lv][s_round + 1][i] / 10 == (MONTER_FRESH[j]) + 1) {
					if (MONTER_FRESH[j] == MONSTER_LANGQI || MONTER_FRESH[j] == MONSTER_FEILONG)
						montertypeArray[j] = "空中单位" + MONTER_NAME[j] + "，";
					else
						montertypeArray[j] = "地面单位" + MONTER_NAME[j] + "，";

				}
			}
		}
		return montertypeArray[0] + montertypeArray[1]
				+ montertypeArray[2] + montertypeArray[3] + montertypeArray[4]
				+ montertypeArray[5];
	}

	// 滚动显示本波和下波敌人的提示
	void monTishi(Canvas g) {
		String hint;
		// On the last wave only the current wave is announced.
		if (s_round < LEVLE_MON_START_TL[s_lv].length - 1) {
			hint = "本波萌物" + checkMonType() + "将要发起进攻！" + "下波萌物"
					+ checkNextMonType() + "请做好准备！";
		} else {
			hint = "本波萌物" + checkMonType() + "将要发起进攻！";
		}
		t_DrawTowText(g, Color.BLACK, Color.WHITE, hint, tishi_x, 260);

	}

	void updateWait() { // 等待刷怪

		// Shifting by 10 divides by 1024, close enough to seconds: 3000 ms gives 2.
		s_freshtime = getTime(2) >> 10; // 已等待的秒数

		if (s_freshtime >= LEVEL_TIME[s_lv]) {

			// While the shop or upgrade overlay is open the state is left alone; spawning still
			// starts because counter 4 restarts, and the overlays resume it through s_old_ingame.
			if (s_ingamestate != IN_SHOP && s_ingamestate != IN_LEVEL) {
				setIngameS(IN_MON);
			}
			initAimmon(); // 攻击
			countStart(4);
		}

	}

	static int getRoundType(int index) { // 怪物的种类

		// LEVLE_MON_START_TL第几关，第几队，对应的怪物的种类

		return LEVLE_MON_START_TL[s_lv][s_round][index] / 10 - 1;
	}

	static int getRoundLevel(int index) { // 怪物的等级

		// For a code of 23 this returns level 2.
		return LEVLE_MON_START_TL[s_lv][s_round][index] % 10 - 1;
	}

	public static int checkMonNum() {
		// Returns the packed value, not a plain count (see Allmon).
		return s_allmon;
	}

	static void initAimmon() { // 初始化要检测的怪物

		// Resized to the wave's length and filled 0, 1, 2 and so on, so every monster of the wave
		// starts on the list.
		s_aimmon = new int[getMonNum()];
		for (int i = 0; i < s_aimmon.length; i++) {
			s_aimmon[i] = i;
		}

	}

	static void delMon(int index) {

		// The alive count drops before the search, so only the first s_allmon entries, the new
		// packed value, are searched.
		Allmon(false); // 下标

		int start = -1;
		for (int i = 0; i < s_allmon; i++) {

			if (s_aimmon[i] == index) {
				start = i;
				break;
			}
		}

		// Everything after the removed entry moves one place left; the last entry stays as it was.
		if (start != -1) {
			for (int i = start; i < s_aimmon.length - 1; i++) {
				s_aimmon[i] = s_aimmon[i + 1];
			}

		}

	}

	/**
	 * Monster count of the current wave.
	 */
	static int getMonNum() {
		return LEVLE_MON_START_TL[s_lv][s_round].length;
		// 当前所在的关,第几波的怪物
	}

	void addMon() {

		// One monster is due every 500 ms: at 1200 ms time is 2, so monster 2 is spawned once
		// monsters 0 and 1 exist. The getAddAll check makes each index spawn only once.
		int time = getTime(4) / 500;

		// Monsters appear at the centre of the level's start tile.
		int x = LEVEL_MON_START_XY[s_lv][0] * 64 + 32;
		int y = LEVEL_MON_START_XY[s_lv][1] * 64 + 32;

		int num = getMonNum();

		if (time >= getAddAll() && time < num) {

			Allmon(true); // 每500毫秒出一只怪
			s_monster[time].creatMonster(x, y, getRoundType(time),
					getRoundLevel(time), time);

		}

		else if (time > num) {
			// One step after the last spawn time the state moves to IN_WAR, unless an overlay is
			// open, in which case backIngameS later leads back here.
			if (s_ingamestate != IN_SHOP && s_ingamestate != IN_LEVEL) {
				setIngameS(IN_WAR);
			}
		}

	}

	void updateMon(Canvas g) { // 活动

		// Monsters move only when the game is not paused and the tutorial is finished.
		if (MainActivity.isPause == false && isTeach == true) {
			for (int i = 0; i < getMonNum(); i++) {
				if (s_monster[i].getAlive()) {
					
					s_monster[i].MMove();
					

				}
			}
		}

	}

	void updateWar(Canvas g) {

		updateMon(g);

		updateLogic(g);

	}

	void updateEnd(Canvas g, boolean win) {

		// The end sprite plays one frame per call; when it finishes, taps are allowed so the
		// player can move on.
		if (win) {
			sp_win.paint(g, SCREEN_W_HALF, 80);
			if (sp_win.nextFrame2()) {

				isCanTouch = true;
			}
		} else {// 失败
			sp_fail.paint(g, SCREEN_W_HALF, 80);
			if (sp_fail.nextFrame2())
				isCanTouch = true;

		}

	}

	/**
	 * Wave icon and slash drawn in the top bar.
	 */
	static Bitmap bit_wave;
	static Bitmap bit_slash; // 斜杠

	static Bitmap bit_add5; // 攻5
	static Bitmap bit_add50;

	static Bitmap bit_sou;

	// 实现--闪烁
	public int shineX = 0;
	/**
	 * shineX and shineY place the shine effect; frame is its current frame.
	 */
	public int shineY = 0;

	public int frame = 0;

	// -------------------------------------------logo-----------------------

	public void updateLogo(Canvas g) {

		// Logo screen: blank white for the first 2 seconds of counter 0, the logo centred until 4
		// seconds, then the welcome loader starts and counter 0 stops.
		t_FillRect(g, Color.WHITE, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);

		bit_Egamelogo = TDUI.getImageFromAssetFile("320x240.png");

		if (bit_logo == null) {

			// The logo bitmap is loaded once and dropped when the screen moves on.
			bit_logo = MainActivity.createBmp(R.drawable.egamelogo);
		}

		if (getTime(0, 4000)) {

			setGameState(GAME_LOAD_WEL);
			bit_logo = null;
			countStop(0);
		} else if (getTime(0, 2000))

		{
			g.drawBitmap(bit_logo,
					MainActivity.SCREEN_W_HALF - (bit_logo.getWidth() >> 1),
					MainActivity.SCREEN_H_HALF - (bit_logo.getHeight() >> 1),
					s_paint);

		} else
			getTime(0, 0);

	}

	// -------------------------------------------菜单---------------------
	public void paintPlay(Canvas g) {
		// Music prompt; onTouchEvent turns the 30x30 boxes near "是" (0, 290) and "否" (450, 290)
		// into yes and no.
		t_FillRect(g, Color.BLACK, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		s_paint.setColor(Color.WHITE);
		g.drawText("是否开启音乐？", 195, 145, s_paint);
		g.drawText("是", 5, 305, s_paint);
		g.drawText("否", 460, 305, s_paint);
	}

	public void paintMenu(Canvas g) {

	}

	public void load_Wel() {
		// Welcome loader, one step per frame: step 0 loads and saves the level progress, step 1
		// starts sound, step 4 drops the logo, and step 30 shows the music prompt.
		Log.i("tag2","s_loadstep==="+ s_loadstep);
		switch (s_loadstep) {
		case 0:
			shared(false, 0);
			shared(true, 0);
			break;
		case 1:
			try {
				GameSound.sound_init();
				GameSound.sound_Load(MainActivity.micro, s_lv);
			} catch (Exception e) {
				// A sound failure is only printed, so loading goes on without sound.
				e.printStackTrace();
			}

			break;
		case 4:
			bit_logo = null;
			break;
		case 30:

			setGameState(GAME_PLAY);
			break;
		}
		s_loadstep++;
	}

	public void load_menuBack() {

		// Back-to-menu loader: step 0 saves if needed, frees the level's assets and resets game
		// variables; step 20 shows the menu.
		switch (s_loadstep) {
		case 0:

			// The in-game state is saved before the level progress, then the progress is read back
			// so isSharedhad reflects the new save.
			if (needSave) {
				shared(true, 1);
				shared(true, 0);
				shared(false, 0);
				needSave = false;
			}
			clearGame();
			initGame();

			break;
		case 20:
			mv.loadmenu(ct);

			setGameState(GAME_MENU);
			// With a save present the menu opens on its second item instead of the first.
			if (isSharedhad) {
				s_menuSelect = 1;
			} else {
				s_menuSelect = 0;
			}
			GameSound.playMedia(MainActivity.micro, R.raw.menubg, true);
			nowMediaID = R.raw.menubg;
		}

		s_loadstep++;
	}

	public void clearGame() {

		// Drops references to the level's bitmaps and sprites; it frees no memory itself and
		// leaves the rest to the garbage collector.
		bit_gameScreen = null;

		s_map = null;
		s_upmap= null;
		bit_towernow = null;
		bit_towernot = null;
		bit_set = null;
		bit_money = null; // 金钱
		bit_score = null; // 分数
		bit_hpicon = null; // 血量
		bit_num0 = null;
		bit_num1 = null;
		bit_num2 = null;
		bit_num3 = null;

		bit_addAtt = null; // 加攻
		bit_baifenhao = null; // ％
		bit_jiahao = null; // +

		bit_sou = null;

		bit_clock = null;
		bit_moneybg = null;
		bit_moneyicon = null;
		bit_scoreicon = null;
		sp_hurt = null;

		bit_greenround = null;

		bit_shengji = null;
		bit_shengjinot = null;
		bit_sail = null;
		// The loop runs over the length of sp_bullet1 (3) and clears the same slots in sp_bullet5
		// and sp_bullet6, which are also 3 long.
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

		s_monster = null;
		sp_tower = null;
		bit_set = null;

	}

	public void load_ingame() {
		// Level loader, one case per frame. Later steps use what earlier ones made: step 27 reads
		// bit_towernow from step 3, and step 30 adds towers to s_tower (step 6) and monsters to
		// s_monster (step 26) when a save is restored.
		switch (s_loadstep) {
		case 0:
			mv.clearmenu();
			GameSound.stopMedia();

			break;
		case 1:
			// Matches the 560x640 clip the drawing helpers use.
			bit_gameScreen = Bitmap.createBitmap(560, 640,
					Bitmap.Config.ARGB_8888);
			game_canvas = new Canvas(bit_gameScreen);

			break;
		case 3:

			sp_win = new SpriteX("/assets/win.sprite", "win.png");
			sp_fail = new SpriteX("/assets/lose.sprite", "lose.png");
			sp_win.setAction(0);
			sp_fail.setAction(0);
			// 塔买入（shop）

			bit_towernow = new Bitmap[TOWER_NUM];
			bit_towernot = new Bitmap[TOWER_NUM];

			// Shop icons are scaled to 36x36, a size the shop bar spacing and touch areas depend
			// on.
			for (int i = 0; i < bit_towernow.length; i++) // 可购买的图标
			{

				bit_towernow[i] = zoomBirmap(TDUI.getImageFromAssetFile("ta"
						+ i + ".png"), 36, 36);

			}

			for (int i = 0; i < bit_towernot.length; i++) {
				bit_towernot[i] = zoomBirmap(TDUI.getImageFromAssetFile("ta" + i
						+ "_lock.png"), 36, 36);

			}

			bit_set = TDUI.getImageFromAssetFile("set.png"); // 设置图标
			// Settings button at 759, 10; its pressed picture is set on the next line.
			set_buttion = new CustomButton(ct, 759, 10, TDUI.getImageFromAssetFile("menu/anniulanup.png"));
			set_buttion.setBitmap_down(TDUI.getImageFromAssetFile("menu/anniulan.png"));

			break;

		case 5:

			bit_money = TDUI.getImageFromAssetFile("money.png");
			bit_bank = TDUI.getImageFromAssetFile("yinhang.png");
			bit_store = TDUI.getImageFromAssetFile("shangcheng.png");
			button_store = new CustomButton(ct, 10, 480
					- bit_store.getHeight() - 10, bit_store);

			bit_hpicon = TDUI.getImageFromAssetFile("hp.png");

			// bit_num0 comes from the same num3.png as bit_num3, enlarged by 1.2.
			bit_num0 = TDUI.getImageFromAssetFile("num3.png");
			bit_num0 = zoomBitmap(bit_num0, bit_num0.getWidth() * 1.2,
					bit_num0.getHeight() * 1.2);

			bit_num1 = TDUI.getImageFromAssetFile("num.png");
			bit_num1 = zoomBirmap(bit_num1, bit_num1.getWidth() * 0.7,
					bit_num1.getHeight() * 0.7); // 缩放

			bit_num2 = TDUI.getImageFromAssetFile("num2.png");

			bit_num3 = TDUI.getImageFromAssetFile("num3.png");

			bit_addAtt = TDUI.getImageFromAssetFile("gongqiang.png");
			bit_baifenhao = TDUI.getImageFromAssetFile("baifenzhi.png");
			bit_jiahao = TDUI.getImageFromAssetFile("jiahao.png");

			bit_clock = TDUI.getImageFromAssetFile("clock.png");

			bit_hprect = TDUI.getImageFromAssetFile("hprect.png");

			bit_wave = TDUI.getImageFromAssetFile("boshu.png");// 波数
			bit_slash = TDUI.getImageFromAssetFile("xiegang.png");

			bit_add5 = TDUI.getImageFromAssetFile("gongqiangwu.png");// 买攻5
			bit_add50 = TDUI.getImageFromAssetFile("gongqiangwushi.png");// 买攻50

			bit_scroll = TDUI.getImageFromAssetFile("menu/huagui.png");
			bit_helptower = new Bitmap[TOWER_NUM];
			for (int i = 0; i < bit_helptower.length; i++)
				bit_helptower[i] = TDUI.getImageFromAssetFile("menu/img_tower_" + i + ".png");

			break;

		case 6:
			// A fresh tower list for this level, created before any tower is added.
			s_tower = new Vector();
			bit_moneybg = TDUI.getImageFromAssetFile("moneybg.png");
			bit_moneyicon = TDUI.getImageFromAssetFile("moneyicon.png");
			bit_moneyicon = zoomBirmap(bit_moneyicon,
					bit_moneyicon.getWidth() * 0.7,
					bit_moneyicon.getHeight() * 0.7); // 缩放

			sp_hurt = new SpriteX("/assets/md/hurt.sprite", R.drawable.gezi);
			bit_shengji = TDUI.getImageFromAssetFile("uplevel.png");
			bit_shengjinot = TDUI.getImageFromAssetFile("nolevel.png");
			bit_sail = TDUI.getImageFromAssetFile("sail.png");

			// The parallel tower arrays are cleared together with the list so indices start from 0
			// again.
			s_tower_draw = new int[TOWER_MAX_NUM]; // 表示序号
			s_tower_x = new int[TOWER_MAX_NUM]; // 塔的位置x
			s_tower_y = new int[TOWER_MAX_NUM]; // 塔的位置y
			s_tower_be = new byte[TOWER_MAX_NUM]; // 塔的状态
			break;

		case 8:

			// Steps 8 to 18 load one monster type each, three levels by three directions, indexed
			// by MONTER_FRESH[k]; the path and sprite_mon_id must describe the same sheet.
			sp_monster = new SpriteX[6][3][4]; // 怪物--火柴人

			String dir = ""; // 定义方向
			for (int i = 0; i < 3; i++) { // 等级
				for (int j = 0; j < 3; j++) {
					if ((j) == 0) {
						dir = "U";// 记录怪物朝向
					} else if ((j) == 1) {
						dir = "L";
					} else if ((j) == 2) {
						dir = "D";
					}

					int type = MONTER_FRESH[0];
					int level = i;
					String path = "/assets/actor/sprite_" + type + level + dir
							+ ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);

				}
			}
			break;

		case 10:
			dir = ""; // 定义方向
			for (int i = 0; i < 3; i++) { // 等级
				for (int j = 0; j < 3; j++) {
					if ((j) == 0) {
						dir = "U";// 记录怪物朝向
					} else if ((j) == 1) {
						dir = "L";
					} else if ((j) == 2) {
						dir = "D";
					}

					int type = MONTER_FRESH[1];
					int level = i;
					String path = "/assets/actor/sprite_" + type + level + dir
							+ ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);

				}
			}
			break;

		case 12:
			dir = ""; // 定义方向
			for (int i = 0; i < 3; i++) { // 等级
				for (int j = 0; j < 3; j++) {
					if ((j) == 0) {
						dir = "U";// 记录怪物朝向
					} else if ((j) == 1) {
						dir = "L";
					} else if ((j) == 2) {
						dir = "D";
					}

					int type = MONTER_FRESH[2];
					int level = i;
					String path = "/assets/actor/sprite_" + type + level + dir
					+ ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);

				}
			}
			break;

		case 14:
			dir = ""; // 定义方向
			for (int i = 0; i < 3; i++) { // 等级
				for (int j = 0; j < 3; j++) {
					if ((j) == 0) {
						dir = "U";// 记录怪物朝向
					} else if ((j) == 1) {
						dir = "L";
					} else if ((j) == 2) {
						dir = "D";
					}

					int type = MONTER_FRESH[3];
					int level = i;
					String path = "/assets/actor/sprite_" + type + level + dir
					+ ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);

				}
			}
			break;

		case 16:
			dir = ""; // 定义方向
			for (int i = 0; i < 3; i++) { // 等级
				for (int j = 0; j < 3; j++) {
					if ((j) == 0) {
						dir = "U";// 记录怪物朝向
					} else if ((j) == 1) {
						dir = "L";
					} else if ((j) == 2) {
						dir = "D";
					}

					int type = MONTER_FRESH[4];
					int level = i;
					String path = "/assets/actor/sprite_" + type + level + dir
					+ ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);

				}
			}
			break;

		case 18:
			dir = ""; // 定义方向
			for (int i = 0; i < 3; i++) { // 等级
				for (int j = 0; j < 3; j++) {
					if ((j) == 0) {
						dir = "U";// 记录怪物朝向
					} else if ((j) == 1) {
						dir = "L";
					} else if ((j) == 2) {
						dir = "D";
					}

					int type = MONTER_FRESH[5];
					int level = i;
					String path = "/assets/actor/sprite_" + type + level + dir
							+ ".sprite";
					sp_monster[type][level][j] = new SpriteX(path,
							sprite_mon_id[type][level][j]);

				}
			}
			break;

		case 20:

			// Shine effect used when a bonus is collected.
			shine = new SpriteX("/assets/shine.sprite", "shine.png");
			break;

		case 23:

			sp_bullet0 = new SpriteX("/assets/bullet/b_0.sprite",
					"b_0.png"); // 时钟

			sp_bullet1 = new SpriteX[3];
			sp_bullet1[0] = new SpriteX("/assets/bullet/b_1_0.sprite",
					"b_1_0.png"); // 方块
			sp_bullet1[1] = new SpriteX("/assets/bullet/b_1_1.sprite",
					"b_1_1.png"); // 四色旗

			sp_bullet1[2] = new SpriteX("/assets/bullet/b_1_2.sprite",
					"b_1_2.png"); // 冒号

			sp_bullet2 = new SpriteX("/assets/bullet/b_2.sprite",
					"b_2.png"); // 画笔

			sp_bullet3 = new SpriteX("/assets/bullet/b_3.sprite",
					"b_3.png"); // 眼睛
			break;

		case 24:

			sp_bullet5 = new SpriteX[3];
			sp_bullet5[0] = new SpriteX("/assets/bullet/b_5_0.sprite",
					"b_5_0.png"); // 分子
			sp_bullet5[1] = new SpriteX("/assets/bullet/b_5_1.sprite",
					"b_5_1.png"); // 苹果
			sp_bullet5[2] = new SpriteX("/assets/bullet/b_5_2.sprite",
					"b_5_2.png"); // 钻石

			break;

		case 25:

			sp_bullet6 = new SpriteX[3];
			sp_bullet6[0] = new SpriteX("/assets/bullet/b_6_0.sprite",
					"b_6_0.png"); // 水滴
			sp_bullet6[1] = new SpriteX("/assets/bullet/b_6_1.sprite",
					"b_6_1.png"); // 绿蘑菇

			sp_bullet6[2] = new SpriteX("/assets/bullet/b_6_2.sprite",
					"b_6_2.png"); // 肥皂

			sp_bullet8 = new SpriteX[1];
			sp_bullet8[0] = new SpriteX("/assets/bullet/b_8.sprite",
					"b_8.png"); // 炮弹
			break;
		case 26:

			/* =================怪物============== */

			s_monster = new Monster[20];

			// A pool of 20 monsters is allocated; a wave may use up to 20 monsters.
			for (int i = 0; i < s_monster.length; i++) {
				s_monster[i] = new Monster();

			}

			break;

		case 27:

			sp_effect = new SpriteX("/assets/hd/b_effect0.sprite",
					"b_effect0.png"); // 塔攻击动画

			sp_xue = new SpriteX("/assets/hd/xue0.sprite", "xue0.png"); // 血
			sp_die = new SpriteX("/assets/baozha.sprite", "baozha.png");
			sp_ice = new SpriteX("/assets/hd/jiansu.sprite", "jiansu.png");

			// Shop bar position set once here; updateShop sets it again every frame.
			int icon_h = bit_towernow[0].getHeight();
			towericon_X = 216;
			towericon_Y = SCREEN_HEIGHT - icon_h - 5;

			break;

		/* =================塔的画图============== */

		case 30:
			
		
			// initGame runs before the restore, so saved values replace the defaults. The restore
			// also sets s_lv, which the tower sprites and map reading below then use.
			initGame();
			s_map = new Map(MAP_H, MAP_W);

			if (iscontinue)
				shared(false, 1);
			else {

				// On a new game while the tutorial is still due, the tutorial restarts at step 0.
				if (isTeach == false) {
					teach_step = 0;
					mv.loadTeach(ct);

				}

			}

			sp_tower = new SpriteX[TOWER_NUM][5];
			// Only the tower types this level offers get sprites, one per level up to
			// TOWER_MAX_LEVEL.
			for (int i = 0; i < TOWER_NOWNUM; i++) {

				for (int j = 0; j < TOWER_MAX_LEVEL[TOWER_LV[s_lv][i]]; j++) {

					String sppath = "/assets/tower/tower"
							+ TOWER_LV[s_lv][i] + "_" + (j) + ".sprite";

					sp_tower[TOWER_LV[s_lv][i]][j] = new SpriteX(sppath,
							tower_id[TOWER_LV[s_lv][i]][j]);

				}

			}
			initTower();

			/* =================地图============== */
			s_map.readMap(s_lv, "md/map/");// 读地图信息
			// The map is read first and then built; the upper layer is loaded from the image
			// matching the level.
			s_map.createMap();
			s_upmap = new UpMap(TDUI.getImageFromAssetFile("upmap_"
					+ s_lv + ".png"), s_lv, "md/upmap/", false);

			break;

		case 35:

			// Level music starts only if sound is on; then the game screen takes over.
			if (GameSound.s_sound) {
				GameSound.playMedia(ct, R.raw.gamebg, true);
			}

			setGameState(GAME_INGAME);

			break;

		}

		// Each call advances one step; setGameState puts it back to 0 when a new loader state is
		// entered.
		s_loadstep++;
	}

	public void restartGame() {
		// Restart loader: resets game variables, map, monster pool, tower list and tower arrays
		// over several frames, then starts counter 1 at step 20 and goes back to GAME_INGAME.
		switch (s_loadstep) {
		case 0:
			initGame();

			break;
		case 5:
			s_map = new Map(MAP_H, MAP_W);

		case 10:

			/* =================怪物============== */
			s_monster = new Monster[20];

			for (int i = 0; i < s_monster.length; i++) {
				s_monster[i] = new Monster();

			}
			s_tower.removeAllElements();
			s_tower = new Vector();

			break;
		case 17:
			s_tower_draw = new int[TOWER_MAX_NUM]; // 表示序号
			s_tower_x = new int[TOWER_MAX_NUM]; // 塔的位置x
			s_tower_y = new int[TOWER_MAX_NUM]; // 塔的位置y
			s_tower_be = new byte[TOWER_MAX_NUM]; // 塔的状态
			initTower();

			break;
		case 19:
			System.gc();
			break;
		case 20:
			countStart(1);
			setGameState(GAME_INGAME);

			break;
		}
		// While the tutorial is still due, each restart step sets it back to step 0.
		if (isTeach == false) {
			teach_step = 0;

		}
		s_loadstep++;
	}

	/**
	 * True while the dialog triggered on level 0 is up; touch and drawing both read it.
	 */
	public boolean activity = false;

	int helpbg_x = 0;
	int helpbg_y = 0;
	// -----------------------------总过渡过程-------------------

	float scaleBgLayerW = 1;
	float scaleBgLayerH = 1;

	/**
	 * Fills the screen white and plays one frame of the loading sprite at the centre of the
	 * 854x480 layout, scaled to the real screen.
	 */
	public void PaintLoading(int maxstep, Canvas c) {
		scaleBgLayerW = MainActivity.SCREEN_WIDTH / 854f;
		scaleBgLayerH = MainActivity.SCREEN_HEIGHT / 480f;
		c.save();
		c.scale(scaleBgLayerW, scaleBgLayerH);
		c.drawColor(Color.WHITE);

		if (sp_loading == null)
			sp_loading = new SpriteX("/assets/loading.sprite",
					"loading.png");

		sp_loading.paint(c, 427, 240);
		sp_loading.nextFrame();
		c.restore();
	}

	// ==============================保存信息================================
	public static void shared(boolean save, int index) {
		// index 0 saves or loads level progress and flags; index 1 saves or loads the running
		// level. The preferences file is named "tfzz" and is private to the app.
		SharedPreferences sp = MainActivity.micro.getSharedPreferences("tfzz",
				MainActivity.MODE_PRIVATE); // 访问

		switch (index) {
		case 0:

			int[] record = new int[1];

			boolean record_teach = false;
			boolean record_activity = false;
			boolean record_shop = false;
			boolean record_shared = false;
			if (save) { // 存

				Log.i("aaa","存档1===");

				// Each value is written and committed in its own edit.
				record[0] = s_lockchoice; // 关卡
				record_teach = isTeach;// 教学
				record_shared = isSharedhad;
				record_shop = isShop;
				record_activity = MainActivity.isActivity;
				sp.edit().putBoolean("record_activity", record_activity)
						.commit();
				sp.edit().putBoolean("record_shop", record_shop).commit();
				sp.edit().putInt("level", record[0]).commit();
				sp.edit().putBoolean("teach", record_teach).commit();// 保存教学
				sp.edit().putBoolean("record_shared", record_shared).commit();// 是否存档
				sp.edit().putInt("bank", s_bank).commit();

			} else { // 取

				Log.i("aaa","读档1===");

				MainActivity.isActivity = sp.getBoolean("record_activity", record_activity);
				isShop = sp.getBoolean("record_shop", record_shop);
				// A stored level of 0 or less, or no stored value, gives 1, so the first level is
				// always unlocked.
				s_lockchoice = sp.getInt("level", record[0]) > 0 ? sp.getInt(
						"level", record[0]) : 1; // 关卡
				isTeach = sp.getBoolean("teach", record_teach);
				isSharedhad = sp.getBoolean("record_shared", record_shared);// 是否存档

				Log.i("aaa","isSharedhad==="+ isSharedhad);

				s_bank = sp.getInt("bank", 0);

			}
			break;
		case 1:
			int record_teachstep = 0;
			byte[] record_type = new byte[TOWER_MAX_NUM]; // 塔的种类
			byte[] record_level = new byte[TOWER_MAX_NUM];// 塔的等级
			int[] record_X = new int[TOWER_MAX_NUM];
			int[] record_Y = new int[TOWER_MAX_NUM];
			int record_size = 0;
			int record_money = 0;
			byte record_round = 0;
			int record_instate = 0;

			int[] record_alltime = new int[GAME_COUNTER_ALL];

			int record_allmon = 0;
			int record_aimlength = 0;
			int[] record_aimmon = new int[s_aimmon.length];
			// Monster arrays are sized by the number spawned this wave; monsters spawn in index
			// order, so slots 0 to n-1 are exactly those.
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

			byte record_hp = 0;

			byte record_gamelevel = 0;

			if (save) { // 存

				Log.i("aaa","存档游戏中===========");

				isSharedhad = true;
				record_teachstep = teach_step;
				sp.edit().putInt("step", record_teachstep).commit();

				for (int i = 0; i < s_tower.size(); i++) {
					// s_selTower serves as the loop variable, so after saving it holds the last tower,
					// not the selected one.
					s_selTower = (Tower) s_tower.elementAt(i);
					// Sold towers are skipped and record_size numbers the saved ones 0, 1, 2 and
					// so on, so saved numbering can differ from s_tower indices.
					if (s_tower_be[i] == TOWER_BE_OLD) continue;
					record_type[i] = (byte) s_selTower.getType();
					record_level[i] = (byte) s_selTower.getLevel();
					record_X[i] = s_selTower.getTowerX();
					record_Y[i] = s_selTower.getTowerY();
					System.out.println("record_Y[i]===" + record_Y[i]);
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

				record_round = s_round;
				sp.edit().putInt("record_round", record_round).commit();

				record_gamelevel = (byte) s_lv;
				sp.edit().putInt("record_gamelevel", record_gamelevel).commit();

				// The state before the in-game menu is saved, so the restored level resumes its
				// play phase rather than the menu.
				record_instate = s_old_ingame;
				sp.edit().putInt("record_instate", record_instate).commit();
				Log.i("aaa","record_instate==="+ record_instate);

				record_allmon = s_allmon;
				sp.edit().putInt("record_allmon", record_allmon).commit();

				record_aimlength = s_aimmon.length;
				sp.edit().putInt("record_aimlength", record_aimlength).commit();

				for (int i = 0; i < s_aimmon.length; i++) {
					record_aimmon[i] = s_aimmon[i];
					sp.edit().putInt("record_aimmon" + i, record_aimmon[i])
							.commit();
				}
				// Per-monster state goes under keys suffixed with the monster index.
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
					sp.edit().putBoolean("record_m_bdead" + i, record_m_bdead[i]).commit();
					record_m_direction[i] = s_monster[i].getdir();
					sp.edit().putInt("record_m_direction" + i, record_m_direction[i]).commit();
					record_m_die[i] = s_monster[i].getDieActor();
					sp.edit().putBoolean("record_m_die" + i, record_m_die[i]).commit();
					record_m_isend[i] = s_monster[i].getEnd();
					sp.edit().putBoolean("record_m_isend" + i, record_m_isend[i]).commit();
					record_movestep[i] = s_monster[i].get_movestep();
					record_dieframe[i] = s_monster[i].get_dieframe();
					record_tenmove[i] = s_monster[i].get_tenmove();
					record_hurt[i] = s_monster[i].get_hurt();
					sp.edit().putInt("record_movestep" + i, record_movestep[i]).commit();
					sp.edit().putInt("record_dieframe" + i, record_dieframe[i]).commit();
					sp.edit().putInt("record_tenmove" + i, record_tenmove[i]).commit();
					sp.edit().putInt("record_hurt" + i, record_hurt[i]).commit();
				}
				// Frame counters are saved so restored timers keep their progress.
				for (int i = 0; i < record_alltime.length; i++) {
					record_alltime[i] = s_Alltime[i];
					sp.edit().putInt("record_alltime" + i, record_alltime[i])
							.commit();
					Log.i("time1","save==record_alltime[i]=="+ record_alltime[i]);
				}

				record_mapxy[0] = s_map.map_offx;
				record_mapxy[1] = s_map.map_offy;
				sp.edit().putInt("record_mapxy0", record_mapxy[0]).commit();
				sp.edit().putInt("record_mapxy1", record_mapxy[1]).commit();
				sp.edit().putInt("bank", s_bank).commit();

			}

			else { // 取
				Log.i("aaa","读档游戏中===========");
				teach_step = sp.getInt("step", record_teachstep);

				// Restores only if some towers were saved or the saved level is above 0.
				if (sp.getInt("tower_size", record_size) > 0
						|| sp.getInt("record_gamelevel", record_gamelevel) > 0) {

					System.out.println("ssssssss==========="
							+ sp.getInt("tower_size", record_size));
					// Saved towers are rebuilt in order through addTower, so they get new indices
					// 0, 1, 2 and so on and are set to TOWER_STATE_DONE.
					for (int i = 0; i < sp.getInt("tower_size", record_size); i++) {
						System.out.println("000000000000");
						addTower(sp.getInt("tower_x" + i, record_X[i]),
								sp.getInt("tower_y" + i, record_Y[i]), sp.getInt("tower_type" + i, record_type[i]), sp.getInt("tower_level" + i, record_level[i]));

						System.out.println("1111111111");
						s_selTower = (Tower) s_tower.elementAt(i);
						System.out.println("222222222");
						s_selTower.setTowerState(TOWER_STATE_DONE);

					}
					System.out.println("33333333");

					s_money = sp.getInt("record_money", record_money);
					s_hp = (byte) sp.getInt("record_hp", record_hp);
					Tower.ATTACK_PLUS = sp.getFloat("addAttack", 0);
					if (Tower.ATTACK_PLUS != 0) {
						isAdd50 = true;
					}
					s_round = (byte) sp.getInt("record_round", record_round);
					// s_round and s_lv are set before monsters are rebuilt, because getRoundType
					// and getRoundLevel read them.
					s_lv = (byte) sp.getInt("record_gamelevel", record_gamelevel);
					s_map = new Map(MAP_H, MAP_W);

					record_aimlength = sp.getInt("record_aimlength",
							record_aimlength);
					s_aimmon = new int[sp.getInt("record_aimlength",
							record_aimlength)];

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
					// The restored state goes into both fields, so backIngameS also leads back to
					// it.
					s_ingamestate = sp.getInt("record_instate", record_instate);
					s_old_ingame = s_ingamestate;

					for (int i = 0; i < s_aimmon.length; i++) {
						s_aimmon[i] = sp.getInt("record_aimmon" + i,
								record_aimmon[i]);
					}
					// Each saved monster is recreated at its position with the current wave's type
					// and level, then its health, direction, death and movement fields are set
					// back.
					for (int i = 0; i < record_m_direction.length; i++) {
						s_monster[i].creatMonster(sp.getInt("record_monX" + i, record_monX[i]), sp.getInt("record_monY" + i, record_monY[i]), getRoundType(i), getRoundLevel(i), i);
						System.out.println("x==============="+ s_monster[i].getX());
						System.out.println("y==============="+ s_monster[i].getY());
						s_monster[i].setHp(sp.getInt("record_monHp" + i,record_monHp[i]));
						s_monster[i].setDir(sp.getInt("record_m_direction" + i, record_m_direction[i]));
						s_monster[i].setdead(sp.getBoolean("record_m_bdead"+ i, record_m_bdead[i]));
						s_monster[i].setdie(sp.getBoolean("record_m_die" + i,record_m_die[i]));
						s_monster[i].setend(sp.getBoolean("record_m_isend" + i, record_m_isend[i]));
						s_monster[i].set_movestep(sp.getInt("record_movestep"+ i, record_movestep[i]));
						s_monster[i].set_dieframe(sp.getInt("record_dieframe"+ i, record_dieframe[i]));
						s_monster[i].set_tenmove(sp.getInt("record_tenmove" + i,record_tenmove[i]));
						s_monster[i].set_hurt(sp.getInt("record_hurt" + i,record_hurt[i]));

					}

					for (int i = 0; i < record_alltime.length; i++) {

						s_Alltime[i] = sp.getInt("record_alltime" + i,
								record_alltime[i]);
						Log.i("time1","gettime===="+ s_Alltime[i]);
					}

					s_map.map_offx = sp.getInt("record_mapxy0", record_mapxy[0]);
					s_map.map_offy = sp.getInt("record_mapxy1", record_mapxy[1]);

				}

				// The continue request is used up here; the bank balance is read whether or not a
				// save was found.
				iscontinue = false;
				s_bank = sp.getInt("bank", 0);

			}

			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Coordinates are screen pixels; in-game taps on upgrade and sell buttons are moved into
		// map space later by subtracting the map offset.
		int X = (int) event.getX();
		int Y = (int) event.getY();

	
		// ----------------主菜单---------------
		switch (s_gamestate) {
		// The first switch handles buttons for each screen; the second switch below handles
		// gameplay by touch action.
		case GAME_MENU:

			if (mv.menu_come_buttion.singlePointTouchEvent(event)) { // 确定当前菜单项
				switch (s_menuSelect) {
				case MENU_START:			
					shared(false,0);
					// With an existing save, starting a new game first asks through clearOldGame,
					// reached by message 18.
					if (isSharedhad) {
						myhandler.sendEmptyMessage(18);
					} else {
						iscontinue = false;
						s_choice = 0;
						s_lockchoice =1;

						setGameState(GAME_CHOICE);
						mv.loadselect(ct);
						mv.clearmenu();
					}

					break;
				case MENU_CONTINUE:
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
					MainActivity.isPause=true;
					MainActivity.micro.exitGame();

					break;
				}
				// Returning here skips the gameplay switch below for this event.
				return super.onTouchEvent(event);
			}

			if (mv.menu_help_buttion.singlePointTouchEvent(event)) { // 帮助
				setSelect = 1;
				mv.loadhelp(ct);
				mv.clearmenu();
				setGameState(GAME_HELP);
				return super.onTouchEvent(event);

			}

			// Moving right or left skips MENU_MORE and wraps at both ends of menu_option.
			if (mv.menu_righe_buttion.singlePointTouchEvent(event)) {// 右选择

				s_menuSelect++;
				if (s_menuSelect == MENU_MORE)
					s_menuSelect++;
				if (s_menuSelect > mv.menu_option.length - 1)
					s_menuSelect = 0;

				return super.onTouchEvent(event);
			}
			if (mv.menu_left_buttion.singlePointTouchEvent(event)) {// 左选择

				s_menuSelect--;
				if (s_menuSelect == MENU_MORE)
					s_menuSelect--;
				if (s_menuSelect < 0)
					s_menuSelect = mv.menu_option.length - 1;

				return super.onTouchEvent(event);
			}

			// 音乐开关
			if (mv.menu_set_buttion.singlePointTouchEvent(event)) {

				// Sound on starts the menu music again; sound off stops any playing media.
				setSelect = 0;
				if (GameSound.s_sound) {
					GameSound.s_sound = false;
					GameSound.stopMedia();
				} else {
					GameSound.s_sound = true;
					GameSound.playMedia(ct, R.raw.menubg, true);
				}

				return super.onTouchEvent(event);
			}

			break;

		case GAME_INGAME:
			// While the tutorial is due only its three buttons are handled here: confirm on step
			// 0, and replay or begin on step 6.
			if (!isTeach) {
				if (mv.teach_button_confirm.singlePointTouchEvent(event)
						&& teach_step == 0) {
					teach_step = 1;
				}
				
				if (mv.teach_button_again.singlePointTouchEvent(event) && teach_step == 6) {
					setGameState(GAME_RESTART);
				}
				
				
				if (mv.teach_button_begin.singlePointTouchEvent(event) && teach_step == 6) {
					isTeach = true;
					// Beginning the real game sets isTeach first, so initGame starts in IN_WAIT
					// with the wave timers running.
					initGame();
				}

			} else {
				if (s_ingamestate == IN_SHOP || s_ingamestate == IN_LEVEL || s_ingamestate == IN_WIN || s_ingamestate == IN_FAILD)
					;
				else if (MainActivity.isPause == true)
					;

				// State 14 is the store: each of six buttons orders the matching pay code with
				// MainActivity.mListener as the callback, and the close button returns to the
				// previous state.
				if (s_ingamestate == 14) { // //商店
					for (int i = 0; i < mv.store_button.length; i++) {
						if (mv.store_button[i].singlePointTouchEvent(event)) { // 购买

							GameSound.playSound(MainActivity.micro,
									GameSound.soundid_store, 0);
							switch (i) {
							case 0:
								MainActivity.purchase.order(ct,MainActivity.PAYCODE_MM_blood2,MainActivity.mListener);
								break;
							case 1:
								MainActivity.purchase.order(ct,MainActivity.PAYCODE_MM_blood5,MainActivity.mListener);
								break;
							case 2:
								MainActivity.purchase.order(ct,MainActivity.PAYCODE_MM_attack10,MainActivity.mListener);
								break;
							case 3:
								MainActivity.purchase.order(ct,MainActivity.PAYCODE_MM_attack50,MainActivity.mListener);
								break;
							case 4:
								MainActivity.purchase.order(ct,MainActivity.PAYCODE_MM_money100,MainActivity.mListener);
								break;
							case 5:
								MainActivity.purchase.order(ct,MainActivity.PAYCODE_MM_money600,MainActivity.mListener);
								break;
							}
						}

					}

					if (mv.store_button_cuxiao.singlePointTouchEvent(event)) {
						MainActivity.purchase.order(ct,MainActivity.PAYCODE_MM_money2000,MainActivity.mListener);
					}

					if (mv.store_button_close.singlePointTouchEvent(event)) {
						mv.clearStore();
						backIngameS();
					}

				} else {
					// The store button works only outside states 4, 6, 9 and 10 and while the game
					// is not paused; opening the store pauses the game.
					if (s_ingamestate != 4 && s_ingamestate != 6 && s_ingamestate != 9 && s_ingamestate != 10
							&& !MainActivity.isPause && button_store.singlePointTouchEvent(event)) {
						MainActivity.isPause = true;
						mv.loadStore(ct);
						setIngameS(14);

					}
				}

				// In the in-game help, the monster and tower tabs swap the pressed picture and
				// scroll back to the top.
				if (s_ingamestate == IN_GAMEHELP) {
					if (mv.help_monster_button.singlePointTouchEvent(event)) { // 怪物

						mv.isTower = false;
						mv.help_y=0;
						mv.help_monster_button.setBitmap_up(mv.help_button_down);
						mv.help_tower_button.setBitmap_up(mv.help_button_up);
					}

					if (mv.help_tower_button.singlePointTouchEvent(event)) { // 塔
						mv.isTower = true;
						mv.help_y=0;
						mv.help_tower_button.setBitmap_up(mv.help_button_down);
						mv.help_monster_button.setBitmap_up(mv.help_button_up);

					}

					if (mv.help_close_buttion.singlePointTouchEvent(event)) {

						mv.clearhelp();
						backIngameS();
						return super.onTouchEvent(event);
					}
				}

			}

			// Outside states 11, 4 and 6, the dialog and settings button are handled here and the
			// break ends this switch, so the in-game menu buttons below are checked only in those
			// three states.
			if (s_ingamestate != 11 && s_ingamestate != 4 && s_ingamestate != 6) {

				if (isShop == false && activity == true) {

					if (mv.activity.singlePointTouchEvent(event)) {
						// Success of the SMS unlock sets isShop in the callback; a true return
						// value from checkFee sets it as well.
						if (SMS.checkFee("unlock", MainActivity.micro,new SMSListener() {
							public void smsOK(String feeName) {
								 isShop = true;
							}

							public void smsFail(String feeName, int errorCode) {
								
								
							}

							public void smsCancel(String feeName, int errorCode) {
								
							}
						}, "YOUR_SMS_FEE_CODE",
						 "将解锁本游戏所有关卡,点击确定将会发送一条6元短信,不含信息费.",
						"发送成功!已成功解锁!", false)) {
							isShop = true;
						}
					}
					if (mv.cancel.singlePointTouchEvent(event)) {
						// Cancel moves the top-level state to 20 and closes the dialog.
						setGameState(20);
						
					activity = false;
					}
				}

				// The settings button opens the in-game menu only outside the store and after the
				// tutorial; do-while(false) only wraps the early return.
				if (s_ingamestate != 14 && isTeach)// 游戏中菜单
					do {
						if (set_buttion.singlePointTouchEvent(event)) {
							mv.loadgamemenu(ct);
							setIngameS(IN_MENU);
							MainActivity.isPause = true;
							return super.onTouchEvent(event);
						}

					} while (false);

				break;
			}

			if (s_ingamestate == IN_MENU) {
				for (int i = 0; i < mv.gamemenu_buttion.length; i++) {
					if (mv.gamemenu_buttion[i] != null)
						if (mv.gamemenu_buttion[i].singlePointTouchEvent(event)) {
							menuSel = i;
							// Each menu item closes the menu first; menuSel goes back to -1 after
							// handling.
							switch (menuSel) {
							case INMENU_BACKGAME: // 继续游戏
								mv.cleargamemenu();
								backIngameS();
								break;
							case INMENU_RESTART: // 重新开始
								mv.cleargamemenu();
								setGameState(GAME_RESTART);
								break;
							case INMENU_SOUND: // 音量
								if (GameSound.s_sound) {
									GameSound.s_sound = false;
									GameSound.stopMedia();
								} else {
									GameSound.s_sound = true;
									GameSound.playMedia(ct, R.raw.gamebg, true);
								}
								break;

							case INMENU_HELP:
								setSelect = 1;
								mv.cleargamemenu();
								mv.loadhelp(ct);
							
							
								// The state is set directly instead of through setIngameS, so
								// s_old_ingame still holds the play state for when help closes.
								s_ingamestate = IN_GAMEHELP;
								break;
							case INMENU_BACKMENU: // 返回

								mv.cleargamemenu();
								// Going to the main menu asks load_menuBack to save the running
								// level first.
								needSave = true;
								setGameState(GAME_LOAD_MAINMENU);
								break;
							}
							menuSel = -1;
							return super.onTouchEvent(event);
						}
				}
			}
			break;

		// ------------------关卡选择---------
		case GAME_CHOICE:

			for (int i = 0; i < mv.select_buttion.length; i++)
				if (mv.select_buttion[i].singlePointTouchEvent(event)) { // 关卡数

					// Locked levels (index s_lockchoice or above) ignore taps.
					if (i < s_lockchoice) {
						s_lv = i;
						mv.clearselect();

						setGameState(GAME_LOAD_INGAME);

						return super.onTouchEvent(event);
					}
				}
			if (mv.select_close_buttion.singlePointTouchEvent(event)) {

				setGameState(GAME_MENU);
				mv.loadmenu(ct);
				mv.clearselect();
				return super.onTouchEvent(event);
			}

			break;

		// --------------------- 设置-----------

		case GAME_SET:

			if (mv.set_close_buttion.singlePointTouchEvent(event)) {

				setGameState(GAME_MENU);
				mv.loadmenu(ct);
				mv.clearset();
				return super.onTouchEvent(event);
			}

			break;

		// --------------------- 帮助 -----------

		case GAME_HELP:

			if (mv.help_monster_button.singlePointTouchEvent(event)) { // 怪物
				mv.isTower = false;
				mv.help_y=0;
				mv.help_monster_button.setBitmap_up(mv.help_button_down);
				mv.help_tower_button.setBitmap_up(mv.help_button_up);
			}

			if (mv.help_tower_button.singlePointTouchEvent(event)) { // 塔
				mv.isTower = true;
				mv.help_y=0;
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

		// --------------------- 关于 -----------

		case GAME_ABOUT:

			if (mv.about_close_buttion.singlePointTouchEvent(event)) {

				setGameState(GAME_MENU);
				mv.loadmenu(ct);
				mv.clearabout();
				return super.onTouchEvent(event);

			}
			break;

		}

		// ----------------游戏中--------------------
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (s_gamestate) {
			case GAME_INGAME:

				// The dragged tower is lifted 32 px above the finger so it stays visible.
				int select_h = 32;

				// With 36 px icons the touch cell is 54x46, the same spacing updateShop draws
				// with.
				int select_tw = bit_towernow[0].getWidth() + 18;
				int select_th = bit_towernow[0].getHeight() + 10;

				if (isTeach == false) {
					if (MainActivity.isPause == false) {

						switch (teach_step) {
						case 0:

							break;
						case 1:

							// Step 1 moves on after a tap anywhere on the screen.
							if (pointTouch(0, 0, MainActivity.SCREEN_WIDTH,
									MainActivity.SCREEN_HEIGHT, X, Y))
								teach_step = 2;
							break;

						case 2:

							if (s_ingamestate == IN_SHOP || s_ingamestate == IN_LEVEL)
								;
							else if (pointTouch(towericon_X - 6,
									towericon_Y, select_tw, select_th, X, Y)) {

								// The tutorial only offers the level's first tower and checks
								// money alone, without the bank.
								int cost1 = TOWER_PRICE[TOWER_LV[s_lv][0]];

								if (s_money >= cost1) {

									s_seltower_X = X;
									s_seltower_Y = Y - select_h;
									s_tower_select = TOWER_LV[s_lv][0];
									setIngameS(IN_SHOP);
									GameSound.playSound(
											MainActivity.micro,
											GameSound.soundid_shop, 0);
									teach_step = 3;
								}

							}

							break;

						}

					}
				}

				else {

					if (isShop == true && activity == true) {
						// A tap anywhere closes the bonus dialog, adds 500 to the bank and starts
						// the shine at (270, 30).
						if (pointTouch(0, 0, 854 , 480,X, Y)) {
							activity = false;
							s_bank += 500;
							shineX = 270;
							shineY = 30;
							MainActivity.isPause = false;

						}

					}

					// The shop bar is ignored while an overlay, the end screen or a pause is up.
					if (s_ingamestate == IN_SHOP || s_ingamestate == IN_LEVEL
							|| s_ingamestate == IN_WIN || s_ingamestate == IN_FAILD
							|| MainActivity.isPause == true)
						;

					else
						for (int i = 0; i < TOWER_NOWNUM; i++) {
							if (pointTouch(towericon_X + i * select_tw
									- 6, towericon_Y, select_tw,
									select_th, X, Y)) {

								int cost1 = TOWER_PRICE[TOWER_LV[s_lv][i]];

								// A tower can be picked if money plus bank covers it; the cost is
								// paid when it is dropped.
								if (s_money + s_bank >= cost1) {

									s_seltower_X = X;
									s_seltower_Y = Y - select_h;
									s_tower_select = TOWER_LV[s_lv][i];
									if (s_ingamestate != IN_SHOP
											&& s_ingamestate != IN_LEVEL) {
										setIngameS(IN_SHOP);
										GameSound.playSound(
												MainActivity.micro,
												GameSound.soundid_shop, 0);
									}

								}

							}

						}

				}

				if (s_ingamestate == IN_MENU || s_ingamestate == IN_SHOP
						|| s_ingamestate == IN_LEVEL)
					;

				break;
			default:
				break;
			}

			break;
		case MotionEvent.ACTION_UP:

			switch (s_gamestate) {

			// -------------------------是否开启音乐-----------------------
			case GAME_PLAY:

				// Yes turns sound on and starts the menu music; no turns sound off; both then open
				// the menu.
				if (pointTouch(0, 290, 30, 30, event.getX(), event.getY())) // 音乐
				{

					mv.loadmenu(ct);
					setGameState(GAME_MENU);
					GameSound.s_sound = true;
					GameSound.playMedia(MainActivity.micro, R.raw.menubg, true);

					if (isSharedhad) {
						s_menuSelect = 1;
					} else {
						s_menuSelect = 0;
					}

				}
				if (pointTouch(450, 290, 30, 30, event.getX(), event.getY())) // 否
				{

					mv.loadmenu(ct);
					setGameState(GAME_MENU);
					GameSound.s_sound = false;
					if (isSharedhad) {
						s_menuSelect = 1;
					} else {
						s_menuSelect = 0;
					}
				}
				break;

			// ------------------------游戏中-----------------

			case GAME_INGAME:

				// While paused, releasing on the close buttons of help or settings goes back to
				// the in-game menu.
				if (MainActivity.isPause == true) {

					if (s_ingamestate != IN_MENU)

						if (s_ingamestate == IN_GAMEHELP) {
							if (mv.help_close_buttion
									.singlePointTouchEvent(event)) {

								mv.loadgamemenu(ct);
								s_ingamestate = IN_MENU;
								mv.clearhelp();

							}
						} else if (s_ingamestate == IN_GAMESET) {// 设置
							if (mv.set_close_buttion.singlePointTouchEvent(event)) {

								mv.loadgamemenu(ct);
								mv.clearset();
								s_ingamestate = IN_MENU;

							}

						}

				} else {

					switch (s_ingamestate) {

					case IN_START:
					case IN_WAIT:
					case IN_MON:
					case IN_WAR:
					case IN_TEACH:

						// Taps in the top 270 px pick a tile; an existing tower that has not been
						// sold opens the upgrade and sell screen.
						if (pointTouch(0, 0, SCREEN_WIDTH, 270, X, Y)) // 选择塔区域
						{

							s_seltower_X = X;
							s_seltower_Y = Y;

							if (checkBuild(getViewX(), getViewY())) {

								GameSound.playSound(MainActivity.micro,
										GameSound.soundid_choose, 0);
								// checkBuild has just set s_level_point and s_selTower for the
								// tapped tower.
								if (!checkOldBuild()
										&& s_ingamestate != IN_LEVEL
										&& s_ingamestate != IN_SHOP) { // 升级和出售
									setIngameS(IN_LEVEL);
									if (isTeach == false)
										if (teach_step == 4)
											teach_step = 5;

								}

							}
						}
						break;

					case IN_SHOP:

						int xx = getViewX();
						int yy = getViewY();

						// In tutorial step 3 the tower must go on TEACH_BUILDX, TEACH_BUILDY;
						// anywhere else cancels, goes back to step 2 and sends message 17.
						if (isTeach == false && teach_step == 3) {
							if (xx == TEACH_BUILDX && yy == TEACH_BUILDY && s_tower_select >= 0) // 是否可建
							{
								GameSound.playSound(MainActivity.micro,
										GameSound.soundid_build, 0);
								s_rebuildSold = false;
								buildTower(s_tower_select, 0);
								teach_step = 4; // 第四步

							} else {
								backIngameS();
								teach_step = 2;
								myhandler.sendEmptyMessage(17);
							}

						} else {
							if (s_tower_select >= 0) // 是否可建
							{

								// Dropping on a sold tower's tile rebuilds that slot; dropping on
								// a tower still standing cancels.
								if (checkBuild(xx, yy))// 是否已经存在
								{

									GameSound.playSound(
											MainActivity.micro,
											GameSound.soundid_build, 0);
									if (checkOldBuild()) // 是否被删除
									{

										s_rebuildSold = true;

										buildTower(s_tower_select, 0);

									} else
										backIngameS();

								}

								else {// 不存在---可发展区

									// An empty tile must be inside the map and marked MAP_BUILD;
									// otherwise the drag is cancelled.
									if (xx >= 0
											&& xx < MAP_ARRAY[0][0].length
											&& yy >= 0
											&& yy < MAP_ARRAY[0].length) {// 是否超过边界

										if (MAP_ARRAY[s_lv][yy][xx] == MAP_BUILD) {
											s_rebuildSold = false;
											buildTower(s_tower_select, 0);

										} else
											backIngameS();

									} else {
										backIngameS();

									}

								}

							}

						}

						break;

					case IN_LEVEL:

						// The upgrade area is the 36x36 icon size placed at the button position
						// drawupsail used, including its upsell_changeX1/Y1 shift; the touch point
						// is moved into map space.
						if (pointTouch(
								s_selTower.getTowerX() * 64 + 64 + 8
										+ upsell_changeX1
								,
								s_selTower.getTowerY() * 64
										- (bit_towernow[0].getHeight() / 2)
										+ upsell_changeY1,
								bit_towernow[0].getWidth(),
								bit_towernow[0].getHeight(), X
										- s_map.map_offx, Y - s_map.map_offy)) // 升级

						{

							// Already at the last level, the tap does nothing and the upgrade
							// screen stays open.
							if (s_selTower.getLevel() < TOWER_MAX_LEVEL[s_selTower
									.getType()] - 1) // 防止满级
							{

								// 是否购买
								boolean canup = false;
								int price = s_selTower.getPrice(s_selTower.getLevel() + 1); // 升级需要的金额
								if (s_money + s_bank >= price)
									canup = true;
								if (canup) {
									GameSound.playSound(MainActivity.micro,
											GameSound.soundid_uplevel, 0);
									s_selTower.upLevel(); // 升级
									// Payment uses money first and the bank for the rest, as in
									// buildTower.
									if (s_money < price) {
										s_bank = s_bank + s_money - price;
										s_money = 0;
									} else {
										s_money -= price;
									}

									if (isTeach == false)
										if (teach_step == 5)
											teach_step = 6;
									backIngameS();
								}
							}

						} else if (pointTouch(s_selTower.getTowerX() * 64 - 8
								- (bit_towernow[0].getWidth()) + upsell_changeX2,
								(s_selTower.getTowerY() * 64 - (bit_towernow[0]
										.getHeight() / 2)) + upsell_changeY2,
								bit_towernow[0].getWidth(),
								bit_towernow[0].getHeight(), X
										- s_map.map_offx, Y - s_map.map_offy)) // 出售

						{

								
							// Selling only works after the tutorial; the tower is destroyed, its
							// slot is marked sold and its getSell() value is refunded.
							if (isTeach) {
								s_selTower.destroy();
								delIntTower(s_level_point); // 标记为已删除
								GameSound.playSound(MainActivity.micro,
										GameSound.soundid_sail, 0);
								Money(s_selTower.getSell());
								
							}
							backIngameS();

						} else {
							// A tap elsewhere closes the screen; in the tutorial it also goes back
							// from step 5 to step 4.
							if (isTeach == false)
								if (teach_step == 5)
									teach_step = 4;
							backIngameS();

						}

						break;

					case IN_WIN: // 过场效果（通过）

						// The end screen reacts only after its animation has finished.
						if (isCanTouch) { // 手指
							if (sp_win.nextFrame2()) { // 抬起
								// A win moves to the next level up to s_lv 5; after that it
								// returns to the main menu. The level's assets are dropped either
								// way.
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

					case IN_FAILD: // 过场效果（失败）

						if (isCanTouch) { // 手指
							if (sp_fail.nextFrame2()) { // 抬起
								setGameState(GAME_LOAD_MAINMENU);
								sp_fail.setAction(0);
								clearGame();

							}

						}

						break;

					}

				}
				break;
			}

			break;

		case MotionEvent.ACTION_MOVE: // 手指的移动
			switch (s_gamestate) {
			case GAME_INGAME:
				// While dragging in the shop the tower follows the finger, 32 px above it.
				if (s_ingamestate == IN_SHOP
						&& s_ingamestate != IN_LEVEL
						&& MainActivity.isPause == false) {
					s_seltower_X = X;
					s_seltower_Y = Y - 32;
				}

				break;
			}
			break;
		}

		// The event is always reported as handled.
		return true;
	}

	public static void clearOldGame() {// 存档
		// Asks before starting over: yes goes to level select without the save; no just closes the
		// dialog.
		new AlertDialog.Builder(MainActivity.micro)
				.setTitle("开始新游戏")
				.setMessage("开始新游戏将会初始化每关游戏数据，是否继续？")
				.setPositiveButton("是",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								iscontinue = false;
								setGameState(GAME_CHOICE);
								mv.loadselect(ct);
								mv.clearmenu();

							}
						})
				.setNegativeButton("否",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();

	}

	public boolean pointTouch(float x, float y, float w, float h, float px,
			float py) {
		// Hit test including the edges: a point on x + w still counts.
		if ((px >= x && px <= (x + w)) && (py >= y && py <= (y + h)))
			return true;
		return false;
	}

	// -------------- 模仿KEYPADPRESS-----------------

	public static void releaseKey() {
		nowKeyCode = 0;
	}

	// ------------时间的记录---------------
	public static void setGameState(int state) {
		// State codes below -1 are ignored. Codes of 20 or more restart s_loadstep at 0, so a
		// loader entered with such a code begins at its first step; each call also resets the menu
		// selection and end-screen taps.
		if (state >= -1) {
			if (state >= 20)
				s_loadstep = 0;
			s_delay = 0;
			ff_y=0;
			isCanTouch = false;
			menuSel = -1;
			s_menuSelect = 0;
			s_laststate = s_gamestate;

			s_gamestate = state;
		}
	}

	static void countUp() {
		// Runs once per frame: each running counter (1 or more) moves up, and at GAME_MAXCOUNT it
		// goes back to 1, so long timings start over.
		for (int i = 0; i < s_Alltime.length; i++) {
			if (s_Alltime[i] >= 1) {

				s_Alltime[i]++;

				if (s_Alltime[i] >= GAME_MAXCOUNT)
					s_Alltime[i] = 1;
			}
		}

	}

	static boolean checkStart(int countname) { // 该计时器是否开启

		// 1 or more means running.
		return s_Alltime[countname] > 0;

	}

	// 设置时间
	static void countStart(int countname) { // 设置时间

		// 1 means zero elapsed time for getTime.
		s_Alltime[countname] = 1;

	}

	static void countStop(int countname) {

		s_Alltime[countname] = 0;

	}

	// 返回的时间
	static int getTime(int countname) {

		// Elapsed ms is frames since start times GAME_COUNT; a just-started counter gives 0 and a
		// stopped one gives -GAME_COUNT.
		return (s_Alltime[countname] - 1) * GAME_COUNT;

	}

	// 时间计时
	static boolean getTime(int countname, int time) {

		// A stopped counter never reports that time has passed.
		if (s_Alltime[countname] == 0)
			return false;
		if (getTime(countname) >= time)
			return true;
		return false;
	}

	
		

	static Bitmap bit_redround;

	// --------------------------------------------

	public static void t_DrawFiveStr(Canvas g, int colorw, int colorn,

	String str, int x, int y)

	{

	// OR with 0xff000000 makes the colours opaque; the text is drawn four times offset diagonally
	// by 1 px as an outline, then once in the middle.
	s_paint.setColor(0xff000000 | colorn); // 描边线

	g.drawText(str, x - 1, y - 1, s_paint);

	g.drawText(str, x + 1, y - 1, s_paint);

	g.drawText(str, x - 1, y + 1, s_paint);

	g.drawText(str, x + 1, y + 1, s_paint);

	s_paint.setColor(0xff000000 | colorw);

	g.drawText(str, x, y, s_paint);

	}


	

	public static void t_DrawRect(Canvas g, int color, int x, int y, int w, int h) {

		// The clip is limited to the rectangle while drawing and then reset to the 560x640 field.
		TDUI.setClip(g, x, y, w, h);
		TDUI.setColor(color);
		TDUI.drawRect(g, x, y, w, h);
		TDUI.setClip(g, 0, 0, 560, 640);

	}

	public static void t_DrawArc(Canvas g, int color, int x, int y, int r) {
		TDUI.setColor(color);
		// The radius is doubled before being passed, as in drawLevelRound.
		TDUI.drawArc(g, x, y, r << 1);

	}

	public static void t_FillRect(Canvas g, int color, int x, int y, int w,
			int h) {

		// The clip goes back to the full 560x640 field afterwards.
		TDUI.setClip(g, x, y, w, h);
		TDUI.setColor(color);
		TDUI.fillRect(g, x, y, w, h);
		TDUI.setClip(g, 0, 0, 560, 640);

	}

	public static void t_FillRdRect(Canvas g, int color, int x, int y, int w,
			int h) {
		TDUI.setColor(color);
		// Corners are rounded with 16 px radii.
		TDUI.fillRoundRect(g, x, y, w, h, 16, 16);

	}

	public static void t_drawLine(Canvas g, int color, int x, int y, int x2,
			int y2) {

		TDUI.setColor(color);
		TDUI.drawLine(g, x, y, x2, y2);

	}

	public static void t_FillArc(Canvas g, int color, int x, int y, int r) {
		TDUI.setColor(color);
		// The radius is doubled before being passed.
		TDUI.fillArc(g, x, y, r << 1);

	}

	static void initAlpha() {

		// One SCREEN_ALPHA_COLOR0 pixel for every screen pixel, filled once and reused by
		// t_FillAlphaRect.
		s_alpha = new int[SCREEN_WIDTH * SCREEN_HEIGHT];

		for (int i = 0; i < s_alpha.length; i++) {

			s_alpha[i] = SCREEN_ALPHA_COLOR0;

		}

	}

	public static void t_FillAlphaRect(Canvas g, int x, int y, int w, int h) {
		TDUI.setClip(g, x, y, w, h);
		// s_alpha must be filled by initAlpha first.
		TDUI.drawRGB(g, s_alpha, 0, 0, x, y, w, h, true);
		TDUI.setClip(g, 0, 0, 560, 640);

	}

	// ------------------------图绘制--------------------

	public static void t_drawImage(Canvas g, Bitmap img, int c_x, int c_y,
			int c_w, int c_h, int img_x, int img_y) {

		// The image is clipped to the c_* rectangle, so only part of a sheet shows; t_drawOneNum
		// uses this to pick one digit.
		TDUI.setClip(g, c_x, c_y, c_w, c_h);

		g.drawBitmap(img, img_x, img_y, s_paint);

		TDUI.setClip(g, 0, 0, 560, 640);

	}

	/**
	 * The clip is the image's own size at the clip origin.
	 */
	public static void t_drawImage(Canvas g, Bitmap img, int c_x, int c_y,
			int img_x, int img_y) {

		t_drawImage(g, img, c_x, c_y, img.getWidth(), img.getHeight(), img_x,
				img_y);
	}

	/**
	 * Draws the whole image at its position, clipped to itself.
	 */
	public static void t_drawImage(Canvas g, Bitmap img, int img_x, int img_y) {
		t_drawImage(g, img, img_x, img_y, img.getWidth(), img.getHeight(),
				img_x, img_y);

	}

	// ***********************图片缩放***********************

	public static Bitmap zoomBirmap(Bitmap bitmap, double w, double h) {
		// Scales to exactly w by h with filtering; a call with the bitmap's own size times 0.7
		// shrinks it by 30%.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) w / width);

		float scaleHeight = ((float) h / height);

		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
	}

	// ===================================================

	public static void t_drawNum(Canvas g, Bitmap img, int x, int y, int num) {
		// The digit sheet is 10 glyphs of equal width in a row, 0 to 9.
		int nw = img.getWidth() / 10;
		int nh = img.getHeight();
		// Digits come right-aligned in at least four slots, with unused leading slots set to -1,
		// which t_drawOneNum skips.
		byte[] n = transInt4Bank(num);

		for (int i = 0; i < n.length; i++)
			t_drawOneNum(g, img, x + i * nw, y, n[i], nw, nh);

	}

	// n图片的哪一块（也可以直接使用img.getheight ）

	public static void t_drawOneNum(Canvas g, Bitmap img, int x, int y, int num,
			int w, int h) {

		// The -1 slots from transInt4Bank are skipped here.
		if (num < 0 || num > 9)
			return;
		// Shifts the sheet left so glyph num falls in the w-wide clip at x: for w 12 and digit 3
		// the sheet is drawn at x - 36.
		int nx = x - (num * w);
		t_drawImage(g, img, x, y, w, h, nx, y);

	}

	static byte[] transInt4Bank(int num) {
		byte[] result;
		int d;

		// Six slots from 100000 up, five from 10000 up, four otherwise; above six digits only the
		// lowest six are kept.
		if (num / 100000 > 0) {
			result = new byte[6];
			d = 5;
		}

		else if (num / 10000 > 0) {
			result = new byte[5];
			d = 4;
		}

		else {
			result = new byte[4];
			d = 3;
		}

		int temp = num;
		// Fills from the last slot backwards; after the top digit temp becomes -1, and -1 % 10 is
		// -1, so the remaining leading slots hold -1. For 42: -1, -1, 4, 2. For 0 a single 0 is
		// drawn.
		for (; d > -1; d--) {
			result[d] = (byte) (temp % 10);

			if (temp > 9)
				temp /= 10;
			else
				temp = -1;

		}

		return result;

	}

	// 怪物被消灭，加钱

	public static void checkScore(int value, int index) {

		// A monster was killed: it leaves the alive list and its value is added to money.
		delMon(index);

		Money(value);
	}

	// ======================缩放==========================
	public static Bitmap zoomBitmap(Bitmap bitmap, double w, double h) {
		// Same scaling as zoomBirmap.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) w / width);
		float scaleHeight = ((float) h / height);
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
	}

	@Override
	public void run() {

		// Each frame locks the canvas, draws, moves the hint and the counters, then sleeps for the
		// rest of GAME_COUNT before the finally block posts the frame.
		while (running) {
			Canvas c = null;
			s_frameTimer = System.currentTimeMillis();
			try {

				// The whole frame, sleep included, runs inside this lock on the holder.
				synchronized (sh) {
					c = sh.lockCanvas();
					onDraw(c);

					// The enemy hint scrolls only while playing, not paused and past the tutorial.
					if (s_gamestate == GAME_INGAME) {
						if (MainActivity.isPause == false
								&& tishi_x > -1000&& isTeach == true) {

							tishi_x -= 5;

						}
					}

					// In game the counters run only after the tutorial; on other screens they run
					// whenever the game is not paused.
					if (MainActivity.isPause == false) {
						if (s_gamestate == GAME_INGAME) {
							if (isTeach == true)
								countUp();
						} else
							countUp();
					}

					long elapsed = System.currentTimeMillis() - s_frameTimer;
					// A negative elapsed time, from the clock moving backwards, is treated as 30
					// ms.
					if (elapsed < 0) {
						Log.i("npc", "temp==" + elapsed);
						elapsed = 30;

					}
					// Frames that took longer than GAME_COUNT do not sleep.
					int sleepTime = GAME_COUNT - (int) elapsed;
					if (sleepTime < 0) // 额外时间不够了
						sleepTime = 0;
					
					Thread.sleep(sleepTime);

				}

			} catch (Exception e) {
				// An exception is printed and the loop goes on with the next frame.
				e.printStackTrace();
			}

			finally {
				// The canvas is posted even if drawing threw.
				if (c != null) {
					sh.unlockCanvasAndPost(c);
				}
			}
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (running) {

			renderThread = new Thread(this);
			running = true;
			renderThread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i("test","-----------exit-----------");	

		// The loop ends after the current frame; the thread is not joined.
		running = false;

	}

	public void tower_attack_plus(float add) {

		// Store purchases add to the attack bonus shared by all towers; initGame resets it to 0.
		Tower.ATTACK_PLUS += add;

	}

}
