/*
 * Fetches the loyalty feature's data from several remote services and caches parts of it in local
 * DAOs that screens read back as flows. Methods follow one of three shapes. Some return the
 * networkBoundResource flow unchanged. Some wrap it in a flow builder that re-emits LOADING,
 * SUCCESS and ERROR, sometimes writing to a DAO on SUCCESS. Others collect the fetch to
 * completion, write only on SUCCESS and return nothing, so failures never reach the caller. The
 * FromDB readers only see what those syncs or the insert methods wrote, and
 * deleteUserDetailsFromDB clears the member-specific tables.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import android.app.Application
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.configureAPISync
import com.solvotia.airindia.ui.features.loyalty.core.models.ApplePartners
import com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimSubmitResult
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.core.models.GoogleWalletRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyGoogleWalletApiResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferenceResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferenceUpdateRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferences
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferencesRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpValidationResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersDetailsData
import com.solvotia.airindia.ui.features.loyalty.core.models.PaymentStatusResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyCountryDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyLandingBannerDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyStateDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyUserPreferencesDao
import com.solvotia.airindia.ui.features.loyalty.data.local.ProfileMetaDataDao
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyGoogleWalletApiService
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyUserPreferenceService
import com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao
import app.datastore.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject

/**
 * Six fields share the LoyaltyLandingApiService type, and each method picks one of them, so moving
 * a call to another field changes which instance serves the request. Preference reads and updates
 * likewise use two different LoyaltyUserPreferenceService fields. The application is used only to
 * load the service_error_msg fallback text. aiDataStore holds the timestamp that gates the Star
 * Alliance airline sync.
 */
