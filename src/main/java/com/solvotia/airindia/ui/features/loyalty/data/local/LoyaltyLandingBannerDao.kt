/*
 * Caches loyalty data in Room tables, from banners and tiers to airline lists, vouchers and claim
 * history. Many tables pair a Flow query, which re-emits when its table changes, with a REPLACE
 * insert, a delete and a deleteAndCreate method that clears and refills the table in one
 * transaction, so observers see the old rows or the new ones. Functions without suspend block the
 * caller, and Room rejects them on the main thread unless the database allows it. Activities,
 * vouchers and claim history are read page by page through PagingSource queries.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.core.models.AirlineResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import kotlinx.coroutines.flow.Flow

@Dao
interface LoyaltyLandingBannerDao {
    /**
     * REPLACE overwrites a stored banner whose primary key matches an incoming one; rows with
     * other keys stay until deleteAllLandingBanner runs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLoyaltyBannerDetails(loyaltyBannerDetails: List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>)

    @Query("SELECT * FROM loyalty_banner_details")
    fun getAllLoyaltyBannerDetails(): Flow<List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLoyaltyMembershipDetails(loyaltyMembershipDetails: List<PremiumTiersData.Data.PremiumtiersList.Items>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyTierDetails(myMembershipDetails: List<MyTiersData.ResponsePayload.TierData>)

    @Query("SELECT * FROM my_tier_details")
    fun getMyTierDetails(): Flow<List<MyTiersData.ResponsePayload.TierData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTierBenefits(tierBenefits: List<TierBenefits.TierBenefitsItem>)

    @Query("SELECT * FROM tier_benefits")
    fun getTierBenefitsDetails(): Flow<List<TierBenefits.TierBenefitsItem>>

    /**
     * Reads the premium tier items; SQLite ignores case in table names, so
     * loyalty_Membership_details here and in deleteAllMembership name one table.
     */
    @Query("SELECT * FROM loyalty_Membership_details")
    fun getAllLoyaltyMembershipDetails(): Flow<List<PremiumTiersData.Data.PremiumtiersList.Items>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyMembership(myMembershipDetails: List<MembershipDetails.ResponsePayload.MyMembershipData>)

    /**
     * Takes a single record, unlike the list inserts around it; a stored row with the same primary
     * key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyBalanceDetails(partnersDetails: BalanceData.ResponsePayload.AwardData)

    @Query("SELECT * FROM my_balance_details")
    fun getAllMyBalanceDetails(): Flow<List<BalanceData.ResponsePayload.AwardData>>

    @Query("SELECT * FROM my_membership_details")
    fun getMyMembershipDetails(): Flow<List<MembershipDetails.ResponsePayload.MyMembershipData>>

    /**
     * Runs the same statement as deleteMyMembershipFromDB; this blocking form is the one
     * deleteAndCreateMyMemberShip calls inside its transaction.
     */
    @Query("DELETE FROM my_membership_details")
    fun deleteMyMembership(): Unit

    @Query("DELETE FROM tier_benefits")
    fun deleteTierBenefits()

    @Query("DELETE FROM loyalty_Membership_details")
    fun deleteAllMembership(): Unit

    @Query("DELETE FROM loyalty_banner_details")
    fun deleteAllLandingBanner(): Unit

    /**
     * Suspend form of deleteMyMembership, for callers running in coroutines.
     */
    @Query("DELETE FROM my_membership_details")
    suspend fun deleteMyMembershipFromDB(): Unit

    /**
     * my_Balance_details and my_balance_details name the same table, because SQLite table names
     * are case-insensitive.
     */
    @Query("DELETE FROM my_Balance_details")
    fun deleteMyBalance()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPartnersDetails(partnersDetails: List<PartnersOffersData.PartnersadsDataItem>)

    @Query("DELETE FROM LoyaltyOurPartners")
    fun deleteAllOurPartners(): Unit

    @Query("SELECT * from LoyaltyOurPartners")
    fun getAllPartnersDetails(): Flow<List<PartnersOffersData.PartnersadsDataItem>>

    /**
     * Emits the first stored partner with that code and emits again whenever LoyaltyOurPartners
     * changes.
     */
    @Query("SELECT * from LoyaltyOurPartners where partnerCode = :partnerCode")
    fun getItemByPartnerCode(partnerCode:String): Flow<PartnersOffersData.PartnersadsDataItem>

    @Query("DELETE FROM my_tier_details")
    fun deleteMyTierDetails()

    /**
     * Overwrites the eight text fields of every row with the given partnerCode and keeps the other
     * columns as they are, unlike a REPLACE insert, which rewrites the whole row; a code with no
     * stored row changes nothing.
     */
    @Query(
        """
        UPDATE LoyaltyOurPartners
        SET bookButtonLink = :bookButtonLink,
            bookButtonText = :bookButtonText,
            exploreMoreLink = :exploreMoreLink,
            exploreMoreText = :exploreMoreText,
            HowToAvailDescription = :howToAvailDescription,
            descriptionHtml = :descriptionHtml,
            altText = :altText,
            subtitle = :subtitle
        WHERE partnerCode = :partnerCode
    """
    )
    suspend fun updateItemsByCategory(
        partnerCode: String,
        bookButtonLink: String,
        bookButtonText: String,
        exploreMoreLink: String,
        exploreMoreText: String,
        howToAvailDescription:String,
        descriptionHtml: String,
        altText: String,
        subtitle: String
    )

    /**
     * Has no WHERE clause, so every row in the balance table gets the same three values: id goes
     * to accountNumberEncryption, contact to mobileNoEncryption and individual to
     * contactDetailsEncryption.
     */
    @Query(
        """
        UPDATE my_Balance_details
        SET accountNumberEncryption = :id,
            mobileNoEncryption = :contact,
            contactDetailsEncryption = :individual
    """
    )
    suspend fun updateEncryptdata(
        id: String,
        contact: String,
        individual: String
    )

    @Query("SELECT * FROM airline_details")
    fun getAirlineList(): Flow<List<StarAlliance>>

    @Query("SELECT * FROM all_airline_details")
    fun getAllAirlineList(): Flow<List<AirlineResponse.AirlineResponseData>>

    /**
     * Returns true when airline_details holds at least one row: with 3 rows, 3 > 0 yields 1 and so
     * true; with none it yields 0 and so false.
     */
    @Query("SELECT (SELECT COUNT(*) FROM airline_details) > 0")
    fun isAirlineListEmpty(): Boolean

    @Query("DELETE FROM airline_details")
    fun deleteAirlineListFromDB()

    @Query("DELETE FROM all_airline_details")
    fun deleteAllAirlineListFromDB()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAirline(airlineList: List<StarAlliance>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAirline(airlineList: List<AirlineResponse.AirlineResponseData>)


    /**
     * Clears the stored memberships, then inserts the new list; an empty list leaves the table
     * empty. The partner and premium tier methods below work the same way.
     */
    @Transaction
    fun deleteAndCreateMyMemberShip(myMembershipDetails: List<MembershipDetails.ResponsePayload.MyMembershipData>) {
        deleteMyMembership()
        if (myMembershipDetails.isNotEmpty()) insertMyMembership(myMembershipDetails)
    }

    @Transaction
    fun deleteAndCreatePartners(partnersDetails: List<PartnersOffersData.PartnersadsDataItem>) {
        deleteAllOurPartners()
        if (partnersDetails.isNotEmpty()) insertPartnersDetails(partnersDetails)
    }

    @Transaction
    fun deleteAndCreateMembership(membershipDetails: List<PremiumTiersData.Data.PremiumtiersList.Items>) {
        deleteAllMembership()
        if (membershipDetails.isNotEmpty())
        insertLoyaltyMembershipDetails(membershipDetails)
    }

    /**
     * Leaves the balance table holding only this one record.
     */
    @Transaction
    fun deleteAndCreateMyBalance(myBalnce: BalanceData.ResponsePayload.AwardData) {
        deleteMyBalance()
        insertMyBalanceDetails(myBalnce)
    }

    /**
     * Inserts without checking for an empty list; given one, the table simply ends up cleared.
     */
    @Transaction
    fun deleteAndCreateLoyaltyBanner(loyaltyBanner: List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>) {
        deleteAllLandingBanner()
        insertLoyaltyBannerDetails(loyaltyBanner)
    }

    @Transaction
    fun deleteAndCreateMyTier(loyaltyBanner: List<MyTiersData.ResponsePayload.TierData>) {
        deleteMyTierDetails()
        insertMyTierDetails(loyaltyBanner)
    }

    @Transaction
    fun deleteAndCreateTierBenefits(tierBenefits: List<TierBenefits.TierBenefitsItem>) {
        deleteTierBenefits()
        insertTierBenefits(tierBenefits)

    }

    /**
     * Copies the input into a new list before inserting; an empty input only clears
     * airline_details.
     */
    @Transaction
    fun deleteAndCreateAirlineList(airlineList: List<StarAlliance>) {
        deleteAirlineListFromDB()
        val list = airlineList.toMutableList()
        if (list.isNotEmpty()) { insertAirline(list) }
    }


    /**
     * Deletes nothing: incoming rows replace stored ones with the same primary key, other stored
     * rows stay, and an empty list leaves all_airline_details untouched.
     */
    @Transaction
    fun deleteAndCreateAllAirlineList(airlineList: List<AirlineResponse.AirlineResponseData>) {
        if (airlineList.isNotEmpty()) {
            insertAllAirline(airlineList)
         }
    }

    @Query("SELECT * FROM star_airlines")
    fun getStarAllianceAirportList(): Flow<List<StarAllianceAirportDetails>>

    @Query("DELETE FROM star_airlines")
    fun deleteStarAirAllianceListFromDB()

    @Transaction
    fun deleteAndCreateStarAllianceAirportList(airportList: List<StarAllianceAirportDetails>) {
        deleteStarAirAllianceListFromDB()
        insertStarAllianceAirport(airportList)

    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStarAllianceAirport(airportList: List<StarAllianceAirportDetails>)

    @Query("SELECT * FROM loyalty_recentActivity_details")
    fun getMyActivityList(): Flow<List<RecentActivitiesData.ResponsePayload>>

    /**
     * Stores one payload object rather than a list; a stored payload with the same primary key is
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyActivityList(activityList: RecentActivitiesData.ResponsePayload)

    @Query("DELETE FROM loyalty_recentActivity_details")
    suspend fun clearAllMyRecentActivities()


    /**
     * Returns true as soon as loyalty_activities_page has any row, without counting rows as
     * getRowCount does.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM loyalty_activities_page)")
    suspend fun isUserLoggedIn(): Boolean

    @Query("SELECT COUNT(*) FROM loyalty_activities_page")
    suspend fun getRowCount(): Int

    /**
     * Bulk insert all items from a list. Will replace if primary key conflicts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllActivitiesPage(activityList: List<ActivitiesPage>)

    /**
     * Returns a PagingSource<Int, ActivitiesPage> for Room-based paging.
     */
    @Query("""
    SELECT * FROM loyalty_activities_page 
    ORDER BY date DESC
    """)
    /**
     * Lists the newest date first. Room invalidates this source when the table changes, so rows
     * added through insertAllActivitiesPage make the pager reload.
     */
    fun pagingSource(): PagingSource<Int, ActivitiesPage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllVouchersData(vouchersData: List<VouchersResponse.ResponsePayload.VouchersData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllClaimHistory(claimHistoryList:List<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>)

    /**
     * Delete all rows in the table.
     */
    @Query("DELETE FROM loyalty_vouchers_details")
    suspend fun clearAllVouchersData()

    @Query("DELETE FROM loyalty_claimHistory_details")
    suspend fun clearAllClaimHistory()

    /**
     * NOCASE lets a status of active match a stored ACTIVE; matching vouchers come earliest
     * expDate first.
     */
    @Query("""
    SELECT * FROM loyalty_vouchers_details
    WHERE status = :status COLLATE NOCASE
    ORDER BY expDate ASC
    """)
    fun pagingSourceVouchersData(status:String): PagingSource<Int, VouchersResponse.ResponsePayload.VouchersData>

    /**
     * Lists the oldest date first, the reverse of the activity pages.
     */
    @Query("""
    SELECT * FROM loyalty_claimHistory_details
    ORDER BY date ASC
    """)
    fun pagingSourceClaimHistory(): PagingSource<Int, ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>
}
