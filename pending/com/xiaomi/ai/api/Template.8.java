package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import result.ExaminationResult;

import annotation.DefaultEnumValue;

/**
 * Namespace Template
 */
public class Template {

    /**
     * Both titles are required, while the launcher is optional.
     */
    public static class Title {
        /**
         * Optional members start as empty rather than null, so the getter always returns an
         * Optional instance. The setter only ever moves it to a present value, and nothing in
         * this class resets it to empty.
         */
        private Optional<Launcher> launcher = Optional.empty();

        @Required
        private String main_title;

        @Required
        private String sub_title;

        public Title() {
        }

        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 主标题
         * @return 非空
         */
        @Required
        public String getMainTitle() {
            return main_title;
        }

        /**
         * 副标题
         * @return 非空
         */
        @Required
        public String getSubTitle() {
            return sub_title;
        }

        /**
         * Calling this again replaces the previous launcher; there is no setter that clears it
         * back to empty.
         */
        public Title setLauncher(Launcher value) {
            this.launcher = Optional.of(value);
            return this;
        }

        /**
         * 主标题
         * @param value 非空
         * @return this
         */
        @Required
        public Title setMainTitle(String value) {
            this.main_title= value;
            return this;
        }

        /**
         * 副标题
         * @param value 非空
         * @return this
         */
        @Required
        public Title setSubTitle(String value) {
            this.sub_title = value;
            return this;
        }
    }

    /**
     * Both the description and the source list are required, while the launcher is optional and
     * uses ImageLauncher rather than Launcher.
     */
    public static class Image {
        private Optional<ImageLauncher> launcher = Optional.empty();

        @Required
        private String description;

        @Required
        private List<ImageSource> sources;

        public Image() {
        }

        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            // The list is kept by reference, not copied, so later changes the caller makes to it
            // show through getSources().
            this.sources = sources;
        }

        /**
         * 图片描述
         * @return 非空
         */
        @Required
        public String getDescription() {
            return description;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        /**
         * 图片资源列表
         * @return 非空
         */
        @Required
        public List<ImageSource> getSources() {
            // Returns the stored list itself; changes made through it alter this Image.
            return sources;
        }



        /**
         * 图片描述
         * @param value 非空
         * @return this
         */
        @Required
        public Image setDescription(String value) {
            this.description= value;
            return this;
        }

        public Image setLauncher(ImageLauncher value) {
            this.launcher = Optional.of(value);
            return this;
        }

        /**
         * 图片资源列表
         * @param value 非空
         * @return this
         */
        @Required
        public Image setSources(List<ImageSource> value) {
            // Stored as passed; a null here replaces the list without any check.
            this.sources = value;
            return this;
        }
    }

    public static class ErrorDetail {
        /**
         * Only the description is required; the audio url starts empty.
         */
        private Optional<String> audio_url = Optional.empty();

        @Required
        private String description;

        public ErrorDetail() {
        }

        public ErrorDetail(String description) {
            this.description = description;
        }

        /**
         * 提示语音
         * @return
         */
        public Optional<String> getAudioUrl() {
            return audio_url;
        }

        /**
         * 描述
         * @return 非空
         */
        @Required
        public String getDescription() {
            return description;
        }

        /**
         * 提示语音
         * @param value
         * @return this
         */
        public ErrorDetail setAudioUrl(String value) {
            this.audio_url = Optional.of(value);
            return this;
        }

        /**
         * 描述
         * @param value 非空
         * @return this
         */
        @Required
        public ErrorDetail setDescription(String value) {
            this.description= value;
            return this;
        }
    }

    /**
     * The logo is a full Image, so it carries that class's own required description and sources.
     */
    public static class AudioProvider {
        private Optional<Launcher> launcher = Optional.empty();

        /**
         * 名称
         */
        @Required
        private String name;

        @Required
        private Image logo;

        public AudioProvider() {
        }

