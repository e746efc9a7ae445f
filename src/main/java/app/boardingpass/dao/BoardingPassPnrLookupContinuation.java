package app.boardingpass.dao;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Continuation state of the suspend call
 * {@code BoardingPassDao.DefaultImpls.getOldBoardingPassPnrAndLastName}.
 */
@tf.e_2(
        c = "com.solvotia.airindia.ui.features.boardingpass.data.local.BoardingPassDao$DefaultImpls",
        f = "BoardingPassDao.kt",
        l = {56}, /* 0x38 */
        m = "getOldBoardingPassPnrAndLastName"
)
public final class BoardingPassPnrLookupContinuation extends tf.c_2 {

    public String pnr;

    public ArrayList passes;

    public ArrayList lastNames;

    public Object result;

    // Resume point of the suspend call; invokeSuspend sets its top bit before re-entering.
    public int label;

    // Not meant to be used; always fails.
    public BoardingPassPnrLookupContinuation() {
        super(null);
        throw null;
    }

    public BoardingPassPnrLookupContinuation(rf.a_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumption, so the called function reuses it
        // instead of treating the call as a fresh one.
        this.label |= Integer.MIN_VALUE;
        return BoardingPassDao.DefaultImpls.getOldBoardingPassPnrAndLastName(
                null, null, this);
    }

}
