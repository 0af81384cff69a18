/*
 * Loads, draws and releases the bitmaps and CustomButton objects for the game's screens: main
 * menu, level select, about, help, sound settings, in-game menu, tutorial, store, and a two-button
 * dialog with its result image. Each screen follows a load, draw, clear cycle. Load fetches images
 * through TDUI.getImageFromAssetFile and places buttons in an 854 by 480 design space. Draw paints
 * them onto the Canvas it is given, scaling by SCREEN_WIDTH/854 and SCREEN_HEIGHT/480 when
 * MainActivity.SCREEN_HEIGHT is below a threshold, and some screens switch layouts below 300 and
 * 400. Several fields are shared across screens (option_background, option_name_background and
 * option_close by about, help, set and partly store; sound_open/sound_close by the main and
 * in-game menus; teach_button_up/down by tutorial and dialog), so one screen's clear must run
 * before another screen that shares those fields is loaded.
 */
package com.xz.tfzz_hd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;

//主菜单
public class MenuView {
	/*主界面变量-------------------------------------*/
	public Bitmap menu_background,menu_help,menu_set,sound_open,sound_close;
	/**
	 * Caption images for the main menu; drawmenu indexes this with its option argument, so option
	 * must be 0 to 4.
	 */
	public Bitmap[] menu_option=new Bitmap[5];
	/**
	 * Button origins in 854x480 design pixels: row 0 is menu_come_buttion, row 1 the help button,
	 * rows 3 and 4 the left and right arrows, and row 5 the button that carries the sound icon.
	 */
	public static int[][] menu_buttion={{311, 380},{657, 390},{30, 20},{251, 380},{557, 380},{151, 390}};
	//按钮
	public CustomButton menu_come_buttion,menu_help_buttion,menu_set_buttion,menu_left_buttion,menu_righe_buttion;
	
	/**选择变量--------------------------------------*/
	public Bitmap select_background,level_background,select_close,select_lock,select_bluebar,select_title;
	/**
	 * One name image and one tile background per level; all three level arrays have six slots and
	 * match the first six rows of button_loction.
	 */
	public Bitmap[] select_level_name=new Bitmap[6];
	public Bitmap[] select_level_bg=new Bitmap[6];
	public CustomButton select_close_buttion;
	public CustomButton[] select_buttion=new CustomButton[6];
	//关于设置
	public CustomButton about_close_buttion,set_close_buttion;
	/**
	 * Rows 0 to 5 are the top-left corners of the six level tiles in a 3x2 grid; row 6 is the
	 * close button.
	 */
	public static int[][] button_loction={{224, 165},{364, 165},{504, 165},{224, 305},{364, 305},{504, 305},{615, 25}};//关卡选择的坐标
	
	/**
	 * These panel fields are shared by the about, help and set screens, and the store also writes
	 * option_name_background, so only one of those screens can hold them at a time.
	 */
	public Bitmap option_background,option_name_background,option_close,store_close;
	public Bitmap about_name,about_zhedang,about_wenzi,about_logo,about_vision;
	/**
	 * Current draw position of the scrolling about text, and the width of the range it may be
	 * dragged within; loadabout sets the range to 0.
	 */
	public float wenzi_x,wenzi_y,wenzi_scope;
	/**帮助界面--------------------------------*/
	public Bitmap help_bg,help_huagui,help_huakuai,help_tower,help_monster,help_button_up,help_button_down;
	public CustomButton help_close_buttion,help_tower_button,help_monster_button;
	public Bitmap[] img_tower=new Bitmap[9];
	public Bitmap[] content_tower=new Bitmap[9];
	public Bitmap[] img_monster=new Bitmap[8];
	public Bitmap[] content_monster=new Bitmap[8];
	/**
	 * help_y is the vertical scroll offset of the help list; it starts at 0 and drawhelp keeps it
	 * at 0 or below. isTower selects the tower list (true) or the monster list (false).
	 */
	public float help_x,help_y;
	public boolean isTower;
	//游戏内菜单--------------------------------------
	public Bitmap[] gamemenu_name=new Bitmap[5];
	/**
	 * Five in-game menu rows; an entry is drawn only while its gamemenu_name image is non-null.
	 */
	public CustomButton[] gamemenu_buttion=new CustomButton[5];
	//教学界面------------------------------------
	public Bitmap teach_button_up,teach_button_down,teach_again,teach_begin,teach_confirm;
	public Bitmap teach_bg1,teach_bg2;
	public Bitmap teach_step1_content,teach_step2_money,teach_step2_store,teach_step2_set,teach_step2_hp,
			teach_step2_bank,teach_step2_guanqia,teach_step2_tower,teach_step3_content,teach_step4_content,teach_step5_content;
	public CustomButton teach_button_again,teach_button_begin,teach_button_confirm;
	public SpriteX teach_sp_point,teach_sp_continue;
	/**
	 * Animation frame shared by every tutorial step; drawTeach wraps it against the current sprite
	 * sequence length before each use, and loadTeach resets it to 0.
	 */
	public int frame;
	//商城界面-----------------------------------------
	float scaleBgLayerW = 1.0f;   //动态加载比例
	float scaleBgLayerH = 1.0f;
	public Bitmap store_title,store_rainbow,store_attention,cuxiao,goumai;
	public Bitmap[] button_img=new Bitmap[6];
	public Bitmap store_up,store_down,cuxiao_up,cuxiao_down,close_up,close_down;
	public CustomButton[] store_button=new CustomButton[6];
	public CustomButton store_button_cuxiao,store_button_close;
	/**
	 * Top-left corner of the store panel in design pixels, computed in loadStore and used as the
	 * origin for every store button.
	 */
	public int bg_location_x,bg_location_y;
	
