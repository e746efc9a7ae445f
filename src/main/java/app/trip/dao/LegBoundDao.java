/*
 * Reads trip data from a Room database and maps cursor rows into Legs, Bounds and BoardingPass
 * objects. Every blocking query borrows a pooled RoomSQLiteQuery, binds any arguments by position,
 * checks the transaction context, resolves column indexes once, maps each row, and finally closes
 * the cursor and releases the query. Most legs queries filter or sort by an effective UTC
 * departure that uses updated_departure_date_utc unless it is NULL, empty or the text 'null', and
 * otherwise falls back to departure_date_utc. One shared Converter turns list-valued text columns
 * into List<String>. The Object-returning methods are Kotlin suspend entry points that hand their
 * work to callables run by Room's coroutine helpers.
 */
package app.trip.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass;
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds;
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;

/**
 * Implements TripLegsQueryDao on top of a RoomDatabase. Apart from the converter and database
 * fixed in the constructor, an instance keeps no state between calls, so every call builds its own
 * query and cursor. The blocking methods assert their transaction context before reading, while
 * the Object-returning methods go through Room's coroutine helpers and must be called as suspend
 * functions.
 */
public final class LegBoundDao implements TripLegsQueryDao {
    /**
     * Shared by every row-mapping loop in this class. It turns the text stored in
     * boarding_pass_ids, journey_element_ids, retrieve_pnr_pax_ids and add_ons into List<String>,
     * so all four columns are read in whatever list format this one converter defines. It is
     * created once per DAO, not once per row.
     */
    public final Converter __converter;

    /**
     * Typed as the general RoomDatabase because the queries here only use Room's generic query,
     * transaction and coroutine helpers. The constructor receives the app's AIDataBase subclass,
     * and every cursor in this class is opened against this single instance.
     */
    public final RoomDatabase __db;

    /**
     * The database passed in becomes the target of every query in the class. The converter is
     * built here instead of being passed in, so every mapping in this DAO uses the same Converter
     * instance.
     */
    public LegBoundDao(@NonNull final AIDataBase database) {
        this.__converter = new Converter();
        this.__db = database;
        new LegsInsertionAdapter(this, database);
        new BoardingPassUpdateQuery(database);
    }

