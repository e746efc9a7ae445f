/*
 * Queries legsDao.getUpcomingBound with a start time and an end time captured as strings, and
 * returns the DAO value as the coroutine result. create copies both bounds and the repository into
 * a new instance for each invoke. invoke then runs invokeSuspend with Unit. invokeSuspend rethrows
 * a failed incoming result and makes one non-suspending call.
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

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$getUpcomingBoundFromLegs$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class GetUpcomingBoundFromLegs extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final String $endTime;
    public final String $startTime;
    public final MyTripRepositoryImpl this$0;

    // The first string becomes $startTime and the second $endTime; passing them in reverse order
    // swaps the bounds the DAO receives.
    public GetUpcomingBoundFromLegs(MyTripRepositoryImpl myTripRepositoryImpl, String str, String str2, Continuation<? super GetUpcomingBoundFromLegs> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
        this.$startTime = str;
        this.$endTime = str2;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Both time strings are forwarded in start, end order so the copy queries the same range
        // as the original.
        return (Continuation<Unit>) (Continuation) new GetUpcomingBoundFromLegs(this.this$0, this.$startTime, this.$endTime, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<?> continuation) {
        return ((GetUpcomingBoundFromLegs) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The strings reach the DAO unparsed, so their format must match whatever the query
        // compares against.
        return this.this$0.legsDao.getUpcomingBound(this.$startTime, this.$endTime);
    }
}
