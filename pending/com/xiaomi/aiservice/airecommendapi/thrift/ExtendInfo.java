/*
 * Holds a Thrift struct of fifteen optional extension fields: three lists of nested structs, two
 * nested structs, two enums, six strings, a long ttl and a string-to-string map. Each reference
 * field counts as present when it is non-null. The primitive ttl keeps its presence in a one-bit
 * BitSet, which setTtl, unsetTtl, clear and the copy constructor keep in step with the value.
 * Generic access goes through the _Fields enum, where getFieldValue, setFieldValue and isSet
 * dispatch to the typed getters, setters and isSet methods. equals, hashCode, compareTo and
 * toString walk the fields in id order and look only at set values, while the static metaDataMap
 * describes each field's type for Thrift's reflective helpers.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.ai.homepage.dialogue.common.constant.CardPicStyleType;
import com.xiaomi.ai.homepage.dialogue.common.constant.JumpType;

import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 扩展字段
 */
public class ExtendInfo implements TBase<ExtendInfo, ExtendInfo._Fields>, Serializable, Cloneable {
    /**
     * 歌曲列表
     */
    public List<MusicItem> musicInfos;
    /**
     * 热点列表
     */
    public List<HotSpotItem> hotSpots;
    /**
     * 气泡对象
     */
    public DrawerBubbleInfo bubbleInfo;
    /**
     * 跳转类型
     */
    public JumpType jumpType;
    /**
     * 跳转信息
     */
    public String jumpInfo;
    /**
     * 按钮列表
     */
    public List<ButtonInfo> buttons;
    /**
     * 图片url
     */
    public String bgImgUrl;
    /**
     * iconurl
     */
    public String iconUrl;
    /**
     * 过期时间
     */
    public long ttl;
    /**
     * 跳转链接
     */
    public DeepLinkV2 deepLink;
    /**
     * 左上角颜色值
     */
    public String imgTopLeftCornerColor;
    /**
     * 右下角颜色值
     */
    public String imgLowerRightCornerColor;
    /**
     * 图片地址
     */
    public String imgUrl;
    /**
     * 图片样式
     */
    public CardPicStyleType imgStyleType;
    /**
     * 扩展信息
     */
    public Map<String, String> extraInfo;
    /**
     * Struct descriptor. With the field descriptors below it records each field's name, wire type
     * byte and id. The ids 1 to 15 must stay equal to those in _Fields and findByThriftId, or
     * generic lookup by id would land on the wrong field.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ExtendInfo");
    /**
     * The three list fields (musicInfos, hotSpots, buttons) share one type byte and the two nested
     * structs share another. Strings, enums, the long and the map each have their own byte, so a
     * new field should copy the byte of an existing field of the same kind.
     */
    private static final TField MUSIC_INFOS_FIELD_DESC = new TField("musicInfos", (byte) 15, (short) 1);
    private static final TField HOT_SPOTS_FIELD_DESC = new TField("hotSpots", (byte) 15, (short) 2);
    private static final TField BUBBLE_INFO_FIELD_DESC = new TField("bubbleInfo", (byte) 12, (short) 3);
    /**
     * The two enum fields, jumpType and imgStyleType, share one type byte here, and it differs
     * from the byte their metaDataMap entries use.
     */
    private static final TField JUMP_TYPE_FIELD_DESC = new TField("jumpType", (byte) 8, (short) 4);
    private static final TField JUMP_INFO_FIELD_DESC = new TField("jumpInfo", (byte) 11, (short) 5);
    private static final TField BUTTONS_FIELD_DESC = new TField("buttons", (byte) 15, (short) 6);
    private static final TField BG_IMG_URL_FIELD_DESC = new TField("bgImgUrl", (byte) 11, (short) 7);
    private static final TField ICON_URL_FIELD_DESC = new TField("iconUrl", (byte) 11, (short) 8);
    /**
     * ttl is the only primitive field, so it is the only one whose presence cannot be read from a
     * null check. It needs the bit vector below.
     */
    private static final TField TTL_FIELD_DESC = new TField("ttl", (byte) 10, (short) 9);
    private static final TField DEEP_LINK_FIELD_DESC = new TField("deepLink", (byte) 12, (short) 10);
    private static final TField IMG_TOP_LEFT_CORNER_COLOR_FIELD_DESC = new TField("imgTopLeftCornerColor", (byte) 11, (short) 11);
    private static final TField IMG_LOWER_RIGHT_CORNER_COLOR_FIELD_DESC = new TField("imgLowerRightCornerColor", (byte) 11, (short) 12);
    private static final TField IMG_URL_FIELD_DESC = new TField("imgUrl", (byte) 11, (short) 13);
    private static final TField IMG_STYLE_TYPE_FIELD_DESC = new TField("imgStyleType", (byte) 8, (short) 14);
    private static final TField EXTRA_INFO_FIELD_DESC = new TField("extraInfo", (byte) 13, (short) 15);
    /**
     * Index of ttl's presence flag in __isset_bit_vector. It is the only flag, so the BitSet is
     * created with room for one bit.
     */
    private static final int __TTL_ISSET_ID = 0;
    /**
     * Holds ttl's presence flag only. On a fresh instance the flag is clear, so isSetTtl is false
     * until setTtl or setTtlIsSet(true) runs, even though ttl already reads 0.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    /**
     * Leaves every reference field null and the ttl flag clear, so a new instance reports every
     * field as unset.
     */
    public ExtendInfo() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ExtendInfo(ExtendInfo other) {
        // Copying the whole bit vector first carries ttl's presence flag over, so the
        // unconditional copy of ttl further down leaves isSetTtl unchanged.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // An unset list stays null rather than becoming empty, so isSetMusicInfos on the copy
        // matches the source. Each element goes through MusicItem's copy constructor, so later
        // edits to the source's items do not show in the copy.
        if (other.isSetMusicInfos()) {
            List<MusicItem> __this__musicInfos = new ArrayList<MusicItem>();
            for (MusicItem other_element : other.musicInfos) {
                __this__musicInfos.add(new MusicItem(other_element));
            }
            this.musicInfos = __this__musicInfos;
        }
        // hotSpots follows the same element-by-element rebuild as musicInfos, giving the copy its
        // own list and its own items.
        if (other.isSetHotSpots()) {
            List<HotSpotItem> __this__hotSpots = new ArrayList<HotSpotItem>();
            for (HotSpotItem other_element : other.hotSpots) {
                __this__hotSpots.add(new HotSpotItem(other_element));
            }
            this.hotSpots = __this__hotSpots;
        }
        // bubbleInfo is copied through DrawerBubbleInfo's own copy constructor, so the copy owns a
        // separate nested struct.
        if (other.isSetBubbleInfo()) {
            this.bubbleInfo = new DrawerBubbleInfo(other.bubbleInfo);
        }
        // Enum values are single shared constants, so plain assignment already serves as a full
        // copy.
        if (other.isSetJumpType()) {
            this.jumpType = other.jumpType;
        }
        if (other.isSetJumpInfo()) {
            this.jumpInfo = other.jumpInfo;
        }
        // buttons is rebuilt like musicInfos: an unset list stays null and an empty list becomes a
        // new empty list.
        if (other.isSetButtons()) {
            List<ButtonInfo> __this__buttons = new ArrayList<ButtonInfo>();
            for (ButtonInfo other_element : other.buttons) {
                __this__buttons.add(new ButtonInfo(other_element));
            }
            this.buttons = __this__buttons;
        }
        if (other.isSetBgImgUrl()) {
            this.bgImgUrl = other.bgImgUrl;
        }
        if (other.isSetIconUrl()) {
            this.iconUrl = other.iconUrl;
        }
        // ttl is copied even when unset, and the flag copied above decides whether it counts. An
        // unset ttl of 7 therefore arrives as an unset ttl of 7.
        this.ttl = other.ttl;
        // deepLink gets its own DeepLinkV2 copy for the same reason as bubbleInfo.
        if (other.isSetDeepLink()) {
            this.deepLink = new DeepLinkV2(other.deepLink);
        }
        if (other.isSetImgTopLeftCornerColor()) {
            this.imgTopLeftCornerColor = other.imgTopLeftCornerColor;
        }
        if (other.isSetImgLowerRightCornerColor()) {
            this.imgLowerRightCornerColor = other.imgLowerRightCornerColor;
        }
        if (other.isSetImgUrl()) {
            this.imgUrl = other.imgUrl;
        }
        if (other.isSetImgStyleType()) {
            this.imgStyleType = other.imgStyleType;
        }
        // A new HashMap is built so that adding or removing entries on either map leaves the other
        // alone. Keys and values are immutable Strings, so sharing the references is enough. The
        // copy's iteration order may differ from the source's, but map equality ignores order.
        if (other.isSetExtraInfo()) {
            Map<String, String> __this__extraInfo = new HashMap<String, String>();
            for (Map.Entry<String, String> other_element : other.extraInfo.entrySet()) {

                String other_element_key = other_element.getKey();
                String other_element_value = other_element.getValue();

                String __this__extraInfo_copy_key = other_element_key;

                String __this__extraInfo_copy_value = other_element_value;

                __this__extraInfo.put(__this__extraInfo_copy_key, __this__extraInfo_copy_value);
            }
            this.extraInfo = __this__extraInfo;
        }
    }

