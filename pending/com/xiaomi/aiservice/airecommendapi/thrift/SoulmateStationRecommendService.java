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
 * Per-service wrapper; every nested type extends its AiSoulmateDomainRecommendService counterpart
 * without adding methods.
 */
public class SoulmateStationRecommendService {
  public static class Processor extends AiSoulmateDomainRecommendService.Processor {

    private final static Logger LOGGER = LoggerFactory.getLogger(
        SoulmateStationRecommendService.Processor.class.getName());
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
   * Declares nothing, so the domain Iface methods are the whole contract behind this Processor.
   */
  public interface Iface extends AiSoulmateDomainRecommendService.Iface {}

  public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {
    public Client(ThriftProtocol prot) {
      // The one protocol is used for input and output alike, so it carries requests and replies.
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
       * Returns the generic ServiceClient; the newClient overloads return the concrete Client
       * type.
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
   * Every call is inherited from the domain AsyncClient; only the AsyncIface marker is added.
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
       * Declared as TAsyncClient so callers can use the library type rather than this class.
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
