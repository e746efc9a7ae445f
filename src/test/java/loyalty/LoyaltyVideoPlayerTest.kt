package loyalty

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.IFEContentsVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What's New video: the player opens on the given address, reports the page as loaded, and back closes it. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyVideoPlayerTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun loadsThenBackCloses() {
        var loaded = 0
        var closed = 0
        compose.setContent {
            IFEContentsVideoPlayer(
                uri = Uri.parse("http://127.0.0.1/whatsnew.mp4"),
                onClosed = { closed++ },
                heading = "",
                onPageLoaded = { loaded++ },
            )
        }
        compose.waitForIdle()
        assertEquals(1, loaded)
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertEquals(1, closed)
    }
}
