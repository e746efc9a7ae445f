/*
 * Returns the result of myTripsDao.getAllTrips as the value of a one-step coroutine that captures
 * only the enclosing repository. invoke routes through create so that each run has its own
 * continuation-bound instance, then calls invokeSuspend with Unit. invokeSuspend rethrows a failed
 * incoming result and then returns the DAO's value without suspending.
 */
package app.mytrip.repository;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The metadata's empty l array marks that no suspension point exists in this body.
 */
@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$getAllTripsFromDb$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class GetAllTripsFromDb extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final MyTripRepositoryImpl this$0;

    public GetAllTripsFromDb(MyTripRepositoryImpl myTripRepositoryImpl, Continuation<? super GetAllTripsFromDb> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetAllTripsFromDb(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<?> continuation) {
        return ((GetAllTripsFromDb) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This is a different DAO method from getTrips, which GetTripsFromDb calls; the two are
        // not interchangeable here.
        return this.this$0.myTripsDao.getAllTrips();
    }
}
