package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import json.JsonArrayNode;
import annotation.DefaultEnumValue;

public class Template {
    public enum SingleButtonStyleType {
        /**
         * default: 默认单按钮样式
         */
        @DefaultEnumValue
        DEFAULT(0),

        /**
         * 结果操作样式
         */
        RESULT_OPERATION(1),

        /**
         * AI输入编辑框样式
         */
        AI_INPUT_EDIT(2),

        /**
         * 搜索增强
         */
        SEARCH_ENHANCER(3);

        /**
         * Each constant carries its own id instead of relying on ordinal(), so reordering or
         * inserting constants leaves getId() unchanged. Today the ids are DEFAULT=0,
         * RESULT_OPERATION=1, AI_INPUT_EDIT=2 and SEARCH_ENHANCER=3.
         */
        private int id;

        SingleButtonStyleType(int val) {
            this.id = val;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * UNKNOWN takes -1, below the real values START (0) and APPEND (1). It is a normal constant,
     * so setDisplayType accepts it like any other.
     */
    public enum ShowOneCardType {
        @DefaultEnumValue
        UNKNOWN(-1),
        START(0),
        APPEND(1);

        private int id;
        ShowOneCardType(int val) {
            this.id = val;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * UNKNOWN takes -1, below the real trigger ids 0 to 2. Ids are fixed per constant, so
     * reordering the constants does not change getId().
     */
    public enum ScenarioTriggerType {
        @DefaultEnumValue
        UNKNOWN(-1),
        TIMER(0),
        DEVICE_OPERATE(1),
        ENV_STATUS(2);

        private int id;
        ScenarioTriggerType(int val) {
            this.id = val;
        }

        public int getId() {
            return id;
        }
    }

    public static class SmartHotelFacility {
        @Required
        private String name;

        /**
         * Optional fields start as Optional.empty() rather than null, so getters on a fresh
         * object return an empty holder. No setter in this class puts a field back to empty once
         * it is set.
         */
        private Optional<String> desc = Optional.empty();

        private Optional<Image> image = Optional.empty();

        private Optional<FacilityLocation> location = Optional.empty();

        private Optional<FacilityTime> time = Optional.empty();

        /**
         * Sets only the required field, and every optional field stays empty.
         */
        public SmartHotelFacility(String name) {
            this.name = name;
        }

        public SmartHotelFacility() {}

        @Required
        public String getName() {
            return this.name;
        }

        /**
         * Returns this so that calls can be chained, as in new
         * SmartHotelFacility().setName(n).setDesc(d).
         */
        @Required
        public SmartHotelFacility setName(String name) {
            this.name = name;
            return this;
        }

        public Optional<String> getDesc() {
            return this.desc;
        }

        public SmartHotelFacility setDesc(String desc) {
            this.desc = Optional.of(desc);
            return this;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        public SmartHotelFacility setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        public Optional<FacilityLocation> getLocation() {
            return this.location;
        }

        public SmartHotelFacility setLocation(FacilityLocation location) {
            this.location = Optional.of(location);
            return this;
        }

        public Optional<FacilityTime> getTime() {
            return this.time;
        }

        public SmartHotelFacility setTime(FacilityTime time) {
            this.time = Optional.of(time);
            return this;
        }
    }

    /**
     * text is required, while the icon starts empty.
     */
    public static class SmartHotelBaseInfo {
        @Required
        private String text;

        private Optional<Image> icon = Optional.empty();

        public SmartHotelBaseInfo(String text) {
            this.text = text;
        }

        public SmartHotelBaseInfo() {

        }

        @Required
        public String getText() {
            return this.text;
        }

        @Required
        public SmartHotelBaseInfo setText(String text) {
            this.text = text;
            return this;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        public SmartHotelBaseInfo setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }
    }

    /**
     * Has no required fields and no explicit constructor, so a new instance has every field empty.
     */
    public static class SmartHotel {

        private Optional<String> name = Optional.empty();

        private Optional<Image> image = Optional.empty();

        /**
         * Although deprecated, this field is still stored and returned like the others. setSummary
         * fills it normally.
         */
        @Deprecated
        private Optional<SmartHotelSummary> summary = Optional.empty();

        private Optional<List<SmartHotelFacility>> facilities = Optional.empty();

        /**
         * Although deprecated, this field is still stored and returned. setCategory fills it
         * normally.
         */
        @Deprecated
        private Optional<SmartHotelCategory> category = Optional.empty();

        private Optional<List<SmartHotelBaseInfo>> base_infos = Optional.empty();

        public Optional<String> getName() {
            return this.name;
        }

        public SmartHotel setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        public SmartHotel setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        public Optional<List<SmartHotelFacility>> getFacilities() {
            return this.facilities;
        }

        public SmartHotel setFacilities(List<SmartHotelFacility> facilities) {
            this.facilities = Optional.of(facilities);
            return this;
        }

        @Deprecated
        public Optional<SmartHotelSummary> getSummary() {
            return this.summary;
        }

        @Deprecated
        public SmartHotel setSummary(SmartHotelSummary summary) {
            this.summary = Optional.of(summary);
            return this;
        }

        @Deprecated
        public Optional<SmartHotelCategory> getCategory() {
            return this.category;
        }

        @Deprecated
        public SmartHotel setCategory(SmartHotelCategory category) {
            this.category = Optional.of(category);
            return this;
        }

        public Optional<List<SmartHotelBaseInfo>> getBaseInfos() {
            return this.base_infos;
        }

        public SmartHotel setBaseInfos(List<SmartHotelBaseInfo> baseInfos) {
            this.base_infos = Optional.of(baseInfos);
            return this;
        }
    }

    /**
     * Both titles are required, while the launcher starts empty.
     */
    public static class Title {
        @Required
        private String main_title;

        @Required
        private String sub_title;

        private Optional<Launcher> launcher = Optional.empty();

        /**
         * Both parameters are Strings in main-then-sub order, so a call that swaps them still
         * compiles and shows the titles the wrong way round.
         */
        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        public Title() {}

        @Required
        public String getMainTitle() {
            return this.main_title;
        }

        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public String getSubTitle() {
            return this.sub_title;
        }

        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * description and sources are both required. The no-arg constructor leaves them null.
     */
    public static class Image {
        @Required
        private String description;

        @Required
        private List<ImageSource> sources;

        private Optional<ImageLauncher> launcher = Optional.empty();

        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            // The list is stored as the same reference the caller passed, so later changes to it
            // are seen through getSources().
            this.sources = sources;
        }

        public Image() {

        }

        @Required
        public String getDescription() {
            return this.description;
        }

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        @Required
        public List<ImageSource> getSources() {
            return this.sources;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            // Stores the caller's list reference directly. It is not copied and not checked for
            // null or emptiness.
            this.sources = sources;
            return this;
        }

        public Optional<ImageLauncher> getLauncher() {
            return this.launcher;
        }

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * time is a free-form String, and no format is checked here.
     */
    public static class FacilityTime {
        @Required
        private String time;

        private Optional<Image> icon = Optional.empty();

        public FacilityTime(String time) {
            this.time = time;
        }

        public FacilityTime() {

        }

        @Required
        public String getTime() {
            return this.time;
        }

        @Required
        public FacilityTime setTime(String time) {
            this.time = time;
            return this;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        public FacilityTime setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }
    }

    /**
     * location is a free-form String, and no format is checked here.
     */
    public static class FacilityLocation {
        @Required
        private String location;

        private Optional<Image> icon = Optional.empty();

        public FacilityLocation(String location) {
            this.location = location;
        }

        public FacilityLocation() {

        }

        @Required
        public String getLocation() {
            return this.location;
        }

        @Required
        public FacilityLocation setLocation(String location) {
            this.location = location;
            return this;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        public FacilityLocation setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }
    }

    /**
     * dark_mode is required, while background_color starts empty.
     */
    public static class CustomBackground {
        /**
         * This is a primitive boolean, so an instance built with the no-arg constructor reads
         * false here. An unset value cannot be told apart from an explicit false.
         */
        @Required
        private boolean dark_mode;

        private Optional<BackgroundColor> background_color = Optional.empty();

        public CustomBackground(boolean darkMode) {
            this.dark_mode = darkMode;
        }

        public CustomBackground() {

        }

        @Required
        public boolean isDarkMode() {
            return this.dark_mode;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            this.dark_mode = darkMode;
            return this;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return this.background_color;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.of(backgroundColor);
            return this;
        }
    }

    public static class Button {
        @Required
        private String text;

        /**
         * On Button the launcher is required, while on Title and ShopRecommendationItem it is
         * optional and starts empty.
         */
        @Required
        private Launcher launcher;

        public Button(String text, Launcher launcher) {
            this.text = text;
            this.launcher = launcher;
        }

        public Button() {

        }

        @Required
        public String getText() {
            return this.text;
        }

        @Required
        public Button setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public Launcher getLauncher() {
            return this.launcher;
        }

        @Required
        public Button setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }
    }

    /**
     * The name string equals the class name but is written out literally, so renaming the class
     * does not change it. button is required, while skill_icon and type start empty.
     */
    @NamespaceName(name = "SingleButton", namespace = "Template")
    public static class SingleButton implements InstructionPayload {
        @Required
        private Button button;

        private Optional<Image> skill_icon = Optional.empty();

        /**
         * An empty type is not the same as an explicit SingleButtonStyleType.DEFAULT. Code reading
         * getType() has to handle both cases.
         */
        private Optional<SingleButtonStyleType> type = Optional.empty();

        public SingleButton(Button button) {
            this.button = button;
        }

        public SingleButton() {

        }

        @Required
        public Button getButton() {
            return button;
        }

        @Required
        public SingleButton setButton(Button button) {
            this.button = button;
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public SingleButton setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }

        public Optional<SingleButtonStyleType> getType() {
            return type;
        }

        public SingleButton setType(SingleButtonStyleType type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    /**
     * display_type is the only field, and it is required. The no-arg constructor leaves it null.
     */
    @NamespaceName(name = "ShowOneCard", namespace = "Template")
    public static class ShowOneCard implements InstructionPayload {
        @Required
        private ShowOneCardType display_type;

        public ShowOneCard(ShowOneCardType displayType) {
            this.display_type = displayType;
        }

        public ShowOneCard() {

        }

        @Required
        public ShowOneCardType getDisplayType() {
            return this.display_type;
        }

        @Required
        public ShowOneCard setDisplayType(ShowOneCardType displayType) {
            this.display_type = displayType;
            return this;
        }
    }

    /**
     * query is the only field, and it is required. The no-arg constructor leaves it null.
     */
    @NamespaceName(name = "ShowLargeLanguageModelRequestCard", namespace = "Template")
    public static class ShowLargeLanguageModelRequestCard implements InstructionPayload {
        @Required
        private String query;

        public ShowLargeLanguageModelRequestCard(String query) {
            this.query = query;
        }

        public ShowLargeLanguageModelRequestCard() {

        }

        @Required
        public String getQuery() {
            return this.query;
        }

        @Required
        public ShowLargeLanguageModelRequestCard setQuery(String query) {
            this.query = query;
            return this;
        }
    }

    /**
     * All three fields are required. The no-arg constructor leaves every one of them null until
     * its setter is called.
     */
    @NamespaceName(name = "ShortcutNewUserGuide", namespace = "Template")
    public static class ShortcutNewUserGuide implements InstructionPayload {
        @Required
        private String skill_id;

        @Required
        private String message;

        @Required
        private String exp_id;

        /**
         * All three parameters are Strings, so a call that swaps skillId, message and expId still
         * compiles; keep callers in this exact order.
         */
        public ShortcutNewUserGuide(String skillId,
                                    String message,
                                    String expId) {
            this.skill_id = skillId;
            this.message = message;
            this.exp_id = expId;
        }

        public ShortcutNewUserGuide() {

        }

        @Required
        public String getSkillId() {
            return skill_id;
        }

        @Required
        public ShortcutNewUserGuide setSkillId(String skillId) {
            this.skill_id = skillId;
            return this;
        }

        @Required
        public String getMessage() {
            return this.message;
        }

        @Required
        public ShortcutNewUserGuide setMessage(String message) {
            this.message = message;
            return this;
        }

        @Required
        public String getExpId() {
            return this.exp_id;
        }

        @Required
        public ShortcutNewUserGuide setExpId(String expId) {
            this.exp_id = expId;
            return this;
        }
    }

    /**
     * name is the only required field. The no-arg constructor leaves it null, and the eight
     * optional fields start empty.
     */
    public static class ShopInfo {
        @Required
        private String name;

        /**
         * Location and distance are plain Strings here, unlike FacilityLocation, which pairs its
         * text with an optional icon.
         */
        private Optional<String> location = Optional.empty();

        private Optional<String> distance = Optional.empty();

        /**
         * Boxed Float so that an unset score stays empty instead of reading 0.0.
         */
        private Optional<Float> score = Optional.empty();

        private Optional<String> average_price = Optional.empty();

        private Optional<String> tag = Optional.empty();

        private Optional<String> coupon = Optional.empty();

        private Optional<Boolean> open = Optional.empty();

        private Optional<Image> logo = Optional.empty();

        public ShopInfo(String name) {
            this.name = name;
        }

        public ShopInfo() {

        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public ShopInfo setName(String name) {
            this.name = name;
            return this;
        }

        public Optional<String> getLocation() {
            return this.location;
        }

        public ShopInfo setLocation(String location) {
            this.location = Optional.of(location);
            return this;
        }

        public Optional<String> getDistance() {
            return this.distance;
        }

        public ShopInfo setDistance(String distance) {
            this.distance = Optional.of(distance);
            return this;
        }

        public Optional<Float> getScore() {
            return this.score;
        }

        /**
         * Takes a primitive float and boxes it into the Optional<Float>, so this setter cannot
         * store null. The value is kept as given, with no range check.
         */
        public ShopInfo setScore(float score) {
            this.score = Optional.of(score);
            return this;
        }

        public Optional<String> getAveragePrice() {
            return this.average_price;
        }

        public ShopInfo setAveragePrice(String averagePrice) {
            this.average_price = Optional.of(averagePrice);
            return this;
        }

        public Optional<String> getTag() {
            return this.tag;
        }

        public ShopInfo setTag(String tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public Optional<String> getCoupon() {
            return this.coupon;
        }

        public ShopInfo setCoupon(String coupon) {
            this.coupon = Optional.of(coupon);
            return this;
        }

        /**
         * Returns the Optional holder, not a boolean. Empty means the value was never set, which
         * is distinct from a shop marked closed.
         */
        public Optional<Boolean> isOpen() {
            return this.open;
        }

        /**
         * Takes a primitive boolean, so the stored holder, once set, always holds true or false.
         */
        public ShopInfo setOpen(boolean open) {
            this.open = Optional.of(open);
            return this;
        }

        public Optional<Image> getLogo() {
            return logo;
        }

        public ShopInfo setLogo(Image logo) {
            this.logo = Optional.of(logo);
            return this;
        }
    }

    /**
     * shop_info is required. The item-level launcher and button start empty and are independent of
     * each other.
     */
    public static class ShopRecommendationItem {
        @Required
        private ShopInfo shop_info;

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<Button> button = Optional.empty();

        public ShopRecommendationItem(ShopInfo shopInfo) {
            this.shop_info = shopInfo;
        }

        public ShopRecommendationItem() {

        }

        @Required
        public ShopInfo getShopInfo() {
            return this.shop_info;
        }

        @Required
        public ShopRecommendationItem setShopInfo(ShopInfo shopInfo) {
            this.shop_info = shopInfo;
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public ShopRecommendationItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Optional<Button> getButton() {
            return this.button;
        }

        public ShopRecommendationItem setButton(Button button) {
            this.button = Optional.of(button);
            return this;
        }
    }

    /**
     * items is required. The skill icon, background and display settings start empty.
     */
    @NamespaceName(name = "ShopRecommendation", namespace = "Template")
    public static class ShopRecommendation implements InstructionPayload {
        @Required
        private List<ShopRecommendationItem> items;

        private Optional<Image> skill_icon = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        public ShopRecommendation(List<ShopRecommendationItem> items) {
            this.items = items;
        }

        public ShopRecommendation() {

        }

        @Required
        public List<ShopRecommendationItem> getItems() {
            return this.items;
        }

        @Required
        public ShopRecommendation setItems(List<ShopRecommendationItem> items) {
            // Stores the caller's list reference directly, so an empty list is accepted as it is.
            this.items = items;
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public ShopRecommendation setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public ShopRecommendation setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public ShopRecommendation setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }
    }

    /**
     * Has no required fields and no explicit constructor, so a new instance has both values empty.
     */
    @NamespaceName(name = "SetDisplayProperty", namespace = "Template")
    public static class SetDisplayProperty implements InstructionPayload {
        private Optional<Integer> duration_in_ms = Optional.empty();

        private Optional<Integer> wakeup_ball_duration = Optional.empty();

        public Optional<Integer> getDurationInMs() {
            return this.duration_in_ms;
        }

        /**
         * Takes a primitive int and boxes it, so null cannot be passed here. Any int, including 0
         * or a negative number, is stored unchanged.
         */
        public SetDisplayProperty setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.of(durationInMs);
            return this;
        }

        public Optional<Integer> getWakeupBallDuration() {
            return this.wakeup_ball_duration;
        }

        /**
         * Takes a primitive int like setDurationInMs, and stores the value without any range
         * check.
         */
        public SetDisplayProperty setWakeupBallDuration(int wakeupBallDuration) {
            this.wakeup_ball_duration = Optional.of(wakeupBallDuration);
            return this;
        }
    }

    /**
     * Both fields are required, and nothing in this class validates them.
     */
    public static class SceneGroup {
        @Required
        private String name;

        /**
         * Held as a raw JsonArrayNode rather than typed objects. Its entries are not inspected or
         * checked here.
         */
        @Required
        private JsonArrayNode instructions;

        /**
         * Takes instructions before name, the reverse of the field order. Both are required, and
         * nothing in this class checks either one for null.
         */
        public SceneGroup(JsonArrayNode instructions, String name) {
            this.instructions = instructions;
            this.name = name;
        }

        public SceneGroup() {

        }

        @Required
        public JsonArrayNode getInstructions() {
            return this.instructions;
        }

        @Required
        public SceneGroup setInstructions(JsonArrayNode instructions) {
            this.instructions = instructions;
            return this;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public SceneGroup setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * groups is required. The skill icon, title and display start empty.
     */
    @NamespaceName(name = "Scenes", namespace = "Template")
    public static class Scenes implements InstructionPayload {
        @Required
        private List<SceneGroup> groups;

        private Optional<Image> skill_icon = Optional.empty();

        private Optional<Title> title = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        public Scenes(List<SceneGroup> groups) {
            this.groups = groups;
        }

        public Scenes() {

        }

        @Required
        public List<SceneGroup> getGroups() {
            return this.groups;
        }

        @Required
        public Scenes setGroups(List<SceneGroup> groups) {
            // Stores the caller's list reference directly, and an empty list is accepted.
            this.groups = groups;
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Scenes setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        public Scenes setTitle(Title title) {
            this.title = Optional.of(title);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Scenes setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }
    }

    /**
     * title is required. The trigger type, image and device start empty.
     */
    public static class ScenarioTriggerItem {
        @Required
        private Title title;

        /**
         * An empty trigger_type differs from an explicit ScenarioTriggerType.UNKNOWN. Both can
         * occur, and readers have to handle both.
         */
        private Optional<ScenarioTriggerType> trigger_type = Optional.empty();

        private Optional<Image> image = Optional.empty();

        private Optional<DeviceItem> trigger_device = Optional.empty();

        public ScenarioTriggerItem(Title title) {
            this.title = title;
        }

        public ScenarioTriggerItem() {

        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        @Required
        public ScenarioTriggerItem setTitle(Title title) {
            this.title = title;
            return this;
        }

        public Optional<ScenarioTriggerType> getTriggerType() {
            return this.trigger_type;
        }

        public ScenarioTriggerItem setTriggerType(ScenarioTriggerType triggerType) {
            this.trigger_type = Optional.of(triggerType);
            return this;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        public ScenarioTriggerItem setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        public Optional<DeviceItem> getTriggerDevice() {
            return trigger_device;
        }

        public ScenarioTriggerItem setTriggerDevice(DeviceItem triggerDevice) {
            this.trigger_device = Optional.of(triggerDevice);
            return this;
        }
    }

    /**
     * title is required. The action type, image and device list start empty.
     */
    public static class ScenarioActionItem {
        @Required
        private Title title;

        private Optional<ScenarioActionType> action_type = Optional.empty();

        private Optional<Image> image = Optional.empty();

        private Optional<List<DeviceItem>> items = Optional.empty();

        public ScenarioActionItem(Title title) {
            this.title = title;
        }

        public ScenarioActionItem() {

        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        @Required
        public ScenarioActionItem setTitle(Title title) {
            this.title = title;
            return this;
        }

        public Optional<ScenarioActionType> getActionType() {
            return this.action_type;
        }

        public ScenarioActionItem setActionType(ScenarioActionType actionType) {
            this.action_type = Optional.of(actionType);
            return this;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        public ScenarioActionItem setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        public Optional<List<DeviceItem>> getItems() {
            return this.items;
        }

        public ScenarioActionItem setItems(List<DeviceItem> items) {
            this.items = Optional.of(items);
            return this;
        }
    }

    /**
     * Has no required fields and no explicit constructor, so all three fields start empty.
     */
    public static class ScenarioItem {
        private Optional<List<ScenarioTriggerItem>> trigger_items = Optional.empty();

        private Optional<List<ScenarioActionItem>> action_items = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        public Optional<List<ScenarioTriggerItem>> getTriggerItems() {
            return this.trigger_items;
        }

        public ScenarioItem setTriggerItems(List<ScenarioTriggerItem> triggerItems) {
            this.trigger_items = Optional.of(triggerItems);
            return this;
        }

        public Optional<List<ScenarioActionItem>> getActionItems() {
            return this.action_items;
        }

        public ScenarioItem setActionItems(List<ScenarioActionItem> actionItems) {
            this.action_items = Optional.of(actionItems);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public ScenarioItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * home_name is required, while the scenario list is optional and starts empty.
     */
    public static class ScenarioInfo {
        /**
         * Holds a Title, not a plain String, so a home name carries both a main and a sub title.
         */
        @Required
        private Title home_name;

        private Optional<List<ScenarioItem>> scenario_items = Optional.empty();

        public ScenarioInfo(Title homeName) {
            this.home_name = homeName;
        }

        public ScenarioInfo() {

        }

        @Required
        public Title getHomeName() {
            return this.home_name;
        }

        @Required
        public ScenarioInfo setHomeName(Title homeName) {
            this.home_name = homeName;
            return this;
        }

        public Optional<List<ScenarioItem>> getScenarioItems() {
            return this.scenario_items;
        }

        public ScenarioInfo setScenarioItems(List<ScenarioItem> scenarioItems) {
            this.scenario_items = Optional.of(scenarioItems);
            return this;
        }
    }

    /**
     * room_id and room_name are required, while the image starts empty.
     */
    public static class RoomDetail {
        /**
         * This is a primitive long, so the no-arg constructor leaves it at 0. An unset id cannot
         * be told apart from a room id of 0.
         */
        @Required
        private long room_id;

        @Required
        private String room_name;

        private Optional<Image> image = Optional.empty();

        public RoomDetail(long roomId, String roomName) {
            this.room_id = roomId;
            this.room_name = roomName;
        }

        public RoomDetail() {

        }

        @Required
        public long getRoomId() {
            return this.room_id;
        }

        @Required
        public RoomDetail setRoomId(long roomId) {
            this.room_id = roomId;
            return this;
        }

        @Required
        public String getRoomName() {
            return this.room_name;
        }

        @Required
        public RoomDetail setRoomName(String roomName) {
            this.room_name = roomName;
            return this;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        public RoomDetail setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }
    }
}
