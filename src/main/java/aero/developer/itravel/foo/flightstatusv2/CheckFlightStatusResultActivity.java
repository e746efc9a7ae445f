/*
 * Shows the result of a flight status search. It takes its input from the static
 * AppController.resultBundle rather than the intent, and clears that field right after reading it.
 * A "FRAGMENT_TO_OPEN" value of "CheckFlightStatusList" opens the list fragment; any other value
 * opens the detail fragment. Both receive the whole bundle.
 */
package aero.developer.itravel.foo.flightstatusv2;

import aero.developer.itravel.foo.AppController;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import c.a.a.a.BaseActivity;
import c.a.a.a.f1.FlightStatusDetailFragment;
import c.a.a.a.g1.FlightStatusListFragment;
import c.a.a.a.h1.b0.f.ResourceUtils;
import c.a.a.a.r1.AppUtils;

import com.solvotia.airindia.ui.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CheckFlightStatusResultActivity extends BaseActivity {

    public TextView toolbarContent;
    public ImageView destinationImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flightsyayus_result_act);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView buildNumber = (TextView) findViewById(R.id.view_build_number);
        AppUtils.setBuildNumber(buildNumber);
        setSupportActionBar(toolbar);
        // Clearing the title leaves the toolbar free for the separate toolbar_content view.
        setTitle(null);
        toolbarContent = (TextView) findViewById(R.id.toolbar_content);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        destinationImage = (ImageView) findViewById(R.id.destination_imageView);

        if (getSupportActionBar() != null) {
            getSupportActionBar().n(true);
            getSupportActionBar().o(false);
            getSupportActionBar().r(true);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Bundle inputBundle = AppController.resultBundle;
        // If no result bundle is waiting, no fragment is added and the screen shows only its
        // layout.
        if (inputBundle != null) {
            // show fragment
            String fragmentType = inputBundle.getString("FRAGMENT_TO_OPEN");
            // The shared bundle is cleared as soon as it is read, so a later launch of this screen
            // does not show the same result again.
            AppController.resultBundle = null;
            Fragment fragment;
            // The literal is the receiver of equalsIgnoreCase, so a missing or null value does not
            // throw. Instead it falls through to the detail fragment; "checkflightstatuslist" in
            // any letter case still selects the list.
            if ("CheckFlightStatusList".equalsIgnoreCase(fragmentType)) {
                fragment = new FlightStatusListFragment();
            } else {
                fragment = new FlightStatusDetailFragment();
            }
            fragment.p1(inputBundle);
            ResourceUtils.showFragment(this, fragment, true, true);
        }
    }

    @Override
    public void onBackPressed() {
        // finish() is called before the default back handling, so leaving this screen by back
        // always closes the activity.
        finish();
        super.onBackPressed();
    }

}
