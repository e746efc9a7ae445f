package baggagescan

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.baggage.ObreLiaDao
import app.datastore.PreferenceStore
import app.di.modules.BackendUrl
import app.obrelia.ObreLiaDetailViewModel
import app.obrelia.api.ObreLiaAemApiService
import app.obrelia.api.ObreLiaApiService
import app.obrelia.ui.ObreLiaDetails
import app.obrelia.repository.ObreLiaRepositoryImpl
import backend.BackendStub
import baggage.ObreLiaHolder
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemData
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaErrorTypes
import com.solvotia.airindia.ui.features.obrelia.core.models.PassengerData
import com.solvotia.airindia.ui.features.obrelia.core.models.UnitType
import com.solvotia.airindia.ui.features.obrelia.core.models.Weight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.solvotia.airindia.ui.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import com.solvotia.airindia.ui.ui.BaseUIState
import obrelia.detail.AIObreLiaScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The baggage allowance of a booking, from the allowance view model down to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ObreLiaTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The allowance content table (Room's own DAO needs the app database). */
    private val dao = object : ObreLiaDao {
        val rows = MutableStateFlow<ObreLiaAemData?>(null)
        override fun getAllowanceData(): Flow<*> = rows
        override fun insertAllowance(allowanceEntity: ObreLiaAemData) { rows.value = allowanceEntity }
    }

    @Before
    fun setUp() {
        BackendStub.start()
    }

    @After
    fun tearDown() {
        owner.viewModelStore.clear()
        BackendStub.stop()
    }

    private fun viewModel(pnr: String, lastName: String): ObreLiaDetailViewModel {
        val retrofit = Retrofit.Builder().baseUrl(BackendUrl.of("https://api-mobile.carrier.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        // The content sync runs at most every four hours; the store outlives a single test.
        val preferences = PreferenceStore(context).apply { obreLiaLastUpdatedTime = 0L }
        val repository = ObreLiaRepositoryImpl(
            retrofit.create(ObreLiaApiService::class.java), dao, preferences,
            retrofit.create(ObreLiaAemApiService::class.java)
        )
        return ObreLiaDetailViewModel(ObreLiaHolder(repository), SavedStateHandle(mapOf("pnr" to pnr, "lastName" to lastName)))
    }

    @Test
    fun showsAllowancePerBoundAndPassenger() {
        val viewModel = viewModel("ab12cd", "Sharma")
        waitFor { viewModel.detailState.value.boundData.isNotEmpty() && viewModel.aemDataState.value.allowedPersonalCabinItems != null }
        val state = viewModel.detailState.value
        assertEquals("AB12CD", state.pnr)
        assertEquals(0, state.selectedTripPage)
        val first = state.boundData.first()
        assertEquals(listOf("DEL", "LHR"), listOf(first.departureCode, first.arrivalCode))
        // Two pieces of 25 kg for each of the two passengers.
        assertEquals(listOf("50", "50"), first.checkInBaggageData!!.passengerData.map { it.total!!.kg })
        assertEquals("100", first.checkInBaggageData!!.combinedWeight!!.kg)
        assertEquals("7", first.cabinBaggageData!!.passengerData.first().freeAllowance!!.kg)
        // The content sync: only items with a logo and a title are listed.
        val content = viewModel.aemDataState.value
        assertEquals(listOf("Laptop bag"), content.allowedPersonalCabinItems!!.items.map { it.label })
        assertEquals("Special baggage", content.mobileSpecialBaggagePolicy!!.mobileTitle)
        // The content's own info text heads the allowance, in place of the bundled one.
        assertEquals("Allowances depend on route, cabin and loyalty tier.", content.infoMessage)
    }

    @get:Rule
    val compose = createComposeRule()

    private val owner = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    /** The pages the screen asked the web view for. */
    private val opened = mutableListOf<String>()

    /** The detail route's screen over the view model, as the nav host shows it. */
    private fun showDetail(): ObreLiaDetailViewModel {
        val viewModel = ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel("AB12CD", "Sharma") as T
        })[ObreLiaDetailViewModel::class.java]
        waitFor { viewModel.detailState.value.boundData.isNotEmpty() && viewModel.aemDataState.value.mobileSpecialBaggagePolicy != null }
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                AIObreLiaScreen(rememberNavController(), BaseUIState(), {}, isLoggedIn = true, navigateToWebView = { url, _ -> opened += url }, signInNavigation = {})
            }
        }
        return viewModel
    }

    @Test
    fun detailScreenShowsTheAllowanceAndSwitchesUnits() {
        val viewModel = showDetail()
        compose.onNodeWithText(" Anil Sharma").assertExists()
        compose.onAllNodesWithText("7 Kg").assertCountEquals(2)
        // The header's unit action opens the unit sheet; Imperial shows the allowance in lbs.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText("Service menu units imperial").performClick()
        compose.waitForIdle()
        assertEquals("Imperial", viewModel.detailState.value.selectedUnit)
        assertEquals(false, viewModel.detailState.value.showMetricsBottomSheet)
        compose.onAllNodesWithText("15 Lbs").assertCountEquals(2)
    }

    /** Each item row of the allowance card opens its own list of items. */
    @Test
    fun itemRowOpensItsItemSheet() {
        val viewModel = showDetail()
        compose.onNodeWithText(context.getString(R.string.narrow_no_break_space, "1") + context.getString(R.string.baggage_allowance_checkbox_title))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("personalitems", viewModel.aemDataState.value.showAllowedItemTypeBottomSheet)
        compose.onNodeWithText("Laptop bag").assertExists()
    }

    /** The card's policy link opens the guideline page of the tab shown. */
    @Test
    fun policyLinkOpensTheTabsGuidelines() {
        showDetail()
        compose.onNodeWithText(context.getString(R.string.cabin_bag_policy_title)).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText(context.getString(R.string.allowance_tab_checkin)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.baggage_allowance_policy_title)).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(listOf("cabin-baggage.html", "checked-baggage-allowance.html"), opened.map { it.substringAfterLast('/') })
    }

    /** The special baggage sheet's link opens the content's page under the site's address. */
    @Test
    fun specialBaggageLinkOpensItsPage() {
        showDetail()
        compose.onNodeWithText("Special baggage").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNodeWithText("Special baggage guidelines").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(listOf("https://www.airline.example/in/en/travel-information/baggage-guidelines/special-baggage.html"), opened)
    }

    /** A piece-counted allowance shows its pieces beside the weight. */
    @Test
    fun pieceAllowanceShowsItsCount() {
        compose.setContent {
            ObreLiaDetails(obreLiaDetailState = ObreLiaDetailState(), passengerData = PassengerData("Anil", "Sharma", "Mr", freeAllowance = Weight(kg = "46", piece = "2")), type = UnitType.PIECE)
        }
        compose.onNodeWithText("46 Kg (2 pc)").assertExists()
    }

    /** Extra baggage given only in pounds, read in kilograms, prints no "null". */
    @Test
    fun extraBaggageInTheOtherUnitPrintsNoNull() {
        compose.setContent {
            ObreLiaDetails(obreLiaDetailState = ObreLiaDetailState(), passengerData = PassengerData("Anil", "Sharma", "Mr", extraBaggage = Weight(lb = "22")))
        }
        compose.onNodeWithText(context.getString(R.string.extra_baggage)).assertExists()
        compose.onAllNodesWithText("null", substring = true).assertCountEquals(0)
    }

    @Test
    fun unknownOrFlownBookingShowsItsError() {
        val viewModel = viewModel("ZZ99ZZ", "Sharma")
        waitFor { viewModel.detailState.value.obreLiaDataErrorType != null }
        assertEquals(ObreLiaErrorTypes.INVALID_PNR_AND_LAST_NAME, viewModel.detailState.value.obreLiaDataErrorType)
        assertEquals(ObreLiaErrorTypes.PNR_OR_LAST_NAME_NUll_OR_EMPTY, viewModel("", "Sharma").detailState.value.obreLiaDataErrorType)
        // the past trip PST456 of the trips stand-in: every bound has flown
        val flown = viewModel("PST456", "KHAN")
        waitFor { flown.detailState.value.obreLiaDataErrorType != null }
        assertEquals(ObreLiaErrorTypes.BOUND_FULLY_FLOWN, flown.detailState.value.obreLiaDataErrorType)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
