package app.otp

import app.di.modules.BackendUrl
import app.otp.api.OtpApi
import app.otp.repository.OtpRepositoryImpl
import app.otp.usecase.OtpUseCaseImpl
import backend.BackendStub
import backend.MemberEndpoints
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.otp.core.models.EmailRequest
import com.solvotia.airindia.ui.core.otp.core.models.OTPRequest
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** An e-mail one-time code is requested and then checked, through the encrypted support API. */
@RunWith(RobolectricTestRunner::class)
class OtpEmailJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    private val useCase = OtpUseCaseImpl(
        OtpRepositoryImpl(
            Retrofit.Builder().baseUrl(BackendUrl.of("https://api-mobile.carrier.example/"))
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(OtpApi::class.java)
        )
    )

    @Test
    fun codeSentToTheAddressVerifiesAndAWrongOneIsRefused() = runBlocking {
        val email = "traveller@example.com"
        val sent = useCase.generateOTP(EmailRequest(email)).last()
        assertEquals(Status.SUCCESS, sent.status)
        assertEquals("300", sent.data?.data?.remTime)

        val wrong = useCase.validateOTP(OTPRequest(email, "000000".takeIf { it != MemberEndpoints.otpFor(email) } ?: "111111")).last()
        assertEquals(Status.ERROR, wrong.status)
        assertEquals(500, wrong.data?.status)
        assertEquals("Error validating OTP", wrong.data?.errors?.firstOrNull())

        val right = useCase.validateOTP(OTPRequest(email, MemberEndpoints.otpFor(email))).last()
        assertEquals(Status.SUCCESS, right.status)
        assertNotNull(right.data?.data?.accessToken)
    }
}
