/*
 * Splits the index range 0..total into consecutive half-open [start, end) pairs of at most batch
 * items each.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.lunar.Pair2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

public class BatchSliceUtil {

    public static List<Pair2<Integer, Integer>> batchSliceIndices(int total, int batch) {
        List<Pair2<Integer, Integer>> result = new ArrayList<>();
        // Starts are the multiples of batch below total. A total of 0 gives an empty list, and a
        // batch of 0 throws ArithmeticException.
        int[] rangeIndex = IntStream.range(0, total).filter(i -> i % batch == 0).toArray();
        int k = 0;
        for (int i : rangeIndex) {
            // the last slice always ends at total
            int e = k == rangeIndex.length - 1 ? total : i + batch;
            result.add(Pair2.of(i, e));
            k++;
        }
        return result;
    }
    /**
     * Prints sample slicings, including batches equal to and larger than total.
     */
    public static void main(String[] args) {
        System.out.println(BatchSliceUtil.batchSliceIndices(10, 3));
        System.out.println(BatchSliceUtil.batchSliceIndices(10, 9));
        System.out.println(BatchSliceUtil.batchSliceIndices(10, 10));
        System.out.println(BatchSliceUtil.batchSliceIndices(10, 11));
    }
}
