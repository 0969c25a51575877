package com.xiaomi.ai.api;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import annotation.EnumDefault;

/**
 * Groups template payload types and the enums of their status and type values.
 */
public class Template {

    /**
     * Two required strings plus an optional Launcher. The no-arg constructor leaves both strings
     * null.
     */
    public static class Title {
        private Optional<Launcher> launcher = Optional.empty();


        @Required
        private String main_title;

        @Required
        private String sub_title;

        public Title() {}

        /**
         * Fills both required strings. launcher stays empty.
         */
        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        /**
         * Returns the launcher of this Title.
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * Returns the mainTitle of this Title.
         */
        @Required
        public String getMainTitle() {
            return main_title;
        }

        /**
         * Returns the subTitle of this Title.
         */
        @Required
        public String getSubTitle() {
            return sub_title;
        }

        /**
         * Sets launcher for this Title.
         */
        public Title setLauncher(Launcher launcher) {
            // Returns this so calls can be chained. Calling it again replaces the earlier
            // launcher.
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * Sets mainTitle for this Title.
         */
        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        /**
         * Sets subTitle for this Title.
         */
        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }
    }

    /**
     * name is required. identifier is optional and starts empty.
     */
    public static class LocalTarget {

        private Optional<String> identifier = Optional.empty();


        @Required
        private String name;

        public LocalTarget() {}

        /**
         * Sets only the required name. identifier stays empty.
         */
        public LocalTarget(String name) {
            this.name = name;
        }

        /**
         * Returns the identifier of this LocalTarget.
         */
        public Optional<String> getIdentifier() {
            return identifier;
        }

        /**
         * Returns the name of this LocalTarget.
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * Sets identifier for this LocalTarget.
         */
        public LocalTarget setIdentifier(String identifier) {
            this.identifier = Optional.of(identifier);
            return this;
        }

        /**
         * Sets name for this LocalTarget.
         */
        @Required
        public LocalTarget setName(String name) {
            this.name = name;
            return this;
        }
    }


    /**
     * description and sources are required. launcher is an optional ImageLauncher, not the
     * Launcher type used elsewhere in this class.
     */
    public static class Image {
        private Optional<ImageLauncher> launcher = Optional.empty();

        @Required
        private String description;


        @Required
        private List<ImageSource> sources;

        /**
         * Leaves description and sources null.
         */
        public Image() {}

        /**
         * The sources list is kept as the same reference, not copied. Later changes to the
         * caller's list show through getSources.
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        /**
         * Returns the description of this Image.
         */
        @Required
        public String getDescription() {
            return description;
        }

        /**
         * Returns the launcher of this Image.
         */
        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        /**
         * Returns the sources of this Image.
         */
        @Required
        public List<ImageSource> getSources() {
            // Returns the stored list itself, so changes made through it alter this Image.
            return sources;
        }

        /**
         * Sets description for this Image.
         */
        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Sets launcher for this Image.
         */
        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * Sets sources for this Image.
         */
        @Required
        public Image setSources(List<ImageSource> sources) {
            // Stores the given list by reference, replacing any earlier one. Passing null leaves
            // the required field null.
            this.sources = sources;
            return this;
        }
    }

    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = Optional.empty();

        /**
         * Primitive boolean. The no-arg constructor leaves this false, which is indistinguishable
         * from setDarkMode(false).
         */
        @Required
        private boolean dark_mode;

        public CustomBackground() {}

