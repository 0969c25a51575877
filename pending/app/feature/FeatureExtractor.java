/*
 * Turns one batch of samples into one feature map per item. buildFeatures first fills a shared
 * builder from the context map and the user map; then each item gets a fresh builder that receives
 * the item's topic fields and the user's history stats looked up for that topic, and the shared
 * part is merged in before building. Topic names pass through stripNumericSuffix both for the
 * TOPIC_NAM feature and for the history lookups, so both see the same name. All inputs are raw
 * maps read by fixed string keys and cast, so a value of an unexpected type throws
 * ClassCastException.
 */
package app.feature;

import com.xiaomi.ai.soulmate.common.BatchSamples;
import com.xiaomi.ai.soulmate.common.HistItemData;
import com.xiaomi.ai.soulmate.common.HistUserData;

import builder.FeatureBuilder;
import builder.FeatureBuilderFactory;
import builder.FeatureContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import collection.CollectionUtils;
import app.zalneza.util.ListUtils;
import org.apache.commons.lang3.StringUtils;
import number.DoubleParser;

public class FeatureExtractor {

    /**
     * Step windows read from the STEPS context map; each value i is looked up under the string key
     * i and written as LAST_i_STEPS.
     */
    private static final List<Integer> STEP_SIZES = Arrays.asList(2, 3, 5, 10, 15);

