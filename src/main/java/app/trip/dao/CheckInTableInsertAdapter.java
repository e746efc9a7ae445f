/*
 * Inserts or replaces one check-in flag per journey element in check_in_table, binding id, element
 * id, the flag and the trip reference in column order.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable;

public final class CheckInTableInsertAdapter extends EntityInsertionAdapter<CheckInTable> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull CheckInTable checkInTable) {
        CheckInTable checkInTable2 = checkInTable;
        // An id of 0 turns into NULL through nullif, letting the database pick the key.
        supportSQLiteStatement.bindLong(1, checkInTable2.getId());
        supportSQLiteStatement.bindString(2, checkInTable2.getJourneyElementId());
        // SQLite has no boolean type, so the flag is stored as 1 for checked in and 0 otherwise.
        supportSQLiteStatement.bindLong(3, checkInTable2.isCheckedIn() ? 1L : 0L);
        supportSQLiteStatement.bindString(4, checkInTable2.getMyTripReference());
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `check_in_table` (`id`,`journey_element_id`,`is_checked_in`,`my_trip_reference`) VALUES (nullif(?, 0),?,?,?)";
    }

    public CheckInTableInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
