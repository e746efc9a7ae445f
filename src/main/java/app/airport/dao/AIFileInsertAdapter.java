/*
 * Binds an AIFile into the INSERT OR REPLACE used by AIFileDaoImpl.insert. On a conflicting key,
 * the existing ai_files row is replaced rather than the insert failing.
 */
package app.airport.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.models.aiDownloader.AIFile;

public final class AIFileInsertAdapter extends EntityInsertionAdapter {
    public AIFileInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object entity) {
        AIFile file = (AIFile) entity;
        // Positions follow the column list in createQuery: 1 is id, 2 is file_path.
        statement.bindLong(1, file.getId());
        statement.bindString(2, file.getFilePath());
    }

    @Override
    @NonNull
    public final String createQuery() {
        // an id of 0 is stored as NULL
        return "INSERT OR REPLACE INTO `ai_files` (`id`,`file_path`) VALUES (nullif(?, 0),?)";
    }
}
