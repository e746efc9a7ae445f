package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPage;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for ife_page; each write runs its adapter between c() and k() on the shared H4.w_2.
 */
public final class PageDaoImpl implements PageDao {
    public final PageDeleter __deletionAdapterOfIFEPage;
    public final PageInserter pageInserter;
    public final H4.w_2 database;

    public PageDaoImpl(@NonNull AIDataBase database) {
        this.database = database;
        this.pageInserter = new PageInserter(database);
        this.__deletionAdapterOfIFEPage = new PageDeleter(database);
        new PageUpdater(database);
    }

    @Override // app.ife.dao.PageDao
    public final Object deletePage(final IFEPage iFEPage, Continuation<? super Unit> continuation) {
        return H4.f_2.c(this.database, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                H4.w_2 roomDatabase = PageDaoImpl.this.database;
                roomDatabase.c();
                try {
                    // handle runs before p(), so p() is skipped when the delete throws; k() still
                    // runs in finally.
                    PageDaoImpl.this.__deletionAdapterOfIFEPage.handle(iFEPage);
                    roomDatabase.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.k();
                }
            }
        }, continuation);
    }

    @Override // app.ife.dao.PageDao
    public final Object insertPage(final IFEPage iFEPage, Continuation<? super Long> continuation) {
        return H4.f_2.c(this.database, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Long call() {
                H4.w_2 roomDatabase = PageDaoImpl.this.database;
                roomDatabase.c();
                try {
                    // Same order as deletePage: p() only after a successful insert, k() on every
                    // exit.
                    long insertAndReturnId = PageDaoImpl.this.pageInserter.insertAndReturnId(iFEPage);
                    roomDatabase.p();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    roomDatabase.k();
                }
            }
        }, continuation);
    }

    @Override // app.ife.dao.PageDao
    public final Object getAllPages(Continuation<? super List<IFEPage>> continuation) {
        final TreeMap<Integer, H4.B_2> treeMap = H4.B_2.F;
        // Zero placeholders, so nothing is bound before the query runs.
        final H4.B_2 acquire = H4.B_2.a_2.a(0, "SELECT * FROM ife_page");
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return H4.f_2.b(this.database, cancellationSignal, new Callable<List<IFEPage>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final List<IFEPage> call() {
                Cursor query = L4.b_2.b(PageDaoImpl.this.database, acquire, false);
                try {
                    int columnIndexOrThrow = L4.a_2.b(query, "id");
                    // An empty ife_page table gives an empty list rather than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new IFEPage(query.getInt(columnIndexOrThrow)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // acquire is released only after the cursor closes, even if reading a row
                    // throws.
                    acquire.o();
                }
            }
        }, continuation);
    }
}
