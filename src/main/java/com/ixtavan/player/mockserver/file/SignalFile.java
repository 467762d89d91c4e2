/*
 * Parses a whole recorded JSON array into six stores on open and answers offset-window queries
 * from them. Each message goes to the first store in the stores array whose accept returns true.
 * wb messages get offset -1 whatever their offset_timestamp, and other messages without
 * offset_timestamp are dropped. Every query throws IllegalStateException unless open has finished,
 * and close clears all stores so the same file can be opened again.
 */
package com.ixtavan.player.mockserver.file;

import com.ixtavan.player.mockserver.model.AnnouncementStore;
import com.ixtavan.player.mockserver.model.ChatMessageStore;
import com.ixtavan.player.mockserver.model.DocShapeMessage;
import com.ixtavan.player.mockserver.model.DocShapeStore;
import com.ixtavan.player.mockserver.model.PageMessageStore;
import com.ixtavan.player.mockserver.model.SignalMessage;
import com.ixtavan.player.mockserver.model.SignalStore;
import com.ixtavan.player.mockserver.model.SingleMessageStore;
import com.ixtavan.player.mockserver.model.UserMessageStore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * 完全面向SignalMessage
 */
public class SignalFile {
    private File file;
    /**
     * Set only after the whole array is parsed, so a parse failure leaves it false with the stores
     * partly filled.
     */
    private boolean isOpen;

    private UserMessageStore userStore;
    private SingleMessageStore singleStore;
    private DocShapeStore docShapeStore;
    private AnnouncementStore announcementStore;
    private PageMessageStore pageStore;
    private ChatMessageStore chatStore;
    /**
     * The order decides which store receives a message that several stores could accept.
     */
    private SignalStore[] stores;

    public SignalFile(File file) {
        userStore = new UserMessageStore();
        singleStore = new SingleMessageStore();
        docShapeStore = new DocShapeStore();
        announcementStore = new AnnouncementStore();
        pageStore = new PageMessageStore();
        chatStore = new ChatMessageStore();
        stores = new SignalStore[] {userStore, singleStore, docShapeStore, announcementStore, pageStore, chatStore};

        this.file = file;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void close() {
        isOpen = false;

        for (int i = 0; i < stores.length; i++) {
            stores[i].clear();
        }
    }

    public void open() throws IOException {
        if (isOpen()) {
            // Opening twice without a close in between is refused instead of loading the messages
            // a second time.
            throw new IllegalStateException("已经打开了信令文件，需要再次打开请先关闭文件!");
        }

        Gson gson = new Gson();
        JsonReader reader = gson.newJsonReader(new FileReader(file));
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                readMessage(reader);
            }
            reader.endArray();
        } finally {
            reader.close();
        }

        isOpen = true;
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

        int offset;
        String type = object.get("message_type").getAsString();
        offset = -1;
        if (type.equals("wb")) {
            offset = -1;
        } else {
            if (!object.has("offset_timestamp")) {
                return;
            }
            offset = object.get("offset_timestamp").getAsInt();
        }

        // 此处选择将所有的消息都细分为一定小粒度的信令，并存储起来
        for (int i = 0; i < stores.length; i++) {
            // The loop stops at the first store that accepts, and a message that no store accepts
            // is kept nowhere.
            if (stores[i].accept(type, offset, object)) {
                break;
            }
        }

    }

    /**
     * Merges every store except docShapeStore into a new list, skipping null results. When
     * filterDocument is true, it adds only the shapes of the document singleStore reports at
     * maxOffset, bounded by the same window.
     */
    public List<? extends SignalMessage> queryMessages(int minOffset, int maxOffset, boolean filterDocument) {
        ensureOpen();

        List<SignalMessage> signalMessages = new LinkedList<>();

        for (int i = 0; i < stores.length; i++) {
            if (stores[i] == docShapeStore) {
                continue;
            }

            List<? extends SignalMessage> messages = stores[i].query(minOffset, maxOffset);
            if (messages != null) {
                signalMessages.addAll(messages);
            }
        }

        if (filterDocument) {
            // The result of findDocument is cast to DocShapeMessage to read its docId and page,
            // and a null result adds no shapes.
            DocShapeMessage docShape = (DocShapeMessage) findDocument(maxOffset);
            if (docShape != null) {
                signalMessages.addAll(docShapeStore.queryShapes(docShape.getDocId(), docShape.getPage(), minOffset, maxOffset));
            }
        }

        return signalMessages;
    }

    /**
     * Returns the shapes of the given page within minOffset to maxOffset in a new list; MockServer
     * passes -1 as the lower bound.
     */
    public List<? extends SignalMessage> queryDocShapes(String docId, int page, int minOffset, int maxOffset) {
        ensureOpen();

        List<SignalMessage> shapes = new LinkedList<>();
        shapes.addAll(docShapeStore.queryShapes(docId, page, minOffset, maxOffset));

        return shapes;
    }

    /**
     * Users as reported by userStore for the given offset, copied into a new list.
     */
    public List<? extends SignalMessage> queryUsers(int offset) {
        ensureOpen();

        List<SignalMessage> users = new LinkedList<>();
        users.addAll(userStore.getUsers(offset));

        return users;
    }

    public SignalMessage findDocument(int maxOffset) {
        ensureOpen();

        return singleStore.findDocument(maxOffset);
    }

    public List<? extends SignalMessage> queryAnnouncements() {
        ensureOpen();

        return announcementStore.getAnnouncements();
    }

    private void ensureOpen() {
        if (!isOpen) {
            throw new IllegalStateException("信令文件还未打开");
        }
    }
}
