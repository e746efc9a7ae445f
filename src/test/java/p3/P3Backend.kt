package p3

import account.api.CustomerAccountApi
import app.auth.interceptor.AccessTokenInterceptor
import app.auth.interceptor.SessionHandler
import app.di.modules.LoyaltyModule
import app.validation.OktaManager
import com.auth0.android.result.Credentials
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Date

/** The loyalty Retrofit as the app wires it: signed-in member's token added by AccessTokenInterceptor. */
fun loyaltyRetrofit(okta: OktaManager, membershipId: String): Retrofit {
    okta.saveCredentials(Credentials("id.token.sig", membershipId, "Bearer", "refresh-1",
        Date(System.currentTimeMillis() + 3_600_000), "openid profile email offline_access"))
    val client = LoyaltyModule.provideAuthenticatedOkHttpClient(OkHttpClient(), AccessTokenInterceptor(okta), SessionHandler())
    return LoyaltyModule.provideLoyaltyRetrofit(client)
}

/** The public key the app encrypts OTP payloads with, PEM armour stripped as the view models do. */
suspend fun publicKey(retrofit: Retrofit): String =
    retrofit.create(CustomerAccountApi::class.java).getPublicKey()
        .replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replace("\n", "")
