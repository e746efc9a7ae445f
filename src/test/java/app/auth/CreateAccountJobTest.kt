package app.auth

import account.api.CustomerAccountApi
import app.auth.data.AuthRepositoryImpl
import app.auth.signin.resendEmailCoroutine
import app.di.modules.BackendUrl
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.otpPayloadFormatter
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationRequest
import com.solvotia.airindia.ui.features.authentication.core.models.ResendEmailRequest
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Join the programme: duplicate check, encrypted sign-up, resend of the activation link. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    private val repository = AuthRepositoryImpl(
        Retrofit.Builder().baseUrl(BackendUrl.of("https://api-loyalty.carrier.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(CustomerAccountApi::class.java)
    )

    @Test
    fun newMemberSignsUpAndGetsTheLinkAgain() = runBlocking {
        val taken = repository.checkContactDuplication(ContactDuplicationRequest(email = "asha.rao@example.com")).last()
        assertEquals(true, taken.data?.hasError)
        assertNull(taken.data?.emailToken)

        val email = "new.member@example.com"
        val free = repository.checkContactDuplication(ContactDuplicationRequest(email = email)).last()
        assertEquals(false, free.data?.hasError)
        assertNotNull(free.data?.emailToken)

        val key = repository.getPublicKey().last().data!!
            .replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replace("\n", "")
        val signUp = repository.signUp(otpPayloadFormatter(key, """{"email":"$email","firstName":"Nina"}""")!!).last()
        assertEquals(Status.SUCCESS, signUp.status)
        val signed = signUp.data!!.signedEmail!!

        val resend = repository.resend(ResendEmailRequest(signed)).last()
        assertEquals(Status.SUCCESS, resend.status)
        assertTrue(resend.data!!.message!!.contains(email))

        // the verification screen takes the answer as sent: its toast, no error alert
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val useCase = app.authentication.usecase.AuthenticationUseCase(
            repository, fake(), fake(), app.datastore.PreferenceStore(context), app.validation.OktaManager(context), fake(), fake(),
        )
        val screen = app.auth.signin.EmailVerificationViewModel(useCase, context)
        screen._state.value = screen._state.value.copy(signedEmail = signed)
        screen.resendEmailCoroutine()
        assertNull(screen._state.value.alertConfig)
        assertEquals(com.solvotia.airindia.R.string.verification_email_resend_message, screen._state.value.toastMsg)
        // the link was sent again twice: the screen shows the three sends left
        assertEquals(3, screen._state.value.numberOfRetries)
    }

    private inline fun <reified T> fake(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
