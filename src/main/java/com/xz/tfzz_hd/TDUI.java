/*
 * Static drawing helpers for an Android Canvas that all share one Paint, plus a loader that
 * decodes a bitmap from the app's assets. Colour and alpha persist in that Paint between calls,
 * while each draw method first sets the stroke or fill style it needs, so callers set the colour
 * before drawing. setClip replaces whatever clip the canvas held.
 */
package com.xz.tfzz_hd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import java.io.InputStream;

public class TDUI
{
	/**
	 * Shared by every draw method, so a colour or alpha set here stays in effect for all later
	 * drawing until changed.
	 */
	static Paint p = new Paint();

	public static final void setAlpha(int alpha) {
		p.setAlpha(alpha);
	}

	public static final void setColor(int color) {
		// The OR forces the alpha byte to opaque, so 0x00ff00 becomes 0xff00ff00; this also
		// overwrites any earlier setAlpha, so setAlpha must come after setColor.
		p.setColor(0xff000000|color);
		p.setAntiAlias(true);
	}

	public static final void drawLine(Canvas c, int x1, int y1, int x2, int y2) {
		p.setStyle(Paint.Style.STROKE);
		c.drawLine(x1, y1, x2, y2, p);
	}

	public static final void drawRect(Canvas c, int x, int y, int width,
			int height) {
		p.setStyle(Paint.Style.STROKE);
		c.drawRect(x, y, x + width, y + height, p);
	}

	public static final void drawArc(Canvas c, int x, int y, int diameter) {
		p.setStyle(Paint.Style.STROKE);
		// The circle fills a square of side diameter at (x,y). For example, 40 gives centre (x+20,
		// y+20) and radius 20.
		int r = diameter / 2;
		c.drawCircle(x + r, y + r, r, p);
	}

	public static final void fillRect(Canvas c, int x, int y, int width,
			int height) {
		p.setStyle(Paint.Style.FILL);
		c.drawRect(x, y, x + width, y + height, p);
	}

	public static final void fillRoundRect(Canvas c, int x, int y, int width,
			int height, int wRadius, int hRadius) {
		p.setStyle(Paint.Style.FILL);
		c.drawRoundRect(new RectF(x, y, x + width, y + height), wRadius, hRadius, p);
	}

	public static final void fillArc(Canvas c, int x, int y, int diameter) {
		p.setStyle(Paint.Style.FILL);
		// Integer division, so an odd diameter such as 41 gives radius 20.
		int r = diameter / 2;
		c.drawCircle(x + r, y + r, r, p);
	}

	public static final void drawRGB(Canvas c, int[] colors, int offset, int stride, int x,
			int y, int width, int height, boolean hasAlpha) {
		c.drawBitmap(colors, offset, stride, x, y, width, height, hasAlpha, p);
	}

	public static final void setClip(Canvas c, int x, int y, int width,
			int height) {
		// The returned rectangle is used only as a container; all four edges are overwritten
		// below.
		Rect rect = c.getClipBounds();
		rect.left = x;
		rect.top = y;
		rect.right = x + width;
		rect.bottom = y + height;
		// REPLACE discards the previous clip entirely rather than intersecting with it.
		c.clipRect(rect, Region.Op.REPLACE);
	}
	public static Bitmap getImageFromAssetFile(String fileName) {
		Bitmap image = null;
		try {
			InputStream is = MainActivity.micro.getAssets().open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
		}
		return image;
	}
}
