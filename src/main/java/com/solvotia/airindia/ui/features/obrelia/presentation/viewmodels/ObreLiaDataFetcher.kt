/*
 * Turns a PNR and last name into per-bound baggage allowance state on ObreLiaDetailViewModel.
 * fetch either writes a NO_DATA error at once when a key is null, or turns loading on and collects
 * the use case's flow of Resource<ObreLiaResponse> through LoadingFilterCollector into
 * ObreLiaResourceCollector. On a SUCCESS resource the collector maps each bound to a BoundData
 * with a checked-baggage row and a cabin-baggage row per passenger, summing allowances in kg and
 * lb. It then writes the list, pnr and flags into detailState. On an ERROR resource it parses the
 * message as ObreLiaErrorBody JSON and maps its code to an ObreLiaErrorTypes value.
 */
package com.solvotia.airindia.ui.features.obrelia.presentation.viewmodels

import app.obrelia.ObreLiaDetailViewModel
import app.obrelia.LoadingFilterCollector
import app.obrelia.ObreLiaDetailViewModel.Companion.setLoading
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaErrorBody
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaErrorTypes
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaResponse
import com.solvotia.airindia.ui.features.obrelia.core.models.BoundData
import com.solvotia.airindia.ui.features.obrelia.core.models.CabinBaggageData
import com.solvotia.airindia.ui.features.obrelia.core.models.CheckInBaggageData
import com.solvotia.airindia.ui.features.obrelia.core.models.DimensionValues
import com.solvotia.airindia.ui.features.obrelia.core.models.Dimensions
import com.solvotia.airindia.ui.features.obrelia.core.models.PassengerData
import com.solvotia.airindia.ui.features.obrelia.core.models.UnitType
import com.solvotia.airindia.ui.features.obrelia.core.models.Weight
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import formatting.WeightFormatter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Holds the lookup keys and the view model whose detailState receives every result; pnr and
 * lastName may be null, and fetch checks them before any request is made.
 */
