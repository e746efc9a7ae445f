package shell

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.google.gson.JsonParser
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A newer app version is offered (update → Play Store, or skip, not offered again), then the release notes of this version show until "Get started".
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class AppUpdateRouteTest {
    companion object {
        /** The stand-in's data with a published version newer than this build's 6073 (minimum 6000: the update may be skipped). */
        @JvmStatic @BeforeClass fun start() {
            val dir = Files.createTempDirectory("backend-data").toFile()
            File("stubs/backend/data").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
            val shell = JsonParser.parseString(File(dir, "shell.json").readText()).asJsonObject
            shell.getAsJsonObject("appVersion").addProperty("latest", 6100)
            File(dir, "shell.json").writeText(shell.toString())
            System.setProperty("airindia.backend.data", dir.path)
            BackendStub.start()
        }
        @JvmStatic @AfterClass fun stop() {
            BackendStub.stop()
            System.clearProperty("airindia.backend.data")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AIApplication>()
    private val store: PreferenceStore get() = (app.generatedComponent() as AppComponent).preferenceStore.get()

    @After
    fun forgetVersions() {
        store.whatsNewShowedAppVersion = 0
        store.skippedAppVersionCode = 0
        store.updateSkippedTime = 0
    }

    private fun versionChecks() = BackendStub.requests().count { "mobile-api/v1/app-version" in it }

    @Test
    fun updateIsOfferedOnceThenTheReleaseNotesShow() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        store.whatsNewShowedAppVersion = 6000 // What's New was last shown by an older build
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Skip").fetchSemanticsNodes().isNotEmpty() }

            compose.onNodeWithText(app.getString(R.string.form_submit_success_back_to_ETB)).performClick()
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.dataString }.toList()
            assertTrue(started.toString(), "market://details?id=com.solvotia.airindia.ui" in started)

            compose.onNodeWithText("Skip").performClick()
            compose.waitUntil(10_000) {
                compose.onAllNodesWithText("Your boarding pass opens by itself on the day of your flight").fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText(app.getString(R.string.get_started)).performClick()
            compose.waitForIdle()
            assertEquals(6073, store.whatsNewShowedAppVersion)
            compose.onNodeWithText(app.getString(R.string.get_started)).assertDoesNotExist()
        }

        // At the next start the version is checked again, but the skipped one is not offered again
        val checks = versionChecks()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(20_000) { versionChecks() > checks }
            repeat(20) { Thread.sleep(50); compose.waitForIdle() } // the answer is collected
            scenario.onActivity { assertFalse(ViewModelProvider(it)[BaseViewModel::class.java].uiState.value.isUpdateAvailable) }
            compose.onNodeWithText("Skip").assertDoesNotExist()
        }
    }

    // Back from the background the version is checked again: an update skipped more than a week ago is offered again
    @Test
    fun skippedUpdateIsOfferedAgainOnReturnFromTheBackground() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        store.skippedAppVersionCode = 6100
        store.updateSkippedTime = System.currentTimeMillis()
        val checks = versionChecks()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(20_000) { versionChecks() > checks }
            scenario.moveToState(Lifecycle.State.CREATED)
            compose.waitUntil(20_000) { versionChecks() > checks + 1 }
            repeat(20) { Thread.sleep(50); compose.waitForIdle() } // the answer is collected
            compose.onNodeWithText("Skip").assertDoesNotExist()

            store.updateSkippedTime = System.currentTimeMillis() - 8 * 24 * 3_600_000L
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Skip").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
