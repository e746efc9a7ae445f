/*
 * A home-screen strip of recent flight searches: a LinearLayout that inflates its layout and wires
 * a horizontal RecyclerView to a RecentSearchesAdapter. updateRecentSearches reads the store and
 * picks entries through getValidRecentSearches. Only when the result differs from the adapter's
 * current map does it swap that map in, reset the adapter's selection state, set an item width
 * derived from the screen width, and reattach the adapter. The adapter's context is cast to
 * Activity to read display metrics, so it must be one.
 */
package aero.developer.itravel.foo.customviews.home;

import aero.developer.itravel.foo.customviews.BookFlightTopView;
import aero.developer.itravel.foo.objects.MultiCityRouteObject;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.main.core.booking.search.model.RecentSearch;
import app.client.main.core.booking.search.store.RecentSearchesStore;
import app.client.main.core.booking.search.util.DisplayUtils;
import app.client.main.core.device.DeviceUtils;
import app.client.main.core.adapter.RecentSearchesAdapter;
import app.client.main.core.scroll.RecyclerViewScroller;
import app.client.main.core.scroll.ScrollerAttacher;

import com.solvotia.airindia.ui.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class BookingActionButtonWithRecentSearches extends LinearLayout {

    public RecyclerView recyclerView;
    public RecentSearchesAdapter adapter;

    public BookingActionButtonWithRecentSearches(Context context) {
        super(context);
        init();
    }

    public BookingActionButtonWithRecentSearches(Context context,
                                                 AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this. findViewById only finds the children after the inflate step.
     * Tablets also show an extra view from the layout. The ScrollerAttacher is created but not
     * kept.
     */
    public final void init() {
        inflate(getContext(), R.layout.booking_action_button_with_recent_searches_layout, this);
        recyclerView = findViewById(R.id.horizontal_recycler_view);
        if (DeviceUtils.isTablet()) {
            findViewById(R.id.view).setVisibility(VISIBLE);
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new RecentSearchesAdapter(getContext());
        recyclerView.setAdapter(adapter);
        RecyclerViewScroller scroller = new RecyclerViewScroller(recyclerView);
        //noinspection UnusedDeclaration
        ScrollerAttacher scrollerAttacher = new ScrollerAttacher(scroller);
    }

    public void updateRecentSearches() {
        //This will remove/load the recent searches from recentsearchstore
        RecentSearchesAdapter adapter = this.adapter;

        Map<String, RecentSearch> recentSearches = new LinkedHashMap<>();
        // The map is filled and returned by getValidRecentSearches, and its insertion order,
        // newest first, is the order the strip shows.
        recentSearches = getValidRecentSearches(RecentSearchesStore.getAll(), recentSearches);
        boolean equal = false;

        // The maps count as equal only if they have the same size and every key already shown maps
        // to an equal value in the new map. A key that is absent yields null and counts as a
        // change. A null adapter map always forces a rebuild.
        if (adapter.recentSearches != null && adapter.recentSearches.size() == recentSearches.size()) {
            equal = true;

            //check that every entry matches the one already shown
            for (String key : adapter.recentSearches.keySet()) {
                RecentSearch value = adapter.recentSearches.get(key);
                if (!value.equals(recentSearches.get(key))) {
                    equal = false;
                    break;
                }
            }
        }
        if (!equal) {
            adapter.recentSearches = new LinkedHashMap<>();
            adapter.selectionState.reset();
            adapter.recentSearches = recentSearches;
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) adapter.context).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displaymetrics);
            int size;
            // Phones reserve one slot more than there are searches, so 3 searches give size 4.
            // Large screens and tablets use the search count as it is.
            if (DeviceUtils.isLargeScreen() || DeviceUtils.isTablet()) {
                size = recentSearches.size();
            } else {
                size = recentSearches.size() + 1;
            }
            int width = displaymetrics.widthPixels;
            final float actionButtonSpacing = 2;
            final float actionButtonRawSpacing = DisplayUtils.dpToPx(actionButtonSpacing);
            // Because size is an int, this branch means four slots or more, and each item gets a
            // 3.5th of the screen width so the strip scrolls. For example, width 1080 gives
            // 308.57, which is cast to 308. Below four slots, the width minus size+1 gaps is split
            // evenly: with size 3 and a 4px gap, (1080-16)/3 rounds to 355.
            if (size >= 3.5) {

                double minimumItemSize = width / 3.5;
                if ((size * minimumItemSize) >= width) {
                    adapter.itemWidth = (int) minimumItemSize;
                } else {
                    adapter.itemWidth = Math.round((width - ((size + 1) * actionButtonRawSpacing)) / size);
                }
            } else {
                adapter.itemWidth = Math.round((width - ((size + 1) * actionButtonRawSpacing)) / size);
            }
            // Setting the adapter again makes the RecyclerView drop its current views and bind
            // every item with the new itemWidth.
            recyclerView.setAdapter(adapter);
        }
        this.invalidate();
    }

    /**
     * Collects the recent searches newest first, adding one entry per route for multi-city searches,
     * and stops as soon as the map holds six or more entries.
     * @param allSelections -> All the selections from RecentSearchesStore
     * @param recentSearches -> Map prepared inside this class to show the list of recent search selects
     * @return recentSearches
     */
    private Map<String, RecentSearch> getValidRecentSearches(Map<String, RecentSearch> allSelections,
                                                             Map<String, RecentSearch> recentSearches) {
        if (allSelections == null || allSelections.isEmpty()) {
            return recentSearches;
        }
        List<Map.Entry<String, RecentSearch>> entryList = new ArrayList<>(allSelections.entrySet());
        // The iterator starts after the last entry and walks backward, so entries are taken
        // last-to-first in the store map's iteration order.
        ListIterator<Map.Entry<String, RecentSearch>> itr = entryList.listIterator(allSelections.size());
        while (itr.hasPrevious()) {
            Map.Entry<String, RecentSearch> entry = itr.previous();
            RecentSearch currentRecentSearch = entry.getValue();
            String flightTypeSelected = currentRecentSearch.getFlightType();

            // A multi-city search fills one slot per leg, keyed departure-arrival-MULTI_CITY, so a
            // single search can reach the limit by itself. Because this is a LinkedHashMap, a key
            // met again keeps its first position.
            if (flightTypeSelected != null && flightTypeSelected.equalsIgnoreCase(BookFlightTopView.FlightType.MULTI_CITY.toString())) {
                List<MultiCityRouteObject> multiCitySelections = currentRecentSearch.multiCityRoutes;
                if (multiCitySelections != null && !multiCitySelections.isEmpty()) {
                    for (MultiCityRouteObject multiCitySelection : currentRecentSearch.multiCityRoutes) {
                        String key = multiCitySelection.getDepAirport() + "-" + multiCitySelection.getArrAirport() + "-MULTI_CITY";
                        recentSearches.put(key, currentRecentSearch);
                    }
                }
            } else {
                // Every other search keeps its store key, so it fills exactly one slot.
                recentSearches.put(entry.getKey(), currentRecentSearch);
            }
            // A count of six or more stops the loop. A multi-city entry that takes the count
            // from 5 to 7 ends it as well.
            if (recentSearches.size() >= 6) {
                break;
            }

        }
        return recentSearches;
    }
}
