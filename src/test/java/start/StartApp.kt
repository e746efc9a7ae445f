package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * The start command (README "Start the app"): runs AIApplication and MainActivity under Robolectric
 * against the back-end stand-in, prints the route that shows and saves a screenshot.
 *
 *   mvn -B -o test -Dtest=StartApp [-Dstart.uri=https://www.airline.example/in/en/manage/flight-status.html]
 *       [-Dstart.extras=widget_route=my_trip,notificationId=42] [-Dstart.onboarded=true] [-Dstart.wait=8000] [-Dstart.png=target/start.png]
 *
 * The start plays the host's part as a phone does: online (phoneOnline), with Play services (PlayServicesInstalled),
 * and queued background work runs (phoneRunsQueuedWork).
 *
 * Not part of the normal test run: surefire only picks up *Test classes unless -Dtest names this one.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = com.solvotia.airindia.ui.AIApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStub.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendStub.stop()
        }
    }

    @Test
    fun start() {
        val activityClass = Class.forName(System.getProperty("start.activity") ?: "com.solvotia.airindia.ui.ui.MainActivity")
            .asSubclass(Activity::class.java)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
        }
        System.getProperty("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('=').trim(), it.substringAfter('=').trim())
        }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A user who has been through onboarding before (the app's own first-run flag)
        if (System.getProperty("start.onboarded").toBoolean()) OnBoardingRepository(app).setUserOnBoarded(true)
        phoneRunsQueuedWork(app)
        phoneOnline(app)
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        val activity = controller.get()
        phoneOnline(activity)

        // Let the app run: main-thread messages, animations and the background work that feeds them.
        val waitMs = (System.getProperty("start.wait") ?: "8000").toLong()
        val looper = shadowOf(Looper.getMainLooper())
        var waited = 0L
        while (waited < waitMs) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            waited += 100
        }
        looper.idle()

        val route = findNavController(activity)?.currentBackStackEntry?.destination?.route
        println("START route=$route")
        (activity as? com.solvotia.airindia.ui.ui.MainActivity)?.let {
            println("START online=${androidx.lifecycle.ViewModelProvider(it)[com.solvotia.airindia.ui.ui.BaseViewModel::class.java].uiState.value.isConnected}")
        }
        println("START backend requests=${BackendStub.requests()}")

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png") ?: "target/start.png").absoluteFile
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screenshot=$png (${bitmap.width}x${bitmap.height})")
    }

    /** The nav controller observes the activity's lifecycle; find it among the observers. */
    internal fun findNavController(activity: Activity): NavController? {
        val registry = (activity as LifecycleOwner).lifecycle as LifecycleRegistry
        val mapField = LifecycleRegistry::class.java.declaredFields.first { it.name == "observerMap" }
        mapField.isAccessible = true
        val map = mapField.get(registry) as Iterable<*>
        for (entry in map) {
            val observer = (entry as Map.Entry<*, *>).key ?: continue
            for (f in observer.javaClass.declaredFields) {
                f.isAccessible = true
                val value = f.get(observer)
                if (value is NavController) return value
            }
        }
        return null
    }
}
