package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import u0.DefaultEnumValue;

public class Template {
    /**
     * A title pair with an optional launcher. Setters return this so calls can be chained, as in
     * new Title().setMainTitle(a).setSubTitle(b).
     */
    public static class Title {
        /**
         * Optional fields start as Optional.empty() rather than null, and every setter wraps its
         * argument with Optional.of. The field itself is therefore never assigned null in this
         * class. No setter returns a field to empty, so dropping a value means building a new
         * instance. The same pattern holds for every Optional field in this file.
         */
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * Required fields get no initial value. The no-arg constructor leaves them null, so a
         * caller who uses it must call setMainTitle and setSubTitle before passing the object on.
         * Nothing in this class checks that they were set.
         */
        @Required
        private String main_title;
        @Required
        private String sub_title;

        public Title() {
        }

        /**
         * Sets both required fields; launcher stays empty.
         */
        public Title(String mainTitle, String subTitle) {
            this.main_title = mainTitle;
            this.sub_title = subTitle;
        }

        /**
         * get:标题跳转
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * get:主标题(required)
         */
        public @Required String getMainTitle() {
            return main_title;
        }

        /**
         * get:副标题(required)
         */
        public @Required String getSubTitle() {
            return sub_title;
        }

        /**
         * set:标题跳转
         */
        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * set:主标题(required)
         */
        public @Required Title setMainTitle(String mainTitle) {
            this.main_title = mainTitle;
            return this;
        }

        /**
         * set:副标题(required)
         */
        public @Required Title setSubTitle(String subTitle) {
            this.sub_title = subTitle;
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
     * Description and sources are required; the launcher is optional and uses ImageLauncher rather
     * than the Launcher type used elsewhere in this file.
     */
    public static class Image {
        private Optional<ImageLauncher> launcher = Optional.empty();
        @Required
        private String description;
        @Required
        private List<ImageSource> sources;

        public Image() {
        }

        /**
         * Sets both required fields and stores the sources list by reference, not as a copy.
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        /**
         * get:图片的友好描述(required)
         */
        public @Required String getDescription() {
            return description;
        }

        /**
         * get:上层UI跳转
         */
        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        /**
         * get:图片来源(required)
         */
        public @Required List<ImageSource> getSources() {
            return sources;
        }

        /**
         * set:图片的友好描述(required)
         */
        public @Required Image setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * set:上层UI跳转
         */
        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * set:图片来源(required)
         */
        public @Required Image setSources(List<ImageSource> sources) {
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

    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = Optional.empty();
        @Required
        private boolean dark_mode;

        /**
         * Leaves background_color empty and dark_mode false.
         */
        public CustomBackground() {
        }

        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
        }

        /**
         * get:背景色
         */
        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        /**
         * get:是否深色模式(required)
         */
        public @Required boolean isDarkMode() {
            return dark_mode;
        }

        /**
         * set:背景色
         */
        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.of(backgroundColor);
            return this;
        }

        /**
         * set:是否深色模式(required)
         */
        public @Required CustomBackground setDarkMode(boolean darkMode) {
            this.dark_mode = darkMode;
            return this;
        }
    }

    /**
     * A required k and v pair plus one deprecated optional field. It is reused as the element type
     * for Words.property and WikiDetail.abstracts.
     */
    public static class AbstractItem {
        @Deprecated
        private Optional<String> entity = Optional.empty();
        @Required
        private String k;
        @Required
        private String v;

        public AbstractItem() {
        }

        /**
         * Sets k and v together; entity stays empty.
         */
        public AbstractItem(String k, String v) {
            this.k = k;
            this.v = v;
        }

        /**
         * get:关键词跳转百科编码
         */
        public @Deprecated Optional<String> getEntity() {
            return entity;
        }

        /**
         * get:内容归属的key(required)
         */
        public @Required String getK() {
            return k;
        }

        /**
         * get:具体的内容(required)
         */
        public @Required String getV() {
            return v;
        }

        /**
         * set:关键词跳转百科编码
         */
        public @Deprecated AbstractItem setEntity(String entity) {
            this.entity = Optional.of(entity);
            return this;
        }

        /**
         * set:内容归属的key(required)
         */
        public @Required AbstractItem setK(String k) {
            this.k = k;
            return this;
        }

        /**
         * set:具体的内容(required)
         */
        public @Required AbstractItem setV(String v) {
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
        @DefaultEnumValue UNKNOWN(-1),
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

}
