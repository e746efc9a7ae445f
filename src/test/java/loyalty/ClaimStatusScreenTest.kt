package loyalty

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.test.core.app.ApplicationProvider
import app.validation.OktaManager
import backend.BackendStub
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvotia.airindia.ui.features.loyalty.core.di.LoyaltyLandingModule
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse.ResponsePayload.ClaimHistoryData
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimhistory.ClaimStatusScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import member.loyaltyRetrofit

/** The claim history shows a claimed flight (route, date, ticket, PNR, status) and a rejected claim's reasons, whose sheet closes from its header. */
@RunWith(RobolectricTestRunner::class)
class ClaimStatusScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Before fun start() { BackendStub.start() }
    @After fun stop() { BackendStub.stop() }

    @Test
    fun claimedAndRejectedFlightsShowInTheHistory() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val api = LoyaltyLandingModule.provideLoyaltyMemberDetails(loyaltyRetrofit(OktaManager(app), "AI1000001"))
        val claimed = runBlocking {
            api.postClaimRequest(JsonObject().apply { addProperty("ticketNumber", "0982100000011") })
            api.getMyClaimHistory(JsonObject().apply { addProperty("membershipId", "AI1000001") }).responsePayload!!.data!!
        }
        val rejected = Gson().fromJson(
            """{"itemId":9,"id":"CLM9","processReport":{"status":"REJECTED","issues":[{"category":"ERROR","title":"Flight not found"}]}}""",
            ClaimHistoryData::class.java,
        )
        val sheet = mutableListOf<String>()
        compose.setContent {
            ClaimStatusScreen(
                LoyaltyLandingUiState(), {}, flowOf(PagingData.from(listOf(rejected) + claimed)).collectAsLazyPagingItems(),
                BaseUIState(), {}, { sheet += it }, {}, {},
            )
        }
        compose.onNodeWithText("Claim status").assertExists()
        compose.onNodeWithText("Rejected").assertExists()
        compose.onNodeWithContentDescription("Rejection reasons").performClick()
        compose.waitForIdle()
        assertEquals("Flight not found", sheet.last())
        compose.onNodeWithText("Claim submission failed").performClick()
        compose.onNodeWithText("Claim submission failed").assertDoesNotExist()
        compose.onNode(hasScrollAction()).performScrollToIndex(1)
        compose.onNodeWithText("Processed").assertExists()
        compose.onNodeWithText("DEL").assertExists()
        compose.onNodeWithText("BOM").assertExists()
        compose.onNodeWithText("20 Nov 2026").assertExists()
        compose.onNodeWithText("0982100000011").assertExists()
        compose.onNodeWithText("ABC123").assertExists()
    }
}
