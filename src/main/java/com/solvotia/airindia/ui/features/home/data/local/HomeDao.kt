/*
 * Caches the home-screen sections in four Room tables and reads them back. The explore India,
 * prepare to travel and popular destination lists are each refreshed by a transaction that deletes
 * every row in the table before inserting the new list, so the table ends up holding only the
 * latest list. The discover destinations table is refreshed the same way but read on its own.
 * getHomeDataFromDb bundles the other three tables into one HomeData.Data.
 */
package com.solvotia.airindia.ui.features.home.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationItem
import com.solvotia.airindia.ui.features.home.core.models.HomeData

@Dao
interface HomeDao {

    @Query("SELECT * FROM explore_india_items")
    fun getExploreIndiaItems(): List<HomeData.Data.ExploreIndiaList.ExploreIndiaItem>

    @Query("SELECT * FROM prepare_to_travel_items")
    fun getPrepareToTravelItems(): List<HomeData.Data.PrepareYourTravelList.PrepareYourTravelItem>

    @Query("SELECT * FROM popular_destination_items")
    fun getPopularDestinationItems(): List<HomeData.Data.PopularDestinationsList.PopularDestinationItem>

    @Query("SELECT * FROM discover_destinations")
    fun getDiscoverDestinations(): List<DiscoverDestinationItem>

    /**
     * REPLACE overwrites a stored row whose key matches an incoming one. After the wrapper's
     * delete, this mostly settles duplicate keys within the same list, where the later item wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExploreIndiaItems(exploreIndiaItems: List<HomeData.Data.ExploreIndiaList.ExploreIndiaItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPopularDestinationItems(popularDestinationItems: List<HomeData.Data.PopularDestinationsList.PopularDestinationItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPrepareToTravelItems(prepareToTravelItems: List<HomeData.Data.PrepareYourTravelList.PrepareYourTravelItem>)

    @Query("DELETE FROM explore_india_items")
    fun deleteAllExploreIndiaItems()

    @Query("DELETE FROM prepare_to_travel_items")
    fun deleteAllPrepareToTravelItems()

    @Query("DELETE FROM popular_destination_items")
    fun deleteAllPopularDestinationItems()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDiscoverDestinations(items: List<DiscoverDestinationItem>)

    @Query("DELETE FROM discover_destinations")
    fun deleteDiscoverDestination()

    @Transaction
    fun refreshDiscoverDestination(destinations: List<DiscoverDestinationItem>?) {
        // The delete runs first, so a null or empty list leaves the table empty.
        deleteDiscoverDestination()
        if (destinations.isNullOrEmpty().not()) {
            // The enclosing check already rules out null, so the elvis return only satisfies the
            // compiler.
            insertDiscoverDestinations(destinations ?: return)
        }
    }


    @Transaction
    fun insertExploreIndiaItemsToDb(exploreIndiaItems: List<HomeData.Data.ExploreIndiaList.ExploreIndiaItem>) {
        // Both steps share one transaction, so a failed insert rolls back the delete too.
        deleteAllExploreIndiaItems()
        insertExploreIndiaItems(exploreIndiaItems)
    }

    @Transaction
    fun insertPrepareToTravelItemsToDb(prepareToTravelItems: List<HomeData.Data.PrepareYourTravelList.PrepareYourTravelItem>) {
        deleteAllPrepareToTravelItems()
        insertPrepareToTravelItems(prepareToTravelItems)
    }

    @Transaction
    fun insertPopularDestinationItemsToDb(popularDestinationItems: List<HomeData.Data.PopularDestinationsList.PopularDestinationItem>){
        deleteAllPopularDestinationItems()
        insertPopularDestinationItems(popularDestinationItems)
    }

    //Get from DB
    @Transaction
    suspend fun getHomeDataFromDb(): HomeData.Data {
        // The three queries run in one transaction, so all sections come from the same database
        // state.
        return HomeData.Data(
            exploreIndiaList = HomeData.Data.ExploreIndiaList(getExploreIndiaItems()),
            prepareYourTravelList = HomeData.Data.PrepareYourTravelList(getPrepareToTravelItems()),
            popularDestinationsList = HomeData.Data.PopularDestinationsList(getPopularDestinationItems())
        )
    }
}
