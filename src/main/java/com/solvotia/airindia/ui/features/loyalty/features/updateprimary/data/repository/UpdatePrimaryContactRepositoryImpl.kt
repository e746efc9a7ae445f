/*
 * Implements the repository by passing each API service call to networkBoundResource as a lambda
 * and moving the resulting upstream flow onto Dispatchers.IO. All three methods follow this one
 * pattern and keep no state beyond the injected service, so each invocation returns a new,
 * independent flow.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.repository

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.SendOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.UpdatePrimaryContactEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.ValidateOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.UpdatePrimaryContactRepository
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.remote.UpdatePrimaryContactApiService

import kotlinx.coroutines.flow.flowOn

/**
 * The service is the only dependency, so tests can supply a fake implementation of the interface
 * here.
 */
class UpdatePrimaryContactRepositoryImpl(
    val updatePrimaryContactApiService: UpdatePrimaryContactApiService
) : UpdatePrimaryContactRepository {

    override suspend fun checkUpdatePrimaryContactEligibility(): Flow<Resource<UpdatePrimaryContactEligibilityResponse>> {
        // flowOn(Dispatchers.IO) moves the upstream networkBoundResource flow onto Dispatchers.IO. The collector's own
        // context is left unchanged.
        return networkBoundResource {
            // No argument is passed, so the service's default empty JsonObject becomes the request
            // body.
            updatePrimaryContactApiService.checkUpdatePrimaryContactEligibility()
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun sendOtpForUpdatePrimaryContact(encryptedPayload: EncryptedPayload): Flow<Resource<SendOtpResponse>> {
        return networkBoundResource {
            // The payload is passed on unchanged; the success or failure emissions come from the
            // shared networkBoundResource helper.
            updatePrimaryContactApiService.sendOtpForUpdatePrimaryContact(encryptedPayload)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun validateOtpForUpdatePrimaryContact(encryptedPayload: EncryptedPayload): Flow<Resource<ValidateOtpResponse>> {
        return networkBoundResource {
            updatePrimaryContactApiService.validateOtpForUpdatePrimaryContact(encryptedPayload)
        }.flowOn(Dispatchers.IO)
    }
}
