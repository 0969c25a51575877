package com.lorleza.geek.sdk.util;

import com.lorleza.geek.sdk.constants.ConfigStore;

import java.util.List;

import org.json.JSONArray;

public final class FenceBufferUtil {
    public static Integer getFenceBufferByCategory(JSONArray categorys) {
        if (!(categorys == null || categorys.length() == 0)) {
            try {
                JSONArray areaJa;
                int categoryID;
                JSONArray areasJa = new JSONArray(ConfigStore.fenceBufferConfig);
                if (areasJa.length() == 0) {
                    return null;
                }
                int i = 0;
                int i2 = 0;
                while (i2 < areasJa.length()) {
                    areaJa = areasJa.optJSONArray(i2);
                    categoryID = areaJa.optInt(i);
                    while (i < categorys.length()) {
                        if (categoryID == categorys.optInt(i)) {
                            return Integer.valueOf(areaJa.optInt(1));
                        }
                        i++;
                    }
                    i = 0;
                    i2++;
                }
                return null;
            } catch (Exception e) {
                SdkLogger.logException("getFenceBufferByCategory", e);
                return null;
            }
        }
        return null;
    }

    public static Integer getFenceBufferByCategory(List<Integer> categorys) {
        if (categorys != null) {
            try {
                if (!categorys.isEmpty()) {
                    JSONArray areasJa = new JSONArray(ConfigStore.fenceBufferConfig);
                    if (areasJa.length() == 0) {
                        return null;
                    }
                    int i = 0;
                    while (true) {
                        int i2 = i;
                        if (i2 < areasJa.length()) {
                            JSONArray areaJa = areasJa.optJSONArray(i2);
                            if (categorys.contains(Integer.valueOf(areaJa.optInt(0)))) {
                                return Integer.valueOf(areaJa.optInt(1));
                            }
                            i = i2 + 1;
                        } else {
                            return null;
                        }
                    }
                }
            } catch (Exception e) {
                SdkLogger.logException("getFenceBufferByCategory", e);
            }
        }
        return null;
    }
}
