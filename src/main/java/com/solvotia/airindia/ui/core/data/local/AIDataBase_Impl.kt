/*
 * Provides the Room database implementation behind AIDataBase. It hands out one DAO object per
 * accessor, creating each on first request, and it tells Room how to create, drop, open and verify
 * the SQLite schema. Each accessor fills a volatile field while holding a lock on this database,
 * so later callers share that object without taking the lock. createOpenHelper gives
 * RoomOpenHelper a delegate whose hooks run as the file is created, migrated destructively, opened
 * or checked. TABLE_NAMES feeds both the invalidation tracker and clearAllTables, so a table left
 * out of it would be neither observed nor cleared.
 */
package com.solvotia.airindia.ui.core.data.local

import app.airport.dao.AIFileDaoImpl
import app.airport.dao.AirportDaoImpl
import app.airport.dao.DestinationsDaoImpl
import androidx.room.InvalidationTracker
import app.baggage.ObreLiaDaoImpl
import app.boardingpass.dao.BoardingPassDao
import app.boardingpass.dao.BoardingPassDaoImpl
import app.bookflight.dao.BookFlightDaoImpl
import app.bookflight.dao.ClassTypeSync
import app.bookflight.dao.ConcessionDaoImpl
import app.bookflight.dao.ConcessionSync
import app.checkin.dao.CheckInDao
import app.checkin.dao.CheckInDaoImpl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDestinationDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightOriginDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrPassengerDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightDestinationDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightDestinationDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightOriginDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightOriginDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagRouteDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagRouteDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightDestinationDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightDestinationDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightOriginDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightOriginDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagRouteDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagRouteDao_Impl
import com.solvotia.airindia.ui.features.flightstatus.data.local.FlightDataDao
import com.solvotia.airindia.ui.features.flightstatus.data.local.FlightDataDao_Impl
import com.solvotia.airindia.ui.features.home.data.local.HomeDao
import com.solvotia.airindia.ui.features.home.data.local.HomeDao_Impl
import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao
import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao_Impl
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyCountryDao_Impl
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyLandingBannerDao_Impl
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyStateDao_Impl
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyUserPreferencesDao_Impl
import com.solvotia.airindia.ui.features.loyalty.data.local.ProfileMetaDataDao_Impl
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao_Impl
import app.dalvoza.DiningMenuDao
import app.dalvoza.DiningMenuDaoImpl
import app.dalvoza.FlightRouteSearchDao
import app.dalvoza.FlightRouteSearchDaoImpl
import app.dalvoza.MenuDrinksDao_Impl
import app.dalvoza.MenuDrinksItemsDao_Impl
import app.dalvoza.MenuMealCourseDao_Impl
import app.dalvoza.MenuMealCourseItemsDao_Impl
import app.dalvoza.MenuMealDaoImpl
import aldevia.LocationInfoDao
import aldevia.LocationInfoDaoImpl
import app.flightstatus.dao.FlightStatusDaoImpl
import app.flightstatus.dao.WifiEnabledAirCraftsDaoImpl
import app.ife.dao.ContentTabDaoImpl
import app.ife.dao.IfeKidsContentDaoImpl
import app.ife.dao.IfeSectionDao
import app.ife.dao.IfeTabCategoryDao
import app.ife.dao.IfeTabCategoryDaoImpl
import app.ife.dao.KidsContentDao
import app.ife.dao.PageContentDao
import app.ife.dao.PageContentDaoImpl
import app.ife.dao.PageContentLanguageDao
import app.ife.dao.PageContentLanguageDaoImpl
import app.ife.dao.PageContentTabDao
import app.ife.dao.PageDao
import app.ife.dao.PageDaoImpl
import app.ife.dao.SectionDaoImpl
import app.ife.dao.TabCategoryItemDao
import app.ife.dao.TabCategoryItemDaoImpl
import lounge.LoungeRecentAirportDaoImpl
import app.notification.dao.NotificationDaoImpl
import app.notification.dao.OfferNotificationDaoImpl
import app.splash.dao.SplashDaoImpl
import app.trip.dao.BoundsDao
import app.trip.dao.BoundsDao_Impl
import app.trip.dao.LegBoundDao
import app.trip.dao.MyTripDaoImpl
import app.trip.dao.PersonalizedTripDao_Impl
import app.trip.dao.TripLegsQueryDao
import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import sql.SqlStatementRunner
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDestinationDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightOriginDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrPassengerDao
import com.solvotia.airindia.ui.features.loyalty.data.local.ProfileMetaDataDao
import app.flightstatus.dao.FlightStatusDao
import app.flightstatus.dao.WifiEnabledAirCraftsDao
import app.splash.dao.SplashDao
import app.airport.dao.AIFileDao
import app.airport.dao.AirportDao
import app.airport.dao.OriginBasedDestinationsDao
import androidx.room.RoomDatabase
import app.baggage.ObreLiaDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyCountryDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyLandingBannerDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyStateDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyUserPreferencesDao
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao
import app.dalvoza.MenuDrinksDao
import app.dalvoza.MenuDrinksItemsDao
import app.dalvoza.MenuMealCourseDao
import app.dalvoza.MenuMealCourseItemsDao
import app.dalvoza.MenuMealDao
import lounge.LoungeRecentAirportDao
import app.notification.dao.NotificationDao
import app.notification.dao.OfferNotificationDao
import app.trip.dao.PersonalizedTripDao
import app.trip.dao.TripStore

/**
 * Room database implementation that creates each DAO lazily on first request and then returns that
 * same instance for the life of this database object. Each DAO is built with this database, so it
 * always works against this instance.
 */
// Lazily created DAO accessors; each fills its volatile backing field with double-checked locking.
// Room database implementation: builds the open helper and checks the stored table schemas
// against the expected definitions.
class AIDataBase_Impl : AIDataBase() {

    @JvmField @Volatile var loyaltyStateDao: LoyaltyStateDao_Impl? = null
    /**
     * Filled only by getProfileMetaDataDao. Like the other fields here it is public and mutable,
     * so other code holding this database can read it. A null value there means the accessor has
     * not run yet, not that the DAO is unavailable.
     */
    @JvmField @Volatile var profileMetaDataDao: ProfileMetaDataDao_Impl? = null
    /**
     * Returned by getDiningMenuDao as the DiningMenuDao interface. The field keeps the concrete
     * DiningMenuDaoImpl type, so the accessor returns it with no cast. The compiler checks that
     * the implementation is assignable to the interface.
     */
    @JvmField @Volatile var diningMenuDaoImpl: DiningMenuDaoImpl? = null
    /**
     * Filled by getMenuDrinksDao. Each dining-menu DAO field has its own accessor and its own null
     * check, so building one of these DAOs never builds the others.
     */
    @JvmField @Volatile var menuDrinksDao: MenuDrinksDao_Impl? = null
    @JvmField @Volatile var menuDrinksItemsDao: MenuDrinksItemsDao_Impl? = null
    /**
     * Filled by getMenuMealDao. The field name keeps the Impl suffix of its class, while its
     * menu-course neighbours use the _Impl class names. Only the accessor that owns a field writes
     * it.
     */
    @JvmField @Volatile var menuMealDaoImpl: MenuMealDaoImpl? = null
    @JvmField @Volatile var menuMealCourseDao: MenuMealCourseDao_Impl? = null
    /**
     * Filled by getFlightRouteSearchDao and handed out as FlightRouteSearchDao.
     */
    @JvmField @Volatile var flightRouteSearchDaoImpl: FlightRouteSearchDaoImpl? = null
    @JvmField @Volatile var menuMealCourseItemsDao: MenuMealCourseItemsDao_Impl? = null
    /**
     * Filled by getFlightDataDao. The field name ends in Impl while its class is
     * FlightDataDao_Impl; search for the accessor rather than the class name when tracing it.
     */
    @JvmField @Volatile var flightDataDaoImpl: FlightDataDao_Impl? = null
    @JvmField @Volatile var locationInfoDaoImpl: LocationInfoDaoImpl? = null
    /**
     * Filled by getPageContentLanguageDao. The in-flight content DAO fields from here down to
     * tabCategoryItemDaoImpl each back one get...Dao method of the same family.
     */
    @JvmField @Volatile var pageContentLanguageDaoImpl: PageContentLanguageDaoImpl? = null
    /**
     * Backs getPageContentTabDao, not a method named after ContentTab. The accessor exposes this
     * ContentTabDaoImpl under the PageContentTabDao interface, so a rename on either side must
     * keep the pair linked.
     */
    @JvmField @Volatile var contentTabDaoImpl: ContentTabDaoImpl? = null
    /**
     * Backs getKidsContentDao, which returns this IfeKidsContentDaoImpl under the KidsContentDao
     * interface.
     */
    @JvmField @Volatile var ifeKidsContentDaoImpl: IfeKidsContentDaoImpl? = null
    @JvmField @Volatile var pageDaoImpl: PageDaoImpl? = null
    @JvmField @Volatile var pageContentDaoImpl: PageContentDaoImpl? = null
    /**
     * Backs getIfeSectionDao. The implementation class is SectionDaoImpl while the interface is
     * IfeSectionDao, so the field and accessor names differ.
     */
    @JvmField @Volatile var sectionDaoImpl: SectionDaoImpl? = null
    @JvmField @Volatile var ifeTabCategoryDaoImpl: IfeTabCategoryDaoImpl? = null
    @JvmField @Volatile var tabCategoryItemDaoImpl: TabCategoryItemDaoImpl? = null
    /**
     * Backs getOriginBasedDestinationsDao. The field and class say Destinations while the
     * interface says OriginBasedDestinations; the accessor is the only link between them.
     */
    @JvmField @Volatile var destinationsDaoImpl: DestinationsDaoImpl? = null
    /**
     * Filled by getAIFileDao and returned as AIFileDao.
     */
    @JvmField @Volatile var aiFileDaoImpl: AIFileDaoImpl? = null
    /**
     * Filled by getPersonalizedTripDao, the last accessor in the class.
     */
    @JvmField @Volatile var personalizedTripDao: PersonalizedTripDao_Impl? = null
    /**
     * The six BaggageTrackerTagGroup fields that start here each back one accessor of the same
     * name. Each DAO is created separately, even though the tag-group tables they serve share a
     * cascade chain.
     */
    @JvmField @Volatile var baggageTrackerTagGroupDao: BaggageTrackerTagGroupDao_Impl? = null
    @JvmField @Volatile var baggageTrackerTagGroupTagDao: BaggageTrackerTagGroupTagDao_Impl? = null
    @JvmField @Volatile var baggageTrackerTagGroupTagRouteDao: BaggageTrackerTagGroupTagRouteDao_Impl? = null
    @JvmField @Volatile var baggageTrackerTagGroupFlightDao: BaggageTrackerTagGroupFlightDao_Impl? = null
    @JvmField @Volatile var baggageTrackerTagGroupFlightOriginDao: BaggageTrackerTagGroupFlightOriginDao_Impl? = null
    @JvmField @Volatile var baggageTrackerTagGroupFlightDestinationDao: BaggageTrackerTagGroupFlightDestinationDao_Impl? = null
    /**
     * The PNR baggage tracker fields that start here back getBaggageTrackerPnrDao and its Bound,
     * Flight, FlightOrigin, FlightDestination and Passenger siblings. Their accessors use the
     * ?.let form of the lazy check.
     */
    @JvmField @Volatile var baggageTrackerPnrDao: BaggageTrackerPnrDao_Impl? = null
    @JvmField @Volatile var baggageTrackerPnrBoundDao: BaggageTrackerPnrBoundDao_Impl? = null
    @JvmField @Volatile var baggageTrackerPnrFlightDao: BaggageTrackerPnrFlightDao_Impl? = null
    @JvmField @Volatile var baggageTrackerPnrFlightOriginDao: BaggageTrackerPnrFlightOriginDao_Impl? = null
    @JvmField @Volatile var baggageTrackerPnrFlightDestinationDao: BaggageTrackerPnrFlightDestinationDao_Impl? = null
    @JvmField @Volatile var baggageTrackerPnrPassengerDao: BaggageTrackerPnrPassengerDao_Impl? = null
    /**
     * The baggagePnrTag fields leave the word Tracker out of their names. They back
     * getBaggageTrackerPnrTagDao and the four other PnrTag accessors, which use the if/else form
     * of the lazy check.
     */
    @JvmField @Volatile var baggagePnrTagDao: BaggageTrackerPnrTagDao_Impl? = null
    @JvmField @Volatile var baggagePnrTagRouteDao: BaggageTrackerPnrTagRouteDao_Impl? = null
    @JvmField @Volatile var baggagePnrTagFlightDao: BaggageTrackerPnrTagFlightDao_Impl? = null
    @JvmField @Volatile var baggagePnrTagFlightOriginDao: BaggageTrackerPnrTagFlightOriginDao_Impl? = null
    @JvmField @Volatile var splashDaoImpl: SplashDaoImpl? = null
    @JvmField @Volatile var baggagePnrTagFlightDestinationDao: BaggageTrackerPnrTagFlightDestinationDao_Impl? = null
    /**
     * Shared slot for the book-flight DAO. getClassTypeSync fills it and returns it typed as
     * ClassTypeSync, so BookFlightDaoImpl must keep implementing that interface.
     */
    @JvmField @Volatile var bookFlightDaoImpl: BookFlightDaoImpl? = null
    @JvmField @Volatile var obreLiaDaoImpl: ObreLiaDaoImpl? = null
    @JvmField @Volatile var flightStatusDaoImpl: FlightStatusDaoImpl? = null
    /**
     * Filled by getFamilyPoolDao and returned as FamilyPoolDao.
     */
    @JvmField @Volatile var familyPoolDao: FamilyPoolDao_Impl? = null
    /**
     * Filled by getBoundsDao; its class BoundsDao_Impl is handed out as BoundsDao.
     */
    @JvmField @Volatile var boundsDaoImpl: BoundsDao_Impl? = null
    /**
     * Filled by getLoyaltyUserPreferencesDao.
     */
    @JvmField @Volatile var loyaltyUserPreferencesDao: LoyaltyUserPreferencesDao_Impl? = null
    /**
     * Backs getTripLegsQueryDao. Its type is LegBoundDao, a class without an Impl suffix, which
     * the accessor returns as TripLegsQueryDao.
     */
    @JvmField @Volatile var legBoundDao: LegBoundDao? = null
    /**
     * Filled by getLoyaltyMinorDao.
     */
    @JvmField @Volatile var loyaltyMinorDao: LoyaltyMinorDao_Impl? = null
    /**
     * Filled by getAirportDao.
     */
    @JvmField @Volatile var airportDaoImpl: AirportDaoImpl? = null
    /**
     * Backs getConcessionSync, which returns this ConcessionDaoImpl typed as ConcessionSync.
     */
    @JvmField @Volatile var concessionDaoImpl: ConcessionDaoImpl? = null
    /**
     * Backs getTripStore. The accessor returns MyTripDaoImpl as TripStore, so trip storage callers
     * never see the implementation type.
     */
    @JvmField @Volatile var myTripDaoImpl: MyTripDaoImpl? = null
    /**
     * Filled by getOfferNotificationDao.
     */
    @JvmField @Volatile var offerNotificationDaoImpl: OfferNotificationDaoImpl? = null
    /**
     * Filled by getCheckInDao and returned as CheckInDao.
     */
    @JvmField @Volatile var checkInDaoImpl: CheckInDaoImpl? = null
    @JvmField @Volatile var wifiEnabledAirCraftsDaoImpl: WifiEnabledAirCraftsDaoImpl? = null
    /**
     * Filled by getBoardingPassDao.
     */
    @JvmField @Volatile var boardingPassDaoImpl: BoardingPassDaoImpl? = null
    /**
     * Backs getHomeDao. It is the one field here whose name starts with an underscore; getHomeDao
     * reads and writes only this field.
     */
    @JvmField @Volatile var _homeDao: HomeDao_Impl? = null
    /**
     * Backs getLoungeRecentAirportDao, which reads and writes this field.
     */
    @JvmField @Volatile var loungeRecentAirportDaoImpl: LoungeRecentAirportDaoImpl? = null
    /**
     * Filled by getNotificationDao.
     */
    @JvmField @Volatile var notificationDaoImpl: NotificationDaoImpl? = null
    /**
     * Filled by getLoyaltyLandingBannerDao.
     */
    @JvmField @Volatile var loyaltyLandingBannerDao: LoyaltyLandingBannerDao_Impl? = null
    /**
     * Filled by getLoyaltyCountryDao.
     */
    @JvmField @Volatile var loyaltyCountryDao: LoyaltyCountryDao_Impl? = null

    /**
     * Returns the one BaggageTrackerPnrTagDao for this database, creating it on first use with
     * double-checked locking. Worked case: threads A and B call this together while the field is
     * null. Both fail the first check. A takes the lock and builds the DAO. B then takes the lock,
     * finds the field set, and returns A's object. From then on, every call takes the unlocked
     * path.
     */
    override fun getBaggageTrackerPnrTagDao(): BaggageTrackerPnrTagDao {
        // Fast path, with no lock. Because the field is volatile, a non-null value seen here was
        // fully built before it was stored.
        if (baggagePnrTagDao != null) {
            // The field is a mutable property, so Kotlin will not smart-cast it after the check.
            // The !! reads it again and asserts it is set.
            return baggagePnrTagDao!!
        } else {
            // Locks on the database object itself. Every DAO accessor in this class uses this same
            // monitor, so first-time creation of different DAOs is serialized. Any other code that
            // synchronizes on this database waits on the same lock.
            synchronized(this) {
                // Second check inside the lock. Another thread may have built the DAO while this
                // one waited; without this check a second object would be built and would
                // overwrite the first one that callers already hold.
                if (baggagePnrTagDao == null) {
                    // The DAO constructor runs while the lock is held. JVM monitors are reentrant,
                    // so a constructor that calls another accessor on this database on the same
                    // thread does not deadlock.
                    baggagePnrTagDao = BaggageTrackerPnrTagDao_Impl(this)
                }
                // Returning from inside synchronized releases the lock. If the constructor throws,
                // the field stays null, the lock is still released, and a later call tries again.
                return baggagePnrTagDao!!
            }
        }
    }

    /**
     * Same double-checked pattern, applied to baggagePnrTagFlightDao. The field name leaves out
     * the word Tracker that the accessor and interface use. No other shown method writes this
     * field.
     */
    override fun getBaggageTrackerPnrTagFlightDao(): BaggageTrackerPnrTagFlightDao {
        if (baggagePnrTagFlightDao != null) {
            return baggagePnrTagFlightDao!!
        } else {
            // Shares the database-wide monitor with every other accessor. A thread building this
            // DAO briefly blocks a thread building any other one, but never a thread already on a
            // fast path.
            synchronized(this) {
                if (baggagePnrTagFlightDao == null) {
                    baggagePnrTagFlightDao = BaggageTrackerPnrTagFlightDao_Impl(this)
                }
                return baggagePnrTagFlightDao!!
            }
        }
    }

    /**
     * Lazily builds the PNR tag-flight destination DAO. The field holds the _Impl class and the
     * method returns the interface; the return compiles only while that class implements
     * BaggageTrackerPnrTagFlightDestinationDao.
     */
    override fun getBaggageTrackerPnrTagFlightDestinationDao(): BaggageTrackerPnrTagFlightDestinationDao {
        if (baggagePnrTagFlightDestinationDao != null) {
            return baggagePnrTagFlightDestinationDao!!
        } else {
            synchronized(this) {
                // Re-checked under the lock so that only one
                // BaggageTrackerPnrTagFlightDestinationDao_Impl is ever stored, even when several
                // threads race on the first call.
                if (baggagePnrTagFlightDestinationDao == null) {
                    baggagePnrTagFlightDestinationDao =
                        BaggageTrackerPnrTagFlightDestinationDao_Impl(this)
                }
                return baggagePnrTagFlightDestinationDao!!
            }
        }
    }

    /**
     * Lazily builds the PNR tag-flight origin DAO into baggagePnrTagFlightOriginDao. Later calls
     * return the same object without locking.
     */
    override fun getBaggageTrackerPnrTagFlightOriginDao(): BaggageTrackerPnrTagFlightOriginDao {
        if (baggagePnrTagFlightOriginDao != null) {
            return baggagePnrTagFlightOriginDao!!
        } else {
            synchronized(this) {
                if (baggagePnrTagFlightOriginDao == null) {
                    baggagePnrTagFlightOriginDao =
                        BaggageTrackerPnrTagFlightOriginDao_Impl(this)
                }
                return baggagePnrTagFlightOriginDao!!
            }
        }
    }

    /**
     * Lazily builds the PNR tag route DAO. It follows the same check, lock, re-check and build
     * steps as the other accessors in this group, so it never builds more than one object.
     */
    override fun getBaggageTrackerPnrTagRouteDao(): BaggageTrackerPnrTagRouteDao {
        if (baggagePnrTagRouteDao != null) {
            return baggagePnrTagRouteDao!!
        } else {
            synchronized(this) {
                if (baggagePnrTagRouteDao == null) {
                    baggagePnrTagRouteDao = BaggageTrackerPnrTagRouteDao_Impl(this)
                }
                return baggagePnrTagRouteDao!!
            }
        }
    }

    /**
     * Lazily builds the DAO for the tag-group side of the baggage tracker. The field is named like
     * the accessor, unlike the PnrTag group above.
     */
    override fun getBaggageTrackerTagGroupDao(): BaggageTrackerTagGroupDao {
        if (baggageTrackerTagGroupDao != null) {
            return baggageTrackerTagGroupDao!!
        } else {
            synchronized(this) {
                // Only the first thread to get here with the field still null builds
                // BaggageTrackerTagGroupDao_Impl; every later thread skips the block.
                if (baggageTrackerTagGroupDao == null) {
                    baggageTrackerTagGroupDao = BaggageTrackerTagGroupDao_Impl(this)
                }
                return baggageTrackerTagGroupDao!!
            }
        }
    }

    /**
     * Lazily builds the tag-group flight DAO and returns that one object on every later call.
     */
    override fun getBaggageTrackerTagGroupFlightDao(): BaggageTrackerTagGroupFlightDao {
        if (baggageTrackerTagGroupFlightDao != null) {
            return baggageTrackerTagGroupFlightDao!!
        } else {
            synchronized(this) {
                if (baggageTrackerTagGroupFlightDao == null) {
                    baggageTrackerTagGroupFlightDao = BaggageTrackerTagGroupFlightDao_Impl(this)
                }
                return baggageTrackerTagGroupFlightDao!!
            }
        }
    }

    /**
     * Lazily builds the tag-group flight destination DAO. Its construction line wraps because of
     * the long type name; the steps are the same as in its siblings.
     */
    override fun getBaggageTrackerTagGroupFlightDestinationDao(): BaggageTrackerTagGroupFlightDestinationDao {
        if (baggageTrackerTagGroupFlightDestinationDao != null) {
            return baggageTrackerTagGroupFlightDestinationDao!!
        } else {
            synchronized(this) {
                if (baggageTrackerTagGroupFlightDestinationDao == null) {
                    baggageTrackerTagGroupFlightDestinationDao =
                        BaggageTrackerTagGroupFlightDestinationDao_Impl(this)
                }
                return baggageTrackerTagGroupFlightDestinationDao!!
            }
        }
    }

    /**
     * Lazily builds the tag-group flight origin DAO into its volatile field.
     */
    override fun getBaggageTrackerTagGroupFlightOriginDao(): BaggageTrackerTagGroupFlightOriginDao {
        if (baggageTrackerTagGroupFlightOriginDao != null) {
            return baggageTrackerTagGroupFlightOriginDao!!
        } else {
            synchronized(this) {
                if (baggageTrackerTagGroupFlightOriginDao == null) {
                    baggageTrackerTagGroupFlightOriginDao =
                        BaggageTrackerTagGroupFlightOriginDao_Impl(this)
                }
                return baggageTrackerTagGroupFlightOriginDao!!
            }
        }
    }

    /**
     * Lazily builds the DAO for tags inside a tag group.
     */
    override fun getBaggageTrackerTagGroupTagDao(): BaggageTrackerTagGroupTagDao {
        if (baggageTrackerTagGroupTagDao != null) {
            return baggageTrackerTagGroupTagDao!!
        } else {
            synchronized(this) {
                if (baggageTrackerTagGroupTagDao == null) {
                    baggageTrackerTagGroupTagDao = BaggageTrackerTagGroupTagDao_Impl(this)
                }
                return baggageTrackerTagGroupTagDao!!
            }
        }
    }

    /**
     * Lazily builds the tag-group tag route DAO, the last of the tag-group accessors.
     */
    override fun getBaggageTrackerTagGroupTagRouteDao(): BaggageTrackerTagGroupTagRouteDao {
        if (baggageTrackerTagGroupTagRouteDao != null) {
            return baggageTrackerTagGroupTagRouteDao!!
        } else {
            synchronized(this) {
                if (baggageTrackerTagGroupTagRouteDao == null) {
                    baggageTrackerTagGroupTagRouteDao = BaggageTrackerTagGroupTagRouteDao_Impl(this)
                }
                return baggageTrackerTagGroupTagRouteDao!!
            }
        }
    }

    /**
     * Lazily builds BoardingPassDaoImpl and returns it as BoardingPassDao. Callers get the
     * interface, so they cannot reach members that exist only on the implementation.
     */
    override fun getBoardingPassDao(): BoardingPassDao {
        if (boardingPassDaoImpl != null) {
            return boardingPassDaoImpl!!
        } else {
            synchronized(this) {
                if (boardingPassDaoImpl == null) {
                    boardingPassDaoImpl = BoardingPassDaoImpl(this)
                }
                return boardingPassDaoImpl!!
            }
        }
    }

