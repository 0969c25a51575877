package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import annotation.DefaultEnumValue;

/**
 * A namespace to define the Template.
 */
public class Template {
    /**
     * Value type for an image, nested in several payloads below. It holds a required text
     * description, a required list of sources and an optional launcher. It can be filled in place
     * through chained setters that return this.
     */
    public static class Image {

        @Required
        private String description;

        /**
         * Optional fields start empty so the getter never returns null for an unset launcher. The
         * setter wraps any value it is given, and no member resets the field to empty afterwards.
         */
        private Optional<ImageLauncher> launcher = Optional.empty();

        @Required
        private List<ImageSource> sources;

        /**
         * Leaves both required fields null; description and sources must be set before the object
         * is complete.
         */
        public Image() {
        }

        public Image(final String description, final List<ImageSource> sources) {
            this.description = description;
            // Stores the caller's list itself, not a copy.
            this.sources = sources;
        }

        /**
         * Gets the field, description of this object.
         *
         * @return Text description of the image.
         */
        @Required
        public String getDescription() {
            return this.description;

        }

        /**
         * returns if the field, launcher has been set or not.
         *
         * @return Launcher of the image.
         */
        public Optional<ImageLauncher> getLauncher() {
            return this.launcher;

        }

        /**
         * Gets the field, sources of this object.
         *
         * @return The display images.
         */
        @Required
        public List<ImageSource> getSources() {
            return this.sources;

        }

        /**
         * Sets the field, description of this object.
         *
         * @param description Text description of the image.
         * @return this object.
         */
        @Required
        public Image setDescription(final String description) {
            this.description = description;
            return this;
        }

        /**
         * Sets the field, launcher of this object.
         *
         * @param launcher Launcher of the image.
         * @return this object.
         */
        public Image setLauncher(final ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * Sets the field, sources of this object.
         *
         * @param sources The display images.
         * @return this object.
         */
        @Required
        public Image setSources(final List<ImageSource> sources) {
            // Replaces the reference; the list is not copied, so mutations by the caller remain
            // visible.
            this.sources = sources;
            return this;
        }
    }

    /**
     * Background colour as a type plus a list of Integer colour values, with an optional gradient
     * orientation. The colors list is kept by reference.
     */
    public static class BackgroundColor {

        /**
         * Type of background color.
         */
        @Required
        private BackgroundColorType type;

        /**
         * Color values of the background, each one an Integer.
         */
        @Required
        private List<Integer> colors;

        private Optional<GradientOrientationType> gradient_orientation = Optional.empty();

        /**
         * Leaves type and colors null and gradient_orientation empty.
         */
        public BackgroundColor() {
        }

        public BackgroundColor(final BackgroundColorType type, final List<Integer> colors) {
            this.type = type;
            // The list is not copied; the caller's later edits affect this object.
            this.colors = colors;
        }

        /**
         * Gets the field, colors of this object.
         *
         * @return Color values of the background, each one an Integer.
         */
        @Required
        public List<Integer> getColors() {
            return this.colors;

        }

        /**
         * returns if the field, gradientOrientation has been set or not.
         *
         * @return Gradient orientation of the background color.
         */
        public Optional<GradientOrientationType> getGradientOrientation() {
            return this.gradient_orientation;

        }

        /**
         * Gets the field, type of this object.
         *
         * @return Type of background color.
         */
        @Required
        public BackgroundColorType getType() {
            return this.type;

        }

        /**
         * Sets the field, colors of this object.
         *
         * @param colors Color values of the background, each one an Integer.
         * @return this object.
         */
        @Required
        public BackgroundColor setColors(final List<Integer> colors) {
            this.colors = colors;
            return this;
        }

        /**
         * Sets the field, gradientOrientation of this object.
         *
         * @param gradientOrientation Gradient orientation of the background color.
         * @return this object.
         */
        public BackgroundColor setGradientOrientation(final GradientOrientationType gradientOrientation) {
            // Once set, the orientation cannot be cleared back to empty through this class.
            this.gradient_orientation = Optional.of(gradientOrientation);
            return this;
        }

