// Stand-in written for this project for the library com.youth.banner, which is not served.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page animations for {@link Banner#setBannerAnimation}. */
public final class Transformer {

    /** Plain horizontal slide: every page is shown as is. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    };

    private Transformer() {
    }
}
