/*
 * A frame layout whose accountView holds one child: a card view built on LayoutCardWidget when
 * AppUtils.isLoggedIn() is true, or a profile-entry view otherwise. That child is built in the
 * constructor and built again on every UserProfile notification. Each builder clears accountView
 * before returning, and the caller then adds the new child, so the container keeps a single child.
 * Registration with the singleton happens in the constructor and on attach, and removal happens on
 * detach.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.objects.UserProfile;
import aero.developer.itravel.foo.objects.profile.Passenger;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.client.core.common.helpers.AppUtils;
import app.client.core.common.views.ProfileClickListener;

import com.solvotia.airindia.ui.R;

import f.l.a.d_2;

import java.util.Observable;
import java.util.Observer;

public class MenuAccountView extends FrameLayout implements Observer {

    public LinearLayout accountView;
    public d_2 activity;

    public MenuAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.menuaccount_fragment, this);

        if (isInEditMode()) {
            return;
        }

        accountView = findViewById(R.id.accountView);

        if (AppUtils.isLoggedIn()) {
            accountView.addView(getLoggedInView());
        } else {
            accountView.addView(getLoggedOutView());
        }

        UserProfile.getInstance().addObserver(this);

        // setPadding takes pixels, so this is 8 px on each side. It is applied only when the
        // classic tier scheme is off.
        if (!AppUtils.usesClassicTiers()) {
            accountView.setPadding(8, 8, 8, 8);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        // Registers again after a detach; a repeated registration is ignored.
        UserProfile.getInstance().addObserver(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in the constructor. Re-attaching registers the view
        // again.
        UserProfile.getInstance().deleteObserver(this);
    }

    /**
     * Builds the membership card view for a signed-in user.
     *
     * @return the card view
     */
    private View getLoggedInView() {
        // The builder clears the container itself; the argument of addView is evaluated first, so
        // the old child is removed before the new one is added.
        accountView.removeAllViews();

        // The view is inflated with a null root, so it gets no parent layout params; full width
        // and wrapped height are set explicitly next.
        View cardLayout = LayoutInflater.from(getContext()).inflate(R.layout.logged_in_menu, null, false);
        cardLayout.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        LayoutCardWidget layoutCardWidget = (LayoutCardWidget) cardLayout.findViewById(R.id.layout_card_widget);
        // With no main user, the widget gets null and keeps its inflated state.
        if(UserProfile.getInstance() != null && UserProfile.getInstance().getMainUser() != null) {
            layoutCardWidget.setLoggedUser(UserProfile.getInstance().getMainUser().getLoggedUser());
        } else {
            layoutCardWidget.setLoggedUser(null);
        }

        return cardLayout;
    }

    /**
     * Builds the profile entry view shown when no user is signed in.
     *
     * @return the profile entry view
     */
    private View getLoggedOutView() {
        accountView.removeAllViews();
        View logOutView = LayoutInflater.from(getContext()).inflate(R.layout.home_logoffmenu, null, false);
        logOutView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        LinearLayout accountMenu = logOutView.findViewById(R.id.goToProfile);
        AppCompatTextView textView = logOutView.findViewById(R.id.fullName);
        Passenger passenger = UserProfile.getInstance().getMainUser();


        // The AllCaps filter shows the name or the guest message upper-cased, with a settings icon
        // at the end.
        textView.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_settings_black_24dp, 0);

        // A guest welcome is shown when there is no main user; otherwise the view shows first and
        // last name separated by a space.
        if (passenger == null) {
            textView.setText(R.string.home__profile_completeInfo_welcomeGuestMsg);
        } else {
            textView.setText(passenger.getFirstName() + " " + passenger.getLastName());
        }

        // The click listener gets the passenger even when it is null.
        accountMenu.setOnClickListener(new ProfileClickListener(this, passenger));

        return logOutView;
    }

    public void setActivity(d_2 activity) {
        this.activity = activity;
    }

    @Override
    public void update(Observable o, Object arg) {
        // The arguments are ignored; every notification replaces the whole child according to the
        // current sign-in status.
        if (AppUtils.isLoggedIn())
            accountView.addView(getLoggedInView());
        else  {
            accountView.addView(getLoggedOutView());
        }
    }
}
