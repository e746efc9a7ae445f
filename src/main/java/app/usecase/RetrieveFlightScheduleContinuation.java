/*
 * Continuation object for FlightScheduleUseCase's retrieveFlightSchedule suspend function. It
 * keeps the values the function needs across its suspensions. When resumed, it stores the result
 * and re-enters the function with itself as the continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.flightschedule.domain.usecase.FlightScheduleUseCase", f = "FlightScheduleUseCase.kt", l = {73, 79}, m = "retrieveFlightSchedule")
public final class RetrieveFlightScheduleContinuation extends ContinuationImpl {
    // Records which suspension point the function resumes from.
    public int label;
    // The use case and the collector are saved so that emission can go on to the same
    // FlowCollector after a suspension.
    public FlightScheduleUseCase savedUseCase;
    public FlowCollector flowCollector;
    public Object result;
    public final FlightScheduleUseCase this$0;

    public RetrieveFlightScheduleContinuation(FlightScheduleUseCase flightScheduleUseCase, Continuation<? super RetrieveFlightScheduleContinuation> continuation) {
        this.this$0 = flightScheduleUseCase;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspend function with this object so it can pick up its saved fields and
        // result.
        return FlightScheduleUseCase.invokeRetrieveFlightSchedule(this.this$0, null, null, null, null, null, null, this);
    }
}
