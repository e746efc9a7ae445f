/*
 * Home-screen panel of action buttons. The constructor inflates the layout and picks the container
 * for the buttons by device class: vertical for compact or tablet, the scroll row when horizontal
 * scrolling is on, and vertical otherwise. It then calls updateActions, which also runs each time
 * the view becomes visible. updateActions clears the container, reads feature switches from
 * AppConfig, and sizes the buttons. It shows the recent-searches strip instead of a plain
 * create-booking button once the store holds three or more searches. It then builds the buttons in
 * a fixed order and adds them. On tablets the strip is a fresh instance placed after the first
 * button.
 */
package aero.developer.itravel.foo.customviews.home;

import aero.developer.itravel.foo.objects.AppConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import app.client.main.core.home.actions.ActionClickListeners;
import app.client.main.core.home.actions.CreateBookingActionButton;
import app.client.main.core.home.actions.DealsActionButton;
import app.client.main.core.home.actions.ExtraActionButton;
import app.client.main.core.home.actions.FlightStatusActionButton;
import app.client.main.core.home.actions.MerchandisingActionButton;
import app.client.main.core.home.actions.MyBookingActionButton;
import app.client.main.core.home.actions.TimetableActionButton;
import app.client.main.core.booking.search.store.RecentSearchesStore;
import app.client.main.core.booking.search.util.DisplayUtils;
import app.client.main.core.device.DeviceUtils;
import app.client.main.core.scroll.ScrollViewHelper;
import app.client.main.core.scroll.ScrollerAttacher;

