/*
 * Reads and inserts ife_content_language rows through Room coroutines. Insert hands a
 * PageContentLanguageInsertCall, which runs the insertion adapter inside a transaction, to
 * CoroutinesRoom.execute and completes with Unit rather than an id. The read binds a page content
 * id into a pooled query, maps each row's id, original, translation and page_content_id into an
 * IFEPageContentLanguage, and closes the cursor and the query in a finally.
 */
package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class PageContentLanguageDaoImpl implements PageContentLanguageDao {

    /**
     * Shared with PageContentLanguageInsertCall, which reads this field to open and close its
     * transaction.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * Also read by PageContentLanguageInsertCall, so it must be set before insert runs; the
     * constructor does so.
     */
    public final PageContentLanguageInsertionAdapter insertionAdapter;

    public PageContentLanguageDaoImpl(@NonNull AIDataBase aIDataBase) {
        this.database = aIDataBase;
        this.insertionAdapter = new PageContentLanguageInsertionAdapter(aIDataBase);
        new PageContentLanguageDeletionAdapter(aIDataBase);
        new PageContentLanguageUpdateAdapter(aIDataBase);
    }

    @Override
    public final Object insert(IFEPageContentLanguage aIFEPageContentLanguage, Continuation $completion) {
        // Passing true runs the call in Room's transaction context; the call's Unit result is what
        // the continuation receives.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new PageContentLanguageInsertCall(this, aIFEPageContentLanguage), $completion);
    }

    @Override
    public final Object getLanguagesByPageContentId(int pageContentId, kotlin.coroutines.Continuation<? super List<IFEPageContentLanguage>> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> map = androidx.room.RoomSQLiteQuery.queryPool;
        // Pooled query with one argument; example: pageContentId 12 selects rows whose
        // page_content_id is 12.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ife_content_language WHERE page_content_id = ?", 1);
        statement.bindLong(1, pageContentId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            @NonNull
            public final Object call() {
                Cursor cursor = androidx.room.util.DBUtil.query(PageContentLanguageDaoImpl.this.database, statement, false, cancellationSignal);
                ArrayList<IFEPageContentLanguage> list;
                try {
                    // Lookups by name throw if the result lacks a column, before any row is
                    // mapped.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int originalIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "original");
                    int translationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "translation");
                    int pageContentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "page_content_id");
                    // An empty result gives an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // NULL text stays null in the model; both ids are read with getInt.
                        String original = cursor.isNull(originalIndex) ? null : cursor.getString(originalIndex);
                        String translation = cursor.isNull(translationIndex) ? null : cursor.getString(translationIndex);
                        int languagePageContentId = cursor.getInt(pageContentIdIndex);
                        list.add(new IFEPageContentLanguage(id, original, translation, languagePageContentId));
                    }
                } finally {
                    // The cursor is closed and statement.release() is called even if a row throws. The
                    // list is returned only after all rows are read.
                    cursor.close();
                    statement.release();
                }
                return list;
            }
        };
        // Passing false marks a read outside a transaction; the signal lets coroutine cancellation
        // stop the query.
        return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }
}
