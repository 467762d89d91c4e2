// Stand-in written for this project for the library com.baijiahulian.live.ui (Baijiayun live SDK), which is not served.
package com.baijiahulian.live.ui;

import android.content.Context;

import com.baijiahulian.livecore.context.LPConstants;

/**
 * Entry point of the live-class room. The live-class host cannot be reached from this build, so
 * enterRoom never opens a room: it reports the reason through the listener's onError. The room
 * exit listener is kept, but no room is ever exited.
 */
public final class LiveSDKWithUI {

    private static boolean speakQueuePlaceholderDisabled;
    private static LPRoomExitListener roomExitListener;

    private LiveSDKWithUI() {
    }

    /** The user who enters a room. */
    public static class LiveRoomUserModel {

        private final String userName;
        private final String userAvatar;
        private final String userNumber;
        private final LPConstants.LPUserType userType;

        public LiveRoomUserModel(String userName, String userAvatar, String userNumber,
                                 LPConstants.LPUserType userType) {
            this.userName = userName;
            this.userAvatar = userAvatar;
            this.userNumber = userNumber;
            this.userType = userType;
        }
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String message);
    }

    /** Lets the app decide what happens when the user leaves a room. */
    public interface LPRoomExitListener {
        void onRoomExit(Context context, LPRoomExitCallback callback);
    }

    /** Given to LPRoomExitListener; exit() lets the room close. */
    public interface LPRoomExitCallback {
        void exit();
    }

    /** Hides the placeholder of the speak queue in the room UI. */
    public static void disableSpeakQueuePlaceholder() {
        speakQueuePlaceholderDisabled = true;
    }

    public static void setRoomExitListener(LPRoomExitListener listener) {
        roomExitListener = listener;
    }

    /**
     * Checks the arguments and reports through listener.onError: an error for a missing argument,
     * otherwise that the live-class host is not available.
     */
    public static void enterRoom(Context context, long roomId, String sign,
                                 LiveRoomUserModel userModel, LiveSDKEnterRoomListener listener) {
        String message;
        if (context == null) {
            message = "context is null";
        } else if (roomId <= 0) {
            message = "invalid room id: " + roomId;
        } else if (sign == null || sign.isEmpty()) {
            message = "sign is empty";
        } else if (userModel == null) {
            message = "user model is null";
        } else {
            message = "live room " + roomId + " is not available: the live-class host is not part of this build";
        }
        if (listener != null) {
            listener.onError(message);
        }
    }
}
