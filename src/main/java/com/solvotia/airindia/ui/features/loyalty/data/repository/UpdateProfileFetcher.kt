/*
 * Sends the profile update request fixed at construction to the repository's membership details
 * service and returns its possibly null response, so each instance always submits the same
 * request.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileResponse

internal class UpdateProfileFetcher(
    private val repository: LoyaltyLandingRepositoryImpl,
    private val dataRequest: UpdateProfileRequest
) {
    suspend operator fun invoke(): UpdateProfileResponse? {
        return repository.memberShipDetails.updateProfile(dataRequest)
    }
}
