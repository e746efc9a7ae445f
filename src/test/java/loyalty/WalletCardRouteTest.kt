package loyalty

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.ui.MainActivity
import java.util.Base64
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import member.signedInLoyaltyHome
import member.signOutMember
import start.StartApp
import start.phoneOnline
import start.waitStepping

/** On a phone with Google Wallet, a member's tier benefits (opened from the club card) offer "Add to Google Wallet", which opens the save link the loyalty-card service made for the member's card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class WalletCardRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AIApplication>()
    private val component get() = app.generatedComponent() as AppComponent

    @After
    fun signOut() = signOutMember(component)

    @Test
    fun addToWalletOpensTheSaveLinkOfTheMembersCard() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        phoneOnline(app)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val nav = StartApp().findNavController(activity)!!
            val vm = compose.signedInLoyaltyHome(nav, component, "AI1000002")
            // the member's club card opens the tier benefits
            val clubCard = hasClickAction() and hasText("AI1000002")
            compose.waitStepping { compose.onAllNodes(clubCard).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(clubCard).onFirst().performClick()
            compose.waitStepping { vm.uiState.value.route == LoyaltyRoute.TIER_BENEFITS }

            val card = hasClickAction() and hasAnySibling(hasText(activity.getString(R.string.add_to_google_wallet_message)))
            compose.waitStepping { compose.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(card).performClick()
            var opened: android.content.Intent? = null
            compose.waitStepping { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
            // the stand-in's save link names the member's card
            assertEquals("https://pay.google.com/gp/v/save/" + Base64.getUrlEncoder().withoutPadding().encodeToString("AI1000002".toByteArray()), opened?.dataString)
        }
    }
}