class ObreLiaDataFetcher(
    private val pnr: String?,
    private val lastName: String?,
    private val viewModel: ObreLiaDetailViewModel
) {
    /**
     * Suspends until the use case's flow completes, so the caller must run it in a coroutine.
     */
    suspend fun fetch() {
        // With either key missing no request is made: the state goes straight to NO_DATA with
        // loading off, and setLoading is never called.
        if (pnr == null || lastName == null) {
            viewModel.detailState.update {
                it.copy(obreLiaDataIsLoading = false, obreLiaDataErrorType = ObreLiaErrorTypes.NO_DATA)
            }
            return
        }
        // Loading is switched on before collection starts; the SUCCESS and ERROR branches of emit
        // each set obreLiaDataIsLoading back to false.
        viewModel.setLoading(true)
        // The null check above smart-casts pnr and lastName to String here, and pnr is handed to
        // the collector so that every BoundData carries it.
        viewModel.obreLiaUseCase.fetchObreLia(pnr, lastName)
            .collect(LoadingFilterCollector(ObreLiaResourceCollector(viewModel, pnr)))
    }

    /**
     * Receives each Resource from the fetch flow; only the SUCCESS and ERROR statuses change
     * state, and a resource with any other status passes through with no effect.
     */
    class ObreLiaResourceCollector(
        private val viewModel: ObreLiaDetailViewModel,
        private val pnr: String
    ) : FlowCollector<Resource<ObreLiaResponse>> {
        /**
         * The two status checks are separate if blocks, and one resource can match at most one of
         * them.
         */
        override suspend fun emit(value: Resource<ObreLiaResponse>) {
            if (value.status == Status.SUCCESS) {
                // setLoading(false) runs before the mapping, and the final detailState update also
                // sets obreLiaDataIsLoading to false.
                viewModel.setLoading(false)

                // Shared across all bounds: it becomes true once any passenger in any bound has a
                // non-null loyaltyTier, and it ends up as isLoyaltyPassengerIncluded.
                var loyaltyVisibility = false

                // A null response, data or bounds list yields an empty boundList through orEmpty,
                // which is still written to detailState with no error type.
                val boundList =
                    value.data?.data?.bounds?.map { bound ->
                        val passengerDataForCheckedTab = mutableListOf<PassengerData>()
                        // The checked and cabin lists each get one row per passenger, in the same
                        // order as bound.passengers.
                        val passengerDataForCabinTab = mutableListOf<PassengerData>()

                        // Running totals of each passenger's net allowance for this bound only;
                        // they reset for each bound and are shown as combinedWeight.
                        var netWeightForAllPassengersInBoundInKg = 0.0
                        var netWeightForAllPassengersInBoundInLb = 0.0

                        // The free allowance for a passenger is the first checkedInBaggage entry
                        // whose passengerType equals theirs; null passenger entries still produce
                        // rows, with every field falling back to null or 0.0.
                        bound?.passengers.orEmpty().forEach { passengerData ->
                            val checkedInBaggageKg =
                                bound?.checkedInBaggage?.find { it.passengerType == passengerData?.passengerType }?.quantity

                            // Only the first consumed piece whose type is PBAG is used, and the
                            // same holds for HPBG below.
                            val consumedCheckedInBaggageKg =
                                passengerData?.consumedBaggages?.piece?.find { it?.type == "PBAG" }

                            val consumedFfwpBaggageKg =
                                passengerData?.consumedBaggages?.piece?.find { it?.type == "HPBG" }

                            // Cabin consumption is read from the kg and lb max values held
                            // directly on consumedBaggages rather than on a piece; a missing or
                            // non-numeric value becomes 0.0, as with every weight below.
                            val consumedCabinBaggageInKg =
                                passengerData?.consumedBaggages?.kg?.max?.toDoubleOrNull() ?: 0.0

                            val consumedCabinBaggageInLb =
                                passengerData?.consumedBaggages?.lb?.max?.toDoubleOrNull() ?: 0.0

                            val checkedInAllowanceInKg =
                                checkedInBaggageKg?.kg?.value?.toDoubleOrNull() ?: 0.0

                            val checkedInAllowanceInLb =
                                checkedInBaggageKg?.lb?.value?.toDoubleOrNull() ?: 0.0

                            // The piece count stays a string: it is shown as-is in freeAllowance
                            // and parsed only for the totals.
                            val numberOfCheckedInBaggages =
                                checkedInBaggageKg?.piece?.value

                            val paidBaggageWeightInKg =
                                consumedCheckedInBaggageKg?.kg?.max?.toDoubleOrNull() ?: 0.0

                            val paidBaggageWeightInLb =
                                consumedCheckedInBaggageKg?.lb?.max?.toDoubleOrNull() ?: 0.0

                            val paidBaggageFfwpWeightInKg =
                                consumedFfwpBaggageKg?.kg?.max?.toDoubleOrNull() ?: 0.0

                            val paidBaggageFfwpWeightInLb =
                                consumedFfwpBaggageKg?.lb?.max?.toDoubleOrNull() ?: 0.0

                            // The amount by which the HPBG max exceeds the free allowance; a max
                            // of zero or less gives 0.0, while a positive max below the allowance
                            // gives a negative value that lowers the total.
                            val ffwpUnutilizedBaggageWeightKg = if (paidBaggageFfwpWeightInKg <= 0) {
                                0.0
                            } else {
                                paidBaggageFfwpWeightInKg.minus(checkedInAllowanceInKg)
                            }

                            val ffwpUnutilizedBaggageWeightLb = if (paidBaggageFfwpWeightInLb <= 0) {
                                0.0
                            } else {
                                paidBaggageFfwpWeightInLb.minus(checkedInAllowanceInLb)
                            }

                            val ffwpAdditionalObreLiaInKg =
                                passengerData?.ffpAllowance?.kg?.value?.toDoubleOrNull() ?: 0.0

                            val ffwpAdditionalObreLiaInLb =
                                passengerData?.ffpAllowance?.lb?.value?.toDoubleOrNull() ?: 0.0

                            // A missing or unparsable piece count counts as one bag
                            val totalNetAllowance = (numberOfCheckedInBaggages?.toIntOrNull() ?: 1)
                                .times(checkedInAllowanceInKg)
                                .plus(paidBaggageWeightInKg)
                                .plus(ffwpAdditionalObreLiaInKg)
                                .plus(ffwpUnutilizedBaggageWeightKg)
                                .plus(consumedCabinBaggageInKg)

                            // Mirrors the kg sum using lb values. Worked kg example: a piece value
                            // of "2" and an allowance of 23 give 46, plus paid 5, loyalty 10, an
                            // HPBG max of 30 minus 23 giving 7, and cabin 7, for a total of 75.
                            val totalNetAllowanceInLb = (numberOfCheckedInBaggages?.toIntOrNull() ?: 1)
                                .times(checkedInAllowanceInLb).plus(paidBaggageWeightInLb)
                                .plus(ffwpAdditionalObreLiaInLb)
                                .plus(ffwpUnutilizedBaggageWeightLb)
                                .plus(consumedCabinBaggageInLb)

                            // Sum the net allowance over all passengers in the bound
                            netWeightForAllPassengersInBoundInKg += totalNetAllowance
                            netWeightForAllPassengersInBoundInLb += totalNetAllowanceInLb

                            // Only the presence of a tier counts here; the tier itself is copied
                            // into the checked-tab row.
                            if (passengerData?.loyaltyTier != null) {
                                loyaltyVisibility = true
                            }

                            // Checked Baggage Data
                            passengerDataForCheckedTab.add(
                                PassengerData(
                                    firstName = passengerData?.firstName,
                                    lastName = passengerData?.lastName,
                                    title = passengerData?.title?.toTitleCase()?.plus(".").orEmpty(),
                                    total = Weight(
                                        WeightFormatter.format(totalNetAllowance),
                                        WeightFormatter.format(totalNetAllowanceInLb)
                                    ),
                                    tier = passengerData?.loyaltyTier,
                                    freeAllowance = Weight(
                                        WeightFormatter.format(checkedInAllowanceInKg),
                                        WeightFormatter.format(checkedInAllowanceInLb),
                                        numberOfCheckedInBaggages
                                    ),
                                    additionalBaggage = Weight(
                                        WeightFormatter.format(
                                            if (bound?.unitType?.uppercase() == "WEIGHT") {
                                                // When the bound's unitType reads WEIGHT in any
                                                // letter case, the additional column shows the
                                                // consumed cabin weight; for any other or null unit
                                                // type it shows the PBAG paid weight.
                                                consumedCabinBaggageInKg
                                            } else {
                                                paidBaggageWeightInKg
                                            }
                                        ),
                                        WeightFormatter.format(
                                            if (bound?.unitType?.uppercase() == "WEIGHT") {
                                                consumedCabinBaggageInLb
                                            } else {
                                                paidBaggageWeightInLb
                                            }
                                        )
                                    ),
                                    loyaltyBenefits = Weight(
                                        WeightFormatter.format(
                                            ffwpAdditionalObreLiaInKg
                                        ),
                                        WeightFormatter.format(
                                            ffwpAdditionalObreLiaInLb
                                        )
                                    ),
                                    extraBaggage = Weight(
                                        if (paidBaggageFfwpWeightInKg > 0) {
                                            // Repeats the HPBG surplus computed above, but gives
                                            // null instead of 0.0 when the HPBG max is not
                                            // positive, so that column can be left empty.
                                            WeightFormatter.format(
                                                paidBaggageFfwpWeightInKg
                                                    .minus(checkedInAllowanceInKg)
                                            )
                                        } else {
                                            null
                                        },
                                        if (paidBaggageFfwpWeightInLb > 0) {
                                            WeightFormatter.format(
                                                paidBaggageFfwpWeightInLb
                                                    .minus(checkedInAllowanceInLb)
                                            )
                                        } else {
                                            null
                                        }
                                    )
                                )
                            )

                            // Infants get no cabin baggage quantity
                            passengerDataForCabinTab.add(
                                PassengerData(
                                    firstName = passengerData?.firstName,
                                    lastName = passengerData?.lastName,
                                    title = passengerData?.title?.toTitleCase()?.plus(".").orEmpty(),
                                    total = null,
                                    tier = null,
                                    freeAllowance = Weight(
                                        if (passengerData?.passengerType?.uppercase() != "infant".uppercase()) {
                                            // A null passengerType does not match INFANT, so such
                                            // a passenger gets the bound's cabin quantity; cabin
                                            // quantities are passed through as raw values, without
                                            // WeightFormatter.
                                            bound?.cabinBaggage?.quantity?.kg?.value
                                        } else {
                                            null
                                        },
                                        if (passengerData?.passengerType?.uppercase() != "infant".uppercase()) {
                                            bound?.cabinBaggage?.quantity?.lb?.value
                                        } else {
                                            null
                                        }
                                    ),
                                    additionalBaggage = null,
                                    loyaltyBenefits = null,
                                    extraBaggage = null
                                )
                            )
                        }

                        // One BoundData per bound. Departure and arrival each parse the same
                        // timestamp with the pattern yyyy-MM-dd'T'HH:mm:ss twice, once formatted
                        // as a time and once as a date.
                        BoundData(
                            isInternationalAcceptancePolicyRequired = listOf("BAHRAIN", "OMAN", "UNITED ARAB EMIRATES").any {
                                // equals with ignoreCase true; a null country name never matches,
                                // so the flag needs a listed country at the origin or the
                                // destination.
                                bound?.destination?.countryName.equals(it, true) ||
                                        bound?.origin?.countryName.equals(it, true)
                            },
                            unitType = if (bound?.unitType == "WEIGHT") UnitType.WEIGHT else UnitType.PIECE,
                            departureCode = bound?.origin?.airportCode,
                            departureCityName = bound?.origin?.airportCity,
                            departureTime = DateUtils.convertTimestampToString(
                                bound?.origin?.departureLocalDateTime,
                                "HH:mm",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            ),
                            departureDate = DateUtils.convertTimestampToString(
                                bound?.origin?.departureLocalDateTime,
                                "dd MMM, yyyy",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            ),
                            arrivalCode = bound?.destination?.airportCode,
                            arrivalCityName = bound?.destination?.airportCity,
                            arrivalTime = DateUtils.convertTimestampToString(
                                bound?.destination?.arrivalLocalDateTime,
                                "HH:mm",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            ),
                            arrivalDate = DateUtils.convertTimestampToString(
                                bound?.destination?.arrivalLocalDateTime,
                                "dd MMM, yyyy",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            ),
                            pnr = pnr,
                            airlineType = bound?.airlineType,
                            isFlown = bound?.boundFlownStatus == "FLOWN",
                            cabinBaggageData = CabinBaggageData(
                                passengerData = passengerDataForCabinTab,
                                dimensionTotal = Dimensions(
                                    bound?.cabinBaggage?.dimension?.cm?.total,
                                    bound?.cabinBaggage?.dimension?.inch?.total
                                ),
                                dimension = DimensionValues(
                                    length = Dimensions(
                                        bound?.cabinBaggage?.dimension?.cm?.length,
                                        bound?.cabinBaggage?.dimension?.inch?.length
                                    ),
                                    width = Dimensions(
                                        bound?.cabinBaggage?.dimension?.cm?.width,
                                        bound?.cabinBaggage?.dimension?.inch?.width
                                    ),
                                    height = Dimensions(
                                        bound?.cabinBaggage?.dimension?.cm?.height,
                                        bound?.cabinBaggage?.dimension?.inch?.height
                                    )
                                )
                            ),
                            checkInBaggageData = CheckInBaggageData(
                                passengerData = passengerDataForCheckedTab,
                                passengerCount = (bound?.passengers?.size ?: 0).toString(),
                                combinedWeight = Weight(
                                    WeightFormatter.format(netWeightForAllPassengersInBoundInKg),
                                    WeightFormatter.format(netWeightForAllPassengersInBoundInLb)
                                ),
                                dimensionTotal = Dimensions(
                                    bound?.checkedInBaggage?.firstOrNull()?.dimension?.cm?.total,
                                    bound?.checkedInBaggage?.firstOrNull()?.dimension?.inch?.total
                                )
                            )
                        )
                    }.orEmpty()
                // selectedTripPage is the index of the first bound that is not flown, which is -1
                // when the list is empty or every bound is flown; hasInfant looks for the exact
                // string INFANT in passengerTypes.
                viewModel.detailState.update {
                    // Setting the error type to null clears any error left by an earlier emission.
                    it.copy(
                        selectedTripPage = boundList.indexOfFirst { bound -> bound.isFlown.not() },
                        hasInfant = value.data?.data?.passengerTypes?.contains("infant".uppercase()) == true,
                        boundData = boundList,
                        pnr = pnr,
                        obreLiaDataIsLoading = false,
                        obreLiaDataErrorType = null,
                        isLoyaltyPassengerIncluded = loyaltyVisibility
                    )
                }
            }

            // A failed parse and a missing code both lead to NO_DATA, so the state always leaves
            // loading with an error type set.
            if (value.status == Status.ERROR) {
                val errorResponse =
                    try {
                        // The TypeToken gives Gson the reflected ObreLiaErrorBody type to
                        // deserialize into.
                        val listType = object : TypeToken<ObreLiaErrorBody>() {}.type
                        // A message that is not valid JSON for ObreLiaErrorBody throws,
                        // and the catch turns it into null. A null message also yields null.
                        // Either way the error falls through to NO_DATA.
                        Gson().fromJson<ObreLiaErrorBody>(value.message, listType)
                    } catch (e: Exception) {
                        null
                    }

                // Loading is cleared whatever the parse outcome, and the other fields of the state
                // are kept.
                viewModel.detailState.update {
                    it.copy(
                        obreLiaDataIsLoading = false,
                        obreLiaDataErrorType =
                        when (errorResponse?.code?.uppercase()) {
                            "4000" -> {
                                // Codes 4000 and 4002 map to the same type; the code is uppercased
                                // before matching, and a null code falls to the else branch.
                                ObreLiaErrorTypes.INVALID_PNR_AND_LAST_NAME
                            }

                            "4002" -> {
                                ObreLiaErrorTypes.INVALID_PNR_AND_LAST_NAME
                            }

                            "4003" -> {
                                // Code 4003 maps to CANCELLED_TRIP.
                                ObreLiaErrorTypes.CANCELLED_TRIP
                            }

                            "4305" -> {
                                // Code 4305 maps to BOUND_FULLY_FLOWN, and 4306 below maps to
                                // BOUND_NOT_AI.
                                ObreLiaErrorTypes.BOUND_FULLY_FLOWN
                            }

                            "4306" -> {
                                ObreLiaErrorTypes.BOUND_NOT_AI
                            }

                            else -> {
                                // Covers unknown codes, a null code and a message that could not
                                // be parsed.
                                ObreLiaErrorTypes.NO_DATA
                            }
                        }
                    )
                }
            }
        }
    }
}
