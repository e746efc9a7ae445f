/*
 * Holds the state of the loyalty screens in one LoyaltyLandingUiState flow, beside smaller flows
 * for wallet visibility, paged activities, paged claim history and the primary-contact form.
 * Construction starts database collectors for tiers, balance, metadata, membership, partners,
 * airlines, countries and banners, and asks the server to refresh them. Results always reach the
 * state by copy inside update, except for a few direct field assignments that emit nothing. Loads
 * run as a chain: a membership emission restarts the partners collector, a partner emission
 * restarts the lounge request, and a lounge success fetches active vouchers. Screens call the
 * public methods to build seat-upgrade and payment requests, edit a separate copy of the member
 * profile and save it, sign in and out through the browser, and set the route that navigation
 * reads.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import analytics.AnalyticsCategory
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.validation.CredentialsCallback
import app.validation.OktaManager
import authentication.AuthenticationUseCase
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.WebAuthProvider
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialResult
import com.solvotia.airindia.ui.features.authentication.core.models.SignInFailureType
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyConstants
import com.solvotia.airindia.ui.features.loyalty.core.helpers.EditProfileUtil
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyErrorResult
import com.solvotia.airindia.ui.features.loyalty.core.helpers.handleError
import com.solvotia.airindia.ui.core.helper.NetworkUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData
import com.solvotia.airindia.ui.features.loyalty.core.models.Arrival
import com.solvotia.airindia.ui.features.loyalty.core.models.Base
import com.solvotia.airindia.ui.features.loyalty.core.models.BeneficiarySauaConfirm
import com.solvotia.airindia.ui.features.loyalty.core.models.BookedCabinClass
import com.solvotia.airindia.ui.features.loyalty.core.models.BookingInfo
import com.solvotia.airindia.ui.features.loyalty.core.models.BookingPNR
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimSubmitRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.Departure
import com.solvotia.airindia.ui.features.loyalty.core.models.EligibilityRequestData
import com.solvotia.airindia.ui.features.loyalty.core.models.EligibilityRequestModel
import com.solvotia.airindia.ui.features.loyalty.core.models.UpgradeFlightDetails as Flight
import com.solvotia.airindia.ui.features.loyalty.core.models.FlightInfoArr
import com.solvotia.airindia.ui.features.loyalty.core.models.FlightInfoDept
import com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Contact.Addresse
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Contact.Email
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Contact.Phone
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual.Identity
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual.Identity.Document
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual.Identity.Employment
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual.Preference
import com.solvotia.airindia.ui.features.loyalty.core.models.Name
import com.solvotia.airindia.ui.features.loyalty.core.models.OrderSaua
import com.solvotia.airindia.ui.features.loyalty.core.models.Orders
import com.solvotia.airindia.ui.features.loyalty.core.models.Passenger
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerInfo
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerName
import com.solvotia.airindia.ui.features.loyalty.core.models.Pnr
import com.solvotia.airindia.ui.features.loyalty.core.models.PnrBookedClass
import com.solvotia.airindia.ui.features.loyalty.core.models.PointsCalculatorFormDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.PriceSaua
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingRequestData
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.core.models.Segments
import com.solvotia.airindia.ui.features.loyalty.core.models.Sponsor
import com.solvotia.airindia.ui.features.loyalty.core.models.SponsorSauaConfirm
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.features.loyalty.core.models.Ticket
import com.solvotia.airindia.ui.features.loyalty.core.models.TicketClass
import com.solvotia.airindia.ui.features.loyalty.core.models.TicketSauaConfirm
import com.solvotia.airindia.ui.features.loyalty.core.models.TierComparisonModel
import com.solvotia.airindia.ui.features.loyalty.core.models.TierLevelsPoints
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.UpgradeFlightDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.UpgradedClass
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.UpdatePrimaryContactEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.OtpApiStatus
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.isAirportSelectionValid
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.validateBookingReference
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.validateDateField
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lounge.QuadeTraUseCase
import payment.PaymentOption
import payment.PaymentOptionMapper
import app.widgetapi.AiWidgetUseCase

/**
 * Hilt supplies the use cases, stores and the application Context. The Context serves strings,
 * toasts, notifications and activity starts, so every activity start from here needs
 * FLAG_ACTIVITY_NEW_TASK.
 */
