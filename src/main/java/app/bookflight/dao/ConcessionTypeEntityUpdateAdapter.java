/*
 * Gives Room the UPDATE statement for concession_type_entity and binds a ConcessionTypeEntity to
 * it, for the upsert adapter that ConcessionDaoImpl builds with the matching insert adapter.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionTypeEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConcessionTypeEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<ConcessionTypeEntity> {
  public ConcessionTypeEntityUpdateAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // Rewrites the id, category, name and code of the row matched by concession_type_id.
    return "UPDATE `concession_type_entity` SET `concession_type_id` = ?,`category_id` = ?,`name` = ?,`code` = ? WHERE `concession_type_id` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull ConcessionTypeEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getCategoryId());
    if (entity.getConcessionTypeName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getConcessionTypeName());
    }
    if (entity.getConcessionCode() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getConcessionCode());
    }
    // Placeholder 5 repeats the id from placeholder 1 for the WHERE clause. For example, an entity
    // with id 12 and category 5 updates only the row with id 12.
    statement.bindLong(5, entity.getId());
  }
}
