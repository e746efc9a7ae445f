/*
 * Declares the loyalty feature's data contract with no implementation: server fetches, local
 * database reads and writes, OTP calls, and country and session lookups. Network calls that report
 * their outcome return a Flow of Resource, and stored data is exposed as plain Flows. A few
 * lookups return a single suspend value instead. Every member is a suspend function, so callers
 * need a coroutine even to obtain a Flow.
 */
package com.solvotia.airindia.ui.features.loyalty.domain

import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.AirlineResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData
import com.solvotia.airindia.ui.features.loyalty.core.models.CheckOtpResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferenceResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferenceUpdateRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferences
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpResponseData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpValidationResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersDetailsData
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits

import com.google.gson.JsonObject

interface LoyaltyUseCaseProvider {
    /**
     * These server fetches return Unit, so whatever they obtain cannot reach the caller directly.
     * A caller can see their effect only through other members, such as the FromDB flows.
     */
    suspend fun getLoyaltyCountriesFromServer()
    suspend fun getLoyaltyStateFromServer()
    suspend fun getMetadataFromServer()
    suspend fun getPartnersDetailsFromServer()
    suspend fun updateLoyaltyUserPreferences(loyaltyUserPreferenceUpdateRequest: LoyaltyUserPreferenceUpdateRequest): Flow<Resource<LoyaltyUserPreferenceResponse>>

    suspend fun getMyMembershipDetailsFromServer(): Flow<Resource<List<MembershipDetails.ResponsePayload.MyMembershipData>>>

    /**
     * params is a raw Gson JsonObject, so the compiler does not check which keys the request
     * needs. The same holds for getRecentActivitiesFromServer and getBalanceFromServer.
     */
    suspend fun getMyTierDetailsFromServer(params: JsonObject): Flow<Resource<List<MyTiersData.ResponsePayload.TierData>>>

    suspend fun getTierBenefitsDetailsFromServer()
    suspend fun getLoyaltyLandingTierDetailsFromServer()
    suspend fun getLoyaltyLandingDetailsFromServer(): Flow<Resource<List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>>>

    /**
     * insertToDb defaults to true but comes before the required phoneNumber. A caller who wants
     * the default must pass phoneNumber by name, as in getAndUpdateLoyaltyUserPreferences(id,
     * phoneNumber = p), while a positional call must supply all three arguments.
     */
    suspend fun getAndUpdateLoyaltyUserPreferences(
        membershipId: String,
        insertToDb: Boolean = true,
        phoneNumber: String
    ): Flow<Resource<LoyaltyUserPreferences>>

    suspend fun updateLoyaltyUserPreferencesToDB(loyaltyUserPreferences: LoyaltyUserPreferences)
    suspend fun insertLoyaltyUserPreferencesToDB(loyaltyUserPreferences: LoyaltyUserPreferences)
    /**
     * There are two readers for the same membership ID. This Flow variant is for observing, while
     * getLoyaltyUserPreferencesFromDb returns a single value. Both carry a nullable preferences
     * type, so callers must handle null.
     */
    suspend fun getLoyaltyUserPreferencesFromDbAsFlow(membershipId: String): kotlinx.coroutines.flow.Flow<LoyaltyUserPreferences?>
    suspend fun getLoyaltyUserPreferencesFromDb(membershipId: String): LoyaltyUserPreferences?
    suspend fun getRecentActivitiesFromServer(params: JsonObject)

    suspend fun getLoyaltyDataFromDB(): kotlinx.coroutines.flow.Flow<List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>>
    suspend fun getLoyaltyMembershipDetailsFromDB(): kotlinx.coroutines.flow.Flow<List<PremiumTiersData.Data.PremiumtiersList.Items>>
    suspend fun getMyMembershipDetailsFromDB(): kotlinx.coroutines.flow.Flow<List<MembershipDetails.ResponsePayload.MyMembershipData>>
    /**
     * These flows are typed List<...>?, so an emission can be null as well as an empty list, and
     * collectors must treat both cases.
     */
    suspend fun getRecentActivitiesFromDB(): kotlinx.coroutines.flow.Flow<List<RecentActivitiesData.ResponsePayload>?>
    suspend fun getMyTiersDetailsFromDB(): kotlinx.coroutines.flow.Flow<List<MyTiersData.ResponsePayload.TierData>?>
    suspend fun getTierBenefitsDetailsFromDB(): kotlinx.coroutines.flow.Flow<List<TierBenefits.TierBenefitsItem>?>
    suspend fun getPartnersDetailsFromDB(): kotlinx.coroutines.flow.Flow<List<PartnersOffersData.PartnersadsDataItem>?>
    suspend fun getPartnerDetailsFromDB(partnerCode: String): kotlinx.coroutines.flow.Flow<PartnersOffersData.PartnersadsDataItem?>
    suspend fun insertBundleDataToCountry(countryList: List<LoyaltyCountry>)
    suspend fun getBalanceFromServer(params: JsonObject): Flow<Resource<BalanceData>>
    suspend fun getBalanceFromDB(): kotlinx.coroutines.flow.Flow<List<BalanceData.ResponsePayload.AwardData>>
    suspend fun getAllAirLineListFromDB(): kotlinx.coroutines.flow.Flow<List<AirlineResponse.AirlineResponseData>>
    suspend fun getAllAirLineListFromServer()
    suspend fun getAirLineListFromDB(): kotlinx.coroutines.flow.Flow<List<StarAlliance>>
    suspend fun getAirLineListFromServer()

    suspend fun storeStarAllianceAirportToDB(airportList: List<StarAllianceAirportDetails>?)
    /**
     * Both the list and its elements are nullable here, so collectors must check each level.
     */
    suspend fun getAllStarAllianceAirportFromDB(): kotlinx.coroutines.flow.Flow<List<StarAllianceAirportDetails?>?>
    suspend fun isStarAllianceAirportsTableEmpty(): Boolean
    suspend fun deleteLoyaltyUserDetailsFromDB()

    /**
     * Resource and its payload are both nullable, so a caller may get null for the whole result or
     * for the data inside a Resource. postEmailOTP and validateOtp share that shape.
     */
    suspend fun getPartnerDetailsData(partnerCode: String): Flow<Resource<PartnersDetailsData?>?>

    suspend fun getOtpRequired(): Flow<Resource<CheckOtpResponse?>>
    suspend fun getPublicKey(): Flow<Resource<String?>>
    /**
     * Both OTP calls take an EncryptedPayload rather than plain fields. validateOtp also takes
     * idTokenFlag.
     */
    suspend fun postEmailOTP(params: EncryptedPayload): Flow<Resource<OtpResponseData?>?>
    suspend fun validateOtp(params: EncryptedPayload, idTokenFlag: Boolean): Flow<Resource<OtpValidationResponse?>?>

    // --- Country Operations ---
    suspend fun getAllCountries(): Flow<List<LoyaltyCountry?>>
    /**
     * This returns a plain Boolean, but as a suspend function it must still be called from a
     * coroutine.
     */
    suspend fun isUserLoggedIn(): Boolean
}
