package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import annotation.FallbackValue;

public class Template {

    /**
     * Both titles are required. The two-argument constructor fills them, while the no-argument
     * constructor leaves them null until the setters run.
     */
    public static class Title {
        //path:type:string
        @Required
        private String main_title;
        //path:type:string
        @Required
        private String sub_title;
        //path:type:object
        private Optional<Launcher> launcher = Optional.empty();

        public Title(String mainTitle, String subTitle) {
            this.main_title = mainTitle;
            this.sub_title = subTitle;
        }

        public Title() {
        }

        @Required
        public String getMainTitle() {
            return main_title;
        }

        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public String getSubTitle() {
            return sub_title;
        }

        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        /**
         * This returns the holder itself, which starts as Optional.empty() rather than null. An
         * empty holder means the launcher was never set.
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * The argument is wrapped with Optional.of, so afterwards the launcher reads as present.
         * No method clears it back to empty.
         */
        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * 同义词卡片
     */
    public static class SynonymCardV2 {
        //path:type:array
        private Optional<List<String>> synonym_words = Optional.empty();
        //path:type:array
        private Optional<List<MachineTranslation>> translations = Optional.empty();

        public Optional<List<String>> getSynonymWords() {
            return synonym_words;
        }

        public SynonymCardV2 setSynonymWords(List<String> synonymWords) {
            this.synonym_words = Optional.of(synonymWords);
            return this;
        }

        public Optional<List<MachineTranslation>> getTranslations() {
            return translations;
        }

        public SynonymCardV2 setTranslations(List<MachineTranslation> translations) {
            this.translations = Optional.of(translations);
            return this;
        }
    }

    /**
     * 图片信息。
     */
    public static class Image {
        //path:type:string
        @Required
        private String description;
        //path:type:array
        @Required
        private List<ImageSource> sources;
        //path:type:object
        private Optional<ImageLauncher> launcher = Optional.empty();

        /**
         * The list is stored as passed, not copied. Later changes the caller makes through the
         * same reference show up in this Image, and the reverse is also true.
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        public Image() {
        }

        @Required
        public String getDescription() {
            return description;
        }

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        @Required
        public List<ImageSource> getSources() {
            return sources;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            // The same rule as the constructor applies: the caller's list is kept by reference.
            this.sources = sources;
            return this;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * No field here is required, so a FullScreen built with no setters has all four holders empty.
     */
    public static class FullScreen {
        // path:type:object
        private Optional<Launcher> action = Optional.empty();
        //path:type:string
        private Optional<String> task = Optional.empty();
        //path:type:array
        private Optional<List<ListsItem>> more_items = Optional.empty();
        /**
         * This is boxed inside Optional so that "never set" (empty) stays distinct from an
         * explicit false.
         */
        private Optional<Boolean> background_play = Optional.empty();

        public Optional<Launcher> getAction() {
            return action;
        }

        public FullScreen setAction(Launcher action) {
            this.action = Optional.of(action);
            return this;
        }

        public Optional<String> getTask() {
            return task;
        }

        public FullScreen setTask(String task) {
            this.task = Optional.of(task);
            return this;
        }

        public Optional<List<ListsItem>> getMoreItems() {
            return more_items;
        }

        public FullScreen setMoreItems(List<ListsItem> moreItems) {
            this.more_items = Optional.of(moreItems);
            return this;
        }

        /**
         * Empty means the flag was never set, while a present false is a deliberate value. Callers
         * should check presence before reading the Boolean.
         */
        public Optional<Boolean> isBackgroundPlay() {
            return background_play;
        }

        /**
         * The primitive argument is boxed on the way in, so null cannot be passed. Once set, the
         * value stays present, since no setter returns it to empty.
         */
        public FullScreen setBackgroundPlay(boolean backgroundPlay) {
            this.background_play = Optional.of(backgroundPlay);
            return this;
        }
    }

    /**
     * 背景定制。
     */
    public static class CustomBackground {
        //path:type:boolean
        @Required
        private boolean dark_mode;

        private Optional<BackgroundColor> background_color = Optional.empty();

        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
        }

        public CustomBackground() {
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.of(backgroundColor);
            return this;
        }
    }

