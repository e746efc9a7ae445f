/*
 * Writes a ClassType into class_type with INSERT OR REPLACE, so a row that breaks a uniqueness
 * constraint replaces the existing row rather than failing. bind fills the five placeholders from
 * the entity's getters in the order the column list in createQuery names them.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType;

public final class ClassTypeInsertAdapter extends EntityInsertionAdapter<ClassType> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull ClassType classType) {
        // Each nullable field follows the same pattern: a null getter binds SQL NULL, otherwise
        // the value is bound, with the Integer fields widened to long for bindLong.
        if (classType.getClassIndex() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, (long) classType.getClassIndex().intValue());
        }
        if (classType.getClassId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, (long) classType.getClassId().intValue());
        }
        if (classType.getClassName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, classType.getClassName());
        }

        if (classType.getClassValue() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, classType.getClassValue());
        }

        if (classType.getImage() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, classType.getImage());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Placeholder positions 1 to 5 map to these columns in order, so reordering either this
        // list or the bind calls stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `class_type` (`class_type_index`,`class_type_id`,`class_name`,`class_value`,`cabin_class_image`) VALUES (?,?,?,?,?)";
    }

    public ClassTypeInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
