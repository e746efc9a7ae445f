/*
 * Inserts one IFEPageTabCategory through the DAO's insertAdapter inside a database transaction and
 * returns the Long from insertAndReturnId, which lets IfeTabCategoryDaoImpl hand it to
 * CoroutinesRoom.execute.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory;

import java.util.concurrent.Callable;

public final class TabCategoryInsertCallable implements Callable {
  public final IfeTabCategoryDaoImpl dao;
  public final IFEPageTabCategory category;

  @Override // java.util.concurrent.Callable
  @NonNull
  public final Object call() {
    androidx.room.RoomDatabase roomDatabase = this.dao.database;
    roomDatabase.beginTransaction();
    try {
      Long insertAndReturnId = this.dao.insertAdapter.insertAndReturnId(this.category);
      // This is reached only when the insert returned; if it throws, finally ends the transaction
      // unmarked and the insert is rolled back.
      roomDatabase.setTransactionSuccessful();
      return insertAndReturnId;
    } finally {
      roomDatabase.endTransaction();
    }
  }

  public TabCategoryInsertCallable(
      IfeTabCategoryDaoImpl ifeTabCategoryDaoImpl, IFEPageTabCategory iFEPageTabCategory) {
    this.dao = ifeTabCategoryDaoImpl;
    this.category = iFEPageTabCategory;
  }
}
