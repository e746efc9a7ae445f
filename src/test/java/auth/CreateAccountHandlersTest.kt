package auth

import account.api.CustomerAccountApi
import androidx.compose.ui.focus.FocusState
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.auth.data.AuthRepositoryImpl
import app.authentication.usecase.AuthenticationUseCase
import app.createaccount.ui.EmailChangedHandler
import app.createaccount.ui.EmailValidationHandler
import app.createaccount.ui.MarketingConsentHandler
import app.datastore.PreferenceStore
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import mytrip.MyTripUseCaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import member.idle

/** The create-account screen's field handlers: an e-mail is checked when its field loses focus, and the consent box reaches the form. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountHandlersTest {
    private fun focus(focused: Boolean) = object : FocusState {
        override val isFocused = focused
        override val hasFocus = focused
        override val isCaptured = false
    }

    @Test
    fun emailIsCheckedOnBlurAndConsentIsKept() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val api = Retrofit.Builder().baseUrl("https://api-loyalty.carrier.example/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(CustomerAccountApi::class.java)
        val vm = CreateAccountViewmodel(AuthenticationUseCase(AuthRepositoryImpl(api), idle<LoyaltyUseCaseProvider>(),
            idle<AirIndiaRepository>(), PreferenceStore(app), OktaManager(app), idle<AiWidgetUseCase>(), idle<MyTripUseCaseProvider>()), app, app)

        EmailChangedHandler(vm::onEvent)(" nina@ ")
        EmailValidationHandler(vm::onEvent)(focus(true))
        assertEquals("nina@", vm.emailState.value.email)
        assertNull(vm.emailState.value.emailError)
        EmailValidationHandler(vm::onEvent)(focus(false))
        assertEquals(R.string.aa_email_error_msg, vm.emailState.value.emailError)
        EmailChangedHandler(vm::onEvent)("nina@example.com")
        assertNull(vm.emailState.value.emailError)

        MarketingConsentHandler(app, vm::onEvent)(true)
        assertTrue(vm.formState.value.consent)
    }
}
