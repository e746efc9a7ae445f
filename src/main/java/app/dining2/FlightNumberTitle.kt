/*
 * Shows a title made of the selected stop-over's flight number, a dash and a localized string,
 * vertically centered in the caller's row.
 */
package app.dining2

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.AITypography

@Composable
fun AnimatedVisibilityScope.FlightNumberTitle(
    state: RenreDorUIState?, context: Context, rowScope: RowScope
) {
    // If state, the list, the entry, flightListDetails or flightNumber is null, the template
    // prints the literal "null". get throws when selectedJourneyStopOverIndex is outside the list.
    Text(
        modifier = with(rowScope) {
            // with(rowScope) is needed because align(Alignment.Vertical) exists only in RowScope,
            // while the receiver here is AnimatedVisibilityScope.
            Modifier.Companion.padding(start = 5.dp).align(Alignment.CenterVertically)
        },
        text = "${
            state?.renreDorDetailsList?.get(state.selectedJourneyStopOverIndex)?.flightListDetails?.flightNumber
        } - ${context.getString(R.string.ai_we_deliver_text)}",
        style = AITypography.current.h7
    )
}
