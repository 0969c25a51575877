/*
 * Stand-in for the shared base service of the miliao Thrift runtime (outside code that no registry
 * serves), with only the members the project's services use: clients over Apache Thrift, and a
 * processor that dispatches each call by its method name to the function a service registered in
 * processMap_, answering an unknown name with UNKNOWN_METHOD.
 */
package com.xiaomi.miliao.thrift;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.TAsyncClient;
import org.apache.thrift.async.TAsyncClientManager;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TNonblockingTransport;

public class MiliaoSharedService {

  public interface Iface {
  }

  public interface AsyncIface {
  }

  public static class Client extends TServiceClient implements Iface {
    public Client(TProtocol iprot, TProtocol oprot) {
      super(iprot, oprot);
    }
  }

  public static class AsyncClient extends TAsyncClient implements AsyncIface {
    protected final TProtocolFactory protocolFactory;
    protected final TAsyncClientManager manager;
    protected final TNonblockingTransport transport;

    public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport transport) {
      super(protocolFactory, clientManager, transport);
      this.protocolFactory = protocolFactory;
      this.manager = clientManager;
      this.transport = transport;
    }
  }

  public static class Processor {
    public interface ProcessFunction {
      void process(int seqid, TProtocol iprot, TProtocol oprot) throws TException;
    }

    protected final Map<String, ProcessFunction> processMap_ = new HashMap<String, ProcessFunction>();

    public Processor(Iface iface) {
    }

    public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
      TMessage msg = iprot.readMessageBegin();
      ProcessFunction fn = processMap_.get(msg.name);
      if (fn == null) {
        TProtocolUtil.skip(iprot, TType.STRUCT);
        iprot.readMessageEnd();
        TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'");
        oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
        x.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
        return true;
      }
      fn.process(msg.seqid, iprot, oprot);
      return true;
    }
  }
}
