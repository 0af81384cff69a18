package com.xz.tfzz_hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import com.xz.tfzz_hd.hd.TDView_h;
import com.xz.tfzz_hd.ld.TDView_l;
import com.xz.tfzz_hd.md.TDView_m;

/**
 * The host's part under Robolectric: starts MainActivity at a screen size, gives its SurfaceView a
 * Bitmap surface (ShadowBitmapSurfaceView) so the game's own render thread draws, lets music be
 * created, and feeds it input the way a device would. Coordinates are screen pixels.
 */
public class Host {
  public final ActivityController<MainActivity> controller;
  public final MainActivity activity;
  public final View view;
  public final BitmapSurfaceHolder holder;

  private Host(String screen) {
    String[] wh = screen.split("x");
    RuntimeEnvironment.setQualifiers("w" + wh[0] + "dp-h" + wh[1] + "dp-land-mdpi");
    // music lasts a day here: the shadow's looping restart at the end of a clip floods the looper
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
    MainActivity.isPause = false;
    controller = Robolectric.buildActivity(MainActivity.class).create();
    activity = controller.get();
    // a new process: the view starts from its first state (statics outlive a test in its sandbox);
    // after onCreate, so that a view's class is first loaded with the screen size set, as on a device
    if (activity.tv_h != null) TDView_h.setGameState(0);
    else if (activity.tv_m != null) TDView_m.setGameState(0);
    else TDView_l.setGameState(0);
    controller.start().postCreate(null).resume().visible();
    view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    View game = ((android.view.ViewGroup) view).getChildAt(0);
    holder = Shadow.<ShadowBitmapSurfaceView>extract(game).getBitmapHolder();
    idle();
  }

  /** Starts the game at a screen written WIDTHxHEIGHT (854x480, 480x320 or 320x240). */
  public static Host start(String screen) {
    return new Host(screen);
  }

  /** The game's saved data ("tfzz" preferences: the profile and the saved game). */
  public static android.content.SharedPreferences profile() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("tfzz", 0);
  }

  /** A package-private static of GameSound ("mp_Game", the music player; "game_soundPool"). */
  @SuppressWarnings("unchecked")
  public static <T> T sound(String field) throws Exception {
    java.lang.reflect.Field f = GameSound.class.getDeclaredField(field);
    f.setAccessible(true);
    return (T) f.get(null);
  }

  public View game() {
    return ((android.view.ViewGroup) view).getChildAt(0);
  }

  private boolean ld() {
    return activity.tv_l != null;
  }

  private boolean md() {
    return activity.tv_m != null;
  }

  public int gameState() {
    return ld() ? TDView_l.s_gamestate : md() ? TDView_m.s_gamestate : TDView_h.s_gamestate;
  }

  public int ingameState() {
    return ld() ? TDView_l.s_ingamestate : md() ? TDView_m.s_ingamestate : TDView_h.s_ingamestate;
  }

  /** Taps at a point of the 854x480 design space, scaled to the screen as the menus are. */
  public void tapDesign(int x, int y) throws InterruptedException {
    tap(x * MainActivity.REAL_WIDTH / 854, y * MainActivity.REAL_HEIGHT / 480);
  }

  /** From the start: waits through logo and loading to the music prompt, answers it, waits for the main menu. */
  public void toMenu(boolean music) throws InterruptedException {
    if (!until(400, () -> gameState() == 1)) throw new AssertionError("no music prompt, state " + gameState());
    tap(music ? 5 : MainActivity.REAL_WIDTH - 5, MainActivity.REAL_HEIGHT - 20);
    if (!until(200, () -> gameState() == 3)) throw new AssertionError("no main menu, state " + gameState());
  }

  /** Runs what the game posted to the UI thread. */
  public void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
  }

  /** Lets the render thread post n more frames (about 50 ms each), pumping the UI thread meanwhile. */
  public void frames(int n) throws InterruptedException {
    int target = holder.getPostedFrames() + n;
    long end = System.currentTimeMillis() + 1000L * Math.max(10, n);
    while (holder.getPostedFrames() < target && System.currentTimeMillis() < end) {
      idle();
      Thread.sleep(5);
    }
    idle();
  }

  /** Waits (frame by frame, up to max frames) until the condition holds; true if it did. */
  public boolean until(int max, java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < max && !done.getAsBoolean(); i++) {
      frames(1);
    }
    return done.getAsBoolean();
  }

  private void touch(int action, float x, float y) {
    long t = SystemClock.uptimeMillis();
    MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
    game().dispatchTouchEvent(e);
    e.recycle();
  }

  public void tap(int x, int y) throws InterruptedException {
    touch(MotionEvent.ACTION_DOWN, x, y);
    frames(1);
    touch(MotionEvent.ACTION_UP, x, y);
    frames(2);
  }

  public void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
    touch(MotionEvent.ACTION_DOWN, x1, y1);
    frames(1);
    for (int i = 1; i <= 8; i++) {
      touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8f, y1 + (y2 - y1) * i / 8f);
      frames(1);
    }
    touch(MotionEvent.ACTION_UP, x2, y2);
    frames(2);
  }

  public void back() throws InterruptedException {
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    frames(2);
  }

  /** Presses a button ("yes" or "no") of the dialog on top, or Back on it ("back"). */
  public void dialog(String button) throws InterruptedException {
    AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    if (button.equals("back")) d.onBackPressed();
    else d.getButton(button.equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    frames(2);
  }

  public Bitmap frame() {
    return holder.getLastPostedFrame();
  }

  public void save(File out) throws Exception {
    out.getAbsoluteFile().getParentFile().mkdirs();
    try (FileOutputStream o = new FileOutputStream(out)) {
      frame().compress(Bitmap.CompressFormat.PNG, 100, o);
    }
  }

  /**
   * Plays one line of input: "wait N" (frames), "tap X Y", "drag X1 Y1 X2 Y2", "back",
   * "dialog yes|no", "shot NAME" (saves target/shots/NAME.png).
   */
  public void play(String line) throws Exception {
    String[] t = line.trim().split("\\s+");
    switch (t[0]) {
      case "wait": frames(Integer.parseInt(t[1])); break;
      case "tap": tap(Integer.parseInt(t[1]), Integer.parseInt(t[2])); break;
      case "drag": drag(Integer.parseInt(t[1]), Integer.parseInt(t[2]), Integer.parseInt(t[3]), Integer.parseInt(t[4])); break;
      case "back": back(); break;
      case "dialog": dialog(t[1]); break;
      case "shot": save(new File("target/shots/" + t[1] + ".png")); break;
      default: throw new IllegalArgumentException("unknown input: " + line);
    }
  }

  /** Ends the surface (which stops the render thread) and the activity. */
  public void stop() throws InterruptedException {
    holder.destroySurface();
    controller.pause().stop().destroy();
    Thread t = ld() ? activity.tv_l.renderThread : md() ? activity.tv_m.renderThread : activity.tv_h.renderThread;
    if (t != null) t.join(2000);
  }
}
