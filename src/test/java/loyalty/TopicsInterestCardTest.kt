package loyalty

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual.Preference
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.TopicsInterestCard
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Profile rule: a topic of interest toggles from the member's current marketing preferences. */
@RunWith(RobolectricTestRunner::class)
class TopicsInterestCardTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun savedTopicUnchecksAndNewTopicChecks() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val travel = ProfileMetadata.PropertiesItem(value = "Travel")
        val food = ProfileMetadata.PropertiesItem(value = "Food")
        val member = MyMembershipData(
            id = "AI100200300",
            individual = Individual(
                preferences = arrayListOf(Preference(category = context.getString(R.string.marketing_preference_id), value = "Travel"))
            ),
        )
        val state = LoyaltyLandingUiState(
            membershipDetailsForProfileEdit = listOf(member),
            metadata = listOf(ProfileMetadata.ItemsItem(context.getString(R.string.preferences_key), listOf(travel, food))),
        )
        val events = mutableListOf<EditProfileUIEvents>()
        compose.setContent { TopicsInterestCard(state) { events += it } }
        compose.onNodeWithText(context.getString(R.string.topics_of_interest)).performClick()

        compose.onNodeWithText("Travel").performClick()
        compose.onNodeWithText("Food").performClick()
        assertEquals(
            listOf(EditProfileUIEvents.UpdateTopicsOfInterest(travel, false), EditProfileUIEvents.UpdateTopicsOfInterest(food, true)),
            events
        )
    }
}
