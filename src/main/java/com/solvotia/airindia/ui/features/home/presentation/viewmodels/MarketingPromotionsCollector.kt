/*
 * Collects marketing promotion results, downloads each promotion's thumbnail through Coil, and
 * publishes the promotions that got an image into the home UI state. Only successful emissions
 * that carry data are handled. Each item loads in its own async task on the IO dispatcher, and
 * awaitAll returns the results in the original list order. Items whose image could not be loaded
 * are dropped just before the state update.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIConstants
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class MarketingPromotionsCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Resource<List<MarketingPromotionItemsList>>> {
    override suspend fun emit(value: Resource<List<MarketingPromotionItemsList>>) {
        // Loading and error emissions leave the current promotions as they are.
        if (value.status != Status.SUCCESS) return
        val promotions = value.data ?: return

        val imageLoader = Coil.imageLoader(viewModel.context)
        // The downloads run in parallel, so the wait is about that of the slowest item rather than
        // the sum of all of them.
        val itemsWithBitmaps = withContext(Dispatchers.IO) {
            promotions.map { marketingItem ->
                async {
                    // Any failure, timeout included, leaves this item out as null
                    try {
                        val request = ImageRequest.Builder(viewModel.context)
                            .data(AIUtils.getImageUrl(marketingItem.img?.thumbnailImage?.path ?: ""))
                            .precision(Precision.EXACT)
                            .scale(Scale.FILL)
                            .build()
                        // A result that is not a SuccessResult yields null for this item, just as
                        // a timeout or exception does.
                        val result = withTimeout(AIConstants.MARKETING_PROMOTION_IMAGE_TIMEOUT) {
                            imageLoader.execute(request)
                        } as? SuccessResult ?: return@async null
                        marketingItem.copy(imageBitmap = result.drawable.toBitmap().asImageBitmap())
                    } catch (e: Exception) {
                        null
                    }
                }
            }.awaitAll()
        }.toMutableList()
        // Example: with three promotions where the second image fails, the published list holds
        // the first and third items, in that order.
        viewModel._uiState.update { it.copy(marketingPromotionsData = itemsWithBitmaps.filterNotNull()) }
    }
}