    /**
     * Creates the list lazily on the first add, which also turns buttons from unset into set.
     * setButtons stores the caller's list as is, so adding here also grows that caller's list.
     */
    public void addToButtons(ButtonInfo elem) {
        if (this.buttons == null) {
            this.buttons = new ArrayList<ButtonInfo>();
        }
        this.buttons.add(elem);
    }

    /**
     * Uses the same lazy creation as addToButtons. After one call getHotSpotsSize is at least 1
     * and isSetHotSpots is true.
     */
    public void addToHotSpots(HotSpotItem elem) {
        if (this.hotSpots == null) {
            this.hotSpots = new ArrayList<HotSpotItem>();
        }
        this.hotSpots.add(elem);
    }

    /**
     * Same pattern for musicInfos. A null elem is appended like any other value, since ArrayList
     * accepts null.
     */
    public void addToMusicInfos(MusicItem elem) {
        if (this.musicInfos == null) {
            this.musicInfos = new ArrayList<MusicItem>();
        }
        this.musicInfos.add(elem);
    }

    /**
     * Returns the struct to its freshly constructed state, with every reference field null and ttl
     * both unflagged and zeroed. Afterwards equals against new ExtendInfo() is true.
     */
    public void clear() {
        this.musicInfos = null;
        this.hotSpots = null;
        this.bubbleInfo = null;
        this.jumpType = null;
        this.jumpInfo = null;
        this.buttons = null;
        this.bgImgUrl = null;
        this.iconUrl = null;
        // Clearing the flag alone would leave the old ttl behind in getTtl. Zeroing it as well
        // keeps a cleared instance identical to a new one.
        setTtlIsSet(false);
        this.ttl = 0;
        this.deepLink = null;
        this.imgTopLeftCornerColor = null;
        this.imgLowerRightCornerColor = null;
        this.imgUrl = null;
        this.imgStyleType = null;
        this.extraInfo = null;
    }

