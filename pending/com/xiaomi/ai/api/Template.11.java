package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import data.ParamObject;

import annotation.EnumDefaultValue;

/**
 * 在终端上展示数据的模板类。
 */
public class Template {

    /**
     * 主标题、副标题信息。
     */
    public static class Title {
        /// region Properties
        private Optional<Launcher> launcher = Optional.empty();

        /**
         * Both titles are required, yet the no-argument constructor leaves them null. Use the
         * two-argument constructor, or call both setters, before the object is used.
         */
        @Required
        private String main_title;

        @Required
        private String sub_title;
        /// endregion Properties

        /// region Constructors
        public Title() {
        }

        /**
         * Main title comes first, then sub title. Both are String, so a swapped call compiles.
         */
        public Title(String mainTitle, String subTitle) {
            this.main_title = mainTitle;
            this.sub_title = subTitle;
        }
        /// endregion Constructors

        /// region Getters
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getMainTitle() {
            return main_title;
        }

        @Required
        public String getSubTitle() {
            return sub_title;
        }
        /// endregion Getters

        /// region Setters
        public Title setLauncher(Launcher launcher) {
            // Each optional field starts empty and becomes present only through its setter. No
            // setter here puts an optional back to empty, so once set it cannot be cleared on the
            // same object. The same holds for every optional field in this file.
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }
        /// endregion Setters
    }

    /**
     * 房间详情
     */
    public static class RoomDetail {

        /// region Properties
        private Optional<Image> image = Optional.empty();

        /**
         * room_id is a primitive long and defaults to 0 until set. An unset id therefore looks
         * like a real id of 0.
         */
        @Required
        private long room_id;

        @Required
        private String room_name;
        /// endregion Properties

        /// region Constructors

        public RoomDetail() {
        }

        /**
         * The constructor fills both required fields. The image stays empty until setImage is
         * called.
         */
        public RoomDetail(long roomId, String roomName) {
            this.room_id = roomId;
            this.room_name = roomName;
        }

        /// endregion Constructors

        /// region Getters

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public long getRoomId() {
            return room_id;
        }

        @Required
        public String getRoomName() {
            return room_name;
        }
        /// endregion Getters

        /// region Setters

        public RoomDetail setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        @Required
        public RoomDetail setRoomId(long room_id) {
            this.room_id = room_id;
            return this;
        }

        @Required
        public RoomDetail setRoomName(String room_name) {
            this.room_name = room_name;
            return this;
        }
        /// endregion Setters
    }

    /**
     * 事件请求的信息：命名空间、名字和可选的id
     */
    public static class EventRequestInfo {
        /// region Properties
        private Optional<String> id = Optional.empty();

        /**
         * namespace and name are required and null under the no-argument constructor. The id stays
         * empty unless setId is called.
         */
        @Required
        private String namespace;

        @Required
        private String name;
        /// endregion Properties

        /// region Constructors
        public EventRequestInfo() {
        }

        /**
         * The order is namespace first, then name. Both are String, so swapping them compiles.
         */
        public EventRequestInfo(String namespace, String name) {
            this.namespace = namespace;
            this.name = name;
        }
        /// endregion Constructors

        /// region Getters
        public Optional<String> getId() {
            return id;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public String getNamespace() {
            return namespace;
        }
        /// endregion Getters

        /// region Setters
        public EventRequestInfo setId(String id) {
            this.id = Optional.of(id);
            return this;
        }

        @Required
        public EventRequestInfo setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public EventRequestInfo setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }
        /// endregion Setters
    }

    /**
     * A background for a list template. dark_mode is always present because it is primitive, and
     * the color is optional.
     */
    public static class CustomBackground {

        /// region Properties
        private Optional<BackgroundColor> background_color = Optional.empty();

        /**
         * dark_mode is required but primitive, so it has no absent state. A CustomBackground made
         * with the no-argument constructor reports false, the same as one where false was set on
         * purpose.
         */
        @Required
        private boolean dark_mode;
        /// endregion Properties

        /// region Constructors
        public CustomBackground() {
        }

        /**
         * Only dark_mode is set here; background_color stays empty.
         */
        public CustomBackground(boolean darkMode) {
            dark_mode = darkMode;
        }

        /// endregion Constructors

