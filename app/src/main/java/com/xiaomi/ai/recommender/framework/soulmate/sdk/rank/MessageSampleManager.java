/*
 * Builds labelled ranking samples from on-device data, sends them out, then refreshes a cached
 * history-statistics payload. saveSamples stores prediction-time batches in a local table. During
 * slowLearn, parseUserActions reduces the last two days of widget actions to a label set and
 * offset per sortId_messageId key. getExposedSamples joins the stored batch items to those keys
 * and then clears the table. The matches go to OneTrack in groups of five, and pullHistStatsData
 * fetches statistics over HTTP and caches the raw JSON in the key-value store.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rank;

import app.lunar.Pair2;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.AbstractCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientSoulmateRequest;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SlowLearnConfig;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.soulmate.common.BatchSamples;
import com.xiaomi.ai.soulmate.common.HistFeaturesData;
import com.xiaomi.ai.soulmate.common.Sample;
import com.xiaomi.ai.soulmate.common.Samples;
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction;

import zalneza.app.HttpResponse;

import app.util.CollectionUtils;
import org.apache.commons.collections.MapUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import org.apache.commons.lang3.StringUtils;

/**
 * Produces no result value; its work happens in slowLearn, and the other lifecycle overrides only
 * pass through to the base class.
 */
public class MessageSampleManager extends AbstractCognitron<Void> {

    /**
     * This file and the one below are deleted by slowLearn whenever they exist, to free space.
     */
    private static final String FILE_NAME = "msg_score_samples.txt";

    private static final String BATCH_FILE_NAME = "batch_msg_score_samples.txt";

    private static final String LINE_SEPERATOR = "\r\n";

    /**
     * Page size for reading the batch sample table, and the divisor in the logged page count.
     */
    private static final int LOAD_DATA_MAX_LIMIT = 100;

    private static final long SEVEN_DAY_IN_MILLIS = 7 * 24 * 60 * 60 * 1000L;

    /**
     * Width of the action window that slowLearn queries, ending at the current time.
     */
    private static final long TWO_DAY_IN_MILLIS = 2 * 24 * 60 * 60 * 1000L;

    /**
     * Public key under which pullHistStatsData caches the raw statistics JSON.
     */
    public static final String HIST_STATS_DATA_KEY = "hist_stats_data";

    private static final String SAVED_SAMPLE_SIZE_KEY = "msgScoreSampleSize";

    private static final long MAX_FILE_LINES = 15_000L;

    /**
     * Local table that saveSamples fills and getExposedSamples reads page by page and then clears.
     */
    private static final String BATCH_SAMPLES_TABLE_NAME = "msg_score_samples";


    @Override
    public void setCognitionConfig(String requestId, SlowLearnConfig slowLearnConfig) {
        super.setCognitionConfig(requestId, slowLearnConfig);
    }

    @Override
    public Set<String> provideLabelNames() {
        return null;
    }

