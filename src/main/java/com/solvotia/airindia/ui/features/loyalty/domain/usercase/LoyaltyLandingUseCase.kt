/*
 * Gives the loyalty screens one entry point onto the loyalty repository, under the
 * LoyaltyUseCaseProvider contract plus some extra methods of its own. Nearly every method forwards
 * its arguments unchanged to a single repository call. Where that call returns a flow, the method
 * passes it through typed() so the flow carries the element type this class declares. Only
 * getAndUpdateLoyaltyUserPreferences adds logic: it maps the server reply to a
 * LoyaltyUserPreferences, can save it to the database and a timestamp to the PreferenceStore, and
 * registers the device with CampaignClassic. That method is the only place the PreferenceStore is
 * read or written.
 */
package com.solvotia.airindia.ui.features.loyalty.domain.usercase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import app.datastore.PreferenceStore
import app.di.modules.BackendUrl

import androidx.paging.Pager

import com.adobe.marketing.mobile.CampaignClassic
import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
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
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider

import okhttp3.ResponseBody

import com.google.gson.JsonObject

/**
 * Holds no mutable state of its own, so every call depends only on its arguments and on what the
 * repository and aiDataStore hold at that moment.
 */
class LoyaltyLandingUseCase (private val repository : LoyaltyLandingRepository,private val aiDataStore: PreferenceStore) : LoyaltyUseCaseProvider{

    /**
     * Returns the banner list that is stored locally. getLoyaltyLandingDetailsFromServer below
     * returns the same element type, wrapped in Resource so that loading and error states can be
     * shown too.
     */
    override suspend fun getLoyaltyDataFromDB(): Flow<List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>> {
        return repository.getLoyaltyLandingBannerDetailsFromDB().typed()
    }

    override suspend fun getLoyaltyLandingDetailsFromServer(): Flow<Resource<List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>>> {
        return repository.getLoyaltyLandingBanner().typed()
    }

    /**
     * Returns Unit, so the caller gets no data back from this call. The Flow-returning FromDB
     * methods in this class are the ones that hand data to callers.
     */
    override suspend fun getLoyaltyLandingTierDetailsFromServer() {
        return repository.getLoyaltyLandingTierDetails()
    }

    override suspend fun getLoyaltyMembershipDetailsFromDB(): Flow<List<PremiumTiersData.Data.PremiumtiersList.Items>> {
        return repository.getLoyaltyMembershipDetailsFromDB().typed()
    }

    override suspend fun getPartnersDetailsFromServer() {
        return repository.getPartnersDetails()
    }

    override suspend fun getPartnersDetailsFromDB(): Flow<List<PartnersOffersData.PartnersadsDataItem>> {
        return repository.getPartnersDetailsFromDB().typed()
    }

    /**
     * Builds a request URL for one partner and returns the server flow, in which both the Resource
     * and its data may be null.
     */
    override suspend fun getPartnerDetailsData(partnerCode: String): Flow<Resource<PartnersDetailsData?>?> {
        // Each variable is written as "name=value"; for partnerCode "P1" the list holds the single
        // entry "partnerCode=P1".
        val variables = listOf(
            "partnerCode=$partnerCode"
        )
        // The base URL goes through BackendUrl.of before AIUtils.encodeUrl adds the variables, and
        // the finished string is the only argument the repository receives.
        val url = AIUtils.encodeUrl(BackendUrl.of("https://www.airline.example/graphql/execute.json/carrier/getPartnerOfferDetails"), variables)
        return repository.getPartnerDetailsDataFromServer(url).typed()
    }

    override suspend fun getPartnerDetailsFromDB(partnerCode: String): Flow<PartnersOffersData.PartnersadsDataItem> {
        return repository.getPartnersDetailsFromDB(partnerCode).typed()
    }

