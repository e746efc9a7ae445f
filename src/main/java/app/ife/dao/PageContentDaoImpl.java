/*
 * Runs reads and writes for the ife_page_content table through Room coroutines. The insert path
 * wraps the insertion adapter in a transaction and completes the continuation with the new row id.
 * The read path binds a section id into a pooled query, maps each cursor row to an IFEPageContent,
 * and releases the cursor and the query in a finally block. Both methods return whatever
 * CoroutinesRoom.execute returns, which under Kotlin's suspend convention may be a suspension
 * marker rather than the result itself.
 */
package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class PageContentDaoImpl implements PageContentDao {

    /**
     * Database used by both callables; the transaction calls and query execution all go through
     * this field.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * Builds the INSERT statement for one entity; it is used only inside insertInTransaction.
     */
    public final PageContentInsertionAdapter insertionAdapter;

    /**
     * The field and the insertion adapter are bound to the same database instance, so inserts and
     * reads hit the same database.
     */
    public PageContentDaoImpl(@NonNull AIDataBase aIDataBase) {
        this.database = aIDataBase;
        this.insertionAdapter = new PageContentInsertionAdapter(aIDataBase);
        new PageContentDeletionAdapter(aIDataBase);
        new PageContentUpdateAdapter(aIDataBase);
    }

    @Override
    public final Object insert(final IFEPageContent aIFEPageContent, kotlin.coroutines.Continuation<? super Long> $completion) {
        // Passing true selects Room's transaction context for the write; the Long id from
        // insertInTransaction becomes the continuation's result.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            @NonNull
            public final Object call() {
                return PageContentDaoImpl.insertInTransaction(PageContentDaoImpl.this, aIFEPageContent);
            }
        }, $completion);
    }

    @Override
    public final Object getContentsBySectionId(int sectionId, kotlin.coroutines.Continuation<? super List<IFEPageContent>> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> map = androidx.room.RoomSQLiteQuery.queryPool;
        // Takes a pooled query with one bind slot; it must be handed back with release(), which
        // the finally block does.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ife_page_content WHERE section_id = ?", 1);
        // Slot numbers start at 1. Example: sectionId 3 makes the query match rows whose
        // section_id is 3.
        statement.bindLong(1, sectionId);
        // Passed to both the query and execute, so cancelling the coroutine can cancel the running
        // query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            @NonNull
            public final Object call() {
                Cursor cursor = androidx.room.util.DBUtil.query(PageContentDaoImpl.this.database, statement, false, cancellationSignal);
                ArrayList<IFEPageContent> list;
                try {
                    // Column positions are looked up once by name before the loop; a missing
                    // column throws here, before any row is read, and the finally still runs.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int videoUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "video_url");
                    int imageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int headingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "heading");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int disclaimerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "disclaimer");
                    int linkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int sectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "section_id");
                    // Capacity is the row count, so an empty result yields an empty list, never
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // Nullable text columns become null strings; id and section_id are read as
                        // plain ints.
                        String videoUrl = cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String heading = cursor.isNull(headingIndex) ? null : cursor.getString(headingIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String disclaimer = cursor.isNull(disclaimerIndex) ? null : cursor.getString(disclaimerIndex);
                        String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                        int contentSectionId = cursor.getInt(sectionIdIndex);
                        list.add(new IFEPageContent(id, videoUrl, imageUrl, heading, description, disclaimer, link, contentSectionId));
                    }
                } finally {
                    // The cursor is closed and statement.release() is called even when reading fails
                    // midway.
                    cursor.close();
                    statement.release();
                }
                return list;
            }
        };
        // Passing false runs the read without a transaction; the cancellation signal ties query
        // cancellation to the coroutine.
        return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    /**
     * Begins a transaction, inserts, and marks success before endTransaction. If the insert
     * throws, success is never set, endTransaction rolls the write back, and the exception reaches
     * the caller.
     */
    private static Object insertInTransaction(PageContentDaoImpl pageContentDaoImpl, IFEPageContent iFEPageContent) {
        Object insertedId;
        pageContentDaoImpl.database.beginTransaction();
        try {
            // insertAndReturnId gives the rowid of the inserted row as a Long.
            insertedId = pageContentDaoImpl.insertionAdapter.insertAndReturnId(iFEPageContent);
            pageContentDaoImpl.database.setTransactionSuccessful();
        } finally {
            pageContentDaoImpl.database.endTransaction();
        }
        return insertedId;
    }
}
