/*
 * Asks legsDao.getUpcomingLegsInBetweenTimeStamps for legs within a range given by two captured
 * timestamp strings, and returns the DAO's value as the coroutine result. The repository and both
 * bounds are copied by create into every instance invoke runs. invokeSuspend rethrows a failed
 * incoming result, then issues the single non-suspending query.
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

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$getUpcomingLegsInBetweenTimeStamps$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class GetUpcomingLegsInBetweenTimeStamps extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    // Upper bound of the range, kept as the raw string the caller gave.
    public final String $endTimestamp;
    public final String $startTimestamp;
    public final MyTripRepositoryImpl this$0;

    // str is the start and str2 the end; a caller passing (end, start) would send an inverted
    // range to the DAO.
    public GetUpcomingLegsInBetweenTimeStamps(MyTripRepositoryImpl myTripRepositoryImpl, String str, String str2, Continuation<? super GetUpcomingLegsInBetweenTimeStamps> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
        this.$startTimestamp = str;
        this.$endTimestamp = str2;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetUpcomingLegsInBetweenTimeStamps(this.this$0, this.$startTimestamp, this.$endTimestamp, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<?> continuation) {
        return ((GetUpcomingLegsInBetweenTimeStamps) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Bounds are forwarded in start, end order and are not validated, so an empty or inverted
        // range is left for the query to handle.
        return this.this$0.legsDao.getUpcomingLegsInBetweenTimeStamps(this.$startTimestamp, this.$endTimestamp);
    }
}
