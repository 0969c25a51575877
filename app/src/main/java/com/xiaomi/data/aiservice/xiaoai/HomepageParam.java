/*
 * Holds one request's parameters as a Thrift struct of thirty numbered fields, and moves it to and
 * from any Thrift protocol. write() first calls validate(), then emits each present field in id
 * order and ends with a stop marker. read() loops over incoming fields, dispatches on id, checks
 * each wire type, skips anything unknown or mistyped, and calls validate() at the end. Presence is
 * state shared by every method: object fields count as present when non-null, and primitive fields
 * when their bit in __isset_bit_vector is set. The _Fields enum and metaDataMap let generic Thrift
 * code reach fields by id or by name.
 */
package com.xiaomi.data.aiservice.xiaoai;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import java.util.ArrayList;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * This is a Thrift struct with three required fields: current_app_name, current_app_version and
 * request_origin. All other fields are optional. It supports value equality, hashing, ordering and
 * serialization.
 */
public class HomepageParam implements TBase<HomepageParam, HomepageParam._Fields>, java.io.Serializable, Cloneable {
  /**
   * Passed to writeStructBegin at the start of write(). read() never compares anything against
   * this name, so incoming structs are matched by their field ids alone.
   */
  private static final TStruct STRUCT_DESC = new TStruct("HomepageParam");

  /**
   * The field ids and types here are what goes on the wire. Changing either one breaks
   * compatibility with data encoded earlier or by peers.
   */
  private static final TField CURRENT_APP_NAME_FIELD_DESC = new TField("current_app_name", TType.STRING, (short)1);
  /**
   * current_app_version is the only 64-bit field. read() accepts it only when the incoming header
   * says TType.I64, so a peer that sent it as a 32-bit value would have it skipped and left unset.
   */
  private static final TField CURRENT_APP_VERSION_FIELD_DESC = new TField("current_app_version", TType.I64, (short)2);
  private static final TField CURRENT_APP_PAGE_FIELD_DESC = new TField("current_app_page", TType.STRING, (short)3);
  private static final TField REQUEST_ORIGIN_FIELD_DESC = new TField("request_origin", TType.STRING, (short)4);
  private static final TField IS_VOICE_TRIGGER_ON_FIELD_DESC = new TField("is_voice_trigger_on", TType.BOOL, (short)5);
  private static final TField IS_KID_MODE_ON_FIELD_DESC = new TField("is_kid_mode_on", TType.BOOL, (short)6);
  /**
   * A LIST descriptor records only that the value is a list. The element type travels in the TList
   * header that write() emits just before the elements.
   */
  private static final TField VIDS_FIELD_DESC = new TField("vids", TType.LIST, (short)7);
  private static final TField PIDS_FIELD_DESC = new TField("pids", TType.LIST, (short)8);
  private static final TField RESTRICT_IMEI_FIELD_DESC = new TField("restrict_imei", TType.BOOL, (short)9);
  /**
   * start_position, power_left, bluetooth_device_type and voice_assistant_volume are the four
   * 32-bit fields. Each is written with writeI32 and read back only when the header type matches.
   */
  private static final TField START_POSITION_FIELD_DESC = new TField("start_position", TType.I32, (short)10);
  private static final TField BLUE_TOOTH_DEVICE_CONNECTED_FIELD_DESC = new TField("blue_tooth_device_connected", TType.BOOL, (short)11);
  private static final TField BLUE_TOOTH_DEVICE_FIRST_CONNECT_FIELD_DESC = new TField("blue_tooth_device_first_connect", TType.BOOL, (short)12);
  private static final TField IS_FIRST_AK_FIELD_DESC = new TField("is_first_ak", TType.BOOL, (short)13);
  private static final TField HAS_MI_HEALTH_FIELD_DESC = new TField("has_mi_health", TType.BOOL, (short)14);
  private static final TField POWER_LEFT_FIELD_DESC = new TField("power_left", TType.I32, (short)15);
  private static final TField MUSIC_PLAYERS_FIELD_DESC = new TField("music_players", TType.LIST, (short)16);
  private static final TField BLUETOOTH_DEVICE_TYPE_FIELD_DESC = new TField("bluetooth_device_type", TType.I32, (short)17);
  private static final TField BLUETOOTH_DEVICE_INFOS_FIELD_DESC = new TField("bluetooth_device_infos", TType.LIST, (short)18);
  /**
   * Both menstruation fields hold the same MenstrualPeriod struct type. Their distinct ids, 19 and
   * 20, are the only thing read() uses to tell them apart.
   */
  private static final TField MENSTRUATION_PERIOD_FIELD_DESC = new TField("menstruation_period", TType.STRUCT, (short)19);
  private static final TField PREDICTIVE_MENSTRUATION_PERIOD_FIELD_DESC = new TField("predictive_menstruation_period", TType.STRUCT, (short)20);
  private static final TField EXAM_INFO_FIELD_DESC = new TField("exam_info", TType.LIST, (short)21);
  private static final TField IS_USER_HAS_REGISTERED_VOICE_PRINT_FIELD_DESC = new TField("is_user_has_registered_voice_print", TType.BOOL, (short)22);
  private static final TField IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP_FIELD_DESC = new TField("is_user_has_light_on_screen_wakeup", TType.BOOL, (short)23);
  private static final TField IS_USER_HAS_SWITCH_ON_POWER_BUTTON_FIELD_DESC = new TField("is_user_has_switch_on_power_button", TType.BOOL, (short)24);
  private static final TField IS_SILENT_MODE_FIELD_DESC = new TField("is_silent_mode", TType.BOOL, (short)25);
  private static final TField IS_NOT_DISTURB_MODE_FIELD_DESC = new TField("is_not_disturb_mode", TType.BOOL, (short)26);
  private static final TField VOICE_MEDIA_STOP_SWITCH_IN_SILENT_FIELD_DESC = new TField("voice_media_stop_switch_in_silent", TType.BOOL, (short)27);
  private static final TField VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT_FIELD_DESC = new TField("voice_assistant_broadcast_switch_in_silent", TType.BOOL, (short)28);
  private static final TField VOICE_ASSISTANT_VOLUME_FIELD_DESC = new TField("voice_assistant_volume", TType.I32, (short)29);
  /**
   * Id 30 is the highest. A new field needs a descriptor here, a _Fields constant, a
   * findByThriftId case, a metaDataMap entry, a case in read(), and handling in write, equals,
   * hashCode, compareTo, toString, clear, isSet, getFieldValue, setFieldValue and the copy
   * constructor.
   */
  private static final TField USER_GROWTH_EXP_PARAM_FIELD_DESC = new TField("user_growth_exp_param", TType.STRING, (short)30);


  /**
   * Public fields can be assigned directly. Object fields count as set simply by being non-null,
   * but primitive fields also need their bit in __isset_bit_vector set, or they are treated as
   * absent.
   */
  public String current_app_name; // required
  /**
   * Required, yet primitive. Its presence bit is bit 0, which read() and setFieldValue set, but
   * write(), equals and hashCode use the raw long whether or not that bit is set.
   */
  public long current_app_version; // required
  public String current_app_page; // optional
  /**
   * The second required string. validate() rejects a null here both before writing and after
   * reading, so a struct can never round-trip without it.
   */
  public String request_origin; // required
  public boolean is_voice_trigger_on; // optional
  public boolean is_kid_mode_on; // optional
  /**
   * setFieldValue stores the caller's list by reference, so changes the caller makes to that list
   * later show up in the next write(), equals or hashCode.
   */
  public List<String> vids; // optional
  public List<String> pids; // optional
  public boolean restrict_imei; // optional
  /**
   * No range check is made anywhere in this class. Any 32-bit value, including a negative one, is
   * written and read back unchanged.
   */
  public int start_position; // optional
  public boolean blue_tooth_device_connected; // optional
  public boolean blue_tooth_device_first_connect; // optional
  public boolean is_first_ak; // optional
  public boolean has_mi_health; // optional
  /**
   * Presence lives in bit 9, so a value of 0 with the bit set is sent, while a non-zero value with
   * the bit clear is not.
   */
  public int power_left; // optional
  public List<String> music_players; // optional
  public int bluetooth_device_type; // optional
  /**
   * read() builds each element as a fresh BluetoothDeviceInfo filled by its own read(). The copy
   * constructor rebuilds each element through BluetoothDeviceInfo's copy constructor.
   */
  public List<BluetoothDeviceInfo> bluetooth_device_infos; // optional
  /**
   * Absent when null. Assigning a struct here directly, or through setFieldValue, shares that
   * object with the caller. The copy constructor instead builds a new MenstrualPeriod from it.
   */
  public MenstrualPeriod menstruation_period; // optional
  public MenstrualPeriod predictive_menstruation_period; // optional
  /**
   * A list of nested structs, handled like bluetooth_device_infos: write() has each element write
   * itself, and read() creates a new ExamInfo for each element in the stream.
   */
  public List<ExamInfo> exam_info; // optional
  public boolean is_user_has_registered_voice_print; // optional
  public boolean is_user_has_light_on_screen_wakeup; // optional
  public boolean is_user_has_switch_on_power_button; // optional
  public boolean is_silent_mode; // optional
  public boolean is_not_disturb_mode; // optional
  public boolean voice_media_stop_switch_in_silent; // optional
  public boolean voice_assistant_broadcast_switch_in_silent; // optional
  /**
   * Uses bit 18, the last isset id in use.
   */
  public int voice_assistant_volume; // optional
  /**
   * The highest-numbered field, so write() emits it last, just before the stop marker.
   */
  public String user_growth_exp_param; // optional

  /**
   * Each constant pairs a Thrift field id with its wire name. Both must match the corresponding
   * TField descriptor above, and ids must never change or be reused, because peers identify fields
   * by id.
   */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Constants are declared in id order. The EnumMap behind metaDataMap and EnumSet.allOf both
     * iterate in this declaration order.
     */
    CURRENT_APP_NAME((short)1, "current_app_name"),
    CURRENT_APP_VERSION((short)2, "current_app_version"),
    CURRENT_APP_PAGE((short)3, "current_app_page"),
    REQUEST_ORIGIN((short)4, "request_origin"),
    IS_VOICE_TRIGGER_ON((short)5, "is_voice_trigger_on"),
    IS_KID_MODE_ON((short)6, "is_kid_mode_on"),
    VIDS((short)7, "vids"),
    PIDS((short)8, "pids"),
    RESTRICT_IMEI((short)9, "restrict_imei"),
    START_POSITION((short)10, "start_position"),
    BLUE_TOOTH_DEVICE_CONNECTED((short)11, "blue_tooth_device_connected"),
    BLUE_TOOTH_DEVICE_FIRST_CONNECT((short)12, "blue_tooth_device_first_connect"),
    IS_FIRST_AK((short)13, "is_first_ak"),
    HAS_MI_HEALTH((short)14, "has_mi_health"),
    POWER_LEFT((short)15, "power_left"),
    MUSIC_PLAYERS((short)16, "music_players"),
    BLUETOOTH_DEVICE_TYPE((short)17, "bluetooth_device_type"),
    BLUETOOTH_DEVICE_INFOS((short)18, "bluetooth_device_infos"),
    MENSTRUATION_PERIOD((short)19, "menstruation_period"),
    PREDICTIVE_MENSTRUATION_PERIOD((short)20, "predictive_menstruation_period"),
    EXAM_INFO((short)21, "exam_info"),
    IS_USER_HAS_REGISTERED_VOICE_PRINT((short)22, "is_user_has_registered_voice_print"),
    IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP((short)23, "is_user_has_light_on_screen_wakeup"),
    IS_USER_HAS_SWITCH_ON_POWER_BUTTON((short)24, "is_user_has_switch_on_power_button"),
    IS_SILENT_MODE((short)25, "is_silent_mode"),
    IS_NOT_DISTURB_MODE((short)26, "is_not_disturb_mode"),
    VOICE_MEDIA_STOP_SWITCH_IN_SILENT((short)27, "voice_media_stop_switch_in_silent"),
    VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT((short)28, "voice_assistant_broadcast_switch_in_silent"),
    VOICE_ASSISTANT_VOLUME((short)29, "voice_assistant_volume"),
    /**
     * Ids run from 1 to 30 with no gaps. A new constant still needs its own case in
     * findByThriftId, because that switch is written out by hand.
     */
    USER_GROWTH_EXP_PARAM((short)30, "user_growth_exp_param");

