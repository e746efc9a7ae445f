/*
 * Lets the user pick a departure and an arrival airport from two tab rows whose tab texts are
 * airport codes. updateAirports takes the allowed list from AppConfig and rebuilds the departure
 * tabs when that list has changed. After a departure pick it also rebuilds the arrival tabs
 * without the chosen airport. Each tab listener looks up the selected airport by code, shows its
 * name and its "city, country" text, calls updateAirports and then notifies the callback. A styled
 * mode attribute decides which sections are visible, and updateAirports runs both on construction
 * and whenever the view becomes visible.
 */
package aero.developer.itravel.foo;

import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.AppConfig;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.mobile.client.core.AttrIds;
import app.mobile.client.core.SelectTabRunnable;
import app.mobile.client.core.SwitchAirportsClickListener;
import app.mobile.client.core.callbacks.AirportSelectionCallback;
import app.mobile.client.core.util.AppUtils;

import com.solvotia.airindia.ui.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom component used for gather information about departure and arrival airport.
 */
public class AirportCustomView extends LinearLayout {

    public TabLayout departureTabs;
    public TabLayout arrivalTabs;
    public TextView departureAirportName;
    public TextView departureAirportCity;
    public TextView arrivalAirportName;
    public TextView arrivalAirportCity;
    /**
     * Mode used when the styled attribute is absent. It hides the departure and switch sections
     * and shows the title section.
     */
    public final static int DEFAULT_MODE = 0;
    public AirportSelectionCallback callback;
    /**
     * Copy of the last list taken from AppConfig, compared in updateAirports to decide whether the
     * departure tabs need rebuilding. It starts empty, so the first non-empty config list always
     * triggers a build.
     */
    public List<Airport> allowedAirports = new ArrayList<Airport>();
    public TabLayout.OnTabSelectedListener departureTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tabs with no text are ignored. A code that AppUtils.getAirportByCode cannot resolve
            // also leaves the labels and the arrival tabs unchanged.
            if(tab.text != null){
                Airport departureAirport = getDepAirport();
                if (departureAirport != null) {

                    departureAirportName.setText(departureAirport.getAirportNameByLocale());
                    String depAirportLoc =
                            departureAirport.getAirportCityByLocale() + ", " + departureAirport.getAirportCountryByLocale();
                    // For Arabic the Latin comma is swapped for the Arabic comma, so "Delhi,
                    // India" becomes "Delhi، India".
                    if(AppUtils.isArabic()) depAirportLoc = depAirportLoc.replace(",", "،");
                    departureAirportCity.setText(depAirportLoc);

                    // The arrival tabs are rebuilt here, without the new departure airport, before
                    // the callback runs.
                    updateAirports(true);
                    if(callback != null){
                        callback.onAirportSelected();
                    }
                }
            }

        }
    };
    public TabLayout.OnTabSelectedListener arrivalTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if(tab.text != null){
                Airport arrivalAirport = getArrAirport();
                if(arrivalAirport != null) {
                    arrivalAirportName.setText(arrivalAirport.getAirportNameByLocale());
                    String arrAirportLoc =
                            arrivalAirport.getAirportCityByLocale() + ", " + arrivalAirport.getAirportCountryByLocale();
                    if (AppUtils.isArabic()) arrAirportLoc = arrAirportLoc.replace(",", "،");
                    arrivalAirportCity.setText(arrAirportLoc);

                    // Passing false refreshes at most the departure tabs. An arrival pick never
                    // filters the arrival list again.
                    updateAirports(false);
                    if(callback != null){
                        callback.onAirportSelected();
                    }
                }
            }

        }
    };

    public AirportCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inf.inflate(R.layout.airport_custom_view, this);

        // In the layout editor only the inflated layout is shown. The fields stay null and no
        // listeners or tabs are set up.
        if (!isInEditMode()) {
            departureTabs = v.findViewById(R.id.departureAirportsTabs);
            arrivalTabs = v.findViewById(R.id.arrivalAirportsTabs);

            departureAirportName = v.findViewById(R.id.departureAirportName);
            departureAirportCity = v.findViewById(R.id.departureAirportCity);
            arrivalAirportName = v.findViewById(R.id.arrivalAirportName);
            arrivalAirportCity = v.findViewById(R.id.arrivalAirportCity);
            ImageView switchAirports = v.findViewById(R.id.switchAirportsImage);
            RelativeLayout switchSection = v.findViewById(R.id.switch_section);
            LinearLayout title_section = v.findViewById(R.id.title_section);
            LinearLayout departure_section = v.findViewById(R.id.departure_section);

            if (isInEditMode()) return;

            //set mode by attribute
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.AIRPORT_CUSTOM_VIEW, 0, 0);
            //noinspection ResourceType
            int mode = a.hasValue(0) ? a.getInt(0, 0) : DEFAULT_MODE;
            a.recycle();

            if (mode == DEFAULT_MODE) {
                departure_section.setVisibility(GONE);
                title_section.setVisibility(VISIBLE);
                switchSection.setVisibility(GONE);
            } else if (mode == 1) {
                title_section.setVisibility(GONE);
            }

            switchAirports.setOnClickListener(new SwitchAirportsClickListener(this));

            // The listeners are attached before updateAirports fills the tabs. Selecting the first
            // departure tab as it is added therefore fires departureTabListener, which fills the
            // arrival tabs.
            departureTabs.addOnTabSelectedListener(departureTabListener);
            arrivalTabs.addOnTabSelectedListener(arrivalTabListener);
            updateAirports(false);
        }
    }

    public final void populateTabs(TabLayout tabLayout, List<Airport> tabList) {

        // The title of the selected tab is remembered so the same airport can be selected again
        // after the rebuild.
        String preSelectTabTitle = null;
        if (tabLayout.getTabCount() > 0 && tabLayout.getSelectedTabPosition() >= 0) {
            TabLayout.Tab preSelectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            preSelectTabTitle = preSelectedTab != null && preSelectedTab.text != null
                    ? String.valueOf(preSelectedTab.text)
                    : null;
        }

        tabLayout.removeAllTabs();

        for (Airport tabItem : tabList) {
            if (tabItem.getCode() != null && tabItem.getCode().equalsIgnoreCase(preSelectTabTitle)) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabItem.getCode());
                // A tab is selected on adding only when the tabs list is empty at that moment. A
                // tab matching the earlier selection is then selected explicitly. For example, an
                // old selection of "BLQ" with [IAD, BLQ] selects IAD first and then BLQ, and each
                // selection fires the listener.
                tabLayout.addTab(tab, tabLayout.tabs.isEmpty());
                tab.select();
            } else {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabItem.getCode());
                tabLayout.addTab(tab, tabLayout.tabs.isEmpty());
            }
        }
    }

    /**
     * Rebuilds the departure tabs when the allowed airports have changed and, when the departure
     * airport was changed, rebuilds the arrival tabs without the selected departure airport.
     *
     * @param isDeparture whether the departure airport selection has changed
     */
    public final void updateAirports(boolean isDeparture) {

        List<Airport> airports = AppConfig.getInstance().getAllowedAirport();
        // A change in size, or an old airport missing from the new list (checked through contains
        // and Airport equality), counts as a change. For example, old [IAD, BLQ] and new [IAD,
        // BLQ, DEL] differ in size.
        boolean update = airports.size() != this.allowedAirports.size();

        if (!update) {
            for (Airport item : this.allowedAirports) {
                if (!airports.contains(item)) {
                    update = true;
                    break;
                }
            }
        }

        if (update) {
            // The field is assigned before populateTabs. When the listener fired by populateTabs
            // calls back into updateAirports, it then sees no change and skips a second departure
            // rebuild.
            this.allowedAirports = airports;

            populateTabs(this.departureTabs, this.allowedAirports);
        }

        if (isDeparture) {
            // Callers pass true only from departureTabListener, after a departure tab with a
            // resolvable airport has been selected.
            Airport departureAirport = getDepAirport();
            String departureCode = departureAirport.getCode();
            List<Airport> arrivalAirports = new ArrayList<>();
            for (Airport airport : this.allowedAirports) {
                // With [IAD, BLQ, DEL] and departure BLQ, the arrival tabs become IAD and DEL. If
                // the departure airport has no code, the arrival row is emptied.
                if (departureCode != null && !airport.getCode().equals(departureCode)) {
                    arrivalAirports.add(airport);
                }
            }

            // An earlier arrival pick survives when it is still in the list, because populateTabs
            // reselects it by title.
            populateTabs(this.arrivalTabs, arrivalAirports);
        }
    }

    /**
     * Auto select a tab element programmatically given its identifier, here is the
     * identifier string code of the airport tab e.g IAD, BLQ
     *
     * @param tabs the tab layout to search
     * @param tabTitle the identifier of each tab e.g IAD, BLQ
     */
    public final void selectTab(TabLayout tabs, String tabTitle) {
        CharSequence tabTitleChar = null;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {

                tabTitleChar = tab.text;

                // The match ignores case, so "iad" selects the IAD tab. A title with no match
                // leaves the selection unchanged.
                if (tabTitleChar != null && tabTitleChar.toString().equalsIgnoreCase(tabTitle)) {
                    tab.select();

                    // A second step runs 100 ms later through SelectTabRunnable, on the looper of
                    // the thread that called selectTab.
                    new Handler().postDelayed(new SelectTabRunnable(tabs, tab), 100);

                    break;
                }
            }
        }
    }

    public Airport getArrAirport() {

        // getTabAt returns null for position -1 (nothing selected), so this method returns null in
        // that case.
        TabLayout.Tab selectedTab = arrivalTabs
                .getTabAt(arrivalTabs.getSelectedTabPosition());

        return selectedTab != null && selectedTab.text != null
                ? AppUtils.getAirportByCode(String.valueOf(selectedTab.text))
                : null;
    }

    public Airport getDepAirport() {
        TabLayout.Tab selectedTab = departureTabs
                .getTabAt(departureTabs.getSelectedTabPosition());

        return selectedTab != null && selectedTab.text != null
                ? AppUtils.getAirportByCode(String.valueOf(selectedTab.text))
                : null;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Picks up changes to the allowed airports made while the view was hidden.
        if (visibility == View.VISIBLE) {
            updateAirports(false);
        }
    }

    public void setCallback(AirportSelectionCallback callback) {
        this.callback = callback;
    }

}
