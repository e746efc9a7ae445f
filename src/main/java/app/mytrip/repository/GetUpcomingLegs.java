/*
 * Fetches legs for one trip through legsDao.getUpcomingLegs, with the trip id captured at
 * construction, and returns the DAO's value as the coroutine result. invoke rebuilds the lambda
 * via create on the supplied continuation and runs invokeSuspend with Unit. invokeSuspend rethrows
 * a failed incoming result, then queries without suspending.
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

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$getUpcomingLegs$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class GetUpcomingLegs extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final String $tripId;
    public final MyTripRepositoryImpl this$0;

    // The trip id is kept as $tripId so each copy from create queries the same trip.
    public GetUpcomingLegs(MyTripRepositoryImpl myTripRepositoryImpl, String str, Continuation<? super GetUpcomingLegs> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
        this.$tripId = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetUpcomingLegs(this.this$0, this.$tripId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<?> continuation) {
        return ((GetUpcomingLegs) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Which legs count as upcoming is decided inside the DAO, for example relative to its own
        // notion of the current time.
        return this.this$0.legsDao.getUpcomingLegs(this.$tripId);
    }
}
