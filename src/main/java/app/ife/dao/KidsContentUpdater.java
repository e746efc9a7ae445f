package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent;

public final class KidsContentUpdater extends H4.j_2 {
    @Override
    @NonNull
    public final String createQuery() {
        // Five placeholders: four for SET in column order, and the fifth repeats id for WHERE.
        return "UPDATE OR ABORT `ife_kids_content` SET `id` = ?,`title` = ?,`image_url` = ?,`page_content_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object obj) {
        IFEPageKidsContent iFEPageKidsContent = (IFEPageKidsContent) obj;
        statement.G(iFEPageKidsContent.getId(), 1);
        if (iFEPageKidsContent.getTitle() == null) {
            statement.r0(2);
        } else {
            statement.v(2, iFEPageKidsContent.getTitle());
        }
        if (iFEPageKidsContent.getImageURL() == null) {
            statement.r0(3);
        } else {
            statement.v(3, iFEPageKidsContent.getImageURL());
        }
        statement.G(iFEPageKidsContent.getPageContentId(), 4);
        // Bound from the same getId as placeholder 1, so the SET never moves a row to a new id.
        statement.G(iFEPageKidsContent.getId(), 5);
    }

    public KidsContentUpdater(H4.w_2 database) {
        super(database);
    }
}
