package booking

import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import java.io.File
import java.util.Base64
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import start.StartApp

// "Save your pass" on a boarding pass writes the pass as a PDF and hands it to the share sheet through the
// app's FileProvider (the share sheet itself is the system's). Its wallet button opens the save link.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class, shadows = [ShadowPdfDocument::class])
class SharePassRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Opens the boarding passes on one stored pass. */
    private fun showPass() {
        val app = compose.activity.application as AIApplication
        thread {
            (app.generatedComponent() as AppComponent).database.get().getBoardingPassDao().insertAll(arrayListOf(BoardingPass(
                boardingPassId = "BP1", myTripReference = "ABC123", journeyId = "JE1", flightNumber = "AI865", departureCode = "DEL",
                departureDate = "20261220060000", arrivalCode = "BOM", arrivalDate = "20261220081000", seat = "12A",
                qrCodeNew = "M1SHARMA/ANIL ABC123 DELBOMAI 0865")))
        }.join()
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("Boarding Passes") }
        compose.waitForIdle()
        val passes = ViewModelProvider(nav.currentBackStackEntry!!)[BoardingPassViewModel::class.java]
        compose.runOnUiThread { passes.getBoardingPassesFromBoardingPassIds(listOf("BP1")) }
        repeat(50) { passes.uiState.value.let { if (it.boardingPassEntities == null || it.shouldEnableAddToWalletOption == null) { compose.waitForIdle(); Thread.sleep(20) } } }
    }

    @Test
    fun savingAPassSharesItsPdf() {
        val app = compose.activity.application as AIApplication
        showPass()

        compose.onNodeWithText(compose.activity.getString(R.string.save_your_pass)).performScrollTo().performClick()
        compose.waitForIdle()

        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "application/pdf", share.action to share.type)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.solvotia.airindia.ui.provider", uri.authority)
        assertEquals("/files/SAMPLE_CARRIER_BOARDING_PASS.pdf", uri.path)
        assertTrue(File(app.filesDir, "SAMPLE_CARRIER_BOARDING_PASS.pdf").exists())
    }

    /** "Add to Google Wallet" shows on a phone with Google Wallet (the app's Remote Config value on), and opens the save link made for the pass. */
    @Test
    fun walletButtonOpensTheSaveLinkOfThePass() {
        showPass()
        val unlabelled = SemanticsMatcher("unlabelled") { SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config }
        // The wallet's image button comes last, below "Save your pass" and "Flight status" (the first is the back arrow)
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and unlabelled)
            .onLast().performScrollTo().performClick()
        var opened: Intent? = null
        repeat(100) { if (opened == null) { compose.waitForIdle(); Thread.sleep(20); opened = shadowOf(compose.activity).nextStartedActivity } }
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        // The stand-in's link carries the journey element id of the pass
        assertEquals("https://pay.google.com/gp/v/save/" + Base64.getUrlEncoder().withoutPadding().encodeToString("JE1".toByteArray()), opened?.dataString)
    }
}

/** Robolectric has no PDF engine: the framework's PdfDocument gets document and page handles, and writes nothing. */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    companion object {
        @JvmStatic
        @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long = 1
    }
}
