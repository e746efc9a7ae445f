package loyalty

import app.di.modules.BackendUrl
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di.ClaimUkPointModule
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimPointsAccrual
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimUKPointsRequest
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.domain.ClaimUkPointsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** M14: claim the points of a partner (UK) flight, through the claim use case, its repository and service. */
class ClaimUkPointsJobTest {
    private lateinit var useCase: ClaimUkPointsUseCase

    @Before
    fun start() {
        BackendStub.start()
        val retrofit = Retrofit.Builder()
            .baseUrl(BackendUrl.of("https://api-loyalty.carrier.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        useCase = ClaimUkPointModule.provideClaimUkPointUseCase(
            ClaimUkPointModule.providesClaimUkPointRepository(
                ClaimUkPointModule.provideLoyaltyClaimUKPointsService(retrofit)
            )
        )
    }

    @After
    fun stop() = BackendStub.stop()

    private suspend fun <T> Flow<Resource<T>>.result() = toList().last()

    @Test
    fun partnerFlightIsFoundThenCreditedOnce() = runBlocking {
        val found = useCase.retrieveUKClaimDetails(ClaimUKPointsRequest("1252100000022", "2024-07-20")).result()
        assertEquals(Status.SUCCESS, found.status)
        val flight = found.data!!.data!!.accrualFlights!!.single()
        assertEquals("DEL", flight.departure?.cityCode)
        assertEquals("Not Claimed", flight.bookingStatus)

        val claim = ClaimPointsAccrual(flight.ticketNumber!!, flight.token!!, "Silver")
        val credited = useCase.getClaimPointsAccrual(claim).result()
        assertEquals("Success", credited.data?.status)

        // A second claim of the same flight is refused with the already-claimed code.
        val again = useCase.getClaimPointsAccrual(claim).result()
        assertTrue(again.data?.hasError == true)
        assertEquals("4103", again.data?.code)
    }
}
