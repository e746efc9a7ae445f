package loyalty

import backend.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** M1: the landing's tier slider gets the premium tiers from the back end once; storing them does not ask for them again. */
@RunWith(RobolectricTestRunner::class)
class LandingTierSliderTest {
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
        } finally {
            BackendStub.stop()
        }
    }
}
