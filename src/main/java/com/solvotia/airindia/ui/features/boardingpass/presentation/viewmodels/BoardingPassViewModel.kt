/*
 * Turns stored trips and boarding passes into the screen state that a boarding-pass UI observes,
 * through one MutableStateFlow that every method changes with copy-based updates. Trip lists load
 * through BoardingPassUseCase; picking legs leads either to a leg list or to fetchBoardingPasses,
 * which maps each raw BoardingPass through getBoardingPassEntity and then lays leg-level times,
 * gate and terminal over the result. Display helpers turn 14-digit yyyyMMddHHmmss timestamps into
 * time and date text, and use a dash for missing values. Wallet support first checks capability,
 * then builds a request from a mapped entity and passes the returned URL to a callback.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels

import com.google.zxing.qrcode.QRCodeWriter

import android.graphics.Bitmap
import android.graphics.Color

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.usecase2.AppUseCase

import app.airindia.boardingpass.BoardingPassUseCase

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toBitmap
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
import com.solvotia.airindia.ui.features.boardingpass.core.models.ArrivalData
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassEntity
import com.solvotia.airindia.ui.features.boardingpass.core.models.DepartureData
import com.solvotia.airindia.ui.features.boardingpass.core.models.GoogleWalletUriRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.Meta
import com.solvotia.airindia.ui.features.boardingpass.core.models.PaxName
import com.solvotia.airindia.ui.features.boardingpass.core.models.SeatData
import com.solvotia.airindia.ui.features.boardingpass.core.models.TripData
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassRoute
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassUIState
import com.solvotia.airindia.ui.features.boardingpass.presentation.ExternalBoardingPassRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.getDuration
import com.solvotia.airindia.ui.features.mytrip.core.models.getUtcArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.getUtcDepartureDate

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Work that touches a repository runs in viewModelScope, so a pending load is cancelled when the
 * ViewModel is cleared and its state update never happens.
 */
