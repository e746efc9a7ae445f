/*
 * Shows a bottom sheet of concessions, each row pairing a title with a radio button, and hands the
 * chosen concession back when the user confirms. The choice lives in local remembered state in
 * ConcessionSelection, starting from selectedConcession. Each ConcessionaryItem row is stateless
 * and reports taps back to that state, which recomposes the radio marks. Only the confirm button
 * passes the choice upward.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import app.ui.button2.OutlinedButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimary
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.ui.ListTile

@Composable
fun ConcessionSelection(
    concessionaryItem: List<ConcessionDetails?>?,
    onConfirmButtonClick: (ConcessionDetails?) -> Unit,
    onDismiss: () -> Unit,
    selectedConcession : ConcessionDetails
)
{
    // Because remember has no key, a different selectedConcession passed in on a later
    // recomposition does not replace the choice already held here.
    var selectedItem : ConcessionDetails? by remember { mutableStateOf(selectedConcession) }
    val context = LocalContext.current

    BottomSheet(
        title = stringResource(R.string.air_select_concession),
        pushedContent = {
            Column(
                modifier = Modifier
                    .background(aiWhite, shape = RectangleShape)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null list renders no rows and null entries are skipped. A row shows as
                    // selected when its item equals selectedItem by ==, so only equal items light
                    // up.
                    concessionaryItem?.forEach { item ->
                        item?.let {
                            ConcessionaryItem(
                                concessionaryItem = item,
                                isSelected = selectedItem == item
                            ) { clickedConcessionItem ->
                                selectedItem = clickedConcessionItem
                            }
                        }
                    }

                    // If the user tapped nothing, the confirmed value is still the initial
                    // selectedConcession. The callback runs before onDismiss, so the caller
                    // receives the choice before the sheet is told to close.
                    OutlinedButton(
                        text = stringResource(R.string.air_confirm),
                        onClick = {
                            onConfirmButtonClick(selectedItem)
                            onDismiss()
                        }
                    )
                }
            }
        },
        onDismiss = { onDismiss() }
    )
}


/**
 * Tapping either the tile or the radio button reports the same item, so both parts of the row
 * select it. The selected look comes entirely from isSelected.
 */
@Composable
fun ConcessionaryItem(
    concessionaryItem: ConcessionDetails,
    isSelected : Boolean,
    onItemClick : (ConcessionDetails) -> Unit
)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 38.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ListTile(
            title = concessionaryItem.title,
            dividerThickness = 0.2.dp,
            onClick = {
                onItemClick(concessionaryItem)
            }
        )

        RadioButton(
            modifier = Modifier.wrapContentWidth(),
            selected = isSelected,
            onClick = {
                onItemClick(concessionaryItem)
            },
            colors = RadioButtonDefaults.colors(aiButtonPrimary, unselectedColor = aiGrey)
        )
    }
}
