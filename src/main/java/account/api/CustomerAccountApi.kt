/*
 * Declares a Retrofit interface of suspend HTTP calls on customer-account and loyalty-core paths,
 * resolved against the base URL the Retrofit instance is built with. Calls that return a body type
 * directly make Retrofit throw on a non-2xx reply. Calls wrapped in Response instead hand back the
 * status code and error body for the caller to check. The two calls that take a header map attach
 * those headers to that request only.
 */
package account.api

import com.solvotia.airindia.ui.features.authentication.core.models.CheckMultiUserRequest
import com.solvotia.airindia.ui.features.authentication.core.models.CheckMultiUserResponse
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationRequest
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationResponse
import com.solvotia.airindia.ui.features.authentication.core.models.ResendEmailRequest
import com.solvotia.airindia.ui.features.authentication.core.models.ResendEmailResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface CustomerAccountApi
{
    @POST("customer-account/v4/check-multi-user")
    suspend fun checkMultiUser(
        @Body checkMultiUserRequest: CheckMultiUserRequest
    ): CheckMultiUserResponse


    @POST("customer-account/v5/resend-activation-link")
    suspend fun resendActivationLink(
        @Body resendEmailRequest: ResendEmailRequest
    ): ResendEmailResponse

    @GET("customer-account/v4/getPublicKey")
    suspend fun getPublicKey(): String

    // Because the result is wrapped in Response, a failed signup returns normally instead of
    // throwing, and the caller must check isSuccessful itself.
    @POST("customer-account/v6/loyalty-signup")
    suspend fun loyaltySignup(@Body encryptedPayload: EncryptedPayload, @HeaderMap headers: Map<String, String>) : Response<ResendEmailResponse>

    // This path sits under loyalty-core rather than customer-account, yet it shares this interface
    // and therefore the same base URL.
    @POST("loyalty-core/v4/duplicate-contact-validation")
    suspend fun checkContactDuplication(
        @Body contactDuplicationRequest: ContactDuplicationRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<ContactDuplicationResponse>
}
