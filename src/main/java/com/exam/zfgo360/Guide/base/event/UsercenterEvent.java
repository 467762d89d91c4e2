/*
 * An immutable event carrying one refresh flag fixed at construction.
 */
package com.exam.zfgo360.Guide.base.event;

public class UsercenterEvent {

    public final boolean isRefresh;

    public UsercenterEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
