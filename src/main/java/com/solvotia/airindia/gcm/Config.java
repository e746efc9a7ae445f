/*
 * Constants shared by the push registration and messaging code.
 */
package com.solvotia.airindia.gcm;

public interface Config {

	 String DISPLAY_MESSAGE_ACTION = "com.solvotia.airindia.ui.DISPLAY_MESSAGE";
	 String SENDER_ID = "YOUR_GCM_SENDER_ID";
   
	 String MESSAGE_KEY = "message";
	
}
