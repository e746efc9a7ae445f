/*
 * Declares the single eligibility-check operation that UpdatePrimaryContactUseCase implements, as
 * a suspending call returning a Flow of Resource.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain

import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.UpdatePrimaryContactEligibilityResponse

interface UpdatePrimaryContactUseCaseProvider {
    suspend fun checkUpdatePrimaryContactEligibility(): Flow<Resource<UpdatePrimaryContactEligibilityResponse>>
}
