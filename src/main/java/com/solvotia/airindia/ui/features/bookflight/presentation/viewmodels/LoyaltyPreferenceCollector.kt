/*
 * Collects loyalty preference results without acting on them, so collecting with it only runs the
 * upstream flow, along with any side effects of that flow.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferences
import kotlinx.coroutines.flow.FlowCollector

object LoyaltyPreferenceCollector : FlowCollector<Resource<LoyaltyUserPreferences>> {
    override suspend fun emit(result: Resource<LoyaltyUserPreferences>) {
        // The result is ignored
    }
}
