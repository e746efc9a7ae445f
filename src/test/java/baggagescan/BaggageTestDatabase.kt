package baggagescan

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerPnrDB
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerTagDB
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.*
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.*

/** The baggage tracker tables of the app's Room database (same schema), for tests. */
abstract class BaggageTestDatabase : RoomDatabase() {
    fun holders(): BaggageTrackerDataBase = BaggageTrackerDataBase(
        BaggageTrackerTagDB(
            BaggageTrackerTagGroupDao_Impl(this), BaggageTrackerTagGroupTagDao_Impl(this),
            BaggageTrackerTagGroupTagRouteDao_Impl(this), BaggageTrackerTagGroupFlightDao_Impl(this),
            BaggageTrackerTagGroupFlightOriginDao_Impl(this), BaggageTrackerTagGroupFlightDestinationDao_Impl(this),
        ),
        BaggageTrackerPnrDB(
            BaggageTrackerPnrDao_Impl(this), BaggageTrackerPnrBoundDao_Impl(this), BaggageTrackerPnrFlightDao_Impl(this),
            BaggageTrackerPnrFlightOriginDao_Impl(this), BaggageTrackerPnrFlightDestinationDao_Impl(this),
            BaggageTrackerPnrPassengerDao_Impl(this), BaggageTrackerPnrTagDao_Impl(this), BaggageTrackerPnrTagRouteDao_Impl(this),
            BaggageTrackerPnrTagFlightDao_Impl(this), BaggageTrackerPnrTagFlightOriginDao_Impl(this),
            BaggageTrackerPnrTagFlightDestinationDao_Impl(this),
        ),
    )

    companion object {
        fun create(): BaggageTestDatabase = Room.inMemoryDatabaseBuilder(
            ApplicationProvider.getApplicationContext(), BaggageTestDatabase::class.java
        ).allowMainThreadQueries().build()
    }
}

@Suppress("ClassName")
class BaggageTestDatabase_Impl : BaggageTestDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory!!.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
                    override fun createAllTables(db: SupportSQLiteDatabase) = SCHEMA.forEach(db::execSQL)
                    override fun dropAllTables(db: SupportSQLiteDatabase) = Unit
                    override fun onCreate(db: SupportSQLiteDatabase) = Unit
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        db.execSQL("PRAGMA foreign_keys = ON")
                        internalInitInvalidationTracker(db)
                    }
                }, "baggage-tables")).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, "BaggageTrackerTagGroup", "BaggageTrackerTagGroupTag", "BaggageTrackerTagGroupFlight", "BaggageTrackerTagGroupFlightOrigin", "BaggageTrackerTagGroupFlightDestination", "BaggageTrackerTagGroupTagRoute", "BaggageTrackerPnr", "BaggageTrackerPnrBound", "BaggageTrackerPnrPassenger", "BaggageTrackerPnrFlight", "BaggageTrackerPnrFlightOrigin", "BaggageTrackerPnrFlightDestination", "BaggageTrackerPnrTag", "BaggageTrackerPnrTagRoute", "BaggageTrackerPnrTagFlight", "BaggageTrackerPnrTagFlightOrigin", "BaggageTrackerPnrTagFlightDestination")

    override fun clearAllTables() = Unit

    private companion object {
        val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroup` (`id` TEXT NOT NULL, `carrierCode` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, `departureDate` TEXT NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupTag` (`id` TEXT NOT NULL, `tag` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timeStamp` TEXT, `validStatus` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `conveyorBelt` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupFlight` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `scheduledDepartureDate` TEXT, `flightNumber` TEXT, `operatingCarrierCode` TEXT, `marketingCarrierCode` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupFlightOrigin` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupFlightDestination` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupTagRoute` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timestamp` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnr` (`id` TEXT NOT NULL, `lastname` TEXT, `fromMyTrip` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrBound` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `trackableWindow` TEXT NOT NULL, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnr`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrPassenger` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `title` TEXT, `firstName` TEXT, `lastName` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrBound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrFlight` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `departureDate` TEXT, `departureDateUtc` TEXT, `arrivalDate` TEXT, `arrivalDateUtc` TEXT, `flightNumber` TEXT, `operatingCarrierCode` TEXT, `marketingCarrierCode` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrBound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrFlightOrigin` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrFlightDestination` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTag` (`id` TEXT NOT NULL, `tag` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timeStamp` TEXT, `validStatus` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `conveyorBelt` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrPassenger`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagRoute` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timestamp` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagFlight` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `scheduledDepartureDate` TEXT, `flightNumber` TEXT, `operatingCarrierCode` TEXT, `marketingCarrierCode` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagFlightOrigin` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTagFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagFlightDestination` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTagFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroup_id` ON `BaggageTrackerTagGroup` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupTag_id` ON `BaggageTrackerTagGroupTag` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupTag_connectedId` ON `BaggageTrackerTagGroupTag` (`connectedId`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlight_id` ON `BaggageTrackerTagGroupFlight` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlight_connectedId` ON `BaggageTrackerTagGroupFlight` (`connectedId`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightOrigin_id` ON `BaggageTrackerTagGroupFlightOrigin` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightOrigin_connectedId` ON `BaggageTrackerTagGroupFlightOrigin` (`connectedId`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightDestination_id` ON `BaggageTrackerTagGroupFlightDestination` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightDestination_connectedId` ON `BaggageTrackerTagGroupFlightDestination` (`connectedId`)",
            "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupTagRoute_id` ON `BaggageTrackerTagGroupTagRoute` (`id`)"
        )
    }
}