        /// region Getters
        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        /// endregion Getters

        /// region Setters
        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            background_color = Optional.of(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }
        /// endregion Setters
    }

    /**
     * 房间选择类型
     **/
    public enum HomeRoomSelectType {

        /**
         * 未知类型
         */
        @EnumDefaultValue
        UNKNOWN(-1),

        /**
         * room
         */
        ROOM(0),

        /**
         * home
         */
        HOOM(1);

        /**
         * The id is stored apart from the ordinal and the two differ. UNKNOWN has ordinal 0 but id
         * -1, ROOM has ordinal 1 but id 0, and HOOM has ordinal 2 but id 1. Code that turns a
         * number back into a constant must match on getId(); indexing values() with the number
         * would return the wrong constant.
         */
        private int id;

        HomeRoomSelectType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * home操作的结果
     */
    public enum HomeOperateResult {

        /**
         * 未知类型
         */
        @EnumDefaultValue
        UNKNOWN(-1),

        /**
         * 成功
         */
        SUCCESS(0),

        /**
         * 失败
         */
        FAILED(1);

        /**
         * As in HomeRoomSelectType, the id is not the ordinal. UNKNOWN is ordinal 0 with id -1,
         * SUCCESS is ordinal 1 with id 0, and FAILED is ordinal 2 with id 1. Map numbers through
         * getId() and never through values()[n].
         */
        private int id;

