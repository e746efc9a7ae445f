/*
 * Draws a full-width row with a label on the left and a scaled-down switch on the right, and
 * reports each switch change to the caller through toggleAction. The switch state is held in
 * remembered local state, but toggleStatus overwrites it on every recomposition, so the caller's
 * value decides what shows once it recomposes. An optional description is exposed only to
 * accessibility services and is never drawn.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGreenG500
import com.solvotia.airindia.ui.ui.theme.AiGreyG20
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite

@Composable
fun ConcessionaryComponent(
    startingText: String? = null,
    description: String? = null,
    onItemClick: (() -> Unit)? = null,
    toggleStatus: Boolean = false,
    toggleAction: ((Boolean) -> Unit)? = null,
    backgroundColor: Color = AiTransparent
) {
    // Remembered so the switch can show a tap's new value within this composition, before any
    // caller update arrives.
    var isToggled = remember { mutableStateOf(toggleStatus) }
    // Keep the switch in sync with the state passed in by the caller
    isToggled.value = toggleStatus
    Row(
        modifier = Modifier
            .semantics {
                // A content description is set only when one is given; with null, the row carries
                // no description of its own.
                description?.let { contentDescription = it }
            }
            .fillMaxWidth(1f)
            .padding(horizontal = ExtensionFunctions.toFigmaWidth(6.dp))
            .background(
                backgroundColor, shape = RectangleShape
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 5.dp)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = 6.dp)
                    .weight(0.9f, fill = true),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.wrapContentWidth()) {
                    Text(
                        text = startingText.orEmpty(),
                        letterSpacing = 0.04.sp,
                        style = AITypography.current.bodyLarge,
                    )
                }
            }
            Row(
                modifier = Modifier.weight(0.2f, fill = true),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Switch(
                    checked = isToggled.value, onCheckedChange = {
                        toggleAction?.invoke(it)
                        isToggled.value = it
                    },
                    modifier = Modifier.scale(0.8f),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = AiWhite,
                        checkedTrackColor = AiGreenG500,
                        uncheckedThumbColor = AiWhite,
                        uncheckedTrackColor = AiGreyG20,
                        uncheckedBorderColor = AiGreyG20
                    )
                )
            }
        }
    }
}