    /**
     * Maps a numeric id back to its constant through a plain switch. fieldForId forwards its
     * result unchanged, while read() has its own separate switch and does not call this method.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // CURRENT_APP_NAME
          return CURRENT_APP_NAME;
        case 2: // CURRENT_APP_VERSION
          return CURRENT_APP_VERSION;
        case 3: // CURRENT_APP_PAGE
          return CURRENT_APP_PAGE;
        case 4: // REQUEST_ORIGIN
          return REQUEST_ORIGIN;
        case 5: // IS_VOICE_TRIGGER_ON
          return IS_VOICE_TRIGGER_ON;
        case 6: // IS_KID_MODE_ON
          return IS_KID_MODE_ON;
        case 7: // VIDS
          return VIDS;
        case 8: // PIDS
          return PIDS;
        case 9: // RESTRICT_IMEI
          return RESTRICT_IMEI;
        case 10: // START_POSITION
          return START_POSITION;
        case 11: // BLUE_TOOTH_DEVICE_CONNECTED
          return BLUE_TOOTH_DEVICE_CONNECTED;
        case 12: // BLUE_TOOTH_DEVICE_FIRST_CONNECT
          return BLUE_TOOTH_DEVICE_FIRST_CONNECT;
        case 13: // IS_FIRST_AK
          return IS_FIRST_AK;
        case 14: // HAS_MI_HEALTH
          return HAS_MI_HEALTH;
        case 15: // POWER_LEFT
          return POWER_LEFT;
        case 16: // MUSIC_PLAYERS
          return MUSIC_PLAYERS;
        case 17: // BLUETOOTH_DEVICE_TYPE
          return BLUETOOTH_DEVICE_TYPE;
        case 18: // BLUETOOTH_DEVICE_INFOS
          return BLUETOOTH_DEVICE_INFOS;
        case 19: // MENSTRUATION_PERIOD
          return MENSTRUATION_PERIOD;
        case 20: // PREDICTIVE_MENSTRUATION_PERIOD
          return PREDICTIVE_MENSTRUATION_PERIOD;
        case 21: // EXAM_INFO
          return EXAM_INFO;
        case 22: // IS_USER_HAS_REGISTERED_VOICE_PRINT
          return IS_USER_HAS_REGISTERED_VOICE_PRINT;
        case 23: // IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP
          return IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP;
        case 24: // IS_USER_HAS_SWITCH_ON_POWER_BUTTON
          return IS_USER_HAS_SWITCH_ON_POWER_BUTTON;
        case 25: // IS_SILENT_MODE
          return IS_SILENT_MODE;
        case 26: // IS_NOT_DISTURB_MODE
          return IS_NOT_DISTURB_MODE;
        case 27: // VOICE_MEDIA_STOP_SWITCH_IN_SILENT
          return VOICE_MEDIA_STOP_SWITCH_IN_SILENT;
        case 28: // VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT
          return VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT;
        case 29: // VOICE_ASSISTANT_VOLUME
          return VOICE_ASSISTANT_VOLUME;
        case 30: // USER_GROWTH_EXP_PARAM
          return USER_GROWTH_EXP_PARAM;
        // Any id outside 1 to 30, including 0 and negatives, yields null rather than an exception,
        // so callers decoding data from other peers must check for null.
        default:
          return null;
      }
    }

    /**
     * Built once from every enum constant so that a field can be looked up by its wire name. The
     * names must stay unique for the map to be complete.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * The short id that write() places in each field header and that read() switches on.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Returns the id from the constructor, as required by TFieldIdEnum for generic Thrift code.
     */
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __CURRENT_APP_VERSION_ISSET_ID = 0;
  /**
   * Ids are numbered consecutively over the primitive fields only, in field-id order. String, list
   * and struct fields take no bit, which is why restrict_imei, field 9, gets bit 3.
   */
  private static final int __IS_VOICE_TRIGGER_ON_ISSET_ID = 1;
  private static final int __IS_KID_MODE_ON_ISSET_ID = 2;
  private static final int __RESTRICT_IMEI_ISSET_ID = 3;
  private static final int __START_POSITION_ISSET_ID = 4;
  private static final int __BLUE_TOOTH_DEVICE_CONNECTED_ISSET_ID = 5;
  private static final int __BLUE_TOOTH_DEVICE_FIRST_CONNECT_ISSET_ID = 6;
  private static final int __IS_FIRST_AK_ISSET_ID = 7;
  private static final int __HAS_MI_HEALTH_ISSET_ID = 8;
  private static final int __POWER_LEFT_ISSET_ID = 9;
  private static final int __BLUETOOTH_DEVICE_TYPE_ISSET_ID = 10;
  private static final int __IS_USER_HAS_REGISTERED_VOICE_PRINT_ISSET_ID = 11;
  private static final int __IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP_ISSET_ID = 12;
  private static final int __IS_USER_HAS_SWITCH_ON_POWER_BUTTON_ISSET_ID = 13;
  private static final int __IS_SILENT_MODE_ISSET_ID = 14;
  private static final int __IS_NOT_DISTURB_MODE_ISSET_ID = 15;
  private static final int __VOICE_MEDIA_STOP_SWITCH_IN_SILENT_ISSET_ID = 16;
  private static final int __VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT_ISSET_ID = 17;
  /**
   * A new primitive field would take bit 19. BitSet grows on demand, so the size hint only sets
   * the starting capacity and does not limit it.
   */
  private static final int __VOICE_ASSISTANT_VOLUME_ISSET_ID = 18;
  /**
   * Holds one presence bit for each primitive field, because an int, long or boolean cannot be
   * null. Object fields signal presence by being non-null instead. Bits 0 to 18 are used, which
   * matches the size hint of 19.
   */
  private BitSet __isset_bit_vector = new BitSet(19);

  /**
   * Public and static, and filled once by the static block below. Each value gives one field's
   * name, requirement level and value type.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps the metadata in _Fields declaration order. It is wrapped as unmodifiable
    // below, so callers cannot change it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Only ids 1, 2 and 4 are marked REQUIRED, which matches the comments on the public fields.
    tmpMap.put(_Fields.CURRENT_APP_NAME, new FieldMetaData("current_app_name", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CURRENT_APP_VERSION, new FieldMetaData("current_app_version", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.CURRENT_APP_PAGE, new FieldMetaData("current_app_page", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.REQUEST_ORIGIN, new FieldMetaData("request_origin", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IS_VOICE_TRIGGER_ON, new FieldMetaData("is_voice_trigger_on", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.IS_KID_MODE_ON, new FieldMetaData("is_kid_mode_on", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    // List entries nest the element's value metadata inside a ListMetaData, so tools can see the
    // element type, which the TField descriptor does not carry.
    tmpMap.put(_Fields.VIDS, new FieldMetaData("vids", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.PIDS, new FieldMetaData("pids", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.RESTRICT_IMEI, new FieldMetaData("restrict_imei", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.START_POSITION, new FieldMetaData("start_position", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.BLUE_TOOTH_DEVICE_CONNECTED, new FieldMetaData("blue_tooth_device_connected", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.BLUE_TOOTH_DEVICE_FIRST_CONNECT, new FieldMetaData("blue_tooth_device_first_connect", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.IS_FIRST_AK, new FieldMetaData("is_first_ak", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.HAS_MI_HEALTH, new FieldMetaData("has_mi_health", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.POWER_LEFT, new FieldMetaData("power_left", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MUSIC_PLAYERS, new FieldMetaData("music_players", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.BLUETOOTH_DEVICE_TYPE, new FieldMetaData("bluetooth_device_type", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    // For struct elements the element class itself is recorded, not just TType.STRUCT, so metadata
    // consumers can tell BluetoothDeviceInfo apart from ExamInfo.
    tmpMap.put(_Fields.BLUETOOTH_DEVICE_INFOS, new FieldMetaData("bluetooth_device_infos", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, BluetoothDeviceInfo.class))));
    // MenstrualPeriod appears twice, once for each field id, so both entries name the same class.
    tmpMap.put(_Fields.MENSTRUATION_PERIOD, new FieldMetaData("menstruation_period", TFieldRequirementType.OPTIONAL,
        new StructMetaData(TType.STRUCT, MenstrualPeriod.class)));
    tmpMap.put(_Fields.PREDICTIVE_MENSTRUATION_PERIOD, new FieldMetaData("predictive_menstruation_period", TFieldRequirementType.OPTIONAL,
        new StructMetaData(TType.STRUCT, MenstrualPeriod.class)));
    tmpMap.put(_Fields.EXAM_INFO, new FieldMetaData("exam_info", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, ExamInfo.class))));
    tmpMap.put(_Fields.IS_USER_HAS_REGISTERED_VOICE_PRINT, new FieldMetaData("is_user_has_registered_voice_print", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP, new FieldMetaData("is_user_has_light_on_screen_wakeup", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.IS_USER_HAS_SWITCH_ON_POWER_BUTTON, new FieldMetaData("is_user_has_switch_on_power_button", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.IS_SILENT_MODE, new FieldMetaData("is_silent_mode", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.IS_NOT_DISTURB_MODE, new FieldMetaData("is_not_disturb_mode", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.VOICE_MEDIA_STOP_SWITCH_IN_SILENT, new FieldMetaData("voice_media_stop_switch_in_silent", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT, new FieldMetaData("voice_assistant_broadcast_switch_in_silent", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.VOICE_ASSISTANT_VOLUME, new FieldMetaData("voice_assistant_volume", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.USER_GROWTH_EXP_PARAM, new FieldMetaData("user_growth_exp_param", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.STRING)));
    // The map is wrapped only after all thirty puts, so it is complete before any other code can
    // see it.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this class's field metadata with Thrift's global registry, so that generic tooling
    // can look up field descriptions by class.
    FieldMetaData.addStructMetaDataMap(HomepageParam.class, metaDataMap);
  }

  /**
   * Leaves every field unset. current_app_name and request_origin stay null, so write() throws
   * until both are assigned.
   */
  public HomepageParam() {
  }

  /**
   * An object field's presence is its non-nullness, so assigning null to the field is what unsets
   * it.
   */
  public boolean isSetCurrent_app_name() {
    // An empty string still counts as set, because only null means absent.
    return this.current_app_name != null;
  }

  /**
   * Returns the stored bit, not whether the value is non-zero. A version of 0 can be set, and a
   * non-zero value can be unset.
   */
  public boolean isSetCurrent_app_version() {
    // Bit 0 changes only through read(), setFieldValue, clear() and the copy constructor.
    // Assigning the public field directly leaves it untouched.
    return __isset_bit_vector.get(__CURRENT_APP_VERSION_ISSET_ID);
  }

  public boolean isSetCurrent_app_page() {
    // Optional string. write() and toString() both include it only when this returns true.
    return this.current_app_page != null;
  }

  public boolean isSetRequest_origin() {
    // Required string, but its presence test works like any optional string's: only null counts as
    // absent.
    return this.request_origin != null;
  }

  public boolean isSetIs_voice_trigger_on() {
    // Reads bit 1. The boolean's own value plays no part, so false can be a present value.
    return __isset_bit_vector.get(__IS_VOICE_TRIGGER_ON_ISSET_ID);
  }

  public boolean isSetIs_kid_mode_on() {
    // Reads bit 2, the presence bit for is_kid_mode_on.
    return __isset_bit_vector.get(__IS_KID_MODE_ON_ISSET_ID);
  }

  public boolean isSetVids() {
    // An empty list is non-null, so it counts as present and is written as a list with zero
    // elements.
    return this.vids != null;
  }

  public boolean isSetPids() {
    // Same rule as vids: presence is non-nullness, so an empty list still counts as set.
    return this.pids != null;
  }

  public boolean isSetRestrict_imei() {
    // Reads bit 3. A false value with this bit set is still sent by write().
    return __isset_bit_vector.get(__RESTRICT_IMEI_ISSET_ID);
  }

  public boolean isSetStart_position() {
    // Reads bit 4. A start position of 0 counts as present once the bit is set.
    return __isset_bit_vector.get(__START_POSITION_ISSET_ID);
  }

  public boolean isSetBlue_tooth_device_connected() {
    // Reads bit 5.
    return __isset_bit_vector.get(__BLUE_TOOTH_DEVICE_CONNECTED_ISSET_ID);
  }

  public boolean isSetBlue_tooth_device_first_connect() {
    // Reads bit 6.
    return __isset_bit_vector.get(__BLUE_TOOTH_DEVICE_FIRST_CONNECT_ISSET_ID);
  }

  public boolean isSetIs_first_ak() {
    // Reads bit 7.
    return __isset_bit_vector.get(__IS_FIRST_AK_ISSET_ID);
  }

  public boolean isSetHas_mi_health() {
    // Reads bit 8.
    return __isset_bit_vector.get(__HAS_MI_HEALTH_ISSET_ID);
  }

  public boolean isSetPower_left() {
    // Reads bit 9, the presence bit for power_left.
    return __isset_bit_vector.get(__POWER_LEFT_ISSET_ID);
  }

  public boolean isSetMusic_players() {
    // Presence is non-nullness, as for the other list fields.
    return this.music_players != null;
  }

  public boolean isSetBluetooth_device_type() {
    // Reads bit 10.
    return __isset_bit_vector.get(__BLUETOOTH_DEVICE_TYPE_ISSET_ID);
  }

  public boolean isSetBluetooth_device_infos() {
    // A non-null list whose elements are all absent still counts as present here.
    return this.bluetooth_device_infos != null;
  }

  public boolean isSetMenstruation_period() {
    // Only checks that the nested struct object exists, not what it contains.
    return this.menstruation_period != null;
  }

  public boolean isSetPredictive_menstruation_period() {
    // Same test as menstruation_period, applied to field 20.
    return this.predictive_menstruation_period != null;
  }

  public boolean isSetExam_info() {
    // Non-null means present, even when the list is empty.
    return this.exam_info != null;
  }

  public boolean isSetIs_user_has_registered_voice_print() {
    // Reads bit 11.
    return __isset_bit_vector.get(__IS_USER_HAS_REGISTERED_VOICE_PRINT_ISSET_ID);
  }

  public boolean isSetIs_user_has_light_on_screen_wakeup() {
    // Reads bit 12.
    return __isset_bit_vector.get(__IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP_ISSET_ID);
  }

