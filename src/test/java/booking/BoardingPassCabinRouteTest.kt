package booking

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

// A pass's cabin badge takes its cabin's colours. The badge shows the cabin named from the
// booking class (F: first class) and the card picks the colours by that name: first class on
// cream, not the plain red of business.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoardingPassCabinRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Red, green and blue of the badge's top-left corner, under the cabin's name. */
    private fun badgeCorner(passes: BoardingPassViewModel, id: String, cabin: Int): List<Float> {
        compose.runOnUiThread { passes.getBoardingPassesFromBoardingPassIds(listOf(id)) }
        repeat(50) { if (passes.uiState.value.boardingPassEntities?.firstOrNull()?.boardingPassId != id) { compose.waitForIdle(); Thread.sleep(20) } }
        compose.waitForIdle()
        val badge = compose.onNodeWithText(compose.activity.getString(cabin).uppercase()).fetchSemanticsNode().boundsInWindow
        var pixel = 0
        compose.runOnUiThread {
            val root = compose.activity.window.decorView
            val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(screen))
            pixel = screen.getPixel(badge.left.toInt() + 1, badge.top.toInt())
        }
        return listOf(Color.red(pixel) / 255f, Color.green(pixel) / 255f, Color.blue(pixel) / 255f)
    }

    @Test
    fun aFirstClassPassShowsTheFirstClassColours() {
        val app = compose.activity.application as AIApplication
        thread {
            (app.generatedComponent() as AppComponent).database.get().getBoardingPassDao().insertAll(ArrayList(listOf("F").map { cabin ->
                BoardingPass(boardingPassId = "BP$cabin", myTripReference = "ABC123", journeyId = "JE$cabin", flightNumber = "AI865",
                    departureCode = "DEL", departureDate = "20261220060000", arrivalCode = "BOM", arrivalDate = "20261220081000",
                    classType = cabin, seat = "2A", qrCodeNew = "M1SHARMA/ANIL ABC123 DELBOMAI 0865")
            }))
        }.join()
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("Boarding Passes") }
        compose.waitForIdle()
        val passes = ViewModelProvider(nav.currentBackStackEntry!!)[BoardingPassViewModel::class.java]

        val (red, green, _) = badgeCorner(passes, "BPF", R.string.first_class)
        assertTrue("first class on cream: $red $green", red > 0.9f && green > 0.6f)
    }
}
