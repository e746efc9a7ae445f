/*
 * Hosts the booking steps after flight selection: the passenger list, SSR selection or summary,
 * payment choice, or the bill desk payment. onCreate picks exactly one of these from intent flags,
 * checked in a fixed order, and passes the chosen fragment a copy of AppController.searchBundle.
 * On a miles-redemption booking it also shows a session notice and starts a new session countdown.
 * A local "Booking" broadcast reloads the screen until onDestroy unregisters it. Scroll direction
 * callbacks move the content up on upward scrolls and show the header again on downward ones.
 */
package aero.developer.itravel.foo.fragments.bookv2;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.customviews.SearchDetailsHeader2;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.modifybooking.ModifyRepriceResponse;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import c.a.a.a.BaseContentActivity;
import c.a.a.a.h1.b0.f.DialogListeners;
import c.a.a.a.h1.b0.f.ResourceUtils;
import c.a.a.a.h1.b0.f.SessionTimer;
import c.a.a.a.h1.b0.i.PassengerListFragment;
import c.a.a.a.h1.b0.j.BookingSummaryFragment;
import c.a.a.a.h1.b0.j.PaymentSelectFragment;
import c.a.a.a.h1.b0.j.m.BillDeskFragment;
import c.a.a.a.p1.SsrBookingFragment;
import c.a.a.a.r1.AppUtils;

import com.solvotia.airindia.ui.R;

import g.h.b.a.a.a;

public class ListOfPassengersActivity extends BaseContentActivity implements a {

    public LinearLayout toolbarContent;
    public SearchDetailsHeader2 searchDetailsHeader;
    public static ModifyRepriceResponse modifyRepriceResponse;
    public BroadcastReceiver bookingReceiver;
    /**
     * Read from the booking session when the screen is created and not changed afterwards.
     */
    public boolean multiCityFlow = false;

    // Hides the header when scrolling up and shows it again when scrolling down.
    @Override
    public void d(g.h.b.a.a.b direction) {
        if (direction == g.h.b.a.a.b.UP) {
            float currentY = g.l.c.a.a(contentContainer);
            // The target is the negative header height, so the content moves up by exactly the
            // header's size; e.g. a 120 px header gives a target of -120.
            float desiredY = -headerView.getHeight();
            // When the content is already at the target, nothing is cancelled or restarted, so
            // repeated UP events do not stack animations.
            if (currentY != desiredY) {

                //Cancel the animation
                g.l.c.b.a(contentContainer).b();

                //Schedule the new animation
                g.l.c.b.a(contentContainer).e(desiredY)
                        .c(200L)
                        .d();

                contentContainer.refreshDrawableState();
            }
        } else if (direction == g.h.b.a.a.b.DOWN) {
            showHeader();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentLayout(savedInstanceState, R.layout.bookingv2_material_header);
        toolbarContent = (LinearLayout) findViewById(R.id.toolbar_content);
        searchDetailsHeader = (SearchDetailsHeader2) findViewById(R.id.searchDetailsHeader);
        multiCityFlow = AppController.getBookingSession().isMultiCityFlow();
        // Both the feature check and miles redemption on the booking session must hold for the
        // notice and the timer.
        if(AppUtils.isFeatureEnabled() && AppController.getBookingSession().isMilesRedemptionEnabled()){
            String timerAlertMessage = getString(R.string.redemption_booking_session_20_minutes);
            String okText = getString(R.string.appUpdate_ok);
            // The dialog and the timer are skipped together while the activity is finishing, so no
            // new countdown starts for a closing screen.
            if (!isFinishing() &&
                    timerAlertMessage != null &&
                    okText != null) {
                final AlertDialog.Builder dlg = new AlertDialog.Builder(this);
                dlg.setTitle(ResourceUtils.getStringById(R.string.alert_Info));
                dlg.setMessage(timerAlertMessage.trim());
                dlg.setPositiveButton(okText, DialogListeners.DISMISS);
                dlg.setCancelable(false);
                dlg.show();
                int sessionTimer = AppConfig.getInstance().getTimerDurationInMinutes();
                // The remaining time is reset and pending dialogs are cleared before a new timer
                // is made, so nothing from an earlier session carries over.
                ResourceUtils.remainingMillis = -1L;
                ResourceUtils.clearPendingDialogs();
                // The config value is in minutes and the timer takes milliseconds, with ticks
                // every 1000 ms; e.g. 20 minutes gives 20 × 60 × 1000 = 1,200,000 ms. A value of
                // zero or less starts no timer.
                if (sessionTimer > 0) {
                    ResourceUtils.sessionTimer = new SessionTimer(sessionTimer * 60 * 1000, 1000L).start();
                }
            }
        }
        Fragment fragment;
        bookingReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ResourceUtils.reloadBookingScreen(ListOfPassengersActivity.this);
            }
        };

        // The receiver is registered for the activity's whole life and removed in onDestroy. Any
        // local "Booking" broadcast in between reloads this screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(bookingReceiver,
                new IntentFilter("Booking"));

        boolean isOpenSummary = getIntent().getBooleanExtra("OPEN_SUMMARY_BUNDLE", false);
        boolean isOpenSummarySkipSsr = getIntent().getBooleanExtra("OPEN_SUMMARY_BUNDLE_SKIP_SSR", false);
        boolean isOpenPayment = getIntent().getBooleanExtra("OPEN_BILL_DESK_FLOW", false);
        boolean openSelectPayment = getIntent().getBooleanExtra("OPEN_SELECT_PAYMENT", false);
       
        // The flags are checked in order: summary first, then bill desk payment, then payment
        // selection, then the passenger list. If several are set, the earliest one wins.
        if( isOpenSummary || isOpenSummarySkipSsr) {
        	
        	Bundle bundle;
        	try {
                 // Any exception while copying the shared search bundle falls back to an empty
                 // bundle, so the fragment always gets a non-null bundle.
                 bundle = new Bundle(AppController.searchBundle);
            } catch (Exception e) {
        	    bundle = new Bundle();
            }
            // The SSR step is shown only when the resource flag enables it and the skip flag is
            // not set; otherwise the screen goes straight to the summary.
            fragment = (getResources().getBoolean(R.bool.show_ssr_booking)
                        && !isOpenSummarySkipSsr)
                    ? new SsrBookingFragment() : new BookingSummaryFragment();
            fragment.p1(bundle);
            ResourceUtils.showFragment(this, fragment, false, true);
            
        } else if (isOpenPayment) {
           
        	fragment = new BillDeskFragment();
            // The payment fragments also get a new Bundle built from the shared one, or an empty
            // bundle when it is null.
            Bundle bundle = AppController.searchBundle != null ? new Bundle(AppController.searchBundle) : new Bundle();
            fragment.p1(bundle);
            ResourceUtils.showFragment(this, fragment, false, true);
            
        } else if(openSelectPayment) {
            PaymentSelectFragment frgment = new PaymentSelectFragment();
            Bundle bundle = AppController.searchBundle != null ? new Bundle(AppController.searchBundle) : new Bundle();
            frgment.p1(bundle);
            ResourceUtils.showFragment(this, frgment, false, true);
        } else {
            ResourceUtils.showFragment(this, new PassengerListFragment(), false, true);
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bookingReceiver);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the state after the base class has filled it means a re-created activity
        // receives an empty bundle.
        outState.clear();
    }

    @Override
    public void i() {

    }

    @Override
    public void n(int scrollY, boolean firstScroll, boolean dragging) {

    }

}
