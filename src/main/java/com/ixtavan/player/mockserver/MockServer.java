/*
 * Feeds recorded signal messages to a ResponseListener as playback moves. Public methods only
 * enqueue a Request tagged with an integer code: 1 speed, 2 seek, 3 document shapes, 4 users, 5
 * position, 7 announcements. The worker opens the SignalFile, sends the initial messages, then
 * answers each Request by querying the SignalFile and the SegmentedMessageReader for an offset
 * window. Only the worker writes the offset and speed fields that shape those windows, and every
 * response is delivered on the worker thread.
 */
package com.ixtavan.player.mockserver;

import com.ixtavan.player.mockserver.model.SignalMessage;
import com.ixtavan.player.mockserver.file.SegmentedMessageReader;
import com.ixtavan.player.mockserver.file.SignalFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Replays recorded signal messages. Each call becomes a Request on one queue, and a single
 * worker thread handles them in arrival order. The worker starts in the constructor.
 */
public class MockServer {
    private SignalFile signalFile;
    private SegmentedMessageReader segmentReader;
    private ServerController.ResponseListener listener;
    private LinkedBlockingDeque<Request> messageQueue = new LinkedBlockingDeque<>();
    private WorkerThread worker;
    /**
     * Current playback position in offset_timestamp units. Seeks and accepted position updates set
     * it, and document-shape queries use it as their upper bound.
     */
    private int offset;
    private float speed = 1f;

    private static final Object mLock = new Object();

    public MockServer(SignalFile signalFile, SegmentedMessageReader segmentedMessageReader, ServerController.ResponseListener listener) {
        this.signalFile = signalFile;
        this.segmentReader = segmentedMessageReader;
        this.listener = listener;

        worker = new WorkerThread();
        worker.start();
    }

    public void setListener(ServerController.ResponseListener listener) {
        this.listener = listener;
    }

    @Deprecated
    public void start() {

    }

    @Deprecated
    public void pause() {

    }

    /**
     * ServerController subtracts 1 before calling this. A controller seek to -1 arrives here as
     * -2, so arg1 becomes 0 and arg2 stays -2, and only mock_clear_cache is sent. A seek to 5000
     * arrives as 4999 and also sends personal_seek.
     */
    public void seekTo(int offset) {
        int position = Math.max(0, offset);
        Request msg = new Request();
        msg.what = 2;
        msg.arg1 = position;
        // the unclamped value tells the worker whether to send personal_seek
        msg.arg2 = offset;
        messageQueue.offer(msg);
        this.start();
    }

    public void setSpeed(float speed) {
        Request msg = new Request();
        msg.what = 1;
        // The clamp writes the parameter, not the field, so 3.5 becomes 2 and 0.5 becomes 1. The
        // field changes only when the worker reaches this Request, so the new speed applies to
        // Requests queued after it.
        speed = Math.max(1f, Math.min(speed, 2f));
        msg.speed = speed;
        messageQueue.offer(msg);
        this.start();
    }

    public void updatePosition(int offset) {
        // Negative positions become 0, and the worker still drops any position below the current
        // window end.
        offset = Math.max(0, offset);
        Request msg = new Request();
        msg.what = 5;
        msg.arg1 = offset;
        messageQueue.offer(msg);
        synchronized (mLock) {
            mLock.notifyAll();
        }
    }

    public void requestDocShapes(String docId, int page) {
        Request msg = new Request();
        msg.what = 3;
        msg.docId = docId;
        msg.arg1 = page;
        messageQueue.offer(msg);
    }

    public void requestAllUsers() {
        Request msg = new Request();
        msg.what = 4;
        messageQueue.offer(msg);
    }

    public void requestAnnouncement() {
        Request msg = new Request();
        msg.what = 7;
        messageQueue.offer(msg);
    }

    /**
     * Once the worker stops, Requests still in the queue get no response.
     */
    public void release() {
        worker.interrupt();
        MockLogger.log("release");
    }