    /**
     * 展示模式。
     */
    public enum DisplayMode {
        /**
         * UNKNOWN carries the fallback marker and id -1, below the range 0..1 used by the real
         * modes.
         */
        @FallbackValue
        UNKNOWN(-1),
        /**
         * Ids are fixed per constant rather than taken from ordinal(). SMALL has ordinal 1 but id
         * 0, and FULL has ordinal 2 but id 1. Reordering the constants changes their ordinals but
         * not their ids, so code that needs the numeric value should read getId.
         */
        SMALL(0),
        FULL(1),
        ;

        private int id;

        DisplayMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DisplayControlType {
        @FallbackValue
        UNKNOWN(-1),
        /**
         * As in DisplayMode, the id differs from ordinal(): DISAPPEAR_BY_TTS_FINISHED has id 0 but
         * ordinal 1, because UNKNOWN sits first.
         */
        DISAPPEAR_BY_TTS_FINISHED(0),
        DISAPPEAR_BY_FIRST_AUDIO_FINISHED(1),
        ;

        private int id;

        DisplayControlType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }


    public enum DirectionDef {
        @FallbackValue
        UNKNOWN(-1),
        /**
         * VERTICAL has id 0 and ordinal 1. Only the explicit id is stable if constants are added
         * or moved.
         */
        VERTICAL(0),
        HORIZONTAL(1),
        ;

        private int id;

