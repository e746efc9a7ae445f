/*
 * Holds the suspended state of MyTripUseCase.addOrRefreshTrip so the coroutine can stop at a
 * suspension point and later continue where it left off. Fields keep the values the method needs
 * after resuming, label records which step to resume at, and result carries the value delivered on
 * resume.
 */
package app.mytrip.usecase;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

// Continuation state for MyTripUseCase.addOrRefreshTrip.
@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "MyTripUseCase.kt",
        l = {1029, 1044},
        m = "addOrRefreshTrip",
        c = "com.solvotia.airindia.ui.features.mytrip.domain.usecase.MyTripUseCase"
)
public final class AddOrRefreshTripContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public MyTripUseCase savedUseCase;
    public String savedPnr;
    public String savedTripId;
    public String savedValue;
    public Function1 onSuccess;
    public Function1 onError;
    public AddOrRefreshTripContinuation(MyTripUseCase outerUseCaseArg, kotlin.coroutines.Continuation<? super AddOrRefreshTripContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.outerUseCase = outerUseCaseArg;
    }

    public final MyTripUseCase outerUseCase;

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resume of the saved state rather than a fresh call
        // into addOrRefreshTrip.
        this.label |= Integer.MIN_VALUE;
        return this.outerUseCase.addOrRefreshTrip((String) null, (String) null, (String) null, (Function1) null, (Function1) null, this);
    }
}
