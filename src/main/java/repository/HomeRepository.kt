package repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationItem
import com.solvotia.airindia.ui.features.home.core.models.HomeData
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionsData
import kotlinx.coroutines.flow.Flow

/** Home content: the CMS home page sections, discover destinations and marketing promotions. */
interface HomeRepository {
    fun getHomeData(): Flow<Resource<HomeData>>

    fun getDiscoverDestinations(): Flow<Resource<List<DiscoverDestinationItem>>>

    fun getMarketingPromotions(): Flow<Resource<MarketingPromotionsData>>
}
