/*
 * Turns one network result for a PNR baggage lookup into values emitted to a flow collector. A
 * success with a non-empty list is stored through the repository, and the PNR read back by pnr and
 * lastName is emitted. Any other outcome becomes an error value with no data. Unlike the tag path,
 * no object's state is changed and no success carries a fallback value.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.BaggageTrackerResponseError
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.BaggageTrackerPnrData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class PnrBaggageDetailsEmitter(
    private val res: Resource<out BaggageTrackerResponse<List<BaggageTrackerPnrData>>?>,
    private val repository: BaggageTrackerRepositoryImpl,
    private val request: GetPnrBaggageDetailsRequest,
) {
    suspend fun collectInto(collector: FlowCollector<Resource<BaggageTrackerPnr>>) {
        when (res.status) {
            Status.SUCCESS -> handleSuccess(collector)
            Status.ERROR -> handleError(collector)
            // Loading emits no data and does no database work.
            Status.LOADING -> collector.emit(Resource.loading(null))
        }
    }

    private suspend fun handleSuccess(collector: FlowCollector<Resource<BaggageTrackerPnr>>) {
        val data = res.data
        // An empty list is treated the same as missing data and leads to the error branch.
        if (data != null && !data.hasError && data.data != null && data.data?.isNotEmpty() == true) {
            try {
                repository.insertPnrToDB(request, data)
                // Reading back from storage means the emitted PNR reflects what was saved, not the
                // raw response.
                val dbData = repository.getPnrDetails(request.pnr, request.lastName)
                collector.emit(Resource.success(dbData))
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops, instead of being emitted as an
                // error.
                throw e
            } catch (e: Exception) {
                collector.emit(
                    Resource.error(repository.baggageTrackerPnrErrorMap.messageInformationUnavailable, null),
                )
            }
        } else {
            // Here the status was SUCCESS but the payload was unusable. The result's own message
            // is used when present, otherwise the generic one.
            collector.emit(
                Resource.error(
                    res.message ?: repository.baggageTrackerPnrErrorMap.messageInformationUnavailable,
                    null
                )
            )
        }
    }

    private suspend fun handleError(collector: FlowCollector<Resource<BaggageTrackerPnr>>) {
        // A null message is passed to the parser as the text "null". A parse result of null still
        // falls through to the generic message below.
        val error = BaggageTrackerResponseError.fromJson(res.message.toString())
        // Order of choice: first the mapped text for the error code, then the parsed message when
        // there is no code or the lookup yields null, then the generic unavailable message.
        val errorMessage = error?.code?.let { code ->
            repository.baggageTrackerPnrErrorMap.getErrorMessage(code)
        } ?: error?.message ?: repository.baggageTrackerPnrErrorMap.messageInformationUnavailable
        collector.emit(Resource.error(errorMessage, null))
    }
}
