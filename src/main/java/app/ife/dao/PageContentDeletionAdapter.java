package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContent;

public final class PageContentDeletionAdapter extends H4.j_2 {
    public PageContentDeletionAdapter(H4.w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Deletes by id alone. Every other field of the passed content is ignored, and an unknown
        // id deletes nothing.
        return "DELETE FROM `ife_page_content` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object object) {
        statement.G(((IFEPageContent) object).getId(), 1);
    }
}
