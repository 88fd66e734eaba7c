package com.calnevel.ringtones.funny;

final class ActivityRefreshCallback implements Refreshable {
	final RingtonesActivity activity;

	ActivityRefreshCallback(RingtonesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void update() {
		// The load-failed handling runs before the refresh.
		activity.onLoadFailed();
		this.activity.refresh();
	}
}
