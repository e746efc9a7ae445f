/*
 * Renders one passenger's details as an expandable card with a rounded 1dp border. The title comes
 * from the passenger name and an optional secondary name. The header shows a frequent-flyer label
 * and number only when a number is given. The expanded content shows a help line, then the
 * label/value pairs as striped rows. The additional-services section appears only when at least
 * one entry carries seat data. Everything shown is derived from the parameters, and the composable
 * keeps no remembered state.
 */
package app.ui.flight

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.mytrip.core.models.AdditionalServiceData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDarkRed
import com.solvotia.airindia.ui.ui.theme.AiGreyG100
import com.solvotia.airindia.ui.ui.theme.AiGreyG300
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiTextHeading
import com.solvotia.airindia.ui.ui.theme.AiTextSecondaryBody
import app.ui.fonts.ColorTokens
import app.ui.image.ResourceImage

/**
 * Callers pass passengerInfo as (label, value) pairs in display order; additionalServices may be
 * null, which hides the services section.
 */
@Composable
fun showPassengerInfo(
    modifier: Modifier = Modifier,
    passengerName: String,
    frequentFlyerCardNo: String,
    passengerInfo: List<Pair<String, String>>,
    secondaryName: String? = null,
    additionalServices: List<AdditionalServiceData>?,
) {

    val context = LocalContext.current

    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier.border(
            BorderStroke(1.dp, AiGreyG100),
            RoundedCornerShape(4.dp)
        )
    ) {

        // The secondary name is used only when it is neither null nor empty; otherwise the title
        // is passengerName alone, and when present both names are formatted through the
        // secondary_name resource.
        val title = if (!secondaryName.isNullOrEmpty()) stringResource(R.string.secondary_name, passengerName, secondaryName) else passengerName

        // The header lambda emits nothing when frequentFlyerCardNo is empty, so a passenger
        // without a card number gets no frequent-flyer line in the header.
        ExpandableCard(
            title = title,
            onExpandChange = {

            },
            header = {
                if (frequentFlyerCardNo.isNotEmpty()) {
                    //Ff title and number
                    Row {
                        Text(
                            text = stringResource(R.string.frequent_flyer_title_1),
                            modifier = Modifier.padding(end = 4.dp),
                            color = AiTextHeading,
                            style = AITypography.current.bodyS,
                        )
                        // A 1dp-wide vertical rule sits between the label and the number, and each
                        // Text adds 4dp of padding on its side of it.
                        Divider(
                            modifier = Modifier.fillMaxHeight().width(1.dp),
                            color = AiGreyG300
                        )
                        Text(
                            text = frequentFlyerCardNo,
                            modifier = Modifier.padding(start = 4.dp),
                            color = AiTextHeading,
                            style = AITypography.current.bodyS
                        )
                    }
                }
            },
            content = {
                Column(
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top  = 16.dp,
                        end = 12.dp,
                        bottom = 20.dp
                    )

                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A 16dp red info icon followed by an 8dp spacer opens the expanded
                        // content, ahead of the help text.
                        ResourceImage(
                            R.drawable.ic_info_red,
                            "",
                            modifier = Modifier.size(16.dp)
                        )

                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(R.string.need_help_indigo),
                            color = AiDarkRed,
                            style = AITypography.current.subTitleMN
                        )
                    }

                    // A 12dp gap separates the help line from the first data row.
                    Spacer(modifier = Modifier.height(12.dp))
                    // Row colours alternate by index: even indices use AiGreyG50 and odd ones
                    // ColorTokens.alternateRowBackground, so three pairs render as grey,
                    // alternate, grey. The row border also uses AiGreyG50, so it blends into the
                    // even rows.
                    passengerInfo.forEachIndexed { index, it ->
                        val rowBackgroundColor = if (index % 2 == 0) AiGreyG50
                        else ColorTokens.alternateRowBackground
                        // SpaceBetween places the label at the start and the value at the end of
                        // each full-width row; an empty passengerInfo list produces no rows.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = rowBackgroundColor, shape = RectangleShape)
                                .border(
                                    BorderStroke(1.dp, AiGreyG50),
                                    shape = RectangleShape
                                )
                                .padding(12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // Header column
                            Text(
                                text = it.first,
                                color = AiTextHeading,
                                style = AITypography.current.subTitleSN
                            )
                            // Value column
                            Text(
                                text = it.second,
                                color = AiTextSecondaryBody,
                                style = AITypography.current.bodyS
                            )
                        }
                    }

                    // The whole list is passed on as soon as any element has non-empty seatData,
                    // and elements without seat data are not filtered out here. A null list, an
                    // empty list, or one where every seatData is null or empty shows no services
                    // section.
                    if(additionalServices != null && additionalServices.any { !it.seatData.isNullOrEmpty() }) {
                        AdditionalServicesScreen(additionalServices = additionalServices)
                    }
                }
            }
        )
    }
}
