/*
 * Cancels the PNR stored in SharedPrefDB by running PNRCancelParser's POST on a background thread,
 * then prints the server's message on the main thread when it finishes. The PNR is read in the
 * constructor, so the value saved at construction time is the one cancelled. The result is only
 * printed and is not passed to the activity.
 */
package com.solvotia.airindia.parser;

import android.os.AsyncTask;

import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.ui.MainActivity;

public class CancelPnrBackFromBookingSummary extends AsyncTask<Void, Void, Void> {
    private PNRCancelParser pnrCancelParser;
    private MainActivity activity;

    public CancelPnrBackFromBookingSummary(MainActivity activity) {
        this.activity = activity;
        SharedPrefDB db = new SharedPrefDB(activity);
        pnrCancelParser = new PNRCancelParser(db.getPNr());
    }

    @Override
    protected Void doInBackground(Void... params) {
        pnrCancelParser.getDataPost("https://203.0.113.10:8080/ai/client/cancelPnr.html");
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        System.out.println("output cancel Pnr " + pnrCancelParser.getResponseMsg());
        super.onPostExecute(aVoid);
    }
}
