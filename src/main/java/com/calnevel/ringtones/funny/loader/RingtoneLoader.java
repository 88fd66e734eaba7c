/*
 * Builds the ringtone list from the public fields of the generated raw-resource class, making one
 * RingtoneInfo per field position with its file name, resource id and a selected flag read from
 * PreferenceStore. A second pass reads the raw ringtones text resource and gives each line to the
 * entry at the same index as its title. The result is an untyped ArrayList of RingtoneInfo in
 * field order.
 */
package com.calnevel.ringtones.funny.loader;

import android.content.Context;

import com.calnevel.ringtones.funny.PreferenceStore;
import com.calnevel.ringtones.funny.R;
import com.calnevel.ringtones.funny.model.RingtoneInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;

public final class RingtoneLoader {

    public static ArrayList loadRingtones(Context context) {
        
        int i = 0;
        ArrayList ringtones = new ArrayList();
        PreferenceStore preferences = new PreferenceStore(context);
        Field[] fields = R.raw.class.getFields();
        for(i = 0; i < fields.length - 1; i++)
        {
            RingtoneInfo info = new RingtoneInfo();
            // The order is the field index, so it equals the entry's list index, which the title
            // pass relies on.
            info.setOrder(i);
            try
            {
                String name = fields[i].getName();
                // The titles file is itself a raw field; its entry keeps empty, zero and false
                // defaults but is still added so positions stay aligned.
                if(!name.equals("ringtones"))
                {
                    info.setFileName(name + ".mp3");
                    info.setSelected(preferences.getFlag(info.getFileName()));
                    // The raw-resource fields are static, so getInt takes null as the receiver.
                    info.setResId(R.raw.class.getField(name).getInt(null));
                }

            }
            catch(Exception e) { }
            ringtones.add(info);
        }

        // Each line of the titles resource names the entry at the same position
        i = 0;
        InputStream input = context.getResources().openRawResource(R.raw.ringtones);
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        
        // Reading stops at end of stream; an exception, such as more lines than entries, ends the
        // pass early and leaves later titles empty.
        try{ 
		    String line;
		    do
		    {
		        if ((line = reader.readLine()) == null)
		            break;
		        ((RingtoneInfo)ringtones.get(i++)).setTitle(line);
		    } while(true);}
		        catch(Exception e){}
		    finally{
		     // Runs in finally so the resource stream is closed whether or not the reading pass
		     // failed.
		     try{
		      reader.close();}
		     catch(IOException e) {
		      e.printStackTrace();}
		    }
        return ringtones;
    }
}
