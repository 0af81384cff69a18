/*
 * Holds the game's audio as static state: a SoundPool for short effects, whose load ids are kept
 * in fields, and one MediaPlayer for music. sound_init must run before sound_Load, which loads the
 * tower sounds for the chosen map, the monster sounds and the fixed interface effects. playSound
 * and playMedia produce sound only while s_sound is true. stopMedia pauses music so that restart
 * can resume it.
 */
package com.xz.tfzz_hd;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

public class GameSound {
	public static boolean s_sound = false;
	static MediaPlayer mp_Game;
	static SoundPool game_soundPool;
	static final int TOWER_JINGJIE = 0;
	static final int TOWER_TOUZHI = 1;
	static final int TOWER_JIANSU = 2;
	static final int TOWER_FANGKONG = 3;
	static final int TOWER_SUSHE = 4;
	static final int TOWER_NOWNUM = 5;
	static final int TOWER_YUDI = 5;
	public static int soundid_num = 9;
	public static int[] soundid_tower = null;//range from 0 to 8
	public static List<Integer> soundid_monster = null;
	static final int TOWER_SHUIJING = 6;
	static final int TOWER_JUJI = 7;
	static final int TOWER_HUIMIE = 8;
	public static int soundid_fail;//失败
	public static int soundid_win;
	public static int soundid_store;
	public static int soundid_shop;//商店
	public static int soundid_uplevel;
	public static int soundid_sail;
	public static int soundid_button;
	public static int soundid_choose;//选塔所产生的声音
	public static int soundid_build;//建造所产生的声音
	
	
	/**
	 * One row per map id, each listing the five tower types that map uses; the types index
	 * soundid_tower, so every value must stay below soundid_num.
	 */
	static final int TOWER_LV[][] ={
		{TOWER_JINGJIE,TOWER_TOUZHI,TOWER_JIANSU,TOWER_FANGKONG,TOWER_SUSHE},
		{TOWER_JINGJIE,TOWER_JIANSU,TOWER_FANGKONG,TOWER_SUSHE,TOWER_SHUIJING},
		{TOWER_TOUZHI, TOWER_JIANSU,TOWER_FANGKONG,TOWER_SUSHE,TOWER_SHUIJING},
		{TOWER_TOUZHI, TOWER_JIANSU,TOWER_FANGKONG,TOWER_YUDI,TOWER_SHUIJING},
		{TOWER_TOUZHI, TOWER_JIANSU,TOWER_FANGKONG,TOWER_SHUIJING,TOWER_JUJI},
		{TOWER_JIANSU,TOWER_FANGKONG,TOWER_YUDI,TOWER_SHUIJING,TOWER_HUIMIE}
		};
	public static void sound_init(){
		// The pool plays at most 10 streams at once on the music stream, and the tower array has
		// one slot per tower type 0 to 8.
		game_soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		mp_Game = new MediaPlayer();
		
		soundid_tower = new int[soundid_num];//range from 0 to 8
		soundid_monster = new ArrayList<Integer>();
	}
	public static void sound_Load(Context context,int MAPID){
		try{
			for(int i=0; i<TOWER_NOWNUM; i++){
				// Resource ids are computed as tower0 plus the type, which assumes the tower
				// sounds have consecutive ids. For example, map 3 loads types 1, 2, 3, 5 and 6;
				// slots of unlisted types keep their earlier value, which is 0 right after
				// sound_init.
				soundid_tower[TOWER_LV[MAPID][i]] = game_soundPool.load(context, R.raw.tower0+TOWER_LV[MAPID][i],1);
			}
			for(int i=0; i<7; i++){
				// Monster ids are appended, so each call adds seven more entries after any left by
				// earlier calls.
				soundid_monster.add(game_soundPool.load(context, R.raw.monster0+i,1));
			}
			soundid_uplevel = game_soundPool.load(context, R.raw.uplevel, 1);
			soundid_sail = game_soundPool.load(context, R.raw.sail, 1);
			soundid_win = game_soundPool.load(context, R.raw.win, 1);
			soundid_fail = game_soundPool.load(context, R.raw.fail, 1);
			soundid_shop = game_soundPool.load(context, R.raw.buytower, 1);
			soundid_choose = game_soundPool.load(context, R.raw.choosetower, 1);
			soundid_build = game_soundPool.load(context, R.raw.build, 1);
			soundid_button = game_soundPool.load(context, R.raw.confirm, 1);
			soundid_store = game_soundPool.load(context, R.raw.store, 1);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static void playSound(Context context, int id,int loop)
	{
		if(s_sound == true ){
			try{
				AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				float volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
				float maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// Volume is the music stream's current level as a fraction of its maximum, e.g. 9
				// of 15 gives 0.6 for both channels.
				volume = volume/maxVolume;
				game_soundPool.play(id, volume, volume, 1, loop, 1);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	public static void pauseSound(int id){
		try{
			game_soundPool.pause(id);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static void stopSound(int id){
		try{
			game_soundPool.stop(id);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static void playMedia(Context context,int id,boolean isLoop) {
		if(s_sound == true){
			try {
					// Each branch ends by creating a fresh player for the resource and starting
					// it; an existing player is released first.
					if (mp_Game== null){
						mp_Game = MediaPlayer.create(context, id);
						mp_Game.setLooping(isLoop);
						mp_Game.start();
					}else if (mp_Game.isPlaying() ){
						mp_Game.stop();
						mp_Game.reset();
						mp_Game.release();
						mp_Game = MediaPlayer.create(context, id);
						mp_Game.setLooping(isLoop);
						mp_Game.start();
					}else{
						mp_Game.reset();
						mp_Game.release();
						mp_Game = MediaPlayer.create(context, id);
						mp_Game.setLooping(isLoop);
						mp_Game.start();
					}
			} catch (Exception e) {
					mp_Game.release();
			}
		}
	}
	public static void stopMedia()
	{
		try{
			if(mp_Game != null)
			{
				if (mp_Game.isPlaying()){
					// Pausing rather than stopping keeps the player startable, which restart
					// relies on.
					mp_Game.pause();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static void restart()
	{
		if(mp_Game!= null && s_sound == true)
		{
			try{
				mp_Game.start();
			}catch(IllegalStateException e){
				e.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
	}
	public static void releaseMedia()
	{
		if (mp_Game != null) {
				mp_Game.release();
		}
	}
}
