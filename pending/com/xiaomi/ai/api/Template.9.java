package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import annotation.Annotation2;

import json.JsonArrayNode;

/**
 * Template的命名空间 包含了一些官方定义的widget类型
 */
public class Template {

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
        @Annotation2 UNKNOWN(-1),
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

        private Optional<JsonArrayNode> instructions = Optional.empty();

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

        public Launcher setInstructions(JsonArrayNode instructions) {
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

        public Optional<JsonArrayNode> getInstructions() {
            return instructions;
        }

        public Optional<EventRequestInfo> getEvent() {
            return event;
        }
    }

    /**
     * 代表一张图片
     */
    public static class Image {
        @Required
        private String description;

        @Required
        private List<ImageSource> sources;

        private Optional<ImageLauncher> launcher = Optional.empty();

        /**
         * Leaves description and sources null, so both must be set before the image has its
         * required fields.
         */
        public Image() {
        }

        /**
         * Keeps the given list reference as is, so later changes to that list by the caller show
         * through getSources().
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public String getDescription() {
            return description;
        }

        @Required
        public List<ImageSource> getSources() {
            return sources;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }
    }

    /**
     * 标题，主要是用来显示标题信息，当需要跳转时也可以作为文字链使用
     */
    public static class Title {
        public Title() {
        }

        /**
         * The launcher stays empty here. Set it when the title should also act as a text link.
         */
        public Title(String mainTitle, String subTitle) {
            this.main_title = mainTitle;
            this.sub_title = subTitle;
        }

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

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Title setMainTitle(String mainTitle) {
            this.main_title = mainTitle;
            return this;
        }

        @Required
        public Title setSubTitle(String subTitle) {
            this.sub_title = subTitle;
            return this;
        }

        /**
         * 主标题
         */
        @Required
        private String main_title;

        /**
         * 副标题
         */
        @Required
        private String sub_title;

        private Optional<Launcher> launcher = Optional.empty();
    }

    /**
     * 更多链接
     */
    public static class MoreLink {
        public MoreLink() {
        }

        /**
         * Unlike Title, the launcher here is a plain required field, not an Optional, so a more
         * link always expects a target. The no-argument constructor leaves both fields null.
         */
        public MoreLink(Title title, Launcher launcher) {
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
        public MoreLink setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        @Required
        public MoreLink setTitle(Title title) {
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
     * 按钮
     */
    public static class Button {
        /**
         * text and launcher are both required plain fields. With the no-argument constructor they
         * stay null until their setters are called.
         */
        public Button(String text, Launcher launcher) {
            this.text = text;
            this.launcher = launcher;
        }

        public Button() {
        }

        @Required
        public Launcher getLauncher() {
            return launcher;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public Button setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        @Required
        public Button setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * 按钮文字
         */
        @Required
        private String text;

        /**
         * 点击后的跳转行为
         */
        @Required
        private Launcher launcher;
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
     * 定制背景
     */
    public static class CustomBackground {
        /**
         * dark_mode is a primitive, so the no-argument constructor leaves it false rather than
         * unset. A background that never had setDarkMode called cannot be told apart from one
         * explicitly set to false.
         */
        public CustomBackground() {
        }

        public CustomBackground(boolean darkMode) {
            this.dark_mode = darkMode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.of(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            this.dark_mode = darkMode;
            return this;
        }

        private Optional<BackgroundColor> background_color = Optional.empty();

        /**
         * 是否为深色模式
         */
        @Required
        private boolean dark_mode;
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
     * 胜负预测
     */
    public static class PredictRate {
        /**
         * home_win and away_win are primitives, so the no-argument constructor leaves both at 0.0.
         * draw is boxed inside Optional, which keeps "no draw given" distinct from a draw rate of
         * 0.0. No range or sum is checked. For example, homeWin 0.6 and awayWin 0.3 with draw 0.1
         * is accepted, and so is homeWin 2.0.
         */
        public PredictRate() {
        }

        public PredictRate(double homeWin, double awayWin) {
            this.home_win = homeWin;
            this.away_win = awayWin;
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
         * The double is autoboxed to Double before it is wrapped, so repeated calls replace the
         * earlier draw value.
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

        private Optional<Double> draw = Optional.empty();

        @Required
        private double home_win;

        @Required
        private double away_win;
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
        @Annotation2 DEFAULT(0),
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

    public static class LocalTarget {
        public LocalTarget() {
        }

        /**
         * The argument becomes name; identifier stays empty until set.
         */
        public LocalTarget(String targetName) {
            this.name = targetName;
        }

        public Optional<String> getIdentifier() {
            return identifier;
        }

        @Required
        public String getName() {
            return name;
        }

        public LocalTarget setIdentifier(String identifier) {
            this.identifier = Optional.of(identifier);
            return this;
        }

        @Required
        public LocalTarget setName(String name) {
            this.name = name;
            return this;
        }

        private Optional<String> identifier = Optional.empty();

        @Required
        private String name;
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
}
