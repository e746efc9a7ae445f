/*
 * Reads the check-in rows for one trip reference from the Room database and turns each cursor row
 * into a CheckInTable object. The pooled query is acquired, bound, run and then released together
 * with its cursor, even when mapping throws.
 */
package app.checkin.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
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
        TreeMap<Integer, RoomSQLiteQuery> map = RoomSQLiteQuery.queryPool;
        // The pooled query takes one argument, bound at index 1 with the trip reference.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM check_in_table WHERE my_trip_reference =?", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int journeyElementIdIndex = CursorUtil.getColumnIndexOrThrow(query, "journey_element_id");
            int isCheckedInIndex = CursorUtil.getColumnIndexOrThrow(query, "is_checked_in");
            int myTripReferenceIndex = CursorUtil.getColumnIndexOrThrow(query, "my_trip_reference");
            // The list is sized to the row count; a reference with no rows yields an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // is_checked_in is stored as an integer, and any nonzero value maps to true.
                arrayList.add(new CheckInTable(query.getInt(idIndex), query.getString(journeyElementIdIndex), query.getInt(isCheckedInIndex) != 0, query.getString(myTripReferenceIndex)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