class LoyaltyLandingRepositoryImpl(
    val loyaltyLandingApiService: LoyaltyLandingApiService,
    val partnerService: LoyaltyLandingApiService,
    val memberShipDetails: LoyaltyLandingApiService,
    val airLineService: LoyaltyLandingApiService,
    val loyaltyWithIdTokenService: LoyaltyLandingApiService,
    val airLineListService: LoyaltyLandingApiService,
    val loyaltyLandingBannerDao: LoyaltyLandingBannerDao,
    val application: Application,
    val loyaltyCountryDao: LoyaltyCountryDao,
    val loyaltyStateDao: LoyaltyStateDao,
    private val aiDataBase: AIDataBase,
    val profileMetadata: ProfileMetaDataDao,
    private val familyPoolUseCaseProvider: FamilyPoolUseCaseProvider,
    private val appUseCaseProvider: AppUseCaseProvider,
    private val loyaltyUserPreferenceService: LoyaltyUserPreferenceService,
    private val loyaltyUserPreferencesDao: LoyaltyUserPreferencesDao,
    private val loyaltyUserPreferenceServiceWithSessionHandler: LoyaltyUserPreferenceService,
    private val minorDao: LoyaltyMinorDao,
    val aiDataStore: PreferenceStore,
    private val googleWalletApi: LoyaltyGoogleWalletApiService,
) : LoyaltyLandingRepository {

    /**
     * Returns the networkBoundResource flow unchanged, so the caller sees its LOADING, SUCCESS and
     * ERROR values directly and nothing is cached; the url goes to the service as given.
     */
    override suspend fun getPartnerDetailsDataFromServer(url: String): Flow<Resource<PartnersDetailsData>> {
        return networkBoundResource { loyaltyLandingApiService.getPartnerDetailsData(url) }
    }

    override suspend fun getLoyaltyUserPreferences(membershipId: String): Flow<Resource<LoyaltyUserPreferenceResponse>> {
        // The id is wrapped in a request object, and the read goes through the plain preference
        // service. The answer is not written to loyaltyUserPreferencesDao here; caching it is left
        // to the insert and update methods below.
        val request = LoyaltyUserPreferencesRequest(membershipId)
        return networkBoundResource {
            loyaltyUserPreferenceService.getLoyaltyUserPreference(request)
        }
    }

    /**
     * Updates go through the session-handling service instance, unlike the read above. The
     * returned flow is uncached, so the local row stays as it was until
     * updateLoyaltyUserPreferencesToDB is called.
     */
    override suspend fun updateLoyaltyUserPreferences(loyaltyUserPreferenceUpdateRequest: LoyaltyUserPreferenceUpdateRequest): Flow<Resource<LoyaltyUserPreferenceResponse>> =
        networkBoundResource {
            loyaltyUserPreferenceServiceWithSessionHandler.updateLoyaltyUserPreference(loyaltyUserPreferenceUpdateRequest)
        }

    /**
     * Also called from getCountryFromApi, which is already on IO, so the switch there only
     * confirms the dispatcher.
     */
    override suspend fun insertCountryToDB(countryList: List<LoyaltyCountry>) =
        withContext(Dispatchers.IO) {
            loyaltyCountryDao.insertAll(countryList)
        }

    /**
     * flowOn moves the DAO query to IO when the caller collects; the rows come from
     * getCountryFromApi or insertCountryToDB.
     */
    override suspend fun getAllCountries(): Flow<List<LoyaltyCountry>> =
        loyaltyCountryDao.getAllCountries().flowOn(Dispatchers.IO)

    override suspend fun insertLoyaltyUserPreferencesToDB(loyaltyUserPreferences: LoyaltyUserPreferences) =
        withContext(Dispatchers.IO) {
            loyaltyUserPreferencesDao.insertLoyaltyUserPreferencesToDB(loyaltyUserPreferences)
        }

    /**
     * Only membershipId and the three consent flags are passed to the DAO, so any other field set
     * on loyaltyUserPreferences is not written by this call; a full row is written by
     * insertLoyaltyUserPreferencesToDB.
     */
    override suspend fun updateLoyaltyUserPreferencesToDB(loyaltyUserPreferences: LoyaltyUserPreferences) =
        withContext(Dispatchers.IO) {
            loyaltyUserPreferencesDao.updateLoyaltyUserPreferencesToDB(
                loyaltyUserPreferences.membershipId,
                loyaltyUserPreferences.whatsappConsent,
                loyaltyUserPreferences.emailConsent,
                loyaltyUserPreferences.smsConsent
            )
        }

    /**
     * One-shot read on IO; the nullable result lets callers tell a missing row apart.
     */
    override suspend fun getUserPreferencesFromDb(membershipId: String): LoyaltyUserPreferences? =
        withContext(Dispatchers.IO) {
            loyaltyUserPreferencesDao.getLoyaltyUserPreferences(membershipId)
        }

    /**
     * withContext only covers building the flow; the flowOn is what keeps the DAO query on IO once
     * the caller collects it.
     */
    override suspend fun getUserPreferencesFromDbAsFlow(membershipId: String): Flow<LoyaltyUserPreferences?> =
        withContext(Dispatchers.IO) {
            loyaltyUserPreferencesDao.getLoyaltyUserPreferencesAsFlow(membershipId)
                .flowOn(Dispatchers.IO)
        }

    /**
     * Sync call that collects the fetch to completion and returns Unit. LOADING and ERROR are
     * dropped, so the caller gets no signal of failure and the stored countries stay as they were.
     */
    override suspend fun getCountryFromApi() {
        withContext(Dispatchers.IO) {
            networkBoundResource { loyaltyLandingApiService.getCountry() }.collect { response ->
                when (response.status) {
                    Status.LOADING -> {}
                    Status.ERROR -> {
                    }

                    Status.SUCCESS -> {
                        // Goes through insertCountryToDB rather than the DAO directly. No delete
                        // runs here first, so this call does not remove countries that are missing
                        // from the new answer.
                        response.data?.let { countryList ->
                            insertCountryToDB(countryList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same shape as getCountryFromApi, but the states go straight to loyaltyStateDao.insertAll. As
     * there, no delete runs first and errors are ignored.
     */
    override suspend fun getStateFromApi() {
        withContext(Dispatchers.IO) {
            networkBoundResource { loyaltyLandingApiService.getState() }.collect { response ->
                when (response.status) {
                    Status.LOADING -> {}
                    Status.ERROR -> {
                    }

                    Status.SUCCESS -> {
                        response.data?.let { states ->
                            loyaltyStateDao.insertAll(states)
                        }
                    }
                }
            }
        }
    }

    /**
     * The DAO query filters by countryCode; it reads the table that getStateFromApi fills.
     */
    override suspend fun getStatesOfCountry(countryCode: String) =
        loyaltyStateDao.getState(countryCode).flowOn(Dispatchers.IO)

    override suspend fun getAllStates() =
        loyaltyStateDao.getAllStates().flowOn(Dispatchers.IO)

    /**
     * Uses the id-token service instance, the same one validateOtp picks when idTokenFlag is true;
     * the result is uncached.
     */
    override suspend fun getOtpRequired() =
        networkBoundResource { loyaltyWithIdTokenService.getOtpStatus() }

    /**
     * Uncached pass-through on memberShipDetails, the instance that also handles validateOtp when
     * idTokenFlag is false.
     */
    override suspend fun postEmailOTP(params: EncryptedPayload) =
        networkBoundResource { memberShipDetails.postEmailOTP(params) }

    override suspend fun validateOtp(params: EncryptedPayload, idTokenFlag: Boolean): Flow<Resource<OtpValidationResponse>> {
        // idTokenFlag picks the endpoint. When it is true, validation goes through
        // loyaltyWithIdTokenService; when it is false, it goes through
        // memberShipDetails.validateOtp. Both take the same encrypted payload.
        return networkBoundResource(fetch = {
            if (idTokenFlag) {
                loyaltyWithIdTokenService.validateOtp(params)
            } else {
                memberShipDetails.validateOtp(params)
            }
        })
    }

    /**
     * SUCCESS carries only the nested flyingreturnsList items, which are null when any step of
     * that path is missing, because the safe calls stop at the first null. LOADING and ERROR carry
     * no data. Nothing is written to loyaltyLandingBannerDao here, so the banner rows read by
     * getLoyaltyLandingBannerDetailsFromDB are not refreshed by this method.
     */
    override suspend fun getLoyaltyLandingBanner(): Flow<Resource<List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>>> =
        flow {

            networkBoundResource { loyaltyLandingApiService.getLoyaltyLandingBanner() }.collect {
                when (it.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }

                    Status.SUCCESS -> {
                        emit(Resource.success(it.data?.data?.flyingreturnsList?.items))
                    }

                    Status.ERROR -> {
                        emit(
                            Resource.error(
                                it.message
                                    ?: application.resources.getString(R.string.service_error_msg),
                                null
                            )
                        )
                    }
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * There is no flowOn here, unlike the neighbouring builders, so the emits run in the
     * collector's context. An ERROR without a message is passed on with an empty message, not the
     * service_error_msg text used by getLoyaltyLandingBanner.
     */
    override suspend fun getApplePartnerMembershipID(): Flow<Resource<ApplePartners>> =
        flow {

            networkBoundResource { memberShipDetails.getAppleMembershipId() }.collect {
                when (it.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }

                    Status.SUCCESS -> {
                        emit(Resource.success(it.data))
                    }

                    Status.ERROR -> {
                        emit(Resource.error(it.message ?: "", null))
                    }
                }
            }
        }

    /**
     * Not an override; getAirLineListFromServer calls it. The whole list goes to
     * deleteAndCreateAirlineList in one call on IO.
     */
    suspend fun insertAirlineListToDb(airlineList: List<StarAlliance>) {
        withContext(Dispatchers.IO) {
            loyaltyLandingBannerDao.deleteAndCreateAirlineList(airlineList)
        }
    }

    override suspend fun getLoyaltyLandingBannerDetailsFromDB() =
        loyaltyLandingBannerDao.getAllLoyaltyBannerDetails().flowOn(Dispatchers.IO)


    /**
     * getAirlineList and getAllAirlineList are separate DAO reads. The two server syncs below
     * write through deleteAndCreateAirlineList and deleteAndCreateAllAirlineList respectively.
     */
    override suspend fun getAirlineListFromDB() =
        loyaltyLandingBannerDao.getAirlineList().flowOn(Dispatchers.IO)

    /**
     * Sync call that returns once the fetch flow completes. On SUCCESS the nested premiumtiersList
     * items, minus nulls, go to deleteAndCreateMembership; LOADING and ERROR change nothing.
     */
    override suspend fun getLoyaltyLandingTierDetails() = withContext(Dispatchers.IO) {
        networkBoundResource { loyaltyLandingApiService.getPremiumTiers() }.collect { response ->
            when (response.status) {
                Status.LOADING -> {}
                Status.ERROR -> {}
                Status.SUCCESS -> {
                    response.data?.let {
                        val loyaltyLandingPremiumTierList =
                            it.data?.premiumtiersList?.items?.filterNotNull()

                        // This list is null when the premium tier items are missing; then the
                        // stored tiers are kept.
                        loyaltyLandingPremiumTierList?.let {
                            loyaltyLandingBannerDao.deleteAndCreateMembership(it)
                        }
                    }
                }
            }
        }
    }

    override suspend fun getLoyaltyMembershipDetailsFromDB() =
        loyaltyLandingBannerDao.getAllLoyaltyMembershipDetails().flowOn(Dispatchers.IO)

    /**
     * Here the response data is itself the list, so filterNotNull runs on it directly, unlike the
     * nested path in getLoyaltyLandingTierDetails. For example, an answer of [a, null, b] stores
     * [a, b].
     */
    override suspend fun getTierBenefitsDetails() = withContext(Dispatchers.IO) {
        networkBoundResource { loyaltyLandingApiService.getTiersAndBenefits() }.collect { response ->
            when (response.status) {
                Status.LOADING -> {}
                Status.ERROR -> {}
                Status.SUCCESS -> {
                    response.data?.let {
                        // filterNotNull runs only on a non-null list. So an items array holding
                        // only nulls still reaches deleteAndCreateTierBenefits, as an empty list.
                        // The answer replaces the stored benefits: the comparison reads the tiers
                        // by position.
                        val tierBenefits = it.filterNotNull()

                        tierBenefits?.let {
                            loyaltyLandingBannerDao.deleteAndCreateTierBenefits(tierBenefits)
                        }
                    }
                }
            }
        }
    }

    override suspend fun getTierBenefitsDetailsFromDB() =
        loyaltyLandingBannerDao.getTierBenefitsDetails().flowOn(Dispatchers.IO)

    /**
     * Same pattern for partner offers through partnerService. A SUCCESS answer [a, null] becomes
     * [a] and goes to deleteAndCreatePartners. An empty answer also reaches that call, as an empty
     * list. LOADING and ERROR write nothing.
     */
    override suspend fun getPartnersDetails() {
        withContext(Dispatchers.IO) {
            networkBoundResource { partnerService.getPartnersOffers() }.collect { response ->
                when (response.status) {
                    Status.LOADING -> {}
                    Status.ERROR -> {}
                    Status.SUCCESS -> {
                        response.data?.let {
                            val partnersitems = it.filterNotNull()

                            partnersitems?.let {
                                loyaltyLandingBannerDao.deleteAndCreatePartners(
                                    partnersitems,
                                )
                            }

                        }
                    }
                }
            }

        }
    }

    override suspend fun getPartnersDetailsFromDB() =
        loyaltyLandingBannerDao.getAllPartnersDetails()
            .flowOn(Dispatchers.IO)

    /**
     * Overload that narrows the read to the rows matching one partnersCode.
     */
    override suspend fun getPartnersDetailsFromDB(partnersCode: String) =
        loyaltyLandingBannerDao.getItemByPartnerCode(partnersCode)
            .flowOn(Dispatchers.IO)

    /**
     * Writes the eight text fields onto the rows matching partnerCode. Every argument is non-null,
     * so this call cannot leave a column untouched; a caller without a new value has to pass the
     * current one.
     */
    override suspend fun updateItemsByCategory(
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
        withContext(Dispatchers.IO) {
            loyaltyLandingBannerDao.updateItemsByCategory(
                partnerCode,
                bookButtonLink,
                bookButtonText,
                exploreMoreLink,
                exploreMoreText,
                howToAvailDescription,
                descriptionHtml,
                altText,
                subtitle
            )
        }
    }

    /**
     * The flow builder's collector (this) and the repository are handed to
     * MembershipDetailsCollector, so every value the caller receives comes from that collector.
     * flowOn moves the fetch and whatever the collector does to IO.
     */
    override suspend fun getMyMembershipDetails(): Flow<Resource<List<MembershipDetails.ResponsePayload.MyMembershipData>>> =
        flow {
            // The collector stores the members with their encrypted contact and individual copies.
            networkBoundResource { memberShipDetails.getMembershipDetails() }
                .collect(MembershipDetailsCollector(this, this@LoyaltyLandingRepositoryImpl))
        }.flowOn(Dispatchers.IO)

    override suspend fun getMyMembershipDetailsFromDB() =
        loyaltyLandingBannerDao.getMyMembershipDetails().flowOn(Dispatchers.IO)

    override suspend fun getMyTierDetails(params: JsonObject): Flow<Resource<List<MyTiersData.ResponsePayload.TierData>>> = flow {
        networkBoundResource { memberShipDetails.getMyTierDetails(params) }.collect {
            when (it.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }

                Status.SUCCESS -> {
                    // For example, a payload [t1, null] becomes [t1], which is emitted and then
                    // stored, while [null] becomes an empty list and is dropped.
                    val response = it.data?.responsePayload?.data?.filterNotNull()
                    // A successful reply whose payload is null, or empty after nulls are dropped,
                    // emits nothing and writes nothing. The collector sees LOADING and then the
                    // flow ends, and the cached tier rows are kept. Otherwise the answer replaces
                    // them, so a tier the member no longer holds is not kept.
                    response?.takeIf { list -> list.isNotEmpty() }?.let { myTierDetailsList ->
                        emit(Resource.success(myTierDetailsList))
                        // The emit comes before the write, so a caller that reads
                        // getMyTierDetailsFromDB right after the SUCCESS value may still see the
                        // old rows.
                        loyaltyLandingBannerDao.deleteAndCreateMyTier(myTierDetailsList)
                    }
                }

                Status.ERROR -> {
                    emit(
                        Resource.error(
                            it.message
                                ?: application.resources.getString(R.string.service_error_msg),
                            null
                        )
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun getMyTierDetailsFromDB() =
        loyaltyLandingBannerDao.getMyTierDetails().flowOn(Dispatchers.IO)

    /**
     * Unlike getMyTierDetails, SUCCESS always emits, and it carries the whole BalanceData rather
     * than the award list. For example, awardData [a, null, b] emits the full response and then
     * inserts a and b one at a time. No delete runs first here; in this class,
     * deleteUserDetailsFromDB is where deleteMyBalance is called.
     */
    override suspend fun getBalance(params: JsonObject): Flow<Resource<BalanceData>> = flow {
        networkBoundResource { memberShipDetails.getBalance(params) }.collect {
            when (it.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }

                Status.SUCCESS -> {

                    // takeIf followed by the elvis turns a null list and an empty list alike into
                    // an empty list, so the forEach below does nothing in both cases.
                    val myBalanceDetailsList =
                        it.data?.responsePayload?.awardData?.filterNotNull()?.takeIf { list -> list.isNotEmpty() }
                            ?: listOf()

                    emit(Resource.success(it.data))
                    myBalanceDetailsList.forEach { award -> loyaltyLandingBannerDao.insertMyBalanceDetails(award) }
                }

                Status.ERROR -> {
                    emit(
                        Resource.error(
                            it.message
                                ?: application.resources.getString(R.string.service_error_msg),
                            null
                        )
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun getBalanceFromDB() =
        loyaltyLandingBannerDao.getAllMyBalanceDetails().flowOn(Dispatchers.IO)

    /**
     * Uncached: SUCCESS re-emits the UpdateProfileResponse without touching any membership table,
     * and an ERROR without a message gets an empty one.
     */
    override suspend fun updateProfile(dataRequest: UpdateProfileRequest): Flow<Resource<UpdateProfileResponse>> = flow {
        networkBoundResource { memberShipDetails.updateProfile(request = dataRequest) }.collect {
            when (it.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }

                Status.SUCCESS -> {

                    emit(Resource.success(it.data))

                }

                Status.ERROR -> {
                    emit(Resource.error(it.message ?: "", null))
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun getAllAirlineListFromDB() =
        loyaltyLandingBannerDao.getAllAirlineList().flowOn(Dispatchers.IO)

    override suspend fun getAirLineListFromServer() {
        // The airline list is only fetched again once the last sync is stale
        if (configureAPISync(aiDataStore.claimPointLastUpdatedTime, 48)) {
            // There is no withContext or flowOn here, so the fetch and the timestamp write run on
            // the caller's dispatcher. Only insertAirlineListToDb switches to IO, and it does so
            // itself. The gate passes the stored timestamp and 48 to configureAPISync; when it
            // returns false, no request is made.
            networkBoundResource({
                airLineService.getStarAllianceAirlineList()
            }).collect {
                when (it.status) {
                    Status.LOADING -> Unit
                    Status.SUCCESS -> {
                        // Only the first entry of items is read, so any later entries are ignored.
                        // A null or empty starAllianceList skips both the write and the timestamp
                        // update, so the gate sees the same old timestamp on the next call.
                        it.data?.data?.jsonObjectModelList?.items?.firstOrNull()?.jsonObject?.starAllianceList.takeIf { airline ->
                            !airline.isNullOrEmpty()
                        }?.let { responsePayload ->
                            insertAirlineListToDb(responsePayload.filterNotNull())
                            // The 48-hour rule above reads this; only stored airlines set it.
                            aiDataStore.claimPointLastUpdatedTime = System.currentTimeMillis()
                        }
                    }

                    Status.ERROR -> Unit
                }
            }
        }

    }

    /**
     * No timestamp gate: every call fetches through airLineListService and replaces the stored set
     * through deleteAndCreateAllAirlineList.
     */
    override suspend fun getAllAirLineListFromServer() =
        withContext(Dispatchers.IO) {
            networkBoundResource({ airLineListService.getAirlineList() }).collect {
                when (it.status) {
                    Status.LOADING -> Unit
                    Status.SUCCESS -> {
                        // The isNullOrEmpty check smart-casts it.data to non-null for
                        // filterNotNull. A list holding only nulls still passes the check: for
                        // example, [null] stores an empty list.
                        if (!it.data.isNullOrEmpty()) {
                            val allAirlines =
                                it.data.filterNotNull()
                            loyaltyLandingBannerDao.deleteAndCreateAllAirlineList(allAirlines)
                        }
                    }

                    Status.ERROR -> Unit
                }
            }
        }

    /**
     * The non-null userPreferenceList items are stored through profileMetadata.insertAll. Nothing
     * is deleted first, and a missing or empty list writes nothing.
     */
    override suspend fun getMetadataFromServer() = withContext(Dispatchers.IO) {
        networkBoundResource({ loyaltyLandingApiService.getProfileMetadata() }).collect {
            when (it.status) {
                Status.LOADING -> Unit
                Status.SUCCESS -> {
                    it.data?.data?.userPreferenceList?.items?.takeIf { a ->
                        !a.isNullOrEmpty()
                    }?.let { responsePayload ->
                        profileMetadata.insertAll(responsePayload.filterNotNull())
                    }
                }

                Status.ERROR -> Unit
            }
        }
    }

    override suspend fun getAllMetaData(): Flow<List<ProfileMetadata.ItemsItem?>> =
        profileMetadata.getAllMetadata().flowOn(Dispatchers.IO)

    /**
     * Stores the whole responsePayload, not its data list, and only when that list has at least
     * one entry. When responsePayload is null, a?.data is null as well, so a missing payload also
     * fails the check.
     */
    override suspend fun getMyRecentActivities(params: JsonObject) =
        withContext(Dispatchers.IO) {
            networkBoundResource({ memberShipDetails.getRecentActivities(params) }).collect {
                when (it.status) {
                    Status.LOADING -> Unit
                    Status.SUCCESS -> {
                        it.data?.responsePayload.takeIf { a ->
                            !a?.data.isNullOrEmpty()
                        }?.let { responsePayload ->
                            loyaltyLandingBannerDao.insertMyActivityList(responsePayload)
                        }
                    }

                    Status.ERROR -> Unit
                }
            }
        }

    override suspend fun getMyRecentActivitiesFromDB() =
        loyaltyLandingBannerDao.getMyActivityList().flowOn(Dispatchers.IO)

    override suspend fun isStarAllianceAirportsTableEmpty() =
        withContext(Dispatchers.IO) { loyaltyLandingBannerDao.getRowCount() == 0 }

    override suspend fun isUserLoggedIn() =
        withContext(Dispatchers.IO) { loyaltyLandingBannerDao.isUserLoggedIn() }

    /**
     * A null list becomes empty and null entries are dropped, so [a, null] stores a. A null list
     * still calls insertStarAllianceAirport, with an empty list.
     */
    override suspend fun storeStarAllianceToDB(airportList: List<StarAllianceAirportDetails?>?) {
        withContext(Dispatchers.IO) { loyaltyLandingBannerDao.insertStarAllianceAirport(airportList.orEmpty().filterNotNull()) }
    }

    /**
     * withContext only wraps getting the flow. There is no flowOn, so the query runs where the
     * caller collects unless the DAO moves it.
     */
    override suspend fun getAllStarAllianceFromDB(): Flow<List<StarAllianceAirportDetails>> =
        withContext(Dispatchers.IO) { loyaltyLandingBannerDao.getStarAllianceAirportList() }

    /**
     * Re-emits each status and caches nothing. Compared with the raw networkBoundResource flow,
     * LOADING and ERROR carry null data, a null message becomes empty, and the work runs on IO.
     */
    override suspend fun checkEligibility(params: JsonObject): Flow<Resource<SauaEligibilityResponse>> = flow {
        networkBoundResource { memberShipDetails.checkEligibility(params) }.collect {
            when (it.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }

                Status.SUCCESS -> {
                    emit(Resource.success(it.data))
                }

                Status.ERROR -> {
                    emit(Resource.error(it.message ?: "", null))
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returned without the re-emitting wrapper used by getPaymentStatus, so the caller gets
     * networkBoundResource's values and messages as they were produced; timeStamp is sent
     * alongside the request.
     */
    override suspend fun initiatePayment(dataRequest: JsonObject, timeStamp: String): Flow<Resource<InitiatePaymentResponse>> =
        networkBoundResource { memberShipDetails.initiatePayment(timeStamp = timeStamp, request = dataRequest) }

    /**
     * Same wrapper as checkEligibility, with timeStamp passed alongside the request; nothing is
     * stored.
     */
    override suspend fun getPaymentStatus(dataRequest: JsonObject, timeStamp: String): Flow<Resource<PaymentStatusResponse>> = flow {
        networkBoundResource { memberShipDetails.getPaymentStatus(timeStamp = timeStamp, request = dataRequest) }.collect {
            when (it.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }

                Status.SUCCESS -> {
                    emit(Resource.success(it.data))
                }

                Status.ERROR -> {
                    emit(Resource.error(it.message ?: "", null))
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same wrapper again. Unlike initiatePayment and getPaymentStatus, it sends no timestamp.
     */
    override suspend fun createOrder(dataRequest: JsonObject): Flow<Resource<CreateOrderResponse>> = flow {
        networkBoundResource { memberShipDetails.createOrder(request = dataRequest) }.collect {
            when (it.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }

                Status.SUCCESS -> {
                    emit(Resource.success(it.data))
                }

                Status.ERROR -> {
                    emit(Resource.error(it.message ?: "", null))
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Calls the service directly, with no networkBoundResource and no dispatcher switch, so
     * whatever the suspend call returns or throws reaches the caller as is.
     */
    override suspend fun createPdf(dataRequest: JsonObject, timeStamp: String) =
        memberShipDetails.createPdf(timeStamp = timeStamp, request = dataRequest)

    /**
     * Nothing from the voucher answer is stored here, although clearAllVoucher and
     * deleteUserDetailsFromDB clear voucher data through the DAO.
     */
    override suspend fun getActiveVoucher(params: JsonObject): Flow<Resource<VouchersResponse>> = flow {
        networkBoundResource { memberShipDetails.getVouchers(params) }.collect {
            when (it.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }

                Status.SUCCESS -> {
                    emit(Resource.success(it.data))
                }

                Status.ERROR -> {
                    emit(Resource.error(it.message ?: "", null))
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Each call builds a new MyClaimHistoryPager from the service, the database and params; paging
     * is left to that class.
     */
    override suspend fun getMyClaimHistoryStream(params: JsonObject) =
        MyClaimHistoryPager(memberShipDetails, aiDataBase, params).getClaimHistory()

    /**
     * As with claim history, each call builds a new MyActivitiesPager from the same three inputs.
     */
    override suspend fun getMyActivitiesStream(params: JsonObject) =
        MyActivitiesPager(memberShipDetails, aiDataBase, params).getMyActivities()

    /**
     * Same wrapper as checkEligibility. The submit result is passed on, and no claim history rows
     * are touched here.
     */
    override suspend fun postMyClaimRequest(params: JsonObject): Flow<Resource<ClaimSubmitResult>> = flow {
        networkBoundResource { memberShipDetails.postClaimRequest(params) }.collect {
            when (it.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }

                Status.SUCCESS -> {
                    emit(Resource.success(it.data))
                }

                Status.ERROR -> {
                    emit(Resource.error(it.message ?: "", null))
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Clears member-specific data in order on IO. First come membership, balance, tier, claim
     * history, recent activities and vouchers through the banner DAO, then the family pool, user
     * preferences and minor data. Countries, states, partners, airlines and profile metadata are
     * left in place. The calls are not wrapped in one transaction here, so if one throws, the
     * tables before it are already cleared and those after it are untouched.
     */
    override suspend fun deleteUserDetailsFromDB() = withContext(Dispatchers.IO) {
        loyaltyLandingBannerDao.deleteMyMembershipFromDB()
        loyaltyLandingBannerDao.deleteMyBalance()
        loyaltyLandingBannerDao.deleteMyTierDetails()
        loyaltyLandingBannerDao.clearAllClaimHistory()
        loyaltyLandingBannerDao.clearAllMyRecentActivities()
        loyaltyLandingBannerDao.clearAllVouchersData()
        familyPoolUseCaseProvider.deleteAllFamilyPoolAndMembers()
        loyaltyUserPreferencesDao.deleteUserPreferences()
        minorDao.clear()
    }

    /**
     * Uncached pass-through on the memberShipDetails instance.
     */
    override suspend fun getTierLevels() =
        networkBoundResource({ memberShipDetails.getTierLevels() })

    /**
     * Clears only vouchers; deleteUserDetailsFromDB calls the same DAO method along with the other
     * tables.
     */
    override suspend fun clearAllVoucher() = withContext(Dispatchers.IO) {
        loyaltyLandingBannerDao.clearAllVouchersData()
    }

    /**
     * Same wrapper as checkEligibility; the booking result is not cached.
     */
    override suspend fun upgradeBookingClass(params: JsonObject): Flow<Resource<SauaBookingResponse>> = flow {
        networkBoundResource { memberShipDetails.upgradeBookingClass(params) }.collect {
            when (it.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }

                Status.SUCCESS -> {
                    emit(Resource.success(it.data))
                }

                Status.ERROR -> {
                    emit(Resource.error(it.message ?: "", null))
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Pass-through; the key arrives as the Resource's String data.
     */
    override suspend fun getPublicKey(): Flow<Resource<String>> =
        networkBoundResource { memberShipDetails.getPublicKey() }

    /**
     * The six values go to the service by position in this order. Swapping two of these String
     * arguments still compiles but sends them in each other's slots.
     */
    override suspend fun getPoints(origin: String, destination: String, classType: String, journeyType: String, carrierCode: String, tierLevel: String) =
         networkBoundResource { memberShipDetails.getPoints(origin, destination, classType, journeyType, carrierCode, tierLevel) }

    /**
     * The id is wrapped in a GoogleWalletRequest and sent through googleWalletApi, the only call
     * here made on that service; nothing is stored.
     */
    override suspend fun getLoyaltyGoogleWalletApi(membershipId: String): Flow<Resource<LoyaltyGoogleWalletApiResponse>> {
        return networkBoundResource(fetch = {
            googleWalletApi.getGoogleWalletUrl(GoogleWalletRequest(membershipId))
        })
    }

}
