/*
 * Exercises the ringtones tab, reached through AppHost's launch path, with airalert.mp3 marked
 * beforehand. Row images are compared by the resource id each drawable was created from. The tests
 * cover the list contents, play and stop, favourite marking with its broadcast, the quick actions
 * that set defaults, delete and open the contact screen, the options menu and the interstitial
 * log.
 */
package com.calnevel.ringtones.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnevel.ringtones.funny.model.RingtoneInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RingtonesActivityTest {
	private RingtonesActivity activity;

	@Before
	public void start() throws Exception {
		AppHost.prepare();
		// Marked before launch so that row 3, Airalert, shows the check image.
		new PreferenceStore(RuntimeEnvironment.getApplication()).setFlag("airalert.mp3", true);
		activity = (RingtonesActivity) AppHost.startTab(AppHost.startMain(), 0);
	}

	private int background(View view) {
		// Robolectric records which resource a drawable came from, so image state is compared by
		// resource id.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void listsEveryRingtoneWithItsTitleAndMark() {
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// 263 entries, at indices 0 to 262.
		assertEquals(263, list.getAdapter().getCount());
		RingtoneInfo last = (RingtoneInfo) list.getAdapter().getItem(262);
		assertEquals("Yourboyfriendwantstotalk", last.getTitle());
		assertEquals("Airalert", ((TextView) AppHost.row(activity, 3).findViewById(R.id.txtSongName)).getText());
		assertEquals(R.drawable.check, background(AppHost.row(activity, 3).findViewById(R.id.btnFavorite)));
		assertEquals(R.drawable.action_button_bg, background(AppHost.row(activity, 2).findViewById(R.id.btnFavorite)));
	}

	@Test
	public void playShowsProgressUntilTheSoundEnds() throws Exception {
		ImageView play = (ImageView) AppHost.row(activity, 0).findViewById(R.id.btnPlayPause);
		play.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(Main.mediaPlayer.isPlaying());
		// The play button shows the stop image while the sound plays and returns to the play image
		// once it ends.
		assertEquals(R.drawable.stop_button, background(play));
		assertEquals(View.VISIBLE, activity.bannerLayout.getVisibility());

		// Advancing by the shadow's duration completes playback; the polling covers the progress
		// thread's hop back to the UI thread.
		ShadowLooper.idleMainLooper(AppHost.DURATION_MS, TimeUnit.MILLISECONDS);
		AppHost.waitFor(() -> activity.bannerLayout.getVisibility() == View.GONE);
		assertEquals(View.GONE, activity.bannerLayout.getVisibility());
		assertEquals(R.drawable.play_button, background(play));
	}

	@Test
	public void progressEndsQuietlyWhenThePlayerIsGone() throws Exception {
		AppHost.row(activity, 0).findViewById(R.id.btnPlayPause).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.bannerLayout.getVisibility());
		// Nulling the shared player mid-play checks that the progress still ends and the banner
		// hides.
		Main.mediaPlayer = null;
		AppHost.waitFor(() -> activity.bannerLayout.getVisibility() == View.GONE);
		assertEquals(View.GONE, activity.bannerLayout.getVisibility());
	}

	@Test
	public void secondTapStopsPlayback() throws Exception {
		ImageView play = (ImageView) AppHost.row(activity, 0).findViewById(R.id.btnPlayPause);
		play.performClick();
		// There is no idling between the taps, so the stop must take effect within the click
		// itself.
		play.performClick();
		assertFalse(Main.mediaPlayer.isPlaying());
		assertEquals(R.drawable.play_button, background(play));
		AppHost.waitFor(() -> activity.bannerLayout.getVisibility() == View.GONE);
		assertEquals(View.GONE, activity.bannerLayout.getVisibility());
	}

	@Test
	public void favouriteMarkIsKeptAndUnmarkingBroadcasts() {
		ImageView mark = (ImageView) AppHost.row(activity, 0).findViewById(R.id.btnFavorite);
		PreferenceStore store = new PreferenceStore(activity);
		mark.performClick();
		// Marking stores the flag under the file name and sends no broadcast; only unmarking sends
		// REMOVE_SONG.
		assertTrue(store.getFlag("aaaansweringmachinemessage.mp3"));
		assertEquals(R.drawable.check, background(mark));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

		mark.performClick();
		assertFalse(store.getFlag("aaaansweringmachinemessage.mp3"));
		assertEquals(R.drawable.action_button_bg, background(mark));
		assertEquals("REMOVE_SONG", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void quickActionsSetTheDefaultsToTheSavedCopy() {
		String[][] cases = { { "Ringtone", Settings.System.RINGTONE },
				{ "Notification", Settings.System.NOTIFICATION_SOUND }, { "Alarm", Settings.System.ALARM_ALERT } };
		for (int i = 0; i < cases.length; i++) {
			// Rows 0, 1 and 2 take the ringtone, notification and alarm actions in turn, and each
			// default must equal the uri of the copy saved for that row.
			AppHost.quickAction(activity, i, cases[i][0]);
			RingtoneInfo item = (RingtoneInfo) ((ListView) activity.findViewById(R.id.listView)).getAdapter().getItem(i);
			assertEquals(AppHost.savedCopy(item.getFileName()).toString(),
					Settings.System.getString(activity.getContentResolver(), cases[i][1]));
		}
	}

	@Test
	public void deleteRemovesTheSavedCopy() {
		// Ringtone runs first so a saved copy exists for Delete to remove.
		AppHost.quickAction(activity, 1, "Ringtone");
		AppHost.quickAction(activity, 1, "Delete");
		assertNull(AppHost.savedCopy("aahoursctumixringtonenokia6230i.mp3"));
	}

	@Test
	public void contactActionOpensTheContactScreenForTheRow() {
		AppHost.quickAction(activity, 2, "Contact");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SelectContactActivity.class.getName(), next.getComponent().getClassName());
		// The row index travels to the contact screen as the "position" extra.
		assertEquals(2, next.getIntExtra("position", -1));
	}

	@Test
	public void menuOpensMoreAppsAndQuitExits() {
		// Menu item 3 opens the browser at the updateURL string; item 2 quits.
		shadowOf(activity).clickMenuItem(3);
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(activity.getString(R.string.updateURL), browser.getDataString());

		SecurityManager before = System.getSecurityManager();
		// Quit calls System.exit(0). This manager turns exit into an exception carrying the status
		// and allows every other check. It is restored in finally so later tests run normally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			shadowOf(activity).clickMenuItem(2);
			throw new AssertionError("Quit did not exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void interstitialIsShownWhenItLoads() {
		// Exactly one line is expected under the InterstitialAd tag by the end of setup.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}
