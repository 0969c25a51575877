// Stand-in for the voice SDK's API helpers (no served package, not in the tree): builds an event
// whose header carries the payload's namespace and name and a new id.
package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class APIUtils {
    private static final ObjectMapper HEADER_MAPPER =
            new ObjectMapper().setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

    public static <T> Event<T> buildEvent(T payload) {
        Map<String, String> header = new HashMap<>();
        NamespaceName names = payload.getClass().getAnnotation(NamespaceName.class);
        if (names != null) {
            header.put("namespace", names.namespace());
            header.put("name", names.name());
        }
        header.put("id", UUID.randomUUID().toString());
        return new Event<>(HEADER_MAPPER.convertValue(header, EventHeader.class), payload);
    }
}
