/*
 * Deletes stored trip-card data for one trip id as a single coroutine step, through the enclosing
 * repository's myTripsDao. The caller supplies the repository and id. invoke rebuilds the lambda
 * through create on the given continuation, then runs invokeSuspend, which checks the incoming
 * result, makes the DAO call without suspending and returns Unit.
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
 * The debug metadata ties debugger frames to the repository's deleteOldTripCardDataFromDb lambda;
 * the empty l array records that the body has no suspension points.
 */
@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$deleteOldTripCardDataFromDb$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class DeleteOldTripCardDataFromDb extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $tripId;
    public final MyTripRepositoryImpl this$0;

    // Arity 2 matches the Function2 shape of scope plus continuation; the captured trip id is
    // reused by create for each new instance.
    public DeleteOldTripCardDataFromDb(MyTripRepositoryImpl myTripRepositoryImpl, String str, Continuation<? super DeleteOldTripCardDataFromDb> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
        this.$tripId = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteOldTripCardDataFromDb(this.this$0, this.$tripId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteOldTripCardDataFromDb) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A plain DAO call with no continuation argument, so any exception it throws leaves
        // invokeSuspend unchanged.
        this.this$0.myTripsDao.deleteOldTripCardData(this.$tripId);
        return Unit.INSTANCE;
    }
}
