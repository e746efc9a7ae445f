/*
 * Shows a COVID alert before the booking screen, which start() in BookFlightActivity opens when
 * its flags allow. The launching intent's extras are handed unchanged to a CovidAlertFragment, and
 * the toolbar home button closes the screen.
 */
package aero.developer.itravel.foo.fragments.bookv2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import c.a.a.a.BackNavigationHandler;
import c.a.a.a.h1.b0.e.CovidAlertFragment;
import c.a.a.a.h1.b0.f.ResourceUtils;

import com.solvotia.airindia.ui.R;

public class BookFlightCovidAlertActivity extends AppCompatActivity implements BackNavigationHandler.Listener {

    @Override
    public void setPresenter(BackNavigationHandler backNavigationHandler) {
        // does nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_book_flight_covid_alert);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.n(true);
        actionBar.o(true);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.covid_alert);
        toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setTitleTextColor(Color.WHITE);

        final Intent intent = getIntent();
        // Stays null when there is no intent, and the fragment then receives a null bundle.
        Bundle inputBundle = null;
        if (intent != null) {
            inputBundle = intent.getExtras();
        }

        final Fragment alertFragment = new CovidAlertFragment();
        alertFragment.p1(inputBundle);
        ResourceUtils.showFragment(this, alertFragment, false, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home button is handled here, by finishing and returning true; every other item
        // is left to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
}
