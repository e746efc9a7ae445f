/*
 * Gives Room the UPDATE statement for concession_class_type and binds a ConcessionClassType to it.
 * The upsert adapter in ConcessionDaoImpl falls back to this statement when the insert conflicts.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionClassType;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConcessionClassTypeUpdateAdapter extends EntityDeletionOrUpdateAdapter<ConcessionClassType> {
  public ConcessionClassTypeUpdateAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // Every column is rewritten, and the target row is matched by class_type_id.
    return "UPDATE `concession_class_type` SET `class_type_id` = ?,`concession_type_id` = ?,`class_value` = ?,`cff_code` = ?,`corporate_code` = ? WHERE `class_type_id` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull ConcessionClassType entity) {
    statement.bindLong(1, entity.getClassTypeId());
    statement.bindLong(2, entity.getConcessionTypeId());
    if (entity.getClassValue() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getClassValue());
    }
    if (entity.getCffCode() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getCffCode());
    }
    if (entity.getCorporateCode() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getCorporateCode());
    }
    // Placeholder 6 feeds the WHERE clause with the same id bound at placeholder 1. For example,
    // id 7 updates the row whose class_type_id is 7, and its key stays 7.
    statement.bindLong(6, entity.getClassTypeId());
  }
}