    @Override
    public void slowLearn(String requestId, NativeRequestParam nativeRequestParam) {
        // The base class runs first, before any file cleanup or sample building here.
        super.slowLearn(requestId, nativeRequestParam);

        // 老版本中存在的样本文件，直接删除掉，清理空间
        try {
            // get() blocks until the existence check completes, and the cast expects the future to
            // yield a Boolean.
            boolean exists =
                    (boolean) clientProxy.fileExists(FILE_NAME).get();
            if (exists) {
                clientProxy.fileDelete(FILE_NAME);
            }

            exists =
                    (boolean) clientProxy.fileExists(BATCH_FILE_NAME).get();
            if (exists) {
                clientProxy.fileDelete(BATCH_FILE_NAME);
            }

        } catch (Exception e) {
            // A failure is only logged and sample building still runs. If the first check or
            // delete throws, the second file is not looked at in this run.
            LogUtil.error("{} slowLearn failed to delete deprecated file!", requestId);
        }

        long endTime = System.currentTimeMillis();
        // For example, endTime 1,000,000,000 gives beginTime 827,200,000, since two days is
        // 172,800,000 ms.
        long beginTime = endTime - TWO_DAY_IN_MILLIS;

        List<WidgetUserAction> widgetUserActions = clientProxy.queryWidgetUserActions(beginTime, endTime);
        // With no actions nothing is labelled or sent, the batch table is left as it is, and the
        // history statistics are not refreshed, since that pull runs only in the else branch.
        if (CollectionUtils.isEmpty(widgetUserActions)) {
            LogUtil.warn("{} no user actions! beginTime: {}, endTime: {}", requestId, beginTime, endTime);
        } else {
            LogUtil.info("{} fetch widget user actions, beginTime: {}, endTime: {}, widgetUserActions size: {}",
                    requestId, beginTime, endTime, widgetUserActions.size());
            // 1.分组得到labels，key-value：groupId(SortId_messageId)-label
            // 把所有的行为记录根据groupId_messageId分组，如果同时有click和next行为，同时命中，如果都没有，记录NO_ACTION。
            Map<String, Pair2<Set<Sample.Label>, Integer>> labelsWithOffset = parseUserActions(requestId, widgetUserActions);
            LogUtil.info("{} labelsWithOffset size: {}", requestId, labelsWithOffset.size());

            // 2.加载生成样本
            List<Sample> needUploadSamples = getExposedSamples(
                    requestId,
                    clientProxy, beginTime, endTime, labelsWithOffset
            );
            LogUtil.info("{} widgetUserActions size: {}, labelsWithOffset size: {}, needUploadSamples size: {}", requestId, widgetUserActions.size(),
                    labelsWithOffset.size(), needUploadSamples.size());

            // Twelve samples give chunks of 5, 5 and 2, sent with trace ids requestId_0 to
            // requestId_2; an empty list sends nothing.
            List<List<Sample>> chunks = Lists.partition(needUploadSamples, 5);
            for (int i=0; i<chunks.size(); i++) {
                List<Sample> batchSample = chunks.get(i);
                Samples samples = new Samples();
                samples.setSamples(batchSample);

                // Each chunk becomes one event whose content is the JSON of a Samples wrapper.
                OneTrackUtils.newTrackLog()
                        .tip("939.8.0.1.27292")
                        .event("execute")
                        .add("trace_id", requestId+"_"+i)
                        .add("task_type", "slow_learn")
                        .add("business_type", "MessageSampleManager")
                        .add("content", GsonHolder.defaultGson.toJson(samples))
                        .send();
            }
            // A failed pull is logged here so it cannot undo the upload that already happened.
            try{
                pullHistStatsData(requestId);
                LogUtil.info("{} succeed to pull hist stats data!", requestId);
            } catch (Exception e){
                LogUtil.error("{} failed to pull hist stats data! ex: {}", requestId, e.getMessage(), e);
            }
        }
    }

