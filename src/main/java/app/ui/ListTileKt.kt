/*
 * Draws one list row in Jetpack Compose. The row is a rounded, optionally shadowed strip with an
 * optional leading icon, a title with an optional subtitle, and an optional trailing text and
 * trailing icon button pushed to the end, with an optional divider below it. Two nullable flags
 * drive most of the layout: highlighted sets the shadow, and showDivider chooses between side
 * insets and a divider under the row. A tap anywhere on the row goes to onClick, while the
 * trailing icon button reports to onTrailingClick. Default colours come from AppColors and text
 * styles from LocalAppTypography.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.typography.AppColors
import app.typography.LocalAppTypography

/**
 * showDivider and highlighted are Boolean?, and every check compares them to true or false, so
 * null behaves as neither. A null highlighted gives no shadow, and a null showDivider gives
 * neither the 5dp insets nor a divider.
 */
@Composable
fun ListTile(
    leadingIcon: Int? = null,
    leadingIconTint: Color = AppColors.iconTint,
    title: String? = null,
    titleColor: Color = AppColors.titleText,
    leadingSpacing: Dp = 0.dp,
    subtitle: String? = null,
    subtitleColor: Color = AppColors.subtitleText,
    leadingIconSize: Dp = 24.dp,
    trailingIconSize: Dp = 24.dp,
    contentDescription: String? = null,
    trailingText: String? = null,
    trailingIcon: Int? = null,
    trailingIconTint: Color = AppColors.iconTint,
    showDivider: Boolean? = false,
    highlighted: Boolean? = true,
    dividerStart: Dp = 12.dp,
    dividerTop: Dp = 0.dp,
    dividerEnd: Dp = 12.dp,
    dividerThickness: Dp = 1.dp,
    dividerColor: Color = AppColors.divider,
    onClick: (() -> Unit)? = null,
    onTrailingClick: (() -> Unit)? = null,
    backgroundColor: Color = AppColors.tileBackground,
    trailingTextStyle: TextStyle = LocalAppTypography.current.trailingStyle
) {

    // highlighted defaults to true, so a tile casts a 5dp shadow unless the caller passes false or
    // null.
    val elevation = if (highlighted == true) 5.dp else 0.dp

    // Clickable without a ripple indication
    val modifier = Modifier
        .composed {
            // remember keeps one interaction source for this modifier across recompositions, so
            // the clickable keeps the same source each time.
            val interactionSource = remember { MutableInteractionSource() }
            // The clickable is attached even when onClick is null, so such a tile still takes taps
            // and does nothing with them.
            clickable(interactionSource = interactionSource, indication = null) {
                onClick?.invoke()
            }
        }
        .background(backgroundColor, RoundedCornerShape(4.dp))

    // With the default showDivider = false the outer row gets 5dp on each side, and the inner
    // start padding below adds 5dp more, so the leading content sits 10dp from the left edge.
    val horizontalPadding = if (showDivider == false) 5.dp else 0.dp

    Column(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .shadow(
                    elevation = elevation,
                    ambientColor = AppColors.shadow,
                    spotColor = AppColors.shadow
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics {
                    // The description is set only when one is given. The same string is reused for
                    // both icons, or an empty string when it is null.
                    if (contentDescription != null) {
                        this.contentDescription = contentDescription
                    }
                }
                .heightIn(min = 56.dp)
                .background(backgroundColor, RoundedCornerShape(4.dp))
                .padding(horizontal = horizontalPadding)
        ) {
            // Fills the row and puts a 4dp gap between the leading group and the trailing group.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .fillMaxWidth()
            ) {
                // This start padding follows the same showDivider == false rule as
                // horizontalPadding, which is what gives the 10dp inset.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(
                        start = if (showDivider == false) 5.dp else 0.dp,
                        top = 6.dp,
                        bottom = 6.dp
                    )
                ) {
                    leadingIcon?.let {
                        // size comes before padding, so the 5dp end padding falls inside the fixed
                        // box: a 24dp icon size leaves 19dp of width for the painter.
                        Icon(
                            painter = painterResource(it),
                            contentDescription = contentDescription ?: "",
                            modifier = Modifier
                                .size(leadingIconSize)
                                .padding(end = 5.dp),
                            tint = leadingIconTint
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(leadingSpacing),
                        modifier = Modifier.wrapContentWidth()
                    ) {
                        // The title is always laid out and falls back to an empty string, so a
                        // tile without a title still keeps the title line's height.
                        Text(
                            text = title ?: "",
                            color = titleColor,
                            letterSpacing = 0.04.sp,
                            style = LocalAppTypography.current.titleStyle
                        )
                        // The leadingSpacing gap only appears when a subtitle is present, because
                        // with a single child there is nothing to space.
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                color = subtitleColor,
                                letterSpacing = 0.02.sp,
                                style = LocalAppTypography.current.subtitleStyle
                            )
                        }
                    }
                }
                // This group is measured after the leading group and fills the width that is left,
                // with Arrangement.End pushing its content to the right edge.
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    if (trailingText != null) {
                        // This is the only weighted child here, so it takes all the width the icon
                        // button leaves, whatever the 0.95 value is. That places the text just
                        // left of the icon.
                        Row(
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.weight(0.95f)
                        ) {
                            Text(
                                text = trailingText,
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(end = 10.dp),
                                textAlign = TextAlign.Right,
                                style = trailingTextStyle
                            )
                        }
                    }
                    trailingIcon?.let {
                        // The button has its own click handling, so a tap on it triggers
                        // onTrailingClick rather than the row's onClick.
                        IconButton(
                            onClick = { onTrailingClick?.invoke() },
                            modifier = Modifier.align(Alignment.CenterVertically)
                        ) {
                            // As with the leading icon, the 1dp end padding sits inside the size:
                            // 24dp leaves 23dp of width.
                            Icon(
                                painter = painterResource(it),
                                contentDescription = contentDescription ?: "",
                                modifier = Modifier
                                    .size(trailingIconSize)
                                    .padding(end = 1.dp),
                                tint = trailingIconTint
                            )
                        }
                    }
                }
            }
        }
        // The divider is drawn only when showDivider is exactly true. It sits inside the clickable
        // Column, so taps on it also reach onClick.
        if (showDivider == true) Divider(
            modifier = Modifier
                .padding(
                    start = dividerStart,
                    top = dividerTop,
                    end = dividerEnd
                )
                .fillMaxWidth(),
            thickness = dividerThickness,
            color = dividerColor
        )
    }
}
