package app.recommend;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.zalneza.ui.adapter.FunctionListData;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's group of health services: the features of that kind, with the titles their feature details carry
 * (ScenarioEnumData), each on when the common switch and its own switch are.
 */
public class HealthServiceModel {

    @NonNull
    @WorkerThread
    public static FunctionListData getHealthServiceData() {
        FunctionListData group = new FunctionListData();
        group.setTitle("健康服务");
        List<FunctionListData.FunctionItemData> dataList = new ArrayList<>();
        boolean isCommSwitchEnabled = ServiceModelHelper.isCommSwitchEnabled();
        dataList.add(ServiceModelHelper.buildCard(isCommSwitchEnabled, "medicine", "用药提醒", "及时提醒和记录用药情况"));
        dataList.add(ServiceModelHelper.buildCard(isCommSwitchEnabled, "menstrual", "经期管理", "经期前提醒，暖心小贴士"));
        group.setItems(dataList);
        return group;
    }
}
