/*
 * Constant table for a touch tower-defence game: screen and dialog state codes, menu, key and
 * sound numbers, screen layout positions, six level grids with matching wave tables, and per-tower
 * and per-monster stat arrays. Every field declared in an interface is implicitly public, static
 * and final, so the only state that could ever change is the contents of the arrays, which every
 * reader shares as one instance. Layout values built from MainActivity's screen sizes are fixed
 * once the interface is initialized, so they keep whatever sizes MainActivity reported at that
 * moment. Parallel tables line up by index, with six entries per level and nine per tower type, so
 * adding a level or a tower means extending every matching table together.
 */
package com.xz.tfzz_hd.hd;

import com.xz.tfzz_hd.MainActivity;

//此文件为游戏使用的常量

public interface TDCONST {
	// 游戏状态
	public final int GAME_LOGO = 0;
	/**
	 * Top-level screen codes run 0 to 10 without gaps, and GAME_EXIT sits outside that range at
	 * -1; the same small numbers are reused by the SURE_, MENU_ and IN_ groups below, so a bare
	 * value does not tell which group it came from.
	 */
	public final int GAME_PLAY = 1;
	public final int GAME_WEL = 2;
	public final int GAME_MENU = 3; // 菜单界面
	public final int GAME_INGAME = 4; // 进入游戏后的菜单
	public final int GAME_INTRODUCTION = 5; // 敌人介绍
	public final int GAME_SECOND_SURE = 6; // 二级确认界面
	public final int GAME_CHOICE = 7; // 关卡选择界面
	public final int GAME_SET = 8;
	public final int GAME_HELP = 9; // 游戏帮助
	public final int GAME_ABOUT = 10;
	public final int GAME_EXIT = -1;

	// 游戏Mainframe
	public final int GAME_LOAD_MAINMENU = 20;
	/**
	 * The loading and reset codes start at 20, so they never collide with the 0 to 10 screen codes
	 * above or with -1.
	 */
	public final int GAME_LOAD_INGAME = 21;
	public final int GAME_LOAD_WEL = 22;
	public final int GAME_UNLOADGAME = 23; //释放游戏图片等资源
	public final int GAME_RESTART = 24; //重新开始游戏

	// 各种确定对话框的状态内容 //
	// 开始对话框
	public final int SURE_START = 0;
	// 退出游戏
	public final int SURE_EXIT_GAME = 1;
	// 如果你在游戏中过关后进入关卡选择界面
	public final int SURE_BACK_INGAME = 2;
	// 如果你在游戏中，会退出到主菜单
	public final int SURE_EXIT_INGAME = 3;
	// 重新开始游戏
	public final int SURE_RESTART = 4;

	// GAME //
	public final int GAME_COUNT = 50; 
	public final int GAME_FRAME = 20; 
	/**
	 * 1024 * 1024 * 1024 is 2^30 = 1073741824, which fits in an int (limit 2147483647), but
	 * doubling it would overflow to a negative number.
	 */
	public final int GAME_MAXCOUNT = 1024 * 1024 * 1024;
	/**
	 * The spelling COUNTTER is part of the name, so it must be used exactly as written.
	 */
	public final int GAME_COUNTTER_START = 1;
	public final int GAME_COUNTER_LOGO = 0;
	public final int GAME_COUNTER_1 = 1;
	public final int GAME_COUNTER_2 = 2;
	public final int GAME_COUNTER_3 = 3;
	public final int GAME_COUNTER_4 = 4; 
	/**
	 * Equals 5, one past the last counter index 4, so it works as a count of the counters 0 to 4.
	 */
	public final int GAME_COUNTER_ALL = 5;
	// RMS //
	public final int RMS_FIRST = 0; 
	/**
	 * Read together with RMS_FIRST = 0, this describes a record range of one entry starting at 0.
	 */
	public final int RMS_SIZE = 1;
	// HD //
	// 介绍游戏 //
	public final int JIESHAO = 2;
	// 跳转游戏或菜单 //
	// 游戏跳转
	public final int MAINFRAMECHU = 0;
	// 游戏退出
	public final int MAINFRAMEEXIT = 1;
	// 介绍游戏跳转
	public final int SECONDFRAMECHU = 2;
	// 介绍游戏退出
	public final int SECONDFRAMEEXIT = 3;
	// 菜单对象 //////////////////////////////////////////
	// 最大数量 
	public final int MENULENGHT = 4;
	// 游戏开始
	public final int MENU_START = 0;
	// 继续游戏 //
	public final int MENU_CONTINUE = 1;
	// 其他操作 //
	public final int MENU_MORE = 2;
	// 游戏说明 //
	public final int MENU_ABOUT = 3;
	// 游戏退出
	public final int MENU_EXIT = 4;

	// 菜单位置 //// 
	// 游戏选择
	public final int MENUFRM_OFFX = 76;
	/**
	 * Pixel offsets for the main menu frame; unlike the values that follow from MainActivity's
	 * size, these stay the same on every screen.
	 */
	public final int MENUFRM_OFFY = 70;

	// 关卡选择界面 //
	public final int CHOICESEL_W = 170;
	/**
	 * The selection cell is a 170 by 170 square placed 55, 63 from its origin; the lock icon
	 * constants below use their own size and position.
	 */
	public final int CHOICESEL_H = 170;
	public final int CHOICESEL_OFFX = 55;
	public final int CHOICESEL_OFFY = 63;
	public final int CHOICE_LOCK_X = 166;
	public final int CHOICE_LOCK_Y = 166;
	public final int CHOICE_LOCK_SX = 130;
	public final int CHOICE_LOCK_SY = 170;

	// INMENU
	public final int MENU_IN_GAME = 0;
	/**
	 * These values duplicate INMENU_BACKGAME to INMENU_BACKMENU one for one (0 to 4), but the
	 * names at 2 and 3 differ (SOUND vs SOUND, BACK vs HELP), so check which group a caller
	 * compares against.
	 */
	public final int MENU_IN_RESTART = 1;
	public final int MENU_IN_SOUND = 2;
	public final int MENU_IN_BACK = 3;
	public final int MENU_IN_EXIT = 4;
	// 0-2处必须连续
	public final int INMENU_BACKGAME = 0;
	/**
	 * INMENU_BACKMENU (4) is the last entry, so five in-game menu items are numbered 0 to 4.
	 */
	public final int INMENU_RESTART = 1;
	public final int INMENU_SOUND = 2;
	public final int INMENU_HELP = 3;
	public final int INMENU_BACKMENU = 4;//退出到主菜单

	// 按钮 //
	public final int SOFT_OK = 0;
	/**
	 * Soft-button ids 0 to 3 are consecutive, so they can index a four-entry array.
	 */
	public final int SOFT_BACK = 1;
	public final int SOFT_JUMP = 2;
	public final int SOFT_OFF = 3;

	// 子菜单控制 //
	public final int GUIZE = 1; //游戏规则
	/**
	 * Equals 3, the same index as the game-info row of STR_HELP, while GUIZE = 1 matches its
	 * rules-text row; STR_HELP row 0 is empty and row 2 holds the tower and enemy introductions.
	 */
	public final int ABOUT = 3; //关于游戏
	
	// 声音编号
	public final int SOUND = 0;
	/**
	 * Sound ids run 0 to 17 with no gaps, so a table of 18 sounds can be indexed directly by them.
	 */
	public final int SOUND_MENU = 1;
	public final int SOUND_WIN = 2;
	public final int SOUND_FAILE = 3;
	public final int SOUND_CLICKBUTTON = 4;
	public final int SOUND_UPTOWER = 5;
	public final int SOUND_SAILTOWER = 6;
	