    /**
     * Not part of LoyaltyUseCaseProvider, so callers need this concrete class to reach it.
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
    ) {
        // All nine arguments are Strings passed by position, so a changed order on either side
        // still compiles and stores values in the wrong fields.
        repository.updateItemsByCategory(partnerCode,bookButtonLink,bookButtonText,exploreMoreLink,exploreMoreText,howToAvailDescription,descriptionHtml,altText,subtitle)
    }

    /**
     * The params object goes to the repository exactly as given. This class neither checks nor
     * adds any keys.
     */
    override suspend fun getBalanceFromServer(params: JsonObject): Flow<Resource<BalanceData>>{
        return repository.getBalance(params).typed()
    }

    override suspend fun getBalanceFromDB(): Flow<List<BalanceData.ResponsePayload.AwardData>> {
        return repository.getBalanceFromDB().typed()
    }

    override suspend fun getMyMembershipDetailsFromServer(): Flow<Resource<List<MembershipDetails.ResponsePayload.MyMembershipData>>> {
        return repository.getMyMembershipDetails().typed()
    }

    /**
     * Written as an expression body. The membership ID is the only input, and the result's data
     * may be null.
     */
    suspend fun getGoogleWalletUrl(membershipID: String): Flow<Resource<LoyaltyGoogleWalletApiResponse?>> = repository.getLoyaltyGoogleWalletApi(
        membershipID
    ).typed()

    /**
     * Fetches the marketing consents for one member and turns each server emission into a
     * Resource<LoyaltyUserPreferences>. When insertToDb is true, a successful reply also updates
     * local storage. phoneNumber is used only in the device registration map.
     */
    override suspend fun getAndUpdateLoyaltyUserPreferences(membershipId: String, insertToDb: Boolean,phoneNumber:String): Flow<Resource<LoyaltyUserPreferences>> {
        // The explicit type argument is needed because nothing else fixes the type that typed()
        // should produce for this local value.
        val map = repository.getLoyaltyUserPreferences(membershipId).typed<Resource<LoyaltyUserPreferenceResponse>>();
        // The returned flow is cold, so the repository flow is collected, and the database and
        // registration side effects happen, only when a caller collects it and again on each new
        // collection.
        return flow {
            map.collect {resource ->
                emit(
                    when (resource.status) {
                        // This when is an expression, so it needs a result for every Status.
                        // Adding a Status value means adding a branch here.
                        Status.SUCCESS -> {
                            // Any missing link in data, preferences or marketing makes this null,
                            // and the null case is sent to the error branch below.
                            val responsePayload = resource.data?.data?.preferences?.marketing
                            if (responsePayload != null){
                                // Each missing consent defaults to false and a missing id to "",
                                // so a reply with only emailConsent=true gives whatsapp=false,
                                // email=true, sms=false, id "".
                                val updatedPref = LoyaltyUserPreferences(
                                    membershipId =  membershipId,
                                    whatsappConsent = responsePayload.whatsappConsent ?: false,
                                    emailConsent = responsePayload.emailConsent ?: false,
                                    smsConsent = responsePayload.smsConsent ?: false,
                                    encryptedMembershipId = responsePayload.id ?: ""
                                )
                                // The database write comes before the timestamp, so the stored
                                // time is only updated after the insert returns without throwing.
                                if (insertToDb) {
                                    // Calls this class's own insert method, which forwards to
                                    // repository.insertLoyaltyUserPreferencesToDB.
                                    insertLoyaltyUserPreferencesToDB(updatedPref)
                                    // Remember when the preferences were last fetched
                                    aiDataStore.lastLoyaltyUserPreferenceApiCalledTime = System.currentTimeMillis()
                                }

                                // All values are Strings, and isLogin is always "true" here
                                // whatever the login state.
                                val prefs = mapOf(
                                    "marketingPreference" to  responsePayload.smsConsent.toString(),
                                    "FFN" to membershipId,
                                    "phoneNo" to phoneNumber,
                                    "isLogin" to "true"
                                )
                                // Pass the preference values on to the Adobe SDK
                                try {

                                    // Uses the FCM token and email already held in aiDataStore.
                                    // This method does not set either value.
                                    CampaignClassic.registerDevice(aiDataStore.fcmToken2, aiDataStore.emailId2, prefs)

                                } catch (e: Exception) {
                                    // The exception is only printed, so a registration failure
                                    // still lets the success Resource below be emitted.
                                    e.printStackTrace()
                                }

                                // Keeps the upstream status and message but swaps the data for the
                                // mapped preferences.
                                Resource(
                                    status = resource.status ,
                                    data = updatedPref,
                                    message = resource.message,
                                )

                            } else {
                                // A success reply without marketing data is reported as an error
                                // with a fixed message, and any server message is dropped.
                                Resource.error("Something went wrong", null)
                            }
                        }

                        // Falls back to the fixed message only when the server message is null.
                        Status.ERROR -> {
                            Resource.error(resource.message ?: "Something went wrong", null)
                        }

                        // Any data carried by the loading Resource is not passed on.
                        Status.LOADING -> {
                            Resource.loading(null)
                        }
                    }
                )
            }
        }
      }