    /**
     * Returns every legs row whose bound_id and my_trip_reference both equal the arguments, mapped
     * to Legs, or an empty list when nothing matches. The SQL has no ORDER BY, so the rows come
     * back in whatever order SQLite chooses. A caller that needs the legs in time order must sort
     * them itself or use getSegmentsByReference, which orders by effective departure.
     */
    @Override
    public final ArrayList getLegsForTrip(final String boundId, final String myTripReference) {
        // Placeholders are filled strictly by position: the first ? takes boundId and the second
        // takes myTripReference. Swapping the two bind calls below would still compile, but it
        // would search each column for the other's value.
        final String sql = "Select * from legs where bound_id = ? AND my_trip_reference=? ";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // acquire borrows a RoomSQLiteQuery from Room's shared pool with room for at least two
        // arguments. It has to go back through release in the finally block, and it must not be
        // used after that, because the pool can hand the same object to another query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        query.bindString(1, boundId);
        query.bindString(2, myTripReference);
        final RoomDatabase roomDatabase = this.__db;
        // Throws if the call comes from a coroutine context that inherited a suspending Room
        // transaction while this thread is not inside that transaction, where a blocking read
        // would run outside the transaction. The check happens before any cursor is opened.
        roomDatabase.assertNotSuspendingTransaction();
        // Runs the bound SQL and returns a cursor positioned before the first row. The false
        // argument tells Room not to copy the cursor, and no CancellationSignal is passed, so this
        // read cannot be cancelled once it starts.
        final Cursor cursor = DBUtil.query(roomDatabase, query, false);
        // Everything that touches the cursor sits inside this try. A failed column lookup or a
        // failure while mapping a row therefore still reaches the finally block, which frees both
        // the cursor and the pooled query.
        try {
            // Column positions are resolved once, by name, before the loop starts, not once per
            // row. getColumnIndexOrThrow throws when a name is missing from the result set, so if
            // a legs column is renamed without updating these strings, the read fails before any
            // row is mapped.
            final int legIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leg_id");
            final int boundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bound_id");
            final int myTripReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_trip_reference");
            final int departureCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_code");
            final int departureCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city_name");
            final int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            final int updatedDepartureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date");
            final int departureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date_utc");
            final int updatedDepartureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date_utc");
            final int arrivalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_code");
            final int arrivalCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city_name");
            final int arrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date");
            final int updatedArrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date");
            final int arrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date_utc");
            final int updatedArrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date_utc");
            final int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            final int airlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_code");
            final int operatingFlightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_flight_number");
            final int operatingAirlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_airline_code");
            final int aircraftNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aircraft_name");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int updatedDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_duration");
            final int departureTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_terminal");
            final int arrivalTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
            final int gateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gate");
            final int boardingPassIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_ids");
            final int journeyElementIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_element_ids");
            final int retrievePnrPaxIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_pax_ids");
            final int bookingClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_class");
            final int departureAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_airport_name");
            final int arrivalAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_airport_name");
            final int retrievePnrFlightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_flight_id");
            final int journeyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_id");
            final int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_code");
            final int flightStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_status");
            final int checkInUtcOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_opening_time");
            final int checkInLocalOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_opening_time");
            final int checkInUtcClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_closing_time");
            final int checkInLocalClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_closing_time");
            // Presized to the cursor's row count so the list does not grow while rows are
            // appended. With zero matching rows the capacity is zero, and the empty list is
            // returned as is.
            final ArrayList<Legs> list = new ArrayList<Legs>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one,
            // and the loop ends after the last row. An empty result skips the body completely.
            while (cursor.moveToNext()) {
                String departureCityName;
                // Optional text columns are checked with isNull first and set to Java null
                // explicitly, so the mapping does not depend on what getString returns for a NULL
                // cell. Each optional field below follows the same two-step pattern.
                if (cursor.isNull(departureCityNameIndex)) {
                    departureCityName = null;
                } else {
                    departureCityName = cursor.getString(departureCityNameIndex);
                }
                // updated_departure_date is the local counterpart of updated_departure_date_utc
                // further down. Both are optional and are read separately, and no step here
                // derives one from the other.
                String updatedDepartureDate;
                if (cursor.isNull(updatedDepartureDateIndex)) {
                    updatedDepartureDate = null;
                } else {
                    updatedDepartureDate = cursor.getString(updatedDepartureDateIndex);
                }
                String updatedDepartureDateUtc;
                if (cursor.isNull(updatedDepartureDateUtcIndex)) {
                    updatedDepartureDateUtc = null;
                } else {
                    updatedDepartureDateUtc = cursor.getString(updatedDepartureDateUtcIndex);
                }
                String arrivalCityName;
                if (cursor.isNull(arrivalCityNameIndex)) {
                    arrivalCityName = null;
                } else {
                    arrivalCityName = cursor.getString(arrivalCityNameIndex);
                }
                String updatedArrivalDate;
                if (cursor.isNull(updatedArrivalDateIndex)) {
                    updatedArrivalDate = null;
                } else {
                    updatedArrivalDate = cursor.getString(updatedArrivalDateIndex);
                }
                String updatedArrivalDateUtc;
                if (cursor.isNull(updatedArrivalDateUtcIndex)) {
                    updatedArrivalDateUtc = null;
                } else {
                    updatedArrivalDateUtc = cursor.getString(updatedArrivalDateUtcIndex);
                }
                // operating_flight_number and operating_airline_code are optional, while
                // flight_number and airline_code are read at the constructor call without a null
                // check. A NULL operating value therefore reaches Legs as null and is not replaced
                // by the marketing flight fields.
                String operatingFlightNumber;
                if (cursor.isNull(operatingFlightNumberIndex)) {
                    operatingFlightNumber = null;
                } else {
                    operatingFlightNumber = cursor.getString(operatingFlightNumberIndex);
                }
                String operatingAirlineCode;
                if (cursor.isNull(operatingAirlineCodeIndex)) {
                    operatingAirlineCode = null;
                } else {
                    operatingAirlineCode = cursor.getString(operatingAirlineCodeIndex);
                }
                String aircraftName;
                if (cursor.isNull(aircraftNameIndex)) {
                    aircraftName = null;
                } else {
                    aircraftName = cursor.getString(aircraftNameIndex);
                }
                // For legs, duration and updated_duration are mapped as text. getBoundForLegs
                // reads the bounds table's duration columns with getLong instead, so the two model
                // classes expose duration with different types.
                String duration;
                if (cursor.isNull(durationIndex)) {
                    duration = null;
                } else {
                    duration = cursor.getString(durationIndex);
                }
                String updatedDuration;
                if (cursor.isNull(updatedDurationIndex)) {
                    updatedDuration = null;
                } else {
                    updatedDuration = cursor.getString(updatedDurationIndex);
                }
                String departureTerminal;
                if (cursor.isNull(departureTerminalIndex)) {
                    departureTerminal = null;
                } else {
                    departureTerminal = cursor.getString(departureTerminalIndex);
                }
                String arrivalTerminal;
                if (cursor.isNull(arrivalTerminalIndex)) {
                    arrivalTerminal = null;
                } else {
                    arrivalTerminal = cursor.getString(arrivalTerminalIndex);
                }
                // gate, like the two terminal fields above, may be NULL in storage and then
                // reaches Legs as null. No placeholder value is put in its place here.
                String gate;
                if (cursor.isNull(gateIndex)) {
                    gate = null;
                } else {
                    gate = cursor.getString(gateIndex);
                }
                String boardingPassIds;
                if (cursor.isNull(boardingPassIdsIndex)) {
                    boardingPassIds = null;
                } else {
                    boardingPassIds = cursor.getString(boardingPassIdsIndex);
                }
                // The raw text, or null when the column is NULL, is passed directly to the shared
                // converter. Whatever List<String> the converter returns, including how it treats
                // null, becomes the Legs field unchanged.
                final List<String> boardingPassIdList = __converter.fromStringToStringList(boardingPassIds);
                String journeyElementIds;
                if (cursor.isNull(journeyElementIdsIndex)) {
                    journeyElementIds = null;
                } else {
                    journeyElementIds = cursor.getString(journeyElementIdsIndex);
                }
                // journey_element_ids goes through the same converter as boarding_pass_ids, so
                // both list fields must be stored in the single format that converter expects.
                final List<String> journeyElementIdList = __converter.fromStringToStringList(journeyElementIds);
                String retrievePnrPaxIds;
                if (cursor.isNull(retrievePnrPaxIdsIndex)) {
                    retrievePnrPaxIds = null;
                } else {
                    retrievePnrPaxIds = cursor.getString(retrievePnrPaxIdsIndex);
                }
                // retrieve_pnr_pax_ids is the third list column of a leg and is converted in the
                // same way. The three lists are built independently, so nothing here checks that
                // their lengths match.
                final List<String> retrievePnrPaxIdList = __converter.fromStringToStringList(retrievePnrPaxIds);
                String bookingClass;
                if (cursor.isNull(bookingClassIndex)) {
                    bookingClass = null;
                } else {
                    bookingClass = cursor.getString(bookingClassIndex);
                }
                String departureAirportName;
                if (cursor.isNull(departureAirportNameIndex)) {
                    departureAirportName = null;
                } else {
                    departureAirportName = cursor.getString(departureAirportNameIndex);
                }
                String arrivalAirportName;
                if (cursor.isNull(arrivalAirportNameIndex)) {
                    arrivalAirportName = null;
                } else {
                    arrivalAirportName = cursor.getString(arrivalAirportNameIndex);
                }
                // retrieve_pnr_flight_id and journey_id are optional identifiers. A NULL in either
                // column reaches Legs as null and is not replaced by bound_id or leg_id.
                String retrievePnrFlightId;
                if (cursor.isNull(retrievePnrFlightIdIndex)) {
                    retrievePnrFlightId = null;
                } else {
                    retrievePnrFlightId = cursor.getString(retrievePnrFlightIdIndex);
                }
                String journeyId;
                if (cursor.isNull(journeyIdIndex)) {
                    journeyId = null;
                } else {
                    journeyId = cursor.getString(journeyIdIndex);
                }
                // flight_status is optional, while status_code is read at the constructor call
                // without an isNull check. The two status fields therefore reach Legs differently
                // when their columns are NULL.
                String flightStatus;
                if (cursor.isNull(flightStatusIndex)) {
                    flightStatus = null;
                } else {
                    flightStatus = cursor.getString(flightStatusIndex);
                }
                // Check-in opening and closing times are kept in both UTC and local form, and all
                // four are optional. Each is copied as stored text, so no time-zone conversion
                // takes place in this mapping.
                String checkInUtcOpeningTime;
                if (cursor.isNull(checkInUtcOpeningTimeIndex)) {
                    checkInUtcOpeningTime = null;
                } else {
                    checkInUtcOpeningTime = cursor.getString(checkInUtcOpeningTimeIndex);
                }
                String checkInLocalOpeningTime;
                if (cursor.isNull(checkInLocalOpeningTimeIndex)) {
                    checkInLocalOpeningTime = null;
                } else {
                    checkInLocalOpeningTime = cursor.getString(checkInLocalOpeningTimeIndex);
                }
                String checkInUtcClosingTime;
                if (cursor.isNull(checkInUtcClosingTimeIndex)) {
                    checkInUtcClosingTime = null;
                } else {
                    checkInUtcClosingTime = cursor.getString(checkInUtcClosingTimeIndex);
                }
                String checkInLocalClosingTime;
                if (cursor.isNull(checkInLocalClosingTimeIndex)) {
                    checkInLocalClosingTime = null;
                } else {
                    checkInLocalClosingTime = cursor.getString(checkInLocalClosingTimeIndex);
                }
                // Legs takes 39 positional arguments in exactly this order. Many neighbouring
                // arguments are Strings, so swapping two would still compile and quietly store
                // values in the wrong fields. The columns read here without an isNull check
                // (bound_id, my_trip_reference, departure_code, departure_date,
                // departure_date_utc, arrival_code, arrival_date, arrival_date_utc, flight_number,
                // airline_code, status_code, plus leg_id read as an int) are the ones this mapping
                // treats as always present.
                list.add(new Legs(cursor.getInt(legIdIndex), cursor.getString(boundIdIndex), cursor.getString(myTripReferenceIndex), cursor.getString(departureCodeIndex), departureCityName, cursor.getString(departureDateIndex), updatedDepartureDate, cursor.getString(departureDateUtcIndex), updatedDepartureDateUtc, cursor.getString(arrivalCodeIndex), arrivalCityName, cursor.getString(arrivalDateIndex), updatedArrivalDate, cursor.getString(arrivalDateUtcIndex), updatedArrivalDateUtc, cursor.getString(flightNumberIndex), cursor.getString(airlineCodeIndex), operatingFlightNumber, operatingAirlineCode, aircraftName, duration, updatedDuration, departureTerminal, arrivalTerminal, gate, boardingPassIdList, journeyElementIdList, retrievePnrPaxIdList, bookingClass, departureAirportName, arrivalAirportName, retrievePnrFlightId, journeyId, cursor.getString(statusCodeIndex), flightStatus, checkInUtcOpeningTime, checkInLocalOpeningTime, checkInUtcClosingTime, checkInLocalClosingTime));
            }
            // Returning from inside the try still runs the finally block, so the list is fully
            // built and the cursor is closed before the caller gets the list. No cursor reference
            // leaves the method.
            return list;
        }
        finally {
            // The cursor is closed before the query object goes back to the pool, so the pooled
            // object can only be reused once nothing is reading through it.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns legs whose effective departure or effective arrival falls inside an inclusive range,
     * ordered by effective departure with the earliest first. The first argument, endOfRange, is
     * bound as the upper end and the second, startOfRange, as the lower end. A caller that passes
     * start before end therefore gets an inverted range, and with BETWEEN that returns no rows.
     */
    @Override
    public final ArrayList getLegsForTripSorted(final String endOfRange, final String startOfRange) {
        // The effective time is COALESCE(NULLIF(NULLIF(updated, ''), 'null'), base). An updated
        // value of '' becomes NULL in the inner NULLIF, the text 'null' becomes NULL in the outer
        // one, and a NULL then falls back to the base column. For example,
        // updated_departure_date_utc = 'null' with departure_date_utc = X gives X, while any other
        // updated text is used as is. AND binds tighter than OR, so a row matches when either the
        // departure test or the arrival test holds.
        final String sql = "SELECT * FROM legs WHERE COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date_utc) BETWEEN ? AND ? OR COALESCE(NULLIF(NULLIF(updated_arrival_date_utc, ''), 'null'), arrival_date_utc) BETWEEN ? AND ? ORDER BY COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date_utc) ASC";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Four slots are needed because each BETWEEN has its own pair of placeholders. The same
        // two strings are bound twice, since the SQL uses anonymous ? markers and does not reuse
        // one parameter.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 4);
        // Slots 1 and 3 are the lower ends of the two BETWEEN tests, and slots 2 and 4 are the
        // upper ends. BETWEEN includes both ends, so a leg departing exactly at startOfRange or
        // arriving exactly at endOfRange is included.
        query.bindString(1, startOfRange);
        query.bindString(2, endOfRange);
        query.bindString(3, startOfRange);
        query.bindString(4, endOfRange);
        final RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        // The bound values and stored dates are both text, so SQLite compares them as strings. The
        // range only matches time order when stored and bound values use one format in which text
        // order equals chronological order.
        final Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            // The same column names as in getLegsForTrip are resolved here. A change to the legs
            // schema therefore has to be made in each legs-mapping method of this class, or the
            // affected method will throw at lookup.
            final int legIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leg_id");
            final int boundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bound_id");
            final int myTripReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_trip_reference");
            final int departureCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_code");
            final int departureCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city_name");
            final int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            final int updatedDepartureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date");
            final int departureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date_utc");
            final int updatedDepartureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date_utc");
            final int arrivalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_code");
            final int arrivalCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city_name");
            final int arrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date");
            final int updatedArrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date");
            final int arrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date_utc");
            final int updatedArrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date_utc");
            final int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            final int airlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_code");
            final int operatingFlightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_flight_number");
            final int operatingAirlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_airline_code");
            final int aircraftNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aircraft_name");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int updatedDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_duration");
            final int departureTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_terminal");
            final int arrivalTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
            final int gateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gate");
            final int boardingPassIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_ids");
            final int journeyElementIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_element_ids");
            final int retrievePnrPaxIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_pax_ids");
            final int bookingClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_class");
            final int departureAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_airport_name");
            final int arrivalAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_airport_name");
            final int retrievePnrFlightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_flight_id");
            final int journeyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_id");
            final int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_code");
            final int flightStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_status");
            final int checkInUtcOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_opening_time");
            final int checkInLocalOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_opening_time");
            final int checkInUtcClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_closing_time");
            final int checkInLocalClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_closing_time");
            // The list is presized from the row count. Rows are appended in cursor order, which is
            // the ORDER BY order, so the returned list is already sorted by effective departure.
            final ArrayList<Legs> list = new ArrayList<Legs>(cursor.getCount());
            while (cursor.moveToNext()) {
                String departureCityName;
                if (cursor.isNull(departureCityNameIndex)) {
                    departureCityName = null;
                } else {
                    departureCityName = cursor.getString(departureCityNameIndex);
                }
                String updatedDepartureDate;
                if (cursor.isNull(updatedDepartureDateIndex)) {
                    updatedDepartureDate = null;
                } else {
                    updatedDepartureDate = cursor.getString(updatedDepartureDateIndex);
                }
                // Legs receives the raw updated_departure_date_utc column, not the COALESCE result
                // used in the SQL. An updated value stored as '' or 'null' arrives as that string,
                // and any code that needs the effective time has to apply the same fallback again.
                String updatedDepartureDateUtc;
                if (cursor.isNull(updatedDepartureDateUtcIndex)) {
                    updatedDepartureDateUtc = null;
                } else {
                    updatedDepartureDateUtc = cursor.getString(updatedDepartureDateUtcIndex);
                }
                String arrivalCityName;
                if (cursor.isNull(arrivalCityNameIndex)) {
                    arrivalCityName = null;
                } else {
                    arrivalCityName = cursor.getString(arrivalCityNameIndex);
                }
                String updatedArrivalDate;
                if (cursor.isNull(updatedArrivalDateIndex)) {
                    updatedArrivalDate = null;
                } else {
                    updatedArrivalDate = cursor.getString(updatedArrivalDateIndex);
                }
                // updated_arrival_date_utc is also passed through raw, even though the arrival
                // BETWEEN test applied the NULLIF fallback to it. The arrival date used for
                // filtering and the value stored on the object can therefore differ.
                String updatedArrivalDateUtc;
                if (cursor.isNull(updatedArrivalDateUtcIndex)) {
                    updatedArrivalDateUtc = null;
                } else {
                    updatedArrivalDateUtc = cursor.getString(updatedArrivalDateUtcIndex);
                }
                String operatingFlightNumber;
                if (cursor.isNull(operatingFlightNumberIndex)) {
                    operatingFlightNumber = null;
                } else {
                    operatingFlightNumber = cursor.getString(operatingFlightNumberIndex);
                }
                String operatingAirlineCode;
                if (cursor.isNull(operatingAirlineCodeIndex)) {
                    operatingAirlineCode = null;
                } else {
                    operatingAirlineCode = cursor.getString(operatingAirlineCodeIndex);
                }
                String aircraftName;
                if (cursor.isNull(aircraftNameIndex)) {
                    aircraftName = null;
                } else {
                    aircraftName = cursor.getString(aircraftNameIndex);
                }
                String duration;
                if (cursor.isNull(durationIndex)) {
                    duration = null;
                } else {
                    duration = cursor.getString(durationIndex);
                }
                String updatedDuration;
                if (cursor.isNull(updatedDurationIndex)) {
                    updatedDuration = null;
                } else {
                    updatedDuration = cursor.getString(updatedDurationIndex);
                }
                String departureTerminal;
                if (cursor.isNull(departureTerminalIndex)) {
                    departureTerminal = null;
                } else {
                    departureTerminal = cursor.getString(departureTerminalIndex);
                }
                String arrivalTerminal;
                if (cursor.isNull(arrivalTerminalIndex)) {
                    arrivalTerminal = null;
                } else {
                    arrivalTerminal = cursor.getString(arrivalTerminalIndex);
                }
                String gate;
                if (cursor.isNull(gateIndex)) {
                    gate = null;
                } else {
                    gate = cursor.getString(gateIndex);
                }
                String boardingPassIds;
                if (cursor.isNull(boardingPassIdsIndex)) {
                    boardingPassIds = null;
                } else {
                    boardingPassIds = cursor.getString(boardingPassIdsIndex);
                }
                // boarding_pass_ids is not filtered by this query, so a leg with no stored
                // boarding pass ids gives the converter a null here.
                final List<String> boardingPassIdList = __converter.fromStringToStringList(boardingPassIds);
                String journeyElementIds;
                if (cursor.isNull(journeyElementIdsIndex)) {
                    journeyElementIds = null;
                } else {
                    journeyElementIds = cursor.getString(journeyElementIdsIndex);
                }
                final List<String> journeyElementIdList = __converter.fromStringToStringList(journeyElementIds);
                String retrievePnrPaxIds;
                if (cursor.isNull(retrievePnrPaxIdsIndex)) {
                    retrievePnrPaxIds = null;
                } else {
                    retrievePnrPaxIds = cursor.getString(retrievePnrPaxIdsIndex);
                }
                final List<String> retrievePnrPaxIdList = __converter.fromStringToStringList(retrievePnrPaxIds);
                String bookingClass;
                if (cursor.isNull(bookingClassIndex)) {
                    bookingClass = null;
                } else {
                    bookingClass = cursor.getString(bookingClassIndex);
                }
                String departureAirportName;
                if (cursor.isNull(departureAirportNameIndex)) {
                    departureAirportName = null;
                } else {
                    departureAirportName = cursor.getString(departureAirportNameIndex);
                }
                String arrivalAirportName;
                if (cursor.isNull(arrivalAirportNameIndex)) {
                    arrivalAirportName = null;
                } else {
                    arrivalAirportName = cursor.getString(arrivalAirportNameIndex);
                }
                String retrievePnrFlightId;
                if (cursor.isNull(retrievePnrFlightIdIndex)) {
                    retrievePnrFlightId = null;
                } else {
                    retrievePnrFlightId = cursor.getString(retrievePnrFlightIdIndex);
                }
                String journeyId;
                if (cursor.isNull(journeyIdIndex)) {
                    journeyId = null;
                } else {
                    journeyId = cursor.getString(journeyIdIndex);
                }
                String flightStatus;
                if (cursor.isNull(flightStatusIndex)) {
                    flightStatus = null;
                } else {
                    flightStatus = cursor.getString(flightStatusIndex);
                }
                String checkInUtcOpeningTime;
                if (cursor.isNull(checkInUtcOpeningTimeIndex)) {
                    checkInUtcOpeningTime = null;
                } else {
                    checkInUtcOpeningTime = cursor.getString(checkInUtcOpeningTimeIndex);
                }
                String checkInLocalOpeningTime;
                if (cursor.isNull(checkInLocalOpeningTimeIndex)) {
                    checkInLocalOpeningTime = null;
                } else {
                    checkInLocalOpeningTime = cursor.getString(checkInLocalOpeningTimeIndex);
                }
                String checkInUtcClosingTime;
                if (cursor.isNull(checkInUtcClosingTimeIndex)) {
                    checkInUtcClosingTime = null;
                } else {
                    checkInUtcClosingTime = cursor.getString(checkInUtcClosingTimeIndex);
                }
                String checkInLocalClosingTime;
                if (cursor.isNull(checkInLocalClosingTimeIndex)) {
                    checkInLocalClosingTime = null;
                } else {
                    checkInLocalClosingTime = cursor.getString(checkInLocalClosingTimeIndex);
                }
                // The arguments follow the same positional order as in getLegsForTrip. Only the
                // SQL and its bindings differ between the two methods, not the mapping.
                list.add(new Legs(cursor.getInt(legIdIndex), cursor.getString(boundIdIndex), cursor.getString(myTripReferenceIndex), cursor.getString(departureCodeIndex), departureCityName, cursor.getString(departureDateIndex), updatedDepartureDate, cursor.getString(departureDateUtcIndex), updatedDepartureDateUtc, cursor.getString(arrivalCodeIndex), arrivalCityName, cursor.getString(arrivalDateIndex), updatedArrivalDate, cursor.getString(arrivalDateUtcIndex), updatedArrivalDateUtc, cursor.getString(flightNumberIndex), cursor.getString(airlineCodeIndex), operatingFlightNumber, operatingAirlineCode, aircraftName, duration, updatedDuration, departureTerminal, arrivalTerminal, gate, boardingPassIdList, journeyElementIdList, retrievePnrPaxIdList, bookingClass, departureAirportName, arrivalAirportName, retrievePnrFlightId, journeyId, cursor.getString(statusCodeIndex), flightStatus, checkInUtcOpeningTime, checkInLocalOpeningTime, checkInUtcClosingTime, checkInLocalClosingTime));
            }
            // The finally block still runs before this list reaches the caller, so the returned
            // list is detached from the cursor and stays valid after it is closed.
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * A Kotlin suspend function as seen from Java: the trailing Continuation stands for the
     * calling coroutine, and the Object result is either the List<Legs> or Kotlin's suspension
     * marker when the work has not finished yet. Kotlin callers use it as an ordinary suspend
     * call.
     */
    @Override
    public final Object getLegsForTripAsync(final String myTripReference, final Continuation<? super List<Legs>> continuation) {
        // The callable is built from this DAO and the trip reference, so the work it performs can
        // use the same database and converter. It is the block that withTransaction runs.
        LegsByBoardingPassAscLambda callable = new LegsByBoardingPassAscLambda(this, myTripReference);
        // withTransaction runs the callable inside one Room transaction and resumes the
        // continuation with its result. If the callable throws, the transaction is not marked
        // successful, so it rolls back and the exception reaches the caller.
        return androidx.room.RoomDatabaseKt.withTransaction(this.__db, callable, continuation);
    }

    /**
     * Returns the single bounds row for one bound id within one trip, or null when none matches.
     * Only the first row of the ordered result is read. If several rows share bound_id and
     * my_trip_reference, the one with the earliest effective local departure is returned and the
     * others are ignored.
     */
    @Override
    public final Bounds getBoundForLegs(final String boundId, final String myTripReference) {
        // The sort uses updated_local_departure_date, falling back to departure_date when that
        // value is NULL, '' or the text 'null'. The NULLIF steps work as in the legs queries, but
        // the columns belong to the bounds table.
        final String sql = "SELECT * FROM bounds WHERE bound_id=? AND my_trip_reference=? ORDER BY COALESCE(NULLIF(NULLIF(updated_local_departure_date, ''), 'null'), departure_date) ASC";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Two slots: bound_id goes in position 1 and my_trip_reference in position 2, in the same
        // order as the WHERE clause.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        query.bindString(1, boundId);
        query.bindString(2, myTripReference);
        final RoomDatabase roomDatabase = this.__db;
        // As in the legs methods, this blocking read is refused when it would cross a suspending
        // transaction from another coroutine context. A failure here happens before any cursor
        // exists.
        roomDatabase.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            // These lookups follow the bounds schema, which differs from legs. It has an index
            // column and separate local departure and arrival dates, its duration columns are read
            // as numbers, and it carries only the local check-in times.
            final int indexColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            final int boundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bound_id");
            final int myTripReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_trip_reference");
            final int departureCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_code");
            final int departureCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city_name");
            final int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            final int localDepartureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_departure_date");
            final int updatedLocalDepartureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_local_departure_date");
            final int updatedDepartureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date_utc");
            final int arrivalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_code");
            final int arrivalCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city_name");
            final int arrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date");
            final int localArrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_arrival_date");
            final int updatedLocalArrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_local_arrival_date");
            final int updatedArrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date_utc");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int updatedDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_duration");
            final int checkInLocalOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_opening_time");
            final int checkInLocalClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_closing_time");
            // Stays null unless a row is found, so a missing bound is reported to the caller as a
            // null return, not as an exception.
            Bounds bounds;
            // moveToFirst returns false on an empty cursor, which selects the null branch. When it
            // returns true, only this first row is mapped, and the cursor never moves on to later
            // rows.
            if (cursor.moveToFirst()) {
                // The fields read without an isNull check are index, bound_id, my_trip_reference,
                // departure_code, departure_date, local_departure_date, arrival_code, arrival_date
                // and local_arrival_date. This mapping treats them as always present, and index is
                // read as an int.
                final int index = cursor.getInt(indexColumnIndex);
                final String boundIdValue = cursor.getString(boundIdIndex);
                final String myTripReferenceValue = cursor.getString(myTripReferenceIndex);
                final String departureCode = cursor.getString(departureCodeIndex);
                String departureCityName;
                if (cursor.isNull(departureCityNameIndex)) {
                    departureCityName = null;
                }
                else {
                    departureCityName = cursor.getString(departureCityNameIndex);
                }
                final String departureDate = cursor.getString(departureDateIndex);
                final String localDepartureDate = cursor.getString(localDepartureDateIndex);
                String updatedLocalDepartureDate;
                if (cursor.isNull(updatedLocalDepartureDateIndex)) {
                    updatedLocalDepartureDate = null;
                }
                else {
                    updatedLocalDepartureDate = cursor.getString(updatedLocalDepartureDateIndex);
                }
                // Bounds carries the updated UTC departure next to the updated local departure.
                // Both are optional and copied as stored, so '' or 'null' text arrives unchanged
                // even though the ORDER BY treats such values as absent.
                String updatedDepartureDateUtc;
                if (cursor.isNull(updatedDepartureDateUtcIndex)) {
                    updatedDepartureDateUtc = null;
                }
                else {
                    updatedDepartureDateUtc = cursor.getString(updatedDepartureDateUtcIndex);
                }
                final String arrivalCode = cursor.getString(arrivalCodeIndex);
                String arrivalCityName;
                if (cursor.isNull(arrivalCityNameIndex)) {
                    arrivalCityName = null;
                }
                else {
                    arrivalCityName = cursor.getString(arrivalCityNameIndex);
                }
                final String arrivalDate = cursor.getString(arrivalDateIndex);
                final String localArrivalDate = cursor.getString(localArrivalDateIndex);
                String updatedLocalArrivalDate;
                if (cursor.isNull(updatedLocalArrivalDateIndex)) {
                    updatedLocalArrivalDate = null;
                }
                else {
                    updatedLocalArrivalDate = cursor.getString(updatedLocalArrivalDateIndex);
                }
                String updatedArrivalDateUtc;
                if (cursor.isNull(updatedArrivalDateUtcIndex)) {
                    updatedArrivalDateUtc = null;
                }
                else {
                    updatedArrivalDateUtc = cursor.getString(updatedArrivalDateUtcIndex);
                }
                // Unlike the legs mapping, where duration is text, bounds duration is read with
                // getLong and boxed. A NULL cell becomes a null Long, and a stored number such as
                // 125 becomes 125L.
                Long duration;
                if (cursor.isNull(durationIndex)) {
                    duration = null;
                }
                else {
                    duration = cursor.getLong(durationIndex);
                }
                // updated_duration uses the same nullable Long mapping, so callers can tell an
                // absent updated duration (null) from a stored value, including 0.
                Long updatedDuration;
                if (cursor.isNull(updatedDurationIndex)) {
                    updatedDuration = null;
                }
                else {
                    updatedDuration = cursor.getLong(updatedDurationIndex);
                }
                String checkInLocalOpeningTime;
                if (cursor.isNull(checkInLocalOpeningTimeIndex)) {
                    checkInLocalOpeningTime = null;
                }
                else {
                    checkInLocalOpeningTime = cursor.getString(checkInLocalOpeningTimeIndex);
                }
                String checkInLocalClosingTime;
                if (cursor.isNull(checkInLocalClosingTimeIndex)) {
                    checkInLocalClosingTime = null;
                }
                else {
                    checkInLocalClosingTime = cursor.getString(checkInLocalClosingTimeIndex);
                }
                // Bounds takes 19 positional arguments in this order. Each updated UTC value
                // follows its updated local counterpart, and swapping two String neighbours would
                // still compile, so keep this order when editing.
                bounds = new Bounds(index, boundIdValue, myTripReferenceValue, departureCode, departureCityName, departureDate, localDepartureDate, updatedLocalDepartureDate, updatedDepartureDateUtc, arrivalCode, arrivalCityName, arrivalDate, localArrivalDate, updatedLocalArrivalDate, updatedArrivalDateUtc, duration, updatedDuration, checkInLocalOpeningTime, checkInLocalClosingTime);
            }
            else {
                bounds = null;
            }
            // The finally block closes the cursor and releases the query before either the mapped
            // Bounds or null is handed back.
            return bounds;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads rows from the legs table and maps them to Legs, returning those whose effective
     * departure lies strictly between startDate and endDate, earliest first. Rows are returned
     * across all trip references, because my_trip_reference is not part of the filter.
     */
    @Override
    public final ArrayList getBoundsForTrip(final String startDate, final String endDate) {
        // Both bounds are strict, so a leg departing exactly at startDate or exactly at endDate is
        // left out. A NULL, empty or 'null' updated_departure_date_utc falls back to
        // departure_date_utc. Legs
        // whose bound_id is the text '0' are never returned, and a NULL bound_id fails the != test
        // as well.
        final String sql = "SELECT * FROM legs WHERE COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date_utc) > ? AND COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date_utc) < ? AND bound_id != '0' ORDER BY COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date_utc) ASC";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Two slots: startDate is the lower bound in slot 1 and endDate the upper bound in slot 2.
        // If startDate is not below endDate, no row can satisfy both strict comparisons and the
        // result is empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        query.bindString(1, startDate);
        query.bindString(2, endDate);
        final RoomDatabase roomDatabase = this.__db;
        // The same transaction-context assertion as in the other blocking reads. It runs before
        // the cursor is opened, so a refused call never produces a cursor that would need closing.
        roomDatabase.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            final int legIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leg_id");
            final int boundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bound_id");
            final int myTripReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_trip_reference");
            final int departureCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_code");
            final int departureCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city_name");
            final int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            final int updatedDepartureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date");
            final int departureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date_utc");
            final int updatedDepartureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date_utc");
            final int arrivalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_code");
            final int arrivalCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city_name");
            final int arrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date");
            final int updatedArrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date");
            final int arrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date_utc");
            final int updatedArrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date_utc");
            final int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            final int airlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_code");
            final int operatingFlightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_flight_number");
            final int operatingAirlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_airline_code");
            final int aircraftNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aircraft_name");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int updatedDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_duration");
            final int departureTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_terminal");
            final int arrivalTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
            final int gateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gate");
            final int boardingPassIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_ids");
            final int journeyElementIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_element_ids");
            final int retrievePnrPaxIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_pax_ids");
            final int bookingClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_class");
            final int departureAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_airport_name");
            final int arrivalAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_airport_name");
            final int retrievePnrFlightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_flight_id");
            final int journeyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_id");
            final int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_code");
            final int flightStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_status");
            final int checkInUtcOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_opening_time");
            final int checkInLocalOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_opening_time");
            final int checkInUtcClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_closing_time");
            final int checkInLocalClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_closing_time");
            // Rows arrive already ordered by effective departure, and appending them in cursor
            // order keeps the returned list sorted.
            final ArrayList<Legs> list = new ArrayList<Legs>(cursor.getCount());
            while (cursor.moveToNext()) {
                String departureCityName;
                if (cursor.isNull(departureCityNameIndex)) {
                    departureCityName = null;
                }
                else {
                    departureCityName = cursor.getString(departureCityNameIndex);
                }
                String updatedDepartureDate;
                if (cursor.isNull(updatedDepartureDateIndex)) {
                    updatedDepartureDate = null;
                }
                else {
                    updatedDepartureDate = cursor.getString(updatedDepartureDateIndex);
                }
                // As in the other legs mappings, Legs gets the stored updated_departure_date_utc,
                // not the effective value used by the filter.
                String updatedDepartureDateUtc;
                if (cursor.isNull(updatedDepartureDateUtcIndex)) {
                    updatedDepartureDateUtc = null;
                }
                else {
                    updatedDepartureDateUtc = cursor.getString(updatedDepartureDateUtcIndex);
                }
                String arrivalCityName;
                if (cursor.isNull(arrivalCityNameIndex)) {
                    arrivalCityName = null;
                }
                else {
                    arrivalCityName = cursor.getString(arrivalCityNameIndex);
                }
                String updatedArrivalDate;
                if (cursor.isNull(updatedArrivalDateIndex)) {
                    updatedArrivalDate = null;
                }
                else {
                    updatedArrivalDate = cursor.getString(updatedArrivalDateIndex);
                }
                String updatedArrivalDateUtc;
                if (cursor.isNull(updatedArrivalDateUtcIndex)) {
                    updatedArrivalDateUtc = null;
                }
                else {
                    updatedArrivalDateUtc = cursor.getString(updatedArrivalDateUtcIndex);
                }
                String operatingFlightNumber;
                if (cursor.isNull(operatingFlightNumberIndex)) {
                    operatingFlightNumber = null;
                }
                else {
                    operatingFlightNumber = cursor.getString(operatingFlightNumberIndex);
                }
                String operatingAirlineCode;
                if (cursor.isNull(operatingAirlineCodeIndex)) {
                    operatingAirlineCode = null;
                }
                else {
                    operatingAirlineCode = cursor.getString(operatingAirlineCodeIndex);
                }
                String aircraftName;
                if (cursor.isNull(aircraftNameIndex)) {
                    aircraftName = null;
                }
                else {
                    aircraftName = cursor.getString(aircraftNameIndex);
                }
                String duration;
                if (cursor.isNull(durationIndex)) {
                    duration = null;
                }
                else {
                    duration = cursor.getString(durationIndex);
                }
                String updatedDuration;
                if (cursor.isNull(updatedDurationIndex)) {
                    updatedDuration = null;
                }
                else {
                    updatedDuration = cursor.getString(updatedDurationIndex);
                }
                String departureTerminal;
                if (cursor.isNull(departureTerminalIndex)) {
                    departureTerminal = null;
                }
                else {
                    departureTerminal = cursor.getString(departureTerminalIndex);
                }
                String arrivalTerminal;
                if (cursor.isNull(arrivalTerminalIndex)) {
                    arrivalTerminal = null;
                }
                else {
                    arrivalTerminal = cursor.getString(arrivalTerminalIndex);
                }
                String gate;
                if (cursor.isNull(gateIndex)) {
                    gate = null;
                }
                else {
                    gate = cursor.getString(gateIndex);
                }
                String boardingPassIds;
                if (cursor.isNull(boardingPassIdsIndex)) {
                    boardingPassIds = null;
                }
                else {
                    boardingPassIds = cursor.getString(boardingPassIdsIndex);
                }
                // boarding_pass_ids is not part of this query's filter, so rows without boarding
                // pass ids are returned and the converter receives null for them.
                final List<String> boardingPassIdList = __converter.fromStringToStringList(boardingPassIds);
                String journeyElementIds;
                if (cursor.isNull(journeyElementIdsIndex)) {
                    journeyElementIds = null;
                }
                else {
                    journeyElementIds = cursor.getString(journeyElementIdsIndex);
                }
                final List<String> journeyElementIdList = __converter.fromStringToStringList(journeyElementIds);
                String retrievePnrPaxIds;
                if (cursor.isNull(retrievePnrPaxIdsIndex)) {
                    retrievePnrPaxIds = null;
                }
                else {
                    retrievePnrPaxIds = cursor.getString(retrievePnrPaxIdsIndex);
                }
                final List<String> retrievePnrPaxIdList = __converter.fromStringToStringList(retrievePnrPaxIds);
                String bookingClass;
                if (cursor.isNull(bookingClassIndex)) {
                    bookingClass = null;
                }
                else {
                    bookingClass = cursor.getString(bookingClassIndex);
                }
                String departureAirportName;
                if (cursor.isNull(departureAirportNameIndex)) {
                    departureAirportName = null;
                }
                else {
                    departureAirportName = cursor.getString(departureAirportNameIndex);
                }
                String arrivalAirportName;
                if (cursor.isNull(arrivalAirportNameIndex)) {
                    arrivalAirportName = null;
                }
                else {
                    arrivalAirportName = cursor.getString(arrivalAirportNameIndex);
                }
                String retrievePnrFlightId;
                if (cursor.isNull(retrievePnrFlightIdIndex)) {
                    retrievePnrFlightId = null;
                }
                else {
                    retrievePnrFlightId = cursor.getString(retrievePnrFlightIdIndex);
                }
                String journeyId;
                if (cursor.isNull(journeyIdIndex)) {
                    journeyId = null;
                }
                else {
                    journeyId = cursor.getString(journeyIdIndex);
                }
                String flightStatus;
                if (cursor.isNull(flightStatusIndex)) {
                    flightStatus = null;
                }
                else {
                    flightStatus = cursor.getString(flightStatusIndex);
                }
                String checkInUtcOpeningTime;
                if (cursor.isNull(checkInUtcOpeningTimeIndex)) {
                    checkInUtcOpeningTime = null;
                }
                else {
                    checkInUtcOpeningTime = cursor.getString(checkInUtcOpeningTimeIndex);
                }
                String checkInLocalOpeningTime;
                if (cursor.isNull(checkInLocalOpeningTimeIndex)) {
                    checkInLocalOpeningTime = null;
                }
                else {
                    checkInLocalOpeningTime = cursor.getString(checkInLocalOpeningTimeIndex);
                }
                String checkInUtcClosingTime;
                if (cursor.isNull(checkInUtcClosingTimeIndex)) {
                    checkInUtcClosingTime = null;
                }
                else {
                    checkInUtcClosingTime = cursor.getString(checkInUtcClosingTimeIndex);
                }
                String checkInLocalClosingTime;
                if (cursor.isNull(checkInLocalClosingTimeIndex)) {
                    checkInLocalClosingTime = null;
                }
                else {
                    checkInLocalClosingTime = cursor.getString(checkInLocalClosingTimeIndex);
                }
                // Built with the same positional order as the other legs mappings. The SQL filter
                // guarantees that bound_id on these objects is never the text '0'.
                list.add(new Legs(cursor.getInt(legIdIndex), cursor.getString(boundIdIndex), cursor.getString(myTripReferenceIndex), cursor.getString(departureCodeIndex), departureCityName, cursor.getString(departureDateIndex), updatedDepartureDate, cursor.getString(departureDateUtcIndex), updatedDepartureDateUtc, cursor.getString(arrivalCodeIndex), arrivalCityName, cursor.getString(arrivalDateIndex), updatedArrivalDate, cursor.getString(arrivalDateUtcIndex), updatedArrivalDateUtc, cursor.getString(flightNumberIndex), cursor.getString(airlineCodeIndex), operatingFlightNumber, operatingAirlineCode, aircraftName, duration, updatedDuration, departureTerminal, arrivalTerminal, gate, boardingPassIdList, journeyElementIdList, retrievePnrPaxIdList, bookingClass, departureAirportName, arrivalAirportName, retrievePnrFlightId, journeyId, cursor.getString(statusCodeIndex), flightStatus, checkInUtcOpeningTime, checkInLocalOpeningTime, checkInUtcClosingTime, checkInLocalClosingTime));
            }
            // The finally block closes the cursor and returns the pooled query before the caller
            // receives the list.
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * A suspend entry point that selects bounds joined with their trip whose effective span covers
     * a single instant: the effective arrival is at or after todayMidnight and the effective
     * departure at or before it, for trips whose is_ttt_pnr is 0. The raw Continuation parameter
     * and the Object result follow the Kotlin suspend convention.
     */
    @Override
    public final Object getBoundsForTripAsync(final String todayMidnight, final Continuation continuation) {
        // Here the fallback is a plain COALESCE, without the NULLIF steps used in the legs
        // queries, so only a NULL updated value falls back. An updated value of '' or 'null' is
        // compared as that text. The join condition sits in WHERE, so a bound with no matching
        // my_trips row is dropped, and the LEFT JOIN acts like an inner join. Arrival falls back
        // to arrival_date and departure to departure_date.
        final String sql = "\n         SELECT * \n            FROM bounds b\n            LEFT JOIN  my_trips t\n            WHERE ? <= COALESCE(updated_arrival_date_utc, arrival_date) \n            AND COALESCE(updated_departure_date_utc, departure_date) <= ?\n            AND b.my_trip_reference = t.reference\n            AND t.is_ttt_pnr = ?\n            ORDER BY COALESCE(updated_departure_date_utc, departure_date) ASC \n     ";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 3);
        // The same instant fills both date slots. For a value T, a bound that departs before T and
        // arrives after it matches, while one that departs and arrives before T fails the first
        // test.
        query.bindString(1, todayMidnight);
        query.bindString(2, todayMidnight);
        // binds the third parameter (is_ttt_pnr)
        query.bindLong(3, 0);
        // The signal lets CoroutinesRoom cancel the running SQLite query when the calling
        // coroutine is cancelled.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The pooled query is handed to the callable together with this DAO. From this point the
        // callable is what runs it, so this method closes and releases nothing itself.
        final BoundsListCallable callable = new BoundsListCallable(this, query);
        // execute dispatches the callable through Room's coroutine support and resumes the
        // continuation with its result. false means the call does not open a transaction of its
        // own.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, cancellationSignal, callable, continuation);
    }

