/*
 * Runs the listener's doInBackground on AsyncTask's worker thread while an indeterminate
 * ProgressDialog showing msg is on screen. It then calls the listener's onPostExecute on the main
 * thread and dismisses the dialog. The execute arguments and the background result are not passed
 * on to the listener.
 */
package com.solvotia.airindia.businesslogic;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class CustomAsyncTask extends AsyncTask<String, String, String>{
	
	private ServerConnectionListener serverListener;
	private ProgressDialog progressDialog;
	private Context context;
	private String msg;
	
	public CustomAsyncTask(ServerConnectionListener serverListener, Context context, String msg){
		this.serverListener = serverListener;
		this.context = context;
		this.msg = msg;
	}
	@Override
	protected void onPreExecute() {
		
		progressDialog = ProgressDialog.show(context, "", msg,true);
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		return serverListener.doInBackground();
	}
	@Override
	protected void onPostExecute(String result) {
		try
		{
		// The callback runs before the dialog is dismissed. Any exception it throws is caught, so
		// the dismissal below still happens.
		serverListener.onPostExecute();
		}
		catch(Exception ex){ ex.printStackTrace(); }
		try
		{
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		}
		catch(Exception ex){}

		super.onPostExecute(result);
		
	}

}