        HomeOperateResult(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * 图片的跳转行为
     */
    public static class ImageLauncher {
        /// region Properties
        private Optional<String> url = Optional.empty();

        /**
         * url, intent, desc and event are all optional, and the class has no constructor besides
         * the default. A launcher with none of them set is accepted here.
         */
        private Optional<ImageAndroidIntent> intent = Optional.empty();

        private Optional<String> desc = Optional.empty();

        private Optional<EventRequestInfo> event = Optional.empty();
        /// endregion Properties

        /// region Getters
        public Optional<String> getDesc() {
            return desc;
        }

        public Optional<EventRequestInfo> getEvent() {
            return event;
        }

        public Optional<ImageAndroidIntent> getIntent() {
            return intent;
        }

        public Optional<String> getUrl() {
            return url;
        }
        /// endregion Getters

        /// region Setters
        public ImageLauncher setDesc(String desc) {
            this.desc = Optional.of(desc);
            return this;
        }

        public ImageLauncher setEvent(EventRequestInfo event) {
            this.event = Optional.of(event);
            return this;
        }

        public ImageLauncher setIntent(ImageAndroidIntent intent) {
            this.intent = Optional.of(intent);
            return this;
        }

        public ImageLauncher setUrl(String url) {
            this.url = Optional.of(url);
            return this;
        }
        /// endregion Setters
    }

    /**
     * 在终端上展示一张图片。
     */
    @NamespaceName(name = "ImageCard", namespace = "Template")
    public static class ImageCard implements InstructionPayload {
        /// region Properties
        private Optional<Title> title = Optional.empty();

        private Optional<Integer> duration = Optional.empty();

        /**
         * The image is required, but the no-argument constructor leaves it null until setImage is
         * called.
         */
        @Required
        private Image image;
        /// endregion Properties

        /// region Constructors
        public ImageCard() {
        }

        public ImageCard(Image image) {
            this.image = image;
        }
        /// endregion Constructors

        /// region Getters
        public Optional<Integer> getDuration() {
            return duration;
        }

        @Required
        public Image getImage() {
            return image;
        }

        public Optional<Title> getTitle() {
            return title;
        }
        /// endregion Getters

        /// region Setters
        public ImageCard setDuration(int duration) {
            // The setter takes a primitive int, so a present duration always holds a number.
            // Leaving the field unset is the only way to send no duration.
            this.duration = Optional.of(duration);
            return this;
        }

        @Required
        public ImageCard setImage(Image image) {
            this.image = image;
            return this;
        }

        public ImageCard setTitle(Title title) {
            this.title = Optional.of(title);
            return this;
        }
        /// endregion Setters
    }

    /**
     * 安卓终端上支持的跳转行为
     */
    public static class ImageAndroidIntent {
        /// region Properties
        private Optional<String> permission = Optional.empty();

        private Optional<OnError> on_error = Optional.empty();

        private Optional<Integer> min_version = Optional.empty();

        private Optional<ParamObject> params = Optional.empty();

        /**
         * type, pkg_name and uri are all required and start null under the no-argument
         * constructor.
         */
        @Required
        private String type;

        @Required
        private String pkg_name;

        @Required
        private String uri;
        /// endregion Properties

        /// region Constructors
        public ImageAndroidIntent() {
        }

        /**
         * Arguments go to type, pkg_name and uri in that order. Passing two strings swapped is not
         * caught by the compiler, since all three are String.
         */
        public ImageAndroidIntent(String type, String pkgName, String uri) {
            this.type = type;
            this.pkg_name = pkgName;
            this.uri = uri;
        }
        /// endregion Constructors

        /// region Getters
        public Optional<Integer> getMinVersion() {
            return min_version;
        }

        public Optional<OnError> getOnError() {
            return on_error;
        }

        public Optional<ParamObject> getParams() {
            return params;
        }

        public Optional<String> getPermission() {
            return permission;
        }

        @Required
        public String getPkgName() {
            return pkg_name;
        }

        @Required
        public String getType() {
            return type;
        }

        @Required
        public String getUri() {
            return uri;
        }
        /// endregion Getters

        /// region Setters
        public ImageAndroidIntent setMinVersion(int minVersion) {
            // min_version is boxed from a primitive int, so when present it always holds a number.
            this.min_version = Optional.of(minVersion);
            return this;
        }

        public ImageAndroidIntent setOnError(OnError onError) {
            this.on_error = Optional.of(onError);
            return this;
        }

        public ImageAndroidIntent setParams(ParamObject params) {
            this.params = Optional.of(params);
            return this;
        }

        public ImageAndroidIntent setPermission(String permission) {
            this.permission = Optional.of(permission);
            return this;
        }

        @Required
        public ImageAndroidIntent setPkgName(String pkgName) {
            this.pkg_name = pkgName;
            return this;
        }

        @Required
        public ImageAndroidIntent setType(String type) {
            this.type = type;
            return this;
        }

        @Required
        public ImageAndroidIntent setUri(String uri) {
            this.uri = uri;
            return this;
        }
        /// endregion Setters
    }

    /**
     * 图片信息。
     */
    public static class Image {
        /// region Properties
        private Optional<ImageLauncher> launcher = Optional.empty();

        /**
         * description and sources are required. The launcher is optional and stays empty unless
         * setLauncher runs.
         */
        @Required
        private String description;

        /**
         * The list is stored as given and not copied. Later changes to the caller's list,
         * including clearing it, show through getSources(). The no-argument constructor leaves it
         * null.
         */
        @Required
        private List<ImageSource> sources;
        /// endregion Properties

        /// region Constructors
        public Image() {
        }

        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }
        /// endregion Constructors

        /// region Getters
        @Required
        public String getDescription() {
            return description;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        @Required
        public List<ImageSource> getSources() {
            return sources;
        }
        /// endregion Getters

        /// region Setters
        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
        /// endregion Setters
    }

    /**
     * home与房间的选择列表模板
     */
    @NamespaceName(name = "HomeRoomSelectList", namespace = "Template")
    public static class HomeRoomSelectList implements InstructionPayload {

        /// region Properties
        private Optional<Image> skill_icon = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        /**
         * The select type is optional. When it is absent, nothing in this class falls back to
         * UNKNOWN; that constant is only marked as the enum default.
         */
        private Optional<HomeRoomSelectType> home_room_select_type = Optional.empty();

        /**
         * The list is kept by reference and is null under the no-argument constructor. Nothing
         * here rejects an empty list, though the field is marked required.
         */
        @Required
        private List<HomeDetail> home_detail_items;
        /// endregion Properties

        /// region Constructors
        public HomeRoomSelectList() {
        }

        public HomeRoomSelectList(List<HomeDetail> homeDetailItems) {
            this.home_detail_items = homeDetailItems;
        }
        /// endregion Constructors

        /// region Getters
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<HomeDetail> getHomeDetailItems() {
            return home_detail_items;
        }

        public Optional<HomeRoomSelectType> getHomeRoomSelectType() {
            return home_room_select_type;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }
        /// endregion Getters

        /// region Setters
        public HomeRoomSelectList setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public HomeRoomSelectList setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public HomeRoomSelectList setHomeDetailItems(List<HomeDetail> home_detail_items) {
            this.home_detail_items = home_detail_items;
            return this;
        }

        public HomeRoomSelectList setHomeRoomSelectType(HomeRoomSelectType homeRoomSelectType) {
            this.home_room_select_type = Optional.of(homeRoomSelectType);
            return this;
        }

        public HomeRoomSelectList setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public HomeRoomSelectList setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }
        /// endregion Setters
    }

