/*
 * Declares the Retrofit endpoints of the loyalty feature. GET calls read shared content such as
 * airlines, tiers, partner offers, banners, states and countries. POST calls cover member data
 * such as balances, activities, vouchers, OTPs, claims, upgrades and purchases. Relative paths
 * resolve against the Retrofit base URL, paths starting with "/" replace the base URL's path, and
 * @Url takes a caller-built address. Many POSTs take a bare JsonObject, so the caller decides the
 * body fields. The purchase calls add fixed default headers, and each one except createOrder needs
 * a BD-Timestamp from the caller.
 */
package com.solvotia.airindia.ui.features.loyalty.data.remote

import com.solvotia.airindia.ui.features.loyalty.core.models.AirlineResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.ApplePartners
import com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData
import com.solvotia.airindia.ui.features.loyalty.core.models.CheckOtpResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimSubmitResult
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpResponseData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpValidationResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersDetailsData
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.features.loyalty.core.models.PaymentStatusResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAllianceResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits
import com.solvotia.airindia.ui.features.loyalty.core.models.TierLevels
import com.solvotia.airindia.ui.features.loyalty.core.models.TierLevelsPoints
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateVoucherData
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.UpdateVoucherRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import com.google.gson.JsonObject

interface LoyaltyLandingApiService {

    /**
     * The reply is a bare JSON array, which is parsed straight into a list rather than a wrapper
     * object.
     */
    @GET("airlines.json")
    suspend fun getAirlineList(): List<AirlineResponse.AirlineResponseData>

    @GET("content/servlet/default.getTiersAndBenefits.json")
    suspend fun getTiersAndBenefits(): List<TierBenefits.TierBenefitsItem>

    @GET("content/servlet/default.partnerOffers.json")
    suspend fun getPartnersOffers(): List<PartnersOffersData.PartnersadsDataItem>

    @GET("loyalty-core/v4/get-tier-levels")
    suspend fun getTierLevels(): TierLevels

    @GET("getFlyingReturns")
    suspend fun getLoyaltyLandingBanner(): LoyaltyLandingBannerData

    @GET("getWhatsNewList")
    suspend fun getWhatNew(): WhatNewResponse

    @GET("getPremiumTiers")
    suspend fun getPremiumTiers(): PremiumTiersData

    /**
     * All six values are non-null Strings, so every one is always sent and URL-encoded. For
     * example, passing "A" as origin and "B" as destination produces origin=A&destination=B plus
     * the other four pairs.
     */
    @GET("loyalty-core/v4/get-points")
    suspend fun getPoints(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("classType") classType: String,
        @Query("journeyType") journeyType: String,
        @Query("carrierCode") carrierCode: String,
        @Query("tierLevel") tierLevel: String
    ): TierLevelsPoints


    /**
     * The whole address comes from the caller: an absolute URL overrides the base URL, while a
     * relative one resolves against it.
     */
    @GET
    suspend fun getPartnerDetailsData(@Url url: String): PartnersDetailsData


    /**
     * partnersName fills a matrix-style segment after the ";". It is URL-encoded by default, so
     * reserved characters in the name are escaped and cannot change the path.
     */
    @GET("getPartnerOfferDetails;partnerCode={partnersName}")
    suspend fun getPartnersDetails(@Path("partnersName") partnersName: String): PartnersDetailsData


    @GET("loyalty-core/v4/partner/promotion-claims")
    suspend fun getAppleMembershipId(): ApplePartners

    /**
     * The leading slash resolves the path from the host root, so any path part of the base URL is
     * dropped; getCountry resolves the same way.
     */
    @GET("/in/en/state")
    suspend fun getState(): List<LoyaltyState>

    @GET("/in/en/country")
    suspend fun getCountry(): List<LoyaltyCountry>

    @GET("getStarAllianceAirlinesList")
    suspend fun getStarAllianceAirlineList(): StarAllianceResponse


    /**
     * Has no body parameter, so Retrofit sends an empty request body with the POST; getOtpStatus
     * does the same.
     */
    @POST("loyalty-core/v4/membership/account-summary")
    suspend fun getMembershipDetails(): MembershipDetails

    /**
     * The JsonObject is sent exactly as the caller builds it, through the configured converter.
     */
    @POST("loyalty-core/v4/membership/point-balance")
    suspend fun getBalance(@Body dummy: JsonObject): BalanceData

    @POST("loyalty-core/v4/redemption/check-otp-status")
    suspend fun getOtpStatus(): CheckOtpResponse

    /**
     * The body fields are not fixed here; the caller builds the JsonObject, as it also does for
     * the claim-history, claim, tier and upgrade calls below.
     */
    @POST("loyalty-core/v4/membership/recent-activities")
    suspend fun getRecentActivities(@Body membershipIdJson: JsonObject): RecentActivitiesData

    @POST("loyalty-core/v4/membership/claim-history")
    suspend fun getMyClaimHistory(@Body membershipIdJson: JsonObject): ClaimHistoryResponse

    /**
     * This call uses the v6 path, while the neighbouring membership calls use v4.
     */
    @POST("loyalty-core/v6/membership/list-vouchers")
    suspend fun getVouchers(@Body requestVouchers: JsonObject): VouchersResponse

