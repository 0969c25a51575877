/*
 * Converts the LookAndTalk domain between JSON and Java objects. The domain holds a confidence
 * score, a sub-intent, matched text, page matches in two shapes and a match result. read pulls
 * each key through IntentUtils.readSlot into the matching setter, and write walks the same fields
 * back out through IntentUtils.writeSlot. The nested classes and enums are the value types carried
 * inside those slots. Each enum maps its exact string name to a constant and falls back to its
 * first constant for any other input.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * LookAndTalk domain. Five slots are required and always read and written: confidence_score,
 * sub_intent, matched_controls, matched_controls_v2 and matched_result. Only match_text and
 * similarity_score are optional.
 */
public class LookAndTalk<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * No entity type is stored, so each call builds a fresh general and casts it to T. The cast is
     * unchecked because of erasure. If a caller binds T to some other EntityType, the
     * ClassCastException appears where the result is used, not here.
     */
    @Override protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * Matched text. text_type and value are required, and skill_value is optional. The no-arg
     * constructor leaves the required fields null until their setters are called.
     */
    public static class MatchText implements DomainType {
        /**
         * Starts absent. setSkillValue wraps the value in Optional.of, and no shown method turns
         * it back to absent.
         */
        private Optional<java.lang.String> skill_value = Optional.absent();
        @com.xiaomi.ai.api.common.Required
        private TextType text_type;
        @com.xiaomi.ai.api.common.Required
        private java.lang.String value;

        public MatchText() {
        }

        /**
         * Sets only the two required fields, so skill_value stays absent until setSkillValue is
         * called.
         */
        public MatchText(TextType textType, java.lang.String value) {
            this.text_type = textType;
            this.value = value;
        }

        public Optional<java.lang.String> getSkillValue() {
            return this.skill_value;
        }

        @com.xiaomi.ai.api.common.Required
        public TextType getTextType() {
            return this.text_type;
        }

        @com.xiaomi.ai.api.common.Required
        public java.lang.String getValue() {
            return this.value;
        }

        /**
         * Returns this, so calls can be chained, as in new MatchText(t, v).setSkillValue(s).
         */
        public LookAndTalk.MatchText setSkillValue(java.lang.String value) {
            this.skill_value = Optional.of(value);
            return this;
        }

        @com.xiaomi.ai.api.common.Required
        public LookAndTalk.MatchText setTextType(TextType value) {
            this.text_type = value;
            return this;
        }

        @com.xiaomi.ai.api.common.Required
        public LookAndTalk.MatchText setValue(java.lang.String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Page match whose fields are slots. It is carried by the deprecated matched_controls, which
     * is still required and still read and written.
     */
    public static class PageItem implements DomainType {
        @com.xiaomi.ai.api.common.Required
        private Slot<java.lang.String> page_id;
        @com.xiaomi.ai.api.common.Required
        private Slot<java.lang.String> matched_info;

        /**
         * Stores the given Slot references as they are, with no null check and no copy.
         */
        public PageItem(Slot<java.lang.String> pageId, Slot<java.lang.String> matchedInfo) {
            this.page_id = pageId;
            this.matched_info = matchedInfo;
        }

        /**
         * Leaves page_id and matched_info null until their setters run.
         */
        public PageItem() {
        }

        @com.xiaomi.ai.api.common.Required
        public Slot<java.lang.String> getMatchedInfo() {
            return this.matched_info;
        }

        @com.xiaomi.ai.api.common.Required
        public Slot<java.lang.String> getPageId() {
            return this.page_id;
        }

        @com.xiaomi.ai.api.common.Required
        public LookAndTalk.PageItem setMatchedInfo(Slot<java.lang.String> value) {
            this.matched_info = value;
            return this;
        }

        @com.xiaomi.ai.api.common.Required
        public LookAndTalk.PageItem setPageId(Slot<java.lang.String> value) {
            this.page_id = value;
            return this;
        }
    }

    /**
     * Page match with a plain String id and a list of plain strings.
     */
    public static class PageItemV2 implements DomainType {
        @Required
        private String page_id;
        @Required
        private List<String> matched_info;

        /**
         * Keeps the caller's list reference, so later changes to that list show through this
         * object.
         */
        public PageItemV2(String pageId, List<String> matchedInfo) {
            this.page_id = pageId;
            this.matched_info = matchedInfo;
        }

        public PageItemV2() {
        }

        @Required
        public List<String> getMatchedInfo() {
            return this.matched_info;
        }

        @Required
        public String getPageId() {
            return this.page_id;
        }

        @Required
        public PageItemV2 setMatchedInfo(List<String> value) {
            this.matched_info = value;
            return this;
        }

        @Required
        public PageItemV2 setPageId(String value) {
            this.page_id = value;
            return this;
        }
    }

    /**
     * Unknown or null names map to MultiFullMatched, the first constant.
     */
    public enum MatchResult {
        /**
         * Marks MultiFullMatched as Jackson's fallback for unknown names, which applies only when
         * the mapper enables reading unknown enum values as the default. find falls back to the
         * same constant on its own path.
         */
        @JsonEnumDefaultValue
        MultiFullMatched(1, "MultiFullMatched"),
        SingleFullMatched(2, "SingleFullMatched"),
        SingleFuzzyMatched(3, "SingleFuzzyMatched"),
        MultiFuzzyMatched(4, "MultiFuzzyMatched");
        private int id;
        private java.lang.String name;

        private MatchResult(int id, java.lang.String name) {
            this.id = (id);
            this.name = name;
        }

        /**
         * Linear scan with a case-sensitive equals on the stored name. For example,
         * "singleFullMatched" with a lower-case s matches nothing and returns MultiFullMatched. A
         * null n also returns the first constant, because equals(null) is false. The length check
         * is always true here with four constants, so find never returns null.
         */
        public static LookAndTalk.MatchResult find(java.lang.String n) {
            for (MatchResult el : MatchResult.values()) {
                if (el.name.equals(n)) {
                    return el;
                }
            }
            return MatchResult.values().length > 0 ? MatchResult.values()[0] : null;
        }

        public static LookAndTalk.MatchResult read(java.lang.String value) {
            return MatchResult.find(value);
        }

        /**
         * Writes the name string, such as "SingleFuzzyMatched", never the id. A null value throws
         * NullPointerException inside getName.
         */
        public static java.lang.String write(MatchResult value) {
            return value.getName();
        }

        /**
         * The id is not used by read, write or find. Ids run 1 to 4 in declaration order.
         */
        public int getId() {
            return this.id;
        }

        public java.lang.String getName() {
            return this.name;
        }
    }

    /**
     * Nevigate (6) and Navigate (32) are distinct constants. Because find compares exact names,
     * each string maps only to its own constant. Unknown or null names fall back to Slide.
     */
    public enum IntentEnum {
        /**
         * Jackson's default constant for unknown values when that feature is enabled. It is also
         * the constant that find returns when nothing matches.
         */
        @JsonEnumDefaultValue
        Slide(1, "Slide"),
        Click(2, "Click"),
        Open(3, "Open"),
        Download(4, "Download"),
        Play(5, "Play"),
        Nevigate(6, "Nevigate"),
        Switch(7, "Switch"),
        Inform(8, "Inform"),
        Back(9, "Back"),
        Close(10, "Close"),
        EmptyQuery(11, "EmptyQuery"),
        OutOfDomain(12, "OutOfDomain"),
        AdjustTo(13, "AdjustTo"),
        AdjustUp(14, "AdjustUp"),
        AdjustDown(15, "AdjustDown"),
        Correct(16, "Correct"),
        Delete(17, "Delete"),
        Edit(18, "Edit"),
        Check(19, "Check"),
        PrevPage(20, "PrevPage"),
        NextPage(21, "NextPage"),
        SetPage(22, "SetPage"),
        Continue(23, "Continue"),
        Stop(24, "Stop"),
        Install(25, "Install"),
        Update(26, "Update"),
        Add(27, "Add"),
        Cancel(28, "Cancel"),
        Confirm(29, "Confirm"),
        Detail(30, "Detail"),
        More(31, "More"),
        Navigate(32, "Navigate"),
        Refresh(33, "Refresh"),
        Reset(34, "Reset"),
        Retry(35, "Retry"),
        Save(36, "Save"),
        Unlock(37, "Unlock"),
        Search(38, "Search"),
        Dial(39, "Dial"),
        Like(40, "Like"),
        Clear(41, "Clear"),
        Connect(42, "Connect"),
        Disconnect(43, "Disconnect"),
        Rename(44, "Rename");
        private int id;
        private java.lang.String name;

        private IntentEnum(int id, java.lang.String name) {
            this.id = (id);
            this.name = name;
        }

        /**
         * Scans all 44 constants by exact name. "Navigate" returns Navigate (id 32), "Nevigate"
         * returns Nevigate (id 6), and "navigate" in lower case matches neither and returns Slide.
         */
        public static LookAndTalk.IntentEnum find(java.lang.String n) {
            for (IntentEnum el : IntentEnum.values()) {
                if (el.name.equals(n)) {
                    return el;
                }
            }
            return IntentEnum.values().length > 0 ? IntentEnum.values()[0] : null;
        }

        public static LookAndTalk.IntentEnum read(java.lang.String value) {
            return IntentEnum.find(value);
        }

        public static java.lang.String write(IntentEnum value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public java.lang.String getName() {
            return this.name;
        }
    }

    /**
     * Unknown or null names fall back to Direction, the first constant.
     */
    public enum TextType {
        /**
         * Fallback constant for both Jackson's default handling and find.
         */
        @JsonEnumDefaultValue
        Direction(1, "Direction"),
        Btn(2, "Btn"),
        Text(3, "Text"),
        SerialNumber(4, "SerialNumber"),
        AttributeValue(5, "AttributeValue"),
        Title(6, "Title"),
        PageName(7, "PageName"),
        Number(8, "Number"),
        Percent(9, "Percent"),
        Multiple(10, "Multiple"),
        Fraction(11, "Fraction"),
        Unit(12, "Unit"),
        TagCategories(13, "TagCategories"),
        TagTexts(14, "TagTexts");
        private int id;
        private java.lang.String name;

        private TextType(int id, java.lang.String name) {
            this.id = (id);
            this.name = name;
        }

        /**
         * Matches by exact name, so "Number" resolves to the TextType constant Number (id 8). Any
         * unmatched or null input gives Direction.
         */
        public static LookAndTalk.TextType find(java.lang.String n) {
            for (TextType el : TextType.values()) {
                if (el.name.equals(n)) {
                    return el;
                }
            }
            return TextType.values().length > 0 ? TextType.values()[0] : null;
        }

        public static LookAndTalk.TextType read(java.lang.String value) {
            return TextType.find(value);
        }

        public static java.lang.String write(TextType value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public java.lang.String getName() {
            return this.name;
        }
    }

    /**
     * Required slots are plain fields without Optional. They are null until set by read, the full
     * constructor or a setter.
     */
    @Required
    private Slot<java.lang.Double> confidence_score;
    /**
     * Optional slot, absent until read finds the key or setMatchText is called.
     */
    private Optional<Slot<MatchText>> match_text = Optional.absent();
    @Required
    @Deprecated
    private Slot<PageItem> matched_controls;
    @Required
    private Slot<PageItemV2> matched_controls_v2;
    @Required
    private Slot<MatchResult> matched_result;
    @Required
    private Slot<IntentEnum> sub_intent;
    /**
     * Optional score, absent unless the JSON has the key or setSimilarityScore is called.
     */
    private Optional<Slot<java.lang.Double>> similarity_score = Optional.absent();

    /**
     * Leaves all required slots null. They must be set before write.
     */
    public LookAndTalk() {
    }

    /**
     * Required keys are fetched without a has() check and always passed to readSlot. Only
     * match_text and similarity_score are guarded. The name argument is ignored. Call order does
     * not matter, because each setter touches its own field.
     */
    public static LookAndTalk read(JsonNode json, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Built with the no-arg constructor, so every required slot is null until the setters
        // below fill it.
        LookAndTalk result = new LookAndTalk();
        // Jackson's JsonNode.get returns null for a missing key, and that null goes straight to
        // readSlot. How a missing required key is handled therefore depends on readSlot.
        result.setConfidenceScore(IntentUtils.readSlot(json.get("confidence_score"), java.lang.Double.class));
        result.setSubIntent(IntentUtils.readSlot(json.get("sub_intent"), IntentEnum.class));
        // The has() guard keeps match_text absent when the key is missing, rather than passing
        // null to readSlot.
        if(json.has("match_text")) {
            result.setMatchText(IntentUtils.readSlot(json.get("match_text"), MatchText.class));
        }
        // Both page-match forms are read independently, and neither one is derived from the other.
        result.setMatchedControls(IntentUtils.readSlot(json.get("matched_controls"), PageItem.class));
        result.setMatchedControlsV2(IntentUtils.readSlot(json.get("matched_controls_v2"), PageItemV2.class));
        result.setMatchedResult(IntentUtils.readSlot(json.get("matched_result"), MatchResult.class));
        if(json.has("similarity_score")) {
            result.setSimilarityScore(IntentUtils.readSlot(json.get("similarity_score"), java.lang.Double.class));
        }
        return result;
    }

    /**
     * Required slots are written unconditionally, so all five must be set first. Optional slots
     * add a key only when present.
     */
    public static JsonNode write(LookAndTalk domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from an empty object with no entity-type fields. Keys appear in put order,
        // because Jackson's ObjectNode keeps insertion order.
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        // Required slots are written with no presence check. A null field is handed to writeSlot
        // as it is.
        json.put("confidence_score", IntentUtils.writeSlot(domain.confidence_score));
        json.put("sub_intent", IntentUtils.writeSlot(domain.sub_intent));
        // The optional slot is unwrapped and cast to raw Slot before writeSlot. The key is added
        // only when the slot is present.
        if(domain.match_text.isPresent()) {
            json.put("match_text", IntentUtils.writeSlot((Slot) domain.match_text.get()));
        }
        // Writes the deprecated form and the V2 form side by side, in the same order read consumes
        // them.
        json.put("matched_controls", IntentUtils.writeSlot(domain.matched_controls));
        json.put("matched_controls_v2", IntentUtils.writeSlot(domain.matched_controls_v2));
        json.put("matched_result", IntentUtils.writeSlot(domain.matched_result));
        if(domain.similarity_score.isPresent()) {
            json.put("similarity_score", IntentUtils.writeSlot((Slot) domain.similarity_score.get()));
        }
        return json;
    }

    /**
     * Covers all five required slots. match_text and similarity_score stay absent until set.
     */
    public LookAndTalk(Slot<java.lang.Double> confidenceScore, Slot<IntentEnum> subIntent, Slot<PageItem> matchedControls, Slot<PageItemV2> matchedControlsV2, Slot<MatchResult> matchedResult) {
        // Assigns the references directly with no null checks. A null passed here stays null until
        // the matching setter replaces it.
        this.confidence_score = confidenceScore;
        this.sub_intent = subIntent;
        this.matched_controls = matchedControls;
        this.matched_controls_v2 = matchedControlsV2;
        this.matched_result = matchedResult;
    }

    @Required
    public Slot<java.lang.Double> getConfidenceScore() {
        return this.confidence_score;
    }

    public Optional<Slot<MatchText>> getMatchText() {
        return this.match_text;
    }

    @Required
    @Deprecated
    public Slot<PageItem> getMatchedControls() {
        return this.matched_controls;
    }

    @Required
    public Slot<PageItemV2> getMatchedControlsV2() {
        return this.matched_controls_v2;
    }

    @Required
    public Slot<MatchResult> getMatchedResult() {
        return this.matched_result;
    }

    public Optional<Slot<java.lang.Double>> getSimilarityScore() {
        return this.similarity_score;
    }

    @Required
    public Slot<IntentEnum> getSubIntent() {
        return this.sub_intent;
    }

    /**
     * Required setters assign directly without wrapping in Optional, so any value, including null,
     * is stored as given.
     */
    @Required
    public LookAndTalk setConfidenceScore(Slot<java.lang.Double> value) {
        this.confidence_score = value;
        return this;
    }

    /**
     * Wraps the value in Optional.of. Once set, match_text cannot become absent again through the
     * shown methods.
     */
    public LookAndTalk setMatchText(Slot<MatchText> value) {
        this.match_text = Optional.of(value);
        return this;
    }

    @Required
    @Deprecated
    public LookAndTalk setMatchedControls(Slot<PageItem> value) {
        this.matched_controls = value;
        return this;
    }

    @Required
    public LookAndTalk setMatchedControlsV2(Slot<PageItemV2> value) {
        this.matched_controls_v2 = value;
        return this;
    }

    @Required
    public LookAndTalk setMatchedResult(Slot<MatchResult> value) {
        this.matched_result = value;
        return this;
    }

    /**
     * Same wrapping as setMatchText. After this call getSimilarityScore reports a present value.
     */
    public LookAndTalk setSimilarityScore(Slot<java.lang.Double> value) {
        this.similarity_score = Optional.of(value);
        return this;
    }

    /**
     * Replaces the sub-intent slot outright. The previous slot is dropped, and write emits only
     * the latest value.
     */
    @Required
    public LookAndTalk setSubIntent(Slot<IntentEnum> value) {
        this.sub_intent = value;
        return this;
    }
}
