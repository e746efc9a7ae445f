/*
 * Pairs a trip leg with a background image URL; localImage is mutable and starts null.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs

data class TripData(
    val leg: Legs,
    val backgroundImageURL : String?,
    var localImage: Int? = null
)
