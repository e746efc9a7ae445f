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

/**
 * Room database implementation that creates each DAO lazily on first request and then returns that
 * same instance for the life of this database object. Each DAO is built with this database, so it
 * always works against this instance.
 */
class AIDataBase_Impl : AIDataBase() {

    @JvmField @Volatile var loyaltyStateDao: LoyaltyStateDao_Impl? = null
    @JvmField @Volatile var profileMetaDataDao: ProfileMetaDataDao_Impl? = null
    @JvmField @Volatile var diningMenuDaoImpl: DiningMenuDaoImpl? = null
    @JvmField @Volatile var menuDrinksDao: MenuDrinksDao_Impl? = null
    @JvmField @Volatile var menuDrinksItemsDao: MenuDrinksItemsDao_Impl? = null
    @JvmField @Volatile var menuMealDaoImpl: MenuMealDaoImpl? = null
    @JvmField @Volatile var menuMealCourseDao: MenuMealCourseDao_Impl? = null
    @JvmField @Volatile var flightRouteSearchDaoImpl: FlightRouteSearchDaoImpl? = null
    @JvmField @Volatile var menuMealCourseItemsDao: MenuMealCourseItemsDao_Impl? = null
    @JvmField @Volatile var flightDataDaoImpl: FlightDataDao_Impl? = null
    @JvmField @Volatile var locationInfoDaoImpl: LocationInfoDaoImpl? = null
    @JvmField @Volatile var pageContentLanguageDaoImpl: PageContentLanguageDaoImpl? = null
    @JvmField @Volatile var contentTabDaoImpl: ContentTabDaoImpl? = null
    @JvmField @Volatile var ifeKidsContentDaoImpl: IfeKidsContentDaoImpl? = null
    @JvmField @Volatile var pageDaoImpl: PageDaoImpl? = null
    @JvmField @Volatile var pageContentDaoImpl: PageContentDaoImpl? = null
    @JvmField @Volatile var sectionDaoImpl: SectionDaoImpl? = null
    @JvmField @Volatile var ifeTabCategoryDaoImpl: IfeTabCategoryDaoImpl? = null
    @JvmField @Volatile var tabCategoryItemDaoImpl: TabCategoryItemDaoImpl? = null
    @JvmField @Volatile var destinationsDaoImpl: DestinationsDaoImpl? = null
    @JvmField @Volatile var aiFileDaoImpl: AIFileDaoImpl? = null
    @JvmField @Volatile var personalizedTripDao: PersonalizedTripDao_Impl? = null
    @JvmField @Volatile var baggageTrackerTagGroupDao: BaggageTrackerTagGroupDao_Impl? = null
    @JvmField @Volatile var baggageTrackerTagGroupTagDao: BaggageTrackerTagGroupTagDao_Impl? = null
    @JvmField @Volatile var baggageTrackerTagGroupTagRouteDao: BaggageTrackerTagGroupTagRouteDao_Impl? = null
    @JvmField @Volatile var baggageTrackerTagGroupFlightDao: BaggageTrackerTagGroupFlightDao_Impl? = null
    @JvmField @Volatile var baggageTrackerTagGroupFlightOriginDao: BaggageTrackerTagGroupFlightOriginDao_Impl? = null
    @JvmField @Volatile var baggageTrackerTagGroupFlightDestinationDao: BaggageTrackerTagGroupFlightDestinationDao_Impl? = null
    @JvmField @Volatile var baggageTrackerPnrDao: BaggageTrackerPnrDao_Impl? = null
    @JvmField @Volatile var baggageTrackerPnrBoundDao: BaggageTrackerPnrBoundDao_Impl? = null
    @JvmField @Volatile var baggageTrackerPnrFlightDao: BaggageTrackerPnrFlightDao_Impl? = null
    @JvmField @Volatile var baggageTrackerPnrFlightOriginDao: BaggageTrackerPnrFlightOriginDao_Impl? = null
    @JvmField @Volatile var baggageTrackerPnrFlightDestinationDao: BaggageTrackerPnrFlightDestinationDao_Impl? = null
    @JvmField @Volatile var baggageTrackerPnrPassengerDao: BaggageTrackerPnrPassengerDao_Impl? = null
    @JvmField @Volatile var baggagePnrTagDao: BaggageTrackerPnrTagDao_Impl? = null
    @JvmField @Volatile var baggagePnrTagRouteDao: BaggageTrackerPnrTagRouteDao_Impl? = null
    @JvmField @Volatile var baggagePnrTagFlightDao: BaggageTrackerPnrTagFlightDao_Impl? = null
    @JvmField @Volatile var baggagePnrTagFlightOriginDao: BaggageTrackerPnrTagFlightOriginDao_Impl? = null
    @JvmField @Volatile var splashDaoImpl: SplashDaoImpl? = null
    @JvmField @Volatile var baggagePnrTagFlightDestinationDao: BaggageTrackerPnrTagFlightDestinationDao_Impl? = null
    @JvmField @Volatile var bookFlightDaoImpl: BookFlightDaoImpl? = null
    @JvmField @Volatile var obreLiaDaoImpl: ObreLiaDaoImpl? = null
    @JvmField @Volatile var flightStatusDaoImpl: FlightStatusDaoImpl? = null
    @JvmField @Volatile var familyPoolDao: FamilyPoolDao_Impl? = null
    @JvmField @Volatile var boundsDaoImpl: BoundsDao_Impl? = null
    @JvmField @Volatile var loyaltyUserPreferencesDao: LoyaltyUserPreferencesDao_Impl? = null
    @JvmField @Volatile var legBoundDao: LegBoundDao? = null
    @JvmField @Volatile var loyaltyMinorDao: LoyaltyMinorDao_Impl? = null
    @JvmField @Volatile var airportDaoImpl: AirportDaoImpl? = null
    @JvmField @Volatile var concessionDaoImpl: ConcessionDaoImpl? = null
    @JvmField @Volatile var myTripDaoImpl: MyTripDaoImpl? = null
    @JvmField @Volatile var offerNotificationDaoImpl: OfferNotificationDaoImpl? = null
    @JvmField @Volatile var checkInDaoImpl: CheckInDaoImpl? = null
    @JvmField @Volatile var wifiEnabledAirCraftsDaoImpl: WifiEnabledAirCraftsDaoImpl? = null
    @JvmField @Volatile var boardingPassDaoImpl: BoardingPassDaoImpl? = null
    @JvmField @Volatile var _homeDao: HomeDao_Impl? = null
    @JvmField @Volatile var loungeRecentAirportDaoImpl: LoungeRecentAirportDaoImpl? = null
    @JvmField @Volatile var notificationDaoImpl: NotificationDaoImpl? = null
    @JvmField @Volatile var loyaltyLandingBannerDao: LoyaltyLandingBannerDao_Impl? = null
    @JvmField @Volatile var loyaltyCountryDao: LoyaltyCountryDao_Impl? = null

