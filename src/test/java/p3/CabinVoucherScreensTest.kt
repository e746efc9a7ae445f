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

/** M11: the cabin voucher's screens around its shared card. */
@RunWith(RobolectricTestRunner::class)
class CabinVoucherScreensTest {
    @get:Rule
    val compose = createComposeRule()

    // The details screen tells how the voucher is used.
    @Test
    fun detailsTellHowTheVoucherIsUsed() {
        compose.setContent {
            // as CabinVoucherDetailsScreen hands it on from the vouchers graph
            CabinVoucherDetailView(
                "Asha Rao", "AI1000001", "CU-7001", "30 Jun 2027", baseUIState = BaseUIState(), updateBaseUIState = {},
                onBackClick = {}, showHowToUse = true, navigateToWebView = { _, _ -> }, navigateToPNREntryScreen = {}
            )
        }
        compose.onNodeWithText("Voucher how to use line one").assertExists()
        compose.onNodeWithText("Voucher how to use line eight").assertExists()
    }

    // A claim by PNR that fails shows the voucher with Retry (back to the PNR form) and Cancel, and no Use voucher that leads nowhere.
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