        DirectionDef(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DeviceOperateResult {
        @FallbackValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1),
        /**
         * OFFLINE has id 2 but ordinal 3. New results need an explicit id that no other constant
         * uses.
         */
        OFFLINE(2);

        private int id;

        DeviceOperateResult(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * prompt, like and dislike_response are required and are filled by the constructor.
     * like_response, dislike and dislike_reasons are optional. dislike_response is required even
     * though dislike itself is optional.
     */
    public static class FeedbackAttachment {
        //path:type:string
        @Required
        private String prompt;
        //path:type:string
        @Required
        private String like;
        //path:type:string
        @Required
        private String dislike_response;
        //path:type:string
        private Optional<String> like_response = Optional.empty();
        //path:type:string
        private Optional<String> dislike = Optional.empty();
        //path:type:array
        private Optional<List<String>> dislike_reasons = Optional.empty();

        /**
         * Argument order is prompt, like, dislike_response, and all three are Strings, so mixing
         * two of them up compiles without complaint.
         */
        public FeedbackAttachment(String prompt, String like, String dislike_response) {
            this.prompt = prompt;
            this.like = like;
            this.dislike_response = dislike_response;
        }

        public FeedbackAttachment() {
        }

        @Required
        public String getPrompt() {
            return prompt;
        }

        @Required
        public FeedbackAttachment setPrompt(String prompt) {
            this.prompt = prompt;
            return this;
        }

        @Required
        public String getLike() {
            return like;
        }

        @Required
        public FeedbackAttachment setLike(String like) {
            this.like = like;
            return this;
        }

        public Optional<String> getLikeResponse() {
            return like_response;
        }

        public FeedbackAttachment setLikeResponse(String like_response) {
            this.like_response = Optional.of(like_response);
            return this;
        }

        @Required
        public String getDislikeResponse() {
            return dislike_response;
        }

        @Required
        public FeedbackAttachment setDislikeResponse(String dislike_response) {
            this.dislike_response = dislike_response;
            return this;
        }

        public Optional<String> getDislike() {
            return dislike;
        }

        public FeedbackAttachment setDislike(String dislike) {
            this.dislike = Optional.of(dislike);
            return this;
        }

        public Optional<List<String>> getDislikeReasons() {
            return dislike_reasons;
        }

        public FeedbackAttachment setDislikeReasons(List<String> dislikeReasons) {
            this.dislike_reasons = Optional.of(dislikeReasons);
            return this;
        }
    }

    /**
     * This is the shape held by DisplayCommon.feedback, which is deprecated. Its required strings
     * are the prompt, like and unlike texts, and both response texts are optional.
     */
    public static class Feedback {
        //path:type:string
        @Required
        private String prompt_text;
        //path:type:string
        @Required
        private String like_text;
        //path:type:string
        @Required
        private String unlike_text;
        //path:type:string
        private Optional<String> like_response_text = Optional.empty();
        //path:type:string
        private Optional<String> unlike_response_text = Optional.empty();

        public Feedback(String prompt_text, String like_text, String unlike_text) {
            this.prompt_text = prompt_text;
            this.like_text = like_text;
            this.unlike_text = unlike_text;
        }

        public Feedback() {
        }

        @Required
        public String getPromptText() {
            return prompt_text;
        }

        @Required
        public Feedback setPromptText(String prompt_text) {
            this.prompt_text = prompt_text;
            return this;
        }

        @Required
        public String getLikeText() {
            return like_text;
        }

        @Required
        public Feedback setLikeText(String like_text) {
            this.like_text = like_text;
            return this;
        }

        @Required
        public String getUnlikeText() {
            return unlike_text;
        }

        @Required
        public Feedback setUnlikeText(String unlike_text) {
            this.unlike_text = unlike_text;
            return this;
        }

        public Optional<String> getLikeResponseText() {
            return like_response_text;
        }

        public Feedback setLikeResponseText(String like_response_text) {
            this.like_response_text = Optional.of(like_response_text);
            return this;
        }

        public Optional<String> getUnlikeResponseText() {
            return unlike_response_text;
        }

        public Feedback setUnlikeResponseText(String unlike_response_text) {
            this.unlike_response_text = Optional.of(unlike_response_text);
            return this;
        }
    }

    /**
     * 描述设施的时间。
     */
    public static class FacilityTime {
        //path:type:string
        @Required
        private String time;

        /**
         * icon is optional, while time is required and set by the one-argument constructor.
         */
        private Optional<Image> icon = Optional.empty();

        public FacilityTime(String time) {
            this.time = time;
        }

        public FacilityTime() {
        }

        @Required
        public String getTime() {
            return time;
        }

        @Required
        public FacilityTime setTime(String time) {
            this.time = time;
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public FacilityTime setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }
    }

    /**
     * 描述设施的位置。
     */
    public static class FacilityLocation {
        //path:type:string
        @Required
        private String location;

        /**
         * icon is optional, while location is required and set by the one-argument constructor.
         */
        private Optional<Image> icon = Optional.empty();

        public FacilityLocation(String location) {
            this.location = location;
        }

        public FacilityLocation() {
        }

        @Required
        public String getLocation() {
            return location;
        }

        @Required
        public FacilityLocation setLocation(String location) {
            this.location = location;
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public FacilityLocation setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }
    }

    /**
     * namespace and name are required and are filled by the constructor. id is optional and stays
     * empty unless setId is called.
     */
    public static class EventRequestInfo {
        //path:type:string
        @Required
        private String namespace;
        //path:type:string
        @Required
        private String name;
        //path:type:string
        private Optional<String> id = Optional.empty();

        public EventRequestInfo(String namespace, String name) {
            this.namespace = namespace;
            this.name = name;
        }

        public EventRequestInfo() {
        }

        @Required
        public String getNamespace() {
            return namespace;
        }

        @Required
        public EventRequestInfo setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public EventRequestInfo setName(String name) {
            this.name = name;
            return this;
        }

        public Optional<String> getId() {
            return id;
        }

        public EventRequestInfo setId(String id) {
            this.id = Optional.of(id);
            return this;
        }
    }

    /**
     * description is required. audio_url is optional and empty by default.
     */
    public static class ErrorDetail {
        //path:type:string
        @Required
        private String description;
        //path:type:string
        private Optional<String> audio_url = Optional.empty();

        public ErrorDetail(String description) {
            this.description = description;
        }

        public ErrorDetail() {
        }

        @Required
        public String getDescription() {
            return description;
        }

        @Required
        public ErrorDetail setDescription(String description) {
            this.description = description;
            return this;
        }

        public Optional<String> getAudioUrl() {
            return audio_url;
        }

        public ErrorDetail setAudioUrl(String audioUrl) {
            this.audio_url = Optional.of(audioUrl);
            return this;
        }
    }

    /**
     * id is the only field and is required. The no-argument constructor leaves it null.
     */
    public static class EntityInfo {
        @Required
        private String id;

        public EntityInfo(String id) {
            this.id = id;
        }

        public EntityInfo() {
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public EntityInfo setId(String id) {
            this.id = id;
            return this;
        }
    }

    public static class EmojiConfig {
        /**
         * url is the only required field. The no-argument constructor leaves it null.
         */
        @Required
        private String url;
        /**
         * speed, interpolator and duration_in_ms are boxed so each can be absent on its own. Their
         * setters take primitives, so a present value is never null.
         */
        private Optional<Float> speed = Optional.empty();
        private Optional<Integer> interpolator = Optional.empty();
        /**
         * The field name states milliseconds, so a value in seconds has to be multiplied by 1000
         * first, e.g. 2 s becomes 2000.
         */
        private Optional<Long> duration_in_ms = Optional.empty();

        public EmojiConfig() {
        }

        public EmojiConfig(String url) {
            this.url = url;
        }

        @Required
        public String getUrl() {
            return url;
        }

        @Required
        public EmojiConfig setUrl(String url) {
            this.url = url;
            return this;
        }

        public Optional<Float> getSpeed() {
            return speed;
        }

        public EmojiConfig setSpeed(float speed) {
            this.speed = Optional.of(speed);
            return this;
        }

        public Optional<Integer> getInterpolator() {
            return interpolator;
        }

        public EmojiConfig setInterpolator(int interpolator) {
            this.interpolator = Optional.of(interpolator);
            return this;
        }

        public Optional<Long> getDurationInMs() {
            return duration_in_ms;
        }

        public EmojiConfig setDurationInMs(long durationInMs) {
            this.duration_in_ms = Optional.of(durationInMs);
            return this;
        }
    }

    /**
     * items and direction are required and are set together by the two-argument constructor. title
     * and launcher stay empty unless set.
     */
    public static class EmbeddedList {
        @Required
        private List<ListsItem> items;

        private Optional<Title> title = Optional.empty();

        /**
         * When a value is unknown, DirectionDef.UNKNOWN (id -1) is the constant carrying the
         * fallback marker.
         */
        @Required
        private DirectionDef direction;

        private Optional<Launcher> launcher = Optional.empty();

        public EmbeddedList(List<ListsItem> items, DirectionDef direction) {
            this.items = items;
            this.direction = direction;
        }

        public EmbeddedList() {
        }

        @Required
        public List<ListsItem> getItems() {
            return items;
        }

        @Required
        public EmbeddedList setItems(List<ListsItem> items) {
            this.items = items;
            return this;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        public EmbeddedList setTitle(Title title) {
            this.title = Optional.of(title);
            return this;
        }

        @Required
        public DirectionDef getDirection() {
            return direction;
        }

        @Required
        public EmbeddedList setDirection(DirectionDef direction) {
            this.direction = direction;
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public EmbeddedList setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * The annotation pairs this payload with the name DynamicDialogFlow in the Template namespace.
     * skill_icon is required and title is optional.
     */
    @NamespaceName(name = "DynamicDialogFlow", namespace = "Template")
    public static class DynamicDialogFlow implements InstructionPayload {

        @Required
        private Image skill_icon;
        private Optional<Title> title = Optional.empty();

        public DynamicDialogFlow() {
        }

        public DynamicDialogFlow(Image skillIcon) {
            this.skill_icon = skillIcon;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public DynamicDialogFlow setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        public DynamicDialogFlow setTitle(Title title) {
            this.title = Optional.of(title);
            return this;
        }

    }

    /**
     * Both fields are optional. duration is a plain int with no unit stated in this class, and
     * type picks which DisplayControlType rule applies.
     */
    public static class DisplayControl {
        //path:type:integer
        private Optional<Integer> duration = Optional.empty();
        private Optional<DisplayControlType> type = Optional.empty();

        public Optional<Integer> getDuration() {
            return duration;
        }

        public DisplayControl setDuration(int duration) {
            this.duration = Optional.of(duration);
            return this;
        }

        public Optional<DisplayControlType> getType() {
            return type;
        }

        public DisplayControl setType(DisplayControlType type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    /**
     * Every display setting here is optional. For the two Boolean flags, an empty holder means not
     * set, which is different from a present false.
     */
    public static class DisplayCommon {

        private Optional<FullScreen> full_screen = Optional.empty();

        private Optional<DisplayMode> display_mode = Optional.empty();
        /**
         * 点赞、点踩反馈信息
         * 该字段已弃用
         */
        @Deprecated
        private Optional<Feedback> feedback = Optional.empty();
        /**
         * 是否不允许点击屏幕外区域而关闭 card
         */
        private Optional<Boolean> disable_close_on_click_outside = Optional.empty();
        /**
         * 是否直接覆盖上一张 card
         */
        private Optional<Boolean> replace_latest_card = Optional.empty();

        public Optional<FullScreen> getFullScreen() {
            return full_screen;
        }

        public DisplayCommon setFullScreen(FullScreen fullScreen) {
            this.full_screen = Optional.of(fullScreen);
            return this;
        }

        public Optional<DisplayMode> getDisplayMode() {
            return display_mode;
        }

        public DisplayCommon setDisplayMode(DisplayMode displayMode) {
            this.display_mode = Optional.of(displayMode);
            return this;
        }

        /**
         * Deprecated together with the field. The accessors still read and write it, so existing
         * callers keep working.
         */
        @Deprecated
        public Optional<Feedback> getFeedback() {
            return feedback;
        }

        @Deprecated
        public DisplayCommon setFeedback(Feedback feedback) {
            this.feedback = Optional.of(feedback);
            return this;
        }

        public Optional<Boolean> isDisableCloseOnClickOutside() {
            return disable_close_on_click_outside;
        }

        public DisplayCommon setDisableCloseOnClickOutside(boolean disableCloseOnClickOutside) {
            this.disable_close_on_click_outside = Optional.of(disableCloseOnClickOutside);
            return this;
        }

        public Optional<Boolean> isReplaceLatestCard() {
            return replace_latest_card;
        }

        public DisplayCommon setReplaceLatestCard(boolean replaceLatestCard) {
            this.replace_latest_card = Optional.of(replaceLatestCard);
            return this;
        }
    }

    /**
     * The four parts are independent optionals, so any combination may be present, including none.
     * part_simple and word_detail use types from FullScreenTemplate.
     */
    public static class DictionaryTranslation {
        //path:type:object
        private Optional<MachineTranslation> word_simple = Optional.empty();
        //path:type:object
        private Optional<SynonymCardV2> synonym_card = Optional.empty();
        //path:type:object
        private Optional<FullScreenTemplate.PartSimple> part_simple = Optional.empty();
        //path:type:object
        private Optional<FullScreenTemplate.WordDetail> word_detail = Optional.empty();

        public Optional<MachineTranslation> getWordSimple() {
            return word_simple;
        }

        public DictionaryTranslation setWordSimple(MachineTranslation wordSimple) {
            this.word_simple = Optional.of(wordSimple);
            return this;
        }

        public Optional<SynonymCardV2> getSynonymCard() {
            return synonym_card;
        }

        public DictionaryTranslation setSynonymCard(SynonymCardV2 synonymCardV2) {
            this.synonym_card = Optional.of(synonymCardV2);
            return this;
        }

        public Optional<FullScreenTemplate.PartSimple> getPartSimple() {
            return part_simple;
        }

        public DictionaryTranslation setPartSimple(FullScreenTemplate.PartSimple partSimple) {
            this.part_simple = Optional.of(partSimple);
            return this;
        }

        public Optional<FullScreenTemplate.WordDetail> getWordDetail() {
            return word_detail;
        }

        public DictionaryTranslation setWordDetail(FullScreenTemplate.WordDetail wordDetail) {
            this.word_detail = Optional.of(wordDetail);
            return this;
        }
    }

    /**
     * This is an instruction payload under the Template namespace. items and show_index are
     * required. The skin, background, display settings, multi-device flag and tts are optional.
     */
    @NamespaceName(name = "DeviceList", namespace = "Template")
    public static class DeviceList implements InstructionPayload {

        /**
         * 设备列表
         */
        @Required
        private List<DeviceItem> items;

        /**
         * show_index is a primitive, so a DeviceList built with the no-argument constructor reads
         * false until setShowIndex is called.
         */
        @Required
        private boolean show_index;

        private Optional<Image> skill_icon = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        private Optional<Boolean> support_multi_device = Optional.empty();

        private Optional<String> tts = Optional.empty();

        public DeviceList() {
        }

        /**
         * This constructor fills both required fields. The no-argument form leaves items null and
         * show_index false.
         */
        public DeviceList(List<DeviceItem> items, boolean showIndex) {
            this.items = items;
            this.show_index = showIndex;
        }

        @Required
        public List<DeviceItem> getItems() {
            return items;
        }

        @Required
        public DeviceList setItems(List<DeviceItem> items) {
            this.items = items;
            return this;
        }

        @Required
        public boolean isShowIndex() {
            return show_index;
        }

        @Required
        public DeviceList setShowIndex(boolean showIndex) {
            // This assigns the field without "this.", which has the same effect because no
            // parameter shares its name.
            show_index = showIndex;
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public DeviceList setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public DeviceList setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public DeviceList setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public Optional<Boolean> isSupportMultiDevice() {
            return support_multi_device;
        }

        public DeviceList setSupportMultiDevice(boolean supportMultiDevice) {
            // The same unqualified assignment applies here: support_multi_device is wrapped in
            // Optional.of and becomes present.
            support_multi_device = Optional.of(supportMultiDevice);
            return this;
        }

        public Optional<String> getTts() {
            return tts;
        }

        public DeviceList setTts(String tts) {
            this.tts = Optional.of(tts);
            return this;
        }
    }

    /**
     * Only title is required. Images, info, launcher, more detail, operate result, online status
     * and rich status each start empty.
     */
    public static class DeviceItem {

        @Required
        private Title title;

        private Optional<List<Image>> images = Optional.empty();

        private Optional<DeviceInfoV1> info = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<Button> more_detail = Optional.empty();

        /**
         * When set, this holds a DeviceOperateResult whose UNKNOWN (id -1) is the fallback.
         * SUCCESS, FAILED and OFFLINE have ids 0, 1 and 2.
         */
        private Optional<DeviceOperateResult> device_operate_result = Optional.empty();

        private Optional<DeviceOnlineStatus> device_online_status = Optional.empty();

        private Optional<MiotRichStatus> miot_rich_status = Optional.empty();

        public DeviceItem() {
        }

        public DeviceItem(Title title) {
            this.title = title;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public DeviceItem setTitle(Title title) {
            this.title = title;
            return this;
        }

        public Optional<List<Image>> getImages() {
            return images;
        }

        public DeviceItem setImages(List<Image> images) {
            this.images = Optional.of(images);
            return this;
        }

        public Optional<DeviceInfoV1> getInfo() {
            return info;
        }

        public DeviceItem setInfo(DeviceInfoV1 info) {
            this.info = Optional.of(info);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public DeviceItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Optional<Button> getMoreDetail() {
            return more_detail;
        }

        public DeviceItem setMoreDetail(Button moreDetail) {
            this.more_detail = Optional.of(moreDetail);
            return this;
        }

        public Optional<DeviceOnlineStatus> getDeviceOnlineStatus() {
            return device_online_status;
        }

        public DeviceItem setDeviceOnlineStatus(DeviceOnlineStatus deviceOnlineStatus) {
            this.device_online_status = Optional.of(deviceOnlineStatus);
            return this;
        }

        public Optional<DeviceOperateResult> getDeviceOperateResult() {
            return device_operate_result;
        }

        public DeviceItem setDeviceOperateResult(DeviceOperateResult deviceOperateResult) {
            this.device_operate_result = Optional.of(deviceOperateResult);
            return this;
        }

        public Optional<MiotRichStatus> getMiotRichStatus() {
            return miot_rich_status;
        }

        public DeviceItem setMiotRichStatus(MiotRichStatus miotRichStatus) {
            this.miot_rich_status = Optional.of(miotRichStatus);
            return this;
        }
    }

    /**
     * category and device_id are required, while name, icon and room are optional.
     */
    public static class DeviceInfoV1 {
        @Required
        private String category;

        private Optional<String> name = Optional.empty();

        private Optional<Image> icon = Optional.empty();

        @Required
        private String device_id;

        private Optional<String> room = Optional.empty();

        public DeviceInfoV1() {
        }

        /**
         * Arguments come as deviceId then category, the reverse of the field declaration order.
         * Both are Strings, so a swapped call compiles and silently stores each value in the other
         * field.
         */
        public DeviceInfoV1(String deviceId, String category) {
            this.device_id = deviceId;
            this.category = category;
        }

        @Required
        public String getCategory() {
            return category;
        }

        @Required
        public DeviceInfoV1 setCategory(String category) {
            this.category = category;
            return this;
        }

        public Optional<String> getName() {
            return name;
        }

        public DeviceInfoV1 setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public DeviceInfoV1 setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        @Required
        public String getDeviceId() {
            return device_id;
        }

        @Required
        public DeviceInfoV1 setDeviceId(String deviceId) {
            this.device_id = deviceId;
            return this;
        }

        public Optional<String> getRoom() {
            return room;
        }

        public DeviceInfoV1 setRoom(String room) {
            this.room = Optional.of(room);
            return this;
        }
    }

    /**
     * Unlike DeviceList and DynamicDialogFlow, this implements EventPayload rather than
     * InstructionPayload. id is its only field and is required.
     */
    @NamespaceName(name = "Details", namespace = "Template")
    public static class Details implements EventPayload {

        @Required
        private String id;

        public Details(String id) {
            this.id = id;
        }

        public Details() {
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public Details setId(String id) {
            this.id = id;
            return this;
        }
    }
}
