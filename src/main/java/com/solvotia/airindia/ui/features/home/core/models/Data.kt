/*
 * Pairs a discover-destinations list, which defaults to a newly constructed one, with an optional
 * timestamp.
 */
package com.solvotia.airindia.ui.features.home.core.models

import com.solvotia.airindia.ui.core.models.common.TimeStamp

data class Data(
    val discoverDestinationsList: DiscoverDestinationsList? = DiscoverDestinationsList(),
    val timeStamp: TimeStamp? = null,
)
