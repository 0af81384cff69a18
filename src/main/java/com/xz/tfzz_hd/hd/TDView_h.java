/*
 * Runs the whole tower-defence screen flow on a SurfaceView. A render thread loops in run(): each
 * pass calls onDraw, advances the shared frame counters and then sleeps out the rest of
 * GAME_COUNT. onDraw switches on the static s_gamestate to the logo, the menus, the staged loaders
 * (one step per frame through s_loadstep) or updateIngame. updateIngame draws the map, monsters,
 * towers and bullets into an off-screen 896x576 bitmap, and the HUD onto the screen. Touches
 * arrive on the UI thread in onTouchEvent, which changes the same static state the render thread
 * reads and moves between states through setGameState and setIngameS. Level progress and a full
 * in-game snapshot are saved and restored through SharedPreferences by shared().
 */
package com.xz.tfzz_hd.hd;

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
import android.media.SoundPool;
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
 * Nearly all game state is static, so it is shared between the render thread, the touch handler
 * and the static helpers rather than owned by one instance.
 */
public class TDView_h extends SurfaceView implements Runnable,SurfaceHolder.Callback,TDCONST{

    /**
     * Holds the canvas locked for the current frame; paintUI draws the shine effect on it
     * directly, so it must be set before paintUI runs.
     */
    private Canvas c;
	/**
	 * One Paint shared by every text and bitmap helper; each helper sets its own colour before
	 * drawing, because the previous caller's colour stays on the paint.
	 */
	public static Paint s_paint = new Paint();
	/**
	 * Keeps run() looping; surfaceDestroyed clears it and load_Wel sets it according to whether
	 * sounds loaded.
	 */
	public static boolean running = false;
    public Thread renderThread;    
    public static MenuView mv ;
    /**
     * Current level index; it selects the row of every per-level table (start money, map, tower
     * list, waves, spawn point).
     */
    static int s_lv = 0;
    static int s_delay=0;
    static int nowKeyCode=0;
    /**
     * Top-level screen that onDraw dispatches on; change it only through setGameState so the
     * loader step and touch flags are reset too.
     */
    public static int s_gamestate=0;
	static int s_laststate=0;
	/**
	 * Step counter for the incremental loaders: each frame runs the case matching its value and
	 * then increments it, so a loader spreads its work over many frames.
	 */
	static int s_loadstep = 0;
    public SurfaceHolder sh;  
    public static Context ct;  
    public static Map s_map;
    public static UpMap s_upmap;
    static int towericon_X=0;
    static int towericon_Y=0;
    /**
     * Tower sprites indexed [type][level]; filled in load_ingame step 30 only for the towers the
     * current level offers.
     */
    static SpriteX sp_tower [][];
    /**
     * Monster sprites indexed [type][level][direction], with directions 0, 1 and 2 loaded from the
     * U, L and D sprite files.
     */
    static SpriteX sp_monster[][][];
    static SpriteX sp_effect;
    static SpriteX sp_xue,sp_die;
    static SpriteX sp_ice;
    public static SpriteX sp_hurt;
    static Monster[] s_monster;
    static Canvas game_canvas;
    /**
     * Image names indexed the same way as sp_monster: [type][level][direction], direction 0 = up,
     * 1 = left, 2 = down, as load_ingame pairs them with the U, L and D sprite paths.
     */
    static String[][][] sprite_mon_id = {{{"sprite_00u.png", "sprite_00l.png", "sprite_00d.png"},
            {"sprite_01u.png", "sprite_01l.png", "sprite_01d.png"},
            {"sprite_02u.png", "sprite_02l.png", "sprite_02d.png"}},
            {{"sprite_10u.png", "sprite_10l.png", "sprite_10d.png"},
            {"sprite_11u.png", "sprite_11l.png", "sprite_11d.png"},
            {"sprite_12u.png", "sprite_12l.png", "sprite_12d.png"}},
            {{"sprite_20u.png", "sprite_20l.png", "sprite_20d.png"},
            {"sprite_21u.png", "sprite_21l.png", "sprite_21d.png"},
            {"sprite_22u.png", "sprite_22l.png", "sprite_22d.png"}},
            {{"sprite_30u.png", "sprite_30l.png", "sprite_30d.png"},
            {"sprite_31u.png", "sprite_31l.png", "sprite_31d.png"},
            {"sprite_32u.png", "sprite_32l.png", "sprite_32d.png"}},
            {{"sprite_40u.png", "sprite_40l.png", "sprite_40d.png"},
            {"sprite_41u.png", "sprite_41l.png", "sprite_41d.png"},
            {"sprite_42u.png", "sprite_42l.png", "sprite_42d.png"}},
            {{"sprite_50u.png", "sprite_50l.png", "sprite_50d.png"},
            {"sprite_51u.png", "sprite_51l.png", "sprite_51d.png"},
            {"sprite_52u.png", "sprite_52l.png", "sprite_52d.png"}}};
    /**
     * Image names indexed [type][level]; load_ingame reads TOWER_MAX_LEVEL[type] entries from a
     * row, so each row must be at least that long.
     */
    static String[][] tower_id = {{"tower0_0.png", "tower0_1.png", "tower0_2.png", "tower0_3.png", "tower0_4.png"},
            {"tower1_0.png", "tower1_1.png", "tower1_2.png", "tower1_3.png", "tower1_4.png"},
            {"tower2_0.png", "tower2_1.png", "tower2_2.png"}, {"tower3_0.png", "tower3_1.png", "tower3_2.png"},
            {"tower4_0.png", "tower4_1.png"}, {"tower5_0.png", "tower5_1.png", "tower5_2.png", "tower5_3.png"},
            {"tower6_0.png", "tower6_1.png", "tower6_2.png"},
            {"tower7_0.png", "tower7_1.png", "tower7_2.png", "tower7_3.png", "tower7_4.png"}, {"tower8_0.png"}};
    static int nowId=0;
    /**
     * Tower type chosen from the shop bar, or -1 when none; towerMove and buildTower index arrays
     * with it, so it must be set before IN_SHOP is drawn.
     */
    static int s_tower_select=-1;
    /**
     * Screen coordinates of the last placement or selection touch; getViewX and getViewY turn them
     * into map cells.
     */
    static int s_seltower_X=0;
    static int s_seltower_Y=0;
    static int menuSel=-1;
    public static int teach_step=0;
    public static int setSelect= 0;
    static int strHang=0;
    public static int ff_y=0;
    static int s_choice = 0;
    /**
     * Number of unlocked levels: a level index i can be chosen only while i < s_lockchoice. It is
     * persisted under "level" and read back as at least 1.
     */
    static int s_lockchoice = 1;
    static int s_translate = 0;
    static boolean s_istrans=false;
    /**
     * Chooses how buyOK places a tower: true reuses the sold slot found by checkBuild (addTower2),
     * false appends a new slot (addTower).
     */
    static boolean s_rebuildSold=false;
    static int m_round_r=0;
    static Tower s_selTower;
    static Vector s_tower;
    static SpriteX sp_tower8effect;
    /**
     * Sub-state of GAME_INGAME; setIngameS copies the previous value into s_old_ingame so overlays
     * can return to it.
     */
    public static int s_ingamestate=1;
    public static int s_old_ingame=0;
    /**
     * Evaluated once at class load with s_lv 0; initGame reloads it for the level being played.
     */
    public static int s_money=LEVEL_START_MONEY[s_lv];
    /**
     * Second money pool: spending takes s_money first and only the remainder from s_bank, while
     * prices are compared against the sum of both.
     */
    public static int s_bank;
    static byte s_round=0;
    public static byte s_hp=LEVEL_MAXHP;
    public static boolean isTeach = false;
    /**
     * Frame counters, one per timer slot: 0 means stopped, 1 means just started, and countUp
     * increments running ones once per frame.
     */
    static int[] s_Alltime=new int[GAME_COUNTER_ALL];
    static int s_allmon=0;
    public static boolean isDialog = false;
    /**
     * Whole seconds elapsed in the pre-wave wait, compared with LEVEL_TIME[s_lv] for the countdown
     * text.
     */
    static int s_freshtime=0;
    /**
     * X position of the scrolling wave hint; run() moves it 5 px left per frame and nextRound puts
     * it back at the right edge.
     */
    static int tishi_x=MainActivity.SCREEN_WIDTH;
    static SpriteX sp_bullet0;
    static SpriteX sp_bullet1[];
    static SpriteX sp_bullet2;
    static SpriteX sp_bullet3;
    static SpriteX sp_bullet5[];
    static SpriteX sp_bullet6[];
    static SpriteX sp_bullet8[];
    /**
     * Indices of monsters in targeting order; initAimmon sets it to 0..n-1 and delMon removes an
     * entry when a monster leaves.
     */
    static int[] s_aimmon=new int[getMonNum()];
    /**
     * Set when the win or lose animation finishes; only then does a tap on the result screen leave
     * the level.
     */
    static boolean isCanTouch = false;
    public static int s_menuSelect=0;
    public static boolean isSharedhad = false;
    /**
     * Message codes posted from other threads run here: 15 starts the activity flow, 16 a shop
     * purchase, 17 a toast and 18 the new-game confirmation dialog, all of which need the
     * handler's looper thread rather than the render thread.
     */
    public static Handler myhandler = new Handler() {  

      @Override   
      public void handleMessage(Message msg){   
       int action = msg.what;   
       switch(action){  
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
           }   
         }   
        };
        int helpbg_x=0;
        int helpbg_y=0;
        public static boolean iscontinue=false;
        /**
         * Edges count as inside: with x 0 and w 50, a touch at px 50 still hits.
         */
        public boolean pointTouch(float x,float y,float w,float h,float px,float py)
    	{
    		if(px>=x&&px<=x+w&&py>=y&&py<=y+h){return true;}
    		else{return false;}
    	}
        public static Bitmap[] bit_t_intro,bit_e_intro,bit_help_tower;
        /**
         * Asks before a new game overwrites saved per-level data; "yes" drops the continue flag
         * and opens level select while keeping s_lockchoice, and "no" does nothing.
         */
        public static void clearOldGame(){

    		new AlertDialog.Builder(MainActivity.micro)
    		.setTitle("开始新游戏")
    		.setMessage("开始新游戏将会初始化每关游戏数据，是否继续？")
    		.setPositiveButton("是", new DialogInterface.OnClickListener() {
    		
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    			iscontinue=false;
                s_choice = 0;
                setGameState(GAME_CHOICE);
                mv.loadselect(ct);
                mv.clearmenu();
    		}
    		}).setNegativeButton("否", new DialogInterface.OnClickListener() {
    		
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    		}
    		}).show();
    		}
        /**
         * Starts timer 0 here so updateLogo can measure how long the logo has been shown.
         */
        public TDView_h(Context context){
    		super(context);
    		ct = context;
    		sh=this.getHolder();
    		sh.addCallback(this);
    		this.setFocusable(true);
    		this.setFocusableInTouchMode(true);
    		countStart(0);
    		s_lv=0;
    		}
    	public void surfaceChanged(SurfaceHolder holder, int format, int width,
                int height) {
    	}
        /**
         * A non-zero shineX marks the shine effect as playing; frame is its current frame index.
         */
        public int shineX=0;
        public int shineY=0;
        public int frame=0;
       static Bitmap bit_num0,bit_money,bit_num1,bit_num2,bit_num3;
       static Bitmap bit_bank,bit_store; 
       static Bitmap bit_hprect,bit_Egamelogo,bit_shopbg,bit_gameScreen;
       static Bitmap bit_hpicon,bit_jiahao,bit_baifenhao,bit_addAtt,bit_set;
       static Bitmap bit_shopenter,bit_shoptouch,bit_shoppoint,bit_wave,bit_slash;
       static Bitmap bit_add5,bit_add50, bit_guize, bit_back;
       static Bitmap bit_buton,bit_moneyicon;
       static Bitmap[]bit_towernow,bit_towernot;
       static Bitmap bit_teachcontinue,bit_teachshop;
       static Bitmap bit_sail,bit_shengji,bit_shengjinot;
       static Bitmap bit_logo;
       public boolean needSave=false;
       /**
        * Ratios from the 854x480 design space to the real canvas, set in onDraw and divided out of
        * touch coordinates in onTouchEvent.
        */
       float scaleBgLayerW=1.0f;
       float scaleBgLayerH=1.0f;
       public SpriteX shine;
       public SpriteX sp_loading,sp_win,sp_fail;
       static CustomButton set_buttion;
       public CustomButton button_store;
       int soundid1;
       SoundPool sp;
       /**
        * Each holds the value returned by the purchase order for one store item.
        */
       public  String tradeid_mm_blood2;                  
       public  String tradeid_mm_blood5; 
       public  String tradeid_mm_attack10; 
       public  String tradeid_mm_attack50; 
       public  String tradeid_mm_money2000; 
       public  String tradeid_mm_money600; 
       public  String tradeid_mm_money100; 
       /**
        * Chooses which popup shows while activity is true: drawResult when set, drawDialog
        * otherwise; it is persisted in slot 0.
        */
       static boolean isShop=true;
       /**
        * Shows the attack bonus indicator; set when a restored snapshot has a non-zero attack
        * bonus.
        */
       public static boolean isAdd50=false;
       static boolean isAdd5=false;
       /**
        * True while the level-0, round-10 popup is open; set only once per view because the
        * trigger checks it first.
        */
       public boolean activity = false;
    /**
     * Draws one frame: lock the canvas, scale from the 854x480 design space when the canvas is
     * wider, draw the current state, then unlock in finally so the surface is always posted.
     */
    protected void onDraw() {
    	c = sh.lockCanvas(); 
		c.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
		s_paint.setAntiAlias(true); 
		try{				   		      
	       // Example: a 1280x720 canvas gives scales 1280/854 ≈ 1.50 and 720/480 = 1.5, so
	       // everything is drawn in design coordinates.
	       if(c.getWidth()>=854){
	  	      this.scaleBgLayerW = c.getWidth() / 854.0f;
	  	      this.scaleBgLayerH = c.getHeight() / 480.0f;
	  	      c.save();  
	  	      //设置缩放计算    
	  	      c.scale(scaleBgLayerW, scaleBgLayerH);    
	      }
		s_paint.setTextSize(TEXT_SIZE);
		switch(s_gamestate){
	    case GAME_LOGO:
	    	updateLogo(c);    
	    	break;
		case GAME_PLAY:
			paintPlay(c);
			break;
		case GAME_MENU:
			mv.drawmenu(c, s_menuSelect);
			break;
        case GAME_INGAME:
        	updateIngame(c);      	
        	break; 
		case GAME_CHOICE:
		    mv.drawselect(c,s_lockchoice); 
	        break;    
        // Each loading state paints the spinner and runs one loader step per frame until that
        // loader changes the state.
        case GAME_LOAD_MAINMENU:
        	PaintLoading(20,c);
        	load_menuBack();					
        	break;          
        case GAME_LOAD_INGAME:
    	   PaintLoading(35,c);
    	   load_ingame();
    	   break;     
        case GAME_LOAD_WEL:
		   PaintLoading(30,c);
		   load_Wel();
		   break;
        case GAME_SET:
	  	   mv.drawset(c);
           break;
        case GAME_HELP:
		   mv.drawhelp(c);	    		        		   
           break;
        case GAME_ABOUT:
		   mv.drawabout(c);		        		   
		   break;
        case GAME_EXIT:
        	MainActivity.isPause=true;
        	MainActivity.micro.exitGame();
        	break;
        // restartGame advances one step per frame like the loaders and switches back to
        // GAME_INGAME itself at step 20.
        case GAME_RESTART:		
        	restartGame();
			PaintLoading(20,c);
			break;  
		}
		c.restore();	
			  		
		}
        catch(Exception ex){
           ex.printStackTrace();
		}
		finally{
			// The canvas may be null if lockCanvas failed, so it is posted only when present.
			if (c != null)
				{sh.unlockCanvasAndPost(c);}
		}
    }	
    
    /**
     * Wraps text by character count: each line holds (endx - startx)/25 characters and lines are
     * 26 px apart, so endx - startx must be at least 25. Example: width 250 gives 10 characters
     * per line; a 23-character string is drawn as 10, 10 and 3 characters, and strHang becomes 3.
     */
    public static void drawStaticStr(Canvas g,String s,int color,int starty,int startx,int endx){
    	short num =(short) ((endx-startx)/25);
    	int length=s.length();
        short hang = (short) (length/num);
        byte  isyv=(byte)((length%num)==0?0:1);
        s_paint.setColor(color);
        for(int i = 0;i < hang;i++){
    	  g.drawText(s,i*num+0,i*num+num,startx,starty+i*26,s_paint);
        }
        if(isyv==1){
      	  g.drawText(s,hang*num,length,startx,starty+hang*26,s_paint);
      	  strHang=hang+1;
          
        }
        else{
      	  strHang=hang;
        }  
	}
    /**
     * Draws the world into game_canvas (the 896x576 off-screen bitmap), copies it to the screen at
     * the map scroll offset, then draws the HUD and popups directly on the screen canvas g.
     */
    public void updateIngame(Canvas g){
    	game_canvas.save();
        game_canvas.drawColor(Color.BLACK); 
		s_upmap.drawUpMap(game_canvas,s_map.bit_x,s_map.bit_y);
	    switch(s_ingamestate){
	    case IN_START:	
	    	// Opens the level-0 popup once, when round index 10 starts and the shop flag is still
	    	// false; isPause stops movement until the popup is closed.
	    	if(s_lv==0&&s_round==10&&!isShop&&!activity){
	    		MainActivity.isPause=true;
	    		mv.loadDialog(ct);
	    		activity=true;
	    	}
    	   updateStart();
    	   updateLogic(game_canvas); 	    	      	   
     	break;
	    case IN_WAIT:
        	updateWait();
        	updateLogic(game_canvas);
        	break;
	    case IN_MON:
			addMon();
	    	updateWar(game_canvas);
	    	checkWin();
            break;
	    case IN_WAR:
	    	// IN_WAR keeps whatever timer the previous state was running, so a war phase entered
	    	// from IN_START or IN_WAIT still finishes that countdown instead of spawning.
	    	if(s_old_ingame!=IN_START&&s_old_ingame!=IN_WAIT){
	    		addMon();
	    	}
	    	else if(s_old_ingame==IN_START){
	    		updateStart();
	    	}
	    	else if(s_old_ingame==IN_WAIT){
	    		updateWait();
	    	}
	    	updateWar(game_canvas);
	    	checkWin();
	    	break;
	    // While a tower is being placed the battle keeps running under the preview; in the
	    // tutorial only the teach overlay is advanced and no spawning or countdown happens.
	    case IN_SHOP:
	    	if(!isTeach){
	    		mv.drawTeach(game_canvas,teach_step);
	    	}	    	
	    	if(s_old_ingame!=IN_START&&s_old_ingame!=IN_WAIT&&isTeach){
	    		addMon();
	    	}
	    	else if(s_old_ingame==IN_START&&isTeach){
	    		updateStart();
	    	}
	    	else if(s_old_ingame==IN_WAIT&&isTeach){
	    		updateWait();
	    	}
	    	updateWar(game_canvas);	   	
	    	towerMove(game_canvas);		         		       
	        checkWin(); 
            break;
	    // IN_LEVEL shows the upgrade and sell buttons around s_selTower; like IN_SHOP it keeps the
	    // previous state's spawning or countdown going once the tutorial is done.
	    case IN_LEVEL:		            
	        if(!isTeach){
	    	    if(teach_step==5){
	    		   mv.drawTeach(game_canvas,teach_step);
	    	    }
	    	} 
	    	if(s_old_ingame!=IN_START&&s_old_ingame!=IN_WAIT&&isTeach){
	    		addMon();
	    	}
	    	else if(s_old_ingame==IN_START&&isTeach){
	    		updateStart();
	    	}
	    	else if(s_old_ingame==IN_WAIT&&isTeach){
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
	    // State 14 is the store set in onTouchEvent, and 17 is the state that makes this frame
	    // post message 15 below; all of these only redraw the battlefield without moving monsters.
	    case IN_MENU:
	    case 14:
	    case IN_GAMEHELP:
	    case 17:
	    case IN_GAMESET:
            updateLogic(game_canvas);
	    	break; 	     
	    case IN_TEACH:
	    	updateLogic(game_canvas);
	    	break;
	    }
		// The off-screen bitmap is placed at bit position plus scroll offset, so the map scrolls
		// by moving the whole picture.
		g.drawBitmap(bit_gameScreen, s_map.bit_x + s_map.map_offx, s_map.bit_y + s_map.map_offy, s_paint);
        game_canvas.restore();
        paintUI(g);	    
        if(activity){
        	if(isShop){
        		mv.drawResult(g);
        	}
        	else{
        		mv.drawDialog(g);
        	}
        }
        if(s_ingamestate==IN_TEACH){
		    mv.drawTeach(g,teach_step);
		 }
        else if(s_ingamestate==17){
        	
        	myhandler.sendEmptyMessage(15);	
        }
        drawHurt(g);
       }
    /**
     * Plays the hurt overlay once in the screen centre; the flag clears when the animation reports
     * its last frame.
     */
    void drawHurt(Canvas g){
    	if(s_istrans==true)
    	{
    	     sp_hurt.paint(g,MainActivity.SCREEN_W_HALF,MainActivity.SCREEN_H_HALF);
    	     if(sp_hurt.nextFrame2()==true)
    	     {
    	    	 s_istrans=false;
    	     }
    	}
    	
    }
    /**
     * Restarts the hurt animation from action 0; called by downHp each time a monster gets
     * through.
     */
    static void setTrans(){
    	s_istrans=true;
    	sp_hurt.setAction(0);
    }
    void paintAlphaBG(Canvas g)
    {
    	t_FillAlphaRect(g, 0,0,MainActivity.SCREEN_WIDTH, MainActivity.SCREEN_HEIGHT);
    }

	/**
	 * Draws in rows 0 to 8 from top to bottom, and within each row monsters, then towers, then
	 * bullets, so things lower on the map overlap those above.
	 */
	void updateLogic(Canvas g) {
		for (int i = 0; i < 9; i++) {
			updateAll(g, 1, i);
			updateAll(g, 0, i);
			updateAll(g, 2, i);
		}
	}
    /**
     * who selects the layer: 1 monsters, 0 towers, 2 bullets; roady is the 64-px map row being
     * drawn.
     */
    void updateAll(Canvas g,int who,int roady){
		if(who==1){		
            // Monsters and bullets are drawn 20 px higher than their logical position, and the
            // translation is undone right after.
            g.translate(0,-20);
			for (int i = getMonNum() - 1; i >= 0; i--) {
				// A monster belongs to the row containing its y, e.g. y 200 is row 3 because
				// 200/64 = 3.
				if (s_monster[i].getAlive()
						&& s_monster[i].getY() / 64 == roady) {
					s_monster[i].drawMonster(g, sp_xue, s_map.getOffX(),
							s_map.getOffY(), sp_monster);
				}					    				
			}
		    g.translate(0,20);								
		}
		else{
		switch(who){
	    case 0:
	       for (int i=0;i<s_tower.size();i++){	    		    
               Tower tower = (Tower)s_tower.elementAt(i);
               if(tower.getTowerY()==roady){tower.drawAllTower(g,s_map.getOffX(),s_map.getOffY());
               // Drawing a tower also fires it, so towers stop attacking on the result screens and
               // while paused.
               if((s_ingamestate!=IN_WIN)&&(s_ingamestate!=IN_FAILD)&&!MainActivity.isPause) 
            	   tower.attackAim();}
            }
    		break;

	    case 2:   	 
	    	g.translate(0,-20);	
	       for (int i=0;i<s_tower.size();i++){  		
        	   Tower tower = (Tower)s_tower.elementAt(i); 
        	   if (tower.m_bullet.getBullet_y() == roady) {
        		    tower.drawAllBullet(g,s_map.getOffX(),s_map.getOffY()); 
			    }
            }	       
	       g.translate(0,20);
    		break;
	    }
	    }
    }
   
   
    static SpriteX sp_help2;
    /**
     * Draws the placement preview snapped to the 64-px grid cell under the touch, with the range
     * circle coloured by checkCanBuild.
     */
    void towerMove(Canvas g){	
    	
	    drawMoveRound(g, getViewX()*64, getViewY()*64);	    	
	    sp_tower[s_tower_select][0].paint(g,getViewX()*64+32,getViewY()*64+64);
    }
    /**
     * Turns a screen x into a map column by undoing the scroll offset. Example: map_offx -100 and
     * touch x 300 give (100 + 300)/64 = 6. Integer division truncates toward zero, so values from
     * -63 to -1 also give 0.
     */
    int getViewX(){
    	return(-s_map.map_offx+s_seltower_X)/64;
    }
    int getViewY(){
    	return(-s_map.map_offy+s_seltower_Y)/64;
    }
	/**
	 * The Tower gets the current list size as its id and addIntTower records the slot at size - 1
	 * after appending, so both refer to the same index.
	 */
	static void addTower(int x,int y,int type,int level){	           		
       	   Tower tower = new Tower(type,s_tower.size(),level);
           tower.buildTower(x,y);
           s_tower.addElement(tower);
           addIntTower(x,y,type,level);
    }
    /**
     * Reuses the sold slot that checkBuild last pointed s_level_point at, marking it live again
     * instead of appending.
     */
    void addTower2(int type,int level){	     		
       	   Tower tower=(Tower) s_tower.elementAt(s_level_point); 
           tower.rebuild(type,level);
           s_tower_be[s_level_point]=TOWER_BE_TRUE;
    }
	/**
	 * Parallel arrays indexed by tower slot; slots are never removed from s_tower, a sold one is
	 * only marked TOWER_BE_OLD and can be rebuilt later.
	 */
	static int []s_tower_draw=new int[TOWER_MAX_NUM];
	static int []s_tower_x=new int[TOWER_MAX_NUM];
	static int []s_tower_y=new int[TOWER_MAX_NUM];
    static byte []s_tower_be=new byte[TOWER_MAX_NUM];
    static byte []s_tower_rank=new byte[TOWER_MAX_NUM];
    static byte []s_tower_type=new byte[TOWER_MAX_NUM];
    
	/**
	 * -1 marks a slot as not drawn; load_ingame and restartGame call this after reallocating the
	 * arrays.
	 */
	static void initTower(){
    	    for(int i=0;i<s_tower_draw.length;i++){
    	        s_tower_draw[i]=-1;
    	    }
    }
	static void addIntTower(int x,int y,int type,int level){
		int id=s_tower.size()-1;
		s_tower_draw[id]=id;
		s_tower_x[id]=x;
		s_tower_y[id]=y;		
		s_tower_be[id]=TOWER_BE_TRUE;
	}
	/**
	 * Marks the slot sold so checkOldBuild reports it and the in-game save skips it; the Tower
	 * object stays in s_tower.
	 */
	void delIntTower(int id){	 
		s_tower_be[id]=TOWER_BE_OLD;
	}
	static int getTowerX(int index){
		return s_tower_x[index];
	}
	static int getTowerY(int index){
		return s_tower_y[index];
	}
    static int s_level_point=0;
    /**
     * Side effect: on a match, s_level_point and s_selTower point at that tower's slot. Later upgrade,
     * sell and rebuild all act on them.
     */
    static boolean checkBuild(int x,int y){
    	boolean isbuild=false;
    	// Searches every slot, sold ones included, and the first slot at that cell wins.
    	for(int i=0;i<s_tower.size();i++){
    		int X=getTowerX(i);
    		int Y=getTowerY(i);
    		if(x==X&&y==Y){		
    		    s_level_point=i;
    		    s_selTower=(Tower)s_tower.elementAt(i);
    		    isbuild=true;
    			break;
    		}
    	
    	}   	
    	return isbuild;
    }   
    static boolean checkOldBuild(){
    	if(s_tower_be[s_level_point]==TOWER_BE_OLD){
    		return true;
    	}
    	else{
    		return false;	
    	}
    }  
    /**
     * The range circle radius is attack range in cells times 64 plus 32, e.g. range 2 gives 160
     * px; subtracting the radius and adding 32 centres it on the tower's cell. Each of the 27
     * rings is 1 px further in and drawn after alpha was lowered by 10 on the previous pass, so
     * the ring fades inward.
     */
    void drawLevelRound(Canvas g){
    	int r=s_selTower.getAttRD();
        m_round_r=(r<<6)+32;        
        if(m_round_r>0){
		int rx=(s_selTower.getTowerX()<<6)-m_round_r+32;
        int ry=(s_selTower.getTowerY()<<6)-m_round_r+32;
        TDUI.setColor(Color.GREEN);
        for(int i=0;i<27;i++){
			TDUI.drawArc(g, rx+i,ry+i,(m_round_r<<1)-2*i);
			TDUI.setAlpha(255-i*10);
        }
		drawupsail(g);
        sp_tower[s_selTower.getType()][s_selTower.getLevel()].paint3(g,s_selTower.getTowerX()*64+32,s_selTower.getTowerY()*64+64, s_selTower.m_towerframe,s_selTower.m_toweraction); 
        TDUI.setClip(g, 0, 0, 896, 576);
        }
    }
    /**
     * Offsets for the upgrade (1) and sell (2) buttons; drawupsail sets them and the IN_LEVEL
     * touch test reads them, so the drawn buttons and their hit boxes stay aligned.
     */
    public int upsell_changeX1=0,upsell_changeY1=0,upsell_changeX2=0,upsell_changeY2=0;
    /**
     * Upgrade sits right of the tower and sell left of it; towers in columns 1 and 12, or in rows
     * 7 and 0, get offsets that keep the buttons on screen.
     */
    void drawupsail(Canvas g){
    	int  ry=s_selTower.getTowerY()<<6;
		 int rx=s_selTower.getTowerX()<<6;
		if(s_selTower.getTowerX()==1&&s_selTower.getTowerY()==7){
			upsell_changeY1 = upsell_changeX1 = upsell_changeX2 = upsell_changeY2 = 0;
			upsell_changeY2 -= 30;
			upsell_changeX2 = bit_sail.getWidth()+10;
		}
		else if(s_selTower.getTowerX()==12&&s_selTower.getTowerY()==7){
			upsell_changeY1 = upsell_changeX1 = upsell_changeX2 = upsell_changeY2 = 0;
			upsell_changeX1 = -bit_shengji.getWidth()-10;
			upsell_changeY1 -= 30;
		}
		else if(s_selTower.getTowerX()==1){
			upsell_changeY1 = upsell_changeX1 = upsell_changeX2 = upsell_changeY2 = 0;
			upsell_changeX2 = bit_sail.getWidth()+10;
			upsell_changeY2 = bit_sail.getHeight()*2-20;
		}
		else if(s_selTower.getTowerX()==12){
			upsell_changeY1 = upsell_changeX1 = upsell_changeX2 = upsell_changeY2 = 0;
			upsell_changeX1 = -bit_shengji.getWidth()-10;
			upsell_changeY1 = bit_shengji.getHeight()*2-20;
		}
		else{
			upsell_changeY1 = upsell_changeX1 = upsell_changeX2 = upsell_changeY2 =0;
		}
		if(s_selTower.getTowerY()==0){
		upsell_changeY1+=50;
		upsell_changeY2+=50;	
		}
		// At the top level the upgrade button is greyed; otherwise it is greyed only when money
		// plus bank cannot pay the next level's price.
		if(s_selTower.getLevel()>=TOWER_MAX_LEVEL[s_selTower.getType()]-1){
			g.drawBitmap(bit_shengjinot, rx+64+8+upsell_changeX1, ry-bit_shengjinot.getHeight()/2+upsell_changeY1,s_paint);
		}
		else{
			boolean canup=false;
			int price=s_selTower.getPrice(s_selTower.getLevel()+1);
			if(s_money+s_bank>=price){
				canup=true;
			}
			if(canup){	
				g.drawBitmap(bit_shengji, rx+64+8+upsell_changeX1, ry-bit_shengji.getHeight()/2+upsell_changeY1,s_paint);
				}
	        else{
	        	g.drawBitmap(bit_shengjinot, rx+64+8+upsell_changeX1, ry-bit_shengjinot.getHeight()/2+upsell_changeY1,s_paint);
			  }  
	        // A single-digit price shifts the coin and number, because t_drawNum leaves empty
	        // cells before short numbers.
	        if(s_selTower.getPrice(s_selTower.getLevel()+1)/10==0){
	        	g.drawBitmap(bit_moneyicon, rx+64+8+20+upsell_changeX1, ry+18+upsell_changeY1, null);
	            t_drawNum(g, bit_num1, rx+64+8-25+upsell_changeX1, ry+18+upsell_changeY1, s_selTower.getPrice(s_selTower.getLevel()+1));
	          }
	        else{
	        	g.drawBitmap(bit_moneyicon, rx+64+8+10+upsell_changeX1, ry+18+upsell_changeY1, null);
		        t_drawNum(g, bit_num1, rx+64+8-20+upsell_changeX1, ry+18+upsell_changeY1, s_selTower.getPrice(s_selTower.getLevel()+1));
	         }
	     }
			// The sell button is drawn at every level, with the sell value beside it.
			g.drawBitmap(bit_sail, rx-8-bit_sail.getWidth()+upsell_changeX2, ry-bit_sail.getHeight()/2+upsell_changeY2,s_paint);
			if(s_selTower.getPrice(s_selTower.getLevel()+1)/10==0){
				g.drawBitmap(bit_moneyicon, rx-8-bit_sail.getWidth()+20+upsell_changeX2, ry+18+upsell_changeY2, null);
	            t_drawNum(g, bit_num1, rx-8-bit_sail.getWidth()-25+upsell_changeX2, ry+18+upsell_changeY2, s_selTower.getSell());
	          }
	        else{
	        	g.drawBitmap(bit_moneyicon, rx-8-bit_sail.getWidth()+10+upsell_changeX2, ry+18+upsell_changeY2, null);
		        t_drawNum(g, bit_num1, rx-8-bit_sail.getWidth()-25+upsell_changeX2, ry+18+upsell_changeY2, s_selTower.getSell());
	         }  
			TDUI.setClip(g, 0, 0, 896, 576);
    	}  
    /**
     * x and y are the cell's top-left in map pixels; the ring is green when checkCanBuild allows
     * the cell and red otherwise.
     */
    void drawMoveRound(Canvas g,int x,int y){ 
    	  TDUI.setClip(g, 0, 0, 896, 576);
    	  int r=TOWER_ATTACK_ROUND[s_tower_select];   	   
          m_round_r=(r<<6)+32;
         
          if(m_round_r>0){
          int rx=x-m_round_r+32;
          int ry=y-m_round_r+32;
          if(checkCanBuild(getViewX(), getViewY())){
          TDUI.setColor(Color.GREEN);
          for(int i=0;i<27;i++){
  			TDUI.drawArc(g, rx+i,ry+i,(m_round_r<<1)-2*i);
  			TDUI.setAlpha(255-i*10);
          }
          }
          else{
          TDUI.setColor(Color.RED);
          for(int i=0;i<27;i++){
    			TDUI.drawArc(g, rx+i,ry+i,(m_round_r<<1)-2*i);
    			TDUI.setAlpha(255-i*10);
            }
          }
          TDUI.setClip(g, 0, 0, 896, 576);
          }   
    }
    /**
     * A cell is buildable when it lies inside the map, and either holds a sold tower slot or is
     * neither road nor tree. Bounds come from level 0's map size. checkBuild also moves
     * s_level_point and s_selTower as a side effect.
     */
    boolean checkCanBuild(int x,int y){
    	boolean canBuild=false;  
    	if(x>=0&&x<MAP_ARRAY[0][0].length&&y>=0&&y<MAP_ARRAY[0].length){
	    	if(checkBuild(x,y)){
	    		if(checkOldBuild()){
	    		   canBuild=true;	
	    		}    		
	    	}
	    	else{   
	    		if((MAP_ARRAY[s_lv][y][x]!=MAP_ROAD&&MAP_ARRAY[s_lv][y][x]!=MAP_TREE)){canBuild=true;} 
	    	}
    	}
    	return canBuild;
    }    
    /**
     * Places the tower, plays the upgrade sound, and returns to the state before IN_SHOP while
     * clearing the selection.
     */
    void buyOK(int type,int level){
    	
		if(s_rebuildSold==true){
			addTower2(type,level);
		}
		else{
			addTower(getViewX(),getViewY(),type,level);
		}    	
    	GameSound.playSound(MainActivity.micro, GameSound.soundid_uplevel, 0);
    	backIngameS();
    }
    /**
     * The cost comes from s_tower_select. Example: money 30, bank 500, cost 100 gives bank 430 and
     * money 0. Callers check money plus bank first, since the bank would otherwise go negative.
     */
    void buildTower(int type,int level){
    	sp_effect.setAction(0);
    	int cost=TOWER_PRICE[s_tower_select];
    	if(s_money<cost){
    		s_bank=s_bank+s_money-cost;
    		s_money=0;
    	}
    	else{
    		s_money-=cost;
    	}
    	buyOK(type,level);
    }
    /**
     * HUD order: money, bank, HP, store, attack bonus, wave counter, shine, shop bar, settings
     * button, then the overlay for the current sub-state.
     */
    public void paintUI(Canvas g){
    	drawMoney(g,s_money,10,10);
        drawBank(g,s_bank,160,10);
    	drawHP(g,s_hp,560,10);
    	g.drawBitmap(bit_store, 10, 480-bit_store.getHeight()-10, null);
    	button_store.drawSelf(g);
    	if(isAdd50){    
	       	drawAdd(g, Tower.ATTACK_PLUS);
	    }
    	  
    	g.drawBitmap(bit_wave,350,17, null);
        t_drawNum(g, bit_num0, 380, 17, s_round+1);
        g.drawBitmap(bit_slash,bit_wave.getWidth()+350+52,21, null);
        // The total shown is the number of waves in this level's table; the current one is s_round
        // + 1.
        t_drawNum(g, bit_num0, bit_num0.getWidth()/5+350+bit_slash.getWidth()+30,17, LEVLE_MON_START_TL[s_lv].length);
        if(shineX!=0)
        {
        	// Once the frame index passes the sequence end, the effect resets and shineX 0 stops
        	// it.
        	if(frame > shine.getSequenceLength(0)-1)
        	{
        		frame = 0;
        		shineX=0;
        	}
        	else
        	{
        		shine.paint3(c, shineX, shineY,frame++,0);
        	}
        }
    	updateShop(g);
    	updateGame(g);
    	resaveScreen(g);
    	if(s_ingamestate==IN_MENU){	
    		mv.drawgamemenu(g);
    	}
    	else if(s_ingamestate==IN_WIN){	        		
    		updateEnd(g,true);
    	}
    	else if(s_ingamestate==IN_FAILD){			
    		updateEnd(g,false);        		
    	}
    	else if(s_ingamestate==IN_GAMEHELP){
    		mv.drawhelp(g);
    	}
    	else if(s_ingamestate==IN_GAMESET){	
	        mv.drawset(g);       
		}
    	else{
    	    // Outside the menu, help, settings and result overlays, the scrolling wave hint is
    	    // drawn only after the tutorial is finished.
    	    if(LEVEL_TIME[s_lv]-s_freshtime>0){
    	    	if(isTeach)
    	    	monTishi(g);
    	    }
    	    else{
    	    	if(isTeach)
        	    monTishi(g);
    	    }	       
    	}
    	if(s_ingamestate==14){	
    		mv.drawStore(g);
        }
    	// The countdown shows during the wait, including when an overlay was opened from it, until
    	// LEVEL_TIME seconds have passed.
    	if(LEVEL_TIME[s_lv]-s_freshtime>0){
	    	if(isTeach&&(s_ingamestate==IN_WAIT||s_old_ingame==IN_WAIT))
	    	t_DrawTowText(g,Color.BLACK, Color.WHITE, "离萌物到达的时间还有："+(LEVEL_TIME[s_lv]-s_freshtime)+"秒",LEVEL_UI_MONSTER_X, 87);   	
	    }
    }
    /**
     * Draws color1 at (x, y) and color2 one pixel up-left on top of it, giving a drop shadow.
     */
    public static void t_DrawTowText(Canvas g,int color1,int color2,String str,int x,int y){
        s_paint.setColor(color1);
		g.drawText(str, x, y, s_paint);		
		s_paint.setColor(color2);
		g.drawText(str, x-1, y-1, s_paint);	
    }
	/**
	 * Lays out the tower icons right-aligned at the bottom with 13-px gaps: for 80-px icons five
	 * slots span 5*80 + 4*13 = 452 px, plus a 6-px margin. An icon is lit when money plus bank
	 * covers its price.
	 */
	public void updateShop(Canvas g){
		int icon_w=bit_towernow[0].getWidth();
		int icon_h=bit_towernow[0].getHeight();
		int icon_jg=13;
		towericon_X=MainActivity.SCREEN_WIDTH-(icon_w*5+icon_jg*4)-6;
		towericon_Y=MainActivity.SCREEN_HEIGHT-icon_h-5;
		int start_y1=MainActivity.SCREEN_HEIGHT-20;		
		for(int i=0;i<TOWER_NOWNUM;i++){
			int cost=TOWER_PRICE[TOWER_LV[s_lv][i]];
    		if(s_money+s_bank>=cost){
    			g.drawBitmap(bit_towernow[TOWER_LV[s_lv][i]],towericon_X+(icon_w+icon_jg)*i,towericon_Y,s_paint);
    		}
    		else{
    			g.drawBitmap(bit_towernot[TOWER_LV[s_lv][i]],towericon_X+(icon_w+icon_jg)*i,towericon_Y,s_paint);
    		}		    
		    if(TOWER_PRICE[TOWER_LV[s_lv][i]]/10==0){
		       g.drawBitmap(bit_moneyicon, towericon_X+(icon_w+icon_jg)*i+12,start_y1, s_paint);
	           t_drawNum(g, bit_num1, towericon_X+(icon_w+icon_jg)*i-35, start_y1+1, TOWER_PRICE[TOWER_LV[s_lv][i]]);
	          }
	        else{
	           g.drawBitmap(bit_moneyicon, towericon_X+(icon_w+icon_jg)*i+2,start_y1, s_paint);
		       t_drawNum(g, bit_num1, towericon_X+(icon_w+icon_jg)*i-25, start_y1+1, TOWER_PRICE[TOWER_LV[s_lv][i]]);
	         }
		   
           
		}
	}
	/**
	 * Centres the settings icon inside the 45-px button.
	 */
	void updateGame(Canvas g){
		set_buttion.drawSelf(g);
		g.drawBitmap(bit_set, set_buttion.getmButtonX()+(45-bit_set.getWidth())/2, set_buttion.getmButtonY()+(45-bit_set.getHeight())/2, s_paint);		
	}
	static void resaveScreen(Canvas g){	
	    TDUI.setClip(g, 0, 0, 896, 576);		
	}
        /**
         * The x offset moves 25 px per missing digit, so the visible digits start at the same
         * place whatever the length, since t_drawNum leaves leading cells empty.
         */
        void drawMoney(Canvas g,int money,int x,int y)
 {
   g.drawBitmap(bit_money, x, y, s_paint);
       
      if(money/10 == 0)
       {
        t_drawNum(g, bit_num0,x+bit_money.getWidth()-70, y+10, money);
          }
      else if(money/100 == 0)
          {
          
      t_drawNum(g, bit_num0,x+bit_money.getWidth()-45, y+10, money);
  
          }
      else if(money/1000 == 0)
          {
         
        t_drawNum(g, bit_num0, x+bit_money.getWidth()-20,y+10, money);
    
     }
       else
          {
          
         t_drawNum(g, bit_num0,x+bit_money.getWidth()+ 5, y+10, money);
        
      }
	}
        /**
         * Same digit-count alignment as drawMoney, anchored to the bank image.
         */
        void drawBank(Canvas g,int money,int x,int y)
{
  g.drawBitmap(bit_bank, x, y, s_paint);
      
     if(money/10 == 0)
      {
       t_drawNum(g, bit_num0,x+bit_bank.getWidth()-70, y+10, money);
         }
     else if(money/100 == 0)
         {
         
     t_drawNum(g, bit_num0,x+bit_bank.getWidth()-45, y+10, money);
 
         }
     else if(money/1000 == 0)
         {
        
       t_drawNum(g, bit_num0, x+bit_bank.getWidth()-20, y+10, money);
   
    }
      else
         {
         
        t_drawNum(g, bit_num0, x+bit_bank.getWidth()+ 5, y+10, money);
       
     }
}
void drawHP(Canvas g,int hp,int x,int y)
{

  g.drawBitmap(bit_hpicon, x, y, s_paint);
  // The HP number is vertically centred on the icon and moved 5 px down.
  t_drawNum(g, bit_num3, x+bit_hpicon.getWidth() - 35,y+(bit_hpicon.getHeight() - bit_num3.getHeight())/2+5, hp);
}
/**
 * ATTACK_PLUS is a fraction shown as a percent: 0.5 becomes 50 and takes the first branch; from
 * 10000 up no number is drawn, only the icons.
 */
void drawAdd(Canvas c, float add){
	float f=add*100;
	 c.drawBitmap(bit_addAtt, 250, 480-bit_addAtt.getHeight(), null);
	 if(f < 100){
	 		 t_drawNum(c, bit_num2, 234, 480-bit_num2.getHeight()-10, (int)f);
	 		 c.drawBitmap(bit_baifenhao, 250+bit_jiahao.getWidth()+32, 480-bit_jiahao.getHeight()-10, s_paint);	 	 	
	 	 }
	else if(f < 1000){  		 
	     	 t_drawNum(c, bit_num2, 250, 480-bit_num2.getHeight()-10, (int)f);
	         c.drawBitmap(bit_baifenhao, 250+bit_jiahao.getWidth()+48, 480-bit_jiahao.getHeight()-10, s_paint);
	}
	else if(f<10000){	     
	     	t_drawNum(c,bit_num2,250+16,480-bit_num2.getHeight()-10,(int)f);
	        c.drawBitmap(bit_baifenhao,250+bit_jiahao.getWidth()+64,480-bit_jiahao.getHeight()-10,s_paint);	        	      		      	  
	 }
	 c.drawBitmap(bit_jiahao, 250, 480-bit_jiahao.getHeight()-10, s_paint);
}
    public void drawLoading(Canvas c)  //绘制loading
    {
		t_FillRect(c, Color.BLACK, 0, 0,MainActivity.SCREEN_WIDTH, MainActivity.SCREEN_HEIGHT);
                s_paint.setColor(Color.WHITE);
                c.drawText("请稍候", MainActivity.SCREEN_W_HALF, MainActivity.SCREEN_H_HALF, s_paint);			
    }
    /**
     * Resets per-level values for s_lv. After the tutorial the level starts in IN_WAIT with the
     * round-start and wait timers running; before it, it starts in IN_TEACH with no timers.
     */
    static void initGame()
    {
        if(isTeach){
        	s_ingamestate=IN_WAIT;
        	countStart(1);
	       	countStart(2);
        }
        else{
        s_ingamestate=IN_TEACH;
        }     	
    	s_old_ingame=IN_START;
        s_money=LEVEL_START_MONEY[s_lv];
        s_round=0;
        s_hp = LEVEL_MAXHP;
        s_allmon=0;
        nowId = 0;
        s_seltower_X = 0;
        s_seltower_Y = 0;
        MainActivity.isPause=false;
        menuSel=-1;
        // s_round is already 0 here, so the target list is sized for the first wave.
        s_aimmon=new int[getMonNum()];
        if(isTeach){
        	mv.clearTeach();
        }
    	 Tower.ATTACK_PLUS=0;
         isAdd5 = false;
         isAdd50 = false;
    }
    /**
     * A monster that reaches the end costs one HP, leaves the live count and target list, and
     * triggers the hurt overlay.
     */
    static void downHp(int id)
    {
    	s_hp--;
    	delMon(id);
       setTrans();
    }
    static void Money(int m)
    {
        s_money+=m;
    }
    // s_allmon: hundreds count the spawned monsters, the remainder counts the living ones
	static void Allmon(boolean up){
        if(up){
        	// Example: three spawns give 303 and one death 302, so getAddAll is 3 and getNowAll 2;
        	// more than 99 living monsters at once would carry into the spawned count.
        	s_allmon+=101;
        }
        else{
        	s_allmon--;
        }
        
	}
	static int getAddAll(){
		return s_allmon/100;
	}
	static int getNowAll(){
        return s_allmon%100;
	}
	/**
	 * True once every monster of the current wave has been spawned.
	 */
	static boolean getFreshEnd(){		
		if(getAddAll()>=getMonNum()){
			return true;
		}
		else{
			return false;
		}
	}
	/**
	 * The wave is over only when all monsters have spawned and none is still alive.
	 */
	static boolean checkMonDeadAll(){
	   if(getNowAll()<=0&&getFreshEnd()){
		   return true;	   
	   }		
	   else{
		   return false;
	   }
   }
    /**
     * Starts the next wave: clears the spawn count, restarts timer 1 for the start delay, stops
     * all bullets, rewinds the hint scroll. If no wave is left it goes to IN_WIN.
     */
    static void nextRound(){
        if(s_round+1<LEVEL_MAXROUND){
        	s_round++;  
        	s_allmon=0;
           	countStart(1);
        	for(int i=0;i<s_tower.size();i++){	    		      
                Tower tower = (Tower)s_tower.elementAt(i);
                tower.m_bullet.stopShoot();
            }
            setIngameS(IN_START);
            tishi_x=MainActivity.SCREEN_WIDTH;
        }
        else{
        	setIngameS(IN_WIN);
        }
    }
    /**
     * HP is checked first, so losing the last life on the wave's final kill counts as a loss.
     */
    static void checkWin(){
    	if(s_hp<=0){
    		setIngameS(IN_FAILD);
    		GameSound.playSound(MainActivity.micro, GameSound.soundid_fail, 0);
    	}
    	else if(checkMonDeadAll()){  	    		
    		if(s_round+1<LEVEL_MAXROUND){ 			
                nextRound();
            } 
            else{	   
            	setIngameS(IN_WIN);
            	GameSound.playSound(MainActivity.micro, GameSound.soundid_win, 0);
            }  			  			      
    	}
    }    
    /**
     * Only one earlier state is remembered, so a second call before backIngameS overwrites the way
     * back.
     */
    public static void setIngameS(int state){
    	s_old_ingame=s_ingamestate;
    	s_ingamestate=state;
        isDialog = false;
    	switch(state){
    	case IN_WIN:
    		// Unlocks the next level only when the won level is the highest unlocked: s_lv 2 with
    		// s_lockchoice 3 gives 4, capped at LEVEL_MAX, then slot 0 is saved.
    		if(s_lv==s_lockchoice-1){    			
    			s_lockchoice=s_lockchoice==LEVEL_MAX?s_lockchoice:s_lockchoice+1;
    		}
    		shared(true,0);
    		break;
    	}
    }  	
    /**
     * Returns to the remembered state and clears every selection and the pause, so the next touch
     * starts fresh.
     */
    public static void backIngameS(){	 
    	setIngameS(s_old_ingame);
        nowId=0;
        s_seltower_X=0;
        s_seltower_Y=0;
        MainActivity.isPause=false;
        menuSel=-1;
        s_tower_select=-1;	    
        m_round_r=0;
    }
    /**
     * getTime(1, 1) turns true after the first counted frame of timer 1; the wave then starts
     * spawning with a fresh target list and timer 4 restarted.
     */
    void updateStart(){
   	    if(getTime(1, 1)){	   	    	
        	setIngameS(IN_MON);
        	initAimmon();
        	countStart(4);
        }  
    }
    /**
     * Each wave entry holds type + 1 in its tens digit, so entry 23 is type 1. Each of the six
     * MONTER_FRESH slots adds one phrase if any entry matches, ordered by slot and marked air or
     * ground by type.
     */
    String checkMonType(){
    	String monType[]={"","","","","",""};
    	for(int i=0;i<LEVLE_MON_START_TL[s_lv][s_round].length;i++){
    		for(int j=0;j<monType.length;j++){  
    	       	if(LEVLE_MON_START_TL[s_lv][s_round][i]/10==MONTER_FRESH[j]+1){
    	       		if(MONTER_FRESH[j]==MONSTER_LANGQI||MONTER_FRESH[j]==MONSTER_FEILONG){
    		   	        monType[j]="空中单位"+MONTER_NAME[j]+"，";
       		        }
    	       		else{
    	       			monType[j]="地面单位"+MONTER_NAME[j]+"，"; 
    	       		}
    	        }
    	    }	
    	}    	
    	return monType[0]+monType[1]+monType[2]+monType[3]+monType[4]+monType[5];
    }
    /**
     * Reads wave s_round + 1, so it is called only when monTishi has checked that a next wave
     * exists.
     */
    String checkNextMonType(){
    	String monnextType[]={"","","","","",""};
    	for(int i=0;i<LEVLE_MON_START_TL[s_lv][s_round+1].length;i++){
    		for(int j=0;j<monnextType.length;j++){  
    	       	if(LEVLE_MON_START_TL[s_lv][s_round+1][i]/10==MONTER_FRESH[j]+1){
    	       		if(MONTER_FRESH[j]==MONSTER_LANGQI||MONTER_FRESH[j]==MONSTER_FEILONG){
    	       			monnextType[j]="空中单位"+MONTER_NAME[j]+"，";
    	    	   	}
    	       		else{
    	       			monnextType[j]="地面单位"+MONTER_NAME[j]+"，";
    	       		}
    	        }
    	    }	
    	}    	
    	return monnextType[0]+monnextType[1]+monnextType[2]+monnextType[3]+monnextType[4]+monnextType[5];
    }
    /**
     * Before the last wave the hint names this wave's and the next wave's monsters; on the last
     * wave it names only the current ones.
     */
    void monTishi(Canvas g){
    	String hint = null;
    	if(s_round<LEVLE_MON_START_TL[s_lv].length-1){
    	  hint="本波萌物"+checkMonType()
         +"将要发起进攻！下波萌物"+checkNextMonType()+"请做好准备！";
    	}
    	else{
    	  hint="本波萌物"+checkMonType()
          +"将要发起进攻！";
    	}
    	
		t_DrawTowText(g,Color.BLACK,Color.WHITE, hint, tishi_x,TISHI_UI_MONSTER_Y);
    }
    void updateWait(){
    	// Milliseconds are shifted right by 10, dividing by 1024, so 5120 ms counts as 5 seconds.
    	s_freshtime=getTime(2)>>10;
 	    if(s_freshtime>=LEVEL_TIME[s_lv]){
    		setIngameS(IN_MON);
    	    initAimmon();
        	countStart(4);
    	}    	
    }
    /**
     * The tens digit minus 1: entry 23 gives type 1.
     */
    static int getRoundType(int index){	
    	return LEVLE_MON_START_TL[s_lv][s_round][index]/10-1;
    }
    
    /**
     * The units digit minus 1: entry 23 gives level 2.
     */
    static int getRoundLevel(int index){	
    	return LEVLE_MON_START_TL[s_lv][s_round][index]%10-1;
    }
    public static int checkMonNum(){
    	return s_allmon;
    }

    /**
     * Targets start in spawn order, 0 to n-1.
     */
    static void initAimmon(){
    	s_aimmon=new int[getMonNum()]; 	
    	for(int i=0;i<s_aimmon.length;i++){
    		s_aimmon[i]=i;
    	}		
    }
    /**
     * Drops the monster from the live count and closes its gap in s_aimmon by shifting later
     * entries left; the last entry keeps its old value.
     */
    static void delMon(int index){
    	Allmon(false);
    	int start=-1;
    	for(int i=0;i<s_allmon;i++){
    	    if(s_aimmon[i]==index){
    	    	start=i;
    	    	break;
    	    }
    	}
    	if(start!=-1){
    	   for(int j=start;j<s_aimmon.length-1;j++){
    		  s_aimmon[j]=s_aimmon[j+1];
    	   }
    	}
    }
    static int getMonNum(){
    	return LEVLE_MON_START_TL[s_lv][s_round].length;
    }
    /**
     * Spawns one monster per 500 ms of timer 4 at the centre of the level's start cell, and the
     * elapsed-time index is also the monster index. Example: 1200 ms gives index 2, spawned only
     * if fewer than 3 have spawned. After the wave the state moves to IN_WAR unless a placement or
     * tower menu is open. s_monster holds 20, so a wave cannot be longer.
     */
    static void addMon(){   	
    	int time=getTime(4)/500;
    	int x=LEVEL_MON_START_XY[s_lv][0]*64+32;
    	int y=LEVEL_MON_START_XY[s_lv][1]*64+32;
        int num=getMonNum();
    	if(time>=getAddAll()&&time<num){
    	    Allmon(true);
			s_monster[time].creatMonster(x, y, getRoundType(time),getRoundLevel(time),time);
    	}
    	else if(time>num&&s_ingamestate!=IN_SHOP&&s_ingamestate!=IN_LEVEL){
            System.out.println("停止刷怪");
            setIngameS(IN_WAR);
   	    }
    }
    void updateMon(Canvas g){
    	// Monsters move only when the game is not paused and the tutorial is finished.
    	if(!MainActivity.isPause&&isTeach){
    	    for(int i=0;i<getMonNum();i++){  	    	
       	         if(s_monster[i].getAlive()){
       	         s_monster[i].MMove();
       	        }
       	    }
    	}
    }
    void updateWar(Canvas g){
    	updateMon(g);
    	updateLogic(g);
    }    
    /**
     * The result sprite is created on the first frame and drawn from the next; taps are accepted
     * once its animation reaches the end.
     */
    void updateEnd(Canvas g,boolean win){   	
    	if(win==true){
    		if(sp_win==null){
    			sp_win=new SpriteX("/assets/win.sprite","win.png");
    		}
    		else{
    			sp_win.paint(g, MainActivity.SCREEN_W_HALF, MainActivity.SCREEN_H_HALF-40);	
    			if(sp_win.nextFrame2()==true){
    				isCanTouch=true;
    			}
    		}
    	}
    	else{
    		if(sp_fail==null){
    			sp_fail=new SpriteX("/assets/lose.sprite","lose.png");
    		}
    		else{
    			sp_fail.paint(g, MainActivity.SCREEN_W_HALF, MainActivity.SCREEN_H_HALF-40);	
    			if(sp_fail.nextFrame2()==true){
    				isCanTouch=true;
    			}
    		}
    	}   	
    	
    }
    static Bitmap bit_help_enemy[];
	/**
	 * Timer 0 was started in the constructor: the screen stays white for 2 s, shows the logo until
	 * 4 s, then stops the timer and moves on to the welcome loader.
	 */
	public void updateLogo(Canvas g) {
    	t_FillRect(g,Color.WHITE, 0, 0, MainActivity.SCREEN_WIDTH, MainActivity.SCREEN_HEIGHT);
    	bit_Egamelogo= TDUI
    					.getImageFromAssetFile("800x480.png");
    	if(bit_logo == null){
    	bit_logo = TDUI
					.getImageFromAssetFile("logo.png");
    	}
		if (getTime(0, 4000)) {
			setGameState(GAME_LOAD_WEL);	
		    bit_logo=null;
			countStop(0);
			
		} else if(getTime(0, 2000))
        {
            g.drawBitmap(bit_logo, MainActivity.SCREEN_W_HALF-(bit_logo.getWidth()>>1), MainActivity.SCREEN_H_HALF-(bit_logo.getHeight()>>1), s_paint);				
        }
		else
		{
		   getTime(0, 0);
        }
       	}
    /**
     * Prompt for music; the taps on it are handled in onTouchEvent as 50x50 corners, bottom-left
     * for yes and bottom-right for no.
     */
    public void paintPlay(Canvas g) {
		t_FillRect(g, Color.BLACK, 0, 0,MainActivity.SCREEN_WIDTH, MainActivity.SCREEN_HEIGHT);
                s_paint.setColor(Color.WHITE);
                g.drawText("是否开启音乐？", MainActivity.SCREEN_W_HALF-75, MainActivity.SCREEN_H_HALF-25, s_paint);
                g.drawText("是",5,MainActivity.SCREEN_HEIGHT-25, s_paint);
                g.drawText("否",MainActivity.SCREEN_WIDTH-25-5,MainActivity.SCREEN_HEIGHT-25, s_paint);			
    }
    /**
     * Step 0 reads the saved progress and writes it back, step 1 loads sounds, step 4 drops the
     * logo and step 30 shows the music prompt; other steps only keep the spinner running.
     */
    public void load_Wel(){
        switch(s_loadstep)
        {
        case 0:
           try{
        	   shared(false,0);
        	   shared(true,0);
        	   
           }
           catch(Exception ex){
              ex.printStackTrace();
           }   
           break; 
        case 1:
        	// running keeps run() looping, so it is set back to true only when LoadSound.load()
        	// reports success.
        	running = false;
	   	    if(LoadSound.load())
	   	    	running=true;
        	break;
        case 4:
        	bit_logo=null;
        	break;
		case 30:
			setGameState(GAME_PLAY);
			break;
		}
        s_loadstep++;  
    }
    /**
     * Step 0 saves when leaving a level from the in-game menu. The snapshot save runs first
     * because it sets isSharedhad, which the progress save records, and the read-back refreshes
     * the same values. Step 20 opens the menu, preselecting Continue when a save exists.
     */
    public void load_menuBack(){
    	switch(s_loadstep){
    	case 0:
    		if(needSave){
    		  shared(true,1);
    		  shared(true,0);
    		  shared(false,0);
    		  needSave=false;
    		}
    		clearGame();
    		initGame();
    		break;
    	case 20:
    		mv.loadmenu(ct);
			setGameState(GAME_MENU);
			if(isSharedhad){
				s_menuSelect=MENU_CONTINUE;
			}
			GameSound.playMedia(MainActivity.micro, R.raw.menubg, true);
			break;
    	}
    	s_loadstep ++;
    }
    /**
     * Drops the level's sprites and bitmaps so load_ingame reloads them; the bullet loop needs
     * sp_bullet1, sp_bullet5 and sp_bullet6 to exist with the same length, as created in steps 23
     * to 25.
     */
    public void clearGame(){
    	s_monster=null;
    	sp_tower=null;
    	s_map=null;
    	s_upmap=null;
    	bit_towernow=null;
    	bit_towernot=null;
    	bit_money=null;
    	bit_hpicon=null;
    	bit_num0=null;
    	bit_num1=null;
    	bit_num2=null;
    	bit_num3=null;
    	bit_addAtt=null;
    	bit_baifenhao=null;
    	bit_jiahao=null;
    	bit_set=null;
    	bit_moneyicon=null;
    	sp_hurt=null;
    	bit_shengji=null;
    	bit_shengjinot=null;
    	bit_sail=null;
    	for(int i=0;i<sp_bullet1.length;i++){
    		sp_bullet1[i]=null;
    		sp_bullet5[i]=null;
    		sp_bullet6[i]=null;
    	}
    	sp_bullet0=null;
    	sp_effect=null;
    	sp_xue=null;
    	sp_die=null;
    	sp_ice=null;
    	sp_win=null;
    	sp_fail=null;
    }
    /**
     * Loads a level over many frames, one case per value of s_loadstep; step values with no case
     * leave that frame to the spinner. Step 30 resets the game and reads any snapshot, and step 35
     * enters GAME_INGAME.
     */
    public void load_ingame(){
    	switch(s_loadstep){
    	case 0:
    		mv.clearmenu();
    		break;
    	case 1:
    		// The off-screen 896x576 bitmap and its canvas are made once and kept between levels.
    		if(bit_gameScreen==null){
    			bit_gameScreen=Bitmap.createBitmap(896,576,Bitmap.Config.ARGB_8888);
    			game_canvas=new Canvas(bit_gameScreen);
    		}
    		break;
    	case 3:
    		// bit_shengji marks this group as loaded; clearGame nulls it, so the group is reloaded
    		// after each level.
    		if(bit_shengji==null){
    			bit_towernow=new Bitmap[TOWER_NUM];
    			bit_towernot=new Bitmap[TOWER_NUM];
    			for(int i=0;i<bit_towernow.length;i++){
    				bit_towernow[i]=TDUI.getImageFromAssetFile("ta"+i+".png");
    			}
    			for(int i=0;i<bit_towernot.length;i++){
    				bit_towernot[i]=TDUI.getImageFromAssetFile("ta"+i+"_lock.png");
    			}
    			bit_shengji=TDUI.getImageFromAssetFile("uplevel.png");
    			bit_shengji=zoomBitmap(bit_shengji,64,64);
    			bit_shengjinot=TDUI.getImageFromAssetFile("nolevel.png");
    			bit_shengjinot=zoomBitmap(bit_shengjinot,64,64);
    			bit_sail=TDUI.getImageFromAssetFile("sail.png");
    			bit_sail=zoomBitmap(bit_sail,64,64);
    			bit_set=TDUI.getImageFromAssetFile("set.png");
    			set_buttion=new CustomButton(ct,754,10,TDUI.getImageFromAssetFile("menu/anniulanup.png"));
    			set_buttion.setBitmap_down(TDUI.getImageFromAssetFile("menu/anniulan.png"));
    		}
    		break;
    	case 5:
    		bit_money=TDUI.getImageFromAssetFile("money.png");
    		bit_bank=TDUI.getImageFromAssetFile("yinhang.png");
    		bit_store=TDUI.getImageFromAssetFile("shangcheng.png");
    		button_store=new CustomButton(ct,10,480-bit_store.getHeight()-10,bit_store);
    		bit_hpicon=TDUI.getImageFromAssetFile("hp.png");
    		bit_num0=TDUI.getImageFromAssetFile("num3.png");
    		// The HUD digits are the num3 strip scaled by 1.2, separate from the unscaled bit_num3
    		// used for HP.
    		bit_num0=zoomBitmap(bit_num0,bit_num0.getWidth()*1.2,bit_num0.getHeight()*1.2);
    		bit_num1=TDUI.getImageFromAssetFile("num.png");
    		bit_num2=TDUI.getImageFromAssetFile("num2.png");
    		bit_num3=TDUI.getImageFromAssetFile("num3.png");
    		bit_addAtt=TDUI.getImageFromAssetFile("gongqiang.png");
    		bit_baifenhao=TDUI.getImageFromAssetFile("baifenzhi.png");
    		bit_jiahao=TDUI.getImageFromAssetFile("jiahao.png");
    		bit_hprect=TDUI.getImageFromAssetFile("hprect.png");
    		bit_wave=TDUI.getImageFromAssetFile("boshu.png");
    		bit_slash=TDUI.getImageFromAssetFile("xiegang.png");
    		bit_add5=TDUI.getImageFromAssetFile("gongqiangwu.png");
    		bit_add50=TDUI.getImageFromAssetFile("gongqiangwushi.png");
    		break;
    	case 6:
    		// A new tower list and new slot arrays give the level an empty board.
    		s_tower=new Vector();
    		bit_moneyicon=TDUI.getImageFromAssetFile("moneyicon.png");
    		sp_hurt=new SpriteX("/assets/hd/hurt.sprite","gezi.png");
    		s_tower_draw=new int[TOWER_MAX_NUM];
    		s_tower_x=new int[TOWER_MAX_NUM];
    		s_tower_y=new int[TOWER_MAX_NUM];
    		s_tower_be=new byte[TOWER_MAX_NUM];
    		break;
    	case 8:{
    		// Steps 8 to 18 each load all levels and directions of one MONTER_FRESH type. Example:
    		// type 2, level 1, direction 1 loads "/assets/actor/sprite_21L.sprite" with image
    		// "sprite_21l.png".
    		sp_monster=new SpriteX[6][3][4];
    		String dir="";
    		for(int i=0;i<3;i++){
    			for(int j=0;j<3;j++){
    				if(j==0){dir="U";}
    				else if(j==1){dir="L";}
    				else if(j==2){dir="D";}
    				int type=MONTER_FRESH[0];
    				int level=i;
    				String path="/assets/actor/sprite_"+type+level+dir+".sprite";
    				sp_monster[type][level][j]=new SpriteX(path,sprite_mon_id[type][level][j]);
    			}
    		}
    		break;
    	}
    	case 10:{
    		String dir="";
    		for(int i=0;i<3;i++){
    			for(int j=0;j<3;j++){
    				if(j==0){dir="U";}
    				else if(j==1){dir="L";}
    				else if(j==2){dir="D";}
    				int type=MONTER_FRESH[1];
    				int level=i;
    				String path="/assets/actor/sprite_"+type+level+dir+".sprite";
    				sp_monster[type][level][j]=new SpriteX(path,sprite_mon_id[type][level][j]);
    			}
    		}
    		break;
    	}
    	case 12:{
    		String dir="";
    		for(int i=0;i<3;i++){
    			for(int j=0;j<3;j++){
    				if(j==0){dir="U";}
    				else if(j==1){dir="L";}
    				else if(j==2){dir="D";}
    				int type=MONTER_FRESH[2];
    				int level=i;
    				String path="/assets/actor/sprite_"+type+level+dir+".sprite";
    				sp_monster[type][level][j]=new SpriteX(path,sprite_mon_id[type][level][j]);
    			}
    		}
    		break;
    	}
    	case 14:{
    		String dir="";
    		for(int i=0;i<3;i++){
    			for(int j=0;j<3;j++){
    				if(j==0){dir="U";}
    				else if(j==1){dir="L";}
    				else if(j==2){dir="D";}
    				int type=MONTER_FRESH[3];
    				int level=i;
    				String path="/assets/actor/sprite_"+type+level+dir+".sprite";
    				sp_monster[type][level][j]=new SpriteX(path,sprite_mon_id[type][level][j]);
    			}
    		}
    		break;
    	}
    	case 16:{
    		String dir="";
    		for(int i=0;i<3;i++){
    			for(int j=0;j<3;j++){
    				if(j==0){dir="U";}
    				else if(j==1){dir="L";}
    				else if(j==2){dir="D";}
    				int type=MONTER_FRESH[4];
    				int level=i;
    				String path="/assets/actor/sprite_"+type+level+dir+".sprite";
    				sp_monster[type][level][j]=new SpriteX(path,sprite_mon_id[type][level][j]);
    			}
    		}
    		break;
    	}
    	case 18:{
    		String dir="";
    		for(int i=0;i<3;i++){
    			for(int j=0;j<3;j++){
    				if(j==0){dir="U";}
    				else if(j==1){dir="L";}
    				else if(j==2){dir="D";}
    				int type=MONTER_FRESH[5];
    				int level=i;
    				String path="/assets/actor/sprite_"+type+level+dir+".sprite";
    				sp_monster[type][level][j]=new SpriteX(path,sprite_mon_id[type][level][j]);
    			}
    		}
    		break;
    	}
    	case 20:
    		shine=new SpriteX("/assets/shine.sprite","shine.png");
    		break;
    	case 23:
    		sp_bullet0=new SpriteX("/assets/bullet/b_0.sprite","b_0.png");
    		sp_bullet1=new SpriteX[3];
    		sp_bullet1[0]=new SpriteX("/assets/bullet/b_1_0.sprite","b_1_0.png");
    		sp_bullet1[1]=new SpriteX("/assets/bullet/b_1_1.sprite","b_1_1.png");
    		sp_bullet1[2]=new SpriteX("/assets/bullet/b_1_2.sprite","b_1_2.png");
    		sp_bullet2=new SpriteX("/assets/bullet/b_2.sprite","b_2.png");
    		sp_bullet3=new SpriteX("/assets/bullet/b_3.sprite","b_3.png");
    		break;
    	case 24:
    		sp_bullet5=new SpriteX[3];
    		sp_bullet5[0]=new SpriteX("/assets/bullet/b_5_0.sprite","b_5_0.png");
    		sp_bullet5[1]=new SpriteX("/assets/bullet/b_5_1.sprite","b_5_1.png");
    		sp_bullet5[2]=new SpriteX("/assets/bullet/b_5_2.sprite","b_5_2.png");
    		break;
    	case 25:
    		sp_bullet6=new SpriteX[3];
    		sp_bullet6[0]=new SpriteX("/assets/bullet/b_6_0.sprite","b_6_0.png");
    		sp_bullet6[1]=new SpriteX("/assets/bullet/b_6_1.sprite","b_6_1.png");
    		sp_bullet6[2]=new SpriteX("/assets/bullet/b_6_2.sprite","b_6_2.png");
    		sp_bullet8=new SpriteX[1];
    		sp_bullet8[0]=new SpriteX("/assets/bullet/b_8.sprite","b_8.png");
    		break;
    	case 26:
    		// A fixed pool of 20 monsters reused for every wave; spawning and restoring index into
    		// it by spawn number.
    		s_monster=new Monster[20];
    		for(int i=0;i<s_monster.length;i++){
    			s_monster[i]=new Monster();
    		}
    		break;
    	case 27:
    		sp_effect=new SpriteX("/assets/hd/b_effect0.sprite","b_effect0.png");
    		sp_xue=new SpriteX("/assets/hd/xue0.sprite","xue0.png");
    		sp_die=new SpriteX("/assets/baozha.sprite","baozha.png");
    		sp_ice=new SpriteX("/assets/hd/jiansu.sprite","jiansu.png");
    		break;
    	case 30:
    		// initGame must run before a saved game is read, so the snapshot overwrites the
    		// defaults. Both must come before the level-specific sprites and map data below, so
    		// those match the restored s_lv. The Map is made first, so the snapshot's scroll offsets
    		// are kept. The snapshot also relies on s_tower (step 6) and s_monster (step 26) already
    		// existing.
    		initGame();
    		s_map=new Map(MAP_H,MAP_W);
    		if(iscontinue){
    			shared(false,1);
    		}
    		else if(!isTeach){
    			teach_step=0;
    			mv.loadTeach(ct);
    		}
    		// Loads sprites only for the towers offered on this level, one per level up to
    		// TOWER_MAX_LEVEL for that type.
    		sp_tower=new SpriteX[TOWER_NUM][5];
    		for(int i=0;i<TOWER_NOWNUM;i++){
    			for(int j=0;j<TOWER_MAX_LEVEL[TOWER_LV[s_lv][i]];j++){
    				String sppath="/assets/tower/tower"+TOWER_LV[s_lv][i]+"_"+j+".sprite";
    				sp_tower[TOWER_LV[s_lv][i]][j]=new SpriteX(sppath,tower_id[TOWER_LV[s_lv][i]][j]);
    			}
    		}
    		initTower();
    		// The map is read and built after any snapshot load, so it uses the restored s_lv.
    		s_map.readMap(s_lv,"hd/map/");
    		s_map.createMap();
    		s_upmap=new UpMap(TDUI.getImageFromAssetFile("upmap_"+s_lv+".png"),s_lv,"hd/upmap/",true);
    		break;
    	case 35:
    		// Game music starts only when sound is enabled, right before play begins.
    		if(GameSound.s_sound){
    			GameSound.playMedia(ct,R.raw.gamebg,true);
    		}
    		setGameState(GAME_INGAME);
    		break;
    	}
    	s_loadstep++;
    }
    /**
     * Restarts the current level in stages: the game is reset at step 0, a new map at 5, new
     * monsters and an empty tower list at 5 and 10, new slot arrays at 17, and at 20 timer 1
     * restarts and play resumes.
     */
    public void restartGame(){
    	switch(s_loadstep){
    	case 0:
    		initGame();
    		break;
    	case 5:
    		s_map=new Map(MAP_H,MAP_W);
    		// falls through: monsters and towers are reset here as well
    	case 10:
    		s_monster=new Monster[20];
    		for(int i=0;i<s_monster.length;i++){
    			s_monster[i]=new Monster();
    		}
    		s_tower.removeAllElements();
    		s_tower=new Vector();
    		break;
    	case 17:
    		s_tower_draw=new int[TOWER_MAX_NUM];
    		s_tower_x=new int[TOWER_MAX_NUM];
    		s_tower_y=new int[TOWER_MAX_NUM];
    		s_tower_be=new byte[TOWER_MAX_NUM];
    		initTower();
    		break;
    	case 20:
    		countStart(1);
    		setGameState(GAME_INGAME);
    		break;
    	}
    	s_loadstep++;
    	// Before the tutorial is finished, every step puts the tutorial back at its first step.
    	if(!isTeach){
    		teach_step=0;
    	}
    }
    public void PaintLoading(int maxstep,Canvas c){
    	c.drawColor(Color.WHITE);
    	if(sp_loading==null){
    		sp_loading=new SpriteX("/assets/loading.sprite","loading.png");
    	}
    	// 427, 240 is the centre of the 854x480 design space.
    	sp_loading.paint(c,427,240);
    	sp_loading.nextFrame();
    }
    /**
     * Values below -1 are ignored. Any state of 20 or more resets s_loadstep, so a loader entered
     * this way starts at step 0; every change also clears the tap guard, menu selection and
     * delays.
     */
    public static void setGameState(int state){
    	if(state>=-1){
    		if(state>=20)
    	      s_loadstep=0;
    	    s_delay=0;
    	    ff_y=0;
    		isCanTouch=false;	
        	menuSel=-1;
        	s_laststate=s_gamestate;
        	s_gamestate=state;
        	
    	}
    }
    public static void releaseKey()
    {
        nowKeyCode=0;

    }
    /**
     * Stopped counters (0) are skipped; running ones wrap back to 1 at GAME_MAXCOUNT, which reads
     * as zero elapsed time.
     */
    static void countUp(){
        for(int i=0;i<s_Alltime.length;i++){
        	if(s_Alltime[i]>=1){
        	    s_Alltime[i]++;
        	    if(s_Alltime[i]>=GAME_MAXCOUNT){
        		    s_Alltime[i]=1;
        	    }
        	}	
        }
    }
    static boolean checkStart(int countname){   
    	if(s_Alltime[countname]>0){
    		return true;
    	}
    	return false;
    }
    static void countStart(int countname){
    	s_Alltime[countname]=1;
    }
    static void countStop(int countname){
    	s_Alltime[countname]=0;
    }
    /**
     * Converts frames to milliseconds, taking one frame per GAME_COUNT ms; a counter of 11 means
     * 10 elapsed frame periods.
     */
    static int getTime(int countname){   	
    	return (s_Alltime[countname]-1)*GAME_COUNT;
    }
    /**
     * A stopped timer is never past any time, so callers can test an unstarted timer safely.
     */
    static boolean getTime(int countname,int time){
    	if(s_Alltime[countname]==0){
    		return false;
    	}
    	else{
    	    if(getTime(countname)>=time){
    		    return true;
    	    }
    	    else{
    		    return false;
    	    }
    	}
    }
    /**
     * Outlines text: four diagonal 1-px copies in colorn, then colorw on top; OR-ing 0xff000000
     * makes both colours opaque.
     */
    public static void t_DrawFiveStr(Canvas g,int colorw,int colorn,String str,int x,int y){
		s_paint.setColor(0xff000000|colorn);
		g.drawText(str, x-1, y-1, s_paint);
		g.drawText(str, x+1, y-1, s_paint);
		g.drawText(str, x-1, y+1, s_paint);
		g.drawText(str, x+1, y+1, s_paint);
	    s_paint.setColor(0xff000000|colorw);	
		g.drawText(str, x, y, s_paint); 
	}
    /**
     * The clip is narrowed to the rectangle and then reset to the full 896x576 off-screen area, as
     * in the other helpers here.
     */
    public static void t_DrawRect(Canvas g,int color,int x,int y,int w,int h){
     	TDUI.setClip(g, x, y, w, h);	
        TDUI.setColor(color);
        TDUI.drawRect(g,x,y, w, h);	
        TDUI.setClip(g, 0, 0, 896, 576);
    }
    public static void t_DrawArc(Canvas g, int color, int x, int y, int r) {
        TDUI.setColor(color);
        TDUI.drawArc(g, x, y, (r<<1));
    }
    public static void t_FillRect(Canvas g,int color,int x,int y,int w,int h){
    	TDUI.setClip(g, x, y, w, h);
        TDUI.setColor(color);
        TDUI.fillRect(g,x,y, w, h);
        TDUI.setClip(g, 0, 0, 896, 576);
    }
    public static void t_FillRdRect(Canvas g,int color,int x,int y,int w,int h){
        TDUI.setColor(color);
        TDUI.fillRoundRect(g,x,y, w, h,16,16);       
    }
    public static void t_drawLine(Canvas g,int color,int x,int y,int x2,int y2){
        TDUI.setColor(color);
        TDUI.drawLine(g, x, y, x2, y2);       
    }
    public static void t_FillArc(Canvas g, int color, int x, int y, int r) {
        TDUI.setColor(color);
        TDUI.fillArc(g, x, y, (r<<1));
    }
    /**
     * Full-screen pixel buffer filled with SCREEN_ALPHA_COLOR0; initAlpha must run before
     * t_FillAlphaRect reads it.
     */
    static int[] s_alpha=null;
    static void initAlpha(){
    	s_alpha=new int [MainActivity.SCREEN_WIDTH*MainActivity.SCREEN_HEIGHT];
    	for(int i=0;i<s_alpha.length;i++){
    		s_alpha[i]=SCREEN_ALPHA_COLOR0;
    	} 	
    }
    public static void t_FillAlphaRect(Canvas g,int x,int y,int w,int h){
    	TDUI.setClip(g, x, y, w, h);
    	TDUI.drawRGB(g,s_alpha,0,0, x, y, w, h,true);     	
        TDUI.setClip(g, 0, 0, 896, 576);
    }
    /**
     * Clips to the given box before drawing the image, then restores the full clip; t_drawOneNum
     * uses this to show one cell of a strip.
     */
    public static void t_drawImage(Canvas g,Bitmap img,int c_x,int c_y,int c_w,int c_h,int img_x,int img_y){
     	TDUI.setClip(g, c_x, c_y, c_w, c_h);  	
        g.drawBitmap(img, img_x, img_y, s_paint); 
        TDUI.setClip(g, 0, 0, 896, 576);
    }
    public static void t_drawImage(Canvas g,Bitmap img,int c_x,int c_y,int img_x,int img_y){
     	t_drawImage(g, img, c_x, c_y, img.getWidth(), img.getHeight(), img_x, img_y);
    }
    public static void t_drawImage(Canvas g,Bitmap img,int img_x,int img_y){
        t_drawImage(g, img, img_x, img_y, img.getWidth(), img.getHeight(), img_x, img_y);
    }
    /**
     * Scales to an exact target size: a 32x16 bitmap zoomed to 64x64 gets factors 2 and 4, with
     * filtering on.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap,double w,double h){  
    	int width =bitmap.getWidth();  
    	int height = bitmap.getHeight();  
    	Matrix matrix = new Matrix();  
    	float scaleWidht = (float)w/width;
    	float scaleHeight=(float)h/height;
    	matrix.postScale(scaleWidht, scaleHeight);  
    	return Bitmap.createBitmap(bitmap, 0, 0, width,height, matrix, true);  
    	
    	}
    /**
     * The strip holds digits 0 to 9 in ten equal cells. Each digit is drawn by clipping one cell
     * at x and shifting the strip left by digit times cell width: digit 7 with 20-px cells puts
     * the strip at x - 140.
     */
    public static void t_drawNum(Canvas g,Bitmap img,int x,int y,int num){
    	int nw=img.getWidth()/10;
    	int nh=img.getHeight();
        byte n[]=transInt4Bank(num);
        for(int i=0;i<n.length;i++){
           t_drawOneNum(g, img, x+i*nw, y, n[i], nw, nh);
        }
    }
    public static void t_drawOneNum(Canvas g,Bitmap img,int x,int y,int num,int w,int h){
    	if(num<0||num>9){
    	     return;
    	}
    	int nx=x-num*w;
    	t_drawImage(g, img, x, y, w, h, nx, y);
    }
	/**
	 * Returns at least 4 entries, right-aligned. Empty leading entries end up -1, because Java's
	 * -1 % 10 is -1, and t_drawOneNum skips them. Example: 42 gives [-1, -1, 4, 2]. From 100000
	 * up, 6 entries hold the lowest six digits.
	 */
	static byte[] transInt4Bank(int num) {
		byte[] result;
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
		for (int temp = num; d > -1; d--) {
			result[d] = (byte) (temp % 10);
			if (temp > 9) {
				temp /= 10;
			} else {
				temp = -1;
			}
		}
		return result;
	}
    /**
     * A kill removes the monster from the live count and targets, then adds its reward to s_money,
     * not to the bank.
     */
    public static void checkScore(int value, int index) {
		delMon(index);
		Money(value);
	}
	static long s_frameTimer=0;
    /**
     * Each pass draws one frame, scrolls the hint and advances the timers, then sleeps the rest of
     * GAME_COUNT, or nothing if the frame overran. A negative elapsed time from a clock change
     * counts as 20 ms.
     */
    public void run() {
    	while(running){  
    	      s_frameTimer=System.currentTimeMillis();
    		try{        		
                this.onDraw();
				// The hint stops once it has scrolled two screen widths past the left edge.
				if(s_gamestate==GAME_INGAME&&!MainActivity.isPause&&tishi_x>-(MainActivity.SCREEN_WIDTH<<1)&&isTeach){
             		tishi_x-=5;             			   				
                }
				// In a level the timers run only after the tutorial and while unpaused, which
				// freezes spawning and countdowns behind popups.
				if(s_gamestate==GAME_INGAME){
					if(isTeach&&!MainActivity.isPause){
					     countUp();
					}
                }
				else{
					if(!MainActivity.isPause){
                           countUp();
                    }
				}
    			long time_total=0;
				long elapsed=System.currentTimeMillis()-s_frameTimer;
				if(elapsed<0){
					Log.i("npc", "temp=="+elapsed);
					elapsed=20;
				}
				if(GAME_COUNT-elapsed<0){
						time_total=0;
					}
				else{
						time_total=GAME_COUNT-elapsed;
				}
    			Thread.sleep(time_total); 	
    		} 
            catch (Exception e) 
            { 
      	       e.printStackTrace(); 
            }     		
      }    			
	}  

    /**
     * A render thread is started only if running is already true. surfaceDestroyed clears running
     * to end run().
     */
    public void surfaceCreated(SurfaceHolder holder) { 
    	if(running){
	    	renderThread=new Thread(this);
	    	running = true;
	    	renderThread.start();
    	}
    } 
    public void surfaceDestroyed(SurfaceHolder holder) {   	   
    	running = false;
    }
    /**
     * Slot 0 stores global progress (unlocked levels, flags, bank). Slot 1 stores the full state
     * of a level in progress. Each value is committed on its own.
     */
    public static void shared(boolean save,int index){
    	SharedPreferences sp=MainActivity.micro.getSharedPreferences("tfzz",Context.MODE_PRIVATE);
    	switch(index){
    	case 0:
			int record=0;
			boolean record_teach=false;
			boolean record_activity=false;
			boolean record_shop=false;
			boolean record_shared=false;
			if(save){
				Log.i("aaa", "存档1===");
				record=s_lockchoice;
				record_teach=isTeach;
				record_shared=isSharedhad;
				record_shop=isShop;
				record_activity = MainActivity.isActivity;
				sp.edit().putBoolean("record_activity", record_activity).commit();
				sp.edit().putBoolean("record_shop", record_shop).commit();
				sp.edit().putInt("level", record).commit();
				sp.edit().putBoolean("teach", record_teach).commit();
				sp.edit().putBoolean("record_shared", record_shared).commit();
				sp.edit().putInt("bank", s_bank).commit();

			}
			else{
				Log.i("aaa", "读档1===");
				MainActivity.isActivity=sp.getBoolean("record_activity", record_activity);
				isShop=sp.getBoolean("record_shop", record_shop);
				// A stored level count of 0 or less, or none, is read as 1 so the first level
				// stays selectable.
				s_lockchoice=sp.getInt("level", record)>0?sp.getInt("level", record):1;
				isTeach=sp.getBoolean("teach", record_teach);
				isSharedhad=sp.getBoolean("record_shared", record_shared);
				Log.i("aaa", "isSharedhad==="+isSharedhad);
				s_bank = sp.getInt("bank", 0);
			}
    	  break;
    	case 1:
			int record_teachstep=0;
			byte record_type[]=new byte[TOWER_MAX_NUM];
			byte record_level[]=new byte[TOWER_MAX_NUM];
			int record_X[]=new int[TOWER_MAX_NUM];
			int record_Y[]=new int[TOWER_MAX_NUM];
			int record_size=0;
			int record_money=0;
			byte record_round=0;
			int record_instate=0;
			int record_alltime[]=new int[GAME_COUNTER_ALL];
			int record_allmon=0;	
			int record_aimlength=0;
			int record_aimmon[]=new int[s_aimmon.length];				
			int record_monX[]=new int[getAddAll()];
			int record_monY[]=new int[getAddAll()];
			int record_monHp[]=new int[getAddAll()];
			boolean record_m_bdead[]=new boolean[getAddAll()];
			int record_m_direction[]=new int[getAddAll()];
			boolean record_m_isend[]=new boolean[getAddAll()];
			boolean record_m_die[]=new boolean[getAddAll()];
			int record_movestep[]=new int[getAddAll()];
			int record_dieframe[]=new int[getAddAll()];
			int record_tenmove[]=new int[getAddAll()];
			int record_hurt[]=new int[getAddAll()];
			int record_mapxy[]=new int[2];
			byte record_hp=0;
			byte record_gamelevel=0;
			if(save){
				Log.i("aaa", "存档游戏中===========");
				isSharedhad=true;
				record_teachstep=teach_step;
				sp.edit().putInt("step", record_teachstep).commit();
				for(int i=0;i<s_tower.size();i++){		
				    s_selTower=(Tower)s_tower.elementAt(i);
				    // Sold slots are skipped and the saved keys are numbered by record_size, so
				    // slots are renumbered on load: slots 0 and 2 with slot 1 sold are saved as 0
				    // and 1.
				    if(s_tower_be[i]==TOWER_BE_OLD) continue;
     	            record_type[i]=(byte) s_selTower.getType();
                    record_level[i]=(byte) s_selTower.getLevel();
                    record_X[i]=s_selTower.getTowerX();
                    record_Y[i]=s_selTower.getTowerY();
                    sp.edit().putInt("tower_type"+record_size, record_type[i]).commit();
					sp.edit().putInt("tower_level"+record_size, record_level[i]).commit();
					sp.edit().putInt("tower_x"+record_size, record_X[i]).commit();
					sp.edit().putInt("tower_y"+record_size, record_Y[i]).commit();
					record_size++;
				}
     	    
     	        sp.edit().putInt("tower_size", record_size).commit();
     	        
     	        record_money=s_money;
     	        sp.edit().putInt("record_money", record_money).commit();
     	        
     	        record_hp=s_hp;
     	        sp.edit().putInt("record_hp", record_hp).commit();
     	        
     	        sp.edit().putFloat("addAttack", Tower.ATTACK_PLUS).commit();
     	        record_round=s_round;
     	        sp.edit().putInt("record_round", record_round).commit();
     	        record_gamelevel=(byte) s_lv;			
			    sp.edit().putInt("record_gamelevel", record_gamelevel).commit();
				// The previous state is stored because saving happens from the in-game menu, whose
				// own state should not be restored.
				record_instate=s_old_ingame;
				sp.edit().putInt("record_instate",record_instate).commit();
				Log.i("aaa", "record_instate==="+record_instate);
				
				record_allmon=s_allmon;
	    		sp.edit().putInt("record_allmon", record_allmon).commit();	  		
	    		record_aimlength=s_aimmon.length;
		    	sp.edit().putInt("record_aimlength", record_aimlength).commit();	
		    	for(int i=0;i<s_aimmon.length;i++){
		    		record_aimmon[i]=s_aimmon[i];
		    		sp.edit().putInt("record_aimmon"+i, record_aimmon[i]).commit();
		    	}
				// Only the monsters spawned so far (getAddAll) are saved, under their pool index.
				for (int i = 0; i < record_m_direction.length;i++) {			
					record_monX[i] = s_monster[i].getX();
					sp.edit().putInt("record_monX" + i, record_monX[i]).commit();
					record_monY[i] = s_monster[i].getY();
					sp.edit().putInt("record_monY" + i, record_monY[i]).commit();										
					record_monHp[i] = s_monster[i].getHp();
					sp.edit().putInt("record_monHp"+i, record_monHp[i]).commit();
					
					record_m_bdead[i]=s_monster[i].dead(); 
					sp.edit().putBoolean("record_m_bdead"+i,record_m_bdead[i]).commit();
					
					record_m_direction[i] = s_monster[i].getdir();
					sp.edit().putInt("record_m_direction"+i,record_m_direction[i]).commit();
											
					record_m_die[i]=s_monster[i].getDieActor();
					sp.edit().putBoolean("record_m_die"+i,record_m_die[i]).commit();
					
					record_m_isend[i]=s_monster[i].getEnd();
				    sp.edit().putBoolean("record_m_isend"+i,record_m_isend[i]).commit(); 
					
					record_movestep[i] = s_monster[i].get_movestep();
					record_dieframe[i] = s_monster[i].get_dieframe();
					record_tenmove[i] = s_monster[i].get_tenmove();
					record_hurt[i] = s_monster[i].get_hurt();
					sp.edit().putInt("record_movestep"+i, record_movestep[i]).commit();
					sp.edit().putInt("record_dieframe"+i, record_dieframe[i]).commit();
					sp.edit().putInt("record_tenmove"+i, record_tenmove[i]).commit();
					sp.edit().putInt("record_hurt"+i, record_hurt[i]).commit();
				}
				for(int i=0;i<record_alltime.length;i++){
		    		record_alltime[i]=s_Alltime[i];
		    		sp.edit().putInt("record_alltime"+i, record_alltime[i]).commit();
		    		Log.i("time1","save==record_alltime[i]=="+record_alltime[i]);
		    	}	
				// The scroll offsets are saved so the restored view shows the same part of the
				// map.
				record_mapxy[0] = s_map.map_offx;
				record_mapxy[1] = s_map.map_offy;				
				sp.edit().putInt("record_mapxy"+0, record_mapxy[0]).commit();
				sp.edit().putInt("record_mapxy"+1, record_mapxy[1]).commit();
				sp.edit().putInt("bank", s_bank).commit();

			}else{
				Log.i("aaa", "读档游戏中===========");
				teach_step=sp.getInt("step", record_teachstep);
				 
 			    // Restores only if the save has towers or a level above 0.
 			    if((sp.getInt("tower_size", record_size)>0)||(sp.getInt("record_gamelevel", record_gamelevel)>0)){
 			    	
  			    for(int i=0;i<sp.getInt("tower_size", record_size);i++){  			     					
  					// Towers are appended in saved order through addTower, which needs s_tower
  					// from load step 6.
  					addTower(sp.getInt("tower_x"+i, record_X[i]),
  	     	                 sp.getInt("tower_y"+i, record_Y[i]),
  	     	                 sp.getInt("tower_type"+i, record_type[i]), 
  	                         sp.getInt("tower_level"+i, record_level[i]));
  			        s_selTower=(Tower)s_tower.elementAt(i);
  			        s_selTower.setTowerState(TOWER_STATE_DONE);
  			    
			    }
	
			    s_money=sp.getInt("record_money", record_money);
	            s_hp=(byte) sp.getInt("record_hp", record_hp);
	            Tower.ATTACK_PLUS=sp.getFloat("addAttack",0);
	            if(Tower.ATTACK_PLUS!=0){
	            	isAdd50=true;
	            }
	            s_round=(byte) sp.getInt("record_round", record_round);
	            // s_lv and s_round must be restored before the monsters below, because
	            // getRoundType and getRoundLevel read them to rebuild each monster.
	            s_lv=(byte) sp.getInt("record_gamelevel", record_gamelevel);
				// A new Map is made here, so the offsets set at the end land on the map that is
				// used.
				s_map=new Map(MAP_H,MAP_W);
				
				record_aimlength=sp.getInt("record_aimlength", record_aimlength);
	    		s_aimmon=new int[sp.getInt("record_aimlength", record_aimlength)];
	    		s_allmon=sp.getInt("record_allmon", record_allmon);
	    		record_aimmon=new int[s_aimmon.length];				
				record_monX=new int[getAddAll()];
				record_monY=new int[getAddAll()];
				record_monHp=new int[getAddAll()];
				record_m_bdead=new boolean[getAddAll()];
				record_m_direction=new int[getAddAll()];
				record_m_isend=new boolean[getAddAll()];
				record_m_die=new boolean[getAddAll()];
				record_movestep=new int[getAddAll()];
				record_dieframe=new int[getAddAll()];
				record_tenmove=new int[getAddAll()];
				record_hurt=new int[getAddAll()];
				
				// Both states get the saved value, so a later backIngameS returns to it.
				s_old_ingame=s_ingamestate=sp.getInt("record_instate", record_instate);
	    		for(int i=0;i<s_aimmon.length;i++){
	    		    s_aimmon[i]=sp.getInt("record_aimmon"+i, record_aimmon[i]);
	    		}
	    		// Each spawned monster is recreated at its saved position with the type and level
	    		// from the wave table, then its saved fields are written back.
	    		for (int i = 0; i < record_m_direction.length; i++) {					
					s_monster[i].creatMonster(
					        sp.getInt("record_monX"+i, record_monX[i]),
					        sp.getInt("record_monY"+i, record_monY[i]),
					        getRoundType(i),getRoundLevel(i),i);
					s_monster[i].setHp(sp.getInt("record_monHp"+i, record_monHp[i]));
					s_monster[i].setDir(sp.getInt("record_m_direction"+i, record_m_direction[i]));					
					s_monster[i].setdead(sp.getBoolean("record_m_bdead"+i, record_m_bdead[i]));					 
					s_monster[i].setdie(sp.getBoolean("record_m_die"+i, record_m_die[i]));				
					s_monster[i].setend(sp.getBoolean("record_m_isend"+i, record_m_isend[i]));					
					s_monster[i].set_movestep(sp.getInt("record_movestep"+i, record_movestep[i]));
					s_monster[i].set_dieframe(sp.getInt("record_dieframe"+i, record_dieframe[i]));
					s_monster[i].set_tenmove(sp.getInt("record_tenmove"+i, record_tenmove[i]));
					s_monster[i].set_hurt(sp.getInt("record_hurt"+i, record_hurt[i]));					
				}
				for(int i=0;i<record_alltime.length;i++){
		    		s_Alltime[i]=sp.getInt("record_alltime"+i, record_alltime[i]);
		    		Log.i("time1","gettime===="+s_Alltime[i]);
		    	}	
				s_map.map_offx=sp.getInt("record_mapxy"+0, record_mapxy[0]);
				s_map.map_offy=sp.getInt("record_mapxy"+1, record_mapxy[1]);	
				
 			    }
	          // Cleared so the next level load starts fresh unless Continue is chosen again.
	          iscontinue=false;
	          s_bank = sp.getInt("bank", 0);
			}
		
    	  break;
    	}
    } 
    /**
     * Touch points are scaled back to design coordinates, e.g. x 640 on a 1280-wide screen becomes
     * 426. Button widgets are handled first by state, then the raw action; returning true keeps
     * the rest of the gesture coming here.
     */
    @Override  
    public boolean onTouchEvent(MotionEvent event) {
    	int X=(int) ((event.getX())/scaleBgLayerW);
    	int Y=(int) ((event.getY())/scaleBgLayerH);
    	switch(s_gamestate){
    	case GAME_MENU:
    		if(mv.menu_come_buttion.singlePointTouchEvent(event)){
    			switch(s_menuSelect){
    			case MENU_START:
    			    // Reads slot 0 to learn whether a save exists; if so the confirmation dialog
    			    // is opened through the handler instead of on this call.
    			    shared(false, 0);
    				if(isSharedhad){
    					myhandler.sendEmptyMessage(18);	
    				}
    				
    				else{
    					iscontinue=false;
    					s_choice = 0;
    					s_lockchoice = 1;
    					setGameState(GAME_CHOICE);
    					mv.loadselect(ct);
    					mv.clearmenu();
    				
    				}
    				break;
    			case MENU_CONTINUE:
    				if(isSharedhad){
    				  iscontinue=true;
    				  mv.clearmenu();
    				  mv.clearselect();
    				  setGameState(GAME_LOAD_INGAME);	
    				}
    				else{
    					iscontinue=false;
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
    			return super.onTouchEvent(event);
        	}
    		else if(mv.menu_help_buttion.singlePointTouchEvent(event)){
    			setSelect = 1;
				mv.loadhelp(ct);
				mv.clearmenu();
				setGameState(GAME_HELP); 				
    			return super.onTouchEvent(event);
    		}
    		else if(mv.menu_righe_buttion.singlePointTouchEvent(event)){
    			// The right arrow skips MENU_MORE and wraps to 0 past the last option; the left
    			// arrow does the same in reverse.
    			s_menuSelect++;
    			if(s_menuSelect==MENU_MORE){
					s_menuSelect++;
				}
				if(s_menuSelect>mv.menu_option.length-1){
					s_menuSelect=0;
				}
    			return super.onTouchEvent(event);
    		}
    		else if(mv.menu_left_buttion.singlePointTouchEvent(event)){
    			s_menuSelect--;
				if(s_menuSelect==MENU_MORE){
					s_menuSelect--;
				}
				if(s_menuSelect<0){
					s_menuSelect=mv.menu_option.length-1;
				}
    			return super.onTouchEvent(event);
    		}    		
    		else if(mv.menu_set_buttion.singlePointTouchEvent(event)){
    			setSelect = 0;
    			if(GameSound.s_sound){
    				GameSound.s_sound = false;
    				GameSound.stopMedia(); 
    			}
    			else{
    				GameSound.s_sound = true;
    				GameSound.playMedia(ct, R.raw.menubg,true);
    			}
    			return super.onTouchEvent(event);
        	}
    		break;   	
    	case GAME_CHOICE:
    		for(int i=0;i<mv.select_buttion.length;i++){
    			if(mv.select_buttion[i].singlePointTouchEvent(event)){
    				// Only unlocked levels respond.
    				if(i<s_lockchoice){
    				    s_lv=i;
    				    mv.clearselect();
    				    setGameState(GAME_LOAD_INGAME);
    				    return super.onTouchEvent(event);
    				}   
    			}
    		}
    		if(mv.select_close_buttion.singlePointTouchEvent(event)){
    			setGameState(GAME_MENU);	
    			mv.loadmenu(ct);
    			mv.clearselect();
    			return super.onTouchEvent(event);
    		}
    	
    		break;
    	case GAME_SET:
    		if(mv.set_close_buttion.singlePointTouchEvent(event)){
    			setGameState(GAME_MENU);
    			mv.loadmenu(ct);
    			mv.clearset();
           		return super.onTouchEvent(event);
        	}
    		break;
    	case GAME_HELP:
    		if(mv.help_monster_button.singlePointTouchEvent(event)){
        			mv.isTower=false;
        			mv.help_y=0;
        			mv.help_monster_button.setBitmap_up(mv.help_button_down);
    				mv.help_tower_button.setBitmap_up(mv.help_button_up);
    		}
        	if(mv.help_tower_button.singlePointTouchEvent(event)){
        			mv.isTower=true;
        			mv.help_y=0;
        			mv.help_tower_button.setBitmap_up(mv.help_button_down);
    				mv.help_monster_button.setBitmap_up(mv.help_button_up);
    		}
    		if(mv.help_close_buttion.singlePointTouchEvent(event)){
    			setGameState(GAME_MENU);
        		mv.clearhelp();
        		mv.loadmenu(ct);
        		return super.onTouchEvent(event);
        	}   		
    		break;
    	case GAME_ABOUT:
    		if(mv.about_close_buttion.singlePointTouchEvent(event)){
    			setGameState(GAME_MENU);
        		mv.loadmenu(ct);
        		mv.clearabout();
        		return super.onTouchEvent(event);
        	} 		        		
    		break;    		
    	case GAME_INGAME:
    		if(!isTeach){
    			// The tutorial buttons respond only at their step: confirm at 0, again and begin
    			// at 6; begin marks the tutorial done and resets the level.
    			if(mv.teach_button_confirm.singlePointTouchEvent(event)&&teach_step==0){
    				teach_step=1;
    			}
    			if(mv.teach_button_again.singlePointTouchEvent(event)&&teach_step==6){
    				setGameState(GAME_RESTART);
    			}
    			if(mv.teach_button_begin.singlePointTouchEvent(event)&&teach_step==6){
    				isTeach=true;
    				initGame();
    			}
    		}
    		else{
    			// The store opens only outside placement, tower menu and result states, and pauses
    			// the game.
    			if(s_ingamestate!=IN_SHOP&&s_ingamestate!=IN_LEVEL&&s_ingamestate!=IN_WIN&&s_ingamestate!=IN_FAILD
    					&&!MainActivity.isPause&&button_store.singlePointTouchEvent(event)){
    				MainActivity.isPause=true;
    				mv.loadStore(ct);
    				setIngameS(14);
    			}
    			if(s_ingamestate==14){
    				// Each store button starts a purchase order; the results arrive through
    				// MainActivity.mListener, not here.
    				for(int i=0;i<mv.store_button.length;i++){
    					if(mv.store_button[i].singlePointTouchEvent(event)){
    						GameSound.playSound(MainActivity.micro, GameSound.soundid_store, 0);
    						switch(i){
    						case 0:
    							tradeid_mm_blood2 = MainActivity.purchase.order(ct, MainActivity.PAYCODE_MM_blood2,MainActivity.mListener);
    							break;
    						case 1:
    							tradeid_mm_blood5 = MainActivity.purchase.order(ct, MainActivity.PAYCODE_MM_blood5,MainActivity.mListener);
    							break;
    						case 2:
    							tradeid_mm_attack10 = MainActivity.purchase.order(ct, MainActivity.PAYCODE_MM_attack10,MainActivity.mListener);
    							break;
    						case 3:
    							tradeid_mm_attack50 = MainActivity.purchase.order(ct, MainActivity.PAYCODE_MM_attack50,MainActivity.mListener);
    							break;
    						case 4:
    							tradeid_mm_money100 = MainActivity.purchase.order(ct, MainActivity.PAYCODE_MM_money100,MainActivity.mListener);
    							break;
    						case 5:
    							tradeid_mm_money600 = MainActivity.purchase.order(ct, MainActivity.PAYCODE_MM_money600,MainActivity.mListener);
    							break;
    						}
    					}
    				}
    				if(mv.store_button_cuxiao.singlePointTouchEvent(event)){
    					tradeid_mm_money2000 = MainActivity.purchase.order(ct, MainActivity.PAYCODE_MM_money2000,MainActivity.mListener);
    				}
    				if(mv.store_button_close.singlePointTouchEvent(event)){
    					backIngameS();	 
    					mv.clearStore();
    				}
    			}
    			if(s_ingamestate==IN_GAMEHELP){
    				if(mv.help_monster_button.singlePointTouchEvent(event)){
    					mv.isTower=false;
    					mv.help_y=0;
    					mv.help_monster_button.setBitmap_up(mv.help_button_down);
    					mv.help_tower_button.setBitmap_up(mv.help_button_up);
    				}
    				if(mv.help_tower_button.singlePointTouchEvent(event)){
    					mv.isTower=true;
    					mv.help_y=0;
    					mv.help_tower_button.setBitmap_up(mv.help_button_down);
    					mv.help_monster_button.setBitmap_up(mv.help_button_up);
    				}
    				if(mv.help_close_buttion.singlePointTouchEvent(event)){
    					mv.clearhelp();
    					backIngameS();
    					return super.onTouchEvent(event);
    				}
    			}
    		}
    	    
    	    // For any sub-state other than 11, 4 and 6, only the popup and settings button are
    	    // handled and the break skips the in-game menu block, so that block runs only in those
    	    // three.
    	    if(s_ingamestate!=11&&s_ingamestate!=4&&s_ingamestate!=6){
    	    	if(!isShop&&activity){
    	    		// isShop becomes true either from the listener's smsOK or when checkFee itself
    	    		// returns true.
    	    		if(mv.activity.singlePointTouchEvent(event)&&SMS.checkFee("unlock", MainActivity.micro, new SMSListener() 
    	    		{
    	    			@Override
    	    			public void smsOK(String feeName) 
    	    			{   
    	    				isShop=true;
    	    			}
    	    			@Override
    	    			public void smsFail(String feeName, int errorCode) 
    	    			{
    	    			}
    	    			@Override
    	    			public void smsCancel(String feeName, int errorCode) 
    	    			{
    	    			}	
    	    		}, "YOUR_SMS_FEE_CODE", "将解锁本游戏所有关卡,点击确定将会发送一条6元短信,不含信息费.", "发送成功!已成功解锁!", false))
    	    			isShop=true;
    	    		// Closing the popup switches to game state 20, which also resets s_loadstep.
    	    		if(mv.cancel.singlePointTouchEvent(event)){
    	    			setGameState(20);  	
    	    			activity=false;
    	    		}
    	    	}
    	    	if(s_ingamestate!=14&&isTeach&&set_buttion.singlePointTouchEvent(event)){
    	    		mv.loadgamemenu(ct);
    	    		setIngameS(IN_MENU);
    	    		MainActivity.isPause=true;
    	    		return super.onTouchEvent(event);
    	    	}
    	    	break;
    	    }    			
    			// A button index is handled once and menuSel goes back to -1.
    			if(s_ingamestate==IN_MENU){
    				for(int i=0;i<mv.gamemenu_buttion.length;i++){
    					if(mv.gamemenu_buttion[i]!=null&&mv.gamemenu_buttion[i].singlePointTouchEvent(event)){
    					menuSel=i;	
    					switch(menuSel){
    					case INMENU_BACKGAME:
    						mv.cleargamemenu();
    						backIngameS();	        						
    						break;
    					case INMENU_RESTART:
    						mv.cleargamemenu();
    						setGameState(GAME_RESTART);
    						break;
    					case INMENU_SOUND:
    						if(GameSound.s_sound){
          				          GameSound.s_sound = false;
          				          GameSound.stopMedia();
          			        }
          			        else{
          				          GameSound.s_sound = true;
          				          GameSound.playMedia(ct, R.raw.gamebg,true);
          			        }
          			        break;
          		        case INMENU_HELP:
          			        setSelect = 1;
          			    	mv.cleargamemenu();
          			    	mv.loadhelp(ct);
        	                s_ingamestate = IN_GAMEHELP;
          		            break;
    					case INMENU_BACKMENU:
    						mv.cleargamemenu();
    						needSave=true;
    				    	setGameState(GAME_LOAD_MAINMENU);
    				    	break;
    					}
    					menuSel=-1;
    					return super.onTouchEvent(event);	        						
    					}
    				}	
    			}
    		
    		break;  
    		}
    	// Second phase: raw touches for tower selection, placement, upgrades and result screens.
    	switch(event.getAction()){
    	case MotionEvent.ACTION_DOWN:
    		if(s_gamestate==GAME_INGAME){
    			// The hit pitch adds the same 13-px gap as updateShop, and boxes start 7 px left
    			// of each icon.
    			int select_tw=bit_towernow[0].getWidth()+13;
    			int select_th=bit_towernow[0].getHeight()+10;
    			if(!isTeach){
    				if(!MainActivity.isPause){
    					switch(teach_step){
    					case 1:
    						if(pointTouch(0,0,MainActivity.SCREEN_WIDTH,MainActivity.SCREEN_HEIGHT,X,Y)){
    							teach_step=2;
    						}
    						break;
    					case 2:
    						// At tutorial step 2 only the first tower icon works, and only s_money
    						// counts toward its price.
    						if(s_ingamestate!=IN_SHOP&&s_ingamestate!=IN_LEVEL&&pointTouch(towericon_X-7,towericon_Y,select_tw,select_th,X,Y)){
    							if(s_money>=TOWER_PRICE[TOWER_LV[s_lv][0]]){
    								s_seltower_X=X;
    								// The preview is drawn 32 px above the finger so it stays
    								// visible.
    								s_seltower_Y=Y-32;
    								s_tower_select=TOWER_LV[s_lv][0];
    								setIngameS(IN_SHOP);
    								GameSound.playSound(MainActivity.micro, GameSound.soundid_shop, 0);
    								teach_step=3;
    							}
    						}
    						break;
    					}
    				}
    			}
    			else{
    				// While the result popup is open, any tap closes it, adds 500 to the bank,
    				// starts the shine at (270, 30) and unpauses.
    				if(isShop&&activity&&pointTouch(0,0,854,480,X,Y)){
    					activity=false;
    					s_bank+=500;
    					shineX=270;
    					shineY=30;
    					mv.clearDialog();
    					MainActivity.isPause=false;
    				}
    				if(s_ingamestate!=IN_SHOP&&s_ingamestate!=IN_LEVEL&&s_ingamestate!=IN_WIN&&s_ingamestate!=IN_FAILD&&!MainActivity.isPause){
    					for(int i=0;i<TOWER_NOWNUM;i++){
    						if(pointTouch(towericon_X+i*select_tw-7,towericon_Y,select_tw,select_th,X,Y)){
    							if(s_money+s_bank>=TOWER_PRICE[TOWER_LV[s_lv][i]]){
    								s_seltower_X=X;
    								s_seltower_Y=Y-32;
    								s_tower_select=TOWER_LV[s_lv][i];
    								if(s_ingamestate!=IN_SHOP&&s_ingamestate!=IN_LEVEL){
    									setIngameS(IN_SHOP);
    									GameSound.playSound(MainActivity.micro, GameSound.soundid_shop, 0);
    								}
    							}
    						}
    					}
    				}
    			}
    			if(s_ingamestate!=IN_MENU&&s_ingamestate!=IN_SHOP&&s_ingamestate!=IN_LEVEL){
    			}
    		}
    		break;
    	case MotionEvent.ACTION_UP:
    		if(s_gamestate==GAME_PLAY){
    			if(pointTouch(0,MainActivity.SCREEN_HEIGHT-50,50,50,X,Y)){
    				GameSound.s_sound=true;
    				GameSound.playMedia(MainActivity.micro, R.raw.menubg, true);
    				mv.loadmenu(ct);
    				setGameState(GAME_MENU);
    				if(isSharedhad){
    					s_menuSelect=MENU_CONTINUE;
    				}
    				else{
    					s_menuSelect=MENU_START;
    				}
    			}
    			if(pointTouch(MainActivity.SCREEN_WIDTH-50,MainActivity.SCREEN_HEIGHT-50,50,50,X,Y)){
    				mv.loadmenu(ct);
    				setGameState(GAME_MENU);
    				GameSound.s_sound=false;
    				if(isSharedhad){
    					s_menuSelect=MENU_CONTINUE;
    				}
    				else{
    					s_menuSelect=MENU_START;
    				}
    			}
    		}
    		else if(s_gamestate==GAME_INGAME){
    			Log.i("test", "x========"+(-s_map.map_offx+X)/64);
    			if(!MainActivity.isPause){
    				switch(s_ingamestate){
    				case IN_START:
    				case IN_WAIT:
    				case IN_MON:
    				case IN_WAR:
    				case IN_TEACH:
    					// The bottom 50 px are left to the shop bar.
    					if(pointTouch(0,0,MainActivity.SCREEN_WIDTH,MainActivity.SCREEN_HEIGHT-50,X,Y)){
    						s_seltower_X=X;
    						s_seltower_Y=Y;
    						if(checkBuild(getViewX(),getViewY())){
    							GameSound.playSound(MainActivity.micro, GameSound.soundid_choose, 0);
    							// Tapping a live tower opens its upgrade and sell menu; a sold
    							// slot does nothing here.
    							if(!checkOldBuild()&&s_ingamestate!=IN_LEVEL&&s_ingamestate!=IN_SHOP){
    								setIngameS(IN_LEVEL);
    								if(!isTeach&&teach_step==4){
    									teach_step=5;
    								}
    							}
    						}
    					}
    					break;
    				case IN_SHOP:{
    					int xx=getViewX();
    					int yy=getViewY();
    					// In the tutorial the tower must go on TEACH_BUILDX, TEACH_BUILDY; any
    					// other tap cancels, goes back to step 2 and shows a toast through the
    					// handler.
    					if(!isTeach&&teach_step==3){
    						if(xx==TEACH_BUILDX&&yy==TEACH_BUILDY&&s_tower_select>=0){
    							GameSound.playSound(MainActivity.micro, GameSound.soundid_build, 0);
    							s_rebuildSold=false;
    							buildTower(s_tower_select,0);
    							teach_step=4;
    							break;
    						}
    						backIngameS();
    						teach_step=2;
    						myhandler.sendEmptyMessage(17);
    						break;
    					}
    					// A sold slot is rebuilt in place, a live one cancels, a MAP_BUIL cell
    					// gets a new tower, and anything else, including off-map taps, cancels.
    					if(s_tower_select>=0){
    						if(checkBuild(xx,yy)){
    							GameSound.playSound(MainActivity.micro, GameSound.soundid_build, 0);
    							if(checkOldBuild()){
    								s_rebuildSold=true;
    								buildTower(s_tower_select,0);
    							}
    							else{
    								backIngameS();
    							}
    						}
    						else if(xx>=0&&xx<MAP_ARRAY[0][0].length&&yy>=0&&yy<MAP_ARRAY[0].length){
    							if(MAP_ARRAY[s_lv][yy][xx]==MAP_BUIL){
    								s_rebuildSold=false;
    								buildTower(s_tower_select,0);
    							}
    							else{
    								backIngameS();
    							}
    						}
    						else{
    							backIngameS();
    						}
    					}
    					break;
    				}
    				case IN_LEVEL:
    					// The hit box is tested in map pixels by subtracting the scroll offset,
    					// and uses the button position drawupsail used, sized like a tower icon.
    					if(pointTouch(s_selTower.getTowerX()*64+64+8+upsell_changeX1,
    							s_selTower.getTowerY()*64-bit_towernow[0].getHeight()/2+upsell_changeY1,
    							bit_towernow[0].getWidth(),bit_towernow[0].getHeight(),
    							X-s_map.map_offx,Y-s_map.map_offy)){
    						if(s_selTower.getLevel()<TOWER_MAX_LEVEL[s_selTower.getType()]-1){
    							boolean canup=false;
    							int price=s_selTower.getPrice(s_selTower.getLevel()+1);
    							if(s_money+s_bank>=price){
    								canup=true;
    							}
    							if(canup){
    								GameSound.playSound(MainActivity.micro, GameSound.soundid_uplevel, 0);
    								s_selTower.upLevel();
    								// Payment takes money first, then the bank: money 50 and a 120
    								// price leave the bank 70 lower and money 0.
    								if(s_money<price){
    									s_bank=s_bank+s_money-price;
    									s_money=0;
    								}
    								else{
    									s_money-=price;
    								}
    								if(!isTeach&&teach_step==5){
    									teach_step=6;
    								}
    								backIngameS();
    							}
    						}
    						break;
    					}
    					if(pointTouch(s_selTower.getTowerX()*64-8-bit_towernow[0].getWidth()+upsell_changeX2,
    							s_selTower.getTowerY()*64-bit_towernow[0].getHeight()/2+upsell_changeY2,
    							bit_towernow[0].getWidth(),bit_towernow[0].getHeight(),
    							X-s_map.map_offx,Y-s_map.map_offy)){
    						// Selling works only after the tutorial; in every case the tap closes
    						// the menu.
    						if(isTeach){
    							s_selTower.destroy();
    							delIntTower(s_level_point);
    							GameSound.playSound(MainActivity.micro, GameSound.soundid_sail, 0);
    							Money(s_selTower.getSell());
    						}
    						backIngameS();
    						break;
    					}
    					// A tap outside both buttons closes the menu; in the tutorial it goes back
    					// to step 4 so the tower can be selected again.
    					if(!isTeach&&teach_step==5){
    						teach_step=4;
    					}
    					backIngameS();
    					break;
    				case IN_WIN:
    					// The first tap after the animation ends asks nextFrame2 again. Once it
    					// reports the end, level indices below 5 go on to the next level and the
    					// last returns to the menu, with the level's resources dropped first.
    					if(isCanTouch){
    						if(sp_win.nextFrame2()){
    							if(s_lv<5){
    								s_lv++;
    								setGameState(GAME_LOAD_INGAME);
    							}
    							else{
    								setGameState(GAME_LOAD_MAINMENU);
    							}
    							sp_win.setAction(0);
    							clearGame();
    						}
    						GameSound.stopMedia();
    					}
    					break;
    				case IN_FAILD:
    					if(isCanTouch){
    						if(sp_fail.nextFrame2()){
    							setGameState(GAME_LOAD_MAINMENU);
    							sp_fail.setAction(0);
    							clearGame();
    						}
    						GameSound.stopMedia();
    					}
    					break;
    				}
    			}
    			else if(s_ingamestate!=IN_MENU){
    				if(s_ingamestate==IN_GAMEHELP){
    					if(mv.help_close_buttion.singlePointTouchEvent(event)){
    						mv.loadgamemenu(ct);
    						s_ingamestate=IN_MENU;
    						mv.clearhelp();
    					}
    				}
    				else if(s_ingamestate==IN_GAMESET&&mv.set_close_buttion.singlePointTouchEvent(event)){
    					mv.loadgamemenu(ct);
    					mv.clearset();
    					s_ingamestate=IN_MENU;
    				}
    			}
    		}
    		break;
    	case MotionEvent.ACTION_MOVE:
    		if(s_gamestate==GAME_INGAME){
    			// Dragging moves the placement preview, again 32 px above the finger.
    			if(s_ingamestate==IN_SHOP&&s_ingamestate!=IN_LEVEL&&!MainActivity.isPause){
    				s_seltower_X=X;
    				s_seltower_Y=Y-32;
    			}
    		}
    		break;
    	}
    	return true;	
    }

	/**
	 * The bonus is a static on Tower, so it applies to every tower and accumulates; drawAdd shows
	 * it as a percent.
	 */
	public void tower_attack_plus(float add){	
		Tower.ATTACK_PLUS += add;
	}
}
