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
 * Service-specific shell over AiSoulmateDomainRecommendService; each nested type extends the
 * domain one and adds nothing.
 */
public class SoulmateSoundboxControlRecommendService {
  public static class Processor extends AiSoulmateDomainRecommendService.Processor {

    private final static Logger LOGGER = LoggerFactory.getLogger(
        SoulmateSoundboxControlRecommendService.Processor.class.getName());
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
   * Adds no methods, so the domain Iface defines everything this Processor's handler must provide.
   */
  public interface Iface extends AiSoulmateDomainRecommendService.Iface {}

  public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {
    public Client(ThriftProtocol prot) {
      // The single protocol is passed as both input and output, so requests and replies go through
      // it.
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
       * ServiceClient view of the new client; newClient gives the concrete Client for callers
       * needing it.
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
   * Inherits every call from the domain AsyncClient and adds only the AsyncIface marker.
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
       * The TAsyncClient return type keeps callers independent of this class.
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
