/*
 * Holds shared lookup tables for scene configuration and parses comma-separated number lists. Two
 * maps translate between scenario names and short keys in both directions, and a table maps
 * millisecond durations to levels.
 */
package app.json;

import com.google.gson.reflect.TypeToken;

import org.slf4j.LoggerFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.apache.commons.lang3.StringUtils;

public class SceneConfigParser {

    private static final Logger logger = LoggerFactory.getLogger(SceneConfigParser.class);

    public static final Type stringListType = new TypeToken<List<String>>() {}.getType();

    private static final Map<String, String> scenarioToKey = new LinkedHashMap<String, String>() {{
        put("SOULMATE_QUANZHI", "quanzhi");
        put("SOULMATE_HOMEPAGE", "homepage");
        put("SOULMATE_PUSH", "push");
        put("SOULMATE_WIDGET", "widget");
    }};

    /**
     * Mirrors scenarioToKey; an entry added to one map needs its counterpart here to keep both
     * directions consistent.
     */
    private static final Map<String, String> keyToScenario = new LinkedHashMap<String, String>() {{
        put("quanzhi", "SOULMATE_QUANZHI");
        put("homepage", "SOULMATE_HOMEPAGE");
        put("push", "SOULMATE_PUSH");
        put("widget", "SOULMATE_WIDGET");
    }};

    /**
     * LinkedHashMap keeps insertion order, so iteration runs through the thresholds in ascending
     * order, pairing eight thresholds with levels 0 to 7.
     */
    public static final Map<Long, Integer> durationLevels = new LinkedHashMap<>();
    static {
        durationLevels.put(0L, 0);           // 0 minutes
        durationLevels.put(300000L, 1);      // 5 minutes
        durationLevels.put(600000L, 2);      // 10 minutes
        durationLevels.put(1800000L, 3);     // 30 minutes
        durationLevels.put(3600000L, 4);     // 60 minutes
        durationLevels.put(7200000L, 5);     // 2 hours
        durationLevels.put(14400000L, 6);    // 4 hours
        durationLevels.put(28800000L, 7);    // 8 hours
    }

    /**
     * Never returns null. Blank input gives an empty list, and each piece that Long.parseLong
     * rejects is logged and skipped; for example, "300000,abc,600000" gives [300000, 600000].
     */
    public static List<Long> parseLongList(String value) {
        List<Long> durations = new ArrayList<>();

        if (StringUtils.isBlank(value)) {
            return durations;
        }

        // String.split drops trailing empty pieces, so "1,2," gives [1, 2], while "1,,2" or " 2"
        // produce pieces that fail to parse.
        String[] durationArray = value.split(",");
        for (int i = 0; i < durationArray.length; i++) {
            try {
                durations.add(Long.parseLong(durationArray[i]));
            } catch (Exception ex) {
                logger.error("parser long failed, data:{}, ", durationArray[i], ex);
            }
        }

        return durations;
    }

}
