/*
 * Writes CheckIn objects into the check_in table for Room, replacing any row that conflicts on a
 * unique key.
 */
package app.checkin.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.checkin.data.local.entity.CheckIn;

public final class CheckInInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
        CheckIn checkIn = (CheckIn) obj;
        // Placeholders are 1-based and follow the column order in createQuery; the trip reference
        // is bound without a null check.
        statement.bindString(1, checkIn.getMyTripReference());
        // The three optional fields bind SQL NULL when their getter returns null.
        if (checkIn.getFirstName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, checkIn.getFirstName());
        }
        if (checkIn.getLastName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, checkIn.getLastName());
        }
        if (checkIn.getMessageString() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, checkIn.getMessageString());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `check_in` (`my_trip_reference`,`first_name`,`last_name`,`message_string`) VALUES (?,?,?,?)";
    }

    public CheckInInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
