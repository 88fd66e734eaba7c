package com.calnevel.ringtones.funny;

import android.util.Log;

/**
 * Moves the progress bar with the player position, polling every 200 ms until playback stops.
 */
final class ProgressTracker implements Runnable {
	
	final FavoritesActivity owner;
	
    ProgressTracker(FavoritesActivity owner) {
		this.owner = owner;
	}

	// progress background thread
	public final void run() {
    	// Ends quietly once Main.mediaPlayer is null, like the inner loop.
    	while (Main.mediaPlayer != null && Main.mediaPlayer.isPlaying()) {
    		try{
		    	int total = Main.mediaPlayer.getDuration();
		    	// Touches the progress bar from this background thread rather than posting to the
		    	// UI thread.
		    	owner.progressBar.setMax(total);
		    	Log.d("PlayerLog","total:"+total);
		    	owner.progressBar.setIndeterminate(false);
		    	int current = 0;
		    	// Stops at the end of the duration, when the player stops, or when it becomes
		    	// null.
		    	while(Main.mediaPlayer != null && Main.mediaPlayer.isPlaying() && current < total) {
					try {
						Thread.sleep(200);
						current = Main.mediaPlayer.getCurrentPosition();
						owner.progressBar.setProgress(current);
					} catch (InterruptedException e) {
					} catch (Exception e){
					}
		    	}
    		}catch(Exception e) {
    		}
    	}
		// Reports the stop only once the player is gone or no longer playing.
		if (Main.mediaPlayer == null || !Main.mediaPlayer.isPlaying()) {
			try{
				Log.d("PlayerLog","callllllllllllllllll");
				owner.onPlaybackStopped();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
}
