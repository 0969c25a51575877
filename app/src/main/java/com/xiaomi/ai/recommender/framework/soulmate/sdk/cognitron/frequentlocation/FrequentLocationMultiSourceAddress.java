/*
 * Keeps at most one frequent-location address per source and picks the preferred one by a
 * per-source priority level. Each source's level is fixed when the object is built, from the
 * config or as 0 for all sources. `updateAddress` stamps that level onto each incoming address
 * before storing it. Ranking either adds a confirm score on top of the level, using the config's
 * personal-info threshold, or uses the level alone. Nested types and Gson helpers convert
 * addresses to and from JSON, in both camelCase and snake_case form.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import com.google.common.reflect.TypeToken;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import lombok.Getter;
import lombok.Setter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * preference of each address source is adjustable (0 by default)
 */
@Getter
@Setter
public class FrequentLocationMultiSourceAddress {

    /**
     * 常用地址信息
     */
    @Getter
    @Setter
    public static class FrequentLocationAddress {
        /**
         * The anonymous `TypeToken` subclass keeps the generic element type, which erasure would
         * drop, so Gson can build a `List` of `FrequentLocationAddress`.
         */
        private static final Type listAddressType =
            new TypeToken<List<FrequentLocationAddress>>() {
            }.getType();

        private String address;
        private AddressType addressType;
        private double baiduLat;
        private double baiduLng;
        private boolean bigData;
        private String city;
        private double gaodeLat;
        private double gaodeLng;
        private double gpsLat;
        private double gpsLng;
        private String name;
        private AddressSource source;
        /**
         * Overwritten by `updateAddress` with the level of this address's source, so any value set
         * earlier or read from JSON is replaced once the address is stored.
         */
        private int sourcePriorityLevel;
        // 当 source == PERSONAL 时，作为confirm分计算依据
        private long updateTime;

        /**
         * Copies only the GPS coordinates, name, address and city, so `source` stays null and
         * `updateAddress` rejects the result until a source is set.
         */
        public static FrequentLocationAddress fromFrequentLocationBasicInfo(FrequentLocationBasicInfo info) {
            FrequentLocationAddress address = new FrequentLocationAddress();
            address.setGpsLng(info.getLongitude());
            address.setGpsLat(info.getLatitude());
            address.setName(info.getLocationName());
            address.setAddress(info.getAddress());
            address.setCity(info.getCity());
            return address;
        }

        /**
         * 解析下划线命名格式的json list
         */
        public static List<FrequentLocationAddress> listFromUnderScore(String jsonstr) {
            // Starts as an empty mutable list, so null, empty or unparsable input all yield an
            // empty list rather than an exception.
            List<FrequentLocationAddress> dst = new ArrayList<>();
            try {
                if (StringUtils.isNotEmpty(jsonstr)) {
                    dst = GsonHolder.snakeCaseGson.fromJson(jsonstr, listAddressType);
                }
            } catch (Throwable e) {
                LogUtil.error("parse json str:{} error", jsonstr, e);
            }
            return dst;
        }

        /**
         * 指使用 GsonUtil.normalGson.fromJson 而非 GsonUtil.underScoreGson.fromJson
         */
        public static FrequentLocationAddress fromJson(String jsonstr) {
            // Unlike `listFromUnderScore`, nothing here catches parse errors, so malformed JSON
            // throws to the caller.
            return GsonHolder.defaultGson.fromJson(jsonstr, FrequentLocationAddress.class);
        }

        /**
         * 根据来源和更新时间给出地址的确认分数
         */
        public int getConfirmScore(long personalInfoLeastConfirmTime) {
            // WHITELIST scores 100 whatever its `updateTime`. PERSONAL scores 100 only when
            // `updateTime` is strictly newer than the threshold, so with threshold 500 an update
            // time of 500 scores 0 and 501 scores 100. Every other source scores 0.
            if (source == AddressSource.WHITELIST ||
                (source == AddressSource.PERSONAL && updateTime > personalInfoLeastConfirmTime)) {
                return 100;
            }
            return 0;
        }

        /**
         * Unlike `getConfirmScore`, a WHITELIST address is not treated as confirmed here; only a
         * recent enough PERSONAL address is.
         */
        public boolean isConfirmed(long personalInfoLeastConfirmTime) {
            return source == AddressSource.PERSONAL && updateTime > personalInfoLeastConfirmTime;
        }

        /**
         * 指转换为 JSON 时使用 GsonUtil.normalGson.toJson 而非 GsonUtil.underScoreGson.toJson
         */
        @Override
        public String toString() {
            return GsonHolder.defaultGson.toJson(this);
        }
    }

    /**
     * multiple address of different sources, with scores
     */
    Map<AddressSource, FrequentLocationAddress> srcAddressMap = new HashMap<>();
    /**
     * Filled once in the constructor for every source except UNKNOWN, which `updateAddress`
     * depends on when it looks up a level.
     */
    Map<AddressSource, Integer> srcPriorityMap;

