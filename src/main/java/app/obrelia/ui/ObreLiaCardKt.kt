/*
 * Draws a baggage-allowance card for one fare. It picks the styling entry whose title matches the
 * fare name, stretches that entry's background image behind a column of rows, and fills the rows
 * from the weight strings. Rows for overWeight, carryOnWeight and additionalWeight appear only
 * when those values are non-null, and in PIECE mode values get a piece-count suffix from a string
 * resource. The closing total row adds one piece for each optional row to the free quantity. Text
 * colours come from the matched entry's hex colour, falling back to black or theme colours when
 * nothing matches.
 */
package app.obrelia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFrCardMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.UnitType
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiDarkGrayBlack
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiLightBeige
import com.solvotia.airindia.ui.ui.theme.aiLightGrayBlack
import com.solvotia.airindia.ui.ui.theme.aiWhiteOpaque20

/**
 * Stateless composable: every value is recomputed from the parameters on each recomposition, and a
 * null string parameter either shows as empty text or hides its row. Only unitType switches
 * between plain weight text and the piece-count suffixes.
 */
@Composable
fun showObreLia(
    modifier: Modifier = Modifier,
    multifields: List<BaggageFrCardMultifield>?,
    userfareName: String?,
    freeQty: String?,
    initialWeight: String?,
    weightConstraint: String?,
    unitType: UnitType,
    additionalWeight: String?,
    overWeight: String?,
    carryOnWeight: String?,
    totalWeightString: String?,
) {
    // Card styling of the fare whose title matches the fare name, ignoring case
    val multifield = multifields?.find {
        // Both sides are uppercased, so "Eco" matches "ECO". With a null fare name, only an entry
        // whose title is also null matches, because null == null. A null list or no match leaves
        // multifield null.
        it?.title?.uppercase() == userfareName?.uppercase()
    }

    Box(
        modifier = modifier
    ) {
        // matchParentSize sizes the image to the Box without adding to the Box's size, so the
        // Column sets the card's height and FillBounds stretches the image to cover it. With no
        // matched entry, the model is an empty string.
        AsyncImage(
            model = multifield?.mobilebgImage ?: "",
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier
                .padding(16.dp)
                .padding(horizontal = 8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the initial weight all the width left after the fare name, which
                // pushes the name to the right edge.
                Text(
                    text = initialWeight ?: "",
                    modifier = Modifier.weight(1f),
                    color = if (multifield != null)
                        aiLightBeige
                    else
                        aiDark,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.subTitleSN
                )

                // The fare name is coloured from the entry's hex string, for example "#FFFFFF".
                // With no matched entry or a null colour, it falls back to black.
                Text(
                    text = userfareName?.uppercase() ?: "",
                    modifier = Modifier,
                    color = Color(
                        android.graphics.Color.parseColor(
                            multifield?.mobileTextColor ?: "#000000"
                        )
                    ),
                    textAlign = TextAlign.End,
                    style = AITypography.current.smallTitleBold
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            Divider(thickness = 1.dp, color = aiWhiteOpaque20)

            Spacer(modifier = Modifier.height(8.dp))

            // The border and inner padding apply only when overWeight is present, grouping the
            // allowance row and the overWeight row into one outlined box. Otherwise the column
            // adds no decoration.
            Column(
                modifier = if (overWeight != null) Modifier
                    .border(1.dp, aiWhiteOpaque20, RoundedCornerShape(8.dp))
                    .padding(8.dp)
                else Modifier
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.label_baggage_allowance),
                        modifier = Modifier.weight(1f),
                        color = if (multifield != null)
                            Color(
                                android.graphics.Color.parseColor(
                                    multifield.mobileTextColor ?: "#000000"
                                ))
                        else aiDark,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.bodySmall_400_w
                    )

                    // In PIECE mode, the constraint text is followed by the piece label formatted
                    // with freeQty: "23 kg" with freeQty "2" gives "23 kg" plus the label for 2. A
                    // freeQty that is not an integer drops the suffix, and any other unit shows
                    // only the constraint.
                    Text(
                        text = if (unitType == UnitType.PIECE)
                            "${weightConstraint ?: ""}${freeQty?.toIntOrNull()
                                ?.let { stringResource(R.string.label_piece_value, it) } ?: ""}"
                        else
                            weightConstraint ?: "",
                        color = if (multifield != null)
                            aiLightBeige
                        else
                            aiBaseBlack
                        , textAlign = TextAlign.End
                        , style = AITypography.current.subTitleSN
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                if (overWeight != null) {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.cary_on_baggage),
                            modifier = Modifier.weight(1f),
                            color = Color(
                                android.graphics.Color.parseColor(
                                    multifield?.mobileTextColor ?: "#000000"
                                )
                            ),
                            textAlign = TextAlign.Start,
                            style = AITypography.current.bodySmall_400_w
                        )
                        // overWeight is passed into the str_kg resource, so it is shown with that
                        // resource's formatting and never gets a piece suffix, whatever unitType
                        // is.
                        Text(
                            text = stringResource(R.string.str_kg, overWeight),
                            color = aiLightBeige,
                            textAlign = TextAlign.End,
                            style = AITypography.current.subTitleSN
                        )
                    }

                    Spacer(modifier = Modifier.height(4.dp))
                }
            }

            // The carryOnWeight row sits outside the bordered column and uses the
            // add_weight_heading label.
            if (carryOnWeight != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.add_weight_heading),
                        modifier = Modifier.weight(1f),
                        color = Color(
                            android.graphics.Color.parseColor(
                                multifield?.mobileTextColor ?: "#000000"
                            )
                        ),
                        textAlign = TextAlign.Start,
                        style = AITypography.current.bodySmall_400_w
                    )
                    // In PIECE mode, the suffix always uses a count of "1", whatever
                    // carryOnWeight's text is.
                    Text(
                        text = "${carryOnWeight}${if (unitType == UnitType.PIECE) stringResource(R.string.label_piece_value, "1") else ""}",
                        color = aiLightBeige,
                        textAlign = TextAlign.End,
                        style = AITypography.current.subTitleSN
                    )
                }
            }

            // The additionalWeight row uses the label_over_weight label and, like the row above,
            // appends a one-piece suffix in PIECE mode.
            if (additionalWeight != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.label_over_weight),
                        modifier = Modifier.weight(1f),
                        color = Color(
                            android.graphics.Color.parseColor(
                                multifield?.mobileTextColor ?: "#000000"
                            )
                        ),
                        textAlign = TextAlign.Start,
                        style = AITypography.current.bodySmall_400_w
                    )
                    Text(
                        text = "${additionalWeight}${if(unitType == UnitType.PIECE) stringResource(R.string.label_piece_value, "1") else ""}",
                        color = aiLightBeige,
                        textAlign = TextAlign.End,
                        style = AITypography.current.subTitleSN
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            // The gradient runs dark, light, dark across the total row's background, by default
            // from the top-left to the bottom-right corner.
            val brush = Brush.linearGradient(
                listOf(aiDarkGrayBlack, aiLightGrayBlack, aiDarkGrayBlack)
            )

            // Modifier order matters here. The first padding adds 8dp outside the gradient,
            // background then paints the rounded area, and the last padding insets the text 8dp
            // inside it.
            Row(
                modifier = Modifier
                    .padding(
                        vertical = 8.dp
                    )
                    .background(brush, RoundedCornerShape(8.dp))
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each optional row that is shown adds one piece to the total: isAddWeight follows
                // additionalWeight and isOverWeight follows carryOnWeight.
                val isAddWeight = if (additionalWeight != null) 1 else 0
                val isOverWeight = if (carryOnWeight != null) 1 else 0
                // A null or unparsable freeQty counts as 0, so the total still renders.
                val initialWeightInt = freeQty?.toIntOrNull() ?: 0
                Text(
                    text = stringResource(R.string.txt_total_allowance),
                    modifier = Modifier.weight(1f),
                    color = aiLightBeige,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.bodySmall_400_w
                )
                Text(
                    text = (totalWeightString ?: "") + if (unitType == UnitType.PIECE) stringResource(R.string.label_piece_value, initialWeightInt + isAddWeight + isOverWeight) else "",
                    color = aiLightBeige,
                    textAlign = TextAlign.End,
                    style = AITypography.current.bodySmallSemiBold
                )
            }
        }
    }

}
