/*
 * Drives the favourites tab through the app's real launch path with AppHost. Setup marks two files
 * before launch, so the tab opens with exactly those two rows. The tests cover unmarking, the
 * progress controls during playback, the contact action and the Back dialog.
 */
package com.calnevel.ringtones.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calnevel.ringtones.funny.model.RingtoneInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {
	private Main main;
	private FavoritesActivity activity;

	@Before
	public void start() throws Exception {
		AppHost.prepare();
		PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
		// Flags are keyed by file name and written before Main starts, so the first refresh sees
		// them.
		store.setFlag("airalert.mp3", true);
		store.setFlag("akindofmagic.mp3", true);
		main = AppHost.startMain();
		// Tab index 1 is the favourites tab, which Main adds second.
		activity = (FavoritesActivity) AppHost.startTab(main, 1);
	}

	private ListAdapter rows() {
		return ((ListView) activity.findViewById(R.id.listView)).getAdapter();
	}

	@Test
	public void listsOnlyMarkedRingtonesAndDropsAnUnmarkedOne() {
		assertEquals(2, rows().getCount());
		assertEquals("Airalert", ((RingtoneInfo) rows().getItem(0)).getTitle());
		AppHost.row(activity, 0).findViewById(R.id.btnFavorite).performClick();
		// Idling delivers the REMOVE_SONG broadcast, so the list is rebuilt before the count is
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals(1, rows().getCount());
		assertEquals("Akindofmagic", ((RingtoneInfo) rows().getItem(0)).getTitle());
	}

	@Test
	public void playShowsTheProgressControlsUntilTheSoundEnds() throws Exception {
		AppHost.row(activity, 1).findViewById(R.id.btnPlayPause).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(Main.mediaPlayer.isPlaying());
		assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());
		// Advancing the looper by the shadow's 2000 ms duration lets the player complete. waitFor
		// then polls because the progress thread posts the hide from the background.
		ShadowLooper.idleMainLooper(AppHost.DURATION_MS, TimeUnit.MILLISECONDS);
		AppHost.waitFor(() -> activity.controlsLayout.getVisibility() == View.GONE);
		assertEquals(View.GONE, activity.controlsLayout.getVisibility());
	}

	@Test
	public void progressEndsQuietlyWhenThePlayerIsGone() throws Exception {
		AppHost.row(activity, 1).findViewById(R.id.btnPlayPause).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());
		// Dropping the shared player while the tracker runs checks that the controls still hide
		// when there is no player to read.
		Main.mediaPlayer = null;
		AppHost.waitFor(() -> activity.controlsLayout.getVisibility() == View.GONE);
		assertEquals(View.GONE, activity.controlsLayout.getVisibility());
	}

	@Test
	public void contactGetsTheTappedFavouriteNotTheRowOfTheFullList() throws Exception {
		// has_phone_number "1" is needed for the contact to be listed.
		AppHost.contacts.insert(ContactsContract.Contacts.CONTENT_URI, AppHost.contact("Ann", "1"));
		// Row 1 here is akindofmagic.mp3; the assertion proves the screen sets that file, not
		// whatever sits at index 1 of the full list.
		AppHost.quickAction(activity, 1, "Contact");
		Activity contacts = AppHost.start(shadowOf(activity).getNextStartedActivity());
		ListView list = (ListView) contacts.findViewById(R.id.listView);
		// A null view is enough because ContactClickListener reads only the list and the index.
		list.performItemClick(null, 0, 0);
		assertEquals(AppHost.savedCopy("akindofmagic.mp3").toString(), AppHost.customRingtone("Ann"));
	}

	@Test
	public void backAsksBeforeExitingOnBothTabs() throws Exception {
		// Both tabs are checked: NO must leave the tab running and YES must finish it.
		for (Activity tab : new Activity[] { AppHost.startTab(main, 0), activity }) {
			tab.onBackPressed();
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertFalse(tab.isFinishing());
			tab.onBackPressed();
			((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertTrue(tab.isFinishing());
		}
	}
}
