package com.solvotia.airindia.ui.core.data.local

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDestinationDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDestinationDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightOriginDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightOriginDao_Impl
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrPassengerDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrPassengerDao_Impl
import com.solvotia.airindia.ui.features.home.data.local.HomeDao_Impl
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyCountryDao_Impl
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyLandingBannerDao_Impl
import com.solvotia.airindia.ui.features.loyalty.data.local.ProfileMetaDataDao
import com.solvotia.airindia.ui.features.loyalty.data.local.ProfileMetaDataDao_Impl
import app.flightstatus.dao.FlightStatusDao
import app.flightstatus.dao.FlightStatusDaoImpl
import app.flightstatus.dao.WifiEnabledAirCraftsDao
import app.flightstatus.dao.WifiEnabledAirCraftsDaoImpl
import lounge.LoungeRecentAirportDaoImpl
import app.splash.dao.SplashDao
import app.splash.dao.SplashDaoImpl

// Lazily created DAO accessors; each fills its volatile backing field with double-checked locking.
class AIDataBase_Impl : AIDataBase() {
    /**
     * Volatile makes a DAO assigned inside the lock visible to threads that take the lock-free
     * fast path, so they never see a stale null after another thread has set the field.
     */
    @Volatile
    @JvmField
    var cacheDao: FlightStatusDaoImpl? = null

    @Volatile
    @JvmField
    var baggageTrackerPnrDao: BaggageTrackerPnrDao_Impl? = null

    @Volatile
    @JvmField
    var syncDao: SplashDaoImpl? = null

    @Volatile
    @JvmField
    var baggageTrackerPnrFlightDao: BaggageTrackerPnrFlightDao_Impl? = null

    @Volatile
    @JvmField
    var profileMetaDataDao: ProfileMetaDataDao_Impl? = null

    @Volatile
    @JvmField
    var wifiEnabledAirCraftsDao: WifiEnabledAirCraftsDaoImpl? = null

    @Volatile
    @JvmField
    var baggageTrackerPnrFlightOriginDao: BaggageTrackerPnrFlightOriginDao_Impl? = null

    @Volatile
    @JvmField
    var baggageTrackerPnrFlightDestinationDao: BaggageTrackerPnrFlightDestinationDao_Impl? = null

    @Volatile
    @JvmField
    var baggageTrackerPnrPassengerDao: BaggageTrackerPnrPassengerDao_Impl? = null

    @Volatile
    @JvmField
    var loyaltyLandingBannerDao: LoyaltyLandingBannerDao_Impl? = null

    @Volatile
    @JvmField
    var loyaltyCountryDao: LoyaltyCountryDao_Impl? = null

    @Volatile
    @JvmField
    var updatesDao: HomeDao_Impl? = null

    @Volatile
    @JvmField
    var loungeRecentAirportDao: LoungeRecentAirportDaoImpl? = null

    override fun baggageTrackerPnrDao(): BaggageTrackerPnrDao {
        // Fast path: once the field is set, calls return it without taking the lock.
        baggageTrackerPnrDao?.let { return it }
        // Every accessor locks on the database object itself, so creating one DAO blocks creating
        // any other DAO on this instance until it finishes.
        return synchronized(this) {
            // Re-checked under the lock because two threads can both miss on the fast path. The
            // second thread to get the lock finds the field set and reuses it, so each DAO is
            // built once per database instance.
            if (baggageTrackerPnrDao == null) {
                baggageTrackerPnrDao = BaggageTrackerPnrDao_Impl(this)
            }
            // Non-null here because the field was read or assigned just above while holding the
            // same lock.
            baggageTrackerPnrDao!!
        }
    }

    override fun profileMetaDataDao(): ProfileMetaDataDao {
        profileMetaDataDao?.let { return it }
        return synchronized(this) {
            if (profileMetaDataDao == null) {
                profileMetaDataDao = ProfileMetaDataDao_Impl(this)
            }
            profileMetaDataDao!!
        }
    }

    override fun baggageTrackerPnrFlightDao(): BaggageTrackerPnrFlightDao {
        baggageTrackerPnrFlightDao?.let { return it }
        return synchronized(this) {
            if (baggageTrackerPnrFlightDao == null) {
                baggageTrackerPnrFlightDao = BaggageTrackerPnrFlightDao_Impl(this)
            }
            baggageTrackerPnrFlightDao!!
        }
    }

    /**
     * The field behind flightStatusDao() is cacheDao, so search for that name rather than the
     * accessor name when tracing this DAO.
     */
    override fun flightStatusDao(): FlightStatusDao {
        cacheDao?.let { return it }
        return synchronized(this) {
            if (cacheDao == null) {
                cacheDao = FlightStatusDaoImpl(this)
            }
            cacheDao!!
        }
    }

    override fun baggageTrackerPnrFlightDestinationDao(): BaggageTrackerPnrFlightDestinationDao {
        baggageTrackerPnrFlightDestinationDao?.let { return it }
        return synchronized(this) {
            if (baggageTrackerPnrFlightDestinationDao == null) {
                baggageTrackerPnrFlightDestinationDao = BaggageTrackerPnrFlightDestinationDao_Impl(this)
            }
            baggageTrackerPnrFlightDestinationDao!!
        }
    }

    /**
     * The field behind splashDao() is syncDao, so search for that name rather than the accessor
     * name when tracing this DAO.
     */
    override fun splashDao(): SplashDao {
        syncDao?.let { return it }
        return synchronized(this) {
            if (syncDao == null) {
                syncDao = SplashDaoImpl(this)
            }
            syncDao!!
        }
    }

    override fun baggageTrackerPnrFlightOriginDao(): BaggageTrackerPnrFlightOriginDao {
        baggageTrackerPnrFlightOriginDao?.let { return it }
        return synchronized(this) {
            if (baggageTrackerPnrFlightOriginDao == null) {
                baggageTrackerPnrFlightOriginDao = BaggageTrackerPnrFlightOriginDao_Impl(this)
            }
            baggageTrackerPnrFlightOriginDao!!
        }
    }

    override fun wifiEnabledAirCraftsDao(): WifiEnabledAirCraftsDao {
        wifiEnabledAirCraftsDao?.let { return it }
        return synchronized(this) {
            if (wifiEnabledAirCraftsDao == null) {
                wifiEnabledAirCraftsDao = WifiEnabledAirCraftsDaoImpl(this)
            }
            wifiEnabledAirCraftsDao!!
        }
    }

    override fun baggageTrackerPnrPassengerDao(): BaggageTrackerPnrPassengerDao {
        baggageTrackerPnrPassengerDao?.let { return it }
        return synchronized(this) {
            if (baggageTrackerPnrPassengerDao == null) {
                baggageTrackerPnrPassengerDao = BaggageTrackerPnrPassengerDao_Impl(this)
            }
            baggageTrackerPnrPassengerDao!!
        }
    }
}
