/*
 * Draws an image button at a fixed position and turns touch events into clicks.
 * singlePointTouchEvent sets the pressed flag on a down inside the bounds and reports a click on
 * an up inside them. drawSelf picks the pressed or released image from that flag. Touch
 * coordinates are scaled back into the button's layout coordinates before the hit test.
 */
package com.xz.tfzz_hd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

public class CustomButton {
	private int mButtonX = 0;// 按钮X坐标
	private int mButtonY = 0;// 按钮Y坐标
	private int mBtnWidth = 0;// 按钮宽度
	private int mBtnHeight = 0;// 按钮高度
	private Bitmap bitmap_up = null;// 按钮抬起的图片
	private Bitmap bitmap_down = null;// 按钮按下的图片
	private float xZoom;
	private float yZoom;
	boolean btnState = false;// 按钮按下抬起的控制变量
	private Context mContext = null;

	/**
	 * Size comes from the released image; a pressed image is only set later through
	 * setBitmap_down. Touch scale is 1 on an 800-wide screen and otherwise relative to 854x480,
	 * e.g. a real width of 1708 gives xZoom 2.
	 */
	public CustomButton(Context context, int x, int y, Bitmap bitmapUp)
	// 4个参数的构造函数，需要抬起图片
	{
		super();
		mButtonX = x;
		mButtonY = y;
		bitmap_up = bitmapUp;
		mBtnWidth = bitmapUp.getWidth();
		mBtnHeight = bitmapUp.getHeight();
		if(MainActivity.REAL_WIDTH == 800){
			xZoom = 1;
			yZoom= 1;
		}else{
			xZoom= MainActivity.REAL_WIDTH/854f;
			yZoom= MainActivity.REAL_HEIGHT/480f;
		}
		mContext = context;
	}

	public void drawSelf(Canvas canvas) {// 绘制按钮
		if (!btnState)// 如果当前按钮没被按下
		{
			canvas.drawBitmap(bitmap_up, mButtonX, mButtonY, null);
		} else// 如果当前按钮被被按下
		{
			canvas.drawBitmap((bitmap_down != null) ? bitmap_down : bitmap_up,
					mButtonX, mButtonY, null);// 绘制出被按下的图像，如果被按下时的图片为空，则绘制为抬起状态的图片
		}
	}

	public boolean singlePointTouchEvent(MotionEvent event) {
		boolean ret = false;
		
		//系统原坐标
    	int x = (int)(event.getX()/xZoom);
    	// Dividing by the zoom maps the screen point back, e.g. a touch at x 400 with xZoom 2 is
    	// tested at 200.
    	int y = (int)(event.getY()/yZoom);
		
		// Bounds are exclusive on all four edges, so a touch exactly on the left or top edge
		// misses. Any up event clears the pressed state, but only an up inside returns true, even
		// if the down happened elsewhere.
		if (event.getAction() == MotionEvent.ACTION_UP) {// 抬起事件发生且xy落在按钮范围内时视为一次点击
			if ((x < mButtonX + mBtnWidth)
					&& x > mButtonX
					&& (y < mButtonY + mBtnHeight) 
					&& y > mButtonY) {
				btnState = false;
				ret = true;
			}
			else{
				btnState = false;//否则转为抬起状态
			}
		}
		if ((event.getAction() == MotionEvent.ACTION_DOWN)// 按下事件发生且xy落在按钮范围内转为按钮按下状态
				&& (x < mButtonX + mBtnWidth)
				&& x > mButtonX
				&& (y < mButtonY + mBtnHeight) 
				&& y > mButtonY) {
			GameSound.playSound(MainActivity.micro, GameSound.soundid_button, 0);
			btnState = true;
		}
		return ret;
	}

	public int getmButtonX() {
		return mButtonX;
	}

	public void setmButtonX(int mButtonX) {
		this.mButtonX = mButtonX;
	}

	public int getmButtonY() {
		return mButtonY;
	}

	public void setmButtonY(int mButtonY) {
		this.mButtonY = mButtonY;
	}

	public int getmBtnWidth() {
		return mBtnWidth;
	}

	public void setmBtnWidth(int mBtnWidth) {
		this.mBtnWidth = mBtnWidth;
	}

	public int getmBtnHeight() {
		return mBtnHeight;
	}

	public void setmBtnHeight(int mBtnHeight) {
		this.mBtnHeight = mBtnHeight;
	}

	public boolean isBtnState() {
		return btnState;
	}

	public void setBtnState(boolean btnState) {
		this.btnState = btnState;
	}

	public Bitmap getBitmap_up() {
		return bitmap_up;
	}

	public void setBitmap_up(Bitmap bitmapUp) {
		bitmap_up = bitmapUp;
	}

	public Bitmap getBitmap_down() {
		return bitmap_down;
	}

	public void setBitmap_down(Bitmap bitmapDown) {
		bitmap_down = bitmapDown;
	}
}
