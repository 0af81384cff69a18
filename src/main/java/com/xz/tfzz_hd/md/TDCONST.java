/*
 * Holds the game's shared tuning data as constants of one interface. It covers state codes for the
 * game flow, menus and screens; tile grids, monster start cells and wave tables per level; tower
 * and monster stat arrays; UI positions and colors; and the Chinese display strings. Classes reach
 * these names by implementing TDCONST or by qualifying them. Most arrays line up by index:
 * per-level tables have six entries, per-tower tables nine, and per-monster tables six. No code
 * here runs logic; values derived from other constants are computed by plain integer arithmetic,
 * plus one array length.
 */
package com.xz.tfzz_hd.md;

/**
 * Interface fields are implicitly public, static and final. An int or String set from a constant
 * expression is copied into each using class when that class compiles, so after changing one here,
 * every user must be recompiled. LEVEL_MAXROUND is not a constant expression and is exempt. The
 * arrays are final references only, so any class can still change their elements, and every reader
 * will see the change.
 */
public interface TDCONST {

    //menu
    public static final int MENULENGHT = 4;
    /**
     * The MENU_ codes run from 0 to 4, and the MENU_IN_ codes below reuse the same 0 to 4. A value
     * alone therefore does not say which menu it came from; the caller has to know which menu is
     * showing.
     */
    public static final int MENU_START = 0;
    public static final int MENU_CONTINUE = 1;
    public static final int MENU_MORE = 2;
    public static final int MENU_ABOUT = 3;
    public static final int MENU_EXIT = 4;
    public static final int MENU_IN_GAME = 0;
    public static final int MENU_IN_RESTART = 1;
    public static final int MENU_IN_SOUND = 2;
    public static final int MENU_IN_BACK = 3;
    public static final int MENU_IN_EXIT = 4;
    /**
     * These four codes take 0 to 3 once each, with the two FRAME pairs distinguished only by
     * value.
     */
    public static final int MAINFRAMECHU = 0;
    public static final int MAINFRAMEEXIT = 1;
    public static final int SECONDFRAMECHU = 2;
    public static final int SECONDFRAMEEXIT = 3;
    public static final int MENUFRM_OFFX = 50;
    public static final int MENUFRM_OFFY = 50;
    /**
     * SOUND, GUIZE, JIESHAO and ABOUT equal 0, 1, 2 and 3, the row indexes of STR_HELP. Row 0 of
     * STR_HELP is empty, so reading it for SOUND yields no lines.
     */
    public static final int SOUND = 0;
    public static final int JIESHAO = 2;
    public static final int GUIZE = 1;
    public static final int ABOUT = 3;
    //介绍文字显示区域
    public static final int INTRO_STR_STARTX = 30;
    /**
     * INTRO_STR_STARTY lies 260 below INTRO_STR_ENDY, so the vertical span between these two
     * limits is 260.
     */
    public static final int INTRO_STR_STARTY = 290;
    public static final int INTRO_STR_ENDY = 30;
    public static final int INTRO_STR_SHOW_W = 420;

    //游戏流程
    public static final int GAME_LOGO = 0;
    public static final int GAME_PLAY = 1;
    public static final int GAME_WEL = 2;
    public static final int GAME_MENU = 3;
    public static final int GAME_INGAME = 4;
    public static final int GAME_INTRODUCTION = 5;
    public static final int GAME_SECOND_SURE = 6;
    public static final int GAME_CHOICE = 7;
    public static final int GAME_SET = 8;
    public static final int GAME_HELP = 9;
    public static final int GAME_ABOUT = 10;
    public static final int GAME_EXIT = -1;
    
    //关卡相关
    public static final int LEVEL_MAX = 6;//游戏总关卡数
    public static final int TOTALLEVEL = 6;
    //地图类型
    public static final int MAP_MAXROW=20;//地图最大行数
    public static final int MAP_MAXCOLUMN = 30;//地图最大列数
    public static final int MAP_SMALLSIZE=16;//地图根本块最小像素
    /**
     * Works out to 4 * 16 = 64, the same as MONSTER_SIZE and TOWER_SIZE0.
     */
    public static final int MAP_BIGSIZE=4*MAP_SMALLSIZE;//地图根据SMALLSIZE计算出来的块大小的四倍
    public static final int MAP_W=35;
    public static final int MAP_H=40;
    /**
     * These four direction values, 19 to 22, equal GKEY_UP, GKEY_DOWN, GKEY_LEFT and GKEY_RIGHT,
     * so a key code can be compared with them directly.
     */
    public static final int MAP_UP = 19;
    public static final int MAP_DOWN = 20;
    public static final int MAP_LEFT = 21;
    public static final int MAP_RIGHT = 22;
    /**
     * MAP_ROAD, MAP_BUILD, MAP_TREE and MAP_END (0, 1, 2 and 3) are the cell values used in
     * MAP_ARRAY. MAP_STAY shares 0 with MAP_ROAD, so two names mean the same cell value.
     */
    public static final int MAP_ROAD = 0;
    public static final int MAP_BUILD = 1;
    public static final int MAP_TREE = 2;
    public static final int MAP_STAY = 0;
    public static final int MAP_END = 3;  
    public static final int MAP_RECT_W = 3;
    public static final int MAP_RECT_H = 4;//跟地图相关的显示框大小
    public static final int MAP_SLOW_V=16;
    //怪物类型
    public static final int MONSTER_MAX_LEVLE = 3;//怪物最大级别
    /**
     * MONSTER_TYPE_NONE and MONSTER_SHOUREN are both 0, so a switch cannot list both as cases. The
     * types 0 to 5 index MONSTER_MONSTER_HP, MONSTER_SPEED, MONTER_NAME and MONTER_FRESH.
     */
    public static final int MONSTER_TYPE_NONE=0;
    public static final int MONSTER_SHOUREN=0;
    public static final int MONSTER_LANGQI=1;
    public static final int MONSTER_NIUTOU=2;
    public static final int MONSTER_KEDUOSHOU=3;
    public static final int MONSTER_FEILONG=4;   
    public static final int MONSTER_BOSS = 5;   
    public static final int GAME_FRAME = 30;
    //怪可攻击距离
    public static final int MONSTER_MOVE_BEI = 10;//10倍数
    /**
     * Works out to 10 * 16 * 4 = 640.
     */
    public static final int MONSTER_MOVE_SIZE = MONSTER_MOVE_BEI*MAP_SMALLSIZE*4;//X4可以更加扩大攻击区域

