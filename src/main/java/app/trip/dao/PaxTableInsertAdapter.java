/*
 * Inserts or replaces one passenger in pax_table, binding sixteen placeholders in column order.
 * The first six values, from id to the retrieve-PNR passenger id, are required. The rest are
 * optional and are stored as NULL when missing.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.mytrip.core.models.PaxTable;

public final class PaxTableInsertAdapter extends EntityInsertionAdapter<PaxTable> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull PaxTable paxTable) {
        PaxTable paxTable2 = paxTable;
        // A zero id becomes NULL through nullif, so the database assigns the key.
        supportSQLiteStatement.bindLong(1, paxTable2.getId());
        // Reference, names, passenger type and passenger id are bound without null checks and must
        // be present.
        supportSQLiteStatement.bindString(2, paxTable2.getMyTripReference());
        supportSQLiteStatement.bindString(3, paxTable2.getFirstName());
        supportSQLiteStatement.bindString(4, paxTable2.getLastName());
        supportSQLiteStatement.bindString(5, paxTable2.getPassengerType());
        supportSQLiteStatement.bindString(6, paxTable2.getRetrievePnrPaxId());
        if (paxTable2.getJourneyApiPersonalId() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, paxTable2.getJourneyApiPersonalId());
        }
        if (paxTable2.getTitle() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, paxTable2.getTitle());
        }
        // The ffpNumber, ticketNumber and mobileNumber columns keep camelCase names, so queries
        // must use them as written.
        if (paxTable2.getFfpNumber() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, paxTable2.getFfpNumber());
        }
        if (paxTable2.getGender() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, paxTable2.getGender());
        }
        // The date of birth is stored as text, in whatever form the entity holds it.
        if (paxTable2.getDateOfBirth() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, paxTable2.getDateOfBirth());
        }
        if (paxTable2.getTicketNumber() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, paxTable2.getTicketNumber());
        }
        if (paxTable2.getMobileNumber() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, paxTable2.getMobileNumber());
        }
        if (paxTable2.getEmail() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, paxTable2.getEmail());
        }
        // Both accompany ids are optional; a missing one is stored as NULL.
        if (paxTable2.getRetrievePnrAccompanyPaxId() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, paxTable2.getRetrievePnrAccompanyPaxId());
        }
        if (paxTable2.getJourneyApiAccompanyPersonalId() == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, paxTable2.getJourneyApiAccompanyPersonalId());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // The statement has sixteen columns and sixteen placeholders, the first wrapped in
        // nullif(?, 0), and their order must match bind.
        return "INSERT OR REPLACE INTO `pax_table` (`id`,`my_trip_reference`,`first_name`,`last_name`,`passenger_type`,`retrieve_pnr_pax_id`,`journey_api_personal_id`,`title`,`ffpNumber`,`gender`,`date_of_birth`,`ticketNumber`,`mobileNumber`,`email`,`retrieve_pnr_accompany_pax_id`,`journey_api_accompany_personal_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public PaxTableInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
