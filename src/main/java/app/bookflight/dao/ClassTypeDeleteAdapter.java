/*
 * Deletes one class_type row chosen by its class_type_index, through Room's entity delete adapter:
 * createQuery supplies the statement and bind fills its only placeholder from the entity.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType;

public final class ClassTypeDeleteAdapter extends EntityDeletionOrUpdateAdapter<ClassType> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull ClassType classType) {
        // A null index binds NULL, and since "= NULL" is never true in SQL, such an entity deletes
        // nothing.
        if (classType.getClassIndex() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, (long) classType.getClassIndex().intValue());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `class_type` WHERE `class_type_index` = ?";
    }

    public ClassTypeDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
