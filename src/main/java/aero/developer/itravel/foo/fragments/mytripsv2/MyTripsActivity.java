/*
 * Builds a trips screen: on creation it adds three tabs (next-week, upcoming and old trips), loads
 * a MyTripsListFragment with the intent's optional "myTrips" bundle, and sets the status bar
 * color. Scroll callbacks move the toolbar: UP animates it to minus the root height, and DOWN
 * calls showToolbar. Back presses go through only when a FragmentHost has been registered and
 * allows them.
 */
package aero.developer.itravel.foo.fragments.mytripsv2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.mobile.client.main.BaseNavigationActivity;
import app.mobile.client.main.FragmentHost;
import app.mobile.client.main.modules.common.helpers.ResourceUtils;
import app.mobile.client.main.modules.trips.list.MyTripsListFragment;

import com.solvotia.airindia.ui.R;
import com.google.android.material.tabs.TabLayout;

public class MyTripsActivity extends BaseNavigationActivity implements FragmentHost.Listener, g.h.b.a.a.a {
    public FragmentHost fragmentHost;
    public Fragment currentFragment;

    @Override
    public void d(g.h.b.a.a.b s) {
        if (s == g.h.b.a.a.b.UP) {
            // slide the toolbar up out of view, unless it is already there
            float offset = g.l.c.a.a(toolbar);
            // The target offset is the negative root height, so a 1200 px root gives -1200; the
            // 200 ms animation is only built when the current toolbar value differs from it.
            float layoutHeight = -root.getHeight();

            if (offset != layoutHeight) {
                g.l.c.b.a(toolbar).b();
                g.l.c.b.a(toolbar)
                        .e(layoutHeight)
                        .c(200)
                        .d();
            }
        } else if (s == g.h.b.a.a.b.DOWN) {
            // Any other value of s does nothing.
            showToolbar();
        }
    }

    /**
     * Left empty; the interface requires it.
     */
    @Override
    public void n(int position, boolean isScrolling, boolean isIdle) {
    }

    @Override
    public void i() {
    }

    @Override
    public void setFragmentHost(FragmentHost host) {
        // The host stored here is the one onBackPressed consults; each call replaces the previous
        // one.
        this.fragmentHost = host;
    }

    @Override
    public void onBackPressed() {
        // With no host registered, the back press is swallowed entirely.
        if (fragmentHost != null && fragmentHost.allowBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs are added in this order, and each tab's text and its a field get the same string.
        TabLayout.g_2 tab = tabLayout.j();
        tab.b(getString(R.string.mytripsv2__next_week_trip));
        tab.a=(getString(R.string.mytripsv2__next_week_trip));
        tabLayout.b(tab,tabLayout.b_3.isEmpty());

        TabLayout.g_2 tabUpcoming = tabLayout.j();
        tabUpcoming.b(getString(R.string.mytripsv2__upcoming_trip));
        tabUpcoming.a=(getString(R.string.mytripsv2__upcoming_trip));
        tabLayout.b(tabUpcoming,tabLayout.b_3.isEmpty());

        TabLayout.g_2 tabOld = tabLayout.j();
        tabOld.b(getString(R.string.mytripsv2__old_trip));
        tabOld.a=(getString(R.string.mytripsv2__old_trip));
        tabLayout.b(tabOld,tabLayout.b_3.isEmpty());

        Bundle myTripBundle = null;
        // Without a "myTrips" extra the bundle stays null, and null is handed to the fragment.
        if(getIntent().getBundleExtra("myTrips")!=null) {
            myTripBundle = getIntent().getBundleExtra("myTrips");
            myTripBundle.getBoolean("showError");
        }
        currentFragment = new MyTripsListFragment();
        currentFragment.p1(myTripBundle);
        ResourceUtils.loadFragment(this, currentFragment, false, true);
        ResourceUtils.setStatusBarColor(this, R.color.toolbar_background);
    }
}
