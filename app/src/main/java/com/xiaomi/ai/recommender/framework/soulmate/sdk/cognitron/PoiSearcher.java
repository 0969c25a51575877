/*
 * Static lookups that resolve the current place from stored POI records. Cell lookups match the
 * builder's base-station cell id and network code against a merged list. When that list is empty,
 * they match against public and local lists, with public taking priority. Name lookups work the
 * same way on POI name. The Wi-Fi lookup turns a scan into a vector of signal levels keyed by
 * hashed BSSID and picks the stored vector with the highest cosine similarity.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import app.lunar.Pair2;
import tuple.Triple;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.SampleUtils;

import org.apache.commons.collections.CollectionUtils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import com.google.common.collect.Sets;

import org.apache.commons.lang3.StringUtils;

public class PoiSearcher {

    /**
     * Sums products of values over keys present in both maps, then divides by both Euclidean
     * norms; {a:3,b:4} against {a:3} gives 9/(5*3)=0.6. An empty or all-zero map gives 0/0, which
     * is NaN.
     */
    public static Double calculateCosineSimilarity(Map<String, Integer> vec, Map<String, Integer> list) {
        double upper = 0;
        vec.keySet().iterator();
        for (Map.Entry<String, Integer> entry : vec.entrySet()) {
            if (list.containsKey(entry.getKey())) {
                upper += entry.getValue() * list.get(entry.getKey());
            }
        }
        return upper / (calculateNorm(vec) * calculateNorm(list));
    }

    /**
     * Euclidean length of the values: {a:3,b:4} gives 5, and an empty map gives 0.
     */
    public static Double calculateNorm(Map<String, Integer> map) {
        double norm = 0;
        for (Map.Entry<String, Integer> stringIntegerEntry : map.entrySet()) {
            norm += Math.pow(stringIntegerEntry.getValue(), 2);
        }
        return Math.sqrt(norm);
    }

    /**
     * When the merged list has entries, it alone decides; otherwise a hit in either the local or
     * the public list is enough. The local and public searches run first in every case so their
     * hits reach the debug output. mergedPoiCells must not be null, because its size is read
     * before the emptiness check.
     */
    public static boolean canFindByPoiName(EventMessage.Builder builder,
                                           String visibleName, String mnc, List<PoiCellInfo> mergedPoiCells, List<PoiCellInfo> publicPoiCells, List<PoiCellInfo> localPoiCells) {
        builder.putDebug("mergedPoiCells", mergedPoiCells.size() + "");
        List<PoiCellInfo> localFound = findByMncAndPoiName(mnc, visibleName, localPoiCells);
        builder.putDebug("relatedLocalPoiCells", GsonHolder.defaultGson.toJson(localFound));

        List<PoiCellInfo> publicFound = findByMncAndPoiName(mnc, visibleName, publicPoiCells);
        builder.putDebug("relatedPublicPoiCells", GsonHolder.defaultGson.toJson(publicFound));

        builder.putDebug("mnc", mnc);

        if (CollectionUtils.isNotEmpty(mergedPoiCells)) {
            List<PoiCellInfo> mergedFound = findByMncAndPoiName(mnc, visibleName, mergedPoiCells);
            builder.putDebug("relatedMergedPoiCells", GsonHolder.defaultGson.toJson(mergedFound));
            return !mergedFound.isEmpty();
        }

        return !localFound.isEmpty() || !publicFound.isEmpty();
    }

    /**
     * Returns the valid merged cell with the highest open value whose cell id and network code
     * equal the base-station event's, or null when none is valid. An empty merged list hands the
     * whole decision to findByBaseStationConnectionV170, and the public and local matches here
     * feed only debug output.
     */
    public static PoiCellInfo findByBaseStationConnection(EventMessage.Builder builder,
                                                          List<PoiCellInfo> mergedPoiCells, List<PoiCellInfo> publicPoiCells, List<PoiCellInfo> localPoiCells) {
        String cid = builder.getBaseStationConnectionEvent().getCellId();
        String mnc = builder.getBaseStationConnectionEvent().getMobileNetworkCode();

        builder.putDebug("mergedPoiCells", mergedPoiCells.size() + "");
        if (CollectionUtils.isEmpty(mergedPoiCells)) {
            return findByBaseStationConnectionV170(builder, publicPoiCells, localPoiCells);
        }

        List<PoiCellInfo> mergedFound = findByCidAndMnc(mnc, cid, mergedPoiCells);

        // Stream.max keeps the earlier element on ties, so with open values -1, 1, 1 the first
        // entry with 1 wins. Invalid entries are never candidates, whatever their open value.
        Optional<PoiCellInfo> best = mergedFound.stream()
                .filter(p -> p.isValid())
                .max(Comparator.comparingInt(PoiCellInfo::getOpen));

        builder.putDebug("relatedMergedPoiCells", GsonHolder.defaultGson.toJson(mergedFound));
        builder.putDebug("relatedPublicPoiCells", GsonHolder.defaultGson.toJson(findByCidAndMnc(mnc, cid, publicPoiCells)));
        builder.putDebug("relatedLocalPoiCells", GsonHolder.defaultGson.toJson(findByCidAndMnc(mnc, cid, localPoiCells)));

        if (!best.isPresent()) {
            return null;
        }

        builder.putDebug("poiSource", best.get().getSource());
        // Any source other than "public", including null, is flagged as custom.
        if ("public".equals(best.get().getSource())) {
            builder.putDebug("public", "1");
        } else {
            builder.putDebug("custom", "1");
        }

        return best.get();
    }


    /**
     * The first public match by cell id and network code wins regardless of its valid flag or open
     * value. The best valid local match is returned only when no public match exists; otherwise
     * the result is null.
     */
    public static PoiCellInfo findByBaseStationConnectionV170(EventMessage.Builder builder,
                                                              List<PoiCellInfo> publicPoiCells, List<PoiCellInfo> localPoiCells) {
        String cid = builder.getBaseStationConnectionEvent().getCellId();
        String mnc = builder.getBaseStationConnectionEvent().getMobileNetworkCode();

        List<PoiCellInfo> publicPoiFound = publicPoiCells.stream()
                .filter(p -> StringUtils.equals(cid, p.getCid()) && StringUtils.equals(mnc, p.getMnc()))
                .collect(Collectors.toList());

        builder.putDebug("relatedPublicPoi", GsonHolder.defaultGson.toJson(publicPoiFound));

        PoiCellInfo publicPoi = null;
        if (!publicPoiFound.isEmpty()) {
            publicPoi = publicPoiFound.get(0);
            builder.putDebug("public", "1");
            builder.putDebug("poiSource", "public");
        }

        builder.putDebug("customPoiCells", localPoiCells.size() + "");

        List<PoiCellInfo> customPoiFound = localPoiCells.stream()
                .filter(p -> StringUtils.equals(cid, p.getCid()) && StringUtils.equals(mnc, p.getMnc()))
                .collect(Collectors.toList());

        builder.putDebug("relatedCustomPoiCells", GsonHolder.defaultGson.toJson(customPoiFound));

        Optional<PoiCellInfo> best = customPoiFound.stream()
                .filter(p -> p.isValid())
                .max(Comparator.comparingInt(PoiCellInfo::getOpen));


        builder.putDebug("matchedCustomPoiCell", best.isPresent() + "");

        if (best.isPresent()) {
            builder.putDebug("custom", "1");
            // Since no public cell matched on cell id and network code, any public cell with the
            // custom match's name and the same network code must carry a different cell id.
            if (publicPoi == null) {
                publicPoi = best.get();
                builder.putDebug("poiSource", "custom");
                List<PoiCellInfo> sameStationPois = publicPoiCells.stream()
                        .filter(stationPoi
                                -> StringUtils.equals(best.get().getPoiName(), stationPoi.getPoiName())
                                && StringUtils.equals(mnc, stationPoi.getMnc()))
                        .collect(Collectors.toList());

                if (!sameStationPois.isEmpty()) {
                    builder.putDebug("notSameCid", sameStationPois.get(0).getCid());
                    LogUtil.warn("same station not same cell:{}", sameStationPois);
                }
            } else {
                // poi名称是否相同
                if (!StringUtils.equals(best.get().getPoiName(), publicPoi.getPoiName())) {
                    // Public and custom cells share the cell but name different POIs; the public
                    // one is still returned.
                    builder.putDebug("notSamePoiName", best.get().getPoiName());
                    LogUtil.warn("same cell not same station:{}", best.get().getPoiName());
                }
            }
        }


        return publicPoi;
    }


    /**
     * Returns the stored scan most similar to the live list, with its score and the number of
     * shared hashed BSSIDs. It returns null when either list is empty or no candidate scores above
     * zero. Stored vectors must use the same hashString keys for anything to match.
     */
    public static Triple<PoiWifiScanInfo, Double, Integer> findByWifiList(List<WifiConnectionEvent> wifiList, List<PoiWifiScanInfo> flatPoiWifiList) {
        if (CollectionUtils.isEmpty(flatPoiWifiList) || CollectionUtils.isEmpty(wifiList)) {
            return null;
        }
        Map<String, Integer> currentVec = new HashMap<>();

        // A BSSID listed twice keeps only its last level.
        for (WifiConnectionEvent wifi : wifiList) {
            currentVec.put(SampleUtils.hashString(wifi.getBssid()),
                    normalizeDbm(wifi.getSignalStrength()));
        }

        // A candidate sharing no BSSID scores 0, and an all-zero vector scores NaN; both fail the
        // > 0 filter.
        Optional<Pair2<PoiWifiScanInfo, Double>> best = flatPoiWifiList.stream()
                .map(x -> Pair2.of(x, calculateCosineSimilarity(x.getVec(), currentVec)))
                .filter(x -> x.getValue() > 0)
                .max(Comparator.comparingDouble(Pair2::getValue));

        if (best.isPresent()) {
            // Counts keys present in both vectors, whatever their levels.
            int intersectionCount = Sets.intersection(currentVec.keySet(),
                    best.get().getLeft().getVec().keySet()).size();

            return Triple.of(best.get().getLeft(), best.get().getRight(), intersectionCount);
        }

        return null;
    }

    /**
     * Maps each value v to (v + 100) / 100, so -60 becomes 0.4 and -100 becomes 0; unlike the int
     * overload, nothing is clamped.
     */
    public static Map<String, Double> normalizeDbm(Map<String, Double> map) {
        Map<String, Double> newMap = new HashMap<>();
        map.entrySet().forEach(entry -> {
            newMap.put(entry.getKey(), (entry.getValue() + 100) / 100);
        });
        return newMap;
    }

    /**
     * StringUtils.equals is null-safe, so a null cid or mnc matches only cells whose field is also
     * null.
     */
    private static List<PoiCellInfo> findByCidAndMnc(String mnc, String cid, List<PoiCellInfo> poiCells) {
        return poiCells.stream()
                .filter(p -> StringUtils.equals(cid, p.getCid()) && StringUtils.equals(mnc, p.getMnc()))
                .collect(Collectors.toList());
    }

    private static List<PoiCellInfo> findByMncAndPoiName(String mnc, String visibleName, List<PoiCellInfo> poiCells) {
        return poiCells.stream()
                .filter(p -> StringUtils.equals(visibleName, p.getPoiName()) && StringUtils.equals(mnc, p.getMnc()))
                .collect(Collectors.toList());
    }

    /**
     * Negative readings are clamped at -99 and shifted by 100, so -60 gives 40 and -120 gives 1,
     * which keeps each negative reading above zero. Non-negative input is returned unchanged.
     */
    public static int normalizeDbm(int level) {
        if (level < 0) {
            if (level < -99) level = -99;
            return level + 100;
        } else {
            return level;
        }
    }
}
