/*
 * Stores and reads flight route search rows in a Room database, filtered by flight number and
 * departure date. Reads run pooled, parameterised queries and map each cursor row to a
 * FlightRouteSearch. The four class menu code columns are turned from stored strings back into
 * lists. Batch inserts go through an insertion adapter that keeps a reference back to this object
 * and reads its converter while binding, so the converter field is state shared by the two
 * classes.
 */
package app.dalvoza;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightRouteSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class FlightRouteSearchDaoImpl implements FlightRouteSearchDao {

    public final FlightRouteSearchInsertionAdapter insertionAdapter;
    /**
     * Shared with the insertion adapter, which reaches it through its back reference when binding
     * rows.
     */
    public final Converter converter;

    public final RoomDatabase database;

    public FlightRouteSearchDaoImpl(@NonNull AIDataBase aiDataBase) {
        this.database = aiDataBase;
        // Passing this before the converter is assigned works because the adapter reads the
        // converter only when an insert binds a row, after construction has finished.
        this.insertionAdapter = new FlightRouteSearchInsertionAdapter(this, aiDataBase);
        this.converter = new Converter();
    }

    @Override
    public final int countRouteSearches(String flightNumber, String flightDepartureDate) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM dining_menu_route_search WHERE flight_number = ? AND flight_departure_date = ?", 2);
        query.bindString(1, flightNumber);
        query.bindString(2, flightDepartureDate);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // COUNT(*) returns one row even when nothing matches, giving 0; the fallback only
            // covers a cursor with no rows.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList getRouteSearches(String flightNumber, String flightDepartureDate) {
        Converter converter = this.converter;
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM dining_menu_route_search where flight_number = ? and flight_departure_date = ?", 2);
        query.bindString(1, flightNumber);
        query.bindString(2, flightDepartureDate);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int businessClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_class_menu_code");
            int carrierCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carrier_code");
            int destinationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "destination");
            int economyClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "economy_class_menu_code");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            int firstClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_class_menu_code");
            int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_departure_date");
            int flightNumberFromApiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number_from_api");
            int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
            int premiumEconomyClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_economy_class_menu_code");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            // Sized from the row count; when nothing matches, the result is an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int i = cursor.getInt(idIndex);
                // Each nullable column reads as null when it holds SQL NULL; the menu code columns
                // are then parsed by the converter into string lists.
                String businessClassJson = cursor.isNull(businessClassIndex) ? null : cursor.getString(businessClassIndex);
                converter.getClass();
                arrayList.add(new FlightRouteSearch(i, new Converter().fromStringToStringList(businessClassJson), cursor.isNull(carrierCodeIndex) ? null : cursor.getString(carrierCodeIndex), cursor.isNull(destinationIndex) ? null : cursor.getString(destinationIndex), new Converter().fromStringToStringList(cursor.isNull(economyClassIndex) ? null : cursor.getString(economyClassIndex)), cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex), new Converter().fromStringToStringList(cursor.isNull(firstClassIndex) ? null : cursor.getString(firstClassIndex)), cursor.isNull(flightNumberIndex) ? null : cursor.getString(flightNumberIndex), cursor.isNull(departureDateIndex) ? null : cursor.getString(departureDateIndex), cursor.isNull(flightNumberFromApiIndex) ? null : cursor.getString(flightNumberFromApiIndex), cursor.isNull(originIndex) ? null : cursor.getString(originIndex), new Converter().fromStringToStringList(cursor.isNull(premiumEconomyClassIndex) ? null : cursor.getString(premiumEconomyClassIndex)), cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releasing the query returns it to Room's shared pool, so this happens only after the
            // cursor is closed.
            query.release();
        }
    }

    @Override
    public final void insertRouteSearches(List<FlightRouteSearch> list) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
