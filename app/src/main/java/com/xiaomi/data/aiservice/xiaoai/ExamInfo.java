package com.xiaomi.data.aiservice.xiaoai;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct (named in HomepageParam). No code
 * reads or sets a field of it, so it declares none; read() skips whatever fields a peer sends.
 */
public class ExamInfo implements TBase<ExamInfo, ExamInfo._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("ExamInfo");

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    metaDataMap = Collections.unmodifiableMap(new EnumMap<_Fields, FieldMetaData>(_Fields.class));
    FieldMetaData.addStructMetaDataMap(ExamInfo.class, metaDataMap);
  }

  public ExamInfo() {
  }

  public ExamInfo(ExamInfo other) {
  }

  public ExamInfo deepCopy() {
    return new ExamInfo(this);
  }

  public void clear() {
  }

  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      TProtocolUtil.skip(iprot, field.type);
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public _Fields fieldForId(int fieldId) {
    return null;
  }

  public boolean isSet(_Fields field) {
    throw new IllegalArgumentException();
  }

  public Object getFieldValue(_Fields field) {
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    return that instanceof ExamInfo;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(ExamInfo other) {
    return 0;
  }

  @Override
  public String toString() {
    return "ExamInfo()";
  }

  public enum _Fields implements TFieldIdEnum {
    ;

    public short getThriftFieldId() {
      throw new IllegalStateException();
    }

    public String getFieldName() {
      throw new IllegalStateException();
    }
  }
}
