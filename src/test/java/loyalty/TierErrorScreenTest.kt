package loyalty

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary.TierErrorScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A failed tier load offers a retry and leaves for the loyalty home once the tiers arrive. */
@RunWith(RobolectricTestRunner::class)
class TierErrorScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun retryThenLeaveOnSuccess() {
        val state = mutableStateOf(LoyaltyLandingUiState())
        var retries = 0
        val routes = mutableListOf<LoyaltyRoute>()
        val toasts = mutableListOf<String>()
        compose.setContent {
            TierErrorScreen(
                uiState = state.value,
                updateMyTierDetailsFromServer = { retries++ },
                onBackPressed = { routes += it },
                updateToastMessage = { toasts += it },
            )
        }
        compose.onNodeWithText("Try again").performClick()
        assertEquals(1, retries)
        assertEquals(emptyList<LoyaltyRoute>(), routes)

        state.value = state.value.copy(toastMsg = "Tier api success")
        compose.waitForIdle()
        assertEquals(listOf(LoyaltyRoute.LOYALTY_HOME), routes)
        assertEquals(listOf(""), toasts)
    }
}
