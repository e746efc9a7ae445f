/*
 * Callbacks for a background step returning a string, then its completion.
 */
package com.solvotia.airindia.businesslogic;

public interface ServerConnectionListener {

	public String doInBackground();

	public void onPostExecute();
}
