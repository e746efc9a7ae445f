/*
 * A ViewPager that ignores all user touches, so pages change only through calls in code. Both item
 * setters jump without smooth scrolling. The constructor reflectively sets a ViewPager field to a
 * scroller whose scrolls always last 350 ms with deceleration.
 */
package aero.developer.itravel.foo.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // replace the pager's scroller so page changes run with a fixed duration
        try {
            Field mScroller;
            // The field is looked up by name and made accessible. Any exception from the lookup,
            // the access or the assignment is caught, and construction continues without the
            // replacement.
            mScroller = ViewPager.class.getDeclaredField("k");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(
                    getContext());
            mScroller.set(this, scroller);
        } catch (Exception e) {
        }
    }

    // Override to allow setting item with no smoothscroll
    @Override
    public void setCurrentItem(int item) {
        w = false;
        A(item, false, false, 0);
    }

    // Override to allow setting item with no smoothscroll
    @Override
    public void z(int item, boolean smoothScroll) {
        // The smoothScroll argument is ignored; this overload makes the same calls as
        // setCurrentItem.
        w = false;
        A(item, false, false, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means no touch is handled, so a swipe cannot move the pager.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The pager never intercepts, so children still receive their own touches.
        return false;
    }

    public class FixedDurationScroller extends Scroller {
        private final int duration = 350;

        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy,
                                int duration) {
            // The duration passed in is ignored, and every scroll runs for 350 ms.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
