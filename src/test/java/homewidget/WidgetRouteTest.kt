package homewidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import app.widget.WidgetStateDefinition
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.widget.core.helpers.AIWidgetReceiver
import com.solvotia.airindia.ui.features.widget.core.helpers.WidgetWorker
import com.solvotia.airindia.ui.features.widget.presentation.state.WidgetState
import com.solvotia.airindia.ui.ui.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp
import widget.AppWidget
import start.idleUntil

// The home-screen widget shows the next stored trip, or a time-of-day greeting when there is none, and its tap opens the app on My Trips.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WidgetRouteTest {
    private val app = ApplicationProvider.getApplicationContext<AIApplication>()
    private val zone = TimeZone.getDefault()

    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    // The widget's state file and the preference store outlive the test's application in this JVM
    @After
    fun restore(): Unit = runBlocking {
        TimeZone.setDefault(zone)
        PreferenceStore(app).setLoyaltyUserFirstName(null)
        WidgetStateDefinition.getDataStore(app, "").updateData { WidgetState.Loading }
    }

    private fun utc(hours: Int) = SimpleDateFormat("yyyyMMddHHmmss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(System.currentTimeMillis() + hours * 3_600_000L))

    private fun widgetState() = runBlocking { WidgetStateDefinition.getDataStore(app, "").data.first() }

    @Test
    fun placedWidgetShowsTheNextTripThenTheGreeting() {
        // One widget placed on the home screen; the receiver schedules its refresh
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, AIWidgetReceiver::class.java) }
        shadowOf(AppWidgetManager.getInstance(app)).apply { addInstalledProvider(info); addBoundWidget(7, info) }
        AIWidgetReceiver().onEnabled(app)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("widget_refresh").get().single()
        assertEquals(setOf(WidgetWorker::class.java.name), work.tags)
        assertEquals(20 * 60_000L, work.periodicityInfo!!.repeatIntervalMillis)

        // A stored trip leaving in five hours: the worker, made by the app's worker factory, shows it
        val component = app.generatedComponent() as AppComponent
        runBlocking {
            component.myTripRepository.get().saveTripsData(TripsData(
                myTripData = MyTrips(reference = "ABC123", lastName = "SHARMA", tripType = "O"),
                legsList = listOf(Legs(boundId = "1", myTripReference = "ABC123", departureCode = "DEL", departureCityName = "Delhi",
                    departureDate = "20261215100000", departureDateUTC = utc(5), arrivalCode = "BOM", arrivalCityName = "Mumbai",
                    arrivalDate = "20261215121000", arrivalDateUTC = utc(7), flightNumber = "865", airlineCode = "AI",
                    statusCode = "HK", duration = "7800", departureTerminal = "T3"))))
        }
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        val worker = app.workManagerConfiguration.workerFactory.createWorkerWithDefaultFallback(app, WidgetWorker::class.java.name, params)!!
        assertEquals(ListenableWorker.Result.success(), runBlocking { (worker as WidgetWorker).doWork() })
        val trip = (widgetState() as WidgetState.Available).widgetInfo
        assertEquals(listOf("DEL", "Delhi", "10:00 AM", "15 Dec", "BOM", "12:10 PM", "T3", "2H 10M"),
            listOf(trip.departureCode, trip.departureCity, trip.departureTime, trip.departureDate, trip.arrivalCode, trip.arrivalTime, trip.terminal, trip.duration))

        // The trip is removed: the updater that the trip screens call shows the member's evening greeting
        val hourNow = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + ((19 - hourNow + 36) % 24 - 12).let { if (it < 0) "$it" else "+$it" }))
        PreferenceStore(app).setLoyaltyUserFirstName("Asha")
        runBlocking {
            component.myTripRepository.get().clearAllTrips()
            component.widgetUseCase.get().updateWidgetState()
        }
        val greeting = (widgetState() as WidgetState.NoUpcomingTrips).widgetInfo
        assertEquals("Good Evening" to "Asha", app.getString(greeting.greeting) to greeting.name)
    }

    @Test
    fun widgetTapOpensMyTripsInTheRunningApp() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val route = { StartApp().findNavController(controller.get())?.currentBackStackEntry?.destination?.route }
        idleUntil { route() == "Home" }

        // Glance runs the trip widget's click lambda in its session (a WorkManager job that Robolectric
        // doesn't run): call what the lambda calls, and hand its intent to the running activity
        AppWidget::class.java.getDeclaredMethod("openApp", Context::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(AppWidget(), app, "my_trip")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        controller.newIntent(intent)
        idleUntil { route() == "My Trips" }
        assertEquals("My Trips", route())
    }

}