        public AudioProvider(String name, Image logo) {
            this.name = name;
            this.logo = logo;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Image getLogo() {
            return logo;
        }

        /**
         * 名称
         * @return 非空
         */
        @Required
        public String getName() {
            return name;
        }



        public AudioProvider setLauncher(Launcher value) {
            this.launcher = Optional.of(value);
            return this;
        }

        /**
         * APP logo
         * @param value 非空
         * @return this
         */
        @Required
        public AudioProvider setLogo(Image value) {
            this.logo = value;
            return this;
        }

        /**
         * 名称
         * @param value 非空
         * @return this
         */
        @Required
        public AudioProvider setName(String value) {
            this.name = value;
            return this;
        }
    }

    public static class AppEntity {
        /**
         * The app and control are required; ads start empty.
         */
        private Optional<AppAds> ads = Optional.empty();

        /**
         * 应用信息
         */
        @Required
        private AndroidApp app;

        /**
         * 应用控制
         */
        @Required
        private AppControl control;

        public AppEntity() {
        }

        public AppEntity(AndroidApp app, AppControl control) {
            this.app = app;
            this.control = control;
        }

        public Optional<AppAds> getAds() {
            return ads;
        }

        /**
         * 应用信息
         * @return 非空
         */
        @Required
        public AndroidApp getApp() {
            return app;
        }

        /**
         * 应用控制
         * @return 非空
         */
        @Required
        public AppControl getControl() {
            return control;
        }

        public AppEntity setAds(AppAds value) {
            this.ads = Optional.of(value);
            return this;
        }

        /**
         * 应用信息
         * @param value 非空
         * @return this
         */
        @Required
        public AppEntity setApp(AndroidApp value) {
            this.app= value;
            return this;
        }

        /**
         * 应用控制
         * @param value 非空
         * @return this
         */
        @Required
        public AppEntity setControl(AppControl value) {
            this.control = value;
            return this;
        }
    }

    /**
     * 场景执行结果
     */
    public enum ScenesOperateResult {
        /**
         * The id is separate from the ordinal: UNKNOWN has ordinal 0 but id -1, and SUCCESS has
         * ordinal 1 but id 0. Code that maps numbers must use getId(), not ordinal().
         */
        @DefaultEnumValue UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1);

        private int id;
        ScenesOperateResult(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }
    }

    public enum QueryType {
        /**
         * As in ScenesOperateResult, ids run one behind ordinals; TAG_SEARCH, for example, has
         * ordinal 3 and id 2. UNKNOWN(-1) is the member marked as the default, and it is not among
         * the 0 to 4 values listed on Music's query type accessors.
         */
        @DefaultEnumValue UNKNOWN(-1),
        SONG_SEARCH(0),         // 声音搜索
        SONG_RECOMMENDATION(1), // 声音推荐
        TAG_SEARCH(2),          // 标签搜索
        ARTIST_SEARCH(3),       // 歌手搜索
        OTHER(4);

        private int id;

        QueryType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * All five string members are required, and this class has no optional members.
     */
    public static class PathTarget {
        @Required
        private String name;

        @Required
        private String id;

        @Required
        private String action;

        @Required
        private String pkg_name;

        @Required
        private String text;

        /**
         * Arguments are taken in the order name, id, action, package name, text. All are Strings,
         * so swapping two still compiles.
         */
        public PathTarget(String name, String id, String action, String pkg_name, String text) {
            this.name = name;
            this.id = id;
            this.action = action;
            this.pkg_name = pkg_name;
            this.text = text;
        }

        public PathTarget() {
        }

        /**
         * 目标地点的跳转action
         * @return 非空
         */
        @Required
        public String getAction() {
            return action;
        }

        /**
         * 目标地点的ID
         * @return 非空
         */
        @Required
        public String getId() {
            return id;
        }

        /**
         * 目标地点的名称
         * @return 非空
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 目标地点的包名
         * @return 非空
         */
        @Required
        public String getPkgName() {
            return pkg_name;
        }

        /**
         * 目标地点的文本
         * @return 非空
         */
        @Required
        public String getText() {
            return text;
        }

