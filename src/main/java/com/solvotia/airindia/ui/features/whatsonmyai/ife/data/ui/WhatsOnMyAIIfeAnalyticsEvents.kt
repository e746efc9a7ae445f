/*
 * Closed set of analytics events for the IFE screen, its magazine page and its video player; most
 * are singletons without a payload, while the two category events carry the clicked value.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui

sealed class WhatsOnMyAIIfeAnalyticsEvents {
    object IFEPageLoaded : WhatsOnMyAIIfeAnalyticsEvents()
    object IFEPageCloseButtonClicked : WhatsOnMyAIIfeAnalyticsEvents()
    object IFEViewMagazineButtonClicked : WhatsOnMyAIIfeAnalyticsEvents()
    object IFEExploreEntertainmentBoxExpanded : WhatsOnMyAIIfeAnalyticsEvents()
    object IFEMagazinePageOpened : WhatsOnMyAIIfeAnalyticsEvents()
    object IFEMagazinePageCloseButtonClicked : WhatsOnMyAIIfeAnalyticsEvents()
    object IFEVideoPlayIconClicked : WhatsOnMyAIIfeAnalyticsEvents()
    object IFEVideoPlayerPageOpened : WhatsOnMyAIIfeAnalyticsEvents()
    object IFEVideoPlayerPageClosed : WhatsOnMyAIIfeAnalyticsEvents()
    /**
     * These are data classes, so two clicks that carry the same value compare equal.
     */
    data class IFECategoryClicked(val value: String) : WhatsOnMyAIIfeAnalyticsEvents()
    data class IFESubCategoryClicked(val value: String) : WhatsOnMyAIIfeAnalyticsEvents()
}
