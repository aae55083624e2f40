/*
 * ViewPager that neither intercepts nor consumes touches, so swiping never changes the page and
 * pages change only from code. Touches still reach the child views.
 */
package com.bellatro.soul.wiget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * description: 首页的ViewPager，布局中使用；不响应滑动，只由底部导航栏切换页面
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
