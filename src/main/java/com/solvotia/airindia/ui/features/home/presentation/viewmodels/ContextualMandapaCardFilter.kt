/*
 * Singleton predicate over destination data, usable wherever a plain function to Boolean is
 * expected.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationCardType
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData

internal object ContextualMandapaCardFilter : Function1<DiscoverDestinationsData, Boolean> {
    override fun invoke(dest: DiscoverDestinationsData): Boolean {
        // True only for TripCard; every other card type yields false.
        return dest.cardType == DiscoverDestinationCardType.TripCard
    }
}
