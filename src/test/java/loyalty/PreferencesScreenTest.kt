package loyalty

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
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
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import member.fake
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The preferences screen shows the member's stored meal by its name and seat code by its label; a seat picked from the list goes out. */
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

    /** Medical notes typed on the preferences screen go out, counted against their 500-character limit. */
    @Test
    fun typedMedicalNotesCountAgainstTheLimit() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val state = LoyaltyLandingUiState(membershipDetailsForProfileEdit = listOf(MyMembershipData(id = "AI100200300", individual = Individual(preferences = arrayListOf()))))
        val events = mutableListOf<EditProfileUIEvents>()
        compose.setContent {
            PreferencesScreen(onBackClick = {}, uiState = state, onDismissAlert = {}, events = { events += it },
                getMembershipDetailsFromServer = {}, baseUIState = BaseUIState(), updateBaseUIState = {})
        }
        compose.onNodeWithText(context.getString(R.string.travel_profile_interest)).performClick()
        compose.onNode(hasSetTextAction() and hasText(context.getString(R.string.medical_care_notes))).performTextInput("Wheelchair")
        assertEquals(listOf(EditProfileUIEvents.UpdateMedicalCareNotes("Wheelchair")), events)
        compose.onNodeWithText(" 10/500").assertExists()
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

    /**
     * A meal, a seat and a topic picked on the preferences screen can be saved (the form edits a copy of
     * its own, so Save turns on), the save is reported as a success, and they are what the profile
     * shows when it is opened again.
     */
    @Test
    fun savedMealAndSeatComeBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        backend.BackendStub.start()
        try {
            val opened = {
                memberViewModel("AI1000001", "AI1000001", 48250).apply {
                    updateMyMembershipDetailsFromServer(false)
                    settle { uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual != null && !uiState.value.metadata.isNullOrEmpty() }
                }
            }
            var vm by mutableStateOf(opened())
            compose.setContent {
                val state by vm.uiState.collectAsState()
                PreferencesScreen(onBackClick = {}, uiState = state, onDismissAlert = vm::dismissAlert, events = vm::onTriggerEvent,
                    getMembershipDetailsFromServer = {}, baseUIState = BaseUIState(), updateBaseUIState = {})
            }
            vm.onTriggerEvent(EditProfileUIEvents.UpdateMealType("HNML"))
            vm.onTriggerEvent(EditProfileUIEvents.UpdateSeatType("Aisle Seat"))
            vm.onTriggerEvent(EditProfileUIEvents.UpdateTopicsOfInterest(ProfileMetadata.PropertiesItem(value = "Travel"), true))
            compose.onNodeWithText(context.getString(R.string.save)).assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
            settle { vm.uiState.value.profileUpdateStatus != null }
            compose.onNodeWithText(context.getString(R.string.change_is_successful_subtitle)).assertExists()

            vm = opened()
            compose.onNodeWithText(context.getString(R.string.travel_profile_interest)).performClick()
            compose.onNodeWithText("Hindu meal").assertExists()
            compose.onNodeWithText(context.getString(R.string.aisle_seat)).assertExists()
            compose.onNodeWithText(context.getString(R.string.topics_of_interest)).performScrollTo().performClick()
            compose.onAllNodes(isToggleable())[0].assertIsOn()
        } finally {
            backend.BackendStub.stop()
        }
    }
}
