/*
 * Keeps a local cache of subway station cell data and cell blacklists in a LocalKvStore, and
 * refreshes that cache from a server. pullStationCellInfo sends a request carrying the current
 * location and the home and company fence centers. It parses the JSON reply into a
 * StationCellInfoSeq and writes public stations, server-learned stations, three blacklists and a
 * learn time under the key constants below. The load and get methods read those keys back and
 * return empty results when nothing is stored or parsing fails. init must run before
 * pullStationCellInfo, because the request is built from the static conf.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import app.lunar.Pair2;

import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientSoulmateRequest;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.StationCellInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.StationCellInfoSeq;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.PoiCellInfo;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;

import zalneza.app.HttpResponse;

import com.google.common.base.Joiner;
import org.apache.commons.lang.exception.ExceptionUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import com.google.common.collect.Sets;

import org.apache.commons.lang3.StringUtils;

public class PullDataUtils {
    /**
     * Static engine config shared by all calls. It is set by init and read only through
     * buildRequest, which calls its getters, so it must be set before any pull.
     */
    public static NativeEngineConfig conf;


    public static final String SCAN_CODE_BLACK_LIST_CELL_KEY = "sc_black_list_cell";

    public static final String SUBWAY_STATION_BLACK_LIST_KEY = "subway_station_black_list";

    public static final String METRO_CODE_BLACK_LIST_CELL_KEY = "mc_black_list_cell";

    /**
     * Key of the older store format, a JSON-encoded StationCellInfoSeq, which is read only by the
     * fallback in loadPublicPoi.
     */
    public static final String STATION_CELL_INFO_160_KEY = "station_cell_info";

    /**
     * Key of the current public station store, a Gson JSON list of PoiCellInfo written by
     * pullStationCellInfo and by the fallback in loadPublicPoi.
     */
    public static final String STATION_CELL_INFO_170_KEY = "station_cell_info_170";

    /**
     * Gson JSON list of PoiCellInfo tagged "server", written by pullStationCellInfo and read by
     * loadServerLearnedPoi.
     */
    public static final String STATION_SERVER_CELL_INFO_180_KEY = "station_server_cell_info_180";

    /**
     * Expiry passed with every write in this class: 30 * 24 * 3600 = 2,592,000, the number of
     * seconds in thirty days.
     */
    private static final long KV_STORE_DEFAULT_TTL = 30 * 24 * 3600L;

    /**
     * Gson needs this captured generic type to decode a JSON array into List<PoiCellInfo> rather
     * than into a list of maps.
     */
    public static Type poiCellInfoType = new TypeToken<List<PoiCellInfo>>() {
    }.getType();

    /**
     * Holds the learn time string copied from each successful pull, which getMcServerLearnTime
     * reads back.
     */
    public static final String METRO_CODE_SERVER_LEANR_TIME_KEY = "mcServerLearnTime";

    //将地铁码小区黑名单存入KV
    public static void saveBrivaLioBlackListCells(List<String> mcBlackListCells, LocalKvStore localKvStore) {
        saveBlackList(mcBlackListCells, localKvStore, METRO_CODE_BLACK_LIST_CELL_KEY);
    }
    //将扫码学习到黑名单存入KV
    public static void saveScanCodeBlackListCells(List<String> scBlackListCells, LocalKvStore localKvStore) {
        saveBlackList(scBlackListCells, localKvStore, SCAN_CODE_BLACK_LIST_CELL_KEY);

    }

    /**
     * Stores the cells as one comma-joined string, so ["a","b"] becomes "a,b". An empty list is
     * stored as the empty string, which getBlackList reads back as an empty set. Each call
     * replaces the earlier value under the key.
     */
    private static void saveBlackList(List<String> mcBlackListCells, LocalKvStore localKvStore, String key) {
        String joinedCells = Joiner.on(",").join(mcBlackListCells);
        localKvStore.set(key, joinedCells, KV_STORE_DEFAULT_TTL);
        LogUtil.info("save {}:{}", key, mcBlackListCells);
    }
    //获取本地存储的黑名单
    private static Set<String> getBlackList(LocalKvStore localKvStore, String key) {
        String blackListText = localKvStore.get(key);
        if (StringUtils.isEmpty(blackListText)) {
            return Collections.emptySet();
        } else {
            // Splitting "a,b,a" gives the set {a, b}, so duplicates collapse and order is lost.
            Set<String> blackList =  Sets.newHashSet(blackListText.split(","));
            return blackList;
        }
    }

    public static String getMcServerLearnTime(LocalKvStore localKvStore) {
        // Returns the empty string instead of null when the key is absent.
        String mcServerLearnTime = StringUtils.defaultString(localKvStore.get(METRO_CODE_SERVER_LEANR_TIME_KEY),"");
        return mcServerLearnTime;
    }
    //获取地铁码小区黑名单
    public static Set<String> getBrivaLioBlackListCells(LocalKvStore localKvStore) {
        return getBlackList(localKvStore, METRO_CODE_BLACK_LIST_CELL_KEY);

    }
    //获取扫码小区黑名单
    public static Set<String> getScanCodeBlackListCells(LocalKvStore localKvStore) {
        return getBlackList(localKvStore, SCAN_CODE_BLACK_LIST_CELL_KEY);
    }
    //获取地铁站的黑名单
    public static Set<String> getSubwayStationBlackList(LocalKvStore localKvStore) {
        return getBlackList(localKvStore, SUBWAY_STATION_BLACK_LIST_KEY);
    }

    public static void init(NativeEngineConfig engineConfig) {
        conf = engineConfig;
    }

    /**
     * 读取本地缓存的公共地铁站POI，新格式数据为空时回退读取旧格式数据并按新格式转存
     *
     * @param logId        daemonLogId
     * @param localKvStore localKvStore
     * @return 地铁内公共POI表，出错时返回空列表
     */


    public static List<PoiCellInfo> loadPublicPoi(String logId, LocalKvStore localKvStore) {
        try {
            // The current format is tried first, and the older key is read only when this one is
            // absent or empty.
            String publicPoiJson = localKvStore.get(STATION_CELL_INFO_170_KEY);
            if (StringUtils.isEmpty(publicPoiJson)) {
                // 数据兼容读
                String stationCellInfoJson = localKvStore.get(STATION_CELL_INFO_160_KEY);
                List<PoiCellInfo> poiList;
                if (StringUtils.isEmpty(stationCellInfoJson)) {
                    poiList = Collections.emptyList();
                } else {
                    StationCellInfoSeq.Builder builder = StationCellInfoSeq.newBuilder();
                    // The older data is protobuf JSON, so it is merged into a builder and then
                    // mapped to PoiCellInfo tagged "public".
                    ProtoUtils.getJsonFormatParser().merge(stationCellInfoJson, builder);
                    poiList = convert(builder.build().getStationCellInfoList(), "public");
                }
                // 数据兼容写
                localKvStore.set(STATION_CELL_INFO_170_KEY, GsonHolder.defaultGson.toJson(poiList),
                        KV_STORE_DEFAULT_TTL);
                // By this point the converted list, even an empty one, has been written under the
                // current key. An empty list becomes "[]", which is not empty, so later calls skip
                // this fallback. The fallback is also reported as a warning event.
                LogUtil.info("{} public poi legacy data size: {}.", logId, poiList.size());
                OneTrackUtils.trackGeneralError(logId, "Warn", "read legacy data",
                        PullDataUtils.class.getSimpleName(), "loadPublicPoi", "fallback");
                return poiList;
            }
            // Normal path: the stored Gson list is decoded directly.
            List<PoiCellInfo> poiList = GsonHolder.defaultGson.fromJson(publicPoiJson, poiCellInfoType);
            return poiList;
        } catch (Exception e) {
            // Any failure in reading, parsing or the fallback write is reported to tracking, and
            // the method then falls through to an empty list.
            OneTrackUtils.trackGeneralError(logId, e.getClass().getSimpleName(), ExceptionUtils.getStackTrace(e),
                    PullDataUtils.class.getSimpleName(), "loadPublicPoi", "error");
        }
        return Collections.emptyList();
    }

    /**
     * Maps each protobuf station entry to a PoiCellInfo. The station name becomes poiName, valid
     * is the inverse of invalid, and every entry gets the given source tag, which in this class is
     * "public" or "server".
     */
    private static List<PoiCellInfo> convert(List<StationCellInfo> info, String source) {
        return info.stream().map(poiInfo -> {
            PoiCellInfo poiCellInfo = new PoiCellInfo();
            poiCellInfo.setPoiId(poiInfo.getPoiId());
            poiCellInfo.setPoiName(poiInfo.getStation());
            poiCellInfo.setCid(poiInfo.getCid());
            poiCellInfo.setMnc(poiInfo.getMnc());
            poiCellInfo.setLac(poiInfo.getLac());
            poiCellInfo.setLines(poiInfo.getLines());
            poiCellInfo.setSource(source);
            poiCellInfo.setReason(poiInfo.getReason());
            poiCellInfo.setValid(!poiInfo.getInvalid());
            poiCellInfo.setOpen(poiInfo.getOpen());
            poiCellInfo.setValidOpen(poiInfo.getValidOpen());
            poiCellInfo.setEnter(poiInfo.getEnter());
            poiCellInfo.setLastOpenTime(poiInfo.getLastOpenTime());
            return poiCellInfo;
        }).collect(Collectors.toList());
    }

    /**
     * 读取本地缓存的服务器学习的站名数据
     *
     * @param logId     daemonLogId
     * @param localKvStore localKvStore
     * @return 服务器学习的站名数据，无数据或出错时返回空列表
     */


    public static List<PoiCellInfo> loadServerLearnedPoi(String logId, LocalKvStore localKvStore) {
        try {
            String serverLearnedPoiJson = localKvStore.get(STATION_SERVER_CELL_INFO_180_KEY);
            // The decoded list is returned only when data is stored; both absence and errors yield
            // an empty list.
            if (!StringUtils.isEmpty(serverLearnedPoiJson)) {
                return GsonHolder.defaultGson.fromJson(serverLearnedPoiJson, poiCellInfoType);
            }
        } catch (Exception e) {
            OneTrackUtils.trackGeneralError(logId, e.getClass().getSimpleName(), ExceptionUtils.getStackTrace(e),
                    PullDataUtils.class.getSimpleName(), "loadServerLearnedPoi", "error");
        }
        return Collections.emptyList();
    }

    /**
     * Fetches the station map with the getMetroStationMap task and rewrites every cached key from
     * the reply. On a transport error or timeout it logs and returns before the cost log. On a
     * non-200 code it leaves the existing cache untouched.
     */
    public static void pullStationCellInfo(String sessionId, ClientProxy clientProxy, LocalKvStore localKvStore) {
        LogUtil.info("{} start pull station cell info.", sessionId + "_pullStationCellInfo");
        long startTime = System.currentTimeMillis();
        Map<String, String> requestHeaderMap = new HashMap<>();
        // The headers tag the request with business and task names and identify the device, app
        // and session.
        requestHeaderMap.put("business", "METRO_CODE");
        requestHeaderMap.put("task", "getMetroStationMap");
        requestHeaderMap.put("device-id", clientProxy.getDeviceInfo().getDeviceId());
        requestHeaderMap.put("user-id", clientProxy.getDeviceInfo().getAppId());
        requestHeaderMap.put("request-id", sessionId);
        requestHeaderMap.put("user-agent", clientProxy.getDeviceInfo().getUserAgent());

        ClientSoulmateRequest clientSoulmateRequest = buildRequest(sessionId, conf);
        LogUtil.infoEncryptStr(new int[]{1}, "{} pullStationCellInfo request:{}", sessionId, clientSoulmateRequest.toString());
        HttpResponse responseData = null;
        try {
            // Blocks for at most 5000 ms; a timeout surfaces as an exception from get and ends the
            // method.
            responseData = clientProxy.getDataByHttp(
                            sessionId,
                            clientSoulmateRequest.toString().getBytes("utf-8"),
                            requestHeaderMap, true)
                    .get(5000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            LogUtil.error("{} pullStationCellInfo failed, error: {}, ", sessionId, e.toString(), e);
            return;
        }

        if (responseData == null) {
            // A null response is replaced with code -1 so that it takes the non-200 branch below.
            responseData = new HttpResponse(null, -1, "");
        }

        if (responseData.getCode() == 200) {
            try {
                byte[] bytes = responseData.getData();
                String jsonData = new String(bytes);
                StationCellInfoSeq.Builder builder = StationCellInfoSeq.newBuilder();
                // The body is protobuf JSON merged into a StationCellInfoSeq builder. A parse
                // error jumps to the catch, and nothing is stored.
                ProtoUtils.getJsonFormatParser().merge(jsonData, builder);
                StationCellInfoSeq infoSeq = builder.build();

                List<PoiCellInfo> poiCellInfos = convert(infoSeq.getStationCellInfoList(), "public");
                LogUtil.info("{} pull station public cell info size: {}.", sessionId,
                        infoSeq.getStationCellInfoList().size());
                // The writes run in this order. If a later step throws, keys already written keep
                // their new values while the rest keep their old ones.
                localKvStore.set(STATION_CELL_INFO_170_KEY,
                        GsonHolder.defaultGson.toJson(poiCellInfos),
                        KV_STORE_DEFAULT_TTL);
                // The same convert step handles the server-learned list, tagged "server" instead
                // of "public".
                poiCellInfos = convert(infoSeq.getStationServerCellInfoList(), "server");
                LogUtil.info("{} pull station server cell info size: {}.", sessionId,
                        poiCellInfos.size());
                //服务器学习数据存储
                localKvStore.set(STATION_SERVER_CELL_INFO_180_KEY,
                        GsonHolder.defaultGson.toJson(poiCellInfos),
                        KV_STORE_DEFAULT_TTL);
                //地铁码和扫码黑名单存储
                saveBrivaLioBlackListCells(infoSeq.getMcCellBlackListList(), localKvStore);
                saveScanCodeBlackListCells(infoSeq.getScCellBlackListList(),localKvStore);

                // The learn time is read from the builder, which holds the same merged data as
                // infoSeq.
                localKvStore.set(METRO_CODE_SERVER_LEANR_TIME_KEY,builder.getMcServerLearnTime() ,KV_STORE_DEFAULT_TTL);
                //地铁站黑名单存储
                saveBlackList(infoSeq.getSubwayStationBlackListList(), localKvStore,
                        SUBWAY_STATION_BLACK_LIST_KEY);

            } catch (Exception e) {
                LogUtil.error("{} failed to parse StationCellInfo, error: {}", sessionId, e.toString(), e);
                OneTrackUtils.trackGeneralError(sessionId, e.getClass().getSimpleName(), ExceptionUtils.getStackTrace(e),
                        PullDataUtils.class.getSimpleName(), "pullStationCellInfo", "error");
            }
        } else {
            LogUtil.info("{} get data from pullStationCellInfo responseResult == NULL || code != 200 , code = {}",
                    sessionId, responseData.getCode());
        }

        long endTime = System.currentTimeMillis();
        LogUtil.info("{} pullStationCellInfo costs: {}", sessionId, (endTime - startTime));
    }


    /**
     * Builds the request body from the current timestamp, the coordinates from LocatingManager
     * when a location is found, and the company and home fence centers as "longitude#latitude"
     * params. For example, 116.3 and 39.9 give "116.3#39.9".
     */
    private static ClientSoulmateRequest buildRequest(String sessionId, NativeEngineConfig config) {
        ClientSoulmateRequest soulmateRequest = new ClientSoulmateRequest();
        soulmateRequest.setTimestamp(System.currentTimeMillis());

        // The lookup limits come from the config: the maximum age in hours of the last fix and a
        // timeout in seconds, using speed-priority active mode.
        Pair2<LocatingInfo, Boolean> pair2 = LocatingManager.getLatestLocatingOrActiveLocatingOrLastSuccessLocating(sessionId,
                config.getMaxLastLocatingTimeGapInHour(), ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY,
                config.getGetLastLocatingTimeOutInSecond(), "server_proxy");
        LocatingInfo locatingInfo = pair2.getFirst();
        Boolean isNetLocating = pair2.getSecond();
        // Without a location, the request is sent with no longitude or latitude set.
        if (locatingInfo != null) {
            soulmateRequest.setLongitude(locatingInfo.getLongitude());
            soulmateRequest.setLatitude(locatingInfo.getLatitude());
        }

        GeoFence homeGeoFence = GeoFenceManager.getHomeGeoFence();
        GeoFence companyGeoFence = GeoFenceManager.getCompanyGeoFence();
        // Each fence param is added only when that fence exists.
        if (companyGeoFence != null) {
            soulmateRequest.putKvParams("companyAddress",
                    companyGeoFence.getLongitude() + "#" + companyGeoFence.getLatitude());
        }
        if (homeGeoFence != null) {
            soulmateRequest.putKvParams("homeAddress", homeGeoFence.getLongitude() + "#" + homeGeoFence.getLatitude());

        }

        return soulmateRequest;
    }
}
