package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import annotation.DefaultEnumValue;

public class Template {

    public static class LocalTarget {
        private Optional<String> identifier;

        @Required
        private String name;

        public LocalTarget() {
            this.identifier = Optional.empty();
        }

        public LocalTarget(String name) {
            this.identifier = Optional.empty();
            this.name = name;
        }

        public Optional<String> getIdentifier() {
            return this.identifier;
        }

        @Required
        public String getName() {
            return this.name;
        }

        /**
         * A null argument goes to ofNullable instead of being rejected, so this setter also serves
         * to unset identifier.
         */
        public LocalTarget setIdentifier(String identifier) {
            this.identifier = Optional.ofNullable(identifier);
            return this;
        }

        @Required
        public LocalTarget setName(String name) {
            this.name = name;
            return this;
        }
    }

    public static class Image {
        private Optional<ImageLauncher> launcher;

        @Required
        private String description;

        @Required
        private List<ImageSource> sources;

        public Image() {
            launcher = Optional.empty();
        }

        /**
         * The list is stored as given and returned as the same object, not copied. Changes the
         * caller makes to it afterwards show through getSources.
         */
        public Image(String description, List<ImageSource> sources) {
            launcher = Optional.empty();
            this.description = description;
            this.sources = sources;
        }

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

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        public Image setLauncher(ImageLauncher imageLauncher) {
            launcher = Optional.ofNullable(imageLauncher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }

    public static class CustomBackground {
        private Optional<BackgroundColor> background_color;

        @Required
        private boolean dark_mode;

        public CustomBackground() {
            background_color = Optional.empty();
        }

        public CustomBackground(boolean darkMode) {
            background_color = Optional.empty();
            dark_mode = darkMode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            background_color = Optional.ofNullable(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            dark_mode = darkMode;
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

    public static class Title {
        private Optional<Launcher> launcher;

        @Required
        private String main_title;

        @Required
        private String sub_title;

        public Title() {
            launcher = Optional.empty();
        }

        /**
         * Takes (mainTitle, subTitle) in that order. Both are Strings, so a swapped call still
         * compiles.
         */
        public Title(String mainTitle, String subTitle) {
            launcher = Optional.empty();
            main_title = mainTitle;
            sub_title = subTitle;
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
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Title setMainTitle(String mainTitle) {
            main_title = mainTitle;
            return this;
        }

        @Required
        public Title setSubTitle(String subTitle) {
            sub_title = subTitle;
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

    public static class TTSTextItem {
        @Required
        private String text;

        @Required
        private Title title;

        public TTSTextItem() {
        }

        public TTSTextItem(Title title, String text) {
            this.title = title;
            this.text = text;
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
        @DefaultEnumValue REFRESH(0),
        APPEND(1),
        QUIT(2);

        private int id;

        TaskLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * UNKNOWN carries -1 so the real kinds keep 0 and 1. DATE.getId() is 0 even though DATE is the
     * second constant, with ordinal 1.
     */
    public enum TimeType {
        @DefaultEnumValue UNKNOWN(-1),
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
        @DefaultEnumValue UNKNOWN(-1),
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
        @DefaultEnumValue UNKNOWN(-1),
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
}
