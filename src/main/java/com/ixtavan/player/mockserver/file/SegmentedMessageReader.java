/*
 * Keeps at most two adjacent segments in a MessageIndex and answers offset-window queries from it.
 * Each read picks the segment whose range holds maxOffset. When that differs from the loaded one,
 * the index is cleared and refilled from that segment and the one before it. Each segment file is
 * a JSON array, and entries that are not objects or lack message_type or offset_timestamp are
 * skipped.
 */
package com.ixtavan.player.mockserver.file;

import com.ixtavan.player.mockserver.model.MessageIndex;
import com.ixtavan.player.mockserver.model.SignalMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class SegmentedMessageReader {
    private Gson gson;

    private Segment[] segments;
    /**
     * Index of the loaded segment, set to -1 before the first read so that the first read always
     * loads.
     */
    private int currentIndex;

    private MessageIndex messageIndex;

    public SegmentedMessageReader(Segment[] segments) {
        messageIndex = new MessageIndex();
        gson = new Gson();
        this.segments = segments;

        currentIndex = -1;
    }

    public void close() {
        messageIndex.clear();
    }

    private void loadSegment(Segment segment) throws IOException {
        if (segment == null) {
            return;
        }

        JsonReader reader = gson.newJsonReader(new FileReader(segment.localFile));

        try {
            reader.beginArray();
            while (reader.hasNext()) {
                readMessage(reader);
            }
            reader.endArray();
        } finally {
            reader.close();
        }
    }

    private void readMessage(JsonReader reader) throws IOException {
        final JsonElement jsonElement = TypeAdapters.JSON_ELEMENT.read(reader);
        if (!(jsonElement instanceof JsonObject)) {
            return;
        }

        final JsonObject object = (JsonObject) jsonElement;
        if (!object.has("message_type")) {
            return;
        }
        if (!object.has("offset_timestamp")) {
            return;
        }

        String type = object.get("message_type").getAsString();
        int offset = object.get("offset_timestamp").getAsInt();

        messageIndex.add(type, offset, object);
    }

    public List<? extends SignalMessage> readMessages(int minOffset, int maxOffset) {
        if (segments == null) {
            return Collections.emptyList();
        }

        int index = findSegment(maxOffset);
        // A load failure is printed, and the query still runs on whatever reached the index.
        if (index >= 0 && index != currentIndex) {
            messageIndex.clear();
            currentIndex = index;
            try {
                if (index > 0) {
                    loadSegment(segments[index - 1]);
                }
                loadSegment(segments[currentIndex]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return messageIndex.query(minOffset, maxOffset);
    }

    /**
     * The ranges hold only when endOffset rises with the index. With ends 100, 200 and 300,
     * maxOffset 150 gives 1, 350 gives the last index 2, and -1 gives 0. At i = 0 the third test
     * short-circuits because the first has already failed, so segments[i - 1] is never read there.
     */
    private int findSegment(int maxOffset) {
        for (int i = 0; i < segments.length; i++) {
            if (i == 0 && maxOffset <= segments[i].endOffset) {
                return i;
            }

            if (i == segments.length - 1 && maxOffset > segments[i].endOffset) {
                return i;
            }

            if (maxOffset <= segments[i].endOffset && maxOffset > segments[i - 1].endOffset) {
                return i;
            }
        }
        return -1;
    }
}
