/*
 * Maps one widget button row from a JDBC ResultSet into a public-field object, splitting the
 * comma-separated icon URL, text, sub text and dark icon URL columns into string lists via
 * parseString2List. The shared rowMapper instance is handed to DAO queries as the RowConverter.
 * Each convert call builds a fresh object, so rowMapper itself never holds row data.
 * WidgetEarmarkedInfo later sorts these objects into groups by buttonType.
 */
package com.xiaomi.ai.houyi.lingxi.model.widget;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dbproxy.RowConverter;

public class WidgetButtonInfo implements RowConverter<WidgetButtonInfo> {
    private static final Logger LOGGER = LoggerFactory.getLogger(WidgetButtonInfo.class);
    /**
     * Shared instance handed to DAO queries as the RowConverter. convert writes only to the new
     * object it creates, so this instance keeps its constructor defaults.
     */
    public static final WidgetButtonInfo rowMapper = new WidgetButtonInfo();

    public long id;
    public long widgetId;
    /**
     * Raw string forms. convert never sets iconUrlStr, textStr, subTextStr or iconUrlDarkStr, so
     * only the full constructor fills them.
     */
    public String iconUrlStr;
    public String iconColor;
    public String textStr;
    public String subTextStr;
    public String textColor;
    public String backgroundColor;
    public int jumpType;
    public String jumpInfo;
    public int buttonType;
    public String iconUrlDarkStr;
    public String iconColorDark;
    public String textColorDark;
    public String backgroundColorDark;

    /**
     * List forms of the comma-separated columns. Only convert sets them, and the full constructor
     * leaves them null.
     */
    public List<String> iconUrl;
    public List<String> iconUrlDark;
    public List<String> text;
    public List<String> subText;

    /**
     * Package-private. Leaves iconUrlStr, iconColor, textStr, subTextStr, iconUrlDarkStr and all
     * four lists null, and sets the other strings to empty.
     */
    WidgetButtonInfo() {
        this.id = 0;
        this.widgetId = 0;
        this.textColor = "";
        this.backgroundColor = "";
        this.jumpType = 0;
        this.jumpInfo = "";
        this.buttonType = 0;
        this.iconColorDark = "";
        this.textColorDark = "";
        this.backgroundColorDark = "";
    }

    /**
     * Argument order puts iconColor before iconUrlStr, unlike the field order. Both are Strings,
     * so a swapped call still compiles.
     */
    public WidgetButtonInfo(long id, long widgetId, String iconColor, String iconUrlStr, String textStr,
                            String subTextStr, String textColor, String backgroundColor,
                            int jumpType, String jumpInfo, int buttonType,
                            String iconUrlDarkStr, String iconColorDark, String textColorDark, String backgroundColorDark) {
        this.id = id;
        this.widgetId = widgetId;
        this.iconColor = iconColor;
        this.iconUrlStr = iconUrlStr;
        this.textStr = textStr;
        this.subTextStr = subTextStr;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.jumpType = jumpType;
        this.jumpInfo = jumpInfo;
        this.iconUrlDarkStr = iconUrlDarkStr;
        this.iconColorDark = iconColorDark;
        this.textColorDark = textColorDark;
        this.backgroundColorDark = backgroundColorDark;
        this.buttonType = buttonType;
    }

    @Override
    public WidgetButtonInfo convert(Class<WidgetButtonInfo> klass, ResultSet rs) throws SQLException {
        WidgetButtonInfo widgetButtonInfo = new WidgetButtonInfo();
        widgetButtonInfo.id = rs.getLong("id");
        widgetButtonInfo.widgetId = rs.getLong("widget_id");
        widgetButtonInfo.iconUrl = parseString2List(rs.getString("icon_url"));
        widgetButtonInfo.text = parseString2List(rs.getString("text"));
        widgetButtonInfo.subText = parseString2List(rs.getString("sub_text"));
        widgetButtonInfo.textColor = rs.getString("text_color");
        widgetButtonInfo.iconColor = rs.getString("icon_color");
        widgetButtonInfo.backgroundColor = rs.getString("background_color");
        widgetButtonInfo.jumpType = rs.getInt("jump_type");
        widgetButtonInfo.jumpInfo = rs.getString("jump_info");
        widgetButtonInfo.buttonType = rs.getInt("button_type");
        widgetButtonInfo.iconUrlDark = parseString2List(rs.getString("icon_url_dark"));
        widgetButtonInfo.iconColorDark = rs.getString("icon_color_dark");
        widgetButtonInfo.textColorDark = rs.getString("text_color_dark");
        widgetButtonInfo.backgroundColorDark = rs.getString("background_color_dark");
        return widgetButtonInfo;
    }

    /**
     * Splits on every comma, and String.split drops trailing empty pieces, so "a,,b," gives [a,
     * "", b]. An empty string gives a one-element list holding "". A null input throws inside the
     * try, is logged, and yields a new empty list. A successful result is a fixed-size
     * Arrays.asList view, so add or remove on it throws UnsupportedOperationException.
     */
    public static List<String> parseString2List(String commaSeparated) {
        try {
            return Arrays.asList(commaSeparated.split(","));
        } catch (Exception e) {
            LOGGER.error("parseString2List error", e);
            return new ArrayList<>();
        }
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundColorDark() {
        return backgroundColorDark;
    }

    public int getButtonType() {
        return buttonType;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getIconColorDark() {
        return iconColorDark;
    }

    public List<String> getIconUrl() {
        return iconUrl;
    }

    public List<String> getIconUrlDark() {
        return iconUrlDark;
    }

    public String getIconUrlDarkStr() {
        return iconUrlDarkStr;
    }

    public String getIconUrlStr() {
        return iconUrlStr;
    }

    public long getId() {
        return id;
    }

    public String getJumpInfo() {
        return jumpInfo;
    }

    public int getJumpType() {
        return jumpType;
    }

    public List<String> getSubText() {
        return subText;
    }

    public String getSubTextStr() {
        return subTextStr;
    }

    public List<String> getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextColorDark() {
        return textColorDark;
    }

    public String getTextStr() {
        return textStr;
    }

    public long getWidgetId() {
        return widgetId;
    }
}
