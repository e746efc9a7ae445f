package onboarding

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.bookflight.domain.BookFlightContract
import app.datastore.PreferenceStore
import app.onboarding.OnBoardingRepository
import app.onboarding.OnBoardingUseCase
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.onboarding.presentation.OnBoardingRoute
import com.solvotia.airindia.ui.features.onboarding.presentation.viewmodels.OnBoardingViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first run seeds airports, cabin classes and countries from the bundled data and marks the user onboarded. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingSeedTest {
    private val saved = mutableMapOf<String, Any?>()

    /** Records the argument of each call of the named methods; everything else answers nothing. */
    private inline fun <reified T> recorder(vararg names: String): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name in names) saved[m.name] = args?.firstOrNull()
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private val bookFlight = object : BookFlightContract {
        override suspend fun getClassTypes(): List<ClassType> = emptyList()
        override suspend fun saveAirportList(airportList: ArrayList<Pair<AirportDetails?, AirportDetails?>>?) {}
        override suspend fun saveFlightSearch(airportList: ArrayList<Pair<AirportDetails?, AirportDetails?>>?) {}
        override suspend fun saveClassTypes(classTypes: List<ClassType>?) { saved["classTypes"] = classTypes }
    }

    @Test
    fun firstRunSeedsBundledDataAndMarksOnboarded() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val onBoarding = OnBoardingRepository(context)
        val viewModel = OnBoardingViewModel(
            OnBoardingUseCase(onBoarding), bookFlight,
            recorder<AirIndiaRepository>("saveRecentAirports"),
            recorder<LoyaltyUseCaseProvider>("insertBundleDataToCountry"),
            PreferenceStore(context)
        )
        assertFalse(onBoarding.isUserOnBoarded())

        viewModel.insertBundleDataToAirportDb(context)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.insertBundleDataToCabinClassDb(context)
        viewModel.insertBundleDataToCountry(context)
        viewModel.setSelectedRouteAndData(OnBoardingRoute.entries.last())
        viewModel.setUserOnBoarded(true)

        @Suppress("UNCHECKED_CAST")
        val airports = saved["saveRecentAirports"] as List<AirportDetails>
        assertTrue(airports.any { it.airportCode == "DEL" && it.isPopular == true })
        @Suppress("UNCHECKED_CAST")
        val classes = saved["classTypes"] as List<ClassType>
        assertEquals(listOf("ECONOMY", "PEYCFF", "BUSINESS", "FIRST"), classes.map { it.classValue })
        @Suppress("UNCHECKED_CAST")
        assertTrue((saved["insertBundleDataToCountry"] as List<LoyaltyCountry>).any { it.countryCode == "IN" })
        assertEquals(OnBoardingRoute.entries.last(), viewModel.getUiState().value.route)
        assertTrue(onBoarding.isUserOnBoarded())
    }
}
