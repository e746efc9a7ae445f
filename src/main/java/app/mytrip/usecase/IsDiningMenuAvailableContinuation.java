package app.mytrip.usecase;

import org.jetbrains.annotations.NotNull;

// ─── IS DINING MENU AVAILABLE ─────────────────────────────────────────────────────
// Continuation state for MyTripUseCase.isDiningMenuAvailable.

@tf.e_2(
        f = "MyTripUseCase.kt",
        l = 2367,
        m = "isDiningMenuAvailable",
        c = "com.solvotia.airindia.ui.features.mytrip.domain.usecase.MyTripUseCase"
)
public final class IsDiningMenuAvailableContinuation extends tf.c_2 {
    public Object result;
    /**
     * No saved fields beyond result and label, so nothing else has to survive the single
     * suspension.
     */
    public int label;

    public IsDiningMenuAvailableContinuation(MyTripUseCase outerUseCaseArg, rf.a_2<? super IsDiningMenuAvailableContinuation> completion) {
        super((rf.a_2) completion);
        this.outerUseCase = outerUseCaseArg;
    }

    public final MyTripUseCase outerUseCase;

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label tells isDiningMenuAvailable it is resuming rather than being
        // called anew.
        return MyTripUseCase.isDiningMenuAvailable(this.outerUseCase, null, this);
    }
}