        /**
         * 目标地点的跳转action
         * @param value 非空
         * @return this
         */
        @Required
        public PathTarget setAction(String value) {
            this.action = value;
            return this;
        }

        /**
         * 目标地点的ID
         * @param value 非空
         * @return this
         */
        @Required
        public PathTarget setId(String value) {
            this.id = value;
            return this;
        }

        /**
         * 目标地点的名称
         * @param value 非空
         * @return this
         */
        @Required
        public PathTarget setName(String value) {
            this.name = value;
            return this;
        }

        /**
         * 目标地点的包名
         * @param value 非空
         * @return this
         */
        @Required
        public PathTarget setPkgName(String value) {
            this.pkg_name= value;
            return this;
        }

        /**
         * 目标地点的文本
         * @param value 非空
         * @return this
         */
        @Required
        public PathTarget setText(String value) {
            this.text= value;
            return this;
        }
    }

    /**
     * The uri and local skill name are required; the package name and identifier start empty.
     */
    public static class PathJumpEventRequestInfo {
        private Optional<String> pkg_name = Optional.empty();

        private Optional<String> identifier = Optional.empty();


        @Required
        private String uri;

        @Required
        private String local_skill_name;

        public PathJumpEventRequestInfo() {
        }

        /**
         * The uri comes first, then the local skill name; both are Strings.
         */
        public PathJumpEventRequestInfo(String uri, String local_skill_name) {
            this.uri = uri;
            this.local_skill_name = local_skill_name;
        }

        public Optional<String> getIdentifier() {
            return identifier;
        }

        /**
         * 本地技能名
         * @return 非空
         */
        @Required
        public String getLocalSkillName() {
            return local_skill_name;
        }

        /**
         * 包名
         * @return
         */
        public Optional<String> getPkgName() {
            return pkg_name;
        }

        /**
         * uri
         * @return 非空
         */
        @Required
        public String getUri() {
            return uri;
        }

        public PathJumpEventRequestInfo setIdentifier(String value) {
            this.identifier = Optional.of(value);
            return this;
        }

        /**
         * 本地技能名
         * @param value 非空
         * @return this
         */
        @Required
        public PathJumpEventRequestInfo setLocalSkillName(String value) {
            this.local_skill_name = value;
            return this;
        }

        /**
         * 包名
         * @param value
         * @return this
         */
        public PathJumpEventRequestInfo setPkgName(String value) {
            this.pkg_name = Optional.of(value);
            return this;
        }

        /**
         * uri
         * @param value 非空
         * @return this
         */
        @Required
        public PathJumpEventRequestInfo setUri(String value) {
            this.uri= value;
            return this;
        }
    }

    /**
     * The name and namespace are given as literals, so renaming the class does not change them.
     */
    @NamespaceName(name = "PathJump", namespace = "Template")
    public static class PathJump implements InstructionPayload {
        private Optional<Launcher> launcher = Optional.empty();

        private Optional<String> description = Optional.empty();

        /**
         * Unlike the other fields, this one is named in camelCase. All three optional members
         * start empty.
         */
        private Optional<PathJumpEventRequestInfo> pathJumpEventRequestInfo = Optional.empty();

        @Required
        private List<PathItem> paths;

        @Required
        private PathTarget target;

        public PathJump() {
        }

        public PathJump(List<PathItem> paths, PathTarget target) {
            // The paths list is kept by reference, as passed.
            this.paths = paths;
            this.target = target;
        }

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<PathJumpEventRequestInfo> getPathJumpEventRequestInfo() {
            return pathJumpEventRequestInfo;
        }

        /**
         * 路线信息
         * @return 非空
         */
        @Required
        public List<PathItem> getPaths() {
            return paths;
        }

        /**
         * 导航指令对应的目标地点信息
         * @return 非空
         */
        @Required
        public PathTarget getTarget() {
            return target;
        }

        public PathJump setDescription(String value) {
            this.description = Optional.of(value);
            return this;
        }

        public PathJump setLauncher(Launcher value) {
            this.launcher = Optional.of(value);
            return this;
        }