    /**
     * Reads straight from the repository. A null result is handed on unchanged.
     */
    override suspend fun getLoyaltyUserPreferencesFromDb(membershipId: String): LoyaltyUserPreferences? =
        repository.getUserPreferencesFromDb(membershipId)

    /**
     * Unlike the method above, this keeps emitting as the repository flow emits, and its elements
     * may be null.
     */
    override suspend fun getLoyaltyUserPreferencesFromDbAsFlow(membershipId: String): Flow<LoyaltyUserPreferences?> =
    repository.getUserPreferencesFromDbAsFlow(membershipId).typed()

    override suspend fun insertLoyaltyUserPreferencesToDB(loyaltyUserPreferences: LoyaltyUserPreferences) {
        repository.insertLoyaltyUserPreferencesToDB(loyaltyUserPreferences)
    }

    /**
     * Only sends the update request. It does not touch the database;
     * updateLoyaltyUserPreferencesToDB is a separate call.
     */
    override suspend fun updateLoyaltyUserPreferences(loyaltyUserPreferenceUpdateRequest: LoyaltyUserPreferenceUpdateRequest): Flow<Resource<LoyaltyUserPreferenceResponse>> =
        repository.updateLoyaltyUserPreferences(loyaltyUserPreferenceUpdateRequest).typed()

    override suspend fun updateLoyaltyUserPreferencesToDB(loyaltyUserPreferences: LoyaltyUserPreferences) {
        repository.updateLoyaltyUserPreferencesToDB(loyaltyUserPreferences)
    }

    override suspend fun getAirLineListFromServer() {
        return repository.getAirLineListFromServer()
    }

    /**
     * No typed() here: the repository flow is returned as it is, so its declared type must already
     * match.
     */
    override suspend fun getAirLineListFromDB(): Flow<List<StarAlliance>> {
        return repository.getAirlineListFromDB()
    }

    override suspend fun getAllAirLineListFromServer() {
        return repository.getAllAirLineListFromServer()
    }

    override suspend fun getAllAirLineListFromDB(): Flow<List<AirlineResponse.AirlineResponseData>> {
        return repository.getAllAirlineListFromDB().typed()
    }

    override suspend fun getLoyaltyCountriesFromServer() {
        return repository.getCountryFromApi()
    }

    /**
     * Elements may be null, unlike the other list flows in this class.
     */
    override suspend fun getAllCountries(): Flow<List<LoyaltyCountry?>> = repository.getAllCountries().typed()

    /**
     * Has no return keyword, unlike the similar Unit methods, but it behaves the same way.
     */
    override suspend fun getLoyaltyStateFromServer() {
        repository.getStateFromApi()
    }

    suspend fun getAllStates(): Flow<List<LoyaltyState>> {
        return repository.getAllStates().typed()
    }

    /**
     * countryCode goes unchanged to the repository, which does the selection of states.
     */
    suspend fun getStatesOfCountry(countryCode: String): Flow<List<LoyaltyState>> {
        return repository.getStatesOfCountry(countryCode).typed()
    }


