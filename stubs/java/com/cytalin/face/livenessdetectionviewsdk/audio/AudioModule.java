package com.cytalin.face.livenessdetectionviewsdk.audio;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Stand-in for the view SDK's audio module: plays a sound from res/raw.
 */
public class AudioModule {
	/**
	 * Plays res/raw/name once and releases the player when it is done.
	 */
	public void playAudio(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
		MediaPlayer player = MediaPlayer.create(context, id);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
	}
}
