/*
 * Renders a form for tracking baggage by PNR and last name, and keeps none of the typed text
 * itself. Both values live in the caller's BaggageTrackerUIState, and each accepted keystroke is
 * sent back through updateBaggageTrackerUIState as a copied state. The error state of each field
 * is held locally in composition and is reset to FOCUSSED on every edit. The Proceed button is
 * enabled only when the PNR has exactly six characters and the last name is not empty. A click
 * first logs an analytics event and then passes both values to onProceedThroughPnrFlow.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import fieldvalidation.ATFinalTextFieldValidationError
import fieldvalidation.ATFinalTextFieldValidationError.EMPTY_DATA_ERROR
import fieldvalidation.ATFinalTextFieldValidationError.ERROR
import fieldvalidation.ATFinalTextFieldValidationError.FOCUSSED
import analytics.AnalyticsTracker
import androidx.compose.ui.text.AnnotatedString
import app.mytrip.interactor.isAlphanumeric
import app.mytrip.interactor.isValidLastName
import app.otp2.AIOutlinedTextField
import app.ui.button2.OutlinedButton

@Composable
internal fun BaggageSearchByPnrScreen(
    updateBaggageTrackerUIState: (BaggageTrackerUIState) -> Unit,
    uiState: BaggageTrackerUIState,
    onProceedThroughPnrFlow: (String, String) -> Unit,
) {
    // Starts as FOCUSSED, which shows no supporting text and keeps isError false. Because it is
    // held with remember, it survives recomposition but is lost once this screen leaves
    // composition.
    var isErrorPnrNumber by remember {
        mutableStateOf(FOCUSSED)
    }
    var isErrorLastName by remember {
        mutableStateOf(FOCUSSED)
    }
    val context = LocalContext.current
    // Page-load analytics use the same page name string as the Proceed click event further down,
    // so the two events can be matched.
    OnPageLoadEvent(pageName = "Track Baggage - PNR")

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = aiTextDefault.copy(alpha = 0.08f),
                shape = RectangleShape,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.lbl_track_baggage_to_view_the_latest_update),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            color = aiBaseBlack,
            style = AITypography.current.bodyLarge,
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AIOutlinedTextField(
                value = uiState.pnrNumber,
                onValueChange = {
                    isErrorPnrNumber = FOCUSSED
                    if (isAlphanumeric(it) && it.length <= 6) updateBaggageTrackerUIState(
                        uiState.copy(pnrNumber = it.uppercase())
                    )
                },
                placeholder = stringResource(R.string.lbl_pnr_no),
                supportingText = when (isErrorPnrNumber) {
                    // Only ERROR and EMPTY_DATA_ERROR produce a message. Any other state,
                    // including the initial FOCUSSED, gives an empty string, and isError below is
                    // false for those states.
                    ATFinalTextFieldValidationError.ERROR -> stringResource(id = R.string.err_invalid_pnr_number)
                    ATFinalTextFieldValidationError.EMPTY_DATA_ERROR -> stringResource(id = R.string.err_pnr_number_mandatory)
                    else -> ""
                },
                isError = isErrorPnrNumber == ERROR || isErrorPnrNumber == EMPTY_DATA_ERROR,
                modifier = Modifier.fillMaxWidth(),
                label = AnnotatedString(stringResource(id = R.string.lbl_6_letter_pnr_number)),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                showClearIcon = true,
                clearIconRes = R.drawable.ic_close,
                onClear = {
                    updateBaggageTrackerUIState(
                        uiState.copy(
                            pnrNumber = ""
                        )
                    )
                }
            )

            Spacer(modifier = Modifier.height(20.dp))

            AIOutlinedTextField(
                value = uiState.lastName,
                onValueChange = {
                    isErrorLastName = FOCUSSED
                    if (isValidLastName(it) && it.length <= 25) updateBaggageTrackerUIState(
                        uiState.copy(lastName = it.uppercase())
                    )
                },
                placeholder = stringResource(R.string.lbl_last_name),
                supportingText = when (isErrorLastName) {
                    // The error mapping mirrors the PNR field: only ERROR and EMPTY_DATA_ERROR
                    // show last-name messages.
                    ATFinalTextFieldValidationError.ERROR -> stringResource(id = R.string.err_invalid_last_name)
                    ATFinalTextFieldValidationError.EMPTY_DATA_ERROR -> stringResource(id = R.string.err_last_name_mandatory)
                    else -> ""
                },
                isError = isErrorLastName == ERROR || isErrorLastName == EMPTY_DATA_ERROR,
                modifier = Modifier.fillMaxWidth(),
                label = AnnotatedString(stringResource(id = R.string.lbl_last_name_on_the_pnr)),
                showClearIcon = true,
                clearIconRes = R.drawable.ic_close,
                onClear = {
                    updateBaggageTrackerUIState(
                        uiState.copy(
                            lastName = ""
                        )
                    )
                }
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
        // Sits outside the padded inner Column, so it does not get the 24dp horizontal padding the
        // fields use.
        OutlinedButton(
            onClick = {
                AnalyticsTracker.trackLinkClick(pageName = "Track Baggage - PNR", buttonName = "Track Baggage - PNR Proceed", analyticsData = null, pageData = null)
                onProceedThroughPnrFlow.invoke(uiState.pnrNumber, uiState.lastName)
            },
            enabled = (uiState.pnrNumber.length == 6 && uiState.lastName.isNotEmpty()),
            text = stringResource(id = R.string.lbl_proceed),
        )
    }
}
