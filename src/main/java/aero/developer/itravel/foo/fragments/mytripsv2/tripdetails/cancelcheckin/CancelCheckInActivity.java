/*
 * Starts the cancel check-in screen by hosting CancelCheckInFragment and passing it the trip and
 * boarding objects that arrived on the launching intent.
 */
package aero.developer.itravel.foo.fragments.mytripsv2.tripdetails.cancelcheckin;

import aero.developer.itravel.foo.objects.TripBoarding;
import aero.developer.itravel.foo.objects.trip.Trip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.core.shared.base.BaseActivity;
import app.core.shared.base.screens.common.ui.UiHelper;
import app.core.shared.base.screens.trips.details.cancelcheckin.CancelCheckInFragment;

public class CancelCheckInActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = new CancelCheckInFragment();
        Bundle arguments = new Bundle();
        Trip trip = (Trip)this.getIntent().getParcelableExtra("tripBundle");
        TripBoarding tripBoarding = (TripBoarding)this.getIntent().getParcelableExtra("tripBoardingBundle");
        // The two parcelables go on under the same keys the intent used, so the fragment reads
        // them by the same names; a missing extra is passed on as null.
        arguments.putParcelable("tripBundle", trip);
        arguments.putParcelable("tripBoardingBundle", tripBoarding);
        fragment.p1(arguments);
        UiHelper.showFragment(this, fragment, false, true);
    }
}
