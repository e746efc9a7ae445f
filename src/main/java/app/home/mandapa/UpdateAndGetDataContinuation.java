/*
 * Continuation object for a suspending call in ContextualMandapaCardUseCase. When resumed,
 * invokeSuspend saves the resumed value in state and sets the top bit of labelMask while keeping
 * its other bits. It then re-enters the static loadDestinationsData with the captured use case,
 * false, and itself as the continuation.
 */
package app.home.mandapa;

import org.jetbrains.annotations.NotNull;

@tf.e_2(c = "com.solvotia.airindia.ui.features.home.domain.usecase.ContextualMandapaCardUseCase", f = "ContextualMandapaCardUseCase.kt", l = 78, m = "updateAndGetData")
public final class UpdateAndGetDataContinuation extends tf.c_2 {
    public int labelMask;
    public ContextualMandapaCardUseCase firstUseCase;
    public ContextualMandapaCardUseCase secondUseCase;
    public Object state;
    public final ContextualMandapaCardUseCase useCase;

    public UpdateAndGetDataContinuation(ContextualMandapaCardUseCase useCase2, rf.a_2<? super UpdateAndGetDataContinuation> continuation) {
        super((rf.a_2) continuation);
        this.useCase = useCase2;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.state = obj;
        this.labelMask |= Integer.MIN_VALUE;
        return ContextualMandapaCardUseCase.loadDestinationsData(this.useCase, false, this);
    }
}
