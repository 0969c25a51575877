package com.xiaomi.aiservice.aiff.thrift;

import org.apache.thrift.async.TAsyncClientManager;

import protocol.ProtocolFactory;
import protocol.ThriftProtocol;

import transport.NonblockingSocket;

import logging.Logger;
import logging.LoggerFactory;

/**
 * Thin wrapper around AiFederatedService that re-exposes its client, async client and processor
 * types under this class name.
 */
public class AiFederatedProxyService {
  
  /**
   * Declares no methods of its own, so implementing it means implementing AiFederatedService.Iface
   * exactly.
   */
  public interface Iface extends AiFederatedService.Iface {
    
  }

  /**
   * Adds nothing to AiFederatedService.AsyncIface and exists only to pair with AsyncClient below.
   */
  public interface AsyncIface extends AiFederatedService.AsyncIface {
    
  }

  public static class Client extends AiFederatedService.Client implements Iface {
    
    public Client(ThriftProtocol prot) {
      // Uses the same protocol object for both reading replies and writing requests.
      this(prot, prot);
    }

    public Client(ThriftProtocol iprot, ThriftProtocol oprot) {
      super(iprot, oprot);
    }

    public static class Factory {

      public Client getClient(ThriftProtocol prot) {
        return new Client(prot);
      }
      
      public Client getClient(ThriftProtocol iprot, ThriftProtocol oprot) {
        return new Client(iprot, oprot);
      }
    }
  }

  public static class AsyncClient extends AiFederatedService.AsyncClient implements AsyncIface {
    
    public AsyncClient(ProtocolFactory protocolFactory, TAsyncClientManager clientManager, NonblockingSocket transport) {
      super(protocolFactory, clientManager, transport);
    }

    public static class Factory {
      private TAsyncClientManager clientManager;
      private ProtocolFactory protocolFactory;

      public Factory(TAsyncClientManager clientManager, ProtocolFactory protocolFactory) {
        this.protocolFactory = protocolFactory;
      }

      public AsyncClient getAsyncClient(NonblockingSocket nbTrans) {
        return new AsyncClient(protocolFactory, null, nbTrans);
      }
    }
  }

  /**
   * Keeps its own reference to the handler alongside the one passed to the superclass.
   */
  public static class Processor<I extends Iface> extends AiFederatedService.Processor<I> {

    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
    private Iface iface_;

    public Processor(I iface) {
      super(iface);
      this.iface_ = iface;
    }

    @Override
    public boolean process(ThriftProtocol iprot, ThriftProtocol oprot) {
      throw null;
    }
  }

}
