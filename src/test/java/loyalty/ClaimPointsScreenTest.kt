package loyalty

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.assertIsEnabled
import app.validation.OktaManager
import backend.BackendStub
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di.ClaimUkPointModule
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.ClaimUkPointsViewModel
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetroClaimStatus
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetrieveErrorType
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetroClaimUkPointState
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.ClaimYourPointsScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.convertToMMMDayYear
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.doesShowTicketNumberError
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.getDaysDifference
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.jsonParamsCreation
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import app.datastore.PreferenceStore
import app.usecase2.AppUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solvotia.airindia.ui.AIApplication
import member.fake
import member.loyaltyRetrofit
import org.robolectric.RobolectricTestRunner

/** A claim answer is taken once, a refused ticket shows its reason until confirmed, and back leaves for the loyalty home. */
@RunWith(RobolectricTestRunner::class)
class ClaimPointsScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun answerErrorAndBack() {
        val activity = compose.activity
        val state = LoyaltyLandingUiState(toastMsg = activity.getString(R.string.ai_loyalty_tab_success_thanks_msg))
        val claim = mutableStateOf(RetroClaimUkPointState())
        var resets = 0
        val routes = mutableListOf<LoyaltyRoute>()
        compose.setContent {
            ClaimYourPointsScreen(
                ukPointClaimState = claim.value,
                uiLoyaltyState = state,
                onBackPressed = { routes += it },
                onSubmitButtonClicked = { _, _ -> },
                onVistaraClaimSubmitClicked = {},
                baseUIState = BaseUIState(),
                onOkayClick = {},
                onWebViewLoad = { _, _ -> },
                showLoadingInLoyalty = {},
                updateRetrieveUkErrorState = { resets++ },
                triggerAEMEvent = {},
            )
        }
        compose.waitForIdle()
        assertEquals("", state.toastMsg)

        claim.value = RetroClaimUkPointState(isError = true, ukClaimPointErrorType = RetrieveErrorType.TicketInvalid)
        val reason = activity.getString(R.string.ai_loyalty_uk_ticket_error)
        compose.waitUntil(5_000) { compose.onAllNodesWithText(reason).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(activity.getString(R.string.ai_common_okay)).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(1, resets)

        claim.value = RetroClaimUkPointState()
        compose.waitForIdle()
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertEquals(listOf(LoyaltyRoute.LOYALTY_HOME), routes)
    }

