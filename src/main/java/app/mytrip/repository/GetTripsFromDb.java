/*
 * Produces the value of myTripsDao.getTrips as a one-step coroutine result, capturing nothing but
 * the enclosing repository. invoke clones it through create onto the caller's continuation and
 * runs invokeSuspend with Unit. invokeSuspend rethrows a failed incoming result, then returns the
 * DAO value directly.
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

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$getTripsFromDb$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class GetTripsFromDb extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final MyTripRepositoryImpl this$0;

    // Super is given arity 2 because the lambda is invoked as a Function2 of scope and
    // continuation.
    public GetTripsFromDb(MyTripRepositoryImpl myTripRepositoryImpl, Continuation<? super GetTripsFromDb> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetTripsFromDb(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<?> continuation) {
        return ((GetTripsFromDb) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Calls getTrips, not getAllTrips; GetAllTripsFromDb is the path that reads the other
        // query.
        return this.this$0.myTripsDao.getTrips();
    }
}