    /**
     * Registered under the Template namespace with the name HomeList, the same as the class name.
     * Unlike HomeRoomSelectList, it carries an optional tts string and requires show_index.
     */
    @NamespaceName(name = "HomeList", namespace = "Template")
    public static class HomeList implements InstructionPayload {

        /// region Properties
        private Optional<Image> skill_icon = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<String> tts = Optional.empty();

        /**
         * items is stored by reference and is null until the constructor or setItems supplies it.
         * An empty list is accepted as is.
         */
        @Required
        private List<HomeItem> items;

        /**
         * show_index is a required primitive boolean, so an unset value reads as false.
         */
        @Required
        private boolean show_index;
        /// endregion Properties

        /// region Constructors
        public HomeList() {
        }

        public HomeList(List<HomeItem> items, boolean showIndex) {
            this.items = items;
            this.show_index = showIndex;
        }
        /// endregion Constructors

        /// region Getters
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<HomeItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<String> getTts() {
            return tts;
        }

        @Required
        public boolean isShowIndex() {
            return show_index;
        }
        /// endregion Getters

        /// region Setters
        public HomeList setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public HomeList setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public HomeList setItems(List<HomeItem> items) {
            this.items = items;
            return this;
        }

        public HomeList setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public HomeList setShowIndex(boolean show_index) {
            this.show_index = show_index;
            return this;
        }

        public HomeList setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }

        public HomeList setTts(String tts) {
            this.tts = Optional.of(tts);
            return this;
        }
        /// endregion Setters
    }

    /**
     * home列表项的信息
     */
    public static class HomeItem {

        /// region Properties
        private Optional<HomeInfo> info = Optional.empty();

        /**
         * The optional wraps the caller's list itself, so later edits to that list change what
         * getImages() returns.
         */
        private Optional<List<Image>> images = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        /**
         * home_operate_result stays empty unless set, so an absent result is not the same as
         * UNKNOWN.
         */
        private Optional<HomeOperateResult> home_operate_result = Optional.empty();

        /**
         * title is required and null under the no-argument constructor.
         */
        @Required
        private Title title;
        /// endregion Properties

        /// region Constructors
        public HomeItem() {
        }

        public HomeItem(Title title) {
            this.title = title;
        }
        /// endregion Constructors

        /// region Getters
        public Optional<HomeOperateResult> getHomeOperateResult() {
            return home_operate_result;
        }

        public Optional<List<Image>> getImages() {
            return images;
        }

        public Optional<HomeInfo> getInfo() {
            return info;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Title getTitle() {
            return title;
        }
        /// endregion Getters

        /// region Setters
        public HomeItem setHomeOperateResult(HomeOperateResult homeOperateResult) {
            this.home_operate_result = Optional.of(homeOperateResult);
            return this;
        }

        public HomeItem setImages(List<Image> images) {
            this.images = Optional.of(images);
            return this;
        }

        public HomeItem setInfo(HomeInfo info) {
            this.info = Optional.of(info);
            return this;
        }

        public HomeItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public HomeItem setTitle(Title title) {
            this.title = title;
            return this;
        }
        /// endregion Setters
    }

    /**
     * home的扩展信息
     */
    public static class HomeInfo {

        /// region Properties
        private Optional<Boolean> resident = Optional.empty();

        private Optional<String> home_description = Optional.empty();

        private Optional<DeviceList> device_list = Optional.empty();

        private Optional<Boolean> is_device_list_show = Optional.empty();

        /**
         * home_id here is a String, unlike the long used by HomeDetail. Both home_id and home_name
         * stay null under the no-argument constructor until their setters run.
         */
        @Required
        private String home_id;

