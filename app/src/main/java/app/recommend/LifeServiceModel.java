package app.recommend;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.zalneza.ui.adapter.FunctionListData;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's group of life services: the features of that kind, with the titles their feature details carry
 * (ScenarioEnumData), each on when the common switch and its own switch are.
 */
public class LifeServiceModel {

    @NonNull
    @WorkerThread
    public static FunctionListData getLifeServiceData() {
        FunctionListData group = new FunctionListData();
        group.setTitle("生活服务");
        List<FunctionListData.FunctionItemData> dataList = new ArrayList<>();
        boolean isCommSwitchEnabled = ServiceModelHelper.isCommSwitchEnabled();
        dataList.add(ServiceModelHelper.buildCard(isCommSwitchEnabled, "weather", "异常天气", "天气变化，及时提醒"));
        dataList.add(ServiceModelHelper.buildCard(isCommSwitchEnabled, "iot", "智能家居", "根据使用场景和设备状态提供智能家居操作建议"));
        dataList.add(ServiceModelHelper.buildCard(isCommSwitchEnabled, "takeout", "订餐提醒", "学习订餐习惯，提前预定午餐、晚餐、下午茶"));
        dataList.add(ServiceModelHelper.buildCard(isCommSwitchEnabled, "food", "食品保质期", "食物过期前提醒，及时享用不浪费"));
        dataList.add(ServiceModelHelper.buildCard(isCommSwitchEnabled, "predict", "快捷扫码", "学习使用习惯，帮你快捷扫码"));
        group.setItems(dataList);
        return group;
    }
}