    /**
     * Lazily builds BoundsDao_Impl and returns it as BoundsDao.
     */
    override fun getBoundsDao(): BoundsDao {
        if (boundsDaoImpl != null) {
            return boundsDaoImpl!!
        } else {
            synchronized(this) {
                if (boundsDaoImpl == null) {
                    boundsDaoImpl = BoundsDao_Impl(this)
                }
                return boundsDaoImpl!!
            }
        }
    }

    /**
     * Gives out the book-flight DAO through its ClassTypeSync interface. The shared field
     * bookFlightDaoImpl is set on the first call. The implementation type lets the same object
     * serve wherever that class is expected, but callers of this method see only ClassTypeSync.
     */
    override fun getClassTypeSync(): ClassTypeSync {
        if (bookFlightDaoImpl != null) {
            return bookFlightDaoImpl!!
        } else {
            synchronized(this) {
                // The object built here is BookFlightDaoImpl, not a class named after
                // ClassTypeSync. Code looking for the class-type DAO implementation should look at
                // BookFlightDaoImpl.
                if (bookFlightDaoImpl == null) {
                    bookFlightDaoImpl = BookFlightDaoImpl(this)
                }
                return bookFlightDaoImpl!!
            }
        }
    }

    /**
     * Lazily builds CheckInDaoImpl and returns it as CheckInDao.
     */
    override fun getCheckInDao(): CheckInDao {
        if (checkInDaoImpl != null) {
            return checkInDaoImpl!!
        } else {
            synchronized(this) {
                if (checkInDaoImpl == null) {
                    checkInDaoImpl = CheckInDaoImpl(this)
                }
                return checkInDaoImpl!!
            }
        }
    }

    /**
     * Gives out ConcessionDaoImpl through the ConcessionSync interface, stored in
     * concessionDaoImpl. One object per database serves every caller.
     */
    override fun getConcessionSync(): ConcessionSync {
        if (concessionDaoImpl != null) {
            return concessionDaoImpl!!
        } else {
            synchronized(this) {
                if (concessionDaoImpl == null) {
                    concessionDaoImpl = ConcessionDaoImpl(this)
                }
                return concessionDaoImpl!!
            }
        }
    }

    /**
     * Lazily builds the family pool DAO.
     */
    override fun getFamilyPoolDao(): FamilyPoolDao {
        if (familyPoolDao != null) {
            return familyPoolDao!!
        } else {
            synchronized(this) {
                if (familyPoolDao == null) {
                    familyPoolDao = FamilyPoolDao_Impl(this)
                }
                return familyPoolDao!!
            }
        }
    }

    /**
     * Lazily builds FlightDataDao_Impl. The field name ends in Impl, while the class uses the
     * _Impl form.
     */
    override fun getFlightDataDao(): FlightDataDao {
        if (flightDataDaoImpl != null) {
            return flightDataDaoImpl!!
        } else {
            synchronized(this) {
                if (flightDataDaoImpl == null) {
                    flightDataDaoImpl = FlightDataDao_Impl(this)
                }
                return flightDataDaoImpl!!
            }
        }
    }

    /**
     * Lazily builds DiningMenuDaoImpl and returns it as DiningMenuDao.
     */
    override fun getDiningMenuDao(): DiningMenuDao {
        if (diningMenuDaoImpl != null) {
            return diningMenuDaoImpl!!
        } else {
            synchronized(this) {
                if (diningMenuDaoImpl == null) {
                    diningMenuDaoImpl = DiningMenuDaoImpl(this)
                }
                return diningMenuDaoImpl!!
            }
        }
    }

    /**
     * Lazily builds LocationInfoDaoImpl. The returned interface LocationInfoDao comes from a
     * different package from most of the DAOs here, but it follows the same locking steps.
     */
    override fun getLocationInfoDao(): LocationInfoDao {
        if (locationInfoDaoImpl != null) {
            return locationInfoDaoImpl!!
        } else {
            synchronized(this) {
                if (locationInfoDaoImpl == null) {
                    locationInfoDaoImpl = LocationInfoDaoImpl(this)
                }
                return locationInfoDaoImpl!!
            }
        }
    }

    /**
     * Lazily builds FlightRouteSearchDaoImpl and returns it as FlightRouteSearchDao.
     */
    override fun getFlightRouteSearchDao(): FlightRouteSearchDao {
        if (flightRouteSearchDaoImpl != null) {
            return flightRouteSearchDaoImpl!!
        } else {
            synchronized(this) {
                if (flightRouteSearchDaoImpl == null) {
                    flightRouteSearchDaoImpl = FlightRouteSearchDaoImpl(this)
                }
                return flightRouteSearchDaoImpl!!
            }
        }
    }

    /**
     * Lazily builds HomeDao_Impl into _homeDao. The check, lock and build steps use only _homeDao.
     */
    override fun getHomeDao(): HomeDao {
        if (_homeDao != null) {
            return _homeDao!!
        } else {
            synchronized(this) {
                if (_homeDao == null) {
                    _homeDao = HomeDao_Impl(this)
                }
                return _homeDao!!
            }
        }
    }

    /**
     * Lazily builds the in-flight content language DAO.
     */
    override fun getPageContentLanguageDao(): PageContentLanguageDao {
        if (pageContentLanguageDaoImpl != null) {
            return pageContentLanguageDaoImpl!!
        } else {
            synchronized(this) {
                if (pageContentLanguageDaoImpl == null) {
                    pageContentLanguageDaoImpl = PageContentLanguageDaoImpl(this)
                }
                return pageContentLanguageDaoImpl!!
            }
        }
    }

    /**
     * Returns ContentTabDaoImpl through the PageContentTabDao interface. The field
     * contentTabDaoImpl is the only slot this method reads and writes.
     */
    override fun getPageContentTabDao(): PageContentTabDao {
        if (contentTabDaoImpl != null) {
            return contentTabDaoImpl!!
        } else {
            synchronized(this) {
                if (contentTabDaoImpl == null) {
                    contentTabDaoImpl = ContentTabDaoImpl(this)
                }
                return contentTabDaoImpl!!
            }
        }
    }

    /**
     * Returns IfeKidsContentDaoImpl through the KidsContentDao interface, creating it once.
     */
    override fun getKidsContentDao(): KidsContentDao {
        if (ifeKidsContentDaoImpl != null) {
            return ifeKidsContentDaoImpl!!
        } else {
            synchronized(this) {
                if (ifeKidsContentDaoImpl == null) {
                    ifeKidsContentDaoImpl = IfeKidsContentDaoImpl(this)
                }
                return ifeKidsContentDaoImpl!!
            }
        }
    }

    /**
     * Lazily builds PageDaoImpl and returns it as PageDao.
     */
    override fun getPageDao(): PageDao {
        if (pageDaoImpl != null) {
            return pageDaoImpl!!
        } else {
            synchronized(this) {
                if (pageDaoImpl == null) {
                    pageDaoImpl = PageDaoImpl(this)
                }
                return pageDaoImpl!!
            }
        }
    }

    /**
     * Lazily builds PageContentDaoImpl and returns it as PageContentDao.
     */
    override fun getPageContentDao(): PageContentDao {
        if (pageContentDaoImpl != null) {
            return pageContentDaoImpl!!
        } else {
            synchronized(this) {
                if (pageContentDaoImpl == null) {
                    pageContentDaoImpl = PageContentDaoImpl(this)
                }
                return pageContentDaoImpl!!
            }
        }
    }

    /**
     * Returns SectionDaoImpl through IfeSectionDao. The class and interface names differ, so
     * searching for IfeSectionDao_Impl finds nothing; the field sectionDaoImpl is where the object
     * lives.
     */
    override fun getIfeSectionDao(): IfeSectionDao {
        if (sectionDaoImpl != null) {
            return sectionDaoImpl!!
        } else {
            synchronized(this) {
                if (sectionDaoImpl == null) {
                    sectionDaoImpl = SectionDaoImpl(this)
                }
                return sectionDaoImpl!!
            }
        }
    }

    /**
     * Lazily builds IfeTabCategoryDaoImpl.
     */
    override fun getIfeTabCategoryDao(): IfeTabCategoryDao {
        if (ifeTabCategoryDaoImpl != null) {
            return ifeTabCategoryDaoImpl!!
        } else {
            synchronized(this) {
                if (ifeTabCategoryDaoImpl == null) {
                    ifeTabCategoryDaoImpl = IfeTabCategoryDaoImpl(this)
                }
                return ifeTabCategoryDaoImpl!!
            }
        }
    }

    /**
     * Lazily builds TabCategoryItemDaoImpl and returns it as TabCategoryItemDao.
     */
    override fun getTabCategoryItemDao(): TabCategoryItemDao {
        if (tabCategoryItemDaoImpl != null) {
            return tabCategoryItemDaoImpl!!
        } else {
            synchronized(this) {
                if (tabCategoryItemDaoImpl == null) {
                    tabCategoryItemDaoImpl = TabCategoryItemDaoImpl(this)
                }
                return tabCategoryItemDaoImpl!!
            }
        }
    }

    /**
     * Builds the invalidation tracker that Room uses to tell observers which tables changed. It is
     * given this database and the table list, with no shadow tables and no views.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // Empty map of shadow tables. None of the tables created in createAllTables are FTS
        // tables, so no virtual table maps onto a content table.
        val shadowTablesMap = HashMap<String, String>(0)
        // Empty map of view dependencies. The schema defines no views, so no view needs to be
        // linked to the tables it reads.
        val viewTables = HashMap<String, Set<String>>(0)
        // Spreads TABLE_NAMES into the vararg. Only tables named here can trigger change
        // notifications, so a new table must also be added to TABLE_NAMES.
        return InvalidationTracker(this, shadowTablesMap, viewTables, *TABLE_NAMES)
    }

    /**
     * Returns LegBoundDao through the TripLegsQueryDao interface. LegBoundDao is built with this
     * database like the _Impl classes.
     */
    override fun getTripLegsQueryDao(): TripLegsQueryDao {
        if (legBoundDao != null) {
            return legBoundDao!!
        } else {
            synchronized(this) {
                if (legBoundDao == null) {
                    legBoundDao = LegBoundDao(this)
                }
                return legBoundDao!!
            }
        }
    }


    /**
     * Backing field for getFlightStatusDao, which fills it on the first call and returns it as
     * FlightStatusDao. It is declared with its annotations on separate lines, but behaves like the
     * fields at the top of the class.
     */
    @Volatile
    @JvmField
    var cacheDao: FlightStatusDaoImpl? = null

    /**
     * Backing field for getSplashDao, which stores SplashDaoImpl here and returns it as SplashDao.
     */
    @Volatile
    @JvmField
    var syncDao: SplashDaoImpl? = null

    /**
     * Backing field for getWifiEnabledAirCraftsDao. It has the same type as
     * wifiEnabledAirCraftsDaoImpl above, but only this field is read and written by the accessor.
     */
    @Volatile
    @JvmField
    var wifiEnabledAirCraftsDao: WifiEnabledAirCraftsDaoImpl? = null

    @Volatile
    @JvmField
    var updatesDao: HomeDao_Impl? = null

    @Volatile
    @JvmField
    var loungeRecentAirportDao: LoungeRecentAirportDaoImpl? = null

    /**
     * Lazily builds the PNR baggage DAO. Unlike the if/else accessors, it reads the volatile field
     * once: ?.let returns that value, and `return it` inside the inline lambda returns from
     * getBaggageTrackerPnrDao itself.
     */
    override fun getBaggageTrackerPnrDao(): BaggageTrackerPnrDao {
        baggageTrackerPnrDao?.let { return it }
        // synchronized is an inline function that returns its block's last expression, so the
        // value under the lock becomes this method's result.
        return synchronized(this) {
            // Re-check under the lock. A thread that waited here while another built the DAO finds
            // it set and does not build a second one.
            if (baggageTrackerPnrDao == null) {
                baggageTrackerPnrDao = BaggageTrackerPnrDao_Impl(this)
            }
            // The block's last expression. !! is needed because the field is mutable and is not
            // smart-cast after the assignment above.
            baggageTrackerPnrDao!!
        }
    }

    /**
     * Lazily builds ProfileMetaDataDao_Impl with the single-read ?.let fast path. On a miss it
     * builds the DAO under the shared database lock.
     */
    override fun getProfileMetaDataDao(): ProfileMetaDataDao {
        profileMetaDataDao?.let { return it }
        return synchronized(this) {
            if (profileMetaDataDao == null) {
                profileMetaDataDao = ProfileMetaDataDao_Impl(this)
            }
            profileMetaDataDao!!
        }
    }

    // Deletes every row of every table in one transaction; foreign keys are on (see onOpen).
    override fun clearAllTables() {
        // The true argument tells Room the schema has foreign keys. Room then relaxes foreign-key
        // checks while it deletes, so child rows and their cascade parents can be cleared in list
        // order. All tables in TABLE_NAMES are cleared; room_master_table is not in the list, so
        // it is kept.
        super.performClear(true, *TABLE_NAMES)
    }

    /**
     * Holds the table list shared by createInvalidationTracker and clearAllTables.
     */
    companion object {
        /**
         * Names every table that createAllTables creates, in creation order, including the baggage
         * tracker tables, whose names use CamelCase rather than snake_case. Names must match the
         * CREATE statements exactly, because the tracker and the clear step refer to tables by
         * these strings.
         */
        private val TABLE_NAMES = arrayOf("offer_notification", "notifications", "notifications_templates", "bounds",
            "my_trips", "airports", "class_type", "check_in", "legs", "boarding_pass", "splash_items",
            "explore_india", "popular_destinations", "prepare_your_travel", "flight_booking_recent",
            "loyalty_landing_banner", "loyalty_membership", "our_partners", "my_membership", "my_tier",
            "tier_benefits_new", "my_activities_response_payload", "my_recent_activities_evolved", "my_balance",
            "my_claim_status", "lounge_recent_airport", "pax_table", "check_in_table", "journey_elements",
            "total_fare_table", "additional_services_table", "discover_destination", "flight_status_recent_search",
            "loyalty_country", "loyalty_state", "profile_metadata", "airline", "star_claim_point_airlines",
            "dining_menu", "menu_drinks", "menu_drinks_items", "menu_meal", "menu_meal_course",
            "menu_meal_course_items", "dining_menu_route_search", "flight_details", "flight_location_info",
            "weather_data", "ife_page", "ife_page_content", "ife_content_language", "ife_content_tab",
            "ife_kids_content", "ife_tab_category", "ife_section", "ife_tab_category_item",
            "origin_based_destinations", "ai_files", "vouchers_data_list", "star_alliance_airports",
            "personalized_trip_data", "BaggageTrackerTagGroup", "BaggageTrackerTagGroupTag",
            "BaggageTrackerTagGroupFlight", "BaggageTrackerTagGroupFlightOrigin",
            "BaggageTrackerTagGroupFlightDestination", "BaggageTrackerTagGroupTagRoute", "BaggageTrackerPnr",
            "BaggageTrackerPnrBound", "BaggageTrackerPnrPassenger", "BaggageTrackerPnrFlight",
            "BaggageTrackerPnrFlightOrigin", "BaggageTrackerPnrFlightDestination", "BaggageTrackerPnrTag",
            "BaggageTrackerPnrTagRoute", "BaggageTrackerPnrTagFlight", "BaggageTrackerPnrTagFlightOrigin",
            "BaggageTrackerPnrTagFlightDestination", "baggage_allowance_aem_data", "family_pool_member",
            "family_pool", "loyalty_user_preferences", "loyalty_minor", "concession_category",
            "concession_type_entity", "concession_class_type", "wifi_enabled_air_crafts")
    }

    /**
     * Lazily builds the PNR flight DAO with the ?.let fast path.
     */
    override fun getBaggageTrackerPnrFlightDao(): BaggageTrackerPnrFlightDao {
        baggageTrackerPnrFlightDao?.let { return it }
        return synchronized(this) {
            if (baggageTrackerPnrFlightDao == null) {
                baggageTrackerPnrFlightDao = BaggageTrackerPnrFlightDao_Impl(this)
            }
            baggageTrackerPnrFlightDao!!
        }
    }

    /**
     * Lazily builds FlightStatusDaoImpl into cacheDao and returns it as FlightStatusDao. Reading
     * the field once in ?.let means a concurrent writer cannot change the value between the check
     * and the return.
     */
    override fun getFlightStatusDao(): FlightStatusDao {
        cacheDao?.let { return it }
        return synchronized(this) {
            if (cacheDao == null) {
                // Built only when cacheDao is still null under the lock. The field name does not
                // follow the class name, so this line is where the link between them is made.
                cacheDao = FlightStatusDaoImpl(this)
            }
            cacheDao!!
        }
    }

    /**
     * Lazily builds the PNR flight destination DAO.
     */
    override fun getBaggageTrackerPnrFlightDestinationDao(): BaggageTrackerPnrFlightDestinationDao {
        baggageTrackerPnrFlightDestinationDao?.let { return it }
        return synchronized(this) {
            if (baggageTrackerPnrFlightDestinationDao == null) {
                baggageTrackerPnrFlightDestinationDao = BaggageTrackerPnrFlightDestinationDao_Impl(this)
            }
            baggageTrackerPnrFlightDestinationDao!!
        }
    }

    /**
     * Lazily builds SplashDaoImpl into syncDao and returns it as SplashDao.
     */
    override fun getSplashDao(): SplashDao {
        syncDao?.let { return it }
        return synchronized(this) {
            if (syncDao == null) {
                syncDao = SplashDaoImpl(this)
            }
            syncDao!!
        }
    }

    /**
     * Lazily builds the PNR flight origin DAO.
     */
    override fun getBaggageTrackerPnrFlightOriginDao(): BaggageTrackerPnrFlightOriginDao {
        baggageTrackerPnrFlightOriginDao?.let { return it }
        return synchronized(this) {
            if (baggageTrackerPnrFlightOriginDao == null) {
                baggageTrackerPnrFlightOriginDao = BaggageTrackerPnrFlightOriginDao_Impl(this)
            }
            baggageTrackerPnrFlightOriginDao!!
        }
    }

    /**
     * Lazily builds WifiEnabledAirCraftsDaoImpl into wifiEnabledAirCraftsDao, the field declared
     * just above, not wifiEnabledAirCraftsDaoImpl.
     */
    override fun getWifiEnabledAirCraftsDao(): WifiEnabledAirCraftsDao {
        wifiEnabledAirCraftsDao?.let { return it }
        return synchronized(this) {
            if (wifiEnabledAirCraftsDao == null) {
                wifiEnabledAirCraftsDao = WifiEnabledAirCraftsDaoImpl(this)
            }
            wifiEnabledAirCraftsDao!!
        }
    }

    /**
     * Lazily builds the PNR passenger DAO. It is the last ?.let accessor before createOpenHelper.
     */
    override fun getBaggageTrackerPnrPassengerDao(): BaggageTrackerPnrPassengerDao {
        baggageTrackerPnrPassengerDao?.let { return it }
        return synchronized(this) {
            if (baggageTrackerPnrPassengerDao == null) {
                baggageTrackerPnrPassengerDao = BaggageTrackerPnrPassengerDao_Impl(this)
            }
            baggageTrackerPnrPassengerDao!!
        }
    }


