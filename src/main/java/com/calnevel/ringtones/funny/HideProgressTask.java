/*
 * Resets the progress bar to 0 and hides the playback controls with GONE, so they take no layout
 * space.
 */
package com.calnevel.ringtones.funny;

import android.view.View;

final class HideProgressTask implements Runnable {	

	final FavoritesActivity owner;
    
	HideProgressTask(FavoritesActivity owner) {
		this.owner = owner;
	}

	public final void run() {
        owner.progressBar.setProgress (0);
    	owner.controlsLayout.setVisibility(View.GONE);
    }
}
