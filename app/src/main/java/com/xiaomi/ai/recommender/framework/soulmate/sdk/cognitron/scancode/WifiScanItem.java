/*
 * Lombok @Data holder for one Wi-Fi scan entry: name, hash and dbm.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode;

import lombok.Data;

@Data
public class WifiScanItem {

    private String name;

    private String hash;

    private int dbm;
}
