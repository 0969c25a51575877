/*
 * Holds one recommendation bubble record as an Apache Thrift struct with thirteen numbered fields:
 * text and colour strings, two enums, a long id, a double score, a boolean flag and a
 * string-to-string map. Presence is tracked in two ways: a reference field counts as set when it
 * is non-null, while each of the three primitive fields owns a bit in a shared BitSet that its
 * setter raises and its unset method lowers. The _Fields enum and the static metadata map let
 * generic Thrift code reach fields by id or name through setFieldValue, getFieldValue and isSet.
 * Equality, hashing, ordering and toString all consult that presence state, and validate rejects a
 * record whose title, icon or drawerName is null.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;

import com.xiaomi.ai.homepage.dialogue.common.constant.JumpType;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementing TBase lets Thrift's generic helpers deep-copy, clear, compare and inspect the
 * record field by field, and Serializable lets the public fields and the presence BitSet pass
 * through Java serialization.
 */
public class BubbleInfoV2 implements TBase<BubbleInfoV2, BubbleInfoV2._Fields>, Serializable, Cloneable {
    /**
     * Each field descriptor pairs a wire name with a Thrift type code and the field id; the ids
     * must agree with _Fields and the metadata map, because Thrift protocols identify fields by id
     * rather than by name.
     */
    private static final TStruct STRUCT_DESC = new TStruct("BubbleInfoV2");
    private static final TField TITLE_FIELD_DESC = new TField("title", (byte) 11, (short) 1);
    private static final TField SUB_TITLE_FIELD_DESC = new TField("subTitle", (byte) 11, (short) 2);
    private static final TField ICON_FIELD_DESC = new TField("icon", (byte) 11, (short) 3);
    private static final TField DRAWER_NAME_FIELD_DESC = new TField("drawerName", (byte) 11, (short) 4);
    /**
     * jumpType is declared with code 8, Thrift's 32-bit integer, because enums travel as their
     * integer value; the metadata block describes the same field as an enum instead.
     */
    private static final TField JUMP_TYPE_FIELD_DESC = new TField("jumpType", (byte) 8, (short) 5);
    private static final TField JUMP_INFO_FIELD_DESC = new TField("jumpInfo", (byte) 11, (short) 6);
    /**
     * drawerId uses code 10 (64-bit integer), rankScore code 4 (double) and isPadding code 2
     * (bool); these three primitives are the fields whose presence lives in the BitSet, not in
     * null-ness.
     */
    private static final TField DRAWER_ID_FIELD_DESC = new TField("drawerId", (byte) 10, (short) 7);
    private static final TField RANK_SCORE_FIELD_DESC = new TField("rankScore", (byte) 4, (short) 8);
    private static final TField ITEM_CHANNEL_FIELD_DESC = new TField("itemChannel", (byte) 8, (short) 9);
    private static final TField IS_PADDING_FIELD_DESC = new TField("isPadding", (byte) 2, (short) 10);
    private static final TField BG_TOP_LEFT_CORNER_COLOR_FIELD_DESC = new TField("bgTopLeftCornerColor", (byte) 11, (short) 11);
    private static final TField BG_LOWER_RIGHT_CORNER_COLOR_FIELD_DESC = new TField("bgLowerRightCornerColor", (byte) 11, (short) 12);
    /**
     * Code 13 is Thrift's map type; the metadata below fixes its keys and values as strings.
     */
    private static final TField EXTRA_INFO_FIELD_DESC = new TField("extraInfo", (byte) 13, (short) 13);
    /**
     * Bit positions in __isset_bit_vector: 0 for drawerId, 1 for rankScore, 2 for isPadding. The
     * accessors use the literals 0, 1 and 2 directly, so changing these constants alone changes
     * nothing.
     */
    private static final int __DRAWERID_ISSET_ID = 0;
    private static final int __RANKSCORE_ISSET_ID = 1;
    private static final int __ISPADDING_ISSET_ID = 2;
    /**
     * Read-only per-field metadata keyed by _Fields, filled once in the static block below.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Sized for the three primitive fields; a clear bit means unset even when the field holds a
     * non-default value. It is initialised before any constructor body runs, including the copy
     * constructor, which then overwrites it.
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    /**
     * Public fields can be assigned directly, bypassing the setters: for reference fields presence
     * still follows null-ness, but writing drawerId, rankScore or isPadding directly leaves its
     * presence bit unchanged.
     */
    public Map<String, String> extraInfo;
    public String bgLowerRightCornerColor;
    public String bgTopLeftCornerColor;
    /**
     * A default 0 cannot be told apart from a real 0 except through isSetDrawerId.
     */
    public long drawerId;
    public String drawerName;
    public double rankScore;
    public String title;
    public String icon;
    public String jumpInfo;
    public boolean isPadding;
    public JumpType jumpType;
    public String subTitle;
    public ResponseContentItemChannel itemChannel;

    /**
     * Leaves every reference null and every bit clear, so no field is set and validate fails until
     * title, icon and drawerName are given.
     */
    public BubbleInfoV2() {
    }

