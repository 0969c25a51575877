package com.xiaomi.aiservice.airecommendapi.thrift;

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
 * Thrift struct (named in AiSoulmatePlatformRecommendService). No code reads or sets a field of
 * it, so it declares none; read() skips
 * whatever fields a peer sends.
 */
public class SoulmateRecommendDataResponse implements TBase<SoulmateRecommendDataResponse, SoulmateRecommendDataResponse._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("SoulmateRecommendDataResponse");

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    metaDataMap = Collections.unmodifiableMap(new EnumMap<_Fields, FieldMetaData>(_Fields.class));
    FieldMetaData.addStructMetaDataMap(SoulmateRecommendDataResponse.class, metaDataMap);
  }

  public SoulmateRecommendDataResponse() {
  }

  public SoulmateRecommendDataResponse(SoulmateRecommendDataResponse other) {
  }

  public SoulmateRecommendDataResponse deepCopy() {
    return new SoulmateRecommendDataResponse(this);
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
    return that instanceof SoulmateRecommendDataResponse;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(SoulmateRecommendDataResponse other) {
    return 0;
  }

  @Override
  public String toString() {
    return "SoulmateRecommendDataResponse()";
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
