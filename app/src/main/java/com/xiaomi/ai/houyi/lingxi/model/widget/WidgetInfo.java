/*
 * Maps one widget list row into a summary object and enriches it during conversion with two
 * lookups. The first loads the widget's full configuration through WidgetInfoDao with
 * WidgetEarmarkedInfo.rowMapper, which itself queries the widget's buttons. The second reads a
 * feature string from TopicVersionDao, keyed by domain and topic name. Mapping one row thus
 * triggers further database queries, and each is wrapped so a failure is logged rather than
 * thrown. validateTime stays the raw column string here, whereas WidgetEarmarkedInfo splits it
 * into a list.
 */
package com.xiaomi.ai.houyi.lingxi.model.widget;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.sql.ResultSet;
import java.sql.SQLException;

import dao.DaoFactory;

import dao2.TopicVersionDao;

import dbproxy.RowConverter;

import app.json.SceneConfigParser;

import widget.WidgetInfoDao;

public class WidgetInfo implements RowConverter<WidgetInfo> {
    private static final Logger LOGGER = LoggerFactory.getLogger(WidgetInfo.class);
    /**
     * Shared converter. convert builds a new WidgetInfo per row and never changes this one.
     */
    public static final WidgetInfo rowMapper = new WidgetInfo();

    public long id;
    public String category;
    public String subCategory;
    public String topicNameCn;
    public String topicName;
    public String domain;
    public int templateType;
    public int priority;
    /**
     * Deploy status kept as a string. After convert, "0" also stands for an empty column, and
     * WidgetSearchParams filters on the same two values.
     */
    public String deployStatus;
    public String info;
    public String validateTime;
    public String validateDate;
    public int relativeHour;
    public int relativeMinute;
    public long countdownTimeStamp;
    public long refreshIntervalTime;
    public int refreshIntervalTimeEnum;
    public long updateTime;
    public String updater;
    public String feature;
    public int titleShowInOrder2x2;
    public int titleShowInOrder2x4;
    public String source;

    /**
     * Full configuration loaded in convert. It is null when that lookup throws and otherwise holds
     * whatever queryInfo returns.
     */
    public WidgetEarmarkedInfo widgetEarmarkedInfo;

    /**
     * Sets deployStatus to "0", the same value convert uses for an empty column;
     * widgetEarmarkedInfo starts null.
     */
    public WidgetInfo() {
        this.id = 0;
        this.category = "";
        this.subCategory = "";
        this.topicNameCn = "";
        this.topicName = "";
        this.domain = "";
        this.templateType = 0;
        this.priority = 0;
        this.deployStatus = "0";
        this.info = "";
        this.validateTime = "";
        this.validateDate = "";
        this.relativeHour = 0;
        this.relativeMinute = 0;
        this.countdownTimeStamp = 0;
        this.refreshIntervalTime = 0;
        this.refreshIntervalTimeEnum = 0;
        this.updateTime = 0;
        this.updater = "";
        this.feature = "";
        this.titleShowInOrder2x2 = 0;
        this.titleShowInOrder2x4 = 0;
        this.source = "";
    }