import com.solvotia.airindia.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeScreenActionsView extends LinearLayout {
    /**
     * Start value of the position counter in updateActions that decides where the tablet strip is
     * inserted.
     */
    public static final int DEFAULT_INDEX = 0;
    public LinearLayout actionContainer;
    public BookingActionButtonWithRecentSearches bookingWithRecentSearches;

    public HomeScreenActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.home_screen_actions_layout, this);
        // In the layout editor only inflation runs; actionContainer stays null and updateActions
        // is never called.
        if (isInEditMode()) return;

        bookingWithRecentSearches = findViewById(R.id.booking_with_recent_searches);
        HorizontalScrollView scrollView = findViewById(R.id.scroll_view_horizontal);

        // With neither branch matching, the vertical container is kept so that updateActions can
        // hide it.
        if (DeviceUtils.isCompactLayout() || DeviceUtils.isTablet()) {
            actionContainer = findViewById(R.id.container_vertical);
            actionContainer.setVisibility(VISIBLE);
            if (DeviceUtils.isCompactLayout()) {
                actionContainer.setShowDividers(SHOW_DIVIDER_MIDDLE);
            }
            scrollView.setVisibility(GONE);
        } else if (DeviceUtils.isHorizontalScrollEnabled()) {
            // The buttons go into the linear layout inside the scroll view, and the vertical
            // container is left as the layout defines it.
            actionContainer = findViewById(R.id.scroll_linear_layout);
            scrollView.setVisibility(VISIBLE);
            //noinspection UnusedDeclaration
            ScrollerAttacher scrollerAttacher = new ScrollerAttacher(new ScrollViewHelper(
                    scrollView));
        } else {
            actionContainer = findViewById(R.id.container_vertical);
        }
        updateActions();
    }

    /**
     * Three is the threshold at which the recent-searches strip takes the place of the plain
     * create-booking button.
     */
    public static boolean hasEnoughRecentSearches() {
        return RecentSearchesStore.count(RecentSearchesStore.getAll()) >= 3;
    }

    public void updateActions() {
        // Clearing first keeps repeated calls, such as those from onVisibilityChanged, from
        // stacking duplicate buttons.
        actionContainer.removeAllViews();
        // Each switch looked up below is unboxed from a Boolean, so the map needs an entry for
        // every key used here.
        final HashMap<String, Boolean> switchSet = AppConfig.getInstance().getFunctionAvailable();
        final boolean isCompactLayout = DeviceUtils.isCompactLayout();

        TableRow.LayoutParams lparams = null;
        boolean fullWidth = false;

        int actionsCount = 0;

        // On compact and tablet layouts every button fills its row, and fullWidth is passed to
        // each button's constructor.
        if (isCompactLayout || DeviceUtils.isTablet()) {
            lparams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
            fullWidth = true;
        } else if (DeviceUtils.isHorizontalScrollEnabled()) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay()
                    .getMetrics(displaymetrics);
            // This count mirrors the buttons built further down. Create-booking counts only when
            // the strip is not shown, and deals and timetable share a single slot.
            if (switchSet != null) {
                if (switchSet.get(getResources().getString(R.string.appconfig__functionAvailable_showCreateBooking)) &&
                        !hasEnoughRecentSearches()) {
                    actionsCount++;
                }
                if (getResources().getBoolean(R.bool.merchandising_enabled)) {
                    actionsCount++;
                }
                if (switchSet.get(getResources().getString(R.string.appconfig__functionAvailable_showMyBooking))) {
                    actionsCount++;
                }

                if (switchSet.get(getResources().getString(R.string.appconfig__functionAvailable_showDcsFlightStatus))) {
                    actionsCount++;
                }
                if (switchSet.get(getResources().getString(R.string.appconfig__functionAvailable_showDeals))
                        || switchSet.get(getResources().getString(R.string.appconfig__functionAvailable_showTimetable))) {
                    actionsCount++;
                }
            }
            int width = displaymetrics.widthPixels;
            int actionButtonMaxWidth = 200;
            int actionButtonItemWidth;
            // Buttons are 200px wide unless the count would not fill the screen. For example, 4
            // actions on a 720px screen need 800, which is at least 720, so each gets 200. On a
            // 1080px screen with a 4px gap, (1080-20)/4 is 265. No actions gives width 0.
            if ((actionsCount * actionButtonMaxWidth) >= width) {
                actionButtonItemWidth = actionButtonMaxWidth;
            } else {
                int actionButtonSpacing = 2;
                float actionButtonRawSpacing = DisplayUtils.dpToPx(actionButtonSpacing);
                float actionButtonItemSpacing = (actionsCount + 1) * actionButtonRawSpacing;
                actionButtonItemWidth = actionsCount > 0 ? Math.round((width - actionButtonItemSpacing) / actionsCount) : 0;
            }
            lparams = new TableRow.LayoutParams(actionButtonItemWidth, TableRow.LayoutParams.MATCH_PARENT);
        }
        // The plain vertical fallback leaves lparams null, so in that case, as when there are no
        // switches, both the strip and the container are hidden and nothing is added.
        if (lparams == null || switchSet == null) {
            bookingWithRecentSearches.setVisibility(GONE);
            actionContainer.setVisibility(GONE);
            return;
        }

        int index = DEFAULT_INDEX;
        BookingActionButtonWithRecentSearches createBooking = null;

        // Tablets build a new strip on every call and hide the one from the layout. The new strip
        // is filled and shown only when booking is enabled and there are enough searches.
        if (DeviceUtils.isTablet()) {
            createBooking = new BookingActionButtonWithRecentSearches(getContext());

            bookingWithRecentSearches.setVisibility(GONE);
            String key = getResources().getString(R.string.appconfig__functionAvailable_showCreateBooking);
            boolean bookingEnabled = switchSet.get(key);
            if (bookingEnabled && hasEnoughRecentSearches()) {
                createBooking.updateRecentSearches();
                createBooking.setVisibility(VISIBLE);
            } else {
                createBooking.setVisibility(GONE);
            }
        } else {
            // Other devices refresh the strip from the layout in place instead of creating one.
            if (switchSet.get(getResources().getString(R.string.appconfig__functionAvailable_showCreateBooking)) && hasEnoughRecentSearches()) {
                bookingWithRecentSearches.updateRecentSearches();
                bookingWithRecentSearches.setVisibility(VISIBLE);
            } else {
                bookingWithRecentSearches.setVisibility(GONE);
            }
        }

        int sdkInt = Build.VERSION.SDK_INT;

        List<View> actions = new ArrayList<>();

        // Tablets always start with a create-booking button, which alone gets the DEFAULT click
        // listener. The single lparams object is shared by every button, so the top margin of 4
        // set here applies to all of them.
        if (DeviceUtils.isTablet()) {
            CreateBookingActionButton create = new CreateBookingActionButton(getContext(), fullWidth);
            create.setRadius(0);
            lparams.setMargins(0, 4, 0, 0);
            // View.setElevation exists only from API level 21, hence the version check before each
            // call.
            if (sdkInt >= 21) {
                create.setElevation(0);
            }
            create.setLayoutParams(lparams);
            create.setOnClickListener(ActionClickListeners.DEFAULT);
            actions.add(create);

        }

        // Off tablets, the plain create-booking button appears only while too few recent searches
        // exist for the strip.
        if (!DeviceUtils.isTablet() && switchSet.get(getResources().getString(R.string.appconfig__functionAvailable_showCreateBooking)) && !hasEnoughRecentSearches()) {
            CreateBookingActionButton create = new CreateBookingActionButton(getContext(), fullWidth);
            create.setRadius(0);
            create.setLayoutParams(lparams);
            actions.add(create);
        }

        if (getResources().getBoolean(R.bool.merchandising_enabled)) {
            MerchandisingActionButton merchandising = new MerchandisingActionButton(getContext(), fullWidth);
            merchandising.setRadius(0);
            merchandising.setLayoutParams(lparams);
            if (DeviceUtils.isTablet()) {
                lparams.setMargins(0, 4, 0, 0);
                if (sdkInt >= 21) {
                    merchandising.setElevation(0);
                }
            }
            actions.add(merchandising);
        }
        if (switchSet.get(getResources().getString(R.string.appconfig__functionAvailable_showMyBooking))) {
            MyBookingActionButton mybooking = new MyBookingActionButton(getContext(), fullWidth);
            mybooking.setRadius(0);
            mybooking.setLayoutParams(lparams);
            if (DeviceUtils.isTablet()) {
                lparams.setMargins(0, 4, 0, 0);
                if (sdkInt >= 21) {
                    mybooking.setElevation(0);
                }
            }
            actions.add(mybooking);
        }
        if (switchSet.get(getResources().getString(R.string.appconfig__functionAvailable_showDcsFlightStatus))) {
            FlightStatusActionButton flightStatus = new FlightStatusActionButton(getContext(), fullWidth);
            flightStatus.setRadius(0);
            flightStatus.setLayoutParams(lparams);
            if (DeviceUtils.isTablet()) {
                lparams.setMargins(0, 4, 0, 0);
                if (sdkInt >= 21) {
                    flightStatus.setElevation(0);
                }
            }
            actions.add(flightStatus);
        }
        // Deals and timetable are mutually exclusive: timetable is shown only when deals is
        // switched off.
        if (switchSet.get(getResources().getString(R.string.appconfig__functionAvailable_showDeals))) {
            DealsActionButton deals = new DealsActionButton(getContext(), fullWidth);
            deals.setRadius(0);
            deals.setLayoutParams(lparams);
            if (DeviceUtils.isTablet()) {
                lparams.setMargins(0, 4, 0, 0);
                if (sdkInt >= 21) {
                    deals.setElevation(0);
                }
            }
            actions.add(deals);
        } else if (switchSet.get(getResources().getString(R.string.appconfig__functionAvailable_showTimetable))) {
            TimetableActionButton timetable = new TimetableActionButton(getContext(), fullWidth);
            timetable.setRadius(0);
            timetable.setLayoutParams(lparams);
            if (DeviceUtils.isTablet()) {
                lparams.setMargins(0, 4, 0, 0);
                if (sdkInt >= 21) {
                    timetable.setElevation(0);
                }
            }
            actions.add(timetable);
        }

        // Tablets always end with the extra button, so the list holds at least two actions there.
        if (DeviceUtils.isTablet()) {
            ExtraActionButton extra = new ExtraActionButton(getContext(), fullWidth);
            extra.setRadius(0);
            if (sdkInt >= 21) {
                extra.setElevation(0);
            }
            lparams.setMargins(0, 4, 0, 0);
            extra.setLayoutParams(lparams);
            actions.add(extra);
        }

        if (!actions.isEmpty()) {

            // An earlier call may have hidden the container through the early return, so it is
            // shown again whenever there are actions.
            if (actionContainer.getVisibility() != VISIBLE) {
                actionContainer.setVisibility(VISIBLE);
            }

            for (View action : actions) {
                // on tablets the recent searches block goes right after the first action
                if (index == 1 && DeviceUtils.isTablet()) {
                    if (hasEnoughRecentSearches()) {
                        actionContainer.addView(createBooking);
                    }
                }
                index++;
                actionContainer.addView(action);
            }
        }

    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Rebuilding on becoming visible picks up store and config changes. The callback also
        // fires for ancestor views, with changedView being the ancestor.
        if (visibility == VISIBLE) {
            updateActions();
        }
    }
}
