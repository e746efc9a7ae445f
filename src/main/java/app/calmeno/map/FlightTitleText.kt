/*
 * Shows an aircraft image centred above a caption built from an optional flight name and tail
 * name. The tail name picks the image in one case; otherwise the flight name decides it through
 * getAircraftImage. The caption skips missing parts, so it never shows a dangling separator.
 */
package app.calmeno.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.getAircraftImage
import com.solvotia.airindia.ui.features.calmeNo.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack

@Composable
fun FlightTitleText(flightName: String?, tailName: String?) {
    // Each part is appended only when it is non-null and non-empty, and the separator only when
    // both parts are. For example, "AI101" and "VT-ABC" give "AI101 | VT-ABC", the tail alone
    // gives "VT-ABC", and both missing give an empty caption. Every span uses the same caption
    // style.
    val tailText =
        buildAnnotatedString {
            if (!flightName.isNullOrEmpty()) {
                withStyle(
                    style = AITypography.current.caption.toSpanStyle()
                ) {
                    append(flightName)
                }
            }

            if (!flightName.isNullOrEmpty() && !tailName.isNullOrEmpty()) {
                withStyle(style = AITypography.current.caption.toSpanStyle()) {
                    append(" | ")
                }
            }

            if (!tailName.isNullOrEmpty()) {
                withStyle(
                    style = AITypography.current.caption.toSpanStyle()
                ) {
                    append(tailName)
                }
            }
        }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The exact tail name "VT-RTN" selects the rtn drawable. Any other tail name, including
        // null, falls through to getAircraftImage(flightName), which may receive a null flight
        // name. The image has no content description.
        Image(
            painter = painterResource(
                when (tailName) {
                    "VT-RTN" -> R.drawable.ic_flight_rtn_flight
                    else -> getAircraftImage(flightName)
                }
            ),

            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).wrapContentSize(),
            contentScale = ContentScale.Inside

        )

        // The bodyNV style and the aiDarkBlack colour apply to the whole caption. The caption span
        // style on each part is layered over bodyNV.
        Text(
            text = tailText,
            color = aiDarkBlack,
            style = AITypography.current.bodyNV
        )
    }
}
