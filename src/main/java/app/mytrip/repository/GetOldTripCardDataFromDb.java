/*
 * Loads trip-card data through myTripsDao.getOldTripCardData and hands that value back as the
 * coroutine's result. Only the repository is captured, and create rebuilds an instance from it for
 * every invoke. invoke then runs invokeSuspend with Unit. invokeSuspend checks for a failed
 * incoming result, makes the one synchronous DAO call and returns its value unchanged.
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

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$getOldTripCardDataFromDb$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class GetOldTripCardDataFromDb extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final MyTripRepositoryImpl this$0;

    // The continuation passed here becomes this lambda's completion, the place its result is
    // delivered when it is resumed through the coroutine machinery.
    public GetOldTripCardDataFromDb(MyTripRepositoryImpl myTripRepositoryImpl, Continuation<? super GetOldTripCardDataFromDb> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetOldTripCardDataFromDb(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<?> continuation) {
        return ((GetOldTripCardDataFromDb) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // No filtering or mapping happens here, so any ordering or empty-result behaviour comes
        // from the DAO query.
        return this.this$0.myTripsDao.getOldTripCardData();
    }
}
