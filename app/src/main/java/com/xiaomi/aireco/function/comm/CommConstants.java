/*
 * Lists the Bluetooth device type names treated as car audio, held in a set filled by an
 * initializer block.
 */
package com.xiaomi.aireco.function.comm;

import java.util.HashSet;
import java.util.Set;

public class CommConstants {

    public static final Set<String> carBluetoothTypeSet = new HashSet<>() {
        {
            add("CAR_AUDIO");
            add("AUDIO_VIDEO_CAR_AUDIO");
            add("AUDIO_VIDEO_HANDSFREE");
        }
    };
}