    /**
     * Maps field ids and wire names to constants; both lookups return null for input they do not
     * know, and findByThriftIdOrThrow turns that null into an exception.
     */
    public enum _Fields implements TFieldIdEnum {
        TITLE((short) 1, "title"),
        SUB_TITLE((short) 2, "subTitle"),
        ICON((short) 3, "icon"),
        DRAWER_NAME((short) 4, "drawerName"),
        JUMP_TYPE((short) 5, "jumpType"),
        JUMP_INFO((short) 6, "jumpInfo"),
        DRAWER_ID((short) 7, "drawerId"),
        RANK_SCORE((short) 8, "rankScore"),
        ITEM_CHANNEL((short) 9, "itemChannel"),
        IS_PADDING((short) 10, "isPadding"),
        BG_TOP_LEFT_CORNER_COLOR((short) 11, "bgTopLeftCornerColor"),
        BG_LOWER_RIGHT_CORNER_COLOR((short) 12, "bgLowerRightCornerColor"),
        EXTRA_INFO((short) 13, "extraInfo");

        /**
         * Filled by the static block after all constants exist and only read afterwards.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // EnumSet.allOf yields the constants in declaration order; the wire names are
            // distinct, so no entry overwrites another.
            for (_Fields fields : EnumSet.allOf(_Fields.class)) {
                byName.put(fields.getFieldName(), fields);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Switch over the numeric ids; anything outside 1 to 13 returns null, so findByThriftId(5)
         * gives JUMP_TYPE while findByThriftId(14) gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TITLE;
                case 2:
                    return SUB_TITLE;
                case 3:
                    return ICON;
                case 4:
                    return DRAWER_NAME;
                case 5:
                    return JUMP_TYPE;
                case 6:
                    return JUMP_INFO;
                case 7:
                    return DRAWER_ID;
                case 8:
                    return RANK_SCORE;
                case 9:
                    return ITEM_CHANNEL;
                case 10:
                    return IS_PADDING;
                case 11:
                    return BG_TOP_LEFT_CORNER_COLOR;
                case 12:
                    return BG_LOWER_RIGHT_CORNER_COLOR;
                case 13:
                    return EXTRA_INFO;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id becomes an IllegalArgumentException; for 14 the message
         * reads Field 14 doesn't exist!
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Exact, case-sensitive match on the wire name such as subTitle, not the constant name
         * SUB_TITLE; unknown names and null both return null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        // An EnumMap keeps iteration in declaration order. The second argument is Thrift's
        // requirement code: 1 marks title, icon, drawerName and drawerId as required, and 2 marks
        // the other nine fields as optional.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.TITLE, new FieldMetaData("title", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SUB_TITLE, new FieldMetaData("subTitle", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ICON, new FieldMetaData("icon", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.DRAWER_NAME, new FieldMetaData("drawerName", (byte) 1, new FieldValueMetaData((byte) 11)));
        // Enum fields carry EnumMetaData with the enum class, so reflective tools can map integers
        // back to constants.
        tmpMap.put(_Fields.JUMP_TYPE, new FieldMetaData("jumpType", (byte) 2, new EnumMetaData((byte) 16, JumpType.class)));
        tmpMap.put(_Fields.JUMP_INFO, new FieldMetaData("jumpInfo", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.DRAWER_ID, new FieldMetaData("drawerId", (byte) 1, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.RANK_SCORE, new FieldMetaData("rankScore", (byte) 2, new FieldValueMetaData((byte) 4)));
        tmpMap.put(_Fields.ITEM_CHANNEL, new FieldMetaData("itemChannel", (byte) 2, new EnumMetaData((byte) 16, ResponseContentItemChannel.class)));
        tmpMap.put(_Fields.IS_PADDING, new FieldMetaData("isPadding", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.BG_TOP_LEFT_CORNER_COLOR, new FieldMetaData("bgTopLeftCornerColor", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.BG_LOWER_RIGHT_CORNER_COLOR, new FieldMetaData("bgLowerRightCornerColor", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Describes extraInfo as a map whose keys and values are both strings.
        tmpMap.put(_Fields.EXTRA_INFO, new FieldMetaData("extraInfo", (byte) 2, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new FieldValueMetaData((byte) 11))));
        // Wrapped as unmodifiable before it is published, so callers cannot change the public
        // metadataMap.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with Thrift's global struct metadata registry under this class, where
        // generic code can look it up.
        FieldMetaData.addStructMetaDataMap(BubbleInfoV2.class, metaDataMap);
    }

    /**
     * Convenience constructor for the four fields the metadata marks as required. The three
     * strings count as set only if the arguments are non-null, so passing null for any of them
     * still yields a record that validate rejects.
     */
    public BubbleInfoV2(String title, String icon, String drawerName, long drawerId) {
        this();
        this.title = title;
        this.icon = icon;
        this.drawerName = drawerName;
        this.drawerId = drawerId;
        // Needed because assigning drawerId alone does not touch the BitSet; without it the id
        // would read as unset.
        setDrawerIdIsSet(true);
    }

