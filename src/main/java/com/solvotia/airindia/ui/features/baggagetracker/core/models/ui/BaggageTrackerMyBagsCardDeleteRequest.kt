/*
 * Describes which My Bags card to delete: a PNR by reference and last name, a tag group by id, or
 * a bound by id.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.ui

sealed class BaggageTrackerMyBagsCardDeleteRequest {
    data class DeletePNR(
        val reference: String,
        val lastName: String,
        val isFromMyTrip: Boolean
    ) : BaggageTrackerMyBagsCardDeleteRequest()

    data class DeleteTagGroup(val groupId: String) : BaggageTrackerMyBagsCardDeleteRequest()
    data class DeleteBound(val boundId: String) : BaggageTrackerMyBagsCardDeleteRequest()
}
