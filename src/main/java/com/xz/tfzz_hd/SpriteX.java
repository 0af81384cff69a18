package com.xz.tfzz_hd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * An animated sprite: one image and a list of actions, each a sequence of frames.
 *
 * Data file (text, UTF-8), one item a line; blank lines and lines starting with # are skipped:
 *
 * <pre>
 * action              starts the next action (actions are numbered 0, 1, ... in file order)
 * x y w h dx dy       a frame of the current action: the image rectangle (x, y, w, h), drawn
 *                     with its top-left corner at (anchorX + dx, anchorY + dy)
 * </pre>
 *
 * Paths are written "/assets/..." and read from the assets. Without a readable data file the
 * sprite has one action of one frame: the whole image, centred on the anchor.
 */
public class SpriteX {
	private Bitmap image;
	private int[][][] actions; // [action][frame] = {x, y, w, h, dx, dy}
	private int action = 0;
	private int frame = 0;

	public SpriteX(String spritePath, String imageAssetName) {
		this(spritePath, TDUI.getImageFromAssetFile(imageAssetName));
	}

	public SpriteX(String spritePath, int drawableId) {
		this(spritePath, decodeResource(drawableId));
	}

	private SpriteX(String spritePath, Bitmap bitmap) {
		image = bitmap != null ? bitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		ArrayList<int[][]> list = new ArrayList<int[][]>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(MainActivity.micro
					.getAssets().open(spritePath.replaceFirst("^/assets/", "")), "UTF-8"));
			ArrayList<int[]> frames = new ArrayList<int[]>();
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				if (line.equals("action") && !frames.isEmpty()) {
					list.add(frames.toArray(new int[0][]));
					frames.clear();
				} else if (line.length() > 0 && !line.startsWith("#") && !line.equals("action")) {
					String[] v = line.split("\\s+");
					int[] f = new int[6];
					for (int i = 0; i < 6; i++) {
						f[i] = Integer.parseInt(v[i]);
					}
					frames.add(f);
				}
			}
			in.close();
			if (!frames.isEmpty()) {
				list.add(frames.toArray(new int[0][]));
			}
		} catch (Exception e) {
			e.printStackTrace();
			list.clear();
		}
		if (list.isEmpty()) {
			int w = image.getWidth(), h = image.getHeight();
			list.add(new int[][] { { 0, 0, w, h, -w / 2, -h / 2 } });
		}
		actions = list.toArray(new int[0][][]);
	}

	private static Bitmap decodeResource(int id) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inScaled = false;
		return BitmapFactory.decodeResource(MainActivity.micro.getResources(), id, o);
	}

	private int[][] sequence(int actionIndex) {
		return actions[Math.max(0, Math.min(actionIndex, actions.length - 1))];
	}

	/** Draws the current frame of the current action. */
	public void paint(Canvas c, int x, int y) {
		paint3(c, x, y, frame, action);
	}

	/** Draws the given frame of the current action. */
	public void paint2(Canvas c, int x, int y, int frameIndex) {
		paint3(c, x, y, frameIndex, action);
	}

	/** Draws the given frame of the given action; the current action and frame stay. */
	public void paint3(Canvas c, int x, int y, int frameIndex, int actionIndex) {
		int[][] seq = sequence(actionIndex);
		int[] r = seq[Math.max(0, Math.min(frameIndex, seq.length - 1))];
		c.drawBitmap(image, new Rect(r[0], r[1], r[0] + r[2], r[1] + r[3]), new Rect(x + r[4],
				y + r[5], x + r[4] + r[2], y + r[5] + r[3]), null);
	}

	/** Sets the current action and starts it from its first frame. */
	public void setAction(int actionIndex) {
		action = actionIndex;
		frame = 0;
	}

	public int getSequenceLength(int actionIndex) {
		return sequence(actionIndex).length;
	}

	public int getSequenceLength() {
		return getSequenceLength(action);
	}

	/** Advances to the next frame, back to the first after the last. */
	public void nextFrame() {
		frame = (frame + 1) % getSequenceLength();
	}

	/**
	 * Advances to the next frame without looping; true once the last frame is reached, and from
	 * then on until the next setAction.
	 */
	public boolean nextFrame2() {
		if (frame < getSequenceLength() - 1) {
			frame++;
		}
		return frame >= getSequenceLength() - 1;
	}

	public Bitmap getImage() {
		return image;
	}
}
