/*
 * Updates one trip's register-trip marker through myTripsDao.updateIsRegisterTripCalled, using a
 * trip id captured at construction. invoke rebuilds the lambda on the caller's continuation
 * through create and runs invokeSuspend with Unit. The body rethrows a failed incoming result,
 * makes the DAO call without suspending and returns Unit.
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

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$updateIsRegisterTripCalled$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class UpdateIsRegisterTripCalled extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The only per-call input; the value written for this trip is chosen inside the DAO method,
    // which takes no flag here.
    public final String $tripId;
    public final MyTripRepositoryImpl this$0;

    public UpdateIsRegisterTripCalled(MyTripRepositoryImpl myTripRepositoryImpl, String str, Continuation<? super UpdateIsRegisterTripCalled> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
        this.$tripId = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Forwards the captured id so the copy updates the same trip.
        return (Continuation<Unit>) (Continuation) new UpdateIsRegisterTripCalled(this.this$0, this.$tripId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateIsRegisterTripCalled) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Calling this twice for the same id just repeats the same DAO call; this class adds no
        // guard against repeats.
        this.this$0.myTripsDao.updateIsRegisterTripCalled(this.$tripId);
        return Unit.INSTANCE;
    }
}
