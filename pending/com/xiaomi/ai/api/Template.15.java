package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import annotation.DefaultEnumValue;

/**
 * Holds only nested payload and helper types, with no state of its own. In every nested type,
 * optional fields start as Optional.empty(), and each setter only replaces them with
 * Optional.of(value). No method sets a field back to empty, so clearing one means building a new
 * object.
 */
public class Template {

    public static class Image {
        /**
         * Sets only the required fields; launcher stays empty.
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        /**
         * The no-arg constructor leaves description and sources null. Nothing in this class
         * enforces the required fields, so a caller using it must set both.
         */
        public Image() {}

        @Required
        public String getDescription() { return description; }

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        public Optional<ImageLauncher> getLauncher() { return launcher; }

        public Image setLauncher(ImageLauncher launcher) {
            // This launcher is an ImageLauncher, not the Launcher type that the payload classes
            // use.
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public List<ImageSource> getSources() { return sources; }

        @Required
        public Image setSources(List<ImageSource> sources) {
            // The list is stored by reference, not copied, so later changes the caller makes to it
            // show through this object.
            this.sources = sources;
            return this;
        }

        private Optional<ImageLauncher> launcher = Optional.empty();
        @Required
        private String description;
        @Required
        private List<ImageSource> sources;
    }

    public static class CustomBackground {
        public CustomBackground(boolean darkMode) {
            this.dark_mode = darkMode;
        }

        /**
         * Leaves dark_mode false, which cannot be told apart from an explicit setDarkMode(false).
         */
        public CustomBackground() {}

        public Optional<BackgroundColor> getBackgroundColor() { return background_color; }

        public CustomBackground setBackgroundColor(BackgroundColor background_color) {
            this.background_color = Optional.of(background_color);
            return this;
        }

        @Required
        public boolean isDarkMode() { return dark_mode; }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }

        private Optional<BackgroundColor> background_color = Optional.empty();
        @Required
        private boolean dark_mode;
    }

    /**
     * Every field is optional, so an instance may carry nothing at all.
     */
    public static class ConfirmInfo {
        public Optional<Speaker.VolumeType> getChannel() { return channel; }

        public ConfirmInfo setChannel(Speaker.VolumeType channel) {
            this.channel = Optional.of(channel);
            return this;
        }

        public Optional<Integer> getVolume() { return volume; }

        /**
         * The int is boxed into Optional<Integer>; no range is checked here.
         */
        public ConfirmInfo setVolume(int volume) {
            this.volume = Optional.of(volume);
            return this;
        }

        private Optional<Speaker.VolumeType> channel = Optional.empty();
        private Optional<Integer> volume = Optional.empty();
    }

    /**
     * 计算结果信息
     */
    public static class ArithRecord {
        /**
         * Carries the same four optional strings as the result fields of Calculator. The values
         * stay strings, so no numeric parsing or rounding happens in this class.
         */
        public Optional<String> getExpression() { return expression; }

        public ArithRecord setExpression(String expression) {
            this.expression = Optional.of(expression);
            return this;
        }

        public Optional<String> getResultUnit() { return result_unit; }

        public ArithRecord setResultUnit(String result_unit) {
            this.result_unit = Optional.of(result_unit);
            return this;
        }

        public Optional<String> getApproximateValue() { return approximate_value; }

        public ArithRecord setApproximateValue(String approximate_value) {
            this.approximate_value = Optional.of(approximate_value);
            return this;
        }

        public Optional<String> getValue() { return value; }

        public ArithRecord setValue(String value) {
            this.value = Optional.of(value);
            return this;
        }

        // 表达式：公式
        private Optional<String> expression = Optional.empty();
        // 单位
        private Optional<String> result_unit = Optional.empty();
        // 近似值
        private Optional<String> approximate_value = Optional.empty();
        // 结果值
        private Optional<String> value = Optional.empty();
    }

