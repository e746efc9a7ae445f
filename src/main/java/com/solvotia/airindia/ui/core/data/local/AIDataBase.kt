/*
 * Declares the app's Room database type as a set of abstract getters, one per DAO, grouped by
 * feature under comments such as Airport, Baggage, IFE, Loyalty, Dining and Notification. Room
 * supplies the implementation of every getter, and callers obtain DAOs only through a built
 * instance of this class, so every DAO taken from one instance shares that instance's connections
 * and transactions. The baggage tracker DAOs form two families held in separate pnrDao and tagDao
 * packages, each with its own flight, origin, destination, tag and route DAOs.
 */
package com.solvotia.airindia.ui.core.data.local

import app.airport.dao.AIFileDao
import app.airport.dao.AirportDao
import app.airport.dao.OriginBasedDestinationsDao
import androidx.room.RoomDatabase
import app.splash.dao.SplashDao
import app.flightstatus.dao.WifiEnabledAirCraftsDao
import app.baggage.ObreLiaDao
import app.boardingpass.dao.BoardingPassDao
import app.bookflight.dao.ClassTypeSync
import app.bookflight.dao.ConcessionSync
import app.checkin.dao.CheckInDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDestinationDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightOriginDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrPassengerDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightDestinationDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightOriginDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagRouteDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightDestinationDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightOriginDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagRouteDao
import com.solvotia.airindia.ui.features.flightstatus.data.local.FlightDataDao
import com.solvotia.airindia.ui.features.home.data.local.HomeDao
import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyCountryDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyLandingBannerDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyStateDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyUserPreferencesDao
import com.solvotia.airindia.ui.features.loyalty.data.local.ProfileMetaDataDao
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao
import app.dalvoza.DiningMenuDao
import app.dalvoza.FlightRouteSearchDao
import app.dalvoza.MenuDrinksDao
import app.dalvoza.MenuDrinksItemsDao
import app.dalvoza.MenuMealCourseDao
import app.dalvoza.MenuMealCourseItemsDao
import app.dalvoza.MenuMealDao
import aldevia.LocationInfoDao
import app.flightstatus.dao.FlightStatusDao
import app.ife.dao.IfeSectionDao
import app.ife.dao.IfeTabCategoryDao
import app.ife.dao.KidsContentDao
import app.ife.dao.PageContentDao
import app.ife.dao.PageContentLanguageDao
import app.ife.dao.PageContentTabDao
import app.ife.dao.PageDao
import app.ife.dao.TabCategoryItemDao
import lounge.LoungeRecentAirportDao
import app.notification.dao.NotificationDao
import app.notification.dao.OfferNotificationDao
import app.trip.dao.BoundsDao
import app.trip.dao.PersonalizedTripDao
import app.trip.dao.TripLegsQueryDao
import app.trip.dao.TripStore

/**
 * Abstract because Room provides the concrete subclass; instances come from Room's database
 * builder, and each member must stay an abstract, parameterless getter returning a DAO type, or
 * Room rejects the class at build time.
 */
abstract class AIDataBase : RoomDatabase(){
    // Airport
    abstract fun getAIFileDao(): AIFileDao
    /**
     * Each getter returns a DAO bound to this database instance, so a DAO kept after the database
     * is closed can no longer run queries.
     */
    abstract fun getAirportDao(): AirportDao

    // Baggage
    abstract fun getObreLiaDao(): ObreLiaDao

    // Trip/Bound/Pnr
    abstract fun getBaggageTrackerPnrBoundDao() : BaggageTrackerPnrBoundDao
    /**
     * Data for one PNR is spread over several of these DAOs, so writes that must stay consistent
     * across them belong inside a single runInTransaction call on this database.
     */
    abstract fun getBaggageTrackerPnrDao(): BaggageTrackerPnrDao
    abstract fun getBaggageTrackerPnrFlightDao(): BaggageTrackerPnrFlightDao
    abstract fun getBaggageTrackerPnrFlightDestinationDao(): BaggageTrackerPnrFlightDestinationDao
    abstract fun getBaggageTrackerPnrFlightOriginDao(): BaggageTrackerPnrFlightOriginDao
    abstract fun getBaggageTrackerPnrPassengerDao() : BaggageTrackerPnrPassengerDao

    // Baggage Tag/Tag Group
    abstract fun getBaggageTrackerPnrTagDao(): BaggageTrackerPnrTagDao
    /**
     * The PNR tag DAOs repeat the flight, origin and destination split at tag level and add a
     * route DAO.
     */
    abstract fun getBaggageTrackerPnrTagFlightDao(): BaggageTrackerPnrTagFlightDao
    abstract fun getBaggageTrackerPnrTagFlightDestinationDao(): BaggageTrackerPnrTagFlightDestinationDao
    abstract fun getBaggageTrackerPnrTagFlightOriginDao(): BaggageTrackerPnrTagFlightOriginDao
    abstract fun getBaggageTrackerPnrTagRouteDao(): BaggageTrackerPnrTagRouteDao

