/*
 * Groups the network steps of minor enrolment behind one class: sending and verifying email and
 * phone OTPs, adding the minor, and checking for duplicate contacts. The OTP calls and addMinor go
 * to MinorEnrollmentRepository, while the duplication check and the public key come from
 * AuthRepository. Each method returns its repository's result unchanged, and no state is kept
 * between calls. Methods that take publicKey do not fetch it themselves, so the caller must obtain
 * a key first, for example from getPublicKey, and pass it in.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase

import kotlinx.coroutines.flow.Flow
import app.auth.data.AuthRepository
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationRequest
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.response.AddMinorResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpVerifyRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpVerifyResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpVerifyRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpVerifyResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.addminor.MinorEnrollmentRepository

/**
 * Only the four OTP methods belong to MinorOtpUseCaseProvider; addMinor, the duplication check and
 * getPublicKey are reachable only through this concrete type.
 */
class MinorEnrollmentOtpUseCase(
    val repository: MinorEnrollmentRepository,
    private val authRepository: AuthRepository
) : MinorOtpUseCaseProvider {

    override suspend fun sendEmailOtp(
        apiRequest: MinorEmailOtpRequest, publicKey: String
    ): Resource<MinorEmailOtpResponse> {
        return repository.sendEmailOtp(apiRequest, publicKey)
    }

    override suspend fun verifyEmailOtp(
        apiRequest: MinorEmailOtpVerifyRequest, publicKey: String
    ): Resource<MinorEmailOtpVerifyResponse> {
        return repository.verifyEmailOtp(apiRequest, publicKey)
    }

    override suspend fun sendPhoneOtp(
        apiRequest: MinorPhoneOtpRequest, publicKey: String
    ): Resource<MinorPhoneOtpResponse> {
        return repository.sendPhoneOtp(apiRequest, publicKey)
    }

    override suspend fun verifyPhoneOtp(
        apiRequest: MinorPhoneOtpVerifyRequest, publicKey: String
    ): Resource<MinorPhoneOtpVerifyResponse> {
        return repository.verifyPhoneOtp(apiRequest, publicKey)
    }

    /**
     * The payload arrives as an already-built String rather than a typed request, so any
     * serialisation happens in the caller before this point.
     */
    suspend fun addMinor(
        payload: String,
        publicKey:String
    ): Resource<AddMinorResponse> {
        return repository.addMinor(payload,publicKey)
    }

    /**
     * This returns a Flow from AuthRepository rather than a single Resource, so the caller must
     * collect it to receive results.
     */
    suspend fun duplicateEmailAndPhoneValidation(contactDuplicationRequest: ContactDuplicationRequest):  Flow<Resource<ContactDuplicationResponse>>  {
        return authRepository.checkContactDuplication(contactDuplicationRequest)
    }

  suspend fun getPublicKey():  Flow<Resource<String>>  {
        return authRepository.getPublicKey()
    }
}
