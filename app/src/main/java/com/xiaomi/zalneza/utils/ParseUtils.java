/*
 * Maps a list through a caller-supplied IParser and drops items the parser maps to null. A null
 * input list yields a new, empty list.
 */
package com.xiaomi.zalneza.utils;

import java.util.ArrayList;
import java.util.List;

public class ParseUtils {

    public static <S, R> List<R> parseListFromOri(List<S> list, IParser<S, R> parser) {
        List<R> result = new ArrayList<>();
        if (list != null) {
            for (S item : list) {
                R resultItem = parser.get(item);
                if (resultItem != null) {
                    result.add(resultItem);
                }
            }
        }
        return result;
    }


    public interface IParser<S, R> {

        R get(S s);
    }
}
