/*
 * Builds a flat, all-string view of a TopicInfo that shows how a topic changed. The diffType
 * decides the rendering. For "new", each scalar field is wrapped in insert tags, and for "delete"
 * in delete tags. In both tagged modes, clientConfig, resultRule, postConditionCode and
 * conditionCode become JSON arrays that hold the value only when it is non-empty. Any other
 * diffType copies the fields as they are, turning the int status and isPreGenerateMsg into text.
 * All work happens once in the constructor, and the public fields are not recomputed later.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import app.json.GsonHolder;

public class TopicDiff {
    /**
     * Holds the constructor's mode. Only "new" and "delete" are matched, exactly and
     * case-sensitively, and every other value falls through to the plain copy.
     */
    public String diffType;
    public String domain = "";
    public String name = "";
    public String nameCn = "";
    public String desc = "";
    public String channel = "";
    /**
     * Has no default, so it stays null unless the constructor sets it. All three branches do
     * assign it.
     */
    public String dependentLabelStr;
    public String dependentLabelNames; // 依赖标签
    /**
     * The plain-copy branch sets only conditionCode, while the tagged branches set only
     * conditionCodes. In each case the other field stays null.
     */
    public String conditionCode;
    public String conditionCodes;
    public String updater = "";
    public String topicType = "";
    public String category = "";
    public String subCategory = "";
    public String pm = "";
    /**
     * Stored as a string even though TopicInfo holds an int. Either the tag or String.valueOf
     * turns 0 into "0".
     */
    public String status = "0";
    public String clientConfig = "";
    public String resultRule = "";
    public String postConditionCode = "";
    public String classify = "";
    public String scene = "";
    public String feature = "";
    public String isPreGenerateMsg = "0";

    /**
     * diffType must be non-null, because equals is called on it. For example, diffType "new" with
     * source domain "d" gives domain "<insert>d</insert>". A null source field is concatenated as
     * the text "null" inside the tags.
     */
    public TopicDiff(TopicInfo topicInfo, String diffType) {
        this.diffType = diffType;
        if (diffType.equals("new")) {
            domain = "<insert>" + topicInfo.domain + "</insert>";
            name = "<insert>" + topicInfo.name + "</insert>";
            nameCn = "<insert>" + topicInfo.nameCn + "</insert>";
            desc = "<insert>" + topicInfo.desc + "</insert>";
            channel = "<insert>" + topicInfo.channel + "</insert>";
            dependentLabelStr = "<insert>" + topicInfo.dependentLabelStr + "</insert>";
            dependentLabelNames = "<insert>" + topicInfo.dependentLabelNames + "</insert>";
            classify = "<insert>" + topicInfo.classify + "</insert>";
            pm = "<insert>" + topicInfo.pm + "</insert>";
            status = "<insert>" + topicInfo.status + "</insert>";
            updater = "<insert>" + topicInfo.updater + "</insert>";
            topicType = "<insert>" + topicInfo.topicType + "</insert>";
            category = "<insert>" + topicInfo.category + "</insert>";
            subCategory = "<insert>" + topicInfo.subCategory + "</insert>";
            scene = "<insert>" + topicInfo.scene + "</insert>";
            feature = "<insert>" + topicInfo.feature + "</insert>";
            isPreGenerateMsg = "<insert>" + topicInfo.isPreGenerateMsg + "</insert>";
            // The config-style fields are wrapped as a JSON list with at most one element instead
            // of being tagged. A clientConfig of x gives ["x"], and an empty or null clientConfig
            // gives []. Gson escapes any quotes inside the value.
            List<String> strList = new ArrayList<String>();
            if (StringUtils.isNotEmpty(topicInfo.clientConfig)) {
                strList.add(topicInfo.clientConfig);
            }
            Gson gson = GsonHolder.defaultGson;
            clientConfig = gson.toJson(strList);

            List<String> ruleList = new ArrayList<String>();
            if (StringUtils.isNotEmpty(topicInfo.resultRule)) {
                ruleList.add(topicInfo.resultRule);
            }
            resultRule = gson.toJson(ruleList);
            List<String> postConditionCodeList = new ArrayList<String>();
            if (StringUtils.isNotEmpty(topicInfo.postConditionCode)) {
                postConditionCodeList.add(topicInfo.postConditionCode);
            }
            postConditionCode = gson.toJson(postConditionCodeList);
            List<String> conditionCodeList = new ArrayList<String>();
            if (StringUtils.isNotEmpty(topicInfo.conditionCode)) {
                conditionCodeList.add(topicInfo.conditionCode);
            }
            // The source conditionCode lands in conditionCodes as a list, and conditionCode itself
            // stays null in this branch.
            conditionCodes = gson.toJson(conditionCodeList);
        } else if (diffType.equals("delete")) {
            // Same steps as the "new" branch but with delete tags. The four list fields are built
            // the same way and left untagged.
            domain = "<delete>" + topicInfo.domain + "</delete>";
            name = "<delete>" + topicInfo.name + "</delete>";
            nameCn = "<delete>" + topicInfo.nameCn + "</delete>";
            desc = "<delete>" + topicInfo.desc + "</delete>";
            channel = "<delete>" + topicInfo.channel + "</delete>";
            dependentLabelStr = "<delete>" + topicInfo.dependentLabelStr + "</delete>";
            dependentLabelNames = "<delete>" + topicInfo.dependentLabelNames + "</delete>";
            classify = "<delete>" + topicInfo.classify + "</delete>";
            pm = "<delete>" + topicInfo.pm + "</delete>";
            status = "<delete>" + topicInfo.status + "</delete>";
            updater = "<delete>" + topicInfo.updater + "</delete>";
            topicType = "<delete>" + topicInfo.topicType + "</delete>";
            category = "<delete>" + topicInfo.category + "</delete>";
            subCategory = "<delete>" + topicInfo.subCategory + "</delete>";
            scene = "<delete>" + topicInfo.scene + "</delete>";
            feature = "<delete>" + topicInfo.feature + "</delete>";
            isPreGenerateMsg = "<delete>" + topicInfo.isPreGenerateMsg + "</delete>";

            List<String> strList = new ArrayList<String>();
            if (StringUtils.isNotEmpty(topicInfo.clientConfig)) {
                strList.add(topicInfo.clientConfig);
            }
            Gson gson = GsonHolder.defaultGson;
            clientConfig = gson.toJson(strList);

            List<String> ruleList = new ArrayList<String>();
            if (StringUtils.isNotEmpty(topicInfo.resultRule)) {
                ruleList.add(topicInfo.resultRule);
            }
            resultRule = gson.toJson(ruleList);
            List<String> postConditionCodeList = new ArrayList<String>();
            if (StringUtils.isNotEmpty(topicInfo.postConditionCode)) {
                postConditionCodeList.add(topicInfo.postConditionCode);
            }
            postConditionCode = gson.toJson(postConditionCodeList);
            List<String> conditionCodeList = new ArrayList<String>();
            if (StringUtils.isNotEmpty(topicInfo.conditionCode)) {
                conditionCodeList.add(topicInfo.conditionCode);
            }
            conditionCodes = gson.toJson(conditionCodeList);
        } else {

            // Raw copy, nulls included. Here clientConfig, resultRule and postConditionCode keep
            // their plain text instead of becoming JSON arrays, and conditionCodes is not set.
            domain = topicInfo.domain;
            name = topicInfo.name;
            nameCn = topicInfo.nameCn;
            desc = topicInfo.desc;
            channel = topicInfo.channel;
            dependentLabelStr = topicInfo.dependentLabelStr;
            dependentLabelNames = topicInfo.dependentLabelNames;
            conditionCode = topicInfo.conditionCode;
            pm = topicInfo.pm;
            // The int becomes its decimal text, so 2 gives "2".
            status = String.valueOf(topicInfo.status);
            updater = topicInfo.updater;
            topicType = topicInfo.topicType;
            subCategory = topicInfo.subCategory;
            category = topicInfo.category;
            clientConfig = topicInfo.clientConfig;
            resultRule = topicInfo.resultRule;
            postConditionCode = topicInfo.postConditionCode;
            classify = topicInfo.classify;
            scene = topicInfo.scene;
            feature = topicInfo.feature;
            isPreGenerateMsg = String.valueOf(topicInfo.isPreGenerateMsg);
        }
    }
}
