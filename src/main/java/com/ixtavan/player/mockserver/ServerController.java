/*
 * Holds at most one MockServer at a time. open releases any previous server before creating a new
 * one, and every other call returns without effect before open runs or after destroy. Responses
 * reach the listener set by setListener through innerListener, so the listener can be set before
 * or after open. Seek and position offsets are shifted down before they reach the server.
 */
package com.ixtavan.player.mockserver;

import com.ixtavan.player.mockserver.model.SignalMessage;
import com.ixtavan.player.mockserver.file.Segment;
import com.ixtavan.player.mockserver.file.SegmentedMessageReader;
import com.ixtavan.player.mockserver.file.SignalFile;

import java.io.File;
import java.util.List;

/**
 * 用于控制客户端和服务端之间的交互，几乎不需要处理任何逻辑，仅仅作为中转。
 */
public class ServerController {

    public interface ResponseListener {

        void onResponse(ServerController controller, List<? extends SignalMessage> responses);
    }

    private MockServer server;
    private ResponseListener listener;
    /**
     * The server passes null as the controller, so this wrapper supplies the controller itself and
     * drops responses while no listener is set.
     */
    private ResponseListener innerListener = new ResponseListener() {
        @Override
        public void onResponse(ServerController controller, List<? extends SignalMessage> responses) {
            if (listener != null) {
                MockLogger.log("------------------will response size:(" + responses.size() + ")----------------------");
                listener.onResponse(ServerController.this, responses);
            }
        }
    };

    public void open(File signalFile, Segment[] segments) {
        if (server != null) {
            server.release();
        }
        server = new MockServer(new SignalFile(signalFile), new SegmentedMessageReader(segments), innerListener);
    }

    public void destroy() {
        if (server != null) {
            server.release();
        }

        server = null;
    }

    public void start() {
        if (server == null) {
            return;
        }

        server.start();
    }

    public void pause() {
        if (server == null) {
            return;
        }

        server.pause();
    }

    public void seekTo(int offset) {
        if (server == null) {
            return;
        }

        // Shifted by 1: seekTo(0) becomes -1 and is clamped to position 0 with personal_seek,
        // while seekTo(-1) becomes -2, the value that suppresses personal_seek.
        server.seekTo(offset - 1);
    }

    public void speedUp(float speed) {
        if (server == null) {
            return;
        }

        server.setSpeed(speed);

    }

    public void updatePosition(int offset) {
        if (server == null) {
            return;
        }

        // Shifted by 2: updatePosition(10) reaches the server as 8.
        server.updatePosition(offset - 2);
    }

    public void requestDocShapes(String docId, int page) {
        if (server == null) {
            return;
        }

        server.requestDocShapes(docId, page);
    }

    public void requestAllUsers() {
        if (server == null) {
            return;
        }

        server.requestAllUsers();
    }

    public void requestAnnouncement() {
        if (server == null) {
            return;
        }

        server.requestAnnouncement();
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }
}
