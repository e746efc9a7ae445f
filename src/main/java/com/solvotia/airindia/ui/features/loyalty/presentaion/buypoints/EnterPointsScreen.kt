/*
 * Renders the screen where the user picks how many loyalty points to buy: a numeric field with
 * minus and plus buttons, a scrollable row of preset amounts, a note, and a bordered list of info
 * bullets. A local `points` value drives the field. It starts from `uiLoyaltyState.buyPoints` and
 * is rewritten whenever that value changes. Typing, either button and any chip all update `points`
 * and then report it upward through `onUpdatedBuyPoints` as a string. While the state is loading,
 * `renderSection` is drawn instead. `roundToNearest100` is a standalone helper that rounds a count
 * up to a multiple of 100.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.buypoints

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import androidx.core.text.isDigitsOnly
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.AiGrey
import com.solvotia.airindia.ui.ui.theme.AiGrey49
import com.solvotia.airindia.ui.ui.theme.AiGreyG100
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiLightGray
import com.solvotia.airindia.ui.ui.theme.AiSelected
import com.solvotia.airindia.ui.ui.theme.AiTextBodyLight
import com.solvotia.airindia.ui.ui.theme.AiTextLabel
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.solvotia.airindia.ui.ui.theme.TextIcon
import notes.NoteText
import app.ui2.renderSection

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EnterPointsScreen(
    uiLoyaltyState: LoyaltyLandingUiState,
    onUpdatedBuyPoints: (String) -> Unit
) {
    // Passes a fixed page label on every composition of this screen, whether or not the state is
    // loading.
    OnPageLoadEvent("Loyalty Buy Flying Return Points")
    // `remember` has no key, so this initializer runs only on first composition. Later changes to
    // `buyPoints` come in through the `LaunchedEffect` below.
    var points by remember { mutableLongStateOf(uiLoyaltyState.buyPoints.toLong()) }
    // Re-runs whenever `buyPoints` changes and overwrites the local value. When the parent stores
    // what `onUpdatedBuyPoints` reported, this writes back the same number, so local and parent
    // values stay equal.
    LaunchedEffect(uiLoyaltyState.buyPoints) {
        points = uiLoyaltyState.buyPoints.toLong()
    }

    // Only the colours that differ from the defaults are set. Error and disabled colours keep
    // their defaults.
    val textFieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = AiGrey,
        unfocusedBorderColor = AiTextBodyLight,
        cursorColor = AiTextBodyLight,
        unfocusedTextColor = AiTextBodyLight,
        focusedTextColor = AiTextBodyLight,
        focusedLabelColor = TextIcon,
    )
    // Index into the preset list of the highlighted chip. -1 means no chip matches, because no
    // index equals it.
    var selectedChipIndex by remember { mutableIntStateOf(-1) }

    // The whole form, including the field and chips, is only composed when not loading. `points`
    // and `selectedChipIndex` are remembered above this branch, so they survive a loading phase.
    if (uiLoyaltyState.isLoading.not()) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .background(AiWhite)
            ) {
                // Heading above the field. Its string is distinct from the field's floating label.
                Text(
                    stringResource(id = R.string.string_points_to_buy),
                    color = AiTextLabel,
                    fontWeight = FontWeight.SemiBold,
                    style = AITypography.current.subTitleSWide1
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The field shows `points.toString()` rather than the raw typed text. As a result,
                // leading zeros vanish and a cleared field shows 0: typing "0500" displays "500".
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AiWhite),
                    value = points.toString(),
                    colors = textFieldColors,
                    onValueChange = { value ->
                        // Manual entry is capped at 8 characters and clears the chip selection
                        if (value.isDigitsOnly() && value.length <= 8) {
                            // An empty string is turned into 0 explicitly, so `toLong` never sees
                            // "". Eight digits cap the value at 99,999,999, the same ceiling the
                            // plus button enforces.
                            points = if (value.isEmpty()) 0L else value.toLong()
                            // The parent receives the normalized number, not the raw text. For
                            // "0500" it gets "500".
                            onUpdatedBuyPoints(points.toString())
                            // A typed value need not equal any preset, so the chip highlight is
                            // cleared on every accepted keystroke.
                            selectedChipIndex = -1
                        }
                    },
                    label = {
                        Text(
                            stringResource(id = R.string.loyalty_points_to_buy),
                            color = AiGrey
                        )
                    },
                    trailingIcon = {
                        Row(
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(end = 1.dp)
                        ) {
                            // A 1dp vertical rule separating the typed value from the buttons, and
                            // below the buttons from each other.
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)
                                    .height(48.dp),
                                color = AiDarkDisabledWhite
                            )
                            // The decrement applies only when the value is above 100. Otherwise
                            // the click does nothing: 150 becomes 50, while 100 or 40 stay
                            // unchanged.
                            IconButton(
                                onClick = {
                                    if (points > 100L) {
                                        points -= 100
                                        onUpdatedBuyPoints(points.toString())
                                    }
                                },
                                modifier = Modifier
                                    .background(AiGreyG50)
                                    .wrapContentHeight()
                            ) {
                                Icon(imageVector = Icons.Default.Remove, contentDescription = null)
                            }
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)
                                    .height(48.dp),
                                color = AiDarkDisabledWhite
                            )
                            // The increment is skipped when the result would exceed 99,999,999.
                            // For example, 99,999,950 stays as it is because adding 100 gives
                            // 100,000,050.
                            IconButton(
                                onClick = {
                                    if (points + 100 <= 99999999L) {
                                        points += 100
                                        onUpdatedBuyPoints(points.toString())
                                    }
                                },
                                modifier = Modifier
                                    .background(AiGreyG50)
                                    .wrapContentHeight()
                            ) {
                                Icon(imageVector = Icons.Default.Add, contentDescription = null)
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
                // Note text shown directly under the field, before the preset chips.
                NoteText(stringResource(id = R.string.loyalty_buy_points_note))

                Spacer(modifier = Modifier.height(8.dp))
                // Each chip is fixed at 68dp wide, so the row scrolls sideways when the presets
                // exceed the screen width.
                Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                    // Presets come from a string array resource. Each entry must parse as a whole
                    // number, because a click calls `toLong` on it.
                    val pointOptions = stringArrayResource(id = R.array.points_to_buy).toList()
                    pointOptions.forEachIndexed { index, text ->
                        val isSelected = selectedChipIndex == index
                        // A click records this chip's index for highlighting, sets `points`, and
                        // passes the raw resource string (not `points.toString()`) to the parent.
                        Chip(
                            onClick = {
                                selectedChipIndex = index
                                points = text.toLong()
                                onUpdatedBuyPoints(text)
                            },
                            modifier = Modifier
                                .padding(2.dp)
                                .width(68.dp)
                                .height(32.dp),
                            colors = ChipDefaults.chipColors(
                                backgroundColor = if (isSelected) AiSelected else AiGreyG100
                            )
                        ) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Only the label is formatted with `formatAmountWithCommas`. The
                                // value stored and reported stays the unformatted resource string.
                                Text(
                                    formatAmountWithCommas(text),
                                    color = if (isSelected) AiWhite else AiBlack,
                                    style = AITypography.current.bodySmallPoint
                                )
                            }
                        }
                    }
                }

                // A bordered card holding four static bullets: three loyalty info strings and a
                // compliance notice. None of them depend on `points`.
                Column(
                    modifier = Modifier
                        .padding(top = 18.dp, bottom = 24.dp)
                        .border(BorderStroke(1.dp, AiGreyG100), RoundedCornerShape(8.dp))
                ) {
                    Column(
                        modifier = Modifier
                            .background(AiWhite)
                            .padding(18.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top)
                    ) {
                        // The first row gets extra top padding, and the last row gets extra bottom
                        // padding, so the card's inner spacing looks even.
                        Row(
                            modifier = Modifier.padding(top = 6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A literal bullet glyph, drawn larger than the body text next to it.
                            Text(
                                text = "•",
                                color = AiLightGray,
                                fontSize = 18.sp,
                                style = AITypography.current.bodyMedium
                            )
                            Text(
                                text = stringResource(id = R.string.loyalty_buying_point_info1),
                                modifier = Modifier.padding(start = 8.dp),
                                color = AiGrey49,
                                style = AITypography.current.bodyMedium
                            )
                        }
                        // The 18dp start padding insets the divider from the card's left edge.
                        // Each bullet row has a divider after it except the last.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = 18.dp),
                            color = AiDarkDisabledWhite
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "•",
                                color = AiLightGray,
                                fontSize = 18.sp,
                                style = AITypography.current.bodyMedium
                            )
                            Text(
                                text = stringResource(id = R.string.loyalty_buying_point_info2),
                                modifier = Modifier.padding(start = 8.dp),
                                color = AiGrey49,
                                style = AITypography.current.bodyMedium
                            )
                        }
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = 18.dp),
                            color = AiDarkDisabledWhite
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "•",
                                color = AiLightGray,
                                fontSize = 18.sp,
                                style = AITypography.current.bodyMedium
                            )
                            Text(
                                text = stringResource(id = R.string.loyalty_buying_point_info3),
                                modifier = Modifier.padding(start = 8.dp),
                                color = AiGrey49,
                                style = AITypography.current.bodyMedium
                            )
                        }
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = 18.dp),
                            color = AiDarkDisabledWhite
                        )
                        // This row omits `CenterVertically`, so the Row default applies and the
                        // bullet aligns with the top of a possibly multi-line compliance text.
                        Row(modifier = Modifier.padding(bottom = 6.dp)) {
                            Text(
                                text = "•",
                                color = AiLightGray,
                                fontSize = 18.sp,
                                style = AITypography.current.bodyMedium
                            )
                            Text(
                                text = stringResource(id = R.string.india_goverment_compliance),
                                modifier = Modifier.padding(start = 8.dp),
                                color = AiGrey49,
                                style = AITypography.current.bodyMedium
                            )
                        }
                    }
                }
            }
        }
    } else {
        // Shown for the whole loading period, with animations enabled and an empty action
        // callback.
        renderSection(hasAnimationsDisabled = false, action = {})
    }
}

/**
 * Rounds up to the next multiple of 100, not to the nearest one, and never returns less than
 * "100". Examples: 40 gives "100", 101 gives "200", 250 gives "300", and 300 gives "300".
 */
fun roundToNearest100(value: Long): String {
    return when {
        // Any value below 100, including 0 and negative numbers, maps to the minimum of "100".
        value < 100 -> "100"
        // Values here are at least 100, so the remainder is non-negative, and a result of 1 or
        // more means the value is not already a multiple. Adding 99 before integer division rounds
        // up: (250 + 99) / 100 * 100 = 300.
        value % 100 >= 1 -> ((value + 99) / 100 * 100).toString()
        else -> value.toString()
    }
}
