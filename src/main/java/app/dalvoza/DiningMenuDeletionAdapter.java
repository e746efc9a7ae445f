/*
 * Holds a reusable delete statement that removes the dining menu rows matching one bound menu
 * code.
 */
package app.dalvoza;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class DiningMenuDeletionAdapter extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM dining_menu WHERE menu_code =?";
    }

    public DiningMenuDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
