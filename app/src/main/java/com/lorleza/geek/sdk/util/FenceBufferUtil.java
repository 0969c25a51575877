/*
 * Looks up a fence buffer value for a set of category ids in the fenceBufferConfig JSON, read as
 * an array of [categoryId, buffer] pairs. Both overloads scan pairs in config order and return the
 * buffer of the first pair whose id is among the given categories. Null means no match, empty
 * input or config, or a parse or shape error (logged).
 */
package com.lorleza.geek.sdk.util;

import com.lorleza.geek.sdk.constants.ConfigStore;

import java.util.List;

import org.json.JSONArray;

public final class FenceBufferUtil {
    /**
     * Example: config [[3,50],[7,120]] and categories [7,3] return 50, because pair order, not
     * category order, decides.
     */
    public static Integer getFenceBufferByCategory(JSONArray categorys) {
        if (!(categorys == null || categorys.length() == 0)) {
            try {
                JSONArray areaJa;
                int categoryID;
                JSONArray areasJa = new JSONArray(ConfigStore.fenceBufferConfig);
                if (areasJa.length() == 0) {
                    return null;
                }
                int categoryIndex = 0;
                int areaIndex = 0;
                while (areaIndex < areasJa.length()) {
                    areaJa = areasJa.optJSONArray(areaIndex);
                    // categoryIndex is 0 whenever this runs, so this reads each pair's id. A
                    // non-array entry makes areaJa null, and the resulting exception returns null.
                    categoryID = areaJa.optInt(categoryIndex);
                    while (categoryIndex < categorys.length()) {
                        if (categoryID == categorys.optInt(categoryIndex)) {
                            return Integer.valueOf(areaJa.optInt(1));
                        }
                        categoryIndex++;
                    }
                    categoryIndex = 0;
                    areaIndex++;
                }
                return null;
            } catch (Exception e) {
                SdkLogger.logException("getFenceBufferByCategory", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Same lookup using List.contains with Integer equality. A null list returns null, and a pair
     * missing its id reads as 0 through optInt.
     */
    public static Integer getFenceBufferByCategory(List<Integer> categorys) {
        if (categorys != null) {
            try {
                if (!categorys.isEmpty()) {
                    JSONArray areasJa = new JSONArray(ConfigStore.fenceBufferConfig);
                    if (areasJa.length() == 0) {
                        return null;
                    }
                    int areaIndex = 0;
                    while (true) {
                        if (areaIndex < areasJa.length()) {
                            JSONArray areaJa = areasJa.optJSONArray(areaIndex);
                            if (categorys.contains(Integer.valueOf(areaJa.optInt(0)))) {
                                return Integer.valueOf(areaJa.optInt(1));
                            }
                            areaIndex = areaIndex + 1;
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
