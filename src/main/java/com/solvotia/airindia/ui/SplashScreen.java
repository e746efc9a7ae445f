/*
 * Shows a portrait splash screen, clears pending notifications and the badge count, then opens the
 * next screen after a short wait. onCreate does the setup and starts a thread that waits in 100 ms
 * steps. Its finally block then starts LoginActivity on the first launch, or MainActivity
 * afterwards, and finishes the splash. The first-launch flag is cleared before LoginActivity
 * starts, so later launches go straight to the main screen. onStart and onStop report this
 * activity's visible period to EasyTracker.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import com.solvotia.airindia.R;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.notification_badge.BadgeUtils;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * ACTIVITY TO DISPLAY THE SPLASH SCREEN
 */
public class SplashScreen extends Activity {

		private final String TAG = "SPLASH";
	
	    // Cleared to stop the splash timer early
	    protected boolean _active = true;

	    // Splash time-out in milliseconds
	    protected int _splashTime = 1000;
	    
	    private SharedPrefDB sharedPrefDB;
	    private EasyTracker easyTracker = null;
	
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.splash);
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	        
	        sharedPrefDB	=	new SharedPrefDB(this);

	        Log.w(TAG, "LINE 1");
	        easyTracker = EasyTracker.getInstance(this);
	        
	        Log.w(TAG, "LINE 2");
	        

	        Log.w(TAG, "LINE 3");
	        
	        clearNotifFromNotifBar();
	        clearNotificationFromAppIcon();
	        
	        Log.w(TAG, "LINE 4");
	        // Create a thread that will sleep for the timeout
	        // period, then open the login page on first launch
	        // or the main page otherwise
	        Thread splashTread = new Thread() {

	            @Override
	            public void run() {
	                int waited = 0;
	                try {
	                    // Loop until the thread is not active or _ms time
	                    // has been elapsed
	                    while (_active && (waited < _splashTime)) {
	                        sleep(100);
	                        if (_active) {
	                            waited += 100;
	                        }

	                    }
	                } catch (InterruptedException e) {
	                    // The finally block still runs after this return, so an interrupt skips
	                    // the rest of the wait but still opens the next screen.
	                    return;
	                } finally {
	                    // The flag is cleared before LoginActivity is started, so the login screen
	                    // is shown automatically only once.
	                    if(sharedPrefDB.isFirstTime())
	                    {
	                    	sharedPrefDB.setFirstTime(false);
	                    	
	                    	Intent intent = new Intent(getApplicationContext(),
	                    			LoginActivity.class);
	                    	startActivity(intent);
	                    	
	                    }
	                    else
	                    {
	                    	Intent intent = new Intent(getApplicationContext(),
	                    			MainActivity.class);
	                    	startActivity(intent);
	                    }
	                    // Finishing the splash keeps it off the back stack, so back from the next
	                    // screen does not return here.
	                    finish();

	                }

	            }
	        };
	        splashTread.start();

	    }
	    
	    private void clearNotifFromNotifBar(){
	        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	        // Removes the status-bar notification posted under id 11; notifications with other ids
	        // are left in place.
	        notificationManager.cancel(11);
	    }
	    
	    private void clearNotificationFromAppIcon(){
	    	BadgeUtils.clearBadge(this);
	        // Clears the launcher badge and resets the stored badge count to 0, so the two agree.
	        if(sharedPrefDB!=null){
	            sharedPrefDB.setNotificationBadge(0);
	        }
	    }
	    
	    @Override
	    protected void onStart() {
		    super.onStart();
		    // activityStart here and activityStop in onStop mark this activity's visible period
		    // for analytics.
		    EasyTracker.getInstance(this).activityStart(this);
	    }
	
	    @Override
	    protected void onStop() {
		    super.onStop();
		    EasyTracker.getInstance(this).activityStop(this);
	    }

}
