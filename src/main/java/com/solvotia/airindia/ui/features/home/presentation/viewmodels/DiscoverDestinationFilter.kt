/*
 * Predicate for use with filter that keeps only destination data whose card type is
 * DiscoverDestination and rejects every other card type.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationCardType
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData

object DiscoverDestinationFilter : (DiscoverDestinationsData) -> Boolean {
    override fun invoke(it: DiscoverDestinationsData): Boolean =
        it.cardType == DiscoverDestinationCardType.DiscoverDestination
}
