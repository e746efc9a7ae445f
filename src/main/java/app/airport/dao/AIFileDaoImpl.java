/*
 * Room data access for the ai_files table, addressed by file_path: insert an AIFile, delete by
 * path, and check whether a path is stored. insert and deleteByPath are suspending. Each wraps its
 * write in a Callable that opens a transaction, commits and ends it. The Callable is then handed
 * to Room's coroutine executor with the caller's continuation. exists instead runs a blocking
 * query on the calling thread. The constructor creates the insert adapter and the shared delete
 * statement once, and all three operations use the same database.
 */
package app.airport.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.models.aiDownloader.AIFile;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AIFileDaoImpl implements AIFileDao {
    public final RoomDatabase database;
    /**
     * Reused for every insert; its INSERT OR REPLACE overwrites a clashing row instead of failing.
     */
    public final AIFileInsertAdapter insertAdapter;
    public final AIFileDeleteStatement deleteStatement;

    public AIFileDaoImpl(@NonNull AIDataBase dataBase) {
        this.database = dataBase;
        this.insertAdapter = new AIFileInsertAdapter(dataBase);
        this.deleteStatement = new AIFileDeleteStatement(dataBase);
    }

    @Override
    public final Object deleteByPath(String path, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            @NonNull
            public final Object call() {
                AIFileDaoImpl dao = AIFileDaoImpl.this;
                SharedSQLiteStatement statement = dao.deleteStatement;
                RoomDatabase db = dao.database;
                // Borrows the one compiled DELETE shared by all callers; the outer finally must
                // release it even if the delete throws, or later calls cannot reuse it.
                androidx.sqlite.db.SupportSQLiteStatement acquire = statement.acquire();
                // Index 1 is the only placeholder in "DELETE FROM ai_files WHERE file_path = ?".
                acquire.bindString(1, path);
                Unit result;
                try {
                    db.beginTransaction();
                    try {
                        // The affected-row count is ignored, so deleting a path that is not stored
                        // just removes 0 rows without error.
                        acquire.executeUpdateDelete();
                        // Without this mark, endTransaction rolls the delete back.
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statement.release(acquire);
                }
                return result;
            }
        };
        // The work is handed to androidx.room.CoroutinesRoom.c with the continuation, and its Object is returned
        // unchanged.
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final boolean exists(String path) {
        TreeMap<Integer, RoomSQLiteQuery> queries = RoomSQLiteQuery.queryPool;
        boolean found = true;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM ai_files WHERE file_path = ?)", 1);
        query.bindString(1, path);
        RoomDatabase db = this.database;
        // Room check against running this blocking query from inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        boolean exists = false;
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
        try {
            // EXISTS yields one row holding 1 or 0; 1 keeps found true, and 0 turns it false, so
            // the method returns false.
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) == 0) {
                    found = false;
                }
                exists = found;
            }
            return exists;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Object insert(AIFile file, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            @NonNull
            public final Object call() {
                AIFileDaoImpl dao = AIFileDaoImpl.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    // The adapter binds id and file_path, then runs its INSERT OR REPLACE inside
                    // this transaction.
                    dao.insertAdapter.insert(file);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        // Same executor path as deleteByPath, with true marking the work as transactional.
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
