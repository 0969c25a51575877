package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import annotation.DefaultEnumValue;

/**
 * Holds the value and payload types of the Template namespace. Optional fields are Optional
 * and start empty, so their getters return an empty value, not null. A setter fills the field, and
 * no method shown ever clears it back to empty.
 */
public class Template {

    /**
     * Both alignments start empty through their field initializers, and either may be set without
     * the other.
     */
    public static class Align {
        private Optional<String> h_align = Optional.empty();
        private Optional<String> v_align = Optional.empty();

        public Optional<String> getHAlign() {
            return this.h_align;
        }

        public Optional<String> getVAlign() {
            return this.v_align;
        }

        public Align setHAlign(String Value) {
            this.h_align = Optional.of(Value);
            return this;
        }

        public Align setVAlign(String Value) {
            this.v_align = Optional.of(Value);
            return this;
        }
    }

    public static class AdsAttachment {
        @Required
        private Image image;
        @Required
        private Launcher img_launcher;
        @Required
        private String tag;

        public AdsAttachment(Image image, Launcher img_launcher, String tag) {
            this.image = image;
            this.img_launcher = img_launcher;
            this.tag = tag;
        }

        /**
         * Leaves image, img_launcher and tag null until their setters are called.
         */
        public AdsAttachment() {
        }

        @Required
        public Image getImage() {
            return this.image;
        }

        @Required
        public Launcher getImgLauncher() {
            return this.img_launcher;
        }

        @Required
        public String getTag() {
            return this.tag;
        }

        @Required
        public AdsAttachment setImage(Image image) {
            this.image = image;
            return this;
        }

        @Required
        public AdsAttachment setImgLauncher(Launcher img_launcher) {
            this.img_launcher = img_launcher;
            return this;
        }

        @Required
        public AdsAttachment setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }

    /**
     * Registered under the name "AncientPoem" in the namespace "Template", which is the name of
     * the enclosing class.
     */
    @NamespaceName(name = "AncientPoem", namespace = "Template")
    @Deprecated
    public static class AncientPoem implements InstructionPayload {
        @Required
        private List<AncientPoemData> poems;

        public AncientPoem(List<AncientPoemData> poems) {
            // The list is stored as given, not copied here, so later changes the caller makes to
            // it show through getPoems.
            this.poems = poems;
        }

        public AncientPoem() {
        }

        @Required
        public List<AncientPoemData> getPoems() {
            return this.poems;
        }

        @Required
        public AncientPoem setPoems(List<AncientPoemData> poems) {
            this.poems = poems;
            return this;
        }
    }

    public static class AncientPoemData {
        @Required
        private String name;
        @Required
        private List<String> authors;
        @Required
        private String verse;
        private Optional<String> meaning;
        @Required
        private String audio_id;
        @Required
        private String dynasty;

        /**
         * meaning is not a constructor argument. It stays empty until setMeaning is called.
         */
        public AncientPoemData(String name, List<String> authors, String verse, String audio_id, String dynasty) {
            // meaning has no field initializer, so every constructor has to set it to empty. A
            // constructor that skips this makes getMeaning return null.
            this.meaning = Optional.empty();
            this.name = name;
            this.authors = authors;
            this.verse = verse;
            this.audio_id = audio_id;
            this.dynasty = dynasty;
        }

        public AncientPoemData() {
            this.meaning = Optional.empty();
        }

        @Required
        public String getAudioId() {
            return this.audio_id;
        }

        @Required
        public List<String> getAuthors() {
            return this.authors;
        }

        @Required
        public String getDynasty() {
            return this.dynasty;
        }

        public Optional<String> getMeaning() {
            return this.meaning;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public String getVerse() {
            return this.verse;
        }

        @Required
        public AncientPoemData setAudioId(String audio_id) {
            this.audio_id = audio_id;
            return this;
        }

        @Required
        public AncientPoemData setAuthors(List<String> authors) {
            this.authors = authors;
            return this;
        }

        @Required
        public AncientPoemData setDynasty(String dynasty) {
            this.dynasty = dynasty;
            return this;
        }

        public AncientPoemData setMeaning(String Value) {
            this.meaning = Optional.of(Value);
            return this;
        }

        @Required
        public AncientPoemData setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public AncientPoemData setVerse(String verse) {
            this.verse = verse;
            return this;
        }
    }

