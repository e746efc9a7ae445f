/*
 * Drives the loading indicator from a membership-details resource during logout. LOADING shows the
 * indicator, while SUCCESS and ERROR both finish the logout and hide it.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails

internal class BookFlightViewModelDoLogout11(
    private val viewModel: BookFlightViewModel,
    private val onLogoutComplete: () -> Unit
) : Function1<Resource<MembershipDetails.ResponsePayload.MyMembershipData>, Unit> {
    override fun invoke(resource: Resource<MembershipDetails.ResponsePayload.MyMembershipData>) {
        when (resource.status) {
            Status.LOADING -> viewModel.showLoading(true)
            Status.SUCCESS, Status.ERROR -> {
                // Logout completes even when the call failed, and the callback runs before the
                // indicator is hidden. Any other status changes nothing.
                onLogoutComplete()
                viewModel.showLoading(false)
            }
            else -> {}
        }
    }
}
