/*
 * Shows a bottom sheet that lists each passenger's cabin baggage allowance for one bound, chosen
 * by index from the detail state's bound list. The rows come from PassengerListBuilder, which gets
 * the bound, the row modifier and the context used for weight formatting.
 */
package app.obrelia.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import bottomsheet.BottomSheet
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState

object CabinBaggageSheet {
    @Composable
    fun showCabinBaggageSheet(
        passengerCabinBaggageData: ObreLiaDetailState,
        selectedCabinIndex: Int,
        modifier: Modifier = Modifier,
        onDismiss : () -> Unit
    ) {
        val context = LocalContext.current
        // getOrNull gives null for an index outside boundData. The list builder treats that as no
        // passengers, so the sheet opens empty instead of throwing.
        val selectedCabinBaggage =
            passengerCabinBaggageData.boundData.getOrNull(selectedCabinIndex)
        BottomSheet(
            title = stringResource(R.string.passenger_baggage_allowance).uppercase(),
            content = {
                LazyColumn(
                    content = PassengerListBuilder(
                        boundData = selectedCabinBaggage,
                        modifier = modifier,
                        passengerCabinBaggageData = passengerCabinBaggageData,
                        context = context
                    )
                )
            },
            onDismiss = { onDismiss() },
        )
    }

}
