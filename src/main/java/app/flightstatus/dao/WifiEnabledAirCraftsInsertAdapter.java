/*
 * Binds a WifiEnabledAirCrafts to an INSERT OR REPLACE that writes its id and tail number. Slot 1
 * takes the id and slot 2 the tail number, matching the column list in createQuery.
 */
package app.flightstatus.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.flightstatus.core.local.model.WifiEnabledAirCrafts;

public final class WifiEnabledAirCraftsInsertAdapter extends EntityInsertionAdapter<WifiEnabledAirCrafts> {
    public WifiEnabledAirCraftsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull WifiEnabledAirCrafts entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTailNumber());
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) sends NULL when the bound id is 0 and the id itself otherwise: an id of 0
        // becomes NULL, and 7 stays 7.
        return "INSERT OR REPLACE INTO `wifi_enabled_air_crafts` (`id`,`tail_number`) VALUES (nullif(?, 0),?)";
    }

}
