package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

/**
 * Holder for the template data types. The classes tagged with NamespaceName are payloads, each
 * named by namespace "Template" plus its own name, and the other classes are parts nested inside
 * them.
 *
 * Namespace Template
 *
 * Template的命名空间 包含了一些官方定义的widget类型
 *
 * 在终端上展示数据的模板类。
 *
 * Template payloads describing the content the client displays.
 *
 * A namespace to define the Template.
 *
 * Holds only nested payload and helper types, with no state of its own. In every nested type,
 * optional fields start as Optional.empty(), and each setter only replaces them with
 * Optional.of(value). No method sets a field back to empty, so clearing one means building a new
 * object.
 *
 * Container for the template data types. It holds no state; each nested type is a mutable holder
 * whose setters return this so that calls can be chained.
 *
 * Holds the value and payload types of the Template namespace. Optional fields are Optional
 * and start empty, so their getters return an empty value, not null. A setter fills the field, and
 * no method shown ever clears it back to empty.
 *
 * Groups template payload types and the enums of their status and type values.
 *
 * Groups the integer-coded enums used across the API. Each constant carries an explicit id, so the
 * numbers do not depend on declaration order.
 */
public class Template {
    public static class Title {
        @Required
        private String main_title;
        @Required
        private String sub_title;
        /**
         * Optional fields start as an empty Optional rather than null, so a getter on an
         * untouched field returns that empty wrapper.
         */
        private Optional<Launcher> launcher = Optional.empty();


        public Title(
                String main_title,
                String sub_title
        ) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        /**
         * The no-argument constructor leaves both required titles null. Callers have to set them
         * before the object is used.
         */
        public Title(
        ) {
        }


        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * @使用说明 主标题 必填
         */
        @Required

        public String getMainTitle() {
            return main_title;
        }

        /**
         * @使用说明 副标题 必填
         */
        @Required

        public String getSubTitle() {
            return sub_title;
        }


        public Title setLauncher(
                Launcher launcher
        ) {
            // Every set goes through Optional.of. This class has no method that returns the
            // launcher to empty once it is set.
            this.launcher = Optional.of(launcher);
            // Setters return this so calls can be chained after either constructor.
            return this;
        }

        /**
         * @使用说明 主标题 必填
         */
        @Required
        public Title setMainTitle(
                String main_title
        ) {
            this.main_title = main_title;
            return this;
        }

        /**
         * @使用说明 副标题 必填
         */
        @Required
        public Title setSubTitle(
                String sub_title
        ) {
            this.sub_title = sub_title;
            return this;
        }
    }

    /**
     * Text is required and url optional; the text is a list, so one entry can hold several lines.
     */
    public static class Pronunciation {
        private Optional<String> url = Optional.empty();
        @Required
        private List<String> text;

        public Pronunciation() {
        }

        /**
         * The list is stored as given, not copied, so changes the caller makes to it later show
         * through getText.
         */
        public Pronunciation(List<String> text) {
            this.text = text;
        }

        /**
         * get:读音文案(required)
         */
        public @Required List<String> getText() {
            // Returns the stored list itself; edits made through the result change this object.
            return text;
        }

        /**
         * get:发音链接
         */
        public Optional<String> getUrl() {
            return url;
        }

        /**
         * set:读音文案(required)
         */
        public @Required Pronunciation setText(List<String> text) {
            this.text = text;
            return this;
        }

        /**
         * set:发音链接
         */
        public Pronunciation setUrl(String url) {
            this.url = Optional.of(url);
            return this;
        }
    }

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
     * Every field is optional and no constructor is declared. The implicit no-arg constructor
     * therefore gives an instance with all four fields empty.
     */
    public static class FullScreen {
        private Optional<Launcher> action = Optional.empty();
        private Optional<String> task = Optional.empty();
        private Optional<List<ListsItem>> more_items = Optional.empty();
        private Optional<Boolean> background_play = Optional.empty();

        /**
         * get:上层UI跳转
         */
        public Optional<Launcher> getAction() {
            return action;
        }

        /**
         * get:更多条目
         */
        public Optional<List<ListsItem>> getMoreItems() {
            return more_items;
        }

        /**
         * get:对应的Task
         */
        public Optional<String> getTask() {
            return task;
        }

        /**
         * get:是否后台播放
         */
        public Optional<Boolean> isBackgroundPlay() {
            // Returns an Optional, not a boolean. An absent value is distinct from false, and
            // callers must check for presence before reading it.
            return background_play;
        }

        /**
         * set:上层UI跳转
         */
        public FullScreen setAction(Launcher action) {
            this.action = Optional.of(action);
            return this;
        }

        /**
         * set:是否后台播放
         */
        public FullScreen setBackgroundPlay(boolean backgroundPlay) {
            // Takes a primitive, so the stored value is always a boxed true or false and never
            // null.
            this.background_play = Optional.of(backgroundPlay);
            return this;
        }

        /**
         * set:更多条目
         */
        public FullScreen setMoreItems(List<ListsItem> moreItems) {
            // Storing an empty list gives a present Optional that holds an empty list, which
            // differs from never calling this setter.
            this.more_items = Optional.of(moreItems);
            return this;
        }