	/**
	 * Values continue 7 to 14 without gaps even though the name suffixes skip 3, so the suffix is
	 * not the offset from SOUND_KAIPAI0.
	 */
	public final int SOUND_KAIPAI0 = 7;
	public final int SOUND_KAIPAI1 = 8;
	public final int SOUND_KAIPAI2 = 9;
	public final int SOUND_KAIPAI4 = 10;
	public final int SOUND_KAIPAI5 = 11;
	public final int SOUND_KAIPAI6 = 12;
	public final int SOUND_KAIPAI7 = 13;
	public final int SOUND_KAIPAI8 = 14;
	
	public final int SOUND_TON = 15; //冰冻音效
	public final int SOUND_DEAD = 16; //怪死掉
	/**
	 * SOUND_CHECKEND = 17 is the highest sound id.
	 */
	public final int SOUND_CHECKEND = 17;
	
	// 文字宽度计算偏移
	final int TEXT_SIZE = 25;

	// LOGO //
	public final int LOADING_RECTY = MainActivity.SCREEN_HEIGHT * 6 / 10;

	// 二级确认菜单是否 //
	public final int SECOND_UI_V = 20;
	/**
	 * The second-level confirm panel is 140 pixels tall, and the values below place it flush with
	 * the bottom of the screen.
	 */
	public final int SECOND_UI_H = 140;
	/**
	 * With a screen height of 480 this gives 480 - 140 = 340, the panel's top edge.
	 */
	public final int SECOND_END_Y = MainActivity.SCREEN_HEIGHT - SECOND_UI_H;
	/**
	 * Text inside the panel starts 5 pixels below its top edge: 345 for a height of 480.
	 */
	public final int SECOND_STRY = SECOND_END_Y + 5;
	/**
	 * TEXT_SIZE * 1.2f = 30.0, cast to 30, so this is height - 80: 400 for a height of 480.
	 */
	public final int SECOND_SHIFOU_Y = MainActivity.SCREEN_HEIGHT - 50
			- (int) (TEXT_SIZE * 1.2f);
	/**
	 * Horizontal spacing for the yes/no labels; it equals SHOP_SHIFOU_OFF (25).
	 */
	public final int SECOND_SHIFOU_OFF = 25;
	// 默认欢迎点
	public final int START_UI_X = 8;
	/**
	 * The default welcome point sits 28 pixels above the bottom edge: y = 452 for a height of 480.
	 */
	public final int START_UI_Y = MainActivity.SCREEN_HEIGHT - 28;

	// 教学提示文字 //
	public final String STR_TEACH4 = "您现在已经建好了一座初级防御建筑，可是它的攻击力尚不足以对付对手，现在让我们为它进行升级吧！请触摸您的防御建筑。";
	/**
	 * Long tutorial texts are single string constants; any wrapping must be done by the drawing
	 * code.
	 */
	public final String STR_TEACH5 = "绿色圆圈显示的是防御塔的攻击范围，左侧图标为拆除防御塔以及会得到的金币数量，右侧图标为升级防御塔及升级所需要消耗的金币数量。不同的防御塔可升级的次数不同，当升级图标变为灰色时，表明此塔已经升至顶级，无需再次升级。现在请将此防御塔升至顶级。";
	public final String STR_TEACH6 = "敌人马上就要开始，进攻了，赶快建立属于你的防御攻势抵挡他们吧！";

	/**
	 * The three parts are all literals, so the compiler joins them into one constant string.
	 */
	public final String STR_TEACHHELP2 = "建造防御建筑的方式为触摸相应建筑物的图标后拖拽至可建造区域,"
			+ "如动画展示。建造时留意建筑物底层范围圈的颜色，绿色表示可建造区域，红色为不可建造区域，"
			+ "请触摸下一步继续，并按照指示建造防御建筑！";

	// 教学建造位置
	public final int TEACH_BUILDX = 2;
	/**
	 * Read in the same {column, row} order as LEVEL_MON_START_XY, cell column 2, row 3 of level
	 * 1's grid in MAP_ARRAY holds 1, the MAP_BUIL value.
	 */
	public final int TEACH_BUILDY = 3;

	// 游戏相关 //
	// 进入游戏的状态
	public final int IN_START = 0; // 游戏开始
	/**
	 * In-game sub-states; 7 and 8 are not used here, so the numbers jump from IN_LEVEL = 6 to
	 * IN_WIN = 9.
	 */
	public final int IN_WAIT = 1; // 游戏等待
	public final int IN_MON = 2; // 怪物前进
	public final int IN_WAR = 3; // 己战斗
	public final int IN_SHOP = 4; // 游戏商店
	public final int IN_STATE = 5; // 升级或状态显示
	public final int IN_LEVEL = 6; // 升级设置
	public final int IN_WIN = 9; // 过关
	public final int IN_FAILD = 10; // 游戏失败
	public final int IN_MENU = 11; // 菜单
	public final int IN_BUILD = 12; // 建造建筑
	/**
	 * IN_TEACH = 13 is followed directly by IN_EGAMESHOP = 14, so 9 to 18 are all taken.
	 */
	public final int IN_TEACH = 13; // 教学中
	// 购买游戏物品 //		
	public final int IN_EGAMESHOP = 14;
	// 游戏帮助 //
	public final int IN_GAMEHELP = 15;
	// 游戏音效 //
	public final int IN_GAMESOUND = 16;
	/**
	 * IN_EGAMEACTIVITY fills 17, between IN_GAMESOUND = 16 and IN_GAMESET = 18.
	 */
	public final int IN_EGAMEACTIVITY = 17;
	// 游戏设置 //
	public final int IN_GAMESET = 18;

	// MENU //
	// 游戏初次进入状态 //
	public final int GAMEACTIVITY = 15;
	// 购物界面
	public final int GAMESHOP = 16;
	// 音效设置界面
	public final int GAMEALEAR = 17;
	//游戏过关
	public final int GAMECLEAR = 18;


