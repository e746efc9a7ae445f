/*
 * Draws a segmented selector. SegmentTabBar lays out one CustomTabItem per value in a grey rounded
 * row, and CustomTabItemLabel draws each centered title. Nothing here remembers the selection: the
 * caller passes selectedIndex and gets taps through onItemChanged, and must update selectedIndex
 * for the highlight to move.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.noRippleClickable
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun CustomTabItem(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Text color, background, text style and elevation all switch on isSelected, so these four
    // lines set the whole selected and unselected look.
    val textColor = if (isSelected) aiButtonPrimaryBackground else aiTextBody
    val backgroundColor = if (isSelected) aiWhite else aiGreyG50
    val textStyle = if (isSelected) AITypography.current.tabSelectedBookFlightSchedule else AITypography.current.nunitoSansTs
    val elevationVal = if (isSelected) 1.dp else 0.dp
    // Card and Box both use this one shape, so selected and unselected tabs have the same corner
    // radius.
    val shape = RoundedCornerShape(4.dp)

    // The selected tab is a Card so it can show elevation. Unselected tabs are a flat Box that
    // paints its grey background clipped to the shape. The caller's modifier (the row weight)
    // comes before the click handler in both branches.
    if (isSelected) {
        Card(
            modifier = modifier.noRippleClickable(onClick = onClick),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = backgroundColor),
            elevation = CardDefaults.cardElevation(defaultElevation = elevationVal)
        ) {
            CustomTabItemLabel(
                label = title,
                textStyle = textStyle,
                textColor = textColor,
            )
        }
    } else {
        // TopStart has no visible effect, because the label fills the width and centers its own
        // text.
        Box(
            modifier = modifier
                .noRippleClickable(onClick = onClick)
                .background(backgroundColor, shape),
            contentAlignment = Alignment.TopStart
        ) {
            CustomTabItemLabel(
                label = title,
                textStyle = textStyle,
                textColor = textColor,
            )
        }
    }
}

@Composable
fun CustomTabItemLabel(
    modifier: Modifier = Modifier,
    label: String,
    textStyle: TextStyle,
    textColor: Color
) {
    // fillMaxWidth stretches the box across the tab, so Center alignment centers the text
    // horizontally. The 12dp vertical padding sets the tab height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = textColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}

/**
 * Indexes follow the order of values. The default selectedIndex 0 highlights the first tab. An
 * index outside 0 until values.size highlights none, and an empty array gives an empty row.
 */
@Composable
fun <T> SegmentTabBar(
    values: Array<T>,
    getTitle: (T) -> String,
    onItemChanged: (item: T, index: Int) -> Unit,
    selectedIndex: Int = 0
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(aiGreyG50, RoundedCornerShape(4.dp))
            .padding(2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f with fill gives every tab an equal share of the row. For example, 3 values
        // each get a third of the width left after the 2dp inner padding.
        values.forEachIndexed { index, item ->
            CustomTabItem(
                modifier = Modifier.weight(1f, true),
                title = getTitle(item),
                isSelected = selectedIndex == index,
            ) {
                // This only reports the tapped item and its index. Selection changes only when the
                // caller passes a new selectedIndex.
                onItemChanged(item, index)
            }
        }
    }
}
