/*
 * Maps one widget row into a full configuration object. Plain columns are copied and
 * comma-separated columns are split into string lists. The refresh interval is also turned into a
 * level through SceneConfigParser.durationLevels. The widget's buttons are fetched through
 * WidgetButtonInfoDao and sorted into five lists by buttonType. The conversion therefore runs a
 * second database query for every row it maps, while the first ResultSet is still on that row.
 * Failures in splitting or in the button query are logged and replaced by empty lists rather than
 * thrown.
 */
package com.xiaomi.ai.houyi.lingxi.model.widget;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import dao.DaoFactory;

import dbproxy.RowConverter;

import app.json.SceneConfigParser;

import widget.WidgetButtonInfoDao;
import org.apache.commons.lang3.StringUtils;

public class WidgetEarmarkedInfo implements RowConverter<WidgetEarmarkedInfo> {

    private static final Logger LOGGER = LoggerFactory.getLogger(WidgetEarmarkedInfo.class);
    /**
     * Shared converter that WidgetInfo passes to WidgetInfoDao.queryInfo. convert fills a fresh
     * object, so this instance keeps its constructor defaults.
     */
    public static final WidgetEarmarkedInfo rowMapper = new WidgetEarmarkedInfo();


    public long id;
    public String category;
    public String subCategory;
    public String topicNameCn;
    public String topicName;
    public String domain;
    public int templateType;
    public int cardEnable;
    public int unifyConfiguration;
    public int buttonUnifyConfiguration;
    public int titleShowInOrder2x2;
    public int titleShowInOrder2x4;
    public String source;
    public int priority;
    public String info;
    public String label;
    public String textColor;
    public String titleColor;
    public String subTitleColor;
    public String validateDate;
    public int relativeHour;
    public int relativeMinute;
    public long countdownTimeStamp;
    public long refreshIntervalTime;
    /**
     * Level for refreshIntervalTime taken from SceneConfigParser.durationLevels; it is 0 when the
     * stored interval has no entry in that map.
     */
    public int refreshIntervalTimeEnum;
    public String textColorDark;
    public String titleColorDark;
    public String subTitleColorDark;

    /**
     * Filled by parseString2List from comma-separated columns. After convert each of these lists
     * is empty rather than null when its column was NULL or empty.
     */
    public List<String> title2x2;
    public List<String> subTitle2x2;
    public List<String> title2x4;
    public List<String> subTitle2x4;
    public List<String> validateTime;
    public List<String> countDown;
    public List<String> countDownUnit;
    public List<String> bgImg2x2;
    public List<String> bgImg2x4;
    public List<String> bgImg2x2Dark;
    public List<String> bgImg2x4Dark;

    /**
     * convert splits this widget's buttons by buttonType: 4 main icon, 3 card background, 5 sub
     * icons, 1 for 2x2 and 2 for 2x4. A button of any other type lands in none of these lists.
     */
    public List<WidgetButtonInfo> mainIconButton;
    public List<WidgetButtonInfo> cardBackgroundButton;
    public List<WidgetButtonInfo> subIconButtons;
    public List<WidgetButtonInfo> buttons2x2;
    public List<WidgetButtonInfo> buttons2x4;

    /**
     * Leaves the three dark colour strings and every list field null until convert runs.
     */
    public WidgetEarmarkedInfo() {
        this.id = 0;
        this.category = "";
        this.subCategory = "";
        this.topicNameCn = "";
        this.topicName = "";
        this.domain = "";
        this.templateType = 0;
        this.cardEnable = 0;
        this.unifyConfiguration = 0;
        this.buttonUnifyConfiguration = 0;
        this.titleShowInOrder2x2 = 0;
        this.titleShowInOrder2x4 = 0;
        this.source = "";
        this.priority = 0;
        this.info = "";
        this.label = "";
        this.textColor = "";
        this.titleColor = "";
        this.subTitleColor = "";
        this.validateDate = "";
        this.relativeHour = 0;
        this.relativeMinute = 0;
        this.countdownTimeStamp = 0;
        this.refreshIntervalTime = 0;
        this.refreshIntervalTimeEnum = 0;
    }