    /**
     * Double-checked lazy creation, repeated in every getter below. The first read skips the lock
     * once the DAO exists. The second check inside the lock stops two threads that both saw null
     * from each building their own instance.
     */
    override fun getBaggageTrackerPnrTagDao(): BaggageTrackerPnrTagDao {
        // A non-null value here is final: the shown code only ever assigns these fields from null
        // to a new DAO.
        if (baggagePnrTagDao != null) {
            // The `!!` is needed because Kotlin cannot smart-cast a mutable var field after a null
            // check. It cannot fail here because the field was just seen non-null and is never set
            // back to null.
            return baggagePnrTagDao!!
        } else {
            // The lock is the database object itself, shared by all getters. Two threads creating
            // different DAOs at the same moment wait on each other, but only for the first call of
            // each.
            synchronized(this) {
                // This re-check under the lock keeps the instance unique. Removing it would let a
                // second thread overwrite the DAO the first thread already returned.
                if (baggagePnrTagDao == null) {
                    baggagePnrTagDao = BaggageTrackerPnrTagDao_Impl(this)
                }
                return baggagePnrTagDao!!
            }
        }
    }

    /**
     * Baggage tracker PNR tag flight DAO; it is created once and cached in baggagePnrTagFlightDao.
     */
    override fun getBaggageTrackerPnrTagFlightDao(): BaggageTrackerPnrTagFlightDao {
        if (baggagePnrTagFlightDao != null) {
            return baggagePnrTagFlightDao!!
        } else {
            synchronized(this) {
                if (baggagePnrTagFlightDao == null) {
                    baggagePnrTagFlightDao = BaggageTrackerPnrTagFlightDao_Impl(this)
                }
                return baggagePnrTagFlightDao!!
            }
        }
    }

    /**
     * Cached in baggagePnrTagFlightDestinationDao; the field drops the "Tracker" part of the
     * interface name.
     */
    override fun getBaggageTrackerPnrTagFlightDestinationDao(): BaggageTrackerPnrTagFlightDestinationDao {
        if (baggagePnrTagFlightDestinationDao != null) {
            return baggagePnrTagFlightDestinationDao!!
        } else {
            synchronized(this) {
                if (baggagePnrTagFlightDestinationDao == null) {
                    baggagePnrTagFlightDestinationDao =
                        BaggageTrackerPnrTagFlightDestinationDao_Impl(this)
                }
                return baggagePnrTagFlightDestinationDao!!
            }
        }
    }

