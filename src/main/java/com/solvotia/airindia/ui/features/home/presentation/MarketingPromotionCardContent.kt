/*
 * Fills a promotion card with one full-size image for the promotion at index it, stretched to the
 * card's bounds; the column scope argument is not read.
 */
package com.solvotia.airindia.ui.features.home.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList

internal class MarketingPromotionCardContent(private val marketingPromotionsData: List<MarketingPromotionItemsList>, private val it: Int) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {

        // Falls back to a bundled drawable while the promotion has no loaded image.
        val painter = marketingPromotionsData.getOrNull(it)?.imageBitmap?.let {
            // BitmapPainter wraps the loaded bitmap; an index outside the list also reaches the
            // fallback, because getOrNull returns null.
            BitmapPainter(it)
        } ?: painterResource(2131232114)
        // FillBounds stretches without keeping the aspect ratio, so an image whose shape differs
        // from the card's is distorted rather than cropped.
        val scale: ContentScale = ContentScale.FillBounds

        // A null contentDescription leaves the image without a spoken label.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(1f),
            contentScale = scale
        )

    }

}