        @Required
        private String home_name;
        /// endregion Properties

        /// region Constructors
        public HomeInfo() {
        }

        /**
         * The order is id first, then name. Both are String, so a swapped call compiles.
         */
        public HomeInfo(String homeId, String homeName) {
            this.home_id = homeId;
            this.home_name = homeName;
        }
        /// endregion Constructors

        /// region Getters
        public Optional<DeviceList> getDeviceList() {
            return device_list;
        }

        public Optional<String> getHomeDescription() {
            return home_description;
        }

        @Required
        public String getHomeId() {
            return home_id;
        }

        @Required
        public String getHomeName() {
            return home_name;
        }

        /**
         * The getter uses the is prefix but returns the wrapped Boolean, not a boolean. Empty
         * means never set, which is distinct from a present false. The matching setter is named
         * setIsDeviceListShow.
         */
        public Optional<Boolean> isDeviceListShow() {
            return is_device_list_show;
        }

        /**
         * resident follows the same rule: empty means unset, not false.
         */
        public Optional<Boolean> isResident() {
            return resident;
        }
        /// endregion Getters

        /// region Setters
        public HomeInfo setDeviceList(DeviceList deviceList) {
            this.device_list = Optional.of(deviceList);
            return this;
        }

        public HomeInfo setHomeDescription(String homeDescription) {
            this.home_description = Optional.of(homeDescription);
            return this;
        }

        @Required
        public HomeInfo setHomeId(String home_id) {
            this.home_id = home_id;
            return this;
        }

        @Required
        public HomeInfo setHomeName(String home_name) {
            this.home_name = home_name;
            return this;
        }

        public HomeInfo setIsDeviceListShow(boolean isDeviceListShow) {
            this.is_device_list_show = Optional.of(isDeviceListShow);
            return this;
        }

        public HomeInfo setResident(boolean resident) {
            this.resident = Optional.of(resident);
            return this;
        }
        /// endregion Setters
    }

    /**
     * home的详情及其下的房间
     */
    public static class HomeDetail {

        /// region Properties
        private Optional<Boolean> support_select_all = Optional.empty();

        /**
         * home_id here is a long and defaults to 0, while HomeInfo.home_id is a String. The same
         * home's id has to be converted when moving between the two classes.
         */
        @Required
        private long home_id;

        @Required
        private String home_name;

        /**
         * rooms is stored by reference, not copied, and stays null under the no-argument
         * constructor.
         */
        @Required
        private List<RoomDetail> rooms;
        /// endregion Properties

        /// region Constructors

        public HomeDetail() {
        }

        /**
         * Arguments are stored as given. The rooms list is kept by reference and not copied.
         */
        public HomeDetail(long home_id, String home_name, List<RoomDetail> rooms) {
            this.home_id = home_id;
            this.home_name = home_name;
            this.rooms = rooms;
        }
        /// endregion Constructors

        /// region Getters
        @Required
        public long getHomeId() {
            return home_id;
        }

        @Required
        public String getHomeName() {
            return home_name;
        }

        @Required
        public List<RoomDetail> getRooms() {
            return rooms;
        }

        /**
         * Empty means support_select_all was never set, which is not the same as a present false.
         * Callers have to treat the absent case on their own.
         */
        public Optional<Boolean> isSupportSelectAll() {
            return support_select_all;
        }
        /// endregion Getters

        /// region Setters
        @Required
        public HomeDetail setHomeId(long home_id) {
            this.home_id = home_id;
            return this;
        }

        @Required
        public HomeDetail setHomeName(String home_name) {
            this.home_name = home_name;
            return this;
        }

        @Required
        public HomeDetail setRooms(List<RoomDetail> rooms) {
            this.rooms = rooms;
            return this;
        }

        public HomeDetail setSupportSelectAll(boolean supportSelectAll) {
            this.support_select_all = Optional.of(supportSelectAll);
            return this;
        }

        /// endregion Setters
    }

    /**
     * 提供帮助说明的模板。
     */
    @NamespaceName(name = "Help", namespace = "Template")
    public static class Help implements InstructionPayload {
    }

    /**
     * 刷新H5卡片的指令
     */
    @NamespaceName(name = "H5RefreshCard", namespace = "Template")
    public static class H5RefreshCard implements InstructionPayload {

