/*
 * Draws a full-width lazy-list header naming the destination city of a route. It prefixes the city
 * with an uppercased string resource, using overline typography on a grey background.
 */
package app.renredor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.RouteTravelData
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG50

class RouteHeaderItem2(private val route: RouteTravelData?) :
    @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Padding comes after background, so the grey fill covers the 16dp top gap too.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(aiGreyG50, RectangleShape)
                .padding(top = 16.dp),
            text = " ${
                stringResource(2131886574).uppercase()
            } ${route?.toAirport?.airportCity?.toString().orEmpty().uppercase()}",
            style = aITypography.current.overLine
        )
    }
}
