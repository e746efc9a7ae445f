package p3

import account.api.CustomerAccountApi
import android.app.Application
import app.airindia.repository.AirIndiaRepository
import app.auth.interceptor.AccessTokenInterceptor
import app.auth.interceptor.SessionHandler
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.di.modules.LoyaltyModule
import app.validation.OktaManager
import com.auth0.android.result.Credentials
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.core.di.LoyaltyLandingModule
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyGoogleWalletApiService
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di.FamilyPoolModule
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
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

/** The browser sign-in as the app ends it: the member's credentials stored, then their details fetched. */
fun signInMember(component: AppComponent, membershipId: String) {
    component.oktaManager.get().saveCredentials(Credentials("id.token.sig", membershipId, "Bearer", "refresh-1",
        Date(System.currentTimeMillis() + 3_600_000), "openid profile email offline_access"))
    runBlocking { component.authenticationUseCase.get().performPostLoginActions {} }
}

/** Signs the member out of the stores that outlive the test's application in this JVM. */
fun signOutMember(component: AppComponent) {
    component.oktaManager.get().clearCredentials()
    component.preferenceStore.get().membershipId2 = null
}

/** The public key the app encrypts OTP payloads with, PEM armour stripped as the view models do. */
suspend fun publicKey(retrofit: Retrofit): String =
    retrofit.create(CustomerAccountApi::class.java).getPublicKey()
        .replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replace("\n", "")

/** A stand-in of interface T that answers every call with null. */
inline fun <reified T> idle(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

/** A stand-in of interface T: [answers] by method name, else false, "", null or an empty flow. */
inline fun <reified T> fake(answers: Map<String, Any> = emptyMap()): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        answers[method.name] ?: when {
            method.returnType == java.lang.Boolean.TYPE || method.name.startsWith("is") || method.name.startsWith("has") -> false
            method.returnType == String::class.java -> ""
            method.returnType == Void.TYPE -> null
            else -> emptyFlow<Any>()
        }
    } as T

/** The loyalty landing repository as LoyaltyLandingModule provides it, over [retrofit] and [db]; [airIndia] and [wallet] are the test's stand-ins. */
fun loyaltyLandingRepository(app: Application, retrofit: Retrofit, db: AIDataBase, store: PreferenceStore,
    airIndia: AirIndiaRepository, wallet: LoyaltyGoogleWalletApiService): LoyaltyLandingRepository {
    val api = LoyaltyLandingModule.provideLoyaltyMemberDetails(retrofit)
    val prefs = LoyaltyLandingModule.provideLoyaltyUserPreferenceService(retrofit)
    val family = FamilyPoolModule.provideFamilyPoolUseCaseProvider(FamilyPoolModule.providesFamilyPoolRepository(
        FamilyPoolModule.provideLoyaltyMemberDetails(retrofit), FamilyPoolModule.provideFamilyPoolDao(db)))
    return LoyaltyLandingModule.providesLoyaltyLandingRepository(api, api, api, api, api, api,
        db.getLoyaltyLandingBannerDao(), db.getLoyaltyCountryDao(), db.getLoyaltyStateDao(), db, store,
        db.getProfileMetaDataDao(), airIndia, family, prefs, db.getLoyaltyUserPreferencesDao(), prefs,
        db.getLoyaltyMinorDao(), app, wallet)
}
