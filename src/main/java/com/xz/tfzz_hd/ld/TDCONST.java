/*
 * Holds the fixed numbers and text of a tile-map tower-defence game: canvas size and UI layout,
 * screen and in-game state codes, key and direction codes, six level maps, monster and tower
 * statistics, per-level wave lists and display strings. Every member is an interface field, so it
 * is static and final, and any implementing class reads it without qualification. Derived values
 * are built from other members by shifts, products or array lengths, so editing a base value moves
 * its dependents. The arrays line up by index: a level number selects a row in each six-entry
 * level table, a tower index 0–8 selects an entry in each nine-entry tower table, and a monster
 * kind 0–5 selects an entry in each six-entry monster table.
 */
package com.xz.tfzz_hd.ld;

/**
 * For the array members only the reference is final. There is one shared array per field, so an
 * element written through any of these names changes the value that every other reader sees.
 */
public interface TDCONST {
	//画布宽高
	public final int SCREEN_WIDTH=320;
	/**
	 * The canvas is 320 by 240. The map grid below, MAP_MAXCOLUMN 20 and MAP_MAXROW 15 cells of
	 * MAP_SMALLSIZE 16, covers exactly this area, so a size change here needs a matching change
	 * there.
	 */
	public final int SCREEN_HEIGHT=240;
	
	/**
	 * Right shift by one halves the value: 240>>1 gives 120 here and 320>>1 gives 160 on the next
	 * line, both exact because the sizes are even.
	 */
	public final int SCREEN_H_HALF=SCREEN_HEIGHT>>1;
	public final int SCREEN_W_HALF=SCREEN_WIDTH>>1;
	
	public final int UI_STR_OFFH=1;//文字高度偏移
	/**
	 * Colors in this block are written with a zero top byte and the color in the low 24 bits.
	 * SCREEN_ALPHA_COLOR0 further down is the only color constant with a non-zero top byte (0x80).
	 */
	public final int UI_RECT_LINE=0x00a88c7a;//边框线颜色
	public final int UI_RECT_MOVEFLAG_UD=0,UI_RECT_MOVEFLAG_LR=1;
	public final int TEXT_SIZE=15;//字号
	public final int UI_RECT_LINE_OFF=4;//画框线大小
	public final int UI_RECT_COLOR_BG=0x004b2f3d;//背景填充色
	public final int UI_RECT_COLOR_MID=0x00e2ccc2;
	public final int UI_RECT_OFF=6;				//背景的偏移值
	/**
	 * Doubling is done by left shift: 6<<1 is 12, and the next line shifts again to get 24. The
	 * three offsets therefore keep a 1:2:4 ratio whenever UI_RECT_OFF is changed.
	 */
	public final int UI_RECT_DOUBLEOFF=UI_RECT_OFF<<1;//双偏移
	public final int UI_RECT_FOUROFF=UI_RECT_DOUBLEOFF<<1;//四偏移
	public final int UI_RECT_COLOR_FG=0x00aa8a7c;



	/**
	 * The four soft-key codes 0 to 3 are distinct, so all of them can be case labels in one
	 * switch.
	 */
	public final int SOFT_OK=0,SOFT_BACK=1,SOFT_JUMP=2,SOFT_OFF=3;
	/**
	 * 0x4000000 is 2^26, so times 16 gives 2^30 = 1073741824. That still fits a signed int, but
	 * doubling it, or multiplying by 32 instead, would overflow to a negative number.
	 */
	public final int GAME_MAXCOUNT=0x4000000*16;

	public final int	SOUND=0x00;		//声音
	/**
	 * Every pair in SCREEN_SHAKE is built from this size, as ±4 or ±8, so changing it scales each
	 * step of the shake sequence. The x column sums to 0 and the y column to -8.
	 */
	public final int SCREEN_SHAKE_SIZE=4;
	public final int SCREEN_SHAKE_DOUBLESIZE=SCREEN_SHAKE_SIZE<<1;
	//屏幕震动的偏移序列
	public final int[][] SCREEN_SHAKE={
			{SCREEN_SHAKE_SIZE,SCREEN_SHAKE_SIZE},
			{-SCREEN_SHAKE_DOUBLESIZE,0},
			{0,-SCREEN_SHAKE_DOUBLESIZE},
			{SCREEN_SHAKE_DOUBLESIZE,0},
			{-SCREEN_SHAKE_SIZE,-SCREEN_SHAKE_SIZE},
	};

	public final int SCREEN_BACK_COLOR[]={0x00ffffff,0x00ff0000};
	/**
	 * The screen and loading state codes are unique among themselves (0–10, 15–18, 20–24, and -1
	 * for exit), so they can share one switch. The GAME_COUNTER_ values reuse 0–5, and
	 * GAME_COUNTTER_START equals GAME_COUNTER_1, so a switch holding both groups would have
	 * duplicate labels. GAME_COUNT, 33, is 1000 divided by GAME_FRAME (30), rounded down.
	 */
	public final int GAME_LOGO=0,		GAME_PLAY=1,		GAME_WEL=2,		GAME_MENU=3,
	GAME_INGAME=4,		GAME_INTRODUCTION=5,
	GAME_SECOND_SURE=6,GAME_CHOICE=7,
	GAME_SET=8,GAME_HELP=9,
	GAME_ABOUT=10,
	GAMEACTIVITY=15,
	GAMESHOP=16,
	GAMEALEAR=17,
	GAMECLEAR=18,

	GAME_LOAD_MAINMENU=20,
	GAME_LOAD_INGAME=21,
	GAME_LOAD_WEL=22,
	GAME_UNLOADGAME=23,
	GAME_RESTART=24,

	GAME_COUNTTER_START=1,
	GAME_COUNTER_LOGO=0,
	GAME_COUNTER_1=1,
	GAME_COUNTER_2=2,
	GAME_COUNTER_3=3,
	GAME_COUNTER_4=4,
	GAME_COUNTER_ALL=5,
	GAME_COUNT=33,
	GAME_FRAME=30,	//游戏帧率
	GAME_EXIT=-1
	;

	//一级菜单
	public final int
	MENU_START=0,			//开始游戏
	MENU_CONTINUE=1,
	MENU_MORE=2,
	MENU_ABOUT=3,			
	MENU_EXIT=4//退出菜单
	;
	//菜单个数
	public final int	MENULENGHT=4;

	//按键值
	public final byte GKEY_ALLKEY=0,
	GKEY_RIGHT=22,
	GKEY_LEFT=21,
	GKEY_UP=19,
	GKEY_DOWN=20,
	GKEY_FIRE=23;
	
	////菜单常量值
	//主窗口框移动:
	public final int MENUFRM_OFFX=SCREEN_WIDTH>>3;
	/**
	 * The frame inset is 320>>3 = 40 on both axes, because OFFY copies OFFX rather than being
	 * derived from the height.
	 */
	public final int	MENUFRM_OFFY=MENUFRM_OFFX;
	//窗口选择区常量
	public final int SCREEN_STRSOFT_OFF=6;

