package member

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

/** A signed-in member signs out from their profile (its "Log out" button, then confirm); the loyalty tab goes back to the signed-out landing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class SignOutRouteTest {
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
    fun signOutFromProfileLeadsToTheSignedOutLanding() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val nav = StartApp().findNavController(activity)!!
            compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "Home" }
            scenario.onActivity { nav.navigate("Loyalty") }
            val store = { nav.currentBackStackEntry!!.viewModelStore }
            val key = { store().keys().singleOrNull { it.endsWith(LandingScreenViewModel::class.java.canonicalName!!) } }
            compose.waitStepping { key() != null }
            val vm = store().get(key()!!) as LandingScreenViewModel
            compose.waitStepping { vm.uiState.value.route == LoyaltyRoute.LOYALTY }

            // The browser sign-in stores the member's credentials, then their details are fetched
            signInMember(component, "AI1000002")
            compose.waitStepping { vm.uiState.value.route == LoyaltyRoute.LOYALTY_HOME }

            scenario.onActivity { vm.setSelectedRouteAndData(LoyaltyRoute.PROFILE, null) }
            compose.waitStepping { compose.onAllNodesWithText(app.getString(R.string.log_out)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.log_out)).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitStepping { compose.onAllNodesWithText(app.getString(R.string.text_confirm)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.text_confirm)).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitStepping { component.preferenceStore.get().membershipId2 == null }
            compose.waitStepping { vm.uiState.value.route == LoyaltyRoute.LOYALTY && !vm.uiState.value.isLoading }
        }
    }
}
