/*
 * Runs one coroutine step that builds the storage key for a single flight segment from four
 * captured strings, passes the DAO's observeFlightStatus result for that key to B_2.O, and returns
 * that value. The repository and the strings are captured at construction. For each run, create
 * copies them into a new instance, and invoke chains create into invokeSuspend, so runs share no
 * state.
 */
package app.calmeno.data;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import of.B_2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.calmeNo.data.repository.CaltaRixRepositoryImpl$getLastUpdatedTime$2", f = "CaltaRixRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class LastUpdatedTimeCoroutine extends SuspendLambda implements Function2 {
    // Captured arguments; they never change after construction and create passes them on as they
    // are.
    public final String $journeyFlightId;
    public final String $scheduledDepartureDate;
    public final String $segmentDepartureCode;
    public final String $segmentdestinationCode;
    public final CaltaRixRepositoryImpl this$0;

    public LastUpdatedTimeCoroutine(CaltaRixRepositoryImpl repository, String scheduledDepartureDate, String journeyFlightId, String segmentDepartureCode, String segmentDestinationCode, Continuation<? super LastUpdatedTimeCoroutine> continuation) {
        // Arity 2 matches Function2: a scope and a completion continuation.
        super(2, (Continuation) continuation);
        this.this$0 = repository;
        this.$scheduledDepartureDate = scheduledDepartureDate;
        this.$journeyFlightId = journeyFlightId;
        this.$segmentDepartureCode = segmentDepartureCode;
        this.$segmentdestinationCode = segmentDestinationCode;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
        // The value argument is ignored; only the completion differs from this instance.
        return (Continuation<Unit>) (Continuation) new LastUpdatedTimeCoroutine(this.this$0, this.$scheduledDepartureDate, this.$journeyFlightId, this.$segmentDepartureCode, this.$segmentdestinationCode, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Passing Unit as the result means throwOnFailure has nothing to rethrow on this step.
        return ((LastUpdatedTimeCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the key is built. The key joins date, flight id,
        // departure code and destination code in that order with no separator, so "D", "F", "X",
        // "Y" gives "DFXY".
        ResultKt.throwOnFailure(result);
        // The stored entry is keyed by the four flight identifiers joined together.
        return B_2.O(this.this$0.flightDataDao.observeFlightStatus(this.$scheduledDepartureDate + this.$journeyFlightId + this.$segmentDepartureCode + this.$segmentdestinationCode));
    }
}
