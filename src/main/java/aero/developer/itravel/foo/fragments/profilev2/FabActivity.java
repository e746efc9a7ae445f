/*
 * Shows a floating action menu over a tappable background and hands each button tap and the
 * background tap to a listener object built with this activity. Which buttons appear depends on
 * the GST refund flag in AppConfig and the show_payment_booking resource. returnWithResult hands a
 * key back to the caller, while closeActivity, also used for back, leaves without one.
 */
package aero.developer.itravel.foo.fragments.profilev2;

import aero.developer.itravel.foo.objects.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.core.shared.base.ContextHelper;
import app.core.shared.base.screens.common.ui.UiHelper;
import app.core.shared.base.screens.profile.AddCompanionsClickListener;
import app.core.shared.base.screens.profile.AddCompanyClickListener;
import app.core.shared.base.screens.profile.AddPaymentCardClickListener;
import app.core.shared.base.screens.profile.FabBackgroundClickListener;

import com.solvotia.airindia.ui.R;

import net.i2p.android.ext.floatingactionbutton.FloatingActionButton;
import net.i2p.android.ext.floatingactionbutton.FloatingActionsMenu;

public class FabActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_fab);
        this.w().f();
        UiHelper.setStatusBarColor(this, R.color.toolbar_background);
        FloatingActionsMenu menu = (FloatingActionsMenu)this.findViewById(R.id.add_trip_menu);
        menu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
        });
        menu.a();
        FloatingActionButton addCompanionsButton = (FloatingActionButton)this.findViewById(R.id.add_companions);
        addCompanionsButton.setOnClickListener(new AddCompanionsClickListener(this));
        FloatingActionButton addCompanyButton = (FloatingActionButton)this.findViewById(R.id.add_company);
        addCompanyButton.setOnClickListener(new AddCompanyClickListener(this));
        // The company button is visible or gone depending on the GST refund flag, but its listener
        // is attached either way.
        if (AppConfig.getInstance().isEnableGstRefund()) {
            addCompanyButton.setVisibility(0);
        } else {
            addCompanyButton.setVisibility(8);
        }

        FloatingActionButton addPaymentCardButton = (FloatingActionButton)this.findViewById(R.id.add_payment_card);
        // When the resource flag is off, the payment card button is hidden and gets no listener.
        if (this.getResources().getBoolean(R.bool.show_payment_booking)) {
            addPaymentCardButton.setOnClickListener(new AddPaymentCardClickListener(this));
        } else {
            addPaymentCardButton.setVisibility(8);
        }

        RelativeLayout fabLayout = (RelativeLayout)this.findViewById(R.id.fab_layout);
        fabLayout.setOnClickListener(new FabBackgroundClickListener(this));
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(ContextHelper.wrap(context));
    }

    @Override
    public void onBackPressed() {
        // Back leaves without setting a result, unlike returnWithResult.
        this.closeActivity();
    }

    /**
     * Puts the key on the launching intent and returns that intent with result code -1. Both exits
     * pass 0 and 0 to overridePendingTransition so the screen closes with no animation.
     */
    public final void returnWithResult(String key) {
        Intent intent = this.getIntent();
        intent.putExtra("key", key);
        this.setResult(-1, intent);
        this.finish();
        this.overridePendingTransition(0, 0);
    }

    public final void closeActivity() {
        this.finish();
        this.overridePendingTransition(0, 0);
    }
}
