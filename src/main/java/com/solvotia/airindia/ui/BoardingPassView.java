/*
 * Pager page that builds the boarding pass layout from the given activity's inflater whenever its
 * view is requested.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

public class BoardingPassView extends RootPagerView implements View.OnClickListener {
    private final String TAG = "HomeFragment";
    /**
     * Kept so getView can reach the layout inflater service.
     */
    private Activity activity;

    public BoardingPassView(Activity activity) {
        this.activity = activity;

    }

    @Override
    public View getView() {
        View v = null;


        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on each call with no parent, so callers get a fresh, unattached
        // hierarchy every time.
        v = inflater.inflate(R.layout.boardingpass, null);
        return v;
    }


    @Override
    public void onClick(View v) {

    }

}
