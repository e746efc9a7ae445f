package loyalty

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual.Preference
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.PreferencesScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.BaseUIState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase
import authentication.AuthenticationUseCase
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.TopicsInterestCard
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import kotlinx.coroutines.flow.flowOf
import lounge.QuadeTraUseCase
import org.junit.Assert.assertEquals
import p3.fake
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M8: the preferences screen shows the member's stored meal by its name and seat code by its label; a seat picked from the list goes out. */
@RunWith(RobolectricTestRunner::class)
class PreferencesScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun storedChoicesShowAndPickedSeatIsSent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val meals = listOf(ProfileMetadata.PropertiesItem(name = "Vegetarian", value = "VGML"), ProfileMetadata.PropertiesItem(name = "Hindu meal", value = "HNML"))
        val member = MyMembershipData(
            id = "AI100200300",
            individual = Individual(preferences = arrayListOf(Preference("FLIGHT", "MEAL", "VGML"), Preference("FLIGHT", "SEAT", "WNDW"))),
        )
        val state = LoyaltyLandingUiState(
            membershipDetailsForProfileEdit = listOf(member),
            metadata = listOf(ProfileMetadata.ItemsItem("meal_name", meals)),
        )
        val events = mutableListOf<EditProfileUIEvents>()
        compose.setContent {
            PreferencesScreen(onBackClick = {}, uiState = state, onDismissAlert = {}, events = { events += it },
                getMembershipDetailsFromServer = {}, baseUIState = BaseUIState(), updateBaseUIState = {})
        }
        compose.onNodeWithText(context.getString(R.string.travel_profile_interest)).performClick()
        compose.onNodeWithText("Vegetarian").assertExists()
        compose.onNodeWithText(context.getString(R.string.window_seat)).performClick()
        compose.onNodeWithText(context.getString(R.string.aisle_seat)).performClick()
        assertEquals(listOf(EditProfileUIEvents.UpdateSeatType("Aisle Seat")), events)
    }

    /** A topic ticked on the preferences screen shows as ticked: the view model files it under the category the card reads. */
    @Test
    fun tickedTopicShowsTicked() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val topics = listOf(ProfileMetadata.PropertiesItem(value = "Travel"), ProfileMetadata.PropertiesItem(value = "Food"))
        val member = MyMembershipData(id = "AI100200300", individual = Individual(preferences = arrayListOf()))
        val metadata = listOf(ProfileMetadata.ItemsItem(context.getString(R.string.preferences_key), topics))
        val store = PreferenceStore(context)
        val vm = LandingScreenViewModel(
            LoyaltyLandingUseCase(fake<LoyaltyLandingRepository>(mapOf("getMyMembershipDetailsFromDB" to flowOf(listOf(member)), "getAllMetaData" to flowOf(metadata))), store),
            store, fake<AiWidgetUseCase>(), fake<AirIndiaRepository>(), fake<QuadeTraUseCase>(), context, fake<AuthenticationUseCase>(),
            fake<UpdatePrimaryContactUseCaseProvider>(), OktaManager(context), GetMinorUseCase(fake<GetMinorRepository>()),
        )
        compose.setContent {
            val state by vm.uiState.collectAsState()
            TopicsInterestCard(state, vm::onTriggerEvent)
        }
        compose.onNodeWithText(context.getString(R.string.topics_of_interest)).performClick()
        compose.onNodeWithText("Food").performClick()
        compose.onAllNodes(isToggleable())[1].assertIsOn()
    }
}
