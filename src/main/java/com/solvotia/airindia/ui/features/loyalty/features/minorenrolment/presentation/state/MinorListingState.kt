/*
 * Immutable listing state with optional minor and country lists and an error message; status
 * starts as Status.LOADING, so a fresh instance reads as loading until replaced.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.ui.model.MinorData
import com.solvotia.airindia.ui.features.settings.data.model.CountryDetails

data class MinorListingState(
    val minorList: List<MinorData>? = null,
    val errorMessage: String? = null,
    val status: Status = Status.LOADING,
    val countryList: List<CountryDetails>? = null
)
