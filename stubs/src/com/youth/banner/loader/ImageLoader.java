// Stand-in written for this project for the library com.youth.banner, which is not served.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner item into the page's ImageView. The banner calls it once per page. */
public abstract class ImageLoader {

    /**
     * @param path the list element given to Banner.setImages for this page
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
