package member

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.geometry.Offset
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.CabinVoucherOtpScreenView
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.CabinVoucherDetailView
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.CabinVoucherOtpState
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The cabin voucher's screens around its shared card. */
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

    // The details, PNR entry and OTP screens hand on the web view: the voucher's terms show, and their program link opens its page there under its header.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so that a point falls on the link's word
    fun termsLinkOpensItsPageInTheWebView() {
        val opened = mutableListOf<Pair<String, String>>()
        compose.setContent {
            CabinVoucherDetailView(
                "Asha Rao", "AI1000001", "CU-7001", "30 Jun 2027", baseUIState = BaseUIState(), updateBaseUIState = {},
                onBackClick = {}, showHowToUse = true, navigateToWebView = { url, header -> opened += url to header }, navigateToPNREntryScreen = {}
            )
        }
        compose.onNodeWithText("Terms and conditions").performScrollTo().performClick()
        compose.onNodeWithText("Voucher tnc line zero").assertExists()
        val link = compose.onNodeWithText("Mileagerun", substring = true, useUnmergedTree = true).performScrollTo()
        val layouts = mutableListOf<TextLayoutResult>()
        link.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val layout = layouts.single()
        // a point over the link's word
        val word = layout.layoutInput.text.indexOf("Mileagerun")
        val points = (0 until layout.size.height).flatMap { y -> (0 until layout.size.width).map { x -> Offset(x + 0.5f, y + 0.5f) } }
        val point = points.first { layout.getOffsetForPosition(it) in word + 1 until word + 9 }
        link.performTouchInput { click(point) }
        val header = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.mileagerun_url)
        assertEquals(listOf(header), opened.map { it.second })
        assertEquals(true, opened.single().first.endsWith("/about/terms-conditions.html"))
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

    // A wrong code (the view model's error 2 after the stand-in's E002, member.VoucherRouteTest) reads as invalid, not expired.
    @Test
    fun wrongCodeReadsAsInvalid() {
        val state = CabinVoucherOtpState(otp = "111111", otpError = 2)
        compose.setContent {
            CabinVoucherOtpScreenView({}, {}, {}, {}, state, {}, null, {}, state, {}, BaseUIState(), { _, _ -> })
        }
        compose.onNodeWithText("Invalid otp").assertExists()
        compose.onNodeWithText("Expired otp").assertDoesNotExist()
    }
}
