/*
 * Writes a TripsData object to storage through myTripsDao.updateTripsData as one coroutine step,
 * with the object captured at construction. create passes that same reference into each copy that
 * invoke runs. invokeSuspend rethrows a failed incoming result, makes one non-suspending DAO call
 * and returns Unit, so callers get no value back from the update.
 */
package app.mytrip.repository;

import kotlinx.coroutines.CoroutineScope;

import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$updateMyTripsDataToDb$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class UpdateMyTripsDataToDb extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Kept by reference; the instance is not copied between construction and the DAO call.
    public final TripsData $tripsData;
    public final MyTripRepositoryImpl this$0;

    // Only the repository and the data object are captured; no trip id is needed because the DAO
    // call takes the whole TripsData.
    public UpdateMyTripsDataToDb(MyTripRepositoryImpl myTripRepositoryImpl, TripsData tripsData, Continuation<? super UpdateMyTripsDataToDb> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
        this.$tripsData = tripsData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateMyTripsDataToDb(this.this$0, this.$tripsData, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateMyTripsDataToDb) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Any failure here escapes invokeSuspend directly, so callers needing partial-failure
        // handling must catch around the coroutine.
        this.this$0.myTripsDao.updateTripsData(this.$tripsData);
        return Unit.INSTANCE;
    }
}
