/*
 * A ViewPager whose key and touch paging can be switched off with one flag. Each override checks
 * pagingEnabled first, so while the flag is false the superclass never sees the event and false is
 * reported as unhandled.
 */
package com.quanorix.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
        /**
         * Starts true, so the pager acts as a plain ViewPager until setPagingEnabled(false) is
         * called.
         */
        private boolean pagingEnabled=true;

        public CustomViewPager(Context context) {
            super(context);
        }

        public CustomViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean executeKeyEvent(KeyEvent event) {
            return pagingEnabled && super.executeKeyEvent(event);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return pagingEnabled && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return pagingEnabled && super.onTouchEvent(event);
        }

        public void setPagingEnabled(boolean pagingEnabled) {
            this.pagingEnabled = pagingEnabled;
        }
    }
