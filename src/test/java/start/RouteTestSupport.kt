package start

import android.os.Looper
import androidx.navigation.NavController
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Shared helpers of the route tests: MainActivity under Robolectric with a paused main looper.

/** Runs the main looper for [rounds] steps of 100 ms, sleeping [sleepMs] after each (background work lands). */
fun idleMainLooper(rounds: Int = 20, sleepMs: Long = 10) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(sleepMs)
}

/** Runs the main looper (at least [minRounds] steps) until [done] or [timeoutMs] has passed. */
fun idleUntil(timeoutMs: Long = 20_000, sleepMs: Long = 20, minRounds: Int = 0, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    var rounds = 0
    while ((rounds++ < minRounds || !done()) && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(sleepMs)
    }
}

/** Starts MainActivity, runs [idle], and hands back the activity with the nav host's controller. */
fun startMainActivity(idle: () -> Unit = { idleMainLooper() }): Pair<MainActivity, NavController> {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    return activity to StartApp().findNavController(activity)!!
}
