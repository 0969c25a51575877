/*
 * Startable and stoppable component that matches scanned Wi-Fi networks to shops, reporting them
 * into a ShopListener, and accepts snapshot updates.
 */
package com.lorleza.geek.sdk.listener;

import com.lorleza.geek.sdk.data.ScanSnapshot;
import com.lorleza.geek.sdk.data.WifiNetwork;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ShopMatcher extends Lifecycle {
    boolean matchShops(CopyOnWriteArrayList<WifiNetwork> networks, ShopListener listener);

    void updateLocation(ScanSnapshot location);
}
