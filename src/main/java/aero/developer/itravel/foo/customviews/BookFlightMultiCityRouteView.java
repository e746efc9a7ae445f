/*
 * Drives a multi-city flight form: an ordered list of legs, each with departure airport, arrival
 * airport and departure date, shown in a RecyclerView with a trailing "add flight" row while fewer
 * than six legs exist. Row edits go through collectRoute into updateRoute, which rejects a
 * duplicate leg, carries a leg's arrival into the next leg's empty origin, clears dates earlier
 * than a previous leg's date, then hands the list to the adapter. The view's routes list is the
 * working data; the adapter keeps its own copy, so every change must end with submitRoutes before
 * it is displayed.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.fragments.bookv2.BookFlightActivity;
import aero.developer.itravel.foo.objects.MultiCityRouteObject;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.common.callbacks.AddFlightClickListener;
import app.main.core.common.callbacks.DateSelectedListener;
import app.main.core.common.callbacks.DeleteClickListener;
import app.main.core.common.callbacks.OpenSwipeRunnable;
import app.main.core.common.callbacks.RefreshRoutesRunnable;
import app.main.core.common.features.booking.decoration.ListDividerDecoration;
import app.main.core.common.features.booking.presenter.DepartureAirportActions;
import app.main.core.common.features.booking.presenter.DepartureAirportActionsImpl;
import app.main.core.common.features.booking.presenter.RouteInfo;
import app.main.core.common.features.booking.utils.ResourceUtils;
import app.main.core.common.utils.AppUtils;

import com.solvotia.airindia.ui.R;
import com.daimajia.swipe.SwipeLayout;

import shared.text.res.lookup.StringResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BookFlightMultiCityRouteView extends LinearLayout {
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder; the add-flight
     * type is only produced for the extra row after the last leg.
     */
    public static final int VIEW_TYPE_ROUTE = 0;
    private static final int VIEW_TYPE_ADD_FLIGHT = 1;

    /**
     * Public and replaceable: setRoutes installs a new list and setRoutesObject installs the
     * caller's own list, so code holding an older reference stops seeing changes.
     */
    public List<MultiCityRouteObject> routes = new ArrayList<>();
    public RouteAdapter adapter;
    public DepartureAirportActions departureAirportActions;

    public BookFlightMultiCityRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout-editor preview nothing is inflated, so adapter stays null and routes stays
        // empty.
        if (!isInEditMode()) {
            inflate(getContext(), R.layout.multi_city_airport_route, this);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.list_divider_secondary));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new RouteAdapter();
            recyclerView.setAdapter(adapter);

            // Starts with two empty legs; the second copies the first leg's arrival, which is null
            // here, as its origin.
            for (int i = 0; i < 2; i++) {
                addRoute();
            }

            adapter.submitRoutes(routes);
        }
    }

    /**
     * The current moment, not midnight; comparisons pair it with isSameDay so a date earlier on
     * the same day still counts as not before today.
     */
    private static Date getDefaultMinDate() {
        return Calendar.getInstance().getTime();
    }

    public static Date getMinDate() {
        return getDefaultMinDate();
    }

    /**
     * Static and takes the view explicitly because row holders call it; position indexes
     * view.routes. The old entry is removed first so the duplicate check compares the edited leg
     * only with the other legs. Example: legs DEL→BOM and BOM→GOA on different days; setting leg 1
     * to DEL→BOM on leg 0's day is a duplicate, so leg 1's previous values are put back.
     */
    public static void updateRoute(BookFlightMultiCityRouteView view, MultiCityRouteObject route, int position) {
        MultiCityRouteObject originalRoute = view.routes.remove(position);
        MultiCityRouteObject updatedRoute = route;
        boolean refreshList = false;
        // isDuplicateRoute ignores legs with any missing field, so an incomplete edit is never
        // rejected.
        if (view.isDuplicateRoute(route, view.routes)) {
            updatedRoute = originalRoute;
            view.routes.add(position, originalRoute);
            // The row already shows the rejected values, so a redraw is scheduled 200 ms later
            // through RefreshRoutesRunnable.
            refreshList = true;
        }
        else {
            view.routes.add(position, route);
        }

        // use the current destination as the next route's origin
        // when the next route has no origin yet
        if (view.routes.size() > position + 1) {
            if (updatedRoute != null && updatedRoute.getArrAirport() != null) {
                MultiCityRouteObject nextRoute = view.routes.get(position + 1);
                if (nextRoute != null) {
                    if (nextRoute.getDepAirport() == null) {
                        // Skipped when the next leg already arrives where this leg arrives, which
                        // would give it the same origin and destination. Example: leg 0 arrives at
                        // BOM, leg 1 has no origin and arrives at GOA, so leg 1 becomes BOM→GOA
                        // with its own date.
                        if (nextRoute.getArrAirport() == null ||
                                !nextRoute.getArrAirport().equalsIgnoreCase(updatedRoute.getArrAirport())) {
                            // A new object replaces the next entry, keeping its date and arrival
                            // and adding the origin, and is used only if it does not duplicate
                            // another leg.
                            MultiCityRouteObject nRoute = new MultiCityRouteObject();
                            nRoute.setDepartureDate(nextRoute.getDepartureDate());
                            nRoute.setDepAirport(updatedRoute.getArrAirport());
                            nRoute.setArrAirport(nextRoute.getArrAirport());
                            if (!view.isDuplicateRoute(nRoute, view.routes)) {
                                try {
                                    view.routes.set(position+1, nRoute);
                                }
                                catch (Exception e) {

                                }
                            }
                        }
                    }
                }
            }
        }

        // clear departure dates that fall before an earlier route's date
        if (!view.routes.isEmpty()) {
            // Walks legs in order keeping each valid date as the new minimum, so dates must never
            // decrease and none may be before today. Example: legs on the 5th, 3rd and 8th with
            // today the 1st: the 5th is kept, the 3rd is cleared, the 8th is compared against the
            // 5th and kept. Legs with no date are skipped and leave the minimum unchanged.
            Date minDate = getDefaultMinDate();
            for (MultiCityRouteObject r : view.routes) {
                if (r != null) {
                    if (r.getDepartureDate() != null) {
                        if (ResourceUtils.isSameDay(r.getDepartureDate(), minDate) || r.getDepartureDate().after(minDate)) {
                            minDate = r.getDepartureDate();
                        } else {
                            r.setDepartureDate(null);
                        }
                    }
                }
            }
        }

        // The adapter takes a copy of the list and rebinds every row.
        view.adapter.submitRoutes(view.routes);

        if (refreshList) {
            new Handler().postDelayed(new RefreshRoutesRunnable(view), 200);
        }
    }

    /**
     * Index of the first leg missing its date or arrival airport, or -1 if there is none; the
     * departure airport is not checked here.
     */
    private int getFirstInvalidIndex() {
        int index = -1;
        for (MultiCityRouteObject route : routes) {
            index++;
            if (route.getDepartureDate() == null || route.getArrAirport() == null) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Capped at six legs; a call at the cap does nothing. The new leg's origin is prefilled from
     * the last leg's arrival. The adapter is not told, so callers must follow with submitRoutes.
     */
    public final void addRoute() {
        if (routes.size() + 1 <= 6) {
            if (routes.isEmpty()) {
                routes.add(new MultiCityRouteObject());
            }
            else {
                List<MultiCityRouteObject> list = routes;
                MultiCityRouteObject lastRoute = list.get(list.size() - 1);
                MultiCityRouteObject newRoute = new MultiCityRouteObject();
                if (lastRoute != null) {
                    newRoute.setDepAirport(lastRoute.getArrAirport());
                }
                list.add(newRoute);
            }
        }
    }

    /**
     * True when any leg in the list has the same departure and arrival codes, compared ignoring
     * case, and a date on the same day. Both the given leg and list entries need all three fields
     * set to take part.
     */
    public final boolean isDuplicateRoute(MultiCityRouteObject route, List<MultiCityRouteObject> list) {
        int count = 0;
        if (route != null && list != null && !list.isEmpty() &&
                route.getDepAirport() != null && route.getArrAirport() != null && route.getDepartureDate() != null) {
            for (MultiCityRouteObject r : list) {
                if (r.getDepAirport() != null && r.getArrAirport() != null && r.getDepartureDate() != null) {
                    if (r.getDepAirport().equalsIgnoreCase(route.getDepAirport()) &&
                            r.getArrAirport().equalsIgnoreCase(route.getArrAirport()) &&
                                ResourceUtils.isSameDay(route.getDepartureDate(), r.getDepartureDate())) {
                        count++;
                    }
                }
            }
        }

        return (count > 0);
    }

    /**
     * Rebinding only that row lets onBindViewHolder see focusedPosition and focus the missing
     * field; it resets focusedPosition to -1 so focus happens once.
     */
    public void highlightFirstInvalid() {
        int position = getFirstInvalidIndex();
        if (position > -1) {
            adapter.focusedPosition = position;
            adapter.notifyItemRangeChanged(position, 1);
        }
    }

    /**
     * Rows bind against this adapter's copy of the legs, while edits write into the outer view's
     * routes list.
     */
    public class RouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<MultiCityRouteObject> routes = new ArrayList<>();
        public int focusedPosition = -1;
        /**
         * Set by submitRoutes when the leg count grows beyond two; the next route row bound
         * consumes it and opens its swipe layout.
         */
        public boolean newRouteAdded = false;

        @Override
        public int getItemViewType(int position) {
            // At six legs the add-flight row disappears; otherwise it sits one past the last leg.
            // Example: 3 legs give 4 items and position 3 is the add-flight row.
            if (routes.size() == 6) {
                return VIEW_TYPE_ROUTE;
            }
            if (position == routes.size())
                return VIEW_TYPE_ADD_FLIGHT;
            else
                return VIEW_TYPE_ROUTE;
        }

        @Override
        public int getItemCount() {
            if (routes.size() == 6) {
                return routes.size();
            }
            else
                return routes.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_ROUTE) {
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.multi_city_route_item, parent, false);
                return new RouteViewHolder(view);
            }
            else {
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.multi_city_add_flight_item, parent, false);
                return new AddFlightViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof RouteViewHolder) {
                ((RouteViewHolder)holder).routePosition = position;
                // refreshList here decides whether the row can be swiped to reveal its delete
                // action.
                boolean shouldOpen = false, shouldFocus = false, refreshList = true;
                if (position == focusedPosition) {
                    shouldFocus = true;
                }

                if (shouldFocus) {
                    focusedPosition = -1;
                }

                // Whichever route row is bound first after the flag is set consumes it, so only
                // one row opens.
                if (newRouteAdded) {
                    newRouteAdded = false;
                    shouldOpen = true;
                }

                // In the modify flow swiping is off; otherwise it is on only with more than two
                // legs, so swiping cannot bring the list below two legs.
                if(BookFlightActivity.isModifyFlow()){
                	refreshList = false;
                }
                else{
                	refreshList = routes.size() > 2;
                }

                RouteViewHolder routeViewHolder = (RouteViewHolder)holder;
                MultiCityRouteObject route = routes.get(position);

                // The date picker's minimum is the date of the nearest earlier leg that has one,
                // or now when none does or this is the first leg.
                Date minDate = getDefaultMinDate();
                if (routes != null && !routes.isEmpty() && routes.size() > position) {
                    if (position > 0) {
                        for (int i = position - 1; i >= 0; i--) {
                            MultiCityRouteObject r = routes.get(i);
                            if (r != null && r.getDepartureDate() != null) {
                                minDate = r.getDepartureDate();
                                break;
                            }
                        }
                    }
                }

                routeViewHolder.route = route;
                routeViewHolder.dateWidget.setMinDate(minDate);
                routeViewHolder.airportRouteView.airportActionsSet = true;
                // Reads the outer view's field, which stays null until setDepartureAirportActions
                // is called.
                routeViewHolder.airportRouteView.airportActions = getRouteView().departureAirportActions;
                routeViewHolder.airportRouteView.setDepartureAirport(AppUtils.findAirportByCode(route.getDepAirport()));
                routeViewHolder.airportRouteView.setArrivalAirport(AppUtils.findAirportByCode(route.getArrAirport()));
                if (route.getDepartureDate() != null) {
                    routeViewHolder.dateWidget.setDate(route.getDepartureDate());
                }
                else {
                    // A recycled holder may still hold another row's date, so the widget is
                    // cleared explicitly.
                    routeViewHolder.dateWidget.selectedDate = null;
                    routeViewHolder.dateWidget.displayDate(null);
                }

                // Rows are labelled from 1, so position 0 shows the flight text followed by 1.
                routeViewHolder.flightNumberView.setText(getRouteView().getContext().getString(R.string.mytripsv2__flight_text) + " " + (position + 1));
                if(refreshList){
                	routeViewHolder.swipeLayout.setSwipeEnabled(true);
                	if (shouldOpen) {
                		// The swipe opens 400 ms later through OpenSwipeRunnable, after the row
                		// has been laid out.
                		new Handler().postDelayed(new OpenSwipeRunnable(routeViewHolder), 400);
                	}
                }else{
                	routeViewHolder.swipeLayout.b(true, true);
                	// Swiping is disabled for the modify flow and while only two legs exist.
                	routeViewHolder.swipeLayout.setSwipeEnabled(false);
                }

                // A missing airport is focused first; only when both airports are set does an
                // empty date open the date picker.
                if (shouldFocus) {
                    if (route.getDepAirport() == null || route.getArrAirport() == null) {
                        routeViewHolder.airportRouteView.focusMissingAirport();
                    }

                    else if (route.getDepartureDate() == null) {
                        routeViewHolder.dateWidget.performClick();
                    }
                }
            }
            else if(holder instanceof AddFlightViewHolder){
            	// In the modify flow the add-flight row's content is hidden, though the row still
            	// occupies its position.
            	if(BookFlightActivity.isModifyFlow()){
            		((AddFlightViewHolder)holder).addFlightAction.setVisibility(View.GONE);
            		((AddFlightViewHolder)holder).roundLetterView.setVisibility(View.GONE);
            	}else{
            		((AddFlightViewHolder)holder).addFlightAction.setVisibility(View.VISIBLE);
            		((AddFlightViewHolder)holder).roundLetterView.setVisibility(View.VISIBLE);
            	}
            }
        }

        private BookFlightMultiCityRouteView getRouteView() {
            return BookFlightMultiCityRouteView.this;
        }

        /**
         * routePosition is reset on every bind and is the index collectRoute writes into the outer
         * routes list.
         */
        public class RouteViewHolder extends RecyclerView.ViewHolder {
            public SwipeLayout swipeLayout;
            public DateWidget dateWidget;
            public SelectAirportRouteView airportRouteView;
            public TextView flightNumberView;
            public MultiCityRouteObject route;
            public int routePosition = -1;

            public RouteViewHolder(@NonNull View itemView) {
                super(itemView);

                swipeLayout = itemView.findViewById(R.id.swipe_layout);

                dateWidget = (DateWidget) itemView.findViewById(R.id.date_widget);
                dateWidget.setCalendarType(StringResources.getString(R.string.dateWidget_departure), DateWidget.DateViewType.DEPARTURE);
                // Dates are limited above by SelectDatesView's maximum and below by the minimum
                // set on each bind.
                dateWidget.setMaxDate(SelectDatesView.getMaxDate());
                // Date selections reach this holder through DateSelectedListener.
                dateWidget.setOnSelectedDate(new DateSelectedListener(this));

                airportRouteView = itemView.findViewById(R.id.select_airport_route_view);
                airportRouteView.setDisableReverseAirport(true);
                airportRouteView.departureInput.setHint(StringResources.getString(R.string.booking__hint_dep_city));
                airportRouteView.arrivalInput.setHint(StringResources.getString(R.string.booking__hint_arr_city));
                // Resetting or reversing the airports re-reads the row and runs the same update
                // path as other edits.
                airportRouteView.setCallback(new SelectAirportRouteView.RouteCallback() {
                    @Override
                    public void onRouteReset() {
                        collectRoute(route);
                    }

                    @Override
                    public void onRouteReversed() {
                        collectRoute(route);
                    }
                });

                flightNumberView = itemView.findViewById(R.id.flight_number);
                // Deletion is handled by DeleteClickListener with this holder.
                itemView.findViewById(R.id.delete_action).setOnClickListener(new DeleteClickListener(RouteViewHolder.this));
            }

            public final void collectRoute(MultiCityRouteObject route) {
                // The list entry is replaced by a copy of the leg's current values, so the previous
                // values can be put back if the edited leg turns out to be a duplicate.
                MultiCityRouteObject previous = new MultiCityRouteObject();
                previous.setDepAirport(route.getDepAirport());
                previous.setArrAirport(route.getArrAirport());
                previous.setDepartureDate(route.getDepartureDate());
                BookFlightMultiCityRouteView.this.routes.set(routePosition, previous);

                // Airport codes come from the route view, and a cleared selection becomes null.
                if (airportRouteView.getDepartureAirport() != null)
                    route.setDepAirport(airportRouteView.getDepartureAirport().getCode());
                else
                    route.setDepAirport(null);

                if (airportRouteView.getArrivalAirport() != null)
                    route.setArrAirport(airportRouteView.getArrivalAirport().getCode());
                else
                    route.setArrAirport(null);

                // The widget's date may be null, which leaves the leg incomplete and exempt from
                // the duplicate check.
                route.setDepartureDate(dateWidget.getDate());
                updateRoute(BookFlightMultiCityRouteView.this, route, routePosition);
            }
        }

        /**
         * Clicking anywhere on this row is handled by AddFlightClickListener.
         */
        public class AddFlightViewHolder extends RecyclerView.ViewHolder {
            public final LinearLayout addFlightAction;
            public final RoundedLetterView roundLetterView;


            public AddFlightViewHolder(@NonNull View itemView) {
                super(itemView);

                addFlightAction = itemView.findViewById(R.id.add_flight_action);
                roundLetterView = itemView.findViewById(R.id.iv_round_letter_view);
                itemView.setOnClickListener(new AddFlightClickListener(AddFlightViewHolder.this));
            }
        }

        /**
         * The flag is set only when growing from exactly two legs. Example: two legs and addRoute
         * give three, so the flag is set; growing from three to four leaves it unchanged.
         */
        public void submitRoutes(List<MultiCityRouteObject> newRoutes) {
            if (newRoutes.size() > 2 && routes.size() == 2) {
                newRouteAdded = true;
            }

            // A copy, so adds, removals and replacements in the view's list show only after the
            // next submitRoutes; the leg objects themselves are shared.
            this.routes = new ArrayList<>(newRoutes);

			try {
				// The listener is told only when the static notifyEnabled flag is on and actions
				// were set; any exception from it is ignored so the list still refreshes.
				if (DepartureAirportActionsImpl.notifyEnabled && departureAirportActions!=null)
					((DepartureAirportActionsImpl) departureAirportActions)
						.onRoutesChanged(this.routes);
			}catch(Exception e) {};

            // A full refresh rebinds every row, which recomputes each row's minimum date and swipe
            // state.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<MultiCityRouteObject> getRoutes() {
        return routes;
    }

    public void setDepartureAirportActions(DepartureAirportActions dAirportActions){
    	this.departureAirportActions = dAirportActions;
    }
    
    /**
     * Null or empty input is ignored and the current legs stay. Dates are parsed with the pattern
     * yyyy-MM-dd; the six-leg cap and the duplicate check are not applied here.
     */
    public void setRoutes(List<RouteInfo> routeInfos) {
		if (routeInfos != null && !routeInfos.isEmpty()) {
			List<MultiCityRouteObject> multiRoutes = new ArrayList<>();
			for (RouteInfo routeInfo : routeInfos) {
				MultiCityRouteObject multiCityRouteObject = new MultiCityRouteObject();
				multiCityRouteObject.setDepAirport(routeInfo.depAirport);
				multiCityRouteObject.setArrAirport(routeInfo.arrAirport);
				multiCityRouteObject.setDepartureDate(AppUtils.parseDate(routeInfo.departureDate, "yyyy-MM-dd"));
				multiRoutes.add(multiCityRouteObject);
			}
			this.routes = multiRoutes;
			adapter.submitRoutes(multiRoutes);
		}
	}
    
    /**
     * The caller's list itself becomes the view's list, so later edits through updateRoute change
     * it as well; null or empty input is ignored.
     */
    public void setRoutesObject(List<MultiCityRouteObject> routes){
    	 if (routes != null && !routes.isEmpty()) {
    		 this.routes = routes;
    		 adapter.submitRoutes(routes);
    	 }
    }
}
