/*
 * Draws a full-width row with the title at the left and, when requested, a shrunken toggle at the
 * right, pushed apart by SpaceBetween. The toggle keeps its own checked state, seeded from
 * initialChecked, and passes each user change to the caller's callback.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

import app.typography.AppColors
import app.typography.LocalAppTypography as LocalCustomTypography

@Composable
fun AppBar(
    appBarTitle: String,
    showSwitch: Boolean? = false,
    initialChecked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // The state is seeded only on first composition because remember has no key, so a later
    // initialChecked value is ignored.
    var checked by remember { mutableStateOf(initialChecked) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 3.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Text(
            appBarTitle,
            style = LocalCustomTypography.current.bodyXS,
            modifier = Modifier.wrapContentSize()
        )

        // Comparing with true treats both false and null as hidden.
        if (showSwitch == true) {
            // The caller hears the new value before local state flips. The unchecked thumb reuses
            // the checked color, so only the track and border show the off state, and scale(0.8)
            // shrinks the drawing without changing its measured size.
            Switch(
                checked = checked,
                onCheckedChange = {
                    onCheckedChange?.invoke(it)
                    checked = it
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = AppColors.check_box_selected_color,
                    checkedTrackColor = AppColors.check_box_selected_track_color,
                    uncheckedThumbColor = AppColors.check_box_selected_color,
                    uncheckedTrackColor = AppColors.check_disabled,
                    uncheckedBorderColor = AppColors.check_disabled,
                ),
                modifier = Modifier.scale(0.8F)
            )
        }

    }
}