    /**
     * Appends the entry key to keys and its value to values at the same index, keeping the two
     * lists parallel for addWeighted; the value must be a Double, narrowed to float, or the cast
     * throws.
     */
    private static void collectWifiCnr(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Same key/value pairing as collectWifiCnr, used for the hour-bucket iar distribution.
     */
    private static void collectHourTopicIar(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Same pairing as collectWifiCnr, for the hour-bucket ctr distribution.
     */
    private static void collectHourTopicCtr(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Same pairing as collectWifiCnr, for the hour-bucket cnr distribution.
     */
    private static void collectHourTopicCnr(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Same pairing as collectWifiCnr, for the cell-bucket iar distribution.
     */
    private static void collectCellTopicIar(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Builds the feature map of one item t, which must be a Map, and appends it to features; u and
     * c are passed through so history lookups can combine the user's stats with the current
     * context.
     */
    private static void appendItem(FeatureBuilderFactory factory, Map u, Map c, FeatureBuilder samplePart, List features, Object t) {
        // A new builder per item keeps one item's topic and history features out of the next; only
        // samplePart is passed to every item.
        FeatureBuilder b = factory.create();
        Map t0 = (Map) t;
        addTopicFeatures(t0, b);
        addHistoryFeatures(u, t0, c, b);
        // Item features are added first, then the batch-wide context and user features from
        // samplePart are merged in.
        b.merge(samplePart);
        // The object returned by factory.create() must also implement FeatureContext, otherwise
        // this cast throws ClassCastException.
        features.add(((FeatureContext) b).build());
    }

    /**
     * Same pairing as collectWifiCnr, for the user's overall topic iar distribution.
     */
    private static void collectTopicIar(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Same pairing as collectWifiCnr, for the user's overall topic ctr distribution.
     */
    private static void collectTopicCtr(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Same pairing as collectWifiCnr, for the user's sub-category iar distribution.
     */
    private static void collectScateIar(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Same pairing as collectWifiCnr, for the user's sub-category ctr distribution.
     */
    private static void collectScateCtr(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Removes one trailing _digits part: "news_12" becomes "news", "news_1_2" becomes "news_1",
     * and "a_b" stays as it is because "b" is not numeric.
     */
    private static String stripNumericSuffix(String s) {
        int idx = s.lastIndexOf("_");
        // Requiring idx > 0 keeps a name such as "_5" whole, so the result is never empty because
        // of a leading underscore.
        if (idx > 0) {
            String last = s.substring(idx + 1);
            if (StringUtils.isNumeric(last)) {
                return s.substring(0, idx);
            }
        }
        return s;
    }

    /**
     * Copies optional context fields into b; each key is checked on its own, so any subset may be
     * present and an empty map adds nothing. Numeric values are turned into text with + "" and
     * passed to DoubleParser, so the stored value may be any type whose text form that parser
     * accepts.
     */
    public static void addContextFeatures(Map c, FeatureBuilder b) {
        if (CollectionUtils.isEmpty(c)) {
            return;
        } else {
            if (c.containsKey("OFFSET")) {
                b.addCategorical("OFFSET", (String) c.get("OFFSET"));
            }
            if (c.containsKey("DAY_OF_W")) {
                b.addNumeric("DAY_OF_W", DoubleParser.parse(c.get("DAY_OF_W") + ""));
            }
            if (c.containsKey("HOUR_OF_D")) {
                b.addNumeric("HOUR_OF_D", DoubleParser.parse(c.get("HOUR_OF_D") + ""));
            }
            if (c.containsKey("MINUTE")) {
                b.addNumeric("MINUTE", DoubleParser.parse(c.get("MINUTE") + ""));
            }
            if (c.containsKey("DAY_OF_M")) {
                b.addNumeric("DAY_OF_M", DoubleParser.parse(c.get("DAY_OF_M") + ""));
            }
            if (c.containsKey("WEEK_OF_M")) {
                b.addNumeric("WEEK_OF_M", DoubleParser.parse(c.get("WEEK_OF_M") + ""));
            }
            if (c.containsKey("DAY_OF_Y")) {
                b.addNumeric("DAY_OF_Y", DoubleParser.parse(c.get("DAY_OF_Y") + ""));
            }
            if (c.containsKey("MIN_FROM_BEGIN")) {
                b.addNumeric("MIN_FROM_BEGIN", DoubleParser.parse(c.get("MIN_FROM_BEGIN") + ""));
            }
            if (c.containsKey("SCREEN_ON")) {
                // Boolean fields become the categories "true" or "false"; a stored value that is
                // not a Boolean makes the cast throw.
                b.addCategorical("SCREEN_ON", ((Boolean) c.get("SCREEN_ON")).booleanValue() + "");
            }
            if (c.containsKey("FIRST_UNLOCK")) {
                b.addCategorical("FIRST_UNLOCK", ((Boolean) c.get("FIRST_UNLOCK")).booleanValue() + "");
            }
            if (c.containsKey("LAST_SWITCH_MIN")) {
                b.addNumeric("LAST_SWITCH_MIN", DoubleParser.parse(c.get("LAST_SWITCH_MIN") + ""));
            }
            String celId;
            String celNet;
            double celSig;
            // Only CEL_ID is checked; if CEL_NET is absent, String.format writes "null", giving a
            // category like "null_I" for cell id I. addHistoryFeatures, by contrast, needs both
            // keys.
            if (c.containsKey("CEL_ID")) {
                celId = (String) c.get("CEL_ID");
                celNet = (String) c.get("CEL_NET");
                celSig = DoubleParser.parse(c.get("CEL_SIG") + "");
                String celStr = String.format("%s_%s", celNet, celId);
                b.addCategorical("CONNECTED_CEL", celStr);
                b.addNumeric("CEL_SIG", celSig);
            }
            if (c.containsKey("WIF_NAM")) {
                String wifName = (String) c.get("WIF_NAM");
                // An empty or absent Wi-Fi name adds neither CONNECTED_WIF nor WIF_SIG, even when
                // a signal value is present.
                if (StringUtils.isNotEmpty(wifName)) {
                    b.addCategorical("CONNECTED_WIF", wifName);
                    if (c.containsKey("WIF_SIG")) {
                        b.addNumeric("WIF_SIG", DoubleParser.parse(c.getOrDefault("WIF_SIG", 0) + ""));
                    }
                }
            }
            if (c.containsKey("AT_HOME")) {
                b.addCategorical("AT_HOME", ((Boolean) c.get("AT_HOME")).booleanValue() + "");
            }
            if (c.containsKey("IN_HOM_MIN")) {
                b.addNumeric("IN_HOM_MIN", DoubleParser.parse(c.get("IN_HOM_MIN") + ""));
            }
            if (c.containsKey("OUT_HOM_MIN")) {
                b.addNumeric("OUT_HOM_MIN", DoubleParser.parse(c.get("OUT_HOM_MIN") + ""));
            }
            if (c.containsKey("LABEL_AT_HOME")) {
                b.addCategorical("LABEL_AT_HOME", ((Boolean) c.get("LABEL_AT_HOME")).booleanValue() + "");
            }
            if (c.containsKey("IN_COM")) {
                b.addCategorical("IN_COM", ((Boolean) c.get("IN_COM")).booleanValue() + "");
            }
            if (c.containsKey("IN_COM_MIN")) {
                b.addNumeric("IN_COM_MIN", DoubleParser.parse(c.get("IN_COM_MIN") + ""));
            }
            if (c.containsKey("OUT_COM_MIN")) {
                b.addNumeric("OUT_COM_MIN", DoubleParser.parse(c.get("OUT_COM_MIN") + ""));
            }
            if (c.containsKey("LABEL_IN_COM")) {
                b.addCategorical("LABEL_IN_COM", ((Boolean) c.get("LABEL_IN_COM")).booleanValue() + "");
            }
            if (c.containsKey("STEPS")) {
                Map steps = (Map) c.get("STEPS");
                // Tries every window in STEP_SIZES; a steps map of {"5": 120} adds only
                // LAST_5_STEPS, and the other four windows are skipped.
                STEP_SIZES.stream().forEach(i -> addStepFeature(steps, b, i));
            }
        }
    }

    /**
     * Adds user-history stats bucketed by hour and day type, by cell and by Wi-Fi, each looked up
     * for this item's topic. Nothing is added unless the user map has USER_HIST and the context is
     * non-empty. USER_HIST is parsed again on every call, so once per item. As in addUserFeatures,
     * malformed USER_HIST adds nothing; any exception from the casts leaves buildFeatures.
     */
    public static void addHistoryFeatures(Map u, Map t, Map c, FeatureBuilder b) {
        if (CollectionUtils.isEmpty(u) || !u.containsKey("USER_HIST")) {
            return;
        } else if (!CollectionUtils.isNotEmpty(c)) {
            return;
        } else {
            // When HOUR_OF_D is missing, hour stays 25 and keys take the form 25_wd_iar_30, which
            // only match if the stats hold such a bucket.
            int hour = 25;
            if (c.containsKey("HOUR_OF_D")) {
                // The parsed value is truncated to int, so a stored 13.7 gives hour 13.
                hour = (int) DoubleParser.parse(c.get("HOUR_OF_D") + "").doubleValue();
            }
            HistUserData hist;
            try {
                hist = HistUserData.fromJson((String) u.get("USER_HIST"));
            } catch (Exception e) {
                // A JSON parse failure stops here with no history features for this item; the
                // context and user part in samplePart is not affected.
                return;
            }
            // With no item map or no TOPIC_NAM the name is "UNK", which stripNumericSuffix leaves
            // as it is.
            String tName = CollectionUtils.isNotEmpty(t) ? (String) t.getOrDefault("TOPIC_NAM", "UNK") : "UNK";
            String topicName = stripNumericSuffix(tName);
            // The hour-topic and hour stats need DAY_OF_W; the cell and Wi-Fi stats below are read
            // without it.
            if (c.containsKey("DAY_OF_W")) {
                int dayOfW = DoubleParser.parse(c.get("DAY_OF_W") + "").intValue();
                String dayType = dayType(dayOfW);
                if (CollectionUtils.isNotEmpty(hist.getHour_topic_stats())) {
                    Map stats = hist.getHour_topic_stats();
                    // With hour 8 and DAY_OF_W 3, dayType gives "wd" and the key is "8_wd_iar_30";
                    // its value is a map from topic name to rate.
                    String key = hour + "_" + dayType + "_iar_30";
                    if (stats.containsKey(key)) {
                        Map hts = (Map) stats.get(key);
                        // The single numeric feature needs this item's topic in the bucket, but
                        // the weighted feature below is added whether or not it is there.
                        if (hts.containsKey(topicName)) {
                            b.addNumeric("U_HOUR_TOPIC_iar_30", (Double) hts.get(topicName));
                        }
                        List keys = new ArrayList();
                        List values = new ArrayList();
                        hts.entrySet().forEach(entry -> collectHourTopicIar(keys, values, (Map.Entry) entry));
                        // The weighted feature carries every topic in the bucket, so all items of
                        // the batch get the same distribution for a given hour and day type.
                        b.addWeighted("U_HIST_HOUR_TOPIC_iar_30", keys, values);
                    }
                    key = hour + "_" + dayType + "_ctr_30";
                    if (stats.containsKey(key)) {
                        Map hts = (Map) stats.get(key);
                        if (hts.containsKey(topicName)) {
                            b.addNumeric("U_HOUR_TOPIC_ctr_30", (Double) hts.get(topicName));
                        }
                        List keys = new ArrayList();
                        List values = new ArrayList();
                        hts.entrySet().forEach(entry -> collectHourTopicCtr(keys, values, (Map.Entry) entry));
                        b.addWeighted("U_HIST_HOUR_TOPIC_ctr_30", keys, values);
                    }
                    key = hour + "_" + dayType + "_cnr_30";
                    if (stats.containsKey(key)) {
                        Map hts = (Map) stats.get(key);
                        if (hts.containsKey(topicName)) {
                            b.addNumeric("U_HOUR_TOPIC_cnr_30", (Double) hts.get(topicName));
                        }
                        List keys = new ArrayList();
                        List values = new ArrayList();
                        hts.entrySet().forEach(entry -> collectHourTopicCnr(keys, values, (Map.Entry) entry));
                        b.addWeighted("U_HIST_HOUR_TOPIC_cnr_30", keys, values);
                    }
                }
                if (CollectionUtils.isNotEmpty(hist.getHour_stats())) {
                    Map stats = hist.getHour_stats();
                    // hour_stats is nested the other way round: metric first ("iar_30"), then the
                    // hour key such as "8_wd", with a single number per key.
                    String key = hour + "_" + dayType;
                    if (stats.containsKey("iar_30")) {
                        Map hourStat = (Map) stats.get("iar_30");
                        if (hourStat.containsKey(key)) {
                            b.addNumeric("U_HOUR_iar_30", (Double) hourStat.get(key));
                        }
                    }
                    if (stats.containsKey("ctr_30")) {
                        Map hourStat = (Map) stats.get("ctr_30");
                        if (hourStat.containsKey(key)) {
                            b.addNumeric("U_HOUR_ctr_30", (Double) hourStat.get(key));
                        }
                    }
                    if (stats.containsKey("cnr_30")) {
                        Map hourStat = (Map) stats.get("cnr_30");
                        if (hourStat.containsKey(key)) {
                            b.addNumeric("U_HOUR_cnr_30", (Double) hourStat.get(key));
                        }
                    }
                }
            }
            // Unlike addContextFeatures, both cell keys are needed here, so a missing network type
            // skips all cell stats.
            if (c.containsKey("CEL_ID") && c.containsKey("CEL_NET")) {
                String cellId = (String) c.get("CEL_ID");
                String cellNet = (String) c.get("CEL_NET");
                String cellStr = String.format("%s_%s", cellNet, cellId);
                if (CollectionUtils.isNotEmpty(hist.getCell_stats())) {
                    Map stats = hist.getCell_stats();
                    String key = cellStr + "_iar_30";
                    if (stats.containsKey(key)) {
                        Map hts = (Map) stats.get(key);
                        if (hts.containsKey(topicName)) {
                            b.addNumeric("U_CELL_TOPIC_iar_30", (Double) hts.get(topicName));
                        }
                        List keys = new ArrayList();
                        List values = new ArrayList();
                        hts.entrySet().forEach(entry -> collectCellTopicIar(keys, values, (Map.Entry) entry));
                        b.addWeighted("U_HIST_CELL_TOPIC_iar_30", keys, values);
                    }
                    key = cellStr + "_ctr_30";
                    if (stats.containsKey(key)) {
                        Map hts = (Map) stats.get(key);
                        if (hts.containsKey(topicName)) {
                            b.addNumeric("U_CELL_TOPIC_ctr_30", (Double) hts.get(topicName));
                        }
                        List keys = new ArrayList();
                        List values = new ArrayList();
                        hts.entrySet().forEach(entry -> collectCellTopicCtr(keys, values, (Map.Entry) entry));
                        b.addWeighted("U_HIST_CELL_TOPIC_ctr_30", keys, values);
                    }
                    key = cellStr + "_cnr_30";
                    if (stats.containsKey(key)) {
                        Map hts = (Map) stats.get(key);
                        if (hts.containsKey(topicName)) {
                            b.addNumeric("U_CELL_TOPIC_cnr_30", (Double) hts.get(topicName));
                        }
                        List keys = new ArrayList();
                        List values = new ArrayList();
                        hts.entrySet().forEach(entry -> collectCellTopicCnr(keys, values, (Map.Entry) entry));
                        b.addWeighted("U_HIST_CELL_TOPIC_cnr_30", keys, values);
                    }
                }
            }
            // No empty-name filter here as in addContextFeatures: an empty WIF_NAM gives the key
            // "_iar_30", and a null one gives "null_iar_30".
            if (c.containsKey("WIF_NAM")) {
                String wifName = (String) c.get("WIF_NAM");
                if (CollectionUtils.isNotEmpty(hist.getWifi_stats())) {
                    Map stats = hist.getWifi_stats();
                    String key = wifName + "_iar_30";
                    if (stats.containsKey(key)) {
                        Map hts = (Map) stats.get(key);
                        if (hts.containsKey(topicName)) {
                            b.addNumeric("U_WIF_TOPIC_iar_30", (Double) hts.get(topicName));
                        }
                        List keys = new ArrayList();
                        List values = new ArrayList();
                        hts.entrySet().forEach(entry -> collectWifiTopicIar(keys, values, (Map.Entry) entry));
                        b.addWeighted("U_HIST_WIF_TOPIC_iar_30", keys, values);
                    }
                    key = wifName + "_ctr_30";
                    if (stats.containsKey(key)) {
                        Map hts = (Map) stats.get(key);
                        if (hts.containsKey(topicName)) {
                            b.addNumeric("U_WIF_TOPIC_ctr_30", (Double) hts.get(topicName));
                        }
                        List keys = new ArrayList();
                        List values = new ArrayList();
                        hts.entrySet().forEach(entry -> collectWifiTopicCtr(keys, values, (Map.Entry) entry));
                        b.addWeighted("U_HIST_WIF_TOPIC_ctr_30", keys, values);
                    }
                    key = wifName + "_cnr_30";
                    if (stats.containsKey(key)) {
                        Map hts = (Map) stats.get(key);
                        if (hts.containsKey(topicName)) {
                            b.addNumeric("U_WIF_TOPIC_cnr_30", (Double) hts.get(topicName));
                        }
                        List keys = new ArrayList();
                        List values = new ArrayList();
                        hts.entrySet().forEach(entry -> collectWifiCnr(keys, values, (Map.Entry) entry));
                        b.addWeighted("U_HIST_WIF_TOPIC_cnr_30", keys, values);
                    }
                }
            }
        }
    }

    /**
     * Adds the item's own fields and its 14-day totals; an empty item map adds nothing, and each
     * key is optional.
     */
    public static void addTopicFeatures(Map t, FeatureBuilder b) {
        if (CollectionUtils.isEmpty(t)) {
            return;
        } else {
            if (t.containsKey("TOPIC_NAM")) {
                // The stripped name matches the name addHistoryFeatures uses as a lookup key.
                b.addCategorical("TOPIC_NAM", stripNumericSuffix((String) t.get("TOPIC_NAM")));
            }
            if (t.containsKey("SUB_CATE")) {
                b.addCategorical("SUB_CATE", (String) t.get("SUB_CATE"));
            }
            if (t.containsKey("CLKED_TODAY")) {
                b.addCategorical("CLKED_TODAY", ((Boolean) t.get("CLKED_TODAY")).booleanValue() + "");
            }
            if (t.containsKey("EXPOSE_TODAY")) {
                b.addCategorical("EXPOSE_TODAY", ((Boolean) t.get("EXPOSE_TODAY")).booleanValue() + "");
            }
            if (t.containsKey("EXPOSE_CNT")) {
                b.addNumeric("EXPOSE_CNT", DoubleParser.parse(t.get("EXPOSE_CNT") + ""));
            }
            if (t.containsKey("CLK_CNT")) {
                b.addNumeric("CLK_CNT", DoubleParser.parse(t.get("CLK_CNT") + ""));
            }
            if (t.containsKey("NXT_CNT")) {
                b.addNumeric("NXT_CNT", DoubleParser.parse(t.get("NXT_CNT") + ""));
            }
            if (t.containsKey("TOPIC_HIST")) {
                // TOPIC_HIST is parsed outside any try, unlike USER_HIST, so if fromJson throws,
                // the exception leaves buildFeatures and the whole batch fails.
                Map stats = HistItemData.fromJson((String) t.get("TOPIC_HIST")).getTotal_stats();
                if (stats.containsKey("iar_14")) {
                    b.addNumeric("TOPIC_iar_14", (Double) stats.get("iar_14"));
                }
                if (stats.containsKey("ctr_14")) {
                    b.addNumeric("TOPIC_ctr_14", (Double) stats.get("ctr_14"));
                }
                if (stats.containsKey("cnr_14")) {
                    b.addNumeric("TOPIC_cnr_14", (Double) stats.get("cnr_14"));
                }
                if (stats.containsKey("clk_14")) {
                    b.addNumeric("TOPIC_clk_14", (Double) stats.get("clk_14"));
                }
                if (stats.containsKey("nxt_14")) {
                    b.addNumeric("TOPIC_nxt_14", (Double) stats.get("nxt_14"));
                }
                if (stats.containsKey("eps_14")) {
                    b.addNumeric("TOPIC_eps_14", (Double) stats.get("eps_14"));
                }
            }
        }
    }

    /**
     * Returns one built feature map per item of samples; with no items the list is empty, though
     * the context and user part is still computed.
     */
    public static List<Map<Integer, Double>> buildFeatures(FeatureBuilderFactory factory, BatchSamples samples) {
        FeatureBuilder samplePart = factory.create();
        Map c = (Map) samples.getContext();
        // Context and user features are computed once per batch and shared through samplePart
        // rather than being rebuilt for each item.
        addContextFeatures(c, samplePart);
        Map u = (Map) samples.getUser();
        addUserFeatures(u, samplePart);
        List features = new ArrayList();
        samples.getItems().stream().forEach(t -> appendItem(factory, u, c, samplePart, features, t));
        return features;
    }

    /**
     * Adds user-level features to b: the click sequence, the clicked sub-category distribution,
     * and totals and distributions from USER_HIST. An empty map adds nothing.
     */
    public static void addUserFeatures(Map u, FeatureBuilder b) {
        if (CollectionUtils.isEmpty(u)) {
            return;
        } else {
            if (u.containsKey("CLK_SEQ")) {
                List clksIds = (List) u.get("CLK_SEQ");
                if (ListUtils.isNotEmpty(clksIds)) {
                    // Index 0 of CLK_SEQ is taken as the last clicked topic; its elements must be
                    // Strings.
                    b.addCategorical("LAST_CLK_TOPIC", (String) clksIds.get(0));
                    // CLK_TOTAL is the length of the whole sequence, so five clicks give 5.
                    b.addNumeric("CLK_TOTAL", clksIds.size());
                }
            }
            if (u.containsKey("CLK_SUB_CATE_DIST")) {
                Map topic = (Map) u.get("CLK_SUB_CATE_DIST");
                if (CollectionUtils.isNotEmpty(topic)) {
                    List keys = new ArrayList();
                    List values = new ArrayList();
                    Iterator entries = topic.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry et = (Map.Entry) entries.next();
                        keys.add(et.getKey());
                        // Keys and values are filled in the same loop, so index i of each list
                        // describes the same sub-category.
                        values.add(((Double) et.getValue()).floatValue());
                    }
                    b.addWeighted("U_CLK_SC_DIST", keys, values);
                }
            }
            if (u.containsKey("USER_HIST")) {
                // The try covers both the parse and every later cast, so a bad value midway is
                // swallowed silently, and features added before it stay in b.
                try {
                     HistUserData userData = HistUserData.fromJson((String)u.get("USER_HIST"));
                     if (CollectionUtils.isNotEmpty(userData.getTotal_stats())) {
                         Map stats = userData.getTotal_stats();
                        if (stats.containsKey("iar_30")) {
                            b.addNumeric("U_iar_30", (Double) stats.get("iar_30"));
                        }
                        if (stats.containsKey("ctr_30")) {
                            b.addNumeric("U_ctr_30", (Double) stats.get("ctr_30"));
                        }
                        if (stats.containsKey("cnr_30")) {
                            b.addNumeric("U_cnr_30", (Double) stats.get("cnr_30"));
                        }
                        if (stats.containsKey("eps_30")) {
                            b.addNumeric("U_eps_30", (Double) stats.get("eps_30"));
                        }
                        if (stats.containsKey("clk_30")) {
                            b.addNumeric("U_clk_30", (Double) stats.get("clk_30"));
                        }
                        if (stats.containsKey("nxt_30")) {
                            b.addNumeric("U_nxt_30", (Double) stats.get("nxt_30"));
                        }
                    }
                    // Topic and sub-category stats give only the iar_30 and ctr_30 distributions;
                    // other metrics in these maps are ignored.
                    if (CollectionUtils.isNotEmpty(userData.getTopic_stats())) {
                        Map stats = (Map) userData.getTopic_stats();
                        if (stats.containsKey("iar_30")) {
                            List keys = new ArrayList();
                            List values = new ArrayList();
                            ((Map) stats.get("iar_30")).entrySet().forEach(entry -> collectTopicIar(keys, values, (Map.Entry) entry));
                            b.addWeighted("U_TOPIC_iar_30", keys, values);
                        }
                        if (stats.containsKey("ctr_30")) {
                            List keys = new ArrayList();
                            List values = new ArrayList();
                            ((Map) stats.get("ctr_30")).entrySet().forEach(entry -> collectTopicCtr(keys, values, (Map.Entry) entry));
                            b.addWeighted("U_TOPIC_ctr_30", keys, values);
                        }
                    }
                    if (CollectionUtils.isNotEmpty(userData.getScate_stats())) {
                        Map stats = (Map) userData.getScate_stats();
                        if (stats.containsKey("iar_30")) {
                            List keys = new ArrayList();
                            List values = new ArrayList();
                            ((Map) stats.get("iar_30")).entrySet().forEach(entry -> collectScateIar(keys, values, (Map.Entry) entry));
                            b.addWeighted("U_SCATE_iar_30", keys, values);
                        }
                        if (stats.containsKey("ctr_30")) {
                            List keys = new ArrayList();
                            List values = new ArrayList();
                            ((Map) stats.get("ctr_30")).entrySet().forEach(entry -> collectScateCtr(keys, values, (Map.Entry) entry));
                            b.addWeighted("U_SCATE_ctr_30", keys, values);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Adds LAST_<stepId>_STEPS when steps holds the string key of stepId; a value that is not a
     * Number makes the cast throw.
     */
    private static void addStepFeature(Map steps, FeatureBuilder b, Integer stepId) {
        String stepKey = stepId + "";
        if (CollectionUtils.isNotEmpty(steps) && steps.containsKey(stepKey)) {
            Number stepValue = (Number) steps.get(stepKey);
            // For stepId 10 and a stored Integer 300 the feature is LAST_10_STEPS with
            // DoubleParser given the text "300".
            b.addNumeric("LAST_" + stepId + "_STEPS", DoubleParser.parse(stepValue + ""));
        }
    }

    /**
     * Same pairing as collectWifiCnr, for the cell-bucket ctr distribution.
     */
    private static void collectCellTopicCtr(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Same pairing as collectWifiCnr, for the cell-bucket cnr distribution.
     */
    private static void collectCellTopicCnr(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Same pairing as collectWifiCnr, for the Wi-Fi-bucket iar distribution.
     */
    private static void collectWifiTopicIar(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    /**
     * Same pairing as collectWifiCnr, for the Wi-Fi-bucket ctr distribution.
     */
    private static void collectWifiTopicCtr(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((Double) entry.getValue()).floatValue());
    }

    // days 2 to 6 count as weekdays, all others as non-weekdays
    private static String dayType(int dayOfW) {
        if (dayOfW >= 2 && dayOfW <= 6) {
            return "wd";
        } else {
            return "nwd";
        }
    }
}
