package com.xiaomi.ai.api;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

public class Template {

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
     * Background settings for a card. The dark-mode flag is required and the color is optional.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = Optional.empty();
        /**
         * @brief 是否是暗黑模式
         */
        @Required
        private boolean dark_mode;

        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
        }

        /**
         * Because dark_mode is a primitive, it reads false until set. An object built with this
         * constructor looks the same as one set to light mode, so a caller cannot tell whether the
         * required value was supplied.
         */
        public CustomBackground() {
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
     * A label paired with a launcher. Both are required, and the no-arg constructor leaves both
     * null.
     */
    public static class Button {
        @Required
        private String text;
        @Required
        private Launcher launcher;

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
    }

    /**
     * An image given by a text description and a list of sources. Its optional launcher is an
     * ImageLauncher, not the Launcher used by the other types here.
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
         * The sources list is stored as given. An empty list is not rejected here.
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
     * Main title and sub title are both required strings. The launcher is optional.
     */
    public static class Title {
        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private String main_title;
        @Required
        private String sub_title;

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
}
