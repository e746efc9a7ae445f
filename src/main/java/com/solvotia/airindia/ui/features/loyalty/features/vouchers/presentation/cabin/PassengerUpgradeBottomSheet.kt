/*
 * Shows a bottom sheet that lists passengers, one row per entry with the passenger's name and a
 * radio button, and has a Done button at the bottom. The sheet keeps no selection state of its
 * own. Tapping a row or its radio button passes that passenger to onPassengerSelected, and a radio
 * button shows as checked when its passenger equals selectedPassenger. The caller must therefore
 * recompose with a new selectedPassenger for the check mark to move. Both dismissing the sheet and
 * pressing Done go through onDismiss.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.button2.OutlinedButton
import components.BottomSheet
import components.spacerHeight
import androidx.compose.material3.Text
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toUpperCaseFirstLetter
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerDetail
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiButtonPrimary
import com.solvotia.airindia.ui.ui.theme.AiGray100
import com.solvotia.airindia.ui.ui.theme.AiGrayG900
import com.solvotia.airindia.ui.ui.theme.AiGrey

/**
 * The default title is read from string resources when the sheet is composed. If usersList is
 * empty, the sheet shows no rows but still shows the Done button.
 */
@Composable
fun PassengerUpgradeBottomSheet(
    title: String = stringResource(R.string.select_passenger),
    usersList: List<PassengerDetail>,
    selectedPassenger: PassengerDetail?,
    onPassengerSelected: (PassengerDetail) -> Unit,
    onDismiss: () -> Unit
) {

    // Dismissing the sheet only reports the dismissal. The last passenger reported through
    // onPassengerSelected stays as the caller set it.
    BottomSheet(
        onDismiss = {
            onDismiss()
        },
        title = title, content = {

            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                // The bottom padding reserves 120 dp (100 + 20) at the end of the list. The Done
                // button is drawn over the list in the same Box, so this space lets the last rows
                // scroll clear of it.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 100.dp + 20.dp)
                ) {
                    // Each entry in usersList becomes one row, in list order. If more than one
                    // entry equals selectedPassenger, each of those rows shows as checked.
                    items(usersList) { passenger ->

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clickable {
                                    // A tap anywhere on the row reports this passenger. It does
                                    // not close the sheet, so the user can change the choice
                                    // before pressing Done.
                                    passenger?.let {
                                        onPassengerSelected(it)
                                    }
                                },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 24.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The first and last names each have their first letter uppercased
                                // and are joined by a space. A long name is cut to one line with
                                // an ellipsis, which leaves room for the radio button.
                                Text(
                                    text = "${passenger?.firstName?.toUpperCaseFirstLetter()} ${passenger?.lastName?.toUpperCaseFirstLetter()}",
                                    style = AITypography.current.subTitle,
                                    color = AiGrayG900,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )

                                // The checked state is worked out on each composition by comparing
                                // this passenger with selectedPassenger. It is not stored, so a
                                // tap alone does not change it until the caller passes the new
                                // selection back.
                                RadioButton(
                                    selected = passenger == selectedPassenger,
                                    onClick = {
                                        passenger?.let {
                                            // This reports the same passenger as tapping the row,
                                            // so both targets have the same effect.
                                            onPassengerSelected(
                                                it
                                            )
                                        }
                                    },
                                    modifier = Modifier
                                        .wrapContentWidth(),
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = AiButtonPrimary,
                                        unselectedColor = AiGrey
                                    )
                                )
                            }
                            Divider(
                                modifier = Modifier
                                    .padding(start = 0.dp, top = 0.dp, end = 0.dp)
                                    .fillMaxWidth(), thickness = 0.dp, color = AiGray100
                            )

                        }
                    }
                }

                spacerHeight(30)

                // The button is aligned to the bottom of the Box and sits over the list. It only
                // calls onDismiss, because each selection has already been reported when it was
                // tapped.
                OutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(24.dp)
                        .align(Alignment.BottomCenter)
                    ,
                    onClick = { onDismiss() },
                    text = stringResource(R.string.done)
                )
            }
        }
    )


}
