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

/**
 * Emits the tag for a remote tag-details result: on success, stores the fetched tag and emits its
 * tag-group tag (or the existing tag marked invalid); on error, emits the existing tag or the error
 * result and stores its valid status; on loading, emits loading.
 *
 * @param request Request used to store the tag and to update its valid status by tag number and connected id.
 */
internal suspend fun BaggageTrackerRepositoryImpl.emitTagDetails(
    collector: FlowCollector<Resource<BaggageTrackerTag>>,
    res: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>,
    existingTag: BaggageTrackerTag,
    request: GetBagTagDetailsRequest,
) {
    when (res.status) {
        Status.SUCCESS -> {
            val data = res.data
            val remoteTag = data?.data
            // A null body, an error flag, a missing tag or a null tag number all count as invalid.
            // Only the in-memory existing tag is marked; nothing is written to the database.
            if (data == null || data.hasError || remoteTag == null || remoteTag.tagNumber == null) {
                existingTag.apply { validStatus = BaggageTrackerTagValidStatus.INVALID };collector.emit(
                    Resource.success(existingTag)
                )
            } else {
                // If the store or lookup throws, an error with null data is emitted rather than
                // the existing tag.
                try {
                    val tagId = insertTagFlowTagToDB(request, data)
                    emitTagGroupResult(collector, tagId, existingTag)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    collector.emit(
                        Resource.error(
                            data = null,
                            message = baggageTrackerPnrErrorMap.messageInformationUnavailable
                        )
                    )
                }
            }
        }

        Status.ERROR -> {
            // A tag already VALID survives only an error whose message is exactly "Network error".
            // It is re-emitted as success with its status left unchanged.
            if (existingTag.validStatus == BaggageTrackerTagValidStatus.VALID && res.message == "Network error")
                collector.emit(Resource.success(existingTag))
            else
                baggageTrackerTagEmitError(collector, res, existingTag).apply {
                    // A non-null validStatus on the returned value is stored by tag number and
                    // connected id. Null leaves the database untouched.
                    validStatus?.let {
                        baggageDatabase.getTagDB().getTags().updateValidStatus(
                            request.tagNumber,
                            request.connectedId,
                            it
                        )
                    }
                }
        }

        Status.LOADING -> {
            // Loading carries null data, not the existing tag.
            collector.emit(Resource.loading(null))
        }
    }
}

/**
 * On a non-null id, emits the tag from [getTagGroupTag]; on null, marks the existing tag invalid
 * and emits it.
 *
 * @param tagBgId Id returned when storing the fetched tag (or null).
 * @param existingTag Tag emitted as invalid when there is no id.
 */
private suspend fun BaggageTrackerRepositoryImpl.emitTagGroupResult(
    collector: FlowCollector<Resource<BaggageTrackerTag>>,
    tagBgId: String?,
    existingTag: BaggageTrackerTag,
) {
    // A null id means no stored tag to read back, so the existing tag is changed in place to
    // INVALID.
    if (tagBgId == null) {
        collector.emit(Resource.success(existingTag.apply { validStatus = BaggageTrackerTagValidStatus.INVALID }))
    } else
        collector.emit(Resource.success(getTagGroupTag(tagBgId)))
}