        public PathJump setPathJumpEventRequestInfo(PathJumpEventRequestInfo value) {
            this.pathJumpEventRequestInfo = Optional.of(value);
            return this;
        }

        /**
         * 路线信息
         * @param value 非空
         * @return this
         */
        @Required
        public PathJump setPaths(List<PathItem> value) {
            this.paths = value;
            return this;
        }

        /**
         * 导航指令对应的目标地点信息
         * @param value 非空
         * @return this
         */
        @Required
        public PathJump setTarget(PathTarget value) {
            this.target= value;
            return this;
        }
    }

    /**
     * 路径上的节点
     */
    public static class PathItem {
        private Optional<String> id = Optional.empty();

        private Optional<String> icon = Optional.empty();

        /**
         * 节点的名称
         */
        @Required
        private String name;

        public PathItem() {
        }

        public PathItem(String name) {
            this.name = name;
        }

        /**
         * 节点的图标
         * @return
         */
        public Optional<String> getIcon() {
            return icon;
        }

        /**
         * 节点ID
         * @return
         */
        public Optional<String> getId() {
            return id;
        }

        /**
         * 节点的名称
         * @return 字符串，节点的名称
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 节点的图标
         * @param value
         * @return this
         */
        public PathItem setIcon(String value) {
            this.icon = Optional.of(value);
            return this;
        }

        /**
         * 节点ID
         * @param value
         * @return this
         */
        public PathItem setId(String value) {
            this.id = Optional.of(value);
            return this;
        }

        /**
         * 节点的名称
         * @param value 非空，字符串，节点的名称
         * @return this
         */
        @Required
        public PathItem setName(String value) {
            this.name= value;
            return this;
        }
    }

    /**
     * The name and namespace are literals, independent of the class name.
     */
    @NamespaceName(name = "OralExamination", namespace = "Template")
    public static class OralExamination implements InstructionPayload {
        @Required
        private ExaminationResult result;

        /**
         * The required result is stored as given; the no-argument constructor below leaves it
         * null.
         */
        public OralExamination(ExaminationResult result) {
            this.result = result;
        }

        public OralExamination() {
        }

        @Required
        public ExaminationResult getResult() {
            return result;
        }

        @Required
        public OralExamination setResult(ExaminationResult value) {
            this.result= value;
            return this;
        }
    }

    /**
     * All three cases are required, so a complete OnError carries a detail for version too low,
     * for not installed and for unknown errors.
     */
    public static class OnError {
        /**
         * 版本低
         */
        @Required
        private ErrorDetail version_too_low;

        @Required
        private ErrorDetail not_installed;

        @Required
        private ErrorDetail unknown;

        /**
         * Order is version too low, not installed, unknown. All three share the ErrorDetail type,
         * so a swap still compiles.
         */
        public OnError(ErrorDetail version_too_low, ErrorDetail not_installed, ErrorDetail unknown) {
            this.version_too_low = version_too_low;
            this.not_installed = not_installed;
            this.unknown = unknown;
        }

        public OnError() {
        }

        /**
         * 未安装
         * @return 非空
         */
        @Required
        public ErrorDetail getNotInstalled() {
            return not_installed;
        }

        /**
         * 未知错误
         * @return 非空
         */
        @Required
        public ErrorDetail getUnknown() {
            return unknown;
        }

        /**
         * 版本低
         * @return 非空
         */
        @Required
        public ErrorDetail getVersionTooLow() {
            return version_too_low;
        }



        /**
         * 未安装
         * @param value 非空
         * @return this
         */
        @Required
        public OnError setNotInstalled(ErrorDetail value) {
            this.not_installed= value;
            return this;
        }

        /**
         * 未知错误
         * @param value 非空
         * @return this
         */
        @Required
        public OnError setUnknown(ErrorDetail value) {
            this.unknown = value;
            return this;
        }

        /**
         * 版本低
         * @param value 非空
         * @return this
         */
        @Required
        public OnError setVersionTooLow(ErrorDetail value) {
            this.version_too_low= value;
            return this;
        }
    }

