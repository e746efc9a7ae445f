/*
 * Returns one trip's stored data by calling myTripsDao.getTripData with a captured trip id. invoke
 * creates a copy bound to the supplied continuation and calls its invokeSuspend with Unit. The
 * body rethrows any failed incoming result, then returns the DAO's value as the coroutine result
 * without suspending. No mapping or validation of the id happens in this class.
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

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$getTripData$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class GetTripData extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final String $tripId;
    public final MyTripRepositoryImpl this$0;

    public GetTripData(MyTripRepositoryImpl myTripRepositoryImpl, String str, Continuation<? super GetTripData> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
        this.$tripId = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // The copy built here, not the receiver, is the instance invoke runs, so every captured
        // field must be passed along.
        return (Continuation<Unit>) (Continuation) new GetTripData(this.this$0, this.$tripId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<?> continuation) {
        return ((GetTripData) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Whether a missing trip yields null, an empty value or an exception depends entirely on
        // getTripData.
        return this.this$0.myTripsDao.getTripData(this.$tripId);
    }
}