    /**
     * Orders two structs field by field in id order and stops at the first difference. For each
     * field an unset value sorts before a set one, because Boolean false compares below true. Only
     * when both sides are set are the values compared through TBaseHelper, and equal presence and
     * values in all fields yields 0.
     */
    public int compareTo(ExtendInfo other) {
        // Instances of different classes are ordered by class name, so the result stays consistent
        // without comparing their fields.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ExtendInfo typedOther = (ExtendInfo) other;

        // Example: this has musicInfos null and other has a list.
        // Boolean.FALSE.compareTo(Boolean.TRUE) gives -1, so this sorts first whatever the later
        // fields hold.
        lastComparison = Boolean.valueOf(isSetMusicInfos()).compareTo(typedOther.isSetMusicInfos());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMusicInfos()) {
            // The lists are compared through TBaseHelper rather than through List itself, since
            // List has no natural order.
            lastComparison = TBaseHelper.compareTo(this.musicInfos, typedOther.musicInfos);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when musicInfos tied in both presence and value, so hotSpots decides next.
        lastComparison = Boolean.valueOf(isSetHotSpots()).compareTo(typedOther.isSetHotSpots());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHotSpots()) {
            lastComparison = TBaseHelper.compareTo(this.hotSpots, typedOther.hotSpots);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBubbleInfo()).compareTo(typedOther.isSetBubbleInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBubbleInfo()) {
            lastComparison = TBaseHelper.compareTo(this.bubbleInfo, typedOther.bubbleInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetJumpType()).compareTo(typedOther.isSetJumpType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetJumpType()) {
            lastComparison = TBaseHelper.compareTo(this.jumpType, typedOther.jumpType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetJumpInfo()).compareTo(typedOther.isSetJumpInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetJumpInfo()) {
            lastComparison = TBaseHelper.compareTo(this.jumpInfo, typedOther.jumpInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetButtons()).compareTo(typedOther.isSetButtons());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetButtons()) {
            lastComparison = TBaseHelper.compareTo(this.buttons, typedOther.buttons);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBgImgUrl()).compareTo(typedOther.isSetBgImgUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBgImgUrl()) {
            lastComparison = TBaseHelper.compareTo(this.bgImgUrl, typedOther.bgImgUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIconUrl()).compareTo(typedOther.isSetIconUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIconUrl()) {
            lastComparison = TBaseHelper.compareTo(this.iconUrl, typedOther.iconUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // ttl is judged by its flag first. An unset ttl of 100 ties with an unset ttl of 0, and
        // the comparison moves on to deepLink.
        lastComparison = Boolean.valueOf(isSetTtl()).compareTo(typedOther.isSetTtl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTtl()) {
            // Compared numerically as longs, so ttl 5 against ttl 30 gives a negative result.
            lastComparison = TBaseHelper.compareTo(this.ttl, typedOther.ttl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeepLink()).compareTo(typedOther.isSetDeepLink());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeepLink()) {
            lastComparison = TBaseHelper.compareTo(this.deepLink, typedOther.deepLink);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImgTopLeftCornerColor()).compareTo(typedOther.isSetImgTopLeftCornerColor());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImgTopLeftCornerColor()) {
            lastComparison = TBaseHelper.compareTo(this.imgTopLeftCornerColor, typedOther.imgTopLeftCornerColor);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImgLowerRightCornerColor()).compareTo(typedOther.isSetImgLowerRightCornerColor());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImgLowerRightCornerColor()) {
            lastComparison = TBaseHelper.compareTo(this.imgLowerRightCornerColor, typedOther.imgLowerRightCornerColor);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImgUrl()).compareTo(typedOther.isSetImgUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImgUrl()) {
            lastComparison = TBaseHelper.compareTo(this.imgUrl, typedOther.imgUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImgStyleType()).compareTo(typedOther.isSetImgStyleType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImgStyleType()) {
            lastComparison = TBaseHelper.compareTo(this.imgStyleType, typedOther.imgStyleType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExtraInfo()).compareTo(typedOther.isSetExtraInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExtraInfo()) {
            // Maps have no natural order either, so TBaseHelper supplies one. If they tie too, all
            // fifteen fields matched and the method returns 0.
            lastComparison = TBaseHelper.compareTo(this.extraInfo, typedOther.extraInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * deepCopy returns the interface type and deepCopyImpl the concrete ExtendInfo. Both run the
     * copy constructor.
     */
    public TBase<ExtendInfo, ExtendInfo._Fields> deepCopy() {
        return deepCopyImpl();
    }

    public ExtendInfo deepCopyImpl() {
        return new ExtendInfo(this);
    }

    /**
     * Any argument that is not an ExtendInfo, including null, is unequal. ExtendInfo arguments go
     * to the typed overload.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ExtendInfo) {
            return equals((ExtendInfo) that);
        }
        return false;
    }

    /**
     * Walks the fields in id order. A field set on one side only makes the structs unequal, a
     * field unset on both sides is skipped, and set fields must match by equals. Two fresh
     * instances are therefore equal even though nothing was set.
     */
    public boolean equals(ExtendInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_musicInfos = true && this.isSetMusicInfos();
        boolean that_present_musicInfos = true && that.isSetMusicInfos();
        if (this_present_musicInfos || that_present_musicInfos) {
            if (!(this_present_musicInfos && that_present_musicInfos)) {
                return false;
            }
            // List equality needs the same elements in the same order, so reordering musicInfos
            // makes two otherwise identical structs unequal.
            if (!this.musicInfos.equals(that.musicInfos)) {
                return false;
            }
        }
        boolean this_present_hotSpots = true && this.isSetHotSpots();
        boolean that_present_hotSpots = true && that.isSetHotSpots();
        if (this_present_hotSpots || that_present_hotSpots) {
            if (!(this_present_hotSpots && that_present_hotSpots)) {
                return false;
            }
            if (!this.hotSpots.equals(that.hotSpots)) {
                return false;
            }
        }
        boolean this_present_bubbleInfo = true && this.isSetBubbleInfo();
        boolean that_present_bubbleInfo = true && that.isSetBubbleInfo();
        if (this_present_bubbleInfo || that_present_bubbleInfo) {
            if (!(this_present_bubbleInfo && that_present_bubbleInfo)) {
                return false;
            }
            // Nested structs are compared with their own equals, so two bubbleInfo objects that
            // are separate but equal still match.
            if (!this.bubbleInfo.equals(that.bubbleInfo)) {
                return false;
            }
        }
        boolean this_present_jumpType = true && this.isSetJumpType();
        boolean that_present_jumpType = true && that.isSetJumpType();
        if (this_present_jumpType || that_present_jumpType) {
            if (!(this_present_jumpType && that_present_jumpType)) {
                return false;
            }
            if (!this.jumpType.equals(that.jumpType)) {
                return false;
            }
        }
        boolean this_present_jumpInfo = true && this.isSetJumpInfo();
        boolean that_present_jumpInfo = true && that.isSetJumpInfo();
        if (this_present_jumpInfo || that_present_jumpInfo) {
            if (!(this_present_jumpInfo && that_present_jumpInfo)) {
                return false;
            }
            if (!this.jumpInfo.equals(that.jumpInfo)) {
                return false;
            }
        }
        boolean this_present_buttons = true && this.isSetButtons();
        boolean that_present_buttons = true && that.isSetButtons();
        if (this_present_buttons || that_present_buttons) {
            if (!(this_present_buttons && that_present_buttons)) {
                return false;
            }
            if (!this.buttons.equals(that.buttons)) {
                return false;
            }
        }
        boolean this_present_bgImgUrl = true && this.isSetBgImgUrl();
        boolean that_present_bgImgUrl = true && that.isSetBgImgUrl();
        if (this_present_bgImgUrl || that_present_bgImgUrl) {
            if (!(this_present_bgImgUrl && that_present_bgImgUrl)) {
                return false;
            }
            if (!this.bgImgUrl.equals(that.bgImgUrl)) {
                return false;
            }
        }
        boolean this_present_iconUrl = true && this.isSetIconUrl();
        boolean that_present_iconUrl = true && that.isSetIconUrl();
        if (this_present_iconUrl || that_present_iconUrl) {
            if (!(this_present_iconUrl && that_present_iconUrl)) {
                return false;
            }
            if (!this.iconUrl.equals(that.iconUrl)) {
                return false;
            }
        }
        // Presence decides first: two instances with ttl unset compare equal even if their stored
        // ttl values differ, as can happen after unsetTtl.
        boolean this_present_ttl = true && this.isSetTtl();
        boolean that_present_ttl = true && that.isSetTtl();
        if (this_present_ttl || that_present_ttl) {
            if (!(this_present_ttl && that_present_ttl)) {
                return false;
            }
            // Compared with != because ttl is a primitive long, not an object.
            if (this.ttl != that.ttl) {
                return false;
            }
        }
        boolean this_present_deepLink = true && this.isSetDeepLink();
        boolean that_present_deepLink = true && that.isSetDeepLink();
        if (this_present_deepLink || that_present_deepLink) {
            if (!(this_present_deepLink && that_present_deepLink)) {
                return false;
            }
            if (!this.deepLink.equals(that.deepLink)) {
                return false;
            }
        }
        boolean this_present_imgTopLeftCornerColor = true && this.isSetImgTopLeftCornerColor();
        boolean that_present_imgTopLeftCornerColor = true && that.isSetImgTopLeftCornerColor();
        if (this_present_imgTopLeftCornerColor || that_present_imgTopLeftCornerColor) {
            if (!(this_present_imgTopLeftCornerColor && that_present_imgTopLeftCornerColor)) {
                return false;
            }
            if (!this.imgTopLeftCornerColor.equals(that.imgTopLeftCornerColor)) {
                return false;
            }
        }
        boolean this_present_imgLowerRightCornerColor = true && this.isSetImgLowerRightCornerColor();
        boolean that_present_imgLowerRightCornerColor = true && that.isSetImgLowerRightCornerColor();
        if (this_present_imgLowerRightCornerColor || that_present_imgLowerRightCornerColor) {
            if (!(this_present_imgLowerRightCornerColor && that_present_imgLowerRightCornerColor)) {
                return false;
            }
            if (!this.imgLowerRightCornerColor.equals(that.imgLowerRightCornerColor)) {
                return false;
            }
        }
        boolean this_present_imgUrl = true && this.isSetImgUrl();
        boolean that_present_imgUrl = true && that.isSetImgUrl();
        if (this_present_imgUrl || that_present_imgUrl) {
            if (!(this_present_imgUrl && that_present_imgUrl)) {
                return false;
            }
            if (!this.imgUrl.equals(that.imgUrl)) {
                return false;
            }
        }
        boolean this_present_imgStyleType = true && this.isSetImgStyleType();
        boolean that_present_imgStyleType = true && that.isSetImgStyleType();
        if (this_present_imgStyleType || that_present_imgStyleType) {
            if (!(this_present_imgStyleType && that_present_imgStyleType)) {
                return false;
            }
            if (!this.imgStyleType.equals(that.imgStyleType)) {
                return false;
            }
        }
        boolean this_present_extraInfo = true && this.isSetExtraInfo();
        boolean that_present_extraInfo = true && that.isSetExtraInfo();
        if (this_present_extraInfo || that_present_extraInfo) {
            if (!(this_present_extraInfo && that_present_extraInfo)) {
                return false;
            }
            // Map equality ignores entry order, so two extraInfo maps filled in different orders
            // still match.
            if (!this.extraInfo.equals(that.extraInfo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps a numeric Thrift field id to its _Fields constant. An unknown id gives null rather than
     * throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return fieldForIdImpl(fieldId);
    }

    public _Fields fieldForIdImpl(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public String getBgImgUrl() {
        return this.bgImgUrl;
    }

    public DrawerBubbleInfo getBubbleInfo() {
        return this.bubbleInfo;
    }

    public List<ButtonInfo> getButtons() {
        return this.buttons;
    }

    /**
     * Returns null, not an empty iterator, when buttons is unset, so callers must check before
     * looping. getButtonsSize, by contrast, reports 0 for both an unset list and an empty one.
     */
    public Iterator<ButtonInfo> getButtonsIterator() {
        return (this.buttons == null) ? null : this.buttons.iterator();
    }

    public int getButtonsSize() {
        return (this.buttons == null) ? 0 : this.buttons.size();
    }

    /**
     * Generic read by _Fields constant. ttl is boxed into a Long and returned even when unset, so
     * getFieldValue(TTL) on a fresh instance gives 0, not null, while the other fields give null
     * when unset. A null field makes the enum switch throw NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case MUSIC_INFOS:
                return getMusicInfos();

            case HOT_SPOTS:
                return getHotSpots();

            case BUBBLE_INFO:
                return getBubbleInfo();

            case JUMP_TYPE:
                return getJumpType();

            case JUMP_INFO:
                return getJumpInfo();

            case BUTTONS:
                return getButtons();

            case BG_IMG_URL:
                return getBgImgUrl();

            case ICON_URL:
                return getIconUrl();

            case TTL:
                return Long.valueOf(getTtl());

            case DEEP_LINK:
                return getDeepLink();

            case IMG_TOP_LEFT_CORNER_COLOR:
                return getImgTopLeftCornerColor();

            case IMG_LOWER_RIGHT_CORNER_COLOR:
                return getImgLowerRightCornerColor();

            case IMG_URL:
                return getImgUrl();

            case IMG_STYLE_TYPE:
                return getImgStyleType();

            case EXTRA_INFO:
                return getExtraInfo();

        }
        throw new IllegalStateException();
    }

    public DeepLinkV2 getDeepLink() {
        return this.deepLink;
    }

    public Map<String, String> getExtraInfo() {
        return this.extraInfo;
    }

    /**
     * Gives zero for an unset map and for an empty one alike. Use isSetExtraInfo to tell them
     * apart.
     */
    public int getExtraInfoSize() {
        return (this.extraInfo == null) ? 0 : this.extraInfo.size();
    }

    public List<HotSpotItem> getHotSpots() {
        return this.hotSpots;
    }

    /**
     * Null when hotSpots is unset, matching getButtonsIterator.
     */
    public Iterator<HotSpotItem> getHotSpotsIterator() {
        return (this.hotSpots == null) ? null : this.hotSpots.iterator();
    }

    public int getHotSpotsSize() {
        return (this.hotSpots == null) ? 0 : this.hotSpots.size();
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getImgLowerRightCornerColor() {
        return this.imgLowerRightCornerColor;
    }

    public CardPicStyleType getImgStyleType() {
        return this.imgStyleType;
    }

    public String getImgTopLeftCornerColor() {
        return this.imgTopLeftCornerColor;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getJumpInfo() {
        return this.jumpInfo;
    }

    public JumpType getJumpType() {
        return this.jumpType;
    }

    public List<MusicItem> getMusicInfos() {
        return this.musicInfos;
    }

    /**
     * Null when musicInfos is unset. getMusicInfosSize returns 0 in that case.
     */
    public Iterator<MusicItem> getMusicInfosIterator() {
        return (this.musicInfos == null) ? null : this.musicInfos.iterator();
    }

    public int getMusicInfosSize() {
        return (this.musicInfos == null) ? 0 : this.musicInfos.size();
    }

    /**
     * Returns the stored value whatever the presence flag says. After unsetTtl it still gives the
     * last value set, so check isSetTtl first.
     */
    public long getTtl() {
        return this.ttl;
    }

    /**
     * Builds the hash from presence flags and set values in the same field order as equals, so
     * equal structs hash alike. An unset field contributes only its false flag, and ttl's value is
     * left out while its flag is clear, just as equals ignores it.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_musicInfos = true && (isSetMusicInfos());
        builder.append(present_musicInfos);
        if (present_musicInfos) {
            builder.append(musicInfos);
        }

        boolean present_hotSpots = true && (isSetHotSpots());
        builder.append(present_hotSpots);
        if (present_hotSpots) {
            builder.append(hotSpots);
        }

        boolean present_bubbleInfo = true && (isSetBubbleInfo());
        builder.append(present_bubbleInfo);
        if (present_bubbleInfo) {
            builder.append(bubbleInfo);
        }

        boolean present_jumpType = true && (isSetJumpType());
        builder.append(present_jumpType);
        if (present_jumpType) {
            // The enum's getValue() result is hashed rather than the enum object, whose
            // identity-based hash can differ between runs.
            builder.append(jumpType.getValue());
        }

        boolean present_jumpInfo = true && (isSetJumpInfo());
        builder.append(present_jumpInfo);
        if (present_jumpInfo) {
            builder.append(jumpInfo);
        }

        boolean present_buttons = true && (isSetButtons());
        builder.append(present_buttons);
        if (present_buttons) {
            builder.append(buttons);
        }

        boolean present_bgImgUrl = true && (isSetBgImgUrl());
        builder.append(present_bgImgUrl);
        if (present_bgImgUrl) {
            builder.append(bgImgUrl);
        }

        boolean present_iconUrl = true && (isSetIconUrl());
        builder.append(present_iconUrl);
        if (present_iconUrl) {
            builder.append(iconUrl);
        }

        boolean present_ttl = true && (isSetTtl());
        builder.append(present_ttl);
        if (present_ttl) {
            builder.append(ttl);
        }

        boolean present_deepLink = true && (isSetDeepLink());
        builder.append(present_deepLink);
        if (present_deepLink) {
            builder.append(deepLink);
        }

        boolean present_imgTopLeftCornerColor = true && (isSetImgTopLeftCornerColor());
        builder.append(present_imgTopLeftCornerColor);
        if (present_imgTopLeftCornerColor) {
            builder.append(imgTopLeftCornerColor);
        }

        boolean present_imgLowerRightCornerColor = true && (isSetImgLowerRightCornerColor());
        builder.append(present_imgLowerRightCornerColor);
        if (present_imgLowerRightCornerColor) {
            builder.append(imgLowerRightCornerColor);
        }

        boolean present_imgUrl = true && (isSetImgUrl());
        builder.append(present_imgUrl);
        if (present_imgUrl) {
            builder.append(imgUrl);
        }

        boolean present_imgStyleType = true && (isSetImgStyleType());
        builder.append(present_imgStyleType);
        if (present_imgStyleType) {
            // imgStyleType is hashed through getValue() for the same reason as jumpType.
            builder.append(imgStyleType.getValue());
        }

        boolean present_extraInfo = true && (isSetExtraInfo());
        builder.append(present_extraInfo);
        if (present_extraInfo) {
            builder.append(extraInfo);
        }

        return builder.toHashCode();
    }

    /**
     * Generic presence test. Unlike getFieldValue, it rejects a null field with
     * IllegalArgumentException before the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case MUSIC_INFOS:
                return isSetMusicInfos();

            case HOT_SPOTS:
                return isSetHotSpots();

            case BUBBLE_INFO:
                return isSetBubbleInfo();

            case JUMP_TYPE:
                return isSetJumpType();

            case JUMP_INFO:
                return isSetJumpInfo();

            case BUTTONS:
                return isSetButtons();

            case BG_IMG_URL:
                return isSetBgImgUrl();

            case ICON_URL:
                return isSetIconUrl();

            case TTL:
                return isSetTtl();

            case DEEP_LINK:
                return isSetDeepLink();

            case IMG_TOP_LEFT_CORNER_COLOR:
                return isSetImgTopLeftCornerColor();

            case IMG_LOWER_RIGHT_CORNER_COLOR:
                return isSetImgLowerRightCornerColor();

            case IMG_URL:
                return isSetImgUrl();

            case IMG_STYLE_TYPE:
                return isSetImgStyleType();

            case EXTRA_INFO:
                return isSetExtraInfo();

        }
        throw new IllegalStateException();
    }

    /**
     * Presence of each reference field is just a null check, so passing null to a setter is the
     * same as unsetting the field.
     */
    public boolean isSetBgImgUrl() {
        return this.bgImgUrl != null;
    }

    public boolean isSetBubbleInfo() {
        return this.bubbleInfo != null;
    }

    public boolean isSetButtons() {
        return this.buttons != null;
    }

    public boolean isSetDeepLink() {
        return this.deepLink != null;
    }

    public boolean isSetExtraInfo() {
        return this.extraInfo != null;
    }

    public boolean isSetHotSpots() {
        return this.hotSpots != null;
    }

    public boolean isSetIconUrl() {
        return this.iconUrl != null;
    }

    public boolean isSetImgLowerRightCornerColor() {
        return this.imgLowerRightCornerColor != null;
    }

    public boolean isSetImgStyleType() {
        return this.imgStyleType != null;
    }

    public boolean isSetImgTopLeftCornerColor() {
        return this.imgTopLeftCornerColor != null;
    }

    public boolean isSetImgUrl() {
        return this.imgUrl != null;
    }

    public boolean isSetJumpInfo() {
        return this.jumpInfo != null;
    }

    public boolean isSetJumpType() {
        return this.jumpType != null;
    }

    public boolean isSetMusicInfos() {
        return this.musicInfos != null;
    }

    /**
     * ttl presence comes from the flag, not the value, so setTtl(0) reports true and a fresh
     * instance reports false.
     */
    public boolean isSetTtl() {
        return __isset_bit_vector.get(__TTL_ISSET_ID);
    }

    public void read(TProtocol iprot) {
        throw null;
    }

    /**
     * Stores the given reference as is and returns this so setters can be chained, as in new
     * ExtendInfo().setBgImgUrl(a).setTtl(60).
     */
    public ExtendInfo setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
        return this;
    }

    /**
     * Only false has an effect, and it nulls bgImgUrl. Passing true does nothing, because presence
     * for this field is simply the field being non-null.
     */
    public void setBgImgUrlIsSet(boolean value) {
        if (!value) {
            this.bgImgUrl = null;
        }
    }

    public ExtendInfo setBubbleInfo(DrawerBubbleInfo bubbleInfo) {
        this.bubbleInfo = bubbleInfo;
        return this;
    }

    public void setBubbleInfoIsSet(boolean value) {
        if (!value) {
            this.bubbleInfo = null;
        }
    }

    /**
     * The list is stored without copying, so later changes by the caller, or through addToButtons,
     * are seen through both references.
     */
    public ExtendInfo setButtons(List<ButtonInfo> buttons) {
        this.buttons = buttons;
        return this;
    }

    public void setButtonsIsSet(boolean value) {
        if (!value) {
            this.buttons = null;
        }
    }

    /**
     * Generic write by _Fields constant. Null unsets the field and any other value is cast to the
     * field's type, so a value of the wrong type fails with ClassCastException. For example,
     * setFieldValue(TTL, 30L) sets both the value and its flag.
     */
    public void setFieldValue(_Fields field, Object _value) {
        switch (field) {
            case MUSIC_INFOS:
                if (_value == null) {
                    unsetMusicInfos();
                } else {
                    setMusicInfos((List<MusicItem>) _value);
                }
                break;

            case HOT_SPOTS:
                if (_value == null) {
                    unsetHotSpots();
                } else {
                    setHotSpots((List<HotSpotItem>) _value);
                }
                break;

            case BUBBLE_INFO:
                if (_value == null) {
                    unsetBubbleInfo();
                } else {
                    setBubbleInfo((DrawerBubbleInfo) _value);
                }
                break;

            case JUMP_TYPE:
                if (_value == null) {
                    unsetJumpType();
                } else {
                    setJumpType((JumpType) _value);
                }
                break;

            case JUMP_INFO:
                if (_value == null) {
                    unsetJumpInfo();
                } else {
                    setJumpInfo((String) _value);
                }
                break;

            case BUTTONS:
                if (_value == null) {
                    unsetButtons();
                } else {
                    setButtons((List<ButtonInfo>) _value);
                }
                break;

            case BG_IMG_URL:
                if (_value == null) {
                    unsetBgImgUrl();
                } else {
                    setBgImgUrl((String) _value);
                }
                break;

            case ICON_URL:
                if (_value == null) {
                    unsetIconUrl();
                } else {
                    setIconUrl((String) _value);
                }
                break;

            case TTL:
                if (_value == null) {
                    unsetTtl();
                } else {
                    // The cast is to Long, so an Integer value fails with ClassCastException
                    // instead of widening to long.
                    setTtl(((Long) _value).longValue());
                }
                break;

            case DEEP_LINK:
                if (_value == null) {
                    unsetDeepLink();
                } else {
                    setDeepLink((DeepLinkV2) _value);
                }
                break;

            case IMG_TOP_LEFT_CORNER_COLOR:
                if (_value == null) {
                    unsetImgTopLeftCornerColor();
                } else {
                    setImgTopLeftCornerColor((String) _value);
                }
                break;

            case IMG_LOWER_RIGHT_CORNER_COLOR:
                if (_value == null) {
                    unsetImgLowerRightCornerColor();
                } else {
                    setImgLowerRightCornerColor((String) _value);
                }
                break;

            case IMG_URL:
                if (_value == null) {
                    unsetImgUrl();
                } else {
                    setImgUrl((String) _value);
                }
                break;

            case IMG_STYLE_TYPE:
                if (_value == null) {
                    unsetImgStyleType();
                } else {
                    setImgStyleType((CardPicStyleType) _value);
                }
                break;

            case EXTRA_INFO:
                if (_value == null) {
                    unsetExtraInfo();
                } else {
                    setExtraInfo((Map<String, String>) _value);
                }
                break;

        }
    }

    public ExtendInfo setDeepLink(DeepLinkV2 deepLink) {
        this.deepLink = deepLink;
        return this;
    }

    public void setDeepLinkIsSet(boolean value) {
        if (!value) {
            this.deepLink = null;
        }
    }

    /**
     * The map is kept by reference like the list setters, so entries added later through
     * getExtraInfo or by the caller appear here.
     */
    public ExtendInfo setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public void setExtraInfoIsSet(boolean value) {
        if (!value) {
            this.extraInfo = null;
        }
    }

    public ExtendInfo setHotSpots(List<HotSpotItem> hotSpots) {
        this.hotSpots = hotSpots;
        return this;
    }

    public void setHotSpotsIsSet(boolean value) {
        if (!value) {
            this.hotSpots = null;
        }
    }

    public ExtendInfo setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public void setIconUrlIsSet(boolean value) {
        if (!value) {
            this.iconUrl = null;
        }
    }

    public ExtendInfo setImgLowerRightCornerColor(String imgLowerRightCornerColor) {
        this.imgLowerRightCornerColor = imgLowerRightCornerColor;
        return this;
    }

    public void setImgLowerRightCornerColorIsSet(boolean value) {
        if (!value) {
            this.imgLowerRightCornerColor = null;
        }
    }

    public ExtendInfo setImgStyleType(CardPicStyleType imgStyleType) {
        this.imgStyleType = imgStyleType;
        return this;
    }

    public void setImgStyleTypeIsSet(boolean value) {
        if (!value) {
            this.imgStyleType = null;
        }
    }

    public ExtendInfo setImgTopLeftCornerColor(String imgTopLeftCornerColor) {
        this.imgTopLeftCornerColor = imgTopLeftCornerColor;
        return this;
    }

    public void setImgTopLeftCornerColorIsSet(boolean value) {
        if (!value) {
            this.imgTopLeftCornerColor = null;
        }
    }

    public ExtendInfo setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public void setImgUrlIsSet(boolean value) {
        if (!value) {
            this.imgUrl = null;
        }
    }

    public ExtendInfo setJumpInfo(String jumpInfo) {
        this.jumpInfo = jumpInfo;
        return this;
    }

    public void setJumpInfoIsSet(boolean value) {
        if (!value) {
            this.jumpInfo = null;
        }
    }

    public ExtendInfo setJumpType(JumpType jumpType) {
        this.jumpType = jumpType;
        return this;
    }

    public void setJumpTypeIsSet(boolean value) {
        if (!value) {
            this.jumpType = null;
        }
    }

    public ExtendInfo setMusicInfos(List<MusicItem> musicInfos) {
        this.musicInfos = musicInfos;
        return this;
    }

    public void setMusicInfosIsSet(boolean value) {
        if (!value) {
            this.musicInfos = null;
        }
    }

    /**
     * Setting ttl always raises its flag, so even 0 counts as an explicit value and is then
     * compared, hashed and printed.
     */
    public ExtendInfo setTtl(long ttl) {
        this.ttl = ttl;
        setTtlIsSet(true);
        return this;
    }

    /**
     * Unlike the reference-field variants, true matters here: it marks ttl present without
     * changing its value.
     */
    public void setTtlIsSet(boolean value) {
        __isset_bit_vector.set(__TTL_ISSET_ID, value);
    }

    /**
     * Prints only set fields, comma separated, in id order, with ttl as a plain number. An
     * instance with only ttl 60 set prints ExtendInfo(ttl:60), and a fresh one prints
     * ExtendInfo().
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExtendInfo(");
        // first suppresses the separator before whichever field is printed first, since any field
        // may be the first one set.
        boolean first = true;

        if (isSetMusicInfos()) {
            sb.append("musicInfos:");
            if (this.musicInfos == null) {
                sb.append("null");
            } else {
                sb.append(this.musicInfos);
            }
            first = false;
        }
        if (isSetHotSpots()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("hotSpots:");
            if (this.hotSpots == null) {
                sb.append("null");
            } else {
                sb.append(this.hotSpots);
            }
            first = false;
        }
        if (isSetBubbleInfo()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("bubbleInfo:");
            if (this.bubbleInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.bubbleInfo);
            }
            first = false;
        }
        if (isSetJumpType()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("jumpType:");
            if (this.jumpType == null) {
                sb.append("null");
            } else {
                sb.append(this.jumpType);
            }
            first = false;
        }
        if (isSetJumpInfo()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("jumpInfo:");
            if (this.jumpInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.jumpInfo);
            }
            first = false;
        }
        if (isSetButtons()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("buttons:");
            if (this.buttons == null) {
                sb.append("null");
            } else {
                sb.append(this.buttons);
            }
            first = false;
        }
        if (isSetBgImgUrl()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("bgImgUrl:");
            if (this.bgImgUrl == null) {
                sb.append("null");
            } else {
                sb.append(this.bgImgUrl);
            }
            first = false;
        }
        if (isSetIconUrl()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("iconUrl:");
            if (this.iconUrl == null) {
                sb.append("null");
            } else {
                sb.append(this.iconUrl);
            }
            first = false;
        }
        // ttl is printed without a null branch because a primitive long cannot be null.
        if (isSetTtl()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("ttl:");
            sb.append(this.ttl);
            first = false;
        }
        if (isSetDeepLink()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("deepLink:");
            if (this.deepLink == null) {
                sb.append("null");
            } else {
                sb.append(this.deepLink);
            }
            first = false;
        }
        if (isSetImgTopLeftCornerColor()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("imgTopLeftCornerColor:");
            if (this.imgTopLeftCornerColor == null) {
                sb.append("null");
            } else {
                sb.append(this.imgTopLeftCornerColor);
            }
            first = false;
        }
        if (isSetImgLowerRightCornerColor()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("imgLowerRightCornerColor:");
            if (this.imgLowerRightCornerColor == null) {
                sb.append("null");
            } else {
                sb.append(this.imgLowerRightCornerColor);
            }
            first = false;
        }
        if (isSetImgUrl()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("imgUrl:");
            if (this.imgUrl == null) {
                sb.append("null");
            } else {
                sb.append(this.imgUrl);
            }
            first = false;
        }
        if (isSetImgStyleType()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("imgStyleType:");
            if (this.imgStyleType == null) {
                sb.append("null");
            } else {
                sb.append(this.imgStyleType);
            }
            first = false;
        }
        // extraInfo is the last field, so first is not updated after it.
        if (isSetExtraInfo()) {
            if (!first) {
                sb.append(", ");
            }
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
     * Same effect as setBgImgUrlIsSet(false) or setBgImgUrl(null).
     */
    public void unsetBgImgUrl() {
        this.bgImgUrl = null;
    }

    public void unsetBubbleInfo() {
        this.bubbleInfo = null;
    }

    public void unsetButtons() {
        this.buttons = null;
    }

    public void unsetDeepLink() {
        this.deepLink = null;
    }

    public void unsetExtraInfo() {
        this.extraInfo = null;
    }

    public void unsetHotSpots() {
        this.hotSpots = null;
    }

    public void unsetIconUrl() {
        this.iconUrl = null;
    }

    public void unsetImgLowerRightCornerColor() {
        this.imgLowerRightCornerColor = null;
    }

    public void unsetImgStyleType() {
        this.imgStyleType = null;
    }

    public void unsetImgTopLeftCornerColor() {
        this.imgTopLeftCornerColor = null;
    }

    public void unsetImgUrl() {
        this.imgUrl = null;
    }

    public void unsetJumpInfo() {
        this.jumpInfo = null;
    }

    public void unsetJumpType() {
        this.jumpType = null;
    }

    public void unsetMusicInfos() {
        this.musicInfos = null;
    }

    /**
     * Clears only the flag and keeps the stored number, so getTtl still returns it. clear() is the
     * method that also zeroes it.
     */
    public void unsetTtl() {
        __isset_bit_vector.clear(__TTL_ISSET_ID);
    }

    /**
     * No field carries a required check, so every combination of set and unset fields passes.
     */
    public void validate() {
    }

    public void write(TProtocol oprot) {
        validate();
        throw null;
    }

    /**
     * Ties each field's Thrift id to its name. The generic accessors and metaDataMap are keyed by
     * these constants, whose ids run 1 to 15 in declaration order.
     */
    public static enum _Fields implements TFieldIdEnum {
        MUSIC_INFOS((short) 1, "musicInfos"),
        HOT_SPOTS((short) 2, "hotSpots"),
        BUBBLE_INFO((short) 3, "bubbleInfo"),
        JUMP_TYPE((short) 4, "jumpType"),
        JUMP_INFO((short) 5, "jumpInfo"),
        BUTTONS((short) 6, "buttons"),
        BG_IMG_URL((short) 7, "bgImgUrl"),
        ICON_URL((short) 8, "iconUrl"),
        TTL((short) 9, "ttl"),
        DEEP_LINK((short) 10, "deepLink"),
        IMG_TOP_LEFT_CORNER_COLOR((short) 11, "imgTopLeftCornerColor"),
        IMG_LOWER_RIGHT_CORNER_COLOR((short) 12, "imgLowerRightCornerColor"),
        IMG_URL((short) 13, "imgUrl"),
        IMG_STYLE_TYPE((short) 14, "imgStyleType"),
        EXTRA_INFO((short) 15, "extraInfo");

        /**
         * Filled once by the static block below from every constant, so findByName is a single map
         * lookup. The keys are the field names passed to the constructors.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // EnumSet.allOf yields the constants in declaration order. Two constants with the same
            // name would leave only the later one in the map.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        /**
         * Stores the id returned by getThriftFieldId and the name used by findByName and
         * getFieldName.
         */
        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Exact, case-sensitive name match. An unknown name gives null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * An explicit switch that must be kept in step with the constants' ids. An id outside 1 to
         * 15 returns null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return MUSIC_INFOS;
                case 2:
                    return HOT_SPOTS;
                case 3:
                    return BUBBLE_INFO;
                case 4:
                    return JUMP_TYPE;
                case 5:
                    return JUMP_INFO;
                case 6:
                    return BUTTONS;
                case 7:
                    return BG_IMG_URL;
                case 8:
                    return ICON_URL;
                case 9:
                    return TTL;
                case 10:
                    return DEEP_LINK;
                case 11:
                    return IMG_TOP_LEFT_CORNER_COLOR;
                case 12:
                    return IMG_LOWER_RIGHT_CORNER_COLOR;
                case 13:
                    return IMG_URL;
                case 14:
                    return IMG_STYLE_TYPE;
                case 15:
                    return EXTRA_INFO;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id throws IllegalArgumentException naming
         * it; for example, 16 gives "Field 16 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public String getFieldName() {
            return _fieldName;
        }

        /**
         * The same number appears as the id of the matching field descriptor near the top of the
         * class.
         */
        public short getThriftFieldId() {
            return _thriftId;
        }
    }

    /**
     * Per-field type descriptions keyed by _Fields, read-only once class initialisation finishes.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps the entries in _Fields declaration order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Each entry records the field name, the same requirement byte used for every field, and a
        // nested type description. List entries name their element struct class, so Thrift tools
        // can build elements of the right type.
        tmpMap.put(_Fields.MUSIC_INFOS, new FieldMetaData("musicInfos", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, MusicItem.class))));
        tmpMap.put(_Fields.HOT_SPOTS, new FieldMetaData("hotSpots", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, HotSpotItem.class))));
        tmpMap.put(_Fields.BUBBLE_INFO, new FieldMetaData("bubbleInfo", (byte) 2, new StructMetaData((byte) 12, DrawerBubbleInfo.class)));
        // Enum entries carry the enum class, so a tool reading this metadata can turn a stored
        // value back into a constant.
        tmpMap.put(_Fields.JUMP_TYPE, new FieldMetaData("jumpType", (byte) 2, new EnumMetaData((byte) 16, JumpType.class)));
        tmpMap.put(_Fields.JUMP_INFO, new FieldMetaData("jumpInfo", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.BUTTONS, new FieldMetaData("buttons", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, ButtonInfo.class))));
        tmpMap.put(_Fields.BG_IMG_URL, new FieldMetaData("bgImgUrl", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ICON_URL, new FieldMetaData("iconUrl", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TTL, new FieldMetaData("ttl", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DEEP_LINK, new FieldMetaData("deepLink", (byte) 2, new StructMetaData((byte) 12, DeepLinkV2.class)));
        tmpMap.put(_Fields.IMG_TOP_LEFT_CORNER_COLOR, new FieldMetaData("imgTopLeftCornerColor", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IMG_LOWER_RIGHT_CORNER_COLOR, new FieldMetaData("imgLowerRightCornerColor", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IMG_URL, new FieldMetaData("imgUrl", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IMG_STYLE_TYPE, new FieldMetaData("imgStyleType", (byte) 2, new EnumMetaData((byte) 16, CardPicStyleType.class)));
        // extraInfo is described as a map whose key and value both use the string type byte shared
        // by jumpInfo and the URL fields.
        tmpMap.put(_Fields.EXTRA_INFO, new FieldMetaData("extraInfo", (byte) 2, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new FieldValueMetaData((byte) 11))));
        // Wrapped as unmodifiable so callers cannot change the descriptions, then registered under
        // ExtendInfo.class so FieldMetaData can look it up by class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ExtendInfo.class, metaDataMap);
    }

}
