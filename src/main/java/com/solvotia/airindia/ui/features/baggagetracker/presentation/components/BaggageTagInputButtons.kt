/*
 * Draws a bordered, 4dp-rounded button with an icon and a label in a centered row, and calls
 * onClicked when it is tapped. The icon comes from the drawable resource id when buttonIcon is
 * set, and otherwise from the icon slot. If neither is given, composing the button throws.
 * contentColor tints the drawable icon and colors the label, while backgroundColor and borderColor
 * style the box.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography

@Composable
fun BaggageTagInputButtons(
    buttonText:String,
    @DrawableRes buttonIcon:Int?,
    onClicked:()->Unit,
    modifier:Modifier=Modifier,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    icon:(@Composable () -> Unit)?=null
) {
    // clickable is applied before background, border and padding, so the whole padded box reacts
    // to taps, not just the row inside it.
    val mergedModifier = modifier
        .clickable{
            onClicked()
        }

    // This check runs on every composition, so passing null for both fails as soon as the button
    // is shown instead of drawing a label with no icon.
    if (buttonIcon == null && icon==null) {
        throw IllegalArgumentException("Either buttonIcon or icon should be provided")
    }

    // The box's 12.5dp padding plus the row's 4dp padding puts 16.5dp above and below the content.
    // With a 24dp icon as the tallest item, the button is 57dp tall.
    Box(
        modifier = mergedModifier
             .background(color = backgroundColor, shape = RoundedCornerShape(4.dp))
             .border(1.dp, color = borderColor, shape = RoundedCornerShape(4.dp))
             .padding(
                 horizontal = 27.5.dp,
                 vertical = 12.5.dp
             )

    ) {
        Row(
            modifier=Modifier.fillMaxWidth().padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A non-null buttonIcon wins: the slot icon is invoked only when buttonIcon is null.
            // If both are passed, only the drawable is drawn and contentColor does not reach the
            // slot icon.
            buttonIcon?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = contentColor
                )
            }?:run{
                icon?.invoke()
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text=buttonText,
                color = contentColor,
                style = AITypography.current.buttonMedium,
            )
        }
    }

}
