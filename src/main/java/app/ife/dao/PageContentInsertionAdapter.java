package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContent;

public final class PageContentInsertionAdapter extends H4.k_2 {
    public PageContentInsertionAdapter(H4.w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // An id of 0 is stored as NULL through nullif, so 0 means unset. Any other id is inserted
        // as given, and a clash aborts the statement.
        return "INSERT OR ABORT INTO `ife_page_content` (`id`,`video_url`,`image_url`,`heading`,`description`,`disclaimer`,`link`,`section_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object object) {
        IFEPageContent entity = (IFEPageContent) object;
        // Positions 1 to 8 follow the column list. id and section_id are always bound with G. Each
        // of the six text fields takes the r0 branch when it is null and v otherwise.
        statement.G(entity.getId(), 1);
        if (entity.getVideoURL() == null) {
            statement.r0(2);
        } else {
            statement.v(2, entity.getVideoURL());
        }
        if (entity.getImageURL() == null) {
            statement.r0(3);
        } else {
            statement.v(3, entity.getImageURL());
        }
        if (entity.getHeading() == null) {
            statement.r0(4);
        } else {
            statement.v(4, entity.getHeading());
        }
        if (entity.getDescription() == null) {
            statement.r0(5);
        } else {
            statement.v(5, entity.getDescription());
        }
        if (entity.getDisclaimer() == null) {
            statement.r0(6);
        } else {
            statement.v(6, entity.getDisclaimer());
        }
        if (entity.getLink() == null) {
            statement.r0(7);
        } else {
            statement.v(7, entity.getLink());
        }
        statement.G(entity.getSectionId(), 8);
    }
}
