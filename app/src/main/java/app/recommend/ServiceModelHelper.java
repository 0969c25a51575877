package app.recommend;

import androidx.annotation.WorkerThread;

import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.ui.adapter.FunctionListData;

import app.zalneza.util.CtaUtil;

/**
 * What the home page's service groups share.
 */
public class ServiceModelHelper {

    /**
     * The switch every card of the home page rests on: the user's consent. Before it no feature runs, so
     * no card shows as on.
     */
    @WorkerThread
    public static boolean isCommSwitchEnabled() {
        return !CtaUtil.isCtaNeeded();
    }

    /**
     * A card of the home page for one feature, on when the common switch and the feature's own switch are.
     */
    static FunctionListData.FunctionItemData buildCard(boolean isCommSwitchEnabled, String featureKey,
                                                       String title, String subTitle) {
        FunctionListData.FunctionItemData item = new FunctionListData.FunctionItemData();
        item.title = title;
        item.subTitle = subTitle;
        item.enabled = isCommSwitchEnabled && ZalneZaFeatureManager.getInstance().isFeatureEnable(featureKey);
        item.featureKey = featureKey;
        return item;
    }
}
