/*
 * Tells Room how to write a LoungeRecentAirport. createQuery supplies an INSERT OR REPLACE
 * statement over five columns, and bind fills its placeholders from one object. A row that
 * conflicts on a unique key is replaced, so an airport already stored can be saved again with a
 * new currentDate.
 */
package lounge;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport;

public final class LoungeRecentAirportInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
        LoungeRecentAirport loungeRecentAirport = (LoungeRecentAirport) obj;
        // Placeholders are 1-based in the column order of createQuery; currentDate, airportName,
        // city and country bind SQL NULL when their getter returns null.
        if (loungeRecentAirport.getCurrentDate() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, loungeRecentAirport.getCurrentDate());
        }
        // airportCode is bound with no null check.
        statement.bindString(2, loungeRecentAirport.getAirportCode());
        if (loungeRecentAirport.getAirportName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, loungeRecentAirport.getAirportName());
        }
        if (loungeRecentAirport.getCity() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, loungeRecentAirport.getCity());
        }
        if (loungeRecentAirport.getCountry() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, loungeRecentAirport.getCountry());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `lounge_recent_airport` (`currentDate`,`airportCode`,`airportName`,`city`,`country`) VALUES (?,?,?,?,?)";
    }

    public LoungeRecentAirportInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
