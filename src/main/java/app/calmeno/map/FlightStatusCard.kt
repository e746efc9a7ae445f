/*
 * Builds a full-width white flight card from a single CaltaRixUIData value, and keeps no state of
 * its own. A dashed divider comes first. Below it is a two-column row: the destination label,
 * terminal and airport sit on the left, and FlightTitleText on the right gets only the flight and
 * tail names. DrawFlightStatusCard comes last and gets the status, delay and arrival fields, plus
 * the destination again.
 */
package app.calmeno.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.flight.DrawFlightStatusCard
import app.ui.lottie.DashedDivider
import com.solvotia.airindia.ui.features.calmeNo.R
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixUIData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun FlightStatusCard(flightStatusUIData: CaltaRixUIData) {
    // The outer column only sets the full width. All colour and spacing sit on the inner column.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The background comes before the padding in the chain, so the white fill covers the
        // 24/10/24/60 dp padding as well as the content. This leaves a tall white margin below the
        // status block.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = aiWhite, shape = RectangleShape)
                    .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 60.dp)
        ) {
            DashedDivider(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            )

            // Both child columns use weight(1f), so they split the row width evenly. For example,
            // 300 dp of row width gives each column 150 dp, whatever the text lengths.
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier =
                        Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The label span and the destination span are appended back to back, with no
                    // space added in code. Any gap between them has to come from the lbl_to string
                    // itself. The destination span forces aiDarkBlack over the subTitleL3 colour.
                    Text(
                        text =
                            buildAnnotatedString {
                                withStyle(
                                    style = AITypography.current.subTitleM.toSpanStyle()
                                ) {
                                    append(stringResource(R.string.lbl_to))
                                }

                                withStyle(
                                    style =
                                        AITypography.current.subTitleL3.toSpanStyle().copy(
                                            color = aiDarkBlack
                                        )
                                ) {
                                    append(flightStatusUIData.destination)
                                }
                            }
                    )
                    // A null destinationTerminal becomes an empty string. The text is then the
                    // terminal label followed by a lone trailing space.
                    Text(
                        text = stringResource(R.string.lbl_terminal) + " " + (flightStatusUIData.destinationTerminal ?: ""),
                        color = aiGreyG900,
                        style = AITypography.current.bodyR
                    )
                    // A null airport renders as empty text, but it still takes its 5 dp top
                    // padding.
                    Text(
                        text = flightStatusUIData.destinationAirport ?: "",
                        modifier = Modifier.wrapContentWidth().padding(top = 5.dp),
                        color = aiDarkBlack,
                        style = AITypography.current.bodyNV
                    )
                }
                Column(
                    modifier =
                        Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    FlightTitleText(
                        flightName = flightStatusUIData.flightName,
                        tailName = flightStatusUIData.flightTailName
                    )
                }
            }
            DrawFlightStatusCard(
                status = flightStatusUIData.flightStatus,
                delayTime = flightStatusUIData.delayTime,
                expectedArrivalTitleId = flightStatusUIData.expectedArrivalTitleId,
                destination = flightStatusUIData.destination,
                arrivalLocalTime = flightStatusUIData.arrivalLocalTime,
                arrivalLocalDate = flightStatusUIData.arrivalLocalDate
            )
        }
    }
}
