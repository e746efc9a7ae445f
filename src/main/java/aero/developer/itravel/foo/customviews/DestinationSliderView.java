/*
 * A banner that pages through localized destination slides taken from the app's additional config,
 * with a circle page indicator and the current city name. A java.util.Timer fires every two
 * seconds from its own thread and posts AutoSlideRunnable to the main looper to advance the pager.
 * A drag by the user cancels the timer and clears autoSliding. Window attach and detach restart or
 * cancel the timer. The view hides itself when the config or its slide list is missing or empty.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.customview.pagerview.CirclePageIndicator;
import aero.developer.itravel.foo.objects.DestinationItem;
import aero.developer.itravel.foo.objects.additionaldata.AdditionalConfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.shared.core.main.adapters.DestinationPagerAdapter;
import app.shared.core.main.utils.AppConfigProvider;
import app.shared.core.main.utils.AppUtils;
import app.shared.core.main.widgets.AutoSlideRunnable;
import app.shared.core.main.widgets.SlideToPageRunnable;

import com.solvotia.airindia.ui.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DestinationSliderView extends LinearLayout {
    /**
     * The state last passed to the page listener, kept so the next state can be compared with it.
     */
    public int scrollState;
    public int currentPage = 0;

    /**
     * Replaced on every startAutoSlide, because a cancelled Timer cannot take new tasks.
     */
    public Timer timer = new Timer();

    /**
     * True after startAutoSlide and false after a user drag; onAttachedToWindow reads it to decide
     * whether to restart sliding.
     */
    private boolean autoSliding;

    public ViewPager viewPager;
    public CirclePageIndicator pageIndicator;
    public ImageView maharajaImage;
    public TextView cityNameView;

    public DestinationSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.welcome_widget_layout, this);

        if (!isInEditMode()) {
            viewPager = findViewById(R.id.view_pager);
            pageIndicator = findViewById(R.id.circle_page_indicator);
            cityNameView = findViewById(R.id.trips_to_title);
            maharajaImage = findViewById(R.id.iv_maharaja);
            LinearLayout imageLayout = findViewById(R.id.maharaja_layout);
            // The compact layout uses start alignment and an INVISIBLE image, which still takes
            // its space. Otherwise alignment follows the language, and the image is made visible
            // only when banner images are enabled, else it keeps its layout visibility.
            if (AppUtils.isCompactLayout()) {
                cityNameView.setGravity(Gravity.START);
                maharajaImage.setVisibility(View.INVISIBLE);
            } else {
                if (AppUtils.isArabic()) {
                    cityNameView.setGravity(Gravity.START);
                } else {
                    cityNameView.setGravity(Gravity.END);
                }
                if (AppUtils.isBannerImageEnabled()) {
                    maharajaImage.setVisibility(View.VISIBLE);
                }
            }
            setDestinations(AppConfigProvider.getAdditionalConfig());
        }
    }

    public void setDestinations(AdditionalConfig additionalConfig) {
        if (additionalConfig != null) {
            final List<DestinationItem> slides = additionalConfig.getLocalizedDestinationSlides();

            if (slides != null && !slides.isEmpty()) {
                setVisibility(VISIBLE);
                DestinationPagerAdapter pagerAdapter = new DestinationPagerAdapter(getContext(), slides);
                viewPager.setAdapter(pagerAdapter);

                // Keeps every page in memory, e.g. 5 slides keep the 4 pages beside the shown one.
                viewPager.setOffscreenPageLimit(slides.size() - 1);

                viewPager.b(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void b(int state) {
                        // stop auto-sliding once the user drags the pager
                        if (scrollState == 1 && state == 2) {
                            // Clearing the flag stops onAttachedToWindow from restarting the
                            // timer; errors from cancel are ignored.
                            autoSliding = false;
                            try {
                                timer.cancel();
                            } catch (Exception ignore) {
                            }
                        }

                        // Stored after the check, so the comparison always uses the state before
                        // this one.
                        scrollState = state;

                    }

                    @Override
                    public void c(int position) {
                        // A new page index is stored only when it is below the pager's child count
                        // and inside the slide list; the page work is then posted to the main
                        // thread.
                        if (position < viewPager.getChildCount()) {
                            currentPage = position;
                            if (slides.size() > currentPage) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new SlideToPageRunnable(this, slides));
                            }
                        }
                    }
                });

                // The indicator is bound after the adapter is set, and both start at currentPage.
                pageIndicator.setViewPager(viewPager);
                pageIndicator.setCurrentItem(currentPage);
                viewPager.setCurrentItem(currentPage);

                // A null city name leaves the label's current text.
                String cityName = slides.get(currentPage).getCityName();
                if (cityName != null) {
                    cityNameView.setText(cityName);
                }

                startAutoSlide();
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Cancels any running timer, then schedules a new one that first fires after 2000 ms and again
     * every 2000 ms. The task runs on the timer's own thread, so it only posts to the main looper,
     * where the views can be changed.
     */
    public void startAutoSlide() {
        //Clear the existing Timer.
        try {
            timer.cancel();
        } catch (Exception ignore) {
        }

        // This will create a new Timer and set the task to repeat every 2 seconds.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new AutoSlideRunnable(this));
            }
        }, 2000L, 2000L);
        autoSliding = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoSliding) {
            startAutoSlide();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer thread from posting page changes while detached; autoSliding stays as it
        // was, so a later attach resumes sliding.
        timer.cancel();
        super.onDetachedFromWindow();
    }
}