    /*
     * 渐变方式：
     *          UNKNOWN - 未知
     *          TOPRIGHT_BOTTOMLEFT - 右上到左下
     *          TOPLEFT_BOTTOMRIGHT - 左上到右下
     *          TOP_BOTTOM - 上到下
     *          LEFT_RIGHT - 左到右
     */
    public enum GradientOrientationType {
        /**
         * Ids are set explicitly and differ from ordinal(): UNKNOWN is ordinal 0 but id -1, and
         * TOPRIGHT_BOTTOMLEFT is ordinal 1 but id 0. Use getId() for any numeric form, since
         * ordinals shift when constants are reordered and ids do not.
         */
        @DefaultEnumValue UNKNOWN(-1),
        TOPRIGHT_BOTTOMLEFT(0),
        TOPLEFT_BOTTOMRIGHT(1),
        TOP_BOTTOM(2),
        LEFT_RIGHT(3);
        /**
         * There is no setter, so the id stays as the constructor set it even though the field is
         * not final.
         */
        private int id;

        GradientOrientationType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum CarCardCategory {
        /**
         * Same id scheme as the other enums: ids run -1 to 1, each one less than its ordinal.
         */
        @DefaultEnumValue UNKNOWN(-1),
        // 正常车况时候的状态
        POWER_ON(0),
        // 车辆离线的时候的状态
        POWER_OFF(1);
        private int id;

        CarCardCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run -1 to 7 in declaration order. Nothing checks that ids are unique, so a new constant
     * needs an id not already in use.
     */
    public enum CalculatorType {
        // 未知
        @DefaultEnumValue UNKNOWN(-1),
        // 计算器类型
        CALCULATE(0),
        // 汇率类型
        EXCHANGE_RATE(1),
        // 单位换算类型
        UNIT_CONVERSION(2),
        // 折扣计算
        DISCOUNT_CALCULATION(3),
        // 大写金额
        CAPITAL(4),
        // 相对查询
        RELATIVE(5),
        // 指南查询
        GUIDE(6),
        // 税费计算
        COMPUTE_TAX(7);

        private int id;

        CalculatorType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run -1 to 4, one less than each ordinal; only getId() gives the numeric value.
     */
    public enum ConfirmCategory {
        @DefaultEnumValue UNKNOWN(-1),
        // 关闭语音唤醒
        CLOSE_VOICE_WAKEUP(0),
        // 车机建议
        CAR_SUGGESTION(1),
        // 音量设置过大
        CAR_VOLUME_SET_TOO_LOUD(2),
        // 音量设置过低
        CAR_VOLUME_SET_TOO_LOW(3),
        // 开启自动投屏
        ENABLE_AUTO_PROJECTION(4);
        private int id;

        ConfirmCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /*
     * 背景色值的设置类型：
     *          GRADIENT - 渐变
     *          PURE - 纯色
     */
    public enum BackgroundColorType {
        /**
         * Unlike the other enums in this file, this one has no UNKNOWN, so the annotated default
         * GRADIENT is a real choice. Its ids equal its ordinals (GRADIENT 0, PURE 1); inserting a
         * constant ahead of GRADIENT would break that match.
         */
        @DefaultEnumValue GRADIENT(0),
        PURE(1);
        private int id;

        BackgroundColorType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class CarStatusItem {
        public CarStatusItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Leaves name and value null until set; nothing here rejects that.
         */
        public CarStatusItem() {}

        @Required
        public String getName() { return name; }

        @Required
        public CarStatusItem setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public String getValue() { return value; }

        @Required
        public CarStatusItem setValue(String value) {
            this.value = value;
            return this;
        }

        public Optional<Image> getImage() { return image; }

        public CarStatusItem setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        public Optional<Long> getTimestamp() { return timestamp; }

        /**
         * The long is boxed; this class does not fix the timestamp's unit or epoch.
         */
        public CarStatusItem setTimestamp(long timestamp) {
            this.timestamp = Optional.of(timestamp);
            return this;
        }

        /**
         * Despite the "is" prefix this returns Optional<Boolean>. Empty means never set, which is
         * different from a set false.
         */
        public Optional<Boolean> isAbnormal() { return is_abnormal; }

        public CarStatusItem setIsAbnormal(boolean is_abnormal) {
            this.is_abnormal = Optional.of(is_abnormal);
            return this;
        }

        private Optional<Long> timestamp = Optional.empty();
        private Optional<Boolean> is_abnormal = Optional.empty();
        private Optional<Image> image = Optional.empty();
        @Required
        private String name;
        @Required
        private String value;
    }

    // 车辆状态查询
    @NamespaceName(name = "CarStatisticItemList",
                   namespace = "Template") public static class CarStatisticItemList
            implements InstructionPayload {
        public CarStatisticItemList(List<CarStatisticItem> items) { this.items = items; }

        public CarStatisticItemList() {}

        @Required
        public List<CarStatisticItem> getItems() { return items; }

        @Required
        public CarStatisticItemList setItems(List<CarStatisticItem> items) {
            this.items = items;
            return this;
        }

        public Optional<Launcher> getLauncher() { return launcher; }

        public CarStatisticItemList setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Optional<Image> getSkillIcon() { return skill_icon; }

        public CarStatisticItemList setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        private Optional<Image> skill_icon = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private List<CarStatisticItem> items;
    }

    /**
     * The namespace name matches the class name only by the literal; the same applies to every
     * annotated type in this file.
     */
    @NamespaceName(
            name = "CarStatisticItem", namespace = "Template") public static class CarStatisticItem
            implements InstructionPayload {
        public CarStatisticItem(String name, String value, String unit) {
            this.name = name;
            this.value = value;
            this.unit = unit;
        }

        public CarStatisticItem() {}

        @Required
        public String getName() { return name; }

        @Required
        public CarStatisticItem setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public String getValue() { return value; }

        @Required
        public CarStatisticItem setValue(String value) {
            this.value = value;
            return this;
        }

        @Required
        public String getUnit() { return unit; }

        @Required
        public CarStatisticItem setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Optional<Image> getImage() { return image; }

        public CarStatisticItem setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * The float is boxed; nothing here limits it to any range.
         */
        public Optional<Float> getProgressBar() { return progress_bar; }

        public CarStatisticItem setProgressBar(float progress_bar) {
            this.progress_bar = Optional.of(progress_bar);
            return this;
        }

        public Optional<Long> getTimestamp() { return timestamp; }

        public CarStatisticItem setTimestamp(long timestamp) {
            this.timestamp = Optional.of(timestamp);
            return this;
        }

        public Optional<CarCardCategory> getPattern() { return pattern; }

        /**
         * When set, the pattern can be CarCardCategory.UNKNOWN, which is a different state from an
         * empty Optional.
         */
        public CarStatisticItem setPattern(CarCardCategory pattern) {
            this.pattern = Optional.of(pattern);
            return this;
        }

        private Optional<CarCardCategory> pattern = Optional.empty();
        private Optional<Long> timestamp = Optional.empty();
        private Optional<Float> progress_bar = Optional.empty();
        private Optional<Image> image = Optional.empty();
        @Required
        private String name;
        @Required
        private String value;
        @Required
        private String unit;
    }

    @NamespaceName(name = "CarNumberStatus",
                   namespace = "Template") public static class CarNumberStatus
            implements InstructionPayload {
        /**
         * value is a primitive double, so the no-arg constructor gives 0.0 rather than an absent
         * value.
         */
        public CarNumberStatus(double value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        public CarNumberStatus() {}

        @Required
        public double getValue() { return value; }

        @Required
        public CarNumberStatus setValue(double value) {
            this.value = value;
            return this;
        }

        @Required
        public String getUnit() { return unit; }

        @Required
        public CarNumberStatus setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Optional<Long> getTimestamp() { return timestamp; }

        public CarNumberStatus setTimestamp(long timestamp) {
            this.timestamp = Optional.of(timestamp);
            return this;
        }

        public Optional<Image> getSkillIcon() { return skill_icon; }

        public CarNumberStatus setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        public Optional<Launcher> getLauncher() { return launcher; }

        public CarNumberStatus setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        private Optional<Launcher> launcher = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<Long> timestamp = Optional.empty();
        @Required
        private double value;
        @Required
        private String unit;
    }

    /**
     * This is the only type in this file that implements EventPayload instead of
     * InstructionPayload.
     */
    @NamespaceName(name = "CarAutoProjectConfirmCancelResult",
                   namespace = "Template") public static class CarAutoProjectConfirmCancelResult
            implements EventPayload {
        /**
         * Sets only confirm_or_cancel; category and confirmInfo stay empty.
         */
        public CarAutoProjectConfirmCancelResult(boolean confirm_or_cancel) {
            this.confirm_or_cancel = confirm_or_cancel;
        }

        public CarAutoProjectConfirmCancelResult() {}

        public Optional<ConfirmCategory> getCategory() { return category; }

        public CarAutoProjectConfirmCancelResult setCategory(ConfirmCategory category) {
            this.category = Optional.of(category);
            return this;
        }

        public Optional<ConfirmInfo> getConfirmInfo() { return confirmInfo; }

        public CarAutoProjectConfirmCancelResult setConfirmInfo(ConfirmInfo confirmInfo) {
            this.confirmInfo = Optional.of(confirmInfo);
            return this;
        }

        /**
         * One boolean carries both outcomes. The no-arg constructor leaves it false, the same as
         * an explicit false.
         */
        @Required
        public boolean isConfirmOrCancel() { return confirm_or_cancel; }

        @Required
        public CarAutoProjectConfirmCancelResult setConfirmOrCancel(boolean confirm_or_cancel) {
            this.confirm_or_cancel = confirm_or_cancel;
            return this;
        }

        private Optional<ConfirmCategory> category = Optional.empty();
        private Optional<ConfirmInfo> confirmInfo = Optional.empty();
        @Required
        private boolean confirm_or_cancel;
    }

    // 通话确认卡
    @NamespaceName(name = "CallConfirm",
                   namespace = "Template") public static class CallConfirm implements InstructionPayload {
        /**
         * Only the contact is set; card type, countdown, call mode and icon stay empty.
         */
        public CallConfirm(Phone.Contact contact) { this.contact = contact; }

        public CallConfirm() {}

        @Required
        public Phone.Contact getContact() { return contact; }

        @Required
        public CallConfirm setContact(Phone.Contact contact) {
            this.contact = contact;
            return this;
        }

        public Optional<Phone.CardType> getCardType() { return card_type; }

        public CallConfirm setCardType(Phone.CardType card_type) {
            this.card_type = Optional.of(card_type);
            return this;
        }

        public Optional<Integer> getCountdown() { return countdown; }

        /**
         * The countdown int is boxed; no lower or upper bound is checked here.
         */
        public CallConfirm setCountdown(int countdown) {
            this.countdown = Optional.of(countdown);
            return this;
        }

        public Optional<Phone.CallMode> getCallMode() { return call_mode; }

        public CallConfirm setCallMode(Phone.CallMode call_mode) {
            this.call_mode = Optional.of(call_mode);
            return this;
        }

        public Optional<Image> getSkillIcon() { return skill_icon; }

        public CallConfirm setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        private Optional<Image> skill_icon = Optional.empty();
        private Optional<Phone.CallMode> call_mode = Optional.empty();
        private Optional<Integer> countdown = Optional.empty();
        private Optional<Phone.CardType> card_type = Optional.empty();
        @Required
        private Phone.Contact contact;
    }

    /**
     * Here skill_icon is a required plain field, while the other payloads hold it as Optional. The
     * no-arg constructor leaves it null.
     */
    @NamespaceName(name = "Calculator",
                   namespace = "Template") public static class Calculator implements InstructionPayload {
        public Calculator(Image skill_icon) {
            this.skill_icon = skill_icon;
        }

        public Calculator() {}

        @Required
        public Image getSkillIcon() { return skill_icon; }

        @Required
        public Calculator setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        public Optional<String> getExpression() { return expression; }

        public Calculator setExpression(String expression) {
            this.expression = Optional.of(expression);
            return this;
        }

        public Optional<String> getResultUnit() { return result_unit; }

        public Calculator setResultUnit(String result_unit) {
            this.result_unit = Optional.of(result_unit);
            return this;
        }

        public Optional<String> getApproximateValue() { return approximate_value; }

        public Calculator setApproximateValue(String approximate_value) {
            this.approximate_value = Optional.of(approximate_value);
            return this;
        }

        public Optional<String> getValue() { return value; }

        public Calculator setValue(String value) {
            this.value = Optional.of(value);
            return this;
        }

        public Optional<List<ArithRecord>> getRecentRecords() { return recent_records; }

        /**
         * The list passed in is stored without being copied by this class, so later edits by the
         * caller show through.
         */
        public Calculator setRecentRecords(List<ArithRecord> recent_records) {
            this.recent_records = Optional.of(recent_records);
            return this;
        }

        public Optional<Launcher> getLauncher() { return launcher; }

        public Calculator setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Optional<CustomBackground> getBackground() { return background; }

        public Calculator setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() { return display; }

        public Calculator setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public Optional<CalculatorType> getCalculatorType() { return calculator_type; }

        public Calculator setCalculatorType(CalculatorType calculator_type) {
            this.calculator_type = Optional.of(calculator_type);
            return this;
        }

        public Optional<String> getDataSource() { return data_source; }

        public Calculator setDataSource(String data_source) {
            this.data_source = Optional.of(data_source);
            return this;
        }

        /**
         * Unlike the Optional fields below, this one has no empty default and starts null.
         */
        @Required
        private Image skill_icon;
        // 表达式：公式
        private Optional<String> expression = Optional.empty();
        // 单位
        private Optional<String> result_unit = Optional.empty();
        // 近似值
        private Optional<String> approximate_value = Optional.empty();
        // 结果值
        private Optional<String> value = Optional.empty();
        // 最近的计算结果
        private Optional<List<ArithRecord>> recent_records = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        // 背景
        private Optional<CustomBackground> background = Optional.empty();
        // 展示方式
        private Optional<DisplayCommon> display = Optional.empty();
        // 计算器的样式
        private Optional<CalculatorType> calculator_type = Optional.empty();
        // 计算结果的数据提供方
        private Optional<String> data_source = Optional.empty();
    }

    public static class Button {
        /**
         * Both fields are required plain fields; launcher here is not wrapped in Optional.
         */
        public Button(String text, Launcher launcher) {
            this.text = text;
            this.launcher = launcher;
        }

        /**
         * Leaves text and launcher null until set.
         */
        public Button() {}

        @Required
        public String getText() { return text; }

        @Required
        public Button setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public Launcher getLauncher() { return launcher; }

        @Required
        public Button setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        @Required
        private String text;
        @Required
        private Launcher launcher;
    }

    /**
     * 车机公交卡片信息
     */
    @NamespaceName(name = "BuslineInfo", namespace = "Template") public static class BuslineInfo
            implements InstructionPayload {
        /**
         * The lines list is kept by reference; bus_name and current_station are required alongside
         * it.
         */
        public BuslineInfo(List<Maps.Busline> lines, String bus_name, String current_station) {
            this.lines = lines;
            this.bus_name = bus_name;
            this.current_station = current_station;
        }

        public BuslineInfo() {}

        @Required
        public List<Maps.Busline> getLines() { return lines; }

        @Required
        public BuslineInfo setLines(List<Maps.Busline> lines) {
            this.lines = lines;
            return this;
        }

        @Required
        public String getBusName() { return bus_name; }

        @Required
        public BuslineInfo setBusName(String bus_name) {
            this.bus_name = bus_name;
            return this;
        }

        @Required
        public String getCurrentStation() { return current_station; }

        @Required
        public BuslineInfo setCurrentStation(String current_station) {
            this.current_station = current_station;
            return this;
        }

        public Optional<Image> getSkillIcon() { return skill_icon; }

        public BuslineInfo setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() { return display; }

        public BuslineInfo setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        private List<Maps.Busline> lines;
        @Required
        private String bus_name;
        @Required
        private String current_station;
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
    }

    public static class BackgroundColor {
        /**
         * Nothing here ties the number of colors to the type, or requires gradient_orientation
         * when the type is GRADIENT. colors is stored as passed.
         */
        public BackgroundColor(BackgroundColorType type, List<Integer> colors) {
            this.type = type;
            this.colors = colors;
        }

        /**
         * Leaves type null rather than taking the enum's default constant; the default annotation
         * on the enum does not act on this field.
         */
        public BackgroundColor() {}

        @Required
        public BackgroundColorType getType() { return type; }

        @Required
        public BackgroundColor setType(BackgroundColorType type) {
            this.type = type;
            return this;
        }

        @Required
        public List<Integer> getColors() { return colors; }

        @Required
        public BackgroundColor setColors(List<Integer> colors) {
            this.colors = colors;
            return this;
        }

        public Optional<GradientOrientationType> getGradientOrientation() {
            return gradient_orientation;
        }

        /**
         * When set, the orientation can be GradientOrientationType.UNKNOWN, which is a different
         * state from an empty Optional.
         */
        public BackgroundColor setGradientOrientation(GradientOrientationType gradient_orientation) {
            this.gradient_orientation = Optional.of(gradient_orientation);
            return this;
        }

        private Optional<GradientOrientationType> gradient_orientation = Optional.empty();
        @Required
        private BackgroundColorType type;
        @Required
        private List<Integer> colors;
    }

    @NamespaceName(name = "AutomationScenarioList",
                   namespace = "Template") public static class AutomationScenarioList
            implements InstructionPayload {
        /**
         * Only items is set; background, display, skill_icon and launcher stay empty. The list is
         * not copied.
         */
        public AutomationScenarioList(List<ScenarioInfo> items) {
            this.items = items;
        }

        public AutomationScenarioList() {}

        @Required
        public List<ScenarioInfo> getItems() { return items; }

        @Required
        public AutomationScenarioList setItems(List<ScenarioInfo> items) {
            this.items = items;
            return this;
        }

        public Optional<Launcher> getLauncher() { return launcher; }

        public AutomationScenarioList setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Optional<CustomBackground> getBackground() { return background; }

        public AutomationScenarioList setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public Optional<Image> getSkillIcon() { return skill_icon; }

        public AutomationScenarioList setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() { return display; }

        public AutomationScenarioList setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private List<ScenarioInfo> items;
    }

    public static class AudioProvider {
        /**
         * Both name and logo are required, and the logo is a full Image with its own required
         * fields. launcher stays empty.
         */
        public AudioProvider(String name, Image logo) {
            this.name = name;
            this.logo = logo;
        }

        public AudioProvider() {}

        @Required
        public String getName() { return name; }

        @Required
        public AudioProvider setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public Image getLogo() { return logo; }

        @Required
        public AudioProvider setLogo(Image logo) {
            this.logo = logo;
            return this;
        }

        public Optional<Launcher> getLauncher() { return launcher; }

        public AudioProvider setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private String name;
        @Required
        private Image logo;
    }

}