    /**
     * Copy constructor behind deepCopy. Strings and enum constants are shared by reference, since
     * neither can be changed; only extraInfo gets a fresh map. A null argument throws
     * NullPointerException when its bit vector is read.
     */
    public BubbleInfoV2(BubbleInfoV2 other) {
        // Clearing and then OR-ing leaves this vector bit for bit equal to the other's, so
        // presence is copied before any value.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetTitle()) {
            this.title = other.title;
        }
        if (other.isSetSubTitle()) {
            this.subTitle = other.subTitle;
        }
        if (other.isSetIcon()) {
            this.icon = other.icon;
        }
        if (other.isSetDrawerName()) {
            this.drawerName = other.drawerName;
        }
        if (other.isSetJumpType()) {
            this.jumpType = other.jumpType;
        }
        if (other.isSetJumpInfo()) {
            this.jumpInfo = other.jumpInfo;
        }
        // Primitives are copied unconditionally, and their presence comes from the bits copied
        // above; an unset drawerId therefore carries over its stale value but stays unset, and
        // isPadding below follows the same rule with bit 2.
        this.drawerId = other.drawerId;
        this.rankScore = other.rankScore;
        if (other.isSetItemChannel()) {
            this.itemChannel = other.itemChannel;
        }
        this.isPadding = other.isPadding;
        if (other.isSetBgTopLeftCornerColor()) {
            this.bgTopLeftCornerColor = other.bgTopLeftCornerColor;
        }
        if (other.isSetBgLowerRightCornerColor()) {
            this.bgLowerRightCornerColor = other.bgLowerRightCornerColor;
        }
        // Builds a new HashMap entry by entry, so later puts on either object do not reach the
        // other; null keys or values in the source are carried over as they are.
        if (other.isSetExtraInfo()) {
            Map<String, String> __this__extraInfo = new HashMap<>();
            for (Map.Entry<String, String> other_element : other.extraInfo.entrySet()) {
                __this__extraInfo.put(other_element.getKey(), other_element.getValue());
            }
            this.extraInfo = __this__extraInfo;
        }
    }

    @Override // org.apache.thrift.TBase
    public BubbleInfoV2 deepCopy() {
        return new BubbleInfoV2(this);
    }

