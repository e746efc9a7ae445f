/*
 * Keeps the state of MyTripUseCase.updateAllTripDbAndRegisterTrip across its suspension points:
 * the use case, MyTrips and current TripsData live in fields, with label naming the step to
 * resume. On resume, invokeSuspend stores the delivered value in result, sets the resume bit and
 * re-enters the static method with the use case as its first argument.
 */
package app.mytrip.usecase;

import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips;
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData;

import org.jetbrains.annotations.NotNull;

// ─── REFRESH / PERSIST TRIP DATA ─────────────────────────────────────────────────
// Continuation state for MyTripUseCase.updateAllTripDbAndRegisterTrip.

@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "MyTripUseCase.kt",
        l = {818, 820, 822, 827, 846},
        m = "updateAllTripDbAndRegisterTrip",
        c = "com.solvotia.airindia.ui.features.mytrip.domain.usecase.MyTripUseCase"
)
public final class UpdateAllTripDbAndRegisterTripContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public MyTripUseCase savedUseCase;
    public MyTrips myTrips;
    // Kept here rather than recomputed, so data read before a suspension is the same data used
    // after it.
    public TripsData tripsData;

    public UpdateAllTripDbAndRegisterTripContinuation(MyTripUseCase outerUseCaseArg, kotlin.coroutines.Continuation<? super UpdateAllTripDbAndRegisterTripContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.outerUseCase = outerUseCaseArg;
    }

    public final MyTripUseCase outerUseCase;

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return MyTripUseCase.updateAllTripDbAndRegisterTrip(this.outerUseCase, null, this);
    }
}
