/*
 * Builds and binds the full-row update of one ife_kids_content row, matched by the entity's id.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent;

public final class KidsContentUpdater extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // OR ABORT means a constraint failure undoes this statement and throws.
        return "UPDATE OR ABORT `ife_kids_content` SET `id` = ?,`title` = ?,`image_url` = ?,`page_content_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object obj) {
        IFEPageKidsContent iFEPageKidsContent = (IFEPageKidsContent) obj;
        statement.bindLong(1, iFEPageKidsContent.getId());
        if (iFEPageKidsContent.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iFEPageKidsContent.getTitle());
        }
        // Like the title, a null image URL is stored as SQL NULL.
        if (iFEPageKidsContent.getImageURL() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, iFEPageKidsContent.getImageURL());
        }
        statement.bindLong(4, iFEPageKidsContent.getPageContentId());
        // The fifth placeholder is the WHERE id, bound to the same value as the first, so the id
        // column is rewritten with its own value. For example, id 4 updates only the row whose id
        // is 4.
        statement.bindLong(5, iFEPageKidsContent.getId());
    }

    public KidsContentUpdater(androidx.room.RoomDatabase database) {
        super(database);
    }
}
