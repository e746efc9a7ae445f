/*
 * Draws one vertical menu entry: an icon above a short label, with the whole column made tappable.
 * The caller provides either a drawable id or a composable icon. The enabled flag sets the alpha
 * of the label and of the drawable icon, to 1 or 0.5.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRed500
import com.solvotia.airindia.ui.ui.theme.aiTextBody

@Composable
fun BaggageTagsInputMenuItem(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes buttonIcon: Int?,
    onClicked: () -> Unit,
    enabled: Boolean,
    icon: @Composable (() -> Unit)? = null
) {

    // Throws IllegalArgumentException during composition if neither icon source is given, so a
    // caller cannot render an entry with no icon.
    require(buttonIcon != null || icon != null) { "Either buttonIcon or icon should be provided" }
    // indication = null removes the ripple on tap. The remembered MutableInteractionSource keeps
    // the same instance across recompositions. The click handler runs whatever the enabled value
    // is.
    Column(
        modifier = modifier.clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() }
        ) {
            onClicked()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // If both are supplied, buttonIcon wins and the icon lambda is ignored.
        if (buttonIcon != null) {
            Icon(
                painter = painterResource(id = buttonIcon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = aiRed500.copy(alpha = if (enabled) 1f else 0.5f)
            )
        } else if (icon != null) {
            icon()
        }
        // Adds a fixed 4 dp gap between the icon and the label.
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = title,
            color = aiTextBody.copy(alpha = if (enabled) 1f else 0.5f),
            style = AITypography.current.bodySmall
        )
    }
}
