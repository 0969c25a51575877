package com.lorleza.geek.sdk.data.model;

/**
 * Stand-in for the geek SDK's reading batch, which the tree does not hold. The SDK's files in the
 * build only name it as a parameter type of ShopListener.addShop.
 */
public final class ReadingBatch {
}