    /**
     * 音乐实体
     */
    public static class MusicEntity {
        @Required
        private AudioProvider provider;

        /**
         * 自动播放条数
         */
        @Required
        private int auto_play_len;

        @Required
        private List<AudioInfo> audio_items;

        @Required
        private AppEntity app;

        @Required
        private Image skill_icon;

        /**
         * Order is provider, auto-play count, audio items, app, skill icon.
         */
        public MusicEntity(AudioProvider provider, int auto_play_len, List<AudioInfo> audio_items, AppEntity app, Image skill_icon) {
            this.provider = provider;
            this.auto_play_len = auto_play_len;
            // The audio item list is kept by reference, as passed.
            this.audio_items = audio_items;
            this.app = app;
            this.skill_icon = skill_icon;
        }

        public MusicEntity() {
        }

        /**
         * 应用数据
         * @return 非空
         */
        @Required
        public AppEntity getApp() {
            return app;
        }

        @Required
        public List<AudioInfo> getAudioItems() {
            return audio_items;
        }

        /**
         * 自动播放条数
         * @return 非空
         */
        @Required
        public int getAutoPlayLen() {
            return auto_play_len;
        }


        @Required
        public AudioProvider getProvider() {
            return provider;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        /**
         * 应用数据
         * @param value 非空
         * @return this
         */
        @Required
        public MusicEntity setApp(AppEntity value) {
            this.app = value;
            return this;
        }

        @Required
        public MusicEntity setAudioItems(List<AudioInfo> value) {
            this.audio_items = value;
            return this;
        }

        /**
         * 自动播放条数
         * @param value 非空
         * @return this
         */
        @Required
        public MusicEntity setAutoPlayLen(int value) {
            // A primitive, so it can never be null; an instance built with the no-argument
            // constructor reports 0 until this is set.
            this.auto_play_len= value;
            return this;
        }

        @Required
        public MusicEntity setProvider(AudioProvider value) {
            this.provider = value;
            return this;
        }

        @Required
        public MusicEntity setSkillIcon(Image value) {
            this.skill_icon = value;
            return this;
        }
    }

    /**
     * The name and namespace are literals, independent of the class name.
     */
    @NamespaceName(name = "Music", namespace = "Template")
    public static class Music implements InstructionPayload {
        private Optional<Launcher> launcher = Optional.empty();

        private Optional<String> loop_mode = Optional.empty();

        private Optional<Title> title = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<QueryType> query_type = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        private Optional<Common.MultiExecutionSequences> secondaries = Optional.empty();

        /**
         * 音乐模版数组
         */
        @Required
        private List<MusicEntity> group;

        public Music() {
        }