    /**
     * Reads only the current row. JDBC returns null for NULL string columns and 0 for NULL numeric
     * ones, and these override the constructor defaults.
     */
    @Override
    public WidgetEarmarkedInfo convert(Class<WidgetEarmarkedInfo> klass, ResultSet rs) throws SQLException {
        WidgetEarmarkedInfo widgetEarmarkedInfo = new WidgetEarmarkedInfo();
        widgetEarmarkedInfo.id = rs.getLong("id");
        widgetEarmarkedInfo.title2x2 = parseString2List(rs.getString("title_2x2"));
        widgetEarmarkedInfo.subTitle2x2 = parseString2List(rs.getString("sub_title_2x2"));
        widgetEarmarkedInfo.title2x4 = parseString2List(rs.getString("title_2x4"));
        widgetEarmarkedInfo.subTitle2x4 = parseString2List(rs.getString("sub_title_2x4"));
        widgetEarmarkedInfo.label = rs.getString("label");
        widgetEarmarkedInfo.templateType = rs.getInt("template_type");
        widgetEarmarkedInfo.cardEnable = rs.getInt("card_enable");
        widgetEarmarkedInfo.unifyConfiguration = rs.getInt("unify_configuration");
        widgetEarmarkedInfo.buttonUnifyConfiguration = rs.getInt("button_unify_configuration");
        widgetEarmarkedInfo.titleShowInOrder2x4 = rs.getInt("title_show_in_order_2x4");
        widgetEarmarkedInfo.titleShowInOrder2x2 = rs.getInt("title_show_in_order_2x2");
        widgetEarmarkedInfo.source = rs.getString("source");
        widgetEarmarkedInfo.priority = rs.getInt("priority");
        widgetEarmarkedInfo.category = rs.getString("category");
        widgetEarmarkedInfo.subCategory = rs.getString("sub_category");
        widgetEarmarkedInfo.topicName = rs.getString("topic_name");
        widgetEarmarkedInfo.topicNameCn = rs.getString("topic_name_cn");
        widgetEarmarkedInfo.domain = rs.getString("domain");
        widgetEarmarkedInfo.info = rs.getString("info");
        widgetEarmarkedInfo.textColor = rs.getString("text_color");
        widgetEarmarkedInfo.titleColor = rs.getString("title_color");
        widgetEarmarkedInfo.subTitleColor = rs.getString("sub_title_color");
        widgetEarmarkedInfo.validateTime = parseString2List(rs.getString("validate_time"));
        widgetEarmarkedInfo.validateDate = rs.getString("validate_date");
        widgetEarmarkedInfo.relativeHour = rs.getInt("relative_hour");
        widgetEarmarkedInfo.relativeMinute = rs.getInt("relative_minute");
        widgetEarmarkedInfo.countdownTimeStamp = rs.getLong("count_down_time_stamp");
        widgetEarmarkedInfo.refreshIntervalTime = rs.getLong("refresh_interval_time");
        // The long column value is boxed to a Long key for getOrDefault, so it matches only Long
        // keys equal to it; any other case gives 0.
        widgetEarmarkedInfo.refreshIntervalTimeEnum = SceneConfigParser.durationLevels.getOrDefault(rs.getLong("refresh_interval_time"), 0);
        widgetEarmarkedInfo.countDown = parseString2List(rs.getString("count_down"));
        widgetEarmarkedInfo.countDownUnit = parseString2List(rs.getString("count_down_unit"));
        widgetEarmarkedInfo.bgImg2x2 = parseString2List(rs.getString("bg_img_2x2"));
        widgetEarmarkedInfo.bgImg2x4 = parseString2List(rs.getString("bg_img_2x4"));
        widgetEarmarkedInfo.bgImg2x2Dark = parseString2List(rs.getString("bg_img_2x2_dark"));
        widgetEarmarkedInfo.bgImg2x4Dark = parseString2List(rs.getString("bg_img_2x4_dark"));
        widgetEarmarkedInfo.textColorDark = rs.getString("text_color_dark");
        widgetEarmarkedInfo.titleColorDark = rs.getString("title_color_dark");
        widgetEarmarkedInfo.subTitleColorDark = rs.getString("sub_title_color_dark");

        // Runs a separate WidgetButtonInfoDao query keyed by this row's id while rs still points
        // at the row. On any exception the helper returns an empty list, and all five groups come
        // out empty.
        List<WidgetButtonInfo> buttonInfos = searchButtonsByWidgetId(rs.getLong("id"));
        // Each getButtons call makes its own filtered list in the DAO's order. For example, types
        // [1, 4, 1] give buttons2x2 the first and third button and mainIconButton the second.
        widgetEarmarkedInfo.mainIconButton = getButtons(buttonInfos, 4);
        widgetEarmarkedInfo.cardBackgroundButton = getButtons(buttonInfos, 3);
        widgetEarmarkedInfo.subIconButtons = getButtons(buttonInfos, 5);
        widgetEarmarkedInfo.buttons2x2 = getButtons(buttonInfos, 1);
        widgetEarmarkedInfo.buttons2x4 = getButtons(buttonInfos, 2);

        return widgetEarmarkedInfo;
    }

