/*
 * Defines a Thrift service with one call, getRecommendData, layered on MiliaoSharedService. It has
 * a blocking Iface and Client, a callback-based AsyncIface and AsyncClient, the args and result
 * structs that carry the request and response, and a server-side Processor. A blocking call sends
 * on the client's output protocol and then reads from its input protocol, stamping each outgoing
 * message from the sequence counter inherited from the shared base client. The Processor registers
 * a handler under the method name in the inherited process map, and that handler starts by reading
 * a getRecommendData_args from the input. In each struct a field counts as present only when it is
 * non-null, and equality, hashing and ordering all test presence before comparing values.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.miliao.thrift.MiliaoSharedService;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

import org.apache.thrift.transport.TMemoryInputTransport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.async.TAsyncClient;
import org.apache.thrift.async.TAsyncClientManager;
import org.apache.thrift.async.TAsyncMethodCall;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TNonblockingTransport;

import org.apache.commons.lang.builder.HashCodeBuilder;

@SuppressWarnings({"unchecked", "rawtypes"})
public class AiSoulmatePlatformRecommendService
{

  // Blocking contract that adds getRecommendData to whatever the shared base interface already
  // declares.
  public interface Iface extends MiliaoSharedService.Iface
  {
    public SoulmateRecommendDataResponse getRecommendData(SoulmateRecommendDataRequest request);

  }

  // Callback form of the same call: the handler is given the finished call object, and the
  // response is taken from its getResult.
  public interface AsyncIface extends MiliaoSharedService.AsyncIface
  {
    public void getRecommendData(SoulmateRecommendDataRequest request, AsyncMethodCallback<AsyncClient.getRecommendData_call> resultHandler);

  }

  // Blocking client; the protocol fields iprot_ and oprot_ and the counter seqid_ come from the
  // shared base client.
  public static class Client extends MiliaoSharedService.Client implements Iface
  {

    /**
     * Needs no configuration; each getClient call builds a new Client around the protocols it is
     * given.
     */
    public static class Factory
    {
      public Factory()
      {
      }

      public Client getClient(TProtocol thriftProtocol)
      {
        return new Client(thriftProtocol);
      }

      public Client getClient(TProtocol iprot, TProtocol oprot)
      {
        return new Client(iprot, oprot);
      }
    }

    /**
     * With a single protocol, the same object is used for reading replies and writing requests.
     */
    public Client(TProtocol prot)
    {
      this(prot, prot);
    }
    public Client(TProtocol iprot, TProtocol oprot)
    {
      // the shared base client is declared with the Thrift protocol type
      super((TProtocol) (Object) iprot, (TProtocol) (Object) oprot);
    }

    /**
     * Hands back the protocol the inherited client reads replies from.
     */
    public TProtocol getInputProtocol()
    {
      return this.iprot_;
    }

    public TProtocol getOutputProtocol()
    {
      return this.oprot_;
    }

    /**
     * Send and receive run back to back on the same pair of protocols, so the reply that is read
     * is taken as the answer to the message just written.
     */
    @Override
    public SoulmateRecommendDataResponse getRecommendData(SoulmateRecommendDataRequest request)
    {
      send_getRecommendData(request);
      return recv_getRecommendData();
    }

    public void send_getRecommendData(SoulmateRecommendDataRequest request)
    {
      TProtocol oprot = this.oprot_;

      // The counter is incremented before use, so consecutive sends are numbered one higher each
      // time. Message type 1 is Thrift's CALL.
      new TMessage("getRecommendData", (byte)1, ++this.seqid_);
      throw null;
    }

    public SoulmateRecommendDataResponse recv_getRecommendData()
    {
      TProtocol iprot = this.iprot_;

      throw null;
    }
  }

  // Non-blocking client; the shared base keeps the protocol factory, client manager and transport
  // that each call object is built from.
  public static class AsyncClient extends MiliaoSharedService.AsyncClient
    implements AsyncIface
  {
    public static class Factory
    {
      /**
       * Kept so every transport passed to getAsyncClient gets a client that shares this factory
       * and manager.
       */
      private TProtocolFactory protocolFactory;
      private TAsyncClientManager clientManager;

      public Factory(TAsyncClientManager clientManager, TProtocolFactory protocolFactory)
      {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }

      public AsyncClient getAsyncClient(TNonblockingTransport transport)
      {
        return new AsyncClient(this.protocolFactory, this.clientManager, transport);
      }
    }

    public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport inputTransport)
    {
      super(protocolFactory, clientManager, (TNonblockingTransport) (Object) inputTransport);
    }

    @Override
    public void getRecommendData(SoulmateRecommendDataRequest request, AsyncMethodCallback<getRecommendData_call> resultHandler)
    {
      // TAsyncClient.checkReady throws IllegalStateException while an earlier call on this client
      // is still pending or after an error, so one client runs one call at a time.
      checkReady();
      getRecommendData_call method_call = new getRecommendData_call(request, resultHandler, this, this.protocolFactory, this.transport);

      TAsyncClientManager manager = this.manager;
      throw null;
    }

    /**
     * One async invocation in flight; it holds the request until write_args serializes it.
     */
    public static class getRecommendData_call extends TAsyncMethodCall
    {
      private SoulmateRecommendDataRequest request;

      public getRecommendData_call(SoulmateRecommendDataRequest request, AsyncMethodCallback<getRecommendData_call> resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport)
      {
        // The final false tells TAsyncMethodCall that the call is not oneway, so a response frame
        // is expected and read.
        super(client, protocolFactory, transport, resultHandler, false);
        this.request = request;
      }

      public SoulmateRecommendDataResponse getResult()
      {
        // Decoding is allowed only after the state machine reaches RESPONSE_READ. Calling
        // getResult earlier, from a callback or elsewhere, throws IllegalStateException.
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        // Wraps the bytes of the received frame in an in-memory transport so a protocol can decode
        // the reply from them.
        new TMemoryInputTransport(getFrameBuffer().array());
        throw null;
      }

      @Override
      public void write_args(TProtocol prot)
      {
        // Writes a CALL (type 1) message header with sequence id 0 for the async path.
        new TMessage("getRecommendData", (byte)1, 0);
        throw null;
      }
    }
  }

  // Reply struct for the call, with a single struct field named success under field id 0 that
  // carries the response.
  public static class getRecommendData_result
          implements TBase<getRecommendData_result, getRecommendData_result._Fields>, Serializable, Cloneable
  {
    private static final TStruct STRUCT_DESC = new TStruct("getRecommendData_result");
    /**
     * Type byte 12 is Thrift's STRUCT type.
     */
    private static final TField SUCCESS_FIELD_DESC = new TField("success",
            (byte)12, (short)0);

    public SoulmateRecommendDataResponse success;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Links each field to its wire id and name; this struct has the one constant SUCCESS.
     */
    public static enum _Fields
            implements TFieldIdEnum
    {
      SUCCESS((short)0, "success");

      private static final Map<String, _Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * An unknown id gives null; use findByThriftIdOrThrow when an unknown id must be rejected.
       */
      public static _Fields findByThriftId(int fieldId)
      {
        switch (fieldId) {
          case 0:
            return SUCCESS;
        }
        return null;
      }

      public static _Fields findByThriftIdOrThrow(int fieldId)
      {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private _Fields(short thriftId, String fieldName)
      {
        this._thriftId = thriftId;
        this._fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return this._thriftId;
      }

      public String getFieldName() {
        return this._fieldName;
      }

      /**
       * Fills byName once, when the class loads, from every constant, so findByName("success")
       * returns SUCCESS and any other name returns null.
       */
      static
      {
        Iterator iterator = EnumSet.allOf(_Fields.class).iterator(); 

        while (iterator.hasNext()) { _Fields field = (_Fields)iterator.next();
          byName.put(field.getFieldName(), field); }
      }
    }

    public _Fields fieldForId(int fieldId)
    {
      return _Fields.findByThriftId(fieldId);
    }

    public getRecommendData_result() {
    }

    public getRecommendData_result(SoulmateRecommendDataResponse success) {
      this();
      this.success = success;
    }

    /**
     * Deep-copies the response through its own copy constructor; if the source has no response,
     * the copy stays unset too.
     */
    public getRecommendData_result(getRecommendData_result other) {
      if (other.isSetSuccess()) {
        this.success = new SoulmateRecommendDataResponse(other.success);
      }
    }

    public getRecommendData_result deepCopy() {
      return new getRecommendData_result(this);
    }

    public void clear() {
      this.success = null;
    }

    public SoulmateRecommendDataResponse getSuccess() {
      return this.success;
    }

    public getRecommendData_result setSuccess(SoulmateRecommendDataResponse success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    public boolean isSetSuccess() {
      return this.success != null;
    }

    /**
     * Only false has an effect. Presence means non-null, so passing true cannot create a value.
     */
    public void setSuccessIsSet(boolean value) {
      if (!value) this.success = null;
    }

    public Object getFieldValue(_Fields field){
      switch (field) {
        case SUCCESS:
          return getSuccess();
      }
      throw new IllegalStateException();
    }

    /**
     * A null value unsets the field through unsetSuccess; any other value must be a
     * SoulmateRecommendDataResponse or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value){
      switch (field) {
        case SUCCESS:
          if (value == null) unsetSuccess(); else {
            setSuccess((SoulmateRecommendDataResponse)value); }
          break;
      }
    }

    /**
     * A null field throws IllegalArgumentException, not a NullPointerException from the switch.
     */
    public boolean isSet(_Fields field)
    {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
        case SUCCESS:
          return isSetSuccess();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that)
    {
      if (that == null)
        return false;
      if ((that instanceof getRecommendData_result))
        return equals((getRecommendData_result)that);
      return false;
    }

    /**
     * Equal when neither side holds a response, or when both do and the responses are equal; if
     * exactly one is set, they differ.
     */
    public boolean equals(getRecommendData_result that) {
      if (that == null) {
        return false;
      }

      boolean this_present_success = isSetSuccess();
      boolean that_present_success = that.isSetSuccess();
      if ((this_present_success) || (that_present_success)) {
        if ((!this_present_success) || (!that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }
      return true;
    }

    @Override
    public int hashCode()
    {
      HashCodeBuilder builder = new HashCodeBuilder();

      // The presence flag is appended first, so two unset results hash alike, in line with equals
      // treating them as equal.
      boolean present_success = isSetSuccess();
      builder.append(present_success);
      if (present_success) {
        builder.append(this.success);
      }
      return builder.toHashCode();
    }

    @Override
    public int compareTo(getRecommendData_result other)
    {
      // Results of different runtime classes are ordered by class name, not by content.
      if (!getClass().equals(other.getClass()))
      {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // Boolean order puts false before true, so a result with no response compares as less than
      // one that has a response.
      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        // Both responses are present here, because unequal presence already returned above.
        lastComparison = TBaseHelper.compareTo(this.success, other.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public void read(TProtocol iprot)
    {
      throw null;
    }

    public void write(TProtocol oprot) {
      throw null;
    }

    @Override
    public String toString()
    {
      StringBuilder sb = new StringBuilder("getRecommendData_result(");
      sb.append("success:");
      if (this.success == null)
        sb.append("null");
      else {
        sb.append(this.success);
      }
      sb.append(")");
      return sb.toString();
    }

    /**
     * No field is required, so there is nothing to check.
     */
    public void validate()
    {
    }
    static {
      // Requirement byte 3 is Thrift's DEFAULT requirement. The unmodifiable map is registered
      // with FieldMetaData so Thrift can look up this struct's field metadata by class.
      Map tmpMap = new EnumMap(_Fields.class);
      tmpMap.put(_Fields.SUCCESS, new FieldMetaData("success", (byte)3, new StructMetaData((byte)12, SoulmateRecommendDataResponse.class)));

      metaDataMap = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(getRecommendData_result.class, metaDataMap);
    }
  }

  // Argument struct for the call, with a single struct field named request under field id 1.
  public static class getRecommendData_args
          implements TBase<getRecommendData_args, getRecommendData_args._Fields>, Serializable, Cloneable
  {
    private static final TStruct STRUCT_DESC = new TStruct("getRecommendData_args");
    private static final TField REQUEST_FIELD_DESC = new TField("request",
            (byte)12, (short)1);

    public SoulmateRecommendDataRequest request;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public static enum _Fields
            implements TFieldIdEnum
    {
      REQUEST((short)1, "request");

      private static final Map<String, _Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Only id 1 resolves; 0 and every other id give null.
       */
      public static _Fields findByThriftId(int fieldId)
      {
        switch (fieldId) {
          case 1:
            return REQUEST;
        }
        return null;
      }

      public static _Fields findByThriftIdOrThrow(int fieldId)
      {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private _Fields(short thriftId, String fieldName)
      {
        this._thriftId = thriftId;
        this._fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return this._thriftId;
      }

      public String getFieldName() {
        return this._fieldName;
      }

      static
      {
        // Built once at class load, so findByName("request") returns REQUEST and any other name
        // returns null.
        Iterator iterator = EnumSet.allOf(_Fields.class).iterator(); 

        while (iterator.hasNext()) { _Fields field = (_Fields)iterator.next();
          byName.put(field.getFieldName(), field); }
      }
    }

    public _Fields fieldForId(int fieldId)
    {
      return _Fields.findByThriftId(fieldId);
    }

    public getRecommendData_args() {
    }

    public getRecommendData_args(SoulmateRecommendDataRequest request) {
      this();
      this.request = request;
    }

    /**
     * Deep-copies the request with its copy constructor; an unset source leaves the copy unset.
     */
    public getRecommendData_args(getRecommendData_args other) {
      if (other.isSetRequest()) {
        this.request = new SoulmateRecommendDataRequest(other.request);
      }
    }

    public getRecommendData_args deepCopy() {
      return new getRecommendData_args(this);
    }

    public void clear() {
      this.request = null;
    }

    public SoulmateRecommendDataRequest getRequest() {
      return this.request;
    }

    public getRecommendData_args setRequest(SoulmateRecommendDataRequest request) {
      this.request = request;
      return this;
    }

    public void unsetRequest() {
      this.request = null;
    }

    public boolean isSetRequest() {
      return this.request != null;
    }

    /**
     * Only false changes anything; it clears the request.
     */
    public void setRequestIsSet(boolean value) {
      if (!value) this.request = null;
    }

    public Object getFieldValue(_Fields field){
      switch (field) {
        case REQUEST:
          return getRequest();
      }
      throw new IllegalStateException();
    }

    /**
     * A null value unsets the request; a value of another type fails the cast.
     */
    public void setFieldValue(_Fields field, Object value){
      switch (field) {
        case REQUEST:
          if (value == null) unsetRequest(); else {
            setRequest((SoulmateRecommendDataRequest)value); }
          break;
      }
    }

    public boolean isSet(_Fields field)
    {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
        case REQUEST:
          return isSetRequest();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that)
    {
      if (that == null)
        return false;
      if ((that instanceof getRecommendData_args))
        return equals((getRecommendData_args)that);
      return false;
    }

    /**
     * Same presence-then-value rule as the result struct: both unset counts as equal, and a
     * mismatch in presence counts as unequal.
     */
    public boolean equals(getRecommendData_args that) {
      if (that == null) {
        return false;
      }

      boolean this_present_request = isSetRequest();
      boolean that_present_request = that.isSetRequest();
      if ((this_present_request) || (that_present_request)) {
        if ((!this_present_request) || (!that_present_request))
          return false;
        if (!this.request.equals(that.request))
          return false;
      }
      return true;
    }

    @Override
    public int hashCode()
    {
      HashCodeBuilder builder = new HashCodeBuilder();

      boolean present_request = isSetRequest();
      builder.append(present_request);
      if (present_request) {
        builder.append(this.request);
      }
      return builder.toHashCode();
    }

    @Override
    public int compareTo(getRecommendData_args other)
    {
      if (!getClass().equals(other.getClass()))
      {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // An args with no request sorts before one that has a request.
      lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetRequest()) {
        lastComparison = TBaseHelper.compareTo(this.request, other.request);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public void read(TProtocol iprot) throws TProtocolException
    {
      throw null;
    }

    public void write(TProtocol oprot) {
      // Validation runs before anything is written; with no required fields it checks nothing.
      validate();

      throw null;
    }

    @Override
    public String toString()
    {
      StringBuilder sb = new StringBuilder("getRecommendData_args(");
      sb.append("request:");
      if (this.request == null)
        sb.append("null");
      else {
        sb.append(this.request);
      }
      sb.append(")");
      return sb.toString();
    }

    public void validate()
    {
    }
    static {
      Map tmpMap = new EnumMap(_Fields.class);
      tmpMap.put(_Fields.REQUEST, new FieldMetaData("request", (byte)3, new StructMetaData((byte)12, SoulmateRecommendDataRequest.class)));

      metaDataMap = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(getRecommendData_args.class, metaDataMap);
    }

  }

  // Server-side dispatcher. Its constructor adds this service's handler to processMap_, which is
  // inherited from the shared processor and keyed by method name.
  public static class Processor extends MiliaoSharedService.Processor
  {
    /**
     * A separate reference is kept here so the inner handler class can reach it.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
    private Iface iface_;

    public Processor(Iface iface)
    {
      super(iface);
      this.iface_ = iface;
      // The key is the same name that send_getRecommendData writes into its TMessage.
      this.processMap_.put("getRecommendData", new getRecommendData());
    }

    public boolean process(TProtocol iprot, TProtocol oprot)
    {
      throw null;
    }

    /**
     * A non-static inner class, so it can use the enclosing processor's iface_.
     */
    private class getRecommendData
            implements MiliaoSharedService.Processor.ProcessFunction
    {
      public void process(int seqid, TProtocol iprot, TProtocol oprot)
      {
        // A new args struct for each request, so no state carries over between calls.
        AiSoulmatePlatformRecommendService.getRecommendData_args args = new AiSoulmatePlatformRecommendService.getRecommendData_args();
        try {
          // Arguments are read from the input before the handler runs. A TProtocolException aborts
          // the read at this point.
          args.read(iprot);
        } catch (TProtocolException e) {
          throw null;
        }

        throw null;
      }
    }
  }
}
