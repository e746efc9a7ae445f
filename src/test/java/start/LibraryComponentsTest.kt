package start

import android.Manifest
import android.app.PendingIntent
import android.app.job.JobScheduler
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcel
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.zxing.BarcodeFormat
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerBarcodeScannerScreen
import com.solvotia.airindia.ui.features.widget.core.helpers.AIWidgetReceiver
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import baggagescan.barcodeImage

/** Jobs that run in components of the served libraries, which the app's manifest declares (aapt merges no library manifest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class LibraryComponentsTest {
    @get:Rule
    val compose = createComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AIApplication>()

    /** The widget's refresh work goes to JobScheduler for WorkManager's job service, which a phone takes only when declared and bound by BIND_JOB_SERVICE. */
    @Test
    fun widgetRefreshWorkIsScheduledOnADeclaredJobService() {
        AIWidgetReceiver().onEnabled(app)
        val scheduler = app.getSystemService(JobScheduler::class.java)!!
        idleUntil { scheduler.allPendingJobs.isNotEmpty() }
        assertTrue(scheduler.allPendingJobs.isNotEmpty())
        for (job in scheduler.allPendingJobs) {
            assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.packageManager.getServiceInfo(job.service, 0).permission)
        }
    }

    /** A bag tag photo picked from the gallery on the scanner screen is read (the screen first asks ML Kit for its barcode client). */
    @Test
    fun bagTagPickedFromTheGalleryIsRead() {
        // The phone starts the content providers the manifest declares before the app (Robolectric doesn't)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
        val image = Uri.fromFile(barcodeImage("0987654321", BarcodeFormat.ITF, 600, 160))
        val registryOwner = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, if (contract is ActivityResultContracts.PickVisualMedia) image else false)
                }
            }
        }
        var scanned: Set<String>? = null
        compose.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides registryOwner) {
                BaggageTrackerBarcodeScannerScreen(BaseUIState(), emptySet(), emptySet(), initialScannerIntroShown = true,
                    isGalleryScanFailed = false, onBarcodeValueScanned = { scanned = it }, deleteScannedBarcode = {},
                    onCloseClicked = {}, onProceedClicked = {}, onInfoClicked = {}, setBaseUIState = {}, setBaggageTrackerUIState = {})
            }
        }
        compose.onNodeWithText(app.getString(R.string.choose_from_gallery)).performClick()
        compose.waitUntil(10_000) { scanned != null }
        assertEquals(setOf("0987654321"), scanned)
    }

    /** Once Play answers a review request, AIUtils.requestAppReview launches the review flow, which Play Core shows in its own dialog activity. */
    @Test
    fun reviewFlowOpensADeclaredActivity() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Play's answer: the review's confirmation intent, as the review service hands it over
        val answer = Parcel.obtain().apply {
            writeParcelable(PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE), 0)
            writeInt(0)
            setDataPosition(0)
        }
        ReviewManagerFactory.create(activity).launchReviewFlow(activity, ReviewInfo.CREATOR.createFromParcel(answer))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayCoreDialogWrapperActivity::class.java.name, app.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
    }
}