  /**
   * Builds the SQLite open helper Room uses for this database. A RoomOpenHelper callback wraps an
   * anonymous delegate that knows the schema, and the configured factory creates the helper with
   * that callback.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper receives the configuration, the delegate, and two hash strings given after
    // the delegate body. When the file is opened, it compares the stored identity hash with the
    // first of these to decide whether the schema matches.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(22) {
      // Creates every table and index, then records the identity hash. Every statement uses IF NOT
      // EXISTS, so running this over a partly existing schema does not fail on the tables already
      // there.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // First batch: offer_notification and notifications, keyed by text ids;
        // notifications_templates; and bounds. In bounds the key column is named index, which is
        // backquoted because INDEX is an SQL keyword, and it is an AUTOINCREMENT integer, so
        // SQLite never reuses a deleted key.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `offer_notification` (`id` TEXT NOT NULL, `source` TEXT, `type` TEXT, `delivery_type` TEXT, `start_date` TEXT, `end_date` TEXT, `title` TEXT, `thumbnail_image_url` TEXT, `banner_image_url` TEXT, `campaign_page_url` TEXT, `short_desc` TEXT, `long_desc` TEXT, `origin` TEXT, `destination` TEXT, `departure_date` TEXT, `UTM` TEXT, `return_date` TEXT, `promo_code` TEXT, `expires_at` TEXT, `deletes_at` TEXT, `created_at` TEXT, `updated_at` TEXT, `v` INTEGER, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `notifications` (`bagTag` TEXT, `boardingCity` TEXT, `boardingPoint` TEXT, `cabin` TEXT, `campaign` TEXT, `campaignId` TEXT, `category` TEXT, `classOfService` TEXT, `coupon` TEXT, `destinationCity` TEXT, `destinationPoint` TEXT, `emailId` TEXT, `expiresAt` TEXT, `flightArrivalDate` TEXT, `flightArrivalTime` TEXT, `flightDepartureDate` TEXT, `flightDepartureTime` TEXT, `flightNumber` TEXT, `gate` TEXT, `isRead` TEXT, `messageTime` TEXT, `mobileNumber` TEXT, `notificationId` TEXT NOT NULL, `paxName` TEXT, `pnrNumber` TEXT, `pushMessage` TEXT, `pushTitle` TEXT, `shortUrl` TEXT, `stage` TEXT, `triggerSource` TEXT, `aemMessage` TEXT, `isSync` INTEGER NOT NULL, `isLocalRead` INTEGER NOT NULL, `imageIcon` TEXT, PRIMARY KEY(`notificationId`))",
            "CREATE TABLE IF NOT EXISTS `notifications_templates` (`id` TEXT NOT NULL, `templateType` TEXT, `html` TEXT, `imagePath` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `bounds` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bound_id` TEXT NOT NULL, `my_trip_reference` TEXT NOT NULL, `departure_code` TEXT NOT NULL, `departure_city_name` TEXT, `departure_date` TEXT NOT NULL, `local_departure_date` TEXT NOT NULL, `updated_local_departure_date` TEXT, `updated_departure_date_utc` TEXT, `arrival_code` TEXT NOT NULL, `arrival_city_name` TEXT, `arrival_date` TEXT NOT NULL, `local_arrival_date` TEXT NOT NULL, `updated_local_arrival_date` TEXT, `updated_arrival_date_utc` TEXT, `duration` INTEGER, `updated_duration` INTEGER, `check_in_local_opening_time` TEXT, `check_in_local_closing_time` TEXT)")
        // my_trips declares id INTEGER with PRIMARY KEY(id) and no NOT NULL, which validation
        // mirrors as a nullable key. airports is keyed by airport_code text. class_type has a
        // nullable integer key. check_in is keyed by my_trip_reference, so each reference holds at
        // most one row.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `my_trips` (`id` INTEGER, `reference` TEXT NOT NULL, `last_name` TEXT NOT NULL, `trip_type` TEXT NOT NULL, `message_string` TEXT, `last_modified_time` TEXT, `Booking_status` TEXT, `custom_trip_data` TEXT, `custom_trip_data_new` TEXT, `creation_point_of_sale` TEXT, `is_register_trip_called` INTEGER NOT NULL, `is_ttt_pnr` INTEGER NOT NULL, `is_payment_pending` INTEGER NOT NULL, `expiration_date_time_utc` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `airports` (`airport_city` TEXT, `airport_code` TEXT NOT NULL, `country_code` TEXT, `country_name` TEXT, `airport_name` TEXT, `created_at` TEXT, `latitude` REAL, `longitude` REAL, `published_at` TEXT, `updated_at` REAL, `is_popular` INTEGER, `portrait_img_url` TEXT, `landscape_img_url` TEXT, `is_favourite` INTEGER NOT NULL, `is_group` INTEGER, `group_code` TEXT, PRIMARY KEY(`airport_code`))",
            "CREATE TABLE IF NOT EXISTS `class_type` (`class_type_index` INTEGER, `class_type_id` INTEGER, `class_name` TEXT, `class_value` TEXT, `cabin_class_image` TEXT, PRIMARY KEY(`class_type_index`))",
            "CREATE TABLE IF NOT EXISTS `check_in` (`my_trip_reference` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `message_string` TEXT, PRIMARY KEY(`my_trip_reference`))")
        // legs and boarding_pass use AUTOINCREMENT keys and store my_trip_reference as a plain NOT
        // NULL text column, with no foreign key to my_trips. Removing a trip therefore never
        // cascades into these tables; their rows have to be deleted separately.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `legs` (`leg_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bound_id` TEXT NOT NULL, `my_trip_reference` TEXT NOT NULL, `departure_code` TEXT NOT NULL, `departure_city_name` TEXT, `departure_date` TEXT NOT NULL, `updated_departure_date` TEXT, `departure_date_utc` TEXT NOT NULL, `updated_departure_date_utc` TEXT, `arrival_code` TEXT NOT NULL, `arrival_city_name` TEXT, `arrival_date` TEXT NOT NULL, `updated_arrival_date` TEXT, `arrival_date_utc` TEXT NOT NULL, `updated_arrival_date_utc` TEXT, `flight_number` TEXT NOT NULL, `airline_code` TEXT NOT NULL, `operating_flight_number` TEXT, `operating_airline_code` TEXT, `aircraft_name` TEXT, `duration` TEXT, `updated_duration` TEXT, `departure_terminal` TEXT, `arrival_terminal` TEXT, `gate` TEXT, `boarding_pass_ids` TEXT, `journey_element_ids` TEXT, `retrieve_pnr_pax_ids` TEXT, `booking_class` TEXT, `departure_airport_name` TEXT, `arrival_airport_name` TEXT, `retrieve_pnr_flight_id` TEXT, `journey_id` TEXT, `status_code` TEXT NOT NULL, `flight_status` TEXT, `check_in_utc_opening_time` TEXT, `check_in_local_opening_time` TEXT, `check_in_utc_closing_time` TEXT, `check_in_local_closing_time` TEXT)",
            "CREATE TABLE IF NOT EXISTS `boarding_pass` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `boarding_pass_id` TEXT, `my_trip_reference` TEXT NOT NULL, `Journey_id` TEXT, `flight_number` TEXT NOT NULL, `boarding_date` TEXT, `departure_code` TEXT, `departure_date` TEXT, `arrival_code` TEXT, `arrival_date` TEXT, `name` TEXT, `class_type` TEXT, `seat` TEXT, `terminal` TEXT, `gate` TEXT, `boarding_no` TEXT, `qr_code` TEXT, `qr_code_new` TEXT, `qr_code_download_link` TEXT, `e_ticket_number` TEXT, `frequent_flyer` TEXT, `company_code` TEXT, `alliance_tier_level` TEXT, `tier_level` TEXT, `add_ons` TEXT, `boarding_pass_string` TEXT, `image_url` TEXT, `departure_city_name` TEXT, `arrival_city_name` TEXT, `has_psa_precheck` INTEGER, `is_missing_passes` INTEGER, `name_type` TEXT, `arrival_terminal` TEXT, `zone_info` TEXT)",
            "CREATE TABLE IF NOT EXISTS `splash_items` (`audio` TEXT, `bestTimeToVisit` TEXT, `bestTimeToVisitLabel` TEXT, `description` TEXT, `id` TEXT NOT NULL, `img` TEXT, `location` TEXT, `nearestAirport` TEXT, `nearestAirportLabel` TEXT, `title` TEXT, `type` TEXT, `whatsOnMySplashText` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `explore_india` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio` TEXT, `bestTimeToVisit` TEXT, `bestTimeToVisitLabel` TEXT, `description` TEXT, `homePageIndex` TEXT, `img` TEXT, `location` TEXT, `nearestAirport` TEXT, `nearestAirportLabel` TEXT, `title` TEXT, `type` TEXT, `shortdesc` TEXT, `version` TEXT, `lastModifiedDate` TEXT)")
        // popular_destinations, prepare_your_travel and flight_booking_recent use AUTOINCREMENT
        // keys. In flight_booking_recent, tripType, selectedDates and passengerDetails must be
        // non-null. loyalty_landing_banner requires both id and title.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `popular_destinations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio` TEXT, `fromAirport` TEXT, `homePageIndex` TEXT, `img` TEXT, `toAirport` TEXT, `version` TEXT, `lastModifiedDate` TEXT)",
            "CREATE TABLE IF NOT EXISTS `prepare_your_travel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `homePageIndex` TEXT, `img` TEXT, `subTitle` TEXT, `title` TEXT, `url` TEXT, `version` TEXT, `lastModifiedDate` TEXT)",
            "CREATE TABLE IF NOT EXISTS `flight_booking_recent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tripType` TEXT NOT NULL, `airportList` TEXT, `selectedDates` TEXT NOT NULL, `passengerDetails` TEXT NOT NULL, `concessionDetails` TEXT, `classType` TEXT, `promoCode` TEXT, `payBy` TEXT, `updatedTime` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `loyalty_landing_banner` (`description` TEXT, `id` TEXT NOT NULL, `img` TEXT, `title` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Loyalty content tables. loyalty_membership and our_partners use AUTOINCREMENT integer
        // keys, while my_membership and my_tier are keyed by text id. In my_tier only maintain is
        // declared NOT NULL besides the key.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `loyalty_membership` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tiers` TEXT, `description` TEXT, `title` TEXT)",
            "CREATE TABLE IF NOT EXISTS `our_partners` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `partnerCode` TEXT, `description` TEXT, `title` TEXT, `category` TEXT, `bannerImage` TEXT, `lastModifierTime` TEXT, `bookButtonLink` TEXT, `bookButtonText` TEXT, `exploreMoreLink` TEXT, `exploreMoreText` TEXT, `howToAvailDescription` TEXT, `descriptionHtml` TEXT, `altText` TEXT, `subtitle` TEXT)",
            "CREATE TABLE IF NOT EXISTS `my_membership` (`contact` TEXT, `enrolmentDate` TEXT, `enrolmentSource` TEXT, `id` TEXT NOT NULL, `individual` TEXT, `loyaltyAward` TEXT, `mainTier` TEXT, `membershipId` TEXT, `meta` TEXT, `subType` TEXT, `type` TEXT, `status` TEXT, `contactEncrypt` TEXT, `individualEncrypt` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `my_tier` (`airlinePriorityCode` TEXT, `category` TEXT, `code` TEXT, `id` TEXT NOT NULL, `isActive` INTEGER, `isCancelled` INTEGER, `issueDate` TEXT, `label` TEXT, `level` TEXT, `maintain` INTEGER NOT NULL, `qualificationPeriodStartDate` TEXT, `status` TEXT, `targets` TEXT, `tierType` TEXT, `type` TEXT, `validityStartDate` TEXT, `validityEndDate` TEXT, PRIMARY KEY(`id`))")
        // my_activities_response_payload declares its integer id last and makes it the key through
        // a table constraint without AUTOINCREMENT. my_balance lists awards before its
        // AUTOINCREMENT id; column order does not matter to validation.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `tier_benefits_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tierName` TEXT, `benefits` TEXT, `attractions` TEXT)",
            "CREATE TABLE IF NOT EXISTS `my_activities_response_payload` (`data` TEXT, `errors` TEXT, `included` TEXT, `meta` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `my_recent_activities_evolved` (`history` TEXT, `id` TEXT NOT NULL, `isHidden` INTEGER, `membership` TEXT, `meta` TEXT, `related` TEXT, `snapshot` TEXT, `status` TEXT, `subType` TEXT, `transaction` TEXT, `includedActivityDetail` TEXT, `dateForFilter` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `my_balance` (`awards` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // my_claim_status keys on itemId and keeps id as a NOT NULL text column outside the key,
        // so duplicate id values are allowed. lounge_recent_airport is keyed by airportCode, so it
        // holds at most one row per airport.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `my_claim_status` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flight` TEXT, `flowIdentifier` TEXT, `id` TEXT NOT NULL, `mode` TEXT, `nameCheckOverride` INTEGER, `processReport` TEXT, `resourceId` TEXT, `skipMaxEntryDayCheck` INTEGER, `source` TEXT)",
            "CREATE TABLE IF NOT EXISTS `lounge_recent_airport` (`currentDate` TEXT, `airportCode` TEXT NOT NULL, `airportName` TEXT, `city` TEXT, `country` TEXT, PRIMARY KEY(`airportCode`))",
            "CREATE TABLE IF NOT EXISTS `pax_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `my_trip_reference` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `passenger_type` TEXT NOT NULL, `retrieve_pnr_pax_id` TEXT NOT NULL, `journey_api_personal_id` TEXT, `title` TEXT, `ffpNumber` TEXT, `gender` TEXT, `date_of_birth` TEXT, `ticketNumber` TEXT, `mobileNumber` TEXT, `email` TEXT, `retrieve_pnr_accompany_pax_id` TEXT, `journey_api_accompany_personal_id` TEXT)",
            "CREATE TABLE IF NOT EXISTS `check_in_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `journey_element_id` TEXT NOT NULL, `is_checked_in` INTEGER NOT NULL, `my_trip_reference` TEXT NOT NULL)")
        // Trip detail tables: journey_elements, total_fare_table, additional_services_table and
        // discover_destination. All four use AUTOINCREMENT integer keys. discover_destination
        // names its key discoverIndex and keeps a separate nullable text id.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `journey_elements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `journey_element_id` TEXT, `journey_traveller_id` TEXT, `my_trip_reference` TEXT, `is_missing_passes` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `total_fare_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `my_trip_reference` TEXT NOT NULL, `fare` TEXT NOT NULL, `fare_type` TEXT NOT NULL, `fare_currency` TEXT NOT NULL, `fare_with_decimal` TEXT, `decimal_place` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `additional_services_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `my_trip_reference` TEXT NOT NULL, `leg_id` TEXT, `retrieve_pnr_pax_id` TEXT, `service_cost` TEXT, `service_cost_decimal` TEXT, `decimal_place` TEXT, `service_fare_currency` TEXT, `serviceValue` TEXT, `service_code` TEXT, `service_label` TEXT, `service_number` TEXT, `service_type` TEXT, `service_unit` TEXT, `service_quantity` TEXT)",
            "CREATE TABLE IF NOT EXISTS `discover_destination` (`discoverIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `city` TEXT, `fromAirport` TEXT, `homePageIndex` TEXT, `image` TEXT, `lastModifiedDate` TEXT, `nativeRedirection` TEXT, `shortDescription` TEXT, `targetedPlatform` TEXT, `title` TEXT, `toAirport` TEXT, `version` TEXT, `webRedirectionUrl` TEXT)")
        // flight_status_recent_search is keyed by recentID text. loyalty_country is keyed by
        // countryCode and requires the blocked flag. loyalty_state and profile_metadata are keyed
        // by text id and name.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `flight_status_recent_search` (`recentID` TEXT NOT NULL, `origin` TEXT, `destination` TEXT, `flightNumber` TEXT, `carrierCode` TEXT, `timeStamp` TEXT, `isDeparting` INTEGER NOT NULL, `updatedTime` TEXT NOT NULL, PRIMARY KEY(`recentID`))",
            "CREATE TABLE IF NOT EXISTS `loyalty_country` (`countryCode` TEXT NOT NULL, `CountryName` TEXT, `telCountryCode` TEXT, `nationalityCode` TEXT, `nationalityName` TEXT, `blocked` INTEGER NOT NULL, PRIMARY KEY(`countryCode`))",
            "CREATE TABLE IF NOT EXISTS `loyalty_state` (`id` TEXT NOT NULL, `countryCode` TEXT, `stateCode` TEXT, `stateName` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `profile_metadata` (`name` TEXT NOT NULL, `properties` TEXT, PRIMARY KEY(`name`))")
        // dining_menu has a single column, menu_code, as its key. menu_drinks points to it with ON
        // DELETE CASCADE. Its menu_code is nullable, and SQLite does not check a foreign key whose
        // child column is NULL, so drinks with no menu are accepted.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `airline` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT)",
            "CREATE TABLE IF NOT EXISTS `star_claim_point_airlines` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `airline_name` TEXT, `retro_period` TEXT, `airline_code` TEXT)",
            "CREATE TABLE IF NOT EXISTS `dining_menu` (`menu_code` TEXT NOT NULL, PRIMARY KEY(`menu_code`))",
            "CREATE TABLE IF NOT EXISTS `menu_drinks` (`drinks_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menu_code` TEXT, `title` TEXT, `drinks_order` INTEGER NOT NULL, FOREIGN KEY(`menu_code`) REFERENCES `dining_menu`(`menu_code`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `menu_drinks_items` (`drinks_item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `drinks_id` INTEGER NOT NULL, `name` TEXT, `drink_item_order` INTEGER NOT NULL, `type` TEXT, FOREIGN KEY(`drinks_id`) REFERENCES `menu_drinks`(`drinks_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `menu_meal` (`meal_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menu_code` TEXT, `meal_type` TEXT, `meal_order` INTEGER, FOREIGN KEY(`menu_code`) REFERENCES `dining_menu`(`menu_code`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `menu_meal_course` (`meal_course_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meal_id` INTEGER, `course_order` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`meal_id`) REFERENCES `menu_meal`(`meal_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `menu_meal_course_items` (`meal_course_detail_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meal_course_id` INTEGER, `name` TEXT, `category` TEXT, `course_item_order` INTEGER NOT NULL, `type` TEXT, `serve_instructions` TEXT, FOREIGN KEY(`meal_course_id`) REFERENCES `menu_meal_course`(`meal_course_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // dining_menu_route_search stores class menu codes as plain text with no foreign key to
        // dining_menu. flight_details is keyed by flightId text. flight_location_info and
        // weather_data use AUTOINCREMENT keys.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `dining_menu_route_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `business_class_menu_code` TEXT, `carrier_code` TEXT, `destination` TEXT, `economy_class_menu_code` TEXT, `endDate` TEXT, `first_class_menu_code` TEXT, `flight_number` TEXT, `flight_departure_date` TEXT, `flight_number_from_api` TEXT, `origin` TEXT, `premium_economy_class_menu_code` TEXT, `startDate` TEXT)",
            "CREATE TABLE IF NOT EXISTS `flight_details` (`flights` TEXT, `date` TEXT, `lastUpdatedLocalTime` INTEGER, `flightType` TEXT, `flightId` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, `is_follow` INTEGER NOT NULL, PRIMARY KEY(`flightId`))",
            "CREATE TABLE IF NOT EXISTS `flight_location_info` (`lastUpdatedAt` TEXT, `locations` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flightKey` TEXT NOT NULL, `lastLocalUpdatedAt` INTEGER, `expiresAt` TEXT)",
            "CREATE TABLE IF NOT EXISTS `weather_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `airportCode` TEXT, `chanceOfRain` INTEGER, `date` TEXT, `hour` TEXT, `humidity` INTEGER, `icon` TEXT, `precipitationIn` REAL, `precipitationMm` REAL, `temperatureCelsius` REAL, `temperatureFahrenheit` REAL, `lastUpdatedOn` TEXT)")
        // In-flight content tables. ife_page_content references ife_section, which is only created
        // later in this method. SQLite accepts a foreign key to a table that does not exist yet
        // and checks it when rows are written, so the creation order here is not constrained.
        SqlStatementRunner.execute(db, "CREATE TABLE IF NOT EXISTS `ife_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `ife_page_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_url` TEXT, `image_url` TEXT, `heading` TEXT, `description` TEXT, `disclaimer` TEXT, `link` TEXT, `section_id` INTEGER NOT NULL, FOREIGN KEY(`section_id`) REFERENCES `ife_section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `ife_content_language` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original` TEXT, `translation` TEXT, `page_content_id` INTEGER NOT NULL, FOREIGN KEY(`page_content_id`) REFERENCES `ife_page_content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `ife_content_tab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tab_name` TEXT, `page_content_id` INTEGER NOT NULL, FOREIGN KEY(`page_content_id`) REFERENCES `ife_page_content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Continues the in-flight content cascade. Example: deleting an ife_page row removes its
        // ife_section rows, then their ife_page_content, then each content's language, tab and
        // kids rows, then tab categories and their items.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `ife_kids_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `image_url` TEXT, `page_content_id` INTEGER NOT NULL, FOREIGN KEY(`page_content_id`) REFERENCES `ife_page_content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `ife_tab_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tab_name` TEXT, `content_tab_id` INTEGER NOT NULL, FOREIGN KEY(`content_tab_id`) REFERENCES `ife_content_tab`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `ife_section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER, `section_name` TEXT, `page_id` INTEGER NOT NULL, FOREIGN KEY(`page_id`) REFERENCES `ife_page`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `ife_tab_category_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_image` TEXT, `link` TEXT, `tab_category_id` INTEGER NOT NULL, FOREIGN KEY(`tab_category_id`) REFERENCES `ife_tab_category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // star_alliance_airports repeats the airports columns except is_group and group_code.
        // vouchers_data_list declares itemId AUTOINCREMENT without NOT NULL, which validation
        // reflects as a nullable key.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `origin_based_destinations` (`origin_airport_code` TEXT NOT NULL, `destination_data` TEXT, `last_updated_time` INTEGER NOT NULL, PRIMARY KEY(`origin_airport_code`))",
            "CREATE TABLE IF NOT EXISTS `ai_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `vouchers_data_list` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT, `beneficiaryCategory` TEXT, `className` TEXT, `classValue` TEXT, `expiryDate` TEXT, `id` TEXT, `issueDate` TEXT, `issuer` TEXT, `member` TEXT, `meta` TEXT, `partner` TEXT, `related` TEXT, `startDate` TEXT, `status` TEXT, `template` TEXT, `useDate` TEXT, `voucherId` TEXT)",
            "CREATE TABLE IF NOT EXISTS `star_alliance_airports` (`airport_city` TEXT, `airport_code` TEXT NOT NULL, `country_code` TEXT, `country_name` TEXT, `airport_name` TEXT, `created_at` TEXT, `latitude` REAL, `longitude` REAL, `published_at` TEXT, `updated_at` REAL, `is_popular` INTEGER, `portrait_img_url` TEXT, `landscape_img_url` TEXT, `is_favourite` INTEGER NOT NULL, PRIMARY KEY(`airport_code`))")
        // BaggageTrackerTagGroup also gets a non-unique index on id, which is already its primary
        // key. BaggageTrackerTagGroupTag links to it through a nullable connectedId with cascading
        // delete, so a tag may exist with no group.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `personalized_trip_data` (`id` TEXT NOT NULL, `index` TEXT NOT NULL, `title` TEXT, `thumbnail_image_url` TEXT, `tile_image_url` TEXT, `title_color` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroup` (`id` TEXT NOT NULL, `carrierCode` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, `departureDate` TEXT NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroup_id` ON `BaggageTrackerTagGroup` (`id`)",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupTag` (`id` TEXT NOT NULL, `tag` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timeStamp` TEXT, `validStatus` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `conveyorBelt` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes for the tag table. BaggageTrackerTagGroupFlight references
        // BaggageTrackerTagGroupTag, not the group, and its connectedId is NOT NULL, so every
        // flight must belong to an existing tag.
        SqlStatementRunner.execute(db,
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupTag_id` ON `BaggageTrackerTagGroupTag` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupTag_connectedId` ON `BaggageTrackerTagGroupTag` (`connectedId`)",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupFlight` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `scheduledDepartureDate` TEXT, `flightNumber` TEXT, `operatingCarrierCode` TEXT, `marketingCarrierCode` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlight_id` ON `BaggageTrackerTagGroupFlight` (`id`)")
        // Flight origins hang off BaggageTrackerTagGroupFlight and are indexed on both id and
        // connectedId. Lookups by parent therefore use the index instead of scanning the table.
        SqlStatementRunner.execute(db,
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlight_connectedId` ON `BaggageTrackerTagGroupFlight` (`connectedId`)",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupFlightOrigin` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightOrigin_id` ON `BaggageTrackerTagGroupFlightOrigin` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightOrigin_connectedId` ON `BaggageTrackerTagGroupFlightOrigin` (`connectedId`)")
        // Flight destinations mirror origins. BaggageTrackerTagGroupTagRoute hangs off the tag, so
        // deleting a tag removes its route steps as well as its flights.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupFlightDestination` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightDestination_id` ON `BaggageTrackerTagGroupFlightDestination` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightDestination_connectedId` ON `BaggageTrackerTagGroupFlightDestination` (`connectedId`)",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupTagRoute` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timestamp` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Only an id index for tag routes, with no connectedId index. The PNR side starts here:
        // BaggageTrackerPnr is the root, and BaggageTrackerPnrBound and BaggageTrackerPnrPassenger
        // require a parent through NOT NULL connectedId columns. None of the PNR tables get
        // explicit indexes.
        SqlStatementRunner.execute(db,
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupTagRoute_id` ON `BaggageTrackerTagGroupTagRoute` (`id`)",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnr` (`id` TEXT NOT NULL, `lastname` TEXT, `fromMyTrip` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrBound` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `trackableWindow` TEXT NOT NULL, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnr`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrPassenger` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `title` TEXT, `firstName` TEXT, `lastName` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrBound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // PNR flights belong to a bound, origins and destinations to a flight, and tags to a
        // passenger. Tag connectedId is nullable, so a tag without a passenger is not rejected.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrFlight` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `departureDate` TEXT, `departureDateUtc` TEXT, `arrivalDate` TEXT, `arrivalDateUtc` TEXT, `flightNumber` TEXT, `operatingCarrierCode` TEXT, `marketingCarrierCode` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrBound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrFlightOrigin` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrFlightDestination` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTag` (`id` TEXT NOT NULL, `tag` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timeStamp` TEXT, `validStatus` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `conveyorBelt` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrPassenger`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Deepest level of the PNR chain. Example: deleting BaggageTrackerPnr row P cascades to
        // its bounds, then their passengers and flights, then those passengers' tags, then tag
        // routes and tag flights, then each tag flight's origins and destinations.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagRoute` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timestamp` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagFlight` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `scheduledDepartureDate` TEXT, `flightNumber` TEXT, `operatingCarrierCode` TEXT, `marketingCarrierCode` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagFlightOrigin` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTagFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagFlightDestination` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTagFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // baggage_allowance_aem_data has an integer key without AUTOINCREMENT. family_pool_member
        // references family_pool, which is created on the next statement; SQLite accepts this
        // order. Deleting a pool removes its members.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `baggage_allowance_aem_data` (`id` INTEGER NOT NULL, `mobile_baggage_fee_check_in_multi_field` TEXT, `baggage_fee_cabin_multi_field` TEXT, `baggage_fee_rest_multi_field` TEXT, `baggage_fr_card_multi_field` TEXT, `mobile_baggage_allowance_acceptance_multi_field` TEXT, `mobile_baggage_allowed_items_multi_field` TEXT, `mobile_baggage_allowance_info` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `family_pool_member` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT, `last_name` TEXT, `phone` TEXT, `email` TEXT, `joined_date` TEXT, `membership_id` TEXT, `relation` TEXT, `member_type` TEXT, `ratio` INTEGER, `family_pool_id` INTEGER NOT NULL, `member_status` TEXT, FOREIGN KEY(`family_pool_id`) REFERENCES `family_pool`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `family_pool` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `status` TEXT, `created_date` TEXT)",
            "CREATE TABLE IF NOT EXISTS `loyalty_user_preferences` (`membership_id` TEXT NOT NULL, `whatsapp_consent` INTEGER NOT NULL, `email_consent` INTEGER NOT NULL, `sms_consent` INTEGER NOT NULL, `encrypted_membership_id` TEXT NOT NULL, PRIMARY KEY(`membership_id`))")
        // loyalty_minor is keyed by user_id and requires email, names, dob and phone. The
        // concession tables chain category to type to class type, each with cascading delete, so
        // removing a category clears its types and their class types.
        SqlStatementRunner.execute(db,
            "CREATE TABLE IF NOT EXISTS `loyalty_minor` (`user_id` TEXT NOT NULL, `title` TEXT, `membership_id` TEXT, `email` TEXT NOT NULL, `firstname` TEXT NOT NULL, `lastname` TEXT NOT NULL, `dob` TEXT NOT NULL, `phone` TEXT NOT NULL, `nationality` TEXT, `account_since` TEXT, `country_calling_code` TEXT, PRIMARY KEY(`user_id`))",
            "CREATE TABLE IF NOT EXISTS `concession_category` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT)",
            "CREATE TABLE IF NOT EXISTS `concession_type_entity` (`concession_type_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT, `code` TEXT, FOREIGN KEY(`category_id`) REFERENCES `concession_category`(`category_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `concession_class_type` (`class_type_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `concession_type_id` INTEGER NOT NULL, `class_value` TEXT, `cff_code` TEXT, `corporate_code` TEXT, FOREIGN KEY(`concession_type_id`) REFERENCES `concession_type_entity`(`concession_type_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Last table, run directly through execSQL. It is the final name in both TABLE_NAMES and
        // dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_enabled_air_crafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tail_number` TEXT NOT NULL)")
        // Room's bookkeeping table. RoomOpenHelper reads identity_hash from it on open and
        // compares it with the hash passed to its constructor.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the same hash literal given first to RoomOpenHelper below. A fixed id with INSERT
        // OR REPLACE keeps a single row; if the two literals ever differed, a fresh database would
        // fail the identity check on its next open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20e7ee0aece983b4de5e8dfb1742bae0')")
      }

      // Drops every schema table for a destructive migration. IF EXISTS lets it run on a file that
      // lacks some tables. room_master_table is not dropped; createAllTables later overwrites its
      // row.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Drops are grouped four per call in the same order as TABLE_NAMES and createAllTables, so
        // a table added to the schema needs a line in each of the three places.
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `offer_notification`", "DROP TABLE IF EXISTS `notifications`", "DROP TABLE IF EXISTS `notifications_templates`", "DROP TABLE IF EXISTS `bounds`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `my_trips`", "DROP TABLE IF EXISTS `airports`", "DROP TABLE IF EXISTS `class_type`", "DROP TABLE IF EXISTS `check_in`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `legs`", "DROP TABLE IF EXISTS `boarding_pass`", "DROP TABLE IF EXISTS `splash_items`", "DROP TABLE IF EXISTS `explore_india`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `popular_destinations`", "DROP TABLE IF EXISTS `prepare_your_travel`", "DROP TABLE IF EXISTS `flight_booking_recent`", "DROP TABLE IF EXISTS `loyalty_landing_banner`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `loyalty_membership`", "DROP TABLE IF EXISTS `our_partners`", "DROP TABLE IF EXISTS `my_membership`", "DROP TABLE IF EXISTS `my_tier`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `tier_benefits_new`", "DROP TABLE IF EXISTS `my_activities_response_payload`", "DROP TABLE IF EXISTS `my_recent_activities_evolved`", "DROP TABLE IF EXISTS `my_balance`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `my_claim_status`", "DROP TABLE IF EXISTS `lounge_recent_airport`", "DROP TABLE IF EXISTS `pax_table`", "DROP TABLE IF EXISTS `check_in_table`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `journey_elements`", "DROP TABLE IF EXISTS `total_fare_table`", "DROP TABLE IF EXISTS `additional_services_table`", "DROP TABLE IF EXISTS `discover_destination`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `flight_status_recent_search`", "DROP TABLE IF EXISTS `loyalty_country`", "DROP TABLE IF EXISTS `loyalty_state`", "DROP TABLE IF EXISTS `profile_metadata`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `airline`", "DROP TABLE IF EXISTS `star_claim_point_airlines`", "DROP TABLE IF EXISTS `dining_menu`", "DROP TABLE IF EXISTS `menu_drinks`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `menu_drinks_items`", "DROP TABLE IF EXISTS `menu_meal`", "DROP TABLE IF EXISTS `menu_meal_course`", "DROP TABLE IF EXISTS `menu_meal_course_items`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `dining_menu_route_search`", "DROP TABLE IF EXISTS `flight_details`", "DROP TABLE IF EXISTS `flight_location_info`", "DROP TABLE IF EXISTS `weather_data`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `ife_page`", "DROP TABLE IF EXISTS `ife_page_content`", "DROP TABLE IF EXISTS `ife_content_language`", "DROP TABLE IF EXISTS `ife_content_tab`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `ife_kids_content`", "DROP TABLE IF EXISTS `ife_tab_category`", "DROP TABLE IF EXISTS `ife_section`", "DROP TABLE IF EXISTS `ife_tab_category_item`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `origin_based_destinations`", "DROP TABLE IF EXISTS `ai_files`", "DROP TABLE IF EXISTS `vouchers_data_list`", "DROP TABLE IF EXISTS `star_alliance_airports`")
        // Baggage tracker tables are dropped parent before child, following list order. A DROP
        // TABLE statement removes the whole table, whatever the foreign keys say about its rows.
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `personalized_trip_data`", "DROP TABLE IF EXISTS `BaggageTrackerTagGroup`", "DROP TABLE IF EXISTS `BaggageTrackerTagGroupTag`", "DROP TABLE IF EXISTS `BaggageTrackerTagGroupFlight`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `BaggageTrackerTagGroupFlightOrigin`", "DROP TABLE IF EXISTS `BaggageTrackerTagGroupFlightDestination`", "DROP TABLE IF EXISTS `BaggageTrackerTagGroupTagRoute`", "DROP TABLE IF EXISTS `BaggageTrackerPnr`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `BaggageTrackerPnrBound`", "DROP TABLE IF EXISTS `BaggageTrackerPnrPassenger`", "DROP TABLE IF EXISTS `BaggageTrackerPnrFlight`", "DROP TABLE IF EXISTS `BaggageTrackerPnrFlightOrigin`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `BaggageTrackerPnrFlightDestination`", "DROP TABLE IF EXISTS `BaggageTrackerPnrTag`", "DROP TABLE IF EXISTS `BaggageTrackerPnrTagRoute`", "DROP TABLE IF EXISTS `BaggageTrackerPnrTagFlight`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `BaggageTrackerPnrTagFlightOrigin`", "DROP TABLE IF EXISTS `BaggageTrackerPnrTagFlightDestination`", "DROP TABLE IF EXISTS `baggage_allowance_aem_data`", "DROP TABLE IF EXISTS `family_pool_member`")
        SqlStatementRunner.execute(db, "DROP TABLE IF EXISTS `family_pool`", "DROP TABLE IF EXISTS `loyalty_user_preferences`", "DROP TABLE IF EXISTS `loyalty_minor`", "DROP TABLE IF EXISTS `concession_category`")
        // The last three drops use execSQL directly, after the grouped calls.
        db.execSQL("DROP TABLE IF EXISTS `concession_type_entity`")
        db.execSQL("DROP TABLE IF EXISTS `concession_class_type`")
        db.execSQL("DROP TABLE IF EXISTS `wifi_enabled_air_crafts`")
        // Reads the callbacks registered on the configuration. The list can be null, and the check
        // skips the loop in that case.
        val callbacks = config.callbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            // Each callback hears about the destructive migration after all tables are gone, and
            // before Room creates them again.
            callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after a brand-new database file has had its tables created. It only forwards the
      // event to registered callbacks; any seeding belongs in those callbacks.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = config.callbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.onCreate(db)
          }
        }
      }

      // Runs every time a connection opens. It turns on foreign-key enforcement, starts the
      // invalidation tracker, and then lets callbacks see a fully set-up database.
      override fun onOpen(db: SupportSQLiteDatabase) {
        db.execSQL("PRAGMA foreign_keys = ON")
        // Hands the open database to the invalidation tracker so it can start watching the tables
        // in TABLE_NAMES. It runs before the callbacks, so a callback that writes data is already
        // tracked.
        internalInitInvalidationTracker(db)
        val callbacks = config.callbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.onOpen(db)
          }
        }
      }

      // Runs before migrations. It removes FTS sync triggers so migrations can alter tables
      // freely; no FTS tables are created in this schema.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Checks the live schema against the expected definitions, table by table. It returns the
      // first mismatch with an Expected/Found description, and RoomOpenHelper treats that as a
      // failed open. Tables from personalized_trip_data onward are checked by
      // validateRemainingTables.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // offer_notification has 24 columns, and the map is sized to hold them. Each entry is
        // keyed by the exact column name, which must match the name SQLite reports for the table.
        val _columnsOfferNotification: HashMap<String, TableInfo.Column> = HashMap(24)
        // Column arguments: name, declared type, notNull, position in the primary key (1-based, 0
        // for none), default value, and origin. Here id is TEXT, non-null and the first key
        // column, which matches "id TEXT NOT NULL" with PRIMARY KEY(id).
        _columnsOfferNotification.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("source", TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("delivery_type", TableInfo.Column("delivery_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("start_date", TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("end_date", TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("thumbnail_image_url", TableInfo.Column("thumbnail_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("banner_image_url", TableInfo.Column("banner_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("campaign_page_url", TableInfo.Column("campaign_page_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("short_desc", TableInfo.Column("short_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("long_desc", TableInfo.Column("long_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("origin", TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("destination", TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("departure_date", TableInfo.Column("departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("UTM", TableInfo.Column("UTM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("return_date", TableInfo.Column("return_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("promo_code", TableInfo.Column("promo_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("expires_at", TableInfo.Column("expires_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("deletes_at", TableInfo.Column("deletes_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfferNotification.put("v", TableInfo.Column("v", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // read is the only non-null column besides id, which matches "read INTEGER NOT NULL".
        // Dropping NOT NULL from the CREATE statement would make this check fail.
        _columnsOfferNotification.put("read", TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected. A foreign key added to the live table but not listed here
        // would fail the comparison.
        val _foreignKeysOfferNotification: HashSet<TableInfo.ForeignKey> = HashSet(0)
        // No indexes are expected. The index sets are compared along with columns and foreign
        // keys.
        val _indicesOfferNotification: HashSet<TableInfo.Index> = HashSet(0)
        // Builds the expected description from the table name, columns, foreign keys and indexes.
        val _infoOfferNotification: TableInfo = TableInfo("offer_notification", _columnsOfferNotification, _foreignKeysOfferNotification, _indicesOfferNotification)
        // Reads what the database file actually holds for this table. A missing table reads back
        // with no columns, so it fails the same comparison.
        val _existingOfferNotification: TableInfo = TableInfo.read(db, "offer_notification")
        // Equality covers the table name, every column's name, affinity, nullability and key
        // position, and the foreign-key and index sets. Any single difference is enough to fail.
        if (!_infoOfferNotification.equals(_existingOfferNotification)) {
          // Stops at the first mismatch. The message names the table and its entity class and
          // prints the expected and found descriptions, so later tables are not reported.
          return RoomOpenHelper.ValidationResult(false, "offer_notification(com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem).\n Expected:\n" + _infoOfferNotification + "\n Found:\n" + _existingOfferNotification)
        }
        // notifications has 34 columns and is keyed by notificationId text. isRead is stored as
        // TEXT, while isSync and isLocalRead are non-null INTEGER flags, so changing a column's
        // type would fail this check.
        val _columnsNotificationItem: HashMap<String, TableInfo.Column> = HashMap(34)
        _columnsNotificationItem.put("bagTag", TableInfo.Column("bagTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("boardingCity", TableInfo.Column("boardingCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("boardingPoint", TableInfo.Column("boardingPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("cabin", TableInfo.Column("cabin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("campaign", TableInfo.Column("campaign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("campaignId", TableInfo.Column("campaignId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("classOfService", TableInfo.Column("classOfService", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("coupon", TableInfo.Column("coupon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("destinationCity", TableInfo.Column("destinationCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("destinationPoint", TableInfo.Column("destinationPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("emailId", TableInfo.Column("emailId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("expiresAt", TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("flightArrivalDate", TableInfo.Column("flightArrivalDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("flightArrivalTime", TableInfo.Column("flightArrivalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("flightDepartureDate", TableInfo.Column("flightDepartureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("flightDepartureTime", TableInfo.Column("flightDepartureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("gate", TableInfo.Column("gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("isRead", TableInfo.Column("isRead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("messageTime", TableInfo.Column("messageTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("mobileNumber", TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Key position 1 marks notificationId as the primary key, although it is not the first
        // column in the table.
        _columnsNotificationItem.put("notificationId", TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("paxName", TableInfo.Column("paxName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("pnrNumber", TableInfo.Column("pnrNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("pushMessage", TableInfo.Column("pushMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("pushTitle", TableInfo.Column("pushTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("shortUrl", TableInfo.Column("shortUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("stage", TableInfo.Column("stage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("triggerSource", TableInfo.Column("triggerSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("aemMessage", TableInfo.Column("aemMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("isSync", TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("isLocalRead", TableInfo.Column("isLocalRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("imageIcon", TableInfo.Column("imageIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificationItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesNotificationItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoNotificationItem: TableInfo = TableInfo("notifications", _columnsNotificationItem, _foreignKeysNotificationItem, _indicesNotificationItem)
        val _existingNotificationItem: TableInfo = TableInfo.read(db, "notifications")
        if (!_infoNotificationItem.equals(_existingNotificationItem)) {
          return RoomOpenHelper.ValidationResult(false, "notifications(com.solvotia.airindia.ui.features.notification.core.models.NotificationItem).\n Expected:\n" + _infoNotificationItem + "\n Found:\n" + _existingNotificationItem)
        }
        // notifications_templates has four text columns with id as the key.
        val _columnsNotificationTemplate: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsNotificationTemplate.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationTemplate.put("templateType", TableInfo.Column("templateType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationTemplate.put("html", TableInfo.Column("html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationTemplate.put("imagePath", TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificationTemplate: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesNotificationTemplate: HashSet<TableInfo.Index> = HashSet(0)
        val _infoNotificationTemplate: TableInfo = TableInfo("notifications_templates", _columnsNotificationTemplate, _foreignKeysNotificationTemplate, _indicesNotificationTemplate)
        val _existingNotificationTemplate: TableInfo = TableInfo.read(db, "notifications_templates")
        if (!_infoNotificationTemplate.equals(_existingNotificationTemplate)) {
          return RoomOpenHelper.ValidationResult(false, "notifications_templates(com.solvotia.airindia.ui.features.notification.core.models.NotificationTemplate).\n Expected:\n" + _infoNotificationTemplate + "\n Found:\n" + _existingNotificationTemplate)
        }
        // bounds has 19 columns. Its duration columns are INTEGER here, while legs stores duration
        // as TEXT, so the two tables cannot share one column definition.
        val _columnsBounds: HashMap<String, TableInfo.Column> = HashMap(19)
        // The AUTOINCREMENT key named index is non-null here because the CREATE statement says NOT
        // NULL.
        _columnsBounds.put("index", TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("bound_id", TableInfo.Column("bound_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("my_trip_reference", TableInfo.Column("my_trip_reference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("departure_code", TableInfo.Column("departure_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("departure_city_name", TableInfo.Column("departure_city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("departure_date", TableInfo.Column("departure_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("local_departure_date", TableInfo.Column("local_departure_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("updated_local_departure_date", TableInfo.Column("updated_local_departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("updated_departure_date_utc", TableInfo.Column("updated_departure_date_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("arrival_code", TableInfo.Column("arrival_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("arrival_city_name", TableInfo.Column("arrival_city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("arrival_date", TableInfo.Column("arrival_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("local_arrival_date", TableInfo.Column("local_arrival_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("updated_local_arrival_date", TableInfo.Column("updated_local_arrival_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("updated_arrival_date_utc", TableInfo.Column("updated_arrival_date_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("updated_duration", TableInfo.Column("updated_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("check_in_local_opening_time", TableInfo.Column("check_in_local_opening_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBounds.put("check_in_local_closing_time", TableInfo.Column("check_in_local_closing_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBounds: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesBounds: HashSet<TableInfo.Index> = HashSet(0)
        val _infoBounds: TableInfo = TableInfo("bounds", _columnsBounds, _foreignKeysBounds, _indicesBounds)
        val _existingBounds: TableInfo = TableInfo.read(db, "bounds")
        if (!_infoBounds.equals(_existingBounds)) {
          return RoomOpenHelper.ValidationResult(false, "bounds(com.solvotia.airindia.ui.features.mytrip.core.models.Bounds).\n Expected:\n" + _infoBounds + "\n Found:\n" + _existingBounds)
        }
        // my_trips expects 14 columns. Three of its flags (is_register_trip_called, is_ttt_pnr,
        // is_payment_pending) are required integers.
        val _columnsMyTrips: HashMap<String, TableInfo.Column> = HashMap(14)
        // notNull false with key position 1 matches "id INTEGER" with no NOT NULL plus PRIMARY
        // KEY(id). Adding NOT NULL to either side alone would cause a mismatch.
        _columnsMyTrips.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("reference", TableInfo.Column("reference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("trip_type", TableInfo.Column("trip_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("message_string", TableInfo.Column("message_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("last_modified_time", TableInfo.Column("last_modified_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The capital B in Booking_status must stay as is. Column names are map keys compared as
        // exact strings.
        _columnsMyTrips.put("Booking_status", TableInfo.Column("Booking_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("custom_trip_data", TableInfo.Column("custom_trip_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("custom_trip_data_new", TableInfo.Column("custom_trip_data_new", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("creation_point_of_sale", TableInfo.Column("creation_point_of_sale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("is_register_trip_called", TableInfo.Column("is_register_trip_called", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("is_ttt_pnr", TableInfo.Column("is_ttt_pnr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("is_payment_pending", TableInfo.Column("is_payment_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTrips.put("expiration_date_time_utc", TableInfo.Column("expiration_date_time_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMyTrips: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMyTrips: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMyTrips: TableInfo = TableInfo("my_trips", _columnsMyTrips, _foreignKeysMyTrips, _indicesMyTrips)
        val _existingMyTrips: TableInfo = TableInfo.read(db, "my_trips")
        if (!_infoMyTrips.equals(_existingMyTrips)) {
          return RoomOpenHelper.ValidationResult(false, "my_trips(com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips).\n Expected:\n" + _infoMyTrips + "\n Found:\n" + _existingMyTrips)
        }
        // airports has 16 columns, including is_group and group_code, which star_alliance_airports
        // lacks. updated_at is REAL while created_at and published_at are TEXT.
        val _columnsAirports: HashMap<String, TableInfo.Column> = HashMap(16)
        _columnsAirports.put("airport_city", TableInfo.Column("airport_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("airport_code", TableInfo.Column("airport_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("country_name", TableInfo.Column("country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("airport_name", TableInfo.Column("airport_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("published_at", TableInfo.Column("published_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("updated_at", TableInfo.Column("updated_at", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("is_popular", TableInfo.Column("is_popular", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("portrait_img_url", TableInfo.Column("portrait_img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("landscape_img_url", TableInfo.Column("landscape_img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("is_favourite", TableInfo.Column("is_favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("is_group", TableInfo.Column("is_group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirports.put("group_code", TableInfo.Column("group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAirports: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAirports: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAirports: TableInfo = TableInfo("airports", _columnsAirports, _foreignKeysAirports, _indicesAirports)
        val _existingAirports: TableInfo = TableInfo.read(db, "airports")
        if (!_infoAirports.equals(_existingAirports)) {
          return RoomOpenHelper.ValidationResult(false, "airports(com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails).\n Expected:\n" + _infoAirports + "\n Found:\n" + _existingAirports)
        }
        // class_type has a nullable integer key named class_type_index, separate from
        // class_type_id.
        val _columnsClassType: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsClassType.put("class_type_index", TableInfo.Column("class_type_index", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClassType.put("class_type_id", TableInfo.Column("class_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClassType.put("class_name", TableInfo.Column("class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClassType.put("class_value", TableInfo.Column("class_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClassType.put("cabin_class_image", TableInfo.Column("cabin_class_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysClassType: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesClassType: HashSet<TableInfo.Index> = HashSet(0)
        val _infoClassType: TableInfo = TableInfo("class_type", _columnsClassType, _foreignKeysClassType, _indicesClassType)
        val _existingClassType: TableInfo = TableInfo.read(db, "class_type")
        if (!_infoClassType.equals(_existingClassType)) {
          return RoomOpenHelper.ValidationResult(false, "class_type(com.solvotia.airindia.ui.features.bookflight.core.models.ClassType).\n Expected:\n" + _infoClassType + "\n Found:\n" + _existingClassType)
        }
        // check_in has four columns keyed by my_trip_reference.
        val _columnsCheckIn: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsCheckIn.put("my_trip_reference", TableInfo.Column("my_trip_reference", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckIn.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckIn.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckIn.put("message_string", TableInfo.Column("message_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCheckIn: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCheckIn: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCheckIn: TableInfo = TableInfo("check_in", _columnsCheckIn, _foreignKeysCheckIn, _indicesCheckIn)
        val _existingCheckIn: TableInfo = TableInfo.read(db, "check_in")
        if (!_infoCheckIn.equals(_existingCheckIn)) {
          return RoomOpenHelper.ValidationResult(false, "check_in(com.solvotia.airindia.ui.features.checkin.data.local.entity.CheckIn).\n Expected:\n" + _infoCheckIn + "\n Found:\n" + _existingCheckIn)
        }
        // legs has 39 columns. The ones declared NOT NULL (ids, codes, dates, flight and airline
        // codes, status_code) are the ones marked true here.
        val _columnsLegs: HashMap<String, TableInfo.Column> = HashMap(39)
        _columnsLegs.put("leg_id", TableInfo.Column("leg_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("bound_id", TableInfo.Column("bound_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("my_trip_reference", TableInfo.Column("my_trip_reference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("departure_code", TableInfo.Column("departure_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("departure_city_name", TableInfo.Column("departure_city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("departure_date", TableInfo.Column("departure_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("updated_departure_date", TableInfo.Column("updated_departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("departure_date_utc", TableInfo.Column("departure_date_utc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("updated_departure_date_utc", TableInfo.Column("updated_departure_date_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("arrival_code", TableInfo.Column("arrival_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("arrival_city_name", TableInfo.Column("arrival_city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("arrival_date", TableInfo.Column("arrival_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("updated_arrival_date", TableInfo.Column("updated_arrival_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("arrival_date_utc", TableInfo.Column("arrival_date_utc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("updated_arrival_date_utc", TableInfo.Column("updated_arrival_date_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("flight_number", TableInfo.Column("flight_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("airline_code", TableInfo.Column("airline_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("operating_flight_number", TableInfo.Column("operating_flight_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("operating_airline_code", TableInfo.Column("operating_airline_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("aircraft_name", TableInfo.Column("aircraft_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // duration and updated_duration are TEXT in legs, unlike the INTEGER columns of the same
        // name in bounds.
        _columnsLegs.put("duration", TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("updated_duration", TableInfo.Column("updated_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("departure_terminal", TableInfo.Column("departure_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("arrival_terminal", TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("gate", TableInfo.Column("gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("boarding_pass_ids", TableInfo.Column("boarding_pass_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("journey_element_ids", TableInfo.Column("journey_element_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("retrieve_pnr_pax_ids", TableInfo.Column("retrieve_pnr_pax_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("booking_class", TableInfo.Column("booking_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("departure_airport_name", TableInfo.Column("departure_airport_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("arrival_airport_name", TableInfo.Column("arrival_airport_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("retrieve_pnr_flight_id", TableInfo.Column("retrieve_pnr_flight_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("journey_id", TableInfo.Column("journey_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // status_code is the only non-key status column that must be non-null. flight_status stays
        // nullable.
        _columnsLegs.put("status_code", TableInfo.Column("status_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("flight_status", TableInfo.Column("flight_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("check_in_utc_opening_time", TableInfo.Column("check_in_utc_opening_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("check_in_local_opening_time", TableInfo.Column("check_in_local_opening_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("check_in_utc_closing_time", TableInfo.Column("check_in_utc_closing_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegs.put("check_in_local_closing_time", TableInfo.Column("check_in_local_closing_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLegs: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLegs: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLegs: TableInfo = TableInfo("legs", _columnsLegs, _foreignKeysLegs, _indicesLegs)
        val _existingLegs: TableInfo = TableInfo.read(db, "legs")
        if (!_infoLegs.equals(_existingLegs)) {
          return RoomOpenHelper.ValidationResult(false, "legs(com.solvotia.airindia.ui.features.mytrip.core.models.Legs).\n Expected:\n" + _infoLegs + "\n Found:\n" + _existingLegs)
        }
        // boarding_pass has 34 columns. Only id, my_trip_reference and flight_number are required.
        val _columnsBoardingPass: HashMap<String, TableInfo.Column> = HashMap(34)
        _columnsBoardingPass.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("boarding_pass_id", TableInfo.Column("boarding_pass_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("my_trip_reference", TableInfo.Column("my_trip_reference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Journey_id keeps its capital J, because column names are compared as exact strings.
        _columnsBoardingPass.put("Journey_id", TableInfo.Column("Journey_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("flight_number", TableInfo.Column("flight_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("boarding_date", TableInfo.Column("boarding_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("departure_code", TableInfo.Column("departure_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("departure_date", TableInfo.Column("departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("arrival_code", TableInfo.Column("arrival_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("arrival_date", TableInfo.Column("arrival_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("class_type", TableInfo.Column("class_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("seat", TableInfo.Column("seat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("terminal", TableInfo.Column("terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("gate", TableInfo.Column("gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("boarding_no", TableInfo.Column("boarding_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("qr_code", TableInfo.Column("qr_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("qr_code_new", TableInfo.Column("qr_code_new", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("qr_code_download_link", TableInfo.Column("qr_code_download_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("e_ticket_number", TableInfo.Column("e_ticket_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("frequent_flyer", TableInfo.Column("frequent_flyer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("company_code", TableInfo.Column("company_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("alliance_tier_level", TableInfo.Column("alliance_tier_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("tier_level", TableInfo.Column("tier_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("add_ons", TableInfo.Column("add_ons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("boarding_pass_string", TableInfo.Column("boarding_pass_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("departure_city_name", TableInfo.Column("departure_city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("arrival_city_name", TableInfo.Column("arrival_city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("has_psa_precheck", TableInfo.Column("has_psa_precheck", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("is_missing_passes", TableInfo.Column("is_missing_passes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("name_type", TableInfo.Column("name_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("arrival_terminal", TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("zone_info", TableInfo.Column("zone_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBoardingPass: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesBoardingPass: HashSet<TableInfo.Index> = HashSet(0)
        val _infoBoardingPass: TableInfo = TableInfo("boarding_pass", _columnsBoardingPass, _foreignKeysBoardingPass, _indicesBoardingPass)
        val _existingBoardingPass: TableInfo = TableInfo.read(db, "boarding_pass")
        if (!_infoBoardingPass.equals(_existingBoardingPass)) {
          return RoomOpenHelper.ValidationResult(false, "boarding_pass(com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass).\n Expected:\n" + _infoBoardingPass + "\n Found:\n" + _existingBoardingPass)
        }
        // splash_items has 12 columns keyed by id text. Every other column is nullable.
        val _columnsSplashItems: HashMap<String, TableInfo.Column> = HashMap(12)
        _columnsSplashItems.put("audio", TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSplashItems.put("bestTimeToVisit", TableInfo.Column("bestTimeToVisit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSplashItems.put("bestTimeToVisitLabel", TableInfo.Column("bestTimeToVisitLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSplashItems.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSplashItems.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSplashItems.put("img", TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSplashItems.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSplashItems.put("nearestAirport", TableInfo.Column("nearestAirport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSplashItems.put("nearestAirportLabel", TableInfo.Column("nearestAirportLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSplashItems.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSplashItems.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSplashItems.put("whatsOnMySplashText", TableInfo.Column("whatsOnMySplashText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSplashItems: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesSplashItems: HashSet<TableInfo.Index> = HashSet(0)
        val _infoSplashItems: TableInfo = TableInfo("splash_items", _columnsSplashItems, _foreignKeysSplashItems, _indicesSplashItems)
        val _existingSplashItems: TableInfo = TableInfo.read(db, "splash_items")
        if (!_infoSplashItems.equals(_existingSplashItems)) {
          return RoomOpenHelper.ValidationResult(false, "splash_items(com.solvotia.airindia.ui.features.splash.core.models.SplashResponse.Data.SplashList.SplashItem).\n Expected:\n" + _infoSplashItems + "\n Found:\n" + _existingSplashItems)
        }
        // explore_india has 15 columns with an AUTOINCREMENT integer id. Like splash_items it has
        // a type column, but it adds homePageIndex, shortdesc, version and lastModifiedDate.
        val _columnsExploreIndiaItem: HashMap<String, TableInfo.Column> = HashMap(15)
        _columnsExploreIndiaItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("audio", TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("bestTimeToVisit", TableInfo.Column("bestTimeToVisit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("bestTimeToVisitLabel", TableInfo.Column("bestTimeToVisitLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("homePageIndex", TableInfo.Column("homePageIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("img", TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("nearestAirport", TableInfo.Column("nearestAirport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("nearestAirportLabel", TableInfo.Column("nearestAirportLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("shortdesc", TableInfo.Column("shortdesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("version", TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExploreIndiaItem.put("lastModifiedDate", TableInfo.Column("lastModifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExploreIndiaItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesExploreIndiaItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoExploreIndiaItem: TableInfo = TableInfo("explore_india", _columnsExploreIndiaItem, _foreignKeysExploreIndiaItem, _indicesExploreIndiaItem)
        val _existingExploreIndiaItem: TableInfo = TableInfo.read(db, "explore_india")
        if (!_infoExploreIndiaItem.equals(_existingExploreIndiaItem)) {
          return RoomOpenHelper.ValidationResult(false, "explore_india(com.solvotia.airindia.ui.features.home.core.models.HomeData.Data.ExploreIndiaList.ExploreIndiaItem).\n Expected:\n" + _infoExploreIndiaItem + "\n Found:\n" + _existingExploreIndiaItem)
        }
        // popular_destinations has eight columns with an integer key.
        val _columnsPopularDestinationItem: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsPopularDestinationItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopularDestinationItem.put("audio", TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopularDestinationItem.put("fromAirport", TableInfo.Column("fromAirport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopularDestinationItem.put("homePageIndex", TableInfo.Column("homePageIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopularDestinationItem.put("img", TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopularDestinationItem.put("toAirport", TableInfo.Column("toAirport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopularDestinationItem.put("version", TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopularDestinationItem.put("lastModifiedDate", TableInfo.Column("lastModifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPopularDestinationItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPopularDestinationItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPopularDestinationItem: TableInfo = TableInfo("popular_destinations", _columnsPopularDestinationItem, _foreignKeysPopularDestinationItem, _indicesPopularDestinationItem)
        val _existingPopularDestinationItem: TableInfo = TableInfo.read(db, "popular_destinations")
        if (!_infoPopularDestinationItem.equals(_existingPopularDestinationItem)) {
          return RoomOpenHelper.ValidationResult(false, "popular_destinations(com.solvotia.airindia.ui.features.home.core.models.HomeData.Data.PopularDestinationsList.PopularDestinationItem).\n Expected:\n" + _infoPopularDestinationItem + "\n Found:\n" + _existingPopularDestinationItem)
        }
        // prepare_your_travel has eight columns with an integer key. Only the key is non-null.
        val _columnsPrepareYourTravelItem: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsPrepareYourTravelItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrepareYourTravelItem.put("homePageIndex", TableInfo.Column("homePageIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrepareYourTravelItem.put("img", TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrepareYourTravelItem.put("subTitle", TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrepareYourTravelItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrepareYourTravelItem.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrepareYourTravelItem.put("version", TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrepareYourTravelItem.put("lastModifiedDate", TableInfo.Column("lastModifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPrepareYourTravelItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPrepareYourTravelItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPrepareYourTravelItem: TableInfo = TableInfo("prepare_your_travel", _columnsPrepareYourTravelItem, _foreignKeysPrepareYourTravelItem, _indicesPrepareYourTravelItem)
        val _existingPrepareYourTravelItem: TableInfo = TableInfo.read(db, "prepare_your_travel")
        if (!_infoPrepareYourTravelItem.equals(_existingPrepareYourTravelItem)) {
          return RoomOpenHelper.ValidationResult(false, "prepare_your_travel(com.solvotia.airindia.ui.features.home.core.models.HomeData.Data.PrepareYourTravelList.PrepareYourTravelItem).\n Expected:\n" + _infoPrepareYourTravelItem + "\n Found:\n" + _existingPrepareYourTravelItem)
        }
        // flight_booking_recent has ten columns. tripType, selectedDates and passengerDetails are
        // required text, and updatedTime is a nullable INTEGER.
        val _columnsFlightBookingDetails: HashMap<String, TableInfo.Column> = HashMap(10)
        _columnsFlightBookingDetails.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightBookingDetails.put("tripType", TableInfo.Column("tripType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightBookingDetails.put("airportList", TableInfo.Column("airportList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightBookingDetails.put("selectedDates", TableInfo.Column("selectedDates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightBookingDetails.put("passengerDetails", TableInfo.Column("passengerDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightBookingDetails.put("concessionDetails", TableInfo.Column("concessionDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightBookingDetails.put("classType", TableInfo.Column("classType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightBookingDetails.put("promoCode", TableInfo.Column("promoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightBookingDetails.put("payBy", TableInfo.Column("payBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightBookingDetails.put("updatedTime", TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFlightBookingDetails: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFlightBookingDetails: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFlightBookingDetails: TableInfo = TableInfo("flight_booking_recent", _columnsFlightBookingDetails, _foreignKeysFlightBookingDetails, _indicesFlightBookingDetails)
        val _existingFlightBookingDetails: TableInfo = TableInfo.read(db, "flight_booking_recent")
        if (!_infoFlightBookingDetails.equals(_existingFlightBookingDetails)) {
          return RoomOpenHelper.ValidationResult(false, "flight_booking_recent(com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails).\n Expected:\n" + _infoFlightBookingDetails + "\n Found:\n" + _existingFlightBookingDetails)
        }
        // loyalty_landing_banner requires a title as well as its text id.
        val _columnsLoyaltyLandingBanner: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsLoyaltyLandingBanner.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyLandingBanner.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyLandingBanner.put("img", TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyLandingBanner.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLoyaltyLandingBanner: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLoyaltyLandingBanner: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLoyaltyLandingBanner: TableInfo = TableInfo("loyalty_landing_banner", _columnsLoyaltyLandingBanner, _foreignKeysLoyaltyLandingBanner, _indicesLoyaltyLandingBanner)
        val _existingLoyaltyLandingBanner: TableInfo = TableInfo.read(db, "loyalty_landing_banner")
        if (!_infoLoyaltyLandingBanner.equals(_existingLoyaltyLandingBanner)) {
          return RoomOpenHelper.ValidationResult(false, "loyalty_landing_banner(com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner).\n Expected:\n" + _infoLoyaltyLandingBanner + "\n Found:\n" + _existingLoyaltyLandingBanner)
        }
        // loyalty_membership has four columns with an integer key; tiers, description and title
        // are nullable text.
        val _columnsMembership: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsMembership.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembership.put("tiers", TableInfo.Column("tiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembership.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembership.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMembership: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMembership: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMembership: TableInfo = TableInfo("loyalty_membership", _columnsMembership, _foreignKeysMembership, _indicesMembership)
        val _existingMembership: TableInfo = TableInfo.read(db, "loyalty_membership")
        if (!_infoMembership.equals(_existingMembership)) {
          return RoomOpenHelper.ValidationResult(false, "loyalty_membership(com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData.Data.PremiumtiersList.Items).\n Expected:\n" + _infoMembership + "\n Found:\n" + _existingMembership)
        }
        // our_partners has 16 columns. Apart from its integer key, every column is nullable text.
        val _columnsPartnersadsDataItem: HashMap<String, TableInfo.Column> = HashMap(16)
        _columnsPartnersadsDataItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("partnerCode", TableInfo.Column("partnerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("bannerImage", TableInfo.Column("bannerImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("lastModifierTime", TableInfo.Column("lastModifierTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("bookButtonLink", TableInfo.Column("bookButtonLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("bookButtonText", TableInfo.Column("bookButtonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("exploreMoreLink", TableInfo.Column("exploreMoreLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("exploreMoreText", TableInfo.Column("exploreMoreText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("howToAvailDescription", TableInfo.Column("howToAvailDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("descriptionHtml", TableInfo.Column("descriptionHtml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("altText", TableInfo.Column("altText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartnersadsDataItem.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPartnersadsDataItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPartnersadsDataItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPartnersadsDataItem: TableInfo = TableInfo("our_partners", _columnsPartnersadsDataItem, _foreignKeysPartnersadsDataItem, _indicesPartnersadsDataItem)
        val _existingPartnersadsDataItem: TableInfo = TableInfo.read(db, "our_partners")
        if (!_infoPartnersadsDataItem.equals(_existingPartnersadsDataItem)) {
          return RoomOpenHelper.ValidationResult(false, "our_partners(com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData.PartnersadsDataItem).\n Expected:\n" + _infoPartnersadsDataItem + "\n Found:\n" + _existingPartnersadsDataItem)
        }
        // my_membership has 14 columns keyed by text id, including separate encrypted variants of
        // contact and individual.
        val _columnsMyMembershipData: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsMyMembershipData.put("contact", TableInfo.Column("contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("enrolmentDate", TableInfo.Column("enrolmentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("enrolmentSource", TableInfo.Column("enrolmentSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("individual", TableInfo.Column("individual", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("loyaltyAward", TableInfo.Column("loyaltyAward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("mainTier", TableInfo.Column("mainTier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("membershipId", TableInfo.Column("membershipId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("meta", TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("subType", TableInfo.Column("subType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("contactEncrypt", TableInfo.Column("contactEncrypt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyMembershipData.put("individualEncrypt", TableInfo.Column("individualEncrypt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMyMembershipData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMyMembershipData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMyMembershipData: TableInfo = TableInfo("my_membership", _columnsMyMembershipData, _foreignKeysMyMembershipData, _indicesMyMembershipData)
        val _existingMyMembershipData: TableInfo = TableInfo.read(db, "my_membership")
        if (!_infoMyMembershipData.equals(_existingMyMembershipData)) {
          return RoomOpenHelper.ValidationResult(false, "my_membership(com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData).\n Expected:\n" + _infoMyMembershipData + "\n Found:\n" + _existingMyMembershipData)
        }
        // my_tier has 17 columns. maintain is the only required non-key column; isActive and
        // isCancelled are nullable integers.
        val _columnsTierData: HashMap<String, TableInfo.Column> = HashMap(17)
        _columnsTierData.put("airlinePriorityCode", TableInfo.Column("airlinePriorityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("code", TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("isActive", TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("isCancelled", TableInfo.Column("isCancelled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("issueDate", TableInfo.Column("issueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("level", TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("maintain", TableInfo.Column("maintain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("qualificationPeriodStartDate", TableInfo.Column("qualificationPeriodStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("targets", TableInfo.Column("targets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("tierType", TableInfo.Column("tierType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("validityStartDate", TableInfo.Column("validityStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierData.put("validityEndDate", TableInfo.Column("validityEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTierData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTierData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTierData: TableInfo = TableInfo("my_tier", _columnsTierData, _foreignKeysTierData, _indicesTierData)
        val _existingTierData: TableInfo = TableInfo.read(db, "my_tier")
        if (!_infoTierData.equals(_existingTierData)) {
          return RoomOpenHelper.ValidationResult(false, "my_tier(com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData.ResponsePayload.TierData).\n Expected:\n" + _infoTierData + "\n Found:\n" + _existingTierData)
        }
        // tier_benefits_new has four columns with an integer key.
        val _columnsTierBenefitsItem: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsTierBenefitsItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierBenefitsItem.put("tierName", TableInfo.Column("tierName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierBenefitsItem.put("benefits", TableInfo.Column("benefits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTierBenefitsItem.put("attractions", TableInfo.Column("attractions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTierBenefitsItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTierBenefitsItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTierBenefitsItem: TableInfo = TableInfo("tier_benefits_new", _columnsTierBenefitsItem, _foreignKeysTierBenefitsItem, _indicesTierBenefitsItem)
        val _existingTierBenefitsItem: TableInfo = TableInfo.read(db, "tier_benefits_new")
        if (!_infoTierBenefitsItem.equals(_existingTierBenefitsItem)) {
          return RoomOpenHelper.ValidationResult(false, "tier_benefits_new(com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits.TierBenefitsItem).\n Expected:\n" + _infoTierBenefitsItem + "\n Found:\n" + _existingTierBenefitsItem)
        }
        // my_activities_response_payload lists its integer key last. Map order does not matter;
        // only the names and properties must match.
        val _columnsResponsePayload: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsResponsePayload.put("data", TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponsePayload.put("errors", TableInfo.Column("errors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponsePayload.put("included", TableInfo.Column("included", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponsePayload.put("meta", TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponsePayload.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResponsePayload: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesResponsePayload: HashSet<TableInfo.Index> = HashSet(0)
        val _infoResponsePayload: TableInfo = TableInfo("my_activities_response_payload", _columnsResponsePayload, _foreignKeysResponsePayload, _indicesResponsePayload)
        val _existingResponsePayload: TableInfo = TableInfo.read(db, "my_activities_response_payload")
        if (!_infoResponsePayload.equals(_existingResponsePayload)) {
          return RoomOpenHelper.ValidationResult(false, "my_activities_response_payload(com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData.ResponsePayload).\n Expected:\n" + _infoResponsePayload + "\n Found:\n" + _existingResponsePayload)
        }
        // my_recent_activities_evolved has 12 columns keyed by text id. isHidden is a nullable
        // integer.
        val _columnsActivitiesPage: HashMap<String, TableInfo.Column> = HashMap(12)
        _columnsActivitiesPage.put("history", TableInfo.Column("history", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesPage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesPage.put("isHidden", TableInfo.Column("isHidden", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesPage.put("membership", TableInfo.Column("membership", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesPage.put("meta", TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesPage.put("related", TableInfo.Column("related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesPage.put("snapshot", TableInfo.Column("snapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesPage.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesPage.put("subType", TableInfo.Column("subType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesPage.put("transaction", TableInfo.Column("transaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesPage.put("includedActivityDetail", TableInfo.Column("includedActivityDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesPage.put("dateForFilter", TableInfo.Column("dateForFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivitiesPage: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesActivitiesPage: HashSet<TableInfo.Index> = HashSet(0)
        val _infoActivitiesPage: TableInfo = TableInfo("my_recent_activities_evolved", _columnsActivitiesPage, _foreignKeysActivitiesPage, _indicesActivitiesPage)
        val _existingActivitiesPage: TableInfo = TableInfo.read(db, "my_recent_activities_evolved")
        if (!_infoActivitiesPage.equals(_existingActivitiesPage)) {
          return RoomOpenHelper.ValidationResult(false, "my_recent_activities_evolved(com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage).\n Expected:\n" + _infoActivitiesPage + "\n Found:\n" + _existingActivitiesPage)
        }
        // my_balance has two columns: awards text and an integer key.
        val _columnsAwardData: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsAwardData.put("awards", TableInfo.Column("awards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAwardData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAwardData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAwardData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAwardData: TableInfo = TableInfo("my_balance", _columnsAwardData, _foreignKeysAwardData, _indicesAwardData)
        val _existingAwardData: TableInfo = TableInfo.read(db, "my_balance")
        if (!_infoAwardData.equals(_existingAwardData)) {
          return RoomOpenHelper.ValidationResult(false, "my_balance(com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData.ResponsePayload.AwardData).\n Expected:\n" + _infoAwardData + "\n Found:\n" + _existingAwardData)
        }
        // my_claim_status keys on itemId. Its id column is required but has key position 0, so it
        // is not part of the primary key.
        val _columnsClaimHistoryData: HashMap<String, TableInfo.Column> = HashMap(10)
        _columnsClaimHistoryData.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaimHistoryData.put("flight", TableInfo.Column("flight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaimHistoryData.put("flowIdentifier", TableInfo.Column("flowIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaimHistoryData.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaimHistoryData.put("mode", TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaimHistoryData.put("nameCheckOverride", TableInfo.Column("nameCheckOverride", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaimHistoryData.put("processReport", TableInfo.Column("processReport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaimHistoryData.put("resourceId", TableInfo.Column("resourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaimHistoryData.put("skipMaxEntryDayCheck", TableInfo.Column("skipMaxEntryDayCheck", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaimHistoryData.put("source", TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysClaimHistoryData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesClaimHistoryData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoClaimHistoryData: TableInfo = TableInfo("my_claim_status", _columnsClaimHistoryData, _foreignKeysClaimHistoryData, _indicesClaimHistoryData)
        val _existingClaimHistoryData: TableInfo = TableInfo.read(db, "my_claim_status")
        if (!_infoClaimHistoryData.equals(_existingClaimHistoryData)) {
          return RoomOpenHelper.ValidationResult(false, "my_claim_status(com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse.ResponsePayload.ClaimHistoryData).\n Expected:\n" + _infoClaimHistoryData + "\n Found:\n" + _existingClaimHistoryData)
        }
        // lounge_recent_airport is keyed by airportCode, so saving an airport that is already
        // stored must replace or update the row rather than add another.
        val _columnsLoungeRecentAirport: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsLoungeRecentAirport.put("currentDate", TableInfo.Column("currentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoungeRecentAirport.put("airportCode", TableInfo.Column("airportCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoungeRecentAirport.put("airportName", TableInfo.Column("airportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoungeRecentAirport.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoungeRecentAirport.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLoungeRecentAirport: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLoungeRecentAirport: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLoungeRecentAirport: TableInfo = TableInfo("lounge_recent_airport", _columnsLoungeRecentAirport, _foreignKeysLoungeRecentAirport, _indicesLoungeRecentAirport)
        val _existingLoungeRecentAirport: TableInfo = TableInfo.read(db, "lounge_recent_airport")
        if (!_infoLoungeRecentAirport.equals(_existingLoungeRecentAirport)) {
          return RoomOpenHelper.ValidationResult(false, "lounge_recent_airport(com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport).\n Expected:\n" + _infoLoungeRecentAirport + "\n Found:\n" + _existingLoungeRecentAirport)
        }
        // pax_table has 16 columns. The first six, key included, are required.
        val _columnsPaxTable: HashMap<String, TableInfo.Column> = HashMap(16)
        _columnsPaxTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("my_trip_reference", TableInfo.Column("my_trip_reference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("passenger_type", TableInfo.Column("passenger_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("retrieve_pnr_pax_id", TableInfo.Column("retrieve_pnr_pax_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("journey_api_personal_id", TableInfo.Column("journey_api_personal_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("ffpNumber", TableInfo.Column("ffpNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("date_of_birth", TableInfo.Column("date_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("ticketNumber", TableInfo.Column("ticketNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("mobileNumber", TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("retrieve_pnr_accompany_pax_id", TableInfo.Column("retrieve_pnr_accompany_pax_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaxTable.put("journey_api_accompany_personal_id", TableInfo.Column("journey_api_accompany_personal_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaxTable: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPaxTable: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPaxTable: TableInfo = TableInfo("pax_table", _columnsPaxTable, _foreignKeysPaxTable, _indicesPaxTable)
        val _existingPaxTable: TableInfo = TableInfo.read(db, "pax_table")
        if (!_infoPaxTable.equals(_existingPaxTable)) {
          return RoomOpenHelper.ValidationResult(false, "pax_table(com.solvotia.airindia.ui.features.mytrip.core.models.PaxTable).\n Expected:\n" + _infoPaxTable + "\n Found:\n" + _existingPaxTable)
        }
        // check_in_table has four columns, and all of them are required.
        val _columnsCheckInTable: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsCheckInTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInTable.put("journey_element_id", TableInfo.Column("journey_element_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInTable.put("is_checked_in", TableInfo.Column("is_checked_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInTable.put("my_trip_reference", TableInfo.Column("my_trip_reference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCheckInTable: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCheckInTable: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCheckInTable: TableInfo = TableInfo("check_in_table", _columnsCheckInTable, _foreignKeysCheckInTable, _indicesCheckInTable)
        val _existingCheckInTable: TableInfo = TableInfo.read(db, "check_in_table")
        if (!_infoCheckInTable.equals(_existingCheckInTable)) {
          return RoomOpenHelper.ValidationResult(false, "check_in_table(com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable).\n Expected:\n" + _infoCheckInTable + "\n Found:\n" + _existingCheckInTable)
        }
        // journey_elements has five columns. Apart from the key, all are nullable, including
        // my_trip_reference.
        val _columnsJourneyElements: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsJourneyElements.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJourneyElements.put("journey_element_id", TableInfo.Column("journey_element_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJourneyElements.put("journey_traveller_id", TableInfo.Column("journey_traveller_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJourneyElements.put("my_trip_reference", TableInfo.Column("my_trip_reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJourneyElements.put("is_missing_passes", TableInfo.Column("is_missing_passes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysJourneyElements: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesJourneyElements: HashSet<TableInfo.Index> = HashSet(0)
        val _infoJourneyElements: TableInfo = TableInfo("journey_elements", _columnsJourneyElements, _foreignKeysJourneyElements, _indicesJourneyElements)
        val _existingJourneyElements: TableInfo = TableInfo.read(db, "journey_elements")
        if (!_infoJourneyElements.equals(_existingJourneyElements)) {
          return RoomOpenHelper.ValidationResult(false, "journey_elements(com.solvotia.airindia.ui.features.mytrip.core.models.JourneyElements).\n Expected:\n" + _infoJourneyElements + "\n Found:\n" + _existingJourneyElements)
        }
        // total_fare_table has seven columns. Only fare_with_decimal may be null.
        val _columnsTotalFareTable: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsTotalFareTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalFareTable.put("my_trip_reference", TableInfo.Column("my_trip_reference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalFareTable.put("fare", TableInfo.Column("fare", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalFareTable.put("fare_type", TableInfo.Column("fare_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalFareTable.put("fare_currency", TableInfo.Column("fare_currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalFareTable.put("fare_with_decimal", TableInfo.Column("fare_with_decimal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalFareTable.put("decimal_place", TableInfo.Column("decimal_place", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTotalFareTable: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTotalFareTable: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTotalFareTable: TableInfo = TableInfo("total_fare_table", _columnsTotalFareTable, _foreignKeysTotalFareTable, _indicesTotalFareTable)
        val _existingTotalFareTable: TableInfo = TableInfo.read(db, "total_fare_table")
        if (!_infoTotalFareTable.equals(_existingTotalFareTable)) {
          return RoomOpenHelper.ValidationResult(false, "total_fare_table(com.solvotia.airindia.ui.features.mytrip.core.models.TotalFareTable).\n Expected:\n" + _infoTotalFareTable + "\n Found:\n" + _existingTotalFareTable)
        }
        // additional_services_table has 15 columns. Only the key and my_trip_reference are
        // required.
        val _columnsAdditionalServicesTable: HashMap<String, TableInfo.Column> = HashMap(15)
        _columnsAdditionalServicesTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("my_trip_reference", TableInfo.Column("my_trip_reference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("leg_id", TableInfo.Column("leg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("retrieve_pnr_pax_id", TableInfo.Column("retrieve_pnr_pax_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("service_cost", TableInfo.Column("service_cost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("service_cost_decimal", TableInfo.Column("service_cost_decimal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("decimal_place", TableInfo.Column("decimal_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("service_fare_currency", TableInfo.Column("service_fare_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("serviceValue", TableInfo.Column("serviceValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("service_code", TableInfo.Column("service_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("service_label", TableInfo.Column("service_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("service_number", TableInfo.Column("service_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("service_type", TableInfo.Column("service_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("service_unit", TableInfo.Column("service_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionalServicesTable.put("service_quantity", TableInfo.Column("service_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAdditionalServicesTable: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAdditionalServicesTable: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAdditionalServicesTable: TableInfo = TableInfo("additional_services_table", _columnsAdditionalServicesTable, _foreignKeysAdditionalServicesTable, _indicesAdditionalServicesTable)
        val _existingAdditionalServicesTable: TableInfo = TableInfo.read(db, "additional_services_table")
        if (!_infoAdditionalServicesTable.equals(_existingAdditionalServicesTable)) {
          return RoomOpenHelper.ValidationResult(false, "additional_services_table(com.solvotia.airindia.ui.features.mytrip.core.models.AdditionalServicesTable).\n Expected:\n" + _infoAdditionalServicesTable + "\n Found:\n" + _existingAdditionalServicesTable)
        }
        // discover_destination uses discoverIndex as its key and keeps a nullable text id beside
        // it.
        val _columnsDiscoverDestinationItem: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsDiscoverDestinationItem.put("discoverIndex", TableInfo.Column("discoverIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("fromAirport", TableInfo.Column("fromAirport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("homePageIndex", TableInfo.Column("homePageIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("lastModifiedDate", TableInfo.Column("lastModifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("nativeRedirection", TableInfo.Column("nativeRedirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("shortDescription", TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("targetedPlatform", TableInfo.Column("targetedPlatform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("toAirport", TableInfo.Column("toAirport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("version", TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscoverDestinationItem.put("webRedirectionUrl", TableInfo.Column("webRedirectionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDiscoverDestinationItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDiscoverDestinationItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDiscoverDestinationItem: TableInfo = TableInfo("discover_destination", _columnsDiscoverDestinationItem, _foreignKeysDiscoverDestinationItem, _indicesDiscoverDestinationItem)
        val _existingDiscoverDestinationItem: TableInfo = TableInfo.read(db, "discover_destination")
        if (!_infoDiscoverDestinationItem.equals(_existingDiscoverDestinationItem)) {
          return RoomOpenHelper.ValidationResult(false, "discover_destination(com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationItem).\n Expected:\n" + _infoDiscoverDestinationItem + "\n Found:\n" + _existingDiscoverDestinationItem)
        }
        // flight_status_recent_search has eight columns keyed by recentID text. isDeparting and
        // updatedTime are required.
        val _columnsRecentFlightStatus: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsRecentFlightStatus.put("recentID", TableInfo.Column("recentID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentFlightStatus.put("origin", TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentFlightStatus.put("destination", TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentFlightStatus.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentFlightStatus.put("carrierCode", TableInfo.Column("carrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentFlightStatus.put("timeStamp", TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentFlightStatus.put("isDeparting", TableInfo.Column("isDeparting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentFlightStatus.put("updatedTime", TableInfo.Column("updatedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentFlightStatus: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesRecentFlightStatus: HashSet<TableInfo.Index> = HashSet(0)
        val _infoRecentFlightStatus: TableInfo = TableInfo("flight_status_recent_search", _columnsRecentFlightStatus, _foreignKeysRecentFlightStatus, _indicesRecentFlightStatus)
        val _existingRecentFlightStatus: TableInfo = TableInfo.read(db, "flight_status_recent_search")
        if (!_infoRecentFlightStatus.equals(_existingRecentFlightStatus)) {
          return RoomOpenHelper.ValidationResult(false, "flight_status_recent_search(com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus).\n Expected:\n" + _infoRecentFlightStatus + "\n Found:\n" + _existingRecentFlightStatus)
        }
        // loyalty_country has six columns keyed by countryCode. CountryName keeps its capital C,
        // and blocked is a required integer.
        val _columnsLoyaltyCountry: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsLoyaltyCountry.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyCountry.put("CountryName", TableInfo.Column("CountryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyCountry.put("telCountryCode", TableInfo.Column("telCountryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyCountry.put("nationalityCode", TableInfo.Column("nationalityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyCountry.put("nationalityName", TableInfo.Column("nationalityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyCountry.put("blocked", TableInfo.Column("blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLoyaltyCountry: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLoyaltyCountry: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLoyaltyCountry: TableInfo = TableInfo("loyalty_country", _columnsLoyaltyCountry, _foreignKeysLoyaltyCountry, _indicesLoyaltyCountry)
        val _existingLoyaltyCountry: TableInfo = TableInfo.read(db, "loyalty_country")
        if (!_infoLoyaltyCountry.equals(_existingLoyaltyCountry)) {
          return RoomOpenHelper.ValidationResult(false, "loyalty_country(com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry).\n Expected:\n" + _infoLoyaltyCountry + "\n Found:\n" + _existingLoyaltyCountry)
        }
        // loyalty_state has four columns keyed by text id. countryCode here is plain text with no
        // foreign key to loyalty_country.
        val _columnsLoyaltyState: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsLoyaltyState.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyState.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyState.put("stateCode", TableInfo.Column("stateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyState.put("stateName", TableInfo.Column("stateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLoyaltyState: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLoyaltyState: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLoyaltyState: TableInfo = TableInfo("loyalty_state", _columnsLoyaltyState, _foreignKeysLoyaltyState, _indicesLoyaltyState)
        val _existingLoyaltyState: TableInfo = TableInfo.read(db, "loyalty_state")
        if (!_infoLoyaltyState.equals(_existingLoyaltyState)) {
          return RoomOpenHelper.ValidationResult(false, "loyalty_state(com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState).\n Expected:\n" + _infoLoyaltyState + "\n Found:\n" + _existingLoyaltyState)
        }
        // profile_metadata has two columns keyed by name.
        val _columnsProfileMetadataItemsItem: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsProfileMetadataItemsItem.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfileMetadataItemsItem.put("properties", TableInfo.Column("properties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfileMetadataItemsItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesProfileMetadataItemsItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoProfileMetadataItemsItem: TableInfo = TableInfo("profile_metadata", _columnsProfileMetadataItemsItem, _foreignKeysProfileMetadataItemsItem, _indicesProfileMetadataItemsItem)
        val _existingProfileMetadataItemsItem: TableInfo = TableInfo.read(db, "profile_metadata")
        if (!_infoProfileMetadataItemsItem.equals(_existingProfileMetadataItemsItem)) {
          return RoomOpenHelper.ValidationResult(false, "profile_metadata(com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata.ItemsItem).\n Expected:\n" + _infoProfileMetadataItemsItem + "\n Found:\n" + _existingProfileMetadataItemsItem)
        }
        // airline uses a separate integer uId as its key, so id is a nullable, non-unique text
        // column.
        val _columnsAirline: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsAirline.put("uId", TableInfo.Column("uId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirline.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirline.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAirline: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAirline: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAirline: TableInfo = TableInfo("airline", _columnsAirline, _foreignKeysAirline, _indicesAirline)
        val _existingAirline: TableInfo = TableInfo.read(db, "airline")
        if (!_infoAirline.equals(_existingAirline)) {
          return RoomOpenHelper.ValidationResult(false, "airline(com.solvotia.airindia.ui.features.loyalty.core.models.AirlineResponse.AirlineResponseData).\n Expected:\n" + _infoAirline + "\n Found:\n" + _existingAirline)
        }
        // star_claim_point_airlines has four columns with a uId integer key.
        val _columnsStarClaimPointAirlines: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsStarClaimPointAirlines.put("uId", TableInfo.Column("uId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStarClaimPointAirlines.put("airline_name", TableInfo.Column("airline_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStarClaimPointAirlines.put("retro_period", TableInfo.Column("retro_period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStarClaimPointAirlines.put("airline_code", TableInfo.Column("airline_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStarClaimPointAirlines: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesStarClaimPointAirlines: HashSet<TableInfo.Index> = HashSet(0)
        val _infoStarClaimPointAirlines: TableInfo = TableInfo("star_claim_point_airlines", _columnsStarClaimPointAirlines, _foreignKeysStarClaimPointAirlines, _indicesStarClaimPointAirlines)
        val _existingStarClaimPointAirlines: TableInfo = TableInfo.read(db, "star_claim_point_airlines")
        if (!_infoStarClaimPointAirlines.equals(_existingStarClaimPointAirlines)) {
          return RoomOpenHelper.ValidationResult(false, "star_claim_point_airlines(com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance).\n Expected:\n" + _infoStarClaimPointAirlines + "\n Found:\n" + _existingStarClaimPointAirlines)
        }
        // dining_menu has one column, menu_code, as its text key. Child tables below refer to it.
        val _columnsDiningMenu: HashMap<String, TableInfo.Column> = HashMap(1)
        _columnsDiningMenu.put("menu_code", TableInfo.Column("menu_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDiningMenu: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDiningMenu: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDiningMenu: TableInfo = TableInfo("dining_menu", _columnsDiningMenu, _foreignKeysDiningMenu, _indicesDiningMenu)
        val _existingDiningMenu: TableInfo = TableInfo.read(db, "dining_menu")
        if (!_infoDiningMenu.equals(_existingDiningMenu)) {
          return RoomOpenHelper.ValidationResult(false, "dining_menu(com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.DiningMenu).\n Expected:\n" + _infoDiningMenu + "\n Found:\n" + _existingDiningMenu)
        }
        // menu_drinks has four columns and one foreign key, so its foreign-key set is sized for
        // one entry.
        val _columnsMenuDrinks: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsMenuDrinks.put("drinks_id", TableInfo.Column("drinks_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuDrinks.put("menu_code", TableInfo.Column("menu_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuDrinks.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuDrinks.put("drinks_order", TableInfo.Column("drinks_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMenuDrinks: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // ForeignKey arguments: parent table, ON DELETE action, ON UPDATE action, child columns,
        // parent columns. This matches "REFERENCES dining_menu(menu_code) ON UPDATE NO ACTION ON
        // DELETE CASCADE" in createAllTables.
        _foreignKeysMenuDrinks.add(TableInfo.ForeignKey("dining_menu", "CASCADE", "NO ACTION", listOf("menu_code"), listOf("menu_code")))
        val _indicesMenuDrinks: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMenuDrinks: TableInfo = TableInfo("menu_drinks", _columnsMenuDrinks, _foreignKeysMenuDrinks, _indicesMenuDrinks)
        val _existingMenuDrinks: TableInfo = TableInfo.read(db, "menu_drinks")
        if (!_infoMenuDrinks.equals(_existingMenuDrinks)) {
          return RoomOpenHelper.ValidationResult(false, "menu_drinks(com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinks).\n Expected:\n" + _infoMenuDrinks + "\n Found:\n" + _existingMenuDrinks)
        }
        // menu_drinks_items requires drinks_id, so every item must point to an existing
        // menu_drinks row while foreign keys are enforced.
        val _columnsMenuDrinksItems: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsMenuDrinksItems.put("drinks_item_id", TableInfo.Column("drinks_item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuDrinksItems.put("drinks_id", TableInfo.Column("drinks_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuDrinksItems.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuDrinksItems.put("drink_item_order", TableInfo.Column("drink_item_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuDrinksItems.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMenuDrinksItems: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // Cascade from menu_drinks: deleting a drinks group removes its items.
        _foreignKeysMenuDrinksItems.add(TableInfo.ForeignKey("menu_drinks", "CASCADE", "NO ACTION", listOf("drinks_id"), listOf("drinks_id")))
        val _indicesMenuDrinksItems: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMenuDrinksItems: TableInfo = TableInfo("menu_drinks_items", _columnsMenuDrinksItems, _foreignKeysMenuDrinksItems, _indicesMenuDrinksItems)
        val _existingMenuDrinksItems: TableInfo = TableInfo.read(db, "menu_drinks_items")
        if (!_infoMenuDrinksItems.equals(_existingMenuDrinksItems)) {
          return RoomOpenHelper.ValidationResult(false, "menu_drinks_items(com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinksItems).\n Expected:\n" + _infoMenuDrinksItems + "\n Found:\n" + _existingMenuDrinksItems)
        }
        // menu_meal links to dining_menu through a nullable menu_code. meal_order is a nullable
        // integer, unlike drinks_order, which is required.
        val _columnsMenuMeal: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsMenuMeal.put("meal_id", TableInfo.Column("meal_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMeal.put("menu_code", TableInfo.Column("menu_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMeal.put("meal_type", TableInfo.Column("meal_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMeal.put("meal_order", TableInfo.Column("meal_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMenuMeal: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMenuMeal.add(TableInfo.ForeignKey("dining_menu", "CASCADE", "NO ACTION", listOf("menu_code"), listOf("menu_code")))
        val _indicesMenuMeal: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMenuMeal: TableInfo = TableInfo("menu_meal", _columnsMenuMeal, _foreignKeysMenuMeal, _indicesMenuMeal)
        val _existingMenuMeal: TableInfo = TableInfo.read(db, "menu_meal")
        if (!_infoMenuMeal.equals(_existingMenuMeal)) {
          return RoomOpenHelper.ValidationResult(false, "menu_meal(com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMeal).\n Expected:\n" + _infoMenuMeal + "\n Found:\n" + _existingMenuMeal)
        }
        // menu_meal_course has a nullable meal_id link and a required course_order.
        val _columnsMenuMealCourse: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsMenuMealCourse.put("meal_course_id", TableInfo.Column("meal_course_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMealCourse.put("meal_id", TableInfo.Column("meal_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMealCourse.put("course_order", TableInfo.Column("course_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMealCourse.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMenuMealCourse: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // Cascade from menu_meal through meal_id.
        _foreignKeysMenuMealCourse.add(TableInfo.ForeignKey("menu_meal", "CASCADE", "NO ACTION", listOf("meal_id"), listOf("meal_id")))
        val _indicesMenuMealCourse: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMenuMealCourse: TableInfo = TableInfo("menu_meal_course", _columnsMenuMealCourse, _foreignKeysMenuMealCourse, _indicesMenuMealCourse)
        val _existingMenuMealCourse: TableInfo = TableInfo.read(db, "menu_meal_course")
        if (!_infoMenuMealCourse.equals(_existingMenuMealCourse)) {
          return RoomOpenHelper.ValidationResult(false, "menu_meal_course(com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourse).\n Expected:\n" + _infoMenuMealCourse + "\n Found:\n" + _existingMenuMealCourse)
        }
        // menu_meal_course_items has seven columns and cascades from menu_meal_course through
        // meal_course_id.
        val _columnsMenuMealCourseItems: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsMenuMealCourseItems.put("meal_course_detail_id", TableInfo.Column("meal_course_detail_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMealCourseItems.put("meal_course_id", TableInfo.Column("meal_course_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMealCourseItems.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMealCourseItems.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMealCourseItems.put("course_item_order", TableInfo.Column("course_item_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMealCourseItems.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuMealCourseItems.put("serve_instructions", TableInfo.Column("serve_instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMenuMealCourseItems: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMenuMealCourseItems.add(TableInfo.ForeignKey("menu_meal_course", "CASCADE", "NO ACTION", listOf("meal_course_id"), listOf("meal_course_id")))
        val _indicesMenuMealCourseItems: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMenuMealCourseItems: TableInfo = TableInfo("menu_meal_course_items", _columnsMenuMealCourseItems, _foreignKeysMenuMealCourseItems, _indicesMenuMealCourseItems)
        val _existingMenuMealCourseItems: TableInfo = TableInfo.read(db, "menu_meal_course_items")
        if (!_infoMenuMealCourseItems.equals(_existingMenuMealCourseItems)) {
          return RoomOpenHelper.ValidationResult(false, "menu_meal_course_items(com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourseItems).\n Expected:\n" + _infoMenuMealCourseItems + "\n Found:\n" + _existingMenuMealCourseItems)
        }
        // dining_menu_route_search has 13 columns and no foreign keys, even though it stores menu
        // codes for four cabin classes.
        val _columnsFlightRouteSearch: HashMap<String, TableInfo.Column> = HashMap(13)
        _columnsFlightRouteSearch.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("business_class_menu_code", TableInfo.Column("business_class_menu_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("carrier_code", TableInfo.Column("carrier_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("destination", TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("economy_class_menu_code", TableInfo.Column("economy_class_menu_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("first_class_menu_code", TableInfo.Column("first_class_menu_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("flight_number", TableInfo.Column("flight_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("flight_departure_date", TableInfo.Column("flight_departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("flight_number_from_api", TableInfo.Column("flight_number_from_api", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("origin", TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("premium_economy_class_menu_code", TableInfo.Column("premium_economy_class_menu_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightRouteSearch.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFlightRouteSearch: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFlightRouteSearch: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFlightRouteSearch: TableInfo = TableInfo("dining_menu_route_search", _columnsFlightRouteSearch, _foreignKeysFlightRouteSearch, _indicesFlightRouteSearch)
        val _existingFlightRouteSearch: TableInfo = TableInfo.read(db, "dining_menu_route_search")
        if (!_infoFlightRouteSearch.equals(_existingFlightRouteSearch)) {
          return RoomOpenHelper.ValidationResult(false, "dining_menu_route_search(com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightRouteSearch).\n Expected:\n" + _infoFlightRouteSearch + "\n Found:\n" + _existingFlightRouteSearch)
        }
        // flight_details has seven columns keyed by flightId. flightNumber and is_follow are
        // required.
        val _columnsFlightDetails: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsFlightDetails.put("flights", TableInfo.Column("flights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightDetails.put("date", TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightDetails.put("lastUpdatedLocalTime", TableInfo.Column("lastUpdatedLocalTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightDetails.put("flightType", TableInfo.Column("flightType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightDetails.put("flightId", TableInfo.Column("flightId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightDetails.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightDetails.put("is_follow", TableInfo.Column("is_follow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFlightDetails: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFlightDetails: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFlightDetails: TableInfo = TableInfo("flight_details", _columnsFlightDetails, _foreignKeysFlightDetails, _indicesFlightDetails)
        val _existingFlightDetails: TableInfo = TableInfo.read(db, "flight_details")
        if (!_infoFlightDetails.equals(_existingFlightDetails)) {
          return RoomOpenHelper.ValidationResult(false, "flight_details(com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData).\n Expected:\n" + _infoFlightDetails + "\n Found:\n" + _existingFlightDetails)
        }
        // flight_location_info has six columns. Its key id is listed third, and flightKey is
        // required.
        val _columnsLocationInfoItem: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsLocationInfoItem.put("lastUpdatedAt", TableInfo.Column("lastUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationInfoItem.put("locations", TableInfo.Column("locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationInfoItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationInfoItem.put("flightKey", TableInfo.Column("flightKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationInfoItem.put("lastLocalUpdatedAt", TableInfo.Column("lastLocalUpdatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationInfoItem.put("expiresAt", TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocationInfoItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLocationInfoItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLocationInfoItem: TableInfo = TableInfo("flight_location_info", _columnsLocationInfoItem, _foreignKeysLocationInfoItem, _indicesLocationInfoItem)
        val _existingLocationInfoItem: TableInfo = TableInfo.read(db, "flight_location_info")
        if (!_infoLocationInfoItem.equals(_existingLocationInfoItem)) {
          return RoomOpenHelper.ValidationResult(false, "flight_location_info(com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem).\n Expected:\n" + _infoLocationInfoItem + "\n Found:\n" + _existingLocationInfoItem)
        }
        // weather_data has 12 columns. The precipitation and temperature columns are REAL, and
        // chanceOfRain and humidity are INTEGER.
        val _columnsWeather: HashMap<String, TableInfo.Column> = HashMap(12)
        _columnsWeather.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeather.put("airportCode", TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeather.put("chanceOfRain", TableInfo.Column("chanceOfRain", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeather.put("date", TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeather.put("hour", TableInfo.Column("hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeather.put("humidity", TableInfo.Column("humidity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeather.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeather.put("precipitationIn", TableInfo.Column("precipitationIn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeather.put("precipitationMm", TableInfo.Column("precipitationMm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeather.put("temperatureCelsius", TableInfo.Column("temperatureCelsius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeather.put("temperatureFahrenheit", TableInfo.Column("temperatureFahrenheit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeather.put("lastUpdatedOn", TableInfo.Column("lastUpdatedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWeather: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWeather: HashSet<TableInfo.Index> = HashSet(0)
        val _infoWeather: TableInfo = TableInfo("weather_data", _columnsWeather, _foreignKeysWeather, _indicesWeather)
        val _existingWeather: TableInfo = TableInfo.read(db, "weather_data")
        if (!_infoWeather.equals(_existingWeather)) {
          return RoomOpenHelper.ValidationResult(false, "weather_data(com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData).\n Expected:\n" + _infoWeather + "\n Found:\n" + _existingWeather)
        }
        // ife_page has only its integer key; everything else hangs off it through ife_section.
        val _columnsIFEPage: HashMap<String, TableInfo.Column> = HashMap(1)
        _columnsIFEPage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIFEPage: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesIFEPage: HashSet<TableInfo.Index> = HashSet(0)
        val _infoIFEPage: TableInfo = TableInfo("ife_page", _columnsIFEPage, _foreignKeysIFEPage, _indicesIFEPage)
        val _existingIFEPage: TableInfo = TableInfo.read(db, "ife_page")
        if (!_infoIFEPage.equals(_existingIFEPage)) {
          return RoomOpenHelper.ValidationResult(false, "ife_page(com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPage).\n Expected:\n" + _infoIFEPage + "\n Found:\n" + _existingIFEPage)
        }
        // ife_page_content has eight columns and a required section_id.
        val _columnsIFEPageContent: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsIFEPageContent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContent.put("video_url", TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContent.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContent.put("heading", TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContent.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContent.put("disclaimer", TableInfo.Column("disclaimer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContent.put("link", TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContent.put("section_id", TableInfo.Column("section_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIFEPageContent: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // Child column section_id refers to parent column id, so the two lists differ. Both lists
        // must match the CREATE statement in order.
        _foreignKeysIFEPageContent.add(TableInfo.ForeignKey("ife_section", "CASCADE", "NO ACTION", listOf("section_id"), listOf("id")))
        val _indicesIFEPageContent: HashSet<TableInfo.Index> = HashSet(0)
        val _infoIFEPageContent: TableInfo = TableInfo("ife_page_content", _columnsIFEPageContent, _foreignKeysIFEPageContent, _indicesIFEPageContent)
        val _existingIFEPageContent: TableInfo = TableInfo.read(db, "ife_page_content")
        if (!_infoIFEPageContent.equals(_existingIFEPageContent)) {
          return RoomOpenHelper.ValidationResult(false, "ife_page_content(com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContent).\n Expected:\n" + _infoIFEPageContent + "\n Found:\n" + _existingIFEPageContent)
        }
        // ife_content_language has four columns and cascades from ife_page_content.
        val _columnsIFEPageContentLanguage: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsIFEPageContentLanguage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContentLanguage.put("original", TableInfo.Column("original", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContentLanguage.put("translation", TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContentLanguage.put("page_content_id", TableInfo.Column("page_content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIFEPageContentLanguage: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysIFEPageContentLanguage.add(TableInfo.ForeignKey("ife_page_content", "CASCADE", "NO ACTION", listOf("page_content_id"), listOf("id")))
        val _indicesIFEPageContentLanguage: HashSet<TableInfo.Index> = HashSet(0)
        val _infoIFEPageContentLanguage: TableInfo = TableInfo("ife_content_language", _columnsIFEPageContentLanguage, _foreignKeysIFEPageContentLanguage, _indicesIFEPageContentLanguage)
        val _existingIFEPageContentLanguage: TableInfo = TableInfo.read(db, "ife_content_language")
        if (!_infoIFEPageContentLanguage.equals(_existingIFEPageContentLanguage)) {
          return RoomOpenHelper.ValidationResult(false, "ife_content_language(com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage).\n Expected:\n" + _infoIFEPageContentLanguage + "\n Found:\n" + _existingIFEPageContentLanguage)
        }
        // ife_content_tab has three columns and cascades from ife_page_content.
        val _columnsIFEPageContentTab: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsIFEPageContentTab.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContentTab.put("tab_name", TableInfo.Column("tab_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageContentTab.put("page_content_id", TableInfo.Column("page_content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIFEPageContentTab: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysIFEPageContentTab.add(TableInfo.ForeignKey("ife_page_content", "CASCADE", "NO ACTION", listOf("page_content_id"), listOf("id")))
        val _indicesIFEPageContentTab: HashSet<TableInfo.Index> = HashSet(0)
        val _infoIFEPageContentTab: TableInfo = TableInfo("ife_content_tab", _columnsIFEPageContentTab, _foreignKeysIFEPageContentTab, _indicesIFEPageContentTab)
        val _existingIFEPageContentTab: TableInfo = TableInfo.read(db, "ife_content_tab")
        if (!_infoIFEPageContentTab.equals(_existingIFEPageContentTab)) {
          return RoomOpenHelper.ValidationResult(false, "ife_content_tab(com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentTab).\n Expected:\n" + _infoIFEPageContentTab + "\n Found:\n" + _existingIFEPageContentTab)
        }
        // ife_kids_content has four columns and cascades from ife_page_content through a required
        // page_content_id.
        val _columnsIFEPageKidsContent: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsIFEPageKidsContent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageKidsContent.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageKidsContent.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageKidsContent.put("page_content_id", TableInfo.Column("page_content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIFEPageKidsContent: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysIFEPageKidsContent.add(TableInfo.ForeignKey("ife_page_content", "CASCADE", "NO ACTION", listOf("page_content_id"), listOf("id")))
        val _indicesIFEPageKidsContent: HashSet<TableInfo.Index> = HashSet(0)
        val _infoIFEPageKidsContent: TableInfo = TableInfo("ife_kids_content", _columnsIFEPageKidsContent, _foreignKeysIFEPageKidsContent, _indicesIFEPageKidsContent)
        val _existingIFEPageKidsContent: TableInfo = TableInfo.read(db, "ife_kids_content")
        if (!_infoIFEPageKidsContent.equals(_existingIFEPageKidsContent)) {
          return RoomOpenHelper.ValidationResult(false, "ife_kids_content(com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent).\n Expected:\n" + _infoIFEPageKidsContent + "\n Found:\n" + _existingIFEPageKidsContent)
        }
        // ife_tab_category has three columns and cascades from ife_content_tab through
        // content_tab_id.
        val _columnsIFEPageTabCategory: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsIFEPageTabCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageTabCategory.put("tab_name", TableInfo.Column("tab_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFEPageTabCategory.put("content_tab_id", TableInfo.Column("content_tab_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIFEPageTabCategory: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysIFEPageTabCategory.add(TableInfo.ForeignKey("ife_content_tab", "CASCADE", "NO ACTION", listOf("content_tab_id"), listOf("id")))
        val _indicesIFEPageTabCategory: HashSet<TableInfo.Index> = HashSet(0)
        val _infoIFEPageTabCategory: TableInfo = TableInfo("ife_tab_category", _columnsIFEPageTabCategory, _foreignKeysIFEPageTabCategory, _indicesIFEPageTabCategory)
        val _existingIFEPageTabCategory: TableInfo = TableInfo.read(db, "ife_tab_category")
        if (!_infoIFEPageTabCategory.equals(_existingIFEPageTabCategory)) {
          return RoomOpenHelper.ValidationResult(false, "ife_tab_category(com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory).\n Expected:\n" + _infoIFEPageTabCategory + "\n Found:\n" + _existingIFEPageTabCategory)
        }
        // ife_section has a nullable integer column named index, separate from its id key, and a
        // required page_id linked to ife_page.
        val _columnsIFESection: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsIFESection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFESection.put("index", TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFESection.put("section_name", TableInfo.Column("section_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFESection.put("page_id", TableInfo.Column("page_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIFESection: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysIFESection.add(TableInfo.ForeignKey("ife_page", "CASCADE", "NO ACTION", listOf("page_id"), listOf("id")))
        val _indicesIFESection: HashSet<TableInfo.Index> = HashSet(0)
        val _infoIFESection: TableInfo = TableInfo("ife_section", _columnsIFESection, _foreignKeysIFESection, _indicesIFESection)
        val _existingIFESection: TableInfo = TableInfo.read(db, "ife_section")
        if (!_infoIFESection.equals(_existingIFESection)) {
          return RoomOpenHelper.ValidationResult(false, "ife_section(com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFESection).\n Expected:\n" + _infoIFESection + "\n Found:\n" + _existingIFESection)
        }
        // ife_tab_category_item has four columns and cascades from ife_tab_category.
        val _columnsIFETabCategoryItem: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsIFETabCategoryItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFETabCategoryItem.put("item_image", TableInfo.Column("item_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFETabCategoryItem.put("link", TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIFETabCategoryItem.put("tab_category_id", TableInfo.Column("tab_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIFETabCategoryItem: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysIFETabCategoryItem.add(TableInfo.ForeignKey("ife_tab_category", "CASCADE", "NO ACTION", listOf("tab_category_id"), listOf("id")))
        val _indicesIFETabCategoryItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoIFETabCategoryItem: TableInfo = TableInfo("ife_tab_category_item", _columnsIFETabCategoryItem, _foreignKeysIFETabCategoryItem, _indicesIFETabCategoryItem)
        val _existingIFETabCategoryItem: TableInfo = TableInfo.read(db, "ife_tab_category_item")
        if (!_infoIFETabCategoryItem.equals(_existingIFETabCategoryItem)) {
          return RoomOpenHelper.ValidationResult(false, "ife_tab_category_item(com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFETabCategoryItem).\n Expected:\n" + _infoIFETabCategoryItem + "\n Found:\n" + _existingIFETabCategoryItem)
        }
        // origin_based_destinations is keyed by origin_airport_code. last_updated_time is a
        // required integer.
        val _columnsOriginBasedDestinations: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsOriginBasedDestinations.put("origin_airport_code", TableInfo.Column("origin_airport_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOriginBasedDestinations.put("destination_data", TableInfo.Column("destination_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOriginBasedDestinations.put("last_updated_time", TableInfo.Column("last_updated_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOriginBasedDestinations: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesOriginBasedDestinations: HashSet<TableInfo.Index> = HashSet(0)
        val _infoOriginBasedDestinations: TableInfo = TableInfo("origin_based_destinations", _columnsOriginBasedDestinations, _foreignKeysOriginBasedDestinations, _indicesOriginBasedDestinations)
        val _existingOriginBasedDestinations: TableInfo = TableInfo.read(db, "origin_based_destinations")
        if (!_infoOriginBasedDestinations.equals(_existingOriginBasedDestinations)) {
          return RoomOpenHelper.ValidationResult(false, "origin_based_destinations(com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations).\n Expected:\n" + _infoOriginBasedDestinations + "\n Found:\n" + _existingOriginBasedDestinations)
        }
        // ai_files has two columns; file_path is required.
        val _columnsAIFile: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsAIFile.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAIFile.put("file_path", TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAIFile: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAIFile: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAIFile: TableInfo = TableInfo("ai_files", _columnsAIFile, _foreignKeysAIFile, _indicesAIFile)
        val _existingAIFile: TableInfo = TableInfo.read(db, "ai_files")
        if (!_infoAIFile.equals(_existingAIFile)) {
          return RoomOpenHelper.ValidationResult(false, "ai_files(com.solvotia.airindia.ui.core.data.models.aiDownloader.AIFile).\n Expected:\n" + _infoAIFile + "\n Found:\n" + _existingAIFile)
        }
        // vouchers_data_list has 17 columns. Only itemId is the key, and it is nullable because
        // the CREATE statement has AUTOINCREMENT without NOT NULL.
        val _columnsVouchersData: HashMap<String, TableInfo.Column> = HashMap(17)
        _columnsVouchersData.put("itemId", TableInfo.Column("itemId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("beneficiaryCategory", TableInfo.Column("beneficiaryCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("className", TableInfo.Column("className", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("classValue", TableInfo.Column("classValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("expiryDate", TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("issueDate", TableInfo.Column("issueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("issuer", TableInfo.Column("issuer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("member", TableInfo.Column("member", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("meta", TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("partner", TableInfo.Column("partner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("related", TableInfo.Column("related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("template", TableInfo.Column("template", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("useDate", TableInfo.Column("useDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVouchersData.put("voucherId", TableInfo.Column("voucherId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVouchersData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesVouchersData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoVouchersData: TableInfo = TableInfo("vouchers_data_list", _columnsVouchersData, _foreignKeysVouchersData, _indicesVouchersData)
        val _existingVouchersData: TableInfo = TableInfo.read(db, "vouchers_data_list")
        if (!_infoVouchersData.equals(_existingVouchersData)) {
          return RoomOpenHelper.ValidationResult(false, "vouchers_data_list(com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse.ResponsePayload.VouchersData).\n Expected:\n" + _infoVouchersData + "\n Found:\n" + _existingVouchersData)
        }
        // star_alliance_airports expects 14 columns, the airports set without is_group and
        // group_code. Adding either column here would need the same change in createAllTables.
        val _columnsAirportDetails: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsAirportDetails.put("airport_city", TableInfo.Column("airport_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("airport_code", TableInfo.Column("airport_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("country_name", TableInfo.Column("country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("airport_name", TableInfo.Column("airport_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("published_at", TableInfo.Column("published_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("updated_at", TableInfo.Column("updated_at", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("is_popular", TableInfo.Column("is_popular", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("portrait_img_url", TableInfo.Column("portrait_img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("landscape_img_url", TableInfo.Column("landscape_img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAirportDetails.put("is_favourite", TableInfo.Column("is_favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAirportDetails: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAirportDetails: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAirportDetails: TableInfo = TableInfo("star_alliance_airports", _columnsAirportDetails, _foreignKeysAirportDetails, _indicesAirportDetails)
        val _existingAirportDetails: TableInfo = TableInfo.read(db, "star_alliance_airports")
        if (!_infoAirportDetails.equals(_existingAirportDetails)) {
          return RoomOpenHelper.ValidationResult(false, "star_alliance_airports(com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails).\n Expected:\n" + _infoAirportDetails + "\n Found:\n" + _existingAirportDetails)
        }
        // personalized_trip_data has six columns keyed by text id. Its column named index is
        // required text, not an integer.
        val _columnsPersonalizedTripDataItem: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsPersonalizedTripDataItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersonalizedTripDataItem.put("index", TableInfo.Column("index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersonalizedTripDataItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersonalizedTripDataItem.put("thumbnail_image_url", TableInfo.Column("thumbnail_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersonalizedTripDataItem.put("tile_image_url", TableInfo.Column("tile_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersonalizedTripDataItem.put("title_color", TableInfo.Column("title_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPersonalizedTripDataItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPersonalizedTripDataItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPersonalizedTripDataItem: TableInfo = TableInfo("personalized_trip_data", _columnsPersonalizedTripDataItem, _foreignKeysPersonalizedTripDataItem, _indicesPersonalizedTripDataItem)
        val _existingPersonalizedTripDataItem: TableInfo = TableInfo.read(db, "personalized_trip_data")
        if (!_infoPersonalizedTripDataItem.equals(_existingPersonalizedTripDataItem)) {
          return RoomOpenHelper.ValidationResult(false, "personalized_trip_data(com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizedTripData).\n Expected:\n" + _infoPersonalizedTripDataItem + "\n Found:\n" + _existingPersonalizedTripDataItem)
        }
        // Validation continues in validateRemainingTables, which covers the baggage tracker,
        // baggage allowance, loyalty, concession and aircraft tables. Its failure is returned
        // unchanged.
        val _remainingResult: RoomOpenHelper.ValidationResult = validateRemainingTables(db)
        if (!_remainingResult.isValid) {
          return _remainingResult
        }
        // Reached only when every table in both halves matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }

      // Validates the baggage tracker, baggage allowance, loyalty, concession and aircraft tables.
      private fun validateRemainingTables(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // BaggageTrackerTagGroup has five columns. carrierCode, flightNumber and departureDate are
        // required along with the key.
        val _columnsTagGroup: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsTagGroup.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroup.put("carrierCode", TableInfo.Column("carrierCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroup.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroup.put("departureDate", TableInfo.Column("departureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroup.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTagGroup: HashSet<TableInfo.ForeignKey> = HashSet(0)
        // This set expects one index, because createAllTables creates
        // index_BaggageTrackerTagGroup_id.
        val _indicesTagGroup: HashSet<TableInfo.Index> = HashSet(1)
        // Index arguments: name, unique flag, columns, and sort orders. This expects a non-unique
        // ascending index on id; removing the CREATE INDEX statement would fail the check.
        _indicesTagGroup.add(TableInfo.Index("index_BaggageTrackerTagGroup_id", false, listOf("id"), listOf("ASC")))
        val _infoTagGroup: TableInfo = TableInfo("BaggageTrackerTagGroup", _columnsTagGroup, _foreignKeysTagGroup, _indicesTagGroup)
        val _existingTagGroup: TableInfo = TableInfo.read(db, "BaggageTrackerTagGroup")
        if (!_infoTagGroup.equals(_existingTagGroup)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerTagGroup(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup).\n Expected:\n" + _infoTagGroup + "\n Found:\n" + _existingTagGroup)
        }
        // BaggageTrackerTagGroupTag has 14 columns. tag is required, and connectedId is nullable.
        val _columnsTagGroupTag: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsTagGroupTag.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("tag", TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("connectedId", TableInfo.Column("connectedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("airportCode", TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("airportName", TableInfo.Column("airportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("airportCity", TableInfo.Column("airportCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("statusCode", TableInfo.Column("statusCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("statusText", TableInfo.Column("statusText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("timeStamp", TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("validStatus", TableInfo.Column("validStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("carrierCode", TableInfo.Column("carrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("conveyorBelt", TableInfo.Column("conveyorBelt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTag.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTagGroupTag: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysTagGroupTag.add(TableInfo.ForeignKey("BaggageTrackerTagGroup", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        // Two indexes are expected, one on id and one on connectedId, matching the two CREATE
        // INDEX statements.
        val _indicesTagGroupTag: HashSet<TableInfo.Index> = HashSet(2)
        _indicesTagGroupTag.add(TableInfo.Index("index_BaggageTrackerTagGroupTag_id", false, listOf("id"), listOf("ASC")))
        _indicesTagGroupTag.add(TableInfo.Index("index_BaggageTrackerTagGroupTag_connectedId", false, listOf("connectedId"), listOf("ASC")))
        val _infoTagGroupTag: TableInfo = TableInfo("BaggageTrackerTagGroupTag", _columnsTagGroupTag, _foreignKeysTagGroupTag, _indicesTagGroupTag)
        val _existingTagGroupTag: TableInfo = TableInfo.read(db, "BaggageTrackerTagGroupTag")
        if (!_infoTagGroupTag.equals(_existingTagGroupTag)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerTagGroupTag(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTag).\n Expected:\n" + _infoTagGroupTag + "\n Found:\n" + _existingTagGroupTag)
        }
        // BaggageTrackerTagGroupFlight requires connectedId and a non-null order column; order is
        // backquoted in the CREATE statement because it is a keyword.
        val _columnsTagGroupFlight: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsTagGroupFlight.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlight.put("connectedId", TableInfo.Column("connectedId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlight.put("scheduledDepartureDate", TableInfo.Column("scheduledDepartureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlight.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlight.put("operatingCarrierCode", TableInfo.Column("operatingCarrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlight.put("marketingCarrierCode", TableInfo.Column("marketingCarrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlight.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlight.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTagGroupFlight: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // The parent is BaggageTrackerTagGroupTag, not the group, so flights belong to individual
        // tags.
        _foreignKeysTagGroupFlight.add(TableInfo.ForeignKey("BaggageTrackerTagGroupTag", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesTagGroupFlight: HashSet<TableInfo.Index> = HashSet(2)
        _indicesTagGroupFlight.add(TableInfo.Index("index_BaggageTrackerTagGroupFlight_id", false, listOf("id"), listOf("ASC")))
        _indicesTagGroupFlight.add(TableInfo.Index("index_BaggageTrackerTagGroupFlight_connectedId", false, listOf("connectedId"), listOf("ASC")))
        val _infoTagGroupFlight: TableInfo = TableInfo("BaggageTrackerTagGroupFlight", _columnsTagGroupFlight, _foreignKeysTagGroupFlight, _indicesTagGroupFlight)
        val _existingTagGroupFlight: TableInfo = TableInfo.read(db, "BaggageTrackerTagGroupFlight")
        if (!_infoTagGroupFlight.equals(_existingTagGroupFlight)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerTagGroupFlight(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlight).\n Expected:\n" + _infoTagGroupFlight + "\n Found:\n" + _existingTagGroupFlight)
        }
        // Flight origins have six columns. The nullable connectedId points to
        // BaggageTrackerTagGroupFlight, and both id and connectedId are indexed.
        val _columnsTagGroupFlightOrigin: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsTagGroupFlightOrigin.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlightOrigin.put("connectedId", TableInfo.Column("connectedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlightOrigin.put("airportCode", TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlightOrigin.put("airportName", TableInfo.Column("airportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlightOrigin.put("airportCity", TableInfo.Column("airportCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlightOrigin.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTagGroupFlightOrigin: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysTagGroupFlightOrigin.add(TableInfo.ForeignKey("BaggageTrackerTagGroupFlight", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesTagGroupFlightOrigin: HashSet<TableInfo.Index> = HashSet(2)
        _indicesTagGroupFlightOrigin.add(TableInfo.Index("index_BaggageTrackerTagGroupFlightOrigin_id", false, listOf("id"), listOf("ASC")))
        _indicesTagGroupFlightOrigin.add(TableInfo.Index("index_BaggageTrackerTagGroupFlightOrigin_connectedId", false, listOf("connectedId"), listOf("ASC")))
        val _infoTagGroupFlightOrigin: TableInfo = TableInfo("BaggageTrackerTagGroupFlightOrigin", _columnsTagGroupFlightOrigin, _foreignKeysTagGroupFlightOrigin, _indicesTagGroupFlightOrigin)
        val _existingTagGroupFlightOrigin: TableInfo = TableInfo.read(db, "BaggageTrackerTagGroupFlightOrigin")
        if (!_infoTagGroupFlightOrigin.equals(_existingTagGroupFlightOrigin)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerTagGroupFlightOrigin(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightOrigin).\n Expected:\n" + _infoTagGroupFlightOrigin + "\n Found:\n" + _existingTagGroupFlightOrigin)
        }
        // Flight destinations have the same shape as origins, with both id and connectedId
        // indexed.
        val _columnsTagGroupFlightDestination: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsTagGroupFlightDestination.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlightDestination.put("connectedId", TableInfo.Column("connectedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlightDestination.put("airportCode", TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlightDestination.put("airportName", TableInfo.Column("airportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlightDestination.put("airportCity", TableInfo.Column("airportCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupFlightDestination.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTagGroupFlightDestination: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysTagGroupFlightDestination.add(TableInfo.ForeignKey("BaggageTrackerTagGroupFlight", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesTagGroupFlightDestination: HashSet<TableInfo.Index> = HashSet(2)
        _indicesTagGroupFlightDestination.add(TableInfo.Index("index_BaggageTrackerTagGroupFlightDestination_id", false, listOf("id"), listOf("ASC")))
        _indicesTagGroupFlightDestination.add(TableInfo.Index("index_BaggageTrackerTagGroupFlightDestination_connectedId", false, listOf("connectedId"), listOf("ASC")))
        val _infoTagGroupFlightDestination: TableInfo = TableInfo("BaggageTrackerTagGroupFlightDestination", _columnsTagGroupFlightDestination, _foreignKeysTagGroupFlightDestination, _indicesTagGroupFlightDestination)
        val _existingTagGroupFlightDestination: TableInfo = TableInfo.read(db, "BaggageTrackerTagGroupFlightDestination")
        if (!_infoTagGroupFlightDestination.equals(_existingTagGroupFlightDestination)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerTagGroupFlightDestination(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightDestination).\n Expected:\n" + _infoTagGroupFlightDestination + "\n Found:\n" + _existingTagGroupFlightDestination)
        }
        // BaggageTrackerTagGroupTagRoute has 12 columns. Its timestamp column is lowercase, unlike
        // timeStamp in the tag table.
        val _columnsTagGroupTagRoute: HashMap<String, TableInfo.Column> = HashMap(12)
        _columnsTagGroupTagRoute.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTagRoute.put("connectedId", TableInfo.Column("connectedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTagRoute.put("airportCode", TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTagRoute.put("airportName", TableInfo.Column("airportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTagRoute.put("airportCity", TableInfo.Column("airportCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTagRoute.put("statusCode", TableInfo.Column("statusCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTagRoute.put("statusText", TableInfo.Column("statusText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTagRoute.put("timestamp", TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTagRoute.put("carrierCode", TableInfo.Column("carrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTagRoute.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTagRoute.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagGroupTagRoute.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTagGroupTagRoute: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysTagGroupTagRoute.add(TableInfo.ForeignKey("BaggageTrackerTagGroupTag", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        // Only one index is expected here, on id, because no connectedId index is created for tag
        // routes.
        val _indicesTagGroupTagRoute: HashSet<TableInfo.Index> = HashSet(1)
        _indicesTagGroupTagRoute.add(TableInfo.Index("index_BaggageTrackerTagGroupTagRoute_id", false, listOf("id"), listOf("ASC")))
        val _infoTagGroupTagRoute: TableInfo = TableInfo("BaggageTrackerTagGroupTagRoute", _columnsTagGroupTagRoute, _foreignKeysTagGroupTagRoute, _indicesTagGroupTagRoute)
        val _existingTagGroupTagRoute: TableInfo = TableInfo.read(db, "BaggageTrackerTagGroupTagRoute")
        if (!_infoTagGroupTagRoute.equals(_existingTagGroupTagRoute)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerTagGroupTagRoute(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTagRoute).\n Expected:\n" + _infoTagGroupTagRoute + "\n Found:\n" + _existingTagGroupTagRoute)
        }
        // BaggageTrackerPnr is the PNR root, with four columns and no indexes. fromMyTrip is a
        // required integer.
        val _columnsPnr: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsPnr.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnr.put("lastname", TableInfo.Column("lastname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnr.put("fromMyTrip", TableInfo.Column("fromMyTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnr.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnr: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPnr: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPnr: TableInfo = TableInfo("BaggageTrackerPnr", _columnsPnr, _foreignKeysPnr, _indicesPnr)
        val _existingPnr: TableInfo = TableInfo.read(db, "BaggageTrackerPnr")
        if (!_infoPnr.equals(_existingPnr)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerPnr(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr).\n Expected:\n" + _infoPnr + "\n Found:\n" + _existingPnr)
        }
        // BaggageTrackerPnrBound requires connectedId, trackableWindow and order. Its parent is
        // BaggageTrackerPnr, and no index is expected.
        val _columnsPnrBound: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsPnrBound.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrBound.put("connectedId", TableInfo.Column("connectedId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrBound.put("trackableWindow", TableInfo.Column("trackableWindow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrBound.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrBound.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnrBound: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPnrBound.add(TableInfo.ForeignKey("BaggageTrackerPnr", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesPnrBound: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPnrBound: TableInfo = TableInfo("BaggageTrackerPnrBound", _columnsPnrBound, _foreignKeysPnrBound, _indicesPnrBound)
        val _existingPnrBound: TableInfo = TableInfo.read(db, "BaggageTrackerPnrBound")
        if (!_infoPnrBound.equals(_existingPnrBound)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerPnrBound(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrBound).\n Expected:\n" + _infoPnrBound + "\n Found:\n" + _existingPnrBound)
        }
        // BaggageTrackerPnrPassenger hangs off a bound through a required connectedId. Its name
        // columns are nullable.
        val _columnsPnrPassenger: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsPnrPassenger.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrPassenger.put("connectedId", TableInfo.Column("connectedId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrPassenger.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrPassenger.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrPassenger.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrPassenger.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnrPassenger: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPnrPassenger.add(TableInfo.ForeignKey("BaggageTrackerPnrBound", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesPnrPassenger: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPnrPassenger: TableInfo = TableInfo("BaggageTrackerPnrPassenger", _columnsPnrPassenger, _foreignKeysPnrPassenger, _indicesPnrPassenger)
        val _existingPnrPassenger: TableInfo = TableInfo.read(db, "BaggageTrackerPnrPassenger")
        if (!_infoPnrPassenger.equals(_existingPnrPassenger)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerPnrPassenger(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrPassenger).\n Expected:\n" + _infoPnrPassenger + "\n Found:\n" + _existingPnrPassenger)
        }
        // BaggageTrackerPnrFlight has 11 columns, with local and UTC dates kept apart. It also
        // hangs off a bound.
        val _columnsPnrFlight: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsPnrFlight.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlight.put("connectedId", TableInfo.Column("connectedId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlight.put("departureDate", TableInfo.Column("departureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlight.put("departureDateUtc", TableInfo.Column("departureDateUtc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlight.put("arrivalDate", TableInfo.Column("arrivalDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlight.put("arrivalDateUtc", TableInfo.Column("arrivalDateUtc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlight.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlight.put("operatingCarrierCode", TableInfo.Column("operatingCarrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlight.put("marketingCarrierCode", TableInfo.Column("marketingCarrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlight.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlight.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnrFlight: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPnrFlight.add(TableInfo.ForeignKey("BaggageTrackerPnrBound", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesPnrFlight: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPnrFlight: TableInfo = TableInfo("BaggageTrackerPnrFlight", _columnsPnrFlight, _foreignKeysPnrFlight, _indicesPnrFlight)
        val _existingPnrFlight: TableInfo = TableInfo.read(db, "BaggageTrackerPnrFlight")
        if (!_infoPnrFlight.equals(_existingPnrFlight)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerPnrFlight(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight).\n Expected:\n" + _infoPnrFlight + "\n Found:\n" + _existingPnrFlight)
        }
        // BaggageTrackerPnrFlightOrigin cascades from BaggageTrackerPnrFlight through a nullable
        // connectedId.
        val _columnsPnrFlightOrigin: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsPnrFlightOrigin.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlightOrigin.put("connectedId", TableInfo.Column("connectedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlightOrigin.put("airportCode", TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlightOrigin.put("airportName", TableInfo.Column("airportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlightOrigin.put("airportCity", TableInfo.Column("airportCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlightOrigin.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnrFlightOrigin: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPnrFlightOrigin.add(TableInfo.ForeignKey("BaggageTrackerPnrFlight", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesPnrFlightOrigin: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPnrFlightOrigin: TableInfo = TableInfo("BaggageTrackerPnrFlightOrigin", _columnsPnrFlightOrigin, _foreignKeysPnrFlightOrigin, _indicesPnrFlightOrigin)
        val _existingPnrFlightOrigin: TableInfo = TableInfo.read(db, "BaggageTrackerPnrFlightOrigin")
        if (!_infoPnrFlightOrigin.equals(_existingPnrFlightOrigin)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerPnrFlightOrigin(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightOrigin).\n Expected:\n" + _infoPnrFlightOrigin + "\n Found:\n" + _existingPnrFlightOrigin)
        }
        // BaggageTrackerPnrFlightDestination mirrors the origin table.
        val _columnsPnrFlightDestination: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsPnrFlightDestination.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlightDestination.put("connectedId", TableInfo.Column("connectedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlightDestination.put("airportCode", TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlightDestination.put("airportName", TableInfo.Column("airportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlightDestination.put("airportCity", TableInfo.Column("airportCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrFlightDestination.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnrFlightDestination: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPnrFlightDestination.add(TableInfo.ForeignKey("BaggageTrackerPnrFlight", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesPnrFlightDestination: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPnrFlightDestination: TableInfo = TableInfo("BaggageTrackerPnrFlightDestination", _columnsPnrFlightDestination, _foreignKeysPnrFlightDestination, _indicesPnrFlightDestination)
        val _existingPnrFlightDestination: TableInfo = TableInfo.read(db, "BaggageTrackerPnrFlightDestination")
        if (!_infoPnrFlightDestination.equals(_existingPnrFlightDestination)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerPnrFlightDestination(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightDestination).\n Expected:\n" + _infoPnrFlightDestination + "\n Found:\n" + _existingPnrFlightDestination)
        }
        // BaggageTrackerPnrTag has the same 14 columns as BaggageTrackerTagGroupTag, but its
        // parent is a passenger and it has no indexes.
        val _columnsPnrTag: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsPnrTag.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("tag", TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("connectedId", TableInfo.Column("connectedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("airportCode", TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("airportName", TableInfo.Column("airportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("airportCity", TableInfo.Column("airportCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("statusCode", TableInfo.Column("statusCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("statusText", TableInfo.Column("statusText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("timeStamp", TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("validStatus", TableInfo.Column("validStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("carrierCode", TableInfo.Column("carrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("conveyorBelt", TableInfo.Column("conveyorBelt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTag.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnrTag: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPnrTag.add(TableInfo.ForeignKey("BaggageTrackerPnrPassenger", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesPnrTag: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPnrTag: TableInfo = TableInfo("BaggageTrackerPnrTag", _columnsPnrTag, _foreignKeysPnrTag, _indicesPnrTag)
        val _existingPnrTag: TableInfo = TableInfo.read(db, "BaggageTrackerPnrTag")
        if (!_infoPnrTag.equals(_existingPnrTag)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerPnrTag(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag).\n Expected:\n" + _infoPnrTag + "\n Found:\n" + _existingPnrTag)
        }
        // BaggageTrackerPnrTagRoute cascades from BaggageTrackerPnrTag and requires order.
        val _columnsPnrTagRoute: HashMap<String, TableInfo.Column> = HashMap(12)
        _columnsPnrTagRoute.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagRoute.put("connectedId", TableInfo.Column("connectedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagRoute.put("airportCode", TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagRoute.put("airportName", TableInfo.Column("airportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagRoute.put("airportCity", TableInfo.Column("airportCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagRoute.put("statusCode", TableInfo.Column("statusCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagRoute.put("statusText", TableInfo.Column("statusText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagRoute.put("timestamp", TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagRoute.put("carrierCode", TableInfo.Column("carrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagRoute.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagRoute.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagRoute.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnrTagRoute: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPnrTagRoute.add(TableInfo.ForeignKey("BaggageTrackerPnrTag", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesPnrTagRoute: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPnrTagRoute: TableInfo = TableInfo("BaggageTrackerPnrTagRoute", _columnsPnrTagRoute, _foreignKeysPnrTagRoute, _indicesPnrTagRoute)
        val _existingPnrTagRoute: TableInfo = TableInfo.read(db, "BaggageTrackerPnrTagRoute")
        if (!_infoPnrTagRoute.equals(_existingPnrTagRoute)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerPnrTagRoute(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute).\n Expected:\n" + _infoPnrTagRoute + "\n Found:\n" + _existingPnrTagRoute)
        }
        // BaggageTrackerPnrTagFlight requires connectedId and order, and cascades from
        // BaggageTrackerPnrTag.
        val _columnsPnrTagFlight: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsPnrTagFlight.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlight.put("connectedId", TableInfo.Column("connectedId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlight.put("scheduledDepartureDate", TableInfo.Column("scheduledDepartureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlight.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlight.put("operatingCarrierCode", TableInfo.Column("operatingCarrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlight.put("marketingCarrierCode", TableInfo.Column("marketingCarrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlight.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlight.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnrTagFlight: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPnrTagFlight.add(TableInfo.ForeignKey("BaggageTrackerPnrTag", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesPnrTagFlight: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPnrTagFlight: TableInfo = TableInfo("BaggageTrackerPnrTagFlight", _columnsPnrTagFlight, _foreignKeysPnrTagFlight, _indicesPnrTagFlight)
        val _existingPnrTagFlight: TableInfo = TableInfo.read(db, "BaggageTrackerPnrTagFlight")
        if (!_infoPnrTagFlight.equals(_existingPnrTagFlight)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerPnrTagFlight(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight).\n Expected:\n" + _infoPnrTagFlight + "\n Found:\n" + _existingPnrTagFlight)
        }
        // BaggageTrackerPnrTagFlightOrigin cascades from BaggageTrackerPnrTagFlight.
        val _columnsPnrTagFlightOrigin: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsPnrTagFlightOrigin.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlightOrigin.put("connectedId", TableInfo.Column("connectedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlightOrigin.put("airportCode", TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlightOrigin.put("airportName", TableInfo.Column("airportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlightOrigin.put("airportCity", TableInfo.Column("airportCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlightOrigin.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnrTagFlightOrigin: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPnrTagFlightOrigin.add(TableInfo.ForeignKey("BaggageTrackerPnrTagFlight", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesPnrTagFlightOrigin: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPnrTagFlightOrigin: TableInfo = TableInfo("BaggageTrackerPnrTagFlightOrigin", _columnsPnrTagFlightOrigin, _foreignKeysPnrTagFlightOrigin, _indicesPnrTagFlightOrigin)
        val _existingPnrTagFlightOrigin: TableInfo = TableInfo.read(db, "BaggageTrackerPnrTagFlightOrigin")
        if (!_infoPnrTagFlightOrigin.equals(_existingPnrTagFlightOrigin)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerPnrTagFlightOrigin(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightOrigin).\n Expected:\n" + _infoPnrTagFlightOrigin + "\n Found:\n" + _existingPnrTagFlightOrigin)
        }
        // BaggageTrackerPnrTagFlightDestination mirrors the tag-flight origin table.
        val _columnsPnrTagFlightDestination: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsPnrTagFlightDestination.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlightDestination.put("connectedId", TableInfo.Column("connectedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlightDestination.put("airportCode", TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlightDestination.put("airportName", TableInfo.Column("airportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlightDestination.put("airportCity", TableInfo.Column("airportCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnrTagFlightDestination.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnrTagFlightDestination: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPnrTagFlightDestination.add(TableInfo.ForeignKey("BaggageTrackerPnrTagFlight", "CASCADE", "NO ACTION", listOf("connectedId"), listOf("id")))
        val _indicesPnrTagFlightDestination: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPnrTagFlightDestination: TableInfo = TableInfo("BaggageTrackerPnrTagFlightDestination", _columnsPnrTagFlightDestination, _foreignKeysPnrTagFlightDestination, _indicesPnrTagFlightDestination)
        val _existingPnrTagFlightDestination: TableInfo = TableInfo.read(db, "BaggageTrackerPnrTagFlightDestination")
        if (!_infoPnrTagFlightDestination.equals(_existingPnrTagFlightDestination)) {
          return RoomOpenHelper.ValidationResult(false, "BaggageTrackerPnrTagFlightDestination(com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightDestination).\n Expected:\n" + _infoPnrTagFlightDestination + "\n Found:\n" + _existingPnrTagFlightDestination)
        }
        // baggage_allowance_aem_data has eight columns. Its integer key is required and not
        // AUTOINCREMENT, so callers supply or replace ids.
        val _columnsObreLiaAemData: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsObreLiaAemData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObreLiaAemData.put("mobile_baggage_fee_check_in_multi_field", TableInfo.Column("mobile_baggage_fee_check_in_multi_field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObreLiaAemData.put("baggage_fee_cabin_multi_field", TableInfo.Column("baggage_fee_cabin_multi_field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObreLiaAemData.put("baggage_fee_rest_multi_field", TableInfo.Column("baggage_fee_rest_multi_field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObreLiaAemData.put("baggage_fr_card_multi_field", TableInfo.Column("baggage_fr_card_multi_field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObreLiaAemData.put("mobile_baggage_allowance_acceptance_multi_field", TableInfo.Column("mobile_baggage_allowance_acceptance_multi_field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObreLiaAemData.put("mobile_baggage_allowed_items_multi_field", TableInfo.Column("mobile_baggage_allowed_items_multi_field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObreLiaAemData.put("mobile_baggage_allowance_info", TableInfo.Column("mobile_baggage_allowance_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysObreLiaAemData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesObreLiaAemData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoObreLiaAemData: TableInfo = TableInfo("baggage_allowance_aem_data", _columnsObreLiaAemData, _foreignKeysObreLiaAemData, _indicesObreLiaAemData)
        val _existingObreLiaAemData: TableInfo = TableInfo.read(db, "baggage_allowance_aem_data")
        if (!_infoObreLiaAemData.equals(_existingObreLiaAemData)) {
          return RoomOpenHelper.ValidationResult(false, "baggage_allowance_aem_data(com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemData).\n Expected:\n" + _infoObreLiaAemData + "\n Found:\n" + _existingObreLiaAemData)
        }
        // family_pool_member has 12 columns. family_pool_id is required and linked to family_pool;
        // ratio is a nullable integer.
        val _columnsFamilyPoolMember: HashMap<String, TableInfo.Column> = HashMap(12)
        _columnsFamilyPoolMember.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPoolMember.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPoolMember.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPoolMember.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPoolMember.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPoolMember.put("joined_date", TableInfo.Column("joined_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPoolMember.put("membership_id", TableInfo.Column("membership_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPoolMember.put("relation", TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPoolMember.put("member_type", TableInfo.Column("member_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPoolMember.put("ratio", TableInfo.Column("ratio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPoolMember.put("family_pool_id", TableInfo.Column("family_pool_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPoolMember.put("member_status", TableInfo.Column("member_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFamilyPoolMember: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // Cascade from family_pool: deleting a pool deletes its members.
        _foreignKeysFamilyPoolMember.add(TableInfo.ForeignKey("family_pool", "CASCADE", "NO ACTION", listOf("family_pool_id"), listOf("id")))
        val _indicesFamilyPoolMember: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFamilyPoolMember: TableInfo = TableInfo("family_pool_member", _columnsFamilyPoolMember, _foreignKeysFamilyPoolMember, _indicesFamilyPoolMember)
        val _existingFamilyPoolMember: TableInfo = TableInfo.read(db, "family_pool_member")
        if (!_infoFamilyPoolMember.equals(_existingFamilyPoolMember)) {
          return RoomOpenHelper.ValidationResult(false, "family_pool_member(com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolMember).\n Expected:\n" + _infoFamilyPoolMember + "\n Found:\n" + _existingFamilyPoolMember)
        }
        // family_pool has four columns with an integer key.
        val _columnsFamilyPool: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsFamilyPool.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPool.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPool.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyPool.put("created_date", TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFamilyPool: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFamilyPool: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFamilyPool: TableInfo = TableInfo("family_pool", _columnsFamilyPool, _foreignKeysFamilyPool, _indicesFamilyPool)
        val _existingFamilyPool: TableInfo = TableInfo.read(db, "family_pool")
        if (!_infoFamilyPool.equals(_existingFamilyPool)) {
          return RoomOpenHelper.ValidationResult(false, "family_pool(com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPool).\n Expected:\n" + _infoFamilyPool + "\n Found:\n" + _existingFamilyPool)
        }
        // loyalty_user_preferences is keyed by membership_id. All three consent flags and
        // encrypted_membership_id are required.
        val _columnsLoyaltyUserPreferences: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsLoyaltyUserPreferences.put("membership_id", TableInfo.Column("membership_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyUserPreferences.put("whatsapp_consent", TableInfo.Column("whatsapp_consent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyUserPreferences.put("email_consent", TableInfo.Column("email_consent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyUserPreferences.put("sms_consent", TableInfo.Column("sms_consent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyUserPreferences.put("encrypted_membership_id", TableInfo.Column("encrypted_membership_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLoyaltyUserPreferences: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLoyaltyUserPreferences: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLoyaltyUserPreferences: TableInfo = TableInfo("loyalty_user_preferences", _columnsLoyaltyUserPreferences, _foreignKeysLoyaltyUserPreferences, _indicesLoyaltyUserPreferences)
        val _existingLoyaltyUserPreferences: TableInfo = TableInfo.read(db, "loyalty_user_preferences")
        if (!_infoLoyaltyUserPreferences.equals(_existingLoyaltyUserPreferences)) {
          return RoomOpenHelper.ValidationResult(false, "loyalty_user_preferences(com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferences).\n Expected:\n" + _infoLoyaltyUserPreferences + "\n Found:\n" + _existingLoyaltyUserPreferences)
        }
        // loyalty_minor has 11 columns keyed by user_id. email, firstname, lastname, dob and phone
        // are required.
        val _columnsLoyaltyMinor: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsLoyaltyMinor.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyMinor.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyMinor.put("membership_id", TableInfo.Column("membership_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyMinor.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyMinor.put("firstname", TableInfo.Column("firstname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyMinor.put("lastname", TableInfo.Column("lastname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyMinor.put("dob", TableInfo.Column("dob", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyMinor.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyMinor.put("nationality", TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyMinor.put("account_since", TableInfo.Column("account_since", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLoyaltyMinor.put("country_calling_code", TableInfo.Column("country_calling_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLoyaltyMinor: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLoyaltyMinor: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLoyaltyMinor: TableInfo = TableInfo("loyalty_minor", _columnsLoyaltyMinor, _foreignKeysLoyaltyMinor, _indicesLoyaltyMinor)
        val _existingLoyaltyMinor: TableInfo = TableInfo.read(db, "loyalty_minor")
        if (!_infoLoyaltyMinor.equals(_existingLoyaltyMinor)) {
          return RoomOpenHelper.ValidationResult(false, "loyalty_minor(com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model.LoyaltyMinorDBModel).\n Expected:\n" + _infoLoyaltyMinor + "\n Found:\n" + _existingLoyaltyMinor)
        }
        // concession_category has two columns and is the root of the concession chain.
        val _columnsConcessionCategory: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsConcessionCategory.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConcessionCategory.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConcessionCategory: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesConcessionCategory: HashSet<TableInfo.Index> = HashSet(0)
        val _infoConcessionCategory: TableInfo = TableInfo("concession_category", _columnsConcessionCategory, _foreignKeysConcessionCategory, _indicesConcessionCategory)
        val _existingConcessionCategory: TableInfo = TableInfo.read(db, "concession_category")
        if (!_infoConcessionCategory.equals(_existingConcessionCategory)) {
          return RoomOpenHelper.ValidationResult(false, "concession_category(com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionCategory).\n Expected:\n" + _infoConcessionCategory + "\n Found:\n" + _existingConcessionCategory)
        }
        // concession_type_entity requires category_id, which links to concession_category with the
        // same column name on both sides.
        val _columnsConcessionTypeEntity: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsConcessionTypeEntity.put("concession_type_id", TableInfo.Column("concession_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConcessionTypeEntity.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConcessionTypeEntity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConcessionTypeEntity.put("code", TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConcessionTypeEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysConcessionTypeEntity.add(TableInfo.ForeignKey("concession_category", "CASCADE", "NO ACTION", listOf("category_id"), listOf("category_id")))
        val _indicesConcessionTypeEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoConcessionTypeEntity: TableInfo = TableInfo("concession_type_entity", _columnsConcessionTypeEntity, _foreignKeysConcessionTypeEntity, _indicesConcessionTypeEntity)
        val _existingConcessionTypeEntity: TableInfo = TableInfo.read(db, "concession_type_entity")
        if (!_infoConcessionTypeEntity.equals(_existingConcessionTypeEntity)) {
          return RoomOpenHelper.ValidationResult(false, "concession_type_entity(com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionTypeEntity).\n Expected:\n" + _infoConcessionTypeEntity + "\n Found:\n" + _existingConcessionTypeEntity)
        }
        // concession_class_type requires concession_type_id, which links to
        // concession_type_entity.
        val _columnsConcessionClassType: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsConcessionClassType.put("class_type_id", TableInfo.Column("class_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConcessionClassType.put("concession_type_id", TableInfo.Column("concession_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConcessionClassType.put("class_value", TableInfo.Column("class_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConcessionClassType.put("cff_code", TableInfo.Column("cff_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConcessionClassType.put("corporate_code", TableInfo.Column("corporate_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConcessionClassType: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysConcessionClassType.add(TableInfo.ForeignKey("concession_type_entity", "CASCADE", "NO ACTION", listOf("concession_type_id"), listOf("concession_type_id")))
        val _indicesConcessionClassType: HashSet<TableInfo.Index> = HashSet(0)
        val _infoConcessionClassType: TableInfo = TableInfo("concession_class_type", _columnsConcessionClassType, _foreignKeysConcessionClassType, _indicesConcessionClassType)
        val _existingConcessionClassType: TableInfo = TableInfo.read(db, "concession_class_type")
        if (!_infoConcessionClassType.equals(_existingConcessionClassType)) {
          return RoomOpenHelper.ValidationResult(false, "concession_class_type(com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionClassType).\n Expected:\n" + _infoConcessionClassType + "\n Found:\n" + _existingConcessionClassType)
        }
        // wifi_enabled_air_crafts has two columns; tail_number is required.
        val _columnsWifiEnabledAirCrafts: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsWifiEnabledAirCrafts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWifiEnabledAirCrafts.put("tail_number", TableInfo.Column("tail_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWifiEnabledAirCrafts: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWifiEnabledAirCrafts: HashSet<TableInfo.Index> = HashSet(0)
        val _infoWifiEnabledAirCrafts: TableInfo = TableInfo("wifi_enabled_air_crafts", _columnsWifiEnabledAirCrafts, _foreignKeysWifiEnabledAirCrafts, _indicesWifiEnabledAirCrafts)
        val _existingWifiEnabledAirCrafts: TableInfo = TableInfo.read(db, "wifi_enabled_air_crafts")
        if (!_infoWifiEnabledAirCrafts.equals(_existingWifiEnabledAirCrafts)) {
          return RoomOpenHelper.ValidationResult(false, "wifi_enabled_air_crafts(com.solvotia.airindia.ui.features.flightstatus.core.local.model.WifiEnabledAirCrafts).\n Expected:\n" + _infoWifiEnabledAirCrafts + "\n Found:\n" + _existingWifiEnabledAirCrafts)
        }
        // Reached only when every table in this half matched, which sends onValidateSchema on to
        // its own success result.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "20e7ee0aece983b4de5e8dfb1742bae0", "e53e4ef43363e3688339022d89e5ce40")
    // Describes the database file: the context, the file name from the Room configuration, and the
    // RoomOpenHelper callback built above. The name comes straight from the configuration, so a
    // null name gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration
        .builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    // The factory comes from the configuration. If none is set, !! throws NullPointerException
    // before any database is opened.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    // Room opens the file through this helper, and the callback hooks above run as it does.
    return _helper
  }

    /**
     * Lazily builds AIFileDaoImpl with the single-read ?.let fast path and returns it as
     * AIFileDao.
     */
    override fun getAIFileDao(): AIFileDao {
        aiFileDaoImpl?.let { return it }
        return synchronized(this) {
            if (aiFileDaoImpl == null) {
                aiFileDaoImpl = AIFileDaoImpl(this)
            }
            aiFileDaoImpl!!
        }
    }

