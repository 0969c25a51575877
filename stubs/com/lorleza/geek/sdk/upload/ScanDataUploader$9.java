/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

/**
 * Stand-in for the geek SDK's access-point order of the multi-location nearby-POI query, which
 * the tree does not hold: ScanDataUploader$7's order.
 */
final class ScanDataUploader$9 extends ScanDataUploader$7 {

    ScanDataUploader$9(ScanDataUploader uploader) {
        super(uploader);
    }
}
