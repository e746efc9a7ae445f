package app.mytrip.viewmodel

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIDownloadManager
import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizedTripData
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block fetching the personalised trip artwork: the items are stored, their tile and
 * thumbnail images queued for download into "personalized_trip_image", and the list refreshed.
 */
class GetPersonalizedTripDataSuspend(
    private val viewModel: MyTripViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.myTripUseCase.tripRepository.fetchMyTrips().collect { resource ->
            // Loading and error results leave the stored trips and the sync time as they are.
            if (resource.status != Status.SUCCESS) return@collect
            val items = resource.data?.data?.tripPersonalizationList?.items.orEmpty()
            val trips = items.map { item ->
                PersonalizedTripData(
                    item.id.orEmpty(),
                    item.index.orEmpty(),
                    item.title,
                    item.img?.thumbnailImage?.thumbnailImageUrl,
                    item.img?.mobileImage?.tileImageUrl,
                    item.titleColor
                )
            }
            viewModel.myTripUseCase.tripRepository.insertPersonalizedTripDataToDb(trips)
            trips.forEach { trip ->
                listOfNotNull(trip.tileImageUrl, trip.thumbnailImageUrl).forEach { url ->
                    AIDownloadManager.download(url, "personalized_trip_image", viewModel.workManager, false)
                }
            }
            viewModel.aiDataStore.lastUpdatedTimeForTripPersonalisation = System.currentTimeMillis()
            viewModel.refreshPersonalizedTrips()
        }
    }
}
