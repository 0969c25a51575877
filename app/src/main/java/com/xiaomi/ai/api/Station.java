/*
 * Defines the message payloads of the Station namespace: ShowSearchPage is an instruction payload
 * that describes a search page built from StationCard entries, and DisplayDetails is an event
 * payload that names one item by id. Each payload class has one field marked @Required, which is
 * set through a constructor or setter and is not wrapped. All its other fields are wrapped in
 * Optional and start empty, so a field that was never set reads as empty rather than null. Every
 * setter returns this, so calls can be chained. The two enums pair each constant with a numeric id
 * and mark UNKNOWN as the Jackson fallback value.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class Station {
    /**
     * The annotation pairs the payload name with the Station namespace; this class is an
     * InstructionPayload, while DisplayDetails below is an EventPayload.
     */
    @NamespaceName(name = "ShowSearchPage", namespace = "Station")
    public static class ShowSearchPage implements InstructionPayload {
        /**
         * page_type is the only unwrapped field here, so it stays null after the no-argument
         * constructor until setPageType is called.
         */
        @Required
        private FullScreenTemplate.StationPageType page_type;
        /**
         * Each Optional field starts as Optional.empty(), so its getter reports an absent value
         * until the matching setter runs.
         */
        private Optional<Template.Image> skill_icon = Optional.empty();
        private Optional<FullScreenTemplate.StationResourceType> resource_type = Optional.empty();
        private Optional<StationResponseType> response_type = Optional.empty();
        private Optional<FullScreenTemplate.StationAlbumChapter> chapter = Optional.empty();
        private Optional<List<StationCard>> station_card_list = Optional.empty();
        private Optional<List<Template.AppEntity>> apps = Optional.empty();
        private Optional<StationMatchLevel> match_level = Optional.empty();

        /**
         * This constructor leaves the required page_type null, so setPageType must be called
         * before the payload holds its mandatory value.
         */
        public ShowSearchPage() {
        }

        public ShowSearchPage(FullScreenTemplate.StationPageType page_type) {
            this.page_type = page_type;
        }

        public Optional<List<Template.AppEntity>> getApps() {
            return this.apps;
        }

        public Optional<FullScreenTemplate.StationAlbumChapter> getChapter() {
            return this.chapter;
        }

        public Optional<StationMatchLevel> getMatchLevel() {
            return this.match_level;
        }

        @Required
        public FullScreenTemplate.StationPageType getPageType() {
            return this.page_type;
        }

        public Optional<FullScreenTemplate.StationResourceType> getResourceType() {
            return this.resource_type;
        }

        public Optional<StationResponseType> getResponseType() {
            return this.response_type;
        }

        public Optional<Template.Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<List<StationCard>> getStationCardList() {
            return this.station_card_list;
        }

        /**
         * Each optional setter replaces the stored Optional with one holding the argument and
         * returns this, for example new
         * ShowSearchPage(type).setApps(list).setMatchLevel(StationMatchLevel.ACCURATE).
         */
        public ShowSearchPage setApps(List<Template.AppEntity> list) {
            this.apps = Optional.of(list);
            return this;
        }

        public ShowSearchPage setChapter(FullScreenTemplate.StationAlbumChapter chapter) {
            this.chapter = Optional.of(chapter);
            return this;
        }

        public ShowSearchPage setMatchLevel(StationMatchLevel level) {
            this.match_level = Optional.of(level);
            return this;
        }

        @Required
        public ShowSearchPage setPageType(FullScreenTemplate.StationPageType page_type) {
            this.page_type = page_type;
            return this;
        }

        public ShowSearchPage setResourceType(FullScreenTemplate.StationResourceType type) {
            this.resource_type = Optional.of(type);
            return this;
        }

        public ShowSearchPage setResponseType(StationResponseType type) {
            this.response_type = Optional.of(type);
            return this;
        }

        public ShowSearchPage setSkillIcon(Template.Image image) {
            this.skill_icon = Optional.of(image);
            return this;
        }

        public ShowSearchPage setStationCardList(List<StationCard> list) {
            this.station_card_list = Optional.of(list);
            return this;
        }
    }

    /**
     * One card ties a required package name to an optional list of station entries; ShowSearchPage
     * holds these cards in station_card_list.
     */
    public static class StationCard {
        private Optional<List<FullScreenTemplate.StationInfo>> station_info_list = Optional.empty();
        @Required
        private String cp_package_name;

        public StationCard() {
        }

        public StationCard(String cp_package_name) {
            this.cp_package_name = cp_package_name;
        }

        @Required
        public String getCpPackageName() {
            return this.cp_package_name;
        }

        public Optional<List<FullScreenTemplate.StationInfo>> getStationInfoList() {
            return this.station_info_list;
        }

        @Required
        public StationCard setCpPackageName(String cp_package_name) {
            this.cp_package_name = cp_package_name;
            return this;
        }

        /**
         * A second call replaces the earlier list rather than adding to it.
         */
        public StationCard setStationInfoList(List<FullScreenTemplate.StationInfo> list) {
            this.station_info_list = Optional.of(list);
            return this;
        }
    }

    /**
     * The id field is required, and offset, version, ref and cp are optional.
     */
    @NamespaceName(name = "DisplayDetails", namespace = "Station")
    public static class DisplayDetails implements EventPayload {
        private Optional<Integer> offset = Optional.empty();
        private Optional<Integer> version = Optional.empty();
        private Optional<String> ref = Optional.empty();
        private Optional<String> cp = Optional.empty();
        @Required
        private String id;

        public DisplayDetails() {
        }

        public DisplayDetails(String id) {
            this.id = id;
        }

        public Optional<String> getCp() {
            return this.cp;
        }

        @Required
        public String getId() {
            return this.id;
        }

        public Optional<Integer> getOffset() {
            return this.offset;
        }

        public Optional<String> getRef() {
            return this.ref;
        }

        public Optional<Integer> getVersion() {
            return this.version;
        }

        public DisplayDetails setCp(String cp) {
            this.cp = Optional.of(cp);
            return this;
        }

        @Required
        public DisplayDetails setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * The int argument is boxed into Optional<Integer>, so getOffset yields an Integer inside
         * the Optional once this has been called.
         */
        public DisplayDetails setOffset(int offset) {
            this.offset = Optional.of(offset);
            return this;
        }

        public DisplayDetails setRef(String ref) {
            this.ref = Optional.of(ref);
            return this;
        }

        public DisplayDetails setVersion(int version) {
            this.version = Optional.of(version);
            return this;
        }
    }

    public static enum StationMatchLevel {
        @JsonEnumDefaultValue UNKNOWN(-1),
        ACCURATE(0),
        RECOMMEND(1);

        /**
         * id is assigned only in the constructor, so getId returns the fixed number listed beside
         * each constant.
         */
        private int id;

        private StationMatchLevel(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * This enum follows the same pattern as StationMatchLevel: UNKNOWN (-1) is the Jackson
     * fallback, and SEARCH_LIST and SINGLE_CLICK carry ids 0 and 1.
     */
    public static enum StationResponseType {
        @JsonEnumDefaultValue UNKNOWN(-1),
        SEARCH_LIST(0),
        SINGLE_CLICK(1);

        private int id;

        private StationResponseType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }
}
