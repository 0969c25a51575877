package app.recommend;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.zalneza.ui.adapter.FunctionListData;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's group of content services: the features of that kind, with the titles their feature details carry
 * (ScenarioEnumData), each on when the common switch and its own switch are.
 */
public class ContentServiceModel {

    @NonNull
    @WorkerThread
    public static FunctionListData getContentServiceData() {
        FunctionListData group = new FunctionListData();
        group.setTitle("内容服务");
        List<FunctionListData.FunctionItemData> dataList = new ArrayList<>();
        boolean isCommSwitchEnabled = ServiceModelHelper.isCommSwitchEnabled();
        dataList.add(ServiceModelHelper.buildCard(isCommSwitchEnabled, "solar_terms", "节日节气", "在重要的节日和节气奉上祝福"));
        dataList.add(ServiceModelHelper.buildCard(isCommSwitchEnabled, "journalism", "新闻热榜", "为你提供新闻热榜内容"));
        dataList.add(ServiceModelHelper.buildCard(isCommSwitchEnabled, "dailyCompany", "每日陪伴", "早安、晚安，贴心陪伴"));
        group.setItems(dataList);
        return group;
    }
}
