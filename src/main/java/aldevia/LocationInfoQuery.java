/*
 * Runs the flight_location_info SELECT * for the Flow built in getByFlightKey and maps each row to
 * a LocationInfoItem. Each call opens a fresh cursor, finds column positions by name and reads
 * nullable columns as null. It turns the locations JSON back into a list through the DAO's
 * converter and closes the cursor in finally. The pooled statement lives as long as this object,
 * since call runs again whenever the table changes, and is released only in finalize.
 */
package aldevia;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem;
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocationInfoQuery implements Callable {

    @NonNull
    @Override
    public Object call()  {
        final Cursor _cursor = DBUtil.query(owner.database, statement, false, null);
        ArrayList _result;

        try {
            // Positions are looked up by name because SELECT * gives no fixed column order; a
            // missing column makes getColumnIndexOrThrow throw.
            int lastupdatedatIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
            int locationsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
            int itemIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int flightkeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "flightKey");
            int lastlocalupdatedatIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocalUpdatedAt");
            int expirestatIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
            // Sized to the row count; no rows gives an empty list, not null.
            _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                String lastUpdatedAt;
                if (_cursor.isNull(lastupdatedatIndex)) {
                    lastUpdatedAt = null;
                } else {
                    lastUpdatedAt = _cursor.getString(lastupdatedatIndex);
                }
                String locationsJson;
                if (_cursor.isNull(locationsIndex)) {
                    locationsJson = null;
                } else {
                    locationsJson = _cursor.getString(locationsIndex);
                }

                // A null locations value is passed to the converter as is.
                List<LocationsItem> entityInstance = owner.converter.toLocationsItemList(locationsJson);
                // id and flightKey are read without null checks, unlike the other columns.
                int id = _cursor.getInt(itemIdIndex);
                String flightKey = _cursor.getString(flightkeyIndex);
                Long lastLocalUpdatedAt;
                if (_cursor.isNull(lastlocalupdatedatIndex)) {
                    lastLocalUpdatedAt = null;
                } else {
                    lastLocalUpdatedAt = _cursor.getLong(lastlocalupdatedatIndex);
                }

                String expiresAt;
                if (_cursor.isNull(expirestatIndex)) {
                    expiresAt = null;
                } else {
                    expiresAt = _cursor.getString(expirestatIndex);
                }

                _result.add(new LocationInfoItem(lastUpdatedAt, entityInstance, id, flightKey, lastLocalUpdatedAt, expiresAt));
            }
        } finally {
            _cursor.close();
        }

        return _result;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    public LocationInfoQuery(LocationInfoDaoImpl owner, RoomSQLiteQuery statement) {
        super();
        this.owner = owner;
        this.statement = statement;
    }

    public final RoomSQLiteQuery statement;
    public final LocationInfoDaoImpl owner;
}
