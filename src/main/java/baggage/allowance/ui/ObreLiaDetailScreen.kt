/*
 * Renders a baggage-allowance card for the bound at `position`, reading
 * `boundData[position].checkInBaggageData` from the shared `ObreLiaDetailState`. It formats every
 * weight with the state's `selectedUnit` through `formatWeight`. While `baggageCards` is null it
 * shows a loader; otherwise it shows the first passenger's breakdown through one of two
 * composables. A remembered flag links the "know more" text to a bottom sheet: a tap opens the
 * sheet, and its `onDismiss` closes it again.
 */
package baggage.allowance.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.features.obrelia.core.models.UnitType
import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFrCardMultifield
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.obrelia.ui.ObreLiaDetails
import app.obrelia.ui.showObreLia
import app.obrelia.ui.ObreLiaSheets.showCheckInBaggageSheet
import formatting.WeightFormatter.formatWeight
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.R as MediaR
import app.ui.lottie.spacerHeight
import app.ui.lottie.spacerWidth

/**
 * Draws a header row with the passenger count, a row with the combined checked-in weight, the
 * breakdown area and the sheet link. Callers pass the same `position` that indexes `boundData`;
 * the function also hands it to the sheet as the cabin index.
 */
@Composable
fun CheckInObreLiaCard(
    baggageCards: List<BaggageFrCardMultifield>?,
    obreLiaDataState: ObreLiaDetailState,
    position: Int
) {
    val context = LocalContext.current
    // `getOrNull` turns an out-of-range position into null instead of throwing. For example, with
    // two bounds and position 2, every later lookup falls back to empty text or null.
    val baggageData = obreLiaDataState.boundData.getOrNull(position)?.checkInBaggageData
    ElevatedCard(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = aiWhite),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp)
    ) {
        // The flag is remembered, so it survives recomposition, but it starts false again whenever
        // the card re-enters composition. The link sets it to true and the sheet's `onDismiss`
        // clears it.
        var showBottomSheet by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row (horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
                Image(
                    painter = painterResource(R.drawable.bottom_bag),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
                spacerWidth(4F)
                Text(text = stringResource(R.string.baggage_allowance),color = aiTextBody, textAlign = TextAlign.Start, style = AITypography.current.bodyMedium, modifier = Modifier.weight(1f))
                spacerWidth(2F)
                Text(text = obreLiaDataState.boundData.getOrNull(position)?.checkInBaggageData?.passengerCount ?:"" , color = aiTextHeadingDark, textAlign = TextAlign.End, style = AITypography.current.subTitleSN)
            }
            spacerHeight(8F)
            Divider(color = aiGreyG50)
            spacerHeight(8F)
            Row (verticalAlignment = Alignment.CenterVertically){
                Image(
                    painter = painterResource(MediaR.drawable.ic_checked_bag),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                spacerWidth(4F)
                Text(text = stringResource(R.string.checked_in_baggage),color = aiTextBody, textAlign = TextAlign.Start, style = AITypography.current.bodyMedium, modifier = Modifier.weight(1f))
                spacerWidth(2F)
                // `formatWeight` takes the nullable combined weight and the selected unit. A null
                // result is shown as empty text, so the row stays laid out.
                Text(text = formatWeight(baggageData?.combinedWeight,obreLiaDataState.selectedUnit, context = context) ?: "", color = aiBaseBlack, textAlign = TextAlign.End, style = AITypography.current.subTitleSN)
            }

            // Only null counts as loading, and then the loader drawable takes the place of the
            // whole breakdown. An empty list is not null, so it goes on to render the breakdown.
            if (baggageCards==null){
                AsyncImage(
                    model = R.drawable.loader,
                    contentDescription = null,
                )
            }else{
                // Only the first passenger in the list is used. An empty or missing list yields
                // null, which sends rendering to the `ObreLiaDetails` branch.
                val passenger = baggageData?.passengerData?.firstOrNull()
                spacerHeight(20f)
                Column(
                    modifier = Modifier
                        .background(aiCream, shape = RoundedCornerShape(8.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A non-null tier selects the breakdown with loyalty benefits. A missing
                    // passenger or tier falls through to ObreLiaDetails.
                    if (passenger?.tier!=null){
                        // The arguments are positional, so their order has to match
                        // `showObreLia`'s parameters. The display name is joined with single
                        // spaces. Each weight is formatted in the selected unit, and the unit type
                        // falls back to `UnitType.WEIGHT` when the bound is missing.
                        showObreLia(
                            modifier = Modifier
                                .background(aiWhite)
                                .wrapContentHeight()
                                .padding(bottom = 16.dp),
                            baggageCards,
                            passenger.tier,
                            passenger.freeAllowance?.piece,
                            "${passenger.title} ${passenger.firstName} ${passenger.lastName}",
                            formatWeight(passenger.freeAllowance , obreLiaDataState.selectedUnit, context = context),
                            obreLiaDataState.boundData.getOrNull(position)?.unitType ?: UnitType.WEIGHT,
                            formatWeight(passenger.additionalBaggage , obreLiaDataState.selectedUnit, context = context),
                            formatWeight(passenger.extraBaggage , obreLiaDataState.selectedUnit, context = context),
                            formatWeight(passenger.loyaltyBenefits , obreLiaDataState.selectedUnit, context = context),
                            formatWeight(passenger.total , obreLiaDataState.selectedUnit, context = context)
                        )
                    }else{
                        ObreLiaDetails(
                            modifier = Modifier
                                .background(aiWhite)
                                .background(aiCream, shape = RoundedCornerShape(8.dp))
                                .padding(horizontal = 24.dp, vertical = 8.dp),
                            obreLiaDetailState = obreLiaDataState,
                            passengerData = baggageData?.passengerData?.firstOrNull(),
                            type = obreLiaDataState.boundData.getOrNull(position)?.unitType
                        )
                    }
                }
            }
            // The spacing and link sit outside the loader check, so the link shows even while the
            // cards are still loading.
            spacerHeight(8F)
            Text(
                text = stringResource(R.string.know_more_about_extra_excess),
                modifier = with(ExtensionFunctions) {
                    // `noRippleClickable` is called inside `with(ExtensionFunctions)`, which
                    // brings that object's extension into scope. The tap only sets the flag, and
                    // the sheet appears on the next recomposition.
                    Modifier.noRippleClickable {
                        showBottomSheet = true
                    }
                }
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                color = aiButtonPrimaryBackground,
                textAlign = TextAlign.Center,
                style = AITypography.current.buttonSmall
            )
        }

        // The sheet is declared inside the card but after the `Column`, and it is composed only
        // while the flag is true. `selectedCabinIndex` receives the same `position`, so the sheet
        // and the card describe the same bound.
        if (showBottomSheet) {
            showCheckInBaggageSheet(
                onDismiss = {
                    showBottomSheet = false
                },
                baggageCards,
                obreLiaDataState,
                selectedCabinIndex = position
            )
        }
    }
}
