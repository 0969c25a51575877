/*
 * Maps a list through a caller-supplied IParser and drops every null result, so a parser that
 * returns null for odd numbers turns [1,2,3] into [2]; a null input list yields an empty list.
 */
package com.xiaomi.zalneza.util;

import java.util.ArrayList;
import java.util.List;

public class ParseUtils {

    public static <S, R> List<R> parseListFromOri(List<S> ori, IParser<S, R> parser) {
        List<R> ret = new ArrayList<>();
        if (ori != null) {
            for (S item : ori) {
                R temp = parser.get(item);
                if (temp != null) {
                    ret.add(temp);
                }
            }
        }
        return ret;
    }

    public interface IParser<S, R> {
        R get(S s);
    }
}
