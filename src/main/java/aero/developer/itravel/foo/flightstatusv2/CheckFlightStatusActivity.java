/*
 * Builds the two-tab flight status search, one tab by flight number and one by airport. onCreate
 * reads the tab order from the flightStatusTabs resource array and creates one fragment per entry.
 * It hands the launching intent's extras to the fragment that matches the "byAirports" flag and
 * selects the matching page. The same typed array is read again by pageChangeListener to decide
 * which screen to track when the user switches tabs. The array is recycled only in onDestroy.
 */
package aero.developer.itravel.foo.flightstatusv2;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import c.a.a.a.AnalyticsHelper;
import c.a.a.a.BackNavigationHandler;
import c.a.a.a.BaseActivity;
import c.a.a.a.g1.AirportStatusFragment;
import c.a.a.a.g1.FlightNumberFragment;
import c.a.a.a.r1.AppUtils;
import c.a.a.a.x0.r.SearchPagerAdapter;

import com.solvotia.airindia.ui.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class CheckFlightStatusActivity extends BaseActivity implements BackNavigationHandler.Listener{
    /** Defines Tabs for navigation */
    public TypedArray tabTitles;
    public ImageView destinationImage;
    public FloatingActionButton searchButton;

    /**
     * Holds the fragment built in the latest loop pass; after onCreate it is whichever fragment
     * was created for the last tab entry.
     */
    public Fragment currentFragment;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flightstatus_activity_material);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView buildNumber = (TextView) findViewById(R.id.view_build_number);
        AppUtils.setBuildNumber(buildNumber);
        searchButton = (FloatingActionButton) findViewById(R.id.searchButton);
        destinationImage = (ImageView) findViewById(R.id.imageViewDestination);

        titleText = (TextView) findViewById(R.id.title);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().n(false);
            getSupportActionBar().o(false);
            getSupportActionBar().r(false);
        }
        // Set up the navigation drawer.
        final DrawerLayout drawerLayout = this.drawerLayout;
        initDrawer();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerToggle.g(true);
        drawerLayout.a(drawerToggle);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        tabTitles = getResources().obtainTypedArray(R.array.flightStatusTabs);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (viewPager != null) {
            Intent intent = getIntent();
            SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager());
            // Tabs are added in array order, so each pager index equals the array index and the
            // listener below can look a position up in the same array.
            for (int i = 0; i < tabTitles.length(); i++) {
                int resId = tabTitles.getResourceId(i, 0);
                String title = getString(resId);
                if (resId == R.string.flightstatus__flight) {
                    currentFragment = new FlightNumberFragment();
                    if (intent != null) {
                        // Only one tab receives the intent extras. If "byAirports" is false or
                        // absent, the flight number fragment gets them; if it is true, the airport
                        // fragment gets them instead.
                        if (!intent.getBooleanExtra("byAirports", false)) {
                            currentFragment.p1(intent.getExtras());
                        }
                    }
                } else if (resId == R.string.flightstatus__airport) {
                    currentFragment = new AirportStatusFragment();
                    if (intent != null) {
                        if (intent.getBooleanExtra("byAirports", false)) {
                            currentFragment.p1(intent.getExtras());
                        }
                    }
                }
                adapter.addFragment(currentFragment, title);
            }
            // A limit of 2 keeps neighbouring pages alive while the user switches, so a tab's
            // fragment is not torn down and rebuilt on each swipe.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(adapter);
            if (intent != null){
                // The starting page follows the same flag: index 1 for an airport search and index
                // 0 otherwise. This relies on the airport entry being second in the resource
                // array.
                if (intent.getBooleanExtra("byAirports", false)){
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
            viewPager.b(pageChangeListener);
        }
        // This runs outside the null check, so the tabs are bound to whatever the viewpager lookup
        // returned.
        tabLayout.setupWithViewPager(viewPager);
    }

    // Tracks the screen of the tab that was switched to.
    public ViewPager.l_2 pageChangeListener = new ViewPager.l_2() {
        @Override
        public void c(int position) {
            // The position is turned back into a resource id; e.g. position 1 gives the second
            // array entry, and if that is the airport title the city-pair screen is tracked. Ids
            // that match neither title track nothing.
            int resId = tabTitles.getResourceId(position, 0);
            if (resId == R.string.flightstatus__flight) {
                AnalyticsHelper.trackScreen(CheckFlightStatusActivity.this, R.string.FLIGHT_STATUS_FLIGHT_NOM);
            } else if (resId == R.string.flightstatus__airport) {
                AnalyticsHelper.trackScreen(CheckFlightStatusActivity.this, R.string.FLIGHT_STATUS_FLIGHT_CITYPAIR);
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        titleText.setTypeface(null, Typeface.BOLD);
        titleText.setText(R.string.flightstatus__pageTitle);
    }

    @Override
    public void onDestroy() {
        // Recycling happens only here, because the page listener still reads the array while the
        // activity is alive.
        if (tabTitles != null) {
            tabTitles.recycle();
        }
        super.onDestroy();
    }

}
