/*
 * Builds the list of service groups for a function list on the shared background executor and
 * hands it to an optional callback. collectServices appends the travel, work and study, life,
 * health and content groups in that fixed order, then a default entry. It calls onSuccess from
 * inside the submitted task.
 */
package app.recommend

import app.callback.DataCallback
import com.xiaomi.zalneza.ui.adapter.FunctionListData
import executor.BackgroundExecutor

object ServiceListLoader {
    private fun collectServices(callback: DataCallback<List<FunctionListData>>?) {
        val result: MutableList<FunctionListData> = ArrayList()
        // 1. 出行推荐
        val travelData: FunctionListData = TravelRecommendService.buildTravelServiceGroup()
        result.add(travelData)
        // 2. 工作学习拓展推荐
        val workData: FunctionListData = WorkRecommendService.buildWorkStudyGroup()
        result.add(workData)
        // 3. 生活服务拓展
        val lifeData: FunctionListData = LifeServiceModel.getLifeServiceData()
        result.add(lifeData)
        // 4. 健康服务拓展
        val healthData: FunctionListData = HealthServiceModel.getHealthServiceData()
        result.add(healthData)
        // 5. 内容服务拓展
        val contentData: FunctionListData = ContentServiceModel.getContentServiceData()
        result.add(contentData)
        // 6. 默认
        result.add(createDefaultData())
        // With a null callback the list is built and then discarded. An exception from any group
        // builder ends the task before this line, so the callback never fires.
        callback?.onSuccess(result)
    }

    /**
     * The default entry sets only layoutType, to 2, and leaves every other field at its
     * constructor value.
     */
    private fun createDefaultData(): FunctionListData {
        val data = FunctionListData()
        data.layoutType = 2
        return data
    }

    fun loadServiceData(callback: DataCallback<List<FunctionListData>>?) {
        BackgroundExecutor.getInstance().getExecutor().execute { collectServices(callback) }
    }
}