    override suspend fun isUserLoggedIn(): Boolean {
        return repository.isUserLoggedIn()
    }

    override suspend fun deleteLoyaltyUserDetailsFromDB() {
        return repository.deleteUserDetailsFromDB()
    }

    override suspend fun getTierBenefitsDetailsFromDB(): Flow<List<TierBenefits.TierBenefitsItem>> {
        return repository.getTierBenefitsDetailsFromDB().typed()
    }

    override suspend fun getTierBenefitsDetailsFromServer() {
        return repository.getTierBenefitsDetails()
    }

    override suspend fun getMyTiersDetailsFromDB(): Flow<List<MyTiersData.ResponsePayload.TierData>> {
        return repository.getMyTierDetailsFromDB().typed()
    }

    /**
     * Takes request params like getBalanceFromServer and returns tier data wrapped in Resource.
     * getMyTiersDetailsFromDB returns the stored list without Resource.
     */
    override suspend fun getMyTierDetailsFromServer(params: JsonObject): Flow<Resource<List<MyTiersData.ResponsePayload.TierData>>> {
        return repository.getMyTierDetails(params).typed()
    }

    /**
     * Together with isStarAllianceAirportsTableEmpty and storeStarAllianceAirportToDB, this is the
     * local read side of the Star Alliance airport data.
     */
    override suspend fun getAllStarAllianceAirportFromDB(): Flow<List<StarAllianceAirportDetails>> = repository.getAllStarAllianceFromDB().typed()

    override suspend fun getMetadataFromServer() {
        repository.getMetadataFromServer()
    }

    override suspend fun getMyMembershipDetailsFromDB(): Flow<List<MembershipDetails.ResponsePayload.MyMembershipData>> {
        return repository.getMyMembershipDetailsFromDB().typed()
    }

    suspend fun getMetadata(): Flow<List<ProfileMetadata.ItemsItem>> {
        return repository.getAllMetaData().typed()
    }

    override suspend fun getRecentActivitiesFromDB(): Flow<List<RecentActivitiesData.ResponsePayload>> {
        return repository.getMyRecentActivitiesFromDB().typed()
    }

    /**
     * Returns Unit. getRecentActivitiesFromDB is the Flow-returning read for this data in this
     * class.
     */
    override suspend fun getRecentActivitiesFromServer(params: JsonObject) {
        return repository.getMyRecentActivities(params)
    }

    /**
     * Returns a Pager, not a flow. Callers collect its flow to get pages, and params is forwarded
     * for every page request the repository builds.
     */
    suspend fun getMyClaimHistory(params: JsonObject): Pager<Int, ClaimHistoryResponse.ResponsePayload.ClaimHistoryData> {
        return repository.getMyClaimHistoryStream(params)
    }

    suspend fun getTierLevels(): Flow<Resource<TierLevels>> {
        return repository.getTierLevels().typed()
    }

    /**
     * Looks up points for one route and tier. All six inputs are Strings passed by position to
     * repository.getPoints, so their order must match that method's parameters.
     */
    suspend fun getPoints(
        origin: String,
        destination: String,
        classType: String,
        journeyType: String,
        carrierCode: String,
        tierLevel: String
    ): Flow<Resource<TierLevelsPoints>> {
        return repository.getPoints(
            origin,
            destination,
            classType,
            journeyType,
            carrierCode,
            tierLevel
        ).typed()
    }

    override suspend fun isStarAllianceAirportsTableEmpty(): Boolean {
        return repository.isStarAllianceAirportsTableEmpty()
    }

    /**
     * A null list is passed through to the repository as it is.
     */
    override suspend fun storeStarAllianceAirportToDB(airportList: List<StarAllianceAirportDetails>?)  {
        repository.storeStarAllianceToDB(airportList)
    }

    /**
     * Writes the given country list through the repository's insertCountryToDB.
     */
    override suspend fun insertBundleDataToCountry(countryList: List<LoyaltyCountry>) {
        repository.insertCountryToDB(countryList)
    }