	/**
	 * In-game states take 0–6 and 9–18. JIESHAO is 2, the same value as IN_MON, so those two
	 * cannot both be case labels in one switch.
	 */
	public final int IN_START=0,IN_WAIT=1,IN_MON=2,IN_WAR=3,IN_SHOP=4,
	IN_STATE=5,
	IN_LEVEL=6,
	IN_EGAMESHOP=14,
	IN_GAMESOUND=16,
	IN_EGAMEACTIVITY=17,
	IN_GAMEHELP=15,
	IN_TEACH=13,
	IN_MENU=11,
	IN_BUILD=12,
	IN_GAMESET=18,
	IN_WIN=9,
	IN_FAILD=10,
	JIESHAO=2
	;

	/**
	 * The main and second frame codes take 0 to 3, one value per open or exit action.
	 */
	public final  int MAINFRAMECHU=0,MAINFRAMEEXIT=1,
	SECONDFRAMECHU=2,SECONDFRAMEEXIT=3;

	/**
	 * GUIZE is written in hex but equals 1; ABOUT is 3.
	 */
	public final int GUIZE=0x0001,ABOUT=3;
	//存储
	public final int RMS_FIRST=0,RMS_SIZE=1;
	//加载条
	public final int LOADING_RECTW=20,LOADING_RECTH=32,LOADING_RECTY=144,
	LOADING_RECT_OFF=1,LOADING_RECT_OFFW=22,LOADING_RECT_OFFH=34,
	LOADING_RECT_COLOR0=0x00ffffff,LOADING_RECT_COLOR1=0x009c00ff,LOADING_RECT_COLOR2=0x00ffffff;
	//选关界面
	public final int CHOICESEL_W=80,CHOICESEL_H=80,CHOICESEL_OFFX=25,CHOICESEL_OFFY=28,
	CHOICE_LOCK_X=81,CHOICE_LOCK_Y=81,CHOICE_LOCK_SX=59,CHOICE_LOCK_SY=65;
	//介绍文字显示区域
	public final int INTRO_STR_STARTX=30,INTRO_STR_STARTY=210,INTRO_STR_ENDY=30,INTRO_STR_SHOW_W=260;
	public final int ROUND_UI_X=130,ROUND_UI_Y=20;
	//游戏总场景值
	public final int MAP_W=35,MAP_H=40;
	/**
	 * MAP_BIGSIZE is four times MAP_SMALLSIZE. MONSTER_SIZE (16<<2) and TOWER_SIZE0 also equal 64,
	 * but only while these literals agree.
	 */
	public final int MAP_BIGSIZE=64,MAP_SMALLSIZE=16;
	/**
	 * 20 columns of 16 make 320 and 15 rows of 16 make 240. Each MAP_ARRAY level, by contrast, is
	 * 10 rows of 9 columns and is indexed [level][row][column].
	 */
	public final int MAP_MAXCOLUMN=20;
	public final int MAP_MAXROW=15;	//最大行数
	/**
	 * Cell codes repeat: MAP_ROAD and MAP_STAY are both 0, and MAP_TREE and MAP_GRADE are both 2,
	 * so a switch over MAP_ARRAY cells (0 road, 1 build, 2 tree, 3 end) can list only one name
	 * from each pair. MAP_UP to MAP_RIGHT (19–22) carry the same numbers as GKEY_UP to GKEY_RIGHT,
	 * so a key code compares equal to the matching map direction. ROAD_END is 0xA, which is 10.
	 */
	public final int ROAD_ONE=0,		//怪物行进的路线图:一条路
	ROAD_END=0xA,		//终点位置
	
	MAP_ROAD=0,		//此地可以行走
	MAP_STAY=0,
	MAP_BUILD=1,		//可建造地
	MAP_TREE=2,
	MAP_GRADE=2,
	MAP_END=3,			//地图终点
	MAP_UP=19,MAP_DOWN=20,	//上下左右
	MAP_LEFT=21,MAP_RIGHT=22,
	MAP_SLOW_V=16,
	MAP_RECT_W=3,			//地图画路线的宽度
	MAP_RECT_H=4			//地图画路线的长度
	;
	//游戏中的定义
	public final int LEVEL_MAXSCORE=9999,LEVEL_MAX=6,LEVEL_MAXHP=10;
	/**
	 * A score is at most LEVEL_MAXSCORE 9999, four digits, so at this spacing it spans 4×8 = 32.
	 */
	public final int LEVEL_OFFX=8;//分数时显示的间隔
	//新手提示
	public final int TEACH_BUILDX=3,TEACH_BUILDY=1;

	//怪物常量值


	public final int  MONSTER_SIZE=MAP_SMALLSIZE<<2;
	/**
	 * Monster kinds run from 0 (MONSTER_SHOUREN) to 5 (MONSTER_BOSS), matching the six entries of
	 * MONSTER_MONSTER_HP, MONSTER_SPEED and MONTER_NAME. MONSTER_STAY, MONSTER_TYPE_NONE,
	 * MONSTER_UP and MONSTER_MSKILL_NUM reuse 0 and 1, so they cannot share a switch with the
	 * kinds. MONSTER_MOVE_SIZE 640 equals MONSTER_SIZE 64 times MONSTER_MOVE_BEI 10.
	 */
	public final int MONSTER_LANGQI=0x1,
	MONSTER_NIUTOU=0x2,
	MONSTER_MSKILL_NUM=1,
	MONSTER_KEDUOSHOU=0x3,
	MONSTER_FEILONG=0x4,//飞龙
	MONSTER_BOSS=0x5,		//boss
	MONSTER_BEAT_SIZE=20,	//被攻击范围
	MONSTER_MAX_LEVLE=3,	//怪物等级最大值
	MONSTER_SHOUREN=0x0,
	MONSTER_STAY=0x0,
	MONSTER_UP=0x1,MONSTER_LEFT=0x2,MONSTER_RIGHT=0x3,MONSTER_DOWN=0x4,		//移动方向上下左右
	MONSTER_TYPE_NONE=0x0,	//无任何类型
	MONSTER_MOVE_SIZE=640,
	MONSTER_MOVE_BEI=10,
	MONSTER_ADD_V=1
	;
	/**
	 * MONSTER_HP_RECT_W, 32, is half of MONSTER_SIZE 64. The health bar is MONSTER_HP_RECT_H 1
	 * high, with the two colors listed here and an offset of MONSTER_HP_OFFY 5.
	 */
	public final int MONSTER_VECTOR_SIZE=20,
	MONSTER_HP_RECT_COLOR0=0x00000000,
	MONSTER_HP_RECT_COLOR1=0x00ff0000,
	MONSTER_HP_OFFY=5,		//怪物血线偏移量
	MONSTER_HP_RECT_H=1,MONSTER_HP_RECT_W=32

	;
	/**
	 * There are nine entries, the same count as the tower tables, so the array lines up with tower
	 * indices 0–8. Indices 0 and 1 hold 192 and the other seven hold 128.
	 */
	public final int[] MONSTER_SLOW_TIME=new int[]{192,192,128,128,128,128,128,128,128};



