/*
 * Holds an instruction header made of namespace, name and id strings; the nested Header is kept as
 * well.
 */
package com.xiaomi.zalneza.instruction;

import androidx.annotation.Keep;

@Keep
public class PayloadInstruction {
    public Header header;

    @Keep
    public static class Header {
        public String namespace;
        public String name;
        public String id;
    }
}
