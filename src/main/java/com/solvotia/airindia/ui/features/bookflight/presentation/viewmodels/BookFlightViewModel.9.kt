package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.bookflight.presentation.models.FromScreen
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import payment.PaymentOption
import payment.PaymentOptionMapper

class BookFlightViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(BookFlightUIState())

    suspend fun setExternalDataToUiState(data: BookFlightExternalData) {
        val originAirportDetails = getAirportDetailsSuspend(data.origin)
        val destinationAirportDetails = getAirportDetailsSuspend(data.destination)
        // A null class name is looked up as an empty string.
        val classType = getClassTypeFromDbFilterByName(data.classType?:"")
        // The booking data is reset only when a trip type came in, and the external data is kept
        // only when it came from a notification.
        _uiState.update {
            it.copy(flightBookingDetails = FlightBookingDetails(
                tripType = data.tripType?:TripType.ONE_WAY,
                airportList = listOf(Pair(originAirportDetails, destinationAirportDetails)),
                selectedDatesList = listOf(Pair(
                    first = data.startDate?.let {
                        DateUtils.convertDateToMillis(
                            it
                        )
                    },
                    second = data.returnDate?.let {
                        DateUtils.convertDateToMillis(
                            it
                        )
                    }
                )),
                passengerCount = try {
                    // If all three counts are null, the party is one adult. Otherwise only the
                    // null ones default (adult 1, child and infant 0).
                    if (data.adult == null && data.child == null
                        && data.infant == null
                    ) {
                        Triple(1, 0, 0)
                    } else {
                        Triple(
                            first = data.adult?.toInt() ?: 1,
                            second = data.child?.toInt() ?: 0,
                            third = data.infant?.toInt() ?: 0
                        )
                    }
                } catch (e: NumberFormatException) {
                    Triple(1, 0, 0)
                },
                classType = classType,
                promoCode = data.promoCode,
                payBy = data.payBy
            ), resetFlightBookingData = data.tripType != null,
                externalBookFlightData = if(data.fromScreen == FromScreen.NOTIFICATION) data else null)
        }

    }

    suspend fun setMultiCityAirportDataToUIState(
        tripType: TripType,
        airportList: List<Pair<String, String>>
    ) {
        val airportDetailsList = mutableListOf<Pair<AirportDetails?, AirportDetails?>>()
        // Lookups run one after another, so legs keep their input order.
        airportList.forEach {
            val originAirportDetails = getAirportDetailsSuspend(it.first)
            val destinationAirportDetails = getAirportDetailsSuspend(it.second)
            airportDetailsList.add(Pair(originAirportDetails, destinationAirportDetails))
        }

        _uiState.update {
            it.copy(
                flightBookingDetails = FlightBookingDetails(
                    tripType = tripType, airportList = airportDetailsList
                ), resetFlightBookingData = true
            )

        }
    }

    /**
     * Null and any unlisted label map to CASH, the same as "Earn Points".
     */
    fun setPayByToBookFlightDetails(points: String?) {
        _uiState.update {
            it.copy(
                flightBookingDetails = it.flightBookingDetails.copy(
                    payBy = when (points) {
                        "Earn Points" -> PaymentOptionMapper.getPaymentOptionMapper(PaymentOption.CASH)
                        "Redeem Points" -> PaymentOptionMapper.getPaymentOptionMapper(PaymentOption.POINT)
                        "Cash and Points" -> PaymentOptionMapper.getPaymentOptionMapper(PaymentOption.CASH_PLUS_POINT)
                        else -> PaymentOptionMapper.getPaymentOptionMapper(PaymentOption.CASH)
                    }
                )
            )
        }
    }


    fun setPromoCode(promoCode: String?) {
        // promoCode is written onto the details object already held in state; copy() then makes a
        // new state that holds that same details instance.
        _uiState.value.flightBookingDetails.promoCode = promoCode
        _uiState.update { it.copy() }
    }

    fun setRouteAndData(route: BookFlightRoute, data: Any?) {
        _uiState.update { it.copy(route = route, data = data) }
    }

    fun setState(copy: BookFlightUIState) {
        _uiState.value = copy
    }

    fun setVoucherDataToUIState(voucherBookFlightData: VoucherBookFlightData?) {
        _uiState.update {
            it.copy(
                voucherData = voucherBookFlightData
            )
        }
    }

    fun showLoading(isLoading: Boolean) {
        _uiState.update { it.copy(showLoading = isLoading) }
    }

    fun showOrHideClassTypeBottomSheet(show: Boolean) {
        _uiState.update { it.copy(showClassTypeBottomSheet = show) }
    }

    fun showOrHideClassTypeNotApplicableAlert(show: Boolean) {
        _uiState.update { it.copy(showClassTypeNotApplicableAlert = show) }
    }

    fun updateAirportSelection(
        originAirport: AirportDetails?,
        destinationAirport: AirportDetails?
    ) {
        // A null argument keeps that side from the last leg, and the result is always a single
        // pair, so any earlier legs are dropped.
        _uiState.update {
            it.copy(flightBookingDetails = it.flightBookingDetails.copy(
                airportList = listOf(
                    Pair(
                        originAirport ?: it.flightBookingDetails.airportList
                            ?.lastOrNull()?.first,
                        destinationAirport ?: it.flightBookingDetails.airportList
                            ?.lastOrNull()?.second
                    )
                )
            ))
        }
        // The codes come from the arguments, not the merged pair, so a side that fell back to the
        // old airport passes a null code here.
        findAirportConcessionCategoryAndUpdateState(
            originAirportCode = originAirport?.airportCode,
            destinationAirportCode = destinationAirport?.airportCode
        )

    }
    
}
