package com.solvotia.airindia.ui.features.loyalty.features.updateprimary

import account.api.CustomerAccountApi
import app.auth.data.AuthRepositoryImpl
import androidx.test.core.app.ApplicationProvider
import app.validation.OktaManager
import backend.BackendStub
import backend.MemberEndpoints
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
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Change the primary e-mail: eligibility, a code sent to the new address, then its check. */
@RunWith(RobolectricTestRunner::class)
class UpdatePrimaryContactJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    // the signed-in member's calls, as the app wires them
    private val retrofit = member.loyaltyRetrofit(OktaManager(ApplicationProvider.getApplicationContext()), "AI1000001")
    private val module = UpdatePrimaryContactModule()
    private val useCase = module.provideUpdatePrimaryContactUseCaseProvider(
        module.providesUpdatePrimaryContactRepository(module.provideUpdatePrimaryContactApiService(retrofit))
    ) as UpdatePrimaryContactUseCase

    private fun publicKey(): String = runBlocking {
        AuthRepositoryImpl(retrofit.create(CustomerAccountApi::class.java)).getPublicKey().last().data!!
            .replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replace("\n", "")
    }

    @Test
    fun newEmailIsConfirmedWithTheCodeSentToIt() = runBlocking {
        val eligibility = useCase.checkUpdatePrimaryContactEligibility().last()
        assertEquals(Status.SUCCESS, eligibility.status)
        assertFalse(eligibility.data!!.maxEmailUpdateLimitReached!!)

        val key = publicKey()
        val email = "new.address@example.com"
        val send = useCase.sendOtpForUpdatePrimaryContact(
            otpPayloadFormatter(key, Gson().toJson(SendOtpRequest(type = ContactType.EMAIL, email = email)))!!
        ).last()
        assertEquals(Status.SUCCESS, send.status)
        val sent = send.data!!

        val wrong = useCase.validateOtpForUpdatePrimaryContact(
            otpPayloadFormatter(key, Gson().toJson(VerifyOtpRequest(sent.rowKey!!, "x", sent.transactionToken!!)))!!
        ).last()
        // refused in the answer's code, which the OTP screen shows as a wrong code
        assertEquals("INVALID_OTP", wrong.data?.code)

        val right = useCase.validateOtpForUpdatePrimaryContact(
            otpPayloadFormatter(key, Gson().toJson(VerifyOtpRequest(sent.rowKey!!, MemberEndpoints.otpFor(email), sent.transactionToken!!)))!!
        ).last()
        assertEquals(Status.SUCCESS, right.status)
        assertEquals("OTP_VERIFIED_AND_PROFILE_UPDATED", right.data?.code)
    }
}