    private void pullHistStatsData(String requestId){
        // The suffix separates this step's logs and the request-id header from those of the sample
        // upload.
        requestId = requestId+"_pullHistStatsData";

        LogUtil.info("{} start pull hist stats data.",requestId);

        long start = System.currentTimeMillis();

        // These values travel as the parameter map of getDataByHttp; the device info is read three
        // times from clientProxy.
        HashMap<String, String> featureParams = new HashMap<>();
        featureParams.put("business", "METRO_CODE");
        featureParams.put("task", "getHistStatsData");
        featureParams.put("device-id", clientProxy.getDeviceInfo().getDeviceId());
        featureParams.put("user-id", clientProxy.getDeviceInfo().getAppId());
        featureParams.put("request-id", requestId);
        featureParams.put("user-agent", clientProxy.getDeviceInfo().getUserAgent());

        // The body is the string form of a newly built request with no fields set on it.
        ClientSoulmateRequest clientSoulmateRequest = new ClientSoulmateRequest();
        byte[] requestBytes;
        String reqeustStr = clientSoulmateRequest.toString();
        LogUtil.infoEncryptStr(new int[]{1}, "{} pullHistStatsData request:{}", requestId, reqeustStr);

        HttpResponse httpResponse;

        try {
            // Encoding and the HTTP wait share one catch. An encoding error, a failed future or no
            // reply within 5000 ms ends the method here, so the cost log below is skipped.
            requestBytes = clientSoulmateRequest.toString().getBytes("utf-8");
            httpResponse = clientProxy.getDataByHttp(requestId, requestBytes, featureParams, true)
                    .get(5000L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            LogUtil.error("{} pullHistStatsData failed, error: {}, ", requestId, e.toString(), e);
            return;
        }

        // Only a 200 reply with a non-empty body reaches the store; every other case only logs.
        if (httpResponse != null && httpResponse.getCode() == 200) {
            byte[] retBytes = httpResponse.getData();
            if (retBytes != null && retBytes.length > 0) {
                try {
                    // Decoded with the platform default charset, while the request body was
                    // encoded as UTF-8.
                    String retStr = new String(retBytes);

                    // The parsed object only serves to count items for the log; the raw string is
                    // what gets stored. If parsing throws or yields null, the Throwable catch
                    // skips the store.
                    HistFeaturesData histFeaturesData = GsonHolder.defaultGson.fromJson(retStr, HistFeaturesData.class);
                    List<?> itemsHistData = Optional.ofNullable(histFeaturesData.getItemsHistData()).orElse(Lists.newArrayList());
                    LogUtil.info("{} pull hist statistic item size: {}.",requestId, itemsHistData.size());
                    // 7 * 24 * 60 * 60 is 604,800, which is seven days counted in seconds.
                    localKvStore.set(HIST_STATS_DATA_KEY, retStr, 7 * 24 * 60 * 60);
                } catch (Throwable t) {
                    LogUtil.error("{} failed to parse HistFeaturesData, error: {}", requestId, t.toString(), t);
                }
            } else {
                LogUtil.warn("{} get empty HistFeaturesData!", requestId);
            }
        } else {
            if (httpResponse != null) {
                LogUtil.info("get data from HistFeaturesData responseResult == NULL || code != 200 , code = {}, msg = {}",
                        httpResponse.getCode(), httpResponse.getErrorContent());
            } else {
                LogUtil.info("get data from HistFeaturesData responseResult == NULL ");
            }
        }

        // Covers the request and the parse, measured from the start of this method.
        long cost = System.currentTimeMillis() - start;
        LogUtil.info("{} HistFeaturesData costs: {}", requestId, cost);
    }


    /**
     * Turns raw actions into one entry per sortId_messageId key. The value pairs the set of labels
     * seen for that key with the offset of the earliest deciding action. Any exception, including
     * one from a null type, turns the whole result into an empty map.
     */
    public static Map<String, Pair2<Set<Sample.Label>, Integer>> parseUserActions(String requestId, List<WidgetUserAction> userActions) {
        try {
            // Only EXPOSE, CLICK and NEXT actions count, so every group below holds at least one
            // of these three types.
            return userActions.stream()
                    .filter(item -> StringUtils.equals(item.getType().name(), WidgetUserAction.Type.EXPOSE.name())
                            || StringUtils.equals(item.getType().name(), WidgetUserAction.Type.CLICK.name())
                            || StringUtils.equals(item.getType().name(), WidgetUserAction.Type.NEXT.name()))
                    .filter(item -> StringUtils.isNotBlank(item.getSortId()) && StringUtils.isNotBlank(item.getMessageId()))
                    .collect(Collectors.groupingBy(item -> item.getSortId()))
                    .entrySet().stream()
                    .filter(item -> item.getValue().size() > 0)
                    .flatMap(sortIdGroupMap -> {
                        String sortId = sortIdGroupMap.getKey();
                        // Grouping by sortId and then by messageId gives each pair exactly one
                        // group.
                        Map<String, List<WidgetUserAction>> messageIdGroupMap = sortIdGroupMap.getValue().stream().collect(Collectors.groupingBy(item -> item.getMessageId()));
                        return messageIdGroupMap.entrySet().stream().map(item -> {
                            String messageId = item.getKey();
                            List<WidgetUserAction> actions = item.getValue();
                            // Each list is sorted by time, so get(0) below is the earliest action
                            // of that type, not the one with the smallest offset.
                            List<WidgetUserAction> exposeActions = actions.stream()
                                    .filter(a -> StringUtils.equals(a.getType().name(), WidgetUserAction.Type.EXPOSE.name()))
                                    .sorted(Comparator.comparing(WidgetUserAction::getTime))
                                    .collect(Collectors.toList());
                            List<WidgetUserAction> clickActions = actions.stream()
                                    .filter(a -> StringUtils.equals(a.getType().name(), WidgetUserAction.Type.CLICK.name()))
                                    .sorted(Comparator.comparing(WidgetUserAction::getTime))
                                    .collect(Collectors.toList());
                            List<WidgetUserAction> nextActions = actions.stream()
                                    .filter(a -> StringUtils.equals(a.getType().name(), WidgetUserAction.Type.NEXT.name()))
                                    .sorted(Comparator.comparing(WidgetUserAction::getTime))
                                    .collect(Collectors.toList());
                            // 处理type
                            // 分组标签映射
                            Set<Sample.Label> group = new HashSet<>();
                            int polarOffset;
                            // A group with neither click nor next must hold an expose, so get(0)
                            // cannot fail here. It takes the offset of the first expose.
                            if (CollectionUtils.isEmpty(clickActions) && CollectionUtils.isEmpty(nextActions)) {
                                // 都没有action，NO_ACTION
                                group.add(Sample.Label.NO_ACTION);
                                polarOffset = exposeActions.get(0).getOffset();
                            } else {
                                // Example: a click at offset 3 and a next at offset 1 give the
                                // labels CLICK and NEXT with offset min(3, 1) = 1.
                                if (CollectionUtils.isNotEmpty(clickActions)) {
                                    group.add(Sample.Label.CLICK);
                                    polarOffset = clickActions.get(0).getOffset();
                                } else {
                                    // Placeholder so that the min below picks the next offset when
                                    // there was no click.
                                    polarOffset = Integer.MAX_VALUE;
                                }
                                if (CollectionUtils.isNotEmpty(nextActions)) {
                                    group.add(Sample.Label.NEXT);
                                    polarOffset = Math.min(polarOffset, nextActions.get(0).getOffset());
                                }
                            }
                            // The key format must match the groupId built in getExposedSamples.
                            return Pair2.of(sortId + "_" + messageId, Pair2.of(group, polarOffset));
                        });
                    }).collect(Collectors.toMap(Pair2::getLeft, Pair2::getRight));

        } catch (Exception e) {
            LogUtil.error("{} parseUserActions error! message: {}, ex: {}", requestId, e.getMessage(), e.toString());
            // Raw empty map shared by the library, so callers must not add to it.
            return MapUtils.EMPTY_MAP;
        }
    }

    /**
     * Serializes each batch to JSON and inserts it into the batch table, using its predTime as the
     * entity's first field. An empty or null list inserts nothing.
     */
    public static void saveSamples(String requestId, List<BatchSamples> samples, ClientProxy clientProxy) {
        LogUtil.info("{} start to insert batchSamples to table {}.", requestId, BATCH_SAMPLES_TABLE_NAME);

        if (CollectionUtils.isEmpty(samples)) {
            LogUtil.info("{} batchSamples is empty, return.", requestId);
            return;
        }

        clientProxy.insertLocalData(BATCH_SAMPLES_TABLE_NAME,
                samples.stream().map(item -> {
                    String value = GsonHolder.defaultGson.toJson(item);
                    return new LocalDataEntity(item.getPredTime(), value);
                }).collect(Collectors.toList()));
        LogUtil.info("{} finish inserting batchSamples to table {}!", requestId, BATCH_SAMPLES_TABLE_NAME);
    }

    /**
     * Joins stored prediction batches with action labels into uploadable samples. Each batch item
     * becomes a Sample, and only items whose traceId_MSG_ID key appears in labelsWithOffset are
     * kept; they get that key's labels and offset. The table is cleared afterwards.
     */
    public static List<Sample> getExposedSamples(String requestId, ClientProxy clientProxy, long beginTime, long endTime, Map<String, Pair2<Set<Sample.Label>, Integer>> labelsWithOffset) {
        LogUtil.info("{} start to loadSamples from table!", requestId);

        // Returning here leaves the batch table untouched.
        if (MapUtils.isEmpty(labelsWithOffset)) {
            LogUtil.info("{} labelsWithOffset is empty!", requestId);
            return Lists.newArrayList();
        }

        // The count is used only in the log line below.
        int dataCount = clientProxy.queryLocalDataCount(BATCH_SAMPLES_TABLE_NAME, beginTime, endTime);
        // Page count is floor(count / 100) + 1, so 250 rows give 3 pages and 200 rows also give 3.
        // It is only logged; reading goes on until a page comes back empty.
        double pages = Math.floor(dataCount * 1.0 / LOAD_DATA_MAX_LIMIT) + 1;
        LogUtil.info("{} from {} to {} has {} pages in table={} with limit={}, total count: {}", requestId,
                DateUtils.toTimestampStr(beginTime), DateUtils.toTimestampStr(endTime), pages, BATCH_SAMPLES_TABLE_NAME, LOAD_DATA_MAX_LIMIT, dataCount);

        List<Sample> needUploadSamples = new ArrayList<>();

        int offset = 0;
        boolean hasMore = true;
        // The loop stops on the first empty page, and the offset advances by the rows actually
        // returned. With 250 rows, the pages hold 100, 100 and 50, then the query at offset 250 is
        // empty, making four queries. The page query takes only offset and limit, so it reads
        // every row in the table.
        for (int i = 0; hasMore; i++){
            List<LocalDataEntity> batchSamples =
                    clientProxy.queryLocalData(BATCH_SAMPLES_TABLE_NAME, offset, LOAD_DATA_MAX_LIMIT);
            hasMore = CollectionUtils.isNotEmpty(batchSamples);

            if (CollectionUtils.isNotEmpty(batchSamples)) {
                offset += batchSamples.size();
                batchSamples.stream().forEach( sample -> {
                    String curData = sample.getValue();
                    // The try sits inside each row, so one unparsable row is logged and skipped
                    // while the rest are still read.
                    try{
                        BatchSamples batchSample = GsonHolder.defaultGson.fromJson(curData, BatchSamples.class);

                        if (batchSample == null) {
                            return;
                        }

                        // A batch with no items adds nothing.
                        List<Map<String, Object>> items = batchSample.getItems() != null ? batchSample.getItems() : Lists.newArrayList();

                        items.stream().map( item -> {
                            Sample tmpSample = new Sample();
                            // A missing MSG_ID gives the key traceId_ with nothing after it. A
                            // value that is not a String throws ClassCastException, which the
                            // row's catch turns into dropping the whole batch.
                            String messageId = (String) item.getOrDefault("MSG_ID", "");
                            // The batch traceId plays the role of the sortId used as keys in
                            // parseUserActions.
                            String groupId = batchSample.getTraceId() + "_" + messageId;
                            tmpSample.setSortId(batchSample.getTraceId());
                            tmpSample.setUser(batchSample.getUser());
                            tmpSample.setContext(batchSample.getContext());
                            tmpSample.setItem(item);
                            tmpSample.setPredTime(batchSample.getPredTime());
                            tmpSample.setExt(batchSample.getExt());

                            return Pair2.of(groupId, tmpSample);
                        }).filter( pair -> labelsWithOffset.containsKey(pair.getKey()))
                                .forEach( pair -> {
                                    if (labelsWithOffset.containsKey(pair.getKey())) {
                                        Pair2<Set<Sample.Label>, Integer> mlabel2Offset = labelsWithOffset.get(pair.getKey());
                                        // The label set is copied so that samples sharing one key
                                        // do not share one mutable set.
                                        pair.getValue().setLabel(Sets.newHashSet(mlabel2Offset.getLeft()));
                                        if (pair.getValue().getContext() != null) {
                                            // The offset is stored twice: as a string under OFFSET
                                            // in the context, creating a context if none exists,
                                            // and as the sample's own offset field.
                                            pair.getValue().getContext().put("OFFSET", mlabel2Offset.getRight() + "");
                                        } else {
                                            Map<String, Object> context = new HashMap<>();
                                            context.put("OFFSET", mlabel2Offset.getRight() + "");
                                            pair.getValue().setContext(context);
                                        }
                                        pair.getValue().setOffset(mlabel2Offset.getRight());
                                        needUploadSamples.add(pair.getValue());
                                    }
                                });

                    } catch (Exception e){
                        LogUtil.error("{} parse batchSamples {} error.", requestId, curData, e);
                    }
                } );
            }

        }

        LogUtil.info("{} finish parse exposed samples, needUploadSamples size: {}", requestId, needUploadSamples.size());

        // This runs only after every page has been read and joined, so no row is removed before it
        // has been matched.
        clientProxy.deleteLocalData(BATCH_SAMPLES_TABLE_NAME, 0);
        LogUtil.info("{} finish clear old samples!", requestId);

        return needUploadSamples;
    }

    @Override
    public void init(String requestId, ClientProxy clientProxy, LocalKvStore localKvStore) {
        super.init(requestId, clientProxy, localKvStore);
    }

    @Override
    public EventMessage onEvent(String requestId, EventMessage message) {
        return super.onEvent(requestId, message);
    }
}
