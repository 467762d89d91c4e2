// Stand-in written for this project for the library com.youth.banner, which is not served.
package com.youth.banner.listener;

/** Called when the user clicks a page of a {@link com.youth.banner.Banner}. */
public interface OnBannerListener {

    /** @param position index of the clicked item in the list given to setImages */
    void OnBannerClick(int position);
}
