package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage;

public final class PageContentLanguageInsertionAdapter extends H4.k_2 {
    public PageContentLanguageInsertionAdapter(H4.w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif makes an id of 0 go in as NULL, so 0 means unset. Any other id is inserted as is,
        // and OR ABORT fails the statement on a clash.
        return "INSERT OR ABORT INTO `ife_content_language` (`id`,`original`,`translation`,`page_content_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object object) {
        IFEPageContentLanguage entity = (IFEPageContentLanguage) object;
        // Positions match the column list: 1 id, 2 original, 3 translation, 4 page_content_id. A
        // null original or translation takes the r0 branch.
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
    }
}
