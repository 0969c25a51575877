/*
 * Mutable holder for three strings, id, origin_song and mid, set by the constructor and changed by
 * setters without checks, so any of them may be null.
 */
package com.xiaomi.zalneza.module;

import androidx.annotation.Keep;

@Keep
public class MusicInfoData {

    private String id;
    private String origin_song;
    private String mid;

    public MusicInfoData(String id, String origin_song, String mid) {
        this.id = id;
        this.origin_song = origin_song;
        this.mid = mid;
    }

    public String getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public String getOrigin_song() {
        return origin_song;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setOrigin_song(String origin_song) {
        this.origin_song = origin_song;
    }

    @Override
    public String toString() {
        // Formats as {id=..., origin_song='...', mid='...'}; id is printed without quotes, and a
        // null field prints as null.
        return "{" +
                "id=" + id +
                ", origin_song='" + origin_song + '\'' +
                ", mid='" + mid + '\''
                + '}';
    }
}
