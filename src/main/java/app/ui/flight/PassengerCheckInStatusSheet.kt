/*
 * Renders a tappable summary card showing how many passengers have checked in out of the total,
 * next to an icon, an upper-case label and a chevron. The caller passes the passenger list and a
 * callback. The count comes from each entry's checkInStatus flag. Tapping anywhere on the card, or
 * on the chevron, calls the callback with true.
 */
package app.ui.flight

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.mytrip.core.models.PassengerCheckInStatusData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiXLightGray
import java.util.Locale

@Composable
fun PassengerCheckInStatusContent(
    passengersCheckInStatusData: List<PassengerCheckInStatusData>,
    showBottomSheet: (Boolean) -> Unit,
){
    // Counts entries whose checkInStatus is true. For example, flags true, false, true give 2,
    // shown later as "2/3". An empty list gives "0/0".
    val checkInCount = passengersCheckInStatusData.count { it.checkInStatus }
    val context = LocalContext.current
    // The outer column carries the shadow with 8.dp rounded corners and the click handler, so the
    // whole card surface responds to taps.
    Column(
        modifier =
            Modifier
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(8.dp),
                    ambientColor = aiXLightGray,
                    spotColor = aiDarkBlack
                )
                .wrapContentHeight()
                .clickable {
                    // This component only ever passes true to the callback and never requests
                    // false.
                    showBottomSheet(true)
                },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The white background uses the same 8.dp corner radius as the shadow so their outlines
        // line up, then pads the content by 12.dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(aiWhite, RoundedCornerShape(8.dp))
                .padding(12.dp)
        ) {
            // SpaceBetween keeps the summary group at the start and the chevron at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is the only weighted child, so it takes all width not used by the 22.dp
                // chevron, whatever the weight value.
                Row(
                    modifier = Modifier.weight(0.8f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ContentScale.None draws the drawable at its own size without scaling it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_checkin_status),
                        contentDescription = "",
                        contentScale = ContentScale.None
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Reads as checked-in count over total passengers, for example "2/3".
                        Text(
                            text = "$checkInCount/${passengersCheckInStatusData.size}",
                            color = aiGreyG900,
                            style = AITypography.current.subTitleSN
                        )
                        // Locale.ROOT makes the upper-casing independent of the device language.
                        Text(
                            text = stringResource(id = R.string.check_in_status).uppercase(Locale.ROOT),
                            color = aiLightGray,
                            style = AITypography.current.overLine
                        )
                    }
                }
                // The chevron's own clickable takes taps on it before the card's handler, with the
                // same effect of calling the callback with true.
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .clickable { showBottomSheet(true) }
                            .size(22.dp)
                )
            }
        }
    }
}