    /**
     * Lazily builds AirportDaoImpl and returns it as AirportDao.
     */
    override fun getAirportDao(): AirportDao {
        airportDaoImpl?.let { return it }
        return synchronized(this) {
            if (airportDaoImpl == null) {
                airportDaoImpl = AirportDaoImpl(this)
            }
            airportDaoImpl!!
        }
    }

    /**
     * Lazily builds ObreLiaDaoImpl and returns it as ObreLiaDao.
     */
    override fun getObreLiaDao(): ObreLiaDao {
        obreLiaDaoImpl?.let { return it }
        return synchronized(this) {
            if (obreLiaDaoImpl == null) {
                obreLiaDaoImpl = ObreLiaDaoImpl(this)
            }
            obreLiaDaoImpl!!
        }
    }

    /**
     * Lazily builds the PNR bound DAO. It is the last PNR baggage accessor, declared apart from
     * its siblings.
     */
    override fun getBaggageTrackerPnrBoundDao(): BaggageTrackerPnrBoundDao {
        baggageTrackerPnrBoundDao?.let { return it }
        return synchronized(this) {
            if (baggageTrackerPnrBoundDao == null) {
                baggageTrackerPnrBoundDao = BaggageTrackerPnrBoundDao_Impl(this)
            }
            baggageTrackerPnrBoundDao!!
        }
    }

