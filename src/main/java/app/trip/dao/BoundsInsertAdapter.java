/*
 * Writes one Bounds entity into the bounds table with INSERT OR REPLACE, binding nineteen
 * placeholders in the order of the column list in createQuery. Departure and arrival each carry a
 * code, an optional city name, and UTC and local dates with optional updated copies. The bound
 * also carries durations and check-in times.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds;

public final class BoundsInsertAdapter extends EntityInsertionAdapter<Bounds> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Bounds bounds) {
        Bounds bounds2 = bounds;
        // The first column is index; a value of 0 becomes NULL through nullif(?, 0), so the
        // database assigns the key.
        supportSQLiteStatement.bindLong(1, bounds2.getIndex());
        // Bound id, reference and departure code have no null check and must be present.
        supportSQLiteStatement.bindString(2, bounds2.getBoundId());
        supportSQLiteStatement.bindString(3, bounds2.getMyTripReference());
        supportSQLiteStatement.bindString(4, bounds2.getDepartureCode());
        if (bounds2.getDepartureCityName() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, bounds2.getDepartureCityName());
        }
        // The UTC departure date is stored in the column named departure_date; the local date goes
        // to local_departure_date.
        supportSQLiteStatement.bindString(6, bounds2.getDepartureDateUtc());
        supportSQLiteStatement.bindString(7, bounds2.getLocalDepartureDate());
        if (bounds2.getUpdatedLocalDepartureDate() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, bounds2.getUpdatedLocalDepartureDate());
        }
        if (bounds2.getUpdatedDepartureDateUtc() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, bounds2.getUpdatedDepartureDateUtc());
        }
        supportSQLiteStatement.bindString(10, bounds2.getArrivalCode());
        if (bounds2.getArrivalCityName() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, bounds2.getArrivalCityName());
        }
        // Arrival is split the same way: arrival_date takes the UTC value.
        supportSQLiteStatement.bindString(12, bounds2.getArrivalDateUtc());
        supportSQLiteStatement.bindString(13, bounds2.getLocalArrivalDate());
        if (bounds2.getUpdatedLocalArrivalDate() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, bounds2.getUpdatedLocalArrivalDate());
        }
        if (bounds2.getUpdatedArrivalDateUtc() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, bounds2.getUpdatedArrivalDateUtc());
        }
        // Durations are numbers, bound with bindLong only after the null case is handled, since
        // unboxing a null would throw.
        if (bounds2.getDuration() == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindLong(16, bounds2.getDuration());
        }
        if (bounds2.getUpdatedDuration() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindLong(17, bounds2.getUpdatedDuration());
        }
        // The UTC check-in times are bound to the columns named check_in_local_opening_time and
        // check_in_local_closing_time.
        if (bounds2.getCheckInOpeningTimeUtc() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, bounds2.getCheckInOpeningTimeUtc());
        }
        if (bounds2.getCheckInClosingTimeUtc() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, bounds2.getCheckInClosingTimeUtc());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // A conflict on the key replaces the whole row, so fields left null here overwrite stored
        // values with NULL.
        return "INSERT OR REPLACE INTO `bounds` (`index`,`bound_id`,`my_trip_reference`,`departure_code`,`departure_city_name`,`departure_date`,`local_departure_date`,`updated_local_departure_date`,`updated_departure_date_utc`,`arrival_code`,`arrival_city_name`,`arrival_date`,`local_arrival_date`,`updated_local_arrival_date`,`updated_arrival_date_utc`,`duration`,`updated_duration`,`check_in_local_opening_time`,`check_in_local_closing_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public BoundsInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
