/*
 * Closed set of inputs the IFE screen sends to its handler, from initialization through video, PDF
 * and exit requests.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui

sealed class WhatsOnMyAIIfeEvents {
    object Initialize : WhatsOnMyAIIfeEvents()

    data class OnVideoPlayRequested(
        val videoUrl: String,
        val heading: String?
    ) : WhatsOnMyAIIfeEvents()

    /**
     * replaceFile is false unless a caller sets it.
     */
    data class OnPdfOpenRequested(
        val pdfUrl: String,
        val replaceFile: Boolean = false
    ) : WhatsOnMyAIIfeEvents()

    object OnViewIfeContentsRequested : WhatsOnMyAIIfeEvents()
    object OnPageExit : WhatsOnMyAIIfeEvents()
    data object OnPdfLoadingPageExit : WhatsOnMyAIIfeEvents()
}
