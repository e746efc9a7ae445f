/*
 * Shows a trip's route as a header line: departure and arrival upper-cased and joined by " - ",
 * drawn in the theme's h7 style with 16 dp padding above and below.
 */
package app.renredor.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.AITypography

@Composable
internal fun LazyItemScope.PnrTripHeader(tripItem: PnrTripItem) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val departure: String? = tripItem.departure
        val value2 = departure?.uppercase()
        val arrival: String? =
            tripItem.arrival
        // A null side appears as the text "null" in the template; for example departure "Delhi"
        // with a null arrival gives "DELHI - null".
        val join = "$value2 - ${arrival?.uppercase()}"
        val typography: AICustomTypography =
            AITypography.current
        val title = typography.h7
        Text(
            text = join,
            modifier = Modifier.padding(
                top = 16.dp,
                bottom = 16.dp
            ),
            style = title
        )
    }
}
