/*
 * Keeps one boolean per ringtone file name in the app's private shared preferences.
 */
package com.calnevel.ringtones.funny;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
	private static final String NAME = "ringtones_pref";
	private SharedPreferences preferences;

	public PreferenceStore(Context context) {
		preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * commit writes synchronously, so the flag is saved before this returns.
	 */
	public final void setFlag(String fileName, boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(fileName, value);
		editor.commit();
	}

	/**
	 * A file name that was never stored reads as false.
	 */
	public final boolean getFlag(String fileName) {
		return preferences.getBoolean(fileName, false);
	}
}
