/*
 * Storage operations for recently used lounge airports: insert one, list the newest up to a limit,
 * delete one code, trim old entries or clear them all.
 */
package lounge;

import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface LoungeRecentAirportDao {
    int deleteByAirportCode(@NotNull String str);

    void deleteOldEntries();

    void clearRecentAirports();

    void insert(@NotNull LoungeRecentAirport loungeRecentAirport);

    ArrayList getRecentAirports(int i);
}
