/*
 * Turns a JSON array string into a list of FreqControl protobuf messages, one per element, using
 * Gson to split the array and the parser from ProtoUtils to fill each builder.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.json.GsonHolder;
import com.google.gson.JsonArray;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import lombok.SneakyThrows;

public class FreqControlUtils {

    @SneakyThrows(InvalidProtocolBufferException.class)
    public static List<FreqControl> parse(final String freqControlStr) {
        if (StringUtils.isEmpty(freqControlStr)) {
            return Collections.emptyList();
        }

        List<FreqControl> freqControls = new ArrayList<>();
        JsonArray freqControlJsonArray = GsonHolder.defaultGson.fromJson(freqControlStr, JsonArray.class);
        for (int i = 0; i < freqControlJsonArray.size(); i++) {
            FreqControl.Builder builder = FreqControl.newBuilder();
            // Each element is serialized back to JSON text because the parser merges from a
            // string; "[{},{}]" yields two default messages.
            ProtoUtils.getJsonFormatParser()
                    .merge(freqControlJsonArray.get(i).toString(), builder);
            freqControls.add(builder.build());
        }
        return freqControls;
    }

}
