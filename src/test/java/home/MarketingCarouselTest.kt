package home

import app.home.mandapa.MarketingPromotionsCollector
import com.google.gson.Gson
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionsData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The marketing carousel shows the live promotions, highest index first and those without an index last. */
class MarketingCarouselTest {
    @Test
    fun livePromotionsByIndexDescending() = runBlocking {
        fun item(id: String, index: String?, end: String) =
            """{"id":"$id",${index?.let { "\"index\":\"$it\"," } ?: ""}"endDate":"$end","img":{"thumbnailImage":{"_path":"/p/$id.jpg"}}}"""
        val json = """{"data":{"marketingPromotionList":{"items":[${listOf(
            item("none", null, "2099-01-01T00:00:00.000+0000"), item("nine", "9", "2099-01-01T00:00:00.000+0000"),
            item("ten", "10", "2099-01-01T00:00:00.000+0000"), item("ended", "11", "2020-01-01T00:00:00.000+0000")
        ).joinToString(",")}]}}}"""
        val shown = mutableListOf<Resource<List<MarketingPromotionItemsList>>>()
        MarketingPromotionsCollector(FlowCollector { shown += it })
            .emit(Resource.success(Gson().fromJson(json, MarketingPromotionsData::class.java)))
        assertEquals(listOf("ten", "nine", "none"), shown.single().data!!.map { it.id })
    }
}
