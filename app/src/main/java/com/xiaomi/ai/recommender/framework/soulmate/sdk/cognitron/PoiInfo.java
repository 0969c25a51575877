/*
 * Common id and name fields inherited by the cell and Wi-Fi POI records.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import lombok.Data;

@SuppressWarnings("all")
@Data
public class PoiInfo {

    protected String poiId;

    protected String poiName;
}
