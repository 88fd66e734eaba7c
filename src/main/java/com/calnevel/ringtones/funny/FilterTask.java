package com.calnevel.ringtones.funny;

import com.calnevel.ringtones.funny.model.ResourceEntry;

import java.util.ArrayList;

final class FilterTask implements Runnable {
	
	final SelectContactActivity owner;

	FilterTask(SelectContactActivity owner) {
		this.owner = owner;
	}

	/**
	 * Trimmed text that is empty shows the full list again.
	 */
	public final void run() {
		String txt = owner.searchBox.getText().toString().trim();
		if(txt.equalsIgnoreCase("")) {
			owner.contactList.setAdapter(new ContactAdapter(owner, owner.contacts));
		} else {
			// Only the last filterContacts call feeds the adapter.
			owner.filterContacts(txt);
			owner.filteredContacts = new ArrayList<ResourceEntry>();
	    	owner.filteredContacts = owner.filterContacts(txt);
	    	owner.contactList.setAdapter(new ContactAdapter(owner, owner.filteredContacts));
	    	owner.adapter.notifyDataSetChanged();
		}
	}
}
