package com.calnevel.ringtones.funny;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.android.providers.contacts.ContactsProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTabHost;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The host's part that Robolectric leaves to its caller: the contacts provider, what the player
 * knows of each sound, the launcher start and the activity behind each tab.
 */
final class AppHost {
	/**
	 * Every sound reports this length; tests advance the clock by it to reach completion.
	 */
	static final int DURATION_MS = 2000;
	static ContactsProvider contacts;

	static void prepare() {
		// The second argument is the preparation delay; at 0, a created player is ready at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
		// Registered under the contacts authority, so the app's contact queries reach this
		// provider.
		contacts = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
	}

	/**
	 * has_phone_number is passed as "1" or "0"; the contact screen lists only "1".
	 */
	static ContentValues contact(String name, String hasPhoneNumber) {
		ContentValues values = new ContentValues();
		values.put("display_name", name);
		values.put("has_phone_number", hasPhoneNumber);
		return values;
	}

	static String customRingtone(String name) {
		Cursor cursor = contacts.query(ContactsContract.Contacts.CONTENT_URI, new String[] { "custom_ringtone" },
				"display_name = ?", new String[] { name }, null);
		// Expects a contact of that name. With none, getString fails on the empty cursor.
		cursor.moveToNext();
		String ringtone = cursor.getString(0);
		cursor.close();
		return ringtone;
	}

	/** Starts the launcher activity as Android does and lets the splash count down. */
	static Activity startLauncher() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	static Activity start(Intent intent) throws Exception {
		// The intent must name an explicit activity class.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup drives the activity through create, start, resume and visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Main startMain() throws Exception {
		Activity splash = startLauncher();
		// Three seconds let the splash's countdown run out so that it starts Main.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return (Main) start(shadowOf(splash).getNextStartedActivity());
	}

	/** Selects the tab and starts the activity behind it. */
	static Activity startTab(Main main, int index) throws Exception {
		main.getTabHost().setCurrentTab(index);
		ShadowTabHost tabHost = Shadow.extract(main.getTabHost());
		// Robolectric does not start the activity behind a tab, so it is started here from the
		// tab's intent.
		Activity activity = start(shadowOf(tabHost.getCurrentTabSpec()).getContentAsIntent());
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** The shown row at index of the activity's list. */
	static View row(Activity activity, int index) {
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// Idling first lets the list lay out pending rows.
		ShadowLooper.idleMainLooper();
		// getChildAt counts only shown rows, so the first visible position is subtracted; a row
		// off screen gives null.
		return list.getChildAt(index - list.getFirstVisiblePosition());
	}

	/** Taps the row, then the quick action of that label in the popup that opens. */
	static void quickAction(Activity activity, int index, String label) {
		row(activity, index).performClick();
		ArrayList<View> found = new ArrayList<View>();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Runs the main looper until the condition holds, while a background thread works. */
	static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Waits at most 100 × 50 ms = 5 s and then returns without failing; the caller asserts
		// afterwards.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	/** The uri of the copy saved into the shared audio under the file name, or null. */
	static Uri savedCopy(String fileName) {
		Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.MediaColumns._ID },
				MediaStore.MediaColumns.DISPLAY_NAME + " = ?", new String[] { fileName }, null);
		// Only the first match is used.
		Uri uri = cursor.moveToNext() ? ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				cursor.getLong(0)) : null;
		cursor.close();
		return uri;
	}
}
