/*
 * Renders one baggage allowance card as a centered column holding an uppercased title and a
 * description, both in the card's text color. The description depends on two things: whether the
 * bound at `index` in the state counts baggage by piece or by weight, and which unit system is
 * selected. Piece allowances use the metric or imperial description text. Weight allowances build
 * the figure, a localized unit suffix and the subtitle.
 */
package obrelia.detail

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFrCardMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.BoundData
import com.solvotia.airindia.ui.features.obrelia.core.models.UnitType
import com.solvotia.airindia.ui.ui.theme.AITypography

@Composable
fun BaggageTypeContent(
    modifier: Modifier,
    multifield: BaggageFrCardMultifield,
    state: ObreLiaDetailState,
    index: Int,
    context: Context
) {
    // Adds 24dp of padding above and below, with no horizontal padding.
    Column(modifier = modifier.padding(horizontal = 0.dp, vertical = 24.dp)) {
        Text(
            text = multifield.title?.uppercase() ?: "",
            color = Color(android.graphics.Color.parseColor(multifield.mobileTextColor ?: "#000000")),
            textAlign = TextAlign.Center,
            style = AITypography.current.h5
        )
        // The spacer has no size of its own, so 8dp of padding on each side gives a 16dp gap.
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
        Text(
            // Piece allowances show the description as given; weight allowances add the unit and subtitle.
            text = if ((state.boundData[index] as BoundData?)?.unitType == UnitType.PIECE) {
                // Any value other than exactly "Metric" selects the imperial text.
                if (state.selectedUnit == "Metric") {
                    multifield.mobileMetricDesc ?: stringResource(R.string.not_allowed).uppercase()
                } else {
                    multifield.mobileImperialDesc
                        ?: stringResource(R.string.not_allowed).uppercase()
                }
            } else {
                if (state.selectedUnit == "Metric") {
                    // For example, weight "23" gives "23", then the kilogram suffix, a space and
                    // the subtitle. A missing figure shows the uppercased `not_allowed` string.
                    multifield.weightDesc?.let {
                        "$it${context.getString(R.string.kgs)} " + multifield.mobileSubTitle
                    } ?: stringResource(R.string.not_allowed).uppercase()
                } else {
                    multifield.mobileWeightDescLb?.let {
                        "$it${context.getString(R.string.lbs)} " + multifield.mobileSubTitle
                    } ?: stringResource(R.string.not_allowed).uppercase()
                }
            },
            color = Color(android.graphics.Color.parseColor(multifield.mobileTextColor ?: "#000000")),
            textAlign = TextAlign.Center,
            style = AITypography.current.bodyMedium
        )
    }
}
