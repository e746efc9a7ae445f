/*
 * Builds the cached draw result for an icon: onDrawWithContent wraps VouchersIconOnContent, so
 * each draw renders the icon and then tints it with the gradient.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush

class VouchersIconWithCache(private val gradientColorIcon: Brush) : Function1<CacheDrawScope, DrawResult>{
    override fun invoke(it: CacheDrawScope): DrawResult {
        return it.onDrawWithContent(VouchersIconOnContent(gradientColorIcon))
    }
}
