/*
 * Carries the state of MyTripUseCase.getBoardingPassList between suspensions. The boardingPasses
 * list gathers results while iterator keeps the loop position, and tripsData and boardingPass hold
 * the element being handled, so each resume adds to the same list rather than building a new one.
 */
package app.mytrip.usecase;

import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass;
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

// ─── GET BOARDING PASS LIST ───────────────────────────────────────────────────────
// Continuation state for MyTripUseCase.getBoardingPassList.

@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "MyTripUseCase.kt",
        l = {2599, 2605},
        m = "getBoardingPassList",
        c = "com.solvotia.airindia.ui.features.mytrip.domain.usecase.MyTripUseCase"
)
public final class GetBoardingPassListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public MyTripUseCase savedUseCase;
    public Iterator iterator;
    public TripsData tripsData;
    public BoardingPass boardingPass;
    public ArrayList boardingPasses;

    public GetBoardingPassListContinuation(MyTripUseCase outerUseCaseArg, kotlin.coroutines.Continuation<? super GetBoardingPassListContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.outerUseCase = outerUseCaseArg;
    }

    public final MyTripUseCase outerUseCase;

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // OR-ing Integer.MIN_VALUE leaves the low bits, the saved step, untouched while marking
        // the call as a resume; for example step 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return MyTripUseCase.getBoardingPassList(this.outerUseCase, null, null, this);
    }
}
