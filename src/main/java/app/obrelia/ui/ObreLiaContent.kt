/*
 * Renders the body of a baggage allowance card: a cream panel with a header, a title, a
 * description and tappable option rows, then an info text and a policy link below it. The integer
 * obreLiaType picks the variant throughout. Value 0 selects cabin strings and the cabin
 * description, and any other value selects the checked-in ones. Rows guarded by obreLiaType != 1
 * appear for every value except 1. Text comes from string resources plus the nullable
 * ObreLiaAemDataState, and every tap is handed to a caller lambda, so the composable keeps no
 * state and rebuilds entirely from its parameters.
 */
package app.obrelia.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lottie.GradientDivider
import app.ui.lottie.spacerHeight
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemDataState
import com.solvotia.airindia.ui.features.obrelia.core.models.UnitType
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyG40
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

// obreLiaType: 0 shows the cabin allowance, 1 the checked-in allowance.
@Composable
internal fun AnimatedVisibilityScope.ObreLiaContent(
    obreLiaType: Int,
    onButton3Action: () -> Unit,
    onButton4Action: () -> Unit,
    obreLiaAemDataState: ObreLiaAemDataState?,
    onNavToItemSelection: (String) -> Unit,
    isInfantAllowanceSectionVisible: Boolean?,
    unitType: UnitType,
) {
    // The outer column stacks, in order: the top divider, the cream panel, the bottom divider, the
    // info text and the policy link.
    Column {
        // This thin grey rule separates the card from what sits above it; the matching rule after
        // the panel closes it off below.
        Divider(thickness = 1.dp, color = aiGreyG50)
        // Padding comes before background, so the cream rounded fill is inset 8dp on each side and
        // 16dp top and bottom instead of spanning the full width.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 16.dp)
                    .background(aiCream, RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A Box draws its children on the same spot, so the header text is centred on top of
            // the case icon rather than placed beside it.
            Box(
                modifier = Modifier.wrapContentSize(),
                contentAlignment = Alignment.Center,
            ) {
                // FillHeight scales the icon to the height the Box allows. The empty description
                // gives it no spoken label.
                Image(
                    painter = painterResource(id = R.drawable.ic_business_case_icon),
                    contentDescription = "",
                    contentScale = ContentScale.FillHeight,
                )
                // The header string goes through toUpperCaseFirstLetter before display. The copy
                // call keeps bodySmall's settings but swaps in heading_font and tighter letter
                // spacing.
                Text(
                    text =
                        ExtensionFunctions.toUpperCaseFirstLetter(
                            stringResource(id = R.string.baggage_allowance_header_title),
                        ),
                    modifier = Modifier.wrapContentWidth(),
                    color = aiTextBody,
                    textAlign = TextAlign.Center,
                    style =
                        AITypography.current.bodySmall.copy(
                            letterSpacing = 0.05.sp,
                            fontFamily = FontFamily(Font(R.font.heading_font)),
                        ),
                )
            }

            spacerHeight(24.dp)
            // For type 0 the title joins narrow_no_break_space, formatted with the argument "1",
            // to options_label. Every other type shows baggage_allowance_title alone.
            Text(
                text =
                    if (obreLiaType == 0) {
                        // The two resources are joined with a plain +, so any spacing between them
                        // has to come from the resource text itself.
                        stringResource(id = R.string.narrow_no_break_space, "1") +
                            stringResource(id = R.string.options_label)
                    } else {
                        stringResource(id = R.string.baggage_allowance_title)
                    },
                modifier = Modifier.fillMaxWidth(),
                color = aiTextHeadingDark,
                textAlign = TextAlign.Center,
                style = AITypography.current.subTitleSN,
            )
            // The gradient rule and the information icon overlap in a centred Box, so the icon
            // sits over the middle of the line. The 5dp vertical padding spaces this block from
            // the title and the list.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 5.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The colours fade from transparent to aiGreyG40 and back, so the line fades out
                // at both ends.
                GradientDivider(
                    Brush.horizontalGradient(listOf(aiTransparent, aiGreyG40, aiTransparent)),
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_information),
                    contentDescription = null,
                )
            }
            // This column holds the description and the option rows. Its 16dp bottom padding keeps
            // the last row off the bottom edge of the panel.
            Column(
                modifier = Modifier.padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 16.dp),
            ) {
                // Type 0 takes the cabin description and any other type takes the check-in one.
                // The value is null when the state is null or the chosen field is null.
                val allowedItemDescription =
                    if (obreLiaType == 0) {
                        obreLiaAemDataState?.allowedItemCabinDescription
                    } else {
                        obreLiaAemDataState?.allowedItemCheckInDescription
                    }
                // A null description emits no Text at all, so the first row moves up into its
                // place.
                allowedItemDescription?.let {
                    Text(
                        text = it,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
                        color = aiTextBody,
                        textAlign = TextAlign.Center,
                        style = AITypography.current.bodySmall_400_w,
                    )
                }

                // The personal items row shows for every type except 1, which includes 0 and any
                // other unexpected value.
                if (obreLiaType != 1) {
                    // Order matters in this chain. Clip comes before clickable, so the press
                    // ripple stays inside the rounded corners. Padding comes after clickable, so
                    // the whole 12dp by 16dp margin is part of the tap area.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .border(1.dp, aiGreyG100, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp))
                                .background(aiWhite, RoundedCornerShape(8.dp))
                                .clickable(onClick = PersonalItemsAction(onNavToItemSelection))
                                .padding(horizontal = 12.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // All three rows share one prefix rule. Type 0 always gets the
                        // narrow_no_break_space prefix formatted with "1". Other types get it only
                        // when unitType is PIECE and get an empty prefix otherwise. This row is
                        // hidden for type 1, so its else branch runs only for types other than 0
                        // and 1; for example, type 2 with a non-PIECE unit shows only
                        // baggage_allowance_checkbox_title.
                        Text(
                            text =
                                if (obreLiaType == 0) {
                                    stringResource(id = R.string.narrow_no_break_space, "1")
                                } else {
                                    if (unitType == UnitType.PIECE) {
                                        stringResource(id = R.string.narrow_no_break_space, "1")
                                    } else {
                                        ""
                                    }
                                } + stringResource(id = R.string.baggage_allowance_checkbox_title),
                            color = aiTextHeadingDark,
                            textAlign = TextAlign.Center,
                            style = AITypography.current.subTitleMN.copy(lineHeight = 17.5.sp),
                        )
                        // SpaceBetween pushes this trailing chevron to the right edge, opposite
                        // the label.
                        Image(
                            painter = painterResource(id = R.drawable.ic_chevron_forward),
                            contentDescription = null,
                        )
                    }
                }
                // This uses the same guard as the personal items row, so the divider label appears
                // under that row only when the row itself does.
                if (obreLiaType != 1) {
                    spacerHeight(8.dp)
                    Text(
                        text = stringResource(id = R.string.baggage_allowance_divider_label),
                        modifier = Modifier.fillMaxWidth(),
                        color = aiTextHeadingDark,
                        textAlign = TextAlign.Center,
                        style = AITypography.current.overLineBrand,
                    )
                }
                // The nullable flag is compared with true, so null hides the infant section just
                // as false does.
                if (isInfantAllowanceSectionVisible == true) {
                    spacerHeight(8.dp)
                    // The styling matches the personal items row, but a tap goes to
                    // InfantsClickHandler, built from the same onNavToItemSelection callback.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .border(1.dp, aiGreyG100, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp))
                                .background(aiWhite, RoundedCornerShape(8.dp))
                                .clickable(onClick = InfantsClickHandler(onNavToItemSelection))
                                .padding(horizontal = 12.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title and subtitle are stacked with a 1dp gap, while the chevron
                        // stays vertically centred beside them.
                        Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                            // This row can appear for type 1, so the PIECE branch applies here.
                            // Type 1 with a PIECE unit gets the "1" prefix before
                            // infant_allowance_checkbox_title, and any other unit gets the title
                            // alone.
                            Text(
                                text =
                                    if (obreLiaType == 0) {
                                        stringResource(id = R.string.narrow_no_break_space, "1")
                                    } else {
                                        if (unitType == UnitType.PIECE) {
                                            stringResource(id = R.string.narrow_no_break_space, "1")
                                        } else {
                                            ""
                                        }
                                    } + stringResource(id = R.string.infant_allowance_checkbox_title),
                                color = aiTextHeadingDark,
                                textAlign = TextAlign.Center,
                                style = AITypography.current.subTitleMN.copy(lineHeight = 17.5.sp),
                            )
                            // A missing state or subtitle falls back to an empty string, so the
                            // subtitle Text is still composed under the title.
                            Text(
                                text = obreLiaAemDataState?.checkInInfantSubTitle ?: "",
                                color = aiTextBody,
                                textAlign = TextAlign.Center,
                                style = AITypography.current.bodySmall_400_w,
                            )
                        }
                        Image(
                            painter = painterResource(id = R.drawable.ic_chevron_forward),
                            contentDescription = null,
                        )
                    }
                    // The infant block adds its own divider label after it, which separates it
                    // from the assistance row that follows.
                    spacerHeight(8.dp)
                    Text(
                        text = stringResource(id = R.string.baggage_allowance_divider_label),
                        modifier = Modifier.fillMaxWidth(),
                        color = aiTextHeadingDark,
                        textAlign = TextAlign.Center,
                        style = AITypography.current.overLineBrand,
                    )
                }

                // The assistance row has no guard, so it shows for every type, flag and state.
                spacerHeight(8.dp)
                // The styling matches the rows above, and a tap goes to AssistanceClickHandler,
                // built from onNavToItemSelection.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .border(1.dp, aiGreyG100, RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp))
                            .background(aiWhite, RoundedCornerShape(8.dp))
                            .clickable(onClick = AssistanceClickHandler(onNavToItemSelection))
                            .padding(horizontal = 12.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                        // This follows the same prefix rule. For example, type 1 with PIECE shows
                        // the "1" prefix and then assistance_checkbox_title, while type 1 with
                        // another unit shows the title alone.
                        Text(
                            text =
                                if (obreLiaType == 0) {
                                    stringResource(id = R.string.narrow_no_break_space, "1")
                                } else {
                                    if (unitType == UnitType.PIECE) {
                                        stringResource(id = R.string.narrow_no_break_space, "1")
                                    } else {
                                        ""
                                    }
                                } + stringResource(id = R.string.assistance_checkbox_title),
                            color = aiTextHeadingDark,
                            textAlign = TextAlign.Center,
                            style = AITypography.current.subTitleMN.copy(lineHeight = 17.5.sp),
                        )
                        // Like the infant subtitle, this falls back to an empty string when the
                        // state or the field is null.
                        Text(
                            text = obreLiaAemDataState?.checkInAssistanceSubTitle ?: "",
                            color = aiTextBody,
                            textAlign = TextAlign.Center,
                            style = AITypography.current.bodySmall_400_w,
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.ic_chevron_forward),
                        contentDescription = null,
                    )
                }
            }
        }
        // This grey rule closes off the cream panel before the info text and the policy link.
        Divider(thickness = 1.dp, color = aiGreyG50)
        // One template, assistance_card_info_text, serves both variants: it is formatted with
        // cabinBags for type 0 and with bags otherwise. It is start-aligned, unlike the centred
        // texts above.
        Text(
            text =
                if (obreLiaType == 0) {
                    stringResource(
                        id = R.string.assistance_card_info_text,
                        stringResource(id = R.string.cabinBags),
                    )
                } else {
                    stringResource(
                        id = R.string.assistance_card_info_text,
                        stringResource(id = R.string.bags),
                    )
                },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
            color = aiTextBody,
            textAlign = TextAlign.Start,
            style = AITypography.current.bodySmall_400_w,
        )
        // Only the resource id depends on the type, which keeps the label in step with the click
        // handler below. Because clickable comes first, the tap area covers both padding layers.
        // The text ends up inset 24dp at the start, top and end and 20dp at the bottom (12 plus
        // 12, and 12 plus 8).
        Text(
            text =
                stringResource(
                    id =
                        if (obreLiaType == 0) {
                            R.string.cabin_bag_policy_title
                        } else {
                            R.string.baggage_allowance_policy_title
                        },
                ),
            modifier =
                Modifier
                    .clickable {
                        // Opens the policy matching the allowance shown
                        if (obreLiaType == 0) onButton3Action() else onButton4Action()
                    }
                    .padding(horizontal = 12.dp, vertical = 12.dp)
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
            color = aiButtonPrimaryBackground,
            textAlign = TextAlign.Center,
            style = AITypography.current.buttonSmall,
        )
    }
}
