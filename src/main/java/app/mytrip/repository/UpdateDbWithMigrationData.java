/*
 * Applies migration data to one stored trip by calling myTripsDao.updateMigrationData with a trip
 * id and a CustomTripDataNew object. Both are captured at construction and copied by create into
 * each instance that invoke runs. invokeSuspend rethrows a failed incoming result, then makes the
 * single non-suspending update and returns Unit.
 */
package app.mytrip.repository;

import kotlinx.coroutines.CoroutineScope;

import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$updateDbWithMigrationData$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class UpdateDbWithMigrationData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $tripId;
    // Held by reference, as given to the constructor; this class neither copies nor inspects it.
    public final CustomTripDataNew $tripData;
    public final MyTripRepositoryImpl this$0;

    // Arguments arrive as id then data and are forwarded to the DAO in that same order.
    public UpdateDbWithMigrationData(MyTripRepositoryImpl myTripRepositoryImpl, String str, CustomTripDataNew customTripDataNew, Continuation<? super UpdateDbWithMigrationData> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
        this.$tripId = str;
        this.$tripData = customTripDataNew;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateDbWithMigrationData(this.this$0, this.$tripId, this.$tripData, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateDbWithMigrationData) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Whether an unknown trip id inserts, ignores or fails is decided by updateMigrationData,
        // not here.
        this.this$0.myTripsDao.updateMigrationData(this.$tripId, this.$tripData);
        return Unit.INSTANCE;
    }
}
