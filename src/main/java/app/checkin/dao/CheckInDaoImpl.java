package app.checkin.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable;

import java.util.ArrayList;
import java.util.TreeMap;

public final class CheckInDaoImpl implements CheckInDao {
    public final RoomDatabase __db;

    public CheckInDaoImpl(@NonNull AIDataBase aIDataBase) {
        this.__db = aIDataBase;
        new CheckInInsertionAdapter(aIDataBase);
    }

    @Override
    public final ArrayList getCheckInsByTripReference(String str) {
        TreeMap<Integer, RoomSQLiteQuery> map = RoomSQLiteQuery.F;
        // The query has exactly one placeholder, bound at index 1 to the trip reference.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.a_2.a(1, "SELECT * FROM check_in_table WHERE my_trip_reference =?");
        acquire.v(1, str);
        this.__db.b();
        Cursor query = L4.b_2.b(this.__db, acquire, false);
        try {
            // Columns are found by name, so the order of SELECT * does not matter.
            int idIndex = L4.a_2.b(query, "id");
            int journeyElementIdIndex = L4.a_2.b(query, "journey_element_id");
            int isCheckedInIndex = L4.a_2.b(query, "is_checked_in");
            int myTripReferenceIndex = L4.a_2.b(query, "my_trip_reference");
            // The list is pre-sized to the row count; it is empty when nothing matches.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // is_checked_in is stored as an integer; any non-zero value reads as true.
                arrayList.add(new CheckInTable(query.getInt(idIndex), query.getString(journeyElementIdIndex), query.getInt(isCheckedInIndex) != 0, query.getString(myTripReferenceIndex)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.o();
        }
    }
}
