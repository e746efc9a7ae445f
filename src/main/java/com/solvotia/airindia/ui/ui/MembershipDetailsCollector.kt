package com.solvotia.airindia.ui.ui

import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Custom FlowCollector implementation for handling Membership Details data.
 *
 * This collector runs within the context of the [BaseViewModel] to access its internal state
 * and perform actions like updating login/logout states and user data decryption.
 *
 * @param onDataReady Callback invoked with the view model's callApi flag after the
 * membership data has been processed.
 */
internal class MembershipDetailsCollector(
    private val viewModel: BaseViewModel,
    private val onDataReady: (Boolean) -> Unit
) : FlowCollector<List<MembershipDetails.ResponsePayload.MyMembershipData>?> {

    /**
     * Collects the latest membership data, performs login/logout logic,
     * updates the UI/Login states, and updates the loyalty analytics details.
     *
     * @param value A list containing the membership details.
     */
    override suspend fun emit(value: List<MembershipDetails.ResponsePayload.MyMembershipData>?) {

        val membershipData = value?.firstOrNull()
        val membershipId = membershipData?.membershipId
        if (value?.isNotEmpty() == true) {
            viewModel.updateLoginToState(membershipId)

            // 1. Decrypt Data
            val contactEncrypt = membershipData?.contactEncrypt
            val individualEncrypt = membershipData?.individualEncrypt

            val contactDecrypt = AIUtils.decryptStringAESWithGCM(contactEncrypt)
            val individualDecrypt = AIUtils.decryptStringAESWithGCM(individualEncrypt)

            val contactData = contactDecrypt?.let {
                AIUtils.getDataClass(
                    MembershipDetails.ResponsePayload.MyMembershipData.Contact::class.java,
                    it
                )
            }

            val individualData = individualDecrypt?.let {
                AIUtils.getDataClass(
                    MembershipDetails.ResponsePayload.MyMembershipData.Individual::class.java,
                    it
                )
            }

            // 2. Update Login State with Decrypted Data (MUTATING viewModel._loginState)
            if (contactData != null && individualData != null) {
                viewModel._loginState.update { currentState ->
                    currentState.copy(
                        userNameCode = viewModel.getFirstAndLastNameChars(individualData),
                        userLastName = individualData.identity?.name?.romanized?.lastName ?: "",
                        userPhoneNumber = contactData.phones?.firstOrNull()?.number ?: "",
                        userCountryCallingCode = contactData.phones?.firstOrNull()?.countryCallingCode
                            ?: "",
                        userEmail = contactData.emails?.firstOrNull()?.address ?: ""
                    )
                }
            }

            // 3. Update Analytics
            AIUtils.setLoyaltyDetailsForAnalytics(
                membershipId = membershipData?.membershipId,
                tier = membershipData?.mainTier?.label,
                isLoggedIn = viewModel._loginState.value.isLoggedIn
            )

        } else {
            // 4. Handle Logout/Empty State
            viewModel.updateLogoutToState()
            AIUtils.setLoyaltyDetailsForAnalytics(null, null, false)

        }

        // 6. Trigger the callback
        onDataReady.invoke(viewModel.callApi)
    }
}
