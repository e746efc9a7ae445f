/*
 * Turns each Resource from the repository into a Resource holding a filtered, sorted promotion
 * list and emits it to the wrapped collector. Errors pass on with their message, or an empty
 * string when it is null; loading passes on without data; success runs the filter and sort; any
 * other status emits nothing.
 */
package app.home.mandapa

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionsData
import kotlinx.coroutines.flow.FlowCollector

class MarketingPromotionsCollector(
    val collector: FlowCollector<Resource<List<MarketingPromotionItemsList>>>
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            Status.ERROR -> collector.emit(Resource.error(value.message ?: "", null))
            Status.LOADING -> collector.emit(Resource.loading(null))
            Status.SUCCESS -> {
                // The nullable as cast lets null through but throws ClassCastException when data
                // holds any other type.
                val promotionsData = value.data as MarketingPromotionsData?
                // Nothing is emitted when the response carries no data at all
                if (promotionsData != null) {
                    val validPromotions = promotionsData.data?.marketingPromotionList?.items
                        ?.filter {
                            val endDateUtc = DateUtils.convertTimeStampWithTimezoneToUtc(it.endDate ?: "")
                            !endDateUtc.isNullOrEmpty() &&
                                    it.img?.thumbnailImage?.path?.isNotBlank() == true &&
                                    endDateUtc > DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                        }

                    // A missing list anywhere along the chain, or one where every item was
                    // filtered out, yields the No data found error.
                    if (!validPromotions.isNullOrEmpty()) {
                        // Highest index first (as a number); items without an index go last.
                        val sortedPromotions = validPromotions
                            .sortedWith(compareBy(nullsLast(reverseOrder())) { it.index?.toIntOrNull() })
                        collector.emit(Resource.success(sortedPromotions))
                    } else {
                        collector.emit(Resource.error("No data found", null))
                    }
                }
            }
            else -> {}
        }
    }
}
