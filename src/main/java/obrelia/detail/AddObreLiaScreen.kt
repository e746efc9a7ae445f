/*
 * Builds a PNR and last-name entry form with a save-to-trip checkbox, as a stateful wrapper over a
 * stateless layout. The wrapper collects AddObreLiaViewModel's state flow and turns each layout
 * callback into an update of that same flow. The layout therefore only reads AddObreLiaState and
 * reports events back. Error flags are recomputed on every edit, clears included. On Proceed, the
 * save is launched first when the box is checked, then the screen navigates with the entered
 * values.
 */
package obrelia.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.obrelia.core.models.AddObreLiaState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDark
import com.solvotia.airindia.ui.ui.theme.AiGrayG900
import com.solvotia.airindia.ui.ui.theme.AiGrey80
import com.solvotia.airindia.ui.ui.theme.AiRed500
import java.util.Locale
import app.ui.button.LabeledButton
import app.ui.button2.LargeRoundedButton
import app.otp2.AIOutlinedTextField
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.mytrip.interactor.isValidLastName
import app.obrelia.AddObreLiaViewModel
import app.obrelia.addOrRefreshTrip
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.lottie.VSpace

/**
 * The form as the baggage_allowance_root graph shows it: each edit is checked (letters and digits
 * for the PNR, the trip last-name rule), and proceeding opens the booking's allowance.
 */
@Composable
fun AddObreLiaScreen(navController: NavController) {
    // hiltViewModel ties the instance to the current ViewModelStoreOwner, so typed values survive
    // recomposition and configuration changes.
    val viewModel = hiltViewModel<AddObreLiaViewModel>()
    // Collection pauses while the lifecycle is below STARTED; reading state through the delegate
    // makes this function recompose on each new value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Each edit goes through MutableStateFlow.update, which retries its copy until no concurrent
    // write interleaves. The PNR is stored uppercased with Locale.ROOT so device locale rules
    // cannot change letters, e.g. "ab12c" becomes "AB12C", while isAlphanumeric sees the raw
    // input. The last name is stored as typed. The save runs in viewModelScope, so it is not
    // cancelled when navigation removes this screen from composition.
    AddObreLiaScreen(
        obreLiaState = state,
        onBackClick = { navController.popBackStack() },
        updatePnrNumberState = { pnr ->
            viewModel.state.update { it.copy(pnr = pnr.uppercase(Locale.ROOT), isPnrError = !viewModel.isAlphanumeric(pnr)) }
        },
        updateLastNameState = { lastName ->
            viewModel.state.update { it.copy(lastName = lastName, isLastNameError = !isValidLastName(lastName)) }
        },
        updateAddPnrToMyTrip = { checked -> viewModel.state.update { it.copy(isPnrAddInMyTrip = checked) } },
        onProceedButtonClick = { pnr, lastName ->
            navController.navigate("baggage_allowance_detail_screen?pnr=$pnr&lastName=$lastName")
        },
        addPnrToMyTrip = { viewModel.viewModelScope.launch { addOrRefreshTrip(viewModel) } },
    )
}

/**
 * Holds no state of its own: everything shown comes from obreLiaState and every change leaves
 * through a callback, so it needs no view model.
 */
