/*
 * Inserts a ConcessionTypeEntity into concession_type_entity, binding id, category id, name and
 * code to placeholders 1 to 4; the two text fields bind NULL when absent, while both int ids are
 * always bound.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionTypeEntity;

public final class ConcessionTypeEntityInsertAdapter extends EntityInsertionAdapter<ConcessionTypeEntity> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull ConcessionTypeEntity concessionTypeEntity) {
        supportSQLiteStatement.bindLong(1, (long) concessionTypeEntity.getId());
        supportSQLiteStatement.bindLong(2, (long) concessionTypeEntity.getCategoryId());

        if (concessionTypeEntity.getConcessionTypeName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, concessionTypeEntity.getConcessionTypeName());
        }
        if (concessionTypeEntity.getConcessionCode() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, concessionTypeEntity.getConcessionCode());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // With nullif(?, 0), an id of 0 is inserted as NULL for concession_type_id, so 0 stands
        // for no id; the category id at position 2 has no such mapping and 0 is stored as 0.
        return "INSERT INTO `concession_type_entity` (`concession_type_id`,`category_id`,`name`,`code`) VALUES (nullif(?, 0),?,?,?)";
    }

    public ConcessionTypeEntityInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
