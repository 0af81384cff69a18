/*
 * Starts a landscape tower-defense game and hands all play to one of three game views, picked by
 * display height: under 300 pixels the low view, under 400 the middle view, otherwise the high
 * view with the height forced to 480. The back key, key release, scrolling, purchases, the exit
 * dialog, pause and focus all repeat the same height test, so each branch must match the view that
 * onCreate built. Static fields hold the screen sizes, the pause flag and the activity itself, so
 * they can be read without an instance. Touches on the chosen view go to a GestureDetector, whose
 * onScroll callback pans help pages and the map. Billing is set up through the Purchase SDK with
 * an IAPListener, and SendEgameMessage sends charge codes for unlocking levels and for shop items,
 * while onPause and onWindowFocusChanged stop and restart the render thread through its running
 * flag.
 */
package com.xz.tfzz_hd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.game189.sms.SMS;

import com.zentezo.mm.IAPHandler;
import com.zentezo.mm.IAPListener;
import com.xz.tfzz_hd.hd.TDView_h;
import com.xz.tfzz_hd.ld.TDView_l;
import com.xz.tfzz_hd.md.TDView_m;

import mm.purchasesdk.Purchase;

/**
 * Acts as its own gesture listener and touch listener, so the views' touch events come back here
 * and reach the detector.
 */
