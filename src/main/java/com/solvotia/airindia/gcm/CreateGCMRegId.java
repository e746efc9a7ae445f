/*
 * Supplies a push registration id for the device, reusing the one saved in SharedPrefDB when
 * present. Otherwise it asks the messaging service for a new id, but only while Wi-Fi or mobile
 * data is connected. getRegId registers on a background AsyncTask, while getRegIdWithoutThread
 * blocks the calling thread on the network call. Both paths save a new id through
 * setGCMDeviceRegId, so later calls and later instances take the saved branch. The regId field is
 * written by both the calling thread and the background task.
 */
package com.solvotia.airindia.gcm;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.solvotia.airindia.db.SharedPrefDB;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

public class CreateGCMRegId {
	
	Activity context;
	
	private SharedPrefDB sharedPrefDB;
	
	private GoogleCloudMessaging gcm;
	/**
	 * Last id seen; set by the caller's thread and by the background task.
	 */
	private String regId;
	
	
	public CreateGCMRegId(Activity mContext) {
		this.context = mContext;
		sharedPrefDB = new SharedPrefDB(this.context);
	}
	
	
	/**
	 * On the registration path the value returned is whatever regId holds when registerGCM
	 * returns; the background task writes the new id to regId and the store on its own schedule.
	 */
	public String getRegId(){
		
		if(sharedPrefDB.getGCMDeviceRegId()!=null && sharedPrefDB.getGCMDeviceRegId().trim().length()==0){
			if(checkNetworkStatus()){
				Log.d("TAG", "****** Network prsent " );
				regId=registerGCM();
				Log.d("RegisterActivity", "GCM RegId: " + regId);
			}
		}else{
			regId = sharedPrefDB.getGCMDeviceRegId();
			
			
		}
		 
		Log.d("RegisterActivity",
                    "Already registered device GCM RegId: " + regId);
		
		return regId;
		
	}
	
	/**
	 * gcm.register blocks on the network, so call this off the main thread; with no saved id and
	 * no connection it returns the field's current value, null for a fresh instance.
	 */
	public String getRegIdWithoutThread(){
		
		if(sharedPrefDB.getGCMDeviceRegId().trim().length()==0){
			if(checkNetworkStatus()){
				
				regId=registerGCMWithoutThread();
				
			}
		}else{
			regId = sharedPrefDB.getGCMDeviceRegId();
			
			
		}
		 return regId;
		
	}
	
	
	private String registerGCM() {
		gcm = GoogleCloudMessaging.getInstance(this.context);
        // Re-reads the store so an id saved since the caller checked skips registration.
        regId = sharedPrefDB.getGCMDeviceRegId();

        if (TextUtils.isEmpty(regId)) {

            registerInBackground();

            Log.d("RegisterActivity",
                    "registerGCM - successfully registered with GCM server - regId: "
                            + regId);
        } 
        return regId;
	}
	
	// Registers synchronously on the calling thread
	private String registerGCMWithoutThread() {
		gcm = GoogleCloudMessaging.getInstance(this.context);
        this.regId = sharedPrefDB.getGCMDeviceRegId();

        String msg = "";
        if (TextUtils.isEmpty(this.regId)) {

            try {
                if (gcm == null ) {
                gcm = GoogleCloudMessaging.getInstance(this.context);
                }
                this.regId = gcm.register(Config.SENDER_ID);

                Log.d("RegisterActivity", 
                        "registerInBackground - regId: "
                        + this.regId);

                msg = "Device registered, registration ID=" + this.regId;
                sharedPrefDB.setGCMDeviceRegId(this.regId);
            } catch (IOException ex) {
                msg = "Error :" + ex.getMessage();
                ex.printStackTrace();
            }

            
        }
        
        return this.regId;
	}
	

	/**
	 * On IOException the store is left unchanged, so a later call that still finds an empty id
	 * tries again.
	 */
	private void registerInBackground() {

        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                String msg = "";

                try {
                    if (gcm == null ) {
                    	gcm = GoogleCloudMessaging.getInstance(context);
                    }
                    regId = gcm.register(Config.SENDER_ID);

                    Log.d("RegisterActivity", 
                            "registerInBackground - regId: "
                            + regId);

                   
                    msg = "Device registered, registration ID=" + regId;
                    sharedPrefDB.setGCMDeviceRegId(regId);
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                    ex.printStackTrace();
                    
                    Log.d("RegisterActivity", "Error: " + msg);
                }

                Log.d("RegisterActivity", "AsyncTask completed: " + msg);

                return regId;
            }

            @Override
            protected void onPostExecute(String msg) {
            }
        }.execute(null, null, null);
    }
	
	/**
	 * Only Wi-Fi and mobile are checked; any other connection type counts as offline here.
	 */
	private boolean checkNetworkStatus() {
		ConnectivityManager connMgr = (ConnectivityManager) this.context
				.getSystemService(this.context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if ((mobile != null && mobile.isConnected())
				|| (wifi != null && wifi.isConnected())) {
			return true;
		}
		
		return false;

	}

}
