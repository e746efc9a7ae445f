/*
 * Adds lookups of the tab strip and the tabbed view pager to the base content setup, exposing both
 * as public fields; layouts without those ids leave the fields null.
 */
package aero.developer.itravel.foo;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.airline.mobile.core.BaseActivity;

import com.solvotia.airindia.ui.R;
import com.google.android.material.tabs.TabLayout;

public class MaterialToolbarActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void setUpContentView(Bundle savedInstanceState, int layoutId) {
        super.setUpContentView(savedInstanceState, layoutId);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewPagerWithTab);
    }
}
