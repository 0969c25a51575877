/*
 * Holds one place entry: names, ids, address, category data, brand and parent links, coordinates,
 * and a list of line entries.
 */
package com.xiaomi.zalneza.geek.comm.entity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public class GeekSceneData {
    public String shopName;
    public String poiId;
    public String address;
    public String categoryName;
    public long categoryId;
    /**
     * A list of category ids kept beside the single categoryId; either may be set independently.
     */
    public List<Long> categoryList;
    public List<GeekLineInfoData> lineInfoList;
    public String i18nName;
    public String parentName;
    public long parentId;
    public long clazz;
    /**
     * Longitude and latitude are strings, so a caller needing numbers must parse them and handle
     * null or malformed text.
     */
    public String longitude;
    public String latitude;
    public long brandId;
    public String brandName;
    public long parentPoiId;

    @NonNull
    @Override
    public String toString() {
        // String fields are quoted and lists print through their own toString; a null field prints
        // as null.
        return "GeekSceneData{" +
                "shopName='" + shopName + '\'' +
                ", poiId='" + poiId + '\'' +
                ", address='" + address + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", categoryId=" + categoryId +
                ", categoryList=" + categoryList +
                ", lineInfoList=" + lineInfoList +
                ", i18nName='" + i18nName + '\'' +
                ", parentName='" + parentName + '\'' +
                ", parentId=" + parentId +
                ", clazz=" + clazz +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", brandId=" + brandId +
                ", brandName='" + brandName + '\'' +
                ", parentPoiId=" + parentPoiId +
                '}';
    }
}
