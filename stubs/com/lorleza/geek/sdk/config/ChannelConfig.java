/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.config;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

/**
 * Stand-in for the geek SDK's channel setting, which the tree does not hold: the channel is the
 * SDK's channel name (ObfuscatedStrings.channelName).
 */
public final class ChannelConfig {
    public static final String channel = ObfuscatedStrings.channelName;
}
