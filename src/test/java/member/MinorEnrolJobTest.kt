package member

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import account.api.CustomerAccountApi
import app.auth.data.AuthRepositoryImpl
import app.validation.OktaManager
import backend.BackendStub
import com.google.gson.Gson
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di.MinorEnrollmentModule
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.AddMinorData
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorEnrollmentOtpUseCase
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new minor is enrolled from the form's data and is listed, with the date of birth given, under the parent. */
@RunWith(RobolectricTestRunner::class)
class MinorEnrolJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    @Test
    fun enrolledMinorIsListedWithItsBirthDate() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val retrofit = loyaltyRetrofit(OktaManager(context), "AI1000001")
        val api = MinorEnrollmentModule.provideMinorEnrollApiService(retrofit)
        val enrol = MinorEnrollmentOtpUseCase(MinorEnrollmentModule.providesMinorCreateRepository(api, context),
            AuthRepositoryImpl(retrofit.create(CustomerAccountApi::class.java)))
        val db = Room.inMemoryDatabaseBuilder(context, AIDataBase::class.java).allowMainThreadQueries().build()
        val minors = MinorEnrollmentModule.providesGetMinorUseCase(MinorEnrollmentModule.providesGetMinorRepository(
            api, context, MinorEnrollmentModule.providesMinorDao(db))) as GetMinorUseCase

        val form = AddMinorData("Tara", "Rao", "2016-03-04", "tara.rao@example.com", "9000000009", "+91", "IN", true, "MISS",
            emailToken = "email-token")
        assertEquals(Status.SUCCESS, enrol.addMinor(Gson().toJson(form), publicKey(retrofit)).status)

        val tara = minors.getMinorList().data!!.single { it.firstName.value == "Tara" }
        assertEquals("2016-03-04", tara.dob.value)
        db.close()
    }
}
