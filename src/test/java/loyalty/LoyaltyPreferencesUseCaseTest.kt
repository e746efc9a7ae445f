package loyalty

import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferenceData
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferenceResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.Marketing
import com.solvotia.airindia.ui.features.loyalty.core.models.Preferences
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The use case turns the preferences response into the stored consent flags, or an error when the marketing block is missing. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyPreferencesUseCaseTest {
    private fun useCaseAnswering(response: LoyaltyUserPreferenceResponse): LoyaltyLandingUseCase {
        // Only getLoyaltyUserPreferences is answered; the use case calls nothing else on this path.
        val repository = Proxy.newProxyInstance(
            LoyaltyLandingRepository::class.java.classLoader,
            arrayOf(LoyaltyLandingRepository::class.java)
        ) { _, method, _ ->
            check(method.name == "getLoyaltyUserPreferences") { method.name }
            flowOf(Resource.success(response))
        } as LoyaltyLandingRepository
        return LoyaltyLandingUseCase(repository, PreferenceStore(ApplicationProvider.getApplicationContext<android.content.Context>()))
    }

    @Test
    fun marketingBlockBecomesConsentFlags() = runBlocking {
        val response = LoyaltyUserPreferenceResponse(
            data = LoyaltyUserPreferenceData(Preferences(Marketing(emailConsent = true, id = "enc-42", smsConsent = null)))
        )
        val result = useCaseAnswering(response).getAndUpdateLoyaltyUserPreferences("M1", false, "9999").first()
        assertEquals(Status.SUCCESS, result.status)
        assertEquals("enc-42", result.data?.encryptedMembershipId)
        assertEquals(true, result.data?.emailConsent)
        assertFalse(result.data!!.smsConsent)
    }

    @Test
    fun successWithoutMarketingIsAnError() = runBlocking {
        val result = useCaseAnswering(LoyaltyUserPreferenceResponse()).getAndUpdateLoyaltyUserPreferences("M1", false, "9999").first()
        assertEquals(Status.ERROR, result.status)
        assertNull(result.data)
    }
}
