/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.data;

import java.util.List;

/**
 * Stand-in for the geek SDK's shop record, which the tree does not hold: the shop id, its retry
 * count and the networks that identify it, as WifiLevelRecorder reads them.
 */
public final class MessageRecord2 {
    public String deviceId;
    public int retryCount;
    public List<NetworkIdentity> identities;
    public List<String> wifiNames;
}