@Composable
fun AddObreLiaScreen(
    obreLiaState: AddObreLiaState,
    onBackClick: () -> Unit,
    updatePnrNumberState: (String) -> Unit,
    updateLastNameState: (String) -> Unit,
    updateAddPnrToMyTrip: (Boolean) -> Unit,
    onProceedButtonClick: (pnr: String, lastName: String) -> Unit,
    addPnrToMyTrip: () -> Unit
) {
    // Called each time this body runs, recompositions included.
    OnPageLoadEvent("Baggage Allowance - PNR")
    Column(modifier = Modifier
        .statusBarsPadding()
        .fillMaxSize()) {
        val context = LocalContext.current
        val backButtonText = stringResource(R.string.baggage_allowance).uppercase(Locale.ROOT)
        val backButtonContentDescription = stringResource(R.string.back)
        LabeledButton(
            icon = R.drawable.ic_arrow_back,
            contentDescription = backButtonContentDescription,
            buttonText = backButtonText,
            onClick = onBackClick,
        )
        // fillMaxSize gives this column a bounded height, which the weighted Spacer needs to push
        // the Proceed button to the bottom, above the navigation bar inset.
        Column(modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .navigationBarsPadding()
            .fillMaxSize()) {
            Text(
                text = stringResource(R.string.baggage_allowance_first_title),
                style = AITypography.current.bodyMedium,
                color = AiDark
            )
            // Clearing the PNR field below calls updatePnrNumberState(""), so the cleared value is
            // validated like any typed one.
            VSpace(16f)


            // PNR
            AIOutlinedTextField(
                value = obreLiaState.pnr,
                onValueChange = updatePnrNumberState,
                placeholder = stringResource(R.string.pnr_number),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                label = AnnotatedString(stringResource(R.string.pnr)),
                modifier = Modifier
                    .fillMaxWidth(),
                isError = obreLiaState.isPnrError,
                showClearIcon = true,
                clearIconRes = R.drawable.ic_circle_cross_grey,
                onClear = {
                    updatePnrNumberState("")
                }
            )
            // Likewise, clearing the last name runs isValidLastName on the empty string to set
            // isLastNameError.
            VSpace(16f)


            // Last Name
            AIOutlinedTextField(
                value = obreLiaState.lastName,
                onValueChange = updateLastNameState,
                placeholder = stringResource(R.string.baggage_allowance_last_name_placeholder),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                label = AnnotatedString(stringResource(R.string.baggage_allowance_last_name_title)),
                modifier = Modifier
                    .fillMaxWidth(),
                isError = obreLiaState.isLastNameError,
                showClearIcon = true,
                clearIconRes = R.drawable.ic_circle_cross_grey,
                onClear = {
                    updateLastNameState("")
                }
            )
            // The checkbox is controlled: it shows isPnrAddInMyTrip and changes only when
            // updateAddPnrToMyTrip writes the new value into state.
            VSpace(16f)

            // Add PNR to my trip
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val addPnrToMyTrip = obreLiaState.isPnrAddInMyTrip
                // Checkbox and label get the same -12dp offset, which moves them on screen without
                // changing measured layout, so the spacing between them stays unchanged.
                Checkbox(
                    checked = addPnrToMyTrip,
                    onCheckedChange = updateAddPnrToMyTrip,
                    modifier = Modifier.offset(x = (-12).dp, y = 0.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = AiRed500,
                        uncheckedColor = AiGrey80
                    )
                )
                Text(
                    text = stringResource(R.string.save_to_my_trip),
                    modifier = Modifier.offset(x = (-12).dp, y = 0.dp),
                    style = AITypography.current.bodyMedium,
                    color = AiGrayG900,
                    textAlign = TextAlign.Start,
                )
            }
            // Takes all leftover height so the button sits at the bottom. The button is active
            // only when both fields are non-empty and neither error flag is set, e.g. PNR "AB12C"
            // with an empty last name stays inactive.
            Spacer(modifier = Modifier.weight(1f))

            // Proceed Button
            LargeRoundedButton(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
                isActive = obreLiaState.pnr.isNotEmpty()
                        && obreLiaState.lastName.isNotEmpty()
                        && !obreLiaState.isPnrError
                        && !obreLiaState.isLastNameError,
                buttonText = stringResource(R.string.proceed)
            ) {
                // Reads the state captured by this composition at click time; the save is only
                // launched, so the navigation below does not wait for it.
                if (obreLiaState.isPnrAddInMyTrip) {
                    addPnrToMyTrip()
                }
                // The PNR passed here is already the uppercased stored value.
                onProceedButtonClick(obreLiaState.pnr, obreLiaState.lastName)
            }
        }
    }
}
