/*
 * Upserts one ConcessionCategory through its ConcessionDaoImpl's upsert adapter inside a
 * transaction and returns the id that adapter reports. ConcessionDaoImpl submits it through
 * CoroutinesRoom.execute.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionCategory;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class InsertCategoryCallable implements Callable<Long> {
  public final ConcessionCategory category;

  public final ConcessionDaoImpl dao;

  public InsertCategoryCallable(ConcessionDaoImpl dao, ConcessionCategory category) {
    this.dao = dao;
    this.category = category;
  }

  @Override
  @NonNull
  public final Long call() {
    final RoomDatabase __db = dao.__db;
    __db.beginTransaction();
    try {
      final Long _result = dao.__upsertAdapterOfConcessionCategory.upsertAndReturnId(category);
      // Reached only if the upsert did not throw; otherwise endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
