/*
 * Room-backed storage of IFEPageKidsContent rows in the ife_kids_content table. insertKidsContent
 * hands an InsertKidsContentCallable to CoroutinesRoom.execute, and that callable reads this
 * object's database and insertAdapter fields to run the insert inside a transaction.
 * getKidsContentByPageContentId binds the page content id into a one-parameter query and runs it
 * from a cancellable callable. The callable maps each cursor row to an IFEPageKidsContent, then
 * closes the cursor and releases the query.
 */
package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IfeKidsContentDaoImpl implements KidsContentDao {
  public final androidx.room.RoomDatabase database;
  public final KidsContentInserter insertAdapter;

  public IfeKidsContentDaoImpl(@NonNull AIDataBase aIDataBase) {
    this.database = aIDataBase;
    this.insertAdapter = new KidsContentInserter(aIDataBase);
    new KidsContentDeleter(aIDataBase);
    new KidsContentUpdater(aIDataBase);
  }

  @Override // app.ife.dao.KidsContentDao
  public final Object insertKidsContent(
      IFEPageKidsContent iFEPageKidsContent, Continuation transactionContinuation) {
    // The true argument asks Room to run this as a transactional write; the callable itself
    // begins, marks and ends the transaction.
    return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertKidsContentCallable(this, iFEPageKidsContent), transactionContinuation);
  }

  @Override // app.ife.dao.KidsContentDao
  public final Object getKidsContentByPageContentId(
      int i, kotlin.coroutines.Continuation<? super List<IFEPageKidsContent>> continuation) {
    // The 1 passed to acquire is the placeholder count and must match the single bindLong below.
    final androidx.room.RoomSQLiteQuery query =
        androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ife_kids_content WHERE page_content_id = ?", 1);
    query.bindLong(1, i);
    // The same signal goes both to CoroutinesRoom and to the cursor query, so cancelling the
    // caller can abort the read.
    final CancellationSignal cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
          @Override // java.util.concurrent.Callable
          @NonNull
          public final Object call() {
            ArrayList list;
            String title;
            Cursor cursor = androidx.room.util.DBUtil.query(IfeKidsContentDaoImpl.this.database, query, false, cancellationSignal);
            try {
              // Columns are looked up by name once, before the loop, so row mapping does not
              // depend on column order; a missing column throws before any row is read.
              int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
              int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
              int imageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
              int pageContentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "page_content_id");
              // The list is presized to the row count; a query with no matches returns an empty
              // list, never null.
              list = new ArrayList(cursor.getCount());
              while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // Nullable text columns map SQL NULL to a null field, while id and page_content_id
                // are read directly as ints.
                if (cursor.isNull(titleIndex)) {
                  title = null;
                } else {
                  title = cursor.getString(titleIndex);
                }
                String imageUrl =
                    cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                list.add(
                    new IFEPageKidsContent(id, title, imageUrl, cursor.getInt(pageContentIdIndex)));
              }
            } finally {
              // Closing the cursor and calling query.release() happen in finally, so they run even if
              // mapping a row throws.
              cursor.close();
              query.release();
            }

            return list;
          }
        }, continuation);
  }
}
