package com.xiaomi.ai.recommender.framework.soulmate.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Medians of samples; the input is left unsorted. For an even count the median is the mean of the
 * two middle values, rounded down.
 */
public class StatUtil {

    public static long median(long[] samples) {
        long[] sorted = samples.clone();
        java.util.Arrays.sort(sorted);
        int n = sorted.length;
        return n % 2 == 1 ? sorted[n / 2] : (sorted[n / 2 - 1] + sorted[n / 2]) / 2;
    }

    public static int median(List<Integer> samples) {
        List<Integer> sorted = new ArrayList<>(samples);
        Collections.sort(sorted);
        int n = sorted.size();
        return n % 2 == 1 ? sorted.get(n / 2) : (sorted.get(n / 2 - 1) + sorted.get(n / 2)) / 2;
    }
}
