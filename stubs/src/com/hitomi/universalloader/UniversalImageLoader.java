// Stand-in written for this project for the library com.hitomi.universalloader (Transferee), which is not served.
package com.hitomi.universalloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** Loads the images of the Transferee viewer, using Picasso. */
public class UniversalImageLoader {

    private final Context context;

    private UniversalImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UniversalImageLoader with(Context context) {
        return new UniversalImageLoader(context);
    }

    /**
     * Loads url into imageView.
     *
     * @param placeholder shown until the image arrives; may be null
     * @param callback told when loading ends; may be null
     */
    public void showImage(String url, ImageView imageView, Drawable placeholder, Callback callback) {
        RequestCreator request = Picasso.with(context).load(url);
        if (placeholder != null) {
            request.placeholder(placeholder);
        }
        request.into(imageView, callback);
    }
}
