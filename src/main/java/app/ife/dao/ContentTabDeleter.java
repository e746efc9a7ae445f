/*
 * Deletes one ife_content_tab row chosen by the id of the IFEPageContentTab passed in; its other
 * fields are ignored.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentTab;

public final class ContentTabDeleter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `ife_content_tab` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object obj) {
        // The id fills the only placeholder. An id with no matching row deletes nothing.
        statement.bindLong(1, ((IFEPageContentTab) obj).getId());
    }

    public ContentTabDeleter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
