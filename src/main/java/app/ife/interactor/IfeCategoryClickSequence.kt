package app.ife.interactor

import android.content.Context
import app.ife.viewmodel.IFEViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeAnalyticsEvents

/**
 * Interactor class for IFE category click sequence logic.
 * Handles the business logic for content category selection.
 */
class IfeCategoryClickSequence(
    private val interactor: IFEViewModel,
    private val category: String,
    private val context: Context
) {
    /**
     * Execute the IFE category click sequence.
     * Logs the analytics event for category click.
     */
    suspend operator fun invoke() {
        // Log analytics event for category click
        interactor.logAnalyticsEvent(WhatsOnMyAIIfeAnalyticsEvents.IFECategoryClicked(category))
    }
}
