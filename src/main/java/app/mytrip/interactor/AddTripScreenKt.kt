/*
 * Builds the add-trip screen, where a user reaches check-in with a PNR and last name that are
 * either scanned with AEye or typed. Scanned details arrive through uiState.externalData and go
 * straight to onBarcodeDetails. Typed values live in two remembered text states, which the field
 * callbacks filter as the user types. The check-in button sends those typed values to the same
 * onBarcodeDetails callback. The close button and the system back key both route to MY_TRIPS
 * through onMyTripsClick.
 */
package app.mytrip.interactor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.syrirex.components.GradientCard
import button.AIOutlinedButton
import button.LabeledButton
import app.otp2.AIOutlinedTextField
import divider.LineDivider as SectionDivider
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.ui.theme.aiWhite
import java.util.Locale

@Composable
fun AddTripScreen(
    uiState: MyTripState,
    onMyTripsClick: ((route: MyTripCheckInRoute, data: Any?) -> Unit)? = null,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    onBarcodeDetails: ((pnr: String, lastname: String) -> Unit)? = null,
    onAEyeButtonClicked: () -> Unit
) {
    val context = LocalContext.current
    OnPageLoadEvent("Add Trip")
    // Hides the shared base UI for this screen, and HomeNavigationAction.invoke later passes true
    // to its own visibility callback to show it again.
    baseUIComponentsVisibility(false)

    // Forward the details scanned with AEye
    LaunchedEffect(uiState.externalData) {
        // The effect restarts whenever externalData changes. Values of any other type are ignored,
        // and nothing is sent when onBarcodeDetails is null.
        if (uiState.externalData != null) {
            val openAEyeAction = (uiState.externalData as? BarcodeExtractedDetails)
            if (openAEyeAction != null) {
                onBarcodeDetails?.invoke(
                    openAEyeAction.pnr.toString(),
                    openAEyeAction.lastName.toString()
                )
            }
        }
    }

    // To handle the Android back button press
    BackHandler {
        // Back does the same as the close icon in the header: it returns to MY_TRIPS with no data.
        onMyTripsClick?.invoke(MyTripCheckInRoute.MY_TRIPS, null)
    }

    // remember has no key, so these states take their start values from uiState only on first
    // composition. Later changes to uiState.pnr or uiState.lastName do not overwrite what the user
    // typed.
    var lastName by remember { mutableStateOf(uiState.lastName.toString()) }
    var pnr by remember { mutableStateOf(uiState.pnr.toString()) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(aiWhite)
            .navigationBarsPadding()
            .imePadding()
            .statusBarsPadding(),
    ) {
        LabeledButton(
            label = stringResource(R.string.check_in).uppercase(Locale.ROOT),
            iconRes = R.drawable.ic_close,
            onClick = { onMyTripsClick?.invoke(MyTripCheckInRoute.MY_TRIPS, null) },
        )

        // Only this inner column scrolls, so the header above it stays fixed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            GradientCard(
                onAEyeButtonClicked = onAEyeButtonClicked,
                title = stringResource(R.string.label_scan)
            )

            // Box stacks its children, so the circular title card is drawn centred on top of the
            // divider line, which is inset 88dp on each side.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                SectionDivider(modifier = Modifier.padding(horizontal = 88.dp))

                Card(
                    shape = CircleShape,
                    colors = CardDefaults.cardColors(containerColor = aiWhite),
                    content = AddTripScreenComposables.cardTitleContent
                )
            }

            Column(
                modifier = Modifier
                    .background(aiWhite)
                    .padding(horizontal = 24.dp)
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                // Typed text is kept only if it passes isDigitsOnly with at most 15 characters, or
                // isAlphanumeric with at most 6; otherwise pnr keeps its old value. The error flag
                // is raised for any non-empty value that meets neither the 6-character
                // isAlphanumeric rule nor the 13 to 15 character isDigitsOnly rule. So a
                // 10-character value passing isDigitsOnly shows an error while it is still being
                // typed, and a 14-character one does not. The remembered lambdas keep one instance
                // across recompositions and write through the remembered state.
                AIOutlinedTextField(
                    value = pnr,
                    onValueChange = remember {
                        { newPnr ->
                            if (isDigitsOnly(newPnr) && newPnr.length <= 15) pnr =
                                newPnr else if (isAlphanumeric(newPnr) && newPnr.length <= 6)
                                pnr = newPnr
                        }
                    },
                    isError = pnr.isNotEmpty() && ((!isAlphanumeric(pnr) || pnr.length != 6) && (!isDigitsOnly(pnr) || pnr.length > 15 || pnr.length < 13)),
                    supportingText = stringResource(R.string.supporting_text_pnr),
                    label = AnnotatedString(stringResource(R.string.label_pnr)),
                    suffix = stringResource(R.string.err_msg_pnr),
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                    showClearIcon = true,
                    clearIconRes = R.drawable.ic_close,
                    onClear = remember { { pnr = "" } }
                )

                Spacer(modifier = Modifier.height(20.dp))

                // Text is kept only when isValidLastName accepts it and it has at most 25
                // characters. The error flag shows only for a one-character name, since two or
                // more characters are what the button needs.
                AIOutlinedTextField(
                    value = lastName,
                    onValueChange = remember {
                        { newLastName ->
                            if (isValidLastName(newLastName) && newLastName.length <= 25) lastName =
                                newLastName
                        }
                    },
                    supportingText = stringResource(R.string.supporting_text_last_name),
                    label = AnnotatedString(stringResource(R.string.label_last_name)),
                    suffix = stringResource(R.string.err_msg_last_name),
                    isError = lastName.isNotEmpty() && lastName.length < 2,
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                    showClearIcon = true,
                    clearIconRes = R.drawable.ic_close,
                    onClear = remember {
                        { lastName = "" }
                    }
                )


                Spacer(modifier = Modifier.height(20.dp))

                // Enabled only for the same two PNR shapes that clear the error flag, each with a
                // last name of at least two characters. For example, a 6-character isAlphanumeric
                // PNR with a 2-character name passes, while a 12-character isDigitsOnly PNR does
                // not.
                AIOutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.check_in),
                    isEnabled = ((isAlphanumeric(pnr) && pnr.length == 6) && lastName.length >= 2) || (isDigitsOnly(pnr) && pnr.length in 13..15 && lastName.length >= 2)
                ) {
                    // Typed values go to the same callback as scanned ones, so both paths end in
                    // one handler. Nothing happens if that callback is null.
                    onBarcodeDetails?.invoke(pnr, lastName)
                }
            }
        }
    }
}
