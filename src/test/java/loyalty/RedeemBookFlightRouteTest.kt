package loyalty

import app.onboarding.OnBoardingRepository
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import member.signedInLoyaltyHome
import member.signOutMember
import payment.PaymentOption
import start.StartApp
import start.phoneOnline
import start.waitStepping

/** A member's "book with points" card on the member home's redeem tab opens Book Flight paying with points. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class RedeemBookFlightRouteTest {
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
    fun redeemTabsBookCardOpensBookFlightPayingWithPoints() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        // the member home shows only on a validated network
        phoneOnline(app)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val nav = StartApp().findNavController(activity)!!
            val vm = compose.signedInLoyaltyHome(nav, component, "AI1000002")

            compose.waitStepping { compose.onAllNodesWithText("Redeem Points").fetchSemanticsNodes().isNotEmpty() }
            val tab = compose.onAllNodesWithText("Redeem Points").onFirst()
            val tabBottom = tab.fetchSemanticsNode().let { it.positionInRoot.y + it.size.height }
            tab.performSemanticsAction(SemanticsActions.OnClick)
            // the pager moves to the redeem page as the clock runs
            var steps = 0
            compose.waitStepping { ++steps > 20 }
            // the redeem page's first card (book with points) is the first tap target below the tabs on the page shown (unclipped positions)
            val width = activity.window.decorView.width
            val cards = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction()))
            val first = cards.fetchSemanticsNodes().withIndex()
                .filter { it.value.positionInRoot.y >= tabBottom && it.value.positionInRoot.x >= 0f && it.value.positionInRoot.x < width }
                .minBy { it.value.positionInRoot.y }.index
            cards[first].performSemanticsAction(SemanticsActions.OnClick)
            compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "Book Flight" && nav.currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith("BookFlightViewModel") } }
            val bookFlight = ViewModelProvider(nav.currentBackStackEntry!!)[BookFlightViewModel::class.java]
            compose.waitStepping { bookFlight.uiState.value.flightBookingDetails.payBy != null }
            assertEquals(PaymentOption.POINT.value, bookFlight.uiState.value.flightBookingDetails.payBy)
        }
    }
}
