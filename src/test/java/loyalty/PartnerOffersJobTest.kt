package loyalty

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A partner's offers open from the back end the app is pointed at (its persisted CMS query for the partner's code). */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class PartnerOffersJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun partnersOffersAreFetchedForItsCode() = runBlocking {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        val offers = component.loyaltyUseCaseProvider.get().getPartnerDetailsData("HOTELX").last()
        assertEquals(listOf("Stay with Hotel X"), offers?.data?.data?.partnerofferDetailsList?.items?.map { it.title })
    }

    /** The partners list shows each partner's description under its title. */
    @Test
    fun partnersListCarriesEachPartnersDescription() = runBlocking {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        val useCase = component.loyaltyUseCaseProvider.get()
        useCase.getPartnersDetailsFromServer()
        assertEquals(
            listOf("Earn 500 points on every stay.", "Three months free for members."),
            useCase.getPartnersDetailsFromDB().first()?.map { it.description }
        )
    }
}
