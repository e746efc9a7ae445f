/*
 * Runs insert, delete and list-all operations on ife_page as suspending calls through
 * CoroutinesRoom. Each write is submitted with the transaction flag set and wraps its adapter call
 * in begin, mark-successful and end transaction steps. The read acquires a pooled query with no
 * arguments and maps each row to an IFEPage built from its id alone. The inserter and deleter are
 * created once in the constructor and reused by every write on the same database.
 */
package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPage;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for ife_page; each write runs its adapter between c() and k() on the shared androidx.room.RoomDatabase.
 */
public final class PageDaoImpl implements PageDao {
    /**
     * Deletes by id; deletePage is the only caller.
     */
    public final PageDeleter __deletionAdapterOfIFEPage;
    /**
     * Inserts pages with an id of 0 mapped to NULL; insertPage uses it.
     */
    public final PageInserter pageInserter;
    public final androidx.room.RoomDatabase database;

    public PageDaoImpl(@NonNull AIDataBase database) {
        this.database = database;
        this.pageInserter = new PageInserter(database);
        this.__deletionAdapterOfIFEPage = new PageDeleter(database);
        new PageUpdater(database);
    }

    @Override // app.ife.dao.PageDao
    public final Object deletePage(final IFEPage iFEPage, Continuation<? super Unit> continuation) {
        // The true flag runs the callable in Room's transaction context, around the explicit
        // transaction opened inside it.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                androidx.room.RoomDatabase roomDatabase = PageDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    // handle returns the number of rows deleted, and that count is dropped.
                    // Deleting a page that is not stored still completes with Unit.
                    PageDaoImpl.this.__deletionAdapterOfIFEPage.handle(iFEPage);
                    // Marking success before the return lets endTransaction commit. If handle
                    // throws, the finally block ends the transaction without that mark, so the
                    // delete is rolled back.
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.ife.dao.PageDao
    public final Object insertPage(final IFEPage iFEPage, Continuation<? super Long> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Long call() {
                androidx.room.RoomDatabase roomDatabase = PageDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    // The returned Long is the row id of the new page, which the table assigns
                    // when the page's id was 0.
                    long insertAndReturnId = PageDaoImpl.this.pageInserter.insertAndReturnId(iFEPage);
                    roomDatabase.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.ife.dao.PageDao
    public final Object getAllPages(Continuation<? super List<IFEPage>> continuation) {
        final TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        // The query has no placeholders, so the argument count is 0.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ife_page", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The false flag makes this a plain read. The signal lets coroutine cancellation stop the
        // query.
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<IFEPage>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final List<IFEPage> call() {
                Cursor query = androidx.room.util.DBUtil.query(PageDaoImpl.this.database, acquire, false, cancellationSignal);
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Only the id column is read. An empty table gives an empty list.
                        arrayList.add(new IFEPage(query.getInt(columnIndexOrThrow)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the pooled query released whether the mapping
                    // succeeds or throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