    /**
     * Lazily builds LoungeRecentAirportDaoImpl into loungeRecentAirportDaoImpl, the field declared
     * with the other DAO fields at the top.
     */
    override fun getLoungeRecentAirportDao(): LoungeRecentAirportDao {
        loungeRecentAirportDaoImpl?.let { return it }
        return synchronized(this) {
            if (loungeRecentAirportDaoImpl == null) {
                loungeRecentAirportDaoImpl = LoungeRecentAirportDaoImpl(this)
            }
            loungeRecentAirportDaoImpl!!
        }
    }

    /**
     * Lazily builds the loyalty landing banner DAO.
     */
    override fun getLoyaltyLandingBannerDao(): LoyaltyLandingBannerDao {
        loyaltyLandingBannerDao?.let { return it }
        return synchronized(this) {
            if (loyaltyLandingBannerDao == null) {
                loyaltyLandingBannerDao = LoyaltyLandingBannerDao_Impl(this)
            }
            loyaltyLandingBannerDao!!
        }
    }

    /**
     * Lazily builds the loyalty country DAO.
     */
    override fun getLoyaltyCountryDao(): LoyaltyCountryDao {
        loyaltyCountryDao?.let { return it }
        return synchronized(this) {
            if (loyaltyCountryDao == null) {
                loyaltyCountryDao = LoyaltyCountryDao_Impl(this)
            }
            loyaltyCountryDao!!
        }
    }