@HiltViewModel
class LandingScreenViewModel @Inject constructor(
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    private val aiDataStore: PreferenceStore,
    private val widgetUseCaseProvider: AiWidgetUseCase,
    private val appUseCaseProvider: AirIndiaRepository,
    private val quadeTra: QuadeTraUseCase,
    @ApplicationContext private val context: Context,
    private val authenticationUseCaseProvider: AuthenticationUseCase,
    private val updatePrimaryContactUseCaseProvider: UpdatePrimaryContactUseCaseProvider,
    private val oktaManager: OktaManager,
    private val minorUseCase: GetMinorUseCase,
) : ViewModel() {
    /**
     * Single state object for the loyalty screens. Most methods replace it through update with
     * copy, so collectors receive a whole new value. A few methods assign fields on the current
     * object instead, and those changes emit nothing until the next real update.
     */
    private var _uiState: MutableStateFlow<LoyaltyLandingUiState> =
        MutableStateFlow(LoyaltyLandingUiState())
    /**
     * Read-only view for the screens. The setter is private, so only this class can swap the flow
     * reference.
     */
    var uiState: StateFlow<LoyaltyLandingUiState> = _uiState
        private set

    /**
     * Starts as false and is set once from the repository's pending-offers check in
     * showOrHideGoogleWallet.
     */
    private val _googleWalletEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val googleWalletEnabled: StateFlow<Boolean> = _googleWalletEnabled

    /**
     * Paged statement activities. getRecentActivities replaces the value with each PagingData it
     * receives. The initial empty page lets a screen collect before any request has been made.
     */
    var myActivitiesStream: MutableStateFlow<PagingData<ActivitiesPage>> =
        MutableStateFlow(PagingData.empty())
        private set

    /**
     * Paged claim history, filled by getMyClaimHistory in the same way as the activities stream.
     * It starts empty, so a screen can collect it at once.
     */
    var myClaimHistoryStream: MutableStateFlow<PagingData<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>> =
        MutableStateFlow(PagingData.empty())
        private set

    /**
     * State of the primary e-mail and phone update form. handleEligibilityResult fills it, and
     * clearOtpApiStatus and clearUpdatePrimaryContactUiState reset it.
     */
    private var _updatePrimaryContactUiState: MutableStateFlow<UpdatePrimaryContactUiState> =
        MutableStateFlow(
            UpdatePrimaryContactUiState()
        )
    var updatePrimaryContactUiState: StateFlow<UpdatePrimaryContactUiState> =
        _updatePrimaryContactUiState
        private set

    /**
     * Current collector of the partners database flow. getPartnersList cancels it before it starts
     * another, so at most one partners collector runs.
     */
    private var partnersJob: Job? = null
    /**
     * Current lounge request. getStarAllianceFromServer cancels it before each new request, so a
     * late answer from an older request cannot change the loader afterwards.
     */
    private var loungesJob: Job? = null


    /**
     * Each call below launches its own coroutine and returns at once, so this order decides when
     * each coroutine is launched, not when it finishes. The database collectors started here keep
     * running until viewModelScope is cancelled.
     */
    init {
        getMyTierDetails()
        getBalance()
        getMetadata()
        getMyMembershipDetails()
        getLoyaltyMembershipDetails()
        getMetadataFromServer()
        getAllCountry()
        getLoyaltyLandingBannerDetails()
        getPartnersList()
        getAirlineListFromDB()
        updatePartnersDetailsFromServer()
        setWhatsNewItem()

        // Runs in a coroutine of its own. Only a signed-out user triggers these two server
        // refreshes from here.
        viewModelScope.launch {
            if (!loyaltyLandingUseCase.isUserLoggedIn()) {
                updateLoyaltyLandingBannerDetailsFromServer()
                updateLoyaltyMembershipDetailsFromServer()
            }
        }
        // checkVouchersEnabled and getVoucherDownTimeText set state synchronously from repository
        // values. showOrHideGoogleWallet launches a coroutine.
        checkVouchersEnabled()
        getVoucherDownTimeText()
        showOrHideGoogleWallet()
    }

    /**
     * Decides whether the profile edit may be saved. A single false flag in either the field map
     * or the mandatory map blocks the save, and an empty map counts as valid, so fields that never
     * reported a flag do not block it. Example: {email=true, phone=false} gives false. Empty maps
     * with one document that has number "A123" and an expiry date give true.
     */
    private fun areProfileFieldsValid(): Boolean {
        val emptyCheck = uiState.value.isProfileEditFieldsValid.isEmpty()

        val areValid: Boolean = if (!emptyCheck) {
            !uiState.value.isProfileEditFieldsValid.values.any { !it }
        } else {
            true
        }

        val mandatoryEmptyCheck =
            uiState.value.isProfileEditFieldsMandatoryValid.isEmpty()
        val areMandatoryValid: Boolean = if (!mandatoryEmptyCheck) {
            !uiState.value.isProfileEditFieldsMandatoryValid.values.any { !it }
        } else {
            true
        }
        var currentIndividual =
            uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual
        // A document is invalid without a number, with a number over 50 characters, or without an expiry date
        val individualDocumentsInvalid =
            currentIndividual?.identity?.documents?.any {
                it.number.isNullOrEmpty() || (it.number!!.length > 50) || it.expiryDate.isNullOrEmpty()
            } ?: false
        // Same result as areValid && areMandatoryValid && !individualDocumentsInvalid.
        return !(!areValid || !areMandatoryValid || individualDocumentsInvalid)
    }

    // Resets both voucher counts to zero
    private fun clearVoucherCounts() {
        // Launched because emitting into voucherCount suspends. When the state holds no
        // voucherCount flow, the safe call sends nothing.
        viewModelScope.launch {
            _uiState.value.voucherCount?.emit(Pair(0, 0))
        }
    }

    /**
     * Collects the stored banners for the life of the ViewModel and skips null emissions. Each
     * non-null emission starts a server refresh and also shows the stored banners at once, so the
     * screen fills before the refresh answers.
     */
    private fun getLoyaltyLandingBannerDetails() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getLoyaltyDataFromDB().collect {
                it?.let { data ->
                    updateLoyaltyLandingBannerDetailsFromServer()
                    updateLoyaltyLandingData(data)
                }
            }
        }
    }

    /**
     * Keeps loyaltyMembershipDetails in step with the database and clears the loader on every
     * stored value.
     */
    private fun getLoyaltyMembershipDetails() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getLoyaltyMembershipDetailsFromDB().collect {
                // Only a null emission requests a server refresh: the refresh stores the tiers,
                // which emits again, so refreshing on every emission never stopped asking.
                if (it != null) {
                    _uiState.update { currentState ->
                        currentState.copy(
                            loyaltyMembershipDetails = it,
                            isLoading = false,
                        )
                    }
                } else {
                    updateLoyaltyMembershipDetailsFromServer()
                }
            }
        }
    }

    /**
     * A null emission keeps the last metadata, so an emptied table does not blank what the screen
     * already shows.
     */
    private fun getMetadata() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getMetadata().collect { result ->
                if (result != null) {
                    _uiState.update { state ->
                        state.copy(
                            metadata = result
                        )
                    }
                }
            }
        }
    }

    /**
     * Only asks for a refresh. The result reaches the state through the getMetadata collector,
     * never from this coroutine.
     */
    private fun getMetadataFromServer() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getMetadataFromServer()
        }
    }

    /**
     * Fills both membership lists from the same emission. membershipDetails keeps the stored
     * objects; the edit copy gets JSON round-trip copies, and mapNotNull drops any entry that
     * fails to convert. Every emission overwrites the edit copy, which discards unsaved profile
     * edits. updateProfile calls this again after a primary-contact save, which starts another
     * collector of the same flow.
     */
    private fun getMyMembershipDetails() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getMyMembershipDetailsFromDB().collect { result ->
                _uiState.update { state ->
                    state.copy(
                        membershipDetails = result,
                        // a copy of its own, so that edits don't change the stored member they are compared with
                        membershipDetailsForProfileEdit = result.mapNotNull { AIUtils.getDataClass(MyMembershipData::class.java, AIUtils.toJson(it)) },
                        isLoading = false
                    )
                }
                // The partner list loads only after membership details arrive.
                getPartnersList()
            }
        }
    }

    /**
     * Cancelling first keeps a single collector. The collector started from init is replaced as
     * soon as membership details emit.
     */
    private fun getPartnersList() {
        partnersJob?.cancel()
        partnersJob = viewModelScope.launch {
            loyaltyLandingUseCase.getPartnersDetailsFromDB().collect { result ->
                _uiState.update { state ->
                    state.copy(
                        partnersAdsList = result,
                        isLoading = false
                    )
                }
                // Lounges are requested only after partners arrive.
                getStarAllianceFromServer()
            }
        }
    }

    /**
     * Requests lounges with an empty argument and acts only on the status. LOADING shows the
     * loader, ERROR stores the message in error, and SUCCESS fetches active vouchers. The lounge
     * data itself is not written to the state here.
     */
    private fun getStarAllianceFromServer() {
        loungesJob?.cancel()
        loungesJob = viewModelScope.launch {
            quadeTra.getLounges("").collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false
                            )
                        }

                        // Vouchers load only after the lounges succeed. getActiveVoucher launches
                        // its own coroutine, so every SUCCESS emission starts another voucher
                        // request.
                        getActiveVoucher()

                    }

                    Status.ERROR -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                error = result.message
                            )
                        }
                    }

                    Status.LOADING -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = true
                            )
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Counts vouchers by template category, using exact and case-sensitive matches. "CT" goes into
     * the first value and "Upgrade Voucher" into the second. Examples: a null list gives (null,
     * null), an empty list gives (0, 0), and three CT vouchers plus one upgrade voucher give (3,
     * 1).
     */
    fun getVoucherCounts(data: List<VouchersResponse.ResponsePayload.VouchersData>?): Pair<Int?, Int?> {
        val complimentaryCount = data?.filter {
            it.template?.category == "CT"
        }?.size
        val upgradeVoucher = data?.filter {
            it.template?.category == "Upgrade Voucher"
        }?.size
        return Pair(complimentaryCount, upgradeVoucher)
    }

    /**
     * Routes each eligibility result by status. updateType is true for an e-mail change, false for
     * a phone change and null when no contact was chosen. The helpers use it to decide whether an
     * OTP status and the loader apply.
     */
    private fun handleEligibilityResult(
        result: Resource<UpdatePrimaryContactEligibilityResponse>,
        updateType: Boolean? = null
    ) {
        when (result.status) {
            Status.SUCCESS -> updateUiStateForSuccess(result.data, updateType)
            Status.ERROR -> updateUiStateForError(result.message, updateType)
            Status.LOADING -> updateUiStateForLoading(updateType)
            else -> { /* No op */ }
        }
    }

    /**
     * Asks the notification manager whether this app may post notifications.
     * areNotificationsEnabled exists from API 24, so earlier versions always answer false.
     */
    private fun isNotificationPermissionGranted(): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationManager.areNotificationsEnabled()
        } else {
            false
        }
    }

    /**
     * Streams the response body into the file. use closes both streams even when the copy throws,
     * and any exception travels back to the catch in createPdf. This runs on Dispatchers.IO.
     * StateFlow.update is thread-safe, so changing the state from this thread is allowed.
     */
    private fun savePdf(response: okhttp3.ResponseBody, file: File, viewModel: LandingScreenViewModel) {
        // Writes the receipt, marks the download done and posts the download notification.
        file.outputStream().use { out -> response.byteStream().use { it.copyTo(out) } }
        viewModel._uiState.update { it.copy(downloadSuccess = true) }
        viewModel.notifyFileDownloaded(file)
    }

    /**
     * Posts a notification that opens the saved PDF in a viewer app. FileProvider turns the file
     * into a content URI and throws IllegalArgumentException for a file outside its configured
     * paths. FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the URI.
     */
    private fun notifyFileDownloaded(file: File) {
        val notificationManager = NotificationManagerCompat.from(context)
        val notificationChannelId = "DownloadChannel"

        // Notification channels exist from API 26. Creating a channel whose id already exists does
        // not add a second one, so this can run on every download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                "Downloads",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        val fileUri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent and points it at the
        // newest file. Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            context,
            100,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification: Notification = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(R.drawable.ic_qr_code)
            .setContentTitle(context.getString(R.string.download_successful))
            .setContentText(context.getString(R.string.download_qr_code))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(
                pendingIntent
            )
            .setAutoCancel(true)
            .build()

        // Because the id is fixed, each new download replaces the previous download notification
        // instead of adding another.
        val notificationId = 100
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Builds the five fixed What's New cards from string resources and image paths, with no
     * network call. Ids run from 1 to 5. The type "1" cards carry plain descriptions, and the type
     * "2" and "3" cards carry tier lists. The tier figures are shown as given and are not
     * computed.
     */
    private fun setWhatsNewItem() {
        val whatsNewList = listOf(
            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem(
                detailedCard = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard(
                    title = R.string.whats_new_family_pool_title,
                    description = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description(
                        plaintext = R.string.whats_new_family_pool_description,
                        tierList = emptyList()
                    ),
                    image = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/familypool/family_ppol_img.jpeg"),
                    imgContentDescResId = R.string.home_carousel_image_content_desc,
                    cardName = R.string.whats_new_family_pool_title,
                ),
                image = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/adobe/dynamicmedia/deliver/dm-aid--41bc5be6-14b6-41d9-a948-d13076728f16/familypool_home.jpg"),
                imgContentDescResId = R.string.home_carousel_image_content_desc,
                title = R.string.whats_new_family_pool_title,
                id = 1,
                type = "1",
            ),
            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem(
                detailedCard = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard(
                    title = R.string.whats_new_evergreen_points_tier_tittle,
                    description = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description(
                        plaintext = R.string.whats_new_evergreen_points_tier_description
                    ),
                    image = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/evergreenpoints/Evergreen_img.jpeg"),
                    imgContentDescResId = R.string.whats_new_evergreen_points_tier_img_desc,
                    cardName = R.string.whats_new_evergreen_points_tier_tittle,
                ),
                image = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/adobe/dynamicmedia/deliver/dm-aid--2360ef25-e1dc-493a-a101-4466cbb28813/evergreen_home.jpg"),
                imgContentDescResId = R.string.whats_new_evergreen_points_tier_img_desc2,
                title = R.string.whats_new_evergreen_points_tier_tittle,
                id = 2,
                type = "1",
            ),
            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem(
                detailedCard = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard(
                    title = R.string.buy_points_ai_loyalty_title,
                    description = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description(
                        plaintext = R.string.buy_points_ai_loyalty_description
                    ),
                    image = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/buypoints/buy_points_detail_2.png"),
                    imgContentDescResId = R.string.buypoints_img_content_desc,
                    cardName = R.string.buy_points_ai_loyalty_title,
                ),
                image = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/buypoints/buy_points_list_2.png"),
                imgContentDescResId = R.string.buypoints_img_content_desc,
                title = R.string.buy_points_ai_loyalty_title,
                id = 3,
                type = "1",
            ),
            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem(
                detailedCard = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard(
                    title = R.string.what_new_earn_every_air_india_flight_title,
                    description = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description(
                        tierList = listOf(
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                tierName = R.string.what_new_blue,
                                tierPoints = "6",
                                rewardPoints = "6"
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                tierName = R.string.what_new_silver,
                                tierPoints = "6",
                                rewardPoints = "8"
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                tierName = R.string.what_new_gold,
                                tierPoints = "6",
                                rewardPoints = "9"
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                tierName = R.string.what_new_platinum,
                                tierPoints = "6",
                                rewardPoints = "10"
                            ),
                            )
                    ),
                    image = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/earn-every-time/earn_every_time_you_fly_detail_2.png"),
                    imgContentDescResId = R.string.what_new_img_content_desc_5,
                    cardName = R.string.what_new_earn_every_air_india_flight_title,
                ),
                image = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/earn-every-time/earn_every_time_you_fly_list_2.png"),
                imgContentDescResId = R.string.what_new_img_content_desc_5,
                title = R.string.what_new_earn_every_air_india_flight_title,
                id = 4,
                type = "2",
            ),
            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem(
                detailedCard = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard(
                    title = R.string.what_new_tiers_reimagined_title,
                    description = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description(
                        tierList = listOf(
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                tierName = R.string.what_new_blue,
                                flight = "60 ",
                                tierPoints = "30,000",
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                tierName = R.string.what_new_silver,
                                flight = "30 ",
                                tierPoints = "15,000",
                                tierPointsDescription = R.string.what_new_silver_upgrade_certificate,
                                flightDescription = R.string.what_new_silver_companion_certificate,
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                tierName = R.string.what_new_gold,
                                flight = "60 ",
                                tierPoints = "30,000",
                                tierPointsDescription = R.string.what_new_gold_upgrade_certificate,
                                flightDescription = R.string.what_new_gold_companion_certificate,
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                tierName = R.string.what_new_platinum,
                                flight = "90 ",
                                tierPoints = "45,000",
                                tierPointsDescription = R.string.what_new_platinum_upgrade_certificate,
                                flightDescription = R.string.what_new_platinum_companion_certificate,
                            ),
                        ),
                    ),
                    image = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/tier-reimagined/tiers_reimagined_small.png"),
                    imgContentDescResId = R.string.tier_screen_carousel_2_content_desc,
                    cardName = R.string.what_new_tiers_reimagined_title,
                ),
                image = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/tier-reimagined/tiers_reimagined_2.png"),
                imgContentDescResId = R.string.tier_screen_carousel_2_content_desc,
                title = R.string.what_new_tiers_reimagined_title,
                id = 5,
                type = "3",
            ),

            )
        // update applies the change atomically against the current state. copy replaces only
        // whatsNewList, so the other fields set by the server calls are kept.
        _uiState.update {
            // copy is taken from the lambda argument, not from uiState.value, so a concurrent
            // update is not overwritten.
            it.copy(
                whatsNewList = whatsNewList
            )
        }
    }

    /**
     * Compares the stored member with the edit copy using equals. The dialog is never requested
     * when isFromUpdate is true. Example: after the title changes in the edit copy the two first
     * entries differ, so with isFromUpdate false the result is true. When both lists are empty,
     * the missing membership alone makes it true.
     */
    fun shouldShowUnsavedChangesDialog(isFromUpdate: Boolean): Boolean {
        val membershipData = uiState.value.membershipDetails.firstOrNull()
        // Missing membership data counts as an unsaved change
        val hasUnsavedChanges =
            (membershipData == null || membershipData != uiState.value.membershipDetailsForProfileEdit.firstOrNull()) && isFromUpdate.not()
        return hasUnsavedChanges
    }

    /**
     * hasPendingOffers is read inside the update lambda, and its answer decides whether the wallet
     * entry is offered.
     */
    private fun showOrHideGoogleWallet() {
        viewModelScope.launch {
            _googleWalletEnabled.update {
                appUseCaseProvider.hasPendingOffers()
            }
        }
    }

    /**
     * Uses the application Context. Toast needs a thread with a Looper, so this must be called
     * from the main thread.
     */
    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }


    // Sorts the other airlines and puts the "AI" entry, if present, at the end
    private fun List<StarAlliance?>.sortAirlineList(): List<StarAlliance?> {
        // Example: codes [UA, AI, LH] give [LH, UA, AI]. Only one AI entry survives, because
        // filterNot removes every AI and only the first one is appended again. Null entries and
        // entries with a null code sort before the rest.
        val singleItem = this.firstOrNull { it?.airlineCode == "AI" }
        val otherAirlines = this.filterNot { it?.airlineCode == "AI" }
        return otherAirlines.sortedBy { it?.airlineCode }
            .let { list ->
                if (singleItem != null) {
                    list + listOf(singleItem)
                } else {
                    list
                }
            }
    }

    /**
     * Each response that carries data replaces the banners directly. Results without data, such as
     * errors, change nothing.
     */
    private fun updateLoyaltyLandingBannerDetailsFromServer() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getLoyaltyLandingDetailsFromServer()
                .collect { result -> result.data?.let { updateLoyaltyLandingData(it) } }
        }
    }

    /**
     * The server result is not read here. The state changes only through the
     * getLoyaltyMembershipDetails collector.
     */
    private fun updateLoyaltyMembershipDetailsFromServer() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getLoyaltyLandingTierDetailsFromServer()
        }
    }

    /**
     * Only triggers the server call. Partners reach the state through the getPartnersList
     * collector.
     */
    private fun updatePartnersDetailsFromServer() {
        viewModelScope.launch {
            // Fetch partners details from the server
            loyaltyLandingUseCase.getPartnersDetailsFromServer()
        }
    }

    /**
     * Maps the error text to an OTP status only when an update type was given. The exact texts
     * "Network timeout" and "Network error" give NO_NETWORK, "Unauthorized" gives null, and any
     * other text, null included, gives GENERIC_ERROR. With a null updateType the status becomes
     * null. In every case the loader is cleared.
     */
    private fun updateUiStateForError(
        message: String?,
        updateType: Boolean?
    ) {
        _updatePrimaryContactUiState.update { currentState ->
            currentState.copy(
                otpApiStatus = updateType?.let {
                    when (message) {
                        "Network timeout", "Network error" -> OtpApiStatus.NO_NETWORK
                        "Unauthorized" -> null
                        else ->  OtpApiStatus.GENERIC_ERROR
                    }
                },
            )
        }
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = false,
            )
        }
    }

    /**
     * The loader shows only for a check tied to an e-mail or phone change. For example, updateType
     * false gives isLoading true, and null gives false.
     */
    private fun updateUiStateForLoading(updateType: Boolean?) {
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = updateType?.let { true } ?: false,
            )
        }
    }

    /**
     * Fills the update form from the response and from the first member's first phone and first
     * e-mail. Only an explicit false enables an update, so a null response or a null limit flag
     * disables it.
     */
    private fun updateUiStateForSuccess(
        data: UpdatePrimaryContactEligibilityResponse?,
        updateType: Boolean?
    ) {
        val membershipDetails = uiState.value.membershipDetails.firstOrNull()
        val phoneData = membershipDetails?.contact?.phones?.getOrNull(0)
        val emailData = membershipDetails?.contact?.emails?.getOrNull(0)
        val currentEmail = emailData?.address ?: ""
        // Example: a calling code of "91" gives "+91", and a missing code gives "+" alone.
        val currentPhoneExt = "+" + (phoneData?.countryCallingCode ?: "")
        val currentPhoneNo = phoneData?.number ?: ""
        _updatePrimaryContactUiState.update { currentState ->
            currentState.copy(
                isEmailUpdateEnabled = data?.maxEmailUpdateLimitReached == false,
                isPhoneNumberUpdateEnabled = data?.maxPhoneUpdateLimitReached == false,
                otpApiStatus = updateType?.let {
                    if (data?.maxOtpLimitReached == true) OtpApiStatus.LIMIT_EXCEEDED else OtpApiStatus.ABLE_TO_SEND_OTP
                },
                isForEmail = updateType,
                emailId = if (updateType == true) currentEmail else null,
                phoneNumber = if (updateType == false) currentPhoneNo else null,
                countryCode = if (updateType == false) currentPhoneExt else null
            )
        }
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = false,
            )
        }
    }
    /**
     * Returns false until both upgrade airports have a non-empty name. After that, the result is
     * whatever isAirportSelectionValid returns for the pair.
     */
    fun airPortCheckAi(): Boolean {
        val originAirport = _uiState.value.bookingInfo.originAirportCodeAi

        if (originAirport?.airportName?.isNotEmpty() == true) {
            val destinationAirport = _uiState.value.bookingInfo.destinationAirportCodeAi

            if (destinationAirport?.airportName?.isNotEmpty() == true) {
                val isSameAirport = isAirportSelectionValid(
                    _uiState.value.bookingInfo.originAirportCodeAi,
                    _uiState.value.bookingInfo.destinationAirportCodeAi
                )
                return isSameAirport
            }
        }
        return false
    }
    @SuppressLint("SuspiciousIndentation")
    fun buttonCalculateValidation() {
        // Enables the calculate button when a trip type and cabin class are chosen, both airports
        // are named and isAirportSelectionValid accepts them. The tier rule depends on
        // tierLevelEnabled. When it is on, a tier code must be chosen. When it is off, the code
        // must be exactly "", so a null code blocks the button.
        val isEnabled =  uiState.value.pointsDetails.waySelectedCode?.isNotEmpty() == true &&
                _uiState.value.pointsDetails.cabinClassCode?.isNotEmpty() == true &&
                ((_uiState.value.pointsDetails.tierLevelEnabled&& _uiState.value.pointsDetails.tierLevelCode?.isNotEmpty() == true) ||
                        (!_uiState.value.pointsDetails.tierLevelEnabled&& _uiState.value.pointsDetails.tierLevelCode == "")) &&
                _uiState.value.pointsDetails.originAirportCodeAi?.airportName?.isNotEmpty()==true &&
                _uiState.value.pointsDetails.destinationAirportCodeAi?.airportName?.isNotEmpty()==true&&
                isAirportSelectionValid(_uiState.value.pointsDetails.originAirportCodeAi,_uiState.value.pointsDetails.destinationAirportCodeAi)
        _uiState.update { currentState ->
            currentState.copy(isButtonEnabled = isEnabled)
        }
    }
    @SuppressLint("SuspiciousIndentation")
    fun buttonValidation(){
        val bookingReference = _uiState.value.bookingInfo.bookingReference

        // ?: binds tighter than &&, so this is (validateBookingReference result, or false when
        // there is no reference) && length > 5. Example: a six-character reference that validates
        // passes, and a five-character one fails.
        val isBookingReferenceValid = bookingReference?.let {
            validateBookingReference(it)
        } ?: false && (bookingReference?.length ?: 0) > 5
        val isBookingClassValid = _uiState.value.bookingInfo.originalBookingClass?.isNotEmpty() == true
        // Only the length is checked here: the flight number must have 3 or 4 characters.
        val isFlightNumberValid =
            _uiState.value.bookingInfo.flightNumber?.let { it.length == 3 || it.length == 4 } ?: false
        val isAiCheckValid = airPortCheckAi()
        // The date must be non-empty and accepted by validateDateField. A null date gives false.
        val isDateValid=   _uiState.value.bookingInfo.date?.let {
            (  validateDateField(it) && it.isNotEmpty())
        } ?: false
        val value = (isBookingReferenceValid &&
                isBookingClassValid && isFlightNumberValid && isAiCheckValid && isDateValid)
        // All five checks must pass before the submit button is enabled.
        _uiState.update { currentState ->
            currentState.copy(isButtonEnabled = value)
        }
    }
    /**
     * Points still missing for the upgrade: the award total from getRequiredPointsToUpgrade minus
     * the amount of the first member's first award, or 0 when missing. Example: 40,000 required
     * and 25,000 held give 15,000. A balance above the cost gives a negative number.
     */
    fun calculatePointsTobeNeeded(): Int{
            return getRequiredPointsToUpgrade(_uiState.value.sauaEligibilityResponse) -
                    (_uiState.value.membershipDetails.firstOrNull()?.loyaltyAward?.firstOrNull()?.amount?.toInt() ?: 0)
    }
    /**
     * Sets or clears the no-internet message from current connectivity, and always hides the
     * loader.
     */
    fun checkAndUpdateNetworkStatus(){

        if(!NetworkUtils.isNetworkAvailable(context)){
            _uiState.update { current ->
                current.copy(
                    errorMessage = context.getString(R.string.no_internet_connection),
                    isLoading = false,
                )
            }
        }else{
            _uiState.update { current ->
                current.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
        }
    }
    /**
     * Runs one eligibility request. Only SUCCESS and ERROR change the state, so the loader set
     * below stays on until one of them arrives.
     */
    fun checkEligibility(params: JsonObject) {
        viewModelScope.launch {
            // Clears the previous error code and upgrade so neither is taken for this request's result.
            _uiState.update { it.copy(isLoading = true, errorCode = null, isUpgradeSuccess = false) }
            loyaltyLandingUseCase.checkEligibility(params).collect {
                when (it.status) {
                    Status.ERROR -> _uiState.update { current ->
                        // The error body names the eligibility code; the alert words it.
                        val refusal = handleError(it.message) as? LoyaltyErrorResult.EligibilityError
                        current.copy(
                            isLoading = false,
                            errorMessage = it.message,
                            errorCode = refusal?.code,
                            eligibilityErrorIssue = refusal?.let { r -> context.getString(r.errorType.errorMessage) } ?: it.message.orEmpty(),
                            toastMsg = context.getString(R.string.something_went_wrong_try_again_later),
                        )
                    }

                    // The stored response is read later by createBookingRequestModel and
                    // getRequiredPointsToUpgrade.
                    Status.SUCCESS -> _uiState.update { current ->
                        current.copy(
                            isLoading = false,
                            errorMessage = null,
                            sauaEligibilityResponse = it.data,
                            toastMsg = context.getString(R.string.you_are_eligible_to_upgrade_the_seat),
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // Opens the account upgrade page once a signed-in minor member has turned adult.
    fun checkIfMinorToAdult() {
        viewModelScope.launch {
            when (val credentialResult = oktaManager.getCredentials()) {
                is CredentialResult.Success -> {
                    // The id token is decoded on the device. A missing minorTurnedAdult claim
                    // returns here, and a false claim skips the block below, so neither changes
                    // the state.
                    val decodedData =
                        AIUtils.extractedJwtTokenToData(credentialResult.credentials.idToken)
                    val adultStatus =
                        decodedData?.userMetadata?.minorTurnedAdult
                            ?: return@launch

                    if (adultStatus) {
                        showLoyaltyLoading(true)
                        // getTicket returns a single result. The loader shown above is cleared on
                        // SUCCESS and on ERROR.
                        val apiResult = minorUseCase.getTicket()

                        when (apiResult.status) {
                            Status.SUCCESS -> {
                                showLoyaltyLoading(false)
                                // Without a ticket number no page opens. With one, the external
                                // web-view route receives the upgrade page address with the ticket
                                // appended, and the ticket stays in adultToMinorToken until
                                // clearTicketNumber.
                                if (!apiResult.data?.ticketNumber.isNullOrEmpty()) {
                                    setSelectedExternalRouteAndDate(
                                        LoyaltyRouteExternal.WEB_VIEW,
                                        Pair("https://www.loyalty-portal.example/in/en/maharaja-club/upgrade-minor-account.html?utm_medium=email&utm_campaign=minor_adult_sign-in&ticket=${apiResult.data?.ticketNumber}", null)
                                    )
                                    _uiState.update { it.copy(adultToMinorToken = apiResult.data?.ticketNumber) }
                                }
                            }

                            Status.ERROR -> {
                                showLoyaltyLoading(false)
                            }

                            else -> {}
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Launches the eligibility check. See handleEligibilityResult for how updateType shapes the
     * form.
     */
    fun checkUpdatePrimaryContactEligibility(updateType: Boolean?, isAfterProfileUpdate: Boolean) {
        viewModelScope.launch {
            checkUpdatePrimaryContactEligibilityRoutine(updateTriggerType = updateType, viewModel = this@LandingScreenViewModel, isCallFromUpdateProfileDetailsApi = isAfterProfileUpdate)
        }
    }

    /**
     * Collects every eligibility result and passes each one, together with updateTriggerType, to
     * handleEligibilityResult on the given ViewModel.
     */
    private suspend fun checkUpdatePrimaryContactEligibilityRoutine(
        updateTriggerType: Boolean?,
        viewModel: LandingScreenViewModel,
        isCallFromUpdateProfileDetailsApi: Boolean
    ) {
        updatePrimaryContactUseCaseProvider.checkUpdatePrimaryContactEligibility().collect {
            viewModel.handleEligibilityResult(it, updateTriggerType)
        }
    }

    /**
     * Reads the voucher flag from the repository synchronously. init calls it once; call it again
     * to read the flag afresh.
     */
    fun checkVouchersEnabled() {
        _uiState.update {
            it.copy(
                vouchersEnabled = appUseCaseProvider.isVoucherEnabled()
            )
        }
    }

    // Buying starts again at the amount; the order stays for the success screen that follows a payment.
    fun clearAllPurchaseData(
    ) {
        // initiatePaymentRequest also stays, and getPaymentStatus and createPdf read its order id
        // and order date.
        _uiState.update {
            it.copy(
                selectedTabIndexBuy = 0,
                initiatePaymentResponse = null,
                paymentWeb = false,
            )
        }
    }

    /**
     * Puts empty response objects in place, not null, and resets the success flag.
     */
    fun clearAllSauaData() {
        _uiState.update {
            it.copy(
                sauaEligibilityResponse = SauaEligibilityResponse(),
                sauaBookingResponse = SauaBookingResponse(null, null, null),
                isUpgradeSuccess = false,
            )
        }
    }

    /**
     * Assigns fields on the current state object instead of going through update, so nothing is
     * emitted. The change is seen on the next read of uiState.value or carried into the next copy.
     */
    fun clearExternalRouteAndData() {
        _uiState.value.externalRoute = null
        _uiState.value.externalData = null
    }

    fun clearLoginErrorValue() {
        _uiState.update {
            _uiState.value.copy(
            )
        }
    }

    /**
     * Clears only the OTP status. The other form fields keep their values.
     */
    fun clearOtpApiStatus() {
        _updatePrimaryContactUiState.update {
            it.copy(
                otpApiStatus = null
            )
        }
    }

    /**
     * Uses a fresh empty list, so a list still held by an older state is not touched.
     */
    fun clearPInfo() {
        _uiState.update {
            it.copy(
                pList = arrayListOf()
            )
        }
    }

    /**
     * Clears the stored payment status and leaves the payment request and order data in place.
     */
    fun clearPaymentStatus() {
        _uiState.update {
            it.copy(
                paymentStatusResponse = null
            )
        }
    }

    /**
     * Puts an empty TierLevelsPoints in place instead of null.
     */
    fun clearPointResponseDetails(){
        _uiState.update {
            it.copy(
                pointsTierLevel = TierLevelsPoints(null, null, null, null, null, null)
            )
        }
    }

    // Resets the calculator form, pre-filled with the member's current tier level.
    fun clearPointsCalculatorDetails() {
        _uiState.update {
            // isFromPointsCalculatorEnabled is set on the current object inside the update block,
            // before the copy is made.
            it.isFromPointsCalculatorEnabled = false
            // The tier level comes from the first member's main tier, or null when there is none.
            // The other form fields get fixed defaults by position.
            val level = _uiState.value.membershipDetails.firstOrNull()?.mainTier?.level
            it.copy(
                pointsDetails = PointsCalculatorFormDetails(
                    "", "", 0, "Sample Carrier", "AI", "Economy", "ECO", "", level, true,
                    null, "", "", null, "", "", emptyList(), emptyList(), ""
                )
            )
        }
    }

    /**
     * Full reset of the seat-upgrade flow: passengers, booking form and responses are cleared, and
     * updatedSelectedIndex returns both tab indexes to step 0 and clears the toast.
     */
    fun clearSauaData() {
        clearPInfo()
        clearSauaInfo()
        clearAllSauaData()
        updatedSelectedIndex(0)
    }

    /**
     * Resets the booking form to its positional defaults.
     */
    fun clearSauaInfo() {
        _uiState.update {
            it.copy(
                bookingInfo = SauaSeatTabOne("", "", "", "AI", "", "", null, null)
            )
        }
    }

    /**
     * Drops the minor-to-adult ticket and hides its info message in one update.
     */
    fun clearTicketNumber() {
        _uiState.update {
            it.copy(
                showMinorToAdultInfoMessageFlag = false,
                adultToMinorToken = null
            )
        }
    }

    /**
     * Resets the primary-contact form by position. Each value lands on the constructor parameter
     * at the same place.
     */
    fun clearUpdatePrimaryContactUiState(){
        _updatePrimaryContactUiState.update {
            it.copy(null, null, null, false, null)
        }
    }

    fun clearVoucherDetailsData() {
        _uiState.update {
            it.copy(
            )
        }
    }

    fun clearVoucherList() {
        _uiState.update {
            it
        }
        // The stored vouchers are removed through the use case in a coroutine of its own.
        viewModelScope.launch {
            loyaltyLandingUseCase.clearAllVoucher()
        }
    }

    fun clearWebRoute() {
        // Unlike clearExternalRouteAndData, this goes through update, so observers see the route
        // cleared. externalData stays as it is.
        _uiState.update { it.copy(externalRoute = null) }
    }

    fun convertTierAtAirportToTierCompList() {
        val data = mutableListOf<TierComparisonModel>()
        // Publishes an empty table before the rebuild.
        _uiState.update { it.copy(atAirportItemList = ArrayList(data)) }
        // Rows are built from the first tier; later tiers fill their column where the description matches.
        _uiState.value.tierBenefits?.forEachIndexed { index, tierCardList ->
            tierCardList?.benefits?.at_airport?.forEachIndexed { itemIndex, atAirport ->
                if (index == 0) {
                    val model = TierComparisonModel()
                    model.description = atAirport?.description
                    model.info = atAirport?.info
                    model.tierRed = TierComparisonModel.ComparisonItem(
                        atAirport?.value,
                        atAirport?.benefit
                    )
                    data.add(model)
                }
                // Example: tier 0 lists [Lounge, Priority check-in] and tier 1 lists [Lounge,
                // Extra baggage]. Row 0 gets a silver cell, and row 1 stays without one because
                // the descriptions differ at that position. Items beyond the rows built from tier
                // 0 are skipped, and tiers after index 3 are never read.
                if (index == 1 && itemIndex < data.size && data[itemIndex].description == atAirport?.description)
                    data[itemIndex].tierSilver = TierComparisonModel.ComparisonItem(
                        atAirport?.value,
                        atAirport?.benefit
                    )
                if (index == 2 && itemIndex < data.size && data[itemIndex].description == atAirport?.description)
                    data[itemIndex].tierGold = TierComparisonModel.ComparisonItem(
                        atAirport?.value,
                        atAirport?.benefit
                    )
                if (index == 3 && itemIndex < data.size && data[itemIndex].description == atAirport?.description)
                    data[itemIndex].tierPlatinum = TierComparisonModel.ComparisonItem(
                        atAirport?.value,
                        atAirport?.benefit
                    )
            }
        }
        _uiState.update { it.copy(atAirportItemList = ArrayList(data)) }
    }

    /**
     * Builds the booking-journey comparison table from the booking_journey benefits, in the same
     * way as the airport table.
     */
    fun convertTierBenefitsToTierCompList() {
        val data = mutableListOf<TierComparisonModel>()
        _uiState.update { it.copy(bookingJourneyItemList = ArrayList(data)) }
        // Rows are built from the first tier; later tiers fill their column where the description matches.
        _uiState.value.tierBenefits?.forEachIndexed { index, tierCardList ->
            tierCardList?.benefits?.booking_journey?.forEachIndexed { itemIndex, bjSkyTeam ->
                if (index == 0) {
                    val model = TierComparisonModel()
                    model.description = bjSkyTeam?.description
                    model.info = bjSkyTeam?.info
                    model.tierRed = TierComparisonModel.ComparisonItem(
                        bjSkyTeam?.value,
                        bjSkyTeam?.benefit
                    )
                    data.add(model)
                }
                if (index == 1 && itemIndex < data.size && data[itemIndex].description == bjSkyTeam?.description)
                    data[itemIndex].tierSilver = TierComparisonModel.ComparisonItem(
                        bjSkyTeam?.value,
                        bjSkyTeam?.benefit
                    )
                if (index == 2 && itemIndex < data.size && data[itemIndex].description == bjSkyTeam?.description)
                    data[itemIndex].tierGold = TierComparisonModel.ComparisonItem(
                        bjSkyTeam?.value,
                        bjSkyTeam?.benefit
                    )
                if (index == 3 && itemIndex < data.size && data[itemIndex].description == bjSkyTeam?.description)
                    data[itemIndex].tierPlatinum = TierComparisonModel.ComparisonItem(
                        bjSkyTeam?.value,
                        bjSkyTeam?.benefit
                    )
            }
        }
        // data is copied into a new ArrayList, so the published list is separate from the local
        // one.
        _uiState.update { it.copy(bookingJourneyItemList = ArrayList(data)) }
    }

    // Builds the SAUA booking request: one order per passenger, with the sponsor, PNR, ticket
    // and segment data taken from the first order of the eligibility response.
    fun createBookingRequestModel(
        sauaSeatTabOne: SauaSeatTabOne,
        passengerInfoList: List<PassengerInfo>,
        sauaEligibilityResponse: SauaEligibilityResponse?
    ): SauaBookingRequest {
        // Each passenger takes its name, ticket and paxSequenceNumber from its own order. Sponsor,
        // PNR and segment are copied from order 0, so every order repeats them. An empty
        // passengerInfoList yields an empty order list.
        val orderList =
            passengerInfoList.mapIndexed { index, it ->
                Orders(
                    Passenger(
                        Name(
                            it.firstName,
                            it.lastName,
                            it.title
                        ), SponsorSauaConfirm(
                            sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                0
                            )?.passenger?.sponsor?.companyCode,
                            sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.passenger?.sponsor?.membershipId
                        ),
                        BeneficiarySauaConfirm(
                            sauaSeatTabOne.airLine.orEmpty(),
                            uiState.value.membershipDetails?.get(0)?.membershipId.orEmpty()
                        ),
                        sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                            index
                        )?.passenger?.paxSequenceNumber
                    ),
                    Pnr(sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.pnr?.reference),
                    TicketSauaConfirm(sauaEligibilityResponse?.responsePayload?.data?.orders?.get(index)?.ticket?.number),
                    listOf(
                        Segments(
                            Flight(
                                carrierCode = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                    0
                                )?.segments?.get(0)?.flight?.carrierCode,
                                number = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                    0
                                )?.segments?.get(0)?.flight?.number,
                                departure = FlightInfoDept(
                                    sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                        0
                                    )?.segments?.get(0)?.flight?.departure?.iataCode,
                                    sauaSeatTabOne.date
                                ),
                                arrival = FlightInfoArr(
                                    sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                        0
                                    )?.segments?.get(0)?.flight?.arrival?.iataCode
                                )
                            ),
                            BookedCabinClass(
                                code = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.segments?.get(
                                    0
                                )?.bookedCabinClass?.code
                            ),
                            UpgradedClass(
                                code = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.segments?.get(
                                    0
                                )?.upgradedClass?.code
                            ),
                            PnrBookedClass(
                                code = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.segments?.get(
                                    0
                                )?.pnrBookedClass?.code
                            ),
                            sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.segments?.get(
                                0
                            )?.companyIdentifier,
                            PriceSaua(
                                base = Base(
                                    awardsAmount = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                        0
                                    )?.segments?.get(0)?.price?.base?.awardsAmount.toString(),
                                    awardsCode = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                        0
                                    )?.segments?.get(0)?.price?.base?.awardsCode,
                                    encryptedAwardPoints = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                        0
                                    )?.segments?.get(0)?.price?.base?.encryptedAwardPoints.toString()
                                )

                            )
                        )
                    )
                )
            }


        // The order list above reads with get. The eligibility response must therefore hold at
        // least as many orders as there are passengers and at least one segment in order 0, and
        // membershipDetails must hold at least one member; otherwise IndexOutOfBoundsException is
        // thrown. type, operatingCarrier and id are copied from the response data.
        val saua = SauaBookingRequestData(
            type = sauaEligibilityResponse?.responsePayload?.data?.type,
            operatingCarrier = sauaEligibilityResponse?.responsePayload?.data?.operatingCarrier,
            id = sauaEligibilityResponse?.responsePayload?.data?.id,
            orders = orderList
        )
        // The top-level membership id is the sponsor id from order 0, not the signed-in member's
        // id.
        return SauaBookingRequest(

            membershipId = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.passenger?.sponsor?.membershipId,
            data = saua
        )
    }

    /**
     * Builds one order per passenger from the booking form. The sponsor is the chosen airline with
     * the signed-in member's id, or "" when there is none. Every order shares the same PNR, flight
     * and class codes. An empty passenger list gives an empty order list.
     */
    fun createEligibilityRequestModel(
        sauaSeatTabOne: SauaSeatTabOne,
        passengerInfoList: List<PassengerInfo>
    ): EligibilityRequestModel {
        val orderSauaList = ArrayList<OrderSaua>()
        passengerInfoList.forEach { passenger ->
            val passengerList = PassengerName(
                firstName = passenger.firstName,
                lastName = passenger.lastName,
                title = passenger.title
            )
            val passngerInf = PassengerDetails(
                name = passengerList,
                sponsor = Sponsor(
                    companyCode = sauaSeatTabOne.airLine ?: "",
                    membershipId = uiState.value.membershipDetails.firstOrNull()?.membershipId
                        ?: ""
                ),
                paxSequenceNumber = (passenger.id?.plus(1)).toString()
            )

            val bookingPnr = BookingPNR(
                reference = sauaSeatTabOne.bookingReference
            )
            val ticket = Ticket(number = passenger.ticketNumber.toString())
            val flightDetails = UpgradeFlightDetails(
                carrierCode = sauaSeatTabOne.airLine,
                number = sauaSeatTabOne.flightNumber,
                departure = FlightInfoDept(
                    iataCode = sauaSeatTabOne.originAirportCodeAi?.airportCode,
                    dateTime = sauaSeatTabOne.date
                ),
                arrival = FlightInfoArr(
                    iataCode = sauaSeatTabOne.destinationAirportCodeAi?.airportCode
                )
            )
            val classOfTrip = TicketClass(
                code = sauaSeatTabOne.originalBookingClass
            )
            // The upgraded class and the PNR booked class are the fixed codes "B" and "C" in every
            // request.
            val upgradeCabinClass = TicketClass(
                code = "B"
            )
            val upgradeClassOfTrip = TicketClass(
                code = "C"
            )
            val bookingInfo = BookingInfo(
                flight = flightDetails,
                bookedCabinClass = classOfTrip,
                upgradedClass = upgradeCabinClass,
                pnrBookedClass = upgradeClassOfTrip,
                companyIdentifier = sauaSeatTabOne.airLine ?: ""
            )
            val orderSaua = OrderSaua(
                passenger = passngerInf,
                pnr = bookingPnr,
                ticket = ticket,
                segments = listOf(bookingInfo)

            )
            orderSauaList.add(orderSaua)

        }

        // The type text is fixed, and the operating carrier is the chosen airline, or "" when none
        // is chosen.
        val eligibilityRequestData = EligibilityRequestData(
            type = "star-alliance-upgrade-award",
            operatingCarrier = sauaSeatTabOne.airLine ?: "",
            orders = orderSauaList
        )

        // Create EligibilityRequestModel
        return EligibilityRequestModel(
            membershipId = uiState.value.membershipDetails.firstOrNull()?.membershipId ?: "",
            data = eligibilityRequestData
        )

    }


    /**
     * Creates a points order. Gson builds the JSON body from the request object's fields, and the
     * loader shows until a result arrives.
     */
    fun createOrder(params: CreateOrderRequest) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }
            val json = Gson().toJsonTree(params).asJsonObject
            // A created order moves the screen to its summary (step 1); an error is shown as a toast.
            loyaltyLandingUseCase.createOrder(json).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        // The id of the first related entry becomes orderId. amount is the price
                        // before tax, and taxPercent is derived from the two prices by
                        // taxPercentOf.
                        val order = result.data?.responsePayload?.data
                        val price = order?.priceCalculation?.price
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                createOrderResponse = result.data,
                                orderId = order?.related?.firstOrNull()?.id,
                                amount = price?.priceExcludingTax,
                                totalPrice = price?.totalPrice,
                                taxPercent = taxPercentOf(price?.priceExcludingTax, price?.totalPrice),
                                selectedTabIndexBuy = 1
                            )
                        }
                    }
                    // LOADING results are ignored, so the loader set above stays on until SUCCESS
                    // or ERROR.
                    Status.ERROR -> _uiState.update { it.copy(isLoading = false, toastMsg = result.message) }
                    else -> {}
                }
            }
        }
    }

    /**
     * Requests the receipt PDF for the paid order and saves it in the public Downloads folder
     * under a name that is not yet taken. Any exception, file errors included, is logged to
     * Crashlytics, sets downloadSuccess to false and shows the generic error toast.
     */
    fun createPdf() {
        viewModelScope.launch {
            try {
                val membershipDetails = uiState.value.membershipDetails.firstOrNull()
                // Only the three localized red, silver and gold tier names get their own label, so
                // any other tier, including a missing one, is sent as "Platinum". The names are
                // the tier's label; its level is the tier code (ProfileTierLevel).
                val userLevel = membershipDetails?.mainTier?.label.let {
                    when {
                        it == context.getString(R.string.red) -> "Red"
                        it == context.getString(R.string.silver) -> "Silver"
                        it == context.getString(R.string.gold) -> "Gold"
                        else -> "Platinum"
                    }
                }
                val data = JsonObject().apply {
                    addProperty("tierStatus", userLevel)
                    addProperty(
                        "orderid",
                        uiState.value.paymentStatusResponse?.responsePayload?.data?.paymentStatus?.orderid
                    )
                }
                // The order id comes from the last payment status response. The second argument is
                // the initiated payment's order date converted by dateToTimeStamp.
                val response = loyaltyLandingUseCase.createPdf(data,
                    dateToTimeStamp(
                        uiState.value.initiatePaymentRequest?.orderDate.toString()
                    )
                )
                val downloadsFolder =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                var pdfFile = File(downloadsFolder, "order-receipt.pdf")
                // Check if file already exists, and create unique name if needed
                if (pdfFile.exists()) {
                    val fileName = "order-receipt.pdf"
                    val namePart =
                        fileName.substringBeforeLast('.')
                    val extension =
                        fileName.substringAfterLast('.')

                    // Example: when "order-receipt.pdf" and "order-receipt (1).pdf" both exist,
                    // the loop ends on "order-receipt (2).pdf".
                    var count = 1
                    var newFileName = "$namePart ($count).$extension"

                    while (File(downloadsFolder, newFileName).exists()) {
                        count++
                        newFileName = "$namePart ($count).$extension"
                    }

                    pdfFile = File(downloadsFolder, newFileName)
                }
                // Writing moves to the IO dispatcher. Exceptions thrown there come back to the
                // catch below.
                withContext(Dispatchers.IO) {
                    savePdf(response, pdfFile, this@LandingScreenViewModel)
                }
            } catch (e: Exception) {
                Firebase.crashlytics.log(e.toString())
                _uiState.update { it.copy(downloadSuccess = false, toastMsg = context.getString(R.string.something_went_wrong_try_again_later)) }
            }
        }

    }
    /**
     * Turns an ISO-style date-time ending in "Z" or a "±HH:MM" offset into epoch milliseconds,
     * returned as text. SimpleDateFormat's Z pattern reads "+HHMM", so "Z" becomes "+0000" and the
     * colon is cut out of an offset. A string that fails to parse gives "". A null order date
     * arrives as "null", which fails to parse and also gives "".
     */
    @SuppressLint("SimpleDateFormat")
    fun dateToTimeStamp(date: String): String {
        var output = ""
        try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            val formattedTime: String
            if (date.endsWith("Z", false)) {
                formattedTime = date.replace("Z", "+0000")
            } else {
                // Keeps everything but the last three characters, so "+05:30" turns into "+05",
                // and the next line adds back the last two, "30", giving "+0530".
                val part1 = date.substring(0, date.length - 3)  //<-- excluding ":"
                val part2 = date.substring(date.length - 2)
                formattedTime = part1 + part2
            }
            val parsedDate = format.parse(formattedTime)
            if (parsedDate != null) {
                output = parsedDate.time.toString()
            }
        } catch (e: ParseException) {
        }
        return output
    }


    /**
     * Removes every passenger with the same id and stores the result in a new list.
     */
    fun deletePInfo(passengerInfo: PassengerInfo) {
        _uiState.update { currentState ->
            currentState.copy(
                pList = ArrayList(currentState.pList.filterNot { it.id == passengerInfo.id })
            )
        }
    }

    /**
     * Clears the profile update result and hides the loader.
     */
    fun dismissAlert() {
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = false,
                profileUpdateStatus = null,
            )
        }

    }

    fun getActiveVoucher(){
        viewModelScope.launch {
            // Asks for the member's ACTIVE vouchers sorted by "-issueDate", with a total count.
            // The membership id is read from the preference store.
            val q = JsonObject().apply{
                addProperty("membershipId", aiDataStore.getMembershipDetails())
                addProperty("status","ACTIVE")
                add("includeTotalCount", JsonPrimitive(true))
                addProperty("sort", "-issueDate")
            }
            // The active vouchers give the complimentary and upgrade counts shown on the home cards;
            // a failed fetch resets them to zero.
            loyaltyLandingUseCase.getActiveVoucher(q).collect { result ->
                if (result.status == Status.SUCCESS) {
                    val vouchers = result.data?.responsePayload?.data
                    _uiState.update { it.copy(isActiveVoucher = !vouchers.isNullOrEmpty()) }
                    // emit suspends until the pair is accepted. When the state holds no
                    // voucherCount flow, nothing is sent.
                    _uiState.value.voucherCount?.emit(getVoucherCounts(vouchers))
                } else if (result.status == Status.ERROR) {
                    clearVoucherCounts()
                }
            }
        }
    }

    /**
     * Keeps airLineList in step with the database, storing the list as it arrives.
     */
    fun getAirlineListFromDB() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getAirLineListFromDB().collect { airlines ->
                _uiState.update { it.copy(airLineList = airlines) }
            }
        }
    }


    /**
     * Suspends for as long as the airport flow runs, so callers launch it in a coroutine of its
     * own. Null entries are dropped.
     */
    suspend fun getAirportListFromDB() {
        appUseCaseProvider.getAllAirports().collect { airports ->
            _uiState.update { it.copy(airportList = airports.filterNotNull()) }
        }
    }

    /**
     * Keeps the country list in step with the database, without null entries.
     */
    fun getAllCountry() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getAllCountries().collect { countries ->
                _uiState.update { it.copy(countries = countries.filterNotNull()) }
            }
        }
    }

    fun getApplePartnerMembershipId() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getApplePartnersMembershipId().collect { result ->
                // The partner page opens its link once this id is in the state.
                result.data?.responsePayload?.membershipId?.let { id ->
                    _uiState.update { it.copy(PartnersMemberShipId = id) }
                }
            }
        }
    }

    /**
     * Mirrors the stored awards into awardData on every emission.
     */
    fun getBalance() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getBalanceFromDB().collect { awards ->
                _uiState.update { it.copy(awardData = awards) }
            }
        }
    }

    //for getting Google wallet Api Response
    fun getGoogleWalletApiResponse() {
        viewModelScope.launch {
            // The request uses the first member's id, or "" when none is loaded. Errors and
            // loading are ignored, so a failed request shows nothing.
            loyaltyLandingUseCase.getGoogleWalletUrl(
                uiState.value.membershipDetails.firstOrNull()?.membershipId.orEmpty()
            ).collect {
                when (it.status) {
                    Status.ERROR -> {}
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                        // The answer's save link opens in Google Wallet; without a url no link
                        // is offered.
                        it.data?.data?.url?.let { url -> openExternalWebView(url) }
                    }
                }
            }
        }
    }

    // Splits the input into groups of three characters joined by hyphens
    fun getHyphenSeparatedFormatOf(inputString: String): String {
        // Example: "ABCDEFGH" gives "ABC-DEF-GH", and an empty string gives "".
        return inputString.chunked(3).joinToString(separator = "-")
    }

    /**
     * Starts a paged claim-history load of 10 per page from offset 0, sorted by "-receivedAt".
     * cachedIn keeps loaded pages in viewModelScope, so a screen that collects again does not
     * reload them. Each call starts another collection that writes into the same stream.
     */
    fun getMyClaimHistory() {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("membershipId", aiDataStore.membershipId2)
                addProperty("page[offset]", 0)
                addProperty("page[limit]", 10)
                add("includeTotalCount", JsonPrimitive(true))
                addProperty("sort", "-receivedAt")
            }
            loyaltyLandingUseCase.getMyClaimHistory(params)
                .flow.cachedIn(viewModelScope)
                .collect {
                    myClaimHistoryStream.value = it
                }

        }
    }

    /**
     * Mirrors the stored tiers into tiersDetails. updateMyTierDetailsFromServer writes the same
     * field from the server.
     */
    fun getMyTierDetails() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getMyTiersDetailsFromDB().collect { tiers ->
                _uiState.update { it.copy(tiersDetails = tiers) }
            }
        }
    }

    fun getPartnersDetails(partnerCode: String, iconUrl: String) {
        viewModelScope.launch {
            // Clears the previous partner's icon and offers before collecting, so a new
            // partnerCode never briefly shows old data.
            _uiState.update { it.copy(selectedPartnersIconUrl = "", partnerItemDetailsList = emptyList()) }

            loyaltyLandingUseCase.getPartnerDetailsData(partnerCode)
                .collect { partnerList ->
                    // Failures and progress leave the cleared state; a success shows the
                    // partner's offers under the icon the list screen passed on.
                    if (partnerList?.status == Status.SUCCESS) {
                        _uiState.update {
                            it.copy(
                                selectedPartnersIconUrl = iconUrl,
                                partnerItemDetailsList = partnerList.data?.data?.partnerofferDetailsList?.items ?: emptyList(),
                            )
                        }
                    }
                }
        }
    }

    fun getPaymentStatus() {
        // The success route is set first, before any status arrives.
        setSelectedRouteAndData(LoyaltyRoute.BUY_POINTS_SUCCESS, null)

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            val reQuestParam = JsonObject()
            // The order id comes from the request saved by initiatePayment. Without one, "" is
            // sent.
            reQuestParam.addProperty("orderid", uiState.value.initiatePaymentRequest?.orderid ?: "")

            loyaltyLandingUseCase.getPaymentStatus(
                reQuestParam,
                dateToTimeStamp(uiState.value.initiatePaymentRequest?.orderDate.toString())
            ).collect { paymentStatus ->

                when (paymentStatus.status) {
                    // On error only the loader clears. paymentWeb and the last status keep their
                    // values.
                    Status.ERROR -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                            )
                        }
                    }

                    Status.LOADING -> {
                        // Do nothing
                    }

                    Status.SUCCESS -> {
                        val status = paymentStatus.data
                        val paymentStatusResponse = status?.responsePayload

                        // Only isPaymentFormStatus and the loader change when the body or its response is null.
                        // All other fields keep their current values.
                        if (status == null || paymentStatusResponse == null) {
                            _uiState.update {
                                it.copy(isLoading = false, paymentWeb = false)
                            }
                        } else {
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    paymentWeb = true,
                                    paymentStatusResponse = status,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the points for a route, cabin class, trip type, carrier and tier. On success
     * pointsTierLevel and a confirmation toast are set together. On error errorPointMessage takes
     * the message, or "" when it is null, and the toast shows it.
     */
    fun getPoints(
        origin: String,
        destination: String,
        classType: String,
        journeyType: String,
        carrierCode: String,
        tierLevel: String,
    ) {
        viewModelScope.launch {
            loyaltyLandingUseCase.getPoints(
                origin,
                destination,
                classType,
                journeyType,
                carrierCode,
                tierLevel,
            ).collect { pointsResponse ->

                when (pointsResponse.status) {
                    Status.ERROR -> {
                        _uiState.update {
                            it.copy(errorPointMessage = pointsResponse.message ?: "", toastMsg = pointsResponse.message)
                        }
                    }

                    Status.LOADING -> Unit

                    Status.SUCCESS -> {
                        _uiState.update {
                            it.copy(pointsTierLevel = pointsResponse.data, toastMsg = context.getString(R.string.valid_data))
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the public key into the state. An error writes its message into errorMessage, or ""
     * when the message is null.
     */
    fun getPublicKey() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getPublicKey().collect { publicKeyResponse ->

                when (publicKeyResponse.status) {
                    Status.ERROR -> {
                        _uiState.update {
                            it.copy(errorMessage = publicKeyResponse.message ?: "")
                        }
                    }

                    Status.LOADING -> Unit

                    Status.SUCCESS -> {
                                        // Null data leaves any earlier publicKey untouched.
                        if (publicKeyResponse.data != null) {
                            _uiState.update {
                                it.copy(
                                    publicKey = publicKeyResponse.data,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call, for example with months = 6, starts a new paged load into myActivitiesStream.
     * cachedIn keeps its pages across recollection.
     */
    fun getRecentActivities(months: Int) {
        viewModelScope.launch {
            // The statement pages through the activities of the last `months` months, 10 at a time.
            val params = JsonObject().apply {
                addProperty("membershipId", aiDataStore.membershipId2)
                addProperty("months", months)
                addProperty("page[offset]", 0)
                addProperty("page[limit]", 10)
            }
            loyaltyLandingUseCase.getMyActivitiesNew(params)
                .flow.cachedIn(viewModelScope)
                .collect {
                    myActivitiesStream.value = it
                }
        }
    }

    /**
     * Sums the base award amount of the first segment of each order. A null order, segment or
     * amount counts as 0. Example: two passengers at 20,000 each give 40,000, and a null response
     * gives 0.
     */
    fun getRequiredPointsToUpgrade(data: SauaEligibilityResponse?): Int {
        var totalAwardsAmount = 0

        data?.responsePayload?.data?.orders?.let { orders ->
            orders.forEach { order ->
                totalAwardsAmount += order
                    ?.segments
                    ?.firstOrNull()
                    ?.price
                    ?.base
                    ?.awardsAmount ?: 0
            }
        }

        return totalAwardsAmount
    }

    /**
     * Mirrors the stored airports into starAllianceAirportList. setStarAllianceAirportList writes
     * the same field from outside.
     */
    fun getStarAllianceFromDB() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getAllStarAllianceAirportFromDB()
                .collect { listStarAllianceAirport ->
                    _uiState.update {
                        it.copy(
                            starAllianceAirportList = listStarAllianceAirport,
                        )
                    }
                }
        }
    }

    /**
     * Loads the states of a country for the personal address. The corporate and other variants
     * below fill separate lists, so choosing a country for one address does not replace another
     * address's states.
     */
    fun getState(countryCode: String) {
        viewModelScope.launch {
            fetchState(
                loyaltyLandingUseCase = loyaltyLandingUseCase,
                _uiState = _uiState,
                countryCode = countryCode,
            )
        }
    }

    fun getStateCorporate(countryCode: String) {
        viewModelScope.launch {
            fetchStateCorporate(
                loyaltyLandingUseCase = loyaltyLandingUseCase,
                _uiState = _uiState,
                countryCode = countryCode,
            )
        }
    }

    fun getStateOtherContact(countryCode: String) {
        viewModelScope.launch {
            fetchStateOtherContact(
                loyaltyLandingUseCase = loyaltyLandingUseCase,
                _uiState = _uiState,
                countryCode = countryCode,
            )
        }
    }

    /**
     * The server call is made first, in the same coroutine, and the database flow is collected
     * afterwards. Each emission replaces tierBenefits, which both comparison-table builders read.
     */
    fun getTierBenefitsDetails() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getTierBenefitsDetailsFromServer()
            loyaltyLandingUseCase.getTierBenefitsDetailsFromDB().collect {
                _uiState.value = _uiState.value.copy(tierBenefits = it)
            }
        }
    }

    fun getTierLevels() {
        viewModelScope.launch {
            val result = loyaltyLandingUseCase.getTierLevels()
            result?.collect {
            }
        }
    }

    /**
     * Turns an upgrade class code into its localized display text through the repository.
     */
    fun getUpgradeClassName(code: String): String {
        return appUseCaseProvider.getLocalizedString(code)
    }

    fun getVoucherDownTimeText() {
        // The repository's getAccessToken answers the stored voucher downtime text.
        _uiState.update { it.copy(voucherDownTimeText = appUseCaseProvider.getAccessToken()) }
    }

    /**
     * Refreshes membership, tiers and airlines from the server, starts the airport and
     * StarAlliance database collectors, and requests lounges. Each call starts its own coroutine.
     */
    fun initApiCalls() {
        updateMyMembershipDetailsFromServer(false)
        updateMyTierDetailsFromServer()
        updateAirlineListFromServer()
        // getAirportListFromDB suspends for the whole life of the flow, so it gets a coroutine of
        // its own.
        viewModelScope.launch {
            getAirportListFromDB()
        }
        getStarAllianceFromDB()
        getStarAllianceFromServer()
    }

    fun initUpdateInfo(info: PassengerInfo) {
        // Appends to a new list, so the previous state's list is left untouched.
        _uiState.update {
            it.copy(pList = ArrayList(it.pList + info))
        }

    }

    /**
     * Saves the request before calling, because getPaymentStatus and createPdf later read its
     * order id and order date. Each emission sets paymentWeb from whether a response body exists
     * and shows the loader only while LOADING. An emission without data clears the stored
     * response.
     */
    fun initiatePayment(params: InitiatePaymentRequest) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = true, initiatePaymentRequest = params)
            }
            val jsonObject = Gson().toJsonTree(params).asJsonObject
            val initPaymentResp =
                loyaltyLandingUseCase.initiatePayment(jsonObject, dateToTimeStamp(params.orderDate.toString()))
            initPaymentResp.collect {
                _uiState.update { state ->
                    state.copy(
                        initiatePaymentResponse = it.data,
                        paymentWeb = it.data != null,
                        isLoading = it.status == Status.LOADING
                    )
                }
            }
        }
    }

    /**
     * Puts the new passenger first, unlike initUpdateInfo, which appends. Ids are not checked, so
     * a repeated id adds a second entry.
     */
    fun insertPInfo(passengerInfo: PassengerInfo) {
        _uiState.update { state ->
            state.copy(
                pList = ArrayList(
                    listOf(
                        passengerInfo
                    ) + state.pList
                )
            )
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun isUpgradeSeatModified() {
        val bookingInformation = _uiState.value.bookingInfo

        // Any filled booking field counts as a modification; airport names only outside the points calculator.
        val isAvailable =
            !bookingInformation.bookingReference.isNullOrEmpty() ||
                    !bookingInformation.originalBookingClass.isNullOrEmpty() ||
                    !bookingInformation.flightNumber.isNullOrEmpty() ||
                    (!bookingInformation.originAirportCodeAi?.airportName.isNullOrEmpty() && !_uiState.value.isFromPointsCalculatorEnabled) ||
                    (!bookingInformation.destinationAirportCodeAi?.airportName.isNullOrEmpty() && !_uiState.value.isFromPointsCalculatorEnabled) ||
                    !bookingInformation.date.isNullOrEmpty()
        _uiState.update {
            it.copy(
                isUpgradeSeatModified = isAvailable,
            )
        }
    }

    /**
     * Server refresh of banners, tier details and partners. Banners update the state directly;
     * tiers and partners reach it through the collectors started in init.
     */
    fun landingScreenApiCalls() {
        updateLoyaltyLandingBannerDetailsFromServer()
        updateLoyaltyMembershipDetailsFromServer()
        updatePartnersDetailsFromServer()
    }

    fun logoutAndSetRoute() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
            )

            // Logout events are ignored here; once the member is signed out, the landing shows.
            authenticationUseCaseProvider.performLogoutActions(onResult = {})
            // After the logout actions have been called, the route moves to the signed-out loyalty
            // screen.
            setRouteBasedOnLoginStatus(false)
        }
    }

    /**
     * Applies an edit-profile UI event to the profile-edit copy of the membership details
     * held in the UI state. [EditProfileUIEvents.SaveMemberDetails] starts [updateProfile].
     *
     * Contact entries (emails, addresses, phones) are looked up by category
     * ("PERSONAL", "BUSINESS" or "OTHER") and created when missing.
     */
    fun onTriggerEvent(events: EditProfileUIEvents) {
        // Most branches change the first member of the edit copy in place and then publish a copy
        // of the state. membershipDetails itself is never changed here.
        when (events) {
            is EditProfileUIEvents.UpdateTitle -> {
                _uiState.update {

                    // Title changes work on a fresh JSON copy of the list. A title matching the
                    // Other label, ignoring case, is stored as the R.string.mr text. Any other
                    // title is upper-cased in the default locale, so "Ms" becomes "MS".
                    val updatedList = it.membershipDetailsForProfileEdit.mapNotNull { m -> AIUtils.getDataClass(MyMembershipData::class.java, AIUtils.toJson(m)) }.let { list ->
                        list.firstOrNull()?.individual?.identity?.name?.romanized?.title =
                            if (!events.title.equals(context.getString(R.string.lbl_OTHER), true))
                                events.title.uppercase(Locale.getDefault()) else context.getString(R.string.mr)
                        return@let list
                    }

                    it.copy(membershipDetailsForProfileEdit = updatedList)
                }
            }

            is EditProfileUIEvents.ClearEditProfileState -> {
                _uiState.update {
                   // Rebuilds the edit copy from the stored member and empties the field flags.
                   // The three personal address fields are marked valid, so an untouched form
                   // passes areProfileFieldsValid.
                   val updatedState = it.copy(
                        membershipDetailsForProfileEdit = listOfNotNull(AIUtils.getDataClass(
                                MyMembershipData::class.java,
                                AIUtils.toJson(it.membershipDetails.firstOrNull()?.copy()))),
                        isProfileEditFieldsValid = mutableMapOf(),
                        isProfileEditFieldsMandatoryValid = mutableMapOf(
                            "contactAddressLine1" to true,
                            "contactPostalCode" to true,
                            "contactCity" to true))
                        updatedState
                }
            }

            is EditProfileUIEvents.UpdateGender -> {
                _uiState.update {

                    // A gender matching the Other label is stored as that label upper-cased. Any
                    // other gender is upper-cased in the default locale.
                    val updatedList =
                        it.membershipDetailsForProfileEdit.let { list ->
                            list.firstOrNull()?.individual?.identity?.gender =
                                if (events.gender.equals(context.getString(R.string.lbl_OTHER), true))
                                    context.getString(R.string.lbl_OTHER).uppercase() else events.gender.uppercase(Locale.getDefault())
                            return@let list
                        }

                    it.copy(membershipDetailsForProfileEdit = updatedList)
                }
            }

            is EditProfileUIEvents.UpdateNationality ->
                _uiState.update {
                    // Replaces all nationalities with the single one chosen.
                    val updatedList = it.membershipDetailsForProfileEdit.let { list ->
                        list.firstOrNull()?.individual?.identity?.nationalities =
                            listOf(events.nationality)
                        return@let list
                    }

                    it.copy(membershipDetailsForProfileEdit = updatedList)
                }

            is EditProfileUIEvents.UpdateCorporateCompany -> {
                _uiState.update {
                    // Only the first employment is edited; when there is none, one is created
                    // holding only the company. A missing individual or identity starts empty, and
                    // the new individual is attached only when the edit copy has a first member.
                    val individual = uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual ?: Individual()
                    val identity = individual.identity ?: Identity()
                    val employments = identity.employments?.toMutableList() ?: mutableListOf()
                    if (employments.isNotEmpty()) {
                        employments[0] = employments[0].copy(company = events.company)
                    } else {
                        employments.add(Employment(company = events.company))
                    }
                    val newIdentity = identity.copy(employments = employments)
                    val newIndividual = individual.copy(identity = newIdentity)
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual = newIndividual
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateDepartment -> {
                _uiState.update {
                    // Same construction as the company branch, applied to the department.
                    val individual = uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual ?: Individual()
                    val identity = individual.identity ?: Identity()
                    val employments = identity.employments?.toMutableList() ?: mutableListOf()
                    if (employments.isNotEmpty()) {
                        employments[0] = employments[0].copy(department = events.department)
                    } else {
                        employments.add(Employment(department = events.department))
                    }
                    val newIdentity = identity.copy(employments = employments)
                    val newIndividual = individual.copy(identity = newIdentity)
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual = newIndividual
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateDesignation -> {
                _uiState.update {
                    // Same construction as the company branch, with the designation stored as the
                    // employment title.
                    val individual = uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual ?: Individual()
                    val identity = individual.identity ?: Identity()
                    val employments = identity.employments?.toMutableList() ?: mutableListOf()
                    if (employments.isNotEmpty()) {
                        employments[0] = employments[0].copy(title = events.designation)
                    } else {
                        employments.add(Employment(title = events.designation))
                    }
                    val newIdentity = identity.copy(employments = employments)
                    val newIndividual = individual.copy(identity = newIdentity)
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual = newIndividual
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateEmail -> {
                _uiState.update {
                    // Changes the address of the first BUSINESS e-mail, matched ignoring case.
                    // When there is none, a BUSINESS entry is added that is valid for booking and
                    // marketing but not for messaging. The list is written back only when the
                    // first member has a contact.
                    val emails = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.emails?.toMutableList() ?: mutableListOf()
                    val index = emails.indexOfFirst { email -> email.category.equals("BUSINESS", true) }
                    if (index != -1) {
                        val old = emails[index]
                        emails[index] = old.copy(address = events.email)
                    } else {
                        emails.add(Email(address = events.email, category = "BUSINESS",
                                contactValidity = Email.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.emails = emails
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherEmail -> {
                _uiState.update {
                    // Same rule as the corporate e-mail, applied to the OTHER category.
                    val emails = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.emails?.toMutableList() ?: mutableListOf()
                    val index = emails.indexOfFirst { email -> email.category.equals("OTHER", true) }
                    if (index != -1) {
                        val old = emails[index]
                        emails[index] = old.copy(address = events.email)
                    } else {
                        emails.add(Email(address = events.email, category = "OTHER",
                                contactValidity = Email.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.emails = emails
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateContactAddressLines -> {
                _uiState.update {
                    // Finds the PERSONAL address, matched ignoring case, and copies its lines so
                    // the stored list is not changed before the write-back.
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("PERSONAL", true) }
                    val personalAddress = if (index != -1)
                        addresses[index].lines?.toMutableList() ?: mutableListOf()
                    else mutableListOf()

                    // Pads the lines with "" up to two entries before the chosen index is written,
                    // so the index must be 0 or 1 unless the address already has more lines.
                    // Example: with no PERSONAL address, index 1 and text "B" give lines ["", "B"]
                    // on a new PERSONAL address.
                    while (personalAddress.size < 2) personalAddress.add("")
                    personalAddress[events.index] = events.address

                    if (index != -1) {
                        addresses[index] = addresses[index].copy(lines = personalAddress)
                    } else {
                        addresses.add(
                            Addresse(
                                lines = personalAddress,
                                category = "PERSONAL",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateContactPostalCode -> {
                _uiState.update {
                    // Sets the postal code on the PERSONAL address, or creates one holding only
                    // the code, the category and the default validity.
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("PERSONAL", true) }
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(postalCode = events.postalCode)
                    } else {
                        addresses.add(Addresse(
                                postalCode = events.postalCode, category = "PERSONAL",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateIsProfileEditFieldsValid -> {
                // Records one field's validity by key. The map is copied, so the earlier state's
                // map stays unchanged.
                _uiState.update {
                    val updatedList =
                        it.isProfileEditFieldsValid.toMutableMap().apply {
                            this[events.key] = events.value
                        }

                    it.copy(isProfileEditFieldsValid = updatedList)
                }
            }

            is EditProfileUIEvents.UpdateIsProfileEditFieldsMandatoryValid -> {
                // Same as the field map, for the mandatory-field flags that areProfileFieldsValid
                // also checks.
                _uiState.update {
                    val updatedList =
                        it.isProfileEditFieldsMandatoryValid.toMutableMap().apply {
                            this[events.key] = events.value
                        }

                    it.copy(isProfileEditFieldsMandatoryValid = updatedList)
                }
            }

            is EditProfileUIEvents.UpdateContactCity -> {
                // Sets the city on the PERSONAL address, or creates one holding only the city.
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("PERSONAL", true) }
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(cityName = events.city)
                    } else {
                        addresses.add(Addresse(cityName = events.city, category = "PERSONAL",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherAddressLine -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("OTHER", true) }
                    val otherAddress = if (index != -1)
                        addresses[index].lines?.toMutableList() ?: mutableListOf()
                    else mutableListOf()

                    // Same padding rule as the personal address lines: the index must fit after
                    // the list is padded to two entries.
                    while (otherAddress.size < 2) otherAddress.add("")
                    otherAddress[events.index] = events.address

                    if (index != -1) {
                        addresses[index] = addresses[index].copy(lines = otherAddress)
                    } else {
                        addresses.add(
                            Addresse(
                                lines = otherAddress,
                                category = "OTHER",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherPostalCode -> {
                // Sets the postal code on the OTHER address, or creates one holding only the code.
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("OTHER", true) }
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(postalCode = events.postalCode)
                    } else {
                        addresses.add(Addresse(
                                postalCode = events.postalCode, category = "OTHER",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateMealType -> {
                // The meal entry is replaced by removing the entry equal to one rebuilt from the
                // old value and adding the new one. When no meal is stored, the rebuilt entry has
                // a null value.
                val previousMealType = uiState.value.membershipDetailsForProfileEdit.firstOrNull()
                    ?.individual?.preferences?.find { preference -> preference.category == "FLIGHT" && preference.subCategory == "MEAL" }?.value

                val removedItem = Preference(category = "FLIGHT", subCategory = "MEAL", previousMealType)

                val updatedItem = Preference(category = "FLIGHT", subCategory = "MEAL", events.mealType)

                _uiState.update {
                    val item = it.membershipDetailsForProfileEdit.firstOrNull()
                    if (item?.individual?.preferences == null) {
                        it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences = arrayListOf()
                    }
                    // Removal uses Preference equality against the rebuilt entry, and the new
                    // entry is added afterwards.
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.remove(removedItem)

                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.add(updatedItem)
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateSeatType -> {
                var seatType = events.seatType
                // Seat labels are normalised. The window and window-seat labels become the window
                // label, the aisle and aisle-seat labels become the aisle label, and any other
                // text is stored as "".
                seatType = when(seatType){
                    context.getString(R.string.lbl_window) -> context.getString(R.string.lbl_window)
                    context.getString(R.string.lbl_window_seat) -> context.getString(R.string.lbl_window)
                    context.getString(R.string.lbl_AISLE) -> context.getString(R.string.lbl_AISLE)
                    context.getString(R.string.lbl_aisle_seat) -> context.getString(R.string.lbl_AISLE)
                    else -> ""
                }
                // The old seat entry is rebuilt from the stored value and removed by equality
                // before the new one is added.
                val previousSeatType = uiState.value.membershipDetailsForProfileEdit.firstOrNull()
                    ?.individual?.preferences?.find { it.category == "FLIGHT" && it.subCategory == "SEAT" }?.value

                val removeItem = Preference(category = "FLIGHT", subCategory = "SEAT", previousSeatType)

                val updatedItem = Preference(category = "FLIGHT", subCategory = "SEAT", seatType)

                _uiState.update {
                    val item = it.membershipDetailsForProfileEdit.firstOrNull()
                    if (item?.individual?.preferences == null) {
                        it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences = arrayListOf()
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.remove(removeItem)
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.add(updatedItem)
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateMedicalCareNotes -> {
                // With no stored notes the old value defaults to "", so the removal matches only
                // an entry whose value is "".
                val previousNotes = uiState.value.membershipDetailsForProfileEdit.firstOrNull()
                    ?.individual?.preferences?.find { it.category == "FLIGHT" && it.subCategory == "MEDICAL_CARE_NOTES" }?.value ?: ""

                val removedItem = Preference(category = "FLIGHT", subCategory = "MEDICAL_CARE_NOTES", previousNotes)

                val updatedItem = Preference(category = "FLIGHT", subCategory = "MEDICAL_CARE_NOTES", events.medicalNotes)

                _uiState.update {
                    val item = it.membershipDetailsForProfileEdit.firstOrNull()
                    if (item?.individual?.preferences == null) {
                        it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences = arrayListOf()
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.remove(removedItem)
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.add(updatedItem)
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.SaveMemberDetails ->  {
                // Saves through updateProfile without the membership reload that a primary-contact
                // save triggers.
                updateProfile(isForPrimaryContactUpdate = false)
            }

            is EditProfileUIEvents.UpdatePersonalNationality -> {
                _uiState.update {
                    // Replaces the nationality list with the chosen country. Nothing changes when
                    // the first member has no identity.
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.nationalities = listOf(events.country)
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateContactCountry -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("PERSONAL", true) }
                    if (index != -1) {
                        // The state is kept only when the country stays the same; a new country
                        // clears it to "". Example: state "MH" under "IN", then country "US",
                        // gives state "".
                        addresses[index] = addresses[index].copy(countryCode = events.country,
                            stateCode = if (addresses[index].countryCode == events.country)
                                addresses[index].stateCode else "")
                    } else {
                        addresses.add(Addresse(countryCode = events.country, category = "PERSONAL",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ),
                                stateCode = ""
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateContactState -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("PERSONAL", true) }
                    // Country and state are set together, so the state never ends up under another
                    // country.
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(countryCode = events.countryCode,
                            stateCode = events.stateCode)
                    } else {
                        addresses.add(Addresse(countryCode = events.countryCode, category = "PERSONAL",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ), stateCode = events.stateCode
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateCountry -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("BUSINESS", true) }
                    // Same country rule as the personal address, applied to the BUSINESS address.
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(countryCode = events.country,
                            stateCode = if (addresses[index].countryCode == events.country)
                                addresses[index].stateCode else "")
                    } else {
                        addresses.add(Addresse(countryCode = events.country, category = "BUSINESS",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ),
                                stateCode = ""
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateState -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("BUSINESS", true) }
                    // Sets country and state together on the BUSINESS address, creating one when
                    // missing.
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(countryCode = events.countryCode,
                            stateCode = events.stateCode)
                    } else {
                        addresses.add(Addresse(countryCode = events.countryCode, category = "BUSINESS",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ), stateCode = events.stateCode
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherCountry -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("OTHER", true) }
                    // Same country rule, applied to the OTHER address.
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(countryCode = events.countryCode,
                            stateCode = if (addresses[index].countryCode == events.countryCode)
                                addresses[index].stateCode else "")
                    } else {
                        addresses.add(Addresse(countryCode = events.countryCode, category = "OTHER",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ),
                                stateCode = ""
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherState -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("OTHER", true) }
                    // Sets country and state together on the OTHER address, creating one when
                    // missing.
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(countryCode = events.countryCode,
                            stateCode = events.stateCode)
                    } else {
                        addresses.add(Addresse(countryCode = events.countryCode, category = "OTHER",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ), stateCode = events.stateCode
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporatePhone -> {
                _uiState.update { state ->
                    val phones = state.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.phones?.toMutableList() ?: mutableListOf()
                    // Changes the number of the first BUSINESS phone, or adds a BUSINESS phone
                    // holding only the number. The calling code is set separately by
                    // UpdateCorporatePhonePrefix.
                    val index = phones.indexOfFirst { phone -> phone.category.equals("BUSINESS", true) }
                    if (index != -1) {
                        val old = phones[index]
                        phones[index] = old.copy(number = events.phone)
                    } else {
                        phones.add(
                            Phone(number = events.phone, category = "BUSINESS",
                                contactValidity = Phone.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    state.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones = phones
                    state.copy(membershipDetailsForProfileEdit = state.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherPhoneNumber -> {
                _uiState.update { state ->
                    val phones = state.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.phones?.toMutableList() ?: mutableListOf()
                    // Same rule as the corporate phone, applied to the OTHER category.
                    val index = phones.indexOfFirst { phone -> phone.category.equals("OTHER", true) }
                    if (index != -1) {
                        val old = phones[index]
                        phones[index] = old.copy(number = events.number)
                    } else {
                        phones.add(
                            Phone(number = events.number, category = "OTHER",
                                contactValidity = Phone.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    state.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones = phones
                    state.copy(membershipDetailsForProfileEdit = state.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherPhoneNumberPrefix -> {
                _uiState.update { state ->
                    val phones = state.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.phones?.toMutableList() ?: mutableListOf()
                    // Sets the calling code of the OTHER phone, or adds one holding only the code.
                    val index = phones.indexOfFirst { phone -> phone.category.equals("OTHER", true) }

                    if (index != -1) {
                        val old = phones[index]
                        phones[index] = old.copy(countryCallingCode = events.numberPrefix)
                    } else {
                        phones.add(Phone(countryCallingCode = events.numberPrefix, category = "OTHER",
                                contactValidity = Phone.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    state.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones = phones
                    state.copy(membershipDetailsForProfileEdit = state.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporatePhonePrefix -> {
                _uiState.update { state ->
                    val phones = state.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.phones?.toMutableList() ?: mutableListOf()
                    // Sets the calling code of the BUSINESS phone, or adds one holding only the
                    // code.
                    val index = phones.indexOfFirst { phone -> phone.category.equals("BUSINESS", true) }

                    if (index != -1) {
                        val old = phones[index]
                        phones[index] = old.copy(countryCallingCode = events.phonePrefix)
                    } else {
                        phones.add(
                            Phone(countryCallingCode = events.phonePrefix, category = "BUSINESS",
                                contactValidity = Phone.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    state.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones = phones
                    state.copy(membershipDetailsForProfileEdit = state.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateDocumentNationality -> {
                _uiState.update {
                    val documentList = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList()
                    documentList?.let { list ->
                        val size = list.size
                        // Document edits change the document object at the index in place and
                        // write a copied list back. An index outside the list, or a missing
                        // document list, leaves the state as it is.
                        if (events.index in 0 until size) {
                            list[events.index].apply {
                                nationality = events.documentNationality
                            }
                            val updatedList = it.membershipDetailsForProfileEdit.toMutableList().apply {
                                this.firstOrNull()?.individual?.identity?.documents = list
                            }
                            it.copy(membershipDetailsForProfileEdit = updatedList)
                        } else {
                            it
                        }
                    } ?: it
                }
            }

            is EditProfileUIEvents.UpdateDocumentType -> {
                _uiState.update {
                    val documentList = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList()
                    documentList?.let { list ->
                        val size = list.size
                        if (events.index in 0 until size) {
                            list[events.index].apply {
                                // The document type is stored upper-cased.
                                documentType = events.documentType.uppercase()
                            }
                            val updatedList = it.membershipDetailsForProfileEdit.toMutableList().apply {
                                this.firstOrNull()?.individual?.identity?.documents = list
                            }
                            it.copy(membershipDetailsForProfileEdit = updatedList)
                        } else {
                            it
                        }
                    } ?: it
                }
            }

            is EditProfileUIEvents.UpdateDocumentNumber -> {
                _uiState.update {
                    val documentList = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList()
                    documentList?.let { list ->
                        val size = list.size
                        if (events.index in 0 until size) {
                            list[events.index].apply {
                                // areProfileFieldsValid later rejects an empty number or one
                                // longer than 50 characters.
                                number = events.documentNumber
                            }
                            val updatedList = it.membershipDetailsForProfileEdit.toMutableList().apply {
                                this.firstOrNull()?.individual?.identity?.documents = list
                            }
                            it.copy(membershipDetailsForProfileEdit = updatedList)
                        } else {
                            it
                        }
                    } ?: it
                }
            }

            is EditProfileUIEvents.CreateTravelDocument -> {
                _uiState.update {
                    val list = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents ?: listOf()

                    val updatedList =
                        list.toMutableList().apply {
                            // The new document starts from the passport label with positional
                            // defaults. Its validity flag is added as false, so the flags stay in
                            // step with the documents created here.
                            add(Document(context.getString(R.string.passport), "", "IN", "IN", ""))
                        }
                    val updatedDocDetails = it.isProfileEditTravelDocFieldsValid.toMutableList()
                    updatedDocDetails.add(false)
                    it.copy(
                        membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit.toMutableList().apply {
                            this@apply.firstOrNull()?.individual?.identity?.documents = updatedList
                        },
                        isProfileEditTravelDocFieldsValid = updatedDocDetails
                    )
                }
            }

            is EditProfileUIEvents.RemoveTravelDocuments -> {
                _uiState.update {
                    val list = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList() ?: mutableListOf()

                    if (events.index in 0 until list.size) {
                        list.removeAt(events.index)
                        // The validity flag at the same index is removed together with the
                        // document. Only added documents have flags (CreateTravelDocument), so a
                        // stored document, which has none, is removed alone.
                        if (events.index in it.isProfileEditTravelDocFieldsValid.indices) it.isProfileEditTravelDocFieldsValid.removeAt(events.index)
                        it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.apply {
                            if (list.isEmpty()) {
                                this.documents = null
                            } else {
                                this.documents = list
                            }
                        }
                        it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit.toMutableList())
                    } else {
                        it // fallback if index is invalid
                    }
                }
            }

            is EditProfileUIEvents.UpdateDocumentGovernment -> {
                _uiState.update {
                    val documentList = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList()
                    documentList?.let { list ->
                        val size = list.size
                        if (events.index in 0 until size) {
                            list[events.index].apply {
                                // The chosen government is stored as the issuing country.
                                issuanceCountry = events.government
                            }
                            val updatedList = it.membershipDetailsForProfileEdit.toMutableList().apply {
                                this.firstOrNull()?.individual?.identity?.documents = list
                            }
                            it.copy(membershipDetailsForProfileEdit = updatedList)
                        } else {
                            it
                        }
                    } ?: it
                }
            }

            is EditProfileUIEvents.UpdateDocumentExpiryDate -> {
                _uiState.update {
                    val documentList = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList()
                    documentList?.let { list ->
                        val size = list.size
                        if (events.index in 0 until size) {
                            list[events.index].apply {
                                // The picked date goes through dateConversion before storage. An
                                // empty stored value makes the document invalid in
                                // areProfileFieldsValid.
                                expiryDate = dateConversion(events.expiryDate)
                            }
                            val updatedList = it.membershipDetailsForProfileEdit.toMutableList().apply {
                                this.firstOrNull()?.individual?.identity?.documents = list
                            }
                            it.copy(membershipDetailsForProfileEdit = updatedList)
                        } else {
                            it
                        }
                    } ?: it
                }
            }

            is EditProfileUIEvents.UpdateDocumentNumberValidity -> {
                _uiState.update {
                    val updatedList = it.isProfileEditTravelDocFieldsValid.toMutableList()
                    // Sets the number validity flag of one document. An index without a flag is
                    // ignored.
                    if (events.index in 0 until updatedList.size) {
                        updatedList[events.index] = events.isValid
                        it.copy(isProfileEditTravelDocFieldsValid = updatedList)
                    } else {
                        it
                    }
                }
            }

            is EditProfileUIEvents.UpdateAdditionalContactInformationEmail -> {
                _uiState.update {
                    val list = it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.emails

                    // Removes every e-mail equal to the one given. When there is no e-mail list,
                    // an empty one is stored.
                    val updatedList =
                        list?.filter { item -> item != events.email }?.toMutableList()
                                ?: mutableListOf()

                    val updatedContactInfo = it.membershipDetailsForProfileEdit.toMutableList().apply {
                        this@apply.firstOrNull()?.contact?.emails = updatedList
                    }
                    it.copy(membershipDetailsForProfileEdit = updatedContactInfo)
                }
            }

            is EditProfileUIEvents.UpdateAdditionalContactInformationAddress -> {
                _uiState.update {
                    val list = it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses

                    // Removes every address equal to the one given, in the same way as the e-mail
                    // branch.
                    val updatedList =
                        list?.filter { item -> item != events.address }?.toMutableList()
                                ?: mutableListOf()

                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = updatedList
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateAdditionalContactInformationPhone -> {
                _uiState.update {
                    val list = it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones

                    val updatedList =
                        list?.filter { item -> item != events.phone }?.toMutableList()
                                ?: mutableListOf()
                    // Reads _uiState.value rather than the lambda argument. Without a concurrent
                    // update both are the same object.
                    val membershipDetailsForProfileEdit = this@LandingScreenViewModel._uiState.value.membershipDetailsForProfileEdit
                    membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones = updatedList
                    it.copy(membershipDetailsForProfileEdit = membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateAddressLine -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()

                    val index = addresses.indexOfFirst { address -> address.category.equals("BUSINESS", true) }
                    val existingLines = if (index != -1)
                        addresses[index].lines?.toMutableList() ?: mutableListOf()
                    else mutableListOf()

                    // Same padding rule: the lines grow to two entries before the chosen index is
                    // written.
                    while (existingLines.size < 2) existingLines.add("")
                    existingLines[events.index] = events.address

                    if (index != -1) {
                        val old = addresses[index]
                        addresses[index] = old.copy(lines = existingLines)
                    } else {
                        addresses.add(
                            Addresse(
                                lines = existingLines,
                                category = "BUSINESS",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporatePostalCode -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // Sets the postal code on the BUSINESS address, or creates one holding only
                    // the code.
                    val index = addresses.indexOfFirst { address -> address.category.equals("BUSINESS", true) }

                    if (index != -1) {
                        val old = addresses[index]
                        addresses[index] = old.copy(postalCode = events.postalCode)
                    } else {
                        addresses.add(
                            Addresse(postalCode = events.postalCode, category = "BUSINESS",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateCity -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // Sets the city on the BUSINESS address, or creates one holding only the city.
                    val index = addresses.indexOfFirst { address -> address.category.equals("BUSINESS", true) }

                    if (index != -1) {
                        val old = addresses[index]
                        addresses[index] = old.copy(cityName = events.city)
                    } else {
                        addresses.add(
                            Addresse(cityName = events.city, category = "BUSINESS",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherCity -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // Sets the city on the OTHER address, or creates one holding only the city.
                    val index = addresses.indexOfFirst { address -> address.category.equals("OTHER", true) }

                    if (index != -1) {
                        val old = addresses[index]
                        addresses[index] = old.copy(cityName = events.city)
                    } else {
                        addresses.add(
                            Addresse(cityName = events.city, category = "OTHER",
                                contactValidity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateMarketingPreferences -> {
                // The option's channels ("EMAIL/SMS") each get the new status on the consent to
                // the option's recipient; a channel with no consent yet gets one.
                _uiState.update {
                    val individual = it.membershipDetailsForProfileEdit.firstOrNull()?.individual
                    // Example: a via of "EMAIL/SMS" updates or adds two consents, one per channel.
                    // When the member has no consent list, the safe call adds nothing.
                    events.properties.via?.split("/")?.forEach { via ->
                        val consent = individual?.consents?.find { c ->
                            c.to.equals(events.properties.to, ignoreCase = true) && c.via.equals(via, ignoreCase = true)
                        }
                        if (consent != null) consent.status = events.status
                        else individual?.consents?.add(
                            MyMembershipData.Individual.Consent(status = events.status, to = events.properties.to, via = via)
                        )
                    }
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateTopicsOfInterest -> {
                _uiState.update {

                    val data = it.membershipDetailsForProfileEdit.firstOrNull()

                    // Turning a topic on adds a preference under the general category, with the
                    // option's value as both subcategory and value; turning it on twice adds two
                    // entries. Turning it off removes the first general preference with that
                    // value. The edit list is then replaced by a one-element list holding the
                    // first member.
                    if (events.status) {
                        if (data?.individual?.preferences == null) {
                            data?.individual?.preferences = arrayListOf()
                        }
                        data?.individual?.preferences?.add(
                            Preference(
                                category = context.getString(R.string.general),
                                subCategory = events.option.value,
                                value = events.option.value
                            )
                        )
                    } else {
                        val removeItem = data?.individual?.preferences?.find { it.category == context.getString(R.string.general) && it.value == events.option.value }
                        data?.individual?.preferences?.remove(removeItem)
                    }
                    @Suppress("UNCHECKED_CAST")
                    it.copy(
                        membershipDetailsForProfileEdit = listOf(data) as List<MyMembershipData>
                    )
                }
            }
        }
    }

    fun updateBookingButton(isChecked: Boolean) {
        // Mirrors the checkbox into isBookingButtonEnabled.
        _uiState.update {
            it.copy(
                isBookingButtonEnabled = isChecked
            )
        }
    }

    /**
     * Asks the server for the balance with an empty JSON body. A successful response that carries
     * data hides the voucher-down alert and the redemption block. Errors and loading change
     * nothing.
     */
    fun updateBalance() {

        viewModelScope.launch {

            val params = JsonObject()

            loyaltyLandingUseCase
                .getBalanceFromServer(params)
                .collect { result ->

                    when (result.status) {

                        Status.SUCCESS -> {


                            result.data?.let {
                                showOrHideVoucherDownAlert(false)
                                showRedemptionBlocked(false)
                            }


                        }

                        Status.ERROR -> {


                        }

                        Status.LOADING -> {


                        }
                    }
                }
        }
    }

    /**
     * Shows or hides the redemption-blocked notice. updateBalance hides it after a successful
     * balance call.
     */
    fun showRedemptionBlocked(showRedemptionBlocked: Boolean) {
        _uiState.update { uiState ->
            uiState.copy(
                showRedemptionBlocked = showRedemptionBlocked
            )
        }

    }

    fun showLoyaltyLoading(isLoading: Boolean) {
        _uiState.update { uiState ->
            uiState.copy(
                isLoading = isLoading
            )
        }

    }

    /**
     * Shows or hides the voucher-down alert. updateBalance hides it after a successful balance
     * call.
     */
    fun showOrHideVoucherDownAlert(show: Boolean) {
        _uiState.update { uiState ->
            uiState.copy(
                showVoucherDownAlert = show
            )
        }
    }

    /**
     * Reports the OTP sign-in completion to analytics with a signInComplete count of 1.
     * webSignInFlow calls it once the post-login fetch succeeds.
     */
    fun sendAEMSignInCompleteEvent() {

        val componentName = "Sign In - Enter OTP Screen"
        val interactionType = "Sign In - EnterOtp - Proceed"
        val analyticsCategoryName = "Other Category"

        AnalyticsTracker.trackLinkClick(
            pageName = componentName,
            buttonName = interactionType,
            siteSection = analyticsCategoryName,
            analyticsData = mapOf(
                "analyticsEvent" to mapOf(
                    "signInComplete" to 1
                )
            ),
            xdmAdditionalData = mapOf(
                "eventType" to "signInComplete"
            )
        )
    }


    /**
     * Signed in goes to the member home route, and signed out goes to the loyalty landing route.
     */
    fun setRouteBasedOnLoginStatus(loggedIn: Boolean) {

        if (loggedIn) {
            setSelectedRouteAndData(
                LoyaltyRoute.LOYALTY_HOME,
                null
            )

        } else {
            setSelectedRouteAndData(
                LoyaltyRoute.LOYALTY,
                null
            )
        }
    }


    /**
     * Builds the flight search data from the points calculator selection.
     */
    fun pointSelectedToAirportCode(): BookFlightExternalData {
        // Only the exact text "One Way" gives a one-way search; any other value, null included,
        // gives a round trip. The exact tab name "Redeem" pays with points and anything else pays
        // with cash, both mapped through PaymentOptionMapper.
        val pointsDetails = _uiState.value.pointsDetails
        val waySelected = pointsDetails.waySelected
        if (waySelected == "One Way") {
            return BookFlightExternalData(
                origin = pointsDetails.originAirportCodeAi?.airportCode,
                destination = pointsDetails.destinationAirportCodeAi?.airportCode,
                classType = pointsDetails.cabinClass,
                tripType = TripType.ONE_WAY,
                payBy = pointsDetails.selectedTabName.equals("Redeem")
                    .let { isRedeem ->
                        if (isRedeem) PaymentOption.POINT
                        else PaymentOption.CASH
                    }.let(PaymentOptionMapper::toPayBy),

            )
        } else {

            return BookFlightExternalData(
                origin = pointsDetails.originAirportCodeAi?.airportCode,
                destination = pointsDetails.destinationAirportCodeAi?.airportCode,
                classType = pointsDetails.cabinClass,
                tripType = TripType.ROUND_TRIP,
                payBy = pointsDetails.selectedTabName.equals("Redeem")
                    .let { isRedeem ->
                        if (isRedeem) PaymentOption.POINT
                        else PaymentOption.CASH
                    }.let(PaymentOptionMapper::toPayBy),

            )
        }

    }

    /**
     * Opens the URL in an external app that can view it.
     */
    fun openExternalWebView(url: String) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the Context belongs to the application, not an
        // activity. With no app to handle the URL, the error is printed and nothing opens.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }


    fun triggerAEMAnalytics() {

        // Reports one successful missing-points claim on the Loyalty page. submitClaimPoints calls
        // it on success.
        val formInfo = HashMap<String, Map<String, String>>()
        formInfo["formInfo"] = mapOf(
            "formName" to "Loyalty Claim Missing Travel Points",
            "successfulPointsClaimed" to "1"
        )


        val componentName = "Loyalty claim points"
        val interactionType = "Loyalty claim submitted"
        val analyticsCategoryName = "Other Category"

        AnalyticsTracker.trackLinkClick(
            origin = componentName,
            buttonName = interactionType,
            siteSection = analyticsCategoryName,
            xdmAdditionalData = mapOf(
                "eventType" to "LoyaltyAddMinorsFormStart"
            ),
            clickData = formInfo,
            pageName = "Loyalty",
            siteSubSection = "Claim Missing Travel Points"

        )
    }

    /**
     * Only a SUCCESS that carries a body sets isSuccess and sends the analytics event. An error
     * leaves isSuccess false and shows the server message as a toast.
     */
    fun submitClaimPoints(params: ClaimSubmitRequest) {
        viewModelScope.launch {

            // This is cleared as soon as the request is launched, before any result arrives.
            _uiState.update {
                it.copy(isSuccess = false)
            }

            loyaltyLandingUseCase.postClaimPointsServer(
                params = Gson().toJsonTree(params).asJsonObject
            ).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let {

                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    isSuccess = true,
                                    toastMsg = context.getString(R.string.ai_loyalty_tab_success_thanks_msg),
                                )
                            }

                            triggerAEMAnalytics()

                        }
                    }

                    Status.ERROR -> {


                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                toastMsg = result.message,
                            )

                        }
                    }

                    Status.LOADING -> {


                        _uiState.update {
                            it.copy(
                                isLoading = true
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * The server result is not read here. Airlines reach the state through getAirlineListFromDB.
     */
    fun updateAirlineListFromServer() {
        viewModelScope.launch {
            loyaltyLandingUseCase
                .getAirLineListFromServer()
        }

    }

    fun setSelectedRouteAndData(loyaltyRoute: LoyaltyRoute, data: Any?) {
        _uiState.update {
            // Route and data change in one update, so the screen never reads the new route with
            // the previous data.
            it.copy(route = loyaltyRoute, data = data)

        }

    }


    fun setSelectedExternalRouteAndDate(route: LoyaltyRouteExternal, data: Any?) {
        _uiState.update {
            // The external route and its data are set together, as with setSelectedRouteAndData.
            it.copy(externalRoute = route, externalData = data)

        }

    }


    fun setStarAllianceAirportList(airportList: List<StarAllianceAirportDetails>?) {
        _uiState.update {
            it.copy(starAllianceAirportList = airportList)
        }

    }

    fun updateBottomSheetDate(message: String) {
        // Assigns on the current state object without update, so nothing is emitted. Readers see
        // the message on their next read of uiState.value.
        _uiState.value.bottomDrawerMessage = message
    }

    fun updateBuyPointsNav(buyPointsNav: Boolean) {
        _uiState.update {
            it.copy(buyPointsNavFromWhatsNew = buyPointsNav)
        }
    }

    fun updateCalculatorSelectedIndex(index: Int) {
        _uiState.update {
            it.copy(selectedCalculatorIndex = index)
        }
    }

    /**
     * Hides the dialog and then either saves or discards. Saving requires areProfileFieldsValid;
     * if the check fails, a toast from a string resource id is shown and the edits stay.
     * Discarding restores the edit copy from the stored member.
     */
    fun updateDialogForUnsavedChanges(saveChanges: Boolean) {
        _updatePrimaryContactUiState.update {
            it.copy(showUnsavedChangesDialog = false)
        }
        if (saveChanges) {
            if (areProfileFieldsValid()) {
                updateProfile(true)
            } else {
                showToast(context.getString(2131886704))
            }
        } else {
            // discard the unsaved edits by restoring the published membership details
            _uiState.update {
                it.copy(membershipDetailsForProfileEdit = it.membershipDetails.mapNotNull { m -> AIUtils.getDataClass(MyMembershipData::class.java, AIUtils.toJson(m)) })
            }
            // The form's isForEmail runs the same e-mail or phone eligibility check again.
            checkUpdatePrimaryContactEligibility(updatePrimaryContactUiState.value.isForEmail, true)
        }
    }

    fun updateErrorResponse(pointErrorResponse: String) {
        _uiState.update {
            it.copy(errorPointMessage = pointErrorResponse)
        }
    }

    fun updateLoadingState(isLoading: Boolean) {
        _uiState.update {
            it.copy(isLoading = isLoading)
        }
    }

    fun updateLoginActionFrom(string: String) {
        _uiState.update {
            it.copy(loginActionFrom = string)
        }
    }

    fun updateLoyaltyWebHeader(header: String) {
        _uiState.update {
            it.copy(webViewHeader = header)
        }
    }

    fun updateMinorToAdultInfoMessageFlag(status: Boolean) {
        _uiState.update {
            it.copy(showMinorToAdultInfoMessageFlag = status)
        }
    }

    /**
     * On success membershipDetails is replaced, with an empty list for null data. The edit copy
     * keeps its values.
     */
    fun updateMyMembershipDetailsFromServer(setRoute: Boolean) {
        viewModelScope.launch {
            loyaltyLandingUseCase.getMyMembershipDetailsFromServer().collect { state ->
                when (state.status) {
                    Status.ERROR -> {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                    }
                    Status.LOADING -> {
                        _uiState.update {
                            it.copy(isLoading = true)
                        }
                    }
                    Status.SUCCESS -> {
                        _uiState.update {
                            it.copy(isLoading = false, membershipDetails = state.data ?: emptyList())
                        }
                    }
                }
            }
        }
    }

    fun updateMyTierDetailsFromServer(){
        viewModelScope.launch {
            // A SUCCESS without data keeps the tiers already shown. The request body is an empty
            // JSON object.
            loyaltyLandingUseCase.getMyTierDetailsFromServer(params = JsonObject()).collect { state ->
                when (state.status) {
                    // A failure offers TierErrorScreen's retry.
                    Status.ERROR -> _uiState.update {
                        it.copy(isLoading = false, toastMsg = state.message, route = LoyaltyRoute.TIER_ERROR)
                    }
                    Status.LOADING -> _uiState.update { it.copy(isLoading = true) }
                    // TierErrorScreen leaves on this message; elsewhere no screen waits for it.
                    Status.SUCCESS -> _uiState.update {
                        it.copy(isLoading = false, tiersDetails = state.data ?: it.tiersDetails,
                            toastMsg = if (it.route == LoyaltyRoute.TIER_ERROR) LoyaltyConstants.TIER_SUCCESS else it.toastMsg)
                    }
                    else -> {}
                }
            }
        }
    }

    fun updateNavigatedFrom(navigatedFrom: String) {
        _uiState.update {
            it.copy(navigatedFrom = navigatedFrom)
        }
    }

    fun updateOtpErrorMessage(msg: String) {
        _uiState.update {
            it.copy(otpErrorMessage = msg)
        }
    }

    fun updatePInfo(passengerInfo: PassengerInfo) {
        _uiState.update { state ->
            // replace the passenger with the same id, keep the others as they are
            state.copy(
                pList = ArrayList(state.pList.map { info ->
                    if (info.id == passengerInfo.id) passengerInfo else info
                })
            )
        }
    }

    fun updatePartnerSelectedIndex(index: Int) {
        _uiState.update {
            it.copy(selectedPartnerIndex = index)
        }
    }

    /**
     * Stores the whole form and then revalidates the calculate button, so the button state matches
     * the new form.
     */
    fun updatePointsCalculatorDetails(pointsDetails: PointsCalculatorFormDetails) {
        _uiState.update {
            it.copy(pointsDetails = pointsDetails)
        }
        buttonCalculateValidation()
    }

    fun updateProfile(isForPrimaryContactUpdate: Boolean) {
        // Phones without a number take the country calling code of the personal phone.
        _uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones =
                _uiState.value.membershipDetailsForProfileEdit
                        .firstOrNull()
                        ?.contact
                        ?.phones
                        ?.toMutableList()
                        ?.map { phone ->
                            if (phone.number.isNullOrEmpty())
                                    // Example: a BUSINESS phone with no number takes the PERSONAL
                                    // phone's calling code, such as "91". Phones with a number
                                    // keep their own code. The result is written into the edit
                                    // copy before the request is built.
                                    phone.copy(
                                            countryCallingCode =
                                                    uiState.value
                                                            .membershipDetailsForProfileEdit
                                                            .firstOrNull()
                                                            ?.contact
                                                            ?.phones
                                                            ?.find { it.category == "PERSONAL" }
                                                            ?.countryCallingCode
                                    )
                            else phone
                        }
                        ?.toMutableList()
        // The request is built from the first member of the edit copy. The contact is passed
        // through EditProfileUtil.removeAllBlankValues, while the individual is sent as it is.
        val updateProfileRequestBody =
                UpdateProfileRequest(
                        data =
                                UpdateProfileRequest.Data(
                                        enrolmentDate =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.enrolmentDate,
                                        individual =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.individual,
                                        contact =
                                                EditProfileUtil.removeAllBlankValues(
                                                        _uiState.value.membershipDetailsForProfileEdit
                                                                .firstOrNull()
                                                                ?.contact
                                                ),
                                        enrolmentSource =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.enrolmentSource,
                                        subType =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.subType,
                                        membershipId =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.membershipId,
                                        status =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.status
                                )
                )
        // Each call starts its own collection and does not cancel earlier ones. The result shows
        // as "Success" or the server's message; a primary-contact update then refreshes the member.
        viewModelScope.launch {
            loyaltyLandingUseCase.updateProfile(updateProfileRequestBody).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        _uiState.update { it.copy(isLoading = false, profileUpdateStatus = "Success") }
                        // The reload starts another database collector, whose emissions replace
                        // both membership lists, the edit copy included.
                        if (isForPrimaryContactUpdate) getMyMembershipDetails()
                    }
                    Status.ERROR -> _uiState.update { it.copy(isLoading = false, profileUpdateStatus = result.message) }
                    Status.LOADING -> _uiState.update { it.copy(isLoading = true) }
                    else -> {}
                }
            }
        }
    }

    fun updateRouteDetail(route: String) {
        _uiState.update { it.copy(routeDetail = route) }
    }

    /**
     * Copies the calculator's airports into the upgrade form and marks the form as coming from the
     * calculator. That mark makes isUpgradeSeatModified ignore the prefilled airport names.
     */
    fun updateSAUADetailsFromPointCalculator() {
        val bookingInfo =
                _uiState.value.bookingInfo.copy(
                        originAirportCodeAi = _uiState.value.pointsDetails.originAirportCodeAi,
                        destinationAirportCodeAi =
                                _uiState.value.pointsDetails.destinationAirportCodeAi
                )
        _uiState.update {
            it.copy(
                    bookingInfo = bookingInfo,
                    isFromPointsCalculatorEnabled = true
            )
        }
    }

    /**
     * Both checks run after the new form is stored, so they read it.
     */
    fun updateSauaInfo(sauaInfo:SauaSeatTabOne){
        _uiState.update {   it.copy(bookingInfo = sauaInfo ) }
        buttonValidation()
        isUpgradeSeatModified()
    }
    fun updateSelectedWhatsNewItem(item: WhatNewResponse.Data.WhatsnewList.WhatsnewListItem) {
        _uiState.update { it.copy(selectedWhatsNewItem = item) }
    }

    fun updateTierHashMap(params: Map<*, *>) {
        _uiState.update { it.copy(tierHashMap = params) }
    }

    fun updateToastMessage(msg: String) {
        _uiState.update { it.copy(toastMsg = msg) }
    }

    fun updatedBuyPoints(points: String) {
        _uiState.update { it.copy(buyPoints = points) }
    }

    // Changing the selected index clears any pending toast in the same update. The buy-points and
    // seat-upgrade screens share this callback, each reading its own step.
    fun updatedSelectedIndex(index: Int) {
        _uiState.update { it.copy(toastMsg = "", selectedTabIndexBuy = index, selectedTabIndex = index) }
    }

    fun upgradeBookingClass(params: JsonObject) {
        viewModelScope.launch {
            // isLoading is set before collection starts and cleared by the result.
            _uiState.update { it.copy(isLoading = true) }
            loyaltyLandingUseCase.upgradeBookingClass(params).collect { result ->
                when (result.status) {
                    // A SUCCESS without data keeps the earlier booking response and reports
                    // isUpgradeSuccess as false.
                    Status.SUCCESS -> _uiState.update {
                        it.copy(
                            isLoading = false,
                            isUpgradeSuccess = result.data != null,
                            sauaBookingResponse = result.data ?: it.sauaBookingResponse,
                            toastMsg = context.getString(R.string.you_are_eligible_to_upgrade_the_seat),
                        )
                    }
                    Status.ERROR -> _uiState.update {
                        // When the error body names an eligibility code, it fills errorCode and
                        // the alert text. Otherwise the raw message is used.
                        val refusal = handleError(result.message) as? LoyaltyErrorResult.EligibilityError
                        it.copy(isLoading = false, isUpgradeSuccess = false, errorCode = refusal?.code,
                            eligibilityErrorIssue = refusal?.let { r -> context.getString(r.errorType.errorMessage) } ?: result.message.orEmpty(),
                            toastMsg = context.getString(R.string.something_went_wrong_try_again_later))
                    }
                    else -> {}
                }
            }
        }
    }

    fun upgradeProcessIsInProgress(status: Boolean) {
        _uiState.update {
            it.copy(isUpgradeProcessInProgress = status)
        }
    }

    fun voucherItemSelected(item: VouchersResponse.ResponsePayload.VouchersData) {
        _uiState.value = _uiState.value.copy(
        )
    }

    fun voucherTabSelection(selectedString: String, sortingParam: String) {
        _uiState.value = _uiState.value.copy(
        )
    }

    /**
     * Both outcomes clear the stored credentials, stop the loader and show ProfileFetchFailed.
     * webSignInFlow uses this when the post-login fetch fails.
     */
    fun webLogout(context: Context, showFailureAlert: (SignInFailureType) -> Unit) {
        updateLoadingState(true)
        oktaManager.logout(context, onSuccess = {
            oktaManager.clearCredentials()
            updateLoadingState(false)
            showFailureAlert(SignInFailureType.ProfileFetchFailed)
        }, onFailure = {
            oktaManager.clearCredentials()
            updateLoadingState(false)
            showFailureAlert(SignInFailureType.ProfileFetchFailed)
        })
    }

    /**
     * Both outcomes continue to logoutAndSetRoute, so the user lands on the signed-out screen
     * whether or not the browser session ended.
     */
    fun webLogoutAndLoyaltyNavigation(context: Context) {
        updateLoadingState(true)
        oktaManager.logout(context, onSuccess = {
            logoutAndSetRoute()
        }, onFailure = {
            logoutAndSetRoute()
        })

    }

    private suspend fun webSignInFlow(context: Context, showFailureAlert: (SignInFailureType) -> Unit) {
        // After the browser sign-in, the member's details are fetched; only then is the member
        // home shown. A failed fetch signs out again (webLogout), which then offers a retry.
        authenticationUseCaseProvider.performPostLoginActions { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    updateLoadingState(false)
                    sendAEMSignInCompleteEvent()
                    setRouteBasedOnLoginStatus(true)
                }
                Status.ERROR -> webLogout(context, showFailureAlert)
                Status.LOADING -> Unit
            }
        }
    }

    fun webSignIn(
        context: Context, isEmail: Boolean, showFailureAlert: (SignInFailureType) -> Unit
    ) {
        updateLoadingState(true)

        // The post-login work suspends, so it runs in a coroutine started from this callback.
        val onSuccess: () -> Unit = {
            //Successful login
            viewModelScope.launch {
                webSignInFlow(context, showFailureAlert)
            }
        }
        // The loader always stops. An alert shows only for exception codes that
        // SignInFailureType.fromString recognises; other codes give no alert.
        val onFailure: (AuthenticationException) -> Unit = { exception ->
            updateLoadingState(false)
            SignInFailureType.fromString(exception.getCode())?.let {
                showFailureAlert(it)
            }
        }

        // Passwordless login through the browser, by e-mail or by SMS
        WebAuthProvider.login(oktaManager.account)
            .withConnection(if (isEmail) "email" else "sms")
            .withScope(oktaManager.scope)
            .withRedirectUri(oktaManager.redirectUri)
            .withAudience(oktaManager.audience)
            .withScheme("prod")
            .start(context, CredentialsCallback(onFailure, oktaManager, onSuccess))

    }


    /**
     * Builds the page that runs the payment SDK for the initiated order. The merchant id and order
     * id come from initiatePaymentResponse, and the token is the authorization header of the last
     * POST link, since forEach overwrites it. The page reports results through a JavaScript
     * interface named AndroidInterface, so the WebView that loads it must register one under that
     * name.
     */
    fun webviewLoadHtml(): String {
        var token: String? = null

        uiState.value.initiatePaymentResponse?.links?.forEach {
            if (it.method == "POST") {
                token = it.headers.authorization
            }
        }

        // Inside the page the raw transaction is reported first. The middle, base64 part of
        // transaction_response is then decoded and its auth_status mapped: "0300" to Success,
        // "0002" to Failed, "0399" to Pending, and other codes to nothing more. A missing
        // txnResponse reports Cancelled. returnUrl is rendered as JavaScript null.
        return """
        <!DOCTYPE html>
        <html lang="en">
        <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1, shrink-to-fit=no">
            <title>Billdesk SDK</title>
        </head>
        <body onload="callBilldeskSdk()">
            <script type="module" src="https://pay.billdesk.com/jssdk/v1/dist/billdesksdk/billdesksdk.esm.js"></script>
            <script nomodule="" src="https://pay.billdesk.com/jssdk/v1/dist/billdesksdk.js"></script>
            <link href="https://pay.billdesk.com/jssdk/v1/dist/billdesksdk/billdesksdk.css" rel="stylesheet">
            <script type="text/javascript">
                var responseHandler = function merchantCallback(txn) {
                    sendPaymentStatus(""+txn);
                    if (txn.txnResponse) {
                        const splitToken = txn.txnResponse.transaction_response.split('.');
                        let billDesk = JSON.parse(atob(splitToken[1]));
                        if (billDesk.auth_status === "0300") {
                            sendPaymentStatus("Success");
                        } else if (billDesk.auth_status === "0002") {
                            sendPaymentStatus("Failed");
                        } else if (billDesk.auth_status === "0399") {
                            sendPaymentStatus("Pending");
                        }
                    } else {
                        sendPaymentStatus("Cancelled");
                    }
                }

                function sendPaymentStatus(status) {
                    AndroidInterface.sendPaymentStatus(status);
                }

                function callBilldeskSdk() {
                    var flow_config = {
                        merchantId: "${uiState.value.initiatePaymentResponse?.mercid}",
                        bdOrderId: "${uiState.value.initiatePaymentResponse?.bdorderid}",
                        authToken: "$token",
                        childWindow: false,
                        retryCount: 3,
                        returnUrl: ${null},
                    }

                    var config = {
                        responseHandler: responseHandler,
                        flowConfig: flow_config,
                        flowType: "payments"
                    }

                    window.loadBillDeskSdk(config);
                }
            </script>
        </body>
        </html>
    """
    }

    // Tax as a whole percentage of the price before tax, with its sign: 1000.0 and 1180.0 give "18%".
    private fun taxPercentOf(priceExcludingTax: Double?, totalPrice: Double?): String? {
        // Null prices or a zero base give null. Rounding is to the nearest whole percent: 1000.0
        // and 1125.0 give 12.5, which rounds to "13%".
        if (priceExcludingTax == null || totalPrice == null || priceExcludingTax == 0.0) return null
        return Math.round((totalPrice - priceExcludingTax) * 100 / priceExcludingTax).toString() + "%"
    }

    private fun updateLoyaltyLandingData(
        data: List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>
    ) {
        // Replaces the landing banners. Both the database path and the server path use this.
        _uiState.update { it.copy(loyaltyLandingDetails = data) }
    }
}

/**
 * Collects the states of a country into stateContact for as long as the flow runs, inside the
 * caller's coroutine. The three helpers differ only in the field they write.
 */
private suspend fun fetchState(
    loyaltyLandingUseCase: LoyaltyLandingUseCase,
    _uiState: MutableStateFlow<LoyaltyLandingUiState>,
    countryCode: String,
) = loyaltyLandingUseCase.getStatesOfCountry(countryCode).collect { states ->
    _uiState.update { it.copy(stateContact = states) }
}

/**
 * Same as fetchState, writing stateCorporate.
 */
private suspend fun fetchStateCorporate(
    loyaltyLandingUseCase: LoyaltyLandingUseCase,
    _uiState: MutableStateFlow<LoyaltyLandingUiState>,
    countryCode: String,
) = loyaltyLandingUseCase.getStatesOfCountry(countryCode).collect { states ->
    _uiState.update { it.copy(stateCorporate = states) }
}

/**
 * Same as fetchState, writing stateOther.
 */
private suspend fun fetchStateOtherContact(
    loyaltyLandingUseCase: LoyaltyLandingUseCase,
    _uiState: MutableStateFlow<LoyaltyLandingUiState>,
    countryCode: String,
) = loyaltyLandingUseCase.getStatesOfCountry(countryCode).collect { states ->
    _uiState.update { it.copy(stateOther = states) }
}
