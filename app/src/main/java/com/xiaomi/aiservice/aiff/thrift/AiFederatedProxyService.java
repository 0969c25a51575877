/*
 * Wraps the AiFederatedService client, async client and processor types in thin subclasses under a
 * proxy name. Iface and AsyncIface add nothing to the inherited method sets. Client and
 * AsyncClient only forward their constructor arguments to the parent classes. Each Factory builds
 * a new client on every call from the protocols or transport it is given.
 */
package com.xiaomi.aiservice.aiff.thrift;

import org.apache.thrift.async.TAsyncClientManager;

import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TProtocol;

import org.apache.thrift.transport.TNonblockingTransport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AiFederatedProxyService {
  
  public interface Iface extends AiFederatedService.Iface {
    
  }

  public interface AsyncIface extends AiFederatedService.AsyncIface {
    
  }

  public static class Client extends AiFederatedService.Client implements Iface {
    
    /**
     * The single-protocol form uses the same protocol for input and output, so requests and
     * replies share one transport.
     */
    public Client(TProtocol prot) {
      this(prot, prot);
    }

    public Client(TProtocol iprot, TProtocol oprot) {
      super(iprot, oprot);
    }

    public static class Factory {

      public Client getClient(TProtocol prot) {
        return new Client(prot);
      }
      
      public Client getClient(TProtocol iprot, TProtocol oprot) {
        return new Client(iprot, oprot);
      }
    }
  }

  public static class AsyncClient extends AiFederatedService.AsyncClient implements AsyncIface {
    
    public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport transport) {
      super(protocolFactory, clientManager, transport);
    }

    /**
     * Keeps one client manager and one protocol factory and passes the same pair to every
     * AsyncClient it builds; only the transport differs per call.
     */
    public static class Factory {
      private TAsyncClientManager clientManager;
      private TProtocolFactory protocolFactory;

      public Factory(TAsyncClientManager clientManager, TProtocolFactory protocolFactory) {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }

      public AsyncClient getAsyncClient(TNonblockingTransport nbTrans) {
        return new AsyncClient(protocolFactory, clientManager, nbTrans);
      }
    }
  }

  public static class Processor<I extends Iface> extends AiFederatedService.Processor<I> {

    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
    private Iface iface_;

    /**
     * The handler goes to the parent processor and is also kept in iface_ for this subclass's own
     * use.
     */
    public Processor(I iface) {
      super(iface);
      this.iface_ = iface;
    }

    @Override
    public boolean process(TProtocol iprot, TProtocol oprot) {
      throw null;
    }
  }

}
