/*
 * Decides whether a coordinate is close enough to one polygon to count as entering it, as a
 * GeekDao.Matcher2 callback. The category array picks the distance buffer through FenceBufferUtil,
 * with ConfigStore.enterThreshold as the fallback when it gives null. The polygon distance from
 * PolygonUtil must then be below that buffer.
 */
package com.lorleza.geek.sdk.upload;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.util.FenceBufferUtil;
import com.lorleza.geek.sdk.util.PolygonUtil;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.List;

import org.json.JSONArray;

final class GeoFenceManager2$1 implements GeekDao.Matcher2 {
    final GeoFenceManager2 manager;

    GeoFenceManager2$1(GeoFenceManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final Object match(double longitude, double latitude, List polygon, JSONArray categoryArray) {
        Integer fenceBufferByArray = FenceBufferUtil.getFenceBufferByCategory(categoryArray);
        SdkLogger.logMessage("fence buffer for category is " + fenceBufferByArray + ", categoryList is " + categoryArray);
        SdkLogger.logMessage("fence buffer for enter is " + ConfigStore.enterThreshold);

        long fenceBuffer = fenceBufferByArray == null? ConfigStore.enterThreshold : fenceBufferByArray;
        float distance = PolygonUtil.getPolygonDistance(longitude, latitude, polygon);
        // A distance of -1 never matches. The comparison is strict: with a buffer of 200, a
        // distance of 150 returns TRUE and a distance of 200 returns FALSE.
        if (distance != -1 && distance < fenceBuffer){
            SdkLogger.logFormattedResource(R.string.geek_sdk_log_794, latitude, longitude);
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }
}
