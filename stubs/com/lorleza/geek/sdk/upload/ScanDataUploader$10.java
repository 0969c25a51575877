/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import com.lorleza.geek.sdk.BaseGeekCallback;

import org.json.JSONArray;

/**
 * Stand-in for the geek SDK's answer handler of the multi-location nearby-POI query, which the
 * tree does not hold: ScanDataUploader$8's handling, reported under event 119.
 */
final class ScanDataUploader$10 extends ScanDataUploader$8 {

    ScanDataUploader$10(ScanDataUploader uploader, JSONArray categories, String callbackId) {
        super(uploader, categories, callbackId, BaseGeekCallback.EVENT_SDK_MULTI_QUERY_NEARBY_POI);
    }
}
