/*
 * A Kotlin one-argument function whose kind picks the call: kind 0 passes receiver and arguments
 * to ConcessionSync.DefaultImpls.deleteAndInsertConcessionDetails as a ConcessionDaoImpl, and any
 * other kind to LoyaltyMinorDao_Impl.invokeClearAndInsert; the invoke argument is cast to the
 * Continuation each callee takes.
 */
package app.bookflight.dao;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao_Impl;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

final public class ConcessionDaoLambda implements Function1{
    public final List arguments;
    public final Object receiver;
    public final int kind;

    public ConcessionDaoLambda(int kind, Object receiver, List arguments){
        this.kind = kind;
        this.receiver = receiver;
        this.arguments = arguments;
    }

    @Override
    public Object invoke(Object it){
        switch (kind) {
            // The receiver's type must match kind, or the cast throws ClassCastException.
            default -> {
                return (Object) LoyaltyMinorDao_Impl.invokeClearAndInsert((LoyaltyMinorDao_Impl) receiver, arguments, (Continuation) it);
            }
            case 0 -> {
                return ConcessionSync.DefaultImpls.deleteAndInsertConcessionDetails((ConcessionDaoImpl) receiver, arguments, (Continuation) it);
            }
        }
    }
}