    /**
     * Lazily builds the DAO for minor enrolment records.
     */
    override fun getLoyaltyMinorDao(): LoyaltyMinorDao {
        loyaltyMinorDao?.let { return it }
        return synchronized(this) {
            if (loyaltyMinorDao == null) {
                loyaltyMinorDao = LoyaltyMinorDao_Impl(this)
            }
            loyaltyMinorDao!!
        }
    }

    /**
     * Lazily builds the loyalty state DAO into loyaltyStateDao, the first field declared in the
     * class.
     */
    override fun getLoyaltyStateDao(): LoyaltyStateDao {
        loyaltyStateDao?.let { return it }
        return synchronized(this) {
            if (loyaltyStateDao == null) {
                loyaltyStateDao = LoyaltyStateDao_Impl(this)
            }
            loyaltyStateDao!!
        }
    }

    /**
     * Lazily builds the loyalty user preferences DAO.
     */
    override fun getLoyaltyUserPreferencesDao(): LoyaltyUserPreferencesDao {
        loyaltyUserPreferencesDao?.let { return it }
        return synchronized(this) {
            if (loyaltyUserPreferencesDao == null) {
                loyaltyUserPreferencesDao = LoyaltyUserPreferencesDao_Impl(this)
            }
            loyaltyUserPreferencesDao!!
        }
    }

