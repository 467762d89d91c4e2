// Stand-in written for this project for the library com.baijiahulian.livecore (Baijiayun live SDK), which is not served.
package com.baijiahulian.livecore.context;

/** Constants of the live-class SDK used by the app. */
public final class LPConstants {

    /** Role of the user entering a room. */
    public enum LPUserType {
        Student
    }

    /** Server environment a room lives on. */
    public enum LPDeployType {
        Product
    }

    private LPConstants() {
    }
}