    @Override
    public WidgetInfo convert(Class<WidgetInfo> klass, ResultSet rs) throws SQLException {
        WidgetInfo widgetInfo = new WidgetInfo();
        widgetInfo.id = rs.getLong("id");
        widgetInfo.category = rs.getString("category");
        widgetInfo.subCategory = rs.getString("sub_category");
        widgetInfo.topicNameCn = rs.getString("topic_name_cn");
        widgetInfo.topicName = rs.getString("topic_name");
        widgetInfo.domain = rs.getString("domain");
        widgetInfo.templateType = rs.getInt("template_type");
        widgetInfo.priority = rs.getInt("priority");
        // Reads the column twice. An empty value becomes "0", so "" and "0" look the same
        // afterwards, and any other value such as "1" is kept as it is.
        widgetInfo.deployStatus = rs.getString("deploy_status").equals("") ? "0" : rs.getString("deploy_status");
        widgetInfo.info = rs.getString("info");
        widgetInfo.validateTime = rs.getString("validate_time");
        widgetInfo.validateDate = rs.getString("validate_date");
        widgetInfo.relativeHour = rs.getInt("relative_hour");
        widgetInfo.relativeMinute = rs.getInt("relative_minute");
        widgetInfo.countdownTimeStamp = rs.getLong("count_down_time_stamp");
        widgetInfo.refreshIntervalTime = rs.getLong("refresh_interval_time");
        // Level looked up by the raw interval, 0 when durationLevels has no entry for it, the same
        // rule as in WidgetEarmarkedInfo.
        widgetInfo.refreshIntervalTimeEnum = SceneConfigParser.durationLevels.getOrDefault(rs.getLong("refresh_interval_time"), 0);
        widgetInfo.updateTime = rs.getLong("update_time");
        widgetInfo.updater = rs.getString("updater");

        // Must run after id, domain and topicName are set, since both lookups use them. The
        // remaining columns are read afterwards from the same rs row.
        widgetInfo.widgetEarmarkedInfo = getEarmarkedInfoById(widgetInfo.id);
        widgetInfo.feature = getTopicFeature(widgetInfo.domain, widgetInfo.topicName);
        widgetInfo.titleShowInOrder2x2 = rs.getInt("title_show_in_order_2x2");
        widgetInfo.titleShowInOrder2x4 = rs.getInt("title_show_in_order_2x4");
        widgetInfo.source = rs.getString("source");
        return widgetInfo;
    }

    /**
     * Returns null on any exception after logging it. The nested WidgetEarmarkedInfo.convert also
     * runs the button query, so one call here leads to more than one query.
     */
    public static WidgetEarmarkedInfo getEarmarkedInfoById(long id) {
        WidgetEarmarkedInfo result = null;
        try {
            result = DaoFactory.getDao(WidgetInfoDao.class).queryInfo(id, WidgetEarmarkedInfo.rowMapper);
        } catch (Exception e) {
            LOGGER.error("getEarmarkedInfoById exception", e);
        }
        return result;
    }

    /**
     * Returns the feature found for this domain and topic name, or "" when the DAO returns null or
     * throws, so feature is never null after convert.
     */
    public static String getTopicFeature(String domain, String topicName) {
        String result = "";
        try {
            String feature = DaoFactory.getDao(TopicVersionDao.class).getFeatureByDomainAndName(domain, topicName);
            if (feature != null) {
                result = feature;
            }
        } catch (Exception e) {
            LOGGER.error("getTopicFeature exception", e);
        }
        return result;
    }

    public String getCategory() {
        return category;
    }

    public long getCountdownTimeStamp() {
        return countdownTimeStamp;
    }

    public String getDeployStatus() {
        return deployStatus;
    }

    public String getDomain() {
        return domain;
    }

    public String getFeature() {
        return feature;
    }

    public long getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public int getPriority() {
        return priority;
    }

    public long getRefreshIntervalTime() {
        return refreshIntervalTime;
    }

    public int getRefreshIntervalTimeEnum() {
        return refreshIntervalTimeEnum;
    }

    public int getRelativeHour() {
        return relativeHour;
    }

    public int getRelativeMinute() {
        return relativeMinute;
    }

    public String getSource() {
        return source;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public int getTemplateType() {
        return templateType;
    }

    public int getTitleShowInOrder2x2() {
        return titleShowInOrder2x2;
    }

    public int getTitleShowInOrder2x4() {
        return titleShowInOrder2x4;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicNameCn() {
        return topicNameCn;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdater() {
        return updater;
    }

    public String getValidateDate() {
        return validateDate;
    }

    public String getValidateTime() {
        return validateTime;
    }

    public WidgetEarmarkedInfo getWidgetEarmarkedInfo() {
        return widgetEarmarkedInfo;
    }
}