        public Music(List<MusicEntity> group) {
            // The group list is kept by reference, as passed.
            this.group = group;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        /**
         * 展示配置
         * @return
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * 音乐模版数组
         * @return 非空
         */
        @Required
        public List<MusicEntity> getGroup() {
            return group;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 循环模式
         * @return
         */
        public Optional<String> getLoopMode() {
            // The loop mode is a free-form String; no set of allowed values is checked here.
            return loop_mode;
        }

        /**
         * 查询返回的类型
         * include： 声音查询（0）
         *          声音推荐（1）
         *          标签查询（2）
         *          歌手查询 (3)
         *          其他（4)
         * @return
         */
        public Optional<QueryType> getQueryType() {
            return query_type;
        }

        /**
         * 指令集合
         * @return
         */
        public Optional<Common.MultiExecutionSequences> getSecondaries() {
            return secondaries;
        }

        /**
         * 主副标题
         * optional
         * @return
         */
        public Optional<Title> getTitle() {
            return title;
        }

        public Music setBackground(CustomBackground value) {
            this.background = Optional.of(value);
            return this;
        }

        /**
         * 展示配置
         * @param value
         * @return this
         */
        public Music setDisplay(DisplayCommon value) {
            this.display = Optional.of(value);
            return this;
        }

        /**
         * 音乐模版数组
         * @param value 非空
         * @return this
         */
        @Required
        public Music setGroup(List<MusicEntity> value) {
            this.group = value;
            return this;
        }

        public Music setLauncher(Launcher value) {
            this.launcher = Optional.of(value);
            return this;
        }

        /**
         * 循环模式
         * @param value
         * @return this
         */
        public Music setLoopMode(String value) {
            this.loop_mode = Optional.of(value);
            return this;
        }

        /**
         * 查询返回的类型
         * include： 声音查询（0）
         *          声音推荐（1）
         *          标签查询（2）
         *          歌手查询 (3)
         *          其他（4)
         * @param value
         * @return this
         */
        public Music setQueryType(QueryType value) {
            // The numbers in the doc above are the getId() values of QueryType, not ordinals.
            this.query_type = Optional.of(value);
            return this;
        }

        /**
         * 指令集合
         * @param value
         * @return this
         */
        public Music setSecondaries(Common.MultiExecutionSequences value) {
            this.secondaries = Optional.of(value);
            return this;
        }

        /**
         * 主副标题
         * optional
         * @param value
         * @return this
         */
        public Music setTitle(Title value) {
            this.title = Optional.of(value);
            return this;
        }
    }

    /**
     * 音乐更多
     */
    public static class MoreLink {
        /**
         * Here the launcher is required, while Title, AudioProvider, PathJump and Music hold a
         * launcher only as an optional member.
         */
        @Required
        private Title title;

        @Required
        private Launcher launcher;

        public MoreLink(Title title, Launcher launcher) {
            this.title = title;
            this.launcher = launcher;
        }

        public MoreLink() {
        }

        /**
         * 跳转信息
         * @return 非空
         */
        @Required
        public Launcher getLauncher() {
            return launcher;
        }

        /**
         * 具体文案
         * @return 非空
         */
        @Required
        public Title getTitle() {
            return title;
        }



        /**
         * 跳转信息
         * @param value 非空
         * @return this
         */
        @Required
        public MoreLink setLauncher(Launcher value) {
            this.launcher= value;
            return this;
        }

        /**
         * 具体文案
         * @param value 非空
         * @return this
         */
        @Required
        public MoreLink setTitle(Title value) {
            this.title = value;
            return this;
        }
    }

    /**
     * The name and namespace are literals, independent of the class name.
     */
    @NamespaceName(name = "MiotScenes", namespace = "Template")
    public static class MiotScenes implements InstructionPayload {
        /**
         * The rich status starts empty, while the tts text and the result are required.
         */
        private Optional<MiotRichStatus> miot_rich_status = Optional.empty();
        /**
         * tts文本
         */
        @Required
        private String tts;

        /**
         * With the no-argument constructor this stays null; it does not fall back to the UNKNOWN
         * member marked as the default.
         */
        @Required
        private ScenesOperateResult scenes_operate_result;

        public MiotScenes() {
        }

        public MiotScenes(String tts, ScenesOperateResult scenes_operate_result) {
            this.tts = tts;
            this.scenes_operate_result = scenes_operate_result;
        }

        /**
         * 设备状态
         * @return
         */
        public Optional<MiotRichStatus> getMiotRichStatus() {
            return miot_rich_status;
        }

        /**
         * 场景执行结果
         * @return 非空
         */
        @Required
        public ScenesOperateResult getScenesOperateResult() {
            return scenes_operate_result;
        }


        /**
         * tts文本
         * @return 非空
         */
        @Required
        public String getTts() {
            return tts;
        }



        /**
         * 设备状态
         * @param value
         * @return this
         */
        public MiotScenes setMiotRichStatus(MiotRichStatus value) {
            this.miot_rich_status = Optional.of(value);
            return this;
        }

        /**
         * 场景执行结果
         * @param value 非空
         * @return this
         */
        @Required
        public MiotScenes setScenesOperateResult(ScenesOperateResult value) {
            this.scenes_operate_result= value;
            return this;
        }

        /**
         * tts文本
         * @param value 非空
         * @return this
         */
        @Required
        public MiotScenes setTts(String value) {
            this.tts = value;
            return this;
        }
    }

    /**
     * All four members are required. The two colors are plain strings, and no format is checked
     * here.
     */
    public static class MiotRichStatus {
        @Required
        private String label;

        @Required
        private MiotRichStatusCode code;

        @Required
        private String label_color;

        @Required
        private String label_bg_color;

        /**
         * Order is label, code, text color, background color. The two color strings can be swapped
         * without a compile error.
         */
        public MiotRichStatus(String label, MiotRichStatusCode code, String label_color, String label_bg_color) {
            this.label = label;
            this.code = code;
            this.label_color = label_color;
            this.label_bg_color = label_bg_color;
        }

        public MiotRichStatus() {
        }

        /**
         * 设备状态
         * @return 非空
         */
        @Required
        public MiotRichStatusCode getCode() {
            return code;
        }

        /**
         * 标签名
         * @return 非空
         */
        @Required
        public String getLabel() {
            return label;
        }

        /**
         * 背景颜色
         * @return 非空
         */
        @Required
        public String getLabelBgColor() {
            return label_bg_color;
        }

        @Required
        public String getLabelColor() {
            return label_color;
        }

        /**
         * 设备状态
         * @param value 非空
         * @return this
         */
        @Required
        public MiotRichStatus setCode(MiotRichStatusCode value) {
            this.code = value;
            return this;
        }

        /**
         * 标签名
         * @param value 非空
         * @return this
         */
        @Required
        public MiotRichStatus setLabel(String value) {
            this.label = value;
            return this;
        }

        /**
         * 背景颜色
         * @param value 非空
         * @return this
         */
        @Required
        public MiotRichStatus setLabelBgColor(String value) {
            this.label_bg_color= value;
            return this;
        }

        @Required
        public MiotRichStatus setLabelColor(String value) {
            this.label_color = value;
            return this;
        }
    }

    /**
     * The name and namespace are literals, independent of the class name.
     */
    @NamespaceName(name = "Message", namespace = "Template")
    public static class Message implements InstructionPayload {
        private Optional<String> asr_text = Optional.empty();

        private Optional<String> room_name = Optional.empty();

        private Optional<String> device_name = Optional.empty();

        private Optional<String> home_name = Optional.empty();

        private Optional<String> home_id = Optional.empty();

        private Optional<String> room_id = Optional.empty();

        private Optional<String> sender_device_id = Optional.empty();

        private Optional<Image> family_avatar = Optional.empty();

        private Optional<Image> personal_avatar = Optional.empty();

        private Optional<String> id = Optional.empty();

        /**
         * Only the three send enums are required; every other member of a message starts empty.
         */
        @Required
        private MessageSendType send_type;

        @Required
        private MessageSendDeviceType send_device_type;

        @Required
        private MessageSendDeviceCategory send_device_category;

        public Message() {
        }

        /**
         * Order is send type, device type, device category.
         */
        public Message(MessageSendType send_type, MessageSendDeviceType send_device_type, MessageSendDeviceCategory send_device_category) {
            this.send_type = send_type;
            this.send_device_type = send_device_type;
            this.send_device_category = send_device_category;
        }

        public Optional<String> getAsrText() {
            return asr_text;
        }

        public Optional<String> getDeviceName() {
            return device_name;
        }

        /**
         * 家庭头像
         * @return
         */
        public Optional<Image> getFamilyAvatar() {
            return family_avatar;
        }

        /**
         * 家庭id
         * @return
         */
        public Optional<String> getHomeId() {
            return home_id;
        }

        public Optional<String> getHomeName() {
            return home_name;
        }

        /**
         * 消息id
         * @return
         */
        public Optional<String> getId() {
            return id;
        }

        /**
         * 个人头像
         * @return
         */
        public Optional<Image> getPersonalAvatar() {
            return personal_avatar;
        }

        public Optional<String> getRoomId() {
            return room_id;
        }

        public Optional<String> getRoomName() {
            return room_name;
        }

        @Required
        public MessageSendDeviceCategory getSendDeviceCategory() {
            return send_device_category;
        }

        @Required
        public MessageSendDeviceType getSendDeviceType() {
            return send_device_type;
        }

        @Required
        public MessageSendType getSendType() {
            return send_type;
        }

        public Optional<String> getSenderDeviceId() {
            return sender_device_id;
        }

        public Message setAsrText(String value) {
            this.asr_text = Optional.of(value);
            return this;
        }

        public Message setDeviceName(String value) {
            this.device_name = Optional.of(value);
            return this;
        }

        /**
         * 家庭头像
         * @param value
         * @return this
         */
        public Message setFamilyAvatar(Image value) {
            this.family_avatar = Optional.of(value);
            return this;
        }

        /**
         * 家庭id
         * @param value
         * @return this
         */
        public Message setHomeId(String value) {
            this.home_id = Optional.of(value);
            return this;
        }

        public Message setHomeName(String value) {
            this.home_name = Optional.of(value);
            return this;
        }

        /**
         * 消息id
         * @param value
         * @return this
         */
        public Message setId(String value) {
            this.id = Optional.of(value);
            return this;
        }

        /**
         * 个人头像
         * @param value
         * @return this
         */
        public Message setPersonalAvatar(Image value) {
            this.personal_avatar = Optional.of(value);
            return this;
        }

        public Message setRoomId(String value) {
            this.room_id = Optional.of(value);
            return this;
        }

        public Message setRoomName(String value) {
            this.room_name = Optional.of(value);
            return this;
        }

        @Required
        public Message setSendDeviceCategory(MessageSendDeviceCategory value) {
            this.send_device_category = value;
            return this;
        }

        @Required
        public Message setSendDeviceType(MessageSendDeviceType value) {
            this.send_device_type = value;
            return this;
        }

        @Required
        public Message setSendType(MessageSendType value) {
            this.send_type= value;
            return this;
        }

        public Message setSenderDeviceId(String value) {
            this.sender_device_id = Optional.of(value);
            return this;
        }
    }

    /**
     * The name and namespace are literals, independent of the class name.
     */
    @NamespaceName(name = "Menstruation", namespace = "Template")
    public static class Menstruation implements InstructionPayload {
        /**
         * The field is called intent but holds a Launcher; getIntent and setIntent are its
         * accessors.
         */
        private Optional<Launcher> intent = Optional.empty();

        private Optional<Image> skill_icon = Optional.empty();

        /**
         * Both the operation type and the items are required; the intent and skill icon start
         * empty.
         */
        @Required
        private ApplicationSettings.MenstruationOperationType operation_type;

        @Required
        private List<ApplicationSettings.MenstrualPeriod> items;

        public Menstruation() {
        }

        public Menstruation(ApplicationSettings.MenstruationOperationType operation_type, List<ApplicationSettings.MenstrualPeriod> items) {
            this.operation_type = operation_type;
            // The items list is kept by reference, as passed.
            this.items = items;
        }

        /**
         * 点击后执行的跳转
         * @return
         */
        public Optional<Launcher> getIntent() {
            return intent;
        }

        @Required
        public List<ApplicationSettings.MenstrualPeriod> getItems() {
            return items;
        }



        /**
         * 操作类型
         * @return 非空
         */
        @Required
        public ApplicationSettings.MenstruationOperationType getOperationType() {
            return operation_type;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Menstruation setIntent(Launcher value) {
            this.intent = Optional.of(value);
            return this;
        }

        @Required
        public Menstruation setItems(List<ApplicationSettings.MenstrualPeriod> value) {
            this.items = value;
            return this;
        }

        /**
         * 操作类型
         * @param value 非空
         * @return this
         */
        @Required
        public Menstruation setOperationType(ApplicationSettings.MenstruationOperationType value) {
            this.operation_type= value;
            return this;
        }

        public Menstruation setSkillIcon(Image value) {
            this.skill_icon = Optional.of(value);
            return this;
        }
    }

}
