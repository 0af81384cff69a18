/*
 * Builds one pre-rendered map bitmap from a tile sheet and per-layer tile grids, then blits it at
 * a position on each draw. The constructor picks grid sizes, stores them in static fields, reads
 * the layer grids from asset files into the static m_map, and then cuts the sheet into tiles and
 * composes the layers. readMap and the composing step both read those statics, so they must be set
 * first.
 */
package com.xz.tfzz_hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

public class UpMap {
	

	/**
	 * Indexed as [layer][row][col]; 0 means an empty cell and a value n above 0 means tile n-1 of
	 * the cut sheet.
	 */
	public static int m_map[][][];// 地图数组
	static Bitmap[] mapc;
	static int map_w = 0;
	static int map_h = 0;
	static int map_n = 0;
	static int map_smallsize = 0;
	int m_x = 0;
	int m_y = 0;
	Bitmap bit_map;
	public boolean m_isMove = true;
	public boolean m_isRound = false;

	public UpMap(Bitmap bit_Bitmap, int level, String url, Boolean isbigMap) {
		int layerCount = 0;
		int h = 0, w = 0, small_size = 0;
		// Sizes are set only for levels 0 to 5; any other level leaves every size at zero.
		if (isbigMap) {
			switch (level) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				layerCount = 3;
				h = 18;
				w = 28;
				small_size = 32;
				break;

			default:
				break;
			}
		} else {
			switch (level) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				layerCount = 3;
				h = 20;
				w = 18;
				small_size = 32;

				break;

			default:
				break;
			}
		}

		// Number of tiles across and down the sheet; a 256x128 sheet with 32-pixel tiles gives 8
		// columns and 4 rows.
		int w_count = bit_Bitmap.getWidth() / small_size;
		int h_count = bit_Bitmap.getHeight() / small_size;

		m_map = (int[][][]) Array.newInstance(int.class, new int[] { layerCount, h, w });
		map_w = w;
		map_h = h;
		map_n = layerCount;
		map_smallsize = small_size;
		// Must come after the static sizes above, since readMap loops over map_n, map_h and map_w.
		readMap(level, url);

		bit_map = createBitmaptoBitmap(bit_Bitmap, w_count, h_count);

		Log.i("tag", "map");

	}

	// ====================================
	public static void readMap(int level, String url) {
		for (int lv = 0; lv < map_n; lv++) {
			InputStream is = null;
			try {
				is = MainActivity.micro.getAssets().open(
						url + "map" + level + "_" + lv + ".dat");
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			for (int i = 0; i < map_h; i++) {
				for (int j = 0; j < map_w; j++) {
					try {

						// One byte per cell in row-major order, giving values 0 to 255; past the
						// end of the stream read returns -1, which the later > 0 test treats as
						// empty.
						m_map[lv][i][j] = is.read();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			try {
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public Bitmap createBitmaptoBitmap(Bitmap tileSheet, int sheetCols, int sheetRows) {
		Log.d("createBitmaptoBitmap", "create a new bitmap");
		mapc = new Bitmap[sheetCols * sheetRows];
		// 把图块图切成单个小图块
		for (int i = 0; i < mapc.length; i++) {
			// Tile i sits at column i % sheetCols and row i / sheetCols; with 8 columns, tile 10
			// is cut at (64, 32).
			mapc[i] = Bitmap.createBitmap(tileSheet, i % sheetCols * map_smallsize, i / sheetCols
					* map_smallsize, map_smallsize, map_smallsize);
		}

		Bitmap newb = Bitmap.createBitmap(map_w * map_smallsize, map_h * map_smallsize,
				Bitmap.Config.ARGB_8888);
		Log.i("tag", "newb_W=" + newb.getWidth());
		Canvas cv = new Canvas(newb);
		// Layers are drawn in index order, so a higher layer covers a lower one wherever both hold
		// a tile.
		for (int n = 0; n < map_n; n++)

			for (int j = 0; j < map_h; j++) {
				for (int i = 0; i < map_w; i++) {

					if (m_map[n][j][i] > 0)

						cv.drawBitmap(mapc[m_map[n][j][i] - 1], i * map_smallsize, j
								* map_smallsize, null);

				}
			}

		cv.save(Canvas.ALL_SAVE_FLAG);// 保存
		cv.restore();

		return newb;

	}

	public void drawUpMap(Canvas c, int x, int y) {
		c.drawBitmap(bit_map, x, y, null);
	}

}