    override suspend fun getOtpRequired(): Flow<Resource<CheckOtpResponse?>> {
        return repository.getOtpRequired().typed()
    }

    /**
     * The payload object is sent unchanged. This class does not build or read its contents.
     */
    override suspend fun postEmailOTP(params: EncryptedPayload): Flow<Resource<OtpResponseData?>> {
        return repository.postEmailOTP(params).typed()
    }
    override suspend fun getPublicKey(): Flow<Resource<String?>> = repository.getPublicKey().typed()
    /**
     * idTokenFlag is forwarded unchanged, and the response's data may be null.
     */
    override suspend fun validateOtp(params: EncryptedPayload, idTokenFlag: Boolean): Flow<Resource<OtpValidationResponse?>> {
        return repository.validateOtp(params, idTokenFlag).typed()
    }

    /**
     * Submits a claim with the given params and returns the server's result wrapped in Resource.
     */
    suspend fun postClaimPointsServer(params: JsonObject): Flow<Resource<ClaimSubmitResult>> {
        return repository.postMyClaimRequest(params).typed()
    }

    suspend fun getApplePartnersMembershipId(): Flow<Resource<ApplePartners?>> {
        return repository.getApplePartnerMembershipID().typed()
    }

    /**
     * Checks eligibility with the given params. upgradeBookingClass below uses the same kind of
     * params and returns a booking response instead.
     */
    suspend fun checkEligibility(params: JsonObject): Flow<Resource<SauaEligibilityResponse?>> {
        return repository.checkEligibility(params).typed()
    }

    suspend fun upgradeBookingClass(params: JsonObject): Flow<Resource<SauaBookingResponse?>> {
        return repository.upgradeBookingClass(params).typed()
    }

    /**
     * Like getMyClaimHistory, this returns a Pager of activity pages rather than a Resource flow.
     */
    suspend fun getMyActivitiesNew(params: JsonObject): Pager<Int, ActivitiesPage> {
        return repository.getMyActivitiesStream(params)
    }
    /**
     * A suspend call with no result, so completion is the only signal to the caller.
     */
    suspend fun clearAllVoucher(){
        repository.clearAllVoucher()
    }
    suspend fun getActiveVoucher(params: JsonObject): Flow<Resource<VouchersResponse?>>{
        return repository.getActiveVoucher(params).typed()
    }
    /**
     * timeStamp is passed alongside the request body; initiatePayment and createPdf take the same
     * pair.
     */
    suspend fun getPaymentStatus(dataRequest: JsonObject, timeStamp: String): Flow<Resource<PaymentStatusResponse>>{
        return  repository.getPaymentStatus(dataRequest, timeStamp).typed();
    }

    suspend fun initiatePayment(dataRequest: JsonObject, timeStamp: String): Flow<Resource<InitiatePaymentResponse>>{
        return  repository.initiatePayment(dataRequest, timeStamp).typed();
    }

    /**
     * Unlike the payment calls around it, this takes no timeStamp.
     */
    suspend fun createOrder(dataRequest: JsonObject):Flow<Resource<CreateOrderResponse>>{
        return  repository.createOrder(dataRequest).typed();
    }

    /**
     * Returns the raw OkHttp ResponseBody, not a flow. The caller reads it and must close it to
     * free the connection.
     */
    suspend fun createPdf(dataRequest: JsonObject, timeStamp: String): ResponseBody {
        return repository.createPdf(dataRequest, timeStamp)
    }

    /**
     * Sends a typed request object, unlike the JsonObject calls above, and the Resource data may
     * be null.
     */
    suspend fun updateProfile(dataRequest: UpdateProfileRequest): Flow<Resource<UpdateProfileResponse?>>{
        return repository.updateProfile(dataRequest).typed()
    }
}

/**
 * The repository declares its flows with nullable elements; this hands them on under the element
 * types LoyaltyUseCaseProvider declares (a missing flow becomes an empty one).
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Flow<*>?.typed(): Flow<T> = (this ?: kotlinx.coroutines.flow.emptyFlow<T>()) as Flow<T>
