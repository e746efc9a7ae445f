package app.airport.dao;

import Nf.c0;

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Lookups are by airport code. The c0 observers take no continuation, while the async writes and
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
    c0 observeAirport(@NotNull String code);

    @NotNull
    c0 observeAll();

    @NotNull
    c0 observeByCodes(@NotNull List codes);

    @NotNull
    c0 observePopular();

    /**
     * Unlike updateAll, this takes no continuation and returns nothing.
     */
    void saveAll(@NotNull ArrayList airports);

    Object updateAll(@NotNull ArrayList airports, @NotNull rf.a_2 continuation);
}
