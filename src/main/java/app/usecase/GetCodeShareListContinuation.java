/*
 * Continuation object for FlightScheduleUseCase's getCodeShareList suspend function. It holds the
 * state the function needs across a suspension. When resumed, it stores the incoming result and
 * calls back into the function with itself.
 */
package app.usecase;

import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.FlightSchedules;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.flightschedule.domain.usecase.FlightScheduleUseCase", f = "FlightScheduleUseCase.kt", l = {129, 129}, m = "getCodeShareList")
public final class GetCodeShareListContinuation extends ContinuationImpl {
    // Records which suspension point the function resumes from.
    public int label;
    // Kept here so this value survives a suspension and is available after resuming.
    public FlightSchedules flightSchedules;
    public Object result;
    public final FlightScheduleUseCase this$0;

    public GetCodeShareListContinuation(FlightScheduleUseCase flightScheduleUseCase, Continuation<? super GetCodeShareListContinuation> continuation) {
        this.this$0 = flightScheduleUseCase;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Passes itself back so the function can restore its saved state from these fields.
        return FlightScheduleUseCase.invokeGetCodeShareList(this.this$0, null, this);
    }
}
