/*
 * Carries a page id, title and URL as a tracking event under pageInfoTip, with no timestamp or
 * duration.
 */
package app.onetrack2;

import app.config2.TrackKeys;

import java.util.HashMap;
import java.util.Map;

public class OneTrackPageInfoEvent implements OneTrackEvent {
    private String pageId = "";
    private String pageTitle = "";
    private String pageUrl = "";

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.pageInfoTip;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        // Values go in as set, without the null-to-empty guard the other events use, so a null
        // passed to a setter reaches the map as null.
        Map<String, Object> param = new HashMap<>();
        param.put(TrackKeys.status, pageId);
        param.put(TrackKeys.result, pageTitle);
        param.put(TrackKeys.reason, pageUrl);
        return param;
    }

}
