package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPage;

public final class PageInserter extends H4.k_2 {
    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL; any other id is inserted as given.
        return "INSERT OR ABORT INTO `ife_page` (`id`) VALUES (nullif(?, 0))";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object obj) {
        statement.G(((IFEPage) obj).getId(), 1);
    }

    public PageInserter(H4.w_2 database) {
        super(database);
    }
}
