package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightPhase

/** Departing / arriving choice of a flight-number search; the index is the FlightPhase ordinal. */
@Composable
fun FlightPhaseSelector(selectedIndex: Int, onSelected: (Int) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        FlightPhase.entries.forEach { phase ->
            FilterChip(
                selected = phase.ordinal == selectedIndex,
                onClick = { onSelected(phase.ordinal) },
                label = {
                    Text(stringResource(if (phase == FlightPhase.DEPARTING) R.string.departing else R.string.arriving))
                }
            )
        }
    }
}
