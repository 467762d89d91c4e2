/*
 * Carries a single tab index, which is public and can also be read or set directly.
 */
package com.exam.zfgo360.Guide.base.event;

public class ClassroomEvent {
    public int tabIndex;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