public class MainActivity extends Activity implements
		GestureDetector.OnGestureListener, View.OnTouchListener {
	// ===========================

	public static MainActivity micro; // 本对象

	// =========一般参数==================
	private DisplayMetrics dm; // 创建一个显示器尺寸
	/**
	 * REAL_WIDTH and REAL_HEIGHT keep the raw display pixels, while the high branch overwrites
	 * SCREEN_WIDTH and SCREEN_HEIGHT.
	 */
	public static int REAL_WIDTH;
	public static int REAL_HEIGHT;
	public static final boolean isEgame = false; // 是否是电信平台
	public static final String RMS_NAME = "tfzz"; // RMS名称
	/**
	 * onKeyDown sets isPause just before the exit dialog opens, and both No and cancel clear it;
	 * onScroll does not pan the map while it is set.
	 */
	public static boolean isPause = false; // 程序是否被暂停，按返回键会呼出一个对话框，是否退出游戏，在这一过程中整个游戏都处于暂停状态
	public static boolean isActivity = true;
	// =========主要组件========================
	public MenuView mv; /* 菜单类View,显示菜单等等 */
	/**
	 * Only one of the three views is created in onCreate and the other two stay null, so every
	 * access must sit behind the same height test.
	 */
	public TDView_l tv_l; /* 低分辨率画面 */
	public TDView_m tv_m; /* 中分辨率画面 */
	public TDView_h tv_h; /* 高分辨率画面 */
	/**
	 * SCREEN_WIDTH and SCREEN_HEIGHT are the size the game lays out against; on the high branch
	 * they become 800 or 854 by 480, whatever the display is.
	 */
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static int SCREEN_W_HALF;
	public static int SCREEN_H_HALF;
	// ============对话框===============
	private ProgressDialog mProgressDialog;
	// ==========MM===================
	private static final String APPID = "YOUR_MM_APPID";// 账号
	private static final String APPKEY = "YOUR_MM_APPKEY"; // p密码
	public static final String PAYCODE_MM_blood2 = "YOUR_MM_PAYCODE_02";
	public static final String PAYCODE_MM_blood5 = "YOUR_MM_PAYCODE_03";
	public static final String PAYCODE_MM_attack10 = "YOUR_MM_PAYCODE_04";
	public static final String PAYCODE_MM_attack50 = "YOUR_MM_PAYCODE_05";
	public static final String PAYCODE_MM_money100 = "YOUR_MM_PAYCODE_06";
	public static final String PAYCODE_MM_money600 = "YOUR_MM_PAYCODE_07";
	public static final String PAYCODE_MM_money2000 = "YOUR_MM_PAYCODE_08";
	public static Purchase purchase; // 控制各种例如计费等方法
	public static IAPListener mListener;
	GestureDetector gestureDector;
	public static int buywhichmoney = -1;

	// ============================
	public MainActivity() {
	};

	// ===========================

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// GestureDetector(this) uses this activity as its OnGestureListener, and onTouch feeds it
		// every event from the game view.
		gestureDector = new GestureDetector(this);
		// createBmp decodes through micro's resources, so it throws a NullPointerException until
		// this line has run.
		micro = this; // 让这个类的对象等于此文件的类
		// sendMsg must exist before ActivityOK or ShopBuy is called, because both call it without
		// a null check.
		sendMsg = new SendEgameMessage(this);
		SMS.gameStart(micro);
		// 设置全屏
		this.getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横屏
		// requestWindowFeature has to come before setContentView, which each branch below calls,
		// or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// ===================
		SCREEN_WIDTH = dm.widthPixels;
		SCREEN_HEIGHT = dm.heightPixels;
		REAL_WIDTH = dm.widthPixels;
		REAL_HEIGHT = dm.heightPixels;
		// For example, 480 by 320 gives halves of 240 and 160.
		SCREEN_W_HALF = SCREEN_WIDTH >> 1;
		SCREEN_H_HALF = SCREEN_HEIGHT >> 1;
		mv = new MenuView(); // 创建画面总类
		// 根据特定的尺寸设置特定分辨率图片
		if (SCREEN_HEIGHT < 300) {
			// Low branch, for heights under 300 such as 240; the touch listener is what routes
			// this view's touches into the gesture detector.
			this.tv_l = new TDView_l(this);
			tv_l.setOnTouchListener(this); // 使View可以监听按钮
			tv_l.setFocusable(true); // 让View获得焦点
			tv_l.setClickable(true); // 让View可以被点击
			tv_l.setLongClickable(true); // 让View可以被长按
			this.setContentView(tv_l); // 让此类显示在界面上
			// This flag does the same job as the high view's flag below, but here it is an
			// instance field of tv_l rather than a static.
			tv_l.running=true;
			TDView_l.mv = mv;
		} else if (SCREEN_HEIGHT < 400) {
			this.tv_m = new TDView_m(this);
			tv_m.setOnTouchListener(this); // 使View可以监听按钮
			tv_m.setFocusable(true); // 让View获得焦点
			tv_m.setClickable(true); // 让View可以被点击
			tv_m.setLongClickable(true); // 让View可以被长按
			this.setContentView(tv_m); // 让此类显示在界面上
			tv_m.running=true;
			TDView_m.mv = mv;

		} else {
			// For example, a 1280 by 720 display becomes SCREEN_WIDTH 854 and SCREEN_HEIGHT 480. A
			// width is kept as 800 only when it is exactly 800, and every other width becomes 854,
			// while REAL_* still hold 1280 by 720.
			SCREEN_HEIGHT = 480;
			if (SCREEN_WIDTH == 800) {
				SCREEN_WIDTH = 800;
			} else {
				SCREEN_WIDTH = 854;
			}
			// The halves are worked out again because the sizes were just overwritten, so 854 by
			// 480 gives 427 and 240.
			SCREEN_W_HALF = SCREEN_WIDTH >> 1;
			SCREEN_H_HALF = SCREEN_HEIGHT >> 1;
			this.tv_h = new TDView_h(this);
			tv_h.setOnTouchListener(this); // 使View可以监听按钮
			tv_h.setFocusable(true); // 让View获得焦点
			tv_h.setClickable(true); // 让View可以被点击
			tv_h.setLongClickable(true); // 让View可以被长按
			this.setContentView(tv_h); // 让此类显示在界面上
			// Starting with running true means onWindowFocusChanged starts no thread of its own until
			// onPause has cleared it.
			TDView_h.running=true;
			TDView_h.mv = mv;

		}

		gestureDector.setIsLongpressEnabled(true);
		// The dialog must be built before initMM, because initMM ends by showing it; it then stays
		// up until dismissProgressDialog is called.
		initProgressDialog();
		initMM();
	}  

	// ==================自定义方法部分=================
	/*
	 * 确认购买后对应输出的动作
	 */
	public void buyok(int pay_button_id) {
		/*
		 * 如果点击了确定，购买之
		 */
		if (SCREEN_HEIGHT < 300) {
			// Ids 0 and 1 add 2 or 5 to s_hp. Ids 2 and 3 call tower_attack_plus with 0.1 or 0.5.
			// Ids 4 to 6 add 100, 600 or 2000 to s_bank. Any other id changes nothing. Each case
			// also sets shineX and shineY to a fixed point for its kind of item.
			switch (pay_button_id) {
			case 0:
				TDView_l.s_hp += 2;
				tv_l.shineX = 640;
				tv_l.shineY = 30;
				break;
			case 1:
				TDView_l.s_hp += 5;
				tv_l.shineX = 640;
				tv_l.shineY = 30;
				break;
			case 2:
				// 伤害 10%
				TDView_l.isAdd50 = true;
				tv_l.tower_attack_plus(0.1f);
				tv_l.shineX = 120;
				tv_l.shineY = 450;
				break;
			case 3:
				// 伤害50%
				TDView_l.isAdd50 = true;
				tv_l.tower_attack_plus(0.5f);
				tv_l.shineX = 120;
				tv_l.shineY = 450;
				break;
			case 4:
				TDView_l.s_bank += 100;
				tv_l.shineX = 270;
				tv_l.shineY = 30;
				break;
			case 5:
				TDView_l.s_bank += 600;
				tv_l.shineX = 270;
				tv_l.shineY = 30;
				break;
			case 6:
				TDView_l.s_bank += 2000;
				tv_l.shineX = 270;
				tv_l.shineY = 30;
				break;
			
			}
		} else if (SCREEN_HEIGHT < 400) {
			// Same mapping as the low branch, except that attack items set shineY to 440, not 450.
			switch (pay_button_id) {
			case 0:
				TDView_m.s_hp += 2;
				tv_m.shineX = 640;
				tv_m.shineY = 30;
				break;
			case 1:
				TDView_m.s_hp += 5;
				tv_m.shineX = 640;
				tv_m.shineY = 30;
				break;
			case 2:
				// 攻击力加10%
				TDView_m.isAdd50 = true;
				tv_m.tower_attack_plus(0.1f);
				tv_m.shineX = 120;
				tv_m.shineY = 440;
				break;
			case 3:
				// 攻击力加50%
				TDView_m.isAdd50 = true;
				tv_m.tower_attack_plus(0.5f);
				tv_m.shineX = 120;
				tv_m.shineY = 440;
				Log.v("tag", "攻击力加50%");
				break;
			case 4:
				TDView_m.s_bank += 100;
				tv_m.shineX = 270;
				tv_m.shineY = 30;
				break;
			case 5:
				TDView_m.s_bank += 600;
				tv_m.shineX = 270;
				tv_m.shineY = 30;
				break;
			case 6:
				TDView_m.s_bank += 2000;
				tv_m.shineX = 270;
				tv_m.shineY = 30;
				break;
			}
		} else {
			// Same mapping again, except that attack items set shineX to 250, not 120.
			switch (pay_button_id) {
			case 0:
				TDView_h.s_hp += 2;
				tv_h.shineX = 640;
				tv_h.shineY = 30;
				break;
			case 1:
				TDView_h.s_hp += 5;
				tv_h.shineX = 640;
				tv_h.shineY = 30;
				break;
			case 2:
				// 伤害 10%
				TDView_h.isAdd50 = true;
				tv_h.tower_attack_plus(0.1f);
				tv_h.shineX = 250;
				tv_h.shineY = 450;
				break;
			case 3:
				// 伤害50%
				TDView_h.isAdd50 = true;
				tv_h.tower_attack_plus(0.5f);
				tv_h.shineX = 250;
				tv_h.shineY = 450;
				break;
			case 4:
				TDView_h.s_bank += 100;
				tv_h.shineX = 270;
				tv_h.shineY = 30;
				break;
			case 5:
				TDView_h.s_bank += 600;
				tv_h.shineX = 270;
				tv_h.shineY = 30;
				break;
			case 6:
				TDView_h.s_bank += 2000;
				tv_h.shineX = 270;
				tv_h.shineY = 30;
				break;
			}
		}

	}

	private void initProgressDialog() {
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");
	}

	/**
	 * The dialog is rebuilt if it is null, and show is skipped while it is already showing, so
	 * calling this again never stacks dialogs.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	private Context context;

	private void initMM() {
		// 得到Context实例
		context = this;
		// The handler and listener are built first because purchase.init takes the listener.
		IAPHandler iaphandler = new IAPHandler(this);
		mListener = new IAPListener(this, iaphandler);
		purchase = Purchase.getInstance();

		// setAppInfo and init sit in separate try blocks, so init is still tried after setAppInfo
		// fails; either exception is only printed and startup goes on.
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		showProgressDialog();
	}

	/**
	 * @Description:关闭对话框
	 */
	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Decodes a drawable resource id with BitmapFactory, which scales it for the screen density.
	 * It returns null if the data cannot be decoded.
	 */
	public static Bitmap createBmp(int id) {
		return BitmapFactory.decodeResource(micro.getResources(), id);
	}

	public void myToast() {
		Toast.makeText(this, "请按照指示位置进行建造，谢谢！",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is reported as handled. Every other key returns false without calling
		// the superclass.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 在子菜单页面时返回主菜单(状态3)，否则弹出退出对话框
			if (SCREEN_HEIGHT < 300) {
				// The choice, settings, help and about states go back to GAME_MENU, each after its
				// own clear call. Every other state, in-game included, sets isPause and opens the
				// exit dialog.
				switch (TDView_l.s_gamestate) {
				case TDView_l.GAME_CHOICE:
					mv.loadmenu(this);
					TDView_l.setGameState(TDView_l.GAME_MENU);
					mv.clearselect();
					break;
				case TDView_l.GAME_SET:
					mv.loadmenu(this);
					TDView_l.setGameState(TDView_l.GAME_MENU);
					mv.clearset();
					break;
				case TDView_l.GAME_HELP:
					mv.loadmenu(this);
					TDView_l.setGameState(TDView_l.GAME_MENU);
					mv.clearhelp();
					break;
				case TDView_l.GAME_ABOUT:
					mv.loadmenu(this);
					TDView_l.setGameState(TDView_l.GAME_MENU);
					mv.clearabout();
					break;
				default:
					// 这时显示对话框
					isPause = true;
					exitGame();
					break;
				}
			} else if (SCREEN_HEIGHT < 400) {
				switch (TDView_m.s_gamestate) {
				case TDView_m.GAME_CHOICE:
					mv.loadmenu(this);
					TDView_m.setGameState(TDView_m.GAME_MENU);
					mv.clearselect();
					break;
				case TDView_m.GAME_SET:
					mv.loadmenu(this);
					TDView_m.setGameState(TDView_m.GAME_MENU);
					mv.clearset();
					break;
				case TDView_m.GAME_HELP:
					mv.loadmenu(this);
					TDView_m.setGameState(TDView_m.GAME_MENU);
					mv.clearhelp();
					break;
				case TDView_m.GAME_ABOUT:
					mv.loadmenu(this);
					TDView_m.setGameState(TDView_m.GAME_MENU);
					mv.clearabout();
					break;

				default:
					// 这时显示对话框
					isPause = true;
					exitGame();
					break;
				}
			} else {
				switch (TDView_h.s_gamestate) {
				case TDView_h.GAME_CHOICE:
					mv.loadmenu(this);
					TDView_h.setGameState(TDView_h.GAME_MENU);
					mv.clearselect();
					break;
				case TDView_h.GAME_SET:
					mv.loadmenu(this);
					TDView_h.setGameState(TDView_h.GAME_MENU);
					mv.clearset();
					break;
				case TDView_h.GAME_HELP:
					mv.loadmenu(this);
					TDView_h.setGameState(TDView_h.GAME_MENU);
					mv.clearhelp();
					break;
				case TDView_h.GAME_ABOUT:
					mv.loadmenu(this);
					TDView_h.setGameState(TDView_h.GAME_MENU);
					mv.clearabout();

					break;

				default:
					// 这时显示对话框
					isPause = true;
					exitGame();
					break;
				}
			}
		} else {
			ret = false;
		}

		return ret;

	}

	/**
	 * @Description:游戏中开启全部关卡
	 */
	public void ActivityGame() {
		ActivityOK();
	}

	/**
	 * This is the charge code that ActivityOK sends, with a prompt to pay 3 yuan for all levels.
	 */
	final String ACTIVITYCODE = "YOUR_EGAME_CHARGE_CODE_ACTIVITY";

	public void ActivityOK() {
		
		// The arguments are the charge code, the confirmation prompt and the success text; the
		// last argument is false here, where ShopBuy passes true.
		sendMsg.sendMsg(ACTIVITYCODE, "确认支付3元开启全部关卡？", "发送成功!可以继续游戏！", false);

	}

	/**
	 * BUYSTR and SENDSTR are parallel arrays: index i pairs a prompt with its charge code. Each
	 * has five entries, so ShopBuy accepts only 0 to 4 and throws ArrayIndexOutOfBoundsException
	 * for anything else.
	 */
	final String[] BUYSTR = { "确定支付1元购买100金币？", "确定支付3元购买500金币？", "确定支付5元购买800金币？",
			"确定支付10元购买1800金币？",	"确认支付2元增加3个允许逃脱数量？" };

	final String[] SENDSTR = {
			// 1块钱
			"YOUR_EGAME_CHARGE_CODE_1",
			// 3块钱
			"YOUR_EGAME_CHARGE_CODE_2",
			// 5元钱
			"YOUR_EGAME_CHARGE_CODE_3",
			// 10元钱
			"YOUR_EGAME_CHARGE_CODE_4",
			// 两块钱
			"YOUR_EGAME_CHARGE_CODE_5" };

	public void ShopBuy(int buywhich) {
		
        sendMsg.sendMsg(SENDSTR[buywhich],BUYSTR[buywhich], "发送成功!可以继续游戏!", true);

	}

	
	/**
	 * The field is declared down here, but onCreate assigns it, and it is null before that.
	 */
	SendEgameMessage sendMsg;


	/**
	 * Yes ends the SMS session, finishes, cancels notification 0 and kills the process. The kill
	 * follows finish at once, so later lifecycle callbacks cannot be relied on. No, or cancelling
	 * the dialog, only clears isPause.
	 */
	public void exitGame() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("退出游戏").setMessage("是否退出游戏？")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The shared call goes to whichever view class matches the height test
						// used in onCreate.
						if (SCREEN_HEIGHT < 300) {
							TDView_l.shared(true, 0);
						} else if (SCREEN_HEIGHT < 400) {
							TDView_m.shared(true, 0);
						} else {
							TDView_h.shared(true, 0);
						}
						SMS.gameExit(micro);
						micro.finish();
						 NotificationManager nm =
					                (NotificationManager)micro.getSystemService(Context.NOTIFICATION_SERVICE);
		                nm.cancel(0);//通知的id，停止通知
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}).setNegativeButton("否", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						isPause = false;
					}

				}).setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						isPause = false;
					}

				}).show();

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key release, not just the back key, goes to the active view's releaseKey before
		// the superclass handles it.
		if (SCREEN_HEIGHT < 300) {
			TDView_l.releaseKey();
		} else if (SCREEN_HEIGHT < 400) {
			TDView_m.releaseKey();
		} else {
			TDView_h.releaseKey();
		}

		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Because this returns false, onTouch returns false on ACTION_DOWN. The views were made
	 * clickable in onCreate, so their own onTouchEvent takes the down, and later move events still
	 * reach onTouch and onScroll.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(final MotionEvent e) {
		switch (e.getAction()) {

			
		}
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * The render thread and sound are restarted in onWindowFocusChanged, not here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * These fields hold the distances of the latest scroll, which onScroll reads back through
	 * micro, the same object.
	 */
	public float move_x;
	public float move_y;

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// 获取状态值
		Log.e("onScroll", "被回调！！！");
		// GestureDetector gives each distance as the previous position minus the current one. So
		// when the finger moves up 20 pixels, distanceY is 20 and subtracting it moves the content
		// up with the finger.
		move_x = distanceX;
		move_y = distanceY;
		if (SCREEN_HEIGHT < 300) {
			// 帮助页面(9)或游戏中帮助(4/15)的滚动
			if (TDView_l.s_gamestate == TDView_l.GAME_HELP
					|| (TDView_l.s_gamestate == TDView_l.GAME_INGAME && TDView_l.s_ingamestate == TDView_l.IN_GAMEHELP)) {
				if (micro.move_y > 0) {
					// The -608 limit is tested before subtracting, so ff_y can end below it by up
					// to one step, for example -600 with move_y 20 gives -620. Only the upper
					// bound 0 is clamped afterwards.
					if (TDView_l.ff_y > -608) {
						TDView_l.ff_y -= micro.move_y;
					}
				} else {
					if (TDView_l.ff_y < 0) {
						TDView_l.ff_y -= micro.move_y;
					}
				}

				if (TDView_l.ff_y > 0) {
					TDView_l.ff_y = 0;
				}
			}

			// The map pans only in play, outside the shop and level screens, while not paused and
			// while isTeach is true.
			if (TDView_l.s_gamestate == TDView_l.GAME_INGAME
					&& TDView_l.s_ingamestate != TDView_l.IN_SHOP
					&& TDView_l.s_ingamestate != TDView_l.IN_LEVEL
					&& !isPause && TDView_l.isTeach) {
				// 地图滚动==============================
				if (micro.move_x > 0) {
					// map_offx is kept within -(560 - SCREEN_WIDTH) to 0, so a width of 400 allows
					// -160 to 0. On a screen wider than 560 the lower bound is positive, and the
					// zero clamp, running last, leaves the offset at 0.
					if (TDView_l.s_map.map_offx > -(560 - SCREEN_WIDTH)) {
						TDView_l.s_map.map_offx -= micro.move_x;
					}
				} else {
					if (TDView_l.s_map.map_offx < 0) {
						TDView_l.s_map.map_offx -= micro.move_x;
					}
				}

				if (TDView_l.s_map.map_offx < -(560 - SCREEN_WIDTH)) {
					TDView_l.s_map.map_offx = -(560 - SCREEN_WIDTH);
				}
				if (TDView_l.s_map.map_offx > 0) {
					TDView_l.s_map.map_offx = 0;
				}
				// Y方向
				if (micro.move_y > 0) {
					// map_offy is kept within -(640 - SCREEN_HEIGHT) to 0, so a height of 240
					// allows -400 to 0.
					if (TDView_l.s_map.map_offy > -(640 - SCREEN_HEIGHT)) {
						TDView_l.s_map.map_offy -= micro.move_y;
					}
				} else {
					if (TDView_l.s_map.map_offy < 0) {
						TDView_l.s_map.map_offy -= micro.move_y;
					}
				}

				if (TDView_l.s_map.map_offy < -(640 - SCREEN_HEIGHT)) {
					TDView_l.s_map.map_offy = -(640 - SCREEN_HEIGHT);
				}
				if (TDView_l.s_map.map_offy > 0) {
					TDView_l.s_map.map_offy = 0;
				}
				// =======================================
			}

			// Any scroll at all while in IN_LEVEL calls backIngameS, whatever its direction or
			// distance.
			if (TDView_l.s_ingamestate == TDView_l.IN_LEVEL) {
				TDView_l.backIngameS();
			}
		} else if (SCREEN_HEIGHT < 400) {
			if (TDView_m.s_gamestate == TDView_m.GAME_HELP
					|| (TDView_m.s_gamestate == TDView_m.GAME_INGAME && TDView_m.s_ingamestate == TDView_m.IN_GAMEHELP)) {
				if (micro.move_y > 0) {
					if (TDView_m.ff_y > -608) {
						TDView_m.ff_y -= micro.move_y;
					}
				} else {
					if (TDView_m.ff_y < 0) {
						TDView_m.ff_y -= micro.move_y;
					}
				}

				if (TDView_m.ff_y > 0) {
					TDView_m.ff_y = 0;
				}
			}

			if (TDView_m.s_gamestate == TDView_m.GAME_INGAME
					&& TDView_m.s_ingamestate != TDView_m.IN_SHOP
					&& TDView_m.s_ingamestate != TDView_m.IN_LEVEL
					&& !isPause && TDView_m.isTeach) {
				// 地图滚动==============================
				if (micro.move_x > 0) {
					if (TDView_m.s_map.map_offx > -(560 - SCREEN_WIDTH)) {
						TDView_m.s_map.map_offx -= micro.move_x;
					}
				} else {
					if (TDView_m.s_map.map_offx < 0) {
						TDView_m.s_map.map_offx -= micro.move_x;
					}
				}

				if (TDView_m.s_map.map_offx < -(560 - SCREEN_WIDTH)) {
					TDView_m.s_map.map_offx = -(560 - SCREEN_WIDTH);
				}
				if (TDView_m.s_map.map_offx > 0) {
					TDView_m.s_map.map_offx = 0;
				}
				// Y方向
				if (micro.move_y > 0) {
					if (TDView_m.s_map.map_offy > -(640 - SCREEN_HEIGHT)) {
						TDView_m.s_map.map_offy -= micro.move_y;
					}
				} else {
					if (TDView_m.s_map.map_offy < 0) {
						TDView_m.s_map.map_offy -= micro.move_y;
					}
				}

				if (TDView_m.s_map.map_offy < -(640 - SCREEN_HEIGHT)) {
					TDView_m.s_map.map_offy = -(640 - SCREEN_HEIGHT);
				}
				if (TDView_m.s_map.map_offy > 0) {
					TDView_m.s_map.map_offy = 0;
				}
			}

			if (TDView_m.s_ingamestate == TDView_m.IN_LEVEL) {
				TDView_m.backIngameS();
			} else if (TDView_m.s_ingamestate == TDView_m.IN_TEACH && TDView_m.teach_step == 1) {
				if (micro.move_y > 0) {
					if (TDView_m.ff_y > -(SCREEN_H_HALF
							- (TDView_m.bit_scroll.getHeight() >> 1) + TDView_m.bit_helptower[0]
							.getHeight()
							* 3 + 50)) {
						TDView_m.ff_y -= micro.move_y;
					}
				} else {
					if (TDView_m.ff_y < 0) {
						TDView_m.ff_y -= micro.move_y;
					}
				}

				if (TDView_m.ff_y > 0) {
					TDView_m.ff_y = 0;
				}
			}
		} else {
			if (TDView_h.s_gamestate == TDView_h.GAME_HELP
					|| (TDView_h.s_gamestate == TDView_h.GAME_INGAME && TDView_h.s_ingamestate == TDView_h.IN_GAMEHELP)) {
				if (micro.move_y > 0) {
				} else {
					if (TDView_h.ff_y < 0) {
						TDView_h.ff_y -= micro.move_y;
					}
				}

				if (TDView_h.ff_y > 0) {
					TDView_h.ff_y = 0;
				}
			}

			if (TDView_h.s_gamestate == TDView_h.GAME_INGAME
					&& TDView_h.s_ingamestate != TDView_h.IN_SHOP
					&& TDView_h.s_ingamestate != TDView_h.IN_LEVEL
					&& !isPause && TDView_h.isTeach) {
				// 地图滚动==============================
				if (micro.move_x > 0) {
					// The high map limits are 896 wide and 576 tall. With 854 by 480, map_offx
					// stays within -42 to 0 and map_offy within -96 to 0, while a width of 800
					// allows -96 to 0.
					if (TDView_h.s_map.map_offx > -(896 - SCREEN_WIDTH)) {
						TDView_h.s_map.map_offx -= micro.move_x;
					}
				} else {
					if (TDView_h.s_map.map_offx < 0) {
						TDView_h.s_map.map_offx -= micro.move_x;
					}
				}

				if (TDView_h.s_map.map_offx < -(896 - SCREEN_WIDTH)) {
					TDView_h.s_map.map_offx = -(896 - SCREEN_WIDTH);
				}
				if (TDView_h.s_map.map_offx > 0) {
					TDView_h.s_map.map_offx = 0;
				}
				// Y方向
				if (micro.move_y > 0) {
					if (TDView_h.s_map.map_offy > -(576 - SCREEN_HEIGHT)) {
						TDView_h.s_map.map_offy -= micro.move_y;
					}
				} else {
					if (TDView_h.s_map.map_offy < 0) {
						TDView_h.s_map.map_offy -= micro.move_y;
					}
				}

				if (TDView_h.s_map.map_offy < -(576 - SCREEN_HEIGHT)) {
					TDView_h.s_map.map_offy = -(576 - SCREEN_HEIGHT);
				}
				if (TDView_h.s_map.map_offy > 0) {
					TDView_h.s_map.map_offy = 0;
				}
			}
			if (TDView_h.s_ingamestate == TDView_h.IN_LEVEL) {
				TDView_h.backIngameS();
			}
		}
		return false;
	}

	/**
	 * 开启浏览器访问指定URL
	 */
	public void gotoUrl() {
		// 使用Uri.parse把一个http格式的字符串转化为Uri供Intent使用。
		Uri uri = Uri.parse("http://wapgame.189.cn");
		// 使用Intent打开浏览器，程序将交由系统来选择合适的浏览器。
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// If no installed app handles ACTION_VIEW for the address, startActivity throws
		// ActivityNotFoundException.
		startActivity(intent);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The detector's result is returned as is, so a touch counts as consumed only when the
		// matching gesture callback returns true.
		return gestureDector.onTouchEvent(event);
	}

	/**
	 * Clearing running here is what lets onWindowFocusChanged start a fresh render thread when focus
	 * returns.
	 */
	@Override
	protected void onPause() {
		if (SCREEN_HEIGHT < 300) {
			tv_l.running = false; 
		} else if (SCREEN_HEIGHT < 400) {
			tv_m.running = false;
		} else {
			TDView_h.running = false;
		}
		// The sound stops here and is restarted by GameSound.restart when onWindowFocusChanged
		// next starts a thread.
		GameSound.stopMedia();
		super.onPause();
	}

	 

	 @Override
	 public void onWindowFocusChanged(boolean hasFocus)
	 {
	        // Only gaining focus does anything, and losing focus is ignored. When a dialog such as
	        // the exit prompt closes, running is still true, so no second thread starts.
	        if (hasFocus) {
	        	if (SCREEN_HEIGHT < 300) {
		        	if(!tv_l.running){
		        		// A new Thread is made each time because a Thread object cannot be started
		        		// twice.
		        		tv_l.renderThread=new Thread(tv_l);
		        		// running is set before start, so a second focus event that arrives before
		        		// the thread runs does not start another thread.
		        		tv_l.running = true;
		        		tv_l.renderThread.start();
		        		GameSound.restart();
		        	}
	        	 } else if (SCREEN_HEIGHT < 400) {
	        		 if(!tv_m.running){
	        			 tv_m.renderThread= new Thread(tv_m);
	 		        	tv_m.running = true;
	 		        	tv_m.renderThread.start();
	 		        	GameSound.restart();
	        		 }
	        	 } else {
	        		 if(!TDView_h.running){
	        			 tv_h.renderThread= new Thread(tv_h);
	        			 TDView_h.running = true;
	        			 tv_h.renderThread.start();
	        			 GameSound.restart();
	        		 }
	        	 }
	        }
	  
	 }

}
