/*
 * Defines the data-access contract for the loyalty feature, covering tiers, points, partners, OTP,
 * memberships, activities, vouchers, payments and user preferences. Network-backed members mostly
 * return a Flow of Resource-wrapped results. Members ending in FromDB, plus the country, state and
 * metadata readers, return plain Flows with no Resource wrapper. Unit-returning members such as
 * getTierBenefitsDetails or getCountryFromApi give the caller nothing back, so their effects can
 * only be seen through other members. Request bodies are Gson JsonObject, EncryptedPayload or
 * typed request models, so their field layout is left to callers.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import kotlinx.coroutines.flow.Flow

import androidx.paging.Pager

import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.core.models.AirlineResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.ApplePartners
import com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData
import com.solvotia.airindia.ui.features.loyalty.core.models.CheckOtpResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimSubmitResult
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyGoogleWalletApiResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferenceResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferenceUpdateRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferences
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpResponseData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpValidationResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersDetailsData
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.features.loyalty.core.models.PaymentStatusResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits
import com.solvotia.airindia.ui.features.loyalty.core.models.TierLevels
import com.solvotia.airindia.ui.features.loyalty.core.models.TierLevelsPoints
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse

import okhttp3.ResponseBody

import com.google.gson.JsonObject

/**
 * Every member is suspend, so each call must come from a coroutine, even when it only hands back a
 * Flow or a Pager.
 */
interface LoyaltyLandingRepository {
    suspend fun isUserLoggedIn(): Boolean
    suspend fun getTierLevels(): Flow<Resource<TierLevels?>>
    /**
     * All six route and tier arguments share the String type, so swapped arguments still compile;
     * the emitted TierLevelsPoints may itself be null inside a non-null Resource.
     */
    suspend fun getPoints(
        origin: String,
        destination: String,
        classType: String,
        journeyType: String,
        carrierCode: String,
        tierLevel: String
    ): Flow<Resource<TierLevelsPoints?>>
    /**
     * Returns Unit, so nothing loaded here reaches the caller directly and any effect must be read
     * through other members.
     */
    suspend fun getLoyaltyLandingTierDetails()
    /**
     * Both the list and each banner in it are nullable, so consumers must handle a null list as
     * well as null entries.
     */
    suspend fun getLoyaltyLandingBanner(): Flow<Resource<List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner?>?>>
    /**
     * Here the Resource itself is nullable, not just its payload, so a collected element can be
     * null.
     */
    suspend fun getLoyaltyGoogleWalletApi(membershipId: String):
            Flow<Resource<LoyaltyGoogleWalletApiResponse?>?>

    /**
     * The only network result whose Resource and payload are both declared non-null.
     */
    suspend fun getPublicKey(): Flow<Resource<String>>
    suspend fun getPartnersDetails()
    /**
     * The two airline readers differ: this one emits a non-null list of StarAlliance, while
     * getAllAirlineListFromDB emits a nullable list of AirlineResponseData.
     */
    suspend fun getAirlineListFromDB(): Flow<List<StarAlliance>>
    suspend fun getAllAirlineListFromDB(): Flow<List<AirlineResponse.AirlineResponseData>?>
    /**
     * Returns Unit like getAllAirLineListFromServer below, so callers get no list back from
     * either.
     */
    suspend fun getAirLineListFromServer()
    suspend fun getAllAirLineListFromServer()
    /**
     * Takes an EncryptedPayload instead of a JsonObject, so the body has to be built in that form
     * before the call.
     */
    suspend fun postEmailOTP(params: EncryptedPayload): Flow<Resource<OtpResponseData?>?>
    /**
     * idTokenFlag is passed alongside the payload; this contract does not fix how it changes the
     * response.
     */
    suspend fun validateOtp(
        params: EncryptedPayload,
        idTokenFlag: Boolean
    ): Flow<Resource<OtpValidationResponse?>?>

    suspend fun getOtpRequired(): Flow<Resource<CheckOtpResponse?>?>
    /**
     * Overloaded by the partnersCode form below: with no argument it emits a list of nullable
     * items, with a code it emits a single nullable item.
     */
    suspend fun getPartnersDetailsFromDB(): Flow<List<PartnersOffersData.PartnersadsDataItem?>>
    /**
     * Nine String parameters in a row, so values must follow this exact order; a swapped pair
     * still compiles, and named arguments at call sites avoid that.
     */
    suspend fun updateItemsByCategory(
        partnerCode: String,
        bookButtonLink: String,
        bookButtonText: String,
        exploreMoreLink: String,
        exploreMoreText: String,
        howToAvailDescription: String,
        descriptionHtml: String,
        altText: String,
        subtitle: String
    )

