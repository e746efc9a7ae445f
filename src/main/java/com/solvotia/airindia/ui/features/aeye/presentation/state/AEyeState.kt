/*
 * Gathers the AEye screen's state in one mutable object: the external route to show, untyped
 * payloads, loading and error flags, and related flight, trip, barcode, baggage and check-in data.
 */
package com.solvotia.airindia.ui.features.aeye.presentation.state

import app.syrirex.interactor.AEyeExternalRoute
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerJourneyPickerData
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

/**
 * A new state starts on SCANNING_VIEW with all flags false; externalData and data are typed Any?,
 * so readers must cast them.
 */
data class AEyeState(
    var externalNavigation: AEyeExternalRoute? = AEyeExternalRoute.SCANNING_VIEW,
    var externalData: Any? = null,
    var data: Any? = null,

    var isLoading: Boolean = false,

    var isSplashShown: Boolean = false,
    var flightTripDetails: Flight? = null,
    var errorMessage: String? = null,
    var initialAEyeScannerIntroShown:Boolean = false,
    var error:String? = null,
    var isShowWalkThrough: Boolean = false,
    var myTripDetailData: MyTripDetailData? = null,
    var barcodeExtractedDetails: BarcodeExtractedDetails? = null,
    var baggageTrackerJourneyPickerData: Resource<BaggageTrackerJourneyPickerData>? = null,
    var checkInStatus: Boolean = false,
    var checkInLoading: Boolean = false,
    var tripData: TripsData? = null,
    var aEyeDetailsScreen: Boolean = false
) {
    // Identity equality: the state is mutable, so structural comparison is not used
    override fun equals(other: Any?): Boolean {
        // Because of this, copy() always yields an unequal object, even with identical fields.
        return super.equals(other)
    }

    /**
     * Matches identity equals, so changing a var field never changes the hash.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
