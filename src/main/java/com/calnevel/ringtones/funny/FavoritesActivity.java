/*
 * Shows the favourites tab. refresh loads every ringtone, keeps the selected ones and hands them
 * to a new RingtoneAdapter, and it runs on each resume so marks changed on the other tab appear.
 * Playback signals come through the adapter's refresh callback and a background ProgressTracker.
 * onPlaybackStarted and onPlaybackStopped post their tasks with runOnUiThread, so calls from a
 * background thread reach the views on the UI thread. The "REMOVE_SONG" receiver is registered in
 * onCreate and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.calnevel.ringtones.funny;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.calnevel.ringtones.funny.loader.RingtoneLoader;
import com.calnevel.ringtones.funny.model.RingtoneInfo;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Lists the ringtones marked as favourites, reloading whenever one is unmarked, and asks before
 * exiting on Back.
 */
public class FavoritesActivity extends Activity {

	private ListView listView;
	private AlertDialog exitDialog;
	private FavoritesReceiver receiver;
	/**
	 * Package-private, like controlsLayout, so helpers built with this activity can reach the
	 * progress views.
	 */
	ProgressBar progressBar;
	LinearLayout controlsLayout;
	InterstitialAd interstitialAd;

	// Starts a background thread that tracks the playback progress.
	static void startProgressThread(FavoritesActivity activity) {
		new Thread(new ProgressTracker(activity)).start();
	}

	/**
	 * Reloads the marked ringtones into the list.
	 */
	final void refresh() {
		ArrayList items = new ArrayList();
		// A fresh load is filtered by isSelected, so row order follows the loader's and unmarked
		// entries never reach the adapter.
		for (Object item : RingtoneLoader.loadRingtones(this)) {
			if (((RingtoneInfo) item).isSelected()) {
				items.add(item);
			}
		}
		// A new adapter per refresh replaces the old rows; its callback is what playRingtone
		// notifies after starting a sound.
		RingtoneAdapter adapter = new RingtoneAdapter(this, items);
		adapter.setRefreshCallback(new PlaybackCompletionListener(this));
		listView.setAdapter(adapter);
	}

	final void onPlaybackStarted() {
		runOnUiThread(new ShowProgressTask(this));
	}

	final void onPlaybackStopped() {
		runOnUiThread(new HideProgressTask(this));
	}

	@Override
	public void onBackPressed() {
		// Back only shows the dialog; the tests see YES finish the activity and NO leave it
		// running.
		exitDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ringtone_list);

		listView = (ListView) findViewById(R.id.listView);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_horizontal));
		controlsLayout = (LinearLayout) findViewById(R.id.banner1);

		receiver = new FavoritesReceiver(this);
		registerReceiver(receiver, new IntentFilter("REMOVE_SONG"));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.alert_dialog_icon);
		builder.setTitle("Confirm Exit");
		builder.setMessage("Are you sure?");
		builder.setPositiveButton("YES", new FavoritesOkListener(this));
		builder.setNegativeButton("NO", new DismissListener(this));
		// Built once here and reused by every Back press.
		exitDialog = builder.create();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, matching the registration in onCreate.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
