package com.calnevel.ringtones.funny;

final class PlaybackCompletionListener implements Refreshable {

	final FavoritesActivity owner;
	
    PlaybackCompletionListener(FavoritesActivity owner) {
		this.owner = owner;
	}

	/**
     * Shows the progress bar and starts tracking the playback progress.
     */
    public final void update() {
        // Shows the controls first, then tracks progress on a new thread.
        owner.onPlaybackStarted();
    	FavoritesActivity.startProgressThread(owner);
    }
}
