/*
 * A background thread downloads the replay into the cache directory. Exactly one of two things is
 * then posted to the main looper: building the room, or calling the failure listener. In the room,
 * the main-thread handler runs the one-second tick, seeks and the controller's replayed messages.
 * That is why played, speed, shown and lines are only touched on the main thread.
 */
package com.ixtavan.playbackui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baijiahulian.livecore.context.LPConstants;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.constant.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtavan.player.mockserver.ServerController;
import com.ixtavan.player.mockserver.file.Segment;
import com.ixtavan.player.mockserver.model.SignalMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The live-replay room. enterPBRoom fetches the replay's recorded signal file and its segments from
 * the replay host, then opens the room: the replay position advances every second (times the
 * speed) and drives a ServerController, and the messages it replays (users, pages, whiteboard,
 * chat, notices) are shown as text; a page change asks for that page's whiteboard shapes. A bad
 * room or token, or no answer, goes to the failure listener.
 */
public class PBRoomUI {

    /**
     * Called on the main thread with either the host's msg or the network-failure text.
     */
    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }

    /**
     * fetch appends paths such as "playback/signal" without a leading slash, so this base needs
     * its trailing slash.
     */
    private static final String HOST = Constant.server("https://playback.example/");

    private Dialog dialog;
    private TextView pageView;
    private TextView positionView;
    private TextView messagesView;
    private SeekBar seekBar;
    /**
     * Opened in the constructor and destroyed when the dialog is dismissed.
     */
    private ServerController controller = new ServerController();
    private Handler handler = new Handler(Looper.getMainLooper());
    /** Messages already shown (offset and text), so repeats of a window are shown once; cleared with the cache. */
    private Set<String> shown = new HashSet<>();
    /**
     * Every text line shown so far, in arrival order. messagesView is rebuilt from these lines.
     */
    private List<String> lines = new ArrayList<>();
    /**
     * A float, so half speeds add up. At 1.5x, played goes 1.5, 3.0, 4.5 and the controller gets
     * 1, 3, 4.
     */
    private float played;
    private float speed = 1f;
    /**
     * The last segment's end offset, which is also the seek bar's max.
     */
    private int duration;

    /**
     * Returns at once. The blocking downloads run on a new thread.
     */
    public static void enterPBRoom(final Context context, final String roomId, final String token, final String sessionId,
                                   LPConstants.LPDeployType deployType, final OnEnterPBRoomFailedListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                String failure;
                try {
                    // One directory per room, so entering the same room again overwrites its
                    // files. If the directory cannot be made, the file writes fail with
                    // IOException.
                    File dir = new File(context.getCacheDir(), "pb_" + roomId);
                    dir.mkdirs();
                    final File signalFile = new File(dir, "signal.json");
                    // Index -1 leaves out the index parameter. The signal data is saved as compact
                    // JSON text.
                    write(signalFile, fetch("playback/signal", roomId, token, sessionId, -1));
                    // The data must be an array of objects carrying EndOffset. A non-array makes
                    // getAsJsonArray throw IllegalStateException, which the second catch passes on
                    // with Gson's message.
                    JsonArray list = fetch("playback/segments", roomId, token, sessionId, -1).getAsJsonArray();
                    final Segment[] segments = new Segment[list.size()];
                    for (int i = 0; i < segments.length; i++) {
                        File file = new File(dir, "segment_" + i + ".json");
                        write(file, fetch("playback/segment", roomId, token, sessionId, i));
                        // For example, [{EndOffset:300},{EndOffset:600}] gives segment_0.json
                        // ending at 300 and segment_1.json ending at 600, so the duration is 600.
                        segments[i] = new Segment(file, list.get(i).getAsJsonObject().get("EndOffset").getAsInt());
                    }
                    // The room creates views, so it is built on the main looper.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            new PBRoomUI(context, roomId, signalFile, segments);
                        }
                    });
                    // Skips the failure post below.
                    return;
                } catch (IOException e) {
                    // Covers network errors, failed file writes, and host answers that fetch could
                    // not read.
                    failure = "网络连接失败，请检查网络";
                } catch (IllegalStateException e) {
                    failure = e.getMessage();
                }
                final String message = failure;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onEnterPBRoomFailed(message);
                    }
                });
            }
        }.start();
    }

    /** The data of the replay host's answer; its failure message is thrown as IllegalStateException. */
    private static JsonElement fetch(String path, String roomId, String token, String sessionId, int index) throws IOException {
        // roomId and token are URL-encoded, and String.valueOf turns a null into "null". sessionId
        // is appended as it is.
        String url = HOST + path + "?room_id=" + URLEncoder.encode(String.valueOf(roomId), "UTF-8")
                + "&token=" + URLEncoder.encode(String.valueOf(token), "UTF-8") + "&session_id=" + sessionId
                + (index >= 0 ? "&index=" + index : "");
        // A synchronous call, so it must stay off the main thread.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            JsonObject body;
            int code;
            String msg;
            // Any parse problem becomes an IOException, so the caller shows the network text: a
            // non-JSON body, a non-object, or a missing code or msg.
            try {
                body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                code = body.get("code").getAsInt();
                msg = code != 0 ? body.get("msg").getAsString() : null;
            } catch (RuntimeException e) {
                throw new IOException("Unreadable replay host answer", e);
            }
            // Code 0 is success. Any other code throws the host's msg, which reaches the listener
            // unchanged.
            if (code != 0) {
                throw new IllegalStateException(msg);
            }
            return body.get("data");
        } finally {
            // Closes the response on every path, including the thrown ones.
            response.close();
        }
    }

    /**
     * Replaces any earlier file with the element's JSON in UTF-8.
     */
    private static void write(File file, JsonElement content) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    private PBRoomUI(Context context, String roomId, File signalFile, Segment[] segments) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.pb_room_ui);
        ((TextView) dialog.findViewById(R.id.pb_room_title)).setText("直播回放 " + roomId);
        pageView = (TextView) dialog.findViewById(R.id.pb_room_page);
        positionView = (TextView) dialog.findViewById(R.id.pb_room_position);
        messagesView = (TextView) dialog.findViewById(R.id.pb_room_messages);
        seekBar = (SeekBar) dialog.findViewById(R.id.pb_room_seek);
        final TextView speedView = (TextView) dialog.findViewById(R.id.pb_room_speed);

        // With no segments, the duration is 0, so the bar has no range and the first tick stops at
        // once.
        duration = segments.length == 0 ? 0 : segments[segments.length - 1].endOffset;
        seekBar.setMax(duration);
        // Only the end of a drag seeks. Progress set by showPosition does not feed back into a
        // seek.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
            }
        });
        speedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles 1, 1.5, 2, then back to 1. Float text makes the label read "1.5x",
                // "2.0x", "1.0x".
                speed = speed >= 2f ? 1f : speed + 0.5f;
                controller.speedUp(speed);
                speedView.setText(speed + "x");
            }
        });
        dialog.findViewById(R.id.pb_room_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Closing by the button or by back both stop the tick and destroy the controller. A
        // dismissed room cannot be shown again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.removeCallbacks(tick);
                controller.destroy();
            }
        });

        controller.setListener(new ServerController.ResponseListener() {
            @Override
            public void onResponse(ServerController c, List<? extends SignalMessage> responses) {
                // Copying the list and posting it keeps show on the main thread, whatever thread
                // the controller calls from, and detaches it from the controller's list.
                final List<SignalMessage> messages = new ArrayList<>(responses);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(messages);
                    }
                });
            }
        });
        controller.open(signalFile, segments);
        showPosition();
        // tick is a field, initialised before the constructor body runs, so it is set here even
        // though it is declared further down.
        handler.postDelayed(tick, 1000);
        dialog.show();
    }

    /** Advances the replay by one second times the speed until its end. */
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            // At speed 2 with played 599 and duration 600, played becomes 600 and the controller
            // gets 600. No further tick is posted.
            played = Math.min(duration, played + speed);
            controller.updatePosition((int) played);
            showPosition();
            if (played < duration) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Restarts the one-second wait, so the next advance comes a full second after the seek. It
     * also revives a tick that had stopped at the end.
     */
    private void seekTo(int position) {
        played = position;
        controller.seekTo(position);
        showPosition();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void showPosition() {
        seekBar.setProgress((int) played);
        // Seconds are truncated. For example, played 125.5 of 600 shows "02:05 / 10:00". Minutes
        // are not capped, so 3725 shows "62:05".
        positionView.setText(String.format("%02d:%02d / %02d:%02d", (int) played / 60, (int) played % 60, duration / 60, duration % 60));
    }

    private void show(List<SignalMessage> messages) {
        // Only the last page change of a batch is kept for the shape request.
        JsonObject pageChange = null;
        for (SignalMessage message : messages) {
            String type = message.getMessageType();
            // Resets both the dedup set and the lines, so later messages in the same batch show
            // again.
            if ("mock_clear_cache".equals(type)) {
                shown.clear();
                lines.clear();
                continue;
            }
            // The key joins offset and text, so the same text at offsets 12 and 40 counts twice.
            if (!shown.add(message.getOffset() + message.getJson())) {
                continue;
            }
            // Every other message must be a JSON object. Types not matched below are marked as
            // shown but add no line.
            JsonObject obj = JsonParser.parseString(message.getJson()).getAsJsonObject();
            if ("message_receive".equals(type)) {
                lines.add(obj.getAsJsonObject("from").get("name").getAsString() + "：" + obj.get("content").getAsString());
            } else if ("notice".equals(type)) {
                lines.add("公告：" + obj.get("content").getAsString());
            } else if ("user_in".equals(type)) {
                lines.add(obj.getAsJsonObject("user").get("name").getAsString() + " 进入教室");
            } else if ("user_out".equals(type)) {
                lines.add(obj.get("name").getAsString() + " 离开教室");
            } else if ("doc_add".equals(type)) {
                lines.add("课件：" + obj.get("name").getAsString());
            } else if ("wb".equals(type) || "shape_add".equals(type)) {
                lines.add("白板：" + obj.get("shape").getAsString());
            } else if ("page_change".equals(type)) {
                // The page is zero-based in the message, so page 0 shows as "第1页".
                pageView.setText("课件 " + obj.get("doc_id").getAsString() + " 第" + (obj.get("page").getAsInt() + 1) + "页");
                pageChange = obj;
            }
        }
        if (pageChange != null) {
            // the whiteboard of the page now shown: a seek resends the page changes but not their shapes
            controller.requestDocShapes(pageChange.get("doc_id").getAsString(), pageChange.get("page").getAsInt());
        }
        // Rebuilt from all lines after each batch, even when nothing was added.
        messagesView.setText(TextUtils.join("\n", lines));
    }
}
