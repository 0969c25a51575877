package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import annotation.DefaultEnum;

public class Template {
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

    /**
     * sources and description are required and start null after the no-arg constructor. launcher
     * is optional and starts empty.
     */
    public static class Image {
        public Image() {
        }

        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            // The list is stored by reference, not copied, so later changes to the caller's list
            // show up in this Image. The same holds for every list-taking constructor and setter
            // in this file.
            this.sources = sources;
        }

        @Required
        public List<ImageSource> getSources() {
            return sources;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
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

        private Optional<ImageLauncher> launcher = Optional.empty();

        @Required
        private List<ImageSource> sources;

        @Required
        private String description;
    }

    public enum StreamImagePosition {
        /**
         * Ids are separate from declaration order. UNKNOWN is declared first (ordinal 0) but has
         * id -1, and TOP has ordinal 1 but id 0. Code that needs the number must call getId(), not
         * ordinal(). Inserting or reordering constants shifts ordinals but leaves ids unchanged.
         */
        @DefaultEnum UNKNOWN(-1),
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
        @DefaultEnum UNKNOWN(-1),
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
}