	//地图:0路,1可建造,2树,3终点
	public final int MAP_ARRAY[][][]={
			{
				{2,2,2,1,1,0,1,1,2},
				{2,2,1,1,1,0,1,1,2},
				{2,1,1,0,0,0,1,1,2},
				{2,1,1,0,1,1,1,1,2},
				{2,1,1,0,1,1,2,2,2},
				{2,1,1,0,1,1,1,2,2},
				{2,1,1,0,1,1,1,1,2},
				{2,1,1,0,0,0,0,0,3},
				{2,1,1,1,1,1,1,1,2},
				{2,2,2,2,2,2,2,2,2}
			},
			{
				{2,2,2,0,2,2,2,2,2},
				{2,1,1,0,1,1,1,1,2},
				{2,1,1,0,0,1,1,1,2},
				{2,1,1,1,0,1,1,1,2},
				{2,1,1,1,0,0,1,1,2},
				{2,1,1,1,1,0,1,1,2},
				{2,1,1,1,1,0,1,1,2},
				{3,0,0,0,0,0,1,1,2},
				{2,1,1,1,1,1,1,1,2},
				{2,2,2,2,2,2,2,2,2}
			},
			{
				{2,2,2,2,2,0,2,2,2},
				{2,1,1,1,1,0,1,2,2},
				{2,1,1,0,0,0,1,1,2},
				{2,1,1,0,1,1,1,1,2},
				{2,1,1,0,0,0,0,1,2},
				{2,2,1,1,1,1,0,1,2},
				{2,2,1,1,1,1,0,1,2},
				{2,1,1,1,1,1,0,1,2},
				{3,0,0,0,0,0,0,1,2},
				{2,2,2,2,2,2,2,2,2}
			},
			{
				{2,2,2,2,2,2,2,2,2},
				{2,1,1,0,0,0,0,0,0},
				{2,1,1,0,1,1,1,1,2},
				{2,1,1,0,0,0,1,2,2},
				{2,1,1,1,1,0,1,2,2},
				{2,1,0,0,0,0,1,2,2},
				{2,1,0,1,1,1,1,2,2},
				{2,1,0,1,1,1,1,1,2},
				{2,1,0,0,0,0,0,1,2},
				{2,2,2,2,2,2,3,2,2}
			},
			{
				{2,2,2,2,2,0,2,2,2},
				{2,1,1,1,1,0,1,1,2},
				{2,1,0,0,0,0,1,1,2},
				{2,1,0,1,1,1,1,1,2},
				{2,1,0,1,1,1,1,1,2},
				{2,1,0,0,0,0,0,1,2},
				{2,1,1,1,1,1,0,1,2},
				{2,1,1,1,1,1,0,1,2},
				{3,0,0,0,0,0,0,1,2},
				{2,2,2,2,2,2,2,2,2}
			},
			{
				{2,2,2,2,2,2,2,2,2},
				{0,0,0,0,0,0,1,1,2},
				{2,1,1,1,1,0,1,1,2},
				{2,1,0,0,0,0,1,1,2},
				{2,1,0,1,1,1,1,1,2},
				{2,1,0,0,0,0,0,1,2},
				{2,1,1,1,1,1,0,1,2},
				{2,1,1,1,1,1,0,1,2},
				{2,1,1,0,0,0,0,1,2},
				{2,2,2,3,2,2,2,2,2}
			}
	};
	public final int LEVEL_UI_MONSTER_X=70,		//怪物第一个位置
	LEVEL_UI_MONSTER_Y=42,
	TISHI_UI_MONSTER_Y=180;
	/**
	 * Four blocks across at 80 make 320 and three down make 240, so the blocks tile the canvas,
	 * and 4×3 equals SCREEN_ALPHA_NUM 12. Changing any one of these four values breaks that match.
	 * SCREEN_ALPHA_COLOR0 has top byte 0x80, about half of 0xFF.
	 */
	public final int SCREEN_ALPHA_NUM=12,		//背景透明色个数
	SCREEN_MAX_NUM=4,
	SCREEN_ALPHA_COLOR0=0x80ff0000,	//透明色0
	SCREEN_ALPHA_W_NUM=4,//宽
	SCREEN_ALPHA_H_NUM=3,//高
	SCREEN_ALPHA_SIZE=80;//块大小
	//输入框显示常量值
	public final int UI_WIN_Y=140,
	UI_ACTION_UP=0,			//UI资源栏显示
	UI_ACTION_PAUSE=1,		//暂停时显示的
	UI_ACTION_SHOP=2//购买时显示
	;
	//开始界面的常量
	public final int START_UI_X=8,
			START_UI_Y=212;
	/**
	 * The vertical position of second-screen text, 105, lies within the 240 canvas height.
	 */
	public final int SECOND_STRY=105;
	public final int	SECOND_UI_V=20,
	SECOND_UI_H=140;
	//确定和取消选项
	public final  int SECOND_SHIFOU_OFF=25,SECOND_SHIFOU_Y=160,SECOND_END_Y=100;
	
	//确定框ui
	public final  int 	SURE_START=0,
	SURE_EXIT_GAME=1,
	SURE_BACK_INGAME=2,
	SURE_EXIT_INGAME=3,
	SURE_RESTART=4;

	/**
	 * The in-menu options take 0–4 in hex, and the MENU_IN_ group below reuses the same five
	 * numbers.
	 */
	public final int INMENU_BACKGAME=0x0,INMENU_RESTART=0x1,INMENU_SOUND=0x2,INMENU_HELP=0x3,INMENU_BACKMENU=0x4;
	//商店ui的常量值
	public final int SHOP_TOWER_OFFX=25,
	SHOP_TOWER_OFFY=65
	,SHOP_SELECT_OFF=25,
	SHOP_SELECT_SIZE=21,
	SHOP_SELECT_X=160,SHOP_SELECT_Y=50,
	SHOP_SELECT_COLOR=0x00ff0000,
	SHOP_UI_MONEY_X=0,SHOP_UI_MONEY_Y=5,
	SHOP_LIFE_X=240,
	SHOP_LIFE_Y=5,					//生命的Y
	SHOP_NUM_X_OFF=250,
	SHOP_LEVEL_Y=178,					//关卡条的Y
	SHOP_LEVEL_OFF_Y=15,							//关卡的上偏移值
	SHOP_LEVEL_RECT=10,SHOP_SKILL_JT=75,
	SHOP_SKILL_STR_Y=30,SHOP_SKILL_X_0FF=100,
	SHOP_SHIFOU_OFF=25
	;
	public final int SHOP_BUY=0,SHOP_BUILD=1;







	//菜单用到的一些常量,控制显示
	public final int 	MENU_IN_GAME=0x0,
	MENU_IN_RESTART=0x1,
	MENU_IN_SOUND=0x2,
	MENU_IN_BACK=0x3,
	MENU_IN_EXIT=0x4;

