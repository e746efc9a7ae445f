/*
 * Runs personalizedTripDao.deleteAllPersonalizedTripData on the enclosing repository as one
 * coroutine step that takes no arguments besides the repository itself. invoke builds a fresh
 * instance bound to the caller's continuation via create, then calls invokeSuspend with Unit.
 * invokeSuspend rethrows a failed incoming result before touching the DAO, and returns Unit once
 * the call completes.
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

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$deletePersonalisedTripDataFromData$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class DeletePersonalisedTripDataFromDb extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MyTripRepositoryImpl this$0;

    // Only the repository is captured, so create can rebuild an equivalent instance from this$0
    // alone.
    public DeletePersonalisedTripDataFromDb(MyTripRepositoryImpl myTripRepositoryImpl, Continuation<? super DeletePersonalisedTripDataFromDb> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeletePersonalisedTripDataFromDb(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeletePersonalisedTripDataFromDb) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure throws only when obj is a failed Result; invoke always passes
        // Unit.INSTANCE, so on that path the check never fires.
        ResultKt.throwOnFailure(obj);
        this.this$0.personalizedTripDao.deleteAllPersonalizedTripData();
        return Unit.INSTANCE;
    }
}
