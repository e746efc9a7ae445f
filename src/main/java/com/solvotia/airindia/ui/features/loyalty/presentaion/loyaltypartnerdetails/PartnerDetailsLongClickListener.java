package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerdetails;

import android.view.View;

/**
 * Returns true, which consumes the long click, so no further
 * long-click handling runs.
 */
public final class PartnerDetailsLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        // Consumes the web view's long click.
        return true;
    }
}
