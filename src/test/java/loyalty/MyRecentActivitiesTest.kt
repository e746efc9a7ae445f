package loyalty

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.paging.compose.LazyPagingItems
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase
import authentication.AuthenticationUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import com.solvotia.airindia.ui.features.loyalty.data.repository.MyActivitiesPager
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import java.lang.reflect.Proxy
import lounge.QuadeTraUseCase
import org.junit.Assert.assertEquals
import member.fake
import start.idleUntil

import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.myactivities.MyRecentActivities
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Recent activity lists a flight with its airports and earned points, and a redemption with the points spent, each with its date. */
@RunWith(RobolectricTestRunner::class)
class MyRecentActivitiesTest {
    @get:Rule
    val compose = createComposeRule()

    private fun page(json: String) = Json { ignoreUnknownKeys = true }.decodeFromString<ActivitiesPage>(json)

    @Test
    fun flightAndRedemptionRowsShowTheirPoints() {
        val flight = page(
            """{"id":"A1","transaction":{"total":[{"code":"RP","amount":"1150"},{"code":"TP","amount":"1150"}]},
               "included":{"activityType":"FLIGHT","description":"AI 101 DEL-BOM","referenceDate":[2026,11,2],
               "flight":{"segments":[{"departure":{"iataCode":"DEL"},"arrival":{"iataCode":"BOM"}}]}}}"""
        )
        val redemption = page(
            """{"id":"A2","transaction":{"total":[{"code":"RP","amount":"-8000"}]},
               "included":{"activityType":"REDEMPTION","description":"Award ticket BOM-BLR","referenceDate":[2026,10,14]}}"""
        )
        compose.setContent {
            val items = flowOf(PagingData.from(listOf(flight, redemption))).collectAsLazyPagingItems()
            MyRecentActivities(items, {}, LoyaltyLandingUiState(), {})
        }
        compose.onNodeWithText("DEL").assertExists()
        compose.onNodeWithText("BOM").assertExists()
        compose.onNodeWithText("+1,150 Reward points").assertExists()
        compose.onNodeWithText("Award ticket BOM-BLR").assertExists()
        compose.onNodeWithText("-8,000 Reward points").assertExists()
        compose.onNodeWithText("Nov 02, 2026").assertExists()
        compose.onNodeWithText("Oct 14, 2026").assertExists()
    }

    /** Another period asks the back end for that period and pages on through it, 10 at a time, into the list. */
    @Test
    fun anotherPeriodPagesThroughItsOwnActivities() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        // the back end: one activity a month over the asked months, 10 a page
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoyaltyLandingApiService::class.java)) { _, _, args ->
            val body = args[0] as JsonObject
            val months = body["months"].asInt
            val offset = body["page[offset]"].asInt
            val ids = (offset + 1..minOf(months, offset + 10)).joinToString { "{\"id\":\"$months-$it\"}" }
            Gson().fromJson("""{"responsePayload":{"data":[$ids],"meta":{"count":$months,"page":{"offset":$offset}}}}""", RecentActivitiesData::class.java)
        } as LoyaltyLandingApiService
        val others = fake<LoyaltyLandingRepository>()
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoyaltyLandingRepository::class.java)) { _, method, args ->
            if (method.name == "getMyActivitiesStream") MyActivitiesPager(api, db, args[0] as JsonObject).getMyActivities()
            else method.invoke(others, *(args ?: emptyArray()))
        } as LoyaltyLandingRepository
        val vm = LandingScreenViewModel(
            LoyaltyLandingUseCase(repository, PreferenceStore(app)), PreferenceStore(app), fake<AiWidgetUseCase>(),
            fake<AirIndiaRepository>(), fake<QuadeTraUseCase>(), app, fake<AuthenticationUseCase>(),
            fake<UpdatePrimaryContactUseCaseProvider>(), OktaManager(app), GetMinorUseCase(fake<GetMinorRepository>()),
        )
        lateinit var items: LazyPagingItems<ActivitiesPage>
        compose.setContent {
            items = vm.myActivitiesStream.collectAsLazyPagingItems()
            MyRecentActivities(items, vm::getRecentActivities, LoyaltyLandingUiState(), {})
        }
        vm.getRecentActivities(3) // as the loyalty screen asks on opening the statement
        idleUntil(5_000) { items.itemCount == 3 }
        compose.onNodeWithText("1 Year").performScrollTo().performClick()
        idleUntil(5_000, minRounds = 20) { items.itemCount == 12 }
        assertEquals((1..12).map { "12-$it" }, items.itemSnapshotList.map { it?.id })
    }
}
