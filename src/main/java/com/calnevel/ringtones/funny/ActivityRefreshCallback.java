package com.calnevel.ringtones.funny;

final class ActivityRefreshCallback implements Refreshable {
	final RingtonesActivity activity;

	ActivityRefreshCallback(RingtonesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void update() {
		// The progress banner shows before the tracking starts.
		activity.onPlaybackStarted();
		RingtonesActivity.startProgressThread(this.activity);
	}
}
