package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPage;

public final class PageUpdater extends H4.j_2 {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE OR ABORT `ife_page` SET `id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object obj) {
        IFEPage iFEPage = (IFEPage) obj;
        // Both placeholders get the same id, so the UPDATE can only match a row and rewrite its id
        // to itself.
        statement.G(iFEPage.getId(), 1);
        statement.G(iFEPage.getId(), 2);
    }

    public PageUpdater(H4.w_2 database) {
        super(database);
    }
}
