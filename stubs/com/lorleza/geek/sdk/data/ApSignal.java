/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.data;

/**
 * Stand-in for the geek SDK's access-point signal entry, which the tree does not hold. The SDK's
 * files only name it as the element type of ScanSnapshot.apSignals.
 */
public final class ApSignal {
}
