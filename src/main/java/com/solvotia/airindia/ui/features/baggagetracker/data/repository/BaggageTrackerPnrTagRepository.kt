package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagDBData

/**
 * Tag lookups within a PNR. getPnrTag returns null when nothing matches. getBagTagDetails wraps
 * its outcome in Resource, so a failure comes back as an error value.
 */
interface BaggageTrackerPnrTagRepository {

    /**
     * Fetches details of a PNR tag associated with a specific tag number and connected ID.
     *
     * @param tagNumber The tag number to look for.
     * @param connectedId The ID of the entry to which the tag is connected.
     * @return The [BaggageTrackerPnrTagDBData] matching the criteria, or null if not found.
     */
    suspend fun getPnrTag(
        tagNumber: String,
        connectedId: String
    ): BaggageTrackerPnrTagDBData?

    /**
     * Requests bag tag details.
     *
     * @param getBagTagDetailsRequest The request object containing the bag tag information.
     * @return A [Resource] containing the [BaggageTrackerPnrTagDBData] if successful, or an error.
     */
    suspend fun getBagTagDetails(getBagTagDetailsRequest: GetBagTagDetailsRequest):
            Resource<BaggageTrackerPnrTagDBData?>
}
