/*
 * Draws the route heading for a group of trip items inside a lazy list. It shows one start-aligned
 * line with 16dp of padding above and below.
 */
package flightstatus.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.ui.theme.AITypography

@Composable
fun LazyItemScope.RouteHeaderItem(
    firstItemInGroup: PnrTripItem?,
) {
    // Unlike the screen title, missing parts are not replaced, so a null item shows "null - null".
    // An item from del to bom shows "DEL - BOM".
    val routeHeader = "${firstItemInGroup?.departure?.uppercase()} - ${firstItemInGroup?.arrival?.uppercase()}"

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = routeHeader,
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            style = AITypography.current.h7
        )

    }

}
