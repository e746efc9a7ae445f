package loyalty

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.Gson
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltyprofile.LoyaltyProfileScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import kotlinx.coroutines.flow.first
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The membership card shows the member's id, points and tier; its header action opens the profile menu. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyProfileScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun cardShowsTheMemberAndEditOpensTheProfileMenu() {
        val member = Gson().fromJson(
            """{"membershipId":"AI100200300","mainTier":{"level":"GEC"},"loyaltyAward":[{"amount":"12500"}]}""",
            MyMembershipData::class.java
        )
        val edits = mutableListOf<LoyaltyRoute?>()
        compose.setContent {
            LoyaltyProfileScreen(
                setBaseUIState = {}, uiState = LoyaltyLandingUiState(membershipDetails = listOf(member)),
                onBackClick = {}, onLogoutButtonClicked = {}, baseUIState = BaseUIState(),
                onEditProfileClicked = { edits += it },
            )
        }
        compose.onNodeWithText("AI100200300", substring = true).assertExists()
        compose.onNodeWithText("12,500 POINTS").assertExists()
        compose.onNodeWithText("CLUB GOLD").assertExists()
        compose.onNodeWithText("List of open membership queries").performClick()
        assertEquals(listOf<LoyaltyRoute?>(LoyaltyRoute.PROFILE_MENU), edits)
    }

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    /** The member fetched from the account summary is stored so that the profile shows their name and e-mail. */
    @Test
    fun fetchedMemberShowsTheirNameAndEmail() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = androidx.room.Room.inMemoryDatabaseBuilder(context, com.solvotia.airindia.ui.core.data.local.AIDataBase::class.java)
            .allowMainThreadQueries().build()
        val summary = Gson().fromJson(
            """{"hasError":false,"responsePayload":{"data":[{"id":"P1","membershipId":"AI100200300","mainTier":{"level":"GEC"},
               "contact":{"emails":[{"address":"asha.rao@mail.example"}]},
               "individual":{"identity":{"name":{"romanized":{"firstName":"Asha","lastName":"Rao"}}}}}]}}""",
            com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails::class.java
        )
        val service = fake<com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService> { if (it == "getMembershipDetails") summary else null }
        val repository = com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepositoryImpl(
            service, service, service, service, service, service, db.getLoyaltyLandingBannerDao(), context,
            fake(), fake(), db, fake(), fake(), fake(), fake(), fake(), fake(), fake(), app.datastore.PreferenceStore(context), fake(),
        )
        val stored = kotlinx.coroutines.runBlocking {
            repository.getMyMembershipDetails().collect {}
            repository.getMyMembershipDetailsFromDB().first()
        }
        compose.setContent {
            LoyaltyProfileScreen(
                setBaseUIState = {}, uiState = LoyaltyLandingUiState(membershipDetails = stored),
                onBackClick = {}, onLogoutButtonClicked = {}, baseUIState = BaseUIState(), onEditProfileClicked = {},
            )
        }
        compose.onNodeWithText("ASHA", substring = true).assertExists()
        compose.onNodeWithText("asha.rao@mail.example", substring = true).assertExists()
        db.close()
    }
}