  public boolean isSetIs_user_has_switch_on_power_button() {
    // Reads bit 13.
    return __isset_bit_vector.get(__IS_USER_HAS_SWITCH_ON_POWER_BUTTON_ISSET_ID);
  }

  public boolean isSetIs_silent_mode() {
    // Reads bit 14.
    return __isset_bit_vector.get(__IS_SILENT_MODE_ISSET_ID);
  }

  public boolean isSetIs_not_disturb_mode() {
    // Reads bit 15.
    return __isset_bit_vector.get(__IS_NOT_DISTURB_MODE_ISSET_ID);
  }

  public boolean isSetVoice_media_stop_switch_in_silent() {
    // Reads bit 16.
    return __isset_bit_vector.get(__VOICE_MEDIA_STOP_SWITCH_IN_SILENT_ISSET_ID);
  }

  public boolean isSetVoice_assistant_broadcast_switch_in_silent() {
    // Reads bit 17.
    return __isset_bit_vector.get(__VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT_ISSET_ID);
  }

  public boolean isSetVoice_assistant_volume() {
    // Reads bit 18, the highest bit in use.
    return __isset_bit_vector.get(__VOICE_ASSISTANT_VOLUME_ISSET_ID);
  }

  public boolean isSetUser_growth_exp_param() {
    // Optional string, tested like current_app_page.
    return this.user_growth_exp_param != null;
  }

  @Override
  public boolean equals(Object that) {
    // Returns false for null and for any unrelated type. A subclass instance still passes
    // instanceof and goes on to the field comparison.
    if (that == null)
      return false;
    if (that instanceof HomepageParam)
      return this.equals((HomepageParam)that);
    return false;
  }

  /**
   * Compares fields in id order and returns false at the first difference found.
   */
  public boolean equals(HomepageParam that) {
    if (that == null)
      return false;

    // The leading true && has no effect. Presence comes only from the isSet call.
    boolean this_present_current_app_name = true && this.isSetCurrent_app_name();
    boolean that_present_current_app_name = true && that.isSetCurrent_app_name();
    // This is the pattern for every field: if only one side has the field, the structs differ; if
    // neither side has it, the field is skipped; if both have it, the values must match.
    if (this_present_current_app_name || that_present_current_app_name) {
      if (!(this_present_current_app_name && that_present_current_app_name))
        return false;
      // Reached only when both strings are non-null, so this call cannot throw a
      // NullPointerException.
      if (!this.current_app_name.equals(that.current_app_name))
        return false;
    }

    // current_app_version is treated as always present here, so two instances are equal only if
    // their raw longs match, whatever their isset bits say.
    boolean this_present_current_app_version = true;
    boolean that_present_current_app_version = true;
    if (this_present_current_app_version || that_present_current_app_version) {
      if (!(this_present_current_app_version && that_present_current_app_version))
        return false;
      // Compares raw longs. A version of 0 that was never set therefore equals a version
      // explicitly set to 0.
      if (this.current_app_version != that.current_app_version)
        return false;
    }

    boolean this_present_current_app_page = true && this.isSetCurrent_app_page();
    boolean that_present_current_app_page = true && that.isSetCurrent_app_page();
    if (this_present_current_app_page || that_present_current_app_page) {
      if (!(this_present_current_app_page && that_present_current_app_page))
        return false;
      if (!this.current_app_page.equals(that.current_app_page))
        return false;
    }

    boolean this_present_request_origin = true && this.isSetRequest_origin();
    boolean that_present_request_origin = true && that.isSetRequest_origin();
    if (this_present_request_origin || that_present_request_origin) {
      if (!(this_present_request_origin && that_present_request_origin))
        return false;
      if (!this.request_origin.equals(that.request_origin))
        return false;
    }

    // For boolean and numeric fields, presence comes from the isset bit. An unset field holding a
    // stale value therefore does not affect equality.
    boolean this_present_is_voice_trigger_on = true && this.isSetIs_voice_trigger_on();
    boolean that_present_is_voice_trigger_on = true && that.isSetIs_voice_trigger_on();
    if (this_present_is_voice_trigger_on || that_present_is_voice_trigger_on) {
      if (!(this_present_is_voice_trigger_on && that_present_is_voice_trigger_on))
        return false;
      if (this.is_voice_trigger_on != that.is_voice_trigger_on)
        return false;
    }

    boolean this_present_is_kid_mode_on = true && this.isSetIs_kid_mode_on();
    boolean that_present_is_kid_mode_on = true && that.isSetIs_kid_mode_on();
    if (this_present_is_kid_mode_on || that_present_is_kid_mode_on) {
      if (!(this_present_is_kid_mode_on && that_present_is_kid_mode_on))
        return false;
      if (this.is_kid_mode_on != that.is_kid_mode_on)
        return false;
    }

    // For list fields, presence is non-nullness on each side, so an empty list and a null list are
    // not equal.
    boolean this_present_vids = true && this.isSetVids();
    boolean that_present_vids = true && that.isSetVids();
    if (this_present_vids || that_present_vids) {
      if (!(this_present_vids && that_present_vids))
        return false;
      // List.equals compares elements in order. The same strings in a different order make the two
      // structs unequal.
      if (!this.vids.equals(that.vids))
        return false;
    }

    boolean this_present_pids = true && this.isSetPids();
    boolean that_present_pids = true && that.isSetPids();
    if (this_present_pids || that_present_pids) {
      if (!(this_present_pids && that_present_pids))
        return false;
      if (!this.pids.equals(that.pids))
        return false;
    }

    boolean this_present_restrict_imei = true && this.isSetRestrict_imei();
    boolean that_present_restrict_imei = true && that.isSetRestrict_imei();
    if (this_present_restrict_imei || that_present_restrict_imei) {
      if (!(this_present_restrict_imei && that_present_restrict_imei))
        return false;
      if (this.restrict_imei != that.restrict_imei)
        return false;
    }

    boolean this_present_start_position = true && this.isSetStart_position();
    boolean that_present_start_position = true && that.isSetStart_position();
    if (this_present_start_position || that_present_start_position) {
      if (!(this_present_start_position && that_present_start_position))
        return false;
      if (this.start_position != that.start_position)
        return false;
    }

    boolean this_present_blue_tooth_device_connected = true && this.isSetBlue_tooth_device_connected();
    boolean that_present_blue_tooth_device_connected = true && that.isSetBlue_tooth_device_connected();
    if (this_present_blue_tooth_device_connected || that_present_blue_tooth_device_connected) {
      if (!(this_present_blue_tooth_device_connected && that_present_blue_tooth_device_connected))
        return false;
      if (this.blue_tooth_device_connected != that.blue_tooth_device_connected)
        return false;
    }

    boolean this_present_blue_tooth_device_first_connect = true && this.isSetBlue_tooth_device_first_connect();
    boolean that_present_blue_tooth_device_first_connect = true && that.isSetBlue_tooth_device_first_connect();
    if (this_present_blue_tooth_device_first_connect || that_present_blue_tooth_device_first_connect) {
      if (!(this_present_blue_tooth_device_first_connect && that_present_blue_tooth_device_first_connect))
        return false;
      if (this.blue_tooth_device_first_connect != that.blue_tooth_device_first_connect)
        return false;
    }

    boolean this_present_is_first_ak = true && this.isSetIs_first_ak();
    boolean that_present_is_first_ak = true && that.isSetIs_first_ak();
    if (this_present_is_first_ak || that_present_is_first_ak) {
      if (!(this_present_is_first_ak && that_present_is_first_ak))
        return false;
      if (this.is_first_ak != that.is_first_ak)
        return false;
    }

    boolean this_present_has_mi_health = true && this.isSetHas_mi_health();
    boolean that_present_has_mi_health = true && that.isSetHas_mi_health();
    if (this_present_has_mi_health || that_present_has_mi_health) {
      if (!(this_present_has_mi_health && that_present_has_mi_health))
        return false;
      if (this.has_mi_health != that.has_mi_health)
        return false;
    }

    boolean this_present_power_left = true && this.isSetPower_left();
    boolean that_present_power_left = true && that.isSetPower_left();
    if (this_present_power_left || that_present_power_left) {
      if (!(this_present_power_left && that_present_power_left))
        return false;
      if (this.power_left != that.power_left)
        return false;
    }

    boolean this_present_music_players = true && this.isSetMusic_players();
    boolean that_present_music_players = true && that.isSetMusic_players();
    if (this_present_music_players || that_present_music_players) {
      if (!(this_present_music_players && that_present_music_players))
        return false;
      if (!this.music_players.equals(that.music_players))
        return false;
    }

    boolean this_present_bluetooth_device_type = true && this.isSetBluetooth_device_type();
    boolean that_present_bluetooth_device_type = true && that.isSetBluetooth_device_type();
    if (this_present_bluetooth_device_type || that_present_bluetooth_device_type) {
      if (!(this_present_bluetooth_device_type && that_present_bluetooth_device_type))
        return false;
      if (this.bluetooth_device_type != that.bluetooth_device_type)
        return false;
    }

    boolean this_present_bluetooth_device_infos = true && this.isSetBluetooth_device_infos();
    boolean that_present_bluetooth_device_infos = true && that.isSetBluetooth_device_infos();
    if (this_present_bluetooth_device_infos || that_present_bluetooth_device_infos) {
      if (!(this_present_bluetooth_device_infos && that_present_bluetooth_device_infos))
        return false;
      // Element comparison uses BluetoothDeviceInfo.equals, so its rules decide this field.
      if (!this.bluetooth_device_infos.equals(that.bluetooth_device_infos))
        return false;
    }

    boolean this_present_menstruation_period = true && this.isSetMenstruation_period();
    boolean that_present_menstruation_period = true && that.isSetMenstruation_period();
    if (this_present_menstruation_period || that_present_menstruation_period) {
      if (!(this_present_menstruation_period && that_present_menstruation_period))
        return false;
      // Nested struct equality comes from MenstrualPeriod.equals.
      if (!this.menstruation_period.equals(that.menstruation_period))
        return false;
    }

    boolean this_present_predictive_menstruation_period = true && this.isSetPredictive_menstruation_period();
    boolean that_present_predictive_menstruation_period = true && that.isSetPredictive_menstruation_period();
    if (this_present_predictive_menstruation_period || that_present_predictive_menstruation_period) {
      if (!(this_present_predictive_menstruation_period && that_present_predictive_menstruation_period))
        return false;
      if (!this.predictive_menstruation_period.equals(that.predictive_menstruation_period))
        return false;
    }

    boolean this_present_exam_info = true && this.isSetExam_info();
    boolean that_present_exam_info = true && that.isSetExam_info();
    if (this_present_exam_info || that_present_exam_info) {
      if (!(this_present_exam_info && that_present_exam_info))
        return false;
      // Each ExamInfo pair is compared with that class's equals, in list order.
      if (!this.exam_info.equals(that.exam_info))
        return false;
    }

    boolean this_present_is_user_has_registered_voice_print = true && this.isSetIs_user_has_registered_voice_print();
    boolean that_present_is_user_has_registered_voice_print = true && that.isSetIs_user_has_registered_voice_print();
    if (this_present_is_user_has_registered_voice_print || that_present_is_user_has_registered_voice_print) {
      if (!(this_present_is_user_has_registered_voice_print && that_present_is_user_has_registered_voice_print))
        return false;
      if (this.is_user_has_registered_voice_print != that.is_user_has_registered_voice_print)
        return false;
    }

    boolean this_present_is_user_has_light_on_screen_wakeup = true && this.isSetIs_user_has_light_on_screen_wakeup();
    boolean that_present_is_user_has_light_on_screen_wakeup = true && that.isSetIs_user_has_light_on_screen_wakeup();
    if (this_present_is_user_has_light_on_screen_wakeup || that_present_is_user_has_light_on_screen_wakeup) {
      if (!(this_present_is_user_has_light_on_screen_wakeup && that_present_is_user_has_light_on_screen_wakeup))
        return false;
      if (this.is_user_has_light_on_screen_wakeup != that.is_user_has_light_on_screen_wakeup)
        return false;
    }

    boolean this_present_is_user_has_switch_on_power_button = true && this.isSetIs_user_has_switch_on_power_button();
    boolean that_present_is_user_has_switch_on_power_button = true && that.isSetIs_user_has_switch_on_power_button();
    if (this_present_is_user_has_switch_on_power_button || that_present_is_user_has_switch_on_power_button) {
      if (!(this_present_is_user_has_switch_on_power_button && that_present_is_user_has_switch_on_power_button))
        return false;
      if (this.is_user_has_switch_on_power_button != that.is_user_has_switch_on_power_button)
        return false;
    }

    boolean this_present_is_silent_mode = true && this.isSetIs_silent_mode();
    boolean that_present_is_silent_mode = true && that.isSetIs_silent_mode();
    if (this_present_is_silent_mode || that_present_is_silent_mode) {
      if (!(this_present_is_silent_mode && that_present_is_silent_mode))
        return false;
      if (this.is_silent_mode != that.is_silent_mode)
        return false;
    }

    boolean this_present_is_not_disturb_mode = true && this.isSetIs_not_disturb_mode();
    boolean that_present_is_not_disturb_mode = true && that.isSetIs_not_disturb_mode();
    if (this_present_is_not_disturb_mode || that_present_is_not_disturb_mode) {
      if (!(this_present_is_not_disturb_mode && that_present_is_not_disturb_mode))
        return false;
      if (this.is_not_disturb_mode != that.is_not_disturb_mode)
        return false;
    }

    boolean this_present_voice_media_stop_switch_in_silent = true && this.isSetVoice_media_stop_switch_in_silent();
    boolean that_present_voice_media_stop_switch_in_silent = true && that.isSetVoice_media_stop_switch_in_silent();
    if (this_present_voice_media_stop_switch_in_silent || that_present_voice_media_stop_switch_in_silent) {
      if (!(this_present_voice_media_stop_switch_in_silent && that_present_voice_media_stop_switch_in_silent))
        return false;
      if (this.voice_media_stop_switch_in_silent != that.voice_media_stop_switch_in_silent)
        return false;
    }

    boolean this_present_voice_assistant_broadcast_switch_in_silent = true && this.isSetVoice_assistant_broadcast_switch_in_silent();
    boolean that_present_voice_assistant_broadcast_switch_in_silent = true && that.isSetVoice_assistant_broadcast_switch_in_silent();
    if (this_present_voice_assistant_broadcast_switch_in_silent || that_present_voice_assistant_broadcast_switch_in_silent) {
      if (!(this_present_voice_assistant_broadcast_switch_in_silent && that_present_voice_assistant_broadcast_switch_in_silent))
        return false;
      if (this.voice_assistant_broadcast_switch_in_silent != that.voice_assistant_broadcast_switch_in_silent)
        return false;
    }

    boolean this_present_voice_assistant_volume = true && this.isSetVoice_assistant_volume();
    boolean that_present_voice_assistant_volume = true && that.isSetVoice_assistant_volume();
    if (this_present_voice_assistant_volume || that_present_voice_assistant_volume) {
      if (!(this_present_voice_assistant_volume && that_present_voice_assistant_volume))
        return false;
      if (this.voice_assistant_volume != that.voice_assistant_volume)
        return false;
    }

    boolean this_present_user_growth_exp_param = true && this.isSetUser_growth_exp_param();
    boolean that_present_user_growth_exp_param = true && that.isSetUser_growth_exp_param();
    if (this_present_user_growth_exp_param || that_present_user_growth_exp_param) {
      if (!(this_present_user_growth_exp_param && that_present_user_growth_exp_param))
        return false;
      if (!this.user_growth_exp_param.equals(that.user_growth_exp_param))
        return false;
    }

    // Reached only when every field either matched or was absent on both sides.
    return true;
  }

