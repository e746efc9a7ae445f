/*
 * Repository for minor enrolment that adds a minor and sends and verifies email and phone OTPs for
 * it. Each method switches to Dispatchers.IO and formats the request with the caller's public key.
 * It then wraps the service call in networkBoundResource, awaits a single Resource, and passes a
 * success through unchanged. Failures become localized messages looked up through the injected
 * Context. Failure messages are matched by substring in a fixed order, so the first matching code
 * wins, and "Unauthorized" is returned as a literal, unlocalized message. No mutable state is kept
 * between calls; only the service and the context are shared.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.addminor

import android.content.Context
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.await
import com.solvotia.airindia.ui.core.helper.otpPayloadFormatter
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.helper.apiRequestFormatter
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.request.MinorApiRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.response.AddMinorResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpVerifyRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpVerifyResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpVerifyRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpVerifyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Context is used only to resolve string resources, and the service carries every network
 * call.
 */
class MinorEnrollmentRepositoryImpl(private val minorEnrollAPIService: MinorEnrollAPIService, private val context: Context) : MinorEnrollmentRepository {

    /**
     * Declared as a getter, so getString runs on each read and reflects the context's current
     * resources instead of a value captured at construction.
     */
    private val msgUnableToProcessRequest: String
        get() = context.getString(R.string.error_unable_to_process_your_request)
    /**
     * Adds a minor to the enrollment:
     *
     * 1. Formats the `payload` with the provided `publicKey` into an encrypted payload.
     *
     * 2. Builds a `MinorApiRequest` from the encrypted payload, key and initialization vector (IV).
     *
     * 3. Sends the request through `minorEnrollAPIService` and awaits the `Resource` result.
     *
     * 4. Returns the result when the minor was enrolled without errors. If the response reports errors,
     *    the first error message (or a limit-exceeded message) is returned as an error `Resource`;
     *    otherwise a generic error is returned.
     */

    override suspend fun addMinor(
        payload: String,
        publicKey: String,
    ): Resource<AddMinorResponse> {

        return withContext(Dispatchers.IO) {

            // Encrypt the payload using the provided public key
            val encrypted = otpPayloadFormatter(publicKey, payload)

            // Create the API request object with the encrypted payload, key, and IV
            val request =
                MinorApiRequest(encrypted?.payload, encrypted?.key, encrypted?.iv)

            // Send the add-minor request to the backend service and await the response
            val response = networkBoundResource { minorEnrollAPIService.addMinor(request) }.await()

            // A SUCCESS status alone is not enough: the body must also confirm enrolment. Every
            // non-SUCCESS status yields the generic message whatever the server reported.
            return@withContext when (response.status) {

                Status.SUCCESS -> {
                    val data = response.data
                    // A null hasError counts as no error. For example, code "MINOR_ENROLLED" with
                    // hasError null returns the response as is, while the same code with hasError
                    // true falls to the error branch below.
                    if (data?.code == "MINOR_ENROLLED" && (data.hasError == null || data.hasError == false))
                        response
                    else if (data?.hasError == true) {
                        // Starts from the first error's message, and is null when the error list
                        // is null or empty.
                        var message = if (data.errors?.isNotEmpty() == true)
                            data.errors?.get(0)?.message else null

                        if (data.code?.uppercase() == "4000") {

                            // The loop visits every error, so a later entry overrides an earlier
                            // one. With errors [MINOR_LIMIT_EXCEEDED, Unauthorized] the message
                            // ends as null and the generic text is shown.
                            data.errors?.forEach {
                                when (it.code) {
                                    "MINOR_LIMIT_EXCEEDED" -> message =
                                        context.getString(R.string.error_minor_Limit_Exceeded)

                                    "Unauthorized" -> message = null
                                    else -> {}
                                }
                            }
                        }
                        // A null message falls back to the generic text, so an "Unauthorized"
                        // error under code 4000 never surfaces as "Unauthorized" here, unlike the
                        // OTP methods.
                        Resource.error(message ?: msgUnableToProcessRequest, null)
                    } else
                        Resource.error(msgUnableToProcessRequest, null)
                }

                else -> Resource.error(msgUnableToProcessRequest, null)
            }
        }
    }