	/**
	 * Eight directions take 0–7: RIGHTDOWN 0, DOWN 1, LEFTDOWN 2, LEFT 3, LFETUP 4, UP 5, RIGHTUP
	 * 6, RIGHT 7. They reuse the numbers of the other names in this declaration; for example,
	 * TOWER_LEFT is TOWER_FANGKONG (3) and TOWER_LFETUP equals TOWER_SUSHE (4). A switch cannot
	 * list a direction beside a name with the same value.
	 */
	public final int TOWER_JINGJIE=0,TOWER_DOWN=1,TOWER_JIANSU=2,
	TOWER_FANGKONG=3,TOWER_SUSHE=4,TOWER_UP=5,TOWER_SHUIJING=6,TOWER_LFETUP=4,
	TOWER_LEFTDOWN=2,TOWER_RIGHTUP=6,TOWER_RIGHTDOWN=0,
	TOWER_RIGHT=7,TOWER_LEFT=TOWER_FANGKONG,
	TOWER_SIZE0=64,
	TOWER_ROUND_OPENV=20,
	TOWER_ROUND_COLOR=0x3000ff,TOWER_ROUND_COLOR2=0xffffff;		//范围圆的颜色
	//塔的一些状态:
	public final int 
	TOWER_STATE_NULL=0,			//空,什么都没有
	TOWER_STATE_BUILDING=1,			//正在建造的过程中
	TOWER_STATE_DONE=2,		//已经建造
	TOWER_STATE_UPLEVLE=3,	//升级中
	TOWER_STATE_SELLING=4,		//出售
	TOWER_STATE_DEAD=5,			//摧毁
	TOWER_MAX_FRAME=2,TOWER7_MAX_FRAME=2,TOWER3_MAX_FRAME=3,
	TOWER_MAX_NUM=0x64,
	TOWER_NUM=9
	;
	//玩家可以看到的攻击类型
	public final int 
	ATTACK_TYPE_LAND=0,		//地面
	ATTACK_TYPE_AIR=1		;	//空中
	//塔的类型
	public final int
	TOWER_NOWNUM=5,
	TOWER_TYPE_0=0,
	TOWER_TYPE_1=1,
	TOWER_TYPE_2=2,
	TOWER_TYPE_3=3,
	TOWER_TYPE_4=4
	;
	public final int TOWER_BE_NEVER=0,TOWER_BE_TRUE=1,TOWER_BE_OLD=2;


	/**
	 * These durations are in hex: 0xc8 is 200 for fast, 0x1f4 is 500 for mid and 0x3e8 is 1000 for
	 * slow, so a larger value means a slower opening.
	 */
	public final int UI_RECT_OPENTIME_FAST=0xc8,UI_RECT_OPENTIME_SLOW=0x3e8,UI_RECT_OPENTIME_MID=0x1f4;	//打开框的速度，分为快慢

	//子弹
	public final int
	BULLET_STATE_AIM = 0,			//瞄准敌人
	BULLET_STATE_BAOZHA = 1;		//击中后的爆炸

	/**
	 * TOTALLEVEL 6 matches LEVEL_MAX and the six rows of MAP_ARRAY, LEVEL_TIME, LEVEL_START_MONEY,
	 * LEVEL_MON_START_XY, MONTER_FRESH, TOWER_LV and LEVLE_MON_START_TL. A new level needs an
	 * entry in each of them.
	 */
	public final int TOTALLEVEL=6;	//关卡总数
	/**
	 * These are tower indices into the nine-entry tower tables; for example, TOWER_HUIMIE 8
	 * selects TOWER_PRICE 100, TOWER_ATTACK 80 and TOWER_MAX_LEVEL 1. TOWER_TOUZHI 1 equals
	 * TOWER_DOWN, TOWER_YUDI 5 equals TOWER_UP and TOWER_JUJI 7 equals TOWER_RIGHT.
	 */
	public final int 	TOWER_TOUZHI=1,	//投掷塔
	TOWER_YUDI=5,	//御敌塔
	TOWER_JUJI=7,	//狙击塔
	TOWER_HUIMIE=8;//毁灭塔



