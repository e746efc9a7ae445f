package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent;

/**
 * Matches on id only, so two objects with the same id delete the same row.
 */
public final class KidsContentDeleter extends H4.j_2 {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `ife_kids_content` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object obj) {
        statement.G(((IFEPageKidsContent) obj).getId(), 1);
    }

    public KidsContentDeleter(H4.w_2 database) {
        super(database);
    }
}
