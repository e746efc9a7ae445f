package booking

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.datetime.DateTimeUtils
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.ixvaro.presentation.MapUIScreen
import com.solvotia.airindia.ui.features.ixvaro.presentation.MapUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/** The map search's date chip opens its calendar, and the picked day is applied and searched from the origin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MapDateFilterTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun dateChipPicksTheDayTheMapSearches() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val applied = mutableListOf<Long?>()
        val searched = mutableListOf<String>()
        compose.mainClock.autoAdvance = false
        compose.setContent {
            MapUIScreen(
                setBaseUIState = {}, uiState = MapUIState(showInMap = false, roundTrip = false,
                    sourceAirportDetail = AirportDetails(airportCode = "DEL", countryCode = "IN")),
                updateBound = { _, _, _ -> }, isFavourite = {}, sortByDesc = {}, updateFavouriteStatus = {},
                selectedMarkerString = {}, mapNavigation = { _, _ -> }, onBackPress = {}, details = null,
                onFilterDateApplied = { depart, _ -> applied += depart }, onUpdateNetworkError = {},
                baseUIState = BaseUIState(), clearFilter = {}, filterCount = {}, filterState = {},
                onTripTypeChanged = {}, selectedAirportDetails = { airport, _, _ -> searched += airport.airportCode },
                buildBookFlightData = {}, updateNetworkError = {}, searchDestination = {}, updateShowInMap = {},
                onSearchAvailableFlightClicked = {},
            )
        }
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText(context.getString(R.string.sf_date)).performClick()
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText(context.getString(R.string.select_dates)).assertExists()

        val today = LocalDate.now()
        compose.onNodeWithContentDescription(today.toString()).performClick()
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText(context.getString(R.string.date_selection_model_date_confirmation)).performClick()
        compose.mainClock.advanceTimeBy(2_000)
        assertEquals(listOf(DateTimeUtils.normalizeToMillis(today)), applied)
        assertEquals(listOf("DEL"), searched)
    }
}
