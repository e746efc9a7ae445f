/*
 * Records where MyTripUseCase.getFlightMenuDetails stopped when it suspends; iterator keeps the
 * loop position and menuDetailRequest the request in use, so the next resume carries on from the
 * step saved in label.
 */
package app.mytrip.usecase;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

// ─── GET FLIGHT MENU DETAILS ──────────────────────────────────────────────────────
// Continuation state for MyTripUseCase.getFlightMenuDetails.

@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "MyTripUseCase.kt",
        l = {1417, 1418, 1419},
        m = "getFlightMenuDetails",
        c = "com.solvotia.airindia.ui.features.mytrip.domain.usecase.MyTripUseCase"
)
public final class GetFlightMenuDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public MyTripUseCase savedUseCase;
    public Iterator iterator;


    public GetFlightMenuDetailsContinuation(MyTripUseCase outerUseCaseArg, kotlin.coroutines.Continuation<? super GetFlightMenuDetailsContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.outerUseCase = outerUseCaseArg;
    }

    public final MyTripUseCase outerUseCase;
    public MenuDetailRequest menuDetailRequest;

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Sets result first, then the resume bit, then re-enters the method with this object as
        // its continuation; the method reads both fields, so that order must hold.
        return this.outerUseCase.getFlightMenuDetails(null, this);
    }
}
