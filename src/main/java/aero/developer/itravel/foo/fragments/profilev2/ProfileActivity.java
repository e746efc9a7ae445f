/*
 * Hosts ProfileFragment under the shared toolbar, handing it the launching intent's extras when
 * there are any.
 */
package aero.developer.itravel.foo.fragments.profilev2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.core.shared.base.ToolbarActivity;
import app.core.shared.base.screens.common.ui.UiHelper;
import app.core.shared.base.screens.profile.ProfileFragment;

public class ProfileActivity extends ToolbarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = new ProfileFragment();
        // Without extras, the fragment is shown with no arguments set.
        if (this.getIntent().getExtras() != null) {
            fragment.p1(this.getIntent().getExtras());
        }

        UiHelper.showFragment(this, fragment, false, true);
    }
}
