/*
 * Turns a list of ResourceEntry contacts into single-line rows. It builds a fresh styled TextView
 * for each position and shows only the entry's name. The stock layout handed to super is never
 * used by getView.
 */
package com.calnevel.ringtones.funny;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calnevel.ringtones.funny.model.ResourceEntry;

import java.util.ArrayList;

public final class ContactAdapter extends ArrayAdapter {
	private Context context;
	private ArrayList contacts;
	
    public ContactAdapter(Context context, ArrayList contacts) {
        super(context, android.R.layout.simple_list_item_1, contacts);
        this.context = context;
        this.contacts = contacts;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent) {

    	// A recycled view only gets its background reset. It is not reused, so every call returns
    	// a newly built TextView.
    	if (convertView!=null) {
    		convertView.setBackgroundResource(R.drawable.list_item_background);
    	}
    	// Row height is a fixed 70 raw pixels, because LayoutParams takes pixel sizes rather than
    	// dp.
    	AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 70);

        TextView textView = new TextView(context);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setPadding(16,0,0,0);

        textView.setTextSize(18);
        textView.setShadowLayer (1, 1, 1, Color.BLACK);
        textView.setTextColor(0xFFEEEEEE);
		textView.setBackgroundResource(R.drawable.list_item_background);

        // The cast requires every element of contacts to be a ResourceEntry; any other element
        // throws ClassCastException.
        ResourceEntry item = (ResourceEntry) contacts.get(position);
        textView.setText(item.getName());
        
		return textView;
    }
}