    /**
     * The controller argument is always null here. Exceptions from the listener are printed and
     * swallowed so that one failing callback does not end the worker loop.
     */
    private void dispatchResponse(List<? extends SignalMessage> response) {
        try {
            if (listener != null) {
                listener.onResponse(null, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class WorkerThread extends Thread {

        @Override
        public void run() {
            // If opening fails, the loop never runs and no queued Request is answered, but the
            // finally block still closes both sources.
            try {
                signalFile.open();
                MockLogger.log("SignalFile has been open");


                {
                    // 初始化
                    List<? extends SignalMessage> initMessages = signalFile.queryMessages(-1, 0, true);
                    // The first window runs from -1 to 0, and passing true also appends the shapes
                    // of the document current at offset 0.
                    dispatchResponse(initMessages);

                    List<? extends SignalMessage> initSegmentedMessages = segmentReader.readMessages(-1, 0);
                    dispatchResponse(initSegmentedMessages);
                }
                offset = 0;

                // windowEnd is the upper bound of the last position window. User and "all messages"
                // queries use it.
                int windowEnd = offset;
                // Window width is unitDeltaFactor times speed, truncated by the int cast. Offset
                // 100 at speed 1.5 gives windowEnd 101, and at speed 2 it gives 102.
                final float unitDeltaFactor = 1f;
                while (!Thread.interrupted()) {
                    try {
                        Request message = messageQueue.take();
                        if (message == null) {
                            continue;
                        }
                        switch (message.what) {
                            case 1:
                                MockLogger.log("speedUp " + message.speed);
                                speed = message.speed;
                                break;
                            case 2:
                                MockLogger.log("seekTo " + message.arg1);
                                // The marker list goes out first, with personal_seek first when
                                // sent and then mock_clear_cache. It is followed by the full
                                // history up to the new offset from both sources, and passing
                                // false leaves out document shapes. A seek does not change
                                // windowEnd, so user and all-message queries keep the last
                                // position window until the next position update.
                                offset = message.arg1;
                                final SignalMessage clearCache = new SignalMessage("{\"message_type\":\"mock_clear_cache\"}", offset, "mock_clear_cache");
                                List<SignalMessage> list = new ArrayList<SignalMessage>();
                                if (message.arg2 != -2) {
                                    list.add(new SignalMessage("{\"message_type\":\"personal_seek\"}", offset,
                                            "personal_seek"));
                                }
                                list.add(clearCache);
                                dispatchResponse(list);
                                List<? extends SignalMessage> messages = segmentReader.readMessages(-1, offset);
                                dispatchResponse(messages);
                                dispatchResponse(signalFile.queryMessages(-1, offset, false));
                                break;
                            case 3:
                                MockLogger.log("get doc shapes docId:" + message.docId + ", page:" + message.arg1 + ", offset:" + windowEnd);
                                // Shapes are bounded by the current playback offset, not by windowEnd.
                                dispatchResponse(signalFile.queryDocShapes(message.docId,
                                        message.arg1, -1, MockServer.this.offset));
                                break;
                            case 4:
                                MockLogger.log("get all users " + windowEnd);
                                dispatchResponse(signalFile.queryUsers(windowEnd));
                                break;
                            case 5:
                                // deal with wrong update position invoke
                                windowEnd = (int) (offset + unitDeltaFactor * speed);
                                // windowEnd is first recomputed from the old offset, so stale or
                                // repeated positions are dropped. With offset 100 and speed 2,
                                // windowEnd is 102: position 101 is skipped by continue, while 102
                                // is accepted, moving offset to 102 and querying 102 to 104.
                                if (message.arg1 < windowEnd) {
                                    continue;
                                }
                                offset = message.arg1;
                                windowEnd = (int) (offset + unitDeltaFactor * speed);

                                MockLogger.log("update position " + message.arg1 +
                                        " ~ " + windowEnd);
                                List<? extends SignalMessage> responses = signalFile.queryMessages(MockServer.this.offset, windowEnd, true);
                                dispatchResponse(responses);
                                dispatchResponse(segmentReader.readMessages(MockServer.this.offset, windowEnd));
                                break;
                            case 6:
                                MockLogger.log("get all messages " + windowEnd);
                                responses = segmentReader.readMessages(-1, windowEnd);
                                dispatchResponse(responses);
                                break;
                            case 7:
                                MockLogger.log("get announcement " + windowEnd);
                                responses = signalFile.queryAnnouncements();
                                dispatchResponse(responses);
                                break;
                            default:
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // The exception from take clears the interrupt flag, so this break, not
                        // the loop test, is what ends the worker after release.
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                MockLogger.log("SignalFile open Failed.");
            } finally {
                signalFile.close();
                segmentReader.close();
            }
            MockLogger.log("MockServer has been destroy.");
        }

    }

    /**
     * what selects the worker case, arg1 carries a position or a page, arg2 the unclamped seek
     * offset, docId the document for shapes, and speed the clamped rate.
     */
    private static final class Request {
        int what;
        int arg1;
        int arg2;
        String docId;
        float speed;
    }
}
