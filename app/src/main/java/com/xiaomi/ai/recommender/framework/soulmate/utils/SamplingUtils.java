/*
 * Marks which timestamps are kept when samples must be at least a given gap apart.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.zalneza.util.ListUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SamplingUtils {

    /**
     * 时间戳列表中间隔指定时间后进行采样
     */
    public static List<Boolean> samplingTimeListByTimeGap(List<Long> timeList, int intervalTime){
        List<Boolean> reuslt = new ArrayList<>();
        if (ListUtils.isEmpty(timeList)) {
            return reuslt;
        }
        // Sorts the caller's list in place, so it must be mutable, and result index i refers to
        // the sorted order. Example with gap 10: [0, 5, 12, 15, 25] gives [true, false, true,
        // false, true], because each gap is measured from the last kept time.
        timeList.sort(Comparator.comparing(time -> time));
        long lastTime = timeList.get(0);
        reuslt.add(true);
        for (Long time : timeList.subList(1, timeList.size())) {
            if ((time - lastTime) >= intervalTime) {
                reuslt.add(true);
                lastTime = time;
            } else {
                reuslt.add(false);
            }
        }
        return reuslt;
    }
}
