package com.xiaomi.ai.soulmate.common.model;

/**
 * One user action on a card shown in a widget (row of widget_user_action).
 */
public class WidgetUserAction {
    public enum Type {
        UNKNOWN, EXPOSE, EFFECT_EXPOSE, CLICK, NEXT
    }

    public enum WidgetType {
        UNKNOWN, WIDGET_4x2, WIDGET_2x2
    }

    private long id;
    private Type type;
    private String exposeId;
    private String messageId;
    private String topicName;
    private long time;
    private int offset;
    private WidgetType widgetType;
    private String screenNo;
    private String sortId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getExposeId() {
        return exposeId;
    }

    public void setExposeId(String exposeId) {
        this.exposeId = exposeId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public WidgetType getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(WidgetType widgetType) {
        this.widgetType = widgetType;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public void setScreenNo(String screenNo) {
        this.screenNo = screenNo;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }
}
