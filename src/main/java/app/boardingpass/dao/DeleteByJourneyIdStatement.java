package app.boardingpass.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

/**
 * Shared statement that deletes the boarding passes of one journey:
 * {@code DELETE FROM boarding_pass WHERE Journey_id = ?}.
 */
public final class DeleteByJourneyIdStatement extends F_2 {

    public DeleteByJourneyIdStatement(w_2 db) {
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