    /**
     * Lazily builds the menu drinks DAO. It does not depend on getDiningMenuDao having run first.
     */
    override fun getMenuDrinksDao(): MenuDrinksDao {
        menuDrinksDao?.let { return it }
        return synchronized(this) {
            if (menuDrinksDao == null) {
                menuDrinksDao = MenuDrinksDao_Impl(this)
            }
            menuDrinksDao!!
        }
    }

    /**
     * Lazily builds the menu drinks items DAO.
     */
    override fun getMenuDrinksItemsDao(): MenuDrinksItemsDao {
        menuDrinksItemsDao?.let { return it }
        return synchronized(this) {
            if (menuDrinksItemsDao == null) {
                menuDrinksItemsDao = MenuDrinksItemsDao_Impl(this)
            }
            menuDrinksItemsDao!!
        }
    }

    /**
     * Lazily builds the menu meal course DAO.
     */
    override fun getMenuMealCourseDao(): MenuMealCourseDao {
        menuMealCourseDao?.let { return it }
        return synchronized(this) {
            if (menuMealCourseDao == null) {
                menuMealCourseDao = MenuMealCourseDao_Impl(this)
            }
            menuMealCourseDao!!
        }
    }

    /**
     * Lazily builds the menu meal course items DAO.
     */
    override fun getMenuMealCourseItemsDao(): MenuMealCourseItemsDao {
        menuMealCourseItemsDao?.let { return it }
        return synchronized(this) {
            if (menuMealCourseItemsDao == null) {
                menuMealCourseItemsDao = MenuMealCourseItemsDao_Impl(this)
            }
            menuMealCourseItemsDao!!
        }
    }

