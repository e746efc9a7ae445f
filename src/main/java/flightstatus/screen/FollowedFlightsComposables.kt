/*
 * Holds one composable lambda that draws the ic_travel_notification_number drawable; with a null
 * content description, accessibility services skip the image.
 */
package flightstatus.screen

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.solvotia.airindia.R

object FollowedFlightsComposables {

    val followedFlightsContent: @Composable () -> Unit = {
        val icon = R.drawable.ic_travel_notification_number
        Image(painter = painterResource(icon), contentDescription = null)
    }

}
