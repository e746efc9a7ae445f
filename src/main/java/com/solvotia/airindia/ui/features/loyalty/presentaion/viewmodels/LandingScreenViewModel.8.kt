package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.models.BookingInfo
import com.solvotia.airindia.ui.features.loyalty.core.models.BookingPNR
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.EligibilityRequestData
import com.solvotia.airindia.ui.features.loyalty.core.models.EligibilityRequestModel
import com.solvotia.airindia.ui.features.loyalty.core.models.FlightInfoArr
import com.solvotia.airindia.ui.features.loyalty.core.models.FlightInfoDept
import com.solvotia.airindia.ui.features.loyalty.core.models.OrderSaua
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerInfo
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerName
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.core.models.Sponsor
import com.solvotia.airindia.ui.features.loyalty.core.models.Ticket
import com.solvotia.airindia.ui.features.loyalty.core.models.TicketClass
import com.solvotia.airindia.ui.features.loyalty.core.models.UpgradeFlightDetails
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.datastore.PreferenceStore
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LandingScreenViewModel(
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    private val aiDataStore: PreferenceStore,
    private val context: Context
) : ViewModel() {
    /**
     * Create a UI state model
     *
     * connected to the screen.
     * */
    private val _uiState: MutableStateFlow<LoyaltyLandingUiState> =
        MutableStateFlow(LoyaltyLandingUiState())
    val uiState: StateFlow<LoyaltyLandingUiState> = _uiState

    fun createEligibilityRequestModel(
        sauaSeatTabOne: SauaSeatTabOne,
        passengerInfoList: List<PassengerInfo>
    ): EligibilityRequestModel {
        val orderSauaList = ArrayList<OrderSaua>()
        // One OrderSaua is built per passenger, all sharing the same flight and booking data, so
        // an empty passenger list yields an empty order list.
        passengerInfoList.forEach { passenger ->
            val passengerList = PassengerName(
                firstName = passenger.firstName,
                lastName = passenger.lastName,
                title = passenger.title
            )
            val passngerInf = PassengerDetails(
                passenger = passengerList,
                sponsor = Sponsor(
                    sponsorName = sauaSeatTabOne.airLine ?: "",
                    sponsorMembershipId = uiState.value.membershipDetails.firstOrNull()?.membershipId
                        ?: ""
                ),
                segmentId = (passenger.id?.plus(1)).toString()
            )

            val bookingPnr = BookingPNR(
                bookingReference1 = sauaSeatTabOne.bookingReference
            )
            val ticket = Ticket(ticketNumber = passenger.ticketNumber.toString())
            val flightDetails = UpgradeFlightDetails(
                airline = sauaSeatTabOne.airLine,
                flightNumber = sauaSeatTabOne.flightNumber,
                flightInfoOne = FlightInfoDept(
                    locationCode = sauaSeatTabOne.originAirportCodeAi?.airportCode,
                    departureDate = sauaSeatTabOne.date
                ),
                flightInfoTwo = FlightInfoArr(
                    locationCode = sauaSeatTabOne.destinationAirportCodeAi?.airportCode
                )
            )
            val classOfTrip = TicketClass(
                ticketClass = sauaSeatTabOne.originalBookingClass
            )
            val upgradeCabinClass = TicketClass(
                ticketClass = "B"
            )
            val upgradeClassOfTrip = TicketClass(
                ticketClass = "C"
            )
            val bookingInfo = BookingInfo(
                upgradeFlightDetails = flightDetails,
                originalClassOfTrip = classOfTrip,
                upgradeCabinClass = upgradeCabinClass,
                upgradeClassOfTrip = upgradeClassOfTrip,
                airline = sauaSeatTabOne.airLine ?: ""
            )
            val orderSaua = OrderSaua(
                passengerDetails = passngerInf,
                bookingReference = bookingPnr,
                ticket = ticket,
                bookingInfo = listOf(bookingInfo)

            )
            orderSauaList.add(orderSaua)

        }

        // The award type string is fixed, and the airline doubles as the platform, falling back to
        // empty when absent.
        val eligibilityRequestData = EligibilityRequestData(
            type = "star-alliance-upgrade-award",
            platform = sauaSeatTabOne.airLine ?: "",
            orderSaua = orderSauaList
        )

        // Create EligibilityRequestModel
        return EligibilityRequestModel(
            membershipId = uiState.value.membershipDetails.firstOrNull()?.membershipId ?: "",
            data = eligibilityRequestData
        )

    }


    fun createOrder(params: CreateOrderRequest) {
        viewModelScope.launch {
            // The loader is switched on before the request starts, so it is visible for the whole
            // collection.
            _uiState.update { currentState ->
                currentState.copy(
                    showLoader = true
                )
            }
            val json = Gson().toJsonTree(params).asJsonObject
            // Each emission from the use case is handled by CreateOrderCollector.
            loyaltyLandingUseCase.createOrder(json).collect(CreateOrderCollector(this@LandingScreenViewModel))
        }
    }

    fun createPdf() {
        try {
            viewModelScope.launch {
                val membershipDetails = uiState.value.membershipDetails.firstOrNull()
                // Only the three localized red, silver and gold strings get their own label, so
                // any other level, including a missing one, is sent as "Platinum".
                val userLevel = membershipDetails?.mainTier?.level.let {
                    when {
                        it == context.getString(R.string.red) -> "Red"
                        it == context.getString(R.string.silver) -> "Silver"
                        it == context.getString(R.string.gold) -> "Gold"
                        else -> "Platinum"
                    }
                }
                val data = JsonObject().apply {
                    addProperty("tierStatus", userLevel)
                    addProperty(
                        "orderid",
                        uiState.value.paymentStatusResponse?.responsePayload?.data?.paymentStatus?.orderid
                    )
                }
                // The order date is converted to an epoch-millisecond string first, and an
                // unparseable date reaches this call as an empty string.
                val response = loyaltyLandingUseCase.createPdf(data,
                    dateToTimeStamp(
                        uiState.value.initiatePaymentRequest?.orderDate.toString()
                    )
                )
                val downloadsFolder =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                var pdfFile = File(downloadsFolder, "order-receipt.pdf")
                // Check if file already exists, and create unique name if needed
                if (pdfFile.exists()) {
                    val fileName = "order-receipt.pdf"
                    val namePart =
                        fileName.substringBeforeLast('.')
                    val extension =
                        fileName.substringAfterLast('.')

                    // Numbering starts at 1 and climbs until a free name is found, giving
                    // "order-receipt (1).pdf", then "order-receipt (2).pdf", and so on.
                    var count = 1
                    var newFileName = "$namePart ($count).$extension"

                    while (File(downloadsFolder, newFileName).exists()) {
                        count++
                        newFileName = "$namePart ($count).$extension"
                    }

                    pdfFile = File(downloadsFolder, newFileName)
                }
                // Writing the file blocks, so it runs on the IO dispatcher rather than on the
                // coroutine's main context.
                withContext(Dispatchers.IO) {
                    savePdf(response, pdfFile, this@LandingScreenViewModel)
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.log(e.toString())
        }

    }
    @SuppressLint("SimpleDateFormat")
    fun dateToTimeStamp(date: String): String {
        // Returns epoch milliseconds as a string, or an empty string when parsing fails or yields
        // no date.
        var output = ""
        try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            val formattedTime: String
            // Both branches rewrite the zone offset into the "+hhmm" form that the 'Z' pattern
            // letter parses: a trailing "Z" becomes "+0000", and an offset such as "+05:30"
            // becomes "+0530" by dropping the colon three characters from the end.
            if (date.endsWith("Z", false)) {
                formattedTime = date.replace("Z", "+0000")
            } else {
                // Keeps everything up to the offset's hours and drops the colon that sits three
                // characters from the end.
                val part1 = date.substring(0, date.length - 3)  //<-- excluding ":"
                val part2 = date.substring(date.length - 2)
                formattedTime = part1 + part2
            }
            val parsedDate = format.parse(formattedTime)
            if (parsedDate != null) {
                output = parsedDate.time.toString()
            }
        } catch (e: ParseException) {
        }
        return output
    }


    fun deletePInfo(passengerInfo: PassengerInfo) {
        // Removes every entry with a matching id and wraps the result in a new list, so the state
        // always changes by instance.
        _uiState.update { currentState ->
            currentState.copy(
                pList = ArrayList(currentState.pList.filterNot { it.id == passengerInfo.id })
            )
        }
    }

    fun dismissAlert() {
        // Clears the loader together with the alert, so dismissing also ends any pending loading
        // indicator.
        _uiState.update { currentState ->
            currentState.copy(
                showLoader = false,
                showAlert = null
            )
        }

    }

    fun getActiveVoucher(){
        viewModelScope.launch {
            val q = JsonObject().apply{
                // The membership id for the query comes from the preference store, not from the UI
                // state.
                addProperty("membershipId", aiDataStore.getMembershipDetails())
                addProperty("status","ACTIVE")
                add("includeTotalCount", JsonPrimitive(true))
                addProperty("sort", "-issueDate")
            }
            loyaltyLandingUseCase.getActiveVoucher(q).collect(ActiveVoucherCollector(this@LandingScreenViewModel))
        }
    }
}
