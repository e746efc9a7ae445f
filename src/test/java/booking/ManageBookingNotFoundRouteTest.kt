package booking

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import backend.BackendStub
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels.ManageBookingViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.idleMainLooper
import start.waitStepping
import start.startMainActivity

// A booking that can't be found by PNR and last name is told in a toast, and the form stays.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class ManageBookingNotFoundRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aBookingNotFoundShowsAFinishedToast() {
        val (activity, nav) = startMainActivity { idleMainLooper(30) }
        nav.navigate("manage_booking")
        compose.waitForIdle()
        val entry = nav.getBackStackEntry("manage_booking")
        val viewModel = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory)[ManageBookingViewModel::class.java]
        viewModel.setPnrNumberState("ZZZ999")
        viewModel.setLastNameState("Sharma")
        compose.waitForIdle()

        compose.onNodeWithText(activity.getString(R.string.submit)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { ShadowToast.shownToastCount() > 0 }

        // The route shows the message as it stands; a format placeholder in it would show as is.
        val toast = ShadowToast.getTextOfLatestToast()
        assertFalse(toast, "%" in toast)
        assertEquals("manage_booking/manage_booking_landing_screen", nav.currentBackStackEntry!!.destination.route)
    }
}
