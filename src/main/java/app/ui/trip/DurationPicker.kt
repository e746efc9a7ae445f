/*
 * Shows a labelled row for choosing a trip length in days, with a minus icon, a numeric field and
 * a plus icon. The composable holds no state: it shows the `value` it is given and reports each
 * proposed new number through `onValueChange`, so the caller must store it and recompose. Both
 * buttons keep the number within 1 to 30, the same range the field accepts.
 */
package app.ui.trip

import com.solvotia.airindia.ui.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.LocalAppTypography
import app.typography.AppColors

@Composable
fun DurationPicker(value: Int, onValueChange: (Int) -> Unit) {
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is on the left, and `SpaceBetween` pushes the control group to the right edge
        // of the padded row.
        Text(
            stringResource(id = R.string.trip_duration_days),
            color = AppColors.labelText,
            style = LocalAppTypography.current.labelStyle
        )

        // `IntrinsicSize.Min` sizes this row to its tallest child, the 53dp field. The
        // `fillMaxHeight` on each icon then stretches its touch area to that height, and
        // `ContentScale.None` keeps the drawable at its own size.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The minus icon is always clickable, but the guard stops the value at 1. A tap at 1
            // sends nothing, while a tap at 5 sends 4.
            Image(
                painter = painterResource(R.drawable.ic_minus),
                contentDescription = "duration minus",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .fillMaxHeight()
                    .clickable(onClick = {
                        if (value > 1) {
                            onValueChange.invoke(value - 1)
                        }
                    }),
                contentScale = ContentScale.None
            )

            // The field receives the plain decimal text and pads it itself. A string that does not
            // parse falls back to the current value, so the callback always gets an Int.
            TripDurationField(
                modifier = Modifier.fillMaxHeight(),
                tripDuration = value.toString(),
                textColor = AppColors.durationText,
                onValueChange = {
                    onValueChange.invoke(it.toIntOrNull() ?: value)
                }
            )

            // The plus icon is disabled once the value reaches 30, and the inner check guards the
            // same bound. For example, 29 becomes 30, and after that the icon no longer reacts.
            Image(
                painter = painterResource(R.drawable.ic_plus_circle_1),
                contentDescription = "duration plus",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxHeight()
                    .clickable(enabled = value < 30, onClick = {
                        if (value < 30) {
                            onValueChange.invoke(value + 1)
                        }
                    }),
                contentScale = ContentScale.None
            )
        }
    }
}
