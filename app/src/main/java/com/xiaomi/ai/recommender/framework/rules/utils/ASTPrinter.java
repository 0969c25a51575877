/*
 * Renders a DataType as lower-case text: a primitive becomes its enum name, a list type becomes
 * list<element name>, and any other or unset type case throws RuntimeException.
 */
package com.xiaomi.ai.recommender.framework.rules.utils;

import com.xiaomi.ai.recommender.framework.rules.syntax.DataType;

public class ASTPrinter {
    public static String print(DataType dataType) {
        switch (dataType.getTypeCase()) {
            case PRIMITIVE:
                return dataType.getPrimitive().name().toLowerCase();
            case LIST_TYPE:
                return String.format("list<%s>", dataType.getListType().getElementType().name().toLowerCase());
            default:
                throw new RuntimeException("unknown data type: " + dataType);
        }
    }
}
