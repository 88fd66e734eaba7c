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

    /**
     * Returns a raw list of RingtoneInfo, one per R.raw field looked at, in reflection order.
     */
    public static ArrayList loadRingtones(Context context) {
        
        int i = 0;
        ArrayList arraylist = new ArrayList();
        PreferenceStore preferencestore = new PreferenceStore(context);
        Field afield[] = R.raw.class.getFields();
        // Stops at length - 1, so the last field returned by getFields() is never listed.
        for(i = 0; i < afield.length - 1; i++)
        {
            RingtoneInfo ringtoneinfo = new RingtoneInfo();
            ringtoneinfo.setOrder(i);
            try
            {
                String s = afield[i].getName();
                // The "ringtones" field is the titles file itself. Its slot is still added, but
                // with default values.
                if(!s.equals("ringtones"))
                {
                    ringtoneinfo.setFileName(s + ".mp3");
                    ringtoneinfo.setSelected(preferencestore.getFlag(ringtoneinfo.getFileName()));
                    ringtoneinfo.setResId(R.raw.class.getField(s).getInt(null));
                }

            }
            catch(Exception exception) { }
            // The entry is added even when reflection fails, so list positions keep matching field
            // order for the title pass.
            arraylist.add(ringtoneinfo);
        }

        // Each line of the titles resource names the entry at the same position
        i = 0;
        InputStream inputstream = context.getResources().openRawResource(R.raw.ringtones);
        BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
        
        try{ 
		    String s1;
		    do
		    {
		        // If there are more lines than entries, get() throws, the catch ends reading, and
		        // extra lines are dropped. If there are fewer lines, the remaining titles stay
		        // empty.
		        if ((s1 = bufferedreader.readLine()) == null)
		            break;
		        ((RingtoneInfo)arraylist.get(i++)).setTitle(s1);
		    } while(true);}
		        catch(Exception exception1){}
		    finally{
		     try{
		      bufferedreader.close();}
		     catch(IOException ioexception) {
		      ioexception.printStackTrace();}
		    }
        return arraylist;
    }
}