    /**
     * A null config gives every source level 0, so ranking then rests only on confirm scores, or
     * on nothing for the level-only overload.
     */
    public FrequentLocationMultiSourceAddress(FrequentLocationApolloConfig.AddressSourcePriority srcPriority) {
        srcPriorityMap = new HashMap<>();
        if (srcPriority == null) {
            srcPriorityMap.put(AddressSource.PERSONAL, 0);
            srcPriorityMap.put(AddressSource.BIGDATA, 0);
            srcPriorityMap.put(AddressSource.PREDICT, 0);
            srcPriorityMap.put(AddressSource.PROBE_FENCE, 0);
            srcPriorityMap.put(AddressSource.BASE_STATION, 0);
            srcPriorityMap.put(AddressSource.MORNING_PREDICT, 0);
            srcPriorityMap.put(AddressSource.WHITELIST, 0);
        } else {
            srcPriorityMap.put(AddressSource.PERSONAL, srcPriority.getPersonalSourceLevel());
            srcPriorityMap.put(AddressSource.BIGDATA, srcPriority.getBigdataSourceLevel());
            srcPriorityMap.put(AddressSource.PREDICT, srcPriority.getPredictSourceLevel());
            srcPriorityMap.put(AddressSource.BASE_STATION, srcPriority.getBaseStationV2SourceLevel());
            srcPriorityMap.put(AddressSource.MORNING_PREDICT, srcPriority.getMorningPredictSourceLevel());
            srcPriorityMap.put(AddressSource.WHITELIST, srcPriority.getWhitelistSourceLevel());
            srcPriorityMap.put(AddressSource.PROBE_FENCE, srcPriority.getProbeFenceSourceLevel());
        }
    }

    public FrequentLocationMultiSourceAddress() {
        this(null);
    }

    public void updateAddress(FrequentLocationAddress srcAddr) {
        // UNKNOWN and a null source have no entry in srcPriorityMap; unboxing the missing level
        // would throw.
        if (srcAddr.getSource() == null || srcAddr.getSource() == AddressSource.UNKNOWN) {
            LogUtil.errorEncryptStr(new int[]{0}, "updateAddress unknown src, {}", srcAddr);
        } else {
            // Mutates the caller's object by setting its level before storing it. Any previous
            // address of the same source is dropped.
            srcAddr.setSourcePriorityLevel(srcPriorityMap.get(srcAddr.getSource()));
            srcAddressMap.put(srcAddr.getSource(), srcAddr);
        }
    }

    /**
     * Addresses are applied in list order, so when two share a source the later one wins.
     */
    public void updateAddresses(List<FrequentLocationAddress> addressList) {
        for (FrequentLocationAddress address : addressList) {
            updateAddress(address);
        }
    }

    public List<FrequentLocationAddress> getSortedAddressList(FrequentLocationApolloConfig apolloConfig) {
        // The key is the negated sum of level and confirm score, so the sort is descending by that
        // sum. For example, PERSONAL at level 2 with a fresh update (-102) comes before BIGDATA at
        // level 5 (-5). Equal sums keep the map's iteration order.
        return srcAddressMap.values()
                            .stream()
                            .sorted(Comparator.comparingInt(addr -> -addr.getSourcePriorityLevel()
                                                                    - addr.getConfirmScore(
                                                                        apolloConfig.getPersonalInfoLeastConfirmTime())))
                            .collect(Collectors.toList());
    }

    /**
     * Levels stored in the JSON come back as they are; they are not re-derived from
     * `srcPriorityMap`, because `updateAddress` is not called.
     */
    public static FrequentLocationMultiSourceAddress fromJson(String jsonstr) {
        return GsonHolder.defaultGson.fromJson(jsonstr, FrequentLocationMultiSourceAddress.class);
    }

    /**
     * Returns the head of the combined level-plus-confirm ranking, or null when no address is
     * stored.
     */
    public FrequentLocationAddress getHighPriorityAddress(FrequentLocationApolloConfig apolloConfig) {
        if (MapUtils.isNotEmpty(srcAddressMap)) {
            return getSortedAddressList(apolloConfig).get(0);
        }
        return null;
    }

    /**
     * 取priority最大的地址
     */
    public FrequentLocationAddress getHighPriorityAddress() {
        // Compares source level only and ignores confirm scores, so it can choose a different
        // address than the config-taking overload.
        if (MapUtils.isNotEmpty(srcAddressMap)) {
            Optional<FrequentLocationAddress>
                first =
                srcAddressMap.values().stream().max(Comparator.comparingInt(FrequentLocationAddress::getSourcePriorityLevel));
            if (first.isPresent()) {
                return first.get();
            }

        }
        return null;
    }

    public boolean isEmpty() {
        return MapUtils.isEmpty(srcAddressMap);
    }

    public FrequentLocationAddress getAddress(AddressSource source) {
        // Returns null when no address has been stored for that source.
        return srcAddressMap.getOrDefault(source, null);
    }

    /**
     * UNKNOWN is only a marker: `updateAddress` refuses it and it has no priority level.
     */
    public enum AddressSource {
        UNKNOWN,
        BIGDATA,
        PERSONAL,
        PREDICT,
        MORNING_PREDICT,
        PROBE_FENCE,
        BASE_STATION,
        WHITELIST
    }

    public enum AddressType {
        HOME, COMPANY, OTHER
    }

    @Override
    public String toString() {
        // Serializes both maps, so the JSON carries the stored addresses and the per-source
        // levels.
        return GsonHolder.defaultGson.toJson(this);
    }
}
