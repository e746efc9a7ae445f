package booking.scan

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import camera.ImageFileCamera
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp
import start.idleMainLooper

// On the "Add Trip" route: the form's scan button opens the scanner, and the scanned e-ticket's trip is added (the form's own coroutine runs on the main looper here).
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AddTripFormScanRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @After
    fun restore() { System.clearProperty(ImageFileCamera.PROPERTY) }

    private fun idle() = idleMainLooper(30)

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    @Test
    fun scannedETicketAddsItsTripAndOpensMyTrips() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty(ImageFileCamera.PROPERTY, eTicketImage("ABC123", "SHARMA"))
        idle()
        val nav = StartApp().findNavController(activity)!!
        nav.navigate("Add Trip")
        idle()
        val scan = activity.getString(R.string.aeye_button_share)
        val button = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == scan } }
        button.config[SemanticsActions.OnClick].action!!()
        repeat(5) { idle() }

        assertEquals("My Trips", nav.currentBackStackEntry!!.destination.route)
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[MyTripViewModel::class.java]
        assertNotNull(runBlocking { viewModel.myTripUseCase.getTripData("ABC123") })
    }
}