    /**
     * Encrypts and sends an email OTP request. Known failure codes map to specific messages, and
     * any other failure maps to the unable-to-verify-address text.
     */
    override suspend fun sendEmailOtp(
        apiRequest: MinorEmailOtpRequest,
        publicKey: String,
    ): Resource<MinorEmailOtpResponse> {

        return withContext(Dispatchers.IO) {

            val request = apiRequestFormatter(publicKey, apiRequest)

            // A null formatted request skips the network call entirely and reports the
            // address-verification failure.
            if (request == null)
                return@withContext Resource.error(context.getString(R.string.error_unable_to_verify_the_address), null)

            val result = networkBoundResource { minorEnrollAPIService.sendEmailOtp(request) }.await()

            return@withContext if (result.status == Status.SUCCESS) {

                result
            } else {
                // Map known error codes to messages, anything else becomes a generic failure
                when {
                    // The order of these checks matters: a message that contains both
                    // "Unauthorized" and a limit code maps to "Unauthorized".
                    result.message?.contains("Unauthorized") == true -> {
                        Resource.error(
                            "Unauthorized",
                            null
                        )
                    }

                    result.message?.contains("USER_ATTEMPT_LIMIT_EXCEEDED") == true -> {
                        Resource.error(
                            context.getString(R.string.error_user_reached_OTP_limit),
                            null
                        )
                    }

                    // The domain-blocked case exists only on the email path.
                    result.message?.contains("DOMAIN_BLOCKED") == true -> {
                        Resource.error(
                            context.getString(R.string.error_domain_blocked),
                            null
                        )
                    }

                    else -> {
                        Resource.error(
                            context.getString(R.string.error_unable_to_verify_the_address),
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Same flow as sendEmailOtp, with the phone request types and the phone endpoint.
     */
    override suspend fun sendPhoneOtp(
        apiRequest: MinorPhoneOtpRequest,
        publicKey: String,
    ): Resource<MinorPhoneOtpResponse> {

        return withContext(Dispatchers.IO) {

            val request = apiRequestFormatter(publicKey, apiRequest)

            if (request == null)
                return@withContext Resource.error(context.getString(R.string.error_unable_to_verify_the_address), null)

            val result = networkBoundResource { minorEnrollAPIService.sendPhoneOtp(request) }.await()

            return@withContext if (result.status == Status.SUCCESS) {

                result
            } else {
                // Map known error codes to messages, anything else becomes a generic failure
                when {
                    result.message?.contains("Unauthorized") == true -> {
                        Resource.error(
                            "Unauthorized",
                            null
                        )
                    }
                    // No domain-blocked case here, so such a message, or a null message, falls to
                    // the unable-to-verify-address text.
                    result.message?.contains("USER_ATTEMPT_LIMIT_EXCEEDED") == true -> {
                        Resource.error(
                            context.getString(R.string.error_user_reached_OTP_limit),
                            null
                        )
                    }else -> {
                        Resource.error(
                            context.getString(R.string.error_unable_to_verify_the_address),
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Verifies an email OTP. A formatting failure reports the OTP-verification message rather than
     * the address message used when sending.
     */
    override suspend fun verifyEmailOtp(
        apiRequest: MinorEmailOtpVerifyRequest,
        publicKey: String,
    ): Resource<MinorEmailOtpVerifyResponse> {

        return withContext(Dispatchers.IO) {

            val request = apiRequestFormatter(publicKey, apiRequest)

            if (request == null)
                return@withContext Resource.error(context.getString(R.string.error_unable_to_verify_otp), null)

            val result = networkBoundResource { minorEnrollAPIService.verifyEmailOtp(request) }.await()

            // takeIf hands back the awaited result itself on success. On any other status, run
            // builds a fresh error Resource with no data.
            result.takeIf { it.status == Status.SUCCESS } ?: run {
                // Map known error codes to messages, anything else becomes a generic failure
                Resource.error(
                    when {
                        result.message?.contains("Unauthorized") == true ->
                            "Unauthorized"
                        // For example, a message "INVALID_OTP" gives the invalid-OTP dialog
                        // string. A message holding both "INVALID_OTP" and "OTP_EXPIRED" also
                        // gives it, because this check comes first.
                        result.message?.contains("INVALID_OTP") == true ->
                            context.getString(R.string.error_verify_phone_dialog_otp_invalid)

                        // A null message fails all three checks and yields the generic
                        // unable-to-verify-OTP text.
                        result.message?.contains("OTP_EXPIRED") == true ->
                            context.getString(R.string.error_otp_expired)

                        else -> context.getString(R.string.error_unable_to_verify_otp)
                    }, null
                )
            }
        }
    }

    /**
     * Mirrors verifyEmailOtp with the phone request types and endpoint, mapping failures to the
     * same string resources.
     */
    override suspend fun verifyPhoneOtp(
        apiRequest: MinorPhoneOtpVerifyRequest,
        publicKey: String,
    ): Resource<MinorPhoneOtpVerifyResponse> {

        return withContext(Dispatchers.IO) {

            // A null formatted request skips the call and reports the generic OTP-verification
            // failure.
            val request = apiRequestFormatter(publicKey, apiRequest)

            if (request == null)
                return@withContext Resource.error(context.getString(R.string.error_unable_to_verify_otp), null)

            val result = networkBoundResource { minorEnrollAPIService.verifyPhoneOtp(request) }.await()

            result.takeIf { it.status == Status.SUCCESS } ?: run {
                // Map known error codes to messages, anything else becomes a generic failure
                Resource.error(
                    when {
                        // As in the email path, "Unauthorized" is checked first and returned
                        // literally so it takes precedence over OTP codes.
                        result.message?.contains("Unauthorized") == true ->
                            "Unauthorized"
                        result.message?.contains("INVALID_OTP") == true ->
                            context.getString(R.string.error_verify_phone_dialog_otp_invalid)

                        result.message?.contains("OTP_EXPIRED") == true ->
                            context.getString(R.string.error_otp_expired)

                        else -> context.getString(R.string.error_unable_to_verify_otp)
                    }, null
                )
            }
        }
    }
}