    /**
     * Unlike WidgetButtonInfo.parseString2List, both null and "" return a new empty mutable list
     * here. Other input is split on commas with trailing empty pieces dropped, so "a,b," gives [a,
     * b] as a fixed-size list that rejects add or remove.
     */
    public static List<String> parseString2List(String commaSeparated) {
        try {
            if (StringUtils.isEmpty(commaSeparated)) {
                return new ArrayList<>();
            }
            return Arrays.asList(commaSeparated.split(","));
        } catch (Exception e) {
            LOGGER.error("parseString2List error", e);
            return new ArrayList<>();
        }
    }

    /**
     * Takes a boxed Long; convert passes rs.getLong("id"), which is never null. Any exception from
     * the DAO lookup or the query is logged and swallowed, leaving the empty list created up
     * front.
     */
    public static List<WidgetButtonInfo> searchButtonsByWidgetId(Long id) {
        List<WidgetButtonInfo> result = new ArrayList<>();
        try {
            result = DaoFactory.getDao(WidgetButtonInfoDao.class).queryButtons(id, WidgetButtonInfo.rowMapper);
        } catch (Exception e) {
            LOGGER.error("DrawerEarmarkedInfo, getByDrawerId exception", e);
        }
        return result;
    }

    /**
     * Keeps buttons whose buttonType equals the argument exactly and returns a new list on each
     * call, in input order. An empty input gives an empty list, and a null one throws
     * NullPointerException.
     */
    public static List<WidgetButtonInfo> getButtons(List<WidgetButtonInfo> buttonInfos, int buttonType) {
        return buttonInfos.stream().filter(it -> it.buttonType == buttonType).collect(Collectors.toList());
    }

    public List<String> getBgImg2x2() {
        return bgImg2x2;
    }

    public List<String> getBgImg2x2Dark() {
        return bgImg2x2Dark;
    }

    public List<String> getBgImg2x4() {
        return bgImg2x4;
    }

    public List<String> getBgImg2x4Dark() {
        return bgImg2x4Dark;
    }

    public int getButtonUnifyConfiguration() {
        return buttonUnifyConfiguration;
    }

    /**
     * Getters hand out the stored list objects, not copies, so any change a caller makes is seen
     * by every other holder of this object.
     */
    public List<WidgetButtonInfo> getButtons2x2() {
        return buttons2x2;
    }

    public List<WidgetButtonInfo> getButtons2x4() {
        return buttons2x4;
    }

    public List<WidgetButtonInfo> getCardBackgroundButton() {
        return cardBackgroundButton;
    }

    public int getCardEnable() {
        return cardEnable;
    }

    public String getCategory() {
        return category;
    }

    public List<String> getCountDown() {
        return countDown;
    }

    public List<String> getCountDownUnit() {
        return countDownUnit;
    }

    public long getCountdownTimeStamp() {
        return countdownTimeStamp;
    }

    public String getDomain() {
        return domain;
    }

    public long getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getLabel() {
        return label;
    }

    public List<WidgetButtonInfo> getMainIconButton() {
        return mainIconButton;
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

    public List<WidgetButtonInfo> getSubIconButtons() {
        return subIconButtons;
    }

    public List<String> getSubTitle2x2() {
        return subTitle2x2;
    }

    public List<String> getSubTitle2x4() {
        return subTitle2x4;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public String getSubTitleColorDark() {
        return subTitleColorDark;
    }

    public int getTemplateType() {
        return templateType;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextColorDark() {
        return textColorDark;
    }

    public List<String> getTitle2x2() {
        return title2x2;
    }

    public List<String> getTitle2x4() {
        return title2x4;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleColorDark() {
        return titleColorDark;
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

    public int getUnifyConfiguration() {
        return unifyConfiguration;
    }

    public String getValidateDate() {
        return validateDate;
    }

    public List<String> getValidateTime() {
        return validateTime;
    }
}
