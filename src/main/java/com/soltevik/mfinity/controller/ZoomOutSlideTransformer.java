/*
 * Sets each page's scale and alpha from how far it sits from the centre while the pager scrolls.
 */
package com.soltevik.mfinity.controller;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades the pages beside the current one; the current page (position 0) is shown
 * whole.
 */
public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Scale falls from 1 at position 0 and reaches its floor 0.15 away. Alpha maps that 1 to
        // 0.85 span onto 1 to 0.5, so position 0.1 gives scale 0.9 and alpha of about 0.67.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