	// ---------------------------------------- //
	// 游戏基础参数 //
	// ---------------------------------------- //
	// 四种动作类型 //
	public final byte GKEY_ALLKEY = 0;
	/**
	 * The direction values 19 to 23 equal Android's KeyEvent D-pad codes for up, down, left, right
	 * and center; GKEY_ALLKEY = 0 lies outside that set.
	 */
	public final byte GKEY_UP = 19;
	public final byte GKEY_LEFT = 21;
	public final byte GKEY_RIGHT = 22;
	public final byte GKEY_DOWN = 20;
	public final byte GKEY_FIRE = 23;
	// MAP //
	// 地图格 //
	public final int MAP_SMALLSIZE = 16;
	/**
	 * A big cell of 64 pixels is exactly four small cells of 16; 64 also equals TOWER_SIZE0 and
	 * MONSTER_SIZE.
	 */
	public final int MAP_BIGSIZE = 64;
	/**
	 * MAP_W and MAP_H are independent of the 14 by 9 grids in MAP_ARRAY.
	 */
	public final int MAP_W = 56;
	public final int MAP_H = 36;
	public final int MAP_SLOW_V = 16;
	/**************************************************/
	public final int MAP_MAXROW = MainActivity.SCREEN_HEIGHT % MAP_SMALLSIZE == 0 ?
			MainActivity.SCREEN_HEIGHT / MAP_SMALLSIZE : MainActivity.SCREEN_HEIGHT / MAP_SMALLSIZE + 1;
	/**
	 * Both counts divide rounding up, so a partly covered edge still gets a cell: a 480 by 800
	 * screen gives 30 rows and 50 columns, while a height of 500 gives 500 / 16 = 31 plus 1 = 32.
	 */
	public final int MAP_MAXCOLUMN =MainActivity.SCREEN_WIDTH % MAP_SMALLSIZE == 0 ?
			MainActivity.SCREEN_WIDTH / MAP_SMALLSIZE : MainActivity.SCREEN_WIDTH / MAP_SMALLSIZE + 1;
	/**
	 * Six level grids, each 9 rows of 14 cells, using the MAP_ROAD (0), MAP_BUIL (1),
	 * MAP_GRADE/MAP_TREE (2) and MAP_ENDD (3) codes defined at the end; each grid holds one 3. The
	 * road opening on the border of each grid is the cell named in LEVEL_MON_START_XY read as
	 * {column, row}: level 1's {2, 0} is row 0, column 2, and level 5's {0, 1} is row 1, column 0,
	 * both 0.
	 */
	public final int[][][] MAP_ARRAY = new int[][][]{
			//第一关
			{
				{2, 2, 0, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
				{2, 1, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 2},
				{2, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 2},
				{2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 2},
				{2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 2},
				{2, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 2},
				{2, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 2},
				{2, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 2},
				{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 2},
			},
			//第二关
			{
				{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
				{2, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0},
				{2, 1, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 2},
				{2, 1, 0, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 2},
				{2, 1, 0, 1, 0, 1, 1, 0, 1, 1, 1, 0, 0, 3},
				{2, 1, 0, 1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 2},
				{2, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 2},
				{2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2},
				{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
			},
			//第三关
			{
				{2, 2, 2, 2, 2, 2, 0, 2, 2, 2, 2, 2, 2, 2},
				{2, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 2},
				{2, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 0, 1, 2},
				{2, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 0, 1, 2},
				{2, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 1, 2},
				{2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 2},
				{2, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 2},
				{2, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 2},
				{2, 2, 3, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
			},
			//第四关
			{
				{2, 2, 0, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
				{2, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 2},
				{2, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 2},
				{2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 2},
				{2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2},
				{2, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2},
				{2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2},
				{2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 2},
				{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 2},
			},
			//第五关
			{
				{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
				{0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 1, 2},
				{2, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 0, 1, 2},
				{2, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1, 0, 1, 2},
				{2, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1, 2},
				{2, 1, 0, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1, 2},
				{2, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 2},
				{2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 2},
				{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 2, 2},
			},
			//第六关
			{
				{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
				{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2},
				{2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 2},
				{2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 2},
				{2, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 2},
				{2, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 2},
				{2, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 2},
				{2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 2},
				{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 2, 2},
			},
	};
	// 关卡和回合 //
	public final int LEVEL_MAXHP = 10;
	/**
	 * Upper bound for a displayed score; 9999 is the largest four-digit value.
	 */
	public final int LEVEL_MAXSCORE = 9999;
	/**
	 * The level count 6 matches the outer length of MAP_ARRAY, LEVLE_MON_START_TL, LEVEL_TIME,
	 * LEVEL_START_MONEY, MONSTER_MONSTER_HP, LEVEL_MON_START_XY and the row count of TOWER_LV, so
	 * raising it requires extending all of them.
	 */
	public final int TOTALLEVEL = 6;
	/**
	 * Alias of TOTALLEVEL, so both names always hold 6.
	 */
	public final int LEVEL_MAX = TOTALLEVEL;
	// 视图偏移 //
	public final int LEVEL_OFFX = 8;
	/**
	 * A single row of four strings, so the texts are read as STR_TEACH[0][i] with i from 0 to 3.
	 */
	public final String[][] STR_TEACH = {{"此处显示的为你所持有的金币的数量，用来购买防御建筑抵挡对手，战胜对手可获得金币奖励。",
		"此处显示的是本关卡中允许逃脱的对手的最大数量，一旦超过，游戏失败！",
		"此处图标为暂停按钮及菜单按钮，菜单选项中包含简单的设置以及操作流程。",
		"此处为防御建筑图标，当图标亮起的时候方可建造，随着关卡的提升会提供新的建筑来抵御对手！"}};

	/**
	 * Nine entries in tower-type order, 0 to 8, as their trailing comments show, matching T_NAME
	 * and TOWER_NUM.
	 */
	public final String[] T_TOWERINTRO = {"警戒塔：廉价防御建筑,伤害力小",//0
			"投掷塔：廉价防御建筑，伤害力在升级后不错",//1
			"减速塔：减地面敌人速度，伤害较小",//2
			"防空塔：针对空中单位，伤害较大",//3
			"速射塔：超快的射速，伤害一般",//4
			"御敌塔：重火力防御建筑，伤害大",//5
			"水晶塔：减空中敌人速度，伤害一般",//6
			"狙击塔：重火力防御建筑，伤害很大",//7
			"毁灭者：让人胆寒的毁灭效果。"//8
	};

	// 介绍文字位置
	// 第一个字坐标偏移
	public final int INTRO_STR_STARTX = 30;
	/**
	 * Top and bottom margins for the intro text are both 30 pixels.
	 */
	public final int INTRO_STR_ENDY = 30;
	/**
	 * Built from INTRO_STR_STARTX, whose value is also 30: with a height of 480 this gives 450.
	 */
	public final int INTRO_STR_STARTY = MainActivity.SCREEN_HEIGHT - INTRO_STR_STARTX;
	/**
	 * Leaves a 30-pixel margin on each side: 800 - 60 = 740 for a width of 800.
	 */
	public final int INTRO_STR_SHOW_W = MainActivity.SCREEN_WIDTH - 2 * INTRO_STR_STARTX;
	// 关卡编号文字
	public final char[] LEVEL_NUMSTRING = {'一', '二', '三', '四', '五', '六', '七', '八', '九', '十'};
	// 敌人类型 //
	public final int MONSTER_SHOUREN = 0; //兽人
	/**
	 * Monster types are numbered 0 to 5, the same six slots as MONSTER_SPEED, MONTER_NAME and
	 * MONTER_FRESH.
	 */
	public final int MONSTER_LANGQI = 1; //狼骑
	public final int MONSTER_NIUTOU = 2; //牛头怪
	public final int MONSTER_KEDUOSHOU = 3; //可多兽
	public final int MONSTER_FEILONG = 4; //飞龙
	public final int MONSTER_BOSS = 5; //首领
	/**
	 * Three is also the largest units digit in the wave tables, whose entries all have a tens
	 * digit from 1 to 6 and a units digit from 1 to 3.
	 */
	public final int MONSTER_MAX_LEVLE = 3;
	// 怪物类型属性 
	public final int MONSTER_TYPE_NONE = 0;
	/**
	 * The three moving directions are derived from MONSTER_LEFT, so they come out as up 1, left 2,
	 * right 3 and down 4; changing MONSTER_LEFT shifts all of them but not MONSTER_STAY (0).
	 */
	public final int MONSTER_LEFT = 2;
	public final int MONSTER_RIGHT = MONSTER_LEFT + 1;
	public final int MONSTER_UP = MONSTER_LEFT - 1;
	public final int MONSTER_DOWN = MONSTER_LEFT + 2;
	public final int MONSTER_STAY = 0;
	// 怪物移动 //
	public final int MONSTER_SIZE = 64;
	// 移动速度增加的偏移量
	public final int MONSTER_ADD_V = 1;
	/**
	 * Set apart from MONSTER_SIZE (64); the two are independent constants.
	 */
	public final int MONSTER_BEAT_SIZE = 20;
	// 升级数据
	public final int[] LEVEL_TIME = {5, 5, 5, 5, 5,5  };
	/**
	 * Opening money for each of the six levels: level 1 starts with 80, levels 2 to 4 with 120,
	 * level 5 with 200 and level 6 with 240.
	 */
	public final int[] LEVEL_START_MONEY = {80, 120,  120, 120, 200, 240 };
	//怪物数值
	public final int[] MONSTER_MONSTER_HP =  {60, 60, 130, 260, 340, 700 };
	// 每关每波的出怪表
	public final int[][][] LEVLE_MON_START_TL = {
		//第一关
		{{11, 11, 11}, {11, 11, 11, 11}, {11, 11, 11, 11, 11, 11, 12},
		{11, 11, 11, 11, 11, 11, 11, 12, 12}, {12, 12, 12}, {11, 12, 12, 12, 12, 12}, {13, 13, 13, 13, 13, 13, 13},
		{11, 11, 11, 12, 12, 12, 12, 31, 31}, {12, 12, 12, 12, 12, 31, 31, 31}, {31, 31, 11, 11, 11, 41, 41},
		{12, 12, 12, 12, 12, 12, 11, 11, 11, 41, 41}, {12, 12, 12, 12, 12, 12, 12, 12, 13, 13, 13, 13, 13, 13, 13},
		{11, 11, 11, 11, 11, 11, 13, 13, 13, 13, 13, 13}, {31, 31, 31, 31, 31, 13, 13, 13},
		{13, 13, 21, 21, 21, 13, 13, 13, 13, 13, 13, 13},
		{11, 11, 11, 11, 11, 11, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13},
		{12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 13, 13, 13, 41, 41, 41}, {41, 41, 41, 41},
		{13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {21, 21, 21}, {11, 11, 11, 31, 31, 31, 31, 31, 31},
		{13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13},
		{13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {31, 31, 31, 31}, {61},
		{13, 13, 13, 13, 13, 13, 13, 13}, {12, 12, 12, 12, 12, 13, 13, 13, 13, 13, 41, 41, 41},
		{21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21}, {31, 31, 31, 32, 32, 32, 32},
		{11, 31, 31, 31, 31, 31, 31, 31, 31, 31}, {13, 13, 13, 13, 13}, {31, 31, 31, 31, 31, 31, 31, 31}, {61, 61},
		{13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {11, 11, 11, 13, 13, 13, 13, 13, 13, 13},
		{31, 32, 32, 32, 32, 32, 32, 32}, {21, 21, 21, 21, 21, 21, 21, 21}, {41, 41, 41, 41},
		{12, 12, 12, 12, 12, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 12, 12, 12, 12, 12},
		{13, 13, 13, 13, 13, 13, 41, 41, 41, 41, 41, 41, 41, 41, 41},
		{31, 31, 31, 31, 31, 31, 31, 31, 31, 41, 41, 41, 41, 41}, {21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21},
		{21, 21, 21, 21, 21, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31}, {61},
		{31, 31, 31, 31, 31, 31, 31, 31, 41, 41, 41, 41, 41},
		{21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21},
		{13, 13, 13, 13, 41, 41, 41, 41, 41, 41, 41, 41, 41, 41},
		{31, 31, 31, 31, 31, 31, 31, 31, 21, 21, 21, 21, 21, 21}, {61, 61, 61}},
		//第二关
		{{11, 11}, {11, 11, 11}, {12, 12, 12}, {12, 12, 12, 12}, {11, 11, 11, 11, 12, 13, 13}, {31, 31, 31, 31},
		{11, 11, 11, 12, 21, 21}, {32, 32, 12, 12, 12, 12, 33, 33}, {12, 12, 12, 12, 12, 12, 13, 13, 13},
		{13, 13, 13, 13, 13, 13, 33, 33}, {12, 12, 12, 12, 12, 12, 11, 11, 11, 41, 41},
		{12, 12, 12, 12, 12, 12, 12, 12, 13, 13, 13, 13}, {41, 41, 41, 41}, {21, 21, 21, 21, 21, 21, 21},
		{33, 33, 33, 33, 11, 11, 12, 12, 12}, {41, 41, 41, 41}, {33, 33, 12, 12, 12, 12, 12, 33},
		{32, 32, 32, 32, 32, 32}, {12, 12, 12, 12, 41, 41, 42}, {21, 21, 21, 21, 22, 22, 41, 41, 41, 41}, {61},
		{42, 42, 42, 42}, {32, 32, 32, 32, 32, 32, 32}, {13, 13, 13, 13, 42, 42, 42}, {31, 31, 31, 31},
		{33, 33, 33, 33, 33, 33, 33}, {41, 41, 41, 42, 42, 42, 42}, {12, 12, 12, 12, 12, 13, 13, 33, 33, 33, 33},
		{21, 21, 21, 21, 21, 21, 21, 21, 21}, {33, 33, 33, 33, 33, 33, 33}, {41, 42, 42, 42, 42},
		{21, 21, 21, 21, 21, 21, 21, 21, 21, 21}, {42, 42, 43, 43, 43},
		{21, 21, 21, 21, 21, 22, 22, 22, 22, 22, 22, 22, 22}, {42, 42, 42, 42, 42},
		{31, 31, 31, 31, 31, 31, 31, 31, 31, 42, 42, 42, 42, 42}, {61}, {41, 42, 42, 33, 33, 33, 33, 33},
		{42, 42, 42, 42, 42}, {51, 51, 51, 51, 51}, {43, 43, 43, 43, 42, 42, 42}, {33, 33, 33, 33, 33, 33, 43, 43},
		{21, 21, 21, 21, 21, 21, 21, 21, 21, 51, 51, 51, 21, 21, 21, 21},
		{21, 21, 21, 21, 21, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31}, {61, 61, 61}, {42, 42, 42, 42, 43, 43},
		{51, 51, 51, 51, 51, 51}, {43, 43, 43, 43, 51, 51, 51, 61},
		{31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 21, 21, 21}, {61, 61}},
		//第三关
		{{11, 11, 11}, {11, 11, 11}, {12, 12, 12, 13, 13}, {12, 12, 12, 12}, {11, 11, 11, 31, 31, 31}, {31, 31, 31},
		{12, 12, 12, 12, 12}, {13, 13}, {13, 13, 13, 13, 13, 13, 13}, {13, 13, 13, 13, 13, 13, 13},
		{32, 32, 32, 32, 32, 32, 32}, {12, 12, 12, 12, 12, 12, 12, 12, 12}, {41, 41, 41}, {22, 22, 22, 22, 22},
		{33, 33, 33, 33, 33}, {13, 13, 13, 13, 13, 13}, {32, 32, 12, 12, 12, 33, 33, 33, 33},
		{32, 32, 32, 32, 32, 32}, {12, 12, 12, 12, 12, 12, 13, 13, 13, 13, 13, 13},
		{21, 21, 21, 21, 22, 22, 41, 41}, {61, 61}, {42, 42, 42}, {32, 32, 32, 32, 32, 32, 32},
		{42, 42, 42, 42, 42, 42, 42}, {31, 31, 31, 31, 43, 43, 43, 43}, {33, 33, 33, 33, 33}, {42, 42, 42},
		{12, 12, 12, 12, 12, 13, 13, 13, 13}, {21, 21, 21, 21, 21, 21, 21},
		{33, 33, 33, 33, 33, 33, 33, 33, 33, 33}, {41, 41, 41, 41, 42, 42}, {21, 21, 21, 21, 21, 21, 21},
		{42, 61, 61, 42, 42, 42, 42}, {21, 21, 21, 21, 21, 22, 22, 22, 22, 22, 22, 22, 22},
		{42, 42, 42, 42, 42, 42, 42, 42, 42}, {31, 31, 31, 31, 31, 31, 31, 42, 42, 42}, {61, 61, 61},
		{41, 41, 41, 41, 33, 33, 33, 42, 42, 42, 42, 42}, {51, 51, 51, 51, 51}, {51, 51, 51, 51, 51, 51, 51, 51},
		{43, 43, 43, 43, 43, 43, 43}, {33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33},
		{21, 21, 21, 21, 21, 21, 21, 51, 51, 51, 51, 51, 21}, {21, 21, 21, 21, 21, 31, 31, 31, 31, 31, 31, 31},
		{61, 61, 61}, {42, 42, 42, 42, 42, 43, 43, 43, 43, 43}, {51, 51, 51, 51, 51, 51, 51, 51},
		{43, 43, 43, 43, 43, 51, 51, 51, 51, 61, 61}, {31, 31, 31, 31, 31, 31, 31, 21, 21, 21, 21, 21},
		{61, 62, 62}},
		//第四关
		{{11, 11, 11, 11}, {12, 12, 12, 12, 12}, {13, 13, 12, 13, 13, 13}, {12, 12, 12, 12},
		{11, 11, 11, 31, 31, 31}, {13, 13, 13, 13, 13, 13, 13}, {12, 12, 12, 12, 12, 12, 13, 13, 13},
		{21, 21, 21, 21}, {61}, {13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {42, 42, 42, 43},
		{12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12}, {41, 41}, {22, 22, 22, 22, 22, 22},
		{33, 33, 33, 33}, {13, 13, 13, 13, 13, 31, 32, 32, 32}, {33, 33, 33, 33, 33, 33, 33},
		{32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32}, {12, 12, 12, 12, 12, 12, 13, 13, 13},
		{41, 41, 41, 41, 43, 43}, {61, 61}, {43, 43, 43}, {32, 32, 32, 32, 32, 32, 32}, {42, 42, 42, 42, 42},
		{31, 31, 31, 31, 43, 43, 43, 43}, {33, 33, 33, 33, 33, 33, 33}, {42, 42, 42},
		{33, 33, 33, 33, 33, 43, 43, 43, 43}, {21, 21, 21, 21, 21, 21, 21, 21, 21},
		{33, 33, 33, 33, 33, 33, 33, 33, 33}, {41, 41, 41, 41, 41, 42, 42, 42, 42, 42, 42},
		{51, 51, 51, 51, 51, 51}, {41, 41, 41, 41, 41, 42, 42, 42, 61, 61},
		{21, 21, 21, 21, 21, 22, 22, 22, 22, 22, 22}, {42, 42, 42, 42, 42, 42, 42, 42, 42},
		{31, 31, 31, 31, 31, 31, 31, 31, 42, 42, 42, 42}, {61, 61, 61, 61},
		{41, 41, 41, 41, 33, 33, 33, 42, 42, 42, 42, 42}, {51, 51, 51, 51, 51}, {51, 51, 51, 51, 51, 51, 51},
		{43, 43, 43, 43, 43, 43, 43, 43, 43, 43}, {33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33},
		{23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23},
		{21, 21, 21, 21, 21, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31}, {61, 61, 61, 61},
		{42, 42, 42, 42, 42, 42, 42, 43, 43, 43, 43}, {51, 51, 51, 51, 51, 51, 51, 51},
		{43, 43, 43, 43, 43, 51, 51, 51, 51, 51, 51, 51, 61, 61, 61},
		{43, 43, 43, 43, 43, 43, 43, 43, 43, 43, 43, 43, 43}, {51, 51, 51, 51, 51, 51, 51, 51, 51, 51, 51}},
		//第五关
		{{11, 11, 11, 11, 11, 11, 11}, {12, 31, 31, 31, 31, 12, 33}, {13, 13, 12, 13, 13, 13}, {12, 12, 12, 12},
		{11, 11, 11, 31, 31, 31}, {13, 13, 13, 13, 13, 13, 13}, {12, 12, 12, 12, 12, 12, 13, 13, 13},
		{21, 21, 21, 21, 21, 21, 21}, {61}, {13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {42, 42, 42, 42},
		{12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12}, {41, 41},
		{22, 22, 22, 22, 22, 22, 22, 22}, {33, 33, 33, 33}, {13, 13, 13, 13, 13, 31, 31, 31, 32, 32, 32},
		{33, 33, 33, 33, 33, 33, 33}, {32, 32, 32, 32, 32, 32, 32, 32, 32}, {12, 12, 12, 12, 12, 12, 13, 13, 13},
		{41, 41, 41, 41, 43, 43}, {61, 61}, {42, 42, 42}, {32, 32, 32, 32, 32, 32, 32},
		{42, 42, 42, 42, 42, 42, 42}, {31, 31, 31, 31, 43, 43, 43, 43}, {33, 33, 33, 33, 33, 33}, {42, 42, 42},
		{33, 33, 33, 33, 33, 43, 43, 43},
		{21, 21, 21, 21, 21, 21, 21, 21, 21, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23},
		{33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33}, {43, 43, 43, 43, 43, 42}, {51, 51, 51, 51, 51, 51, 51},
		{41, 41, 41, 41, 41, 42, 61, 61}, {21, 21, 21, 21, 21, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22},
		{42, 42, 42, 42, 42, 42, 42, 42}, {31, 31, 31, 31, 31, 31, 31, 42, 42, 42, 42},
		{61, 61, 61, 52, 52, 52, 52, 52, 52, 52, 52, 52}, {43, 43, 43, 43, 43, 43, 43, 43, 43},
		{51, 51, 51, 51, 51, 62, 62, 62}, {51, 51, 51, 51, 51, 51, 51, 51, 51},
		{43, 43, 43, 43, 63, 41, 41, 41, 41, 41}, {33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33},
		{23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23},
		{21, 21, 21, 21, 21, 31, 31, 31, 31, 31, 31, 31, 31}, {61, 61, 61, 61},
		{42, 42, 42, 42, 42, 42, 43, 61, 61}, {51, 51, 51, 51, 52, 52, 52, 62, 62},
		{43, 43, 43, 43, 43, 51, 51, 51, 51, 51, 51, 61, 61, 61}, {33, 33, 33, 33, 43, 43, 43, 43, 43, 43},
		{51, 51, 51, 51, 51, 52, 52, 52, 52, 52, 52, 62, 62, 62}},
		//第六关
		{{11, 11, 11, 11, 11, 11, 11}, {12, 31, 31, 31, 31, 12, 33}, {13, 13, 12, 13, 41, 41}, {12, 12, 12, 12},
		{11, 11, 11, 31, 31, 31}, {13, 13, 13, 13, 13, 13, 13, 41, 41}, {12, 12, 12, 12, 12, 12, 33, 33},
		{21, 21, 21, 21, 21, 21, 21}, {61}, {13, 13, 13, 13, 13, 13, 13, 13, 41, 41, 33, 33},
		{42, 42, 42, 42, 42, 42}, {13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {41, 61, 41},
		{22, 22, 22, 22, 22, 22, 22, 22, 22}, {43, 43, 43, 43}, {51, 51, 51, 51, 13, 32, 32, 32, 32, 32},
		{33, 33, 33, 33, 33}, {51, 51, 51, 51, 23, 23, 23, 23}, {12, 12, 12, 12, 12, 12, 13, 13, 13},
		{41, 41, 41, 43, 43, 43}, {61, 63}, {43, 43, 43}, {32, 32, 32, 32, 32, 32, 32},
		{42, 42, 42, 42, 42, 42, 42}, {31, 31, 31, 31, 43, 43, 43, 43, 43, 43}, {33, 33, 33, 33, 33, 33, 33},
		{42, 42, 42}, {33, 33, 33, 33, 33, 43, 43, 43, 43, 43}, {21, 21, 21, 21, 21, 21, 21, 21, 21},
		{33, 33, 33, 33, 33, 33, 32, 32, 32, 32, 32, 32}, {41, 41, 41, 41, 41, 42, 42, 51, 51, 51, 51, 51},
		{51, 51, 51, 51, 51, 51, 51, 51}, {41, 41, 41, 41, 41, 41, 42, 42},
		{21, 21, 21, 21, 21, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22}, {42, 42, 42, 42, 42, 62, 63, 63},
		{31, 31, 31, 31, 31, 31, 31, 31, 31, 42, 42}, {61, 61, 52, 52, 52, 52, 52},
		{41, 41, 41, 41, 33, 33, 33, 42, 42, 42, 42}, {51, 51, 51, 51, 51, 62, 62, 62, 62},
		{51, 51, 51, 51, 51, 51, 51, 51}, {43, 43, 43, 43, 43, 63, 63, 62, 41, 41, 41},
		{33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33, 33},
		{23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23},
		{21, 21, 21, 21, 21, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31}, {61, 62, 62},
		{42, 42, 42, 42, 42, 42, 43, 61, 61}, {51, 51, 51, 52, 52, 52, 52, 52, 52, 62, 62},
		{43, 43, 43, 51, 51, 51, 51, 51, 51, 51, 61, 61, 61}, {33, 33, 33, 33, 43, 43, 43, 43, 43, 43},
		{51, 51, 51, 51, 52, 52, 52, 52, 52, 52, 62, 62, 63}}
		};
	// 怪物速度
	public final int[] MONSTER_SPEED = {45, 45, 55, 30, 45, 45};
	// 生命栏 //
	public final int MONSTER_HP_RECT_H = 1;
	/**
	 * The health bar is 32 pixels wide and 1 pixel tall, drawn 5 pixels off the monster.
	 */
	public final int MONSTER_HP_OFFY = 5;
	public final int MONSTER_HP_RECT_W = 32;
	/**
	 * Both bar colors are 24-bit RGB values with no alpha byte: black for the track and red for
	 * the fill.
	 */
	public final int MONSTER_HP_RECT_COLOR0 = 0x000000;
	public final int MONSTER_HP_RECT_COLOR1 = 0xFF0000;
	// 移动数 //
	public final int MONSTER_MOVE_SIZE = 640;
	public final int MONSTER_MOVE_BEI = 10;
	// 怪物出现的位置
	public final int[][] LEVEL_MON_START_XY = {{2, 0}, {13, 1}, {6, 0}, {2, 0}, {0, 1}, {0, 1}};
	// 怪物移动 //
	// 移动向量表
	public final int MONSTER_VECTOR_SIZE = 20;
	/**
	 * A single skill slot per monster.
	 */
	public final int MONSTER_MSKILL_NUM = 1;
	/**
	 * An identity list 0 to 5, one entry per monster type.
	 */
	public final int[] MONTER_FRESH = {0, 1, 2, 3, 4, 5};

	/**
	 * Six display names, one per monster type slot 0 to 5.
	 */
	public final String[] MONTER_NAME = {"屌丝兽", "飞天豆豆", "花花牛", "愣货龙",
		"飞你妹", "叫嚣哥"};
	// TOWER //
	public final int TOWER_SIZE0 = 64;
	/**
	 * Cap on towers held at once; 100 is larger than the 126 cells of a 14 by 9 grid could ever
	 * require only if fewer than 100 of them are buildable.
	 */
	public final int TOWER_MAX_NUM = 100;
	// 塔攻击力和类型 //
	// 0警戒 1投掷 2减速 3防空 4速射 5御敌 6水晶 7狙击 8毁灭
	public final int TOWER_JINGJIE = 0;
	/**
	 * Tower types 0 to 8. Every per-tower array below (T_NAME, TOWER_PRICE, MONSTER_SLOW_TIME,
	 * TOWER_SLOW_NUN, TOWER_ATTACK, TOWER_ATTACK_V, TOWER_ATTACK_ROUND, TOWER_MAX_LEVEL,
	 * TOWER_OPEN, BULLET_START_XY) has nine entries in this order. In TOWER_SLOW_NUN only types 2,
	 * 4 and 6 hold a value under 100 (60, 90, 80).
	 */
	public final int TOWER_TOUZHI = 1;
	public final int TOWER_JIANSU = 2;
	public final int TOWER_FANGKONG = 3;
	public final int TOWER_SUSHE = 4;
	public final int TOWER_YUDI = 5;
	public final int TOWER_SHUIJING = 6;
	public final int TOWER_JUJI = 7;
	public final int TOWER_HUIMIE = 8;
	// 塔朝向 //
	public final int TOWER_RIGHTDOWN = 0;
	/**
	 * Facings run 0 to 7 around the compass starting at right-down, so the opposite facing is (d +
	 * 4) % 8: TOWER_RIGHTDOWN 0 faces TOWER_LFETUP 4, and TOWER_UP 5 faces TOWER_DOWN 1.
	 */
	public final int TOWER_DOWN = 1;
	public final int TOWER_LEFTDOWN = 2;
	public final int TOWER_LEFT = 3;
	/**
	 * The spelling LFETUP is part of the name and must be used as written.
	 */
	public final int TOWER_LFETUP = 4;
	public final int TOWER_UP = 5;
	public final int TOWER_RIGHTUP = 6;
	public final int TOWER_RIGHT = 7;
	// 塔类型编号 //
	public final int TOWER_TYPE_0 = 0;
	/**
	 * Five slot numbers 0 to 4; TOWER_NOWNUM = 5 is their count, and each row of TOWER_LV has
	 * exactly five entries.
	 */
	public final int TOWER_TYPE_1 = 1;
	public final int TOWER_TYPE_2 = 2;
	public final int TOWER_TYPE_3 = 3;
	public final int TOWER_TYPE_4 = 4;
	/**
	 * Five slots, while TOWER_NUM counts all nine tower types.
	 */
	public final int TOWER_NOWNUM = 5;
	// 9塔种类 //
	public final int TOWER_NUM = 9;
	/**
	 * Six rows, one per level (TOTALLEVEL), each listing five tower type numbers from 0 to 8 in
	 * ascending order; the first row is {0, 1, 2, 3, 4} and the last {2, 3, 5, 6, 8}.
	 */
	public final int[][] TOWER_LV = {{0, 1, 2, 3, 4},
		{0, 2, 3, 4, 6},
		{1, 2, 3, 4, 6},
		{1, 2, 3, 5, 6},
		{1, 2, 3, 6, 7},
		{2, 3, 5, 6, 8}};
	// 塔名称
	public final String[] T_NAME = {"警戒塔", "投掷塔", "减速塔", "防空塔",
		"速射塔", "御敌塔", "水晶塔", "阻击塔",
		"毁灭塔"};
	// 教学说明
	public final String[] TEACH_LOG = {"欢迎您进入魔域世界，现在我帮您介绍一下界面和基本操作。",
		"这里代表您的科技值，它可以用来开启被锁定的的塔，消灭前来进犯的怪物可以增加科技值。",
		"这里代表下一波怪物来到的剩余时间，在这段时间内你要做好充分的迎战准备，当时间为0时，怪物就出动了。",
		"这里代表您的金钱，它可以用来购买和升级塔，消灭怪物可以增加金钱。",
		"右下方代表允许逃脱怪物的最大数量，每逃跑一个怪物，它就会熄灭一盏。当全部都熄灭时，你便丧失了对这片大陆的统治权。",
		"接下来让我们移动一下光标，按方向键操作，请移动到红框所在的位置。",
		"当光标变成这个形状时，表示不可以在这里建造塔。现在我们再次移动一下光标到红框所在的位置。",
		"当光标变成这个形状时，表示可以建造，现在请您按确认键调出商店界面。",
		"上选项栏按左右键可以控制选择框，带锁的图标说明塔还没有开启。下方向选项栏中为塔的属性，右半边图标自上而下依次代表塔的攻击力，攻击范围，攻击速度和减速效果，现在您可以选择相应的塔进行建造了！",
		"恭喜您成功建造了一个塔，你可以点击它来进行升级或者出售操作，接下来就要正式开始游戏了，祝您成功！"};
	// 塔状态 //
	public final int TOWER_STATE_NULL = 0;
	/**
	 * Tower life-cycle states 0 to 5; TOWER_STATE_NULL = 0 lets a zero-filled state array start
	 * out empty.
	 */
	public final int TOWER_STATE_BUILDING = 1;
	public final int TOWER_STATE_DONE = 2; 
	public final int TOWER_STATE_UPLEVLE = 3;
	public final int TOWER_STATE_SELLING = 4;
	public final int TOWER_STATE_DEAD = 5;
	// 塔价格
	public final int[] TOWER_PRICE = {5, 8, 12, 15, 32, 45, 25, 60, 100};
	// 冰冻塔去冰冻点的速度 //
	public final int MONSTER_SLOW_TIME[] = {192, 192, 128, 128, 128, 128, 128, 128, 128};
	// 减速率 //
	public final int[] TOWER_SLOW_NUN = {100, 100, 60, 100, 90, 100, 80, 100, 100};
	// 攻击力 //
	public final int[] TOWER_ATTACK = {6, 8, 6, 25, 30, 35, 30, 50, 80};
	// 攻击速度 //
	public final int[] TOWER_ATTACK_V = {12, 12, 14, 14, 7, 16, 14, 20, 22};
	// 攻击范围 //
	public final int[] TOWER_ATTACK_ROUND = {1, 1, 2, 2, 2, 3, 3, 3, 4};
	// 最大升级 // 
	public final int[] TOWER_MAX_LEVEL = {5, 5, 3, 3, 2, 4, 3, 5, 1};
	// 塔开启所需科技值
	public final int[] TOWER_OPEN = {50, 150, 200, 200, 200, 250, 250, 300, 350};
	// 圈圈帧数和渐缩 //
	public final int TOWER_ROUND_OPENV = 20;
	/**
	 * The range circle color 0x3000FF has no alpha byte; it is blue with a small red component.
	 */
	public final int TOWER_ROUND_COLOR = 0x3000FF;
	public final int TOWER_ROUND_COLOR2 = 0xFFFFFF;
	/**
	 * Two frames for the tower range animation.
	 */
	public final int TOWER_MAX_FRAME = 2;
	// 空中子弹变化
	public final int BULLET_STATE_AIM = 0;
	/**
	 * Two bullet phases: aiming (0) and exploding (1).
	 */
	public final int BULLET_STATE_BAOZHA = 1;
	// 子弹初始位置
	public final int BULLET_START_XY[][] = {{0, -30}, {0, -60}, {0, -30},
	{0, -40}, {0, -45}, {0, -52},
	{0, -60},  {0, -45}, {0, -70}}; 
	// 射击川帧数
	public final int TOWER3_MAX_FRAME = 3;
	/**
	 * Tower 3 animates over three frames and tower 7 over two.
	 */
	public final int TOWER7_MAX_FRAME = 2;
	// 是否可建造
	public final int TOWER_BE_NEVER = 0;
	/**
	 * Build-check results: 0 for not buildable, 1 for buildable, 2 for a cell that is already
	 * built.
	 */
	public final int TOWER_BE_TRUE = 1;
	public final int TOWER_BE_OLD = 2;
	// 升级或出售 //
	public final int UI_ACTION_UP = 0;
	/**
	 * Three tower UI actions numbered 0 to 2.
	 */
	public final int UI_ACTION_PAUSE = 1;
	public final int UI_ACTION_SHOP = 2;
	
	/**
	 * Two attack targets, ground (0) and air (1), so one check can test a tower's target class
	 * against a monster's.
	 */
	public final int ATTACK_TYPE_LAND = 0;
	public final int ATTACK_TYPE_AIR = 1;

	/**
	 * The explicit static final adds nothing in an interface. Row 0 is an empty array of length 0,
	 * so rows 1 to 3 line up with GUIZE (1) and ABOUT (3); row 2 has 17 lines.
	 */
	public static final String[][] STR_HELP = {
		{},
		{"玩家拖动屏幕上各种塔的图标建造相应的防御塔抵挡怪物的进攻，触摸建造的塔的塔可对塔执行升级和出售操作。"
			+ "各种塔有不同的抵御效果和功能，建造塔和升级塔需要花费一定的金钱，需要合理的利用。当逃跑的怪物数量超过限定值时，游戏失败。"},
		{"防御塔介绍：",
			"警戒塔：廉价防御建筑,伤害小",
			"投掷塔：廉价防御建筑，伤害较小",
			"减速塔：减地面敌人速度，伤害较小",
			"防空塔：针对空中单位，伤害较大",
			"速射塔：超快的射速，伤害一般",
			"御敌塔：重火力防御建筑，伤害大",
			"水晶塔：减空中敌人速度，伤害一般",
			"狙击塔：重火力防御建筑，伤害很大",
			"毁灭者：让人胆寒的毁灭效果。",
			"敌人介绍：",
			"兽人：基础兵种，数量多，好对付;",
			"狼骑：空中单位，移动速度较快",
			"牛头怪：速度与护甲双双具备;",
			"科多兽：最顽强的敌方单位,速度慢;",
			"飞龙：空中单位,很难对付;",
			"首领：数量稀少的boss单位。",},
		{"游戏名：魔域争霸",
			"公司：示例游戏工作室",
			"邮箱：support@studio.example",
			"电话：000-00000000",},
	};
	/**
	 * Five screen points; the first is the origin {0, 0} and the last {190, 300}.
	 */
	public final int[][] STR_XY = new int[][]{{0, 0}, {48, 10},
		{120, 10}, {192, 10}, {190, 300}};

	
	/**
	 * The round label sits 30 pixels from the top.
	 */
	public final int ROUND_UI_Y = 30;
	/**
	 * Centered off MainActivity.SCREEN_W_HALF: for a half-width of 400 this gives x = 350.
	 */
	public final int ROUND_UI_X = MainActivity.SCREEN_W_HALF - 50;
	/**
	 * A further 100 pixels left of the round label: x = 250 for a half-width of 400.
	 */
	public final int LEVEL_UI_MONSTER_X = MainActivity.SCREEN_W_HALF - 150;
	public final int LEVEL_UI_MONSTER_Y = 67;
	/**
	 * 70 pixels above the bottom: y = 410 for a height of 480.
	 */
	public final int TISHI_UI_MONSTER_Y = MainActivity.SCREEN_HEIGHT - 45 - 25;

	// 游戏界面
	// 购买界面
	public final int SHOP_BUY = 0;
	/**
	 * The shop has two modes, buying (0) and building (1).
	 */
	public final int SHOP_BUILD = 1;

	/**
	 * The selection highlight is red (0xFF0000, no alpha byte), placed at 160, 50 with a spacing
	 * of 25 and a box size of 21.
	 */
	public final int SHOP_SELECT_COLOR = 0xFF0000;
	public final int SHOP_SELECT_X = 160;
	public final int SHOP_SELECT_Y = 50;
	public final int SHOP_SELECT_OFF = 25;
	/**
	 * A 21-pixel box inside a 25-pixel spacing leaves a 4-pixel gap between entries.
	 */
	public final int SHOP_SELECT_SIZE = 21;

	public final int SHOP_SKILL_X_0FF = 100;
	public final int SHOP_SKILL_STR_Y = 30;
	public final int SHOP_SKILL_JT = 75;

	public final int SHOP_LEVEL_RECT = 10;
	public final int SHOP_LIFE_Y = 5;

	public final int SHOP_TOWER_OFFX = 25;
	public final int SHOP_TOWER_OFFY = 65;
	public final int SHOP_SHIFOU_OFF = 25;

	public final int SHOP_LEVEL_Y = 178;
	/**
	 * Measured from the right edge: x = 650 for a width of 800.
	 */
	public final int SHOP_LIFE_X = MainActivity.SCREEN_WIDTH - 150;
	/**
	 * 70 pixels from the right edge: x = 730 for a width of 800.
	 */
	public final int SHOP_NUM_X_OFF =MainActivity.SCREEN_WIDTH - 70;
	public final int SHOP_LEVEL_OFF_Y = 15;
	public final int SHOP_UI_MONEY_X = 0;
	public final int SHOP_UI_MONEY_Y = 5;

	// 屏幕震动 //
	public final static int SCREEN_SHAKE[][] = new int[][] {
		{4, 4}, {-8, 0}, {0, -8}, {8, 0}, {-4, -4}};
	// 震屏帧数
	public final int SCREEN_SHAKE_SIZE = 4;
	/**
	 * Double the shake frame count, 4 * 2 = 8. The five SCREEN_SHAKE offsets add up to (0, 0):
	 * applied one after another they visit (4, 4), (-4, 4), (-4, -4), (4, -4) and return to the
	 * start.
	 */
	public final int SCREEN_SHAKE_DOUBLESIZE = SCREEN_SHAKE_SIZE * 2;
	// 画屏背景画屏颜色	
	public final int SCREEN_BACK_COLOR[] = {0xFFFFFF, 0xFF0000};
	// 画屏渐变大小
	public final int SCREEN_ALPHA_SIZE = 80;
	/**
	 * Integer division truncates: a width of 800 gives 10 squares of 80 pixels, and 854 also gives
	 * 10.
	 */
	public final int SCREEN_ALPHA_W_NUM = MainActivity.SCREEN_WIDTH
	/ SCREEN_ALPHA_SIZE;
	/**
	 * A height of 480 gives 6 rows of 80-pixel squares.
	 */
	public final int SCREEN_ALPHA_H_NUM = MainActivity.SCREEN_HEIGHT
	/ SCREEN_ALPHA_SIZE;
	/**
	 * The square count is columns times rows: 10 * 6 = 60 for an 800 by 480 screen.
	 */
	public final int SCREEN_ALPHA_NUM = SCREEN_ALPHA_W_NUM * SCREEN_ALPHA_H_NUM;
	/**
	 * Unlike the 24-bit colors in this table, this value carries an alpha byte: 0x80 (128 of 255)
	 * over pure red.
	 */
	public final int SCREEN_ALPHA_COLOR0 = 0x80FF0000;	
	// 最大震动屏幕数量
	public final int SCREEN_MAX_NUM = 4;
	// 选项框绘制 //
	public final int UI_RECT_COLOR_BG = 0x4B2F3D;
	/**
	 * The panel colors are 24-bit RGB values with no alpha byte.
	 */
	public final int UI_RECT_COLOR_FG = 0xAA8A7C;
	public final int UI_RECT_COLOR_MID = 0xE2CCC2;

	public final int UI_RECT_LINE = 0xA88C7A;
	public final int UI_RECT_OFF = 6;
	public final int UI_RECT_LINE_OFF = 4;
	/**
	 * Derived from UI_RECT_OFF: 6 * 2 = 12, and UI_RECT_FOUROFF is 12 * 2 = 24, so changing
	 * UI_RECT_OFF rescales both.
	 */
	public final int UI_RECT_DOUBLEOFF = UI_RECT_OFF * 2;
	public final int UI_RECT_FOUROFF = UI_RECT_DOUBLEOFF * 2;
	// 移动方向-分上下和左右
	public final int UI_RECT_MOVEFLAG_UD = 0;
	/**
	 * Panels slide either up/down (0) or left/right (1).
	 */
	public final int UI_RECT_MOVEFLAG_LR = 1;
	// 移动时间
	public final int UI_RECT_OPENTIME_FAST = 200;
	/**
	 * The three opening times stand in the ratio 2 : 5 : 10.
	 */
	public final int UI_RECT_OPENTIME_MID = 500;
	public final int UI_RECT_OPENTIME_SLOW = 1000;
	// 字符串移动高度
	public final int UI_STR_OFFH = 1;
	//UI动画时间
	public final int SCREEN_STRSOFT_OFF = 6;
	//胜利数值提示框高度
	public final int UI_WIN_Y = 140;

	// LOADING
	public final int LOADING_RECT_COLOR0 = 0xFFFFFF;
	/**
	 * The loading bar fills with purple (0x9C00FF) between white (0xFFFFFF) colors.
	 */
	public final int LOADING_RECT_COLOR1 = 0x9C00FF;
	public final int LOADING_RECT_COLOR2 = 0xFFFFFF;
	public final int LOADING_RECTW = 20;
	public final int LOADING_RECTH = 32;
	public final int LOADING_RECT_OFF = 1;
	/**
	 * Each cell step is the cell size plus one LOADING_RECT_OFF on each side: 20 + 2 = 22 wide and
	 * 32 + 2 = 34 tall.
	 */
	public final int LOADING_RECT_OFFW = 22;
	public final int LOADING_RECT_OFFH = 34;

	// 游戏等级
	public final int ROAD_ONE = 0;
	/**
	 * Road indexes run from 0 to 9.
	 */
	public final int ROAD_END = 9;
	/**
	 * Takes the wave count of level 1 only, 50 inner arrays, so it matches another level's table
	 * only while that table keeps the same length. LEVLE_MON_START_TL is declared above, so it is
	 * already initialized when this is evaluated.
	 */
	public final int LEVEL_MAXROUND = LEVLE_MON_START_TL[0].length;
	// 地图格
	public final int MAP_RECT_H = 4;
	/**
	 * The map rectangle is 3 wide by 4 tall.
	 */
	public final int MAP_RECT_W = 3;
	// 地图方向 //
	public final int MAP_STAY = 0;
	/**
	 * The map directions reuse the same numbers as the GKEY_ key codes (19 to 22), so a key value
	 * can be compared with a map direction directly; MAP_STAY is 0.
	 */
	public final int MAP_UP = 19;
	public final int MAP_LEFT = 21;
	public final int MAP_RIGHT = 22;
	public final int MAP_DOWN = 20;
	// 地图网格 //
	public final int MAP_ROAD = 0; //路
	/**
	 * A grid cell holding 1 is a buildable spot.
	 */
	public final int MAP_BUIL = 1; //建筑
	public final int MAP_GRADE = 2; //草地
	/**
	 * MAP_GRADE and MAP_TREE are both 2, so a cell value of 2 cannot tell grass from trees.
	 */
	public final int MAP_TREE = 2; //树
	/**
	 * Exactly one cell in each MAP_ARRAY grid holds this value, on the edge opposite the road's
	 * entry point.
	 */
	public final int MAP_ENDD = 3; //敌人目标
	
}
