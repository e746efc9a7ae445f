package flightinfo

import app.di.modules.BackendUrl
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import app.airindia.repository.AirIndiaRepository
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.toList
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import org.robolectric.Shadows.shadowOf

/** Test helpers: the back-end stand-in at a fixed clock, Retrofit services on the app's base URL, and unused DAOs. */
object FlightInfoBackend {
    const val NOW = "2026-12-14T10:00:00Z" // a Monday

    fun start() {
        System.setProperty("airindia.backend.now", NOW)
        BackendStub.start()
    }

    fun stop() {
        BackendStub.stop()
        System.clearProperty("airindia.backend.now")
    }

    inline fun <reified T> service(): T =
        Retrofit.Builder().baseUrl(BackendUrl.of("https://api-mobile.carrier.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)

    /** A DAO or service that the path under test never calls. */
    inline fun <reified T> unused(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("unexpected call ${m.name}")
        } as T

    /** The app's main repository as far as the flight-information token goes (and no code-share logos). */
    fun tokens(api: FlightStatusApiServices): AirIndiaRepository =
        java.lang.reflect.Proxy.newProxyInstance(AirIndiaRepository::class.java.classLoader, arrayOf(AirIndiaRepository::class.java)) { _, m, _ ->
            when (m.name) {
                "getJWTToken" -> flowOf(Resource.success(runBlocking { api.getJWTToken() }))
                "fetchCodeShares" -> emptyFlow<Resource<Any>>()
                else -> throw AssertionError("unexpected call ${m.name}")
            }
        } as AirIndiaRepository

    suspend fun <T> Flow<Resource<T>>.result(): Resource<T> = toList().last { it.status != Status.LOADING }

    /** Ends the view model's work (a fetch still storing its answer, its watches) before the test closes its database:
     *  left running, that work met the closed database in a later test of the same JVM. */
    fun ViewModel.endWork() {
        val work = viewModelScope.coroutineContext.job
        viewModelScope.cancel()
        val deadline = System.currentTimeMillis() + 10_000
        while (!work.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
