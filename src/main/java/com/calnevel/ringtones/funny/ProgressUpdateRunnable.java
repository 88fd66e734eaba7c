package com.calnevel.ringtones.funny;

import android.util.Log;

final class ProgressUpdateRunnable implements Runnable {
	final RingtonesActivity activity;

	ProgressUpdateRunnable(RingtonesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Polls every 200 ms; e.g. a 3000 ms track gives about 15 updates. Exceptions are
		// swallowed so a player that stops mid-poll just ends the loop.
		while (Main.mediaPlayer != null && Main.mediaPlayer.isPlaying()) {
			try {
				int total = Main.mediaPlayer.getDuration();
				activity.progressBar.setMax(total);
				Log.d("RingtonesDebug", "total:" + total);
				activity.progressBar.setIndeterminate(false);
				int countMiliseconds = 0;
				// poll the playback position until the track ends or stops
				while (Main.mediaPlayer != null
						&& Main.mediaPlayer.isPlaying()
						&& countMiliseconds < total) {
					try {
						Thread.sleep(200L);
						countMiliseconds = Main.mediaPlayer.getCurrentPosition();
						activity.progressBar.setProgress(countMiliseconds);
					} catch (InterruptedException e) {
					} catch (Exception e) {
					}
				}
			} catch (Exception e) {
			}

		}
		// The stop is reported only once the player is gone or no longer running.
		if(Main.mediaPlayer == null || !Main.mediaPlayer.isPlaying()){
			try{
				Log.d("RingtonesDebug", "callllllllllllllllll");
				activity.onPlaybackStopped();
			}catch(Exception e){
				e.printStackTrace();
			}

		}
	}
}
