/*
 * Shows a bottom sheet that lets the user pick one of two measurement systems, "Metric" or
 * "Imperial", as radio rows. The caller owns the current choice and passes it in as a string. A
 * tap reports the new value through onItemClick and then closes the sheet through onDismiss.
 * Closing the sheet any other way only calls onDismiss. The sheet keeps no state of its own, so
 * the highlighted row changes only when the caller passes a new selectedUnitState.
 */
package app.obrelia.ui

import sheet.BottomSheet
import app.ui.ListTile
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimary
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * selectedUnitState is compared by exact string equality, so any value other than "Metric" or
 * "Imperial" leaves both radios unselected. That includes "metric" in lower case and an empty
 * string.
 */
@Composable
fun UnitSheet(
    selectedUnitState: String,
    onItemClick: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Kotlin's uppercase() uses invariant-locale rules, so the title is capitalised the same way
    // whatever the device language.
    val titleTotalUnits = stringResource(R.string.service_menu_units).uppercase()

    // The sheet's own dismiss path forwards only to onDismiss, so swiping or tapping outside
    // closes the sheet without reporting a unit.
    BottomSheet(
        title = titleTotalUnits,
        content = {
            Column(
                modifier = Modifier
                    .background(aiWhite, shape = RectangleShape)
                    .fillMaxWidth(1f)
                    .padding(bottom = 20.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The outer column adds the white background, the bottom spacing and the
                // navigation-bar inset. This inner column only stacks the two rows.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // first
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(start = 24.dp, end = 38.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The radio and the tile beside it share the same click body, so tapping
                        // either one picks the unit. The selection is reported before onDismiss,
                        // so the caller has the new value by the time the sheet closes.
                        RadioButton(
                            selected = selectedUnitState == "Metric",
                            onClick = {
                                onItemClick.invoke("Metric")
                                onDismiss.invoke()
                            },
                            modifier = Modifier.wrapContentSize(),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = aiButtonPrimary,
                                unselectedColor = aiGrey,
                            )
                        )
                        // Only this first tile sets divider arguments: zero start and end insets
                        // and a 0.2 dp line, which separates it from the Imperial row below.
                        ListTile(
                            title = stringResource(R.string.service_menu_units_metries_title),
                            dividerStart = 0.dp,
                            dividerEnd = 0.dp,
                            dividerThickness = 0.2.dp,
                            onClick = {
                                onItemClick.invoke("Metric")
                                onDismiss.invoke()
                            },
                        )
                    }
                    // second
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(start = 24.dp, end = 38.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The literal "Imperial" is used both for the selected check and for the
                        // value sent to onItemClick. Changing one without the other would stop the
                        // row from showing as selected after a tap.
                        RadioButton(
                            selected = selectedUnitState == "Imperial",
                            onClick = {
                                onItemClick.invoke("Imperial")
                                onDismiss.invoke()
                            },
                            modifier = Modifier.wrapContentSize(),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = aiButtonPrimary,
                                unselectedColor = aiGrey,
                            )
                        )
                        // No divider arguments are passed here, so this last row takes whatever
                        // ListTile uses by default.
                        ListTile(
                            title = stringResource(R.string.service_menu_units_imperial_title),
                            onClick = {
                                onItemClick.invoke("Imperial")
                                onDismiss.invoke()
                            },
                        )
                    }
                }
            }
        },
        onDismiss = {
            onDismiss.invoke()
        }
    )
}
