package p3

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.CabinVoucherDetailView
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M11: a claim by PNR that fails shows the voucher with Retry (back to the PNR form) and Cancel, and no Use voucher that leads nowhere. */
@RunWith(RobolectricTestRunner::class)
class CabinVoucherErrorScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun failedClaimOffersRetryAndCancelOnly() {
        var retries = 0
        compose.setContent {
            // as CabinUpgradeErrorScreen hands it on
            CabinVoucherDetailView(
                "Asha Rao", "AI1000001", "CU-7001", "30 Jun 2027",
                view = {}, baseUIState = BaseUIState(), updateBaseUIState = {}, showInfoIcon = false,
                onBackClick = {}, onCloseClick = {}, showRetryButton = true, onRetry = { retries++ }
            )
        }
        compose.onNodeWithText("Use voucher").assertDoesNotExist()
        compose.onNodeWithText("Cancel").assertExists()
        compose.onNodeWithText("Retry").performClick()
        assertEquals(1, retries)
    }
}
