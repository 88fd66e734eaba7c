/*
 * Lists device contacts that have a phone number and lets the user narrow them with a search box.
 * onCreate reads the contacts provider into ResourceEntry items (contact id as resId, display name
 * as name), binds them through a ContactAdapter and hands the position extra to
 * ContactClickListener. Each text change goes through SearchTextWatcher to scheduleFilter, which
 * posts FilterTask after a pause. FilterTask then calls filterContacts and swaps the list's
 * adapter. handler and filterTask are set before the watcher is attached, so scheduleFilter never
 * sees them unset.
 */
package com.calnevel.ringtones.funny;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;

import com.calnevel.ringtones.funny.loader.RingtoneLoader;
import com.calnevel.ringtones.funny.model.ResourceEntry;

import java.util.ArrayList;

public class SelectContactActivity extends Activity {
	
	ListView contactList;
	EditText searchBox;
	ContactAdapter adapter;
	ArrayList<ResourceEntry> contacts = new ArrayList<ResourceEntry>();
	ArrayList<ResourceEntry> filteredContacts;
	ArrayList ringtones = new ArrayList();
	RingtoneLoader loader = new RingtoneLoader();	
	Handler handler;
	Runnable filterTask;

	// Restarts the delayed filtering after each change of the search text.
	static void scheduleFilter(SelectContactActivity activity) {
		activity.handler.removeCallbacks(activity.filterTask);
		activity.handler.postDelayed(activity.filterTask, 500);
	}
	
	/**
	 * Matches case-insensitively on substrings by upper-casing both sides, so "ann" matches
	 * "Joanna". It also replaces the filteredContacts field with the returned list, which keeps
	 * the contacts order.
	 */
	public final ArrayList<ResourceEntry> filterContacts(String txt) {
		filteredContacts = new ArrayList<ResourceEntry>();
		String searchText = txt.toUpperCase();
		for (int i=0; i< contacts.size(); i++) {
			if (contacts.get(i).getName().toUpperCase().contains(searchText)) {
				filteredContacts.add(contacts.get(i));
			}
		}
		return filteredContacts;
	}
	
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.select_contact);
    	
    	contactList = (ListView) findViewById(R.id.listView);
    	searchBox = (EditText) findViewById(R.id.searchBox);
    	
    	// Defaults to 0 when the starting intent carries no position extra.
    	int pos = getIntent().getIntExtra("position", 0);
    	    	
    	ringtones = loader.loadRingtones(this);

    	// Collect all contacts that have a phone number
    	ArrayList<ResourceEntry> list = new ArrayList<ResourceEntry>();
    	// Rows come sorted by display_name. A null cursor leaves the list empty.
    	Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name");
    	if (cursor != null) {
    		while (cursor.moveToNext()) {
    			String name = cursor.getString(cursor.getColumnIndex("display_name"));
    			String id = cursor.getString(cursor.getColumnIndex("_id"));
    			String hasPhone = cursor.getString(cursor.getColumnIndex("has_phone_number"));
    			cursor.getString(cursor.getColumnIndex("custom_ringtone"));
    			// has_phone_number is read as text, and only the exact value "1" counts.
    			if (hasPhone != null && hasPhone.equals("1")) {
    				ResourceEntry entry = new ResourceEntry();
    				// _id must parse as a decimal int; otherwise NumberFormatException ends
    				// onCreate.
    				entry.setResId(Integer.parseInt(id));
    				entry.setName(name);
    				list.add(entry);
    			}
    		}
    		cursor.close();
    	}
    	contacts = list;
    	Log.i("LOG", "Size: " + contacts.size());
    	
        adapter = new ContactAdapter(this, contacts);
        contactList.setAdapter(adapter); 
        contactList.setTextFilterEnabled(true);
        contactList.setOnItemClickListener(new ContactClickListener(this, pos)); 
        
        // Setup filter events
        handler = new Handler();
        filterTask = new FilterTask(this);
        searchBox.addTextChangedListener(new SearchTextWatcher(this));
    }
}
