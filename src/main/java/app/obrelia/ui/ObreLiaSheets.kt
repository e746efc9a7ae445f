/*
 * Renders the check-in baggage sheet and the per-passenger allowance card inside it.
 * showCheckInBaggageSheet picks the bound by index, takes its check-in passenger list and hands it
 * to CheckInListBuilder. Each row then comes back here through CheckInPassengerItemContent into
 * showPassengerBaggage. That method formats the passenger's weights in the state's selected unit
 * and chooses between the tier card from showObreLia and the plain ObreLiaDetails card.
 */
package app.obrelia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.obrelia.core.models.UnitType
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFrCardMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.PassengerData
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiWhite
import formatting.WeightFormatter

object ObreLiaSheets {
    @Composable
    fun showPassengerBaggage(
        passenger: PassengerData?,
        multifield: List<BaggageFrCardMultifield>?,
        obreLiaDetailState: ObreLiaDetailState,
        selectedCabinIndex: Int,
    ) {
        val context = LocalContext.current
        // Gives a white backdrop sized to its content, with 24dp padding at the sides and 16dp at
        // the bottom. The plain card below adds a cream rounded background and its own inner
        // padding after these, so the card sits inset inside the white frame.
        val modifier = Modifier
            .background(aiWhite, RectangleShape)
            .wrapContentHeight()
            .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
        val selectedUnit = obreLiaDetailState.selectedUnit
        // Each amount is formatted with the unit chosen in the state and the composition's
        // context. Only the tier card receives these formatted strings; the plain card gets the
        // raw passenger instead.
        val freeAllowance = WeightFormatter.formatWeight(passenger?.freeAllowance, selectedUnit, context)
        val weightPiece = passenger?.freeAllowance?.piece
        val additionalBaggage = WeightFormatter.formatWeight(passenger?.additionalBaggage, selectedUnit, context)
        val loyaltyBenefits = WeightFormatter.formatWeight(passenger?.loyaltyBenefits, selectedUnit, context)
        val extraBaggage = WeightFormatter.formatWeight(passenger?.extraBaggage, selectedUnit, context)
        val passengerName = "${passenger?.title} ${passenger?.firstName} ${passenger?.lastName}"
        val total = WeightFormatter.formatWeight(passenger?.total, selectedUnit, context)
        // Looks the bound up again by index. When the index is out of range or the bound has no
        // unitType, this is null. The tier card replaces null with UnitType.WEIGHT, while the
        // plain card receives it as is.
        val unitType = obreLiaDetailState.boundData.getOrNull(selectedCabinIndex)?.unitType
        // Passengers with a loyalty tier get the tier card, all others the plain allowance card
        if (passenger?.tier != null) {
            showObreLia(
                modifier,
                multifield,
                passenger.tier,
                weightPiece,
                passengerName,
                freeAllowance,
                unitType ?: UnitType.WEIGHT,
                additionalBaggage,
                extraBaggage,
                loyaltyBenefits,
                total
            )
        } else {
            ObreLiaDetails(
                modifier
                    .background(aiCream, RoundedCornerShape(8.dp))
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                obreLiaDetailState,
                passenger,
                unitType
            )
        }
    }

    @Composable
    fun showCheckInBaggageSheet(
        onDismiss: () -> Unit,
        multifield: List<BaggageFrCardMultifield>?,
        obreLiaDetailState: ObreLiaDetailState,
        selectedCabinIndex: Int,
    ) {
        val checkInBaggageUsBounds = obreLiaDetailState.boundData.getOrNull(selectedCabinIndex)
        // Falls back to an empty list when the index misses boundData or the bound has no check-in
        // data, so the sheet opens with no rows.
        val usFrData = checkInBaggageUsBounds?.checkInBaggageData?.passengerData ?: emptyList()
        BottomSheet(
            title = stringResource(R.string.passenger_time_check_in_allowance).uppercase(),
            content = {
                LazyColumn(
                    modifier = Modifier
                        .background(aiWhite, RectangleShape),
                    contentPadding = PaddingValues(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = CheckInListBuilder(
                        multifield = multifield,
                        passengerCabinBaggageData = obreLiaDetailState,
                        selectedCabinIndex = selectedCabinIndex,
                        passengers = usFrData,
                    )
                )
            },
            onDismiss = { onDismiss() },
        )
    }
}
