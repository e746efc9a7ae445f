package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerdetails;

import android.view.View;

/**
 * Returns the handler's result unchanged. A true result consumes the long click, so no further
 * long-click handling runs.
 */
public final class PartnerDetailsLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        // Delegates to the web view's long-click handler.
        return LoadWebViewContentKt$LoadWebViewContent$2$1$1.consumeLongClick(view);
    }
}
