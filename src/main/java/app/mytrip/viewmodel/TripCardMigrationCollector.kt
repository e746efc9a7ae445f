/*
 * Turns one personalised trip record into a CustomTripDataNew for the trip in myTrips. The id and
 * index become Int, and missing text fields become empty strings. The custom title comes from
 * myTrips, not from the emitted data. Both image URLs are passed through v_2.Z with "/" and
 * resolved to image paths. The record is saved under the trip's reference and attached to the
 * matching upcoming and past cards. The UI state is then updated, and finally the trip's migration
 * is marked complete.
 */
package app.mytrip.viewmodel

import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips
import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizedTripData
import kotlin.text.StringsKt as v_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class TripCardMigrationCollector(
    val myTrips: MyTrips,
    val viewModel: MyTripViewModel
) : FlowCollector<PersonalizedTripData?> {

    override suspend fun emit(data: PersonalizedTripData?) {
        // A null emission returns at once, so nothing is saved and the migration is not marked
        // complete.
        if (data == null) {
            return
        }
        val id = data.id.toInt()
        val index = data.index.toInt()
        val title = data.title ?: ""
        val customTitle = myTrips.customTripData?.customTitle ?: ""
        val titleColor = data.titleColor ?: ""
        val appUseCase = viewModel.appUseCase
        val tileImagePath = appUseCase.resolveImagePath(
            data.tileImageUrl?.let { v_2.Z(it, "/") } ?: "",
            "personalized_trip_image"
        )
        val thumbnailImagePath = viewModel.appUseCase.resolveImagePath(
            data.thumbnailImageUrl?.let { v_2.Z(it, "/") } ?: "",
            "personalized_trip_image"
        )
        // The raw tile and thumbnail URLs are kept next to the resolved paths built from them.
        val customTripDataNew = CustomTripDataNew(
            id,
            index,
            customTitle,
            title,
            titleColor,
            tileImagePath,
            thumbnailImagePath,
            data.tileImageUrl,
            data.thumbnailImageUrl
        )
        // The record is saved before the cards change, and completeTripMigration runs only after
        // both the save and the UI update.
        viewModel.myTripUseCase.tripRepository.saveCustomTripData(myTrips.reference, customTripDataNew)

        // Attach the new custom data to the matching upcoming and past cards.
        viewModel.uiState.value.upcomingData
            ?.firstOrNull { it.pnr == myTrips.reference }
            ?.customTripDataNew = customTripDataNew
        viewModel.uiState.value.pastData
            ?.firstOrNull { it.pnr == myTrips.reference }
            ?.customTripDataNew = customTripDataNew

        viewModel.uiState.update { it.copy() }
        viewModel.myTripUseCase.tripRepository.completeTripMigration(myTrips.reference)
    }
}
