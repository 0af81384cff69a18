/*
 * Holds a two-layer tile map loaded from asset files, with a visible width and height that depend
 * on screen height. readMap fills both layers cell by cell from two files named after the map id.
 */
package com.xz.tfzz_hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

public class Map {
	static final int MAP_BIGSIZE = 64;
	static final int MAP_SMALLSIZE = 16;
	public static final int MAP_GRADE = 2;
	int m_row, m_column;
	int m_x = 0, m_y = 0,map_w=0,map_h=0;
	public int[][][] m_map ;
	Bitmap bit_map;
	public boolean m_isMove = true, m_isRound = false;
	int m_view_x = 0, m_view_y = 0, now_x = 0, now_y = 0, ix = 0, iy = 0;
	public int bit_x = 0;
	public int bit_y = 0;
	public int map_offx = 0, map_offy = 0;

	public Map(int x, int y) {
		// 移动地图x数组大小
		m_row = x;
		// 移动地图y数组大小
		m_column = y;
		//地图层数
		m_map = new int[MAP_GRADE][x][y];
		// Heights below 400 give 35 by 40 cells and others give 56 by 36; readMap uses these as
		// its loop bounds.
		if(MainActivity.SCREEN_HEIGHT < 300){
			map_w = 35;
			map_h = 40;
		}else if(MainActivity.SCREEN_HEIGHT < 400){
			map_w = 35;
			map_h = 40;
		}else{
			map_w = 56;
			map_h = 36;
		}
	}

	// 通过路径前缀和关卡号装载两层地图文件
	public void readMap(int MAPID, String mapname) {
		int i, j;
		InputStream istream_map0 = null,istream_map1 = null;
		try {
			istream_map0 = MainActivity.micro.getAssets().open(mapname + "map"+MAPID+"_0.dat");
			istream_map1 = MainActivity.micro.getAssets().open(mapname + "map"+MAPID+"_1.dat");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Rows run over map_h on the first array index and columns over map_w on the second. The
		// constructor's x must therefore be at least map_h and y at least map_w. Past the end of a
		// file, read returns -1 into the cell.
		for (i = 0; i < map_h; i++)
			for (j = 0; j < map_w; j++) {
				try {
						m_map[0][i][j] = istream_map0.read();
						m_map[1][i][j] = istream_map1.read();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		try {
			istream_map0.close();
			istream_map1.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//生成地形
	public void createMap() {
	}

	//画地图
	public void drawMap(Canvas canvas) {
		
	}

	public int getOffX() {
		return bit_x;
	}

	public int getOffY() {
		return bit_y;
	}

}
