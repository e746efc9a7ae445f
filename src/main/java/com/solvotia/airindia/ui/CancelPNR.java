/*
 * Cancels the PNR stored in SharedPrefDB by posting through PNRCancelParser on a CustomAsyncTask,
 * which receives this object as its listener. After the request, the parser holds the response.
 * onPostExecute may pop two back stack entries and shows a dialog only for one response code.
 */
package com.solvotia.airindia.ui;

import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.parser.PNRCancelParser;

public class CancelPNR implements ServerConnectionListener{

	MainActivity activity;
	boolean isControlFromBillDesk;
	PNRCancelParser pnrCancelParser;

	public CancelPNR(MainActivity activity,boolean isControlFromBillDesk) {
		this.activity=activity;
		this.isControlFromBillDesk=isControlFromBillDesk;
		SharedPrefDB db= new SharedPrefDB(activity);
		// The PNR is read once, here, so a PNR saved after construction is not used.
		pnrCancelParser =new PNRCancelParser(db.getPNr());
	}

	public void startCancelPnr() {
		// With no network, no task starts and only the dialog is shown.
		if(activity.checkNetworkStatus())
			new CustomAsyncTask(this,activity,"Please wait").execute("");
		else{ activity.showDialog("Unable to process your request at this moment. Please try again later.");}
	}

	@Override
	public String doInBackground() {
		pnrCancelParser.getDataPost("https://203.0.113.10:8080/ai/client/cancelPnr.html");
		// The result stays in the parser, which onPostExecute reads, so this returns nothing.
		return null;
	}

	@Override
	public void onPostExecute() {
		// Two entries are popped only when the caller passed true for isControlFromBillDesk.
		if(isControlFromBillDesk){
			activity.getSupportFragmentManager().popBackStack();
			activity.getSupportFragmentManager().popBackStack();
		}
		// The response code, as a Long, is compared by value with PNR_FOUNDCANCEL, where 0 means
		// equal. Only that code shows this dialog; any other code shows nothing.
		if(ServerConstant.ResponseCode.PNR_FOUNDCANCEL.compareTo(Long.valueOf(pnrCancelParser.getResponseCode()))==0){
			activity.showDialog("Pnr Cancel Failed.");
		}
	}

}
