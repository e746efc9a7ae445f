/*
 * Defines the Room migration chain that moves the app's SQLite schema forward one version at a
 * time, from 1 to 22. Each Migration value overrides migrate and, inside database.run, issues DDL
 * and row-copy statements, either directly through execSQL or in batches handed with the same
 * database to SqlStatementRunner.execute. When these objects are registered, Room chains them by
 * start and end version, so an older database runs every later step in turn, and each step assumes
 * the exact schema the previous one left. Tables whose columns or constraints change are rebuilt
 * in a fixed order: create a new table, copy rows with INSERT ... SELECT, drop the old table, then
 * rename the new one. The only outside value read is the current time from DateUtils, in the last
 * step.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import sql.SqlStatementRunner
import com.solvotia.airindia.ui.core.helper.DateUtils

/**
 * Object class containing all Room migration strategies for the app database.
 */
object DatabaseMigrations {

    /**
     * Migration from version 1 to 2
     * Adds city name columns to various tables and creates new tables for notifications
     */
    val migration1To2 = object : Migration(1, 2) {
        // The 1→2 step adds nullable city-name columns to bounds, legs and boarding_pass, a
        // last_modified_time to my_trips and a has_psa_precheck flag, then creates the
        // notification and template tables. None of the added columns has a default or NOT NULL,
        // so existing rows simply read NULL and no backfill is needed.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                // SQLite appends an added column at the end of the table. Running this ALTER on a
                // table that already has the column fails with a duplicate-column error, so the
                // step depends on being applied only to a version 1 database.
                execSQL("ALTER TABLE bounds ADD COLUMN departure_city_name TEXT NULL")
                execSQL("ALTER TABLE bounds ADD COLUMN arrival_city_name  TEXT NULL")
                execSQL("ALTER TABLE legs ADD COLUMN departure_city_name TEXT NULL")

                // SqlStatementRunner.execute receives this database, the receiver of the run
                // block, along with the statements to apply. The legs ALTER here pairs with the
                // direct one above, so legs ends up with both city-name columns, as bounds does.
                SqlStatementRunner.execute(
                    this,
                    "ALTER TABLE legs ADD COLUMN arrival_city_name TEXT NULL",
                    "ALTER TABLE my_trips ADD COLUMN last_modified_time TEXT NULL",
                    "ALTER TABLE boarding_pass ADD COLUMN departure_city_name TEXT NULL",
                    "ALTER TABLE boarding_pass ADD COLUMN arrival_city_name TEXT NULL"
                )

                // SQLite has no boolean type, and Room maps Boolean fields to INTEGER. This column
                // is nullable, so passes stored before the upgrade read NULL rather than 0.
                execSQL("ALTER TABLE boarding_pass ADD COLUMN has_psa_precheck INTEGER NULL")
                // notificationId is the non-null TEXT primary key, so a second insert with the
                // same id fails unless the insert names a conflict strategy. isSync and
                // isLocalRead are NOT NULL with no default, which works because a freshly created
                // table has no rows. With IF NOT EXISTS, an existing table of this name is left
                // unchanged, and Room's post-migration schema check would then report any
                // difference.
                execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`bagTag` TEXT, `boardingCity` TEXT, `boardingPoint` TEXT, `cabin` TEXT, `campaign` TEXT, `campaignId` TEXT, `category` TEXT, `classOfService` TEXT, `coupon` TEXT, `destinationCity` TEXT, `destinationPoint` TEXT, `emailId` TEXT, `expiresAt` TEXT, `flightArrivalDate` TEXT, `flightArrivalTime` TEXT, `flightDepartureDate` TEXT, `flightDepartureTime` TEXT, `flightNumber` TEXT, `gate` TEXT, `isRead` TEXT, `messageTime` TEXT, `mobileNumber` TEXT, `notificationId` TEXT NOT NULL, `paxName` TEXT, `pnrNumber` TEXT, `pushMessage` TEXT, `pushTitle` TEXT, `shortUrl` TEXT, `stage` TEXT, `triggerSource` TEXT, `aemMessage` TEXT, `isSync` INTEGER NOT NULL, `isLocalRead` INTEGER NOT NULL, `imageIcon` TEXT, PRIMARY KEY(`notificationId`))")
                // Each template is keyed by a required TEXT id. templateType, html and imagePath
                // are all nullable.
                execSQL("CREATE TABLE IF NOT EXISTS `notifications_templates` (`id` TEXT NOT NULL, `templateType` TEXT, `html` TEXT, `imagePath` TEXT, PRIMARY KEY(`id`))")
            }
        }
    }

    /**
     * Migration from version 2 to 3
     * Adds identifier column to recent_searches table
     */
    val migration2To3 = object : Migration(2, 3) {
        // The 2→3 step only appends a nullable identifier column, so existing recent_searches rows
        // keep their data and read NULL for it.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                execSQL("ALTER TABLE recent_searches ADD COLUMN identifier TEXT NULL")
            }
        }
    }

    /**
     * Migration from version 3 to 4
     * Adds arrival terminal to legs, creates new tables for magazines and restructures legs table
     */
    val migration3To4 = object : Migration(3, 4) {
        // The 3→4 step adds arrival_terminal to legs, creates magazines, and then rebuilds legs so
        // the old terminal column's data moves into a column named departure_terminal. The
        // copy-drop-rename sequence changes the column name and the layout in one pass.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                // This must come before the copy below, because the INSERT ... SELECT reads
                // arrival_terminal from legs. Swapping the order would make the SELECT fail with
                // "no such column".
                execSQL("ALTER TABLE legs ADD COLUMN arrival_terminal TEXT NULL")
                // An INTEGER primary key in SQLite is an alias for the rowid, so inserting a NULL
                // id gets an automatically assigned value. readStatus is NOT NULL with no default,
                // so every insert must supply it.
                execSQL("CREATE TABLE IF NOT EXISTS `magazines` (`currentLiveMagazine` INTEGER, `datetime` INTEGER, `externalLink` TEXT, `id` INTEGER, `magazineImage` TEXT, `magazineTitle` TEXT, `month` TEXT, `year` TEXT, `readStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // leg_id is INTEGER PRIMARY KEY AUTOINCREMENT. Copied ids are kept, and later
                // inserts continue above the largest copied id.
                execSQL("CREATE TABLE IF NOT EXISTS `legs_temporary` (`leg_id` INTEGER PRIMARY KEY AUTOINCREMENT, `bound_id` TEXT, `my_trip_reference` TEXT NOT NULL, `departure_code` TEXT, `departure_date` TEXT, `departure_date_utc` TEXT, `arrival_code` TEXT, `arrival_date` TEXT, `arrival_date_utc` TEXT, `flight_number` TEXT, `duration` TEXT, `departure_terminal` TEXT, `arrival_terminal` TEXT, `boarding_pass_ids` TEXT, `departure_city_name` TEXT, `arrival_city_name` TEXT)")
                // Target and source columns are matched by position, so the old terminal value
                // lands in departure_terminal. For example, a leg with terminal 'T3' and a NULL
                // arrival_terminal becomes a row with departure_terminal 'T3' and arrival_terminal
                // NULL. my_trip_reference is NOT NULL in the new table, so a NULL in that source
                // column would abort the INSERT.
                execSQL("INSERT INTO legs_temporary(`leg_id`,`bound_id`,`my_trip_reference`,`departure_code`,`departure_date`,`departure_date_utc`,`arrival_code`,`arrival_date`,`arrival_date_utc`,`flight_number`,`duration`,`departure_terminal`,`arrival_terminal`,`boarding_pass_ids`,`departure_city_name`,`arrival_city_name`) SELECT leg_id, bound_id, my_trip_reference, departure_code, departure_date,departure_date_utc, arrival_code, arrival_date, arrival_date_utc, flight_number,duration, terminal, arrival_terminal, boarding_pass_ids, departure_city_name, arrival_city_name FROM legs")
                // The drop comes only after the rows are copied, and it frees the name legs so the
                // rename on the next line can succeed.
                execSQL("DROP TABLE legs")
                // After the rename, the rebuilt table answers to legs, so later statements and
                // migrations that touch legs see the new layout.
                execSQL("ALTER TABLE legs_temporary RENAME TO legs")
            }
        }
    }

    /**
     * Migration from version 4 to 5
     * Restructures multiple tables and adds favorite functionality to airports
     */
    val migration4To5 = object : Migration(4, 5) {
        // The 4→5 step rebuilds class_type, my_trips, check_in, legs, boarding_pass and bounds by
        // copy-drop-rename, adding columns and tightening NOT NULL rules. It then creates many new
        // content, booking, passenger, fare and loyalty tables. Each rebuild's CREATE and INSERT
        // sit at the end of one SqlStatementRunner call and its DROP and RENAME at the start of
        // the next, so the calls must keep this order.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                // SQLite refuses to add a NOT NULL column without a non-null default, so DEFAULT 0
                // is required. Every existing airport starts with is_favourite 0.
                execSQL("ALTER TABLE airports ADD COLUMN is_favourite INTEGER NOT NULL DEFAULT 0;")

                // The new layout adds cabin_class_image, and class_type_index stays the primary
                // key.
                execSQL("""CREATE TABLE IF NOT EXISTS `class_type_new` (`class_type_index` INTEGER, `class_type_id` INTEGER, `class_name` TEXT, `class_value` TEXT, `cabin_class_image` TEXT, PRIMARY KEY(`class_type_index`))""")
                // cabin_class_image is not in the column list, so every copied row gets NULL
                // there. The old table is dropped and the new one renamed at the start of the next
                // call.
                execSQL("""INSERT INTO `class_type_new` (`class_type_index`, `class_type_id`, `class_name`, `class_value`) SELECT `class_type_index`, `class_type_id`, `class_name`, `class_value` FROM `class_type`""")

                // This call finishes the class_type swap and then builds my_trips_new. The INSERT
                // turns a NULL last_name or trip_type into '' because both are NOT NULL in the new
                // table: a trip with last_name NULL and trip_type 'A' is copied with last_name ''
                // and trip_type 'A'. Booking_status is not selected, so it starts NULL for every
                // trip.
                SqlStatementRunner.execute(
                    this,
                    "DROP TABLE IF EXISTS `class_type`",
                    "ALTER TABLE `class_type_new` RENAME TO `class_type`",
                    "CREATE TABLE IF NOT EXISTS `my_trips_new` (`id` INTEGER, `reference` TEXT NOT NULL, `last_name` TEXT NOT NULL, `trip_type` TEXT NOT NULL, `message_string` TEXT, `last_modified_time` TEXT, `Booking_status` TEXT, PRIMARY KEY(`id`))",
                    "INSERT INTO `my_trips_new` (`id`, `reference`, `last_name`, `trip_type`, `message_string`, `last_modified_time`)SELECT `id`, `reference`, COALESCE(last_name, ''), COALESCE(trip_type, ''), `message_string`, `last_modified_time` FROM `my_trips`"
                )

                // This call completes the my_trips swap and starts check_in_new, a straight copy
                // of four columns keyed by my_trip_reference. Since that column is now a non-null
                // primary key, a NULL or a repeated reference in the old check_in would make the
                // INSERT fail with a constraint error.
                SqlStatementRunner.execute(
                    this,
                    "DROP TABLE IF EXISTS `my_trips`",
                    "ALTER TABLE `my_trips_new` RENAME TO `my_trips`",
                    "CREATE TABLE IF NOT EXISTS `check_in_new` (`my_trip_reference` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `message_string` TEXT, PRIMARY KEY(`my_trip_reference`))",
                    "INSERT INTO `check_in_new` (`my_trip_reference`, `first_name`, `last_name`, `message_string`) SELECT `my_trip_reference`, `first_name`, `last_name`, `message_string` FROM `check_in`"
                )

                // This call completes check_in and begins the legs rebuild. Every NOT NULL column
                // of legs_new needs a value. Nullable codes, dates and flight numbers fall back to
                // '0' through COALESCE, and airline_code and status_code, which the old table
                // lacks, get the constant ''. For example, an old leg with flight_number NULL and
                // departure_code 'DEL' arrives with flight_number '0', departure_code 'DEL',
                // airline_code '' and status_code ''. Unlisted columns, such as gate and
                // flight_status, start NULL.
                SqlStatementRunner.execute(
                    this,
                    "DROP TABLE IF EXISTS `check_in`",
                    "ALTER TABLE `check_in_new` RENAME TO `check_in`",
                    "CREATE TABLE IF NOT EXISTS `legs_new` (`leg_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bound_id` TEXT NOT NULL, `my_trip_reference` TEXT NOT NULL, `departure_code` TEXT NOT NULL, `departure_city_name` TEXT, `departure_date` TEXT NOT NULL, `updated_departure_date` TEXT, `departure_date_utc` TEXT NOT NULL, `updated_departure_date_utc` TEXT, `arrival_code` TEXT NOT NULL, `arrival_city_name` TEXT, `arrival_date` TEXT NOT NULL, `updated_arrival_date` TEXT, `arrival_date_utc` TEXT NOT NULL, `updated_arrival_date_utc` TEXT, `flight_number` TEXT NOT NULL, `airline_code` TEXT NOT NULL, `operating_flight_number` TEXT, `operating_airline_code` TEXT, `aircraft_name` TEXT, `duration` TEXT, `updated_duration` TEXT, `departure_terminal` TEXT, `arrival_terminal` TEXT, `gate` TEXT, `boarding_pass_ids` TEXT, `journey_element_ids` TEXT, `retrieve_pnr_pax_ids` TEXT, `booking_class` TEXT, `departure_airport_name` TEXT, `arrival_airport_name` TEXT, `retrieve_pnr_flight_id` TEXT, `journey_id` TEXT, `status_code` TEXT NOT NULL, `flight_status` TEXT)",
                    "INSERT INTO `legs_new` (`leg_id`, `bound_id`, `my_trip_reference`, `departure_code`, `departure_date`, `departure_date_utc`, `arrival_code`, `arrival_date`, `arrival_date_utc`, `flight_number`, `airline_code`, `duration`, `departure_terminal`, `arrival_terminal`, `boarding_pass_ids`, `departure_city_name`, `arrival_city_name`, `status_code`) SELECT `leg_id`, COALESCE(bound_id, '0'), `my_trip_reference`, COALESCE(departure_code, '0'), COALESCE(departure_date, '0'), COALESCE(departure_date_utc, '0'), COALESCE(arrival_code, '0'), COALESCE(arrival_date, '0'), COALESCE(arrival_date_utc, '0'), COALESCE(flight_number, '0'), '', `duration`, `departure_terminal`, `arrival_terminal`, `boarding_pass_ids`, `departure_city_name`, `arrival_city_name`, '' FROM `legs`"
                )

                // This call completes legs and begins boarding_pass. The old id is not selected,
                // so AUTOINCREMENT assigns fresh ids to the copied rows. my_trip_reference and
                // flight_number are NOT NULL here but are copied without COALESCE, so a NULL in
                // either source column would abort the INSERT. Journey_id, qr_code_new and
                // is_missing_passes start NULL.
                SqlStatementRunner.execute(
                    this,
                    "DROP TABLE IF EXISTS `legs`",
                    "ALTER TABLE `legs_new` RENAME TO `legs`",
                    "CREATE TABLE IF NOT EXISTS `boarding_pass_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `boarding_pass_id` TEXT, `my_trip_reference` TEXT NOT NULL, `Journey_id` TEXT, `flight_number` TEXT NOT NULL, `boarding_date` TEXT, `departure_code` TEXT, `departure_date` TEXT, `arrival_code` TEXT, `arrival_date` TEXT, `name` TEXT, `class_type` TEXT, `seat` TEXT, `terminal` TEXT, `gate` TEXT, `boarding_no` TEXT, `qr_code` TEXT, `qr_code_new` TEXT, `qr_code_download_link` TEXT, `e_ticket_number` TEXT, `frequent_flyer` TEXT, `add_ons` TEXT, `boarding_pass_string` TEXT, `image_url` TEXT, `departure_city_name` TEXT, `arrival_city_name` TEXT, `has_psa_precheck` INTEGER, `is_missing_passes` INTEGER)",
                    "INSERT INTO `boarding_pass_new` (`boarding_pass_id`, `my_trip_reference`, `flight_number`, `boarding_date`, `departure_code`, `departure_date`, `arrival_code`, `arrival_date`, `name`, `class_type`, `seat`, `terminal`, `gate`, `boarding_no`, `qr_code`, `qr_code_download_link`, `e_ticket_number`, `frequent_flyer`, `add_ons`, `boarding_pass_string`, `image_url`, `departure_city_name`, `arrival_city_name`, `has_psa_precheck`) SELECT `boarding_pass_id`, `my_trip_reference`, `flight_number`, `boarding_date`, `departure_code`, `departure_date`, `arrival_code`, `arrival_date`, `name`, `class_type`, `seat`, `terminal`, `gate`, `boarding_no`, `qr_code`, `qr_code_download_link`, `e_ticket_number`, `frequent_flyer`, `add_ons`, `boarding_pass_string`, `image_url`, `departure_city_name`, `arrival_city_name`, `has_psa_precheck` FROM `boarding_pass`"
                )

                // This call completes boarding_pass and begins bounds. `index` is quoted because
                // INDEX is an SQL keyword, and old index values are copied, so bounds keep their
                // keys. A NULL bound_id, code or date becomes '0', and the new NOT NULL
                // local_departure_date and local_arrival_date get ''. The update, duration and
                // check-in time columns start NULL.
                SqlStatementRunner.execute(
                    this,
                    "DROP TABLE IF EXISTS `boarding_pass`",
                    "ALTER TABLE `boarding_pass_new` RENAME TO `boarding_pass`",
                    "CREATE TABLE IF NOT EXISTS `bounds_new` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bound_id` TEXT NOT NULL, `my_trip_reference` TEXT NOT NULL, `departure_code` TEXT NOT NULL, `departure_city_name` TEXT, `departure_date` TEXT NOT NULL, `local_departure_date` TEXT NOT NULL, `updated_local_departure_date` TEXT, `updated_departure_date_utc` TEXT, `arrival_code` TEXT NOT NULL, `arrival_city_name` TEXT, `arrival_date` TEXT NOT NULL, `local_arrival_date` TEXT NOT NULL, `updated_local_arrival_date` TEXT, `updated_arrival_date_utc` TEXT, `duration` INTEGER, `updated_duration` INTEGER, `check_in_local_opening_time` TEXT, `check_in_local_closing_time` TEXT)",
                    "INSERT INTO `bounds_new` (`index`, `bound_id`, `my_trip_reference`, `departure_code`, `departure_date`, `local_departure_date`, `arrival_code`, `arrival_date`, `local_arrival_date`, `departure_city_name`, `arrival_city_name`) SELECT `index`, COALESCE(bound_id, '0'), `my_trip_reference`, COALESCE(departure_code, '0'), COALESCE(departure_date, '0'), '', COALESCE(arrival_code, '0'), COALESCE(arrival_date, '0'), '', `departure_city_name`, `arrival_city_name` FROM `bounds`"
                )

                // This call completes the bounds swap, which is the last rebuild. From
                // explore_india onward, every table in this step is new and starts empty, and IF
                // NOT EXISTS only guards against a table of the same name already existing.
                SqlStatementRunner.execute(
                    this,
                    "DROP TABLE IF EXISTS `bounds`",
                    "ALTER TABLE `bounds_new` RENAME TO `bounds`",
                    "CREATE TABLE IF NOT EXISTS `explore_india` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio` TEXT, `bestTimeToVisit` TEXT, `bestTimeToVisitLabel` TEXT, `description` TEXT, `homePageIndex` TEXT, `img` TEXT, `location` TEXT, `nearestAirport` TEXT, `nearestAirportLabel` TEXT, `title` TEXT, `type` TEXT, `shortdesc` TEXT, `version` TEXT, `lastModifiedDate` TEXT)",
                    "CREATE TABLE IF NOT EXISTS `popular_destinations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio` TEXT, `fromAirport` TEXT, `homePageIndex` TEXT, `img` TEXT, `toAirport` TEXT, `version` TEXT, `lastModifiedDate` TEXT)"
                )

                // flight_booking_details requires tripType, selectedDates and passengerDetails,
                // all stored as TEXT. lounge_recent_airport is keyed by airportCode. pax_table
                // requires first_name, last_name, passenger_type and retrieve_pnr_pax_id on every
                // insert.
                SqlStatementRunner.execute(
                    this,
                    "CREATE TABLE IF NOT EXISTS `prepare_your_travel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `homePageIndex` TEXT, `img` TEXT, `subTitle` TEXT, `title` TEXT, `url` TEXT, `version` TEXT, `lastModifiedDate` TEXT)",
                    "CREATE TABLE IF NOT EXISTS `flight_booking_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tripType` TEXT NOT NULL, `airportList` TEXT, `selectedDates` TEXT NOT NULL, `passengerDetails` TEXT NOT NULL, `concessionDetails` TEXT, `classType` TEXT, `promoCode` TEXT, `payBy` TEXT, `updatedTime` INTEGER)",
                    "CREATE TABLE IF NOT EXISTS `lounge_recent_airport` (`currentDate` TEXT, `airportCode` TEXT NOT NULL, `airportName` TEXT, `city` TEXT, `country` TEXT, PRIMARY KEY(`airportCode`))",
                    "CREATE TABLE IF NOT EXISTS `pax_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `my_trip_reference` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `passenger_type` TEXT NOT NULL, `retrieve_pnr_pax_id` TEXT NOT NULL, `journey_api_personal_id` TEXT, `title` TEXT, `ffpNumber` TEXT, `gender` TEXT, `date_of_birth` TEXT, `ticketNumber` TEXT, `mobileNumber` TEXT, `email` TEXT, `retrieve_pnr_accompany_pax_id` TEXT, `journey_api_accompany_personal_id` TEXT)"
                )

                // check_in_table requires is_checked_in as an INTEGER flag for each journey
                // element. Both fare tables store amounts as TEXT next to a decimal_place value,
                // and total_fare_table requires fare, fare_type, fare_currency and decimal_place
                // on every row.
                SqlStatementRunner.execute(
                    this,
                    "CREATE TABLE IF NOT EXISTS `check_in_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `journey_element_id` TEXT NOT NULL, `is_checked_in` INTEGER NOT NULL, `my_trip_reference` TEXT NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `journey_elements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `journey_element_id` TEXT, `journey_traveller_id` TEXT, `my_trip_reference` TEXT, `is_missing_passes` INTEGER)",
                    "CREATE TABLE IF NOT EXISTS `total_fare_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `my_trip_reference` TEXT NOT NULL, `fare` TEXT NOT NULL, `fare_type` TEXT NOT NULL, `fare_currency` TEXT NOT NULL, `fare_with_decimal` TEXT, `decimal_place` TEXT NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `additional_services_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `my_trip_reference` TEXT NOT NULL, `leg_id` TEXT, `retrieve_pnr_pax_id` TEXT, `service_cost` TEXT, `service_cost_decimal` TEXT, `decimal_place` TEXT, `service_fare_currency` TEXT, `serviceValue` TEXT, `service_code` TEXT, `service_label` TEXT, `service_number` TEXT, `service_type` TEXT, `service_unit` TEXT, `service_quantity` TEXT)"
                )

                // discover_destination is keyed by an auto-increment discoverIndex and keeps the
                // source id as nullable TEXT, so several rows may share an id.
                // flight_status_recent_search is keyed by recentID and requires isDeparting and
                // updatedTime.
                SqlStatementRunner.execute(
                    this,
                    "CREATE TABLE IF NOT EXISTS `discover_destination` (`discoverIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `city` TEXT, `fromAirport` TEXT, `homePageIndex` TEXT, `image` TEXT, `lastModifiedDate` TEXT, `nativeRedirection` TEXT, `shortDescription` TEXT, `targetedPlatform` TEXT, `title` TEXT, `toAirport` TEXT, `version` TEXT, `webRedirectionUrl` TEXT)",
                    "CREATE TABLE IF NOT EXISTS `flight_status_recent_search` (`recentID` TEXT NOT NULL, `origin` TEXT, `destination` TEXT, `flightNumber` TEXT, `carrierCode` TEXT, `timeStamp` TEXT, `isDeparting` INTEGER NOT NULL, `updatedTime` TEXT NOT NULL, PRIMARY KEY(`recentID`))",
                    "CREATE TABLE IF NOT EXISTS `loyalty_landing_banner` (`description` TEXT, `id` TEXT NOT NULL, `img` TEXT, `title` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `loyalty_membership` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tiers` TEXT, `description` TEXT, `title` TEXT)"
                )

                // my_membership stores contact and individual both as plain TEXT and as their
                // Encrypt counterparts. my_tier requires maintain as a non-null INTEGER.
                // tier_benefits keeps one TEXT column per benefit, a layout that the 8→9 step
                // replaces.
                SqlStatementRunner.execute(
                    this,
                    "CREATE TABLE IF NOT EXISTS `our_partners` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `partnerCode` TEXT, `description` TEXT, `title` TEXT, `category` TEXT, `bannerImage` TEXT, `lastModifierTime` TEXT, `bookButtonLink` TEXT, `bookButtonText` TEXT, `exploreMoreLink` TEXT, `exploreMoreText` TEXT, `howToAvailDescription` TEXT, `descriptionHtml` TEXT, `altText` TEXT, `subtitle` TEXT)",
                    "CREATE TABLE IF NOT EXISTS `my_membership` (`contact` TEXT, `enrolmentDate` TEXT, `enrolmentSource` TEXT, `id` TEXT NOT NULL, `individual` TEXT, `loyaltyAward` TEXT, `mainTier` TEXT, `membershipId` TEXT, `meta` TEXT, `subType` TEXT, `type` TEXT, `contactEncrypt` TEXT, `individualEncrypt` TEXT, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `my_tier` (`airlinePriorityCode` TEXT, `category` TEXT, `code` TEXT, `id` TEXT NOT NULL, `isActive` INTEGER, `isCancelled` INTEGER, `issueDate` TEXT, `label` TEXT, `level` TEXT, `maintain` INTEGER NOT NULL, `qualificationPeriodStartDate` TEXT, `status` TEXT, `targets` TEXT, `tierType` TEXT, `type` TEXT, `validityStartDate` TEXT, `validityEndDate` TEXT, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `tier_benefits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `additionalBaggagePcCnptFlights` TEXT, `additionalBaggageWtCnptFlights` TEXT, `additionalLoungeGuests` TEXT, `attractions` TEXT, `dedicatedCheckInCounter` TEXT, `dedicatedFastTrackSecurityLane` TEXT, `noFeeRebooking` TEXT, `priorityBaggageHandling` TEXT, `priorityCheckIn` TEXT, `returnPoints` TEXT, `tierName` TEXT, `upgradeVouchers` TEXT, `useOfAirIndiaLounge` TEXT)"
                )

                // my_activities_response_payload is keyed by a NOT NULL INTEGER id with no
                // AUTOINCREMENT. my_balance keeps all awards in a single TEXT column.
                SqlStatementRunner.execute(
                    this,
                    "CREATE TABLE IF NOT EXISTS `my_activities_response_payload` (`data` TEXT, `errors` TEXT, `included` TEXT, `meta` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `my_activities_evolved` (`u_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history` TEXT, `id` TEXT, `isHidden` INTEGER, `membership` TEXT, `meta` TEXT, `related` TEXT, `snapshot` TEXT, `status` TEXT, `subType` TEXT, `transaction` TEXT, `includedActivityDetail` TEXT)",
                    "CREATE TABLE IF NOT EXISTS `my_balance` (`awards` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `my_claim_history` (`flight` TEXT, `flowIdentifier` TEXT, `id` TEXT NOT NULL, `mode` TEXT, `nameCheckOverride` INTEGER, `processReport` TEXT, `resourceId` TEXT, `skipMaxEntryDayCheck` INTEGER, `source` TEXT, PRIMARY KEY(`id`))"
                )

                // These four tables complete the 4→5 schema. loyalty_country is keyed by
                // countryCode, loyalty_state by id and profile_metadata by name.
                SqlStatementRunner.execute(
                    this,
                    "CREATE TABLE IF NOT EXISTS `loyalty_country` (`countryCode` TEXT NOT NULL, `CountryName` TEXT, `telCountryCode` TEXT, `nationalityCode` TEXT, `nationalityName` TEXT, PRIMARY KEY(`countryCode`))",
                    "CREATE TABLE IF NOT EXISTS `loyalty_state` (`id` TEXT NOT NULL, `countryCode` TEXT, `stateCode` TEXT, `stateName` TEXT, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `profile_metadata` (`name` TEXT NOT NULL, `properties` TEXT, PRIMARY KEY(`name`))",
                    "CREATE TABLE IF NOT EXISTS `airline` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT)"
                )
            }
        }
    }

    /**
     * Migration from version 5 to 6
     * Creates new table for recent activities and removes old activities table
     */
    val migration5To6 = object : Migration(5, 6) {
        // The 5→6 step creates the replacement activity table, keyed by a non-null TEXT id. It
        // then drops my_activities_evolved without copying any rows, so activities stored before
        // the upgrade are discarded.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                execSQL("CREATE TABLE IF NOT EXISTS `my_recent_activities_evolved` (`related` TEXT, `meta` TEXT, `dateForFilter` TEXT, `subType` TEXT, `history` TEXT, `id` TEXT NOT NULL, `membership` TEXT, `includedActivityDetail` TEXT, `snapshot` TEXT, `transaction` TEXT, `isHidden` INTEGER, `status` TEXT, PRIMARY KEY(`id`))")
                // The drop comes after the create, and IF EXISTS keeps the step from failing where
                // the old table is absent.
                execSQL("DROP TABLE IF EXISTS my_activities_evolved")
            }
        }
    }

    /**
     * The 6→7 step replaces my_claim_history with my_claim_status, creates weather_data and a
     * five-table dining menu tree, adds columns to my_trips and my_membership, and creates
     * route-search and flight tables.
     */
    val migration6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                // The auto-increment itemId is now the primary key, so several rows may share the
                // same claim id, which the id-keyed my_claim_history did not allow.
                execSQL("CREATE TABLE IF NOT EXISTS `my_claim_status` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flight` TEXT, `flowIdentifier` TEXT, `id` TEXT NOT NULL, `mode` TEXT, `nameCheckOverride` INTEGER, `processReport` TEXT, `resourceId` TEXT, `skipMaxEntryDayCheck` INTEGER, `source` TEXT)")

                // No rows move from my_claim_history, so claims stored at version 6 are discarded.
                execSQL("DROP TABLE IF EXISTS my_claim_history")

                // weather_data starts here with pnr and boundId columns, and the 21→22 step
                // rebuilds it without them.
                execSQL("CREATE TABLE IF NOT EXISTS `weather_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `airportCode` TEXT, `chanceOfRain` INTEGER, `date` TEXT, `hour` TEXT, `humidity` INTEGER, `icon` TEXT, `precipitationIn` REAL, `precipitationMm` REAL, `temperatureCelsius` REAL, `temperatureFahrenheit` REAL, `pnr` TEXT, `boundId` TEXT)")

                // The menu tables form a tree rooted at dining_menu. menu_drinks and menu_meal
                // point to it by menu_code, menu_drinks_items points to menu_drinks,
                // menu_meal_course points to menu_meal, and menu_meal_course_items points to
                // menu_meal_course. Parents are created before their children, and with
                // foreign-key enforcement on, deleting a menu cascades through its whole subtree.
                SqlStatementRunner.execute(
                    this,
                    "ALTER TABLE my_trips ADD COLUMN custom_trip_data TEXT NULL",
                    "ALTER TABLE my_membership ADD COLUMN status TEXT",
                    "CREATE TABLE IF NOT EXISTS `dining_menu` (`menu_code` TEXT NOT NULL, PRIMARY KEY(`menu_code`))",
                    "CREATE TABLE IF NOT EXISTS `menu_drinks` (`drinks_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menu_code` TEXT, `title` TEXT, `drinks_order` INTEGER NOT NULL, FOREIGN KEY(`menu_code`) REFERENCES `dining_menu`(`menu_code`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )

                // menu_meal.menu_code, menu_meal_course.meal_id and
                // menu_meal_course_items.meal_course_id are nullable, and SQLite skips the
                // foreign-key check for a NULL, so such rows can exist without a parent.
                // menu_drinks_items.drinks_id is NOT NULL, so every drink item must belong to a
                // drinks row.
                SqlStatementRunner.execute(
                    this,
                    "CREATE TABLE IF NOT EXISTS `menu_drinks_items` (`drinks_item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `drinks_id` INTEGER NOT NULL, `name` TEXT, `drink_item_order` INTEGER NOT NULL, `type` TEXT, FOREIGN KEY(`drinks_id`) REFERENCES `menu_drinks`(`drinks_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    "CREATE TABLE IF NOT EXISTS `menu_meal` (`meal_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menu_code` TEXT, `meal_type` TEXT, `meal_order` INTEGER, FOREIGN KEY(`menu_code`) REFERENCES `dining_menu`(`menu_code`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    "CREATE TABLE IF NOT EXISTS `menu_meal_course` (`meal_course_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meal_id` INTEGER, `course_order` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`meal_id`) REFERENCES `menu_meal`(`meal_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    "CREATE TABLE IF NOT EXISTS `menu_meal_course_items` (`meal_course_detail_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meal_course_id` INTEGER, `name` TEXT, `category` TEXT, `course_item_order` INTEGER NOT NULL, `type` TEXT, `serve_instructions` TEXT, FOREIGN KEY(`meal_course_id`) REFERENCES `menu_meal_course`(`meal_course_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )

                // This table holds one menu code per cabin for a route and date range. It has no
                // foreign key to dining_menu, so those codes are not checked against stored menus.
                execSQL("CREATE TABLE IF NOT EXISTS `dining_menu_route_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `business_class_menu_code` TEXT, `carrier_code` TEXT, `destination` TEXT, `economy_class_menu_code` TEXT, `endDate` TEXT, `first_class_menu_code` TEXT, `flight_number` TEXT, `flight_departure_date` TEXT, `flight_number_from_api` TEXT, `origin` TEXT, `premium_economy_class_menu_code` TEXT, `startDate` TEXT)")

                // flight_details is keyed by flightId and requires flightNumber. flights is a
                // single TEXT column and lastUpdatedLocalTime an INTEGER.
                execSQL("CREATE TABLE IF NOT EXISTS `flight_details` (`flights` TEXT, `date` TEXT, `lastUpdatedLocalTime` INTEGER, `flightType` TEXT, `flightId` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, PRIMARY KEY(`flightId`))")

                execSQL("CREATE TABLE IF NOT EXISTS star_alliance_airports_temp (airport_city TEXT,airport_code TEXT PRIMARY KEY NOT NULL,country_code TEXT,country_name TEXT,airport_name TEXT,created_at TEXT,latitude REAL,longitude REAL,published_at TEXT,updated_at REAL,is_popular INTEGER,portrait_img_url TEXT,landscape_img_url TEXT,is_favourite INTEGER NOT NULL DEFAULT 0)")
            }
        }
    }

    /**
     * The 7→8 step adds two my_trips columns and creates origin_based_destinations, ai_files and
     * the ife_ table tree.
     */
    val migration7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {

                execSQL("ALTER TABLE my_trips ADD COLUMN creation_point_of_sale TEXT NULL")
                // The column is NOT NULL, so SQLite requires the default, and every stored trip
                // starts with is_register_trip_called 0.
                execSQL("ALTER TABLE my_trips ADD COLUMN is_register_trip_called INTEGER NOT NULL DEFAULT 0")

                // Create origin_based_destinations table
                execSQL("CREATE TABLE IF NOT EXISTS `origin_based_destinations` (`origin_airport_code` TEXT NOT NULL, `destination_data` TEXT, `last_updated_time` INTEGER NOT NULL, PRIMARY KEY(`origin_airport_code`))")

                // The ife_ tables form a tree with ON DELETE CASCADE at every link. ife_section
                // points to ife_page, ife_page_content to ife_section, and ife_content_language,
                // ife_content_tab and ife_kids_content to ife_page_content. ife_tab_category
                // points to ife_content_tab, and ife_tab_category_item to ife_tab_category.
                // ife_page_content is created before ife_section: SQLite accepts a foreign key
                // that names a table not yet created and checks references only when rows change.
                SqlStatementRunner.execute(this,
                    "CREATE TABLE IF NOT EXISTS `ai_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `ife_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `ife_page_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_url` TEXT, `image_url` TEXT, `heading` TEXT, `description` TEXT, `disclaimer` TEXT, `link` TEXT, `section_id` INTEGER NOT NULL, FOREIGN KEY(`section_id`) REFERENCES `ife_section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    "CREATE TABLE IF NOT EXISTS `ife_content_language` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original` TEXT, `translation` TEXT, `page_content_id` INTEGER NOT NULL, FOREIGN KEY(`page_content_id`) REFERENCES `ife_page_content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                )

                // ife_section quotes `index` because it is a keyword. page_id is NOT NULL, so
                // every section must name a page.
                SqlStatementRunner.execute(this,
                    "CREATE TABLE IF NOT EXISTS `ife_content_tab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tab_name` TEXT, `page_content_id` INTEGER NOT NULL, FOREIGN KEY(`page_content_id`) REFERENCES `ife_page_content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    "CREATE TABLE IF NOT EXISTS `ife_kids_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `image_url` TEXT, `page_content_id` INTEGER NOT NULL, FOREIGN KEY(`page_content_id`) REFERENCES `ife_page_content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    "CREATE TABLE IF NOT EXISTS `ife_tab_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tab_name` TEXT, `content_tab_id` INTEGER NOT NULL, FOREIGN KEY(`content_tab_id`) REFERENCES `ife_content_tab`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    "CREATE TABLE IF NOT EXISTS `ife_section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER, `section_name` TEXT, `page_id` INTEGER NOT NULL, FOREIGN KEY(`page_id`) REFERENCES `ife_page`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                )

                // The deepest level of the tree. With enforcement on, deleting a page cascades
                // through section, content, tab and category down to these items.
                execSQL("CREATE TABLE IF NOT EXISTS `ife_tab_category_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_image` TEXT, `link` TEXT, `tab_category_id` INTEGER NOT NULL, FOREIGN KEY(`tab_category_id`) REFERENCES `ife_tab_category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            }

        }
    }

    /**
     * The 8→9 step creates three new tables. It then creates tier_benefits_new, which holds
     * benefits in a single column instead of one column per benefit, and drops tier_benefits
     * without copying its rows.
     */
    val migration8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {

                execSQL("CREATE TABLE IF NOT EXISTS `whats_new` (`detailedCard` TEXT, `image` TEXT, `shortDescription` TEXT, `title` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")

                // itemId is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL lets
                // SQLite assign the next id. The voucher's own id and voucherId are plain nullable
                // TEXT.
                execSQL("CREATE TABLE IF NOT EXISTS `vouchers_data_list` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `voucherId` TEXT, `status` TEXT, `template` TEXT, `issuer` TEXT, `startDate` TEXT, `expiryDate` TEXT, `useDate` TEXT, `issueDate` TEXT, `beneficiaryCategory` TEXT, `cancellationDate` TEXT)")

                // Keyed by airport_code. Unlike airports.is_favourite from the 4→5 step, this
                // is_favourite has no default, so every insert must supply it.
                execSQL("CREATE TABLE IF NOT EXISTS `star_alliance_airports` (`airport_city` TEXT, `airport_code` TEXT NOT NULL, `country_code` TEXT, `country_name` TEXT, `airport_name` TEXT, `created_at` TEXT, `latitude` REAL, `longitude` REAL, `published_at` TEXT, `updated_at` REAL, `is_popular` INTEGER, `portrait_img_url` TEXT, `landscape_img_url` TEXT, `is_favourite` INTEGER NOT NULL, PRIMARY KEY(`airport_code`))")

                execSQL("CREATE TABLE IF NOT EXISTS tier_benefits_new (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, tierName TEXT,benefits TEXT,attractions TEXT)")

                // IF EXISTS keeps the drop from failing when tier_benefits is absent.
                execSQL("DROP TABLE IF EXISTS tier_benefits")

            }
        }
    }

    /**
     * The 9→10 step adds a follow flag to flight_details, creates two tables and appends nullable
     * columns to my_trips and boarding_pass.
     */
    val migration9To10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                // NOT NULL needs the DEFAULT 0, so every stored flight starts with is_follow 0.
                execSQL("ALTER TABLE flight_details ADD COLUMN is_follow INTEGER NOT NULL DEFAULT 0")

                // Both id and `index` are required, and `index` is quoted as a keyword.
                execSQL("CREATE TABLE IF NOT EXISTS `personalized_trip_data` (`id` TEXT NOT NULL, `index` TEXT NOT NULL, `title` TEXT, `thumbnail_image_url` TEXT, `tile_image_url` TEXT, `title_color` TEXT, PRIMARY KEY(`id`))")

                // The key is an auto-increment id rather than flightKey, so several rows may share
                // a flightKey.
                execSQL("CREATE TABLE IF NOT EXISTS `flight_location_info` (`lastUpdatedAt` TEXT, `locations` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flightKey` TEXT NOT NULL, `lastLocalUpdatedAt` INTEGER, `expiresAt` TEXT)")

                // All four added columns are nullable with no default, so existing trips and
                // passes read NULL. custom_trip_data_new sits beside the custom_trip_data column
                // from the 6→7 step rather than replacing it.
                SqlStatementRunner.execute(this,
                    "ALTER TABLE my_trips ADD COLUMN custom_trip_data_new TEXT NULL",
                    "ALTER TABLE boarding_pass ADD COLUMN name_type TEXT NULL",
                    "ALTER TABLE boarding_pass ADD COLUMN arrival_terminal TEXT NULL",
                    "ALTER TABLE boarding_pass ADD COLUMN company_code TEXT NULL")

                // alliance_tier_level and tier_level follow the same nullable, no-default pattern
                // as the batch above.
                execSQL("ALTER TABLE boarding_pass ADD COLUMN alliance_tier_level TEXT NULL")

                execSQL("ALTER TABLE boarding_pass ADD COLUMN tier_level TEXT NULL")
            }
        }
    }

    /**
     * The 10→11 step creates the baggage tracker schema as two trees of TEXT-keyed tables linked
     * by connectedId. One tree is rooted at BaggageTrackerTagGroup and the other at
     * BaggageTrackerPnr. Each child references its parent with ON DELETE CASCADE, so with
     * enforcement on, deleting a root row removes all its descendants.
     */
    val migration10To11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                // Create BaggageTrackerTagGroup table
                execSQL("CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroup` (`id` TEXT NOT NULL, `carrierCode` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, `departureDate` TEXT NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`))")
                // The name follows Room's index_<table>_<column> pattern. Room's schema check
                // covers indices, so the name and columns must match what the entity declares.
                execSQL("CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroup_id` ON `BaggageTrackerTagGroup` (`id`)")

                // Create BaggageTrackerTagGroupTag table
                execSQL("CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupTag` (`id` TEXT NOT NULL, `tag` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timeStamp` TEXT, `validStatus` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Indexing connectedId lets SQLite find a parent's children without a full scan,
                // which cascade deletes and joins rely on. In BaggageTrackerTagGroupFlight,
                // connectedId is NOT NULL, so every flight must hang from a tag.
                SqlStatementRunner.execute(this,  "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupTag_id` ON `BaggageTrackerTagGroupTag` (`id`)",
                    "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupTag_connectedId` ON `BaggageTrackerTagGroupTag` (`connectedId`)",
                    // Create BaggageTrackerTagGroupFlight table
                    "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupFlight` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `scheduledDepartureDate` TEXT, `flightNumber` TEXT, `operatingCarrierCode` TEXT, `marketingCarrierCode` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlight_id` ON `BaggageTrackerTagGroupFlight` (`id`)")
                // Origin and destination rows hang from a tag-group flight. Their connectedId is
                // nullable, and SQLite skips the foreign-key check for a NULL, so such rows may
                // exist without a parent.
                SqlStatementRunner.execute(this,  "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlight_connectedId` ON `BaggageTrackerTagGroupFlight` (`connectedId`)",
                 // Create BaggageTrackerTagGroupFlightOrigin table
                "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupFlightOrigin` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightOrigin_id` ON `BaggageTrackerTagGroupFlightOrigin` (`id`)",
                "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightOrigin_connectedId` ON `BaggageTrackerTagGroupFlightOrigin` (`connectedId`)")

                // Create BaggageTrackerTagGroupFlightDestination table
                SqlStatementRunner.execute(this,
                    "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupFlightDestination` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightDestination_id` ON `BaggageTrackerTagGroupFlightDestination` (`id`)",
                "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupFlightDestination_connectedId` ON `BaggageTrackerTagGroupFlightDestination` (`connectedId`)",
                    // Create BaggageTrackerTagGroupTagRoute table
                "CREATE TABLE IF NOT EXISTS `BaggageTrackerTagGroupTagRoute` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timestamp` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerTagGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // This finishes the tag-group indexes and starts the PNR tree.
                // BaggageTrackerPnrBound points to BaggageTrackerPnr, BaggageTrackerPnrPassenger
                // points to a bound, and both connectedId columns are NOT NULL. The quoted `order`
                // column is required on bounds.
                SqlStatementRunner.execute(this,
                    "CREATE INDEX IF NOT EXISTS `index_BaggageTrackerTagGroupTagRoute_id` ON `BaggageTrackerTagGroupTagRoute` (`id`)",
                    // Create BaggageTrackerPnr table
                    "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnr` (`id` TEXT NOT NULL, `lastname` TEXT, `fromMyTrip` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`))",
                    // Create BaggageTrackerPnrBound table
                    "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrBound` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `trackableWindow` TEXT NOT NULL, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnr`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    // Create BaggageTrackerPnrPassenger table
                    "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrPassenger` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `title` TEXT, `firstName` TEXT, `lastName` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrBound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

                // Create BaggageTrackerPnrFlight table
                SqlStatementRunner.execute(this,
                    "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrFlight` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `departureDate` TEXT, `departureDateUtc` TEXT, `arrivalDate` TEXT, `arrivalDateUtc` TEXT, `flightNumber` TEXT, `operatingCarrierCode` TEXT, `marketingCarrierCode` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrBound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrFlightOrigin` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrFlightDestination` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    // Create BaggageTrackerPnrTag table
                "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTag` (`id` TEXT NOT NULL, `tag` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timeStamp` TEXT, `validStatus` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrPassenger`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

                // Create BaggageTrackerPnrTagRoute table
                SqlStatementRunner.execute(this,
                    "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagRoute` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `statusCode` TEXT, `statusText` TEXT, `timestamp` TEXT, `carrierCode` TEXT, `flightNumber` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagFlight` (`id` TEXT NOT NULL, `connectedId` TEXT NOT NULL, `scheduledDepartureDate` TEXT, `flightNumber` TEXT, `operatingCarrierCode` TEXT, `marketingCarrierCode` TEXT, `order` INTEGER NOT NULL, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagFlightOrigin` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTagFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS `BaggageTrackerPnrTagFlightDestination` (`id` TEXT NOT NULL, `connectedId` TEXT, `airportCode` TEXT, `airportName` TEXT, `airportCity` TEXT, `createdOn` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`connectedId`) REFERENCES `BaggageTrackerPnrTagFlight`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            }
        }
    }

    /**
     * The 11→12 step adds three my_trips columns and drops whats_new, which the 8→9 step created,
     * discarding its rows.
     */
    val migration11To12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                // is_ttt_pnr and is_payment_pending are NOT NULL and need DEFAULT 0, so existing
                // trips read 0 for both.
                execSQL("ALTER TABLE my_trips ADD COLUMN is_ttt_pnr INTEGER NOT NULL DEFAULT 0")
                execSQL("ALTER TABLE my_trips ADD COLUMN is_payment_pending INTEGER NOT NULL DEFAULT 0")
                // A nullable column with DEFAULT NULL, so it stays NULL for existing trips.
                execSQL("ALTER TABLE my_trips ADD COLUMN expiration_date_time_utc TEXT DEFAULT NULL")
                execSQL("DROP TABLE IF EXISTS `whats_new`")
            }
        }
    }
    /**
     * The 12→13 step adds blocked to loyalty_country. NOT NULL with DEFAULT 0 marks every stored
     * country as not blocked.
     */
    val migration12To13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                execSQL("ALTER TABLE loyalty_country ADD COLUMN blocked INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
    /**
     * The 13→14 step drops flight_booking_details and creates flight_booking_recent with the same
     * column list. No rows are copied, so stored entries do not carry over.
     */
    val migration13To14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                execSQL("DROP TABLE IF EXISTS `flight_booking_details`")
                execSQL("CREATE TABLE IF NOT EXISTS `flight_booking_recent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tripType` TEXT NOT NULL, `airportList` TEXT, `selectedDates` TEXT NOT NULL, `passengerDetails` TEXT NOT NULL, `concessionDetails` TEXT, `classType` TEXT, `promoCode` TEXT, `payBy` TEXT, `updatedTime` INTEGER)")
            }
        }
    }
    /**
     * The 14→15 step creates four new tables.
     */
    val migration14To15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                execSQL("CREATE TABLE IF NOT EXISTS `baggage_allowance_aem_data` (`id` INTEGER NOT NULL, `mobile_baggage_fee_check_in_multi_field` TEXT, `baggage_fee_cabin_multi_field` TEXT, `baggage_fee_rest_multi_field` TEXT, `baggage_fr_card_multi_field` TEXT, `mobile_baggage_allowance_acceptance_multi_field` TEXT, `mobile_baggage_allowed_items_multi_field` TEXT, PRIMARY KEY(`id`))")
                // family_pool_member references family_pool, which is created on the next line, an
                // order SQLite allows. family_pool_id is NOT NULL, so each member belongs to
                // exactly one pool, and with enforcement on, deleting a pool cascades to its
                // members.
                execSQL("CREATE TABLE IF NOT EXISTS `family_pool_member` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT, `last_name` TEXT, `phone` TEXT, `email` TEXT, `joined_date` TEXT, `membership_id` TEXT, `relation` TEXT, `member_type` TEXT, `ratio` INTEGER, `family_pool_id` INTEGER NOT NULL, `member_status` TEXT, FOREIGN KEY(`family_pool_id`) REFERENCES `family_pool`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE TABLE IF NOT EXISTS `family_pool` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `status` TEXT, `created_date` TEXT)")
                // One row per membership_id, and the three consent flags and
                // encrypted_membership_id are required on every insert.
                execSQL("CREATE TABLE IF NOT EXISTS `loyalty_user_preferences` (`membership_id` TEXT NOT NULL, `whatsapp_consent` INTEGER NOT NULL, `email_consent` INTEGER NOT NULL, `sms_consent` INTEGER NOT NULL, `encrypted_membership_id` TEXT NOT NULL, PRIMARY KEY(`membership_id`))")
            }
        }
    }
    /**
     * The 15→16 step appends a nullable column to the table created in 14→15, so existing rows
     * read NULL.
     */
    val migration15To16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                execSQL("ALTER TABLE baggage_allowance_aem_data ADD COLUMN mobile_baggage_allowance_info TEXT DEFAULT NULL")
            }
        }
    }
    /**
     * The 16→17 step adds a nullable zone_info to boarding passes and creates loyalty_minor keyed
     * by user_id, with email, firstname, lastname, dob and phone required.
     */
    val migration16To17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                execSQL("ALTER TABLE boarding_pass ADD COLUMN zone_info TEXT DEFAULT NULL")
                execSQL("CREATE TABLE IF NOT EXISTS `loyalty_minor` (`user_id` TEXT NOT NULL, `title` TEXT, `membership_id` TEXT, `email` TEXT NOT NULL, `firstname` TEXT NOT NULL, `lastname` TEXT NOT NULL, `dob` TEXT NOT NULL, `phone` TEXT NOT NULL, `nationality` TEXT, `account_since` TEXT, `country_calling_code` TEXT, PRIMARY KEY(`user_id`))")
            }
        }
    }
    /**
     * The 17→18 step drops and recreates vouchers_data_list, discarding stored vouchers. The new
     * layout adds className, classValue, member, meta, partner and related, and drops
     * cancellationDate.
     */
    val migration17To18 = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                execSQL("DROP TABLE IF EXISTS `vouchers_data_list`")
                // The drop has to come first. While the old table exists, IF NOT EXISTS would turn
                // this CREATE into a no-op and leave the old layout in place.
                execSQL("CREATE TABLE IF NOT EXISTS `vouchers_data_list` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT, `beneficiaryCategory` TEXT, `className` TEXT, `classValue` TEXT, `expiryDate` TEXT, `id` TEXT, `issueDate` TEXT, `issuer` TEXT, `member` TEXT, `meta` TEXT, `partner` TEXT, `related` TEXT, `startDate` TEXT, `status` TEXT, `template` TEXT, `useDate` TEXT, `voucherId` TEXT)")
            }
        }
    }
    /**
     * The 18→19 step adds two nullable columns to airports.
     */
    val migration18To19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                // is_group has no default, so existing airports read NULL rather than 0.
                execSQL("ALTER TABLE airports ADD COLUMN is_group INTEGER")
                execSQL("ALTER TABLE airports ADD COLUMN group_code TEXT NULL")
            }
        }
    }
    /**
     * The 19→20 step empties flight_booking_recent and origin_based_destinations by dropping and
     * recreating them with unchanged definitions. It also drops concessionTypes and creates the
     * three-level concession tables.
     */
    val migration19To20 = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                execSQL("DROP TABLE IF EXISTS flight_booking_recent")
                execSQL("DROP TABLE IF EXISTS concessionTypes")
                // The columns are the same as in the 13→14 step. The preceding drop is what clears
                // the rows, because IF NOT EXISTS alone would keep the existing table and its
                // data.
                execSQL("CREATE TABLE IF NOT EXISTS `flight_booking_recent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tripType` TEXT NOT NULL, `airportList` TEXT, `selectedDates` TEXT NOT NULL, `passengerDetails` TEXT NOT NULL, `concessionDetails` TEXT, `classType` TEXT, `promoCode` TEXT, `payBy` TEXT, `updatedTime` INTEGER)")

                // concession_type_entity points to concession_category by category_id with ON
                // DELETE CASCADE, and the category table is created first.
                SqlStatementRunner.execute(
                    this,
                    "DROP TABLE IF EXISTS origin_based_destinations",
                    "CREATE TABLE IF NOT EXISTS `origin_based_destinations` (`origin_airport_code` TEXT NOT NULL, `destination_data` TEXT, `last_updated_time` INTEGER NOT NULL, PRIMARY KEY(`origin_airport_code`))",
                    "CREATE TABLE IF NOT EXISTS `concession_category` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT)",
                    "CREATE TABLE IF NOT EXISTS `concession_type_entity` (`concession_type_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT, `code` TEXT, FOREIGN KEY(`category_id`) REFERENCES `concession_category`(`category_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // The third level, hanging from concession_type_entity. With enforcement on,
                // deleting a category cascades through its types to their class types.
                execSQL("CREATE TABLE IF NOT EXISTS `concession_class_type` (`class_type_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `concession_type_id` INTEGER NOT NULL, `class_value` TEXT, `cff_code` TEXT, `corporate_code` TEXT, FOREIGN KEY(`concession_type_id`) REFERENCES `concession_type_entity`(`concession_type_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            }
        }
    }

    /**
     * The 20→21 step creates one table, and tail_number is required on each row.
     */
    val migration20To21 = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                execSQL("CREATE TABLE IF NOT EXISTS `wifi_enabled_air_crafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tail_number` TEXT NOT NULL)")
            }
        }
    }
    /**
     * The 21→22 step creates a claim-airline table and rebuilds weather_data without pnr and
     * boundId. It stamps every weather row with the migration time, adds conveyorBelt to both
     * baggage tag tables and check-in time columns to legs, and creates offer_notification.
     */
    val migration21To22 = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                execSQL("CREATE TABLE IF NOT EXISTS `star_claim_point_airlines` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `airline_name` TEXT, `retro_period` TEXT, `airline_code` TEXT)")
                // This lists every weather_data column except pnr and boundId. Rebuilding the
                // table is how this step removes those two columns.
                execSQL("CREATE TABLE IF NOT EXISTS `weather_data_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `airportCode` TEXT, `chanceOfRain` INTEGER, `date` TEXT, `hour` TEXT, `humidity` INTEGER, `icon` TEXT, `precipitationIn` REAL, `precipitationMm` REAL, `temperatureCelsius` REAL, `temperatureFahrenheit` REAL)")
                // Columns are matched by position and ids are copied, so each weather row keeps
                // its id while its pnr and boundId values are dropped.
                execSQL("INSERT INTO weather_data_new (`id`, `airportCode`,`chanceOfRain`,`date`,`hour`,`humidity`,`icon`,`precipitationIn`,`precipitationMm`,`temperatureCelsius`,`temperatureFahrenheit`)\n" +
                        "SELECT `id`, `airportCode`,`chanceOfRain`,`date`,`hour`,`humidity`,`icon`,`precipitationIn`,`precipitationMm`,`temperatureCelsius`,`temperatureFahrenheit`FROM weather_data")
                // The drop comes after the copy and before the rename, which needs the name
                // weather_data to be free.
                execSQL("DROP TABLE IF EXISTS weather_data")
                execSQL("ALTER TABLE weather_data_new RENAME TO weather_data")
                // The column is added after the rename so it lands on the final table. Being
                // nullable, it leaves every copied row NULL until the update below.
                execSQL("ALTER TABLE weather_data ADD COLUMN lastUpdatedOn TEXT NULL")
                // The timestamp is computed once in Kotlin with the pattern yyyyMMddHHmmss and
                // spliced into the SQL as a quoted literal, so all existing rows get the same
                // value. The column was just added, so WHERE lastUpdatedOn IS NULL matches every
                // row here.
                execSQL("UPDATE weather_data SET lastUpdatedOn = '${DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)}' WHERE lastUpdatedOn IS NULL")
                // conveyorBelt goes onto the group tag table from the 10→11 step, and the PNR tag
                // table gets the same column in the batch below.
                execSQL("ALTER table BaggageTrackerTagGroupTag ADD COLUMN conveyorBelt TEXT DEFAULT NULL")
                // Three of the four legs check-in columns are added here, covering UTC and local
                // opening times and the UTC closing time, and the local closing time follows on
                // the next line. All are nullable, so existing legs read NULL.
                SqlStatementRunner.execute(this,
                   "ALTER table BaggageTrackerPnrTag ADD COLUMN conveyorBelt TEXT DEFAULT NULL",
                    "ALTER table legs ADD COLUMN check_in_utc_opening_time TEXT DEFAULT NULL",
                    "ALTER table legs ADD COLUMN check_in_local_opening_time TEXT DEFAULT NULL",
                    "ALTER table legs ADD COLUMN check_in_utc_closing_time TEXT DEFAULT NULL"
                )
                execSQL("ALTER table legs ADD COLUMN check_in_local_closing_time TEXT DEFAULT NULL")
                // Keyed by a non-null TEXT id. read is NOT NULL with no default, so every insert
                // must set it, which works because the table is new and has no rows yet.
                execSQL("CREATE TABLE IF NOT EXISTS `offer_notification` (`id` TEXT NOT NULL, `source` TEXT, `type` TEXT, `delivery_type` TEXT, `start_date` TEXT, `end_date` TEXT, `title` TEXT, `thumbnail_image_url` TEXT, `banner_image_url` TEXT, `campaign_page_url` TEXT, `short_desc` TEXT, `long_desc` TEXT, `origin` TEXT, `destination` TEXT, `departure_date` TEXT, `UTM` TEXT, `return_date` TEXT, `promo_code` TEXT, `expires_at` TEXT, `deletes_at` TEXT, `created_at` TEXT, `updated_at` TEXT, `v` INTEGER, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }
    }
}
