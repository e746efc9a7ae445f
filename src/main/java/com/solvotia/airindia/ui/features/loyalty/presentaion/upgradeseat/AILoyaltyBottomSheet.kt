/*
 * Renders a selectable list of strings inside a bottom sheet, one row per item with the item's
 * text on the left and a radio button on the right. The composable keeps no selection state of its
 * own: it marks rows by comparing each item with selectedValue and reports taps through
 * onItemClick. The caller must store the chosen value and pass it back for the radio mark to move.
 * Dismissal is forwarded to onDismiss.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimary
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun AILoyaltyBottomSheet(
    title: String,
    onItemClick: (String) -> Unit,
    onDismiss: () -> Unit,
    selectedValue: String,
    items: List<String>
) {
    BottomSheet(
        title = title,
        content = {
            Column(
                modifier = Modifier
                    .background(aiWhite)
                    .fillMaxWidth()
            ) {
                LazyColumn {
                    // Rows are composed lazily as they scroll into view, and an empty list leaves
                    // the sheet body empty.
                    items(items) { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, end = 24.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label and the radio button both call onItemClick with the same
                            // item, so tapping either one reports the same choice.
                            AISimpleText(
                                text = item,
                                isSingleLine = true,
                                isUnderline = false,
                                startPadding = 0.dp,
                                endPadding = 0.dp,
                                bottomPadding = 0.1.dp,
                                onClick = { onItemClick(item) }
                            )
                            // Matching ignores case: with selectedValue "economy", the row
                            // "Economy" shows as selected, and if the list holds both "Economy"
                            // and "ECONOMY", both rows show as selected.
                            RadioButton(
                                selected = selectedValue.equals(item, true),
                                onClick = { onItemClick(item) },
                                modifier = Modifier.wrapContentSize(),
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = aiButtonPrimary,
                                    unselectedColor = aiGrey
                                )
                            )
                        }
                    }
                }
            }
        },
        onDismiss = { onDismiss() }
    )
}
