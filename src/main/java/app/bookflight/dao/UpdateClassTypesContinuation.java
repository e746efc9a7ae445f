/*
 * Holds the suspended state of a syncClassTypes call so it can resume where it stopped. The sync
 * target, the list, the iterator position and the current ClassType are kept between suspensions,
 * and label records the resume point.
 */
package app.bookflight.dao;

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.solvotia.airindia.ui.features.bookflight.data.local.BookFlightDao$DefaultImpls",
    f = "BookFlightDao.kt",
    l = {44, 71, 77},
    m = "updateClassTypes"
)
public final class UpdateClassTypesContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public ClassTypeSync classTypeSync;

    public List classTypes;

    public Iterator iterator;

    public ClassType classType;

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Stores the resumed value, sets the sign bit of label, and calls syncClassTypes again
        // with this same object so the call carries on from the saved state.
        this.label |= Integer.MIN_VALUE;
        return classTypeSync.syncClassTypes(classTypes, this);
    }

    public UpdateClassTypesContinuation() {
        super((Continuation) null);
        throw new NullPointerException();
    }

    public UpdateClassTypesContinuation(Continuation completion) {
        super(completion);
    }
}
