package loyalty

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.google.gson.Gson
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerInfo
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.EligibilityDetailsScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.PassengerDetails
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Over the loyalty stand-in: the upgrade screen's eligibility and confirmation requests, and the answers as its steps read them. */
@RunWith(RobolectricTestRunner::class)
class SeatUpgradeJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val asha = listOf(PassengerInfo(0, "MS", "Asha", "Rao", "0982100000044"))

    private fun flight(pnr: String, number: String, from: String, to: String) = SauaSeatTabOne(
        "0", pnr, "Economy", "AI", number, "2027-02-10", AirportDetails(airportCode = from), AirportDetails(airportCode = to))

    /** Continue on the passenger step: the request goes as the screen sends it, and its answer comes back as the toast. */
    private fun LandingScreenViewModel.checkEligibilityOf(booking: SauaSeatTabOne) {
        updateToastMessage("")
        checkEligibility(Gson().toJsonTree(createEligibilityRequestModel(booking, asha)).asJsonObject)
        settle { uiState.value.toastMsg?.isNotEmpty() == true }
    }

    @Test
    fun eligibleFlightIsUpgradedForThePointsTheStandInComputed() {
        val vm = memberViewModel("AI1000001", "AI1000001", 48250)
        val booking = flight("UPG789", "639", "BOM", "BLR")
        vm.checkEligibilityOf(booking)
        val eligible = vm.uiState.value
        assertEquals(context.getString(R.string.you_are_eligible_to_upgrade_the_seat), eligible.toastMsg)
        // BOM-BLR is 840 km: one started 1000 km at the economy-to-business rate of 7000
        assertEquals(7000, vm.getRequiredPointsToUpgrade(eligible.sauaEligibilityResponse))
        assertEquals(-41250, vm.calculatePointsTobeNeeded())

        // the last step's Continue waits for the ticked terms box
        vm.updateBookingButton(true)
        assertTrue(vm.uiState.value.isBookingButtonEnabled)
        vm.updateToastMessage("")
        vm.upgradeBookingClass(Gson().toJsonTree(vm.createBookingRequestModel(booking, asha, eligible.sauaEligibilityResponse)).asJsonObject)
        settle { vm.uiState.value.toastMsg?.isNotEmpty() == true }
        val upgraded = vm.uiState.value
        assertTrue(upgraded.isUpgradeSuccess)
        compose.setContent { EligibilityDetailsScreen(upgraded, { it }, { it }, {}, { _, _ -> }) }
        compose.onNodeWithText("UC0982100000044").assertExists()
        compose.onNodeWithText("AI 639").assertExists()

        // back on the member home and in again, the same flight is refused as already upgraded, in the
        // app's words, and the earlier upgrade no longer counts as this check's success
        vm.checkEligibilityOf(booking)
        assertEquals(false, vm.uiState.value.isUpgradeSuccess)
        assertEquals("524", vm.uiState.value.errorCode)
        assertEquals(context.getString(R.string.change_cabin_already_upgraded), vm.uiState.value.eligibilityErrorIssue)
    }

    /** Leaving the upgrade (or Upgrade Another Flight) clears the checked flight: the next upgrade's last step doesn't show it. */
    @Test
    fun nextUpgradeDoesNotShowTheFlightCheckedBefore() {
        val vm = memberViewModel("AI1000001", "AI1000001", 48250)
        vm.checkEligibilityOf(flight("UPG456", "131", "DEL", "LHR"))
        assertEquals(context.getString(R.string.you_are_eligible_to_upgrade_the_seat), vm.uiState.value.toastMsg)
        vm.clearSauaData()
        compose.setContent { EligibilityDetailsScreen(vm.uiState.value, { it }, { it }, {}, { _, _ -> }) }
        compose.onNodeWithText("AI 131").assertDoesNotExist()
    }

    @Test
    fun refusalsReachTheAlertAsTheAppWordsTheirCodes() {
        val vm = memberViewModel("AI1000001", "AI1000001", 48250)
        vm.checkEligibilityOf(flight("NOPE12", "101", "DEL", "BOM"))
        assertEquals(context.getString(R.string.something_went_wrong_try_again_later), vm.uiState.value.toastMsg)
        assertEquals("129", vm.uiState.value.errorCode)
        assertEquals(context.getString(R.string.invalid_pnr), vm.uiState.value.eligibilityErrorIssue)
        vm.checkEligibilityOf(flight("ABC123", "101", "DEL", "BOM"))
        assertEquals(context.getString(R.string.change_booking_flight_departed), vm.uiState.value.eligibilityErrorIssue)
    }

    /** A passenger added on the form's step goes first: what is typed in that row is that passenger's, and each is upgraded on its own ticket. */
    @Test
    fun eachAddedPassengerKeepsWhatIsTypedAndItsOwnTicket() {
        val vm = memberViewModel("AI1000001", "AI1000001", 48250)
        vm.initUpdateInfo(asha.first().copy())
        compose.setContent {
            val state by vm.uiState.collectAsState()
            PassengerDetails(state, vm::initUpdateInfo, vm::insertPInfo, vm::updatePInfo, vm::deletePInfo)
        }
        compose.onNodeWithText(context.getString(R.string.add_passenger)).performClick()
        compose.onAllNodes(hasText(context.getString(R.string.claim_ticket_first_name)) and hasSetTextAction())[0].performTextInput("Ravi")
        compose.waitForIdle()
        assertEquals(listOf("Ravi", "Asha"), vm.uiState.value.pList.map { it.firstName })

        val family = listOf(PassengerInfo(1, "MR", "Ravi", "Rao", "0982100000045")) + asha
        val booking = flight("UPG456", "131", "DEL", "LHR")
        vm.updateToastMessage("")
        vm.checkEligibility(Gson().toJsonTree(vm.createEligibilityRequestModel(booking, family)).asJsonObject)
        settle { vm.uiState.value.toastMsg?.isNotEmpty() == true }
        val orders = vm.createBookingRequestModel(booking, family, vm.uiState.value.sauaEligibilityResponse).data!!.orders!!
        assertEquals(listOf("0982100000045", "0982100000044"), orders.map { it?.ticket?.number })
    }
}
