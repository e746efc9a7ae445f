package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentTab;

public final class ContentTabUpdater extends H4.j_2 {
    @Override
    @NonNull
    public final String createQuery() {
        // Both id placeholders are bound from getId, so SET `id` rewrites the matched row's id to
        // itself.
        return "UPDATE OR ABORT `ife_content_tab` SET `id` = ?,`tab_name` = ?,`page_content_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object obj) {
        IFEPageContentTab iFEPageContentTab = (IFEPageContentTab) obj;
        statement.G(iFEPageContentTab.getId(), 1);
        // Null tab names take the r0 branch; v only ever receives non-null strings.
        if (iFEPageContentTab.getTabName() == null) {
            statement.r0(2);
        } else {
            statement.v(2, iFEPageContentTab.getTabName());
        }
        statement.G(iFEPageContentTab.getPageContentId(), 3);
        statement.G(iFEPageContentTab.getId(), 4);
    }

    public ContentTabUpdater(H4.w_2 database) {
        super(database);
    }
}