    //怪行动状态，
    public static final int MONSTER_STAY = 0;
    public static final int MONSTER_UP = 1;
    public static final int MONSTER_LEFT = 2;
    public static final int MONSTER_DOWN = 4;
    public static final int MONSTER_RIGHT = 3;
    public static final int MONSTER_BEAT_SIZE = 10;//怪碰撞范围
    /**
     * Works out to 16 * 4 = 64, so MONSTER_HP_RECT_W below is 64 / 2 = 32.
     */
    public static final int MONSTER_SIZE=MAP_SMALLSIZE*4;
    //怪加速度
    public static final int MONSTER_ADD_V = 1;
    public static final int MONSTER_VECTOR_SIZE = 20;
    //血量
    public static final int MONSTER_HP_OFFY=5;
    public static final int MONSTER_HP_RECT_W=MONSTER_SIZE/2;
    public static final int MONSTER_HP_RECT_H=1;
    public static final int MONSTER_HP_RECT_COLOR0=0x000000;//黑色
    public static final int MONSTER_HP_RECT_COLOR1=0xff0000;
    //商店类
    public static final int SHOP_TOWER_OFFX=25;
    public static final int SHOP_TOWER_OFFY=65;
    public static final int SHOP_SHIFOU_OFF=25;
    public static final int SHOP_NUM_X_OFF=410;
    public static final int SHOP_UI_MONEY_X = 32;
    public static final int SHOP_UI_MONEY_Y = 12;
    public static final int SHOP_LEVEL_Y = 178;
    public static final int SHOP_LEVEL_OFF_Y = 15;
    public static final int SHOP_SKILL_X_0FF=100;
    public static final int SHOP_SKILL_STR_Y=30;
    public static final int SHOP_SKILL_JT=75;
    public static final int SHOP_LEVEL_RECT=10;
    public static final int SHOP_LIFE_Y = 12;
    public static final int SHOP_LIFE_X = 380;
    /**
     * SHOP_BUY and SHOP_BUILD are the two shop modes, 0 and 1.
     */
    public static final int SHOP_BUY=0;
    public static final int SHOP_BUILD=1;
    public static final int SHOP_SELECT_X=160;
    public static final int SHOP_SELECT_Y=50;
    public static final int SHOP_SELECT_OFF=25;
    public static final int SHOP_SELECT_SIZE=21;
    public static final int SHOP_SELECT_COLOR=0xff0000;
    public static final int SECOND_SHIFOU_Y=240;
    public static final int SECOND_SHIFOU_OFF= 25;
    /**
     * With SECOND_SHIFOU_Y at 240, SECOND_STRY is 185 and SECOND_END_Y is 180, so moving
     * SECOND_SHIFOU_Y shifts both.
     */
    public static final int SECOND_STRY= SECOND_SHIFOU_Y-55;
    public static final int SECOND_END_Y=SECOND_SHIFOU_Y-60;
    //指令说明
    public static final String STR_TEACH4 = "您现在已经建好了一座初级防御建筑，可是它的攻击力尚不足以对付对手，现在让我们为它进行升级吧！请触摸您的防御建筑。";
    public static final String STR_TEACH5 = "绿色圆圈显示的是防御塔的攻击范围，左侧图标为拆除防御塔以及会得到的金币数量，右侧图标为升级防御塔及升级所需要消耗的金币数量。" +
    		"不同的防御塔可升级的次数不同，当升级图标变为灰色时，表明此塔已经升至顶级，无需再次升级。现在请将此防御塔升至顶级。";
    public static final String STR_TEACH6 = "敌人马上就要开始，进攻了，赶快建立属于你的防御攻势抵挡他们吧！";
    public static final String STR_TEACHHELP2 = "建造防御建筑的方式为触摸相应建筑物的图标后拖拽至可建造区域,如动画展示。" +
    		"建造时留意建筑物底层范围圈的颜色，绿色表示可建造区域，红色为不可建造区域，请触摸下一步继续，并按照指示建造防御建筑！";
    //界面说明
    public static final String[][] STR_TEACH = {
    	{
    	"此处显示的为你所持有的金币的数量，用来购买防御建筑抵挡对手，战胜对手可获得金币奖励。",
    	"此处显示的是本关卡中允许逃脱的对手的最大数量，一旦超过，游戏失败！" ,
    	"此处图标为暂停按钮及菜单按钮，菜单选项中包含简单的设置以及操作流程。",
    	"此处为防御建筑图标，当图标亮起的时候方可建造，随着关卡的提升会提供新的建筑！"
    	}
    };
    /**
     * Nine entries in tower-type order, the same order as T_NAME: index 0 is the 警戒塔 and index 8
     * is the 毁灭者.
     */
    public static final String[] T_TOWERINTRO = {
    	"警戒塔：廉价防御建筑,伤害力小","投掷塔：廉价防御建筑，伤害力在升级后不错",
    	"减速塔：减地面敌人速度，伤害较小","防空塔：针对空中单位，伤害较大",
    	"速射塔：超快的射速，伤害一般","御敌塔：重火力防御建筑，伤害大",
    	"水晶塔：减空中敌人速度，伤害一般","狙击塔：重火力防御建筑，伤害很大",
    	"毁灭者：让人胆寒的毁灭效果。"
    };
    /**
     * Four rows addressed by SOUND, GUIZE, JIESHAO and ABOUT. Rows differ in length, from zero
     * strings in row 0 to the long tower and enemy list in row 2, so callers must use each row's
     * own length.
     */
    public static final String[][] STR_HELP = {
    	{
    	},
    	{
    		"玩家拖动屏幕上各种塔的图标建造相应的防御塔抵挡怪物的进攻，触摸建造的塔的塔可对塔执行升级和出售操作。"+
    		"各种塔有不同的抵御效果和功能，建造塔和升级塔需要花费一定的金钱，需要合理的利用。"+
    		"当逃跑的怪物数量超过限定值时，游戏失败。"
    	},
    	{
    		"防御塔介绍：","警戒塔：廉价的防御建筑,伤害小；","投掷塔：廉价的防御建筑，伤害较小；",
    		"减速塔：减慢地面敌人速度，伤害较小；","防空塔：针对空中单位，伤害较大；","速射塔：超快的射速，伤害一般；",
    		"御敌塔：重火力防御建筑，伤害大；","水晶塔：减慢空中敌人速度，伤害一般；","狙击塔：重火力防御建筑，伤害很大；",
    		"毁灭者：让人胆寒的毁灭效果。","敌人介绍：","兽人：基础兵种，数量多，好对付;","狼骑：空中单位，移动速度较快",
    		"牛头怪：速度与护甲双双具备;","科多兽：最顽强的敌方单位,速度慢;","飞龙：空中单位,很难对付;",
    		"首领：数量稀少的boss单位。"
    	},
    	{"游戏名：魔域争霸","公司：示例游戏工作室","邮箱：support@studio.example","电话：000-00000000"}
    };
    //关卡数字
    public static final char[] LEVEL_NUMSTRING ={
    	'一','二','三','四','五','六','七','八','九','十'
    };
    //怪物起始时候在地图中的坐标
    public static final int[][] LEVEL_MON_START_XY={
    	{5,0},{3,0},{5,0},{8,1},{5,0},{0,1}
    };
    //怪物名称
    public static final String[] MONTER_NAME = {"屌丝兽","飞天豆豆","花花牛","愣货龙","飞你妹","叫嚣哥"};
    /**
     * Holds 0 to 5 in order, so MONTER_FRESH[i] equals i for every monster type.
     */
    public static final int[] MONTER_FRESH = {0,1,2,3,4,5};
    
