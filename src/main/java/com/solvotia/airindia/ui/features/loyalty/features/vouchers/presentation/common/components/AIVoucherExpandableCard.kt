/*
 * Draws a white rounded card with a tappable header row and shows the caller's content under a
 * divider only while the card is expanded. The open/closed flag is local saveable state, and
 * tapping the header flips it. The flag drives two things: an animated half-turn of the trailing
 * chevron, and whether the divider and content are composed at all. When `isColoredTitle` is set,
 * the header can take a background brush and, if a logo is given, a leading logo; otherwise the
 * header stays transparent.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGrey80
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun AIVoucherExpandableCard(
    title: String,
    modifier: Modifier = Modifier.padding(bottom = 8.dp),
    initiallyExpanded: Boolean = false,
    isColoredTitle: Boolean = false,
    titleColorGradient: Brush? = null,
    titleColor: Color? = null,
    @DrawableRes titleLogo: Int? = null,
    textStyle: TextStyle = aITypography.current.subTitleL2,
    content: @Composable () -> Unit,
) {
    // `rememberSaveable` keeps the flag across configuration changes. `initiallyExpanded` is read
    // only when the state is first created, so changing it later does not reopen or close an
    // existing card.
    var isExpanded by rememberSaveable { mutableStateOf(initiallyExpanded) }
    // Animates the chevron between 0 and 180 degrees, so a toggle in mid-animation reverses
    // smoothly from the current angle.
    val iconRotation by animateFloatAsState(targetValue = if (isExpanded) 180f else 0f, label = "")
    val cornerShape = RoundedCornerShape(8.dp)

    val cardElevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    // Setting `contentColor` to `aiWhite` makes white the default colour for anything inside the
    // card that does not set its own, including `content`.
    val cardColor = CardDefaults.cardColors(
        containerColor = aiWhite,
        contentColor = aiWhite
    )

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = cornerShape,
        colors = cardColor,
        elevation = cardElevation
    ) {
        // The gradient only shows when `isColoredTitle` is true and `titleColorGradient` is
        // non-null. Every other case falls back to a fully transparent brush.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (isColoredTitle) titleColorGradient
                        ?: Brush.linearGradient(
                            0f to aiTransparent, 500f to aiTransparent
                        ) else {
                        Brush.linearGradient(
                            0f to aiTransparent, 500f to aiTransparent
                        )
                    }
                )
                .clickable { isExpanded = !isExpanded }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo needs both conditions. Its `fillMaxWidth(0.2f)` takes 20% of the row's
            // width because unweighted children are measured first, and the title's weight then
            // takes what is left.
            if (isColoredTitle && titleLogo != null) {
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    painter = painterResource(id = titleLogo),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.2f),
                    contentScale = ContentScale.Fit
                )
            }
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = textStyle,
                color = titleColor ?: aiBlack,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis
            )
            // With no `titleColor`, the icon falls back to `aiGrey80` while the title falls back
            // to `aiBlack`.
            Icon(
                modifier = Modifier
                    .rotate(iconRotation)
                    .padding(start = 8.dp),
                painter = painterResource(id = R.drawable.ic_chevron_up),
                contentDescription = null,
                tint = titleColor ?: aiGrey80
            )
        }
        // Collapsing removes the divider and `content` from composition rather than hiding them,
        // so any state remembered inside `content` is discarded. Expanding creates that state
        // afresh.
        if (isExpanded) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = aiGreyG50
            )
            content()
        }
    }
}
