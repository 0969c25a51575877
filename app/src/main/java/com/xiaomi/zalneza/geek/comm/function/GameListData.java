/*
 * Holds one list of strings in the field game; @Keep preserves it.
 */
package com.xiaomi.zalneza.geek.comm.function;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GameListData {
    public List<String> game;
}
