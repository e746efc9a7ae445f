package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage;

public final class PageContentLanguageDeletionAdapter extends H4.j_2 {
    public PageContentLanguageDeletionAdapter(H4.w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Rows are matched by id only. The original, translation and page_content_id of the passed
        // row are ignored.
        return "DELETE FROM `ife_content_language` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object object) {
        statement.G(((IFEPageContentLanguage) object).getId(), 1);
    }
}
