/*
 * Sets class_type_id and class_name on every class_type row whose class_value matches; the caller
 * binds id, name and value to placeholders 1, 2 and 3 in that order.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClassTypeUpdateQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE class_type SET class_type_id = ?, class_name = ? WHERE class_value =?";
    }

    public ClassTypeUpdateQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
