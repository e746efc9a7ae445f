/*
 * Declares the Retrofit endpoints for the minor-account feature as suspend functions, each
 * returning its parsed response body directly. The paths come from the constants in
 * MinorEnrollmentAPIUrl. Every POST sends the same MinorApiRequest type, so that one request class
 * must carry whatever fields each endpoint needs. The two GETs send no parameters or body.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Body

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.request.MinorApiRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.response.AddMinorResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.ValidateMinorResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpVerifyResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpVerifyResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor.GetTicketResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor.ViewMinorResponse

/**
 * These functions return bodies rather than Response wrappers, so Retrofit throws HttpException on
 * a non-2xx status. Callers must catch failures instead of checking a status code.
 */
interface MinorEnrollAPIService {

    @GET(GET_MINOR_TICKET)
    suspend fun getMinorTicket(): GetTicketResponse

    @POST(VALIDATE_EXISTING_MINOR_ACCOUNT)
    suspend fun validateMinor(@Body request: MinorApiRequest): ValidateMinorResponse

    @POST(SEND_PHONE_OTP)
    suspend fun sendPhoneOtp(@Body request: MinorApiRequest): MinorPhoneOtpResponse

    @POST(VERIFY_PHONE_OTP)
    suspend fun verifyPhoneOtp(@Body request: MinorApiRequest): MinorPhoneOtpVerifyResponse

    @POST(SEND_EMAIL_OTP)
    suspend fun sendEmailOtp(@Body request: MinorApiRequest): MinorEmailOtpResponse

    @POST(VERIFY_EMAIL_OTP)
    suspend fun verifyEmailOtp(@Body request: MinorApiRequest): MinorEmailOtpVerifyResponse

    /**
     * addMinor and linkExistingMinor target the v5 paths, while the other loyalty-core calls use
     * v4.
     */
    @POST(MINOR_ENROL)
    suspend fun addMinor(@Body request: MinorApiRequest): AddMinorResponse

    @POST(LINK_EXISTING_MINOR_ACCOUNT)
    suspend fun linkExistingMinor(@Body request: MinorApiRequest): LinkMinorResponse

    @GET(VIEW_MINOR)
    suspend fun viewMinor(): ViewMinorResponse
}
