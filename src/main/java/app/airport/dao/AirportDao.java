package app.airport.dao;

import kotlinx.coroutines.flow.Flow;

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Lookups are by airport code. The Flow observers take no continuation, while the async writes and
 * getPopularAirports do.
 */
public interface AirportDao {
    Object deleteByCode(@NotNull String code, @NotNull rf.a_2<? super Unit> continuation);

    String getAirportCity(String code);

    String getCountryCode(@NotNull String code);

    String getGroupCode(String code);

    String getPortraitImageUrl(@NotNull String code);

    Object getPopularAirports(@NotNull tf.c_2 continuation);

    Object insert(@NotNull AirportDetails airportDetails, @NotNull rf.a_2<? super Unit> continuation);

    @NotNull
    Flow observeAirport(@NotNull String code);

    @NotNull
    Flow observeAll();

    @NotNull
    Flow observeByCodes(@NotNull List codes);

    @NotNull
    Flow observePopular();

    /**
     * Unlike updateAll, this takes no continuation and returns nothing.
     */
    void saveAll(@NotNull ArrayList airports);

    Object updateAll(@NotNull ArrayList airports, @NotNull rf.a_2 continuation);
}
