/*
 * Closed set of states the IFE screen can display; being sealed, a `when` over it needs no else
 * branch.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui

sealed class WhatsOnMyAIIfeActions {
    object ShowLoading : WhatsOnMyAIIfeActions()

    object ShowIfeContents : WhatsOnMyAIIfeActions()

    data class ShowPdfViewer(val pdfUrl: String) : WhatsOnMyAIIfeActions()

    /**
     * The heading may be null.
     */
    data class ShowVideoPlayer(
        val videoUrl: String,
        val videoHeading: String?
    ) : WhatsOnMyAIIfeActions()

    data class ShowError(val errorMessage: String) : WhatsOnMyAIIfeActions()
}
