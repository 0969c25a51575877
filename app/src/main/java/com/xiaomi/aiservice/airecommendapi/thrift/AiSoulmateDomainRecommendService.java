package com.xiaomi.aiservice.airecommendapi.thrift;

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

/**
 * Base service of the Soulmate*RecommendService domain services (the services extend it). No code calls it, so Iface declares none, and
 * Processor answers every
 * call with UNKNOWN_METHOD, as a Thrift processor does for a method it has no function for.
 */
public class AiSoulmateDomainRecommendService {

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
    public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport transport) {
      super(protocolFactory, clientManager, transport);
    }
  }

  public static class Processor<I extends Iface> {
    public Processor(I iface) {
    }

    public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
      TMessage msg = iprot.readMessageBegin();
      TProtocolUtil.skip(iprot, TType.STRUCT);
      iprot.readMessageEnd();
      TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'");
      oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
      x.write(oprot);
      oprot.writeMessageEnd();
      oprot.getTransport().flush();
      return true;
    }
  }
}