    suspend fun getPartnersDetailsFromDB(partnersCode: String): Flow<PartnersOffersData.PartnersadsDataItem?>
    /**
     * Takes a full url rather than a partner code, unlike the keyed DB reader.
     */
    suspend fun getPartnerDetailsDataFromServer(url: String): Flow<Resource<PartnersDetailsData?>?>
    suspend fun getLoyaltyLandingBannerDetailsFromDB(): Flow<List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner?>?>
    suspend fun getMyMembershipDetails(): Flow<Resource<List<MembershipDetails.ResponsePayload.MyMembershipData?>?>?>
    suspend fun getLoyaltyMembershipDetailsFromDB(): Flow<List<PremiumTiersData.Data.PremiumtiersList.Items?>?>
    suspend fun getMyMembershipDetailsFromDB(): Flow<List<MembershipDetails.ResponsePayload.MyMembershipData?>?>
    /**
     * Request fields come in as an untyped JsonObject, so nothing here checks their names or
     * types.
     */
    suspend fun getMyTierDetails(params: JsonObject): Flow<Resource<List<MyTiersData.ResponsePayload.TierData?>?>?>
    suspend fun getMyTierDetailsFromDB(): Flow<List<MyTiersData.ResponsePayload.TierData?>?>
    suspend fun getTierBenefitsDetails()
    suspend fun getTierBenefitsDetailsFromDB(): Flow<List<TierBenefits.TierBenefitsItem?>?>
    /**
     * Unlike getMyActivitiesStream, this returns Unit and hands no data back to the caller.
     */
    suspend fun getMyRecentActivities(params: JsonObject)
    /**
     * Both stream methods are keyed by Int pages and take the same JsonObject type as the
     * one-shot calls.
     */
    suspend fun getMyActivitiesStream(params: JsonObject): Pager<Int, ActivitiesPage>
    suspend fun getMyClaimHistoryStream(params: JsonObject): Pager<Int, ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>
    suspend fun getMyRecentActivitiesFromDB(): Flow<List<RecentActivitiesData.ResponsePayload?>?>
    suspend fun getBalance(params: JsonObject): Flow<Resource<BalanceData?>?>
    suspend fun getAllCountries(): Flow<List<LoyaltyCountry>?>
    suspend fun getAllStates(): Flow<List<LoyaltyState>?>
    suspend fun getStatesOfCountry(countryCode: String): Flow<List<LoyaltyState>?>
    /**
     * Award data is read from local storage with no Resource wrapper, so no error state reaches
     * the collector.
     */
    suspend fun getBalanceFromDB(): Flow<List<BalanceData.ResponsePayload.AwardData?>?>
    suspend fun getAllStarAllianceFromDB(): Flow<List<StarAllianceAirportDetails?>?>
    suspend fun getActiveVoucher(params: JsonObject): Flow<Resource<VouchersResponse?>?>
    suspend fun getAllMetaData(): Flow<List<ProfileMetadata.ItemsItem?>?>
    suspend fun getApplePartnerMembershipID(): Flow<Resource<ApplePartners?>?>
    suspend fun updateProfile(dataRequest: UpdateProfileRequest): Flow<Resource<UpdateProfileResponse?>?>
    suspend fun checkEligibility(params: JsonObject): Flow<Resource<SauaEligibilityResponse?>?>
    suspend fun upgradeBookingClass(params: JsonObject): Flow<Resource<SauaBookingResponse?>?>
    /**
     * getPaymentStatus, initiatePayment and createPdf all take a JsonObject body plus a separate
     * String timeStamp.
     */
    suspend fun getPaymentStatus(
        dataRequest: JsonObject,
        timeStamp: String
    ): Flow<Resource<PaymentStatusResponse?>?>

    suspend fun initiatePayment(
        dataRequest: JsonObject,
        timeStamp: String
    ): Flow<Resource<InitiatePaymentResponse?>?>

    /**
     * Returns a raw OkHttp ResponseBody directly instead of a Flow, so the caller gets the body
     * and, as with any ResponseBody, must close it after reading.
     */
    suspend fun createPdf(dataRequest: JsonObject, timeStamp: String): ResponseBody
    suspend fun createOrder(dataRequest: JsonObject): Flow<Resource<CreateOrderResponse?>?>
    suspend fun deleteUserDetailsFromDB()
    /**
     * The claim body is an untyped JsonObject, and the result may be null at both the Resource and
     * payload level.
     */
    suspend fun postMyClaimRequest(params: JsonObject): Flow<Resource<ClaimSubmitResult?>?>

    suspend fun getLoyaltyUserPreferences(membershipId: String): Flow<Resource<LoyaltyUserPreferenceResponse?>?>
    /**
     * Takes a typed request model but emits the same response type as getLoyaltyUserPreferences.
     */
    suspend fun updateLoyaltyUserPreferences(loyaltyUserPreferenceUpdateRequest: LoyaltyUserPreferenceUpdateRequest): Flow<Resource<LoyaltyUserPreferenceResponse?>?>
    /**
     * Emits null while no preferences are stored for the member.
     * getUserPreferencesFromDb is the one-shot form.
     */
    suspend fun getUserPreferencesFromDbAsFlow(membershipId: String): Flow<LoyaltyUserPreferences?>

    /**
     * Returns Unit; callers get no count or confirmation of what was cleared.
     */
    suspend fun clearAllVoucher()
    /**
     * Accepts a nullable list with nullable entries, so null input is allowed by the signature.
     */
    suspend fun storeStarAllianceToDB(airportList: List<StarAllianceAirportDetails?>?)
    /**
     * A one-shot Boolean rather than a Flow, so it reflects the table only at the moment of the
     * call.
     */
    suspend fun isStarAllianceAirportsTableEmpty(): Boolean
    suspend fun getCountryFromApi()
    /**
     * Unlike storeStarAllianceToDB, the list and its entries are non-null here.
     */
    suspend fun insertCountryToDB(countryList: List<LoyaltyCountry>)
    suspend fun getStateFromApi()
    suspend fun getMetadataFromServer()
    /**
     * One-shot read; null when nothing is stored. Use getUserPreferencesFromDbAsFlow to observe
     * later changes.
     */
    suspend fun getUserPreferencesFromDb(membershipId: String): LoyaltyUserPreferences?

    suspend fun insertLoyaltyUserPreferencesToDB(loyaltyUserPreferences: LoyaltyUserPreferences)

    /**
     * Takes the same LoyaltyUserPreferences model as insertLoyaltyUserPreferencesToDB, so the
     * caller decides whether to insert or update.
     */
    suspend fun updateLoyaltyUserPreferencesToDB(loyaltyUserPreferences: LoyaltyUserPreferences)
}
