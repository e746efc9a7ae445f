package uikit

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import com.solvotia.airindia.ui.core.presentation.countrycode.CountryCodeScreen
import org.junit.Assert.assertTrue
import com.solvotia.airindia.ui.core.data.models.OtpPhoneInfo
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.presentation.CoreUIState
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.core.presentation.nationalityselection.NationalityScreen
import com.solvotia.airindia.ui.core.presentation.otp.OtpBottomSheetContent
import com.solvotia.airindia.ui.core.presentation.search.components.SearchScreen
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The shared OTP sheet, web view exit dialog, airport search and nationality picker draw their own texts and images. */
@RunWith(RobolectricTestRunner::class)
class CoreSheetsResourcesTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun otpSheetThenItsMaximumAttemptsSheet() {
        var state by mutableStateOf(CoreUIState(sendOtpApiSuccess = true, otpCount = 2))
        compose.setContent {
            OtpBottomSheetContent(
                onContactUsClick = {}, callValidateOTP = { _, _, _, _, _ -> }, onDismiss = {}, uiState = state,
                data = OtpPhoneInfo("9876543210", "91"), callPublicKey = {}, updateApiMessage = {}, otpVerified = {},
                clearExceedOtp = { state = state.copy(otpExceedMaximum = false) }, clearError = {}, sendOtp = {},
                clearOtpSendAPiSuccess = { state = state.copy(sendOtpApiSuccess = false) },
            )
        }
        compose.onNodeWithText("Verify your mobile number").assertExists()
        compose.onNodeWithText("OTP sent to +91 XXXXXXX210").assertExists()
        compose.onNodeWithText("Having trouble?").assertExists()
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        compose.onNodeWithText("Resend OTP").assertExists()
        compose.onNodeWithText("You have ").assertExists()
        state = state.copy(otpExceedMaximum = true)
        compose.onNodeWithText("MAXIMUM ATTEMPTS REACHED").assertExists()
        compose.onNodeWithText("Please try again after some time.").assertExists()
    }

    @Test
    fun chatWebViewAsksBeforeItEndsTheChat() {
        compose.setContent {
            WebView(
                baseUIState = BaseUIState(), updateBaseUIState = {}, setBaseUIState = {}, url = "about:blank",
                exitAlertEnabled = true, appBarEnabled = false, webViewForChatBot = true, onWebViewEvent = { _, _ -> },
            )
        }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("End chat?").assertExists()
        compose.onNodeWithText("Stay").assertExists()
    }

    @Test
    fun airportSearchRowsThenNoResults() {
        var airports by mutableStateOf(listOf<AirportDetails?>(AirportDetails(airportCode = "DEL", airportCity = "Delhi", isFavourite = true)))
        compose.setContent {
            SearchScreen(
                placeHolderText = "From", searchList = airports, showLocationIcon = false, selectedItemCallback = {},
                onLocationIconClicked = {}, onSearchValueChange = {}, onFavouriteStatusUpdated = {},
            )
        }
        compose.onAllNodesWithText("DEL").assertCountEquals(2) // under Favourites and All Airports
        airports = emptyList()
        compose.onNodeWithText("No results found").assertExists()
    }

    // The last row of a picker (here Zimbabwe) keeps its text colour: only its divider goes transparent
    @Test
    fun nationalityAndCountryCodePickersShowTheirLastRow() {
        val countries = listOf(LoyaltyCountry("IN", "INDIA", "91", "IN", "Indian"), LoyaltyCountry("ZW", "ZIMBABWE", "263", "ZW", "Zimbabwean"))
        compose.setContent {
            NationalityScreen(CoreUIState(nationalityList = countries), { _, _ -> }, {})
            CountryCodeScreen(CoreUIState(countryList = countries), {}, {})
        }
        compose.onNodeWithText("All nationalities").assertExists()
        for (row in listOf("Zimbabwean (ZW)", "Zimbabwe (263)")) {
            val layout = mutableListOf<TextLayoutResult>()
            compose.onNodeWithText(row, useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
            assertTrue(row, layout.single().layoutInput.style.color.alpha > 0f)
        }
    }
}