	//要显示的字符串值
	String[] T_TOWERINTRO={"\u8b66\u6212\u5854\uff1a\u5ec9\u4ef7\u9632\u5fa1\u5efa\u7b51,\u4f24\u5bb3\u529b\u5c0f",
			"\u6295\u63b7\u5854\uff1a\u5ec9\u4ef7\u9632\u5fa1\u5efa\u7b51\uff0c\u4f24\u5bb3\u529b\u5728\u5347\u7ea7\u540e\u4e0d\u9519",
			"\u51cf\u901f\u5854\uff1a\u51cf\u5730\u9762\u654c\u4eba\u901f\u5ea6\uff0c\u4f24\u5bb3\u8f83\u5c0f",
			"\u9632\u7a7a\u5854\uff1a\u9488\u5bf9\u7a7a\u4e2d\u5355\u4f4d\uff0c\u4f24\u5bb3\u8f83\u5927",
			"\u901f\u5c04\u5854\uff1a\u8d85\u5feb\u7684\u5c04\u901f\uff0c\u4f24\u5bb3\u4e00\u822c",
			"\u5fa1\u654c\u5854\uff1a\u91cd\u706b\u529b\u9632\u5fa1\u5efa\u7b51\uff0c\u4f24\u5bb3\u5927",
			"\u6c34\u6676\u5854\uff1a\u51cf\u7a7a\u4e2d\u654c\u4eba\u901f\u5ea6\uff0c\u4f24\u5bb3\u4e00\u822c",
			"\u72d9\u51fb\u5854\uff1a\u91cd\u706b\u529b\u9632\u5fa1\u5efa\u7b51\uff0c\u4f24\u5bb3\u5f88\u5927",
			"\u6bc1\u706d\u8005\uff1a\u8ba9\u4eba\u80c6\u5bd2\u7684\u6bc1\u706d\u6548\u679c\u3002"};	//用来显示塔的介绍
	/**
	 * These strings use literal characters rather than escapes. STR_TEACH holds one group of four
	 * strings. STR_HELP[0] is a zero-length array, so any loop over it runs zero times, and groups
	 * 1 to 3 hold one, seventeen and four strings.
	 */
	public final String  STR_TEACH4="您现在已经建好了一座初级防御建筑，可是它的攻击力尚不足以对付对手，现在让我们为它进行升级吧！请触摸您的防御建筑。",
	STR_TEACH5="绿色圆圈显示的是防御塔的攻击范围，左侧图标为拆除防御塔以及会得到的金币数量，右侧图标为升级防御塔及升级所需要消耗的金币数量。不同的防御塔可升级的次数不同，当升级图标变为灰色时，表明此塔已经升至顶级，无需再次升级。现在请将此防御塔升至顶级。",
	STR_TEACH6="敌人马上就要开始，进攻了，赶快建立属于你的防御攻势抵挡他们吧！",
	STR_TEACHHELP2="建造防御建筑的方式为触摸相应建筑物的图标后拖拽至可建造区域,如动画展示。建造时留意建筑物底层范围圈的颜色，绿色表示可建造区域，红色为不可建造区域，请触摸下一步继续，并按照指示建造防御建筑！",
	STR_TEACH[][]={{"\u91d1\u5e01\u6570\u91cf\uff0c\u7528\u6765\u8d2d\u4e70\u9632\u5fa1\u5efa\u7b51\uff0c\u6218\u80dc\u5bf9\u624b\u53ef\u83b7\u5f97\u91d1\u5e01\u5956\u52b1\u3002",
			"\u672c\u5173\u5361\u4e2d\u5141\u8bb8\u9003\u8131\u7684\u5bf9\u624b\u7684\u6700\u5927\u6570\u91cf\uff0c\u4e00\u65e6\u8d85\u8fc7\uff0c\u6e38\u620f\u5931\u8d25\uff01",
			"\u6682\u505c\u6309\u94ae\u53ca\u83dc\u5355\u6309\u94ae\uff0c\u83dc\u5355\u9009\u9879\u4e2d\u6709\u7b80\u5355\u7684\u8bbe\u7f6e\u53ca\u64cd\u4f5c\u6d41\u7a0b\u3002",
			"\u9632\u5fa1\u5efa\u7b51\u56fe\u6807\uff0c\u56fe\u6807\u4eae\u8d77\u53ef\u5efa\u9020\uff0c\u5173\u5361\u7684\u63d0\u5347\u4f1a\u63d0\u4f9b\u65b0\u7684\u5efa\u7b51\uff01"}},
	STR_HELP[][]={new String[0],
			{"\u73a9\u5bb6\u62d6\u52a8\u5c4f\u5e55\u4e0a\u5404\u79cd\u5854\u7684\u56fe\u6807\u5efa\u9020\u76f8\u5e94\u7684\u9632\u5fa1\u5854\u62b5\u6321\u602a\u7269\u7684\u8fdb\u653b\uff0c\u89e6\u6478\u5efa\u9020\u7684\u5854\u7684\u5854\u53ef\u5bf9\u5854\u6267\u884c\u5347\u7ea7\u548c\u51fa\u552e\u64cd\u4f5c\u3002\u5404\u79cd\u5854\u6709\u4e0d\u540c\u7684\u62b5\u5fa1\u6548\u679c\u548c\u529f\u80fd\uff0c\u5efa\u9020\u5854\u548c\u5347\u7ea7\u5854\u9700\u8981\u82b1\u8d39\u4e00\u5b9a\u7684\u91d1\u94b1\uff0c\u9700\u8981\u5408\u7406\u7684\u5229\u7528\u3002\u5f53\u9003\u8dd1\u7684\u602a\u7269\u6570\u91cf\u8d85\u8fc7\u9650\u5b9a\u503c\u65f6\uff0c\u6e38\u620f\u5931\u8d25\u3002"},
			{"\u9632\u5fa1\u5854\u4ecb\u7ecd\uff1a",
			"\u8b66\u6212\u5854\uff1a\u5ec9\u4ef7\u9632\u5fa1\u5efa\u7b51,\u4f24\u5bb3\u529b\u5c0f",
			"\u6295\u63b7\u5854\uff1a\u5ec9\u4ef7\u9632\u5fa1\u5efa\u7b51\uff0c\u4f24\u5bb3\u529b\u5728\u5347\u7ea7\u540e\u4e0d\u9519",
			"\u51cf\u901f\u5854\uff1a\u51cf\u5730\u9762\u654c\u4eba\u901f\u5ea6\uff0c\u4f24\u5bb3\u8f83\u5c0f",
			"\u9632\u7a7a\u5854\uff1a\u9488\u5bf9\u7a7a\u4e2d\u5355\u4f4d\uff0c\u4f24\u5bb3\u8f83\u5927",
			"\u901f\u5c04\u5854\uff1a\u8d85\u5feb\u7684\u5c04\u901f\uff0c\u4f24\u5bb3\u4e00\u822c",
			"\u5fa1\u654c\u5854\uff1a\u91cd\u706b\u529b\u9632\u5fa1\u5efa\u7b51\uff0c\u4f24\u5bb3\u5927",
			"\u6c34\u6676\u5854\uff1a\u51cf\u7a7a\u4e2d\u654c\u4eba\u901f\u5ea6\uff0c\u4f24\u5bb3\u4e00\u822c",
			"\u72d9\u51fb\u5854\uff1a\u91cd\u706b\u529b\u9632\u5fa1\u5efa\u7b51\uff0c\u4f24\u5bb3\u5f88\u5927",
			"\u6bc1\u706d\u8005\uff1a\u8ba9\u4eba\u80c6\u5bd2\u7684\u6bc1\u706d\u6548\u679c\u3002",
			"\u654c\u4eba\u4ecb\u7ecd\uff1a",
			"\u517d\u4eba\uff1a\u57fa\u7840\u5175\u79cd\uff0c\u6570\u91cf\u591a\uff0c\u597d\u5bf9\u4ed8;",
			"\u72fc\u9a91\uff1a\u7a7a\u4e2d\u5355\u4f4d\uff0c\u79fb\u52a8\u901f\u5ea6\u8f83\u5feb",
			"\u725b\u5934\u602a\uff1a\u901f\u5ea6\u4e0e\u62a4\u7532\u53cc\u53cc\u5177\u5907;",
			"\u79d1\u591a\u517d\uff1a\u6700\u987d\u5f3a\u7684\u654c\u65b9\u5355\u4f4d,\u901f\u5ea6\u6162;",
			"\u98de\u9f99\uff1a\u7a7a\u4e2d\u5355\u4f4d,\u5f88\u96be\u5bf9\u4ed8;",
			"\u9996\u9886\uff1a\u6570\u91cf\u7a00\u5c11\u7684boss\u5355\u4f4d\u3002"},
			{"\u6e38\u620f\u540d\uff1a\u9b54\u57df\u4e89\u9738",
			"公司：示例游戏工作室",
			"邮箱：support@studio.example", "电话：000-00000000"}}
	;
	/**
	 * There are ten numeral characters, index 0 holding the one for "one", which covers more than
	 * the six levels.
	 */
	public final char[] LEVEL_NUMSTRING={'一','二','三','四','五','六','七','八','九','十'};
	/**
	 * There are six names, one per monster kind 0–5, in the same order as MONSTER_MONSTER_HP and
	 * MONSTER_SPEED.
	 */
	public final String[] 
	                      MONTER_NAME={"\u5c4c\u4e1d\u517d", "\u98de\u5929\u8c46\u8c46", "\u82b1\u82b1\u725b",
			"\u6123\u8d27\u9f99", "\u98de\u4f60\u59b9", "\u53eb\u56a3\u54e5"};
	/**
	 * There are nine names, one per tower index 0–8, in the same order as T_TOWERINTRO and the
	 * TOWER_ tables below.
	 */
	public final String[] T_NAME={"\u8b66\u6212\u5854", "\u6295\u63b7\u5854", "\u51cf\u901f\u5854", "\u9632\u7a7a\u5854",
			"\u901f\u5c04\u5854", "\u5fa1\u654c\u5854", "\u6c34\u6676\u5854", "\u963b\u51fb\u5854",
			"\u6bc1\u706d\u5854"};
	//新手引导文字
	public final String[] TEACH_LOG={"\u6b22\u8fce\u60a8\u8fdb\u5165\u9b54\u57df\u4e16\u754c\uff0c\u73b0\u5728\u6211\u5e2e\u60a8\u4ecb\u7ecd\u4e00\u4e0b\u754c\u9762\u548c\u57fa\u672c\u64cd\u4f5c\u3002",
			"\u8fd9\u91cc\u4ee3\u8868\u60a8\u7684\u79d1\u6280\u503c\uff0c\u5b83\u53ef\u4ee5\u7528\u6765\u5f00\u542f\u88ab\u9501\u5b9a\u7684\u7684\u5854\uff0c\u6d88\u706d\u524d\u6765\u8fdb\u72af\u7684\u602a\u7269\u53ef\u4ee5\u589e\u52a0\u79d1\u6280\u503c\u3002",
			"\u8fd9\u91cc\u4ee3\u8868\u4e0b\u4e00\u6ce2\u602a\u7269\u6765\u5230\u7684\u5269\u4f59\u65f6\u95f4\uff0c\u5728\u8fd9\u6bb5\u65f6\u95f4\u5185\u4f60\u8981\u505a\u597d\u5145\u5206\u7684\u8fce\u6218\u51c6\u5907\uff0c\u5f53\u65f6\u95f4\u4e3a0\u65f6\uff0c\u602a\u7269\u5c31\u51fa\u52a8\u4e86\u3002",
			"\u8fd9\u91cc\u4ee3\u8868\u60a8\u7684\u91d1\u94b1\uff0c\u5b83\u53ef\u4ee5\u7528\u6765\u8d2d\u4e70\u548c\u5347\u7ea7\u5854\uff0c\u6d88\u706d\u602a\u7269\u53ef\u4ee5\u589e\u52a0\u91d1\u94b1\u3002",
			"\u53f3\u4e0b\u65b9\u4ee3\u8868\u5141\u8bb8\u9003\u8131\u602a\u7269\u7684\u6700\u5927\u6570\u91cf\uff0c\u6bcf\u9003\u8dd1\u4e00\u4e2a\u602a\u7269\uff0c\u5b83\u5c31\u4f1a\u7184\u706d\u4e00\u76cf\u3002\u5f53\u5168\u90e8\u90fd\u7184\u706d\u65f6\uff0c\u4f60\u4fbf\u4e27\u5931\u4e86\u5bf9\u8fd9\u7247\u5927\u9646\u7684\u7edf\u6cbb\u6743\u3002",
			"\u63a5\u4e0b\u6765\u8ba9\u6211\u4eec\u79fb\u52a8\u4e00\u4e0b\u5149\u6807\uff0c\u6309\u65b9\u5411\u952e\u64cd\u4f5c\uff0c\u8bf7\u79fb\u52a8\u5230\u7ea2\u6846\u6240\u5728\u7684\u4f4d\u7f6e\u3002",
			"\u5f53\u5149\u6807\u53d8\u6210\u8fd9\u4e2a\u5f62\u72b6\u65f6\uff0c\u8868\u793a\u4e0d\u53ef\u4ee5\u5728\u8fd9\u91cc\u5efa\u9020\u5854\u3002\u73b0\u5728\u6211\u4eec\u518d\u6b21\u79fb\u52a8\u4e00\u4e0b\u5149\u6807\u5230\u7ea2\u6846\u6240\u5728\u7684\u4f4d\u7f6e\u3002",
			"\u5f53\u5149\u6807\u53d8\u6210\u8fd9\u4e2a\u5f62\u72b6\u65f6\uff0c\u8868\u793a\u53ef\u4ee5\u5efa\u9020\uff0c\u73b0\u5728\u8bf7\u60a8\u6309\u786e\u8ba4\u952e\u8c03\u51fa\u5546\u5e97\u754c\u9762\u3002",
			"\u4e0a\u9009\u9879\u680f\u6309\u5de6\u53f3\u952e\u53ef\u4ee5\u63a7\u5236\u9009\u62e9\u6846\uff0c\u5e26\u9501\u7684\u56fe\u6807\u8bf4\u660e\u5854\u8fd8\u6ca1\u6709\u5f00\u542f\u3002\u4e0b\u65b9\u5411\u9009\u9879\u680f\u4e2d\u4e3a\u5854\u7684\u5c5e\u6027\uff0c\u53f3\u534a\u8fb9\u56fe\u6807\u81ea\u4e0a\u800c\u4e0b\u4f9d\u6b21\u4ee3\u8868\u5854\u7684\u653b\u51fb\u529b\uff0c\u653b\u51fb\u8303\u56f4\uff0c\u653b\u51fb\u901f\u5ea6\u548c\u51cf\u901f\u6548\u679c\uff0c\u73b0\u5728\u60a8\u53ef\u4ee5\u9009\u62e9\u76f8\u5e94\u7684\u5854\u8fdb\u884c\u5efa\u9020\u4e86\uff01",
			"\u606d\u559c\u60a8\u6210\u529f\u5efa\u9020\u4e86\u4e00\u4e2a\u5854\uff0c\u4f60\u53ef\u4ee5\u70b9\u51fb\u5b83\u6765\u8fdb\u884c\u5347\u7ea7\u6216\u8005\u51fa\u552e\u64cd\u4f5c\uff0c\u63a5\u4e0b\u6765\u5c31\u8981\u6b63\u5f0f\u5f00\u59cb\u6e38\u620f\u4e86\uff0c\u795d\u60a8\u6210\u529f\uff01"};
	/**
	 * STR_XY holds five x,y pairs. For tower 0 the tables give price 5, attack 6, range 1, attack
	 * value 12, max level 5, opening cost 50 and bullet start {0,-30}; each bullet start has x 0
	 * and a negative y. LEVEL_MON_START_XY pairs are {column,row}: level 3's {8,1} reads
	 * MAP_ARRAY[3][1][8], a road cell on the right edge, and each level's pair lands on a 0 cell
	 * at the map border. Each TOWER_LV row lists TOWER_NOWNUM 5 tower indices in ascending order.
	 */
	public final int 	STR_XY[][]={{0,0},{48,10},{120,10},{192,10},{190,300}},
	//怪物血量
	MONSTER_MONSTER_HP[] ={40,40,100,200,150,650},		
	MONSTER_SPEED[]={45,45,55,30,45,45},//怪物速度

