/*
 * Holds the state behind the settings screen and applies the user's changes to notifications,
 * marketing consent, country and navigation. All state lives in one SettingsUIState flow, and
 * every change goes through update/copy, so each handler replaces only its own fields. On creation
 * it seeds trip-reminder permission, version strings, marketing consent and default country; the
 * last two load in coroutines and arrive later. Consent toggles are checked, sent to the loyalty
 * service, and on success written to the local database. The checkbox values themselves come from
 * the database flow collected in initMarketingPreferences.
 */
package com.solvotia.airindia.ui.features.settings.presentation.viewmodels

import app.datastore.PreferenceStore
import app.airindia.repository.AirIndiaRepository
import notification.NotificationUseCase
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferenceUpdateRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferences
import com.solvotia.airindia.ui.features.loyalty.core.models.MarketingData
import com.solvotia.airindia.ui.features.loyalty.core.models.Phone
import com.solvotia.airindia.ui.features.loyalty.core.models.Preference
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.settings.data.model.LoyaltyUserPreferenceType
import com.solvotia.airindia.ui.features.settings.presentation.AlertState
import com.solvotia.airindia.ui.features.settings.presentation.SettingsRoute
import com.solvotia.airindia.ui.features.settings.presentation.SettingsUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class SettingsViewModel(
    private val aiDataStore: PreferenceStore,
    private val appUseCaseProvider: AirIndiaRepository,
    private val notificationUseCaseProvider: NotificationUseCase,
    private val application: Application,
    private val loyaltyUseCaseProvider: LoyaltyUseCaseProvider
) : ViewModel() {


    /**
     * Writable source of truth; the screen only sees the read-only uiState view below.
     */
    private val _uiState: MutableStateFlow<SettingsUIState> = MutableStateFlow(SettingsUIState())
    val uiState: StateFlow<SettingsUIState> = _uiState


    /**
     * initMarketingPreferences and setDefaultCountry only launch coroutines, so their fields stay
     * at SettingsUIState defaults until the lookups finish.
     */
    init {
        checkInitialNotificationPermission()
        // This runs after checkInitialNotificationPermission so that isTripReminderEnabled reads
        // the value that call may have just written.
        _uiState.update { it.copy(osVersion = getAndroidVersion(), appVersion = getApplicationVersion(), isTripReminderEnabled = aiDataStore.tripNotificationUserPreference) }
        initMarketingPreferences()
        setDefaultCountry()
    }

    /**
     * Runs its body only while permissionStatusUpdated is false, then sets it, so the system
     * notification setting seeds the trip-reminder preference once and later user choices are not
     * overwritten on each start.
     */
    private fun checkInitialNotificationPermission() {
        if (aiDataStore.permissionStatusUpdated == false) {
            val context = application.applicationContext
            val isEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.areNotificationsEnabled()
            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
            aiDataStore.tripNotificationUserPreference = isEnabled
            aiDataStore.permissionStatusUpdated = true
        }
    }

    private fun getApplicationVersion(): String {
        return AIUtils.applicationNumber
    }

    private fun getAndroidVersion(): String {
        return AIUtils.androidVersionNumber
    }

    private fun updateDefaultCountry(countryName: String) {
        _uiState.update { it.copy(defaultCountry = countryName) }
    }

    /**
     * Case-insensitive substring match on country names; entries with a null name never match. An
     * empty keyword matches every named country. If loadCountries has not yet emitted, countryList
     * is whatever the state holds, so the result may be empty.
     */
    fun getCountryByKeyWord(searchKeyWord: String) {
        val list = uiState.value.countryList.filter {
            it.countryName?.contains(searchKeyWord, true) == true
        }
        _uiState.update { it.copy(countryListByKeyword = list) }
    }


    private fun showSomethingWentWrongToast() {
        _uiState.update { it.copy(toastMsg = R.string.something_went_wrong) }
    }

    fun clearToastMsg() {
        _uiState.update { it.copy(toastMsg = null) }
    }

    /**
     * Each emission of the countries flow replaces the whole list, and the collection runs for as
     * long as the flow keeps emitting or the view model lives.
     */
    fun loadCountries() {
        viewModelScope.launch {
            appUseCaseProvider.fetchCountries().collect { countryList ->
                _uiState.update { it.copy(countryList = countryList) }
            }

        }
    }

    private fun clearAlert() {
        _uiState.update { it.copy(alertState = null) }
    }

    /**
     * The alert's dismiss callback clears alertState, so the alert stays in state until the user
     * acts on it.
     */
    fun showNoNetworkAlert() {
        _uiState.update {
            it.copy(alertState = AlertState(
                    title = R.string.network_error,
                    message = R.string.network_error_desc,
                    buttonText = 2131887592,
                ) {
                    clearAlert()
                }
            )
        }
    }

    private fun showActionFailedAlert() {
        _uiState.update {
            it.copy(
                alertState = AlertState(
                    title = R.string.something_went_wrong,
                    message = R.string.select_something_went_wrong_error_found,
                    buttonText = R.string.Cancel,
                ) {
                    clearAlert()
                }
            )
        }
    }

    private fun hideLoader() {
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Whatever translateText returns becomes the displayed country. On null, the raw code is shown
     * instead, e.g. "IN".
     */
    private fun getCountryNameByDeviceCountryCode(countryCode: String) {
        viewModelScope.launch {
            val countryName = appUseCaseProvider.translateText(countryCode)
            updateDefaultCountry(countryName ?: countryCode)
        }
    }

    /**
     * The stored code is upper-cased first, so "in" and "IN" give the same lookup. An empty stored
     * code falls back to "IN".
     */
    fun setDefaultCountry() {
        val defaultCountry =
            aiDataStore.defaultCountryCode.uppercase(Locale.ROOT)
        if (defaultCountry.isEmpty()) {
            getCountryNameByDeviceCountryCode("IN")
        } else {
            getCountryNameByDeviceCountryCode(defaultCountry)
        }
    }

    /**
     * The UI flag and tracking flag change at once, without waiting for the campaign registration.
     * If registerDevice throws, the exception is only printed, so the toggle stays changed.
     */
    fun enableOrDisableMarketingPromotions(enable: Boolean) {
        appUseCaseProvider.setTrackingEnabled(enable)
        _uiState.update {
            it.copy(
                isMarketingPromotionsEnabled = enable
            )
        }
        val additionalParams = mapOf("marketingPreference" to enable.toString())
        try {
            com.adobe.marketing.mobile.CampaignClassic.registerDevice(aiDataStore.getFcmToken(), aiDataStore.getEmailId(), additionalParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All four contact fields are required even though only the SMS flag changes, because
     * updateMarketingPreferences sends email, phone and id in every request. Any null or empty
     * field shows a toast and sends nothing.
     */
    fun enableDisableSmsPushNotification(enable: Boolean, membershipId: String?, phoneNumber: String?, phoneNumberCode: String?, email: String?) {
        if (membershipId.isNullOrEmpty() || phoneNumber.isNullOrEmpty() || phoneNumberCode.isNullOrEmpty() || email.isNullOrEmpty()) {
            // Data is null or empty
            showSomethingWentWrongToast()
        } else {
            updateMarketingPreferences(enable, membershipId, phoneNumber, phoneNumberCode, email,LoyaltyUserPreferenceType.SMS)
        }
    }

    /**
     * Same checks as the SMS toggle. Only emailConsent takes the new value, and the other two
     * channels keep their current UI values.
     */
    fun enableDisableEmailNotification(enable: Boolean, membershipId: String?, phoneNumber: String?, phoneNumberCode: String?, email: String?) {
        if (membershipId.isNullOrEmpty() || phoneNumber.isNullOrEmpty() || phoneNumberCode.isNullOrEmpty() || email.isNullOrEmpty()) {
            // Data is null or empty
            showSomethingWentWrongToast()
        } else {
            updateMarketingPreferences(enable, membershipId, phoneNumber, phoneNumberCode, email,LoyaltyUserPreferenceType.EMAIL)
        }
    }

    /**
     * Same checks as the SMS toggle, applied to the WhatsApp channel.
     */
    fun enableDisableWhatsappNotification(enable: Boolean, membershipId: String?, phoneNumber: String?, phoneNumberCode: String?, email: String?) {
        if (membershipId.isNullOrEmpty() || phoneNumber.isNullOrEmpty() || phoneNumberCode.isNullOrEmpty() || email.isNullOrEmpty()) {
            // Data is null or empty
            showSomethingWentWrongToast()
        } else {
            updateMarketingPreferences(enable, membershipId, phoneNumber, phoneNumberCode, email,LoyaltyUserPreferenceType.WHATSAPP)
        }
    }

    /**
     * UI state and stored preference change only on SUCCESS. On ERROR both keep their old values,
     * so a failed toggle leaves the previous setting in place; LOADING and other statuses are
     * ignored.
     */
    fun setIsTripReminderEnabled(isEnabled: Boolean) {
        viewModelScope.launch {
            notificationUseCaseProvider.updateTripSubscription(isEnabled).collect {
                when (it.status) {
                    Status.ERROR -> {
                        Toast.makeText(application.applicationContext, "Something went wrong", Toast.LENGTH_SHORT).show()
                    }

                    Status.SUCCESS -> {
                        _uiState.update { it.copy(isTripReminderEnabled = isEnabled) }
                        aiDataStore.tripNotificationUserPreference = isEnabled
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * With no stored membership, the promotions switch defaults to isFirstLaunch(). Otherwise only
     * the first membership's id is used.
     */
    fun initMarketingPreferences() {
        viewModelScope.launch {
            // first() takes the stored list as it is now, so the checks below run on it.
            val data = loyaltyUseCaseProvider.getMyMembershipDetailsFromDB().first()
            if(data.isNullOrEmpty()) {
                _uiState.update { it.copy(isMarketingPromotionsEnabled = appUseCaseProvider.isFirstLaunch()) }
                return@launch
            }
            val membershipId=  data.firstOrNull()?.membershipId
            membershipId?.let {
                // This collection keeps running, so each later database change updates the three
                // consent switches. A null preference or null consent shows as off.
                loyaltyUseCaseProvider.getLoyaltyUserPreferencesFromDbAsFlow(it).collect { preference ->
                    _uiState.update {
                        it.copy(
                            isSMSPushNotificationEnabled = preference?.smsConsent ?: false,
                            isEmailNotificationEnabled = preference?.emailConsent ?: false,
                            isWhatsappNotificationEnabled = preference?.whatsappConsent ?: false
                        )
                    }
                }


            }
        }
    }

    /**
     * Only the channel named by loyaltyUserPreferenceType takes enable. The other two repeat the
     * current UI values so the request carries the full consent set. Example: turning SMS on while
     * email is on and WhatsApp off sends sms=true, email=true, whatsapp=false.
     */
    private fun updateMarketingPreferences(enable: Boolean,
                                           membershipId: String,
                                           phoneNumber: String,
                                           phoneNumberCode: String,
                                           email: String,
                                           loyaltyUserPreferenceType: LoyaltyUserPreferenceType) {
        viewModelScope.launch {

            // The country code gets a leading "+", so "91" is sent as "+91".
            val userPreference = Preference(marketing = MarketingData(
                email = email,
                emailConsent = if(loyaltyUserPreferenceType==LoyaltyUserPreferenceType.EMAIL) (enable) else uiState.value.isEmailNotificationEnabled,
                id = membershipId,
                phone = Phone(countryCode = "+$phoneNumberCode", number = phoneNumber),
                smsConsent = if(loyaltyUserPreferenceType==LoyaltyUserPreferenceType.SMS) (enable) else uiState.value.isSMSPushNotificationEnabled,
                whatsappConsent = if(loyaltyUserPreferenceType==LoyaltyUserPreferenceType.WHATSAPP) (enable) else uiState.value.isWhatsappNotificationEnabled
            )
            )
            val loyaltyUserPreferenceUpdateRequest = LoyaltyUserPreferenceUpdateRequest(userPreference)
            loyaltyUseCaseProvider.updateLoyaltyUserPreferences(loyaltyUserPreferenceUpdateRequest)
                .collect { response ->
                    when (response.status) {
                        Status.SUCCESS -> {
                            // Stores the consents the server returned, not the ones sent, with
                            // nulls stored as false. If the response has no marketing block,
                            // nothing is saved but the loader is still hidden.
                            response.data?.data?.preferences?.marketing?.let {
                                val preference = LoyaltyUserPreferences(
                                    membershipId = membershipId,
                                    whatsappConsent = it.whatsappConsent  ?: false,
                                    emailConsent =it.emailConsent  ?: false,
                                    smsConsent =it.smsConsent  ?: false,
                                    encryptedMembershipId = it.id ?: ""
                                )
                                loyaltyUseCaseProvider.updateLoyaltyUserPreferencesToDB(
                                    preference
                                )
                                // Only SMS changes re-register the device with the campaign
                                // service. Here phoneNo joins code and number with no "+", e.g.
                                // "91" and "9800000000" become "919800000000".
                                if (loyaltyUserPreferenceType==LoyaltyUserPreferenceType.SMS) {
                                    val map = mapOf(
                                        "marketingPreference" to "$enable",
                                        "FFN" to it.id.toString(),
                                        "phoneNo" to "$phoneNumberCode$phoneNumber",
                                        "isLogin" to "true"
                                    )
                                    try {
                                        com.adobe.marketing.mobile.CampaignClassic.registerDevice(aiDataStore.getFcmToken(), aiDataStore.getEmailId(), map)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // Runs on every SUCCESS, whether or not a marketing block came back,
                            // so the LOADING spinner is always cleared.
                            hideLoader()
                        }
                        Status.ERROR -> {
                            // Every error clears the loader. Network errors show the network
                            // alert, "Unauthorized" shows no alert, and any other message shows
                            // the action-failed alert.
                            hideLoader()
                            when (response.message) {
                                "Network error", "Network timeout" -> showNoNetworkAlert()
                                "Unauthorized" -> _uiState.update {
                                        it.copy(
                                            isLoading = false
                                        )
                                    }

                                else -> showActionFailedAlert()
                            }
                        }

                        // Set when the request starts; the SUCCESS and ERROR branches above clear
                        // it.
                        Status.LOADING -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = true
                                )
                            }
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * The flow is collected with no handler, so it runs only for whatever fetching and storing the
     * provider does. Nothing here reads the emitted values.
     */
    fun refreshLoyaltyUserPreferences(membershipId: String, phoneNumber: String) {
        viewModelScope.launch {
            loyaltyUseCaseProvider.getAndUpdateLoyaltyUserPreferences(membershipId, phoneNumber = phoneNumber).collect()
        }
    }

    /**
     * Changing route also clears any earlier country search results, so a reopened picker starts
     * empty.
     */
    fun setSelectedRouteAndData(
        homeRoute: SettingsRoute,
        data: Any? = null
    ) {
        _uiState.update {
            it.copy(
                countryListByKeyword = emptyList(),
                route = homeRoute
            )
        }
    }

    /**
     * Returns navigation to the main settings route, leaving all other state as it is.
     */
    fun resetSettingsRoute() {
        _uiState.update { it.copy(route = SettingsRoute.SETTINGS) }
    }

}
