/*
 * Draws one cabin baggage row: the passenger's title and names at the start and, when a weight is
 * known, the formatted free allowance followed by a piece label. PassengerListBuilder creates one
 * instance per list and calls it for every index. It passes in the sheet's modifier and the
 * context that WeightFormatter uses.
 */
package app.obrelia.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.features.obrelia.core.models.PassengerData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiWhite
import formatting.WeightFormatter

class PassengerItemContent(
    private val passengers: List<PassengerData?>,
    private val modifier: Modifier,
    private val passengerCabinBaggageData: ObreLiaDetailState,
    private val context: Context
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val passenger = passengers[index]
        // Modifier order matters here. The first background and padding form a white frame, the
        // cream rounded background is drawn inside that padding, and the final 12dp pads the text
        // within the card.
        Row(
            modifier = modifier
                .background(aiWhite, RectangleShape)
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                .background(aiCream, RoundedCornerShape(8.dp))
                .padding(12.dp)
        ) {
            Text(
                "${passenger?.title} ${passenger?.firstName} ${passenger?.lastName}",
                color = aiTextHeadingDark,
                textAlign = TextAlign.Start,
                style = AITypography.current.subTitleSmall
            )

            // Only shown when the free allowance has a weight in kg or lb
            if (passenger?.freeAllowance?.kg != null || passenger?.freeAllowance?.lb != null) {
                val obreLia =
                    WeightFormatter.formatWeight(passenger?.freeAllowance, passengerCabinBaggageData.selectedUnit, context)
                // If formatWeight returns null, the row shows only the piece label. The label's
                // count argument is the fixed string "1".
                Text(
                    (obreLia ?: "") + stringResource(R.string.baggage_piece, "1"),
                    color = aiTextHeadingDark,
                    textAlign = TextAlign.End,
                    style = AITypography.current.subTitleSmall
                )
            }
        }
    }
}
