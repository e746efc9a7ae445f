/*
 * Room-backed storage of IFEPageTabCategory rows in the ife_tab_category table. getTabCategories
 * binds a content tab id into a one-parameter query and maps every cursor row to an
 * IFEPageTabCategory. insertCategory passes a TabCategoryInsertCallable to CoroutinesRoom.execute,
 * and that callable uses this object's database and insertAdapter inside a transaction.
 */
package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IfeTabCategoryDaoImpl implements IfeTabCategoryDao {
  public final androidx.room.RoomDatabase database;
  public final TabCategoryInsertAdapter insertAdapter;

  public IfeTabCategoryDaoImpl(@NonNull AIDataBase aIDataBase) {
    this.database = aIDataBase;
    this.insertAdapter = new TabCategoryInsertAdapter(aIDataBase);
    new TabCategoryDeleteAdapter(aIDataBase);
    new TabCategoryUpdateAdapter(aIDataBase);
  }

  @Override // app.ife.dao.IfeTabCategoryDao
  public final Object getTabCategories(
      int i, kotlin.coroutines.Continuation<? super List<IFEPageTabCategory>> continuation) {
    final androidx.room.RoomSQLiteQuery query =
        androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ife_tab_category WHERE content_tab_id = ?", 1);
    // The int argument is bound as a long into the only placeholder, matching the acquire count of
    // 1.
    query.bindLong(1, i);
    final CancellationSignal cancellationSignal = new CancellationSignal();
    // false means the read is not wrapped in a transaction; the cancellation signal lets the
    // cursor query stop if the caller is cancelled.
    return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
          @Override // java.util.concurrent.Callable
          @NonNull
          public final Object call() {
            String tabName;
            Cursor cursor = androidx.room.util.DBUtil.query(IfeTabCategoryDaoImpl.this.database, query, false, cancellationSignal);
            try {
              int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
              int tabNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tab_name");
              int contentTabIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content_tab_id");
              // The list is presized to the row count, so no matching rows gives an empty list.
              ArrayList list = new ArrayList(cursor.getCount());
              while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // A NULL tab_name becomes a null field; id and content_tab_id are read as ints.
                if (cursor.isNull(tabNameIndex)) {
                  tabName = null;
                } else {
                  tabName = cursor.getString(tabNameIndex);
                }
                list.add(new IFEPageTabCategory(id, tabName, cursor.getInt(contentTabIdIndex)));
              }
              // Returning from inside try still runs finally, so the cursor is closed and the
              // query released before the list reaches the caller.
              return list;
            } finally {
              cursor.close();
              query.release();
            }

          }
        }, continuation);
  }

  @Override // app.ife.dao.IfeTabCategoryDao
  public final Object insertCategory(
      IFEPageTabCategory iFEPageTabCategory, kotlin.coroutines.Continuation<? super Long> continuation) {
    // true marks the call as transactional; the resulting Long is the row id from
    // insertAndReturnId.
    return androidx.room.CoroutinesRoom.execute(this.database, true, new TabCategoryInsertCallable(this, iFEPageTabCategory), continuation);
  }
}
