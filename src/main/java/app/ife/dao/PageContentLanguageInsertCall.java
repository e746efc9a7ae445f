/*
 * Callable that inserts one IFEPageContentLanguage in a transaction on the DAO's database and
 * returns Unit.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PageContentLanguageInsertCall implements Callable {
    public final PageContentLanguageDaoImpl dao;
    public final IFEPageContentLanguage language;

    public PageContentLanguageInsertCall(PageContentLanguageDaoImpl aDao, IFEPageContentLanguage aLanguage) {
        this.dao = aDao;
        this.language = aLanguage;
    }

    @Override
    @NonNull
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.language);
            this.dao.database.setTransactionSuccessful();
            // The return value is computed before finally runs endTransaction, which commits
            // because success was set; if insert throws, the flag stays unset and the insert is
            // rolled back.
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
