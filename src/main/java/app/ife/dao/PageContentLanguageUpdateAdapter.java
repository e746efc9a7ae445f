package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage;

public final class PageContentLanguageUpdateAdapter extends H4.j_2 {
    public PageContentLanguageUpdateAdapter(H4.w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // id is both set and matched. If no row has it, nothing changes. OR ABORT fails the
        // statement on a conflict.
        return "UPDATE OR ABORT `ife_content_language` SET `id` = ?,`original` = ?,`translation` = ?,`page_content_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object object) {
        IFEPageContentLanguage entity = (IFEPageContentLanguage) object;
        statement.G(entity.getId(), 1);
        if (entity.getOriginal() == null) {
            statement.r0(2);
        } else {
            statement.v(2, entity.getOriginal());
        }
        if (entity.getTranslation() == null) {
            statement.r0(3);
        } else {
            statement.v(3, entity.getTranslation());
        }
        statement.G(entity.getPageContentId(), 4);
        // This repeats the id from position 1. A different value would move the row to a new id.
        statement.G(entity.getId(), 5);
    }
}
