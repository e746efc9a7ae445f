/*
 * Activity for the baggage-tracking screen: after the base onCreate, each creation places a newly
 * built TrackMyBaggageFragment through ResourceUtils.replaceFragment.
 */
package aero.developer.itravel.foo.fragments.trackmybagv2;

import android.os.Bundle;

import app.client.mobile.core.BaseActivity;
import app.client.mobile.core.ui.common.util.ResourceUtils;
import app.client.mobile.core.ui.trackbaggage.TrackMyBaggageFragment;

public class TrackMyBaggageV2 extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ResourceUtils.replaceFragment(this, new TrackMyBaggageFragment(), false, true);
    }
}
