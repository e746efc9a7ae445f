package flightstatus.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.RouteTravelData
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG50

@Composable
internal fun RouteSubtitleItem(travelData: RouteTravelData?) {
    // A missing city shows as empty text. The string starts
    // with a space. The background comes before the padding, so the grey also fills the 16dp top
    // padding.
    Text(
        " ${stringResource(id = R.string.departure).uppercase()} ${travelData?.toAirport?.airportCity.orEmpty().uppercase()}",
        modifier = Modifier
            .fillMaxWidth()
            .background(aiGreyG50, RectangleShape)
            .padding(top = 16.dp),
        style = aITypography.current.overLine
    )
}
