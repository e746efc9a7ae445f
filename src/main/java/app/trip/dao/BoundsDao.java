/*
 * Declares one read of stored bounds, filtered by a caller-supplied current value.
 */
package app.trip.dao;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface BoundsDao {

   ArrayList getUpcomingBounds(@NotNull String current);
}
