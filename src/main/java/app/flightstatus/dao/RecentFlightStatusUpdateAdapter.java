/*
 * Binds a RecentFlightStatus to an UPDATE OR ABORT that rewrites all eight columns of the row with
 * a matching recentID, and it stops the statement if a constraint is broken. Slots 1 to 8 follow
 * the SET list in the same order as the insert adapter, and slot 9 is the WHERE key.
 */
package app.flightstatus.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus;

public final class RecentFlightStatusUpdateAdapter extends EntityDeletionOrUpdateAdapter<RecentFlightStatus> {
    public RecentFlightStatusUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull RecentFlightStatus entity) {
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
        statement.bindLong(7, entity.isDeparting());
        statement.bindString(8, entity.getUpdatedTime());
        // Slot 9 repeats the recentID for the WHERE clause. Because slot 1 sets recentID to the
        // same value, the updated row keeps its key.
        statement.bindString(9, entity.getRecentID());
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE OR ABORT `flight_status_recent_search` SET `recentID` = ?,`origin` = ?,`destination` = ?,`flightNumber` = ?,`carrierCode` = ?,`timeStamp` = ?,`isDeparting` = ?,`updatedTime` = ? WHERE `recentID` = ?";
    }

}
