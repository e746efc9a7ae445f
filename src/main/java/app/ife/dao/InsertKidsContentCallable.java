/*
 * Runs one IFEPageKidsContent insert through the DAO's shared insertAdapter inside a database
 * transaction and returns Unit, which lets IfeKidsContentDaoImpl submit it to
 * CoroutinesRoom.execute.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertKidsContentCallable implements Callable {
  public final IfeKidsContentDaoImpl dao;
  public final IFEPageKidsContent content;

  @Override
  @NonNull
  public final Object call() {
    androidx.room.RoomDatabase roomDatabase = dao.database;
    roomDatabase.beginTransaction();
    try {
      dao.insertAdapter.insert(this.content);
      // This is reached only if insert returns normally; if insert throws, endTransaction in
      // finally runs without this mark and the insert is rolled back.
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      roomDatabase.endTransaction();
    }
  }

  public InsertKidsContentCallable(
      IfeKidsContentDaoImpl ifeKidsContentDaoImpl, IFEPageKidsContent iFEPageKidsContent) {
    this.dao = ifeKidsContentDaoImpl;
    this.content = iFEPageKidsContent;
  }
}
