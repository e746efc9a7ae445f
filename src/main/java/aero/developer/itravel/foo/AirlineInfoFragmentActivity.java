/*
 * Hosts a single info screen, chosen by the string resource id in the "resId" extra. onCreate sets
 * up the layout and then calls showFragment. onNewIntent does the same with the newly delivered
 * intent, so the container shows the screen for the latest request. showFragment maps the id to a
 * fragment and replaces whatever the container currently holds.
 */
package aero.developer.itravel.foo;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;

import app.mobile.client.core.screens.info.AboutAppFragment;
import app.mobile.client.core.screens.info.AirlineOfficesFragment;
import app.mobile.client.core.screens.info.CallCentersFragment;
import app.mobile.client.core.screens.info.CustomerSupportFragment;
import app.mobile.client.core.screens.info.WebContentFragment;

import com.solvotia.airindia.ui.R;

public class AirlineInfoFragmentActivity extends MaterialToolbarActivity implements f.h.b.a.b {

    public final void showFragment(@StringRes int fragmentResId) {
        // Any id not matched below leaves this empty Fragment in place, including the default 0
        // when the extra is missing. The container is then cleared rather than left unchanged.
        Fragment fragment = new Fragment();
        switch (fragmentResId) {
            // Customer care and call centers both open the same fragment.
            case R.string.customer_care:
            case R.string.airLineOffices__callCenters:
                fragment = new CallCentersFragment();
                break;
            case R.string.airLineOffices__airLineOffices:
                fragment = new AirlineOfficesFragment();
                break;
            case R.string.airLineOffices__aboutThisApp:
                fragment = new AboutAppFragment();
                break;
            case R.string.airLineOffices__customerSupport:
                fragment = new CustomerSupportFragment();
                break;
            case R.string.airLineOffices__terms_and_conditions:
            case R.string.airLineOffices__privacyPolicy:
            case R.string.airLineOffices__legalTerms:
                // The three legal pages share one web fragment, which is given the resource id
                // itself.
                fragment = WebContentFragment.newInstance(fragmentResId, null);
                break;
        }
        // replace the container content with the chosen fragment (operation 2 = replace)
        FragmentManagerImpl fragmentManager = (FragmentManagerImpl) getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        // Operation 2 replaces the container content. No addToBackStack call is made, so each new
        // screen takes the place of the previous one without a back-stack entry.
        transaction.doAddOp(R.id.container, fragment, null, 2);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout that holds R.id.container must be set before showFragment, which puts its
        // fragment into that container.
        setupLayout(savedInstanceState, R.layout.activity_airline_info_fragment);
        int resId = getIntent().getIntExtra("resId", 0);
        showFragment(resId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The id is read from the new intent, not from getIntent(), because getIntent() still
        // returns the original intent unless setIntent is called.
        int resId = intent.getIntExtra("resId", 0);
        showFragment(resId);
    }

}
