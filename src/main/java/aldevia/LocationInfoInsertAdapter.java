/*
 * Binds a LocationInfoItem to the six placeholders of the insert SQL, in the column order the SQL
 * lists. Nullable fields bind NULL, and the locations list is stored as JSON through the owning
 * DAO's converter.
 */
package aldevia;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem;

public final class LocationInfoInsertAdapter extends EntityInsertionAdapter {

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        final LocationInfoItem entity = (LocationInfoItem) object;
        if (entity.getLastUpdatedAt() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getLastUpdatedAt());
        }
        // The converter may return null, which is then stored as NULL.
        final String value = database.converter.toJsonFromLocationsItem(entity.getLocations());
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }
        // Column 3 is wrapped in nullif(?, 0), so an id of 0 is stored as NULL rather than 0.
        statement.bindLong(3, entity.getId());
        // flightKey has no null branch, so the item must carry a key.
        statement.bindString(4, entity.getFlightKey());
        if (entity.getLastLocalUpdatedAt() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getLastLocalUpdatedAt());
        }
        if (entity.getExpiresAt() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getExpiresAt());
        }
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "INSERT INTO `flight_location_info` (`lastUpdatedAt`,`locations`,`id`,`flightKey`,`lastLocalUpdatedAt`,`expiresAt`) VALUES (?,?,nullif(?, 0),?,?,?)";
    }

    public final LocationInfoDaoImpl database;

    public LocationInfoInsertAdapter(@NonNull final LocationInfoDaoImpl database, final AIDataBase db) {
        super(db);
        this.database = database;
    }
}