    /**
     * Alarm payload. operation and items are the required parts; everything else starts empty.
     */
    @NamespaceName(name = "Alarm", namespace = "Template")
    public static class Alarm implements InstructionPayload {
        @Required
        private AlarmOperation operation;
        @Deprecated
        private Optional<Image> icon = Optional.empty();
        @Required
        private List<AlarmItem> items;
        private Optional<Launcher> launcher;
        private Optional<Image> skill_icon;
        private Optional<DisplayCommon> display;

        public Alarm(AlarmOperation operation, List<AlarmItem> items) {
            this.icon = Optional.empty();
            // launcher, skill_icon and display have no field initializer, so both constructors set
            // them to empty. icon already starts empty from its initializer.
            this.launcher = Optional.empty();
            this.skill_icon = Optional.empty();
            this.display = Optional.empty();
            this.operation = operation;
            this.items = items;
        }

        /**
         * Leaves operation and items null until their setters are called.
         */
        public Alarm() {
            this.icon = Optional.empty();
            this.launcher = Optional.empty();
            this.skill_icon = Optional.empty();
            this.display = Optional.empty();
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        @Deprecated
        public Optional<Image> getIcon() {
            return this.icon;
        }

        @Required
        public List<AlarmItem> getItems() {
            return this.items;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public AlarmOperation getOperation() {
            return this.operation;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Alarm setDisplay(DisplayCommon Value) {
            this.display = Optional.of(Value);
            return this;
        }

        @Deprecated
        public Alarm setIcon(Image Value) {
            this.icon = Optional.of(Value);
            return this;
        }

        @Required
        public Alarm setItems(List<AlarmItem> items) {
            this.items = items;
            return this;
        }

        public Alarm setLauncher(Launcher Value) {
            this.launcher = Optional.of(Value);
            return this;
        }

        @Required
        public Alarm setOperation(AlarmOperation operation) {
            this.operation = operation;
            return this;
        }

        public Alarm setSkillIcon(Image Value) {
            this.skill_icon = Optional.of(Value);
            return this;
        }
    }

    /**
     * time and date are required strings passed in that order. The five optional fields are set to
     * empty in both constructors because they have no initializers.
     */
    public static class AlarmDisplay {
        @Required
        private String time;
        private Optional<TimeOfDayType> time_of_day;
        @Required
        private String date;
        private Optional<String> weekday;
        private Optional<String> circle;
        private Optional<String> lunar_date_time;
        private Optional<String> event_location;

        public AlarmDisplay(String time, String date) {
            this.time_of_day = Optional.empty();
            this.weekday = Optional.empty();
            this.circle = Optional.empty();
            this.lunar_date_time = Optional.empty();
            this.event_location = Optional.empty();
            this.time = time;
            this.date = date;
        }

        public AlarmDisplay() {
            this.time_of_day = Optional.empty();
            this.weekday = Optional.empty();
            this.circle = Optional.empty();
            this.lunar_date_time = Optional.empty();
            this.event_location = Optional.empty();
        }

        public Optional<String> getCircle() {
            return this.circle;
        }

        @Required
        public String getDate() {
            return this.date;
        }

        public Optional<String> getEventLocation() {
            return this.event_location;
        }

        public Optional<String> getLunarDateTime() {
            return this.lunar_date_time;
        }

        @Required
        public String getTime() {
            return this.time;
        }

        public Optional<TimeOfDayType> getTimeOfDay() {
            return this.time_of_day;
        }

        public Optional<String> getWeekday() {
            return this.weekday;
        }

        public AlarmDisplay setCircle(String Value) {
            this.circle = Optional.of(Value);
            return this;
        }

        @Required
        public AlarmDisplay setDate(String date) {
            this.date = date;
            return this;
        }

        public AlarmDisplay setEventLocation(String Value) {
            this.event_location = Optional.of(Value);
            return this;
        }

        public AlarmDisplay setLunarDateTime(String Value) {
            this.lunar_date_time = Optional.of(Value);
            return this;
        }

        @Required
        public AlarmDisplay setTime(String time) {
            this.time = time;
            return this;
        }

        public AlarmDisplay setTimeOfDay(TimeOfDayType Value) {
            this.time_of_day = Optional.of(Value);
            return this;
        }

        public AlarmDisplay setWeekday(String Value) {
            this.weekday = Optional.of(Value);
            return this;
        }
    }

    /**
     * A single alarm entry. id, datetime and type are required; the other eighteen fields are
     * optional.
     */
    public static class AlarmItem {
        @Required
        private String id;
        private Optional<String> offset;
        @Required
        private String datetime;
        private Optional<String> event;
        private Optional<Alerts.AlertCircleType> circle;
        private Optional<String> circle_extra;
        @Required
        private Alerts.AlertType type;
        private Optional<Integer> repeat_ringing;
        private Optional<String> circle_rule;
        private Optional<String> end_datetime;
        private Optional<Alerts.AlertStatus> status;
        private Optional<LocalTarget> target;
        private Optional<Alerts.ExamItemType> exam_item_type;
        private Optional<Integer> advance_reminder;
        private Optional<AlarmDisplay> display;
        private Optional<Alerts.Ringtone> ringtone;
        private Optional<String> reminder;
        private Optional<String> time_reminder;
        private Optional<Launcher> launcher;
        private Optional<AlarmOperationStatus> alarm_operation_status;
        private Optional<Image> icon;

        /**
         * Arguments come in the order (id, type, datetime), not the field order of id, datetime,
         * type. id and datetime are both Strings, so swapping them still compiles and silently
         * exchanges the two values.
         */
        public AlarmItem(String id, Alerts.AlertType type, String datetime) {
            // None of these eighteen fields has a field initializer, so only this list keeps their
            // getters from returning null. A new optional field must be added both here and in the
            // no-arg constructor.
            this.offset = Optional.empty();
            this.event = Optional.empty();
            this.circle = Optional.empty();
            this.circle_extra = Optional.empty();
            this.repeat_ringing = Optional.empty();
            this.circle_rule = Optional.empty();
            this.end_datetime = Optional.empty();
            this.status = Optional.empty();
            this.target = Optional.empty();
            this.exam_item_type = Optional.empty();
            this.advance_reminder = Optional.empty();
            this.display = Optional.empty();
            this.ringtone = Optional.empty();
            this.reminder = Optional.empty();
            this.time_reminder = Optional.empty();
            this.launcher = Optional.empty();
            this.alarm_operation_status = Optional.empty();
            this.icon = Optional.empty();
            this.id = id;
            this.type = type;
            this.datetime = datetime;
        }

        /**
         * Leaves id, datetime and type null until their setters are called.
         */
        public AlarmItem() {
            this.offset = Optional.empty();
            this.event = Optional.empty();
            this.circle = Optional.empty();
            this.circle_extra = Optional.empty();
            this.repeat_ringing = Optional.empty();
            this.circle_rule = Optional.empty();
            this.end_datetime = Optional.empty();
            this.status = Optional.empty();
            this.target = Optional.empty();
            this.exam_item_type = Optional.empty();
            this.advance_reminder = Optional.empty();
            this.display = Optional.empty();
            this.ringtone = Optional.empty();
            this.reminder = Optional.empty();
            this.time_reminder = Optional.empty();
            this.launcher = Optional.empty();
            this.alarm_operation_status = Optional.empty();
            this.icon = Optional.empty();
        }

        public Optional<Integer> getAdvanceReminder() {
            return this.advance_reminder;
        }

        public Optional<AlarmOperationStatus> getAlarmOperationStatus() {
            return this.alarm_operation_status;
        }

        public Optional<Alerts.AlertCircleType> getCircle() {
            return this.circle;
        }

        public Optional<String> getCircleExtra() {
            return this.circle_extra;
        }

        public Optional<String> getCircleRule() {
            return this.circle_rule;
        }

        @Required
        public String getDatetime() {
            return this.datetime;
        }

        public Optional<AlarmDisplay> getDisplay() {
            return this.display;
        }

        public Optional<String> getEndDatetime() {
            return this.end_datetime;
        }

        public Optional<String> getEvent() {
            return this.event;
        }

        public Optional<Alerts.ExamItemType> getExamItemType() {
            return this.exam_item_type;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        @Required
        public String getId() {
            return this.id;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<String> getOffset() {
            return this.offset;
        }

        public Optional<String> getReminder() {
            return this.reminder;
        }

        public Optional<Integer> getRepeatRinging() {
            return this.repeat_ringing;
        }

        public Optional<Alerts.Ringtone> getRingtone() {
            return this.ringtone;
        }

        public Optional<Alerts.AlertStatus> getStatus() {
            return this.status;
        }

        public Optional<LocalTarget> getTarget() {
            return this.target;
        }

        public Optional<String> getTimeReminder() {
            return this.time_reminder;
        }

        @Required
        public Alerts.AlertType getType() {
            return this.type;
        }

        /**
         * The int is boxed to Integer, so a filled advance_reminder never holds a null value.
         */
        public AlarmItem setAdvanceReminder(int Value) {
            this.advance_reminder = Optional.of(Value);
            return this;
        }

        public AlarmItem setAlarmOperationStatus(AlarmOperationStatus Value) {
            this.alarm_operation_status = Optional.of(Value);
            return this;
        }

        public AlarmItem setCircle(Alerts.AlertCircleType Value) {
            this.circle = Optional.of(Value);
            return this;
        }

        public AlarmItem setCircleExtra(String Value) {
            this.circle_extra = Optional.of(Value);
            return this;
        }

        public AlarmItem setCircleRule(String Value) {
            this.circle_rule = Optional.of(Value);
            return this;
        }

        @Required
        public AlarmItem setDatetime(String datetime) {
            this.datetime = datetime;
            return this;
        }

        public AlarmItem setDisplay(AlarmDisplay Value) {
            this.display = Optional.of(Value);
            return this;
        }

        public AlarmItem setEndDatetime(String Value) {
            this.end_datetime = Optional.of(Value);
            return this;
        }

        public AlarmItem setEvent(String Value) {
            this.event = Optional.of(Value);
            return this;
        }

        public AlarmItem setExamItemType(Alerts.ExamItemType Value) {
            this.exam_item_type = Optional.of(Value);
            return this;
        }

        public AlarmItem setIcon(Image Value) {
            this.icon = Optional.of(Value);
            return this;
        }

        @Required
        public AlarmItem setId(String id) {
            this.id = id;
            return this;
        }

        public AlarmItem setLauncher(Launcher Value) {
            this.launcher = Optional.of(Value);
            return this;
        }

        public AlarmItem setOffset(String Value) {
            this.offset = Optional.of(Value);
            return this;
        }

        public AlarmItem setReminder(String Value) {
            this.reminder = Optional.of(Value);
            return this;
        }

        public AlarmItem setRepeatRinging(int Value) {
            this.repeat_ringing = Optional.of(Value);
            return this;
        }

        public AlarmItem setRingtone(Alerts.Ringtone Value) {
            this.ringtone = Optional.of(Value);
            return this;
        }

        public AlarmItem setStatus(Alerts.AlertStatus Value) {
            this.status = Optional.of(Value);
            return this;
        }

        public AlarmItem setTarget(LocalTarget Value) {
            this.target = Optional.of(Value);
            return this;
        }

        public AlarmItem setTimeReminder(String Value) {
            this.time_reminder = Optional.of(Value);
            return this;
        }

        @Required
        public AlarmItem setType(Alerts.AlertType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Ids are explicit and differ from ordinal(). UNKNOWN has ordinal 0 but id -1, CREATE has
     * ordinal 1 but id 0, and MODIFY has ordinal 9 but id 8. Code that converts to or from a
     * number must use getId, not ordinal().
     */
    public enum AlarmOperation {
        @DefaultEnumValue
        UNKNOWN(-1),
        CREATE(0),
        QUERY(1),
        OPEN(2),
        CLOSE(3),
        PAUSE(4),
        PROCEED(5),
        DELETE(6),
        STOP(7),
        MODIFY(8);

        private int id;

        AlarmOperation(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The constant names overlap with AlarmOperation, but the ids do not match. MODIFY is 1 here
     * and 8 there, and DELETE is 2 here and 6 there. An id taken from one enum cannot be read back
     * through the other.
     */
    public enum AlarmOperationStatus {
        @DefaultEnumValue
        UNKNOWN(-1),
        CREATE(0),
        MODIFY(1),
        DELETE(2);

        private int id;

        AlarmOperationStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Only name, pkg_name and icon are required, passed to the constructor in that order. The
     * optional fields start empty through both their initializers and the constructors.
     */
    public static class AndroidApp {
        private Optional<String> slogan = Optional.empty();
        private Optional<String> tag = Optional.empty();
        private Optional<Float> rating_score = Optional.empty();
        /**
         * apk_size is an Integer, while app_size and downloads are Longs, and the setters take int
         * and long to match. A size above 2147483647 (Integer.MAX_VALUE) can only be held in
         * app_size.
         */
        private Optional<Integer> apk_size = Optional.empty();
        private Optional<AppVersion> version = Optional.empty();
        private Optional<Long> downloads = Optional.empty();
        private Optional<String> developer = Optional.empty();
        private Optional<Launcher> privacy = Optional.empty();
        private Optional<Launcher> auth = Optional.empty();
        private Optional<Long> app_size = Optional.empty();
        private Optional<Launcher> open_page = Optional.empty();
        private Optional<String> page_identifier = Optional.empty();
        private Optional<AppDeviceCategory> app_device_category = Optional.empty();
        private Optional<String> project_device_id = Optional.empty();
        private Optional<Launcher> introduction = Optional.empty();
        private Optional<String> page_identifier_data = Optional.empty();
        @Required
        private String name;
        @Required
        private String pkg_name;
        @Required
        private Image icon;

        public AndroidApp(String name, String pkg_name, Image icon) {
            this.slogan = Optional.empty();
            this.tag = Optional.empty();
            this.rating_score = Optional.empty();
            this.apk_size = Optional.empty();
            this.version = Optional.empty();
            this.downloads = Optional.empty();
            this.developer = Optional.empty();
            this.privacy = Optional.empty();
            this.auth = Optional.empty();
            this.app_size = Optional.empty();
            this.open_page = Optional.empty();
            this.page_identifier = Optional.empty();
            this.app_device_category = Optional.empty();
            this.project_device_id = Optional.empty();
            this.introduction = Optional.empty();
            this.page_identifier_data = Optional.empty();
            this.name = name;
            this.pkg_name = pkg_name;
            this.icon = icon;
        }

        /**
         * Leaves name, pkg_name and icon null until their setters are called.
         */
        public AndroidApp() {
            this.slogan = Optional.empty();
            this.tag = Optional.empty();
            this.rating_score = Optional.empty();
            this.apk_size = Optional.empty();
            this.version = Optional.empty();
            this.downloads = Optional.empty();
            this.developer = Optional.empty();
            this.privacy = Optional.empty();
            this.auth = Optional.empty();
            this.app_size = Optional.empty();
            this.open_page = Optional.empty();
            this.page_identifier = Optional.empty();
            this.app_device_category = Optional.empty();
            this.project_device_id = Optional.empty();
            this.introduction = Optional.empty();
            this.page_identifier_data = Optional.empty();
        }

        public Optional<Integer> getApkSize() {
            return this.apk_size;
        }

        public Optional<AppDeviceCategory> getAppDeviceCategory() {
            return this.app_device_category;
        }

        public Optional<Long> getAppSize() {
            return this.app_size;
        }

        public Optional<Launcher> getAuth() {
            return this.auth;
        }

        public Optional<String> getDeveloper() {
            return this.developer;
        }

        public Optional<Long> getDownloads() {
            return this.downloads;
        }

        @Required
        public Image getIcon() {
            return this.icon;
        }

        public Optional<Launcher> getIntroduction() {
            return this.introduction;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public Optional<Launcher> getOpenPage() {
            return this.open_page;
        }

        public Optional<String> getPageIdentifier() {
            return this.page_identifier;
        }

        public Optional<String> getPageIdentifierData() {
            return this.page_identifier_data;
        }

        @Required
        public String getPkgName() {
            return this.pkg_name;
        }

        public Optional<Launcher> getPrivacy() {
            return this.privacy;
        }

        public Optional<String> getProjectDeviceId() {
            return this.project_device_id;
        }

        public Optional<Float> getRatingScore() {
            return this.rating_score;
        }

        public Optional<String> getSlogan() {
            return this.slogan;
        }

        public Optional<String> getTag() {
            return this.tag;
        }

        public Optional<AppVersion> getVersion() {
            return this.version;
        }

        public AndroidApp setApkSize(int Value) {
            this.apk_size = Optional.of(Value);
            return this;
        }

        public AndroidApp setAppDeviceCategory(AppDeviceCategory Value) {
            this.app_device_category = Optional.of(Value);
            return this;
        }

        public AndroidApp setAppSize(long Value) {
            this.app_size = Optional.of(Value);
            return this;
        }

        public AndroidApp setAuth(Launcher Value) {
            this.auth = Optional.of(Value);
            return this;
        }

        public AndroidApp setDeveloper(String Value) {
            this.developer = Optional.of(Value);
            return this;
        }

        public AndroidApp setDownloads(long Value) {
            this.downloads = Optional.of(Value);
            return this;
        }

        @Required
        public AndroidApp setIcon(Image icon) {
            this.icon = icon;
            return this;
        }

        public AndroidApp setIntroduction(Launcher Value) {
            this.introduction = Optional.of(Value);
            return this;
        }

        @Required
        public AndroidApp setName(String name) {
            this.name = name;
            return this;
        }

        public AndroidApp setOpenPage(Launcher Value) {
            this.open_page = Optional.of(Value);
            return this;
        }

        public AndroidApp setPageIdentifier(String Value) {
            this.page_identifier = Optional.of(Value);
            return this;
        }

        public AndroidApp setPageIdentifierData(String Value) {
            this.page_identifier_data = Optional.of(Value);
            return this;
        }

        @Required
        public AndroidApp setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        public AndroidApp setPrivacy(Launcher Value) {
            this.privacy = Optional.of(Value);
            return this;
        }

        public AndroidApp setProjectDeviceId(String Value) {
            this.project_device_id = Optional.of(Value);
            return this;
        }

        /**
         * The float is boxed to Float, so a filled rating_score never holds a null value.
         */
        public AndroidApp setRatingScore(float Value) {
            this.rating_score = Optional.of(Value);
            return this;
        }

        public AndroidApp setSlogan(String Value) {
            this.slogan = Optional.of(Value);
            return this;
        }

        public AndroidApp setTag(String Value) {
            this.tag = Optional.of(Value);
            return this;
        }

        public AndroidApp setVersion(AppVersion version) {
            this.version = Optional.of(version);
            return this;
        }
    }

    /**
     * Unlike the other enums here, the default is a real value, LOCAL with id 0, not an UNKNOWN
     * with -1. Here the ids equal the ordinals.
     */
    public enum AppDeviceCategory {
        @DefaultEnumValue
        LOCAL(0),
        SECONDARY_SCREEN_PROJECTION(1);

        private int id;

        AppDeviceCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class AppVersion {
        @Required
        private int latest;
        @Required
        private int min;
        private Optional<String> version_name = Optional.empty();

        /**
         * Arguments come in the order (min, latest), the reverse of the field order. Both are
         * ints, so swapped arguments compile without error. Nothing here checks that min is at
         * most latest.
         */
        public AppVersion(int min, int latest) {
            this.min = min;
            this.latest = latest;
        }

        /**
         * Leaves latest and min at 0. version_name starts empty through its initializer.
         */
        public AppVersion() {
        }

        @Required
        public int getLatest() {
            return this.latest;
        }

        @Required
        public int getMin() {
            return this.min;
        }

        public Optional<String> getVersionName() {
            return this.version_name;
        }

        @Required
        public AppVersion setLatest(int latest) {
            this.latest = latest;
            return this;
        }

        @Required
        public AppVersion setMin(int min) {
            this.min = min;
            return this;
        }

        public AppVersion setVersionName(String Value) {
            this.version_name = Optional.of(Value);
            return this;
        }
    }

    /**
     * name is required. identifier is optional and is set to empty in both constructors because it
     * has no initializer.
     */
    public static class LocalTarget {
        @Required
        private String name;
        private Optional<String> identifier;

        public LocalTarget(String name) {
            this.identifier = Optional.empty();
            this.name = name;
        }

        public LocalTarget() {
            this.identifier = Optional.empty();
        }

        public Optional<String> getIdentifier() {
            return this.identifier;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public LocalTarget setIdentifier(String Value) {
            this.identifier = Optional.of(Value);
            return this;
        }

        @Required
        public LocalTarget setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * launcher is of type ImageLauncher, not Launcher. It starts empty through its initializer.
     */
    public static class Image {
        @Required
        private String description;
        private Optional<ImageLauncher> launcher = Optional.empty();
        @Required
        private List<ImageSource> sources;

        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            // The list is stored as given, not copied here.
            this.sources = sources;
        }

        /**
         * Leaves description and sources null until their setters are called.
         */
        public Image() {
        }

        @Required
        public String getDescription() {
            return this.description;
        }

        public Optional<ImageLauncher> getLauncher() {
            return this.launcher;
        }

        @Required
        public List<ImageSource> getSources() {
            return this.sources;
        }

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        public Image setLauncher(ImageLauncher Value) {
            this.launcher = Optional.of(Value);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }

    public enum TimeOfDayType
    {
        /**
         * The default UNKNOWN has id -1. MORNING and AFTERNOON have ids one below their ordinals,
         * so MORNING is ordinal 1 and id 0.
         */
        @DefaultEnumValue
        UNKNOWN( -1),
        MORNING( 0),
        AFTERNOON( 1);

        private int id;

        private TimeOfDayType (int id)
        {
            this.id = id;
        }
        public int getId()
        {
            return id;
        }
    }
}
