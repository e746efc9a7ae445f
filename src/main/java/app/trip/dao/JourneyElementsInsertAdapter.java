/*
 * Inserts or replaces one JourneyElements row in journey_elements, mapping the entity's id,
 * element and traveller ids, trip reference and missing-passes flag onto five placeholders in
 * column order.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.mytrip.core.models.JourneyElements;

public final class JourneyElementsInsertAdapter extends EntityInsertionAdapter<JourneyElements> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull JourneyElements journeyElements) {
        JourneyElements journeyElements2 = journeyElements;
        // A zero id becomes NULL through nullif, so the database assigns the key.
        supportSQLiteStatement.bindLong(1, journeyElements2.getId());
        // Every field after the id, the trip reference included, may be null here and is then
        // stored as NULL.
        if (journeyElements2.getJourneyElementID() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, journeyElements2.getJourneyElementID());
        }
        if (journeyElements2.getJourneyTravellerId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, journeyElements2.getJourneyTravellerId());
        }
        if (journeyElements2.getMyTripReference() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, journeyElements2.getMyTripReference());
        }
        // The flag has three values: null stays NULL, true becomes 1 and false becomes 0, since
        // SQLite stores booleans as integers.
        Integer numValueOf = journeyElements2.isMissingPasses() == null ? null : Integer.valueOf(journeyElements2.isMissingPasses().booleanValue() ? 1 : 0);
        if (numValueOf == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, numValueOf.intValue());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // A conflicting row is replaced as a whole rather than updated in place.
        return "INSERT OR REPLACE INTO `journey_elements` (`id`,`journey_element_id`,`journey_traveller_id`,`my_trip_reference`,`is_missing_passes`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    public JourneyElementsInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
