package app.widget

import zalneza.card.CardMessage
import zalneza.widgets.metro.MetroWidgetBuilderFactory
import app.attendance.AttendanceWidgetFactory
import app.attendance.WorkAttendanceWidgetProvider
import app.lanvino.ExperienceWidgetProvider
import app.lanvino.InfoWidgetProvider
import app.lanvino.PictureWidgetBuilder
import app.lanvino.PrivacyUpgradeWidget
import app.mitetro.widget.MiteTroWidget
import app.mitetro.widget.ParkEducationWidgetBuilder
import app.mitetro.widget.ParkGetOffReminderWidget
import app.config2.ErrorReporter
import app.iot.IotWidgetBuilder
import app.widget.anniversary.AnniversaryWidgetStyle
import app.widget.countdown.CountdownWidget
import app.widget.countdown.EducationCountDownWidgetBuilder
import app.widget.flag.EducationWidgetProvider
import app.widget.flag.FlagWidgetFactory
import app.widget.medicine.MedicineEducationWidgetFactory
import app.widget.medicine.MedicinePromptWidgetFactory
import app.widget.medicine.MedicineWidgetFactory
import app.widget.news.JournalismWidgetBuilder
import widget.takeout.TakeoutWidgetBuilder
import com.xiaomi.zalneza.widgets.travel.TravelEducationWidgetBuilder
import app.widgets.schedule.ParticularScheduleWidgetFactory
import app.widget.countdown.CountDownWidgetBuilder
import app.menstrual.widget.MenstrualGuideWidget2x4
import app.lanvino.NewUserGuideWidgetFactory
import app.widgets.schedule.ScheduleReminderWidgetBuilderFactory
import zalneza.widgets.metro.SubwayEducationWidget
import app.widgets.schedule.ScheduleEducationCard
import app.widget2.SleepWidgetBuilder
import com.xiaomi.zalneza.widgets.boarding.ValreRioBuilderFactory
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
// the scan/pay code card's only builder (app.widget.pb.PbWidgetBuilderFactory is in no file)
import com.xiaomi.zalneza.widgets.scan.ScanCodeWidgetBuilderFactory as PbWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.travel.TravelSceneBuilder
import com.xiaomi.zalneza.widgets.traffic_control.RestrictDrivingEducationWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.traffic_control.RestrictDrivingWidgetBuilderFactory
import food.widget.FoodEducationWidgetFactory
import food.widget.FoodWidgetBuilderFactory
import app.util.Logger
import weather.WeatherWidgetFactory

object WidgetFactory {
    // 按注册顺序匹配，第一个能处理该消息的 builder 生效
    private val builders: MutableList<BaseWidgetBuilder> = ArrayList()

    /**
     * The list is filled only here, once, when the object is first used. No code shown adds to it
     * later.
     */
    init {

        // A builder only takes effect for messages that no earlier builder accepts. A new builder
        // whose canHandle overlaps an earlier one must be inserted before it.
        builders.add(MetroWidgetBuilderFactory())
        builders.add(PictureWidgetBuilder())
        builders.add(AnniversaryWidgetStyle())
        builders.add(ScheduleEducationCard())
        builders.add(MedicineEducationWidgetFactory())
        builders.add(EducationCountDownWidgetBuilder())
        builders.add(CountdownWidget())
        builders.add(SleepWidgetBuilder())
        builders.add(IotWidgetBuilder())
        builders.add(TravelSceneBuilder())
        builders.add(ScheduleReminderWidgetBuilderFactory())
        builders.add(PbWidgetBuilderFactory())
        builders.add(WeatherWidgetFactory())
        builders.add(JournalismWidgetBuilder())
        builders.add(ParticularScheduleWidgetFactory())
        builders.add(TakeoutWidgetBuilder())
        builders.add(NewUserGuideWidgetFactory())
        builders.add(TravelEducationWidgetBuilder())
        builders.add(SubwayEducationWidget())
        builders.add(MedicineWidgetFactory())
        builders.add(MedicinePromptWidgetFactory())
        builders.add(WorkAttendanceWidgetProvider())
        builders.add(CountDownWidgetBuilder())
        builders.add(ExperienceWidgetProvider())
        builders.add(InfoWidgetProvider())
        builders.add(MenstrualGuideWidget2x4())
        builders.add(PrivacyUpgradeWidget())
        builders.add(AttendanceWidgetFactory())

        // The regular food builder is checked before the food education builder, so a message both
        // accept gets the regular card.
        builders.add(FoodWidgetBuilderFactory())
        builders.add(FoodEducationWidgetFactory())

        builders.add(MiteTroWidget())
        builders.add(ParkGetOffReminderWidget())

        // 限行教育卡片
        builders.add(RestrictDrivingEducationWidgetBuilderFactory())
        // 限行卡片
        builders.add(RestrictDrivingWidgetBuilderFactory())
        // 登机提醒卡片
        builders.add(ValreRioBuilderFactory())
        builders.add(ParkEducationWidgetBuilder())
        builders.add(FlagWidgetFactory())
        builders.add(EducationWidgetProvider())
    }

    fun createWidget(displayMessageRecord: CardMessage): BaseWidgetBuilder.RemoteViewBuilder? {
        val builder = findBuilder(displayMessageRecord)
        // Null either when no builder matches or when the first matching builder returns null.
        // Later builders are never tried. Both cases are logged and reported.
        val remoteViewBuilder = builder?.createViewBuilder(displayMessageRecord)
        if (remoteViewBuilder == null) {
            Logger.warn(
                "ZalneZaEngine_WidgetFactory",
                "invalid message," + "no widget build could handle id=" + displayMessageRecord.defaultName + ",topic=" + displayMessageRecord.category + ",traceId=" + displayMessageRecord.traceId2
            )
            ErrorReporter.reportError(
                "invalid_message_type",
                "WidgetFactory handleMessage result == null", displayMessageRecord.defaultName,
                displayMessageRecord.category, displayMessageRecord.traceId2
            )
        }
        return remoteViewBuilder
    }

    /**
     * Linear scan in registration order. It returns the first builder whose canHandle is true, or
     * null when none accepts.
     */
    fun findBuilder(displayMessageRecord: CardMessage): BaseWidgetBuilder? {
        for (builder in builders) {
            if (builder.canHandle(displayMessageRecord)) {
                return builder
            }
        }
        return null
    }
}