    @Override // org.apache.thrift.TBase
    public void clear() {
        this.title = null;
        this.subTitle = null;
        this.icon = null;
        this.drawerName = null;
        this.jumpType = null;
        this.jumpInfo = null;
        setDrawerIdIsSet(false);
        this.drawerId = 0;
        setRankScoreIsSet(false);
        this.rankScore = 0.0d;
        this.itemChannel = null;
        setIsPaddingIsSet(false);
        this.isPadding = false;
        this.bgTopLeftCornerColor = null;
        this.bgLowerRightCornerColor = null;
        this.extraInfo = null;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Reference setters return this for chaining; passing null has the same effect as unsetTitle,
     * because presence is just non-null.
     */
    public BubbleInfoV2 setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Unsetting a reference field is the same as nulling it; there is no separate flag to keep in
     * step.
     */
    public void unsetTitle() {
        this.title = null;
    }

    public boolean isSetTitle() {
        return this.title != null;
    }

    /**
     * Only false has an effect, nulling the field; true cannot mark a null field as present,
     * because presence is derived from the value itself.
     */
    public void setTitleIsSet(boolean value) {
        if (!value) {
            this.title = null;
        }
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public BubbleInfoV2 setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public void unsetSubTitle() {
        this.subTitle = null;
    }

    public boolean isSetSubTitle() {
        return this.subTitle != null;
    }

    public void setSubTitleIsSet(boolean value) {
        if (!value) {
            this.subTitle = null;
        }
    }

    public String getIcon() {
        return this.icon;
    }

    public BubbleInfoV2 setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public void unsetIcon() {
        this.icon = null;
    }

    public boolean isSetIcon() {
        return this.icon != null;
    }

    public void setIconIsSet(boolean value) {
        if (!value) {
            this.icon = null;
        }
    }

    public String getDrawerName() {
        return this.drawerName;
    }

    public BubbleInfoV2 setDrawerName(String drawerName) {
        this.drawerName = drawerName;
        return this;
    }

    public void unsetDrawerName() {
        this.drawerName = null;
    }

    public boolean isSetDrawerName() {
        return this.drawerName != null;
    }

    public void setDrawerNameIsSet(boolean value) {
        if (!value) {
            this.drawerName = null;
        }
    }

    public JumpType getJumpType() {
        return this.jumpType;
    }

    public BubbleInfoV2 setJumpType(JumpType jumpType) {
        this.jumpType = jumpType;
        return this;
    }

    public void unsetJumpType() {
        this.jumpType = null;
    }

    public boolean isSetJumpType() {
        return this.jumpType != null;
    }

    public void setJumpTypeIsSet(boolean value) {
        if (!value) {
            this.jumpType = null;
        }
    }

    public String getJumpInfo() {
        return this.jumpInfo;
    }

    public BubbleInfoV2 setJumpInfo(String jumpInfo) {
        this.jumpInfo = jumpInfo;
        return this;
    }

    public void unsetJumpInfo() {
        this.jumpInfo = null;
    }

    public boolean isSetJumpInfo() {
        return this.jumpInfo != null;
    }

    public void setJumpInfoIsSet(boolean value) {
        if (!value) {
            this.jumpInfo = null;
        }
    }

    public long getDrawerId() {
        return this.drawerId;
    }

    /**
     * Stores the value and raises bit 0, so even setDrawerId(0) makes the field count as set.
     */
    public BubbleInfoV2 setDrawerId(long drawerId) {
        this.drawerId = drawerId;
        setDrawerIdIsSet(true);
        return this;
    }

    /**
     * Lowers only the bit; the old number stays in drawerId. For example, after setDrawerId(42)
     * then unsetDrawerId(), isSetDrawerId() is false but getDrawerId() still returns 42.
     */
    public void unsetDrawerId() {
        this.__isset_bit_vector.clear(0);
    }

    /**
     * Presence is read from bit 0 alone, never from the stored value.
     */
    public boolean isSetDrawerId() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Changes only the presence bit, never the value; setDrawerIdIsSet(true) on a fresh object
     * makes a drawerId of 0 count as set.
     */
    public void setDrawerIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public double getRankScore() {
        return this.rankScore;
    }

    /**
     * Same pattern as drawerId, using bit 1: even setRankScore(0.0) marks the score as set.
     */
    public BubbleInfoV2 setRankScore(double rankScore) {
        this.rankScore = rankScore;
        setRankScoreIsSet(true);
        return this;
    }

    public void unsetRankScore() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetRankScore() {
        return this.__isset_bit_vector.get(1);
    }

    public void setRankScoreIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public ResponseContentItemChannel getItemChannel() {
        return this.itemChannel;
    }

    public BubbleInfoV2 setItemChannel(ResponseContentItemChannel itemChannel) {
        this.itemChannel = itemChannel;
        return this;
    }

    public void unsetItemChannel() {
        this.itemChannel = null;
    }

    public boolean isSetItemChannel() {
        return this.itemChannel != null;
    }

    public void setItemChannelIsSet(boolean value) {
        if (!value) {
            this.itemChannel = null;
        }
    }

    /**
     * Returns false both when unset and when set to false; isSetIsPadding is the only way to tell
     * the two apart.
     */
    public boolean isIsPadding() {
        return this.isPadding;
    }

    /**
     * Raises bit 2 even for false, so setIsPadding(false) is distinguishable from never having
     * been set.
     */
    public BubbleInfoV2 setIsPadding(boolean isPadding) {
        this.isPadding = isPadding;
        setIsPaddingIsSet(true);
        return this;
    }

    public void unsetIsPadding() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetIsPadding() {
        return this.__isset_bit_vector.get(2);
    }

    public void setIsPaddingIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public String getBgTopLeftCornerColor() {
        return this.bgTopLeftCornerColor;
    }

    public BubbleInfoV2 setBgTopLeftCornerColor(String bgTopLeftCornerColor) {
        this.bgTopLeftCornerColor = bgTopLeftCornerColor;
        return this;
    }

    public void unsetBgTopLeftCornerColor() {
        this.bgTopLeftCornerColor = null;
    }

    public boolean isSetBgTopLeftCornerColor() {
        return this.bgTopLeftCornerColor != null;
    }

    public void setBgTopLeftCornerColorIsSet(boolean value) {
        if (!value) {
            this.bgTopLeftCornerColor = null;
        }
    }

    public String getBgLowerRightCornerColor() {
        return this.bgLowerRightCornerColor;
    }

    public BubbleInfoV2 setBgLowerRightCornerColor(String bgLowerRightCornerColor) {
        this.bgLowerRightCornerColor = bgLowerRightCornerColor;
        return this;
    }

    public void unsetBgLowerRightCornerColor() {
        this.bgLowerRightCornerColor = null;
    }

    public boolean isSetBgLowerRightCornerColor() {
        return this.bgLowerRightCornerColor != null;
    }

    public void setBgLowerRightCornerColorIsSet(boolean value) {
        if (!value) {
            this.bgLowerRightCornerColor = null;
        }
    }

    /**
     * Returns 0 for both a null map and an empty one, while isSetExtraInfo is true for the empty
     * map; use that method to tell them apart.
     */
    public int getExtraInfoSize() {
        if (this.extraInfo == null) {
            return 0;
        }
        return this.extraInfo.size();
    }

    /**
     * Returns the stored map itself, so changes made through it alter this record directly.
     */
    public Map<String, String> getExtraInfo() {
        return this.extraInfo;
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes through either reference are
     * shared.
     */
    public BubbleInfoV2 setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public void unsetExtraInfo() {
        this.extraInfo = null;
    }

    public boolean isSetExtraInfo() {
        return this.extraInfo != null;
    }

    public void setExtraInfoIsSet(boolean value) {
        if (!value) {
            this.extraInfo = null;
        }
    }

    /**
     * Creates a HashMap on the first put, which also makes extraInfo count as set; a repeated key
     * replaces its earlier value, as HashMap.put does.
     */
    public void putToExtraInfo(String key, String val) {
        if (this.extraInfo == null) {
            this.extraInfo = new HashMap();
        }
        this.extraInfo.put(key, val);
    }

    @Override // org.apache.thrift.TBase
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TITLE:
                if (value == null) {
                    unsetTitle();
                    return;
                } else {
                    setTitle((String) value);
                    return;
                }
            case SUB_TITLE:
                if (value == null) {
                    unsetSubTitle();
                    return;
                } else {
                    setSubTitle((String) value);
                    return;
                }
            case ICON:
                if (value == null) {
                    unsetIcon();
                    return;
                } else {
                    setIcon((String) value);
                    return;
                }
            case DRAWER_NAME:
                if (value == null) {
                    unsetDrawerName();
                    return;
                } else {
                    setDrawerName((String) value);
                    return;
                }
            case JUMP_TYPE:
                if (value == null) {
                    unsetJumpType();
                    return;
                } else {
                    setJumpType((JumpType) value);
                    return;
                }
            case JUMP_INFO:
                if (value == null) {
                    unsetJumpInfo();
                    return;
                } else {
                    setJumpInfo((String) value);
                    return;
                }
            case DRAWER_ID:
                if (value == null) {
                    unsetDrawerId();
                    return;
                } else {
                    // Going through the typed setter means the presence bit is raised as well as
                    // the value stored.
                    setDrawerId(((Long) value).longValue());
                    return;
                }
            case RANK_SCORE:
                if (value == null) {
                    unsetRankScore();
                    return;
                } else {
                    setRankScore(((Double) value).doubleValue());
                    return;
                }
            case ITEM_CHANNEL:
                if (value == null) {
                    unsetItemChannel();
                    return;
                } else {
                    setItemChannel((ResponseContentItemChannel) value);
                    return;
                }
            case IS_PADDING:
                if (value == null) {
                    unsetIsPadding();
                    return;
                } else {
                    setIsPadding(((Boolean) value).booleanValue());
                    return;
                }
            case BG_TOP_LEFT_CORNER_COLOR:
                if (value == null) {
                    unsetBgTopLeftCornerColor();
                    return;
                } else {
                    setBgTopLeftCornerColor((String) value);
                    return;
                }
            case BG_LOWER_RIGHT_CORNER_COLOR:
                if (value == null) {
                    unsetBgLowerRightCornerColor();
                    return;
                } else {
                    setBgLowerRightCornerColor((String) value);
                    return;
                }
            case EXTRA_INFO:
                if (value == null) {
                    unsetExtraInfo();
                    return;
                } else {
                    // The raw Map cast does not check entry types, so a map holding non-String
                    // entries is accepted here and fails only when an entry is later used as a
                    // String.
                    setExtraInfo((Map) value);
                    return;
                }
            // Cannot be reached with a non-null field, since each constant has its own case; a
            // null field makes the switch itself throw NullPointerException.
            default:
                return;
        }
    }

    @Override // org.apache.thrift.TBase
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override // org.apache.thrift.TBase
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TITLE:
                return getTitle();
            case SUB_TITLE:
                return getSubTitle();
            case ICON:
                return getIcon();
            case DRAWER_NAME:
                return getDrawerName();
            case JUMP_TYPE:
                return getJumpType();
            case JUMP_INFO:
                return getJumpInfo();
            case DRAWER_ID:
                return new Long(getDrawerId());
            case RANK_SCORE:
                return new Double(getRankScore());
            case ITEM_CHANNEL:
                return getItemChannel();
            case IS_PADDING:
                return new Boolean(isIsPadding());
            case BG_TOP_LEFT_CORNER_COLOR:
                return getBgTopLeftCornerColor();
            case BG_LOWER_RIGHT_CORNER_COLOR:
                return getBgLowerRightCornerColor();
            case EXTRA_INFO:
                return getExtraInfo();
            default:
                // Reached only if a constant lacked a case; a null field throws
                // NullPointerException at the switch before getting here.
                throw new IllegalStateException();
        }
    }

    @Override // org.apache.thrift.TBase
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field) {
                case TITLE:
                    return isSetTitle();
                case SUB_TITLE:
                    return isSetSubTitle();
                case ICON:
                    return isSetIcon();
                case DRAWER_NAME:
                    return isSetDrawerName();
                case JUMP_TYPE:
                    return isSetJumpType();
                case JUMP_INFO:
                    return isSetJumpInfo();
                case DRAWER_ID:
                    return isSetDrawerId();
                case RANK_SCORE:
                    return isSetRankScore();
                case ITEM_CHANNEL:
                    return isSetItemChannel();
                case IS_PADDING:
                    return isSetIsPadding();
                case BG_TOP_LEFT_CORNER_COLOR:
                    return isSetBgTopLeftCornerColor();
                case BG_LOWER_RIGHT_CORNER_COLOR:
                    return isSetBgLowerRightCornerColor();
                case EXTRA_INFO:
                    return isSetExtraInfo();
                default:
                    throw new IllegalStateException();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof BubbleInfoV2) {
            return equals((BubbleInfoV2) that);
        }
        return false;
    }

    /**
     * Compares fields in id order and returns false at the first difference. A pair matches when
     * both sides are unset, or both are set with equal values.
     */
    public boolean equals(BubbleInfoV2 that) {
        if (that == null) {
            return false;
        }
        boolean this_present_title = isSetTitle();
        boolean that_present_title = that.isSetTitle();
        // Example: this title "a" against an unset title gives true || false, then not (true &&
        // false && ...), so false is returned; two unset titles skip the check entirely.
        if ((this_present_title || that_present_title) && !(this_present_title && that_present_title && this.title.equals(that.title))) {
            return false;
        }
        boolean this_present_subTitle = isSetSubTitle();
        boolean that_present_subTitle = that.isSetSubTitle();
        if ((this_present_subTitle || that_present_subTitle) && !(this_present_subTitle && that_present_subTitle && this.subTitle.equals(that.subTitle))) {
            return false;
        }
        boolean this_present_icon = isSetIcon();
        boolean that_present_icon = that.isSetIcon();
        if ((this_present_icon || that_present_icon) && !(this_present_icon && that_present_icon && this.icon.equals(that.icon))) {
            return false;
        }
        boolean this_present_drawerName = isSetDrawerName();
        boolean that_present_drawerName = that.isSetDrawerName();
        if ((this_present_drawerName || that_present_drawerName) && !(this_present_drawerName && that_present_drawerName && this.drawerName.equals(that.drawerName))) {
            return false;
        }
        boolean this_present_jumpType = isSetJumpType();
        boolean that_present_jumpType = that.isSetJumpType();
        if ((this_present_jumpType || that_present_jumpType) && !(this_present_jumpType && that_present_jumpType && this.jumpType.equals(that.jumpType))) {
            return false;
        }
        boolean this_present_jumpInfo = isSetJumpInfo();
        boolean that_present_jumpInfo = that.isSetJumpInfo();
        if ((this_present_jumpInfo || that_present_jumpInfo) && !(this_present_jumpInfo && that_present_jumpInfo && this.jumpInfo.equals(that.jumpInfo))) {
            return false;
        }
        // drawerId is required, so it is always compared
        if (this.drawerId != that.drawerId) {
            return false;
        }
        boolean this_present_rankScore = isSetRankScore();
        boolean that_present_rankScore = that.isSetRankScore();
        // The score uses ==, so two set NaN scores are unequal while 0.0 and -0.0 are equal.
        if ((this_present_rankScore || that_present_rankScore) && !(this_present_rankScore && that_present_rankScore && this.rankScore == that.rankScore)) {
            return false;
        }
        boolean this_present_itemChannel = isSetItemChannel();
        boolean that_present_itemChannel = that.isSetItemChannel();
        if ((this_present_itemChannel || that_present_itemChannel) && !(this_present_itemChannel && that_present_itemChannel && this.itemChannel.equals(that.itemChannel))) {
            return false;
        }
        boolean this_present_isPadding = isSetIsPadding();
        boolean that_present_isPadding = that.isSetIsPadding();
        // Presence counts for primitives too: an isPadding set to false differs from an unset one,
        // because only the first has bit 2 raised.
        if ((this_present_isPadding || that_present_isPadding) && !(this_present_isPadding && that_present_isPadding && this.isPadding == that.isPadding)) {
            return false;
        }
        boolean this_present_bgTopLeftCornerColor = isSetBgTopLeftCornerColor();
        boolean that_present_bgTopLeftCornerColor = that.isSetBgTopLeftCornerColor();
        if ((this_present_bgTopLeftCornerColor || that_present_bgTopLeftCornerColor) && !(this_present_bgTopLeftCornerColor && that_present_bgTopLeftCornerColor && this.bgTopLeftCornerColor.equals(that.bgTopLeftCornerColor))) {
            return false;
        }
        boolean this_present_bgLowerRightCornerColor = isSetBgLowerRightCornerColor();
        boolean that_present_bgLowerRightCornerColor = that.isSetBgLowerRightCornerColor();
        if ((this_present_bgLowerRightCornerColor || that_present_bgLowerRightCornerColor) && !(this_present_bgLowerRightCornerColor && that_present_bgLowerRightCornerColor && this.bgLowerRightCornerColor.equals(that.bgLowerRightCornerColor))) {
            return false;
        }
        boolean this_present_extraInfo = isSetExtraInfo();
        boolean that_present_extraInfo = that.isSetExtraInfo();
        // Map.equals decides here, so iteration order and map implementation do not matter, only
        // the same key-value pairs.
        if (this_present_extraInfo || that_present_extraInfo) {
            if (!this_present_extraInfo || !that_present_extraInfo || !this.extraInfo.equals(that.extraInfo)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_title = isSetTitle();
        builder.append(present_title);
        if (present_title) {
            builder.append(this.title);
        }
        boolean present_subTitle = isSetSubTitle();
        builder.append(present_subTitle);
        if (present_subTitle) {
            builder.append(this.subTitle);
        }
        boolean present_icon = isSetIcon();
        builder.append(present_icon);
        if (present_icon) {
            builder.append(this.icon);
        }
        boolean present_drawerName = isSetDrawerName();
        builder.append(present_drawerName);
        if (present_drawerName) {
            builder.append(this.drawerName);
        }
        boolean present_jumpType = isSetJumpType();
        builder.append(present_jumpType);
        if (present_jumpType) {
            // Enums are hashed through getValue rather than the constant, avoiding the
            // identity-based hash that Enum inherits from Object.
            builder.append(this.jumpType.getValue());
        }
        boolean present_jumpInfo = isSetJumpInfo();
        builder.append(present_jumpInfo);
        if (present_jumpInfo) {
            builder.append(this.jumpInfo);
        }
        // drawerId contributes a constant true flag plus its value whatever its bit, so a stale
        // value left behind by unsetDrawerId still changes the hash.
        builder.append(true);
        builder.append(this.drawerId);
        boolean present_rankScore = isSetRankScore();
        builder.append(present_rankScore);
        if (present_rankScore) {
            builder.append(this.rankScore);
        }
        boolean present_itemChannel = isSetItemChannel();
        builder.append(present_itemChannel);
        if (present_itemChannel) {
            builder.append(this.itemChannel.getValue());
        }
        boolean present_isPadding = isSetIsPadding();
        builder.append(present_isPadding);
        if (present_isPadding) {
            builder.append(this.isPadding);
        }
        boolean present_bgTopLeftCornerColor = isSetBgTopLeftCornerColor();
        builder.append(present_bgTopLeftCornerColor);
        if (present_bgTopLeftCornerColor) {
            builder.append(this.bgTopLeftCornerColor);
        }
        boolean present_bgLowerRightCornerColor = isSetBgLowerRightCornerColor();
        builder.append(present_bgLowerRightCornerColor);
        if (present_bgLowerRightCornerColor) {
            builder.append(this.bgLowerRightCornerColor);
        }
        boolean present_extraInfo = isSetExtraInfo();
        builder.append(present_extraInfo);
        if (present_extraInfo) {
            builder.append(this.extraInfo);
        }
        return builder.toHashCode();
    }

    @Override
    public int compareTo(BubbleInfoV2 other) {
        int lastComparison;
        // Different runtime classes, such as a subclass, are ordered by class name before any
        // field is examined; a null argument throws NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison2 = Boolean.valueOf(isSetTitle()).compareTo(Boolean.valueOf(other.isSetTitle()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // The value comparison runs only when this side is set, which after the presence check
        // above means both sides are.
        if (isSetTitle() && (lastComparison = TBaseHelper.compareTo(this.title, other.title)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = Boolean.valueOf(isSetSubTitle()).compareTo(Boolean.valueOf(other.isSetSubTitle()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetSubTitle() && (lastComparison = TBaseHelper.compareTo(this.subTitle, other.subTitle)) != 0) {
            return lastComparison;
        }
        int lastComparison4 = Boolean.valueOf(isSetIcon()).compareTo(Boolean.valueOf(other.isSetIcon()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetIcon() && (lastComparison = TBaseHelper.compareTo(this.icon, other.icon)) != 0) {
            return lastComparison;
        }
        int lastComparison5 = Boolean.valueOf(isSetDrawerName()).compareTo(Boolean.valueOf(other.isSetDrawerName()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetDrawerName() && (lastComparison = TBaseHelper.compareTo(this.drawerName, other.drawerName)) != 0) {
            return lastComparison;
        }
        int lastComparison6 = Boolean.valueOf(isSetJumpType()).compareTo(Boolean.valueOf(other.isSetJumpType()));
        if (lastComparison6 != 0) {
            return lastComparison6;
        }
        if (isSetJumpType() && (lastComparison = TBaseHelper.compareTo(this.jumpType, other.jumpType)) != 0) {
            return lastComparison;
        }
        int lastComparison7 = Boolean.valueOf(isSetJumpInfo()).compareTo(Boolean.valueOf(other.isSetJumpInfo()));
        if (lastComparison7 != 0) {
            return lastComparison7;
        }
        if (isSetJumpInfo() && (lastComparison = TBaseHelper.compareTo(this.jumpInfo, other.jumpInfo)) != 0) {
            return lastComparison;
        }
        // Here drawerId follows its presence bit the same way the other fields do.
        int lastComparison8 = Boolean.valueOf(isSetDrawerId()).compareTo(Boolean.valueOf(other.isSetDrawerId()));
        if (lastComparison8 != 0) {
            return lastComparison8;
        }
        if (isSetDrawerId() && (lastComparison = TBaseHelper.compareTo(this.drawerId, other.drawerId)) != 0) {
            return lastComparison;
        }
        int lastComparison9 = Boolean.valueOf(isSetRankScore()).compareTo(Boolean.valueOf(other.isSetRankScore()));
        if (lastComparison9 != 0) {
            return lastComparison9;
        }
        if (isSetRankScore() && (lastComparison = TBaseHelper.compareTo(this.rankScore, other.rankScore)) != 0) {
            return lastComparison;
        }
        int lastComparison10 = Boolean.valueOf(isSetItemChannel()).compareTo(Boolean.valueOf(other.isSetItemChannel()));
        if (lastComparison10 != 0) {
            return lastComparison10;
        }
        if (isSetItemChannel() && (lastComparison = TBaseHelper.compareTo(this.itemChannel, other.itemChannel)) != 0) {
            return lastComparison;
        }
        int lastComparison11 = Boolean.valueOf(isSetIsPadding()).compareTo(Boolean.valueOf(other.isSetIsPadding()));
        if (lastComparison11 != 0) {
            return lastComparison11;
        }
        if (isSetIsPadding() && (lastComparison = TBaseHelper.compareTo(this.isPadding, other.isPadding)) != 0) {
            return lastComparison;
        }
        int lastComparison12 = Boolean.valueOf(isSetBgTopLeftCornerColor()).compareTo(Boolean.valueOf(other.isSetBgTopLeftCornerColor()));
        if (lastComparison12 != 0) {
            return lastComparison12;
        }
        if (isSetBgTopLeftCornerColor() && (lastComparison = TBaseHelper.compareTo(this.bgTopLeftCornerColor, other.bgTopLeftCornerColor)) != 0) {
            return lastComparison;
        }
        int lastComparison13 = Boolean.valueOf(isSetBgLowerRightCornerColor()).compareTo(Boolean.valueOf(other.isSetBgLowerRightCornerColor()));
        if (lastComparison13 != 0) {
            return lastComparison13;
        }
        if (isSetBgLowerRightCornerColor() && (lastComparison = TBaseHelper.compareTo(this.bgLowerRightCornerColor, other.bgLowerRightCornerColor)) != 0) {
            return lastComparison;
        }
        int lastComparison14 = Boolean.valueOf(isSetExtraInfo()).compareTo(Boolean.valueOf(other.isSetExtraInfo()));
        if (lastComparison14 != 0) {
            return lastComparison14;
        }
        // TBaseHelper compares the two maps; it is reached only when both records have extraInfo
        // set.
        if (isSetExtraInfo() && (lastComparison = TBaseHelper.compareTo(this.extraInfo, other.extraInfo)) != 0) {
            return lastComparison;
        }
        // Zero means every field has the same presence on both sides and, where set, the same
        // value.
        return 0;
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) {
        throw null;
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TProtocolException {
        validate();
        throw null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BubbleInfoV2(");
        sb.append("title:");
        if (this.title == null) {
            sb.append("null");
        } else {
            sb.append(this.title);
        }
        // Each optional entry supplies its own leading comma and space, which works because title
        // is always printed first.
        if (isSetSubTitle()) {
            sb.append(", ");
            sb.append("subTitle:");
            if (this.subTitle == null) {
                sb.append("null");
            } else {
                sb.append(this.subTitle);
            }
        }
        sb.append(", ");
        sb.append("icon:");
        if (this.icon == null) {
            sb.append("null");
        } else {
            sb.append(this.icon);
        }
        sb.append(", ");
        sb.append("drawerName:");
        if (this.drawerName == null) {
            sb.append("null");
        } else {
            sb.append(this.drawerName);
        }
        if (isSetJumpType()) {
            sb.append(", ");
            sb.append("jumpType:");
            if (this.jumpType == null) {
                sb.append("null");
            } else {
                sb.append(this.jumpType);
            }
        }
        if (isSetJumpInfo()) {
            sb.append(", ");
            sb.append("jumpInfo:");
            if (this.jumpInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.jumpInfo);
            }
        }
        sb.append(", ");
        sb.append("drawerId:");
        sb.append(this.drawerId);
        if (isSetRankScore()) {
            sb.append(", ");
            sb.append("rankScore:");
            sb.append(this.rankScore);
        }
        if (isSetItemChannel()) {
            sb.append(", ");
            sb.append("itemChannel:");
            if (this.itemChannel == null) {
                sb.append("null");
            } else {
                sb.append(this.itemChannel);
            }
        }
        if (isSetIsPadding()) {
            sb.append(", ");
            sb.append("isPadding:");
            sb.append(this.isPadding);
        }
        if (isSetBgTopLeftCornerColor()) {
            sb.append(", ");
            sb.append("bgTopLeftCornerColor:");
            if (this.bgTopLeftCornerColor == null) {
                sb.append("null");
            } else {
                sb.append(this.bgTopLeftCornerColor);
            }
        }
        if (isSetBgLowerRightCornerColor()) {
            sb.append(", ");
            sb.append("bgLowerRightCornerColor:");
            if (this.bgLowerRightCornerColor == null) {
                sb.append("null");
            } else {
                sb.append(this.bgLowerRightCornerColor);
            }
        }
        if (isSetExtraInfo()) {
            sb.append(", ");
            sb.append("extraInfo:");
            if (this.extraInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.extraInfo);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks title, icon and drawerName in that order and throws a TProtocolException for the
     * first one that is null; the message embeds toString, so it shows what the record did hold at
     * that point.
     */
    public void validate() throws TProtocolException {
        if (this.title == null) {
            throw new TProtocolException("Required field 'title' was not present! Struct: " + toString());
        } else if (this.icon == null) {
            throw new TProtocolException("Required field 'icon' was not present! Struct: " + toString());
        } else if (this.drawerName == null) {
            throw new TProtocolException("Required field 'drawerName' was not present! Struct: " + toString());
        }
    }
}
