/*
 * Renders a magazine promo strip: a red gradient band with a right-aligned link, and the cover
 * image laid over the band's left side. ComposeMagazineLink stacks two separately animated layers
 * in one white Box, both vertically centred at the start edge. The image is drawn second, so it
 * sits on top. The band's leading spacer takes 0.6 of the row width, close to the image's
 * fraction, so the text and arrow land to the right of the cover. Tapping the link passes the PDF
 * URL up through onClicked.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.aiPremiumRedBase
import com.solvotia.airindia.ui.ui.theme.aiPremiumRedPrimary
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.ui.fonts.ColorTokens

@Composable
private fun ButtonViewMagazine(buttonText: String, onClicked: () -> Unit, arrowForwardImageUrl: String?) {
    // The positional 4.dp is horizontal padding. The band's height is the text line plus 40dp of
    // vertical padding, while the overlapping image is a fixed 150dp.
    Row(modifier = Modifier.fillMaxWidth().padding(4.dp, vertical = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        // leading spacer
        Box(modifier = Modifier.fillMaxWidth(0.6f)) {}
        Box(modifier = Modifier.weight(1f)) {
            // clickable without ripple indication
            Row(modifier = Modifier.fillMaxSize().composed { clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { onClicked() }) }, verticalAlignment = Alignment.CenterVertically) {
                // Text takes five of six weight shares beside the arrow. It is end-aligned and cut
                // to one ellipsised line so a long label cannot push the arrow out.
                Text(text = buttonText, color = ColorTokens.buttonTextColor, style = AICustomTypography.current.buttonSmall, modifier = Modifier.weight(5f), textAlign = TextAlign.End, overflow = TextOverflow.Ellipsis, maxLines = 1)

                // A supplied arrow image URL wins; otherwise the bundled chevron is used, tinted
                // white at half alpha.
                if (arrowForwardImageUrl != null) {
                    AsyncImage(model = arrowForwardImageUrl,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp).weight(1f))
                } else {
                    Icon(
                        painter = painterResource(R.drawable.chevron_right),
                        contentDescription = null , // decorative element
                        tint = aiWhite.copy(alpha = 0.5f),
                        modifier = Modifier.size(10.67.dp).weight(1f)
                    )
                }
            }
        }
    }
    }


@Composable
private fun ComposeMagazineImage(@SuppressLint("ModifierParameter") modifier: Modifier = Modifier, imageUrl: String?) {
    // Width is 0.6 of the parent, matching the spacer fraction in ButtonViewMagazine. Crop fills
    // the 150dp-tall area by trimming overflow instead of letterboxing.
    AsyncImage(model = imageUrl , contentDescription = null, modifier = modifier.fillMaxWidth(0.6f).height(150.dp), contentScale = ContentScale.Crop)
}



@Composable
fun ComposeMagazineLink(data: WhatsOnMyAIUIData.Magazine, onClicked: (String) -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().background(aiWhite), contentAlignment = Alignment.CenterStart) {
        IFEContentsEntryAnimation(true) {
            RedContainer {
                // The button appears only when there is both a label and a non-blank PDF URL;
                // otherwise RedContainer is composed with no child.
                data.buttonText?.let {
                    if (data.magazinePdfUrl.isNullOrBlank().not())
                        // The !! relies on the non-blank guard on the line above.
                        ButtonViewMagazine(buttonText = it, onClicked = { onClicked(data.magazinePdfUrl!!) }, data.buttonImageUrl)
                }
            }
        }

        IFEContentsEntryAnimation(true) {
            // With a null image URL only the red band is shown.
            data.magazineImageUrl?.let { ComposeMagazineImage(imageUrl = it) }
        }
    }
}

@Composable
private fun RedContainer(modifier: Modifier = Modifier, child: @Composable () -> Unit) {
    // Brush.linearGradient with its default start and end runs diagonally from the box's top-left
    // to its bottom-right.
    val linearGradient = Brush.linearGradient(colors = listOf(aiPremiumRedBase, aiPremiumRedPrimary))

    // Padding comes after background, so the gradient fills the full width while the content stops
    // 12dp short of the end.
    Box(modifier = modifier.fillMaxWidth()
        .background(linearGradient).padding(end = 12.dp)) { child() }
}
