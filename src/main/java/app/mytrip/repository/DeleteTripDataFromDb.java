/*
 * Removes one trip's stored data through myTripsDao.deleteTripData, forwarding a trip id and a
 * keepPersonalised flag exactly as given. Both values are captured at construction and copied by
 * create into every fresh instance, so each run sees the same pair. invoke chains create and
 * invokeSuspend. The body checks the incoming result, makes one non-suspending DAO call and
 * returns Unit.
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

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$deleteTripDataFromDb$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class DeleteTripDataFromDb extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Passed straight through as the DAO's second argument; what it keeps or removes is decided
    // inside deleteTripData, not here.
    public final boolean $keepPersonalised;
    public final String $tripId;
    public final MyTripRepositoryImpl this$0;

    // Argument order is repository, trip id, then flag; swapping the id and flag positions would
    // not compile, but two call sites passing different flags get independent instances.
    public DeleteTripDataFromDb(MyTripRepositoryImpl myTripRepositoryImpl, String str, boolean z, Continuation<? super DeleteTripDataFromDb> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
        this.$tripId = str;
        this.$keepPersonalised = z;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Both captures must be forwarded here, since the instance that actually runs is this
        // copy, not the one invoke was called on.
        return (Continuation<Unit>) (Continuation) new DeleteTripDataFromDb(this.this$0, this.$tripId, this.$keepPersonalised, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteTripDataFromDb) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.this$0.myTripsDao.deleteTripData(this.$tripId, this.$keepPersonalised);
        return Unit.INSTANCE;
    }
}
