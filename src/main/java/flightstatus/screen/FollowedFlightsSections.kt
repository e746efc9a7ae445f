/*
 * Groups the composable slots for the followed-flights list. The header and empty-state slots have
 * empty bodies. The remaining slots add a column subtitle, an overline label for list items, and a
 * bottom spacer sized from the navigation bar padding.
 */
package flightstatus.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.getNavbarPadding
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGreyG900

object FollowedFlightsSections {

    val headerContent: @Composable (List<FlightData>) -> Unit = {
    }

    val emptyContent: @Composable () -> Unit = {}

    /**
     * Shows the hc_flight string in upper case, with 8 dp padding on every side, in grey G900 and
     * the theme's subTitleSN style.
     */
    val subtitleContent: @Composable ColumnScope.() -> Unit = {
        val stringId = R.string.hc_flight
        val title = stringResource(stringId)
        val upperTitle = title.uppercase()
        val modifier = Modifier.padding(8.dp)
        val color = AiGreyG900
        val subTitleSN = AITypography.current.subTitleSN
        Text(
            text = upperTitle,
            modifier = modifier,
            color = color,
            style = subTitleSN
        )

    }

    /**
     * Shows the trn_statusIs_departed string in upper case, in grey G900 and the overLineN style.
     * The 24 dp padding applies only horizontally, so there is no vertical padding.
     */
    val overlineContent: @Composable LazyItemScope.() -> Unit = {
        val text = stringResource(R.string.trn_statusIs_departed).uppercase()
        val color = AiGreyG900
        val modifier = Modifier.padding(horizontal = 24.dp)
        val overLineN = AITypography.current.overLineN
        Text(
            text = text,
            modifier = modifier,
            color = color,
            style = overLineN
        )
    }

    /**
     * The number from getNavbarPadding is read as dp, so a value of 56 gives a 56 dp tall empty
     * spacer.
     */
    val navbarContent: @Composable LazyItemScope.() -> Unit = {
        val NavbarPadding = getNavbarPadding()
        Spacer(Modifier.height(NavbarPadding.dp))
    }

}
