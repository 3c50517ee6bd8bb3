package co.galvozo.buckleup.trip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages are changed in code only. It never intercepts a touch from its pages, so a
 * drag does not move the pager while the pages' own views still get their clicks and scrolls; the
 * hosts block touches on the pager itself with an OnTouchListener.
 */
public class InterceptViewPager extends ViewPager {

    public InterceptViewPager(Context context) {
        super(context);
    }

    public InterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
