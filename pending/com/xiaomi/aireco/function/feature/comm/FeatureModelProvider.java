/*
 * Connects feature screens to feature state through one shared instance. The enable flag and the
 * account login state are read inside a task posted to a worker thread and returned through a
 * callback, while enable changes and permission completion store widget high scores and forward to
 * ScenarioFeatureUtils.
 */
package com.xiaomi.aireco.function.feature.comm;

import android.text.TextUtils;

import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.aireco.util.callback.IGetDataCallback;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import com.xiaomi.aireco.utils.AccountUtil;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.aireco.utils.ScenarioFeatureUtils;
import com.xiaomi.aireco.widget.TempHighScoreTargetType;
import com.xiaomi.aireco.widget.WidgetEducationalCloseLoopUtil;
import com.xiaomi.aireco.widget.WidgetTempHighScoreUtil;

/**
 * feature 数据提供类
 */
public class FeatureModelProvider {
    private FeatureModelProvider() {
    }

    private static class SingletonHolder {
        private static FeatureModelProvider INSTANCE = new FeatureModelProvider();
    }

    public static FeatureModelProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 查询复杂开关的状态
     *
     * @param topicName： topic名称
     * @param callback：    回调函数
     */
    public void queryFeatureEnableFlag(String topicName, IGetDataCallback<Boolean> callback) {
        // The lookup runs in the posted task and the callback is called from that task, not from
        // the caller. A null callback drops the result, and a key with no stored row is reported
        // as false.
        ThreadUtil.postOnWorkThread(() -> {
            try {
                boolean isEnable = ZalneZaFeatureManager.getInstance().isFeatureEnable(topicName);
                if (null != callback) {
                    callback.onSuccess(isEnable);
                }
            } catch (Exception e) {
                if (null != callback) {
                    // An exception with an empty message is reported with a fixed text, so the
                    // error passed on never carries an empty message.
                    if (TextUtils.isEmpty(e.getMessage())) {
                        callback.onError(new ErrorResult("exception msg empty"));
                    } else {
                        callback.onError(new ErrorResult(e.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * 检查设备是否已登录小米账号
     *
     * @param callback： 回调函数，true  已登录，false 未登录
     */
    public void checkMiAccountLoginState(IGetDataCallback<Boolean> callback) {
        ThreadUtil.postOnWorkThread(() -> {
            AccountUtil.isValidMiAccount(ContextUtil.getContext());
            try {
                // An exception thrown by this check is turned into onError in the same way as in
                // queryFeatureEnableFlag.
                Boolean result = AccountUtil.isValidMiAccount(ContextUtil.getContext());
                if (null != callback) {
                    callback.onSuccess(result);
                }
            } catch (Exception e) {
                if (null != callback) {
                    if (TextUtils.isEmpty(e.getMessage())) {
                        callback.onError(new ErrorResult("exception msg empty"));
                    } else {
                        callback.onError(new ErrorResult(e.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * 处理feature开关变化的点击事件
     *
     * @param topicName： boardCard topic name
     * @param isChecked： 开关状态，true，开，false  关
     * @param pageName：  点击的页面名称
     */
    public void setFeatureEnable(String topicName, boolean isChecked, String pageName) {
        Logger.info("FeatureModelProvider", "setFeatureEnable featureKey["
                + topicName + "], enable = " + isChecked + ", pageName = " + pageName);
        // Only switching a feature on sets a temporary high score of 75; switching it off leaves
        // scores alone before the event is forwarded.
        if (isChecked) {
            WidgetTempHighScoreUtil.setTempHighScore(TempHighScoreTargetType.feature, topicName, 75);
        }
        ScenarioFeatureUtils.INSTANCE.setFeatureEnableEvent(topicName, isChecked, pageName);
    }

    /**
     * 保存权限完成数据，按传入的分数设置临时高分并刷新小部件
     *
     * @param topicName： boardCard topic name
     * @param score：     分数
     */
    public void checkFeatureStatus(String topicName, int score) {
        // Saves the completion, stores the given score, then refreshes the widget last, after both
        // are stored.
        WidgetEducationalCloseLoopUtil.INSTANCE.savePermissionCompleteData(topicName);
        WidgetTempHighScoreUtil.setTempHighScore(TempHighScoreTargetType.feature, topicName, score);
        ScenarioFeatureUtils.INSTANCE.refreshWidget();
    }
}
