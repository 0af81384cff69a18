/*
 * Stands in for a window surface with an in-memory bitmap. createSurface allocates it and fires
 * the surface callbacks, lockCanvas draws straight into it, and unlockCanvasAndPost copies it as
 * the last posted frame and counts it. The bitmap, size, lock flag and count are shared with the
 * drawing thread, so they are read and written under one monitor, which also wakes awaitFrames. A
 * post without a lock, or after destroySurface, is dropped.
 */
package com.xz.tfzz_hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A SurfaceHolder whose "surface" is an ARGB_8888 Bitmap: lockCanvas() draws into it for real (NATIVE graphics). */
public class BitmapSurfaceHolder implements SurfaceHolder {
  /**
   * Copy-on-write, so callbacks can be added or removed while createSurface or destroySurface
   * iterate, without ConcurrentModificationException.
   */
  private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
  private final Object lock = new Object();
  private Bitmap surface;
  private Bitmap lastPosted;
  private int width, height, posted;
  private boolean locked;

  @Override public void addCallback(Callback cb) { if (!callbacks.contains(cb)) callbacks.add(cb); }
  @Override public void removeCallback(Callback cb) { callbacks.remove(cb); }
  public List<Callback> getCallbacks() { return callbacks; }

  /** What Android does when the window's surface appears: surfaceCreated then surfaceChanged. */
  public void createSurface(int w, int h) {
    synchronized (lock) {
      width = w; height = h;
      surface = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }
    // Callbacks run outside the monitor, so a render thread started from surfaceCreated can lock
    // the canvas at once.
    for (Callback cb : callbacks) cb.surfaceCreated(this);
    for (Callback cb : callbacks) cb.surfaceChanged(this, PixelFormat.RGBA_8888, w, h);
  }

  public void destroySurface() {
    // Callbacks are told before the bitmap is cleared, so a render thread can still finish a frame
    // during surfaceDestroyed; afterwards lockCanvas returns null.
    for (Callback cb : callbacks) cb.surfaceDestroyed(this);
    synchronized (lock) { surface = null; }
  }

  @Override public Canvas lockCanvas() { return lockCanvas(null); }

  @Override public Canvas lockCanvas(Rect dirty) {
    synchronized (lock) {
      if (surface == null) return null;
      locked = true;
      Canvas c = new Canvas(surface);
      if (dirty != null) c.clipRect(dirty);
      return c;
    }
  }

  @Override public void unlockCanvasAndPost(Canvas canvas) {
    synchronized (lock) {
      if (surface == null || !locked) return;
      locked = false;
      // A copy, so drawing the next frame into the surface does not change the bitmap
      // getLastPostedFrame returns.
      lastPosted = surface.copy(Bitmap.Config.ARGB_8888, false);
      posted++;
      lock.notifyAll();
    }
  }

  /** Waits until at least n frames have been posted (or the timeout passes); returns the count. */
  public int awaitFrames(int n, long timeoutMs) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMs;
    synchronized (lock) {
      while (posted < n) {
        // The remaining time is recomputed each round, so wakeups for posts below n do not extend
        // the total wait past timeoutMs.
        long left = end - System.currentTimeMillis();
        if (left <= 0) break;
        lock.wait(left);
      }
      return posted;
    }
  }

  public Bitmap getLastPostedFrame() { synchronized (lock) { return lastPosted; } }
  public int getPostedFrames() { synchronized (lock) { return posted; } }

  /**
   * Before createSurface this is an empty rectangle, since width and height are still 0.
   */
  @Override public Rect getSurfaceFrame() { synchronized (lock) { return new Rect(0, 0, width, height); } }
  @Override public Surface getSurface() { return null; }
  @Override public boolean isCreating() { return false; }
  @Override public void setType(int type) { }
  @Override public void setFixedSize(int w, int h) { }
  @Override public void setSizeFromLayout() { }
  @Override public void setFormat(int format) { }
  @Override public void setKeepScreenOn(boolean on) { }
}
