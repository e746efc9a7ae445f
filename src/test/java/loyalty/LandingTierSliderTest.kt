package loyalty

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.presentaion.components.TiersSlider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The landing's tier slider gets the premium tiers from the back end once; storing them does not ask for them again; each tier gets its own card (Gold's shows, not only the default card). */
@RunWith(RobolectricTestRunner::class)
class LandingTierSliderTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun premiumTiersAreFetchedOnceAndReachTheSlider() {
        BackendStub.start()
        try {
            val vm = memberViewModel("AI1000001", "AI1000001", 48250)
            val asked = { BackendStub.requests().count { it.contains("getPremiumTiers") } }
            val before = asked()
            vm.landingScreenApiCalls()
            settle { vm.uiState.value.loyaltyMembershipDetails.isNotEmpty() }
            repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            assertEquals(1, asked() - before)
            compose.setContent { TiersSlider(items = vm.uiState.value.loyaltyMembershipDetails) }
            val gold = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.tier_gold_title)
            assertEquals(true, compose.onAllNodesWithText(gold).fetchSemanticsNodes().isNotEmpty())
        } finally {
            BackendStub.stop()
        }
    }
}
