/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.data;

/**
 * Stand-in for the geek SDK's upload task, which the tree does not hold: one JSON payload waiting
 * to be sent, as CellReporter builds it and GeekDao stores it.
 */
public final class UploadTask {
    public final int type;
    public final String content;
    public final long createTime;

    public UploadTask(int type, String content, long createTime) {
        this.type = type;
        this.content = content;
        this.createTime = createTime;
    }
}
