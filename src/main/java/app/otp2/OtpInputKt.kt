/*
 * Renders a fixed-length numeric code entry. One BasicTextField takes the keyboard input, but its
 * decoration box never calls the inner text field. Instead it draws a row of digit boxes built
 * from the current value. Edits are filtered before they reach the caller, who owns the value and
 * must pass an accepted string back before it shows. Each OtpDigitBox works out its character and
 * focus state from the value alone, by index. A hint below the boxes animates in only while the
 * field is enabled.
 */
package app.otp2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.shape.RoundedCornerShape
import app.typography.SdkVersionSelector
import app.typography.AppColors
import app.media.AppText
import text.render.FadingText
import app.media.TextVariant

@Composable

fun OtpTextField(

    value: String,

    onValueChange: (String, Boolean) -> Unit,

    modifier: Modifier = Modifier,

    enabled: Boolean = false,

    placeholder: String? = null,

    length: Int = 6,

) {



    // Accepts only digit input up to the given length and reports whether it is complete.
    val onComposeValueChange: (TextFieldValue) -> Unit = remember(length, onValueChange) {

        { textFieldValue ->

            val newValue = textFieldValue.text

            // Any edit longer than length or containing a non-digit is dropped. With length 6,
            // "12a" and "1234567" never reach the caller. An empty string passes, because all is
            // true on empty, and reports ("", false).
            if (newValue.length <= length && newValue.all { it.isDigit() }) {

                // The second argument flags completion. With length 6, "123456" reports true and
                // "123" reports false.
                onValueChange(newValue, newValue.length == length)

            }

        }

    }



    Column {

        // The field value is rebuilt from value on every composition with the cursor at the end.
        // So the selection cannot move, and a rejected edit leaves the shown text unchanged.
        BasicTextField(

            value = TextFieldValue(value, TextRange(value.length)),

            onValueChange = onComposeValueChange,

            modifier = modifier,

            keyboardOptions = KeyboardOptions(

                keyboardType = KeyboardType.Number,

                imeAction = ImeAction.Done

            ),

            decorationBox = {

                Row(

                    horizontalArrangement = Arrangement.Center

                ) {

                    // Each slot is a spacer, a box and a spacer weighted 0.1, 1 and 0.1, so
                    // neighbouring boxes sit 0.2 apart. With length 6, each box gets 1 of 7.2
                    // total row weight.
                    repeat(length) { index ->

                        Spacer(Modifier.weight(0.1f))

                        OtpDigitBox(

                            index = index,

                            value = value,

                            active = enabled,

                            modifier = Modifier.weight(1f)

                        )

                        Spacer(Modifier.weight(0.1f))

                    }

                }

            }

        )



        // The hint shows only when it is non-empty and enabled is true. The ?: fallback only
        // satisfies the nullable type.
        AnimatedVisibility(visible = !placeholder.isNullOrEmpty() && enabled) {

            AppText(

                text = placeholder ?: "",

                modifier = Modifier.padding(start = 4.dp, top = 4.dp),

                color = AppColors.PlaceholderText,

                overflow = TextOverflow.Ellipsis,

                style = SdkVersionSelector.current.bodySmall,

                variant = TextVariant.Preset(0)

            )

        }

    }

}



@Composable

fun OtpDigitBox(

    index: Int,

    value: String,

    active: Boolean,

    modifier: Modifier = Modifier

) {

    // Indices at or past the end of value show an empty string.
    val character = if (index >= value.length) "" else value[index].toString()

    // The box right after the last digit counts as focused. With value "123", index 3 is focused,
    // and a full value has no focused box.
    val isFocused = value.length == index



    // Order matters here. While active is true, every box gets ActiveBorder, so the focused colour
    // appears only when active is false.
    val borderColor = when {

        active -> AppColors.ActiveBorder

        isFocused -> AppColors.FocusedBorder

        else -> AppColors.DefaultBorder

    }



    // Border colour changes fade over 300 ms instead of switching at once.
    val animatedBorderColor by animateColorAsState(

        targetValue = borderColor,

        animationSpec = tween(300),

        label = ""

    )



    Box(

        modifier = modifier

            .fillMaxWidth()

            .clip(RoundedCornerShape(4.dp))

            .background(AppColors.BoxBackground)

            .border(1.dp, animatedBorderColor, RoundedCornerShape(4.dp))

            .padding(4.dp),

        contentAlignment = Alignment.Center,

    ) {

        FadingText(

            text = character,

            color = AppColors.DigitText,

            style = SdkVersionSelector.current.headline.copy(

                // font resource of the digit text
                fontFamily = FontFamily(

                    Font(2131296263)

                )

            ),

            animate = true

        )

    }

}
