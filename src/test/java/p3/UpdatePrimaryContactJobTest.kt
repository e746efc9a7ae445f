package p3

import androidx.test.core.app.ApplicationProvider
import app.validation.OktaManager
import backend.BackendStub
import backend.P3Endpoints
import com.google.gson.Gson
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.otpPayloadFormatter
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.di.UpdatePrimaryContactModule
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.ContactType
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.SendOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.VerifyOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCase
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M9: a new primary e-mail is confirmed with the code sent to it; a wrong code is refused. */
@RunWith(RobolectricTestRunner::class)
class UpdatePrimaryContactJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    @Test
    fun newEmailIsVerifiedWithItsCode() = runBlocking {
        val retrofit = loyaltyRetrofit(OktaManager(ApplicationProvider.getApplicationContext()), "AI1000001")
        val module = UpdatePrimaryContactModule()
        val useCase = UpdatePrimaryContactUseCase(
            module.providesUpdatePrimaryContactRepository(module.provideUpdatePrimaryContactApiService(retrofit)))
        val key = publicKey(retrofit)

        assertEquals(false, useCase.checkUpdatePrimaryContactEligibility().last().data?.maxEmailUpdateLimitReached)
        val email = "asha.new@example.com"
        val sent = useCase.sendOtpForUpdatePrimaryContact(
            otpPayloadFormatter(key, Gson().toJson(SendOtpRequest(type = ContactType.EMAIL, email = email)))!!).last()
        assertEquals(Status.SUCCESS, sent.status)
        val rowKey = sent.data!!.rowKey!!
        val token = sent.data!!.transactionToken!!

        val wrongCode = if (P3Endpoints.otpFor(email) == "000000") "111111" else "000000"
        val wrong = useCase.validateOtpForUpdatePrimaryContact(
            otpPayloadFormatter(key, Gson().toJson(VerifyOtpRequest(rowKey, wrongCode, token)))!!).last()
        assertEquals(Status.ERROR, wrong.status)

        val right = useCase.validateOtpForUpdatePrimaryContact(
            otpPayloadFormatter(key, Gson().toJson(VerifyOtpRequest(rowKey, P3Endpoints.otpFor(email), token)))!!).last()
        assertEquals(Status.SUCCESS, right.status)
        assertEquals("OTP_VERIFIED_AND_PROFILE_UPDATED", right.data?.code)
    }
}
