package textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.otp2.AILoyaltyOutlinedTextField
import app.typography.AppColors
import app.typography.SdkVersionSelector

// Text fields under the names and parameter names that callers of this package use; each one is
// the UI kit's app.otp2.AILoyaltyOutlinedTextField (label, error text, trailing icon, read-only
// and click forms). The kit's field takes focus only from a tap, so autoFocus and focusable, which
// its callers pass as false, change nothing.

/** The kit's outlined field; [label] (or [placeholder]) names it and [errorMessage] shows on [isError]. */
@Composable
fun InputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String? = null,
    placeholder: String? = null,
    errorMessage: String? = null,
    readOnly: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    showTrailingIcon: Boolean = false,
    trailingIcon: Int? = null,
    onTrailingIconClick: () -> Unit = {},
    onClick: (() -> Unit)? = null,
    disabledBorderColor: Color = AppColors.Border,
    unfocusedBorderColor: Color = AppColors.Border,
    borderColor: Color = AppColors.Border,
    singleLine: Boolean = true,
    autoFocus: Boolean = false,
    focusable: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
) = AILoyaltyOutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    label = label ?: placeholder.orEmpty(),
    errorText = if (isError) errorMessage else null,
    readOnly = readOnly,
    isError = isError,
    enabled = enabled,
    showTrailingIcon = showTrailingIcon,
    trailingIconRes = trailingIcon ?: 2131231637,
    onTrailingIconClick = onTrailingIconClick,
    onClick = onClick,
    disabledBorderColor = disabledBorderColor,
    unfocusedBorderColor = unfocusedBorderColor,
    borderColor = borderColor,
    singleLine = singleLine,
    keyboardOptions = keyboardOptions,
)

/** [InputTextField] under another name. */
@Composable
fun OutlinedField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    errorMessage: String? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    showTrailingIcon: Boolean = false,
    unfocusedBorderColor: Color = AppColors.Border,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    trailingIcon: Int? = null,
    onTrailingIconClick: () -> Unit = {},
    onClick: (() -> Unit)? = null,
    disabledBorderColor: Color = AppColors.Border,
    autoFocus: Boolean = false,
) = InputTextField(
    value = value,
    onValueChange = onValueChange,
    label = label,
    errorMessage = errorMessage,
    isError = isError,
    keyboardOptions = keyboardOptions,
    showTrailingIcon = showTrailingIcon,
    unfocusedBorderColor = unfocusedBorderColor,
    singleLine = singleLine,
    readOnly = readOnly,
    enabled = enabled,
    trailingIcon = trailingIcon,
    onTrailingIconClick = onTrailingIconClick,
    onClick = onClick,
    disabledBorderColor = disabledBorderColor,
    autoFocus = autoFocus,
)

/** The kit's outlined field for a one-time code, on [backgroundColor]. */
@Composable
fun OtpTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    backgroundColor: Color = AppColors.Background,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    unfocusedBorderColor: Color = AppColors.Border,
    isError: Boolean = false,
    errorMessage: String? = null,
) = AILoyaltyOutlinedTextField(
    backgroundColor = backgroundColor,
    value = value,
    onValueChange = onValueChange,
    label = label,
    errorText = if (isError) errorMessage else null,
    isError = isError,
    keyboardOptions = keyboardOptions,
    unfocusedBorderColor = unfocusedBorderColor,
)

/** A one-line information strip showing [title]. */
@Composable
fun ShowInfoStrip(title: String) =
    text.render.renderStyledText(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = AppColors.messageText,
        style = SdkVersionSelector.factory.current.body,
    )

/**
 * The kit's outlined field with a prefix and a clear icon (app.otp2.AIOutlinedTextField): the text
 * is [value] (or [enteredText]), named by [label] (or [mainLabel]); the trailing icon
 * ([trailingIcon] or [iconResId]) shows with [showTrailingIcon] or when [onClearClick] is set, and
 * runs [onTrailingIconClick] (or [onClearClick]); [helperErrorText] shows under it; a tap on the
 * field runs [onClick].
 */
@Composable
fun AITextField(
    value: String? = null,
    enteredText: String? = null,
    onValueChange: (String) -> Unit,
    label: String? = null,
    mainLabel: String? = null,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    prefix: String? = null,
    helperErrorText: String? = null,
    isError: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    showTrailingIcon: Boolean = false,
    trailingIcon: Int? = null,
    iconResId: Int? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    onClearClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    val icon = trailingIcon ?: iconResId
    app.otp2.AIOutlinedTextField(
        value = value ?: enteredText.orEmpty(),
        onValueChange = onValueChange,
        placeholder = placeholder,
        label = androidx.compose.ui.text.AnnotatedString(label ?: mainLabel.orEmpty()),
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        prefix = prefix,
        supportingText = helperErrorText,
        readOnly = readOnly,
        isError = isError,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        showClearIcon = showTrailingIcon || onClearClick != null,
        clearIconRes = icon ?: com.solvotia.airindia.ui.R.drawable.ic_close_2,
        singleLine = singleLine,
        onClear = { (onTrailingIconClick ?: onClearClick)?.invoke() },
    )
}