        /// region Properties
        private Optional<H5PageExtraData> extra_data = Optional.empty();

        /**
         * The refresh type is optional, while param_type and param are required. A refresh card
         * can be built without naming a type.
         */
        private Optional<RefreshCardType> type = Optional.empty();

        private Optional<String> load_url = Optional.empty();

        /**
         * The required fields are null under the no-argument constructor until setParamType and
         * setParam run.
         */
        @Required
        private H5ParamType param_type;

        /**
         * param is stored by reference, so later changes to the same object show through
         * getParam().
         */
        @Required
        private ParamObject param;
        /// endregion Properties

        /// region Constructors
        public H5RefreshCard() {
        }

        /**
         * Arguments are stored in the order given with no checks. Null is not rejected here.
         */
        public H5RefreshCard(H5ParamType param_type, ParamObject param) {
            this.param_type = param_type;
            this.param = param;
        }
        /// endregion Constructors

        /// region Getters
        public Optional<H5PageExtraData> getExtraData() {
            return extra_data;
        }

        public Optional<String> getLoadUrl() {
            return load_url;
        }

        @Required
        public ParamObject getParam() {
            return param;
        }

        @Required
        public H5ParamType getParamType() {
            return param_type;
        }

        public Optional<RefreshCardType> getType() {
            return type;
        }
        /// endregion Getters

        /// region Setters
        public H5RefreshCard setExtraData(H5PageExtraData extraData) {
            this.extra_data = Optional.of(extraData);
            return this;
        }

        public H5RefreshCard setLoadUrl(String loadUrl) {
            this.load_url = Optional.of(loadUrl);
            return this;
        }

        @Required
        public H5RefreshCard setParam(ParamObject param) {
            this.param = param;
            return this;
        }

        @Required
        public H5RefreshCard setParamType(H5ParamType param_type) {
            this.param_type = param_type;
            return this;
        }

        public H5RefreshCard setType(RefreshCardType type) {
            this.type = Optional.of(type);
            return this;
        }
        /// endregion Setters
    }

    /**
     * H5页面的额外数据，比如用户的输入文本等
     */
    public static class H5PageExtraData {

        /// region Properties
        private Optional<String> query = Optional.empty();

        /**
         * query, text and to_speak are all optional, and the class has no other constructor. An
         * extra-data object with nothing set is allowed.
         */
        private Optional<String> text = Optional.empty();

        private Optional<String> to_speak = Optional.empty();
        /// endregion Properties

        /// region Getters
        public Optional<String> getQuery() {
            return query;
        }

        public Optional<String> getText() {
            return text;
        }

        public Optional<String> getToSpeak() {
            return to_speak;
        }

        /// endregion Getters

        /// region Setters
        public H5PageExtraData setQuery(String query) {
            this.query = Optional.of(query);
            return this;
        }

        public H5PageExtraData setText(String text) {
            this.text = Optional.of(text);
            return this;
        }

        public H5PageExtraData setToSpeak(String toSpeak) {
            this.to_speak = Optional.of(toSpeak);
            return this;
        }

        /// endregion Setters
    }

    /**
     * 加载h5页面的模板
     */
    @NamespaceName(name = "H5Page", namespace = "Template")
    public static class H5Page implements InstructionPayload {
        /// region Properties
        private Optional<String> load_url = Optional.empty();

        /**
         * load_url and load_html are both optional. Nothing in this class requires one of them, or
         * forbids setting both.
         */
        private Optional<String> load_html = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        /**
         * This type refers to the MultiExecutionSequences type nested in Common, not one declared
         * in this file.
         */
        private Optional<Common.MultiExecutionSequences> secondaries = Optional.empty();

        private Optional<H5PageExtraData> extra_data = Optional.empty();

        private Optional<Boolean> all_ui_h5 = Optional.empty();

        private Optional<H5PageSource> source = Optional.empty();

        private Optional<Boolean> reback = Optional.empty();

        private Optional<Boolean> auto_play_audio = Optional.empty();

        @Required
        private H5PageLoadType load_type;

        /**
         * The field is a primitive int, so an H5Page built with the no-argument constructor holds
         * 0 here until setTimeoutInMilli is called. That is indistinguishable from an explicit
         * zero. The int range caps the value at 2,147,483,647, about 24.8 days if read as
         * milliseconds.
         */
        @Required
        private int timeout_in_milli;

