package app.mytrip.interactor

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aiGray

/**
 * Composable lambdas for itinerary icons
 */
internal object ItineraryComposables {

    // Flight clock icon
    val itineraryIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_flight_clock),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(horizontal = 1.dp)
        )
    }

    // Tilted dash icon
    val itineraryDividerLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_dash_tilt),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = aiGray
        )
    }
}
