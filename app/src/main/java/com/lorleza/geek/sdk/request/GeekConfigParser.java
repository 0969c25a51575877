package com.lorleza.geek.sdk.request;

import android.content.ContentValues;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.data.BraceParser;
import com.lorleza.geek.sdk.data.DeviceInfo2;
import com.lorleza.geek.sdk.data.TokenScanner;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.upload.CrashReporter;
import com.lorleza.geek.sdk.upload.DataCollector;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.util.CryptoUtil;
import com.lorleza.geek.sdk.util.PrefsUtil;
import com.lorleza.geek.sdk.util.ScrambleCodec;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeekConfigParser {
    // 运行时字符串解码 (原始值均为加密)
    public static final String configKey = ScrambleCodec.unscrambleToString(new byte[]{});
    public static final String locationKey = ScrambleCodec.unscrambleToString(new byte[]{});
    public static final String deviceKey = ScrambleCodec.unscrambleToString(new byte[]{});

    public static final String geoKey = ScrambleCodec.unscrambleToString(new byte[]{});
    public static final String eventsKey = ScrambleCodec.unscrambleToString(new byte[]{});
    public static final String multiGeoKey = ScrambleCodec.unscrambleToString(new byte[]{});
    public static final String typeField = ObfuscatedStrings.typeKey;
    public static final String valueField = ObfuscatedStrings.valueKey;
    public static final String idField = ObfuscatedStrings.idKey;
    public static final String firstListKey = ScrambleCodec.unscrambleToString(new byte[]{});
    public static final String secondListKey = ScrambleCodec.unscrambleToString(new byte[]{});

    // 运行时字符串解码 (原始值均为加密)
    public static final String extraKeyL = ScrambleCodec.unscrambleToString(new byte[]{});
    public static final String extraKeyM = ScrambleCodec.unscrambleToString(new byte[]{});

    public static final String extraKeyN = ScrambleCodec.unscrambleToString(new byte[]{});


    public static ParsedConfig parseConfig(String json) {
        if (TextUtils.isEmpty(json)) return null;
        final ParsedConfig result = new ParsedConfig();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.optJSONArray(secondListKey);
            if (jsonArray != null)
                result.secondPairs = parseStringPairs(jsonArray);
            JSONArray jsonArray2 = jsonObject.optJSONArray(firstListKey);
            if (jsonArray2 != null)
                result.firstPairs = parseStringPairs(jsonArray2);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static ParsedConfig parseAndUploadBatches(String json, int i) throws JSONException {
        if (TextUtils.isEmpty(json))
            return null;

        ParsedConfig result = new ParsedConfig();
        if (!TextUtils.isEmpty(json))
            GeekDao.clearByType(i);
        String batch;
        boolean nextBatch;
        TokenScanner scanner = new TokenScanner(json);
        do {
            batch = null;
            nextBatch = false;
            scanner.openIndices.clear();
            scanner.closeIndices.clear();
            int pos = scanner.position;
            int batchCount = 0;
            while (pos < scanner.length - 1) {
                scanner.position = pos;
                char token = scanner.text.charAt(pos);
                scanner.current = token;
                if (token == '[') {
                    scanner.openIndices.add(Integer.valueOf(pos));
                    pos++;
                    continue;
                }
                if (token == ']') {
                    scanner.closeIndices.add(Integer.valueOf(pos));
                    if (scanner.openIndices.size() != scanner.closeIndices.size()) {
                        pos++;
                        continue;
                    }
                    scanner.position++;
                    int currentPos = scanner.position;
                    batchCount++;
                    if (batchCount == 500 || currentPos >= scanner.length - 1) {
                        String curBatch = scanner.text;
                        int openFrom = scanner.openIndices.get(0).intValue();
                        List<Integer> bracketList = scanner.closeIndices;
                        int closeTo = bracketList.get(bracketList.size() - 1).intValue();
                        batch = "" + curBatch.substring(openFrom, closeTo + 1) + "";
                        break;
                    }
                }
                pos++;
            }
            if (batch != null && GeekCore.getInstance().sdkRegistered) {
                if (!(result.success = GeekDao.saveStringPairs(parseStringPairs(new JSONArray(batch)), i))) {
                    SdkLogger.logMessage("");
                    return result;
                }
                SystemClock.sleep(100L);
                nextBatch = true;
            }
        } while (nextBatch);
        return result;
    }

    public static List<ParsedConfig.StringPair> parseStringPairs(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<ParsedConfig.StringPair> list = new ArrayList<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONArray optJSONArray = jsonArray.optJSONArray(i);
            String optString = optJSONArray.optString(0);
            String optString2 = optJSONArray.optString(1);
            list.add(new ParsedConfig.StringPair(optString, optString2));
        }
        return list;
    }

    private static boolean saveEvents(JSONArray jsonArray, int type) {
        List<ContentValues> values = new ArrayList<>();
        int eventCount = jsonArray.length();
        int version = type;
        if (type == 0)
            version = PrefsUtil.getInt(GeekCore.getInstance().appContext, "", 0);
        for (int position = 0; position < eventCount; position++) {
            JSONObject eventObject = jsonArray.optJSONObject(position);
            if (eventObject != null) {
                double score = eventObject.optDouble(ObfuscatedStrings.scoreKey);
                JSONArray details = eventObject.optJSONArray(ObfuscatedStrings.detailsKey);
                if (details != null) {
                    int detailCount = details.length();
                    for (int detailIndex = 0; detailIndex < detailCount; detailIndex++) {
                        JSONObject detailObj = details.optJSONObject(detailIndex);
                        String idVal = detailObj.optString(idField);
                        String typeVal = detailObj.optString(typeField);
                        String valueVal = detailObj.optString(valueField).replace("", "");
                        ContentValues cv = new ContentValues();

                        cv.put("",CryptoUtil.encodeXor(idVal));
                        cv.put("",CryptoUtil.encodeXor(valueVal));

                        cv.put("", typeVal);
                        cv.put("", String.valueOf(score));
                        cv.put("", Integer.valueOf(version));
                        values.add(cv);
                    }
                }
            }
        }
        return GeekDao.insertContentValues(values, type);
    }

    public static ParseResult parseAndUploadGeo(String json, int type) throws JSONException {
        if (TextUtils.isEmpty(json)) return null;
        GeekDao.deleteTypeA(type);
        ParseResult result = new ParseResult();
        int[] braceSpan;
        BraceParser forwardParser = new BraceParser(json);

        while (true) {
            braceSpan = forwardParser.findObjectSpan(1);
            if (braceSpan == null) {
                return result;
            }

            BraceParser segmentParser = new BraceParser(json, braceSpan[0], braceSpan[1]);
            int colonIdx = segmentParser.text.indexOf("", segmentParser.start);
            int valueStart = 0;

            while (true) {
                if (colonIdx > segmentParser.end) {
                    // 段内没有逗号时回退到 0
                    colonIdx = 0;
                    break;
                }
                char current = segmentParser.text.charAt(colonIdx);

                if (current == ':') {
                    valueStart = colonIdx + 1;
                }

                if (current == ',') break;
                colonIdx++;
            }

            String prevChar = segmentParser.text.substring(valueStart, colonIdx).trim();
            Double geoScore = Double.parseDouble(prevChar);
            int strIdx = segmentParser.text.indexOf("", segmentParser.start);

            int[] bracketPos = new int[2];
            char lastSeenChar = 'a';
            Boolean inString = null;

            while (strIdx <= segmentParser.end) {
                char ch = segmentParser.text.charAt(strIdx);
                if (ch == '"' && lastSeenChar != '\\') {
                    inString = inString == null || !inString;
                }

                if (inString == null || !inString) {
                    if (ch == '[') {
                        bracketPos[0] = strIdx;
                    }
                    if (ch == ']') {
                        bracketPos[1] = strIdx;
                        break;
                    }
                }

                strIdx++;
                lastSeenChar = ch;
            }

            BraceParser bracketParser = new BraceParser(json, bracketPos[0], bracketPos[1]);

            int[] relevantRanges;
            while ((relevantRanges = bracketParser.findObjectSpan(500)) != null) {
                if (!GeekCore.getInstance().sdkRegistered) {
                    break;
                }

                String extractedContent = "" + json.substring(relevantRanges[0], relevantRanges[1]) + "";
                JSONArray itemsArr = new JSONArray(extractedContent);
                JSONObject containerObj = new JSONObject();
                containerObj.put(ObfuscatedStrings.scoreKey, geoScore);
                containerObj.put(ObfuscatedStrings.detailsKey, itemsArr);
                JSONArray arrWrapper = new JSONArray();
                arrWrapper.put(containerObj);
                if (!(result.success = GeekDao.saveJsonRows(arrWrapper, type, ""))) {
                    SdkLogger.logMessage("");
                    return result;
                }

                SystemClock.sleep(100L);
            }
        }
    }

    private static void deleteCachedKeys(JSONArray jsonArray) {
        if (jsonArray != null) {
            int eventCount = jsonArray.length();
            List<String> keysToDelete = new ArrayList<>();

            // 第一阶段：收集所有需要删除的 key
            for (int eventIndex = 0; eventIndex < eventCount; eventIndex++) {
                JSONObject eventObj = jsonArray.optJSONObject(eventIndex);
                if (eventObj == null) continue;

                JSONArray detailArray = eventObj.optJSONArray(ObfuscatedStrings.detailsKey);
                if (detailArray == null) continue;

                int detailCount = detailArray.length();
                for (int detailIndex = 0; detailIndex < detailCount; detailIndex++) {
                    JSONObject detailObj = detailArray.optJSONObject(detailIndex);
                    String key = detailObj.optString(idField);
                    if (!TextUtils.isEmpty(key) && !keysToDelete.contains(key)) {
                        keysToDelete.add(key);
                    }
                }
            }

            // 第二阶段：执行删除操作
            for (String uniqueKey : keysToDelete) {
                if (TextUtils.isEmpty(uniqueKey)) continue;

                DataCollector.getInstance().clearKey(uniqueKey);
                GeekDao.deleteEventsByKey(uniqueKey);
            }
        }
    }

    public static ParseResult parseAndSaveResponse(String json, int type) {

        if (TextUtils.isEmpty(json)) return null;
        ParseResult result = new ParseResult();
        try {
            boolean eventsOk;
            boolean geoOk;
            boolean multiOk;
            JSONObject responseObj = new JSONObject(json);
            JSONArray eventsArr = responseObj.optJSONArray(eventsKey);

            if (eventsArr == null || eventsArr.length() == 0) {
                eventsOk = true;
            } else {
                eventsOk = saveEvents(eventsArr, type);
                deleteCachedKeys(eventsArr);
            }

            JSONArray geoArr = responseObj.optJSONArray(geoKey);

            if (geoArr == null || geoArr.length() == 0) {
                geoOk = true;
            } else {
                geoOk = GeekDao.saveJsonRows(geoArr, type, "");
            }

            JSONArray multiGeoArr = responseObj.optJSONArray(multiGeoKey);

            if (multiGeoArr == null || multiGeoArr.length() == 0) {
                multiOk = true;
            } else {
                eventsOk = saveEvents(multiGeoArr, type);
                multiOk = GeekDao.saveJsonRows(multiGeoArr, type, "");
            }

            result.success = eventsOk && geoOk && multiOk;

        } catch (Throwable t) {
            CrashReporter.getInstance().reportException(t);
        }

        return result;
    }

    public static final class ParseResult {
        public boolean success;
        public DeviceInfo2 result;

        public ParseResult() {
            this.success = false;
        }
    }

    public static final class ParsedConfig {
        public DeviceInfo2 result;
        public boolean success;
        public List<StringPair> firstPairs;
        public List<StringPair> secondPairs;

        public ParsedConfig() {
            success = false;
        }

        public static final class StringPair {
            public String key;
            public String value;

            public StringPair(String key, String value) {
                this.key = key;
                this.value = value;
            }
        }
    }
}
