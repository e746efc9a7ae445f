/*
 * Gives Room the INSERT statement for concession_class_type and binds the five fields of a
 * ConcessionClassType in column order. ConcessionDaoImpl pairs it with the matching update adapter
 * to build an upsert.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionClassType;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConcessionClassTypeInsertAdapter extends EntityInsertionAdapter<ConcessionClassType> {
  public ConcessionClassTypeInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif(?, 0) stores a class_type_id of 0 as NULL, which for an integer primary key lets
    // SQLite assign a new id. For example, id 0 inserts a row with a fresh id, while id 7 inserts
    // with id 7.
    return "INSERT INTO `concession_class_type` (`class_type_id`,`concession_type_id`,`class_value`,`cff_code`,`corporate_code`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull ConcessionClassType entity) {
    statement.bindLong(1, entity.getClassTypeId());
    statement.bindLong(2, entity.getConcessionTypeId());
    // Nullable strings take bindNull so bindString never receives null.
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
  }
}