    /**
     * Uses the same transaction wrapping as getLegsForTripAsync. Within this class the two methods
     * differ only in which callable they build, so any difference in the returned legs comes from
     * that callable.
     */
    @Override
    public final Object getLegsSortedAsync(final String myTripReference, final Continuation<? super List<Legs>> continuation) {
        // The callable captures this DAO and the trip reference, just as the ascending variant
        // does, so it reads through the same database and converter.
        LegsByBoardingPassDescLambda callable = new LegsByBoardingPassDescLambda(this, myTripReference);
        // One Room transaction surrounds the callable's work. An exception inside it rolls the
        // transaction back and is rethrown to the suspended caller.
        return androidx.room.RoomDatabaseKt.withTransaction(this.__db, callable, continuation);
    }

    /**
     * Returns legs whose effective departure is strictly after afterDate and whose
     * boarding_pass_ids is not NULL, earliest first. The only argument is a date and
     * my_trip_reference is not filtered, so legs from every trip are returned.
     */
    @Override
    public final ArrayList getLegsByReference(final String afterDate) {
        // IS NOT NULL excludes only SQL NULL. A row storing an empty string or any other text in
        // boarding_pass_ids still qualifies, and the converter then decides what list that text
        // becomes. The strict > leaves out a leg departing exactly at afterDate.
        final String sql = "SELECT * FROM legs WHERE COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date_utc) > ? AND boarding_pass_ids IS NOT NULL ORDER BY COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date_utc) ASC";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // The query's single slot takes afterDate. The string is compared as text against the
        // effective departure of each row.
        query.bindString(1, afterDate);
        final RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            final int legIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leg_id");
            final int boundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bound_id");
            final int myTripReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_trip_reference");
            final int departureCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_code");
            final int departureCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city_name");
            final int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            final int updatedDepartureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date");
            final int departureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date_utc");
            final int updatedDepartureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date_utc");
            final int arrivalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_code");
            final int arrivalCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city_name");
            final int arrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date");
            final int updatedArrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date");
            final int arrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date_utc");
            final int updatedArrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date_utc");
            final int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            final int airlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_code");
            final int operatingFlightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_flight_number");
            final int operatingAirlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_airline_code");
            final int aircraftNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aircraft_name");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int updatedDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_duration");
            final int departureTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_terminal");
            final int arrivalTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
            final int gateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gate");
            final int boardingPassIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_ids");
            final int journeyElementIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_element_ids");
            final int retrievePnrPaxIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_pax_ids");
            final int bookingClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_class");
            final int departureAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_airport_name");
            final int arrivalAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_airport_name");
            final int retrievePnrFlightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_flight_id");
            final int journeyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_id");
            final int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_code");
            final int flightStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_status");
            final int checkInUtcOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_opening_time");
            final int checkInLocalOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_opening_time");
            final int checkInUtcClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_closing_time");
            final int checkInLocalClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_closing_time");
            // Presized from the row count. The rows arrive ordered by effective departure, and
            // appending keeps that order.
            final ArrayList<Legs> list = new ArrayList<Legs>(cursor.getCount());
            while (cursor.moveToNext()) {
                String departureCityName;
                if (cursor.isNull(departureCityNameIndex)) {
                    departureCityName = null;
                } else {
                    departureCityName = cursor.getString(departureCityNameIndex);
                }
                String updatedDepartureDate;
                if (cursor.isNull(updatedDepartureDateIndex)) {
                    updatedDepartureDate = null;
                } else {
                    updatedDepartureDate = cursor.getString(updatedDepartureDateIndex);
                }
                String updatedDepartureDateUtc;
                if (cursor.isNull(updatedDepartureDateUtcIndex)) {
                    updatedDepartureDateUtc = null;
                } else {
                    updatedDepartureDateUtc = cursor.getString(updatedDepartureDateUtcIndex);
                }
                String arrivalCityName;
                if (cursor.isNull(arrivalCityNameIndex)) {
                    arrivalCityName = null;
                } else {
                    arrivalCityName = cursor.getString(arrivalCityNameIndex);
                }
                String updatedArrivalDate;
                if (cursor.isNull(updatedArrivalDateIndex)) {
                    updatedArrivalDate = null;
                } else {
                    updatedArrivalDate = cursor.getString(updatedArrivalDateIndex);
                }
                String updatedArrivalDateUtc;
                if (cursor.isNull(updatedArrivalDateUtcIndex)) {
                    updatedArrivalDateUtc = null;
                } else {
                    updatedArrivalDateUtc = cursor.getString(updatedArrivalDateUtcIndex);
                }
                String operatingFlightNumber;
                if (cursor.isNull(operatingFlightNumberIndex)) {
                    operatingFlightNumber = null;
                } else {
                    operatingFlightNumber = cursor.getString(operatingFlightNumberIndex);
                }
                String operatingAirlineCode;
                if (cursor.isNull(operatingAirlineCodeIndex)) {
                    operatingAirlineCode = null;
                } else {
                    operatingAirlineCode = cursor.getString(operatingAirlineCodeIndex);
                }
                String aircraftName;
                if (cursor.isNull(aircraftNameIndex)) {
                    aircraftName = null;
                } else {
                    aircraftName = cursor.getString(aircraftNameIndex);
                }
                String duration;
                if (cursor.isNull(durationIndex)) {
                    duration = null;
                } else {
                    duration = cursor.getString(durationIndex);
                }
                String updatedDuration;
                if (cursor.isNull(updatedDurationIndex)) {
                    updatedDuration = null;
                } else {
                    updatedDuration = cursor.getString(updatedDurationIndex);
                }
                String departureTerminal;
                if (cursor.isNull(departureTerminalIndex)) {
                    departureTerminal = null;
                } else {
                    departureTerminal = cursor.getString(departureTerminalIndex);
                }
                String arrivalTerminal;
                if (cursor.isNull(arrivalTerminalIndex)) {
                    arrivalTerminal = null;
                } else {
                    arrivalTerminal = cursor.getString(arrivalTerminalIndex);
                }
                String gate;
                if (cursor.isNull(gateIndex)) {
                    gate = null;
                } else {
                    gate = cursor.getString(gateIndex);
                }
                String boardingPassIds;
                if (cursor.isNull(boardingPassIdsIndex)) {
                    boardingPassIds = null;
                } else {
                    boardingPassIds = cursor.getString(boardingPassIdsIndex);
                }
                // For rows from this query, boardingPassIds is never null, because the WHERE
                // clause excludes NULL. The isNull branch above therefore cannot be taken here,
                // and the converter always receives text.
                final List<String> boardingPassIdList = __converter.fromStringToStringList(boardingPassIds);
                String journeyElementIds;
                if (cursor.isNull(journeyElementIdsIndex)) {
                    journeyElementIds = null;
                } else {
                    journeyElementIds = cursor.getString(journeyElementIdsIndex);
                }
                final List<String> journeyElementIdList = __converter.fromStringToStringList(journeyElementIds);
                String retrievePnrPaxIds;
                if (cursor.isNull(retrievePnrPaxIdsIndex)) {
                    retrievePnrPaxIds = null;
                } else {
                    retrievePnrPaxIds = cursor.getString(retrievePnrPaxIdsIndex);
                }
                final List<String> retrievePnrPaxIdList = __converter.fromStringToStringList(retrievePnrPaxIds);
                String bookingClass;
                if (cursor.isNull(bookingClassIndex)) {
                    bookingClass = null;
                } else {
                    bookingClass = cursor.getString(bookingClassIndex);
                }
                String departureAirportName;
                if (cursor.isNull(departureAirportNameIndex)) {
                    departureAirportName = null;
                } else {
                    departureAirportName = cursor.getString(departureAirportNameIndex);
                }
                String arrivalAirportName;
                if (cursor.isNull(arrivalAirportNameIndex)) {
                    arrivalAirportName = null;
                } else {
                    arrivalAirportName = cursor.getString(arrivalAirportNameIndex);
                }
                String retrievePnrFlightId;
                if (cursor.isNull(retrievePnrFlightIdIndex)) {
                    retrievePnrFlightId = null;
                } else {
                    retrievePnrFlightId = cursor.getString(retrievePnrFlightIdIndex);
                }
                String journeyId;
                if (cursor.isNull(journeyIdIndex)) {
                    journeyId = null;
                } else {
                    journeyId = cursor.getString(journeyIdIndex);
                }
                String flightStatus;
                if (cursor.isNull(flightStatusIndex)) {
                    flightStatus = null;
                } else {
                    flightStatus = cursor.getString(flightStatusIndex);
                }
                String checkInUtcOpeningTime;
                if (cursor.isNull(checkInUtcOpeningTimeIndex)) {
                    checkInUtcOpeningTime = null;
                } else {
                    checkInUtcOpeningTime = cursor.getString(checkInUtcOpeningTimeIndex);
                }
                String checkInLocalOpeningTime;
                if (cursor.isNull(checkInLocalOpeningTimeIndex)) {
                    checkInLocalOpeningTime = null;
                } else {
                    checkInLocalOpeningTime = cursor.getString(checkInLocalOpeningTimeIndex);
                }
                String checkInUtcClosingTime;
                if (cursor.isNull(checkInUtcClosingTimeIndex)) {
                    checkInUtcClosingTime = null;
                } else {
                    checkInUtcClosingTime = cursor.getString(checkInUtcClosingTimeIndex);
                }
                String checkInLocalClosingTime;
                if (cursor.isNull(checkInLocalClosingTimeIndex)) {
                    checkInLocalClosingTime = null;
                } else {
                    checkInLocalClosingTime = cursor.getString(checkInLocalClosingTimeIndex);
                }
                // Uses the same positional mapping as the other legs methods, so every field of
                // Legs is filled from the same columns whichever query produced the row.
                list.add(new Legs(cursor.getInt(legIdIndex), cursor.getString(boundIdIndex), cursor.getString(myTripReferenceIndex), cursor.getString(departureCodeIndex), departureCityName, cursor.getString(departureDateIndex), updatedDepartureDate, cursor.getString(departureDateUtcIndex), updatedDepartureDateUtc, cursor.getString(arrivalCodeIndex), arrivalCityName, cursor.getString(arrivalDateIndex), updatedArrivalDate, cursor.getString(arrivalDateUtcIndex), updatedArrivalDateUtc, cursor.getString(flightNumberIndex), cursor.getString(airlineCodeIndex), operatingFlightNumber, operatingAirlineCode, aircraftName, duration, updatedDuration, departureTerminal, arrivalTerminal, gate, boardingPassIdList, journeyElementIdList, retrievePnrPaxIdList, bookingClass, departureAirportName, arrivalAirportName, retrievePnrFlightId, journeyId, cursor.getString(statusCodeIndex), flightStatus, checkInUtcOpeningTime, checkInLocalOpeningTime, checkInUtcClosingTime, checkInLocalClosingTime));
            }
            // The list is returned only after the loop has read every row. The finally block then
            // frees the cursor and the pooled query.
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns legs whose effective departure is strictly before beforeDate and whose
     * boarding_pass_ids is not NULL, across all trips. Together with getLegsByReference it splits
     * such legs at a single instant, except that a leg departing exactly at that instant falls
     * into neither list.
     */
    @Override
    public final ArrayList getBoundsByReference(final String beforeDate) {
        // The filter uses the effective departure, but the ORDER BY uses departure_date_utc alone,
        // newest first. A leg with an updated time is therefore placed by its departure_date_utc;
        // for example, a leg with departure_date_utc T2 and an updated value T0 sorts as if it
        // departed at T2.
        final String sql = "SELECT * FROM legs WHERE COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date_utc) < ? AND boarding_pass_ids IS NOT NULL ORDER BY departure_date_utc DESC";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // The single slot takes beforeDate as the exclusive upper limit on the effective
        // departure.
        query.bindString(1, beforeDate);
        final RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            final int legIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leg_id");
            final int boundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bound_id");
            final int myTripReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_trip_reference");
            final int departureCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_code");
            final int departureCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city_name");
            final int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            final int updatedDepartureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date");
            final int departureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date_utc");
            final int updatedDepartureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date_utc");
            final int arrivalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_code");
            final int arrivalCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city_name");
            final int arrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date");
            final int updatedArrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date");
            final int arrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date_utc");
            final int updatedArrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date_utc");
            final int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            final int airlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_code");
            final int operatingFlightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_flight_number");
            final int operatingAirlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_airline_code");
            final int aircraftNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aircraft_name");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int updatedDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_duration");
            final int departureTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_terminal");
            final int arrivalTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
            final int gateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gate");
            final int boardingPassIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_ids");
            final int journeyElementIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_element_ids");
            final int retrievePnrPaxIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_pax_ids");
            final int bookingClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_class");
            final int departureAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_airport_name");
            final int arrivalAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_airport_name");
            final int retrievePnrFlightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_flight_id");
            final int journeyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_id");
            final int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_code");
            final int flightStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_status");
            final int checkInUtcOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_opening_time");
            final int checkInLocalOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_opening_time");
            final int checkInUtcClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_closing_time");
            final int checkInLocalClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_closing_time");
            // Presized from the row count. Rows are appended in descending departure_date_utc
            // order, as the cursor returns them.
            final ArrayList<Legs> list = new ArrayList<Legs>(cursor.getCount());
            while (cursor.moveToNext()) {
                String departureCityName;
                if (cursor.isNull(departureCityNameIndex)) {
                    departureCityName = null;
                } else {
                    departureCityName = cursor.getString(departureCityNameIndex);
                }
                String updatedDepartureDate;
                if (cursor.isNull(updatedDepartureDateIndex)) {
                    updatedDepartureDate = null;
                } else {
                    updatedDepartureDate = cursor.getString(updatedDepartureDateIndex);
                }
                String updatedDepartureDateUtc;
                if (cursor.isNull(updatedDepartureDateUtcIndex)) {
                    updatedDepartureDateUtc = null;
                } else {
                    updatedDepartureDateUtc = cursor.getString(updatedDepartureDateUtcIndex);
                }
                String arrivalCityName;
                if (cursor.isNull(arrivalCityNameIndex)) {
                    arrivalCityName = null;
                } else {
                    arrivalCityName = cursor.getString(arrivalCityNameIndex);
                }
                String updatedArrivalDate;
                if (cursor.isNull(updatedArrivalDateIndex)) {
                    updatedArrivalDate = null;
                } else {
                    updatedArrivalDate = cursor.getString(updatedArrivalDateIndex);
                }
                String updatedArrivalDateUtc;
                if (cursor.isNull(updatedArrivalDateUtcIndex)) {
                    updatedArrivalDateUtc = null;
                } else {
                    updatedArrivalDateUtc = cursor.getString(updatedArrivalDateUtcIndex);
                }
                String operatingFlightNumber;
                if (cursor.isNull(operatingFlightNumberIndex)) {
                    operatingFlightNumber = null;
                } else {
                    operatingFlightNumber = cursor.getString(operatingFlightNumberIndex);
                }
                String operatingAirlineCode;
                if (cursor.isNull(operatingAirlineCodeIndex)) {
                    operatingAirlineCode = null;
                } else {
                    operatingAirlineCode = cursor.getString(operatingAirlineCodeIndex);
                }
                String aircraftName;
                if (cursor.isNull(aircraftNameIndex)) {
                    aircraftName = null;
                } else {
                    aircraftName = cursor.getString(aircraftNameIndex);
                }
                String duration;
                if (cursor.isNull(durationIndex)) {
                    duration = null;
                } else {
                    duration = cursor.getString(durationIndex);
                }
                String updatedDuration;
                if (cursor.isNull(updatedDurationIndex)) {
                    updatedDuration = null;
                } else {
                    updatedDuration = cursor.getString(updatedDurationIndex);
                }
                String departureTerminal;
                if (cursor.isNull(departureTerminalIndex)) {
                    departureTerminal = null;
                } else {
                    departureTerminal = cursor.getString(departureTerminalIndex);
                }
                String arrivalTerminal;
                if (cursor.isNull(arrivalTerminalIndex)) {
                    arrivalTerminal = null;
                } else {
                    arrivalTerminal = cursor.getString(arrivalTerminalIndex);
                }
                String gate;
                if (cursor.isNull(gateIndex)) {
                    gate = null;
                } else {
                    gate = cursor.getString(gateIndex);
                }
                String boardingPassIds;
                if (cursor.isNull(boardingPassIdsIndex)) {
                    boardingPassIds = null;
                } else {
                    boardingPassIds = cursor.getString(boardingPassIdsIndex);
                }
                // As in getLegsByReference, the WHERE clause makes boarding_pass_ids non-NULL for
                // every row here, so the converter always receives text.
                final List<String> boardingPassIdList = __converter.fromStringToStringList(boardingPassIds);
                String journeyElementIds;
                if (cursor.isNull(journeyElementIdsIndex)) {
                    journeyElementIds = null;
                } else {
                    journeyElementIds = cursor.getString(journeyElementIdsIndex);
                }
                final List<String> journeyElementIdList = __converter.fromStringToStringList(journeyElementIds);
                String retrievePnrPaxIds;
                if (cursor.isNull(retrievePnrPaxIdsIndex)) {
                    retrievePnrPaxIds = null;
                } else {
                    retrievePnrPaxIds = cursor.getString(retrievePnrPaxIdsIndex);
                }
                final List<String> retrievePnrPaxIdList = __converter.fromStringToStringList(retrievePnrPaxIds);
                String bookingClass;
                if (cursor.isNull(bookingClassIndex)) {
                    bookingClass = null;
                } else {
                    bookingClass = cursor.getString(bookingClassIndex);
                }
                String departureAirportName;
                if (cursor.isNull(departureAirportNameIndex)) {
                    departureAirportName = null;
                } else {
                    departureAirportName = cursor.getString(departureAirportNameIndex);
                }
                String arrivalAirportName;
                if (cursor.isNull(arrivalAirportNameIndex)) {
                    arrivalAirportName = null;
                } else {
                    arrivalAirportName = cursor.getString(arrivalAirportNameIndex);
                }
                String retrievePnrFlightId;
                if (cursor.isNull(retrievePnrFlightIdIndex)) {
                    retrievePnrFlightId = null;
                } else {
                    retrievePnrFlightId = cursor.getString(retrievePnrFlightIdIndex);
                }
                String journeyId;
                if (cursor.isNull(journeyIdIndex)) {
                    journeyId = null;
                } else {
                    journeyId = cursor.getString(journeyIdIndex);
                }
                String flightStatus;
                if (cursor.isNull(flightStatusIndex)) {
                    flightStatus = null;
                } else {
                    flightStatus = cursor.getString(flightStatusIndex);
                }
                String checkInUtcOpeningTime;
                if (cursor.isNull(checkInUtcOpeningTimeIndex)) {
                    checkInUtcOpeningTime = null;
                } else {
                    checkInUtcOpeningTime = cursor.getString(checkInUtcOpeningTimeIndex);
                }
                String checkInLocalOpeningTime;
                if (cursor.isNull(checkInLocalOpeningTimeIndex)) {
                    checkInLocalOpeningTime = null;
                } else {
                    checkInLocalOpeningTime = cursor.getString(checkInLocalOpeningTimeIndex);
                }
                String checkInUtcClosingTime;
                if (cursor.isNull(checkInUtcClosingTimeIndex)) {
                    checkInUtcClosingTime = null;
                } else {
                    checkInUtcClosingTime = cursor.getString(checkInUtcClosingTimeIndex);
                }
                String checkInLocalClosingTime;
                if (cursor.isNull(checkInLocalClosingTimeIndex)) {
                    checkInLocalClosingTime = null;
                } else {
                    checkInLocalClosingTime = cursor.getString(checkInLocalClosingTimeIndex);
                }
                // The same positional Legs mapping as in the other legs methods. Only the row
                // selection and ordering differ.
                list.add(new Legs(cursor.getInt(legIdIndex), cursor.getString(boundIdIndex), cursor.getString(myTripReferenceIndex), cursor.getString(departureCodeIndex), departureCityName, cursor.getString(departureDateIndex), updatedDepartureDate, cursor.getString(departureDateUtcIndex), updatedDepartureDateUtc, cursor.getString(arrivalCodeIndex), arrivalCityName, cursor.getString(arrivalDateIndex), updatedArrivalDate, cursor.getString(arrivalDateUtcIndex), updatedArrivalDateUtc, cursor.getString(flightNumberIndex), cursor.getString(airlineCodeIndex), operatingFlightNumber, operatingAirlineCode, aircraftName, duration, updatedDuration, departureTerminal, arrivalTerminal, gate, boardingPassIdList, journeyElementIdList, retrievePnrPaxIdList, bookingClass, departureAirportName, arrivalAirportName, retrievePnrFlightId, journeyId, cursor.getString(statusCodeIndex), flightStatus, checkInUtcOpeningTime, checkInLocalOpeningTime, checkInUtcClosingTime, checkInLocalClosingTime));
            }
            // The finally block runs before the caller receives this list, closing the cursor and
            // returning the query to the pool.
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * A suspend entry point that selects bounds joined with their trip whose effective departure
     * lies in the inclusive window from today to endOfCurrentMondayWeek, for trips with is_ttt_pnr
     * 0, earliest first. Unlike getBoundsForTripAsync, both tests use the departure time, so the
     * arrival time plays no part.
     */
    @Override
    public final Object getLegsByJourneyAsync(final String today, final String endOfCurrentMondayWeek, final Continuation continuation) {
        // The fallback is a plain COALESCE, so only a NULL updated_departure_date_utc falls back
        // to departure_date, and an empty or 'null' string is compared as text. As in
        // getBoundsForTripAsync, the join condition in WHERE drops bounds that have no matching
        // trip.
        final String sql = "SELECT * \n               FROM bounds b\n               LEFT JOIN  my_trips t\n                WHERE ? <= COALESCE(updated_departure_date_utc, departure_date) \n                AND COALESCE(updated_departure_date_utc, departure_date) <= ? \n                AND b.my_trip_reference = t.reference\n                AND t.is_ttt_pnr = ?\n                ORDER BY COALESCE(updated_departure_date_utc, departure_date) ASC ";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 3);
        // Slot 1 is the lower end of the window and slot 2 the upper end. If today sorts after
        // endOfCurrentMondayWeek, the window is empty and no rows are returned.
        query.bindString(1, today);
        query.bindString(2, endOfCurrentMondayWeek);
        // binds the third parameter (is_ttt_pnr)
        query.bindLong(3, 0);
        // The signal is passed to CoroutinesRoom so that cancelling the calling coroutine also
        // cancels the running query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // BoundsListCallableAlt receives the pooled query and this DAO. The continuation is
        // resumed with whatever it produces, and this method does not release the query itself.
        final BoundsListCallableAlt callable = new BoundsListCallableAlt(this, query);
        // false means the callable runs without a transaction opened by this call. The Object
        // returned is the result or the suspension marker, following the Kotlin suspend
        // convention.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, cancellationSignal, callable, continuation);
    }

    /**
     * Returns every leg of one trip reference, earliest effective departure first. No date filter
     * applies, so past and future legs are both included.
     */
    @Override
    public final ArrayList getSegmentsByReference(final String myTripReference) {
        // The sort has no second key, so legs that share the same effective departure come back in
        // an unspecified relative order.
        final String sql = "SELECT * FROM legs WHERE my_trip_reference = ? ORDER BY COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date_utc) ASC";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // The single slot takes the trip reference, which is matched by plain equality against
        // my_trip_reference.
        query.bindString(1, myTripReference);
        final RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            final int legIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leg_id");
            final int boundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bound_id");
            final int myTripReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_trip_reference");
            final int departureCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_code");
            final int departureCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city_name");
            final int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            final int updatedDepartureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date");
            final int departureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date_utc");
            final int updatedDepartureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date_utc");
            final int arrivalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_code");
            final int arrivalCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city_name");
            final int arrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date");
            final int updatedArrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date");
            final int arrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date_utc");
            final int updatedArrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date_utc");
            final int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            final int airlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_code");
            final int operatingFlightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_flight_number");
            final int operatingAirlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_airline_code");
            final int aircraftNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aircraft_name");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int updatedDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_duration");
            final int departureTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_terminal");
            final int arrivalTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
            final int gateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gate");
            final int boardingPassIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_ids");
            final int journeyElementIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_element_ids");
            final int retrievePnrPaxIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_pax_ids");
            final int bookingClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_class");
            final int departureAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_airport_name");
            final int arrivalAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_airport_name");
            final int retrievePnrFlightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_flight_id");
            final int journeyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_id");
            final int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_code");
            final int flightStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_status");
            final int checkInUtcOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_opening_time");
            final int checkInLocalOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_opening_time");
            final int checkInUtcClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_closing_time");
            final int checkInLocalClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_closing_time");
            // Presized from the row count. Appending in cursor order keeps the effective-departure
            // order from the SQL.
            final ArrayList<Legs> list = new ArrayList<Legs>(cursor.getCount());
            while (cursor.moveToNext()) {
                String departureCityName;
                if (cursor.isNull(departureCityNameIndex)) {
                    departureCityName = null;
                } else {
                    departureCityName = cursor.getString(departureCityNameIndex);
                }
                String updatedDepartureDate;
                if (cursor.isNull(updatedDepartureDateIndex)) {
                    updatedDepartureDate = null;
                } else {
                    updatedDepartureDate = cursor.getString(updatedDepartureDateIndex);
                }
                String updatedDepartureDateUtc;
                if (cursor.isNull(updatedDepartureDateUtcIndex)) {
                    updatedDepartureDateUtc = null;
                } else {
                    updatedDepartureDateUtc = cursor.getString(updatedDepartureDateUtcIndex);
                }
                String arrivalCityName;
                if (cursor.isNull(arrivalCityNameIndex)) {
                    arrivalCityName = null;
                } else {
                    arrivalCityName = cursor.getString(arrivalCityNameIndex);
                }
                String updatedArrivalDate;
                if (cursor.isNull(updatedArrivalDateIndex)) {
                    updatedArrivalDate = null;
                } else {
                    updatedArrivalDate = cursor.getString(updatedArrivalDateIndex);
                }
                String updatedArrivalDateUtc;
                if (cursor.isNull(updatedArrivalDateUtcIndex)) {
                    updatedArrivalDateUtc = null;
                } else {
                    updatedArrivalDateUtc = cursor.getString(updatedArrivalDateUtcIndex);
                }
                String operatingFlightNumber;
                if (cursor.isNull(operatingFlightNumberIndex)) {
                    operatingFlightNumber = null;
                } else {
                    operatingFlightNumber = cursor.getString(operatingFlightNumberIndex);
                }
                String operatingAirlineCode;
                if (cursor.isNull(operatingAirlineCodeIndex)) {
                    operatingAirlineCode = null;
                } else {
                    operatingAirlineCode = cursor.getString(operatingAirlineCodeIndex);
                }
                String aircraftName;
                if (cursor.isNull(aircraftNameIndex)) {
                    aircraftName = null;
                } else {
                    aircraftName = cursor.getString(aircraftNameIndex);
                }
                String duration;
                if (cursor.isNull(durationIndex)) {
                    duration = null;
                } else {
                    duration = cursor.getString(durationIndex);
                }
                String updatedDuration;
                if (cursor.isNull(updatedDurationIndex)) {
                    updatedDuration = null;
                } else {
                    updatedDuration = cursor.getString(updatedDurationIndex);
                }
                String departureTerminal;
                if (cursor.isNull(departureTerminalIndex)) {
                    departureTerminal = null;
                } else {
                    departureTerminal = cursor.getString(departureTerminalIndex);
                }
                String arrivalTerminal;
                if (cursor.isNull(arrivalTerminalIndex)) {
                    arrivalTerminal = null;
                } else {
                    arrivalTerminal = cursor.getString(arrivalTerminalIndex);
                }
                String gate;
                if (cursor.isNull(gateIndex)) {
                    gate = null;
                } else {
                    gate = cursor.getString(gateIndex);
                }
                String boardingPassIds;
                if (cursor.isNull(boardingPassIdsIndex)) {
                    boardingPassIds = null;
                } else {
                    boardingPassIds = cursor.getString(boardingPassIdsIndex);
                }
                // This query does not filter on boarding_pass_ids, so legs of the trip that have
                // no boarding pass ids give the converter null here.
                final List<String> boardingPassIdList = __converter.fromStringToStringList(boardingPassIds);
                String journeyElementIds;
                if (cursor.isNull(journeyElementIdsIndex)) {
                    journeyElementIds = null;
                } else {
                    journeyElementIds = cursor.getString(journeyElementIdsIndex);
                }
                final List<String> journeyElementIdList = __converter.fromStringToStringList(journeyElementIds);
                String retrievePnrPaxIds;
                if (cursor.isNull(retrievePnrPaxIdsIndex)) {
                    retrievePnrPaxIds = null;
                } else {
                    retrievePnrPaxIds = cursor.getString(retrievePnrPaxIdsIndex);
                }
                final List<String> retrievePnrPaxIdList = __converter.fromStringToStringList(retrievePnrPaxIds);
                String bookingClass;
                if (cursor.isNull(bookingClassIndex)) {
                    bookingClass = null;
                } else {
                    bookingClass = cursor.getString(bookingClassIndex);
                }
                String departureAirportName;
                if (cursor.isNull(departureAirportNameIndex)) {
                    departureAirportName = null;
                } else {
                    departureAirportName = cursor.getString(departureAirportNameIndex);
                }
                String arrivalAirportName;
                if (cursor.isNull(arrivalAirportNameIndex)) {
                    arrivalAirportName = null;
                } else {
                    arrivalAirportName = cursor.getString(arrivalAirportNameIndex);
                }
                String retrievePnrFlightId;
                if (cursor.isNull(retrievePnrFlightIdIndex)) {
                    retrievePnrFlightId = null;
                } else {
                    retrievePnrFlightId = cursor.getString(retrievePnrFlightIdIndex);
                }
                String journeyId;
                if (cursor.isNull(journeyIdIndex)) {
                    journeyId = null;
                } else {
                    journeyId = cursor.getString(journeyIdIndex);
                }
                String flightStatus;
                if (cursor.isNull(flightStatusIndex)) {
                    flightStatus = null;
                } else {
                    flightStatus = cursor.getString(flightStatusIndex);
                }
                String checkInUtcOpeningTime;
                if (cursor.isNull(checkInUtcOpeningTimeIndex)) {
                    checkInUtcOpeningTime = null;
                } else {
                    checkInUtcOpeningTime = cursor.getString(checkInUtcOpeningTimeIndex);
                }
                String checkInLocalOpeningTime;
                if (cursor.isNull(checkInLocalOpeningTimeIndex)) {
                    checkInLocalOpeningTime = null;
                } else {
                    checkInLocalOpeningTime = cursor.getString(checkInLocalOpeningTimeIndex);
                }
                String checkInUtcClosingTime;
                if (cursor.isNull(checkInUtcClosingTimeIndex)) {
                    checkInUtcClosingTime = null;
                } else {
                    checkInUtcClosingTime = cursor.getString(checkInUtcClosingTimeIndex);
                }
                String checkInLocalClosingTime;
                if (cursor.isNull(checkInLocalClosingTimeIndex)) {
                    checkInLocalClosingTime = null;
                } else {
                    checkInLocalClosingTime = cursor.getString(checkInLocalClosingTimeIndex);
                }
                // The same 39-argument positional mapping as the other legs methods. Any change to
                // the Legs constructor has to be repeated at each such call.
                list.add(new Legs(cursor.getInt(legIdIndex), cursor.getString(boundIdIndex), cursor.getString(myTripReferenceIndex), cursor.getString(departureCodeIndex), departureCityName, cursor.getString(departureDateIndex), updatedDepartureDate, cursor.getString(departureDateUtcIndex), updatedDepartureDateUtc, cursor.getString(arrivalCodeIndex), arrivalCityName, cursor.getString(arrivalDateIndex), updatedArrivalDate, cursor.getString(arrivalDateUtcIndex), updatedArrivalDateUtc, cursor.getString(flightNumberIndex), cursor.getString(airlineCodeIndex), operatingFlightNumber, operatingAirlineCode, aircraftName, duration, updatedDuration, departureTerminal, arrivalTerminal, gate, boardingPassIdList, journeyElementIdList, retrievePnrPaxIdList, bookingClass, departureAirportName, arrivalAirportName, retrievePnrFlightId, journeyId, cursor.getString(statusCodeIndex), flightStatus, checkInUtcOpeningTime, checkInLocalOpeningTime, checkInUtcClosingTime, checkInLocalClosingTime));
            }
            // The list is complete, and the finally block releases the cursor and the pooled query
            // before the caller gets it.
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads every row of boarding_pass with no filter and no ordering and maps each to a
     * BoardingPass. The whole table is loaded into memory in one list, so its size grows with the
     * table.
     */
    public final ArrayList getBoardingPasses() {
        // With no WHERE or ORDER BY, the list follows whatever row order SQLite returns, and an
        // empty table yields an empty list.
        final String sql = "SELECT * FROM boarding_pass";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Zero argument slots because the SQL has no placeholders. The pooled query still has to
        // be released in the finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        final RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            // These lookups follow the boarding_pass schema, which shares only a few names with
            // legs, such as my_trip_reference, flight_number, gate and the city names. The loop
            // below reads each column through these indexes.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int boardingPassIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_id");
            final int myTripReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_trip_reference");
            final int journeyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Journey_id");
            final int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            final int boardingDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_date");
            final int departureCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_code");
            final int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            final int arrivalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_code");
            final int arrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int classTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "class_type");
            final int seatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seat");
            final int terminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "terminal");
            final int gateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gate");
            final int boardingNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_no");
            final int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code");
            final int qrCodeNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code_new");
            final int qrCodeDownloadLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code_download_link");
            final int eTicketNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "e_ticket_number");
            final int frequentFlyerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frequent_flyer");
            final int companyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company_code");
            final int allianceTierLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alliance_tier_level");
            final int tierLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tier_level");
            final int addOnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_ons");
            final int boardingPassStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_string");
            final int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            final int departureCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city_name");
            final int arrivalCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city_name");
            final int hasPsaPrecheckIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_psa_precheck");
            final int isMissingPassesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_missing_passes");
            final int nameTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_type");
            final int arrivalTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
            final int zoneInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zone_info");
            final ArrayList<BoardingPass> list = new ArrayList<BoardingPass>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is read as a primitive long without a null check. It is the only numeric
                // field of BoardingPass that this mapping treats as always present.
                final long id = cursor.getLong(idIndex);
                String boardingPassId;
                if (cursor.isNull(boardingPassIdIndex)) {
                    boardingPassId = null;
                }
                else {
                    boardingPassId = cursor.getString(boardingPassIdIndex);
                }
                // my_trip_reference and flight_number are the text fields read without an isNull
                // check, so this mapping treats them as always present. Every other text column
                // may come back as null.
                final String myTripReference = cursor.getString(myTripReferenceIndex);
                String journeyId;
                if (cursor.isNull(journeyIdIndex)) {
                    journeyId = null;
                }
                else {
                    journeyId = cursor.getString(journeyIdIndex);
                }
                final String flightNumber = cursor.getString(flightNumberIndex);
                String boardingDate;
                if (cursor.isNull(boardingDateIndex)) {
                    boardingDate = null;
                }
                else {
                    boardingDate = cursor.getString(boardingDateIndex);
                }
                String departureCode;
                if (cursor.isNull(departureCodeIndex)) {
                    departureCode = null;
                }
                else {
                    departureCode = cursor.getString(departureCodeIndex);
                }
                String departureDate;
                if (cursor.isNull(departureDateIndex)) {
                    departureDate = null;
                }
                else {
                    departureDate = cursor.getString(departureDateIndex);
                }
                String arrivalCode;
                if (cursor.isNull(arrivalCodeIndex)) {
                    arrivalCode = null;
                }
                else {
                    arrivalCode = cursor.getString(arrivalCodeIndex);
                }
                String arrivalDate;
                if (cursor.isNull(arrivalDateIndex)) {
                    arrivalDate = null;
                }
                else {
                    arrivalDate = cursor.getString(arrivalDateIndex);
                }
                String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                }
                else {
                    name = cursor.getString(nameIndex);
                }
                String classType;
                if (cursor.isNull(classTypeIndex)) {
                    classType = null;
                }
                else {
                    classType = cursor.getString(classTypeIndex);
                }
                String seat;
                if (cursor.isNull(seatIndex)) {
                    seat = null;
                }
                else {
                    seat = cursor.getString(seatIndex);
                }
                String terminal;
                if (cursor.isNull(terminalIndex)) {
                    terminal = null;
                }
                else {
                    terminal = cursor.getString(terminalIndex);
                }
                String gate;
                if (cursor.isNull(gateIndex)) {
                    gate = null;
                }
                else {
                    gate = cursor.getString(gateIndex);
                }
                String boardingNo;
                if (cursor.isNull(boardingNoIndex)) {
                    boardingNo = null;
                }
                else {
                    boardingNo = cursor.getString(boardingNoIndex);
                }
                String qrCode;
                if (cursor.isNull(qrCodeIndex)) {
                    qrCode = null;
                }
                else {
                    qrCode = cursor.getString(qrCodeIndex);
                }
                String qrCodeNew;
                if (cursor.isNull(qrCodeNewIndex)) {
                    qrCodeNew = null;
                }
                else {
                    qrCodeNew = cursor.getString(qrCodeNewIndex);
                }
                String qrCodeDownloadLink;
                if (cursor.isNull(qrCodeDownloadLinkIndex)) {
                    qrCodeDownloadLink = null;
                }
                else {
                    qrCodeDownloadLink = cursor.getString(qrCodeDownloadLinkIndex);
                }
                String eTicketNumber;
                if (cursor.isNull(eTicketNumberIndex)) {
                    eTicketNumber = null;
                }
                else {
                    eTicketNumber = cursor.getString(eTicketNumberIndex);
                }
                String frequentFlyer;
                if (cursor.isNull(frequentFlyerIndex)) {
                    frequentFlyer = null;
                }
                else {
                    frequentFlyer = cursor.getString(frequentFlyerIndex);
                }
                String companyCode;
                if (cursor.isNull(companyCodeIndex)) {
                    companyCode = null;
                }
                else {
                    companyCode = cursor.getString(companyCodeIndex);
                }
                String allianceTierLevel;
                if (cursor.isNull(allianceTierLevelIndex)) {
                    allianceTierLevel = null;
                }
                else {
                    allianceTierLevel = cursor.getString(allianceTierLevelIndex);
                }
                String tierLevel;
                if (cursor.isNull(tierLevelIndex)) {
                    tierLevel = null;
                }
                else {
                    tierLevel = cursor.getString(tierLevelIndex);
                }
                String addOns;
                if (cursor.isNull(addOnsIndex)) {
                    addOns = null;
                }
                else {
                    addOns = cursor.getString(addOnsIndex);
                }
                // add_ons is the only list column read here. It goes through the same converter as
                // the legs list columns, so both tables share one stored list format.
                final List<String> addOnList = this.__converter.fromStringToStringList(addOns);
                String boardingPassString;
                if (cursor.isNull(boardingPassStringIndex)) {
                    boardingPassString = null;
                }
                else {
                    boardingPassString = cursor.getString(boardingPassStringIndex);
                }
                String imageUrl;
                if (cursor.isNull(imageUrlIndex)) {
                    imageUrl = null;
                }
                else {
                    imageUrl = cursor.getString(imageUrlIndex);
                }
                String departureCityName;
                if (cursor.isNull(departureCityNameIndex)) {
                    departureCityName = null;
                }
                else {
                    departureCityName = cursor.getString(departureCityNameIndex);
                }
                String arrivalCityName;
                if (cursor.isNull(arrivalCityNameIndex)) {
                    arrivalCityName = null;
                }
                else {
                    arrivalCityName = cursor.getString(arrivalCityNameIndex);
                }
                // SQLite has no boolean type, so the flag is stored as an integer. NULL maps to a
                // null Boolean, 0 to false and any other value to true; for example, 1 and 2 both
                // give true. Going through a boxed Integer keeps the three states apart instead of
                // turning NULL into false.
                Integer hasPsaPrecheckValue;
                if (cursor.isNull(hasPsaPrecheckIndex)) {
                    hasPsaPrecheckValue = null;
                }
                else {
                    hasPsaPrecheckValue = cursor.getInt(hasPsaPrecheckIndex);
                }
                Boolean hasPsaPrecheck;
                if (hasPsaPrecheckValue == null) {
                    hasPsaPrecheck = null;
                }
                else {
                    hasPsaPrecheck = (hasPsaPrecheckValue != 0);
                }
                // Uses the same three-way integer-to-Boolean mapping as has_psa_precheck, so
                // callers must handle a null isMissingPasses as well as true and false.
                Integer isMissingPassesValue;
                if (cursor.isNull(isMissingPassesIndex)) {
                    isMissingPassesValue = null;
                }
                else {
                    isMissingPassesValue = cursor.getInt(isMissingPassesIndex);
                }
                Boolean isMissingPasses;
                if (isMissingPassesValue == null) {
                    isMissingPasses = null;
                }
                else {
                    isMissingPasses = (isMissingPassesValue != 0);
                }
                String nameType;
                if (cursor.isNull(nameTypeIndex)) {
                    nameType = null;
                }
                else {
                    nameType = cursor.getString(nameTypeIndex);
                }
                String arrivalTerminal;
                if (cursor.isNull(arrivalTerminalIndex)) {
                    arrivalTerminal = null;
                }
                else {
                    arrivalTerminal = cursor.getString(arrivalTerminalIndex);
                }
                String zoneInfo;
                if (cursor.isNull(zoneInfoIndex)) {
                    zoneInfo = null;
                }
                else {
                    zoneInfo = cursor.getString(zoneInfoIndex);
                }
                // BoardingPass takes 34 positional arguments in this order. Neighbouring String
                // fields such as terminal and gate, or qrCode and qrCodeNew, would still compile
                // if swapped, so keep the order aligned with the constructor.
                list.add(new BoardingPass(id, boardingPassId, myTripReference, journeyId, flightNumber, boardingDate, departureCode, departureDate, arrivalCode, arrivalDate, name, classType, seat, terminal, gate, boardingNo, qrCode, qrCodeNew, qrCodeDownloadLink, eTicketNumber, frequentFlyer, companyCode, allianceTierLevel, tierLevel, addOnList, boardingPassString, imageUrl, departureCityName, arrivalCityName, hasPsaPrecheck, isMissingPasses, nameType, arrivalTerminal, zoneInfo));
            }
            // The finally block closes the cursor and releases the query before the fully built
            // list reaches the caller.
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns legs across all trips whose effective departure is strictly before beforeDate and
     * whose journey_element_ids is not NULL. There is no ORDER BY, so the list order is
     * unspecified. Together with getLegsWithJourneyElementsAfter it covers such legs on both sides
     * of a date, except one that departs exactly at it.
     */
    public final ArrayList getLegsWithJourneyElementsBefore(final String beforeDate) {
        // Filters on journey_element_ids rather than boarding_pass_ids. A leg that has journey
        // elements but no boarding pass ids is included here, while the boarding-pass queries skip
        // it.
        final String sql = "SELECT * FROM legs WHERE COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date_utc) < ? AND journey_element_ids IS NOT NULL";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // The single slot takes beforeDate, which is compared as text against the effective
        // departure.
        query.bindString(1, beforeDate);
        final RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            final int legIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leg_id");
            final int boundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bound_id");
            final int myTripReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_trip_reference");
            final int departureCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_code");
            final int departureCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city_name");
            final int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            final int updatedDepartureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date");
            final int departureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date_utc");
            final int updatedDepartureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date_utc");
            final int arrivalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_code");
            final int arrivalCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city_name");
            final int arrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date");
            final int updatedArrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date");
            final int arrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date_utc");
            final int updatedArrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date_utc");
            final int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            final int airlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_code");
            final int operatingFlightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_flight_number");
            final int operatingAirlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_airline_code");
            final int aircraftNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aircraft_name");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int updatedDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_duration");
            final int departureTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_terminal");
            final int arrivalTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
            final int gateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gate");
            final int boardingPassIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_ids");
            final int journeyElementIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_element_ids");
            final int retrievePnrPaxIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_pax_ids");
            final int bookingClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_class");
            final int departureAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_airport_name");
            final int arrivalAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_airport_name");
            final int retrievePnrFlightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_flight_id");
            final int journeyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_id");
            final int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_code");
            final int flightStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_status");
            final int checkInUtcOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_opening_time");
            final int checkInLocalOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_opening_time");
            final int checkInUtcClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_closing_time");
            final int checkInLocalClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_closing_time");
            // Presized from the row count. Because the query has no ORDER BY, the order of
            // appended rows carries no meaning.
            final ArrayList list = new ArrayList<Legs>(cursor.getCount());
            while (cursor.moveToNext()) {
                String departureCityName;
                if (cursor.isNull(departureCityNameIndex)) {
                    departureCityName = null;
                }
                else {
                    departureCityName = cursor.getString(departureCityNameIndex);
                }
                String updatedDepartureDate;
                if (cursor.isNull(updatedDepartureDateIndex)) {
                    updatedDepartureDate = null;
                }
                else {
                    updatedDepartureDate = cursor.getString(updatedDepartureDateIndex);
                }
                String updatedDepartureDateUtc;
                if (cursor.isNull(updatedDepartureDateUtcIndex)) {
                    updatedDepartureDateUtc = null;
                }
                else {
                    updatedDepartureDateUtc = cursor.getString(updatedDepartureDateUtcIndex);
                }
                String arrivalCityName;
                if (cursor.isNull(arrivalCityNameIndex)) {
                    arrivalCityName = null;
                }
                else {
                    arrivalCityName = cursor.getString(arrivalCityNameIndex);
                }
                String updatedArrivalDate;
                if (cursor.isNull(updatedArrivalDateIndex)) {
                    updatedArrivalDate = null;
                }
                else {
                    updatedArrivalDate = cursor.getString(updatedArrivalDateIndex);
                }
                String updatedArrivalDateUtc;
                if (cursor.isNull(updatedArrivalDateUtcIndex)) {
                    updatedArrivalDateUtc = null;
                }
                else {
                    updatedArrivalDateUtc = cursor.getString(updatedArrivalDateUtcIndex);
                }
                String operatingFlightNumber;
                if (cursor.isNull(operatingFlightNumberIndex)) {
                    operatingFlightNumber = null;
                }
                else {
                    operatingFlightNumber = cursor.getString(operatingFlightNumberIndex);
                }
                String operatingAirlineCode;
                if (cursor.isNull(operatingAirlineCodeIndex)) {
                    operatingAirlineCode = null;
                }
                else {
                    operatingAirlineCode = cursor.getString(operatingAirlineCodeIndex);
                }
                String aircraftName;
                if (cursor.isNull(aircraftNameIndex)) {
                    aircraftName = null;
                }
                else {
                    aircraftName = cursor.getString(aircraftNameIndex);
                }
                String duration;
                if (cursor.isNull(durationIndex)) {
                    duration = null;
                }
                else {
                    duration = cursor.getString(durationIndex);
                }
                String updatedDuration;
                if (cursor.isNull(updatedDurationIndex)) {
                    updatedDuration = null;
                }
                else {
                    updatedDuration = cursor.getString(updatedDurationIndex);
                }
                String departureTerminal;
                if (cursor.isNull(departureTerminalIndex)) {
                    departureTerminal = null;
                }
                else {
                    departureTerminal = cursor.getString(departureTerminalIndex);
                }
                String arrivalTerminal;
                if (cursor.isNull(arrivalTerminalIndex)) {
                    arrivalTerminal = null;
                }
                else {
                    arrivalTerminal = cursor.getString(arrivalTerminalIndex);
                }
                String gate;
                if (cursor.isNull(gateIndex)) {
                    gate = null;
                }
                else {
                    gate = cursor.getString(gateIndex);
                }
                String boardingPassIds;
                if (cursor.isNull(boardingPassIdsIndex)) {
                    boardingPassIds = null;
                }
                else {
                    boardingPassIds = cursor.getString(boardingPassIdsIndex);
                }
                final List<String> boardingPassIdList = this.__converter.fromStringToStringList(boardingPassIds);
                String journeyElementIds;
                if (cursor.isNull(journeyElementIdsIndex)) {
                    journeyElementIds = null;
                }
                else {
                    journeyElementIds = cursor.getString(journeyElementIdsIndex);
                }
                // For rows from this query, journeyElementIds is never null, since the WHERE
                // clause excludes NULL, so the converter always receives text.
                final List<String> journeyElementIdList = this.__converter.fromStringToStringList(journeyElementIds);
                String retrievePnrPaxIds;
                if (cursor.isNull(retrievePnrPaxIdsIndex)) {
                    retrievePnrPaxIds = null;
                }
                else {
                    retrievePnrPaxIds = cursor.getString(retrievePnrPaxIdsIndex);
                }
                final List<String> retrievePnrPaxIdList = this.__converter.fromStringToStringList(retrievePnrPaxIds);
                String bookingClass;
                if (cursor.isNull(bookingClassIndex)) {
                    bookingClass = null;
                }
                else {
                    bookingClass = cursor.getString(bookingClassIndex);
                }
                String departureAirportName;
                if (cursor.isNull(departureAirportNameIndex)) {
                    departureAirportName = null;
                }
                else {
                    departureAirportName = cursor.getString(departureAirportNameIndex);
                }
                String arrivalAirportName;
                if (cursor.isNull(arrivalAirportNameIndex)) {
                    arrivalAirportName = null;
                }
                else {
                    arrivalAirportName = cursor.getString(arrivalAirportNameIndex);
                }
                String retrievePnrFlightId;
                if (cursor.isNull(retrievePnrFlightIdIndex)) {
                    retrievePnrFlightId = null;
                }
                else {
                    retrievePnrFlightId = cursor.getString(retrievePnrFlightIdIndex);
                }
                String journeyId;
                if (cursor.isNull(journeyIdIndex)) {
                    journeyId = null;
                }
                else {
                    journeyId = cursor.getString(journeyIdIndex);
                }
                String flightStatus;
                if (cursor.isNull(flightStatusIndex)) {
                    flightStatus = null;
                }
                else {
                    flightStatus = cursor.getString(flightStatusIndex);
                }
                String checkInUtcOpeningTime;
                if (cursor.isNull(checkInUtcOpeningTimeIndex)) {
                    checkInUtcOpeningTime = null;
                }
                else {
                    checkInUtcOpeningTime = cursor.getString(checkInUtcOpeningTimeIndex);
                }
                String checkInLocalOpeningTime;
                if (cursor.isNull(checkInLocalOpeningTimeIndex)) {
                    checkInLocalOpeningTime = null;
                }
                else {
                    checkInLocalOpeningTime = cursor.getString(checkInLocalOpeningTimeIndex);
                }
                String checkInUtcClosingTime;
                if (cursor.isNull(checkInUtcClosingTimeIndex)) {
                    checkInUtcClosingTime = null;
                }
                else {
                    checkInUtcClosingTime = cursor.getString(checkInUtcClosingTimeIndex);
                }
                String checkInLocalClosingTime;
                if (cursor.isNull(checkInLocalClosingTimeIndex)) {
                    checkInLocalClosingTime = null;
                }
                else {
                    checkInLocalClosingTime = cursor.getString(checkInLocalClosingTimeIndex);
                }
                // The same positional Legs mapping as in the other legs methods. Only the row
                // selection differs.
                list.add(new Legs(cursor.getInt(legIdIndex), cursor.getString(boundIdIndex), cursor.getString(myTripReferenceIndex), cursor.getString(departureCodeIndex), departureCityName, cursor.getString(departureDateIndex), updatedDepartureDate, cursor.getString(departureDateUtcIndex), updatedDepartureDateUtc, cursor.getString(arrivalCodeIndex), arrivalCityName, cursor.getString(arrivalDateIndex), updatedArrivalDate, cursor.getString(arrivalDateUtcIndex), updatedArrivalDateUtc, cursor.getString(flightNumberIndex), cursor.getString(airlineCodeIndex), operatingFlightNumber, operatingAirlineCode, aircraftName, duration, updatedDuration, departureTerminal, arrivalTerminal, gate, boardingPassIdList, journeyElementIdList, retrievePnrPaxIdList, bookingClass, departureAirportName, arrivalAirportName, retrievePnrFlightId, journeyId, cursor.getString(statusCodeIndex), flightStatus, checkInUtcOpeningTime, checkInLocalOpeningTime, checkInUtcClosingTime, checkInLocalClosingTime));
            }
            // The finally block closes the cursor and releases the pooled query before the caller
            // receives the list.
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The counterpart of getLegsWithJourneyElementsBefore with a strict > test. It returns legs
     * departing after afterDate that have journey_element_ids, across all trips, in unspecified
     * order.
     */
    public final ArrayList getLegsWithJourneyElementsAfter(final String afterDate) {
        // Uses the same effective-departure expression as the other legs queries. For example, a
        // leg whose updated_departure_date_utc is '' is judged by its departure_date_utc.
        final String sql = "SELECT * FROM legs WHERE COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date_utc) > ? AND journey_element_ids IS NOT NULL";
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // The single slot takes afterDate. A leg whose effective departure equals it exactly is
        // left out by the strict comparison.
        query.bindString(1, afterDate);
        final RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            final int legIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leg_id");
            final int boundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bound_id");
            final int myTripReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_trip_reference");
            final int departureCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_code");
            final int departureCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city_name");
            final int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            final int updatedDepartureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date");
            final int departureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date_utc");
            final int updatedDepartureDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_departure_date_utc");
            final int arrivalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_code");
            final int arrivalCityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city_name");
            final int arrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date");
            final int updatedArrivalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date");
            final int arrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date_utc");
            final int updatedArrivalDateUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_arrival_date_utc");
            final int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            final int airlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_code");
            final int operatingFlightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_flight_number");
            final int operatingAirlineCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operating_airline_code");
            final int aircraftNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aircraft_name");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int updatedDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_duration");
            final int departureTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_terminal");
            final int arrivalTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
            final int gateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gate");
            final int boardingPassIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_ids");
            final int journeyElementIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_element_ids");
            final int retrievePnrPaxIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_pax_ids");
            final int bookingClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_class");
            final int departureAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_airport_name");
            final int arrivalAirportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_airport_name");
            final int retrievePnrFlightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retrieve_pnr_flight_id");
            final int journeyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journey_id");
            final int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_code");
            final int flightStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_status");
            final int checkInUtcOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_opening_time");
            final int checkInLocalOpeningTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_opening_time");
            final int checkInUtcClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_utc_closing_time");
            final int checkInLocalClosingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_local_closing_time");
            // Presized from the row count. As in the Before variant, no ORDER BY applies, so
            // callers must not rely on the list order.
            final ArrayList list = new ArrayList<Legs>(cursor.getCount());
            while (cursor.moveToNext()) {
                String departureCityName;
                if (cursor.isNull(departureCityNameIndex)) {
                    departureCityName = null;
                }
                else {
                    departureCityName = cursor.getString(departureCityNameIndex);
                }
                String updatedDepartureDate;
                if (cursor.isNull(updatedDepartureDateIndex)) {
                    updatedDepartureDate = null;
                }
                else {
                    updatedDepartureDate = cursor.getString(updatedDepartureDateIndex);
                }
                String updatedDepartureDateUtc;
                if (cursor.isNull(updatedDepartureDateUtcIndex)) {
                    updatedDepartureDateUtc = null;
                }
                else {
                    updatedDepartureDateUtc = cursor.getString(updatedDepartureDateUtcIndex);
                }
                String arrivalCityName;
                if (cursor.isNull(arrivalCityNameIndex)) {
                    arrivalCityName = null;
                }
                else {
                    arrivalCityName = cursor.getString(arrivalCityNameIndex);
                }
                String updatedArrivalDate;
                if (cursor.isNull(updatedArrivalDateIndex)) {
                    updatedArrivalDate = null;
                }
                else {
                    updatedArrivalDate = cursor.getString(updatedArrivalDateIndex);
                }
                String updatedArrivalDateUtc;
                if (cursor.isNull(updatedArrivalDateUtcIndex)) {
                    updatedArrivalDateUtc = null;
                }
                else {
                    updatedArrivalDateUtc = cursor.getString(updatedArrivalDateUtcIndex);
                }
                String operatingFlightNumber;
                if (cursor.isNull(operatingFlightNumberIndex)) {
                    operatingFlightNumber = null;
                }
                else {
                    operatingFlightNumber = cursor.getString(operatingFlightNumberIndex);
                }
                String operatingAirlineCode;
                if (cursor.isNull(operatingAirlineCodeIndex)) {
                    operatingAirlineCode = null;
                }
                else {
                    operatingAirlineCode = cursor.getString(operatingAirlineCodeIndex);
                }
                String aircraftName;
                if (cursor.isNull(aircraftNameIndex)) {
                    aircraftName = null;
                }
                else {
                    aircraftName = cursor.getString(aircraftNameIndex);
                }
                String duration;
                if (cursor.isNull(durationIndex)) {
                    duration = null;
                }
                else {
                    duration = cursor.getString(durationIndex);
                }
                String updatedDuration;
                if (cursor.isNull(updatedDurationIndex)) {
                    updatedDuration = null;
                }
                else {
                    updatedDuration = cursor.getString(updatedDurationIndex);
                }
                String departureTerminal;
                if (cursor.isNull(departureTerminalIndex)) {
                    departureTerminal = null;
                }
                else {
                    departureTerminal = cursor.getString(departureTerminalIndex);
                }
                String arrivalTerminal;
                if (cursor.isNull(arrivalTerminalIndex)) {
                    arrivalTerminal = null;
                }
                else {
                    arrivalTerminal = cursor.getString(arrivalTerminalIndex);
                }
                String gate;
                if (cursor.isNull(gateIndex)) {
                    gate = null;
                }
                else {
                    gate = cursor.getString(gateIndex);
                }
                String boardingPassIds;
                if (cursor.isNull(boardingPassIdsIndex)) {
                    boardingPassIds = null;
                }
                else {
                    boardingPassIds = cursor.getString(boardingPassIdsIndex);
                }
                final List<String> boardingPassIdList = this.__converter.fromStringToStringList(boardingPassIds);
                String journeyElementIds;
                if (cursor.isNull(journeyElementIdsIndex)) {
                    journeyElementIds = null;
                }
                else {
                    journeyElementIds = cursor.getString(journeyElementIdsIndex);
                }
                // journey_element_ids is non-NULL for every row here because of the WHERE clause,
                // while boarding_pass_ids above may still be NULL for the same leg.
                final List<String> journeyElementIdList = this.__converter.fromStringToStringList(journeyElementIds);
                String retrievePnrPaxIds;
                if (cursor.isNull(retrievePnrPaxIdsIndex)) {
                    retrievePnrPaxIds = null;
                }
                else {
                    retrievePnrPaxIds = cursor.getString(retrievePnrPaxIdsIndex);
                }
                final List<String> retrievePnrPaxIdList = this.__converter.fromStringToStringList(retrievePnrPaxIds);
                String bookingClass;
                if (cursor.isNull(bookingClassIndex)) {
                    bookingClass = null;
                }
                else {
                    bookingClass = cursor.getString(bookingClassIndex);
                }
                String departureAirportName;
                if (cursor.isNull(departureAirportNameIndex)) {
                    departureAirportName = null;
                }
                else {
                    departureAirportName = cursor.getString(departureAirportNameIndex);
                }
                String arrivalAirportName;
                if (cursor.isNull(arrivalAirportNameIndex)) {
                    arrivalAirportName = null;
                }
                else {
                    arrivalAirportName = cursor.getString(arrivalAirportNameIndex);
                }
                String retrievePnrFlightId;
                if (cursor.isNull(retrievePnrFlightIdIndex)) {
                    retrievePnrFlightId = null;
                }
                else {
                    retrievePnrFlightId = cursor.getString(retrievePnrFlightIdIndex);
                }
                String journeyId;
                if (cursor.isNull(journeyIdIndex)) {
                    journeyId = null;
                }
                else {
                    journeyId = cursor.getString(journeyIdIndex);
                }
                String flightStatus;
                if (cursor.isNull(flightStatusIndex)) {
                    flightStatus = null;
                }
                else {
                    flightStatus = cursor.getString(flightStatusIndex);
                }
                String checkInUtcOpeningTime;
                if (cursor.isNull(checkInUtcOpeningTimeIndex)) {
                    checkInUtcOpeningTime = null;
                }
                else {
                    checkInUtcOpeningTime = cursor.getString(checkInUtcOpeningTimeIndex);
                }
                String checkInLocalOpeningTime;
                if (cursor.isNull(checkInLocalOpeningTimeIndex)) {
                    checkInLocalOpeningTime = null;
                }
                else {
                    checkInLocalOpeningTime = cursor.getString(checkInLocalOpeningTimeIndex);
                }
                String checkInUtcClosingTime;
                if (cursor.isNull(checkInUtcClosingTimeIndex)) {
                    checkInUtcClosingTime = null;
                }
                else {
                    checkInUtcClosingTime = cursor.getString(checkInUtcClosingTimeIndex);
                }
                String checkInLocalClosingTime;
                if (cursor.isNull(checkInLocalClosingTimeIndex)) {
                    checkInLocalClosingTime = null;
                }
                else {
                    checkInLocalClosingTime = cursor.getString(checkInLocalClosingTimeIndex);
                }
                // The same 39-argument positional mapping as the other legs methods, so the fields
                // of every returned Legs come from the same columns.
                list.add(new Legs(cursor.getInt(legIdIndex), cursor.getString(boundIdIndex), cursor.getString(myTripReferenceIndex), cursor.getString(departureCodeIndex), departureCityName, cursor.getString(departureDateIndex), updatedDepartureDate, cursor.getString(departureDateUtcIndex), updatedDepartureDateUtc, cursor.getString(arrivalCodeIndex), arrivalCityName, cursor.getString(arrivalDateIndex), updatedArrivalDate, cursor.getString(arrivalDateUtcIndex), updatedArrivalDateUtc, cursor.getString(flightNumberIndex), cursor.getString(airlineCodeIndex), operatingFlightNumber, operatingAirlineCode, aircraftName, duration, updatedDuration, departureTerminal, arrivalTerminal, gate, boardingPassIdList, journeyElementIdList, retrievePnrPaxIdList, bookingClass, departureAirportName, arrivalAirportName, retrievePnrFlightId, journeyId, cursor.getString(statusCodeIndex), flightStatus, checkInUtcOpeningTime, checkInLocalOpeningTime, checkInUtcClosingTime, checkInLocalClosingTime));
            }
            return list;
        }
        finally {
            // The cursor is closed first, and the query then goes back to the pool. This holds
            // whether the method returned normally or a lookup or mapping step threw.
            cursor.close();
            // After release the pooled object may be handed to another query, so nothing in this
            // method touches the query after this point.
            query.release();
        }
    }
}
