/*
 * Launches the app as the launcher would and prints each screen. First comes the splash's text,
 * then for every tab its label and one line per row, "[*]" for marked and "[ ]" for others,
 * followed by the row count. Tabs are opened by index until startTab runs out of them.
 */
package com.calnevel.ringtones.funny;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calnevel.ringtones.funny.model.RingtoneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric (the host) as Android would and prints what each screen shows:
 * mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void start() throws Exception {
		AppHost.prepare();
		Activity splash = AppHost.startLauncher();
		System.out.println("== Splash: " + text(splash.findViewById(android.R.id.content)));
		// Three seconds of looper time let the splash start Main.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Main main = (Main) AppHost.start(shadowOf(splash).getNextStartedActivity());
		for (int i = 0;; i++) {
			Activity activity;
			try {
				activity = AppHost.startTab(main, i);
			} catch (IndexOutOfBoundsException noMoreTabs) {
				break;
			}
			ShadowTabHost tabHost = Shadow.extract(main.getTabHost());
			System.out.println("== Tab " + shadowOf(tabHost.getCurrentTabSpec()).getIndicatorLabel());
			ListAdapter rows = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
			for (int row = 0; row < rows.getCount(); row++) {
				RingtoneInfo item = (RingtoneInfo) rows.getItem(row);
				System.out.println((item.isSelected() ? "[*] " : "[ ] ") + item.getTitle());
			}
			System.out.println(rows.getCount() + " rows");
		}
	}

	/**
	 * Gathers text depth-first: a TextView gives its text, a ViewGroup the joined text of its
	 * children, and any other view an empty string.
	 */
	private static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		String text = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += text(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}
}
