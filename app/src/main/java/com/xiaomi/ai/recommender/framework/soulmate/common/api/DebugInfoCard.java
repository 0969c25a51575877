package com.xiaomi.ai.recommender.framework.soulmate.common.api;

/**
 * One card of the engine's debug screens: a title (a label or module name) and its detail text.
 */
public class DebugInfoCard {

    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
