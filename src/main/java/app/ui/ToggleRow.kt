/*
 * Draws a full-width settings row on a rounded, shadowed card: an optional icon, a title with an
 * optional subtitle beneath it, and a switch at the end. The switch holds no state of its own. It
 * shows whatever Checked holds and reports taps through onCheckedChange, so the caller must pass
 * the new value back in for the switch to move. Nested rows split the width by weight between the
 * text block and the switch, and each line of text takes its style from the app typography with
 * its own letter spacing.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.text.letterSpacingOf
import app.typography.AppColors
import app.typography.LocalAppTypography

/**
 * The parameter named Color shadows the Color type inside the body, so each use of Color below
 * means the row's background value.
 */
@Composable
fun ToggleRow(
    Icon: Int? = null,
    Title: String? = null,
    Subtitle: String? = null,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
    Checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    Color: Color = AppColors.background
) {
    // The shadow comes before the background so it sits under the rounded card. Padding comes
    // after the background, so it insets the content while the card's fill still reaches the
    // edges. heightIn keeps the row at least 56dp tall even when it has only a short title.
    Row(
        modifier = Modifier
            .shadow(elevation = 2.dp, ambientColor = AppColors.shadow, spotColor = AppColors.shadow)
            .semantics {
                // The description is set only when one is supplied, so a row without one adds no
                // description of its own to the accessibility tree.
                if (contentDescription != null) {
                    this.contentDescription = contentDescription
                }
            }
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 56.dp)
            .background(Color, RoundedCornerShape(4.dp))
            .padding(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 1.dp, vertical = 5.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 0.9 and 0.2 share the width inside the middle row, so the text block
            // gets about 82% (0.9 / 1.1) and the switch about 18% (0.2 / 1.1).
            Row(
                modifier = Modifier
                    .padding(horizontal = 2.dp, vertical = 6.dp)
                    .weight(0.9f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon?.let { iconId ->
                    Icon(
                        painter = painterResource(id = iconId),
                        contentDescription = contentDescription ?: "",
                        modifier = Modifier.size(24.dp).padding(1.dp)
                    )
                }

                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 5.dp)
                ) {

                    Text(
                        text = Title ?: "",
                        letterSpacing = letterSpacingOf(0.04),
                        style = LocalAppTypography.current.h1
                    )

                    // When Subtitle is null no second line is composed, and the row can shrink
                    // toward its 56dp minimum.
                    Subtitle?.let {
                        Text(
                            text = it,
                            letterSpacing = letterSpacingOf(0.02),
                            style = LocalAppTypography.current.bodyS
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.weight(0.2f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Passing a non-null lambda keeps the switch interactive even when onCheckedChange
                // is null, but taps then have no effect because Checked never changes. The scale
                // shrinks the drawing to 80% without shrinking the space the switch takes in
                // layout.
                Switch(
                    checked = Checked,
                    onCheckedChange = {
                        onCheckedChange?.invoke(it)
                    },
                    modifier = Modifier.scale(0.8f),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = AppColors.switchThumb,
                        checkedTrackColor = AppColors.switchTrackChecked,
                        uncheckedThumbColor = AppColors.switchThumb,
                        uncheckedTrackColor = AppColors.switchTrackUnchecked,
                        uncheckedBorderColor = AppColors.switchTrackUnchecked
                    )
                )
            }
        }
    }
}
