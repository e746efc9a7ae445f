/*
 * Adapts the suspend lookup getOldBoardingPassPnrAndLastName to a Function1. The DAO and PNR are
 * fixed at construction, and invoke passes them along with the continuation it is given, which
 * must be a kotlin.coroutines.Continuation or the cast fails.
 */
package app.boardingpass.dao;

import kotlin.jvm.functions.Function1;

/**
 * Captures the DAO and the PNR and forwards the continuation to
 * {@code BoardingPassDao.DefaultImpls.getOldBoardingPassPnrAndLastName}.
 */
public final class BoardingPassPnrLookupLambda implements Function1 {

    public final BoardingPassDaoImpl dao;
    public final String pnr;

    public BoardingPassPnrLookupLambda(BoardingPassDaoImpl dao, String pnr) {
        this.dao = dao;
        this.pnr = pnr;
    }

    @Override
    public final Object invoke(Object continuation) {
        return BoardingPassDao.DefaultImpls.getOldBoardingPassPnrAndLastName(
                dao, pnr, (kotlin.coroutines.Continuation) continuation);
    }

}
