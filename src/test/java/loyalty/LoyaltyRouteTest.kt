package loyalty

import androidx.navigation.NavBackStackEntry
import backend.BackendStub
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import start.idleMainLooper
import start.startMainActivity

/** The bottom bar's Loyalty route opens the loyalty screen, which shows the stand-in's landing banners to a signed-out user. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoyaltyRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun run(steps: Int) = idleMainLooper(steps, 20)

    /** Opens the Loyalty route from the started app: the activity, the route's entry and its view model. */
    private fun openLoyalty(): Triple<MainActivity, NavBackStackEntry, LandingScreenViewModel> {
        val (activity, nav) = startMainActivity { run(20) }
        nav.navigate("Loyalty")
        run(40)
        val entry = nav.currentBackStackEntry!!
        val key = entry.viewModelStore.keys().single { it.endsWith(LandingScreenViewModel::class.java.canonicalName!!) }
        return Triple(activity, entry, entry.viewModelStore.get(key) as LandingScreenViewModel)
    }

    @Test
    fun loyaltyRouteShowsTheLandingBanners() {
        val (_, entry, vm) = openLoyalty()
        assertEquals("Loyalty", entry.destination.route)
        val state = vm.uiState.value
        assertEquals(LoyaltyRoute.LOYALTY, state.route)
        assertEquals(listOf("Earn on every flight", "Spend your points"), state.loyaltyLandingDetails?.map { it?.title })
    }

    /** Back from the tier comparison returns to the tier benefits screen. */
    @Test
    fun backFromTierComparisonShowsTierBenefits() {
        val (activity, _, vm) = openLoyalty()
        vm.setSelectedRouteAndData(LoyaltyRoute.TIER_COMPARISON, null)
        run(20)
        activity.onBackPressedDispatcher.onBackPressed()
        run(20)
        assertEquals(LoyaltyRoute.TIER_BENEFITS, vm.uiState.value.route)
    }

    /** Back from a partner's offers opened from the partners list returns to the list. */
    @Test
    fun backFromPartnerDetailsShowsThePartnersList() {
        val (activity, _, vm) = openLoyalty()
        vm.setSelectedRouteAndData(LoyaltyRoute.PARTNERS, null)
        run(20)
        vm.setSelectedRouteAndData(LoyaltyRoute.PARTNERS_DETAILS, null)
        run(20)
        activity.onBackPressedDispatcher.onBackPressed()
        run(20)
        assertEquals(LoyaltyRoute.PARTNERS, vm.uiState.value.route)
    }

    /** Back from the partners list opened by the partner-offers link leaves for Home, with no partners list or second Home behind it. */
    @Test
    fun backFromTheLinkedPartnersListLeavesOneHome() {
        val (activity, nav) = startMainActivity { run(20) }
        nav.navigate("Home")
        run(20)
        nav.navigate("Loyalty Partners")
        run(40)
        activity.onBackPressedDispatcher.onBackPressed()
        run(20)
        assertEquals("Home", nav.currentBackStackEntry!!.destination.route)
        assertNotEquals("Loyalty Partners", nav.previousBackStackEntry?.destination?.route)
        assertNotEquals("Home", nav.previousBackStackEntry?.destination?.route)
    }
}