        /**
         * Sets the field, type of this object.
         *
         * @param type Type of background color.
         * @return this object.
         */
        @Required
        public BackgroundColor setType(final BackgroundColorType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Custom background settings: a required dark-mode flag and an optional colour. Because
     * dark_mode is a primitive, an instance from the no-arg constructor reads false until
     * setDarkMode runs.
     */
    public static class CustomBackground {

        /**
         * Whether dark mode is on.
         */
        @Required
        private boolean dark_mode;

        /**
         * The specific background color.
         */
        private Optional<BackgroundColor> background_color = Optional.empty();

        /**
         * dark_mode stays false and background_color stays empty.
         */
        public CustomBackground() {
        }

        public CustomBackground(final boolean darkMode) {
            this.dark_mode = darkMode;
        }

        /**
         * returns if the field, backgroundColor has been set or not.
         *
         * @return The specific background color.
         */
        public Optional<BackgroundColor> getBackgroundColor() {
            return this.background_color;

        }

        /**
         * Gets the field, darkMode of this object.
         *
         * @return Whether dark mode is on.
         */
        @Required
        public boolean isDarkMode() {
            return this.dark_mode;

        }

        /**
         * Sets the field, backgroundColor of this object.
         *
         * @param backgroundColor The specific background color.
         * @return this object.
         */
        public CustomBackground setBackgroundColor(final BackgroundColor backgroundColor) {
            // Wraps the given colour; no member returns the field to empty afterwards.
            this.background_color = Optional.of(backgroundColor);
            return this;
        }

        /**
         * Sets the field, darkMode of this object.
         *
         * @param darkMode Whether dark mode is on.
         * @return this object.
         */
        @Required
        public CustomBackground setDarkMode(final boolean darkMode) {
            this.dark_mode = darkMode;
            return this;
        }
    }

    /**
     * This model describes the course schedule of a day or of a week.
     */
    @NamespaceName(name = "CourseSchedule", namespace = "Template")
    public static class CourseSchedule implements InstructionPayload {

        /**
         * Both views of the schedule are optional and independent. Nothing here prevents setting
         * both or neither, so readers must check each one.
         */
        private Optional<DayCourseSchedule> day_courses = Optional.empty();

        /**
         * The list is stored as passed in, so later changes to the caller's list show through this
         * payload.
         */
        private Optional<List<DayCourseSchedule>> week_courses = Optional.empty();

        /**
         * returns if the field, dayCourses has been set or not.
         *
         * @return The courses of the day.
         */
        public Optional<DayCourseSchedule> getDayCourses() {
            return this.day_courses;

        }

        /**
         * returns if the field, weekCourses has been set or not.
         *
         * @return Week course schedule.
         */
        public Optional<List<DayCourseSchedule>> getWeekCourses() {
            return this.week_courses;

        }

        /**
         * Sets the field, dayCourses of this object.
         *
         * @param dayCourses The courses of the day.
         * @return this object.
         */
        public CourseSchedule setDayCourses(final DayCourseSchedule dayCourses) {
            // Setting the day view leaves week_courses unchanged.
            this.day_courses = Optional.of(dayCourses);
            return this;
        }

        /**
         * Sets the field, weekCourses of this object.
         *
         * @param weekCourses Week course schedule.
         * @return this object.
         */
        public CourseSchedule setWeekCourses(final List<DayCourseSchedule> weekCourses) {
            // Setting the week view leaves day_courses unchanged, and the list is stored by
            // reference.
            this.week_courses = Optional.of(weekCourses);
            return this;
        }
    }

    /**
     * Every course field is optional and starts empty, so an all-empty Course is a valid instance.
     * The class has only the implicit no-arg constructor.
     */
    public static class Course {

        private Optional<String> name = Optional.empty();

        private Optional<String> classroom = Optional.empty();

        private Optional<String> teacher = Optional.empty();

        private Optional<String> time_range = Optional.empty();

        /**
         * returns if the field, classroom has been set or not.
         *
         * @return The class room.
         */
        public Optional<String> getClassroom() {
            return this.classroom;

        }

        /**
         * returns if the field, name has been set or not.
         *
         * @return The course name.
         */
        public Optional<String> getName() {
            return this.name;

        }

        /**
         * returns if the field, teacher has been set or not.
         *
         * @return The teacher name.
         */
        public Optional<String> getTeacher() {
            return this.teacher;

        }

        /**
         * returns if the field, timeRange has been set or not.
         *
         * @return The course time range.
         */
        public Optional<String> getTimeRange() {
            return this.time_range;

        }

        /**
         * Sets the field, classroom of this object.
         *
         * @param classroom The class room.
         * @return this object.
         */
        public Course setClassroom(final String classroom) {
            this.classroom = Optional.of(classroom);
            return this;
        }

        /**
         * Sets the field, name of this object.
         *
         * @param name The course name.
         * @return this object.
         */
        public Course setName(final String name) {
            this.name = Optional.of(name);
            return this;
        }

        /**
         * Sets the field, teacher of this object.
         *
         * @param teacher The teacher name.
         * @return this object.
         */
        public Course setTeacher(final String teacher) {
            this.teacher = Optional.of(teacher);
            return this;
        }

        /**
         * Sets the field, timeRange of this object.
         *
         * @param timeRange The course time range.
         * @return this object.
         */
        public Course setTimeRange(final String timeRange) {
            this.time_range = Optional.of(timeRange);
            return this;
        }
    }

    /**
     * One day's courses. Both fields are required but the no-arg constructor leaves them null.
     */
    public static class DayCourseSchedule {

        @Required
        private Common.Weekday week_day;

        @Required
        private List<Course> courses;

        /**
         * Arguments are stored as given; the courses list is shared with the caller.
         */
        public DayCourseSchedule(final Common.Weekday weekDay, final List<Course> courses) {
            this.week_day = weekDay;
            this.courses = courses;
        }

        public DayCourseSchedule() {

        }

        /**
         * Gets the field, courses of this object.
         *
         * @return The courses.
         */
        @Required
        public List<Course> getCourses() {
            return this.courses;

        }

        /**
         * Gets the field, weekDay of this object.
         *
         * @return Week day.
         */
        @Required
        public Common.Weekday getWeekDay() {
            return this.week_day;

        }

        /**
         * Sets the field, courses of this object.
         *
         * @param courses The courses.
         * @return this object.
         */
        @Required
        public DayCourseSchedule setCourses(final List<Course> courses) {
            // Reference assignment; no defensive copy is made.
            this.courses = courses;
            return this;
        }

        /**
         * Sets the field, weekDay of this object.
         *
         * @param weekDay Week day.
         * @return this object.
         */
        @Required
        public DayCourseSchedule setWeekDay(final Common.Weekday weekDay) {
            this.week_day = weekDay;
            return this;
        }
    }

    /**
     * This schema describes a text description with an optional image, skill icon and launcher.
     */
    @NamespaceName(name = "Description", namespace = "Template")
    public static class Description implements InstructionPayload {

        /**
         * The only required field of this payload. The three optional fields start empty so their
         * getters never return null.
         */
        @Required
        private String text;

        /**
         * skill_icon and image share the Image type but are separate slots, so setting one does
         * not affect the other.
         */
        private Optional<Image> skill_icon = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<Image> image = Optional.empty();

        /**
         * Leaves text null and all optional fields empty.
         */
        public Description() {
        }

        public Description(final String text) {
            this.text = text;
        }

        /**
         * returns if the field, image has been set or not.
         *
         * @return The returning image of the skill.
         */
        public Optional<Image> getImage() {
            return this.image;

        }

        /**
         * returns if the field, launcher has been set or not.
         *
         * @return Launcher of the description.
         */
        public Optional<Launcher> getLauncher() {
            return this.launcher;

        }

        /**
         * returns if the field, skillIcon has been set or not.
         *
         * @return The icon of the skill.
         */
        public Optional<Image> getSkillIcon() {
            return this.skill_icon;

        }

        /**
         * Gets the field, text of this object.
         *
         * @return Text to be displayed.
         */
        @Required
        public String getText() {
            return this.text;

        }

        /**
         * Sets the field, image of this object.
         *
         * @param image The returning image of the skill.
         * @return this object.
         */
        public Description setImage(final Image image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * Sets the field, launcher of this object.
         *
         * @param launcher Launcher of the description.
         * @return this object.
         */
        public Description setLauncher(final Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * Sets the field, skillIcon of this object.
         *
         * @param skillIcon The icon of the skill.
         * @return this object.
         */
        public Description setSkillIcon(final Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }

        /**
         * Sets the field, text of this object.
         *
         * @param text Text to be displayed.
         * @return this object.
         */
        @Required
        public Description setText(final String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * Extra data attached to a confirmation. Both fields are optional, and volume is boxed from
     * the int setter.
     */
    public static class ConfirmInfo {

        private Optional<Integer> volume = Optional.empty();

        private Optional<Speaker.VolumeType> channel = Optional.empty();

        /**
         * returns if the field, channel has been set or not.
         *
         * @return the channel of the volume.
         */
        public Optional<Speaker.VolumeType> getChannel() {
            return this.channel;

        }

        /**
         * returns if the field, volume has been set or not.
         *
         * @return the volume value to record.
         */
        public Optional<Integer> getVolume() {
            return this.volume;

        }

        /**
         * Sets the field, channel of this object.
         *
         * @param channel the channel of the volume.
         * @return this object.
         */
        public ConfirmInfo setChannel(final Speaker.VolumeType channel) {
            // Wraps the given VolumeType; an unset channel stays empty rather than null.
            this.channel = Optional.of(channel);
            return this;
        }

        /**
         * Sets the field, volume of this object.
         *
         * @param volume the volume value to record.
         * @return this object.
         */
        public ConfirmInfo setVolume(final int volume) {
            // The int argument is autoboxed to Integer, so a set volume is never null. No range
            // check is applied here.
            this.volume = Optional.of(volume);
            return this;
        }
    }

    /**
     * This event carries the user's confirm or cancel choice.
     */
    @NamespaceName(name = "ConfirmCancelResult", namespace = "Template")
    public static class ConfirmCancelResult implements EventPayload {

        /**
         * Primitive boolean, so the no-arg constructor yields false. An unset result is
         * indistinguishable from an explicit false choice.
         */
        @Required
        private boolean confirm_or_cancel;

        private Optional<ConfirmCategory> category = Optional.empty();

        /**
         * Named in camelCase, unlike the snake_case fields around it; the accessors are
         * getConfirmInfo and setConfirmInfo.
         */
        private Optional<ConfirmInfo> confirmInfo = Optional.empty();

        /**
         * Leaves confirm_or_cancel false and both optional fields empty.
         */
        public ConfirmCancelResult() {
        }

        public ConfirmCancelResult(final boolean confirmOrCancel) {
            this.confirm_or_cancel = confirmOrCancel;
        }

        /**
         * returns if the field, category has been set or not.
         *
         * @return Confirm category.
         */
        public Optional<ConfirmCategory> getCategory() {
            return this.category;

        }

        /**
         * returns if the field, confirmInfo has been set or not.
         *
         * @return Confirm extra information.
         */
        public Optional<ConfirmInfo> getConfirmInfo() {
            return this.confirmInfo;

        }

        /**
         * Gets the field, confirmOrCancel of this object.
         *
         * @return The user choice.
         */
        @Required
        public boolean isConfirmOrCancel() {
            return this.confirm_or_cancel;

        }

        /**
         * Sets the field, category of this object.
         *
         * @param category Confirm category.
         * @return this object.
         */
        public ConfirmCancelResult setCategory(final ConfirmCategory category) {
            this.category = Optional.of(category);
            return this;
        }

        /**
         * Sets the field, confirmInfo of this object.
         *
         * @param confirmInfo Confirm extra information.
         * @return this object.
         */
        public ConfirmCancelResult setConfirmInfo(final ConfirmInfo confirmInfo) {
            this.confirmInfo = Optional.of(confirmInfo);
            return this;
        }

        /**
         * Sets the field, confirmOrCancel of this object.
         *
         * @param confirmOrCancel The user choice.
         * @return this object.
         */
        @Required
        public ConfirmCancelResult setConfirmOrCancel(final boolean confirmOrCancel) {
            this.confirm_or_cancel = confirmOrCancel;
            return this;
        }
    }

    /**
     * Ids are explicit and offset from ordinals by one: UNKNOWN is ordinal 0 with id -1, and
     * ENABLE_AUTO_PROJECTION is ordinal 5 with id 4. UNKNOWN is the constant marked as the
     * default. This enum is shared by ConfirmCancelBox and ConfirmCancelResult, so a change here
     * affects both.
     */
    public enum ConfirmCategory {


        /**
         * Unknown type.
         */
        @DefaultEnumValue
        UNKNOWN(-1),

        /**
         * 关闭语音唤醒.
         */
        CLOSE_VOICE_WAKEUP(0),

        CAR_SUGGESTION(1),

        /**
         * 车载设备音量过大.
         */
        CAR_VOLUME_SET_TOO_LOUD(2),

        /**
         * 车载设备音量过小.
         */
        CAR_VOLUME_SET_TOO_LOW(3),

        ENABLE_AUTO_PROJECTION(4);

        /**
         * Set only by the constructor; no setter exists, so each constant's id stays fixed after
         * class initialisation.
         */
        private int id;

        ConfirmCategory(final int id) {
            this.id = id;
        }

        /**
         * Returns the explicit id, which differs from ordinal(); for example CAR_SUGGESTION gives
         * 1 here and 2 from ordinal().
         */
        public int getId() {
            return this.id;
        }
    }

    /**
     * This schema describes a panel asking for a confirm or cancel.
     */
    @NamespaceName(name = "ConfirmCancelBox", namespace = "Template")
    public static class ConfirmCancelBox implements InstructionPayload {

        /**
         * Only text is required. The ten optional fields that follow start empty, and each setter
         * overwrites the previous value.
         */
        @Required
        private String text;

        private Optional<String> title = Optional.empty();

        private Optional<ConfirmCategory> category = Optional.empty();

        private Optional<Image> icon = Optional.empty();

        /**
         * Three states apply: empty means never set, which is distinct from an explicit false.
         * Callers must check presence before reading the Boolean.
         */
        private Optional<Boolean> show_confirm_button = Optional.empty();

        /**
         * Like show_confirm_button, empty is a separate state from false.
         */
        private Optional<Boolean> show_cancel_button = Optional.empty();

        /**
         * Wrapped from an int by setTimeoutInSeconds; empty means no timeout was given, which is
         * not the same as 0. No range check is applied here.
         */
        private Optional<Integer> timeout_in_seconds = Optional.empty();

        private Optional<Launcher> confirm = Optional.empty();

        private Optional<Launcher> cancel = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        /**
         * Same camelCase field name as in ConfirmCancelResult; it is an independent copy of the
         * slot in this class.
         */
        private Optional<ConfirmInfo> confirmInfo = Optional.empty();

        /**
         * Leaves text null and all ten optional fields empty.
         */
        public ConfirmCancelBox() {
        }

        /**
         * Sets only the single required field; every optional field stays empty.
         */
        public ConfirmCancelBox(final String text) {
            this.text = text;
        }

        /**
         * returns if the field, cancel has been set or not.
         *
         * @return The launcher of the cancel action button.
         */
        public Optional<Launcher> getCancel() {
            return this.cancel;

        }

        /**
         * returns if the field, category has been set or not.
         *
         * @return Confirm category.
         */
        public Optional<ConfirmCategory> getCategory() {
            return this.category;

        }

        /**
         * returns if the field, confirm has been set or not.
         *
         * @return The launcher of the confirm action button.
         */
        public Optional<Launcher> getConfirm() {
            return this.confirm;

        }

        /**
         * returns if the field, confirmInfo has been set or not.
         *
         * @return Confirm extra information.
         */
        public Optional<ConfirmInfo> getConfirmInfo() {
            return this.confirmInfo;

        }

        /**
         * returns if the field, display has been set or not.
         *
         * @return Templates display common fields.
         */
        public Optional<DisplayCommon> getDisplay() {
            return this.display;

        }

        /**
         * returns if the field, icon has been set or not.
         *
         * @return Icon of the card.
         */
        public Optional<Image> getIcon() {
            return this.icon;

        }

        /**
         * Gets the field, text of this object.
         *
         * @return Text to be displayed.
         */
        @Required
        public String getText() {
            return this.text;

        }

        /**
         * returns if the field, timeoutInSeconds has been set or not.
         *
         * @return The maximum duration of pop-up, unit: second.
         */
        public Optional<Integer> getTimeoutInSeconds() {
            return this.timeout_in_seconds;

        }

        /**
         * returns if the field, title has been set or not.
         *
         * @return Title of the card.
         */
        public Optional<String> getTitle() {
            return this.title;

        }

        /**
         * returns if the field, showCancelButton has been set or not.
         *
         * @return Whether showing the cancel button.
         */
        public Optional<Boolean> isShowCancelButton() {
            // Returns the wrapper, not a Boolean, so an unset flag can be told apart from false.
            return this.show_cancel_button;

        }

        /**
         * returns if the field, showConfirmButton has been set or not.
         *
         * @return Whether showing the confirm button.
         */
        public Optional<Boolean> isShowConfirmButton() {
            // As with isShowCancelButton, the wrapper keeps "unset" distinct from false.
            return this.show_confirm_button;

        }

        /**
         * Sets the field, cancel of this object.
         *
         * @param cancel The launcher of the cancel action button.
         * @return this object.
         */
        public ConfirmCancelBox setCancel(final Launcher cancel) {
            this.cancel = Optional.of(cancel);
            return this;
        }

        /**
         * Sets the field, category of this object.
         *
         * @param category Confirm category.
         * @return this object.
         */
        public ConfirmCancelBox setCategory(final ConfirmCategory category) {
            this.category = Optional.of(category);
            return this;
        }

        /**
         * Sets the field, confirm of this object.
         *
         * @param confirm The launcher of the confirm action button.
         * @return this object.
         */
        public ConfirmCancelBox setConfirm(final Launcher confirm) {
            this.confirm = Optional.of(confirm);
            return this;
        }

        /**
         * Sets the field, confirmInfo of this object.
         *
         * @param confirmInfo Confirm extra information.
         * @return this object.
         */
        public ConfirmCancelBox setConfirmInfo(final ConfirmInfo confirmInfo) {
            this.confirmInfo = Optional.of(confirmInfo);
            return this;
        }

        /**
         * Sets the field, display of this object.
         *
         * @param display Templates display common fields.
         * @return this object.
         */
        public ConfirmCancelBox setDisplay(final DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        /**
         * Sets the field, icon of this object.
         *
         * @param icon Icon of the card.
         * @return this object.
         */
        public ConfirmCancelBox setIcon(final Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * Sets the field, showCancelButton of this object.
         *
         * @param showCancelButton Whether showing the cancel button.
         * @return this object.
         */
        public ConfirmCancelBox setShowCancelButton(final boolean showCancelButton) {
            this.show_cancel_button = Optional.of(showCancelButton);
            return this;
        }

        /**
         * Sets the field, showConfirmButton of this object.
         *
         * @param showConfirmButton Whether showing the confirm button.
         * @return this object.
         */
        public ConfirmCancelBox setShowConfirmButton(final boolean showConfirmButton) {
            this.show_confirm_button = Optional.of(showConfirmButton);
            return this;
        }

        /**
         * Sets the field, text of this object.
         *
         * @param text Text to be displayed.
         * @return this object.
         */
        @Required
        public ConfirmCancelBox setText(final String text) {
            this.text = text;
            return this;
        }

        /**
         * Sets the field, timeoutInSeconds of this object.
         *
         * @param timeoutInSeconds The maximum duration of pop-up, unit: second.
         * @return this object.
         */
        public ConfirmCancelBox setTimeoutInSeconds(final int timeoutInSeconds) {
            // Autoboxed from the int argument, so a set timeout is never null.
            this.timeout_in_seconds = Optional.of(timeoutInSeconds);
            return this;
        }

        /**
         * Sets the field, title of this object.
         *
         * @param title Title of the card.
         * @return this object.
         */
        public ConfirmCancelBox setTitle(final String title) {
            this.title = Optional.of(title);
            return this;
        }
    }

    /**
     * Pairs a Cineaste with a list of search tags. Both fields are required, and both are stored
     * by reference.
     */
    public static class CineasteWithTag {

        @Required
        private Cineaste cineaste;

        @Required
        private List<Video.VideoSearchTags> tags;

        /**
         * Stores both arguments as given, including the caller's tags list.
         */
        public CineasteWithTag(final Cineaste cineaste, final List<Video.VideoSearchTags> tags) {
            this.cineaste = cineaste;
            this.tags = tags;
        }

        /**
         * Leaves cineaste and tags null.
         */
        public CineasteWithTag() {
        }

        /**
         * Gets the field, cineaste of this object.
         *
         * @return 影人
         */
        @Required
        public Cineaste getCineaste() {
            return this.cineaste;

        }

        /**
         * Gets the field, tags of this object.
         *
         * @return 电影风格标签
         */
        @Required
        public List<Video.VideoSearchTags> getTags() {
            return this.tags;

        }

        /**
         * Sets the field, cineaste of this object.
         *
         * @param cineaste 影人
         * @return this object.
         */
        @Required
        public CineasteWithTag setCineaste(final Cineaste cineaste) {
            this.cineaste = cineaste;
            return this;
        }

        /**
         * Sets the field, tags of this object.
         *
         * @param tags 电影风格标签
         * @return this object.
         */
        @Required
        public CineasteWithTag setTags(final List<Video.VideoSearchTags> tags) {
            // Replaces the reference; the caller's list is now shared with this object.
            this.tags = tags;
            return this;
        }
    }

    /**
     * Person record with three required fields and an optional meta_id. The id and meta_id fields
     * are distinct strings, and only id is required.
     */
    public static class Cineaste {

        @Required
        private String name;

        @Required
        private String id;

        /**
         * Required Image whose own required fields (description, sources) are not checked here.
         */
        @Required
        private Image avatar;

        /**
         * Optional and independent of the required id; empty until setMetaId is called.
         */
        private Optional<String> meta_id = Optional.empty();

        /**
         * Leaves name, id and avatar null and meta_id empty.
         */
        public Cineaste() {
        }

        public Cineaste(final String name, final String id, final Image avatar) {
            this.name = name;
            this.id = id;
            this.avatar = avatar;
        }

        /**
         * Gets the field, avatar of this object.
         *
         * @return 头像
         */
        @Required
        public Image getAvatar() {
            return this.avatar;

        }

        /**
         * Gets the field, id of this object.
         *
         * @return 影人id
         */
        @Required
        public String getId() {
            return this.id;

        }

        /**
         * returns if the field, metaId has been set or not.
         *
         * @return metaId
         */
        public Optional<String> getMetaId() {
            return this.meta_id;

        }

        /**
         * Gets the field, name of this object.
         *
         * @return 影人姓名
         */
        @Required
        public String getName() {
            return this.name;

        }

        /**
         * Sets the field, avatar of this object.
         *
         * @param avatar 头像
         * @return this object.
         */
        @Required
        public Cineaste setAvatar(final Image avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * Sets the field, id of this object.
         *
         * @param id 影人id
         * @return this object.
         */
        @Required
        public Cineaste setId(final String id) {
            this.id = id;
            return this;
        }

        /**
         * Sets the field, metaId of this object.
         *
         * @param metaId metaId
         * @return this object.
         */
        public Cineaste setMetaId(final String metaId) {
            // Wraps the string; the required id is left untouched.
            this.meta_id = Optional.of(metaId);
            return this;
        }

        /**
         * Sets the field, name of this object.
         *
         * @param name 影人姓名
         * @return this object.
         */
        @Required
        public Cineaste setName(final String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Album of images with an optional launcher. The images list is required and shared with the
     * caller.
     */
    public static class ClickAlbum {

        @Required
        private List<Image> images;

        private Optional<Launcher> launcher = Optional.empty();

        public ClickAlbum() {
        }

        /**
         * Stores the list as passed; launcher stays empty.
         */
        public ClickAlbum(final List<Image> images) {
            this.images = images;
        }

        /**
         * Gets the field, images of this object.
         *
         * @return The images of the album.
         */
        @Required
        public List<Image> getImages() {
            return this.images;

        }

        /**
         * returns if the field, launcher has been set or not.
         *
         * @return Launcher for click album.
         */
        public Optional<Launcher> getLauncher() {
            return this.launcher;

        }

        /**
         * Sets the field, images of this object.
         *
         * @param images The images of the album.
         * @return this object.
         */
        @Required
        public ClickAlbum setImages(final List<Image> images) {
            // The list is not copied, so external changes affect this album.
            this.images = images;
            return this;
        }

        /**
         * Sets the field, launcher of this object.
         *
         * @param launcher Launcher for click album.
         * @return this object.
         */
        public ClickAlbum setLauncher(final Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * One switch entry. name and is_open are required, while image and timestamp are optional and
     * start empty.
     */
    public static class CarSwitchStatusItem {

        private Optional<Image> image = Optional.empty();

        @Required
        private String name;

        /**
         * Boxed from the long passed to setTimestamp; empty means not set, which is distinct from
         * 0.
         */
        private Optional<Long> timestamp = Optional.empty();

        /**
         * Primitive boolean that defaults to false under the no-arg constructor. The getter is
         * named isOpen but the setter is setIsOpen.
         */
        @Required
        private boolean is_open;

        /**
         * Leaves name null, is_open false, and image and timestamp empty.
         */
        public CarSwitchStatusItem() {
        }

        public CarSwitchStatusItem(final String name, final boolean isOpen) {
            this.name = name;
            this.is_open = isOpen;
        }

        /**
         * returns if the field, image has been set or not.
         *
         * @return Image of the element.
         */
        public Optional<Image> getImage() {
            return this.image;

        }

        /**
         * Gets the field, name of this object.
         *
         * @return Text description of the element.
         */
        @Required
        public String getName() {
            return this.name;

        }

        /**
         * returns if the field, timestamp has been set or not.
         *
         * @return Timestamp.
         */
        public Optional<Long> getTimestamp() {
            return this.timestamp;

        }

        /**
         * Gets the field, isOpen of this object.
         *
         * @return Whether the switch is open.
         */
        @Required
        public boolean isOpen() {
            return this.is_open;

        }

        /**
         * Sets the field, image of this object.
         *
         * @param image Image of the element.
         * @return this object.
         */
        public CarSwitchStatusItem setImage(final Image image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * Sets the field, isOpen of this object.
         *
         * @param isOpen Whether the switch is open.
         * @return this object.
         */
        @Required
        public CarSwitchStatusItem setIsOpen(final boolean isOpen) {
            // Paired with the getter isOpen(), not isIsOpen().
            this.is_open = isOpen;
            return this;
        }

        /**
         * Sets the field, name of this object.
         *
         * @param name Text description of the element.
         * @return this object.
         */
        @Required
        public CarSwitchStatusItem setName(final String name) {
            this.name = name;
            return this;
        }

        /**
         * Sets the field, timestamp of this object.
         *
         * @param timestamp Timestamp.
         * @return this object.
         */
        public CarSwitchStatusItem setTimestamp(final long timestamp) {
            // Boxed from long; after this call the field is present even when the value is 0.
            this.timestamp = Optional.of(timestamp);
            return this;
        }
    }

    /**
     * This schema describes a list of car switch statuses.
     */
    @NamespaceName(name = "CarSwitchListStatus", namespace = "Template")
    public static class CarSwitchListStatus implements InstructionPayload {

        /**
         * Required item list, stored by reference. The skill icon and launcher are optional and
         * start empty.
         */
        @Required
        private List<CarSwitchStatusItem> items;

        private Optional<Image> skill_icon = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        /**
         * Leaves items null; setItems or the other constructor must supply it.
         */
        public CarSwitchListStatus() {
        }

        /**
         * The list is shared with the caller, not copied.
         */
        public CarSwitchListStatus(final List<CarSwitchStatusItem> items) {
            this.items = items;
        }

        /**
         * Gets the field, items of this object.
         *
         * @return 列表条目
         */
        @Required
        public List<CarSwitchStatusItem> getItems() {
            return this.items;

        }

        /**
         * returns if the field, launcher has been set or not.
         *
         * @return Launcher of the list.
         */
        public Optional<Launcher> getLauncher() {
            return this.launcher;

        }

        /**
         * returns if the field, skillIcon has been set or not.
         *
         * @return The icon of the skill.
         */
        public Optional<Image> getSkillIcon() {
            return this.skill_icon;

        }

        /**
         * Sets the field, items of this object.
         *
         * @param items 列表条目
         * @return this object.
         */
        @Required
        public CarSwitchListStatus setItems(final List<CarSwitchStatusItem> items) {
            this.items = items;
            return this;
        }

        /**
         * Sets the field, launcher of this object.
         *
         * @param launcher Launcher of the list.
         * @return this object.
         */
        public CarSwitchListStatus setLauncher(final Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * Sets the field, skillIcon of this object.
         *
         * @param skillIcon The icon of the skill.
         * @return this object.
         */
        public CarSwitchListStatus setSkillIcon(final Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }
    }

    /**
     * This schema describes a list of car statuses.
     */
    @NamespaceName(name = "CarStatusList", namespace = "Template")
    public static class CarStatusList implements InstructionPayload {

        /**
         * Same shape as CarSwitchListStatus but holds CarStatusItem entries. The items list is
         * required and stored by reference.
         */
        @Required
        private List<CarStatusItem> items;

        private Optional<Image> skill_icon = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        /**
         * Leaves items null and both optional fields empty.
         */
        public CarStatusList() {
        }

        /**
         * The list is stored as given.
         */
        public CarStatusList(final List<CarStatusItem> items) {
            this.items = items;
        }

        /**
         * Gets the field, items of this object.
         *
         * @return 列表条目
         */
        @Required
        public List<CarStatusItem> getItems() {
            return this.items;

        }

        /**
         * returns if the field, launcher has been set or not.
         *
         * @return Launcher of the list.
         */
        public Optional<Launcher> getLauncher() {
            return this.launcher;

        }

        /**
         * returns if the field, skillIcon has been set or not.
         *
         * @return The icon of the skill.
         */
        public Optional<Image> getSkillIcon() {
            return this.skill_icon;

        }

        /**
         * Sets the field, items of this object.
         *
         * @param items 列表条目
         * @return this object.
         */
        @Required
        public CarStatusList setItems(final List<CarStatusItem> items) {
            this.items = items;
            return this;
        }

        /**
         * Sets the field, launcher of this object.
         *
         * @param launcher Launcher of the list.
         * @return this object.
         */
        public CarStatusList setLauncher(final Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * Sets the field, skillIcon of this object.
         *
         * @param skillIcon The icon of the skill.
         * @return this object.
         */
        public CarStatusList setSkillIcon(final Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }
    }

    /**
     * Location sharing from the car to home.
     */
    @NamespaceName(name = "CarToHomeLocationSharing", namespace = "Template")
    public static class CarToHomeLocationSharing implements InstructionPayload {

        /**
         * Required, but null under the no-arg constructor until setCallerDeviceName runs.
         */
        @Required
        private String caller_device_name;

        private Optional<String> collect_destination_name = Optional.empty();

        private Optional<String> current_location_name = Optional.empty();

        /**
         * Primitive long that defaults to 0 when unset; unlike the optional fields there is no
         * empty state to show it was never filled.
         */
        @Required
        private long last_update_time;

        @Required
        private String destination_name;

        /**
         * Primitive required field, so an instance built with the no-arg constructor reads 0.0f
         * here. That value cannot be told apart from a real zero distance.
         */
        @Required
        private float left_distance;

        /**
         * Primitive required field that defaults to 0 when never set, which is indistinguishable
         * from a real zero.
         */
        @Required
        private int left_time;

        /**
         * Empty until setVehicleStatus runs. Once set, the value uses VehicleStatus ids, not
         * NavigationStatus ids.
         */
        private Optional<VehicleStatus> vehicle_status = Optional.empty();

        /**
         * Held as a String, unlike last_update_time, which is a long.
         */
        @Required
        private String estimate_arrive_time;

        /**
         * Boxed on set: setDwellTime takes an int and wraps it, so an empty value means "never
         * set" rather than 0.
         */
        private Optional<Integer> dwell_time = Optional.empty();

        @Required
        private Image logo;

        @Required
        private Image profile_picture;

        /**
         * Required NavigationStatus; the no-arg constructor leaves it null rather than UNKNOWN.
         */
        @Required
        private NavigationStatus navigation_status;

        public CarToHomeLocationSharing() {
        }

        public CarToHomeLocationSharing(final String callerDeviceName, final long lastUpdateTime, final String destinationName,
                                        final float leftDistance, final int leftTime, final String estimateArriveTime, final Image logo,
                                        final Image profilePicture, final NavigationStatus navigationStatus) {
            this.caller_device_name = callerDeviceName;
            this.last_update_time = lastUpdateTime;
            this.destination_name = destinationName;
            this.left_distance = leftDistance;
            this.left_time = leftTime;
            this.estimate_arrive_time = estimateArriveTime;
            this.logo = logo;
            this.profile_picture = profilePicture;
            this.navigation_status = navigationStatus;
        }

        /**
         * Gets the field, callerDeviceName of this object.
         *
         * @return 用户设置的设备名字
         */
        @Required
        public String getCallerDeviceName() {
            return this.caller_device_name;

        }

        /**
         * returns if the field, collectDestinationName has been set or not.
         *
         * @return 收藏位置名字
         */
        public Optional<String> getCollectDestinationName() {
            return this.collect_destination_name;

        }

        /**
         * returns if the field, currentLocationName has been set or not.
         *
         * @return 当前位置地址信息
         */
        public Optional<String> getCurrentLocationName() {
            return this.current_location_name;

        }

        /**
         * Gets the field, destinationName of this object.
         *
         * @return 目的地名称
         */
        @Required
        public String getDestinationName() {
            return this.destination_name;

        }

        /**
         * returns if the field, dwellTime has been set or not.
         *
         * @return 车辆停留时间
         */
        public Optional<Integer> getDwellTime() {
            return this.dwell_time;

        }

        /**
         * Gets the field, estimateArriveTime of this object.
         *
         * @return 预计到达时间
         */
        @Required
        public String getEstimateArriveTime() {
            return this.estimate_arrive_time;

        }

        /**
         * Gets the field, lastUpdateTime of this object.
         *
         * @return 最后一次更新位置的时间
         */
        @Required
        public long getLastUpdateTime() {
            return this.last_update_time;

        }

        /**
         * Gets the field, leftDistance of this object.
         *
         * @return 到目的地剩余距离
         */
        @Required
        public float getLeftDistance() {
            return this.left_distance;

        }

        /**
         * Gets the field, leftTime of this object.
         *
         * @return 到目的地剩余时间
         */
        @Required
        public int getLeftTime() {
            return this.left_time;

        }

        /**
         * Gets the field, logo of this object.
         *
         * @return 卡片的应用logo
         */
        @Required
        public Image getLogo() {
            return this.logo;

        }

        /**
         * Gets the field, navigationStatus of this object.
         *
         * @return 导航状态
         */
        @Required
        public NavigationStatus getNavigationStatus() {
            return this.navigation_status;

        }

        /**
         * Gets the field, profilePicture of this object.
         *
         * @return 卡片的主图
         */
        @Required
        public Image getProfilePicture() {
            return this.profile_picture;

        }

        /**
         * returns if the field, vehicleStatus has been set or not.
         *
         * @return 车辆状态
         */
        public Optional<VehicleStatus> getVehicleStatus() {
            return this.vehicle_status;

        }

        /**
         * Sets the field, callerDeviceName of this object.
         *
         * @param callerDeviceName 用户设置的设备名字
         * @return this object.
         */
        @Required
        public CarToHomeLocationSharing setCallerDeviceName(final String callerDeviceName) {
            this.caller_device_name = callerDeviceName;
            return this;
        }

        /**
         * Sets the field, collectDestinationName of this object.
         *
         * @param collectDestinationName 收藏位置名字
         * @return this object.
         */
        public CarToHomeLocationSharing setCollectDestinationName(final String collectDestinationName) {
            this.collect_destination_name = Optional.of(collectDestinationName);
            return this;
        }

        /**
         * Sets the field, currentLocationName of this object.
         *
         * @param currentLocationName 当前位置地址信息
         * @return this object.
         */
        public CarToHomeLocationSharing setCurrentLocationName(final String currentLocationName) {
            this.current_location_name = Optional.of(currentLocationName);
            return this;
        }

        /**
         * Sets the field, destinationName of this object.
         *
         * @param destinationName 目的地名称
         * @return this object.
         */
        @Required
        public CarToHomeLocationSharing setDestinationName(final String destinationName) {
            this.destination_name = destinationName;
            return this;
        }

        /**
         * Sets the field, dwellTime of this object.
         *
         * @param dwellTime 车辆停留时间
         * @return this object.
         */
        public CarToHomeLocationSharing setDwellTime(final int dwellTime) {
            // Boxed from int; after this call the field is present even when the value is 0.
            this.dwell_time = Optional.of(dwellTime);
            return this;
        }

        /**
         * Sets the field, estimateArriveTime of this object.
         *
         * @param estimateArriveTime 预计到达时间
         * @return this object.
         */
        @Required
        public CarToHomeLocationSharing setEstimateArriveTime(final String estimateArriveTime) {
            this.estimate_arrive_time = estimateArriveTime;
            return this;
        }

        /**
         * Sets the field, lastUpdateTime of this object.
         *
         * @param lastUpdateTime 最后一次更新位置的时间
         * @return this object.
         */
        @Required
        public CarToHomeLocationSharing setLastUpdateTime(final long lastUpdateTime) {
            this.last_update_time = lastUpdateTime;
            return this;
        }

        /**
         * Sets the field, leftDistance of this object.
         *
         * @param leftDistance 到目的地剩余距离
         * @return this object.
         */
        @Required
        public CarToHomeLocationSharing setLeftDistance(final float leftDistance) {
            this.left_distance = leftDistance;
            return this;
        }

        /**
         * Sets the field, leftTime of this object.
         *
         * @param leftTime 到目的地剩余时间
         * @return this object.
         */
        @Required
        public CarToHomeLocationSharing setLeftTime(final int leftTime) {
            this.left_time = leftTime;
            return this;
        }

        /**
         * Sets the field, logo of this object.
         *
         * @param logo 卡片的应用logo
         * @return this object.
         */
        @Required
        public CarToHomeLocationSharing setLogo(final Image logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Sets the field, navigationStatus of this object.
         *
         * @param navigationStatus 导航状态
         * @return this object.
         */
        @Required
        public CarToHomeLocationSharing setNavigationStatus(final NavigationStatus navigationStatus) {
            this.navigation_status = navigationStatus;
            return this;
        }

        /**
         * Sets the field, profilePicture of this object.
         *
         * @param profilePicture 卡片的主图
         * @return this object.
         */
        @Required
        public CarToHomeLocationSharing setProfilePicture(final Image profilePicture) {
            this.profile_picture = profilePicture;
            return this;
        }

        /**
         * Sets the field, vehicleStatus of this object.
         *
         * @param vehicleStatus 车辆状态
         * @return this object.
         */
        public CarToHomeLocationSharing setVehicleStatus(final VehicleStatus vehicleStatus) {
            this.vehicle_status = Optional.of(vehicleStatus);
            return this;
        }
    }

    /**
     * Each constant carries an explicit id, and that id is not its ordinal: UNKNOWN has ordinal 0
     * but id -1, and ARRIVED has ordinal 7 but id 6. Code that needs the wire number must call
     * getId(), not ordinal(). Inserting a constant shifts ordinals but leaves every id unchanged.
     */
    public enum NavigationStatus {


        /**
         * Unknown type.
         */
        @DefaultEnumValue
        UNKNOWN(-1),

        /**
         * 正常导航中.
         */
        TURN_ON(0),

        /**
         * 等待时间过长.
         */
        LONG_TIME_WAIT(1),

        /**
         * 修改目的地.
         */
        MODIFY_DESTINATION(2),

        /**
         * 提前结束导航.
         */
        END_NAVIGATION_EARLY(3),

        /**
         * 关闭导航.
         */
        TURN_OFF(4),

        /**
         * Same constant name as VehicleStatus.POWER_OFF but a different id (5 here, 2 there); keep
         * the two enums apart when mapping.
         */
        POWER_OFF(5),

        /**
         * 到达目的地.
         */
        ARRIVED(6);

        /**
         * Assigned once in the constructor and never changed, because no other member writes it.
         */
        private int id;

        NavigationStatus(final int id) {
            this.id = id;
        }

        /**
         * Use this rather than ordinal() when a numeric code is needed; for example TURN_ON gives
         * 0 here but 1 from ordinal().
         */
        public int getId() {
            return this.id;
        }
    }

    /**
     * Ids here are separate from NavigationStatus ids even where names match:
     * VehicleStatus.POWER_OFF has id 2 while NavigationStatus.POWER_OFF has id 5, so converting by
     * name or by id between the two enums gives different results.
     */
    public enum VehicleStatus {
        /**
         * Unknown type.
         */
        @DefaultEnumValue
        UNKNOWN(-1),
        /**
         * Ids run 0, 1, 2 after UNKNOWN's -1, so each id is one less than the constant's ordinal.
         */
        NORMAL(0),
        STOP(1),
        POWER_OFF(2);

        private int id;

        VehicleStatus(final int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }
}