    /**
     * Six level blocks, each a list of rows of two-digit codes. Row lengths vary: the first level
     * has rows with a single entry and one row with twenty. The first and second blocks each hold
     * 50 rows.
     */
    public static final int[][][] LEVLE_MON_START_TL = {
    	{//第一关
    	{11,11,11},
    	{11,11,11,11},
    	{11,11,11,11,11,11,12},
    	{11,11,11,11,11,12,12},
    	{12,12,12},
    	{11,12,12,12,12,12},
    	{13,13,13,13,13,13,13},
    	{11,11,11,12,12,12,12,12,12},
    	{12,12,12,12,12,11,11,11},
    	{31,31,11,11,11,12,12},
    	{12,12,12,12,12,12,11,11,11,31,31},
    	{12,12,12,12,12,12,12,12,13,13,13,13,13,13,13},
    	{11,11,11,11,11,11,13,13,13,13,13,13},
    	{31,31,31,31,31,13,13,13},
    	{13,13,21,21,21,13,13,13,13,13,13,13},
    	{11,11,11,11,11,11,13,13,13,13,13,13,13,13,13,13},
    	{12,12,12,12,12,12,12,12,12,12,13,13,13,41,41,41},
    	{41,41,41,41},
    	{13,13,13,13,13,13,13,13,13,13,13,13},
    	{21,21,21},
    	{11,11,11,31,31,31,31},
    	{13,13,13,13,13,13,13,13,13,13,13,13,13,13,13,13,13},
    	{13,13,13,13,13,13,13,13,13,13},
    	{13,13,13,13,13,13,13,13,13,13},
    	{31,31,31,31},
    	{61},
    	{13,13,13,13,13,13,13,13},
    	{12,12,12,12,12,13,13,13,13,13,41,41,41},
    	{21,21,21,21,21,21},
    	{31,31,31,32,32},
    	{11,31,31,31,31,31,31},
    	{13,13,13,13,13},
    	{31,31,31,31},
    	{61},
    	{13,13,13,13,13,13,13,13,13,13,13,13,13},
    	{11,11,11,13,13,13,13,13,13,13},
    	{31,32,32,32,32},
    	{21,21,21,21,12,12,12,12,12},
    	{41,41,41,41},
    	{12,12,12,12,12,13,13,13,13,13,13,13,13,13,13,12,12,12,12,12},
    	{13,13,13,13,13,13,41,41,41,41,41},
    	{31,31,31,31,31,31,31,31,31,41,41,41,41,41},
    	{21,21,21,31,31},
    	{21,21,21,21,21,31,31,31,31,31,31},
    	{61},
    	{31,31,31,31,31,41,41,41,41,41},
    	{21,21,21,21,21,21,21,21},
    	{13,13,13,13,41,41,41,41,41},
    	{31,31,31,31,31,31,31,31,21,21,21,21,21,21},
    	{61,61,61}
    	},
    	{ //第二关
    		{11,11},
    		{11,11,11},
    		{12,12,12},
    		{12,12,12,12},
    		{11,11,11,11,12,13,13},
    		{31,31,31},
    		{11,11,11,12,21,21},
    		{32,32,12,12,12,12,33,33},
    		{12,12,12,12,12,12,13,13,13},
    		{13,13,13,13,13,13,33,33},
    		{12,12,12,12,12,12,11,11,11,41,41},
    		{12,12,12,12,12,12,12,12,13,13,13,13},
    		{41,41,41,41},
    		{21,21,21,21,21,21,21},
    		{33,33,33,33,11,11,12,12,12},
    		{41,41,41,41},
    		{33,33,12,12,12,12,12,33},
    		{32,32,32,32,32,32},
    		{12,12,12,12,41,41,42},
    		{21,21,22,22,41,41,41,41},
    		{61},
    		{42,42,42,42},
    		{32,32,32,32,32,32,32},
    		{13,13,13,13,42,42,42},
    		{31,31,31,31},
    		{33,33,33,33,33},
    		{41,41,41,42,42,42,42},
    		{12,12,12,12,12,13,13,33,33,33},
    		{21,21,21,21,21,21,21,21,21},
    		{33,33,33,33,33,33},
    		{41,42,42,42},
    		{21,21,21,21,21,21,21,21,21,21},
    		{42,42,43,43,43},
    		{21,21,21,21,21,22,22,22,22,22,22},
    		{42,42,42,42,42},
    		{31,31,31,31,31,31,31,31,31,42,42,42,42,42},
    		{61},
    		{41,42,42,33,33,33},
    		{42,42,42,42,42},
    		{51,51,51,51},
    		{43,43,43,43,42},
    		{33,33,33,33,42,42,43,43},
    		{21,21,21,51,51,51,21,21,21,21,21,21},
    		{21,21,21,21,21,31,31,31,31},
    		{61,61},
    		{42,42,43,43},
    		{51,51,51,51},
    		{43,43,43,43,51,51,51,61},
    		{31,31,31,31,31,21,21,21,21,21,21},
    		{61,61}
    	},
    	{//第三关
    		{11,11,11},
    		{11,11,11},
    		{12,12,12,13,13},
    		{12,12,12,12},
    		{11,11,11,31,31,31},
    		{31,31,31},
    		{12,12,12,12,12},
    		{13,13},
    		{13,13,13,13,13,13,13},
    		{13,13,13,13,13,13,13},
    		{32,32,32},
    		{12,12,12,12,12,12,12,12,12},
    		{41,41,41},
    		{22,22,22,22,22},
    		{33,33,33},
    		{13,13,13,13,13,13},
    		{32,32,12,12,12,33,33},
    		{32,32,32,32},
    		{12,12,12,12,12,12,13,13,13,13,13,13},
    		{21,21,21,21,22,22,41,41},
    		{61,61},
    		{42,42,42},
    		{32,32,32,32},
    		{42,42,42,42,42},
    		{31,31,31,43,43,43},
    		{33,33,33,33,33},
    		{42,42,42},
    		{12,12,12,12,12,13,13,13,13},
    		{21,21,21,21,21,21,21},
    		{33,33,33,33,33},
    		{41,41,41,41,42,42},
    		{21,21,21,21,21,21,21,21,21,21},
    		{42,61,61},
    		{21,21,21,21,21,22,22,22},
    		{42,42,42,42,42},
    		{31,31,31,31,31,42,42,42},
    		{61,61,61},
    		{41,41,41,41,33,42,42,42},
    		{51,51,51},
    		{51,51,51,51},
    		{43,43,43,43},
    		{33,33,33,33,33,33},
    		{21,21,21,21,21,21,21,21,21,51},
    		{21,21,21,21,21,31,31,31,31},
    		{61,61,61},
    		{42,42,42,42},
    		{51,51,51,51,51},
    		{43,43,43,43,51,51,51,61,61},
    		{31,31,31,31,31,31,31,31,31,31,21,21,21},
    		{62,62}
    	},
    	{//第四关
    		{11,11,11,11},
    		{12,12,12,12,12},
    		{13,13,12,13,13,13},
    		{12,12,12,12},
    		{11,11,11,31,31,31},
    		{13,13,13,13,13,13,13},
    		{12,12,12,12,12,12,13,13,13},
    		{21,21},
    		{61},
    		{13,13,13,13,13,13,13,13,13},
    		{42,42,42,43},
    		{12,12,12,12,12,12,12,12,12,12,12,12},
    		{41,41},
    		{22,22,22,22,22,22,22,22},
    		{33,33},
    		{13,13,13,13,13,31,31,31,32,32,32},
    		{33,33,33},
    		{32,32,32,32},
    		{12,12,12,12,12,12,13,13,13},
    		{41,41,41,41,43,43},
    		{61,61},
    		{43,43,43},
    		{32,32,32,32},
    		{42,42,42,42},
    		{31,31,31,43,43},
    		{33,33,33},
    		{42,42,42},
    		{33,33,33,43,43},
    		{21,21,21,21,21,21,21,21,21},
    		{33,33,33,33},
    		{41,41,41,42,42},
    		{51,51,51,51},
    		{41,41,61},
    		{21,21,21,21,21,22,22,22,22},
    		{42,42,42,42},
    		{31,31,31,31,42,42},
    		{61,61},
    		{41,41,41,42},
    		{51,51,51},
    		{51,51,51,51,51},
    		{43,43,43},
    		{33,33,33},
    		{23,23,23,23,23,23,23,23,23,23,23},
    		{21,21,21,21,21,31,31,31},
    		{61,61},
    		{42,42,42,43,43},
    		{51,51,51,51},
    		{43,43,43,51,51,51,61},
    		{43,43,43,43},
    		{51,51,51,51}
    	},
    	{//第5关
    		{11,11,11,11,11,11,11},
    		{12,31},
    		{13,13,12,13,13,13},
    		{12,12,12,12},
    		{11,11,11,31,31,31},
    		{13,13,13,13,13,13,13},
    		{12,12,12,12,12,12,13,13,13},
    		{21,21,21,21,21,21,21},
    		{61},
    		{13,13,13,13,13,13,13,13,13,13,13,13,13},    		
    		{42,42,42,42},
    		{12,12,12,12,12,12,12,12,12,12,12,12,12},
    		{41,41},
    		{22,22,22,22,22},
    		{33,33},
    		{13,13,13,13,13,31},
    		{13,13,13,13,13,31},
    		{32,32,32,32},
    		{12,12,12,12,12,12,13,13,13},
    		{41,41,41,43},
    		{61},
    		{42,42,42},
    		{32,32,32},
    		{42,42,42},
    		{31,31,31},
    		{33,33},
    		{42,42,42},
    		{33,33,33,43},
    		{21,21,21,23,23,23,23,23,23},
    		{33,33,33,33},
    		{43,43,43},
    		{51,51,51,51},
    		{41,41,61,61},
    		{21,21,21,21,21,22,22,22,22},
    		{42,42,42,42},
    		{31,31,31,31,42,42,42},
    		{61,52,52,52},
    		{43,43,43,43},
    		{51,51,51,62},
    		{51,51,51,51},
    		{43,43,43,41},
    		{33,33,33,33},
    		{23,23,23,23,23,23,23,23,23},
    		{21,21,21,31,31},
    		{61,61},
    		{42,42,42,43,61,61},
    		{51,51,51,51,62},
    		{43,43,43,51,51,61,61},
    		{33,33,33,43,43},
    		{51,51,52,52,62}
    	},
    	{//第6关
    		{11,11,11,11,11,11,11},
    		{12,31,31},
    		{13,13,12,13,41,41},
    		{12,12,12,12},
    		{11,11,31,31},
    		{13,13,13,13,13,13,13,41,41},
    		{12,12,12,12,12,12,33,33},
    		{21,21,21,21,21,21,21},
    		{61},
    		{13,13,13,13,13,41,33},
    		{42,42},
    		{13,13,13,13,13,13,13,13,13,13},
    		{41,61},
    		{22,22,22,22},
    		{43,43,43},
    		{51,51,13,32},
    		{33,33,33},
    		{51,51,51,51,23,23,23,23},
    		{12,12,12,12,12,12,13,13,13},
    		{41,41},
    		{61,63},
    		{43,43,43},
    		{32,32},
    		{42,42,42},
    		{31,31,31,43},
    		{33,33,33},
    		{42,42,42},
    		{33,33,43,43},
    		{21,21,21,21,21,21,21,21,21},
    		{33,32,32,32},
    		{41,41,51,51},
    		{51,51,51},
    		{41,41,41},
    		{21,21,21,21,21,22,22,22},
    		{42,42,63},
    		{31,31,31,42},
    		{61,61,52,52},
    		{41,41,42,42,42,42},
    		{51,51,51,51,51,62,62},
    		{51,51,51,51,51,51},
    		{43,43,43,43,62,41,41,41},
    		{33,33,33,33,33,33,33,33},  
    		{23,23,23,23,23,23,23,23,23,23,23,23,23},
    		{21,21,21,21,31,31,31,31,31},
    		{61,62,62},
    		{42,42,42,42,42,61,61},
    		{51,51,51,52,52,52,52,62,62},
    		{43,43,43,51,61,61,61},
    		{33,33,33,33,43,43,43},
    		{51,51,51,51,52,52,52,62,62,63}
    	}
    };
    /**
     * Evaluates to 50, the row count of the first level's block only. Since it is an array length,
     * it is set when the interface is initialized rather than being inlined into callers.
     */
    public static final int LEVEL_MAXROUND=LEVLE_MON_START_TL[0].length;//每局最大波数
    //不同关卡构建不同的地图数组
    public static final int[][][] MAP_ARRAY = {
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
	//建筑类
    public static final int IN_STATE = 5;
    /**
     * The IN_ codes here take 0 to 6 and 9 to 13. The main-menu group further down continues from
     * 14 to 18.
     */
    public static final int IN_MENU = 11;
    public static final int IN_START = 0;//进入游戏时的建筑状态
    public static final int IN_WAIT = 1;
    public static final int IN_MON = 2;
    public static final int IN_WAR = 3;//建筑战斗状态是发射子弹的状态
    public static final int IN_SHOP = 4;
    public static final int IN_LEVEL = 6;
    public static final int IN_WIN = 9;
    public static final int IN_FAILD = 10;
    public static final int IN_TEACH = 13;
    public static final int IN_BUILD = 12;

    //子弹
    public static final int BULLET_STATE_AIM = 0;
    public static final int BULLET_STATE_BAOZHA = 1;
    //攻击类型
    public static final int ATTACK_TYPE_LAND = 0;
    public static final int ATTACK_TYPE_AIR = 1;
    //关卡结束
    public static final int GAMESHOP = 16;
    public static final int GAMEACTIVITY = 15;
    public static final int GAMECLEAR = 18;
    public static final int GAMEALEAR = 17;
    //限定死的UI值
    public static final int LEVEL_UI_MONSTER_X = 150;
    public static final int LEVEL_UI_MONSTER_Y = 52;
    public static final int TISHI_UI_MONSTER_Y = 260;
    public static final int LEVEL_UI_SCORE_X = 200;
    public static final int LEVEL_UI_SCORE_Y = 30;
    //UI面板
    public static final int UI_STR_OFFH = 1;
    public static final int UI_WIN_Y = 140;
    //塔，怪建筑的相关的建造属性
    public static final int TOWER_MAX_NUM = 100;
    /**
     * TOWER_TYPE_0 to TOWER_TYPE_4 are reused below only for their numbers. For example,
     * TOWER_TOUZHI and TOWER_DOWN are both TOWER_TYPE_1, which is 1.
     */
    public static final int TOWER_TYPE_0 = 0;
    public static final int TOWER_TYPE_1 =1;
    public static final int TOWER_TYPE_2 = 2;
    public static final int TOWER_TYPE_3 = 3;
    public static final int TOWER_TYPE_4 = 4;
    public static final int TOWER_SIZE0=64;//游戏默认的塔的SIZE
    //游戏初始界面图片种类
    public static final int GAME_COUNTER_LOGO = 0;
    public static final int GAME_COUNTER_1 = 1;
    public static final int GAME_COUNTER_2 = 2;
    public static final int GAME_COUNTER_3 = 3;
    public static final int GAME_COUNTER_4 = 4;
    public static final int GAME_COUNTER_ALL = 5;
    public static final int GAME_COUNTTER_START = 1;//当按OK时必须到达的记数器
    public static final int GAME_COUNT = 33;
    /**
     * Equals 2 to the power 30, a power of two that still fits well inside a signed int.
     */
    public static final int GAME_MAXCOUNT = 1073741824;
    /////////////////////菜单////////////////////////////////
    public static final int UI_RECT_OPENTIME_FAST = 200;//快速打开的窗口
    public static final int UI_RECT_OPENTIME_MID = 500;//普通打开的窗口
    public static final int UI_RECT_OPENTIME_SLOW = 1000;//缓慢打开的窗口
    public static final int UI_RECT_OFF=6;//其它偏移框
    /**
     * Works out to 12 and 24 from UI_RECT_OFF of 6.
     */
    public static final int UI_RECT_DOUBLEOFF=2*UI_RECT_OFF;
    public static final int UI_RECT_FOUROFF=4*UI_RECT_OFF;
    public static final int UI_RECT_MOVEFLAG_UD=0;//上下移动
    public static final int UI_RECT_MOVEFLAG_LR=1;
    public static final int UI_RECT_COLOR_BG=0x4B2F3D;
    public static final int UI_RECT_COLOR_MID=0xE2CCC2;
    public static final int UI_RECT_COLOR_FG=0xAA8A7C;
    public static final int UI_RECT_LINE_OFF=4;
    public static final int UI_RECT_LINE=0xA88C7A;
    /**
     * Declared as byte; values 19 to 23 fit easily. GKEY_ALLKEY is 0, outside the direction range.
     */
    public static final byte GKEY_UP=19;
    public static final byte GKEY_DOWN=20;
	public static final byte GKEY_ALLKEY = 0;
	public static final byte GKEY_LEFT = 21;
	public static final byte GKEY_RIGHT = 22;
	public static final byte GKEY_FIRE = 23;
	
	/**
	 * Loading and restart codes take 20 to 24 in a scattered order, with GAME_UNLOADGAME at 23.
	 */
	public static final int GAME_UNLOADGAME = 23;
	public static final int GAME_LOAD_MAINMENU = 20;
	public static final int GAME_LOAD_INGAME = 21;
	public static final int GAME_LOAD_WEL = 22;
	public static final int GAME_RESTART = 24;
	//游戏中菜单
	public static final int INMENU_BACKGAME = 0;
    public static final int INMENU_RESTART = 1;
    public static final int INMENU_SOUND = 2;
    public static final int INMENU_HELP = 3;
    public static final int INMENU_BACKMENU = 4;
    //确定的选择
    public static final int SURE_START = 0;
    public static final int SURE_EXIT_GAME = 1;
    public static final int SURE_BACK_INGAME = 2;
    public static final int SURE_EXIT_INGAME = 3;
    public static final int SURE_RESTART = 4;
    //软键盘是否被选择
    public static final int SOFT_OK = 0;
    public static final int SOFT_BACK = 1;
    public static final int SOFT_JUMP = 2;
    public static final int SOFT_OFF = 3;
    //游戏主菜单
    public static final int IN_EGAMESHOP = 14;
    public static final int IN_GAMESOUND = 16;
    public static final int IN_GAMEHELP = 15;
    public static final int IN_EGAMEACTIVITY = 17;
    public static final int IN_GAMESET = 18;
    public static final int UI_ACTION_UP = 0;
    public static final int UI_ACTION_PAUSE = 1;
    public static final int UI_ACTION_SHOP = 2;
    public static final int SECOND_UI_V = 20;
    public static final int SECOND_UI_H = 140;
	/**
	 * RMS_SIZE is 1 and RMS_FIRST is 0, which makes 0 the only index below the size.
	 */
	public static final int RMS_SIZE = 1;//记录存储大小
	
	public static final int RMS_FIRST = 0;
	/**
	 * LEVEL_MAXSCORE 9999 fits in four digits; LEVEL_MAXHP is 10.
	 */
	public static final int LEVEL_MAXSCORE = 9999;
	public static final int LEVEL_MAXHP = 10;
	/**
	 * Integer division gives 16 / 2 = 8.
	 */
	public static final int LEVEL_OFFX = MAP_SMALLSIZE/2;
	//刷新怪所用的时间 s
	public static final int[] LEVEL_TIME = {5,5,5,5,5,5};

	//初始钱数
	public static final int[] LEVEL_START_MONEY = {50,70,70,70,100,120};
	//文字显示坐标
	public static final int[][] STR_XY = {{0,0},{48,10},{120,10},{192,10},{190,300}};
	//怪物属性
	public static final int[] MONSTER_MONSTER_HP = {40,40,100,200,150,650};
	/**
	 * Indexed by monster type; MONSTER_KEDUOSHOU (3) has the lowest value, 30, and MONSTER_NIUTOU
	 * (2) the highest, 55.
	 */
	public static final int[] MONSTER_SPEED = {45,45,55,30,45,45};

	/**
	 * Has nine entries, the same count as tower types, not the six of the monster arrays beside
	 * it.
	 */
	public static final int[] MONSTER_SLOW_TIME = {192,192,128,128,128,128,128,128,128};

	/**
	 * Indexed by tower type 0 to 8. For example, TOWER_PRICE[TOWER_FANGKONG] is TOWER_PRICE[3] =
	 * 15, and TOWER_PRICE[TOWER_HUIMIE] is 100.
	 */
	public static final int[] TOWER_PRICE = {		
		5,8,12,15,32,
		45,25,60,100};
	/**
	 * Nine entries. TOWER_JIANSU (index 2) holds the lowest value, 60, and most towers hold 100.
	 */
	public static final int[] TOWER_SLOW_NUN = {		
		100,100,60,100,90,
		100,80,100,100};
	/**
	 * For example, TOWER_ATTACK[TOWER_JUJI] is TOWER_ATTACK[7] = 50, while
	 * TOWER_ATTACK[TOWER_JINGJIE] is 6.
	 */
	public static final int[] TOWER_ATTACK = {		
		6,8,6,25,30,
		35,30,50,80};
	/**
	 * Range steps grow from 1 for tower types 0 and 1 to 4 for type 8.
	 */
	public static final int[] TOWER_ATTACK_ROUND = {
		1,1,2,2,2,	
		3,3,3,4};//范围
	/**
	 * TOWER_SUSHE (index 4) has the lowest value, 7; every other tower has 12 or more.
	 */
	public static final int[] TOWER_ATTACK_V = {
		12,12,14,14,7,		
		16,14,20,22};
	//塔类型限制建造等级，最大建造等级
	public static final int[] TOWER_MAX_LEVEL = {
		5,5,3,3,2,
		4,3,5,1};
	/**
	 * Values rise with tower index, from 50 for type 0 to 350 for type 8, so the later types in
	 * this ordering have the larger values.
	 */
	public static final int[] TOWER_OPEN = {
		50,150,200,200,200,
		250,250,300,350};
	/**
	 * Six rows of five values, one row per level index since LEVEL_MAX is 6. Every entry lies in 0
	 * to 8, the tower-type index range, and each row is ascending.
	 */
	public static final int[][] TOWER_LV = {
		{0,1,2,3,4},
		{0,2,3,4,6},
		{1,2,3,4,6},
		{1,2,3,5,6},
		{1,2,3,6,7},
		{2,3,5,6,8}
	};
	//塔名称
	public static final String[] T_NAME = {
		"警戒塔","投掷塔","减速塔","防空塔","速射塔",
		"御敌塔","水晶塔","阻击塔","毁灭塔"
	};
	//教学提示
	public static final String[] TEACH_LOG = {
		"欢迎您进入魔域世界，现在我帮您介绍一下界面和基本操作。",
		"这里代表您的科技值，它可以用来开启被锁定的的塔，消灭前来进犯的怪物可以增加科技值。",
		"这里代表下一波怪物来到的剩余时间，在这段时间内你要做好充分的迎战准备，当时间为0时，怪物就出动了。",
		"这里代表您的金钱，它可以用来购买和升级塔，消灭怪物可以增加金钱。",
		"右下方代表允许逃脱怪物的最大数量，每逃跑一个怪物，它就会熄灭一盏。当全部都熄灭时，你便丧失了对这片大陆的统治权。",
		"接下来让我们移动一下光标，按方向键操作，请移动到红框所在的位置。",
		"当光标变成这个形状时，表示不可以在这里建造塔。现在我们再次移动一下光标到红框所在的位置。",
		"当光标变成这个形状时，表示可以建造，现在请您按确认键调出商店界面。",
		"上选项栏按左右键可以控制选择框，带锁的图标说明塔还没有开启。下方向选项栏中为塔的属性，右半边图标自上而下依次代表塔的攻击力，攻击范围，攻击速度和减速效果，现在您可以选择相应的塔进行建造了！",
		"恭喜您成功建造了一个塔，你可以点击它来进行升级或者出售操作，接下来就要正式开始游戏了，祝您成功！"
	};

	//防御类
	public static final int TOWER_FANGKONG = 3;
	/**
	 * Together with TOWER_FANGKONG above, the named tower types take 0 to 8 once each. TOWER_NUM
	 * is 9, the length of every per-tower array, while TOWER_NOWNUM is 5.
	 */
	public static final int TOWER_SUSHE = 4;
	public static final int TOWER_TOUZHI= TOWER_TYPE_1;
	public static final int TOWER_SHUIJING = 6;
	public static final int TOWER_JINGJIE = 0; //防御类
	public static final int TOWER_YUDI = 5;
	public static final int TOWER_JUJI = 7;
	public static final int TOWER_HUIMIE = 8;
	public static final int TOWER_JIANSU = TOWER_TYPE_2;
	public static final int TOWER_NUM= 9;
	public static final int TOWER_NOWNUM = 5;
	public static final int TOWER_MAX_FRAME = 2;
	public static final int TOWER3_MAX_FRAME = 3;
	public static final int TOWER7_MAX_FRAME = 2;
	/**
	 * The eight facings take 0 to 7 once each: right-down 0, down 1, left-down 2, left 3, left-up
	 * 4, up 5, right-up 6, right 7. Adding 1 modulo 8 therefore steps to the neighbouring facing.
	 */
	public static final int TOWER_UP = 5;
	public static final int TOWER_DOWN = TOWER_TYPE_1;
	public static final int TOWER_LEFT = 3;
	public static final int TOWER_RIGHT = 7;
	public static final int TOWER_LFETUP = TOWER_TYPE_4;
	public static final int TOWER_RIGHTUP = 6;
	public static final int TOWER_RIGHTDOWN = TOWER_TYPE_0; 
	public static final int TOWER_LEFTDOWN = TOWER_TYPE_2; 
	/**
	 * Tower lifecycle states take 0 to 5.
	 */
	public static final int TOWER_STATE_NULL = 0; 
	public static final int TOWER_STATE_BUILDING = 1; 
	public static final int TOWER_STATE_DONE = 2; 
	public static final int TOWER_STATE_UPLEVLE = 3; 
	public static final int TOWER_STATE_SELLING = 4; 
	public static final int TOWER_STATE_DEAD = 5; 
	/**
	 * Three values, 0 to 2, form the TOWER_BE_ group.
	 */
	public static final int TOWER_BE_NEVER = 0;
	public static final int TOWER_BE_TRUE = 1;
	public static final int TOWER_BE_OLD = 2;
	public static final int TOWER_ROUND_OPENV = 20;

	public static final int TOWER_ROUND_COLOR = 0x3000FF;
	public static final int TOWER_ROUND_COLOR2 = 0xFFFFFF;


	//获取面板
	public static final int LOADING_RECT_OFF = 1;
	public static final int LOADING_RECTW = 20;
	public static final int LOADING_RECTH = 32;
	public static final int LOADING_RECTY = 192;
	public static final int LOADING_RECT_OFFW = LOADING_RECTW+2*LOADING_RECT_OFF;
	public static final int LOADING_RECT_OFFH = 34;
	public static final int LOADING_RECT_COLOR0 = 0xffffff;
	public static final int LOADING_RECT_COLOR1 = 0x9c00ff;
	public static final int LOADING_RECT_COLOR2 = 0xffffff;
	public static final int TEXT_SIZE = 15;//字体高度

	//教学
	public static final int TEACH_BUILDX = MAP_BUILD*MAP_SLOW_V/8;
	public static final int TEACH_BUILDY = MAP_BUILD*MAP_SLOW_V/8;
	
	///////////////////////////////////////////LOCK锁定
	public static final int CHOICESEL_W=105;
	public static final int CHOICESEL_H=CHOICESEL_W;
	public static final int CHOICESEL_OFFX=39;
	public static final int CHOICESEL_OFFY=45;
	public static final int CHOICE_LOCK_X=106;
	public static final int CHOICE_LOCK_Y=CHOICE_LOCK_X;
	public static final int CHOICE_LOCK_SX=82;
	public static final int CHOICE_LOCK_SY=94;
	
	/**
	 * The full screen is 240 * 2 = 480 by 160 * 2 = 320.
	 */
	public static final int SCREEN_W_HALF = 240;
	public static final int SCREEN_H_HALF = 160;
	public static final int SCREEN_WIDTH=SCREEN_W_HALF*2;
	public static final int SCREEN_HEIGHT=SCREEN_H_HALF*2;

	//背景阴影色彩
	public static final int SCREEN_ALPHA_COLOR0=0x80FF0000;
	/**
	 * Works out to 16 * 5 = 80. The screen then splits into 480 / 80 = 6 by 320 / 80 = 4 tiles,
	 * and 6 * 4 = 24 equals SCREEN_ALPHA_NUM.
	 */
	public static final int SCREEN_ALPHA_SIZE=MAP_SMALLSIZE*5;
	public static final int SCREEN_ALPHA_NUM=24;
	public static final int SCREEN_ALPHA_W_NUM=SCREEN_WIDTH/SCREEN_ALPHA_SIZE;
	public static final int SCREEN_ALPHA_H_NUM=SCREEN_HEIGHT/SCREEN_ALPHA_SIZE;
	public static final int SCREEN_STRSOFT_OFF = 6;
	
	//屏幕抖动
	public static final int SCREEN_SHAKE_SIZE= 4;
	public static final int SCREEN_SHAKE_DOUBLESIZE= SCREEN_SHAKE_SIZE*2;
	/**
	 * The five offsets sum to (0,0): 4 - 8 + 0 + 8 - 4 on x and 4 + 0 - 8 + 0 - 4 on y. Applied in
	 * order as successive displacements, they pass through (4,4), (-4,4), (-4,-4) and (4,-4) and
	 * end where they started.
	 */
	public static final int[][] SCREEN_SHAKE = {
		{SCREEN_SHAKE_SIZE,SCREEN_SHAKE_SIZE},
		{-SCREEN_SHAKE_DOUBLESIZE,0},
		{0,-SCREEN_SHAKE_DOUBLESIZE},
		{SCREEN_SHAKE_DOUBLESIZE,0},
		{-SCREEN_SHAKE_SIZE,-SCREEN_SHAKE_SIZE}
	};
	public static final int SCREEN_MAX_NUM=4;
	/**
	 * Although it omits public, an interface field is public, static and final all the same.
	 */
	static final int[] SCREEN_BACK_COLOR={0xffffff,0xff0000};
	
	//怪物显示框相关
	public static final int MONSTER_MSKILL_NUM=1;//每个怪物包含几个技能
	
	///////////////////////////////////////////////////////////////////
	//死亡怪物
	public static final int ROAD_END = 10;
	public static final int ROAD_ONE = 0;
	//子弹类
	//不同塔的子弹起始位置
	public static final int[][] BULLET_START_XY = {
		{0,-30},
		{0,-70},
		{0,-30},
		{0,-40},
		{0,-45},
		{0,-52},
		{0,-40},
		{0,-45},
		{0,-70},
	};
}
