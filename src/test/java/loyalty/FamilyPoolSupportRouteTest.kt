package loyalty

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.validation.OktaManager
import backend.BackendStub
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.navigation.navigateToFamilyPool
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

/** A member with no pool gets the empty family pool page, whose "Raise request" opens the support page in the app's web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class FamilyPoolSupportRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun raiseRequestOpensTheSupportPage() {
        member.loyaltyRetrofit(OktaManager(ApplicationProvider.getApplicationContext()), "AI1000002")
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigateToFamilyPool(membershipId = "AI1000002", rewardPoints = "5120") }
        val raise = compose.activity.getString(R.string.raise_request)
        compose.waitStepping {
            compose.onAllNodesWithText(raise).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(raise).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("Web View?url={url}&pageHeader={pageHeader}", nav.currentDestination?.route)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("url")!!.contains("subcategory=Family%20Pool%20Question"))
    }
}
