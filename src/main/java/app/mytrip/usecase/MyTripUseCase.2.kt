package app.mytrip.usecase

import airport.AirportRepository
import boardingpass.data.BoardingPassDataSource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassResponsePayLoad
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.getLocalArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.getLocalDepartureDate
import app.dining.data.DiningMenuRepository
import mytripapi.MyTripUseCaseProvider
import app.datastore.PreferenceStore
import textutil.concat

class MyTripUseCase(
    private val aiDataStore: PreferenceStore,
    private val airportRepository: AirportRepository,
    private val apiClient: BoardingPassDataSource,
    private val diningMenuRepository: DiningMenuRepository
) : MyTripUseCaseProvider {

    // Builds a boarding pass for every payload entry that is not inhibited, hands each valid one
    // to the data source by its journey element id, and finally passes on the whole list.
    private suspend fun processBoardingPasses(
        boardingPassesPayload: ArrayList<BoardingPassResponsePayLoad>?,
        tripsData: TripsData
    ) {
        val boardingPassList = arrayListOf<BoardingPass>()
        boardingPassesPayload?.forEach { boardingPassesResponsePayLoad ->
            if (!boardingPassesResponsePayLoad.result.equals("inhibited")) {
                // Only the first journey element id is used. It is null when the list is missing
                // or empty.
                val journeyElementID =
                    boardingPassesResponsePayLoad.journeyElementIds?.firstOrNull()
                val legs = tripsData.legsList?.firstOrNull {
                    it.journeyElementIds?.contains(journeyElementID) == true
                }
                // The passenger is matched through the journey element with the same id: its
                // traveller id must equal the passenger's personal id. paxTable is null when
                // nothing matches.
                val paxTable = tripsData.paxList?.firstOrNull {
                    val journeyElements =
                        tripsData.journeyElements?.firstOrNull { it.journeyElementID == journeyElementID }
                    journeyElements?.journeyTravellerId == it.journeyApiPersonalId
                }
                val boardingPassDetails =
                    boardingPassesResponsePayLoad.boardingPassDataResponse?.firstOrNull()?.boardingPassData

                val firstName = boardingPassDetails?.traveler?.names?.firstOrNull()?.firstName
                val lastName = boardingPassDetails?.traveler?.names?.firstOrNull()?.lastName

                // Missing leg or pass fields stay null, apart from the order id and city names,
                // which default to empty strings.
                val boardingPass =
                    BoardingPass(
                        originalOrderId = boardingPassDetails?.orderId ?: "",
                        journeyElementID = journeyElementID,
                        barcode = boardingPassDetails?.barcodeStream,
                        flightNumber = concat(
                            legs?.airlineCode,
                            legs?.flightNumber
                        ),
                        originCityCode = legs?.departureCode,
                        destinationCityCode = legs?.arrivalCode,
                        travelCompanionName =
                            if (firstName != null && lastName != null) AIUtils.encryptStringWithAES("$firstName $lastName")
                            else if (paxTable?.firstName != null) AIUtils.encryptStringWithAES(
                                "${AIUtils.decryptStringAESWithGCM(paxTable.firstName)} ${
                                    AIUtils.decryptStringAESWithGCM(paxTable.lastName)
                                }"
                            ) else null,
                        seat = boardingPassDetails?.legs?.firstOrNull()?.seat?.seatNumber,
                        cabin = boardingPassDetails?.legs?.firstOrNull()?.seat?.cabin,
                        ticketNumber = boardingPassDetails?.ticketNumber,
                        password = "",
                        departuredatetime = DateUtils.convertTimestampToString(
                            timestamp = boardingPassDetails?.legs?.firstOrNull()?.boardingDateTime,
                            orginPattern = "yyyyMMddHHmmss",
                            outPutPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                        ),
                        arrivaldatetime = legs?.let { getLocalArrivalDate(it) },
                        departuredate = legs?.let { getLocalDepartureDate(it) },
                        terminal = boardingPassDetails?.flight?.departure?.terminal
                            ?: legs?.departureTerminal,
                        gate =
                            boardingPassDetails?.legs?.firstOrNull()?.boardingGate,
                        sequenceNumber = boardingPassDetails?.sequenceNumber,
                        travelDocumentNumber = null,
                        barcodeStream = boardingPassesResponsePayLoad.boardingPassDataResponse.toString(),
                        imageBitMap = "",
                        departurecity = legs?.departureCityName ?: "",
                        arrivalcity = legs?.arrivalCityName ?: "",
                        ffnNumber = boardingPassDetails?.frequentFlyerCards?.firstOrNull()?.cardNumber,
                        AFFN = boardingPassDetails?.frequentFlyerCards?.firstOrNull()?.companyCode,
                        ffnTier = boardingPassDetails?.frequentFlyerCards?.firstOrNull()?.allianceTierLevel,
                        aeroTier =  boardingPassDetails?.frequentFlyerCards?.firstOrNull()?.tierLevel,
                        isTsaPrecheck =  boardingPassDetails?.priorities?.tsaPreCheck,
                        isExpired =  tripsData.journeyElements?.firstOrNull{element-> element.journeyElementID == journeyElementID}?.isMissingPasses ?: false
                        ,
                        passengerType =  boardingPassDetails?.traveler?.names?.firstOrNull()?.nameType,
                        arrivalTerminal = boardingPassDetails?.flight?.arrival?.terminal,
                        sequenceCode = boardingPassDetails?.priorities?.boardingGroup
                    )
                // Only valid passes get a seat update and go into the emailed list.
                if(boardingPass.isValid()) {
                    val journeyElementIds = boardingPassesResponsePayLoad.journeyElementIds?.firstOrNull()
                    apiClient.updateSeat(journeyElementIds)
                    boardingPassList.add(boardingPass)
                }
            }
        }
        // This runs exactly once per call, even when the list is empty or the payload is null.
        apiClient.sendBoardingPassesByEmail(boardingPasses = boardingPassList)
    }
}