    /**
     * Cached in baggagePnrTagFlightOriginDao, using the same shortened naming as the other PNR tag
     * fields.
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
     * Cached in baggagePnrTagRouteDao.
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
     * The tag group DAO is created once and cached in baggageTrackerTagGroupDao.
     */
    override fun getBaggageTrackerTagGroupDao(): BaggageTrackerTagGroupDao {
        if (baggageTrackerTagGroupDao != null) {
            return baggageTrackerTagGroupDao!!
        } else {
            synchronized(this) {
                if (baggageTrackerTagGroupDao == null) {
                    baggageTrackerTagGroupDao = BaggageTrackerTagGroupDao_Impl(this)
                }
                return baggageTrackerTagGroupDao!!
            }
        }
    }

    /**
     * Cached in baggageTrackerTagGroupFlightDao.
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
     * Cached in baggageTrackerTagGroupFlightDestinationDao.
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
     * Cached in baggageTrackerTagGroupFlightOriginDao.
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
     * Cached in baggageTrackerTagGroupTagDao.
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
     * Cached in baggageTrackerTagGroupTagRouteDao.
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
     * Same lazy, single-instance creation as above. The boarding pass DAO is cached in
     * boardingPassDaoImpl.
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
     * The bounds DAO is created once and cached in boundsDaoImpl.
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
     * The ClassTypeSync view is backed by a BookFlightDaoImpl cached in bookFlightDaoImpl, not in
     * a field named after class types. Any other use of that field shares this same instance.
     */
    override fun getClassTypeDao(): ClassTypeSync {
        if (bookFlightDaoImpl != null) {
            return bookFlightDaoImpl!!
        } else {
            synchronized(this) {
                if (bookFlightDaoImpl == null) {
                    bookFlightDaoImpl = BookFlightDaoImpl(this)
                }
                return bookFlightDaoImpl!!
            }
        }
    }

    /**
     * The check-in DAO is created once and cached in checkInDaoImpl.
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
     * Returns the concession DAO as its ConcessionSync interface. The instance is cached in
     * concessionDaoImpl.
     */
    override fun getConcessionDao(): ConcessionSync {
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
     * The family pool DAO is created once and cached in familyPoolDao.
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
     * The flight data DAO is created once and cached in flightDataDaoImpl.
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
     * The dining menu DAO is created once and cached in diningMenuDaoImpl.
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
     * The location info DAO is created once and cached in locationInfoDaoImpl.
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
     * The route search DAO is created once and cached in flightRouteSearchDaoImpl.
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
     * The home DAO is cached in _homeDao, the one field here with a leading underscore.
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
     * The content language DAO is created once and cached in pageContentLanguageDaoImpl.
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
     * The PageContentTabDao is backed by a ContentTabDaoImpl cached in contentTabDaoImpl, whose
     * name differs from the interface's.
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
     * The KidsContentDao is backed by an IfeKidsContentDaoImpl cached in ifeKidsContentDaoImpl.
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
     * The page DAO is created once and cached in pageDaoImpl.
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
     * The page content DAO is created once and cached in pageContentDaoImpl.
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
     * The IfeSectionDao is backed by a SectionDaoImpl cached in sectionDaoImpl.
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
     * The tab category DAO is created once and cached in ifeTabCategoryDaoImpl.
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
     * The tab category item DAO is created once and cached in tabCategoryItemDaoImpl.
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
     * Tells Room which tables this database has, so observers of queries on those tables are
     * notified when the tables change. Every entity table must appear in the list. Room checks
     * observed table names against it, and a table left out cannot be observed.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // Empty map with capacity 0: no table here has a shadow table that stands in for it.
        val shadowTablesMap = HashMap<String, String>(0)
        // Empty map with capacity 0: there are no database views whose changes would have to be
        // traced back to their base tables.
        val viewTables = HashMap<String, Set<String>>(0)
        // These names must match the entities' table names exactly as declared. Both lowercase
        // names and class-style names such as BaggageTrackerPnr are used. When an entity is added
        // or renamed, this list must be updated in step with it.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "offer_notification", "notifications", "notifications_templates", "bounds",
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
     * The TripLegsQueryDao is a LegBoundDao cached in legBoundDao. Unlike most DAOs here, it is
     * constructed directly from that class rather than from a generated *_Impl type.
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

}