	TOWER_SLOW_NUN[]={100,100,60,100,90,100,80,100,100},	//减速值
	TOWER_ATTACK_ROUND[]={1,1,2,2,2,3,3,3,4},
	TOWER_ATTACK[] = {6,8,6,25,30,35,30,50,80},	//塔的攻击力
	TOWER_PRICE[]={5,8,12,15,32,45,25,60,100},    //各个基础价格	
	TOWER_ATTACK_V[]={12,12,14,14,7,16,14,20,22},
	TOWER_MAX_LEVEL[]={5,5,3,3,2,4,3,5,1},	//塔的最大等级
	TOWER_OPEN[] = {50,150,200,200,200,250,250,300,350},		//建塔所需的科技值

	LEVEL_TIME[]={5,5,5,5,5,5},
	LEVEL_START_MONEY[]={50,70,70,70,100,120},//每关起始金钱	
	
	LEVEL_MON_START_XY[][] = {
			{5,0},
			{3,0},
			{5,0},
			{8,1},
			{5,0},
			{0,1},
	},      //每关的怪物的起始坐标
	
	MONTER_FRESH[]={0,1,2,3,4,5},
	TOWER_LV[][]={
			{0,1,2,3,4,},
			{0,2,3,4,6,},
			{1,2,3,4,6,},
			{1,2,3,5,6,},
			{1,2,3,6,7,},
			{2,3,5,6,8,}
	},	//每个关卡的塔开放等级
	BULLET_START_XY[][]={{0,-30},{0,-70},{0,-30},
			{0,-40},{0,-45},{0,-52},
			{0,-60},{0,-45},{0,-70}
	};

