/*
 * Turns one network result for a bag tag lookup into values emitted to a flow collector, updating
 * local storage along the way. collectInto picks a branch from the result's status. A usable
 * success payload is stored through the repository, and the stored tag is read back and emitted.
 * An error either re-emits a tag already known to be valid or lets the repository emit the error
 * and then saves the returned status. Several branches change existingTag's validStatus in place,
 * so the caller's tag object shows the outcome.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class BagTagDetailsEmitter(
    private val res: Resource<out BaggageTrackerResponse<BaggageTrackerTagData>?>,
    private val existingTag: BaggageTrackerTag,
    private val repository: BaggageTrackerRepositoryImpl,
    private val request: GetBagTagDetailsRequest,
) {
    suspend fun collectInto(collector: FlowCollector<Resource<BaggageTrackerTag>>) {
        when (res.status) {
            Status.SUCCESS -> handleSuccess(collector)
            Status.ERROR -> handleError(collector)
            // Loading emits no data and does no database work.
            Status.LOADING -> collector.emit(Resource.loading(null))
        }
    }

    private suspend fun handleSuccess(collector: FlowCollector<Resource<BaggageTrackerTag>>) {
        val data = res.data
        val existingTagNumber = data?.data?.tagNumber
        // All four checks must hold. A payload with hasError set, no inner data, or no tag number
        // goes to the UNKNOWN branch instead of being stored.
        if (data != null && !data.hasError && data.data != null && existingTagNumber != null) {
            try {
                val id = repository.insertPnrTagToDB(request, data)
                if (id == null) {
                    // The tag could not be stored, so it is reported as invalid
                    existingTag.validStatus = BaggageTrackerTagValidStatus.INVALID
                    collector.emit(Resource.success(existingTag))
                } else {
                    // The emitted tag is read back from storage by the new id, not built from the
                    // network payload, so it shows what was actually saved.
                    val dbTag = repository.getPnrTag(id)
                    collector.emit(Resource.success(dbTag))
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops, instead of being turned into an
                // error value below.
                throw e
            } catch (e: Exception) {
                // Any other failure while storing or reading back becomes an error with the
                // generic unavailable message and no data.
                collector.emit(Resource.error(repository.baggageTrackerPnrErrorMap.messageInformationUnavailable, null))
            }
        } else {
            // An unusable success payload is still emitted as success, with the existing tag
            // marked UNKNOWN.
            existingTag.validStatus = BaggageTrackerTagValidStatus.UNKNOWN
            collector.emit(Resource.success(existingTag))
        }
    }

    private suspend fun handleError(collector: FlowCollector<Resource<BaggageTrackerTag>>) {
        // A valid tag is kept as it is when only the network failed
        if (existingTag.validStatus == BaggageTrackerTagValidStatus.VALID && res.message.equals(NETWORK_ERROR_FLAG, ignoreCase = true)) {
            collector.emit(Resource.success(existingTag))
        } else {
            // The repository receives the collector and emits the error result itself. This method
            // only persists the returned tag's status.
            val errorTag = repository.baggageTrackerTagEmitError(collector, res, existingTag)
            // The status is written only when it is non-null. The row is found by the request's
            // tagNumber and connectedId.
            errorTag.validStatus?.let { validStatus ->
                repository.baggageDatabase.pnrDB.tags.updateValidStatus(
                    request.tagNumber,
                    request.connectedId,
                    validStatus
                )
            }
        }
    }

    companion object {
        /**
         * Matched without regard to case, so "NETWORK ERROR" also matches, while a null message
         * never does.
         */
        private const val NETWORK_ERROR_FLAG = "Network error"
    }
}
