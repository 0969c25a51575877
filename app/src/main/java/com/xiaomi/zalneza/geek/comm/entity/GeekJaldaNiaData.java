/*
 * Response holder pairing an integer result with a list of scene entries; toString prints both
 * fields.
 */
package com.xiaomi.zalneza.geek.comm.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GeekJaldaNiaData {
    public List<GeekSceneData> data;
    public int result;

    @Override
    public String toString() {
        return "GeekJaldaNiaData{" +
                "data=" + data +
                ", result=" + result +
                '}';
    }

}