    /**
     * Lazily builds MenuMealDaoImpl and returns it as MenuMealDao.
     */
    override fun getMenuMealDao(): MenuMealDao {
        menuMealDaoImpl?.let { return it }
        return synchronized(this) {
            if (menuMealDaoImpl == null) {
                menuMealDaoImpl = MenuMealDaoImpl(this)
            }
            menuMealDaoImpl!!
        }
    }

    /**
     * Returns MyTripDaoImpl through the TripStore interface, creating it once and storing it in
     * myTripDaoImpl.
     */
    override fun getTripStore(): TripStore {
        myTripDaoImpl?.let { return it }
        return synchronized(this) {
            if (myTripDaoImpl == null) {
                myTripDaoImpl = MyTripDaoImpl(this)
            }
            myTripDaoImpl!!
        }
    }

    /**
     * Lazily builds NotificationDaoImpl and returns it as NotificationDao.
     */
    override fun getNotificationDao(): NotificationDao {
        notificationDaoImpl?.let { return it }
        return synchronized(this) {
            if (notificationDaoImpl == null) {
                notificationDaoImpl = NotificationDaoImpl(this)
            }
            notificationDaoImpl!!
        }
    }

    /**
     * Lazily builds OfferNotificationDaoImpl and returns it as OfferNotificationDao.
     */
    override fun getOfferNotificationDao(): OfferNotificationDao {
        offerNotificationDaoImpl?.let { return it }
        return synchronized(this) {
            if (offerNotificationDaoImpl == null) {
                offerNotificationDaoImpl = OfferNotificationDaoImpl(this)
            }
            offerNotificationDaoImpl!!
        }
    }

    /**
     * Returns DestinationsDaoImpl through the OriginBasedDestinationsDao interface, stored in
     * destinationsDaoImpl.
     */
    override fun getOriginBasedDestinationsDao(): OriginBasedDestinationsDao {
        destinationsDaoImpl?.let { return it }
        return synchronized(this) {
            if (destinationsDaoImpl == null) {
                destinationsDaoImpl = DestinationsDaoImpl(this)
            }
            destinationsDaoImpl!!
        }
    }

    /**
     * Lazily builds PersonalizedTripDao_Impl. Like every accessor here, it uses the shared
     * database lock only on a miss.
     */
    override fun getPersonalizedTripDao(): PersonalizedTripDao {
        personalizedTripDao?.let { return it }
        return synchronized(this) {
            if (personalizedTripDao == null) {
                personalizedTripDao = PersonalizedTripDao_Impl(this)
            }
            personalizedTripDao!!
        }
    }

}
