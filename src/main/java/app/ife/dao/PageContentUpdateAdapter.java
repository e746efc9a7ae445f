/*
 * Builds and binds an UPDATE that overwrites all eight columns of one ife_page_content row,
 * selected by the entity's id.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContent;

public final class PageContentUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public PageContentUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Nine placeholders: the eight SET columns in table order, then the WHERE id; OR ABORT
        // makes a constraint conflict throw and leaves the row unchanged.
        return "UPDATE OR ABORT `ife_page_content` SET `id` = ?,`video_url` = ?,`image_url` = ?,`heading` = ?,`description` = ?,`disclaimer` = ?,`link` = ?,`section_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
        IFEPageContent entity = (IFEPageContent) object;
        // Positions must line up with the SET list; each nullable text field is bound as SQL NULL
        // when null instead of going through bindString.
        statement.bindLong(1, entity.getId());
        if (entity.getVideoURL() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getVideoURL());
        }
        if (entity.getImageURL() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getImageURL());
        }
        if (entity.getHeading() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getHeading());
        }
        if (entity.getDescription() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getDescription());
        }
        if (entity.getDisclaimer() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getDisclaimer());
        }
        if (entity.getLink() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getLink());
        }
        statement.bindLong(8, entity.getSectionId());
        // Slot 9 is the WHERE key and repeats slot 1, so the row keeps its id; an id with no
        // matching row updates nothing.
        statement.bindLong(9, entity.getId());
    }
}
