/*
 * Shows the flight timetable for one route and one day. The user picks airports in
 * SelectAirportRouteView and a day in a seven-tab strip; searchFlights saves the route, builds a
 * schedule URL from the airports and the tab's date, and sends it through RequestHelper. The
 * response callback parses errors, warnings and flight options into a TimeTableObj and, on
 * success, swaps the options into the flights list shared with the adapter. Each list change ends
 * in updateEmptyView, which keeps the empty view in step.
 */
package aero.developer.itravel.foo.fragments.schedule;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.customviews.BookFlightTopView;
import aero.developer.itravel.foo.customviews.SelectAirportRouteView;
import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.OptionObject;
import aero.developer.itravel.foo.objects.TimeTableObj;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.shared.base.RequestHelper;
import app.core.shared.base.ToolbarActivity;
import app.core.shared.base.adapters.FlightScheduleAdapter;
import app.core.shared.base.data.OptionParser;
import app.core.shared.base.listeners.FlightOptionListener;
import app.core.shared.base.screens.common.model.SearchCriteria;
import app.core.shared.base.screens.common.model.SearchEntry;
import app.core.shared.base.screens.common.network.RequestManager;
import app.core.shared.base.screens.common.network.ResponseCallback;
import app.core.shared.base.screens.common.search.SearchStore;
import app.core.shared.base.screens.common.ui.UiHelper;
import app.core.shared.base.screens.schedule.FindFlightsClickListener;
import app.core.shared.base.screens.schedule.ShowEmptyStateRunnable;
import app.core.shared.base.screens.schedule.ShowResultsRunnable;
import app.core.shared.base.utils.ApiConstants;
import app.core.shared.base.utils.AppUtils;
import app.core.shared.base.utils.JsonUtils;
import app.core.shared.base.utils.errors.ErrorFormatter;

