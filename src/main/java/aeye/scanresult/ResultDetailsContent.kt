/*
 * Draws the details block of the scan-result screen from the barcode data held in AEyeState. It
 * shows an optional family-name row above a white rounded card that pairs the flight number with
 * the PNR. An instance is built once with the state and then called like a composable function.
 */
package aeye.scanresult

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.barcode.capitalize
import app.syrirex.components.TitleHeader
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey10
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Keeps the state it was built with and reads barcodeExtractedDetails each time invoke composes,
 * so the output follows whatever that object holds at that moment.
 */
class ResultDetailsContent(val state: AEyeState) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Children are centered and spaced 12 dp apart. If barcodeExtractedDetails is null, the
        // name row is skipped but the card still appears with blank values.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The family-name row exists only when a last name was extracted. No placeholder is
            // drawn otherwise.
            state.barcodeExtractedDetails?.lastName?.let { lastName ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The label and the value sit side by side, 4 dp apart and top-aligned. The
                    // value goes through the imported capitalize extension.
                    Text(
                        text = stringResource(id = R.string.aeye_family_name),
                        color = aiGrey49,
                        style = aITypography.current.bodyLarge,
                        textAlign = TextAlign.Right
                    )
                    Text(
                        text = lastName.capitalize(),
                        color = aiTextHeading,
                        style = aITypography.current.subTitleLN,
                        textAlign = TextAlign.Right
                    )
                }
            }
            // The card is inset 40 dp on each side. Because the white 12 dp rounded background
            // comes after the padding, the white area covers only the inset width.
            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .fillMaxWidth()
                    .background(aiWhite, RoundedCornerShape(12.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The flight entry joins the airline code and flight number with a space: "AI" and
                // "101" give "AI 101", and with both missing it is a single space. isHighlighted
                // is true only for an exact "AI", false for other codes, and null when there is no
                // airline code.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 42.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only this entry can show the airline icon; the PNR entry passes false.
                    TitleHeader(
                        title = stringResource(id = R.string.aeye_flight_number),
                        titleData = (state.barcodeExtractedDetails?.airlineCode ?: "") + " " + (state.barcodeExtractedDetails?.flightNumber
                            ?: ""),
                        showIcon = true,
                        isHighlighted = state.barcodeExtractedDetails?.airlineCode?.contentEquals(
                            "AI"
                        )
                    )
                    // Vertical separator between the two entries
                    Divider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(30.dp),
                        color = aiGrey10
                    )
                    // The PNR falls back to an empty string when it is missing, so this entry
                    // always renders.
                    TitleHeader(
                        title = stringResource(id = R.string.aeye_pnr_status),
                        titleData = state.barcodeExtractedDetails?.pnr ?: "",
                        showIcon = false
                    )
                }
            }
        }
    }
}
