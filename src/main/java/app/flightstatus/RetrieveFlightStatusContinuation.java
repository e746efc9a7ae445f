/*
 * Holds the suspended state of the retrieveFlightStatus coroutine in FlightStatusUseCaseImpl: the
 * outer use case, the flow collector kept across suspension, the last result and the resume label.
 */
package app.flightstatus;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.flightstatus.domain.usecase.FlightStatusUseCase", f = "FlightStatusUseCase.kt", l = {592, 596}, m = "retrieveFlightStatus")
public final class RetrieveFlightStatusContinuation extends ContinuationImpl {

    public FlowCollector collector;
    public Object result;
    public final FlightStatusUseCaseImpl this$0;
    public int label;

    public RetrieveFlightStatusContinuation(FlightStatusUseCaseImpl flightStatusUseCaseImpl, Continuation<? super RetrieveFlightStatusContinuation> continuation) {
        super(continuation);
        this.this$0 = flightStatusUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumption, so the method reuses this object and reads its
        // saved state rather than the null arguments.
        this.label |= Integer.MIN_VALUE;
        return FlightStatusUseCaseImpl.retrieveFlightStatus(this.this$0, null, null, null, null, this);
    }
}
