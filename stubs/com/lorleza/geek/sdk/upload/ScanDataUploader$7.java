/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import com.lorleza.geek.sdk.data.ApInfo;

import java.util.Comparator;

/**
 * Stand-in for the geek SDK's access-point order of the nearby-POI query, which the tree does not
 * hold: strongest weight first, so the report cap keeps the strongest.
 */
class ScanDataUploader$7 implements Comparator<ApInfo> {
    final ScanDataUploader uploader;

    ScanDataUploader$7(ScanDataUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public int compare(ApInfo first, ApInfo second) {
        return Integer.compare(second.weight, first.weight);
    }
}
