/*
 * Declares the suspend operations for enrolling a minor and for sending and verifying one-time
 * codes by email and by phone. Each operation returns its response wrapped in Resource and takes a
 * publicKey string alongside its input.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.addminor

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.response.AddMinorResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpVerifyRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpVerifyResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpVerifyRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpVerifyResponse

interface MinorEnrollmentRepository {
    /**
     * Unlike the OTP methods, the minor's details arrive as one pre-built String payload rather
     * than a typed request object, and publicKey travels with it.
     */
    suspend fun addMinor(payload: String,publicKey :String): Resource<AddMinorResponse>
    /**
     * Email and phone are symmetric: each channel has a send call and a verify call, each with its
     * own request and response types.
     */
    suspend fun sendEmailOtp(
        apiRequest: MinorEmailOtpRequest,
        publicKey: String
    ): Resource<MinorEmailOtpResponse>
    suspend fun verifyEmailOtp(
        apiRequest: MinorEmailOtpVerifyRequest,
        publicKey: String
    ): Resource<MinorEmailOtpVerifyResponse>
    /**
     * Phone counterpart of the email pair above, with the same publicKey parameter and
     * Resource-wrapped result.
     */
    suspend fun sendPhoneOtp(
        apiRequest: MinorPhoneOtpRequest,
        publicKey: String
    ): Resource<MinorPhoneOtpResponse>
    suspend fun verifyPhoneOtp(
        apiRequest: MinorPhoneOtpVerifyRequest,
        publicKey: String
    ): Resource<MinorPhoneOtpVerifyResponse>
}
