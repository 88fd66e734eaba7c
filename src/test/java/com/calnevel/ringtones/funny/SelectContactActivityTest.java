/*
 * Opens the contact picker directly, with a "position" extra of 4, over four contacts, one of them
 * without a phone number. The tests check which contacts are listed and in what order, and how the
 * search box filters after its delay. They also check that a tap on a filtered row gives that
 * contact the ringtone at position 4.
 */
package com.calnevel.ringtones.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.ListAdapter;

import com.calnevel.ringtones.funny.model.ResourceEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SelectContactActivityTest {
	private SelectContactActivity activity;

	@Before
	public void start() throws Exception {
		AppHost.prepare();
		// Bob has has_phone_number "0" and so is expected to be left out.
		String[][] people = { { "Zoe", "1" }, { "Bob", "0" }, { "Carl", "1" }, { "Adam", "1" } };
		for (String[] person : people) {
			AppHost.contacts.insert(ContactsContract.Contacts.CONTENT_URI, AppHost.contact(person[0], person[1]));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectContactActivity.class);
		activity = (SelectContactActivity) AppHost.start(intent.putExtra("position", 4));
	}

	private String shown() {
		ListAdapter adapter = activity.contactList.getAdapter();
		String names = "";
		for (int i = 0; i < adapter.getCount(); i++) {
			names += ((ResourceEntry) adapter.getItem(i)).getName() + " ";
		}
		return names.trim();
	}

	@Test
	public void listsContactsWithANumberAlphabetically() {
		// Sorted by name regardless of insertion order.
		assertEquals("Adam Carl Zoe", shown());
	}

	@Test
	public void searchNarrowsAfterThePauseAndEmptyShowsAll() {
		activity.searchBox.setText("cA");
		// At 400 ms the filter has not applied yet; 100 ms more, 500 ms in all, narrows the list
		// to Carl, so "cA" matches regardless of case.
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
		assertEquals("Adam Carl Zoe", shown());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals("Carl", shown());
		// A lone space counts as empty and brings every contact back.
		activity.searchBox.setText(" ");
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals("Adam Carl Zoe", shown());
	}

	@Test
	public void tapGivesTheShownContactTheRingtone() {
		activity.searchBox.setText("zo");
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		// Row 0 of the filtered list is Zoe; Adam, who is first in the full list, must stay
		// without a custom ringtone.
		activity.contactList.performItemClick(null, 0, 0);
		// Position 4 of the loaded ringtones is akindofmagic.mp3, whose saved copy becomes Zoe's
		// ringtone.
		assertEquals(AppHost.savedCopy("akindofmagic.mp3").toString(), AppHost.customRingtone("Zoe"));
		assertNull(AppHost.customRingtone("Adam"));
		assertEquals("Ringtone set for Zoe", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
