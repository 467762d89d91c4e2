package com.ixtavan.player.mockserver.file;

import java.io.File;

/**
 * One downloaded segment file of a replay (a JSON array of messages) and the offset of its last
 * message.
 */
public class Segment {
    public File localFile;
    public int endOffset;

    public Segment(File localFile, int endOffset) {
        this.localFile = localFile;
        this.endOffset = endOffset;
    }
}
