package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import n1.r_2;

import u0.i_2;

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

    public static class Image {
        @Required
        private String description;
        @Required
        private List<ImageSource> sources;
        private Optional<ImageLauncher> launcher = Optional.empty();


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


        public Optional<ImageLauncher> getLauncher() {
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
            this.launcher = Optional.of(launcher);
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
        private Optional<BackgroundColor> background_color = Optional.empty();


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


        public Optional<BackgroundColor> getBackgroundColor() {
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
            this.background_color = Optional.of(background_color);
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
        @i_2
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
        @i_2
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
        private Optional<r_2> params = Optional.empty();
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


        public Optional<r_2> getParams() {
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
                r_2 params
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
     * text holds the phonetic strings as a list, and url is optional.
     */
    public static class Pronunciation {
        @Required
        private List<String> text;
        private Optional<String> url = Optional.empty();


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


        public Optional<String> getUrl() {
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
            this.url = Optional.of(url);
            return this;
        }
    }
}
