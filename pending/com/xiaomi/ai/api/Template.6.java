package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import lc.Optional2;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Holder for the template data types. The classes tagged with NamespaceName are payloads, each
 * named by namespace "Template" plus its own name, and the other classes are parts nested inside
 * them.
 */
public class Template {
    public static class Title {
        @Required
        private String main_title;
        @Required
        private String sub_title;
        /**
         * Optional fields start as an empty Optional2 rather than null, so a getter on an
         * untouched field returns that empty wrapper.
         */
        private Optional2<Launcher> launcher = Optional2.empty();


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


        public Optional2<Launcher> getLauncher() {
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
            // Every set goes through Optional2.of. This class has no method that returns the
            // launcher to empty once it is set.
            this.launcher = Optional2.of(launcher);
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

    public static class Image {
        @Required
        private String description;
        @Required
        private List<ImageSource> sources;
        private Optional2<ImageLauncher> launcher = Optional2.empty();


        public Image(
                String description,
                List<ImageSource> sources
        ) {
            this.description = description;
            // The list is stored as passed, not copied, so later changes the caller makes to it
            // show up here.
            this.sources = sources;
        }

        public Image(
        ) {
        }

        /**
         * @使用说明 图片描述 必填
         */
        @Required

        public String getDescription() {
            return description;
        }


        public Optional2<ImageLauncher> getLauncher() {
            return launcher;
        }

        /**
         * @使用说明 图片源 必填
         */
        @Required

        public List<ImageSource> getSources() {
            return sources;
        }

        /**
         * @使用说明 图片描述 必填
         */
        @Required
        public Image setDescription(
                String description
        ) {
            this.description = description;
            return this;
        }


        public Image setLauncher(
                ImageLauncher launcher
        ) {
            this.launcher = Optional2.of(launcher);
            return this;
        }

        /**
         * @使用说明 图片源 必填
         */
        @Required
        public Image setSources(
                List<ImageSource> sources
        ) {
            this.sources = sources;
            return this;
        }
    }

    public static class CustomBackground {
        @Required
        private boolean dark_mode;
        private Optional2<BackgroundColor> background_color = Optional2.empty();


        public CustomBackground(
                boolean dark_mode
        ) {
            this.dark_mode = dark_mode;
        }

        /**
         * With this constructor dark_mode keeps the Java default of false.
         */
        public CustomBackground(
        ) {
        }


        public Optional2<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        /**
         * @使用说明 是否黑暗模式 必填
         */
        @Required

        public boolean isDarkMode() {
            return dark_mode;
        }


        public CustomBackground setBackgroundColor(
                BackgroundColor background_color
        ) {
            this.background_color = Optional2.of(background_color);
            return this;
        }

        /**
         * @使用说明 是否黑暗模式 必填
         */
        @Required
        public CustomBackground setDarkMode(
                boolean dark_mode
        ) {
            this.dark_mode = dark_mode;
            return this;
        }
    }

    /**
     * Here the launcher is required and stored directly, unlike the optional Optional2 launcher on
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

    public static class AppVersion {
        @Required
        private int min;
        @Required
        private int latest;
        private Optional2<String> version_name = Optional2.empty();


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


        public Optional2<String> getVersionName() {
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
            this.version_name = Optional2.of(version_name);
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
        private Optional2<String> color = Optional2.empty();
        private Optional2<String> bg_color = Optional2.empty();
        private Optional2<String> html = Optional2.empty();


        public RichText(
                String text
        ) {
            this.text = text;
        }

        public RichText(
        ) {
        }


        public Optional2<String> getBgColor() {
            return bg_color;
        }


        public Optional2<String> getColor() {
            return color;
        }


        public Optional2<String> getHtml() {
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
            this.bg_color = Optional2.of(bg_color);
            return this;
        }


        public RichText setColor(
                String color
        ) {
            this.color = Optional2.of(color);
            return this;
        }


        public RichText setHtml(
                String html
        ) {
            this.html = Optional2.of(html);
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
        private Optional2<Image> image = Optional2.empty();
        private Optional2<AudioPlayer.Stream> bg_stream = Optional2.empty();


        public Optional2<AudioPlayer.Stream> getBgStream() {
            return bg_stream;
        }


        public Optional2<Image> getImage() {
            return image;
        }


        public RichPicture setBgStream(
                AudioPlayer.Stream bg_stream
        ) {
            this.bg_stream = Optional2.of(bg_stream);
            return this;
        }


        public RichPicture setImage(
                Image image
        ) {
            this.image = Optional2.of(image);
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
        private Optional2<String> date = Optional2.empty();
        private Optional2<Common.Weekday> week_day = Optional2.empty();
        @Required
        private String description;
        private Optional2<Launcher> launcher = Optional2.empty();
        @Required
        private List<Integer> numbers;
        private Optional2<Image> skill_icon = Optional2.empty();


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


        public Optional2<String> getDate() {
            return date;
        }

        /**
         * @使用说明 描述 必填
         */
        @Required

        public String getDescription() {
            return description;
        }


        public Optional2<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * @使用说明 尾号数字 必填
         */
        @Required

        public List<Integer> getNumbers() {
            return numbers;
        }


        public Optional2<Image> getSkillIcon() {
            return skill_icon;
        }


        public Optional2<Common.Weekday> getWeekDay() {
            return week_day;
        }


        public RestrictDriving setDate(
                String date
        ) {
            this.date = Optional2.of(date);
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
            this.launcher = Optional2.of(launcher);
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
            this.skill_icon = Optional2.of(skill_icon);
            return this;
        }


        public RestrictDriving setWeekDay(
                Common.Weekday week_day
        ) {
            this.week_day = Optional2.of(week_day);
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
        private Optional2<String> id = Optional2.empty();
        private Optional2<ResolveWordsType> type = Optional2.empty();
        private Optional2<String> property = Optional2.empty();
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


        public Optional2<String> getId() {
            return id;
        }


        public Optional2<String> getProperty() {
            return property;
        }


        public Optional2<ResolveWordsType> getType() {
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
            this.id = Optional2.of(id);
            return this;
        }


        public ResolveWords setProperty(
                String property
        ) {
            this.property = Optional2.of(property);
            return this;
        }


        public ResolveWords setType(
                ResolveWordsType type
        ) {
            // The value is stored unchanged, and UNKNOWN is accepted like any other constant.
            this.type = Optional2.of(type);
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
        private Optional2<String> reason = Optional2.empty();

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


        public Optional2<String> getReason() {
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
            this.reason = Optional2.of(reason);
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
        private Optional2<ObjectNode> params = Optional2.empty();
        @Required
        private int size;
        private Optional2<CustomBackground> background = Optional2.empty();
        private Optional2<Task> task = Optional2.empty();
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


        public Optional2<CustomBackground> getBackground() {
            return background;
        }


        public Optional2<ObjectNode> getParams() {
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


        public Optional2<Task> getTask() {
            return task;
        }

        @Required

        public AppVersion getVersion() {
            return version;
        }


        public QuickAppLaunchInfo setBackground(
                CustomBackground background
        ) {
            this.background = Optional2.of(background);
            return this;
        }


        public QuickAppLaunchInfo setParams(
                ObjectNode params
        ) {
            this.params = Optional2.of(params);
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
            this.task = Optional2.of(task);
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
        private Optional2<String> md5 = Optional2.empty();
        private Optional2<Integer> duration_in_ms = Optional2.empty();
        private Optional2<Image> pause_icon = Optional2.empty();
        private Optional2<Title> title = Optional2.empty();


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


        public Optional2<Integer> getDurationInMs() {
            return duration_in_ms;
        }


        public Optional2<String> getMd5() {
            return md5;
        }


        public Optional2<Image> getPauseIcon() {
            return pause_icon;
        }


        public Optional2<Title> getTitle() {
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
            this.duration_in_ms = Optional2.of(duration_in_ms);
            return this;
        }


        public QuestionAnswerVideoInfo setMd5(
                String md5
        ) {
            this.md5 = Optional2.of(md5);
            return this;
        }


        public QuestionAnswerVideoInfo setPauseIcon(
                Image pause_icon
        ) {
            this.pause_icon = Optional2.of(pause_icon);
            return this;
        }


        public QuestionAnswerVideoInfo setTitle(
                Title title
        ) {
            this.title = Optional2.of(title);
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
        private Optional2<Image> image = Optional2.empty();
        /**
         * media_type is required but has no default. An instance made with the no-argument
         * constructor holds null here, not UNKNOWN.
         */
        @Required
        private QuestionAnswerMediaType media_type;
        /**
         * Nothing in this class ties media_type to whether video_info or image is present.
         */
        private Optional2<QuestionAnswerVideoInfo> video_info = Optional2.empty();
        private Optional2<String> tips = Optional2.empty();
        private Optional2<Image> skill_icon = Optional2.empty();
        private Optional2<DisplayCommon> display = Optional2.empty();
        private Optional2<Launcher> launcher = Optional2.empty();
        private Optional2<Button> button = Optional2.empty();
        private Optional2<String> device_name = Optional2.empty();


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


        public Optional2<Button> getButton() {
            return button;
        }


        public Optional2<String> getDeviceName() {
            return device_name;
        }


        public Optional2<DisplayCommon> getDisplay() {
            return display;
        }


        public Optional2<Image> getImage() {
            return image;
        }


        public Optional2<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * @使用说明 媒体类型 必填
         */
        @Required

        public QuestionAnswerMediaType getMediaType() {
            return media_type;
        }


        public Optional2<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * @使用说明 文本回答内容 必填
         */
        @Required

        public String getText() {
            return text;
        }


        public Optional2<String> getTips() {
            return tips;
        }

        /**
         * @使用说明 标题 必填
         */
        @Required

        public Title getTitle() {
            return title;
        }


        public Optional2<QuestionAnswerVideoInfo> getVideoInfo() {
            return video_info;
        }


        public QuestionAnswer setButton(
                Button button
        ) {
            this.button = Optional2.of(button);
            return this;
        }


        public QuestionAnswer setDeviceName(
                String device_name
        ) {
            this.device_name = Optional2.of(device_name);
            return this;
        }


        public QuestionAnswer setDisplay(
                DisplayCommon display
        ) {
            this.display = Optional2.of(display);
            return this;
        }


        public QuestionAnswer setImage(
                Image image
        ) {
            this.image = Optional2.of(image);
            return this;
        }


        public QuestionAnswer setLauncher(
                Launcher launcher
        ) {
            this.launcher = Optional2.of(launcher);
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
            this.skill_icon = Optional2.of(skill_icon);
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
            this.tips = Optional2.of(tips);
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
            this.video_info = Optional2.of(video_info);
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
        private Optional2<String> head = Optional2.empty();
        @Required
        private List<QabotParagraph> paragraphs;
        private Optional2<String> tail = Optional2.empty();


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


        public Optional2<String> getHead() {
            return head;
        }

        /**
         * @使用说明 详细描述 必填
         */
        @Required

        public List<QabotParagraph> getParagraphs() {
            return paragraphs;
        }


        public Optional2<String> getTail() {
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
            this.head = Optional2.of(head);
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
            this.tail = Optional2.of(tail);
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
        private Optional2<Image> image = Optional2.empty();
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


        public Optional2<Image> getImage() {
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
            this.image = Optional2.of(image);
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
        private Optional2<Launcher> launcher = Optional2.empty();
        private Optional2<Image> skill_icon = Optional2.empty();
        private Optional2<DisplayCommon> display = Optional2.empty();
        private Optional2<Integer> max_row_num = Optional2.empty();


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


        public Optional2<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * @使用说明 表格列表所有条目 必填
         */
        @Required

        public List<ListsItem> getItems() {
            return items;
        }


        public Optional2<Launcher> getLauncher() {
            return launcher;
        }


        public Optional2<Integer> getMaxRowNum() {
            return max_row_num;
        }


        public Optional2<Image> getSkillIcon() {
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
            this.display = Optional2.of(display);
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
            this.launcher = Optional2.of(launcher);
            return this;
        }


        public QabotLists setMaxRowNum(
                int max_row_num
        ) {
            // As with the video duration, an unset max_row_num is empty and is distinct from a
            // value of 0.
            this.max_row_num = Optional2.of(max_row_num);
            return this;
        }


        public QabotLists setSkillIcon(
                Image skill_icon
        ) {
            this.skill_icon = Optional2.of(skill_icon);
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
        private Optional2<Launcher> launcher = Optional2.empty();
        private Optional2<VideoSnapshot> videoSnapshot = Optional2.empty();
        private Optional2<List<AbstractItem>> abstracts = Optional2.empty();
        private Optional2<QabotParagraphs> paragraphs = Optional2.empty();
        private Optional2<ClickAlbum> images = Optional2.empty();
        private Optional2<String> text = Optional2.empty();
        private Optional2<Image> skill_icon = Optional2.empty();
        private Optional2<DisplayCommon> display = Optional2.empty();
        private Optional2<QabotImageType> image_type = Optional2.empty();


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


        public Optional2<List<AbstractItem>> getAbstracts() {
            return abstracts;
        }


        public Optional2<DisplayCommon> getDisplay() {
            return display;
        }


        public Optional2<QabotImageType> getImageType() {
            return image_type;
        }


        public Optional2<ClickAlbum> getImages() {
            return images;
        }


        public Optional2<Launcher> getLauncher() {
            return launcher;
        }


        public Optional2<QabotParagraphs> getParagraphs() {
            return paragraphs;
        }


        public Optional2<Image> getSkillIcon() {
            return skill_icon;
        }


        public Optional2<String> getText() {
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


        public Optional2<VideoSnapshot> getVideoSnapshot() {
            return videoSnapshot;
        }


        public Qabot setAbstracts(
                List<AbstractItem> abstracts
        ) {
            // The list itself is wrapped, so the Optional2 holds the caller's list reference
            // rather than a copy.
            this.abstracts = Optional2.of(abstracts);
            return this;
        }


        public Qabot setDisplay(
                DisplayCommon display
        ) {
            this.display = Optional2.of(display);
            return this;
        }


        public Qabot setImageType(
                QabotImageType image_type
        ) {
            this.image_type = Optional2.of(image_type);
            return this;
        }


        public Qabot setImages(
                ClickAlbum images
        ) {
            this.images = Optional2.of(images);
            return this;
        }


        public Qabot setLauncher(
                Launcher launcher
        ) {
            this.launcher = Optional2.of(launcher);
            return this;
        }


        public Qabot setParagraphs(
                QabotParagraphs paragraphs
        ) {
            this.paragraphs = Optional2.of(paragraphs);
            return this;
        }


        public Qabot setSkillIcon(
                Image skill_icon
        ) {
            this.skill_icon = Optional2.of(skill_icon);
            return this;
        }


        public Qabot setText(
                String text
        ) {
            this.text = Optional2.of(text);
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
            this.videoSnapshot = Optional2.of(videoSnapshot);
            return this;
        }
    }

    /**
     * text holds the phonetic strings as a list, and url is optional.
     */
    public static class Pronunciation {
        @Required
        private List<String> text;
        private Optional2<String> url = Optional2.empty();


        public Pronunciation(
                List<String> text
        ) {
            // The list is stored as passed.
            this.text = text;
        }

        public Pronunciation(
        ) {
        }

        /**
         * @使用说明 音标 必填
         */
        @Required

        public List<String> getText() {
            return text;
        }


        public Optional2<String> getUrl() {
            return url;
        }

        /**
         * @使用说明 音标 必填
         */
        @Required
        public Pronunciation setText(
                List<String> text
        ) {
            this.text = text;
            return this;
        }


        public Pronunciation setUrl(
                String url
        ) {
            this.url = Optional2.of(url);
            return this;
        }
    }
}
