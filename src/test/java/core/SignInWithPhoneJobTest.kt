package core

import account.api.CustomerAccountApi
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.auth.data.AuthRepositoryImpl
import app.auth.signin.SignInWithPhoneViewModel
import app.authentication.usecase.AuthenticationUseCase
import app.datastore.PreferenceStore
import app.di.modules.BackendUrl
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase
import backend.BackendStub
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.SignInWithPhoneEvent
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import mytrip.MyTripUseCaseProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import member.idle

/** On the sign_in_with_phone route: a bad number is flagged, a number shared by two accounts is refused. */
@RunWith(RobolectricTestRunner::class)
class SignInWithPhoneJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    @Test
    fun badNumberIsFlaggedAndSharedNumberIsRefused() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val api = Retrofit.Builder().baseUrl(BackendUrl.of("https://api-loyalty.carrier.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(CustomerAccountApi::class.java)
        val okta = OktaManager(app)
        val vm = SignInWithPhoneViewModel(okta, AuthenticationUseCase(AuthRepositoryImpl(api), idle<LoyaltyUseCaseProvider>(),
            idle<AirIndiaRepository>(), PreferenceStore(app), okta, idle<AiWidgetUseCase>(), idle<MyTripUseCaseProvider>()))
        var signedIn = false
        val login = SignInWithPhoneEvent.OnLoginClick(app, true, { signedIn = true }, {}, {})

        vm.onEvent(SignInWithPhoneEvent.OnPhoneNumberChanged("0123"))
        vm.onEvent(login)
        assertTrue(vm.uiState.value.phoneNumberError)

        vm.onEvent(SignInWithPhoneEvent.OnCountryCodeChanged("91"))
        vm.onEvent(SignInWithPhoneEvent.OnPhoneNumberChanged("9123456780"))
        vm.onEvent(login)
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (vm.uiState.value.alertConfig != null) return@repeat
            Thread.sleep(25)
        }
        assertEquals(R.string.account_issue, vm.uiState.value.alertConfig?.title)
        assertFalse(vm.uiState.value.isLoading)
        assertFalse(signedIn)
    }
}
