/*
 * A vertical layout that shows a membership strip for the current user and, when the user is
 * signed in, can grow to almost the full screen height to show a horizontal card pager with a page
 * indicator. It registers as an Observer of the UserProfile singleton, and every notification runs
 * refreshContent. refreshContent chooses between the signed-in look (tier colours, arrow switch,
 * card pager, sign-out action) and one of two signed-out looks. collapse() grows the view and
 * expand() shrinks it, each through a 400 ms ValueAnimator whose update listener is given this
 * view; state and collapsedHeight carry what the two animations share.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.customview.RecyclerViewIndicator;
import aero.developer.itravel.foo.customview.recyclerpager.RecyclerViewPager;
import aero.developer.itravel.foo.objects.UserProfile;
import aero.developer.itravel.foo.objects.profile.Passenger;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.common.EventTracker;
import app.client.core.common.helpers.AppUtils;
import app.client.core.common.views.CardPagerAdapter;
import app.client.core.common.views.CollapseAnimatorUpdateListener;
import app.client.core.common.views.CollapsedContainerClickListener;
import app.client.core.common.views.ExpandAnimatorUpdateListener;
import app.client.core.common.views.ExpandRunnable;
import app.client.core.common.views.ExpandSwitchClickListener;
import app.client.core.common.views.SignInClickListener;
import app.client.core.common.views.SignInFallbackClickListener;
import app.client.core.common.views.SignOutClickListener;
import app.client.core.common.ui.profile.util.ResourceUtils;

import com.solvotia.airindia.ui.R;

import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang3.StringUtils;

public class ExpandableMembershipView extends LinearLayout implements Observer {
    /**
     * collapse() sets EXPANDED as it grows the view to the expanded height, and expand() sets
     * COLLAPSED as it animates back to collapsedHeight; touch handling and refreshContent branch
     * on this value.
     */
    public enum ExpansionState {
        EXPANDED, COLLAPSED;
    }

    public ExpansionState state = ExpansionState.COLLAPSED;
    /**
     * refreshContent sets this to true on the signed-in path and resetCollapsed sets it to false;
     * while it is false, onInterceptTouchEvent lets children keep every touch.
     */
    public boolean isSignedIn = false;

    public RelativeLayout mainContainer;
    public RelativeLayout expandableContainer;
    public RelativeLayout collapsedContainer;

    public TextView membershipText;
    public TextView membershipAction;
    public ImageView expandSwitch;

    public RecyclerViewPager recyclerPager;
    public RecyclerViewIndicator recyclerIndicator;

    //keep the state of collapsed, for expand animation
    public int collapsedHeight = -1;

    public ExpandableMembershipView(Context context,
                                    AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated before the edit-mode return, so a layout preview still shows it
        // while the view lookups and the UserProfile registration are skipped.
        inflate(getContext(), R.layout.expandable_membership_view, this);

        if (isInEditMode()) {
            return;
        }

        mainContainer = findViewById(R.id.main_container);
        expandableContainer = findViewById(R.id.expandable_container);
        collapsedContainer = findViewById(R.id.collapsed_container);
        membershipText = findViewById(R.id.membership_text);
        membershipAction = findViewById(R.id.membership_action);
        expandSwitch = findViewById(R.id.expand_switch);
        recyclerPager = findViewById(R.id.recyclerView);
        recyclerIndicator = findViewById(R.id.recyclerIndicator);

        expandSwitch.setOnClickListener(new ExpandSwitchClickListener(this));

        // This view also registers in onAttachedToWindow; java.util.Observable ignores an observer
        // that is already in its set, so the two calls leave a single registration.
        UserProfile.getInstance().addObserver(this);

        // This runs only after every view field is found, because refreshContent writes to all of
        // them.
        refreshContent();
    }

    /**
     * Gives the target of the grow animation: the screen height in pixels minus the theme's
     * actionBarSize minus the fixed status-bar estimate. For example, 1920 px - 168 px - 72 px (24
     * dp at density 3) = 1680 px. The context must be an Activity, or the cast throws
     * ClassCastException.
     */
    private int getExpandedViewHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        // get action bar height
        TypedArray actionbarSizeTypedArray = this.getContext().getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // If the theme does not define actionBarSize, this is 0 and only the status-bar estimate
        // is subtracted.
        int actionbarHeight = (int) actionbarSizeTypedArray.getDimension(0, 0);
        actionbarSizeTypedArray.recycle();

        return displayMetrics.heightPixels - actionbarHeight - getStatusBarHeight();
    }

    private int getStatusBarHeight() {
        // The status-bar height is a fixed 24 dp converted to pixels and truncated, not read from
        // the system; at density 2.625 it gives 63 px.
        return (int) (24 * getResources().getDisplayMetrics().density);
    }

    /**
     * Writes the member text only when the main user has a non-empty first and last name and a
     * logged user; otherwise membershipText keeps its earlier text. In every case the action
     * becomes the upper-cased sign-out label with a SignOutClickListener.
     */
    private void setSignedInInfo(int colorForeground) {
        Passenger u = UserProfile.getInstance().getMainUser();

        if (u != null &&
                !StringUtils.isEmpty(u.getFirstName()) &&
                !StringUtils.isEmpty(u.getLastName()) &&
                u.getLoggedUser() != null) {
            String enrichProgram;

            // The program line is added only when both program number and program type are
            // non-empty. If the number is set but the type is empty, only a bare newline is
            // passed.
            if (!StringUtils.isEmpty(u.getProgramNumber()) && !StringUtils.isEmpty(u.getProgramType())) {
                enrichProgram = "\n" + ResourceUtils.getString(R.string.profilev2__MyEnrich) + " " + u.getProgramNumber();
            } else {
                enrichProgram = "\n";
            }

            membershipText.setText(ResourceUtils.buildMemberText(u, enrichProgram, getResources(), colorForeground));
        }

        membershipAction.setText(getResources().getString(R.string.profilev2__signout).toUpperCase());
        membershipAction.setOnClickListener(new SignOutClickListener(this));
    }

    /**
     * Shrinks the view from its measured height back to collapsedHeight, hides the action and
     * shows the down arrow. Inside this class it runs only when state is EXPANDED, which only
     * collapse() sets, and collapse() records collapsedHeight before that.
     */
    public void expand() {
        state = ExpansionState.COLLAPSED;
        membershipAction.setVisibility(GONE);

        ValueAnimator expandAnimation = ValueAnimator.ofInt(getMeasuredHeight(), collapsedHeight);
        expandAnimation.addUpdateListener(new CollapseAnimatorUpdateListener(this));
        expandAnimation.setDuration(400);
        expandAnimation.start();

        Drawable d = ResourceUtils.getDrawable(R.drawable.ic_arrow_red_down);
        ResourceUtils.tint(d, ResourceUtils.getColor(R.color.primary_text_color));
        expandSwitch.setImageDrawable(d);
    }

    public void collapse() {
        state = ExpansionState.EXPANDED;

        // -1 marks "not yet measured". The small height is recorded on the first opening only,
        // while the view is still at its strip size, and is reused on later calls.
        if (collapsedHeight == -1) {
            collapsedHeight = getMeasuredHeight();
        }

        // The expandable part and the action are shown before the animation starts, so they are
        // visible during the grow.
        expandableContainer.setVisibility(VISIBLE);
        membershipAction.setVisibility(VISIBLE);
        recyclerPager.l0(0);
        // The cast requires collapsedContainer to sit in a RelativeLayout. The ALIGN_PARENT_BOTTOM
        // rule keeps the strip at the bottom edge while the view grows.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) collapsedContainer.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        ValueAnimator expandAnimation = ValueAnimator.ofInt(getMeasuredHeight(),
                getExpandedViewHeight());
        expandAnimation.addUpdateListener(new ExpandAnimatorUpdateListener(this));
        expandAnimation.setDuration(400);
        expandAnimation.start();

        Drawable d = ResourceUtils.getDrawable(R.drawable.ic_arrow_red_up);
        ResourceUtils.tint(d, ResourceUtils.getColor(R.color.primary_text_color));
        expandSwitch.setImageDrawable(d);

        // The 450 ms delay is 50 ms longer than the 400 ms animation, so the posted runnable fires
        // after the grow has had time to finish.
        postDelayed(new ExpandRunnable(this), 450);
        // An analytics event is logged on each opening.
        EventTracker.logEvent(null, R.string.HOME_QR_CODE);
    }

    /**
     * Puts the view into its signed-out look. If it is open, it first animates back, then forces
     * COLLAPSED, restores the default colours, shows the action and hides the expandable part and
     * the switch. It also removes the strip's click listener so that tapping no longer opens the
     * view.
     */
    public final void resetCollapsed() {
        isSignedIn = false;

        if (state == ExpansionState.EXPANDED) {
            expand();
        }

        state = ExpansionState.COLLAPSED;
        membershipText.setTextColor(ResourceUtils.getColor(R.color.frequent_flyer_text_color));
        mainContainer.setBackgroundColor(ResourceUtils.getColor(R.color.frequent_flyer_background_color));
        membershipAction.setVisibility(VISIBLE);
        expandableContainer.setVisibility(GONE);
        expandSwitch.setVisibility(GONE);
        collapsedContainer.setOnClickListener(null);
    }

    /**
     * Chooses a path with AppUtils.isLoggedIn(). The signed-in path shrinks the view if it is
     * open, styles it by tier, builds a new pager adapter and indicator on each call, and then
     * fills the text. The signed-out path uses personal sign-in text when the main user's logged
     * user has a null password, or generic text otherwise, and both branches end in
     * resetCollapsed.
     */
    public final void refreshContent() {
        if (AppUtils.isLoggedIn()) {
            isSignedIn = true;

            if (state == ExpansionState.EXPANDED) {
                expand();
            }
            Passenger u = UserProfile.getInstance().getMainUser();
            // This default text colour is kept when there is no tier or the tier matches none of
            // the checks below.
            int colorForeground = ResourceUtils.getColor(R.color.frequent_flyer_text_color);

            membershipAction.setVisibility(GONE);
            expandSwitch.setVisibility(VISIBLE);

            Drawable d = ResourceUtils.getDrawable(R.drawable.ic_arrow_red_down);
            // The null check guards only the tint; a null drawable still reaches setImageDrawable
            // and clears the arrow.
            if (d != null) {
                ResourceUtils.tint(d, ResourceUtils.getColor(R.color.primary_text_color));
            }
            expandSwitch.setImageDrawable(d);

            collapsedContainer.setOnClickListener(new CollapsedContainerClickListener(this));

            // color, system
            if (u != null && u.getLoggedUser() != null && !TextUtils.isEmpty(u.getLoggedUser().getTier())) {
                String tier = u.getLoggedUser().getTier().trim();
                if (AppUtils.usesClassicTiers()) {
                    if (tier.equalsIgnoreCase("BASE")) {
                        mainContainer.setBackgroundColor(ResourceUtils.getColor(R.color.BASEBackgroundColor));
                        colorForeground = ResourceUtils.getColor(R.color.BASEFontColor);

                    } else if (tier.equalsIgnoreCase("SEC")) {
                        mainContainer.setBackgroundColor(ResourceUtils.getColor(R.color.SECBackgroundColor));
                        colorForeground = ResourceUtils.getColor(R.color.SECFontColor);

                    } else if (tier.equalsIgnoreCase("GEC")) {
                        mainContainer.setBackgroundColor(ResourceUtils.getColor(R.color.GECBackgroundColor));
                        colorForeground = ResourceUtils.getColor(R.color.GECFontColor);

                    } else if (tier.equalsIgnoreCase("TMC")) {
                        mainContainer.setBackgroundColor(ResourceUtils.getColor(R.color.TMCBackgroundColor));
                        colorForeground = ResourceUtils.getColor(R.color.TMCFontColor);

                    }
                } else if (AppUtils.usesGoldTiers()) {
                    if(tier.equalsIgnoreCase("GOLD")) {
                        mainContainer.setBackgroundColor(ResourceUtils.getColor(R.color.GECBackgroundColor));
                        colorForeground = ResourceUtils.getColor(R.color.GECFontColor);
                    } else {
                        mainContainer.setBackgroundColor(ResourceUtils.getColor(R.color.SECBackgroundColor));
                        colorForeground = ResourceUtils.getColor(R.color.SECFontColor);
                    }
                }
            }

            RecyclerView.LayoutManager layoutManager =
                    new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerPager.setLayoutManager(layoutManager);

            // A new adapter is created on every signed-in refresh, so the indicator is attached
            // again with that adapter's page count.
            CardPagerAdapter adapter = new CardPagerAdapter(this.getContext());
            recyclerPager.setAdapter(adapter);

            recyclerIndicator.setIndicatorWidth(recyclerIndicator.scaleSize(this.getContext().getResources().getDimension(R.dimen.padding_4)));
            recyclerIndicator.setIndicatorHeight(recyclerIndicator.scaleSize(this.getContext().getResources().getDimension(R.dimen.padding_4)));
            recyclerIndicator.setCornerRadius(recyclerIndicator.scaleSize(this.getContext().getResources().getDimension(R.dimen.padding_5)));
            recyclerIndicator.setIndicatorGap(recyclerIndicator.scaleSize(this.getContext().getResources().getDimension(R.dimen.padding_2)));
            recyclerIndicator.setSelectColor(ResourceUtils.getColor(R.color.primary_text_color));
            recyclerIndicator.setUnselectColor(ResourceUtils.getColor(R.color.white));
            // The indicator is attached after the adapter is set, so that it uses the current
            // adapter's page count.
            recyclerIndicator.attachTo(recyclerPager, adapter.getPageCount());

            setSignedInInfo(colorForeground);
        } else {
            Passenger u = UserProfile.getInstance().getMainUser();
            // The personal sign-in text is used only when a logged user exists whose password is
            // null.
            if(u != null && u.getLoggedUser() != null && u.getLoggedUser().getPassword() == null) {
                u = UserProfile.getInstance().getMainUser();

                if (!StringUtils.isEmpty(u.getFirstName()) &&
                        !StringUtils.isEmpty(u.getLastName()) &&
                        u.getLoggedUser() != null) {
                    membershipText.setText(ResourceUtils.buildMemberText(u,
                            " " + getResources().getString(R.string.home__sign_in_text), getResources(),
                            ResourceUtils.getColor(R.color.frequent_flyer_text_color)));
                }

                membershipAction.setText(getResources().getString(R.string.home__sign_in_uppercase));
                membershipAction.setOnClickListener(new SignInClickListener(this));
                resetCollapsed();
            } else {
                membershipText.setText(getContext().getString(R.string.home__sign_in_text));
                membershipAction.setText(getContext().getString(R.string.home__sign_in_uppercase));
                membershipAction.setOnClickListener(new SignInFallbackClickListener(this));
                resetCollapsed();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While the view is EXPANDED or signed out, it never intercepts, so the pager and the
        // other children get all touches.
        if (state == ExpansionState.EXPANDED || !isSignedIn) {
            return false;
        }

        // When collapsed and signed in, a drag is taken from the children and sent to
        // onTouchEvent, which opens the view.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // a touch below the view's top opens it while it is collapsed
        if (ev.getRawY() > getY()) {
            if (state == ExpansionState.COLLAPSED) {
                collapse();
            }
        }

        // The method returns false in every case, so the view never claims the touch stream
        // itself; opening happens as a side effect.
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // This restores the registration after an earlier detach removed it.
            UserProfile.getInstance().addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // The registration is removed on detach so the UserProfile singleton no longer
            // refreshes or holds a view that is off the window.
            UserProfile.getInstance().deleteObserver(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void update(Observable o, Object arg) {
        // The observable and the argument are ignored; any notification causes a full refresh.
        refreshContent();
    }
}
