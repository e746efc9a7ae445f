/*
 * Binds a RecentFlightStatus to an INSERT OR REPLACE on flight_status_recent_search, so a row that
 * conflicts with an existing key replaces the old row instead of failing. Bind positions follow
 * the column order in createQuery: slot 1 is recentID and slot 8 is updatedTime.
 */
package app.flightstatus.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus;

public final class RecentFlightStatusInsertAdapter extends EntityInsertionAdapter<RecentFlightStatus> {
    public RecentFlightStatusInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull RecentFlightStatus entity) {
        // recentID here and updatedTime in slot 8 are bound as strings with no null check. Origin
        // through timeStamp, in slots 2 to 6, turn a null into SQL NULL.
        statement.bindString(1, entity.getRecentID());
        if (entity.getOrigin() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getOrigin());
        }
        if (entity.getDestination() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDestination());
        }
        if (entity.getFlightNumber() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getFlightNumber());
        }
        if (entity.getCarrierCode() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getCarrierCode());
        }
        if (entity.getTimeStamp() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getTimeStamp());
        }
        // isDeparting is stored as an integer, and RecentSearchesCallable reads it back with
        // getInt.
        statement.bindLong(7, entity.isDeparting());
        statement.bindString(8, entity.getUpdatedTime());
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `flight_status_recent_search` (`recentID`,`origin`,`destination`,`flightNumber`,`carrierCode`,`timeStamp`,`isDeparting`,`updatedTime`) VALUES (?,?,?,?,?,?,?,?)";
    }

}
