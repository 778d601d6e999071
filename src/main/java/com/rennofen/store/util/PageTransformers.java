/*
 * Gives a ViewPager a zoom-out transform; every named factory returns a new transformer built by
 * create.
 */
package com.rennofen.store.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager 翻页动画
 */
public class PageTransformers {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    /**
     * Zoom-out: pages shrink to MIN_SCALE and fade to MIN_ALPHA as they slide away from the centre.
     */
    public static ViewPager.PageTransformer create() {
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages more than one page from centre are made invisible without being rescaled;
                // their alpha is set again once they come back into range.
                if (position < -1 || position > 1) {
                    page.setAlpha(0f);
                    return;
                }
                // Scale falls with distance from centre and stops at MIN_SCALE: position 0.1 gives
                // 0.9, while position 0.5 gives 0.5, which is raised to 0.85.
                float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
                // Maps scale 0.85..1 linearly onto alpha 0.5..1; scale 0.9 gives 0.5 + (0.05 /
                // 0.15) * 0.5, about 0.667, and any page past 0.15 from centre sits at 0.5.
                page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            }
        };
    }

    public static ViewPager.PageTransformer createTransformer() {
        return create();
    }

    public static ViewPager.PageTransformer createPageTransformer() {
        return create();
    }

    public static ViewPager.PageTransformer getDefault() {
        return create();
    }

    public static ViewPager.PageTransformer getTransformer() {
        return create();
    }
}