	//每关每一波出场的怪物
	public final int[][][] LEVLE_MON_START_TL={
			//1关
			{{11, 11, 11}, {11, 11, 11, 11}, {11, 11, 11, 11, 11, 11, 12},
			{11, 11, 11, 11, 11, 12, 12}, {12, 12, 12}, {11, 12, 12, 12, 12, 12}, {13, 13, 13, 13, 13, 13, 13},
			{11, 11, 11, 12, 12, 12, 12, 12, 12}, {12, 12, 12, 12, 12, 11, 11, 11}, {31, 31, 11, 11, 11, 12, 12},
			{12, 12, 12, 12, 12, 12, 11, 11, 11, 31, 31}, {12, 12, 12, 12, 12, 12, 12, 12, 13, 13, 13, 13, 13, 13, 13},
			{11, 11, 11, 11, 11, 11, 13, 13, 13, 13, 13, 13}, {31, 31, 31, 31, 31, 13, 13, 13},
			{13, 13, 21, 21, 21, 13, 13, 13, 13, 13, 13, 13},
			{11, 11, 11, 11, 11, 11, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13},
			{12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 13, 13, 13, 41, 41, 41}, {41, 41, 41, 41},
			{13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {21, 21, 21}, {11, 11, 11, 31, 31, 31, 31},
			{13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13},
			{13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {31, 31, 31, 31}, {61},
			{13, 13, 13, 13, 13, 13, 13, 13}, {12, 12, 12, 12, 12, 13, 13, 13, 13, 13, 41, 41, 41},
			{21, 21, 21, 21, 21, 21}, {31, 31, 31, 32, 32}, {11, 31, 31, 31, 31, 31, 31}, {13, 13, 13, 13, 13},
			{31, 31, 31, 31}, {61}, {13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13},
			{11, 11, 11, 13, 13, 13, 13, 13, 13, 13}, {31, 32, 32, 32, 32}, {21, 21, 21, 21, 12, 12, 12, 12, 12},
			{41, 41, 41, 41}, {12, 12, 12, 12, 12, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 12, 12, 12, 12, 12},
			{13, 13, 13, 13, 13, 13, 41, 41, 41, 41, 41}, {31, 31, 31, 31, 31, 31, 31, 31, 31, 41, 41, 41, 41, 41},
			{21, 21, 21, 31, 31}, {21, 21, 21, 21, 21, 31, 31, 31, 31, 31, 31}, {61},
			{31, 31, 31, 31, 31, 41, 41, 41, 41, 41}, {21, 21, 21, 21, 21, 21, 21, 21},
			{13, 13, 13, 13, 41, 41, 41, 41, 41}, {31, 31, 31, 31, 31, 31, 31, 31, 21, 21, 21, 21, 21, 21},
			{61, 61, 61}},
			//2关
			{{11, 11}, {11, 11, 11}, {12, 12, 12}, {12, 12, 12, 12}, {11, 11, 11, 11, 12, 13, 13}, {31, 31, 31},
			{11, 11, 11, 12, 21, 21}, {32, 32, 12, 12, 12, 12, 33, 33}, {12, 12, 12, 12, 12, 12, 13, 13, 13},
			{13, 13, 13, 13, 13, 13, 33, 33}, {12, 12, 12, 12, 12, 12, 11, 11, 11, 41, 41},
			{12, 12, 12, 12, 12, 12, 12, 12, 13, 13, 13, 13}, {41, 41, 41, 41}, {21, 21, 21, 21, 21, 21, 21},
			{33, 33, 33, 33, 11, 11, 12, 12, 12}, {41, 41, 41, 41}, {33, 33, 12, 12, 12, 12, 12, 33},
			{32, 32, 32, 32, 32, 32}, {12, 12, 12, 12, 41, 41, 42}, {21, 21, 22, 22, 41, 41, 41, 41}, {61},
			{42, 42, 42, 42}, {32, 32, 32, 32, 32, 32, 32}, {13, 13, 13, 13, 42, 42, 42}, {31, 31, 31, 31},
			{33, 33, 33, 33, 33}, {41, 41, 41, 42, 42, 42, 42}, {12, 12, 12, 12, 12, 13, 13, 33, 33, 33},
			{21, 21, 21, 21, 21, 21, 21, 21, 21}, {33, 33, 33, 33, 33, 33}, {41, 42, 42, 42},
			{21, 21, 21, 21, 21, 21, 21, 21, 21, 21}, {42, 42, 43, 43, 43},
			{21, 21, 21, 21, 21, 22, 22, 22, 22, 22, 22}, {42, 42, 42, 42, 42},
			{31, 31, 31, 31, 31, 31, 31, 31, 31, 42, 42, 42, 42, 42}, {61}, {41, 42, 42, 33, 33, 33},
			{42, 42, 42, 42, 42}, {51, 51, 51, 51}, {43, 43, 43, 43, 42}, {33, 33, 33, 33, 42, 42, 43, 43},
			{21, 21, 21, 51, 51, 51, 21, 21, 21, 21, 21, 21}, {21, 21, 21, 21, 21, 31, 31, 31, 31}, {61, 61},
			{42, 42, 43, 43}, {51, 51, 51, 51}, {43, 43, 43, 43, 51, 51, 51, 61},
			{31, 31, 31, 31, 31, 21, 21, 21, 21, 21, 21}, {61, 61}},
			//3关
			{{11, 11, 11}, {11, 11, 11}, {12, 12, 12, 13, 13}, {12, 12, 12, 12}, {11, 11, 11, 31, 31, 31}, {31, 31, 31},
			{12, 12, 12, 12, 12}, {13, 13}, {13, 13, 13, 13, 13, 13, 13}, {13, 13, 13, 13, 13, 13, 13}, {32, 32, 32},
			{12, 12, 12, 12, 12, 12, 12, 12, 12}, {41, 41, 41}, {22, 22, 22, 22, 22}, {33, 33, 33},
			{13, 13, 13, 13, 13, 13}, {32, 32, 12, 12, 12, 33, 33}, {32, 32, 32, 32},
			{12, 12, 12, 12, 12, 12, 13, 13, 13, 13, 13, 13}, {21, 21, 21, 21, 22, 22, 41, 41}, {61, 61}, {42, 42, 42},
			{32, 32, 32, 32}, {42, 42, 42, 42, 42}, {31, 31, 31, 43, 43, 43}, {33, 33, 33, 33, 33}, {42, 42, 42},
			{12, 12, 12, 12, 12, 13, 13, 13, 13}, {21, 21, 21, 21, 21, 21, 21}, {33, 33, 33, 33, 33},
			{41, 41, 41, 41, 42, 42}, {21, 21, 21, 21, 21, 21, 21, 21, 21, 21}, {42, 61, 61},
			{21, 21, 21, 21, 21, 22, 22, 22}, {42, 42, 42, 42, 42}, {31, 31, 31, 31, 31, 42, 42, 42}, {61, 61, 61},
			{41, 41, 41, 41, 33, 42, 42, 42}, {51, 51, 51}, {51, 51, 51, 51}, {43, 43, 43, 43},
			{33, 33, 33, 33, 33, 33}, {21, 21, 21, 21, 21, 21, 21, 21, 21, 51}, {21, 21, 21, 21, 21, 31, 31, 31, 31},
			{61, 61, 61}, {42, 42, 42, 42}, {51, 51, 51, 51, 51}, {43, 43, 43, 43, 51, 51, 51, 61, 61},
			{31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 21, 21, 21}, {62, 62}},
			//4关
			{{11, 11, 11, 11}, {12, 12, 12, 12, 12}, {13, 13, 12, 13, 13, 13}, {12, 12, 12, 12},
			{11, 11, 11, 31, 31, 31}, {13, 13, 13, 13, 13, 13, 13}, {12, 12, 12, 12, 12, 12, 13, 13, 13}, {21, 21},
			{61}, {13, 13, 13, 13, 13, 13, 13, 13, 13}, {42, 42, 42, 43},
			{12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12}, {41, 41}, {22, 22, 22, 22, 22, 22, 22, 22}, {33, 33},
			{13, 13, 13, 13, 13, 31, 31, 31, 32, 32, 32}, {33, 33, 33}, {32, 32, 32, 32},
			{12, 12, 12, 12, 12, 12, 13, 13, 13}, {41, 41, 41, 41, 43, 43}, {61, 61}, {43, 43, 43}, {32, 32, 32, 32},
			{42, 42, 42, 42}, {31, 31, 31, 43, 43}, {33, 33, 33}, {42, 42, 42}, {33, 33, 33, 43, 43},
			{21, 21, 21, 21, 21, 21, 21, 21, 21}, {33, 33, 33, 33}, {41, 41, 41, 42, 42}, {51, 51, 51, 51},
			{41, 41, 61}, {21, 21, 21, 21, 21, 22, 22, 22, 22}, {42, 42, 42, 42}, {31, 31, 31, 31, 42, 42}, {61, 61},
			{41, 41, 41, 42}, {51, 51, 51}, {51, 51, 51, 51, 51}, {43, 43, 43}, {33, 33, 33},
			{23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23}, {21, 21, 21, 21, 21, 31, 31, 31}, {61, 61},
			{42, 42, 42, 43, 43}, {51, 51, 51, 51}, {43, 43, 43, 51, 51, 51, 61}, {43, 43, 43, 43}, {51, 51, 51, 51}},
			//5关
			{{11, 11, 11, 11, 11, 11, 11}, {12, 31}, {13, 13, 12, 13, 13, 13}, {12, 12, 12, 12},
			{11, 11, 11, 31, 31, 31}, {13, 13, 13, 13, 13, 13, 13}, {12, 12, 12, 12, 12, 12, 13, 13, 13},
			{21, 21, 21, 21, 21, 21, 21}, {61}, {13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {42, 42, 42, 42},
			{12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12}, {41, 41}, {22, 22, 22, 22, 22}, {33, 33},
			{13, 13, 13, 13, 13, 31}, {13, 13, 13, 13, 13, 31}, {32, 32, 32, 32}, {12, 12, 12, 12, 12, 12, 13, 13, 13},
			{41, 41, 41, 43}, {61}, {42, 42, 42}, {32, 32, 32}, {42, 42, 42}, {31, 31, 31}, {33, 33}, {42, 42, 42},
			{33, 33, 33, 43}, {21, 21, 21, 23, 23, 23, 23, 23, 23}, {33, 33, 33, 33}, {43, 43, 43}, {51, 51, 51, 51},
			{41, 41, 61, 61}, {21, 21, 21, 21, 21, 22, 22, 22, 22}, {42, 42, 42, 42}, {31, 31, 31, 31, 42, 42, 42},
			{61, 52, 52, 52}, {43, 43, 43, 43}, {51, 51, 51, 62}, {51, 51, 51, 51}, {43, 43, 43, 41}, {33, 33, 33, 33},
			{23, 23, 23, 23, 23, 23, 23, 23, 23}, {21, 21, 21, 31, 31}, {61, 61}, {42, 42, 42, 43, 61, 61},
			{51, 51, 51, 51, 62}, {43, 43, 43, 51, 51, 61, 61}, {33, 33, 33, 43, 43}, {51, 51, 52, 52, 62}},
			//6关
			{{11, 11, 11, 11, 11, 11, 11}, {12, 31, 31}, {13, 13, 12, 13, 41, 41}, {12, 12, 12, 12}, {11, 11, 31, 31},
			{13, 13, 13, 13, 13, 13, 13, 41, 41}, {12, 12, 12, 12, 12, 12, 33, 33}, {21, 21, 21, 21, 21, 21, 21}, {61},
			{13, 13, 13, 13, 13, 41, 33}, {42, 42}, {13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, {41, 61},
			{22, 22, 22, 22}, {43, 43, 43}, {51, 51, 13, 32}, {33, 33, 33}, {51, 51, 51, 51, 23, 23, 23, 23},
			{12, 12, 12, 12, 12, 12, 13, 13, 13}, {41, 41}, {61, 63}, {43, 43, 43}, {32, 32}, {42, 42, 42},
			{31, 31, 31, 43}, {33, 33, 33}, {42, 42, 42}, {33, 33, 43, 43}, {21, 21, 21, 21, 21, 21, 21, 21, 21},
			{33, 32, 32, 32}, {41, 41, 51, 51}, {51, 51, 51}, {41, 41, 41}, {21, 21, 21, 21, 21, 22, 22, 22},
			{42, 42, 63}, {31, 31, 31, 42}, {61, 61, 52, 52}, {41, 41, 42, 42, 42, 42}, {51, 51, 51, 51, 51, 62, 62},
			{51, 51, 51, 51, 51, 51}, {43, 43, 43, 43, 62, 41, 41, 41}, {33, 33, 33, 33, 33, 33, 33, 33},
			{23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23}, {21, 21, 21, 21, 31, 31, 31, 31, 31}, {61, 62, 62},
			{42, 42, 42, 42, 42, 61, 61}, {51, 51, 51, 52, 52, 52, 52, 62, 62}, {43, 43, 43, 51, 61, 61, 61},
			{33, 33, 33, 33, 43, 43, 43}, {51, 51, 51, 51, 52, 52, 52, 62, 62, 63}}
	};
	/**
	 * LEVLE_MON_START_TL is indexed [level][wave][entry], and each entry is a two-digit code whose
	 * tens digit is 1–6 and units digit 1–3. LEVEL_MAXROUND takes its length from level 0 alone,
	 * which holds 50 waves, so it is 50 whatever the other levels' wave counts are.
	 */
	public final int LEVEL_MAXROUND=TDCONST.LEVLE_MON_START_TL[0].length;		   //每关的波数
}
