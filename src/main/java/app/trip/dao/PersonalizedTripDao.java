/*
 * Declares the operations on stored personalized trip entries: bulk insert, read all, delete all,
 * observe one by id as a Flow, and an id-keyed call.
 */
package app.trip.dao;

import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizedTripData;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface PersonalizedTripDao {

    void insert(@NotNull List<PersonalizedTripData> list);

    @NotNull
    ArrayList getAll();

    void deleteAll();

    Flow observeById(String id);

    void deleteById(String id);

}