  @Override
  public int hashCode() {
    // HashCodeBuilder mixes each appended value into a running total in call order. Equal structs
    // get equal hashes because both append the same fixed sequence.
    HashCodeBuilder builder = new HashCodeBuilder();

    // Presence is hashed before the value. This keeps an absent field from hashing the same as a
    // present field that holds a default value.
    boolean present_current_app_name = true && (isSetCurrent_app_name());
    builder.append(present_current_app_name);
    if (present_current_app_name)
      builder.append(current_app_name);

    // The version is always mixed into the hash, which keeps hashCode consistent with equals: two
    // structs that differ only in the version's isset bit get the same hash.
    boolean present_current_app_version = true;
    builder.append(present_current_app_version);
    if (present_current_app_version)
      builder.append(current_app_version);

    boolean present_current_app_page = true && (isSetCurrent_app_page());
    builder.append(present_current_app_page);
    if (present_current_app_page)
      builder.append(current_app_page);

    boolean present_request_origin = true && (isSetRequest_origin());
    builder.append(present_request_origin);
    if (present_request_origin)
      builder.append(request_origin);

    boolean present_is_voice_trigger_on = true && (isSetIs_voice_trigger_on());
    builder.append(present_is_voice_trigger_on);
    if (present_is_voice_trigger_on)
      builder.append(is_voice_trigger_on);

    boolean present_is_kid_mode_on = true && (isSetIs_kid_mode_on());
    builder.append(present_is_kid_mode_on);
    if (present_is_kid_mode_on)
      builder.append(is_kid_mode_on);

    boolean present_vids = true && (isSetVids());
    builder.append(present_vids);
    // HashCodeBuilder hashes a list through the list's own hashCode, which depends on element
    // order, just as equals does.
    if (present_vids)
      builder.append(vids);

    boolean present_pids = true && (isSetPids());
    builder.append(present_pids);
    if (present_pids)
      builder.append(pids);

    boolean present_restrict_imei = true && (isSetRestrict_imei());
    builder.append(present_restrict_imei);
    if (present_restrict_imei)
      builder.append(restrict_imei);

    boolean present_start_position = true && (isSetStart_position());
    builder.append(present_start_position);
    if (present_start_position)
      builder.append(start_position);

    boolean present_blue_tooth_device_connected = true && (isSetBlue_tooth_device_connected());
    builder.append(present_blue_tooth_device_connected);
    if (present_blue_tooth_device_connected)
      builder.append(blue_tooth_device_connected);

    boolean present_blue_tooth_device_first_connect = true && (isSetBlue_tooth_device_first_connect());
    builder.append(present_blue_tooth_device_first_connect);
    if (present_blue_tooth_device_first_connect)
      builder.append(blue_tooth_device_first_connect);

    boolean present_is_first_ak = true && (isSetIs_first_ak());
    builder.append(present_is_first_ak);
    if (present_is_first_ak)
      builder.append(is_first_ak);

    boolean present_has_mi_health = true && (isSetHas_mi_health());
    builder.append(present_has_mi_health);
    if (present_has_mi_health)
      builder.append(has_mi_health);

    boolean present_power_left = true && (isSetPower_left());
    builder.append(present_power_left);
    if (present_power_left)
      builder.append(power_left);

    boolean present_music_players = true && (isSetMusic_players());
    builder.append(present_music_players);
    if (present_music_players)
      builder.append(music_players);

    boolean present_bluetooth_device_type = true && (isSetBluetooth_device_type());
    builder.append(present_bluetooth_device_type);
    if (present_bluetooth_device_type)
      builder.append(bluetooth_device_type);

    boolean present_bluetooth_device_infos = true && (isSetBluetooth_device_infos());
    builder.append(present_bluetooth_device_infos);
    if (present_bluetooth_device_infos)
      builder.append(bluetooth_device_infos);

    boolean present_menstruation_period = true && (isSetMenstruation_period());
    builder.append(present_menstruation_period);
    // The nested struct contributes MenstrualPeriod.hashCode.
    if (present_menstruation_period)
      builder.append(menstruation_period);

    boolean present_predictive_menstruation_period = true && (isSetPredictive_menstruation_period());
    builder.append(present_predictive_menstruation_period);
    if (present_predictive_menstruation_period)
      builder.append(predictive_menstruation_period);

    boolean present_exam_info = true && (isSetExam_info());
    builder.append(present_exam_info);
    if (present_exam_info)
      builder.append(exam_info);

    boolean present_is_user_has_registered_voice_print = true && (isSetIs_user_has_registered_voice_print());
    builder.append(present_is_user_has_registered_voice_print);
    if (present_is_user_has_registered_voice_print)
      builder.append(is_user_has_registered_voice_print);

    boolean present_is_user_has_light_on_screen_wakeup = true && (isSetIs_user_has_light_on_screen_wakeup());
    builder.append(present_is_user_has_light_on_screen_wakeup);
    if (present_is_user_has_light_on_screen_wakeup)
      builder.append(is_user_has_light_on_screen_wakeup);

    boolean present_is_user_has_switch_on_power_button = true && (isSetIs_user_has_switch_on_power_button());
    builder.append(present_is_user_has_switch_on_power_button);
    if (present_is_user_has_switch_on_power_button)
      builder.append(is_user_has_switch_on_power_button);

    boolean present_is_silent_mode = true && (isSetIs_silent_mode());
    builder.append(present_is_silent_mode);
    if (present_is_silent_mode)
      builder.append(is_silent_mode);

    boolean present_is_not_disturb_mode = true && (isSetIs_not_disturb_mode());
    builder.append(present_is_not_disturb_mode);
    if (present_is_not_disturb_mode)
      builder.append(is_not_disturb_mode);

    boolean present_voice_media_stop_switch_in_silent = true && (isSetVoice_media_stop_switch_in_silent());
    builder.append(present_voice_media_stop_switch_in_silent);
    if (present_voice_media_stop_switch_in_silent)
      builder.append(voice_media_stop_switch_in_silent);

    boolean present_voice_assistant_broadcast_switch_in_silent = true && (isSetVoice_assistant_broadcast_switch_in_silent());
    builder.append(present_voice_assistant_broadcast_switch_in_silent);
    if (present_voice_assistant_broadcast_switch_in_silent)
      builder.append(voice_assistant_broadcast_switch_in_silent);

    boolean present_voice_assistant_volume = true && (isSetVoice_assistant_volume());
    builder.append(present_voice_assistant_volume);
    if (present_voice_assistant_volume)
      builder.append(voice_assistant_volume);

    boolean present_user_growth_exp_param = true && (isSetUser_growth_exp_param());
    builder.append(present_user_growth_exp_param);
    if (present_user_growth_exp_param)
      builder.append(user_growth_exp_param);

    // Even a fresh instance mixes in thirty presence flags and the version, so its hash is a fixed
    // value rather than zero.
    return builder.toHashCode();
  }

