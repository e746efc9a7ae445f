/*
 * Turns one leg's details into a plain-text block. The block holds a flight number line and
 * departure and arrival sections with city, airport, code, terminal, date and scheduled time. Each
 * section can add an expected-time line, and a flight status link line closes the block. Any
 * missing field is shown as an empty string rather than left out.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.insertSpaceAfter
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toUpperCaseFirstLetter
import com.solvotia.airindia.ui.features.mytrip.core.models.LegDetails

internal class LegDetailsFormatter : (LegDetails) -> String {
    override fun invoke(details: LegDetails): String {
        // With an airline code, the code and number are joined by a space, so AI and 101 give "AI
        // 101". Without one, the bare number goes through insertSpaceAfter(2).
        val flightNumber1 = if (!details.airlineCode.isNullOrEmpty()) {
            "${details.airlineCode} ${details.flightNumber ?: ""}"
        } else {
            (details.flightNumber ?: "").insertSpaceAfter(2)
        }

        val departureCity = details.departureCityName?.toUpperCaseFirstLetter() ?: ""
        val departureAirport = details.departureAirportName?.toUpperCaseFirstLetter() ?: ""
        val departureCode = details.departureCode ?: ""
        val departureTerminal = details.departureTerminal ?: ""
        // A null conversion result leaves the date empty after its label.
        val departureDateStr = DateUtils.convertTimestampToString(
            details.departureDate,
            "dd-MMM-yyyy",
            "yyyyMMddHHmmss"
        ) ?: ""
        
        val departureTimeActual = details.departureTime ?: ""
        // The expected line appears only when an expected time exists and differs from the
        // scheduled one: 10:00 against 10:30 gives "Expected: 10:30". Otherwise the template keeps
        // an empty line in its place.
        val departureTimeExpected = 
            if (details.expectedDepartureTime.isNullOrEmpty() || details.departureTime == details.expectedDepartureTime) ""
            else """
                            |Expected: ${details.expectedDepartureTime}
                            """.trimMargin()

        val arrivalCity = details.arrivalCityName?.toUpperCaseFirstLetter() ?: ""
        val arrivalAirport = details.arrivalAirportName?.toUpperCaseFirstLetter() ?: ""
        val arrivalCode = details.arrivalCode ?: ""
        val arrivalTerminal = details.arrivalTerminal ?: ""
        val arrivalDateStr = DateUtils.convertTimestampToString(
            details.arrivalDate,
            "dd-MMM-yyyy",
            "yyyyMMddHHmmss"
        ) ?: ""

        val arrivalTimeActual = details.arrivalTime ?: ""
        val arrivalTimeExpected =
            if (details.expectedArrivalTime.isNullOrEmpty() || details.arrivalTime == details.expectedArrivalTime) ""
            else """
                            |Expected: ${details.expectedArrivalTime}
                            """.trimMargin()

        // trimMargin drops the blank first and last lines, so the text opens with two empty lines.
        // The unmarked whitespace line between the two sections is kept as it is.
        var str = """   
                |
                |
                |$flightNumber1
                |
                |Departure information
                |From: ${departureCity}
                |$departureAirport ($departureCode)
                |Terminal: $departureTerminal
                |Departure: $departureDateStr
                |Scheduled: $departureTimeActual
                |$departureTimeExpected
        
                |Arrival information
                |To: ${arrivalCity}
                |$arrivalAirport ($arrivalCode)
                |Terminal: $arrivalTerminal
                |Arrival: $arrivalDateStr
                |Scheduled: $arrivalTimeActual
                |$arrivalTimeExpected
            """.trimMargin()

        // This is the number used in the status link. Any "AI" inside it is removed, so "AI101"
        // gives "101". Without "AI", it is kept only when airlineCode is "AI"; otherwise it
        // becomes empty.
        val flightNumber = details.flightNumber?.let {
            if (it.contains("AI")) {
                it.replace("AI", "").trim()
            } else if (!details.airlineCode.isNullOrEmpty() && details.airlineCode == "AI") {
                return@let it
            } else ""
        }

        // A null or empty number skips the link entirely. Missing airport codes or an
        // unconvertible date leave their query values empty.
        val statusUrl = flightNumber?.takeIf { it.isNotEmpty() }?.let {
            val depCode = details.departureCode ?: ""
            val arrCode = details.arrivalCode ?: ""
            val dateUrl = DateUtils.convertTimestampToString(
                details.departureDate,
                "yyyyMMdd",
                "yyyyMMddHHmmss"
            ) ?: ""
            """
                |
                |The current flight status can be found here: https://www.carrier.example/in/en/manage/flight-status.html?page=fs&fno=$flightNumber&on=$dateUrl&org=$depCode&des=$arrCode
            """.trimMargin()
        } ?: ""

        // The newline is added even when statusUrl is empty, which leaves a trailing newline.
        str = "$str\n$statusUrl"
        return str
    }
}
