/*
 * Resumption state for a suspending lookup of legs with boarding passes. It holds the owner, a
 * legs slot, the latest result and a state label, and when resumed it feeds itself back into
 * getLegsWithBoardingPass.
 */
package app.airindia.boardingpass;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.boardingpass.domain.usecase.BoardingPassUseCase", f = "BoardingPassUseCase.kt", l = 362, m = "getLegsWithBoardingPass")
public final class BoardingPassLegsContinuation extends ContinuationImpl {
    public List legs;
    public final BoardingPassUseCase repository;
    public Object result;
    public int stateLabel;

    /**
     * The given continuation becomes the parent that the superclass resumes once this call
     * completes.
     */
    public BoardingPassLegsContinuation(BoardingPassUseCase boardingPassUseCase, kotlin.coroutines.Continuation<? super BoardingPassLegsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.repository = boardingPassUseCase;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Store the result and flag the resume before re-entering the suspending function.
        this.result = obj;
        // 0x80000000 is the int sign bit, so the OR leaves the lower label bits unchanged.
        this.stateLabel |= 0x80000000;
        return this.repository.getLegsWithBoardingPass(null, this);
    }
}
