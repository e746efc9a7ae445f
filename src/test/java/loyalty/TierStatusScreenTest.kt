package loyalty

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import com.google.gson.Gson
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary.TierComparisonScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary.TierStatusScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary.TierSummaryScreen
import com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits.TierBenefitsItem
import com.solvotia.airindia.ui.ui.BaseUIState
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.solvotia.airindia.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tier card shows the next tier's target and the tier points still missing (target less points gained). */
@RunWith(RobolectricTestRunner::class)
class TierStatusScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun upgradeCardShowsPointsGainedAgainstTheNextTier() {
        val tier = Gson().fromJson(
            """{"id":"AI1-SEC","code":"SEC","level":"SEC","isActive":true,"category":"AE","tierType":"CURRENT","maintain":false,
               "targets":[{"subType":"UPGRADE","to":"GEC","periodEndDate":"2027-03-31",
                 "awards":[{"code":"TP","amount":"32000","targetAmount":"50000","targetPointsType":"SELECTED PARTNER"}]}]}""",
            MyTiersData.ResponsePayload.TierData::class.java
        )
        compose.setContent { TierStatusScreen(LoyaltyLandingUiState(tiersDetails = listOf(tier))) }
        assertEquals(2, compose.onAllNodesWithText("50,000").fetchSemanticsNodes().size)
        compose.onNodeWithText("18,000", substring = true).assertExists()
    }

    /** The club card hands the member's tier under "current-tier"; the tier summary shows that tier's benefits. */
    @Test
    fun tierSummaryShowsTheClubCardsTierBenefits() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val red = TierBenefitsItem(tierName = "Red", benefits = TierBenefitsItem.Benefits(booking_journey = emptyList()))
        val gold = TierBenefitsItem(tierName = "Gold", benefits = TierBenefitsItem.Benefits(booking_journey = listOf(TierBenefitsItem.Benefits.BookingJourney("Priority check-in", "true"))))
        // as ClubCardSlider hands it on for a Gold card
        val tierMap = mapOf("current-tier" to context.getString(R.string.gold_tier).uppercase(), "points" to "0", "nextTier" to "+20000 TIER POINTS TO THE PLATINUM")
        compose.setContent {
            TierSummaryScreen(LoyaltyLandingUiState(tierHashMap = tierMap, tierBenefits = listOf(red, gold)),
                BaseUIState(isConnected = true), false, {}, {}, {})
        }
        compose.onNodeWithText(context.getString(R.string.title_booking_and_journey)).assertExists()
    }

    /** Over the loyalty stand-in: the tier comparison (as the TIER_COMPARISON route builds it) lines up each benefit under the tiers that have it. */
    @Test
    fun tierComparisonLinesUpTheTiersBenefits() {
        backend.BackendStub.start()
        try {
            val vm = memberViewModel("AI1000001", "AI1000001", 48250)
            vm.getTierBenefitsDetails()
            settle { vm.uiState.value.tierBenefits.size == 4 }
            vm.convertTierAtAirportToTierCompList()
            vm.convertTierBenefitsToTierCompList()
            val lounge = vm.uiState.value.atAirportItemList.single { it.description == "Lounge access" }
            assertEquals(listOf("false", "false", "true", "true"), listOf(lounge.tierRed, lounge.tierSilver, lounge.tierGold, lounge.tierPlatinum).map { it?.value })
            compose.setContent { TierComparisonScreen(vm.uiState.value) { _, _ -> } }
            compose.onNodeWithText("Guest included").assertExists()
            compose.onNodeWithText("20 kg").assertExists()
        } finally {
            backend.BackendStub.stop()
        }
    }

    /** Offline, the comparison is built from the stored tiers: a higher tier that lists one benefit more than Red still lines up the benefits Red has. */
    @Test
    fun higherTierWithOneBenefitMoreStillLinesUpWithRed() {
        val db = androidx.room.Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(),
            com.solvotia.airindia.ui.core.data.local.AIDataBase::class.java).allowMainThreadQueries().build()
        val red = TierBenefitsItem.Benefits(listOf(TierBenefitsItem.Benefits.AtAirport("Priority check-in", "false")),
            listOf(TierBenefitsItem.Benefits.BookingJourney("Extra baggage", "false")))
        val silver = TierBenefitsItem.Benefits(
            listOf(TierBenefitsItem.Benefits.AtAirport("Priority check-in", "true"), TierBenefitsItem.Benefits.AtAirport("Lounge access", "true")),
            listOf(TierBenefitsItem.Benefits.BookingJourney("Extra baggage", "10 kg"), TierBenefitsItem.Benefits.BookingJourney("Seat selection", "true")))
        db.getLoyaltyLandingBannerDao().insertTierBenefits(listOf(TierBenefitsItem(tierName = "Red", benefits = red), TierBenefitsItem(tierName = "Silver", benefits = silver)))
        backend.BackendStub.start()
        val vm = try { memberViewModel("AI1000001", "AI1000001", 48250, db = db) } finally { backend.BackendStub.stop() }
        vm.getTierBenefitsDetails()
        settle { vm.uiState.value.tierBenefits.size == 2 }
        vm.convertTierAtAirportToTierCompList()
        vm.convertTierBenefitsToTierCompList()
        assertEquals(listOf("true"), vm.uiState.value.atAirportItemList.map { it.tierSilver?.value })
        assertEquals(listOf("10 kg"), vm.uiState.value.bookingJourneyItemList.map { it.tierSilver?.value })
    }

    /** What the app stored before (the member's former tier, an older benefits list) gives way to the back end's answer. */
    @Test
    fun storedTierAndBenefitsGiveWayToTheBackEndsAnswer() {
        backend.BackendStub.start()
        try {
            val db = androidx.room.Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(),
                com.solvotia.airindia.ui.core.data.local.AIDataBase::class.java).allowMainThreadQueries().build()
            db.getLoyaltyLandingBannerDao().insertMyTierDetails(listOf(Gson().fromJson(
                """{"id":"AI1000001-SEC","level":"SEC","isActive":true,"category":"AE","tierType":"CURRENT","maintain":false}""",
                MyTiersData.ResponsePayload.TierData::class.java)))
            db.getLoyaltyLandingBannerDao().insertTierBenefits(listOf(TierBenefitsItem(tierName = "Gold")))
            val vm = memberViewModel("AI1000001", "AI1000001", 48250, db = db)
            vm.updateMyTierDetailsFromServer()
            vm.getTierBenefitsDetails()
            settle { vm.uiState.value.tierBenefits.size >= 4 }
            repeat(20) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            assertEquals(listOf("GEC"), vm.uiState.value.tiersDetails.map { it.level })
            assertEquals(listOf("Red", "Silver", "Gold", "Platinum"), vm.uiState.value.tierBenefits.map { it.tierName })
        } finally {
            backend.BackendStub.stop()
        }
    }
}
