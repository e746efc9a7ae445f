package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Data access for ife_content_language: a query by page content and a single insert. The insert
 * work is done in PageContentLanguageInsertCall.
 */
public final class PageContentLanguageDaoImpl implements PageContentLanguageDao {

    public final H4.w_2 database;

    public final PageContentLanguageInsertionAdapter insertionAdapter;

    public PageContentLanguageDaoImpl(@NonNull AIDataBase aIDataBase) {
        this.database = aIDataBase;
        this.insertionAdapter = new PageContentLanguageInsertionAdapter(aIDataBase);
        new PageContentLanguageDeletionAdapter(aIDataBase);
        new PageContentLanguageUpdateAdapter(aIDataBase);
    }

    @Override
    public final Object insert(IFEPageContentLanguage aIFEPageContentLanguage, Continuation $completion) {
        return H4.f_2.c(this.database, new PageContentLanguageInsertCall(this, aIFEPageContentLanguage), $completion);
    }

    @Override
    public final Object getLanguagesByPageContentId(int pageContentId, rf.a_2<? super List<IFEPageContentLanguage>> continuation) {
        TreeMap<Integer, H4.B_2> map = H4.B_2.F;
        // One placeholder, bound to the page content id. Content with no language rows gives an
        // empty list.
        H4.B_2 statement = H4.B_2.a_2.a(1, "SELECT * FROM ife_content_language WHERE page_content_id = ?");
        statement.G(pageContentId, 1);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            @NonNull
            public final Object call() {
                Cursor cursor = L4.b_2.b(PageContentLanguageDaoImpl.this.database, statement, false);
                ArrayList<IFEPageContentLanguage> list;
                try {
                    int idIndex = L4.a_2.b(cursor, "id");
                    int originalIndex = L4.a_2.b(cursor, "original");
                    int translationIndex = L4.a_2.b(cursor, "translation");
                    int pageContentIdIndex = L4.a_2.b(cursor, "page_content_id");
                    // Column positions are found once, before the loop. The list is sized to the
                    // row count.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // original and translation can be NULL and stay null. id and
                        // page_content_id are read with getInt and no null check.
                        String original = cursor.isNull(originalIndex) ? null : cursor.getString(originalIndex);
                        String translation = cursor.isNull(translationIndex) ? null : cursor.getString(translationIndex);
                        int languagePageContentId = cursor.getInt(pageContentIdIndex);
                        list.add(new IFEPageContentLanguage(id, original, translation, languagePageContentId));
                    }
                } finally {
                    // The cursor is closed and statement.o() is called even if a row throws. The
                    // list is returned only after all rows are read.
                    cursor.close();
                    statement.o();
                }
                return list;
            }
        };
        return H4.f_2.b(database, cancellationSignal, callable, continuation);
    }
}
