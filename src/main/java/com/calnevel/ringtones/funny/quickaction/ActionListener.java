package com.calnevel.ringtones.funny.quickaction;

/**
 * Receives the code of the quick action that was tapped.
 */
public interface ActionListener {
	/**
	 * The code is 1 to 5: Ringtone, Contact, Notification, Alarm, Delete.
	 */
	void onAction(int code);
}
