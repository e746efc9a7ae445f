package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContent;

public final class PageContentUpdateAdapter extends H4.j_2 {
    public PageContentUpdateAdapter(H4.w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // The WHERE id is the ninth placeholder. SET also rewrites id, so both positions must
        // carry the same value. A missing id updates no row.
        return "UPDATE OR ABORT `ife_page_content` SET `id` = ?,`video_url` = ?,`image_url` = ?,`heading` = ?,`description` = ?,`disclaimer` = ?,`link` = ?,`section_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object object) {
        IFEPageContent entity = (IFEPageContent) object;
        statement.G(entity.getId(), 1);
        if (entity.getVideoURL() == null) {
            statement.r0(2);
        } else {
            statement.v(2, entity.getVideoURL());
        }
        if (entity.getImageURL() == null) {
            statement.r0(3);
        } else {
            statement.v(3, entity.getImageURL());
        }
        if (entity.getHeading() == null) {
            statement.r0(4);
        } else {
            statement.v(4, entity.getHeading());
        }
        if (entity.getDescription() == null) {
            statement.r0(5);
        } else {
            statement.v(5, entity.getDescription());
        }
        if (entity.getDisclaimer() == null) {
            statement.r0(6);
        } else {
            statement.v(6, entity.getDisclaimer());
        }
        if (entity.getLink() == null) {
            statement.r0(7);
        } else {
            statement.v(7, entity.getLink());
        }
        statement.G(entity.getSectionId(), 8);
        // This must match the id bound at position 1. Otherwise the matched row would take a
        // different id.
        statement.G(entity.getId(), 9);
    }
}
