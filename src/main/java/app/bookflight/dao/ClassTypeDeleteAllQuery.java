/*
 * Holds a parameterless statement that empties class_type; as a SharedSQLiteStatement its compiled
 * form can be reused across calls.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClassTypeDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "Delete FROM class_type";
    }

    public ClassTypeDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
