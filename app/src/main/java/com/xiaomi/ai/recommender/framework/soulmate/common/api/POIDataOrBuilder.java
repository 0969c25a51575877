/*
 * Read-only protobuf view of a point-of-interest record: identity and name, province, city and
 * district, coordinates, fence radius and update data.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface POIDataOrBuilder extends
    MessageOrBuilder {

  String getPoiId();
  ByteString
      getPoiIdBytes();

  String getProvince();
  ByteString
      getProvinceBytes();

  String getCity();
  ByteString
      getCityBytes();

  String getDistrict();
  ByteString
      getDistrictBytes();

  double getLatitude();

  double getLongitude();

  String getPoiName();
  ByteString
      getPoiNameBytes();

  long getUpdateTimestamp();

  double getFenceRadius();

  String getLastLocalizationTimestampStr();
  ByteString
      getLastLocalizationTimestampStrBytes();

  /**
   * This second coordinate pair sits beside latitude and longitude, and all four are plain doubles
   * that read 0.0 when unset.
   */
  double getGaodePoiLatitude();

  double getGaodePoiLongitude();

  long getPoiUpdateCnt();
}
