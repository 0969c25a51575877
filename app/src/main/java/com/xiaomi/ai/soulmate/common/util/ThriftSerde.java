/*
 * Serializes a Thrift object to bytes using the compact protocol, with a fresh serializer on every
 * call.
 */
package com.xiaomi.ai.soulmate.common.util;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

public class ThriftSerde {

    public static byte[] serialize(TBase base) throws TException {
        return new TSerializer(new TCompactProtocol.Factory()).serialize(base);
    }
}
