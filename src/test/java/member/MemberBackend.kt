package member

import account.api.CustomerAccountApi
import android.app.Application
import app.airindia.repository.AirIndiaRepository
import app.auth.interceptor.AccessTokenInterceptor
import app.auth.interceptor.SessionHandler
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.di.modules.LoyaltyModule
import app.validation.OktaManager
import backend.AuthStub
import backend.BackendStub
import com.auth0.android.authentication.PasswordlessType
import com.auth0.android.result.Credentials
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.core.di.LoyaltyLandingModule
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyGoogleWalletApiService
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di.FamilyPoolModule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import java.lang.reflect.Proxy
import start.waitStepping
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The loyalty Retrofit as the app wires it: signed-in member's token added by AccessTokenInterceptor. */
fun loyaltyRetrofit(okta: OktaManager, membershipId: String): Retrofit {
    okta.saveCredentials(memberCredentials(okta, membershipId))
    val client = LoyaltyModule.provideAuthenticatedOkHttpClient(OkHttpClient(), AccessTokenInterceptor(okta), SessionHandler())
    return LoyaltyModule.provideLoyaltyRetrofit(client)
}

/** The browser sign-in as the app ends it: the member's credentials stored, then their details fetched. */
fun signInMember(component: AppComponent, membershipId: String) {
    component.oktaManager.get().let { it.saveCredentials(memberCredentials(it, membershipId)) }
    runBlocking { component.authenticationUseCase.get().performPostLoginActions {} }
}

/** The member's credentials from the sign-in stand-in, signed in with the code sent to their e-mail address. */
fun memberCredentials(okta: OktaManager, membershipId: String): Credentials {
    val email = BackendStub.data("member").getAsJsonArray("members").map { it.asJsonObject }
        .first { it["membershipId"].asString == membershipId }["email"].asString
    okta.apiClient.value.passwordlessWithEmail(email, PasswordlessType.CODE).execute()
    return okta.apiClient.value.loginWithEmail(email, AuthStub.sentCode(email)!!).setScope(okta.scope).execute()
}

/** Signs the member out of the stores that outlive the test's application in this JVM. */
fun signOutMember(component: AppComponent) {
    component.oktaManager.get().clearCredentials()
    component.preferenceStore.get().membershipId2 = null
}

/**
 * The signed-in member signs out from their profile (Loyalty, its "Log out", then confirm) and
 * the Loyalty tab goes back to the signed-out landing; [browser] plays the browser's part when the
 * sign-in service's logout page opens.
 */
/** From Home of the started app, opens Loyalty and signs [membershipId] in: the landing's view model, once the member home shows. */
fun ComposeTestRule.signedInLoyaltyHome(nav: NavController, component: AppComponent, membershipId: String): LandingScreenViewModel {
    waitStepping { nav.currentBackStackEntry?.destination?.route == "Home" }
    runOnUiThread { nav.navigate("Loyalty") }
    val store = { nav.currentBackStackEntry!!.viewModelStore }
    val key = { store().keys().singleOrNull { it.endsWith(LandingScreenViewModel::class.java.canonicalName!!) } }
    waitStepping { key() != null }
    val vm = store().get(key()!!) as LandingScreenViewModel
    signInMember(component, membershipId)
    waitStepping { vm.uiState.value.route == LoyaltyRoute.LOYALTY_HOME && !vm.uiState.value.isLoading }
    return vm
}

fun ComposeTestRule.signOutFromProfile(nav: NavController, browser: () -> Unit = {}) {
    val app = ApplicationProvider.getApplicationContext<AIApplication>()
    if (nav.currentBackStackEntry?.destination?.route != "Loyalty") nav.navigate("Loyalty")
    val store = { nav.currentBackStackEntry!!.viewModelStore }
    val key = { store().keys().singleOrNull { it.endsWith(LandingScreenViewModel::class.java.canonicalName!!) } }
    waitStepping { key() != null }
    val vm = store().get(key()!!) as LandingScreenViewModel
    waitStepping { vm.uiState.value.route == LoyaltyRoute.LOYALTY_HOME }
    // the landing may settle on its home once more after a sign-in: the profile is opened until it shows
    waitStepping {
        if (vm.uiState.value.route != LoyaltyRoute.PROFILE) vm.setSelectedRouteAndData(LoyaltyRoute.PROFILE, null)
        onAllNodesWithText(app.getString(R.string.log_out)).fetchSemanticsNodes().isNotEmpty()
    }
    onNodeWithText(app.getString(R.string.log_out)).performSemanticsAction(SemanticsActions.OnClick)
    waitStepping { onAllNodesWithText(app.getString(R.string.text_confirm)).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText(app.getString(R.string.text_confirm)).performSemanticsAction(SemanticsActions.OnClick)
    browser()
    waitStepping { (app.generatedComponent() as AppComponent).preferenceStore.get().membershipId2 == null }
    waitStepping { vm.uiState.value.route == LoyaltyRoute.LOYALTY && !vm.uiState.value.isLoading }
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
