/*
 * Saves the progress of MyTripUseCase.fetchDiningMenuData across its suspension points: the use
 * case, the current FlightMenuRequest and a live Iterator are kept in fields, so a loop paused by
 * suspension continues with the next element instead of restarting.
 */
package app.mytrip.usecase;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

// ─── FETCH DINING MENU DATA ──────────────────────────────────────────────────────
// Continuation state for MyTripUseCase.fetchDiningMenuData.

@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "MyTripUseCase.kt",
        l = {1358, 1372, 1374},
        m = "fetchDiningMenuData",
        c = "com.solvotia.airindia.ui.features.mytrip.domain.usecase.MyTripUseCase"
)
public final class FetchDiningMenuDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public MyTripUseCase savedUseCase;
    public FlightMenuRequest flightMenuRequest;
    public Iterator iterator;

    public FetchDiningMenuDataContinuation(MyTripUseCase outerUseCaseArg, kotlin.coroutines.Continuation<? super FetchDiningMenuDataContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.outerUseCase = outerUseCaseArg;
    }

    public final MyTripUseCase outerUseCase;

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the static form, which takes the use case as an explicit first argument;
        // the sign bit set on label just before marks this entry as a resume.
        return MyTripUseCase.fetchDiningMenuData(this.outerUseCase, null, this);
    }
}
