/*
 * Draws a white card with a clickable header row that shows or hides caller-supplied content below
 * a thin divider. A saved boolean holds the open state, and an animated angle turns the header's
 * arrow to match it. The header can optionally show a gradient background and a logo, but only
 * when the colored-title mode is on.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGrey80
import com.solvotia.airindia.ui.ui.theme.aiGreyDivider
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * The title is cut to one line with an ellipsis; the colors fall back to theme values when the
 * optional parameters are null.
 */
@Composable
fun AILoyaltyExpandableCard(
    title: String,
    initiallyExpanded: Boolean = false,
    isColoredTitle: Boolean = false,
    titleColorGradient: Brush? = null,
    titleColor: Color? = null,
    titleLogo: Painter? = null,
    textStyle: TextStyle = AITypography.current.subTitleL2,
    content: @Composable () -> Unit
) {
    // rememberSaveable keeps the open state across recomposition and activity recreation;
    // initiallyExpanded is only read when the state is first created, so changing it later has no
    // effect.
    var expanded by rememberSaveable { mutableStateOf(initiallyExpanded) }

    // The arrow eases from 0 to 180 degrees rather than jumping, pointing up while the card is
    // open.
    val rotationState by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f, label = ""
    )
    // Container and content color are both white, so children that rely on the card's content
    // color would be white on white; the header sets its own title and arrow colors.
    val color = aiWhite
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 0.dp, 0.dp, 16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = color, contentColor = color),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        // Any tap on the header row toggles the state. If the colored-title mode is off, or no
        // gradient is supplied, the background falls back to a gradient between two transparent
        // stops, which shows no fill.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (isColoredTitle)
                        titleColorGradient ?: Brush.linearGradient(0f to aiTransparent, 500f to aiTransparent)
                    else
                        Brush.linearGradient(0f to aiTransparent, 500f to aiTransparent)
                )
                .clickable { expanded = !expanded }
        ) {
            // The logo needs both the colored-title flag and a painter; it is stretched to a fifth
            // of the width offered to it.
            if (isColoredTitle && titleLogo != null) {
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    painter = titleLogo,
                    contentDescription = stringResource(id = R.string.logo),
                    modifier = Modifier.fillMaxWidth(.2f),
                    contentScale = ContentScale.FillBounds
                )
            }
            // weight(1f) gives the title all leftover width, which keeps the arrow pinned to the
            // end of the row.
            Text(
                text = title,
                modifier = Modifier
                    .padding(8.dp)
                    .weight(1f), color = titleColor ?: aiBlack,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = stringResource(id = R.string.icon),
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .rotate(rotationState),
                tint = titleColor ?: aiGrey80,
            )

        }

        // The divider and content are composed only while open, so collapsing drops them from
        // composition and any state they keep with plain remember is lost.
        if (expanded) {
            Divider(
                color = aiGreyDivider,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
            )
            content()
        }
    }
}
