/*
 * Callback that receives the shop records once they have been loaded.
 */
package com.lorleza.geek.sdk.listener;

import com.lorleza.geek.sdk.data.MessageRecord2;

import java.util.List;

public interface ShopsCallback {
    void onShopsLoaded(List<MessageRecord2> shops);
}