    /**
     * Unlike the JsonObject calls, the body here is a typed UpdateVoucherRequest, so its fields
     * are fixed by that class.
     */
    @POST("loyalty-core/v4/membership/update-vouchers")
    suspend fun updateVoucher(@Body requestVouchers: UpdateVoucherRequest): UpdateVoucherData

    /**
     * The body is an EncryptedPayload, so any encryption is done by the caller before this call;
     * validateOtp takes the same type.
     */
    @POST("customer-account/v4/cabin-upgrade-voucher/send-otp")
    suspend fun postEmailOTP(@Body requestVouchers: EncryptedPayload): OtpResponseData

    @POST("customer-account/v4/cabin-upgrade-voucher/validate-otp")
    suspend fun validateOtp(@Body requestOtpPayload: EncryptedPayload): OtpValidationResponse


    @POST("loyalty-core/v4/membership/claim-points")
    suspend fun postClaimRequest(@Body claimPoints: JsonObject): ClaimSubmitResult

    @POST("loyalty-core/v4/membership/tier-information")
    suspend fun getMyTierDetails(@Body dummy: JsonObject): MyTiersData

    @POST("loyalty-saua/v1/flight-upgrade/eligibility")
    suspend fun checkEligibility(@Body membershipIdJson: JsonObject): SauaEligibilityResponse

    @POST("loyalty-saua/v1/flight-upgrade/confirmation")
    suspend fun upgradeBookingClass(@Body membershipIdJson: JsonObject): SauaBookingResponse

    /**
     * Referer, Origin and X-Request-Source have defaults. Because the body comes last, Kotlin
     * callers usually pass only request, by name, and get the fixed header values.
     */
    @POST("loyalty-core/v4/purchase/create-order ")
    suspend fun createOrder(
        @Header("Referer") referer: String = "https://www.airline.example/",
        @Header("Origin") origin: String = "https://www.airline.example",
        @Header("X-Request-Source") source: String = "mobile",
         @Body request: JsonObject,
    ): CreateOrderResponse

    @Streaming
    @POST("loyalty-core/v5/orderSummary/create/pdf")
    suspend fun createPdf(
        
        @Header("Referer") referer: String = "https://www.airline.example/",
        @Header("Origin") origin: String = "https://www.airline.example",
        @Header("x-user-ip") x_user_ip: String = "10.172.64.148",
        @Header("User-Agent") userAgent: String =
            "Mozilla/5.0(WindowsNT10.0;WOW64;rv:51.0)Gecko/20100101Firefox/51.0",
        @Header("BD-Traceid") bdTraceid: String = "30001136417073849876826",
        @Header("BD-Timestamp") timeStamp: String,
        @Body request: JsonObject,
    ): ResponseBody


    /**
     * Takes the same default headers as createPdf, and BD-Timestamp is required here too. Unlike
     * createPdf, the reply is parsed into a PaymentStatusResponse instead of being streamed.
     */
    @POST("loyalty-core/v4/purchase/transaction-status")
    suspend fun getPaymentStatus(
        
        @Header("Referer") referer: String = "https://www.airline.example/",
        @Header("Origin") origin: String = "https://www.airline.example",
        @Header("x-user-ip") x_user_ip: String = "10.172.64.148",
        @Header("User-Agent") userAgent: String =
            "Mozilla/5.0(WindowsNT10.0;WOW64;rv:51.0)Gecko/20100101Firefox/51.0",
        @Header("BD-Traceid") bdTraceid: String = "30001136417073849876826",
        @Header("BD-Timestamp") timeStamp: String,
        @Body request: JsonObject,
    ): PaymentStatusResponse

    /**
     * Takes the same header defaults and required BD-Timestamp as getPaymentStatus, and the
     * JsonObject body is built by the caller.
     */
    @POST("loyalty-core/v4/purchase/initiate-payment")
    suspend fun initiatePayment(
        @Header("Referer") referer: String = "https://www.airline.example/",
        @Header("Origin") origin: String = "https://www.airline.example",
        @Header("x-user-ip") x_user_ip: String = "10.172.64.148",
        @Header("User-Agent") userAgent: String =
            "Mozilla/5.0(WindowsNT10.0;WOW64;rv:51.0)Gecko/20100101Firefox/51.0",
        @Header("BD-Traceid") bdTraceid: String = "30001136417073849876826",
        @Header("BD-Timestamp") timeStamp: String,
        @Body request: JsonObject,
    ): InitiatePaymentResponse


    /**
     * Its ItemsItem entries have the type that ProfileMetaDataDao.insertAll stores.
     */
    @GET("getUserLoyaltyPreferences")
    suspend fun getProfileMetadata(): ProfileMetadata

    /**
     * The response body is returned as a plain String, not parsed into a model.
     */
    @GET("customer-account/v4/getPublicKey")
    suspend fun getPublicKey(): String

    /**
     * Sends a typed UpdateProfileRequest and parses the reply as an UpdateProfileResponse.
     */
    @POST("loyalty-core/v4/membership/profile-update")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): UpdateProfileResponse

}
