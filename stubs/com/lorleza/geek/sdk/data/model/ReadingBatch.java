/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.data.model;

/**
 * Stand-in for the geek SDK's reading batch, which the tree does not hold. The SDK's files in the
 * build only name it as a parameter type of ShopListener.addShop.
 */
public final class ReadingBatch {
}
