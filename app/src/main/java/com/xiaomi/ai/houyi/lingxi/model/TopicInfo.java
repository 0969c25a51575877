/*
 * Holds one topic row together with label data derived from it, and serves as its own RowConverter
 * through the shared rowMapper instance. convert reads the columns, turns the two label-ID columns
 * into LabelInfo lists through LabelInfoDao, and derives from each list a JSON name map and a
 * comma-joined string of Chinese names. It also parses freq_control into FreqControl objects, sets
 * a flag when platform_results is 1, builds completeName, and reads score out of client_config.
 * equals compares the editable content of two topics, and toString renders the whole object as
 * Gson JSON.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import app.zalneza.util.ListUtils;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.common.collect.Maps;

import dao.DaoFactory;

import dbproxy.RowConverter;

import dao2.LabelInfoDao;
import org.apache.commons.lang3.StringUtils;
import app.json.GsonHolder;
import app.json.SceneConfigParser;

public class TopicInfo implements RowConverter<TopicInfo> {

    private static final Logger LOGGER = LoggerFactory.getLogger(TopicInfo.class);

    public long id = 0;

    public String domain = "";

    public String name = "";

    /**
     * Built in convert as category, subCategory and name, each trimmed and joined with dots.
     */
    public String completeName = "";

    public String nameCn = "";

    public String desc = "";

    public String channel = "";

    public String conditionCode = "";

    public String beforeTopicConditionCode = "";

    public String postConditionCode = "";

    public String updater = "";

    public String topicType = "";

    public String category = "";

    public String subCategory = "";

    public String pm = "";

    public int version = 0;

    public int status = 0;

    public String freqControlStr = "";

    /**
     * Parsed from freqControlStr in convert. equals compares freqControlStr, not this list.
     */
    public List<FreqControl> freqControl;

    public String resultRule = "";

    public String clientConfig = "";

    public long createTime = 0;

    public long updateTime = 0;

    public String classify = "";

    public int platformResults = 0;

    /**
     * True only when platformResults is exactly 1.
     */
    public boolean isPlatformProductResults = false;

    public String scene = "";

    public String feature = "";

    public int isPreGenerateMsg = 0;

    public List<LabelInfo> dependentLabels; // 依赖标签

    public List<LabelInfo> optionDependentLabels; // 选择标签

    /**
     * Raw text of the dependent_labels column. The label list and both name fields are derived
     * from it in convert.
     */
    public String dependentLabelIdsStr; // 依赖标签ID

    public String optionDependentLabelIdsStr; // 选择标签ID

    public String dependentLabelNames;

    public String optionDependentLabelNames;

    public String dependentLabelStr; // 依赖标签中文名

    public String optionDependentLabelStr; // 选择标签中文名

    /**
     * Set from the score in client_config. It stays 0 when that column is empty, parses to null,
     * or fails to parse.
     */
    public double score = 0;

    /**
     * Used only as a converter. Its own fields keep their defaults, and convert returns a fresh
     * object for each row.
     */
    public static final TopicInfo rowMapper = new TopicInfo();

    /**
     * Compares content fields one by one. id, version, timestamps, desc, pm, updater, classify,
     * the option labels and the derived label fields are not included, so rows that differ only in
     * those fields compare equal. The String fields on this side must be non-null; a null on the
     * argument's side just makes the result false.
     */
    public boolean equals(TopicInfo topicInfo) {
        return domain.equals(topicInfo.domain)
                && name.equals(topicInfo.name)
                && nameCn.equals(topicInfo.nameCn)
                && channel.equals(topicInfo.channel)
                && dependentLabelIdsStr.equals(topicInfo.dependentLabelIdsStr)
                && conditionCode.equals(topicInfo.conditionCode)
                && beforeTopicConditionCode.equals(topicInfo.beforeTopicConditionCode)
                && postConditionCode.equals(topicInfo.postConditionCode)
                && resultRule.equals(topicInfo.resultRule)
                && clientConfig.equals(topicInfo.clientConfig)
                && status == topicInfo.status
                && freqControlStr.equals(topicInfo.freqControlStr)
                && topicType.equals(topicInfo.topicType)
                && category.equals(topicInfo.category)
                && subCategory.equals(topicInfo.subCategory)
                && scene.equals(topicInfo.scene)
                && feature.equals(topicInfo.feature)
                && isPreGenerateMsg == topicInfo.isPreGenerateMsg;
    }

    /**
     * Joins the nameCn of each label with commas, in list order. Labels named "A" then "B" give
     * "A,B", and an empty list gives "".
     */
    public String getDependentLabelStr(final List<LabelInfo> labelInfos) {
        String labelStr = "";
        if (ListUtils.isNotEmpty(labelInfos)) {
            List<String> strList = new ArrayList<String>();
            for (LabelInfo labelInfo : labelInfos) {
                strList.add(labelInfo.nameCn);
            }
            labelStr = StringUtils.join(strList, ",");
        }
        return labelStr;
    }

    /**
     * Queries LabelInfoDao only when the id list is non-empty. Any exception is logged and an
     * empty list is returned, so a failed lookup never aborts convert.
     */
    public List<LabelInfo> getDependentLabelsByIds(final List<Long> ids) {
        List<LabelInfo> labelInfos = new ArrayList<>();
        try {
            if (ListUtils.isNotEmpty(ids)) {
                labelInfos = DaoFactory.getDao(LabelInfoDao.class).queryLabelInfosByIds(ids, LabelInfo.prototype);
            }
        } catch (Exception e) {
            LOGGER.error("getLabelInfoByIds exception", e);
        }
        return labelInfos;
    }

    /**
     * Maps each label's name to its nameCn and returns the map as JSON. If two labels share a
     * name, the later nameCn wins because put overwrites. An empty list is logged and yields "".
     */
    public String labelsTransfer(List<LabelInfo> labelInfos) {
        Map<String, String> labelMap = Maps.newHashMap();
        if (ListUtils.isEmpty(labelInfos)) {
            LOGGER.info("labelsTransfer labelInfos is empty");
            return "";
        }
        for (LabelInfo labelInfo : labelInfos) {
            labelMap.put(labelInfo.name, labelInfo.nameCn);
        }
        if (MapUtils.isNotEmpty(labelMap)) {
            return GsonHolder.defaultGson.toJson(labelMap);
        }
        return "";
    }

    /**
     * Order matters here: both label lists are loaded before labelsTransfer and
     * getDependentLabelStr read them, and platformResults is read before it is transformed. Each
     * row can trigger up to two label queries.
     */
    @Override
    public TopicInfo convert(Class<TopicInfo> clazz, ResultSet rs) throws SQLException {
        TopicInfo topicInfo = new TopicInfo();
        topicInfo.id = rs.getLong("id");
        topicInfo.domain = rs.getString("domain");
        topicInfo.name = rs.getString("name");
        topicInfo.nameCn = rs.getString("name_cn");
        topicInfo.desc = rs.getString("desc");
        topicInfo.channel = rs.getString("channel");
        String dependentLabelsStr = rs.getString("dependent_labels");
        String optionDependentLabelsStr = rs.getString("option_dependent_labels");
        topicInfo.dependentLabelIdsStr = dependentLabelsStr;
        topicInfo.optionDependentLabelIdsStr = optionDependentLabelsStr;
        topicInfo.dependentLabels = getDependentLabelsByIds(SceneConfigParser.parseLongList(dependentLabelsStr));
        topicInfo.optionDependentLabels = getDependentLabelsByIds(SceneConfigParser.parseLongList(optionDependentLabelsStr));
        topicInfo.dependentLabelNames = labelsTransfer(topicInfo.dependentLabels);
        topicInfo.optionDependentLabelNames = labelsTransfer(topicInfo.optionDependentLabels);
        topicInfo.dependentLabelStr = getDependentLabelStr(topicInfo.dependentLabels);
        topicInfo.optionDependentLabelStr = getDependentLabelStr(topicInfo.optionDependentLabels);
        topicInfo.conditionCode = rs.getString("condition_code");
        topicInfo.beforeTopicConditionCode = rs.getString("before_topic_condition_code");
        topicInfo.postConditionCode = rs.getString("post_condition_code");
        topicInfo.pm = rs.getString("pm");
        topicInfo.status = rs.getInt("status");
        topicInfo.platformResults = rs.getInt("platform_results");
        topicInfo.isPlatformProductResults = platformResultsTransform(topicInfo.platformResults);
        topicInfo.updater = rs.getString("updater");
        topicInfo.version = rs.getInt("version");
        topicInfo.freqControlStr = rs.getString("freq_control");
        topicInfo.freqControl = FreqControl.fromJsonList(topicInfo.freqControlStr);
        topicInfo.createTime = rs.getLong("create_time");
        topicInfo.updateTime = rs.getLong("update_time");
        topicInfo.topicType = rs.getString("topic_type");
        topicInfo.subCategory = rs.getString("sub_category");
        topicInfo.category = rs.getString("category");
        topicInfo.clientConfig = rs.getString("client_config");
        // For example, category " chat ", subCategory "daily" and name "greet " give
        // "chat.daily.greet".
        topicInfo.completeName = topicInfo.category.trim() + "." + topicInfo.subCategory.trim() + "." + topicInfo.name.trim();
        topicInfo.resultRule = rs.getString("result_rule");
        topicInfo.classify = rs.getString("classify");
        topicInfo.scene = rs.getString("scene");
        topicInfo.feature = rs.getString("feature");
        topicInfo.isPreGenerateMsg = rs.getInt("is_pre_generate_msg");

        // client_config is read again here only to extract score. A parse exception is logged as a
        // warning and leaves score at 0.
        String clientConfig = rs.getString("client_config");
        if (StringUtils.isNotEmpty(clientConfig)) {
            try {
                ClientConfig config = ClientConfig.fromJson(clientConfig);
                if (config != null) {
                    topicInfo.score = config.score;
                }
            } catch (Exception e) {
                LOGGER.warn("clientConfig gson failed", e);
            }
        }
        return topicInfo;
    }

    /**
     * Only 1 maps to true; 0, 2 and negative values all give false.
     */
    public boolean platformResultsTransform(int platformResults) {
        return platformResults == 1;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
