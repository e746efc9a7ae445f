/*
 * Logs and reports a page view once, when the composable enters composition. The page name is
 * logged even when null or blank, but the tracker gets all the arguments only when the name has
 * text.
 */
package com.solvotia.airindia.ui.core.helper

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun OnPageLoadEvent(
    pageName: String?,
    data: Map<String, Any>? = null,
    siteSection: String? = "",
    siteSubSection: String? = "",
    additionalPageInfo: Map<String, Any>? = null,
    xdmAdditionalData: Map<String, Any>? = null,
    eventType: String? = "web.webPageDetails.pageViews"
) {
    // The constant key stops recomposition from re-running the effect. It runs again only if the
    // composable leaves composition and comes back.
    LaunchedEffect(true) {
        Logger.logPageName(pageName ?: "")
        if (!pageName.isNullOrBlank()) {
            AnalyticsTracker.trackPageEvent(
                pageName,
                data,
                siteSection,
                siteSubSection,
                additionalPageInfo,
                xdmAdditionalData,
                eventType
            )
        }

    }
}
