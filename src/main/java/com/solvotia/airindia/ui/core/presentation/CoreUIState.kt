/*
 * Holds one mutable snapshot of screen state: airport lists, location and loading flags, OTP
 * request outcomes and keys, and loyalty country lists. Equality is by reference, so two instances
 * with identical fields differ, while one instance changed in place still equals itself.
 */
package com.solvotia.airindia.ui.core.presentation

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry

/**
 * With all defaults, lists and keys are null, flags false, deniedCount 0 and otpCount -1. copy()
 * returns an instance that is never equal to its source.
 */
data class CoreUIState(
    var overAllAirportList: List<AirportDetails>? = null,
    var filteredAirportList: List<AirportDetails>? = null,
    var favouriteAirportList: List<AirportDetails>? = null,
    var destinationAirportList: List<AirportDetails>? = null,
    var locationEnabled:Boolean = false,
    var isLoading: Boolean = false,
    var error: String? = null,
    var deniedCount: Int = 0,
    var sendOtpApiSuccess: Boolean = false,
    var sendOtpApiFailure: Boolean = false,
    var sessionOutFromApi: Boolean = false,
    var publicKey:String?=null,
    var otpRowKey:String?=null,
    var otpFlowRegistryKey:String?=null,
    var otpExceedMaximum:Boolean=false,
    var otpCount: Int =-1,
    var apiMessage:String?=null,
    var countryList: List<LoyaltyCountry>? = null,
    var nationalityList: List<LoyaltyCountry>? = null,
    var isStarAllianceAirportDetails : Boolean=false
) {
    // Identity equality, so every state instance counts as a new value
    override fun equals(other: Any?): Boolean {
        // Any.equals compares references only, so field values play no part.
        return super.equals(other)
    }

    /**
     * An identity hash stays the same when the var fields are changed, which keeps it consistent
     * with equals.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
