package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentTab;

/**
 * Deletes the ife_content_tab row matched by id alone; an unmatched id deletes nothing and is not
 * an error.
 */
public final class ContentTabDeleter extends H4.j_2 {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `ife_content_tab` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object obj) {
        statement.G(((IFEPageContentTab) obj).getId(), 1);
    }

    public ContentTabDeleter(H4.w_2 database) {
        super(database);
    }
}
