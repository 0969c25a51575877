/*
 * Builds integer-keyed feature maps for ranking a batch of message items, reading untyped maps for
 * the context, the user and each item. extractMsgScoreFeatures extracts the context and user
 * features once into a shared collector. For each item it then fills a collector from the factory
 * with item and cross features and merges the shared ones into it. Cross features look up the
 * user's parsed history by hour and workday type, by cell and by Wi-Fi, keyed on the normalised
 * topic name. Values are read under fixed string keys and cast directly, so the maps must carry
 * the expected types.
 */
package com.xiaomi.ai.soulmate.msgrank;

import com.xiaomi.ai.soulmate.collector.Collector;
import com.xiaomi.ai.soulmate.collector.CollectorFactory;
import com.xiaomi.ai.soulmate.collector.LgbmFeatureCollector;
import com.xiaomi.ai.soulmate.common.BatchSamples;
import com.xiaomi.ai.soulmate.common.HistItemData;
import com.xiaomi.ai.soulmate.common.HistUserData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class FeatureExtractUtils {
    /**
     * The factory must create LgbmFeatureCollector instances, because each item collector is cast
     * to that type; the result holds one map per item.
     */
    public static List<Map<Integer, Double>> extractMsgScoreFeatures(
        CollectorFactory collectorFactory,
        BatchSamples samples) {
        // The shared collector holds the context and user features, which are computed once per
        // batch and copied into every item's collector.
        Collector collector = collectorFactory.create();
        // getContext and getUser must return Maps; they are cast without a check.
        Map context = (Map) samples.getContext();
        extractContextFeatures(context, collector);
        Map user = (Map) samples.getUser();
        extractUserFeatures(user, collector);
        List<Map<Integer, Double>> lgbmFeatures = new ArrayList<>();
        samples.getItems().stream().forEach((item) -> {
            Collector itemCollector = collectorFactory.create();
            Map obj = (Map) item;
            extractMsgFeatures(obj, itemCollector);
            extractCrossFeatures(user, context, obj, itemCollector);
            // The shared features are merged after the item features, so when ids clash the shared
            // context or user value replaces the item's value.
            itemCollector.putFeatures(collector);
            LgbmFeatureCollector lgbmCollector = (LgbmFeatureCollector) itemCollector;
            // The list stores the collector's own featureMap as returned by getFeatures, not a
            // copy.
            lgbmFeatures.add(lgbmCollector.getFeatures());
        });
        return lgbmFeatures;
    }

    /**
     * A null or empty user map adds no features.
     */
    public static void extractUserFeatures(Map user, Collector collector) {
        if (MapUtils.isEmpty(user)) {
            return;
        }

        if (user.containsKey("CLK_SEQ")) {
            List clkSeq = (List) user.get("CLK_SEQ");
            if (CollectionUtils.isNotEmpty(clkSeq)) {
                // The first element becomes a categorical value and the sequence length a numeric
                // one; for example, [a_x, b_y] gives LAST_CLK_TOPIC_a_x = 1.0 and CLK_TOTAL = 2.0.
                collector.setCategorical("LAST_CLK_TOPIC", (String) clkSeq.get(0));
                collector.setNumerical("CLK_TOTAL", clkSeq.size());
            }
        }

        if (user.containsKey("CLK_SUB_CATE_DIST")) {
            Map clkSubCateDist = (Map) user.get("CLK_SUB_CATE_DIST");
            if (MapUtils.isNotEmpty(clkSubCateDist)) {
                List names = new ArrayList();
                List weights = new ArrayList();
                Set<Map.Entry> mapSet = clkSubCateDist.entrySet();

                for (Map.Entry entry : mapSet) {
                    names.add(entry.getKey());
                    // Distribution values must be Double; they are narrowed to float to match the
                    // weight type of setWeightedCategorical.
                    weights.add(((Double) entry.getValue()).floatValue());
                }

                // Each sub-category name becomes U_CLK_SC_DIST_<name>, with its weight as the
                // value.
                collector.setWeightedCategorical("U_CLK_SC_DIST", names, weights);
            }
        }

        if (user.containsKey("USER_HIST")) {
            // Any exception while parsing USER_HIST or casting its contents is swallowed, and
            // features written before the failure stay in the collector.
            try {
                HistUserData histData = HistUserData.fromJson((String) user.get("USER_HIST"));
                String normed;
                // Each total_stats entry that is present is copied under a U_ prefix; for example,
                // iar_30 = 0.4 becomes U_iar_30 = 0.4.
                if (MapUtils.isNotEmpty(histData.getTotal_stats())) {
                    Map totalStats = histData.getTotal_stats();
                    if (totalStats.containsKey("iar_30")) {
                        normed = "U_iar_30";
                        collector.setNumerical(normed, ((Double) totalStats.get("iar_30")).doubleValue());
                    }

                    if (totalStats.containsKey("eps_30")) {
                        normed = "U_eps_30";
                        collector.setNumerical(normed, ((Double) totalStats.get("eps_30")).doubleValue());
                    }

                    if (totalStats.containsKey("eps_30")) {
                        normed = "U_eps_30";
                        collector.setNumerical(normed, ((Double) totalStats.get("eps_30")).doubleValue());
                    }

                    if (totalStats.containsKey("clk_30")) {
                        normed = "U_clk_30";
                        collector.setNumerical(normed, ((Double) totalStats.get("clk_30")).doubleValue());
                    }

                    if (totalStats.containsKey("nxt_30")) {
                        normed = "U_nxt_30";
                        collector.setNumerical(normed, ((Double) totalStats.get("nxt_30")).doubleValue());
                    }
                }

                // topic_stats.iar_30 is a nested map from topic to Double, emitted as weighted
                // categorical names U_TOPIC_iar_30_<topic>.
                if (MapUtils.isNotEmpty(histData.getTopic_stats())) {
                    Map topicStats = histData.getTopic_stats();
                    if (topicStats.containsKey("iar_30")) {
                        List names = new ArrayList();
                        List weights = new ArrayList();
                        ((Map) topicStats.get("iar_30")).entrySet().forEach((entry) -> {
                            names.add(((Map.Entry) entry).getKey());
                            weights.add(((Double) ((Map.Entry) entry).getValue()).floatValue());
                        });
                        collector.setWeightedCategorical("U_TOPIC_iar_30", names, weights);
                    }
                }

                // Same pattern for sub-category stats, emitted under U_SCATE_iar_30_<name>.
                if (MapUtils.isNotEmpty(histData.getScate_stats())) {
                    Map scateStats = histData.getScate_stats();
                    if (scateStats.containsKey("iar_30")) {
                        List names = new ArrayList();
                        List weights = new ArrayList();
                        ((Map) scateStats.get("iar_30")).entrySet().forEach((entry) -> {
                            names.add(((Map.Entry) entry).getKey());
                            weights.add(((Double) ((Map.Entry) entry).getValue()).floatValue());
                        });
                        collector.setWeightedCategorical("U_SCATE_iar_30", names, weights);
                    }
                }
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Unlike the user pass, a failure to parse TOPIC_HIST is not caught here, so its exception
     * propagates out of extractMsgScoreFeatures and stops the whole batch.
     */
    public static void extractMsgFeatures(Map item, Collector collector) {
        if (MapUtils.isEmpty(item)) {
            return;
        }

        if (item.containsKey("TOPIC_NAM")) {
            // The topic name is normalised first, so news_3 and news_4 both yield TOPIC_NAM_news.
            String name = normTopicName((String) item.get("TOPIC_NAM"));
            collector.setCategorical("TOPIC_NAM", name);
        }

        if (item.containsKey("CATE")) {
            collector.setCategorical("CATE", (String) item.get("CATE"));
        }

        if (item.containsKey("SUB_CATE")) {
            collector.setCategorical("SUB_CATE", (String) item.get("SUB_CATE"));
        }

        if (item.containsKey("CLKED_TODAY")) {
            // The Boolean is turned into the text true or false, giving CLKED_TODAY_true or
            // CLKED_TODAY_false.
            collector.setCategorical("CLKED_TODAY", "" + ((Boolean) item.get("CLKED_TODAY")).booleanValue());
        }

        if (item.containsKey("TOPIC_HIST")) {
            // The total_stats entries of the topic history are copied under a TOPIC_ prefix; for
            // example, ctr_14 becomes TOPIC_ctr_14.
            HistItemData histData = HistItemData.fromJson((String) item.get("TOPIC_HIST"));
            Map totalStats = histData.getTotal_stats();
            if (totalStats.containsKey("iar_14")) {
                collector.setNumerical("TOPIC_iar_14", ((Double) totalStats.get("iar_14")).doubleValue());
            }

            if (totalStats.containsKey("ctr_14")) {
                collector.setNumerical("TOPIC_ctr_14", ((Double) totalStats.get("ctr_14")).doubleValue());
            }

            if (totalStats.containsKey("cnr_14")) {
                collector.setNumerical("TOPIC_cnr_14", ((Double) totalStats.get("cnr_14")).doubleValue());
            }

            if (totalStats.containsKey("clk_14")) {
                collector.setNumerical("TOPIC_clk_14", ((Double) totalStats.get("clk_14")).doubleValue());
            }

            if (totalStats.containsKey("nxt_14")) {
                collector.setNumerical("TOPIC_nxt_14", ((Double) totalStats.get("nxt_14")).doubleValue());
            }

            if (totalStats.containsKey("eps_14")) {
                collector.setNumerical("TOPIC_eps_14", ((Double) totalStats.get("eps_14")).doubleValue());
            }
        }

    }

    /**
     * A null or empty context adds no features.
     */
    public static void extractContextFeatures(Map context, Collector collector) {
        if (MapUtils.isEmpty(context)) {
            return;
        }

        if (context.containsKey("OFFSET")) {
            collector.setCategorical("OFFSET", (String) context.get("OFFSET"));
        }

        if (context.containsKey("DAY_OF_W")) {
            // Numeric fields are concatenated into a string and then parsed with createDouble, so
            // both boxed numbers and numeric strings are accepted; for example, Integer 3 becomes
            // "3" and then 3.0.
            collector.setNumerical("DAY_OF_W", NumberUtils.createDouble("" + context.get("DAY_OF_W")));
        }

        if (context.containsKey("HOUR_OF_D")) {
            collector.setNumerical("HOUR_OF_D", NumberUtils.createDouble("" + context.get("HOUR_OF_D")));
        }

        if (context.containsKey("MINUTE")) {
            collector.setNumerical("MINUTE", NumberUtils.createDouble("" + context.get("MINUTE")));
        }

        if (context.containsKey("DAY_OF_M")) {
            collector.setNumerical("DAY_OF_M", NumberUtils.createDouble("" + context.get("DAY_OF_M")));
        }

        if (context.containsKey("WEEK_OF_M")) {
            collector.setNumerical("WEEK_OF_M", NumberUtils.createDouble("" + context.get("WEEK_OF_M")));
        }

        if (context.containsKey("DAY_OF_Y")) {
            collector.setNumerical("DAY_OF_Y", NumberUtils.createDouble("" + context.get("DAY_OF_Y")));
        }

        if (context.containsKey("MIN_FROM_BEGIN")) {
            collector.setNumerical("MIN_FROM_BEGIN", NumberUtils.createDouble("" + context.get("MIN_FROM_BEGIN")));
        }

        if (context.containsKey("SCREEN_ON")) {
            // Boolean context flags become categorical names ending in _true or _false.
            collector.setCategorical("SCREEN_ON", "" + ((Boolean) context.get("SCREEN_ON")).booleanValue());
        }

        if (context.containsKey("FIRST_UNLOCK")) {
            collector.setCategorical("FIRST_UNLOCK", "" + ((Boolean) context.get("FIRST_UNLOCK")).booleanValue());
        }

        if (context.containsKey("LAST_SWITCH_MIN")) {
            collector.setNumerical("LAST_SWITCH_MIN", NumberUtils.createDouble("" + context.get("LAST_SWITCH_MIN")));
        }

        String connectedCell;
        // Only the presence of CEL_ID gates this block, but CEL_NET and CEL_SIG are read as well,
        // so CEL_SIG must then be present and numeric; the categorical name is
        // CONNECTED_CEL_<net>_<id>.
        if (context.containsKey("CEL_ID")) {
            String celId = (String) context.get("CEL_ID");
            connectedCell = (String) context.get("CEL_NET");
            double celSig = NumberUtils.createDouble("" + context.get("CEL_SIG"));
            collector.setCategorical("CONNECTED_CEL", connectedCell + "_" + celId);
            collector.setNumerical("CEL_SIG", celSig);
        }

        if (context.containsKey("WIF_NAM")) {
            // The variable declared for the cell block is reused here to hold the Wi-Fi name.
            connectedCell = (String) context.get("WIF_NAM");
            collector.setCategorical("CONNECTED_WIF", connectedCell);
            if (context.containsKey("WIF_SIG")) {
                collector.setNumerical("WIF_SIG", NumberUtils.createDouble("" + context.getOrDefault("WIF_SIG", 0)));
            }
        }

        if (context.containsKey("AT_HOME")) {
            collector.setCategorical("AT_HOME", "" + ((Boolean) context.get("AT_HOME")).booleanValue());
        }

        if (context.containsKey("IN_HOM_MIN")) {
            collector.setNumerical("IN_HOM_MIN", NumberUtils.createDouble("" + context.get("IN_HOM_MIN")));
        }

        if (context.containsKey("OUT_HOM_MIN")) {
            collector.setNumerical("OUT_HOM_MIN", NumberUtils.createDouble("" + context.get("OUT_HOM_MIN")));
        }

        if (context.containsKey("LABEL_AT_HOME")) {
            collector.setCategorical("LABEL_AT_HOME", "" + ((Boolean) context.get("LABEL_AT_HOME")).booleanValue());
        }

        if (context.containsKey("IN_COM")) {
            collector.setCategorical("IN_COM", "" + ((Boolean) context.get("IN_COM")).booleanValue());
        }

        if (context.containsKey("IN_COM_MIN")) {
            collector.setNumerical("IN_COM_MIN", NumberUtils.createDouble("" + context.get("IN_COM_MIN")));
        }

        if (context.containsKey("OUT_COM_MIN")) {
            collector.setNumerical("OUT_COM_MIN", NumberUtils.createDouble("" + context.get("OUT_COM_MIN")));
        }

        if (context.containsKey("LABEL_IN_COM")) {
            collector.setCategorical("LABEL_IN_COM", "" + ((Boolean) context.get("LABEL_IN_COM")).booleanValue());
        }

        if (context.containsKey("STEPS")) {
            Map steps = (Map) context.get("STEPS");
            // STEPS is a map keyed by strings; only the entry under "5" is used, as LAST_5_STEPS,
            // and it must be a Number.
            if (MapUtils.isNotEmpty(steps) && steps.containsKey("5")) {
                collector.setNumerical("LAST_5_STEPS", NumberUtils.createDouble("" + (Number) steps.get("5")));
            }
        }

    }

    /**
     * Runs only when the user map is non-empty and holds USER_HIST and the item map is non-empty;
     * USER_HIST is parsed again here, separately from extractUserFeatures.
     */
    public static void extractCrossFeatures(Map user, Map context, Map item, Collector collector) {
        if (!MapUtils.isEmpty(user) && user.containsKey("USER_HIST") && MapUtils.isNotEmpty(item)) {
            // If the item has no HOUR_OF_D, curHour stays 25 and the keys are built with it, for
            // example 25_nwd_iar_30.
            int curHour = 25;
            if (item.containsKey("HOUR_OF_D")) {
                curHour = NumberUtils.createDouble("" + item.get("HOUR_OF_D")).intValue();
            }
            // Malformed USER_HIST adds no cross features, matching the user feature pass.
            HistUserData histData;
            try {
                histData = HistUserData.fromJson((String) user.get("USER_HIST"));
            } catch (Exception ignored) {
                return;
            }
            // The topic is taken from the context, not from the item, and defaults to UNK when the
            // context is empty or lacks TOPIC_NAM.
            String topicName = MapUtils.isNotEmpty(context) ? (String) context.getOrDefault("TOPIC_NAM", "UNK") : "UNK";
            topicName = normTopicName(topicName);
            String workDayType;
            String key;
            Map mapValue;
            // The hour-based stats need DAY_OF_W to choose between wd and nwd.
            if (item.containsKey("DAY_OF_W")) {
                workDayType = getWorkDayType(NumberUtils.createDouble("" + item.get("DAY_OF_W")).intValue());
                if (MapUtils.isNotEmpty(histData.getHour_topic_stats())) {
                    Map hourTopicStats = histData.getHour_topic_stats();
                    // Example: hour 8 with DAY_OF_W 3 gives the key 8_wd_iar_30. Its map from
                    // topic to rate supplies this topic's U_HOUR_TOPIC_iar_30 and also supplies
                    // the whole map as U_HIST_HOUR_TOPIC_iar_30 weights.
                    key = curHour + "_" + workDayType + "_iar_30";
                    if (hourTopicStats.containsKey(key)) {
                        mapValue = (Map) hourTopicStats.get(key);
                        if (mapValue.containsKey(topicName)) {
                            collector.setNumerical("U_HOUR_TOPIC_iar_30", (Double) mapValue.get(topicName));
                        }

                        List itemStats = new ArrayList();
                        List weights = new ArrayList();
                        mapValue.entrySet().forEach((entry) -> {
                            itemStats.add(((Map.Entry) entry).getKey());
                            weights.add(Float.valueOf(((Double) ((Map.Entry) entry).getValue()).floatValue()));
                        });
                        collector.setWeightedCategorical("U_HIST_HOUR_TOPIC_iar_30", itemStats, weights);
                    }
                }

                if (MapUtils.isNotEmpty(histData.getHour_stats())) {
                    Map hourStats = histData.getHour_stats();
                    // hour_stats is nested the other way round: hour_stats[iar_30][8_wd] gives
                    // U_HOUR_iar_30.
                    key = curHour + "_" + workDayType;
                    if (hourStats.containsKey("iar_30")) {
                        mapValue = (Map) hourStats.get("iar_30");
                        if (mapValue.containsKey(key)) {
                            double iar = (Double) mapValue.get(key);
                            collector.setNumerical("U_HOUR_iar_30", iar);
                        }
                    }
                }
            }

            if (item.containsKey("CEL_ID") && item.containsKey("CEL_NET")) {
                // workDayType is reused to hold the cell id; the key becomes <CEL_NET>_<CEL_ID>,
                // which is looked up in cell_stats with _iar_30 appended.
                workDayType = (String) item.get("CEL_ID");
                key = (String) item.get("CEL_NET") + "_" + workDayType;
                if (MapUtils.isNotEmpty(histData.getCell_stats())) {
                    Map cellStats = histData.getCell_stats();
                    String iarKey = key + "_iar_30";
                    if (cellStats.containsKey(iarKey)) {
                        mapValue = (Map) cellStats.get(iarKey);
                        if (mapValue.containsKey(topicName)) {
                            collector.setNumerical("U_CELL_TOPIC_iar_30", (Double) mapValue.get(topicName));
                        }

                        List itemStats = new ArrayList();
                        List weights = new ArrayList();
                        mapValue.entrySet().forEach((entry) -> {
                            itemStats.add(((Map.Entry) entry).getKey());
                            weights.add(Float.valueOf(((Double) ((Map.Entry) entry).getValue()).floatValue()));
                        });
                        collector.setWeightedCategorical("U_HIST_CELL_TOPIC_iar_30", itemStats, weights);
                    }
                }
            }

            if (item.containsKey("WIF_NAM")) {
                // workDayType now holds the Wi-Fi name; wifi_stats[<name>_iar_30] maps topics to
                // rates in the same way as the cell stats.
                workDayType = (String) item.get("WIF_NAM");
                if (MapUtils.isNotEmpty(histData.getWifi_stats())) {
                    Map cellStats = histData.getWifi_stats();
                    key = workDayType + "_iar_30";
                    if (cellStats.containsKey(key)) {
                        mapValue = (Map) cellStats.get(key);
                        if (mapValue.containsKey(topicName)) {
                            collector.setNumerical("U_WIF_TOPIC_iar_30", (Double) mapValue.get(topicName));
                        }

                        List itemStats = new ArrayList();
                        List weights = new ArrayList();
                        mapValue.entrySet().forEach((entry) -> {
                            itemStats.add(((Map.Entry) entry).getKey());
                            weights.add(Float.valueOf(((Double) ((Map.Entry) entry).getValue()).floatValue()));
                        });
                        collector.setWeightedCategorical("U_HIST_WIF_TOPIC_iar_30", itemStats, weights);
                    }
                }
            }

        }
    }

    /**
     * Strips a trailing _<digits> suffix, so weather_12 becomes weather, while a_b and _12
     * (underscore at index 0) are returned unchanged.
     */
    private static String normTopicName(String topicName) {
        int lastIdx = topicName.lastIndexOf("_");
        return lastIdx > 0 && StringUtils.isNumeric(topicName.substring(lastIdx + 1)) ? topicName.substring(0, lastIdx) : topicName;
    }

    /**
     * Days 2 through 6 map to wd, and every other value, including 1 and 7, maps to nwd.
     */
    private static String getWorkDayType(int dayOfW) {
        return dayOfW >= 2 && dayOfW <= 6 ? "wd" : "nwd";
    }
}
