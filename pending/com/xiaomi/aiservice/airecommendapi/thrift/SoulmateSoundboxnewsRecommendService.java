package com.xiaomi.aiservice.airecommendapi.thrift;

import rpc.ServiceClient;

import protocol.ProtocolFactory;

import protocol.ThriftProtocol;

import transport.NonblockingSocket;

import logging.Logger;

import logging.LoggerFactory;

import org.apache.thrift.async.TAsyncClient;

import org.apache.thrift.async.TAsyncClientManager;

/**
 * Thin wrapper over AiSoulmateDomainRecommendService; nested types take all their behaviour from
 * the domain types.
 */
public class SoulmateSoundboxnewsRecommendService {
  public static class Processor extends AiSoulmateDomainRecommendService.Processor {

    private final static Logger LOGGER = LoggerFactory.getLogger(
        SoulmateSoundboxnewsRecommendService.Processor.class.getName());
    private Iface iface;
    public Processor(Iface iface) {
      super(iface);
      this.iface = iface;
    }

    @Override
    public boolean process(ThriftProtocol iprot, ThriftProtocol oprot) {
      throw null;
    }
  }

  /**
   * Empty marker; implementing the domain Iface methods is all this service's Processor needs.
   */
  public interface Iface extends AiSoulmateDomainRecommendService.Iface {}

  public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {
    public Client(ThriftProtocol prot) {
      // Reads and writes share one protocol object because it is passed for both directions.
      this(prot, prot);
    }
    public Client(ThriftProtocol iprot, ThriftProtocol oprot) {
      super(iprot, oprot);
    }

    @Override
    public ThriftProtocol getInputProtocol() {
      return null;
    }

    @Override
    public ThriftProtocol getOutputProtocol() {
      return null;
    }

    public static class Factory {

      /**
       * Typed as ServiceClient for generic callers; newClient returns the concrete Client instead.
       */
      public ServiceClient getClient(ThriftProtocol prot) {
        return newClient(prot);
      }

      public ServiceClient getClient(ThriftProtocol iprot,
          ThriftProtocol oprot) {
        return newClient(iprot, oprot);
      }

      public Client newClient(ThriftProtocol prot) {
        return new Client(prot);
      }

      public Client newClient(ThriftProtocol iprot, ThriftProtocol oprot) {
        return new Client(iprot, oprot);
      }
    }
  }
  public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {}
  /**
   * No calls are defined here; everything comes from the domain AsyncClient plus the AsyncIface
   * marker.
   */
  public static class AsyncClient extends AiSoulmateDomainRecommendService.AsyncClient
      implements AsyncIface {

    public AsyncClient(ProtocolFactory protocolFactory,
        TAsyncClientManager clientManager, NonblockingSocket nonblockingSocket) {
      super(protocolFactory, clientManager, nonblockingSocket);
    }

    public static class Factory {

      private TAsyncClientManager clientManager;
      private ProtocolFactory protocolFactory;

      public Factory(TAsyncClientManager clientManager,
          ProtocolFactory protocolFactory) {
        this.protocolFactory = protocolFactory;
      }

      /**
       * Returning TAsyncClient lets callers depend only on the library type.
       */
      public TAsyncClient getAsyncClient(NonblockingSocket nonblockingSocket) {
        return newAsyncClient(nonblockingSocket);
      }

      public AsyncClient newAsyncClient(NonblockingSocket nonblockingSocket) {
        return new AsyncClient(protocolFactory, null, nonblockingSocket);
      }
    }
  }
}
