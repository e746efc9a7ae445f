package app.boardingpass.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

/**
 * Shared statement that deletes the boarding passes of one journey:
 * {@code DELETE FROM boarding_pass WHERE Journey_id = ?}.
 */
public final class DeleteByJourneyIdStatement extends SharedSQLiteStatement {

    public DeleteByJourneyIdStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
        // Plain equality: a NULL journey argument matches no rows, because NULL never equals
        // anything in SQL.
        return "DELETE FROM boarding_pass WHERE Journey_id = ?";
    }

}
