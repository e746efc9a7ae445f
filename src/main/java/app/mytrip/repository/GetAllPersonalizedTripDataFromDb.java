/*
 * Reads personalised-trip data from the repository's personalizedTripDao and returns whatever
 * getAllPersonalizedTripData yields as the coroutine result. No query parameters are captured,
 * only the repository. invoke creates a fresh instance tied to the given continuation and runs its
 * invokeSuspend with Unit. invokeSuspend first lets throwOnFailure surface any failed result, then
 * performs the single synchronous read.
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

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$getAllPersonalizedTripDataFromDb$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class GetAllPersonalizedTripDataFromDb extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final MyTripRepositoryImpl this$0;

    public GetAllPersonalizedTripDataFromDb(MyTripRepositoryImpl myTripRepositoryImpl, Continuation<? super GetAllPersonalizedTripDataFromDb> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
    }

    // The scope argument obj is ignored because the body never uses the coroutine scope; only
    // this$0 is copied.
    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetAllPersonalizedTripDataFromDb(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<?> continuation) {
        return ((GetAllPersonalizedTripDataFromDb) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Returned without transformation, so empty or null handling is whatever the DAO method
        // provides.
        return this.this$0.personalizedTripDao.getAllPersonalizedTripData();
    }
}
