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
    	// Throws if Main.player is null, since only the inner loop checks for null.
    	while (Main.player.isPlaying()) {
    		try{
		    	int total = Main.player.getDuration();
		    	// Touches the progress bar from this background thread rather than posting to the
		    	// UI thread.
		    	owner.progressBar.setMax(total);
		    	Log.d("PlayerLog","total:"+total);
		    	owner.progressBar.setIndeterminate(false);
		    	int current = 0;
		    	// Stops at the end of the duration, when the player stops, or when it becomes
		    	// null.
		    	while(Main.player != null && Main.player.isPlaying() && current < total) {
					try {
						Thread.sleep(200);
						current = Main.player.getCurrentPosition();
						owner.progressBar.setProgress(current);
					} catch (InterruptedException e) {
					} catch (Exception e){
					}
		    	}
    		}catch(Exception e) {
    		}
    	}
		// Reports the stop only once the player is no longer playing.
		if (!Main.player.isPlaying()) {
			try{
				Log.d("PlayerLog","callllllllllllllllll");
				owner.onPlaybackStopped();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
}
