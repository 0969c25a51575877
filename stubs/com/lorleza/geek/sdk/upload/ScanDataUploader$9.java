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