        /**
         * set:对应的Task
         */
        public FullScreen setTask(String task) {
            this.task = Optional.of(task);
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
     * Each constant carries an explicit id that differs from its ordinal. UNKNOWN has ordinal 0
     * but id -1, POLYSEMY has ordinal 1 but id 0, and ENTITY has ordinal 2 but id 1. Code that
     * turns numbers into constants must compare against getId(), not ordinal(). A new constant
     * needs its own distinct id, and inserting it between existing ones shifts the ordinals but
     * none of the ids.
     */
    public enum WikiEventType {
        @JsonEnumDefaultValue UNKNOWN(-1),
        POLYSEMY(0),
        ENTITY(1),

        ;

        /**
         * Assigned only in the constructor and never changed by anything in the enum afterwards.
         */
        private int id;

        WikiEventType(int id) {
            this.id = id;
        }

        /**
         * Returns the explicit id, so ENTITY gives 1 even though ENTITY.ordinal() is 2.
         */
        public int getId() {
            return this.id;
        }
    }

    @NamespaceName(name = "WordsInfo", namespace = "Template")
    public static class WordsInfo implements InstructionPayload {
        private Optional<DisplayCommon> display = Optional.empty();
        @Required
        private Words words;
        @Required
        private FullScreen full_screen;
        @Required
        private Image skill_icon;

        public WordsInfo() {
        }

        /**
         * Sets the three required fields; display stays empty.
         */
        public WordsInfo(Words words, FullScreen fullScreen, Image skillIcon) {
            this.words = words;
            this.full_screen = fullScreen;
            this.skill_icon = skillIcon;
        }

        /**
         * get:公共显示信息
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * get:卡片视图(required)
         */
        public @Required FullScreen getFullScreen() {
            return full_screen;
        }

        /**
         * get:技能图标(required)
         */
        public @Required Image getSkillIcon() {
            return skill_icon;
        }

        /**
         * get:词语信息(required)
         */
        public @Required Words getWords() {
            return words;
        }

        /**
         * set:公共显示信息
         */
        public WordsInfo setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        /**
         * set:卡片视图(required)
         */
        public @Required WordsInfo setFullScreen(FullScreen fullScreen) {
            this.full_screen = fullScreen;
            return this;
        }

        /**
         * set:技能图标(required)
         */
        public @Required WordsInfo setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        /**
         * set:词语信息(required)
         */
        public @Required WordsInfo setWords(Words words) {
            this.words = words;
            return this;
        }
    }

    /**
     * Text and pronunciation are required lists; image and property are optional lists.
     */
    public static class Words {
        private Optional<List<Image>> image = Optional.empty();
        private Optional<List<AbstractItem>> property = Optional.empty();
        @Required
        private List<String> text;
        @Required
        private List<Pronunciation> pronunciation;

        public Words() {
        }

        /**
         * Both lists are stored by reference, and neither is checked for being empty or for
         * matching in length.
         */
        public Words(List<String> text, List<Pronunciation> pronunciation) {
            this.text = text;
            this.pronunciation = pronunciation;
        }

        /**
         * get:配图
         */
        public Optional<List<Image>> getImage() {
            return image;
        }

        /**
         * get:读音文案（每个文案包括读音文本和一个可选的发音链接）(required)
         */
        public @Required List<Pronunciation> getPronunciation() {
            return pronunciation;
        }

        /**
         * get:解释填充内容
         */
        public Optional<List<AbstractItem>> getProperty() {
            return property;
        }

        /**
         * get:词语本身(required)
         */
        public @Required List<String> getText() {
            return text;
        }

        /**
         * set:配图
         */
        public Words setImage(List<Image> image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * set:读音文案（每个文案包括读音文本和一个可选的发音链接）(required)
         */
        public @Required Words setPronunciation(List<Pronunciation> pronunciation) {
            this.pronunciation = pronunciation;
            return this;
        }

        /**
         * set:解释填充内容
         */
        public Words setProperty(List<AbstractItem> property) {
            this.property = Optional.of(property);
            return this;
        }

        /**
         * set:词语本身(required)
         */
        public @Required Words setText(List<String> text) {
            this.text = text;
            return this;
        }
    }

    /**
     * sid and mentions also appear on WikiEvent with the same Optional<String> type, so the two
     * classes carry matching optional fields.
     */
    public static class WikiMoreItem {
        private Optional<String> sid = Optional.empty();
        private Optional<String> mentions = Optional.empty();
        @Required
        private String desc;

        /**
         * Leaves desc null until setDesc is called.
         */
        public WikiMoreItem() {
        }

        public WikiMoreItem(String desc) {
            this.desc = desc;
        }

        /**
         * get:项目具体描述(required)
         */
        public @Required String getDesc() {
            return desc;
        }

        public Optional<String> getMentions() {
            return mentions;
        }

        /**
         * get:唯一ID
         */
        public Optional<String> getSid() {
            return sid;
        }

        /**
         * set:项目具体描述(required)
         */
        public @Required WikiMoreItem setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public WikiMoreItem setMentions(String mentions) {
            this.mentions = Optional.of(mentions);
            return this;
        }

        /**
         * set:唯一ID
         */
        public WikiMoreItem setSid(String sid) {
            this.sid = Optional.of(sid);
            return this;
        }
    }

    /**
     * Base is required. Items may be absent, or present and holding an empty list, and the two
     * cases are different states.
     */
    public static class WikiMoreDetail {
        private Optional<List<WikiMoreItem>> items = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private WikiMoreItem base;

        public WikiMoreDetail() {
        }

        /**
         * Sets base only; items and launcher stay empty.
         */
        public WikiMoreDetail(WikiMoreItem base) {
            this.base = base;
        }

        /**
         * get:基本项目(required)
         */
        public @Required WikiMoreItem getBase() {
            return base;
        }

        /**
         * get:查看更多
         */
        public Optional<List<WikiMoreItem>> getItems() {
            return items;
        }

        /**
         * get:前端跳转
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * set:基本项目(required)
         */
        public @Required WikiMoreDetail setBase(WikiMoreItem base) {
            this.base = base;
            return this;
        }

        /**
         * set:查看更多
         */
        public WikiMoreDetail setItems(List<WikiMoreItem> items) {
            this.items = Optional.of(items);
            return this;
        }

        /**
         * set:前端跳转
         */
        public WikiMoreDetail setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * Category is the only required field; text, sid and mentions are optional strings.
     */
    @NamespaceName(name = "WikiEvent", namespace = "Template")
    public static class WikiEvent implements EventPayload {
        private Optional<String> text = Optional.empty();
        private Optional<String> sid = Optional.empty();
        private Optional<String> mentions = Optional.empty();
        /**
         * Refers to a WikiEventType constant. The no-arg constructor leaves it null, not UNKNOWN.
         */
        @Required
        private WikiEventType category;

        public WikiEvent() {
        }

        /**
         * Sets category; the three optional strings stay empty.
         */
        public WikiEvent(WikiEventType category) {
            this.category = category;
        }

        public @Required WikiEventType getCategory() {
            return category;
        }

        public Optional<String> getMentions() {
            return mentions;
        }

        public Optional<String> getSid() {
            return sid;
        }

        public Optional<String> getText() {
            return text;
        }

        public @Required WikiEvent setCategory(WikiEventType category) {
            this.category = category;
            return this;
        }

        public WikiEvent setMentions(String mentions) {
            this.mentions = Optional.of(mentions);
            return this;
        }

        public WikiEvent setSid(String sid) {
            this.sid = Optional.of(sid);
            return this;
        }

        public WikiEvent setText(String text) {
            this.text = Optional.of(text);
            return this;
        }
    }

    /**
     * Three fields are required: title, text and skill_icon. The other thirteen are optional and
     * start empty.
     */
    public static class WikiDetail {
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<ClickAlbum> images = Optional.empty();
        private Optional<List<AbstractItem>> abstracts = Optional.empty();
        private Optional<GeneralDisplayType> type = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<VideoSnapshot> videoSnapshot = Optional.empty();
        private Optional<EmbeddedList> relationShip = Optional.empty();
        private Optional<EmbeddedList> news = Optional.empty();
        /**
         * Reuses Title, so a present polysemy value also needs its main and sub title set.
         */
        private Optional<Title> polysemy = Optional.empty();
        private Optional<WikiMoreDetail> more_detail = Optional.empty();
        private Optional<String> entity_id = Optional.empty();
        /**
         * Kept as an opaque string; this class neither reads nor checks it.
         */
        private Optional<String> loadmore_token = Optional.empty();
        @Required
        private Title title;
        @Required
        private String text;
        @Required
        private Image skill_icon;

        public WikiDetail() {
        }

        /**
         * Sets the three required fields; every optional field stays empty.
         */
        public WikiDetail(Title title, String text, Image skillIcon) {
            this.title = title;
            this.text = text;
            this.skill_icon = skillIcon;
        }

        /**
         * get:百科摘要（可选）
         */
        public Optional<List<AbstractItem>> getAbstracts() {
            return abstracts;
        }

        /**
         * get:自定义背景色
         */
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        /**
         * get:公共显示信息
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * get:知识图谱实体ID
         */
        public Optional<String> getEntityId() {
            return entity_id;
        }

        /**
         * get:图集元数据
         */
        public Optional<ClickAlbum> getImages() {
            return images;
        }

        /**
         * get:前端跳转
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * get:用于加载更多内容
         */
        public Optional<String> getLoadmoreToken() {
            return loadmore_token;
        }

        /**
         * get:查看更多
         */
        public Optional<WikiMoreDetail> getMoreDetail() {
            return more_detail;
        }

        /**
         * get:新闻推荐
         */
        public Optional<EmbeddedList> getNews() {
            return news;
        }

        /**
         * get:歧义选项
         */
        public Optional<Title> getPolysemy() {
            return polysemy;
        }

        /**
         * get:相关推荐
         */
        public Optional<EmbeddedList> getRelationShip() {
            return relationShip;
        }

        /**
         * get:技能图标(required)
         */
        public @Required Image getSkillIcon() {
            return skill_icon;
        }

        /**
         * get:对应词条的纯文本内容(required)
         */
        public @Required String getText() {
            return text;
        }

        /**
         * get:词条标题(required)
         */
        public @Required Title getTitle() {
            return title;
        }

        public Optional<GeneralDisplayType> getType() {
            return type;
        }

        /**
         * get:视频快照
         */
        public Optional<VideoSnapshot> getVideoSnapshot() {
            return videoSnapshot;
        }

        /**
         * set:百科摘要（可选）
         */
        public WikiDetail setAbstracts(List<AbstractItem> abstracts) {
            this.abstracts = Optional.of(abstracts);
            return this;
        }

        /**
         * set:自定义背景色
         */
        public WikiDetail setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        /**
         * set:公共显示信息
         */
        public WikiDetail setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        /**
         * set:知识图谱实体ID
         */
        public WikiDetail setEntityId(String entityId) {
            this.entity_id = Optional.of(entityId);
            return this;
        }

        /**
         * set:图集元数据
         */
        public WikiDetail setImages(ClickAlbum images) {
            this.images = Optional.of(images);
            return this;
        }

        /**
         * set:前端跳转
         */
        public WikiDetail setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * set:用于加载更多内容
         */
        public WikiDetail setLoadmoreToken(String loadmoreToken) {
            this.loadmore_token = Optional.of(loadmoreToken);
            return this;
        }

        /**
         * set:查看更多
         */
        public WikiDetail setMoreDetail(WikiMoreDetail moreDetail) {
            this.more_detail = Optional.of(moreDetail);
            return this;
        }

        /**
         * set:新闻推荐
         */
        public WikiDetail setNews(EmbeddedList news) {
            this.news = Optional.of(news);
            return this;
        }

        /**
         * set:歧义选项
         */
        public WikiDetail setPolysemy(Title polysemy) {
            this.polysemy = Optional.of(polysemy);
            return this;
        }

        /**
         * set:相关推荐
         */
        public WikiDetail setRelationShip(EmbeddedList relationShip) {
            this.relationShip = Optional.of(relationShip);
            return this;
        }

        /**
         * set:技能图标(required)
         */
        public @Required WikiDetail setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        /**
         * set:对应词条的纯文本内容(required)
         */
        public @Required WikiDetail setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * set:词条标题(required)
         */
        public @Required WikiDetail setTitle(Title title) {
            this.title = title;
            return this;
        }

        public WikiDetail setType(GeneralDisplayType type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * set:视频快照
         */
        public WikiDetail setVideoSnapshot(VideoSnapshot videoSnapshot) {
            this.videoSnapshot = Optional.of(videoSnapshot);
            return this;
        }
    }

    /**
     * All values, including from and to, are kept as strings. This class parses, compares and
     * range-checks none of them.
     */
    public static class WeatherWindSpeed {
        private Optional<String> current = Optional.empty();
        private Optional<String> from = Optional.empty();
        private Optional<String> to = Optional.empty();
        @Required
        private String text;

        public WeatherWindSpeed() {
        }

        /**
         * Sets the required text; current, from and to stay empty.
         */
        public WeatherWindSpeed(String text) {
            this.text = text;
        }

        public Optional<String> getCurrent() {
            return current;
        }

        public Optional<String> getFrom() {
            return from;
        }

        public @Required String getText() {
            return text;
        }

        public Optional<String> getTo() {
            return to;
        }

        public WeatherWindSpeed setCurrent(String current) {
            this.current = Optional.of(current);
            return this;
        }

        public WeatherWindSpeed setFrom(String from) {
            this.from = Optional.of(from);
            return this;
        }

        public @Required WeatherWindSpeed setText(String text) {
            this.text = text;
            return this;
        }

        public WeatherWindSpeed setTo(String to) {
            this.to = Optional.of(to);
            return this;
        }
    }

    /**
     * Same shape as WeatherWindSpeed but a separate type, so a change to one is not carried over
     * to the other.
     */
    public static class WeatherWindDirection {
        private Optional<String> current = Optional.empty();
        private Optional<String> from = Optional.empty();
        private Optional<String> to = Optional.empty();
        @Required
        private String text;

        public WeatherWindDirection() {
        }

        public WeatherWindDirection(String text) {
            this.text = text;
        }

        public Optional<String> getCurrent() {
            return current;
        }

        public Optional<String> getFrom() {
            return from;
        }

        public @Required String getText() {
            return text;
        }

        public Optional<String> getTo() {
            return to;
        }

        public WeatherWindDirection setCurrent(String current) {
            this.current = Optional.of(current);
            return this;
        }

        public WeatherWindDirection setFrom(String from) {
            this.from = Optional.of(from);
            return this;
        }

        public @Required WeatherWindDirection setText(String text) {
            this.text = text;
            return this;
        }

        public WeatherWindDirection setTo(String to) {
            this.to = Optional.of(to);
            return this;
        }
    }

    /**
     * Both parts are optional and no constructor is declared, so a new instance has neither
     * direction nor speed.
     */
    public static class WeatherWind {
        private Optional<WeatherWindDirection> direction = Optional.empty();
        private Optional<WeatherWindSpeed> speed = Optional.empty();

        public Optional<WeatherWindDirection> getDirection() {
            return direction;
        }

        public Optional<WeatherWindSpeed> getSpeed() {
            return speed;
        }

        public WeatherWind setDirection(WeatherWindDirection direction) {
            this.direction = Optional.of(direction);
            return this;
        }

        public WeatherWind setSpeed(WeatherWindSpeed speed) {
            this.speed = Optional.of(speed);
            return this;
        }
    }

    /**
     * Location, weather and skill_icon are required. The weather list holds
     * FullScreenTemplate.WeatherFragmentData elements, not the WeatherItem class defined below.
     */
    @NamespaceName(name = "WeatherV2", namespace = "Template")
    public static class WeatherV2 implements InstructionPayload {
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        /**
         * Absent means unknown, which is distinct from false. setDaylight takes a primitive, so a
         * stored value is never null.
         */
        private Optional<Boolean> daylight = Optional.empty();
        @Required
        private Title location;
        @Required
        private List<FullScreenTemplate.WeatherFragmentData> weather;
        @Required
        private Image skill_icon;

        public WeatherV2() {
        }

        /**
         * Sets the three required fields and stores the weather list by reference.
         */
        public WeatherV2(Title location, List<FullScreenTemplate.WeatherFragmentData> weather, Image skillIcon) {
            this.location = location;
            this.weather = weather;
            this.skill_icon = skillIcon;
        }

        /**
         * get:自定义背景色
         */
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        /**
         * get:公共显示信息
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * get:前端跳转
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * get:位置标题(required)
         */
        public @Required Title getLocation() {
            return location;
        }

        /**
         * get:技能图标(required)
         */
        public @Required Image getSkillIcon() {
            return skill_icon;
        }

        /**
         * get:天气数据(required)
         */
        public @Required List<FullScreenTemplate.WeatherFragmentData> getWeather() {
            return weather;
        }

        /**
         * get:是否是白天
         */
        public Optional<Boolean> isDaylight() {
            return daylight;
        }

        /**
         * set:自定义背景色
         */
        public WeatherV2 setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        /**
         * set:是否是白天
         */
        public WeatherV2 setDaylight(boolean daylight) {
            this.daylight = Optional.of(daylight);
            return this;
        }

        /**
         * set:公共显示信息
         */
        public WeatherV2 setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        /**
         * set:前端跳转
         */
        public WeatherV2 setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * set:位置标题(required)
         */
        public @Required WeatherV2 setLocation(Title location) {
            this.location = location;
            return this;
        }

        /**
         * set:技能图标(required)
         */
        public @Required WeatherV2 setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        /**
         * set:天气数据(required)
         */
        public @Required WeatherV2 setWeather(List<FullScreenTemplate.WeatherFragmentData> weather) {
            this.weather = weather;
            return this;
        }
    }

    /**
     * Date and location are required; every reading is an optional string or object, and the
     * temperatures and aqi are not parsed here.
     */
    public static class WeatherItem {
        private Optional<String> aqi = Optional.empty();
        private Optional<String> current_temperature = Optional.empty();
        private Optional<String> high_temperature = Optional.empty();
        private Optional<String> low_temperature = Optional.empty();
        private Optional<Image> icon = Optional.empty();
        private Optional<WeatherCode> weather_code = Optional.empty();
        private Optional<WeatherWind> wind = Optional.empty();
        /**
         * The getter is isDaylight but the setter is setIsDaylight, unlike WeatherV2, whose setter
         * is setDaylight.
         */
        private Optional<Boolean> is_daylight = Optional.empty();
        @Required
        private String date;
        @Required
        private String location;

        public WeatherItem() {
        }

        /**
         * Sets date and location; all eight optional fields stay empty.
         */
        public WeatherItem(String date, String location) {
            this.date = date;
            this.location = location;
        }

        public Optional<String> getAqi() {
            return aqi;
        }

        public Optional<String> getCurrentTemperature() {
            return current_temperature;
        }

        public @Required String getDate() {
            return date;
        }

        public Optional<String> getHighTemperature() {
            return high_temperature;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public @Required String getLocation() {
            return location;
        }

        public Optional<String> getLowTemperature() {
            return low_temperature;
        }

        public Optional<WeatherCode> getWeatherCode() {
            return weather_code;
        }

        public Optional<WeatherWind> getWind() {
            return wind;
        }

        /**
         * get:是否为白天
         */
        public Optional<Boolean> isDaylight() {
            return is_daylight;
        }

        /**
         * set:空气质量
         */
        public WeatherItem setAqi(String aqi) {
            this.aqi = Optional.of(aqi);
            return this;
        }

        /**
         * set:当前温度
         */
        public WeatherItem setCurrentTemperature(String currentTemperature) {
            this.current_temperature = Optional.of(currentTemperature);
            return this;
        }

        /**
         * set:日期(required)
         */
        public @Required WeatherItem setDate(String date) {
            this.date = date;
            return this;
        }

        /**
         * set:最高温度
         */
        public WeatherItem setHighTemperature(String highTemperature) {
            this.high_temperature = Optional.of(highTemperature);
            return this;
        }

        /**
         * set:天气对应的图标
         */
        public WeatherItem setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * set:是否为白天
         */
        public WeatherItem setIsDaylight(boolean isDaylight) {
            this.is_daylight = Optional.of(isDaylight);
            return this;
        }

        /**
         * set:地点(required)
         */
        public @Required WeatherItem setLocation(String location) {
            this.location = location;
            return this;
        }

        /**
         * set:最低温度
         */
        public WeatherItem setLowTemperature(String lowTemperature) {
            this.low_temperature = Optional.of(lowTemperature);
            return this;
        }

        /**
         * set:天气代码
         */
        public WeatherItem setWeatherCode(WeatherCode weatherCode) {
            this.weather_code = Optional.of(weatherCode);
            return this;
        }

        /**
         * set:风力风向
         */
        public WeatherItem setWind(WeatherWind wind) {
            this.wind = Optional.of(wind);
            return this;
        }
    }

    /**
     * Has the same current, from and to strings as the wind classes but no required text. A new
     * instance holds no values at all.
     */
    public static class WeatherCode {
        private Optional<String> current = Optional.empty();
        private Optional<String> from = Optional.empty();
        private Optional<String> to = Optional.empty();

        public Optional<String> getCurrent() {
            return current;
        }

        public Optional<String> getFrom() {
            return from;
        }

        public Optional<String> getTo() {
            return to;
        }

        public WeatherCode setCurrent(String current) {
            this.current = Optional.of(current);
            return this;
        }

        public WeatherCode setFrom(String from) {
            this.from = Optional.of(from);
            return this;
        }

        public WeatherCode setTo(String to) {
            this.to = Optional.of(to);
            return this;
        }
    }

    @NamespaceName(name = "Weather", namespace = "Template")
    public static class Weather implements InstructionPayload {
        @Required
        private List<WeatherItem> weather;

        @Required
        private Image skill_icon;

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        /**
         * This leaves weather and skill_icon null. Both must be set through the setters before the
         * payload has its required parts.
         */
        public Weather() {
            // for instance creation.
        }

        /**
         * Both arguments are stored as given, with no copy or null check. Later changes to the
         * caller's list show through getWeather().
         */
        public Weather(List<WeatherItem> weather, Image skill_icon) {
            this.weather = weather;
            this.skill_icon = skill_icon;
        }

        /**
         * This returns the held Optional itself. Because the field starts as Optional.empty(), an
         * unset background reads as empty rather than null.
         */
        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public List<WeatherItem> getWeather() {
            return weather;
        }

        /**
         * The argument goes through Optional.ofNullable instead of being stored directly, so this
         * field keeps its Optional wrapper. Required fields below skip this wrapping.
         */
        public Weather setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Weather setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Weather setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Weather setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public Weather setWeather(List<WeatherItem> weather) {
            // The list reference itself is kept, not a copy, so this object and the caller share
            // one list.
            this.weather = weather;
            return this;
        }
    }

    @NamespaceName(name = "Videos", namespace = "Template")
    public static class Videos implements InstructionPayload {
        /**
         * The list is stored as passed. Neither an empty list nor null is rejected here, even
         * though hits is set separately.
         */
        @Required
        private List<VideoItem> items;

        @Required
        private SearchHitLevel hit_level;

        /**
         * This is a primitive, so a Videos built with the no-arg constructor reports 0 hits. A
         * missing count looks the same as zero.
         */
        @Required
        private int hits;

        private Optional<Integer> episode = Optional.empty();

        private Optional<Boolean> is_auto_play = Optional.empty();

        public Videos() {
            // for instance creation.
        }

        public Videos(
            List<VideoItem> items,
            SearchHitLevel hit_level,
            int hits) {
            this.items = items;
            this.hit_level = hit_level;
            this.hits = hits;
        }

        public Optional<Integer> getEpisode() {
            return this.episode;
        }

        @Required
        public SearchHitLevel getHitLevel() {
            return hit_level;
        }

        @Required
        public int getHits() {
            return hits;
        }

        @Required
        public List<VideoItem> getItems() {
            return items;
        }

        public Optional<Boolean> isAutoPlay() {
            return this.is_auto_play;
        }

        /**
         * The int argument is boxed before wrapping, so the argument is never null. Once an
         * episode is set, no method in this class can make it empty again.
         */
        public Videos setEpisode(int episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        @Required
        public Videos setHitLevel(SearchHitLevel hit_level) {
            this.hit_level = hit_level;
            return this;
        }

        @Required
        public Videos setHits(int hits) {
            this.hits = hits;
            return this;
        }

        /**
         * The boolean is boxed, so calling this always leaves a value present. Leaving
         * is_auto_play empty is only possible by never calling it.
         */
        public Videos setIsAutoPlay(boolean is_auto_play) {
            this.is_auto_play = Optional.ofNullable(is_auto_play);
            return this;
        }

        @Required
        public Videos setItems(List<VideoItem> items) {
            this.items = items;
            return this;
        }
    }

    /**
     * Each id differs from the constant's ordinal() because UNKNOWN sits first with id -1.
     * ACCURATE has ordinal 1 and id 0, and ERROR_RANDOM has ordinal 7 and id 6. Use getId()
     * wherever the number matters. Inserting or reordering constants shifts ordinals, while ids
     * stay as written.
     */
    public enum SearchHitLevel {
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        ACCURATE(0),

        FALLBACK_OPT_INTENTION(1),

        FALLBACK_FUZZY(2),

        FALLBACK_LESS_SLOT(3),

        FALLBACK_RANDOM(4),

        HOT_RECOMMEND(5),

        ERROR_RANDOM(6);

        /**
         * Only the constructor sets this, so each constant keeps the id it was declared with.
         */
        private int id;

        private SearchHitLevel(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public static class VideoItem {
        @Required
        private String name;

        @Required
        private String id;

        @Required
        private VideoLengthType length_type;

        /**
         * This is a list of Video.ThirdPartyContentProvider that is stored without copying. The
         * constructor and setCp do not check it for null or emptiness.
         */
        @Required
        private List<Video.ThirdPartyContentProvider> cp;

        private Optional<Image> horizontal_poster = Optional.empty();

        private Optional<Image> vertical_poster = Optional.empty();

        private Optional<VideoShowStatus> status = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<String> publish_date = Optional.empty();

        private Optional<Integer> publish_year = Optional.empty();

        private Optional<Float> rating = Optional.empty();

        private Optional<String> area = Optional.empty();

        private Optional<Integer> duration_in_min = Optional.empty();

        private Optional<String> category = Optional.empty();

        private Optional<Integer> latest_episode = Optional.empty();

        private Optional<Integer> episode_num = Optional.empty();

        private Optional<List<VideoActor>> actors = Optional.empty();

        private Optional<ObjectNode> log = Optional.empty();

        private Optional<Common.VideoMediaType> video_media_type = Optional.empty();

        private Optional<List<String>> tags = Optional.empty();

        public VideoItem() {
            // for instance creation.
        }

        /**
         * Only the four required fields are set here. Every optional field stays empty until its
         * own setter is called.
         */
        public VideoItem(String name,
                         String id, VideoLengthType length_type, List<Video.ThirdPartyContentProvider> cp) {
            this.name = name;
            this.id = id;
            this.length_type = length_type;
            this.cp = cp;
        }

        public Optional<List<VideoActor>> getActors() {
            return this.actors;
        }

        public Optional<String> getArea() {
            return this.area;
        }

        public Optional<String> getCategory() {
            return this.category;
        }

        @Required
        public List<Video.ThirdPartyContentProvider> getCp() {
            return cp;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public Optional<Integer> getDurationInMin() {
            return this.duration_in_min;
        }

        public Optional<Integer> getEpisodeNum() {
            return this.episode_num;
        }

        public Optional<Image> getHorizontalPoster() {
            return this.horizontal_poster;
        }

        @Required
        public String getId() {
            return id;
        }

        public Optional<Integer> getLatestEpisode() {
            return this.latest_episode;
        }

        @Required
        public VideoLengthType getLengthType() {
            return length_type;
        }

        public Optional<ObjectNode> getLog() {
            return this.log;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<String> getPublishDate() {
            return this.publish_date;
        }

        public Optional<Integer> getPublishYear() {
            return this.publish_year;
        }

        public Optional<Float> getRating() {
            return this.rating;
        }

        public Optional<VideoShowStatus> getStatus() {
            return this.status;
        }

        public Optional<List<String>> getTags() {
            return this.tags;
        }

        public Optional<Image> getVerticalPoster() {
            return this.vertical_poster;
        }

        public Optional<Common.VideoMediaType> getVideoMediaType() {
            return this.video_media_type;
        }

        public VideoItem setActors(List<VideoActor> actors) {
            this.actors = Optional.ofNullable(actors);
            return this;
        }

        public VideoItem setArea(String area) {
            this.area = Optional.ofNullable(area);
            return this;
        }

        public VideoItem setCategory(String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        @Required
        public VideoItem setCp(List<Video.ThirdPartyContentProvider> cp) {
            this.cp = cp;
            return this;
        }

        public VideoItem setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * The int parameter cannot be null, so this setter always fills duration_in_min. The same
         * holds for the other int and float setters below.
         */
        public VideoItem setDurationInMin(int duration_in_min) {
            this.duration_in_min = Optional.ofNullable(duration_in_min);
            return this;
        }

        public VideoItem setEpisodeNum(int episode_num) {
            this.episode_num = Optional.ofNullable(episode_num);
            return this;
        }

        public VideoItem setHorizontalPoster(Image horizontal_poster) {
            this.horizontal_poster = Optional.ofNullable(horizontal_poster);
            return this;
        }

        @Required
        public VideoItem setId(String id) {
            this.id = id;
            return this;
        }

        public VideoItem setLatestEpisode(int latest_episode) {
            this.latest_episode = Optional.ofNullable(latest_episode);
            return this;
        }

        @Required
        public VideoItem setLengthType(VideoLengthType length_type) {
            this.length_type = length_type;
            return this;
        }

        public VideoItem setLog(ObjectNode log) {
            this.log = Optional.ofNullable(log);
            return this;
        }

        @Required
        public VideoItem setName(String name) {
            this.name = name;
            return this;
        }

        public VideoItem setPublishDate(String publish_date) {
            this.publish_date = Optional.ofNullable(publish_date);
            return this;
        }

        public VideoItem setPublishYear(int publish_year) {
            this.publish_year = Optional.ofNullable(publish_year);
            return this;
        }

        /**
         * The float is boxed, so any call stores a value, including NaN. Nothing here limits the
         * range of the rating.
         */
        public VideoItem setRating(float rating) {
            this.rating = Optional.ofNullable(rating);
            return this;
        }

        public VideoItem setStatus(VideoShowStatus status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        public VideoItem setTags(List<String> tags) {
            this.tags = Optional.ofNullable(tags);
            return this;
        }

        public VideoItem setVerticalPoster(Image vertical_poster) {
            this.vertical_poster = Optional.ofNullable(vertical_poster);
            return this;
        }

        public VideoItem setVideoMediaType(Common.VideoMediaType video_media_type) {
            this.video_media_type = Optional.ofNullable(video_media_type);
            return this;
        }
    }

    public static class VideoActor {
        @Required
        private String name;

        @Required
        private Image avatar;

        @Required
        private VideoActorRole role;

        /**
         * This class has no optional fields. The no-arg constructor below leaves name, avatar and
         * role all null.
         */
        public VideoActor(String name, Image avatar, VideoActorRole role) {
            this.name = name;
            this.avatar = avatar;
            this.role = role;
        }

        public VideoActor() {
        }

        @Required
        public Image getAvatar() {
            return avatar;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public VideoActorRole getRole() {
            return role;
        }

        @Required
        public VideoActor setAvatar(Image avatar) {
            this.avatar = avatar;
            return this;
        }

        @Required
        public VideoActor setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public VideoActor setRole(VideoActorRole role) {
            this.role = role;
            return this;
        }
    }

    /**
     * Unlike the other enums in this file, these ids happen to equal the ordinals, from DEFAULT 0
     * to PRODUCER 4. Inserting a constant anywhere but the end breaks that match, so read the
     * number through getId().
     */
    public enum VideoActorRole {
        @JsonEnumDefaultValue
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

    /**
     * UNKNOWN takes id -1 here too, so LONG has ordinal 1 but id 0, and SHORT has ordinal 2 but id
     * 1.
     */
    public enum VideoLengthType {
        @JsonEnumDefaultValue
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

    /**
     * Ids run from -1 to 5 and are each one less than the ordinal. A new status needs its own
     * unused id, and existing ids should not be renumbered.
     */
    public enum VideoShowStatus {
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        OFFLINE(0),

        PRE_ONLINE(1),

        ONLINE(2),

        PRE_SALE(3),

        FINISHED(4),

        NOT_FINISHED(5);

        private int id;

        private VideoShowStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    @NamespaceName(name = "VehicleControlResultCard", namespace = "Template")
    public static class VehicleControlResultCard implements InstructionPayload {
        /**
         * The list is held by reference. Entries added to it after construction appear in
         * getItems().
         */
        @Required
        private List<VehicleControlResultItem> items;

        public VehicleControlResultCard(List<VehicleControlResultItem> items) {
            this.items = items;
        }

        public VehicleControlResultCard() {
        }

        @Required
        public List<VehicleControlResultItem> getItems() {
            return items;
        }

        @Required
        public VehicleControlResultCard setItems(List<VehicleControlResultItem> items) {
            this.items = items;
            return this;
        }
    }

    /**
     * Only type is required. Both description fields start empty and are independent of each other
     * and of type.
     */
    public static class VehicleControlResultItem {
        @Required
        private VehicleControlResultType type;

        private Optional<String> operation_desc = Optional.empty();

        private Optional<String> result_desc = Optional.empty();

        public VehicleControlResultItem(VehicleControlResultType type) {
            this.type = type;
        }

        public VehicleControlResultItem() {
        }

        public Optional<String> getOperationDesc() {
            return operation_desc;
        }

        public Optional<String> getResultDesc() {
            return result_desc;
        }

        @Required
        public VehicleControlResultType getType() {
            return type;
        }

        public VehicleControlResultItem setOperationDesc(String operation_desc) {
            this.operation_desc = Optional.ofNullable(operation_desc);
            return this;
        }

        public VehicleControlResultItem setResultDesc(String result_desc) {
            this.result_desc = Optional.ofNullable(result_desc);
            return this;
        }

        @Required
        public VehicleControlResultItem setType(VehicleControlResultType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * SUCC is id 0 and UNKNOWN is -1, following the same offset as the other enums with an UNKNOWN
     * first entry.
     */
    public enum VehicleControlResultType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),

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
     * Every field is optional, so a new VideoSnapshot is complete with nothing set. Each getter
     * then returns an empty Optional.
     */
    public static class VideoSnapshot {
        private Optional<Image> cover = Optional.empty();

        private Optional<Title> title = Optional.empty();

        private Optional<Image> pause_icon = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<VideoSource> source = Optional.empty();

        /**
         * This is held as an Integer of milliseconds. The largest value, 2,147,483,647 ms, is
         * about 24.8 days.
         */
        private Optional<Integer> duration_in_ms = Optional.empty();

        public VideoSnapshot() {
        }

        public Optional<Image> getCover() {
            return this.cover;
        }

        public Optional<Integer> getDurationInMs() {
            return this.duration_in_ms;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<Image> getPauseIcon() {
            return this.pause_icon;
        }

        public Optional<VideoSource> getSource() {
            return this.source;
        }

        public Optional<Title> getTitle() {
            return this.title;
        }

        public VideoSnapshot setCover(Image cover) {
            this.cover = Optional.ofNullable(cover);
            return this;
        }

        /**
         * The int parameter cannot be null, so a call always fills duration_in_ms. No sign or
         * range check is made.
         */
        public VideoSnapshot setDurationInMs(int duration_in_ms) {
            this.duration_in_ms = Optional.ofNullable(duration_in_ms);
            return this;
        }

        public VideoSnapshot setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public VideoSnapshot setPauseIcon(Image pause_icon) {
            this.pause_icon = Optional.ofNullable(pause_icon);
            return this;
        }

        public VideoSnapshot setSource(VideoSource source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        public VideoSnapshot setTitle(Title title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * All fields are optional and start empty. Nothing here checks that width and height are set
     * together, or that token is only present with authentication.
     */
    public static class VideoSource {
        private Optional<String> id = Optional.empty();

        private Optional<Integer> width_in_pixel = Optional.empty();

        private Optional<Integer> height_in_pixel = Optional.empty();

        private Optional<Boolean> authentication = Optional.empty();

        private Optional<String> token = Optional.empty();

        private Optional<String> md5 = Optional.empty();

        public VideoSource() {
        }

        public Optional<Integer> getHeightInPixel() {
            return this.height_in_pixel;
        }

        public Optional<String> getId() {
            return this.id;
        }

        public Optional<String> getMd5() {
            return this.md5;
        }

        public Optional<String> getToken() {
            return this.token;
        }

        public Optional<Integer> getWidthInPixel() {
            return this.width_in_pixel;
        }

        public Optional<Boolean> isAuthentication() {
            return this.authentication;
        }

        /**
         * The primitive parameter means a call always sets authentication. There is no way to
         * clear it afterwards through this class.
         */
        public VideoSource setAuthentication(boolean authentication) {
            this.authentication = Optional.ofNullable(authentication);
            return this;
        }

        public VideoSource setHeightInPixel(int height_in_pixel) {
            this.height_in_pixel = Optional.ofNullable(height_in_pixel);
            return this;
        }

        public VideoSource setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        public VideoSource setMd5(String md5) {
            this.md5 = Optional.ofNullable(md5);
            return this;
        }

        public VideoSource setToken(String token) {
            this.token = Optional.ofNullable(token);
            return this;
        }

        public VideoSource setWidthInPixel(int width_in_pixel) {
            this.width_in_pixel = Optional.ofNullable(width_in_pixel);
            return this;
        }
    }

    /**
     * Type, dictionary and machine are set independently. Nothing in this class ties the chosen
     * type to which of dictionary or machine is present.
     */
    @NamespaceName(name = "Translation", namespace = "Template")
    public static class Translation implements InstructionPayload {
        @Required
        private String src_text;

        @Required
        private String dest_text;

        private Optional<String> src_language = Optional.empty();

        private Optional<String> dest_language = Optional.empty();

        private Optional<TranslationType> type = Optional.empty();

        private Optional<DictionaryTranslation> dictionary = Optional.empty();

        private Optional<MachineTranslation> machine = Optional.empty();

        public Translation() {
        }

        /**
         * Only src_text and dest_text are set here. Both languages and the translation type start
         * empty.
         */
        public Translation(String src_text, String dest_text) {
            this.src_text = src_text;
            this.dest_text = dest_text;
        }

        public Optional<String> getDestLanguage() {
            return this.dest_language;
        }

        @Required
        public String getDestText() {
            return dest_text;
        }

        public Optional<DictionaryTranslation> getDictionary() {
            return this.dictionary;
        }

        public Optional<MachineTranslation> getMachine() {
            return this.machine;
        }

        public Optional<String> getSrcLanguage() {
            return this.src_language;
        }

        @Required
        public String getSrcText() {
            return src_text;
        }

        public Optional<TranslationType> getType() {
            return this.type;
        }

        public Translation setDestLanguage(String dest_language) {
            this.dest_language = Optional.ofNullable(dest_language);
            return this;
        }

        @Required
        public Translation setDestText(String dest_text) {
            this.dest_text = dest_text;
            return this;
        }

        public Translation setDictionary(DictionaryTranslation dictionary) {
            this.dictionary = Optional.ofNullable(dictionary);
            return this;
        }

        public Translation setMachine(MachineTranslation machine) {
            this.machine = Optional.ofNullable(machine);
            return this;
        }

        public Translation setSrcLanguage(String src_language) {
            this.src_language = Optional.ofNullable(src_language);
            return this;
        }

        @Required
        public Translation setSrcText(String src_text) {
            this.src_text = src_text;
            return this;
        }

        public Translation setType(TranslationType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    @NamespaceName(name = "TouchBar", namespace = "Template")
    public static class TouchBar implements InstructionPayload {
        /**
         * Both title and button are required and are stored without a null check, while skill_icon
         * is optional.
         */
        @Required
        private Title title;

        @Required
        private Button button;

        private Optional<Image> skill_icon = Optional.empty();

        public TouchBar() {
        }

        public TouchBar(Title title, Button button) {
            this.title = title;
            this.button = button;
        }

        @Required
        public Button getButton() {
            return button;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public TouchBar setButton(Button button) {
            this.button = button;
            return this;
        }

        public TouchBar setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        @Required
        public TouchBar setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * This payload has one required field and no optional ones. The no-arg constructor leaves
     * markdown_text null.
     */
    @NamespaceName(name = "ToastStream", namespace = "Template")
    public static class ToastStream implements InstructionPayload {
        @Required
        private String markdown_text;

        public ToastStream(String markdown_text) {
            this.markdown_text = markdown_text;
        }

        public ToastStream() {
        }

        @Required
        public String getMarkdownText() {
            return markdown_text;
        }

        @Required
        public ToastStream setMarkdownText(String markdown_text) {
            this.markdown_text = markdown_text;
            return this;
        }
    }

    /**
     * Only text is required. Every other field starts empty and can be left that way.
     */
    @NamespaceName(name = "Toast", namespace = "Template")
    public static class Toast implements InstructionPayload {
        @Required
        private String text;

        private Optional<String> query = Optional.empty();

        private Optional<Boolean> training = Optional.empty();

        private Optional<Image> image = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        private Optional<ToastPosition> position = Optional.empty();

        private Optional<EmojiConfig> emoji = Optional.empty();

        private Optional<AnimationConfig> animation = Optional.empty();

        private Optional<Boolean> show_audio = Optional.empty();

        public Toast() {
        }

        /**
         * The text is stored as given. The no-arg constructor above leaves it null, so it must
         * then be set through setText.
         */
        public Toast(String text) {
            this.text = text;
        }

        public Optional<AnimationConfig> getAnimation() {
            return this.animation;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<EmojiConfig> getEmoji() {
            return this.emoji;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        public Optional<ToastPosition> getPosition() {
            return this.position;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        @Required
        public String getText() {
            return text;
        }

        public Optional<Boolean> isShowAudio() {
            return this.show_audio;
        }

        public Optional<Boolean> isTraining() {
            return this.training;
        }

        public Toast setAnimation(AnimationConfig animation) {
            this.animation = Optional.ofNullable(animation);
            return this;
        }

        public Toast setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Toast setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Toast setEmoji(EmojiConfig emoji) {
            this.emoji = Optional.ofNullable(emoji);
            return this;
        }

        public Toast setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        public Toast setPosition(ToastPosition position) {
            this.position = Optional.ofNullable(position);
            return this;
        }

        public Toast setQuery(String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        /**
         * The boolean is boxed, so any call leaves show_audio present. The same applies to
         * setTraining.
         */
        public Toast setShowAudio(boolean show_audio) {
            this.show_audio = Optional.ofNullable(show_audio);
            return this;
        }

        @Required
        public Toast setText(String text) {
            this.text = text;
            return this;
        }

        public Toast setTraining(boolean training) {
            this.training = Optional.ofNullable(training);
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
     * Both alignments are optional free-form strings, and no set of accepted values is checked
     * here. Either one can be set without the other.
     */
    public static class Align {
        private Optional<String> h_align;

        private Optional<String> v_align;

        public Align() {
            h_align = Optional.empty();
            v_align = Optional.empty();
        }

        public Optional<String> getHAlign() {
            return h_align;
        }

        public Optional<String> getVAlign() {
            return v_align;
        }

        public Align setHAlign(String hAlign) {
            h_align = Optional.ofNullable(hAlign);
            return this;
        }

        public Align setVAlign(String vAlign) {
            v_align = Optional.ofNullable(vAlign);
            return this;
        }
    }

    /**
     * Only wraps an optional Align; empty means no alignment was given for the header.
     */
    public static class TableAttribute {
        private Optional<Align> align;

        public TableAttribute() {
            align = Optional.empty();
        }

        public Optional<Align> getAlign() {
            return align;
        }

        public TableAttribute setAlign(Align align) {
            this.align = Optional.ofNullable(align);
            return this;
        }
    }

    /**
     * text is required and image optional, so a cell can be text only. Image itself requires a
     * description and sources once it is set.
     */
    public static class TableCell {
        private Optional<Image> image;

        @Required
        private String text;

        public TableCell() {
            image = Optional.empty();
        }

        public TableCell(String text) {
            image = Optional.empty();
            this.text = text;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public String getText() {
            return text;
        }

        public TableCell setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public TableCell setText(String text) {
            this.text = text;
            return this;
        }
    }

    public static class TableHeader {
        private Optional<TableAttribute> attributes;

        @Required
        private String text;

        public TableHeader() {
            attributes = Optional.empty();
        }

        public TableHeader(String text) {
            attributes = Optional.empty();
            this.text = text;
        }

        public Optional<TableAttribute> getAttributes() {
            return attributes;
        }

        @Required
        public String getText() {
            return text;
        }

        public TableHeader setAttributes(TableAttribute tableAttribute) {
            attributes = Optional.ofNullable(tableAttribute);
            return this;
        }

        @Required
        public TableHeader setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * text holds a Title, which carries a main and a sub title, not a plain String as in TableCell
     * and TableHeader. The constructor and setText both take a Title.
     */
    public static class TableTitle {
        private Optional<Image> image;

        @Required
        private Title text;

        public TableTitle() {
            image = Optional.empty();
        }

        public TableTitle(Title title) {
            image = Optional.empty();
            text = title;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public Title getText() {
            return text;
        }

        public TableTitle setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public TableTitle setText(Title title) {
            text = title;
            return this;
        }
    }

    /**
     * data is a list of rows, each row a list of cells, kept apart from headers. Nothing here
     * checks that a row has as many cells as there are headers. After the no-arg constructor, both
     * lists are null.
     */
    public static class TableData {
        @Required
        private List<List<TableCell>> data;

        @Required
        private List<TableHeader> headers;

        public TableData() {
        }

        /**
         * Parameter order is (headers, data), the reverse of the order the fields are declared in.
         */
        public TableData(List<TableHeader> headers, List<List<TableCell>> data) {
            this.headers = headers;
            this.data = data;
        }

        @Required
        public List<List<TableCell>> getData() {
            return data;
        }

        @Required
        public List<TableHeader> getHeaders() {
            return headers;
        }

        @Required
        public TableData setData(List<List<TableCell>> data) {
            this.data = data;
            return this;
        }

        @Required
        public TableData setHeaders(List<TableHeader> headers) {
            this.headers = headers;
            return this;
        }
    }

    @NamespaceName(name = "ToDo", namespace = "Template")
    public static class ToDo
        implements InstructionPayload {
        private Optional<Launcher> launcher;

        @Required
        private ToDoContent content;

        @Required
        private Image skill_icon;

        public ToDo() {
            launcher = Optional.empty();
        }

        public ToDo(ToDoContent content, Image skillIcon) {
            launcher = Optional.empty();
            this.content = content;
            skill_icon = skillIcon;
        }

        @Required
        public ToDoContent getContent() {
            return content;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public ToDo setContent(ToDoContent content) {
            this.content = content;
            return this;
        }

        public ToDo setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public ToDo setSkillIcon(Image skillIcon) {
            skill_icon = skillIcon;
            return this;
        }
    }

    @NamespaceName(name = "Time", namespace = "Template")
    public static class Time
        implements InstructionPayload {
        private Optional<String> date;
        private Optional<String> festival;
        private Optional<String> week;
        private Optional<String> lunar;
        private Optional<Launcher> launcher;
        private Optional<String> time;
        private Optional<String> period;
        private Optional<Image> icon;
        private Optional<String> location;
        private Optional<Image> skill_icon;
        private Optional<String> three_level_intent_name;
        private Optional<Nlp.TimeIntention> time_intention;

        @Required
        private TimeType type;

        /**
         * Every optional field starts empty, so getters return an Optional rather than null.
         * Time(TimeType) chains here, so a new optional field only needs adding to this list.
         */
        public Time() {
            date = Optional.empty();
            festival = Optional.empty();
            week = Optional.empty();
            lunar = Optional.empty();
            launcher = Optional.empty();
            time = Optional.empty();
            period = Optional.empty();
            icon = Optional.empty();
            location = Optional.empty();
            skill_icon = Optional.empty();
            three_level_intent_name = Optional.empty();
            time_intention = Optional.empty();
        }

        /**
         * this() runs before type is assigned, so all optional fields are already empty when the
         * constructor returns.
         */
        public Time(TimeType type) {
            this();
            this.type = type;
        }

        public Optional<String> getDate() {
            return date;
        }

        public Optional<String> getFestival() {
            return festival;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getLocation() {
            return location;
        }

        public Optional<String> getLunar() {
            return lunar;
        }

        public Optional<String> getPeriod() {
            return period;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<String> getThreeLevelIntentName() {
            return three_level_intent_name;
        }

        public Optional<String> getTime() {
            return time;
        }

        public Optional<Nlp.TimeIntention> getTimeIntention() {
            return time_intention;
        }

        @Required
        public TimeType getType() {
            return type;
        }

        public Optional<String> getWeek() {
            return week;
        }

        public Time setDate(String date) {
            this.date = Optional.ofNullable(date);
            return this;
        }

        public Time setFestival(String festival) {
            this.festival = Optional.ofNullable(festival);
            return this;
        }

        public Time setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        public Time setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Time setLocation(String location) {
            this.location = Optional.ofNullable(location);
            return this;
        }

        public Time setLunar(String lunar) {
            this.lunar = Optional.ofNullable(lunar);
            return this;
        }

        public Time setPeriod(String period) {
            this.period = Optional.ofNullable(period);
            return this;
        }

        public Time setSkillIcon(Image skillIcon) {
            skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }

        public Time setThreeLevelIntentName(String intentName) {
            three_level_intent_name = Optional.ofNullable(intentName);
            return this;
        }

        public Time setTime(String time) {
            this.time = Optional.ofNullable(time);
            return this;
        }

        public Time setTimeIntention(Nlp.TimeIntention timeIntention) {
            time_intention = Optional.ofNullable(timeIntention);
            return this;
        }

        @Required
        public Time setType(TimeType type) {
            this.type = type;
            return this;
        }

        public Time setWeek(String week) {
            this.week = Optional.ofNullable(week);
            return this;
        }
    }

    /**
     * name is the only required field; logo, aux_image, home and launcher all start empty.
     */
    public static class Team {
        private Optional<Image> logo;
        private Optional<Image> aux_image;
        private Optional<Boolean> home;
        private Optional<Launcher> launcher;

        @Required
        private String name;

        public Team() {
            logo = Optional.empty();
            aux_image = Optional.empty();
            home = Optional.empty();
            launcher = Optional.empty();
        }

        /**
         * Chains with this() so the four optional fields are empty before name is assigned.
         */
        public Team(String name) {
            this();
            this.name = name;
        }

        public Optional<Image> getAuxImage() {
            return aux_image;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getLogo() {
            return logo;
        }

        @Required
        public String getName() {
            return name;
        }

        /**
         * Returns Optional<Boolean> rather than boolean. Empty means setHome was never called,
         * which is a different state from false.
         */
        public Optional<Boolean> isHome() {
            return home;
        }

        public Team setAuxImage(Image auxImage) {
            aux_image = Optional.ofNullable(auxImage);
            return this;
        }

        /**
         * Takes a primitive, so null can never reach ofNullable here. Once this is called, home
         * always holds a value, and this setter cannot put it back to the empty state the
         * constructors leave.
         */
        public Team setHome(boolean home) {
            this.home = Optional.ofNullable(home);
            return this;
        }

        public Team setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Team setLogo(Image logo) {
            this.logo = Optional.ofNullable(logo);
            return this;
        }

        @Required
        public Team setName(String name) {
            this.name = name;
            return this;
        }
    }

    @NamespaceName(name = "TaskSummary", namespace = "Template")
    public static class TaskSummary
        implements InstructionPayload {
        private Optional<String> description;
        private Optional<Launcher> launcher;
        private Optional<Image> icon;

        @Required
        private String name;

        public TaskSummary() {
            description = Optional.empty();
            launcher = Optional.empty();
            icon = Optional.empty();
        }

        public TaskSummary(String name) {
            this();
            this.name = name;
        }

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getName() {
            return name;
        }

        public TaskSummary setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        public TaskSummary setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        public TaskSummary setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public TaskSummary setName(String name) {
            this.name = name;
            return this;
        }
    }

    public static class Task {
        private Optional<Boolean> can_ui_back;

        @Required
        private String name;

        @Required
        private Image icon;

        @Required
        private String id;

        @Required
        private TaskLoadType load_type;

        public Task() {
            can_ui_back = Optional.empty();
        }

        /**
         * Arguments arrive in the order (name, icon, id, loadType). name and id are both Strings,
         * so swapping them still compiles.
         */
        public Task(String name, Image icon, String id, TaskLoadType loadType) {
            can_ui_back = Optional.empty();
            this.name = name;
            this.icon = icon;
            this.id = id;
            load_type = loadType;
        }

        @Required
        public Image getIcon() {
            return icon;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public TaskLoadType getLoadType() {
            return load_type;
        }

        @Required
        public String getName() {
            return name;
        }

        /**
         * Empty here means setCanUiBack was never called. Callers that treat empty as false are
         * making that choice themselves.
         */
        public Optional<Boolean> isCanUiBack() {
            return can_ui_back;
        }

        /**
         * As with Team.setHome, the primitive argument means can_ui_back cannot be cleared back to
         * empty through this setter.
         */
        public Task setCanUiBack(boolean canUiBack) {
            can_ui_back = Optional.ofNullable(canUiBack);
            return this;
        }

        @Required
        public Task setIcon(Image icon) {
            this.icon = icon;
            return this;
        }

        @Required
        public Task setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public Task setLoadType(TaskLoadType loadType) {
            load_type = loadType;
            return this;
        }

        @Required
        public Task setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * values is a list of TableData, so one Table can carry several header-and-row blocks. title,
     * type, background and display all start empty.
     */
    @NamespaceName(name = "Table", namespace = "Template")
    public static class Table
        implements InstructionPayload {
        private Optional<TableTitle> title;
        /**
         * Empty is not the same as TableType.UNKNOWN. A Table built by either constructor has no
         * type at all until setType is called.
         */
        private Optional<TableType> type;
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;

        @Required
        private List<TableData> values;

        @Required
        private Image skill_icon;

        public Table() {
            title = Optional.empty();
            type = Optional.empty();
            background = Optional.empty();
            display = Optional.empty();
        }

        /**
         * Chains with this() so the four optional fields are empty before values and skill_icon
         * are assigned.
         */
        public Table(List<TableData> values, Image skillIcon) {
            this();
            this.values = values;
            skill_icon = skillIcon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<TableTitle> getTitle() {
            return title;
        }

        public Optional<TableType> getType() {
            return type;
        }

        @Required
        public List<TableData> getValues() {
            return values;
        }

        public Table setBackground(CustomBackground customBackground) {
            background = Optional.ofNullable(customBackground);
            return this;
        }

        public Table setDisplay(DisplayCommon displayCommon) {
            display = Optional.ofNullable(displayCommon);
            return this;
        }

        @Required
        public Table setSkillIcon(Image skillIcon) {
            skill_icon = skillIcon;
            return this;
        }

        public Table setTitle(TableTitle tableTitle) {
            title = Optional.ofNullable(tableTitle);
            return this;
        }

        public Table setType(TableType tableType) {
            type = Optional.ofNullable(tableType);
            return this;
        }

        @Required
        public Table setValues(List<TableData> values) {
            this.values = values;
            return this;
        }
    }

    /**
     * A titled block of text within a PlayTTSItem. Both the title and the text are required.
     */
    public static class TTSTextItem {
        @Required
        private Title title;
        @Required
        private String text;

        public TTSTextItem(Title title, String text) {
            this.title = title;
            this.text = text;
        }

        public TTSTextItem() {
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public TTSTextItem setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public TTSTextItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    public enum TaskLoadType {

        @JsonEnumDefaultValue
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

    /**
     * UNKNOWN carries -1 so the real kinds keep 0 and 1. DATE.getId() is 0 even though DATE is the
     * second constant, with ordinal 1.
     */
    public enum TimeType {
        @JsonEnumDefaultValue UNKNOWN(-1),
        DATE(0),
        TIME(1);

        private int id;

        TimeType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public static class ToDoContent {
        @Required
        private String time;

        @Required
        private String todo;

        public ToDoContent(String todo, String time) {
            this.todo = todo;
            this.time = time;
        }

        public ToDoContent() {
        }

        @Required
        public String getTime() {
            return this.time;
        }

        @Required
        public String getTodo() {
            return this.todo;
        }

        @Required
        public ToDoContent setTime(String time) {
            this.time = time;
            return this;
        }

        @Required
        public ToDoContent setTodo(String todo) {
            this.todo = todo;
            return this;
        }
    }

    public static class SynonymCardV2 {
        private Optional<List<String>> synonym_words;

        private Optional<List<MachineTranslation>> translations;

        public SynonymCardV2() {
            translations = Optional.empty();
            synonym_words = Optional.empty();
        }

        public Optional<List<String>> getSynonymWords() {
            return synonym_words;
        }

        public Optional<List<MachineTranslation>> getTranslations() {
            return translations;
        }

        public SynonymCardV2 setSynonymWords(List<String> list) {
            synonym_words = Optional.ofNullable(list);
            return this;
        }

        public SynonymCardV2 setTranslations(List<MachineTranslation> list) {
            translations = Optional.ofNullable(list);
            return this;
        }
    }

    @NamespaceName(name = "SwitchPanelList", namespace = "Template")
    public static class SwitchPanelList
        implements InstructionPayload {
        private Optional<Launcher> launcher;
        /**
         * Empty here is distinct from SwitchPanelType.UNKNOWN; neither constructor sets a type.
         */
        private Optional<SwitchPanelType> type;
        private Optional<List<SwitchItem>> items;
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;

        @Required
        @Deprecated
        private List<SwitchItem> titles;

        @Required
        private Image skill_icon;

        public SwitchPanelList() {
            launcher = Optional.empty();
            type = Optional.empty();
            items = Optional.empty();
            background = Optional.empty();
            display = Optional.empty();
        }

        /**
         * Chains with this(), then fills the deprecated titles list, not items. Callers that rely
         * on items must still call setItems.
         */
        public SwitchPanelList(List<SwitchItem> titles, Image skillIcon) {
            this();
            this.titles = titles;
            skill_icon = skillIcon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<List<SwitchItem>> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        @Deprecated
        public List<SwitchItem> getTitles() {
            return titles;
        }

        public Optional<SwitchPanelType> getType() {
            return type;
        }

        public SwitchPanelList setBackground(CustomBackground customBackground) {
            background = Optional.ofNullable(customBackground);
            return this;
        }

        public SwitchPanelList setDisplay(DisplayCommon displayCommon) {
            display = Optional.ofNullable(displayCommon);
            return this;
        }

        /**
         * Independent of the deprecated titles list; setting items leaves titles as it was, and
         * the reverse is also true.
         */
        public SwitchPanelList setItems(List<SwitchItem> list) {
            items = Optional.ofNullable(list);
            return this;
        }

        public SwitchPanelList setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public SwitchPanelList setSkillIcon(Image skillIcon) {
            skill_icon = skillIcon;
            return this;
        }

        @Required
        @Deprecated
        public SwitchPanelList setTitles(List<SwitchItem> titles) {
            this.titles = titles;
            return this;
        }

        public SwitchPanelList setType(SwitchPanelType switchPanelType) {
            type = Optional.ofNullable(switchPanelType);
            return this;
        }
    }

    @NamespaceName(name = "SwitchPanel", namespace = "Template")
    public static class SwitchPanel
        implements InstructionPayload {
        private Optional<Launcher> launcher;
        private Optional<String> status;
        private Optional<SwitchPanelType> type;
        private Optional<LocalTarget> target;
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;
        private Optional<String> number_title;

        @Required
        private Title title;

        @Required
        private Image skill_icon;

        public SwitchPanel() {
            launcher = Optional.empty();
            status = Optional.empty();
            type = Optional.empty();
            target = Optional.empty();
            background = Optional.empty();
            display = Optional.empty();
            number_title = Optional.empty();
        }

        /**
         * Chains with this(), so every optional field is empty before title and skill_icon are
         * assigned.
         */
        public SwitchPanel(Title title, Image skillIcon) {
            this();
            this.title = title;
            skill_icon = skillIcon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getNumberTitle() {
            return number_title;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<String> getStatus() {
            return status;
        }

        public Optional<LocalTarget> getTarget() {
            return target;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Optional<SwitchPanelType> getType() {
            return type;
        }

        public SwitchPanel setBackground(CustomBackground customBackground) {
            background = Optional.ofNullable(customBackground);
            return this;
        }

        public SwitchPanel setDisplay(DisplayCommon displayCommon) {
            display = Optional.ofNullable(displayCommon);
            return this;
        }

        public SwitchPanel setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public SwitchPanel setNumberTitle(String numberTitle) {
            number_title = Optional.ofNullable(numberTitle);
            return this;
        }

        @Required
        public SwitchPanel setSkillIcon(Image skillIcon) {
            skill_icon = skillIcon;
            return this;
        }

        public SwitchPanel setStatus(String status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        public SwitchPanel setTarget(LocalTarget localTarget) {
            target = Optional.ofNullable(localTarget);
            return this;
        }

        @Required
        public SwitchPanel setTitle(Title title) {
            this.title = title;
            return this;
        }

        public SwitchPanel setType(SwitchPanelType switchPanelType) {
            type = Optional.ofNullable(switchPanelType);
            return this;
        }
    }

    public static class SwitchItem {
        private Optional<Launcher> launcher;

        private Optional<String> number_title;

        private Optional<String> status;

        private Optional<LocalTarget> target;

        @Required
        private Title title;

        public SwitchItem() {
            status = Optional.empty();
            target = Optional.empty();
            launcher = Optional.empty();
            number_title = Optional.empty();
        }

        /**
         * Repeats the field setup from the no-arg constructor instead of chaining with this(). A
         * new optional field must be initialized in both constructors, or getters return null for
         * instances built through the constructor that missed it.
         */
        public SwitchItem(Title title) {
            status = Optional.empty();
            target = Optional.empty();
            launcher = Optional.empty();
            number_title = Optional.empty();
            this.title = title;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getNumberTitle() {
            return number_title;
        }

        public Optional<String> getStatus() {
            return status;
        }

        public Optional<LocalTarget> getTarget() {
            return target;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public SwitchItem setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public SwitchItem setNumberTitle(String numberTitle) {
            number_title = Optional.ofNullable(numberTitle);
            return this;
        }

        public SwitchItem setStatus(String status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        public SwitchItem setTarget(LocalTarget localTarget) {
            target = Optional.ofNullable(localTarget);
            return this;
        }

        @Required
        public SwitchItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Same numbering scheme as TimeType: UNKNOWN is -1, DEFAULT 0, COUNTDOWN 1.
     */
    public enum SwitchPanelType {
        @JsonEnumDefaultValue UNKNOWN(-1),
        DEFAULT(0),
        COUNTDOWN(1);

        private int id;

        SwitchPanelType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * UNKNOWN is -1 and the rest run 0 to 3. For example, WORLD_CUP_BEST_GOALSCORERS.getId() is 3
     * while its ordinal() is 4.
     */
    public enum TableType {
        @JsonEnumDefaultValue UNKNOWN(-1),
        NBA_STANDINGS(0),
        WORLD_CUP_STANDINGS(1),
        WORLD_CUP_SQUAD_LISTS(2),
        WORLD_CUP_BEST_GOALSCORERS(3);

        private int id;

        TableType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * One text entry with an optional icon. SmartHotelSummary holds a list of these in base_infos.
     */
    public static class SmartHotelBaseInfo {
        public SmartHotelBaseInfo() {
        }

        public SmartHotelBaseInfo(String text) {
            this.text = text;
        }

        @Required
        public String getText() {
            return text;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public SmartHotelBaseInfo setText(String text) {
            this.text = text;
            return this;
        }

        public SmartHotelBaseInfo setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * Optional setters only ever wrap a value, and nothing here assigns empty again. Once set,
         * an optional field can be replaced but not cleared on the same instance.
         */
        private Optional<Image> icon = Optional.empty();

        @Required
        private String text;
    }

    public enum StreamImagePosition {
        /**
         * Ids are separate from declaration order. UNKNOWN is declared first (ordinal 0) but has
         * id -1, and TOP has ordinal 1 but id 0. Code that needs the number must call getId(), not
         * ordinal(). Inserting or reordering constants shifts ordinals but leaves ids unchanged.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        TOP(0),
        BOTTOM(1),
        RIGHT(2),
        LEFT(3),;

        private StreamImagePosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    public enum SportMatchStatus {
        /**
         * Same id scheme as StreamImagePosition, so ordinal and id differ by one here: FINISHED is
         * ordinal 3 but id 2. Compare or store getId(), and give any new status an id not already
         * used.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        NOT_STARTED(0),
        ON_GOING(1),
        FINISHED(2),
        IN_LIVE(3),
        LIVE_EXCEPTION(4),;

        private SportMatchStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    /**
     * A top-level payload. It carries the Template namespace name and implements
     * InstructionPayload, unlike nested value types such as Image, which only appear inside
     * payloads. The annotation's name is a literal, so renaming the class does not change it.
     */
    @NamespaceName(name = "SuggestionGuide", namespace = "Template")
    public static class SuggestionGuide implements InstructionPayload {
        /**
         * Leaves scene_name null. setSceneName must be called before the guide is complete, while
         * the five other fields may stay empty.
         */
        public SuggestionGuide() {
        }

        public SuggestionGuide(String sceneName) {
            this.scene_name = sceneName;
        }

        public Optional<String> getGuideText() {
            return guide_text;
        }

        public Optional<String> getSceneDescription() {
            return scene_description;
        }

        public Optional<Image> getSceneImage() {
            return scene_image;
        }

        public Optional<Launcher> getSceneLauncher() {
            return scene_launcher;
        }

        @Required
        public String getSceneName() {
            return scene_name;
        }

        public Optional<Launcher> getSuggestionLauncher() {
            return suggestion_launcher;
        }

        public SuggestionGuide setGuideText(String guideText) {
            this.guide_text = Optional.of(guideText);

            return this;
        }

        public SuggestionGuide setSceneDescription(String sceneDescription) {
            this.scene_description = Optional.of(sceneDescription);

            return this;
        }

        public SuggestionGuide setSceneImage(Image sceneImage) {
            this.scene_image = Optional.of(sceneImage);

            return this;
        }

        public SuggestionGuide setSceneLauncher(Launcher sceneLauncher) {
            this.scene_launcher = Optional.of(sceneLauncher);

            return this;
        }

        @Required
        public SuggestionGuide setSceneName(String sceneName) {
            this.scene_name = sceneName;

            return this;
        }

        public SuggestionGuide setSuggestionLauncher(Launcher suggestionLauncher) {
            this.suggestion_launcher = Optional.of(suggestionLauncher);

            return this;
        }

        private Optional<String> guide_text = Optional.empty();

        private Optional<String> scene_description = Optional.empty();

        private Optional<Image> scene_image = Optional.empty();

        private Optional<Launcher> suggestion_launcher = Optional.empty();

        private Optional<Launcher> scene_launcher = Optional.empty();

        @Required
        private String scene_name;
    }

    /**
     * image_list is required and may hold any number of Image entries. Its position stays empty
     * unless setImagePosition is called.
     */
    @NamespaceName(name = "StreamImageList", namespace = "Template")
    public static class StreamImageList implements InstructionPayload {
        public StreamImageList() {
        }

        public StreamImageList(List<Image> imageList) {
            this.image_list = imageList;
        }

        @Required
        public List<Image> getImageList() {
            return image_list;
        }

        public Optional<StreamImagePosition> getImagePosition() {
            return image_position;
        }

        @Required
        public StreamImageList setImageList(List<Image> imageList) {
            this.image_list = imageList;

            return this;
        }

        public StreamImageList setImagePosition(StreamImagePosition imagePosition) {
            this.image_position = Optional.of(imagePosition);

            return this;
        }

        /**
         * An empty image_position is distinct from Optional of UNKNOWN. The getter returns empty
         * until setImagePosition is called.
         */
        private Optional<StreamImagePosition> image_position = Optional.empty();

        @Required
        private List<Image> image_list;
    }

    /**
     * Every field is optional and only the implicit no-arg constructor exists, so an instance with
     * nothing set is complete as far as this class is concerned.
     */
    public static class StockDetail {
        public Optional<Double> getChangeAmount() {
            return change_amount;
        }

        public Optional<Double> getChangeRatio() {
            return change_ratio;
        }

        public Optional<Double> getClosePrice() {
            return close_price;
        }

        public Optional<String> getCode() {
            return code;
        }

        public Optional<Double> getCurPrice() {
            return cur_price;
        }

        public Optional<Double> getHighestPrice() {
            return highest_price;
        }

        public Optional<Double> getLowestPrice() {
            return lowest_price;
        }

        public Optional<String> getMarket() {
            return market;
        }

        public Optional<String> getName() {
            return name;
        }

        /**
         * The parameter is a primitive double that gets boxed into the Optional, so a present
         * price is always a number. Passing a null Double fails during unboxing, before the setter
         * body runs.
         */
        public StockDetail setChangeAmount(double changeAmount) {
            this.change_amount = Optional.of(changeAmount);

            return this;
        }

        public StockDetail setChangeRatio(double changeRatio) {
            this.change_ratio = Optional.of(changeRatio);

            return this;
        }

        public StockDetail setClosePrice(double closePrice) {
            this.close_price = Optional.of(closePrice);

            return this;
        }

        public StockDetail setCode(String code) {
            this.code = Optional.of(code);

            return this;
        }

        public StockDetail setCurPrice(double curPrice) {
            this.cur_price = Optional.of(curPrice);

            return this;
        }

        public StockDetail setHighestPrice(double highestPrice) {
            this.highest_price = Optional.of(highestPrice);

            return this;
        }

        public StockDetail setLowestPrice(double lowestPrice) {
            this.lowest_price = Optional.of(lowestPrice);

            return this;
        }

        public StockDetail setMarket(String market) {
            this.market = Optional.of(market);

            return this;
        }

        public StockDetail setName(String name) {
            this.name = Optional.of(name);

            return this;
        }

        private Optional<String> code = Optional.empty();

        private Optional<String> market = Optional.empty();

        private Optional<String> name = Optional.empty();

        private Optional<Double> highest_price = Optional.empty();

        private Optional<Double> lowest_price = Optional.empty();

        private Optional<Double> close_price = Optional.empty();

        private Optional<Double> cur_price = Optional.empty();

        private Optional<Double> change_amount = Optional.empty();

        private Optional<Double> change_ratio = Optional.empty();
    }

    /**
     * stocks is the only required field. The list may hold StockDetail entries with no fields set,
     * since this class does not check them.
     */
    @NamespaceName(name = "Stock", namespace = "Template")
    public static class Stock implements InstructionPayload {
        public Stock() {
        }

        public Stock(List<StockDetail> stocks) {
            this.stocks = stocks;
        }

        public Optional<String> getH5Url() {
            return h5_url;
        }

        /**
         * The field and accessor are named intent but hold a Launcher, the same type as the
         * launchers on other payloads.
         */
        public Optional<Launcher> getIntent() {
            return intent;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        public List<StockDetail> getStocks() {
            return stocks;
        }

        public Optional<String> getTip() {
            return tip;
        }

        public Stock setH5Url(String h5Url) {
            this.h5_url = Optional.of(h5Url);

            return this;
        }

        public Stock setIntent(Launcher intent) {
            this.intent = Optional.of(intent);

            return this;
        }

        public Stock setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);

            return this;
        }

        @Required
        public Stock setStocks(List<StockDetail> stocks) {
            this.stocks = stocks;

            return this;
        }

        public Stock setTip(String tip) {
            this.tip = Optional.of(tip);

            return this;
        }

        private Optional<String> tip = Optional.empty();

        private Optional<String> h5_url = Optional.empty();

        private Optional<Launcher> intent = Optional.empty();

        private Optional<Image> skill_icon = Optional.empty();

        @Required
        private List<StockDetail> stocks;
    }

    /**
     * items is required, while title and skill_icon are optional and start empty.
     */
    @NamespaceName(name = "Stations", namespace = "Template")
    public static class Stations implements InstructionPayload {
        public Stations() {
        }

        public Stations(List<StationItem> items) {
            this.items = items;
        }

        @Required
        public List<StationItem> getItems() {
            return items;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<String> getTitle() {
            return title;
        }

        @Required
        public Stations setItems(List<StationItem> items) {
            this.items = items;

            return this;
        }

        public Stations setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);

            return this;
        }

        public Stations setTitle(String title) {
            this.title = Optional.of(title);

            return this;
        }

        private Optional<Image> skill_icon = Optional.empty();

        private Optional<String> title = Optional.empty();

        @Required
        private List<StationItem> items;
    }

    /**
     * Seven required fields and two optional ones. The full constructor sets all seven required
     * fields, and only album_cover and category start empty.
     */
    public static class StationItem {
        public StationItem() {
        }

        /**
         * Five String parameters come in a row before the int and the boolean. Swapping any two of
         * id, aiAlbumId, albumName, origin and chineseName still compiles, so call sites must keep
         * exactly this order.
         */
        public StationItem(String id, String aiAlbumId, String albumName, String origin, String chineseName, int episodeNum, boolean payment) {
            this.id = id;
            this.ai_album_id = aiAlbumId;
            this.album_name = albumName;
            this.origin = origin;
            this.chinese_name = chineseName;
            this.episode_num = episodeNum;
            this.payment = payment;
        }

        @Required
        public String getAiAlbumId() {
            return ai_album_id;
        }

        public Optional<Image> getAlbumCover() {
            return album_cover;
        }

        @Required
        public String getAlbumName() {
            return album_name;
        }

        public Optional<String> getCategory() {
            return category;
        }

        @Required
        public String getChineseName() {
            return chinese_name;
        }

        @Required
        public int getEpisodeNum() {
            return episode_num;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public String getOrigin() {
            return origin;
        }

        @Required
        public boolean isPayment() {
            return payment;
        }

        @Required
        public StationItem setAiAlbumId(String aiAlbumId) {
            this.ai_album_id = aiAlbumId;

            return this;
        }

        public StationItem setAlbumCover(Image albumCover) {
            this.album_cover = Optional.of(albumCover);

            return this;
        }

        @Required
        public StationItem setAlbumName(String albumName) {
            this.album_name = albumName;

            return this;
        }

        public StationItem setCategory(String category) {
            this.category = Optional.of(category);

            return this;
        }

        @Required
        public StationItem setChineseName(String chineseName) {
            this.chinese_name = chineseName;

            return this;
        }

        @Required
        public StationItem setEpisodeNum(int episodeNum) {
            this.episode_num = episodeNum;

            return this;
        }

        @Required
        public StationItem setId(String id) {
            this.id = id;

            return this;
        }

        @Required
        public StationItem setOrigin(String origin) {
            this.origin = origin;

            return this;
        }

        @Required
        public StationItem setPayment(boolean payment) {
            this.payment = payment;

            return this;
        }

        private Optional<Image> album_cover = Optional.empty();

        private Optional<String> category = Optional.empty();

        @Required
        private String id;

        @Required
        private String ai_album_id;

        @Required
        private String album_name;

        @Required
        private String origin;

        @Required
        private String chinese_name;

        /**
         * Primitive required fields start at 0 or false. After the no-arg constructor, an unset
         * episode_num reads the same as one set to 0. payment behaves the same way with false.
         */
        @Required
        private int episode_num;

        @Required
        private boolean payment;
    }

    /**
     * name is required and starts null after the no-arg constructor. image and score are optional
     * and start empty.
     */
    public static class SportMatchTeam {
        public SportMatchTeam() {
        }

        public SportMatchTeam(String name) {
            this.name = name;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<Integer> getScore() {
            return score;
        }

        public SportMatchTeam setImage(Image image) {
            this.image = Optional.of(image);

            return this;
        }

        @Required
        public SportMatchTeam setName(String name) {
            this.name = name;

            return this;
        }

        /**
         * The int is boxed into the Optional. An empty score (never set) is a different state from
         * a score of 0.
         */
        public SportMatchTeam setScore(int score) {
            this.score = Optional.of(score);

            return this;
        }

        private Optional<Image> image = Optional.empty();

        @Required
        private String name;

        private Optional<Integer> score = Optional.empty();
    }

    /**
     * Groups moments under one date. The date is kept as the text given and is not parsed or
     * checked against the moments' start times.
     */
    public static class SportMatchSchedule {
        public SportMatchSchedule(String date, List<SportMatchMoment> moments) {
            this.date = date;
            this.moments = moments;
        }

        public SportMatchSchedule() {
        }

        @Required
        public String getDate() {
            return date;
        }

        @Required
        public List<SportMatchMoment> getMoments() {
            return moments;
        }

        @Required
        public SportMatchSchedule setDate(String date) {
            this.date = date;

            return this;
        }

        @Required
        public SportMatchSchedule setMoments(List<SportMatchMoment> moments) {
            this.moments = moments;

            return this;
        }

        @Required
        private String date;

        @Required
        private List<SportMatchMoment> moments;
    }

    /**
     * start_time is a String taken as given. Nothing here parses it or orders moments by it.
     */
    public static class SportMatchMoment {
        public SportMatchMoment() {
        }

        /**
         * event and subEvent are both Strings and sit next to each other, so a swapped pair
         * compiles unnoticed. The order is startTime, status, event, subEvent.
         */
        public SportMatchMoment(String startTime, SportMatchStatus status, String event, String subEvent) {
            this.start_time = startTime;
            this.status = status;
            this.event = event;
            this.sub_event = subEvent;
        }

        @Required
        public String getEvent() {
            return event;
        }

        public Optional<String> getGroup() {
            return group;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getParticipants() {
            return participants;
        }

        @Required
        public String getStartTime() {
            return start_time;
        }

        @Required
        public SportMatchStatus getStatus() {
            return status;
        }

        @Required
        public String getSubEvent() {
            return sub_event;
        }

        public Optional<String> getSubEventStage() {
            return sub_event_stage;
        }

        public Optional<List<SportMatchTeam>> getTeams() {
            return teams;
        }

        @Required
        public SportMatchMoment setEvent(String event) {
            this.event = event;

            return this;
        }

        public SportMatchMoment setGroup(String group) {
            this.group = Optional.of(group);

            return this;
        }

        public SportMatchMoment setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);

            return this;
        }

        public SportMatchMoment setParticipants(String participants) {
            this.participants = Optional.of(participants);

            return this;
        }

        @Required
        public SportMatchMoment setStartTime(String startTime) {
            this.start_time = startTime;

            return this;
        }

        @Required
        public SportMatchMoment setStatus(SportMatchStatus status) {
            this.status = status;

            return this;
        }

        @Required
        public SportMatchMoment setSubEvent(String subEvent) {
            this.sub_event = subEvent;

            return this;
        }

        public SportMatchMoment setSubEventStage(String subEventStage) {
            this.sub_event_stage = Optional.of(subEventStage);

            return this;
        }

        public SportMatchMoment setTeams(List<SportMatchTeam> teams) {
            this.teams = Optional.of(teams);

            return this;
        }

        private Optional<String> sub_event_stage = Optional.empty();

        private Optional<String> participants = Optional.empty();

        @Required
        private String start_time;

        @Required
        private SportMatchStatus status;

        @Required
        private String event;

        @Required
        private String sub_event;

        private Optional<String> group = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        /**
         * Two states must be told apart: an empty Optional means teams were never set, while
         * Optional of an empty list means teams were set with none in them.
         */
        private Optional<List<SportMatchTeam>> teams = Optional.empty();
    }

    /**
     * One row of a medal table: a country with its rank and counts. goals_fumbles, image and group
     * are optional and start empty.
     */
    public static class SportMatchMedalRank {
        public SportMatchMedalRank() {
        }

        public SportMatchMedalRank(String country, int rank, int total, int gold, int silver, int bronze) {
            this.country = country;
            this.rank = rank;
            this.total = total;
            this.gold = gold;
            this.silver = silver;
            this.bronze = bronze;
        }

        @Required
        public int getBronze() {
            return bronze;
        }

        @Required
        public String getCountry() {
            return country;
        }

        public Optional<String> getGoalsFumbles() {
            return goals_fumbles;
        }

        @Required
        public int getGold() {
            return gold;
        }

        public Optional<String> getGroup() {
            return group;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public int getRank() {
            return rank;
        }

        @Required
        public int getSilver() {
            return silver;
        }

        @Required
        public int getTotal() {
            return total;
        }

        @Required
        public SportMatchMedalRank setBronze(int bronze) {
            this.bronze = bronze;

            return this;
        }

        @Required
        public SportMatchMedalRank setCountry(String country) {
            this.country = country;

            return this;
        }

        public SportMatchMedalRank setGoalsFumbles(String goalsFumbles) {
            this.goals_fumbles = Optional.of(goalsFumbles);

            return this;
        }

        @Required
        public SportMatchMedalRank setGold(int gold) {
            this.gold = gold;

            return this;
        }

        public SportMatchMedalRank setGroup(String group) {
            this.group = Optional.of(group);

            return this;
        }

        public SportMatchMedalRank setImage(Image image) {
            this.image = Optional.of(image);

            return this;
        }

        @Required
        public SportMatchMedalRank setRank(int rank) {
            this.rank = rank;

            return this;
        }

        @Required
        public SportMatchMedalRank setSilver(int silver) {
            this.silver = silver;

            return this;
        }

        @Required
        public SportMatchMedalRank setTotal(int total) {
            this.total = total;

            return this;
        }

        private Optional<String> goals_fumbles = Optional.empty();

        @Required
        private String country;

        /**
         * Like every int field here, rank reads 0 until set, so a fresh instance cannot tell an
         * unset rank from rank 0.
         */
        @Required
        private int rank;

        /**
         * total is stored exactly as passed and is not derived from the three medal counts. With
         * gold 3, silver 1 and bronze 2, total holds 6 only if 6 was passed.
         */
        @Required
        private int total;

        @Required
        private int gold;

        @Required
        private int silver;

        @Required
        private int bronze;

        private Optional<Image> image = Optional.empty();

        private Optional<String> group = Optional.empty();
    }

    /**
     * name and cp are required, set together by the two-argument constructor. schedule,
     * medal_ranks and launcher are optional and independent, so a match may carry either list,
     * both or neither.
     */
    @NamespaceName(name = "SportMatch", namespace = "Template")
    public static class SportMatch implements InstructionPayload {
        public SportMatch() {
        }

        public SportMatch(String name, Image cp) {
            this.name = name;
            this.cp = cp;
        }

        @Required
        public Image getCp() {
            return cp;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<List<SportMatchMedalRank>> getMedalRanks() {
            return medal_ranks;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<List<SportMatchSchedule>> getSchedule() {
            return schedule;
        }

        @Required
        public SportMatch setCp(Image cp) {
            this.cp = cp;

            return this;
        }

        public SportMatch setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);

            return this;
        }

        public SportMatch setMedalRanks(List<SportMatchMedalRank> medalRanks) {
            this.medal_ranks = Optional.of(medalRanks);

            return this;
        }

        @Required
        public SportMatch setName(String name) {
            this.name = name;

            return this;
        }

        public SportMatch setSchedule(List<SportMatchSchedule> schedule) {
            this.schedule = Optional.of(schedule);

            return this;
        }

        private Optional<List<SportMatchSchedule>> schedule = Optional.empty();

        private Optional<List<SportMatchMedalRank>> medal_ranks = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        @Required
        private String name;

        @Required
        private Image cp;
    }

    /**
     * The whole payload is the required hotel list, with no optional parts. The list is kept as
     * given, including when it is empty.
     */
    @NamespaceName(name = "SmartHotels", namespace = "Template")
    public static class SmartHotels implements InstructionPayload {
        public SmartHotels(List<SmartHotel> hotels) {
            this.hotels = hotels;
        }

        public SmartHotels() {
        }

        @Required
        public List<SmartHotel> getHotels() {
            return hotels;
        }

        @Required
        public SmartHotels setHotels(List<SmartHotel> hotels) {
            this.hotels = hotels;

            return this;
        }

        @Required
        private List<SmartHotel> hotels;
    }

    /**
     * The wifi text is required and the icon is optional. The no-arg constructor leaves wifi null
     * until setWifi is called.
     */
    public static class SmartHotelWifi {
        public SmartHotelWifi() {
        }

        public SmartHotelWifi(String wifi) {
            this.wifi = wifi;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public String getWifi() {
            return wifi;
        }

        public SmartHotelWifi setIcon(Image icon) {
            this.icon = Optional.of(icon);

            return this;
        }

        @Required
        public SmartHotelWifi setWifi(String wifi) {
            this.wifi = wifi;

            return this;
        }

        private Optional<Image> icon = Optional.empty();

        @Required
        private String wifi;
    }

    /**
     * content is the only required field. wifi, icon and base_infos can each be present or absent
     * independently of the others.
     */
    public static class SmartHotelSummary {
        public SmartHotelSummary() {
        }

        public SmartHotelSummary(String content) {
            this.content = content;
        }

        public Optional<List<SmartHotelBaseInfo>> getBaseInfos() {
            return base_infos;
        }

        @Required
        public String getContent() {
            return content;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<SmartHotelWifi> getWifi() {
            return wifi;
        }

        public SmartHotelSummary setBaseInfos(List<SmartHotelBaseInfo> baseInfos) {
            this.base_infos = Optional.of(baseInfos);

            return this;
        }

        @Required
        public SmartHotelSummary setContent(String content) {
            this.content = content;

            return this;
        }

        public SmartHotelSummary setIcon(Image icon) {
            this.icon = Optional.of(icon);

            return this;
        }

        public SmartHotelSummary setWifi(SmartHotelWifi wifi) {
            this.wifi = Optional.of(wifi);

            return this;
        }

        private Optional<SmartHotelWifi> wifi = Optional.empty();

        private Optional<List<SmartHotelBaseInfo>> base_infos = Optional.empty();

        @Required
        private String content;

        private Optional<Image> icon = Optional.empty();
    }

    public enum SingleButtonStyleType {
        /**
         * default: 默认单按钮样式
         */
        @JsonEnumDefaultValue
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
     * 一次显示一个消息卡片的TYPE
     *
     */
    public enum ShowOneCardType {

        @JsonEnumDefaultValue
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

    /**
     * UNKNOWN takes -1, below the real trigger ids 0 to 2. Ids are fixed per constant, so
     * reordering the constants does not change getId().
     */
    public enum ScenarioTriggerType {
        @JsonEnumDefaultValue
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
     * Here the launcher is required and stored directly, unlike the optional Optional launcher on
     * Title and the other types.
     */
    public static class Button {
        @Required
        private String text;
        @Required
        private Launcher launcher;


        public Button(
                String text,
                Launcher launcher
        ) {
            this.text = text;
            this.launcher = launcher;
        }

        public Button(
        ) {
        }

        /**
         * @使用说明 按钮跳转 必填
         */
        @Required

        public Launcher getLauncher() {
            return launcher;
        }

        /**
         * @使用说明 按钮文字 必填
         */
        @Required

        public String getText() {
            return text;
        }

        /**
         * @使用说明 按钮跳转 必填
         */
        @Required
        public Button setLauncher(
                Launcher launcher
        ) {
            this.launcher = launcher;
            return this;
        }

        /**
         * @使用说明 按钮文字 必填
         */
        @Required
        public Button setText(
                String text
        ) {
            this.text = text;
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
         * Held as a raw ArrayNode rather than typed objects. Its entries are not inspected or
         * checked here.
         */
        @Required
        private ArrayNode instructions;

        /**
         * Takes instructions before name, the reverse of the field order. Both are required, and
         * nothing in this class checks either one for null.
         */
        public SceneGroup(ArrayNode instructions, String name) {
            this.instructions = instructions;
            this.name = name;
        }

        public SceneGroup() {

        }

        @Required
        public ArrayNode getInstructions() {
            return this.instructions;
        }

        @Required
        public SceneGroup setInstructions(ArrayNode instructions) {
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

    public static class AppVersion {
        @Required
        private int min;
        @Required
        private int latest;
        private Optional<String> version_name = Optional.empty();


        public AppVersion(
                int min,
                int latest
        ) {
            // Both numbers are stored as given. Nothing here checks that min is not above latest.
            this.min = min;
            this.latest = latest;
        }

        /**
         * With this constructor both version numbers stay at 0.
         */
        public AppVersion(
        ) {
        }

        /**
         * @使用说明 目标应用包对应的最新版本号 必填
         */
        @Required

        public int getLatest() {
            return latest;
        }

        /**
         * @使用说明 目标应用包对应的最低版本号 必填
         */
        @Required

        public int getMin() {
            return min;
        }


        public Optional<String> getVersionName() {
            return version_name;
        }

        /**
         * @使用说明 目标应用包对应的最新版本号 必填
         */
        @Required
        public AppVersion setLatest(
                int latest
        ) {
            this.latest = latest;
            return this;
        }

        /**
         * @使用说明 目标应用包对应的最低版本号 必填
         */
        @Required
        public AppVersion setMin(
                int min
        ) {
            this.min = min;
            return this;
        }


        public AppVersion setVersionName(
                String version_name
        ) {
            this.version_name = Optional.of(version_name);
            return this;
        }
    }

    public enum ResolveWordsType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        DETAILS(0),

        MORE_HOMOPHONES(1),

        TARGET(2);


        /**
         * id is a fixed number separate from the ordinal. DETAILS has ordinal 1 but id 0, and
         * UNKNOWN has ordinal 0 but id -1.
         */
        private int id;

        /**
         * return unique id for current enum
         */
        public int getId() {
            // Returns the number given in the constant's declaration. Reordering the constants
            // leaves it unchanged, but editing the argument changes it.
            return id;
        }


        ResolveWordsType(
                int id
        ) {
            this.id = id;
        }
    }

    public enum QuestionAnswerMediaType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        STATIC_PIC(0),

        DYNAMIC_PIC(1),

        VIDEO(2),

        GIF_VIDEO(3);


        private int id;

        /**
         * return unique id for current enum
         */
        public int getId() {
            // Same scheme as ResolveWordsType. GIF_VIDEO has ordinal 4 but id 3, and UNKNOWN has
            // ordinal 0 but id -1.
            return id;
        }


        QuestionAnswerMediaType(
                int id
        ) {
            this.id = id;
        }
    }

    public static class RichText {
        @Required
        private String text;
        private Optional<String> color = Optional.empty();
        private Optional<String> bg_color = Optional.empty();
        private Optional<String> html = Optional.empty();


        public RichText(
                String text
        ) {
            this.text = text;
        }

        public RichText(
        ) {
        }


        public Optional<String> getBgColor() {
            return bg_color;
        }


        public Optional<String> getColor() {
            return color;
        }


        public Optional<String> getHtml() {
            return html;
        }

        /**
         * Only text is required. color, bg_color and html are optional strings, and no format is
         * checked here.
         */
        @Required

        public String getText() {
            return text;
        }


        public RichText setBgColor(
                String bg_color
        ) {
            this.bg_color = Optional.of(bg_color);
            return this;
        }


        public RichText setColor(
                String color
        ) {
            this.color = Optional.of(color);
            return this;
        }


        public RichText setHtml(
                String html
        ) {
            this.html = Optional.of(html);
            return this;
        }

        @Required
        public RichText setText(
                String text
        ) {
            this.text = text;
            return this;
        }
    }

    /**
     * Instruction payload with no required fields. Both parts start empty, so a freshly built
     * instance carries neither an image nor a background stream.
     */
    @NamespaceName(
            name = "RichPicture",
            namespace = "Template"
    )
    public static class RichPicture implements InstructionPayload {
        private Optional<Image> image = Optional.empty();
        private Optional<AudioPlayer.Stream> bg_stream = Optional.empty();


        public Optional<AudioPlayer.Stream> getBgStream() {
            return bg_stream;
        }


        public Optional<Image> getImage() {
            return image;
        }


        public RichPicture setBgStream(
                AudioPlayer.Stream bg_stream
        ) {
            this.bg_stream = Optional.of(bg_stream);
            return this;
        }


        public RichPicture setImage(
                Image image
        ) {
            this.image = Optional.of(image);
            return this;
        }
    }

    @NamespaceName(
            name = "RestrictDriving",
            namespace = "Template"
    )
    public static class RestrictDriving implements InstructionPayload {
        /**
         * date is a plain string with no format enforced here, and it is independent of week_day.
         */
        private Optional<String> date = Optional.empty();
        private Optional<Common.Weekday> week_day = Optional.empty();
        @Required
        private String description;
        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private List<Integer> numbers;
        private Optional<Image> skill_icon = Optional.empty();


        public RestrictDriving(
                String description,
                List<Integer> numbers
        ) {
            this.description = description;
            // The numbers list is kept by reference, like the other list fields in this file.
            this.numbers = numbers;
        }

        public RestrictDriving(
        ) {
        }


        public Optional<String> getDate() {
            return date;
        }

        /**
         * @使用说明 描述 必填
         */
        @Required

        public String getDescription() {
            return description;
        }


        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * @使用说明 尾号数字 必填
         */
        @Required

        public List<Integer> getNumbers() {
            return numbers;
        }


        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }


        public Optional<Common.Weekday> getWeekDay() {
            return week_day;
        }


        public RestrictDriving setDate(
                String date
        ) {
            this.date = Optional.of(date);
            return this;
        }

        /**
         * @使用说明 描述 必填
         */
        @Required
        public RestrictDriving setDescription(
                String description
        ) {
            this.description = description;
            return this;
        }


        public RestrictDriving setLauncher(
                Launcher launcher
        ) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * @使用说明 尾号数字 必填
         */
        @Required
        public RestrictDriving setNumbers(
                List<Integer> numbers
        ) {
            this.numbers = numbers;
            return this;
        }


        public RestrictDriving setSkillIcon(
                Image skill_icon
        ) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }


        public RestrictDriving setWeekDay(
                Common.Weekday week_day
        ) {
            this.week_day = Optional.of(week_day);
            return this;
        }
    }

    @NamespaceName(
            name = "ResolveWords",
            namespace = "Template"
    )
    public static class ResolveWords implements EventPayload {
        /**
         * Event payload rather than an instruction payload. Only words is required, and id, type
         * and property start empty.
         */
        private Optional<String> id = Optional.empty();
        private Optional<ResolveWordsType> type = Optional.empty();
        private Optional<String> property = Optional.empty();
        @Required
        private String words;


        public ResolveWords(
                String words
        ) {
            this.words = words;
        }

        public ResolveWords(
        ) {
        }


        public Optional<String> getId() {
            return id;
        }


        public Optional<String> getProperty() {
            return property;
        }


        public Optional<ResolveWordsType> getType() {
            return type;
        }

        /**
         * @使用说明 解析词语 必填
         */
        @Required

        public String getWords() {
            return words;
        }


        public ResolveWords setId(
                String id
        ) {
            this.id = Optional.of(id);
            return this;
        }


        public ResolveWords setProperty(
                String property
        ) {
            this.property = Optional.of(property);
            return this;
        }


        public ResolveWords setType(
                ResolveWordsType type
        ) {
            // The value is stored unchanged, and UNKNOWN is accepted like any other constant.
            this.type = Optional.of(type);
            return this;
        }

        /**
         * @使用说明 解析词语 必填
         */
        @Required
        public ResolveWords setWords(
                String words
        ) {
            this.words = words;
            return this;
        }
    }

    @NamespaceName(
            name = "RepeatQuery",
            namespace = "Template"
    )
    public static class RepeatQuery implements InstructionPayload {
        @Required
        private String query;
        @Required
        private String message;
        private Optional<String> reason = Optional.empty();

        /**
         * query and message are both required, and reason stays empty unless set.
         */
        public RepeatQuery(
                String query,
                String message
        ) {
            this.query = query;
            this.message = message;
        }

        public RepeatQuery(
        ) {
        }

        /**
         * @使用说明 助手提示 必填
         */
        @Required

        public String getMessage() {
            return message;
        }

        /**
         * @使用说明 输入文本 必填
         */
        @Required

        public String getQuery() {
            return query;
        }


        public Optional<String> getReason() {
            return reason;
        }

        /**
         * @使用说明 助手提示 必填
         */
        @Required
        public RepeatQuery setMessage(
                String message
        ) {
            this.message = message;
            return this;
        }

        /**
         * @使用说明 输入文本 必填
         */
        @Required
        public RepeatQuery setQuery(
                String query
        ) {
            this.query = query;
            return this;
        }


        public RepeatQuery setReason(
                String reason
        ) {
            this.reason = Optional.of(reason);
            return this;
        }
    }

    /**
     * pkg_name, size and version are required. With the no-argument constructor, size is 0 and
     * version is null.
     */
    public static class QuickAppLaunchInfo {
        @Required
        private String pkg_name;
        private Optional<ObjectNode> params = Optional.empty();
        @Required
        private int size;
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<Task> task = Optional.empty();
        @Required
        private AppVersion version;


        public QuickAppLaunchInfo(
                String pkg_name,
                int size,
                AppVersion version
        ) {
            this.pkg_name = pkg_name;
            // size is stored as given with no range check.
            this.size = size;
            this.version = version;
        }

        public QuickAppLaunchInfo(
        ) {
        }


        public Optional<CustomBackground> getBackground() {
            return background;
        }


        public Optional<ObjectNode> getParams() {
            return params;
        }

        /**
         * @使用说明 目标应用包名 必填
         */
        @Required

        public String getPkgName() {
            return pkg_name;
        }

        /**
         * @使用说明 目标应用包的大小 必填
         */
        @Required

        public int getSize() {
            return size;
        }


        public Optional<Task> getTask() {
            return task;
        }

        @Required

        public AppVersion getVersion() {
            return version;
        }


        public QuickAppLaunchInfo setBackground(
                CustomBackground background
        ) {
            this.background = Optional.of(background);
            return this;
        }


        public QuickAppLaunchInfo setParams(
                ObjectNode params
        ) {
            this.params = Optional.of(params);
            return this;
        }

        /**
         * @使用说明 目标应用包名 必填
         */
        @Required
        public QuickAppLaunchInfo setPkgName(
                String pkg_name
        ) {
            this.pkg_name = pkg_name;
            return this;
        }

        /**
         * @使用说明 目标应用包的大小 必填
         */
        @Required
        public QuickAppLaunchInfo setSize(
                int size
        ) {
            this.size = size;
            return this;
        }


        public QuickAppLaunchInfo setTask(
                Task task
        ) {
            this.task = Optional.of(task);
            return this;
        }

        @Required
        public QuickAppLaunchInfo setVersion(
                AppVersion version
        ) {
            this.version = version;
            return this;
        }
    }

    public static class QuestionAnswerVideoInfo {
        @Required
        private Image cover;
        @Required
        private String url;
        private Optional<String> md5 = Optional.empty();
        private Optional<Integer> duration_in_ms = Optional.empty();
        private Optional<Image> pause_icon = Optional.empty();
        private Optional<Title> title = Optional.empty();


        public QuestionAnswerVideoInfo(
                Image cover,
                String url
        ) {
            this.cover = cover;
            this.url = url;
        }

        public QuestionAnswerVideoInfo(
        ) {
        }

        /**
         * @使用说明 视频封面 必填
         */
        @Required

        public Image getCover() {
            return cover;
        }


        public Optional<Integer> getDurationInMs() {
            return duration_in_ms;
        }


        public Optional<String> getMd5() {
            return md5;
        }


        public Optional<Image> getPauseIcon() {
            return pause_icon;
        }


        public Optional<Title> getTitle() {
            return title;
        }

        /**
         * @使用说明 视频URL 必填
         */
        @Required

        public String getUrl() {
            return url;
        }

        /**
         * @使用说明 视频封面 必填
         */
        @Required
        public QuestionAnswerVideoInfo setCover(
                Image cover
        ) {
            this.cover = cover;
            return this;
        }


        public QuestionAnswerVideoInfo setDurationInMs(
                int duration_in_ms
        ) {
            // The int is boxed into an Integer. The field stays empty until this is called, so "no
            // duration" is a different state from a duration of 0.
            this.duration_in_ms = Optional.of(duration_in_ms);
            return this;
        }


        public QuestionAnswerVideoInfo setMd5(
                String md5
        ) {
            this.md5 = Optional.of(md5);
            return this;
        }


        public QuestionAnswerVideoInfo setPauseIcon(
                Image pause_icon
        ) {
            this.pause_icon = Optional.of(pause_icon);
            return this;
        }


        public QuestionAnswerVideoInfo setTitle(
                Title title
        ) {
            this.title = Optional.of(title);
            return this;
        }

        /**
         * @使用说明 视频URL 必填
         */
        @Required
        public QuestionAnswerVideoInfo setUrl(
                String url
        ) {
            this.url = url;
            return this;
        }
    }

    @NamespaceName(
            name = "QuestionAnswer",
            namespace = "Template"
    )
    public static class QuestionAnswer implements InstructionPayload {
        @Required
        private Title title;
        @Required
        private String text;
        private Optional<Image> image = Optional.empty();
        /**
         * media_type is required but has no default. An instance made with the no-argument
         * constructor holds null here, not UNKNOWN.
         */
        @Required
        private QuestionAnswerMediaType media_type;
        /**
         * Nothing in this class ties media_type to whether video_info or image is present.
         */
        private Optional<QuestionAnswerVideoInfo> video_info = Optional.empty();
        private Optional<String> tips = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<Button> button = Optional.empty();
        private Optional<String> device_name = Optional.empty();


        /**
         * The third parameter is named mediaType but is stored in media_type, the same field the
         * setter writes.
         */
        public QuestionAnswer(
                Title title,
                String text,
                QuestionAnswerMediaType mediaType
        ) {
            this.title = title;
            this.text = text;
            this.media_type = mediaType;
        }

        public QuestionAnswer(
        ) {
        }


        public Optional<Button> getButton() {
            return button;
        }


        public Optional<String> getDeviceName() {
            return device_name;
        }


        public Optional<DisplayCommon> getDisplay() {
            return display;
        }


        public Optional<Image> getImage() {
            return image;
        }


        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * @使用说明 媒体类型 必填
         */
        @Required

        public QuestionAnswerMediaType getMediaType() {
            return media_type;
        }


        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * @使用说明 文本回答内容 必填
         */
        @Required

        public String getText() {
            return text;
        }


        public Optional<String> getTips() {
            return tips;
        }

        /**
         * @使用说明 标题 必填
         */
        @Required

        public Title getTitle() {
            return title;
        }


        public Optional<QuestionAnswerVideoInfo> getVideoInfo() {
            return video_info;
        }


        public QuestionAnswer setButton(
                Button button
        ) {
            this.button = Optional.of(button);
            return this;
        }


        public QuestionAnswer setDeviceName(
                String device_name
        ) {
            this.device_name = Optional.of(device_name);
            return this;
        }


        public QuestionAnswer setDisplay(
                DisplayCommon display
        ) {
            this.display = Optional.of(display);
            return this;
        }


        public QuestionAnswer setImage(
                Image image
        ) {
            this.image = Optional.of(image);
            return this;
        }


        public QuestionAnswer setLauncher(
                Launcher launcher
        ) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * @使用说明 媒体类型 必填
         */
        @Required
        public QuestionAnswer setMediaType(
                QuestionAnswerMediaType media_type
        ) {
            this.media_type = media_type;
            return this;
        }


        public QuestionAnswer setSkillIcon(
                Image skill_icon
        ) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        /**
         * @使用说明 文本回答内容 必填
         */
        @Required
        public QuestionAnswer setText(
                String text
        ) {
            this.text = text;
            return this;
        }


        public QuestionAnswer setTips(
                String tips
        ) {
            this.tips = Optional.of(tips);
            return this;
        }

        /**
         * @使用说明 标题 必填
         */
        @Required
        public QuestionAnswer setTitle(
                Title title
        ) {
            this.title = title;
            return this;
        }


        public QuestionAnswer setVideoInfo(
                QuestionAnswerVideoInfo video_info
        ) {
            this.video_info = Optional.of(video_info);
            return this;
        }
    }

    @NamespaceName(
            name = "Query",
            namespace = "Template"
    )
    public static class Query implements InstructionPayload {
        @Required
        private String text;


        public Query(
                String text
        ) {
            this.text = text;
        }

        public Query(
        ) {
        }

        /**
         * @使用说明 引导信息 必填
         */
        @Required

        public String getText() {
            return text;
        }

        /**
         * @使用说明 引导信息 必填
         */
        @Required
        public Query setText(
                String text
        ) {
            this.text = text;
            return this;
        }
    }

    /**
     * type and paragraphs are required, while head and tail stay empty unless set.
     */
    public static class QabotParagraphs {
        @Required
        private QabotParagraphType type;
        private Optional<String> head = Optional.empty();
        @Required
        private List<QabotParagraph> paragraphs;
        private Optional<String> tail = Optional.empty();


        public QabotParagraphs(
                QabotParagraphType type,
                List<QabotParagraph> paragraphs
        ) {
            this.type = type;
            // The paragraphs list is kept by reference, not copied.
            this.paragraphs = paragraphs;
        }

        public QabotParagraphs(
        ) {
        }


        public Optional<String> getHead() {
            return head;
        }

        /**
         * @使用说明 详细描述 必填
         */
        @Required

        public List<QabotParagraph> getParagraphs() {
            return paragraphs;
        }


        public Optional<String> getTail() {
            return tail;
        }

        /**
         * @使用说明 大类型 必填
         */
        @Required

        public QabotParagraphType getType() {
            return type;
        }


        public QabotParagraphs setHead(
                String head
        ) {
            this.head = Optional.of(head);
            return this;
        }

        /**
         * @使用说明 详细描述 必填
         */
        @Required
        public QabotParagraphs setParagraphs(
                List<QabotParagraph> paragraphs
        ) {
            this.paragraphs = paragraphs;
            return this;
        }


        public QabotParagraphs setTail(
                String tail
        ) {
            this.tail = Optional.of(tail);
            return this;
        }

        /**
         * @使用说明 大类型 必填
         */
        @Required
        public QabotParagraphs setType(
                QabotParagraphType type
        ) {
            this.type = type;
            return this;
        }
    }

    public static class QabotParagraph {
        private Optional<Image> image = Optional.empty();
        @Required
        private List<String> content;
        @Required
        private Title title;


        public QabotParagraph(
                Title title,
                List<String> content
        ) {
            this.title = title;
            this.content = content;
        }

        public QabotParagraph(
        ) {
        }

        /**
         * @使用说明 详细内容 必填
         */
        @Required

        public List<String> getContent() {
            return content;
        }


        public Optional<Image> getImage() {
            return image;
        }

        /**
         * @使用说明 小标题 必填
         */
        @Required

        public Title getTitle() {
            return title;
        }

        /**
         * @使用说明 详细内容 必填
         */
        @Required
        public QabotParagraph setContent(
                List<String> content
        ) {
            this.content = content;
            return this;
        }


        public QabotParagraph setImage(
                Image image
        ) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * @使用说明 小标题 必填
         */
        @Required
        public QabotParagraph setTitle(
                Title title
        ) {
            this.title = title;
            return this;
        }
    }

    @NamespaceName(
            name = "QabotLists",
            namespace = "Template"
    )
    public static class QabotLists implements InstructionPayload {
        @Required
        private Title title;
        @Required
        private List<ListsItem> items;
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Integer> max_row_num = Optional.empty();


        public QabotLists(
                Title title,
                List<ListsItem> items
        ) {
            this.title = title;
            this.items = items;
        }

        public QabotLists(
        ) {
        }


        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * @使用说明 表格列表所有条目 必填
         */
        @Required

        public List<ListsItem> getItems() {
            return items;
        }


        public Optional<Launcher> getLauncher() {
            return launcher;
        }


        public Optional<Integer> getMaxRowNum() {
            return max_row_num;
        }


        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * @使用说明 列表整体标题 必填
         */
        @Required

        public Title getTitle() {
            return title;
        }


        public QabotLists setDisplay(
                DisplayCommon display
        ) {
            this.display = Optional.of(display);
            return this;
        }

        /**
         * @使用说明 表格列表所有条目 必填
         */
        @Required
        public QabotLists setItems(
                List<ListsItem> items
        ) {
            this.items = items;
            return this;
        }


        public QabotLists setLauncher(
                Launcher launcher
        ) {
            this.launcher = Optional.of(launcher);
            return this;
        }


        public QabotLists setMaxRowNum(
                int max_row_num
        ) {
            // As with the video duration, an unset max_row_num is empty and is distinct from a
            // value of 0.
            this.max_row_num = Optional.of(max_row_num);
            return this;
        }


        public QabotLists setSkillIcon(
                Image skill_icon
        ) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        /**
         * @使用说明 列表整体标题 必填
         */
        @Required
        public QabotLists setTitle(
                Title title
        ) {
            this.title = title;
            return this;
        }
    }

    @NamespaceName(
            name = "Qabot",
            namespace = "Template"
    )
    public static class Qabot implements InstructionPayload {
        /**
         * type and title are the only required fields. All content sections are optional, and this
         * class does not link any of them to type.
         */
        @Required
        private QabotType type;
        @Required
        private Title title;
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<VideoSnapshot> videoSnapshot = Optional.empty();
        private Optional<List<AbstractItem>> abstracts = Optional.empty();
        private Optional<QabotParagraphs> paragraphs = Optional.empty();
        private Optional<ClickAlbum> images = Optional.empty();
        private Optional<String> text = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<QabotImageType> image_type = Optional.empty();


        public Qabot(
                QabotType type,
                Title title
        ) {
            this.type = type;
            this.title = title;
        }

        public Qabot(
        ) {
        }


        public Optional<List<AbstractItem>> getAbstracts() {
            return abstracts;
        }


        public Optional<DisplayCommon> getDisplay() {
            return display;
        }


        public Optional<QabotImageType> getImageType() {
            return image_type;
        }


        public Optional<ClickAlbum> getImages() {
            return images;
        }


        public Optional<Launcher> getLauncher() {
            return launcher;
        }


        public Optional<QabotParagraphs> getParagraphs() {
            return paragraphs;
        }


        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }


        public Optional<String> getText() {
            return text;
        }

        /**
         * @使用说明 包含在QABOT面板头中的title 必填
         */
        @Required

        public Title getTitle() {
            return title;
        }

        /**
         * @使用说明 支持多种类型的面板 必填
         */
        @Required

        public QabotType getType() {
            return type;
        }


        public Optional<VideoSnapshot> getVideoSnapshot() {
            return videoSnapshot;
        }


        public Qabot setAbstracts(
                List<AbstractItem> abstracts
        ) {
            // The list itself is wrapped, so the Optional holds the caller's list reference
            // rather than a copy.
            this.abstracts = Optional.of(abstracts);
            return this;
        }


        public Qabot setDisplay(
                DisplayCommon display
        ) {
            this.display = Optional.of(display);
            return this;
        }


        public Qabot setImageType(
                QabotImageType image_type
        ) {
            this.image_type = Optional.of(image_type);
            return this;
        }


        public Qabot setImages(
                ClickAlbum images
        ) {
            this.images = Optional.of(images);
            return this;
        }


        public Qabot setLauncher(
                Launcher launcher
        ) {
            this.launcher = Optional.of(launcher);
            return this;
        }


        public Qabot setParagraphs(
                QabotParagraphs paragraphs
        ) {
            this.paragraphs = Optional.of(paragraphs);
            return this;
        }


        public Qabot setSkillIcon(
                Image skill_icon
        ) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }


        public Qabot setText(
                String text
        ) {
            this.text = Optional.of(text);
            return this;
        }

        /**
         * @使用说明 包含在QABOT面板头中的title 必填
         */
        @Required
        public Qabot setTitle(
                Title title
        ) {
            this.title = title;
            return this;
        }

        /**
         * @使用说明 支持多种类型的面板 必填
         */
        @Required
        public Qabot setType(
                QabotType type
        ) {
            this.type = type;
            return this;
        }


        public Qabot setVideoSnapshot(
                VideoSnapshot videoSnapshot
        ) {
            this.videoSnapshot = Optional.of(videoSnapshot);
            return this;
        }
    }

    /**
     * Names the source of a play item, with an optional logo.
     */
    public static class PlayInfoItemProvider {
        /**
         * Starts empty. setLogo wraps the given image, and no method here returns it to empty.
         */
        private Optional<Image> logo = Optional.empty();
        /**
         * @brief 内容提供方名称
         */
        @Required
        private String name;

        public PlayInfoItemProvider(String name) {
            this.name = name;
        }

        /**
         * Leaves name null until setName is called. Nothing here checks it before use.
         */
        public PlayInfoItemProvider() {
        }

        public Optional<Image> getLogo() {
            return logo;
        }

        @Required
        public String getName() {
            return name;
        }

        public PlayInfoItemProvider setLogo(Image logo) {
            this.logo = Optional.of(logo);
            return this;
        }

        @Required
        public PlayInfoItemProvider setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * One playable entry in a PlayInfo list. audio_id, controls and title are required. Every
     * other member may stay empty.
     */
    public static class PlayInfoItem {
        /**
         * Holds a length in milliseconds as a boxed Integer. The int setter caps it at 2147483647
         * ms, which is about 596 hours or 24.8 days. A negative value is stored as given.
         */
        private Optional<Integer> duration_in_ms = Optional.empty();
        private Optional<Image> cover = Optional.empty();
        private Optional<PlayInfoItemProvider> provider = Optional.empty();
        private Optional<String> text = Optional.empty();
        private Optional<Common.AudioType> audio_type = Optional.empty();
        private Optional<String> lyric_uri = Optional.empty();
        /**
         * Marked deprecated. Nothing here keeps it consistent with mv_stream, and both may be set
         * on the same item at once.
         */
        @Deprecated
        private Optional<String> mv_id = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * @brief MV 的播放流
         */
        private Optional<AudioPlayer.Stream> mv_stream = Optional.empty();
        /**
         * @brief 是否会员专享
         */
        private Optional<Boolean> is_vip = Optional.empty();
        /**
         * @brief 是否付费
         */
        private Optional<Boolean> payment = Optional.empty();
        /**
         * @brief 歌曲 ID
         */
        @Required
        private String audio_id;
        @Required
        private List<String> controls;
        @Required
        private Title title;

        /**
         * Stores the given list itself, not a copy. Later changes the caller makes to that list
         * show through getControls. A null or empty list is not rejected here.
         */
        public PlayInfoItem(String audio_id, List<String> controls, Title title) {
            this.audio_id = audio_id;
            this.controls = controls;
            this.title = title;
        }

        public PlayInfoItem() {
        }

        @Required
        public String getAudioId() {
            return audio_id;
        }

        public Optional<Common.AudioType> getAudioType() {
            return audio_type;
        }

        @Required
        public List<String> getControls() {
            return controls;
        }

        public Optional<Image> getCover() {
            return cover;
        }

        public Optional<Integer> getDurationInMs() {
            return duration_in_ms;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getLyricUri() {
            return lyric_uri;
        }

        @Deprecated
        public Optional<String> getMvId() {
            return mv_id;
        }

        public Optional<AudioPlayer.Stream> getMvStream() {
            return mv_stream;
        }

        public Optional<PlayInfoItemProvider> getProvider() {
            return provider;
        }

        public Optional<String> getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        /**
         * Returns the holder, not a boolean. An empty holder means the flag was never set, which
         * is not the same as a stored false. isVip works the same way.
         */
        public Optional<Boolean> isPayment() {
            return payment;
        }

        public Optional<Boolean> isVip() {
            return is_vip;
        }

        @Required
        public PlayInfoItem setAudioId(String audioId) {
            this.audio_id = audioId;
            return this;
        }

        public PlayInfoItem setAudioType(Common.AudioType audioType) {
            this.audio_type = Optional.of(audioType);
            return this;
        }

        @Required
        public PlayInfoItem setControls(List<String> controls) {
            this.controls = controls;
            return this;
        }

        public PlayInfoItem setCover(Image cover) {
            this.cover = Optional.of(cover);
            return this;
        }

        /**
         * The int is boxed into the holder, so a later call replaces the earlier value.
         */
        public PlayInfoItem setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.of(durationInMs);
            return this;
        }

        public PlayInfoItem setIsVip(boolean isVip) {
            this.is_vip = Optional.of(isVip);
            return this;
        }

        public PlayInfoItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public PlayInfoItem setLyricUri(String lyricUri) {
            this.lyric_uri = Optional.of(lyricUri);
            return this;
        }

        @Deprecated
        public PlayInfoItem setMvId(String mvId) {
            this.mv_id = Optional.of(mvId);
            return this;
        }

        public PlayInfoItem setMvStream(AudioPlayer.Stream mvStream) {
            this.mv_stream = Optional.of(mvStream);
            return this;
        }

        public PlayInfoItem setPayment(boolean payment) {
            this.payment = Optional.of(payment);
            return this;
        }

        public PlayInfoItem setProvider(PlayInfoItemProvider provider) {
            this.provider = Optional.of(provider);
            return this;
        }

        public PlayInfoItem setText(String text) {
            this.text = Optional.of(text);
            return this;
        }

        @Required
        public PlayInfoItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    @NamespaceName(name = "PlayInfo", namespace = "Template")
    public static class PlayInfo implements InstructionPayload {
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<DisplayControl> display_control = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<PlayInfoItemDisplayType> display_type = Optional.empty();
        private Optional<AudioPlayer.PlayBehavior> play_behavior = Optional.empty();
        private Optional<PlayInfoType> type = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<String> cp = Optional.empty();
        /**
         * @brief 播放资源的列表
         */
        @Required
        private List<PlayInfoItem> items;

        /**
         * Stores items as given. An empty or null list is not rejected here.
         */
        public PlayInfo(List<PlayInfoItem> items) {
            this.items = items;
        }

        /**
         * Leaves items null. setItems has to be called before getItems can be relied on, because
         * no check here guards a missing list.
         */
        public PlayInfo() {
        }

       public Optional<CustomBackground> getBackground() {
            return background;
        }

       public Optional<String> getCp() {
            return cp;
        }

       public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<DisplayControl> getDisplayControl() {
            return display_control;
        }

        public Optional<PlayInfoItemDisplayType> getDisplayType() {
            return display_type;
        }

        @Required
        public List<PlayInfoItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<AudioPlayer.PlayBehavior> getPlayBehavior() {
            return play_behavior;
        }

       public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

       public Optional<PlayInfoType> getType() {
            return type;
        }

       /**
        * Each call replaces the held value with a new holder. No method on this type can put an
        * optional member back to empty once it has been set.
        */
       public PlayInfo setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

       public PlayInfo setCp(String cp) {
            this.cp = Optional.of(cp);
            return this;
        }

       public PlayInfo setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public PlayInfo setDisplayControl(DisplayControl displayControl) {
            this.display_control = Optional.of(displayControl);
            return this;
        }

        public PlayInfo setDisplayType(PlayInfoItemDisplayType displayType) {
            this.display_type = Optional.of(displayType);
            return this;
        }

        @Required
        public PlayInfo setItems(List<PlayInfoItem> items) {
            this.items = items;
            return this;
        }

        public PlayInfo setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public PlayInfo setPlayBehavior(AudioPlayer.PlayBehavior playBehavior) {
            this.play_behavior = Optional.of(playBehavior);
            return this;
        }

       public PlayInfo setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }

        public PlayInfo setType(PlayInfoType type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    /**
     * Payload for one person. Name and description are required; avatar, meta entries and display
     * settings are optional.
     */
    @NamespaceName(name = "Person", namespace = "Template")
    static public class Person implements InstructionPayload {
        private Optional<Image> avatar = Optional.empty();
        private Optional<List<PersonMeta>> metas = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        /**
         * @brief 人物名称
         */
        @Required
        private String name;
        /**
         * @brief 人物简介
         */
        @Required
        private String desc;

        public Person(String name, String desc) {
            this.name = name;
            this.desc = desc;
        }

        public Person() {
        }

       public Optional<Image> getAvatar() {
            return avatar;
        }

        @Required
        public String getDesc() {
            return desc;
        }

       public Optional<DisplayCommon> getDisplay() {
            return display;
        }

       public Optional<List<PersonMeta>> getMetas() {
            return metas;
        }

        @Required
        public String getName() {
            return name;
        }

       public Person setAvatar(Image avatar) {
            this.avatar = Optional.of(avatar);
            return this;
        }

        @Required
        public Person setDesc(String desc) {
            this.desc = desc;
            return this;
        }

       public Person setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

       /**
        * The list goes into the holder by reference, so edits made to it afterward change the held
        * metas. An empty list still makes the holder present, which differs from never calling
        * this setter.
        */
       public Person setMetas(List<PersonMeta> metas) {
            this.metas = Optional.of(metas);
            return this;
        }

        @Required
        public Person setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * A single key and value shown for a person. Both parts are required strings. Duplicate keys
     * within one metas list are not checked here, so each entry is kept as added.
     */
    public static class PersonMeta {
        @Required
        private String meta_key;
        @Required
        private String meta_value;

        public PersonMeta(String meta_key, String meta_value) {
            this.meta_key = meta_key;
            this.meta_value = meta_value;
        }

        public PersonMeta() {
        }

        @Required
        public String getMetaKey() {
            return meta_key;
        }

        @Required
        public String getMetaValue() {
            return meta_value;
        }

        @Required
        public PersonMeta setMetaKey(String metaKey) {
            this.meta_key = metaKey;
            return this;
        }

        @Required
        public PersonMeta setMetaValue(String metaValue) {
            this.meta_value = metaValue;
            return this;
        }
    }

    /**
     * Wraps one Cineaste as a payload. The no-arg constructor leaves it null.
     */
    @NamespaceName(name = "PersonDetail", namespace = "Template")
    public static class PersonDetail implements InstructionPayload {
        @Required
        private Cineaste cineaste;

        public PersonDetail(Cineaste cineaste) {
            this.cineaste = cineaste;
        }

        public PersonDetail() {
        }

        @Required
        public Cineaste getCineaste() {
            return cineaste;
        }

        @Required
        public PersonDetail setCineaste(Cineaste cineaste) {
            this.cineaste = cineaste;
            return this;
        }
    }

    /**
     * Offers a list of candidates to pick from, together with a hit count.
     */
    @NamespaceName(name = "PersonDisambiguation", namespace = "Template")
    public static class PersonDisambiguation implements InstructionPayload {
        /**
         * This count is an int, while PersonSearchList keeps its count as a long. Counts above
         * 2147483647 fit only in the long. Nothing here keeps hits equal to candidates.size(), so
         * each must be set on its own.
         */
        @Required
        private int hits;
        /**
         * @brief 待选择的演职员列表
         */
        @Required
        private List<CineasteWithTag> candidates;

        public PersonDisambiguation(int hits, List<CineasteWithTag> candidates) {
            this.hits = hits;
            this.candidates = candidates;
        }

        public PersonDisambiguation() {
        }

        @Required
        public List<CineasteWithTag> getCandidates() {
            return candidates;
        }

        @Required
        public int getHits() {
            return hits;
        }

        @Required
        public PersonDisambiguation setCandidates(List<CineasteWithTag> candidates) {
            this.candidates = candidates;
            return this;
        }

        @Required
        public PersonDisambiguation setHits(int hits) {
            this.hits = hits;
            return this;
        }
    }

    /**
     * Search result payload with a hit level, a total hit count and the listed cineastes. The
     * count may be larger than the list, since nothing ties them.
     */
    @NamespaceName(name = "PersonSearchList", namespace = "Template")
    public static class PersonSearchList implements InstructionPayload {
        @Required
        private SearchHitLevel hit_level;
        /**
         * As a primitive long, an unset count reads 0, the same as a search that found nothing.
         */
        @Required
        private long hits;
        /**
         * @brief 候选人列表
         */
        @Required
        private List<Cineaste> cineastes;

        public PersonSearchList(SearchHitLevel hit_level, long hits, List<Cineaste> cineastes) {
            this.hit_level = hit_level;
            this.hits = hits;
            this.cineastes = cineastes;
        }

        public PersonSearchList() {
        }

        @Required
        public List<Cineaste> getCineastes() {
            return cineastes;
        }

        @Required
        public SearchHitLevel getHitLevel() {
            return hit_level;
        }

        @Required
        public long getHits() {
            return hits;
        }

        @Required
        public PersonSearchList setCineastes(List<Cineaste> cineastes) {
            this.cineastes = cineastes;
            return this;
        }

        @Required
        public PersonSearchList setHitLevel(SearchHitLevel hitLevel) {
            this.hit_level = hitLevel;
            return this;
        }

        @Required
        public PersonSearchList setHits(long hits) {
            this.hits = hits;
            return this;
        }
    }

    /**
     * Speech card payload. Unlike PlayInfo, skill_icon is required here rather than optional.
     */
    @NamespaceName(name = "PlayTTS", namespace = "Template")
    public static class PlayTTS implements InstructionPayload {
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        @Required
        private List<PlayTTSItem> items;
        @Required
        private Image skill_icon;

        public PlayTTS() {
        }

        /**
         * Takes the items first and then the skill icon. The no-arg constructor leaves both null.
         */
        public PlayTTS(List<PlayTTSItem> items, Image skillIcon) {
            this.items = items;
            this.skill_icon = skillIcon;
        }

       public Optional<CustomBackground> getBackground() {
            return background;
        }

       public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<PlayTTSItem> getItems() {
            return items;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

       public PlayTTS setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

       public PlayTTS setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public PlayTTS setItems(List<PlayTTSItem> items) {
            this.items = items;
            return this;
        }

        @Required
        public PlayTTS setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }
    }

    /**
     * One album-level entry inside PlayTTS. Only album_id is required. Title, summary, cover and
     * texts may all stay empty.
     */
    public static class PlayTTSItem {
        private Optional<Title> title = Optional.empty();
        private Optional<String> summary = Optional.empty();
        private Optional<Image> cover = Optional.empty();
        private Optional<List<TTSTextItem>> texts = Optional.empty();
        @Required
        private String album_id;

        public PlayTTSItem() {
        }

        public PlayTTSItem(String album_id) {
            this.album_id = album_id;
        }

        @Required
        public String getAlbumId() {
            return album_id;
        }

        public Optional<Image> getCover() {
            return cover;
        }

        public Optional<String> getSummary() {
            return summary;
        }

        public Optional<List<TTSTextItem>> getTexts() {
            return texts;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        @Required
        public PlayTTSItem setAlbumId(String album_id) {
            this.album_id = album_id;
            return this;
        }

        public PlayTTSItem setCover(Image cover) {
            this.cover = Optional.of(cover);
            return this;
        }

        public PlayTTSItem setSummary(String summary) {
            this.summary = Optional.of(summary);
            return this;
        }

        public PlayTTSItem setTexts(List<TTSTextItem> texts) {
            this.texts = Optional.of(texts);
            return this;
        }

        public PlayTTSItem setTitle(Title title) {
            this.title = Optional.of(title);
            return this;
        }
    }

    /**
     * Payload for a player's record. Player, stat data and skill icon are required. Recent match,
     * background and display are optional.
     */
    @NamespaceName(name = "PlayerRecord", namespace = "Template")
    public static class PlayerRecord implements InstructionPayload {
        private Optional<MatchSchedule> recent_match = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        @Required
        private Player player;
        @Required
        private List<Common.PropItem> data;
        @Required
        private Image skill_icon;

        /**
         * Stores the data list by reference, so the caller's later edits to it show through
         * getData.
         */
        public PlayerRecord(Player player, List<Common.PropItem> data, Image skillIcon) {
            this.player = player;
            this.data = data;
            this.skill_icon = skillIcon;
        }

        public PlayerRecord() {
        }

       public Optional<CustomBackground> getBackground() {
            return background;
        }

        @Required
        public List<Common.PropItem> getData() {
            return data;
        }

       public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public Player getPlayer() {
            return player;
        }

       public Optional<MatchSchedule> getRecentMatch() {
            return recent_match;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

       public PlayerRecord setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        @Required
        public PlayerRecord setData(List<Common.PropItem> data) {
            this.data = data;
            return this;
        }

       public PlayerRecord setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public PlayerRecord setPlayer(Player player) {
            this.player = player;
            return this;
        }

       public PlayerRecord setRecentMatch(MatchSchedule recentMatch) {
            this.recent_match = Optional.of(recentMatch);
            return this;
        }

        @Required
        public PlayerRecord setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }
    }

    /**
     * A player shown in a record. Only the name is required. Introduction, photo and launcher are
     * optional.
     */
    public static class Player {
        private Optional<String> introduction = Optional.empty();
        private Optional<Image> photo = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private String name;

        public Player() {
        }

        public Player(String name) {
            this.name = name;
        }

        public Optional<String> getIntroduction() {
            return introduction;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<Image> getPhoto() {
            return photo;
        }

        public Player setIntroduction(String introduction) {
            this.introduction = Optional.of(introduction);
            return this;
        }

        public Player setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Player setName(String name) {
            this.name = name;
            return this;
        }

        public Player setPhoto(Image photo) {
            this.photo = Optional.of(photo);
            return this;
        }
    }

    /**
     * Outcome rates for a match. home_win and away_win are required doubles that read 0.0 until
     * set. draw stays empty unless setDraw is called. Nothing here checks the range of any rate or
     * that they add up to a total.
     */
    public static class PredictRate {
        /**
         * @brief 平局
         */
        private Optional<Double> draw = Optional.empty();
        /**
         * @brief 主队胜率
         */
        @Required
        private double home_win;
        /**
         * @brief 客队胜率
         */
        @Required
        private double away_win;

        public PredictRate() {
        }

        public PredictRate(double home_win, double away_win) {
            this.home_win = home_win;
            this.away_win = away_win;
        }

        @Required
        public double getAwayWin() {
            return away_win;
        }

        public Optional<Double> getDraw() {
            return draw;
        }

        @Required
        public double getHomeWin() {
            return home_win;
        }

        @Required
        public PredictRate setAwayWin(double awayWin) {
            this.away_win = awayWin;
            return this;
        }

        /**
         * The double is boxed into the holder. NaN, negative values and values above one are kept
         * as given.
         */
        public PredictRate setDraw(double draw) {
            this.draw = Optional.of(draw);
            return this;
        }

        @Required
        public PredictRate setHomeWin(double homeWin) {
            this.home_win = homeWin;
            return this;
        }
    }

    /**
     * Product guide payload. Every member is required, including the Button that carries the
     * action.
     */
    @NamespaceName(name = "ProductGuide", namespace = "Template")
    public static class ProductGuide implements InstructionPayload {
        @Required
        private String name;
        @Required
        private String content;
        @Required
        private Image image;
        @Required
        private Button intent;

        public ProductGuide(String name, String content, Image image, Button intent) {
            this.name = name;
            this.content = content;
            this.image = image;
            this.intent = intent;
        }

        public ProductGuide() {
        }

        @Required
        public String getContent() {
            return content;
        }

        @Required
        public Image getImage() {
            return image;
        }

        @Required
        public Button getIntent() {
            return intent;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public ProductGuide setContent(String content) {
            this.content = content;
            return this;
        }

        @Required
        public ProductGuide setImage(Image image) {
            this.image = image;
            return this;
        }

        @Required
        public ProductGuide setIntent(Button intent) {
            this.intent = intent;
            return this;
        }

        @Required
        public ProductGuide setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Has only the implicit no-arg constructor, since both members are optional and start empty.
     */
    public static class DisplayControl {
        /**
         * No unit is stated for this duration. PlayInfoItem names its duration in milliseconds;
         * this one does not, so the two must not be assumed to match.
         */
        private Optional<Integer> duration = Optional.empty();
        private Optional<DisplayControlType> type = Optional.empty();

        public Optional<Integer> getDuration() {
            return duration;
        }

        public Optional<DisplayControlType> getType() {
            return type;
        }

        /**
         * The int is boxed into the holder. Zero and negative values are kept as given.
         */
        public DisplayControl setDuration(int duration) {
            this.duration = Optional.of(duration);
            return this;
        }

        public DisplayControl setType(DisplayControlType type) {
            this.type = Optional.of(type);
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
        @JsonEnumDefaultValue UNKNOWN(-1),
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
        @JsonEnumDefaultValue UNKNOWN(-1),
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
        private ObjectNode result;

        /**
         * The required result is stored as given; the no-argument constructor below leaves it
         * null.
         */
        public OralExamination(ObjectNode result) {
            this.result = result;
        }

        public OralExamination() {
        }

        @Required
        public ObjectNode getResult() {
            return result;
        }

        @Required
        public OralExamination setResult(ObjectNode value) {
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

    /**
     * Each constant carries its own id, which is not its ordinal. UNKNOWN has ordinal 0 but id -1,
     * and QABOT_COMPOSITION has ordinal 1 but id 0. Code that stores or compares these values
     * should use getId(). A new constant should take a fresh id rather than shift the existing
     * ones.
     */
    public enum ListsType {
        /**
         * 未知
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        QABOT_COMPOSITION(0),
        /**
         * 诗词列表
         */
        POEM_VERSE(1);

        /**
         * Set once by the constructor and never reassigned afterwards.
         */
        private int id;

        ListsType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * 启动器，描述点击后的跳转行为
     */
    public static class Launcher  {
        /**
         * Every target starts empty, so a launcher built only with this constructor describes no
         * jump at all. Nothing here limits a launcher to one target. url, intent, quick_app,
         * next_request, general_quick_app, instructions and event can all be set together, and
         * choosing among them is left to whoever reads the launcher.
         */
        public Launcher(){}

        /**
         * url的内容，会被动作类型而解析
         */
        private Optional<String> url = Optional.empty();

        private Optional<AndroidIntent> intent = Optional.empty();

        /**
         * 快应用跳转信息
         */
        private Optional<QuickAppLaunchInfo> quick_app = Optional.empty();

        private Optional<Nlp.InvokeNlpRequest> next_request = Optional.empty();

        /**
         * 通用的快应用信息
         */
        private Optional<Common.GeneralQuickAppInfo> general_quick_app = Optional.empty();

        private Optional<ArrayNode> instructions = Optional.empty();

        private Optional<EventRequestInfo> event = Optional.empty();

        /**
         * Each setter replaces the previous value of its field and returns this for chaining. No
         * setter in this class returns a field to empty once it has been set.
         */
        public Launcher setUrl(String urlString) {
            this.url = Optional.of(urlString);
            return this;
        }

        public Launcher setIntent(AndroidIntent intent) {
            this.intent = Optional.of(intent);
            return this;
        }

        public Launcher setQuickApp(QuickAppLaunchInfo quickApp) {
            this.quick_app = Optional.of(quickApp);
            return this;
        }

        public Launcher setNextRequest(Nlp.InvokeNlpRequest nextRequest){
            this.next_request = Optional.of(nextRequest);
            return this;
        }

        public Launcher setGeneralQuickApp(Common.GeneralQuickAppInfo generalQuickApp){
            this.general_quick_app = Optional.of(generalQuickApp);
            return this;
        }

        public Launcher setInstructions(ArrayNode instructions) {
            this.instructions = Optional.of(instructions);
            return this;
        }

        public Launcher setEvent(EventRequestInfo event) {
            this.event = Optional.of(event);
            return this;
        }

        public Optional<String> getUrl() {
            return url;
        }

        public Optional<AndroidIntent> getIntent() {
            return intent;
        }

        public Optional<QuickAppLaunchInfo> getQuickApp() {
            return quick_app;
        }

        public Optional<Nlp.InvokeNlpRequest> getNextRequest() {
            return next_request;
        }

        public Optional<Common.GeneralQuickAppInfo> getGeneralQuickApp() {
            return general_quick_app;
        }

        public Optional<ArrayNode> getInstructions() {
            return instructions;
        }

        public Optional<EventRequestInfo> getEvent() {
            return event;
        }
    }

    public static class ListsDetail {
        public ListsDetail() {
        }

        /**
         * Only the title and icon are set here; abstracts and launcher stay empty until their
         * setters are called.
         */
        public ListsDetail(Title title, Image skill_icon) {
            this.title = title;
            this.skill_icon = skill_icon;
        }

        /**
         * abstracts holds whole Lists payloads, so every embedded list brings its own required
         * skill icon and items.
         */
        public Optional<List<Lists>> getAbstracts() {
            return abstracts;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public ListsDetail setAbstracts(List<Lists> abstracts) {
            this.abstracts = Optional.of(abstracts);
            return this;
        }

        public ListsDetail setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public ListsDetail setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        @Required
        public ListsDetail setTitle(Title title) {
            this.title = title;
            return this;
        }

        /**
         * 列表标题
         */
        @Required
        private Title title;
        /**
         * 列表摘要
         */
        private Optional<List<Lists>> abstracts = Optional.empty();
        /**
         * 行为
         */
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * 技能icon
         */
        @Required
        private Image skill_icon;

    }

    /**
     * Items nest at most two levels deep. An item may carry ListsSubItem entries, but ListsSubItem
     * has no sub-item field of its own.
     */
    public static class ListsItem {
        public ListsItem() {
        }

        public ListsItem(Title title,
                        String text,
                        List<Image> images) {
            this.title = title;
            this.text = text;
            this.images = images;
        }

        /**
         * Images are required on an item but optional on a sub-item. Code that moves data between
         * the two levels has to supply a list when going up.
         */
        @Required
        public List<Image> getImages() {
            return images;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<List<ListsSubItem>> getSubItems() {
            return sub_items;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public ListsItem setImages(List<Image> images) {
            this.images = images;
            return this;
        }

        public ListsItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public ListsItem setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }

        public ListsItem setSubItems(List<ListsSubItem> subItems) {
            this.sub_items = Optional.of(subItems);
            return this;
        }

        @Required
        public ListsItem setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public ListsItem setTitle(Title title) {
            this.title = title;
            return this;
        }

        /**
         * 列表项
         */
        @Required
        private Title title;
        /**
         * 行为
         */
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * 文本
         */
        @Required
        private String text;
        /**
         * 图片
         */
        @Required
        private List<Image> images;

        /**
         * 技能icon
         */
        private Optional<Image> skill_icon = Optional.empty();

        private Optional<List<ListsSubItem>> sub_items = Optional.empty();
    }

    /**
     * Same fields and rules as MoreLink, kept as a separate type for the more entry at the end of
     * a list.
     */
    public static class ListsMoreItem {

        public ListsMoreItem() {
        }

        public ListsMoreItem(Title title, Launcher launcher) {
            this.title = title;
            this.launcher = launcher;
        }

        @Required
        public Launcher getLauncher() {
            return launcher;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public ListsMoreItem setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        @Required
        public ListsMoreItem setTitle(Title title) {
            this.title = title;
            return this;
        }

        /**
         * 标题
         */
        @Required
        private Title title;

        /**
         * 点击后的跳转链接以及参数
         */
        @Required
        private Launcher launcher;
    }

    /**
     * Same shape as ListsItem without sub_items, and with images held as an optional list rather
     * than a required one.
     */
    public static class ListsSubItem {

        public ListsSubItem() {
        }

        public ListsSubItem(Title title,
                        String text) {
            this.title = title;
            this.text = text;
        }

        public Optional<List<Image>> getImages() {
            return images;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public ListsSubItem setImages(List<Image> images) {
            this.images = Optional.of(images);
            return this;
        }

        public ListsSubItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public ListsSubItem setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }

        @Required
        public ListsSubItem setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public ListsSubItem setTitle(Title title) {
            this.title = title;
            return this;
        }

        /**
         * 列表项
         */
        @Required
        private Title title;
        /**
         * 文本
         */
        @Required
        private String text;
        /**
         * 行为
         */
        private Optional<Launcher> launcher = Optional.empty();

        /**
         * 图片
         */
        private Optional<List<Image>> images = Optional.empty();

        /**
         * 技能icon
         */
        private Optional<Image> skill_icon = Optional.empty();
    }

    /**
     * 图片/文字集合
     */
    @NamespaceName(name = "Lists", namespace = "Template")
    public static class Lists implements InstructionPayload {
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<ListsItemDisplayType> getItemDisplayType() {
            return item_display_type;
        }

        @Required
        public List<ListsItem> getItems() {
            return items;
        }

        public Optional<ListsMoreItem> getMore() {
            return more;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        public Optional<ListsType> getType() {
            return type;
        }

        public Lists setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public Lists setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public Lists setItemDisplayType(ListsItemDisplayType itemDisplayType) {
            this.item_display_type = Optional.of(itemDisplayType);
            return this;
        }

        @Required
        public Lists setItems(List<ListsItem> items) {
            // Stores the caller's list reference, so later changes to that list are visible
            // through getItems().
            this.items = items;
            return this;
        }

        public Lists setMore(ListsMoreItem moreItem) {
            this.more = Optional.of(moreItem);
            return this;
        }

        @Required
        public Lists setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        public Lists setTitle(Title title) {
            this.title = Optional.of(title);
            return this;
        }

        public Lists setType(ListsType type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * Leaves skill_icon and items null, while every Optional field starts empty. Both
         * required values must be set before the payload is complete.
         */
        public Lists() {
        }

        /**
         * Sets only the two required fields; title, more, item display type, background, display
         * and type stay empty.
         */
        public Lists(Image skillIcon,
                        List<ListsItem> items) {
            this.skill_icon = skillIcon;
            this.items = items;
        }

        /**
         * 列表标题，没有则不显示
         */
        private Optional<Title> title = Optional.empty();

        /**
         * 更多，没有则不显示
         */
        private Optional<ListsMoreItem> more = Optional.empty();

        private Optional<ListsItemDisplayType> item_display_type = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        /**
         * Empty means no type was given at all, which is a different state from ListsType.UNKNOWN
         * being set explicitly.
         */
        private Optional<ListsType> type = Optional.empty();

        @Required
        private Image skill_icon;

        @Required
        private List<ListsItem> items;
    }

    /**
     * 比赛日程卡片，包含队伍信息，赛事进度。。等
     */
    @NamespaceName(name = "MatchUp", namespace = "Template")
    @Deprecated
    public static class MatchUp implements InstructionPayload {
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        @Required
        public List<Match> getData() {
            return data;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public MatchUp setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        @Required
        public MatchUp setData(List<Match> data) {
            this.data = data;
            return this;
        }

        public MatchUp setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public MatchUp setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        /**
         * Leaves data and skill_icon null; background and display start empty.
         */
        public MatchUp() {
        }

        public MatchUp(List<Match> data,
                        Image skillIcon) {
            this.data = data;
            this.skill_icon = skillIcon;
        }

        /**
         * Each Match in this list needs its own title and schedule, since both are required there.
         */
        @Required
        private List<Match> data;

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        @Required
        private Image skill_icon;
    }

    /**
     * 赛事的进度卡片，赛事队伍队标等
     */
    public static class MatchSchedule {
        public MatchSchedule() {
        }

        /**
         * Only the two teams are set. Status, score and launcher stay empty, and score and status
         * are free strings that nothing here parses or checks.
         */
        public MatchSchedule(Team team1, Team team2) {
            this.team1 = team1;
            this.team2 = team2;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getScore() {
            return score;
        }

        public Optional<String> getStatus() {
            return status;
        }


        @Required
        public Team getTeam1() {
            return team1;
        }

        @Required
        public Team getTeam2() {
            return team2;
        }


        public MatchSchedule setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public MatchSchedule setScore(String score) {
            this.score = Optional.of(score);
            return this;
        }

        public MatchSchedule setStatus(String status) {
            this.status = Optional.of(status);
            return this;
        }


        @Required
        public MatchSchedule setTeam1(Team team1) {
            this.team1 = team1;
            return this;
        }

        @Required
        public MatchSchedule setTeam2(Team team2) {
            this.team2 = team2;
            return this;
        }

        private Optional<String> status = Optional.empty();

        private Optional<String> score = Optional.empty();

        @Required
        private Team team1;

        @Required
        private Team team2;

        private Optional<Launcher> launcher = Optional.empty();


    }

    /**
     * 赛事卡片，包含赛事时间，预测结果等
     */
    public static class Match {
        public Match() {
        }

        /**
         * Button link, more link and prediction stay empty until set. The title and schedule given
         * here are stored as references, not copies.
         */
        public Match(Title title, MatchSchedule schedule) {
            this.title = title;
            this.schedule = schedule;
        }

        public Optional<Button> getButtonLink() {
            return button_link;
        }

        public Optional<MoreLink> getMoreLink() {
            return more_link;
        }

        public Optional<PredictRate> getPredictRate() {
            return predict_rate;
        }

        @Required
        public MatchSchedule getSchedule() {
            return schedule;
        }

        @Required
        public Title getTitle() {
            return title;
        }


        public Match setButtonLink(Button buttonLink) {
            this.button_link = Optional.of(buttonLink);
            return this;
        }

        public Match setMoreLink(MoreLink moreLink) {
            this.more_link = Optional.of(moreLink);
            return this;
        }

        public Match setPredictRate(PredictRate predictRate) {
            this.predict_rate = Optional.of(predictRate);
            return this;
        }

        @Required
        public Match setSchedule(MatchSchedule schedule) {
            this.schedule = schedule;
            return this;
        }

        @Required
        public Match setTitle(Title title) {
            this.title = title;
            return this;
        }

        @Required
        private Title title;

        @Required
        private MatchSchedule schedule;

        private Optional<Button> button_link = Optional.empty();

        private Optional<MoreLink> more_link = Optional.empty();

        private Optional<PredictRate> predict_rate = Optional.empty();

    }

    public static class MachineTranslation {
        public MachineTranslation() {
        }

        /**
         * Both required strings are set from the arguments; word meaning and phonetic symbol stay
         * empty until their setters are called.
         */
        public MachineTranslation(String transText, String transTextAudioUrl) {
            this.trans_text = transText;
            this.trans_text_audio_url = transTextAudioUrl;
        }

        public Optional<String> getPhSymbol() {
            return ph_symbol;
        }

        @Required
        public String getTransText() {
            return trans_text;
        }

        @Required
        public String getTransTextAudioUrl() {
            return trans_text_audio_url;
        }

        public Optional<String> getWordMeaning() {
            return word_meaning;
        }

        public MachineTranslation setPhSymbol(String phSymbol) {
            this.ph_symbol = Optional.of(phSymbol);
            return this;
        }

        @Required
        public MachineTranslation setTransText(String transText) {
            this.trans_text = transText;
            return this;
        }

        @Required
        public MachineTranslation setTransTextAudioUrl(String transTextAudioUrl) {
            this.trans_text_audio_url = transTextAudioUrl;
            return this;
        }

        public MachineTranslation setWordMeaning(String wordMeaning) {
            this.word_meaning = Optional.of(wordMeaning);
            return this;
        }


        private Optional<String> word_meaning = Optional.empty();
        private Optional<String> ph_symbol = Optional.empty();
        @Required
        private String trans_text;
        @Required
        private String trans_text_audio_url;
    }

    /**
     * Here the ids happen to equal the ordinals (DEFAULT 0, AI_MEMORY 1). Still, getId() is the
     * value to rely on: inserting a constant before AI_MEMORY would change its ordinal but not its
     * id.
     */
    public enum HintType {
        @JsonEnumDefaultValue DEFAULT(0),
        AI_MEMORY(1);

        private int id;

        HintType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The name and namespace given here are literal strings, so they do not follow the class if it
     * is renamed.
     */
    @NamespaceName(name = "LoginHint", namespace = "Template")
    public static class LoginHint implements InstructionPayload {
        public LoginHint() {
        }

        /**
         * query stays empty unless setQuery is called. With the no-argument constructor, title and
         * hint_type are both null.
         */
        public LoginHint(Title title, HintType hintType) {
            this.title = title;
            this.hint_type = hintType;
        }

        @Required
        public HintType getHintType() {
            return hint_type;
        }

        public Optional<String> getQuery() {
            return query;
        }

        /**
         * 标题
         */
        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public LoginHint setHintType(HintType hintType) {
            this.hint_type = hintType;
            return this;
        }

        public LoginHint setQuery(String query) {
            this.query = Optional.of(query);
            return this;
        }

        /**
         * 标题
         */
        @Required
        public LoginHint setTitle(Title title) {
            this.title = title;
            return this;
        }


        /**
         * 标题
         */
        @Required
        private Title title;

        private Optional<String> query = Optional.empty();

        // 提示类型
        @Required
        private HintType hint_type;
    }

    /**
     * 备忘录里的一条数据
     */
    public static class MemoItem {
        public MemoItem() {
        }

        /**
         * Audio, creation time and image stay empty. item_id and text are stored exactly as given,
         * and nothing here checks that ids are unique within a memo.
         */
        public MemoItem(String itemId, String text) {
            this.item_id = itemId;
            this.text = text;
        }

        public Optional<AudioPlayer.Stream> getAudio() {
            return audio;
        }

        public Optional<Long> getCreateTime() {
            return create_time;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public String getItemId() {
            return item_id;
        }

        @Required
        public String getText() {
            return text;
        }

        public MemoItem setAudio(AudioPlayer.Stream audio) {
            this.audio = Optional.of(audio);
            return this;
        }

        /**
         * The long is boxed to Long inside Optional, so an absent creation time stays distinct
         * from a time of 0.
         */
        public MemoItem setCreateTime(long createTime) {
            this.create_time = Optional.of(createTime);
            return this;
        }

        public MemoItem setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        @Required
        public MemoItem setItemId(String itemId) {
            this.item_id = itemId;
            return this;
        }

        @Required
        public MemoItem setText(String text) {
            this.text = text;
            return this;
        }

        private Optional<AudioPlayer.Stream> audio = Optional.empty();
        private Optional<Long> create_time = Optional.empty();

        @Required
        private String item_id;

        @Required
        private String text;

        private Optional<Image> image = Optional.empty();
    }

    @NamespaceName(name = "Memo", namespace = "Template")
    public static class Memo implements InstructionPayload {
        public Memo() {
        }

        /**
         * All three required fields come from the arguments, while background and display stay
         * empty. The items list is kept by reference, so later changes made by the caller show
         * through getItems().
         */
        public Memo(Title title, Image skillIcon, List<MemoItem> items) {
            this.title = title;
            this.skill_icon = skillIcon;
            this.items = items;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<MemoItem> getItems() {
            return items;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Memo setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public Memo setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public Memo setItems(List<MemoItem> items) {
            this.items = items;
            return this;
        }

        @Required
        public Memo setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        @Required
        public Memo setTitle(Title title) {
            this.title = title;
            return this;
        }

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        @Required
        private Title title;

        @Required
        private Image skill_icon;

        @Required
        private List<MemoItem> items;
    }

    /**
     * Declares no fields of its own, so an instance carries nothing beyond its type and the name
     * and namespace given in this annotation.
     */
    @NamespaceName(name = "MemoDraftPanel", namespace = "Template")
    public static class MemoDraftPanel implements InstructionPayload {
        
    }

	/**
	 * @desc 跳转信息
	 */
	public static class JumpItem {

		/**
		 * JumpItem has no required member and only the implicit constructor, so a fresh JumpItem
		 * has every part empty, and each part becomes present only after its setter runs.
		 */
		private Optional<Image> icon = Optional.empty();

		private Optional<Launcher> launcher = Optional.empty();

		private Optional<Title> title = Optional.empty();

		public Optional<Image> getIcon() {

			return icon;

		}

		public Optional<Launcher> getLauncher() {

			return launcher;

		}

		public Optional<Title> getTitle() {

			return title;

		}

		public JumpItem setIcon(Image icon) {

			this.icon = Optional.of(icon);

			return this;

		}

		public JumpItem setLauncher(Launcher launcher) {

			this.launcher = Optional.of(launcher);

			return this;

		}

		public JumpItem setTitle(Title title) {

			this.title = Optional.of(title);

			return this;

		}

	}

	/**
	 * @desc 图片资源
	 */
	public static class ImageSource {

		/**
		 * url is the only required member here. The Integer and Boolean members are set through
		 * primitive parameters, so a value stored by these setters is never null, though nothing
		 * checks its range.
		 */
		@Required
		private String url;

		/**
		 * @desc 图片分辨率高
		 */
		private Optional<Integer> height = Optional.empty();

		/**
		 * @desc 图片id
		 */
		private Optional<Integer> id = Optional.empty();

		/**
		 * @desc 背景图片url
		 */
		private Optional<String> bg_url = Optional.empty();

		/**
		 * @desc 图片大小
		 */
		private Optional<String> size = Optional.empty();

		/**
		 * @desc 图片分辨率宽
		 */
		private Optional<Integer> width = Optional.empty();

		/**
		 * @desc https图片是否需授权认证
		 */
		private Optional<Boolean> authentication = Optional.empty();

		/**
		 * @desc https图片的授权认证token
		 */
		private Optional<String> token = Optional.empty();

		/**
		 * @desc 图片的md5
		 */
		private Optional<String> md5 = Optional.empty();

		public ImageSource() {

		}

		public ImageSource(String url) {

			this.url = url;

		}

		public Optional<String> getBgUrl() {

			return bg_url;

		}

		public Optional<Integer> getHeight() {

			return height;

		}

		public Optional<Integer> getId() {

			return id;

		}

		public Optional<String> getMd5() {

			return md5;

		}

		public Optional<String> getSize() {

			return size;

		}

		public Optional<String> getToken() {

			return token;

		}

		@Required
		public String getUrl() {

			return url;

		}

		public Optional<Integer> getWidth() {

			return width;

		}

		/**
		 * This returns Optional<Boolean>, not boolean. An empty result means
		 * setAuthentication was never called, which is distinct from false.
		 */
		public Optional<Boolean> isAuthentication() {

			return authentication;

		}

		/**
		 * authentication and token are separate members, so setting one leaves the other as it
		 * was.
		 */
		public ImageSource setAuthentication(boolean authentication) {

			this.authentication = Optional.of(authentication);

			return this;

		}

		public ImageSource setBgUrl(String bg_url) {

			this.bg_url = Optional.of(bg_url);

			return this;

		}

		public ImageSource setHeight(int height) {

			this.height = Optional.of(height);

			return this;

		}

		public ImageSource setId(int id) {

			this.id = Optional.of(id);

			return this;

		}

		public ImageSource setMd5(String md5) {

			this.md5 = Optional.of(md5);

			return this;

		}

		public ImageSource setSize(String size) {

			this.size = Optional.of(size);

			return this;

		}

		public ImageSource setToken(String token) {

			this.token = Optional.of(token);

			return this;

		}

		@Required
		public ImageSource setUrl(String url) {

			this.url = url;

			return this;

		}

		public ImageSource setWidth(int width) {

			this.width = Optional.of(width);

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
	 * @desc 问答链接地址跳转
	 */
	@NamespaceName(name = "LLMRichContent", namespace = "Template")
	public static class LLMRichContent implements InstructionPayload {

		/**
		 * title and description are null after the no-argument constructor. Only the two-argument
		 * constructor or both setters fill them.
		 */
		@Required
		private String title;

		@Required
		private String description;

		private Optional<Image> icon = Optional.empty();

		private Optional<BackgroundColor> background_color = Optional.empty();

		private Optional<Launcher> launcher = Optional.empty();

		public LLMRichContent() {

		}

		public LLMRichContent(String title, String description) {

			this.title = title;

			this.description = description;

		}

		public Optional<BackgroundColor> getBackgroundColor() {

			return background_color;

		}

		@Required
		public String getDescription() {

			return description;

		}

		public Optional<Image> getIcon() {

			return icon;

		}

		public Optional<Launcher> getLauncher() {

			return launcher;

		}

		@Required
		public String getTitle() {

			return title;

		}

		public LLMRichContent setBackgroundColor(BackgroundColor background_color) {

			this.background_color = Optional.of(background_color);

			return this;

		}

		@Required
		public LLMRichContent setDescription(String description) {

			this.description = description;

			return this;

		}

		public LLMRichContent setIcon(Image icon) {

			this.icon = Optional.of(icon);

			return this;

		}

		public LLMRichContent setLauncher(Launcher launcher) {

			this.launcher = Optional.of(launcher);

			return this;

		}

		@Required
		public LLMRichContent setTitle(String title) {

			this.title = title;

			return this;

		}

	}

	/**
	 * @desc 问答参考信息内容的条目
	 */
	public static class LLMReferenceInfoItem {

		private Optional<String> id = Optional.empty();

		private Optional<String> content = Optional.empty();

		private Optional<Image> skill_icon = Optional.empty();

		public Optional<String> getContent() {

			return content;

		}

		public Optional<String> getId() {

			return id;

		}

		public Optional<Image> getSkillIcon() {

			return skill_icon;

		}

		public LLMReferenceInfoItem setContent(String content) {

			this.content = Optional.of(content);

			return this;

		}

		public LLMReferenceInfoItem setId(String id) {

			this.id = Optional.of(id);

			return this;

		}

		public LLMReferenceInfoItem setSkillIcon(Image skill_icon) {

			this.skill_icon = Optional.of(skill_icon);

			return this;

		}

	}

	/**
	 * @desc 问答参考信息内容
	 */
	@NamespaceName(name = "LLMReferenceInfo", namespace = "Template")
	public static class LLMReferenceInfo implements InstructionPayload {

		/**
		 * items is required, but every member of LLMReferenceInfoItem is optional, so an item with
		 * no id, content or icon is still accepted here.
		 */
		@Required
		private List<LLMReferenceInfoItem> items;

		public LLMReferenceInfo(List<LLMReferenceInfoItem> items) {

			this.items = items;

		}

		public LLMReferenceInfo() {

		}

		@Required
		public List<LLMReferenceInfoItem> getItems() {

			return items;

		}

		@Required
		public LLMReferenceInfo setItems(List<LLMReferenceInfoItem> items) {

			this.items = items;

			return this;

		}

	}

	/**
	 * Ids are explicit and differ from ordinal(). UNKNOWN has ordinal 0 but id -1, and LOADING has
	 * ordinal 1 but id 0, so numeric mapping must use getId().
	 */
	public enum LLMLoadingCategory {

		@JsonEnumDefaultValue UNKNOWN(-1),

		LOADING(0);

		LLMLoadingCategory(int id) {

			this.id = id;

		}

		public int getId() {

			return id;

		}

		private int id;

	}

	/**
	 * @desc 问答loading信息
	 */
	@NamespaceName(name = "LLMLoadingCard", namespace = "Template")
	public static class LLMLoadingCard implements InstructionPayload {

		/**
		 * LLMLoadingCard has no required member and only the implicit constructor. timeout is a
		 * plain int with no unit or range checked here.
		 */
		private Optional<String> skill_name = Optional.empty();

		private Optional<LLMLoadingCategory> loading_type = Optional.empty();

		private Optional<Integer> timeout = Optional.empty();

		private Optional<String> timeout_text = Optional.empty();

		public Optional<LLMLoadingCategory> getLoadingType() {

			return loading_type;

		}

		public Optional<String> getSkillName() {

			return skill_name;

		}

		public Optional<Integer> getTimeout() {

			return timeout;

		}

		public Optional<String> getTimeoutText() {

			return timeout_text;

		}

		public LLMLoadingCard setLoadingType(LLMLoadingCategory loading_type) {

			this.loading_type = Optional.of(loading_type);

			return this;

		}

		public LLMLoadingCard setSkillName(String skill_name) {

			this.skill_name = Optional.of(skill_name);

			return this;

		}

		public LLMLoadingCard setTimeout(int timeout) {

			this.timeout = Optional.of(timeout);

			return this;

		}

		public LLMLoadingCard setTimeoutText(String timeout_text) {

			this.timeout_text = Optional.of(timeout_text);

			return this;

		}

	}

	/**
	 * @desc 大模型欢迎卡片内容
	 */
	@NamespaceName(name = "LargeLanguageModelWelcome", namespace = "Template")
	public static class LargeLanguageModelWelcome implements InstructionPayload {

		@Required
		private String markdown_text;

		private Optional<Image> icon = Optional.empty();

		public LargeLanguageModelWelcome() {

		}

		public LargeLanguageModelWelcome(String markdown_text) {

			this.markdown_text = markdown_text;

		}

		public Optional<Image> getIcon() {

			return icon;

		}

		@Required
		public String getMarkdownText() {

			return markdown_text;

		}

		public LargeLanguageModelWelcome setIcon(Image icon) {

			this.icon = Optional.of(icon);

			return this;

		}

		@Required
		public LargeLanguageModelWelcome setMarkdownText(String markdown_text) {

			this.markdown_text = markdown_text;

			return this;

		}

	}

	/**
	 * Pairs an LLMImageScenesCode with a message. Both are required but stay null after the
	 * no-argument constructor. This type belongs to LLMImageGeneration, while
	 * LLMImageGenerationLimit uses LLMImageOfflineMessage, whose code enum is different.
	 */
	static public class LLMImageScenesMessage {

		public LLMImageScenesMessage(LLMImageScenesCode code, String message) {

			this.code = code;

			this.message = message;

		}

		public LLMImageScenesMessage() {

		}

		@Required
		public LLMImageScenesCode getCode() {

			return code;

		}

		@Required
		public String getMessage() {

			return message;

		}

		@Required
		public LLMImageScenesMessage setCode(LLMImageScenesCode code) {

			this.code = code;

			return this;

		}

		@Required
		public LLMImageScenesMessage setMessage(String message) {

			this.message = message;

			return this;

		}

		@Required
		private LLMImageScenesCode code;

		@Required
		private String message;

	}

	/**
	 * Ids run from -1 to 8 and are always one less than ordinal(). For example, LOAD_FAILED has
	 * ordinal 4 and id 3. Inserting a constant would shift the ordinals but not the ids, so
	 * numeric mapping must go through getId().
	 */
	public static enum LLMImageScenesCode {

		@JsonEnumDefaultValue UNKNOWN(-1),

		INIT(0),

		LOAD_SUCCESS_PARTIALLY(1), // 生成部分成功

		LOAD_SUCCESS_ALL(2), // 生成全部成功

		LOAD_FAILED(3), // 生成失败

		GET_TASK_IDS_FAILED(4),  // 创建TaskId不成功

		QUERY_ILLEGAL(5), // 语义非法

		IMAGE_ILLEGAL(6), // 图片非法

		MODEL_NOT_SUPPORT(7), // 模型和风格不支持

		MODEL_CHECK_NO_PERSON(8), // 模型检查不存在人脸

		;

		LLMImageScenesCode(int id) {

			this.id = id;

		}

		public int getId() {

			return id;

		}

		private int id;

	}

	/**
	 * @desc llm文生图卡片
	 */
	@NamespaceName(name = "LLMImageGeneration", namespace = "Template")
	public static class LLMImageGeneration implements InstructionPayload {

		/**
		 * task_ids, cp_name and scenes_message are all required and stay null after the
		 * no-argument constructor. Nothing here ties the number of task ids to the number of scene
		 * messages.
		 */
		@Required
		private List<String> task_ids;

		@Required
		private String cp_name;

		@Required
		private List<LLMImageScenesMessage> scenes_message;

		private Optional<Image> cp_image = Optional.empty();

		/**
		 * status_code is a plain int kept apart from the per-scene LLMImageScenesCode values, and
		 * nothing here keeps the two consistent.
		 */
		private Optional<Integer> status_code = Optional.empty();

		private Optional<String> name = Optional.empty();

		private Optional<String> model = Optional.empty();

		public LLMImageGeneration() {

		}

		public LLMImageGeneration(List<String> task_ids, String cp_name, List<LLMImageScenesMessage> scenes_message) {

			this.task_ids = task_ids;

			this.cp_name = cp_name;

			this.scenes_message = scenes_message;

		}

		public Optional<Image> getCpImage() {

			return cp_image;

		}

		@Required
		public String getCpName() {

			return cp_name;

		}

		public Optional<String> getModel() {

			return model;

		}

		public Optional<String> getName() {

			return name;

		}

		@Required
		public List<LLMImageScenesMessage> getScenesMessage() {

			return scenes_message;

		}

		public Optional<Integer> getStatusCode() {

			return status_code;

		}

		@Required
		public List<String> getTaskIds() {

			return task_ids;

		}

		public LLMImageGeneration setCpImage(Image cp_image) {

			this.cp_image = Optional.of(cp_image);

			return this;

		}

		@Required
		public LLMImageGeneration setCpName(String cp_name) {

			this.cp_name = cp_name;

			return this;

		}

		public LLMImageGeneration setModel(String model) {

			this.model = Optional.of(model);

			return this;

		}

		public LLMImageGeneration setName(String name) {

			this.name = Optional.of(name);

			return this;

		}

		@Required
		public LLMImageGeneration setScenesMessage(List<LLMImageScenesMessage> scenes_message) {

			this.scenes_message = scenes_message;

			return this;

		}

		public LLMImageGeneration setStatusCode(int status_code) {

			this.status_code = Optional.of(status_code);

			return this;

		}

		@Required
		public LLMImageGeneration setTaskIds(List<String> task_ids) {

			this.task_ids = task_ids;

			return this;

		}

	}

	/**
	 * @desc LLM离线文生图兜底方案的卡片渲染内容
	 */
	@NamespaceName(name = "LLMImageGenerationLimit", namespace = "Template")
	public static class LLMImageGenerationLimit implements InstructionPayload {

		@Required
		private String title;

		@Required
		private String description;

		private Optional<Image> icon = Optional.empty();

		private Optional<BackgroundColor> background_color = Optional.empty();

		private Optional<Launcher> launcher = Optional.empty();

		/**
		 * Unlike LLMImageGeneration, here the scene messages are optional and typed
		 * LLMImageOfflineMessage. Only title and description are required.
		 */
		private Optional<List<LLMImageOfflineMessage>> scenes_message = Optional.empty();

		private Optional<Image> cp_image = Optional.empty();

		private Optional<List<String>> prompts = Optional.empty();

		private Optional<String> painting_hits = Optional.empty();

		private Optional<String> paint_success_hits = Optional.empty();

		private Optional<String> paint_fail_hits = Optional.empty();

		public LLMImageGenerationLimit() {

		}

		public LLMImageGenerationLimit(String title, String description) {

			this.title = title;

			this.description = description;

		}

		public Optional<BackgroundColor> getBackgroundColor() {

			return background_color;

		}

		public Optional<Image> getCpImage() {

			return cp_image;

		}

		@Required
		public String getDescription() {

			return description;

		}

		public Optional<Image> getIcon() {

			return icon;

		}

		public Optional<Launcher> getLauncher() {

			return launcher;

		}

		public Optional<String> getPaintFailHits() {

			return paint_fail_hits;

		}

		public Optional<String> getPaintSuccessHits() {

			return paint_success_hits;

		}

		public Optional<String> getPaintingHits() {

			return painting_hits;

		}

		public Optional<List<String>> getPrompts() {

			return prompts;

		}

		public Optional<List<LLMImageOfflineMessage>> getScenesMessage() {

			return scenes_message;

		}

		@Required
		public String getTitle() {

			return title;

		}

		public LLMImageGenerationLimit setBackgroundColor(BackgroundColor background_color) {

			this.background_color = Optional.of(background_color);

			return this;

		}

		public LLMImageGenerationLimit setCpImage(Image cp_image) {

			this.cp_image = Optional.of(cp_image);

			return this;

		}

		@Required
		public LLMImageGenerationLimit setDescription(String description) {

			this.description = description;

			return this;

		}

		public LLMImageGenerationLimit setIcon(Image icon) {

			this.icon = Optional.of(icon);

			return this;

		}

		public LLMImageGenerationLimit setLauncher(Launcher launcher) {

			this.launcher = Optional.of(launcher);

			return this;

		}

		public LLMImageGenerationLimit setPaintFailHits(String paint_fail_hits) {

			this.paint_fail_hits = Optional.of(paint_fail_hits);

			return this;

		}

		public LLMImageGenerationLimit setPaintSuccessHits(String paint_success_hits) {

			this.paint_success_hits = Optional.of(paint_success_hits);

			return this;

		}

		public LLMImageGenerationLimit setPaintingHits(String painting_hits) {

			this.painting_hits = Optional.of(painting_hits);

			return this;

		}

		public LLMImageGenerationLimit setPrompts(List<String> prompts) {

			this.prompts = Optional.of(prompts);

			return this;

		}

		public LLMImageGenerationLimit setScenesMessage(List<LLMImageOfflineMessage> scenes_message) {

			this.scenes_message = Optional.of(scenes_message);

			return this;

		}

		@Required
		public LLMImageGenerationLimit setTitle(String title) {

			this.title = title;

			return this;

		}

	}

	/**
	 * Pairs an LLMImageOfflineCode with a message. Both are required but stay null after the
	 * no-argument constructor.
	 */
	static public class LLMImageOfflineMessage {

		public LLMImageOfflineMessage(LLMImageOfflineCode code, String message) {

			this.code = code;

			this.message = message;

		}

		public LLMImageOfflineMessage() {

		}

		@Required
		public LLMImageOfflineCode getCode() {

			return code;

		}

		@Required
		public String getMessage() {

			return message;

		}

		@Required
		public LLMImageOfflineMessage setCode(LLMImageOfflineCode code) {

			this.code = code;

			return this;

		}

		@Required
		public LLMImageOfflineMessage setMessage(String message) {

			this.message = message;

			return this;

		}

		@Required
		private LLMImageOfflineCode code;

		@Required
		private String message;

	}

	/**
	 * Ids are always one less than ordinal(); for example, SUCCESS has ordinal 7 and id 6. ILLEGAL
	 * covers both the semantic and the image case, which LLMImageScenesCode splits into
	 * QUERY_ILLEGAL (5) and IMAGE_ILLEGAL (6), so the same id means different things in the two
	 * enums.
	 */
	public static enum LLMImageOfflineCode {

		@JsonEnumDefaultValue UNKNOWN(-1),

		INIT(0),

		OFFLINE_MODEL_UNAVAILABLE(1), // 模型未下载/不可用

		NEED_DOWNLOAD_AGAIN(2),  // 模型需要重新下载

		MEMORY_NOT_ENOUGH_MODEL_LOAD_ERROR(3), // 内存不足, 模型加载异常

		MEMORY_NOT_ENOUGH_IMAGE_ERROR(4), // 内存不足, 生图异常

		ILLEGAL(5), // 语义非法 or 图片非法

		SUCCESS(6), // 生成成功

		FAILED(7), // 生成失败

		;

		LLMImageOfflineCode(int id) {

			this.id = id;

		}

		public int getId() {

			return id;

		}

		private int id;

	}

    public enum KnowledgeType {
        /**
         * The default-marked constant is WORLDEST with id 0. That name is used as it stands by
         * name-based lookups.
         */
        @JsonEnumDefaultValue
        WORLDEST(0),
        WONDER_WHY(1);

        private int id;

        KnowledgeType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

	/**
	 * @desc 当前知识库的知识条目总数
	 */
	@NamespaceName(name = "Knowledge", namespace = "Template")
	public static class Knowledge implements EventPayload {

		/**
		 * Knowledge implements EventPayload, while every other namespaced class here implements
		 * InstructionPayload. An absent count is distinct from a count of 0.
		 */
		@Required
		private KnowledgeType type;

		private Optional<Integer> count = Optional.empty();

		public Knowledge() {

		}

		public Knowledge(KnowledgeType type) {

			this.type = type;

		}

		public Optional<Integer> getCount() {

			return count;

		}

		@Required
		public KnowledgeType getType() {

			return type;

		}

		public Knowledge setCount(int count) {

			this.count = Optional.of(count);

			return this;

		}

		@Required
		public Knowledge setType(KnowledgeType type) {

			this.type = type;

			return this;

		}

	}

	/**
	 * @desc 知识库条目
	 */
	public static class KnowledgeItem {

		@Required
		private KnowledgeType type;

		/**
		 * Only type and query are required. name, property, summary and image stay empty unless
		 * set.
		 */
		@Required
		private String query;

		private Optional<String> name = Optional.empty();

		private Optional<String> property = Optional.empty();

		private Optional<String> summary = Optional.empty();

		private Optional<Image> image = Optional.empty();

		public KnowledgeItem() {

		}

		public KnowledgeItem(KnowledgeType type, String query) {

			this.type = type;

			this.query = query;

		}

		public Optional<Image> getImage() {

			return image;

		}

		public Optional<String> getName() {

			return name;

		}

		public Optional<String> getProperty() {

			return property;

		}

		@Required
		public String getQuery() {

			return query;

		}

		public Optional<String> getSummary() {

			return summary;

		}

		@Required
		public KnowledgeType getType() {

			return type;

		}

		public KnowledgeItem setImage(Image image) {

			this.image = Optional.of(image);

			return this;

		}

		public KnowledgeItem setName(String name) {

			this.name = Optional.of(name);

			return this;

		}

		public KnowledgeItem setProperty(String property) {

			this.property = Optional.of(property);

			return this;

		}

		@Required
		public KnowledgeItem setQuery(String query) {

			this.query = query;

			return this;

		}

		public KnowledgeItem setSummary(String summary) {

			this.summary = Optional.of(summary);

			return this;

		}

		@Required
		public KnowledgeItem setType(KnowledgeType type) {

			this.type = type;

			return this;

		}

	}

	/**
	 * @desc 当前知识库的知识条目列表
	 */
	@NamespaceName(name = "KnowledgeInfo", namespace = "Template")
	public static class KnowledgeInfo implements InstructionPayload {

		@Required
		private List<KnowledgeItem> items;

		/**
		 * skill_icon belongs to the whole list, not to each KnowledgeItem, which has its own
		 * optional image.
		 */
		private Optional<Image> skill_icon = Optional.empty();

		public KnowledgeInfo() {

		}

		public KnowledgeInfo(List<KnowledgeItem> items) {

			this.items = items;

		}

		@Required
		public List<KnowledgeItem> getItems() {

			return items;

		}

		public Optional<Image> getSkillIcon() {

			return skill_icon;

		}

		@Required
		public KnowledgeInfo setItems(List<KnowledgeItem> items) {

			this.items = items;

			return this;

		}

		public KnowledgeInfo setSkillIcon(Image skill_icon) {

			this.skill_icon = Optional.of(skill_icon);

			return this;

		}

	}

	/**
	 * @desc 键盘辅助输入推荐词
	 */
	@NamespaceName(name = "KeyboardRewrite", namespace = "Template")
	public static class KeyboardRewrite implements InstructionPayload {

		@Required
		private String hint;

		/**
		 * Nothing here checks that candidate_queries is non-empty or free of duplicates.
		 */
		@Required
		private List<String> candidate_queries;

		private Optional<Boolean> is_emphasize = Optional.empty();

		public KeyboardRewrite() {

		}

		public KeyboardRewrite(String hint, List<String> candidate_queries) {

			this.hint = hint;

			this.candidate_queries = candidate_queries;

		}

		@Required
		public List<String> getCandidateQueries() {

			return candidate_queries;

		}

		@Required
		public String getHint() {

			return hint;

		}

		/**
		 * This returns Optional<Boolean>. It is empty when setIsEmphasize was never called,
		 * so absent must be told apart from false.
		 */
		public Optional<Boolean> isEmphasize() {

			return is_emphasize;

		}

		@Required
		public KeyboardRewrite setCandidateQueries(List<String> candidate_queries) {

			this.candidate_queries = candidate_queries;

			return this;

		}

		@Required
		public KeyboardRewrite setHint(String hint) {

			this.hint = hint;

			return this;

		}

		public KeyboardRewrite setIsEmphasize(boolean is_emphasize) {

			this.is_emphasize = Optional.of(is_emphasize);

			return this;

		}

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
     * 房间选择类型
     **/
    public enum HomeRoomSelectType {

        /**
         * 未知类型
         */
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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

        private Optional<ObjectNode> params = Optional.empty();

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

        public Optional<ObjectNode> getParams() {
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

        public ImageAndroidIntent setParams(ObjectNode params) {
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
        private ObjectNode param;
        /// endregion Properties

        /// region Constructors
        public H5RefreshCard() {
        }

        /**
         * Arguments are stored in the order given with no checks. Null is not rejected here.
         */
        public H5RefreshCard(H5ParamType param_type, ObjectNode param) {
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
        public ObjectNode getParam() {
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
        public H5RefreshCard setParam(ObjectNode param) {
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
        private ObjectNode param;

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
        public H5Page(H5PageLoadType load_type, int timeout_in_milli, ErrorDetail error_prompt, Image skill_icon, ObjectNode param, H5ParamType param_type) {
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
        public ObjectNode getParam() {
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
        public H5Page setParam(ObjectNode param) {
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

    /**
     * UI type of the General template.
     */
    public enum GeneralUIType {
        /**
         * Each constant carries an explicit id that differs from its ordinal. UNKNOWN has ordinal
         * 0 but id -1, and COMPOSITION has ordinal 1 but id 0. Code that maps numbers to constants
         * must go through getId, not ordinal(). Adding a constant must leave the existing ids
         * unchanged.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        COMPOSITION(0),;

        private int id;

        GeneralUIType(int id) {
            this.id = id;
        }

        /**
         * Returns the declared id, which is -1 for UNKNOWN. Do not swap in ordinal(), which would
         * give 0 here.
         */
        public int getId() {
            return id;
        }
    }

    /**
     * Display type of the General template.
     */
    public enum GeneralDisplayType {
        /**
         * These ids are also one below the ordinals: BILLBOARD is ordinal 1 with id 0, and
         * ARROW_TO_RIGHT is ordinal 4 with id 3. Reordering or inserting constants changes
         * ordinals but not ids, so only getId stays tied to these declarations.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        BILLBOARD(0),
        MULTI_IMAGE_1(1),
        MULTI_IMAGE_2(2),
        ARROW_TO_RIGHT(3),;

        private int id;

        GeneralDisplayType(int id) {
            this.id = id;
        }

        /**
         * Returns the declared id, e.g. 2 for MULTI_IMAGE_2, whose ordinal is 3.
         */
        public int getId() {
            return id;
        }
    }

    /**
     * General template with rich-text titles and texts.
     */
    @NamespaceName(name = "General2", namespace = "Template")
    public static class General2 implements InstructionPayload {
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<String> specification = Optional.empty();
        /**
         * General2 uses RichText for its title, sub titles and texts, where General uses Title and
         * a plain String. The two are registered under different names in the same Template
         * namespace.
         */
        @Required private RichText main_title;
        @Required private List<RichText> sub_titles;
        @Required private List<RichText> texts;
        @Required private Image skill_icon;

        public General2() {
        }

        /**
         * Argument order is main title, sub titles, texts, then skill icon. Both lists are kept by
         * reference.
         */
        public General2(RichText mainTitle, List<RichText> subTitles, List<RichText> texts, Image skillIcon) {
            main_title = mainTitle;
            sub_titles = subTitles;
            this.texts = texts;
            skill_icon = skillIcon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public RichText getMainTitle() {
            return main_title;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<String> getSpecification() {
            return specification;
        }

        @Required
        public List<RichText> getSubTitles() {
            return sub_titles;
        }

        @Required
        public List<RichText> getTexts() {
            return texts;
        }

        public General2 setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public General2 setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public General2 setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public General2 setMainTitle(RichText mainTitle) {
            main_title = mainTitle;
            return this;
        }

        @Required
        public General2 setSkillIcon(Image skillIcon) {
            skill_icon = skillIcon;
            return this;
        }

        public General2 setSpecification(String specification) {
            this.specification = Optional.of(specification);
            return this;
        }

        @Required
        public General2 setSubTitles(List<RichText> subTitles) {
            sub_titles = subTitles;
            return this;
        }

        @Required
        public General2 setTexts(List<RichText> texts) {
            this.texts = texts;
            return this;
        }
    }

    /**
     * General template with title, text and images.
     */
    @NamespaceName(name = "General", namespace = "Template")
    public static class General implements InstructionPayload {
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * Empty means no abstracts were set, which differs from a present but empty list.
         */
        private Optional<List<AbstractItem>> abstracts = Optional.empty();
        /**
         * type and ui_type are separate optionals, and setting one does not set the other. An
         * empty holder is distinct from the UNKNOWN constant of either enum.
         */
        private Optional<GeneralDisplayType> type = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<GeneralUIType> ui_type = Optional.empty();
        @Required private Title title;
        @Required private String text;
        @Required private Image skill_icon;
        @Required private List<Image> images;

        public General() {
        }

        /**
         * Argument order is title, text, skill icon, then images. The images list is stored by
         * reference.
         */
        public General(Title title, String text, Image skillIcon, List<Image> images) {
            this.title = title;
            this.text = text;
            skill_icon = skillIcon;
            this.images = images;
        }

        public Optional<List<AbstractItem>> getAbstracts() {
            return abstracts;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<Image> getImages() {
            return images;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Optional<GeneralDisplayType> getType() {
            return type;
        }

        public Optional<GeneralUIType> getUiType() {
            return ui_type;
        }

        public General setAbstracts(List<AbstractItem> abstracts) {
            this.abstracts = Optional.of(abstracts);
            return this;
        }

        public General setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public General setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public General setImages(List<Image> images) {
            this.images = images;
            return this;
        }

        public General setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public General setSkillIcon(Image skillIcon) {
            skill_icon = skillIcon;
            return this;
        }

        @Required
        public General setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public General setTitle(Title title) {
            this.title = title;
            return this;
        }

        public General setType(GeneralDisplayType type) {
            this.type = Optional.of(type);
            return this;
        }

        public General setUiType(GeneralUIType uiType) {
            this.ui_type = Optional.of(uiType);
            return this;
        }
    }

    /**
     * Extra Data used when show FrontendPage.
     */
    public static class FrontendPageExtraData {
        /**
         * All three fields are optional, with no required part. A new instance carries nothing
         * until a setter is called.
         */
        private Optional<String> query = Optional.empty();
        private Optional<String> text = Optional.empty();
        private Optional<String> to_speak = Optional.empty();

        public Optional<String> getQuery() {
            return query;
        }

        public Optional<String> getText() {
            return text;
        }

        public Optional<String> getToSpeak() {
            return to_speak;
        }

        public FrontendPageExtraData setQuery(String query) {
            this.query = Optional.of(query);
            return this;
        }

        public FrontendPageExtraData setText(String text) {
            this.text = Optional.of(text);
            return this;
        }

        public FrontendPageExtraData setToSpeak(String toSpeak) {
            this.to_speak = Optional.of(toSpeak);
            return this;
        }
    }

    /**
     * Frontend web page for the client to load, from a URL or from HTML, with an error prompt.
     */
    @NamespaceName(name = "FrontendPage", namespace = "Template")
    public static class FrontendPage implements InstructionPayload {
        /**
         * load_url and load_html are independent optionals. Nothing here ties either of them to
         * load_type, so both, one or neither may be set. A reader has to pick between them by
         * load_type.
         */
        private Optional<String> load_url = Optional.empty();
        private Optional<String> load_html = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Common.MultiExecutionSequences> secondaries = Optional.empty();
        private Optional<FrontendPageExtraData> extra_data = Optional.empty();
        private Optional<Boolean> reback = Optional.empty();
        private Optional<Boolean> auto_play_audio = Optional.empty();
        private Optional<Boolean> is_second_page = Optional.empty();
        /**
         * Required fields are plain members. The no-arg constructor leaves load_type,
         * error_prompt, skill_icon, param and param_type null and timeout_in_milli 0 until they
         * are set, and nothing in this class checks them.
         */
        @Required private FrontendPageLoadType load_type;
        /**
         * Timeout in milliseconds, e.g. 5000 is five seconds. No range check is made here, so 0
         * and negative values are stored as given.
         */
        @Required private int timeout_in_milli;
        @Required private ErrorDetail error_prompt;
        @Required private Image skill_icon;
        /**
         * param and param_type are set separately and never compared here. A caller changing one
         * must keep the other consistent.
         */
        @Required private ObjectNode param;
        @Required private String param_type;

        public FrontendPage() {
        }

        /**
         * Argument order follows the required fields: load type, timeout, error prompt, skill
         * icon, param, param type.
         */
        public FrontendPage(FrontendPageLoadType loadType, int timeoutInMilli, ErrorDetail errorPrompt,
            Image skillIcon, ObjectNode param, String paramType) {
            load_type = loadType;
            timeout_in_milli = timeoutInMilli;
            error_prompt = errorPrompt;
            skill_icon = skillIcon;
            this.param = param;
            param_type = paramType;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public ErrorDetail getErrorPrompt() {
            return error_prompt;
        }

        public Optional<FrontendPageExtraData> getExtraData() {
            return extra_data;
        }

        public Optional<String> getLoadHtml() {
            return load_html;
        }

        @Required
        public FrontendPageLoadType getLoadType() {
            return load_type;
        }

        public Optional<String> getLoadUrl() {
            return load_url;
        }

        @Required
        public ObjectNode getParam() {
            return param;
        }

        @Required
        public String getParamType() {
            return param_type;
        }

        public Optional<Common.MultiExecutionSequences> getSecondaries() {
            return secondaries;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public int getTimeoutInMilli() {
            return timeout_in_milli;
        }

        public Optional<Boolean> isAutoPlayAudio() {
            return auto_play_audio;
        }

        public Optional<Boolean> isReback() {
            return reback;
        }

        public Optional<Boolean> isSecondPage() {
            return is_second_page;
        }

        public FrontendPage setAutoPlayAudio(boolean autoPlayAudio) {
            this.auto_play_audio = Optional.of(autoPlayAudio);
            return this;
        }

        public FrontendPage setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public FrontendPage setErrorPrompt(ErrorDetail errorPrompt) {
            error_prompt = errorPrompt;
            return this;
        }

        public FrontendPage setExtraData(FrontendPageExtraData extraData) {
            this.extra_data = Optional.of(extraData);
            return this;
        }

        /**
         * The setter keeps the Is prefix of the field name, while the getter is isSecondPage.
         */
        public FrontendPage setIsSecondPage(boolean isSecondPage) {
            this.is_second_page = Optional.of(isSecondPage);
            return this;
        }

        public FrontendPage setLoadHtml(String loadHtml) {
            this.load_html = Optional.of(loadHtml);
            return this;
        }

        @Required
        public FrontendPage setLoadType(FrontendPageLoadType loadType) {
            load_type = loadType;
            return this;
        }

        public FrontendPage setLoadUrl(String loadUrl) {
            this.load_url = Optional.of(loadUrl);
            return this;
        }

        @Required
        public FrontendPage setParam(ObjectNode param) {
            this.param = param;
            return this;
        }

        @Required
        public FrontendPage setParamType(String paramType) {
            param_type = paramType;
            return this;
        }

        public FrontendPage setReback(boolean reback) {
            this.reback = Optional.of(reback);
            return this;
        }

        public FrontendPage setSecondaries(Common.MultiExecutionSequences secondaries) {
            this.secondaries = Optional.of(secondaries);
            return this;
        }

        @Required
        public FrontendPage setSkillIcon(Image skillIcon) {
            skill_icon = skillIcon;
            return this;
        }

        @Required
        public FrontendPage setTimeoutInMilli(int timeoutInMilli) {
            timeout_in_milli = timeoutInMilli;
            return this;
        }
    }

    /**
     * Translations of one word, with an optional example sentence.
     */
    public static class ForeignDictionaryWordTranslations {
        /**
         * Only word is required. example_sentence stays empty until setExampleSentence is called.
         */
        private Optional<ForeignDictionaryExampleSentence> example_sentence = Optional.empty();
        @Required private ForeignDictionaryWord word;
        public ForeignDictionaryWordTranslations() {}

        public ForeignDictionaryWordTranslations(ForeignDictionaryWord word) {
            this.word = word;
        }

        public Optional<ForeignDictionaryExampleSentence> getExampleSentence() {
            return example_sentence;
        }

        @Required
        public ForeignDictionaryWord getWord() {
            return word;
        }

        public ForeignDictionaryWordTranslations setExampleSentence(ForeignDictionaryExampleSentence exampleSentence) {
            this.example_sentence = Optional.of(exampleSentence);
            return this;
        }

        @Required
        public ForeignDictionaryWordTranslations setWord(ForeignDictionaryWord word) {
            this.word = word;
            return this;
        }
    }

    /**
     * Single word translation.
     */
    public static class ForeignDictionaryWord {
        private Optional<String> word_audio_url = Optional.empty();
        /**
         * Empty means no interpretations were set, which differs from a present but empty list.
         */
        private Optional<List<String>> speech_interpretations = Optional.empty();
        @Required private String word_name;

        public ForeignDictionaryWord() {}

        /**
         * The parameter keeps the field's snake_case name, unlike the other constructors in this
         * file.
         */
        public ForeignDictionaryWord(String word_name) {
            this.word_name = word_name;
        }

        public Optional<List<String>> getSpeechInterpretations() {
            return speech_interpretations;
        }

        public Optional<String> getWordAudioUrl() {
            return word_audio_url;
        }

        @Required
        public String getWordName() {
            return word_name;
        }

        public ForeignDictionaryWord setSpeechInterpretations(List<String> speechInterpretations) {
            this.speech_interpretations = Optional.of(speechInterpretations);
            return this;
        }

        public ForeignDictionaryWord setWordAudioUrl(String wordAudioUrl) {
            this.word_audio_url = Optional.of(wordAudioUrl);
            return this;
        }

        @Required
        public ForeignDictionaryWord setWordName(String word_name) {
            this.word_name = word_name;
            return this;
        }
    }

    /**
     * A foreign sentence with its Chinese counterpart.
     */
    public static class ForeignDictionarySentence {
        @Required private String foreign_sentence;
        @Required private String chinese_sentence;

        /**
         * Argument order is foreign sentence first, then Chinese. Both are String, so swapping
         * them still compiles.
         */
        public ForeignDictionarySentence(String foreignSentence, String chineseSentence) {
            foreign_sentence = foreignSentence;
            chinese_sentence = chineseSentence;
        }

        public ForeignDictionarySentence() {}

        @Required
        public String getChineseSentence() {
            return chinese_sentence;
        }

        @Required
        public String getForeignSentence() {
            return foreign_sentence;
        }

        @Required
        public ForeignDictionarySentence setChineseSentence(String chineseSentence) {
            this.chinese_sentence = chineseSentence;
            return this;
        }

        @Required
        public ForeignDictionarySentence setForeignSentence(String foreignSentence) {
            this.foreign_sentence = foreignSentence;
            return this;
        }
    }

    /**
     * Example sentences with a title.
     */
    public static class ForeignDictionaryExampleSentence {
        @Required private String example_sentence_title;
        @Required private List<ForeignDictionarySentence> sentences;

        /**
         * The title argument fills example_sentence_title, and the list is kept by reference.
         */
        public ForeignDictionaryExampleSentence(String title, List<ForeignDictionarySentence> sentences) {
            example_sentence_title = title;
            this.sentences = sentences;
        }

        public ForeignDictionaryExampleSentence() {}

        @Required
        public String getExampleSentenceTitle() {
            return example_sentence_title;
        }

        @Required
        public List<ForeignDictionarySentence> getSentences() {
            return sentences;
        }

        @Required
        public ForeignDictionaryExampleSentence setExampleSentenceTitle(String exampleSentenceTitle) {
            this.example_sentence_title = exampleSentenceTitle;
            return this;
        }

        @Required
        public ForeignDictionaryExampleSentence setSentences(List<ForeignDictionarySentence> sentences) {
            this.sentences = sentences;
            return this;
        }
    }

    /**
     * Foreign dictionary template.
     */
    @NamespaceName(name = "ForeignDictionary", namespace = "Template")
    public static class ForeignDictionary implements InstructionPayload {
        /**
         * Empty means no translations were set. description is the only required field, so nothing
         * here demands translations.
         */
        private Optional<List<ForeignDictionaryWordTranslations>> word_translations = Optional.empty();
        @Required
        private String description;

        public ForeignDictionary() {
        }

        public ForeignDictionary(String description) {
            this.description = description;
        }

        @Required
        public String getDescription() {
            return this.description;
        }

        public Optional<List<ForeignDictionaryWordTranslations>> getWordTranslations() {
            return this.word_translations;
        }

        @Required
        public ForeignDictionary setDescription(String description) {
            this.description = description;

            return this;
        }

        public ForeignDictionary setWordTranslations(List<ForeignDictionaryWordTranslations> wordTranslations) {
            this.word_translations = Optional.of(wordTranslations);

            return this;
        }
    }

    @NamespaceName(name = "FeedbackCard", namespace = "Template")
    public static class FeedbackCard implements InstructionPayload{
        /**
         * Every field of FeedbackCard is optional, so a new instance has all fields empty and
         * nothing here requires any of them to be set.
         */
        private Optional<String> package_name = Optional.empty();
        private Optional<String> module_name = Optional.empty();
        /**
         * Boxed Integer inside the holder. setModuleId takes a primitive int, so a value stored
         * through it is never a null number.
         */
        private Optional<Integer> module_id = Optional.empty();
        private Optional<String> source = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        /**
         * Holds an AutoController.Position exactly as passed in, with no check against the other
         * fields.
         */
        private Optional<AutoController.Position> sound_zone = Optional.empty();

        /**
         * The parameter name differs from the field, but the value goes into module_id.
         */
        public FeedbackCard setModuleId(int feedbackModuleId) {
            this.module_id = Optional.of(feedbackModuleId);
            return this;
        }

        public Optional<Integer> getModuleId() {
            return module_id;
        }

        public FeedbackCard setModuleName(String feedbackModuleName) {
            this.module_name = Optional.of(feedbackModuleName);
            return this;
        }

        public Optional<String> getModuleName() {
            return module_name;
        }

        public FeedbackCard setPackageName(String packageName) {
            this.package_name = Optional.of(packageName);
            return this;
        }

        public Optional<String> getPackageName() {
            return package_name;
        }

        public FeedbackCard setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public FeedbackCard setSoundZone(AutoController.Position soundZone) {
            this.sound_zone = Optional.of(soundZone);
            return this;
        }

        public Optional<AutoController.Position> getSoundZone() {
            return sound_zone;
        }

        public FeedbackCard setSource(String source) {
            this.source = Optional.of(source);
            return this;
        }

        public Optional<String> getSource() {
            return source;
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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

    /**
     * Every field is optional and starts empty, and there is no constructor with arguments. A new
     * instance carries no expression, value or unit.
     */
    public static class ArithRecord {
        private Optional<String> expression = Optional.empty();
        private Optional<String> result_unit = Optional.empty();
        private Optional<String> approximate_value = Optional.empty();
        /**
         * value and approximate_value are both Strings and are set independently. No numeric
         * format is enforced on either.
         */
        private Optional<String> value = Optional.empty();

        public Optional<String> getApproximateValue() {
            return approximate_value;
        }

        public Optional<String> getExpression() {
            return expression;
        }

        public Optional<String> getResultUnit() {
            return result_unit;
        }

        public Optional<String> getValue() {
            return value;
        }

        public ArithRecord setApproximateValue(String approximateValue) {
            approximate_value = Optional.ofNullable(approximateValue);
            return this;
        }

        public ArithRecord setExpression(String expression) {
            this.expression = Optional.ofNullable(expression);
            return this;
        }

        public ArithRecord setResultUnit(String resultUnit) {
            result_unit = Optional.ofNullable(resultUnit);
            return this;
        }

        public ArithRecord setValue(String value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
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
        @JsonEnumDefaultValue UNKNOWN(-1),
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
        @JsonEnumDefaultValue UNKNOWN(-1),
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
        @JsonEnumDefaultValue UNKNOWN(-1),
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
        @JsonEnumDefaultValue GRADIENT(0),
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

    /**
     * Bundles the image, its launcher and a tag. All three are required, and the no-argument
     * constructor leaves all three null.
     */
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

        public AdsAttachment() {
        }

        @Required
        public Image getImage() {
            return image;
        }

        @Required
        public Launcher getImgLauncher() {
            return img_launcher;
        }

        @Required
        public String getTag() {
            return tag;
        }

        @Required
        public AdsAttachment setImage(Image image) {
            this.image = image;
            return this;
        }

        /**
         * The setter parameter is camelCase but the field keeps the snake_case name img_launcher.
         * The constructor takes the snake_case name directly.
         */
        @Required
        public AdsAttachment setImgLauncher(Launcher imgLauncher) {
            img_launcher = imgLauncher;
            return this;
        }

        @Required
        public AdsAttachment setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }

    /**
     * Each constant stores an explicit id rather than relying on ordinal(). Reordering or
     * inserting constants keeps existing ids, but every new constant needs its own distinct value.
     */
    public enum IntentTargetDisplay {
        /**
         * Target current device's screen.
         */
        @JsonEnumDefaultValue
        CURRENT_DEVICE_SCREEN(0),
        /**
         * Target flex pinned window.
         */
        FLEX_PINNED_WINDOW(1),
        /**
         * Target secondary project screen.
         */
        SECONDARY_PROJECT_SCREEN(2);

        /**
         * Ids run 0, 1 and 2 here. getId returns the stored value, not the declaration position.
         */
        private int id;

        IntentTargetDisplay(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * UNKNOWN uses -1, so the ids of real attachment types start at 0. A check like id >= 0
     * separates known types from UNKNOWN.
     */
    public enum AttachmentType {
        /**
         * Unknown.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * Feedback attachment.
         */
        FEEDBACK(0),
        /**
         * Ads attachment.
         */
        ADS(1);

        private int id;

        AttachmentType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Six optional fields start empty. The required fields have no default: the String, Image and
     * List fields start null, and artist_id starts at 0.
     */
    public static class AudioInfo {
        private Optional<String> lyric_url = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<Boolean> is_vip = Optional.empty();
        private Optional<Boolean> is_original = Optional.empty();
        private Optional<EntityInfo> entity_info = Optional.empty();
        private Optional<Boolean> payment = Optional.empty();
        @Required
        private String audio_id;
        @Required
        private String audio_name;
        @Required
        private String artist_name;
        @Required
        private int artist_id;
        @Required
        private String album_name;
        @Required
        private String album_id;
        @Required
        private Image cover;
        @Required
        private List<String> controls;

        public AudioInfo() {
        }

        /**
         * Arguments are positional and mostly Strings. A swap such as albumName with albumId, or
         * audioId with audioName, still compiles. artistId is an int even though albumId is a
         * String.
         */
        public AudioInfo(String audioId,
                         String audioName,
                         String artistName,
                         int artistId,
                         String albumName,
                         String albumId,
                         Image cover,
                         List<String> controls) {
            audio_id = audioId;
            audio_name = audioName;
            artist_name = artistName;
            artist_id = artistId;
            album_name = albumName;
            album_id = albumId;
            this.cover = cover;
            // cover and controls are stored by reference, so the caller and this object share the
            // same Image and List.
            this.controls = controls;
        }

        @Required
        public String getAlbumId() {
            return album_id;
        }

        @Required
        public String getAlbumName() {
            return album_name;
        }

        @Required
        public int getArtistId() {
            return artist_id;
        }

        @Required
        public String getArtistName() {
            return artist_name;
        }

        @Required
        public String getAudioId() {
            return audio_id;
        }

        @Required
        public String getAudioName() {
            return audio_name;
        }

        @Required
        public List<String> getControls() {
            return controls;
        }

        @Required
        public Image getCover() {
            return cover;
        }

        public Optional<EntityInfo> getEntityInfo() {
            return entity_info;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getLyricUrl() {
            return lyric_url;
        }

        /**
         * These boolean accessors return Optional<Boolean> rather than boolean. Callers must
         * handle the empty case, which means the value was never set, as distinct from false.
         */
        public Optional<Boolean> isOriginal() {
            return is_original;
        }

        public Optional<Boolean> isPayment() {
            return payment;
        }

        public Optional<Boolean> isVip() {
            return is_vip;
        }

        @Required
        public AudioInfo setAlbumId(String albumId) {
            album_id = albumId;
            return this;
        }

        @Required
        public AudioInfo setAlbumName(String albumName) {
            album_name = albumName;
            return this;
        }

        @Required
        public AudioInfo setArtistId(int artistId) {
            artist_id = artistId;
            return this;
        }

        @Required
        public AudioInfo setArtistName(String artistName) {
            artist_name = artistName;
            return this;
        }

        @Required
        public AudioInfo setAudioId(String audioId) {
            audio_id = audioId;
            return this;
        }

        @Required
        public AudioInfo setAudioName(String audioName) {
            audio_name = audioName;
            return this;
        }

        @Required
        public AudioInfo setControls(List<String> controls) {
            this.controls = controls;
            return this;
        }

        @Required
        public AudioInfo setCover(Image cover) {
            this.cover = cover;
            return this;
        }

        public AudioInfo setEntityInfo(EntityInfo entityInfo) {
            entity_info = Optional.ofNullable(entityInfo);
            return this;
        }

        /**
         * The primitive is autoboxed before wrapping, so the argument to ofNullable is never null.
         * No setter in this class returns such a field to its starting empty state.
         */
        public AudioInfo setIsOriginal(boolean isOriginal) {
            is_original = Optional.ofNullable(isOriginal);
            return this;
        }

        public AudioInfo setIsVip(boolean isVip) {
            is_vip = Optional.ofNullable(isVip);
            return this;
        }

        public AudioInfo setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public AudioInfo setLyricUrl(String lyricUrl) {
            lyric_url = Optional.ofNullable(lyricUrl);
            return this;
        }

        /**
         * Like the other boolean setters, this takes a primitive, so once it is called the field
         * holds a value.
         */
        public AudioInfo setPayment(boolean payment) {
            this.payment = Optional.ofNullable(payment);
            return this;
        }
    }

    /**
     * One of the two payload types in this file. Its namespace and name are given by the
     * annotation.
     */
    @NamespaceName(name = "Attachment", namespace = "Template")
    public static class Attachment implements InstructionPayload {
        private Optional<FeedbackAttachment> feedback = Optional.empty();
        private Optional<AdsAttachment> ads = Optional.empty();
        @Required
        private String id;
        @Required
        private AttachmentType type;

        public Attachment() {
        }

        /**
         * Only id and type are set. feedback and ads remain empty until their setters are called.
         */
        public Attachment(String id, AttachmentType type) {
            this.id = id;
            this.type = type;
        }

        public Optional<AdsAttachment> getAds() {
            return ads;
        }

        public Optional<FeedbackAttachment> getFeedback() {
            return feedback;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public AttachmentType getType() {
            return type;
        }

        public Attachment setAds(AdsAttachment ads) {
            this.ads = Optional.ofNullable(ads);
            return this;
        }

        public Attachment setFeedback(FeedbackAttachment feedback) {
            this.feedback = Optional.ofNullable(feedback);
            return this;
        }

        @Required
        public Attachment setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public Attachment setType(AttachmentType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * The second payload type in this file. skill_icon and apps are required; background, display,
     * recommend_apps and with_interaction are optional.
     */
    @NamespaceName(name = "Application", namespace = "Template")
    public static class Application implements InstructionPayload {
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<List<AppEntity>> recommend_apps = Optional.empty();
        private Optional<Boolean> with_interaction = Optional.empty();
        @Required
        private Image skill_icon;
        /**
         * Required list of apps. It is separate from the optional recommend_apps list.
         */
        @Required
        private List<AppEntity> apps;

        public Application() {
        }

        public Application(Image skillIcon, List<AppEntity> apps) {
            this.skill_icon = skillIcon;
            this.apps = apps;
        }

        @Required
        public List<AppEntity> getApps() {
            return apps;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<List<AppEntity>> getRecommendApps() {
            return recommend_apps;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<Boolean> isWithInteraction() {
            return with_interaction;
        }

        @Required
        public Application setApps(List<AppEntity> apps) {
            this.apps = apps;
            return this;
        }

        public Application setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Application setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        /**
         * The parameter is named apps but only recommend_apps is assigned. The required apps list
         * is left as it was.
         */
        public Application setRecommendApps(List<AppEntity> apps) {
            this.recommend_apps = Optional.ofNullable(apps);
            return this;
        }

        @Required
        public Application setSkillIcon(Image skillIcon) {
            skill_icon = skillIcon;
            return this;
        }

        /**
         * The boolean is boxed before wrapping, so after this call the holder is never empty.
         */
        public Application setWithInteraction(boolean withInteraction) {
            with_interaction = Optional.ofNullable(withInteraction);
            return this;
        }
    }

    /**
     * type and name are required Strings with no fixed set of values in this class. launcher,
     * app_sign and nonce are optional.
     */
    public static class AppControl {
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<String> app_sign = Optional.empty();
        private Optional<String> nonce = Optional.empty();
        @Required
        private String type;
        @Required
        private String name;

        public AppControl() {
        }

        /**
         * type comes first and name second. Both are Strings, so the order matters.
         */
        public AppControl(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public Optional<String> getAppSign() {
            return app_sign;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<String> getNonce() {
            return nonce;
        }

        @Required
        public String getType() {
            return type;
        }

        public AppControl setAppSign(String appSign) {
            app_sign = Optional.ofNullable(appSign);
            return this;
        }

        public AppControl setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public AppControl setName(String name) {
            this.name = name;
            return this;
        }

        public AppControl setNonce(String nonce) {
            this.nonce = Optional.ofNullable(nonce);
            return this;
        }

        @Required
        public AppControl setType(String type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Seven optional String fields and nine required fields. The no-argument constructor leaves
     * all the required lists and ext_apk_channel null, and with_ads false.
     */
    public static class AppAds {
        private Optional<String> ex = Optional.empty();
        private Optional<String> app_ref = Optional.empty();
        private Optional<String> landing_page_url = Optional.empty();
        private Optional<String> float_card_url = Optional.empty();
        private Optional<String> ai_ex = Optional.empty();
        private Optional<String> deep_link = Optional.empty();
        private Optional<String> tracking_strategy = Optional.empty();
        @Required
        private boolean with_ads;
        @Required
        private String ext_apk_channel;
        @Required
        private List<String> view_monitor_urls;
        @Required
        private List<String> click_monitor_urls;
        @Required
        private List<String> launch_monitor_urls;
        @Required
        private List<String> start_download_monitor_urls;
        @Required
        private List<String> finish_download_monitor_urls;
        @Required
        private List<String> start_install_monitor_urls;
        @Required
        private List<String> finish_install_monitor_urls;

        public AppAds() {
        }

        /**
         * Nine positional arguments, seven of them List<String>. Only the parameter order tells
         * the monitor lists apart, so swapping two of them still compiles.
         */
        public AppAds(boolean withAds,
                      String extApkChannel,
                      List<String> viewMonitorUrls,
                      List<String> clickMonitorUrls,
                      List<String> launchMonitorUrls,
                      List<String> startDownloadMonitorUrls,
                      List<String> finishDownloadMonitorUrls,
                      List<String> startInstallMonitorUrls,
                      List<String> finishInstallMonitorUrls) {
            with_ads = withAds;
            ext_apk_channel = extApkChannel;
            view_monitor_urls = viewMonitorUrls;
            click_monitor_urls = clickMonitorUrls;
            launch_monitor_urls = launchMonitorUrls;
            start_download_monitor_urls = startDownloadMonitorUrls;
            finish_download_monitor_urls = finishDownloadMonitorUrls;
            start_install_monitor_urls = startInstallMonitorUrls;
            // Each list is stored by reference, so the caller and this object share the same list
            // instances.
            finish_install_monitor_urls = finishInstallMonitorUrls;
        }

        public Optional<String> getAiEx() {
            return ai_ex;
        }

        public Optional<String> getAppRef() {
            return app_ref;
        }

        @Required
        public List<String> getClickMonitorUrls() {
            return click_monitor_urls;
        }

        public Optional<String> getDeepLink() {
            return deep_link;
        }

        public Optional<String> getEx() {
            return ex;
        }

        @Required
        public String getExtApkChannel() {
            return ext_apk_channel;
        }

        @Required
        public List<String> getFinishDownloadMonitorUrls() {
            return finish_download_monitor_urls;
        }

        @Required
        public List<String> getFinishInstallMonitorUrls() {
            return finish_install_monitor_urls;
        }

        public Optional<String> getFloatCardUrl() {
            return float_card_url;
        }

        public Optional<String> getLandingPageUrl() {
            return landing_page_url;
        }

        @Required
        public List<String> getLaunchMonitorUrls() {
            return launch_monitor_urls;
        }

        @Required
        public List<String> getStartDownloadMonitorUrls() {
            return start_download_monitor_urls;
        }

        @Required
        public List<String> getStartInstallMonitorUrls() {
            return start_install_monitor_urls;
        }

        public Optional<String> getTrackingStrategy() {
            return tracking_strategy;
        }

        @Required
        public List<String> getViewMonitorUrls() {
            return view_monitor_urls;
        }

        @Required
        public boolean isWithAds() {
            return with_ads;
        }

        public AppAds setAiEx(String aiEx) {
            ai_ex = Optional.ofNullable(aiEx);
            return this;
        }

        public AppAds setAppRef(String appRef) {
            app_ref = Optional.ofNullable(appRef);
            return this;
        }

        @Required
        public AppAds setClickMonitorUrls(List<String> clickMonitorUrls) {
            click_monitor_urls = clickMonitorUrls;
            return this;
        }

        public AppAds setDeepLink(String deepLink) {
            deep_link = Optional.ofNullable(deepLink);
            return this;
        }

        public AppAds setEx(String ex) {
            this.ex = Optional.ofNullable(ex);
            return this;
        }

        @Required
        public AppAds setExtApkChannel(String extApkChannel) {
            ext_apk_channel = extApkChannel;
            return this;
        }

        @Required
        public AppAds setFinishDownloadMonitorUrls(List<String> finishDownloadMonitorUrls) {
            finish_download_monitor_urls = finishDownloadMonitorUrls;
            return this;
        }

        @Required
        public AppAds setFinishInstallMonitorUrls(List<String> finishInstallMonitorUrls) {
            finish_install_monitor_urls = finishInstallMonitorUrls;
            return this;
        }

        public AppAds setFloatCardUrl(String floatCardUrl) {
            float_card_url = Optional.ofNullable(floatCardUrl);
            return this;
        }

        public AppAds setLandingPageUrl(String landingPageUrl) {
            landing_page_url = Optional.ofNullable(landingPageUrl);
            return this;
        }

        @Required
        public AppAds setLaunchMonitorUrls(List<String> launchMonitorUrls) {
            launch_monitor_urls = launchMonitorUrls;
            return this;
        }

        @Required
        public AppAds setStartDownloadMonitorUrls(List<String> startDownloadMonitorUrls) {
            start_download_monitor_urls = startDownloadMonitorUrls;
            return this;
        }

        @Required
        public AppAds setStartInstallMonitorUrls(List<String> startInstallMonitorUrls) {
            start_install_monitor_urls = startInstallMonitorUrls;
            return this;
        }

        public AppAds setTrackingStrategy(String trackingStrategy) {
            tracking_strategy = Optional.ofNullable(trackingStrategy);
            return this;
        }

        @Required
        public AppAds setViewMonitorUrls(List<String> viewMonitorUrls) {
            view_monitor_urls = viewMonitorUrls;
            return this;
        }

        @Required
        public AppAds setWithAds(boolean withAds) {
            // with_ads is a primitive. A default-constructed instance reads false until this
            // setter is called.
            with_ads = withAds;
            return this;
        }
    }

    /**
     * Holds a single required url. The no-argument constructor leaves it null.
     */
    public static class AnimationConfig {
        @Required
        private String url;

        public AnimationConfig(String url) {
            this.url = url;
        }

        public AnimationConfig() {
        }

        @Required
        public String getUrl() {
            return url;
        }

        @Required
        public AnimationConfig setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * key_code is a required int, so a default-constructed instance reports 0. description and
     * task are optional.
     */
    public static class AndroidKeyCode {
        private Optional<String> description = Optional.empty();
        private Optional<Task> task = Optional.empty();
        @Required
        private int key_code;

        public AndroidKeyCode() {
        }

        public AndroidKeyCode(int keyCode) {
            this.key_code = keyCode;
        }

        public Optional<String> getDescription() {
            return description;
        }

        @Required
        public int getKeyCode() {
            return key_code;
        }

        public Optional<Task> getTask() {
            return task;
        }

        public AndroidKeyCode setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        @Required
        public AndroidKeyCode setKeyCode(int keyCode) {
            key_code = keyCode;
            return this;
        }

        public AndroidKeyCode setTask(Task task) {
            this.task = Optional.ofNullable(task);
            return this;
        }
    }

    /**
     * type, pkg_name and uri are required. The seven optional fields start empty.
     */
    public static class AndroidIntent {
        private Optional<String> permission = Optional.empty();
        private Optional<OnError> on_error = Optional.empty();
        private Optional<Integer> min_version = Optional.empty();
        /**
         * The ObjectNode is held by reference inside the holder, so changes made to the node after
         * setParams show up here.
         */
        private Optional<ObjectNode> params = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<Task> task = Optional.empty();
        /**
         * target_display holds an IntentTargetDisplay constant. Its id comes from getId, not from
         * its ordinal.
         */
        private Optional<IntentTargetDisplay> target_display = Optional.empty();
        @Required
        private String type;
        @Required
        private String pkg_name;
        @Required
        private String uri;

        public AndroidIntent() {
        }

        /**
         * The arguments are type, pkgName and uri, in that order, and all three are Strings.
         */
        public AndroidIntent(String type, String pkgName, String uri) {
            this.type = type;
            this.pkg_name = pkgName;
            this.uri = uri;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<Integer> getMinVersion() {
            return min_version;
        }

        public Optional<OnError> getOnError() {
            return on_error;
        }

        public Optional<ObjectNode> getParams() {
            return params;
        }

        public Optional<String> getPermission() {
            return permission;
        }

        @Required
        public String getPkgName() {
            return pkg_name;
        }

        public Optional<IntentTargetDisplay> getTargetDisplay() {
            return target_display;
        }

        public Optional<Task> getTask() {
            return task;
        }

        @Required
        public String getType() {
            return type;
        }

        @Required
        public String getUri() {
            return uri;
        }

        public AndroidIntent setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        /**
         * The int is boxed to Integer before wrapping, so the holder is never empty after this
         * call.
         */
        public AndroidIntent setMinVersion(int minVersion) {
            min_version = Optional.ofNullable(minVersion);
            return this;
        }

        public AndroidIntent setOnError(OnError onError) {
            on_error = Optional.ofNullable(onError);
            return this;
        }

        public AndroidIntent setParams(ObjectNode params) {
            this.params = Optional.ofNullable(params);
            return this;
        }

        public AndroidIntent setPermission(String permission) {
            this.permission = Optional.ofNullable(permission);
            return this;
        }


        @Required
        public AndroidIntent setPkgName(String pkgName) {
            pkg_name = pkgName;
            return this;
        }

        public AndroidIntent setTargetDisplay(IntentTargetDisplay targetDisplay) {
            target_display = Optional.ofNullable(targetDisplay);
            return this;
        }

        public AndroidIntent setTask(Task task) {
            this.task = Optional.ofNullable(task);
            return this;
        }

        @Required
        public AndroidIntent setType(String type) {
            this.type = type;
            return this;
        }

        @Required
        public AndroidIntent setUri(String uri) {
            this.uri = uri;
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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

    public enum TimeOfDayType
    {
        /**
         * The default UNKNOWN has id -1. MORNING and AFTERNOON have ids one below their ordinals,
         * so MORNING is ordinal 1 and id 0.
         */
        @JsonEnumDefaultValue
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

    /**
     * 词典翻译、机器翻译
     *
     */
    public enum TranslationType {

        @JsonEnumDefaultValue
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

        @JsonEnumDefaultValue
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

    public enum SmartHotelCategory {

        @JsonEnumDefaultValue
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

    public enum ScenarioActionType {

        @JsonEnumDefaultValue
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

    public enum RefreshCardType {

        @JsonEnumDefaultValue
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

    public enum QabotType {

        @JsonEnumDefaultValue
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

    public enum QabotParagraphType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        PARAGRAPH(0),
        PARAGRAPH_TURN(1);

        /**
         * The id is fixed per constant in the constructor. It is not the ordinal: PARAGRAPH has
         * ordinal 1 but id 0, because UNKNOWN(-1) is declared first.
         */
        private int id;

        QabotParagraphType(int id) {
            this.id = id;
        }

        /**
         * Returns the declared id, not ordinal(). Reordering or inserting constants changes
         * ordinal() but leaves every getId() value unchanged. Inserting a constant with an id
         * already in use would make two constants share one number.
         */
        public int getId() {
            return id;
        }
    }

    public enum QabotImageType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SMALL(0),
        FULL(1);

        private int id;

        QabotImageType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum PlayInfoType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        JOKE(0),
        POEM(1),
        MUSIC(2),
        STATION(3),
        VOICE_NEWS(4),
        SOUND(5),
        TRANSLATION(6);

        private int id;

        PlayInfoType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum PlayInfoItemDisplayType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        HORIZONTAL(0),
        VERTICAL(1),
        VERTICAL_LESS(2),
        DETAIL_TITLE_CENTER(3);

        private int id;

        PlayInfoItemDisplayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MiotRichStatusCode {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TURN_ON_SUCCESS(0),
        TURN_OFF_SUCCESS(1),
        OPERATE_SUCCESS(2),
        OPERATE_FAIL(3),
        SCENE_EXECUTE_SUCCESS(4),
        SCENE_EXECUTE_FAIL(5),
        DEVICE_OFFLINE(6);

        private int id;

        MiotRichStatusCode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MessageSendType {
        /**
         * This enum has no UNKNOWN. Its default-marked constant is SINGLE, which has id 0, so the
         * default and the first real value are the same constant.
         */
        @JsonEnumDefaultValue
        SINGLE(0),
        GROUP(1);

        private int id;

        MessageSendType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MessageSendDeviceType {
        /**
         * As in MessageSendType, the default-marked constant is a real value with id 0, not a
         * separate unknown marker.
         */
        @JsonEnumDefaultValue
        FAMILY(0),
        PERSONAL(1);

        private int id;

        MessageSendDeviceType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MessageSendDeviceCategory {
        /**
         * The default-marked constant is PHONE with id 0, and there is no UNKNOWN. Ids run 0 to 4
         * without gaps.
         */
        @JsonEnumDefaultValue
        PHONE(0),
        SOUNDBOX(1),
        TV(2),
        PC(3),
        SOUNDBOX_APP(4);

        private int id;

        MessageSendDeviceCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ListsItemDisplayType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        RIGHT_IMAGE(0),
        LEFT_IMAGE(1),
        TEXT_ONLY(2);

        private int id;

        ListsItemDisplayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum H5ParamType {
        /**
         * Ids run from -1 to 22 with no gaps or repeats. A new constant takes the next free id,
         * 23, to keep the existing numbers stable.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TRANSLATION(0),
        DICTIONARIES(1),
        TRANSLATION_V2(2),
        URL_ONLY(3),
        QABOT(4),
        WIKI_DETAIL(5),
        LISTS_DETAIL(6),
        VIDEO(7),
        RECIPE_DETAIL(8),
        RECIPE_LIST(9),
        COURSE_SCHEDULE(10),
        STATION(11),
        COMPOSITION(12),
        OPENPLATFORM(13),
        TRANSLATION_V3(14),
        DICTIONARY_TARGET(15),
        ASSIST_MEMO(16),
        /**
         * Unlike its siblings, this name is mixed case. name() returns "Anniversary", and
         * valueOf() needs exactly that casing.
         */
        Anniversary(17),
        FEIHUALING(18),
        SPORTS(19),
        CONVERSATION_FLOW(20),
        NUCLEICACID(21),
        FOOD(22);

        private int id;

        H5ParamType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum H5PageSource {
        @JsonEnumDefaultValue
        INNER(0),
        BAIDU_BAIKE(1);

        private int id;

        H5PageSource(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum H5PageLoadType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        URL(0),
        DATA(1);

        private int id;

        H5PageLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum FrontendPageLoadType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        URL(0),
        DATA(1);

        private int id;

        FrontendPageLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DeviceOnlineStatus {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        OFFLINE(0),
        ONLINE(1);

        private int id;

        DeviceOnlineStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