import com.solvotia.airindia.ui.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightScheduleActivity extends ToolbarActivity implements FlightOptionListener {
    public RecyclerView recyclerView;
    public FlightScheduleAdapter adapter;
    /**
     * This list is replaced rather than mutated; adapter.items is pointed at each new list, so the
     * two must always be reassigned together.
     */
    public List<OptionObject> flights = new ArrayList<>();
    public SelectAirportRouteView routeView;
    public TextView noScheduleMessage;
    public TabLayout tabLayout;
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RequestHelper.trackScreen(this, R.string.SCHEDULE);
        this.setupContentView(savedInstanceState, R.layout.activity_flightschedule);
        this.emptyView = this.findViewById(R.id.empty_view);
        this.noScheduleMessage = (TextView)this.findViewById(R.id.no_schedule_msg);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.flight_schedule_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        this.recyclerView.setHasFixedSize(true);
        this.adapter = new FlightScheduleAdapter(this.flights, this, this);
        // This runs while the list is still empty, so the empty view shows and the empty-state
        // runnable is queued before any search.
        this.updateEmptyView();
        this.recyclerView.setAdapter(this.adapter);
        this.routeView = (SelectAirportRouteView)this.findViewById(R.id.select_airport_route_view);
        // Resetting the route empties the list, and reversing it runs a new search.
        this.routeView.setCallback(new SelectAirportRouteView.RouteCallback() {
            @Override
            public void onRouteReset() {
                FlightScheduleActivity.this.clearFlights();
            }

            @Override
            public void onRouteReversed() {
                FlightScheduleActivity.this.searchFlights();
            }
        });
        ((TextView)this.findViewById(R.id.find_flights)).setOnClickListener(new FindFlightsClickListener(this));
        this.tabLayout = (TabLayout)this.findViewById(R.id.tabs);
        String[] weekDays = this.getResources().getStringArray(R.array.week_days_calendar);

        // One tab per day of the coming week
        for(int tabIndex = 0; tabIndex < 7; ++tabIndex) {
            Calendar calendar = Calendar.getInstance();
            // Tab 0 is seven days ahead, so it falls on today's weekday and tabs 1 to 6 cover the
            // next six days; if today is Monday the labels run Monday, Tuesday and on to Sunday.
            // The name is taken from week_days_calendar at the calendar field value minus one.
            calendar.setTime(this.getDateForTab(tabIndex));
            int dayNameResId = AppUtils.getDayNameResId(weekDays[calendar.get(7) - 1]);
            this.tabLayout.addTab(this.tabLayout.newTab().b(this.getString(dayNameResId)));
        }

        // The listener is registered after the tabs exist, so selecting the first tab during setup
        // starts no search; only the third callback acts, searching again for the newly chosen
        // day.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void a(TabLayout.Tab tab) {
            }

            @Override
            public void b(TabLayout.Tab tab) {
            }

            @Override
            public void c(TabLayout.Tab tab) {
                FlightScheduleActivity.this.searchFlights();
            }
        });
        // This runs last because it relies on the route view and tabs already being set up.
        this.handleIntentExtras();
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled through the shared RequestManager before teardown.
        RequestManager.getInstance().cancelAll();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, the toolbar actions are hidden again and the timetable
        // title is set again.
        this.setPrimaryActionVisible(false);
        this.setSecondaryActionVisible(false);
        this.setTitle(R.string.airLineOffices__timetable);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first, because handleIntentExtras reads getIntent and would
        // otherwise see the old extras.
        this.setIntent(intent);
        this.handleIntentExtras();
    }

    /**
     * Chooses the route in priority order: deep-link extras first, then the route saved in
     * SearchStore if both its codes exist. Failing both, only a departure airport is set, from
     * AppUtils.findCurrentAirport or else the default airport, and no search runs.
     */
    public final void handleIntentExtras() {
        Intent intent = this.getIntent();
        Bundle extras = null;
        if (intent != null) {
            extras = intent.getExtras();
        }

        // A deep link with a missing or unknown code still calls searchFlights, which does nothing
        // unless both airports end up selected.
        if (extras != null && extras.getBoolean("DEEPLINK", false)) {
            String fromAirport = extras.getString("fromAirport");
            String toAirport = extras.getString("toAirport");
            this.selectAirports(fromAirport, toAirport);
            this.searchFlights();
        } else {
            SharedPreferences preferences = SearchStore.getPreferences();
            String departureCode = preferences.getString("departureAir", (String)null);
            String arrivalCode = preferences.getString("arrivalAir", (String)null);
            if (departureCode != null && arrivalCode != null) {
                this.selectAirports(departureCode, arrivalCode);
                this.searchFlights();
            } else {
                Airport airport = AppUtils.findCurrentAirport(this, AppConfig.getInstance().getAirports());
                if (airport == null) {
                    airport = AppUtils.getDefaultAirport(this);
                }

                if (airport != null) {
                    this.routeView.setDepartureAirport(airport);
                }
            }

        }
    }

    /**
     * Null or unknown codes are skipped, leaving that side of the route unchanged. The arrival is
     * set on the view's arrival field, then refreshRoute is called.
     */
    public final void selectAirports(String departureCode, String arrivalCode) {
        if (departureCode != null) {
            Airport departureAirport = AppUtils.findAirport(departureCode);
            if (departureAirport != null) {
                this.routeView.setDepartureAirport(departureAirport);
            }
        }

        if (arrivalCode != null) {
            Airport arrivalAirport = AppUtils.findAirport(arrivalCode);
            if (arrivalAirport != null) {
                SelectAirportRouteView view = this.routeView;
                view.arrivalAirportView.setSelectedAirport(arrivalAirport);
                view.refreshRoute();
            }
        }

    }

    /**
     * Does nothing until both airports are chosen. Otherwise it saves the route, may record a
     * history entry, requests the schedule for the selected tab's date and clears the list while
     * the request is pending.
     */
    public void searchFlights() {
        Airport departureAirport = this.routeView.getDepartureAirport();
        Airport arrivalAirport = this.routeView.getArrivalAirport();
        if (departureAirport != null && arrivalAirport != null) {
            SearchStore.saveRoute(departureAirport, arrivalAirport);
            // History is only recorded when the save_search_criteria resource flag is set.
            if (AppController.getInstance().getApplicationContext().getResources().getBoolean(R.bool.save_search_criteria)) {
                LinkedHashMap<String, SearchCriteria> searchHistory = SearchStore.getSearchHistory();
                SearchCriteria criteria = null;
                if (searchHistory != null) {
                    Iterator<Map.Entry<String, SearchCriteria>> iterator = searchHistory.entrySet().iterator();

                    // Reuse the first saved search that is not a multi-city one
                    while(iterator.hasNext()) {
                        Map.Entry<String, SearchCriteria> entry = iterator.next();
                        // A missing trip type counts as not multi-city, and the map keeps
                        // insertion order, so the earliest stored match wins.
                        if (entry.getValue().getTripType() == null || !entry.getValue().getTripType().equalsIgnoreCase(BookFlightTopView.FlightType.MULTI_CITY.toString())) {
                            criteria = entry.getValue();
                            break;
                        }
                    }
                }

                if (criteria != null) {
                    // The key joins the two codes with a hyphen, for example AAA-BBB, and the
                    // entry reuses the criteria found above.
                    String routeKey = departureAirport.getCode() + "-" + arrivalAirport.getCode();
                    SearchEntry entry = SearchStore.createEntry(routeKey, criteria);
                    SearchStore.saveEntry(entry);
                }
            }

            Date date = this.getDateForTab(this.tabLayout.getSelectedTabPosition());
            String departureCode = departureAirport.getCode();
            String arrivalCode = arrivalAirport.getCode();
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onError(String message) {
                    AppUtils.showDialog(FlightScheduleActivity.this.getString(R.string.deals__dialog_Title), message, null, FlightScheduleActivity.this, true);
                    FlightScheduleActivity.this.noScheduleMessage.setText(R.string.schedulev2__noflights_empty_view);
                }

                @Override
                public void onResponse(JSONObject response) {
                    // A null response skips parsing and leaves the list cleared, but the progress
                    // indicator is still hidden below.
                    if (response != null) {
                        TimeTableObj timeTable = new TimeTableObj();
                        ArrayList<aero.developer.itravel.foo.objects.Error> errors = new ArrayList<>();
                        // Each entry of Errors is copied field by field into an Error object; what
                        // an absent key yields depends on JsonUtils.
                        JSONArray errorArray = JsonUtils.getArray(response, "Errors");
                        if (errorArray != null) {
                            for(int i = 0; i < errorArray.length(); ++i) {
                                aero.developer.itravel.foo.objects.Error error = new aero.developer.itravel.foo.objects.Error();
                                JSONObject errorObject = JsonUtils.getObject(errorArray, i);
                                error.setCode(JsonUtils.getString(errorObject, "code"));
                                error.setType(JsonUtils.getString(errorObject, "type"));
                                error.setMessage(JsonUtils.getString(errorObject, "message"));
                                error.setUserDisplayType(JsonUtils.getString(errorObject, "userDisplayType"));
                                error.setClientErrorType(JsonUtils.getString(errorObject, "clientErrorType"));
                                error.setDetails(JsonUtils.getString(errorObject, "details"));
                                errors.add(error);
                            }
                        }

                        timeTable.setErrors(errors);
                        timeTable.setProcessingDurationMillis(JsonUtils.getString(response, "processingDurationMillis"));
                        timeTable.setAuthorisedAPI(JsonUtils.getBoolean(response, "authorisedAPI"));
                        timeTable.setSuccess(JsonUtils.getBoolean(response, "success"));
                        timeTable.setAirline(JsonUtils.getString(response, "airline"));
                        JSONArray warningArray = JsonUtils.getArray(response, "Warnings");
                        List<String> warnings = timeTable.getWarnings();
                        // The warnings list is reused if TimeTableObj already holds one, and it is
                        // cleared so that only this response's Warnings remain.
                        if (warnings == null) {
                            warnings = new ArrayList<>();
                        }

                        warnings.clear();
                        if (warningArray != null) {
                            for(int i = 0; i < warningArray.length(); ++i) {
                                warnings.add(JsonUtils.getStringAt(warningArray, i));
                            }
                        }

                        timeTable.setWarnings(warnings);
                        timeTable.setOriginDestinationOptions(OptionParser.parseOptions(JsonUtils.getArray(response, "originDestinationOptions"), false));
                        // Any reported error is shown as one formatted dialog, and the list stays
                        // as it was cleared when the request went out.
                        if (timeTable.getErrors() != null && !timeTable.getErrors().isEmpty()) {
                            AppUtils.showTitledDialog(R.string.flightstatus__timetable, ErrorFormatter.format(timeTable.getErrors()), null, FlightScheduleActivity.this);
                        } else {
                            // A copy of the parsed options becomes the new list shared by the
                            // activity and the adapter.
                            FlightScheduleActivity.this.flights = new ArrayList<>(timeTable.getOriginDestinationOptions());
                            FlightScheduleActivity.this.adapter.items = FlightScheduleActivity.this.flights;
                            FlightScheduleActivity.this.adapter.notifyDataSetChanged();
                            FlightScheduleActivity.this.updateEmptyView();
                            if (!FlightScheduleActivity.this.flights.isEmpty()) {
                                FlightScheduleActivity.this.recyclerView.l0(0);
                            } else {
                                // An error-free but empty result sets the no-flights text and
                                // shows a dialog.
                                FlightScheduleActivity.this.noScheduleMessage.setText(R.string.schedulev2__noflights_empty_view);
                                AppUtils.showTitledDialog(R.string.flightstatus__timetable, AppController.getInstance().getApplicationContext().getString(R.string.schedulev2__noflights), null, FlightScheduleActivity.this);
                            }
                        }
                    }

                    UiHelper.hideProgress();
                }
            };
            // The URL is host, service path and schedule path, then
            // /carrier/date/departure/arrival, with the date as yyyy-MM-dd; for codes AAA and BBB
            // it ends in /AAA/BBB.
            String formattedDate = AppUtils.formatDate(date, "yyyy-MM-dd");
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(ApiConstants.host);
            urlBuilder.append(ApiConstants.servicePath);
            urlBuilder.append(ApiConstants.schedulePath);
            urlBuilder.append("/");
            urlBuilder.append(ApiConstants.carrierCode);
            urlBuilder.append("/");
            urlBuilder.append(formattedDate);
            urlBuilder.append("/");
            urlBuilder.append(departureCode);
            urlBuilder.append("/");
            urlBuilder.append(arrivalCode);
            String url = urlBuilder.toString();
            // The destination is looked up again from its code so that its country can be passed
            // to UiHelper before the request is sent.
            Airport destination = AppUtils.findAirport(arrivalCode);
            UiHelper.setCountry(destination.getCountry());
            RequestHelper.sendRequest(this, url, null, callback, true);
            // The list is cleared right after sending, so the old schedule disappears while the
            // request runs and the callback fills it in later.
            this.clearFlights();
        }
    }

    /**
     * Empties the shown list and resets the message under the empty view to the screen's title
     * text.
     */
    public void clearFlights() {
        this.flights = new ArrayList<>();
        this.adapter.items = this.flights;
        this.adapter.notifyDataSetChanged();
        this.updateEmptyView();
        this.noScheduleMessage.setText(this.getString(R.string.schedulev2__title));
    }

    /**
     * Toggles the empty view at once and queues the matching runnable 200 ms later on a Handler
     * for the current thread. Queued runnables are never cancelled, so quick successive changes
     * queue several, which run in order.
     */
    public void updateEmptyView() {
        if (this.flights != null && !this.flights.isEmpty()) {
            this.emptyView.setVisibility(8);
            (new Handler()).postDelayed(new ShowResultsRunnable(this), 200L);
        } else {
            (new Handler()).postDelayed(new ShowEmptyStateRunnable(this), 200L);
            this.emptyView.setVisibility(0);
        }

    }

    // The first tab stands for a week ahead, the others for that many days from today
    public final Date getDateForTab(int tabIndex) {
        Calendar calendar;
        // Adds tabIndex days, or seven for tab 0, to the current date and time. Tab 0 gives
        // today's weekday next week and tab 3 gives three days from now. The time of day is kept,
        // though the yyyy-MM-dd request format drops it.
        if (tabIndex == 0) {
            calendar = Calendar.getInstance();
            calendar.add(6, 7);
            Date date = calendar.getTime();
            return date;
        } else {
            calendar = Calendar.getInstance();
            calendar.add(6, tabIndex);
            return calendar.getTime();
        }
    }
}
