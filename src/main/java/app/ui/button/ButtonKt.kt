/*
 * Draws one full-width, vertically centred row with a left group (optional leading icon and the
 * main text) and a right group (optional custom content, trailing icon and link-coloured secondary
 * text). The left group takes the width left over, and the two groups sit at opposite edges.
 * Clicks on the secondary text go through SequentialAction, which runs onClick and then
 * onLongClick, and only when onClick is set.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.typography.SdkVersionSelector
import text.render.StyledText
import text.render.TextDecorationHelper

/**
 * Icon sizes are plain floats turned into dp. The enabled flag only gates the trailing icon.
 * onClick is reached only through taps on the secondary text.
 */
@Composable
fun LabeledButton(
    leadingIconRes: Int? = null,
    leadingIconDescription: String? = null,
    leadingIconTint: Color? = null,
    onLeadingClick: (() -> Unit)? = null,
    text: String? = null,
    leadingIconSize: Float = 24f,
    trailingIconSize: Float = 24f,
    backgroundColor: Color = AppColors.background,
    trailingIconRes: Int? = null,
    trailingIconTint: Color? = null,
    trailingIconDescription: String? = null,
    onTrailingClick: (() -> Unit)? = null,
    secondaryText: String? = null,
    textColor: Color = AppColors.text,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    // Provides the h7 style for the main text and the buttonMediumS style for the secondary text.
    val typography = SdkVersionSelector.factory.current
    // SpaceBetween pushes the left and right groups to opposite edges inside the 24dp side
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .padding(start = 24.dp, end = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this group the width left after the unweighted right group is measured.
        // Long main text therefore wraps here instead of pushing the trailing items out of the
        // row.
        Row(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .background(backgroundColor),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading icon
            if (leadingIconRes != null) {
                // The box stays 24dp whatever leadingIconSize is. Both the box's clickable and the
                // inner IconButton call onLeadingClick, and each does nothing when the callback is
                // null.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onLeadingClick?.invoke() },
                    contentAlignment = Alignment.Center
                ) {
                    IconButton(
                        onClick = { onLeadingClick?.invoke() },
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        // A null description becomes an empty string. A null tint falls back to
                        // the ambient content colour.
                        Icon(
                            painter = painterResource(leadingIconRes),
                            contentDescription = leadingIconDescription ?: "",
                            modifier = Modifier
                                .size(leadingIconSize.dp)
                                .padding(horizontal = 1.dp),
                            tint = leadingIconTint ?: LocalContentColor.current
                        )
                    }
                }
            }

            // Text
            StyledText(
                text = text ?: "",
                modifier = Modifier.padding(vertical = 12.dp),
                color = textColor,
                style = typography.h7,
                decoration = TextDecorationHelper.Standard
            )
        }

        // Without a weight this group only wraps its children, drawn in order: custom content,
        // trailing icon, spacer and secondary text.
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Custom content
            if (content != null) {
                Box(contentAlignment = Alignment.CenterEnd) {
                    // The caller's content is drawn before any trailing icon, end-aligned in its
                    // box.
                    content()
                }
            }

            // Trailing icon
            if (enabled && (trailingIconRes != null)) {
                // One tap runs onTrailingClick and then onLongClick, skipping whichever is null.
                IconButton(
                    onClick = {
                        onTrailingClick?.invoke()
                        onLongClick?.invoke()
                    },
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    // Same fallbacks as the leading icon: an empty description and the ambient
                    // content colour.
                    Icon(
                        painter = painterResource(trailingIconRes),
                        contentDescription = trailingIconDescription ?: "",
                        modifier = Modifier
                            .size(trailingIconSize.dp)
                            .padding(horizontal = 1.dp),
                        tint = trailingIconTint ?: LocalContentColor.current
                    )
                }
            }

            // Secondary text (end aligned), preceded by a 5dp spacer
            if (secondaryText != null) {
                // The gap is only emitted together with the secondary text, so there is no stray
                // space when that text is absent.
                Spacer(modifier = Modifier.width(5.dp))

                // composed lets remember keep one interaction source per composition, and
                // indication = null turns off the ripple. A tap runs onClick and then onLongClick.
                // For example, with onClick null and onLongClick set, a tap does nothing at all.
                StyledText(
                    text = secondaryText,
                    modifier = Modifier.composed {
                        // Clickable without a ripple indication
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = SequentialAction(onClick, onLongClick)
                        )
                    },
                    color = AppColors.link,
                    textAlign = TextAlign.End,
                    style = typography.buttonMediumS,
                    decoration = TextDecorationHelper.Standard
                )
            }
        }
    }
}
