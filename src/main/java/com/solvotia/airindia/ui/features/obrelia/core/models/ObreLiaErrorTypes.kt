/*
 * Enumerates the error kinds kept in ObreLiaDetailState's obreLiaDataErrorType, where null means
 * no error.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

enum class ObreLiaErrorTypes {
    INVALID_PNR_AND_LAST_NAME,
    BOUND_FULLY_FLOWN,
    BOUND_NOT_AI,
    PNR_PARTIALLY_FLOWN,
    NO_DATA,
    CANCELLED_TRIP,
    PNR_OR_LAST_NAME_NUll_OR_EMPTY

}
