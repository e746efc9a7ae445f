/*
 * Deletes every additional_services_table row whose my_trip_reference equals the bound argument;
 * Room's SharedSQLiteStatement lets the compiled statement be reused across calls.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAdditionalServicesQuery extends SharedSQLiteStatement {
    public DeleteAdditionalServicesQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM additional_services_table WHERE my_trip_reference =?";
    }
}
