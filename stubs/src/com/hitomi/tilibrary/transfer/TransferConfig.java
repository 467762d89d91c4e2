// Stand-in written for this project for the library com.hitomi.tilibrary (Transferee), which is not served.
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.universalloader.UniversalImageLoader;

import java.util.ArrayList;
import java.util.List;

/** What the Transferee viewer shows: the image URLs, the first page and the helpers it uses. */
public class TransferConfig {

    private List<String> sourceImageList = new ArrayList<>();
    private List<ImageView> originImageList = new ArrayList<>();
    private ProgressBarIndicator progressIndicator;
    private NumberIndexIndicator indexIndicator;
    private UniversalImageLoader imageLoader;
    private boolean justLoadHitImage;
    private int nowThumbnailIndex;

    public static Builder build() {
        return new Builder();
    }

    /** @param nowThumbnailIndex index of the image the viewer opens on */
    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    int getNowThumbnailIndex() {
        return nowThumbnailIndex;
    }

    List<String> getSourceImageList() {
        return sourceImageList;
    }

    List<ImageView> getOriginImageList() {
        return originImageList;
    }

    ProgressBarIndicator getProgressIndicator() {
        return progressIndicator;
    }

    NumberIndexIndicator getIndexIndicator() {
        return indexIndicator;
    }

    UniversalImageLoader getImageLoader() {
        return imageLoader;
    }

    boolean isJustLoadHitImage() {
        return justLoadHitImage;
    }

    public static class Builder {

        private final TransferConfig config = new TransferConfig();

        public Builder setSourceImageList(List<String> sourceImageList) {
            config.sourceImageList = sourceImageList;
            return this;
        }

        /** The thumbnails on screen; each one's picture is shown while the full image loads. */
        public Builder setOriginImageList(List<ImageView> originImageList) {
            config.originImageList = originImageList;
            return this;
        }

        public Builder setProgressIndicator(ProgressBarIndicator progressIndicator) {
            config.progressIndicator = progressIndicator;
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indexIndicator) {
            config.indexIndicator = indexIndicator;
            return this;
        }

        public Builder setImageLoader(UniversalImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        /** @param justLoadHitImage true to load a page's image only when that page is shown */
        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            config.justLoadHitImage = justLoadHitImage;
            return this;
        }

        public TransferConfig create() {
            return config;
        }
    }
}
