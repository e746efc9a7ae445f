/*
 * Holds only result and label for MyTripUseCase.isDiningMenuAvailable, as no other locals are
 * saved across its suspension; invokeSuspend records the delivered result, flags a resume by
 * setting the sign bit of label, and calls the static method with the use case passed explicitly.
 */
package app.mytrip.usecase;

import org.jetbrains.annotations.NotNull;

// ─── IS DINING MENU AVAILABLE ─────────────────────────────────────────────────────
// Continuation state for MyTripUseCase.isDiningMenuAvailable.

@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "MyTripUseCase.kt",
        l = 2367,
        m = "isDiningMenuAvailable",
        c = "com.solvotia.airindia.ui.features.mytrip.domain.usecase.MyTripUseCase"
)
public final class IsDiningMenuAvailableContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Low bits give the step to resume at; the sign bit is the resume flag.
     */
    public int label;

    public IsDiningMenuAvailableContinuation(MyTripUseCase outerUseCaseArg, kotlin.coroutines.Continuation<? super IsDiningMenuAvailableContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.outerUseCase = outerUseCaseArg;
    }

    public final MyTripUseCase outerUseCase;

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return MyTripUseCase.isDiningMenuAvailable(this.outerUseCase, null, this);
    }
}
