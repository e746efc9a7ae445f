/*
 * Keeps the suspended state of the retrieveFlightSchedule coroutine in FlightStatusUseCaseImpl so
 * the method can pause and resume. Its fields hold the values that must survive a suspension, such
 * as the flow collector and the use case, and label records where to resume.
 */
package app.flightstatus;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.flightstatus.domain.usecase.FlightStatusUseCase", f = "FlightStatusUseCase.kt", l = {863, 869}, m = "retrieveFlightSchedule")
public final class RetrieveFlightScheduleContinuation extends ContinuationImpl {

    public FlowCollector collector;
    public FlightStatusUseCaseImpl useCase;
    public Object result;
    public final FlightStatusUseCaseImpl this$0;
    public int label;

    public RetrieveFlightScheduleContinuation(FlightStatusUseCaseImpl flightStatusUseCaseImpl, Continuation<? super RetrieveFlightScheduleContinuation> continuation) {
        super(continuation);
        this.this$0 = flightStatusUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, so the method reuses this
        // object and its saved state instead of the null arguments.
        this.label |= Integer.MIN_VALUE;
        return FlightStatusUseCaseImpl.retrieveFlightSchedule(this.this$0, null, null, null, null, null, null, this);
    }
}