    /**
     * The tag group family repeats the flight, origin, destination, tag and route split, with no
     * PNR or passenger DAO in it.
     */
    abstract fun getBaggageTrackerTagGroupDao(): BaggageTrackerTagGroupDao
    abstract fun getBaggageTrackerTagGroupFlightDao(): BaggageTrackerTagGroupFlightDao
    abstract fun getBaggageTrackerTagGroupFlightDestinationDao(): BaggageTrackerTagGroupFlightDestinationDao
    abstract fun getBaggageTrackerTagGroupFlightOriginDao(): BaggageTrackerTagGroupFlightOriginDao
    abstract fun getBaggageTrackerTagGroupTagDao(): BaggageTrackerTagGroupTagDao
    abstract fun getBaggageTrackerTagGroupTagRouteDao(): BaggageTrackerTagGroupTagRouteDao

    // Boarding Pass
    abstract fun getBoardingPassDao() : BoardingPassDao

    /**
     * From here on some getters sit outside any section heading; getter order has no effect on
     * Room, so a new getter can go anywhere. ClassTypeSync, ConcessionSync and TripStore are DAOs
     * despite their names, because Room accepts only DAO types as getter return types.
     */
    abstract fun getBoundsDao(): BoundsDao
    abstract fun getClassTypeSync() : ClassTypeSync
    abstract fun getCheckInDao() : CheckInDao
    abstract fun getConcessionSync() : ConcessionSync
    abstract fun getFamilyPoolDao() : FamilyPoolDao
    abstract fun getFlightDataDao() : FlightDataDao
    abstract fun getFlightRouteSearchDao(): FlightRouteSearchDao
    abstract fun getFlightStatusDao() : FlightStatusDao
    abstract fun getDiningMenuDao(): DiningMenuDao
    abstract fun getHomeDao(): HomeDao

    // IFE
    abstract fun getIfeSectionDao() : IfeSectionDao
    abstract fun getIfeTabCategoryDao(): IfeTabCategoryDao
    abstract fun getKidsContentDao(): KidsContentDao
    abstract fun getPageContentDao() : PageContentDao
    abstract fun getPageContentLanguageDao(): PageContentLanguageDao
    abstract fun getPageContentTabDao(): PageContentTabDao
    abstract fun getPageDao(): PageDao
    abstract fun getTabCategoryItemDao(): TabCategoryItemDao

    abstract fun getTripLegsQueryDao(): TripLegsQueryDao
    abstract fun getLoungeRecentAirportDao(): LoungeRecentAirportDao

    // Loyalty
    abstract fun getLoyaltyLandingBannerDao(): LoyaltyLandingBannerDao
    abstract fun getLoyaltyCountryDao(): LoyaltyCountryDao
    /**
     * LoyaltyMinorDao comes from the minor enrolment feature package, and FamilyPoolDao and
     * ProfileMetaDataDao, which share the loyalty package, are declared outside this Loyalty
     * group.
     */
    abstract fun getLoyaltyMinorDao(): LoyaltyMinorDao
    abstract fun getLoyaltyStateDao(): LoyaltyStateDao
    abstract fun getLoyaltyUserPreferencesDao(): LoyaltyUserPreferencesDao

    // Dining
    abstract fun getMenuDrinksDao(): MenuDrinksDao
    abstract fun getMenuDrinksItemsDao(): MenuDrinksItemsDao
    abstract fun getMenuMealCourseDao(): MenuMealCourseDao
    abstract fun getMenuMealCourseItemsDao(): MenuMealCourseItemsDao
    abstract fun getMenuMealDao(): MenuMealDao

    abstract fun getTripStore(): TripStore

    // Notification
    abstract fun getNotificationDao(): NotificationDao
    /**
     * Notification and offer notification DAOs are separate types, so code that reads both must
     * query each one.
     */
    abstract fun getOfferNotificationDao(): OfferNotificationDao

    abstract fun getOriginBasedDestinationsDao(): OriginBasedDestinationsDao
    abstract fun getPersonalizedTripDao(): PersonalizedTripDao
    abstract fun getProfileMetaDataDao(): ProfileMetaDataDao
    abstract fun getSplashDao(): SplashDao
    abstract fun getLocationInfoDao(): LocationInfoDao
    abstract fun getWifiEnabledAirCraftsDao(): WifiEnabledAirCraftsDao
}
