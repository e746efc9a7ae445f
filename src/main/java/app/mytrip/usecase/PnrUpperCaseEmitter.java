package app.mytrip.usecase;

import com.solvotia.airindia.ui.core.data.remote.Resource;
import com.solvotia.airindia.ui.core.data.remote.Status;
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData;

import java.util.Locale;

import kotlin.Unit;

/**
 * Flow collector that, when a {@link Resource} with status SUCCESS is emitted, passes the
 * upper-cased PNR of the trip to the use case's repository.
 */
public final class PnrUpperCaseEmitter<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final TripsData trips;
    public final MyTripUseCase useCase;

    public PnrUpperCaseEmitter(TripsData trips, MyTripUseCase value) {
        this.trips = trips;
        this.useCase = value;
    }

    @Override
    public final Object emit(Object result, kotlin.coroutines.Continuation continuation) {
        if (((Resource) result).getStatus() == Status.SUCCESS) {
            String key = this.trips.getPnr();
            if (key != null) {
                // Locale.ROOT keeps casing independent of the device locale; with a Turkish
                // default, "i" would not become "I".
                String upperPnr = key.toUpperCase(Locale.ROOT);
                Object saveResult = this.useCase.tripRepository.savePnr(upperPnr);
                // COROUTINE_SUSPENDED is passed on so the collector suspends until the save
                // finishes. Any other result completes with Unit.
                return saveResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? saveResult : Unit.INSTANCE;
            }
        }
        // Non-success statuses and a null PNR save nothing.
        return Unit.INSTANCE;
    }
}
