/*
 * Shows a bottom sheet that lists string options, each row pairing a tile with a radio button, and
 * reports which option the user taps. It keeps no selection state itself: the caller owns
 * selectedValue and must pass the new value back after onItemClick for the radio mark to move.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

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
import sheet.BottomSheet
import app.ui.ListTile

/**
 * Dismissal is forwarded unchanged, and item taps pass the tapped string out.
 */
@Composable
fun AILoyaltyBottomSheet(
    title: String,
    onItemClick: (String) -> Unit,
    onDismiss: () -> Unit,
    selectedValue: String,
    items: List<String>,
) {
    BottomSheet(title = title, content = {
        Column(
            modifier = Modifier
                .background(color = aiWhite)
                .fillMaxWidth()
        ) {
            // LazyColumn composes only the rows currently on screen, so long option lists stay
            // cheap.
            LazyColumn {
                // No key is given, so rows are tracked by position, and duplicate strings each get
                // their own row.
                items(items) { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both the tile and the radio button call onItemClick with the same item,
                        // so tapping either part of a row has the same effect.
                        ListTile(
                            title = item,
                            showDivider = true,
                            dividerStart = 0.dp,
                            dividerEnd = 0.dp,
                            dividerThickness = 0.1.dp,
                            onClick = { onItemClick(item) }
                        )
                        // Matching ignores case, so a selectedValue of "gold" marks the row
                        // "Gold". Items differing only in case would all show as selected.
                        RadioButton(
                            selected = selectedValue.equals(item, ignoreCase = true),
                            onClick = { onItemClick(item) },
                            modifier = Modifier
                                .wrapContentSize(),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = aiButtonPrimary,
                                unselectedColor = aiGrey
                            )
                        )
                    }
                }
            }
        }
    }, onDismiss = { onDismiss() })
}
