/*
 * Builds the DCS flight status screen. In onCreate it inflates the layout, sets up the toolbar and
 * build number, unlocks the navigation drawer, and loads the destination image from a URL. It then
 * shows a StatusSearchFragment and attaches a StatusSearchClickListener, built with that same
 * fragment instance, to the floating button. The bold page title is set again on every resume. App
 * bar offset callbacks are received but do nothing.
 */
package aero.developer.itravel.foo.flightstatusdcs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import c.a.a.a.BackNavigationHandler;
import c.a.a.a.BaseActivity;
import c.a.a.a.f1.StatusSearchClickListener;
import c.a.a.a.f1.StatusSearchFragment;
import c.a.a.a.h1.b0.f.ResourceUtils;
import c.a.a.a.r1.AppUtils;

import com.solvotia.airindia.ui.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CheckFlightStatusDCSActivity extends BaseActivity implements BackNavigationHandler.Listener, AppBarLayout.d_2 {

    public ImageView destinationImage;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flightstatusdcs_activity_material);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView buildNumber = (TextView) findViewById(R.id.view_build_number);
        AppUtils.setBuildNumber(buildNumber);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        FloatingActionButton fabDestination = (FloatingActionButton) findViewById(R.id.search_trips_airport);
        destinationImage = (ImageView) findViewById(R.id.imageViewDestination);
        titleText = (TextView) findViewById(R.id.title);

        getSupportActionBar().n(false);
        getSupportActionBar().o(false);
        getSupportActionBar().r(false);

        // Set up the navigation drawer.
        final DrawerLayout drawerLayout = this.drawerLayout;
        initDrawer();
        // The drawer is left unlocked, so the user can swipe it open as well as open it through
        // the toggle registered on the next lines.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerToggle.g(true);
        drawerLayout.a(drawerToggle);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        appBarLayout.a(this);

        String url = AppUtils.getDestinationImageUrl(this);
        ResourceUtils.loadImage(url, destinationImage);

        // One fragment instance is both shown here and passed to the button's listener, so the two
        // always refer to the same object.
        final StatusSearchFragment searchFragment = new StatusSearchFragment();
        ResourceUtils.showFragment(this, searchFragment, false, true);
        fabDestination.setOnClickListener(new StatusSearchClickListener(this, searchFragment));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is applied in onResume rather than onCreate, so the bold page title is set
        // again each time the screen returns to the front.
        titleText.setTypeface(null, Typeface.BOLD);
        titleText.setText(R.string.flightstatus__pageTitle);
    }


    @Override
    public void f(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset changes of the app bar are not handled.
    }
}
