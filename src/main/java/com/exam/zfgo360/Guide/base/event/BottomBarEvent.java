/*
 * A mutable event for the bottom bar, carrying a bar item, refresh start and end flags, and a
 * tab-switch request with a target fragment index. Fields keep their defaults of null, false or 0
 * until a setter runs.
 */
package com.exam.zfgo360.Guide.base.event;

import com.common.library.widget.bottombar.BottomBarItem;

public class BottomBarEvent {
    private BottomBarItem bottomBarItem;
    private boolean startRefresh;
    private boolean endRefresh;
    /**
     * Accessed only through getSwitchFragmentIndex and setSwitchFragmentIndex.
     */
    private int fragmentIndex;
    /**
     * Paired with fragmentIndex; the index gives the tab to switch to.
     */
    private boolean switchTab;

    public boolean getSwitchTab() {
        return switchTab;
    }

    public void setSwitchTab(boolean switchTab) {
        this.switchTab = switchTab;
    }

    public int getSwitchFragmentIndex() {
        return fragmentIndex;
    }

    public void setSwitchFragmentIndex(int currentItem) {
        this.fragmentIndex = currentItem;
    }

    public boolean getStartRefresh() {
        return startRefresh;
    }

    public void setStartRefresh(boolean startRefresh) {
        this.startRefresh = startRefresh;
    }

    public boolean getEndRefresh() {
        return endRefresh;
    }

    public void setEndRefresh(boolean endRefresh) {
        this.endRefresh = endRefresh;
    }

    public BottomBarItem getBottomBarItem() {
        return bottomBarItem;
    }

    public void setBottomBarItem(BottomBarItem bottomBarItem) {
        this.bottomBarItem = bottomBarItem;
    }
}
