/*
 * Continuation object for a suspending call in ContextualMandapaCardUseCase. When resumed,
 * invokeSuspend stores the resumed value in result and sets the top bit of resultMask, keeping its
 * other bits. It then calls getBoardingPasses again, with null and itself as the continuation.
 */
package app.home.mandapa;

import org.jetbrains.annotations.NotNull;

@tf.e_2(c = "com.solvotia.airindia.ui.features.home.domain.usecase.ContextualMandapaCardUseCase", f = "ContextualMandapaCardUseCase.kt", l = 214, m = "getBoardingPass")
public final class GetBoardingPassContinuation extends tf.c_2 {
    public Object result;
    public int resultMask;
    public final ContextualMandapaCardUseCase useCase;

    public GetBoardingPassContinuation(ContextualMandapaCardUseCase useCase2, rf.a_2<? super GetBoardingPassContinuation> continuation) {
        super((rf.a_2) continuation);
        this.useCase = useCase2;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.resultMask |= Integer.MIN_VALUE;
        return this.useCase.getBoardingPasses(null, this);
    }
}
