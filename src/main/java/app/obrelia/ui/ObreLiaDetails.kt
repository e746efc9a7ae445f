/*
 * Renders one passenger's baggage breakdown as a column: a name header, a divider, the free
 * allowance row, and optional extra, additional and total rows. Each weight text comes from
 * formatWeight, using the unit held in the detail state and the current Context. When the caller
 * passes UnitType.PIECE, a piece count string is appended to the weight. Each optional row appears
 * only when its kg or lb value is non-null, so a null passengerData shows just the header, the
 * divider and the allowance row.
 */
package app.obrelia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.features.obrelia.core.models.PassengerData
import com.solvotia.airindia.ui.features.obrelia.core.models.UnitType
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiShadow20
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiWhiteEEF
import spacer.VerticalSpacer
import formatting.WeightFormatter.formatWeight

/**
 * The type defaults to null, so piece suffixes appear only when a caller passes UnitType.PIECE.
 * Every passengerData read uses safe calls, so a null passenger never throws here.
 */
@Composable
fun ObreLiaDetails(
    modifier: Modifier = Modifier,
    obreLiaDetailState: ObreLiaDetailState,
    passengerData: PassengerData?,
    type: UnitType? = null
) {
    // The Context is read once here and reused by formatWeight and by the getString calls that
    // build the kg and lbs suffixes.
    val context = LocalContext.current
    // spacedBy puts 8dp between direct children, and the VerticalSpacer calls inside the optional
    // blocks add space on top of that gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title, first name and last name are joined with single spaces in that order.
        Text(
            "${passengerData?.title} ${passengerData?.firstName} ${passengerData?.lastName}",
            style = AITypography.current.subTitleSmall,
            color = aiTextHeadingDark
        )
        Divider(
            thickness = 1.dp,
            color = aiGreyG100
        )
        // The allowance block gets a bordered card only when extra baggage is present
        Column(
            modifier =
                if (passengerData?.extraBaggage?.kg != null || passengerData?.extraBaggage?.lb != null)
                    Modifier.border(1.dp, aiShadow20, RoundedCornerShape(8.dp)).padding(8.dp)
                else Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label takes weight(1f), which pushes the value text to the trailing edge of the
            // row.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.v71_baggage_allowance),
                    modifier = Modifier.weight(1f),
                    style = AITypography.current.buttonMediumM,
                    color = aiDark,
                    textAlign = TextAlign.Start
                )
                // The weight text falls back to an empty string when formatWeight gives null. For
                // PIECE, the free piece string is parsed as an int, so a piece of "2" appends
                // v71_pieces formatted with 2, while a non-numeric or null piece appends nothing.
                Text(
                    text =  "${formatWeight(
                        passengerData?.freeAllowance,
                        obreLiaDetailState.selectedUnit,
                        context
                    ) ?: ""}${if(type == UnitType.PIECE) passengerData?.freeAllowance?.piece?.toIntOrNull()?.let { stringResource(R.string.v71_pieces, it) } ?: "" else ""}",
                    color = aiBaseBlack,
                    textAlign = TextAlign.End,
                    style = AITypography.current.subTitleSN
                )
            }
            // This is the same test as the card border above, so the extra baggage row appears
            // exactly when the card is drawn.
            if (passengerData?.extraBaggage?.kg != null || passengerData?.extraBaggage?.lb != null) {
                // Separates the allowance row from the extra row inside the card.
                VerticalSpacer(8.dp)
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        stringResource(R.string.extra_baggage),
                        modifier = Modifier.weight(1f),
                        style = AITypography.current.buttonMediumM,
                        color = aiDark,
                        textAlign = TextAlign.Start
                    )
                    // Only the exact value "Metric" selects kilograms. Any other unit string falls
                    // through to pounds. A value missing in that unit prints nothing, as the
                    // additional baggage row does.
                    Text(
                        text = if (obreLiaDetailState.selectedUnit == "Metric")
                            stringResource(
                                R.string.extra_weight_format,
                                passengerData?.extraBaggage?.kg?.let { "$it${context.getString(R.string.kg)}" } ?: ""
                            )
                        else
                            stringResource(
                                R.string.extra_weight_format,
                                passengerData?.extraBaggage?.lb?.let { "$it${context.getString(R.string.lbs)}" } ?: ""
                            ),
                        modifier = Modifier.weight(1f),
                        color = aiBaseBlack,
                        textAlign = TextAlign.End,
                        style = AITypography.current.subTitleSN
                    )
                }
                // Adds bottom space inside the card, above its 8dp padding.
                VerticalSpacer(8.dp)
            }
        }
        // The additional row shows when either the kg or the lb value exists, whatever unit is
        // selected, so the value text may be empty for the selected unit.
        if (passengerData?.additionalBaggage?.kg != null || passengerData?.additionalBaggage?.lb != null) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.additional_baggage),
                    modifier = Modifier.weight(1f),
                    style = AITypography.current.buttonMediumM,
                    color = aiDark,
                    textAlign = TextAlign.Start
                )
                // For PIECE, additional baggage always counts as a single piece: v71_pieces is
                // formatted with the literal "1", not with a value from the data.
                Text(
                    text = (formatWeight(
                        passengerData?.additionalBaggage,
                        obreLiaDetailState.selectedUnit,
                        context
                    ) ?: "") + if (type == UnitType.PIECE) stringResource(R.string.v71_pieces, "1") else "",
                    color = aiBaseBlack,
                    textAlign = TextAlign.End,
                    style = AITypography.current.subTitleSN
                )
            }
            // Adds 8dp to the column's own 8dp gap below the additional row.
            VerticalSpacer(8.dp)
        }
        // Extra baggage alone does not trigger the total row. Only loyalty benefits or additional
        // baggage with a kg or lb value does.
        if (passengerData?.loyaltyBenefits?.kg != null || passengerData?.loyaltyBenefits?.lb != null ||
            passengerData?.additionalBaggage?.kg != null || passengerData?.additionalBaggage?.lb != null
        ) {
            // Padding comes after background, so the 8dp inset sits inside the shaded rounded
            // rectangle.
            Row(
                modifier = Modifier.background(aiWhiteEEF, RoundedCornerShape(8.dp)).padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    stringResource(R.string.total_allowance),
                    modifier = Modifier.weight(1f),
                    style = AITypography.current.bodySmall_400_w,
                    color = aiDark,
                    textAlign = TextAlign.Start
                )
                // Free pieces plus one piece for additional baggage
                val totalPieces = (passengerData?.freeAllowance?.piece?.toIntOrNull() ?: 0) +
                    (if (passengerData?.additionalBaggage != null) 1 else 0)
                // The weight comes from passengerData.total, not from a sum computed here. With
                // PIECE, a free piece of "2" plus a non-null additionalBaggage gives totalPieces
                // 3. A non-numeric free piece counts as 0, so only the additional piece remains,
                // giving 1.
                Text(
                    text = (formatWeight(
                        passengerData?.total,
                        obreLiaDetailState.selectedUnit,
                        context
                    ) ?: "") + if (type == UnitType.PIECE) stringResource(R.string.v71_pieces, totalPieces) else "",
                    color = aiBaseBlack,
                    textAlign = TextAlign.End,
                    style = AITypography.current.bodySmallSemiBold
                )
            }
        }
    }
}
