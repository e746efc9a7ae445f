package core

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.validation.OktaManager
import backend.BackendStub
import backend.MemberEndpoints
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.data.models.OtpPhoneInfo
import com.solvotia.airindia.ui.core.presentation.CoreViewModel
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import member.loyaltyRetrofit
import member.loyaltyLandingRepository
import member.idle

/** The shared OTP sheet's job through CoreViewModel: send a code to a phone, a wrong code, then the right one. */
@RunWith(RobolectricTestRunner::class)
class CoreOtpJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    private fun coreViewModel(): CoreViewModel {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val retrofit = loyaltyRetrofit(OktaManager(app), "AI1000001")
        val db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        val store = PreferenceStore(app)
        val repository = loyaltyLandingRepository(app, retrofit, db, store, idle(), idle())
        return CoreViewModel(idle<AirIndiaRepository>(), store, LoyaltyLandingUseCase(repository, store))
    }

    @Test
    fun codeIsSentAndOnlyTheRightOneValidates() {
        val vm = coreViewModel()

        vm.callPublicAndSendOtp(OtpPhoneInfo(phoneNumber = "9876543210", countryCallingCode = "91"))
        waitFor { vm.uiState.value.sendOtpApiSuccess }
        val state = vm.uiState.value
        assertTrue(state.error, state.sendOtpApiSuccess)
        assertNotNull(state.otpRowKey)

        vm.callValidateOTP(state.otpFlowRegistryKey, state.otpRowKey, "000000".takeIf { it != MemberEndpoints.otpFor("919876543210") } ?: "111111",
            state.publicKey!!, "redemption")
        waitFor { vm.uiState.value.apiMessage != null }
        assertEquals("otp_validate_error", vm.uiState.value.apiMessage)

        vm.updateApiMessage("")
        vm.callValidateOTP(state.otpFlowRegistryKey, state.otpRowKey, MemberEndpoints.otpFor("919876543210"), state.publicKey!!, "redemption")
        waitFor { vm.uiState.value.apiMessage == "otp_validate_success" }
        assertEquals("otp_validate_success", vm.uiState.value.apiMessage)
    }

    @Test
    fun aRefusedSendIsAnErrorNotTheAttemptLimit() {
        val vm = coreViewModel()

        // A number without digits and no country code: the back end answers 400 INVALID_REQUEST.
        vm.callPublicAndSendOtp(OtpPhoneInfo(phoneNumber = "-", countryCallingCode = ""))
        waitFor { vm.uiState.value.error != null || vm.uiState.value.otpExceedMaximum }
        val state = vm.uiState.value
        assertFalse("a refused send is not the attempt limit", state.otpExceedMaximum)
        assertFalse(state.sendOtpApiSuccess)
        assertTrue(state.error.toString(), state.error.orEmpty().contains("INVALID_REQUEST"))
    }
}
