package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment

import account.api.CustomerAccountApi
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.data.AuthRepositoryImpl
import app.di.modules.BackendUrl
import backend.BackendStub
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.ValidateMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor.LinkMinorRepositoryImpl
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCase
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** M18: link an existing minor account: its id and e-mail are checked, then it is linked once only. */
@RunWith(RobolectricTestRunner::class)
class LinkMinorJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    @Test
    fun minorIsLinkedOnceAndAWrongEmailIsNamed() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val retrofit = Retrofit.Builder().baseUrl(BackendUrl.of("https://api-loyalty.carrier.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        val useCase = LinkMinorUseCase(LinkMinorRepositoryImpl(retrofit.create(MinorEnrollAPIService::class.java), context))
        val key = AuthRepositoryImpl(retrofit.create(CustomerAccountApi::class.java)).getPublicKey().last().data!!
            .replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replace("\n", "")

        val mismatch = useCase.validateMinor(ValidateMinorRequest("AI2000002", "someone@example.com"), key)
        assertEquals(Status.ERROR, mismatch.status)
        assertEquals(context.getString(R.string.minor_enrolment_email_mismatch_error), mismatch.message)

        val match = useCase.validateMinor(ValidateMinorRequest("AI2000002", "kabir.shah@example.com"), key)
        assertEquals(Status.SUCCESS, match.status)

        val linked = useCase.linkExistingMinor(LinkMinorRequest("AI2000002", "kabir.shah@example.com", "email-token"), key)
        assertEquals(Status.SUCCESS, linked.status)
        assertEquals("MINOR_LINKED", linked.data?.code)

        val again = useCase.validateMinor(ValidateMinorRequest("AI2000002", "kabir.shah@example.com"), key)
        assertEquals(context.getString(R.string.text_minor_id_linked_to_another_account), again.message)
    }
}
