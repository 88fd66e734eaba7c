package com.calnevel.ringtones.funny;

/**
 * Callback for refreshing the owner when its contents change.
 */
interface Refreshable {
	void update();
}
