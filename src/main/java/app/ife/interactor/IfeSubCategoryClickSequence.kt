package app.ife.interactor

import android.content.Context
import app.ife.viewmodel.IFEViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeAnalyticsEvents

/**
 * Interactor class for IFE subcategory click sequence logic.
 * Handles the business logic for content subcategory selection.
 */
class IfeSubCategoryClickSequence(
    private val interactor: IFEViewModel,
    private val subCategory: String,
    private val context: Context
) {
    /**
     * Execute the IFE subcategory click sequence.
     * Logs the analytics event for subcategory click.
     */
    suspend operator fun invoke() {
        // Log analytics event for subcategory click
        interactor.logAnalyticsEvent(WhatsOnMyAIIfeAnalyticsEvents.IFESubCategoryClicked(subCategory))
    }
}
