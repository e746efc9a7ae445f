package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent;

public final class KidsContentInserter extends H4.k_2 {
    @Override
    @NonNull
    public final String createQuery() {
        // An id of 0 is stored as NULL through nullif; title and image_url accept NULL.
        return "INSERT OR ABORT INTO `ife_kids_content` (`id`,`title`,`image_url`,`page_content_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object obj) {
        IFEPageKidsContent iFEPageKidsContent = (IFEPageKidsContent) obj;
        // G takes the value first and the index second, unlike v, which takes the index first.
        statement.G(iFEPageKidsContent.getId(), 1);
        if (iFEPageKidsContent.getTitle() == null) {
            statement.r0(2);
        } else {
            statement.v(2, iFEPageKidsContent.getTitle());
        }
        if (iFEPageKidsContent.getImageURL() == null) {
            statement.r0(3);
        } else {
            statement.v(3, iFEPageKidsContent.getImageURL());
        }
        statement.G(iFEPageKidsContent.getPageContentId(), 4);
    }

    public KidsContentInserter(H4.w_2 database) {
        super(database);
    }
}
