package com.xz.tfzz_hd;

import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Replaces Robolectric's ShadowSurfaceView (whose holder returns null from lockCanvas and never calls
 * surfaceCreated). Use with @Config(shadows = ShadowBitmapSurfaceView.class).
 */
@Implements(SurfaceView.class)
public class ShadowBitmapSurfaceView extends ShadowSurfaceView {
  @RealObject private SurfaceView realView;
  private final BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
  public static volatile boolean autoCreate = true;

  @Implementation
  @Override
  protected SurfaceHolder getHolder() { return holder; }

  @Implementation
  @Override
  protected void onAttachedToWindow() {
    // like a real window: once attached and laid out, the surface appears (on the main looper)
    if (autoCreate) {
      realView.post(() -> {
        int w = realView.getWidth(), h = realView.getHeight();
        if (w <= 0 || h <= 0) {
          DisplayMetrics dm = realView.getResources().getDisplayMetrics();
          w = dm.widthPixels; h = dm.heightPixels;
        }
        holder.createSurface(w, h);
      });
    }
  }

  public BitmapSurfaceHolder getBitmapHolder() { return holder; }
}
