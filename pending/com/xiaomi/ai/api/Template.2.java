package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import n1.r_2;

import u0.i_2;

public class Template {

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

    public static class Title {
        @Required
        private String main_title;

        @Required
        private String sub_title;

        private Optional<Launcher> launcher = Optional.empty();

        /**
         * This leaves main_title and sub_title null until set. Only launcher has a starting value.
         */
        public Title() {
            // for instance creation.
        }

        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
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
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public Title setSubTitle(String sub_title) {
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

        /**
         * This leaves description and sources null. The launcher starts empty.
         */
        public Image() {
            // for instance creation.
        }

        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public Optional<ImageLauncher> getLauncher() {
            return this.launcher;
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
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }

    public static class CustomBackground {
        /**
         * This is a primitive, so an instance made with the no-arg constructor reads false. An
         * unset dark_mode cannot be told apart from an explicit false.
         */
        @Required
        private boolean dark_mode;

        private Optional<BackgroundColor> background_color = Optional.empty();

        public CustomBackground() {
            // for instance creation.
        }

        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return this.background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor background_color) {
            this.background_color = Optional.ofNullable(background_color);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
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
        @i_2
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

        private Optional<r_2> log = Optional.empty();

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

        public Optional<r_2> getLog() {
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

        public VideoItem setLog(r_2 log) {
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
        @i_2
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
        @i_2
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
        @i_2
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
        @i_2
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
}