	public Bitmap dialogBg,dialogResult;
	public Bitmap queding,quxiao;
	public CustomButton activity,cancel;
	/*加载主界面资源--------------------------*/
	public void loadmenu(Context ct){
		// Every asset is reloaded on each call, with no null guard, so calling this twice replaces
		// the previous bitmaps and buttons.
		menu_background=TDUI.getImageFromAssetFile("wel_bg.png");
		menu_help=TDUI.getImageFromAssetFile("menu/wenhao.png");
		menu_set=TDUI.getImageFromAssetFile("menu/chilun.png");
		sound_open=TDUI.getImageFromAssetFile("menu/yinyue.png");
		sound_close=TDUI.getImageFromAssetFile("menu/yinyueguan.png");
		for(int i=0;i<menu_option.length;i++){
			menu_option[i]=TDUI.getImageFromAssetFile("menu/menu_"+i+".png");
		}
		// The come button gets separate up and down images; the arrow buttons below get only an up
		// image.
		menu_come_buttion=new CustomButton(ct,menu_buttion[0][0], menu_buttion[0][1],
				TDUI.getImageFromAssetFile("menu/changlantiaoup.png"));
		menu_come_buttion.setBitmap_down(TDUI.getImageFromAssetFile("menu/changlantiaodown.png"));
		
		// Help and set buttons use the same frame images, enlarged by 1.2 each way; drawmenu
		// centres their icons assuming a 42x45 area.
		menu_help_buttion=new CustomButton(ct,menu_buttion[1][0], menu_buttion[1][1],
				zoomBitmap(TDUI.getImageFromAssetFile("menu/anniulanup.png"),1.2f,1.2f));
		menu_help_buttion.setBitmap_down(zoomBitmap(TDUI.getImageFromAssetFile("menu/anniulan.png"),1.2f,1.2f));
		
		// The set button is placed from row 5 of menu_buttion, the same origin drawmenu uses for
		// the sound on/off icon.
		menu_set_buttion=new CustomButton(ct,menu_buttion[5][0], menu_buttion[5][1],
				zoomBitmap(TDUI.getImageFromAssetFile("menu/anniulanup.png"),1.2f,1.2f));
		menu_set_buttion.setBitmap_down(zoomBitmap(TDUI.getImageFromAssetFile("menu/anniulan.png"),1.2f,1.2f));
		
		menu_left_buttion=new CustomButton(ct,menu_buttion[3][0], menu_buttion[3][1],
				TDUI.getImageFromAssetFile("menu/lanjiantouzuo.png"));
		
		menu_righe_buttion=new CustomButton(ct,menu_buttion[4][0], menu_buttion[4][1],
				TDUI.getImageFromAssetFile("menu/lanjiantouyou.png"));
		Log.i("tag", "加载主界面资源");
	}
	/*清理主界面资源-------------------------*/
	public void clearmenu(){
		// Only drops references; drawmenu's null check on menu_background then skips all drawing
		// until loadmenu runs again.
		menu_background=null;
		menu_help=null;
		menu_set=null;
		sound_open=null;
		sound_close=null;
		for(int i=0;i<menu_option.length;i++){
			menu_option[i]=null;
		}
		menu_come_buttion=null;
		menu_help_buttion=null;
		menu_set_buttion=null;
		menu_left_buttion=null;
		menu_righe_buttion=null;
		Log.i("tag", "清楚主界面资源");
	}
	/*绘制主界面------------------------*/
	public void drawmenu(Canvas canvas,int option){
		// This screen scales only below a height of 400, while the other screens use 480, so a
		// 480-high screen draws here at design size. Example: 480x320 gives factors 0.5625 and
		// 0.667.
		if(MainActivity.SCREEN_HEIGHT<400){
			scaleBgLayerW=MainActivity.SCREEN_WIDTH/854.0f;
			scaleBgLayerH=MainActivity.SCREEN_HEIGHT/480.0f;
			canvas.save();
			canvas.scale(scaleBgLayerW, scaleBgLayerH);
		}
		if(menu_background!=null){
			// Once menu_background is set, every button and icon below is assumed to be loaded
			// too; loadmenu assigns them all together.
			canvas.drawBitmap(menu_background, 0, 0, null);
			menu_come_buttion.drawSelf(canvas);
			menu_help_buttion.drawSelf(canvas);
			menu_set_buttion.drawSelf(canvas);
			menu_righe_buttion.drawSelf(canvas);
			menu_left_buttion.drawSelf(canvas);
			
			// Centres the icon within a 42x45 box at the help button origin, then shifts it 5 px.
			// Example: a 30x33 icon lands at x=657+6+5=668, y=390+6+5=401.
			canvas.drawBitmap(menu_help,menu_buttion[1][0]+(42-menu_help.getWidth())/2+5,
							menu_buttion[1][1]+(45-menu_help.getHeight())/2+5, null);
			// The icon over the row-5 button shows the current GameSound.s_sound state, centred
			// the same way as the help icon.
			if(GameSound.s_sound)
			canvas.drawBitmap(sound_open,menu_buttion[5][0]+(42-sound_open.getWidth())/2+5,
					menu_buttion[5][1]+(45-sound_open.getHeight())/2+5, null);
			else
			canvas.drawBitmap(sound_close,menu_buttion[5][0]+(42-sound_close.getWidth())/2+5,
					menu_buttion[5][1]+(45-sound_close.getHeight())/2+5, null);
			
			// The caption for the selected option is centred horizontally on the 854-wide layout
			// at a fixed y of 395.
			canvas.drawBitmap(menu_option[option],(854-menu_option[option].getWidth())/2,395, null);
			
		}
		// Must test the same condition as the save above so that each canvas.save is matched by
		// exactly one restore.
		if(MainActivity.SCREEN_HEIGHT<400){
			canvas.restore();
		}
		
	}
	/*加载选关界面资源--------------------------*/
	public void loadselect(Context ct){
		Log.i("tag", "进入加载选关界面资源");
		// select_background works as the loaded flag for the whole screen, so repeated calls keep
		// the existing bitmaps and buttons.
		if(select_background==null){
			select_background=TDUI.getImageFromAssetFile("menu/bj_0.png");
			level_background=TDUI.getImageFromAssetFile("menu/ck.png");
			select_close=TDUI.getImageFromAssetFile("menu/guanbi.png");
			select_lock=TDUI.getImageFromAssetFile("menu/lock.png");
			select_bluebar=TDUI.getImageFromAssetFile("menu/guanqia.png");
			select_title=TDUI.getImageFromAssetFile("menu/xuanzeguanqia.png");
			
			// The close button takes row 6 of button_loction, after the six level slots.
			select_close_buttion=new CustomButton(ct,button_loction[6][0], button_loction[6][1],
					TDUI.getImageFromAssetFile("menu/anniulanup.png"));
			select_close_buttion.setBitmap_down(TDUI.getImageFromAssetFile("menu/anniulan.png"));
			for(int i=0;i<select_level_name.length;i++){
				select_level_name[i]=TDUI.getImageFromAssetFile("menu/select_leven_"+i+".png");
			}
			for(int i=0;i<select_level_bg.length;i++){
				select_level_bg[i]=TDUI.getImageFromAssetFile("menu/select_leven_background_"+i+".png");
			}
			// Each level button uses its own select_level_bg image as its face and gets no down
			// image; select_level_bg must be filled first, as the loop above does.
			for(int i=0;i<select_buttion.length;i++){
				select_buttion[i]=new CustomButton(ct, button_loction[i][0], button_loction[i][1],
						select_level_bg[i]);
			}
			Log.i("tag", "加载选关界面资源");
		}
	
	}
	/*清理选关界面资源------------------------*/
	public void clearselect(){
		// The same loaded flag as loadselect; a second call is a no-op apart from nothing being
		// logged.
		if(select_background!=null){
			select_background=null;
			level_background=null;
			select_close=null;
			select_lock=null;
			select_bluebar=null;
			select_title=null;
			select_close_buttion=null;
			for(int i=0;i<select_level_name.length;i++){
				select_level_name[i]=null;
			}
			for(int i=0;i<select_level_bg.length;i++){
				select_level_bg[i]=null;
			}
			for(int i=0;i<select_buttion.length;i++){
				select_buttion[i]=null;
			}
		Log.i("tag", "清理选关界面资源");
		}
	
	}
	/*绘制选关界面----------------------------------*/
	public void drawselect(Canvas canvas,int lock){
		// Factors are recomputed each frame from the live screen size; the matching restore is at
		// the end of the method.
		if(MainActivity.SCREEN_HEIGHT<480){
			scaleBgLayerW=MainActivity.SCREEN_WIDTH/854.0f;
			scaleBgLayerH=MainActivity.SCREEN_HEIGHT/480.0f;
			canvas.save();
			canvas.scale(scaleBgLayerW, scaleBgLayerH);
		}
		if(select_background!=null){
			canvas.drawBitmap(select_background, 0, 0, null);
			// Panel and title are centred on the 854x480 design area; the title sits 15 px below
			// the panel's top edge.
			canvas.drawBitmap(level_background, (854-level_background.getWidth())/2, (480-level_background.getHeight())/2, null);
			canvas.drawBitmap(select_title, (854-select_title.getWidth())/2, (480-level_background.getHeight())/2+15, null);
			select_close_buttion.drawSelf(canvas);
			// The close icon sits 6 px inside the close button's origin so that it lands on the
			// button face.
			canvas.drawBitmap(select_close, button_loction[6][0]+6, button_loction[6][1]+6, null);
			for(int i=0;i<select_buttion.length;i++){
				// A white frame 3 px wider on every side is filled first, so each tile appears
				// with a border.
				TDUI.setColor(Color.WHITE);
				TDUI.fillRect(canvas, button_loction[i][0]-3, button_loction[i][1]-3, 
						select_buttion[i].getmBtnWidth()+6, select_buttion[i].getmBtnHeight()+6);
				select_buttion[i].drawSelf(canvas);
				// lock is the number of unlocked levels: tiles with index lock or higher get the
				// padlock. Example: lock=2 leaves tiles 0 and 1 open and locks 2 to 5; lock=0
				// locks all six.
				if(i>lock-1){
					canvas.drawBitmap(select_lock, button_loction[i][0], button_loction[i][1], null);
				}
				// The bar and the level name are centred horizontally on the tile and straddle its
				// top edge, raised by half their own height.
				canvas.drawBitmap(select_bluebar, button_loction[i][0]+(select_buttion[i].getmBtnWidth()-select_bluebar.getWidth())/2
						, button_loction[i][1]-select_bluebar.getHeight()/2, null);
				canvas.drawBitmap(select_level_name[i], button_loction[i][0]+(select_buttion[i].getmBtnWidth()-select_level_name[i].getWidth())/2
						, button_loction[i][1]-select_level_name[i].getHeight()/2, null);
			
			}
		}
		if(MainActivity.SCREEN_HEIGHT<480){
			canvas.restore();
		}
		
	}
	/*加载游戏说明资源---------------------*/
	public void loadabout(Context ct){
		// Skips loading while option_background is set, which loadhelp and loadset also assign;
		// clearabout, clearhelp or clearset must run first or this screen keeps the other screen's
		// panel and its own fields stay null.
		if(option_background==null){
			option_background=TDUI.getImageFromAssetFile("menu/bj_0.png");
			option_name_background=TDUI.getImageFromAssetFile("menu/ck.png");
			about_name=TDUI.getImageFromAssetFile("menu/mysw.png");
			about_zhedang=TDUI.getImageFromAssetFile("menu/zhedang.png");
			about_wenzi=TDUI.getImageFromAssetFile("menu/guanyuwenzi.png");
			about_logo=TDUI.getImageFromAssetFile("menu/xzlogo.png");
			about_vision=TDUI.getImageFromAssetFile("menu/yidianling.png");
			option_close=TDUI.getImageFromAssetFile("menu/guanbi.png");
			// Below a height of 300 the close button sits 50 px outside the panel's right edge;
			// otherwise its origin is 45 px inside that edge. Example: a 500-wide panel puts it at
			// (854-500)/2+500-45=632.
			if (MainActivity.SCREEN_HEIGHT<300) {
			about_close_buttion=new CustomButton(ct,(854-option_name_background.getWidth())/2+50+option_name_background.getWidth(),(480-option_name_background.getHeight())/2, TDUI.getImageFromAssetFile("menu/anniulanup.png"));
			}else{
				 about_close_buttion=new CustomButton(ct,(854-option_name_background.getWidth())/2+option_name_background.getWidth()-45,(480-option_name_background.getHeight())/2, TDUI.getImageFromAssetFile("menu/anniulanup.png"));
			}
			about_close_buttion.setBitmap_down(TDUI.getImageFromAssetFile("menu/anniulan.png"));
		
			// Start position of the text: centred horizontally, and below the title and version
			// images plus a 30 px gap. The int division happens before the float assignment, so an
			// odd remainder is dropped.
			wenzi_x=(854-about_wenzi.getWidth())/2;
			wenzi_y=(480-option_name_background.getHeight())/2+30+about_name.getHeight()+about_vision.getHeight();
			wenzi_scope=0;
			// Clears any drag delta left over from an earlier screen so the text does not jump on
			// the first frame.
			MainActivity.micro.move_x=0;
			MainActivity.micro.move_y=0;
		}
		
	}
	/*清理游戏说明资源*/
	public void clearabout(){
		// Unlike the help and select clears this has no loaded check, and it also nulls the shared
		// option fields, so loadhelp and loadset will reload them.
		option_background=null;
		option_name_background=null;
		about_name=null;
		option_close=null;
		about_zhedang=null;
		about_wenzi=null;
		about_logo=null;
		about_vision=null;
		about_close_buttion=null;
		Log.i("tag", "清理关于设置资源");
	}
	/*绘制游戏说明*/
	public void drawabout(Canvas canvas){
		if(MainActivity.SCREEN_HEIGHT<480){
			scaleBgLayerW=MainActivity.SCREEN_WIDTH/854.0f;
			scaleBgLayerH=MainActivity.SCREEN_HEIGHT/480.0f;
			canvas.save();
			canvas.scale(scaleBgLayerW, scaleBgLayerH);
		}
		if(option_background!=null){
			canvas.drawBitmap(option_background, 0, 0, null);
			// On screens under 300 high the panel and text are stretched 1.5x horizontally about
			// x=427, the centre of the design width; the restore below ends that stretch before
			// the overlay images.
			if(MainActivity.SCREEN_HEIGHT<300){
				canvas.save();
				canvas.scale(1.5f, 1,427, 0);
			}
			canvas.drawBitmap(option_name_background, (854-option_name_background.getWidth())/2, (480-option_name_background.getHeight())/2, null);
			canvas.drawBitmap(about_wenzi, wenzi_x, wenzi_y, null);
			if(MainActivity.SCREEN_HEIGHT<300){
				canvas.restore();
			}
			// Drawn after the text, so this image paints over whatever part of the text lies
			// beneath it.
			canvas.drawBitmap(about_zhedang, (854-about_zhedang.getWidth())/2+15, (480-option_name_background.getHeight())/2+95, null);
			canvas.drawBitmap(about_name, (854-about_name.getWidth())/2+15, (480-option_name_background.getHeight())/2+10, null);
			
			canvas.drawBitmap(about_vision, (854-about_vision.getWidth())/2+15, (480-option_name_background.getHeight())/2+about_name.getHeight()+10, null);
		
			// The drag delta is applied tentatively and kept only if the new x lies in [start,
			// start+wenzi_scope); otherwise it is added back. With wenzi_scope at 0, as loadabout
			// sets it, that range is empty and x returns to its old value.
			wenzi_x-=MainActivity.micro.move_x;
			wenzi_y-=MainActivity.micro.move_y;
			if(wenzi_x>=(854-about_wenzi.getWidth())/2 && wenzi_x<(854-about_wenzi.getWidth())/2+wenzi_scope){
				MainActivity.micro.move_x=0;
			}else{
				// Both branches zero move_x, so each drag delta is consumed by exactly one frame.
				wenzi_x+=MainActivity.micro.move_x;
				MainActivity.micro.move_x=0;
			}
			
			// Same test for y, but the lower bound is 40 px below the title and version images,
			// while loadabout starts the text 30 px below them.
			if(wenzi_y>=(480-option_name_background.getHeight())/2+about_name.getHeight()+about_vision.getHeight()+40 && wenzi_y<(480-option_name_background.getHeight())/2+about_name.getHeight()+about_vision.getHeight()+40+wenzi_scope){
				MainActivity.micro.move_y=0;
			}else{
				wenzi_y+=MainActivity.micro.move_y;
				MainActivity.micro.move_y=0;
			}
			
			// The logo's y depends only on fixed image heights, not on wenzi_y, so it does not
			// move with the text.
			canvas.drawBitmap(about_logo, (854-about_logo.getWidth())/2, (480-option_name_background.getHeight())/2+about_name.getHeight()+about_vision.getHeight()+about_wenzi.getHeight()+90, null);
			about_close_buttion.drawSelf(canvas);
			// The close icon uses the same two x offsets as about_close_buttion in loadabout, plus
			// 6 px to sit on the button face.
			if(MainActivity.SCREEN_HEIGHT<300){
				canvas.drawBitmap(option_close, (854-option_name_background.getWidth())/2+option_name_background.getWidth()+50+6, (480-option_name_background.getHeight())/2+6, null);
			}else{
				canvas.drawBitmap(option_close, (854-option_name_background.getWidth())/2+option_name_background.getWidth()-45+6, (480-option_name_background.getHeight())/2+6, null);
			}
		}
		if(MainActivity.SCREEN_HEIGHT<480){
			canvas.restore();
		}
		
	}
	/*加载游戏帮助资源-------------------*/
	public void loadhelp(Context ct){
		// Shares the option_background guard with loadabout and loadset; the scroll offset and tab
		// are reset only when this block runs.
		if(option_background==null){
			help_y=0;
			isTower=true;
			option_background=TDUI.getImageFromAssetFile("menu/bj_0.png");
			option_name_background=TDUI.getImageFromAssetFile("menu/ck.png");
			// The panel is stretched 1.2x horizontally into a new bitmap, so every panel-relative
			// position in drawhelp uses the wider size.
			Matrix m=new Matrix();
			m.setScale(1.2f, 1);
			option_name_background=Bitmap.createBitmap(option_name_background, 0,0, option_name_background.getWidth(), option_name_background.getHeight(), m, true);
			option_close=TDUI.getImageFromAssetFile("menu/guanbi.png");
			help_bg=TDUI.getImageFromAssetFile("menu/dikuang.png");
			help_huagui=TDUI.getImageFromAssetFile("menu/huagui.png");
			help_huakuai=TDUI.getImageFromAssetFile("menu/huakuai.png");
			help_tower=TDUI.getImageFromAssetFile("menu/paota.png");
			help_monster=TDUI.getImageFromAssetFile("menu/diren.png");
			help_button_up=TDUI.getImageFromAssetFile("menu/biaoqianup.png");
			help_button_down=TDUI.getImageFromAssetFile("menu/biaoqiandown.png");
			for(int i=0;i<img_tower.length;i++){
				img_tower[i]=TDUI.getImageFromAssetFile("menu/img_tower_"+i+".png");
			}
			for(int i=0;i<content_tower.length;i++){
				content_tower[i]=TDUI.getImageFromAssetFile("menu/content_tower_"+i+".png");
			}
			for(int i=0;i<img_monster.length;i++){
				img_monster[i]=TDUI.getImageFromAssetFile("menu/img_monster_"+i+".png");
			}
			for(int i=0;i<content_monster.length;i++){
				content_monster[i]=TDUI.getImageFromAssetFile("menu/content_monster_"+i+".png");
			}
			// Three layouts by screen height, under 300, under 400 and the rest; the first two use
			// fixed positions and the last derives them from the panel and tab image sizes.
			if (MainActivity.SCREEN_HEIGHT<300) {
				help_close_buttion=new CustomButton(ct,790,10, TDUI.getImageFromAssetFile("menu/anniulanup.png"));
				// The tower tab starts with the down image and the monster tab with the up image,
				// matching isTower=true set above.
				help_tower_button=new CustomButton(ct,200,70,help_button_down);
				help_monster_button=new CustomButton(ct,500,70,help_button_up);
			}else if(MainActivity.SCREEN_HEIGHT<400){
				help_close_buttion=new CustomButton(ct,720,25, TDUI.getImageFromAssetFile("menu/anniulanup.png"));
				help_tower_button=new CustomButton(ct,200,80,help_button_down);
				help_monster_button=new CustomButton(ct,500,80,help_button_up);
			}else {
				 help_close_buttion=new CustomButton(ct,(854-option_name_background.getWidth())/2+option_name_background.getWidth()-55,(480-option_name_background.getHeight())/2+10, TDUI.getImageFromAssetFile("menu/anniulanup.png"));
				 help_tower_button=new CustomButton(ct,(854-help_button_up.getWidth())/2-100,82,help_button_down);
				 help_monster_button=new CustomButton(ct,(854-help_button_up.getWidth())/2+100,82,help_button_up);
			}
			help_close_buttion.setBitmap_down(TDUI.getImageFromAssetFile("menu/anniulan.png"));
			// Both tabs get help_button_down as their pressed image, so the tower tab looks the
			// same pressed or not.
			help_tower_button.setBitmap_down(help_button_down);
			help_monster_button.setBitmap_down(help_button_down);
		}
		
	}
	/*清理游戏帮助资源*/
	public void clearhelp(){
		// Runs only if help assets are present; help_close_buttion and the tab buttons are
		// dereferenced inside, so this relies on loadhelp having created them together with
		// option_background.
		if(option_background!=null){
			option_background=null;
			option_name_background=null;
			option_close=null;
			help_bg=null;
			help_huagui=null;
			help_huakuai=null;
			help_tower=null;
			help_monster=null;
			help_button_up=null;
			help_button_down=null;
			for(int i=0;i<img_tower.length;i++){
				img_tower[i]=null;
			}
			for(int i=0;i<content_tower.length;i++){
				content_tower[i]=null;
			}
			for(int i=0;i<img_monster.length;i++){
				img_monster[i]=null;
			}
			for(int i=0;i<content_monster.length;i++){
				content_monster[i]=null;
			}
			// Button bitmaps are detached before the buttons themselves are dropped.
			help_close_buttion.setBitmap_up(null);
			help_close_buttion.setBitmap_down(null);
			help_close_buttion=null;
			help_tower_button.setBitmap_up(null);
			help_tower_button.setBitmap_down(null);
			help_tower_button=null;
			help_monster_button.setBitmap_up(null);
			help_monster_button.setBitmap_down(null);
			help_monster_button=null;
		}
		Log.i("tag", "清理帮助设置资源");
	}
	/*绘制游戏帮助*/
	public void drawhelp(Canvas canvas){
		// Besides the base scale, small screens get an extra stretch centred on (427,240):
		// 1.48x1.1 below 300 and 1.2x1 below 400. Both sit on the same save as the base scale.
		if(MainActivity.SCREEN_HEIGHT<480){
			scaleBgLayerW=MainActivity.SCREEN_WIDTH/854.0f;
			scaleBgLayerH=MainActivity.SCREEN_HEIGHT/480.0f;
			canvas.save();
			canvas.scale(scaleBgLayerW, scaleBgLayerH);
			if(MainActivity.SCREEN_HEIGHT<300){
				canvas.scale(1.48f, 1.1f, 427, 240);
			}else if(MainActivity.SCREEN_HEIGHT<400){
				canvas.scale(1.2f, 1, 427, 240);
			}
			
		}
		if(option_background!=null){
			canvas.drawBitmap(option_background, 0, 0, null);
			canvas.drawBitmap(option_name_background, (854-option_name_background.getWidth())/2, (480-option_name_background.getHeight())/2, null);
			// A second save so the clip below can be removed without dropping the scales above.
			canvas.save();
			// Clip to the panel body, 10 px in from the left and 96 px below its top, so scrolled
			// rows outside it are hidden.
			canvas.clipRect((854-option_name_background.getWidth())/2+10,(480-option_name_background.getHeight())/2+96, 
					(854-option_name_background.getWidth())/2+option_name_background.getWidth(), option_name_background.getHeight()-5);
			
			if(isTower){
				// Tower list scrolls at 3x the drag. The delta is kept only if help_y ends
				// strictly between -(row pitch)*(9-3) and 0, otherwise undone. Example: help_bg 85
				// high gives pitch 100 and limit -600; from 0, a drag of 5 gives -15 and is kept,
				// a drag of -5 gives +15 and is reverted.
				help_y-=MainActivity.micro.move_y*3;
				if(help_y>-(help_bg.getHeight()+15)*(img_tower.length-3) && help_y<0){
					MainActivity.micro.move_y=0;
				}else{
					help_y+=MainActivity.micro.move_y*3;
					MainActivity.micro.move_y=0;
				}
			// Row i is laid out at pitch (help_bg height + 15) and shifted by help_y; the
			// background, icon and text are offset 110, 115 and 120 px below the panel top.
			for(int i=0;i<img_tower.length;i++){
				canvas.drawBitmap(help_bg, (854-option_name_background.getWidth())/2+30, 
						(480-option_name_background.getHeight())/2+110+(help_bg.getHeight()+15)*i+help_y, null);
				canvas.drawBitmap(img_tower[i],(854-option_name_background.getWidth()-img_tower[i].getWidth())/2+90,
						(480-option_name_background.getHeight())/2+115+(help_bg.getHeight()+15)*i+help_y, null);
				// Text x uses the width of img_tower[0] for every row, so all text columns line up
				// even if icon widths differ.
				canvas.drawBitmap(content_tower[i], (854-option_name_background.getWidth())/2+img_tower[0].getWidth()+100, 
						(480-option_name_background.getHeight())/2+120+(help_bg.getHeight()+15)*i+help_y, null);
				
				}
			canvas.drawBitmap(help_huagui, (854-option_name_background.getWidth())/2+option_name_background.getWidth()-50,
					(480-option_name_background.getHeight())/2+105, null);
			// The thumb moves down the track in proportion to help_y over its limit. Example:
			// help_y=-300 with limit 600 and a 200-high track lowers it by 0.5*200=100 px from its
			// top position.
			canvas.drawBitmap(help_huakuai, (854-option_name_background.getWidth())/2+option_name_background.getWidth()-58,
					(480-option_name_background.getHeight())/2+95-(help_y/((help_bg.getHeight()+15)*(img_tower.length-3)))*help_huagui.getHeight(), null);
		}else{
			// Monster list uses 4x the drag speed and a limit of 8-3=5 row pitches.
			help_y-=MainActivity.micro.move_y*4;
			if(help_y>-(help_bg.getHeight()+15)*(img_monster.length-3) && help_y<0){
				MainActivity.micro.move_y=0;
			}else{
				help_y+=MainActivity.micro.move_y*4;
				MainActivity.micro.move_y=0;
			}
			for(int i=0;i<img_monster.length;i++){
				canvas.drawBitmap(help_bg, (854-option_name_background.getWidth())/2+30, 
						(480-option_name_background.getHeight())/2+110+(help_bg.getHeight()+15)*i+help_y, null);
				canvas.drawBitmap(img_monster[i],(854-option_name_background.getWidth()-img_monster[i].getWidth())/2+90,
						(480-option_name_background.getHeight())/2+115+(help_bg.getHeight()+15)*i+help_y, null);
				canvas.drawBitmap(content_monster[i], (854-option_name_background.getWidth())/2+img_monster[0].getWidth()+95, 
						(480-option_name_background.getHeight())/2+120+(help_bg.getHeight()+15)*i+help_y, null);
			}
			canvas.drawBitmap(help_huagui, (854-option_name_background.getWidth())/2+option_name_background.getWidth()-50,
					(480-option_name_background.getHeight())/2+105, null);
			canvas.drawBitmap(help_huakuai, (854-option_name_background.getWidth())/2+option_name_background.getWidth()-58,
					(480-option_name_background.getHeight())/2+95-(help_y/((help_bg.getHeight()+15)*(img_monster.length-3)))*help_huagui.getHeight(), null);
		}
			// Pops the clip save from above; the base-scale save is popped next.
			canvas.restore();
		}
		if(MainActivity.SCREEN_HEIGHT<480){
			canvas.restore();
		}
		
		// The base scale is applied again without the extra stretch or clip, so the close button
		// and tab labels are drawn at plain design size.
		if(MainActivity.SCREEN_HEIGHT<480){
			scaleBgLayerW=MainActivity.SCREEN_WIDTH/854.0f;
			scaleBgLayerH=MainActivity.SCREEN_HEIGHT/480.0f;
			canvas.save();
			canvas.scale(scaleBgLayerW, scaleBgLayerH);
		}
		help_close_buttion.drawSelf(canvas);
		help_tower_button.drawSelf(canvas);
		help_monster_button.drawSelf(canvas);
		// The close icon and tab label positions are tuned per layout to line up with the buttons
		// placed in loadhelp; labels are ±150 px from centre on small screens and ±100 px
		// otherwise.
		if(MainActivity.SCREEN_HEIGHT<300){
			canvas.drawBitmap(option_close, (854-option_name_background.getWidth())/2+option_name_background.getWidth()+78, (480-option_name_background.getHeight())/2-3,null);
			canvas.drawBitmap(help_tower, (854-help_tower.getWidth())/2-150, 72, null);
			canvas.drawBitmap(help_monster, (854-help_monster.getWidth())/2+150, 72, null);
		}else if(MainActivity.SCREEN_HEIGHT<400){
			canvas.drawBitmap(option_close, (854-option_name_background.getWidth())/2+option_name_background.getWidth()+10, (480-option_name_background.getHeight())/2+11,null);
			canvas.drawBitmap(help_tower, (854-help_tower.getWidth())/2-150, 82, null);
			canvas.drawBitmap(help_monster, (854-help_monster.getWidth())/2+150, 82, null);
		} else{
			canvas.drawBitmap(option_close, (854-option_name_background.getWidth())/2+option_name_background.getWidth()-49, (480-option_name_background.getHeight())/2+16,null);
			canvas.drawBitmap(help_tower, (854-help_tower.getWidth())/2-100, 82, null);
			canvas.drawBitmap(help_monster, (854-help_monster.getWidth())/2+100, 82, null);
		}
		if(MainActivity.SCREEN_HEIGHT<480){
			canvas.restore();
		}

	}
	/*加载音乐设置资源---------------------*/
	public void loadset(Context ct){
		// Loads only when option_background is null, like loadabout and loadhelp; if another of
		// those screens is still loaded, set_close_buttion is not created here.
		if(option_background==null){
			option_background=TDUI.getImageFromAssetFile("menu/bj_0.png");
			option_name_background=TDUI.getImageFromAssetFile("menu/ck.png");
			option_close=TDUI.getImageFromAssetFile("menu/guanbi.png");
			// Close button origin 45 px inside the panel's right edge, the same as the
			// larger-screen about layout.
			set_close_buttion=new CustomButton(ct,(854-option_name_background.getWidth())/2+option_name_background.getWidth()-45,(480-option_name_background.getHeight())/2, TDUI.getImageFromAssetFile("menu/anniulanup.png"));
			set_close_buttion.setBitmap_down(TDUI.getImageFromAssetFile("menu/anniulan.png"));
		}
		
	}
	/*清理音乐设置资源*/
	public void clearset(){
		// Unconditional; set_close_buttion is dereferenced, so loadset must have created it
		// earlier. The button object is kept and only its images are removed.
		option_background=null;
		option_name_background=null;
		option_close=null;
		set_close_buttion.setBitmap_down(null);
		set_close_buttion.setBitmap_up(null);
		Log.i("tag", "清理音乐设置资源");
	}
	/*绘制音乐设置*/
	public void drawset(Canvas canvas){
		if(MainActivity.SCREEN_HEIGHT<480){
			scaleBgLayerW=MainActivity.SCREEN_WIDTH/854.0f;
			scaleBgLayerH=MainActivity.SCREEN_HEIGHT/480.0f;
			canvas.save();
			canvas.scale(scaleBgLayerW, scaleBgLayerH);
		}
		// Draws nothing while the shared option_background is null, so the screen stays blank
		// after clearset.
		if(option_background!=null){
			canvas.drawBitmap(option_background, 0, 0, null);
			canvas.drawBitmap(option_name_background, (854-option_name_background.getWidth())/2, (480-option_name_background.getHeight())/2, null);
			set_close_buttion.drawSelf(canvas);
			canvas.drawBitmap(option_close, (854-option_name_background.getWidth())/2+option_name_background.getWidth()-45+6, (480-option_name_background.getHeight())/2+6, null);
			
		}
		if(MainActivity.SCREEN_HEIGHT<480){
			canvas.restore();
		}
		
		
		

	}
	/*加载游戏内菜单资源*/
	public void loadgamemenu(Context ct){
		// The first name image is the loaded flag; buttons stack at x=336 and y=100+60*i, giving
		// rows at 100, 160, 220, 280 and 340.
		if(gamemenu_name[0]==null){
			for(int i=0;i<gamemenu_buttion.length;i++){
				gamemenu_name[i]=TDUI.getImageFromAssetFile("gamemenu_"+i+".png");
				gamemenu_buttion[i]=new CustomButton(ct,336,i*60+100,TDUI.getImageFromAssetFile("huanganniuup.png"));
				gamemenu_buttion[i].setBitmap_down(TDUI.getImageFromAssetFile("huanganniudown.png"));
			}
		}
		// Loaded outside the guard because cleargamemenu and clearmenu both null the sound icons.
		sound_open=TDUI.getImageFromAssetFile("menu/yinyue.png");
		sound_close=TDUI.getImageFromAssetFile("menu/yinyueguan.png");
	}
	/*清理游戏内菜单资源*/
	public void cleargamemenu(){
		// Unlike the other clears this recycles the name bitmaps, so nothing may draw them
		// afterwards. gamemenu_buttion[i] is dereferenced, so loadgamemenu must have run at least
		// once.
		for(int i=0;i<gamemenu_buttion.length;i++){	
			if(gamemenu_name[i]!=null){
				gamemenu_name[i].recycle();	
			}
			gamemenu_name[i]=null;
			gamemenu_buttion[i].setBitmap_up(null);
			gamemenu_buttion[i].setBitmap_down(null);
		}
		sound_open=null;
		sound_close=null;
	}
	/*绘制游戏内菜单*/
	public void drawgamemenu(Canvas canvas){
		if(MainActivity.SCREEN_HEIGHT<480){
			scaleBgLayerW=MainActivity.SCREEN_WIDTH/854.0f;
			scaleBgLayerH=MainActivity.SCREEN_HEIGHT/480.0f;
			canvas.save();
			canvas.scale(scaleBgLayerW, scaleBgLayerH);
		}
		for(int i=0;i<gamemenu_buttion.length;i++){
			// Entries whose name was cleared are skipped, so after cleargamemenu this draws
			// nothing until loadgamemenu runs again.
			if(gamemenu_name[i]!=null){
				gamemenu_buttion[i].drawSelf(canvas);
				// The caption is centred horizontally on the design width and vertically on its
				// button.
				canvas.drawBitmap(gamemenu_name[i], (854-gamemenu_name[i].getWidth())/2, gamemenu_buttion[i].getmButtonY()+(gamemenu_buttion[i].getmBtnHeight()-gamemenu_name[i].getHeight())/2, null);
				// Row 2 also shows the sound on or off icon 10 px right of its caption, using
				// GameSound.s_sound as the main menu does.
				if(i==2){
					if(GameSound.s_sound)
						canvas.drawBitmap(sound_open,(854-gamemenu_name[i].getWidth())/2+gamemenu_name[i].getWidth()+10,
								gamemenu_buttion[i].getmButtonY()+(gamemenu_buttion[i].getmBtnHeight()-gamemenu_name[i].getHeight())/2, null);	
					else
						canvas.drawBitmap(sound_close,(854-gamemenu_name[i].getWidth())/2+gamemenu_name[i].getWidth()+10,
								gamemenu_buttion[i].getmButtonY()+(gamemenu_buttion[i].getmBtnHeight()-gamemenu_name[i].getHeight())/2, null);
				}
			}
		}
		if(MainActivity.SCREEN_HEIGHT<480){
			canvas.restore();
		}
		
	}
	/*加载教学界面资源------------------------*/
	public void loadTeach(Context ct){
		// A tutorial started again always begins its animation from frame 0.
		frame=0;
		// Heights under 300 get every image enlarged 1.4x and the button frames 2.2x1.7; other
		// heights keep native images and resize the frames to the size of teach_again.
		if(MainActivity.SCREEN_HEIGHT<300){
		teach_bg1=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxuewenzikuang.png"),1.4f,1.4f);
		teach_step1_content=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxueyi.png"),1.4f,1.4f);
		teach_button_up=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxuequedingkuangup.png"),2.2f,1.7f);
		teach_button_down=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxuequedingkuangdown.png"),2.2f,1.7f);
		
		teach_again=zoomBitmap(TDUI.getImageFromAssetFile("zaikanyibian.png"),1.4f,1.4f);
		teach_begin=zoomBitmap(TDUI.getImageFromAssetFile("jinruzhandou.png"),1.4f,1.4f);
		teach_confirm=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxuequeding.png"),1.4f,1.4f);
		teach_step2_money=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxuejinqian.png"),1.4f,1.4f);
		teach_step2_store=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxueshangcheng.png"),1.4f,1.4f);
		teach_step2_set=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxueshezhi.png"),1.4f,1.4f);
		teach_step2_hp=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxuexueliang.png"),1.4f,1.4f);
		teach_step2_bank=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxueyinhang.png"),1.4f,1.4f);
		teach_step2_guanqia=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxueguanqia.png"),1.4f,1.4f);
		teach_step2_tower=zoomBitmap(TDUI.getImageFromAssetFile("jiaoxuezaota.png"),1.4f,1.4f);
		teach_step3_content=zoomBitmap(TDUI.getImageFromAssetFile("fangyutatuozhuai.png"),1.4f,1.4f);
		teach_bg2=zoomBitmap(TDUI.getImageFromAssetFile("fangyutatuozhuaikuang.png"),1.4f,1.4f);
		teach_step4_content=zoomBitmap(TDUI.getImageFromAssetFile("chumoshengji.png"),1.4f,1.4f);
		teach_step5_content=zoomBitmap(TDUI.getImageFromAssetFile("zhandouzhunbei.png"),1.4f,1.4f);
		
		// Confirm sits in the bottom-right of teach_bg1, 60 px from the right and 50 px from the
		// bottom; drawTeach places the teach_confirm label with matching offsets.
		teach_button_confirm=new CustomButton(ct,(854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth()-60, 
				(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-50, teach_button_up);
		teach_button_confirm.setBitmap_down(teach_button_down);
		
		teach_button_again=new CustomButton(ct,(854-teach_bg1.getWidth())/2+50, 
				(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-55, teach_button_up);
		teach_button_again.setBitmap_down(teach_button_down);
		
		teach_button_begin=new CustomButton(ct,(854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth()-50, 
				(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-55, teach_button_up);
		teach_button_begin.setBitmap_down(teach_button_down);
		}
		else if(MainActivity.SCREEN_HEIGHT<400){
			teach_bg1=TDUI.getImageFromAssetFile("jiaoxuewenzikuang.png");
			teach_step1_content=TDUI.getImageFromAssetFile("jiaoxueyi.png");
			teach_button_up=TDUI.getImageFromAssetFile("jiaoxuequedingkuangup.png");
			teach_button_down=TDUI.getImageFromAssetFile("jiaoxuequedingkuangdown.png");
			
			teach_again=TDUI.getImageFromAssetFile("zaikanyibian.png");
			teach_begin=TDUI.getImageFromAssetFile("jinruzhandou.png");
			Matrix m=new Matrix();
			// Scales the frame to exactly the teach_again label size. Example: a 100x50 frame and
			// a 120x40 label give scale 1.2 by 0.8, a 120x40 frame.
			m.setScale((float)teach_again.getWidth()/teach_button_up.getWidth(),
					(float)teach_again.getHeight()/teach_button_up.getHeight());
			teach_button_up=Bitmap.createBitmap(teach_button_up, 0, 0, teach_button_up.getWidth(), teach_button_up.getHeight(), m, true);
			teach_button_down=Bitmap.createBitmap(teach_button_down, 0, 0, teach_button_down.getWidth(), teach_button_down.getHeight(), m, true);
			
			teach_confirm=TDUI.getImageFromAssetFile("jiaoxuequeding.png");
			teach_step2_money=TDUI.getImageFromAssetFile("jiaoxuejinqian.png");
			teach_step2_store=TDUI.getImageFromAssetFile("jiaoxueshangcheng.png");
			teach_step2_set=TDUI.getImageFromAssetFile("jiaoxueshezhi.png");
			teach_step2_hp=TDUI.getImageFromAssetFile("jiaoxuexueliang.png");
			teach_step2_bank=TDUI.getImageFromAssetFile("jiaoxueyinhang.png");
			teach_step2_guanqia=TDUI.getImageFromAssetFile("jiaoxueguanqia.png");
			teach_step2_tower=TDUI.getImageFromAssetFile("jiaoxuezaota.png");
			teach_step3_content=TDUI.getImageFromAssetFile("fangyutatuozhuai.png");
			teach_bg2=TDUI.getImageFromAssetFile("fangyutatuozhuaikuang.png");
			teach_step4_content=TDUI.getImageFromAssetFile("chumoshengji.png");
			teach_step5_content=TDUI.getImageFromAssetFile("zhandouzhunbei.png");
			
			teach_button_confirm=new CustomButton(ct,(854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth()-30, 
					(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-30, teach_button_up);
			teach_button_confirm.setBitmap_down(teach_button_down);
			
			teach_button_again=new CustomButton(ct,(854-teach_bg1.getWidth())/2+30, 
					(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-40, teach_button_up);
			teach_button_again.setBitmap_down(teach_button_down);
			
			// In these layouts begin and confirm share the same position, which is fine because
			// drawTeach shows them on different steps.
			teach_button_begin=new CustomButton(ct,(854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth()-30, 
					(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-30, teach_button_up);
			teach_button_begin.setBitmap_down(teach_button_down);
		}
		else{
		teach_bg1=TDUI.getImageFromAssetFile("jiaoxuewenzikuang.png");
		teach_step1_content=TDUI.getImageFromAssetFile("jiaoxueyi.png");
		teach_button_up=TDUI.getImageFromAssetFile("jiaoxuequedingkuangup.png");
		teach_button_down=TDUI.getImageFromAssetFile("jiaoxuequedingkuangdown.png");
		
		teach_again=TDUI.getImageFromAssetFile("zaikanyibian.png");
		teach_begin=TDUI.getImageFromAssetFile("jinruzhandou.png");
		Matrix m=new Matrix();
		m.setScale((float)teach_again.getWidth()/teach_button_up.getWidth(),
				(float)teach_again.getHeight()/teach_button_up.getHeight());
		teach_button_up=Bitmap.createBitmap(teach_button_up, 0, 0, teach_button_up.getWidth(), teach_button_up.getHeight(), m, true);
		teach_button_down=Bitmap.createBitmap(teach_button_down, 0, 0, teach_button_down.getWidth(), teach_button_down.getHeight(), m, true);
		
		teach_confirm=TDUI.getImageFromAssetFile("jiaoxuequeding.png");
		teach_step2_money=TDUI.getImageFromAssetFile("jiaoxuejinqian.png");
		teach_step2_store=TDUI.getImageFromAssetFile("jiaoxueshangcheng.png");
		teach_step2_set=TDUI.getImageFromAssetFile("jiaoxueshezhi.png");
		teach_step2_hp=TDUI.getImageFromAssetFile("jiaoxuexueliang.png");
		teach_step2_bank=TDUI.getImageFromAssetFile("jiaoxueyinhang.png");
		teach_step2_guanqia=TDUI.getImageFromAssetFile("jiaoxueguanqia.png");
		teach_step2_tower=TDUI.getImageFromAssetFile("jiaoxuezaota.png");
		teach_step3_content=TDUI.getImageFromAssetFile("fangyutatuozhuai.png");
		teach_bg2=TDUI.getImageFromAssetFile("fangyutatuozhuaikuang.png");
		teach_step4_content=TDUI.getImageFromAssetFile("chumoshengji.png");
		teach_step5_content=TDUI.getImageFromAssetFile("zhandouzhunbei.png");
		
		teach_button_confirm=new CustomButton(ct,(854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth()-30, 
				(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-30, teach_button_up);
		teach_button_confirm.setBitmap_down(teach_button_down);
		
		teach_button_again=new CustomButton(ct,(854-teach_bg1.getWidth())/2+30, 
				(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-40, teach_button_up);
		teach_button_again.setBitmap_down(teach_button_down);
		
		teach_button_begin=new CustomButton(ct,(854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth()-30, 
				(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-30, teach_button_up);
		teach_button_begin.setBitmap_down(teach_button_down);
		}
		
		// Both sprites are created on every call, from a sprite description and a sheet image.
		teach_sp_point=new SpriteX("/assets/huadong.sprite", "huadong.png");
		teach_sp_continue=new SpriteX("/assets/jixujiaoxue.sprite", "jixujiaoxue.png");
	}
	/*清理教学资源*/
	public void clearTeach(){
		// Drops the images only; the three buttons and two sprites stay. It also nulls
		// teach_button_up/down, which loadDialog uses too.
		teach_bg1=null;
		teach_step1_content=null;
		teach_button_up=null;
		teach_button_down=null;
		teach_confirm=null;
		teach_step2_money=null;
		teach_step2_store=null;
		teach_step2_set=null;
		teach_step2_hp=null;
		teach_step2_bank=null;
		teach_step2_guanqia=null;
		teach_step2_tower=null;
		teach_step3_content=null;
		teach_bg2=null;
		teach_step4_content=null;
		teach_step5_content=null;
		teach_again=null;
		teach_begin=null;
	}
	/*绘制教学*/
	public void drawTeach(Canvas canvas,int teach_step){
		if(MainActivity.SCREEN_HEIGHT<480){
			scaleBgLayerW=MainActivity.SCREEN_WIDTH/854.0f;
			scaleBgLayerH=MainActivity.SCREEN_HEIGHT/480.0f;
			canvas.save();
			canvas.scale(scaleBgLayerW, scaleBgLayerH);
		}
		// The step layout is chosen by exact height: 240, 320, or anything else. Another height
		// under 300, such as 272, gets the 1.4x images from loadTeach but the positions of the
		// last layout.
		if(MainActivity.SCREEN_HEIGHT==240){
			// Steps 0 to 6 each draw one tutorial page; any other value draws nothing.
			switch (teach_step) {
			case 0:
				
				canvas.drawBitmap(teach_bg1, (854-teach_bg1.getWidth())/2, (480-teach_bg1.getHeight())/2, null);
				canvas.drawBitmap(teach_step1_content, (854-teach_step1_content.getWidth())/2,(480-teach_step1_content.getHeight())/2-10, null);
				teach_button_confirm.drawSelf(canvas);
				// The label repeats the confirm button's margins from loadTeach, narrowed so the
				// text lands on the frame.
				canvas.drawBitmap(teach_confirm, (854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth()-25, 
						(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-45, null);
				break;
			case 1:
				canvas.drawBitmap(teach_step2_money,40,50, null);
				canvas.drawBitmap(teach_step2_bank,200,50, null);
				canvas.drawBitmap(teach_step2_guanqia,370,50, null);
				canvas.drawBitmap(teach_step2_hp,600,50, null);
				canvas.drawBitmap(teach_step2_set,690,50, null);
				
				canvas.drawBitmap(teach_step2_store,70,330, null);
				canvas.drawBitmap(teach_step2_tower,300,270, null);
				// Wraps before drawing and then post-increments, so frames run 0 to length-1.
				// Example: length 4 gives 0,1,2,3,0. Since frame is shared, a new step starts from
				// wherever the last one stopped.
				if(frame>teach_sp_continue.getSequenceLength(0)-1)
					frame=0;
				teach_sp_continue.paint3(canvas, 454, 240, frame++, 0);
				break;
			case 2:
				canvas.drawBitmap(teach_bg2, 10, (480-teach_bg2.getHeight())-300, null);
				canvas.drawBitmap(teach_step3_content, 15, (480-teach_bg2.getHeight())-300, null);
				if(frame>teach_sp_point.getSequenceLength(0)-1)
					frame=0;
				canvas.save();
				// Mirrors the pointer horizontally about x=427: a sprite drawn at x=470 appears at
				// 2*427-470=384.
				canvas.scale(-1, 1,427, 240);
				teach_sp_point.paint3(canvas, 470, 350, frame++, 0);
				canvas.restore();
				break;
			case 3:
				canvas.drawBitmap(teach_bg2, 10, (480-teach_bg2.getHeight())-300, null);
				canvas.drawBitmap(teach_step3_content, 15, (480-teach_bg2.getHeight())-300, null);
				// Steps 3 to 5 play sequence 1 of the pointer sprite and step 2 plays sequence 0,
				// so the wrap uses the length of the sequence about to be drawn.
				if(frame>teach_sp_point.getSequenceLength(1)-1)
					frame=0;
				teach_sp_point.paint3(canvas, 630, 180, frame++, 1);
				break;
			case 4:
				canvas.drawBitmap(teach_bg2, 20, 300, null);
				canvas.drawBitmap(teach_step4_content, 30, 305, null);
				if(frame>teach_sp_point.getSequenceLength(1)-1)
					frame=0;
				teach_sp_point.paint3(canvas, 630, 180, frame++, 1);
				break;
			case 5:
				canvas.drawBitmap(teach_bg2, 20, 300, null);
				canvas.drawBitmap(teach_step4_content, 30, 305, null);
				if(frame>teach_sp_point.getSequenceLength(1)-1)
					frame=0;
				teach_sp_point.paint3(canvas, 770, 130, frame++, 1);
				break;
			case 6:
				canvas.drawBitmap(teach_bg1, (854-teach_bg1.getWidth())/2, (480-teach_bg1.getHeight())/2, null);
				canvas.drawBitmap(teach_step5_content, (854-teach_step5_content.getWidth())/2,(480-teach_step5_content.getHeight())/2-30, null);
				teach_button_again.drawSelf(canvas);
				teach_button_begin.drawSelf(canvas);
				// Each label is drawn at the same origin as its button in the under-300 layout of
				// loadTeach, placing the text on the frame.
				canvas.drawBitmap(teach_again, (854-teach_bg1.getWidth())/2+50, (480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-55, null);
				canvas.drawBitmap(teach_begin, (854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth()-50, 
						(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-55, null);
				
				break;

			default:
				break;
			}
		}
		else if(MainActivity.SCREEN_HEIGHT==320){
			switch (teach_step) {
			case 0:
				
				canvas.drawBitmap(teach_bg1, (854-teach_bg1.getWidth())/2, (480-teach_bg1.getHeight())/2, null);
				canvas.drawBitmap(teach_step1_content, (854-teach_step1_content.getWidth())/2,(480-teach_step1_content.getHeight())/2-10, null);
				teach_button_confirm.drawSelf(canvas);
				canvas.drawBitmap(teach_confirm, (854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth(), 
						(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-30, null);
				break;
			case 1:
				canvas.drawBitmap(teach_step2_money,50,60, null);
				canvas.drawBitmap(teach_step2_bank,200,60, null);
				canvas.drawBitmap(teach_step2_guanqia,450,60, null);
				canvas.drawBitmap(teach_step2_hp,630,60, null);
				canvas.drawBitmap(teach_step2_set,700,60, null);
				
				canvas.drawBitmap(teach_step2_store,60,340, null);
				canvas.drawBitmap(teach_step2_tower,300,290, null);
				if(frame>teach_sp_continue.getSequenceLength(0)-1)
					frame=0;
				teach_sp_continue.paint3(canvas, 454, 240, frame++, 0);
				break;
			case 2:
				canvas.drawBitmap(teach_bg2, 20, (480-teach_bg2.getHeight())-10, null);
				canvas.drawBitmap(teach_step3_content, 25, (480-teach_bg2.getHeight())-5, null);
				if(frame>teach_sp_point.getSequenceLength(0)-1)
					frame=0;
				canvas.save();
				// Squashes the pointer to half width about x=427: x=420 maps to
				// 427+(420-427)*0.5=423.5.
				canvas.scale(0.5f,1,427,240);
				teach_sp_point.paint3(canvas, 420, 370, frame++, 0);
				canvas.restore();
				break;
			case 3:
				canvas.drawBitmap(teach_bg2, 20, (480-teach_bg2.getHeight())-10, null);
				canvas.drawBitmap(teach_step3_content, 25, (480-teach_bg2.getHeight())-5, null);
				if(frame>teach_sp_point.getSequenceLength(1)-1)
					frame=0;
				teach_sp_point.paint3(canvas, 300, 200, frame++, 1);
				break;
			case 4:
				canvas.drawBitmap(teach_bg2, 450, 175, null);
				canvas.drawBitmap(teach_step4_content, 460, 180, null);
				if(frame>teach_sp_point.getSequenceLength(1)-1)
					frame=0;
				teach_sp_point.paint3(canvas, 300, 200, frame++, 1);
				break;
			case 5:
				canvas.drawBitmap(teach_bg2, 450, 175, null);
				canvas.drawBitmap(teach_step4_content, 460, 180, null);
				if(frame>teach_sp_point.getSequenceLength(1)-1)
					frame=0;
				teach_sp_point.paint3(canvas, 440, 175, frame++, 1);
				break;
			case 6:
				canvas.drawBitmap(teach_bg1, (854-teach_bg1.getWidth())/2, (480-teach_bg1.getHeight())/2, null);
				canvas.drawBitmap(teach_step5_content, (854-teach_step5_content.getWidth())/2,(480-teach_step5_content.getHeight())/2-30, null);
				teach_button_again.drawSelf(canvas);
				teach_button_begin.drawSelf(canvas);
				// Label positions mirror the again and begin button origins from the larger-screen
				// loadTeach layouts.
				canvas.drawBitmap(teach_again, (854-teach_bg1.getWidth())/2+30, (480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-40, null);
				canvas.drawBitmap(teach_begin, (854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth()-30, 
						(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-30, null);
				
				break;

			default:
				break;
			}
		}
		else{
			switch (teach_step) {
			case 0:
				
				canvas.drawBitmap(teach_bg1, (854-teach_bg1.getWidth())/2, (480-teach_bg1.getHeight())/2, null);
				canvas.drawBitmap(teach_step1_content, (854-teach_step1_content.getWidth())/2,(480-teach_step1_content.getHeight())/2-10, null);
				teach_button_confirm.drawSelf(canvas);
				canvas.drawBitmap(teach_confirm, (854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth(), 
						(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-30, null);
				break;
			case 1:
				canvas.drawBitmap(teach_step2_money,50,60, null);
				canvas.drawBitmap(teach_step2_bank,200,60, null);
				canvas.drawBitmap(teach_step2_guanqia,450,60, null);
				canvas.drawBitmap(teach_step2_hp,630,60, null);
				canvas.drawBitmap(teach_step2_set,700,60, null);
				
				canvas.drawBitmap(teach_step2_store,60,340, null);
				canvas.drawBitmap(teach_step2_tower,300,290, null);
				if(frame>teach_sp_continue.getSequenceLength(0)-1)
					frame=0;
				teach_sp_continue.paint3(canvas, 427, 230, frame++, 0);
				break;
			case 2:
				canvas.drawBitmap(teach_bg2, 20, (480-teach_bg2.getHeight())-10, null);
				canvas.drawBitmap(teach_step3_content, 25, (480-teach_bg2.getHeight())-5, null);
				if(frame>teach_sp_point.getSequenceLength(0)-1)
					frame=0;
				teach_sp_point.paint3(canvas, 420, 370, frame++, 0);
				break;
			case 3:
				canvas.drawBitmap(teach_bg2, 20, (480-teach_bg2.getHeight())-10, null);
				canvas.drawBitmap(teach_step3_content, 25, (480-teach_bg2.getHeight())-5, null);
				if(frame>teach_sp_point.getSequenceLength(1)-1)
					frame=0;
				teach_sp_point.paint3(canvas, 190, 200, frame++, 1);
				break;
			case 4:
				canvas.drawBitmap(teach_bg2, 400, 175, null);
				canvas.drawBitmap(teach_step4_content, 410, 180, null);
				if(frame>teach_sp_point.getSequenceLength(1)-1)
					frame=0;
				teach_sp_point.paint3(canvas, 190, 200, frame++, 1);
				break;
			case 5:
				canvas.drawBitmap(teach_bg2, 400, 175, null);
				canvas.drawBitmap(teach_step4_content, 410, 180, null);
				if(frame>teach_sp_point.getSequenceLength(1)-1)
					frame=0;
				teach_sp_point.paint3(canvas, 255, 175, frame++, 1);
				break;
			case 6:
				canvas.drawBitmap(teach_bg1, (854-teach_bg1.getWidth())/2, (480-teach_bg1.getHeight())/2, null);
				canvas.drawBitmap(teach_step5_content, (854-teach_step5_content.getWidth())/2,(480-teach_step5_content.getHeight())/2-30, null);
				teach_button_again.drawSelf(canvas);
				teach_button_begin.drawSelf(canvas);
				canvas.drawBitmap(teach_again, (854-teach_bg1.getWidth())/2+30, (480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-40, null);
				canvas.drawBitmap(teach_begin, (854-teach_bg1.getWidth())/2+teach_bg1.getWidth()-teach_button_up.getWidth()-30, 
						(480-teach_bg1.getHeight())/2+teach_bg1.getHeight()-teach_button_up.getHeight()-30, null);
				
				break;

			default:
				break;
			}
		}
		if(MainActivity.SCREEN_HEIGHT<480){
			canvas.restore();
		}
		
		
	}
	/*加载商城资源------------------------------*/
	public void loadStore(Context ct){
			// No loaded guard: each call reloads all store images and buttons and replaces
			// option_name_background, which the about, help and set screens also use.
			store_title=TDUI.getImageFromAssetFile("shangchengjiemian.png");
			store_rainbow=TDUI.getImageFromAssetFile("caihong.png");
			store_attention=TDUI.getImageFromAssetFile("zhuyishixiang.png");
			option_name_background=TDUI.getImageFromAssetFile("shangchengbeijing.png");
			// Panel centred horizontally and pushed 30 px below vertical centre; every store
			// button is placed relative to this corner.
			bg_location_x=(854-option_name_background.getWidth())/2;
			bg_location_y=(480-option_name_background.getHeight())/2+30;
			cuxiao=TDUI.getImageFromAssetFile("cuxiao.png");
	
		if(MainActivity.SCREEN_HEIGHT<300){
			// Rows 0 to 5 give the bottom-right corners of the six item buttons relative to the
			// panel; row 6 is the promotion button and row 7 the close button.
			int[][] store_button_location={{390,140},{665,140},{390,220},{665,220},{390,300},{665,300},{-120,75},{635,-25}};
			 for(int i=0;i<button_img.length;i++){
				 button_img[i]=zoomBitmap(TDUI.getImageFromAssetFile("store"+i+".png"),1.5f,1.3f);
	         }
			 goumai=zoomBitmap(TDUI.getImageFromAssetFile("goumai.png"),1.4f,1.2f);
			 store_close=zoomBitmap(TDUI.getImageFromAssetFile("menu/guanbi.png"),1.4f,1.2f);
			 
			 store_up=zoomBitmap(TDUI.getImageFromAssetFile("store_button_up.png"),1.5f,1.3f);
			 store_down=zoomBitmap(TDUI.getImageFromAssetFile("store_button_down.png"),1.5f,1.3f);
			 cuxiao_up=zoomBitmap(TDUI.getImageFromAssetFile("cuxiaoup.png"),1.4f,1.2f);
			 cuxiao_down=zoomBitmap(TDUI.getImageFromAssetFile("cuxiaodown.png"),1.4f,1.2f);
			 close_up=zoomBitmap(TDUI.getImageFromAssetFile("menu/anniulanup.png"),1.4f,1.2f);
			 close_down=zoomBitmap(TDUI.getImageFromAssetFile("menu/anniulan.png"),1.4f,1.2f);
			
			 for(int i=0;i<store_button.length;i++){
				 store_button[i]=new CustomButton(ct, bg_location_x+store_button_location[i][0], bg_location_y+store_button_location[i][1], store_up);
				 store_button[i].setBitmap_down(store_down);
				 // Converts the bottom-right corner to the top-left by subtracting the button
				 // size. Example: panel x 100 and offset 390 give 490; a 150-wide button then
				 // starts at 340.
				 store_button[i].setmButtonX(store_button[i].getmButtonX()-store_button[i].getmBtnWidth());
				 store_button[i].setmButtonY(store_button[i].getmButtonY()-store_button[i].getmBtnHeight());
			 }
			 // The promotion button sits 37 px right of its table offset and lowered by cuxiao's
			 // height minus 30 px.
			 store_button_cuxiao=new CustomButton(ct,bg_location_x+store_button_location[6][0]+37 , bg_location_y+store_button_location[6][1]+cuxiao.getHeight()-30, cuxiao_up);
			 store_button_cuxiao.setBitmap_down(cuxiao_down);
			 
			 store_button_close=new CustomButton(ct,bg_location_x+store_button_location[7][0], bg_location_y+store_button_location[7][1]	, close_up);
			 store_button_close.setBitmap_down(close_down);
		}
		else if(MainActivity.SCREEN_HEIGHT<400){
			 int[][] store_button_location={{370,130},{600,130},{370,210},{600,210},{370,290},{600,290},{-50,50},{600,-10}};
				 for(int i=0;i<button_img.length;i++){
					 button_img[i]=zoomBitmap(TDUI.getImageFromAssetFile("store"+i+".png"),1.2f,1.2f);
		         }
				 // Factors of 1.0 still go through zoomBitmap, so these keep their source size.
				 goumai=zoomBitmap(TDUI.getImageFromAssetFile("goumai.png"),1.0f,1.0f);
				 store_close=zoomBitmap(TDUI.getImageFromAssetFile("menu/guanbi.png"),1.0f,1.0f);
				 
				 store_up=zoomBitmap(TDUI.getImageFromAssetFile("store_button_up.png"),1.2f,1.2f);
				 store_down=zoomBitmap(TDUI.getImageFromAssetFile("store_button_down.png"),1.2f,1.2f);
				 cuxiao_up=zoomBitmap(TDUI.getImageFromAssetFile("cuxiaoup.png"),1.0f,1.0f);
				 cuxiao_down=zoomBitmap(TDUI.getImageFromAssetFile("cuxiaodown.png"),1.0f,1.0f);
				 close_up=zoomBitmap(TDUI.getImageFromAssetFile("menu/anniulanup.png"),1.0f,1.0f);
				 close_down=zoomBitmap(TDUI.getImageFromAssetFile("menu/anniulan.png"),1.0f,1.0f);
				
				 for(int i=0;i<store_button.length;i++){
					 store_button[i]=new CustomButton(ct, bg_location_x+store_button_location[i][0], bg_location_y+store_button_location[i][1], store_up);
					 store_button[i].setBitmap_down(store_down);
					 store_button[i].setmButtonX(store_button[i].getmButtonX()-store_button[i].getmBtnWidth());
					 store_button[i].setmButtonY(store_button[i].getmButtonY()-store_button[i].getmBtnHeight());
				 }
				 store_button_cuxiao=new CustomButton(ct,bg_location_x+store_button_location[6][0]+37 , bg_location_y+store_button_location[6][1]+cuxiao.getHeight()-30, cuxiao_up);
				 store_button_cuxiao.setBitmap_down(cuxiao_down);
				 
				 store_button_close=new CustomButton(ct,bg_location_x+store_button_location[7][0], bg_location_y+store_button_location[7][1]	, close_up);
				 store_button_close.setBitmap_down(close_down);
		}
		 else{
			 // Full-size layout: the right-hand column is at 550 and the close button at (540,6),
			 // tighter than the scaled layouts.
			 int[][] store_button_location={{370,130},{550,130},{370,210},{550,210},{370,290},{550,290},{-5,50},{540,6}};
			 for(int i=0;i<button_img.length;i++){
				 button_img[i]=zoomBitmap(TDUI.getImageFromAssetFile("store"+i+".png"),1.0f,1.0f);
	         }
			 goumai=zoomBitmap(TDUI.getImageFromAssetFile("goumai.png"),1.0f,1.0f);
			 store_close=zoomBitmap(TDUI.getImageFromAssetFile("menu/guanbi.png"),1.0f,1.0f);
			 
			 store_up=zoomBitmap(TDUI.getImageFromAssetFile("store_button_up.png"),1.0f,1.0f);
			 store_down=zoomBitmap(TDUI.getImageFromAssetFile("store_button_down.png"),1.0f,1.0f);
			 cuxiao_up=zoomBitmap(TDUI.getImageFromAssetFile("cuxiaoup.png"),1.0f,1.0f);
			 cuxiao_down=zoomBitmap(TDUI.getImageFromAssetFile("cuxiaodown.png"),1.0f,1.0f);
			 close_up=zoomBitmap(TDUI.getImageFromAssetFile("menu/anniulanup.png"),1.0f,1.0f);
			 close_down=zoomBitmap(TDUI.getImageFromAssetFile("menu/anniulan.png"),1.0f,1.0f);
			
			 for(int i=0;i<store_button.length;i++){
				 store_button[i]=new CustomButton(ct, bg_location_x+store_button_location[i][0], bg_location_y+store_button_location[i][1], store_up);
				 store_button[i].setBitmap_down(store_down);
				 store_button[i].setmButtonX(store_button[i].getmButtonX()-store_button[i].getmBtnWidth());
				 store_button[i].setmButtonY(store_button[i].getmButtonY()-store_button[i].getmBtnHeight());
			 }
			 store_button_cuxiao=new CustomButton(ct,bg_location_x+store_button_location[6][0]+37 , bg_location_y+store_button_location[6][1]+cuxiao.getHeight()-30, cuxiao_up);
			 store_button_cuxiao.setBitmap_down(cuxiao_down);
			 
			 store_button_close=new CustomButton(ct,bg_location_x+store_button_location[7][0], bg_location_y+store_button_location[7][1]	, close_up);
			 store_button_close.setBitmap_down(close_down);
		}
	}
	
	public void clearStore(){
		// Also nulls the shared option_name_background, so the about, help and set screens will
		// reload it.
		option_name_background=null;
		store_title=null;
		store_rainbow=null;
		store_attention=null;
		store_close=null;
		store_button_close=null;
		
		cuxiao=null;
		goumai=null;
		store_button_cuxiao=null;
		for(int i=0;i<button_img.length;i++){
			button_img[i]=null;
         }
		for(int i=0;i<store_button.length;i++){
			 store_button[i]=null;
		 }
		store_up=null;
		store_down=null;
		cuxiao_up=null;
		cuxiao_down=null;
		close_up=null;
		close_down=null;
	}
	
	public void drawStore(Canvas canvas){
		if(MainActivity.SCREEN_HEIGHT<480){
			scaleBgLayerW=MainActivity.SCREEN_WIDTH/854.0f;
			scaleBgLayerH=MainActivity.SCREEN_HEIGHT/480.0f;
			canvas.save();
			canvas.scale(scaleBgLayerW, scaleBgLayerH);
		}
		// On small screens only the panel, rainbow, title, notes and promotion text are stretched
		// about the centre (1.4x1.2 under 300, 1.2x1.1 under 400); buttons and item images after
		// the restore use only the base scale.
		if(MainActivity.SCREEN_HEIGHT<300){
			canvas.save();
			canvas.scale(1.4f, 1.2f, 427, 240);
			canvas.drawBitmap(option_name_background, bg_location_x, bg_location_y, null);
			canvas.drawBitmap(store_rainbow, (854-store_rainbow.getWidth())/2, bg_location_y-40, null);
			canvas.drawBitmap(store_title, (854-store_title.getWidth())/2, bg_location_y+20, null);
			canvas.drawBitmap(store_attention, bg_location_x+140, 390, null);
			// cuxiao is placed from the promotion button's position but is drawn inside the
			// stretch, so its final position is scaled about (427,240).
			canvas.drawBitmap(cuxiao, store_button_cuxiao.getmButtonX()+70, store_button_cuxiao.getmButtonY()-cuxiao.getHeight(), null);
			canvas.restore();
			
			for(int i=0;i<store_button.length;i++){
				 store_button[i].drawSelf(canvas);
			 }
			store_button_cuxiao.drawSelf(canvas);
			store_button_close.drawSelf(canvas);
			
			 // In this layout the item images are positioned from the button origin plus the panel
			 // corner again, moved left by the image width minus 110 and up by the image height
			 // plus 30 to 36, with per-row tweaks.
			 canvas.drawBitmap(button_img[0], bg_location_x+store_button[0].getmButtonX()-button_img[0].getWidth()+110,bg_location_y+ store_button[0].getmButtonY()-button_img[0].getHeight()-30, null);
			 canvas.drawBitmap(button_img[1], bg_location_x+store_button[1].getmButtonX()-button_img[1].getWidth()+110,bg_location_y+ store_button[1].getmButtonY()-button_img[1].getHeight()-30, null);
			 canvas.drawBitmap(button_img[2], bg_location_x+store_button[2].getmButtonX()-button_img[2].getWidth()+100,bg_location_y+ store_button[2].getmButtonY()-button_img[2].getHeight()-28, null);
			 canvas.drawBitmap(button_img[3], bg_location_x+store_button[3].getmButtonX()-button_img[3].getWidth()+110,bg_location_y+ store_button[3].getmButtonY()-button_img[3].getHeight()-28, null);
			 canvas.drawBitmap(button_img[4], bg_location_x+store_button[4].getmButtonX()-button_img[4].getWidth()+110,bg_location_y+ store_button[4].getmButtonY()-button_img[4].getHeight()-36, null);
			 canvas.drawBitmap(button_img[5], bg_location_x+store_button[5].getmButtonX()-button_img[5].getWidth()+110,bg_location_y+ store_button[5].getmButtonY()-button_img[5].getHeight()-36, null);
			 canvas.drawBitmap(goumai, store_button_cuxiao.getmButtonX()+70, store_button_cuxiao.getmButtonY()+5, null);
			 canvas.drawBitmap(store_close, store_button_close.getmButtonX()+7, store_button_close.getmButtonY()+7, null);
		}
		else if(MainActivity.SCREEN_HEIGHT<400){
			canvas.save();
			canvas.scale(1.2f, 1.1f, 427, 240);
			canvas.drawBitmap(option_name_background, bg_location_x, bg_location_y, null);
			canvas.drawBitmap(store_rainbow, (854-store_rainbow.getWidth())/2, bg_location_y-40, null);
			canvas.drawBitmap(store_title, (854-store_title.getWidth())/2, bg_location_y+20, null);
			canvas.drawBitmap(store_attention, bg_location_x+140, 390, null);
			canvas.drawBitmap(cuxiao, store_button_cuxiao.getmButtonX()+5, store_button_cuxiao.getmButtonY()-cuxiao.getHeight()+20, null);
			canvas.restore();
			
			for(int i=0;i<store_button.length;i++){
				 store_button[i].drawSelf(canvas);
			 }
			store_button_cuxiao.drawSelf(canvas);
			store_button_close.drawSelf(canvas);
			
			 // In the middle layout item images start at their button's top-left, with small
			 // per-item upward shifts.
			 canvas.drawBitmap(button_img[0], store_button[0].getmButtonX(),store_button[0].getmButtonY(), null);
			 canvas.drawBitmap(button_img[1], store_button[1].getmButtonX(),store_button[1].getmButtonY(), null);
			 canvas.drawBitmap(button_img[2], store_button[2].getmButtonX()-5,store_button[2].getmButtonY()-5, null);
			 canvas.drawBitmap(button_img[3], store_button[3].getmButtonX()-5,store_button[3].getmButtonY()-5, null);
			 canvas.drawBitmap(button_img[4], store_button[4].getmButtonX(),store_button[4].getmButtonY(), null);
			 canvas.drawBitmap(button_img[5], store_button[5].getmButtonX(),store_button[5].getmButtonY()-12, null);
			 canvas.drawBitmap(goumai, store_button_cuxiao.getmButtonX()+50, store_button_cuxiao.getmButtonY()+5, null);
			 canvas.drawBitmap(store_close, store_button_close.getmButtonX()+5, store_button_close.getmButtonY()+5, null);
		}else{
			 // Full size: nothing is stretched, and the buy label is fixed at 80,255 from the
			 // panel corner rather than tied to a button.
			 canvas.drawBitmap(option_name_background, bg_location_x, bg_location_y, null);
			 canvas.drawBitmap(store_rainbow, (854-store_rainbow.getWidth())/2, bg_location_y-40, null);
			 canvas.drawBitmap(store_title, (854-store_title.getWidth())/2, bg_location_y+20, null);
			 canvas.drawBitmap(store_attention, bg_location_x+140, 390, null);
			 canvas.drawBitmap(cuxiao, store_button_cuxiao.getmButtonX()-50, store_button_cuxiao.getmButtonY()-cuxiao.getHeight()+20, null);
			 for(int i=0;i<store_button.length;i++){
				 store_button[i].drawSelf(canvas);
			 }
			 store_button_cuxiao.drawSelf(canvas);
			 store_button_close.drawSelf(canvas);
			
			 canvas.drawBitmap(button_img[0], store_button[0].getmButtonX(), store_button[0].getmButtonY(), null);
			 canvas.drawBitmap(button_img[1], store_button[1].getmButtonX(), store_button[1].getmButtonY(), null);
			 canvas.drawBitmap(button_img[2], store_button[2].getmButtonX(), store_button[2].getmButtonY()-5, null);
			 canvas.drawBitmap(button_img[3], store_button[3].getmButtonX(), store_button[3].getmButtonY()-5, null);
			 canvas.drawBitmap(button_img[4], store_button[4].getmButtonX(), store_button[4].getmButtonY(), null);
			 canvas.drawBitmap(button_img[5], store_button[5].getmButtonX(), store_button[5].getmButtonY()-10, null);
			 // goumai is placed from the panel corner here, but from the promotion button in the
			 // two smaller layouts.
			 canvas.drawBitmap(goumai, bg_location_x+80, bg_location_y+255, null);
			 canvas.drawBitmap(store_close, store_button_close.getmButtonX()+5, store_button_close.getmButtonY()+5, null);
		}
		 // Closes the base-scale save opened at the top; the small-screen saves above are already
		 // restored.
		 if(MainActivity.SCREEN_HEIGHT<480){
				canvas.restore();
			}

		
	}
	//对话框
	public void loadDialog(Context ct){
		// A single 1.2x matrix is reused to enlarge the confirm and cancel labels and both button
		// frames.
		Matrix m=new Matrix();
		m.setScale(1.2f, 1.2f);
		if(MainActivity.SCREEN_HEIGHT<300){
			dialogBg=TDUI.getImageFromAssetFile("yingjifei.png");
		}
		else{
			dialogBg=TDUI.getImageFromAssetFile("yingjifei.png");
		}
		dialogResult=TDUI.getImageFromAssetFile("jihuochenggong.png");
		queding=TDUI.getImageFromAssetFile("jiaoxuequeding.png");
		// Replaces queding with an enlarged copy, so later sizes are all based on the 1.2x image.
		queding=Bitmap.createBitmap(queding, 0, 0, queding.getWidth(), queding.getHeight(), m, true);
		quxiao=TDUI.getImageFromAssetFile("quxiao.png");
		quxiao=Bitmap.createBitmap(quxiao, 0, 0, quxiao.getWidth(), quxiao.getHeight(), m, true);
		
		// Overwrites teach_button_up/down, which loadTeach also sets, so whichever runs last
		// decides the frames both screens use.
		teach_button_up=TDUI.getImageFromAssetFile("jiaoxuequedingkuangup.png");
		teach_button_up=Bitmap.createBitmap(teach_button_up, 0, 0, teach_button_up.getWidth(), teach_button_up.getHeight(), m, true);
		
		teach_button_down=TDUI.getImageFromAssetFile("jiaoxuequedingkuangdown.png");
		teach_button_down=Bitmap.createBitmap(teach_button_down, 0, 0, teach_button_down.getWidth(), teach_button_down.getHeight(), m, true);
		// Under 300 the frames and labels are enlarged again by 1.4x1.3, about 1.68x1.56 of the
		// source in total. Example: a 100x40 frame becomes 120x48, then about 168x62.
		if(MainActivity.SCREEN_HEIGHT<300){
			teach_button_up=zoomBitmap(teach_button_up, 1.4f, 1.3f);
			teach_button_down=zoomBitmap(teach_button_down, 1.4f, 1.3f);

			queding=zoomBitmap(queding, 1.4f, 1.3f);
			quxiao=zoomBitmap(quxiao,1.4f,1.3f);
		
			// Confirm and cancel are placed at fixed design positions, 200 px apart here and 100
			// px apart in the other layouts.
			activity=new CustomButton(ct, 450, 300, teach_button_up);
			activity.setBitmap_down(teach_button_down);
		
			cancel=new CustomButton(ct, 650, 300, teach_button_up);
			cancel.setBitmap_down(teach_button_down);
		}else if(MainActivity.SCREEN_HEIGHT<400){
			activity=new CustomButton(ct, 500, 290, teach_button_up);
			activity.setBitmap_down(teach_button_down);
		
			cancel=new CustomButton(ct, 600, 290, teach_button_up);
			cancel.setBitmap_down(teach_button_down);
		}else{
			activity=new CustomButton(ct, 500, 290, teach_button_up);
			activity.setBitmap_down(teach_button_down);
		
			cancel=new CustomButton(ct, 600, 290, teach_button_up);
			cancel.setBitmap_down(teach_button_down);
		}
		
	}
	/*清理对话框资源*/
	public void clearDialog(){
		// Also nulls teach_button_up/down, so a tutorial still showing would need loadTeach again
		// before drawTeach.
		dialogBg=null;
		dialogResult=null;
		queding=null;
		quxiao=null;
		activity=null;
		cancel=null;
		teach_button_up=null;
		teach_button_down=null;
	}
	/*绘制对话框*/
	public void drawDialog(Canvas canvas){
		if(MainActivity.SCREEN_HEIGHT<480){
			// The float cast is redundant because the divisor is already a float, so the result
			// equals the other draw methods.
			scaleBgLayerW=(float)MainActivity.SCREEN_WIDTH/854.0f;
			scaleBgLayerH=(float)MainActivity.SCREEN_HEIGHT/480.0f;
			canvas.save();
			canvas.scale(scaleBgLayerW, scaleBgLayerH);
		}
		// Under 300 only the dialog background gets an extra 1.2x around the centre; the buttons
		// and labels stay at base scale.
		if(MainActivity.SCREEN_HEIGHT<300){
			canvas.save();
			canvas.scale(1.2f, 1.2f, 427, 240);
			canvas.drawBitmap(dialogBg, (854-dialogBg.getWidth())/2,(480-dialogBg.getHeight())/2, null);
			canvas.restore();
		}else{
			canvas.drawBitmap(dialogBg, (854-dialogBg.getWidth())/2,(480-dialogBg.getHeight())/2, null);
		}
		// activity and cancel are dereferenced unconditionally, so loadDialog must run before
		// this.
		activity.drawSelf(canvas);
		cancel.drawSelf(canvas);
		// Labels are placed 10 px right of each button origin, with cancel's text 2 px lower.
		canvas.drawBitmap(queding, activity.getmButtonX()+10,activity.getmButtonY() , null);
		canvas.drawBitmap(quxiao, cancel.getmButtonX()+10,cancel.getmButtonY()+2, null);
		if(MainActivity.SCREEN_HEIGHT<480){
			canvas.restore();
		}
		
	}
	
	public void drawResult(Canvas canvas){
		if(MainActivity.SCREEN_HEIGHT<480){
			scaleBgLayerW=MainActivity.SCREEN_WIDTH/854.0f;
			scaleBgLayerH=MainActivity.SCREEN_HEIGHT/480.0f;
			canvas.save();
			canvas.scale(scaleBgLayerW, scaleBgLayerH);
		}
		// The result image is centred on the design area; it comes from loadDialog, which must run
		// before this.
		canvas.drawBitmap(dialogResult, (854-dialogResult.getWidth())/2,(480-dialogResult.getHeight())/2, null);
		if(MainActivity.SCREEN_HEIGHT<480){
			canvas.restore();
		}
	}
	/*对图片进行拉伸*/
	public static Bitmap zoomBitmap(Bitmap bitmap, float scaleX,float scaleY) {  
	    // This returns a new filtered bitmap scaled by scaleX and scaleY; the input is left as it is.
	    // Example: 100 x 40 with 1.2, 1.2 gives 120 x 48.
	    int width = bitmap.getWidth();  
	    int height = bitmap.getHeight();  
	    Matrix matrix = new Matrix(); 
	    matrix.postScale(scaleX,scaleY);
	    // The source rectangle covers the whole bitmap, so the result keeps every pixel and
	    // differs only in size.
	    return Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);  
	}
}
