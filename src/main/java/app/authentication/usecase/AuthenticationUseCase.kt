/*
 * Implements the authentication use case: fetching the public key, post-login setup and logout
 * cleanup. After login, MembershipFlowCollector collects the membership details, stores profile
 * data, calls attemptDeviceRegistration and launches follow-up work on coroutineScope. Logout
 * re-registers the push token with a marketing context, clears stored identity and credentials,
 * then registers the device with no membership data. LoadingFlowCollector handles the
 * device-registration results.
 */
package app.authentication.usecase

import app.airindia.repository.AirIndiaRepository
import app.auth.data.AuthRepository
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import app.datastore.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import mytrip.MyTripUseCaseProvider
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase

class AuthenticationUseCase(
    override val authenticationRepository: AuthRepository,
    val loyaltyUseCaseProvider: LoyaltyUseCaseProvider,
    val appUseCaseProvider: AirIndiaRepository,
    val aiDataStore: PreferenceStore,
    val oktaManager: OktaManager,
    val widgetUseCaseProvider: AiWidgetUseCase,
    val myTripUseCaseProvider: MyTripUseCaseProvider

) : authentication.AuthenticationUseCase {

    /**
     * Runs on the IO dispatcher and is not cancelled anywhere in this code, so work that
     * MembershipFlowCollector launches on it outlives the caller's suspend call.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    override suspend fun getPublicKey(): Flow<Resource<String>> {
        return authenticationRepository.getPublicKey()
    }

    /**
     * onResult is invoked for each emission of the membership flow, so callers can see loading and
     * then success or error.
     */
    override suspend fun performPostLoginActions(onResult: (Resource<MyMembershipData>) -> Unit) {
        loyaltyUseCaseProvider.getMyMembershipDetailsFromServer().collect(
            MembershipFlowCollector(onResult, this)
        )
    }

    override suspend fun performLogoutActions(onResult: (Resource<MyMembershipData>) -> Unit) {
        // An exception in any step except the campaign registration, which is caught separately,
        // gives one error result instead of success, and the steps already done are not undone.
        try {
            onResult(Resource.loading(null))
            val isMarketingOptIn =
                loyaltyUseCaseProvider.getLoyaltyUserPreferencesFromDb(aiDataStore.getMembershipId2() ?: "")?.smsConsent ?: false
            val oktaContextMap = mapOf(
                Pair("marketingPreference", isMarketingOptIn.toString()),
                Pair("isLogin", "false")
            )
            val fcmToken = aiDataStore.getFcmToken2()
            try {
                // Failures here are only logged, so the local logout still proceeds.
                com.adobe.marketing.mobile.CampaignClassic.registerDevice(fcmToken, "", oktaContextMap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AIUtils.setLoyaltyDetailsForAnalytics(null, null, false)
            appUseCaseProvider.setTrackingEnabled(isMarketingOptIn)
            // remove stored membershipId, first name and emailId
            aiDataStore.setMembershipId(null)
            aiDataStore.setLoyaltyUserFirstName(null)
            aiDataStore.setEmailId("")
            loyaltyUseCaseProvider.deleteLoyaltyUserDetailsFromDB()
            oktaManager.clearCredentials()
            // Passing null registers the device with no loyalty id, email or phone, only the FCM
            // token.
            attemptDeviceRegistration(null)
            widgetUseCaseProvider.updateWidgetState()
            onResult(Resource.success(null))
        } catch (exception: Exception) {
            onResult(Resource.error(exception.localizedMessage ?: "GENERIC_ERROR_CODE", null))
        }
    }

    suspend fun attemptDeviceRegistration(response: MembershipDetails.ResponsePayload.MyMembershipData?) {
        // When no FCM token is stored, nothing is sent and the flag set by LoadingFlowCollector is
        // left unchanged.
        if (aiDataStore.getFcmToken2().isNullOrBlank().not()) {
            // calling code is only prefixed when present; a blank number means no phone
            val phoneNumber: String? = response?.contact?.phones?.firstOrNull()?.let {
                val number = it.number
                val code = it.countryCallingCode

                if (number.isNullOrBlank()) return@let null
                if (code.isNullOrBlank()) return@let number

                // For example, code "+1" and number "5550100" give "+15550100", with no separator.
                return@let code + number
            }

            val loyaltyId = response?.membershipId
            val emailId = response?.contact?.emails?.firstOrNull()?.address

            appUseCaseProvider.registerDevice(
                loyaltyId,
                emailId,
                phoneNumber,
                aiDataStore.getFcmToken2()
            ).collect(LoadingFlowCollector(this))
        }
    }
}
