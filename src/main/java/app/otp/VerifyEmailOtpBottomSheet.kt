package app.otp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AiRedR500

/**
 * Bottom sheet asking for the code sent to [email]: confirm hands the typed code to [onConfirm];
 * resend, open once the countdown ([remainingTime] seconds) has run out, calls [onResend]. The
 * failure that the screen's [OtpViewModel] holds (wrong or expired code, resends used up) shows
 * under the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerifyEmailOtpBottomSheet(
    email: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    onResend: (String) -> Unit,
    remainingTime: Int,
) {
    var otp by remember { mutableStateOf("") }
    val errorMessage = hiltViewModel<OtpViewModel>().otpState.collectAsState().value.errorMessage
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(text = stringResource(R.string.enter_otp))
            Text(text = email, modifier = Modifier.padding(vertical = 8.dp))
            OutlinedTextField(
                value = otp,
                onValueChange = { otp = it.filter(Char::isDigit) },
                label = { Text(stringResource(R.string.otp_input_label)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            errorMessage?.let { Text(text = it, color = AiRedR500, modifier = Modifier.padding(top = 8.dp)) }
            Button(
                onClick = { onConfirm(otp) },
                enabled = otp.isNotEmpty(),
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) { Text(stringResource(R.string.confirm)) }
            TextButton(onClick = { onResend(email) }, enabled = remainingTime <= 0) {
                Text(
                    if (remainingTime > 0) "${stringResource(R.string.resend_otp)} (${remainingTime / 60}:${"%02d".format(remainingTime % 60)})"
                    else stringResource(R.string.resend_otp)
                )
            }
        }
    }
}
