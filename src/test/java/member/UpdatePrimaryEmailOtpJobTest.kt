package member

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import account.api.CustomerAccountApi
import app.airindia.repository.AirIndiaRepository
import app.auth.data.AuthRepositoryImpl
import app.authentication.usecase.AuthenticationUseCase
import app.datastore.PreferenceStore
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase
import backend.BackendStub
import backend.MemberEndpoints
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.di.UpdatePrimaryContactModule
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryEmailViewModel
import mytrip.MyTripUseCaseProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** Another member's address is warned of, a valid one and a full code can be submitted, a wrong code is shown as such on the OTP step; the right one makes the new e-mail the member's, kept on the device. */
@RunWith(RobolectricTestRunner::class)
class UpdatePrimaryEmailOtpJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After fun signOut() { PreferenceStore(app).apply { setMembershipId(null); setEmailId("") } }

    private inline fun <reified T> idle(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            // no upcoming trips and nothing to refresh: a null would fail the sign-in's follow-up work on a worker thread
            when {
                m.returnType == java.lang.Boolean.TYPE -> false
                m.name == "getUpComingLoyaltyTrips" -> ArrayList<Any>()
                m.returnType == kotlinx.coroutines.flow.Flow::class.java -> kotlinx.coroutines.flow.emptyFlow<Any>()
                else -> null
            }
        } as T

    private fun waitFor(done: () -> Boolean) =
        repeat(200) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(25) }

    @Test
    fun wrongCodeIsRefusedAndRightCodeStoresTheNewEmail() {
        val retrofit = loyaltyRetrofit(OktaManager(app), "AI1000001")
        val db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        val store = PreferenceStore(app)
        store.fcmToken = ""
        val loyalty = LoyaltyLandingUseCase(loyaltyLandingRepository(app, retrofit, db, store, idle(), idle()), store)
        val auth = AuthenticationUseCase(AuthRepositoryImpl(retrofit.create(CustomerAccountApi::class.java)), loyalty,
            idle<AirIndiaRepository>(), store, OktaManager(app), idle<AiWidgetUseCase>(), idle<MyTripUseCaseProvider>())
        val module = UpdatePrimaryContactModule()
        val useCase = module.provideUpdatePrimaryContactUseCaseProvider(module.providesUpdatePrimaryContactRepository(
            module.provideUpdatePrimaryContactApiService(retrofit))) as UpdatePrimaryContactUseCase
        val vm = UpdatePrimaryEmailViewModel(useCase, loyalty, auth)
        var otpScreen = false
        var success = false
        vm.setCurrentEmailId("asha.rao@example.com")

        // another member's address is refused on the form
        vm.updateEmail("ravi.menon@example.com")
        vm.sendEmailVerification({}, { otpScreen = true })
        waitFor { vm.uiState.value.warningMessage != null }
        assertEquals(R.string.email_already_registered, vm.uiState.value.warningMessage)

        val email = "asha.new@example.com"
        vm.updateEmail(email)
        assertTrue(vm.uiState.value.isSubmitEnabled)
        vm.sendEmailVerification({}, { otpScreen = true })
        waitFor { otpScreen }
        vm.clearOtpState()
        val right = MemberEndpoints.otpFor(email)
        vm.updateOtp(if (right == "111111") "222222" else "111111")
        vm.verifyOtp { success = true }
        waitFor { vm.updateOtpState.value.otpError != null || vm.updateOtpState.value.alertDialogUiState != null }
        assertEquals(R.string.invalid_otp_error, vm.updateOtpState.value.otpError)
        // two codes may be sent again after the first; a resend leaves one
        assertEquals(2, vm.updateOtpState.value.retryCount)
        vm.resendEmailVerification {}
        waitFor { vm.updateOtpState.value.retryCount == 1 }
        assertEquals(1, vm.updateOtpState.value.retryCount)

        vm.updateOtp(right)
        assertTrue(vm.updateOtpState.value.isSubmitEnabled)
        vm.verifyOtp { success = true }
        waitFor { success }
        assertTrue(success)
        assertEquals(email, store.getEmailId2())
        // the database stays open: the sign-in's follow-up work, launched without waiting, may still write to it
    }
}
