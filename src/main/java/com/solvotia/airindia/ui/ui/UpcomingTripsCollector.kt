package com.solvotia.airindia.ui.ui

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.flow.FlowCollector
import app.util.TripStatus

/**
 * FlowCollector responsible for processing the result of refreshing an upcoming trip.
 * When the trip comes back cancelled, its PNR is handed to the trip use case.
 */
internal class UpcomingTripsCollector(private val viewModel: BaseViewModel) :
    FlowCollector<Resource<TripsData?>> {

    /**
     * Handles the emission of a new [Resource] containing trip data.
     *
     * @param value The result of the API call, containing [TripsData] or an error message.
     */
    override suspend fun emit(value: Resource<TripsData?>) {
        val pnr = value.data?.pnr
        if (value.status == Status.SUCCESS
            && pnr != null && value.data?.status == TripStatus.CANCELLED) {
            viewModel.myTripUseCaseProvider.onTripCancelled(pnr)
        }
    }
}
