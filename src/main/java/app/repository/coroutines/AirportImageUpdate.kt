/*
 * Looks up image paths for one airport code and pushes the results into the caller's producer
 * channel. It first sends the stored details if they already have a landscape image. It then
 * queries the backend through networkBoundResource. On a SUCCESS state it copies the returned
 * tablet and mobile image paths onto those stored details, saves them in the background and sends
 * them again. A collector can therefore get the same airport twice, first cached and then
 * refreshed.
 */
package app.repository.coroutines

import app.di.modules.BackendUrl
import com.solvotia.airindia.ui.core.models.getImageByAirport.Expressions
import com.solvotia.airindia.ui.core.models.getImageByAirport.GetImageByAirportCode
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.google.gson.Gson
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AirportImageUpdate(private val repo: AppRepositoryImpl, private val airportCodes: String) {
    suspend operator fun invoke(it: ProducerScope<AirportDetails?>) {
        // The whole airportCodes string becomes one Expressions entry, so the OR logOp joins just
        // that entry.
        val expressions = listOf(airportCodes).map { expressions ->
            Expressions(expressions)
        }
        val codeObject = GetImageByAirportCode()
        codeObject.logOp = "OR"
        codeObject.expressions.addAll(expressions)

        val codeObjectStr = Gson().toJson(codeObject)
        val pathsVal = withContext(Dispatchers.IO) {
            URLEncoder.encode(";airportCodes=$codeObjectStr", Charsets.UTF_8.name()) +
                URLEncoder.encode(";variation=mobile", Charsets.UTF_8.name())
        }

        // firstOrNull keeps only the first DAO emission; if it is null, nothing cached is sent and
        // the success branch has no object to update or save.
        val airportDetails = withContext(Dispatchers.IO) { repo.airportDao.observeAirport(airportCodes) }.firstOrNull()
        // Emit the cached details first when an image is already stored
        if (airportDetails?.landscapeImgUrl.isNullOrBlank().not()) {
            it.trySend(airportDetails)
        }
        networkBoundResource {
            val pathsStr = BackendUrl.of("https://www.airline.example/graphql/execute.json/airline/getImageByAirportCode$pathsVal")
            repo.appApiService.fetchAirportImageByAirportCode(pathsStr)
        }.flowOn(Dispatchers.IO).collect { state ->
            when (state.status) {
                Status.SUCCESS -> {
                    // Only an exact airportCode match counts; without one, both image paths are
                    // set to null on the stored object before it is saved.
                    val airportImage = state.data?.data?.airportsList?.items?.find { it.airportCode == airportCodes }
                    airportDetails?.landscapeImgUrl = airportImage?.img?.tabletImage?.path
                    airportDetails?.portraitImgUrl = airportImage?.img?.mobileImage?.path

                    // The insert runs in its own detached scope, so the following trySend does not
                    // wait for the database write.
                    CoroutineScope(Dispatchers.IO).launch {
                        airportDetails?.let { repo.airportDao.insert(it) }
                    }
                    it.trySend(airportDetails)
                }
                else -> {}
            }
        }
    }
}