class BoardingPassViewModel(
    private val boardingPassUseCase: BoardingPassUseCase,
    private val appUseCase: AppUseCase,
) : ViewModel() {

    /**
     * Coroutines launched at the same time all write here, so every change goes through update {
     * copy(...) }, which applies atomically and keeps fields set by other writers.
     */
    private val _uiState = MutableStateFlow(BoardingPassUIState())
    /**
     * Collectors get the same flow instance, typed as read-only, so they see every update made
     * through _uiState.
     */
    var uiState: StateFlow<BoardingPassUIState> = _uiState

    /**
     * Loads upcoming trips that have boarding passes.
     */
    fun loadUpcomingTripsBoardingPasses() {

        viewModelScope.launch {
            // The current moment is passed as a 14-digit yyyyMMddHHmmss string, the same format
            // the stored trip timestamps are parsed with elsewhere in this class, and the use case
            // separates trips against it.
            val formattedCurrentDate = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
            val upcomingTrips = boardingPassUseCase.getUpcomingTripHavingBoardingPass(
                formattedCurrentDate
            )

            // Only upcomingTrips is replaced, so route, selected page and any loaded boarding
            // passes stay as they were.
            _uiState.update {
                it.copy(upcomingTrips = upcomingTrips)
            }
        }
    }

    fun loadUpcomingTripsBoardingPassesAndJourneyID() {
        viewModelScope.launch {
            val formattedCurrentDate = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)

            // Writes the same upcomingTrips field as loadUpcomingTripsBoardingPasses, so if both
            // are launched, the one that finishes last decides what is shown.
            val upcomingTrips = boardingPassUseCase.getUpcomingTripHavingBoardingPassAndJourneyID(
                formattedCurrentDate
            )

            _uiState.update {
                it.copy(
                    upcomingTrips = upcomingTrips
                )
            }
        }
    }

    /**
     * data is untyped, so whoever reads it must cast it to match the route that was set with it.
     */
    fun setSelectedRouteAndData(
        route: BoardingPassRoute,
        data: Any? = null
    ) {
        _uiState.update {
            it.copy(
                route = route,
                data = data
            )
        }
    }

    fun setSelectedPage(selectedPage: Int) {
        // Negative indices are ignored and leave the current page as it is; for example, -1
        // changes nothing, while 0 selects the first page.
        if (selectedPage >= 0) {
            _uiState.update { it.copy(selectedPage = selectedPage) }
        }
    }

    fun clearUIState() {
        // Replaces the whole state with defaults, which drops trips, entities, wallet flags and
        // external navigation, and keeps only the route that points back to the trip list.
        _uiState.update {
            BoardingPassUIState(
                route = BoardingPassRoute.TRIPS_HAVING_BOARDING_PASS
            )
        }
    }

    /**
     * Loads past trips that have boarding passes.
     */
    fun loadPastTripsBoardingPasses() {
        viewModelScope.launch {
            val formattedCurrentDate = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
            // Same flow as the upcoming loader, but the result goes into pastTrips, so the
            // upcoming and past lists can both be held at once.
            val pastTrips = boardingPassUseCase.getPastTripHavingBoardingPass(formattedCurrentDate)

            _uiState.update {
                it.copy(pastTrips = pastTrips)
            }
        }
    }

    fun loadPastTripsBoardingPassesWithJourneyID() {
        viewModelScope.launch {
            val formattedCurrentDate = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)

            // Uses the journey-ID variant of the past-trip query; like the upcoming pair, it
            // writes the same field as loadPastTripsBoardingPasses.
            val pastTrips =
                boardingPassUseCase.getPastTripHavingBoardingPassAndJourneyID(
                    formattedCurrentDate
                )

            _uiState.update {
                it.copy(
                    pastTrips = pastTrips
                )
            }
        }
    }

    /**
     * Loads every pass for the given journey element IDs and shows them for one leg; the leg's
     * schedule, gate and terminal take precedence over those on each pass.
     */
    private suspend fun fetchBoardingPasses(journeyIds: List<String>, leg: Legs) {
        val boardingPasses =
            boardingPassUseCase.boardingPassRepository.retrieveFlightStatus(journeyIds)

        // An empty result leaves the state and route untouched, so the screen stays where it was;
        // this also makes the later first() calls safe.
        if (boardingPasses.isEmpty()) return

        val duration = leg.duration

        val departureDateTime = leg.getUtcDepartureDate()
        val arrivalDateTime = leg.getUtcArrivalDate()
        val currentDateTime = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)

        val updatedDepartureDate = leg.updatedDepartureDate
        val updatedArrivalDate = leg.updatedArrivalDate
        val gate = leg.gate.let { it }
        val terminal = leg.departureTerminal

        var arrivalDate = leg.arrivalDate
        var departureDate = leg.departureDate

        var arrivalTime = getTime(arrivalDate)
        var departureTime = getTime(departureDate)

        // A stored duration, in seconds, is preferred, for example "7200" is formatted from 7200
        // seconds; only when it is null or empty is the time computed from the UTC departure and
        // arrival values.
        var travelTime = if (!duration.isNullOrEmpty()) {
            DateUtils.formatSecondsToHoursMinutes(duration.toLong())
        } else {
            getTravelTime(
                departureDateTime, arrivalDateTime
            )
        }

        // A non-empty updated departure replaces the scheduled one for both the date and the time
        // text, so a rescheduled flight shows its new time; the travel time above was already
        // fixed from the duration or the UTC values.
        if (!updatedDepartureDate.isNullOrEmpty()) {
            departureDate = updatedDepartureDate
            departureTime = getTime(departureDate)
        }

        if (!updatedArrivalDate.isNullOrEmpty()) {
            arrivalDate = updatedArrivalDate
            arrivalTime = getTime(arrivalDate)
        }

        // Dates are formatted only after the updated values are applied, so the date text and the
        // time text always come from the same timestamp.
        val (finalDepartureDate, finalArrivalDate) =
                Pair(getDate(departureDate), getDate(arrivalDate))

        // The leg's gate wins; only when it is null or empty is the first pass's gate used, and a
        // missing value in both becomes a dash further down.
        val finalGate = if(gate.isNullOrEmpty()) {
            boardingPasses.firstOrNull()?.gate
        } else {
            gate
        }
        val finalTerminal = if(terminal.isNullOrEmpty()) {
            boardingPasses.firstOrNull()?.terminal
        } else {
            terminal
        }

        // Route codes and the lounge-card check are all taken from the first pass, on the basis
        // that every pass returned for these IDs belongs to the same flight.
        val departureCode = boardingPasses.first().departureCode
        val arrivalCode = boardingPasses.first().arrivalCode

        val departureAirportName = appUseCase.resolveAirportName(departureCode)

        // The lounge card is shown only when the first pass's departure falls inside the time
        // window checked by DateUtils.isInsideAirportTimeframe.
        val isTodayFlight = DateUtils.isInsideAirportTimeframe(
            boardingPasses.first().departureDate.toString(),
            "yyyyMMddHHmmss"
        )

        val mappedList = boardingPasses.map { getBoardingPassEntity(it) }

        _uiState.update { state ->
            state.copy(
                boardingPassEntities = mappedList.map {
                    // Every passenger's entity gets the same leg-level departure name, times,
                    // dates, gate, terminal and travel time, and these overwrite what
                    // getBoardingPassEntity took from each single pass.
                    it.copy(
                        departureAirportName = departureAirportName,
                        departureTime = departureTime,
                        departureDate = finalDepartureDate,
                        arrivalTime = arrivalTime,
                        arrivalDate = finalArrivalDate,
                        terminal = finalTerminal.replaceNullOrEmptyWithDash(),
                        gate = finalGate.replaceNullOrEmptyWithDash(),
                        travelTime = travelTime,
                        isExpired = departureDateTime < currentDateTime
                    )
                },
                route = BoardingPassRoute.BOARDING_PASS,
                showLoungeCard = isTodayFlight
            )
        }

        // Runs as its own coroutine after the state update, so the entities appear first and the
        // destination image URL arrives later.
        getDestinationAirportImageURL(arrivalCode.orEmpty())
    }

    /**
     * Builds one display entity from one raw pass; every missing text field becomes a dash, so the
     * UI never gets null for these, apart from the fields noted below.
     */
    private fun getBoardingPassEntity(boardingPass: BoardingPass?): BoardingPassEntity {

        // The stored name is passed through AIUtils.decryptStringAESWithGCM before display; if the
        // pass has no name, the result is null and ends up as a dash.
        val passengerDetailsInfo = boardingPass?.name?.let { AIUtils.decryptStringAESWithGCM(it) }
        val (passengerTypeInfo, passengerNameInfo) = Pair(null, passengerDetailsInfo)

        val boardingPassId = boardingPass?.boardingPassId ?: ""
        val flightNumber = boardingPass?.flightNumber ?: ""
        val passengerName = passengerNameInfo.replaceNullOrEmptyWithDash().toTitleCase()

        val eTicketNumber =
            boardingPass?.eTicketNumber.replaceNullOrEmptyWithDash()

        // Builds the frequent-flyer text only when a frequent-flyer number exists. For example,
        // company "XX", alliance tier "G", tier "T" and number "123" give "XX*G T 123"; without a
        // company code it gives "T 123"; with no number it is empty.
        val frequentFlyerNumber = when {
            boardingPass?.frequentFlyer.isNullOrBlank() -> ""
            else -> buildString {
                if (!boardingPass?.companyCode.isNullOrBlank() && !boardingPass?.allianceTierLevel.isNullOrBlank())
                    append("${boardingPass?.companyCode}*${boardingPass?.allianceTierLevel} ")
                if (!boardingPass?.tierLevel.isNullOrBlank())
                    append("${boardingPass?.tierLevel} ")
                append("${boardingPass?.frequentFlyer}")
            }.trim()
        }

        val eBookingReference = boardingPass?.myTripReference.replaceNullOrEmptyWithDash()
        val gate = boardingPass?.gate.replaceNullOrEmptyWithDash()
        val seat = boardingPass?.seat.replaceNullOrEmptyWithDash()
        val terminal = boardingPass?.terminal.replaceNullOrEmptyWithDash()
        val boardingTime = getTime(boardingPass?.boardingDate)
        val departureTimeInfo = getTime(boardingPass?.departureDate)
        // A missing class code falls back to "P"; this code is used as the key for the localized
        // label, and it is also kept unchanged as classTypeCode for the wallet request.
        val columnClassType = boardingPass?.classType ?: "P"

        val classType = appUseCase.getLocalizedString(
            columnClassType
        )
        var departureAirportCode = boardingPass?.departureCode.replaceNullOrEmptyWithDash()
        var departureCityName = boardingPass?.departureCityName.replaceNullOrEmptyWithDash().toTitleCase()
        val departureDateInfo = getDate(boardingPass?.departureDate)
        val departureDateTimeInfo = boardingPass?.departureDate

        var arrivalDateTime =  boardingPass?.arrivalDate
        // The travel time here is computed from the pass's own timestamps; fetchBoardingPasses
        // replaces it, and getBoardingPassesFromBoardingPassIds keeps it.
        val duration = getTravelTime(departureDateTimeInfo, arrivalDateTime)
        var arrivalAirportCode = boardingPass?.arrivalCode.replaceNullOrEmptyWithDash()
        var arrivalCityName = boardingPass?.arrivalCityName.replaceNullOrEmptyWithDash().toTitleCase()
        val arrivalTimeInfo = getTime(boardingPass?.arrivalDate)
        val arrivalDateInfo = getDate(boardingPass?.arrivalDate)

        val hasPreBookedPFI = boardingPass?.hasPsaPreCheck ?: false

        // The raw QR payload is stored on the entity as qrCodeData, which the wallet request later
        // sends as qrData.
        val qrCodeBase64StringNew = boardingPass?.qrCodeNew
        val journeyId = boardingPass?.journeyId

        // Boarding number with "-" default
        val boardingNumber = boardingPass?.boardingNo.replaceNullOrEmptyWithDash()

        val arrivalTerminal = boardingPass?.arrivalTerminal.replaceNullOrEmptyWithDash()

        val neoPaxNameType = boardingPass?.nameType.replaceNullOrEmptyWithDash()

        // Generate the QR code bitmap
        val qrCodeBitmap = generateBoardingPassQRCode(
            qrBase64String = boardingPass?.qrCode,
            qrData = boardingPass?.qrCodeNew
        )

        // departureAirportName is left null here because callers resolve it once per flight and
        // copy it into every entity; sequenceNumber keeps the raw boarding number, which may be
        // null, while boardingNo holds the dashed version.
        return BoardingPassEntity(
            boardingPassId = boardingPassId,
            flightNumber = flightNumber,
            passengerName = passengerName,
            eTicketNumber = eTicketNumber,
            frequentFlyerNumber = frequentFlyerNumber,
            ticketPNR = eBookingReference,
            gate = gate,
            seatNumber = seat,
            terminal = terminal,
            boardingTime = boardingTime,
            classType = classType,
            departureAirportCode = departureAirportCode,
            departureAirportName = null,
            departureTime = departureTimeInfo,
            departureDate = departureDateInfo,
            departureDateTime = departureDateTimeInfo,
            arrivalTime = arrivalTimeInfo,
            arrivalDate = arrivalDateInfo,
            arrivalDateTime = arrivalDateTime,
            hasPsaPreCheck = hasPreBookedPFI,
            qrCodeData = qrCodeBase64StringNew,
            travelTime = duration,
            journeyId = journeyId,
            boardingNo = boardingNumber,
            nameType = neoPaxNameType,
            arrivalTerminal = arrivalTerminal,
            zoneInfo = boardingPass?.zoneInfo.replaceNullOrEmptyWithDash(),
            departureCityName = departureCityName,
            destinationAirportCode = arrivalAirportCode,
            destinationCityName = arrivalCityName,
            qrCodeBitmap = qrCodeBitmap,
            qrCodeDownloadLink = boardingPass?.qrCodeDownloadLink,
            sequenceNumber = boardingPass?.boardingNo,
            classTypeCode = columnClassType
        )
    }

    private fun generateBoardingPassQRCode(
        qrBase64String: String?,
        qrData: String?
    ): ImageBitmap? {
        // The raw payload takes priority over the pre-rendered image. If qrData is non-null but
        // blank, generateQRCodeBitmap returns null and the base64 image is not tried.
        return when {
            qrData != null -> {
                generateQRCodeBitmap(text = qrData)
            }

            qrBase64String != null -> {
                getQRCodeBitmap(qrBase64String)
            }

            else -> null
        }
    }

    private fun generateQRCodeBitmap(
        text: String?,
        width: Int = 400,
        height: Int = 400
    ): ImageBitmap? {
        // A null or blank text gives no bitmap instead of an empty QR code.
        if (text.isNullOrBlank()) return null
        return try {
            val writer = QRCodeWriter()
            val hints = HashMap<EncodeHintType, String>()
            // UTF-8 is set so that non-ASCII characters in the payload are encoded exactly, not
            // through the library's default character set.
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"

            // ZXing scales the QR modules to fill the requested 400×400 area, so each cell of the
            // matrix matches one pixel of the bitmap.
            val bitMatrix =
                writer.encode(text, BarcodeFormat.QR_CODE, width, height, hints)
            // RGB_565 has no alpha channel, which is enough for pure black and white pixels and
            // uses half the memory of ARGB_8888.
            val bitmap = createBitmap(width, height, Bitmap.Config.RGB_565)
            // Copies the matrix one pixel at a time: set cells become black, others white, which
            // is 160,000 writes at the default size.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap[x, y] =
                        if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            bitmap.asImageBitmap()
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }


    private suspend fun navigateToLegsScreen(legs: List<Legs>) {
        // Resolves a landscape image for each leg's arrival airport one after another, before the
        // single state update, so the list appears with every image URL already set.
        val upcomingTrips = legs.map {
            TripData(
                leg = it,
                backgroundImageURL = appUseCase.getLandScapeImageFromAirportCode(it.arrivalCode)
            )
        }

        // Switches to the leg list and replaces upcomingTrips with only the given legs, so the
        // earlier trip list is overwritten.
        _uiState.update {
            it.copy(
                route = BoardingPassRoute.SINGLE_LIST,
                legDetails = legs,
                upcomingTrips = upcomingTrips
            )
        }
    }

    private fun navigateToBoardingPass() {
        _uiState.update {
            it.copy(
                route = BoardingPassRoute.BOARDING_PASS,
            )
        }
    }

    /**
     * Maps a displayed entity into the wallet request; the passenger's name and type come from the
     * pax table for the entity's journey ID, and are absent when that ID is null.
     */
    private suspend fun getGoogleWalletUriRequest(boardingPassEntity: BoardingPassEntity): GoogleWalletUriRequest {

        val paxTable = boardingPassEntity.journeyId?.let {
            boardingPassUseCase.myTripUseCaseProvider.get().getPaxTable(it)
        }

        return GoogleWalletUriRequest(
            id = boardingPassEntity.journeyId,
            departure = DepartureData(
                stationCode = boardingPassEntity.departureAirportCode,
                cityName = boardingPassEntity.departureCityName,
                countryCode = appUseCase.updateProfile(boardingPassEntity.departureAirportCode)?.countryCode,
                terminal = boardingPassEntity.terminal,
                datetime = DateUtils.convertTimestampToString(
                    timestamp = boardingPassEntity.departureDateTime,
                    outputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    inputFormat = "yyyyMMddHHmmss"
                ),
                gate = boardingPassEntity.gate,
                boardingGroup = boardingPassEntity.zoneInfo
            ),
            arrival = ArrivalData(
                stationCode = boardingPassEntity.destinationAirportCode,
                cityName = boardingPassEntity.destinationCityName,
                countryCode = appUseCase.updateProfile(boardingPassEntity.destinationAirportCode)?.countryCode,
                terminal = boardingPassEntity.arrivalTerminal,
                datetime = DateUtils.convertTimestampToString(
                    timestamp = boardingPassEntity.arrivalDateTime,
                    outputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    inputFormat = "yyyyMMddHHmmss"
                ),
                gate = "-",
            ),
            meta = Meta(
                flightId = boardingPassEntity.flightNumber,
                paxName = PaxName(
                    firstName = AIUtils.decryptStringAESWithGCM(paxTable?.firstName).replaceNullOrEmptyWithDash(),
                    lastName = AIUtils.decryptStringAESWithGCM(paxTable?.lastName).replaceNullOrEmptyWithDash(),
                    nameType = boardingPassEntity.nameType.takeUnless { it == "-" } ?: "universal",
                    title = paxTable?.title.replaceNullOrEmptyWithDash()
                ),
                seat = SeatData(
                    seatNumber = boardingPassEntity.seatNumber,
                    seatClass = boardingPassEntity.classTypeCode
                ),
                sequence = boardingPassEntity.boardingNo,
                recLoc = boardingPassEntity.ticketPNR,
                eTicketNum = boardingPassEntity.eTicketNumber,
                isInfantOnSeat = paxTable?.passengerType == "INF",
                hasPriorityBoarding = false,
                hasSkyPriority = false,
                ffpText = boardingPassEntity.frequentFlyerNumber.takeUnless { it.isEmpty() }
            ),
            qrData = boardingPassEntity.qrCodeData
        )
    }

    /**
     * Fire-and-forget: the caller does not wait, and the URL is written into state whenever the
     * lookup finishes.
     */
    private fun getDestinationAirportImageURL(destinationAirportCode: String) {

        viewModelScope.launch {
            val imageUrl = appUseCase.getLandScapeImageFromAirportCode(destinationAirportCode)
            _uiState.update {
                it.copy(
                    destinationAirportImageURL = imageUrl
                )
            }
        }

    }

    /**
     * Gives "-" for null, blank or unparsable input; otherwise only the hour and minute are kept,
     * for example time digits 143000 become "14:30".
     */
    private fun getTime(time: String?): String {
        if (time.isNullOrBlank()) return "-"

        return DateUtils.convertTimestampToString(
            timestamp = time,
            outputFormat = "HH:mm",
            inputFormat = "yyyyMMddHHmmss"
        ) ?: "-"
    }

    /**
     * Formats as short weekday, two-digit day, short month name and two-digit year, with "-" for
     * missing or unparsable input.
     */
    private fun getDate(input: String?): String {
        if (input.isNullOrBlank()) return "-"

        return DateUtils.convertTimestampToString(
            timestamp = input,
            outputFormat = "E, dd MMM yy",
            inputFormat = "yyyyMMddHHmmss"
        ) ?: "-"
    }

    /**
     * Handles a pre-rendered image sent as base64; ExtensionFunctions.getBase64String prepares the
     * string before it is turned into a bitmap.
     */
    private fun getQRCodeBitmap(encodedText: String?): ImageBitmap? {
        if (encodedText.isNullOrBlank()) return null
        return try {
            val modifiedBase64 = ExtensionFunctions.getBase64String(encodedText)
            val bmpBitmap = modifiedBase64.toBitmap()
            bmpBitmap.asImageBitmap()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Calculate the travel time from departure date & time to arrival date & time.
     *
     * @param departureTime departure date & time.
     * @param arrivalTime arrival date & time.
     */
    private fun getTravelTime(departureTime: String?, arrivalTime: String?): String {
        // The difference in seconds between the two timestamps, both read as yyyyMMddHHmmss, is
        // formatted into hours and minutes.
        return DateUtils.formatSecondsToHoursMinutes(
            seconds = DateUtils.getTimeDifferenceInSeconds(
                format = "yyyyMMddHHmmss",
                timestamp1 = departureTime,
                timestamp2 = arrivalTime
            )
        )
    }

    /**
     * Handles null, empty and whitespace alike: null, "" and "  " all become "-", while "A1" stays
     * "A1".
     */
    private fun String?.replaceNullOrEmptyWithDash(): String {
        return this.orEmpty().ifBlank { "-" }
    }

    /**
     * If the capability check throws, the handler switches the wallet option off instead of
     * letting the exception reach the caller.
     */
    fun checkGoogleWalletCapability() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
                _uiState.update {
                    it.copy(
                        shouldEnableAddToWalletOption = false
                    )
                }
            }
        ) {
            // Stores whatever the use case reports, so the wallet option is shown only when it
            // returns true.
            boardingPassUseCase.shouldEnableAddToWalletOption().also { available ->
                _uiState.update {
                    it.copy(
                        shouldEnableAddToWalletOption = available
                    )
                }
            }
        }
    }

    /**
     * The callback gets the URL on success and null when the index is invalid, the request fails
     * or the response has no URL; while the request runs, isLoading is set to true.
     */
    fun fetchGoogleWalletUrl(index: Int, responseCallback: (String?) -> Unit) {
        viewModelScope.launch {

            // A null entity list and an index out of range are handled the same way by getOrNull.
            val boardingPassEntity = _uiState.value.boardingPassEntities?.getOrNull(index)


            if (boardingPassEntity == null) {
                responseCallback(null) // Immediately return null if out of range
                return@launch
            }

            val request = getGoogleWalletUriRequest(boardingPassEntity)

            // The callback runs once for each SUCCESS or ERROR emission, so a flow that emits more
            // than one terminal result calls it more than once.
            boardingPassUseCase.getBoardingPassGoogleWalletUrl(request).collect { result ->
                when (result.status) {
                    Status.LOADING -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }

                    Status.SUCCESS -> {
                        // A success without a URL is reported to the callback as null, the same as
                        // an error.
                        result.data?.data?.url?.let { url ->
                            responseCallback(url)
                        } ?: responseCallback(null)
                        _uiState.update { it.copy(isLoading = false) }
                    }

                    Status.ERROR -> {
                        responseCallback(null)
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }

    /**
     * An empty list matches neither branch and leaves state as it is.
     */
    fun navigateWithLegs(legs: List<Legs>) {
        viewModelScope.launch {
            when {
                // Case: Only one leg available
                legs.size == 1 -> {
                    // A single leg goes straight to its boarding passes; if it has no journey
                    // element IDs, nothing happens.
                    legs.first().journeyElementIds?.let { ids ->
                        fetchBoardingPasses(
                            ids,
                            legs.first()
                        )
                    }
                }

                // Case: More than one leg available
                legs.size > 1 -> {
                    // With more than one leg, only the legs the use case reports as having passes
                    // are listed, and the user picks one there.
                    val idsAvailableLegs = boardingPassUseCase.filterLegsWithBoardingPass(legs)
                    navigateToLegsScreen(idsAvailableLegs)
                }
            }
        }
    }

    /**
     * Used after a leg is chosen from the list; the leg is passed along so that its schedule, gate
     * and terminal replace the per-pass values.
     */
    fun getBoardingPassesFromJourneyId(ids: List<String>, leg: Legs) {
        viewModelScope.launch {
            fetchBoardingPasses(
                journeyIds = ids,
                leg
            )
        }
    }

    /**
     * Fetches boarding pass data using a list of boarding pass IDs.
     *
     * This function retrieves BoardingPass data from the repository using the provided `ids`,
     * maps them to `BoardingPassEntity` items, and updates the UI state accordingly.
     *
     * @param ids List of boarding pass IDs to fetch.
     */    fun getBoardingPassesFromBoardingPassIds(ids: List<String>) {
        viewModelScope.launch {
            val boardingPasses =
                boardingPassUseCase.boardingPassRepository.getBoardingPassesFromBoardingPassIds(ids)

            // An empty result exits the coroutine without changing state, which keeps the later
            // first() calls from throwing.
            if (boardingPasses.isEmpty()) return@launch

            // Extract airport codes (departure & arrival)
            val departureAirportCode = boardingPasses.first().departureCode
            val arrivalAirportCode = boardingPasses.first().arrivalCode

            // Fetch departure airport name using repository
            val departureAirportName =
                appUseCase.resolveAirportName(departureAirportCode)

            // Determine if the departure date falls within the airport timeframe
            val isTodayFlight = DateUtils.isInsideAirportTimeframe(
                boardingPasses.first().departureDate.toString(),
                "yyyyMMddHHmmss"
            )
            // Map fetched BoardingPass entities to local BoardingPassEntity model
            val mappedList = boardingPasses.map { getBoardingPassEntity(it) }

            // Update UI state with prepared data and routing info
            _uiState.update { state ->
                state.copy(
                    boardingPassEntities = mappedList.map {
                        // Unlike fetchBoardingPasses, only the departure airport name is shared;
                        // times, gates and terminals stay as each pass has them.
                        it.copy(
                            departureAirportName = departureAirportName,
                        )
                    },
                    route = BoardingPassRoute.BOARDING_PASS,
                    showLoungeCard = isTodayFlight
                )
            }
            // A missing arrival code is passed as an empty string instead of null.
            getDestinationAirportImageURL(arrivalAirportCode.orEmpty())
        }
    }

    /**
     * Sets the external navigation route and external navigation data in the [BoardingPassUIState].
     *
     * @param route The type of external navigation target
     * @param data The payload passed (Legs, String, etc.)
     */
    fun setExternalRouteAndData(
        route: ExternalBoardingPassRoute,
        data: Any?
    ) {
        // Stores a one-time navigation request; the observer is expected to call
        // clearExternalRouteAndData after handling it, or it will stay in state.
        _uiState.update {
            it.copy(
                externalNavigation = route,
                externalNavData = data
            )
        }
    }

    /**
     * Clears external navigation trigger and data from the current UI state.
     */
    fun clearExternalRouteAndData() {
        // Only the two external fields are cleared, so the internal route and loaded data are
        // unchanged.
        _uiState.update {
            it.copy(
                externalNavigation = null,
                externalNavData = null
            )
        }
    }
}
