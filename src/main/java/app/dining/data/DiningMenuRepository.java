package app.dining.data;

import app.mytrip.usecase.GetFlightMenuDetailsContinuation;
import app.mytrip.usecase.IsDiningMenuAvailableContinuation;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetails;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.Data;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightRouteSearch;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspending access to dining menus. Each method takes its continuation last and returns either
 * the result or the coroutine suspension marker, so it has to be called from a coroutine.
 */
public interface DiningMenuRepository {

    Object fetchMenuDetails(@NotNull MenuDetailRequest menuDetailRequest, @NotNull GetFlightMenuDetailsContinuation getFlightMenuDetailsContinuation);

    Object fetchFlightMenu(@NotNull FlightMenuRequest flightMenuRequest, @NotNull FlightMenuContinuation flightMenuContinuation);

    Object fetchMenuByCode(@NotNull String str, @NotNull GetFlightMenuDetailsContinuation getFlightMenuDetailsContinuation);

    Object fetchMenuForFlight(@NotNull String str, @NotNull String str2, @NotNull IsDiningMenuAvailableContinuation isDiningMenuAvailableContinuation);

    /**
     * Not suspending, and declared to return a non-null list.
     */
    @NotNull
    List<String> flattenToStrings(Object obj);

    /**
     * Completes with Unit. The request is passed along with the list being saved.
     */
    Object saveMenuData(List<Data> list, @NotNull FlightMenuRequest flightMenuRequest, @NotNull Continuation<? super Unit> continuation);

    Object saveMenuDetails(@NotNull MenuDetails menuDetails, @NotNull ContinuationImpl continuationImpl);

    Object searchFlightRoutes(String str, String str2, @NotNull Continuation<? super List<FlightRouteSearch>> continuation);
}
