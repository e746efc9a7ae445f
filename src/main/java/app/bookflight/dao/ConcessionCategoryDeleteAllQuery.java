/*
 * Removes every row of concession_category in one parameterless statement, shared so Room can
 * reuse it across calls.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConcessionCategoryDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM concession_category";
    }

    public ConcessionCategoryDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
