/*
 * Contract for a store of shop records. It can add from a reading batch plus a scan snapshot,
 * remove by ID singly or in bulk, list, test membership and clear.
 */
package com.lorleza.geek.sdk.listener;

import com.lorleza.geek.sdk.data.MessageRecord2;
import com.lorleza.geek.sdk.data.ScanSnapshot;
import com.lorleza.geek.sdk.data.model.ReadingBatch;

import java.util.List;

public interface ShopListener {
    void addShop(ReadingBatch batch, ScanSnapshot snapshot);

    void removeShop(String shopId);

    void removeShops(List<String> ids);

    List<MessageRecord2> getShops();

    boolean containsShop(String id);

    void clear();
}
