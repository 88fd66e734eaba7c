/*
 * Debounced search step: trims the search text, then shows either all contacts or only the matches
 * by installing a new ContactAdapter.
 */
package com.calnevel.ringtones.funny;

final class FilterTask implements Runnable {
	
	final SelectContactActivity owner;

	FilterTask(SelectContactActivity owner) {
		this.owner = owner;
	}

	public final void run() {
		String txt = owner.searchBox.getText().toString().trim();
		// Because of trim, whitespace-only input counts as empty and restores the full list.
		if(txt.equalsIgnoreCase("")) {
			owner.contactList.setAdapter(new ContactAdapter(owner, owner.contacts));
		} else {
	    	owner.filteredContacts = owner.filterContacts(txt);
	    	owner.contactList.setAdapter(new ContactAdapter(owner, owner.filteredContacts));
	    	owner.adapter.notifyDataSetChanged();
		}
	}
}
