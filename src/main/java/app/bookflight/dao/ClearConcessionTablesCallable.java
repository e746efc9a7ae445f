/*
 * Runs the shared clear-all statement of a ConcessionDaoImpl inside a transaction and returns
 * Unit, ready for CoroutinesRoom.execute.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ClearConcessionTablesCallable implements Callable<Unit> {
  public final ConcessionDaoImpl dao;

  public ClearConcessionTablesCallable(ConcessionDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public final Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfClearAll.acquire();
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Commit is marked only after the statement runs without throwing.
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      // Release happens even on failure, so the shared statement stays usable.
      dao.__preparedStmtOfClearAll.release(_stmt);
    }
  }
}
