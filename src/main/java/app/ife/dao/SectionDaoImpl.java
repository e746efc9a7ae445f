package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFESection;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Data access for ife_section rows: a query by page id and a single-row insert, both run against
 * the database held here.
 */
public final class SectionDaoImpl implements IfeSectionDao {

    public final H4.w_2 database;

    public final SectionInsertAdapter insertionAdapter;

    public SectionDaoImpl(@NonNull AIDataBase aIDataBase) {
        this.database = aIDataBase;
        this.insertionAdapter = new SectionInsertAdapter(aIDataBase);
        new SectionDeleteAdapter(aIDataBase);
        new SectionUpdateAdapter(aIDataBase);
    }

    @Override
    public final Object getSections(int pageId, rf.a_2<? super List<IFESection>> continuation) {
        TreeMap<Integer, H4.B_2> map = H4.B_2.F;
        // One placeholder, bound on the next line to the page id. A page with no sections gives an
        // empty list, never null.
        H4.B_2 statement = H4.B_2.a_2.a(1, "SELECT * FROM ife_section WHERE page_id = ?");
        statement.G(pageId, 1);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            @NonNull
            public final Object call() {
                Cursor cursor = L4.b_2.b(SectionDaoImpl.this.database, statement, false);
                ArrayList<IFESection> list;
                try {
                    int idIndex = L4.a_2.b(cursor, "id");
                    int indexIndex = L4.a_2.b(cursor, "index");
                    int sectionNameIndex = L4.a_2.b(cursor, "section_name");
                    int pageIdIndex = L4.a_2.b(cursor, "page_id");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // index and section_name can be NULL, so they are checked first and kept
                        // as null. id and page_id are read without that check.
                        Integer index = cursor.isNull(indexIndex) ? null : Integer.valueOf(cursor.getInt(indexIndex));
                        String sectionName = cursor.isNull(sectionNameIndex) ? null : cursor.getString(sectionNameIndex);
                        int sectionPageId = cursor.getInt(pageIdIndex);
                        list.add(new IFESection(id, index, sectionName, sectionPageId));
                    }
                } finally {
                    // This finally runs even if reading a row throws, so the cursor is always
                    // closed and statement.o() is always called. The list is returned only after
                    // every row has been read.
                    cursor.close();
                    statement.o();
                }
                return list;
            }
        };
        // A new cancellation signal is made for each call and passed along with the query.
        return H4.f_2.b(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insert(IFESection section, rf.a_2<? super Long> continuation) {
        Callable callable = new Callable() {
            @Override
            @NonNull
            public final Object call() {
                // p() is reached only if the insert returns normally. k() runs in the finally
                // whether or not the insert throws.
                database.c();
                Long insertedId;
                try {
                    // The value the adapter returns is what this method hands back.
                    insertedId = insertionAdapter.insertAndReturnId(section);
                    database.p();
                } finally {
                    database.k();
                }
                return insertedId;
            }
        };
        return H4.f_2.c(database, callable, continuation);
    }
}
