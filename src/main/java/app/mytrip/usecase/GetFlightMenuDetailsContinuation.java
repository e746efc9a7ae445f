package app.mytrip.usecase;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

// ─── GET FLIGHT MENU DETAILS ──────────────────────────────────────────────────────
// Continuation state for MyTripUseCase.getFlightMenuDetails.

@tf.e_2(
        f = "MyTripUseCase.kt",
        l = {1417, 1418, 1419},
        m = "getFlightMenuDetails",
        c = "com.solvotia.airindia.ui.features.mytrip.domain.usecase.MyTripUseCase"
)
public final class GetFlightMenuDetailsContinuation extends tf.c_2 {
    public Object result;
    public int label;
    public MyTripUseCase savedUseCase;
    public Iterator iterator;


    public GetFlightMenuDetailsContinuation(MyTripUseCase outerUseCaseArg, rf.a_2<? super GetFlightMenuDetailsContinuation> completion) {
        super((rf.a_2) completion);
        this.outerUseCase = outerUseCaseArg;
    }

    public final MyTripUseCase outerUseCase;
    // Saved alongside iterator so each of the three suspension points can pick up the same request
    // when it resumes.
    public MenuDetailRequest menuDetailRequest;

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Resuming with the sign bit of label set makes getFlightMenuDetails reuse this object and
        // ignore the null request.
        return this.outerUseCase.getFlightMenuDetails(null, this);
    }
}
