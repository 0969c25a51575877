package com.lorleza.geek.sdk.data;

/**
 * Stand-in for the geek SDK's access-point signal entry, which the tree does not hold. The SDK's
 * files only name it as the element type of ScanSnapshot.apSignals.
 */
public final class ApSignal {
}
