/*
 * Deletes one ife_content_language row by primary key: bind puts the entity's getId into the only
 * placeholder, so only that id decides the row and the other fields are ignored.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage;

public final class PageContentLanguageDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public PageContentLanguageDeletionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `ife_content_language` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
        statement.bindLong(1, ((IFEPageContentLanguage) object).getId());
    }
}
