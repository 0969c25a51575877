package com.xiaomi.ai.api;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import n1.r_2;

import annotation.Annotation2;

/**
 * Template payloads describing the content the client displays.
 */
public class Template {

    /**
     * Title for template, with main and sub title.
     */
    public static class Title {
        /**
         * Optional fields start empty, and each setter replaces the holder with
         * Optional.of(value). No setter here turns a field back to empty once it has been set.
         */
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * Required fields have no default value. The no-arg constructor leaves both titles null
         * until a setter or the two-argument constructor assigns them.
         */
        @Required private String main_title;
        @Required private String sub_title;

        public Title() {
        }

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

        /**
         * Returns this so that calls can be chained, e.g. new Title(a, b).setLauncher(l).
         */
        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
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

    public static class RichText {
        /**
         * Colors and html are optional and independent of text. text is still required when html
         * is set, since nothing here lets one stand in for the other.
         */
        private Optional<String> color = Optional.empty();
        private Optional<String> bg_color = Optional.empty();
        private Optional<String> html = Optional.empty();
        @Required private String text;

        public RichText() {
        }

        public RichText(String text) {
            this.text = text;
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

        @Required
        public String getText() {
            return text;
        }

        public RichText setBgColor(String bgColor) {
            bg_color = Optional.of(bgColor);
            return this;
        }

        public RichText setColor(String color) {
            this.color = Optional.of(color);
            return this;
        }

        public RichText setHtml(String html) {
            this.html = Optional.of(html);
            return this;
        }

        @Required
        public RichText setText(String text) {
            this.text = text;
            return this;
        }
    }

    public static class Image {
        /**
         * The launcher here is an ImageLauncher, unlike the Launcher used by Title and the General
         * templates.
         */
        private Optional<ImageLauncher> launcher = Optional.empty();
        @Required private String description;
        @Required private List<ImageSource> sources;

        public Image() {
        }

        /**
         * The list is stored as the same reference, not copied. Later changes to the caller's list
         * show through getSources.
         */
        public Image(String description, List<ImageSource> sources) {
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

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }

    /**
     * Error shown to the user, with an optional audio.
     */
    public static class ErrorDetail {
        private Optional<String> audio_url = Optional.empty();
        @Required private String description;

        public ErrorDetail() {
        }

        public ErrorDetail(String description) {
            this.description = description;
        }

        /**
         * Empty when no audio was set. description is the required part.
         */
        public Optional<String> getAudioUrl() {
            return audio_url;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public ErrorDetail setAudioUrl(String audioUrl) {
            this.audio_url = Optional.of(audioUrl);
            return this;
        }

        @Required
        public ErrorDetail setDescription(String description) {
            this.description = description;
            return this;
        }
    }

    /**
     * Custom background: dark mode flag and optional color.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = Optional.empty();
        /**
         * A required primitive, so the no-arg constructor leaves dark_mode false. An unset value
         * cannot be told apart from an explicit false.
         */
        @Required private boolean dark_mode;

        public CustomBackground() {
        }

        public CustomBackground(boolean darkMode) {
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
            this.background_color = Optional.of(backgroundColor);
            return this;
        }

        /**
         * Takes a primitive, so unlike the optional fields there is no absent state to return to.
         */
        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            dark_mode = darkMode;
            return this;
        }
    }

    public static class AbstractItem {
        /**
         * entity is deprecated, and its getter and setter are kept only as deprecated members. k
         * and v form the required pair and are the only fields the two-argument constructor sets.
         */
        @Deprecated
        private Optional<String> entity = Optional.empty();
        @Required private String k;
        @Required private String v;

        public AbstractItem() {
        }

        public AbstractItem(String k, String v) {
            this.k = k;
            this.v = v;
        }

        @Deprecated
        public Optional<String> getEntity() {
            return entity;
        }

        @Required
        public String getK() {
            return k;
        }

        @Required
        public String getV() {
            return v;
        }

        @Deprecated
        public AbstractItem setEntity(String entity) {
            this.entity = Optional.of(entity);

            return this;
        }

        @Required
        public AbstractItem setK(String k) {
            this.k = k;
            return this;
        }

        @Required
        public AbstractItem setV(String v) {
            this.v = v;
            return this;
        }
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
        @Annotation2 UNKNOWN(-1),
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
        @Annotation2 UNKNOWN(-1),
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
     * Full screen.
     */
    public static class FullScreen {
        /**
         * FullScreen has only optional fields and relies on the implicit no-arg constructor, so a
         * new instance has every field empty.
         */
        private Optional<Launcher> action = Optional.empty();
        private Optional<String> task = Optional.empty();
        private Optional<List<ListsItem>> more_items = Optional.empty();
        /**
         * Boxed so the flag can be absent. isBackgroundPlay returns the holder, not a boolean, so
         * callers must check presence before reading it.
         */
        private Optional<Boolean> background_play = Optional.empty();

        public Optional<Launcher> getAction() {
            return action;
        }

        public Optional<List<ListsItem>> getMoreItems() {
            return more_items;
        }

        public Optional<String> getTask() {
            return task;
        }

        /**
         * Named like a boolean getter but returns Optional<Boolean>.
         */
        public Optional<Boolean> isBackgroundPlay() {
            return background_play;
        }

        public FullScreen setAction(Launcher action) {
            this.action = Optional.of(action);
            return this;
        }

        public FullScreen setBackgroundPlay(boolean backgroundPlay) {
            this.background_play = Optional.of(backgroundPlay);
            return this;
        }

        public FullScreen setMoreItems(List<ListsItem> moreItems) {
            this.more_items = Optional.of(moreItems);
            return this;
        }

        public FullScreen setTask(String task) {
            this.task = Optional.of(task);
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
        @Required private r_2 param;
        @Required private String param_type;

        public FrontendPage() {
        }

        /**
         * Argument order follows the required fields: load type, timeout, error prompt, skill
         * icon, param, param type.
         */
        public FrontendPage(FrontendPageLoadType loadType, int timeoutInMilli, ErrorDetail errorPrompt,
            Image skillIcon, r_2 param, String paramType) {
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
        public r_2 getParam() {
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
        public FrontendPage setParam(r_2 param) {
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

}
