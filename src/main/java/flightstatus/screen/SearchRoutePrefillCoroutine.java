/*
 * Coroutine body that copies the origin and destination of the tab data's route into two Compose
 * mutable states, so readers of those states see the prefilled route. It has no suspension point,
 * so invokeSuspend finishes in one call and returns Unit. create builds a fresh instance bound to
 * the same captured data and states, and invoke builds one and runs it at once.
 */
package flightstatus.screen;

import androidx.compose.runtime.MutableState;

import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.flightstatus.presentation.screen.FlightStatusKt$FlightSearch$8$2$3", f = "FlightStatus.kt", l = {}, m = "invokeSuspend")
public final class SearchRoutePrefillCoroutine extends SuspendLambda implements Function2 {
    // Captured tab data and target states, set only in the constructor and copied into every
    // instance that create builds.
    public final SearchFlightTabData $data;
    public final MutableState<String> $destination;
    public final MutableState<String> $origin;

    public SearchRoutePrefillCoroutine(SearchFlightTabData searchFlightTabData, MutableState<String> mutableState, MutableState<String> mutableState2, Continuation<? super SearchRoutePrefillCoroutine> continuation) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.$data = searchFlightTabData;
        this.$origin = mutableState;
        this.$destination = mutableState2;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per start keeps each run's continuation state separate from this one.
        return (Continuation<Unit>) (Continuation) new SearchRoutePrefillCoroutine(this.$data, this.$origin, this.$destination, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object other, Object other2) {
        // The scope argument is only cast and passed along; the body does not use it.
        return ((SearchRoutePrefillCoroutine) (Object) create((CoroutineScope) other, (Continuation) other2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // written.
        ResultKt.throwOnFailure(obj);
        MutableState<String> mutableStateOrigin = this.$origin;
        String routeOrigin = this.$data.getRouteTravelData().getOrigin();
        // Origin is written before destination.
        mutableStateOrigin.setValue(routeOrigin);
        MutableState<String> mutableStateDestination = this.$destination;
        String routeDestination = this.$data.getRouteTravelData().getDestination();
        mutableStateDestination.setValue(routeDestination);
        return Unit.INSTANCE;
    }
}
