/*
 * Starts the voice assistant's services by explicit intent. An empty query opens the assistant
 * itself, and a non-empty query is sent as text to its query service. Both carry the start source,
 * the H5 flag and the ball display time.
 */
package com.xiaomi.zalneza.utils;

import android.content.Intent;
import android.text.TextUtils;

import app.util.Logger;

/**
 * 触发小爱技能工具类
 */
public class QueryUtils {

    public static void autoQuery(String query, String startFrom, int displayBallTime) {
        Logger.info("ZalneZaEngine_QueryUtils", "autoQuery query = " + query);
        // Logs the query, then delegates with fromH5 set to 0.
        autoQuery(query, startFrom, 0, displayBallTime);
    }

    public static void autoQuery(String query, String startFrom, int fromH5, int displayBallTime) {
        // TextUtils.isEmpty treats null and "" alike, so a null query also takes the plain start
        // path.
        if (TextUtils.isEmpty(query)) {
            Intent intent = new Intent();
            intent.setAction("com.miui.voiceassist.ACTION_VOICE_START_VOICEASSIST");
            intent.setClassName("com.miui.voiceassist", "com.xiaomi.voiceassistant.VoiceService");
            intent.putExtra("voice_assist_start_from_key", startFrom);
            intent.putExtra("voice_assist_from_h5", fromH5);
            intent.putExtra("displayBallTime", displayBallTime);
            IntentUtil.startServiceSafely(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction("com.miui.voiceassist.query");
            // Only the query path sends the query text and assist_text_shown = 1, and it targets
            // SpeechQueryService instead of VoiceService.
            intent.putExtra("assist_query", query);
            intent.putExtra("assist_text_shown", 1);
            intent.putExtra("voice_assist_start_from_key", startFrom);
            intent.setClassName("com.miui.voiceassist", "com.xiaomi.voiceassistant.SpeechQueryService");
            intent.putExtra("voice_assist_from_h5", fromH5);
            intent.putExtra("displayBallTime", displayBallTime);
            IntentUtil.startServiceSafely(intent);
        }
    }
}
