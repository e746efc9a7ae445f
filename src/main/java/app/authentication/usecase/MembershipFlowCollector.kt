/*
 * Handles emissions of the user's membership list. Loading is forwarded, and a missing first entry
 * becomes an error. Otherwise the first membership's id, first name and email are saved before
 * device registration, the widget refresh and the analytics update. Success is reported before
 * trip and loyalty-preference work is launched on the use case's scope.
 */
package app.authentication.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MembershipFlowCollector<T : Any?>(
    val onResult: (Resource<MyMembershipData>) -> Unit,
    val authUseCase: AuthenticationUseCase

) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This is an unchecked cast, so a value that is not a Resource throws ClassCastException.
        onMembershipResult(value as Resource<List<MyMembershipData>>)
    }

    suspend fun onMembershipResult(response: Resource<List<MyMembershipData>>) {
        if (response.status == Status.LOADING) return onResult(Resource.loading(null))
        // An empty or null list is reported as an error, even when the status is success, using
        // the resource's message or GENERIC_ERROR_CODE.
        val myMembershipData = response.data?.firstOrNull() ?: return onResult(
            Resource.error(
                response.message ?: "GENERIC_ERROR_CODE", null
            )
        )

        val membershipId = myMembershipData.membershipId
        authUseCase.aiDataStore.setMembershipId(membershipId)
        authUseCase.aiDataStore.setLoyaltyUserFirstName(myMembershipData.individual?.identity?.name?.romanized?.firstName)
        // An absent email is stored as an empty string, matching what logout stores.
        authUseCase.aiDataStore.setEmailId(myMembershipData.contact?.emails?.firstOrNull()?.address ?: "")

        authUseCase.attemptDeviceRegistration(myMembershipData)
        authUseCase.widgetUseCaseProvider.updateWidgetState()
        AIUtils.setLoyaltyDetailsForAnalytics(membershipId, myMembershipData.mainTier?.label, true)
        onResult(Resource.success(myMembershipData))
        // follow-up work is launched on the use case's scope without waiting for it
        if(myMembershipData.individual?.identity?.name?.romanized?.lastName!=null) {
            authUseCase.coroutineScope.launch {
                TripDetailsCoroutine(
                    authUseCase,
                    myMembershipData.individual?.identity?.name?.romanized?.lastName.orEmpty()
                )(this)
            }
        }
        if (membershipId != null) {
            authUseCase.coroutineScope.launch {
                LoyaltyPreferencesCoroutine(
                    authUseCase,
                    membershipId,
                    (myMembershipData.contact?.phones?.firstOrNull()?.countryCallingCode
                        ?: "") + (myMembershipData.contact?.phones?.firstOrNull()?.number
                        ?: "")
                )(this)
            }
        }

    }
}
