/*
 * Declares the OTP contract for minor enrolment: send and verify, each for email and for phone.
 * Every call takes its request object plus a public key string and returns a Resource of the
 * matching response type. MinorEnrollmentOtpUseCase is the implementation shown, and it forwards
 * each call unchanged to its repository.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpVerifyRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpVerifyResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpVerifyRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpVerifyResponse

interface MinorOtpUseCaseProvider {
     suspend fun sendEmailOtp(apiRequest: MinorEmailOtpRequest,
                      publicKey: String): Resource<MinorEmailOtpResponse>
    suspend fun sendPhoneOtp(apiRequest: MinorPhoneOtpRequest,
                             publicKey: String): Resource<MinorPhoneOtpResponse>
    /**
     * Verification is a separate call from sending, and nothing in this contract links the two, so
     * callers must keep the send-then-verify order themselves.
     */
    suspend fun verifyEmailOtp(apiRequest: MinorEmailOtpVerifyRequest,
                               publicKey: String
    ): Resource<MinorEmailOtpVerifyResponse>

    suspend fun verifyPhoneOtp(apiRequest: MinorPhoneOtpVerifyRequest,
                               publicKey: String
    ): Resource<MinorPhoneOtpVerifyResponse>


}
