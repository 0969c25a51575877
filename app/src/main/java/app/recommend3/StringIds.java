package app.recommend3;

import com.xiaomi.zalneza.R;

/**
 * String ids: the names their callers use, each pointing at the app's R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int cityMetroName = R.string.cityMetroName;
    public static final int comingDaysFormat = R.string.comingDaysFormat;
    public static final int company = R.string.company;
    public static final int defaultCardSubTitle = R.string.defaultCardSubTitle;
    public static final int defaultCardTitle = R.string.defaultCardTitle;
    public static final int endPark = R.string.endPark;
    public static final int endPark2x2 = R.string.endPark2x2;
    public static final int featureCompletedTip = R.string.featureCompletedTip;
    public static final int fetchingPosition = R.string.fetchingPosition;
    public static final int fetchPosition = R.string.fetchPosition;
    public static final int findCar2x2 = R.string.findCar2x2;
    public static final int findCar2x4 = R.string.findCar2x4;
    public static final int getOffReminder = R.string.getOffReminder;
    public static final int getOffReminderDone2x2 = R.string.getOffReminderDone2x2;
    public static final int getOffReminderDone2x4 = R.string.getOffReminderDone2x4;
    public static final int getOffReminderEmpty = R.string.getOffReminderEmpty;
    public static final int getOffReminderUndone2x4 = R.string.getOffReminderUndone2x4;
    public static final int gpsDisabled = R.string.gpsDisabled;
    public static final int gpsDisabledTip2x2 = R.string.gpsDisabledTip2x2;
    public static final int gpsDisabledTip2x4 = R.string.gpsDisabledTip2x4;
    public static final int historyDayFormat = R.string.historyDayFormat;
    public static final int home = R.string.home;
    public static final int installButtonText = R.string.installButtonText;
    public static final int installHealthText = R.string.installHealthText;
    public static final int introductionButtonText = R.string.introductionButtonText;
    public static final int locationDisabledTip2x2 = R.string.locationDisabledTip2x2;
    public static final int locationDisabledTip2x4 = R.string.locationDisabledTip2x4;
    public static final int locationPermissionDenied = R.string.locationPermissionDenied;
    public static final int noMoreMessage = R.string.noMoreMessage;
    public static final int openHealthText = R.string.openHealthText;
    public static final int parkEnded = R.string.parkEnded;
    public static final int parkJustStarted = R.string.parkJustStarted;
    public static final int photoRecordHint2x2 = R.string.photoRecordHint2x2;
    public static final int photoRecordHint2x4 = R.string.photoRecordHint2x4;
    public static final int predictButtonText = R.string.predictButtonText;
    public static final int predictDayFormat = R.string.predictDayFormat;
    public static final int remainDaysHoursLong = R.string.remainDaysHoursLong;
    public static final int remainDaysHoursShort = R.string.remainDaysHoursShort;
    public static final int remainDaysLong = R.string.remainDaysLong;
    public static final int remainDaysShort = R.string.remainDaysShort;
    public static final int remainHoursLong = R.string.remainHoursLong;
    public static final int remainHoursMinutesLong = R.string.remainHoursMinutesLong;
    public static final int remainHoursMinutesShort = R.string.remainHoursMinutesShort;
    public static final int remainHoursShort = R.string.remainHoursShort;
    public static final int remainMinutesLong = R.string.remainMinutesLong;
    public static final int remainMinutesShort = R.string.remainMinutesShort;
    public static final int reminderPhotoRecord2x4 = R.string.reminderPhotoRecord2x4;
    public static final int reminderVoiceRecord2x4 = R.string.reminderVoiceRecord2x4;
    public static final int scheduleEmpty = R.string.scheduleEmpty;
    public static final int scheduleEmpty2x2 = R.string.scheduleEmpty2x2;
    public static final int seePhoto = R.string.seePhoto;
    public static final int startPhotoRecord2x2 = R.string.startPhotoRecord2x2;
    public static final int startPhotoRecord2x4 = R.string.startPhotoRecord2x4;
    public static final int startVoiceRecord2x2 = R.string.startVoiceRecord2x2;
    public static final int startVoiceRecord2x4 = R.string.startVoiceRecord2x4;
    public static final int subTitleFormat2x2 = R.string.subTitleFormat2x2;
    public static final int subTitleFormat2x4 = R.string.subTitleFormat2x4;
    public static final int subTitleRangeFormat = R.string.subTitleRangeFormat;
    public static final int subTitleStartFormat = R.string.subTitleStartFormat;
    public static final int voiceEdit = R.string.voiceEdit;
}
