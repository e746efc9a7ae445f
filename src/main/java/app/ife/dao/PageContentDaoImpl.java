package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Data access for ife_page_content: a query by section and a single insert that returns the
 * adapter's id.
 */
public final class PageContentDaoImpl implements PageContentDao {

    public final H4.w_2 database;

    public final PageContentInsertionAdapter insertionAdapter;

    public PageContentDaoImpl(@NonNull AIDataBase aIDataBase) {
        this.database = aIDataBase;
        this.insertionAdapter = new PageContentInsertionAdapter(aIDataBase);
        new PageContentDeletionAdapter(aIDataBase);
        new PageContentUpdateAdapter(aIDataBase);
    }

    @Override
    public final Object insert(final IFEPageContent aIFEPageContent, rf.a_2<? super Long> $completion) {
        return H4.f_2.c(this.database, new Callable() {
            @Override
            @NonNull
            public final Object call() {
                // The insert and its surrounding calls live in insertInTransaction, so this
                // Callable only forwards to it.
                return PageContentDaoImpl.insertInTransaction(PageContentDaoImpl.this, aIFEPageContent);
            }
        }, $completion);
    }

    @Override
    public final Object getContentsBySectionId(int sectionId, rf.a_2<? super List<IFEPageContent>> continuation) {
        TreeMap<Integer, H4.B_2> map = H4.B_2.F;
        // One placeholder, bound to the section id. A section with no content gives an empty list,
        // never null.
        H4.B_2 statement = H4.B_2.a_2.a(1, "SELECT * FROM ife_page_content WHERE section_id = ?");
        statement.G(sectionId, 1);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            @NonNull
            public final Object call() {
                Cursor cursor = L4.b_2.b(PageContentDaoImpl.this.database, statement, false);
                ArrayList<IFEPageContent> list;
                try {
                    int idIndex = L4.a_2.b(cursor, "id");
                    int videoUrlIndex = L4.a_2.b(cursor, "video_url");
                    int imageUrlIndex = L4.a_2.b(cursor, "image_url");
                    int headingIndex = L4.a_2.b(cursor, "heading");
                    int descriptionIndex = L4.a_2.b(cursor, "description");
                    int disclaimerIndex = L4.a_2.b(cursor, "disclaimer");
                    int linkIndex = L4.a_2.b(cursor, "link");
                    int sectionIdIndex = L4.a_2.b(cursor, "section_id");
                    // Column positions are found once before the loop. The list starts at the row
                    // count, so it is not regrown.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // Each of the six text columns can be NULL and is kept as null. id and
                        // section_id are read with getInt and no null check.
                        String videoUrl = cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String heading = cursor.isNull(headingIndex) ? null : cursor.getString(headingIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String disclaimer = cursor.isNull(disclaimerIndex) ? null : cursor.getString(disclaimerIndex);
                        String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                        int contentSectionId = cursor.getInt(sectionIdIndex);
                        list.add(new IFEPageContent(id, videoUrl, imageUrl, heading, description, disclaimer, link, contentSectionId));
                    }
                } finally {
                    // The cursor is closed and statement.o() is called even when reading fails
                    // midway.
                    cursor.close();
                    statement.o();
                }
                return list;
            }
        };
        return H4.f_2.b(database, cancellationSignal, callable, continuation);
    }

    /**
     * Runs the insert between c() and k(). p() is reached only when insertAndReturnId returns
     * normally, and k() runs even if it throws. The id is returned only in that normal case.
     */
    private static Object insertInTransaction(PageContentDaoImpl pageContentDaoImpl, IFEPageContent iFEPageContent) {
        Object insertedId;
        pageContentDaoImpl.database.c();
        try {
            insertedId = pageContentDaoImpl.insertionAdapter.insertAndReturnId(iFEPageContent);
            pageContentDaoImpl.database.p();
        } finally {
            pageContentDaoImpl.database.k();
        }
        return insertedId;
    }
}
