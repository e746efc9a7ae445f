/*
 * Renders a Material 3 outlined text field inside a column that forwards taps to an optional click
 * handler, with a rounded background box behind the field and an optional error caption below it.
 * Focus is tracked in local state that the field's focus callback sets. That state, together with
 * whether the value is empty, picks the label's typography and colors: an empty, unfocused field
 * shows a larger hint-colored label, and a focused or filled one shows a smaller label-colored
 * one. The leading and trailing slots are built as nullable composable lambdas, so a null leaves
 * that slot out entirely. A LaunchedEffect keyed on a boolean lets the caller clear focus by
 * flipping that value.
 */
package app.otp2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Divider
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.typography.LocalAppTypography

/**
 * Branded outlined text field with a label that can mark required input,
 * an optional leading text with an image, an optional trailing icon,
 * and an error text shown below the field.
 */
@Composable
fun AILoyaltyOutlinedTextField(
    backgroundColor: Color = AppColors.Background,
    singleLine: Boolean = true,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    disabledContainerColor: Color = AppColors.Background,
    errorText: String? = null,
    readOnly: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    clearFocusTrigger: Boolean = false,
    showTrailingIcon: Boolean = false,
    trailingIconRes: Int = 2131231637,
    onTrailingIconClick: () -> Unit = {},
    onFocusChanged: ((FocusState) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    disabledBorderColor: Color = AppColors.Border,
    borderColor: Color = AppColors.Border,
    unfocusedBorderColor: Color = AppColors.Border,
    showLeadingIcon: Boolean = false,
    onLeadingIconClick: ((String) -> Unit)? = null,
    leadingText: String? = null,
    isRequired: Boolean = false,
    hideTrailingIconWhenEmpty: Boolean = true,
    trailingIconTint: Color = AppColors.Border,
    trailingIconContentDescription: String = "",
    useHintLabelColor: Boolean = false,
    visualTransformation: VisualTransformation? = null,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Any change of the trigger drops the current focus.
    LaunchedEffect(clearFocusTrigger) {
        // The effect also runs once when the field first enters composition, so focus is cleared
        // then as well. It clears without forcing, so a component that has captured focus keeps
        // it.
        focusManager.clearFocus(false)
    }

    // Starts false and is written only by the onFocusChanged callback below. The label block reads
    // it to choose its style and color.
    val isFocused = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.composed {
            // A tap on the column calls onClick with no visual indication. When onClick is null
            // the tap does nothing.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick?.invoke() }
        },
    ) {
        Box {
            // Painted at the field's size but starting 8dp down with 4dp rounded corners, so the
            // top 8dp of the area is not covered by this color.
            Box(
                Modifier
                    .matchParentSize()
                    .padding(top = 8.dp)
                    .background(backgroundColor, RoundedCornerShape(4.dp)),
            )

            // The input text uses the same bodyMedium style as the label while it rests inside an
            // empty, unfocused field.
            val textStyle = LocalAppTypography.current.bodyMedium
            val fieldModifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Local state is updated first, then the same FocusState is forwarded to the
                    // caller's optional callback.
                    isFocused.value = it.isFocused
                    onFocusChanged?.invoke(it)
                }

            // The focused and unfocused containers are fixed to the app background. Only the
            // disabled container and the focused, unfocused and disabled borders come from
            // parameters. Error borders always use the error color.
            val colors = OutlinedTextFieldDefaults.colors(
                disabledTextColor = AppColors.Content,
                focusedContainerColor = AppColors.Background,
                unfocusedContainerColor = AppColors.Background,
                disabledContainerColor = disabledContainerColor,
                cursorColor = AppColors.Cursor,
                selectionColors = TextSelectionColors(
                    handleColor = AppColors.SelectionHandle,
                    backgroundColor = AppColors.SelectionBackground,
                ),
                focusedBorderColor = borderColor,
                unfocusedBorderColor = unfocusedBorderColor,
                disabledBorderColor = disabledBorderColor,
                errorBorderColor = AppColors.Error,
                disabledLabelColor = AppColors.Content,
                disabledPlaceholderColor = AppColors.Hint,
            )

            // With showTrailingIcon true and hideTrailingIconWhenEmpty true, an empty value gives
            // null (no icon) and the value "a" shows it. With hideTrailingIconWhenEmpty false, the
            // icon shows whatever the value is.
            val trailingIcon: (@Composable () -> Unit)? =
                if (showTrailingIcon && (!hideTrailingIconWhenEmpty || value.isNotEmpty())) {
                    {
                        Icon(
                            painter = painterResource(trailingIconRes),
                            contentDescription = trailingIconContentDescription,
                            modifier = Modifier
                                .composed {
                                    // The clickable comes before the padding in the chain, so the
                                    // 16dp end padding is part of the tappable area that runs
                                    // onTrailingIconClick.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                    ) { onTrailingIconClick() }
                                }
                                .padding(end = 16.dp),
                            tint = trailingIconTint,
                        )
                    }
                } else {
                    null
                }

            // Built only when showLeadingIcon is true. It holds the leading text, an image and a
            // thin divider in one row.
            val leadingIcon: (@Composable () -> Unit)? = if (showLeadingIcon) {
                {
                    Row(
                        modifier = Modifier.composed {
                            // A tap anywhere in the leading row passes the field's current value
                            // to onLeadingIconClick, if one is set.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) { onLeadingIconClick?.invoke(value) }
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null leadingText renders as empty text. Longer text is cut to one line
                        // with an ellipsis.
                        Text(
                            text = leadingText ?: "",
                            modifier = Modifier
                                .background(AppColors.Background, RectangleShape)
                                .padding(start = 16.dp),
                            color = AppColors.Label,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalAppTypography.current.bodyMedium,
                        )
                        Spacer(Modifier.width(2.dp))
                        Image(
                            painter = painterResource(2131231660),
                            contentDescription = "",
                        )
                        // This 0.5dp separator fills the row's height and sets the leading block
                        // apart from the typed text.
                        Divider(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(0.5.dp),
                            color = AppColors.Separator,
                        )
                    }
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
                    val labelText = if (isRequired) {
                        // For required fields the label is built from two spans: the label in a
                        // state-dependent color, then " *" always in the error color.
                        buildAnnotatedString {
                            // useHintLabelColor pins the required label to the hint color even
                            // when the field is focused or filled. It has no effect on labels that
                            // are not required.
                            val labelColor = if (useHintLabelColor) {
                                AppColors.Hint
                            } else if (value.isNotEmpty() || isFocused.value) {
                                // For example, a required "Name" with value "" and no focus gets
                                // the hint color, and the same label gets the label color once
                                // focused or once the value is "A".
                                AppColors.Label
                            } else {
                                AppColors.Hint
                            }
                            pushStyle(SpanStyle(color = labelColor))
                            append(label)
                            pop()
                            pushStyle(SpanStyle(color = AppColors.Error))
                            append(" *")
                            pop()
                        }
                    } else {
                        AnnotatedString(label)
                    }
                    val labelStyle = if (value.isEmpty() && !isFocused.value) {
                        // An empty, unfocused field shows its label in bodyMedium inside the
                        // field. Typing or focusing switches it to the smaller labelSmall.
                        LocalAppTypography.current.bodyMedium
                    } else {
                        LocalAppTypography.current.labelSmall
                    }
                    val labelTextColor = if (value.isEmpty() && !isFocused.value) {
                        // This color applies to the whole label only when it is not required. In
                        // the required case, the span colors set above take precedence over it.
                        AppColors.Hint
                    } else {
                        AppColors.Label
                    }
                    Text(
                        text = labelText,
                        modifier = Modifier.background(AppColors.Background, RectangleShape),
                        color = labelTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = labelStyle,
                    )
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                isError = isError,
                visualTransformation = visualTransformation ?: VisualTransformation.None,
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
                interactionSource = interactionSource,
                colors = colors,
            )
        }

        // The caption appears only when all three conditions hold. For example, isError true with
        // a null or empty errorText shows nothing, and a message with isError false stays hidden.
        if (errorText != null && errorText.length != 0 && isError) {
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 2.5.dp),
                color = AppColors.Error,
                overflow = TextOverflow.Ellipsis,
                style = LocalAppTypography.current.caption,
            )
        }
    }
}
