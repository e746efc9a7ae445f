/*
 * Keeps the state of one suspended run of getOldBoardingPassPnrAndLastName: a step label, the last
 * value the run was resumed with, and slots for a PNR and two lists. On resume, invokeSuspend
 * stores that value, flags the label and calls the lookup again with this object as its
 * continuation.
 */
package app.boardingpass.dao;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Continuation state of the suspend call
 * {@code BoardingPassDao.DefaultImpls.getOldBoardingPassPnrAndLastName}.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.solvotia.airindia.ui.features.boardingpass.data.local.BoardingPassDao$DefaultImpls",
        f = "BoardingPassDao.kt",
        l = {56}, /* 0x38 */
        m = "getOldBoardingPassPnrAndLastName"
)
public final class BoardingPassPnrLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public String pnr;

    public ArrayList passes;

    public ArrayList lastNames;

    public Object result;

    public int label;

    // Not meant to be used; always fails.
    public BoardingPassPnrLookupContinuation() {
        super(null);
        throw null;
    }

    public BoardingPassPnrLookupContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes
        // Integer.MIN_VALUE | 1 and the low bits survive.
        this.label |= Integer.MIN_VALUE;
        return BoardingPassDao.DefaultImpls.getOldBoardingPassPnrAndLastName(
                null, null, this);
    }

}
