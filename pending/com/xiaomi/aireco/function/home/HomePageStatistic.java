/*
 * Sends tracking events for the home settings page through one shared instance. Tracking a click
 * on adding a widget also opens the widget page. Both exposure overloads end in a single exposure
 * event keyed by a page name.
 */
package com.xiaomi.aireco.function.home;

import com.xiaomi.aireco.main.R;
import app.config2.TrackEvents;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassSettingClick;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassSettingExposure;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.aireco.utils.QuerywidgetIsInstallUtils;

/**
 * 首页埋点
 */
public class HomePageStatistic {

    private HomePageStatistic() {
    }

    public static HomePageStatistic getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 点击添加小部件
     */
    public void executeAddWidget() {
        EntityClassSettingClick entity = new EntityClassSettingClick();
        entity.setPage_name(OtConstants.VALUE_SETTING_NAME);
        entity.setClick_content(ContextUtil.getContext().getString(R.string.add_widget));
        entity.setType(OtConstants.VALUE_SETTING_TYPE_BUTTON);
        TrackEvents.trackClick(entity);
        // The click is tracked before navigation, so it is recorded even if opening the page
        // fails.
        QuerywidgetIsInstallUtils.startAppWidgetPage(ContextUtil.getContext(),
                ContextUtil.getContext().getString(R.string.open_widget_shopping_page_from_value));
    }

    /**
     * 设置曝光
     *
     * @param openPrivacyPage true 隐私管理页 false 编辑
     */
    public void settingExposure(boolean openPrivacyPage) {
        // true maps to the privacy manager page name and false to the edit button name; the call
        // then goes to the String overload.
        settingExposure(openPrivacyPage ? OtConstants.VALUE_PRIVACY_MANAGER_PAGE
                : OtConstants.VALUE_BUTTON_EDIT);
    }

    /**
     * 设置曝光
     */
    public void settingExposure(String pageName) {
        TrackEvents.trackExposeEvent(new EntityClassSettingExposure(OtConstants.VALUE_SETTING_NAME, pageName));
    }

    /**
     * INSTANCE is created when this holder class is first initialized, on the first getInstance
     * call. JVM class initialization runs only once, so only one instance is created.
     */
    private static class SingletonHolder {
        private static HomePageStatistic INSTANCE = new HomePageStatistic();
    }
}