  /**
   * Must only be called with a non-null argument, because getClass() is called on other
   * immediately.
   */
  public int compareTo(HomepageParam other) {
    // When the classes differ, instances order by class name. The field-by-field comparison only
    // runs for two objects of exactly the same class.
    if (!getClass().equals(other.getClass())) {
      // Ordering by class name gives a consistent answer between two different classes, in both
      // directions.
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in field-id order. An unset field sorts before a set one, and values are
    // compared only when both sides have the field set.
    lastComparison = Boolean.valueOf(isSetCurrent_app_name()).compareTo(other.isSetCurrent_app_name());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCurrent_app_name()) {
      // For two strings, TBaseHelper.compareTo uses String.compareTo, so the ordering is
      // case-sensitive and follows character codes.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.current_app_name, other.current_app_name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals and hashCode, the ordering checks the version's isset bit first. A struct
    // whose bit is clear sorts before one whose bit is set, even when both versions are equal.
    lastComparison = Boolean.valueOf(isSetCurrent_app_version()).compareTo(other.isSetCurrent_app_version());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCurrent_app_version()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.current_app_version, other.current_app_version);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCurrent_app_page()).compareTo(other.isSetCurrent_app_page());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCurrent_app_page()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.current_app_page, other.current_app_page);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRequest_origin()).compareTo(other.isSetRequest_origin());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequest_origin()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.request_origin, other.request_origin);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIs_voice_trigger_on()).compareTo(other.isSetIs_voice_trigger_on());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_voice_trigger_on()) {
      // For booleans, false sorts before true.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.is_voice_trigger_on, other.is_voice_trigger_on);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIs_kid_mode_on()).compareTo(other.isSetIs_kid_mode_on());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_kid_mode_on()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.is_kid_mode_on, other.is_kid_mode_on);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVids()).compareTo(other.isSetVids());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVids()) {
      // TBaseHelper compares lists by size first, then element by element. So ["b"] sorts before
      // ["a", "a"], because a size of 1 is less than 2.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.vids, other.vids);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPids()).compareTo(other.isSetPids());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPids()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pids, other.pids);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRestrict_imei()).compareTo(other.isSetRestrict_imei());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRestrict_imei()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.restrict_imei, other.restrict_imei);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStart_position()).compareTo(other.isSetStart_position());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStart_position()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.start_position, other.start_position);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBlue_tooth_device_connected()).compareTo(other.isSetBlue_tooth_device_connected());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBlue_tooth_device_connected()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.blue_tooth_device_connected, other.blue_tooth_device_connected);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBlue_tooth_device_first_connect()).compareTo(other.isSetBlue_tooth_device_first_connect());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBlue_tooth_device_first_connect()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.blue_tooth_device_first_connect, other.blue_tooth_device_first_connect);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIs_first_ak()).compareTo(other.isSetIs_first_ak());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_first_ak()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.is_first_ak, other.is_first_ak);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHas_mi_health()).compareTo(other.isSetHas_mi_health());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHas_mi_health()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.has_mi_health, other.has_mi_health);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPower_left()).compareTo(other.isSetPower_left());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPower_left()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.power_left, other.power_left);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMusic_players()).compareTo(other.isSetMusic_players());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMusic_players()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.music_players, other.music_players);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBluetooth_device_type()).compareTo(other.isSetBluetooth_device_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBluetooth_device_type()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bluetooth_device_type, other.bluetooth_device_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBluetooth_device_infos()).compareTo(other.isSetBluetooth_device_infos());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBluetooth_device_infos()) {
      // Struct elements are compared by their own compareTo, after the list sizes have matched.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bluetooth_device_infos, other.bluetooth_device_infos);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMenstruation_period()).compareTo(other.isSetMenstruation_period());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMenstruation_period()) {
      // A nested struct is compared through its Comparable compareTo.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.menstruation_period, other.menstruation_period);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPredictive_menstruation_period()).compareTo(other.isSetPredictive_menstruation_period());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPredictive_menstruation_period()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.predictive_menstruation_period, other.predictive_menstruation_period);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExam_info()).compareTo(other.isSetExam_info());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExam_info()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.exam_info, other.exam_info);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIs_user_has_registered_voice_print()).compareTo(other.isSetIs_user_has_registered_voice_print());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_user_has_registered_voice_print()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.is_user_has_registered_voice_print, other.is_user_has_registered_voice_print);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIs_user_has_light_on_screen_wakeup()).compareTo(other.isSetIs_user_has_light_on_screen_wakeup());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_user_has_light_on_screen_wakeup()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.is_user_has_light_on_screen_wakeup, other.is_user_has_light_on_screen_wakeup);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIs_user_has_switch_on_power_button()).compareTo(other.isSetIs_user_has_switch_on_power_button());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_user_has_switch_on_power_button()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.is_user_has_switch_on_power_button, other.is_user_has_switch_on_power_button);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIs_silent_mode()).compareTo(other.isSetIs_silent_mode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_silent_mode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.is_silent_mode, other.is_silent_mode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIs_not_disturb_mode()).compareTo(other.isSetIs_not_disturb_mode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_not_disturb_mode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.is_not_disturb_mode, other.is_not_disturb_mode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVoice_media_stop_switch_in_silent()).compareTo(other.isSetVoice_media_stop_switch_in_silent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVoice_media_stop_switch_in_silent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.voice_media_stop_switch_in_silent, other.voice_media_stop_switch_in_silent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVoice_assistant_broadcast_switch_in_silent()).compareTo(other.isSetVoice_assistant_broadcast_switch_in_silent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVoice_assistant_broadcast_switch_in_silent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.voice_assistant_broadcast_switch_in_silent, other.voice_assistant_broadcast_switch_in_silent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVoice_assistant_volume()).compareTo(other.isSetVoice_assistant_volume());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVoice_assistant_volume()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.voice_assistant_volume, other.voice_assistant_volume);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUser_growth_exp_param()).compareTo(other.isSetUser_growth_exp_param());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser_growth_exp_param()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.user_growth_exp_param, other.user_growth_exp_param);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field matched in both presence and value.
    return 0;
  }

  /**
   * Emits only the fields that are present, in field-id order, between the struct's begin and end
   * markers.
   */
  public void write(TProtocol oprot) throws TException {
    // Validation runs before anything is written, so a struct missing current_app_name or
    // request_origin throws and leaves nothing of itself on the protocol.
    validate();

    // validate() has already passed at this point, so the null checks on current_app_name and
    // request_origin below always succeed.
    oprot.writeStructBegin(STRUCT_DESC);
    if (this.current_app_name != null) {
      oprot.writeFieldBegin(CURRENT_APP_NAME_FIELD_DESC);
      oprot.writeString(this.current_app_name);
      oprot.writeFieldEnd();
    }
    // current_app_version is written on every call, even when its isset bit is clear, so an unset
    // version goes out as 0.
    oprot.writeFieldBegin(CURRENT_APP_VERSION_FIELD_DESC);
    // The full 64-bit value goes out as is, with no range check.
    oprot.writeI64(this.current_app_version);
    oprot.writeFieldEnd();
    // For object fields, the outer null check and the inner isSet check test the same condition.
    // Only non-null fields are emitted.
    if (this.current_app_page != null) {
      if (isSetCurrent_app_page()) {
        oprot.writeFieldBegin(CURRENT_APP_PAGE_FIELD_DESC);
        oprot.writeString(this.current_app_page);
        oprot.writeFieldEnd();
      }
    }
    if (this.request_origin != null) {
      oprot.writeFieldBegin(REQUEST_ORIGIN_FIELD_DESC);
      oprot.writeString(this.request_origin);
      oprot.writeFieldEnd();
    }
    // Primitive optional fields are emitted only when their isset bit is set. A value assigned
    // directly to the public field without setting the bit is never serialized.
    if (isSetIs_voice_trigger_on()) {
      oprot.writeFieldBegin(IS_VOICE_TRIGGER_ON_FIELD_DESC);
      oprot.writeBool(this.is_voice_trigger_on);
      oprot.writeFieldEnd();
    }
    if (isSetIs_kid_mode_on()) {
      oprot.writeFieldBegin(IS_KID_MODE_ON_FIELD_DESC);
      oprot.writeBool(this.is_kid_mode_on);
      oprot.writeFieldEnd();
    }
    if (this.vids != null) {
      if (isSetVids()) {
        oprot.writeFieldBegin(VIDS_FIELD_DESC);
        // The list header carries size() before any elements are written. The list must not change
        // size during the loop, or the count in the header will not match the elements that
        // follow.
        oprot.writeListBegin(new TList(TType.STRING, this.vids.size()));
        // Elements are written in iteration order, and read() appends them in the same order, so
        // list order survives a round trip.
        for (String vid : this.vids)
        {
          oprot.writeString(vid);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
    }
    if (this.pids != null) {
      if (isSetPids()) {
        oprot.writeFieldBegin(PIDS_FIELD_DESC);
        // Same layout as vids: field header, list header with count, strings, then the two end
        // markers.
        oprot.writeListBegin(new TList(TType.STRING, this.pids.size()));
        for (String pid : this.pids)
        {
          oprot.writeString(pid);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
    }
    if (isSetRestrict_imei()) {
      oprot.writeFieldBegin(RESTRICT_IMEI_FIELD_DESC);
      oprot.writeBool(this.restrict_imei);
      oprot.writeFieldEnd();
    }
    if (isSetStart_position()) {
      oprot.writeFieldBegin(START_POSITION_FIELD_DESC);
      // Written as I32, matching this field's descriptor. read() drops the value if a peer sends a
      // different type.
      oprot.writeI32(this.start_position);
      oprot.writeFieldEnd();
    }
    if (isSetBlue_tooth_device_connected()) {
      oprot.writeFieldBegin(BLUE_TOOTH_DEVICE_CONNECTED_FIELD_DESC);
      oprot.writeBool(this.blue_tooth_device_connected);
      oprot.writeFieldEnd();
    }
    if (isSetBlue_tooth_device_first_connect()) {
      oprot.writeFieldBegin(BLUE_TOOTH_DEVICE_FIRST_CONNECT_FIELD_DESC);
      oprot.writeBool(this.blue_tooth_device_first_connect);
      oprot.writeFieldEnd();
    }
    if (isSetIs_first_ak()) {
      oprot.writeFieldBegin(IS_FIRST_AK_FIELD_DESC);
      oprot.writeBool(this.is_first_ak);
      oprot.writeFieldEnd();
    }
    if (isSetHas_mi_health()) {
      oprot.writeFieldBegin(HAS_MI_HEALTH_FIELD_DESC);
      oprot.writeBool(this.has_mi_health);
      oprot.writeFieldEnd();
    }
    if (isSetPower_left()) {
      oprot.writeFieldBegin(POWER_LEFT_FIELD_DESC);
      oprot.writeI32(this.power_left);
      oprot.writeFieldEnd();
    }
    if (this.music_players != null) {
      if (isSetMusic_players()) {
        oprot.writeFieldBegin(MUSIC_PLAYERS_FIELD_DESC);
        // A third string list with the same framing as vids and pids.
        oprot.writeListBegin(new TList(TType.STRING, this.music_players.size()));
        for (String player : this.music_players)
        {
          oprot.writeString(player);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
    }
    if (isSetBluetooth_device_type()) {
      oprot.writeFieldBegin(BLUETOOTH_DEVICE_TYPE_FIELD_DESC);
      oprot.writeI32(this.bluetooth_device_type);
      oprot.writeFieldEnd();
    }
    if (this.bluetooth_device_infos != null) {
      if (isSetBluetooth_device_infos()) {
        oprot.writeFieldBegin(BLUETOOTH_DEVICE_INFOS_FIELD_DESC);
        // Device-info elements are nested structs, so the list is declared with type STRUCT and
        // each element serializes itself.
        oprot.writeListBegin(new TList(TType.STRUCT, this.bluetooth_device_infos.size()));
        for (BluetoothDeviceInfo deviceInfo : this.bluetooth_device_infos)
        {
          // Each element writes itself. A null element in the list would fail here, after the list
          // header has already been emitted.
          deviceInfo.write(oprot);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
    }
    if (this.menstruation_period != null) {
      if (isSetMenstruation_period()) {
        oprot.writeFieldBegin(MENSTRUATION_PERIOD_FIELD_DESC);
        // The nested struct is written in full between this field's begin and end markers.
        this.menstruation_period.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    if (this.predictive_menstruation_period != null) {
      if (isSetPredictive_menstruation_period()) {
        oprot.writeFieldBegin(PREDICTIVE_MENSTRUATION_PERIOD_FIELD_DESC);
        this.predictive_menstruation_period.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    if (this.exam_info != null) {
      if (isSetExam_info()) {
        oprot.writeFieldBegin(EXAM_INFO_FIELD_DESC);
        // exam_info uses the same STRUCT-typed list framing as bluetooth_device_infos.
        oprot.writeListBegin(new TList(TType.STRUCT, this.exam_info.size()));
        for (ExamInfo examInfo : this.exam_info)
        {
          // Each ExamInfo writes its own fields and stop marker inside this list.
          examInfo.write(oprot);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
    }
    if (isSetIs_user_has_registered_voice_print()) {
      oprot.writeFieldBegin(IS_USER_HAS_REGISTERED_VOICE_PRINT_FIELD_DESC);
      oprot.writeBool(this.is_user_has_registered_voice_print);
      oprot.writeFieldEnd();
    }
    if (isSetIs_user_has_light_on_screen_wakeup()) {
      oprot.writeFieldBegin(IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP_FIELD_DESC);
      oprot.writeBool(this.is_user_has_light_on_screen_wakeup);
      oprot.writeFieldEnd();
    }
    if (isSetIs_user_has_switch_on_power_button()) {
      oprot.writeFieldBegin(IS_USER_HAS_SWITCH_ON_POWER_BUTTON_FIELD_DESC);
      oprot.writeBool(this.is_user_has_switch_on_power_button);
      oprot.writeFieldEnd();
    }
    if (isSetIs_silent_mode()) {
      oprot.writeFieldBegin(IS_SILENT_MODE_FIELD_DESC);
      oprot.writeBool(this.is_silent_mode);
      oprot.writeFieldEnd();
    }
    if (isSetIs_not_disturb_mode()) {
      oprot.writeFieldBegin(IS_NOT_DISTURB_MODE_FIELD_DESC);
      oprot.writeBool(this.is_not_disturb_mode);
      oprot.writeFieldEnd();
    }
    if (isSetVoice_media_stop_switch_in_silent()) {
      oprot.writeFieldBegin(VOICE_MEDIA_STOP_SWITCH_IN_SILENT_FIELD_DESC);
      oprot.writeBool(this.voice_media_stop_switch_in_silent);
      oprot.writeFieldEnd();
    }
    if (isSetVoice_assistant_broadcast_switch_in_silent()) {
      oprot.writeFieldBegin(VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT_FIELD_DESC);
      oprot.writeBool(this.voice_assistant_broadcast_switch_in_silent);
      oprot.writeFieldEnd();
    }
    if (isSetVoice_assistant_volume()) {
      oprot.writeFieldBegin(VOICE_ASSISTANT_VOLUME_FIELD_DESC);
      // The volume goes out as a raw int, with no bounds enforced here.
      oprot.writeI32(this.voice_assistant_volume);
      oprot.writeFieldEnd();
    }
    if (this.user_growth_exp_param != null) {
      if (isSetUser_growth_exp_param()) {
        oprot.writeFieldBegin(USER_GROWTH_EXP_PARAM_FIELD_DESC);
        oprot.writeString(this.user_growth_exp_param);
        oprot.writeFieldEnd();
      }
    }
    // The stop marker ends the field sequence. A reader relies on it to know where this struct
    // ends.
    oprot.writeFieldStop();
    // Closes the struct opened by writeStructBegin. When this struct is nested, the parent's
    // writeFieldEnd follows.
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    // current_app_name, current_app_version and request_origin are always printed. Every other
    // field is printed only when set. null is printed for a required string that is absent.
    StringBuilder sb = new StringBuilder("HomepageParam(");
    boolean first = true;

    // The three required fields are printed without an isSet check, so a fresh instance still
    // shows them.
    sb.append("current_app_name:");
    if (this.current_app_name == null) {
      sb.append("null");
    } else {
      sb.append(this.current_app_name);
    }
    // After the first field, first is always false, so every later entry is preceded by a comma
    // separator.
    first = false;
    if (!first) sb.append(", ");
    sb.append("current_app_version:");
    // Prints the raw long even when unset, for example 0 on a new instance.
    sb.append(this.current_app_version);
    first = false;
    // Optional fields appear only when set, which keeps the output short for sparse structs.
    if (isSetCurrent_app_page()) {
      if (!first) sb.append(", ");
      sb.append("current_app_page:");
      if (this.current_app_page == null) {
        sb.append("null");
      } else {
        sb.append(this.current_app_page);
      }
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("request_origin:");
    if (this.request_origin == null) {
      sb.append("null");
    } else {
      sb.append(this.request_origin);
    }
    first = false;
    if (isSetIs_voice_trigger_on()) {
      if (!first) sb.append(", ");
      sb.append("is_voice_trigger_on:");
      sb.append(this.is_voice_trigger_on);
      first = false;
    }
    if (isSetIs_kid_mode_on()) {
      if (!first) sb.append(", ");
      sb.append("is_kid_mode_on:");
      sb.append(this.is_kid_mode_on);
      first = false;
    }
    if (isSetVids()) {
      if (!first) sb.append(", ");
      sb.append("vids:");
      if (this.vids == null) {
        sb.append("null");
      } else {
        // Lists print through their own toString, for example [a, b] for an ArrayList.
        sb.append(this.vids);
      }
      first = false;
    }
    if (isSetPids()) {
      if (!first) sb.append(", ");
      sb.append("pids:");
      if (this.pids == null) {
        sb.append("null");
      } else {
        sb.append(this.pids);
      }
      first = false;
    }
    if (isSetRestrict_imei()) {
      if (!first) sb.append(", ");
      sb.append("restrict_imei:");
      sb.append(this.restrict_imei);
      first = false;
    }
    if (isSetStart_position()) {
      if (!first) sb.append(", ");
      sb.append("start_position:");
      sb.append(this.start_position);
      first = false;
    }
    if (isSetBlue_tooth_device_connected()) {
      if (!first) sb.append(", ");
      sb.append("blue_tooth_device_connected:");
      sb.append(this.blue_tooth_device_connected);
      first = false;
    }
    if (isSetBlue_tooth_device_first_connect()) {
      if (!first) sb.append(", ");
      sb.append("blue_tooth_device_first_connect:");
      sb.append(this.blue_tooth_device_first_connect);
      first = false;
    }
    if (isSetIs_first_ak()) {
      if (!first) sb.append(", ");
      sb.append("is_first_ak:");
      sb.append(this.is_first_ak);
      first = false;
    }
    if (isSetHas_mi_health()) {
      if (!first) sb.append(", ");
      sb.append("has_mi_health:");
      sb.append(this.has_mi_health);
      first = false;
    }
    if (isSetPower_left()) {
      if (!first) sb.append(", ");
      sb.append("power_left:");
      sb.append(this.power_left);
      first = false;
    }
    if (isSetMusic_players()) {
      if (!first) sb.append(", ");
      sb.append("music_players:");
      if (this.music_players == null) {
        sb.append("null");
      } else {
        sb.append(this.music_players);
      }
      first = false;
    }
    if (isSetBluetooth_device_type()) {
      if (!first) sb.append(", ");
      sb.append("bluetooth_device_type:");
      sb.append(this.bluetooth_device_type);
      first = false;
    }
    if (isSetBluetooth_device_infos()) {
      if (!first) sb.append(", ");
      sb.append("bluetooth_device_infos:");
      if (this.bluetooth_device_infos == null) {
        sb.append("null");
      } else {
        // Nested structs print through their own toString, inline within this output.
        sb.append(this.bluetooth_device_infos);
      }
      first = false;
    }
    if (isSetMenstruation_period()) {
      if (!first) sb.append(", ");
      sb.append("menstruation_period:");
      if (this.menstruation_period == null) {
        sb.append("null");
      } else {
        sb.append(this.menstruation_period);
      }
      first = false;
    }
    if (isSetPredictive_menstruation_period()) {
      if (!first) sb.append(", ");
      sb.append("predictive_menstruation_period:");
      if (this.predictive_menstruation_period == null) {
        sb.append("null");
      } else {
        sb.append(this.predictive_menstruation_period);
      }
      first = false;
    }
    if (isSetExam_info()) {
      if (!first) sb.append(", ");
      sb.append("exam_info:");
      if (this.exam_info == null) {
        sb.append("null");
      } else {
        sb.append(this.exam_info);
      }
      first = false;
    }
    if (isSetIs_user_has_registered_voice_print()) {
      if (!first) sb.append(", ");
      sb.append("is_user_has_registered_voice_print:");
      sb.append(this.is_user_has_registered_voice_print);
      first = false;
    }
    if (isSetIs_user_has_light_on_screen_wakeup()) {
      if (!first) sb.append(", ");
      sb.append("is_user_has_light_on_screen_wakeup:");
      sb.append(this.is_user_has_light_on_screen_wakeup);
      first = false;
    }
    if (isSetIs_user_has_switch_on_power_button()) {
      if (!first) sb.append(", ");
      sb.append("is_user_has_switch_on_power_button:");
      sb.append(this.is_user_has_switch_on_power_button);
      first = false;
    }
    if (isSetIs_silent_mode()) {
      if (!first) sb.append(", ");
      sb.append("is_silent_mode:");
      sb.append(this.is_silent_mode);
      first = false;
    }
    if (isSetIs_not_disturb_mode()) {
      if (!first) sb.append(", ");
      sb.append("is_not_disturb_mode:");
      sb.append(this.is_not_disturb_mode);
      first = false;
    }
    if (isSetVoice_media_stop_switch_in_silent()) {
      if (!first) sb.append(", ");
      sb.append("voice_media_stop_switch_in_silent:");
      sb.append(this.voice_media_stop_switch_in_silent);
      first = false;
    }
    if (isSetVoice_assistant_broadcast_switch_in_silent()) {
      if (!first) sb.append(", ");
      sb.append("voice_assistant_broadcast_switch_in_silent:");
      sb.append(this.voice_assistant_broadcast_switch_in_silent);
      first = false;
    }
    if (isSetVoice_assistant_volume()) {
      if (!first) sb.append(", ");
      sb.append("voice_assistant_volume:");
      sb.append(this.voice_assistant_volume);
      first = false;
    }
    if (isSetUser_growth_exp_param()) {
      if (!first) sb.append(", ");
      sb.append("user_growth_exp_param:");
      if (this.user_growth_exp_param == null) {
        sb.append("null");
      } else {
        sb.append(this.user_growth_exp_param);
      }
      first = false;
    }
    // For a new instance the result is HomepageParam(current_app_name:null, current_app_version:0,
    // request_origin:null).
    sb.append(")");
    return sb.toString();
  }

  /**
   * Does not call clear() first. On a reused instance, any field absent from the stream keeps its
   * earlier value and isset bit.
   */
  public void read(TProtocol iprot) throws TException {
    TField __field;
    // Consumes the struct header. The struct name it returns is not looked at.
    iprot.readStructBegin();
    // Fields are consumed until a STOP marker appears, so their order on the wire does not matter.
    // A field that appears twice ends up holding its last value.
    while (true)
    {
      __field = iprot.readFieldBegin();
      // The stop marker that write() emits ends the loop. After it, control passes to
      // readStructEnd.
      if (__field.type == TType.STOP) {
        break;
      }
      // Dispatch is by numeric id. Any field name in the incoming header is not used.
      switch (__field.id) {
        case 1: // CURRENT_APP_NAME
          // A known id arriving with an unexpected wire type is skipped rather than misread,
          // leaving that field unset.
          if (__field.type == CURRENT_APP_NAME_FIELD_DESC.type) {
            this.current_app_name = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2: // CURRENT_APP_VERSION
          if (__field.type == CURRENT_APP_VERSION_FIELD_DESC.type) {
            this.current_app_version = iprot.readI64();
            // The bit is set right after the value, so a version of 0 read from the stream counts
            // as present.
            __isset_bit_vector.set(__CURRENT_APP_VERSION_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3: // CURRENT_APP_PAGE
          if (__field.type == CURRENT_APP_PAGE_FIELD_DESC.type) {
            this.current_app_page = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 4: // REQUEST_ORIGIN
          if (__field.type == REQUEST_ORIGIN_FIELD_DESC.type) {
            this.request_origin = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 5: // IS_VOICE_TRIGGER_ON
          if (__field.type == IS_VOICE_TRIGGER_ON_FIELD_DESC.type) {
            this.is_voice_trigger_on = iprot.readBool();
            // Each primitive field is handled the same way: read the value, then set its bit, so
            // presence matches what the stream held.
            __isset_bit_vector.set(__IS_VOICE_TRIGGER_ON_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 6: // IS_KID_MODE_ON
          if (__field.type == IS_KID_MODE_ON_FIELD_DESC.type) {
            this.is_kid_mode_on = iprot.readBool();
            __isset_bit_vector.set(__IS_KID_MODE_ON_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 7: // VIDS
          if (__field.type == VIDS_FIELD_DESC.type) {
            {
              // readListBegin returns the element type and the count. Only the count is used to
              // drive the loop.
              TList _list0 = iprot.readListBegin();
              // Math.max keeps ArrayList from throwing on a negative count. With a count of -1,
              // the loop below runs zero times and vids ends up empty but present.
              this.vids = new ArrayList<String>(Math.max(0, _list0.size));
              for (int _i0 = 0; _i0 < _list0.size; ++_i0)
              {
                String _elem0;
                _elem0 = iprot.readString();
                // Appending in stream order keeps the list order that write() produced.
                this.vids.add(_elem0);
              }
              // Closes the list framing before readFieldEnd runs for this field.
              iprot.readListEnd();
            }
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 8: // PIDS
          if (__field.type == PIDS_FIELD_DESC.type) {
            {
              TList _list0 = iprot.readListBegin();
              // Same steps as vids. The local names can repeat because each case sits in its own
              // block.
              this.pids = new ArrayList<String>(Math.max(0, _list0.size));
              for (int _i0 = 0; _i0 < _list0.size; ++_i0)
              {
                String _elem0;
                _elem0 = iprot.readString();
                this.pids.add(_elem0);
              }
              iprot.readListEnd();
            }
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 9: // RESTRICT_IMEI
          if (__field.type == RESTRICT_IMEI_FIELD_DESC.type) {
            this.restrict_imei = iprot.readBool();
            __isset_bit_vector.set(__RESTRICT_IMEI_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 10: // START_POSITION
          if (__field.type == START_POSITION_FIELD_DESC.type) {
            this.start_position = iprot.readI32();
            __isset_bit_vector.set(__START_POSITION_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 11: // BLUE_TOOTH_DEVICE_CONNECTED
          if (__field.type == BLUE_TOOTH_DEVICE_CONNECTED_FIELD_DESC.type) {
            this.blue_tooth_device_connected = iprot.readBool();
            __isset_bit_vector.set(__BLUE_TOOTH_DEVICE_CONNECTED_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 12: // BLUE_TOOTH_DEVICE_FIRST_CONNECT
          if (__field.type == BLUE_TOOTH_DEVICE_FIRST_CONNECT_FIELD_DESC.type) {
            this.blue_tooth_device_first_connect = iprot.readBool();
            __isset_bit_vector.set(__BLUE_TOOTH_DEVICE_FIRST_CONNECT_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 13: // IS_FIRST_AK
          if (__field.type == IS_FIRST_AK_FIELD_DESC.type) {
            this.is_first_ak = iprot.readBool();
            __isset_bit_vector.set(__IS_FIRST_AK_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 14: // HAS_MI_HEALTH
          if (__field.type == HAS_MI_HEALTH_FIELD_DESC.type) {
            this.has_mi_health = iprot.readBool();
            __isset_bit_vector.set(__HAS_MI_HEALTH_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 15: // POWER_LEFT
          if (__field.type == POWER_LEFT_FIELD_DESC.type) {
            this.power_left = iprot.readI32();
            __isset_bit_vector.set(__POWER_LEFT_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 16: // MUSIC_PLAYERS
          if (__field.type == MUSIC_PLAYERS_FIELD_DESC.type) {
            {
              TList _list0 = iprot.readListBegin();
              // Third string list, filled the same way as vids.
              this.music_players = new ArrayList<String>(Math.max(0, _list0.size));
              for (int _i0 = 0; _i0 < _list0.size; ++_i0)
              {
                String _elem0;
                _elem0 = iprot.readString();
                this.music_players.add(_elem0);
              }
              iprot.readListEnd();
            }
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 17: // BLUETOOTH_DEVICE_TYPE
          if (__field.type == BLUETOOTH_DEVICE_TYPE_FIELD_DESC.type) {
            this.bluetooth_device_type = iprot.readI32();
            __isset_bit_vector.set(__BLUETOOTH_DEVICE_TYPE_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 18: // BLUETOOTH_DEVICE_INFOS
          if (__field.type == BLUETOOTH_DEVICE_INFOS_FIELD_DESC.type) {
            {
              TList _list0 = iprot.readListBegin();
              this.bluetooth_device_infos = new ArrayList<BluetoothDeviceInfo>(Math.max(0, _list0.size));
              for (int _i0 = 0; _i0 < _list0.size; ++_i0)
              {
                BluetoothDeviceInfo _elem0;
                // A new instance per element, so elements never share state with one another.
                _elem0 = new BluetoothDeviceInfo();
                // Each element reads its own struct, up to its own stop marker, before the next
                // element begins.
                _elem0.read(iprot);
                this.bluetooth_device_infos.add(_elem0);
              }
              iprot.readListEnd();
            }
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 19: // MENSTRUATION_PERIOD
          if (__field.type == MENSTRUATION_PERIOD_FIELD_DESC.type) {
            // A new MenstrualPeriod replaces any earlier object rather than being read into it.
            this.menstruation_period = new MenstrualPeriod();
            this.menstruation_period.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 20: // PREDICTIVE_MENSTRUATION_PERIOD
          if (__field.type == PREDICTIVE_MENSTRUATION_PERIOD_FIELD_DESC.type) {
            // Field 20 gets its own new instance, separate from field 19.
            this.predictive_menstruation_period = new MenstrualPeriod();
            this.predictive_menstruation_period.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 21: // EXAM_INFO
          if (__field.type == EXAM_INFO_FIELD_DESC.type) {
            {
              TList _list0 = iprot.readListBegin();
              this.exam_info = new ArrayList<ExamInfo>(Math.max(0, _list0.size));
              for (int _i0 = 0; _i0 < _list0.size; ++_i0)
              {
                ExamInfo _elem0;
                // Each ExamInfo is created fresh and filled by its own read().
                _elem0 = new ExamInfo();
                _elem0.read(iprot);
                this.exam_info.add(_elem0);
              }
              iprot.readListEnd();
            }
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 22: // IS_USER_HAS_REGISTERED_VOICE_PRINT
          if (__field.type == IS_USER_HAS_REGISTERED_VOICE_PRINT_FIELD_DESC.type) {
            this.is_user_has_registered_voice_print = iprot.readBool();
            __isset_bit_vector.set(__IS_USER_HAS_REGISTERED_VOICE_PRINT_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 23: // IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP
          if (__field.type == IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP_FIELD_DESC.type) {
            this.is_user_has_light_on_screen_wakeup = iprot.readBool();
            __isset_bit_vector.set(__IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 24: // IS_USER_HAS_SWITCH_ON_POWER_BUTTON
          if (__field.type == IS_USER_HAS_SWITCH_ON_POWER_BUTTON_FIELD_DESC.type) {
            this.is_user_has_switch_on_power_button = iprot.readBool();
            __isset_bit_vector.set(__IS_USER_HAS_SWITCH_ON_POWER_BUTTON_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 25: // IS_SILENT_MODE
          if (__field.type == IS_SILENT_MODE_FIELD_DESC.type) {
            this.is_silent_mode = iprot.readBool();
            __isset_bit_vector.set(__IS_SILENT_MODE_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 26: // IS_NOT_DISTURB_MODE
          if (__field.type == IS_NOT_DISTURB_MODE_FIELD_DESC.type) {
            this.is_not_disturb_mode = iprot.readBool();
            __isset_bit_vector.set(__IS_NOT_DISTURB_MODE_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 27: // VOICE_MEDIA_STOP_SWITCH_IN_SILENT
          if (__field.type == VOICE_MEDIA_STOP_SWITCH_IN_SILENT_FIELD_DESC.type) {
            this.voice_media_stop_switch_in_silent = iprot.readBool();
            __isset_bit_vector.set(__VOICE_MEDIA_STOP_SWITCH_IN_SILENT_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 28: // VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT
          if (__field.type == VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT_FIELD_DESC.type) {
            this.voice_assistant_broadcast_switch_in_silent = iprot.readBool();
            __isset_bit_vector.set(__VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 29: // VOICE_ASSISTANT_VOLUME
          if (__field.type == VOICE_ASSISTANT_VOLUME_FIELD_DESC.type) {
            this.voice_assistant_volume = iprot.readI32();
            __isset_bit_vector.set(__VOICE_ASSISTANT_VOLUME_ISSET_ID, true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 30: // USER_GROWTH_EXP_PARAM
          if (__field.type == USER_GROWTH_EXP_PARAM_FIELD_DESC.type) {
            // Last known id. Anything higher falls through to the default case.
            this.user_growth_exp_param = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        default:
          // Unknown ids are skipped whole, including nested structs and lists, so data from a peer
          // with extra fields still parses.
          TProtocolUtil.skip(iprot, __field.type);
      }
      // Runs after every field, whether skipped or not, keeping the protocol's field framing
      // balanced.
      iprot.readFieldEnd();
    }
    // Consumes the struct's closing framing after the STOP marker.
    iprot.readStructEnd();

    // A stream lacking current_app_name or request_origin throws here, although every field read
    // so far is already stored in this instance.
    validate();
  }

  /**
   * Copies presence first, then values. Object fields are copied only when set in other, while
   * primitive fields are copied unconditionally, since their bits have already come across.
   */
  public HomepageParam(HomepageParam other) {
    // The bit vector starts empty, so clear() followed by or() copies other's bits exactly.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetCurrent_app_name()) {
      // Strings are immutable, so sharing the reference is enough here.
      this.current_app_name = other.current_app_name;
    }
    // Copied even when unset, keeping the raw value that equals and write() rely on.
    this.current_app_version = other.current_app_version;
    if (other.isSetCurrent_app_page()) {
      this.current_app_page = other.current_app_page;
    }
    if (other.isSetRequest_origin()) {
      this.request_origin = other.request_origin;
    }
    // Primitive values are copied as is. Whether each one counts as present is already settled by
    // the copied bits.
    this.is_voice_trigger_on = other.is_voice_trigger_on;
    this.is_kid_mode_on = other.is_kid_mode_on;
    if (other.isSetVids()) {
      // A new ArrayList, so adding to or removing from this copy's list leaves other's list
      // unchanged. The strings themselves are shared.
      this.vids = new ArrayList<String>(other.vids);
    }
    if (other.isSetPids()) {
      this.pids = new ArrayList<String>(other.pids);
    }
    this.restrict_imei = other.restrict_imei;
    this.start_position = other.start_position;
    this.blue_tooth_device_connected = other.blue_tooth_device_connected;
    this.blue_tooth_device_first_connect = other.blue_tooth_device_first_connect;
    this.is_first_ak = other.is_first_ak;
    this.has_mi_health = other.has_mi_health;
    this.power_left = other.power_left;
    if (other.isSetMusic_players()) {
      this.music_players = new ArrayList<String>(other.music_players);
    }
    this.bluetooth_device_type = other.bluetooth_device_type;
    if (other.isSetBluetooth_device_infos()) {
      // Rebuilt element by element through BluetoothDeviceInfo's copy constructor, rather than
      // sharing other's list.
      List<BluetoothDeviceInfo> __this__bluetooth_device_infos = new ArrayList<BluetoothDeviceInfo>();
      for (BluetoothDeviceInfo other_element : other.bluetooth_device_infos) {
        __this__bluetooth_device_infos.add(new BluetoothDeviceInfo(other_element));
      }
      this.bluetooth_device_infos = __this__bluetooth_device_infos;
    }
    if (other.isSetMenstruation_period()) {
      // The nested struct is rebuilt through MenstrualPeriod's copy constructor instead of being
      // shared.
      this.menstruation_period = new MenstrualPeriod(other.menstruation_period);
    }
    if (other.isSetPredictive_menstruation_period()) {
      this.predictive_menstruation_period = new MenstrualPeriod(other.predictive_menstruation_period);
    }
    if (other.isSetExam_info()) {
      List<ExamInfo> __this__exam_info = new ArrayList<ExamInfo>();
      for (ExamInfo other_element : other.exam_info) {
        // Each ExamInfo goes through its own copy constructor into a new list.
        __this__exam_info.add(new ExamInfo(other_element));
      }
      this.exam_info = __this__exam_info;
    }
    this.is_user_has_registered_voice_print = other.is_user_has_registered_voice_print;
    this.is_user_has_light_on_screen_wakeup = other.is_user_has_light_on_screen_wakeup;
    this.is_user_has_switch_on_power_button = other.is_user_has_switch_on_power_button;
    this.is_silent_mode = other.is_silent_mode;
    this.is_not_disturb_mode = other.is_not_disturb_mode;
    this.voice_media_stop_switch_in_silent = other.voice_media_stop_switch_in_silent;
    this.voice_assistant_broadcast_switch_in_silent = other.voice_assistant_broadcast_switch_in_silent;
    this.voice_assistant_volume = other.voice_assistant_volume;
    if (other.isSetUser_growth_exp_param()) {
      this.user_growth_exp_param = other.user_growth_exp_param;
    }
  }

  /**
   * The list containers in the result are always new. The contents of nested struct elements
   * depend on those classes' copy constructors.
   */
  public HomepageParam deepCopy() {
    return new HomepageParam(this);
  }

  /**
   * Resets every field to unset: object fields become null, and primitive fields have their bit
   * cleared and their value zeroed. Afterwards validate() fails until both required strings are
   * assigned again.
   */
  public void clear() {
    this.current_app_name = null;
    // The bit is cleared and the value zeroed together, so neither write(), which sends the raw
    // version, nor equals still sees the old version.
    __isset_bit_vector.set(__CURRENT_APP_VERSION_ISSET_ID, false);
    this.current_app_version = 0L;
    this.current_app_page = null;
    this.request_origin = null;
    __isset_bit_vector.set(__IS_VOICE_TRIGGER_ON_ISSET_ID, false);
    this.is_voice_trigger_on = false;
    __isset_bit_vector.set(__IS_KID_MODE_ON_ISSET_ID, false);
    this.is_kid_mode_on = false;
    this.vids = null;
    this.pids = null;
    __isset_bit_vector.set(__RESTRICT_IMEI_ISSET_ID, false);
    this.restrict_imei = false;
    __isset_bit_vector.set(__START_POSITION_ISSET_ID, false);
    this.start_position = 0;
    __isset_bit_vector.set(__BLUE_TOOTH_DEVICE_CONNECTED_ISSET_ID, false);
    this.blue_tooth_device_connected = false;
    __isset_bit_vector.set(__BLUE_TOOTH_DEVICE_FIRST_CONNECT_ISSET_ID, false);
    this.blue_tooth_device_first_connect = false;
    __isset_bit_vector.set(__IS_FIRST_AK_ISSET_ID, false);
    this.is_first_ak = false;
    __isset_bit_vector.set(__HAS_MI_HEALTH_ISSET_ID, false);
    this.has_mi_health = false;
    __isset_bit_vector.set(__POWER_LEFT_ISSET_ID, false);
    this.power_left = 0;
    this.music_players = null;
    __isset_bit_vector.set(__BLUETOOTH_DEVICE_TYPE_ISSET_ID, false);
    this.bluetooth_device_type = 0;
    this.bluetooth_device_infos = null;
    this.menstruation_period = null;
    this.predictive_menstruation_period = null;
    this.exam_info = null;
    __isset_bit_vector.set(__IS_USER_HAS_REGISTERED_VOICE_PRINT_ISSET_ID, false);
    this.is_user_has_registered_voice_print = false;
    __isset_bit_vector.set(__IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP_ISSET_ID, false);
    this.is_user_has_light_on_screen_wakeup = false;
    __isset_bit_vector.set(__IS_USER_HAS_SWITCH_ON_POWER_BUTTON_ISSET_ID, false);
    this.is_user_has_switch_on_power_button = false;
    __isset_bit_vector.set(__IS_SILENT_MODE_ISSET_ID, false);
    this.is_silent_mode = false;
    __isset_bit_vector.set(__IS_NOT_DISTURB_MODE_ISSET_ID, false);
    this.is_not_disturb_mode = false;
    __isset_bit_vector.set(__VOICE_MEDIA_STOP_SWITCH_IN_SILENT_ISSET_ID, false);
    this.voice_media_stop_switch_in_silent = false;
    __isset_bit_vector.set(__VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT_ISSET_ID, false);
    this.voice_assistant_broadcast_switch_in_silent = false;
    __isset_bit_vector.set(__VOICE_ASSISTANT_VOLUME_ISSET_ID, false);
    this.voice_assistant_volume = 0;
    this.user_growth_exp_param = null;
  }

  /**
   * Wrapper for the TBase interface. It returns null for an unknown id.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the per-field isSet method. A null argument is rejected with
   * IllegalArgumentException before the switch.
   */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CURRENT_APP_NAME:
      return isSetCurrent_app_name();
    case CURRENT_APP_VERSION:
      return isSetCurrent_app_version();
    case CURRENT_APP_PAGE:
      return isSetCurrent_app_page();
    case REQUEST_ORIGIN:
      return isSetRequest_origin();
    case IS_VOICE_TRIGGER_ON:
      return isSetIs_voice_trigger_on();
    case IS_KID_MODE_ON:
      return isSetIs_kid_mode_on();
    case VIDS:
      return isSetVids();
    case PIDS:
      return isSetPids();
    case RESTRICT_IMEI:
      return isSetRestrict_imei();
    case START_POSITION:
      return isSetStart_position();
    case BLUE_TOOTH_DEVICE_CONNECTED:
      return isSetBlue_tooth_device_connected();
    case BLUE_TOOTH_DEVICE_FIRST_CONNECT:
      return isSetBlue_tooth_device_first_connect();
    case IS_FIRST_AK:
      return isSetIs_first_ak();
    case HAS_MI_HEALTH:
      return isSetHas_mi_health();
    case POWER_LEFT:
      return isSetPower_left();
    case MUSIC_PLAYERS:
      return isSetMusic_players();
    case BLUETOOTH_DEVICE_TYPE:
      return isSetBluetooth_device_type();
    case BLUETOOTH_DEVICE_INFOS:
      return isSetBluetooth_device_infos();
    case MENSTRUATION_PERIOD:
      return isSetMenstruation_period();
    case PREDICTIVE_MENSTRUATION_PERIOD:
      return isSetPredictive_menstruation_period();
    case EXAM_INFO:
      return isSetExam_info();
    case IS_USER_HAS_REGISTERED_VOICE_PRINT:
      return isSetIs_user_has_registered_voice_print();
    case IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP:
      return isSetIs_user_has_light_on_screen_wakeup();
    case IS_USER_HAS_SWITCH_ON_POWER_BUTTON:
      return isSetIs_user_has_switch_on_power_button();
    case IS_SILENT_MODE:
      return isSetIs_silent_mode();
    case IS_NOT_DISTURB_MODE:
      return isSetIs_not_disturb_mode();
    case VOICE_MEDIA_STOP_SWITCH_IN_SILENT:
      return isSetVoice_media_stop_switch_in_silent();
    case VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT:
      return isSetVoice_assistant_broadcast_switch_in_silent();
    case VOICE_ASSISTANT_VOLUME:
      return isSetVoice_assistant_volume();
    case USER_GROWTH_EXP_PARAM:
      return isSetUser_growth_exp_param();
    }
    // Reachable only if a _Fields constant lacks a case above.
    throw new IllegalStateException();
  }

  /**
   * Primitive fields come back autoboxed, for example Long for current_app_version and Boolean for
   * the flags. Unset primitives return their raw value, never null. A null argument makes the enum
   * switch throw NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CURRENT_APP_NAME:
      return this.current_app_name;
    case CURRENT_APP_VERSION:
      // The raw value is returned whatever the isset bit says, so call isSet first to tell an
      // explicit 0 from absence.
      return this.current_app_version;
    case CURRENT_APP_PAGE:
      return this.current_app_page;
    case REQUEST_ORIGIN:
      return this.request_origin;
    case IS_VOICE_TRIGGER_ON:
      return this.is_voice_trigger_on;
    case IS_KID_MODE_ON:
      return this.is_kid_mode_on;
    case VIDS:
      return this.vids;
    case PIDS:
      return this.pids;
    case RESTRICT_IMEI:
      return this.restrict_imei;
    case START_POSITION:
      return this.start_position;
    case BLUE_TOOTH_DEVICE_CONNECTED:
      return this.blue_tooth_device_connected;
    case BLUE_TOOTH_DEVICE_FIRST_CONNECT:
      return this.blue_tooth_device_first_connect;
    case IS_FIRST_AK:
      return this.is_first_ak;
    case HAS_MI_HEALTH:
      return this.has_mi_health;
    case POWER_LEFT:
      return this.power_left;
    case MUSIC_PLAYERS:
      return this.music_players;
    case BLUETOOTH_DEVICE_TYPE:
      return this.bluetooth_device_type;
    case BLUETOOTH_DEVICE_INFOS:
      return this.bluetooth_device_infos;
    case MENSTRUATION_PERIOD:
      return this.menstruation_period;
    case PREDICTIVE_MENSTRUATION_PERIOD:
      return this.predictive_menstruation_period;
    case EXAM_INFO:
      return this.exam_info;
    case IS_USER_HAS_REGISTERED_VOICE_PRINT:
      return this.is_user_has_registered_voice_print;
    case IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP:
      return this.is_user_has_light_on_screen_wakeup;
    case IS_USER_HAS_SWITCH_ON_POWER_BUTTON:
      return this.is_user_has_switch_on_power_button;
    case IS_SILENT_MODE:
      return this.is_silent_mode;
    case IS_NOT_DISTURB_MODE:
      return this.is_not_disturb_mode;
    case VOICE_MEDIA_STOP_SWITCH_IN_SILENT:
      return this.voice_media_stop_switch_in_silent;
    case VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT:
      return this.voice_assistant_broadcast_switch_in_silent;
    case VOICE_ASSISTANT_VOLUME:
      return this.voice_assistant_volume;
    case USER_GROWTH_EXP_PARAM:
      return this.user_growth_exp_param;
    }
    // Reachable only if a _Fields constant lacks a case above.
    throw new IllegalStateException();
  }

  /**
   * A null value unsets a field: object fields become null, while primitive fields only lose their
   * bit and keep their old value. Non-null values are cast to the field's boxed type, and lists
   * and structs are stored by reference.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CURRENT_APP_NAME:
      if (value == null) {
        this.current_app_name = null;
      } else {
        this.current_app_name = (String) value;
      }
      break;

    case CURRENT_APP_VERSION:
      if (value == null) {
        // Only the bit is cleared. current_app_version keeps its value, which write() still sends.
        __isset_bit_vector.set(__CURRENT_APP_VERSION_ISSET_ID, false);
      } else {
        // The cast to Long unboxes the value. Passing an Integer here throws ClassCastException
        // rather than widening it.
        this.current_app_version = (Long) value;
        __isset_bit_vector.set(__CURRENT_APP_VERSION_ISSET_ID, true);
      }
      break;

    case CURRENT_APP_PAGE:
      if (value == null) {
        this.current_app_page = null;
      } else {
        this.current_app_page = (String) value;
      }
      break;

    case REQUEST_ORIGIN:
      if (value == null) {
        this.request_origin = null;
      } else {
        this.request_origin = (String) value;
      }
      break;

    case IS_VOICE_TRIGGER_ON:
      if (value == null) {
        __isset_bit_vector.set(__IS_VOICE_TRIGGER_ON_ISSET_ID, false);
      } else {
        // The cast to Boolean unboxes the value. A null never reaches this branch, so unboxing
        // cannot fail on null.
        this.is_voice_trigger_on = (Boolean) value;
        __isset_bit_vector.set(__IS_VOICE_TRIGGER_ON_ISSET_ID, true);
      }
      break;

    case IS_KID_MODE_ON:
      if (value == null) {
        __isset_bit_vector.set(__IS_KID_MODE_ON_ISSET_ID, false);
      } else {
        this.is_kid_mode_on = (Boolean) value;
        __isset_bit_vector.set(__IS_KID_MODE_ON_ISSET_ID, true);
      }
      break;

    case VIDS:
      if (value == null) {
        this.vids = null;
      } else {
        // An unchecked cast: element types are not verified here, so a list holding non-strings
        // fails only later, for example with a ClassCastException while write() iterates it.
        this.vids = (List<String>) value;
      }
      break;

    case PIDS:
      if (value == null) {
        this.pids = null;
      } else {
        this.pids = (List<String>) value;
      }
      break;

    case RESTRICT_IMEI:
      if (value == null) {
        __isset_bit_vector.set(__RESTRICT_IMEI_ISSET_ID, false);
      } else {
        this.restrict_imei = (Boolean) value;
        __isset_bit_vector.set(__RESTRICT_IMEI_ISSET_ID, true);
      }
      break;

    case START_POSITION:
      if (value == null) {
        __isset_bit_vector.set(__START_POSITION_ISSET_ID, false);
      } else {
        // Requires an Integer. A Long or Short argument throws ClassCastException.
        this.start_position = (Integer) value;
        __isset_bit_vector.set(__START_POSITION_ISSET_ID, true);
      }
      break;

    case BLUE_TOOTH_DEVICE_CONNECTED:
      if (value == null) {
        __isset_bit_vector.set(__BLUE_TOOTH_DEVICE_CONNECTED_ISSET_ID, false);
      } else {
        this.blue_tooth_device_connected = (Boolean) value;
        __isset_bit_vector.set(__BLUE_TOOTH_DEVICE_CONNECTED_ISSET_ID, true);
      }
      break;

    case BLUE_TOOTH_DEVICE_FIRST_CONNECT:
      if (value == null) {
        __isset_bit_vector.set(__BLUE_TOOTH_DEVICE_FIRST_CONNECT_ISSET_ID, false);
      } else {
        this.blue_tooth_device_first_connect = (Boolean) value;
        __isset_bit_vector.set(__BLUE_TOOTH_DEVICE_FIRST_CONNECT_ISSET_ID, true);
      }
      break;

    case IS_FIRST_AK:
      if (value == null) {
        __isset_bit_vector.set(__IS_FIRST_AK_ISSET_ID, false);
      } else {
        this.is_first_ak = (Boolean) value;
        __isset_bit_vector.set(__IS_FIRST_AK_ISSET_ID, true);
      }
      break;

    case HAS_MI_HEALTH:
      if (value == null) {
        __isset_bit_vector.set(__HAS_MI_HEALTH_ISSET_ID, false);
      } else {
        this.has_mi_health = (Boolean) value;
        __isset_bit_vector.set(__HAS_MI_HEALTH_ISSET_ID, true);
      }
      break;

    case POWER_LEFT:
      if (value == null) {
        __isset_bit_vector.set(__POWER_LEFT_ISSET_ID, false);
      } else {
        this.power_left = (Integer) value;
        __isset_bit_vector.set(__POWER_LEFT_ISSET_ID, true);
      }
      break;

    case MUSIC_PLAYERS:
      if (value == null) {
        this.music_players = null;
      } else {
        this.music_players = (List<String>) value;
      }
      break;

    case BLUETOOTH_DEVICE_TYPE:
      if (value == null) {
        __isset_bit_vector.set(__BLUETOOTH_DEVICE_TYPE_ISSET_ID, false);
      } else {
        this.bluetooth_device_type = (Integer) value;
        __isset_bit_vector.set(__BLUETOOTH_DEVICE_TYPE_ISSET_ID, true);
      }
      break;

    case BLUETOOTH_DEVICE_INFOS:
      if (value == null) {
        this.bluetooth_device_infos = null;
      } else {
        this.bluetooth_device_infos = (List<BluetoothDeviceInfo>) value;
      }
      break;

    case MENSTRUATION_PERIOD:
      if (value == null) {
        this.menstruation_period = null;
      } else {
        // The caller's MenstrualPeriod is stored by reference, not copied.
        this.menstruation_period = (MenstrualPeriod) value;
      }
      break;

    case PREDICTIVE_MENSTRUATION_PERIOD:
      if (value == null) {
        this.predictive_menstruation_period = null;
      } else {
        this.predictive_menstruation_period = (MenstrualPeriod) value;
      }
      break;

    case EXAM_INFO:
      if (value == null) {
        this.exam_info = null;
      } else {
        // Stored by reference, like the other list fields. Changes the caller makes to the list
        // later are visible here.
        this.exam_info = (List<ExamInfo>) value;
      }
      break;

    case IS_USER_HAS_REGISTERED_VOICE_PRINT:
      if (value == null) {
        __isset_bit_vector.set(__IS_USER_HAS_REGISTERED_VOICE_PRINT_ISSET_ID, false);
      } else {
        this.is_user_has_registered_voice_print = (Boolean) value;
        __isset_bit_vector.set(__IS_USER_HAS_REGISTERED_VOICE_PRINT_ISSET_ID, true);
      }
      break;

    case IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP:
      if (value == null) {
        __isset_bit_vector.set(__IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP_ISSET_ID, false);
      } else {
        this.is_user_has_light_on_screen_wakeup = (Boolean) value;
        __isset_bit_vector.set(__IS_USER_HAS_LIGHT_ON_SCREEN_WAKEUP_ISSET_ID, true);
      }
      break;

    case IS_USER_HAS_SWITCH_ON_POWER_BUTTON:
      if (value == null) {
        __isset_bit_vector.set(__IS_USER_HAS_SWITCH_ON_POWER_BUTTON_ISSET_ID, false);
      } else {
        this.is_user_has_switch_on_power_button = (Boolean) value;
        __isset_bit_vector.set(__IS_USER_HAS_SWITCH_ON_POWER_BUTTON_ISSET_ID, true);
      }
      break;

    case IS_SILENT_MODE:
      if (value == null) {
        __isset_bit_vector.set(__IS_SILENT_MODE_ISSET_ID, false);
      } else {
        this.is_silent_mode = (Boolean) value;
        __isset_bit_vector.set(__IS_SILENT_MODE_ISSET_ID, true);
      }
      break;

    case IS_NOT_DISTURB_MODE:
      if (value == null) {
        __isset_bit_vector.set(__IS_NOT_DISTURB_MODE_ISSET_ID, false);
      } else {
        this.is_not_disturb_mode = (Boolean) value;
        __isset_bit_vector.set(__IS_NOT_DISTURB_MODE_ISSET_ID, true);
      }
      break;

    case VOICE_MEDIA_STOP_SWITCH_IN_SILENT:
      if (value == null) {
        __isset_bit_vector.set(__VOICE_MEDIA_STOP_SWITCH_IN_SILENT_ISSET_ID, false);
      } else {
        this.voice_media_stop_switch_in_silent = (Boolean) value;
        __isset_bit_vector.set(__VOICE_MEDIA_STOP_SWITCH_IN_SILENT_ISSET_ID, true);
      }
      break;

    case VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT:
      if (value == null) {
        __isset_bit_vector.set(__VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT_ISSET_ID, false);
      } else {
        this.voice_assistant_broadcast_switch_in_silent = (Boolean) value;
        __isset_bit_vector.set(__VOICE_ASSISTANT_BROADCAST_SWITCH_IN_SILENT_ISSET_ID, true);
      }
      break;

    case VOICE_ASSISTANT_VOLUME:
      if (value == null) {
        __isset_bit_vector.set(__VOICE_ASSISTANT_VOLUME_ISSET_ID, false);
      } else {
        // Requires an Integer, like the other 32-bit fields.
        this.voice_assistant_volume = (Integer) value;
        __isset_bit_vector.set(__VOICE_ASSISTANT_VOLUME_ISSET_ID, true);
      }
      break;

    case USER_GROWTH_EXP_PARAM:
      if (value == null) {
        this.user_growth_exp_param = null;
      } else {
        this.user_growth_exp_param = (String) value;
      }
      break;
    }
  }

  /**
   * Only current_app_name and request_origin are checked. current_app_version is also declared
   * required, but a long cannot be null, so it is not tested here.
   */
  public void validate() throws TException {
    // Both write() and read() call this, so the same two checks guard output and input alike.
    if (current_app_name == null) {
      // The message embeds toString(), so the full struct, including any optional fields that are
      // set, ends up in the exception text.
      throw new TProtocolException("Required field 'current_app_name' was not present! Struct: " + toString());
    }
    if (request_origin == null) {
      // request_origin is checked second, so when both required strings are missing, the exception
      // names current_app_name.
      throw new TProtocolException("Required field 'request_origin' was not present! Struct: " + toString());
    }
  }

}
