// Stand-in written for this project for the library com.hitomi.tilibrary (Transferee), which is not served.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.universalloader.UniversalImageLoader;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer. show() opens a Dialog with a ViewPager over the source image list,
 * starting at the config's now-thumbnail index. Tapping an image closes the viewer.
 */
public class Transferee {

    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    /** @param context an Activity context, since the viewer is a Dialog */
    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        if (config == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        final List<String> urls = new ArrayList<>(config.getSourceImageList());
        if (urls.isEmpty()) {
            return;
        }
        final int start = Math.max(0, Math.min(config.getNowThumbnailIndex(), urls.size() - 1));

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager viewPager = new ViewPager(context);
        root.addView(viewPager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final NumberIndexIndicator indexIndicator = config.getIndexIndicator();
        if (indexIndicator != null) {
            indexIndicator.attach(root);
            indexIndicator.update(start, urls.size());
        }

        final ViewerAdapter adapter = new ViewerAdapter(urls, start);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(start, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.onPageShown(position);
                if (indexIndicator != null) {
                    indexIndicator.update(position, urls.size());
                }
            }
        });

        // Opens the dialog at once with no transition, and a tap on an image (the click listener
        // below) dismisses it at once; the library instead animates the tapped thumbnail out to
        // full screen when it opens and back into its thumbnail when it closes.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
    }

    private class ViewerAdapter extends PagerAdapter {

        private final List<String> urls;
        private final SparseArray<FrameLayout> pages = new SparseArray<>();
        private int shownPosition;

        ViewerAdapter(List<String> urls, int shownPosition) {
            this.urls = urls;
            this.shownPosition = shownPosition;
        }

        void onPageShown(int position) {
            shownPosition = position;
            FrameLayout page = pages.get(position);
            if (page != null) {
                load(position, page);
            }
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            page.addView(imageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            container.addView(page);
            pages.put(position, page);
            if (!config.isJustLoadHitImage() || position == shownPosition) {
                load(position, page);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            pages.remove(position);
        }

        /** Loads the page's image once; the page's tag marks it as loaded. */
        private void load(int position, final FrameLayout page) {
            if (page.getTag() != null) {
                return;
            }
            page.setTag(Boolean.TRUE);
            ImageView imageView = (ImageView) page.getChildAt(0);

            Drawable placeholder = null;
            List<ImageView> origins = config.getOriginImageList();
            if (origins != null && position < origins.size() && origins.get(position) != null) {
                Drawable thumbnail = origins.get(position).getDrawable();
                if (thumbnail != null && thumbnail.getConstantState() != null) {
                    // A copy, so the thumbnail's own ImageView keeps its drawable untouched.
                    placeholder = thumbnail.getConstantState().newDrawable();
                }
            }

            final ProgressBarIndicator progressIndicator = config.getProgressIndicator();
            final ProgressBar progressBar =
                    progressIndicator == null ? null : progressIndicator.show(page);

            UniversalImageLoader loader = config.getImageLoader();
            if (loader == null) {
                loader = UniversalImageLoader.with(context);
            }
            loader.showImage(urls.get(position), imageView, placeholder, new Callback() {
                @Override
                public void onSuccess() {
                    hideProgress();
                }

                @Override
                public void onError() {
                    hideProgress();
                }

                private void hideProgress() {
                    if (progressBar != null) {
                        progressIndicator.hide(page, progressBar);
                    }
                }
            });
        }
    }
}
