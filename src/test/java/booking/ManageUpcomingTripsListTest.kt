package booking

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.solvotia.airindia.ui.features.managebooking.presentation.ManageBookingUIState
import com.solvotia.airindia.ui.features.managebooking.presentation.components.ManageUpcomingTripsList
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// An upcoming trip of three legs is shown with its two stops, the count before the word.
@RunWith(RobolectricTestRunner::class)
class ManageUpcomingTripsListTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun threeLegTripShowsTwoStops() {
        val trip = MyTripCardData(pnr = "ABC123", departureCode = "DEL", arrivalCode = "LHR", legsOfBoundCount = 3)
        compose.setContent { ManageUpcomingTripsList(listOf(trip), {}, rememberLazyListState(), ManageBookingUIState()) }
        // the card upper-cases the badge
        compose.onNodeWithText("2 STOP(S)").assertExists()
    }
}
