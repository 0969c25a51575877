/*
 * Picks the widget builder for a display message by asking a fixed, ordered list of builder
 * factories whether they handle it. handleMessage calls getHandleFactory, which returns the first
 * factory in registration order that accepts the record, and then asks that factory to create the
 * builder. When no factory accepts the record, or the chosen factory returns no builder, the
 * failure is logged with the record's id, topic and trace id, it is reported through
 * CommonExceptionReporter, and null is returned.
 */
package com.xiaomi.zalneza.widgets

import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.CommonExceptionReporter
import com.xiaomi.zalneza.widgets.boarding.ValreRioBuilderFactory
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.countdown.CountDownDayBuilderFactory
import com.xiaomi.zalneza.widgets.countdown.CountDownWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.expand.CTAWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.expand.DefaultWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.expand.NewUserGuideWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.expand.PictureWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.expand.PrivacyUpdateGuideWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.food.FoodEducationWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.food.FoodWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.iot.IOTWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.journalism.JournalismWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.medicine.MedicinePromptWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.medicine.MedicineWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.menstrual.MenstrualGuideWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.metro_code.MetroEducationWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.metro_code.MetroWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.park_asst.MiteTroGetOffReminderWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.park_asst.MiteTroReminderWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.scan.ScanCodeWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.schedule.ParticularScheduleWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.schedule.ScheduleReminderWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.sleep.SleepWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.takeout.TakeoutWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.traffic_control.RestrictDrivingWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.travel.TravelEducationWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.travel.TravelSceneWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.weather.WeatherWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.workAttendance.AttendanceWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.workAttendance.WorkAttendanceGuideBuilderFactory

object WidgetFactory {
    /**
     * The list is filled once when the object is first used and is not changed afterwards by code
     * here; order matters because the first match wins.
     */
    private val factories: ArrayList<IWidgetBuilderFactory> = ArrayList()

    /**
     * Registration order is the priority order: a factory placed earlier takes any message that a
     * later one would also accept, so moving or inserting an entry can change which widget a
     * message gets. DefaultWidgetBuilderFactory is not last, so the factories after it are reached
     * only for messages it declines.
     */
    init {
        factories.add(MetroWidgetBuilderFactory())
        factories.add(PictureWidgetBuilderFactory())
        factories.add(CountDownWidgetBuilderFactory())
        factories.add(SleepWidgetBuilderFactory())
        factories.add(IOTWidgetBuilderFactory())
        factories.add(TravelSceneWidgetBuilderFactory())
        factories.add(ScheduleReminderWidgetBuilderFactory())
        factories.add(ScanCodeWidgetBuilderFactory())
        factories.add(WeatherWidgetBuilderFactory())
        factories.add(JournalismWidgetBuilderFactory())
        factories.add(ParticularScheduleWidgetBuilderFactory())
        factories.add(TakeoutWidgetBuilderFactory())
        factories.add(NewUserGuideWidgetBuilderFactory())
        factories.add(TravelEducationWidgetBuilderFactory())
        factories.add(MetroEducationWidgetBuilderFactory())
        factories.add(MedicineWidgetBuilderFactory())
        factories.add(MedicinePromptWidgetBuilderFactory())
        factories.add(WorkAttendanceGuideBuilderFactory())
        factories.add(CountDownDayBuilderFactory())
        factories.add(CTAWidgetBuilderFactory())
        factories.add(DefaultWidgetBuilderFactory())
        factories.add(MenstrualGuideWidgetBuilderFactory())
        factories.add(PrivacyUpdateGuideWidgetBuilderFactory())
        factories.add(AttendanceWidgetBuilderFactory())
        factories.add(FoodWidgetBuilderFactory())
        factories.add(FoodEducationWidgetBuilderFactory())
        factories.add(MiteTroReminderWidgetBuilderFactory())
        factories.add(MiteTroGetOffReminderWidgetBuilderFactory())
        factories.add(RestrictDrivingWidgetBuilderFactory())
        factories.add(ValreRioBuilderFactory())
    }

    fun handleMessage(displayMessageRecord: DisplayMessageRecord): IWidgetBuilderFactory.IWidgetBuilder? {
        val handleFactory = getHandleFactory(displayMessageRecord)
        // A null factory and a null builder both fall to the same failure path below; if the first
        // matching factory returns null, there is no fallback to the next one.
        val ret: IWidgetBuilderFactory.IWidgetBuilder? = handleFactory?.createBuilder(displayMessageRecord)
        return ret?.let {
            ret
        } ?: run {
            Logger.warn(
                "ZalneZaEngine_WidgetFactory",
                "invalid message,no widget build could handle id=" + displayMessageRecord.getId() + ",topic=" + displayMessageRecord.getTopicName()
                        + ",traceId=" + displayMessageRecord.getTraceId()
            )
            // Each unhandled message is reported as an exception event, so a message type with no
            // factory shows up in reporting as well as in the logs.
            CommonExceptionReporter.reportException(
                "invalid_message_type",
                "WidgetFactory handleMessage result == null",
                displayMessageRecord.getId(),
                displayMessageRecord.getTopicName(),
                displayMessageRecord.getTraceId()
            )
            // This return leaves handleMessage directly; callers must handle a null builder.
            return null
        }
    }

    fun getHandleFactory(displayMessageRecord: DisplayMessageRecord): IWidgetBuilderFactory? {
        for (builder in factories) {
            // The loop stops at the first factory whose handleMessage returns true, so the checks
            // of later factories do not run.
            if (builder.handleMessage(displayMessageRecord)) {
                return builder
            }
        }
        return null
    }
}
