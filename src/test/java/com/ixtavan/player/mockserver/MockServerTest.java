/*
 * Runs a MockServer on a temp file of 13 notice messages, at offsets 0 to 12, with an empty
 * segment reader. Each batch given to the listener is turned into "type@offset" strings and put on
 * a blocking queue, and the test thread takes batches in arrival order. It checks the first
 * batches, what two seeks send, and how far past a position a batch reaches at speeds 3 and 0.5.
 */
package com.ixtavan.player.mockserver;

import com.ixtavan.player.mockserver.file.Segment;
import com.ixtavan.player.mockserver.file.SegmentedMessageReader;
import com.ixtavan.player.mockserver.file.SignalFile;
import com.ixtavan.player.mockserver.model.SignalMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** MockServer: initial messages reach its listener, seeks resend up to the offset, speed is clamped to [1, 2]. */
@RunWith(RobolectricTestRunner.class)
public class MockServerTest {
    /**
     * Batches may arrive on another thread, so a blocking queue passes them to the test in order.
     */
    private final LinkedBlockingQueue<List<String>> answers = new LinkedBlockingQueue<>();

    private String next() throws InterruptedException {
        // Waits up to 5 s for a batch. On timeout String.valueOf(null) gives "null", so the
        // assertion fails instead of the test hanging.
        return String.valueOf(answers.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void seeksAndClampsSpeed() throws Exception {
        File signal = File.createTempFile("signal", ".json");
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i <= 12; i++) {
            json.append(i == 0 ? "" : ",").append("{\"message_type\":\"notice\",\"offset_timestamp\":").append(i).append("}");
        }
        try (FileWriter w = new FileWriter(signal)) {
            w.write(json.append("]").toString());
        }
        MockServer server = new MockServer(new SignalFile(signal), new SegmentedMessageReader(new Segment[0]),
                new ServerController.ResponseListener() {
                    @Override
                    public void onResponse(ServerController controller, List<? extends SignalMessage> responses) {
                        List<String> items = new ArrayList<>();
                        for (SignalMessage m : responses) items.add(m.getMessageType() + "@" + m.getOffset());
                        answers.add(items);
                    }
                });
        assertEquals("[notice@0]", next());
        assertEquals("[]", next());

        server.seekTo(3);
        // A seek to 3 is expected to send a seek notice and a clear-cache message, then an empty
        // batch, then every notice from 0 up to 3.
        assertEquals("[personal_seek@3, mock_clear_cache@3]", next());
        assertEquals("[]", next());
        assertEquals("[notice@0, notice@1, notice@2, notice@3]", next());
        // A negative seek is expected to act at offset 0.
        server.seekTo(-2);
        assertEquals("[mock_clear_cache@0]", next());
        // These batches are drained unchecked so the speed checks below start from a known queue.
        next();
        next();
        server.seekTo(5);
        next();
        next();
        next();

        server.setSpeed(3f);
        server.updatePosition(6);
        server.updatePosition(7);
        // Speed 3 is held to 2, so the batch checked here reaches from 7 to 7 + 2 = 9.
        assertEquals("[notice@7, notice@8, notice@9]", next());
        next();
        server.setSpeed(0.5f);
        server.updatePosition(10);
        // Speed 0.5 is raised to 1, so the batch from 10 reaches only 10 + 1 = 11.
        assertEquals("[notice@10, notice@11]", next());
        server.release();
    }
}
