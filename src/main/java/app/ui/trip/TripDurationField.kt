/*
 * Draws a fixed 53dp square with a shadow and a Material3 `TextField` showing a day count. The
 * count is left-padded to two characters, and any edit is passed on only if it is a number from 1
 * to 30. The edit is forwarded as the raw string, so the caller does the parsing.
 */
package app.ui.trip

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.typography.LocalAppTypography
import app.typography.AppColors
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults

/**
 * `onValueChange` is optional. When it is null, accepted edits are silently dropped.
 */
@Composable
fun TripDurationField(
    modifier: Modifier = Modifier,
    tripDuration: String,
    textColor: Color,
    onValueChange: ((String) -> Unit)? = null,
) {

    // The shadow is clipped to a rounded shape whose corners are 10 percent of the size, and the
    // background is painted inside that clip.
    Row(
        modifier = modifier
            .size(53.dp, 53.dp)
            .shadow(
                elevation = 1.dp,
                shape = RoundedCornerShape(10),
                clip = true,
            )
            .background(
                color = AppColors.fieldBackground,
                shape = RectangleShape,
            ),
        Arrangement.SpaceBetween, Alignment.CenterVertically,
    ) {
        // Single-digit values get a leading zero, so "5" shows as "05" while "12" is shown
        // unchanged. The disabled text and indicator colors are set so the field keeps the given
        // colors while `enabled` is false.
        TextField(
            value = if (tripDuration.length == 1) "0$tripDuration" else tripDuration,
            onValueChange = {

                //verifica se o caractere digitado é numerico
                if (TextUtils.isDigitsOnly(it)) {
                    // An empty string passes `isDigitsOnly` but parses to null, so it is dropped.
                    // A digit string too large for an Int also becomes null.
                    var value = it.toIntOrNull()

                    // Only 1 to 30 is accepted, so "0" and "31" are ignored. A typed "07" parses
                    // to 7 and passes the check.
                    if (value != null && value in 1..30) {
                        // The original text is forwarded, so "07" goes out as-is and the caller
                        // turns it into 7.
                        onValueChange?.invoke(it)
                    }


                }
            },
            modifier = Modifier
                .size(53.dp, 53.dp)
                .background(AppColors.inputBackground, RectangleShape),
            enabled = false,
            textStyle = LocalAppTypography.current.inputStyle,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.colors(
                focusedTextColor = textColor,
                disabledTextColor = textColor,
                focusedContainerColor = AppColors.fieldBackground,
                unfocusedContainerColor = AppColors.fieldBackground,
                focusedIndicatorColor = AppColors.fieldIndicator,
                unfocusedIndicatorColor = AppColors.fieldIndicator,
                disabledIndicatorColor = AppColors.fieldIndicator,
                cursorColor = textColor,
            ),
        )
    }
}