        /**
         * error_prompt, skill_icon, param and param_type are required references. They stay null
         * under the no-argument constructor until their setters run.
         */
        @Required
        private ErrorDetail error_prompt;

        @Required
        private Image skill_icon;

        /**
         * param is kept by reference and not copied, as in H5RefreshCard.
         */
        @Required
        private ParamObject param;

        @Required
        private H5ParamType param_type;
        /// endregion Properties

        /// region Constructors
        public H5Page() {
        }

        /**
         * The six arguments match the six required fields in their declared order. They are stored
         * without checks, so null objects or a zero timeout pass through unchanged.
         */
        public H5Page(H5PageLoadType load_type, int timeout_in_milli, ErrorDetail error_prompt, Image skill_icon, ParamObject param, H5ParamType param_type) {
            this.load_type = load_type;
            this.timeout_in_milli = timeout_in_milli;
            this.error_prompt = error_prompt;
            this.skill_icon = skill_icon;
            this.param = param;
            this.param_type = param_type;
        }
        /// endregion Constructors

        /// region Getters
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public ErrorDetail getErrorPrompt() {
            return error_prompt;
        }

        public Optional<H5PageExtraData> getExtraData() {
            return extra_data;
        }

        public Optional<String> getLoadHtml() {
            return load_html;
        }

        @Required
        public H5PageLoadType getLoadType() {
            return load_type;
        }

        public Optional<String> getLoadUrl() {
            return load_url;
        }

        @Required
        public ParamObject getParam() {
            return param;
        }

        @Required
        public H5ParamType getParamType() {
            return param_type;
        }

        public Optional<Common.MultiExecutionSequences> getSecondaries() {
            return secondaries;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<H5PageSource> getSource() {
            return source;
        }

        @Required
        public int getTimeoutInMilli() {
            return timeout_in_milli;
        }

        /**
         * all_ui_h5, auto_play_audio and reback all return Optional<Boolean>. Empty here
         * means not set, which is separate from a present false.
         */
        public Optional<Boolean> isAllUiH5() {
            return all_ui_h5;
        }

        public Optional<Boolean> isAutoPlayAudio() {
            return auto_play_audio;
        }

        public Optional<Boolean> isReback() {
            return reback;
        }
        /// endregion Getters

        /// region Setters
        public H5Page setAllUiH5(boolean allUiH5) {
            this.all_ui_h5 = Optional.of(allUiH5);
            return this;
        }

        public H5Page setAutoPlayAudio(boolean autoPlayAudio) {
            this.auto_play_audio = Optional.of(autoPlayAudio);
            return this;
        }

        public H5Page setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public H5Page setErrorPrompt(ErrorDetail error_prompt) {
            this.error_prompt = error_prompt;
            return this;
        }

        public H5Page setExtraData(H5PageExtraData extraData) {
            this.extra_data = Optional.of(extraData);
            return this;
        }

        public H5Page setLoadHtml(String loadHtml) {
            this.load_html = Optional.of(loadHtml);
            return this;
        }

        @Required
        public H5Page setLoadType(H5PageLoadType load_type) {
            this.load_type = load_type;
            return this;
        }

        public H5Page setLoadUrl(String loadUrl) {
            this.load_url = Optional.of(loadUrl);
            return this;
        }

        @Required
        public H5Page setParam(ParamObject param) {
            this.param = param;
            return this;
        }

        @Required
        public H5Page setParamType(H5ParamType param_type) {
            this.param_type = param_type;
            return this;
        }

        public H5Page setReback(boolean reback) {
            this.reback = Optional.of(reback);
            return this;
        }

        public H5Page setSecondaries(Common.MultiExecutionSequences secondaries) {
            this.secondaries = Optional.of(secondaries);
            return this;
        }

        @Required
        public H5Page setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        public H5Page setSource(H5PageSource source) {
            this.source = Optional.of(source);
            return this;
        }

        @Required
        public H5Page setTimeoutInMilli(int timeout_in_milli) {
            this.timeout_in_milli = timeout_in_milli;
            return this;
        }
        /// endregion Setters
    }
}
