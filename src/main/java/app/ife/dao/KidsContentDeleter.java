/*
 * Deletes one ife_kids_content row chosen by the id of the IFEPageKidsContent given. Its title,
 * image URL and page content id are not used.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent;

public final class KidsContentDeleter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `ife_kids_content` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object obj) {
        // The id fills the single placeholder. If no row has that id, nothing is deleted.
        statement.bindLong(1, ((IFEPageKidsContent) obj).getId());
    }

    public KidsContentDeleter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
