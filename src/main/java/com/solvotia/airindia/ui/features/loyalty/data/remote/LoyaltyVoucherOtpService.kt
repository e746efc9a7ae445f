/*
 * Declares Retrofit suspend endpoints to send an OTP, validate an OTP and fetch a public key; both
 * POST calls take a Gson JsonObject body that the caller builds.
 */
package com.solvotia.airindia.ui.features.loyalty.data.remote

import com.google.gson.JsonObject
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpResponseData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpValidationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LoyaltyVoucherOtpService {

    @POST("customer-account/v4/send-otp")
    suspend fun postEmailOTP(@Body requestVouchers: JsonObject): OtpResponseData

    @POST("customer-account/v4/validate-otp")
    suspend fun validateOtp(@Body requestOtpPayload: JsonObject): OtpValidationResponse

    /**
     * Declares a bare String result rather than a response model.
     */
    @GET("customer-account/v4/getPublicKey")
    suspend fun getPublicKey(): String

}
