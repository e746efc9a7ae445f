/*
 * Fetches the legs of one trip by calling legsDao.getAllLegsForTrip with a captured trip id, and
 * makes the DAO's return value the coroutine's result. invoke clones the lambda onto the caller's
 * continuation through create and runs invokeSuspend with Unit. invokeSuspend rethrows a failed
 * incoming result, then returns the query result directly because nothing in the body suspends.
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

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$getAllLegsForTrip$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class GetAllLegsForTrip extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final String $tripId;
    public final MyTripRepositoryImpl this$0;

    // The trip id is held in $tripId so that create can pass it to the copy that actually runs.
    public GetAllLegsForTrip(MyTripRepositoryImpl myTripRepositoryImpl, String str, Continuation<? super GetAllLegsForTrip> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
        this.$tripId = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetAllLegsForTrip(this.this$0, this.$tripId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<?> continuation) {
        return ((GetAllLegsForTrip) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Because this call does not suspend, the value returned here is never the
        // COROUTINE_SUSPENDED marker, and callers receive the DAO's object as is.
        return this.this$0.legsDao.getAllLegsForTrip(this.$tripId);
    }
}
