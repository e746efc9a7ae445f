/*
 * Shows a bottom sheet where the user picks between paying by cash or by miles, and reports the
 * choice as a one-letter code. One boolean state, isPayByCash, drives both radio buttons; the text
 * labels and the radio buttons all write to it. The Continue button turns the flag back into "C"
 * or "M" and passes it to onItemClick. Closing the sheet is only forwarded to onDismiss.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.ui.theme.AiButtonPrimary
import com.solvotia.airindia.ui.ui.theme.AiGrey
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * selectedItem picks the starting choice: "C" or null selects Cash, and any other value, such as
 * "M", selects Miles. onItemClick is called only from Continue.
 */
@Composable
fun PayByScreen(
    selectedItem: String? = "C",
    onItemClick: (String) -> Unit,
    onDismiss: () -> Unit
) {
    OnPageLoadEvent("Pay By")
    // remember keeps the same MutableState object across recompositions, so true means Cash and
    // false means Miles.
    val isPayByCash = remember { mutableStateOf(true) }
    // Selection follows the incoming selectedItem whenever this screen is composed
    isPayByCash.value = selectedItem == "C" || selectedItem == null
    val context = LocalContext.current
    // The title is resolved here because stringResource can only be called from composable code.
    val sheetTitle = stringResource(R.string.select_pay_by)
    AIBottomSheet(
        onDismiss = { onDismiss() },
        titleTxtId = sheetTitle,
        content = {
            Column(
                modifier = Modifier
                    .background(AiWhite)
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The Cash button passes zero padding, while the Miles button uses
                    // AITextButton's default padding, so the two rows set different start padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 38.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Tapping the label sets the same flag as tapping the radio button beside
                        // it.
                        AITextButton(
                            txt = "Cash",
                            isEnable = true,
                            isUnderline = false,
                            horizontalPadding = 0.dp,
                            verticalPadding = 0.dp,
                            elevation = 0.2.dp,
                            onClick = {
                                isPayByCash.value = true
                            }
                        )
                        // This button is selected when the flag is true, and the Miles button uses
                        // the negated flag. Exactly one of the two is shown as selected at any
                        // time.
                        RadioButton(
                            selected = isPayByCash.value,
                            onClick = { isPayByCash.value = true },
                            modifier = Modifier.wrapContentSize(),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AiButtonPrimary,
                                unselectedColor = AiGrey
                            )
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 19.dp, end = 38.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Tapping the label always selects Miles, the same as tapping its radio
                        // button.
                        AITextButton(
                            txt = "Miles",
                            isUnderline = false,
                            onClick = {isPayByCash.value = false}
                        )
                        RadioButton(
                            selected = !isPayByCash.value,
                            onClick = { isPayByCash.value = false },
                            modifier = Modifier.wrapContentSize(),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AiButtonPrimary,
                                unselectedColor = AiGrey
                            )
                        )
                    }
                }
                // Continue maps the flag to a code: true gives "C" and false gives "M". It does
                // not call onDismiss itself, so closing the sheet after a choice is left to the
                // caller.
                AiSolidButton(
                    buttonTxt = stringResource(R.string.continue_txt),
                    onClicked = {
                        onItemClick(
                            if (isPayByCash.value) {
                                "C"
                            } else {
                                "M"
                            }
                        )
                    })
            }
        }
    )
}
