package member

import androidx.test.core.app.ApplicationProvider
import app.auth.data.AuthRepositoryImpl
import account.api.CustomerAccountApi
import app.validation.OktaManager
import backend.BackendStub
import backend.MemberEndpoints
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di.MinorEnrollmentModule
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.ValidateMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpVerifyRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorEnrollmentOtpUseCase
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An existing minor is checked, confirmed by the code sent to the minor's e-mail and linked to the parent. */
@RunWith(RobolectricTestRunner::class)
class MinorLinkJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    @Test
    fun existingMinorIsLinkedAfterTheEmailCode() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val retrofit = loyaltyRetrofit(OktaManager(context), "AI1000001")
        val api = MinorEnrollmentModule.provideMinorEnrollApiService(retrofit)
        val link = MinorEnrollmentModule.providesLinkMinorUseCase(
            MinorEnrollmentModule.providesLinkMinorRepository(api, context)) as LinkMinorUseCase
        val otp = MinorEnrollmentOtpUseCase(MinorEnrollmentModule.providesMinorCreateRepository(api, context),
            AuthRepositoryImpl(retrofit.create(CustomerAccountApi::class.java)))
        val key = publicKey(retrofit)
        val email = "kabir.shah@example.com"

        val mismatch = link.validateMinor(ValidateMinorRequest("AI2000002", "other@example.com"), key)
        assertEquals(Status.ERROR, mismatch.status)
        assertEquals(context.getString(R.string.minor_enrolment_email_mismatch_error), mismatch.message)
        assertEquals(Status.SUCCESS, link.validateMinor(ValidateMinorRequest("AI2000002", email), key).status)

        val sent = otp.sendEmailOtp(MinorEmailOtpRequest(email), key)
        val verified = otp.verifyEmailOtp(MinorEmailOtpVerifyRequest(MemberEndpoints.otpFor(email), sent.data?.rowKey), key)
        assertEquals(Status.SUCCESS, verified.status)

        val linked = link.linkExistingMinor(LinkMinorRequest("AI2000002", email, verified.data!!.continueToken!!), key)
        assertEquals("MINOR_LINKED", linked.data?.code)
        assertEquals(context.getString(R.string.text_minor_id_linked_to_another_account),
            link.validateMinor(ValidateMinorRequest("AI2000002", email), key).message)
    }
}
