/*
 * Declares a lookup that returns every check-in row whose trip reference equals the given string.
 */
package app.checkin.dao;

import com.solvotia.airindia.ui.features.checkin.data.local.entity.CheckIn;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface CheckInDao {
    @NotNull
    ArrayList<CheckIn> getCheckInsByTripReference(@NotNull String str);
}
