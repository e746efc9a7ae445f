/*
 * Holds the suspended state of a coroutine call into
 * ConcessionSync.DefaultImpls.saveConcessionData: its fields keep values that must survive a
 * suspension, and invokeSuspend re-enters that function with this object as its continuation.
 */
package app.bookflight.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.bookflight.data.local.ConcessionaryDao$DefaultImpls", f = "ConcessionaryDao.kt", l = {37, 43, 50, 59}, m = "deleteAndInsertConcessionDetails")
public final class ConcessionDeleteAndInsertContinuation extends ContinuationImpl {
    public Object classTypes;
    public long categoryId;
    public long typeId;
    public Object result;
    public int labelBits;
    public ConcessionSync dao;
    public Object categoryDetails;
    public Object entity;

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Stores the resume value and sets the top bit of labelBits, leaving its lower bits
        // untouched, before handing control back to saveConcessionData.
        this.labelBits |= Integer.MIN_VALUE;
        return ConcessionSync.DefaultImpls.saveConcessionData(dao, (java.util.List) categoryDetails, this);
    }

    public ConcessionDeleteAndInsertContinuation() {
        super((Continuation) null);
        // This constructor always fails
        throw null;
    }

    public ConcessionDeleteAndInsertContinuation(Continuation completion) {
        super(completion);
    }
}
