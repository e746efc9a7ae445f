/*
 * Handles long clicks by returning whatever shouldConsumeLongClick reports for the view, so that
 * method alone decides whether the click is consumed.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary;

import android.view.View;

public final class TierSummaryLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        // Delegates to the HTML content's long-click handler.
        return TierBenefitsScreenKt$HtmlContent$1$1.shouldConsumeLongClick(view);
    }
}
