/*
 * Supplies the SQL that deletes all drinks rows with one menu code; the shared statement base
 * class compiles it once and reuses it.
 */
package app.dalvoza;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class MenuDrinksDeleteQuery extends SharedSQLiteStatement {

    public MenuDrinksDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM menu_drinks WHERE menu_code =?";
    }
}
