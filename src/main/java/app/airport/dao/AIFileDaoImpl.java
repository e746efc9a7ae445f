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
                // The statement is acquired before c() and released in the outer finally, so it is
                // returned even when execution throws.
                N4.f_2 acquire = statement.acquire();
                acquire.v(1, path);
                Unit result;
                try {
                    // Keep this order: c() before the delete, p() only after it succeeds, and k()
                    // always in finally.
                    db.c();
                    try {
                        acquire.z();
                        db.p();
                        result = Unit.a;
                    } finally {
                        db.k();
                    }
                } finally {
                    statement.release(acquire);
                }
                return result;
            }
        };
        // The work is handed to H4.f_2.c with the continuation, and its Object is returned
        // unchanged.
        return H4.f_2.c(this.database, callable, continuation);
    }

    @Override
    public final boolean exists(String path) {
        TreeMap<Integer, RoomSQLiteQuery> queries = RoomSQLiteQuery.F;
        // found is cleared only when EXISTS yields 0, and exists stays false if the cursor has no
        // row.
        boolean found = true;
        RoomSQLiteQuery query = RoomSQLiteQuery.a_2.a(1, "SELECT EXISTS(SELECT 1 FROM ai_files WHERE file_path = ?)");
        query.v(1, path);
        RoomDatabase db = this.database;
        db.b();
        boolean exists = false;
        Cursor cursor = L4.b_2.b(db, query, false);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) == 0) {
                    found = false;
                }
                exists = found;
            }
            return exists;
        } finally {
            // The cursor and the query are both released even if reading throws.
            cursor.close();
            query.o();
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
                // Same order as the delete: p() is skipped when the insert throws, but k() still
                // runs.
                db.c();
                try {
                    dao.insertAdapter.insert(file);
                    db.p();
                    return Unit.a;
                } finally {
                    db.k();
                }
            }
        };
        return H4.f_2.c(this.database, callable, continuation);
    }
}
