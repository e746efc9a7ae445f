/*
 * Supplies the SQL that removes all drink item rows with a given drinks id; the shared statement
 * base compiles it once for reuse.
 */
package app.dalvoza;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class MenuDrinksItemsDeleteQuery extends SharedSQLiteStatement {

    public MenuDrinksItemsDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM menu_drinks_items WHERE drinks_id =?";
    }
}
