/*
 * Implements FlightDisruptionRepository by forwarding each request to the injected API service
 * inside networkBoundResource. Both methods therefore return whatever that helper builds around
 * the call, not the raw service response.
 */
package renritix.repository

import domain.FlightDisruptionRepository
import remote.FlightDisruptionApiService
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.RenriTixRequest

class RenriTixRepositoryImpl(
    private val renriTixApiService: FlightDisruptionApiService
) : FlightDisruptionRepository {

    override fun emailDisruptionStatement(
        email: String,
        request: RenriTixRequest
    ) = networkBoundResource {
        renriTixApiService.emailDisruptionStatement(email, request)
    }

    override fun verifyAndRetrieve(
        request: RenriTixRequest
    ) = networkBoundResource {
        renriTixApiService.verifyAndRetrieve(request)
    }
}