        /**
         * Sets only dark_mode. background_color stays an empty Optional until
         * setBackgroundColor is called.
         */
        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
        }

        /**
         * Returns the backgroundColor of this CustomBackground.
         */
        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        /**
         * Returns the darkMode of this CustomBackground.
         */
        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        /**
         * Sets backgroundColor for this CustomBackground.
         */
        public CustomBackground setBackgroundColor(BackgroundColor color) {
            this.background_color = Optional.of(color);
            return this;
        }

        /**
         * Sets darkMode for this CustomBackground.
         */
        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }
    }

    /**
     * 进度跳转
     */
    @NamespaceName(name = "AdjustProgress", namespace = "Template")
    public static class AdjustProgress implements InstructionPayload {

        /**
         * Each optional field starts as an empty Optional rather than null. Setters replace
         * the holder with Optional.of(...), and no method in this class makes a field empty
         * again, so once set it can only be overwritten.
         */
        private Optional<Image> left_icon = Optional.empty();

        private Optional<Image> right_icon = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<LocalTarget> target = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        @Required
        private Title title;

        @Required
        private Image skill_icon;

        public AdjustProgress() {}

        /**
         * Fills both required fields. All six optional fields stay empty.
         */
        public AdjustProgress(Title title, Image skill_icon) {
            this.title = title;
            this.skill_icon = skill_icon;
        }

        /**
         * 背景颜色
         *
         */
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        /**
         * 显示风格
         *
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * 跳转方式
         *
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 左侧图标
         *
         */
        public Optional<Image> getLeftIcon() {
            return left_icon;
        }

        /**
         * 右侧图标
         *
         */
        public Optional<Image> getRightIcon() {
            return right_icon;
        }

        /**
         * 技能图标
         *
         */
        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        /**
         * 目标页
         *
         */
        public Optional<LocalTarget> getTarget() {
            return target;
        }

        /**
         * 卡片标题
         *
         */
        @Required
        public Title getTitle() {
            return title;
        }

        /**
         * 设置背景颜色
         *
         */
        public AdjustProgress setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        /**
         * 设置显示风格
         *
         */
        public AdjustProgress setDisplay(DisplayCommon common) {
            this.display = Optional.of(common);
            return this;
        }

        /**
         * 设置跳转方式
         *
         */
        public AdjustProgress setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 设置左侧图标
         *
         */
        public AdjustProgress setLeftIcon(Image image) {
            this.left_icon = Optional.of(image);
            return this;
        }

        /**
         * 设置右侧图标
         *
         */
        public AdjustProgress setRightIcon(Image image) {
            this.right_icon = Optional.of(image);
            return this;
        }

        /**
         * 设置技能图标
         *
         */
        @Required
        public AdjustProgress setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        /**
         * 设置目标页
         *
         */
        public AdjustProgress setTarget(LocalTarget target) {
            this.target = Optional.of(target);
            return this;
        }

        /**
         * 设置卡片标题
         *
         */
        @Required
        public AdjustProgress setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    public static class AbstractItem {
        /**
         * Deprecated but still held and settable. It starts empty and is independent of k and v.
         */
        @Deprecated
        private Optional<String> entity = Optional.empty();

        @Required
        private String k;

        @Required
        private String v;

        /**
         * Leaves the required k and v null.
         */
        public AbstractItem() {}

        /**
         * Sets both required values. entity stays empty.
         */
        public AbstractItem(String k, String v) {
            this.k = k;
            this.v = v;
        }

        /**
         * Returns the entity of this AbstractItem.
         */
        @Deprecated
        public Optional<String> getEntity() {
            return entity;
        }

        /**
         * Returns the k of this AbstractItem.
         */
        @Required
        public String getK() {
            return k;
        }

        /**
         * Returns the v of this AbstractItem.
         */
        @Required
        public String getV() {
            return v;
        }

        /**
         * Sets entity for this AbstractItem.
         */
        @Deprecated
        public AbstractItem setEntity(String entity) {
            this.entity = Optional.of(entity);
            return this;
        }

        /**
         * Sets k for this AbstractItem.
         */
        @Required
        public AbstractItem setK(String k) {
            this.k = k;
            return this;
        }

        /**
         * Sets v for this AbstractItem.
         */
        @Required
        public AbstractItem setV(String v) {
            this.v = v;
            return this;
        }
    }

    /**
     * Every field is optional and there is no argument constructor, so a freshly built instance
     * has all four colours empty. Values are plain strings with no format check here.
     */
    public static class AIShortcutColor {
        private Optional<String> for_text = Optional.empty();

        private Optional<String> for_bg = Optional.empty();

        private Optional<String> for_border = Optional.empty();

        private Optional<String> for_icon_border = Optional.empty();

        /**
         * Returns the forBg of this AIShortcutColor.
         */
        public Optional<String> getForBg() {
            return for_bg;
        }

        /**
         * Returns the forBorder of this AIShortcutColor.
         */
        public Optional<String> getForBorder() {
            return for_border;
        }

        /**
         * Returns the forIconBorder of this AIShortcutColor.
         */
        public Optional<String> getForIconBorder() {
            return for_icon_border;
        }

        /**
         * Returns the forText of this AIShortcutColor.
         */
        public Optional<String> getForText() {
            return for_text;
        }

        /**
         * Sets forBg for this AIShortcutColor.
         */
        public AIShortcutColor setForBg(String color) {
            this.for_bg = Optional.of(color);
            return this;
        }

        /**
         * Sets forBorder for this AIShortcutColor.
         */
        public AIShortcutColor setForBorder(String color) {
            this.for_border = Optional.of(color);
            return this;
        }

        /**
         * Sets forIconBorder for this AIShortcutColor.
         */
        public AIShortcutColor setForIconBorder(String color) {
            this.for_icon_border = Optional.of(color);
            return this;
        }

        /**
         * Sets forText for this AIShortcutColor.
         */
        public AIShortcutColor setForText(String color) {
            this.for_text = Optional.of(color);
            return this;
        }
    }

    /**
     *
     * 快捷键
     *
     */
    @NamespaceName(name = "AIShortcut", namespace = "Template")
    public static class AIShortcut implements InstructionPayload {

        private Optional<Image> bg_image = Optional.empty();

        private Optional<AIShortcutColor> color = Optional.empty();

        @Required
        private String pkg_name;

        @Required
        private String text;

        @Required
        private Image icon;

        /**
         * Required nested request of type Nlp.InvokeNlpRequest. Like the other required fields, it
         * is null after the no-arg constructor.
         */
        @Required
        private Nlp.InvokeNlpRequest invoke_nlp_request;

        /**
         * pkg_name, text, icon and invoke_nlp_request all stay null until set.
         */
        public AIShortcut() {}

        /**
         * Fills all four required fields. bg_image and color remain empty.
         */
        public AIShortcut(String pkg_name, String text, Image icon, Nlp.InvokeNlpRequest invoke_nlp_request) {
            this.pkg_name = pkg_name;
            this.text = text;
            this.icon = icon;
            this.invoke_nlp_request = invoke_nlp_request;
        }

        /**
         * 背景图
         *
         */
        public Optional<Image> getBgImage() {
            return bg_image;
        }

        /**
         * 快捷键颜色
         *
         */
        public Optional<AIShortcutColor> getColor() {
            return color;
        }

        /**
         * 图标
         *
         */
        @Required
        public Image getIcon() {
            return icon;
        }

        /**
         * 指令请求
         *
         */
        @Required
        public Nlp.InvokeNlpRequest getInvokeNlpRequest() {
            return invoke_nlp_request;
        }

        /**
         * 包名
         *
         */
        @Required
        public String getPkgName() {
            return pkg_name;
        }

        /**
         * 文本
         *
         */
        @Required
        public String getText() {
            return text;
        }

        /**
         * 设置背景图
         *
         */
        public AIShortcut setBgImage(Image image) {
            this.bg_image = Optional.of(image);
            return this;
        }

        /**
         * 设置快捷键颜色
         *
         */
        public AIShortcut setColor(AIShortcutColor color) {
            this.color = Optional.of(color);
            return this;
        }

        /**
         * 设置图标
         *
         */
        @Required
        public AIShortcut setIcon(Image icon) {
            this.icon = icon;
            return this;
        }

        /**
         * 设置指令请求
         *
         */
        @Required
        public AIShortcut setInvokeNlpRequest(Nlp.InvokeNlpRequest invoke_nlp_request) {
            this.invoke_nlp_request = invoke_nlp_request;
            return this;
        }

        /**
         * 设置包名
         *
         */
        @Required
        public AIShortcut setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        /**
         * 设置文本
         *
         */
        @Required
        public AIShortcut setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * name is required. icon and launcher start empty.
     */
    public static class AIMemoryLauncher {
        private Optional<Image> icon = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        @Required
        private String name;

        public AIMemoryLauncher() {}

        public AIMemoryLauncher(String name) {
            this.name = name;
        }

        /**
         * Returns the icon of this AIMemoryLauncher.
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * Returns the launcher of this AIMemoryLauncher.
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * Returns the name of this AIMemoryLauncher.
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * Sets icon for this AIMemoryLauncher.
         */
        public AIMemoryLauncher setIcon(Image image) {
            this.icon = Optional.of(image);
            return this;
        }

        /**
         * Sets launcher for this AIMemoryLauncher.
         */
        public AIMemoryLauncher setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * Sets name for this AIMemoryLauncher.
         */
        @Required
        public AIMemoryLauncher setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * title and content are required. launchers and skill_icon start empty.
     */
    @NamespaceName(name = "AIMemory", namespace = "Template")
    public static class AIMemory implements InstructionPayload {

        /**
         * The list is wrapped in Optional but not copied. Edits to the caller's list after
         * setLaunchers are visible here.
         */
        private Optional<List<AIMemoryLauncher>> launchers = Optional.empty();

        private Optional<Image> skill_icon = Optional.empty();

        @Required
        private Title title;

        @Required
        private String content;

        /**
         * Leaves title and content null.
         */
        public AIMemory() {}

        public AIMemory(Title title, String content) {
            this.title = title;
            this.content = content;
        }

        /**
         * Returns the content of this AIMemory.
         */
        @Required
        public String getContent() {
            return content;
        }

        /**
         * Returns the launchers of this AIMemory.
         */
        public Optional<List<AIMemoryLauncher>> getLaunchers() {
            return launchers;
        }

        /**
         * Returns the skillIcon of this AIMemory.
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * Returns the title of this AIMemory.
         */
        @Required
        public Title getTitle() {
            return title;
        }

        /**
         * Sets content for this AIMemory.
         */
        @Required
        public AIMemory setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Sets launchers for this AIMemory.
         */
        public AIMemory setLaunchers(List<AIMemoryLauncher> list) {
            // Replaces any earlier list. The new list is held by reference.
            this.launchers = Optional.of(list);
            return this;
        }

        /**
         * Sets skillIcon for this AIMemory.
         */
        public AIMemory setSkillIcon(Image image) {
            this.skill_icon = Optional.of(image);
            return this;
        }

        /**
         * Sets title for this AIMemory.
         */
        @Required
        public AIMemory setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * text is required. icon starts empty.
     */
    public static class AIInputFunctionGuideItem {
        private Optional<Image> icon = Optional.empty();

        @Required
        private String text;

        public AIInputFunctionGuideItem() {}

        public AIInputFunctionGuideItem(String text) {
            this.text = text;
        }

        /**
         * Returns the icon of this AIInputFunctionGuideItem.
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * Returns the text of this AIInputFunctionGuideItem.
         */
        @Required
        public String getText() {
            return text;
        }

        /**
         * Sets icon for this AIInputFunctionGuideItem.
         */
        public AIInputFunctionGuideItem setIcon(Image image) {
            this.icon = Optional.of(image);
            return this;
        }

        /**
         * Sets text for this AIInputFunctionGuideItem.
         */
        @Required
        public AIInputFunctionGuideItem setText(String text) {
            this.text = text;
            return this;
        }
    }

    @NamespaceName(name = "AIInputFunctionGuide", namespace = "Template")
    public static class AIInputFunctionGuide implements InstructionPayload {

        /**
         * Optional list of AIInputEnableGuideItem, which may itself nest AIInputFunctionGuideItem
         * lists. Unlike items, it starts empty and may stay absent.
         */
        private Optional<List<AIInputEnableGuideItem>> enableItems = Optional.empty();

        @Required
        private String desc;

        /**
         * Required and not wrapped. The no-arg constructor leaves it null.
         */
        @Required
        private List<AIInputFunctionGuideItem> items;

        public AIInputFunctionGuide() {}

        public AIInputFunctionGuide(String desc, List<AIInputFunctionGuideItem> items) {
            this.desc = desc;
            this.items = items;
        }

        /**
         * 引导提示词
         *
         */
        @Required
        public String getDesc() {
            return desc;
        }

        /**
         * 可用项引导列表
         *
         */
        public Optional<List<AIInputEnableGuideItem>> getEnableItems() {
            return enableItems;
        }

        /**
         * 功能引导列表
         *
         */
        @Required
        public List<AIInputFunctionGuideItem> getItems() {
            return items;
        }

        /**
         * 设置引导提示词
         *
         */
        @Required
        public AIInputFunctionGuide setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * 设置可用项引导列表
         *
         */
        public AIInputFunctionGuide setEnableItems(List<AIInputEnableGuideItem> list) {
            this.enableItems = Optional.of(list);
            return this;
        }

        /**
         * 设置功能引导列表
         *
         */
        @Required
        public AIInputFunctionGuide setItems(List<AIInputFunctionGuideItem> items) {
            this.items = items;
            return this;
        }
    }

    public static class AIInputEnableGuideItem {

        /**
         * Nested list of the same item type used by AIInputFunctionGuide.items. It stays empty
         * unless setItems is called, independent of the collapse flag.
         */
        private Optional<List<AIInputFunctionGuideItem>> items = Optional.empty();

        private Optional<Image> icon = Optional.empty();

        @Required
        private String name;

        @Required
        private boolean collapse;

        public AIInputEnableGuideItem() {}

        /**
         * Sets the two required fields. items and icon stay empty.
         */
        public AIInputEnableGuideItem(String name, boolean collapse) {
            this.name = name;
            this.collapse = collapse;
        }

        /**
         * AI折叠状态引导
         *
         */
        @Required
        public boolean isCollapse() {
            return collapse;
        }

        /**
         * AI选项图标
         *
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * AI翻开状态引导列表
         *
         */
        public Optional<List<AIInputFunctionGuideItem>> getItems() {
            return items;
        }

        /**
         * AI选项名称
         *
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 设置AI折叠状态引导
         *
         */
        @Required
        public AIInputEnableGuideItem setCollapse(boolean collapse) {
            this.collapse = collapse;
            return this;
        }

        /**
         * 设置AI选项图标
         *
         */
        public AIInputEnableGuideItem setIcon(Image image) {
            this.icon = Optional.of(image);
            return this;
        }

        /**
         * 设置AI翻开状态引导列表
         *
         */
        public AIInputEnableGuideItem setItems(List<AIInputFunctionGuideItem> list) {
            this.items = Optional.of(list);
            return this;
        }

        /**
         * 设置AI选项名称
         *
         */
        @Required
        public AIInputEnableGuideItem setName(String name) {
            this.name = name;
            return this;
        }
    }


    public enum WikiEventType {

        @EnumDefault
        UNKNOWN(-1),

        POLYSEMY(0),

        ENTITY(1);

        /**
         * The id is passed in explicitly, so it does not follow declaration order. Where
         * UNKNOWN(-1) comes first, ordinal() is one more than the id: POLYSEMY has ordinal 1 and
         * id 0. Keep using getId, not ordinal().
         */
        private int id;

        private WikiEventType(int id) {
            this.id = id;
        }

        /**
         * Returns the number fixed in the constant's declaration. Moving a constant keeps its id;
         * editing the number changes what every caller sees for it.
         */
        public int getId() {
            return id;
        }

    }

    public enum VideoShowStatus {

        @EnumDefault
        UNKNOWN(-1),

        OFFLINE(0),

        PRE_ONLINE(1),

        ONLINE(2),

        PRE_SALE(3),

        FINISHED(4),

        /**
         * Ids 0 to 5 follow UNKNOWN(-1) with no gaps.
         */
        NOT_FINISHED(5);

        private int id;

        private VideoShowStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum VideoLengthType {

        @EnumDefault
        UNKNOWN(-1),

        LONG(0),

        SHORT(1);

        private int id;

        private VideoLengthType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum VideoActorRole {

        @EnumDefault
        DEFAULT(0),

        DIRECTOR(1),

        MAIN_ACTOR(2),

        ACTOR(3),

        PRODUCER(4);

        private int id;

        private VideoActorRole(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum VehicleStatus {

        @EnumDefault
        UNKNOWN(-1),

        NORMAL(0),

        STOP(1),

        POWER_OFF(2);

        private int id;

        private VehicleStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum VehicleControlResultType {

        @EnumDefault
        UNKNOWN(-1),

        /**
         * Success is id 0. Every failure-like result has a positive id, and the fallback is -1.
         */
        SUCC(0),

        INOPERABLE(1),

        FAILED(2),

        CONFIRMATION(3);

        private int id;

        private VehicleControlResultType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * 词典翻译、机器翻译
     *
     */
    public enum TranslationType {

        @EnumDefault
        UNKNOWN(-1),

        DICTIONARY(0),

        MACHINE(1);

        private int id;

        private TranslationType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum ToastPosition {

        @EnumDefault
        UNKNOWN(-1),

        /**
         * TOP(0) is the only position besides the default UNKNOWN(-1).
         */
        TOP(0);

        private int id;

        private ToastPosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum TimeType {

        @EnumDefault
        UNKNOWN(-1),

        DATE(0),

        TIME(1);

        private int id;

        private TimeType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum TimeOfDayType {

        @EnumDefault
        UNKNOWN(-1),

        MORNING(0),

        AFTERNOON(1);

        private int id;

        private TimeOfDayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum TaskLoadType {

        @EnumDefault
        REFRESH(0),

        APPEND(1),

        QUIT(2);

        private int id;

        private TaskLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum TableType {

        @EnumDefault
        UNKNOWN(-1),

        NBA_STANDINGS(0),

        WORLD_CUP_STANDINGS(1),

        WORLD_CUP_SQUAD_LISTS(2),

        /**
         * Ids 0 to 3 are contiguous after UNKNOWN(-1).
         */
        WORLD_CUP_BEST_GOALSCORERS(3);

        private int id;

        private TableType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum SwitchPanelType {

        @EnumDefault
        UNKNOWN(-1),

        DEFAULT(0),

        COUNTDOWN(1);

        private int id;

        private SwitchPanelType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum StreamImagePosition {

        @EnumDefault
        UNKNOWN(-1),

        TOP(0),

        BOTTOM(1),

        RIGHT(2),

        LEFT(3);

        private int id;

        private StreamImagePosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum SportMatchStatus {

        @EnumDefault
        UNKNOWN(-1),

        NOT_STARTED(0),

        ON_GOING(1),

        FINISHED(2),

        IN_LIVE(3),

        /**
         * LIVE_EXCEPTION(4) is the highest id. Ids 0 to 4 have no gaps.
         */
        LIVE_EXCEPTION(4);

        private int id;

        private SportMatchStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum SmartHotelCategory {

        @EnumDefault
        UNKNOWN(-1),

        SUMMARY(0),

        WIFI(1),

        RESTAURANT(2),

        BREAKFAST(3),

        LOBBYBAR(4),

        GYM(5),

        COSMETIC(6),

        SHOPPING(7),

        ATM(8),

        BUSINESS(9),

        MEETING(10),

        PARKING(11),

        STADIUM(12),

        CHILDCARE(13),

        GARDEN(14),

        AROUND(15),

        POOL(16),

        WASH_HOUSE(17),

        CARDS_ROOM(18),

        FRONT_PHONE(19),

        CHECKOUT_TIME(20),

        COMPLAINT_PHONE(21),

        UMBRELLA_BORROW(22),

        TAKEOUT_COLLECT(23),

        DELIVERY_COLLECT(24),

        LEFT_LUGGAGE(25),

        /**
         * Ids run contiguously from 0 to 26 after UNKNOWN(-1), 28 constants in all. A new category
         * would take 27 unless a gap is intended.
         */
        LOCATION(26);

        private int id;

        private SmartHotelCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum SingleButtonStyleType {

        @EnumDefault
        DEFAULT(0),

        RESULT_OPERATION(1),

        AI_INPUT_EDIT(2),

        SEARCH_ENHANCER(3);

        private int id;

        private SingleButtonStyleType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * 一次显示一个消息卡片的TYPE
     *
     */
    public enum ShowOneCardType {

        @EnumDefault
        UNKNOWN(-1),

        /**
         * START is 0 and APPEND is 1, with UNKNOWN(-1) as the fallback.
         */
        START(0),

        APPEND(1);

        private int id;

        private ShowOneCardType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum SearchHitLevel {

        @EnumDefault
        UNKNOWN(-1),

        ACCURATE(0),

        FALLBACK_OPT_INTENTION(1),

        FALLBACK_FUZZY(2),

        FALLBACK_LESS_SLOT(3),

        FALLBACK_RANDOM(4),

        HOT_RECOMMEND(5),

        /**
         * ERROR_RANDOM(6) is the last id. Ids 0 to 6 are contiguous.
         */
        ERROR_RANDOM(6);

        private int id;

        private SearchHitLevel(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * 场景操作结果
     *
     */
    public enum ScenesOperateResult {

        @EnumDefault
        UNKNOWN(-1),

        SUCCESS(0),

        FAILED(1);

        private int id;

        private ScenesOperateResult(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum ScenarioTriggerType {

        @EnumDefault
        UNKNOWN(-1),

        TIMER(0),

        DEVICE_OPERATE(1),

        ENV_STATUS(2);

        private int id;

        private ScenarioTriggerType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum ScenarioActionType {

        @EnumDefault
        UNKNOWN(-1),

        OPERATE_DEVICE(0),

        PHONE_INFORM(1),

        SOUNDBOX_INFORM(2),

        DELAY(3);

        private int id;

        private ScenarioActionType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum ResolveWordsType {

        @EnumDefault
        UNKNOWN(-1),

        DETAILS(0),

        MORE_HOMOPHONES(1),

        TARGET(2);

        private int id;

        private ResolveWordsType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum RefreshCardType {

        @EnumDefault
        UNKNOWN(-1),

        H5(0),

        RN(1);

        private int id;

        private RefreshCardType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum QuestionAnswerMediaType {

        @EnumDefault
        UNKNOWN(-1),

        STATIC_PIC(0),

        DYNAMIC_PIC(1),

        VIDEO(2),

        /**
         * GIF_VIDEO(3) is the last id after UNKNOWN(-1).
         */
        GIF_VIDEO(3);

        private int id;

        private QuestionAnswerMediaType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum QueryType {

        @EnumDefault
        UNKNOWN(-1),

        SONG_SEARCH(0),

        SONG_RECOMMENDATION(1),

        TAG_SEARCH(2),

        ARTIST_SEARCH(3),

        /**
         * OTHER(4) closes the range 0 to 4.
         */
        OTHER(4);

        private int id;

        private QueryType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum QabotType {

        @EnumDefault
        UNKNOWN(-1),

        WIKI(0),

        PARAGRAPH(1);

        private int id;

        private QabotType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

}
