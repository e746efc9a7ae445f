/*
 * Deletes one ife_page_content row matching the entity's id; bind fills the single placeholder
 * from getId, so the entity's other fields play no part in choosing the row.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContent;

public final class PageContentDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public PageContentDeletionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `ife_page_content` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
        statement.bindLong(1, ((IFEPageContent) object).getId());
    }
}
