package core

import account.api.CustomerAccountApi
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.auth.data.AuthRepositoryImpl
import app.authentication.usecase.AuthenticationUseCase
import app.datastore.PreferenceStore
import app.di.modules.BackendUrl
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase
import backend.BackendStub
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent
import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import mytrip.MyTripUseCaseProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import member.idle

/** Through the create-account form: field rules, duplicate check, confirmation, sign-up. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountFormJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    private fun viewModel(): CreateAccountViewmodel {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val api = Retrofit.Builder().baseUrl(BackendUrl.of("https://api-loyalty.carrier.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(CustomerAccountApi::class.java)
        val useCase = AuthenticationUseCase(AuthRepositoryImpl(api), idle<LoyaltyUseCaseProvider>(), idle<AirIndiaRepository>(),
            PreferenceStore(app), OktaManager(app), idle<AiWidgetUseCase>(), idle<MyTripUseCaseProvider>())
        return CreateAccountViewmodel(useCase, app, app)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    private fun CreateAccountViewmodel.fill(email: String, phone: String) {
        onEvent(CreateAccountEvent.UpdateTitle("Ms"))
        onEvent(CreateAccountEvent.UpdateFirstName("Nina"))
        onEvent(CreateAccountEvent.UpdateLastName("Kapoor"))
        onEvent(CreateAccountEvent.UpdateDateOfBirth(631152000000L))
        onEvent(CreateAccountEvent.UpdatePhoneNumber(phone))
        onEvent(CreateAccountEvent.UpdateEmail(email))
    }

    @Test
    fun invalidFieldsStopTheSubmit() {
        val vm = viewModel()
        vm.onEvent(CreateAccountEvent.UpdateFirstName("Nina2"))
        vm.onEvent(CreateAccountEvent.ValidateFirstName(hasFocus = true))
        assertEquals(null, vm.formState.value.firstNameError)
        vm.onEvent(CreateAccountEvent.ValidateFirstName(hasFocus = false))
        assertEquals(R.string.enter_valid_name, vm.formState.value.firstNameError)
        // the app's own rules: a last name has two letters at least, and throwaway domains are refused
        vm.onEvent(CreateAccountEvent.UpdateLastName("K"))
        vm.onEvent(CreateAccountEvent.UpdateEmail("nina@triots.com"))
        vm.onEvent(CreateAccountEvent.UpdatePhoneNumber("0123"))
        vm.onEvent(CreateAccountEvent.OnSubmitButtonClick(isConnected = true))
        assertEquals(R.string.select_title, vm.formState.value.titleError)
        assertEquals(R.string.enter_valid_name, vm.formState.value.lastNameError)
        assertEquals(R.string.aa_email_error_msg, vm.emailState.value.emailError)
        assertEquals(R.string.aa_phone_error_msg, vm.phoneNumberState.value.phoneNumberError)
        assertFalse(vm.formState.value.showConfirmationAlert)
    }

    @Test
    fun birthDateIsTheDayPickedWestOfUtc() {
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        try {
            val vm = viewModel()
            // the date picker hands 1 January 1990 as that day's UTC midnight
            vm.onEvent(CreateAccountEvent.UpdateDateOfBirth(631152000000L))
            assertEquals("1990-01-01", vm.dobState.value.dob)
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun takenEmailIsFlaggedAndNewMemberSignsUp() {
        val taken = viewModel()
        taken.fill("asha.rao@example.com", "9812345670")
        taken.onEvent(CreateAccountEvent.OnSubmitButtonClick(isConnected = true))
        waitFor { taken.emailState.value.emailError != null }
        assertNotNull(taken.emailState.value.emailError)
        assertFalse(taken.formState.value.showConfirmationAlert)

        val vm = viewModel()
        vm.fill("nina.kapoor@example.com", "9812345671")
        vm.onEvent(CreateAccountEvent.OnSubmitButtonClick(isConnected = true))
        waitFor { vm.formState.value.showConfirmationAlert }
        assertEquals(true, vm.formState.value.showConfirmationAlert)
        var opened: Pair<String, String>? = null
        vm.onEvent(CreateAccountEvent.OnConfirmationAlertRightButtonClick { email, signed -> opened = email to signed })
        waitFor { opened != null }
        assertEquals("nina.kapoor@example.com", opened?.first)
        assertNotNull(opened?.second)
    }
}
