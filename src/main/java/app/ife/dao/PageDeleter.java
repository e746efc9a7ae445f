package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPage;

/**
 * Deletes the ife_page row whose id matches; an unmatched id deletes nothing and is not an error.
 */
public final class PageDeleter extends H4.j_2 {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `ife_page` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object obj) {
        statement.G(((IFEPage) obj).getId(), 1);
    }

    public PageDeleter(H4.w_2 database) {
        super(database);
    }
}
