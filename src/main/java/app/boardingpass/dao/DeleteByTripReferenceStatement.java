package app.boardingpass.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

/**
 * Shared statement that deletes the boarding passes of one trip reference:
 * {@code DELETE FROM boarding_pass WHERE my_trip_reference = ?}.
 */
public final class DeleteByTripReferenceStatement extends SharedSQLiteStatement {

    public DeleteByTripReferenceStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
        // Removes every row with this reference; if none match, nothing changes and no error
        // follows.
        return "DELETE FROM boarding_pass WHERE my_trip_reference = ?";
    }

}
