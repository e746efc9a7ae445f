package app.boardingpass.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

/**
 * Shared statement that deletes the boarding passes of one trip reference:
 * {@code DELETE FROM boarding_pass WHERE my_trip_reference = ?}.
 */
public final class DeleteByTripReferenceStatement extends F_2 {

    public DeleteByTripReferenceStatement(w_2 db) {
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
