/*
 * Parses a JSON config holding a single score with the snake-case Gson; any parse exception yields
 * null, so callers must check for null.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import com.google.gson.reflect.TypeToken;

import app.json.GsonHolder;

public class ClientConfig {
    public double score = 0;

    public static ClientConfig fromJson(String json) {
        ClientConfig clientConfig;
        try {
            clientConfig = GsonHolder.snakeCaseGson.fromJson(json, new TypeToken<ClientConfig>(){}.getType());
        } catch (Exception e) {
            clientConfig = null;
        }
        return clientConfig;
    }
}
