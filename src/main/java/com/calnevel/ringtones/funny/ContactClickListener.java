/*
 * Handles a tap in the contact picker. It copies the ringtone at a fixed position of the owner's
 * loaded list into shared audio as a ringtone, stores that copy's uri as the tapped contact's
 * custom ringtone, confirms with a toast and closes the owner.
 */
package com.calnevel.ringtones.funny;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.calnevel.ringtones.funny.model.ResourceEntry;
import com.calnevel.ringtones.funny.model.RingtoneInfo;

/**
 * Gives the tapped contact the ringtone at position of the loaded list, then closes the screen.
 */
final class ContactClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Index into owner.ringtones, fixed when the listener is built; the tapped list index only
	 * picks the contact.
	 */
	private final int position;
	final SelectContactActivity owner;

	ContactClickListener(SelectContactActivity owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// The contact comes from the list as shown, which may be filtered.
		ResourceEntry contact = (ResourceEntry) parent.getItemAtPosition(index);
		RingtoneInfo item = (RingtoneInfo) owner.ringtones.get(position);
		// Each tap saves a fresh copy, so the uri stored for the contact points at a row inserted
		// by this call.
		Uri uri = RingtoneAdapter.saveToMedia(owner, item, MediaStore.Audio.Media.IS_RINGTONE);
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString());
		// The entry's resource id is appended as the contact's row id, so only that contact is
		// updated.
		owner.getContentResolver().update(ContentUris.withAppendedId(
				ContactsContract.Contacts.CONTENT_URI, contact.getResId()), values, null, null);
		Toast.makeText(owner, "Ringtone set for " + contact.getName(), Toast.LENGTH_LONG).show();
		owner.finish();
	}
}
