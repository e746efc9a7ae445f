/*
 * Renders one offer notification as a tappable card: a 100dp banner image under a darkening
 * gradient, with a status badge, title and relative age laid over it, and a short description row
 * below. The item's read flag drives three things together: the overlay gradient, partial
 * desaturation of the whole banner stack and the description color. The badge comes from
 * item.offerStatusOf(), while the click handler receives offerNotificationItem rather than item,
 * so the two arguments can differ.
 */
package com.solvotia.airindia.ui.features.notification.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import com.solvotia.airindia.ui.ui.theme.AISubTitleBlack
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlackAlfa80
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGoldMildGradientEnd
import com.solvotia.airindia.ui.ui.theme.aiGoldMildGradientStart
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiLightGrayAlfa10
import com.solvotia.airindia.ui.ui.theme.aiLightGrayAlfa30
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.notification.NotificationStatus
import app.notification.offerStatusOf
import text.StyledText
import app.ui.fonts.ColorTokens

@Composable
fun NotificationOfferCard(
    item: OfferNotificationItem,
    notificationClick: (OfferNotificationItem) -> Unit,
    offerNotificationItem: OfferNotificationItem
) {
    // With startY at infinity and endY at 0 the gradient runs from the bottom edge upward. The
    // three colors are spaced evenly, so aiBaseBlackAlfa80 sits under the title row at the bottom,
    // reaches transparent at half height and stays transparent to the top.
    val newNotificationGradient = Brush.verticalGradient(
        colors = listOf(aiBaseBlackAlfa80, aiTransparent, aiTransparent),
        startY = Float.POSITIVE_INFINITY,
        endY = 0f
    )
    // Runs in the same direction for read items, but the upper half is tinted instead of clear:
    // aiLightGrayAlfa30 at mid height and aiLightGrayAlfa10 at the top.
    val viewedNotificationGradient = Brush.verticalGradient(
        colors = listOf(aiBaseBlackAlfa80, aiLightGrayAlfa30, aiLightGrayAlfa10),
        startY = Float.POSITIVE_INFINITY,
        endY = 0f
    )
    // Unread descriptions use aiGrayG900 and read ones aiTextBody; no other text color in the card
    // depends on the read flag.
    val shortDescColor = if (item.read) aiTextBody else aiGrayG900
    // Padding comes before clickable, so the 24dp side margins and 12dp vertical margins lie
    // outside the tap area.
    Card(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .clickable { notificationClick(offerNotificationItem) },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = aiWhite
    ) {
        Column {
            Box(
                // Partly desaturates the banner once the notification has been read.
                modifier = if (item.read) {
                    // A saturation of 0.5 keeps half of the original color, midway between full
                    // grayscale at 0 and unchanged at 1.
                    val saturationMatrix = ColorMatrix().apply { setToSaturation(0.5f) }
                    val grayscalePaint = Paint().apply {
                        colorFilter = ColorFilter.colorMatrix(saturationMatrix)
                    }
                    Modifier.drawWithContent {
                        // saveLayer sends everything drawn until restore into an offscreen layer
                        // that is composited through grayscalePaint. The filter therefore hits the
                        // image, gradient overlay, badge and texts alike. drawContent must run
                        // between the two calls, or nothing would be filtered.
                        drawIntoCanvas { canvas ->
                            canvas.saveLayer(Rect(Offset.Zero, size), grayscalePaint)
                            drawContent()
                            canvas.restore()
                        }
                    }
                } else {
                    Modifier
                }
            ) {
                // The fixed 100dp height sets the size of the enclosing Box, which the overlay
                // below then matches. Crop fills that area and cuts off the overflow instead of
                // letterboxing.
                AsyncImage(
                    model = item.bannerImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    contentScale = ContentScale.Crop
                )
                // matchParentSize takes the Box's size after the image is measured, without adding
                // to it, so the overlay covers exactly the banner. Only the top corners are
                // rounded, following the Card's 8dp corners.
                Column(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                        .background(if (!item.read) newNotificationGradient else viewedNotificationGradient)
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The badge depends on item.offerStatusOf(). NEW is placed at the default
                        // top-start and Changed is aligned top-end. Expired and any other status
                        // draw no badge.
                        when (item.offerStatusOf()) {
                            NotificationStatus.NEW -> {
                                val gradientBrush =
                                    Brush.horizontalGradient(
                                        colors = listOf(
                                            aiGoldMildGradientStart,
                                            aiGoldMildGradientEnd
                                        )
                                    )
                                // Only the top-start and bottom-end corners are rounded, so the
                                // tab sits flush in the banner's corner; the Changed badge mirrors
                                // this on the right.
                                Box(
                                    modifier = Modifier
                                        .background(
                                            gradientBrush,
                                            RoundedCornerShape(topStart = 4.dp, bottomEnd = 4.dp)
                                        )
                                        .padding(horizontal = 6.dp, vertical = 2.dp)
                                ) {
                                    StyledText(
                                        text = stringResource(id = 2131887505),
                                        color = AISubTitleBlack,
                                        style = AITypography.current.bodyNV
                                    )
                                }
                            }

                            NotificationStatus.Expired -> {}

                            NotificationStatus.Changed -> {
                                // Sits on a 40% alpha black backing rather than the gold gradient
                                // used for NEW.
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .background(
                                            color = aiBlack.copy(alpha = 0.4f),
                                            shape = RoundedCornerShape(topEnd = 4.dp, bottomStart = 4.dp)
                                        )
                                        .padding(horizontal = 6.dp, vertical = 2.dp)
                                ) {
                                    // spacedBy puts 4dp between icon and label, and vertical
                                    // centering keeps the icon level with the text line.
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Image(
                                            painter = painterResource(id = 2131231850),
                                            contentDescription = ""
                                        )
                                        StyledText(
                                            text = stringResource(id = 2131887579),
                                            color = ColorTokens.textPrimary,
                                            style = AITypography.current.bodyNV
                                        )
                                    }
                                }
                            }

                            else -> {}
                        }
                        // Pinned to the bottom of the banner, over the darkest part of the
                        // gradient. Both children align to the bottom, and the time text's extra
                        // 9dp bottom padding raises it, so its bottom sits 9dp above the title's.
                        Row(
                            modifier = Modifier
                                .padding(start = 12.dp, end = 12.dp, bottom = 3.dp)
                                .fillMaxWidth()
                                .align(Alignment.BottomStart),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // A weight of 1 gives the title all the width the time text leaves,
                            // and the title wraps to at most two lines. With no title,
                            // SpaceBetween has a single child and places the time at the start.
                            item.title?.let {
                                StyledText(
                                    text = it,
                                    modifier = Modifier.weight(1f),
                                    color = aiWhite,
                                    textAlign = TextAlign.Start,
                                    maxLines = 2,
                                    style = AITypography.current.subTitleLN
                                )
                            }
                            item.createdAt?.let {
                                // A null createdAt skips the time text entirely. A timestamp that
                                // fails to parse still renders an empty StyledText, which keeps
                                // its 9dp padding in the row.
                                val timestamp = (DateUtils.iso8601ToMillis(it))
                                StyledText(
                                    text = (if (timestamp != null) DateUtils.timeAgoDays(timestamp) else null)
                                        ?: "",
                                    modifier = Modifier.padding(bottom = 9.dp),
                                    color = aiWhite,
                                    textAlign = TextAlign.End,
                                    style = AITypography.current.bodyNV
                                )
                            }
                        }
                    }
                }
            }
            // The description and the trailing image split the width left after the 12dp padding
            // by weights 9.5 to 0.8, about 92% and 8%. Without shortDesc the image is the only
            // weighted child and takes the whole row.
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 20dp end padding falls inside the description's weighted share, keeping the
                // text off the image; maxLines limits the text to two lines.
                item.shortDesc?.let {
                    StyledText(
                        text = it,
                        modifier = Modifier
                            .weight(9.5f)
                            .padding(end = 20.dp, bottom = 3.dp),
                        color = shortDescColor,
                        maxLines = 2,
                        style = AITypography.current.bodyMediumHeight
                    )
                }
                Image(
                    painter = painterResource(id = 2131231848),
                    contentDescription = "",
                    modifier = Modifier.weight(0.8f)
                )
            }
        }
    }
}
