/*
 * Stores the state of MyTripUseCase.getCheckInStateOfBound while it is suspended: the bound list,
 * the current Bounds, its legs and the CheckInEnum worked out so far are kept in fields so they
 * are still available after resumption.
 */
package app.mytrip.usecase;

import com.solvotia.airindia.ui.core.helper.CheckInEnum;
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds;

import java.util.List;

import org.jetbrains.annotations.NotNull;

// Continuation state for MyTripUseCase.getCheckInStateOfBound.
@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "MyTripUseCase.kt",
        l = 1946,
        m = "getCheckInStateOfBound",
        c = "com.solvotia.airindia.ui.features.mytrip.domain.usecase.MyTripUseCase"
)
public final class GetCheckInStateOfBoundContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public MyTripUseCase savedUseCase;
    public List boundList;
    public Bounds bounds;
    public List legs;
    public CheckInEnum checkInState;

    public GetCheckInStateOfBoundContinuation(MyTripUseCase outerUseCaseArg, kotlin.coroutines.Continuation<? super GetCheckInStateOfBoundContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.outerUseCase = outerUseCaseArg;
    }

    public final MyTripUseCase outerUseCase;

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The returned value is either the method's result or the coroutine suspension marker, and
        // is passed back up unchanged.
        return this.outerUseCase.getCheckInStateOfBound(null, null, null, this);
    }
}
