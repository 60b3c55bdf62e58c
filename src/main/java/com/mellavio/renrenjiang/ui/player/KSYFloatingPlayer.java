/*
 * Lazily created singleton holding one KSYMediaPlayer. createPlayer releases any existing player
 * before building a new one. releasePlayer frees it, and getPlayer then returns null until
 * createPlayer runs again.
 */
package com.mellavio.renrenjiang.ui.player;

import android.content.Context;

import com.ksyun.media.player.KSYMediaPlayer;

public class KSYFloatingPlayer {

	private static KSYFloatingPlayer instance = null;
	private KSYMediaPlayer mediaPlayer;

	private KSYFloatingPlayer(){

	}

	public static KSYFloatingPlayer getInstance(){
		if (instance == null){
			synchronized (KSYFloatingPlayer.class){
				// The second null check inside the lock stops two threads that both saw null from
				// each building an instance.
				if (instance == null){
					instance = new KSYFloatingPlayer();
				}
			}
		}

		return instance;
	}

	public void createPlayer(Context context){
		if (mediaPlayer !=null){
			mediaPlayer.release();
			mediaPlayer =null;
		}

		mediaPlayer = new KSYMediaPlayer.Builder(context).build();
	}

	public KSYMediaPlayer getPlayer(){
		return mediaPlayer;
	}

	public void releasePlayer(){
		if (mediaPlayer !=null){
			mediaPlayer.release();
		}

		mediaPlayer =null;
	}
}