    /** The travel date's calendar enables the claim window; for AI (retroPeriod 12, as the stand-in gives it) from the day twelve months back to six days ago, and picking a day of last week fills the field. */
    @Test
    fun travelDateIsPickedInTheClaimWindow() {
        compose.setContent {
            ClaimYourPointsScreen(
                ukPointClaimState = RetroClaimUkPointState(), uiLoyaltyState = LoyaltyLandingUiState(), onBackPressed = {},
                onSubmitButtonClicked = { _, _ -> }, onVistaraClaimSubmitClicked = {}, baseUIState = BaseUIState(), onOkayClick = {},
                onWebViewLoad = { _, _ -> }, showLoadingInLoyalty = {}, updateRetrieveUkErrorState = {}, triggerAEMEvent = {},
            )
        }
        compose.onNodeWithText(compose.activity.getString(R.string.claim_travel_date)).performScrollTo().performClick()
        val first = java.time.LocalDate.now().minusDays(getDaysDifference(12).toLong())
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasContentDescription(first.toString()))
        compose.onNodeWithContentDescription(first.toString()).assertIsEnabled()
        val day = java.time.LocalDate.now().minusDays(8)
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasContentDescription(day.toString()))
        compose.onNodeWithContentDescription(day.toString()).assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText(compose.activity.getString(R.string.date_selection_model_date_confirmation)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val shown = day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli().convertToMMMDayYear()!!
        assertTrue(compose.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty())
    }

    /** Offline, a partner ticket's claim isn't sent, and the dialog says that the phone has no connection. */
    @Test
    fun offlineClaimSaysThePhoneIsOffline() {
        val activity = compose.activity
        var sent = 0
        compose.setContent {
            ClaimYourPointsScreen(
                ukPointClaimState = RetroClaimUkPointState(), uiLoyaltyState = LoyaltyLandingUiState(airLineList = listOf(StarAlliance(1, "Vistara", "12", "UK"))),
                onBackPressed = {}, onSubmitButtonClicked = { _, _ -> }, onVistaraClaimSubmitClicked = { sent++ }, baseUIState = BaseUIState(isConnected = false),
                onOkayClick = {}, onWebViewLoad = { _, _ -> }, showLoadingInLoyalty = {}, updateRetrieveUkErrorState = {}, triggerAEMEvent = {},
            )
        }
        compose.onNodeWithText(activity.getString(R.string.claim_airline_label)).performClick()
        compose.onNodeWithText("Vistara (UK)").performClick()
        compose.onNodeWithText(activity.getString(R.string.claim_ticket_number)).performTextInput("0982100000011")
        compose.onNodeWithText(activity.getString(R.string.claim_retrieve_ticket)).performScrollTo().performClick()
        compose.onNodeWithText(activity.getString(R.string.no_internet_desc)).assertExists()
        assertEquals(0, sent)
    }

    @Test
    fun ticketNumberNeedsThirteenDigits() {
        assertFalse(doesShowTicketNumberError(""))
        assertTrue(doesShowTicketNumberError("098123456789"))
        assertTrue(doesShowTicketNumberError("09812345678A9"))
        assertFalse(doesShowTicketNumberError("0981234567890"))
    }

    /** Over the stand-ins: the form's claim of a flown ticket is credited, the form gets its thanks, and the member's balance then holds the points. */
    @Test
    fun claimedFlightIsThankedAndCreditedToTheBalance() {
        BackendStub.start()
        try {
            // the member as the account summary stored it (its individual encrypted)
            val vm = memberViewModel("AI1000001", "AI1000001", 48250, """{"identity":{"name":{"romanized":{"firstName":"Asha","lastName":"Rao"}}}}""")
            vm.submitClaimPoints(jsonParamsCreation(vm.uiState.value, AirportDetails(airportCode = "DEL"), AirportDetails(airportCode = "BOM"),
                "ABC123", "0982100000011", "AI", "101", "Nov 20, 2026"))
            settle { vm.uiState.value.toastMsg == compose.activity.getString(R.string.ai_loyalty_tab_success_thanks_msg) }
            // back on the member home: DEL-BOM's 1150 km in economy with Gold's 50% bonus is 1725 points more
            vm.updateMyMembershipDetailsFromServer(false)
            settle { vm.uiState.value.membershipDetails.firstOrNull()?.loyaltyAward?.firstOrNull()?.amount == "49975" }
        } finally {
            BackendStub.stop()
        }
    }

    /** Retro claim over the stand-ins: the claim form offers the partner airline (UK); its ticket is found with the createdDate the app sends, the member's enrolmentDate, its sector shows the flight and its day, and claiming it credits the sector. */
    @Test
    fun partnerTicketIsFoundWithTheMembersEnrolmentDateAndClaimed() {
        BackendStub.start()
        try {
            val vm = memberViewModel("AI1000001", "AI1000001", 48250)
            vm.updateAirlineListFromServer()
            vm.updateMyMembershipDetailsFromServer(false)
            settle { vm.uiState.value.airLineList.any { it?.airlineCode == "UK" } && vm.uiState.value.membershipDetails.firstOrNull()?.enrolmentDate != null }
            val app = compose.activity.application
            AIApplication.resourses = app.resources
            val service = ClaimUkPointModule.provideLoyaltyClaimUKPointsService(loyaltyRetrofit(OktaManager(app), "AI1000001"))
            val claims = ClaimUkPointsViewModel(ClaimUkPointModule.provideClaimUkPointUseCase(ClaimUkPointModule.providesClaimUkPointRepository(service)),
                AppUseCase(fake(), PreferenceStore(app), app, FirebaseRemoteConfig.getInstance()))
            var found = false
            claims.retrieveUKClaimDetails("1252100000022", vm.uiState.value.membershipDetails.first().enrolmentDate!!) { found = true }
            settle { found }
            val sector = claims.retroClaimUkPointUiState.value.sectorData.single()
            assertEquals(listOf("DEL", "BLR", "UK 955", "05 AUG 2024", "Business"),
                listOf(sector.airportFrom, sector.airportTo, sector.flightNumber, sector.flightDate, sector.bookingClass))
            claims.getClaimPointsAccrual(sector.ticketNumber!!, sector.token!!, "GEC", sector)
            settle { claims.accrualClaimPointUiState.value.onClaimSuccess }
            assertEquals(RetroClaimStatus.Claimed, claims.retroClaimUkPointUiState.value.sectorData.single().status)
        } finally {
            BackendStub.stop()
        }
    }
}
