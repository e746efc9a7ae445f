/*
 * Forwards each long press to consumeLongClick and returns its result, which Android reads as
 * whether the press was consumed.
 */
package com.solvotia.airindia.ui.features.notification.presentation.components;

import android.view.View;

public final class NotificationLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return LoadWebViewKt$loadWebView$2$1$1.consumeLongClick(view);
    }
}
