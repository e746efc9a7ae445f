package core

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.modules.BackendUrl
import app.validation.OktaManager
import authentication.AuthenticationUseCase
import backend.BackendStub
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.di.UpdatePrimaryContactModule
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryEmailViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import member.loyaltyRetrofit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import member.loyaltyLandingRepository
import member.idle

/** As the update-email graph runs it: the member's current address is refused, a new one gets a code. */
@RunWith(RobolectricTestRunner::class)
class UpdatePrimaryEmailJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    @Test
    fun currentAddressIsRefusedAndNewOneGetsACode() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val retrofit = loyaltyRetrofit(OktaManager(app), "AI1000001")
        val db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        val store = PreferenceStore(app)
        val loyalty = LoyaltyLandingUseCase(loyaltyLandingRepository(app, retrofit, db, store, idle(), idle()), store)
        val module = UpdatePrimaryContactModule()
        val plain = Retrofit.Builder().baseUrl(BackendUrl.of("https://api-loyalty.carrier.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        val useCase = module.provideUpdatePrimaryContactUseCaseProvider(
            module.providesUpdatePrimaryContactRepository(module.provideUpdatePrimaryContactApiService(plain))) as UpdatePrimaryContactUseCase
        val vm = UpdatePrimaryEmailViewModel(useCase, loyalty, idle<AuthenticationUseCase>())
        var otpScreen = false
        var failure: String? = null

        vm.setCurrentEmailId("asha.rao@example.com")
        // an emptied address or code can't be submitted
        vm.updateEmail("new.address@example.com")
        vm.updateEmail("")
        assertFalse(vm.uiState.value.isSubmitEnabled)
        vm.updateOtp("1")
        vm.updateOtp("")
        assertFalse(vm.updateOtpState.value.isSubmitEnabled)
        vm.updateEmail("ASHA.rao@example.com")
        vm.sendEmailVerification({ failure = it }, { otpScreen = true })
        repeat(100) { ShadowLooper.idleMainLooper(); if (vm.uiState.value.warningMessage != null) return@repeat; Thread.sleep(20) }
        assertEquals(R.string.updated_email_and_existing_email_same, vm.uiState.value.warningMessage)
        assertFalse(otpScreen)

        vm.updateEmail("new.address@example.com")
        vm.sendEmailVerification({ failure = it }, { otpScreen = true })
        repeat(200) { ShadowLooper.idleMainLooper(); if (otpScreen || failure != null) return@repeat; Thread.sleep(25) }
        assertTrue("failure: $failure", otpScreen)
    }
}
