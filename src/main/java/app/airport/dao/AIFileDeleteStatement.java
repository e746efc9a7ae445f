/*
 * Supplies the parameterized delete by file_path that AIFileDaoImpl.deleteByPath acquires, binds
 * and releases around each call.
 */
package app.airport.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class AIFileDeleteStatement extends SharedSQLiteStatement {
    public AIFileDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM ai_files WHERE file_path = ?";
    }
}
