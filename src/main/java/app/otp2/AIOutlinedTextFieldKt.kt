/*
 * Renders a themed outlined text input whose label slot changes look with focus and emptiness,
 * with an optional clear icon and one line of text beneath it. AIOutlinedTextField keeps its own
 * focus flag, set from the field's focus callback, and that flag together with the current value
 * decides how the label slot is drawn. The caller owns the text: the field never stores it, so
 * onValueChange and onClear must update value for the display to change. ErrorMessage draws the
 * info-icon row used below the field.
 */
package app.otp2

import com.solvotia.airindia.ui.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.typography.LocalAppTypography

@Composable
fun AIOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    label: AnnotatedString? = AnnotatedString.Builder().toAnnotatedString(),
    textColor: Color = AppColors.background,
    borderColor: Color = AppColors.textSecondary,
    modifier: Modifier = Modifier,
    prefix: String? = null,
    suffix: String? = null,
    supportingText: String? = null,
    readOnly: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    clearFocus: Boolean = false,
    showClearIcon: Boolean = false,
    clearIconRes: Int = R.drawable.ic_close_2,
    singleLine: Boolean = true,
    onClear: () -> Unit = {},
    onFocusChanged: ((FocusState) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // Passed to the OutlinedTextField so that its press and focus interactions are tracked on one
    // remembered source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Attached to the field through fieldModifier; the clear icon uses it to put focus back on the
    // field after clearing.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Drops the current focus each time clearFocus changes
    LaunchedEffect(clearFocus) {
        // LaunchedEffect also runs once when this composable first enters composition, so any
        // focus is dropped then as well.
        focusManager.clearFocus(force = false)
    }
    // Mirrors the field's focus and is updated in onFocusChanged; the label slot reads it to
    // choose between the empty-and-unfocused look and the active look.
    val hasFocus = remember { mutableStateOf(false) }

    // Tapping the area around the field reports a dismiss, without a ripple
    Column(
        modifier = Modifier.composed {
            // clickable is applied even when onDismiss is null, in which case a tap does nothing;
            // composed lets remember create the interaction source inside the modifier.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onDismiss?.invoke()
            }
        }
    ) {
        val textStyle = LocalAppTypography.current.placeHolder
        // The caller's modifier goes on the text field itself, not on the surrounding Column, and
        // the focus requester and focus listener are chained after it.
        val fieldModifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                hasFocus.value = focusState.isFocused
                // The local flag is set before the caller's callback runs, so both act on the same
                // focus state for this change.
                onFocusChanged?.invoke(focusState)
            }
        // textColor and borderColor only affect the disabled container and the disabled border;
        // every other colour comes from AppColors.
        val colors = OutlinedTextFieldDefaults.colors(
            disabledTextColor = AppColors.textPrimary,
            focusedContainerColor = AppColors.background,
            unfocusedContainerColor = AppColors.background,
            disabledContainerColor = textColor,
            cursorColor = AppColors.accent,
            selectionColors = TextSelectionColors(
                handleColor = AppColors.selectionHandle,
                backgroundColor = AppColors.selectionBackground
            ),
            focusedBorderColor = AppColors.borderFocused,
            unfocusedBorderColor = AppColors.borderUnfocused,
            disabledBorderColor = borderColor,
            errorBorderColor = AppColors.error,
            focusedLabelColor = AppColors.textPrimary,
            unfocusedLabelColor = AppColors.textHint
        )
        // The clear icon is only offered while there is text to clear
        val trailingIcon: (@Composable () -> Unit)? = if (showClearIcon && value.isNotEmpty()) {
            {
                Icon(
                    painter = painterResource(clearIconRes),
                    contentDescription = "",
                    modifier = Modifier.composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // If onClear makes value empty, the isNotEmpty check above removes
                            // this icon on the next recomposition; requestFocus returns focus to
                            // the field either way.
                            onClear()
                            focusRequester.requestFocus()
                        }
                    }
                )
            }
        } else {
            null
        }

        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = {
                // Empty and unfocused: the label is shown in place of the text
                if (value.isEmpty() && !hasFocus.value) {
                    // The default label is an empty AnnotatedString, so without a real label this
                    // falls through to the placeholder text in hint colour.
                    if (label != null && label.text.isNotEmpty()) {
                        Text(
                            text = label,
                            modifier = Modifier
                                .background(AppColors.background)
                                .fillMaxWidth(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalAppTypography.current.placeHolder
                        )
                    } else {
                        Text(
                            text = placeholder,
                            modifier = Modifier.background(AppColors.background),
                            color = AppColors.textHint,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalAppTypography.current.placeHolder
                        )
                    }
                } else {
                    if (label != null && label.text.isNotEmpty()) {
                        // Once focused or filled, the label uses the smaller label style and is
                        // capped at 35 percent of the width the label slot offers: with 200dp
                        // available it takes at most 70dp and ends in an ellipsis beyond that.
                        Text(
                            text = label,
                            modifier = Modifier
                                .background(AppColors.background)
                                .fillMaxWidth(0.35f),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalAppTypography.current.label
                        )
                    } else {
                        // With no label the placeholder stays visible in the label slot, now in
                        // textLabel colour and label style, so the slot is not empty once the user
                        // types.
                        Text(
                            text = placeholder,
                            modifier = Modifier.background(AppColors.background),
                            color = AppColors.textLabel,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalAppTypography.current.label
                        )
                    }
                }
            },
            trailingIcon = trailingIcon,
            prefix = {
                if (!supportingText.isNullOrEmpty()) {
                    // The prefix slot shows supportingText, not the prefix parameter; for null or
                    // empty supportingText it composes nothing.
                    Text(
                        text = supportingText,
                        color = AppColors.textPrimary,
                        style = LocalAppTypography.current.body
                    )
                }
            },
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            colors = colors
        )

        // At most one line is shown below the field: prefix with the info icon when not in error,
        // otherwise suffix in error colour when in error. For example, isError = false with only
        // suffix set shows nothing, and isError = true ignores prefix.
        if (!prefix.isNullOrEmpty() && !isError) {
            ErrorMessage(prefix)
        } else {
            if (!suffix.isNullOrEmpty() && isError) {
                Text(
                    text = suffix,
                    modifier = Modifier.padding(top = 2.5.dp),
                    color = AppColors.error,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalAppTypography.current.bodySmall
                )
            }
        }
    }
}

@Composable
fun ErrorMessage(text: String) {
    Row(
        modifier = Modifier.padding(top = 2.5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text next to it.
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null
        )
        // The 4dp spacer separates icon from text; both share the row's vertical centring, and the
        // 2.5dp top padding matches the error text under the field.
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            color = AppColors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            style = LocalAppTypography.current.bodySmall
        )
    }
}
