/*
 * Reads and inserts ife_content_tab rows as suspending calls over one Room database. An insert
 * hands a ContentTabInserter to CoroutinesRoom, and that callable reaches back into this DAO for
 * the database and the insertion adapter. A lookup acquires a pooled one-argument query, runs it
 * with a cancellation signal and maps each cursor row to an IFEPageContentTab. Both fields are set
 * in the constructor, so they are ready before any call reads them.
 */
package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentTab;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ContentTabDaoImpl implements PageContentTabDao {
    /**
     * ContentTabInserter.call reads this adapter directly through the DAO to run the insert.
     */
    public final PageContentTabInsertionAdapter contentTabInserter;
    public final androidx.room.RoomDatabase database;

    public ContentTabDaoImpl(@NonNull AIDataBase database) {
        this.database = database;
        this.contentTabInserter = new PageContentTabInsertionAdapter(database);
        new ContentTabDeleter(database);
        new ContentTabUpdater(database);
    }

    @Override // app.ife.dao.PageContentTabDao
    public final Object insert(IFEPageContentTab iFEPageContentTab, Continuation<? super Long> continuation) {
        // The true flag runs the callable in Room's transaction context. The Long it yields is the
        // id of the inserted row.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ContentTabInserter(this, iFEPageContentTab), continuation);
    }

    @Override // app.ife.dao.PageContentTabDao
    public final Object getTabsByPageContentId(int i, Continuation<? super List<IFEPageContentTab>> continuation) {
        final TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        // The query has one placeholder, so the pooled query is acquired with an argument count of
        // 1.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ife_content_tab WHERE  page_content_id = ?", 1);
        acquire.bindLong(1, i);
        // Cancelling the calling coroutine fires this signal, which stops the running query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<IFEPageContentTab>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final List<IFEPageContentTab> call() {
                androidx.room.RoomDatabase roomDatabase = ContentTabDaoImpl.this.database;
                androidx.room.RoomSQLiteQuery statement = acquire;
                // The false argument uses the cursor as returned instead of copying it into memory
                // first.
                Cursor query = androidx.room.util.DBUtil.query(roomDatabase, statement, false, cancellationSignal);
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tab_name");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "page_content_id");
                    // The list is sized from the row count, so a page with no tabs yields an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL tab_name stays null, while id and page_content_id are read as
                        // ints. For example, a row (3, NULL, 12) becomes a tab with id 3, no name
                        // and page content id 12.
                        IFEPageContentTab iFEPageContentTab = new IFEPageContentTab(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
                        arrayList.add(iFEPageContentTab);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before statement.release(), on a normal return and on an
                    // exception alike.
                    query.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
