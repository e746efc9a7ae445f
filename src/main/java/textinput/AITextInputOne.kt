package textinput

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import app.otp2.AILoyaltyOutlinedTextField

/**
 * The UI kit's outlined field (app.otp2.AILoyaltyOutlinedTextField): [errorMessage] shows on
 * [isError]; [onFocusChanged] learns whether the field has focus.
 */
@Composable
fun AITextInputOne(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    errorMessage: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    onFocusChanged: ((Boolean) -> Unit)? = null,
) = AILoyaltyOutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    label = label,
    errorText = if (isError) errorMessage else null,
    isError = isError,
    keyboardOptions = keyboardOptions,
    onFocusChanged = onFocusChanged?.let { report -> { state -> report(state.isFocused) } },
)
