package loyalty

import androidx.test.core.app.ApplicationProvider
import app.validation.OktaManager
import backend.BackendStub
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.navigation.navigateToFamilyPool
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel.FamilyPoolViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import start.idleMainLooper
import start.startMainActivity

/** The loyalty screen's family pool tile opens the pool graph of the nav host, which shows the signed-in member's pool from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FamilyPoolRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun run(steps: Int) = idleMainLooper(steps, 20)

    @Test
    fun familyPoolGraphShowsTheMembersPool() {
        // Diya (AI2000001, a minor) has no sign-in of her own: her parent signs in, whose pool holds her
        member.loyaltyRetrofit(OktaManager(ApplicationProvider.getApplicationContext()), "AI1000001")
        val (_, nav) = startMainActivity { run(20) }
        nav.navigateToFamilyPool(membershipId = "AI2000001", rewardPoints = "12500")
        run(40)
        val entry = nav.currentBackStackEntry!!
        val key = entry.viewModelStore.keys().single { it.endsWith(FamilyPoolViewModel::class.java.canonicalName!!) }
        val state = (entry.viewModelStore.get(key) as FamilyPoolViewModel).uiState.value
        assertEquals(listOf("AI1 000 001", "AI2 000 001"), state.memberList.map { it.membershipId })
        assertEquals("CONTRIBUTOR", state.memberType)
        assertEquals("Asha Rao", "${state.beneficiaryFirstName} ${state.beneficiaryLastName}")
        assertEquals("12,500", state.rewardPoints)
    }
}
