package app.checkin.dao;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface CheckInDao {
    @NotNull
    ArrayList getCheckInsByTripReference(@NotNull String str);
}
