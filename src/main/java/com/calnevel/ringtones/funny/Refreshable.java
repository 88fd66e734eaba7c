package com.calnevel.ringtones.funny;

/**
 * Told by the adapter once a ringtone has started playing.
 */
interface Refreshable {
	void update();
}
