/*
 * Shows the ringtone list that RingtoneLoader produces, through a RingtoneAdapter, rebuilding list
 * and adapter in both onCreate and onResume. onCreate also starts loading a full-screen
 * interstitial ad, which onReceiveAd shows once it arrives. It builds the exit-confirmation dialog
 * that the back key opens. Playback start and stop reports post ShowProgressRunnable or
 * HideProgressRunnable to the UI thread, while startProgressThread runs a ProgressUpdateRunnable
 * on a new thread. The options menu either quits the process or opens a link from resources.
 */
package com.calnevel.ringtones.funny;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.InterstitialAd;
import com.calnevel.ringtones.funny.loader.RingtoneLoader;

import java.util.ArrayList;

public class RingtonesActivity extends Activity implements AdListener {

    /**
     * Menu item ids passed to Menu.add and matched in onOptionsItemSelected.
     */
    private static final int PREFERENCES=1;
    private static final int QUIT=2;
    private static final int MORE=3;

    private ArrayList items=new ArrayList();
    private RingtoneLoader loader=new RingtoneLoader();
    private AlertDialog exitDialog;

    private RingtoneAdapter adapter;

    private ListView listView;
    Runnable progressTask;
    InterstitialAd interstitialAd;
    ProgressBar progressBar ;
    LinearLayout bannerLayout;

    // Starts a background thread that tracks the playback progress.
    static void startProgressThread(RingtonesActivity activity) {
        // Each call creates a new thread; the runnable is kept on the activity in progressTask.
        activity.progressTask = new ProgressUpdateRunnable(activity);
        new Thread(activity.progressTask).start();
    }

    private void loadItems() {
        // The item list is replaced wholesale and a new adapter is set each time, so earlier
        // adapter state is discarded.
        items = loader.loadRingtones(this);
        adapter = new RingtoneAdapter(this, items);
        adapter.setRefreshCallback(new ActivityRefreshCallback(this));
        
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public final void onPlaybackStopped() {
    	// runOnUiThread lets a caller on any thread trigger the view change. When already on the
    	// UI thread, the runnable runs at once.
    	runOnUiThread(new HideProgressRunnable(this));
    }

    public final void onPlaybackStarted() {
    	runOnUiThread(new ShowProgressRunnable(this));
    }

    public void onBackPressed() {
        // Back opens the confirmation dialog instead of finishing. The dialog exists once onCreate
        // has run.
        exitDialog.show();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ringtone_list);
        interstitialAd = new InterstitialAd(this,getResources().getString(R.string.fullad));
        AdRequest request = new AdRequest();
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(this);

        listView = (ListView)findViewById(R.id.listView);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_horizontal));
        bannerLayout = (LinearLayout)findViewById(R.id.banner1);
        
        // onResume follows onCreate and calls loadItems again, so on first start the ringtones are
        // loaded twice.
        loadItems();
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.alert_dialog_icon);
        builder.setTitle("Confirm Exit");
        builder.setMessage("Are you sure?");
        builder.setPositiveButton("YES", new ExitDialogListener(this));
        builder.setNegativeButton("NO", new CancelDialogListener(this));
        exitDialog = builder.create();
        
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE,QUIT,Menu.NONE,"Quit").setIcon(R.drawable.menu_quit);
        menu.add(Menu.NONE,MORE,Menu.NONE,"More Apps").setIcon(android.R.drawable.ic_menu_add);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // PREFERENCES and unknown ids fall through to default and do nothing, yet still return
        // true, marking the selection as handled.
        switch (item.getItemId()) {
    		case QUIT:
    			this.finish();
	            // System.exit ends the whole process right after finish, not just this activity.
	            System.exit(0);
	            break;
	        case MORE:
            	// Opens the URL held in the updateURL string resource with whatever app handles
            	// ACTION_VIEW.
            	Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(getResources().getString(R.string.updateURL)));
  				startActivity(browserIntent);
            	break;
	        case PREFERENCES:
	        default:
	            break;
        }
        return true;
    }

    // Override Activity event methods
    protected void onResume() {
        super.onResume();
        loadItems();
    }
    
    
    // Interstitial Ad
    

    public void onDismissScreen(Ad arg0) {
    }

    public void onFailedToReceiveAd(Ad arg0, ErrorCode errorCode) {
    }

    public void onLeaveApplication(Ad arg0) {
    }

    public void onPresentScreen(Ad arg0) {
    }

	public void onReceiveAd(Ad arg) {
	    Log.d("OK", "Received ad");
		// The identity check limits showing to the interstitial this activity created.
		if (arg == interstitialAd) {
			interstitialAd.show();
		}
	}

}
