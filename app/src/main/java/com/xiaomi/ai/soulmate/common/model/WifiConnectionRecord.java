/*
 * Records one Wi-Fi connection state at a timestamp; screenActive may be null.
 */
package com.xiaomi.ai.soulmate.common.model;

import lombok.Data;

@Data
public class WifiConnectionRecord {
    private long timestamp;
    private String id;
    private String name;
    private boolean connected;
    private Boolean screenActive;
}
