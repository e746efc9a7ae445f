/*
 * Implements IfeSectionDao over Room coroutines for the ife_section table. getSections binds a
 * page id into a pooled query and, on a cancellable read, maps each row's id, index, section_name
 * and page_id into an IFESection. insertSection wraps the insertion adapter in a transaction and
 * completes with the new row id. Both hand their callables to CoroutinesRoom.execute, whose return
 * value stands for the suspended result.
 */
package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFESection;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class SectionDaoImpl implements IfeSectionDao {

    /**
     * Shared by both callables; the insert callable uses it directly for its transaction calls.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * Used only by insertSection.
     */
    public final SectionInsertAdapter insertionAdapter;

    public SectionDaoImpl(@NonNull AIDataBase aIDataBase) {
        this.database = aIDataBase;
        this.insertionAdapter = new SectionInsertAdapter(aIDataBase);
        new SectionDeleteAdapter(aIDataBase);
        new SectionUpdateAdapter(aIDataBase);
    }

    @Override
    public final Object getSections(int pageId, kotlin.coroutines.Continuation<? super List<IFESection>> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> map = androidx.room.RoomSQLiteQuery.queryPool;
        // One bind slot; example: pageId 4 selects rows with page_id 4.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ife_section WHERE page_id = ?", 1);
        statement.bindLong(1, pageId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            @NonNull
            public final Object call() {
                Cursor cursor = androidx.room.util.DBUtil.query(SectionDaoImpl.this.database, statement, false, cancellationSignal);
                ArrayList<IFESection> list;
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Column lookups by name throw if a column is missing, before any row is
                    // mapped.
                    int indexIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "index");
                    int sectionNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "section_name");
                    int pageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "page_id");
                    // Sized from the row count; zero rows give an empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // index is nullable, so it is boxed into an Integer and a NULL becomes
                        // null rather than 0.
                        Integer index = cursor.isNull(indexIndex) ? null : Integer.valueOf(cursor.getInt(indexIndex));
                        String sectionName = cursor.isNull(sectionNameIndex) ? null : cursor.getString(sectionNameIndex);
                        int sectionPageId = cursor.getInt(pageIdIndex);
                        list.add(new IFESection(id, index, sectionName, sectionPageId));
                    }
                } finally {
                    // This finally runs even if reading a row throws, so the cursor is always
                    // closed and statement.release() is always called. The list is returned only after
                    // every row has been read.
                    cursor.close();
                    statement.release();
                }
                return list;
            }
        };
        // Passing false runs the read outside a transaction; the signal lets coroutine
        // cancellation stop the query.
        return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertSection(IFESection section, kotlin.coroutines.Continuation<? super Long> continuation) {
        Callable callable = new Callable() {
            @Override
            @NonNull
            public final Object call() {
                // The transaction opens first so that a failed insert rolls back: without
                // setTransactionSuccessful, endTransaction in the finally discards the write and
                // the exception propagates.
                database.beginTransaction();
                Long insertedId;
                try {
                    // insertAndReturnId yields the inserted rowid as a Long, which becomes the
                    // continuation's result.
                    insertedId = insertionAdapter.insertAndReturnId(section);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return insertedId;
            }
        };
        // Passing true runs the callable in Room's transaction context.
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
