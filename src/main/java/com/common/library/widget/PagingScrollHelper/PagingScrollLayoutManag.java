package com.common.library.widget.PagingScrollHelper;

import android.support.v7.widget.LinearLayoutManager;

/**
 * A horizontal LinearLayoutManager for page lists driven by {@link PagingScrollHelper}.
 */
public class PagingScrollLayoutManag extends LinearLayoutManager {

    public PagingScrollLayoutManag() {
        // LinearLayoutManager does not use the context.
        super(null, HORIZONTAL, false);
    }
}
